/*
 * Maps an engine interface's simple name to the implementation class name listed in
 * engine.properties on the class path, loading the file on the first lookup only.
 */
package com.core.manager;

import java.io.InputStream;
import java.util.Properties;

/**
 * 引擎接口与实现类的对应关系，读取类路径下的 engine.properties（接口简单类名=实现类全名）
 */
public class PropertiesManager {

	private static Properties engines;

	/**
	 * Synchronized so concurrent first calls load the file once. A missing file leaves an empty
	 * table, so every lookup returns null. If loading throws, engines stays non-null and the load
	 * is not retried. Example: a line IFoo=com.x.FooImpl makes getEngineImplName("IFoo") return
	 * "com.x.FooImpl".
	 */
	public static synchronized String getEngineImplName(String interfaceName) {
		if (engines == null) {
			engines = new Properties();
			try {
				InputStream in = PropertiesManager.class.getClassLoader().getResourceAsStream("engine.properties");
				if (in != null) {
					engines.load(in);
					in.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return engines.getProperty(interfaceName);
	}
}
