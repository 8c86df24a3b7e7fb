// Stand-in for easyjson (com.easyjson, not served): JSON to bean through a BeanHandler; beans in
// files as in the com.itxhm stand-in, both handed on to Gson.
package com.easyjson;

import com.easyjson.handler.BeanHandler;

import java.io.File;

public class EasyJson {

    public static <T> T getJavaBean(String json, BeanHandler<T> handler) {
        return handler.handle(json);
    }

    public static <T> T readBean(Class<T> clazz, File file) {
        return com.itxhm.easyjson.EasyJson.readBean(clazz, file);
    }

    public static void writeBean(Object bean, File file) {
        com.itxhm.easyjson.EasyJson.writeBean(bean, file);
    }
}
