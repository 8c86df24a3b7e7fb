/*
 * Shows an exchange rate table and a trend chart for one past date, and lets the user change the
 * amount, the date, the original currency and the direction of conversion. initView reads the
 * launch Bundle, picks the old or new adapter and presenter service by the isNewRate flag, and
 * starts the first query. The view callback refreshExchangeRateHistoryView then fills the header,
 * the adapter rows and the chart. Amount edits flow through a TextWatcher into the adapter's
 * changeResultByInput. The date picker, the currency list result and the retry button all re-run
 * exchangeRateHistory with the shared time and money fields. The swap button flips isRMBTo and
 * exchanges the header sides using six fields that each refresh stores already crossed.
 */
package com.hh.DG11.home.exchangerate.history;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.home.exchangerate.CurrencyList.CurrencyListActivity;
import com.hh.DG11.home.exchangerate.adapter.ExchangeRateRecyclerAdapter;
import com.hh.DG11.home.exchangerate.adapter.NewExchangeRateRecyclerAdapter;
import com.hh.DG11.home.exchangerate.history.model.ExchangeRateHistoryResponse;
import com.hh.DG11.home.exchangerate.history.presenter.ExchangeRateHistoryPresenter;
import com.hh.DG11.home.exchangerate.history.view.IExchangeRateHistoryView;
import com.hh.DG11.utils.DayAxisValueFormatter;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.InputMethod;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.ToastUtils;
import com.hh.DG11.utils.myview.wheel.NumericWheelAdapter;
import com.hh.DG11.utils.myview.wheel.OnWheelScrollListener;
import com.hh.DG11.utils.myview.wheel.WheelView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the presenter's view, the click handler for the header controls, and the scroll listener
 * for the year and month wheels of the date picker.
 */
public class ExchangeRateHistoryActivity extends BaseActivity implements IExchangeRateHistoryView<ExchangeRateHistoryResponse>,
        View.OnClickListener, OnWheelScrollListener {

    private TextView textExchangeRateHistory;
    private ImageView imgExchangeRateOriginal;
    private TextView textExchangeRateOriginal;
    private EditText valueExchangeRateOriginal;
    private TextView typeExchangeRateOriginal;

    private ImageView exchangeRateTarget;
    private TextView textExchangeRateTarget;
    private TextView typeExchangeRateTarget;
    private RelativeLayout exchangeRateHistoryChart;
    private TextView exchangeRateHistoryChartDate;
    private LineChart chartExchangeRateHistoryChart;

    /**
     * The six fields below feed exchange(); after each refresh they hold the opposite side's
     * values, and exchange swaps them back after using them.
     */
    private String mOriginalCountryLogo;//原始币种国家Logo
    private String mTargetCountryLogo;//目标币种国家Logo
    private String mOriginalCurrency1;//原始币种
    private String mTargetCurrency1;//目标币种
    private String mOriginalAbbreviation;//原始币种简写
    private String mTargetAbbreviation;//目标币种简写

    /**
     * Amount typed or reset; sent as the query's money parameter and written back into the input
     * on each successful refresh.
     */
    private String money = "100";
    /**
     * Direction flag passed to the adapter with every amount; toggled by the swap button and
     * reapplied after each refresh.
     */
    private boolean isRMBTo = true;//是RMB兑换外币

    private Bundle exchangeRateHistory;
    private ExchangeRateHistoryPresenter exchangeRateHistoryPresenter;
    /**
     * Date string for queries, taken from the Bundle at first and later from the picker; shown in
     * the header after each successful response.
     */
    private String time;
    /**
     * Set by showPopWindow and cleared on dismiss, so it is non-null only while a picker is open.
     */
    private PopupWindow menuWindow;
    private WheelView year;//年
    private WheelView month;//月
    private WheelView day;//日
    /**
     * Currency codes sent in requests; exchange() changes only the display fields, never these.
     */
    private String mOriginalCurrency;//原始币种
    private String mTargetCurrency;//目标币种
    /**
     * Last successful response; it stays null until the first one arrives, and the currency-list
     * click checks for that.
     */
    private ExchangeRateHistoryResponse exchangeRateHistoryRes;
    /**
     * Chooses the adapter type and the presenter service; only one of the two adapters below is
     * ever created.
     */
    private boolean mIsNewRate;
    private ExchangeRateRecyclerAdapter oldExchangeRateRecyclerAdapter;
    private NewExchangeRateRecyclerAdapter mNewExchangeRateRecyclerAdapter;

    @Override
    public int getLayoutID() {
        return R.layout.activity_exchange_rate_history;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The launching Intent must carry this Bundle; without it the getString calls below throw
        // a NullPointerException.
        exchangeRateHistory = getIntent().getBundleExtra("ExchangeRateHistory");
        time = exchangeRateHistory.getString("time");
        // 初始化 Presenter
        exchangeRateHistoryPresenter = new ExchangeRateHistoryPresenter(this);
        mOriginalCurrency = exchangeRateHistory.getString("originalCurrency");
        mTargetCurrency = exchangeRateHistory.getString("targetCurrency");
        mTargetCurrency = exchangeRateHistory.getString("targetCurrency");
        // Defaults to false, which selects the old adapter and service when the flag is absent.
        mIsNewRate = exchangeRateHistory.getBoolean("isNewRate", false);
        // Starts the first query with the date from the Bundle and the default amount, unless
        // exchangeRateHistory raises that amount for IDR or KRW.
        exchangeRateHistory(time);
        ImageView leftIcon = (ImageView) findViewById(R.id.left_icon);
        TextView title = (TextView) findViewById(R.id.title_text);
        title.setText("历史汇率");
        TextView netTryAgain = (TextView) findViewById(R.id.net_try_agin);
        RelativeLayout exchangeRateHistoryDate = (RelativeLayout) findViewById(R.id.exchange_rate_history_date);
        textExchangeRateHistory = (TextView) findViewById(R.id.exchange_rate_history_text);

        RelativeLayout exchangeRateOriginal = (RelativeLayout) findViewById(R.id.exchange_rate_original);
        imgExchangeRateOriginal = (ImageView) findViewById(R.id.img_exchange_rate_original);
        textExchangeRateOriginal = (TextView) findViewById(R.id.exchange_rate_original_text);
        valueExchangeRateOriginal = (EditText) findViewById(R.id.exchange_rate_original_value);
        typeExchangeRateOriginal = (TextView) findViewById(R.id.exchange_rate_original_type);

        exchangeRateTarget = (ImageView) findViewById(R.id.exchange_rate_target);
        textExchangeRateTarget = (TextView) findViewById(R.id.exchange_rate_target_text);
        typeExchangeRateTarget = (TextView) findViewById(R.id.exchange_rate_target_type);
        exchangeRateHistoryChart = (RelativeLayout) findViewById(R.id.exchange_rate_history_chart);
        exchangeRateHistoryChartDate = (TextView) findViewById(R.id.exchange_rate_history_chart_date);
        chartExchangeRateHistoryChart = (LineChart) findViewById(R.id.exchange_rate_history_chart_chart);

        RelativeLayout exchangeRateExchange = (RelativeLayout) findViewById(R.id.exchange_rate_exchange);

        exchangeRateExchange.setOnClickListener(this);
        leftIcon.setOnClickListener(this);
        netTryAgain.setOnClickListener(this);
        exchangeRateHistoryDate.setOnClickListener(this);
        exchangeRateOriginal.setOnClickListener(this);

        SwipeMenuRecyclerView exchangeRateRecycler = (SwipeMenuRecyclerView) findViewById(R.id.swipe_recycler_exchange_rate_target);
        exchangeRateRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The other adapter stays null, so every later use must branch on this same flag.
        if (mIsNewRate) {
            mNewExchangeRateRecyclerAdapter = new NewExchangeRateRecyclerAdapter(this);
            exchangeRateRecycler.setAdapter(mNewExchangeRateRecyclerAdapter);
        } else {
            oldExchangeRateRecyclerAdapter = new ExchangeRateRecyclerAdapter(this, null);
            exchangeRateRecycler.setAdapter(oldExchangeRateRecyclerAdapter);
        }

        // Done hides the keyboard and consumes the action; any other action returns false and
        // keeps the default handling.
        valueExchangeRateOriginal.setOnEditorActionListener((v, actionId, event) -> {
            switch (actionId) {
                case EditorInfo.IME_ACTION_DONE:
                    InputMethod.hideKeyBoard(valueExchangeRateOriginal);
                    return true;
                default:
                    return false;
            }
        });

        // Normalizes the amount in place on every edit and pushes it to the adapter; each change
        // made to s here fires this watcher again, so the rules below run repeatedly until the
        // text is stable.
        valueExchangeRateOriginal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //不能为空
                String trim = s.toString();
                // When the field is emptied, appending 0 re-enters this method with "0", where the
                // no-dot branch stores money as "0"; the outer call then pushes the same value
                // again.
                if (trim.length() < 1) {
                    s.append("0");
                    changeResultByInput(s.toString().trim(), isRMBTo);
                    return;
                }
                //不能为0开头
                int indexOf = trim.indexOf(".");
                //没有小数点
                if (indexOf <= 0) {
                    // Reached when there is no dot (indexOf -1) or a leading dot (indexOf 0); both
                    // cases skip the two-decimal check. Leading zeros are stripped: "007" stops at
                    // '7' with zeroCount 2 and becomes "7", while "000" reaches zeroCount 3 on its
                    // last char and keeps one zero, giving "0".
                    int i = 0;
                    int zeroCount = 0;
                    for (; i < trim.length(); i++) {
                        char c = trim.charAt(i);
                        if (c == '0') {
                            zeroCount++;
                            if (zeroCount == trim.length()) {
                                s.delete(0, zeroCount - 1);
                            }
                        } else {
                            if (zeroCount > 0) {
                                s.delete(0, zeroCount);
                            }
                            break;
                        }
                    }

                    // money is stored only after trimming, so the next query and the next refresh
                    // reuse the normalized amount.
                    money = s.toString();
                    changeResultByInput(s.toString().trim(), isRMBTo);
                    return;
                }
                //先判断输入.的位置，然后判断输入的金额是否超过2位
                int decimals = trim.length() - indexOf - 1;
                if (decimals > 2) {
                    // Only one character is removed per pass; the deletion re-fires the watcher,
                    // so a longer pasted fraction is cut one digit at a time, with a toast each
                    // time, until two digits remain.
                    s.delete(indexOf + 3, indexOf + 4);
                    ToastUtils.showToast("只能精确到小数点后两位哦！");

                }
                money = s.toString();
                changeResultByInput(s.toString().trim(), isRMBTo);
            }
        });
    }

    /**
     * 切换币种图片，文字
     */
    private void exchange() {
        // setText fires the TextWatcher, which already stores money and pushes it; the call below
        // then pushes it again with the current isRMBTo.
        money = "100";
        valueExchangeRateOriginal.setText("100");
        changeResultByInput(valueExchangeRateOriginal.getText().toString().trim(), isRMBTo);
        // The m* fields were stored crossed by refreshExchangeRateHistoryView, so these lines put
        // the former target on the original side and the former original on the target side.
        GlideUtils.loadImage(ExchangeRateHistoryActivity.this, mOriginalCountryLogo, imgExchangeRateOriginal);
        GlideUtils.loadImage(ExchangeRateHistoryActivity.this, mTargetCountryLogo, exchangeRateTarget);
        textExchangeRateOriginal.setText(mOriginalCurrency1);
        textExchangeRateTarget.setText(mTargetCurrency1);
        typeExchangeRateOriginal.setText(mOriginalAbbreviation);
        typeExchangeRateTarget.setText(mTargetAbbreviation);
        // Swaps the stored values back: the logos through a temporary, and the names and
        // abbreviations by reading back the views just set, so each call toggles the header.
        String countryLogo = mOriginalCountryLogo;
        mOriginalCountryLogo = mTargetCountryLogo;
        mTargetCountryLogo = countryLogo;
        mOriginalCurrency1 = textExchangeRateTarget.getText().toString();
        mTargetCurrency1 = textExchangeRateOriginal.getText().toString();
        mOriginalAbbreviation = typeExchangeRateTarget.getText().toString();
        mTargetAbbreviation = typeExchangeRateOriginal.getText().toString();


    }

    /**
     * Routes to whichever adapter initView created; the flag test must match the one there, or the
     * null adapter is used.
     */
    private void changeResultByInput(String input, boolean isRMBTo) {
        if (mIsNewRate) {
            mNewExchangeRateRecyclerAdapter.changeResultByInput(input, isRMBTo);
        } else {
            oldExchangeRateRecyclerAdapter.changeResultByInput(input, isRMBTo);
        }
    }

    /**
     * 查询历史汇率
     *
     * @param time 要查询的时间
     */
    private void exchangeRateHistory(String time) {
        // Builds the request from the request currency codes (not the swapped display fields), the
        // current amount and the date string.
        HashMap<String, Object> params = new HashMap<>();
        params.put("originalCurrency", mOriginalCurrency);
        params.put("targetCurrency", mTargetCurrency);
        // For IDR and KRW originals the amount becomes 10000 and stays in money afterwards, so the
        // next refresh writes 10000 into the input.
        if (mOriginalCurrency.equals("IDR")||mOriginalCurrency.equals("KRW")){
            money="10000";
        }
        params.put("money", money);
        params.put("time", time);
        // The same flag that chose the adapter chooses the presenter service here.
        if(mIsNewRate){
            exchangeRateHistoryPresenter.getNewExchangeRateHistoryService(params);
        }else {
            exchangeRateHistoryPresenter.getExchangeRateHistoryService(params);
        }
    }

    /**
     * 改变选择币种触发
     * 1、切换比较币种
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 61 is the request code used when the original-currency row opens CurrencyListActivity;
        // only result code 62 triggers a new query.
        if (requestCode == 61) {
            if (resultCode == 62) {
                // 选择原始币种之后，重置目标币种
                mOriginalCurrency = data.getStringExtra("originalCurrency");
                // The response's target currency is kept while only the original currency changes.
                // exchangeRateHistoryRes must already be set; the currency-list click opens the
                // list only once it is.
                mTargetCurrency = exchangeRateHistoryRes.obj.ratioThirdRateVo.targetCurrency;
                // The amount is reset before querying, but exchangeRateHistory may still raise it
                // to 10000 for IDR or KRW.
                money = "100";
                exchangeRateHistory(time);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.net_try_agin:
                // Retry uses the currently selected time, including a date picked since launch.
                exchangeRateHistory(time);
                break;
            case R.id.left_icon:
                InputMethod.hideKeyBoard(valueExchangeRateOriginal);
                this.finish();
                break;
            case R.id.exchange_rate_history_date:
                // Builds a new picker view each time and shows it in a new popup; the picker's
                // buttons act on menuWindow, which showPopWindow sets.
                showPopWindow(getDataPick());
                break;
            case R.id.exchange_rate_original:
                // The response supplies the current original currency, passed as currencyType;
                // onActivityResult later reads the target currency from it.
                if (exchangeRateHistoryRes == null) {
                    break;
                }
                Intent i = new Intent(this, CurrencyListActivity.class);
                i.putExtra("currencyType", exchangeRateHistoryRes.obj.ratioThirdRateVo.originalCurrency);
                startActivityForResult(i, 61);
                break;
            case R.id.exchange_rate_exchange:
                // Flips the direction before exchange, so the adapter receives the new value when
                // the amount is reset.
                isRMBTo = !isRMBTo;
                exchange();
                break;

        }

    }

    /**
     * 获取时间选择器布局
     */
    private View getDataPick() {
        // now is captured when the picker is built; the Set button reuses it both for the 30-day
        // check and for the reset positions.
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH) + 1;
        int day = now.get(Calendar.DATE);


        View view = View.inflate(this, R.layout.userinfo_time_wheel, null);
        RelativeLayout datapick = (RelativeLayout) view.findViewById(R.id.datapick);

        datapick.setOnClickListener(v -> {
            if (menuWindow.isShowing()) {
                menuWindow.dismiss();
            }
        });

        this.year = (WheelView) view.findViewById(R.id.year);
        // The year wheel covers 2000 through the current year, so a wheel index equals the year
        // minus 2000.
        NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(2000, year);
        this.year.setAdapter(numericWheelAdapter1);
        this.year.setCyclic(true);
        this.year.addScrollingListener(this);

        this.month = (WheelView) view.findViewById(R.id.month);
        NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(1, 12);
        this.month.setAdapter(numericWheelAdapter2);
        this.month.setCyclic(true);
        // Only the year and month wheels notify onScrollingFinished, which resizes the day wheel;
        // the day wheel has no listener of its own.
        this.month.addScrollingListener(this);

        this.day = (WheelView) view.findViewById(R.id.day);
        // Sizes the day wheel for the current month before its current item is set.
        initDay(year, month);
        this.day.setCyclic(true);

        // Positions the wheels on today using the index offsets year - 2000, month - 1 and day -
        // 1.
        this.year.setCurrentItem(year - 2000);
        this.month.setCurrentItem(month - 1);
        this.day.setCurrentItem(day - 1);

        Button set = (Button) view.findViewById(R.id.set);
        set.setOnClickListener(v -> {
            SimpleDateFormat simpleDateFormat;
            Calendar calendar;
            long timeStamp1 = 0;
            // Converts wheel indexes back to values; month index 2 and day index 4 append -3-5,
            // with no zero padding.
            StringBuilder apiTime = new StringBuilder(ExchangeRateHistoryActivity.this.year.getCurrentItem() + 2000 + "");//获取年份
            apiTime.append("-");
            apiTime.append(ExchangeRateHistoryActivity.this.month.getCurrentItem() + 1);//获取月份
            apiTime.append("-")
                    .append(ExchangeRateHistoryActivity.this.day.getCurrentItem() + 1);//获取日

            // time keeps only the date part; the appends below change apiTime but not time.
            time = apiTime.toString();
            try {
                calendar = Calendar.getInstance();
                // The pattern and the appended suffix both use a non-breaking space as the
                // separator so they match; one second past midnight marks the start of the picked
                // day.
                simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd\u00a0H:m:s");
                Date date = simpleDateFormat.parse(apiTime.append("\u00a000:00:01").toString());
                calendar.setTime(date);
                Log.d("post", "calendar " + calendar.getTime());
                timeStamp1 = calendar.getTimeInMillis();
                calendar.setTimeInMillis(timeStamp1);

                long nowMillis = now.getTimeInMillis();
                long pickedMillis = timeStamp1;
                long diff = nowMillis - pickedMillis;
                // Whole days between picker creation and the start of the picked day, truncated by
                // integer division. Picking 31 days back at 10:00 gives 31 days 10 hours, so days
                // is 31 and the pick is rejected; 30 days back gives 30 and is accepted.
                long days = diff / (1000 * 60 * 60 * 24);
                if (days < 0 || days > 30) {
                    // On rejection the wheels return to today and the popup stays open.
                    ExchangeRateHistoryActivity.this.year.setCurrentItem(year - 2000);
                    ExchangeRateHistoryActivity.this.month.setCurrentItem(month - 1);
                    ExchangeRateHistoryActivity.this.day.setCurrentItem(day - 1);
                    ToastUtils.showToast("只能查看最近30天的汇率哦！");
                } else {
                    // An accepted date is queried at once and the popup closes.
                    exchangeRateHistory(time);
                    Log.d("post", "日期：" + time);
                    menuWindow.dismiss();
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        });

        Button cancel = (Button) view.findViewById(R.id.cancel);
        cancel.setOnClickListener(v -> menuWindow.dismiss());
        return view;
    }

    /**
     * Rebuilds the day adapter with values 1..n formatted as two digits; the parameters are the
     * calendar year and the 1-based month.
     */
    private void initDay(int currentItem, int position) {
        NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(1, getDay(currentItem, position), "%02d");
        day.setAdapter(numericWheelAdapter);
    }

    /**
     * Treats every year divisible by 4 as a leap year, so February gets 29 days when year % 4 == 0
     * and 28 otherwise; months other than the listed 31-day months and February get 30.
     */
    private int getDay(int year, int month) {
        int leapYearOrNot = 0;
        if (year % 4 == 0) {
            leapYearOrNot = 1;
        }
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 2:
                if (leapYearOrNot != 0) {
                    return 29;
                } else {
                    return 28;
                }
            default:
                return 30;
        }
    }

    /**
     * 滚轮滑动回调
     */
    @Override
    public void onScrollingStarted(WheelView wheel) {

    }

    /**
     * Ignores which wheel moved and recomputes from both, turning indexes back into year and
     * month; for example, month index 1 yields February's 28 or 29 days.
     */
    @Override
    public void onScrollingFinished(WheelView wheel) {
        initDay(year.getCurrentItem() + 2000, month.getCurrentItem() + 1);

    }

    /**
     * pop显示
     */
    private void showPopWindow(View view) {
        // -1 and -2 are MATCH_PARENT for the width and WRAP_CONTENT for the height.
        menuWindow = new PopupWindow(view, -1, -2);
        menuWindow.setFocusable(true);
        // The background drawable, together with focus, lets outside touches and the back key
        // dismiss the popup.
        menuWindow.setBackgroundDrawable(new BitmapDrawable());
        menuWindow.showAtLocation(view, Gravity.CENTER_HORIZONTAL, 0, 0);
        menuWindow.setOnDismissListener(() -> menuWindow = null);
    }

    @Override
    protected void onDestroy() {
        // Detaches this view from the presenter before the activity is torn down.
        exchangeRateHistoryPresenter.detachView();
        super.onDestroy();
    }

    /**
     * 视图回调
     */
    @Override
    public void refreshExchangeRateHistoryView(ExchangeRateHistoryResponse exchangeRateHistoryResponse) {
        // An unsuccessful response changes nothing on screen.
        if (exchangeRateHistoryResponse.success) {
            // The response is kept even when obj is null, but in that case the activity finishes.
            exchangeRateHistoryRes = exchangeRateHistoryResponse;
            if (exchangeRateHistoryResponse.obj == null) {
                finish();
                return;
            }
            textExchangeRateHistory.setText(time);
            GlideUtils.loadImage(ExchangeRateHistoryActivity.this, exchangeRateHistoryResponse.obj.ratioThirdRateVo.targetCountryLogo, exchangeRateTarget);
            GlideUtils.loadImage(ExchangeRateHistoryActivity.this, exchangeRateHistoryResponse.obj.ratioThirdRateVo.originalCountryLogo, imgExchangeRateOriginal);
            textExchangeRateTarget.setText(exchangeRateHistoryResponse.obj.ratioThirdRateVo.targetCurrency);
            textExchangeRateOriginal.setText(exchangeRateHistoryResponse.obj.ratioThirdRateVo.originalCurrency);
            typeExchangeRateTarget.setText(exchangeRateHistoryResponse.obj.ratioThirdRateVo.targetAbbreviation);
            typeExchangeRateOriginal.setText(exchangeRateHistoryResponse.obj.ratioThirdRateVo.originalAbbreviation);

            // These fields are stored crossed (target values in the original fields), so the next
            // exchange call shows the reversed pair.
            mOriginalCountryLogo = exchangeRateHistoryResponse.obj.ratioThirdRateVo.targetCountryLogo;//原始币种国家Logo
            mTargetCountryLogo = exchangeRateHistoryResponse.obj.ratioThirdRateVo.originalCountryLogo;//目标币种国家Logo
            mOriginalCurrency1 = exchangeRateHistoryResponse.obj.ratioThirdRateVo.targetCurrency;//原始币种
            mTargetCurrency1 = exchangeRateHistoryResponse.obj.ratioThirdRateVo.originalCurrency;//目标币种
            mOriginalAbbreviation = exchangeRateHistoryResponse.obj.ratioThirdRateVo.targetAbbreviation;//原始币种简写
            mTargetAbbreviation = exchangeRateHistoryResponse.obj.ratioThirdRateVo.originalAbbreviation;//目标币种简写
            valueExchangeRateOriginal.setSelection(valueExchangeRateOriginal.getText().length());
            // setText fires the TextWatcher, which normalizes money and pushes it to the adapter
            // before setDatas below loads the new rows.
            valueExchangeRateOriginal.setText(money);
            if (mIsNewRate) {
                mNewExchangeRateRecyclerAdapter.setDatas(exchangeRateHistoryResponse.obj.ratioThirdRateVo.rateNewVos);
            } else {
                oldExchangeRateRecyclerAdapter.setDatas(exchangeRateHistoryResponse.obj.ratioThirdRateVo.voList);
            }
            // The chart style is reapplied on every refresh, before the data is set.
            setChartStyle(chartExchangeRateHistoryChart, Color.WHITE);
            initChartData(exchangeRateHistoryResponse.obj);
            // The views were just filled in the original direction; if the user had swapped, one
            // exchange call restores the swapped layout and resets the amount to 100.
            if (!isRMBTo) {
                exchange();
            }
        }
    }

    /**
     * 设置图表样式
     */
    private void setChartStyle(LineChart mLineChart, int backGroundColor) {
        mLineChart.setDrawBorders(false);  //是否在折线图上添加边框

        Description description = new Description();
        description.setText("杰西卡的秘密");
        mLineChart.setDescription(description);

        mLineChart.setDrawGridBackground(false);
        mLineChart.setGridBackgroundColor(Color.CYAN);

        //是否触控
        mLineChart.setTouchEnabled(false);

        //是否拖动
        mLineChart.setDragEnabled(false);
        //是否缩放
        mLineChart.setScaleEnabled(false);

        // if disabled, scaling can be done on x- and y-axis separately
        mLineChart.setPinchZoom(false);//多点触控

        //设置背景色
        mLineChart.setBackgroundColor(backGroundColor);

        // Axes and legend are taken from the activity's chart field; the only caller passes that
        // same chart as mLineChart.
        XAxis xAxis = chartExchangeRateHistoryChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Forces exactly 15 evenly spaced x labels regardless of the number of points;
        // DayAxisValueFormatter turns x values, which are the point times, into label text.
        xAxis.setLabelCount(15, true);
        xAxis.setTextColor(getResources().getColor(R.color.buaner_title_text_color));
        xAxis.setValueFormatter(new DayAxisValueFormatter());
        xAxis.setDrawGridLines(false);
        xAxis.setGridLineWidth(1f);
        //是否绘制X轴线
        xAxis.setDrawAxisLine(false);
        YAxis leftAxis = chartExchangeRateHistoryChart.getAxisLeft();
        // The left axis minimum follows the data instead of zero, so small rate changes remain
        // visible.
        leftAxis.setStartAtZero(false);
        leftAxis.enableGridDashedLine(10f, 5f, 0f);
        leftAxis.setGridColor(getResources().getColor(R.color.buaner_title_text_color));
        leftAxis.setDrawAxisLine(false);
        leftAxis.setLabelCount(7);
        //纵坐标距离右边的位置
        leftAxis.setXOffset(8f);
        leftAxis.setTextColor(getResources().getColor(R.color.buaner_title_text_color));
        //右边的Y轴
        YAxis rightAxis = chartExchangeRateHistoryChart.getAxisRight();


        // Only the left axis shows values.
        rightAxis.setEnabled(false);
        Legend mLegend = chartExchangeRateHistoryChart.getLegend();
        mLegend.setWordWrapEnabled(true);
        //垂直位置
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        //水平位置
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        //子标题是水平显示
        mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        mLegend.setForm(Legend.LegendForm.LINE);    //样式
        mLegend.setFormSize(20f);


        mLegend.setDrawInside(false);

        //图例项之间的水平间距
        mLegend.setXEntrySpace(23f);

        // 设置小方块与说明文字的距离
        mLegend.setFormToTextSpace(5f);
    }

    /**
     * 填充图表数据
     *
     * @param obj 历史汇率响应数据对象
     */
    private void initChartData(ExchangeRateHistoryResponse.ObjBean obj) {
        // The chart block is shown only when at least one series exists; its caption spans the
        // first and last point times of the first series, which getDateByTime reads as epoch
        // milliseconds.
        if (!(obj.historyVoList == null) && obj.historyVoList.size() > 0) {
            exchangeRateHistoryChart.setVisibility(View.VISIBLE);
            List<ExchangeRateHistoryResponse.ObjBean.HistoryVoListBean.VoListBeanX> voLists = obj.historyVoList.get(0).voList;
            if (voLists != null && !voLists.isEmpty()) {
                long oldTime = StringUtils.stringToLong(voLists.get(0).time);
                long newTime = StringUtils.stringToLong(voLists.get(voLists.size() - 1).time);
                exchangeRateHistoryChartDate.setText("历史汇率走势" + getDateByTime(oldTime) + " - " + getDateByTime(newTime));
            }
        } else {
            exchangeRateHistoryChart.setVisibility(View.GONE);
        }
        // Series with no points, or with any non-positive rate, are dropped; the chart is still
        // given the remaining list, which may be empty.
        ArrayList<ILineDataSet> iLineDataSets = new ArrayList<>();
        if (obj.historyVoList != null) {
            for (ExchangeRateHistoryResponse.ObjBean.HistoryVoListBean voListBean : obj.historyVoList) {
                if (voListBean.voList == null) {
                    continue;
                }

                // 含有非正汇率的折线不显示
                boolean isZero = false;
                for (ExchangeRateHistoryResponse.ObjBean.HistoryVoListBean.VoListBeanX voListBeanX : voListBean.voList) {
                    if (voListBeanX.rate <= 0) {
                        isZero = true;
                        break;
                    }
                }
                if (isZero) {
                    continue;
                }
                ArrayList<Entry> yValues = new ArrayList<>();
                for (int i = 0; i < voListBean.voList.size(); i++) {
                    // x is the point's time string parsed as a float, and y is the rate converted
                    // through its string form.
                    float time = Float.valueOf(voListBean.voList.get(i).time);
                    float rate = Float.valueOf(String.valueOf(voListBean.voList.get(i).rate));
                    yValues.add(new Entry(time, rate));

                }
                LineDataSet mLineDataSet = new LineDataSet(yValues, voListBean.typeName);
                // lineColor must be a color string that Color.parseColor accepts; otherwise
                // parseColor throws IllegalArgumentException.
                mLineDataSet.setColor(Color.parseColor(voListBean.lineColor));
                mLineDataSet.setLineWidth(1f);
                mLineDataSet.setDrawCircles(false);

                //不显示数值
                mLineDataSet.setDrawValues(false);

                iLineDataSets.add(mLineDataSet);
            }
        }

        LineData data = new LineData(iLineDataSets);

        chartExchangeRateHistoryChart.setData(data);
        // After the data is replaced, the x axis is animated over 2000 ms with linear easing.
        chartExchangeRateHistoryChart.animateX(2000, Easing.EasingOption.Linear);
        chartExchangeRateHistoryChart.notifyDataSetChanged();
        chartExchangeRateHistoryChart.invalidate();

    }

    /**
     * Formats epoch milliseconds in the device time zone as year.month.day without zero padding,
     * so month 3 day 5 yields year.3.5.
     */
    private String getDateByTime(long time) {
        Date date = new Date(time);
        Calendar cc = Calendar.getInstance();
        cc.setTime(date);
        //获取所要的日期
        String year = cc.get(Calendar.YEAR) + "";
        int month1 = cc.get(Calendar.MONTH) + 1;
        String month = month1 + "";
        String day = cc.get(Calendar.DATE) + "";
        return year + "." + month + "." + day;
    }
}
