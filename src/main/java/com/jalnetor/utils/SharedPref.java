/*
 * Stores flags and date strings in libGDX Preferences files named Setup, Gmail, Expiary and
 * Activate, each under the key "My", and flushes after every write. getExpiary combines the stored
 * expiry and activation dates into a 1-or-0 result.
 */
package com.jalnetor.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SharedPref {
	
	public static void setActivate(int flag){
		Preferences prefs = Gdx.app.getPreferences("Setup");
		prefs.putInteger("My",flag);
		prefs.flush();
	}
	public static int getActivate(){
		Preferences prefs = Gdx.app.getPreferences("Setup");
		// With no default given, getInteger returns 0 when nothing has been stored yet.
		return prefs.getInteger("My");
	}
	public static void setShareGmail(){
		Preferences prefs = Gdx.app.getPreferences("Gmail");
		prefs.putInteger("My",1);
		prefs.flush();
	}
	public static int getShareGmail(){
		Preferences prefs = Gdx.app.getPreferences("Gmail");
		return prefs.getInteger("My",0);
	}
	public static void setExpiary(String expiaryDate){
		Preferences prefs = Gdx.app.getPreferences("Expiary");
		prefs.putString("My",expiaryDate);
		prefs.flush();
	}
	public static void setActivatedDate(String date){
		Preferences prefs = Gdx.app.getPreferences("Activate");
		prefs.putString("My",date);
		prefs.flush();
	}
	public static String getActivateDate() throws ParseException{
		Preferences prefs = Gdx.app.getPreferences("Activate");
		String edate = prefs.getString("My");
		return edate;
	}
	/**
	 * Returns 1 when the current time lies between midnight UTC of the activation date and
	 * 18:59:59 UTC of the expiry date, both inclusive. Otherwise it returns 0, including when no
	 * expiry is stored.
	 */
	public static int getExpiary() throws ParseException{
		Preferences prefs = Gdx.app.getPreferences("Expiary");
		String edate = prefs.getString("My");
		String acdate = getActivateDate();
		boolean isExipired = false;
		if(!edate.equals("")){
			
			String dateString = acdate+" 00:00:00 UTC";
			// Parsing happens outside the try, so a missing or malformed activation date throws
			// ParseException to the caller.
			Date acDate = modifyDateLayout(dateString);
			Date newDate = modifyDateLayout(edate+" 18:59:59 UTC");
			try {
				if ((System.currentTimeMillis() <= newDate.getTime()) &&  System.currentTimeMillis() >= acDate.getTime()) {
					isExipired = true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return isExipired?1:0;
	}
	private static Date modifyDateLayout(String inputDate) throws ParseException{
	    // Input is expected as yyyy-MM-dd plus a time and the zone name UTC, and a new formatter
	    // is built on each call.
	    Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z").parse(inputDate);
	    return date;
	}

}
