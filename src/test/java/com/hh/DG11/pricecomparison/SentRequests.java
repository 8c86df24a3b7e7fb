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
 * unanswered), so a test can read the form fields a screen put into a request.
 */
public final class SentRequests {

    private static final List<Request> SENT = new ArrayList<>();
    private static boolean installed;

    private SentRequests() {
    }

    /** Points ApiGenerator's client at the recorder and forgets earlier requests. */
    public static void start() throws Exception {
        if (!installed) {
            Field field = ApiGenerator.class.getDeclaredField("retrofit");
            field.setAccessible(true);
            Retrofit retrofit = (Retrofit) field.get(null);
            Field factory = Retrofit.class.getDeclaredField("callFactory");
            factory.setAccessible(true);
            factory.set(retrofit, (Call.Factory) request -> {
                SENT.add(request);
                return (Call) Proxy.newProxyInstance(Call.class.getClassLoader(), new Class<?>[]{Call.class},
                        (proxy, method, args) -> method.getName().equals("request") ? request
                                : method.getReturnType() == boolean.class ? Boolean.FALSE : null);
            });
            Field cache = Retrofit.class.getDeclaredField("serviceMethodCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(retrofit)).clear();
            installed = true;
        }
        SENT.clear();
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
