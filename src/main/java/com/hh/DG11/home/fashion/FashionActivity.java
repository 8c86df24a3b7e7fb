/*
 * Shows a paged list of recommended entries, appending each page to one list that the adapter also
 * holds. fashion() builds the request for the current page and hands it to the presenter, which
 * calls back into showOrHideLoading, showOrHideErrorView and refreshFashionView. On a successful
 * reply the list grows, and a load-more listener is installed that asks for the next page when the
 * reply said more exist. The page counter and the loadingMore flag are the shared state that keeps
 * load-more requests to one at a time and lets a failed page be asked for again.
 */
package com.hh.DG11.home.fashion;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.home.fashion.adapter.FashionAdapter;
import com.hh.DG11.home.fashion.model.FashionResponse;
import com.hh.DG11.home.fashion.presenter.FashionPresenter;
import com.hh.DG11.home.fashion.view.IFashionView;
import com.hh.DG11.utils.CustomProgressDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FashionActivity extends BaseActivity implements View.OnClickListener, IFashionView<FashionResponse> {
    private ImageView back;
    private TextView title;
    private SwipeMenuRecyclerView swipeRecyclerFashionActivity;
    private FashionAdapter fashionAdapter;
    /**
     * Shared by reference with the adapter, so entries added here appear after
     * notifyDataSetChanged; this code only appends to it and never clears it.
     */
    private final List<FashionResponse.ObjBean.DataBean>fashionList= new ArrayList<>();
    private FashionPresenter fashionPresenter;
    private CustomProgressDialog dialog;
    private LinearLayout error;
    private TextView tryAgain;

    /**
     * 1-based page number sent with each request; load-more raises it by one, and an unsuccessful
     * load-more reply lowers it again.
     */
    private int page = 1;

    /**
     * True while a load-more request is waiting for its reply.
     */
    private boolean loadingMore = false;

    /**
     * Builds a fresh parameter map on each call, so the fields the presenter adds never carry over
     * between requests; pageSize is fixed at 20.
     */
    private void fashion() {
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("page", page);
        stringObjectHashMap.put("pageSize", 20);
        stringObjectHashMap.put("type", "1");
        fashionPresenter.loadStart(stringObjectHashMap);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_fashion;
    }

    @Override
    public void initData() {
        fashionPresenter = new FashionPresenter(this);
        fashion();
    }

    @Override
    public void initView() {
        back = (ImageView) findViewById(R.id.left_icon);
        back.setOnClickListener(this);
        title = (TextView) findViewById(R.id.title_text);
        title.setText("");

        error= (LinearLayout) findViewById(R.id.network_err_layout);
        //重试
        tryAgain= (TextView) findViewById(R.id.net_try_agin);
        tryAgain.setOnClickListener(this);

        swipeRecyclerFashionActivity = (SwipeMenuRecyclerView) findViewById(R.id.swipe_recycler_activity_fashion);
        swipeRecyclerFashionActivity.setLayoutManager(new LinearLayoutManager(this));
        swipeRecyclerFashionActivity.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.hui)));

        // Turns on the library's default load-more footer, which the loadMoreFinish calls below
        // keep in step with the data.
        swipeRecyclerFashionActivity.useDefaultLoadMore();
        fashionAdapter = new FashionAdapter(this,fashionList);
        swipeRecyclerFashionActivity.setAdapter(fashionAdapter);

        dialog = new CustomProgressDialog(this, "", R.style.loading_dialog);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.net_try_agin:
                // Retries with the current page: a network failure leaves page unchanged, so if
                // page 2 failed, the retry asks for page 2 again, and its successful reply also
                // clears loadingMore.
                fashion();
                break;
        }
    }

    @Override
    public void showOrHideErrorView(boolean isShow) {
        if (isShow) {
            error.setVisibility(View.VISIBLE);
        } else {
            error.setVisibility(View.GONE);
        }
    }

    @Override
    public void showOrHideLoading(boolean isShow) {
        if (isShow) {
            if (dialog != null) {
                if (!dialog.isShowing()){
                    dialog.show();
                }
            }
        } else {
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }
    }

    @Override
    public void refreshFashionView(final FashionResponse response) {
        // Replies with success false leave the list and the listener unchanged, and give a
        // load-more's page back.
        loadingMore = false;
        if (response.success) {
            // The first argument false marks the list as not empty; hasNext decides whether the
            // footer keeps offering more.
            swipeRecyclerFashionActivity.loadMoreFinish(false, response.obj.hasNext);
            fashionList.addAll(response.obj.data);
            fashionAdapter.notifyDataSetChanged();

            // Replaced on every successful reply, so the listener always reads hasNext from the
            // latest page; for example, page 3 answering hasNext false stops further requests.
            swipeRecyclerFashionActivity.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // loadingMore keeps repeated scroll-end events from sending a second request,
                    // and so skipping a page, while one is still in flight.
                    if (response.obj.hasNext && !loadingMore) {
                        loadingMore = true;
                        page = page + 1;
                        fashion();
                        // The request is asynchronous, so these two calls run before the next page
                        // arrives; the new entries are added only in refreshFashionView.
                        fashionAdapter.notifyDataSetChanged();
                        swipeRecyclerFashionActivity.loadMoreFinish(false,response.obj.hasNext);
                    }
                }
            });
        } else if (page > 1) {
            // An unsuccessful load-more gives its page back, so the next load-more asks for it again.
            page--;
        }
    }
}
