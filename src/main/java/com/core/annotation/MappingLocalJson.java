/*
 * Declares a field annotation, kept at runtime, that names a local JSON file and has a flag for
 * using local data.
 */
package com.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface MappingLocalJson {
	String value();// 本地JSON文件名

	boolean useLocalData();// 是否使用本地数据
}
