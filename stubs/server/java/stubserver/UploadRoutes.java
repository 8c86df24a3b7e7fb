/*
 * Stand-in for the Qiniu cloud storage the app uploads pictures and videos to through the Qiniu SDK
 * (com.qiniu:qiniu-android-sdk). It issues upload tokens in Qiniu's form, takes the SDK's form
 * upload (a multipart POST to the upload host, which utils/qiniu/QiNiuUtils points at this server
 * when dg11.server is set), keeps the file in the store and serves it back at the server's base URL
 * followed by the file's key, as a bucket's domain does. With no key given the key is the file's
 * hash (Qiniu's etag), which the app puts after that address.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;
import static stubserver.StubServer.*;

final class UploadRoutes {

    private static final String ACCESS_KEY = "dg11-stand-in";
    private static final byte[] SECRET_KEY = "dg11-stand-in-secret".getBytes(UTF_8);
    private static final int BLOCK = 4 * 1024 * 1024;
    private static final Pattern NAME = Pattern.compile(" name=\"([^\"]*)\"");

    private UploadRoutes() {
    }

    /** An upload token as Qiniu makes it: access key, signature, URL-safe Base64 put policy (scope, deadline an hour on). */
    static String token() {
        String policy = Base64.getUrlEncoder().encodeToString(
                obj("scope", "dg11", "deadline", System.currentTimeMillis() / 1000 + 3600).toString().getBytes(UTF_8));
        return ACCESS_KEY + ":" + sign(policy) + ":" + policy;
    }

    private static String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(SECRET_KEY, "HmacSHA1"));
            return Base64.getUrlEncoder().encodeToString(mac.doFinal(data.getBytes(UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Answers the SDK's form upload (multipart POST to "/") and the stored files; false for any other request. */
    static boolean answer(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if ("POST".equals(ex.getRequestMethod()) && path.equals("/") && type != null && type.startsWith("multipart/form-data")) {
            Map<String, byte[]> parts = parts(ex.getRequestBody().readAllBytes(), type.replaceAll(".*boundary=\"?([^\";]*)\"?.*", "$1"));
            JsonObject answer;
            synchronized (StubServer.class) {
                answer = upload(parts);
            }
            send(ex, answer.has("error") ? 401 : 200, "application/json", answer.toString().getBytes(UTF_8));
            return true;
        }
        JsonObject file;
        synchronized (StubServer.class) {
            file = find("uploads", "key", path.substring(1));
        }
        if (file == null) {
            return false;
        }
        send(ex, 200, str(file, "type"), Base64.getDecoder().decode(str(file, "data")));
        return true;
    }

    /** Checks the token, stores the file under its hash; answers hash and key, and width and height for a picture. */
    private static JsonObject upload(Map<String, byte[]> parts) throws IOException {
        String[] t = parts.containsKey("token") ? new String(parts.get("token"), UTF_8).split(":") : new String[0];
        if (t.length != 3 || !t[0].equals(ACCESS_KEY) || !t[1].equals(sign(t[2]))) {
            return obj("error", "bad token");
        }
        JsonObject policy = new JsonParser().parse(new String(Base64.getUrlDecoder().decode(t[2]), UTF_8)).getAsJsonObject();
        if (num(policy, "deadline") < System.currentTimeMillis() / 1000) {
            return obj("error", "expired token");
        }
        byte[] data = parts.get("file");
        if (data == null || data.length == 0) {
            return obj("error", "file is empty");
        }
        String hash = etag(data);
        String type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(data));
        table("uploads").add(obj("key", hash, "type", type == null ? "application/octet-stream" : type, "data", Base64.getEncoder().encodeToString(data)));
        JsonObject answer = obj("hash", hash, "key", hash);
        BufferedImage picture = ImageIO.read(new ByteArrayInputStream(data));
        if (picture != null) {
            answer.addProperty("width", picture.getWidth());
            answer.addProperty("height", picture.getHeight());
        }
        return answer;
    }

    /** Qiniu's etag: 0x16 and the SHA-1 of a file of one 4 MB block; else 0x96 and the SHA-1 of its blocks' SHA-1s; URL-safe Base64. */
    static String etag(byte[] data) {
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            ByteArrayOutputStream blocks = new ByteArrayOutputStream();
            for (int i = 0; i < data.length; i += BLOCK) {
                blocks.write(sha1.digest(Arrays.copyOfRange(data, i, Math.min(data.length, i + BLOCK))));
            }
            byte[] digest = data.length <= BLOCK ? blocks.toByteArray() : sha1.digest(blocks.toByteArray());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(data.length <= BLOCK ? 0x16 : 0x96);
            out.write(digest);
            return Base64.getUrlEncoder().encodeToString(out.toByteArray());
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The fields of a multipart/form-data body by name. */
    private static Map<String, byte[]> parts(byte[] body, String boundary) {
        Map<String, byte[]> out = new HashMap<>();
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = NAME.matcher(part);
            if (head > 0 && name.find() && name.start() < head) {
                out.put(name.group(1), part.substring(head + 4, part.length() - 2).getBytes(ISO_8859_1));
            }
        }
        return out;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
