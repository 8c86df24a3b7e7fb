/*
 * Shows a VideoView as the whole screen and starts playback of the given path at once. The
 * orientation request comes before setContentView so the first layout pass is already landscape.
 * MediaController adds on-touch play, pause and seek controls.
 */
package com.hh.DG11.secret.writereview;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 视频预览: plays the chosen video ("videoUrl") full screen, in landscape when "Orientation" is true.
 */
public class VideoEditActivity extends AppCompatActivity {

    private VideoView mVideoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra("Orientation", false)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        mVideoView = new VideoView(this);
        setContentView(mVideoView);
        mVideoView.setMediaController(new MediaController(this));
        mVideoView.setVideoPath(getIntent().getStringExtra("videoUrl"));
        mVideoView.start();
    }

    @Override
    protected void onDestroy() {
        // Stops playback and releases the player before the activity goes away.
        mVideoView.stopPlayback();
        super.onDestroy();
    }
}
