// Stand-in for old UMeng social's service factory (not served; a share and third-party sign-in
// service): no platform is reached and no share or sign-in reports anything.
package com.umeng.socialize.controller;

import android.content.Context;

import com.umeng.socialize.bean.RequestType;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.BaseShareContent;

public class UMServiceFactory {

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

        /**
         * postShare, doOauthVerify and getPlatformInfo have empty bodies, so their listeners are
         * never called, unlike UMeng's service.
         */
        @Override
        public void postShare(Context context, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener) {
        }

        @Override
        public void doOauthVerify(Context context, SHARE_MEDIA platform, SocializeListeners.UMAuthListener listener) {
        }

        @Override
        public void getPlatformInfo(Context context, SHARE_MEDIA platform, SocializeListeners.UMDataListener listener) {
        }
    }
}
