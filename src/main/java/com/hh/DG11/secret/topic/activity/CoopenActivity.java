/*
 * Shows a full-screen opening ad, either a video that starts muted or an image, for a set number
 * of seconds before the screen closes. newInstance packs the display time, index, ad bean and a
 * return-to-main flag into a bundle. initData unpacks that bundle, builds the countdown, chooses
 * the video or image path and reports the exposure. The countdown's end, the skip text and the
 * back key all lead to afterFinish. The action button goes through clickData instead, which
 * reports the click and opens the ad's target. onDestroy cancels the countdown so it cannot fire
 * after the screen is gone.
 */
package com.hh.DG11.secret.topic.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.base.Constant;
import com.hh.DG11.base.LoadingActivity;
import com.hh.DG11.base.MyApplication;
import com.hh.DG11.exposureandclick.click.presenter.ClickPresenter;
import com.hh.DG11.exposureandclick.click.view.IClickView;
import com.hh.DG11.loading.model.LoadingResponse;
import com.hh.DG11.main.MainActivity;
import com.hh.DG11.utils.CountDownTimerUtils;
import com.hh.DG11.utils.ExposureClickDataUtils;
import com.hh.DG11.utils.IntentUtils;
import com.tencent.liteav.demo.play.SuperPlayerGlobalConfig;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;

import java.io.File;

/**
 * 开屏页面
 */

public class CoopenActivity extends BaseActivity {
    public static final String coopen_video_name = File.separator + "super_player" + File.separator;
    @BindView(R.id.coopen_skip_text)
    TextView coopenSkipText;
    @BindView(R.id.coopen_super_player_view)
    SuperPlayerView coopenSuperPlayerView;
    @BindView(R.id.coopen_image)
    ImageView coopenImage;
    @BindView(R.id.coopen_mute_img)
    ImageView coopenMuteImg;
    @BindView(R.id.coopen_go_text)
    TextView coopenGoText;
    /**
     * Ad bean read from the launch bundle. When no bundle or no bean is passed, it stays null and
     * no countdown, media or reporting is set up.
     */
    private LoadingResponse.ObjBean.StartPicInfoBean mMStartPicInfo;
    private CountDownTimerUtils mCountDownTimerUtils;
    /**
     * Makes the video start callback run its work only once, so the timer start and the exposure
     * report happen on the first start callback however often the player calls it.
     */
    private boolean mIsfirstplay = true;
    private int mIndex;
    /**
     * When true, every exit path also opens MainActivity. It defaults to true if the bundle omits
     * it.
     */
    private boolean mIsToMainAfterFinish;

    @Override
    public int getLayoutID() {
        return R.layout.activity_videoview;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).reset()
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData() {
        Bundle bundleExtra = getIntent().getBundleExtra("CoopenActivity");
        if (bundleExtra != null) {
            int startPicShowTime = bundleExtra.getInt("startPicShowTime", 3);
            mIndex = bundleExtra.getInt("index", 0);
            mIsToMainAfterFinish = bundleExtra.getBoolean("isToMainAfterFinish", true);
            mMStartPicInfo = bundleExtra.getParcelable("startPicInfoBean");
            if (mMStartPicInfo != null) {
                String advertisementType = mMStartPicInfo.advertisementType;
                // The display time is given in seconds and the timer takes milliseconds: 5 gives
                // 5000 ms, while 0, a negative value or a missing key (default 3) gives 3000 ms.
                if (startPicShowTime > 0)
                    mCountDownTimerUtils = new CountDownTimerUtils(coopenSkipText, startPicShowTime * 1000L);
                else
                    mCountDownTimerUtils = new CountDownTimerUtils(coopenSkipText, 3000L);
                // When the countdown runs out, the screen closes the same way as when skip is
                // pressed.
                mCountDownTimerUtils.setCountdownListener(new CountDownTimerUtils.OnCountdownListener() {
                    @Override
                    public void onFinish() {
                        afterFinish();
                    }
                });
                coopenGoText.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(mMStartPicInfo.buttonTitle)) {
                    coopenGoText.setText(mMStartPicInfo.buttonTitle);
                } else {
                    coopenGoText.setText("点击跳转详情页或第三方应用");
                }
                // Only the exact string "video" selects the player. Any other type, including an
                // empty one, is loaded as an image through Glide from picUrl.
                if (!TextUtils.isEmpty(advertisementType) && advertisementType.equals("video")) {
                    coopenMuteImg.setVisibility(View.VISIBLE);
                    coopenSuperPlayerView.setVisibility(View.VISIBLE);
                    SuperPlayerModel model = new SuperPlayerModel();
                    // The video plays from the local cache path that LoadingActivity derives from
                    // picUrl, not from the URL itself.
                    model.url = LoadingActivity.getCoopenCachePath(mMStartPicInfo.picUrl);
                    coopenSuperPlayerView.hideControllerWindow();
                    coopenSuperPlayerView.setOnVodPlayerListener(new SuperPlayerView.OnVodPlayerListener() {
                        @Override
                        public void onStartPlayer() {
                            // For video, the countdown and the exposure report wait for playback
                            // to start, so display time is counted from then rather than from
                            // initData. Reporting here also requires a non-empty monitoringUrl.
                            if (mIsfirstplay)
                            {
                                mIsfirstplay = false;
                                mCountDownTimerUtils.start();
                                if (mMStartPicInfo != null && !TextUtils.isEmpty(mMStartPicInfo.monitoringUrl)) {//曝光上报
                                    exposureData(mMStartPicInfo.id);
                                    Constant.onCountlyExpose(coopenSuperPlayerView, mMStartPicInfo.monitoringUrl);
                                }
                            }
                        }
                    });
                    SuperPlayerGlobalConfig.getInstance().renderMode = 0;
                    // The video starts muted. A selected mute image means sound on, and
                    // onViewClicked keeps the two in step.
                    coopenMuteImg.setSelected(false);
                    coopenSuperPlayerView.updateVolumeMute(true);
                    coopenSuperPlayerView.playWithModel(model);
                } else {
                    coopenMuteImg.setVisibility(View.GONE);
                    coopenImage.setVisibility(View.VISIBLE);
                    Glide.with(this).load(mMStartPicInfo.picUrl).into(coopenImage);
                    // Unlike the video path, this path reports exposure and starts the countdown
                    // at once, without checking monitoringUrl.
                    exposureData(mMStartPicInfo.id);
                    mCountDownTimerUtils.start();
                    Constant.onCountlyExpose(coopenImage, mMStartPicInfo.monitoringUrl);
                }
            }
        }
    }

    private void afterFinish() {
        if (mIsToMainAfterFinish)
            IntentUtils.startIntent(CoopenActivity.this, MainActivity.class);
        finish();
    }

    @OnClick({R.id.coopen_skip_text, R.id.coopen_mute_img, R.id.coopen_go_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.coopen_skip_text:
                afterFinish();
                break;
            case R.id.coopen_mute_img:
                // Selected means sound on, so the player gets the inverse: when selected becomes
                // true, updateVolumeMute(false) is called.
                coopenMuteImg.setSelected(!coopenMuteImg.isSelected());
                coopenSuperPlayerView.updateVolumeMute(!coopenMuteImg.isSelected());
                break;
            case R.id.coopen_go_text:
                if (!TextUtils.isEmpty(String.valueOf(mMStartPicInfo.goType))) {
                    clickData(mMStartPicInfo);
                }
                break;
        }
    }

    private void clickData(LoadingResponse.ObjBean.StartPicInfoBean startPicInfo) {
        if (null == startPicInfo)
            return;
        Constant.onCountlyClick(startPicInfo.monitoringUrl);
        // The event value joins the type and the value with a colon; for example, goType 2 and
        // goValue "88" give "2:88".
        Constant.UMengEvent(this, "openingAD_click", startPicInfo.goType + ":" + startPicInfo.goValue, "", "");
        Constant.appPathDuplicateRemoval(this, "openScreen");//开屏
        // ClickPresenter needs a view callback; its response is ignored here.
        IClickView iClickView = new IClickView() {
            @Override
            public void refreshClickView(Object data) {

            }
        };
        ExposureClickDataUtils.clickData(mIndex, ExposureClickDataUtils.openScreen, startPicInfo.id, new ClickPresenter(iClickView));
        // If requested, MainActivity is started before the ad target, and only then does this
        // screen finish.
        if (mIsToMainAfterFinish)
            IntentUtils.startIntent(CoopenActivity.this, MainActivity.class);
        IntentUtils.startIntent(this, startPicInfo.title, String.valueOf(startPicInfo.goType), startPicInfo.goValue, startPicInfo.id, startPicInfo.shareable, IntentUtils.CoopenStartPic);
        finish();
    }

    private void exposureData(String id) {
        Constant.UMengEvent(CoopenActivity.this, "openingAD_exposure", id, "", "");
        ExposureClickDataUtils.ExposureDataCoopen(this, mIndex, ExposureClickDataUtils.openScreen, id);
    }

    @Override
    protected void onDestroy() {
        coopenSuperPlayerView.resetPlayer();
        // Cancelling and nulling the timer stops a late onFinish from calling afterFinish on a
        // destroyed screen.
        if (null != mCountDownTimerUtils) {
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back also leaves through afterFinish, so it honours the main-screen flag. Returning true
        // skips the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            afterFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        coopenSuperPlayerView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        coopenSuperPlayerView.onPause();
        super.onPause();
    }

    public static void newInstance(Activity curActivity, int startPicShowTime, int index, LoadingResponse.ObjBean.StartPicInfoBean next, boolean isToMainAfterFinish) {
        // The application flag works as a one-shot gate. It is cleared here, so later calls do
        // nothing until something sets it back to true.
        if (MyApplication.getInstance().isCoopenToMain()) {
            MyApplication.getInstance().setCoopenToMain(false);
            Bundle bundle = new Bundle();
            bundle.putInt("startPicShowTime", startPicShowTime);
            bundle.putInt("index", index);
            bundle.putParcelable("startPicInfoBean", next);
            bundle.putBoolean("isToMainAfterFinish", isToMainAfterFinish);
            Intent intent = new Intent(curActivity, CoopenActivity.class);
            // The bundle is nested under the extra key "CoopenActivity", which is the key initData
            // reads.
            intent.putExtra("CoopenActivity", bundle);
            curActivity.startActivity(intent);
        }
    }
}
