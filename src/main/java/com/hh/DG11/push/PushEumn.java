/*
 * Turns Umeng push messages into screen launches. swichUmengPush reads messageType and
 * messageValue from the message extras, splits the value on commas into IDs and names, and builds
 * an Intent for the matching screen. handleUmsgPush then delivers it: offline messages start
 * directly, background ones start in a new task after recording the "push" app path, and
 * foreground ones go through foregrounding, which shows a confirm dialog on the current activity
 * at most once per two minutes. Type "206" goes through handleWxAPIPush to open a mini program via
 * AppletsGuideActivity. The throttle time, the app path and the country ID are kept in
 * SharedPreferencesUtils.
 */
package com.hh.DG11.push;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.hh.DG11.base.Constant;
import com.hh.DG11.base.MyApplication;
import com.hh.DG11.destination.DestinationMoreCouponActivity;
import com.hh.DG11.destination.goodslist.LowestOrHighestGoodsListActivity;
import com.hh.DG11.destination.mall.MallActivity;
import com.hh.DG11.destination.mall.MarketGoodsListActivity;
import com.hh.DG11.home.coupondetail.CouponDetailActivity;
import com.hh.DG11.home.exchangerate.ExchangeRateActivity;
import com.hh.DG11.home.fashion.FashionActivity;
import com.hh.DG11.home.mallGrade.MallGradeActivity;
import com.hh.DG11.home.unionpaycoupon.UnionPayCouponListActivity;
import com.hh.DG11.home.unionpaycoupon.UnionPayCouponListDetailActivity;
import com.hh.DG11.main.MainActivity;
import com.hh.DG11.my.goodscarlist.MyEntrustListActivity;
import com.hh.DG11.my.guide.AppletsGuideActivity;
import com.hh.DG11.my.login.LoginActivity;
import com.hh.DG11.my.message.MessageActivity;
import com.hh.DG11.my.message.buygoods.GoodsMessageActivity;
import com.hh.DG11.my.message.praise.PraiseActivity;
import com.hh.DG11.my.message.system.SystemMessageActivity;
import com.hh.DG11.my.vipWithdrawal.VipWithdrawalActivity;
import com.hh.DG11.pricecomparison.goodslist.GoodsListActivity;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.GoodsDetailActivity;
import com.hh.DG11.pricecomparison.search.SearchGoodsActivity;
import com.hh.DG11.secret.topic.activity.TopicDetailActivity;
import com.hh.DG11.utils.DialogUtil;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.ToastUtils;
import com.hh.DG11.utils.webview.WebViewActivity;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.message.entity.UMessage;

import java.util.List;
import java.util.Map;

/**
 * Static helpers only; no instance fields, so anything shared between calls is kept in
 * SharedPreferencesUtils.
 */
public class PushEumn {


    /**
     * 前台通知
     *
     * @param text         内容
     * @param notifyTitle  标题
     * @param intent       点击查看时启动的意图
     * @param curActivity  当前的activity
     * @param WxAPI        小程序路径，非空时点击查看打开小程序
     */

    private static void foregrounding(final String text, final String notifyTitle, final Intent intent, final Activity curActivity,final String WxAPI) {
        // The throttle uses one stored timestamp for every push type: a push within 120,000 ms of
        // the last dialog is dropped without a trace. E.g. last dialog at t=0 s, a push at t=90 s
        // shows nothing, one at t=130 s shows a dialog.
        if (System.currentTimeMillis() - SharedPreferencesUtils.getLastForegroundingTime() > 2 * 60 * 1000) {
            // Stored before posting, so a second push arriving before this dialog appears is
            // already throttled.
            SharedPreferencesUtils.getInstance(curActivity).setLastForegroundingTime(System.currentTimeMillis());
            // Posting to the main looper builds the dialog on the UI thread, whatever thread this
            // method runs on.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    DialogUtil.showAlertDialog(curActivity, notifyTitle, text, "取消", "查看", new DialogUtil.DialogClickAllListener() {
                        // Cancel does nothing, yet the timestamp stays set, so other pushes within
                        // the window are still suppressed.
                        @Override
                        public void onLeftClick() {

                        }

                        @Override
                        public void onRightClick() {
                            // A non-empty WxAPI marks a mini-program push; then the intent, which
                            // handleWxAPIPush passes as an empty Intent, is ignored.
                            if (!TextUtils.isEmpty(WxAPI)){
                                sendWXAPI(WxAPI,curActivity);
                            }else {
                                // Same launch steps as the background branch of handleUmsgPush:
                                // record the "push" path, set NEW_TASK, start.
                                Constant.appPathDuplicateRemoval(curActivity, "push");
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                curActivity.startActivity(intent);
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Delivers a prepared intent by app state. Offline: starts it at once, without the NEW_TASK
     * flag or path recording. Online and foreground: hands it to the throttled dialog. Online and
     * background: records the "push" path and starts it in a new task.
     */
    private static void handleUmsgPush(Intent intent, Context context, String text, String notifyTitle, boolean isOnForeground, boolean isOffLine) {
        if (!isOffLine) {
            if (isOnForeground) {//前台，弹框进行
                // With no current activity, or one that is finishing, there is nothing to host the
                // dialog and the push is dropped.
                if (MyApplication.getCurActivity() != null && !MyApplication.getCurActivity().isFinishing()) {
                    foregrounding(text, notifyTitle, intent, MyApplication.getCurActivity(),"");
                }
            } else { //后台
                Constant.appPathDuplicateRemoval(context, "push");
                // Starting an activity from a non-Activity context such as a receiver or
                // application context requires FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } else {
            //离线消息，直接进入，不弹框
            context.startActivity(intent);
        }
    }

    /**
     * Mini-program counterpart of handleUmsgPush; an empty path does nothing. Foreground passes
     * the path to foregrounding with a blank intent. Background starts MainActivity with the path
     * in extra "Notification_WxAPI". Offline starts MainActivity and then opens the mini program
     * directly.
     */
    private static void handleWxAPIPush(Context context, String WxAPI, String text, String notifyTitle, boolean isOnForeground, boolean isOffLine) {
        if (TextUtils.isEmpty(WxAPI)){
            return;
        }
        if (!isOffLine) {
            if (isOnForeground) {//前台，弹框进行
                if (MyApplication.getCurActivity() != null && !MyApplication.getCurActivity().isFinishing()) {
                    foregrounding(text, notifyTitle, new Intent(), MyApplication.getCurActivity(),WxAPI);
                }
            } else { //后台
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("Notification_WxAPI",WxAPI);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } else {
            //离线消息，直接进入，不弹框
            IntentUtils.startIntent(context, MainActivity.class);
            // Runs after MainActivity is requested, so the guide screen is launched second.
            sendWXAPI(WxAPI,context);
        }
    }


    /**
     * Looks for a running process with IMPORTANCE_FOREGROUND whose package list contains this
     * app's package name. The flag is only ever set to true, so the result is whether at least one
     * such process exists.
     */
    public static boolean isOnForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);//获取应用程序管理器
        List<ActivityManager.RunningAppProcessInfo> processList = am.getRunningAppProcesses();//获取正在运行的进程列表
        boolean isOnForegrounding = false;
        for (ActivityManager.RunningAppProcessInfo process : processList) {
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {//前台运行
                for (String activityProcess : process.pkgList) {
                    if (activityProcess.equals(context.getPackageName())) {
                        isOnForegrounding = true;
                    }
                }
            }
        }

        return isOnForegrounding;
    }


    /**
     * Opens the mini-program guide screen for the path; null or empty paths are ignored.
     */
    public static void sendWXAPI(String wxapi, Context context) {
        if (!TextUtils.isEmpty(wxapi)) {
            AppletsGuideActivity.newInstance(context,wxapi);
        }
    }

    /**
     * Entry point: maps the message to a target screen and hands it to handleUmsgPush, or
     * handleWxAPIPush for "206". No extras, or an empty messageType, falls back to MainActivity.
     * messageValue is a comma-separated field list whose layout depends on the type; most types
     * drop the push silently when there are too few fields.
     */
    public static void swichUmengPush(UMessage msg, Context context, boolean isOnForeground, boolean isOffLine) {
        // text and title become the dialog body and heading when the app is in the foreground.
        String text = msg.text;
        String title = msg.title;
        Map<String, String> extra = msg.extra;
        // A message with no extras still opens the app's main screen.
        if (extra == null) {
            Intent intent = new Intent(context, MainActivity.class);
            handleUmsgPush(intent, context, text, title, isOnForeground, isOffLine);
            return;
        }
        String messageType = extra.get("messageType");
        String messageValue = msg.extra.get("messageValue");
        String shareable = msg.extra.get("shareable");
        String titleUM = msg.extra.get("title");
        // Only the exact string "true" makes the page shareable; absent or any other value gives
        // false.
        boolean boolShareable = false;
        if (shareable != null && !TextUtils.isEmpty(shareable)) {
            boolShareable = shareable.equals("true");
        }
        if (messageType != null && !TextUtils.isEmpty(messageType)) {
            switch (messageType) {
                // Category list, value "categoryId,name": e.g. "12,Shoes" sets categoryId "12" and
                // name "Shoes". A value with one field sends nothing.
                case "103":
                    if (StringUtils.isNotEmpty(messageValue)) { // 类别ID,名称
                        Intent intent = new Intent(context, GoodsListActivity.class);
                        Bundle bundle = new Bundle();
                        String[] split = messageValue.split(",");
                        if (split.length > 1) {
                            bundle.putString("name", split[1]);
                            bundle.putString("categoryId", split[0]);
                            bundle.putString("type", "CATEGORY");
                            intent.putExtra("GOODSLIST", bundle);
                            handleUmsgPush(intent, context, text, title, isOnForeground, isOffLine);
                        }
                    }
                    break;
                // Brand list, value "brandId,name"; one field sends nothing.
                case "104":
                    if (StringUtils.isNotEmpty(messageValue)) {//品牌ID,品牌名称
                        Intent intent = new Intent(context, GoodsListActivity.class);
                        Bundle bundle = new Bundle();
                        String[] split = messageValue.split(",");
                        if (split.length > 1) {
                            bundle.putString("name", split[1]);
                            bundle.putString("brandId", split[0]);
                            bundle.putString("type", "BRAND");
                            intent.putExtra("GOODSLIST", bundle);
                            handleUmsgPush(intent, context, text, title, isOnForeground, isOffLine);
                        }
                    }
                    break;
                // Goods detail in a mall, value "goodsId,mallId"; goodsType is always blank.
                case "105": // 商品ID,商城ID
                    if (StringUtils.isNotEmpty(messageValue)) {
                        Intent intent = new Intent(context, GoodsDetailActivity.class);
                        Bundle bundle = new Bundle();
                        String[] split = messageValue.split(",");
                        if (split.length > 1) {
                            bundle.putString("goodsId", split[0]);
                            bundle.putString("mallId", split[1]);
                            bundle.putString("goodsType", "");
                            intent.putExtra("GoodsDetail", bundle);
                            handleUmsgPush(intent, context, text, title, isOnForeground, isOffLine);
                        }
                    }
                    break;
                // Goods detail without a mall: the whole value is the goods ID, not checked for
                // empty, and indexClickCount is fixed at "1".
                case "106":
                    Intent intent = new Intent(context, GoodsDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("goodsId", messageValue);
                    bundle.putString("goodsType", "");
                    bundle.putString("indexClickCount", "1");
                    intent.putExtra("GoodsDetail", bundle);
                    handleUmsgPush(intent, context, text, title, isOnForeground, isOffLine);
                    break;
                // Saves the value as the current country ID in preferences, even when null or
                // empty, before the screen opens, then opens MainActivity with intentKey 1.
                case "107"://国家
                    SharedPreferencesUtils.getInstance(context).setCountryId(messageValue);
                    Intent intent1 = new Intent(context, MainActivity.class);
                    intent1.putExtra("intentKey",1);
                    handleUmsgPush(intent1, context, text, title, isOnForeground, isOffLine);
                    break;
                // Mall page needs at least four fields, "countryId,mallId,_,mallName"; the third
                // field is never read, and an optional fifth adds countryName. E.g.
                // "1,22,x,Harrods" sets three keys; "1,22" sends nothing.
                case "108"://商城
                    if (StringUtils.isNotEmpty(messageValue) && messageValue.contains(",")) {
                        Intent intent2 = new Intent(context, MallActivity.class);
                        Bundle bundle2 = new Bundle();
                        String[] split = messageValue.split(",");//国家id, 商城id, 第4项商城名称, 第5项国家名称
                        if (split.length > 3) {
                            bundle2.putString("countryId", split[0]);
                            bundle2.putString("mallId", split[1]);
                            bundle2.putString("mallName", split[3]);
                            if (split.length>4){
                                bundle2.putString("countryName",split[4]);
                            }
                            intent2.putExtra("Mall", bundle2);
                            handleUmsgPush(intent2, context, text, title, isOnForeground, isOffLine);
                        }
                    }
                    break;
                // The first field is the coupon ID. Only four or more fields with "unionpay" third
                // open the UnionPay detail: "5,a,unionpay,b" opens it with ID "5". Anything else
                // opens the generic coupon detail, so a lone "5" still works.
                case "109"://优惠券
                    if (StringUtils.isNotEmpty(messageValue)) {
                        Intent intent2;
                        String[] split = messageValue.split(",");
                        if (split.length > 3 && split[2].equals("unionpay")) { // 银联
                            intent2 = new Intent(context, UnionPayCouponListDetailActivity.class);
                            intent2.putExtra("UnionPayCouponListDetail", split[0]);
                        } else {
                            intent2 = new Intent(context, CouponDetailActivity.class);
                            Bundle couponBundle = new Bundle();
                            couponBundle.putString("couponId", split[0]);
                            intent2.putExtra("couponDetail", couponBundle);
                        }
                        handleUmsgPush(intent2, context, text, title, isOnForeground, isOffLine);
                    }
                    break;
                // Brand goods in a mall, "countryId,mallId,brandId[,englishName]": three fields
                // are required and the fourth is optional.
                case "110"://品牌商品
                    if (StringUtils.isNotEmpty(messageValue) && messageValue.contains(",")) {//国家id,  商城id，品牌id，品牌英文名称
                        Intent marketGoodsListIntent = new Intent(context, MarketGoodsListActivity.class);
                        String[] split = messageValue.split(",");
                        Bundle marketBundle = new Bundle();
                        if (split.length > 2) {
                            marketBundle.putString("countryId", split[0]);
                            marketBundle.putString("mallId", split[1]);
                            if (split.length>3){
                                marketBundle.putString("englishName", split[3]);
                            }
                            marketBundle.putString("type", "BRAND");
                            marketBundle.putBoolean("isLowest", false);
                            marketBundle.putString("brandId", split[2]);
                            marketGoodsListIntent.putExtra("MarketGoodsList", marketBundle);
                            handleUmsgPush(marketGoodsListIntent, context, text, title, isOnForeground, isOffLine);
                        }
                    }
                    break;
                // Needs no value; opens the fashion screen directly.
                case "111"://新鲜事
                    handleUmsgPush(new Intent(context, FashionActivity.class), context, text, title, isOnForeground, isOffLine);
                    break;
                // Daily recommendation, "htmlUrl,infoId". With one field the page still opens, but
                // with no htmlUrl or infoId. The title comes from the extras' own "title" key, not
                // the notification title.
                case "112"://每日推荐
                    if (StringUtils.isNotEmpty(messageValue)){
                        Intent intent2 = new Intent(context, WebViewActivity.class);
                        String[] split = messageValue.split(",");//htmlUrl, infoId
                        Bundle bundle1 = new Bundle();
                        if (split.length > 1) {
                            bundle1.putString("htmlUrl", split[0]);
                            bundle1.putString("infoId",split[1]);
                        }
                        bundle1.putString("title",titleUM);
                        bundle1.putString("contentType", "recommendedDaily");
                        bundle1.putBoolean("shareable",boolShareable);

                        intent2.putExtra("WEBVIEW", bundle1);

                        handleUmsgPush(intent2,context,text,title,isOnForeground,isOffLine);
                    }
                    break;
                // Country activity reverses 112's order, "infoId,htmlUrl", and uses a fixed title;
                // fewer than two fields sends nothing.
                case "113"://国家活动   infoId,url
                    if (StringUtils.isNotEmpty(messageValue)){
                        Intent intent2 = new Intent(context, WebViewActivity.class);
                        String[] split = messageValue.split(",");
                        Bundle bundle1 = new Bundle();
                        if (split.length > 1) {
                            bundle1.putString("htmlUrl", split[1]);
                            bundle1.putString("infoId",split[0]);
                            bundle1.putString("title", "海淘君带你全球购");
                            bundle1.putString("contentType", "countryActivity");
                            bundle1.putBoolean("shareable",boolShareable);

                            intent2.putExtra("WEBVIEW", bundle1);

                            handleUmsgPush(intent2,context,text,title,isOnForeground,isOffLine);
                        }

                    }

                    break;
                // Special offer, "htmlUrl,title,infoId"; with fewer than three fields the page
                // still opens, carrying only contentType and shareable.
                case "114":  //特惠活动    url， 标题， infoId
                    if (StringUtils.isNotEmpty(messageValue)){
                        Intent intent2 = new Intent(context, WebViewActivity.class);
                        String[] split = messageValue.split(",");
                        Bundle bundle1 = new Bundle();
                        if (split.length > 2) {
                            bundle1.putString("htmlUrl", split[0]);
                            bundle1.putString("infoId",split[2]);
                            bundle1.putString("title", split[1]);
                        }
                        bundle1.putString("contentType", "specialOffers");
                        bundle1.putBoolean("shareable",boolShareable);

                        intent2.putExtra("WEBVIEW", bundle1);

                        handleUmsgPush(intent2,context,text,title,isOnForeground,isOffLine);
                    }
                    break;
                // The raw value is the search keyword, passed on even when null or empty.
                case "115":// 搜索关键词
                    Intent intent3 = new Intent(context, SearchGoodsActivity.class);
                    intent3.putExtra("KeyWord",messageValue);
                    handleUmsgPush(intent3,context,text,title,isOnForeground,isOffLine);
                    break;
                // The first field is the topic ID. split drops trailing empty strings, so a value
                // of just "," yields zero fields and the length check skips it.
                case "116":
                    if (StringUtils.isNotEmpty(messageValue)){
                        Intent intent4 = new Intent(context,TopicDetailActivity.class);
                        Bundle topicBundle = new Bundle();
                        String[] split = messageValue.split(",");
                        if (split.length>0) {
                            topicBundle.putString("id", split[0]);
                            intent4.putExtra("BUNDLE", topicBundle);
                            handleUmsgPush(intent4, context, text, title, isOnForeground, isOffLine);
                        }
                    }
                    break;
                case "117"://特价商品列表
                    // "0" in the second field selects the lowest-price list; any other value adds
                    // type "hightest". A value with fewer than two fields is dropped.
                    if (StringUtils.isNotEmpty(messageValue)) {//国家id,类别（0特价，其他高价）
                        Intent intent2;
                        Bundle bundle2 = new Bundle();
                        String[] split = messageValue.split(",");
                        if (split.length < 2) break;
                        String countryId = split[0];
                        String lowestOrhighest = split[1];
                        if (lowestOrhighest.equals("0")) {
                            bundle2.putString("countryId", countryId);
                            intent2 = new Intent(context, LowestOrHighestGoodsListActivity.class);
                            intent2.putExtra("LowestOrHighest", bundle2);
                        } else {
                            bundle2.putString("countryId", countryId);
                            bundle2.putString("type", "hightest");
                            intent2 = new Intent(context, LowestOrHighestGoodsListActivity.class);
                            intent2.putExtra("LowestOrHighest", bundle2);
                        }
                        handleUmsgPush(intent2, context, text, title, isOnForeground, isOffLine);
                    }
                    break;
                // The value is the source currency code, converted to CNY; it is not checked for
                // empty.
                case "118":
                    Bundle exchangeBundle = new Bundle();
                    exchangeBundle.putString("originalCurrency", messageValue);
                    exchangeBundle.putString("targetCurrency", "CNY");
                    Intent exchangeIntent = new Intent(context, ExchangeRateActivity.class);
                    exchangeIntent.putExtra("exchangeRate", exchangeBundle);
                    handleUmsgPush(exchangeIntent, context, text, title, isOnForeground, isOffLine);
                    break;
                // Mall all-goods list, "countryId,mallId", with a fixed display name and sorted by
                // popularity; one field sends nothing.
                case "119"://商城商品列表
                    if (StringUtils.isNotEmpty(messageValue)) {//国家id,  商城id
                        Bundle mallBundle = new Bundle();
                        String[] mallSplit = messageValue.split(",");
                        if (mallSplit.length > 1) {
                            mallBundle.putString("countryId", mallSplit[0]);
                            mallBundle.putString("mallId", mallSplit[1]);
                            mallBundle.putString("englishName", "全部商品");
                            mallBundle.putString("type", "PRICEPRAITY");
                            mallBundle.putString("orderValue", "popularity");
                            Intent mallIntent = new Intent(context, MarketGoodsListActivity.class);
                            mallIntent.putExtra("MarketGoodsList", mallBundle);
                            handleUmsgPush(mallIntent, context, text, title, isOnForeground, isOffLine);
                        }
                    }
                    break;
                // 120 opens the mall grade screen with no filter; 121 below passes the value as
                // countryId.
                case "120":
                    Intent mallIntent = new Intent(context, MallGradeActivity.class);
                    handleUmsgPush(mallIntent, context, text, title, isOnForeground, isOffLine);
                    break;
                case "121":
                    Intent mall1Intent = new Intent(context, MallGradeActivity.class);
                    mall1Intent.putExtra("countryId",messageValue);
                    handleUmsgPush(mall1Intent, context, text, title, isOnForeground, isOffLine);
                    break;
                // Mall category list: same layout as 110,
                // "countryId,mallId,categoryId[,englishName]", but the third field is a category
                // ID.
                case "201"://商城商品列表 标签
                    if (StringUtils.isNotEmpty(messageValue)) {
                        Bundle mallBundle = new Bundle();
                        String[] mallSplit = messageValue.split(",");// 国家id,  商城id，类别id， 英文名称
                        if (mallSplit.length > 2) {
                            mallBundle.putString("countryId", mallSplit[0]);
                            mallBundle.putString("mallId", mallSplit[1]);
                            if (mallSplit.length > 3){
                                mallBundle.putString("englishName", mallSplit[3]);
                            }
                            mallBundle.putString("type", "CATEGORY");
                            mallBundle.putBoolean("isLowest", false);
                            mallBundle.putString("categoryId", mallSplit[2]);
                            Intent categoryIntent = new Intent(context, MarketGoodsListActivity.class);
                            categoryIntent.putExtra("MarketGoodsList", mallBundle);
                            handleUmsgPush(categoryIntent, context, text, title, isOnForeground, isOffLine);
                        }
                    }
                    break;
                // Opens the UnionPay coupon list with extra value 1; messageValue is not used.
                case "205"://银联卡
                    Intent ulIntent = new Intent(context, UnionPayCouponListActivity.class);
                    ulIntent.putExtra("UnionPayCouponList",1);
                    handleUmsgPush(ulIntent, context, text, title, isOnForeground, isOffLine);
                    break;
                // The value is the mini-program path; this type bypasses handleUmsgPush.
                case "206"://小程序
                    handleWxAPIPush(context,messageValue,text,title,isOnForeground,isOffLine);
                    break;
                // Mall coupon list, "couponId,couponName"; both fields are required.
                case "208"://商城优惠券列表
                    if (StringUtils.isNotEmpty(messageValue)){
                        Bundle mallBundle=new Bundle();
                        String[] strings = messageValue.split(",");
                        if (strings.length > 1){
                            mallBundle.putString("couponId",strings[0]);
                            mallBundle.putString("couponName",strings[1]);
                            Intent coupleIntent=new Intent(context, DestinationMoreCouponActivity.class);
                            coupleIntent.putExtra("MallCouponList",mallBundle);
                            handleUmsgPush(coupleIntent, context, text, title, isOnForeground, isOffLine);
                        }
                    }
                    break;
                // 209 and 210 share this branch: "htmlUrl,title,infoId" with contentType "pushH5";
                // three fields are required.
                case "209":
                case "210":
                   if (StringUtils.isNotEmpty(messageValue)){
                        Intent intent2 = new Intent(context, WebViewActivity.class);
                        String[] split = messageValue.split(",");
                        Bundle bundle1 = new Bundle();
                        if (split.length > 2) {
                            bundle1.putString("htmlUrl", split[0]);
                            bundle1.putString("title",split[1]);
                            bundle1.putString("contentType", "pushH5");
                            bundle1.putString("infoId", split[2]);
                            bundle1.putBoolean("shareable",boolShareable);

                            intent2.putExtra("WEBVIEW", bundle1);

                            handleUmsgPush(intent2,context,text,title,isOnForeground,isOffLine);
                        }

                    }
                break;
                // Plain web page: the first field is the URL and is never shareable; a value made
                // only of commas gives zero fields and is skipped.
                case "211":
                    if (StringUtils.isNotEmpty(messageValue)){
                        Intent intent5 = new Intent(context, WebViewActivity.class);
                        String[] split = messageValue.split(",");
                        Bundle bundle3 = new Bundle();
                        if (split.length > 0) {
                            bundle3.putString("htmlUrl", split[0]);
                            bundle3.putBoolean("shareable",false);

                            intent5.putExtra("WEBVIEW", bundle3);
                            handleUmsgPush(intent5,context,text,title,isOnForeground,isOffLine);
                        }
                    }
                break;
                // Login state is checked when the push is handled, not when a foreground dialog is
                // tapped, so the target can be stale by then.
                case "212":
                    Intent intent7;
                    if (SharedPreferencesUtils.getInstance(context).isuserlogin(context)){
                        intent7 = new Intent(context, VipWithdrawalActivity.class);
                    }else {
                        intent7 = new Intent(context, LoginActivity.class);
                    }
                    handleUmsgPush(intent7,context,text,title,isOnForeground,isOffLine);
                    break;
                // The message types below need no messageValue; each opens a message or list
                // screen directly.
                case "preordershopmsg":
                    Intent intent6 = new Intent(context, MessageActivity.class);
                    handleUmsgPush(intent6, context, text, title, isOnForeground, isOffLine);
                    break;
                case "shopMessage"://商品消息
                    handleUmsgPush(new Intent(context, GoodsMessageActivity.class), context, text, title, isOnForeground, isOffLine);
                    break;
                // Friend and system messages both open the system message list.
                case "friendMessage"://好友消息
                case "sysMessage"://系统消息
                    handleUmsgPush(new Intent(context, SystemMessageActivity.class), context, text, title, isOnForeground, isOffLine);
                    break;
                // Selling and receiving messages both open the entrust list.
                case "buyGoods"://卖货
                case "accessGoods"://收货
                    handleUmsgPush(new Intent(context, MyEntrustListActivity.class), context, text, title, isOnForeground, isOffLine);
                    break;
                // Praise and comment share PraiseActivity and differ only by the type extra: 5 for
                // praise, 4 for comment.
                case "praiseMessage":
                    Intent praiseIntent = new Intent(context, PraiseActivity.class);
                    praiseIntent.putExtra("type", 5);
                    handleUmsgPush(praiseIntent, context, text, title, isOnForeground, isOffLine);
                    break;
                case "commentMessage":
                    Intent intent2 = new Intent(context, PraiseActivity.class);
                    intent2.putExtra("type", 4);
                    handleUmsgPush(intent2, context, text, title, isOnForeground, isOffLine);
                    break;
                // Unknown types are ignored; unlike an empty type, they get no MainActivity
                // fallback.
                default:

                    break;
            }
        } else {
            // Extras are present but messageType is empty: open MainActivity.
            Intent intent = new Intent(context, MainActivity.class);
            handleUmsgPush(intent, context, text, title, isOnForeground, isOffLine);
        }
    }

    /**
     * Opens a WeChat customer-service chat for corpId and kfUrl. It needs no Activity, as it only
     * sends a request through the WeChat API.
     */
    public static void wxCustomerServiceChat(Context context,String corpId,String kfUrl){
        final IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        // The request is sent only when the installed WeChat reports a support level at or above
        // this threshold; otherwise a toast says the version cannot open the chat.
        if (api.getWXAppSupportAPI() >= 671090490) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = corpId; // 企业ID
            req.url = kfUrl; // 客服URL
            api.sendReq(req);
        } else {
            ToastUtils.showToast("当前版本不支持拉起客服会话");
        }
    }





}
