/*
 * Draws a white line chart: a horizontal grid with value labels, one vertical line per x slot, and
 * a red line through the data values. The slot count comes from type: 24, 12, or the days in the
 * current month. The y scale runs to the larger of top and the biggest data value. Only setData
 * calls invalidate, so call setXCount and setType before setData if the next draw should use them.
 */
package com.example.smokesum;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;

/**
 * The line chart of the four analysis screens: axes, a grid with its numbers, and the path
 * through one value per x slot.
 */
public class PathView extends View {

	int top = 10; // value at the top of the y axis
	int yCount = 10; // y grid lines above the x axis
	int type; // 4: hours 0..23, 1: the days of this month, 3: months 1..12
	int[] data = new int[0];
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public PathView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Sets the value at the top of the y axis and the number of y grid lines. */
	public void setXCount(int top, int yCount) {
		this.top = top;
		this.yCount = yCount;
	}

	public void setType(int type) {
		this.type = type;
	}

	/** One value per x slot, the first slot first. */
	public void setData(int[] data) {
		this.data = data;
		invalidate();
	}

	/** The number of days in the current month. */
	public int maxday() {
		return Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Type 4 gives 24 slots labelled 0..23 and type 3 gives 12 slots labelled 1..12. Any other
		// type gives one slot per day of this month, labelled from 1.
		int slots = type == 4 ? 24 : type == 3 ? 12 : maxday();
		int firstLabel = type == 4 ? 0 : 1;
		// A value above top stretches the scale. With top 10, a data peak of 15 and yCount 10, the
		// integer labels run 0, 1, 3, 4, 6, 7, 9, 10, 12, 13, 15.
		int max = top;
		for (int v : data) {
			max = Math.max(max, v);
		}
		float text = 12 * getResources().getDisplayMetrics().density;
		// The margins scale with density: three text heights on the left for y labels, two below
		// for x labels, and one on the right and top.
		float left = text * 3, bottom = getHeight() - text * 2;
		float width = getWidth() - left - text, height = bottom - text;
		canvas.drawColor(Color.WHITE);
		paint.setTextSize(text);
		paint.setStrokeWidth(1);
		for (int i = 0; i <= yCount; i++) {
			float y = bottom - height * i / yCount;
			paint.setColor(i == 0 ? Color.BLACK : Color.LTGRAY);
			canvas.drawLine(left, y, left + width, y, paint);
			paint.setColor(Color.BLACK);
			canvas.drawText(String.valueOf(max * i / yCount), 0, y + text / 3, paint);
		}
		for (int i = 0; i < slots; i++) {
			// Dividing by slots - 1 puts the first slot on the y axis and the last on the right
			// edge. For example, 24 slots over a 460 px width are 20 px apart.
			float x = left + width * i / (slots - 1);
			paint.setColor(i == 0 ? Color.BLACK : Color.LTGRAY);
			canvas.drawLine(x, bottom, x, bottom - height, paint);
			paint.setColor(Color.BLACK);
			canvas.drawText(String.valueOf(i + firstLabel), x - text / 2, bottom + text * 1.5f, paint);
		}
		Path path = new Path();
		// Values past the last slot are not drawn, and shorter data ends the line early.
		for (int i = 0; i < data.length && i < slots; i++) {
			float x = left + width * i / (slots - 1);
			float y = bottom - height * data[i] / max;
			if (i == 0) {
				path.moveTo(x, y);
			} else {
				path.lineTo(x, y);
			}
		}
		paint.setColor(Color.RED);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(3);
		canvas.drawPath(path, paint);
		// The paint is shared across draws, so the fill style is restored here for the next draw's
		// text.
		paint.setStyle(Paint.Style.FILL);
	}
}
