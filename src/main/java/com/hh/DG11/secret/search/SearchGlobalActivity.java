/*
 * Runs the global search screen: hot words and locally stored history appear as chips above a
 * two-column, paged list of posts. Submitting a term by Enter, the search button, a hot-word chip
 * or a history chip stores it in history and, when it is not blank, opens SearchResultActivity
 * with it under "keyword". initData builds presenters and listeners on views that initView finds,
 * so initView must run first. Results come back through the refresh...View callbacks. The page
 * field is shared by pull-to-refresh, load-more and the result handler. History is re-read on
 * every resume and after clearing.
 */
package com.hh.DG11.secret.search;

import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.base.MyApplication;
import com.hh.DG11.db.DaoSession;
import com.hh.DG11.db.SecretSearchHistory;
import com.hh.DG11.my.login.LoginActivity;
import com.hh.DG11.my.mysecret.globallistbyMemberid.adapter.ThemeAdapter;
import com.hh.DG11.my.mysecret.globallistbyMemberid.model.GlobalListByThemeResponse;
import com.hh.DG11.my.mysecret.like.model.LikeResponse;
import com.hh.DG11.my.mysecret.like.presenter.LikePresenter;
import com.hh.DG11.my.mysecret.like.view.ILikeView;
import com.hh.DG11.secret.search.globalExposure.presenter.GlobalExposureSearchPageListPresenter;
import com.hh.DG11.secret.search.globalExposure.view.IGlobalExposureSearchPageListView;
import com.hh.DG11.secret.search.history.SecretSearchHistoryAdapter;
import com.hh.DG11.secret.search.hotword.adapter.HotWordListAdapter;
import com.hh.DG11.secret.search.hotword.model.HotWordListResponse;
import com.hh.DG11.secret.search.hotword.presenter.HotWordListPresenter;
import com.hh.DG11.secret.search.hotword.view.IHotWordListView;
import com.hh.DG11.secret.topic.activity.SearchResultActivity;
import com.hh.DG11.secret.topic.activity.TopicDetailActivity;
import com.hh.DG11.utils.InputMethod;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class SearchGlobalActivity extends BaseActivity implements View.OnClickListener,
        IHotWordListView<HotWordListResponse>,
        IGlobalExposureSearchPageListView<GlobalListByThemeResponse>,
        ILikeView<LikeResponse> {
    private ImageView back;
    private ImageView close;
    private EditText editSearchTopic;
    private ThemeAdapter themeAdapter;
    private TextView search;
    private LinearLayout llHotTopic;
    private TextView hotTopic;
    private LinearLayout llHistoryTopic;
    private SwipeRefreshLayout swipeRefreshSearchGlobal;
    private SwipeMenuRecyclerView swipeRecyclerSearchGlobal;
    private SwipeMenuRecyclerView swipeRecyclerSearchGlobalHotTopic;
    private SwipeMenuRecyclerView swipeRecyclerHistoryTopic;
    private ImageView deleteHistoryTopic;
    /**
     * 1-based number of the page last requested; the result handler uses it to decide whether to
     * replace or append.
     */
    private int page = 1;
    private HotWordListPresenter hotWordListPresenter;
    private GlobalExposureSearchPageListPresenter globalExposureSearchPageListPresenter;
    private LikePresenter likePresenter;
    /**
     * Backing list handed to themeAdapter once; it is changed in place and then the adapter is
     * notified, never swapped for a new list.
     */
    private final List<GlobalListByThemeResponse.ObjBean.DataBean> globalList = new ArrayList<>();

    @Override
    public int getLayoutID() {
        return R.layout.activity_search_global;
    }

    @Override
    public void initData() {
        hotWordListPresenter = new HotWordListPresenter(this);
        globalExposureSearchPageListPresenter = new GlobalExposureSearchPageListPresenter(this);
        likePresenter = new LikePresenter(this);
        // Hot words are requested once at startup with an empty parameter map.
        hotWordList();
        swipeRefreshSearchGlobal.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the result handler clear globalList before adding the fresh
                // page.
                page = 1;
                globalExposureSearchPageList(page, editSearchTopic.getText().toString());
            }
        });

        editSearchTopic.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 按下键盘上的键
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    //隐藏键盘
                    hideSoftKeyBoard(getCurrentFocus().getWindowToken());
                    // insertDB ignores blank input itself, so blank text leaves history alone and
                    // the check below skips navigation too.
                    insertDB(editSearchTopic.getText().toString());
                    if (editSearchTopic.getText().toString().trim().length() != 0) {
                        IntentUtils.startIntent(SearchGlobalActivity.this, SearchResultActivity.class, "keyword", editSearchTopic.getText().toString());
                    }
                    // Consuming Enter keeps the EditText from acting on the key itself.
                    return true;
                }
                return false;
            }
        });

        editSearchTopic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is visible only while the box holds text, e.g. "a" shows it and
                // deleting back to "" hides it.
                if (s.length() > 0) {
                    close.setVisibility(View.VISIBLE);
                } else {
                    close.setVisibility(View.GONE);
                }
            }
        });
        // Created here rather than per response, so later pages reuse this adapter over the same
        // list.
        themeAdapter = new ThemeAdapter(SearchGlobalActivity.this, globalList);
        swipeRecyclerSearchGlobal.setAdapter(themeAdapter);
    }

    @Override
    public void initView() {
        back = findViewById(R.id.img_search_global_back);
        close = findViewById(R.id.btn_search_close);
        editSearchTopic = findViewById(R.id.topic_search_edit_text);

        InputMethod.hideKeyBoard(editSearchTopic);

        search = findViewById(R.id.topic_search_btn);
        llHotTopic = findViewById(R.id.ll_hot_topic_search_global);
        hotTopic = findViewById(R.id.hot_topic_search_global);
        swipeRecyclerSearchGlobalHotTopic = findViewById(R.id.swipe_recycler_activity_search_global_hot);
        // Scrolling is disabled so the chips are laid out inside the surrounding layout instead of
        // scrolling on their own.
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(this).setScrollingEnabled(false).build();
        swipeRecyclerSearchGlobalHotTopic.setLayoutManager(chipsLayoutManager);
        swipeRefreshSearchGlobal = findViewById(R.id.swipe_refresh_activity_search_global);
        swipeRecyclerSearchGlobal = findViewById(R.id.swipe_recycler_activity_search_global);
        // Two columns per row for the post list.
        swipeRecyclerSearchGlobal.setLayoutManager(new GridLayoutManager(this, 2));
        swipeRecyclerSearchGlobal.useDefaultLoadMore();
        back.setOnClickListener(this);
        close.setOnClickListener(this);
        search.setOnClickListener(this);
        llHistoryTopic = findViewById(R.id.ll_history_topic_search_global);
        deleteHistoryTopic = findViewById(R.id.delete_history_topic_search_global);
        deleteHistoryTopic.setOnClickListener(this);
        swipeRecyclerHistoryTopic = findViewById(R.id.swipe_recycler_activity_search_global_history);
        swipeRecyclerHistoryTopic.setLayoutManager(ChipsLayoutManager.newBuilder(this).setScrollingEnabled(false).build());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_search_global_back:
                finish();
                break;
            case R.id.btn_search_close:
                //清空编辑框
                editSearchTopic.setText("");
                break;
            case R.id.topic_search_btn:
                //跳转之前先隐藏键盘
                hideSoftKeyBoard(getCurrentFocus().getWindowToken());
                insertDB(editSearchTopic.getText().toString());
                if (editSearchTopic.getText().toString().trim().length() != 0) {
                    IntentUtils.startIntent(SearchGlobalActivity.this, SearchResultActivity.class, "keyword", editSearchTopic.getText().toString());
                }
                break;
            case R.id.delete_history_topic_search_global:
                // Clearing the table and then querying hides the history section, because the
                // reloaded list is empty.
                deleteDB();
                queryDB();
                break;
        }
    }

    //搜索的热词列表
    private void hotWordList() {
        // The hot-word request sends no parameters.
        HashMap<String, Object> requestHost = new HashMap<>();
        hotWordListPresenter.loadStart(requestHost);
    }

    //全局大家都在说
    private void globalExposureSearchPageList(int page, String searchWord) {
        // Each call builds a new request; page goes in as an int while pageSize is fixed at the
        // string "10".
        HashMap<String, Object> requestHost = new HashMap<>();
        requestHost.put("token", SharedPreferencesUtils.getToken(this));
        requestHost.put("searchWord", searchWord);
        requestHost.put("page", page);
        requestHost.put("pageSize", "10");
        globalExposureSearchPageListPresenter.loadStart(requestHost);
    }

    @Override
    protected void onDestroy() {
        globalExposureSearchPageListPresenter.detachView();
        hotWordListPresenter.detachView();
        likePresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void refreshHotWordListView(HotWordListResponse hotWordListResponse) {
        // An unsuccessful reply changes nothing; a successful one with no words hides the hot-word
        // section.
        if (hotWordListResponse.success) {
            if (hotWordListResponse.obj != null && hotWordListResponse.obj.size() > 0) {
                llHotTopic.setVisibility(View.VISIBLE);
                // A new adapter is built for every reply, and its click listener is attached after
                // setAdapter.
                final HotWordListAdapter hotWordListAdapter = new HotWordListAdapter(SearchGlobalActivity.this, hotWordListResponse.obj);
                swipeRecyclerSearchGlobalHotTopic.setAdapter(hotWordListAdapter);
                hotWordListAdapter.notifyDataSetChanged();
                hotWordListAdapter.setOnItemClickListener(new HotWordListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(String name) {
                        editSearchTopic.setText(name);
                        // Puts the cursor after the word, e.g. at index 3 for "tea".
                        editSearchTopic.setSelection(name.length());
                        insertDB(name);
                        if (editSearchTopic.getText().toString().trim().length() != 0) {
                            IntentUtils.startIntent(SearchGlobalActivity.this, SearchResultActivity.class, "keyword", editSearchTopic.getText().toString());
                        }
                    }
                });
            } else
                llHotTopic.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshGlobalExposureSearchPageListView(final GlobalListByThemeResponse response) {
        // The refresh spinner stops whether or not the load succeeded.
        swipeRefreshSearchGlobal.setRefreshing(false);
        if (response.success) {
            // Reports that this load brought data and whether the server says more pages remain,
            // which controls the load-more footer.
            swipeRecyclerSearchGlobal.loadMoreFinish(false, response.obj.hasNext);
            // Once results arrive, the hot-word chips and their heading are hidden; llHotTopic
            // itself stays visible.
            swipeRecyclerSearchGlobalHotTopic.setVisibility(View.GONE);
            hotTopic.setVisibility(View.GONE);
            // Page 1 replaces the list and later pages append: with 10 items per page, page 1
            // leaves 10 entries and page 2 brings the total to 20.
            if (page == 1) {
                globalList.clear();
            }
            for (int i = 0; i < response.obj.data.size(); i++) {
                globalList.add(response.obj.data.get(i));
            }

            themeAdapter.notifyDataSetChanged();

            // The listener is replaced on each reply, so it reads hasNext from the latest
            // response.
            swipeRecyclerSearchGlobal.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
                @Override
                public void onLoadMore() {
                    if (response.obj.hasNext) {
                        // page is advanced before the request is sent; if that request fails, the
                        // else branch below moves it back.
                        page++;
                        globalExposureSearchPageList(page,editSearchTopic.getText().toString());
                        themeAdapter.notifyDataSetChanged();
                        swipeRecyclerSearchGlobal.loadMoreFinish(false, response.obj.hasNext);
                    }
                }
            });

            // Item clicks are rebound on every reply; each one reads the current globalList by
            // position.
            themeAdapter.setOnItemClickListener(new ThemeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(String secretId) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", secretId);
                    bundle.putBoolean("comment", false);
                    IntentUtils.startIntent(SearchGlobalActivity.this, TopicDetailActivity.class, "BUNDLE", bundle);
                }

                @Override
                public void onItemPraiseClick(int position, String secretId) {
                    // The like is applied locally before the server call. For example, praise
                    // false with count 5 becomes true with count 6, and a second tap returns it to
                    // false with count 5. Logged-out users are sent to LoginActivity and nothing
                    // changes.
                    if (SharedPreferencesUtils.getInstance(SearchGlobalActivity.this).isuserlogin(SearchGlobalActivity.this)) {
                        globalList.get(position).praise = !globalList.get(position).praise;
                        if (globalList.get(position).praise) {
                            globalList.get(position).praiseCount = globalList.get(position).praiseCount + 1;
                        } else {
                            globalList.get(position).praiseCount = globalList.get(position).praiseCount - 1;
                        }
                        themeAdapter.notifyDataSetChanged();
                        // Sends only the post id, so the server decides the new state, while the
                        // screen keeps its locally toggled value.
                        like(secretId);
                    } else {
                        IntentUtils.startIntent(SearchGlobalActivity.this, LoginActivity.class);
                    }
                }

                @Override
                public void onItemHeadClick(String memberId) {

                }
            });
        } else if (page > 1) {
            // An unsuccessful load-more gives its page back, so the next load-more asks for it again.
            page--;
        }
    }

    /**
     * 点赞
     */

    private void like(String infoId) {
        HashMap<String, Object> requestHost = new HashMap<>();
        requestHost.put("infoId", infoId);
        likePresenter.loadStart(requestHost);
    }

    @Override
    public void refreshLikeView(LikeResponse likeResponse) {
        boolean status = likeResponse.success;
    }

    private void hideSoftKeyBoard(IBinder token) {
        // With no focused window token there is nothing to hide, so the call is skipped.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here shows terms saved before leaving for the result screen.
        queryDB();
    }

    private void queryDB() {
        // Every row is loaded and then reversed; if loadAll returns insertion order, the latest
        // search comes first.
        List<SecretSearchHistory> historyList = ((MyApplication) getApplication()).getSearchHistoryDaoSession().getSecretSearchHistoryDao().loadAll();
        Collections.reverse(historyList);
        if (historyList.size() > 0) {
            llHistoryTopic.setVisibility(View.VISIBLE);
            final SecretSearchHistoryAdapter historyAdapter = new SecretSearchHistoryAdapter(this, historyList);
            swipeRecyclerHistoryTopic.setAdapter(historyAdapter);
            historyAdapter.notifyDataSetChanged();
            // The listener reads the list captured for this adapter, so positions match the
            // reversed order shown.
            historyAdapter.setOnItemClickListener(new SecretSearchHistoryAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    editSearchTopic.setText(historyList.get(position).getSecretSearchHistory());
                    editSearchTopic.setSelection(historyList.get(position).getSecretSearchHistory().length());
                    // Saving again moves the chosen term to the newest position, since insertDB
                    // deletes the old row first.
                    insertDB(historyList.get(position).getSecretSearchHistory());
                    if (editSearchTopic.getText().toString().trim().length() != 0) {
                        IntentUtils.startIntent(SearchGlobalActivity.this, SearchResultActivity.class, "keyword", editSearchTopic.getText().toString());
                    }
                }
            });
        } else
            llHistoryTopic.setVisibility(View.GONE);
    }

    private void insertDB(String secretSearchHistory) {
        // Leading and trailing spaces are dropped before comparing and storing; blank input is not
        // saved.
        String allTopic = secretSearchHistory.trim();
        if (allTopic.equals("")) {
            return;
        }
        DaoSession daoSession = ((MyApplication) getApplication()).getSearchHistoryDaoSession();
        List<SecretSearchHistory> searchHistoryList = daoSession.getSecretSearchHistoryDao().loadAll();
        SecretSearchHistory secretSearchHistory1 = new SecretSearchHistory();
        secretSearchHistory1.setSecretSearchHistory(allTopic);
        // Every stored row with the same text is deleted, then one new row is inserted, so each
        // term appears once. For example, with history "cat","dog", searching " cat " trims to
        // "cat", deletes the old row and inserts a new one, giving "dog","cat".
        for (int i = 0; i < searchHistoryList.size(); i++) {
            if (searchHistoryList.get(i).getSecretSearchHistory().equals(allTopic)) {
                daoSession.getSecretSearchHistoryDao().deleteByKey(searchHistoryList.get(i).getId());
            }
        }
        daoSession.getSecretSearchHistoryDao().insert(secretSearchHistory1);
    }

    private void deleteDB() {
        DaoSession daoSession = ((MyApplication) getApplication()).getSearchHistoryDaoSession();
        // Removes every history row; the caller refreshes the view afterwards.
        daoSession.getSecretSearchHistoryDao().deleteAll();
    }
}
