/*
 * Checks price input by delegating to StringUtils.isPriceNum.
 */
package com.hh.DG11.utils;

/**
 * 输入校验（旧版）
 */
public class IsMobiles {

    /**
     * 价格：非负数，最多两位小数
     */
    public static boolean isPriceNum(String price) {
        return StringUtils.isPriceNum(price);
    }
}
