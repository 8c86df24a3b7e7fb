/*
 * Screen listing unionpay coupons in two lists inside one ScrollView; only the usable list has a
 * swipe-to-delete menu. initView must run before initData, which creates both presenters and
 * starts the first load. refreshUnionCouponListView and refreshDeleteMyCouponView are the view
 * callbacks. The fields unUsable and usable hold the data the adapters show. They are cleared
 * before each pull-to-refresh and after a successful delete, because the list reply is appended to
 * them. onDestroy detaches both presenters before the activity is torn down.
 */
package com.hh.DG11.my.unioncoupon;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.my.mycoupon.deletemycoupon.model.DeleteMyCouponResponse;
import com.hh.DG11.my.mycoupon.deletemycoupon.presenter.DeleteMyCouponPresenter;
import com.hh.DG11.my.mycoupon.deletemycoupon.view.IDeleteMyCouponView;
import com.hh.DG11.my.unioncoupon.adapter.UnUsableUnionCouponListAdapter;
import com.hh.DG11.my.unioncoupon.adapter.UsableUnionCouponListAdapter;
import com.hh.DG11.my.unioncoupon.model.UnionCouponListResponse;
import com.hh.DG11.my.unioncoupon.presenter.UnionCouponListPresenter;
import com.hh.DG11.my.unioncoupon.view.IUnionCouponListView;
import com.hh.DG11.utils.DialogUtil;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.ToastUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 已使用
 * 已过期
 * 还可用(可删除)
 *
 * @SwipeRefresh方式加载，刷新，swipeRecycleView嵌套swipeRecycleView,大标题嵌套recycleView请用ScrollView
 */
public class UnionCouponListActivity extends BaseActivity implements IUnionCouponListView<UnionCouponListResponse>, IDeleteMyCouponView<DeleteMyCouponResponse>, View.OnClickListener {
    private ImageView imgBack;
    private LinearLayout empty, netError;
    private TextView tryAgain, tvUnionCouponListUsableTitle;
    private SwipeMenuRecyclerView swipeRecyclerUnionCouponList, swipeRecyclerUnionCouponListUsable;
    private SwipeRefreshLayout swipeRefreshUnionCouponList;
    private UnionCouponListPresenter unionCouponListPresenter;
    /**
     * Lists handed to the adapters. refreshUnionCouponListView only appends to them, so code that
     * reloads clears them first.
     */
    private final List<UnionCouponListResponse.ObjBean.NoUseCouponVoListBean> unUsable = new ArrayList<>();
    /**
     * Indexed by the swipe adapter position when deleting, so it must stay in the same order as
     * the usable adapter's rows.
     */
    private final List<UnionCouponListResponse.ObjBean.UseCouponVoListBean> usable = new ArrayList<>();
    private ScrollView scrollUnionCouponList;
    private View inflate;
    private DeleteMyCouponPresenter deleteMyCouponPresenter;

    @Override
    public void initView() {
        imgBack = findViewById(R.id.unionpay_coupons_back);
        imgBack.setOnClickListener(this);
        empty = findViewById(R.id.empty_root);
        netError = findViewById(R.id.network_err_layout);//无网络页面
        tryAgain = findViewById(R.id.net_try_agin);//重试按钮
        tryAgain.setOnClickListener(this);
        swipeRefreshUnionCouponList = findViewById(R.id.swipe_refresh_union_coupon_list);
        swipeRecyclerUnionCouponList = findViewById(R.id.swipe_rv_union_coupon_list);
        swipeRecyclerUnionCouponList.setLayoutManager(new LinearLayoutManager(this));//初始化swipe recyclerView控件
        tvUnionCouponListUsableTitle = findViewById(R.id.tv_union_coupon_list_usable_title);
        swipeRecyclerUnionCouponListUsable = findViewById(R.id.swipe_rv_union_coupon_list_usable);
        swipeRecyclerUnionCouponListUsable.setLayoutManager(new LinearLayoutManager(this));//初始化swipe recyclerView控件
        // Only the usable list gets a swipe menu: each row gets one right-side delete item of
        // width 180 at full row height.
        swipeRecyclerUnionCouponListUsable.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int i) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(UnionCouponListActivity.this); // 各种文字和图标属性设置。
                deleteItem.setTextColor(getResources().getColor(R.color.white));
                deleteItem.setText("删除");
                deleteItem.setTextSize(18);
                deleteItem.setWidth(180);
                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                deleteItem.setBackgroundColorResource(R.color.orangered); // 设置背景。
                swipeRightMenu.addMenuItem(deleteItem); // 添加一菜单。
            }
        });
        scrollUnionCouponList = findViewById(R.id.scroll_union_coupon_list);
    }

    @Override
    public void initData() {
        // Both presenters receive this activity as their view, since it implements both view
        // interfaces.
        unionCouponListPresenter = new UnionCouponListPresenter(this);
        deleteMyCouponPresenter = new DeleteMyCouponPresenter(this);
        unionCouponList();
        /*
         * 设置刷新监听
         */
        swipeRefreshUnionCouponList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing first matters because the reply handler appends; without it a refresh
                // would show each coupon twice.
                unUsable.clear();
                usable.clear();
                unionCouponList();
            }
        });
        /*
         * 监听删除
         */
        swipeRecyclerUnionCouponListUsable.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // The position is held in a final local so the confirm click, which runs later,
                // deletes the row that was swiped, looked up in usable at confirm time.
                final int position = menuBridge.getAdapterPosition();
                menuBridge.closeMenu();
                DialogUtil.showAlertDialog(UnionCouponListActivity.this, "确认删除该优惠券?", new DialogUtil.DialogClickListener() {
                    @Override
                    public void onRightClick() {
                        HashMap<String, Object> params = new HashMap<>();
                        // The coupon's couponId is sent under the key skuId. Only the right
                        // (confirm) button sends the delete request.
                        params.put("token", SharedPreferencesUtils.getToken(UnionCouponListActivity.this));
                        params.put("skuId", usable.get(position).couponId);
                        deleteMyCouponPresenter.loadStart(params);
                    }
                });
            }
        });
    }

    /**
     * Builds a fresh map and reads the token from shared preferences on each call, so a token
     * change between loads is picked up.
     */
    private void unionCouponList() {
        final HashMap<String, Object> params = new HashMap<>();
        params.put("token", SharedPreferencesUtils.getToken(this));
        params.put("sourceType", "unionpay");
        unionCouponListPresenter.loadStart(params);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_union_coupon_list;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {//点击重试
            case R.id.net_try_agin:
                unionCouponList();
                break;
            case R.id.unionpay_coupons_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Both presenters are told to detach before super.onDestroy runs.
        deleteMyCouponPresenter.detachView();
        unionCouponListPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showOrHideErrorView(boolean isShow) {//error
        if (isShow) {
            netError.setVisibility(View.VISIBLE);
        } else {
            netError.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshDeleteMyCouponView(DeleteMyCouponResponse deleteMyCouponResponse) {
        // On a failed delete nothing changes and no message is shown. On success both lists are
        // cleared and reloaded from the server rather than the row being removed locally.
        if (deleteMyCouponResponse.success) {
            ToastUtils.showToast("删除成功");
            unUsable.clear();
            usable.clear();
            unionCouponList();
        }
    }

    @Override
    public void refreshUnionCouponListView(UnionCouponListResponse unionCouponListResponse) {
        // The refresh spinner is stopped before success is checked, so it also stops on an
        // unsuccessful reply.
        swipeRefreshUnionCouponList.setRefreshing(false);
        if (unionCouponListResponse.success) {//返回有数据
            // The empty view shows only when both lists are empty: for example, 0 unusable plus 2
            // usable gives 2, which hides it.
            if (unionCouponListResponse.obj.noUseCouponVoList.size() + unionCouponListResponse.obj.useCouponVoList.size() > 0) {//若列表有数据
                empty.setVisibility(View.GONE);
            } else {
                empty.setVisibility(View.VISIBLE);
            }
            // Appends to the existing list: with three items already held and two arriving, five
            // would show, hence the clears before reloads.
            for (int i = 0; i < unionCouponListResponse.obj.noUseCouponVoList.size(); i++) {
                unUsable.add(unionCouponListResponse.obj.noUseCouponVoList.get(i));
            }
            // A new adapter is built on every reply and replaces the previous one.
            RecyclerView.Adapter adapterUnusable = new UnUsableUnionCouponListAdapter(this, unUsable);
            swipeRecyclerUnionCouponList.setAdapter(adapterUnusable);
            adapterUnusable.notifyDataSetChanged();
            // When no usable coupons arrive, the title and list are hidden and the list is
            // refreshed empty.
            if (unionCouponListResponse.obj.useCouponVoList.size() > 0) {
                // Title and list are made visible together, so the header never appears without
                // its rows.
                tvUnionCouponListUsableTitle.setVisibility(View.VISIBLE);
                swipeRecyclerUnionCouponListUsable.setVisibility(View.VISIBLE);
                for (int i = 0; i < unionCouponListResponse.obj.useCouponVoList.size(); i++) {
                    usable.add(unionCouponListResponse.obj.useCouponVoList.get(i));
                }
                RecyclerView.Adapter adapterUsable = new UsableUnionCouponListAdapter(this, usable);
                swipeRecyclerUnionCouponListUsable.setAdapter(adapterUsable);
                adapterUsable.notifyDataSetChanged();
            } else {
                tvUnionCouponListUsableTitle.setVisibility(View.GONE);
                swipeRecyclerUnionCouponListUsable.setVisibility(View.GONE);
                // getAdapter is null until a reply with usable coupons has set one, hence the
                // check.
                if (swipeRecyclerUnionCouponListUsable.getAdapter() != null) {
                    swipeRecyclerUnionCouponListUsable.getAdapter().notifyDataSetChanged();
                }
            }
            // post defers the scroll until after the current UI-thread work, including the layout
            // the new adapters trigger, so the ScrollView ends at the top instead of jumping to a
            // list.
            swipeRecyclerUnionCouponList.post(new Runnable() {
                @Override
                public void run() {
                    scrollUnionCouponList.scrollTo(0, 0);
                }
            });
            // Queued again through the usable list; both runnables scroll the same ScrollView to
            // the top.
            swipeRecyclerUnionCouponListUsable.post(new Runnable() {
                @Override
                public void run() {
                    scrollUnionCouponList.scrollTo(0, 0);
                }
            });
        }
    }
}
