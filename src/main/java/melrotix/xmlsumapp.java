/*
 * Saves app counters as strings in several private SharedPreferences files. Each static method
 * opens one or two files, writes its keys through an editor and commits. Hourly counts go to
 * "smoke_day_sum" and are copied to "smoke_day_sum_fenxi", which also holds the "ren_sum" key.
 * Monthly and yearly figures go to files whose names contain the year and month. Nothing is read
 * or checked here, so callers must pass every value already formatted.
 */
package melrotix;

import android.content.Context;
import android.content.SharedPreferences;

public class xmlsumapp {

	//保存用户信息
	public static void  user_cc(Context mContext,String name,String sex,String age,String b_date,String yan_amount,String yan_je,String yanliang){ 
		// Every key is overwritten on each call, so the "config" file only ever holds the latest
		// profile.
		SharedPreferences spa = mContext.getSharedPreferences("config", Context.MODE_PRIVATE); 
		android.content.SharedPreferences.Editor ed=spa.edit();
		ed.putString("name", name); 
		ed.putString("sex", sex);
		ed.putString("age", age); 
		ed.putString("b_date", b_date);   
		ed.putString("yan_amount", yan_amount);
		ed.putString("yan_je", yan_je);
		ed.putString("yanliang", yanliang);
		// commit writes synchronously, so the values are on disk by the time this method returns.
		ed.commit();
	}
	    
	/**
	 * 现金文件
	 * @param mContext
	 * @param Day_sl
	 * @param Day_je
	 * @param Month_sl
	 * @param Month_je
	 * @param Years_sl
	 * @param Years_je
	 * @param sum_sl
	 * @param sum_je
	 * @param shiyong_date
	 * 
	 */
	public static void smokesumxml(Context mContext,String Day_sl,String Day_je,String Month_sl,String Month_je,String Years_sl,String Years_je,String sum_sl,String sum_je,String shiyong_date){ 
		// This file keeps one snapshot of the totals, and each call replaces all nine keys.
		SharedPreferences spa = mContext.getSharedPreferences("smokesum", Context.MODE_PRIVATE); 
		android.content.SharedPreferences.Editor ed=spa.edit();
		ed.putString("shiyong_date", shiyong_date);
		ed.putString("Day_sl", Day_sl); 
		ed.putString("Day_je", Day_je);
		ed.putString("Month_sl", Month_sl); 
		ed.putString("Month_je", Month_je); 
		ed.putString("Years_sl", Years_sl);
		ed.putString("Years_je", Years_je);
		ed.putString("sum_sl", sum_sl);
		ed.putString("sum_je", sum_je);
		ed.commit();
	} 
	
	
	public static void ren_sum(Context mContext,String rensl){  
		SharedPreferences spa = mContext.getSharedPreferences("smoke_day_sum_fenxi", Context.MODE_PRIVATE);
		//ren_sum
		android.content.SharedPreferences.Editor ed=spa.edit();
		// This key shares its file with the hourly copies written by day_sum, and day_sum_ql never
		// clears it.
		ed.putString("ren_sum", rensl); 
		ed.commit();   
	} 
	/**
	 * 小时  日统计
	 * @param mContext
	 * @param day
	 * @param day_sl
	 * 
	 */
	public static void day_sum(Context mContext,String day,String day_sl){  
		SharedPreferences spa = mContext.getSharedPreferences("smoke_day_sum", Context.MODE_PRIVATE);
		//day
		android.content.SharedPreferences.Editor ed=spa.edit();
		// The caller's day string is the key itself, so it must match the "00" to "23" keys that
		// day_sum_ql resets.
		ed.putString(day, day_sl); 
		ed.commit();
		
		
		// The copy goes to a second file that day_sum_ql does not reset, so it keeps the last
		// value for each hour.
		SharedPreferences spa_fenxi = mContext.getSharedPreferences("smoke_day_sum_fenxi", Context.MODE_PRIVATE);
		//day
		android.content.SharedPreferences.Editor ed_fenxi=spa_fenxi.edit();
		ed_fenxi.putString(day, day_sl); 
		ed_fenxi.commit();  
	}
	/**
	 * 清零  00 至 23
	 * @param mContext
	 * 
	 */
	public static void day_sum_ql(Context mContext){  
		SharedPreferences spa = mContext.getSharedPreferences("smoke_day_sum", Context.MODE_PRIVATE);
		//day
		android.content.SharedPreferences.Editor ed=spa.edit();
		// The keys are two-digit and zero-padded, so a key stored as "7" instead of "07" would
		// survive the reset.
		ed.putString("00", "0");
		ed.putString("01", "0");
		ed.putString("02", "0");
		ed.putString("03", "0");
		ed.putString("04", "0");
		ed.putString("05", "0");
		ed.putString("06", "0");
		ed.putString("07", "0");
		ed.putString("08", "0");
		ed.putString("09", "0");
		ed.putString("10", "0");
		ed.putString("11", "0");
		ed.putString("12", "0");
		ed.putString("13", "0");
		ed.putString("14", "0");
		ed.putString("15", "0");
		ed.putString("16", "0");
		ed.putString("17", "0");
		ed.putString("18", "0");
		ed.putString("19", "0");
		ed.putString("20", "0");
		ed.putString("21", "0");
		ed.putString("22", "0");
		ed.putString("23", "0");
		ed.commit();
	} 
	
	//月统计按天开始保存
	public static void month_sum(Context mContext,String Years,String month,String day,String month_sl,String month_je,String years_sl,String Years_je){
		//月统计按天开始保存   
		SharedPreferences spa = mContext.getSharedPreferences("smoke_month_sum"+Years+"-"+month, Context.MODE_PRIVATE);
		android.content.SharedPreferences.Editor ed=spa.edit();
		ed.putString(day, month_sl);  //以天为key,  值为数量
		// The suffix keeps the amount next to the count, for example keys "5" and "5je" for day
		// "5".
		ed.putString(day+"je", month_je);   //以天为key+je  值为金额
		ed.commit(); 
		 
		//年统计按月开始保存   
		SharedPreferences spaYears = mContext.getSharedPreferences("smoke_years_sum"+Years, Context.MODE_PRIVATE);
		android.content.SharedPreferences.Editor edYears=spaYears.edit();
		edYears.putString(month, years_sl);  //以月为key,  值为数量
		edYears.putString(month+"je", Years_je);   //以月为key+je  值为金额
		edYears.commit();   
		 
	}
}
