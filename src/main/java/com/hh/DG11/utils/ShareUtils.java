/*
 * Shows an Umeng share board for WeChat, WeChat Moments, Weibo and QQ, and acts on the tapped
 * target. The three openShare variants that take a SharePresenter do not share straight away:
 * shareRequest writes a shareType code into the caller's map and starts the presenter. shareBack
 * takes a ShareResponse.ObjBean whose thirdShareType uses the same codes and then does the actual
 * share, copy or browser launch. Two static flags set by openShareWeb's extra buttons carry the
 * user's choice from the board tap to shareBack. The openShare overload that takes plain strings
 * skips the presenter and calls share directly.
 */
package com.hh.DG11.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.hh.DG11.secret.writereview.WriteReviewActivity;
import com.hh.DG11.secret.writereview.model.GlobeSunGoods;
import com.hh.DG11.secret.writereview.model.SendSingle;
import com.hh.DG11.share.model.ShareResponse;
import com.hh.DG11.share.presenter.SharePresenter;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

public class ShareUtils {

    /**
     * Set to true only by openShareWeb's browser button and read only in shareBack's "wxSns" case.
     * It is static so the choice survives from the board tap to the later shareBack call. The
     * three presenter-based openShare methods reset it, so an earlier choice does not leak into a
     * new board.
     */
    private static boolean sIsLiuLanQi;

    /**
     * Set to true only by openShareWeb's copy-link button. In shareBack it is checked before
     * sIsLiuLanQi, so when both are true the link is copied and no browser is opened.
     */
    private static boolean sIsCopy;

    /**
     * Asks Umeng whether the client app for the platform is installed. Callers pass WEIXIN for the
     * Moments button as well, so Moments sharing is gated on the WeChat client.
     */
    private static boolean install(Activity activity, SHARE_MEDIA share_media) {
        return UMShareAPI.get(activity).isInstall(activity, share_media);
    }

    /**
     * Maps the platform to the code shareBack switches on: WEIXIN gives "wxSns", WEIXIN_CIRCLE
     * "wxFriend", SINA "wb" and QQ "qq", and anything else an empty string. It writes into the
     * caller's own map, replacing any earlier shareType, and then calls loadStart with that map.
     */
    private static void shareRequest(SHARE_MEDIA share_media, HashMap<String, Object> hashMap, SharePresenter sharePresenter) {
        hashMap.put("shareType", share_media == SHARE_MEDIA.WEIXIN ? "wxSns" : share_media == SHARE_MEDIA.WEIXIN_CIRCLE ? "wxFriend" : share_media == SHARE_MEDIA.SINA ? "wb" : share_media == SHARE_MEDIA.QQ ? "qq" : "");
        sharePresenter.loadStart(hashMap);
    }

    public static void openShare(Activity activity, HashMap<String, Object> hashMap, SharePresenter sharePresenter) {
        // Both flags are cleared before the board opens, so a browser or copy choice left over
        // from openShareWeb cannot turn a normal WeChat share into a copy or browser launch.
        sIsLiuLanQi = false;
        sIsCopy = false;
        new ShareAction(activity).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {

                        // Each branch sends the share request only when the matching client is
                        // installed. Otherwise it shows a toast asking the user to install it. A
                        // target outside these four does nothing.
                        if (share_media == SHARE_MEDIA.WEIXIN) {
                            if (install(activity, SHARE_MEDIA.WEIXIN)) {
                                shareRequest(SHARE_MEDIA.WEIXIN, hashMap, sharePresenter);
                            } else {
                                ToastUtils.showToast("请先安装微信客户端");
                            }
                        } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                            if (install(activity, SHARE_MEDIA.WEIXIN)) {
                                shareRequest(SHARE_MEDIA.WEIXIN_CIRCLE, hashMap, sharePresenter);
                            } else {
                                ToastUtils.showToast("请先安装微信客户端");
                            }
                        } else if (share_media == SHARE_MEDIA.QQ) {
                            if (install(activity, SHARE_MEDIA.QQ)) {
                                shareRequest(SHARE_MEDIA.QQ, hashMap, sharePresenter);
                            } else {
                                ToastUtils.showToast("请先安装QQ客户端");
                            }
                        } else if (share_media == SHARE_MEDIA.SINA) {
                            if (install(activity, SHARE_MEDIA.SINA)) {
                                shareRequest(SHARE_MEDIA.SINA, hashMap, sharePresenter);
                            } else {
                                ToastUtils.showToast("请先安装微博客户端");
                            }
                        }

                    }
                }).open();

    }

    /**
     * Same four-platform board plus a custom button with the keyword "秘密堂". That button is handled
     * by the caller's listener and never goes through the presenter.
     */
    public static void openShareGooddetailWeb(Activity activity, HashMap<String, Object> hashMap, SharePresenter sharePresenter, View.OnClickListener onClickListener) {
        sIsLiuLanQi = false;
        sIsCopy = false;

        new ShareAction(activity).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ)
                .addButton("秘密堂", "秘密堂", "share_secret", "share_secret")
                .setShareboardclickCallback((snsPlatform, share_media) -> {

                    // The platform checks come first. The keyword check below is reached only when
                    // none of them matched, which is how the custom button is told apart from
                    // them.
                    if (share_media == SHARE_MEDIA.WEIXIN) {
                        if (install(activity, SHARE_MEDIA.WEIXIN)) {
                            shareRequest(SHARE_MEDIA.WEIXIN, hashMap, sharePresenter);
                        } else {
                            ToastUtils.showToast("请先安装微信客户端");
                        }
                    } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                        if (install(activity, SHARE_MEDIA.WEIXIN)) {
                            shareRequest(SHARE_MEDIA.WEIXIN_CIRCLE, hashMap, sharePresenter);
                        } else {
                            ToastUtils.showToast("请先安装微信客户端");
                        }
                    } else if (share_media == SHARE_MEDIA.QQ) {
                        if (install(activity, SHARE_MEDIA.QQ)) {
                            shareRequest(SHARE_MEDIA.QQ, hashMap, sharePresenter);
                        } else {
                            ToastUtils.showToast("请先安装QQ客户端");
                        }
                    } else if (share_media == SHARE_MEDIA.SINA) {
                        if (install(activity, SHARE_MEDIA.SINA)) {
                            shareRequest(SHARE_MEDIA.SINA, hashMap, sharePresenter);
                        } else {
                            ToastUtils.showToast("请先安装微博客户端");
                        }
                    } else if (snsPlatform.mKeyword.equals("秘密堂")) {
                        if (onClickListener != null) {
                            onClickListener.onClick(null);
                        }
                    }

                }).open();
    }


    /**
     * Adds two custom buttons, one for opening in a browser and one for copying the link. Both
     * still request share data from the presenter, and only set a flag first.
     */
    public static void openShareWeb(Activity activity, HashMap<String, Object> hashMap, SharePresenter sharePresenter) {
        sIsLiuLanQi = false;
        sIsCopy = false;
        new ShareAction(activity).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ)
                .addButton("在浏览器中打开", "在浏览器中打开", "share_browser", "share_browser")
                .addButton("复制链接", "复制链接", "copy_link", "copy_link")
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {

                        if (share_media == SHARE_MEDIA.WEIXIN) {
                            if (install(activity, SHARE_MEDIA.WEIXIN)) {
                                shareRequest(SHARE_MEDIA.WEIXIN, hashMap, sharePresenter);
                            } else {
                                ToastUtils.showToast("请先安装微信客户端");
                            }
                        } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                            if (install(activity, SHARE_MEDIA.WEIXIN)) {
                                shareRequest(SHARE_MEDIA.WEIXIN_CIRCLE, hashMap, sharePresenter);
                            } else {
                                ToastUtils.showToast("请先安装微信客户端");
                            }
                        } else if (share_media == SHARE_MEDIA.QQ) {
                            if (install(activity, SHARE_MEDIA.QQ)) {
                                shareRequest(SHARE_MEDIA.QQ, hashMap, sharePresenter);
                            } else {
                                ToastUtils.showToast("请先安装QQ客户端");
                            }
                        } else if (share_media == SHARE_MEDIA.SINA) {
                            if (install(activity, SHARE_MEDIA.SINA)) {
                                shareRequest(SHARE_MEDIA.SINA, hashMap, sharePresenter);
                            } else {
                                ToastUtils.showToast("请先安装微博客户端");
                            }
                        } else if (snsPlatform.mKeyword.equals("在浏览器中打开")) {
                            sIsLiuLanQi = true;
                            shareRequest(SHARE_MEDIA.WEIXIN, hashMap, sharePresenter);
                        } else if (snsPlatform.mKeyword.equals("复制链接")) {
                            // Same path as the browser button, except it sets the copy flag, which
                            // shareBack checks first.
                            sIsCopy = true;
                            shareRequest(SHARE_MEDIA.WEIXIN, hashMap, sharePresenter);
                        }

                    }
                }).open();

    }


    /**
     * Every callback is empty, so a share's start, success, error and cancel are all ignored and
     * no caller is told how the share ended.
     */
    private static final UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /**
     * Weibo gets plain text plus an image instead of a web card. Title, description and URL are
     * joined with newlines: for example, "A", "B" and "u" become "A\nB\nu". Every other platform
     * gets a UMWeb card with a thumbnail.
     */
    public static void share(Activity activity, String targetUrl, String title, String imageUrl, String
            description, SHARE_MEDIA share_media) {
        if (share_media == SHARE_MEDIA.SINA) {
            new ShareAction(activity).withText(title + "\n" + description + "\n" + targetUrl)
                    .withMedia(new UMImage(activity, imageUrl))
                    .setCallback(umShareListener)
                    .setPlatform(share_media)
                    .share();
        } else {
            UMWeb web = new UMWeb(targetUrl);
            web.setTitle(title);//标题
            web.setThumb(new UMImage(activity, imageUrl));  //缩略图
            // TextUtils.isEmpty covers both null and "", so in either case the title is reused as
            // the card description.
            if (TextUtils.isEmpty(description)) {
                web.setDescription(title);//描述
            } else {
                web.setDescription(description);//描述
            }
            new ShareAction(activity)
                    .withMedia(web)
                    .setCallback(umShareListener)
                    .setPlatform(share_media)
                    .share();
        }
    }


    /**
     * Switches on thirdShareType. A null type, or a string other than the four codes shareRequest
     * writes, does nothing. The bean itself must not be null, because its field is read first.
     */
    public static void shareBack(final Activity activity, final ShareResponse.ObjBean shareBackBean) {

        String shareType = shareBackBean.thirdShareType;

        if (shareType != null) {
            switch (shareType) {
                case "wxSns":

                    // Copying takes priority over the browser. The toast confirms the copy.
                    if (sIsCopy) {
                        ClipboardManager cmb = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
                        cmb.setPrimaryClip(ClipData.newPlainText("Label", shareBackBean.shareUrl));
                        ToastUtils.showToast("已复制!");
                    } else if (sIsLiuLanQi) {

                        try {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            String url = shareBackBean.shareUrl;
                            if (!url.startsWith("http")) {
                                int index = url.indexOf("http");
                                if (index == -1) {
                                    url = "http://" + url;
                                } else {
                                    url = url.substring(index);
                                }
                            }
                            Uri content_url = Uri.parse(url);
                            intent.setData(content_url);
                            // Checks that some app can handle the VIEW intent before starting it.
                            // When none can, a toast is shown instead of startActivity throwing.
                            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                                activity.startActivity(intent);
                            } else {
                                ToastUtils.showToast("请先安装客户端");
                            }
                        } catch (Exception e) {

                        }

                    } else {
                        // The WeChat mini program card is used only when both the applet id and
                        // the applet path are non-empty. Otherwise the link is shared as an
                        // ordinary WeChat web card through share().
                        if (!TextUtils.isEmpty(shareBackBean.wechatAppletId) && !TextUtils.isEmpty(shareBackBean.wechatAppletUrl)) {
                            // The app is registered on this IWXAPI instance before it is captured
                            // by the bitmap callback, which later calls sendReq on it.
                            final IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
                            api.registerApp("YOUR_WECHAT_APP_ID");

                            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                            miniProgramObj.webpageUrl = shareBackBean.shareUrl; // 兼容低版本的网页链接
                            miniProgramObj.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
                            //小程序AppId，微信开放平台，小程序appID
                            miniProgramObj.userName = shareBackBean.wechatAppletId;
                            // 小程序页面路径,
                            miniProgramObj.path = shareBackBean.wechatAppletUrl;

                            final WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                            //小程序消息title
                            msg.title = shareBackBean.shareTitle;
                            // 小程序消息desc
                            msg.description = shareBackBean.shareContent;

                            // The thumbnail is loaded asynchronously, and the request is built and
                            // sent only inside the callback. Until the bitmap arrives nothing is
                            // sent, and if the callback never runs, nothing is shared.
                            GlideUtils.getBitmapByGlide(activity, shareBackBean.shareImgUrl, new GlideUtils.OnImageBitmapCallBack() {
                                @Override
                                public void backBitmap(Bitmap bitmap) {
                                    // WeChat takes the thumbnail as bytes, so the bitmap goes
                                    // through compressImage's JPEG size loop first.
                                    msg.thumbData = compressImage(bitmap);
                                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                                    req.transaction = "";
                                    // WXSceneSession sends to a chat. This is the only path that
                                    // uses the WeChat SDK directly instead of Umeng.
                                    req.scene = SendMessageToWX.Req.WXSceneSession;
                                    req.message = msg;
                                    api.sendReq(req);
                                }
                            });
                        } else {
                            share(activity, shareBackBean.shareUrl, shareBackBean.shareTitle, shareBackBean.shareImgUrl,
                                    shareBackBean.shareContent, SHARE_MEDIA.WEIXIN);
                        }

                    }

                    break;
                // The other three codes go straight to share() with the matching platform. None of
                // them reads the flags, so copy and browser only ever come through "wxSns".
                case "wxFriend":
                    share(activity, shareBackBean.shareUrl, shareBackBean.shareTitle, shareBackBean.shareImgUrl,
                            shareBackBean.shareContent, SHARE_MEDIA.WEIXIN_CIRCLE);
                    break;
                case "qq":
                    share(activity, shareBackBean.shareUrl, shareBackBean.shareTitle, shareBackBean.shareImgUrl,
                            shareBackBean.shareContent, SHARE_MEDIA.QQ);
                    break;
                case "wb":
                    share(activity, shareBackBean.shareUrl, shareBackBean.shareTitle, shareBackBean.shareImgUrl, shareBackBean.shareContent, SHARE_MEDIA.SINA);
                    break;
            }
        }
    }

    /**
     * Shrinks the bitmap into a JPEG byte array for the WeChat mini program thumbnail. The quality
     * starts at 100 and drops by 10 on each pass until the size, counted in whole KiB by integer
     * division, is no more than 128, or quality 0 has been tried. Because of that rounding,
     * anything under 129 × 1024 bytes passes. For example, if quality 100 gives 300 KiB, the loop
     * encodes again at 100, then at 90, 80 and so on, stopping at the first result that fits.
     */
    public static byte[] compressImage(Bitmap image) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        while (baos.toByteArray().length / 1024 > 128 && options >= 0) {
            // The stream is cleared before each re-encode, so the size check measures only the
            // newest JPEG. Otherwise the bytes would pile up and the size would only grow.
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        return baos.toByteArray();
    }


    /**
     * Returns true when the cache under the app's cache directory holds a non-null object under
     * the key "single". A stored object that is not a SendSingle makes the cast throw a
     * ClassCastException.
     */
    private boolean isHasSingle(Activity activity) {
        ACache mACache = ACache.get(activity.getCacheDir());
        return (SendSingle) mACache.getAsObject("single") != null;
    }

    /**
     * When a draft exists, the user is asked whether to delete it. The left button ("否") does
     * nothing. The right button ("是") deletes the draft and then opens the review screen. Without
     * a draft, the screen opens directly. In both cases the goods go in the "goodsShare" extra.
     */
    private void shareToSecret(Activity activity, GlobeSunGoods goodsShare) {
        if (isHasSingle(activity)) {
            DialogUtil.showAlertDialog(activity, "已存在草稿，是否删除？", "否", "是", new DialogUtil.DialogClickAllListener() {
                @Override
                public void onLeftClick() {

                }

                @Override
                public void onRightClick() {
                    // The cached draft is removed and both Bimp lists are cleared before
                    // WriteReviewActivity is started.
                    ACache mACache = ACache.get(activity.getCacheDir());
                    mACache.remove("single");
                    Bimp.clearGoods();
                    Bimp.clearSelectBmp();
                    Intent writeReviewIntent = new Intent(activity, WriteReviewActivity.class);
                    writeReviewIntent.putExtra("goodsShare", goodsShare);
                    activity.startActivity(writeReviewIntent);
                }
            });
        } else {
            Intent writeReviewIntent = new Intent(activity, WriteReviewActivity.class);
            writeReviewIntent.putExtra("goodsShare", goodsShare);
            activity.startActivity(writeReviewIntent);
        }
    }

    /**
     * 分享面板
     */
    public static void openShare(Activity activity, String shareUrl, String shareTitle, String shareImgUrl, String shareContent) {
        // Unlike the other boards, this one neither resets the flags nor uses a presenter. Each
        // platform tap, after the install check, calls share() right away with the given content
        // and the tapped platform.
        new ShareAction(activity).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {

                        if (share_media == SHARE_MEDIA.WEIXIN) {
                            if (install(activity, SHARE_MEDIA.WEIXIN)) {
                                share(activity, shareUrl, shareTitle, shareImgUrl, shareContent, share_media);
                            } else {
                                ToastUtils.showToast("请先安装微信客户端");
                            }
                        } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                            if (install(activity, SHARE_MEDIA.WEIXIN)) {
                                share(activity, shareUrl, shareTitle, shareImgUrl, shareContent, share_media);
                            } else {
                                ToastUtils.showToast("请先安装微信客户端");
                            }
                        } else if (share_media == SHARE_MEDIA.QQ) {
                            if (install(activity, SHARE_MEDIA.QQ)) {
                                share(activity, shareUrl, shareTitle, shareImgUrl, shareContent, share_media);
                            } else {
                                ToastUtils.showToast("请先安装QQ客户端");
                            }
                        } else if (share_media == SHARE_MEDIA.SINA) {
                            if (install(activity, SHARE_MEDIA.SINA)) {
                                share(activity, shareUrl, shareTitle, shareImgUrl, shareContent, share_media);
                            } else {
                                ToastUtils.showToast("请先安装微博客户端");
                            }
                        }

                    }
                }).open();
    }
}
