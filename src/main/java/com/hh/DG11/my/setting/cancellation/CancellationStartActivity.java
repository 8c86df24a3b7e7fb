/*
 * Runs the two-step account-closure screen: first a reason page built from options sent by the
 * server, then a clause page showing the server's HTML terms. initView wires the listeners and
 * opens on the reason page, initData asks the presenter for the clause data, and
 * closeAccountClauseBack fills the radio group and web view from the reply. mIsReasonPage records
 * which page is showing. The back button, the back key and cancel all return from the clause page
 * to the reason page, and back on the reason page closes the screen. closeType and closeReason are
 * kept current by the radio and text listeners, checked on next, and handed to
 * CancellationEndActivity on agree.
 */
package com.hh.DG11.my.setting.cancellation;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.my.setting.cancellation.model.CancellationBean;
import com.hh.DG11.my.setting.cancellation.presenter.CancellationPreenter;
import com.hh.DG11.my.setting.cancellation.view.CancellationView;
import com.hh.DG11.utils.DeviceUtils;
import com.hh.DG11.utils.Dp2PxUtils;
import com.hh.DG11.utils.ToastUtils;

import java.util.Map;

/**
 * @类描述:注销条款Activity
 * @包名:com.hh.DG11.my.setting.cancellation
 */
public class CancellationStartActivity extends BaseActivity implements CancellationView {
    @BindView(R.id.cancellation_webview)
    WebView mWebView;//富文本控件
    @BindView(R.id.clause_layout)
    LinearLayout mClauseLayout;//注销条款layout
    @BindView(R.id.reason_layout)
    LinearLayout mReasonLayout;//注销原因layout
    @BindView(R.id.reason_raidogroup)
    RadioGroup mRadioGroup;//注销原因
    @BindView(R.id.reason_edit)
    EditText mEditText;
    @BindView(R.id.title)
    TextView title;


    private CancellationPreenter mCancellationPreenter;//注销信息
    /**
     * True while the reason page is showing; it starts true in initView and becomes false only
     * when next passes all its checks.
     */
    private boolean mIsReasonPage;//当前页是否为注销原因页
    /**
     * Stays 0 until a reason button is checked, and next treats 0 as no reason chosen.
     */
    private int closeType;  //选中原因的类型（RadioButton的tag）
    /**
     * Holds either the checked button's label or, for the 其它 option, whatever is typed in
     * mEditText.
     */
    private String closeReason;  //注销原因文本

    @Override
    public int getLayoutID() {
        return R.layout.activity_cancellation_start;
    }

    @Override
    public void initView() {

        // The presenter gets this screen as its view, so its results come back through the
        // closeAccount*Back methods below.
        mCancellationPreenter = new CancellationPreenter(this);
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Buttons are added without ids, so the group gives each one its own id; that lets
                // i find the button that was checked.
                RadioButton clickedRadioButton = radioGroup.findViewById(i);
                if (clickedRadioButton != null) {
                    // For the 其它 option, the text box is shown and the reason starts as its
                    // current text; the watcher below keeps the reason current as the user types.
                    if("其它".contentEquals(clickedRadioButton.getText())){
                        mEditText.setVisibility(View.VISIBLE);
                        closeType = (int)clickedRadioButton.getTag();
                        closeReason = mEditText.getText().toString();
                        return;
                    }
                    // Any other option hides the text box and uses the button's own label as the
                    // reason.
                    mEditText.setVisibility(View.GONE);
                    closeType = (int)clickedRadioButton.getTag();
                    closeReason = clickedRadioButton.getText().toString();
                }
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so next always sees the latest typed text.
                closeReason = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Opens on the reason page; the same four steps recur in onClick and onKeyDown to come
        // back here.
        title.setText("注销原因");
        mIsReasonPage = true;
        mReasonLayout.setVisibility(View.VISIBLE);
        mWebView.setVisibility(View.GONE);
        mClauseLayout.setVisibility(View.GONE);

    }

    /**
     * The reply arrives in closeAccountClauseBack, which builds the reason buttons.
     */
    @Override
    public void initData() {
        //获取注销条款
        mCancellationPreenter.closeAccountClause();
    }

    @OnClick({R.id.back, R.id.cancel, R.id.next, R.id.agreee})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // On the reason page, back leaves the screen; on the clause page, it returns to
                // the reasons.
                if (mIsReasonPage) {
                    finish();
                } else {
                    title.setText("注销原因");
                    mIsReasonPage = true;
                    mReasonLayout.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.GONE);
                    mClauseLayout.setVisibility(View.GONE);
                }
                break;
            // Cancel acts only on the clause page; on the reason page it does nothing.
            case R.id.cancel:
                if (!mIsReasonPage) {
                    title.setText("注销原因");
                    mIsReasonPage = true;
                    mReasonLayout.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.GONE);
                    mClauseLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.next:
                // Blocks moving on until a reason button has set closeType.
                if(closeType==0){
                    ToastUtils.showToast("请输入选择原因");
                    return;
                }
                // If no buttons have been loaded yet, the click does nothing.
                if(mRadioGroup.getChildCount()>0){
                    int checkedRadioButtonId = mRadioGroup.getCheckedRadioButtonId();
                    RadioButton clickedRadioButton = mRadioGroup.findViewById(checkedRadioButtonId);
                    if("其它".contentEquals(clickedRadioButton.getText())){
                        if(TextUtils.isEmpty(closeReason)){
                            ToastUtils.showToast("请输入其它原因");
                            return;
                        }
                        // Only the typed reason is length-checked: 50 characters pass, while 51
                        // show the toast and keep the user on the page.
                        if(closeReason.length()>50){
                            ToastUtils.showToast("亲~注销原因不得大于50字！");
                            return;
                        }
                    }

                    title.setText("注销条款");
                    mIsReasonPage = false;
                    mReasonLayout.setVisibility(View.GONE);
                    mWebView.setVisibility(View.VISIBLE);
                    mClauseLayout.setVisibility(View.VISIBLE);
                    // The text box may still hold focus after the reason page is hidden, so the
                    // keyboard is closed by hand.
                    DeviceUtils.hideSoftKeyboard(this, mEditText);
                }
                break;
            case R.id.agreee:
                // closeType and closeReason are sent as they stand, without being checked again
                // here.
                Intent intent = new Intent(this, CancellationEndActivity.class);
                intent.putExtra("closeType",closeType);
                intent.putExtra("closeReason",closeReason);
                startActivity(intent);
                break;
        }
    }


    @Override
    public void closeAccountBack(CancellationBean cancellationBean) {

    }

    /**
     * 获取注销条款
     *
     * @param cancellationBean
     */
    @Override
    public void closeAccountClauseBack(CancellationBean cancellationBean) {
        // Only a successful reply changes the screen; otherwise the group keeps whatever it
        // already shows.
        if(cancellationBean.success){
            // Clearing first keeps a repeated reply from adding the buttons twice.
            mRadioGroup.removeAllViews();
            // Each map key becomes a button tag, later read back as closeType, and each value
            // becomes its label; buttons appear in the HashMap's iteration order.
            for(Map.Entry<Integer,String> entry:cancellationBean.obj.reason.entrySet()){
                addRadioButton(entry.getKey(),entry.getValue());
            }
            // Loads the clause as an HTML string decoded as UTF-8.
            mWebView.loadDataWithBaseURL(null, cancellationBean.obj.clause, "text/html", "utf-8", null);
        }
    }
    /**
     * Builds a full-width option 45dp high, with the usual radio circle removed and the selection
     * drawable shown at the right end instead.
     */
    private void addRadioButton(int id, String content) {
        //创建RadioButton实例
        RadioButton dynamicRadioButton = new RadioButton(this);
        dynamicRadioButton.setTag(id);
        dynamicRadioButton.setText(content);
        dynamicRadioButton.setBackground(ContextCompat.getDrawable(this,R.drawable.shape_reason_line_bg));
        dynamicRadioButton.setButtonDrawable(null);
        dynamicRadioButton.setCompoundDrawablesWithIntrinsicBounds(null, null,ContextCompat.getDrawable(this, R.drawable.feed_back_radiobtn_seclect), null);

        // 设置RadioButton的布局参数
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                Dp2PxUtils.dip2px(this,45));
        dynamicRadioButton.setLayoutParams(layoutParams);

        // 将RadioButton添加到RadioGroup中
        mRadioGroup.addView(dynamicRadioButton);
    }

    /**
     * 发送注销验证码
     *
     * @param cancellationBean
     */
    @Override
    public void closeAccountSendCodeBack(CancellationBean cancellationBean) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // Blanks the page and drops its history before destroying it; the field is then nulled
            // so the check above skips it on any later call.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            mWebView.destroy();
            mWebView = null;
        }

        if (mCancellationPreenter != null) {
            // Detaches this screen from the presenter created in initView.
            mCancellationPreenter.detachView();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the same rule as the back button and is always consumed,
        // so the default handling never runs for it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!mIsReasonPage) {
                title.setText("注销原因");
                mIsReasonPage = true;
                mReasonLayout.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.GONE);
                mClauseLayout.setVisibility(View.GONE);
            } else {
                finish();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
