package com.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>
 * 表示获取远程response的属性设置
 * 
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface AccessSettings {
	/**
	 * 访问方式
	 */
	int accessMethod();

	/**
	 * 是否磁盘缓存文件
	 */
	boolean persistence();

	/**
	 * 是否补缺
	 */
	boolean mandatoryRefresh();

	/**
	 * 是否需要加载对话框
	 */
	boolean hasDialog();

}
