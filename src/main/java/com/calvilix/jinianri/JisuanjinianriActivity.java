/*
 * Counts the days between two dates picked from six spinners (year, month and day for each) and
 * shows the count in a toast. A second button replaces this screen with the add-days screen.
 * onCreate binds the views, presets both dates to today and attaches the listeners, so it must run
 * before either click handler reads the spinners. The shared shijiancha formatter, switched to UTC
 * in onCreate, turns each picked date into a Date for subtraction. The menu and the back key lead
 * to help, about or a confirmed exit.
 */
package com.calvilix.jinianri;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import net.youmi.android.AdManager;

public class JisuanjinianriActivity extends Activity {
    
	
	private Spinner spinnernian1;
	private Spinner spinneryue1;
	private Spinner spinnerri1;
	private Spinner spinnernian2;
	private Spinner spinneryue2;
	private Spinner spinnerri2;
	private Button butjisuan;
	private Button butanjinianricha;
	/**
	 * Shared parser for the "yyyy-MM-dd" strings built by ocl; it is created and set to UTC in
	 * onCreate, so it stays null until then.
	 */
	private SimpleDateFormat shijiancha;
	private int mYear;// 当前年
	private int mMonth;// 当前月
	private int mDay;// 当前日
	/**
	 * Spinner positions for today, derived in onCreate from lists that run from the largest value
	 * down, so index 0 holds the largest value.
	 */
	private int nYear;// 年份下拉框的默认位置
	private int nMonth;// 月份下拉框的默认位置
	private int nDay;// 日下拉框的默认位置
	
	
	
	
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        //有廣告有網路
        AdManager.init(this, "YOUR_APP_ID", "YOUR_APP_SECRET", 30, false);
        
        spinnernian1 = (Spinner) findViewById(R.id.spinner_nian1);
    	spinnernian2 = (Spinner) findViewById(R.id.spinner_nian2);
        spinneryue1 = (Spinner) findViewById(R.id.spinner_yue1);
        spinneryue2 = (Spinner) findViewById(R.id.spinner_yue2);
        spinnerri1 = (Spinner) findViewById(R.id.spinner_ri1);
        spinnerri2 = (Spinner) findViewById(R.id.spinner_ri2);
        butjisuan = (Button) findViewById(R.id.button1);
        butjisuan.setOnClickListener(ocl);
        butanjinianricha = (Button) findViewById(R.id.button2);
        butanjinianricha.setOnClickListener(ocl2);
        
        shijiancha = new SimpleDateFormat("yyyy-MM-dd");
        // UTC has no daylight saving, so every day between two parsed dates is exactly 86,400,000 ms.
        shijiancha.setTimeZone(TimeZone.getTimeZone("UTC"));
        Calendar c = Calendar.getInstance();
  		mYear = c.get(Calendar.YEAR);
  		mMonth = c.get(Calendar.MONTH);
  		mDay = c.get(Calendar.DAY_OF_MONTH);
  		
  		
  		//两个日期的默认值都设为今天，下拉列表倒序排列（年份从2020开始）
		nYear = 2020-mYear;
		// Calendar.MONTH is zero-based and the month list runs 12 down to 1, so March gives mMonth
		// 2 and index 12-2-1 = 9, which holds 3.
		nMonth=12-mMonth-1;
		// The day list runs 31 down to 1, so day 5 gives index 31-5 = 26.
		nDay = 31-mDay;
  		// Both dates get the same preset, so pressing the button without changing anything gives 0
  		// days.
  		spinnernian1.setSelection(nYear);
  		spinnernian2.setSelection(nYear);
  		spinneryue1.setSelection(nMonth);
  		spinneryue2.setSelection(nMonth);
  		spinnerri1.setSelection(nDay);
  		spinnerri2.setSelection(nDay);
  		
      
        
    }
    
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
    	// Item ids 1 to 3 are the values onOptionsItemSelected checks.
    	menu.add(Menu.NONE, 1, Menu.NONE, R.string.help);
		menu.add(Menu.NONE, 2, Menu.NONE, R.string.about);
		menu.add(Menu.NONE, 3, Menu.NONE, R.string.exit);
		return true;
	}
    
	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		
		super.onOptionsItemSelected(item);

		// Each id is tested with its own if, and the method returns false whichever item matched.
		if( item.getItemId()== 1 ){

	           	Intent intent = new Intent();
        	   	intent.setClass(JisuanjinianriActivity.this, helpActivity.class);
        	   	startActivity(intent);
		}
		if( item.getItemId()== 2 ){

	           	Intent intent = new Intent();
          	   	intent.setClass(JisuanjinianriActivity.this, aboutActivity.class);
          	   	startActivity(intent);
			}
		if( item.getItemId()== 3 ){

	           	finish();		          	   	
		}
		return false;
	}
    
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is intercepted and the method returns true, so the activity does not close here;
		// only the dialog's positive button calls finish.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
				new AlertDialog.Builder(this)
	            .setTitle("提示")
	            .setMessage("确定要退出吗？")
	            .setNegativeButton("否",
	                    new DialogInterface.OnClickListener() {
	                        // The negative choice has no action: the dialog closes and the screen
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
    
    
    
    
    
    /**
     * Reads all six spinners, parses both dates with shijiancha and shows the whole days from the
     * first date to the second.
     */
    private View.OnClickListener  ocl = new View.OnClickListener(){

		public void onClick(View v) {
			
   		    String dayss = null ;
			// Spinner items are numeric strings, so each one parses to the year, month or day it
			// shows.
			int nian1 = Integer.parseInt(spinnernian1.getSelectedItem().toString());
			int nian2 = Integer.parseInt(spinnernian2.getSelectedItem().toString());
			int yue1 = Integer.parseInt(spinneryue1.getSelectedItem().toString());
			int yue2 = Integer.parseInt(spinneryue2.getSelectedItem().toString());
			int ri1 = Integer.parseInt(spinnerri1.getSelectedItem().toString());
			int ri2 = Integer.parseInt(spinnerri2.getSelectedItem().toString());
			
			// The parser is lenient by default, so an impossible day rolls over: 2019-2-31 parses
			// as 2019-03-03.
			try {
				// 时间相减----------------------------------------------
					Date d1 = shijiancha.parse((new StringBuilder(String
							.valueOf(nian1))).append("-").append(yue1).append(
							"-").append(ri1).toString());// 定义起始日期
					Date d2 = shijiancha.parse((new StringBuilder(String
							.valueOf(nian2))).append("-").append(yue2).append(
							"-").append(ri2).toString());// 定义结束日期

					// Second date minus first, so the result is negative when the second date is
					// earlier. Both values fall on UTC midnight, so dividing by 86,400,000 is
					// exact: 2020-1-1 to 2020-3-1 gives 60.
					long diff = d2.getTime() - d1.getTime();// 这样得到的差值是毫秒级别
					// 得到两个日期差多少天
					dayss = String.valueOf(diff / (1000 * 60 * 60 * 24));
					System.out.println("diff:" + diff + "days:" + dayss);
			
				}
				// 这里必须捕获异常否则运行不了
				catch (Exception ef) {
				}
					
					
			// The toast text is the shijan1 string, then the day count, then shijan2.
			Toast.makeText(JisuanjinianriActivity.this, (new StringBuilder(String
        		    .valueOf(getResources().getString(R.string.shijan1)))).append(dayss).append(getResources().getString(R.string.shijan2)).toString(), Toast.LENGTH_SHORT)
        			   .show();
			}
    		
    		
    		
		};
		
		/**
		 * Opens the add-days screen and finishes this one, so the two screens replace each other
		 * instead of stacking.
		 */
		private View.OnClickListener ocl2 = new View.OnClickListener() {
    		
    		public void onClick(View v) {
    			Intent intent = new Intent();
    			   	intent.setClass(JisuanjinianriActivity.this, anjinianrichaActivity.class);
    			   	startActivity(intent);
    			   	finish();
    		}
    	};
    	
    	

    
}
