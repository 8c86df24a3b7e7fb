/*
 * Parses JSON text into an object of a given class with one shared Gson instance.
 */
package com.hh.DG11.utils.gson;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * JSON转对象
 */
public class GsonUtil {

    private static final Gson gson = new Gson();

    /**
     * JSON转为对象，JSON格式错误时返回null
     */
    public static <T> T toBean(String json, Class<T> cls) {
        try {
            // Only JsonSyntaxException is caught and mapped to null, so callers must null-check
            // the result.
            return gson.fromJson(json, cls);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }
}
