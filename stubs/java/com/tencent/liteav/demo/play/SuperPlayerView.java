// Stand-in for the Tencent SuperPlayer demo's player view (not served; a video player, not
// rebuilt): a dark area in the layout that shows no picture; it reports the start of play to its
// listener, so the screen's own flow (countdowns, reports) runs, and its duration stays 0.
package com.tencent.liteav.demo.play;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SuperPlayerView extends FrameLayout {

    public interface OnVodPlayerListener {
        void onStartPlayer();
    }

    public interface OnSuperPlayerViewCallback {
        void onStartFullScreenPlay();

        void onStopFullScreenPlay();

        void onClickFloatCloseBtn();

        void onClickSmallReturnBtn();

        void onStartFloatWindowPlay();
    }

    private boolean mRotate;
    private OnVodPlayerListener mListener;

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xff000000);
    }

    /**
     * Ignores the model and plays nothing; it only tells the listener that play started.
     */
    public void playWithModel(SuperPlayerModel model) {
        if (mListener != null) {
            mListener.onStartPlayer();
        }
    }

    public void setOnVodPlayerListener(OnVodPlayerListener listener) {
        mListener = listener;
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
    }

    public void hideControllerWindow() {
    }

    public void updateVolumeMute(boolean mute) {
    }

    public void setRotateScreenOrientation(boolean rotate) {
        mRotate = rotate;
    }

    public boolean isRotate() {
        return mRotate;
    }

    public int getDuration() {
        return 0;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void resetPlayer() {
    }
}
