package com.hh.DG11.pricecomparison;

import com.hh.DG11.care.ApiGenerator;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Request;
import retrofit2.Retrofit;

/**
 * Records the requests the app's own Retrofit client sends (no network: each call stays
 * unanswered), so a test can read the form fields a screen put into a request. start() in @Before,
 * stop() in @After puts the real client back for other tests.
 */
public final class SentRequests {

    private static final List<Request> SENT = new ArrayList<>();
    private static final Call.Factory RECORDER = request -> {
        SENT.add(request);
        return (Call) Proxy.newProxyInstance(Call.class.getClassLoader(), new Class<?>[]{Call.class},
                (proxy, method, args) -> method.getName().equals("request") ? request
                        : method.getReturnType() == boolean.class ? Boolean.FALSE : null);
    };
    private static Call.Factory original;

    private SentRequests() {
    }

    /** Points ApiGenerator's client at the recorder and forgets earlier requests. */
    public static void start() throws Exception {
        SENT.clear();
        Call.Factory current = use(RECORDER);
        if (current != RECORDER) {
            original = current;
        }
    }

    /** Puts the app's own client back. */
    public static void stop() throws Exception {
        if (original != null) {
            use(original);
        }
    }

    private static Call.Factory use(Call.Factory factory) throws Exception {
        Field field = ApiGenerator.class.getDeclaredField("retrofit");
        field.setAccessible(true);
        Retrofit retrofit = (Retrofit) field.get(null);
        Field callFactory = Retrofit.class.getDeclaredField("callFactory");
        callFactory.setAccessible(true);
        Call.Factory before = (Call.Factory) callFactory.get(retrofit);
        callFactory.set(retrofit, factory);
        // Parsed service methods keep the factory they were built with.
        Field cache = Retrofit.class.getDeclaredField("serviceMethodCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(retrofit)).clear();
        return before;
    }

    /** Form fields of the last request sent to the given path, or null when none was sent. */
    public static Map<String, String> last(String path) {
        for (int i = SENT.size() - 1; i >= 0; i--) {
            Request request = SENT.get(i);
            if (request.url().encodedPath().equals(path)) {
                Map<String, String> fields = new HashMap<>();
                FormBody body = (FormBody) request.body();
                for (int j = 0; body != null && j < body.size(); j++) {
                    fields.put(body.name(j), body.value(j));
                }
                return fields;
            }
        }
        return null;
    }
}
