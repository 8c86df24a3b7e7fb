package com.hh.DG11.utils.qiniu;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import org.json.JSONObject;

import java.net.URI;
import java.util.ArrayList;

/**
 * 七牛上传：按index依次上传list中的图片，全部传完（index等于list的长度）时回调onSend，某张上传失败时回调onError
 */
public class QiNiuUtils {

    private static QiNiuUtils instance;
    /**
     * Built once per instance, so the dg11.server property is read when getInstance first creates
     * the object.
     */
    private final UploadManager uploadManager = uploadManager();

    /**
     * 上传用的UploadManager：给出系统属性 dg11.server（替身服务器）时上传到它（FixedZone，http），否则用七牛SDK的默认设置
     */
    public static UploadManager uploadManager() {
        String server = System.getProperty("dg11.server");
        if (server == null) {
            return new UploadManager();
        }
        // Only the authority of the URL, its host and port, is used as the upload host. The scheme
        // and path are dropped, and plain http is used.
        FixedZone zone = new FixedZone(new String[]{URI.create(server).getAuthority()});
        return new UploadManager(new Configuration.Builder().zone(zone).useHttps(false).build());
    }

    /**
     * 上传文件的地址前缀：给出 dg11.server 时是替身服务器，否则是所给的七牛域名
     */
    public static String fileHost(String domain) {
        // The property value, when set, replaces the given domain entirely.
        return System.getProperty("dg11.server", domain);
    }

    public static QiNiuUtils getInstance() {
        if (instance == null) {
            instance = new QiNiuUtils();
        }
        return instance;
    }

    public void upLoadIcon(String token, final UpLoadCallBackListener listener, int index, final ArrayList<byte[]> list) {
        // A list of 3 with index 3 reports onSend with the whole list and uploads nothing; an
        // empty list reports onSend at once.
        if (index >= list.size()) {
            listener.onSend(list);
            return;
        }
        // Only the item at index is uploaded; nothing here moves on to the next index. No key is
        // given, and the key that is used comes back in complete.
        uploadManager.put(list.get(index), null, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // The failure details in info are not passed to onError.
                if (info.isOK()) {
                    listener.onSuccess(key, info, response, list);
                } else {
                    listener.onError();
                }
            }
        }, new UploadOptions(null, null, false, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                // Progress is reported for the current item only, not for the whole list.
                listener.onProgress(key, percent, list);
            }
        }, null));
    }

    public interface UpLoadCallBackListener {
        void onProgress(String k, double v, ArrayList<byte[]> list);

        void onSuccess(String k, ResponseInfo info, JSONObject res, ArrayList<byte[]> list);

        void onSend(ArrayList<byte[]> list);

        void onError();
    }
}
