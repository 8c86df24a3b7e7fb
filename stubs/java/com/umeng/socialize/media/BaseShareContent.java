// Stand-in for old UMeng social's share content (not served; a share service): holds what is set.
package com.umeng.socialize.media;

public class BaseShareContent {
    private String title;
    private String content;
    private String targetUrl;
    private UMImage image;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setShareContent(String content) {
        this.content = content;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setShareImage(UMImage image) {
        this.image = image;
    }
}
