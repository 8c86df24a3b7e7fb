/*
 * Holds a parsed server error reply, whose only content is an integer error code nested under
 * error.
 */
package com.core.model;

/**
 * 服务端错误应答：{"response":"error","error":{"code":...}}
 */
public class Error {

	private ErrorInfo error;

	public ErrorInfo getError() {
		return error;
	}

	public static class ErrorInfo {
		private int code;

		public int getCode() {
			return code;
		}
	}
}
