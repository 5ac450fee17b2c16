/*
 * Charts this month's daily values from preferences named after the current year and month, as a
 * fullscreen landscape PathView of type 1 with a 60 by 12 grid.
 */
package com.example.smokesum;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.Date;

public class month_fx_qxt extends Activity {

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.month_fenxi);
		PathView pw = (PathView) findViewById(R.id.pv);
		// 设置x y轴网格数量
		pw.setXCount(60, 12);
		SimpleDateFormat sDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		String date = sDateFormat.format(new Date());
		// Splitting the formatted time on the space and then on '-' leaves the year in dt0[0] and
		// the two-digit month in dt0[1], giving a name of the form smoke_month_sumYYYY-MM.
		String dt[] = date.split(" ");
		String dt0[] = dt[0].split("-");

		SharedPreferences spa0 = getSharedPreferences("smoke_month_sum"
				+ dt0[0] + "-" + dt0[1], Context.MODE_PRIVATE);
		int max_minthday = pw.maxday();
		int DAYINT[]=new int[max_minthday];
		 for(int i =0;i<max_minthday;i++)
		 {
			 // Keys are two-digit days: i=0 reads "01" and i=8 reads "09", and from i=9 the plain
			 // number "10" onward is used.
			 if(i<9){
			 DAYINT[i] = Integer.valueOf(spa0.getString("0"+(i+1), "0").toString());
			 }
			 else
			 {
				 DAYINT[i] = Integer.valueOf(spa0.getString(""+(i+1), "0").toString()); 
			 } 
		 }// for end
		pw.setType(1);
		pw.setData(DAYINT);
	}

	protected void onResume() {
		// 如果不是横屏
		if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
			// 切换成横屏
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		super.onResume();
	}// onres end
}// month_fx end
