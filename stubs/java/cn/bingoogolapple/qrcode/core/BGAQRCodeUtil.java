// Stand-in for BGAQRCode's BGAQRCodeUtil (not served; a camera scanner): the debug-log switch (logs nothing here).
package cn.bingoogolapple.qrcode.core;

public class BGAQRCodeUtil {

    public static void setDebug(boolean debug) {
    }
}
