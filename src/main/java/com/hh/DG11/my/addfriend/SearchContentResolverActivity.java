/*
 * Filters a contact list passed in through the intent extra "linkData" and lets the user follow or
 * unfollow the members it matches. Typing runs searchLink on each text change, and the search
 * button and the keyboard's search action run it too and then hide the keyboard. searchLink keeps
 * the links whose display name or mobile number contains the query, builds a fresh
 * SearchContentResolverAdapter over them and wires its row buttons to confirmation dialogs.
 * Confirming a dialog sends the stored token and the member id through the add or cancel attention
 * presenter.
 */
package com.hh.DG11.my.addfriend;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.my.addfriend.searchcontentresolveradapter.SearchContentResolverAdapter;
import com.hh.DG11.my.mysecret.addattention.model.AddAttentionResponse;
import com.hh.DG11.my.mysecret.addattention.presenter.AddAttentionPresenter;
import com.hh.DG11.my.mysecret.addattention.view.IAddAttentionView;
import com.hh.DG11.my.mysecret.cancelattention.model.CancelAttentionResponse;
import com.hh.DG11.my.mysecret.cancelattention.presenter.CancelAttentionPresenter;
import com.hh.DG11.my.mysecret.cancelattention.view.ICancelAttentionView;
import com.hh.DG11.utils.DialogUtil;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.contentresolver.Link;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchContentResolverActivity extends BaseActivity implements TextWatcher,
        View.OnClickListener, TextView.OnEditorActionListener,
        IAddAttentionView<AddAttentionResponse>, ICancelAttentionView<CancelAttentionResponse> {

    private EditText edit;
    private SwipeMenuRecyclerView swipeRecycler;
    private ImageView imgBack;
    private ImageView imgClear;
    private TextView search;
    private TextView endText;
    private LinearLayout empty;
    /**
     * Full contact list from the intent; only initData assigns it, and every search reads it
     * without changing it.
     */
    private ArrayList<Link> linkData;

    /**
     * Both presenters are created in initData and detached in onDestroy.
     */
    private AddAttentionPresenter addAttentionPresenter;
    private CancelAttentionPresenter cancelAttentionPresenter;

    @Override
    public void refreshAddAttentionView(AddAttentionResponse addAttentionResponse) {

    }

    @Override
    public void refreshCancelAttentionView(CancelAttentionResponse cancelAttentionResponse) {

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_search_content_resolver;
    }

    @Override
    protected void onDestroy() {
        addAttentionPresenter.detachView();
        cancelAttentionPresenter.detachView();
        super.onDestroy();
    }

    /**
     * Sends a follow request for one member id with the stored login token; its only caller is the
     * confirmed dialog in searchLink.
     */
    private void addAttention(String attentionId){
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", SharedPreferencesUtils.getToken(this));
        map.put("memberId", attentionId);
        addAttentionPresenter.loadStart(map);
    }

    /**
     * Unfollow counterpart of addAttention, with the same token and memberId keys.
     */
    private void cancelAttention(String attentionId){
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", SharedPreferencesUtils.getToken(this));
        map.put("memberId", attentionId);
        cancelAttentionPresenter.loadStart(map);
    }

    /**
     * Rebuilds the result list from linkData for the query. Matching is a case-sensitive substring
     * test with indexOf on both the display name and the mobile number, so for the query "138" a
     * link whose mobile is "13800000000" matches even if its name does not. An empty query changes
     * no view, so whatever was last shown stays.
     */
    private void searchLink(String name) {
        ArrayList<Link> linkAddData = new ArrayList<>();
        if (!name.isEmpty()) {
            linkAddData.clear();
            for (int i = 0; i < linkData.size(); i++) {
                Link link = linkData.get(i);
                // Both arguments are the nickname; the name compared is whatever
                // StringUtils.username returns for it.
                String lName = StringUtils.username(link.getNickName(), link.getNickName());
                String lMobile = link.getMobile();
                if (lName.indexOf(name) != -1 || lMobile.indexOf(name) != -1) {
                    linkAddData.add(link);
                }
            }
            // Any match shows the list and the end text and hides the empty view; zero matches do
            // the opposite.
            if (linkAddData.size() > 0) {
                swipeRecycler.setVisibility(View.VISIBLE);
                endText.setVisibility(View.VISIBLE);
                empty.setVisibility(View.GONE);
                // A new adapter is made on every search, so the click listener below is set again
                // each time.
                SearchContentResolverAdapter adapter = new SearchContentResolverAdapter(this, linkAddData);
                swipeRecycler.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                adapter.setOnItemClickListener(new SearchContentResolverAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, String id) {

                    }

                    @Override
                    public void onItemAttentionClick(View view, final String attentionId) {
                        // The follow request is sent from onRightClick, so only that button of the
                        // dialog triggers it.
                        DialogUtil.showAlertDialog(SearchContentResolverActivity.this, "确认关注？", new DialogUtil.DialogClickListener() {
                            @Override
                            public void onRightClick() {
                                addAttention(attentionId);
                            }
                        });
                    }

                    @Override
                    public void onItemAttentionedClick(View view, final String attentionId) {
                        DialogUtil.showAlertDialog(SearchContentResolverActivity.this, "确认取消关注？", new DialogUtil.DialogClickListener() {
                            @Override
                            public void onRightClick() {
                                cancelAttention(attentionId);
                            }
                        });
                    }
                });
            } else {
                swipeRecycler.setVisibility(View.GONE);
                endText.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void initData() {
        // The extra is read as a serialized ArrayList of Link, which searchLink iterates directly.
        linkData = (ArrayList<Link>) this.getIntent().getSerializableExtra("linkData");
        addAttentionPresenter = new AddAttentionPresenter(this);
        cancelAttentionPresenter = new CancelAttentionPresenter(this);
        // Opens the keyboard on the search box; this uses edit, which initView looks up, so
        // initView must have run first.
        InputMethodManager imm = (InputMethodManager) edit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edit, 0);
    }

    @Override
    public void initView() {
        imgBack = findViewById(R.id.content_resolver_search_back);
        edit = findViewById(R.id.content_resolver_search_not_name);
        imgClear = findViewById(R.id.content_resolver_search_clear);
        search = findViewById(R.id.content_resolver_search_btn);
        endText = findViewById(R.id.content_resolver_search_end_text);
        swipeRecycler = findViewById(R.id.swipe_recycler_content_resolver_search);
        swipeRecycler.setLayoutManager(new LinearLayoutManager(this));
        empty = findViewById(R.id.content_resolver_search_not_search);

        // The activity itself is the text watcher, so each edit reaches onTextChanged and filters
        // at once.
        edit.addTextChangedListener(this);

        imgBack.setOnClickListener(this);
        search.setOnClickListener(this);
        imgClear.setOnClickListener(this);

        edit.setOnEditorActionListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.content_resolver_search_back:
                finish();
                break;
            case R.id.content_resolver_search_btn:
                // Runs the same filter typing already ran, then hides the keyboard from whichever
                // view holds focus.
                searchLink(edit.getText().toString());
                if (getCurrentFocus() != null)
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.content_resolver_search_clear:
                // Setting empty text fires onTextChanged with an empty query, which searchLink
                // ignores.
                edit.setText("");
                break;
            default:
                break;
        }
    }


    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only the search action is consumed; returning false for any other action leaves it to
        // the editor.
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) textView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(textView.getApplicationWindowToken(), 0);
            }
            searchLink(edit.getText().toString());
            if (getCurrentFocus() != null)
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            return true;
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Filters on every keystroke with the full current text.
        searchLink(charSequence.toString());
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
