// Stand-in for BGAQRCode's BarcodeType (not served; a camera scanner): which codes to read.
package cn.bingoogolapple.qrcode.core;

public enum BarcodeType {
    /**
     * Only ALL exists here; the library's enum also names narrower code sets.
     */
    ALL
}
