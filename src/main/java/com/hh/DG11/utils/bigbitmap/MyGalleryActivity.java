/*
 * Shows a list of images full-screen in a swipeable pager, in one of five modes chosen by the
 * "type" intent extra. initData reads the extras, sets identify and fills the matching list, then
 * calls creatView (one reusable PhotoView per image) before initPageView, because the adapter
 * built there wraps listViews. After that, identify decides where each page's image comes from
 * (local path via Bimp, or URL via Glide), what the header counter shows and what the top-right
 * icon and bottom button do. index and location track the current page and are shared by the click
 * handlers, the adapter and the page listener. Results go back through setResult with pathArray
 * (and dataList), and deletions are also broadcast.
 */
package com.hh.DG11.utils.bigbitmap;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.utils.Bimp;
import com.hh.DG11.utils.SDCardUtil;
import com.hh.DG11.utils.ToastUtils;
import com.hh.DG11.utils.myview.SlideViewPager;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.senab.photoview.PhotoView;

/**
 * 相册查看
 */
public class MyGalleryActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Mode codes stored in identify; both "single_detil_icon" and "topic_detail_pic" map to
     * SINGLE_DETIL_BITMAP, so they behave the same.
     */
    private static final int ALL_BITMAP = 1;
    private static final int COMMENT_BITMAP = 2;
    private static final int SELECT_BITMAP = 3;
    private static final int SINGLE_DETIL_BITMAP = 4;
    private static final int GLOBAL_BITMAP = 5;//全局附件

    private TextView index_size;
    private TextView bottom_layout_ok;
    private ImageView greall_back;
    private ImageView right_icon;//删除，多选标识

    private SlideViewPager viewPage;
    private MyPageAdapter adapter;
    private ArrayList<View> listViews = null;
    /**
     * Only enforced by the select/unselect toggle in onClick and shown in the bottom button text.
     */
    private int photo_size;//相册最多选的张数，默认9张
    private int photo_index;//当前下标
    /**
     * Stays 0 if type matches none of the known strings, so no branch in onClick, initPageView or
     * the adapter handles it.
     */
    private int identify;
    private String type;
    private String updateType;
    private static final int imageHeight = 300;
    /**
     * Each mode reads one of these lists: picArray for single-detail, commentIconArray for
     * comments, dataList plus pathArray (the selection) for ALL_BITMAP, pathArray alone for SELECT
     * and GLOBAL.
     */
    public ArrayList<Pic> picArray;
    private ArrayList<Pic> commentIconArray;
    public ArrayList<String> pathArray;
    public ArrayList<ImageItem> dataList;

    /**
     * Time of the last accepted delete tap, used to ignore taps within 1000 ms.
     */
    long lastClickTime;

    /**
     * Set to page position + 1 by onPageSelected; in ALL_BITMAP it is the dataList index of the
     * shown page, since page p shows dataList[p + 1]. Zero means no page has been positioned yet.
     */
    private int location = 0;
    /**
     * Zero-based position of the current page, used to index picArray, commentIconArray, pathArray
     * and the Bimp lists.
     */
    private int index = 0;

    @Override
    public void initView() {
        ImmersionBar.with(MyGalleryActivity.this).reset()
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.black)
                .init();

        bottom_layout_ok = findViewById(R.id.bottom_layout_ok);
        index_size = findViewById(R.id.index_size);
        greall_back = findViewById(R.id.greall_back);
        right_icon = findViewById(R.id.gallery_del);
        viewPage = findViewById(R.id.gallery01);

        right_icon.setOnClickListener(this);
        greall_back.setOnClickListener(this);
        bottom_layout_ok.setOnClickListener(this);
    }

    @Override
    public int getLayoutID() {
        return R.layout.plugin_camera_gallery;
    }

    @Override
    public void initData() {
        // type is required: type.equals throws a NullPointerException if the extra is missing. An
        // unknown type leaves dataSize at 0, so no pages are created.
        photo_size = getIntent().getIntExtra("photo_size", 9);
        type = getIntent().getStringExtra("type");
        photo_index = getIntent().getIntExtra("photo_index", 0);
        int dataSize = 0;
        if (type.equals("more_icon")) {
            identify = SELECT_BITMAP;
            pathArray = (ArrayList<String>) getIntent().getSerializableExtra("pathArray");
            updateType = (String) getIntent().getSerializableExtra("updateType");
            if (updateType != null) {
                // Removes the first entry equal to the string "defauleIcon" (the Object overload
                // of remove), so it is not shown as a page.
                pathArray.remove("defauleIcon");
            }
            dataSize = pathArray.size();
        }
        if (type.equals("comment_icon")) {
            identify = COMMENT_BITMAP;
            commentIconArray = (ArrayList<Pic>) getIntent().getSerializableExtra("commentIconArray");
            dataSize = commentIconArray.size();
        }
        if (type.equals("allbmp_icon")) {
            identify = ALL_BITMAP;
            dataList = (ArrayList<ImageItem>) getIntent().getSerializableExtra("dataList");
            pathArray = (ArrayList<String>) getIntent().getSerializableExtra("pathArray");
            dataSize = dataList.size();
        }
        if (type.equals("single_detil_icon")) {
            identify = SINGLE_DETIL_BITMAP;
            picArray = (ArrayList<Pic>) getIntent().getSerializableExtra("pathArray");
            dataSize = picArray.size();
        }
        if (type.equals("topic_detail_pic")) {
            identify = SINGLE_DETIL_BITMAP;
            picArray = (ArrayList<Pic>) getIntent().getSerializableExtra("pathArray");
            dataSize = picArray.size();
        }
        if (type.equals("global_icon")) {
            identify = GLOBAL_BITMAP;
            pathArray = (ArrayList<String>) getIntent().getSerializableExtra("pathArray");
            dataSize = pathArray.size();
        }

        creatView(dataSize);
        initPageView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bottom_layout_ok:
                // Save button: downloads the current image by its URL; any exception, such as an
                // out-of-range index, is only printed.
                if (identify == COMMENT_BITMAP) {
                    try {
                        getCommentIcon(commentIconArray.get(index).getPicUrl());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                if (identify == SINGLE_DETIL_BITMAP) {
                    try {
                        getCommentIcon(picArray.get(index).getPicUrl());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                // Returns the current selection with result code 400.
                if (identify == ALL_BITMAP) {
                    Intent intent = new Intent();
                    intent.putExtra("pathArray", pathArray);
                    setResult(400, intent);
                    finish();
                }
                break;
            // Same result as the back key: both lists returned with code 401.
            case R.id.greall_back:
                Intent i1 = new Intent();
                i1.putExtra("pathArray", pathArray);
                i1.putExtra("dataList", dataList);
                setResult(401, i1);
                finish();
                break;
            case R.id.gallery_del:
                if (identify == SELECT_BITMAP) {
                    if (System.currentTimeMillis() - lastClickTime < 1000) {// 这里设置1秒内不能连续点击
                        return;
                    }
                    lastClickTime = System.currentTimeMillis();

                    // Deleting the last remaining image clears the shared Bimp lists and
                    // pathArray, sets the counter to "0/0" and closes the screen.
                    if (listViews.size() == 1) {
                        Bimp.bmp.clear();
                        Bimp.drr.clear();
                        pathArray.clear();
                        index_size.setText(pathArray.size() + "/" + pathArray.size());
                        finish();
                    } else {
                        // Bimp.bmp and Bimp.drr are expected to be parallel to pathArray, so the
                        // same index is removed from each when they are not empty.
                        if (Bimp.bmp.size() > 0) {
                            Bimp.bmp.remove(index);
                        }
                        if (Bimp.drr.size() > 0) {
                            Bimp.drr.remove(index);
                        }
                        pathArray.remove(index);
                        // The adapter's getItemPosition returns POSITION_NONE, so
                        // notifyDataSetChanged rebuilds every page from the shortened listViews.
                        // index is not changed; deleting page 2 of 3 (index 1) shows "2/2", the
                        // image that moved into that slot.
                        viewPage.removeAllViews();
                        listViews.remove(index);
                        adapter.setListViews(listViews);
                        index_size.setText(index + 1 + "/" + pathArray.size());
                        adapter.notifyDataSetChanged();
                    }

                    // 删除图片后广播更新后的图片列表
                    Intent intent = new Intent("review.broadcast.action");
                    intent.putExtra("pathArray", pathArray);
                    sendBroadcast(intent);

                    // This broadcast is always sent; the extras are added only when updateType was
                    // passed in.
                    Intent intent2 = new Intent("com.hh.DG11.TaxrefundMaterialsActivity");
                    if (updateType != null) {
                        intent2.putExtra("pathArray", pathArray);
                        intent2.putExtra("updateType", updateType);
                        intent2.putExtra("defaultIconType", 1);
                    }
                    sendBroadcast(intent2);

                } else {
                    // Reached in every mode other than SELECT_BITMAP, but the icon is hidden in
                    // the other modes, so in practice this is the ALL_BITMAP toggle for
                    // dataList[location]. Below the limit it adds or removes; at the limit it can
                    // only remove. With photo_size 9 and 9 chosen, tapping an unselected image
                    // only shows the toast.
                    if (pathArray.size() < photo_size) {
                        if (pathArray.contains(dataList.get(location).path)) {
                            pathArray.remove(dataList.get(location).path);
                            right_icon.setImageResource(R.drawable.globalshow_btn_image_normal);
                        } else {
                            pathArray.add(dataList.get(location).path);
                            right_icon.setImageResource(R.drawable.globalshow_btn_image_selected);
                        }
                        bottom_layout_ok.setText("完成(" + pathArray.size() + "/" + photo_size + ")");
                    } else {
                        if (pathArray.contains(dataList.get(location).path)) {
                            right_icon.setImageResource(R.drawable.globalshow_btn_image_normal);
                            pathArray.remove(dataList.get(location).path);
                        } else {
                            Toast.makeText(this, "不能超过" + photo_size + "张", Toast.LENGTH_LONG).show();
                        }
                        bottom_layout_ok.setText("完成(" + pathArray.size() + "/" + photo_size + ")");
                    }
                }
                break;
        }
    }

    /**
     * 返回键监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Checking the repeat count means a held key finishes only once; it returns the same 401
        // result as the back icon.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            Intent i = new Intent();
            i.putExtra("pathArray", pathArray);
            i.putExtra("dataList", dataList);
            setResult(401, i);
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Asynchronous download through the app's Retrofit service. On HTTP 200 the body is decoded
     * into a Bitmap and saved with SDCardUtil.saveDCIM; any other code shows a failure toast, and
     * a network failure shows nothing.
     */
    private void getCommentIcon(final String request_path) {
        Call<ResponseBody> call = ApiGenerator.getApiService().downLoadImg(request_path);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    InputStream inputStream = response.body().byteStream();
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    SDCardUtil.saveDCIM(MyGalleryActivity.this, bitmap);
                    ToastUtils.showToast("保存成功");
                } else {
                    ToastUtils.showToast("保存失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {

            }
        });
    }

    /**
     * Builds dataSize black, full-size PhotoViews. The adapter reuses these same views as pages
     * and fills in their images on demand.
     */
    private void creatView(int dataSize) {
        listViews = new ArrayList<View>();
        for (int i = 0; i < dataSize; i++) {
            ImageView img = new PhotoView(this);
            img.setBackgroundColor(0xff000000);
            img.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.FILL_PARENT));
            listViews.add(img);
        }
    }

    private void initPageView() {

        // Sets up the counter, the top-right icon and the bottom button for the current mode.
        switch (identify) {
            case SINGLE_DETIL_BITMAP:
                index = photo_index;
                location = photo_index;
                index_size.setText(photo_index + 1 + "/" + picArray.size());
                right_icon.setVisibility(View.GONE);
                bottom_layout_ok.setVisibility(View.VISIBLE);
                bottom_layout_ok.setText("保存到手机");
                break;
            case COMMENT_BITMAP:
                index = photo_index;
                location = photo_index;
                index_size.setText(photo_index + 1 + "/" + commentIconArray.size());
                right_icon.setVisibility(View.GONE);
                bottom_layout_ok.setVisibility(View.VISIBLE);
                bottom_layout_ok.setText("保存到手机");
                break;
            case SELECT_BITMAP:
                index = photo_index;
                index_size.setText(photo_index + 1 + "/" + pathArray.size());
                right_icon.setImageResource(R.drawable.plubin_camera_del_focused);
                bottom_layout_ok.setVisibility(View.GONE);
                break;
            case ALL_BITMAP:
                // ALL_BITMAP pages skip dataList[0], so the total is dataList.size() - 1; with 10
                // items and photo_index 0 this shows "1/9".
                index_size.setText(photo_index + 1 + "/" + (dataList.size() - 1));
                right_icon.setImageResource(R.drawable.globalshow_btn_image_normal);
                bottom_layout_ok.setVisibility(View.VISIBLE);
                bottom_layout_ok.setText("完成(" + pathArray.size() + "/" + photo_size + ")");
                break;
            case GLOBAL_BITMAP:
                index_size.setText(photo_index + 1 + "/" + pathArray.size());
                right_icon.setVisibility(View.GONE);
                bottom_layout_ok.setVisibility(View.GONE);
                break;
        }
        // 给ViewPager设置适配器
        adapter = new MyPageAdapter(listViews);
        viewPage.setAdapter(adapter);
        viewPage.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.dp_10));
        // In ALL_BITMAP, page photo_index shows dataList[photo_index + 1].
        viewPage.setCurrentItem(photo_index);
        viewPage.setOnPageChangeListener(pageChangeListener);
        // Asks the parent not to intercept touches, so swipes and zoom gestures reach the pager.
        viewPage.getParent().requestDisallowInterceptTouchEvent(true);
    }


    /**
     * Pages come straight from listViews; each image is loaded when its page is instantiated.
     */
    class MyPageAdapter extends PagerAdapter {

        private ArrayList<View> listViews;// content
        private int size;// 页数

        public MyPageAdapter(ArrayList<View> listViews) {// 构造函数
            this.listViews = listViews;
            // ALL_BITMAP has one page fewer than views because its first dataList entry is never
            // shown.
            if (identify == ALL_BITMAP) {
                this.size = listViews == null ? 0 : listViews.size() - 1;
            } else {
                this.size = listViews == null ? 0 : listViews.size();
            }
        }

        public void setListViews(ArrayList<View> listViews) {// 用来更新数据
            this.listViews = listViews;
            // Recomputes size without the ALL_BITMAP minus one; it is only called from the
            // SELECT_BITMAP delete path.
            size = listViews == null ? 0 : listViews.size();
        }

        @Override
        public int getCount() {// 返回数量

            return size;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {// 销毁view对象

            // ViewPager only asks for positions below getCount(), so position % size is the
            // position itself.
            container.removeView(listViews.get(position % size));
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {// 返回view对象
            // Local files (ALL and SELECT) are decoded with Bimp.revitionImageSize; URLs (COMMENT,
            // SINGLE and GLOBAL) are loaded with Glide. An IOException leaves that page without
            // its image and not added to the container.
            ImageView imageView = (PhotoView) listViews.get(position % size);
            if (identify == ALL_BITMAP) {
                try {
                    Bitmap bm = Bimp.revitionImageSize(dataList.get(position + 1).path);
                    imageView.setImageBitmap(bm);
                    container.addView(imageView, 0);
                    // location == 0 marks the first call. It then points location at
                    // dataList[photo_index + 1] and sets the icon to match; for example,
                    // photo_index 2 checks dataList.get(3).
                    if (location == 0) {
                        location = photo_index;
                        location++;
                        if (pathArray.contains(dataList.get(location).path)) {
                            right_icon.setImageResource(R.drawable.globalshow_btn_image_selected);
                        } else {
                            right_icon.setImageResource(R.drawable.globalshow_btn_image_normal);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (identify == SELECT_BITMAP) {
                try {
                    Bitmap bm = Bimp.revitionImageSize(pathArray.get(position));
                    imageView.setImageBitmap(bm);
                    container.addView(imageView, 0);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (identify == COMMENT_BITMAP) {
                container.addView(imageView, 0);
                Glide.with(MyGalleryActivity.this)//
                        .load(commentIconArray.get(position).getPicUrl())//
                        .into(imageView);
            }
            if (identify == SINGLE_DETIL_BITMAP) {
                container.addView(imageView, 0);
                Glide.with(MyGalleryActivity.this)//
                        .load(picArray.get(position).getPicUrl())//
                        .into(imageView);
            }
            if (identify == GLOBAL_BITMAP) {
                container.addView(imageView, 0);
                Glide.with(MyGalleryActivity.this)
                        .load(pathArray.get(position))
                        .into(imageView);
            }
            return listViews.get(position % size);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {

            return arg0 == arg1;
        }

        @Override
        public int getItemPosition(Object object) {// 返回POSITION_NONE，使notifyDataSetChanged时重建页面

            return POSITION_NONE;
        }

    }

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int position) {
            // location becomes position + 1: a 1-based counter in most modes, and in ALL_BITMAP
            // the dataList index of the page. index keeps the zero-based position.
            location = position;
            index = position;
            location++;
            Log.d("post", "location:" + location + "   index:" + index);
            if (identify == ALL_BITMAP) {
                index_size.setText(location + "/" + (dataList.size() - 1));
                if (pathArray.contains(dataList.get(location).path)) {
                    right_icon.setImageResource(R.drawable.globalshow_btn_image_selected);
                } else {
                    right_icon.setImageResource(R.drawable.globalshow_btn_image_normal);
                }
            }
            if (identify == SELECT_BITMAP) {
                index_size.setText(location + "/" + pathArray.size());
            }
            if (identify == COMMENT_BITMAP) {
                index_size.setText(location + "/" + commentIconArray.size());
            }
            if (identify == SINGLE_DETIL_BITMAP) {
                index_size.setText(location + "/" + picArray.size());
            }
            if (identify == GLOBAL_BITMAP) {
                index_size.setText(location + "/" + pathArray.size());
            }
        }
    };
}
