/*
 * Lets the user pick a coupon search keyword and returns it to the caller. The keyword can come
 * from hot-search chips fetched by the presenter, from chips of earlier searches stored in the
 * local database, or from typed input. initData must run first, because it creates the loading
 * dialog and the presenter that the retry button, showOrHideLoading and onDestroy depend on. Every
 * route ends in insertDB, which stores the keyword as the newest database row and then finishes
 * the activity with the keyword in the "searchWord" extra. The presenter reports back through
 * showOrHideLoading, showOrHideErrorView and backSearch.
 */
package com.hh.DG11.home.morecouponlist;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.base.MyApplication;
import com.hh.DG11.db.CouponSearchEntity;
import com.hh.DG11.db.DaoSession;
import com.hh.DG11.home.morecouponlist.model.CouponSearchResBean;
import com.hh.DG11.home.morecouponlist.presenter.CouponSearchPresenter;
import com.hh.DG11.home.morecouponlist.view.ICouponSearchView;
import com.hh.DG11.utils.CustomProgressDialog;
import com.hh.DG11.utils.Dp2PxUtils;
import com.hh.DG11.utils.InputMethod;

import java.util.Collections;
import java.util.List;

/**
 * 优惠券地区搜索界面
 */
public class SearchCouponActivity extends BaseActivity implements ICouponSearchView<CouponSearchResBean> {
    /**
     * Shown when the hot-search request fails. R.id.net_try_agin is routed to onViewClicked, which
     * runs the hot-search request again.
     */
    @BindView(R.id.network_err_layout)
    LinearLayout networkErrLayout;
    @BindView(R.id.coupon_area_search_edit)
    EditText couponAreaSearchEdit;
    @BindView(R.id.hot_search_chip_group)
    ChipGroup hotSearchChipGroup;
    @BindView(R.id.local_search_chip_group)
    ChipGroup localSearchChipGroup;
    @BindView(R.id.local_search_title)
    TextView localSearchTitle;
    @BindView(R.id.local_search_delete)
    ImageView localSearchDelete;

    /**
     * Created in initData before the first request starts, so it exists when the presenter first
     * reports loading.
     */
    private CustomProgressDialog dialog;
    /**
     * Assigned in search(); the retry click and onDestroy both call it, so they rely on initData
     * having run.
     */
    private CouponSearchPresenter couponSearchPresenter;

    @Override
    public int getLayoutID() {
        return R.layout.activity_search_coupon;
    }

    @Override
    public void initData() {
        dialog = new CustomProgressDialog(this, "", R.style.loading_dialog);
        // Hot keywords arrive later through backSearch, while the history section is filled at
        // once from the database.
        search();
        queryDB();
    }

    /**
     * 搜索
     */
    private void search() {
        couponSearchPresenter = new CouponSearchPresenter(this);
        couponSearchPresenter.search();
    }

    @OnClick({R.id.coupon_area_search_back, R.id.coupon_area_search_delete, R.id.coupon_area_search, R.id.net_try_agin, R.id.local_search_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.local_search_delete:
                // Clears all stored history; deleteDB then re-queries, which hides the history
                // section.
                deleteDB();
                break;
            case R.id.coupon_area_search_back:
                finish();
                break;
            case R.id.coupon_area_search_delete:
                couponAreaSearchEdit.setText("");
                InputMethod.hideKeyBoard(couponAreaSearchEdit);
                break;
            case R.id.coupon_area_search:
                // Blank input is dropped by insertDB, so the activity stays open in that case.
                insertDB(couponAreaSearchEdit.getText().toString().trim());
                break;
            case R.id.net_try_agin:
                // Retries with the existing presenter instead of creating a new one.
                couponSearchPresenter.search();
                break;
            default:
                break;
        }
    }

    @Override
    public void initView() {
        couponAreaSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key acts like the search button: it hides the keyboard,
                // then stores and returns the keyword. Returning true consumes the action, and
                // other actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    insertDB(couponAreaSearchEdit.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        couponSearchPresenter.detachView();
    }

    @Override
    public void showOrHideErrorView(boolean isToShow) {
        if (isToShow) {
            networkErrLayout.setVisibility(View.VISIBLE);
        } else {
            networkErrLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showOrHideLoading(boolean showOrHide) {
        if (showOrHide) {
            dialog.show();
        } else {
            dialog.dismiss();
        }
    }

    @Override
    public void backSearch(CouponSearchResBean data) {
        // Appends one chip per non-empty hot keyword without clearing the group first, so each
        // successful response adds to the chips already shown.
        for (String string : data.getObj()) {
            if (!TextUtils.isEmpty(string)) {
                hotSearchChipGroup.addView(createTagTextView(string));
            }
        }
    }

    /**
     * 搜索标签
     *
     * @param i 标签内容
     */
    private Chip createTagTextView(String i) {
        // Chips serve both the hot and history groups; tapping one goes through insertDB like a
        // typed search, so it re-stores that keyword as the newest row and closes the screen.
        final Chip recommendTagTextView = new Chip(this);
        recommendTagTextView.setText(i);
        recommendTagTextView.setTextSize(14);
        recommendTagTextView.setTextColor(ContextCompat.getColor(this, R.color.hui));
        recommendTagTextView.setChipStrokeWidth(1);
        recommendTagTextView.setChipStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.hui)));
        recommendTagTextView.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
        recommendTagTextView.setChipCornerRadius(Dp2PxUtils.dip2px(this,15f));
        recommendTagTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Chip chip = (Chip) v;
                insertDB(chip.getText().toString());
            }
        });

        return recommendTagTextView;
    }

    /**
     * 插入一条记录
     *
     * @param key 搜索关键字
     */

    private void insertDB(String key) {
        // Input that is empty after trimming leaves the database untouched and does not finish the
        // activity.
        String trimmedKey = key.trim();
        if (!TextUtils.isEmpty(trimmedKey)) {
            DaoSession daoSession = ((MyApplication) getApplication()).getSearchHistoryDaoSession();
            List<CouponSearchEntity> lists = daoSession.getCouponSearchEntityDao().loadAll();

            CouponSearchEntity couponSearchEntity = new CouponSearchEntity();
            couponSearchEntity.setHotSearchkey(trimmedKey);

            // Removes every stored row with the same keyword before inserting, so each keyword is
            // kept once and a repeated search makes it the newest row; for example, stored a, b
            // plus a search for a leaves b, a.
            for (int i = 0; i < lists.size(); i++) {
                if (lists.get(i).getHotSearchkey().equals(trimmedKey)) {
                    daoSession.getCouponSearchEntityDao().deleteByKey(lists.get(i).getId());
                }
            }
            daoSession.getCouponSearchEntityDao().insert(couponSearchEntity);
            // Passes the keyword as received, not the trimmed copy.
            onBackResult(key);
        }
    }

    private void onBackResult(String key) {
        // Without a keyword no result is set, but the activity still finishes.
        if (!TextUtils.isEmpty(key)) {
            Intent intent = new Intent();
            intent.putExtra("searchWord", key);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    private void deleteDB() {
        MyApplication myApplication = (MyApplication) this.getApplication();
        DaoSession couponSearchEntityDaoSession = myApplication.getSearchHistoryDaoSession();
        couponSearchEntityDaoSession.getCouponSearchEntityDao().deleteAll();
        // The table is now empty, so queryDB hides the title, delete icon and chip group.
        queryDB();
    }

    /**
     * 查询DB
     */
    private void queryDB() {
        //Activity is destroying
        if (isFinishing()) {
            return;
        }
        MyApplication myApplication = (MyApplication) this.getApplication();
        DaoSession couponSearchEntityDaoSession = myApplication.getSearchHistoryDaoSession();
        List<CouponSearchEntity> couponSearchEntityList = couponSearchEntityDaoSession.getCouponSearchEntityDao().loadAll();
        // Reverses the loaded order so rows loaded last are shown first, which puts the newest
        // searches first when rows come back in insertion order.
        Collections.reverse(couponSearchEntityList);
        if (couponSearchEntityList.size() > 0) {
            localSearchDelete.setVisibility(View.VISIBLE);
            localSearchTitle.setVisibility(View.VISIBLE);
            localSearchChipGroup.setVisibility(View.VISIBLE);
            // Cleared before refilling so that repeated queries do not duplicate chips.
            localSearchChipGroup.removeAllViews();

            for (CouponSearchEntity couponSearchEntity : couponSearchEntityList) {
                // Null rows and empty keywords get no chip.
                if (couponSearchEntity != null && !TextUtils.isEmpty(couponSearchEntity.getHotSearchkey())) {
                    localSearchChipGroup.addView(createTagTextView(couponSearchEntity.getHotSearchkey()));
                }
            }
        } else {
            localSearchDelete.setVisibility(View.GONE);
            localSearchTitle.setVisibility(View.GONE);
            localSearchChipGroup.setVisibility(View.GONE);
        }
    }

}
