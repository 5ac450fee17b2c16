/*
 * Shows a fullscreen edit form prefilled from the "config" shared preferences. On a click of
 * denglu, it passes the edited values plus a timestamp to xmlsumapp.user_cc, shows a confirmation
 * toast and opens the smoke activity. onCreate wires the click handler first and looks up the
 * fields afterwards. The handler only reads those fields when clicked, by which point onCreate has
 * finished.
 */
package com.example.smokesum;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;

import melrotix.xmlsumapp;

public class config extends Activity {
	
	/**
	 * Set once in onCreate and read later by the click handler, so both work on the same views.
	 */
	private EditText name,age,yan_amount,yan_je,yanliang;
	private RadioButton sexzhi;
	private RadioButton sex1,sex2;
	private RadioGroup sex; 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);  
		setContentView(R.layout.config);
		dlnut();
		// Absent keys read as "", so a first run shows empty fields.
		SharedPreferences spa0 = getSharedPreferences("config",MODE_PRIVATE);
		
		name = (EditText)findViewById(R.id.name);
		age = (EditText)findViewById(R.id.age);
		yan_amount = (EditText)findViewById(R.id.yan_amount);
		yan_je = (EditText)findViewById(R.id.yan_je);
		yanliang = (EditText)findViewById(R.id.yanliang);
		
		sex1 = (RadioButton)findViewById(R.id.sex1);
		sex2 = (RadioButton)findViewById(R.id.sex2);
		
		// Each stored string is trimmed before it is shown.
		name.setText(spa0.getString("name", "").toString().trim());
		age.setText(spa0.getString("age", "").toString().trim());
		yan_amount.setText(spa0.getString("yan_amount", "").toString().trim());
		yan_je.setText(spa0.getString("yan_je", "").toString().trim());
		yanliang.setText(spa0.getString("yanliang", "").toString().trim());
		
       String sexname = spa0.getString("sex", "").toString().trim();
		
		// Any value other than exactly "女", including the empty default, checks sex1, so a first
		// run starts with sex1 selected.
		if(sexname.toString().trim().equals("女"))
		{
			sex2.setChecked(true);
			sex1.setChecked(false);
		}
		else
		{ 
			sex1.setChecked(true);
			sex2.setChecked(false);
		}
	}
	 private void dlnut(){
		 
		 View  denglu = findViewById(R.id.denglu);
	 
		 denglu.setOnClickListener(new OnClickListener() {
		 
		 @Override
		public void onClick(View v) {
				
				sex = (RadioGroup)findViewById(R.id.sex);
				// The checked button's label text, not its id, is what gets passed on as the sex
				// value.
				sexzhi = (RadioButton)sex.findViewById(sex.getCheckedRadioButtonId());
				
				
				 SimpleDateFormat sDateFormat    =   new    SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  
		            String date    =    sDateFormat.format(new    Date());  
		            
				xmlsumapp.user_cc(config.this, name.getText().toString().trim(), sexzhi.getText().toString().trim(), age.getText().toString().trim(), date, yan_amount.getText().toString().trim(), yan_je.getText().toString().trim(), yanliang.getText().toString().trim());
			Toast.makeText(config.this,  "-修改基本信息成功-", Toast.LENGTH_SHORT).show();
			// No intent flags are set here, and this activity does not finish itself, so it stays
			// in the back stack beneath smoke.
			Intent intent = new Intent();
			//注意，第二个参数填你上面创建的Activity所在的包名+类名 
			intent.setClassName(config.this, "com.example.smokesum.smoke");
			startActivity(intent);   
		}//onClick end
	});
	 
	 } //dlnut end
	
}//main end
