/*
 * Creates a small PNG on the device and checks what the server at the dg11.server system property
 * keeps of it. write is called first and returns the file's path. read fetches JSON from that
 * server, given a path relative to its address. assertUploaded checks one picture entry from that
 * JSON against the file's bytes and its 40 by 30 size. Both read and assertUploaded fetch bodies
 * through get.
 */
package com.hh.DG11.care;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.imageio.ImageIO;

/** A 40×30 picture on the device for the upload tests, and the checks of what the stand-in server keeps of it. */
public final class LocalPicture {

    private LocalPicture() {
    }

    /** Writes the picture into the app's files dir; returns its path. */
    public static String write(Context context) throws IOException {
        // The file name is fixed, so each call overwrites the picture from the previous call.
        File file = new File(context.getFilesDir(), "upload.png");
        // Width 40 and height 30 are the values that assertUploaded later expects as picW and
        // picH.
        BufferedImage picture = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        // Colouring the pixel at (3, 4) means the image is not all one colour.
        picture.setRGB(3, 4, 0xff8800);
        ImageIO.write(picture, "png", file);
        return file.getPath();
    }

    /** The stand-in's answer to a request for path (its part after the server's address), read back as anyone would. */
    public static JsonObject read(String path) throws IOException {
        // The body is decoded as UTF-8 and must be a JSON object, otherwise getAsJsonObject
        // throws.
        return new JsonParser().parse(new String(get(System.getProperty("dg11.server") + path), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The read-back picInfoList entry is the file at path: an address of the stand-in that serves its bytes, and its size. */
    public static void assertUploaded(String path, JsonObject picture) throws IOException {
        String url = picture.get("picUrl").getAsString();
        // The URL must begin with the server address, so an entry that kept only the device path
        // fails here before any bytes are fetched.
        assertTrue(url, url.startsWith(System.getProperty("dg11.server")));
        // The comparison is byte for byte, so the server must serve exactly the PNG written on the
        // device.
        assertArrayEquals(Files.readAllBytes(Paths.get(path)), get(url));
        assertEquals(40, picture.get("picW").getAsInt());
        assertEquals(30, picture.get("picH").getAsInt());
    }

    private static byte[] get(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            // The whole body is buffered in memory, and try-with-resources closes the stream even
            // when reading fails.
            return in.readAllBytes();
        }
    }
}
