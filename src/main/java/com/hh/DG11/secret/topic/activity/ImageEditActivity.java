/*
 * Edits a set of picked images before upload: the list and the start index arrive in the intent,
 * and each image is a page of a ViewPager. The tag and crop buttons start SearchLabelActivity or
 * CropImageActivity for a result. onActivityResult applies the returned tag, or the cropped path
 * and shape, to the fragment of the current page. cropType drives both the pager size, through
 * isLongPic, and the crop icon. The finish button copies each fragment's labels into the matching
 * bean and returns the whole list under "PIC" with RESULT_OK.
 */
package com.hh.DG11.secret.topic.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.secret.topic.adapter.ImageEditPagerAdapter;
import com.hh.DG11.secret.topic.bean.UpLoadImageBean;
import com.hh.DG11.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 图片编辑页面
 **/

public class ImageEditActivity extends BaseActivity {
    @BindView(R.id.iv_add_tag)
    ImageView mIvAddTag;
    @BindView(R.id.iv_crop_image)
    ImageView mIvCropImage;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.right_text)
    TextView mRightText;

    /**
     * The images passed in under "pathArray". The finish loop reads fragment i for bean i, so this
     * list and the adapter's fragment list must be indexed alike.
     */
    private ArrayList<UpLoadImageBean> mUpLoadImageBeansList;
    private int index;
    private Intent intent;
    /**
     * Screen width in pixels, used for both pager dimensions.
     */
    private float screenWidth;
    private ImageEditPagerAdapter mPagerAdapter;
    /**
     * Passed to the crop screen and updated from its result; it stays true until a crop returns
     * otherwise.
     */
    private boolean isCanChangeCropType = true;
    /**
     * Request codes that onActivityResult uses to tell crop results from tag results.
     */
    public static final int REQ_CROPIMAGEACTIVITY = 12331;
    public static final int REQ_SEARCHLABELACTIVITY = 12332;
    /**
     * 1 means square and 2 means the long shape. Any other value makes isLongPic leave the pager
     * size unchanged.
     */
    private int cropType = 1;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        screenWidth = DeviceUtils.getScreenWidth(this);
        mUpLoadImageBeansList = (ArrayList<UpLoadImageBean>) getIntent().getSerializableExtra("pathArray");
        index = getIntent().getIntExtra("photo_index", 0);
        if (this.mUpLoadImageBeansList != null) {
            // The title shows a 1-based position over the count; for example, photo_index 0 with 3
            // images gives "1/3".
            mTitleText.setText(String.format(Locale.getDefault(), "%d/%d", (index + 1), this.mUpLoadImageBeansList.size()));
        }
        mRightText.setText("完成");
        mRightText.setVisibility(View.VISIBLE);
        mRightText.setTextColor(ColorStateList.valueOf(Color.BLACK));
        mPagerAdapter = new ImageEditPagerAdapter(getSupportFragmentManager(), mUpLoadImageBeansList);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setCurrentItem(index);
        // Keeps up to five pages on each side alive, so fragments holding added tags are not torn
        // down while swiping.
        mViewPager.setOffscreenPageLimit(5);
        // The starting shape comes from the first image only and applies to the whole pager.
        cropType = this.mUpLoadImageBeansList.get(0).isLongPic()?2:1;
        isLongPic();
    }

    /**
     * Sizes the pager from cropType. On a 1080-pixel-wide screen, square gives 1080 by 1080, and
     * the long shape gives 1080 by 1382 (1080 × 1.28 = 1382.4, truncated by the int cast).
     */
    private void isLongPic() {
        ViewGroup.LayoutParams layoutParams = mViewPager.getLayoutParams();
        switch (cropType) {
            case 1: //正方形
                layoutParams.width = (int) screenWidth;
                layoutParams.height = (int) screenWidth;
                mViewPager.setLayoutParams(layoutParams);
                break;
            case 2: //长图
                layoutParams.width = (int) screenWidth;
                layoutParams.height = (int) (screenWidth*1.28);
                mViewPager.setLayoutParams(layoutParams);
                break;
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_image_edit;
    }

    @OnClick({R.id.left_icon, R.id.iv_add_tag, R.id.iv_crop_image, R.id.right_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.iv_add_tag:
                intent = new Intent();
                intent.setClass(this, SearchLabelActivity.class);
                startActivityForResult(intent, REQ_SEARCHLABELACTIVITY);
                break;
            case R.id.iv_crop_image:
                intent = new Intent();
                // The crop screen receives the current page's picture, the current shape, and
                // whether that shape may be changed.
                intent.putExtra("PIC", mUpLoadImageBeansList.get(mViewPager.getCurrentItem()).getPicUrl());
                intent.putExtra("CROP_TYPE", cropType);
                intent.putExtra("IS_CAN_CHANGE_CROP_TYPE", isCanChangeCropType);
                intent.setClass(this, CropImageActivity.class);
                startActivityForResult(intent, REQ_CROPIMAGEACTIVITY);
                break;
            case R.id.right_text:
                intent = new Intent();
                if (mUpLoadImageBeansList != null) {
                    for (int i = 0; i < mUpLoadImageBeansList.size(); i++) {
                        mUpLoadImageBeansList.get(i).setLongPic(mUpLoadImageBeansList.get(i).isLongPic());
                        mUpLoadImageBeansList.get(i)
                                .setLabel(mPagerAdapter.getFragmentsList().get(i).getLabels());
                    }
                }
                // The edited list is returned under the same "PIC" key, after labels from each
                // page's fragment have been written into the beans.
                intent.putExtra("PIC", mUpLoadImageBeansList);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored; a RESULT_OK result is expected to carry an intent.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQ_CROPIMAGEACTIVITY:
                    String path = data.getStringExtra("PIC");
                    isCanChangeCropType = data.getBooleanExtra("IS_CAN_CHANGE_CROP_TYPE", true);
                    // The shape returned by the crop screen replaces cropType, defaulting to
                    // square. It then updates the icon, the pager size, and the long-picture flag
                    // on the first bean, which is the one read at start-up.
                    cropType = data.getIntExtra("CROP_TYPE", 1);
                    mIvCropImage.setImageResource(
                            cropType == 1 ? R.drawable.ic_add_mark_square_white : R.drawable.ic_add_mark_rectangle_white);
                    mUpLoadImageBeansList.get(mViewPager.getCurrentItem()).setPicUrl(path);
                    isLongPic();
                    mUpLoadImageBeansList.get(0).setLongPic(cropType == 2);
                    // The current page's fragment gets the new path so it can show the cropped
                    // image.
                    mPagerAdapter.getFragmentsList().get(mViewPager.getCurrentItem()).picCroped(
                            path);
                    break;
                case REQ_SEARCHLABELACTIVITY:
                    String id = data.getStringExtra("id");
                    String text = data.getStringExtra("TEXT");
                    String type = data.getStringExtra("TYPE");
                    // The tag's id, text and type go to the fragment on screen; the finish button
                    // later reads them back through getLabels.
                    mPagerAdapter.getFragmentsList().get(mViewPager.getCurrentItem()).addTag(id,
                            text, type);
                    break;
            }
        }
    }
}
