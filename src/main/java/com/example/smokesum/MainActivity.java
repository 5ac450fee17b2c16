/*
 * Sets up a fullscreen form with no title bar. When the denglu view is clicked, it reads the
 * form's text fields and the checked radio button, stamps the current time, and hands everything
 * to xmlsumapp.user_cc. It then opens the smoke activity with CLEAR_TOP.
 */
package com.example.smokesum;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.text.SimpleDateFormat;
import java.util.Date;

import melrotix.xmlsumapp;

public class MainActivity extends Activity {
	
	/**
	 * Assigned only inside the click handler, so these stay null until the first click.
	 */
	private EditText name,age,yan_amount,yan_je,yanliang;
	private RadioButton sexzhi;
	private RadioGroup sex; 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView; Android throws if it is requested
		// after content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);  
		setContentView(R.layout.activity_main);
		dlnut();
		
	}
	 private void dlnut(){
		 
		 View  denglu = findViewById(R.id.denglu);
	 
		 denglu.setOnClickListener(new OnClickListener() {
		 
		 @Override
		public void onClick(View v) {
				name = (EditText)findViewById(R.id.name);
				age = (EditText)findViewById(R.id.age);
				yan_amount = (EditText)findViewById(R.id.yan_amount);
				yan_je = (EditText)findViewById(R.id.yan_je);
				sex = (RadioGroup)findViewById(R.id.sex);
				sexzhi = (RadioButton)sex.findViewById(sex.getCheckedRadioButtonId());
				yanliang = (EditText)findViewById(R.id.yanliang);
				
				
				 SimpleDateFormat sDateFormat    =   new    SimpleDateFormat("yyyy-MM-dd   HH:mm:ss");  
		            String date    =    sDateFormat.format(new    Date());  
		            
				// Arguments go in a fixed order: name, sex label, age, timestamp, then the three
				// yan fields, each text trimmed first.
				xmlsumapp.user_cc(MainActivity.this, name.getText().toString().trim(), sexzhi.getText().toString().trim(), age.getText().toString().trim(), date, yan_amount.getText().toString().trim(), yan_je.getText().toString().trim(), yanliang.getText().toString().trim());
			Intent intent = new Intent();
			//注意，第二个参数填你上面创建的Activity所在的包名+类名 
			intent.setClassName(MainActivity.this, "com.example.smokesum.smoke");
			// If a smoke activity is already in this task, the activities above it are cleared
			// before it is shown.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
			startActivity(intent);   
		}//onClick end
	});
	 
	 } //dlnut end
	
}//main end
