/*
 * Adds a number of days to a date picked from three spinners and shows the resulting date in a
 * toast. Three buttons share the same steps: the first adds 100 days, the second 500, and the
 * third the count typed in the text field. Each stores its count in the jinianri field just before
 * using it. Each handler builds its own UTC formatter, parses the picked date, shifts it by count
 * × 86,400 seconds and formats it back. A fourth button swaps to the day-difference screen, and
 * the menu and the back key offer help, about and a confirmed exit.
 */
package com.calvilix.jinianri;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import net.youmi.android.AdManager;

public class anjinianrichaActivity extends Activity {
	

	private Spinner spinnernian1;
	private Spinner spinneryue1;
	private Spinner spinnerri1;
	private Button yibaitian;
	private Button wubaitian;
	private Button renyitian;
	private EditText etxtrenyitian;
	private Button butanriqicha;
	private int mYear;// 当前年
	private int mMonth;// 当前月
	private int mDay;// 当前日
	private int nYear;// 年份下拉框的默认位置
	private int nMonth;// 月份下拉框的默认位置
	private int nDay;// 日下拉框的默认位置
	/**
	 * Day count to add. Each add button overwrites it right before the shift, and no other code
	 * reads it.
	 */
	private int jinianri;
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainanjinianri);
        
      //有廣告有網路
        AdManager.init(this, "YOUR_APP_ID", "YOUR_APP_SECRET", 30, false);
        
        
        spinnernian1 = (Spinner) findViewById(R.id.spinner_nian3);
    	spinneryue1 = (Spinner) findViewById(R.id.spinner_yue3);
    	spinnerri1 = (Spinner) findViewById(R.id.spinner_ri3);
    	yibaitian = (Button) findViewById(R.id.button3);
    	wubaitian = (Button) findViewById(R.id.button4);
    	renyitian = (Button) findViewById(R.id.button5);
    	butanriqicha = (Button) findViewById(R.id.button6);
    	etxtrenyitian = (EditText) findViewById(R.id.editText1);

        Calendar c = Calendar.getInstance();

  		mYear = c.get(Calendar.YEAR);// 当前年
  		mMonth = c.get(Calendar.MONTH);// 当前月
  		mDay = c.get(Calendar.DAY_OF_MONTH);// 当前日
  		
  		// Spinner positions for today in lists that run from the largest value down: year 2015
  		// gives index 5, March gives 12-2-1 = 9, and day 5 gives 26.
  		nYear = 2020-mYear;
		nMonth=12-mMonth-1;
		nDay = 31-mDay;
  		
  		spinnernian1.setSelection(nYear);
  		spinneryue1.setSelection(nMonth);
  		spinnerri1.setSelection(nDay);
  		
     
        
        // Adds 100 days. For a picked 2020-1-1 the shift is 100 × 86,400 = 8,640,000 seconds, and
        // the toast shows 2020-04-10, because January, February (a leap month) and March take 91
        // of those days.
        yibaitian.setOnClickListener(new Button.OnClickListener() {

			
			public void onClick(View v) {
				
			      // A fresh formatter is built on each click. UTC keeps every day at exactly
			      // 86,400 seconds, so the shift never lands an hour off across a daylight-saving
			      // change.
			      DateFormat df=new SimpleDateFormat("yyyy-MM-dd");  
			      df.setTimeZone(TimeZone.getTimeZone("UTC"));// 无夏令时，每天都是86400秒
			      //       nian1代表年，yue1代表月，ri1代表天数  
			      int nian1 = Integer.parseInt(spinnernian1.getSelectedItem().toString());
					int yue1 = Integer.parseInt(spinneryue1.getSelectedItem().toString());
					int ri1 = Integer.parseInt(spinnerri1.getSelectedItem().toString());
			      
			      // Set before the try so that the shift below reads 100.
			      anjinianrichaActivity.this.jinianri = 100;
			      try{  
			      Date aDate=df.parse(new StringBuilder(String.valueOf(nian1)).append("-").append(yue1).append("-")  
	                  .append(ri1).toString());  
			      //转成long型  
			      long st=aDate.getTime();  
			      //加上jinianri天  
			      st=st/1000+anjinianrichaActivity.this.jinianri*60*60*24;  
			      //再转回日期  
			      aDate.setTime(st*1000);  
			      //给时间设定格式                    
			      String strDay=df.format(aDate);  
			     // On success the toast shows the riqixianshi string followed by the formatted
			     // date. A parse failure is caught and shows nothing.
			     Toast.makeText(anjinianrichaActivity.this, (new StringBuilder(String.valueOf(getResources().getString(R.string.riqixianshi)))).append(strDay).toString(), Toast.LENGTH_SHORT)
   			   .show();
			      }  
			      catch (Exception ef) {  
			    	  
			          }  
				
			}
        	
		});
        
        // Same steps as the 100-day button with a count of 500. The product 500 × 86,400 =
        // 43,200,000 still fits in an int, so this int arithmetic is exact.
        wubaitian.setOnClickListener(new Button.OnClickListener() {

			
			public void onClick(View v) {
				
			      DateFormat df=new SimpleDateFormat("yyyy-MM-dd");  
			      df.setTimeZone(TimeZone.getTimeZone("UTC"));// 无夏令时，每天都是86400秒
			      //       nian1代表年，yue1代表月，ri1代表天数  
			      int nian1 = Integer.parseInt(spinnernian1.getSelectedItem().toString());
					int yue1 = Integer.parseInt(spinneryue1.getSelectedItem().toString());
					int ri1 = Integer.parseInt(spinnerri1.getSelectedItem().toString());
			      
			      anjinianrichaActivity.this.jinianri = 500;
			      try{  
			      Date aDate=df.parse(new StringBuilder(String.valueOf(nian1)).append("-").append(yue1).append("-")  
	                  .append(ri1).toString());  
			      //转成long型  
			      long st=aDate.getTime();  
			      //加上jinianri天  
			      st=st/1000+anjinianrichaActivity.this.jinianri*60*60*24;  
			      //再转回日期  
			      aDate.setTime(st*1000);  
			      //给时间设定格式                    
			      String strDay=df.format(aDate);  
			     Toast.makeText(anjinianrichaActivity.this, (new StringBuilder(String.valueOf(getResources().getString(R.string.riqixianshi)))).append(strDay).toString(), Toast.LENGTH_SHORT)
   			   .show();
			      }  
			      catch (Exception ef) {  
			    	  
			          }  
				
			}
			
			
        	
		});
        
        
        // Adds the typed count. An empty field shows the jinianrishuru prompt instead of
        // computing.
        renyitian.setOnClickListener(new Button.OnClickListener() {

			
			public void onClick(View v) {
				
			      DateFormat df=new SimpleDateFormat("yyyy-MM-dd");  
			      df.setTimeZone(TimeZone.getTimeZone("UTC"));// 无夏令时，每天都是86400秒
			      //       nian1代表年，yue1代表月，ri1代表天数  
			      int nian1 = Integer.parseInt(spinnernian1.getSelectedItem().toString());
					int yue1 = Integer.parseInt(spinneryue1.getSelectedItem().toString());
					int ri1 = Integer.parseInt(spinnerri1.getSelectedItem().toString());
					String renyitian = etxtrenyitian.getText().toString();
					
					// Only emptiness is checked here; text that is not a number passes this check
					// and is handled by the catch below.
					if(TextUtils.isEmpty(etxtrenyitian.getText()))
					{
						Toast.makeText(anjinianrichaActivity.this,getResources().getString(R.string.jinianrishuru),Toast.LENGTH_SHORT).show();
					    
					}else{
			      
			      try{
			      // Text such as "abc", or a number beyond the int range, throws
			      // NumberFormatException, and the empty catch swallows it, so no toast appears. A
			      // leading minus sign is accepted and moves the date back.
			      anjinianrichaActivity.this.jinianri = Integer.parseInt(renyitian);
			    	  System.out.println("为空4");
			      // The seconds product further down starts from 60L, so large counts stay exact:
			      // 30,000 days is 2,592,000,000 seconds, which is past the int maximum of
			      // 2,147,483,647.
			      Date aDate=df.parse(new StringBuilder(String.valueOf(nian1)).append("-").append(yue1).append("-")  
	                  .append(ri1).toString());  
			      //转成long型  
			      long st=aDate.getTime();  
			      //加上jinianri天（按long计算，天数较大时不溢出）  
			      st=st/1000+anjinianrichaActivity.this.jinianri*60L*60*24;  
			      //再转回日期  
			      aDate.setTime(st*1000);  
			      //给时间设定格式                    
			      String strDay=df.format(aDate);  
			     Toast.makeText(anjinianrichaActivity.this, (new StringBuilder(String.valueOf(getResources().getString(R.string.riqixianshi)))).append(strDay).toString(), Toast.LENGTH_SHORT)
    			   .show();
			      }  
			      catch (Exception ef) {  
			    	  
			          }  
					} 
			}
			
        	
		});
        
        
        // Opens the day-difference screen and finishes this one, matching the button on that
        // screen.
        butanriqicha.setOnClickListener(new View.OnClickListener() {
    		
			public void onClick(View v) {
				Intent intent = new Intent();
    			   	intent.setClass(anjinianrichaActivity.this, JisuanjinianriActivity.class);
    			   	startActivity(intent);
    			   	finish();
			}
    	});
        
        
        
        
    }
    
    
    
    @Override	
    public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
    	menu.add(Menu.NONE, 1, Menu.NONE, R.string.help);
		menu.add(Menu.NONE, 2, Menu.NONE, R.string.about);
		menu.add(Menu.NONE, 3, Menu.NONE, R.string.exit);
		return true;
	}
    
	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		
		super.onOptionsItemSelected(item);

		// Help opens help2Activity here rather than the help screen used by the difference screen;
		// about and exit work the same as there.
		if( item.getItemId()== 1 ){

	           	Intent intent = new Intent();
        	   	intent.setClass(anjinianrichaActivity.this, help2Activity.class);
        	   	startActivity(intent);
		}
		if( item.getItemId()== 2 ){

	           	Intent intent = new Intent();
          	   	intent.setClass(anjinianrichaActivity.this, aboutActivity.class);
          	   	startActivity(intent);
			}
		if( item.getItemId()== 3 ){

	           	finish();		          	   	
		}
		// Returns false whichever item was chosen.
		return false;
	}
    
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back returns true after showing the dialog, so the activity closes only through the
		// positive button's finish.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
				new AlertDialog.Builder(this)
	            .setTitle("提示")
	            .setMessage("确定要退出吗？")
	            .setNegativeButton("否",
	                    new DialogInterface.OnClickListener() {
	                        // The negative button has no action: the dialog closes and the screen
	                        // stays.
	                        public void onClick(DialogInterface dialog,
	                                int which) {
	                     
	                        }
	                    })
	            .setPositiveButton("是",
	                    new DialogInterface.OnClickListener() {
	                        public void onClick(DialogInterface dialog,
	                                int whichButton) {
	                         finish();
	                        }
	                    }).show();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}

	}
    
    
    
    
}
