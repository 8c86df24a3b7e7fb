/*
 * Shows the favourited goods of the user identified by the stored token, in a paged list where a
 * swipe deletes an item. Data goes from collectionList through MyCollectionPresenter into
 * refreshMyCollectionView, which appends each page to the shared mList and binds it to the list.
 * Swiping an item and confirming the dialog sends a delete through DeleteCollectionPresenter, and
 * a successful delete reloads from page 1. The page field is the state every path shares:
 * pull-to-refresh, retry and a successful delete reset it to 1, load-more raises it, and a failed
 * load-more lowers it again.
 */
package com.hh.DG11.my.collection;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.my.collection.collectionlist.adapter.CollectionListAdapter;
import com.hh.DG11.my.collection.collectionlist.model.MyCollectionResponse;
import com.hh.DG11.my.collection.collectionlist.presenter.MyCollectionPresenter;
import com.hh.DG11.my.collection.collectionlist.view.IMyCollectionView;
import com.hh.DG11.my.collection.deletecollection.model.DeleteCollectionResponse;
import com.hh.DG11.my.collection.deletecollection.presenter.DeleteCollectionPresenter;
import com.hh.DG11.my.collection.deletecollection.view.IDeleteCollectionView;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.GoodsDetailActivity;
import com.hh.DG11.utils.DialogUtil;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.ToastUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyCollectionActivity extends BaseActivity implements
        View.OnClickListener,
        IMyCollectionView<MyCollectionResponse>,
        IDeleteCollectionView<DeleteCollectionResponse> {

    /**
     * Page number of the latest request, starting at 1. refreshMyCollectionView reads it to decide
     * between clearing mList and setting a fresh adapter (page 1) or appending and notifying the
     * attached adapter.
     */
    private int page = 1;

    private SwipeMenuRecyclerView swipRvMyCollection;
    private SwipeRefreshLayout swipeRefreshMyCollection;

    private LinearLayout network_err_layout;        //网络失败
    private LinearLayout suncargo_empty_layout;     //无数据时显示此布局

    private MyCollectionPresenter myCollectionPresenter;

    private DeleteCollectionPresenter deleteCollectionPresenter;
    /**
     * Swipe and click positions index straight into this list, so it must stay in the order the
     * adapter shows. Because the field is final, the list is cleared and refilled, never replaced.
     */
    private final List<MyCollectionResponse.ObjBean.DataBean> mList = new ArrayList<>();//我的收藏产品列表

    @Override
    public int getLayoutID() {
        return R.layout.activity_my_collection;
    }

    //我的收藏
    private void collectionList(int page) {
        // Every request carries the stored token, the given page and a fixed page size of 10.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", SharedPreferencesUtils.getToken(this));
        map.put("page", page);
        map.put("pageSize", 10);
        myCollectionPresenter.loadStart(map);
    }

    @Override
    public void initData() {
        // The presenters are built with this activity as their view before the first load. The
        // swipe listener below uses swipRvMyCollection, so initView must already have run.
        myCollectionPresenter = new MyCollectionPresenter(this);
        deleteCollectionPresenter = new DeleteCollectionPresenter(this);
        collectionList(page);

        //Item侧滑删除
        swipRvMyCollection.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // The adapter position is read before closeMenu and kept as final, so the dialog
                // callback still knows which row was swiped.
                final int position = menuBridge.getAdapterPosition();
                menuBridge.closeMenu();
                DialogUtil.showAlertDialog(MyCollectionActivity.this, "是否取消收藏?", new DialogUtil.DialogClickListener() {
                    @Override
                    public void onRightClick() {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("token", SharedPreferencesUtils.getToken(MyCollectionActivity.this));
                        // The good's id is sent as skuId, looked up in mList when the user
                        // confirms rather than when the menu closed.
                        map.put("skuId", mList.get(position).good.id);
                        deleteCollectionPresenter.loadStart(map);
                    }
                });
            }
        });
    }

    @Override
    public void initView() {

        ImageView my_collect_back = findViewById(R.id.my_collect_back);
        TextView net_try_agin = findViewById(R.id.net_try_agin);
        TextView tv_text = findViewById(R.id.tv_text);
        tv_text.setText("没有收藏好的物品哦\n赶紧行动起来吧~");
        ImageView iv_img = findViewById(R.id.iv_img);
        iv_img.setImageResource(R.drawable.me_like_none);
        network_err_layout = findViewById(R.id.network_err_layout);
        // The empty-state container is found under id_loading_and_retry; its text and image were
        // set just above to the no-favourites message.
        suncargo_empty_layout = findViewById(R.id.id_loading_and_retry);

        swipeRefreshMyCollection = findViewById(R.id.swip_refresh_my_collection);
        swipRvMyCollection = findViewById(R.id.swip_rv_my_collection);

        swipRvMyCollection.setLayoutManager(new LinearLayoutManager(this));
        swipRvMyCollection.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.bookings_color)));

        // 相当于Item的选项菜单。
        SwipeMenuCreator menuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                SwipeMenuItem swipeMenuItem = new SwipeMenuItem(MyCollectionActivity.this);
                swipeMenuItem.setTextColor(getResources().getColor(R.color.white));
                swipeMenuItem.setText("删除");
                swipeMenuItem.setTextSize(18);
                // Each row gets one right-side menu item, 180 wide and as tall as the row, so
                // swiping left shows a single delete button.
                swipeMenuItem.setWidth(180);
                swipeMenuItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                swipeMenuItem.setBackgroundColorResource(R.color.bookings_color);
                swipeRightMenu.addMenuItem(swipeMenuItem);                      // 添加从右边菜单
            }
        };
        // 设置监听器。
        swipRvMyCollection.setSwipeMenuCreator(menuCreator);

        //点击监听事件
        net_try_agin.setOnClickListener(this);
        my_collect_back.setOnClickListener(this);

        // 下拉刷新
        swipeRefreshMyCollection.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page 1, which makes refreshMyCollectionView clear
                // mList instead of appending to it.
                page = 1;
                collectionList(page);
            }
        });

        // Shows the library's default footer, which refreshMyCollectionView updates through
        // loadMoreFinish.
        swipRvMyCollection.useDefaultLoadMore();   //  使用默认的加载更多视图。
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.my_collect_back) {
            finish();
        } else if (id == R.id.net_try_agin) {
            // Retry also restarts from page 1, the same as a pull-to-refresh.
            page = 1;
            collectionList(page);
        }
    }

    @Override
    protected void onDestroy() {
        // Both presenters were created in initData, so this teardown assumes initData has run.
        myCollectionPresenter.detachView();
        deleteCollectionPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showOrHideErrorView(boolean isError) {
        if (isError) {
            network_err_layout.setVisibility(View.VISIBLE);
        } else {
            network_err_layout.setVisibility(View.GONE);
        }
    }

    /*******************************
     * 取消收藏
     **********************************/
    @Override
    public void refreshDeleteCollectionView(DeleteCollectionResponse deleteCollectionResponse) {
        // The server message is shown whatever the outcome. Only a successful delete reloads, and
        // it starts from page 1, so the removed item disappears and the mList positions match the
        // list again.
        ToastUtils.showToast(deleteCollectionResponse.message);
        if (deleteCollectionResponse.success) {
            page = 1;
            collectionList(1);
        }
    }

    /*****************************
     * 我的收藏
     ****************************/
    @Override
    public void refreshMyCollectionView(final MyCollectionResponse response) {
        // The refresh spinner stops on every response, whether it succeeded or not.
        swipeRefreshMyCollection.setRefreshing(false);
        if (response.success) {
            // Page 1 replaces the list, so a refresh or a reload after a delete does not duplicate
            // rows.
            if (page == 1) {
                mList.clear();
            }
            // Tells the list that the data is not empty and whether more pages exist; when hasNext
            // is false, the footer stops offering load-more.
            swipRvMyCollection.loadMoreFinish(false, response.obj.hasNext);
            for (int i = 0; i < response.obj.data.size(); i++) {
                mList.add(response.obj.data.get(i));
            }
            // The empty-state layout shows only when no items are loaded at all, for example when
            // page 1 returns an empty data list.
            suncargo_empty_layout.setVisibility(mList.size() > 0 ? View.GONE : View.VISIBLE);
            //创建适配器
            final CollectionListAdapter adapter = new CollectionListAdapter(this, mList);
            //设置适配器，实现数据加载
            if (page == 1) {
                // A new adapter is attached only for page 1. Later pages reuse the attached
                // adapter, which wraps the same mList, and only notify it. For example, page 1
                // with 10 items sets the adapter; page 2 then appends 10 more to mList, and the
                // existing adapter shows 20.
                swipRvMyCollection.setAdapter(adapter);
            } else {
                swipRvMyCollection.getAdapter().notifyDataSetChanged();
            }

            adapter.setOnItemClickListener(new CollectionListAdapter.OnItemClickListener() { //某个item的监听
                @Override
                public void onItemClick(View view, int postion) {
                    Bundle bundle = new Bundle();
                    // The detail screen receives the good's id and type, plus an empty mallId when
                    // the stored one is empty.
                    bundle.putString("goodsId", mList.get(postion).good.id);
                    bundle.putString("goodsType", mList.get(postion).good.goodType);
                    bundle.putString("mallId", StringUtils.isNotEmpty(mList.get(postion).good.mallId) ? mList.get(postion).good.mallId : "");
                    IntentUtils.startIntent(MyCollectionActivity.this, GoodsDetailActivity.class, "GoodsDetail", bundle);
                }
            });

            // The listener is replaced on each successful response and checks that response's
            // hasNext, so it asks for another page only while the latest page reported that more
            // exist.
            swipRvMyCollection.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
                @Override
                public void onLoadMore() {
                    if (response.obj.hasNext) {
                        // The page is raised before the request so that refreshMyCollectionView
                        // appends; if that request fails, the else branch below lowers it back.
                        page++;
                        collectionList(page);
                        adapter.notifyDataSetChanged();
                        swipRvMyCollection.loadMoreFinish(false, response.obj.hasNext);
                    }
                }
            });
        } else if (page > 1) {
            // An unsuccessful load-more gives its page back, so the next load-more asks for it again.
            page--;
        }
    }
}
