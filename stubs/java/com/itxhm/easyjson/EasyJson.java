// Stand-in for easyjson (com.itxhm, not served): beans and lists of beans kept in JSON files,
// handed on to Gson. A missing or unreadable file reads as null.
package com.itxhm.easyjson;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class EasyJson {
    private static final String TAG = "EasyJson";
    private static final Gson GSON = new Gson();

    public static <T> T readBean(Class<T> clazz, File file) {
        return read(clazz, file);
    }

    public static <T> ArrayList<T> readBeans(Class<T> clazz, File file) {
        return read(TypeToken.getParameterized(ArrayList.class, clazz).getType(), file);
    }

    public static void writeBean(Object bean, File file) {
        write(bean, file);
    }

    public static <T> void writeBeans(List<T> beans, File file) {
        write(beans, file);
    }

    private static <T> T read(Type type, File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, type);
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "read " + file + ": " + e);
            return null;
        }
    }

    private static void write(Object obj, File file) {
        if (file == null) {
            return;
        }
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            GSON.toJson(obj, writer);
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "write " + file + ": " + e);
        }
    }
}
