/*
 * Decrypts Base64-encoded RSA ciphertext with a private key and computes MD5 hex digests.
 * decryptByPrivateKey gets a Base64 PKCS#8 key string from JNIDecode and turns it into a
 * PrivateKey through loadPrivateKey. It then decrypts block by block with RSA/ECB/PKCS1Padding and
 * decodes the joined bytes as UTF-8.
 */
package com.hh.DG11.utils;

import android.text.TextUtils;

import com.hh.DG11.base.JNIDecode;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtils {

    public static final String KEY_ALGORITHM = "RSA";

    /**
     * 128 bytes is the ciphertext block size of a 1024-bit RSA key, so the input is split into
     * pieces of that size.
     */
    private static final int MAX_DECRYPT_BLOCK = 128;


    private static KeyFactory keyFactory;


    static {
        try {
            keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    public static String decryptByPrivateKey(String encryptedData) throws Exception {

        byte[] encryptedDatas = MyBase64.decode(encryptedData);
        // The key string comes from JNIDecode and is fetched and parsed again on every call.
        String encryptedDataKey = new JNIDecode().getDecodeString();
        PrivateKey privateKey = loadPrivateKey(encryptedDataKey);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        int inputLen = encryptedDatas.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offSet = 0;
        byte[] cache;
        int i = 0;
        // 对数据分段解密
        while (inputLen - offSet > 0) {
            // Full blocks are decrypted one at a time and the remainder last; 256 input bytes give
            // blocks at offsets 0 and 128, then offSet reaches 256 and the loop ends.
            if (inputLen - offSet > MAX_DECRYPT_BLOCK) {
                cache = cipher.doFinal(encryptedDatas, offSet, MAX_DECRYPT_BLOCK);
            } else {
                cache = cipher.doFinal(encryptedDatas, offSet, inputLen - offSet);
            }
            out.write(cache, 0, cache.length);
            i++;
            offSet = i * MAX_DECRYPT_BLOCK;
        }
        byte[] decryptedData = out.toByteArray();
        out.close();
        return new String(decryptedData, StandardCharsets.UTF_8);
    }

    public static PrivateKey loadPrivateKey(String key) throws Exception {
        try {
            // 初始化私钥
            byte[] keyBuffer = MyBase64.decode(key);
            PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(keyBuffer);
            KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
            return keyFactory.generatePrivate(pkcs8KeySpec);
        } catch (NoSuchAlgorithmException e) {
            // Checked failures are rethrown as plain Exceptions whose messages name the cause.
            throw new Exception("无此算法");
        } catch (InvalidKeySpecException e) {
            throw new Exception("私钥非法");
        } catch (NullPointerException e) {
            throw new Exception("私钥数据为空");
        }

    }


    /**
     * md5摘要
     *
     * @return md5 Hex值
     */
    public static String md5(String data) {
        MessageDigest messageDigest;
        if (!TextUtils.isEmpty(data)) {
            try {
                messageDigest = MessageDigest.getInstance("MD5");
                messageDigest.update(data.getBytes());
                // Signum 1 keeps the value positive, and toString(16) drops leading zeros, so a
                // digest starting with byte 0x0a yields 31 digits and the loop adds one "0" to
                // reach 32.
                String res = (new BigInteger(1, messageDigest.digest())).toString(16);
                while (res.length() < 32) {
                    res = "0" + res;
                }
                return res;
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        // Null or empty input, or a missing MD5 algorithm, returns the input unchanged rather than
        // a digest.
        return data;
    }


    private static String readKey(InputStream is) throws IOException {
        BufferedReader br = new BufferedReader(new InputStreamReader(is));
        String readLine;
        StringBuilder sb = new StringBuilder();
        while ((readLine = br.readLine()) != null) {
            // Lines starting with '-', such as PEM BEGIN and END markers, are dropped; the rest
            // are joined with carriage returns.
            if (readLine.charAt(0) == '-') {
                continue;
            } else {
                sb.append(readLine);
                sb.append('\r');
            }
        }

        return sb.toString();
    }
}
