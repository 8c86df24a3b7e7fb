/*
 * Lets the user pick countries, grouped by region, either to hand back to the calling screen or to
 * save on the server. initData reads the intent extras and requests the country list.
 * refreshSelectCountryView parses that list, filters it and groups it by region through
 * handleData. In goods-detail mode it then builds the groups at once. Otherwise it first asks for
 * the user's info so the saved compare-country ids can pre-check entries. transModle turns the map
 * into CountryGroup objects and updateUI binds them. The confirm button either returns the checked
 * ids as the activity result or uploads them, and the activity finishes once the upload succeeds.
 */
package com.hh.DG11.my.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.my.login.LoginActivity;
import com.hh.DG11.my.setting.selectcountry.adapter.ExpandableGridAdapter;
import com.hh.DG11.my.setting.selectcountry.model.CityModel;
import com.hh.DG11.my.setting.selectcountry.model.CountryGroup;
import com.hh.DG11.my.setting.selectcountry.model.SelectCountry;
import com.hh.DG11.my.setting.selectcountry.presenter.SelectCountryPresenter;
import com.hh.DG11.my.setting.selectcountry.uploadingselectcountry.model.UpLoadingSelectCountryResponse;
import com.hh.DG11.my.setting.selectcountry.uploadingselectcountry.presenter.UpLoadingSelectCountryPresenter;
import com.hh.DG11.my.setting.selectcountry.uploadingselectcountry.view.IUpLoadingSelectCountryView;
import com.hh.DG11.my.setting.selectcountry.view.ISelectCountryView;
import com.hh.DG11.my.userinfo.model.MyVipCardBean;
import com.hh.DG11.my.userinfo.model.UserInfoResponse;
import com.hh.DG11.my.userinfo.presenter.UserInfoPresenter;
import com.hh.DG11.my.userinfo.view.IUserInfoView;
import com.hh.DG11.utils.DialogUtil;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.JSONUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择国家
 */
public class SelectCountryActivity extends BaseActivity implements View.OnClickListener, ISelectCountryView<String>, IUpLoadingSelectCountryView<UpLoadingSelectCountryResponse>, IUserInfoView<UserInfoResponse> {

    private SelectCountryPresenter selectCountryPresenter;
    private ExpandableListView expandableGridView;
    /**
     * Countries parsed from the response that passed the filters; stays null until a response with
     * a non-empty list arrives.
     */
    private ArrayList<CityModel> countryList;
    /**
     * Region to countries in response order; rebuilt from countryList on every handleData call.
     */
    private HashMap<String, ArrayList<CityModel>> countryMap;
    /**
     * Groups handed to the adapter; getIds and the select-all handler read and reset the check
     * flags on these same SelectCountry objects.
     */
    private List<CountryGroup> list;
    private ExpandableGridAdapter adapter;
    private UserInfoPresenter mUserInfoPresenter;
    private UpLoadingSelectCountryPresenter upLoadingSelectCountryPresenter;
    /**
     * When null, every country with an English value is accepted; otherwise only those whose
     * English value is in this list.
     */
    private ArrayList<String> mRelevancyList;
    private ArrayList<String> mComparePriceCountry;
    /**
     * Picks the mode: true returns a result to the caller, false uploads the choice;
     * SettingActivity starts this screen without extras, so it gets false.
     */
    private boolean mIsGoodsDetail;
    /**
     * "-1" leaves every country unchecked; any other non-empty value checks a country when its
     * English value occurs anywhere in the string.
     */
    private String mSelectCountryIds;
    /**
     * Filled from the user-info response and used for pre-checking only outside goods-detail mode.
     */
    private String mCompareCountryId;

    @Override
    public int getLayoutID() {
        return R.layout.activity_select_country;
    }

    @Override
    public void vipCardInfoView(MyVipCardBean myVipCardBean) {

    }

    @Override
    public void initData() {
        mIsGoodsDetail = getIntent().getBooleanExtra("goodsDetail", false);

        // 限定可选的国家（为空时不限）
        mRelevancyList = getIntent().getStringArrayListExtra("relevancyList");

        //比价信息中国家范围
        mComparePriceCountry = getIntent().getStringArrayListExtra("comparePriceCountry");
        mSelectCountryIds = getIntent().getStringExtra("selectCountryIds");

        // The presenters must exist before selectCountryList runs, because the request goes
        // through selectCountryPresenter and its answer comes back in refreshSelectCountryView.
        selectCountryPresenter = new SelectCountryPresenter(this);
        upLoadingSelectCountryPresenter = new UpLoadingSelectCountryPresenter(this);
        mUserInfoPresenter = new UserInfoPresenter(this);
        selectCountryList();
    }

    @Override
    public void initView() {
        expandableGridView = (ExpandableListView) findViewById(R.id.select_country);
        ImageView selectback = (ImageView) findViewById(R.id.selectcountry_back);
        TextView selectall = (TextView) findViewById(R.id.selectcountry_all);
        TextView selectsure = (TextView) findViewById(R.id.selectcountry_sure);

        selectback.setOnClickListener(this);
        selectall.setOnClickListener(this);
        selectsure.setOnClickListener(this);
    }

    /**
     * 将请求接口得到的数据保存到Map中，以方便分组
     */
    private void handleData() {
        countryMap = new HashMap<>();
        // keySet is a live view of countryMap, so a region put earlier in the loop is seen here.
        // For regions A, B, A the map ends with two keys, and A holds two models.
        Set<String> set = countryMap.keySet();
        if (countryList != null) {
            ArrayList<CityModel> modeList;
            for (CityModel model : countryList) {
                if (set.contains(model.getRegion())) {
                    countryMap.get(model.getRegion()).add(model);
                } else {
                    modeList = new ArrayList<>();
                    modeList.add(model);
                    countryMap.put(model.getRegion(), modeList);
                }
            }
        }
    }

    /**
     * 请求国家列表
     */
    private void selectCountryList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", SharedPreferencesUtils.getToken(this));
        selectCountryPresenter.loadStart(params);
    }

    /**
     * 将数据塞到GroupList和ItemList中
     */
    private void transModle() {
        list = new ArrayList<>();
        // HashMap gives no key order, so the groups are ordered afterwards by each group's
        // sortIndex.
        for (String key : countryMap.keySet()) {
            CountryGroup group = new CountryGroup();
            group.setGroupName(key);
            ArrayList<SelectCountry> sublist = new ArrayList<>();
            ArrayList<CityModel> modelList = countryMap.get(key);
            if (modelList != null) {
                SelectCountry country;
                for (CityModel model : modelList) {
                    country = new SelectCountry();
                    country.setName(model.getChinese());
                    country.setEnglish(model.getEnglish());
                    country.setHotCountry(model.getHotCountry());
                    // Order of precedence for goods-detail mode: a non-empty mSelectCountryIds
                    // wins, with "-1" checking nothing; if it is empty, exact membership in
                    // mComparePriceCountry decides. Outside that mode the saved compare-country
                    // string decides.
                    if (mIsGoodsDetail) {
                        if (!TextUtils.isEmpty(mSelectCountryIds)) {
                            if (!mSelectCountryIds.equals("-1")) {
                                // Substring test: with "US,JP," an entry whose English value is
                                // "JP" comes out checked.
                                country.setIscheck(mSelectCountryIds.contains(model.getEnglish()));
                            }
                        } else if (mComparePriceCountry != null) {
                            country.setIscheck(mComparePriceCountry.contains(model.getEnglish()));
                        }
                    } else if (!TextUtils.isEmpty(mCompareCountryId)) {
                        country.setIscheck(mCompareCountryId.contains(model.getEnglish()));
                    }
                    sublist.add(country);
                    group.setCountries(sublist);
                }
            }

            list.add(group);
            list.sort(Comparator.comparingInt(o -> o.sortIndex));
        }
    }

    /**
     * 更新UI
     */
    private void updateUI() {
        // A new adapter is built over the fresh list each time instead of refreshing the old one.
        adapter = new ExpandableGridAdapter(this, list);
        expandableGridView.setAdapter(adapter);
        show();
    }

    /**
     * 展开所有
     */
    private void show() {
        // Every group is expanded, so all countries are visible without tapping the headers.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            expandableGridView.expandGroup(i);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.selectcountry_all:
                // In goods-detail mode "select all" returns "-1", the same value the confirm
                // button sends when nothing is checked.
                if (mIsGoodsDetail) {
                    Intent i = new Intent();
                    i.putExtra("selectId", "-1");
                    setResult(RESULT_OK, i);
                    finish();
                } else {
                    if (list != null) {
                        for (CountryGroup group : list) {
                            if (group.getCountries() != null) {
                                for (SelectCountry country1 : group.getCountries()) {
                                    country1.setIscheck(false);
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                        // Clears every check and uploads an empty id string; if the user is not
                        // logged in, uploadingSelectCountry opens login instead.
                        uploadingSelectCountry("");
                    }
                }
                break;
            case R.id.selectcountry_back:
                finish();
                break;
            case R.id.selectcountry_sure:
                // The ids end in a comma, e.g. "US,JP,". They are final so the dialog callback can
                // use them.
                final String ids = getIds();
                if (mIsGoodsDetail) {
                    Intent i = new Intent();
                    if (!TextUtils.isEmpty(ids)) {
                        i.putExtra("selectId", ids);
                    } else {
                        i.putExtra("selectId", "-1");
                    }
                    setResult(RESULT_OK, i);
                    finish();
                } else {
                    // Outside goods-detail mode an empty choice only shows a toast; the upload
                    // happens only when the dialog's right-hand confirm button is pressed.
                    if (("").equals(ids)) {
                        ToastUtils.showToast("请选择国家！");
                    } else {
                        DialogUtil.showAlertDialog(SelectCountryActivity.this, "", "筛选成功后将会在商品详情页比价信息中，优先展示所设置的国家/地区", "取消", "确认", new DialogUtil.DialogClickAllListener() {
                            @Override
                            public void onLeftClick() {
                            }

                            @Override
                            public void onRightClick() {
                                uploadingSelectCountry(ids);
                            }
                        });
                    }
                }
                break;
        }
    }

    /**
     * 上传选择国家
     */
    private void uploadingSelectCountry(String ids) {
        // Without a login no request is sent and the login screen opens, so this activity stays
        // open.
        if (SharedPreferencesUtils.getInstance(this).isuserlogin(this)) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("token", SharedPreferencesUtils.getToken(this));
            params.put("countryIds", ids);
            upLoadingSelectCountryPresenter.loadStart(params);
        } else {
            IntentUtils.startIntent(this, LoginActivity.class);
        }
    }

    @NonNull
    private String getIds() {
        // Collects the English value of each checked country in group order, each followed by a
        // comma; with nothing checked, or list still null, the result is "".
        StringBuilder selectid = new StringBuilder();
        if (list != null) {
            for (CountryGroup group : list) {
                if (group.getCountries() != null) {
                    for (SelectCountry country : group.getCountries()) {
                        if (country.ischeck()) {
                            selectid.append(country.getEnglish()).append(",");
                        }
                    }
                }
            }
        }
        return selectid.toString();
    }

    @Override
    protected void onDestroy() {
        // Every presenter is detached so that late network callbacks don't reach a destroyed
        // activity.
        selectCountryPresenter.detachView();
        upLoadingSelectCountryPresenter.detachView();
        mUserInfoPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void refreshSelectCountryView(String searchResultResponse) {
        try {
            // Expects {"success": bool, "obj": {"countryList": [...]}}. A missing success field
            // throws JSONException, which is caught, and the screen stays empty.
            JSONObject object = new JSONObject(searchResultResponse);
            boolean success = object.getBoolean("success");
            if (success) {
                JSONArray array = JSONUtils.jsonGetArray(JSONUtils.jsonGetObject(object, "obj"), "countryList");
                // A missing or empty array leaves the list unbuilt and sends no user-info request.
                if (array != null && array.length() > 0) {
                    countryList = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        CityModel model = new CityModel((JSONObject) array.opt(i));
                        // Entries without an English value are dropped, because that value is what
                        // serves as the id.
                        if (!TextUtils.isEmpty(model.getEnglish())) {
                            if (mRelevancyList == null || mRelevancyList.contains(model.getEnglish())) {
                                countryList.add(model);
                            }
                        }
                    }
                    handleData();

                    // Goods-detail mode has its pre-check data from the intent, so it skips the
                    // user-info request.
                    if (mIsGoodsDetail) {
                        transModle();
                        updateUI();
                        show();
                    } else {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("token", SharedPreferencesUtils.getToken(this));
                        params.put("memberId", SharedPreferencesUtils.getUserId(this));
                        // The flow goes on in refreshUserInfoView, which builds and shows the
                        // list.
                        mUserInfoPresenter.loadStart(params);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refreshUpLoadingSelectCountryView(UpLoadingSelectCountryResponse upLoadingSelectCountryResponse) {
        // On success the result carries no data, only RESULT_OK; on failure the server message is
        // shown and the screen stays open.
        if (upLoadingSelectCountryResponse.success) {
            ToastUtils.showToast("设置成功");
            setResult(RESULT_OK);
            finish();
        } else {
            ToastUtils.showToast(upLoadingSelectCountryResponse.message);
        }
    }

    @Override
    public void refreshUserInfoView(UserInfoResponse userInfoResponse) {
        // A null response or obj still builds the list, just without pre-checked countries from
        // the user's saved setting.
        if (userInfoResponse != null) {
            UserInfoResponse.ObjBean compareCountryId = userInfoResponse.obj;
            if (compareCountryId != null) {
                mCompareCountryId = compareCountryId.compareCountryId;
            }
        }
        transModle();
        updateUI();
        show();
    }

}
