/*
 * Lets the user type a search word and asks the server for matching goods and brands. Both result
 * lists are shown through one adapter that holds the two lists this activity refills in place.
 * initView registers with EventBus and wires the cancel button and the keyboard's search key, and
 * initData builds the request bean and the adapter. Each search replaces both lists. A pick posted
 * on "SELECT_TAG" goes back as the activity result and closes the screen, and onDestroy
 * unregisters.
 */
package com.hh.DG11.secret.topic.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.RequestBean.SearchTagRequestBean;
import com.hh.DG11.care.ResponseBean.SearchTagResponseBean;
import com.hh.DG11.secret.topic.adapter.SearchTagAllAdapter;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 添加标签: searches goods and brands by name; the tag tapped in the lists ("SELECT_TAG") goes back
 * to the image editor as "id", "TEXT" and "TYPE".
 */
public class SearchLabelActivity extends BaseActivity {

    private EditText mEtSearch;
    private SearchTagAllAdapter mAdapter;
    /**
     * Both lists are final and shared by reference with the adapter built in initData, so each
     * result is cleared and added into these same objects; assigning new lists would leave the
     * adapter showing the old ones.
     */
    private final List<SearchTagResponseBean.ObjBean.GoodsVoListBean.DataBean> mGoodsList = new ArrayList<>();
    private final List<SearchTagResponseBean.ObjBean.BrandListBean.DataBeanX> mBrandList = new ArrayList<>();
    /**
     * Created once in initData and reused for every search; only the search word changes between
     * requests.
     */
    private SearchTagRequestBean mRequestBean;

    /**
     * infoArr is type ("goods" or "brand"), name, id, as the tag adapters post it.
     */
    @Subscriber(tag = "SELECT_TAG")
    public void selectTag(String[] infoArr) {
        // infoArr needs at least three entries; a shorter array throws
        // ArrayIndexOutOfBoundsException before any result is set.
        Intent intent = new Intent();
        intent.putExtra("TYPE", infoArr[0]);
        intent.putExtra("TEXT", infoArr[1]);
        intent.putExtra("id", infoArr[2]);
        // The result must be set before finish so that the activity which started this one
        // receives it.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_search_label;
    }

    @Override
    public void initView() {
        // Registration has to happen before any "SELECT_TAG" post for selectTag to run; it is
        // paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        mEtSearch = findViewById(R.id.et_search_text);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a request; returning false for other
                // actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchTag();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        // searchTag uses mRequestBean and mAdapter, so a search before this method has run would
        // throw NullPointerException.
        mRequestBean = new SearchTagRequestBean();
        mAdapter = new SearchTagAllAdapter(mGoodsList, mBrandList);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
    }

    private void searchTag() {
        // The word is trimmed, so "  ab " is sent as "ab"; an empty box still sends a request with
        // an empty word.
        mRequestBean.setSearchWord(mEtSearch.getText().toString().trim());
        ApiGenerator.getApiService().searchTagByType(mRequestBean.toMap()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // If the activity is finishing, or the reply has a bad status or an empty body,
                // the lists keep the previous search's items.
                if (isFinishing() || response == null || !response.isSuccessful() || response.body() == null || response.body().equals("")) {
                    return;
                }
                SearchTagResponseBean responseBean;
                try {
                    // Malformed JSON makes Gson throw a RuntimeException; that reply is dropped
                    // and the old lists remain.
                    responseBean = new Gson().fromJson(response.body(), SearchTagResponseBean.class);
                } catch (RuntimeException e) {
                    return;
                }
                // Both lists are cleared before refilling, so a reply with no goods or no brands
                // shows that section empty instead of keeping the previous search's items.
                mGoodsList.clear();
                mBrandList.clear();
                if (responseBean.getObj() != null) {
                    if (responseBean.getObj().getGoodsVoList() != null && responseBean.getObj().getGoodsVoList().getData() != null) {
                        mGoodsList.addAll(responseBean.getObj().getGoodsVoList().getData());
                    }
                    if (responseBean.getObj().getBrandList() != null && responseBean.getObj().getBrandList().getData() != null) {
                        mBrandList.addAll(responseBean.getObj().getBrandList().getData());
                    }
                }
                // A full refresh is used because both lists can change size at once.
                mAdapter.notifyDataSetChanged();
            }

            // Network failures are ignored: no message is shown and the lists keep the previous
            // results.
            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops further "SELECT_TAG" posts from reaching this
        // finished activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
