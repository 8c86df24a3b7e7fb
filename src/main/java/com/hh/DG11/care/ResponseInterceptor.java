/*
 * Reads a successful response body as a JSON object and, when its "wae" flag is true, replaces
 * "obj" with the RSAUtils.decryptByPrivateKey result, parsed where possible. A new body with the
 * same content type is then built. The body is read through a cloned buffer, so an unchanged
 * response stays readable downstream. Any exception, such as a body that is not a JSON object,
 * returns the response as received.
 */
package com.hh.DG11.care;

import android.text.TextUtils;

import com.hh.DG11.utils.JSONUtils;
import com.hh.DG11.utils.RSAUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Decrypts the "obj" field of successful responses flagged with "wae".
 */

public class ResponseInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request           request = chain.request();
        Response response = chain.proceed(request);
        if (response.isSuccessful()) {
            ResponseBody responseBody = response.body();
            if(responseBody!=null){
                try {
                    BufferedSource source = responseBody.source();
                    // Long.MAX_VALUE asks the source to buffer the whole body, and reading a clone
                    // leaves every byte in the buffer for the caller.
                    source.request(Long.MAX_VALUE);
                    Buffer            buffer = source.buffer();
                    Charset charset = StandardCharsets.UTF_8;
                    MediaType         contentType = responseBody.contentType();
                    if (contentType != null) {
                        // The charset is UTF-8 unless the Content-Type names another.
                        charset = contentType.charset(charset);
                    }
                    String dataSource = buffer.clone().readString(charset);
                    JSONObject jSONObject = new JSONObject(dataSource);
                    boolean isOpr =JSONUtils.jsonGetBoolean(jSONObject,"wae");
                    if(isOpr){
                        String obj = JSONUtils.jsonGetValue(jSONObject, "obj");
                        String value = RSAUtils.decryptByPrivateKey(obj);
                        Object json = new JSONTokener(value).nextValue();
                        // A decrypted {"id":1} or [1,2] is put back as JSON. A decrypted 42 parses
                        // as a number but is stored as the string "42". The text null yields
                        // JSONObject.NULL, and "obj" then becomes an empty object.
                        if(!TextUtils.isEmpty(value)&&!"null".equals(value)){
                            if (json instanceof JSONObject) {
                                jSONObject.put("obj",json);
                            } else if (json instanceof JSONArray) {
                                jSONObject.put("obj",json);
                            }else{
                                jSONObject.put("obj",value);
                            }
                        }else{
                            // An empty JSONObject serializes as an empty JSON object.
                            JSONObject emptyObject=new JSONObject();
                            jSONObject.put("obj",emptyObject);
                        }
                        // The status and headers are kept and only the body is swapped, built from
                        // the rewritten object with surrounding whitespace trimmed.
                        ResponseBody repositResponseBody = ResponseBody.create(contentType,jSONObject.toString().trim());
                          response=response.newBuilder().body(repositResponseBody).build();
                    }
                } catch (Exception e) {}
            }
        }
        return   response;
    }
}
