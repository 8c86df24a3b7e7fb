/*
 * Declares a field annotation, kept at runtime, that carries an array of parameter names for
 * reflection to read.
 */
package com.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>
 * 位于javabean之上，表示向服务端获取javabean的参数
 * 
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface AccessParameterNames {
	String[] value();// 参数名
}
