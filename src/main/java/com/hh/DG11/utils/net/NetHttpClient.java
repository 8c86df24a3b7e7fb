/*
 * Wraps one shared AsyncHttpClient to post form parameters to the server and pass parsed JSON to a
 * CallBackListener, or to download an image, save it as a JPEG under DCIM/camera and pass the
 * Bitmap to a CallBackListenerBitmap. Each request uses its own instance: the constructor stores
 * listener, relative url and params and, when isLoading is 1, shows a loading dialog that the
 * response handlers later dismiss. Call heades first to attach the session cookie, then
 * SetRequestParams, getShareTopicInfoJson or downloadFile; results arrive only through the
 * listener.
 */
package com.hh.DG11.utils.net;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.hh.DG11.R;
import com.hh.DG11.activity.UserLoginActivity;
import com.hh.DG11.constant.Constant;
import com.hh.DG11.utils.ConnectionChange;
import com.hh.DG11.utils.CustomProgressDialog;
import com.hh.DG11.utils.JSONUtils;
import com.hh.DG11.utils.SDCardUtil;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.TimerUtils;
import com.hh.DG11.utils.ToastUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.BinaryHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.apache.http.Header;
import org.json.JSONObject;

public class NetHttpClient {
	/**
	 * Static and shared by every instance, so the 10-second timeout below and any Cookie header
	 * added by heades apply to all requests made through this class.
	 */
	private static AsyncHttpClient client = new AsyncHttpClient();
	static {
		client.setTimeout(10000);
	}
	private RequestParams params;// 参数
	
	private String url;// 相对于service_Url的路径
	private int nub;// 适用于多nub参数的类型
	private Context mContext;// context

	/**
	 * Handlers fetch the listener through the getter when the response arrives, so replacing it
	 * with the setter before then redirects the result.
	 */
	public CallBackListener callBackListener;// 回调参数
	public CallBackListenerBitmap callBackListenerBitmap;//回调参数
	public CallBackListener getCallBackListener() {
		return callBackListener;
	}

	public void setCallBackListener(CallBackListener callBackListener) {
		this.callBackListener = callBackListener;
	}
	
	public CallBackListenerBitmap getCallBackListenerBitmap() {
		return callBackListenerBitmap;
	}

	public void setCallBackListenerBitmap(
			CallBackListenerBitmap callBackListenerBitmap) {
		this.callBackListenerBitmap = callBackListenerBitmap;
	}

	public interface CallBackListener {
		public void onError(int nub);

		public  void onSuccess(JSONObject jsonObject);
	}
	public interface CallBackListenerBitmap {
		public void onError();

		public  void onSuccess(Bitmap bitmap);
	}
	private ConnectionChange connectionUtils;
	private CustomProgressDialog dialog;
	
	private int isLoading = 0;// 是否加载  0不加载 1加载
	// 服务器地址：给出系统属性 dg11.server（测试和启动器起的替身服务器）时用它，否则用原地址
	private static String server() {
		// The regex removes one trailing slash so the relative url can be appended directly
		// without producing a double slash.
		return System.getProperty("dg11.server", "http://api.shop.example").replaceAll("/$", "");
	}
	// 添加会话Cookie请求头
	public static void heades(Context context){
		// Nothing is added while Constant.SESSION is empty; once added, the header stays on the
		// shared client for later requests.
		if (!StringUtils.isEmpty(Constant.SESSION)) {
			client.addHeader("Cookie",Constant.SESSION);
		}
	}
	public NetHttpClient(CallBackListener callBackListener, Context context, RequestParams params, String url, int isLoading,
			int nub) {
		this.callBackListener = callBackListener;
		this.nub = nub;
		this.mContext = context;
		this.params = params;
		this.url = url;
		this.isLoading = isLoading;
		// Only this constructor creates connectionUtils, so SetRequestParams needs an instance
		// built here.
		this.connectionUtils = new ConnectionChange(context);
		// The dialog is shown during construction, before any request starts, so every outcome of
		// the request has to dismiss it.
		if(isLoading == 1){
			dialog = new CustomProgressDialog(context, "",
					R.style.loading_dialog);
			dialog.show();
		}
	}
	
	/**
	 * Image-download constructor: downloadFile uses url as a complete address, and no params or
	 * network checker are set.
	 */
	public NetHttpClient(CallBackListenerBitmap callBackListenerBitmap, Context context, String url, int isLoading) {
		this.callBackListenerBitmap = callBackListenerBitmap;
		this.mContext = context;
		this.url = url;
		this.isLoading = isLoading;
		if(isLoading == 1){
			dialog = new CustomProgressDialog(context, "",
					R.style.loading_dialog);
			dialog.show();
		}
	}
	
	
	// 发送post请求
	@SuppressLint("UseValueOf")
	public boolean SetRequestParams() {
		// Offline, nothing is sent: the dialog is dismissed and false returned. True only means
		// the post was queued, not that it succeeded.
		if(connectionUtils.isNetworkAvailable()){
			client.post(server()+url, params, new TextHttpResponseHandler(){
				@SuppressLint("ShowToast")
				public void onSuccess(int statusCode, Header[] headers,
						String responseBody) {
			        super.onSuccess(statusCode, headers, responseBody);
			        if(StringUtils.isNotEmpty(responseBody)&&responseBody!=null){
			        	JSONObject jsonObject = JSONUtils.getShareTopicInfoJson(responseBody);
			        	
			        	
			    		if(jsonObject!=null&&StringUtils.isNotEmpty(jsonObject.toString())){
			    			// A reCode of 10001 skips both callbacks and instead shows a restart
			    			// toast and opens UserLoginActivity; any other code goes to the
			    			// listener.
			    			String resCode = JSONUtils.jsonGetValue(jsonObject, "reCode");
			    			if(!"10001".equals(resCode))
			    				if(responseBody.indexOf("<html>")>-1){
									getCallBackListener().onError(0);
			    				}else {
									getCallBackListener().onSuccess(jsonObject);
			    				}
			    			else{
			    				Toast.makeText(mContext, "服务器重启，敬请谅解~", 2000).show();
			    				mContext.startActivity(new Intent(mContext,UserLoginActivity.class));
			    			}
			    		}else{
			    			getCallBackListener().onError(0);
			    		}
			        }else{
			        	getCallBackListener().onError(0);
			        	if(dialog != null && dialog.isShowing()){
			        		dialog.dismiss();
			        	}
			        }
			        // For a non-empty body the dialog closes here, after the listener has run;
			        // empty bodies already closed it above.
			        if(isLoading == 1){
			        	if(dialog != null && dialog.isShowing()){
			        		if(responseBody != null && StringUtils.isNotEmpty(responseBody)){
			        			dialog.dismiss();
			        		}
			        	}
			        }
				}

				@Override
				public void onFailure(int statusCode, Header[] headers,
						String responseBody, Throwable error) {
					super.onFailure(statusCode, headers, responseBody, error);
					// Timeouts and non-success status codes end here as onError(0); when isLoading
					// is 1 the constructor created the dialog, so it is non-null.
					getCallBackListener().onError(0);
					 if(isLoading == 1){
						 dialog.dismiss();
					 }
				}
			});
			Log.d("post", "url:"+server()+url);
		}else{
			 if(isLoading == 1){
				 dialog.dismiss();
			 }
			return false;
		}
		return true;
	}
	
	// 发送post请求
	@SuppressLint("UseValueOf")
	public void getShareTopicInfoJson() {
		// Same post as SetRequestParams but with no connectivity check and no reCode or <html>
		// handling: the parsed object goes straight to onSuccess.
		client.post(server()+url, params, new TextHttpResponseHandler(){
			public void onSuccess(int statusCode, Header[] headers,
					String responseBody) {
		        super.onSuccess(statusCode, headers, responseBody);
		        if(StringUtils.isNotEmpty(responseBody)&&responseBody!=null){
		        	getCallBackListener().onSuccess(JSONUtils.getShareTopicInfoJson(responseBody));
		        }else{
		        	getCallBackListener().onError(0);
		        	if(dialog != null && dialog.isShowing()){
		        		dialog.dismiss();
		        	}
		        }
		        if(isLoading == 1){
		        	if(dialog != null && dialog.isShowing()){
		        		if(responseBody != null && StringUtils.isNotEmpty(responseBody)){
		        			dialog.dismiss();
		        		}
		        	}
		        }
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseBody, Throwable error) {
				super.onFailure(statusCode, headers, responseBody, error);
				getCallBackListener().onError(0);
				 if(isLoading == 1){
					 dialog.dismiss();
				 }
			}
		});
		Log.d("post", "url:"+server()+url);
	}
	
	/**
	 * 
	 * 功能描述：下载图片并保存到相册
	 */
	public void downloadFile(){
		String[] allowedContentTypes = new String[] { "image/png", "image/jpeg" };
		// url is fetched as given, without server(); responses whose content type is not image/png
		// or image/jpeg are rejected by the handler and end in onFailure.
		client.get(url, new BinaryHttpResponseHandler(allowedContentTypes) {
		    @Override
		    public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
		        try {
		        	// Both branches resolve to the external storage root; the file is written into
		        	// DCIM/camera beneath it.
		        	String tempPath = Environment.getExternalStorageState().equalsIgnoreCase(
		            		Environment.MEDIA_MOUNTED) 
		                    ? Environment.getExternalStorageDirectory().getAbsolutePath() 
		                    : Environment.getExternalStorageDirectory() +"";
		            tempPath += "/DCIM/camera/";            
		            SDCardUtil.makeRootDirectory(tempPath) ;
		            String filename = TimerUtils.getSysTime2() + ".jpg";
		            Log.e("binaryData:","共下载了："+binaryData.length);
		            // The bytes are decoded and re-encoded as JPEG at quality 100, so a PNG
		            // download is also saved as .jpg; if decoding returns null, compress throws
		            // and the catch reports onError.
		            Bitmap bmp = BitmapFactory.decodeByteArray(binaryData, 0, binaryData.length);
		            File file = new File(tempPath,filename);
		            Log.d("post",file.toString()+"           1111111111");
		            if(file.exists()){
		            	file.delete();
		            }
		            file.createNewFile();
		            OutputStream stream = new FileOutputStream(file);
		            bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
					stream.close();
					// The media-scanner broadcast makes the new file visible to gallery apps
					// straight away.
					Intent intent=new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		    		Uri uri = Uri.fromFile(file);
		    		intent.setData(uri);
		    		mContext.sendBroadcast(intent);
		    		getCallBackListenerBitmap().onSuccess(bmp);
		            if(isLoading == 1){
		            	if(dialog != null && dialog.isShowing()){
		            		dialog.dismiss();
		            	}
		            }
		            
		        }
		        catch (Exception error) {
		        	// Any I/O or decode failure reports onError and dismisses an open dialog
		        	// regardless of isLoading.
		        	error.printStackTrace();
		        	getCallBackListenerBitmap().onError();
		        	if(dialog != null && dialog.isShowing()){
		        		dialog.dismiss();
		        	}
		        }
		    }
		
		    @Override
		    public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
		    	getCallBackListenerBitmap().onError();
		    	 if(isLoading == 1){
		        	if(dialog != null && dialog.isShowing()){
		        		dialog.dismiss();
		        	}
		        }
		    }
		
		    @Override
		    public void onProgress(int bytesWritten, int totalSize) {
		        super.onProgress(bytesWritten, totalSize);
		        // Percentage received, e.g. 512 of 2048 bytes gives 25; the division is done in
		        // double, so a totalSize of 0 does not throw.
		        int count = (int) ((bytesWritten * 1.0 / totalSize) * 100);
		    }
		});
	}
}
