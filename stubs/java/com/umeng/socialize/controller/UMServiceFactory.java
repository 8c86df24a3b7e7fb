// Stand-in for old UMeng social's service factory (not served; a share and third-party sign-in
// service): no platform is reached, so a share ends with a non-200 code and a sign-in as cancelled.
package com.umeng.socialize.controller;

import android.content.Context;

import com.umeng.socialize.bean.RequestType;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.BaseShareContent;

public class UMServiceFactory {
    /** the code a share gets when no platform was reached */
    private static final int NOT_SHARED = -1;

    public static UMSocialService getUMSocialService(String descriptor) {
        return new Service();
    }

    public static UMSocialService getUMSocialService(String descriptor, RequestType type) {
        return new Service();
    }

    private static class Service implements UMSocialService {
        private final SocializeConfig config = new SocializeConfig();

        @Override
        public SocializeConfig getConfig() {
            return config;
        }

        @Override
        public void setShareMedia(BaseShareContent content) {
        }

        @Override
        public void postShare(Context context, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener) {
            if (listener != null) {
                listener.onStart();
                listener.onComplete(platform, NOT_SHARED, null);
            }
        }

        @Override
        public void doOauthVerify(Context context, SHARE_MEDIA platform, SocializeListeners.UMAuthListener listener) {
            if (listener != null) {
                listener.onStart(platform);
                listener.onCancel(platform);
            }
        }

        @Override
        public void getPlatformInfo(Context context, SHARE_MEDIA platform, SocializeListeners.UMDataListener listener) {
            if (listener != null) {
                listener.onStart();
                listener.onComplete(NOT_SHARED, null);
            }
        }
    }
}
