package com.hh.DG11.utils;

import android.content.Context;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述: 从Json解析来拼接列表数据
 */
public class JSONUtils {

    /**
     * 解析JSON对象字符串
     *
     * @return 解析失败时返回null
     */
    public static JSONObject getShareTopicInfoJson(String bytesStr) {
        // Parse failures are swallowed and reported only as a null return, so callers must
        // null-check before reading fields.
        try {
            JSONObject json = new JSONObject(bytesStr);
            Log.d("post", "JSON：" + json);
            return json;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same contract as the object parser: invalid JSON text gives null instead of an exception.
     */
    public static JSONArray getShareTopicInfoJsonArray(String bytesStr) {
        try {
            JSONArray jsonArray = new JSONArray(bytesStr);
            Log.d("post", "JSON：" + jsonArray);
            return jsonArray;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取指定key的array
     *
     * @return null when key is null
     */
    public static JSONArray jsonGetArray(JSONObject json, String key) {
        try {
            // isNull is true both for a missing key and for JSON null, so either case returns null
            // here.
            if (json.isNull(key)) {
                return null;
            }
            // A value stored as the literal string "null" is also treated as absent, not as an
            // array.
            if ("null".equals(json.getString(key))) {
                return null;
            }
            // Throws, and so returns null, when the value exists but is not an array.
            return json.getJSONArray(key);

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * @param json 如果key为null值，则返回false
     * @param key  若不存在该key也返回false
     * @return 获取指定key的boolean值
     */
    public static boolean jsonGetBoolean(JSONObject json, String key) {
        // A missing key and a JSON null both map to false; there is no way to tell them from a
        // stored false.
        if (json.isNull(key)) {
            return false;
        }
        try {
            // A value that cannot be read as a boolean also falls through to false.
            return json.getBoolean(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * @param json 如果key为null值，则返回0
     * @param key  若不存在该key也返回0
     * @return 获取指定key的int值
     */
    public static int jsonGetInt(JSONObject json, String key) {
        // Zero is returned for missing, null or unparseable values, so a real zero is
        // indistinguishable from absence.
        if (json.isNull(key)) {
            return 0;
        }
        try {
            return json.getInt(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * @param json 如果key为null值，则返回0
     * @param key  若不存在该key也返回0
     * @return 获取指定key的long值
     */
    public static long jsonGetLong(JSONObject json, String key) {
        // Same zero fallback as the int reader, applied to long values.
        if (json.isNull(key)) {
            return 0;
        }
        try {
            return json.getLong(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * @return 存储于json中的JSONObject
     */
    public static JSONObject jsonGetObject(JSONObject json, String key) {
        // Missing, null, or a non-object value all give null.
        if (json.isNull(key)) {
            return null;
        }
        try {
            return json.getJSONObject(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @return 如果isNull则返回空字符串，解析出错返回null，否则返回其值
     */
    public static String jsonGetValue(JSONObject json, String key) {
        try {
            // Absent or null values become "", while a read failure gives null, so callers see two
            // different empty results.
            if (json.isNull(key)) {
                return "";
            }
            return json.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Result codes: 200 success, 10001 when reCode is "10001", 10003 for the "not found" message,
     * 10002 for HTML or other failures, 804 when obj is null, and 0 when parsing throws.
     */
    public static int reCode(String bytesStr, Context context) {

        int result = 0;
        try {
            // An HTML body is treated as a server error page and is never parsed as JSON.
            if (bytesStr.indexOf("<html>") > -1) {
                result = 10002;
                return result;
            }
            JSONObject json = new JSONObject(bytesStr);
            // success and reCode are mandatory; if either is missing, the exception leaves the
            // result at 0.
            boolean success = json.getBoolean("success");
            String msg = JSONUtils.jsonGetValue(json, "message");
            String reCode = json.getString("reCode");
            // A missing obj key throws, so obj is effectively required too.
            if (json.get("obj") instanceof JSONArray) {
                JSONArray js = json.getJSONArray("obj");
                if (js == null) {
                    result = 804;
                    return result;
                }
            }
            if (json.get("obj") instanceof JSONObject) {
                JSONObject js = json.getJSONObject("obj");
                if (js == null) {
                    result = 804;
                    return result;
                }
            }
            if (success) {
                result = 200;
            } else {
                if ("10001".equals(reCode)) {
                    result = 10001;
                } else {
                    Log.d("post", ">>message" + msg);
                    // Matched against the exact server message text; any change on the server side
                    // falls into 10002.
                    if (msg.equals("信息不存在！")) {
                        result = 10003;
                    } else {
                        result = 10002;
                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
