/*
 * Holds the pictures and goods picked while writing a post in static lists, so separate screens
 * read and change the same data. Nothing clears them on its own; clearSelectBmp and clearGoods
 * each empty one pair together. The conversion methods read the lists' current contents at call
 * time.
 */
package com.hh.DG11.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.hh.DG11.secret.writereview.model.GlobeSunGoods;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 发帖时选择的图片和商品（静态保存，各页面共用）
 */
public class Bimp {

    /**
     * 选择的图片
     */
    public static List<Bitmap> bmp = new ArrayList<>();
    /**
     * 选择的图片路径
     */
    public static List<String> drr = new ArrayList<>();
    /**
     * 选择的商品
     */
    public static ArrayList<GlobeSunGoods> tempsSelectGoods = new ArrayList<>();
    /**
     * 选择的商品id（"sku=商品id"）
     */
    public static ArrayList<String> goodsIdPath = new ArrayList<>();

    public static void clearGoods() {
        tempsSelectGoods.clear();
        goodsIdPath.clear();
    }

    public static void clearSelectBmp() {
        bmp.clear();
        drr.clear();
    }

    /**
     * 选择的图片转为JPG字节（保存草稿用），isCompress为true时按80%质量压缩
     */
    public static ArrayList<byte[]> base64byte(boolean isCompress) {
        // One JPEG byte array per Bitmap, in the same order as bmp.
        ArrayList<byte[]> list = new ArrayList<>();
        for (Bitmap bitmap : bmp) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, isCompress ? 80 : 100, baos);
            list.add(baos.toByteArray());
        }
        return list;
    }

    /**
     * 选择的商品（"sku=id"或"spu=id"）以","连接后Base64编码
     */
    public static String base64GoodsId() {
        // getBytes() uses the platform default charset before encoding.
        return MyBase64.encode(TextUtils.join(",", goodsIdPath).getBytes());
    }

    /**
     * 选择的商品所在商城id（没有商城的为空）以","连接后Base64编码
     */
    public static String base64MallId() {
        List<String> mallIds = new ArrayList<>();
        for (GlobeSunGoods goods : tempsSelectGoods) {
            // A goods item without a mall still adds "", so the comma-separated output has one
            // entry per goods item in tempsSelectGoods order.
            mallIds.add(goods.getMallId() == null ? "" : goods.getMallId());
        }
        return MyBase64.encode(TextUtils.join(",", mallIds).getBytes());
    }

    /**
     * 按比例缩小读取图片，宽高都不超过1000像素
     */
    public static Bitmap revitionImageSize(String path) throws IOException {
        // The first pass decodes only the size, without allocating pixels, to choose the sample
        // size.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream in = new BufferedInputStream(new FileInputStream(path));
        try {
            BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
        int i = 0;
        // It finds the smallest power of two that brings both sides to 1000 or less. For
        // 3000x2000, i goes 0, 1, 2 (750x500 fits), so inSampleSize is 4. If the size could not be
        // read, outWidth is -1 and i stays 0.
        while ((options.outWidth >> i) > 1000 || (options.outHeight >> i) > 1000) {
            i++;
        }
        options.inSampleSize = (int) Math.pow(2.0D, i);
        options.inJustDecodeBounds = false;
        in = new BufferedInputStream(new FileInputStream(path));
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }
}
