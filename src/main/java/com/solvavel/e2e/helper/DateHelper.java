package com.solvavel.e2e.helper;

import android.annotation.SuppressLint;
import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Each method builds new formatters on every call, so no SimpleDateFormat instance is shared. The
 * patterns use the default locale.
 */
@SuppressLint("SimpleDateFormat")
public class DateHelper {
	
	
	/**
	 * Converts dd-MM-yyyy to yyyy-MM-dd. Parsing is lenient by default, so an out-of-range day
	 * rolls into the next month. Text after the date is ignored. If parsing fails, the input is
	 * returned unchanged.
	 */
	public static String dateFormater(String strDate) {
		SimpleDateFormat sdfSource = new SimpleDateFormat("dd-MM-yyyy");
		// parse the date string into Date object
		Date date;
		try {
			date = sdfSource.parse(strDate);
			// create SimpleDateFormat object with desired date format
			SimpleDateFormat sdfDestination = new SimpleDateFormat("yyyy-MM-dd");

			// format the date into another format
			String strDateDest = sdfDestination.format(date);
			return strDateDest;
		} catch (ParseException e) {
			Log.e("", e.getMessage());
		}
		return strDate;
	}
	
	/**
	 * Converts yyyy-MM-dd to dd-MM-yyyy. Unlike dateFormater, this returns an empty string when
	 * parsing fails.
	 */
	public static String dateFormaterInClinet(String strDate) {
		SimpleDateFormat sdfSource = new SimpleDateFormat("yyyy-MM-dd");
		// parse the date string into Date object
		Date date;
		try {
			date = sdfSource.parse(strDate);
			// create SimpleDateFormat object with desired date format
			SimpleDateFormat sdfDestination = new SimpleDateFormat("dd-MM-yyyy");

			// format the date into another format
			String strDateDest = sdfDestination.format(date);
			return strDateDest;
		} catch (ParseException e1) {
			SimpleDateFormat sdfSource2 = new SimpleDateFormat("yyyy-MM-dd");
			Date date2;
			try {
				date2 = sdfSource2.parse(strDate);
				// create SimpleDateFormat object with desired date format
				SimpleDateFormat sdfDestination2 = new SimpleDateFormat("dd-MM-yyyy");

				// format the date into another format
				String endDate = sdfDestination2.format(date2);
				return endDate;
			} catch (ParseException e){
				Log.e("", e1.getMessage());
				Log.e("", e1.getMessage());
			}
			
			}
		return "";
	}
	
	
	/**
	 * The input has no time, so the result is midnight in the default time zone, with a numeric
	 * offset such as +0000. If parsing fails, the input is returned unchanged.
	 */
	public static String dateFormaterInMyAppointments(String strDate) {
		SimpleDateFormat sdfSource = new SimpleDateFormat("yyyy-MM-dd");
		// parse the date string into Date object
		Date date;
		try {
			date = sdfSource.parse(strDate);
			// create SimpleDateFormat object with desired date format
			SimpleDateFormat sdfDestination = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

			// format the date into another format
			String strDateDest = sdfDestination.format(date);
			return strDateDest;
		} catch (ParseException e1) {
			SimpleDateFormat sdfSource2 = new SimpleDateFormat("yyyy-MM-dd");
			Date date2;
			try {
				date2 = sdfSource2.parse(strDate);
				// create SimpleDateFormat object with desired date format
				SimpleDateFormat sdfDestination2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

				// format the date into another format
				String endDate = sdfDestination2.format(date2);
				return endDate;
			} catch (ParseException e){
				Log.e("", e1.getMessage());
				Log.e("", e1.getMessage());
			}
			
			}
		return strDate;
	}
	
	
	public static String currentDate() {
		
		// setLenient affects only parsing, so it has no effect on this format call.
		DateFormat  sdf =  new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
		sdf.setLenient(false);
		Date today = new Date();
		String presentDate=sdf.format(today);
		return presentDate;
	}
	
	
	/**
	 * Converts dd-MM-yyyy to MM-dd-yyyy. If parsing fails, the input is returned unchanged.
	 */
	public static String dateFormaterForTRN(String strDate) {
		SimpleDateFormat sdfSource = new SimpleDateFormat("dd-MM-yyyy");
		// parse the date string into Date object
		Date date;
		try {
			date = (Date) sdfSource.parse(strDate);
			// create SimpleDateFormat object with desired date format
			SimpleDateFormat sdfDestination = new SimpleDateFormat("MM-dd-yyyy");

			// format the date into another format
			String strDateDest = sdfDestination.format(date);
			return strDateDest;
		} catch (ParseException e) {
			Log.e("", e.getMessage());
		}
		return strDate;
	}
	
	
	/**
	 * The input is parsed with the English locale. The output month abbreviation uses the default
	 * locale. Returns an empty string when parsing fails.
	 */
	public static String dateForTrip(String firstString) {
		SimpleDateFormat sdfSource = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss", Locale.ENGLISH);
		// parse the date string into Date object
		Date date;
		try {
			date = sdfSource.parse(firstString);
			// create SimpleDateFormat object with desired date format
			SimpleDateFormat sdfDestination = new SimpleDateFormat("dd-MMM-yyyy");

			// format the date into another format
			String strDateDest = sdfDestination.format(date);
			return strDateDest;
		} catch (ParseException e1) {
			SimpleDateFormat sdfSource2 = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss");
			Date date2;
			try {
				date2 = sdfSource2.parse(firstString);
				// create SimpleDateFormat object with desired date format
				SimpleDateFormat sdfDestination2 = new SimpleDateFormat("dd-MMM-yyyy");

				// format the date into another format
				String endDate = sdfDestination2.format(date2);
				return endDate;
			} catch (ParseException e){
				Log.e("", e1.getMessage());
				Log.e("", e1.getMessage());
			}
			
			}
		return "";
	}
		
	/**
	 * Returns the time of day in 12-hour form with an AM/PM marker in the default locale. Returns
	 * an empty string when parsing fails.
	 */
	public static String dateForTripTime(String firstString) {
		SimpleDateFormat sdfSource = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
		// parse the date string into Date object
		Date date;
		try {
			date = sdfSource.parse(firstString);
			// create SimpleDateFormat object with desired date format
			SimpleDateFormat sdfDestination = new SimpleDateFormat("hh:mm a");

			// format the date into another format
			String strDateDest = sdfDestination.format(date);
			return strDateDest;
		} catch (ParseException e1) {
			SimpleDateFormat sdfSource2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
			Date date2;
			try {
				date2 = sdfSource2.parse(firstString);
				// create SimpleDateFormat object with desired date format
				SimpleDateFormat sdfDestination2 = new SimpleDateFormat("hh:mm a");

				// format the date into another format
				String endDate = sdfDestination2.format(date2);
				return endDate;
			} catch (ParseException e){
				Log.e("", e1.getMessage());
				Log.e("", e1.getMessage());
			}
			
			}
		return "";
	}
}
