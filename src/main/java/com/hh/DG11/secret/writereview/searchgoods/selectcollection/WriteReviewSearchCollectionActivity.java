/*
 * Lets the user pick goods from their collection list to attach to a review, then hands the picked
 * goods back to the caller. initData reads the goods already selected from the intent and asks the
 * presenter for the first page of the collection. Results arrive through refreshMyCollectionView,
 * which fills mList and rebuilds the per-position selection flags from selectGoodsPath. Taps
 * toggle a flag and add or remove the matching GlobeSunGoods, with at most 10 in total. The
 * confirm button copies the selection into the shared Bimp lists and returns it with result code
 * 29.
 */
package com.hh.DG11.secret.writereview.searchgoods.selectcollection;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.my.collection.collectionlist.model.MyCollectionResponse;
import com.hh.DG11.my.collection.collectionlist.presenter.MyCollectionPresenter;
import com.hh.DG11.my.collection.collectionlist.view.IMyCollectionView;
import com.hh.DG11.secret.writereview.model.GlobeSunGoods;
import com.hh.DG11.secret.writereview.searchgoods.adapter.WriterReviewSearchCollectAdapter;
import com.hh.DG11.utils.Bimp;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.ToastUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 晒单添加商品-从收藏里面获取
 *
 */
public class WriteReviewSearchCollectionActivity extends BaseActivity implements View.OnClickListener, IMyCollectionView<MyCollectionResponse> {

    private MyCollectionPresenter myCollectionPresenter;
    private SwipeRefreshLayout swipeRefreshWriteReviewSearchCollectionActivity;
    private SwipeMenuRecyclerView swipeRecyclerWriteReviewSearchCollectionActivity;
    /**
     * Collection rows in display order; positions in this list are the keys of isSelectSearch.
     */
    private final List<MyCollectionResponse.ObjBean.DataBean> mList = new ArrayList<>();
    private WriterReviewSearchCollectAdapter writerReviewSearchCollectAdapter;
    private int page = 1;
    /**
     * Selection flag per list position, rebuilt on each successful response so every index of
     * mList has an entry; the click handler unboxes these values directly.
     */
    private final HashMap<Integer, Boolean> isSelectSearch = new HashMap<>();
    /**
     * Goods selected so far, received from the caller and edited in place; it can include goods
     * that are not in this collection list, and those still count toward the limit of 10.
     */
    private ArrayList<GlobeSunGoods> selectGoodsPath;
    private LinearLayout error;
    private LinearLayout empty;

    @Override
    protected void onDestroy() {
        // Detaches the presenter from this activity before the base class tears the activity down.
        myCollectionPresenter.detachView();
        super.onDestroy();
    }

    /**
     * Requests one page of the collection with a fixed page size of 10, sending the stored login
     * token along.
     */
    private void collectionList(int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", SharedPreferencesUtils.getToken(this));
        map.put("page", page);
        map.put("pageSize", 10);
        myCollectionPresenter.loadStart(map);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_write_review_search_collection;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        selectGoodsPath = (ArrayList<GlobeSunGoods>) intent.getSerializableExtra("selectGoodsPath");

        myCollectionPresenter = new MyCollectionPresenter(this);
        // Starting at page 1 makes the first response replace mList rather than append to it.
        page = 1;
        collectionList(page);

        writerReviewSearchCollectAdapter = new WriterReviewSearchCollectAdapter(WriteReviewSearchCollectionActivity.this, mList, isSelectSearch);
        swipeRecyclerWriteReviewSearchCollectionActivity.setAdapter(writerReviewSearchCollectAdapter);

        swipeRefreshWriteReviewSearchCollectionActivity.setRefreshing(false);
        swipeRefreshWriteReviewSearchCollectionActivity.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the pull-to-refresh response clear and reload the
                // list; selections survive because they are kept in selectGoodsPath.
                page = 1;
                collectionList(page);
            }
        });

        writerReviewSearchCollectAdapter.setOnItemClickListener(new WriterReviewSearchCollectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Below the limit a tap toggles freely. At the limit only deselecting is allowed:
                // with 10 goods selected, tapping a selected row removes it and leaves 9, while
                // tapping an unselected row only shows a toast.
                if (selectGoodsPath.size() < 10) {
                    isSelectSearch.put(position, !isSelectSearch.get(position));
                    writerReviewSearchCollectAdapter.notifyDataSetChanged();

                    if (isSelectSearch.get(position)) {
                        // Builds the entry the review screen needs from the tapped row's goods:
                        // id, main image, name, mall id and type.
                        GlobeSunGoods globeSunGoods = new GlobeSunGoods();
                        globeSunGoods.setGoodsId(mList.get(position).good.id);
                        globeSunGoods.setGoodsPicture(mList.get(position).good.masterImage);
                        globeSunGoods.setName(mList.get(position).good.name);
                        globeSunGoods.setMallId(mList.get(position).good.mallId);
                        globeSunGoods.setGoodsType(mList.get(position).good.goodType);
                        selectGoodsPath.add(globeSunGoods);
                    } else {
                        // Removes the entry whose goods id matches the tapped row, using the same
                        // id comparison that refreshMyCollectionView uses to restore flags.
                        for (int i = 0; i < selectGoodsPath.size(); i++) {
                            if (selectGoodsPath.get(i).getGoodsId().equals(mList.get(position).good.id)) {
                                selectGoodsPath.remove(i);
                            }
                        }
                    }
                } else {
                    if (isSelectSearch.get(position)) {
                        isSelectSearch.put(position, !isSelectSearch.get(position));
                        writerReviewSearchCollectAdapter.notifyDataSetChanged();

                        for (int i = 0; i < selectGoodsPath.size(); i++) {
                            if (selectGoodsPath.get(i).getGoodsId().equals(mList.get(position).good.id)) {
                                selectGoodsPath.remove(i);
                            }
                        }
                    } else {
                        ToastUtils.showToast("最多添加10个商品~");
                    }

                }

            }
        });
    }

    @Override
    public void initView() {
        ImageView left_icon = findViewById(R.id.left_icon);
        left_icon.setOnClickListener(this);

        TextView title_text = findViewById(R.id.title_text);
        title_text.setText("我的收藏");

        // initData and the response handler use the refresh layout and recycler found here, along
        // with the error and empty views below.
        swipeRefreshWriteReviewSearchCollectionActivity = findViewById(R.id.swipe_refresh_activity_write_review_search_collection);

        swipeRecyclerWriteReviewSearchCollectionActivity = findViewById(R.id.swipe_recycler_activity_write_review_search_collection);
        swipeRecyclerWriteReviewSearchCollectionActivity.setLayoutManager(new LinearLayoutManager(this));

        TextView true_activity_write_review_search_collection = findViewById(R.id.true_activity_write_review_search_collection);
        true_activity_write_review_search_collection.setOnClickListener(this);
        error = findViewById(R.id.network_err_layout);
        empty = findViewById(R.id.id_loading_and_retry);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.true_activity_write_review_search_collection:

                // Clears the shared static lists first, so they hold only this confirmed selection
                // and do not build up across visits.
                if (Bimp.tempsSelectGoods != null && Bimp.tempsSelectGoods.size() > 0) {
                    Bimp.tempsSelectGoods.clear();
                }

                if (Bimp.goodsIdPath != null && Bimp.goodsIdPath.size() > 0) {
                    Bimp.goodsIdPath.clear();
                }

                for (GlobeSunGoods globeSunGoods : selectGoodsPath) {
                    GlobeSunGoods globeSunGoods1 = new GlobeSunGoods();
                    globeSunGoods1.setGoodsId(globeSunGoods.getGoodsId());
                    globeSunGoods1.setGoodsPicture(globeSunGoods.getGoodsPicture());
                    globeSunGoods1.setName(globeSunGoods.getName());
                    if ("".equals(globeSunGoods.getMallId()) || globeSunGoods.getMallId() == null) {
                        globeSunGoods1.setMallId(null);
                    } else {
                        globeSunGoods1.setMallId(globeSunGoods.getMallId());
                    }

                    // Each selected item goes into the shared list, and its id is added with a
                    // prefix, so goods id 123 becomes "sku=123".
                    Bimp.tempsSelectGoods.add(globeSunGoods);
                    Bimp.goodsIdPath.add("sku=" + globeSunGoods.getGoodsId());
                }


                Intent intent = new Intent();
                // The caller gets the whole selection, including goods passed in earlier, under
                // this key with result code 29.
                intent.putExtra("ytShopEnetyList", selectGoodsPath);
                setResult(29, intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showOrHideErrorView(boolean status) {
        // Shows the network error layout when the presenter reports a failure and hides it
        // otherwise.
        if (status) {
            error.setVisibility(View.VISIBLE);
        } else {
            error.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshMyCollectionView(MyCollectionResponse myCollectionResponse) {

        // The spinner stops on every response; an unsuccessful one leaves the list and the flags
        // unchanged.
        swipeRefreshWriteReviewSearchCollectionActivity.setRefreshing(false);
        if (myCollectionResponse.success) {
            // a reload of the first page replaces the list instead of appending to it
            if (page == 1) {
                mList.clear();
            }
            mList.addAll(myCollectionResponse.obj.data);

            // Clears every flag first, then sets a flag to true for any row whose goods id appears
            // in selectGoodsPath; this restores checkmarks after a reload and for goods chosen
            // before this screen opened.
            for (int index = 0; index < mList.size(); index++) {
                isSelectSearch.put(index, false);
            }

            for (int i = 0; i < mList.size(); i++) {
                for (int j = 0; j < selectGoodsPath.size(); j++) {
                    if (mList.get(i).good.id.equals(selectGoodsPath.get(j).getGoodsId())) {
                        isSelectSearch.put(i, true);
                    }
                }
            }
            writerReviewSearchCollectAdapter.notifyDataSetChanged();
            // The list shows when it has rows and the empty view shows when it has none; exactly
            // one of the two is visible after a successful response.
            swipeRefreshWriteReviewSearchCollectionActivity.setVisibility(mList.size() > 0 ? View.VISIBLE : View.GONE);
            empty.setVisibility(mList.size() > 0 ? View.GONE : View.VISIBLE);
        }
    }
}
