/*
 * Lets the user search goods by keyword, shows paged results in a swipe list, and toggles results
 * into a selection passed in through the intent, with a cap of ten entries. The user can instead
 * open collection or travel picker screens, and the list they return replaces the selection. Every
 * way out (back button, back key, confirm, picker return) sets result code 11 with the selection
 * under "ytShopEnetyList". Searches go through SearchGoodsPresenter, and results arrive in
 * refreshSearchGoodsView. goodsList and isSelectSearch are indexed by the same result positions
 * and are handed to the adapter, so both must be rebuilt together whenever results change.
 */
package com.hh.DG11.secret.writereview.searchgoods;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.pricecomparison.goodslist.model.GoodsListResponse;
import com.hh.DG11.pricecomparison.search.presenter.SearchGoodsPresenter;
import com.hh.DG11.pricecomparison.search.view.ISearchGoodsView;
import com.hh.DG11.secret.writereview.model.GlobeSunGoods;
import com.hh.DG11.secret.writereview.searchgoods.adapter.WriterReviewSearchGoodsAdapter;
import com.hh.DG11.secret.writereview.searchgoods.selectcollection.WriteReviewSearchCollectionActivity;
import com.hh.DG11.secret.writereview.searchgoods.selecttravel.WriteReviewSearchTravelActivity;
import com.hh.DG11.utils.Bimp;
import com.hh.DG11.utils.InputMethod;
import com.hh.DG11.utils.ToastUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Name: WriteReviewSearchGoodsActivity
 * @Description: 搜索商品
 */
public class WriteReviewSearchGoodsActivity extends BaseActivity implements View.OnClickListener, ISearchGoodsView<GoodsListResponse> {

    private ImageView backWriteReviewSearchGoodsActivity;
    private RelativeLayout relSearchWriteReviewSearchGoodsActivity;
    private EditText editSearchWriteReviewSearchGoodsActivity;
    private ImageView closeSearchWriteReviewSearchGoodsActivity;
    private TextView searchWriteReviewSearchGoodsActivity;
    private TextView selectFromCollectWriteReviewSearchGoodsActivity;
    private TextView selectFromTravleWriteReviewSearchGoodsActivity;
    private SwipeRefreshLayout swipeRefreshWriteReviewSearchGoodsActivity;
    private SwipeMenuRecyclerView swipeRecyclerWriteReviewSearchGoodsActivity;
    private TextView skuSearchSureWriteReviewSearchGoodsActivity;
    private LinearLayout emptySearchSureWriteReviewSearchGoodsActivity;
    private LinearLayout errorSearchSureWriteReviewSearchGoodsActivity;
    private TextView tryAgainSearchSureWriteReviewSearchGoodsActivity;

    /**
     * One-based page counter. Every new search or pull-to-refresh resets it to 1, and each
     * load-more call adds one.
     */
    private int page = 1;
    /**
     * Final and only cleared or appended, never reassigned, so it stays the same list object that
     * was handed to the adapter in initData.
     */
    private final List<GoodsListResponse.ObjBean.DataBean> goodsList = new ArrayList<>();
    private WriterReviewSearchGoodsAdapter writerReviewSearchGoodsAdapter;
    /**
     * Maps each result position to whether that row is checked. It is rebuilt from the selection
     * each time results arrive, and flipped when a row is tapped.
     */
    private final HashMap<Integer, Boolean> isSelectSearch = new HashMap<>();
    private SearchGoodsPresenter searchGoodsPresenter;
    /**
     * The goods chosen so far. Taps add and remove entries, it is replaced by picker results, and
     * it is sent back as the activity result.
     */
    private ArrayList<GlobeSunGoods> selectGoodsPath;


    @Override
    public int getLayoutID() {
        return R.layout.activity_write_review_search_goods;
    }

    @Override
    public void initData() {
        // Seeds the selection with the caller's earlier picks, so those goods appear checked once
        // search results match them.
        selectGoodsPath = (ArrayList<GlobeSunGoods>) this.getIntent().getSerializableExtra("selectGoodsPath");

        searchGoodsPresenter = new SearchGoodsPresenter(this);

        // The adapter receives the result list and the checked-state map, so later changes to
        // either are shown only after notifyDataSetChanged.
        writerReviewSearchGoodsAdapter = new WriterReviewSearchGoodsAdapter(this,goodsList,isSelectSearch);
        swipeRecyclerWriteReviewSearchGoodsActivity.setAdapter(writerReviewSearchGoodsAdapter);

        swipeRefreshWriteReviewSearchGoodsActivity.setRefreshing(false);
        // Pull-to-refresh repeats the current keyword from the first page, clearing old rows first
        // so results are not duplicated.
        swipeRefreshWriteReviewSearchGoodsActivity.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                goodsList.clear();
                page = 1;
                searchGoodsList();
            }
        });

        writerReviewSearchGoodsAdapter.setOnItemClickListener(new WriterReviewSearchGoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Below ten selections a tap toggles the row. At ten, a tap can only uncheck a row
                // that is already checked; tapping an unchecked row shows the limit toast and
                // changes nothing.
                if (selectGoodsPath.size() < 10){
                    // Flips the row's flag first, and the branch below reads the new value to
                    // decide whether to add the goods or remove it.
                    isSelectSearch.put(position, !isSelectSearch.get(position));
                    writerReviewSearchGoodsAdapter.notifyDataSetChanged();
                    if (isSelectSearch.get(position)){
                        // New entries take id, image and name from the result row. Mall id and
                        // goods type are set to empty strings because a plain search result has
                        // neither.
                        GlobeSunGoods globeSunGoods = new GlobeSunGoods();
                        globeSunGoods.setGoodsId(goodsList.get(position).id);
                        globeSunGoods.setGoodsPicture(goodsList.get(position).masterImage);
                        globeSunGoods.setName(goodsList.get(position).name);
                        globeSunGoods.setMallId("");
                        globeSunGoods.setGoodsType("");
                        selectGoodsPath.add(globeSunGoods);
                    }else {
                        // Unchecking finds the selection entry by goods id, not by position,
                        // because the selection can hold goods from the pickers or from earlier
                        // searches.
                        for (int m = 0; m < selectGoodsPath.size(); m++) {
                            if (selectGoodsPath.get(m).getGoodsId().equals(goodsList.get(position).id)){
                                selectGoodsPath.remove(m);
                            }
                        }
                    }
                }else {
                    if (isSelectSearch.get(position)){
                        isSelectSearch.put(position, !isSelectSearch.get(position));
                        writerReviewSearchGoodsAdapter.notifyDataSetChanged();
                        // Same id-based removal as in the toggle branch, used when the ten-item
                        // cap is reached.
                        for (int m = 0; m < selectGoodsPath.size(); m++) {
                            if (selectGoodsPath.get(m).getGoodsId().equals(goodsList.get(position).id)){
                                selectGoodsPath.remove(m);
                            }
                        }
                    }else {
                        ToastUtils.showToast("最多添加10个商品~");
                    }
                }
            }
        });



    }

    @Override
    public void initView() {
        backWriteReviewSearchGoodsActivity = findViewById(R.id.back_activity_write_review_search_goods);
        backWriteReviewSearchGoodsActivity.setOnClickListener(this);

        relSearchWriteReviewSearchGoodsActivity = findViewById(R.id.rl_search_activity_write_review_search_goods);
        editSearchWriteReviewSearchGoodsActivity = findViewById(R.id.edit_search_activity_write_review_search_goods);
        editSearchWriteReviewSearchGoodsActivity.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_ENTER:
                        if (event.getAction() != KeyEvent.ACTION_DOWN) {
                            break;
                        }
                        // Starts a fresh search: the keyboard is hidden, old rows are dropped, and
                        // paging restarts at 1 before the request.
                        InputMethod.hideKeyBoard(editSearchWriteReviewSearchGoodsActivity);
                        goodsList.clear();
                        page = 1;
                        searchGoodsList();
                        break;
                    default:
                        break;
                }
                // Returns false so the EditText still handles the key itself. The search runs
                // only on the down event of Enter.
                return false;
            }
        });

        closeSearchWriteReviewSearchGoodsActivity = findViewById(R.id.close_search_activity_write_review_search_goods);
        closeSearchWriteReviewSearchGoodsActivity.setOnClickListener(this);

        searchWriteReviewSearchGoodsActivity = findViewById(R.id.search_activity_write_review_search_goods);
        searchWriteReviewSearchGoodsActivity.setOnClickListener(this);

        selectFromCollectWriteReviewSearchGoodsActivity = findViewById(R.id.select_from_collect_activity_write_review_search_goods);
        selectFromCollectWriteReviewSearchGoodsActivity.setOnClickListener(this);
        selectFromTravleWriteReviewSearchGoodsActivity = findViewById(R.id.select_from_travle_activity_write_review_search_goods);
        selectFromTravleWriteReviewSearchGoodsActivity.setOnClickListener(this);

        // initData attaches the adapter and listeners to these two views, so they must be found
        // here before initData runs.
        swipeRefreshWriteReviewSearchGoodsActivity = findViewById(R.id.swipe_refresh_activity_write_review_search_goods);
        swipeRecyclerWriteReviewSearchGoodsActivity = findViewById(R.id.swipe_recycler_activity_write_review_search_goods);
        swipeRecyclerWriteReviewSearchGoodsActivity.setLayoutManager(new LinearLayoutManager(this));
        // Turns on the library's default load-more footer. Its listener is installed only after
        // the first successful response.
        swipeRecyclerWriteReviewSearchGoodsActivity.useDefaultLoadMore();

        skuSearchSureWriteReviewSearchGoodsActivity = findViewById(R.id.sku_search_sure_activity_write_review_search_goods);
        skuSearchSureWriteReviewSearchGoodsActivity.setOnClickListener(this);

        emptySearchSureWriteReviewSearchGoodsActivity = findViewById(R.id.empty_activity_write_review_search_goods);
        errorSearchSureWriteReviewSearchGoodsActivity = findViewById(R.id.error_activity_write_review_search_goods);
        tryAgainSearchSureWriteReviewSearchGoodsActivity = findViewById(R.id.try_again_activity_write_review_search_goods);
    }

    /**
     * Sends the current text as searchWord together with the page number and a fixed page size of
     * 20. For example, the third load-more round after a new search asks for page 4. The presenter
     * was given this activity as its view, and refreshSearchGoodsView is the view method that
     * appends the results.
     */
    private void searchGoodsList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("searchWord", editSearchWriteReviewSearchGoodsActivity.getText().toString());
        params.put("page",page);
        params.put("pageSize",20);
        searchGoodsPresenter.loadStart(params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 29 and 30 match the request codes used to open the collection and travel pickers.
        // Any other code, such as a picker closed without a result, leaves this screen open and
        // unchanged.
        if (resultCode == 29) {
            // Empties the old list object before the reference is replaced by the picker's
            // returned list.
            if (selectGoodsPath != null) {
                selectGoodsPath.clear();
            }
            selectGoodsPath = (ArrayList<GlobeSunGoods>) data.getSerializableExtra("ytShopEnetyList");

            // The picker's list is passed straight back to this screen's caller with code 11, so
            // this screen closes right after a picker returns.
            Intent intent = new Intent();
            intent.putExtra("ytShopEnetyList", selectGoodsPath);
            setResult(11,intent);
            finish();
        } else if (resultCode == 30) {
            if (selectGoodsPath != null) {
                selectGoodsPath.clear();
            }
            selectGoodsPath = (ArrayList<GlobeSunGoods>) data.getSerializableExtra("ytShopEnetyList");

            Intent intent = new Intent();
            intent.putExtra("ytShopEnetyList", selectGoodsPath);
            setResult(11,intent);
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The back button returns the current selection, edited or not, under the same code 11
            // and key as confirm does.
            case R.id.back_activity_write_review_search_goods:
                InputMethod.hideKeyBoard(editSearchWriteReviewSearchGoodsActivity);
                Intent intentResult1 = new Intent();
                intentResult1.putExtra("ytShopEnetyList", selectGoodsPath);
                setResult(11,intentResult1);
                finish();
                break;

            case R.id.close_search_activity_write_review_search_goods:
                // Only clears the text; rows already shown stay until the next search.
                editSearchWriteReviewSearchGoodsActivity.setText("");
                break;

            case R.id.search_activity_write_review_search_goods:
                InputMethod.hideKeyBoard(editSearchWriteReviewSearchGoodsActivity);
                // Clearing the list before the request is what keeps a new keyword's results from
                // mixing with the old ones.
                goodsList.clear();
                page = 1;
                searchGoodsList();
                break;

            case R.id.select_from_collect_activity_write_review_search_goods:
                Intent collection = new Intent(this, WriteReviewSearchCollectionActivity.class);
                collection.putExtra("selectGoodsPath",selectGoodsPath);
                // The current selection is passed along so the picker can start from it. The
                // request code 29 is checked in onActivityResult.
                startActivityForResult(collection,29);
                break;

            case R.id.select_from_travle_activity_write_review_search_goods:
                Intent travel = new Intent(this, WriteReviewSearchTravelActivity.class);
                travel.putExtra("selectGoodsPath",selectGoodsPath);
                startActivityForResult(travel,30);
                break;

            case R.id.sku_search_sure_activity_write_review_search_goods:
                // Confirm also writes the selection into the shared Bimp lists, clearing each one
                // first so that earlier picks do not pile up.
                InputMethod.hideKeyBoard(editSearchWriteReviewSearchGoodsActivity);
                if (Bimp.tempsSelectGoods != null && Bimp.tempsSelectGoods.size() > 0) {
                    Bimp.tempsSelectGoods.clear();
                }
                if (Bimp.goodsIdPath != null && Bimp.goodsIdPath.size() > 0) {
                    Bimp.goodsIdPath.clear();
                }
                // For each selected goods, the selection object itself goes into
                // Bimp.tempsSelectGoods, and its id goes into Bimp.goodsIdPath with a "spu="
                // prefix. For example, goods id 123 becomes "spu=123".
                for (int j = 0; j < selectGoodsPath.size(); j++) {
                    GlobeSunGoods globeSunGoods = new GlobeSunGoods();
                    globeSunGoods.setGoodsId(selectGoodsPath.get(j).getGoodsId());
                    globeSunGoods.setGoodsPicture(selectGoodsPath.get(j).getGoodsPicture());
                    globeSunGoods.setName(selectGoodsPath.get(j).getName());
                    if (!"".equals(selectGoodsPath.get(j).getMallId()) && selectGoodsPath.get(j).getMallId() != null){
                        globeSunGoods.setMallId(selectGoodsPath.get(j).getMallId());
                    }else {
                        globeSunGoods.setMallId(null);
                    }
                    Bimp.tempsSelectGoods.add(selectGoodsPath.get(j));
                    Bimp.goodsIdPath.add("spu=" + selectGoodsPath.get(j).getGoodsId());
                }
                Intent intentResult = new Intent();
                intentResult.putExtra("ytShopEnetyList", selectGoodsPath);
                setResult(11,intentResult);
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key gives the same result as the back button: keyboard hidden,
        // selection returned with code 11, screen finished.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            InputMethod.hideKeyBoard(editSearchWriteReviewSearchGoodsActivity);
            Intent intentResult5 = new Intent();
            intentResult5.putExtra("ytShopEnetyList", selectGoodsPath);
            setResult(11,intentResult5);
            finish();
        }
        // Returns true for every key, marking each key event as handled here rather than passing
        // it to the default handling.
        return true;
    }

    /**
     * Left empty, so the presenter's loading callback changes nothing on screen.
     */
    @Override
    public void showOrHideLoading(boolean isShow) {
    }

    /**
     * Left empty; the error and try-again views found in initView are not toggled by this
     * callback.
     */
    @Override
    public void showOrHideErrorView(boolean isShow) {
    }

    @Override
    public void refreshSearchGoodsView(final GoodsListResponse data) {
        // The spinner is stopped for success and failure alike. On failure nothing else changes,
        // and the old rows stay.
        swipeRefreshWriteReviewSearchGoodsActivity.setRefreshing(false);
        if (data.success) {
            // Passes the response's hasNext so the load-more footer knows whether another page
            // exists.
            swipeRecyclerWriteReviewSearchGoodsActivity.loadMoreFinish(false,data.obj.hasNext);

            goodsList.addAll(data.obj.data);
            // Every position is reset to unchecked, and then matching goods ids are marked
            // checked. For example, results A, B, C with B already selected give {0:false, 1:true,
            // 2:false}.
            for (int i = 0; i < goodsList.size(); i++) {
                isSelectSearch.put(i,false);
            }
            for (int i = 0; i < goodsList.size(); i++) {
                for (int j = 0; j < selectGoodsPath.size(); j++) {
                    if (goodsList.get(i).id.equals(selectGoodsPath.get(j).getGoodsId())){
                        isSelectSearch.put(i,true);
                    }
                }
            }
            writerReviewSearchGoodsAdapter.notifyDataSetChanged();

            // Shows the list when there is at least one row and the empty view otherwise. Both
            // depend on the total list size, not on the size of this page.
            swipeRefreshWriteReviewSearchGoodsActivity.setVisibility(goodsList.size() > 0 ? View.VISIBLE : View.GONE);
            emptySearchSureWriteReviewSearchGoodsActivity.setVisibility(goodsList.size() > 0 ? View.GONE : View.VISIBLE);

            // Installed again on each successful response, so the listener captures that
            // response's data, and the hasNext it reports comes from the page that installed it.
            swipeRecyclerWriteReviewSearchGoodsActivity.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // The next page is requested with the same keyword. Its rows are added when
                    // the response reaches refreshSearchGoodsView.
                    page++;
                    searchGoodsList();
                    swipeRecyclerWriteReviewSearchGoodsActivity.loadMoreFinish(false, data.obj.hasNext);
                    writerReviewSearchGoodsAdapter.notifyDataSetChanged();
                }
            });
        }
    }


}
