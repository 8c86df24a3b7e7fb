/*
 * Persists named string values in the private SharedPreferences file cookie, shared by all three
 * methods; writes use commit, so they complete synchronously before returning.
 */
package com.hh.DG11.utils.net;

import android.content.Context;
import android.content.SharedPreferences;

public class CookieUtil {
	public static void addCookie(String key, String value , Context context){
		SharedPreferences sharedata = context.getSharedPreferences("cookie", Context.MODE_PRIVATE);
		SharedPreferences.Editor sharedataEdit = sharedata.edit();
		sharedataEdit.putString(key, value);
		sharedataEdit.commit();
	}
	
	public static String getCookie(String key , Context context){
		SharedPreferences sharedata = context.getSharedPreferences("cookie", Context.MODE_PRIVATE);
		return sharedata.getString(key, null);
	}
	
	public static void clearCookie(String key , Context context){
		SharedPreferences sharedata = context.getSharedPreferences("cookie", Context.MODE_PRIVATE);
		SharedPreferences.Editor sharedataEdit = sharedata.edit();
		// SharedPreferences.Editor treats a null value as removing the key, so a later getCookie
		// returns null.
		sharedataEdit.putString(key, null);
		sharedataEdit.commit();
	}
}
