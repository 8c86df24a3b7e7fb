/*
 * Builds the Alipay auth-login parameter string from a signature obtained elsewhere.
 * buildAuthInfoMap fills a fixed set of keys, then buildOrderParam joins them into one query
 * string.
 */
package com.hh.DG11.my.login;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 支付宝授权登录参数：签名由服务端给出，这里只拼装授权串
 */
public class OrderInfoUtil2_0 {

    /**
     * 构造授权参数
     *
     * @param appId 支付宝分配的应用 id
     * @param pid   签约的商户 pid
     * @param sign  服务端返回的签名
     */
    public static Map<String, String> buildAuthInfoMap(String appId, String pid, String sign) {
        // LinkedHashMap keeps insertion order, so the joined string always lists the keys in the
        // order they are put below.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("apiname", "com.alipay.account.auth");
        map.put("method", "alipay.open.auth.sdk.code.get");
        map.put("app_id", appId);
        map.put("app_name", "mc");
        map.put("biz_type", "openservice");
        map.put("pid", pid);
        map.put("product_id", "APP_FAST_LOGIN");
        map.put("scope", "kuaijie");
        map.put("auth_type", "AUTHACCOUNT");
        map.put("sign_type", "RSA2");
        map.put("sign", sign);
        return map;
    }

    /**
     * 拼成 key=value&key=value 的授权串，值按 UTF-8 做 URL 编码
     */
    public static String buildOrderParam(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // Keys are appended as they are, and only values are encoded. Example: entries a='x y'
            // and b=null give a=x+y&b=, because URLEncoder turns a space into '+' and null becomes
            // empty.
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append(entry.getKey()).append("=").append(encode(entry.getValue()));
        }
        return sb.toString();
    }

    private static String encode(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
