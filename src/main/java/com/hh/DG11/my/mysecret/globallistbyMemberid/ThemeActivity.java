/*
 * Shows a two-column grid of theme posts with paging, selected by the search word or label names
 * passed in a "theme" bundle. The collect flag chooses which of two presenters serves the list,
 * and both responses go through the same rebuild logic. On page 1 that logic replaces themeList
 * and installs a new adapter. On later pages it appends to themeList and notifies the adapter
 * already installed. The page field is shared: refresh, retry and a successful like reset it to 1,
 * a load-more raises it, and a failed load-more lowers it. The three presenters created in
 * initData are detached in onDestroy.
 */
package com.hh.DG11.my.mysecret.globallistbyMemberid;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.my.mysecret.favoritegloballistbymemberid.presenter.FavoriteGlobalListByMemberIdPresenter;
import com.hh.DG11.my.mysecret.favoritegloballistbymemberid.view.IFavoriteGlobalListByMemberIdView;
import com.hh.DG11.my.mysecret.globallistbyMemberid.adapter.ThemeAdapter;
import com.hh.DG11.my.mysecret.globallistbyMemberid.model.GlobalListByThemeResponse;
import com.hh.DG11.my.mysecret.globallistbyMemberid.presenter.GlobalListByThemePresenter;
import com.hh.DG11.my.mysecret.globallistbyMemberid.view.IGlobalListByThemeView;
import com.hh.DG11.my.mysecret.like.model.LikeResponse;
import com.hh.DG11.my.mysecret.like.presenter.LikePresenter;
import com.hh.DG11.my.mysecret.like.view.ILikeView;
import com.hh.DG11.secret.topic.activity.TopicDetailActivity;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ThemeActivity extends BaseActivity implements IGlobalListByThemeView<GlobalListByThemeResponse>, IFavoriteGlobalListByMemberIdView<GlobalListByThemeResponse>, View.OnClickListener, ILikeView<LikeResponse> {
    private TextView title, topicsNocontent, tryAgain;
    private ImageView leftIcon;
    private String searchWord, userId;
    /**
     * A type of 0 sends searchWord as "searchWord", or as "subnames" when collect is set. Any
     * other type sends it as "lableNames".
     */
    private int type;
    private SwipeRefreshLayout swipeRefreshThemeActivity;
    private SwipeMenuRecyclerView swipeRecyclerThemeActivityList;
    private LinearLayout netError;
    /**
     * This is the 1-based page of the last request. A value of 1 makes the next response replace
     * the list instead of appending to it.
     */
    private int page = 1;
    private GlobalListByThemePresenter globalListByThemePresenter;
    /**
     * Every adapter built by the refresh methods wraps this same list, so changes made here show
     * up once the installed adapter is notified.
     */
    private final List<GlobalListByThemeResponse.ObjBean.DataBean> themeList = new ArrayList<>();
    /**
     * When set, the request also carries userId as "memberId".
     */
    private boolean personPage;
    /**
     * When set, list requests go through the favorite presenter instead of the theme presenter.
     */
    private boolean collect;
    private FavoriteGlobalListByMemberIdPresenter favoriteGlobalListByMemberIdPresenter;
    private LikePresenter likePresenter;

    @Override
    public int getLayoutID() {
        return R.layout.activity_theme;
    }

    /**
     * The argument is sent as the page number, but page == 1 in the response handler depends on
     * the page field, so callers keep the two equal. For example, with type 0 and collect true,
     * the map holds token, subnames = searchWord, searchType "theme", page and pageSize 20, and it
     * is sent to the favorite presenter.
     */
    private void globalListByTheme(int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", SharedPreferencesUtils.getToken(this));
        if (personPage) {
            map.put("memberId", userId);
        }
        if (type == 0) {
            map.put(collect ? "subnames" : "searchWord", searchWord);
        } else {
            map.put("lableNames", searchWord);
        }
        map.put("searchType", "theme");
        map.put("page", page);
        map.put("pageSize", 20);
        if (collect) {
            favoriteGlobalListByMemberIdPresenter.loadStart(map);
        } else {
            globalListByThemePresenter.loadStart(map);
        }
    }

    /**
     * Sends the post id as "infoId". A successful like reloads the whole list through
     * refreshLikeView.
     */
    private void like(String singleDetailId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", SharedPreferencesUtils.getToken(this));
        map.put("infoId", singleDetailId);
        likePresenter.loadStart(map);
    }

    @Override
    public void initData() {
        // Without the bundle, searchWord and userId stay null, type is 0 and both flags are false,
        // but the first request is still sent. The title is only set when the bundle is present,
        // so initView must already have found the views.
        Bundle bundle = getIntent().getBundleExtra("theme");
        if (bundle != null) {
            userId = bundle.getString("userId");
            searchWord = bundle.getString("searchWord");
            type = bundle.getInt("type", 0);
            personPage = bundle.getBoolean("personPage", false);
            collect = bundle.getBoolean("collect", false);
            title.setText(searchWord);
        }
        globalListByThemePresenter = new GlobalListByThemePresenter(this);
        favoriteGlobalListByMemberIdPresenter = new FavoriteGlobalListByMemberIdPresenter(this);
        likePresenter = new LikePresenter(this);
        // The first load uses page 1, which clears the list and installs the adapter when the
        // response arrives.
        globalListByTheme(page);
        swipeRefreshThemeActivity.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                globalListByTheme(1);
            }
        });
    }

    @Override
    public void initView() {
        leftIcon = findViewById(R.id.left_icon);
        title = findViewById(R.id.title_text);
        topicsNocontent = findViewById(R.id.my_personpage_topics_nocontent);
        swipeRefreshThemeActivity = findViewById(R.id.swipe_refresh_activity_theme);
        swipeRecyclerThemeActivityList = findViewById(R.id.swipe_recycler_activity_theme_list);
        // Two columns, with the default load-more footer that loadMoreFinish later updates.
        swipeRecyclerThemeActivityList.setLayoutManager(new GridLayoutManager(this, 2));
        swipeRecyclerThemeActivityList.useDefaultLoadMore();
        netError = findViewById(R.id.network_err_layout);
        tryAgain = findViewById(R.id.net_try_agin);
        leftIcon.setOnClickListener(this);
        tryAgain.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.net_try_agin:
                // Retry resets the page field to 1 before the request, so the response rebuilds
                // the list.
                page = 1;
                globalListByTheme(1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Each presenter created in initData is detached before the activity itself is torn down.
        favoriteGlobalListByMemberIdPresenter.detachView();
        globalListByThemePresenter.detachView();
        likePresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showOrHideErrorView(boolean state) {
        // true shows the network error layout and false hides it.
        if (state) {
            netError.setVisibility(View.VISIBLE);
        } else {
            netError.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshFavoriteGlobalListByMemberIdView(final GlobalListByThemeResponse globalListByThemeResponse) {
        swipeRefreshThemeActivity.setRefreshing(false);
        // Failed responses stop the refresh spinner and give a load-more's page back; the list and
        // the load-more state stay as they were.
        if (globalListByThemeResponse.success) {
            // The first argument marks the data as not empty, and hasNext tells the footer whether
            // more pages exist.
            swipeRecyclerThemeActivityList.loadMoreFinish(false, globalListByThemeResponse.obj.hasNext);
            if (page == 1) {
                themeList.clear();
            }
            for (int i = 0; i < globalListByThemeResponse.obj.data.size(); i++) {
                themeList.add(globalListByThemeResponse.obj.data.get(i));
            }
            // A new adapter is built on every success, but only page 1 installs it. Later pages
            // notify the adapter already in the list, which shares themeList.
            final ThemeAdapter adapter = new ThemeAdapter(this, themeList);
            if (page == 1) {
                swipeRecyclerThemeActivityList.setAdapter(adapter);
            } else {
                swipeRecyclerThemeActivityList.getAdapter().notifyDataSetChanged();
            }
            // The listener is replaced on every success, so it always captures the latest
            // response's hasNext. For example, after page 2 arrives with hasNext true, scrolling
            // to the end sets page to 3 and requests it. If hasNext is false, scrolling to the end
            // does nothing.
            swipeRecyclerThemeActivityList.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
                @Override
                public void onLoadMore() {
                    if (globalListByThemeResponse.obj.hasNext) {
                        page = page + 1;
                        globalListByTheme(page);
                        adapter.notifyDataSetChanged();
                        swipeRecyclerThemeActivityList.loadMoreFinish(false, globalListByThemeResponse.obj.hasNext);
                    }
                }
            });
            adapter.setOnItemClickListener(new ThemeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(String singleDetailId) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", singleDetailId);
                    bundle.putBoolean("comment", false);
                    // Opens the topic detail for the tapped post, with the comment flag set to
                    // false.
                    IntentUtils.startIntent(ThemeActivity.this, TopicDetailActivity.class, "BUNDLE", bundle);
                }

                @Override
                public void onItemPraiseClick(int position, String singleDetailId) {
                    // The position is not used, because a successful like reloads from page 1
                    // instead of updating the row.
                    like(singleDetailId);
                }

                // Tapping a post's avatar does nothing on this screen.
                @Override
                public void onItemHeadClick(String userId) {

                }
            });
        } else if (page > 1) {
            // An unsuccessful load-more gives its page back, so the next load-more asks for it again.
            page--;
        }
    }


    @Override
    public void refreshGlobalListByThemeView(final GlobalListByThemeResponse globalListByThemeResponse) {
        swipeRefreshThemeActivity.setRefreshing(false);
        if (globalListByThemeResponse.success) {
            swipeRecyclerThemeActivityList.loadMoreFinish(false, globalListByThemeResponse.obj.hasNext);
            if (page == 1) {
                themeList.clear();
            }
            for (int i = 0; i < globalListByThemeResponse.obj.data.size(); i++) {
                themeList.add(globalListByThemeResponse.obj.data.get(i));
            }
            final ThemeAdapter adapter = new ThemeAdapter(this, themeList);
            if (page == 1) {
                swipeRecyclerThemeActivityList.setAdapter(adapter);
            } else {
                swipeRecyclerThemeActivityList.getAdapter().notifyDataSetChanged();
            }
            swipeRecyclerThemeActivityList.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // This reads hasNext from the response that set this listener, so the request
                    // for page + 1 is only sent while that response reported more data.
                    if (globalListByThemeResponse.obj.hasNext) {
                        page = page + 1;
                        globalListByTheme(page);
                        adapter.notifyDataSetChanged();
                        swipeRecyclerThemeActivityList.loadMoreFinish(false, globalListByThemeResponse.obj.hasNext);
                    }
                }
            });
            // The item actions match the favorite handler: open the detail, like the post, or
            // ignore an avatar tap.
            adapter.setOnItemClickListener(new ThemeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(String singleDetailId) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", singleDetailId);
                    bundle.putBoolean("comment", false);
                    IntentUtils.startIntent(ThemeActivity.this, TopicDetailActivity.class, "BUNDLE", bundle);
                }

                @Override
                public void onItemPraiseClick(int position, String singleDetailId) {
                    like(singleDetailId);
                }

                @Override
                public void onItemHeadClick(String userId) {

                }
            });
        } else if (page > 1) {
            // An unsuccessful load-more gives its page back, so the next load-more asks for it again.
            page--;
        }
    }

    // 点赞成功后从第一页重新加载
    @Override
    public void refreshLikeView(LikeResponse likeResponse) {
        if (likeResponse.success) {
            // Resetting page before the request makes the response clear themeList and install a
            // new adapter.
            page = 1;
            globalListByTheme(page);
        }
    }
}
