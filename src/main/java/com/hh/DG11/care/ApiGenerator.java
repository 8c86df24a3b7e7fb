/*
 * Builds two static Retrofit clients whose OkHttp interceptor chains rewrite outgoing requests and
 * post-process responses, and hands out ApiService proxies backed by the first. Application
 * interceptors run in the order they are added, and responses pass back through them in reverse.
 * On the main client that order is the server setting, response decryption, User-Agent, stored
 * cookie, session-cookie capture, debug path insertion and the itemModule parameter, with the
 * Stetho network interceptor after all of them. State shared between requests lives in
 * SharedPreferencesUtils: the session cookie saved from one response is attached to later
 * requests, and the stored itemModule is sent and then cleared after a 200. Both clients use
 * ScalarsConverterFactory, so bodies convert to and from plain strings and primitives.
 */
package com.hh.DG11.care;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.hh.DG11.base.Constant;
import com.hh.DG11.base.MyApplication;
import com.hh.DG11.utils.LoggerUtils;
import com.hh.DG11.utils.NetUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;

import java.io.IOException;
import java.net.Proxy;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiGenerator {

    /**
     * The server-address setting: when the system property dg11.server is given (a base URL such as
     * the stand-in server's "http://127.0.0.1:PORT/" that tests and the start runner start), every
     * request of both clients goes to that address instead; without it the addresses below stay.
     * It is read per request, so it holds whenever the property is set.
     */
    private static final Interceptor serverSetting = new Interceptor() {
        @Override
        public Response intercept(@NonNull Chain chain) throws IOException {
            // HttpUrl.parse returns null for the empty default or for any malformed value, and the
            // request then goes on unchanged.
            HttpUrl server = HttpUrl.parse(System.getProperty("dg11.server", ""));
            Request request = chain.request();
            // Only the scheme, host and port are taken from the setting; the path, query, headers
            // and body are kept, so /user/info?id=3 keeps that path and query on the new server.
            // Because this interceptor is added first, every later interceptor sees the rewritten
            // URL.
            return chain.proceed(server == null ? request : request.newBuilder().url(request.url().newBuilder()
                    .scheme(server.scheme()).host(server.host()).port(server.port()).build()).build());
        }
    };

    /**
     * The main client picks its base URL once, at class load, from Constant.isDebug. It uses
     * 20-second connect, read and write timeouts, and Proxy.NO_PROXY bypasses any system proxy.
     * The RequiresApi level matches WebSettings.getDefaultUserAgent, which needs API 17.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private final static Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(Constant.isDebug.booleanValue() ?"https://interface.beta.app.example/" :"https://app.newinterface.app.example").client(new OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .proxy(Proxy.NO_PROXY)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(serverSetting)
                    .addNetworkInterceptor(new StethoInterceptor())
                    .addInterceptor(new ResponseInterceptor())//解密数据
                    .addInterceptor(new Interceptor() {

                            @Override
                            public Response intercept(@NonNull Chain chain) throws IOException {
                                    Request request = chain.request();
                                    // removeHeader drops every existing User-Agent before one is
                                    // added, so exactly one is sent: "shopclient " followed by the
                                    // WebView default agent for the application context, looked up
                                    // on each request.
                                    return chain.proceed(
                                            request.newBuilder()
                                                    .removeHeader("User-Agent")//移除旧的
                                                    .addHeader("User-Agent", "shopclient "+
                                                            WebSettings.getDefaultUserAgent(MyApplication.instance)//添加真正的头部
                                                    ).build()
                                   );
                    }
                    })
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(@NonNull Chain chain) throws IOException {
                            Request.Builder builder = chain.request().newBuilder();
                            // The stored cookie is attached only when it is non-empty; with
                            // nothing stored, the request leaves without a Cookie header.
                            if (StringUtils.isNotEmpty(SharedPreferencesUtils.getCookie())) {
                                builder.addHeader("Cookie", SharedPreferencesUtils.getCookie());
                            }
                            return chain.proceed(builder.build());
                        }
                    }).addInterceptor(new Interceptor() {
                                @Override
                                public Response intercept(@NonNull Chain chain) throws IOException {
                                    // This interceptor proceeds first and then inspects the
                                    // response's headers; the request itself is left untouched.
                                    Response response= chain.proceed(chain.request());
                                    if (response.headers("Set-Cookie").isEmpty()) {
                                        return response;
                                    } else {
                                        List<String> cookies = response.headers("Set-Cookie");
                                        for (String cookie : cookies) {
                                            // Each Set-Cookie header that contains JSESSIONID
                                            // overwrites the stored cookie, so when a response
                                            // carries several, the last one wins.
                                            if (cookie.contains("JSESSIONID")) {
                                                // Keeps only "JSESSIONID=value": the pair ends at the
                                                // first ";" after the name, or at the end of the header
                                                // when there is none.
                                                int start = cookie.indexOf("JSESSIONID");
                                                // Example: for "JSESSIONID=abc; Path=/", start is 0
                                                // and end is 14, giving "JSESSIONID=abc". For "a=1;
                                                // JSESSIONID=xyz", start is 5 and there is no later
                                                // ";", so end is -1 and the pair runs to the end of
                                                // the header.
                                                int end = cookie.indexOf(";", start);
                                                String substr = cookie.substring(start, end < 0 ? cookie.length() : end);//截取JSESSIONID开始到;结束位置子串.
                                                SharedPreferencesUtils.getInstance(MyApplication.instance).setCookie(substr);
                                            }
                                        }
                                        return response;
                                    }
                                }
                    })
                    .addInterceptor(new Interceptor() {
                              @Override
                              public Response intercept(@NonNull Chain chain) throws IOException {
                                   Request request = chain.request();
                                   // Release builds pass through untouched. In debug builds the
                                   // URL here already carries any dg11.server rewrite, so a path
                                   // is inserted only when one of the listed hosts is still
                                   // present.
                                   if(Constant.isDebug){
                                       Request.Builder   builder = request.newBuilder();
                                       String   url = request.url().toString();
                                       StringBuilder  strBuilder=new StringBuilder(url);
                                       // Debug builds: insert the server's context path right after the host
                                       if(url.contains("interface.beta.app.example")){
                                           // Each offset equals the length of the matched host
                                           // text, so the prefix lands right after the host: a
                                           // path /user/list becomes /ezmall/user/list. Only the
                                           // first matching branch applies, at the first
                                           // occurrence of its host, and a URL that matches none
                                           // goes on unchanged.
                                           return chain.proceed(builder.url(strBuilder.insert(url.indexOf("interface.beta.app.example")+26,"/ezmall").toString()).build());
                                       }else if(url.contains("203.0.113.248:3080")){
                                           return chain.proceed(builder.url(strBuilder.insert(url.indexOf("203.0.113.248:3080")+18,"/newinterface").toString()).build());
                                       }else if(url.contains("192.168.1.225:8080")){
                                           return chain.proceed(builder.url(strBuilder.insert(url.indexOf("192.168.1.225:8080")+18,"/mobile_service").toString()).build());
                                       }else if(url.contains("192.168.1.11:8083")){
                                           return chain.proceed(builder.url(strBuilder.insert(url.indexOf("192.168.1.11:8083")+17,"/mobile").toString()).build());
                                       }else if(url.contains("192.168.1.7:8088")){
                                           return chain.proceed(builder.url(strBuilder.insert(url.indexOf("192.168.1.7:8088")+16,"/mobile_service_war_exploded").toString()).build());
                                       }else if(url.contains("192.168.1.109:8080")){
                                           return chain.proceed(builder.url(strBuilder.insert(url.indexOf("192.168.1.109:8080")+18,"/mobile_service").toString()).build());
                                       }
                                       return chain.proceed(request);
                                   }else{
                                       return chain.proceed(request);
                                   }
                              }
                    })
                    .addInterceptor(new Interceptor() {
                         @Override
                         public Response intercept(@NonNull Chain chain) throws IOException {
                                 Response response;
                                 Request request = chain.request();
                                 // The logged form starts as "url?" before the body is read. The
                                 // first pair follows the "?" directly and later pairs are joined
                                 // with "&", giving for example url?a=1&b=2.
                                 StringBuilder builderParama=new StringBuilder(request.url().toString()+"?");
                                 Boolean  isPoll=Constant.isPoll;
                                 // This runs only while Constant.isPoll is set. A POST whose body
                                 // is a FormBody is rebuilt with its pairs copied as already
                                 // encoded and itemModule appended last. POST bodies of other
                                 // types, and methods other than POST and GET, go through
                                 // unchanged.
                                 if (isPoll&& "POST".equals(request.method())) {
                                    if (request.body() instanceof FormBody) {
                                        FormBody.Builder  bodyBuilder = new FormBody.Builder();
                                        FormBody formBody = (FormBody) request.body();
                                              for (int i = 0; i < formBody.size(); i++) {
                                                    bodyBuilder.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
                                                    if(i!=0){
                                                        builderParama.append("&");
                                                    }
                                                    builderParama.append(formBody.encodedName(i));
                                                    builderParama.append("=");
                                                    builderParama.append(formBody.encodedValue(i));
                                             }
                                             LoggerUtils.debug(builderParama.toString());//打印请求参数
                                              // addEncoded puts the stored itemModule in as it
                                              // stands, without encoding it again.
                                              formBody = bodyBuilder.addEncoded("itemModule",SharedPreferencesUtils.getItemModule()).build();
                                              request = request.newBuilder().post(formBody).build();
                                        }
                                 } else if (isPoll&& "GET".equals(request.method())) {
                                            // GET requests get itemModule as a query parameter
                                            // instead, and HttpUrl encodes it.
                                            HttpUrl url = request.url().newBuilder().addQueryParameter("itemModule",SharedPreferencesUtils.getItemModule()).build();
                                             request = request.newBuilder().url(url).build();
                                             LoggerUtils.debug(url.toString());//打印请求参数
                                 }
                                response = chain.proceed(request);
                                // Constant.isPoll is read again after the call. A 200 clears the
                                // stored itemModule, so a non-empty value is sent with every
                                // polled request until the first 200 arrives; any other status
                                // keeps it for the next request.
                                if (Constant.isPoll) {
                                    if (response.code()==200) {
                                          if (!TextUtils.isEmpty(SharedPreferencesUtils.getItemModule())) {
                                                  SharedPreferencesUtils.getInstance(MyApplication.instance).setItemModule("");
                                          }
                                    }
                                }
                                return response;
                       }})
                    .build())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .build();



    /**
     * The second client has a fixed base URL and 30-second timeouts, with no proxy override,
     * Stetho or cookie handling. Besides the server setting, it only replaces the User-Agent with
     * the bare WebView default agent, without the "shopclient " prefix.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private final static Retrofit retrofitKeFu = new Retrofit.Builder()
            .baseUrl("https://api.preorder.app.example").client(new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(serverSetting)
                    .addInterceptor(new Interceptor() {

                        @Override
                        public Response intercept(@NonNull Chain chain) throws IOException {
                            Request request = chain.request();
                            return chain.proceed(
                                    request.newBuilder()
                                            .removeHeader("User-Agent")//移除旧的
                                            .addHeader("User-Agent",
                                                    WebSettings.getDefaultUserAgent(MyApplication.instance)//添加真正的头部
                                            ).build()
                            );
                        }
                    })
                    .build())
            .addConverterFactory(ScalarsConverterFactory.create())
            .build();

    /**
     * The connectivity check's result is not used, so the proxy is built whether or not a network
     * is present. Each call creates an ApiService proxy on the shared main client, so all proxies
     * share its interceptors.
     */
    public static ApiService getApiService() {
        NetUtils.isNetWorkConnected(MyApplication.instance);
        return retrofit.create(ApiService.class);
    }

}
