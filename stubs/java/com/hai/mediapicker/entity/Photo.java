// Stand-in for mediapicker's Photo (not served): a picked image or video on the device.
package com.hai.mediapicker.entity;

import java.io.Serializable;

public class Photo implements Serializable {
    private final String path;
    private final String mimetype;

    public Photo(String path, String mimetype) {
        this.path = path;
        this.mimetype = mimetype == null ? "" : mimetype;
    }

    public String getPath() {
        return path;
    }

    public String getMimetype() {
        return mimetype;
    }
}
