// Stand-in for JMLink (not served; a deep-link service): no link service is asked; a link Uri
// given to routerV2 has its query parameters handed to the registered response.
package cn.jiguang.jmlinksdk.api;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class JMLinkAPI {
    private static JMLinkAPI sInstance;
    private JMLinkResponse mResponse;

    public static synchronized JMLinkAPI getInstance() {
        if (sInstance == null) {
            sInstance = new JMLinkAPI();
        }
        return sInstance;
    }

    public void register(JMLinkResponse response) {
        mResponse = response;
    }

    public void routerV2(Uri uri) {
        if (uri == null || mResponse == null || uri.isOpaque()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        JMLinkResponseObj obj = new JMLinkResponseObj();
        obj.paramMap = params;
        mResponse.response(obj);
    }
}
