/*
 * Collects feedback text and a category, sends them through FeedBackPresenter, and closes the
 * screen when the server reports success. The radio group keeps `type` matched to the checked
 * button, and initView seeds it with the first category. A text watcher updates the character
 * counter, and a touch listener lets the edit box scroll inside a scrolling parent. The presenter
 * is created in initData and detached in onDestroy before the superclass teardown.
 */
package com.hh.DG11.my.setting;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.my.setting.feedback.model.FeedBackResponse;
import com.hh.DG11.my.setting.feedback.presenter.FeedBackPresenter;
import com.hh.DG11.my.setting.feedback.view.IFeedBackView;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.ToastUtils;

import java.util.HashMap;

public class FeedBackActivity extends BaseActivity implements IFeedBackView<FeedBackResponse>, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.feedback_raidogroup)
    RadioGroup feedbackRaidogroup;
    @BindView(R.id.last_nub)
    TextView lastNub;
    @BindView(R.id.start_nub)
    TextView startNub;
    @BindView(R.id.feedback_edit)
    EditText feedbackEdit;
    private FeedBackPresenter feedBackPresenter;

    /**
     * The limit is compared with the per-change insert count from onTextChanged, not with the
     * total length; it matches the "/200" label set in initView.
     */
    private final int allTextCount = 200;
    private final String featureSuggestions = "featureSuggestions";
    private final String performanceIssues = "performanceIssues";
    private final String eventRelated = "eventRelated";
    private final String couponRelated = "couponRelated";
    private final String thePrice = "thePrice";
    private final String other = "other";
    /**
     * Starts empty; initView replaces it with the first category key before any submit can happen.
     */
    private String type = "";


    /**
     * 反馈
     */
    private void feedBack(String type1) {
        // The empty check reads the edit box directly rather than the argument. The trimmed
        // argument is what gets sent as the content.
        if (!feedbackEdit.getText().toString().isEmpty()) {
            if (StringUtils.containsEmoji(feedbackEdit.getText().toString())) {
                ToastUtils.showToast("现在还不支持表情");
            } else {
                HashMap<String, Object> params = new HashMap<>();
                // "content" carries the trimmed text passed in as type1, and "type" carries the
                // category key chosen last.
                params.put("content", type1);
                params.put("type", type);
                feedBackPresenter.loadStart(params);
            }
        } else {
            ToastUtils.showToast("请写下您的意见~");
        }

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initData() {
        feedBackPresenter = new FeedBackPresenter(this);
    }

    @Override
    public void initView() {
        feedbackEdit.addTextChangedListener(textWatcher);
        lastNub.setText("/200");
        // The first button is checked before the listener is attached, so onCheckedChanged does
        // not fire here; that is why the next line sets type by hand.
        feedbackRaidogroup.check(R.id.feedback_raidogroup_item0);
        type = featureSuggestions;
        feedbackRaidogroup.setOnCheckedChangeListener(this);
        feedbackEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The parent is only told not to intercept when the text overflows in either
                // direction; otherwise it keeps handling the drag.
                if (feedbackEdit.canScrollVertically(1) || feedbackEdit.canScrollVertically(-1)) {
                    // 如果edittext可以垂直滑动，通知父控件不要打断
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    // 抬起时恢复父控件的事件拦截
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                // Returning false leaves the touch to the EditText's own handling, so cursor
                // placement and scrolling still work.
                return false;
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        feedbackRaidogroup.check(checkedId);
        // Each button id maps to one category key; an id not listed leaves type unchanged.
        switch (checkedId) {
            case R.id.feedback_raidogroup_item0:
                type = featureSuggestions;
                break;
            case R.id.feedback_raidogroup_item1:
                type = performanceIssues;
                break;
            case R.id.feedback_raidogroup_item2:
                type = eventRelated;
                break;
            case R.id.feedback_raidogroup_item3:
                type = couponRelated;
                break;
            case R.id.feedback_raidogroup_item4:
                type = thePrice;
                break;
            case R.id.feedback_raidogroup_item5:
                type = other;
                break;
        }
    }


    @Override
    protected void onDestroy() {
        feedBackPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void refreshFeedBackView(FeedBackResponse feedBackResponse2) {
        // The server message is shown in every case, but only a successful response closes the
        // screen; on failure the user stays and can resend.
        ToastUtils.showToast(feedBackResponse2.message);
        if (feedBackResponse2.success) {
            finish();
        }
    }

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int nub) {
            // nub is the number of characters this single change inserted. Typing one character at
            // a time gives 1 each time, so the counter updates. Pasting 250 characters at once
            // gives 250, which shows the limit toast and leaves the counter stale.
            if (nub <= allTextCount) {
                startNub.setText(String.valueOf(feedbackEdit.getText().toString().length()));
            } else {
                ToastUtils.showToast("您最多可输入200字~");
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Wired by the generated binder for these two ids, which wraps the call in a debouncing
     * listener.
     */
    @OnClick({R.id.feedback_back, R.id.feedback_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.feedback_back:
                finish();
                break;
            case R.id.feedback_ok:
                feedBack(feedbackEdit.getText().toString().trim());
                break;
        }
    }
}
