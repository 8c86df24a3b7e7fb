/*
 * Shows a paged list of system notifications with pull-to-refresh and load-more, deletes a message
 * after a confirmation dialog, and marks messages read one at a time or all at once. The activity
 * is the view for three presenters. Every list load goes through systemList, which sends the
 * current page and pageSize, while isRefresh tells refreshSystemView whether the reply replaces
 * systemList or is appended to it. A successful delete or a successful mark-all-read reloads page
 * 1 as a refresh. onDestroy detaches all three presenters before the base teardown.
 */
package com.hh.DG11.my.message.system;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.my.message.delete.model.DeleteMessageResponse;
import com.hh.DG11.my.message.delete.presenter.DeleteMessagePresenter;
import com.hh.DG11.my.message.delete.view.IDeleteMessageView;
import com.hh.DG11.my.message.isread.model.IsReadResponse;
import com.hh.DG11.my.message.isread.presenter.IsReadPresenter;
import com.hh.DG11.my.message.isread.view.IIsReadView;
import com.hh.DG11.my.message.system.adapter.SystemAdapter;
import com.hh.DG11.my.message.system.model.SystemResponse;
import com.hh.DG11.my.message.system.presenter.SystemPresenter;
import com.hh.DG11.my.message.system.view.ISystemView;
import com.hh.DG11.utils.DialogUtil;
import com.hh.DG11.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SystemMessageActivity extends BaseActivity implements ISystemView<SystemResponse>, IDeleteMessageView<DeleteMessageResponse>, IIsReadView<IsReadResponse> {
    @BindView(R.id.activity_system_recyclerView)
    RecyclerView activitySystemRecyclerView;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.noNetWorke)
    LinearLayout noNetWorke;
    @BindView(R.id.activity_system_smartRefresh)
    SmartRefreshLayout activitySystemSmartRefresh;
    @BindView(R.id.noSysMessageRoot)
    LinearLayout noSysMessageRoot;
    private SystemPresenter systemPresenter;
    /**
     * Also handed to SystemAdapter in initData; refreshSystemView edits it and then calls
     * notifyDataSetChanged.
     */
    private final List<SystemResponse.ObjBean.DataBean> systemList = new ArrayList<>();
    private SystemAdapter mSystemAdapter;
    private DeleteMessagePresenter deleteMessagePresenter;
    private IsReadPresenter isReadPresenter;
    /**
     * 1-based; raised by load-more and by preloading, and reset to 1 by every refresh path.
     */
    private int page = 1;
    private final int pageSize = 20;
    /**
     * True means the next list reply replaces the rows; false means it is appended.
     */
    private boolean isRefresh = true;
    /**
     * Set by the mark-all button and cleared when a single row is marked read, so
     * refreshIsReadView reloads only after mark-all.
     */
    private boolean mIsAllRead;
    /**
     * Maps a message id to its read state; a false entry is an unread message not yet reported,
     * and it is set to true once it is.
     */
    private final HashMap<String, Boolean> hashMap = new HashMap<>();


    private void deleteMessage(String id) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("msgId", id);
        deleteMessagePresenter.loadStart(hashMap);
    }

    private void isRead(String id) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // An empty id leaves out msgId, so only msgType is sent; the mark-all button uses this.
        if (!id.equals("")) {
            hashMap.put("msgId", id);
        }
        hashMap.put("msgType", 1);
        isReadPresenter.loadStart(hashMap);
    }


    private void systemList() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("page", page);
        hashMap.put("pageSize", pageSize);
        systemPresenter.loadStart(hashMap);
    }

    @Override
    public void initData() {
        systemPresenter = new SystemPresenter(this);
        deleteMessagePresenter = new DeleteMessagePresenter(this);
        isReadPresenter = new IsReadPresenter(this);
        // The first load uses the field defaults: page 1 with isRefresh true.
        systemList();
        activitySystemSmartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the following page and appends it.
                page++;
                isRefresh = false;
                systemList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and replaces the rows.
                page = 1;
                isRefresh = true;
                systemList();
            }
        });

        mSystemAdapter = new SystemAdapter(SystemMessageActivity.this, systemList);
        activitySystemRecyclerView.setAdapter(mSystemAdapter);
        activitySystemRecyclerView.setLayoutManager(new LinearLayoutManager(SystemMessageActivity.this));
        mSystemAdapter.setOnItemClickListener(new SystemAdapter.OnItemClickListener() {
            @Override
            public void onItemBeforeLoadMoreListener(int position) {
                // The size check keeps a position past the list's end from throwing.
                if (mSystemAdapter.getDatas().size() > position) {
                    Boolean bool = hashMap.get(mSystemAdapter.getDatas().get(position).id);
                    // Unknown ids (null) and rows already read are skipped; storing true below
                    // stops the same row being reported twice.
                    if (bool != null && !bool) {
                        mIsAllRead = false;
                        isRead(mSystemAdapter.getDatas().get(position).id);
                        hashMap.put(mSystemAdapter.getDatas().get(position).id, true);
                    }
                }
                // preload the next page once 60% of the current page has been reached
                if (position > ((page - 1) * pageSize) + pageSize * 0.6) {
                    // With pageSize 20 on page 1 the test is position > 0 + 12, so binding
                    // position 13 moves to page 2; the limit then becomes 32, so positions up to
                    // 32 do not trigger it again.
                    page++;
                    isRefresh = false;
                    systemList();
                }
            }

            @Override
            public void onItemLongClick(View v, final String id) {
                // Only the dialog's right button deletes; the id is the message id from the
                // adapter.
                DialogUtil.showAlertDialog(SystemMessageActivity.this, "确认删除？", new DialogUtil.DialogClickListener() {
                    @Override
                    public void onRightClick() {
                        deleteMessage(id);
                    }
                });
            }
        });
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_system_message;
    }

    @Override
    public void initView() {
        titleText.setText("消息通知");
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("标记已读");
        rightText.setTextColor(getResources().getColor(R.color.yellow));
    }

    @Override
    protected void onDestroy() {
        systemPresenter.detachView();
        isReadPresenter.detachView();
        deleteMessagePresenter.detachView();
        super.onDestroy();
    }


    @OnClick({R.id.right_text, R.id.left_icon, R.id.message_text_play_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_text:
                // mIsAllRead makes refreshIsReadView reload the list when this request succeeds.
                isRead("");
                mIsAllRead = true;
                break;
            case R.id.left_icon:
                finish();
                break;
            case R.id.message_text_play_again:
                // Reloads page 1 as a refresh, so the reply replaces the current rows.
                page = 1;
                isRefresh = true;
                systemList();
                break;
            default:
        }
    }

    @Override
    public void refreshSystemView(final SystemResponse systemResponse) {
        // An unsuccessful reply leaves the rows as they are.
        if (systemResponse.success) {
            // obj may be null on a success reply, so it is checked before hasNext is read.
            activitySystemSmartRefresh.setNoMoreData(systemResponse.obj != null && !systemResponse.obj.hasNext);
            // A refresh replaces the list, so an empty first page (the last message deleted)
            // empties it; an empty later page changes neither the list nor the read map.
            if (isRefresh) {
                systemList.clear();
            }
            if (systemResponse.obj != null && systemResponse.obj.data != null && systemResponse.obj.data.size() > 0) {
                systemList.addAll(systemResponse.obj.data);

                for (SystemResponse.ObjBean.DataBean dataBean : systemResponse.obj.data) {
                    // Refresh does not clear this map, so entries from earlier pages stay and ids
                    // seen again are overwritten; isread 1 maps to true and anything else to
                    // false.
                    hashMap.put(dataBean.id, dataBean.isread == 1);
                }
            }
        } else if (!isRefresh && page > 1) {
            // An unsuccessful load-more gives its page back, so the next load-more asks for it again.
            page--;
        }
        // The empty-state view follows the adapter's row count: it is shown at zero rows and
        // hidden otherwise.
        if (mSystemAdapter != null) {
            mSystemAdapter.notifyDataSetChanged();
            if (mSystemAdapter.getDatas().size() > 0) {
                noSysMessageRoot.setVisibility(View.GONE);
            } else {
                noSysMessageRoot.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showOrHideErrorView(boolean isError) {
        if (isError) {
            noNetWorke.setVisibility(View.VISIBLE);
        } else {
            noNetWorke.setVisibility(View.GONE);
        }
    }


    @Override
    public void showOrHideLoading(boolean isLoading) {
        // When loading ends, whichever SmartRefresh animation is running is finished; the state
        // checks skip one that is not active.
        super.showOrHideLoading(isLoading);
        if (!isLoading) {
            if (activitySystemSmartRefresh != null && activitySystemSmartRefresh.getState() == RefreshState.Refreshing) {
                activitySystemSmartRefresh.finishRefresh();
            }
            if (activitySystemSmartRefresh != null && activitySystemSmartRefresh.getState() == RefreshState.Loading) {
                activitySystemSmartRefresh.finishLoadMore();
            }
        }
    }

    @Override
    public void refreshDeleteMessageView(DeleteMessageResponse deleteMessageRsponse) {
        // The server message is shown whether or not the delete succeeded.
        ToastUtils.showToast(deleteMessageRsponse.message);
        if (deleteMessageRsponse.success) {
            // Delete reloads page 1 as a refresh, so the rows are replaced.
            page = 1;
            isRefresh = true;
            systemList();
        }
    }

    @Override
    public void refreshIsReadView(IsReadResponse isReadRsponse) {
        // Replies to single-row marks (mIsAllRead false) do nothing.
        if (mIsAllRead && isReadRsponse.success) {
            page = 1;
            isRefresh = true;
            systemList();
        }
    }
}
