/*
 * Holds shared constants: the text encoding, an error tag, a settings tag, a broadcast action,
 * network status codes, a result code and request method values.
 */
package com.core.activity;

/**
 * 常量
 */
public class Constants {

	public static String ENCODING = "UTF-8";
	public static final String ERROR = "error";
	/** 全局性质的设置标签 */
	public static final String GLOBLE_SETTING = "Settings";

	/**
	 * 广播类型
	 */
	public static class BroadCast {
		public static final String BROADCAST_ERROR = "com.medical.broadcast.error";
	}

	public static class NetSatus {
		/** 连接超时 */
		public static final int CONNECTION_TIMEOUT = 1;
		public static final int NET_TYPE_NO_NET = 0;
		public static final int NET_TYPE_WIFI = 2;
		public static final int NET_TYPE_MOBILE = 3;
	}

	/**
	 * httpclient 通讯协议各个返回结果或错误链状态码
	 */
	public static final int RESULT_OK = 0;
	/**
	 * The method values are distinct bits, 1 and 2, so they can be combined or tested with masks.
	 */
	public static final int METHOD_GET = 0x01;
	public static final int METHOD_POST = 0x01 << 1;

}
