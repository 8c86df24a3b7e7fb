package com.hh.DG11.destination.countryindexinfo.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.destination.countryindexinfo.model.CountryIndexInfoResponse;
import com.hh.DG11.destination.countryindexinfo.model.GuideBean;
import com.hh.DG11.destination.countryindexinfo.view.ICountryIndexInfoView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;

/**
 * 目的地国家详情的数据来源：请求带国家和登录信息；成功刷新页面，失败显示重试页；新手指引交给页面
 */
@RunWith(RobolectricTestRunner.class)
public class CountryIndexInfoPresenterTest {

    private final List<String> events = new ArrayList<>();
    private CountryIndexInfoResponse shown;
    private GuideBean guide;
    private Request sent;
    private Object savedFactory;

    private final ICountryIndexInfoView<CountryIndexInfoResponse> view = new ICountryIndexInfoView<CountryIndexInfoResponse>() {
        @Override
        public void showOrHideLoading(boolean b) {
            events.add("loading " + b);
        }

        @Override
        public void showOrHideErrorView(boolean b) {
            events.add("error " + b);
        }

        @Override
        public void refreshCountryIndexInfoView(CountryIndexInfoResponse response) {
            shown = response;
        }

        @Override
        public void getGuideView(GuideBean guideBean) {
            guide = guideBean;
        }
    };

    /** 让应用自己的 Retrofit 客户端对每个请求都回 code 和 body，不连网络 */
    private void answer(int code, String body) throws Exception {
        Field field = ApiGenerator.class.getDeclaredField("retrofit");
        field.setAccessible(true);
        Retrofit retrofit = (Retrofit) field.get(null);
        Field factory = Retrofit.class.getDeclaredField("callFactory");
        factory.setAccessible(true);
        if (savedFactory == null) {
            savedFactory = factory.get(retrofit);
        }
        factory.set(retrofit, (Call.Factory) request -> (Call) Proxy.newProxyInstance(Call.class.getClassLoader(),
                new Class<?>[]{Call.class}, (proxy, method, args) -> {
                    if (method.getName().equals("enqueue")) {
                        sent = request;
                        Response response = new Response.Builder().request(request).protocol(Protocol.HTTP_1_1)
                                .code(code).message("x").body(ResponseBody.create(MediaType.get("text/plain"), body)).build();
                        ((Callback) args[0]).onResponse((Call) proxy, response);
                        return null;
                    }
                    return method.getName().equals("request") ? request : method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                }));
        clearServiceMethods(retrofit);
    }

    /** Retrofit 把调用工厂缓存在已解析的接口方法里，换工厂后要清掉 */
    private static void clearServiceMethods(Retrofit retrofit) throws Exception {
        Field cache = Retrofit.class.getDeclaredField("serviceMethodCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(retrofit)).clear();
    }

    @After
    public void restore() throws Exception {
        if (savedFactory != null) {
            Field field = ApiGenerator.class.getDeclaredField("retrofit");
            field.setAccessible(true);
            Field factory = Retrofit.class.getDeclaredField("callFactory");
            factory.setAccessible(true);
            factory.set(field.get(null), savedFactory);
            clearServiceMethods((Retrofit) field.get(null));
        }
    }

    private Map<String, String> form() {
        Map<String, String> fields = new HashMap<>();
        FormBody body = (FormBody) sent.body();
        for (int i = 0; i < body.size(); i++) {
            fields.put(body.name(i), body.value(i));
        }
        return fields;
    }

    @Test
    public void countryDetailSuccessRefreshesAndFailureShowsRetry() throws Exception {
        CountryIndexInfoPresenter presenter = new CountryIndexInfoPresenter(view);
        answer(200, "{\"success\":true,\"obj\":{\"countryName\":\"日本\"}}");
        HashMap<String, Object> params = new HashMap<>();
        params.put("countryId", "Japan");
        presenter.loadStart(params);
        ShadowLooper.idleMainLooper();
        assertEquals("/country/newIndexInfo.html", sent.url().encodedPath());
        assertEquals("Japan", form().get("countryId"));
        assertEquals("日本", shown.obj.countryName);
        assertEquals("error false", events.get(events.size() - 1));

        shown = null;
        answer(500, "");
        presenter.loadStart(new HashMap<>());
        ShadowLooper.idleMainLooper();
        assertNull(shown);
        assertEquals("error true", events.get(events.size() - 1));
    }

    @Test
    public void guideGoesToViewAndDetachStopsCallbacks() throws Exception {
        CountryIndexInfoPresenter presenter = new CountryIndexInfoPresenter(view);
        answer(200, "{\"success\":true,\"obj\":{\"guide\":\"1\"}}");
        presenter.getGuide();
        ShadowLooper.idleMainLooper();
        assertEquals("/index/get/guide.html", sent.url().encodedPath());
        assertEquals("1", guide.obj.guide);

        presenter.closeGuide();
        ShadowLooper.idleMainLooper();
        assertEquals("/index/close/guide.html", sent.url().encodedPath());

        guide = null;
        presenter.detachView();
        presenter.getGuide();
        ShadowLooper.idleMainLooper();
        assertNull(guide);
    }
}
