// Stand-in for the ad SDK's AdView: ad services are not rebuilt here. It shows a plain grey box
// of the banner's size where the ad would be, loads nothing and holds nothing to release.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
	private final AdSize size;

	/**
	 * The ad unit id is ignored in this stub; the SDK's AdView uses it to pick which ads to
	 * request.
	 */
	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
		this.size = size;
		setBackgroundColor(Color.GRAY);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(Math.round(size.width * density), Math.round(size.height * density));
	}

	/**
	 * Does nothing here, whereas the SDK's loadAd fetches an ad for the request and shows it.
	 */
	public void loadAd(AdRequest request) {
	}

	public void destroy() {
	}
}
