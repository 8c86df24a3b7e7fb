/*
 * Lets the user pick how to find friends. The back arrow closes the screen, the contacts row opens
 * ContentResolverActivity, and the search field opens SearchFriendActivity with the stored user
 * id. initView looks up the three views and sends their taps to the one onClick switch below.
 */
package com.hh.DG11.my.addfriend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;

/**
 * initData is left empty because the screen loads nothing on its own; all of its work happens on
 * taps.
 */
public class AddFriendActivity extends BaseActivity implements View.OnClickListener {

    private ImageView findfriendsback;
    private TextView findfriendsEdit;
    private RelativeLayout relGetPhoneLink;

    @Override
    public int getLayoutID() {
        return R.layout.activity_add_friend;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        findfriendsEdit =findViewById(R.id.findfriendsEdit);
        findfriendsback =findViewById(R.id.findfriendsback);
        relGetPhoneLink =findViewById(R.id.relGetPhoneLink);
        findfriendsback.setOnClickListener(this);
        findfriendsEdit.setOnClickListener(this);
        relGetPhoneLink.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each view registered in initView has its own case here. Any other view id falls through
        // the switch and nothing happens.
        switch (v.getId()){
            case R.id.findfriendsback:
                finish();
                break;
            //从通讯录获取
            case R.id.relGetPhoneLink:
                startActivity(new Intent(this,ContentResolverActivity.class));
                break;
            //搜索好友，编辑框
            case R.id.findfriendsEdit:
                Bundle friendBundle = new Bundle();
                // The bundle carries the current user's id under "userId" and an empty
                // "friendType". It is passed along with the "attention" key to
                // IntentUtils.startIntent.
                friendBundle.putString("userId", SharedPreferencesUtils.getUserId(this));
                friendBundle.putString("friendType","");
                IntentUtils.startIntent(this, SearchFriendActivity.class,"attention",friendBundle);
                break;
        }
    }

    /**
     * onPause and onResume only call through to the base class.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
