/*
 * Shows the codes for one received coupon and lets the user redeem it. initData reads position and
 * couponId from the "CouponDetailCode" bundle, creates both presenters and requests the coupon
 * detail. refreshCouponDetailView takes the entry at position in receiveCodeList, stores its
 * receiveId, fills in the code and validity text, and decodes the barcode and QR byte strings into
 * bitmaps. The redeem buttons send that receiveId through UseCouponPresenter, and a successful
 * response closes the screen. onDestroy detaches both presenters so late responses no longer reach
 * this activity.
 */
package com.hh.DG11.home.coupondetail.code;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.home.coupondetail.model.CouponDetailResponse;
import com.hh.DG11.home.coupondetail.presenter.CouponDetailPresenter;
import com.hh.DG11.home.coupondetail.usecoupon.model.UseCouponResponse;
import com.hh.DG11.home.coupondetail.usecoupon.presenter.UseCouponPresenter;
import com.hh.DG11.home.coupondetail.usecoupon.view.IUseCouponView;
import com.hh.DG11.home.coupondetail.view.ICouponDetailView;
import com.hh.DG11.utils.BitmapORByte;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.ToastUtils;

import java.util.HashMap;

/*******************************************************************************
 * File Name     : CouponDetailCodeActivity
 * Abstract      : 优惠券详情的二维码页面
 *
 ******************************************************************************/

public class CouponDetailCodeActivity extends BaseActivity implements ICouponDetailView<CouponDetailResponse>, IUseCouponView<UseCouponResponse>, View.OnClickListener {

    /*返回*/
    private ImageView back;
    /*分享*/
    private ImageView share;
    /*券码*/
    private TextView code;
    /*条形码*/
    private ImageView barCode;
    /*二维码*/
    private ImageView qrCode;
    /*有效期*/
    private TextView validity;
    /*编辑框根布局*/
    private LinearLayout editRoot;
    /*编辑框*/
    private EditText edit;
    /*使用*/
    private TextView use;
    /**
     * Button for redeeming without a confirmation code; it is shown instead of the input row when
     * the coupon needs no code.
     */
    private TextView use2;
    /*传递过来的Bundle，用来获取position*/
    private Bundle couponDetailCode;
    /*优惠券Id*/
    private String couponId;
    /*列表中的优惠券下标*/
    private int position;
    /*优惠券详情Presenter*/
    private CouponDetailPresenter couponDetailPresenter;
    /*使用优惠券Presenter*/
    private UseCouponPresenter useCouponPresenter;
    /*receiveId*/
    private String receiveId;


    @Override
    public int getLayoutID() {
        return R.layout.activity_coupon_detail_code;
    }

    @Override
    public void initData() {
        /*获取传递过来的bundle数据*/
        couponDetailCode = getIntent().getBundleExtra("CouponDetailCode");
        /*通过bundle获取选择的是优惠券列表中的第几张券*/
        position = couponDetailCode.getInt("position");

        couponId = couponDetailCode.getString("couponId");

        // This activity acts as the view for both presenters, which are created here and detached
        // in onDestroy.
        couponDetailPresenter = new CouponDetailPresenter(this);
        useCouponPresenter = new UseCouponPresenter(this);
        couponDetail();
    }

    @Override
    public void initView() {
        back = (ImageView) findViewById(R.id.coupon_code_back);
        share = (ImageView) findViewById(R.id.coupon_code_share);
        code = (TextView) findViewById(R.id.coupon_code_code);
        barCode = (ImageView) findViewById(R.id.coupon_code_barcode);
        qrCode = (ImageView) findViewById(R.id.coupon_code_QR_code);
        validity = (TextView) findViewById(R.id.coupon_code_validity);
        editRoot = (LinearLayout) findViewById(R.id.coupon_code_edit_root);
        edit = (EditText) findViewById(R.id.coupon_code_edit);
        use = (TextView) findViewById(R.id.coupon_code_use);
        use2 = (TextView) findViewById(R.id.coupon_code_use2);

        back.setOnClickListener(this);
        use.setOnClickListener(this);
        use2.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.coupon_code_back:
                finish();
                break;
            case R.id.coupon_code_use:
                // The typed confirmation code is required on this path; it is checked for
                // emptiness before trimming and sent with its surrounding spaces removed.
                Editable text = edit.getText();
                if (text != null && !StringUtils.isEmpty(text.toString())) {
                    String useCoudpon = text.toString().trim();
                    useCoupon(receiveId, useCoudpon);
                } else {
                    ToastUtils.showToast("请输入确认码");
                }
                break;
            case R.id.coupon_code_use2:
                // Passing an empty string makes useCoupon leave out the confirmationCode key
                // entirely.
                useCoupon(receiveId, "");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        couponDetailPresenter.detachView();
        useCouponPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void refreshCouponDetailView(CouponDetailResponse couponDetailResponse) {
        // Nothing on the screen changes when success is false, and the image click listeners are
        // not attached.
        if (couponDetailResponse.success) {
            receiveId = couponDetailResponse.obj.receiveCodeList.get(position).receiveId;

            // If isConfirmationCode is 0, only the one-tap use2 button shows; any other value
            // shows only the input row, so exactly one of the two redeem paths is visible.
            use2.setVisibility(couponDetailResponse.obj.isConfirmationCode == 0 ? View.VISIBLE : View.GONE);
            editRoot.setVisibility(couponDetailResponse.obj.isConfirmationCode != 0 ? View.VISIBLE : View.GONE);

            // Both dates are formatted with StringUtils.getYearMonthDay and joined by a tilde
            // after the validity label.
            validity.setText("有效期：" + StringUtils.getYearMonthDay(couponDetailResponse.obj.startTime) + "～" + StringUtils.getYearMonthDay(couponDetailResponse.obj.endTime));
            code.setText(couponDetailResponse.obj.receiveCodeList.get(position).code);

            // barImgByte holds a bracketed, comma-separated list of signed byte values. The first
            // and last characters are cut off, the rest is split on commas, and each piece is
            // trimmed and parsed with Byte.parseByte, so each value must lie in -128..127. For
            // example, "[12, -3, 7]" becomes {12, -3, 7}.
            String barCodeByteString = couponDetailResponse.obj.receiveCodeList.get(position).barImgByte;
            barCodeByteString = barCodeByteString.substring(1, barCodeByteString.length() - 1);
            String[] barCodeBytesString = barCodeByteString.split(",");

            byte[] barCodeBytes = new byte[barCodeBytesString.length];
            for (int i = 0; i < barCodeBytes.length; i++) {
                barCodeBytes[i] = Byte.parseByte(barCodeBytesString[i].trim());
            }
            // The bitmap is final so the click listener below can capture it.
            final Bitmap barBitmap = BitmapORByte.BytetoBimap(barCodeBytes);
            barCode.setImageBitmap(barBitmap);

            // The QR image string is parsed the same way as the barcode: brackets removed, split
            // on commas, and each trimmed piece parsed as a byte.
            String qrCodeByteString = couponDetailResponse.obj.receiveCodeList.get(position).qcImgByte;
            qrCodeByteString = qrCodeByteString.substring(1, qrCodeByteString.length() - 1);
            String[] qrCodeBytesString = qrCodeByteString.split(",");
            byte[] qrCodeBytes = new byte[qrCodeBytesString.length];
            for (int i = 0; i < qrCodeBytes.length; i++) {
                qrCodeBytes[i] = Byte.parseByte(qrCodeBytesString[i].trim());
            }
            final Bitmap qrBitmap = BitmapORByte.BytetoBimap(qrCodeBytes);
            qrCode.setImageBitmap(qrBitmap);

            // The listeners are attached only after the detail has loaded, so taps before then do
            // nothing; the viewer then shows the barcode rotated as type 1 and the QR code
            // unchanged as type 2.
            barCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (barBitmap != null) {
                        gotoImageDetailActivity(barBitmap, 1);
                    }
                }
            });
            qrCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (qrBitmap != null) {
                        gotoImageDetailActivity(qrBitmap, 2);
                    }
                }
            });
        }
    }

    @Override
    public void refreshUseCouponView(UseCouponResponse useCouponResponse) {
        // A failed redeem leaves the screen open so the user can try again.
        if (useCouponResponse.success)
            finish();
    }

    /**
     * 请求优惠券详情
     */
    private void couponDetail() {
        // This request uses only the token and couponId; the entry to show is picked from the
        // response by position.
        HashMap<String, Object> param = new HashMap<>();
        String token = SharedPreferencesUtils.getToken(this);
        param.put("token", token);
        param.put("couponId", couponId);
        couponDetailPresenter.loadStart(param);
    }

    /**
     * 使用优惠券
     */
    private void useCoupon(String receiveId, String useCoudpon) {
        // confirmationCode is added only when non-empty, which is how the use2 path sends a
        // request with no code.
        HashMap<String, Object> param = new HashMap<>();
        param.put("receiveId", receiveId);
        if (!StringUtils.isEmpty(useCoudpon))
            param.put("confirmationCode", useCoudpon);
        useCouponPresenter.loadStart(param);
    }

    /**
     * 跳转图片详情
     */
    private void gotoImageDetailActivity(Bitmap bitmap, int i) {
        // The keys "bitmap" and "type" must match what BarOrQRCodeActivity.initData reads, and the
        // bitmap travels as a Parcelable extra.
        Intent intent = new Intent(this, BarOrQRCodeActivity.class);
        intent.putExtra("bitmap", bitmap);
        intent.putExtra("type", i);
        startActivity(intent);
    }

}
