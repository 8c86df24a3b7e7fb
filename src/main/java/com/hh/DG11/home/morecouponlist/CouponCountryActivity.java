/*
 * Lets the user drill through three linked lists (continent, country, city) that a presenter
 * loads, and returns the choice to the caller as an activity result. initView reads the earlier
 * indices from the launching intent and builds the three adapters. initData starts the load, and
 * refreshMoreCouponListView fills the lists and restores the earlier selection. A click on a row
 * or on one of the two "all" headers updates the current indices and ends the screen through
 * backResult, which echoes all three indices back. The columns share state through
 * mCouponCountryVoList, mCityList and the index fields, so a continent's countries exist only
 * after it is chosen or restored.
 */
package com.hh.DG11.home.morecouponlist;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.home.morecouponlist.adapter.CouponCountrySelectAdapter;
import com.hh.DG11.home.morecouponlist.model.CouponCountryResBean;
import com.hh.DG11.home.morecouponlist.presenter.CouponCountrySelectPresenter;
import com.hh.DG11.home.morecouponlist.view.ICouponCountrySelectView;
import com.hh.DG11.utils.CustomProgressDialog;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择国家和城市
 */
public class CouponCountryActivity extends BaseActivity implements ICouponCountrySelectView<CouponCountryResBean> {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.coupon_country_continent)
    RecyclerView couponCountryContinent;
    @BindView(R.id.coupon_country_country)
    RecyclerView couponCountryCountry;
    @BindView(R.id.coupon_country_city)
    RecyclerView couponCountryCity;
    @BindView(R.id.network_err_layout)
    LinearLayout networkErrLayout;
    @BindView(R.id.country_all_country_title)
    TextView countryAllCountryTitle;
    @BindView(R.id.country_all_city_title)
    TextView countryAllCityTitle;

    private CouponCountrySelectAdapter mContinentAdapter;//地区适配器
    private CouponCountrySelectAdapter mCountryAdapter;//国家适配器
    private CouponCountrySelectAdapter mCityAdapter;//城市适配器
    private CouponCountrySelectPresenter mPresenter;//选择国家和城市

    private CustomProgressDialog dialog;

    /**
     * The mOld* fields hold the indices passed in by the caller and are used only to restore the
     * earlier selection once data arrives. For country or city, -1 means none was chosen.
     */
    private int mOldContinentIndex = 0;//上次的地区索引
    private int mOldCountryIndex = -1;//上次的国家索引
    private int mOldCityIndex = -1;//上次的城市索引
    /**
     * The current indices start as copies of the old ones and change with each click. backResult
     * sends them back under the same keys initView reads, so a caller that passes them in again
     * restores this state.
     */
    private int mCurrentContinent;// 当前地区索引
    private int mCurrentCountry;// 当前国家索引
    private int mCityIndex; //城市索引

    private List<CouponCountryResBean.ObjBean.CouponCountryVoListBean.CityListBean> mCityList;//城市集合
    private List<CouponCountryResBean.ObjBean> mContinentList;//地区集合
    private List<CouponCountryResBean.ObjBean.CouponCountryVoListBean> mCouponCountryVoList;//国家集合
    /**
     * Country id taken from the launching intent. When it is empty or absent, loadDatas uses the
     * other presenter entry point.
     */
    private String mCountryId;

    @Override
    public void initData() {
        mPresenter = new CouponCountrySelectPresenter(this);
        loadDatas();
    }

    private void loadDatas() {
        // With no country id the map stays empty and MallRankingloadStart gets no parameters.
        // Otherwise loadStart gets the single key "countryId". The retry button also runs this.
        HashMap<String, Object> map = new HashMap<>();
        if (TextUtils.isEmpty(mCountryId)) {
            mPresenter.MallRankingloadStart(map);
        } else {
            map.put("countryId", mCountryId);
            mPresenter.loadStart(map);
        }
    }

    @Override
    public void initView() {
        titleText.setText("地区选择");
        dialog = new CustomProgressDialog(this, "", R.style.loading_dialog);
        // Intent defaults are continent 0 and country and city -1. A launch without extras
        // therefore opens on the first continent with no country or city picked.
        mCountryId = getIntent().getStringExtra("countryId");
        mOldContinentIndex = getIntent().getIntExtra("ContinentIndex", 0);
        mOldCountryIndex = getIntent().getIntExtra("CountryIndex", -1);
        mOldCityIndex = getIntent().getIntExtra("CityIndex", -1);
        mCurrentContinent = mOldContinentIndex;
        mCurrentCountry = mOldCountryIndex;
        mCityIndex = mOldCityIndex;
        // Each row's listener captures the position and list passed to convert, so a click reports
        // the index within the list the row was bound with.
        mContinentAdapter = new CouponCountrySelectAdapter<CouponCountryResBean.ObjBean>(CouponCountryActivity.this, new ArrayList<>()) {
            @Override
            public void convert(MyViewHolder holder, final List<CouponCountryResBean.ObjBean> list, final int position) {
                holder.countryTitle.setText(list.get(position).getAreaName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        continentSelected(position, list);
                    }
                });
            }
        };
        mContinentAdapter.setContinent(true);
        couponCountryContinent.setLayoutManager(new LinearLayoutManager(this));
        couponCountryContinent.setAdapter(mContinentAdapter);

        mCountryAdapter = new CouponCountrySelectAdapter<CouponCountryResBean.ObjBean.CouponCountryVoListBean>(CouponCountryActivity.this, new ArrayList<>()) {
            @Override
            public void convert(MyViewHolder holder, final List<CouponCountryResBean.ObjBean.CouponCountryVoListBean> list, final int position) {
                holder.countryTitle.setText(list.get(position).getChinese());
                // Visibility is set in both branches because the RecyclerView reuses rows.
                // Otherwise a recycled row could keep the badge from an earlier hot item.
                if (list.get(position).isHotCountry()) {
                    holder.hot.setVisibility(View.VISIBLE);
                    GlideUtils.loadAsGif(CouponCountryActivity.this, R.drawable.address_hot, holder.hot);
                } else {
                    holder.hot.setVisibility(View.GONE);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        countrySelected(position, list);
                    }
                });
            }
        };
        couponCountryCountry.setLayoutManager(new LinearLayoutManager(this));
        couponCountryCountry.setAdapter(mCountryAdapter);

        mCityAdapter = new CouponCountrySelectAdapter<CouponCountryResBean.ObjBean.CouponCountryVoListBean.CityListBean>(CouponCountryActivity.this, new ArrayList<>()) {
            @Override
            public void convert(MyViewHolder holder, final List<CouponCountryResBean.ObjBean.CouponCountryVoListBean.CityListBean> list, final int position) {
                holder.countryTitle.setText(list.get(position).getName());
                // Cities mark hot status with the integer 1, while countries use a boolean.
                if (list.get(position).getIsHot() == 1) {
                    holder.hot.setVisibility(View.VISIBLE);
                    GlideUtils.loadAsGif(CouponCountryActivity.this, R.drawable.address_hot, holder.hot);
                } else {
                    holder.hot.setVisibility(View.GONE);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        citySelected(position, list);
                    }
                });
            }
        };
        couponCountryCity.setLayoutManager(new LinearLayoutManager(this));
        couponCountryCity.setAdapter(mCityAdapter);
    }

    /**
     * 城市选择
     */
    private void citySelected(int position, List<CouponCountryResBean.ObjBean.CouponCountryVoListBean.CityListBean> cityList) {
        // Records an analytics event and adds the city id as its label only when that id is
        // non-empty.
        if (StringUtils.isNotEmpty(cityList.get(position).getId())) {
            MobclickAgent.onEvent(this, "coupon_City_click", cityList.get(position).getId());
        } else {
            MobclickAgent.onEvent(this, "coupon_City_click");
        }
        // Only the city index changes here. The continent and country indices keep the values from
        // earlier clicks and are returned alongside "cityId".
        mCityIndex = position;
        countryAllCityTitle.getPaint().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        backResult("cityId", cityList.get(position).getId());
    }

    /**
     * 国家选择
     */
    private void countrySelected(int position, List<CouponCountryResBean.ObjBean.CouponCountryVoListBean> countryList) {
        if (StringUtils.isNotEmpty(countryList.get(position).getEnglish())) {
            MobclickAgent.onEvent(this, "coupon_country_click", countryList.get(position).getEnglish());
        } else {
            MobclickAgent.onEvent(this, "coupon_country_click");
        }
        // Highlights the row and makes it the current country. The city column is then replaced
        // with this country's cities and its highlight cleared. mCityIndex keeps its earlier value
        // until a city is tapped.
        mCountryAdapter.select(position);
        mCurrentCountry = position;
        if (!TextUtils.isEmpty(countryList.get(position).getChinese())) {
            // A country named "全部" gives the header "全部地区", and any other name X gives "X全部". An
            // empty name leaves the previous header text.
            if (countryList.get(position).getChinese().equals("全部")) {
                countryAllCityTitle.setText(String.format("%s地区", countryList.get(position).getChinese()));
            } else {
                countryAllCityTitle.setText(String.format("%s全部", countryList.get(position).getChinese()));
            }
        }
        mCityList = countryList.get(position).getCityList();
        mCityAdapter.addAllDatas(mCityList);
        // Emphasis moves from the country header to the city header: the country header goes back
        // to normal black text and the city header turns bold.
        countryAllCountryTitle.setTextColor(ContextCompat.getColor(this, R.color.black));
        countryAllCountryTitle.getPaint().setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        countryAllCityTitle.getPaint().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mCityAdapter.clearSelect();
    }

    /**
     * 区域选择
     */
    private void continentSelected(int position, List<CouponCountryResBean.ObjBean> continentList) {
        // Choosing a continent replaces the country list, empties the city list, and clears both
        // the city header text and the country highlight.
        mContinentAdapter.select(position);
        mCurrentContinent = position;
        if (!TextUtils.isEmpty(continentList.get(position).getAreaName())) {
            // Picking "全部" resets all three indices: continent to 0 whichever row was tapped, and
            // country and city to -1. Any other continent keeps its row index and resets only the
            // country, leaving mCityIndex unchanged.
            if (continentList.get(position).getAreaName().equals("全部")) {
                countryAllCountryTitle.setText(String.format("%s地区", continentList.get(position).getAreaName()));
                mCurrentContinent = 0;
                mCurrentCountry = -1;
                mCityIndex = -1;
            } else {
                countryAllCountryTitle.setText(String.format("%s全部", continentList.get(position).getAreaName()));
                mCurrentCountry = -1;
            }
        }
        mCouponCountryVoList = continentList.get(position).getCouponCountryVoList();
        mCountryAdapter.addAllDatas(mCouponCountryVoList);
        countryAllCountryTitle.getPaint().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        countryAllCityTitle.setText("");
        mCityAdapter.clearList();
        mCountryAdapter.clearSelect();
    }

    @OnClick({R.id.country_all_city_title, R.id.country_all_country_title, R.id.left_icon, R.id.net_try_agin})
    public void onClick(View view) {
        // Back finishes without setting a result, and retry reruns loadDatas.
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.net_try_agin:
                loadDatas();
                break;
            case R.id.country_all_country_title:
                // Returns the English names of every country in the current continent under
                // "countryIds", with country and city reported as -1. With no country list loaded
                // it just finishes. When mCurrentCountry is -1, even an empty list passes the size
                // test and yields an empty "countryIds".
                if (mCouponCountryVoList != null && mCouponCountryVoList.size() > mCurrentCountry) {
                    mCurrentCountry = -1;
                    mCityIndex = -1;
                    ArrayList<String> list = new ArrayList<>();
                    for (CouponCountryResBean.ObjBean.CouponCountryVoListBean couponCountryVoListBean : mCouponCountryVoList) {
                        list.add(couponCountryVoListBean.getEnglish());
                    }
                    backResult("countryIds", list);
                } else {
                    finish();
                }
                break;
            case R.id.country_all_city_title:
                // Needs a country row that was picked and is still within the current list;
                // otherwise it just finishes. The result is a one-element "countryIds" list
                // holding that country's English name, with city reported as -1.
                if (mCouponCountryVoList == null || mCouponCountryVoList.size() <= mCurrentCountry || mCurrentCountry == -1) {
                    finish();
                    break;
                }
                mCityIndex = -1;
                ArrayList<String> list = new ArrayList<>();
                list.add(mCouponCountryVoList.get(mCurrentCountry).getEnglish());
                backResult("countryIds", list);
                break;
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_coupon_country;
    }


    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showOrHideErrorView(boolean isShow) {
        if (isShow) {
            networkErrLayout.setVisibility(View.VISIBLE);
        } else {
            networkErrLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showOrHideLoading(boolean isShow) {
        if (isShow) {
            // The isShowing checks make repeated show or hide calls do nothing. The null checks
            // cover a call made before initView creates the dialog.
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        } else {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void refreshMoreCouponListView(CouponCountryResBean result) {
        // A null or empty result only shows a toast and leaves all three lists as they were.
        mContinentList = result.getObj();
        if (mContinentList == null || mContinentList.size() <= 0) {
            Toast.makeText(this, "暂无数据，稍后重试！", Toast.LENGTH_SHORT).show();
        } else {
            mContinentAdapter.addAllDatas(mContinentList);//初始化区域数据
            // With a remembered country, set loads its continent's countries and that country's
            // cities, then restores the old city row or bolds the "all cities" header. Without
            // one, set(old continent, 0) loads only the countries, because set skips the cities
            // while mOldCountryIndex is -1, and the "all countries" header is bolded.
            if (mOldCountryIndex != -1) {
                set(mOldContinentIndex, mOldCountryIndex);
                if (mOldCityIndex != -1) {
                    mCityAdapter.select(mOldCityIndex);
                } else {
                    countryAllCityTitle.getPaint().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    mCityAdapter.clearSelect();
                }
                mCountryAdapter.select(mOldCountryIndex);
            } else {
                //默认选中全部国家
                set(mOldContinentIndex, 0);
                countryAllCountryTitle.getPaint().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mCountryAdapter.clearSelect();
                mCityAdapter.clearSelect();
            }
            // The continent highlight is restored last, after set has filled the other columns.
            mContinentAdapter.select(mOldContinentIndex);
        }
    }

    /**
     * 全国家设置
     */
    private void set(int ContinentI, int countryI) {
        // Fills the country column for continent ContinentI. The city column and its header are
        // filled only when countryI is in range and a previous country index exists. The country
        // header becomes the continent name plus "全部" even if the continent has no countries. An
        // out-of-range ContinentI throws IndexOutOfBoundsException from mContinentList.get.
        mCouponCountryVoList = mContinentList.get(ContinentI).getCouponCountryVoList();
        if (mCouponCountryVoList != null && mCouponCountryVoList.size() > 0) {
            mCountryAdapter.addAllDatas(mCouponCountryVoList);
            if (mContinentList.get(ContinentI).getCouponCountryVoList().size() > countryI
                    && mOldCountryIndex != -1) {
                mCityList = mContinentList.get(ContinentI).getCouponCountryVoList().get(countryI).getCityList();
                mCityAdapter.addAllDatas(mCityList);//初始城市列表数据
                countryAllCityTitle.setText(mContinentList.get(ContinentI).getCouponCountryVoList().get(countryI).getChinese() + "全部");
            }
        }
        countryAllCountryTitle.setText(mContinentList.get(ContinentI).getAreaName() + "全部");
    }

    /**
     * Each result carries the three current indices besides the chosen value. Finishing right
     * after setResult hands them to the caller with RESULT_OK.
     */
    private void backResult(String key, String query) {
        Intent intent = new Intent();
        intent.putExtra(key, query);
        intent.putExtra("ContinentIndex", mCurrentContinent);
        intent.putExtra("CountryIndex", mCurrentCountry);
        intent.putExtra("CityIndex", mCityIndex);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Same as above, but the chosen value is a list of country names stored as a string array list
     * extra.
     */
    private void backResult(String key, ArrayList<String> list) {
        Intent intent = new Intent();
        intent.putStringArrayListExtra(key, list);
        intent.putExtra("ContinentIndex", mCurrentContinent);
        intent.putExtra("CountryIndex", mCurrentCountry);
        intent.putExtra("CityIndex", mCityIndex);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void backResult() {
        Intent intent = new Intent();
        intent.putExtra("ContinentIndex", mCurrentContinent);
        intent.putExtra("CountryIndex", mCurrentCountry);
        intent.putExtra("CityIndex", mCityIndex);
        setResult(RESULT_OK, intent);
        finish();
    }
}
