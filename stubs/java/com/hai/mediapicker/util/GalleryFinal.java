// Stand-in for mediapicker's GalleryFinal (not served): a picker over the device's images (and
// videos, by mode) from MediaStore, newest first, in a full-screen grid; up to maxCount are
// ticked and "完成" hands them to the listener. Modes: 1 images, 2 videos, 3 both.
package com.hai.mediapicker.util;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.hai.mediapicker.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GalleryFinal {

    public interface OnSelectMediaListener {
        void onSelected(ArrayList<Photo> photoArrayList);
    }

    private static long sMaxVideoDuration;

    /** 缩略图总是用Glide加载，引擎无可选 */
    public static void setImageEngine(int engine) {
    }

    /** 可选视频的最长时长（毫秒），0为不限 */
    public static void setMaxVideoDuration(long durationMillis) {
        sMaxVideoDuration = durationMillis;
    }

    public static void selectMedias(final Activity activity, int mode, final int maxCount,
                                    final OnSelectMediaListener listener) {
        if (maxCount <= 0) {
            Toast.makeText(activity, "已达到可选数量上限", Toast.LENGTH_SHORT).show();
            return;
        }
        final List<Photo> media = new ArrayList<>();
        final List<Long> dates = new ArrayList<>();
        if (mode != 2) {
            query(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, media, dates);
        }
        if (mode != 1) {
            query(activity, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, media, dates);
        }
        sortNewestFirst(media, dates);
        final ArrayList<Photo> selected = new ArrayList<>();

        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        bar.setPadding(pad, pad, pad, pad);
        TextView cancel = new TextView(activity);
        cancel.setText("取消");
        cancel.setTextColor(Color.WHITE);
        TextView title = new TextView(activity);
        title.setText(media.isEmpty() ? "没有可选的图片" : "选择图片");
        title.setTextColor(Color.WHITE);
        title.setGravity(Gravity.CENTER);
        final TextView done = new TextView(activity);
        done.setText("完成(0/" + maxCount + ")");
        done.setTextColor(Color.WHITE);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(done);
        root.addView(bar);

        final GridView grid = new GridView(activity);
        grid.setNumColumns(4);
        grid.setBackgroundColor(Color.BLACK);
        final int cell = activity.getResources().getDisplayMetrics().widthPixels / 4;
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return media.size();
            }

            @Override
            public Object getItem(int position) {
                return media.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                FrameLayout frame = (FrameLayout) convertView;
                if (frame == null) {
                    frame = new FrameLayout(activity);
                    frame.setLayoutParams(new GridView.LayoutParams(cell, cell));
                    ImageView image = new ImageView(activity);
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    frame.addView(image, new FrameLayout.LayoutParams(cell, cell));
                    TextView mark = new TextView(activity);
                    mark.setTextColor(Color.WHITE);
                    mark.setPadding(8, 4, 8, 4);
                    frame.addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
                }
                Photo photo = media.get(position);
                Glide.with(activity).load(new File(photo.getPath())).into((ImageView) frame.getChildAt(0));
                int index = selected.indexOf(photo);
                TextView mark = (TextView) frame.getChildAt(1);
                mark.setText(index >= 0 ? String.valueOf(index + 1) : (photo.getMimetype().contains("video") ? "视频" : ""));
                mark.setBackgroundColor(index >= 0 ? 0xff00a0e9 : 0x00000000);
                return frame;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            Photo photo = media.get(position);
            if (selected.contains(photo)) {
                selected.remove(photo);
            } else if (selected.size() < maxCount) {
                selected.add(photo);
            } else {
                Toast.makeText(activity, "最多选择" + maxCount + "个", Toast.LENGTH_SHORT).show();
            }
            done.setText("完成(" + selected.size() + "/" + maxCount + ")");
            ((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        cancel.setOnClickListener(v -> dialog.dismiss());
        done.setOnClickListener(v -> {
            dialog.dismiss();
            if (!selected.isEmpty() && listener != null) {
                listener.onSelected(new ArrayList<>(selected));
            }
        });
        dialog.setContentView(root);
        dialog.show();
    }

    private static void query(Activity activity, Uri uri, boolean video, List<Photo> out, List<Long> dates) {
        String[] projection = video
                ? new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.MediaColumns.DATE_ADDED, MediaStore.Video.VideoColumns.DURATION}
                : new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.MediaColumns.DATE_ADDED};
        try (Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor == null) {
                return;
            }
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                if (video && sMaxVideoDuration > 0 && cursor.getLong(3) > sMaxVideoDuration) {
                    continue;
                }
                out.add(new Photo(path, cursor.getString(1)));
                dates.add(cursor.getLong(2));
            }
        } catch (SecurityException e) {
            Toast.makeText(activity, "没有读取相册的权限", Toast.LENGTH_SHORT).show();
        }
    }

    private static void sortNewestFirst(List<Photo> media, List<Long> dates) {
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < media.size(); i++) {
            order.add(i);
        }
        Collections.sort(order, (a, b) -> Long.compare(dates.get(b), dates.get(a)));
        List<Photo> sorted = new ArrayList<>();
        for (int i : order) {
            sorted.add(media.get(i));
        }
        media.clear();
        media.addAll(sorted);
    }
}
