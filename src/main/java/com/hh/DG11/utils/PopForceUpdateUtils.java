/*
 * Declares an empty utility class with no fields or methods.
 */
package com.hh.DG11.utils;

public class PopForceUpdateUtils{
	
	
}
