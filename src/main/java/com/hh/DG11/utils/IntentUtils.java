/*
 * Routes navigation requests to app screens, other apps and system settings. A caller usually
 * passes an open-type code and a comma-separated value to startIntentForType. That method turns
 * the caller's tag (one of the public String fields) and the code into an analytics label, then
 * hands everything to the seven-argument startIntent. There, a switch on the code splits the
 * value, fills extras and launches an Activity. startIntentForCoupon turns a numeric coupon type
 * into that same path, while gotoPermissionSetting separately picks a manufacturer-specific
 * permission screen and falls back to the general settings screen when the launch throws.
 */
package com.hh.DG11.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import com.hh.DG11.base.PriceComparisonActivity;
import com.hh.DG11.destination.DestinationMoreCouponActivity;
import com.hh.DG11.destination.goodslist.LowestOrHighestGoodsListActivity;
import com.hh.DG11.destination.mall.MallActivity;
import com.hh.DG11.destination.mall.MarketGoodsListActivity;
import com.hh.DG11.home.coupondetail.CouponDetailActivity;
import com.hh.DG11.home.exchangerate.ExchangeRateActivity;
import com.hh.DG11.home.fashion.FashionActivity;
import com.hh.DG11.home.mallGrade.MallGradeActivity;
import com.hh.DG11.home.morecouponlist.MoreCouponListActivity;
import com.hh.DG11.home.unionpaycoupon.UnionPayCouponListActivity;
import com.hh.DG11.home.unionpaycoupon.UnionPayCouponListDetailActivity;
import com.hh.DG11.main.HomeMallListActivity;
import com.hh.DG11.main.MainActivity;
import com.hh.DG11.my.FAQActivity;
import com.hh.DG11.my.business.BusinessActivity;
import com.hh.DG11.my.collection.MyCollectionActivity;
import com.hh.DG11.my.goodscarlist.GoodsCarListActivity;
import com.hh.DG11.my.goodscarlist.MyEntrustListActivity;
import com.hh.DG11.my.login.LoginActivity;
import com.hh.DG11.my.mycoupon.MyCouponListActivity;
import com.hh.DG11.my.reappearance.ReappearanceInfoActivity;
import com.hh.DG11.my.servicelist.ServiceListActivity;
import com.hh.DG11.my.setting.FeedBackActivity;
import com.hh.DG11.my.setting.SelectCountryActivity;
import com.hh.DG11.my.setting.SettingActivity;
import com.hh.DG11.my.setting.accountSetting.AccountSettingActivity;
import com.hh.DG11.pricecomparison.goodslist.GoodsListActivity;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.GoodsDetailActivity;
import com.hh.DG11.push.PushEumn;
import com.hh.DG11.scan.ScanActivity;
import com.hh.DG11.secret.topic.activity.PersonMainPageActivity;
import com.hh.DG11.secret.topic.activity.TopicDetailActivity;
import com.hh.DG11.utils.webview.ReserveOnlineWebViewActivity;
import com.hh.DG11.utils.webview.WebViewActivity;
import com.qiyukf.unicorn.api.Unicorn;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

/**
 * Stateless static helper: apart from the tag fields below, nothing is stored, so every call
 * depends only on its arguments and on what SharedPreferencesUtils returns.
 */
public class IntentUtils {

    /**
     * Tag values that callers pass as mobClick to startIntentForType. They are compared with
     * equals, so the field contents decide which label table is used. The fields are public and
     * not final, so reassigning one changes which incoming tag it matches.
     */
    public static String couponSpecial = "couponSpecial";
    public static String couponDetail = "couponDetail";
    public static String brandList = "brandList";
    public static String goodsDetail = "goodsDetail";
    public static String CoopenStartPic = "CoopenStartPic";
    public static String homeBaoLeLiJia = "homeBaoLeLiJia";
    public static String homeBanner = "homeBanner";
    public static String countryBanner = "countryBanner";
    public static String destBrandAd = "destBrandAd";
    public static String destBrandSpecial = "destBrandSpecial";
    public static String categoryGoodsAd = "categoryGoodsAd";

    /**
     * 启动应用程序
     */
    private static void doStartApplicationWithPackageName(Context context, String packagename) {

        // 通过包名获取此APP详细信息
        PackageInfo packageinfo = null;
        // The package is looked up first. If it is not installed, the NameNotFoundException is
        // only logged and packageinfo stays null, so the method returns without launching
        // anything.
        try {
            packageinfo = context.getPackageManager().getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageinfo == null) {
            return;
        }

        // 创建一个类别为CATEGORY_LAUNCHER的该包名的Intent
        Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        resolveIntent.setPackage(packageinfo.packageName);

        // 通过getPackageManager()的queryIntentActivities方法遍历
        List<ResolveInfo> resolveinfoList = context.getPackageManager().queryIntentActivities(resolveIntent, 0);

        // Only the first launcher Activity reported for the package is used. An empty result
        // leaves resolveinfo null, and nothing is started.
        ResolveInfo resolveinfo = resolveinfoList.isEmpty() ? null : resolveinfoList.iterator().next();
        if (resolveinfo != null) {
            // packagename = 参数packname
            String packageName = resolveinfo.activityInfo.packageName;
            // 这个就是我们要找的该APP的LAUNCHER的Activity[组织形式：packagename.mainActivityname]
            String className = resolveinfo.activityInfo.name;
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // An explicit ComponentName targets exactly that Activity, so the system does not show
            // a chooser.
            intent.setComponent(new ComponentName(packageName, className));
            // If the direct launch throws, the same package's app-details settings page is opened
            // instead. An exception from that second launch is not caught here and reaches the
            // caller.
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                Intent intentif = getAppDetailsSettingsIntent(packageName);
                context.startActivity(intentif);
            }
        }
    }

    /**
     * Builds an intent for the system app-details screen, identifying the app with a package: URI
     * such as package:com.example. NEW_TASK is added so the intent can be started from a
     * non-Activity Context.
     */
    private static Intent getAppDetailsSettingsIntent(String packageName) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.parse("package:" + packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * Runs getprop in a child process and returns the first line of its output. It returns null
     * when exec or reading fails with IOException, and readLine also gives null when nothing was
     * printed. gotoPermissionSetting compares the result only against fixed version strings, so
     * null simply matches none of them.
     */
    private static String getMiUiVersion() {
        String line;
        BufferedReader input = null;
        try {
            Process p = Runtime.getRuntime().exec("getprop " + "ro.miui.ui.version.name");
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return line;
    }

    /**
     * Opens a permission screen for this app, chosen by the lowercased Build.MANUFACTURER. Each
     * branch either fills localIntent with an action or component, or replaces it with the
     * app-details intent. A single startActivity call follows the switch, so every branch shares
     * the same fallback.
     */
    public static void gotoPermissionSetting(Context context) {
        String brand = Build.MANUFACTURER;
        Intent localIntent = new Intent();
        // NEW_TASK is set up front because context may not be an Activity. Branches that replace
        // localIntent get the flag from getAppDetailsSettingsIntent instead.
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String packageName = context.getPackageName();
        switch (brand.toLowerCase()) {
            case "huawei":
                localIntent.putExtra("packageName", packageName);
                localIntent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity"));
                break;
            case "xiaomi":
                // The security app here uses a different editor Activity depending on the UI
                // version string. V6 and V7 map to one class, and V8 and V9 map to another. Any
                // other value, including null from a failed getprop, uses the app-details screen.
                String rom = getMiUiVersion();
                if ("V6".equals(rom) || "V7".equals(rom)) {
                    localIntent.setAction("miui.intent.action.APP_PERM_EDITOR");
                    localIntent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                    localIntent.putExtra("extra_pkgname", packageName);
                } else if ("V8".equals(rom) || "V9".equals(rom)) {
                    localIntent.setAction("miui.intent.action.APP_PERM_EDITOR");
                    localIntent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
                    localIntent.putExtra("extra_pkgname", packageName);
                } else {
                    localIntent = getAppDetailsSettingsIntent(packageName);

                }
                break;
            case "vivo":
                // These branches start another package's launcher Activity directly through
                // doStartApplicationWithPackageName, which does nothing if that package is
                // missing. localIntent itself gets no target in these branches.
                doStartApplicationWithPackageName(context, "com.bairenkeji.icaller");
            case "OPPO":
                doStartApplicationWithPackageName(context, "com.coloros.safecenter");
                break;
            case "meizu":
                // This branch names an action plus the DEFAULT category instead of a component, so
                // the system resolves which Activity handles it.
                localIntent.setAction("com.meizu.safe.security.SHOW_APPSEC");
                localIntent.addCategory(Intent.CATEGORY_DEFAULT);
                localIntent.putExtra("packageName", packageName);
                break;
            case "smartisan":
            case "samsung":
                localIntent = getAppDetailsSettingsIntent(packageName);
                break;
            default:
                // Manufacturers without a case get the top-level system settings screen rather
                // than an app-specific page.
                localIntent.setAction(Settings.ACTION_SETTINGS);
                break;
        }

        // A failed launch, such as a vendor component that does not exist on the device, is caught
        // here, and the general settings screen opens instead. A failure of that second launch is
        // not caught.
        try {
            context.startActivity(localIntent);
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Starts the given Activity class with no extras and no added flags. The overloads below do
     * the same with one extra stored under key.
     */
    public static void startIntent(Context context, Class classs) {
        Intent intent = new Intent(context, classs);
        context.startActivity(intent);
    }

    /**
     * Maps a coupon's numeric type onto an open-type code and forwards it to startIntentForType.
     * Any type other than 116 or 206 launches nothing.
     */
    public static void startIntentForCoupon(Context context, String title, int type, String androidUrl, String url, String infoId, String userName, String path, String id, boolean weixinShare, String mobClick) {
        // 116 网页链接（有androidUrl时按209直接打开），206 小程序参数以逗号拼接
        if (type == 116) {
            // When androidUrl is present, title and weixinShare are dropped and the code becomes
            // 209, so startIntent opens the link with ACTION_VIEW in an outside app. None of the
            // tag tables lists 209, so the tracking label becomes empty on this path.
            if (!TextUtils.isEmpty(androidUrl)) {
                startIntentForType(context, "", "209", androidUrl, infoId, false, mobClick);
            } else {
                String content = type + "";
                startIntentForType(context, title, content, url, infoId, weixinShare, mobClick);
            }
        } else if (type == 206) {
            // Example: userName u1, path p/a and id 9 produce u1,p/a,9. startIntent passes this
            // whole string, unsplit, to PushEumn.sendWXAPI. With tag couponSpecial or
            // couponDetail, code 206 gets the label discountCoupon.
            String value = userName + "," + path + "," + id;
            String content = type + "";
            startIntentForType(context, "", content, value, infoId, weixinShare, mobClick);
        }
    }

    public static void startIntent(Context context, Class classs, String key, String value) {
        Intent intent = new Intent(context, classs);
        intent.putExtra(key, value);
        context.startActivity(intent);
    }

    public static void startIntent(Context context, Class classs, String key, int value) {
        Intent intent = new Intent(context, classs);
        intent.putExtra(key, value);
        context.startActivity(intent);
    }

    public static void startIntent(Context context, Class classs, String key, boolean value) {
        Intent intent = new Intent(context, classs);
        intent.putExtra(key, value);
        context.startActivity(intent);
    }

    /**
     * The whole bundle is stored as one extra under key, so the target reads it with
     * getBundleExtra(key) and then its inner entries.
     */
    public static void startIntent(Context context, Class classs, String key, Bundle value) {
        Intent intent = new Intent(context, classs);
        intent.putExtra(key, value);
        context.startActivity(intent);
    }

    /**
     * Passes an empty mobClick, which matches none of the tag values as declared. The label
     * therefore ends up empty, and only 112 and 113 later receive a default label in startIntent.
     */
    public static void startIntentForType(Context context, String title, String content, String type, String infoId, boolean weixinShare) {
        startIntentForType(context, title, content, type, infoId, weixinShare, "");
    }

    /**
     * Turns the caller's tag (mobClick) and the open-type code (content) into the label that
     * startIntent forwards to the web view screens. Each tag has its own small table, and a code
     * missing from it, or a tag matching no field, gives an empty label. Example: tag homeBanner
     * gives indexBanner with content 115, recommendedDaily with 112, and empty with 105. The
     * parameter named type carries the value string. mobClick must not be null, because equals is
     * called on it.
     */
    public static void startIntentForType(Context context, String title, String content, String type, String infoId, boolean weixinShare, String mobClick) {
        if (mobClick.equals(couponSpecial)) {
            switch (content) {
                case "115":
                    mobClick = "couponBanner";
                    break;
                case "112":
                    mobClick = "recommendedDaily";
                    break;
                case "116":
                case "206":
                    mobClick = "discountCoupon";
                    break;
                default:
                    mobClick = "";
                    break;
            }
        } else if (mobClick.equals(couponDetail)) {
            switch (content) {
                case "115":
                    mobClick = "pernodricardH5";
                    break;
                case "112":
                    mobClick = "recommendedDaily";
                    break;
                case "116":
                case "206":
                    mobClick = "discountCoupon";
                    break;
                default:
                    mobClick = "";
                    break;
            }
        } else if (mobClick.equals(brandList)) {
            switch (content) {
                case "115":
                case "116":
                    mobClick = "bannerBrand";
                    break;
                default:
                    mobClick = "";
                    break;
            }
        } else if (mobClick.equals(goodsDetail)) {
            switch (content) {
                case "115":
                case "116":
                    mobClick = "goodsDetail";
                    break;
                default:
                    mobClick = "";
                    break;
            }
        } else if (mobClick.equals(CoopenStartPic)) {
            switch (content) {
                case "112":
                case "115":
                case "116":
                    mobClick = "startPic";
                    break;
                default:
                    mobClick = "";
                    break;
            }
        } else if (mobClick.equals(homeBaoLeLiJia)) {
            switch (content) {
                case "115":
                case "116":
                    mobClick = "pernodricardH5";
                    break;
                case "112":
                    mobClick = "recommendedDaily";
                    break;
                default:
                    mobClick = "";
                    break;
            }
        } else if (mobClick.equals(homeBanner)) {
            switch (content) {
                case "115":
                case "116":
                    mobClick = "indexBanner";
                    break;
                case "112":
                    mobClick = "recommendedDaily";
                    break;
                default:
                    mobClick = "";
                    break;
            }
        } else if (mobClick.equals(destBrandAd)) {
            switch (content) {
                case "115":
                case "116":
                    mobClick = "countryAd";
                    break;
                default:
                    mobClick = "";
                    break;
            }
        } else if (mobClick.equals(destBrandSpecial)) {
            switch (content) {
                case "115":
                case "116":
                case "112":
                    mobClick = "countryBrandAd";
                    break;
                default:
                    mobClick = "";
                    break;
            }
        } else if (mobClick.equals(countryBanner)) {
            switch (content) {
                case "115":
                case "116":
                    mobClick = "countryActivity";
                    break;
                default:
                    mobClick = "";
                    break;
            }
        } else if (mobClick.equals(categoryGoodsAd)) {
            switch (content) {
                case "115":
                case "116":
                    mobClick = "categoryGoodsAd";
                    break;
                default:
                    mobClick = "";
                    break;
            }
        } else {
            mobClick = "";
        }
        // Only the mapped label is passed on; startIntent never sees the caller's raw tag.
        startIntent(context, title, content, type, infoId, weixinShare, mobClick);
    }

    /**
     * Thin wrapper: the result comes back through activity's onActivityResult with the given
     * request code.
     */
    public static void startIntentForResult(Activity activity, Intent intent, int result) {
        activity.startActivityForResult(intent, result);
    }

    /**
     * @param content 打开类型
     * @param infoId  信息ID
     */
    public static void startIntent(final Context context, String title, String content, final String value, String infoId, boolean weixinShare, String mobClick) {
        // parts starts empty, so branches that check parts.length do nothing for an empty or null
        // value. A non-empty value is split on commas; for example, 3,17,x,Store gives four parts.
        // String.split drops trailing empty strings, so 3,17,, gives only two parts.
        String[] parts = new String[]{};
        if (!TextUtils.isEmpty(value)) {
            parts = value.split(",");
        }

        // An empty or null title is replaced with a fixed default text before any branch runs. Web
        // views and the coupon and mall lists that receive title therefore always get text.
        if (TextUtils.isEmpty(title)) {
            title = "杰西卡带你全球购";
        }

        // An empty content launches nothing. An unknown code also has no effect, because the
        // switch has no default branch.
        if (!TextUtils.isEmpty(content)) {
            Intent intent;
            Bundle bundle;
            switch (content) {
                // Codes that need a signed-in user check isuserlogin first and open LoginActivity
                // instead when it is false.
                case "239":
                    if (SharedPreferencesUtils.getInstance(context).isuserlogin(context)) {
                        startIntent(context, FeedBackActivity.class);
                    } else {
                        startIntent(context, LoginActivity.class);
                    }
                    break;
                case "240":
                    startIntent(context, SettingActivity.class);
                    break;
                case "238":
                    startIntent(context, BusinessActivity.class);
                    break;
                case "237":
                    startIntent(context, FAQActivity.class);
                    break;
                case "236":
                    startIntent(context, ServiceListActivity.class);
                    break;
                case "235":
                    if (SharedPreferencesUtils.getInstance(context).isuserlogin(context)) {
                        startIntent(context, AccountSettingActivity.class);
                    } else {
                        startIntent(context, LoginActivity.class);
                    }
                    break;
                case "242":
                    // Opens the customer-service chat through the Unicorn SDK with a fixed title.
                    // This branch ignores value and parts.
                    Unicorn.openServiceActivity(context, "客服专员", null);
                    break;
                case "107":
                    // The first part is saved as the current country before MainActivity opens
                    // with intentKey 1. Without at least one part, this branch does nothing.
                    if (parts.length > 0) {
                        SharedPreferencesUtils.getInstance(context).setCountryId(parts[0]);
                        startIntent(context, MainActivity.class, "intentKey", 1);
                    }
                    break;
                case "231":
                    if (SharedPreferencesUtils.getInstance(context).isuserlogin(context)) {
                        startIntent(context, GoodsCarListActivity.class);
                    } else {
                        startIntent(context, LoginActivity.class);
                    }
                    break;
                case "230":
                    if (SharedPreferencesUtils.getInstance(context).isuserlogin(context)) {
                        startIntent(context, MyEntrustListActivity.class);
                    } else {
                        startIntent(context, LoginActivity.class);
                    }
                    break;
                case "229":
                    if (SharedPreferencesUtils.getInstance(context).isuserlogin(context)) {
                        startIntent(context, MyCollectionActivity.class);
                    } else {
                        startIntent(context, LoginActivity.class);
                    }
                    break;
                case "228":
                    if (SharedPreferencesUtils.getInstance(context).isuserlogin(context)) {
                        // The profile page receives the stored user id as its userId extra rather
                        // than any part of value.
                        startIntent(context, PersonMainPageActivity.class, "userId", SharedPreferencesUtils.getUserId(context));
                    } else {
                        startIntent(context, LoginActivity.class);
                    }
                    break;
                case "227":
                    if (SharedPreferencesUtils.getInstance(context).isuserlogin(context)) {
                        startIntent(context, MyCouponListActivity.class);
                    } else {
                        startIntent(context, LoginActivity.class);
                    }
                    break;
                case "226":
                    if (SharedPreferencesUtils.getInstance(context).isuserlogin(context)) {
                        ReappearanceInfoActivity.newInstance(context);
                    } else {
                        startIntent(context, LoginActivity.class);
                    }
                    break;
                case "232":
                    if (parts.length > 0) {
                        bundle = new Bundle();
                        // The whole value, not just parts[0], becomes originalCurrency, paired
                        // with the fixed target CNY.
                        bundle.putString("originalCurrency", value);
                        bundle.putString("targetCurrency", "CNY");
                        startIntent(context, ExchangeRateActivity.class, "exchangeRate", bundle);
                    }
                    break;
                case "225":
                    if (parts.length > 0) {
                        startIntent(context, TopicDetailActivity.class, "infoId", parts[0]);
                    }
                    break;
                case "233":
                    if (SharedPreferencesUtils.getInstance(context).isuserlogin(context)) {
                        startIntent(context, SelectCountryActivity.class);
                    } else {
                        startIntent(context, LoginActivity.class);
                    }
                    break;
                case "221":
                    // 221 and 222 open the same list screen under the extra LowestOrHighest. 222
                    // also sets type to hightest, while 221 leaves type unset.
                    bundle = new Bundle();
                    if (parts.length > 0) {
                        bundle.putString("countryId", parts[0]);
                        startIntent(context, LowestOrHighestGoodsListActivity.class, "LowestOrHighest", bundle);
                    }
                    break;
                case "222":
                    bundle = new Bundle();
                    if (parts.length > 0) {
                        bundle.putString("countryId", parts[0]);
                        bundle.putString("type", "hightest");
                        startIntent(context, LowestOrHighestGoodsListActivity.class, "LowestOrHighest", bundle);
                    }
                    break;
                case "108":
                    // The mall screen needs at least four parts: countryId, mallId, a third part
                    // that is not read here, and mallName. An optional fifth part supplies
                    // countryName. Example: 3,17,x,Store,France gives mallId 17, countryId 3,
                    // mallName Store and countryName France.
                    if (parts.length > 3) {
                        bundle = new Bundle();
                        bundle.putString("mallId", parts[1]);
                        bundle.putString("countryId", parts[0]);
                        bundle.putString("mallName", parts[3]);
                        if (parts.length > 4) {
                            bundle.putString("countryName", parts[4]);
                        }
                        startIntent(context, MallActivity.class, "Mall", bundle);
                    }
                    break;
                case "109":
                    // Four or more parts with unionpay as the third part open the union-pay coupon
                    // detail for parts[0]. Anything else with at least one part opens the regular
                    // coupon detail with parts[0] as couponId.
                    if (parts.length > 3 && parts[2].equals("unionpay")) {
                        startIntent(context, UnionPayCouponListDetailActivity.class, "UnionPayCouponListDetail", parts[0]);
                    } else {
                        if (parts.length > 0) {
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("couponId", parts[0]);
                            startIntent(context, CouponDetailActivity.class, "couponDetail", bundle1);
                        }
                    }
                    break;
                case "110":
                    // 110 and 201 share the layout countryId,mallId,id,englishName, with
                    // englishName optional. They differ only in the type (BRAND or CATEGORY) and
                    // in whether the id goes to brandId or categoryId. Example: 3,17,88 for 110
                    // gives brandId 88 and no englishName.
                    if (parts.length > 2) {
                        bundle = new Bundle();
                        bundle.putString("countryId", parts[0]);
                        bundle.putString("mallId", parts[1]);
                        if (parts.length > 3) {
                            bundle.putString("englishName", parts[3]);
                        }
                        bundle.putString("type", "BRAND");
                        bundle.putBoolean("isLowest", false);
                        bundle.putString("brandId", parts[2]);
                        startIntent(context, MarketGoodsListActivity.class, "MarketGoodsList", bundle);
                    }
                    break;
                case "201":
                    if (parts.length > 2) {
                        bundle = new Bundle();
                        bundle.putString("countryId", parts[0]);
                        bundle.putString("mallId", parts[1]);
                        if (parts.length > 3) {
                            bundle.putString("englishName", parts[3]);
                        }
                        bundle.putString("type", "CATEGORY");
                        bundle.putBoolean("isLowest", false);
                        bundle.putString("categoryId", parts[2]);
                        startIntent(context, MarketGoodsListActivity.class, "MarketGoodsList", bundle);
                    }
                    break;
                case "206":
                    if (!TextUtils.isEmpty(value)) {
                        // The raw comma-joined value, as built by startIntentForCoupon for type
                        // 206, is passed on without using parts.
                        PushEumn.sendWXAPI(value, context);
                    }
                    break;
                case "113":
                case "112":
                    // When startIntentForType cleared the label or none was given, 112 defaults to
                    // recommendedDaily and 113 to countryActivity.
                    if (TextUtils.isEmpty(mobClick)) {
                        mobClick = "recommendedDaily";
                        if (content.equals("113")) {
                            mobClick = "countryActivity";
                        }
                    }
                    if (parts.length > 1) {
                        if (parts[0].contains("http")) {
                            WebViewActivity.newInstance(context, mobClick, parts[0], title, infoId, weixinShare);
                        } else {
                            WebViewActivity.newInstance(context, mobClick, parts[1], title, parts[0], weixinShare);
                        }
                    } else {
                        if (!TextUtils.isEmpty(value)) {
                            WebViewActivity.newInstance(context, mobClick, value, title, infoId, weixinShare);
                        }
                    }
                    break;
                case "116":
                case "115":
                    // A value containing type=preorder goes to the reservation web view as a
                    // whole. Otherwise 115 and 116 use the same URL selection as 112 and 113, but
                    // keep whatever label startIntentForType produced, even an empty one.
                    if (!TextUtils.isEmpty(value) && value.contains("type=preorder")) {
                        startIntent(context, ReserveOnlineWebViewActivity.class, "ReserveHtml", value);
                    } else {
                        if (parts.length > 1) {
                            if (parts[0].contains("http")) {
                                WebViewActivity.newInstance(context, mobClick, parts[0], title, infoId, weixinShare);
                            } else {
                                WebViewActivity.newInstance(context, mobClick, parts[1], title, parts[0], weixinShare);
                            }
                        } else {
                            if (!TextUtils.isEmpty(value)) {
                                WebViewActivity.newInstance(context, mobClick, value, title, infoId, weixinShare);
                            }
                        }
                    }
                    break;
                case "103":
                    // 103 and 104 expect id,name: the first part is the category or brand id, and
                    // the second is the display name. Both open the same goods list, told apart by
                    // type.
                    if (parts.length > 1) {
                        bundle = new Bundle();
                        bundle.putString("name", parts[1]);
                        bundle.putString("categoryId", parts[0]);
                        bundle.putString("type", "CATEGORY");
                        startIntent(context, GoodsListActivity.class, "GOODSLIST", bundle);
                    }
                    break;
                case "104":
                    if (parts.length > 1) {
                        bundle = new Bundle();
                        bundle.putString("name", parts[1]);
                        bundle.putString("brandId", parts[0]);
                        bundle.putString("type", "BRAND");
                        startIntent(context, GoodsListActivity.class, "GOODSLIST", bundle);
                    }
                    break;
                // 105 expects goodsId,mallId and sends an empty goodsType.
                case "105":
                    if (parts.length > 1) {
                        bundle = new Bundle();
                        bundle.putString("goodsId", parts[0]);
                        bundle.putString("mallId", parts[1]);
                        bundle.putString("goodsType", "");
                        startIntent(context, GoodsDetailActivity.class, "GoodsDetail", bundle);
                    }
                    break;
                case "106":
                    // 106 uses the entire value as goodsId, without splitting, and adds
                    // indexClickCount 1.
                    if (!TextUtils.isEmpty(value)) {
                        bundle = new Bundle();
                        bundle.putString("goodsId", value);
                        bundle.putString("goodsType", "");
                        bundle.putString("indexClickCount", "1");
                        startIntent(context, GoodsDetailActivity.class, "GoodsDetail", bundle);
                    }
                    break;
                case "208":
                    // 208 and 224 open the same coupon list, keyed by couponId or countryId
                    // respectively. Both reuse title as the display name, so they get the default
                    // text when no title is given.
                    if (parts.length > 0) {
                        bundle = new Bundle();
                        bundle.putString("couponId", parts[0]);
                        bundle.putString("couponName", title);
                        startIntent(context, DestinationMoreCouponActivity.class, "MallCouponList", bundle);
                    }
                    break;
                case "224":
                    if (parts.length > 0) {
                        bundle = new Bundle();
                        bundle.putString("countryId", parts[0]);
                        bundle.putString("countryName", title);
                        startIntent(context, DestinationMoreCouponActivity.class, "MallCouponList", bundle);
                    }
                    break;
                case "223":
                    if (parts.length > 0) {
                        startIntent(context, MallGradeActivity.class, "countryId", parts[0]);
                    }
                    break;
                case "216":
                    if (parts.length > 0) {
                        bundle = new Bundle();
                        bundle.putString("title", title);
                        bundle.putString("parameter", parts[0]);
                        startIntent(context, HomeMallListActivity.class, "parameter", bundle);
                    }
                    break;
                case "217":
                    startIntent(context, FashionActivity.class);
                    break;
                // Unlike 216, which passes only parts[0] and needs one part, 213 passes the whole
                // value as parameter and runs even when value is empty.
                case "213":
                    bundle = new Bundle();
                    bundle.putString("title", title);
                    bundle.putString("parameter", value);
                    startIntent(context, HomeMallListActivity.class, "parameter", bundle);
                    break;
                case "215":
                    startIntent(context, PriceComparisonActivity.class);
                    break;
                case "218":
                    // Uses the same intentKey as 107 but keeps the stored country. It also stores
                    // the home-to-destination dialog flag.
                    startIntent(context, MainActivity.class, "intentKey", 1);
                    SharedPreferencesUtils.getInstance(context).setHomeToDestinationShowDialog(true);
                    break;
                case "219":
                    // 219 and 220 open the same price-comparison screen, told apart only by the
                    // int isBrand extra, 1 or 3.
                    startIntent(context, PriceComparisonActivity.class, "isBrand", 1);
                    break;
                case "220":
                    startIntent(context, PriceComparisonActivity.class, "isBrand", 3);
                    break;
                case "210":
                    startIntent(context, MallGradeActivity.class);
                    break;
                case "205":
                    startIntent(context, UnionPayCouponListActivity.class, "UnionPayCouponList", 1);
                    break;
                case "211":
                    startIntent(context, ScanActivity.class, "ScanFrom", 1);
                    break;
                case "212":
                    startIntent(context, MoreCouponListActivity.class);
                    break;
                case "209":
                    // resolveActivity checks that an installed app can handle the URI before
                    // starting it. Otherwise a toast asks the user to install the client, rather
                    // than the launch throwing. Uri.parse accepts any string, so a malformed value
                    // just fails to resolve.
                    if (!TextUtils.isEmpty(value)) {
                        intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(value));
                        if (intent.resolveActivity(context.getPackageManager()) != null) {
                            context.startActivity(intent);
                        } else {
                            ToastUtils.showToast("请先安装客户端");
                        }
                    }
                    break;
                case "241":
                    String weixinID;
                    String url;
                    String type;
                    // 241 expects weixinID,url,flag, and fewer than three parts does nothing. With
                    // flag 1, a non-empty stored token is required, and LoginActivity opens when
                    // it is missing. In either case, a url containing type=preorder goes to the
                    // reservation web view, and any other url goes to WebViewActivity with
                    // weixinID as its next argument.
                    if (parts.length > 2) {
                        weixinID = parts[0];
                        url = parts[1];
                        type = parts[2];
                        if (type.equals("1")) {
                            if (StringUtils.isNotEmpty(SharedPreferencesUtils.getToken(context))) {
                                if (url.contains("type=preorder")) {
                                    startIntent(context, ReserveOnlineWebViewActivity.class, "ReserveHtml", url);
                                } else {
                                    WebViewActivity.newInstance(context, url, weixinID, false);
                                }
                            } else {
                                startIntent(context, LoginActivity.class);
                            }
                        } else {
                            if (url.contains("type=preorder")) {
                                startIntent(context, ReserveOnlineWebViewActivity.class, "ReserveHtml", url);
                            } else {
                                WebViewActivity.newInstance(context, url, weixinID, false);
                            }
                        }
                    }
                    break;
            }
        }
    }

}
