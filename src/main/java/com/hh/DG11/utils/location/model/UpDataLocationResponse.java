/*
 * Response type with no fields of its own, parsed from JSON text by objectFromData with a new Gson
 * each call.
 */
package com.hh.DG11.utils.location.model;

import com.google.gson.Gson;

/**
 * 上传位置的返回
 */
public class UpDataLocationResponse {

    public static UpDataLocationResponse objectFromData(String str) {
        return new Gson().fromJson(str, UpDataLocationResponse.class);
    }
}
