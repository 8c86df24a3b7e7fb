// Stand-in for old UMeng social's WeChat CircleShareContent (not served; a share service).
package com.umeng.socialize.weixin.media;

import com.umeng.socialize.media.BaseShareContent;

public class CircleShareContent extends BaseShareContent {
}
