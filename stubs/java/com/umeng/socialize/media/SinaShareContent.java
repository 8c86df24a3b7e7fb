// Stand-in for old UMeng social's SinaShareContent (not served; a share service).
package com.umeng.socialize.media;

public class SinaShareContent extends BaseShareContent {
}
