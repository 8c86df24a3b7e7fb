/*
 * Runs a mall search screen: the user searches malls by name, optionally within one country, and
 * gets a result list with coupon, comment, praise, price-grade and reserve actions. While idle,
 * the screen shows hot search words and a locally stored search history. initData uses views that
 * initView assigns, so initView must run first. A search takes its keyword from
 * getEditTextHintString, saves it with insertDB, redraws the history with queryDB, and then
 * searchMarket hands the parameters to a presenter whose reply arrives in refreshSearchMarketView.
 * The other two presenters report back through refreshMarketPraiseView and
 * refreshMallHotSearchWordsView, and onDestroy detaches all three.
 */
package com.hh.DG11.destination.searchmarket;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.base.MyApplication;
import com.hh.DG11.db.DaoSession;
import com.hh.DG11.db.MallHistorySearch;
import com.hh.DG11.destination.DestinationMoreCouponActivity;
import com.hh.DG11.destination.adapter.DestinaitonMallListAdapter;
import com.hh.DG11.destination.countryindexinfo.model.CountryIndexInfoResponse;
import com.hh.DG11.destination.mall.MallActivity;
import com.hh.DG11.destination.mall.MarketGoodsListActivity;
import com.hh.DG11.destination.mall.marketcomment.MarketCommentActivity;
import com.hh.DG11.destination.mall.marketpraise.model.MarketPraiseResponse;
import com.hh.DG11.destination.mall.marketpraise.presenter.MarketPraisePresenter;
import com.hh.DG11.destination.mall.marketpraise.view.IMarketPraiseView;
import com.hh.DG11.destination.searchmarket.mallhistorysearch.MallSearchHistoryAdapter;
import com.hh.DG11.destination.searchmarket.mallhotsearchwords.adapter.MallHotSearchKeywordAdapter;
import com.hh.DG11.destination.searchmarket.mallhotsearchwords.model.MallHotSearchWordsResponse;
import com.hh.DG11.destination.searchmarket.mallhotsearchwords.presenter.MallHotSearchWordsPresenter;
import com.hh.DG11.destination.searchmarket.mallhotsearchwords.view.IMallHotSearchWordsView;
import com.hh.DG11.destination.searchmarket.model.SearchMarketResponse;
import com.hh.DG11.destination.searchmarket.presenter.SearchMarketPresenter;
import com.hh.DG11.destination.searchmarket.view.ISearchMarketView;
import com.hh.DG11.my.login.LoginActivity;
import com.hh.DG11.pricecomparison.search.hotsearchkeyword.model.LeftDefaultSearchWordBean;
import com.hh.DG11.utils.DialogUtil;
import com.hh.DG11.utils.InputMethod;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

//搜索商场
public class SearchMarketActivity extends BaseActivity implements View.OnClickListener, ISearchMarketView<SearchMarketResponse>, IMarketPraiseView<MarketPraiseResponse>, IMallHotSearchWordsView<MallHotSearchWordsResponse> {
    private EditText editSearchMarketActivity;
    private LinearLayout emptySearchMarketActivity;
    private SearchMarketPresenter searchMarketPresenter;
    private DestinaitonMallListAdapter mDestinaitonMallListAdapter;
    private MarketPraisePresenter marketPraisePresenter;
    /**
     * Starts empty but is overwritten from the launch bundle, where a missing key gives null;
     * later checks use TextUtils.isEmpty, which treats null and empty alike.
     */
    private String mCountryName = "";
    private String mCountryId = "";
    /**
     * Only one count view is remembered, so a second praise tap before the first reply arrives
     * makes that reply update the newer tap's view.
     */
    private TextView mPraiseTextView;
    private RecyclerView hotSearchRecycler;
    private TextView tvHotSearch;
    private LinearLayout llHistorySearch;
    private RecyclerView historySearchRecycler;
    private LinearLayout llHotOrHistory;
    private MallHotSearchWordsPresenter mallHotSearchWordsPresenter;
    /**
     * Default word passed in by the caller; its displayContent becomes the hint, and its
     * searchType and typeParameter can turn an empty-box search into a jump to another screen (see
     * searchMarket).
     */
    private LeftDefaultSearchWordBean.Obj mDeafaultWordObj;

    @Override
    public int getLayoutID() {
        return R.layout.activity_search_market;
    }

    @Override
    public void initData() {
        // Each presenter takes this activity as its view, so its results come back through the
        // matching refresh method below.
        searchMarketPresenter = new SearchMarketPresenter(this);
        marketPraisePresenter = new MarketPraisePresenter(this);
        mallHotSearchWordsPresenter = new MallHotSearchWordsPresenter(this);
        //保证进来后键盘是隐藏的
        InputMethod.hideKeyBoard(editSearchMarketActivity);
        Intent intent=getIntent();
        // With a bundle the screen is scoped to a country and may carry a default word; without
        // one it may instead receive a ready keyword as a plain string extra.
        Bundle bundle=intent.getBundleExtra("Dest_SearchMarket");
        if (bundle!=null){
            mCountryName=bundle.getString("countryName");
            mCountryId=bundle.getString("countryId");
            mDeafaultWordObj=bundle.getParcelable("DeafaultWordObj");
            // The hint shows the default word only when it has non-empty displayContent; otherwise
            // the placeholder text is used.
            if (mDeafaultWordObj!=null&&!TextUtils.isEmpty(mDeafaultWordObj.displayContent)){
                editSearchMarketActivity.setHint(mDeafaultWordObj.displayContent);
            }else {
                // Keep this placeholder identical to the one in getEditTextHintString, which
                // treats it as "no default word" and returns an empty keyword.
                editSearchMarketActivity.setHint("请输入商场名搜索");
            }
        }else {
            editSearchMarketActivity.setHint("请输入商场名搜索");
            // A keyword passed this way is searched at once with the hot/history panel hidden, but
            // it is not written to the history store.
            String searchKeyWord=getIntent().getStringExtra("HomeSearch_searchMarket");
            if (!TextUtils.isEmpty(searchKeyWord)){
                editSearchMarketActivity.setText(searchKeyWord);
                searchMarket();
                llHotOrHistory.setVisibility(View.GONE);
            }
        }
        // Hot words load on both launch paths, and their reply handler also calls queryDB, so the
        // history list first appears from there.
        hotSearch();
    }

    @Override
    public void initView() {
        ImageView backSearchMarketActivity = (ImageView) findViewById(R.id.back_search_market_activity);
        backSearchMarketActivity.setOnClickListener(SearchMarketActivity.this);
        editSearchMarketActivity = (EditText) findViewById(R.id.edit_search_market_activity);
        editSearchMarketActivity.setOnClickListener(this);
        editSearchMarketActivity.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //判断是否是“搜索”键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
                    // The keyboard is hidden before the search so it does not cover the result
                    // list.
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    String searchKeyWord = getEditTextHintString();
                    // Returning true still consumes the search key when there is nothing to
                    // search, so the IME does not apply its default action.
                    if (TextUtils.isEmpty(searchKeyWord))
                        return true;
                    // Insert before query so the just-used word is already in the list that
                    // queryDB redraws; the search then runs on the same text or hint.
                    insertDB(searchKeyWord);
                    queryDB();
                    searchMarket();
                    llHotOrHistory.setVisibility(View.GONE);
                    return true;
                }
                // Actions other than search are left to default handling.
                return false;
            }
        });
        ImageView clearSearchMarketActivity = (ImageView) findViewById(R.id.clear_search_market_activity);
        clearSearchMarketActivity.setOnClickListener(SearchMarketActivity.this);
        TextView searchSearchMarketActivity = (TextView) findViewById(R.id.search_search_market_activity);
        searchSearchMarketActivity.setOnClickListener(SearchMarketActivity.this);
        emptySearchMarketActivity = (LinearLayout) findViewById(R.id.empty_search_market_activity);
        TextView netTryAgin = (TextView) findViewById(R.id.net_try_agin);
        netTryAgin.setOnClickListener(SearchMarketActivity.this);
        SwipeMenuRecyclerView swipeRecyclerSearchMarketActivity = (SwipeMenuRecyclerView)
                findViewById(R.id.swipe_recycler_search_market_activity);
        swipeRecyclerSearchMarketActivity.setLayoutManager(new LinearLayoutManager(this));

        llHotOrHistory = (LinearLayout) findViewById(R.id.ll_hot_history_activity_search_market);

        tvHotSearch = (TextView) findViewById(R.id.tv_hot_search_activity_search_market);
        hotSearchRecycler = (RecyclerView) findViewById(R.id.recycler_hot_search_activity_search_market);
        // The chips layout wraps the hot words into rows, and its own scrolling is disabled.
        hotSearchRecycler.setLayoutManager(
                // 使用Builder构建
                ChipsLayoutManager.newBuilder(this)
                        .setScrollingEnabled(false)
                        .build());
        llHistorySearch = (LinearLayout) findViewById(R.id.ll_history_search_activity_search_market);
        ImageView ivHistorySearch = (ImageView) findViewById(R.id.delete_history_search_activity_search_market);
        ivHistorySearch.setOnClickListener(SearchMarketActivity.this);
        historySearchRecycler = (RecyclerView) findViewById(R.id.recycler_history_search_activity_search_market);
        historySearchRecycler.setLayoutManager(
                // 使用Builder构建
                ChipsLayoutManager.newBuilder(this)
                        .setScrollingEnabled(false)
                        .build());
        swipeRecyclerSearchMarketActivity.setLayoutManager(new LinearLayoutManager(SearchMarketActivity.this));
        // The adapter starts with an empty list; search results are put into it through addAll in
        // refreshSearchMarketView.
        mDestinaitonMallListAdapter = new DestinaitonMallListAdapter(SearchMarketActivity.this,
                new ArrayList<CountryIndexInfoResponse.ObjBean.CategoryMallVoListBean.MallVoListBean>());
        swipeRecyclerSearchMarketActivity.setAdapter(mDestinaitonMallListAdapter);
        mDestinaitonMallListAdapter.setOnItemClickListener(new DestinaitonMallListAdapter.OnItemClickListener() {
            @Override
            public void onCouponItemClick(final String mallId) {
                //友盟统计  优惠券
                MobclickAgent.onEvent(SearchMarketActivity.this, "DesMall_coupon_click");
                // Only the mall id is passed to the coupon list screen, under the "MallCouponList"
                // key.
                Bundle bundle = new Bundle();
                bundle.putString("mallId", mallId);
                IntentUtils.startIntent(SearchMarketActivity.this, DestinationMoreCouponActivity.class, "MallCouponList", bundle);
            }

            @Override
            public void onItemAttachedToWindow(final int position, final String mallId) {
                //友盟统计详情  国际-目的地商场首页-商场列表曝光
                if (StringUtils.isNotEmpty(mallId)) {
                    // Logs an exposure event carrying the mall id each time an item is attached to
                    // the window.
                    MobclickAgent.onEvent(SearchMarketActivity.this, "home_MallList_Mall_exposure", mallId);
                } else {
                    MobclickAgent.onEvent(SearchMarketActivity.this, "home_MallList_Mall_exposure", mallId);
                }
            }

            //商场的详情
            @Override
            public void onItemClick(final String objectId, final String countryCode, String mallName, String countryName) {
                //友盟统计详情  国际-目的地商场主页 -全部商场-该商场
                MobclickAgent.onEvent(SearchMarketActivity.this, "destination_PopularMalls_click");
                // The mall detail screen gets the mall id, the country code from the item, the
                // country name from the launch bundle and the mall name.
                Bundle bundle = new Bundle();
                bundle.putString("mallId", objectId);
                bundle.putString("countryId", countryCode);
                bundle.putString("countryName", mCountryName);
                bundle.putString("mallName", mallName);
                IntentUtils.startIntent(SearchMarketActivity.this, MallActivity.class, "Mall", bundle);
            }


            @Override
            public void onItemReserve(String mallLink, String mallName, CountryIndexInfoResponse.ObjBean.CategoryMallVoListBean.MallVoListBean.MallConfig mallList) {
                // Reservation is handled entirely by the shared dialog, using the mall's link,
                // name and config.
                DialogUtil.showReserveDialog(SearchMarketActivity.this, mallLink, mallName, mallList);
            }

            @Override
            public void onMessageItemClick(final String mallId) {
                //友盟统计详情  国际-目的地商场主页-留言
                if (StringUtils.isNotEmpty(mallId)) {
                    MobclickAgent.onEvent(SearchMarketActivity.this, "DesMall_MallComment_click", mallId);
                } else {
                    MobclickAgent.onEvent(SearchMarketActivity.this, "DesMall_MallComment_click", mallId);
                }
                Bundle bundle = new Bundle();
                bundle.putString("mallId", mallId);
                IntentUtils.startIntent(SearchMarketActivity.this, MarketCommentActivity.class, "MarketComment", bundle);

            }

            @Override
            public void onPraiseItemClick(final String mallId, TextView textView) {
                //点赞
                if (SharedPreferencesUtils.getInstance(SearchMarketActivity.this).isuserlogin(SearchMarketActivity.this)) {
                    if (StringUtils.isNotEmpty(mallId)) {
                        //友盟统计详情  国际-目的地商场首页-全部商场-点赞
                        MobclickAgent.onEvent(SearchMarketActivity.this, "Destination_Mall_likes", mallId);
                    } else {
                        MobclickAgent.onEvent(SearchMarketActivity.this, "Destination_Mall_likes");
                    }
                    // The tapped count view is stored before the request so that
                    // refreshMarketPraiseView knows which text to change when the reply arrives.
                    mPraiseTextView = textView;
                    marketPraise(mallId);
                } else {
                    IntentUtils.startIntent(SearchMarketActivity.this, LoginActivity.class);
                }
            }

            @Override
            public void onPriceGradeItemClick(final String mallId, String countryId) {
                //友盟统计详情  国际-目的地商场主页-全部商场-价格等级
                if (StringUtils.isNotEmpty(mallId)) {
                    MobclickAgent.onEvent(SearchMarketActivity.this, "Destination_PGS", mallId);
                } else {
                    MobclickAgent.onEvent(SearchMarketActivity.this, "Destination_PGS", mallId);
                }
                // Opens the mall's goods list with fixed filter values, ordered by popularity, for
                // the country from the launch bundle.
                Bundle bundle = new Bundle();
                bundle.putString("countryId", mCountryId);
                bundle.putString("mallId", mallId);
                bundle.putString("englishName", "全部商品");
                bundle.putString("type", "PRICEPRAITY");
                bundle.putString("orderValue", "popularity");
                IntentUtils.startIntent(SearchMarketActivity.this, MarketGoodsListActivity.class, "MarketGoodsList", bundle);
            }

        });

    }

    @Override
    public void onClick(View view) {
        // Dispatches taps from the views that registered this activity as their click listener in
        // initView.
        switch (view.getId()) {
            case R.id.back_search_market_activity:
                finish();
                break;
            case R.id.clear_search_market_activity:
                // Clears only the text and the empty view; result rows already in the adapter stay
                // on screen.
                editSearchMarketActivity.setText("");
                emptySearchMarketActivity.setVisibility(View.GONE);
                break;
            case R.id.search_search_market_activity:
                String searchKeyWord = getEditTextHintString();
                if (TextUtils.isEmpty(searchKeyWord))
                    return;
                insertDB(searchKeyWord);
                queryDB();
                searchMarket();
                llHotOrHistory.setVisibility(View.GONE);
                break;
            case R.id.net_try_agin:
                // Retry repeats the search with the current text or hint but does not touch the
                // history store.
                searchMarket();
                break;
            case R.id.edit_search_market_activity:
                // Tapping the search box brings back the hot/history panel over the results and
                // hides the empty view.
                llHotOrHistory.setVisibility(View.VISIBLE);
                emptySearchMarketActivity.setVisibility(View.GONE);
                break;
            case R.id.delete_history_search_activity_search_market:
                // After everything is deleted, queryDB finds no rows and hides the history
                // section.
                deleteDB();
                queryDB();
                break;
        }
    }

    /**
     * If the box is empty and the hint still equals the default word, a digit-only searchType with
     * a non-empty typeParameter opens that target through IntentUtils and returns, with no
     * analytics event or request. In every other case a search request is sent.
     */
    private void searchMarket() {
        String editTextHint = getEditTextHintString();
        // This check uses the raw text, so a box holding only spaces skips the jump, while
        // getEditTextHintString trims it and falls back to the hint. Example: text "  " with hint
        // "abc" searches for "abc".
        if (editSearchMarketActivity.getText() == null || TextUtils.isEmpty(editSearchMarketActivity.getText().toString())) {
            CharSequence hint = editSearchMarketActivity.getHint();
            if (mDeafaultWordObj != null &&
                    !TextUtils.isEmpty(hint) &&
                    !TextUtils.isEmpty(mDeafaultWordObj.displayContent) &&
                    mDeafaultWordObj.displayContent.equals(hint.toString())) {
                if (!TextUtils.isEmpty(mDeafaultWordObj.searchType) && TextUtils.isDigitsOnly(mDeafaultWordObj.searchType)
                        && !TextUtils.isEmpty(mDeafaultWordObj.typeParameter)) {
                    IntentUtils.startIntent(SearchMarketActivity.this, "", mDeafaultWordObj.searchType, mDeafaultWordObj.typeParameter, "", false, "");
                    return;
                }
            }
        }
        // The event value joins country id and keyword with a comma, e.g. country "5" and keyword
        // "outlet" give "5,outlet".
        MobclickAgent.onEvent(SearchMarketActivity.this,"destination_search_click",mCountryId+","+editTextHint);
        HashMap<String, Object> params = new HashMap<>();
        // mallName is always sent and may be "", for example on retry with an empty box and the
        // placeholder hint; countryId is added only when known.
        params.put("mallName", editTextHint);
        if (!TextUtils.isEmpty(mCountryId))
            params.put("countryId", mCountryId);
        searchMarketPresenter.loadStart(params);
    }

    private void insertDB(String searchWord) {
        // Blank input is ignored, and input is stored trimmed, so " abc " is saved as "abc".
        searchWord = searchWord.trim();
        if (searchWord.equals(""))
            return;
        DaoSession daoSessionInsert = ((MyApplication) getApplication()).getSearchHistoryDaoSession();
        final List<MallHistorySearch> mallHistorySearchesInsert = daoSessionInsert.getMallHistorySearchDao().loadAll();
        //对象dto
        final MallHistorySearch mallHistorySearchInsert = new MallHistorySearch();
        mallHistorySearchInsert.setMallHistorySearch(searchWord);
        // Rows whose text equals the new word exactly (case-sensitive String.equals) are deleted
        // first, so the word appears once and is re-added as a fresh row instead of being
        // duplicated. The number of rows has no limit.
        for (int i = 0; i < mallHistorySearchesInsert.size(); i++) {
            if (mallHistorySearchesInsert.get(i).getMallHistorySearch().equals(searchWord)) {
                daoSessionInsert.getMallHistorySearchDao().deleteByKey(mallHistorySearchesInsert.get(i).getId());
            }
        }
        daoSessionInsert.getMallHistorySearchDao().insert(mallHistorySearchInsert);
    }

    private void queryDB() {
        DaoSession daoSessionQuery = ((MyApplication) getApplication()).getSearchHistoryDaoSession();
        // The loaded list is reversed before display, so the order shown is the opposite of the
        // order loadAll returns.
        final List<MallHistorySearch> list = daoSessionQuery.getMallHistorySearchDao().loadAll();
        Collections.reverse(list);
        if (list.size() > 0) {
            llHistorySearch.setVisibility(View.VISIBLE);
            historySearchRecycler.setVisibility(View.VISIBLE);
            // Each call builds a new adapter, and its click listener captures this reversed list,
            // so a clicked position indexes the same order the user sees.
            MallSearchHistoryAdapter adapter = new MallSearchHistoryAdapter(this, list, getResources().getDisplayMetrics().widthPixels);
            historySearchRecycler.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            adapter.setOnItemClickListener(new MallSearchHistoryAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // 隐藏软键盘
                    InputMethod.hideKeyBoard(editSearchMarketActivity);
                    // The word is re-saved but queryDB is not called here; the shown history order
                    // is refreshed on the next query while the panel is hidden.
                    insertDB(list.get(position).getMallHistorySearch());
                    editSearchMarketActivity.setText(list.get(position).getMallHistorySearch());
                    //商场名搜索
                    searchMarket();
                    llHotOrHistory.setVisibility(View.GONE);
                }
            });
        } else {
            // With no rows, the history section and its list are both hidden.
            llHistorySearch.setVisibility(View.GONE);
            historySearchRecycler.setVisibility(View.GONE);
        }
    }

    private void deleteDB() {
        DaoSession daoSessionDelete = ((MyApplication) getApplication()).getSearchHistoryDaoSession();
        // Only clears storage; callers must call queryDB afterwards to update the screen.
        daoSessionDelete.getMallHistorySearchDao().deleteAll();
    }

    /**
     * Results replace the listed malls through addAll, and a response with success false changes
     * nothing on screen, including the empty view.
     */
    @Override
    public void refreshSearchMarketView(SearchMarketResponse response) {
        if (response.success) {
            // A null or empty obj counts as no results: the list is cleared through addAll(null)
            // and the empty view is shown.
            if (response.obj != null && response.obj.size() > 0) {
                mDestinaitonMallListAdapter.addAll(response.obj);
                emptySearchMarketActivity.setVisibility(View.GONE);
            } else {
                //显示暂无数据
                mDestinaitonMallListAdapter.addAll(null);
                emptySearchMarketActivity.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void refreshMarketPraiseView(MarketPraiseResponse response) {
        // mPraiseTextView holds the count view from the most recent praise tap. Its text must
        // parse as an integer, because parseInt throws on anything else. Example: "7" becomes "8",
        // and the icon switches to the selected drawable; a cancelled praise ("取消" in the
        // message) takes one off and puts the plain icon back.
        if (response.success && mPraiseTextView != null) {
            // A null message is treated as a new praise rather than a cancellation.
            boolean cancel = response.message != null && response.message.contains("取消");
            mPraiseTextView.setText((Integer.parseInt(mPraiseTextView.getText().toString()) + (cancel ? -1 : 1)) + "");
            Drawable drawableUsable = ContextCompat.getDrawable(SearchMarketActivity.this, cancel ? R.drawable.new_praisebutton : R.drawable.new_praisebutton_selected);
            mPraiseTextView.setCompoundDrawablesWithIntrinsicBounds(drawableUsable, null, null, null);
        }
    }

    private void marketPraise(final String mallId) {
        // Only the mall id is sent; the reply arrives in refreshMarketPraiseView.
        HashMap<String, Object> params = new HashMap<>();
        //商场Id
        params.put("mallId", mallId);
        marketPraisePresenter.loadStart(params);
    }

    @Override
    protected void onDestroy() {
        // Each presenter is detached from this view before the activity is torn down.
        mallHotSearchWordsPresenter.detachView();
        marketPraisePresenter.detachView();
        searchMarketPresenter.detachView();
        super.onDestroy();
    }

    /**
     * 热门搜索
     */
    private void hotSearch() {
        HashMap<String, Object> params = new HashMap<>();
        // With a country id the request asks for destination hot words for that country; without
        // one the params map stays empty.
        if (!TextUtils.isEmpty(mCountryId)) {
            params.put("businessId", mCountryId);
            params.put("searchType", "destination");
        }
        mallHotSearchWordsPresenter.loadStart(params);
    }

    @Override
    public void refreshMallHotSearchWordsView(MallHotSearchWordsResponse response) {
        // A failed reply, a null list or an empty list hides both the title and the word grid.
        if (!response.success || null == response.obj || response.obj.size() == 0) {
            tvHotSearch.setVisibility(View.GONE);
            hotSearchRecycler.setVisibility(View.GONE);
        } else {
            tvHotSearch.setVisibility(View.VISIBLE);
            hotSearchRecycler.setVisibility(View.VISIBLE);
            // Empty words are dropped into a new list, e.g. ["a", "", "b"] becomes ["a", "b"]. The
            // section is made visible before filtering, so a list of only empty strings still
            // shows an empty grid.
            MallHotSearchWordsResponse mallHotSearchWordsResponse = new MallHotSearchWordsResponse();
            mallHotSearchWordsResponse.obj = new ArrayList<>();
            for (int i = 0; i < response.obj.size(); i++) {
                if (!TextUtils.isEmpty(response.obj.get(i))) {
                    mallHotSearchWordsResponse.obj.add(response.obj.get(i));
                }
            }
            MallHotSearchKeywordAdapter adapter = new MallHotSearchKeywordAdapter(this, mallHotSearchWordsResponse);
            hotSearchRecycler.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            adapter.setOnItemClickListener(new MallHotSearchKeywordAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(String searchHotSearchWord) {
                    // 隐藏软键盘
                    InputMethod.hideKeyBoard(editSearchMarketActivity);
                    // Order matters: save the word, redraw the history, put the word in the box,
                    // then search, because searchMarket reads the box text.
                    insertDB(searchHotSearchWord);
                    queryDB();
                    editSearchMarketActivity.setText(searchHotSearchWord);
                    //搜索
                    searchMarket();
                    llHotOrHistory.setVisibility(View.GONE);
                }
            });
        }
        // Runs whatever the hot-word result was, so the history list is drawn after the hot-word
        // reply arrives.
        queryDB();

    }

    /**
     * Returns the trimmed typed text. If that is empty, it returns the hint, untrimmed, unless the
     * hint is null, empty or the placeholder, in which case it returns "". Example: an empty box
     * with hint "abc" gives "abc", and an empty box with the placeholder hint gives "".
     */
    public String getEditTextHintString() {
        String editTextHint = "";
        if (editSearchMarketActivity.getText() != null && !TextUtils.isEmpty(editSearchMarketActivity.getText().toString())) {
            editTextHint = editSearchMarketActivity.getText().toString().trim();
        }
        if (TextUtils.isEmpty(editTextHint)) {
            if (editSearchMarketActivity.getHint() == null || TextUtils.isEmpty(editSearchMarketActivity.getHint().toString()) ||
                    editSearchMarketActivity.getHint().toString().equals("请输入商场名搜索")) {
                editTextHint = "";
            } else {
                editTextHint = editSearchMarketActivity.getHint().toString();
            }
        }
        return editTextHint;
    }
}
