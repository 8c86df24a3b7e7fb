/*
 * Sends form-encoded GET or POST requests and single-file uploads over HttpURLConnection, and
 * returns the response body as a string. Both request and upload pass the connection to read,
 * which turns any non-200 status into the JSON string built by error, so callers parse one shape
 * for replies and failures alike. request also checks the network first and maps timeouts and
 * other exceptions to error codes, while upload lets exceptions reach its caller.
 */
package com.core.net;

import android.content.Context;

import com.core.activity.Constants;
import com.hh.DG11.utils.NetUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 网络请求：GET/POST 表单请求与文件上传。请求失败时返回错误应答
 * {"response":"error","error":{"code":...}}（0无网络，1连接超时，其余为HTTP状态码）
 */
public class HttpClientUtil {

	private static final int TIMEOUT = 10000;
	private static HttpClientUtil instance;
	private Context context;

	/**
	 * Every call replaces the shared context, so the network check in request uses the Context
	 * from the most recent caller.
	 */
	public static synchronized HttpClientUtil getInstance(Context context) {
		if (instance == null) {
			instance = new HttpClientUtil();
		}
		instance.context = context;
		return instance;
	}

	/**
	 * 请求地址pureUrl，method为Constants.METHOD_GET或METHOD_POST
	 */
	public String request(Class<?> declareClass, String baseUrl, String pureUrl, Map<String, String> data, int method) {
		if (!NetUtils.isNetworkAvailable(context)) {
			return error(Constants.NetSatus.NET_TYPE_NO_NET);
		}
		HttpURLConnection conn = null;
		try {
			String query = encode(data);
			String url = pureUrl;
			// Any method value other than METHOD_POST puts the pairs on the URL, and the
			// connection stays at its default GET. For example, pureUrl "x?a=1" with data {b=2}
			// becomes "x?a=1&b=2", and an empty query leaves the URL unchanged.
			if (method != Constants.METHOD_POST && query.length() > 0) {
				url = url + (url.contains("?") ? "&" : "?") + query;
			}
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			if (method == Constants.METHOD_POST) {
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				// The encoded pairs form the POST body. Getting the output stream starts the
				// connection, and read then fetches the status.
				OutputStream out = conn.getOutputStream();
				out.write(query.getBytes(Constants.ENCODING));
				out.close();
			}
			return read(conn);
		} catch (SocketTimeoutException e) {
			return error(Constants.NetSatus.CONNECTION_TIMEOUT);
		} catch (Exception e) {
			e.printStackTrace();
			// Any other failure, such as a malformed URL or an I/O error, is reported as code 500.
			return error(500);
		} finally {
			// conn stays null if building or opening the URL threw, hence the check.
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/**
	 * 上传本地文件path到uploadUrl，返回服务端应答
	 */
	public static String upload(String path, String uploadUrl, CustomMultipartEntity.ProgressListener listener) throws Exception {
		// Only a connect timeout is set here. Exceptions from opening, writing or reading go to
		// the caller, but a non-200 status still comes back as the error JSON.
		CustomMultipartEntity entity = new CustomMultipartEntity(new File(path), listener);
		HttpURLConnection conn = (HttpURLConnection) new URL(uploadUrl).openConnection();
		try {
			conn.setConnectTimeout(TIMEOUT);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", entity.getContentType());
			OutputStream out = conn.getOutputStream();
			entity.writeTo(out);
			out.close();
			return read(conn);
		} finally {
			conn.disconnect();
		}
	}

	private static String read(HttpURLConnection conn) throws Exception {
		int code = conn.getResponseCode();
		// Every status other than 200 returns error(code) without reading the body, including
		// other 2xx codes. For example, a 404 yields {"response":"error","error":{"code":404}}.
		if (code != HttpURLConnection.HTTP_OK) {
			return error(code);
		}
		InputStream in = conn.getInputStream();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) != -1) {
			bytes.write(buffer, 0, n);
		}
		in.close();
		return bytes.toString(Constants.ENCODING);
	}

	/**
	 * A null map gives an empty string. A null value becomes "key=", and the pairs follow the
	 * map's iteration order.
	 */
	private static String encode(Map<String, String> data) throws Exception {
		StringBuilder sb = new StringBuilder();
		if (data != null) {
			for (Map.Entry<String, String> entry : data.entrySet()) {
				if (sb.length() > 0) {
					sb.append('&');
				}
				sb.append(URLEncoder.encode(entry.getKey(), Constants.ENCODING)).append('=')
						.append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), Constants.ENCODING));
			}
		}
		return sb.toString();
	}

	private static String error(int code) {
		return "{\"response\":\"error\",\"error\":{\"code\":" + code + "}}";
	}
}
