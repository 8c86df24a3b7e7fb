/*
 * Wraps org.json parsing and lookups so that parse and type errors are printed and turned into
 * default values instead of being thrown. reCode reduces a server response string to a numeric
 * status code. Each jsonGet method checks isNull first, which is true both for a missing key and
 * for a JSON null, and returns its default in that case.
 */
package com.hh.DG11.utils;

import android.content.Context;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc：JSON Object 处理类
 **/
public class JSONUtils {
    /**
     * Returns null when the text is not a valid JSON object; the parsed object is logged under the
     * tag "post".
     */
    public static JSONObject getShareTopicInfoJson(String json) {
        JSONObject result = null;
        try {
            result = new JSONObject(json);
            Log.d("post", "JSON：" + result);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same as above for a JSON array, returning null on a parse error.
     */
    public static JSONArray getShareTopicInfoJsonArray(String json) {
        JSONArray result = null;
        try {
            result = new JSONArray(json);
            Log.d("post", "JSON：" + result);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /** 读取json object string型值，json object中没有'value'的话，返回空字符串，解析出错返回null */
    public static String jsonGetValue(JSONObject jsonObject, String value) {
        String returnStr = "";
        try {
            if (jsonObject.isNull(value)) {
                return returnStr;
            }

            returnStr = jsonObject.getString(value);
        } catch (JSONException e) {
            e.printStackTrace();
            returnStr=null;
        }

        return returnStr;
    }

    /** 读取json object JSONObject型值，json object中没有'value'的话，返回null */
    public static JSONObject jsonGetObject(JSONObject jsonObject, String value) {
        JSONObject returnObj = null;

        if (jsonObject.isNull(value)) {
            return returnObj;
        }

        try {
            returnObj = jsonObject.getJSONObject(value);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return returnObj;
    }

    /** 读取json object long型值，json object中没有'value'的话，返回0 */
    public static long jsonGetLong(JSONObject jsonObject, String value) {
        long returnValue = 0;

        if (jsonObject.isNull(value)) {
            return returnValue;
        }

        try {
            // A value that getLong cannot read as a number keeps the default of 0.
            returnValue = jsonObject.getLong(value);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return returnValue;
    }

    /** 读取json object boolean型值，json object中没有'value'的话，返回false */
    public static boolean jsonGetBoolean(JSONObject jsonObject, String value) {
        boolean returnBoolen = false;

        if (jsonObject.isNull(value)) {
            return returnBoolen;
        }

        try {
            returnBoolen = jsonObject.getBoolean(value);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return returnBoolen;
    }

    /** 读取json object JSONArray型值，json object中没有'value'的话，返回null */
    public static JSONArray jsonGetArray(JSONObject jsonObject, String value) {
        JSONArray jsonArray = null;
        try {
            if (jsonObject.isNull(value)) {
                return null;
            }

            // A value whose text is "null" is also treated as absent, so the string "null" gives
            // null rather than an exception.
            if ("null".equals(jsonObject.getString(value))) {
                return null;
            }

            jsonArray = jsonObject.getJSONArray(value);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonArray;
    }

    /** 读取json object int型值，json object中没有'value'的话，返回0 */
    public static int jsonGetInt(JSONObject jsonObject, String value) {
        int returnValue = 0;

        if (jsonObject.isNull(value)) {
            return returnValue;
        }

        try {
            returnValue = jsonObject.getInt(value);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return returnValue;
    }
    /**
     * Returns 10002 when the text contains "<html>", 200 when success is true, and 10001 when
     * success is false and reCode is "10001". It returns 10003 for the one message literal below
     * and 10002 for other failures. If success, reCode or obj is missing, or the text is not JSON,
     * the exception is caught and 0 is returned.
     */
    public static int reCode(String value, Context context) {// 服务器返回结果共享组件
        int code = 0;
        JSONObject rejson;
        try {

            // The HTML check runs before parsing, so an HTML page maps to 10002 instead of failing
            // in the parser.
            if(value.indexOf("<html>")>-1){
                return 10002;
            }

            rejson = new JSONObject(value);
            boolean success = rejson.getBoolean("success");
            String it = JSONUtils.jsonGetValue(rejson, "message");
            // getString throws when reCode is absent, so even a successful response without it
            // yields 0.
            String reCode = rejson.getString("reCode");
            if(rejson.get("obj") instanceof JSONArray){// 数组对象
                JSONArray array = rejson.getJSONArray("obj");
                if(array==null){
                    return 804;
                }
            }else if(rejson.get("obj") instanceof JSONObject){// 普通对象
                JSONObject array = rejson.getJSONObject("obj");
                if(array==null){
                    return 804;
                }
            }

            if (success) {
                code = 200;
            } else {
                // The reCode check comes first, so success false with reCode "10001" returns 10001
                // even when the message is the not-found text.
                if ("10001".equals(reCode)) {
                    code = 10001;
                } else {
                    Log.d("post", ">>message" + it);
                    if(it.equals("信息不存在！")){
                        code=10003;
                    }else {
                        code =10002;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return code;
    }

}
