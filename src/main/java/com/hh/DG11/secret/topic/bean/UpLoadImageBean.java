/*
 * Holds one uploaded media entry as a serializable bean: its LabelBean list, the picture URL with
 * integer picW and picH, a video URL, and two flags, postVideo and longPic, all set and read
 * through plain accessors without validation.
 */
package com.hh.DG11.secret.topic.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class UpLoadImageBean implements Serializable {

    /**
     * Starts as an empty list, so getLabel is non-null unless setLabel(null) is called; getLabel
     * hands back this same list, so callers who add to it change the bean.
     */
    private ArrayList<LabelBean> label = new ArrayList<>();
    private int picH;
    private String picUrl;
    private int picW;
    private String videoUrl;
    private boolean postVideo;
    /**
     * Both flags read false until set; the explicit initializer here matches the default postVideo
     * already gets.
     */
    private boolean longPic = false;

    public ArrayList<LabelBean> getLabel() {
        return label;
    }

    public int getPicH() {
        return picH;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getPicW() {
        return picW;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setLabel(ArrayList<LabelBean> label) {
        this.label = label;
    }

    public void setPicH(int picH) {
        this.picH = picH;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPicW(int picW) {
        this.picW = picW;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public boolean isPostVideo() {
        return postVideo;
    }

    public void setPostVideo(boolean postVideo) {
        this.postVideo = postVideo;
    }

    public boolean isLongPic() {
        return longPic;
    }

    public void setLongPic(boolean longPic) {
        this.longPic = longPic;
    }
}
