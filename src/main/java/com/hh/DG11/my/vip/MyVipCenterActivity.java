/*
 * Shows the VIP center: avatar, level progress bar, membership expiry, next-level hint, a sign-in
 * calendar and a calorie total. Every load goes through loadData, which asks MyVipCenterPresenter
 * for the current view mode (week or month) and page offset. The presenter answers in
 * vipCenterBack, which rebuilds the screen from the response and from the mode it echoes back.
 * Reloads come from pull-to-refresh, the mode toggle, the page arrows and an EventBus tag.
 * onDestroy unregisters from the bus and detaches the presenter.
 */
package com.hh.DG11.my.vip;

import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.my.userinfo.UserInfoActivity;
import com.hh.DG11.my.vip.presenter.MyVipCenterPresenter;
import com.hh.DG11.my.vip.view.IMyVipCenterView;
import com.hh.DG11.my.vipCalorie.MyCalorieActivity;
import com.hh.DG11.my.vipExchange.MyVipExchangeActivity;
import com.hh.DG11.my.vipLevel.VipLevelActivity;
import com.hh.DG11.my.vipWithdrawal.VipWithdrawalActivity;
import com.hh.DG11.utils.DeviceUtils;
import com.hh.DG11.utils.DialogUtil;
import com.hh.DG11.utils.FastClick;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.Locale;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MyVipCenterActivity extends BaseActivity implements IMyVipCenterView {

    private MyVipCenterPresenter mMyVipCenterPresenter;

    private MyVipSignListAdapter mMyVipSignListAdapter;

    @BindView(R.id.vip_level_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.more)
    ImageView more;

    @BindView(R.id.im_vip_icon)
    ImageView imVipIcon;

    @BindView(R.id.my_vip_name)
    TextView myVipName;
    @BindView(R.id.my_vip_time)
    TextView myVipTime;
    @BindView(R.id.my_vip_next_level)
    TextView myVipNextLevel;
    @BindView(R.id.my_vip_avatar)
    ImageView myVipAvatar;
    @BindView(R.id.my_vip_level_bar_layout)
    FrameLayout myVipLevelBarLayout;

    @BindView(R.id.sign_in_day_count)
    TextView signInDayCount;
    @BindView(R.id.sign_in_date)
    TextView signInDate;
    @BindView(R.id.sign_in_group)
    Group signInGroup;
    @BindView(R.id.sign_in_list)
    RecyclerView signInList;
    @BindView(R.id.sign_layout)
    ConstraintLayout signLayout;
    @BindView(R.id.list_down_up)
    ImageView listDownUp;

    @BindView(R.id.my_calorie_num)
    TextView myCalorieNum;

    /**
     * Mode tokens passed to the presenter, and compared with the type echoed back in
     * vipCenterBack.
     */
    private static final String allWeek = "allweek";
    private static final String allMonth = "allmonth";


    /**
     * The current mode together with the page offset that follows it form the state behind every
     * request. The offset starts at 0 and is changed by the sign_last and sign_next buttons.
     */
    private String showType = allWeek;
    /**分页*/
    private int next = 0;

    /**
     * The result arrives asynchronously in vipCenterBack or showOrHideLoading. This call does not
     * touch the UI.
     */
    private void loadData() {
        mMyVipCenterPresenter.loadMyVipCenter(showType,next);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_my_vip_center;
    }

    @Override
    public void initData() {
        // The presenter must exist before loadData, which dereferences it.
        mMyVipCenterPresenter = new MyVipCenterPresenter(this);
        loadData();
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).reset().statusBarDarkFont(true).init();
        mMyVipSignListAdapter = new MyVipSignListAdapter(this);
        // Stable ids let the RecyclerView keep its item views when setList replaces the data.
        mMyVipSignListAdapter.setHasStableIds(true);
        signInList.setAdapter(mMyVipSignListAdapter);
        // Seven columns, so each grid row holds seven sign-in records.
        GridLayoutManager layoutManager = new GridLayoutManager(this,7);
        signInList.setLayoutManager(layoutManager);

        // Only pull-to-refresh is used. It reloads the same mode and page, and the spinner is
        // stopped in showOrHideLoading(false).
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
        GlideUtils.loadCircleCrop(MyVipCenterActivity.this, R.drawable.default_head, myVipAvatar);
        // Paired with the unregister in onDestroy; without it, the bus would keep sending events
        // to a destroyed activity.
        EventBus.getDefault().register(this);
    }
    /**
     * Any post with this tag reloads the current mode and page. The message content is ignored.
     */
    @Subscriber(tag = "MY_VIP_CENTER_REFRESH")
    public void loadDataEventBus(Message msg) {
        loadData();
    }

    @OnClick({R.id.back,R.id.list_down_up,R.id.more,R.id.my_vip_header_layout1,
            R.id.my_vip_header_layout2,R.id.my_calorie_title,R.id.my_calorie_num,R.id.sign_last,R.id.sign_next,R.id.my_exchange_title
            ,R.id.my_withdrawal_title})
    public void onClick(View view){
        FastClick.click(view);
        switch (view.getId()){
            case R.id.my_vip_header_layout1:
                IntentUtils.startIntent(MyVipCenterActivity.this, UserInfoActivity.class);
                break;
            case R.id.my_vip_header_layout2:
                IntentUtils.startIntent(MyVipCenterActivity.this, VipLevelActivity.class);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.more:
                DialogUtil.showVipMorePop(MyVipCenterActivity.this, more,1);
                break;
            case R.id.list_down_up:
                // Flips between the two modes and reloads, e.g. allweek becomes allmonth. The page
                // offset is kept.
                if (showType.equals(allWeek)){
                    showType = allMonth;
                }else {
                    showType = allWeek;
                }
                loadData();
                break;
            case R.id.my_calorie_title:
            case R.id.my_calorie_num:
                IntentUtils.startIntent(MyVipCenterActivity.this, MyCalorieActivity.class);
                break;
            case R.id.my_exchange_title:
                IntentUtils.startIntent(MyVipCenterActivity.this, MyVipExchangeActivity.class);
                break;
            case R.id.my_withdrawal_title:
                IntentUtils.startIntent(MyVipCenterActivity.this, VipWithdrawalActivity.class);
                break;
            case R.id.sign_last:
                // Steps back one page and reloads. The offset is not bounded below here, so
                // repeated taps go to -1, -2 and so on.
                next--;
                loadData();
                break;
            case R.id.sign_next:
                // Caps the offset at 1. From 0, next becomes 1 and reloads; from 1, it becomes 2,
                // is reset to 1, and no request is sent.
                next++;
                if(next>1){
                    next = 1;
                }else{
                    loadData();
                }
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Detaching after unregistering means late responses no longer reach this activity's
        // views.
        mMyVipCenterPresenter.detachView();
    }

    @Override
    public void showOrHideLoading(boolean flag) {
        // Only the hide signal matters, and it ends the pull-to-refresh animation only while one
        // is running. Showing the loader has no visible effect here.
        if (!flag && mRefreshLayout != null) {
            if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                mRefreshLayout.finishRefresh();
            }
        }
    }

    @Override
    public void vipCenterBack(MyVipCenterBean data,String type) {

        // A response that failed or has no obj leaves everything on screen as it was.
        if (data !=null && data.success && data.obj != null){
            GlideUtils.loadCircleCrop(this,data.obj.headicon,myVipAvatar);
            GlideUtils.loadImageNoPlaceholder(this,data.obj.memberIcon,imVipIcon);

            myVipName.setText(data.obj.userName);
            /**VIP等级进度条*/
            MyVipCenterBean.ObjDTO obj = data.obj;
            // The seek bar is rebuilt on every response, using the server's colour and experience
            // values.
            setProgressBarStyle(obj.barColor,obj.totalExp,obj.currentExp);

            myVipTime.setVisibility(View.VISIBLE);
            // Shows the level name, then the expiry date converted from the validPeriod number by
            // StringUtils.longToDate.
            myVipTime.setText(String.format("%s有效期至%s", data.obj.memberLevelName, StringUtils.longToDate(data.obj.validPeriod)));


            // The hint uses the server's content text first. If that is empty, it shows the
            // remaining experience to the next level. If there is no next level, it shows the
            // current experience instead.
            if (!TextUtils.isEmpty(data.obj.content)){
                myVipNextLevel.setText(data.obj.content);
            }else {
                if (!TextUtils.isEmpty(data.obj.nextLevelName)){
                    myVipNextLevel.setText(String.format(Locale.getDefault(),"距离%s还差%d经验值", data.obj.nextLevelName, data.obj.needExp));
                }else {
                    myVipNextLevel.setText(String.format(Locale.getDefault(),"当前经验值%s", data.obj.currentExp));
                }
            }

            signInDayCount.setText(String.format(Locale.getDefault(),"已连续签到%d天，明天签到+%d经验值", data.obj.days, data.obj.nextDayExp));
            signInDate.setText(data.obj.dateTitle);
            List<MyVipCenterBean.ObjDTO.SignRecordsDTO> signRecordsDOList = data.obj.signRecords;
            // The whole sign-in section is hidden when the record list is null or empty.
            if (signRecordsDOList!=null && signRecordsDOList.size()>0){
                // Uses the mode echoed back with this response, not the showType field, so the
                // layout matches the data even if the mode was toggled while a request was still
                // running.
                boolean isShowWeek = type.equals(allWeek);
                // The arrow is shown as selected in month mode. Week mode shows the streak line;
                // month mode shows the date-title group.
                listDownUp.setSelected(!isShowWeek);
                if (isShowWeek) {
                    signInDayCount.setVisibility(View.VISIBLE);
                    signInGroup.setVisibility(View.GONE);
                } else {
                    signInDayCount.setVisibility(View.GONE);
                    signInGroup.setVisibility(View.VISIBLE);
                }
                mMyVipSignListAdapter.setList(data.obj.signRecords,isShowWeek);

                signLayout.setVisibility(View.VISIBLE);
            } else {
                signLayout.setVisibility(View.GONE);
            }

            // The calorie value is shown with two decimals, e.g. 12.5 is shown as 12.50.
            myCalorieNum.setText(String.format(Locale.getDefault(),"%.2f",data.obj.kllVal));
        }
    }
    private void setProgressBarStyle(String barColor,int totalExp,int currentExp) {
        // Clearing first keeps repeated responses from stacking several bars in the container.
        myVipLevelBarLayout.removeAllViews();
        LayoutInflater flater = LayoutInflater.from(MyVipCenterActivity.this);
        SeekBar seekbar = (SeekBar) flater.inflate(R.layout.seekbar_item_layout, null);
        myVipLevelBarLayout.addView(seekbar);

        // Both parses must succeed, so barColor must be exactly six hex digits with no '#'. For
        // example, FF8800 gives a solid #FF8800 and a translucent #4AFF8800 (alpha 0x4A, about 29
        // percent) for the thumb ring.
        int progressBgColor = Color.parseColor("#" + barColor);
        int thumbAlphaColor = Color.parseColor("#4A" + barColor);

        // 创建滑块背景
        GradientDrawable thumb = new GradientDrawable();
        thumb.setShape(GradientDrawable.OVAL); // 形状为圆形
        thumb.setCornerRadius((int) DeviceUtils.dpToPixel(this,3)); // 设置圆角半径
        thumb.setSize((int) DeviceUtils.dpToPixel(this,8 ), (int) DeviceUtils.dpToPixel(this,8 )); // 设置滑块大小
        thumb.setColor(progressBgColor); // 滑块内部填充颜色
        thumb.setStroke((int) DeviceUtils.dpToPixel(this,3), thumbAlphaColor); // 滑块边缘线条和颜色

        seekbar.setThumb(thumb);

        // Layer 0 is the grey track. Layer 1 clips the coloured fill from the start edge in
        // proportion to the progress level.
        Drawable[] processBgDrawble = new Drawable[2];
        GradientDrawable progressBg = new GradientDrawable();
        progressBg.setShape(GradientDrawable.RECTANGLE); // 形状为矩形
        progressBg.setCornerRadius(6); // 设置圆角半径
        progressBg.setColor(ContextCompat.getColor(this,R.color.Tuatara)); // 进度条背景颜色
        processBgDrawble[0] = progressBg;

        GradientDrawable progressValue = new GradientDrawable();
        progressValue.setShape(GradientDrawable.RECTANGLE); // 形状为矩形
        progressValue.setCornerRadius(6); // 设置圆角半径
        progressValue.setColor(progressBgColor); // 进度填充颜色
        ClipDrawable clip = new ClipDrawable(progressValue, Gravity.START, ClipDrawable.HORIZONTAL);
        processBgDrawble[1] = clip;
        LayerDrawable layerDrawable = new LayerDrawable(processBgDrawble);
        seekbar.setProgressDrawable(layerDrawable);

        seekbar.setVisibility(View.VISIBLE);
        // The maximum is set before the progress because progress is clamped to the current
        // maximum. For example, totalExp 500 and currentExp 300 would show 100 of 100 if the
        // default maximum were still in place.
        seekbar.setMax(totalExp);// 最大值
        seekbar.setProgress(currentExp);
        // Disabled so the bar only displays experience and cannot be dragged.
        seekbar.setEnabled(false);
    }

}
