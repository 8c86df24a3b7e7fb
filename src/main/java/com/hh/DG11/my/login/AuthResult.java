/*
 * Parses the map returned by an Alipay auth call into three strings. The constructor reads
 * resultStatus directly, then splits result on '&' and splits each piece on its first '='. Only
 * auth_code and result_code are kept.
 */
package com.hh.DG11.my.login;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果：authV2 返回的 map 中 resultStatus 为状态码，result 为
 * "success=true&auth_code=xxx&result_code=200&..." 形式的串
 */
public class AuthResult {

    private String resultStatus;
    private String resultCode;
    private String authCode;

    /**
     * @param removeBrackets 是否去掉 result 中各值两端的引号
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map, or an empty result, leaves the remaining fields null rather than throwing.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String value : result.split("&")) {
            // Pieces without '=' are skipped, and a value that contains '=' keeps everything after
            // the first one.
            int index = value.indexOf("=");
            if (index < 0) {
                continue;
            }
            String key = value.substring(0, index);
            String content = value.substring(index + 1);
            // Example: with removeBrackets true, auth_code="A1" yields A1. A lone quote character
            // is kept, because the length must be at least 2.
            if (removeBrackets && content.length() >= 2 && content.startsWith("\"") && content.endsWith("\"")) {
                content = content.substring(1, content.length() - 1);
            }
            // If a key repeats, the later piece wins.
            if ("auth_code".equals(key)) {
                authCode = content;
            } else if ("result_code".equals(key)) {
                resultCode = content;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
