/*
 * Shows a paged list of either the members or the topics that one member follows, and lets the
 * viewer follow or unfollow each row. The type and member id must be set before initData runs.
 * initData builds both adapters but attaches only one, then calls loadList(0) to fetch page 1.
 * loadList(0) replaces the list and loadList(1) appends the next page; both post their mode under
 * "STOP_MY_ATTENTION_LIST_LOAD_DATA" so a listener can end its refresh or load-more state. A
 * follow tap goes to one of four add/cancel methods, which send one request and, on a success
 * reply, flip that row's state and redraw it. Request and response beans are fields reused by
 * every call, so each call overwrites what the previous one set.
 */
package com.hh.DG11.secret.topic.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hh.DG11.R;
import com.hh.DG11.base.BaseFragment;
import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.RequestBean.AddAttentionRequestBean;
import com.hh.DG11.care.RequestBean.AttentionListRequestBean;
import com.hh.DG11.care.RequestBean.TopicAttentionRequestBean;
import com.hh.DG11.care.ResponseBean.AddAttentionResponseBean;
import com.hh.DG11.care.ResponseBean.AttentionTopicListResponseBean;
import com.hh.DG11.care.ResponseBean.AttentionUserListResponseBean;
import com.hh.DG11.care.ResponseBean.TopicAttentionResponseBean;
import com.hh.DG11.secret.topic.adapter.AttentionTopicListAdapter;
import com.hh.DG11.secret.topic.adapter.AttentionUserListAdapter;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.ToastUtils;
import com.hh.DG11.utils.loadretryview.LoadingAndRetryManager;
import com.hh.DG11.utils.loadretryview.OnLoadingAndRetryListener;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttentionListFragment extends BaseFragment {

    /**
     * Values for type: Type_User lists followed members and Type_Topic lists followed topics.
     */
    public static final int Type_User = 1;
    public static final int Type_Topic = 2;

    private int type;
    /**
     * Page last requested, starting at 1. loadList(0) resets it, loadList(1) increments it, and a
     * failed loadList(1) rolls the increment back.
     */
    private int pageNo;
    /**
     * Member whose follows are listed. It is sent with every list request, so setMemberId must run
     * before initData.
     */
    private String memberId;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private AttentionUserListAdapter mUserListAdapter;
    private AttentionTopicListAdapter mTopicListAdapter;
    /**
     * These lists are handed to the adapters at creation and are then changed only in place
     * (clear, addAll, row setters), each change followed by a notify call.
     */
    private List<AttentionUserListResponseBean.ObjBean.DataBean> mUserList;
    private List<AttentionTopicListResponseBean.ObjBean.DataBean> mTopicList;

    /**
     * One request bean per endpoint family is reused. Each call sets its fields just before
     * toMap(), so any field a call does not set keeps the value from an earlier call.
     */
    private AttentionListRequestBean mRequestBean;
    private TopicAttentionRequestBean mAttentionTopicRequestBean;
    private AddAttentionRequestBean mAddAttentionRequestBean;

    private AttentionUserListResponseBean mUserResponseBean;
    private AddAttentionResponseBean mAddAttentionResponseBean;
    private AttentionTopicListResponseBean mTopicResponseBean;
    private TopicAttentionResponseBean mAttentionTopicResponsBean;

    private LoadingAndRetryManager mLoadingAndRetryManager;

    @Override
    public void initData() {
        mRequestBean = new AttentionListRequestBean();
        mAddAttentionRequestBean = new AddAttentionRequestBean();
        mAttentionTopicRequestBean = new TopicAttentionRequestBean();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mUserList = new ArrayList<>();
        mUserListAdapter = new AttentionUserListAdapter((ArrayList) mUserList);
        mUserListAdapter.setOnItemClickListener(new AttentionUserListAdapter.OnItemClickListener() {
            @Override
            public void onAttentionClick(boolean isAttention, int position) {
                // isAttention is the row's current state, so a tap on a followed row unfollows it
                // and a tap on any other row follows it.
                if (isAttention) {
                    cancelUserAttention(position);
                } else {
                    addUserAttention(position);
                }
            }
        });
        mTopicList = new ArrayList<>();
        mTopicListAdapter = new AttentionTopicListAdapter((ArrayList) mTopicList);
        mTopicListAdapter.setOnItemClickListener(new AttentionTopicListAdapter.OnItemClickListener() {
            @Override
            public void onAttentionClick(boolean isAttention, int position) {
                if (isAttention) {
                    cancelTopicAttention(position);
                } else {
                    addTopicAttention(position);
                }
            }
        });
        // Only one adapter is attached. Any type other than Type_User gets the topic adapter.
        if (type == Type_User) {
            mRecyclerView.setAdapter(mUserListAdapter);
        } else {
            mRecyclerView.setAdapter(mTopicListAdapter);
        }
        // The manager wraps the RecyclerView with loading, empty and retry states. The empty text
        // depends on type, and a tap on the retry view shows loading and then reloads page 1.
        mLoadingAndRetryManager = LoadingAndRetryManager.generate(mRecyclerView, new OnLoadingAndRetryListener() {
            @Override
            public View generateEmptyLayout() {
                View emptyView = View.inflate(getContext(), R.layout.base_empty, null);
                TextView tvEmpty = emptyView.findViewById(R.id.tv_text);
                switch (type) {
                    case Type_User:
                        tvEmpty.setText("Ta还没有关注的人");
                        break;
                    case Type_Topic:
                        tvEmpty.setText("Ta还没有关注的话题");
                        break;
                    default:
                        break;
                }
                return emptyView;
            }

            @Override
            public void setRetryEvent(View retryView) {
                retryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLoadingAndRetryManager.showLoading();
                        loadList(0);
                    }
                });
            }
        });
        // Content is shown first. The reply switches the view to empty only when page 1 comes back
        // with no rows.
        mLoadingAndRetryManager.showContent();
        loadList(0);
    }

    /**
     * Follows the topic at position through addGlobalAttention. A reply with success false shows
     * its message as a toast. A transport failure, an error status, an empty body or unparsable
     * JSON returns without any feedback, and the row keeps its old state.
     */
    private void addTopicAttention(final int position) {
        // The topic id is read when the tap happens; the shared request bean is then overwritten
        // by the next tap, even if this call is still in flight. The row is captured as for the
        // user list, so the callback updates it only if it is still in the list.
        final AttentionTopicListResponseBean.ObjBean.DataBean item = mTopicList.get(position);
        mAttentionTopicRequestBean.setInfoId(item.getId());
        Call<String> call = ApiGenerator.getApiService().addGlobalAttention(mAttentionTopicRequestBean.toMap());
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response == null || !response.isSuccessful() || response.body() == null || response.body().equals("")) {
                    return;
                }
                try {
                    mAttentionTopicResponsBean = new Gson().fromJson(response.body(), TopicAttentionResponseBean.class);
                } catch (RuntimeException e) {
                    return;
                }
                // On success the row is redrawn as followed, as the user list does.
                if (!mAttentionTopicResponsBean.isSuccess()) {
                    ToastUtils.showToast(StringUtils.checkNotNull(mAttentionTopicResponsBean.getMessage()));
                } else {
                    item.setAttention(true);
                    int index = mTopicList.indexOf(item);
                    if (index >= 0) {
                        mTopicListAdapter.notifyItemChanged(index);
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * Unfollows the topic at position through cancelGlobalAttention. It uses the same checks and
     * captured-row redraw as addTopicAttention, and on success marks the row as not followed.
     */
    private void cancelTopicAttention(final int position) {
        final AttentionTopicListResponseBean.ObjBean.DataBean item = mTopicList.get(position);
        mAttentionTopicRequestBean.setInfoId(item.getId());
        Call<String> call = ApiGenerator.getApiService().cancelGlobalAttention(mAttentionTopicRequestBean.toMap());
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response == null || !response.isSuccessful() || response.body() == null || response.body().equals("")) {
                    return;
                }
                try {
                    mAttentionTopicResponsBean = new Gson().fromJson(response.body(), TopicAttentionResponseBean.class);
                } catch (RuntimeException e) {
                    return;
                }
                if (!mAttentionTopicResponsBean.isSuccess()) {
                    ToastUtils.showToast(StringUtils.checkNotNull(mAttentionTopicResponsBean.getMessage()));
                } else {
                    item.setAttention(false);
                    int index = mTopicList.indexOf(item);
                    if (index >= 0) {
                        mTopicListAdapter.notifyItemChanged(index);
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * Follows the member at position through addAttention. Unlike the topic methods, it does not
     * check the HTTP status before parsing; it relies on the parsed bean being non-null and
     * successful. Any other outcome leaves the row unchanged and shows no message.
     */
    public void addUserAttention(final int position) {
        // The row is captured at tap time; if the list is reloaded before the reply arrives,
        // the callback updates that row only if it is still in the list.
        final AttentionUserListResponseBean.ObjBean.DataBean item = mUserList.get(position);
        mAddAttentionRequestBean.setMemberId(item.getId());
        Call<String> call = ApiGenerator.getApiService().addAttention(mAddAttentionRequestBean.toMap());
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    mAddAttentionResponseBean = new Gson().fromJson(response.body(), AddAttentionResponseBean.class);
                } catch (RuntimeException e) {
                    return;
                }
                if (mAddAttentionResponseBean != null && mAddAttentionResponseBean.isSuccess()) {
                    // For user rows, follow state is a string: "concern" after a follow and
                    // "noconcern" after an unfollow.
                    item.setAttentionType("concern");
                    int index = mUserList.indexOf(item);
                    if (index >= 0) {
                        mUserListAdapter.notifyItemChanged(index);
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * Unfollows the member at position through cancelAttention, reusing the request bean that
     * addUserAttention uses. On success the row is set to "noconcern" and redrawn if it is still
     * in the list.
     */
    public void cancelUserAttention(final int position) {
        final AttentionUserListResponseBean.ObjBean.DataBean item = mUserList.get(position);
        mAddAttentionRequestBean.setMemberId(item.getId());
        Call<String> call = ApiGenerator.getApiService().cancelAttention(mAddAttentionRequestBean.toMap());
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    mAddAttentionResponseBean = new Gson().fromJson(response.body(), AddAttentionResponseBean.class);
                } catch (RuntimeException e) {
                    return;
                }
                if (mAddAttentionResponseBean != null && mAddAttentionResponseBean.isSuccess()) {
                    item.setAttentionType("noconcern");
                    int index = mUserList.indexOf(item);
                    if (index >= 0) {
                        mUserListAdapter.notifyItemChanged(index);
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * loadMode 0 reloads from page 1 and replaces the rows, and 1 requests the next page and
     * appends it. Any other value re-requests the current pageNo and appends the result. For
     * example, after pages 1 and 2 have loaded, loadList(1) asks for page 3; if that call fails,
     * pageNo goes back to 2.
     */
    public void loadList(final int loadMode) {
        if (loadMode == 0) {
            pageNo = 1;
        } else if (loadMode == 1) {
            pageNo++;
        }
        mRequestBean.setPage(pageNo);
        mRequestBean.setMemberId(memberId);

        Call<String> call;
        switch (type) {
            case Type_User:
                // The attention type is written to the shared bean before toMap(), so the request
                // map carries the filter for this list.
                mRequestBean.setAttentionType("attention");
                call = ApiGenerator.getApiService().getAttentionMemberList(mRequestBean.toMap());
                break;
            case Type_Topic:
                mRequestBean.setAttentionType("globaltopic");
                call = ApiGenerator.getApiService().getAttentionTopicList(mRequestBean.toMap());
                break;
            default:
                // An unknown type still requests the member list, but onResponse's switch handles
                // no case for it and the reply changes nothing.
                call = ApiGenerator.getApiService().getAttentionMemberList(mRequestBean.toMap());
                break;
        }
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The stop event is posted before any check on the reply, so the listener's
                // indicator ends even on a bad reply. onFailure posts it too.
                EventBus.getDefault().post(loadMode, "STOP_MY_ATTENTION_LIST_LOAD_DATA");
                mLoadingAndRetryManager.showContent();
                if (response == null || !response.isSuccessful() || response.body() == null || response.body().equals("")) {
                    return;
                }
                switch (type) {
                    case Type_User:
                        try {
                            mUserResponseBean = new Gson().fromJson(response.body(), AttentionUserListResponseBean.class);
                        } catch (RuntimeException e) {
                            return;
                        }
                        // A reply without obj or data leaves the list untouched. On page 1 with
                        // zero rows, the empty view is shown and the old rows are still cleared,
                        // so a reload that comes back empty leaves an empty list.
                        if (mUserResponseBean.getObj() != null && mUserResponseBean.getObj().getData() != null) {
                            if (loadMode == 0) {
                                if (mUserResponseBean.getObj().getData().size() == 0) {
                                    mLoadingAndRetryManager.showEmpty();
                                }
                                mUserList.clear();
                            }
                            mUserList.addAll(mUserResponseBean.getObj().getData());
                            mUserListAdapter.notifyDataSetChanged();
                        }
                        break;
                    case Type_Topic:
                        try {
                            mTopicResponseBean = new Gson().fromJson(response.body(), AttentionTopicListResponseBean.class);
                        } catch (RuntimeException e) {
                            return;
                        }
                        // Same handling as the user branch: mode 0 clears the old rows and shows
                        // the empty view when there are no rows, and any other mode appends.
                        if (mTopicResponseBean.getObj() != null && mTopicResponseBean.getObj().getData() != null) {
                            if (loadMode == 0) {
                                if (mTopicResponseBean.getObj().getData().size() == 0) {
                                    mLoadingAndRetryManager.showEmpty();
                                }
                                mTopicList.clear();
                            }
                            mTopicList.addAll(mTopicResponseBean.getObj().getData());
                            mTopicListAdapter.notifyDataSetChanged();
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Only a failed load-more undoes its increment, so the next attempt asks for the
                // same page. A failed reload leaves pageNo at 1 and shows no retry view.
                if (loadMode == 1) {
                    pageNo--;
                }
                EventBus.getDefault().post(loadMode, "STOP_MY_ATTENTION_LIST_LOAD_DATA");
            }
        });
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_attention_list;
    }

    @Override
    public void initImmersionBar() {
        // The status bar is white with dark icons and fitsSystemWindows. reset() runs first so
        // that only these settings apply.
        ImmersionBar.with(this).reset().statusBarDarkFont(true).fitsSystemWindows(true).statusBarColor(R.color.white).init();
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void initView() {
        // Applies the same status bar setup as initImmersionBar.
        ImmersionBar.with(this).reset().statusBarDarkFont(true).fitsSystemWindows(true).statusBarColor(R.color.white).init();
    }

    /**
     * Must be called before initData, which picks the adapter from it. Changing it later does not
     * swap the adapter, but it does change which endpoint loadList calls.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
