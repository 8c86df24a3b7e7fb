/*
 * Lets the user pick up to ten labels from candidates loaded through SubNamePresenter, or type
 * their own, and hands the picked list back to the caller with result code 12 under the extra
 * "selectLable". The candidate chips are drawn by WriterReviewLableAdapter from lableArray and the
 * isSelect map. The picked chips are drawn by WriterReviewselectAdapter straight from selectArray.
 * Both adapters hold those same collections by reference, so every change here is followed by
 * notifyDataSetChanged. initData uses adapters and views created in initView, so initView must run
 * first. The candidate list arrives later in refreshSubNameView, after the selected list is
 * already in place.
 */
package com.hh.DG11.secret.writereview.lable;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.secret.writereview.lable.adapter.WriterReviewLableAdapter;
import com.hh.DG11.secret.writereview.lable.adapter.WriterReviewselectAdapter;
import com.hh.DG11.secret.writereview.subname.model.SubNameResponse;
import com.hh.DG11.secret.writereview.subname.presenter.SubNamePresenter;
import com.hh.DG11.secret.writereview.subname.view.ISubNameView;
import com.hh.DG11.utils.DialogUtil;
import com.hh.DG11.utils.InputMethod;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.ToastUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

public class LableActivity extends BaseActivity implements View.OnClickListener, ISubNameView<SubNameResponse> {

    private WriterReviewselectAdapter writerReviewselectAdapter;
    private WriterReviewLableAdapter writerReviewLableAdapter;
    private SwipeMenuRecyclerView swipeRecyclerOthersLableActivity;
    private SwipeMenuRecyclerView swipeRecyclerSelectLableActivity;
    private TextView back;
    private TextView right;
    private TextView addedLable;
    private EditText editLable;
    private TextView addLable;
    /**
     * Candidate label texts from the server response; final because the candidate adapter keeps
     * this exact list and only sees appends made to it.
     */
    private final ArrayList<String> lableArray = new ArrayList<>();
    /**
     * The initial empty list is replaced in initData by the list from the launching intent, and
     * the select adapter is built on that replacement.
     */
    private ArrayList<String> selectArray = new ArrayList<>();
    /**
     * Snapshot of the incoming list taken before any edit, so a discard returns the labels as they
     * came in; null when the intent had no such extra.
     */
    private ArrayList<String> originalArray;
    private TextView othersIsSunCargo;
    private SubNamePresenter subNamePresenter;
    /**
     * Maps a position in lableArray to whether that candidate is picked; the candidate adapter
     * reads it while binding, so keys must follow lableArray's indices.
     */
    private final HashMap<Integer, Boolean> isSelect = new HashMap<>();

    @Override
    public int getLayoutID() {
        return R.layout.activity_lable;
    }

    @Override
    public void initView() {
        back = findViewById(R.id.lable_left_text);
        back.setOnClickListener(this);
        right = findViewById(R.id.lable_right_text);
        right.setOnClickListener(this);
        addLable = findViewById(R.id.lable_edit_add);
        addLable.setOnClickListener(this);
        editLable = findViewById(R.id.lable_edit_text);
        // Only warns once the text reaches 10 characters; it does not trim the text, and it warns
        // again on every later edit while the length stays at 10 or more.
        editLable.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() >= 10) {
                    ToastUtils.showToast("亲~话题最多10个字哦~");
                }
            }
        });
        othersIsSunCargo = findViewById(R.id.others_is_suncargo);
        swipeRecyclerOthersLableActivity = findViewById(R.id.swipe_recycler_activity_lable_others);
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(this)
                .setScrollingEnabled(false)
                .build();
        swipeRecyclerOthersLableActivity.setLayoutManager(chipsLayoutManager);
        // Built before any data exists; it receives lableArray and isSelect by reference, so later
        // appends and flag flips show up once the adapter is notified.
        writerReviewLableAdapter = new WriterReviewLableAdapter(lableArray, this, isSelect);
        swipeRecyclerOthersLableActivity.setAdapter(writerReviewLableAdapter);
        addedLable = findViewById(R.id.lable_added_text);
        swipeRecyclerSelectLableActivity = findViewById(R.id.swipe_recycler_activity_lable_select);
        // A separate manager is built because a RecyclerView LayoutManager can be attached to only
        // one RecyclerView at a time.
        ChipsLayoutManager chipsLayoutManager2 = ChipsLayoutManager.newBuilder(this)
                .setScrollingEnabled(false)
                .build();
        swipeRecyclerSelectLableActivity.setLayoutManager(chipsLayoutManager2);
    }

    @Override
    public void initData() {
        selectArray = getIntent().getStringArrayListExtra("selectLable");
        // A copy rather than the same reference, because taps and deletions below mutate
        // selectArray in place.
        originalArray = selectArray == null ? null : new ArrayList<>(selectArray);
        subNamePresenter = new SubNamePresenter(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", "2");
        // The response is delivered to refreshSubNameView, which fills the candidates and their
        // flags.
        subNamePresenter.loadStart(map);
        // Created only after selectArray has been replaced, because the adapter keeps the list
        // reference it is given.
        writerReviewselectAdapter = new WriterReviewselectAdapter(selectArray, this);
        swipeRecyclerSelectLableActivity.setAdapter(writerReviewselectAdapter);
        //标签点击事件
        writerReviewLableAdapter.setOnItemClickListener(new WriterReviewLableAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String lable) {
                // A size above 9 means ten labels are already picked; the check runs before the
                // toggle, so at the cap a tap meant to unpick a label is refused as well.
                if (selectArray.size() > 9){
                    ToastUtils.showToast("亲~最对只能编辑10个标签");
                }else {
                    // Flips the tapped candidate's flag; the new value decides whether the label
                    // text is added or removed below.
                    isSelect.put(position , !isSelect.get(position));
                    writerReviewLableAdapter.notifyDataSetChanged();
                    if (isSelect.get(position)){
                        selectArray.add(lable);
                    } else {
                        // Removal matches by label text, not by position, because selectArray and
                        // lableArray are ordered independently.
                        for (int i = 0; i < selectArray.size(); i++) {
                            if (selectArray.get(i).equals(lable)){
                                selectArray.remove(i);
                            }
                        }
                    }
                    writerReviewselectAdapter.notifyDataSetChanged();
                    // The "added" header and the picked list are shown only while at least one
                    // label is picked.
                    if(selectArray.size() > 0) {
                        addedLable.setVisibility(View.VISIBLE);
                        swipeRecyclerSelectLableActivity.setVisibility(View.VISIBLE);
                    } else {
                        addedLable.setVisibility(View.GONE);
                        swipeRecyclerSelectLableActivity.setVisibility(View.GONE);
                    }
                }
            }
        });

        //已添加删除
        writerReviewselectAdapter.setOnItemClickListener(new WriterReviewselectAdapter.OnItemClickListener() {
            @Override
            public void onItemDeleteClick(int position, String lable) {
                // Clears the highlight of each candidate whose text equals the deleted label; a
                // hand-typed label with no matching candidate changes no flag.
                for (int i = 0; i < lableArray.size(); i++) {
                    if (lableArray.get(i).equals(lable)){
                        isSelect.put(i , !isSelect.get(i));
                    }
                }
                writerReviewLableAdapter.notifyDataSetChanged();
                // Removes by the row position the select adapter reported, which is valid because
                // that list is rebound after every change.
                selectArray.remove(position);
                writerReviewselectAdapter.notifyDataSetChanged();
                if (selectArray.size() > 0) {
                    addedLable.setVisibility(View.VISIBLE);
                    swipeRecyclerSelectLableActivity.setVisibility(View.VISIBLE);
                } else {
                    addedLable.setVisibility(View.GONE);
                    swipeRecyclerSelectLableActivity.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lable_left_text:
                DialogUtil.showAlertDialog(this, "确认放弃此次编辑？", new DialogUtil.DialogClickListener() {
                    @Override
                    public void onRightClick() {
                        Intent intent = new Intent();
                        intent.putExtra("selectLable", originalArray);
                        // Returns the list as it was passed in when the user confirms discarding,
                        // so the caller gets back none of the edits made here.
                        setResult(12, intent);
                        finish();
                    }
                });
                break;
            case R.id.lable_right_text:
                // Hides the keyboard before closing so it does not stay on screen over the caller.
                InputMethod.hideKeyBoard(editLable);
                Intent intent = new Intent();
                // Confirming returns the edited list, with the same extra key and result code as
                // the discard path.
                intent.putExtra("selectLable", selectArray);
                setResult(12, intent);
                finish();
                break;
            case R.id.lable_edit_add:
                InputMethod.hideKeyBoard(editLable);
                // Same ten-label cap as tapping candidates.
                if (selectArray.size() > 9) {
                    ToastUtils.showToast("亲~最对只能编辑10个标签");
                } else {
                    // The typed text is added as it stands: no isSelect flag changes, even if it
                    // matches a candidate.
                    if (StringUtils.isNotEmpty(editLable.getText().toString())){
                        selectArray.add(editLable.getText().toString());
                        writerReviewselectAdapter.notifyDataSetChanged();
                        if(selectArray.size() > 0) {
                            addedLable.setVisibility(View.VISIBLE);
                            swipeRecyclerSelectLableActivity.setVisibility(View.VISIBLE);
                        } else {
                            addedLable.setVisibility(View.GONE);
                            swipeRecyclerSelectLableActivity.setVisibility(View.GONE);
                        }
                    }else {
                        ToastUtils.showToast("标签不能为空");
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches the view from the presenter before the activity is torn down, so a late
        // response is not delivered to it.
        subNamePresenter.detachView();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back does not close the screen directly; it only closes after the discard is confirmed
        // in the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            DialogUtil.showAlertDialog(this, "确认放弃此次编辑？", new DialogUtil.DialogClickListener() {
                @Override
                public void onRightClick() {
                    Intent intent = new Intent();
                    intent.putExtra("selectLable", originalArray);
                    setResult(12, intent);
                    finish();
                }
            });
        }
        // Returns true for every key code, so the activity consumes all key-down events and the
        // default handling does not run.
        return true;
    }

    @Override
    public void refreshSubNameView(SubNameResponse subNameResponse) {
        // On an unsuccessful response nothing changes: no candidates are shown and the picked list
        // stays as it came in.
        if (subNameResponse.success) {
            if (subNameResponse.obj != null){
                // Flags are keyed by i starting at 0, which lines up with lableArray only while
                // this is the first batch appended to it.
                for (int i = 0; i < subNameResponse.obj.size(); i++) {
                    lableArray.add(subNameResponse.obj.get(i).name);
                    isSelect.put(i, false);
                }
            }
            // Marks candidates already picked; for example, candidates [A, B, C] with picked [C]
            // leave flags {0: false, 1: false, 2: true}.
            for (int i = 0; i < lableArray.size(); i++) {
                for (int j = 0; j < selectArray.size(); j++) {
                    if(lableArray.get(i).equals(selectArray.get(j))){
                        isSelect.put(i, true);
                    }
                }
            }
            writerReviewLableAdapter.notifyDataSetChanged();
            if (selectArray.size() > 0) {
                addedLable.setVisibility(View.VISIBLE);
                swipeRecyclerSelectLableActivity.setVisibility(View.VISIBLE);
            } else {
                addedLable.setVisibility(View.GONE);
                swipeRecyclerSelectLableActivity.setVisibility(View.GONE);
            }
        }
    }
}
