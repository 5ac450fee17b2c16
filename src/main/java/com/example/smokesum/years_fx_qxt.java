/*
 * Charts the current year's twelve monthly values as a fullscreen landscape PathView of type 3
 * with a 600 by 12 grid. onCreate takes the four-digit year from the formatted current time and
 * opens the smoke_years_sum preferences for that year. It then reads keys "01" to "12", with a
 * missing key counting as 0.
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

public class years_fx_qxt extends Activity {
	
public void onCreate(Bundle savedInstanceState) {
	   super.onCreate(savedInstanceState);
	   requestWindowFeature(Window.FEATURE_NO_TITLE);
   getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		   WindowManager.LayoutParams.FLAG_FULLSCREEN); 
   requestWindowFeature(Window.FEATURE_NO_TITLE);
   setContentView(R.layout.years_fenxi);
   	PathView pw = (PathView) findViewById(R.id.pv);
   	//设置x y轴网格数量
   	pw.setXCount(600, 12);
   	   	SimpleDateFormat sDateFormat    =   new    SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  
        String date    =    sDateFormat.format(new    Date());  

     String dt [] = date.split(" ");
     String dt0[] = dt[0].split("-");
        
   	// The year is part of the file name, so each calendar year reads its own store, and a year
   	// whose store has no keys charts as all zeros.
   	SharedPreferences spa0 = getSharedPreferences("smoke_years_sum"+dt0[0],Context.MODE_PRIVATE);
   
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
	
   	pw.setType(3);
    // Index 0 holds month "01", so index i is month i+1.
    pw.setData(new int[] {i1,i2,i3,i4,i5,i6,i7,i8,i9,i10,i11,i12});
    }
/**
 * Requests landscape only when it is not already requested, then runs super.onResume.
 */
protected void onResume() {
	// 如果不是横屏
	if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
		// 切换成横屏
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}
	super.onResume();
}//onres end
}//years_fx end
