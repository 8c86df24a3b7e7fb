/*
 * Converts arbitrary objects into String, Double, Integer, Date and Timestamp values, always
 * normalizing through ObjectToString first so that null and blank input fall back to a default
 * (empty string, zero or null) instead of reaching a parser.
 */
package com.hh.DG11.utils;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UtilValueOf {

	 /**
	  * Returns an empty string both for null and for any object whose toString yields the text
	  * null.
	  */
	 public static String ObjectToString(Object obj) {
	        String result = "";
	        if (obj == null) {
	            return "";
	        } else {
	            result = obj.toString();
	        }
	        if(result.equals("null"))
	        {
	        	result="";
	        }
	        return result;
	    }
	 
	 /**
	  * Blank input gives 0.0; text Double.valueOf cannot read, such as abc, throws
	  * NumberFormatException.
	  */
	 public static Double ObjectToDouble(Object obj){
		 Double dou=0.0; 
		 if(obj!=null){
			 if(!"".equals(ObjectToString(obj))){
				 dou=Double.valueOf(ObjectToString(obj));
			 }
		 }
		 return dou;
	 }
	 
	 /**
	  * Same rule with Integer.valueOf, so decimal text like 1.5 throws NumberFormatException
	  * rather than truncating.
	  */
	 public static Integer ObjectToInteger(Object obj){
		 Integer Integer=0; 
		 if(obj!=null){
			 if(!"".equals(ObjectToString(obj))){
				 Integer=Integer.valueOf(ObjectToString(obj));
			 }
		 }
		 return Integer;
	 }
	 
	 /**
	  * Uses the fixed pattern yyyy-MM-dd; unparseable text prints the stack trace and yields null,
	  * and DateFormat.parse ignores any text after the date part.
	  */
	 public static Date ObjectToDate(Object obj){
		 Date result = null;
		 DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		 if(obj!=null){
			 if(!"".equals(ObjectToString(obj))){
				try {
					result = df.parse(ObjectToString(obj));
				} catch (ParseException e) {
					e.printStackTrace();
				}
			 }
		 }
		 return result;
	 }
	 
	 public static Date ObjectToDate(Object obj,String formatStr){
		 Date result = null;
		 DateFormat df = new SimpleDateFormat(formatStr);
		 if(obj!=null){
			 if(!"".equals(ObjectToString(obj))){
				try {
					result = df.parse(ObjectToString(obj));
				} catch (ParseException e) {
					e.printStackTrace();
				}
			 }
		 }
		 return result;
	 }
	 public static Timestamp ObjectToTimestamp(Object date){
		 Timestamp timestamp = null;
		 if (date!=null){
			 if (!"".equals(ObjectToString(date))){
				 // Goes through the yyyy-MM-dd overload, so a time of day in the input is dropped
				 // and the timestamp falls at midnight.
				 Date parsed = ObjectToDate(ObjectToString(date));
				 if (parsed != null) {
					 timestamp =  new java.sql.Timestamp(parsed.getTime());
				 }
			}
		}
		return timestamp;
	 }
}
