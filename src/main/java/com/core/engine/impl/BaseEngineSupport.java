/*
 * Sends HTTP requests on background tasks and returns results through callbacks. getBean wraps
 * sendMessage: it may first deliver a bean read from a disk cache file, then parses the server
 * reply, compares it with that cached bean, and rewrites and delivers it only when they differ.
 * sendFiles runs one task per file and posts progress, completion and failure to the settings
 * handler. Both paths send error replies through isErrorResponse and doError, and they take the
 * context, URLs, dialog and handler from the subclass's getSettings.
 */
package com.core.engine.impl;

import android.os.AsyncTask;
import android.os.Message;
import android.widget.Toast;

import com.core.activity.BaseActivity;
import com.core.engine.BaseEngine;
import com.core.manager.StorageManager;
import com.core.model.Error;
import com.core.model.UploadResult;
import com.core.net.CustomMultipartEntity;
import com.core.net.HttpClientUtil;
import com.core.net.RequestParam;
import com.core.net.SerialAsyncTask;
import com.core.utils.Md5Utils;
import com.core.utils.MyLog;
import com.easyjson.EasyJson;
import com.easyjson.handler.BeanHandler;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

public abstract class BaseEngineSupport implements BaseEngine {

	/**
	 * <p>
	 * This method requests the server and checks the error
	 * 
	 * @param method
	 *            method constant
	 * @param hasDialog
	 *            是否显示加载对话框
	 * @param rgu
	 *            request pattern in uri
	 * @param globalDataCallBack
	 */
	@Override
	public void sendMessage(final String rgu, final RequestParam param, final int method, final boolean hasDialog,
			final DataCallBack<String> globalDataCallBack) {

		// The arguments given to execute arrive in doInBackground in this order: uri,
		// RequestParam, method.
		new AsyncTask() {

			@Override
			protected void onPreExecute() {
				showLoadingDialog(hasDialog);
			}

			@Override
			protected Object doInBackground(Object... params) {
				return request(params);
			}

			@Override
			protected void onPostExecute(Object result) {
				handleResult((String) result);
			}

			/** 处理onPostExecute的返回结果 */
			private void handleResult(String response) {

				// The dialog is dismissed whenever it is showing, whatever hasDialog was, before
				// the reply is inspected.
				if (getSettings().getLoadingDialog() != null && getSettings().getLoadingDialog().isShowing())
					getSettings().getLoadingDialog().dismiss();
				MyLog.outLogDetailWarning("获取的json：" + response);
				// A reply like {"response":"error",...} becomes an Error bean and is dispatched by
				// its code; anything else, including an empty string, goes to the callback
				// unchanged.
				if (isErrorResponse(response)) {
					// 不作下输出不准确（没有到达服务端）的数据
					doError(EasyJson.getJavaBean(response, new BeanHandler<Error>(Error.class)),
							globalDataCallBack);
				} else {
					globalDataCallBack.onNewDataComming(response);
				}
			}

			private String request(Object[] params) {
				HttpClientUtil util = HttpClientUtil.getInstance(getSettings().getContext());
				String uri = params[0].toString();
				String pureUrl = getSettings().getRequestUrl(getSettings().getBaseUrl(), uri);
				// If a NullPointerException is thrown during the request, this empty string is
				// returned and passed on as ordinary data.
				String response = "";
				try {
					RequestParam param = (RequestParam) params[1];
					response = util.request(getSettings().getDeclareUrlPattenerClass(), getSettings().getBaseUrl(), pureUrl,
							(param == null ? null : param.getData()), Integer.parseInt(params[2].toString()));
				} catch (java.lang.NullPointerException e) {
					e.printStackTrace();
				}

				return response;
			}
		}.execute(rgu, param, method);
	}

	/** 上传文件，每个文件一个任务 */
	@Override
	public void sendFiles(final List<String> localFiles, final FileCallBack callBack) {
		// onPrepare is posted to the settings handler before any upload task is created.
		getSettings().getHandler().post(new Runnable() {
			@Override
			public void run() {
				callBack.onPrepare();
			}
		});
		for (int i = 0; i < localFiles.size(); i++) {
			// The anonymous classes need a final copy of the index; each task uses it to pick its
			// path and to report its position.
			final int j = i;
			new SerialAsyncTask() {
				@Override
				protected void onResult(Object result) {
					String response = (String) result;
					MyLog.outLogDetail("上传文件返回值:" + response);
					// The order matters: replacing headimgurl first yields url, whereas replacing
					// imgurl first would turn headimgurl into headurl.
					String data = response == null ? null : getSettings().onPreParse(response).replaceAll("headimgurl", "url")
							.replaceAll("imgurl", "url");
					// A null result means the upload threw, because runInBackground then returns
					// null.
					if (data == null) {
						callBack.onFaild(localFiles.get(j), j);
					} else if (isErrorResponse(data)) {
						callBack.onFaild(localFiles.get(j), j);
						BaseEngineSupport.this.doError(
								EasyJson.getJavaBean(data, new BeanHandler<Error>(Error.class)), callBack);
					} else {
						final UploadResult javaBean = EasyJson.getJavaBean(data,
								new BeanHandler<UploadResult>(UploadResult.class));
						// Status "0" is posted to onCompleted; any other status shows the server
						// message as a short toast and calls neither onCompleted nor onFaild.
						if (javaBean.getStatus().equals("0"))
							getSettings().getHandler().post(new Runnable() {
								@Override
								public void run() {
									callBack.onCompleted(javaBean.getUrl(), j);
								}
							});
						else
							Toast.makeText(getSettings().getContext(), javaBean.getMsg(), Toast.LENGTH_SHORT).show();

					}
					// onDone follows the task for the last index finishing, not a count of
					// finished tasks.
					if (j == localFiles.size() - 1)
						getSettings().getHandler().post(new Runnable() {
							@Override
							public void run() {
								callBack.onDone();
							}
						});
				}

				@Override
				protected Object runInBackground() {
					getSettings().getHandler().post(new Runnable() {
						@Override
						public void run() {
							callBack.onPreUpload(localFiles.get(j), j);
						}
					});
					String data = null;
					try {
						HttpClientUtil.getInstance(getSettings().getContext());
						return HttpClientUtil.upload(localFiles.get(j), getSettings().getUploadUrl(),
								new CustomMultipartEntity.ProgressListener() {
									@Override
									public final void onProgress(final long bytes) {
										getSettings().getHandler().post(new Runnable() {
											@Override
											public void run() {
												// Bytes become kilobytes by integer division, so
												// 5000 bytes reports 4.
												callBack.onProgress(localFiles.get(j), j, bytes / 1024);
											}
										});
									}
								});
					} catch (Exception e) {
						e.printStackTrace();
					}

					// This line is reached only when upload throws, and data is still null here.
					return data;
				}
			}.execute(new Void[0]);

		}
	}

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
	 */
	@Override
	public <T> void getBean(RequestParam param, boolean hasDialog, final boolean persistence, boolean causeDataChanged,
			int method, final DataCallBack<T> callBack, String rgu, final Class<T> clazz) {
		if (callBack != null) {
			callBack.onLoadingData();
		}
		// Each cache file name is rgu with ':' as %colon% and '/' as %slash%, followed by the MD5
		// of the param data, so user/:id gives user%slash%%colon%id plus the hash; a null param
		// hashes the empty string.
		File cacheDir = StorageManager.getCacheDir(getSettings().getContext(), "/.cache/data");
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
		// 缓存文件
		final File cacheFile = new File(cacheDir, rgu.replace(":", "%colon%").replace("/", "%slash%")
				+ Md5Utils.getMd5(param == null ? "" : param.getData().toString()));
		// The cache-reading thread and the network callback share this reference, and the callback
		// compares the parsed reply with whatever it holds.
		final AtomicReference<Object> localBeanRef = new AtomicReference<Object>();
		// 当本地文件存在,获取本地内容
		if (!causeDataChanged && cacheFile.exists()) {
			// The cache is read only when causeDataChanged is false and the file exists; the
			// network request below is sent in every case.
			new Thread() {
				@Override
				public void run() {
					super.run();
					try {
						localBeanRef.set(EasyJson.readBean(clazz, cacheFile));
						// The cached bean is delivered only when the context is a BaseActivity;
						// otherwise it is read, stored in localBeanRef for the comparison, and not
						// shown.
						if (getSettings().getContext() instanceof BaseActivity) {
							// Message.obtain with a Runnable makes the handler run it on its own
							// thread when the message is delivered.
							Message m = Message.obtain(getSettings().getHandler(), new Runnable() {

								@Override
								public void run() {
									if (callBack != null && localBeanRef.get() != null)
										callBack.onNewDataComming((T) localBeanRef.get());
									dismissLoadingDialog();
								}
							});
							dismissLoadingDialog();
							getSettings().getHandler().sendMessage(m);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}.start();
		}
		// 从服务器获取数据
		sendMessage(rgu, param, method, hasDialog, new DataCallBack<String>() {
			@Override
			public void onNewDataComming(String result) {
				parseData(result);
			}

			private void parseData(String originalJson) {
				String json = getSettings().onPreParse(originalJson);
				// String results skip parsing, comparison and caching, and are delivered on every
				// reply.
				if (clazz.equals(String.class)) {
					if (callBack != null)
						callBack.onNewDataComming((T) json);
				} else {
					// The bean is compared with localBeanRef, and rewritten and delivered only when
					// they differ, so an unchanged response causes no second callback.
					T bean = EasyJson.getJavaBean(json, new BeanHandler<T>(clazz));
					boolean equal = false;
					try {
						// If bean is null, the exception is swallowed and equal stays false, so
						// the null result is still delivered.
						equal = bean.equals(localBeanRef.get());
					} catch (Exception e) {
					}
					MyLog.outLogDetail("啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊" + equal);
					MyLog.outLogDetail("转换的实体:" + bean + "\n\n");
					if (!equal) {
						MyLog.outLogDetail("本地实体:" + localBeanRef.get());
						// The differing bean is written to cacheFile only when persistence is
						// true.
						if (persistence) {
							MyLog.outLogDetail("存储实体！");
							EasyJson.writeBean(bean, cacheFile);
						}
						if (callBack != null)
							callBack.onNewDataComming(bean);
					}
				}
			}

			@Override
			public void onNoNetWork() {
				super.onNoNetWork();
				if (callBack != null)
					callBack.onNoNetWork();
			}

			@Override
			public void onConnectionTimeOut() {
				super.onConnectionTimeOut();
				if (callBack != null)
					callBack.onConnectionTimeOut();
			}

			@Override
			public void onServerError() {
				super.onServerError();
				if (callBack != null)
					callBack.onServerError();
			}

		});

	}

	/**
	 * Not used by getBean; each getBean call keeps its cached bean in its own reference.
	 */
	private Object localBean;

	private void showLoadingDialog(boolean hasDialog) {
		if (!hasDialog)
			return;
		// When hasDialog is true and no dialog is configured, this throws; a dialog that is
		// already showing is not shown again.
		if (getSettings().getLoadingDialog() == null)
			throw new RuntimeException("you must set BaseEngineSetting before use BaseEngineSupport!");
		if (getSettings().getLoadingDialog().isShowing())
			return;
		getSettings().getLoadingDialog().show();
	}

	private void dismissLoadingDialog() {
		if (getSettings().getLoadingDialog() != null && getSettings().getLoadingDialog().isShowing())
			getSettings().getLoadingDialog().dismiss();
	}

	/**
	 * Returns true only for a JSON object whose response value equals "error"; malformed text or a
	 * missing key throws and yields false, so {"response":"ok"} and "" both give false.
	 */
	static boolean isErrorResponse(String response) {
		boolean isError = true;
		try {
			JSONObject json = new JSONObject(response);
			isError = json.get("response").equals("error");
		} catch (Exception e) {
			isError = false;
		}
		return isError;
	}

	/**
	 * Subclasses supply the settings; each method here reads them again at every use.
	 */
	public abstract BaseEngineSettings getSettings();

	public void doError(Error bean, final CallBack callBack) {

		// Codes 500 and 404 go to onServerError, 0 to onNoNetWork and 1 to onConnectionTimeOut;
		// any other code calls nothing.
		switch (bean.getError().getCode()) {
		case 500:
		case 404:
			MyLog.outLogDetail("doError" + bean.getError().getCode());
			callBack.onServerError();
			break;
		case 0:
			callBack.onNoNetWork();
			break;
		case 1:
			callBack.onConnectionTimeOut();
			break;
		}

	}
}
