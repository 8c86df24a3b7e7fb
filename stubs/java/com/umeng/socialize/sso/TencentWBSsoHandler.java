// Stand-in for old UMeng social's TencentWBSsoHandler (not served; a third-party sign-in service).
package com.umeng.socialize.sso;

public class TencentWBSsoHandler extends UMSsoHandler {
}
