// Stand-in for old UMeng social's QQShareContent (not served; a share service).
package com.umeng.socialize.media;

public class QQShareContent extends BaseShareContent {
}
