/*
 * Converts an amount typed in one currency into a list of other currencies, and opens a dated
 * history of those rates. Startup runs in a fixed order: initView reads the currency codes and
 * asks the server which rate product applies, isNewRateBack picks one of two list adapters and
 * calls exchangeRate, and refreshExchangeRateView fills the header and the list. Edits to the
 * amount field are cleaned up in a TextWatcher and passed through changeResultByInput to whichever
 * adapter exists. The swap button flips isRMBTo and exchange() shows the cached values for the
 * opposite side. The history button opens a date-wheel popup limited to the last 30 days. Sharing,
 * pinning the rate to the home page and an ad banner are handled by their own presenters.
 */
package com.hh.DG11.home.exchangerate;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.exposureandclick.click.model.ClickResponse;
import com.hh.DG11.exposureandclick.click.presenter.ClickPresenter;
import com.hh.DG11.exposureandclick.click.view.IClickView;
import com.hh.DG11.home.exchangerate.CurrencyList.CurrencyListActivity;
import com.hh.DG11.home.exchangerate.adapter.ExchangeRateRecyclerAdapter;
import com.hh.DG11.home.exchangerate.adapter.NewExchangeRateRecyclerAdapter;
import com.hh.DG11.home.exchangerate.history.ExchangeRateHistoryActivity;
import com.hh.DG11.home.exchangerate.model.ExchangeRateResponse;
import com.hh.DG11.home.exchangerate.model.IsNewRateBean;
import com.hh.DG11.home.exchangerate.model.RateBannerBean;
import com.hh.DG11.home.exchangerate.presenter.ExchangeRatePresenter;
import com.hh.DG11.home.exchangerate.showhome.model.ExchangeRateShowHomeResponse;
import com.hh.DG11.home.exchangerate.showhome.presenter.ExchangeRateShowHomePresenter;
import com.hh.DG11.home.exchangerate.showhome.view.IExchangeRateShowHomeView;
import com.hh.DG11.home.exchangerate.view.IExchangeRateView;
import com.hh.DG11.my.login.LoginActivity;
import com.hh.DG11.share.model.ShareResponse;
import com.hh.DG11.share.presenter.SharePresenter;
import com.hh.DG11.share.view.IShareView;
import com.hh.DG11.utils.ExposureClickDataUtils;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.InputMethod;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.ShareUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.ToastUtils;
import com.hh.DG11.utils.myview.wheel.NumericWheelAdapter;
import com.hh.DG11.utils.myview.wheel.OnWheelScrollListener;
import com.hh.DG11.utils.myview.wheel.WheelView;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 汇率换算
 */
public class ExchangeRateActivity extends BaseActivity implements IExchangeRateView<ExchangeRateResponse>, View.OnClickListener, OnWheelScrollListener, IExchangeRateShowHomeView<ExchangeRateShowHomeResponse>, IShareView<ShareResponse> {
    /**
     * Sent as the request's source currency; it starts from the intent bundle and is replaced by
     * the code the currency list screen returns in onActivityResult.
     */
    private String mOriginalCurrency;   //货币的类型（原）
    private String mTargetCurrency;     //货币的类型（目标）
    private ImageView imgExchangeRateOriginal;  //国家图片（原）
    private TextView textExchangeRateOriginal;  //国家（原）
    private TextView typeExchangeRateOriginal;  //货币类型（原）

    private ImageView exchangeRateTarget;       //国家图片（目标）
    private TextView textExchangeRateTarget;    //国家（目标）
    private TextView typeExchangeRateTarget;    //货币类型（目标）
    private EditText valueExchangeRateOriginal; //货币值（原）

    private WheelView year;
    private WheelView month;
    private WheelView day;

    private ExchangeRatePresenter exchangeRatePresenter;
    /**
     * Latest successful rate response, which stays null until the first one arrives; the currency
     * picker, the history query and the home-pin label all read it.
     */
    private ExchangeRateResponse exchangeRateRes;
    /**
     * This field and the five below hold the values for the side opposite to the one on screen:
     * refreshExchangeRateView stores them already swapped, so exchange() can show them directly
     * and then swap them again.
     */
    private String mOriginalCountryLogo;      //切换后原图
    private String mTargetCountryLogo;        //切换后目标图
    private String mOriginalCurrency1;
    private String mTargetCurrency1;
    private String mOriginalAbbreviation;
    private String mTargetAbbreviation;
    private PopupWindow menuWindow;           //日历弹框

    /**
     * Amount sent with each rate request and written back into the input once the response
     * arrives; it is reset to "100" on a swap or a currency change and forced to "10000" for IDR
     * and KRW in exchangeRate.
     */
    private String money = "100";
    private ExchangeRateRecyclerAdapter oldExchangeRateRecyclerAdapter;
    private NewExchangeRateRecyclerAdapter mNewExchangeRateRecyclerAdapter;
    private SwipeMenuRecyclerView mSwipeRecyclerExchangeRateTarget;

    private ExchangeRateShowHomePresenter exchangeRateShowHomePresenter;
    private TextView showHomeExchangeRate;

    private SharePresenter sharePresenter;


    private Banner mBanner;
    private List<RateBannerBean.ObjDTO> mBannerList;
    /**
     * Chooses both the request endpoint and the adapter type; it is false until isNewRateBack sets
     * it from the server.
     */
    private boolean mIsNewRate;

    @Override
    public int getLayoutID() {
        return R.layout.activity_exchange_rate;
    }

    @Override
    public void initView() {
        //获取传递的参数
        Bundle exchangeRate = getIntent().getBundleExtra("exchangeRate");
        // Without this bundle no rate presenter is created and no rate request starts, so the list
        // stays empty.
        if (exchangeRate != null) {
            mOriginalCurrency = exchangeRate.getString("originalCurrency");
            mTargetCurrency = exchangeRate.getString("targetCurrency");

            //创建汇率presenter
            exchangeRatePresenter = new ExchangeRatePresenter(this);

            //创建汇率在首页显示的presenter
            exchangeRateShowHomePresenter = new ExchangeRateShowHomePresenter(this);

            //判断是否为新汇率产品
            exchangeRatePresenter.isNewRate();
        }

        //创建分享的presenter
        sharePresenter = new SharePresenter(this);

        //返回按钮
        ImageView left_icon = findViewById(R.id.left_icon);
        left_icon.setOnClickListener(this);

        //标题
        TextView titleText = findViewById(R.id.title_text);
        //标题分享按钮
        ImageView rightIcon = findViewById(R.id.right_icon);
        rightIcon.setVisibility(View.VISIBLE);
        rightIcon.setImageResource(R.drawable.me_share);
        rightIcon.setOnClickListener(this);
        titleText.setText(" 汇率计算");

        //点击加载原数据
        TextView netTryAgin = findViewById(R.id.net_try_agin);
        netTryAgin.setOnClickListener(this);

        //汇率选择原值
        RelativeLayout exchangeRateOriginal = findViewById(R.id.exchange_rate_original);
        exchangeRateOriginal.setOnClickListener(this);
        imgExchangeRateOriginal = findViewById(R.id.img_exchange_rate_original);
        textExchangeRateOriginal = findViewById(R.id.exchange_rate_original_text);
        typeExchangeRateOriginal = findViewById(R.id.exchange_rate_original_type);

        //汇率兑换按钮
        RelativeLayout exchangeRateExchange = findViewById(R.id.exchange_rate_exchange);
        exchangeRateExchange.setOnClickListener(this);

        //汇率值目标图
        exchangeRateTarget = findViewById(R.id.exchange_rate_target);
        //汇率值目标国家名
        textExchangeRateTarget = findViewById(R.id.exchange_rate_target_text);
        //汇率值目标国家货币类型
        typeExchangeRateTarget = findViewById(R.id.exchange_rate_target_type);

        //历史汇率
        TextView exchangeRateHistory = findViewById(R.id.exchange_rate_history);
        exchangeRateHistory.setOnClickListener(this);

        //banner
        mBanner = findViewById(R.id.exchange_rate_banner);

        //货币列表
        mSwipeRecyclerExchangeRateTarget = findViewById(R.id.swipe_recycler_exchange_rate_target);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mSwipeRecyclerExchangeRateTarget.setLayoutManager(linearLayoutManager);

        //货币值（原）
        valueExchangeRateOriginal = findViewById(R.id.exchange_rate_original_value);
        valueExchangeRateOriginal.setOnClickListener(this);
        valueExchangeRateOriginal.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                InputMethod.hideKeyBoard(valueExchangeRateOriginal);
                return true;
            }
            return false;
        });
        // Gaining focus resets the amount to "0" with the cursor after it, and the watcher below
        // then handles that text like any other edit.
        valueExchangeRateOriginal.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                valueExchangeRateOriginal.setText("0");
                valueExchangeRateOriginal.setSelection(1);
                //弹出键盘
                InputMethod.showKeyBoard(valueExchangeRateOriginal);
            }
        });

        // setText and delete calls made inside afterTextChanged run this watcher again. temp holds
        // the last text handled, starting as "100" to match money, and the guard below returns
        // early when the text without commas has not changed, which stops the recursion.
        valueExchangeRateOriginal.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            String temp = "100";

            @Override
            public void afterTextChanged(Editable s) {
                // For example, after "1,200" is handled, the setText("1200") call re-enters this
                // method with text equal to temp once commas are stripped, so the nested call does
                // nothing.
                if (!temp.replaceAll(",", "").equals(s.toString().replaceAll(",", ""))) {
                    temp = s.toString();
                    // An emptied field gets "0" appended. That append runs the watcher again,
                    // where "0" goes through the whole-number path, so the field never stays
                    // blank.
                    if (temp.length() < 1) {
                        s.append(("0"));
                        changeResultByInput(s.toString().trim(), isRMBTo);
                        return;
                    }

                    //以小数点分隔
                    int indexOfPoint = temp.indexOf(".");
                    valueExchangeRateOriginal.setText(temp.replaceAll(",", ""));
                    valueExchangeRateOriginal.setSelection(valueExchangeRateOriginal.getText().toString().length());
                    s = valueExchangeRateOriginal.getText();

                    //去掉第一个是零的逻辑
                    if (indexOfPoint <= 0) {
                        int j = 0;
                        for (int i = 0; i < temp.length(); i++) {
                            char c = temp.charAt(i);
                            if (c == '0') {
                                j++;
                                if (j == temp.length()) {
                                    s.delete(0, j - 1);
                                }
                            } else {
                                if (j > 0) {
                                    s.delete(0, j);
                                }
                                break;
                            }
                        }
                        money = s.toString();
                        changeResultByInput(s.toString().trim(), isRMBTo);
                        return;
                    }

                    //小数位后两位
                    int length = temp.length();

                    // Counts the digits after the point: "12.345" has length 6 and the point at
                    // index 2, so 6-2-1=3 and the character at index 5 is deleted, leaving
                    // "12.34". Each pass removes one character, and the deletion runs the watcher
                    // again.
                    if (length - indexOfPoint - 1 > 2) {
                        s.delete(indexOfPoint + 3, indexOfPoint + 4);

                        ToastUtils.showToast("只能精确到小数点后两位哦！");
                    }
                    money = s.toString();
                    changeResultByInput(s.toString().trim(), isRMBTo);
                }
            }
        });

        //导航栏显示的是上次更新的时间
        TextView timeExchangeRate = findViewById(R.id.time_exchange_rate);
        // The label shows the device's current time with the last minute digit forced to 0, so
        // 14:37 is shown as 14:30.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date();
        String format = simpleDateFormat.format(date);
        if (!format.endsWith("0")) {
            format = format.substring(0, format.length() - 1) + "0";
        }
        timeExchangeRate.setText("上次更新时间为" + format);

        //汇率在首页显示
        showHomeExchangeRate = findViewById(R.id.exchange_rate_show_home);
        showHomeExchangeRate.setOnClickListener(this);

        //初始化banner（不为空）
        mBanner.isAutoLoop(true).setLoopTime(6000).setIndicator(new CircleIndicator(this), true).setIndicatorGravity(IndicatorConfig.Direction.CENTER).setAdapter(new BannerImageAdapter<RateBannerBean.ObjDTO>(new ArrayList<>()) {
            @Override
            public void onBindView(BannerImageHolder holder, RateBannerBean.ObjDTO data, int position, int size) {
                GlideUtils.loadImage(ExchangeRateActivity.this, data.pic, holder.imageView);
            }
        }).addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                //滑动曝光事件
                if (mBannerList != null) {
                    // Exposure is reported only when the selected page index falls inside the
                    // current banner list, which is null after a failed banner load.
                    if (mBannerList.size() > 0 && position < mBannerList.size()) {
                        ExposureClickDataUtils.ExposureData(ExchangeRateActivity.this, position, ExposureClickDataUtils.rateDetailAd, mBannerList.get(position).id);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        }).setOnBannerListener((data, position) -> {
            //点击跳转
            if (mBannerList != null) {
                // position indexes mBannerList directly. The click is reported with a callback
                // that ignores the response, and navigation is then driven by the item's goType
                // and goValue.
                if (mBannerList.size() > 0) {
                    //当前点击项
                    RateBannerBean.ObjDTO objDTO = mBannerList.get(position);

                    if (objDTO == null) {
                        return;
                    }

                    //点击曝光：
                    ExposureClickDataUtils.clickData(position, ExposureClickDataUtils.rateDetailAd, objDTO.id, new ClickPresenter(new IClickView<ClickResponse>() {
                        @Override
                        public void refreshClickView(ClickResponse clickResponse) {
                        }
                    }));

                    IntentUtils.startIntentForType(this, objDTO.title, objDTO.goType, objDTO.goValue, objDTO.id, objDTO.shareable);
                }
            }
        });
        // Auto-play is stopped right after setup; onDestroy stops it again.
        mBanner.stop();
    }

    //原不同数据变化
    private void changeResultByInput(String money, boolean isRMBTo) {
        if (mIsNewRate) {
            //新汇率
            if (mNewExchangeRateRecyclerAdapter != null) {
                mNewExchangeRateRecyclerAdapter.changeResultByInput(money, isRMBTo);
            }
        } else if (oldExchangeRateRecyclerAdapter != null) {
            //旧汇率
            oldExchangeRateRecyclerAdapter.changeResultByInput(money, isRMBTo);
        }
    }

    /**
     * Direction flag passed with every amount to the adapter. The swap button toggles it, and each
     * successful rate response sets it back to true.
     */
    private boolean isRMBTo = true;

    //切换标识
    private void exchange() {
        money = "100";
        valueExchangeRateOriginal.setText("100");
        //标识点击后，重新确定选用的值
        changeResultByInput(valueExchangeRateOriginal.getText().toString().trim(), isRMBTo);

        //原图
        GlideUtils.loadImage(this, mOriginalCountryLogo, imgExchangeRateOriginal);
        //目标图
        GlideUtils.loadImage(this, mTargetCountryLogo, exchangeRateTarget);
        //文字原
        textExchangeRateOriginal.setText(mOriginalCurrency1);
        //文字目标
        textExchangeRateTarget.setText(mTargetCurrency1);
        //类型原
        typeExchangeRateOriginal.setText(mOriginalAbbreviation);
        //类型目标
        typeExchangeRateTarget.setText(mTargetAbbreviation);

        //交换保存的值
        String originalCountryLogo = mOriginalCountryLogo;
        mOriginalCountryLogo = mTargetCountryLogo;
        mTargetCountryLogo = originalCountryLogo;
        //类型
        mOriginalCurrency1 = textExchangeRateTarget.getText().toString();
        mTargetCurrency1 = textExchangeRateOriginal.getText().toString();
        //简称
        mOriginalAbbreviation = typeExchangeRateTarget.getText().toString();
        mTargetAbbreviation = typeExchangeRateOriginal.getText().toString();
    }

    //汇率转换请求
    private void exchangeRate() {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("originalCurrency", mOriginalCurrency);//货币的类型（原）
        map.put("targetCurrency", mTargetCurrency);//货币的类型（目标）
        // For these two codes the amount is set to 10000 whatever money held before, including an
        // amount the user typed.
        if (mOriginalCurrency.equals("IDR") || mOriginalCurrency.equals("KRW")) {
            money = "10000";
        }
        map.put("money", money);

        if (mIsNewRate) {
            //判断是否新旧
            exchangeRatePresenter.getNewConfigFromServer(map);
        } else {
            exchangeRatePresenter.getConfigFromServer(map);
        }

        //加载后调用banner数据
        exchangeRatePresenter.loadBanner();
    }

    @Override
    public void isNewRateBack(IsNewRateBean isNewRateBean) {
        // The server's flag decides which adapter is built here. The first rate request is only
        // sent after the adapter exists, so refreshExchangeRateView always has a list to fill.
        mIsNewRate = isNewRateBean.obj;

        if (mIsNewRate) {
            mNewExchangeRateRecyclerAdapter = new NewExchangeRateRecyclerAdapter(this);
            //设置适配器
            mSwipeRecyclerExchangeRateTarget.setAdapter(mNewExchangeRateRecyclerAdapter);
        } else {
            oldExchangeRateRecyclerAdapter = new ExchangeRateRecyclerAdapter(this, null);
            //设置适配器
            mSwipeRecyclerExchangeRateTarget.setAdapter(oldExchangeRateRecyclerAdapter);
        }
        //请求汇率
        exchangeRate();
    }

    /**
     * 返回loadBanner的管理类
     *
     * @param rateBannerBean
     */
    @Override
    public void loadBannerBack(RateBannerBean rateBannerBean) {
        //请求成功
        if (rateBannerBean.success) {
            //赋值
            mBannerList = rateBannerBean.obj;
            //判断不为空
            if (mBannerList != null) {
                if (mBannerList.size() > 0) {
                    //赋值
                    mBanner.setDatas(mBannerList);
                    //显示
                    mBanner.setVisibility(View.VISIBLE);
                }
            }
        } else {
            mBannerList = null;
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_icon:
                //输入框收起
                InputMethod.hideKeyBoard(valueExchangeRateOriginal);
                // Result code 15 tells the calling screen that this one was closed with the back
                // icon.
                setResult(15);
                finish();
                break;
            case R.id.exchange_rate_original:
                //选择货币类型
                if (exchangeRateRes != null && exchangeRateRes.obj != null) {
                    Intent currencyListIntent = new Intent(this, CurrencyListActivity.class);
                    currencyListIntent.putExtra("currencyType", exchangeRateRes.obj.originalCurrency);
                    startActivityForResult(currencyListIntent, 60);
                }
                break;
            case R.id.exchange_rate_exchange:
                //记录兑换符号
                isRMBTo = !isRMBTo;
                //进行图片位置交换
                exchange();
                break;
            case R.id.net_try_agin:
                //网络加载失败查询
                if (mNewExchangeRateRecyclerAdapter == null && oldExchangeRateRecyclerAdapter == null) {
                    exchangeRatePresenter.isNewRate();
                } else {
                    exchangeRate();
                }
                break;
            case R.id.exchange_rate_history:
                MobclickAgent.onEvent(this, "ExchangeRate_History_click");

                //打开时间选择
                showPopwindow(getDataPick());
                break;
            case R.id.exchange_rate_show_home:
                // Pinning to the home page needs a logged-in user; otherwise the login screen
                // opens and nothing is sent.
                if (SharedPreferencesUtils.getInstance(this).isuserlogin(this)) {
                    showHome();
                } else {
                    IntentUtils.startIntent(this, LoginActivity.class);
                }
                break;
            case R.id.right_icon:
                //分享按钮
            {
                // The share id pairs the header's original text with ",CNY". When that text is
                // empty or "CNY", the target side's text is used instead, so for a pair shown as
                // CNY to USD the id becomes "USD,CNY".
                String originalCurrency = textExchangeRateOriginal.getText().toString();
                if (TextUtils.isEmpty(originalCurrency) || originalCurrency.equals("CNY")) {
                    originalCurrency = textExchangeRateTarget.getText().toString();
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("contentType", "exchangeRate");
                map.put("infoId", originalCurrency + ",CNY");
                // The same map goes both to the share request and to the share UI; the response is
                // handled in refreshShareView.
                sharePresenter.loadStart(map);
                ShareUtils.openShare(this, map, sharePresenter);
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the source currency changes here and the target stays as it was. The amount goes
        // back to 100, and a new request is sent only once an earlier response exists.
        if (requestCode == 60 && resultCode == 62) {
            mOriginalCurrency = data.getStringExtra("originalCurrency");
            money = "100";

            if (exchangeRateRes != null && exchangeRateRes.obj != null) {
                exchangeRate();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sends the current source currency; the server's reply updates the label in
     * refreshExchangeRateShowHomeView.
     */
    private void showHome() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("currencyType", mOriginalCurrency);
        //上传主页显示
        exchangeRateShowHomePresenter.loadStart(map);
    }

    /**
     * Description:设置pop弹出框的属性
     * @param view 获取用于获得touch token的视图层次结构中的任何视图。这是用来弹出对话框,输入方法,等等。他应该有一个父Activity
     *             如果有的话，的确如此。
     */
    private void showPopwindow(View view) {
        // Being focusable and having a background lets touches outside the popup dismiss it. The
        // dismiss listener clears menuWindow, and the buttons' null checks depend on that.
        menuWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //点击pop以外的区域是否可以隐藏pop
        menuWindow.setFocusable(true);
        //设置pop的矩形背景
        menuWindow.setBackgroundDrawable(new BitmapDrawable());
        menuWindow.showAtLocation(view, Gravity.CENTER_HORIZONTAL, 0, 0);
        //PopupWindow消失后置空
        menuWindow.setOnDismissListener(() -> menuWindow = null);
    }

    //选择日期布局
    private View getDataPick() {
        //创建当前日期对象
        Calendar c = Calendar.getInstance();

        //获取当前日期
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DATE);

        View view = View.inflate(this, R.layout.userinfo_time_wheel, null);
        RelativeLayout rl_dataPick = view.findViewById(R.id.datapick);
        rl_dataPick.setOnClickListener(v -> {
            if (menuWindow != null && menuWindow.isShowing()) {
                menuWindow.dismiss();
            }
        });

        this.year = view.findViewById(R.id.year);
        NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(2000, year);
        this.year.setAdapter(numericWheelAdapter1);                   //WheelView年项的显示的值
        this.year.setCyclic(true);                               //是否可循环滑动
        this.year.addScrollingListener(this);          //滚动监听

        this.month = view.findViewById(R.id.month);
        NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(1, 12);
        this.month.setAdapter(numericWheelAdapter2);
        this.month.setCyclic(true);
        this.month.addScrollingListener(this);

        this.day = view.findViewById(R.id.day);
        // The day wheel gets no scroll listener; only the year and month wheels trigger
        // onScrollingFinished, which resizes the day wheel.
        initDay(year, month);
        this.day.setCyclic(true);

        this.year.setCurrentItem(year - 2000);   //设置当前的年
        this.month.setCurrentItem(month - 1);    //设置当前的月
        this.day.setCurrentItem(day - 1);        //设置当前的日

        //设置监听
        Button btn_sure = view.findViewById(R.id.set);
        btn_sure.setOnClickListener(v -> {
            // Month and day are not zero-padded, so month 3 and day 5 give a string ending in
            // "-3-5"; the 10-character cap below leaves shorter strings unchanged, and the parse
            // pattern accepts single digits.
            String time = this.year.getCurrentItem() + 2000 + "-" + (this.month.getCurrentItem() + 1) + "-" + (this.day.getCurrentItem() + 1);
            //判断查询日期在日期当前30天内


            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd H:m:s", Locale.getDefault());
                Calendar targetCalendar = Calendar.getInstance();
                int length = time.length();
                // Appending 00:00:01 sets the target to the very start of the chosen day.
                String targetDataString = time.substring(0, Math.min(length, 10)) + " 00:00:01";
                Date targetData = simpleDateFormat.parse(targetDataString);
                targetCalendar.setTime(targetData);
                long timeInMillis = targetCalendar.getTimeInMillis();

                // Whole days between now and the chosen day, with integer division dropping the
                // remainder: today's date at 15:00 gives 0 and is allowed, any future day gives a
                // negative number and is rejected, and more than 30 full days back is rejected.
                long l = (c.getTimeInMillis() - timeInMillis) / (24 * 60 * 60 * 1000);

                if (l >= 0 && l <= 30) {
                    // The history screen opens only when a response exists, but the popup is
                    // closed for any in-range date.
                    if (exchangeRateRes != null) {
                        if (exchangeRateRes.obj != null) {
                            Bundle exchangeRateHistory = new Bundle();
                            exchangeRateHistory.putString("originalCurrency", exchangeRateRes.obj.originalCurrency);
                            exchangeRateHistory.putString("targetCurrency", exchangeRateRes.obj.targetCurrency);
                            exchangeRateHistory.putString("time", time);
                            exchangeRateHistory.putBoolean("isNewRate", mIsNewRate);
                            IntentUtils.startIntent(this, ExchangeRateHistoryActivity.class, "ExchangeRateHistory", exchangeRateHistory);
                        }
                    }

                    Log.d("post", "日期：" + time);
                    if (menuWindow != null && menuWindow.isShowing()) {
                        menuWindow.dismiss();
                    }
                } else {
                    // An out-of-range choice puts the wheels back on today's date and keeps the
                    // popup open.
                    this.year.setCurrentItem(year - 2000);   //设置当前的年
                    this.month.setCurrentItem(month - 1);    //设置当前的月
                    this.day.setCurrentItem(day - 1);        //设置当前的日

                    ToastUtils.showToast("只能查看最近30天的汇率哦！");
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        });
        //取消事件
        Button btn_cancel = view.findViewById(R.id.cancel);
        btn_cancel.setOnClickListener(v -> {
            if (menuWindow != null && menuWindow.isShowing()) {
                menuWindow.dismiss();
            }
        });
        return view;
    }


    /**
     * 取得天数
     */
    private int getDay(int year, int month) {
        int day = 30;
        boolean flag;
        switch (year % 4) {
            case 0:
                flag = true;
                break;
            default:
                flag = false;
                break;
        }
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                day = 31;
                break;
            case 2:
                day = flag ? 29 : 28;
                break;
            default:
                day = 30;
                break;
        }
        return day;
    }

    //初始化day
    private void initDay(int year, int month) {
        // Replaces the day wheel's adapter with labels from 1 to the length of the given month,
        // zero-padded to two digits.
        day.setAdapter(new NumericWheelAdapter(1, getDay(year, month), "%02d"));
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {

    }

    //滚动停止时触发的事件
    @Override
    public void onScrollingFinished(WheelView wheel) {
        // Called when the year or month wheel stops, so the day wheel shows the number of days in
        // the newly selected month.
        initDay(year.getCurrentItem() + 2000, month.getCurrentItem() + 1);
    }

    @Override
    protected void onDestroy() {
        if (mBanner != null) {
            mBanner.stop();
        }
        // Only the share presenter is detached here.
        sharePresenter.detachView();
        super.onDestroy();
    }

    /**
     * A successful response is stored even when obj is null; in that case only a toast is shown.
     * Otherwise the header shows the response's original and target values while the cache below
     * stores them the other way round, matching exchange().
     */
    @Override
    public void refreshExchangeRateView(final ExchangeRateResponse exchangeRateResponse) {
        //请求成功
        if (exchangeRateResponse.success) {
            //解析数据
            exchangeRateRes = exchangeRateResponse;
            if (exchangeRateResponse.obj == null) {
                ToastUtils.showToast("暂无数据~");
                return;
            }

            // The same two labels are used after a pin request in refreshExchangeRateShowHomeView.
            showHomeExchangeRate.setText(exchangeRateResponse.obj.isIndex ? "已显示在首页" : "固定显示在首页");

            //原图
            GlideUtils.loadImage(this, exchangeRateResponse.obj.originalCountryLogo, imgExchangeRateOriginal);
            //目标图
            GlideUtils.loadImage(this, exchangeRateResponse.obj.targetCountryLogo, exchangeRateTarget);
            //文字原
            textExchangeRateOriginal.setText(exchangeRateResponse.obj.originalCurrency);
            //文字目标
            textExchangeRateTarget.setText(exchangeRateResponse.obj.targetCurrency);
            //类型原
            typeExchangeRateOriginal.setText(exchangeRateResponse.obj.originalAbbreviation);
            //类型目标
            typeExchangeRateTarget.setText(exchangeRateResponse.obj.targetAbbreviation);
            //切换图
            mOriginalCountryLogo = exchangeRateResponse.obj.targetCountryLogo;
            mTargetCountryLogo = exchangeRateResponse.obj.originalCountryLogo;
            //切换文字
            mOriginalCurrency1 = exchangeRateResponse.obj.targetCurrency;
            mTargetCurrency1 = exchangeRateResponse.obj.originalCurrency;
            //切换小称
            mOriginalAbbreviation = exchangeRateResponse.obj.targetAbbreviation;
            mTargetAbbreviation = exchangeRateResponse.obj.originalAbbreviation;
            //方向恢复为原始方向
            isRMBTo = true;


            //设置适配数据
            valueExchangeRateOriginal.setText(money);
            valueExchangeRateOriginal.setSelection(valueExchangeRateOriginal.getText().length());
            // The new adapter receives rateNewVos and the old one voList, matching the adapter
            // isNewRateBack created.
            if (mIsNewRate) {
                //判断是否新旧
                mNewExchangeRateRecyclerAdapter.setDatas(exchangeRateResponse.obj.rateNewVos);
            } else {
                oldExchangeRateRecyclerAdapter.setDatas(exchangeRateResponse.obj.voList);
            }
        }
    }

    @Override
    public void refreshExchangeRateShowHomeView(ExchangeRateShowHomeResponse exchangeRateShowHomeResponse) {
        // On success the reply's obj becomes the new pin state and updates the label; on failure
        // the server's message is shown as a toast.
        if (exchangeRateShowHomeResponse != null) {
            if (exchangeRateShowHomeResponse.success) {
                if (exchangeRateRes != null) {
                    if (exchangeRateRes.obj != null) {
                        exchangeRateRes.obj.isIndex = exchangeRateShowHomeResponse.obj;
                        showHomeExchangeRate.setText(exchangeRateRes.obj.isIndex ? "已显示在首页" : "固定显示在首页");
                    }
                }
            } else {
                ToastUtils.showToast(exchangeRateShowHomeResponse.message);
            }
        }
    }

    @Override
    public void refreshShareView(ShareResponse shareResponse) {
        // Only a successful share response opens sharing; a failed one is ignored.
        if (shareResponse.success) {
            ShareUtils.shareBack(this, shareResponse.obj);
        }
    }

}
