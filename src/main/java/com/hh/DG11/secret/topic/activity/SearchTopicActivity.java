/*
 * Lets the user pick a topic. It loads a default topic list into a RecyclerView, and it runs a
 * keyword search when Enter is pressed or the list is pulled to refresh. When a row is chosen, it
 * returns the name to the caller through setResult and finishes. initData must run before any
 * search, because it creates the request bean and the adapter that both network callbacks write
 * into. Both requests are asynchronous Retrofit calls whose replies Gson parses into one shared
 * response field before the adapter is updated. A touch outside the focused EditText hides the
 * soft keyboard.
 */
package com.hh.DG11.secret.topic.activity;

import android.content.Intent;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.RequestBean.SearchTopicListRequestBean;
import com.hh.DG11.care.ResponseBean.SearchTopicListResponseBean;
import com.hh.DG11.secret.topic.adapter.SearchTopicAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchTopicActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.et_search_text)
    EditText mEtSearchText;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;
    /**
     * Reused for every request, so a search word set by searchTopic stays in it for any later
     * call.
     */
    private SearchTopicListRequestBean mTopicListRequestBean;
    /**
     * Overwritten by each successful parse, so it only ever holds the latest reply.
     */
    private SearchTopicListResponseBean mTopicListResponseBean;
    private SearchTopicAdapter mAdapter;

    /**
     * 隐藏软键盘
     */
    private void hideSoftKeyBoard(IBinder token) {
        // Skipped when the caller has no window token.
        if (token != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(
                    SearchTopicActivity.this.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 是否隐藏软键盘
     */
    private boolean isShouldHideSoftKeyBoard(View view, MotionEvent event) {
        // Only a focused EditText matters; any other view, or null, returns false and the keyboard
        // stays.
        if (view != null && (view instanceof EditText)) {
            int[] location = {0, 0};
            view.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            // The comparisons are strict, so a touch exactly on an edge counts as outside.
            // Example: location (40, 200), width 300 and height 80 give left 40, right 340, top
            // 200 and bottom 280. A tap at (100, 300) is below the box, so this returns true.
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checking only ACTION_DOWN means the test runs once per gesture, not on every move.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) { //把操作放在用户点击的时候
            View v = getCurrentFocus(); //得到当前页面的焦点，ps:有输入框的页面焦点一般会被输入框占据
            if (isShouldHideSoftKeyBoard(v, ev)) {
                hideSoftKeyBoard(v.getWindowToken());  //隐藏键盘
            }
        }
        // The event is always passed on, so hiding the keyboard never swallows the tap itself.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 获取默认的话题列表
     */
    public void getDefaultTopicList() {
        // The call is queued and returns at once; the list is filled later in onResponse, which
        // Retrofit runs on the main thread on Android, so the adapter can be touched directly.
        ApiGenerator.getApiService().getDefaultTopicList(mTopicListRequestBean.toMap()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    // A null body makes Gson return null, which the check below rejects. Malformed
                    // JSON throws before the assignment, so the return leaves both the adapter and
                    // the previous response untouched.
                    mTopicListResponseBean = new Gson().fromJson(response.body(), SearchTopicListResponseBean.class);
                } catch (RuntimeException e) {
                    return;
                }
                if (mTopicListResponseBean != null && mTopicListResponseBean.isSuccess() && mTopicListResponseBean.getObj() != null)
                {
                    // setData hands the reply's list to the adapter, whereas searchTopic copies
                    // results into the adapter's current list.
                    mAdapter.setData(mTopicListResponseBean.getObj());
                    mAdapter.notifyDataSetChanged();
                }
            }

            // Network failures are ignored, and whatever the list shows stays.
            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * Creates the request bean and adapter before anything uses them, then wires up the list and
     * refresh layout. The default load starts last, once the adapter is attached to receive it.
     */
    @Override
    public void initData() {
        //接口参数初始化
        mTopicListRequestBean = new SearchTopicListRequestBean();
        //接口数据初始化
        mTopicListResponseBean = new SearchTopicListResponseBean();
        //存放话题集合
        mAdapter = new SearchTopicAdapter(mTopicListResponseBean.getObj());
        // Picking a row returns that row's name. When the list is empty, it returns the name the
        // adapter passes in, which searchTopic sets to the typed keyword.
        mAdapter.setItemClickListener(new SearchTopicAdapter.OnItemClickListener() {
            private String topic;
            @Override
            public void onItemClick(int position, List<SearchTopicListResponseBean.ObjBean> mData, String createTopicName) {
                // The two conditions are complementary, so exactly one branch sets topic.
                if(mData != null && mData.size() != 0){
                    topic = mData.get(position).getName();
                }else if(mData == null || mData.size() == 0){
                    topic = createTopicName;
                }
                Intent intent = new Intent();
                intent.putExtra("topic_name", topic);
                // The caller reads the chosen name from the "topic_name" extra under RESULT_OK.
                SearchTopicActivity.this.setResult(RESULT_OK,intent);
                SearchTopicActivity.this.finish();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        //关闭上拉加载更多功能
        mSmartRefresh.setEnableLoadMore(false);
        //刷新话题
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // An empty box skips the search, so pulling down never reloads the default list.
                if (mEtSearchText.getText().toString().length() != 0) {
                    searchTopic(mEtSearchText.getText().toString());
                }
                // The refresh indicator stops at once rather than when the search reply arrives.
                refreshLayout.finishRefresh();
            }
        });
        getDefaultTopicList();
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        // Only the back icon is routed here. Leaving this way sets no result, so the caller gets
        // RESULT_CANCELED.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
        }
    }

    /**
     * 搜索话题
     */
    public void searchTopic(String keyWord) {
        // The keyword reaches both the request and the adapter before the call, so the adapter's
        // create name matches the box even if the request fails.
        mTopicListRequestBean.setSearchWord(keyWord);
        mAdapter.setCreateTopicName(keyWord);
        //请求接口
        ApiGenerator.getApiService().searchTopicList(mTopicListRequestBean.toMap()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    mTopicListResponseBean = new Gson().fromJson(response.body(), SearchTopicListResponseBean.class);
                } catch (RuntimeException e) {
                    return;
                }
                if (mTopicListResponseBean != null && mTopicListResponseBean.isSuccess() && mTopicListResponseBean.getObj() != null) {
                    // The adapter's existing list is cleared and refilled in place. If parsing
                    // fails or success is false, the old results stay on screen.
                    mAdapter.getData().clear();
                    mAdapter.getData().addAll(mTopicListResponseBean.getObj());
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });

    }

    /**
     * 键盘按下
     */
    @Override
    public void initView() {
        // Enter is matched on ACTION_DOWN only, so one press runs one search; unlike pull to
        // refresh, an empty box is still sent as the search word. The listener returns false, so
        // the key event still reaches the EditText's default handling.
        mEtSearchText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    searchTopic(mEtSearchText.getText().toString());
                    hideSoftKeyBoard(getCurrentFocus().getWindowToken());
                }
                //回车键的处理
                return false;
            }
        });
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_search_topic;
    }

}
