/*
 * Stand-in for the Qiniu cloud storage the app uploads pictures and videos to through the Qiniu SDK
 * (com.qiniu:qiniu-android-sdk). It issues upload tokens in Qiniu's form, takes the SDK's form
 * upload (a multipart POST to the upload host, which utils/qiniu/QiNiuUtils points at this server
 * when dg11.server is set) and, for a file over 4 MB, its resumable upload (mkblk, bput, mkfile with
 * an "UpToken" Authorization header), keeps the file in the store and serves it back at the server's
 * base URL followed by the file's key, as a bucket's domain does. With no key given the key is the
 * file's hash (Qiniu's etag), which the app puts after that address.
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
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import static java.net.HttpURLConnection.HTTP_BAD_REQUEST;
import static java.net.HttpURLConnection.HTTP_OK;
import static java.net.HttpURLConnection.HTTP_UNAUTHORIZED;
import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;
import static stubserver.StubServer.*;

final class UploadRoutes {

    private static final String ACCESS_KEY = "dg11-stand-in";
    private static final byte[] SECRET_KEY = "dg11-stand-in-secret".getBytes(UTF_8);
    private static final int BLOCK = 4 * 1024 * 1024;
    private static final Pattern NAME = Pattern.compile(" name=\"([^\"]*)\"");
    private static final Pattern MKBLK = Pattern.compile("/mkblk/(\\d{1,9})");
    private static final Pattern BPUT = Pattern.compile("/bput/([^/]+)/(\\d{1,9})");
    private static final Pattern MKFILE = Pattern.compile("/mkfile/(\\d{1,12})((?:/[^/]+/[^/]*)*)");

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

    /** Answers the SDK's form upload (multipart POST to "/"), its resumable upload and the stored files; false for any other request. */
    static boolean answer(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if ("POST".equals(ex.getRequestMethod()) && path.equals("/") && type != null && type.startsWith("multipart/form-data")) {
            Map<String, byte[]> parts = parts(ex.getRequestBody().readAllBytes(), type.replaceAll(".*boundary=\"?([^\";]*)\"?.*", "$1"));
            JsonObject answer;
            synchronized (StubServer.class) {
                answer = upload(parts);
            }
            send(ex, answer.has("error") ? HTTP_UNAUTHORIZED : HTTP_OK, "application/json", answer.toString().getBytes(UTF_8));
            return true;
        }
        Matcher mkblk = MKBLK.matcher(path), bput = BPUT.matcher(path), mkfile = MKFILE.matcher(path);
        if ("POST".equals(ex.getRequestMethod()) && (mkblk.matches() || bput.matches() || mkfile.matches())) {
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            byte[] body = ex.getRequestBody().readAllBytes();
            JsonObject answer;
            synchronized (StubServer.class) {
                String refusal = refusal(auth != null && auth.startsWith("UpToken ") ? auth.substring(8) : "");
                answer = refusal != null ? refuse(HTTP_UNAUTHORIZED, refusal) : mkblk.matches() ? makeBlock(Integer.parseInt(mkblk.group(1)), body)
                        : bput.matches() ? putChunk(bput.group(1), Integer.parseInt(bput.group(2)), body) : makeFile(Long.parseLong(mkfile.group(1)), mkfile.group(2), body);
            }
            int status = answer.has("status") ? answer.remove("status").getAsInt() : HTTP_OK;
            send(ex, status, "application/json", answer.toString().getBytes(UTF_8));
            return true;
        }
        JsonObject file;
        synchronized (StubServer.class) {
            file = find("uploads", "key", path.substring(1));
        }
        if (file == null) {
            return false;
        }
        send(ex, HTTP_OK, str(file, "type"), Base64.getDecoder().decode(str(file, "data")));
        return true;
    }

    /** Why the upload token is refused (not this stand-in's, or expired); null for a good one. */
    private static String refusal(String token) {
        String[] t = token.split(":");
        // Only the access key, the signature and the deadline are checked. The policy's scope is
        // never read, so a "bucket:key" scope does not tie the upload to that key as it does in
        // Qiniu.
        if (t.length != 3 || !t[0].equals(ACCESS_KEY) || !t[1].equals(sign(t[2]))) {
            return "bad token";
        }
        JsonObject policy = new JsonParser().parse(new String(Base64.getUrlDecoder().decode(t[2]), UTF_8)).getAsJsonObject();
        if (num(policy, "deadline") < System.currentTimeMillis() / 1000) {
            return "expired token";
        }
        return null;
    }

    /** Checks the token, stores the file under its hash; answers hash and key, and width and height for a picture. */
    private static JsonObject upload(Map<String, byte[]> parts) throws IOException {
        String refusal = refusal(parts.containsKey("token") ? new String(parts.get("token"), UTF_8) : "");
        if (refusal != null) {
            return obj("error", refusal);
        }
        byte[] data = parts.get("file");
        if (data == null || data.length == 0) {
            return obj("error", "file is empty");
        }
        // The form's "key" field is ignored and the file is always stored under its hash, whereas
        // Qiniu stores it under that key when one is sent.
        return keep(data, null);
    }

    /** mkblk: starts a block of size bytes (4 MB at most) with its first chunk. */
    private static JsonObject makeBlock(int size, byte[] chunk) {
        if (size == 0 || size > BLOCK || chunk.length == 0 || chunk.length > size) {
            return refuse(HTTP_BAD_REQUEST, "invalid block size");
        }
        JsonObject block = obj("ctx", "", "size", size, "data", "");
        table("blocks").add(block);
        return addChunk(block, chunk);
    }

    /** bput: adds the next chunk to the block whose last answer gave ctx, at offset (the bytes it holds). */
    private static JsonObject putChunk(String ctx, int offset, byte[] chunk) {
        JsonObject block = find("blocks", "ctx", ctx);
        if (block == null || offset != Base64.getDecoder().decode(str(block, "data")).length) {
            return refuse(701, "invalid ctx or offset");
        }
        if (chunk.length == 0 || offset + chunk.length > num(block, "size")) {
            return refuse(HTTP_BAD_REQUEST, "chunk exceeds the block");
        }
        return addChunk(block, chunk);
    }

    /** Appends the chunk to the block under a new ctx; answers ctx, the chunk's crc32, the block's offset and the upload host. */
    private static JsonObject addChunk(JsonObject block, byte[] chunk) {
        byte[] old = Base64.getDecoder().decode(str(block, "data"));
        byte[] data = Arrays.copyOf(old, old.length + chunk.length);
        System.arraycopy(chunk, 0, data, old.length, chunk.length);
        CRC32 crc = new CRC32();
        crc.update(chunk);
        block.addProperty("ctx", newId("ctx"));
        block.addProperty("data", Base64.getEncoder().encodeToString(data));
        // The answer carries no checksum or expired_at field, which Qiniu's mkblk and bput answers
        // do.
        return obj("ctx", str(block, "ctx"), "crc32", crc.getValue(), "offset", data.length, "host", base.substring(0, base.length() - 1));
    }

    /**
     * mkfile: joins the full blocks named by the body's comma-separated ctx list into a file of size
     * bytes and keeps it under the key of the "/key/(URL-safe Base64)" parameter, or its hash.
     */
    private static JsonObject makeFile(long size, String params, byte[] ctxList) throws IOException {
        List<String> ctxs = Arrays.asList(new String(ctxList, UTF_8).split(","));
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        for (String ctx : ctxs) {
            JsonObject block = find("blocks", "ctx", ctx);
            byte[] data = block == null ? null : Base64.getDecoder().decode(str(block, "data"));
            if (data == null || data.length != num(block, "size")) {
                return refuse(701, "invalid or unfinished block: " + ctx);
            }
            file.write(data);
        }
        if (file.size() != size) {
            return refuse(HTTP_BAD_REQUEST, "file size mismatch");
        }
        String[] p = params.split("/");
        String key = null;
        // Only the key parameter is read. The mimeType, fname and x: variables that Qiniu's mkfile
        // accepts are skipped, and the stored type is guessed from the bytes in keep.
        for (int i = 1; i + 1 < p.length; i += 2) {
            if (p[i].equals("key")) {
                try {
                    key = new String(Base64.getUrlDecoder().decode(p[i + 1]), UTF_8);
                } catch (IllegalArgumentException e) {
                    return refuse(HTTP_BAD_REQUEST, "invalid key");
                }
            }
        }
        remove("blocks", b -> ctxs.contains(str(b, "ctx")));
        return keep(file.toByteArray(), key);
    }

    /** An error answer with the HTTP status it goes out with. */
    private static JsonObject refuse(int status, String error) {
        return obj("error", error, "status", status);
    }

    /** Stores the file under key, or its hash when key is null; answers hash and key, and width and height for a picture. */
    private static JsonObject keep(byte[] data, String key) throws IOException {
        String hash = etag(data);
        String name = key == null ? hash : key;
        String type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(data));
        remove("uploads", f -> name.equals(str(f, "key")));
        table("uploads").add(obj("key", name, "type", type == null ? "application/octet-stream" : type, "data", Base64.getEncoder().encodeToString(data)));
        JsonObject answer = obj("hash", hash, "key", name);
        // Width and height are added for any picture without being asked for, while Qiniu's
        // default reply, with no returnBody in the policy, holds only hash and key.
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
