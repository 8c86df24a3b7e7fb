/*
 * Searches for members and shows the results page by page, with follow and unfollow actions on
 * each row. The "attention" bundle gives a member id and a friend type: an empty friend type sends
 * the query through SearchFriendPresenter, any other value through AttentionPresenter, limited to
 * that member and type. The view callbacks refreshAttentionView and refreshSearchFriendView handle
 * results in nearly the same way: they reset or extend the shared attentionList by page, attach or
 * notify the adapter, and install a load-more listener that asks for the next page. A successful
 * follow or unfollow reloads from page 1 so the rows show the new state.
 */
package com.hh.DG11.my.addfriend;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.my.addfriend.searchfriend.presenter.SearchFriendPresenter;
import com.hh.DG11.my.addfriend.searchfriend.view.ISearchFriendView;
import com.hh.DG11.my.mysecret.addattention.model.AddAttentionResponse;
import com.hh.DG11.my.mysecret.addattention.presenter.AddAttentionPresenter;
import com.hh.DG11.my.mysecret.addattention.view.IAddAttentionView;
import com.hh.DG11.my.mysecret.attention.adapter.AttentionAdapter;
import com.hh.DG11.my.mysecret.attention.model.AttentionResponse;
import com.hh.DG11.my.mysecret.attention.presenter.AttentionPresenter;
import com.hh.DG11.my.mysecret.attention.view.IAttentionView;
import com.hh.DG11.my.mysecret.cancelattention.model.CancelAttentionResponse;
import com.hh.DG11.my.mysecret.cancelattention.presenter.CancelAttentionPresenter;
import com.hh.DG11.my.mysecret.cancelattention.view.ICancelAttentionView;
import com.hh.DG11.utils.DialogUtil;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.ToastUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchFriendActivity extends BaseActivity implements View.OnClickListener,
        IAttentionView<AttentionResponse>, IAddAttentionView<AddAttentionResponse>,
        ICancelAttentionView<CancelAttentionResponse>, ISearchFriendView<AttentionResponse> {
    private ImageView friendsSearchBack;//返回按钮
    private EditText friendSearchNotName;//搜索文本
    private ImageView friendSearchClear;//清空按钮
    private TextView friendSearchName;//搜索按钮
    private TextView friendSearchEndText;

    private SwipeMenuRecyclerView swipeRecyclerFriendSearch;
    private SwipeRefreshLayout swipeRefreshFriendSearch;
    private LinearLayout friendNotSearch;

    /**
     * Member whose list is searched when friendType is not empty; sent as memberId.
     */
    private String userId;
    /**
     * An empty value selects the general search; it stays null if the intent has no bundle.
     */
    private String friendType;//好友类型
    /**
     * Page last requested. Every new query, refresh and follow resets it to 1, load-more adds 1,
     * and a failed load-more takes 1 back.
     */
    private int page = 1;

    private AttentionPresenter attentionPresenter;
    private SearchFriendPresenter searchFriendPresenter;
    private AddAttentionPresenter addAttentionPresenter;
    private CancelAttentionPresenter cancelAttentionPresenter;

    /**
     * Rows of all pages received so far; final, so every adapter built in the refresh methods
     * wraps this same list.
     */
    private final List<AttentionResponse.ObjBean.DataBean> attentionList = new ArrayList<>();

    @Override
    public int getLayoutID() {
        return R.layout.activity_search_friend;
    }

    @Override
    public void initData() {
        attentionPresenter = new AttentionPresenter(this);
        searchFriendPresenter = new SearchFriendPresenter(this);
        addAttentionPresenter = new AddAttentionPresenter(this);
        cancelAttentionPresenter = new CancelAttentionPresenter(this);

        // Without the bundle the method returns here, before the editor and refresh listeners
        // below are attached; the presenters are created above so onDestroy can still detach them.
        Bundle bundle = getIntent().getBundleExtra("attention");
        if (bundle == null)
            return;
        userId = bundle.getString("userId", "");
        friendType = bundle.getString("friendType", "");

        friendSearchNotName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    // A keyboard search always starts a new result set at page 1; unlike the
                    // search button, it also runs with an empty query.
                    page = 1;
                    if (friendType.equals(""))
                        searchFriend(1, friendSearchNotName.getText().toString());
                    else
                        attentionList(1, friendSearchNotName.getText().toString());
                    return true;
                }
                return false;
            }
        });

        // Pull-to-refresh repeats the current query from page 1; the spinner is stopped in the
        // refresh callbacks.
        swipeRefreshFriendSearch.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                if (friendType.equals(""))
                    searchFriend(page, friendSearchNotName.getText().toString());
                else
                    attentionList(page, friendSearchNotName.getText().toString());
            }
        });

        swipeRecyclerFriendSearch.useDefaultLoadMore();
    }

    @Override
    public void initView() {
        friendsSearchBack = findViewById(R.id.friend_search_back);
        friendSearchNotName = findViewById(R.id.friend_search_not_name);
        friendSearchClear = findViewById(R.id.friend_search_clear);
        friendSearchName = findViewById(R.id.friend_search_name);
        friendSearchEndText = findViewById(R.id.friend_search_end_text);
        swipeRefreshFriendSearch = findViewById(R.id.swipe_refresh_friend_search);
        swipeRecyclerFriendSearch = findViewById(R.id.swipe_recycler_friend_search);
        swipeRecyclerFriendSearch.setLayoutManager(new LinearLayoutManager(this));
        swipeRecyclerFriendSearch.useDefaultLoadMore();
        // Marks load-more as finished before any data has arrived.
        swipeRecyclerFriendSearch.loadMoreFinish(false, true);
        friendNotSearch = findViewById(R.id.friend_not_search);

        friendsSearchBack.setOnClickListener(this);
        friendSearchName.setOnClickListener(this);
        friendSearchClear.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.friend_search_back:
                finish();
                break;
            case R.id.friend_search_name:
                // The button answers an empty query with a toast instead of sending a request.
                if (!friendSearchNotName.getText().toString().isEmpty()) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    page = 1;
                    if (friendType.equals(""))
                        searchFriend(page, friendSearchNotName.getText().toString());
                    else
                        attentionList(page, friendSearchNotName.getText().toString());
                } else
                    ToastUtils.showToast("快输入好友信息，添加好友啊~");
                break;
            // Retry repeats the current query from page 1 under the same empty-query rule as the
            // search button.
            case R.id.net_try_agin:
                if (!friendSearchNotName.getText().toString().isEmpty()) {
                    page = 1;
                    if (friendType.equals(""))
                        searchFriend(page, friendSearchNotName.getText().toString());
                    else
                        attentionList(page, friendSearchNotName.getText().toString());
                } else
                    ToastUtils.showToast("快输入好友信息，添加好友啊~");
                break;
            case R.id.friend_search_clear:
                friendSearchNotName.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * Detaches all four presenters created in initData.
     */
    @Override
    protected void onDestroy() {
        attentionPresenter.detachView();
        addAttentionPresenter.detachView();
        cancelAttentionPresenter.detachView();
        searchFriendPresenter.detachView();
        super.onDestroy();
    }

    /**
     * Requests one page of 20 rows from the list of userId of type friendType, filtered by
     * searchWord.
     */
    private void attentionList(int page, String searchWord) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", SharedPreferencesUtils.getToken(this));
        map.put("friendType", friendType);
        map.put("memberId", userId);
        map.put("page", page);
        map.put("pageSize", 20);
        map.put("searchWord", searchWord);
        attentionPresenter.loadStart(map);
    }

    /**
     * General search: 20 rows per page with only the token and the query, no member or friend
     * type.
     */
    private void searchFriend(int page, String searchWord) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", SharedPreferencesUtils.getToken(this));
        map.put("page", page);
        map.put("pageSize", 20);
        map.put("searchWord", searchWord);
        searchFriendPresenter.loadStart(map);
    }

    /**
     * Follow is sent straight from the row without a dialog, while unfollow asks for confirmation
     * first.
     */
    private void addAttention(String attentionId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", SharedPreferencesUtils.getToken(this));
        map.put("memberId", attentionId);
        addAttentionPresenter.loadStart(map);
    }

    private void cancelAttention(String attentionId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", SharedPreferencesUtils.getToken(this));
        map.put("memberId", attentionId);
        cancelAttentionPresenter.loadStart(map);
    }

    @Override
    public void refreshAttentionView(final AttentionResponse attentionResponse) {
        // The spinner stops whether or not the response succeeded.
        swipeRefreshFriendSearch.setRefreshing(false);
        if (attentionResponse.success) {
            // The list's load-more state follows the server's hasNext for this page.
            swipeRecyclerFriendSearch.loadMoreFinish(false, attentionResponse.obj.hasNext);
            friendSearchEndText.setVisibility(View.VISIBLE);
            // Page 1 replaces earlier rows and later pages append, so with 20 per page, after page
            // 3 the list holds up to 60 rows.
            if (page == 1) {
                attentionList.clear();
            }
            for (int i = 0; i < attentionResponse.obj.data.size(); i++) {
                attentionList.add(attentionResponse.obj.data.get(i));
            }

            // A new adapter wraps the shared list each time, but it is attached only for page 1.
            // On later pages the adapter that is shown is the page-1 instance, which is
            // notified of the appended rows here.
            final AttentionAdapter attentionAdapter =
                    new AttentionAdapter(this, attentionList, false);
            if (page == 1) {
                swipeRecyclerFriendSearch.setAdapter(attentionAdapter);
            } else {
                swipeRecyclerFriendSearch.getAdapter().notifyDataSetChanged();
            }
            // The listener is set on the new instance; on later pages that instance is not
            // attached, so row clicks keep reaching the listener set when page 1 arrived, which
            // does the same.
            attentionAdapter.setOnItemClickListener(new AttentionAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, String id) {

                }

                @Override
                public void onItemAttentionClick(View view, String attentionId) {
                    addAttention(attentionId);
                }

                @Override
                public void onItemAttentionedClick(View view, final String attentionId) {
                    DialogUtil.showAlertDialog(SearchFriendActivity.this, "确认取消关注？", new DialogUtil.DialogClickListener() {
                        @Override
                        public void onRightClick() {
                            cancelAttention(attentionId);
                        }
                    });

                }
            });

            // Replaced on each successful response, so the hasNext checked here is that of the
            // latest page received; when it is false the callback does nothing and page stays as
            // it is.
            swipeRecyclerFriendSearch.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
                @Override
                public void onLoadMore() {
                    if (attentionResponse.obj.hasNext) {
                        // page is raised before the request so the callback sees page > 1 and
                        // appends instead of clearing.
                        page++;
                        if (friendType.equals(""))
                            searchFriend(page, friendSearchNotName.getText().toString());
                        else
                            attentionList(page, friendSearchNotName.getText().toString());
                        attentionAdapter.notifyDataSetChanged();
                        swipeRecyclerFriendSearch.loadMoreFinish(false, attentionResponse.obj.hasNext);
                    }
                }
            });
        } else if (page > 1) {
            // An unsuccessful load-more gives its page back, so the next load-more asks for it again.
            page--;
        }
    }

    /**
     * After a follow, the list restarts from page 1 so it is rebuilt rather than appended.
     */
    @Override
    public void refreshAddAttentionView(AddAttentionResponse addAttentionResponse) {
        // Only a successful response reloads; a failed follow leaves the rows unchanged.
        if (addAttentionResponse.success) {
            page = 1;
            if (friendType.equals(""))
                searchFriend(page, friendSearchNotName.getText().toString());
            else
                attentionList(page, friendSearchNotName.getText().toString());
        }
    }

    @Override
    public void refreshCancelAttentionView(CancelAttentionResponse cancelAttentionResponse) {
        // Same reload as after a follow: page 1 with the current text, through whichever search
        // friendType selects.
        if (cancelAttentionResponse.success) {
            page = 1;
            if (friendType.equals(""))
                searchFriend(page, friendSearchNotName.getText().toString());
            else
                attentionList(page, friendSearchNotName.getText().toString());
        }
    }

    @Override
    public void refreshSearchFriendView(final AttentionResponse attentionResponse) {
        // Handles general-search pages the same way refreshAttentionView handles list pages,
        // sharing page and attentionList with it.
        swipeRefreshFriendSearch.setRefreshing(false);
        if (attentionResponse.success) {
            swipeRecyclerFriendSearch.loadMoreFinish(false, attentionResponse.obj.hasNext);
            friendSearchEndText.setVisibility(View.VISIBLE);
            if (page == 1) {
                attentionList.clear();
            }
            for (int i = 0; i < attentionResponse.obj.data.size(); i++) {
                attentionList.add(attentionResponse.obj.data.get(i));
            }

            // As in refreshAttentionView, only the page-1 adapter is attached; later pages notify
            // the one already shown.
            final AttentionAdapter attentionAdapter =
                    new AttentionAdapter(this, attentionList, false);
            if (page == 1) {
                swipeRecyclerFriendSearch.setAdapter(attentionAdapter);
            } else {
                swipeRecyclerFriendSearch.getAdapter().notifyDataSetChanged();
            }
            attentionAdapter.setOnItemClickListener(new AttentionAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, String id) {

                }

                @Override
                public void onItemAttentionClick(View view, String attentionId) {
                    addAttention(attentionId);
                }

                @Override
                public void onItemAttentionedClick(View view, final String attentionId) {
                    DialogUtil.showAlertDialog(SearchFriendActivity.this, "确认取消关注？", new DialogUtil.DialogClickListener() {
                        @Override
                        public void onRightClick() {
                            cancelAttention(attentionId);
                        }
                    });

                }
            });

            swipeRecyclerFriendSearch.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // For example, after page 1 arrives with hasNext true, this raises page to 2
                    // and requests it; if that response fails, page returns to 1 and the next
                    // load-more asks for page 2 again.
                    if (attentionResponse.obj.hasNext) {
                        page++;
                        if (friendType.equals(""))
                            searchFriend(page, friendSearchNotName.getText().toString());
                        else
                            attentionList(page, friendSearchNotName.getText().toString());
                        attentionAdapter.notifyDataSetChanged();
                        swipeRecyclerFriendSearch.loadMoreFinish(false, attentionResponse.obj.hasNext);
                    }
                }
            });
        } else if (page > 1) {
            // An unsuccessful load-more gives its page back, so the next load-more asks for it again.
            page--;
        }
    }

}
