/*
 * Shows member level cards in a ViewPager, with the rights of the displayed card and the ways to
 * earn experience in two RecyclerViews below it. initView builds the pager and lists, and initData
 * starts the level request through MyVipLevelPresenter. vipLevelBack then fills the pager, jumps
 * to the current level's card and shows its rights. After that, each page change looks up the
 * rights whose cardId matches the new card, and mRightsList is the state that the result callback
 * and the page listener share.
 */
package com.hh.DG11.my.vipLevel;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.my.vipLevel.adapter.VipLevelExpListAdapter;
import com.hh.DG11.my.vipLevel.adapter.VipLevelListAdapter;
import com.hh.DG11.my.vipLevel.adapter.VipLevelVPagerAdapter;
import com.hh.DG11.my.vipLevel.presenter.MyVipLevelPresenter;
import com.hh.DG11.my.vipLevel.view.IMyVipLevelView;
import com.hh.DG11.utils.ToastUtils;

import java.util.List;

/**
 * 会员等级：左右滑动的等级卡片，下方是当前卡片的权益和获取经验的方式
 */
public class VipLevelActivity extends BaseActivity implements IMyVipLevelView, View.OnClickListener {
    private ViewPager vipLevelViewpager;
    private TextView vipLevelRightsTitle;
    private TextView vipLevelExpTitle;
    private VipLevelVPagerAdapter mVPagerAdapter;
    private VipLevelListAdapter mListAdapter;
    private VipLevelExpListAdapter mExpListAdapter;
    private MyVipLevelPresenter mMyVipLevelPresenter;
    /**
     * Stays null until a successful result arrives, and showRights does nothing while it is null.
     */
    private List<VipLevelBean.ObjDTO.RightsList> mRightsList;

    @Override
    public int getLayoutID() {
        return R.layout.activity_vip_level;
    }

    @Override
    public void initView() {
        // reset drops earlier bar settings before dark status bar text is applied.
        ImmersionBar.with(this).reset().statusBarDarkFont(true).init();
        findViewById(R.id.back).setOnClickListener(this);
        vipLevelViewpager = findViewById(R.id.vip_level_viewpager);
        vipLevelRightsTitle = findViewById(R.id.vip_level_rights_title);
        vipLevelExpTitle = findViewById(R.id.vip_level_exp_title);
        RecyclerView vipLevelList = findViewById(R.id.vip_level_list);
        RecyclerView vipLevelExpList = findViewById(R.id.vip_level_exp_list);

        mVPagerAdapter = new VipLevelVPagerAdapter();
        vipLevelViewpager.setAdapter(mVPagerAdapter);
        vipLevelViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Rights are matched by the card's id rather than by page index, so the card list
                // and the rights list may be in different orders.
                showRights(mVPagerAdapter.getCurrentCardId(position));
            }
        });

        vipLevelList.setLayoutManager(new LinearLayoutManager(this));
        mListAdapter = new VipLevelListAdapter();
        vipLevelList.setAdapter(mListAdapter);

        vipLevelExpList.setLayoutManager(new LinearLayoutManager(this));
        mExpListAdapter = new VipLevelExpListAdapter();
        vipLevelExpList.setAdapter(mExpListAdapter);
    }

    @Override
    public void initData() {
        mMyVipLevelPresenter = new MyVipLevelPresenter(this);
        mMyVipLevelPresenter.loadMyVipLevel();
    }

    /**
     * 显示与卡片 cardId 对应的权益
     */
    private void showRights(int cardId) {
        if (mRightsList == null) {
            return;
        }
        // A linear search takes the first entry with a matching cardId; for example, cardId 3
        // against entries with ids 1, 2 and 3 shows the third entry.
        for (VipLevelBean.ObjDTO.RightsList rights : mRightsList) {
            if (rights.cardId == cardId) {
                vipLevelRightsTitle.setText(rights.title);
                mListAdapter.setData(rights.rights);
                return;
            }
        }
        // When nothing matches, the title and list are cleared so the previous card's rights are
        // not left on screen.
        vipLevelRightsTitle.setText("");
        mListAdapter.setData(null);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    public void vipLevelBack(VipLevelBean vipLevelBean) {
        // A null result returns silently, while a failed result shows the server's message
        // instead.
        if (vipLevelBean == null) {
            return;
        }
        if (!vipLevelBean.success || vipLevelBean.obj == null) {
            ToastUtils.showToast(vipLevelBean.message);
            return;
        }
        // This is stored before the showRights call below, which reads it.
        mRightsList = vipLevelBean.obj.rightsList;
        List<VipLevelBean.ObjDTO.CardListDTO> cardList = vipLevelBean.obj.cardList;
        mVPagerAdapter.setCardList(cardList);
        // 默认显示当前等级的卡片
        int current = 0;
        if (cardList != null) {
            for (int i = 0; i < cardList.size(); i++) {
                if (cardList.get(i).detail != null && cardList.get(i).detail.current) {
                    current = i;
                    break;
                }
            }
        }
        // The switch is made without animation. onPageSelected fires only when the page actually
        // changes, so the rights are shown directly on the next line to cover the case where
        // current is already the displayed page.
        vipLevelViewpager.setCurrentItem(current, false);
        showRights(mVPagerAdapter.getCurrentCardId(current));
        // Without getExpList, the experience title and list keep their previous content.
        if (vipLevelBean.obj.getExpList != null) {
            vipLevelExpTitle.setText(vipLevelBean.obj.getExpList.title);
            mExpListAdapter.setData(vipLevelBean.obj.getExpList.experience);
        }
    }

    @Override
    protected void onDestroy() {
        mMyVipLevelPresenter.detachView();
        super.onDestroy();
    }
}
