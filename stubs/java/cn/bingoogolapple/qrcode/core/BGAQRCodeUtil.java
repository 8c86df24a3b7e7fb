// Stand-in for BGAQRCode's BGAQRCodeUtil (not served; a camera scanner): the debug-log switch.
package cn.bingoogolapple.qrcode.core;

public class BGAQRCodeUtil {
    private static boolean sDebug;

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }
}
