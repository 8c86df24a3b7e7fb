package com.hh.DG11.utils.net;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;

/**
 * Takes the place of NetHttpClient's loopj client in tests: each posted /json/ path is answered at
 * once with the body given for it (no body means a failed request), and nothing leaves the machine.
 */
public class FakeNetClient extends AsyncHttpClient {
    public final Map<String, String> answers = new HashMap<>();

    /**
     * The field is static, so every later NetHttpClient uses the fake until the field is set
     * again.
     */
    public static FakeNetClient install() throws Exception {
        FakeNetClient fake = new FakeNetClient();
        Field client = NetHttpClient.class.getDeclaredField("client");
        client.setAccessible(true);
        client.set(null, fake);
        return fake;
    }

    @Override
    public RequestHandle post(String url, RequestParams params, ResponseHandlerInterface handler) {
        // The key is the path from "/json/" on: ".../json/getUserInfoJson.html" gives
        // "/json/getUserInfoJson.html". A URL without "/json/" makes substring(-1) throw.
        String path = url.substring(url.indexOf("/json/"));
        String body = answers.get(path);
        // The answer comes on the calling thread before post returns. A handler that is not an
        // AsyncHttpResponseHandler throws ClassCastException.
        if (body == null) {
            ((AsyncHttpResponseHandler) handler).onFailure(500, new Header[0], new byte[0], new Exception(path));
        } else {
            ((AsyncHttpResponseHandler) handler).onSuccess(200, new Header[0], body.getBytes(StandardCharsets.UTF_8));
        }
        // No handle is returned, so a request cannot be cancelled.
        return null;
    }
}
