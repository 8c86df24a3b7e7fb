// Stand-in for easyjson's BeanHandler (com.easyjson, not served): turns JSON into a bean of its
// class with Gson; JSON that does not parse gives null.
package com.easyjson.handler;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class BeanHandler<T> {
    private final Class<T> mClazz;

    public BeanHandler(Class<T> clazz) {
        mClazz = clazz;
    }

    public T handle(String json) {
        if (json == null) {
            return null;
        }
        try {
            return new Gson().fromJson(json, mClazz);
        } catch (JsonParseException | IllegalStateException e) {
            return null;
        }
    }
}
