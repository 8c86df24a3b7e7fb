package com.core.engine;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;

import com.core.net.RequestParam;

import java.util.Arrays;
import java.util.List;

/**
 * Contract for the network layer: plain requests, bean fetches with an on-disk cache, and file
 * uploads.
 */
public interface BaseEngine {

	/**
	 * Each implementation supplies these per-app settings; BaseEngineSupport reads them on every
	 * call instead of storing them.
	 */
	public interface BaseEngineSettings {
		Context getContext();

		/** 获取当前使用的基地址,返回null时表示当前不必须 */
		String getBaseUrl();

		/**
		 * 获取uri的声明类。<br>
		 * <p>
		 * 如果URI中有包含"/:id"，进行匹配——特殊情况
		 */
		Class<?> getDeclareUrlPattenerClass();

		/**
		 * 获取上传路径(全路径)
		 * 
		 * @return
		 */
		String getUploadUrl();

		/** 设置网络正在连接的对话框 */
		Dialog getLoadingDialog();

		/** 构造请求的路径 */
		String getRequestUrl(String baseUrl, String uri);

		/** 获取当前线程的handler */
		Handler getHandler();

		/** 替换掉返回数据的污染字段，使得返回值可以正常解析 */
		String onPreParse(String response);
	}

	/**
	 * These status codes run from 0 to 4 in this order; changing LODING shifts all of them
	 * together.
	 */
	static final int LODING = 0;
	static final int RESULT_OK = LODING + 1;
	static final int RESULT_NO_DATA = LODING + 2;
	static final int RESULT_CONNECTION_TIMEOUT = LODING + 3;
	static final int RESULT_NO_NETWORK = LODING + 4;

	/**
	 * Every error hook is an empty default, so subclasses override only the cases they handle.
	 */
	public static abstract class CallBack {

		/** 服务器错误 */
		public void onServerError() {
		}

		/** 没有网络 */
		public void onNoNetWork() {
		}

		/** 连接超时 */
		public void onConnectionTimeOut() {
		}

	}

	public static abstract class DataCallBack<T> extends CallBack {

		/** 获取到服务器返回的数据 */
		public abstract void onNewDataComming(T t);

		/** 网络正在请求数据 */
		public void onLoadingData() {
		}

	}

	/**
	 * Upload callbacks are indexed by the file's position in the list passed to sendFiles.
	 */
	public static abstract class FileCallBack extends CallBack {

		/**
		 * 开始上传
		 */
		public void onPrepare() {
		}

		/**
		 * 单个文件上传前
		 * 
		 * @param path
		 * @param index
		 */
		public void onPreUpload(String path, int index) {
		}

		/**
		 * 上传进度
		 * 
		 * @param path
		 * @param index
		 * @param progress
		 *            进度，单位kb
		 */
		public abstract void onProgress(String path, int index, long progress);

		/**
		 * 完成上传
		 * 
		 * @param url
		 *            服务器返回的url
		 * @param index
		 */
		public abstract void onCompleted(String url, int index);

		/**
		 * 上传失败
		 * 
		 * @param path
		 * @param index
		 */
		public abstract void onFaild(String path, int index);

		/**
		 * Called once, after the task for the last-indexed file finishes.
		 */
		public void onDone() {
		}
	}

	/**
	 * Types treated as simple values; the list is fixed-size because it comes from Arrays.asList.
	 */
	static List<Class<?>> baseTypes = Arrays.asList(String.class, short.class, Short.class, int.class, Integer.class,
			long.class, Long.class, float.class, Float.class, double.class, Double.class, boolean.class,
			Boolean.class, char.class, Character.class, byte.class, Byte.class);

	/**
	 * The callback gets the raw response text unless it is an error reply, which goes to the error
	 * hooks instead.
	 */
	void sendMessage(String rgu, RequestParam param, int method, boolean hasDialog, DataCallBack<String> callBack);

	/**
	 * 
	 * @param param
	 * @param hasDialog
	 * @param persistence
	 *            true表示进行序列化，反之
	 * @param causeDataChanged
	 *            封装了一层，表示调用该方法之前，服务器的后台逻辑的数据库数据已经做了变更：增加、修改、删除，就会重新发送请求至服务器，方便补缺，反之亦然
	 * @param method
	 * @param callBack
	 * @param rgu
	 *            request pattern in uri
	 */
	<T> void getBean(RequestParam param, boolean hasDialog, boolean persistence, boolean causeDataChanged, int method,
			DataCallBack<T> callBack, String rgu, Class<T> clazz);

	/** 文件上传 */
	void sendFiles(List<String> filePaths, FileCallBack callBack);

}
