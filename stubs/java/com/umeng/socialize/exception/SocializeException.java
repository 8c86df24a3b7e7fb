// Stand-in for old UMeng social's error (not served; a share service).
package com.umeng.socialize.exception;

public class SocializeException extends Exception {
}
