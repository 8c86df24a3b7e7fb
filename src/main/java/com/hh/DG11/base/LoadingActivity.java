package com.hh.DG11.base;

import android.text.TextUtils;

import com.hh.DG11.R;
import com.hh.DG11.loading.model.LoadingResponse;
import com.hh.DG11.loading.presenter.LoadingPresenter;
import com.hh.DG11.loading.view.ILoadingView;
import com.hh.DG11.main.MainActivity;
import com.hh.DG11.secret.topic.activity.CoopenActivity;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;

import java.io.File;
import java.util.Date;

/**
 * 启动页：加载启动配置，有当前开屏图时打开开屏页（视频先缓存到本地），否则（或配置失败时）进入首页
 */
public class LoadingActivity extends BaseActivity implements ILoadingView<LoadingResponse> {

    private LoadingPresenter mLoadingPresenter;
    /**
     * Set by the first navigation, so a second result or an error can never open another screen or
     * finish twice.
     */
    private boolean mIsNext;

    /**
     * 开屏视频的本地缓存路径：缓存目录 + coopen_video_name + 链接中的文件名
     */
    public static String getCoopenCachePath(String picUrl) {
        // Only the part after the last "/" is used, so ".../a/b.mp4" gives "b.mp4"; an empty URL
        // leaves the prefix alone. No separator is added before coopen_video_name.
        String name = TextUtils.isEmpty(picUrl) ? "" : picUrl.substring(picUrl.lastIndexOf("/") + 1);
        return MyApplication.instance.getCacheDir().getAbsolutePath() + CoopenActivity.coopen_video_name + name;
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_load;
    }

    @Override
    public void initView() {
        // Marked on every start, before the config loads.
        SharedPreferencesUtils.getInstance(this).setIsSplashed("1");
        if (getIntent().getData() != null) {
            // 魔链打开：存下链接，进入首页后由 MainActivity 打开对应页面
            SharedPreferencesUtils.getInstance(this).setJMLinkUri(getIntent().getData().toString());
        }
    }

    @Override
    public void initData() {
        mLoadingPresenter = new LoadingPresenter(this);
        mLoadingPresenter.loadConfig();
    }

    @Override
    public void showOrHideErrorView(boolean show) {
        // No error view is shown here; any load error goes straight to the main page.
        if (show) {
            toMain();
        }
    }

    @Override
    public void refreshLoadingView(LoadingResponse loadingResponse) {
        if (loadingResponse == null || !loadingResponse.success || loadingResponse.obj == null) {
            toMain();
            return;
        }
        LoadingResponse.ObjBean obj = loadingResponse.obj;
        // The service phone is saved even when no splash picture is configured.
        SharedPreferencesUtils.getInstance(this).setServicePhone(obj.servicePhone);
        if (obj.startPicInfo == null) {
            toMain();
            return;
        }
        // The first current entry wins, and its index i is passed to CoopenActivity.
        for (int i = 0; i < obj.startPicInfo.size(); i++) {
            LoadingResponse.ObjBean.StartPicInfoBean picInfo = obj.startPicInfo.get(i);
            if (!isCurrent(picInfo)) {
                continue;
            }
            if ("video".equals(picInfo.advertisementType)) {
                File video = new File(getCoopenCachePath(picInfo.picUrl));
                // Parent directories are created first so the download can write the file.
                if (!video.exists()) {
                    // 视频未缓存：本次下载，下次启动时播放
                    video.getParentFile().mkdirs();
                    mLoadingPresenter.downloadFile(video.getAbsolutePath(), picInfo.picUrl);
                    // break falls through to toMain(), so this launch shows no splash.
                    break;
                }
            }
            if (!mIsNext) {
                mIsNext = true;
                MyApplication.getInstance().setCoopenToMain(true);
                CoopenActivity.newInstance(this, obj.startPicShowTime, i, picInfo, true);
                finish();
            }
            return;
        }
        toMain();
    }

    /**
     * 开屏图在展示时间内（没有时间时视为当前）
     */
    private boolean isCurrent(LoadingResponse.ObjBean.StartPicInfoBean picInfo) {
        if (picInfo == null || TextUtils.isEmpty(picInfo.picUrl)) {
            return false;
        }
        Date now = new Date();
        Date start = TextUtils.isEmpty(picInfo.startTime) ? null : StringUtils.StrTimeToDate(picInfo.startTime);
        Date end = TextUtils.isEmpty(picInfo.endTime) ? null : StringUtils.StrTimeToDate(picInfo.endTime);
        // Both bounds are inclusive. A missing time, or one that parses to null, counts as no
        // bound.
        return (start == null || !now.before(start)) && (end == null || !now.after(end));
    }

    private void toMain() {
        if (!mIsNext) {
            mIsNext = true;
            IntentUtils.startIntent(this, MainActivity.class);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Detached so a late config or download result does not reach a destroyed Activity.
        if (mLoadingPresenter != null) {
            mLoadingPresenter.detachView();
        }
        super.onDestroy();
    }
}
