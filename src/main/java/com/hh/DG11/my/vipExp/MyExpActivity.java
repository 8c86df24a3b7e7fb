/*
 * Lists experience records 20 per page. Pull-to-refresh resets page to 1, load-more raises it
 * before requesting, and loadData always sends the current page. If a request fails, the body is
 * empty, parsing throws or the server reports failure, page steps back one so the next load-more
 * asks for the same page again. Page 1 never drops below 1, and every reply stops both refresh
 * indicators.
 */
package com.hh.DG11.my.vipExp;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 经验明细：每页 20 条，上拉加载下一页
 */
public class MyExpActivity extends BaseActivity implements View.OnClickListener {
    private SmartRefreshLayout myExpRefresh;
    private CommonAdapter<MyExpBean.ObjDTO> mAdapter;
    /**
     * This is the page last requested, not the last one loaded. It changes before the request and
     * is rolled back if the request fails.
     */
    private int page = 1;

    @Override
    public int getLayoutID() {
        return R.layout.activity_my_exp;
    }

    @Override
    public void initView() {
        findViewById(R.id.back).setOnClickListener(this);
        myExpRefresh = findViewById(R.id.my_exp_refresh);
        RecyclerView myExpList = findViewById(R.id.my_exp_list);
        myExpList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommonAdapter<MyExpBean.ObjDTO>(this, R.layout.my_exp_list_item, new ArrayList<>()) {
            @Override
            protected void convert(ViewHolder holder, MyExpBean.ObjDTO objDTO, int position) {
                holder.setText(R.id.item_exp_title, objDTO.title);
                holder.setText(R.id.item_exp_date, StringUtils.longToDate(objDTO.recordDate));
                holder.setText(R.id.item_exp_count, objDTO.val);
            }
        };
        myExpList.setAdapter(mAdapter);
        myExpRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The increment comes first so loadData sends the next page. After page 2 has
                // loaded, load-more sends 3, and a failure puts page back to 2.
                page++;
                loadData();
            }
        });
    }

    @Override
    public void initData() {
        loadData();
    }

    private void loadData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        // The 20 here must match the size check in expListBack, which decides whether more data
        // exists.
        map.put("pageSize", 20);
        map.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        map.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        map.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        map.put("version", MyApplication.packageInfo().versionName);
        map.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        ApiGenerator.getApiService().myExpListPage(map).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Both indicators are stopped because either a refresh or a load-more may have
                // started this request.
                finishRefresh();
                if (response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    MyExpBean bean;
                    try {
                        bean = MyExpBean.objectFromData(response.body());
                    } catch (RuntimeException e) {
                        // Rolling back keeps page equal to the last page that actually loaded, so
                        // a retry does not skip one.
                        if (page > 1) {
                            page--;
                        }
                        return;
                    }
                    expListBack(bean);
                } else if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                finishRefresh();
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * Stops whichever of refresh or load-more started the request.
     */
    private void finishRefresh() {
        myExpRefresh.finishRefresh();
        myExpRefresh.finishLoadMore();
    }

    /**
     * 第 1 页替换列表，之后的页追加；不足 20 条即没有更多
     */
    private void expListBack(MyExpBean bean) {
        if (bean == null) {
            if (page > 1) {
                page--;
            }
            return;
        }
        // A reply the server marks as failed shows its message and rolls back page like a
        // transport failure.
        if (!bean.success) {
            ToastUtils.showToast(bean.message);
            if (page > 1) {
                page--;
            }
            return;
        }
        // Clearing on page 1 makes a refresh replace the list instead of appending duplicates.
        if (page == 1) {
            mAdapter.getDatas().clear();
        }
        if (bean.obj != null) {
            mAdapter.getDatas().addAll(bean.obj);
            // A full page of 20 leaves load-more enabled, while 7 items mark the end. If the last
            // page has exactly 20, the next request returns fewer and sets the flag then. A null
            // obj leaves the flag unchanged.
            myExpRefresh.setNoMoreData(bean.obj.size() < 20);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }
}
