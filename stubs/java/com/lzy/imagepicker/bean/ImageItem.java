// Stand-in for lzy ImagePicker's ImageItem (not served): a picked image's path.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
}
