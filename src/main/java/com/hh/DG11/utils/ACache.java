/*
 * Stores each key's value in its own file inside one cache folder, with an expiry time written in
 * front of the bytes. Strings get a deadline; Serializable objects are written with -1 and never
 * expire. All reads go through read(), which drops and deletes expired entries. One instance is
 * kept per folder path.
 */
package com.hh.DG11.utils;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 本地缓存：每个key一个文件，可设置保存时间（秒），过期后读取为null并删除
 */
public class ACache {

    private static final String CACHE_DIR = "ACache";
    /**
     * Keyed by absolute path, so every get for the same folder returns one shared instance; access
     * is guarded by the synchronized get(File).
     */
    private static final Map<String, ACache> mInstanceMap = new HashMap<>();
    private final File cacheDir;

    public static ACache get(Context ctx) {
        // The folder is "ACache" under the app's internal cache, so the system may clear it when
        // storage runs low.
        return get(new File(ctx.getCacheDir(), CACHE_DIR));
    }

    public static synchronized ACache get(File cacheDir) {
        ACache manager = mInstanceMap.get(cacheDir.getAbsolutePath());
        if (manager == null) {
            manager = new ACache(cacheDir);
            mInstanceMap.put(cacheDir.getAbsolutePath(), manager);
        }
        return manager;
    }

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    // ======================================= String =======================================

    /**
     * 保存String，saveTime为保存时间（秒）
     */
    public void put(String key, String value, int saveTime) {
        if (value == null) {
            remove(key);
            return;
        }
        // saveTime * 1000L is computed in long, so large second counts do not overflow int;
        // saveTime 60 gives a deadline of now + 60000 ms. A null value deletes the entry instead.
        write(key, value.getBytes(StandardCharsets.UTF_8), System.currentTimeMillis() + saveTime * 1000L);
    }

    public String getAsString(String key) {
        byte[] data = read(key);
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }

    // ======================================= Object =======================================

    /**
     * 保存Serializable对象（不过期）
     */
    public void put(String key, Serializable value) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try (ObjectOutputStream oos = new ObjectOutputStream(baos)) {
            oos.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // Serialization fails before anything is written, so an old entry under the key is kept.
        write(key, baos.toByteArray(), -1);
    }

    public Object getAsObject(String key) {
        byte[] data = read(key);
        if (data == null) {
            return null;
        }
        try (ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 读取保存的列表
     */
    public ArrayList getAsArray(String key) {
        Object object = getAsObject(key);
        // Also returns null when the stored object is not an ArrayList.
        return object instanceof ArrayList ? (ArrayList) object : null;
    }

    public boolean remove(String key) {
        // Returns false when no file exists for the key.
        return newFile(key).delete();
    }

    // ======================================= 文件 =======================================

    private File newFile(String key) {
        // The key's hashCode gives a name that is always valid as a file name, whatever characters
        // the key holds.
        return new File(cacheDir, key.hashCode() + "");
    }

    /**
     * 文件内容：过期时间（毫秒，-1为不过期）一行，后面为数据
     */
    private void write(String key, byte[] data, long deadline) {
        // If the folder cannot be created, the value is silently not saved.
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(newFile(key))) {
            // The first line is the deadline in decimal followed by '\n', and the raw data follows
            // it.
            out.write((deadline + "\n").getBytes(StandardCharsets.UTF_8));
            out.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private byte[] read(String key) {
        File file = newFile(key);
        if (!file.exists()) {
            return null;
        }
        byte[] all = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int offset = 0;
            // read may return fewer bytes than asked, so it loops until the buffer is full or the
            // stream ends.
            while (offset < all.length) {
                int n = in.read(all, offset, all.length - offset);
                if (n < 0) {
                    break;
                }
                offset += n;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        int lineEnd = -1;
        for (int i = 0; i < all.length; i++) {
            if (all[i] == '\n') {
                lineEnd = i;
                break;
            }
        }
        // A file with no '\n' or a non-numeric first line is treated as missing.
        if (lineEnd < 0) {
            return null;
        }
        long deadline;
        try {
            deadline = Long.parseLong(new String(all, 0, lineEnd, StandardCharsets.UTF_8));
        } catch (NumberFormatException e) {
            return null;
        }
        // An expired file is deleted on the first read after its deadline, so later calls find no
        // file.
        if (deadline != -1 && System.currentTimeMillis() > deadline) {
            file.delete();
            return null;
        }
        // For the file "-1\nhello" (8 bytes), lineEnd is 2, so 8 - 2 - 1 = 5 bytes "hello" are
        // copied out.
        byte[] data = new byte[all.length - lineEnd - 1];
        System.arraycopy(all, lineEnd + 1, data, 0, data.length);
        return data;
    }
}
