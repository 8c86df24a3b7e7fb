// Stand-in for old UMeng social's WeChat WeiXinShareContent (not served; a share service).
package com.umeng.socialize.weixin.media;

import com.umeng.socialize.media.BaseShareContent;

public class WeiXinShareContent extends BaseShareContent {
}
