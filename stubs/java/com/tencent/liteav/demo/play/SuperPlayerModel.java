// Stand-in for the Tencent SuperPlayer demo's model (not served; a video player): what to play.
package com.tencent.liteav.demo.play;

public class SuperPlayerModel {
    public String url;
}
