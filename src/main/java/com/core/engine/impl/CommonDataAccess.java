/*
 * Loads data through the inherited getBean by passing it fixed flag sets or flags read from
 * annotations. The four explicit-URL methods differ only in the second argument (dialog on or off)
 * and the fifth (access method 1 or 2). All four pass false for persistence and true for mandatory
 * refresh. The field-name overload gets its URL, parameter names and every flag from a static
 * field declared on the class given by the settings.
 */
package com.core.engine.impl;

import com.core.annotation.AccessParameterNames;
import com.core.annotation.AccessSettings;
import com.core.engine.BaseEngine;
import com.core.net.RequestParam;

import java.lang.reflect.Field;

/**
 * 通用数据加载实现类
 */
public class CommonDataAccess extends BaseEngineSupport {

	/**
	 * Supplies the class that declares the URL fields, and is handed back to the base class
	 * through getSettings.
	 */
	private BaseEngine.BaseEngineSettings settings;

	public CommonDataAccess(BaseEngine.BaseEngineSettings settings) {
		this.settings = settings;
	}

	@Override
	public BaseEngine.BaseEngineSettings getSettings() {
		return settings;
	}

	//自定义请求参数
	public <T> void access(RequestParam requestParam, String questUrl, Class<T> returnBeanClass, BaseEngine.DataCallBack<T> dataCallBack) {
		// Argument order matches the annotation-driven call below: request, dialog, persistence,
		// mandatory refresh, access method, callback, URL, bean class.
		getBean(requestParam, true, false, true, 1, dataCallBack, questUrl, returnBeanClass);
	}

	//静默加载，不显示进度条
	public <T> void accessQuietly(RequestParam requestParam, String questUrl, Class<T> returnBeanClass, BaseEngine.DataCallBack<T> dataCallBack) {
		getBean(requestParam, false, false, true, 1, dataCallBack, questUrl, returnBeanClass);
	}

	//以POST方式请求
	public <T> void accessByPost(RequestParam requestParam, String questUrl, Class<T> returnBeanClass, BaseEngine.DataCallBack<T> dataCallBack) {
		getBean(requestParam, true, false, true, 2, dataCallBack, questUrl, returnBeanClass);
	}

	//以POST方式请求并且不显示进度条
	public <T> void accessQuietlyByPost(RequestParam requestParam, String questUrl, Class<T> returnBeanClass, BaseEngine.DataCallBack<T> dataCallBack) {
		getBean(requestParam, false, false, true, 2, dataCallBack, questUrl, returnBeanClass);
	}

	//当属性名和属性值个数相同时采用此方法，请求参数名和请求设置取自所声明字段上的注解
	public <T> void access(String fieldName, String[] paramsValues, Class<T> returnBeanClass, BaseEngine.DataCallBack<T> dataCallBack) {
		Field field = null;
		try {
			// getDeclaredField finds private fields only on that class itself, not on its
			// superclasses, and setAccessible lets the later read reach them.
			field = settings.getDeclareUrlPattenerClass().getDeclaredField(fieldName);
			field.setAccessible(true);
		} catch (NoSuchFieldException e) {
			throw new RuntimeException("not found " + fieldName + " in class[" + settings.getDeclareUrlPattenerClass() + "]!");
		}
		AccessParameterNames names = field.getAnnotation(AccessParameterNames.class);
		String[] parameterNames = null;
		if (names != null && names.value() != null) {
			parameterNames = names.value();
		} else {
			throw new RuntimeException("not found AccessParameterNames from given field,please check class[" + settings.getDeclareUrlPattenerClass() + "]field[" + field.getName() + "]");
		}
		AccessSettings accessSettings = field.getAnnotation(AccessSettings.class);
		if (accessSettings == null) {
			throw new RuntimeException("not found AccessSettings from given field,please check class[" + settings.getDeclareUrlPattenerClass() + "]field[" + field.getName() + "]");
		}
		RequestParam requestParam = null;
		// When no values are given, requestParam stays null and is passed to getBean as null, so
		// the annotated names are ignored.
		if (paramsValues != null && paramsValues.length != 0) {
			// Names and values pair by index, so the counts must match: names {"id","page"} with
			// values {"5"} throws here.
			if (parameterNames == null || parameterNames.length == 0 || parameterNames.length != paramsValues.length)
				throw new RuntimeException(
						"request parameter names No corresponding with given paramsValues,because parameter names array size is " + parameterNames.length + ",but parameter values array size is " + paramsValues.length);
			else {
				requestParam = RequestParam.getInstance();
				for (int i = 0; i < parameterNames.length; i++) {
					requestParam.putParam(parameterNames[i], paramsValues[i]);
				}
			}
		}
		try {
			// field.get(null) reads a static field, and its toString becomes the request URL. Any
			// failure from the read or from getBean is rethrown unchecked.
			getBean(requestParam, accessSettings.hasDialog(), accessSettings.persistence(), accessSettings.mandatoryRefresh(), accessSettings.accessMethod(), dataCallBack, field.get(null).toString(),
					returnBeanClass);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
