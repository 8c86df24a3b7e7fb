/*
 * Shows a mall's brands grouped by index letter, with a side index for jumping between groups.
 * initData reads countryId and mallId from the "AllBrand" bundle, requests all brands and wires
 * both lists. refreshAllBrandView then rebuilds allBrandList into sections in indexList order. An
 * adapter click with a range string asks BrandByIndexPresenter for that range, and
 * refreshBrandByIndexView swaps the matching section's brands, found through brandInd. A click
 * with a brand id opens MarketGoodsListActivity. allBrandList is handed to the adapter once and
 * afterwards changed in place, each change followed by notifyDataSetChanged.
 */
package com.hh.DG11.destination.mall.brand;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.destination.mall.MarketGoodsListActivity;
import com.hh.DG11.destination.mall.brand.adapter.AllBrandAdapter;
import com.hh.DG11.destination.mall.brand.brandbyindex.model.BrandByIndexResponse;
import com.hh.DG11.destination.mall.brand.brandbyindex.presenter.BrandByIndexPresenter;
import com.hh.DG11.destination.mall.brand.brandbyindex.view.IBrandByIndexView;
import com.hh.DG11.destination.mall.brand.model.AllBrandResponse;
import com.hh.DG11.destination.mall.brand.presenter.AllBrandPresenter;
import com.hh.DG11.destination.mall.brand.view.IAllBrandView;
import com.hh.DG11.pricecomparison.brand.adapter.GlobalBrandIndexAdapter;
import com.hh.DG11.utils.IntentUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class AllBrandActivity extends BaseActivity implements IAllBrandView<AllBrandResponse>, IBrandByIndexView<BrandByIndexResponse> {

    @BindView(R.id.swipe_recycler_activity_all_brand_index)
    SwipeMenuRecyclerView swipeRecyclerActivityAllBrandIndex;
    @BindView(R.id.swipe_recycler_activity_all_brand)
    SwipeMenuRecyclerView swipeRecyclerActivityAllBrand;
    @BindView(R.id.network_err_layout)
    LinearLayout networkErrLayout;
    @BindView(R.id.title_text)
    TextView titleText;
    private AllBrandPresenter allBrandPresenter;

    private AllBrandAdapter allBrandAdapter;
    private String countryId;
    /**
     * Stays empty when the activity is started without the "AllBrand" bundle.
     */
    private String mallId = "";
    /**
     * String from the last range click; refreshBrandByIndexView uses it to find the section that
     * the reply belongs to.
     */
    private String brandInd = "";
    private BrandByIndexPresenter brandByIndexPresenter;

    /**
     * Sections are built in this order and the side index shows the same 28 entries (HOT, A to Z,
     * #), so a side position normally names the same group in the main list.
     */
    private final List<String> indexList = Arrays.asList("HOT", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M"
            , "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#");

    /**
     * Requests brands for the start and end index within the current mall; the reply arrives in
     * refreshBrandByIndexView.
     */
    private void brandByIndex(String start,String end){

        HashMap<String, Object> paramsBrandIndex = new HashMap<>();
        paramsBrandIndex.put("mallId", mallId);
        paramsBrandIndex.put("startIndex", start);
        paramsBrandIndex.put("endIndex", end);
        brandByIndexPresenter.loadStart(paramsBrandIndex);
    }

    private void getAllBrand() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("countryId", countryId);
        params.put("mallId", mallId);
        allBrandPresenter.loadStart(params);
    }

    @Override
    public void initData() {

        Bundle bundle = getIntent().getBundleExtra("AllBrand");

        if (bundle != null) {

            countryId = bundle.getString("countryId");
            mallId = bundle.getString("mallId");
        }

        allBrandPresenter = new AllBrandPresenter(this);
        brandByIndexPresenter = new BrandByIndexPresenter(this);
        getAllBrand();

        //对外层数据处理
        allBrandAdapter = new AllBrandAdapter(this, allBrandList);
        swipeRecyclerActivityAllBrand.setAdapter(allBrandAdapter);
        allBrandAdapter.setOnItemClickListener(new AllBrandAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String childName) {
                // Stored before the request so the reply can be matched back to its section; "#"
                // is stored too, but no request is sent for it.
                brandInd = childName;
                if (!childName.equals("#")){
                    // Splits on "-": a value such as "A - C" gives start "A" and end "C" after
                    // trimming.
                    brandByIndex(childName.split("-")[0].trim(), childName.split("-")[1].trim());
                }

            }

            @Override
            public void onItemClick(String childName,String brandId) {
                Bundle bundle0 = new Bundle();
                bundle0.putString("countryId", countryId);
                bundle0.putString("mallId", mallId);
                bundle0.putString("englishName",childName);
                // Passes the mall, the clicked name as englishName, and brandId with type BRAND to
                // the goods list under the "MarketGoodsList" key.
                bundle0.putString("type","BRAND");

                bundle0.putString("brandId", brandId);
                IntentUtils.startIntent(AllBrandActivity.this, MarketGoodsListActivity.class, "MarketGoodsList", bundle0);
            }
        });
        //A-Z右侧索引
        swipeRecyclerActivityAllBrandIndex.setLayoutManager(new LinearLayoutManager(this));

        GlobalBrandIndexAdapter indexAdapter = new GlobalBrandIndexAdapter(this, indexList);
        swipeRecyclerActivityAllBrandIndex.setAdapter(indexAdapter);
        indexAdapter.notifyDataSetChanged();
        indexAdapter.setOnItemClickListener(new GlobalBrandIndexAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int title) {
                // The side index position is used as a main-list position, shifted by one when the
                // hot section was skipped for being empty.
                int position = title;
                // Example: tapping "A" (side position 1) scrolls to position 1 when the hot
                // section exists and to 0 when it does not; "HOT" at 0 stays at 0 through
                // Math.max.
                if (allBrandList.isEmpty() || !"热门品牌".equals(allBrandList.get(0).brandIndex)) {
                    position = Math.max(title - 1, 0);
                }
                swipeRecyclerActivityAllBrand.scrollToPosition(position);
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) swipeRecyclerActivityAllBrand.getLayoutManager();
                // An offset of 0 puts the target section at the top, while scrollToPosition alone
                // only brings it into view. The cast relies on the LinearLayoutManager set in
                // initView.
                mLayoutManager.scrollToPositionWithOffset(position, 0);
            }
        });
    }
    private final List<AllBrandResponse.ObjBean> allBrandList = new ArrayList<>();

    @Override
    public void initView() {

        titleText.setText("所有品牌");

        swipeRecyclerActivityAllBrand.setLayoutManager(new LinearLayoutManager(this));
    }
    @Override
    protected void onDestroy() {
        // Detaches both presenters before super.onDestroy(), ending their link to this activity.
        allBrandPresenter.detachView();
        brandByIndexPresenter.detachView();
        super.onDestroy();
    }
    @OnClick({R.id.left_icon, R.id.net_try_agin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.net_try_agin:
                // Retry reloads only the full brand list, not the sections fetched by index.
                getAllBrand();
                break;
            default:
                break;
        }
    }
    @Override
    public void showOrHideErrorView(boolean isShow) {
        if (isShow) {
            // The null check covers the time after the bindings are cleared, when this field is
            // null.
            if (networkErrLayout != null) {
                networkErrLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (networkErrLayout != null) {
                networkErrLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void refreshAllBrandView(AllBrandResponse allBrandResponse) {

        // An unsuccessful response leaves the current sections as they are.
        if (allBrandResponse.success){
            // Cleared first so a repeated load, such as one from retry, replaces the sections
            // instead of adding to them.
            allBrandList.clear();
            for (String index:indexList) {

                // HOT becomes a section under the hot label that holds hotBrandList unchanged, and
                // only when that list has entries.
                if (index.equals("HOT")){
                    if (allBrandResponse.obj.hotBrandList.size() > 0) {
                        AllBrandResponse.ObjBean result = new AllBrandResponse.ObjBean();
                        result.brandIndex = "热门品牌";
                        result.brandList = allBrandResponse.obj.hotBrandList;
                        allBrandList.add(result);
                    }

                }else{
                    // Each letter and "#" gets a section whenever the response has any brands,
                    // even if none of them match that letter. So with brands present the list has
                    // 27 such sections, plus one hot section when there are hot brands.
                    if (allBrandResponse.obj.brandList.size() > 0) {
                        AllBrandResponse.ObjBean result = new AllBrandResponse.ObjBean();
                        result.brandIndex = index;
                        List<AllBrandResponse.ObjBean.BrandListBean> brandList = new ArrayList<>();
                        for (int i = 0; i < allBrandResponse.obj.brandList.size(); i++) {

                            // Brands are matched by their exact brandIndex string, so a brand
                            // whose brandIndex is not in indexList lands in no section.
                            if(index.equals(allBrandResponse.obj.brandList.get(i).brandIndex)){
                                brandList.add(allBrandResponse.obj.brandList.get(i));
                            }
                        }
                        result.brandList = brandList;
                        allBrandList.add(result);
                    }
                }
            }

            allBrandAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshBrandByIndexView(BrandByIndexResponse brandByIndexResponse) {

        if (brandByIndexResponse.success){

            for (int i = 0; i < allBrandList.size(); i++) {

                // Every section whose brandIndex equals brandInd gets the reply's list; if none
                // match, nothing changes but the adapter is still refreshed.
                if (allBrandList.get(i).brandIndex.equals(brandInd)){

                    allBrandList.get(i).brandList = brandByIndexResponse.obj;
                }
            }
            allBrandAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_all_brand;
    }
}
