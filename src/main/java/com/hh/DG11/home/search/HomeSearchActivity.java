/*
 * Runs a search screen with three tabs: global price comparison, destination mall and coupon
 * activities, chosen by searchType 0, 1 and 2. Each tab loads its hot words through its own
 * presenter into hotSearchChipGroup, and its saved history from the application's DaoSession into
 * localSearchChipGroup. A search takes the typed text, or else the hint when it equals a default
 * word. It then either jumps straight to that word's target, or saves the keyword to the current
 * tab's history table and opens that tab's result screen. The goods default word comes from the
 * launch bundle, while the coupon and destination defaults come back through
 * refreshDafaultSearchKeyWordView. searchType is the shared state that picks the presenter, the
 * history table, the hint and the target activity.
 */
package com.hh.DG11.home.search;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.base.Constant;
import com.hh.DG11.base.MyApplication;
import com.hh.DG11.db.CouponSearchEntity;
import com.hh.DG11.db.DaoSession;
import com.hh.DG11.db.HistorySearch;
import com.hh.DG11.db.MallHistorySearch;
import com.hh.DG11.destination.searchmarket.SearchMarketActivity;
import com.hh.DG11.destination.searchmarket.mallhotsearchwords.model.MallHotSearchWordsResponse;
import com.hh.DG11.destination.searchmarket.mallhotsearchwords.presenter.MallHotSearchWordsPresenter;
import com.hh.DG11.destination.searchmarket.mallhotsearchwords.view.IMallHotSearchWordsView;
import com.hh.DG11.home.morecouponlist.MoreCouponListActivity;
import com.hh.DG11.home.morecouponlist.model.CouponSearchResBean;
import com.hh.DG11.home.morecouponlist.presenter.CouponSearchPresenter;
import com.hh.DG11.home.morecouponlist.view.ICouponSearchView;
import com.hh.DG11.pricecomparison.search.SearchGoodsActivity;
import com.hh.DG11.pricecomparison.search.hotsearchkeyword.model.LeftDefaultSearchWordBean;
import com.hh.DG11.pricecomparison.search.hotsearchkeyword.model.LeftHotSearchKeyWordResponse;
import com.hh.DG11.pricecomparison.search.hotsearchkeyword.presenter.DafaultSearchKeyWordPresenter;
import com.hh.DG11.pricecomparison.search.hotsearchkeyword.presenter.LeftHotSearchKeyWordPresenter;
import com.hh.DG11.pricecomparison.search.hotsearchkeyword.view.IDefaultSearchKeyWordView;
import com.hh.DG11.pricecomparison.search.hotsearchkeyword.view.ILeftHotSearchKeyWordView;
import com.hh.DG11.utils.Dp2PxUtils;
import com.hh.DG11.utils.InputMethod;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.ToastUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 搜索
 * */
public class HomeSearchActivity extends BaseActivity implements
        ILeftHotSearchKeyWordView<LeftHotSearchKeyWordResponse>,
        IMallHotSearchWordsView<MallHotSearchWordsResponse>,
        ICouponSearchView<CouponSearchResBean>,
        IDefaultSearchKeyWordView {
    /**
     * Search box; its text, or its hint when the text is empty, becomes the keyword in search.
     */
    @BindView(R.id.edit_activity_home_search)
    EditText editActivityHomeSearch;
    @BindView(R.id.tab_activity_home_search)
    TabLayout tabActivityHomeSearch;
    @BindView(R.id.hot_search_title)
    TextView hotSearchTitle;
    /**
     * Holds the current tab's hot words; each response callback clears and refills it, and hides
     * it together with its title when no chip was added.
     */
    @BindView(R.id.hot_search_chip_group)
    ChipGroup hotSearchChipGroup;
    @BindView(R.id.local_search_layout)
    LinearLayout localSearchLayout;
    /**
     * History chips for the current tab, rebuilt by queryDBLeft, queryDBMall or queryDBCoupon.
     */
    @BindView(R.id.local_search_chip_group)
    ChipGroup localSearchChipGroup;
    /**
     * 默认选择 搜索类型  0--全球比价  1--目的地商城  2---优惠活动
     * */
    private int searchType = 0;
    /**
     *
     * 全网比价接口调用
     * */
    private LeftHotSearchKeyWordPresenter leftHotSearchKeyWordPresenter;
    /**
     *
     * 目的地商城接口调用
     * */
    private MallHotSearchWordsPresenter mallHotSearchWordsPresenter;
    /**
     * 优惠搜索接口调用
     * */
    private CouponSearchPresenter mCouponSearchPresenter;
    /**
     * 默认选中搜索词接口调用
     */
    private DafaultSearchKeyWordPresenter mDafaultSearchKeyWordPresenter;
    /**
     * 首页选中的比价默认搜索词对象
     */
    private LeftDefaultSearchWordBean.Obj mGoodsDeafaultWord;
    /**
     * 优惠活动默认搜索词对象
     */
    private LeftDefaultSearchWordBean.Obj mCouponDeafaultWord;
    /**
     * 目的地商城默认搜索词对象
     */
    private LeftDefaultSearchWordBean.Obj mDestinationDeafaultWord;
    @Override
    public void initData() {
        Constant.appPathDuplicateRemoval(this, "itemList02");
        // The caller may pass a bundle with the home page's default price-comparison word; without
        // it, or without the parcelable, the hint is left unchanged.
        Bundle bundle = getIntent().getBundleExtra("HOME_SEARCH");
        if(bundle != null){
            mGoodsDeafaultWord = bundle.getParcelable("DeafaultWordObj");
            if(mGoodsDeafaultWord != null) {
                editActivityHomeSearch.setHint(mGoodsDeafaultWord.displayContent);
            }
        }
        // All four presenters are created here, before any load call, and onDestroy detaches each
        // of them.
        leftHotSearchKeyWordPresenter = new LeftHotSearchKeyWordPresenter(this);
        mallHotSearchWordsPresenter = new MallHotSearchWordsPresenter(this);
        mCouponSearchPresenter = new CouponSearchPresenter(this);
        mDafaultSearchKeyWordPresenter = new DafaultSearchKeyWordPresenter(this);
        // Coupon and destination defaults are requested up front so their hints can be used when
        // those tabs are chosen; refreshDafaultSearchKeyWordView receives them keyed by these same
        // position strings.
        mDafaultSearchKeyWordPresenter.loadHotSerach("searchCoupon");
        mDafaultSearchKeyWordPresenter.loadHotSerach("destination");
        // searchType starts at 0, so price-comparison hot words and history are loaded for the
        // initial state.
        leftSearch();
        queryDB();
        tabActivityHomeSearch.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override public void onTabSelected(TabLayout.Tab tab) {
                // Tabs are matched by label text, so these strings must stay identical to the ones
                // set in initView.
                if (tab.getText().toString().equals("全球比价")) {
                    searchType = 0;
                    boolean isHasDeFaultWord = mGoodsDeafaultWord != null && !TextUtils.isEmpty(mGoodsDeafaultWord.displayContent);
                    // Falls back to a fixed hint when no default word is known; search later
                    // compares the hint with each default word to decide whether it counts as
                    // input.
                    editActivityHomeSearch.setHint(isHasDeFaultWord ? mGoodsDeafaultWord.displayContent : "搜索");
                    leftSearch();
                } else if (tab.getText().toString().equals("目的地商城")) {
                    searchType = 1;
                    boolean isHasDeFaultWord = mDestinationDeafaultWord != null && !TextUtils.isEmpty(mDestinationDeafaultWord.displayContent);
                    editActivityHomeSearch.setHint(isHasDeFaultWord ? mDestinationDeafaultWord.displayContent :"请输入商场名称搜索");
                    mallSearch();
                } else if (tab.getText().toString().equals("优惠活动")) {
                    searchType = 2;
                    boolean isHasDeFaultWord = mCouponDeafaultWord != null && !TextUtils.isEmpty(mCouponDeafaultWord.displayContent);
                    editActivityHomeSearch.setHint(isHasDeFaultWord ? mCouponDeafaultWord.displayContent :"搜索地区或商场或优惠内容");
                    couponSearch();
                }
                // History is reloaded after searchType changes so the local chips come from the
                // new tab's table.
                queryDB();
            }

            @Override public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the current tab does nothing, so hot words and history are not reloaded.
            @Override public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
    /**
     *
     * 全网比价热搜词
     * */
    private void leftSearch() {
        // Passes an empty parameter map; refreshLeftHotSearchKeyWordView is this activity's view
        // callback for this presenter.
        leftHotSearchKeyWordPresenter.loadStart(new HashMap<>());
    }
    /**
     *
     * 目的地商城热搜词
     * */
    private void mallSearch() {
        mallHotSearchWordsPresenter.loadStart(new HashMap<>());
    }
    /**
     *
     * 优惠热搜词
     * */
    private void couponSearch() {
        mCouponSearchPresenter.search();
    }
    private void queryDB() {
        // Does nothing while the activity is finishing, so the chip groups are not rebuilt for a
        // closing screen.
        if (isFinishing()) {
            return;
        }
        // A searchType outside 0 to 2 leaves the history chips as they are.
        switch(searchType) {
            case 0:
                queryDBLeft();
                break;
            case 1:
                queryDBMall();
                break;
            case 2:
                queryDBCoupon();
                break;
            default:
                break;
        }
    }
    @Override public void initView() {
        // The order of these tabs matches searchType 0, 1 and 2, and their labels are the keys the
        // tab listener compares.
        tabActivityHomeSearch.addTab(tabActivityHomeSearch.newTab().setText("全球比价"));
        tabActivityHomeSearch.addTab(tabActivityHomeSearch.newTab().setText("目的地商城"));
        tabActivityHomeSearch.addTab(tabActivityHomeSearch.newTab().setText("优惠活动"));
        editActivityHomeSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Only ENTER on key down starts a search, so one press searches once; returning
                // true consumes that event.
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    @Override public int getLayoutID() {
        return R.layout.activity_home_search;
    }

    @Override protected void onDestroy() {
        // Detaches every presenter created in initData before the base class teardown runs.
        leftHotSearchKeyWordPresenter.detachView();
        mallHotSearchWordsPresenter.detachView();
        mCouponSearchPresenter.detachView();
        mDafaultSearchKeyWordPresenter.detachView();
        super.onDestroy();
    }

    @OnClick({R.id.img_close_activity_home_search, R.id.img_back_activity_home_search, R.id.local_search_delete, R.id.tv_search_activity_home_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close_activity_home_search:
                // Clearing both text and hint means a following search finds neither and shows the
                // 请输入文字 toast instead of using a default word.
                editActivityHomeSearch.setText("");
                editActivityHomeSearch.setHint("");
                break;
            case R.id.img_back_activity_home_search:
                finish();
                break;
            case R.id.tv_search_activity_home_search:
                search();
                break;
            case R.id.local_search_delete:
                // Removes only the current tab's history; queryDB then finds the table empty and
                // hides the history section.
                deleteDB();
                queryDB();
                break;
            default:
                break;
        }
    }

    /**
     * 跳转
     * keyword 跳转携带的关键字参数
     * */
    private void startSearchIntent(String keyword) {
        // Each tab opens a different result screen under its own extra key; a searchType outside 0
        // to 2 opens nothing.
        if (searchType == 0) {
            IntentUtils.startIntent(HomeSearchActivity.this, SearchGoodsActivity.class, "HomeKeyWord", keyword);
        } else if (searchType == 1) {
            IntentUtils.startIntent(HomeSearchActivity.this, SearchMarketActivity.class, "HomeSearch_searchMarket", keyword);
        } else if (searchType == 2) {
            IntentUtils.startIntent(HomeSearchActivity.this, MoreCouponListActivity.class, "CouponSearch", keyword);
        }
    }

    /**获取value对应的文字并跳转*/
    private void search() {
        // Typed text always wins; the hint is consulted only when the box is empty.
        String keyword = "";
        if (editActivityHomeSearch.getText() != null &&!TextUtils.isEmpty(editActivityHomeSearch.getText().toString())) {
            keyword = editActivityHomeSearch.getText().toString();
        }
        if(TextUtils.isEmpty(keyword)) {
            CharSequence hint = editActivityHomeSearch.getHint();
            if(hint != null && !TextUtils.isEmpty(hint.toString())) {
                // Default words are tried in the order goods, coupon, destination, and the first
                // whose displayContent equals the hint decides. For example, with an empty box and
                // the hint equal to mCouponDeafaultWord.displayContent, a searchType of "3" and a
                // non-empty typeParameter open that target directly and return without saving
                // history.
                boolean isSort1_Jump_Input = mGoodsDeafaultWord != null && !TextUtils.isEmpty(mGoodsDeafaultWord.displayContent) && hint.equals(mGoodsDeafaultWord.displayContent);
                if(isSort1_Jump_Input) {
                    // A digits-only searchType plus a typeParameter marks a direct jump handled by
                    // IntentUtils; otherwise the default word's display text is searched like
                    // typed input.
                    if(!TextUtils.isEmpty(mGoodsDeafaultWord.searchType) && TextUtils.isDigitsOnly(mGoodsDeafaultWord.searchType) && !TextUtils.isEmpty(mGoodsDeafaultWord.typeParameter)){
                        IntentUtils.startIntent(this, "", mGoodsDeafaultWord.searchType, mGoodsDeafaultWord.typeParameter, "", false, "");
                        return;
                    } else {
                        keyword = mGoodsDeafaultWord.displayContent;
                    }
                } else {
                    boolean isSort2_Jump_Input = mCouponDeafaultWord != null && !TextUtils.isEmpty(mCouponDeafaultWord.displayContent) && hint.equals(mCouponDeafaultWord.displayContent);
                    if (isSort2_Jump_Input) {
                        if(!TextUtils.isEmpty(mCouponDeafaultWord.searchType) && TextUtils.isDigitsOnly(mCouponDeafaultWord.searchType) && !TextUtils.isEmpty(mCouponDeafaultWord.typeParameter)){
                            IntentUtils.startIntent(this, "", mCouponDeafaultWord.searchType, mCouponDeafaultWord.typeParameter, "", false, "");
                            return;
                        } else {
                            keyword = mCouponDeafaultWord.displayContent;
                        }
                    } else {
                        // If the hint matches no default word, for example a fixed fallback hint,
                        // keyword stays empty. The code then still reaches insertDB, which skips blank
                        // strings, and startSearchIntent is called with an empty keyword.
                        boolean isSort3_Jump_Input = mDestinationDeafaultWord != null && !TextUtils.isEmpty(mDestinationDeafaultWord.displayContent) && hint.equals(mDestinationDeafaultWord.displayContent);
                        if(isSort3_Jump_Input) {
                            if(!TextUtils.isEmpty(mDestinationDeafaultWord.searchType) && TextUtils.isDigitsOnly(mDestinationDeafaultWord.searchType) && !TextUtils.isEmpty(mDestinationDeafaultWord.typeParameter)){
                                IntentUtils.startIntent(this, "", mDestinationDeafaultWord.searchType, mDestinationDeafaultWord.typeParameter, "", false, "");
                                return;
                            } else {
                                keyword = mDestinationDeafaultWord.displayContent;
                            }
                        }
                    }
                }
            } else {
                // Both text and hint are empty: nothing is searched or saved.
                ToastUtils.showToast("请输入文字");
                return;
            }
        }
        /**收起键盘*/
        InputMethod.hideKeyBoard(editActivityHomeSearch);
        // History is saved before navigating, and insertDB also redraws it, so the chip list is
        // current when the user returns.
        insertDB(keyword);
        startSearchIntent(keyword);
    }

    /**
     * 向数据库插入数据
     * insertData 插入数据库的数据
     * */
    private void insertDB(String insertData) {
        // The keyword goes to the table of the tab active at call time, then queryDB redraws that
        // same tab's history.
        switch(searchType) {
            case 0:
                insertDBLeft(insertData);
                break;
            case 1:
                insertDBMall(insertData);
                break;
            case 2:
                insertDBCoupon(insertData);
                break;
            default:
                break;
        }
        queryDB();
    }

    /**
     *
     * insertData 插入数据库的数据
     * */
    private void insertDBLeft(String insertData) {
        // Trimmed blank input is ignored. Rows with the same text are deleted before inserting, so
        // a word is stored once, as a fresh row; for example "abc " is stored as "abc" and
        // replaces any earlier "abc" row. The comparison is exact and case-sensitive.
        String str = insertData.trim();
        if (!str.equals("")) {
            DaoSession daoSession = ((MyApplication) getApplication()).getSearchHistoryDaoSession();
            List<HistorySearch> list = daoSession.getHistorySearchDao().loadAll();
            HistorySearch historySearch = new HistorySearch();
            historySearch.setHistorySearch(str);
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getHistorySearch().equals(str)) {
                    daoSession.getHistorySearchDao().deleteByKey(list.get(i).getId());
                }
            }
            daoSession.getHistorySearchDao().insert(historySearch);
        }
    }

    /**
     * 向数据库插入数据
     * insertData 插入数据库的数据
     * */
    private void insertDBMall(String insertData) {
        // Same trim, delete-duplicates and reinsert rule as insertDBLeft, applied to the mall
        // history table.
        String str = insertData.trim();
        if (!str.equals("")) {
            DaoSession daoSession = ((MyApplication) getApplication()).getSearchHistoryDaoSession();
            List<MallHistorySearch> list = daoSession.getMallHistorySearchDao().loadAll();
            MallHistorySearch historySearch = new MallHistorySearch();
            historySearch.setMallHistorySearch(str);
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getMallHistorySearch().equals(str)) {
                    daoSession.getMallHistorySearchDao().deleteByKey(list.get(i).getId());
                }
            }
            daoSession.getMallHistorySearchDao().insert(historySearch);
        }
    }

    /**
     * 向数据库插入数据
     * insertData 插入数据库的数据
     * */
    private void insertDBCoupon(String insertData) {
        String str = insertData.trim();
        // TextUtils.isEmpty on the trimmed string has the same effect as the equals("") check in
        // the other two insert methods; the rest mirrors insertDBLeft on the coupon table.
        if (!TextUtils.isEmpty(str)) {
            DaoSession daoSession = ((MyApplication) getApplication()).getSearchHistoryDaoSession();
            List<CouponSearchEntity> list = daoSession.getCouponSearchEntityDao().loadAll();
            CouponSearchEntity couponSearchEntity = new CouponSearchEntity();
            couponSearchEntity.setHotSearchkey(str);
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getHotSearchkey().equals(str)) {
                    daoSession.getCouponSearchEntityDao().deleteByKey(list.get(i).getId());
                }
            }
            daoSession.getCouponSearchEntityDao().insert(couponSearchEntity);
        }
    }

    /*删除本地数据*/
    private void deleteDB() {
        // Clears every row of the current tab's table only; the other two histories are kept.
        switch(searchType) {
            case 0:
                DaoSession daoSession = ((MyApplication) getApplication()).getSearchHistoryDaoSession();
                daoSession.getHistorySearchDao().deleteAll();
                break;
            case 1:
                ((MyApplication) getApplication()).getSearchHistoryDaoSession().getMallHistorySearchDao().deleteAll();
                break;
            case 2:
                ((MyApplication) getApplication()).getSearchHistoryDaoSession().getCouponSearchEntityDao().deleteAll();
                break;
            default:
                break;
            }
    }

    /**
     * 查询本地数据
     * */
    private void queryDBLeft() {
        DaoSession daoSession = ((MyApplication) getApplication()).getSearchHistoryDaoSession();
        List<HistorySearch> list = daoSession.getHistorySearchDao().loadAll();
        // The loaded list is reversed before display, so chips appear in the opposite of loadAll
        // order.
        Collections.reverse(list);
        // A table whose rows all have blank text still shows the section, but with no chips.
        if (list.size() > 0) {
            localSearchLayout.setVisibility(View.VISIBLE);
            localSearchChipGroup.setVisibility(View.VISIBLE);
            // Old chips are removed only in this branch; the empty branch hides the group instead,
            // and its stale chips are replaced on the next non-empty load.
            localSearchChipGroup.removeAllViews();
            for (HistorySearch historySearch : list) {
                if (historySearch != null && !TextUtils.isEmpty(historySearch.getHistorySearch())) {
                    localSearchChipGroup.addView(createTagTextView(historySearch.getHistorySearch()));
                }
            }
        } else {
            localSearchLayout.setVisibility(View.GONE);
            localSearchChipGroup.setVisibility(View.GONE);
        }
    }

    /**
     * 查询本地数据
     * */
    private void queryDBMall() {
        DaoSession daoSession = ((MyApplication) getApplication()).getSearchHistoryDaoSession();
        List<MallHistorySearch> list = daoSession.getMallHistorySearchDao().loadAll();
        // Same reverse-and-render steps as queryDBLeft, reading the mall history table.
        Collections.reverse(list);
        if (list.size() > 0) {
            localSearchLayout.setVisibility(View.VISIBLE);
            localSearchChipGroup.setVisibility(View.VISIBLE);
            localSearchChipGroup.removeAllViews();
            for (MallHistorySearch historySearch : list) {
                if (historySearch != null && !TextUtils.isEmpty(historySearch.getMallHistorySearch())) {
                    localSearchChipGroup.addView(createTagTextView(historySearch.getMallHistorySearch()));
                }
            }
        } else {
            localSearchLayout.setVisibility(View.GONE);
            localSearchChipGroup.setVisibility(View.GONE);
        }
    }

    /**
     * 查询本地数据
     * */
    private void queryDBCoupon() {
        DaoSession daoSession = ((MyApplication) getApplication()).getSearchHistoryDaoSession();
        List<CouponSearchEntity> list = daoSession.getCouponSearchEntityDao().loadAll();
        // Same reverse-and-render steps as queryDBLeft, reading the coupon history table.
        Collections.reverse(list);
        if (list.size() > 0) {
            localSearchLayout.setVisibility(View.VISIBLE);
            localSearchChipGroup.setVisibility(View.VISIBLE);
            localSearchChipGroup.removeAllViews();
            for (CouponSearchEntity couponSearchEntity : list) {
                if (couponSearchEntity != null && !TextUtils.isEmpty(couponSearchEntity.getHotSearchkey())) {
                    localSearchChipGroup.addView(createTagTextView(couponSearchEntity.getHotSearchkey()));
                }
            }
        } else {
            localSearchLayout.setVisibility(View.GONE);
            localSearchChipGroup.setVisibility(View.GONE);
        }
    }

    /**
     * 创建热搜词
     * tagString 热搜词文字
     * */
    private Chip createTagTextView(String tagString) {
        // Builds the chips for both hot words and history. A tap trims the chip text, saves it to
        // the current tab's history and searches it directly, skipping the default-word matching
        // and keyboard hiding done in search.
        Chip tv = new Chip(this);
        tv.setText(tagString);
        tv.setTextSize(14);
        tv.setTextColor(ContextCompat.getColor(this, R.color.hui));
        tv.setChipStrokeWidth((float) 1.0);
        tv.setChipStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(HomeSearchActivity.this, R.color.hui)));
        tv.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(HomeSearchActivity.this, R.color.white)));
        // Rounds the chip with a 15dp radius, converted to pixels for the current screen density.
        tv.setChipCornerRadius(Dp2PxUtils.dip2px(HomeSearchActivity.this, 15.0F));
        tv.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                String str = ((Chip) v).getText().toString().trim();
                insertDB(str);
                startSearchIntent(str);
            }
        });
        return tv;
    }

    @Override public void refreshLeftHotSearchKeyWordView(LeftHotSearchKeyWordResponse response) {
        // A failed, null or empty response clears the hot chips. The title and group are then
        // hidden whenever no chip was added, which also covers a list made only of blank words.
        if (response.success && response.obj != null && response.obj.size() > 0) {
            hotSearchChipGroup.removeAllViews();
            for (LeftHotSearchKeyWordResponse.ObjBean historySearch : response.obj) {
                if (historySearch != null && !TextUtils.isEmpty(historySearch.searchWord)) {
                    hotSearchChipGroup.addView(createTagTextView(historySearch.searchWord));
                }
            }

        } else {
            hotSearchChipGroup.removeAllViews();
        }
        hotSearchTitle.setVisibility(hotSearchChipGroup.getChildCount() == 0 ? View.GONE : View.VISIBLE);
        hotSearchChipGroup.setVisibility(hotSearchChipGroup.getChildCount() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Same rendering as refreshLeftHotSearchKeyWordView, except that obj is a plain list of
     * strings.
     */
    @Override public void refreshMallHotSearchWordsView(MallHotSearchWordsResponse response) {
        if (response.success && response.obj != null && response.obj.size() > 0) {
            hotSearchChipGroup.removeAllViews();
            for (String historySearch : response.obj) {
                if (!TextUtils.isEmpty(historySearch)) {
                    hotSearchChipGroup.addView(createTagTextView(historySearch));
                }
            }

        } else {
            hotSearchChipGroup.removeAllViews();
        }
        hotSearchTitle.setVisibility(hotSearchChipGroup.getChildCount() == 0 ? View.GONE : View.VISIBLE);
        hotSearchChipGroup.setVisibility(hotSearchChipGroup.getChildCount() == 0 ? View.GONE : View.VISIBLE);
    }
    @Override public void backSearch(CouponSearchResBean couponSearchResBean) {
        // Same rendering as the other hot-word callbacks, reading success and the word list
        // through getters.
        if (couponSearchResBean.isSuccess() && couponSearchResBean.getObj() != null && couponSearchResBean.getObj().size() > 0) {
            hotSearchChipGroup.removeAllViews();
            for (String couponHistorySearch : couponSearchResBean.getObj()) {
                if (!TextUtils.isEmpty(couponHistorySearch)) {
                    hotSearchChipGroup.addView(createTagTextView(couponHistorySearch));
                }
            }

        } else {
            hotSearchChipGroup.removeAllViews();
        }
        hotSearchTitle.setVisibility(hotSearchChipGroup.getChildCount() == 0 ? View.GONE : View.VISIBLE);
        hotSearchChipGroup.setVisibility(hotSearchChipGroup.getChildCount() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void refreshDafaultSearchKeyWordView(String showPosition, LeftDefaultSearchWordBean mdata) {
        // A null obj leaves the previous default in place, and other position strings are ignored.
        // The goods default is only ever set from the launch bundle, never here.
        if(mdata.obj != null) {
            // Stores the word only; if its tab is already selected, the hint does not change until
            // that tab is selected again.
            if("searchCoupon".equals(showPosition)) {
                mCouponDeafaultWord = mdata.obj;
            } else if("destination".equals(showPosition)){
                mDestinationDeafaultWord = mdata.obj;
            }
        }
    }
}
