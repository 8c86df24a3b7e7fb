/*
 * Holds the parsed reply to a file upload: a status string, the stored file's url and a message.
 */
package com.core.model;

/**
 * 文件上传应答：status为"0"表示成功，url为文件地址，msg为提示信息
 */
public class UploadResult {

	private String status;
	private String url;
	private String msg;

	public String getStatus() {
		return status;
	}

	public String getUrl() {
		return url;
	}

	public String getMsg() {
		return msg;
	}
}
