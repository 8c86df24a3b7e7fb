// Stand-in for BGAQRCode's QRCodeView (not served; a camera scanner): the camera is a device this
// build has no driver for, so the view accepts the calls, opens no camera and reports nothing.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.google.zxing.DecodeHintType;

import java.util.Map;

public abstract class QRCodeView extends RelativeLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
    }

    public void setType(BarcodeType type, Map<DecodeHintType, Object> hints) {
    }

    public void changeToScanQRCodeStyle() {
    }

    /**
     * Opens no camera and never calls the delegate, unlike the library's view.
     */
    public void startCamera() {
    }

    public void stopCamera() {
    }

    public void startSpotAndShowRect() {
    }

    public void onDestroy() {
    }
}
