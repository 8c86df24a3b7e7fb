// Stand-in for UMeng share's image (not served; a share service): accepts the image address.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, String url) {
    }
}
