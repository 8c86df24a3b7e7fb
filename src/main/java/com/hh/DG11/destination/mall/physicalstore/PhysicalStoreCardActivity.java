/*
 * Shows a store's name and address, passed by the store list as the intent extras name and
 * address, with a close icon that finishes the screen.
 */
package com.hh.DG11.destination.mall.physicalstore;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;

public class PhysicalStoreCardActivity extends BaseActivity {

    private TextView storeName;
    private TextView storeAddress;
    private String name;
    private String address;
    private ImageView cancle;


    /**
     * Sets text on views found in initView, so initView must run first; a missing extra leaves its
     * field null.
     */
    @Override
    public void initData() {
        name = getIntent().getStringExtra("name");
        address = getIntent().getStringExtra("address");
        storeName.setText(name);
        storeAddress.setText(address);

    }

    @Override
    public void initView() {
        storeName = (TextView) findViewById(R.id.store_name);
        storeAddress = (TextView) findViewById(R.id.store_address);
        cancle = (ImageView) findViewById(R.id.store_card_cancle);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_physical_store_card;
    }
}
