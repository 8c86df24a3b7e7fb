/*
 * Shows the FAQ screen. The layout comes from getLayoutID, initView sets the title, and the left
 * icon closes the activity.
 */
package com.hh.DG11.my;

import android.view.View;
import android.widget.TextView;

import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;

/**
 * 常见问题
 */
public class FAQActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int getLayoutID() {
        return R.layout.activity_faq;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.title_text)).setText("常见问题");
        findViewById(R.id.left_icon).setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        // Only the left icon is registered, so any other view id falls through with no action.
        if (v.getId() == R.id.left_icon) {
            finish();
        }
    }
}
