/*
 * Launches the camera once in onCreate, or a photo/video chooser when video is allowed.
 * onActivityResult copies whatever comes back into a new file under the cache folder made by
 * newFile, then returns its path to the caller. Every path ends in finish(), so the activity never
 * shows its own layout.
 */
package com.hh.DG11.secret.writereview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍照/录像: opens the device camera and hands the result back to the caller as "path" and
 * "media_type". A photo comes back as a "file://" path, a video as a plain file path.
 * Extras: "can_take_video" offers video capture as well, limited to "duration" milliseconds.
 */
public class TakePhotoActivity extends AppCompatActivity {

    private static final int REQ_CAPTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null state means the activity is being recreated while the camera it launched
        // earlier is still pending. Launching again would open a second camera, so it waits for
        // onActivityResult instead.
        if (savedInstanceState != null) {
            return;
        }
        Intent photo = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Intent capture = photo;
        // Without the extra, the plain photo intent is launched directly.
        if (getIntent().getBooleanExtra("can_take_video", false)) {
            Intent video = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            int duration = getIntent().getIntExtra("duration", 0);
            if (duration > 0) {
                // The extra is in milliseconds but the limit is in whole seconds, and integer
                // division drops the remainder: 15000 becomes 15, and 1500 becomes 1.
                video.putExtra(MediaStore.EXTRA_DURATION_LIMIT, duration / 1000);
            }
            // The chooser offers the photo intent first; the video intent is added through
            // EXTRA_INITIAL_INTENTS, so the user can pick either app.
            capture = Intent.createChooser(photo, "拍照或录像");
            capture.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{video});
        }
        try {
            startActivityForResult(capture, REQ_CAPTURE);
        } catch (Exception e) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CAPTURE && resultCode == RESULT_OK && data != null) {
            try {
                Intent result = new Intent();
                // A photo intent given no output location returns a small Bitmap in the "data"
                // extra. It is written as JPEG at quality 100.
                if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                    File file = newFile(".jpg");
                    OutputStream out = new FileOutputStream(file);
                    ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.close();
                    result.putExtra("media_type", "image/jpeg");
                    result.putExtra("path", Uri.fromFile(file).toString());
                } else if (data.getData() != null) {
                    File file = newFile(".mp4");
                    InputStream in = getContentResolver().openInputStream(data.getData());
                    OutputStream out = new FileOutputStream(file);
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                    in.close();
                    out.close();
                    result.putExtra("media_type", "video/mp4");
                    result.putExtra("path", file.getAbsolutePath());
                } else {
                    finish();
                    return;
                }
                setResult(RESULT_OK, result);
            } catch (Exception e) {
                // setResult runs only after a full copy, so a failure mid-write leaves the result
                // unset, and any partly written file stays in the cache folder.
                e.printStackTrace();
            }
        }
        // Also reached for a cancelled capture, a null data intent or another request code; in
        // those cases no result is set.
        finish();
    }

    private File newFile(String suffix) {
        // getExternalCacheDir() returns null when external storage is unavailable, so it falls
        // back to the internal cache. The file is named by the current milliseconds plus the
        // suffix, for example "<millis>.jpg".
        File dir = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(), "take_photo");
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + suffix);
    }
}
