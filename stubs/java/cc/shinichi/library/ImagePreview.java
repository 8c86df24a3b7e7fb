// Stand-in for BigImageViewPager's ImagePreview (not served): shows the image full screen on a
// black dialog in a zoomable PhotoView (served), loaded with Glide; a tap closes it.
package cc.shinichi.library;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import uk.co.senab.photoview.PhotoView;

public class ImagePreview {
    private static ImagePreview sInstance;
    private Context mContext;
    private String mImage;

    public static synchronized ImagePreview getInstance() {
        if (sInstance == null) {
            sInstance = new ImagePreview();
        }
        return sInstance;
    }

    public ImagePreview setContext(Context context) {
        mContext = context;
        return this;
    }

    public ImagePreview setImage(String image) {
        mImage = image;
        return this;
    }

    public void start() {
        if (mContext == null) {
            return;
        }
        final Dialog dialog = new Dialog(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        PhotoView photoView = new PhotoView(mContext);
        photoView.setBackgroundColor(0xff000000);
        photoView.setOnViewTapListener((view, x, y) -> dialog.dismiss());
        dialog.setContentView(photoView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Glide.with(mContext).load(mImage).into(photoView);
        dialog.show();
        // 用完即释放，不持有Activity
        mContext = null;
    }
}
