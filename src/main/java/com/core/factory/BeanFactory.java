/*
 * Instantiates the implementation class that PropertiesManager names for the interface's simple
 * name, using the no-argument constructor; if lookup or creation fails, it prints the stack trace
 * and returns null.
 */
package com.core.factory;

import com.core.manager.PropertiesManager;

public class BeanFactory {

	public static <T> T getImpl(Class<T> classInterface) {
		String className = PropertiesManager.getEngineImplName(classInterface.getSimpleName());
		T t = null;
		try {
			t = (T) Class.forName(className).newInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return t;
	}
}
