/*
 * Holds the hash, key, width and height values read from a JSON upload reply.
 */
package com.hh.DG11.utils.qiniu;

import org.json.JSONObject;

/**
 * 七牛上传成功后的返回：文件hash、key，图片宽高
 */
public class QiNiu {

    private String hash;
    private String key;
    private int width;
    private int height;

    public QiNiu() {
    }

    public QiNiu(JSONObject json) {
        // optString and optInt do not throw: a missing key gives an empty string or 0. A null
        // object leaves the fields null and 0.
        if (json != null) {
            hash = json.optString("hash");
            key = json.optString("key");
            width = json.optInt("width");
            height = json.optInt("height");
        }
    }

    public String getHash() {
        return hash;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return "QiNiu [hash=" + hash + ", key=" + key + ", width=" + width + ", height=" + height + "]";
    }
}
