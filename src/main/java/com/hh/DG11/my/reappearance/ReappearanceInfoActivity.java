/*
 * Lists the user's saved info entries and lets them be added, edited or deleted; in select mode,
 * tapping an entry returns its id to the caller. initView reads the select flag and builds the
 * adapter, and initData creates the presenter and requests the list. The presenter answers through
 * backList and backDelete. Adding and editing happen in ReappearanceInfoEditActivity, started for
 * a result with EDIT_CODE. A RESULT_OK from it, or a successful delete, reloads the whole list.
 * The adapter's data list is the shared state that each successful load replaces.
 */
package com.hh.DG11.my.reappearance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.my.reappearance.bean.ReappearanceAddEditBean;
import com.hh.DG11.my.reappearance.bean.ReappearanceListBean;
import com.hh.DG11.my.reappearance.mvp.ReappearancePresenter;
import com.hh.DG11.my.reappearance.mvp.ReappearanceView;
import com.hh.DG11.utils.DialogUtil;
import com.hh.DG11.utils.ToastUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 常用信息列表：新增、编辑、删除；选择模式下点一条即把它的 id 交回调用方
 */
public class ReappearanceInfoActivity extends BaseActivity implements ReappearanceView, View.OnClickListener {
    /**
     * One request code is used for both add and edit, so onActivityResult reloads after either
     * one.
     */
    private static final int EDIT_CODE = 1001;

    /**
     * Assigned in initData, and onDestroy calls detachView on it, so it must be set by then.
     */
    private ReappearancePresenter mPresenter;
    private CommonAdapter<ReappearanceListBean.ObjBean> mAdapter;
    private TextView reappearanceEmpty;
    /**
     * 选择模式（H5 日历选择用户）
     */
    private boolean mIsSelect;

    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, ReappearanceInfoActivity.class));
    }

    /**
     * The caller receives RESULT_OK with an "id" extra only when isSelect is true and the user
     * taps a row.
     */
    public static void newInstance(Activity activity, boolean isSelect, int requestCode) {
        Intent intent = new Intent(activity, ReappearanceInfoActivity.class);
        intent.putExtra("isSelect", isSelect);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_reappearance_info;
    }

    @Override
    public void initView() {
        // Defaults to false, so the one-argument newInstance opens the screen in manage mode.
        mIsSelect = getIntent().getBooleanExtra("isSelect", false);
        ((TextView) findViewById(R.id.title_text)).setText(mIsSelect ? "选择信息" : "常用信息");
        findViewById(R.id.left_icon).setOnClickListener(this);
        findViewById(R.id.reappearance_add).setOnClickListener(this);
        reappearanceEmpty = findViewById(R.id.reappearance_empty);
        RecyclerView reappearanceList = findViewById(R.id.reappearance_list);
        reappearanceList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list, and backList refills that same list object
        // through getDatas.
        mAdapter = new CommonAdapter<ReappearanceListBean.ObjBean>(this, R.layout.reappearance_list_item, new ArrayList<>()) {
            @Override
            protected void convert(ViewHolder holder, final ReappearanceListBean.ObjBean bean, int position) {
                holder.setText(R.id.item_reappearance_info, infoText(bean));
                // The default badge appears only for entries whose isDefaultSetting is true.
                holder.getView(R.id.item_reappearance_default).setVisibility(bean.isDefaultSetting() ? View.VISIBLE : View.GONE);
                holder.getView(R.id.item_reappearance_edit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ReappearanceInfoEditActivity.newInstance(ReappearanceInfoActivity.this, bean.getId(), EDIT_CODE);
                    }
                });
                holder.getView(R.id.item_reappearance_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtil.showAlertDialog(ReappearanceInfoActivity.this, "确定删除这条信息吗？", new DialogUtil.DialogClickListener() {
                            @Override
                            public void onRightClick() {
                                // Only the entry id is sent, and the list refreshes through
                                // backDelete when the server reports success.
                                HashMap<String, Object> hashMap = new HashMap<>();
                                hashMap.put("id", bean.getId());
                                mPresenter.delete(hashMap);
                            }
                        });
                    }
                });
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In manage mode a row tap does nothing; only the edit and delete buttons
                        // act.
                        if (mIsSelect) {
                            Intent data = new Intent();
                            data.putExtra("id", bean.getId());
                            setResult(RESULT_OK, data);
                            finish();
                        }
                    }
                });
            }
        };
        reappearanceList.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        mPresenter = new ReappearancePresenter(this);
        loadList();
    }

    private void loadList() {
        mPresenter.getList(new HashMap<>());
    }

    /**
     * 一条信息中填写了的各项，每项一行
     */
    private static String infoText(ReappearanceListBean.ObjBean bean) {
        // Filled fields are joined one per line, and null or empty fields are skipped. For
        // example, with only email "a@b" and WeChat "w1" set, the result is "邮箱：a@b\n微信号：w1". An
        // entry with nothing filled shows an empty string.
        StringBuilder sb = new StringBuilder();
        appendLine(sb, "手机号：", bean.getMobile());
        appendLine(sb, "邮箱：", bean.getEmail());
        appendLine(sb, "护照号：", bean.getPassportNo());
        appendLine(sb, "银行卡户名：", bean.getBankCardName());
        appendLine(sb, "银行卡号：", bean.getBankCardNumber());
        appendLine(sb, "支付宝姓名：", bean.getAlipayName());
        appendLine(sb, "支付宝账号：", bean.getAlipaynumber());
        appendLine(sb, "微信号：", bean.getWxnumber());
        return sb.toString();
    }

    private static void appendLine(StringBuilder sb, String label, String value) {
        if (!TextUtils.isEmpty(value)) {
            // The newline goes only between two entries, so the text never starts or ends with
            // one.
            if (sb.length() > 0) {
                sb.append("\n");
            }
            sb.append(label).append(value);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.reappearance_add:
                ReappearanceInfoEditActivity.newInstance(this, EDIT_CODE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit returns a code other than RESULT_OK, so the list is not reloaded.
        if (requestCode == EDIT_CODE && resultCode == RESULT_OK) {
            loadList();
        }
    }

    @Override
    public void backList(ReappearanceListBean bean) {
        // A null reply is ignored; a failed reply shows its message and leaves the current list
        // unchanged.
        if (bean == null) {
            return;
        }
        if (!bean.isSuccess()) {
            ToastUtils.showToast(bean.getMessage());
            return;
        }
        // The list is cleared before adding, so a reload replaces the rows instead of appending. A
        // null obj leaves the list empty and shows the empty view.
        mAdapter.getDatas().clear();
        if (bean.getObj() != null) {
            mAdapter.getDatas().addAll(bean.getObj());
        }
        mAdapter.notifyDataSetChanged();
        reappearanceEmpty.setVisibility(mAdapter.getDatas().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void backDelete(ReappearanceAddEditBean bean) {
        if (bean == null) {
            return;
        }
        // After a successful delete the full list is fetched again; the row is not removed
        // locally.
        if (bean.isSuccess()) {
            loadList();
        } else {
            ToastUtils.showToast(bean.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }
}
