// Stand-in for UMeng share's platform names (not served; a share service).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, SINA, QQ, QZONE, TENCENT, ALIPAY
}
