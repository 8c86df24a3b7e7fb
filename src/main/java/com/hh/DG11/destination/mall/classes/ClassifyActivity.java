/*
 * Shows a two-pane category browser for one mall. The mall's identifiers arrive in an intent
 * bundle, and a CategoryTreePresenter fetches the tree for that mallId. refreshCategoryTreeView
 * then fills the left list with top-level categories and the right list with the second-level
 * categories of the selected one. Choosing a right-hand entry opens MarketGoodsListActivity with
 * the country, mall, category name and category id. A progress dialog is shown or hidden whenever
 * showOrHideLoading is called.
 */
package com.hh.DG11.destination.mall.classes;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.destination.mall.MarketGoodsListActivity;
import com.hh.DG11.destination.mall.classes.adapter.ClassifyLeftAdapter;
import com.hh.DG11.destination.mall.classes.adapter.ClassifyRightAdapter;
import com.hh.DG11.destination.mall.classes.model.CategoryTreeResponse;
import com.hh.DG11.destination.mall.classes.presenter.CategoryTreePresenter;
import com.hh.DG11.destination.mall.classes.view.ICategoryTreeView;
import com.hh.DG11.utils.CustomProgressDialog;
import com.hh.DG11.utils.IntentUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.HashMap;

public class ClassifyActivity extends BaseActivity implements View.OnClickListener, ICategoryTreeView<CategoryTreeResponse> {

    private ImageView back;
    private TextView title;
    private CustomProgressDialog dialog;
    private SwipeMenuRecyclerView swipeRecyclerLeftClassifyActivity;
    private SwipeMenuRecyclerView swipeRecyclerRightClassifyActivity;
    private CategoryTreePresenter categoryTreePresenter;
    private String mallId;
    private String countryId;
    private String mallName;
    /**
     * The "Classify" extras bundle; it stays null when the launching intent did not supply one.
     */
    private Bundle classify;


    @Override
    public void initData() {
        // title is set here, so initView must already have bound the views before this runs.
        classify = getIntent().getBundleExtra("Classify");
        // Without the bundle, no title is set and no request is made, so both lists stay empty.
        if (classify != null) {
            countryId = classify.getString("countryId");
            mallId = classify.getString("mallId");
            mallName = classify.getString("mallName");
            // A mallName of "X" yields the title "X-分类"; a missing name gives "null-分类".
            title.setText(String.format("%s-分类", mallName));
            categoryTreePresenter = new CategoryTreePresenter(this);
            categoryTree();
        }
    }

    /**
     * Only mallId is sent; the presenter is expected to add any other request fields.
     */
    private void categoryTree() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("mallId", mallId);
        categoryTreePresenter.loadStart(params);
    }

    @Override
    public void initView() {
        back = findViewById(R.id.left_icon);
        back.setOnClickListener(this);
        title = findViewById(R.id.title_text);
        swipeRecyclerLeftClassifyActivity = findViewById(R.id.swipe_recycler_left_activity_classify);
        swipeRecyclerLeftClassifyActivity.setLayoutManager(new LinearLayoutManager(this));// 布局管理器。
        swipeRecyclerLeftClassifyActivity.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.hui)));// 添加分割线。
        swipeRecyclerRightClassifyActivity = findViewById(R.id.swipe_recycler_right_activity_classify);
        swipeRecyclerRightClassifyActivity.setLayoutManager(new LinearLayoutManager(this));// 布局管理器。
        // Built once with an empty message and reused by showOrHideLoading.
        dialog = new CustomProgressDialog(this, "", R.style.loading_dialog);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_classify;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
        }
    }

    @Override
    public void showOrHideLoading(boolean show) {
        if (show) {
            // The isShowing checks make repeated show or hide requests harmless.
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        } else {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void refreshCategoryTreeView(final CategoryTreeResponse categoryTreeResponse) {
        // A reply with success false leaves both panes exactly as they were.
        if (categoryTreeResponse.success) {
            // The left adapter is replaced on every refresh, so any earlier click listener is
            // discarded with it.
            final ClassifyLeftAdapter leftAdapter = new ClassifyLeftAdapter(this, categoryTreeResponse.obj);
            swipeRecyclerLeftClassifyActivity.setAdapter(leftAdapter);
            leftAdapter.notifyDataSetChanged();
            // The listener captures this reply, and position indexes its obj list; for example,
            // tapping the third row shows obj.get(2).secondCategoryList on the right.
            leftAdapter.setOnItemClickListener(new ClassifyLeftAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Guards get(position) against an empty top-level list.
                    if (categoryTreeResponse.obj.size() > 0) {
                        ClassifyRightAdapter rightAdapter = new ClassifyRightAdapter(ClassifyActivity.this, categoryTreeResponse.obj.get(position).secondCategoryList);
                        swipeRecyclerRightClassifyActivity.setAdapter(rightAdapter);
                        rightAdapter.notifyDataSetChanged();
                        rightAdapter.setOnItemClickListener(new ClassifyRightAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(String chineseName, String id) {
                                // The chosen entry's chineseName is passed under the key
                                // "englishName" together with the fixed type "PRICEPRAITY";
                                // MarketGoodsListActivity reads the bundle stored under
                                // "MarketGoodsList".
                                Bundle bundle = new Bundle();
                                bundle.putString("countryId", countryId);
                                bundle.putString("mallId", mallId);
                                bundle.putString("englishName", chineseName);
                                bundle.putString("type", "PRICEPRAITY");
                                bundle.putString("categoryId", id);
                                IntentUtils.startIntent(ClassifyActivity.this, MarketGoodsListActivity.class, "MarketGoodsList", bundle);
                            }
                        });
                    }
                }
            });
            // Before any tap, the right pane shows the subcategories of the first top-level entry,
            // so it is not blank on first load.
            if (categoryTreeResponse.obj.size() > 0) {
                ClassifyRightAdapter rightAdapter = new ClassifyRightAdapter(this, categoryTreeResponse.obj.get(0).secondCategoryList);
                swipeRecyclerRightClassifyActivity.setAdapter(rightAdapter);
                rightAdapter.notifyDataSetChanged();
                // Uses the same navigation as the tap handler above, so a change to the bundle
                // keys must be made in both places.
                rightAdapter.setOnItemClickListener(new ClassifyRightAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(String chineseName, String id) {
                        Bundle bundle = new Bundle();
                        bundle.putString("countryId", countryId);
                        bundle.putString("mallId", mallId);
                        bundle.putString("englishName", chineseName);
                        bundle.putString("type", "PRICEPRAITY");
                        bundle.putString("categoryId", id);
                        IntentUtils.startIntent(ClassifyActivity.this, MarketGoodsListActivity.class, "MarketGoodsList", bundle);
                    }
                });
            }
        }
    }
}
