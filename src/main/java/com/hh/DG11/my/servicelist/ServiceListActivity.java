/*
 * Customer-service list screen: initData fetches the service list, turns each key under the
 * reply's obj into a row, and shows the rows in a new adapter. The key jxk becomes a built-in row
 * with a local icon and the sentinel goTo "null"; every other key maps to an array of icon, title
 * and target. Tapping a row opens the in-app chat for the sentinel, or else loads the target in
 * ReserveOnlineWebViewActivity. The reply handler uses the RecyclerView, so initView must have set
 * it up before the reply arrives.
 */
package com.hh.DG11.my.servicelist;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.utils.JSONUtils;
import com.hh.DG11.utils.webview.ReserveOnlineWebViewActivity;
import com.qiyukf.unicorn.api.Unicorn;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiceListActivity extends BaseActivity implements View.OnClickListener {

    private ImageView back;
    private TextView title;
    private RecyclerView recyclerActivityServiceList;

    @Override
    public void initData() {
        ApiGenerator.getApiService().customerList().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A reply without a body leaves the list unchanged.
                if (response.body() != null) {
                    List<ServiceListResponse> mRes = new ArrayList<>();
                    try {
                        Log.e("111", response.body());
                        JSONObject jsonObject = new JSONObject(response.body());
                        // 获取"obj"部分
                        JSONObject qrcode = JSONUtils.jsonGetObject(jsonObject, "obj");

                        // 遍历"obj"下的所有键值对
                        Iterator<String> keys = qrcode.keys();
                        // Rows follow the order that keys() yields, with one row added per key.
                        while (keys.hasNext()) {
                            String key = String.valueOf(keys.next());
                            ServiceListResponse mServiceListResponse;
                            if (key.equals("jxk")) {
                                mServiceListResponse = new ServiceListResponse();
                                mServiceListResponse.goTo = "null";
                                mServiceListResponse.icon = R.drawable.jessica_service;
                                mServiceListResponse.title = "官方客服";
                                mRes.add(mServiceListResponse);
                            } else {
                                // Each value other than jxk must be a JSONArray read as [icon,
                                // title, goTo]; for example [url, "Shop", link] gives a row titled
                                // Shop that opens link. An empty array yields a row with no icon,
                                // title or target.
                                JSONArray jsonArray = (JSONArray) qrcode.get(key);
                                mServiceListResponse = new ServiceListResponse();
                                // An array with fewer than three entries throws JSONException at
                                // getString, which ends the loop, but the rows collected so far
                                // are still shown.
                                if (jsonArray.length() > 0) {
                                    mServiceListResponse.goTo = jsonArray.getString(2);
                                    mServiceListResponse.icon = jsonArray.getString(0);
                                    mServiceListResponse.title = jsonArray.getString(1);
                                }
                                mRes.add(mServiceListResponse);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // A fresh adapter is created for each reply, so the click listener has to be
                    // set on it every time.
                    ServiceListActivityAdapter servicelistAdapter = new ServiceListActivityAdapter(ServiceListActivity.this, mRes);
                    recyclerActivityServiceList.setAdapter(servicelistAdapter);
                    servicelistAdapter.notifyDataSetChanged();
                    servicelistAdapter.setOnItemClickListener(new ServiceListActivityAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(String goTo, String titleName) {
                            // Rows built from empty arrays carry a null goTo and do nothing on
                            // tap.
                            if (goTo == null) return;
                            if (goTo.equals("null")) {
                                // Matched by the string "null", not a null reference; a row with a
                                // null goTo is ignored above.
                                Unicorn.openServiceActivity(ServiceListActivity.this, "客服专员", null);
                            } else {
                                Intent intent = new Intent(ServiceListActivity.this, ReserveOnlineWebViewActivity.class);
                                // Passes the row's target under the ReserveHtml key.
                                intent.putExtra("ReserveHtml", goTo);
                                startActivity(intent);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    @Override
    public void initView() {
        back = findViewById(R.id.left_icon);
        back.setOnClickListener(this);
        title = findViewById(R.id.title_text);
        title.setText("客服");
        recyclerActivityServiceList = findViewById(R.id.swipe_recycler_activity_service_list);
        // The RecyclerView needs a layout manager to lay out rows once the adapter is set.
        recyclerActivityServiceList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onClick(View v) {
        // The back icon in the title bar closes the screen.
        if (v.getId() == R.id.left_icon) finish();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_service_list;
    }
}
