/*
 * Shows a smoker's daily, monthly, yearly and lifetime cigarette counts and spending, and records
 * each new cigarette or each resisted one. onCreate reads the profile from the "config"
 * preferences and the running totals from the "smokesum" preferences. It compares the date of the
 * last record with today to decide which labels show zero, then wires the buttons. The "record"
 * dialog reloads the totals, adds one cigarette and its unit price, and hands the results to
 * xmlsumapp. Which totals restart at "1" depends on how today's date differs from the last
 * record's. The fields hold the totals between these steps, and each handler reloads them from
 * preferences before use.
 */
package com.example.smokesum;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import melrotix.xmlsumapp;

public class smoke extends Activity {

	private TextView Day_t;
	private TextView Month_t;
	private TextView Years_t;
	private TextView sum_t;
	private TextView name_jbxx;
	private TextView name_jiageyanliang;
	private TextView xianshi_yanliangda;
	private TextView dj_djs;
	private TextView tc;
	
	/**
	 * Price of one cigarette. onCreate sets it once as pack price over pack size, and every
	 * recorded cigarette adds it to each money total.
	 */
	float dj;
	int Day_sl;float Day_je;
	int Month_sl;float Month_je;
	int Years_sl;float Years_je;
	int sum_sl;float sum_je;
	/**
	 * Daily limit the user configured. A day count above it turns the day labels red.
	 */
	int yanliang;
	int jl_day;
	int jl_month;float je_month;
	String one_date;
	/**
	 * Today's count minus the limit. The record dialog checks if it is positive to choose the
	 * warning text.
	 */
	int chaosl_ts;
	private AdView adView;
	/**
	 * Time of the last back-key press that showed the exit toast, in milliseconds. Zero means the
	 * first press always shows the toast.
	 */
	private long exitTime = 0;
	/**
	 * Set on each recorded cigarette to drive the three-second countdown. The handler cancels it
	 * once the count reaches zero.
	 */
	Timer timer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,	WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.smoke);
		// 创建广告
		adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
		LinearLayout layout = (LinearLayout) findViewById(R.id.mainLayout);
		layout.addView(adView);
		adView.loadAd(new AdRequest());
		// Wires the history button before any preferences are read. It does not depend on the
		// totals.
		tuichu_b();
		SharedPreferences spa0 = getSharedPreferences("config", MODE_PRIVATE);
		// With no stored name, MainActivity is started. The method does not return, so the rest of
		// onCreate still runs against default values.
		if (spa0.getString("name", "").toString().trim().equals("")) {
			Intent intent = new Intent();
			intent.setClassName(smoke.this, "com.example.smokesum.MainActivity");
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
		SharedPreferences spa1 = getSharedPreferences("smokesum",MODE_PRIVATE);
		name_jbxx = (TextView)findViewById(R.id.name_jbxx);
		name_jiageyanliang = (TextView)findViewById(R.id.name_jiageyanliang);
		xianshi_yanliangda = (TextView)findViewById(R.id.xianshi_yanliangda);
		name_jbxx.setText(spa0.getString("name", "吸烟者")+" "+spa0.getString("sex", "")+" "+spa0.getString("age", "x")+"岁");
		xianshi_yanliangda.setText(spa1.getString("Day_sl", "0")+"根");
		name_jiageyanliang.setText("RMB:"+spa0.getString("yan_je", "*")+"/"+spa0.getString("yan_amount", "20")+"根"+"   您设置的固定烟量 "+spa0.getString("yanliang", "0")+"根/天");
		// Float division of two stored strings. For example, "10" over "20" gives 0.5 per
		// cigarette, and missing keys give "0"/"1", which is 0. Text that is not a number throws
		// NumberFormatException here.
		dj= Float.parseFloat(spa0.getString("yan_je", "0"))/ Float.parseFloat(spa0.getString("yan_amount", "1"));//烟单价
		// Integer.valueOf needs whole-number text. A value such as "10.5" throws here.
		yanliang = Integer.valueOf(spa0.getString("yanliang", "0"));//烟量固定
		
		Day_t = (TextView)findViewById(R.id.Day_t);
		Month_t = (TextView)findViewById(R.id.Month_t);
		Years_t = (TextView)findViewById(R.id.Years_t);
		sum_t = (TextView)findViewById(R.id.sum_t);
		dj_djs = (TextView)findViewById(R.id.dj_djs);
		tc = (TextView)findViewById(R.id.tc);
		//算出数据
		Day_t.setText("今天:"+spa1.getString("Day_sl", "0")+"根 \nRMB:"+spa1.getString("Day_je", "0")+"\n上次:"+spa1.getString("shiyong_date", ""));
		Month_t.setText("本月:"+spa1.getString("Month_sl", "0")+"根 \nRMB:"+spa1.getString("Month_je", "0")+"\n");
		Years_t.setText("本年:"+spa1.getString("Years_sl", "0")+"根 \nRMB:"+spa1.getString("Years_je", "0")+"\n");
		sum_t.setText("历史累计:"+spa1.getString("sum_sl", "0")+"根 \n您已吸掉RMB:"+spa1.getString("sum_je", "0")+"\n");
		// Values are stored as strings, so every total is parsed back into its numeric field.
		// These fields are the base that later steps compare against the limit.
		Day_sl = Integer.valueOf(spa1.getString("Day_sl", "0")); Day_je = Float.parseFloat(spa1.getString("Day_je", "0"));
		Month_sl = Integer.valueOf(spa1.getString("Month_sl", "0"));Month_je = Float.parseFloat(spa1.getString("Month_je", "0"));
		Years_sl = Integer.valueOf(spa1.getString("Years_sl", "0"));Years_je = Float.parseFloat(spa1.getString("Years_je", "0"));
		sum_sl = Integer.valueOf(spa1.getString("sum_sl", "0"));sum_je = Float.parseFloat(spa1.getString("sum_je", "0"));
		// A last record on an earlier day means nothing is counted today yet.
		if (!spa1.getString("shiyong_date", "").startsWith(new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()))) {
			Day_sl = 0;
		}
		//算出超出
		chaosl_ts=Day_sl-yanliang;
		// The label text still comes from the stored strings, while the colour and the over-limit
		// count use the Day_sl field. That field may have been zeroed above for a new day.
		if (Day_sl>yanliang) { 
			xianshi_yanliangda.setTextColor(Color.rgb(255, 0, 51));
			Day_t.setTextColor(Color.rgb(255, 0, 51));
			Day_t.setText("今天:"+spa1.getString("Day_sl", "0")+"根 \nRMB:"+spa1.getString("Day_je", "0")+"\n上次:"+spa1.getString("shiyong_date", ""));
			Toast.makeText(this, "-亲您今天吸烟已经超量!吸烟有害健康请注意控制!-", Toast.LENGTH_SHORT).show();
			int chaosl=Day_sl-yanliang;
			tc.setText("超标:"+chaosl+"根\n惯性吸烟时间分析");
		} else { 
			xianshi_yanliangda.setTextColor(Color.WHITE);
			Day_t.setTextColor(Color.WHITE);
			Day_t.setText("今天:"+spa1.getString("Day_sl", "0")+"根 \nRMB:"+spa1.getString("Day_je", "0")+"\n上次:"+spa1.getString("shiyong_date", ""));
			tc.setText("惯性吸烟时间分析");
		}
		
		//-------时间-------------------------------
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");       
	    String date = sDateFormat.format(new java.util.Date());
	    // When no record exists, the default is the current timestamp, so the comparison below
	    // sees the same date and zeros nothing.
	    one_date=spa1.getString("shiyong_date", date);
	    // Both timestamps have the form "yyyy-MM-dd HH:mm:ss". Splitting on the space and then on
	    // "-" yields year, month and day strings, which are compared field by field.
	    String[] a_d=date.split(" ");
	    String[] a_d_one=one_date.split(" ");
	    String[] t1=a_d[0].split("-");
	    String[] t2=a_d_one[0].split("-");
	    if (t1[0].equals(t2[0])&&t1[1].equals(t2[1])&&t1[2].equals(t2[2])) {
		}else{
			// The last record is from another day, so today's labels show zero even though the
			// stored day totals still hold the older values.
			Day_t.setText("今天:"+0+"根 \nRMB:"+0+"\n上次:"+spa1.getString("shiyong_date", ""));
			xianshi_yanliangda.setText(0+"根");
			// Of the totals, only the labels are zeroed here. Apart from Day_sl, the fields keep
			// the values loaded above.
			xmlsumapp.day_sum_ql(smoke.this);
				//年月都相同时只清当天
				if (t1[0].equals(t2[0])&&t1[1].equals(t2[1])) {
					
				}else{
				// Same year but a different month: the month label shows zero and the year label
				// keeps its stored value.
				if (t1[0].equals(t2[0])) { //同年不同月
					Month_t.setText("本月:0根 \nRMB:"+0+"\n");//记录也设置0
				}
				else{
					// A different year zeros both the month and year labels, whether or not the
					// month number matches.
					if(t1[1].equals(t2[1])){//同月不同年
						Month_t.setText("本月:0根 \nRMB:"+0+"\n");//记录也设置0
						Years_t.setText("本年:0根 \nRMB:"+0+"\n");//记录也设置0
					}
					else{//啥都不样
						Month_t.setText("本月:0根 \nRMB:"+0+"\n");//记录也设置0
						Years_t.setText("本年:0根 \nRMB:"+0+"\n");//记录也设置0
					}
				}
			}
	    }
		//记录
		jilu_b();
		//各种点击
		comfg();
		// Each of these three methods binds one summary panel to its chart activity. They use
		// FLAG_ACTIVITY_CLEAR_TOP so that an instance already on the back stack is reused rather
		// than stacked again.
		day_dj();
		Month_dj();
		Years_dj();
	}
	/**
	 * The ad view is destroyed before the superclass teardown so it releases its resources while
	 * the activity is still alive.
	 */
	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	} 
	
	private void day_dj() {
		View Day_b = findViewById(R.id.Day_b);
		Day_b.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClassName(smoke.this, "com.example.smokesum.day_fx_qxt");
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});
	}
	private void Month_dj() {
		View Month_b = findViewById(R.id.Month_b);
		Month_b.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClassName(smoke.this, "com.example.smokesum.month_fx_qxt");
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});
	}
	private void Years_dj() {
		View Years_b = findViewById(R.id.Years_b);
		Years_b.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClassName(smoke.this, "com.example.smokesum.years_fx_qxt");
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});
	}
	/**
	 * Opens the settings activity. The new price and limit take effect the next time onCreate
	 * reads "config".
	 */
	private void comfg() {
		View config_dl = findViewById(R.id.config_dl);
		config_dl.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClassName(smoke.this, "com.example.smokesum.config");
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});
}
	/**
	 * The button is final because the dialog's positive handler disables it and the countdown
	 * handler enables it again.
	 */
	private void jilu_b() {
		final View jilu_b = findViewById(R.id.jilu_b);
		jilu_b.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				AlertDialog.Builder buil = new AlertDialog.Builder(smoke.this);
				// When already over the limit, the day count is reread from preferences so that
				// the title shows the current excess. For example, a stored 13 with a limit of 10
				// shows 3.
				if (chaosl_ts>0) {
					SharedPreferences spa1 = getSharedPreferences("smokesum",MODE_PRIVATE);
					Day_sl = Integer.valueOf(spa1.getString("Day_sl", "0"));
					chaosl_ts=Day_sl-yanliang;
					buil.setTitle("警告您今天已超标"+chaosl_ts+"根!还要吸吗?");
					buil.setMessage("过量吸烟会引起诸多疾病:\n请控制您的烟量...");
				}
				else{
					buil.setTitle("您一定要吸这根烟吗！");
					buil.setMessage("吸烟有害健康请忍住...");
				}
				buil.setPositiveButton("还是得吸...",new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,	int which) {
						//记录
						SharedPreferences chonqu = getSharedPreferences("smokesum",MODE_PRIVATE);
						// The totals are reloaded from storage rather than trusted from the
						// fields, because the fields may hold zeroed or stale values from
						// onCreate.
						Day_sl = Integer.valueOf(chonqu.getString("Day_sl", "0"));
						Day_je = Float.parseFloat(chonqu.getString("Day_je", "0"));
						Month_sl = Integer.valueOf(chonqu.getString("Month_sl", "0"));
						Month_je = Float.parseFloat(chonqu.getString("Month_je", "0"));
						Years_sl = Integer.valueOf(chonqu.getString("Years_sl", "0"));
						Years_je = Float.parseFloat(chonqu.getString("Years_je", "0"));
						sum_sl = Integer.valueOf(chonqu.getString("sum_sl", "0"));
						sum_je = Float.parseFloat(chonqu.getString("sum_je", "0"));
						Day_sl++;
						Month_sl++;
						Years_sl=Years_sl+1;
						sum_sl=sum_sl+1;
						// The unrounded total is written back to the field. The next line rounds
						// it half-up to two decimals into a new local that hides the field for the
						// rest of this method. For example, 2.5 plus 0.5 gives 3.00, and that
						// local is what gets passed to xmlsumapp.
						Day_je = Day_je+dj;
						BigDecimal b = new BigDecimal(Day_je);
						float Day_je =b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
						Month_je = Month_je+dj;
						BigDecimal b1 = new BigDecimal(Month_je);
						float Month_je =b1.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
						Years_je = Years_je+dj;
						BigDecimal b2 = new BigDecimal(Years_je);
						float Years_je =b2.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
						sum_je = sum_je+dj;
						BigDecimal b3 = new BigDecimal(sum_je);
						float sum_je =b3.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
						
						//计算是否年份月份同步方法
						SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");     
					    String date = sDateFormat.format(new java.util.Date());
					    SharedPreferences spa1one = getSharedPreferences("smokesum",MODE_PRIVATE);
					    one_date=spa1one.getString("shiyong_date", date);
						Date d=null;
				        Date d1=null;
				        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						try
						{
							d = sdf.parse(one_date);
						} 
						catch (ParseException e)
						{
							e.printStackTrace();
						}
				        SimpleDateFormat sdf01 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						try
						{
							d1 = sdf01.parse(date);
						} 
						catch (ParseException e)
						{
							e.printStackTrace();
						}
						long l = Math.abs((d.getTime() - d1.getTime())/(24*60*60*1000));
						String[] a_d_one=one_date.split(" "); //先得到时间，在分
						String[] a_d_date=date.split(" ");
				        // 时间分开为日期，分别储存
						String[] t1_one=a_d_one[0].split("-");
						String[] t1_date=a_d_date[0].split("-");
						// Element 0 is the two-digit hour of the time formatted above.
						String[] t11_date=a_d_date[1].split(":");
				        //记录时间小时
						 SharedPreferences day_chonqu = getSharedPreferences("smoke_day_sum",MODE_PRIVATE);
							// This preferences file holds one counter per hour string. The
							// incremented value is passed on only when the last record was today;
							// every other path passes "1".
							jl_day = Integer.valueOf(day_chonqu.getString(t11_date[0], "0"));
							jl_day=jl_day+1;
						 //记录月份
						 SharedPreferences day_chonqu01 = getSharedPreferences("smoke_month_sum"+ t1_one[0] + "-" + t1_one[1],MODE_PRIVATE);
						 jl_month = Integer.valueOf(day_chonqu01.getString(t1_one[2], "0"));
						 je_month = Float.parseFloat(day_chonqu01.getString(t1_one[2]+"je", "0"));
						 //财务记录需要
						 jl_month=jl_month+1;
						 je_month = je_month+dj;
							BigDecimal b4 = new BigDecimal(je_month);
							float je_month =b4.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
						// The first test is only the day-of-month, so the same day number in
						// another month or year lands here. The inner tests then separate a true
						// same day from those cases.
						if (t1_date[2].equals(t1_one[2])) {
							// This is the same calendar day: every accumulated total, the hour
							// tally and the day entry are passed with the new cigarette added.
							if (t1_date[0].equals(t1_one[0])&&t1_date[1].equals(t1_one[1])) {
								xmlsumapp.smokesumxml(smoke.this, String.valueOf(Day_sl), String.valueOf(Day_je), String.valueOf(Month_sl), String.valueOf(Month_je), String.valueOf(Years_sl), String.valueOf(Years_je), String.valueOf(sum_sl), String.valueOf(sum_je), date);
								//------记录月份-----------------------------------------------
								xmlsumapp.day_sum(smoke.this, t11_date[0], String.valueOf(jl_day));
								xmlsumapp.month_sum(smoke.this, t1_date[0], t1_date[1], t1_date[2], String.valueOf(jl_month), String.valueOf(je_month), String.valueOf(Month_sl), String.valueOf(Month_je));
							}else{
								// Same day-of-month and same month but a different year: day,
								// month and year restart at one cigarette costing dj, and only the
								// lifetime totals carry over.
								if (t1_one[1].equals(t1_date[1])) { //月相同
									xmlsumapp.smokesumxml(smoke.this, "1", String.valueOf(dj), "1", String.valueOf(dj), "1", String.valueOf(dj), String.valueOf(sum_sl), String.valueOf(sum_je), date);
									xmlsumapp.day_sum_ql(smoke.this);
									xmlsumapp.day_sum(smoke.this, t11_date[0], "1");									
									//-----记录月份    这时间同    不同
									xmlsumapp.month_sum(smoke.this, t1_date[0], t1_date[1], t1_date[2], "1", String.valueOf(dj), "1", String.valueOf(dj));
								}else{
									// Same year but a different month: day and month restart at 1
									// and dj, while the year and lifetime totals carry over.
									if (t1_one[0].equals(t1_date[0])) {
										xmlsumapp.smokesumxml(smoke.this, "1", String.valueOf(dj), "1", String.valueOf(dj), String.valueOf(Years_sl), String.valueOf(Years_je), String.valueOf(sum_sl), String.valueOf(sum_je), date);
										xmlsumapp.day_sum_ql(smoke.this);
										xmlsumapp.day_sum(smoke.this, t11_date[0], "1");
										//-----记录月份   年 相同
										xmlsumapp.month_sum(smoke.this, t1_date[0], t1_date[1], t1_date[2], "1", String.valueOf(dj), "1", String.valueOf(dj));
									}else{
										// Year and month both differ: every period restarts at 1
										// and dj, and only the lifetime totals carry over.
										xmlsumapp.smokesumxml(smoke.this, "1", String.valueOf(dj), "1", String.valueOf(dj), "1", String.valueOf(dj), String.valueOf(sum_sl), String.valueOf(sum_je), date);							
										xmlsumapp.day_sum_ql(smoke.this);
										xmlsumapp.day_sum(smoke.this, t11_date[0], "1");
										//-----记录月份    这时间同    不同
										xmlsumapp.month_sum(smoke.this, t1_date[0], t1_date[1], t1_date[2], "1", String.valueOf(dj), "1", String.valueOf(dj));
									}
								}
							}
						}
			            else{
			            	// A different day within the same month: only the day restarts at 1
			            	// and dj. The month, year and lifetime totals keep their incremented
			            	// values, and the hour tally is cleared before this cigarette's hour
			            	// is set to "1".
			            	if (t1_date[0].equals(t1_one[0])&&t1_date[1].equals(t1_one[1])) {
			            		xmlsumapp.smokesumxml(smoke.this, "1", String.valueOf(dj), String.valueOf(Month_sl), String.valueOf(Month_je), String.valueOf(Years_sl), String.valueOf(Years_je), String.valueOf(sum_sl), String.valueOf(sum_je), date);
								xmlsumapp.day_sum_ql(smoke.this);
								xmlsumapp.day_sum(smoke.this, t11_date[0], "1");
								//-----记录月份    这时间同    不同
								xmlsumapp.month_sum(smoke.this, t1_date[0], t1_date[1], t1_date[2], "1", String.valueOf(dj), String.valueOf(Month_sl), String.valueOf(Month_je));
			            	}
			            	else{
			            		// A different day and month but the same month number means a
			            		// different year, so all periods restart and only the lifetime
			            		// totals carry over.
			            		if (t1_one[1].equals(t1_date[1])) { //月相同
									xmlsumapp.smokesumxml(smoke.this, "1", String.valueOf(dj), "1", String.valueOf(dj), "1", String.valueOf(dj), String.valueOf(sum_sl), String.valueOf(sum_je), date);
									xmlsumapp.day_sum_ql(smoke.this);
									xmlsumapp.day_sum(smoke.this, t11_date[0], "1");
									//-----记录月份    这时间同    不同
									xmlsumapp.month_sum(smoke.this, t1_date[0], t1_date[1], t1_date[2], "1", String.valueOf(dj), "1", String.valueOf(dj));
								}else{
									// A different day and month within the same year: day and
									// month restart, while the year total keeps its incremented
									// value.
									if (t1_one[0].equals(t1_date[0])) {
										xmlsumapp.smokesumxml(smoke.this, "1", String.valueOf(dj), "1", String.valueOf(dj), String.valueOf(Years_sl), String.valueOf(Years_je), String.valueOf(sum_sl), String.valueOf(sum_je), date);
										xmlsumapp.day_sum_ql(smoke.this);	
										xmlsumapp.day_sum(smoke.this, t11_date[0], "1");
										//-----记录月份   年 相同
										xmlsumapp.month_sum(smoke.this, t1_date[0], t1_date[1], t1_date[2], "1", String.valueOf(dj), "1", String.valueOf(dj));
									}else{
										xmlsumapp.smokesumxml(smoke.this, "1", String.valueOf(dj), "1", String.valueOf(dj), "1", String.valueOf(dj), String.valueOf(sum_sl), String.valueOf(sum_je), date);							
										xmlsumapp.day_sum_ql(smoke.this);	
										xmlsumapp.day_sum(smoke.this, t11_date[0], "1");
										//-----记录月份    这时间同    不同
										xmlsumapp.month_sum(smoke.this, t1_date[0], t1_date[1], t1_date[2], "1", String.valueOf(dj), "1", String.valueOf(dj));
									}
								}
			            	}
						}
						
						// After the xmlsumapp calls, the labels and the fields are all refreshed
						// from the "smokesum" preferences. What is shown is therefore whatever
						// those calls left stored.
						SharedPreferences spa1 = getSharedPreferences("smokesum",MODE_PRIVATE);
						Day_t.setText("今天:"+spa1.getString("Day_sl", "0")+"根 \nRMB:"+spa1.getString("Day_je", "0")+"\n上次:"+spa1.getString("shiyong_date", ""));
						Month_t.setText("本月:"+spa1.getString("Month_sl", "0")+"根 \nRMB:"+spa1.getString("Month_je", "0")+"\n");
						Years_t.setText("本年:"+spa1.getString("Years_sl", "0")+"根 \nRMB:"+spa1.getString("Years_je", "0")+"\n");
						sum_t.setText("历史累计:"+spa1.getString("sum_sl", "0")+"根 \n您已吸掉RMB:"+spa1.getString("sum_je", "0")+"\n");
						xianshi_yanliangda.setText(spa1.getString("Day_sl", "0")+"根");
						Day_sl = Integer.valueOf(spa1.getString("Day_sl", "0"));
						Day_je = Float.parseFloat(spa1.getString("Day_je", "0"));
						Month_sl = Integer.valueOf(spa1.getString("Month_sl", "0"));
						Month_je = Float.parseFloat(spa1.getString("Month_je", "0"));
						Years_sl = Integer.valueOf(spa1.getString("Years_sl", "0"));
						Years_je = Float.parseFloat(spa1.getString("Years_je", "0"));
						sum_sl = Integer.valueOf(spa1.getString("sum_sl", "0"));
						sum_je = Float.parseFloat(spa1.getString("sum_je", "0"));
						// Recomputed from the refreshed count, so the next dialog picks its
						// warning text from the current excess.
						chaosl_ts=Day_sl-yanliang;
						// 知否超过当天用量设定 在改变吧
						if (Day_sl>yanliang) { 
							xianshi_yanliangda.setTextColor(Color.rgb(255, 0, 51));
							Day_t.setTextColor(Color.rgb(255, 0, 51));
							Day_t.setText("今天:"+spa1.getString("Day_sl", "0")+"根 \nRMB:"+spa1.getString("Day_je", "0")+"\n超标请减少吸烟!\n上次:"+spa1.getString("shiyong_date", ""));
							Toast.makeText(smoke.this, "-亲您今天吸烟已经超量!吸烟有害健康请注意控制!-", Toast.LENGTH_SHORT).show();
							int chaosl=Day_sl-yanliang;
							tc.setText("超标:"+chaosl+"根\n惯性吸烟时间分析");
						} else { 
							xianshi_yanliangda.setTextColor(Color.WHITE);
							Day_t.setTextColor(Color.WHITE);
							Day_t.setText("今天:"+spa1.getString("Day_sl", "0")+"根 \nRMB:"+spa1.getString("Day_je", "0")+"\n上次:"+spa1.getString("shiyong_date", ""));
							tc.setText("惯性吸烟时间分析");
						}
						//吸一根成功后计时为0 不能在按
						jilu_b.setEnabled(false);
						Log.i("yao", Thread.currentThread().getName());
						// Created inside a click callback on the main thread, so handleMessage
						// runs there and can update views. The TimerTask thread could not update
						// them.
						final Handler handler = new Handler() { 
						@Override
							public void handleMessage(Message msg) { 
							super.handleMessage(msg);
							// Counts of 3, 2 and 1 show the remaining seconds. Zero re-enables the
							// button, restores the label and stops the timer through the timer
							// field.
							if (msg.what > 0) { 
								dj_djs.setTextColor(0xFFDADADA);
							dj_djs.setText("点  火  倒  计  时  "+ msg.what + "秒");
						} else { 
							jilu_b.setEnabled(true);
							dj_djs.setText("我  抽  了  一  根  香  烟");
							dj_djs.setTextColor(Color.WHITE);
							timer.cancel();
						} 
					} 
				};
				timer = new Timer();
				// Runs at once and then every 1000 ms. Because msg.what takes i before the
				// decrement, the messages carry 3, 2, 1 and then 0 at about three seconds.
				timer.schedule(new TimerTask() { 
					int i = 3; // 倒计数 3 秒 
					@Override 
					public void run() { 
						Log.i("yao", Thread.currentThread().getName());
						Message msg = new Message(); msg.what = i--;
						handler.sendMessage(msg); 
					} 
				}, 0, 1000); 
					}
				});
				buil.setNegativeButton("我忍住了!",new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,	int which) {
						// The resisted count is read from this preferences file and the
						// incremented value is passed to xmlsumapp.ren_sum. The toast shows the
						// new total; for example, a stored 4 becomes 5.
						SharedPreferences spa0 = getSharedPreferences("smoke_day_sum_fenxi", MODE_PRIVATE);
						int ren_sum = Integer.valueOf(spa0.getString("ren_sum", "0"));
						ren_sum++;
						//记录数字+1
						xmlsumapp.ren_sum(smoke.this, ren_sum+"");
						Toast.makeText(smoke.this, "恭喜您您已经累计忍住:"+ren_sum+"根", Toast.LENGTH_SHORT).show();
					}
					});
				AlertDialog dialog = buil.create();
				dialog.show();
			}
		});
	}
	
	/**
	 * Opens the history chart activity without FLAG_ACTIVITY_CLEAR_TOP, so each tap starts a new
	 * instance.
	 */
	private void tuichu_b() {
		View tuichu_b = findViewById(R.id.tuichu_b);
		tuichu_b.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClassName(smoke.this, "com.example.smokesum.lishi_fx_qxt");
				startActivity(intent);
			}
});
}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// The first back press records its time and shows a hint. A second press within 2000
			// ms finishes the activity and ends the process; a later press only shows the hint
			// again.
			if ((System.currentTimeMillis() - exitTime) > 2000) {
				Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT)
						.show();
				exitTime = System.currentTimeMillis();
			} else {
				finish();
				System.exit(0);
			}
			// Consuming the back key stops the default handling from closing the activity on the
			// first press.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}	
}
