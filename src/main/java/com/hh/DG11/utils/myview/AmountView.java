/*
 * Horizontal quantity stepper built in code from three fixed-size TextViews: minus, count and
 * plus. Clicks change the count by one and report each change to an optional listener. The minus
 * button stops at 1. setAmount clamps the value but does not notify the listener.
 */
package com.hh.DG11.utils.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hh.DG11.R;

/**
 * 数量加减控件："-" 数量 "+"，数量最小为1
 */
public class AmountView extends LinearLayout implements View.OnClickListener {

    /**
     * Current count. It starts at 1, and neither setAmount nor the minus button takes it below 1.
     */
    private int amount = 1;
    private final TextView tvAmount;
    private final TextView btnDecrease;
    private final TextView btnIncrease;
    private OnAmountChangeListener mListener;

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        btnDecrease = createText(context, "-");
        tvAmount = createText(context, String.valueOf(amount));
        btnIncrease = createText(context, "+");
        addView(btnDecrease);
        addView(tvAmount);
        addView(btnIncrease);
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
    }

    private TextView createText(Context context, String text) {
        TextView textView = new TextView(context);
        // Each cell is a 30dp square: 30 times the display density, truncated to whole pixels. At
        // density 3.0 that is 90px.
        int size = (int) (30 * context.getResources().getDisplayMetrics().density);
        textView.setLayoutParams(new LayoutParams(size, size));
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        textView.setTextColor(getResources().getColor(R.color.text_color));
        textView.setBackgroundResource(R.drawable.core_amount_bg);
        return textView;
    }

    public void setAmount(int amount) {
        // Values below 1, such as 0 or -5, become 1. The listener is not called here, so code that
        // sets the count must react to the change on its own.
        this.amount = Math.max(amount, 1);
        tvAmount.setText(String.valueOf(this.amount));
    }

    public int getAmount() {
        return amount;
    }

    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        this.mListener = onAmountChangeListener;
    }

    @Override
    public void onClick(View v) {
        if (v == btnDecrease) {
            // At 1, a minus click returns early, so neither the text nor the listener is touched.
            if (amount <= 1) {
                return;
            }
            amount--;
        } else if (v == btnIncrease) {
            amount++;
        }
        // The text is updated before the listener runs, so the displayed count already matches the
        // value the listener receives.
        tvAmount.setText(String.valueOf(amount));
        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }
    }

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }
}
