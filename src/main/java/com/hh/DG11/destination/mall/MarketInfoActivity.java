/*
 * Shows a mall's profile: logo, name, description, address, phone, opening hours and a notice.
 * initData reads the mall id from the launching intent and creates the presenter with this
 * activity as its view. It then issues the request. The result comes back through
 * refreshGoodsDetailMallInfoView, which fills the views found in initView. The retry button
 * repeats the same request, and onDestroy detaches the presenter.
 */
package com.hh.DG11.destination.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.mallinfo.model.GoodsDetailMallInfoResponse;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.mallinfo.presenter.GoodsDetailMallInfoPresenter;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.mallinfo.view.IGoodsDetailMallInfoView;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.myview.CircleImageView;

import java.util.HashMap;

/*
 * 描述：超市商圈信息界面
 */
public class MarketInfoActivity extends BaseActivity implements View.OnClickListener, IGoodsDetailMallInfoView<GoodsDetailMallInfoResponse> {
    /**
     * Created in initData and detached in onDestroy. mallInfo and the retry tap both depend on it
     * being set first.
     */
    private GoodsDetailMallInfoPresenter mallInfoPresenter;
    /**
     * Taken from the "mallId" intent extra, which is null if the caller did not supply it.
     */
    private String mallId;

    //请求商城信息
    private void mallInfo() {
        // Sends the presenter a map with the single key "mallId". The same request is built at
        // start-up and on every retry tap.
        HashMap<String, Object> map = new HashMap<>();
        map.put("mallId", mallId);
        mallInfoPresenter.loadStart(map);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_market_info;
    }

    @Override
    public void initData() {
        mallId = getIntent().getStringExtra("mallId");
        // Passing this lets the presenter deliver its result back through
        // refreshGoodsDetailMallInfoView.
        mallInfoPresenter = new GoodsDetailMallInfoPresenter(this);
        mallInfo();
    }

    private LinearLayout error;
    private TextView tryAgain;

    private ImageView back;
    private TextView title;
    private CircleImageView logoMarketInfoActivity;
    private TextView nameMarketInfoActivity;
    private TextView detailMarketInfoActivity;
    private TextView addressMarketInfoActivity;
    private TextView telPhoneMarketInfoActivity;
    private TextView timeMarketInfoActivity;
    private TextView hintMarketInfoActivity;

    @Override
    public void initView() {
        back = (ImageView) findViewById(R.id.left_icon);  //返回
        back.setOnClickListener(this);
        title = (TextView) findViewById(R.id.title_text);  //标题
        title.setText("商城简介");

        error = (LinearLayout) findViewById(R.id.network_err_layout);  //网络失败布局
        tryAgain = (TextView) findViewById(R.id.net_try_agin);    //重新加载
        tryAgain.setOnClickListener(this);

        logoMarketInfoActivity = (CircleImageView) findViewById(R.id.logo_market_info_activity);
        nameMarketInfoActivity = (TextView) findViewById(R.id.name_market_info_activity);
        detailMarketInfoActivity = (TextView) findViewById(R.id.detail_market_info_activity);
        addressMarketInfoActivity = (TextView) findViewById(R.id.address_market_info_activity);
        telPhoneMarketInfoActivity = (TextView) findViewById(R.id.tel_phone_market_info_activity);
        timeMarketInfoActivity = (TextView) findViewById(R.id.time_market_info_activity);
        hintMarketInfoActivity = (TextView) findViewById(R.id.hint_market_info_activity);
    }

    @Override
    public void onClick(View v) {
        // Only the back icon and the retry text are handled, and clicks from any other view are
        // ignored.
        switch (v.getId()) {
            case R.id.left_icon:
                // The back icon closes the screen without any other cleanup, and onDestroy still
                // runs afterwards.
                finish();
                break;
            case R.id.net_try_agin:  //重新加载
                mallInfo();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the base class teardown runs.
        mallInfoPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void refreshGoodsDetailMallInfoView(GoodsDetailMallInfoResponse goodsDetailMallInfoResponse) {
        // Only a successful response updates the screen, and an unsuccessful one leaves every view
        // as it was.
        if (goodsDetailMallInfoResponse.success) {
            GlideUtils.loadImage(this, goodsDetailMallInfoResponse.obj.mallLogo, logoMarketInfoActivity);
            nameMarketInfoActivity.setText(goodsDetailMallInfoResponse.obj.mallName);
            // Each optional field is shown only when it is non-empty and is otherwise set to GONE,
            // so no blank row remains. For example, an empty address hides the address row
            // completely.
            if (StringUtils.isNotEmpty(goodsDetailMallInfoResponse.obj.description)) {
                detailMarketInfoActivity.setVisibility(View.VISIBLE);
                // ToDBC is applied to the description and address text, but the phone and
                // opening-hours values are shown as received.
                detailMarketInfoActivity.setText(StringUtils.ToDBC(goodsDetailMallInfoResponse.obj.description));
            } else {
                detailMarketInfoActivity.setVisibility(View.GONE);
            }

            if (StringUtils.isNotEmpty(goodsDetailMallInfoResponse.obj.address)) {
                addressMarketInfoActivity.setVisibility(View.VISIBLE);
                addressMarketInfoActivity.setText("地址：" + StringUtils.ToDBC(goodsDetailMallInfoResponse.obj.address));
            } else {
                addressMarketInfoActivity.setVisibility(View.GONE);
            }

            if (StringUtils.isNotEmpty(goodsDetailMallInfoResponse.obj.telephone)) {
                telPhoneMarketInfoActivity.setVisibility(View.VISIBLE);
                telPhoneMarketInfoActivity.setText("电话：" + goodsDetailMallInfoResponse.obj.telephone);
            } else {
                telPhoneMarketInfoActivity.setVisibility(View.GONE);
            }

            if (StringUtils.isNotEmpty(goodsDetailMallInfoResponse.obj.businessTime)) {
                timeMarketInfoActivity.setVisibility(View.VISIBLE);
                timeMarketInfoActivity.setText("营业时间：" + goodsDetailMallInfoResponse.obj.businessTime);
            } else {
                timeMarketInfoActivity.setVisibility(View.GONE);
            }
            // Unlike the four rows above, the notice row is always written and never hidden.
            hintMarketInfoActivity.setText("温馨提示：".concat(StringUtils.ToDBC(goodsDetailMallInfoResponse.obj.prompt)));
        }
    }
}
