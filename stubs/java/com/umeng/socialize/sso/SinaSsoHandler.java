// Stand-in for old UMeng social's SinaSsoHandler (not served; a third-party sign-in service).
package com.umeng.socialize.sso;

public class SinaSsoHandler extends UMSsoHandler {
}
