/*
 * Shows a camera preview that recognizes barcodes and QR codes and hands the decoded text back
 * according to the "ScanFrom" intent extra. initData uses mZXingView, which initView assigns, so
 * initView has to run first. onStart starts the preview only once the camera permission helper
 * lets it through; otherwise onRequestPermissionsResult starts it after a grant. onStop stops the
 * preview, so the camera runs only while the screen is visible. A successful scan vibrates, then
 * returns the text to the caller (source 0) or opens the goods detail screen (source 1), and
 * finishes in both cases.
 */
package com.hh.DG11.scan;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.google.android.material.snackbar.Snackbar;
import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.base.Constant;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.GoodsDetailActivity;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.NetUtils;
import com.hh.DG11.utils.RequestPermissionsUtils;
import com.hh.DG11.utils.ShortcutManagerUtils;
import com.hh.DG11.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 扫描(条码,二维码)界面
 */
//实现 QRCodeView.Delegate 接口
public class ScanActivity extends BaseActivity implements QRCodeView.Delegate {

    private final static String TAG = ScanActivity.class.getSimpleName();
    private ZXingView mZXingView;             //扫码控件
    /**
     * Read once in initData: 0 means the text goes back to the caller as an activity result, and 1
     * means it opens goods detail.
     */
    private int scanFrom;                   //扫描来源
    /**
     * Kept so onRequestPermissionsResult can dismiss the permission hint that onStart created.
     */
    private Snackbar snackbar;

    /**
     * 震动
     */
    private void vibrate() {
        ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(200);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_scan;
    }

    @Override
    public void initData() {
        // A launch without the extra gets 0, so by default the result goes back to the caller.
        scanFrom = getIntent().getIntExtra("ScanFrom", 0);      //获取扫描来源
        // The shortcut intent built in initView sets this flag, so only shortcut launches log this
        // analytics event.
        if (getIntent().getBooleanExtra("isShortcut", false)) { //若是快捷方式启动,则统计友盟
            MobclickAgent.onEvent(this, "desktop_priceparity_click");
        }

        NetUtils.isNetWorkConnected(this);

        mZXingView.changeToScanQRCodeStyle();           //切换到扫描样式//默认--当前是二维码.扫描二维码和条码
        mZXingView.setType(BarcodeType.ALL, null);      //切换到指定的识别码
        // Only configures the recognizer; the camera itself starts in onStart or after a
        // permission grant.
        mZXingView.startSpotAndShowRect();              // 显示扫描范围 到此，UI配置工作结束。
    }

    @Override
    public void initView() {
        /* 返回 */
        ImageView left_iv = findViewById(R.id.left_icon);
        left_iv.setOnClickListener(view -> finish());


        /* 标题 */
        TextView title_tv = findViewById(R.id.title_text);
        title_tv.setText("条形码");

        ImageView mShortcut = (ImageView) findViewById(R.id.scan_bottom_imgview);
        /*扫码比价按钮-加入桌面快捷方式*/
        mShortcut.setOnClickListener(view -> {
            // The shortcut relaunches this same screen with source 1, so scans started from the
            // desktop go straight to goods detail.
            Intent intent = new Intent(this, ScanActivity.class);
            intent.putExtra("ScanFrom", 1);  //扫码来源=扫描比价
            intent.putExtra("isShortcut", true);//是快捷

            /*统计点击事件*/
            MobclickAgent.onEvent(this, "add_priceparity_click");

            //添加快捷方式
            ShortcutManagerUtils.addShortcut(this, "扫码比价", R.drawable.home_scan_icon_shortcut, intent);
        });
        mZXingView = (ZXingView) findViewById(R.id.zxingview);      //获取扫码控件
        mZXingView.setDelegate(this);                               //设置回调监听
        BGAQRCodeUtil.setDebug(Constant.isDebug);                   //设置调式默认标识
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy so the scanner releases its resources when the screen is
        // torn down.
        mZXingView.onDestroy();     // 销毁二维码扫描控件 在销毁界面的时候判断是否有必要进行关闭灯光和库自动优化。
        System.gc();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the new extras; scanFrom itself
        // is read only in initData.
        setIntent(intent);
    }

    /**
     * 检查权限后的回调
     *
     * @param requestCode  权限码
     * @param permissions  权限
     * @param grantResults 结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 1 is handled here; other codes go to the superclass.
        if (requestCode == 1) {
            if (snackbar != null) {
                // Hides the permission hint whatever the answer was.
                snackbar.dismiss();
            }
            //拒绝权限返回结果为：PackageManager.PERMISSION_DENIED=-1，受用权限为：PackageManager.PERMISSION_GRANTED=0.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mZXingView.startCamera();
                // Same start sequence as onStart, for the case where onStart returned early while
                // waiting for the grant.
                mZXingView.startSpotAndShowRect();
            } else {
                ToastUtils.showToast("权限授予失败，请前往设置-权限管理页面手动开启！");
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 打开相机出错
     */
    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e(TAG, "打开相机出错");
    }

    /**
     * 处理扫描结果
     *
     * @param result 扫描结果
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();      //震动
        //跳转:更新问题界面
        if (scanFrom == 0) {                //扫描来源:更新问题
            Intent intent2 = new Intent();
            intent2.putExtra("ScanResult", result);
            // Result code 1 with extra "ScanResult" carries the decoded text, e.g. a scanned
            // barcode string, back to the screen that started this one.
            setResult(1, intent2);
        } else if (scanFrom == 1) { //跳转:商品详情界面
            Bundle bundle = new Bundle();
            // The decoded text is passed as supplierCode; the other fields are sent empty and scan
            // is marked true.
            bundle.putString("supplierCode", result);
            bundle.putString("goodsType", "");
            bundle.putString("indexClickCount", "");
            bundle.putBoolean("scan", true);
            IntentUtils.startIntent(this, GoodsDetailActivity.class, "GoodsDetail", bundle);
        }
        // Runs for every source value; any value other than 0 or 1 just closes the screen without
        // passing the text on.
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The snackbar is created and stored on every start. When the helper returns true, the
        // camera is left off here.
        if (RequestPermissionsUtils.checkPermissionScanCamera(this, snackbar = RequestPermissionsUtils.initSnackbar(findViewById(android.R.id.content)))) {
            return;
        }
        mZXingView.startCamera();
        mZXingView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with startCamera in onStart and onRequestPermissionsResult.
        mZXingView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框,在所有界面的onStop中，都要关闭摄像头预览并且隐藏扫描框。
    }

}
