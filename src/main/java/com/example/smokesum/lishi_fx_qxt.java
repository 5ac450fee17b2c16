/*
 * Draws a fullscreen landscape chart of each hour's share of the total, read from the
 * "smoke_day_sum_fenxi" preferences. onCreate loads the 24 counts for keys "00" to "23", with
 * missing keys counting as 0, and sums them. It converts each count to a whole percentage and
 * hands the 24 values to a PathView as type 4 with a 100 by 10 grid. onResume requests landscape.
 */
package com.example.smokesum;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

public class lishi_fx_qxt extends Activity {
	
public void onCreate(Bundle savedInstanceState) {
	   super.onCreate(savedInstanceState);
	   requestWindowFeature(Window.FEATURE_NO_TITLE);
   getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		   WindowManager.LayoutParams.FLAG_FULLSCREEN); 
   requestWindowFeature(Window.FEATURE_NO_TITLE);
   setContentView(R.layout.lishi_fenxi);
   	PathView pw = (PathView) findViewById(R.id.pv);
   	//设置x y轴网格数量
   	pw.setXCount(100, 10);
  SharedPreferences spa0 = getSharedPreferences("smoke_day_sum_fenxi", Context.MODE_PRIVATE);
   	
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
	
	// Holding the total as a float makes each i/sum_a a float division; with an int total, any
	// hour smaller than the total would divide to 0.
	float sum_a = i00+i1+i2+i3+i4+i5+i6+i7+i8+i9+
    		i10+i11+i12+i13+i14+i15+i16+i17+i18+i19+i20+i21+i22+i23;
	
	
   	// 每小时占总数的百分比
   	pw.setType(4);
    // An hour with 3 of a total of 12 gives 3/12.0*100 = 25. Each share is truncated, not rounded,
    // so counts 1, 1 and 1 give 33 each, summing to 99. When nothing is stored, every count is 0,
    // each 0/0f is NaN and (int)NaN is 0, so the chart shows all zeros.
    pw.setData(new int[] {(int)(i00/sum_a*100),
    		(int)(i1/sum_a*100),(int)(i2/sum_a*100)
    		,(int)(i3/sum_a*100),(int)(i4/sum_a*100),(int)(i5/sum_a*100)
    		,(int)(i6/sum_a*100),(int)(i7/sum_a*100),(int)(i8/sum_a*100)
    		,(int)(i9/sum_a*100),
    		(int)(i10/sum_a*100),(int)(i11/sum_a*100)
    		,(int)(i12/sum_a*100),(int)(i13/sum_a*100),(int)(i14/sum_a*100)
    		,(int)(i15/sum_a*100),(int)(i16/sum_a*100),(int)(i17/sum_a*100)
    		,(int)(i18/sum_a*100),(int)(i19/sum_a*100),(int)(i20/sum_a*100)
    		,(int)(i21/sum_a*100),(int)(i22/sum_a*100),(int)(i23/sum_a*100)});
    }
/**
 * Landscape is requested only while it is not already the requested orientation; super.onResume
 * runs on every call.
 */
protected void onResume() {
	// 如果不是横屏
	if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
		// 切换成横屏
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}
	super.onResume();
}//onres end
}//lishi end
