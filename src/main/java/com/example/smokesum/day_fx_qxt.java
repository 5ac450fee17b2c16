/*
 * Draws a fullscreen landscape chart of 24 hourly values read from the "smoke_day_sum" preferences
 * into a PathView. onCreate reads keys "00" to "23", defaulting each missing key to "0". It passes
 * them with chart type 4 and a 20 by 10 grid, and onResume then asks for landscape orientation.
 */
package com.example.smokesum;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

public class day_fx_qxt extends Activity {
	
public void onCreate(Bundle savedInstanceState) {
	   super.onCreate(savedInstanceState);
	   requestWindowFeature(Window.FEATURE_NO_TITLE);
   getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		   WindowManager.LayoutParams.FLAG_FULLSCREEN); 
   requestWindowFeature(Window.FEATURE_NO_TITLE);
   setContentView(R.layout.xiaoshi_fenxi);
   	// The cast requires the layout's pv view to be a PathView, otherwise it throws
   	// ClassCastException.
   	PathView pw = (PathView) findViewById(R.id.pv);
   	//设置x y轴网格数量
   	pw.setXCount(20, 10);
   	SharedPreferences spa0 = getSharedPreferences("smoke_day_sum", Context.MODE_PRIVATE);
   	
   	// A stored value that is not a decimal integer makes Integer.valueOf throw
   	// NumberFormatException, and onCreate fails.
   	int i1 = Integer.valueOf(spa0.getString("01", "0").toString());
	int i2 = Integer.valueOf(spa0.getString("02", "0").toString());
	int i3 = Integer.valueOf(spa0.getString("03", "0").toString());
	int i4 = Integer.valueOf(spa0.getString("04", "0").toString());
	int i5 = Integer.valueOf(spa0.getString("05", "0").toString());
	int i6 = Integer.valueOf(spa0.getString("06", "0").toString());
	int i7 = Integer.valueOf(spa0.getString("07", "0").toString());
	int i8 = Integer.valueOf(spa0.getString("08", "0").toString());
	int i9 = Integer.valueOf(spa0.getString("09", "0").toString());
	int i10 = Integer.valueOf(spa0.getString("10", "0").toString());
	
	int i11 = Integer.valueOf(spa0.getString("11", "0").toString());
	int i12 = Integer.valueOf(spa0.getString("12", "0").toString());
	int i13 = Integer.valueOf(spa0.getString("13", "0").toString());
	int i14 = Integer.valueOf(spa0.getString("14", "0").toString());
	int i15 = Integer.valueOf(spa0.getString("15", "0").toString());

	int i16 = Integer.valueOf(spa0.getString("16", "0").toString());
	int i17 = Integer.valueOf(spa0.getString("17", "0").toString());
	int i18 = Integer.valueOf(spa0.getString("18", "0").toString());
	int i19 = Integer.valueOf(spa0.getString("19", "0").toString());
	int i20 = Integer.valueOf(spa0.getString("20", "0").toString());
	
	int i21 = Integer.valueOf(spa0.getString("21", "0").toString());
	int i22 = Integer.valueOf(spa0.getString("22", "0").toString());
	int i23 = Integer.valueOf(spa0.getString("23", "0").toString());
	int i00 = Integer.valueOf(spa0.getString("00", "0").toString());
	
   	pw.setType(4);
    // Key "00" comes first so that the array index equals the hour: index 0 is "00" and index 13
    // is "13".
    pw.setData(new int[] {i00,i1,i2,i3,i4,i5,i6,i7,i8,i9,
    		i10,i11,i12,i13,i14,i15,i16,i17,i18,i19,i20,i21,i22,i23});
    }
/**
 * The orientation is requested only while it is not already landscape, so later resumes skip it;
 * super.onResume still runs on every call.
 */
protected void onResume() {
	// 如果不是横屏
	if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
		// 切换成横屏
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}
	super.onResume();
}//onres end
}//day_fx end
