/*
 * Builds a year, a month and a day picker from date_picker_layout, fills them with string lists
 * and preselects a given date. Only the four-argument constructor does this, in the order
 * loadValues, initPickers, bindListeners. The lists must exist before the pickers take them, and
 * the listeners are attached only after the preselection. The selected values are kept as strings
 * and parsed by the getters.
 */
package com.jalrovan.mumu.module.baseui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.ui.utils.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;

public class CustomDatePickerView extends LinearLayout {

	private ArrayList years3;

	private ArrayList months;
	/**
	 * Shared by reference with dayPicker through setValues, so clearing or refilling it changes
	 * what dayPicker rebuilds its items from.
	 */
	ArrayList days;

	private OnValueChangedListener yearListener3=new YearChangeListener(this);
	private OnValueChangedListener monthListener=new MonthChangeListener(this);
	private OnValueChangedListener dayListener=new DayChangeListener(this);

	private CommonScrollerPicker yearPicker3;
	private CommonScrollerPicker monthPicker;
	CommonScrollerPicker dayPicker;


	String selectedYear;
	String selectedMonth;
	String selectedDay;

	public CustomDatePickerView(Context context,int year,int month,int day) {
		super(context);
		loadValues();
		initPickers(context,year,month,day);
		bindListeners();
	}

	public CustomDatePickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomDatePickerView(Context context, AttributeSet attrs,int style) {
		super(context, attrs,style);
	}

	private void initPickers(Context context,int year,int month,int day){

		// Inflated with no parent and added to this layout at the end of the method, after all
		// three pickers are set up.
		View view = LayoutInflater.from(context).inflate(R.layout.date_picker_layout, null);



		yearPicker3=(CommonScrollerPicker)view.findViewById(R.id.year_picker);
		yearPicker3.setValues(years3);

		int temp = 0;

		// A year of 0, or one not in the list, leaves index 0, which is the newest year offered.
		// The month and day below follow the same rule, falling back to their first entry.
		if(year != 0){
			for (int i = 0; i < years3.size(); i++) {
				String s = (String) years3.get(i);
				int value = Integer.valueOf(s).intValue();
				if (value == year) {
					temp = i;
					break;
				}
			}
		}

		yearPicker3.setSelection(temp);
		selectedYear= (String) years3.get(temp);


		monthPicker=(CommonScrollerPicker)view.findViewById(R.id.month_picker);
		monthPicker.setValues(months);

		temp = 0;
		if(month != 0){
			for (int i = 0; i < months.size(); i++) {
				String s = (String) months.get(i);
				int value = Integer.valueOf(s).intValue();
				if (value == month) {
					temp = i;
					break;
				}
			}
		}

		monthPicker.setSelection(temp);
		selectedMonth = (String) months.get(temp);

		// The day list is rebuilt for the preselected year and month before dayPicker receives it,
		// replacing the placeholder list from loadValues.
		days.clear();
		int selecteddmsize=daysInMonth(Integer.parseInt(selectedYear),Integer.parseInt(selectedMonth));
		for (int i = 1; i <= selecteddmsize; i++) {
			days.add(String.valueOf(i));
		}

		dayPicker=(CommonScrollerPicker)view.findViewById(R.id.day_picker);
		dayPicker.setValues(days);

		temp = 0;
		if(day != 0){
			for (int i = 0; i < days.size(); i++) {
				String s = (String) days.get(i);
				int value = Integer.valueOf(s).intValue();
				if (value == day) {
					temp = i;
					break;
				}
			}
		}

		dayPicker.setSelection(temp);
		this.selectedDay= (String) days.get(temp);

		this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
		this.setGravity(Gravity.CENTER);
		this.addView(view);
	}

	/**
	 * Years run from the current year minus 10 down to the current year minus 99, newest first,
	 * giving 90 entries; months are "1" to "12".
	 */
	private void loadValues() {

		Calendar c = Calendar.getInstance();
		int currentyear =c.get(Calendar.YEAR);


		int currentyear2 = currentyear-10;
		years3 = new ArrayList();
		for (int i = currentyear2; i > currentyear - 100; i--) {
			years3.add(String.valueOf(i));
		}

		months=new ArrayList();
		for (int i = 1; i < 13; i++) {
			months.add(String.valueOf(i));
		}

		days=new ArrayList();
		// Placeholder days, sized for February of the year just before the newest offered year;
		// initPickers replaces them.
		int currentdmsize=daysInMonth(currentyear2-1,2);
		for (int i = 1; i <= currentdmsize; i++) {
			days.add(String.valueOf(i));
		}

	}

	private void bindListeners() {
		yearPicker3.setOnSelectListener(yearListener3);
		monthPicker.setOnSelectListener(monthListener);
		dayPicker.setOnSelectListener(dayListener);
	}

	/**
	 * Parses the stored string after passing it through StringUtils.removeChineseChars; getMonth
	 * and getDay do the same.
	 */
	public int getYear(){
		return Integer.parseInt(StringUtils.removeChineseChars(selectedYear));
	}

	/**
	 * month is 1-based, and a value outside 1–12 throws ArrayIndexOutOfBoundsException. February
	 * gets 29 days in Gregorian leap years: year 400 gives 29, year 300 gives 28 and year 104
	 * gives 29.
	 */
	public int daysInMonth(int year, int month) {
		int[] days =new int[]{31,28,31,30,31,30,31,31,30,31,30,31};
		if(2== month && 0 ==year%4 &&
				(0 !=year %100 || 0==year%400)){
			days[1]=29;
		}
		return days[month-1];
	}

	public int getMonth(){
		return Integer.parseInt(StringUtils.removeChineseChars(selectedMonth));
	}

	public int getDay(){
		return Integer.parseInt(StringUtils.removeChineseChars(selectedDay));
	}
}
