package com.hh.DG11.my.message.buygoods;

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
import com.hh.DG11.my.message.accorref.model.AccOrRefResponse;
import com.hh.DG11.my.message.accorref.presenter.AccOrRefPresenter;
import com.hh.DG11.my.message.accorref.view.IAccOrRefView;
import com.hh.DG11.my.message.buygoods.adapter.BuyGoodsAdapter;
import com.hh.DG11.my.message.buygoods.model.BuyGoodsResponse;
import com.hh.DG11.my.message.buygoods.presenter.BuyGoodsPresenter;
import com.hh.DG11.my.message.buygoods.view.IBuyGoodsView;
import com.hh.DG11.my.message.delete.model.DeleteMessageResponse;
import com.hh.DG11.my.message.delete.presenter.DeleteMessagePresenter;
import com.hh.DG11.my.message.delete.view.IDeleteMessageView;
import com.hh.DG11.my.message.isread.model.IsReadResponse;
import com.hh.DG11.my.message.isread.presenter.IsReadPresenter;
import com.hh.DG11.my.message.isread.view.IIsReadView;
import com.hh.DG11.utils.DialogUtil;
import com.hh.DG11.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lists buy-goods messages page by page, marks rows read as they come into view, and handles
 * accept, refuse and delete actions.
 */
public class GoodsMessageActivity extends BaseActivity implements IBuyGoodsView<BuyGoodsResponse>, IIsReadView<IsReadResponse>, IDeleteMessageView<DeleteMessageResponse>, IAccOrRefView<AccOrRefResponse> {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.activity_system_recyclerView)
    RecyclerView activitySystemRecyclerView;
    @BindView(R.id.activity_system_smartRefresh)
    SmartRefreshLayout activitySystemSmartRefresh;
    @BindView(R.id.me_message_shop)
    LinearLayout meMessageShop;
    @BindView(R.id.noNetWorke)
    LinearLayout noNetWorke;
    @BindView(R.id.right_text)
    TextView rightText;
    private BuyGoodsPresenter buyGoodsPresenter;
    private IsReadPresenter isReadPresenter;
    private DeleteMessagePresenter deleteMessagePresenter;
    private AccOrRefPresenter accOrRefPresenter;
    private BuyGoodsAdapter mBuyGoodsAdapter;
    private int page = 1;
    private final int pageSize = 20;
    private final List<BuyGoodsResponse.ObjBean.DataBean> buyGoodsList = new ArrayList<>();
    private boolean isRefresh = true;
    /**
     * Message id to read state; false means not yet reported read, and true is set once a read
     * request is sent so the same message is not sent twice.
     */
    private final HashMap<String, Boolean> hashMap = new HashMap<>();
    private boolean mIsAllRead;

    @Override
    public int getLayoutID() {
        return R.layout.activity_system_message;
    }

    @Override
    public void initData() {
        buyGoodsPresenter = new BuyGoodsPresenter(this);
        isReadPresenter = new IsReadPresenter(this);
        deleteMessagePresenter = new DeleteMessagePresenter(this);
        accOrRefPresenter = new AccOrRefPresenter(this);
        activitySystemSmartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load more asks for the next page and turns off isRefresh so a reply is treated
                // as an append.
                page++;
                isRefresh = false;
                buyGoodsList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                isRefresh = true;
                buyGoodsList();
            }
        });
        mBuyGoodsAdapter = new BuyGoodsAdapter(this, buyGoodsList);
        mBuyGoodsAdapter.setOnItemClickListener(new BuyGoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemOkClick(View view, String orderId) {
                accOrRef(orderId, "1");
            }

            @Override
            public void onItemNoClick(View view, String orderId) {
                accOrRef(orderId, "0");
            }

            @Override
            public void onItemBeforeLoadMoreListener(final int position) {
                // The position can be past the end of the list while data is changing, so it is
                // checked before lookup.
                if (mBuyGoodsAdapter.getDatas().size() > position) {
                    Boolean b = hashMap.get(mBuyGoodsAdapter.getDatas().get(position).messageInfo.id);
                    // A missing id (null) is skipped; only ids known to be unread send a read
                    // request.
                    if (b != null && !b) {
                        // Clears the all-read flag so this single read reply does not reload the
                        // list.
                        mIsAllRead = false;
                        isRead(mBuyGoodsAdapter.getDatas().get(position).messageInfo.id);
                        hashMap.put(mBuyGoodsAdapter.getDatas().get(position).messageInfo.id, true);
                    }
                }
                // Prefetches when the row passes 60% of the current page: with page 1 and pageSize
                // 20 the threshold is 0 + 12, so row 13 starts page 2.
                if (position > (page - 1) * pageSize + (pageSize * 0.6)) {
                    page++;
                    isRefresh = false;
                    buyGoodsList();
                }
            }

            @Override
            public void onItemLongClick(View view, final String id) {
                DialogUtil.showAlertDialog(GoodsMessageActivity.this, "确认删除？", new DialogUtil.DialogClickListener() {
                    @Override
                    public void onRightClick() {
                        deleteMessage(id);
                    }
                });

            }
        });
        activitySystemRecyclerView.setAdapter(mBuyGoodsAdapter);
        activitySystemRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        buyGoodsList();
    }

    @Override
    public void initView() {
        titleText.setText("购物请求");
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("标记已读");
        rightText.setTextColor(getResources().getColor(R.color.yellow));
    }

    private void accOrRef(String id, String type) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("msgId", id);
        hashMap.put("accOrRef", type);
        accOrRefPresenter.loadStart(hashMap);
    }

    private void deleteMessage(String id) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("msgId", id);
        deleteMessagePresenter.loadStart(hashMap);
    }

    private void isRead(String id) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // An empty id leaves msgId out, so the request covers every message of msgType 2; this is
        // how mark-all-read is sent.
        if (!id.equals("")) {
            hashMap.put("msgId", id);
        }
        hashMap.put("msgType", 2);
        isReadPresenter.loadStart(hashMap);
    }

    private void buyGoodsList() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("page", page);
        hashMap.put("pageSize", pageSize);
        buyGoodsPresenter.loadStart(hashMap);
    }

    @Override
    protected void onDestroy() {
        // Detach every presenter before teardown so late replies do not reach this activity.
        accOrRefPresenter.detachView();
        buyGoodsPresenter.detachView();
        deleteMessagePresenter.detachView();
        isReadPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void refreshBuyGoodsView(BuyGoodsResponse buyGoodsResponse) {
        if (buyGoodsResponse.success) {
            // obj may be null on a success reply, so it is checked before hasNext is read.
            activitySystemSmartRefresh.setNoMoreData(buyGoodsResponse.obj != null && !buyGoodsResponse.obj.hasNext);
            // A refresh replaces the list; a later page is added to it.
            if (isRefresh) {
                buyGoodsList.clear();
            }
            if (buyGoodsResponse.obj != null) {
                if (buyGoodsResponse.obj.data != null) {
                    if (buyGoodsResponse.obj.data.size() > 0) {
                        buyGoodsList.addAll(buyGoodsResponse.obj.data);
                        for (BuyGoodsResponse.ObjBean.DataBean dataBean : buyGoodsResponse.obj.data) {
                            // Stores each message's read state; isread == 1 means read.
                            hashMap.put(dataBean.messageInfo.id, dataBean.messageInfo.isread == 1);
                        }
                    }

                }
            }
            mBuyGoodsAdapter.notifyDataSetChanged();


        } else if (!isRefresh && page > 1) {
            // An unsuccessful load-more gives its page back, so the next load-more asks for it again.
            page--;
        }
        // The empty-state view shows when the adapter holds no rows, including after a failed
        // load.
        if (mBuyGoodsAdapter != null) {
            if (mBuyGoodsAdapter.getDatas().size() > 0) {
                meMessageShop.setVisibility(View.GONE);
            } else {
                meMessageShop.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showOrHideLoading(boolean b) {
        super.showOrHideLoading(b);
        // When loading ends, the pull-to-refresh or load-more animation is stopped, whichever is
        // running.
        if (!b) {
            if (activitySystemSmartRefresh != null && activitySystemSmartRefresh.getState() == RefreshState.Refreshing) {
                activitySystemSmartRefresh.finishRefresh();
            }
            if (activitySystemSmartRefresh != null && activitySystemSmartRefresh.getState() == RefreshState.Loading) {
                activitySystemSmartRefresh.finishLoadMore();
            }
        }
    }

    @Override
    public void showOrHideErrorView(boolean isVisible) {
        if (isVisible) {
            if (noNetWorke != null) {
                noNetWorke.setVisibility(View.VISIBLE);
            }
        } else {
            if (noNetWorke != null) {
                noNetWorke.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.left_icon, R.id.right_icon, R.id.right_text, R.id.message_text_play_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.right_text://标记已读
                isRead("");
                // Set after the request is queued; the reply arrives later on the callback, so the
                // flag is already set when refreshIsReadView runs.
                mIsAllRead = true;
                break;
            case R.id.message_text_play_again:
                page = 1;
                isRefresh = true;
                buyGoodsList();
                break;
            case R.id.right_icon:
                break;
            default:
                break;
        }
    }

    @Override
    public void refreshIsReadView(IsReadResponse isReadResponse) {
        // Only a mark-all-read reply reloads from page 1; single-row read replies are ignored.
        if (mIsAllRead) {
            if (isReadResponse.success) {
                page = 1;
                isRefresh = true;
                buyGoodsList();
            }
        }
    }

    @Override
    public void refreshDeleteMessageView(DeleteMessageResponse deleteMessageResponse) {
        ToastUtils.showToast(deleteMessageResponse.message);
        if (deleteMessageResponse.success) {
            page = 1;
            isRefresh = true;
            buyGoodsList();
        }
    }

    @Override
    public void refreshAccOrRefView(AccOrRefResponse accOrRefResponse) {
        if (accOrRefResponse.message != null) {
            ToastUtils.showToast(accOrRefResponse.message);
        }
        // Accept or refuse changes the message, so the list reloads from page 1.
        if (accOrRefResponse.success) {
            page = 1;
            isRefresh = true;
            buyGoodsList();
        }
    }
}
