/*
 * Opens an app store page for a package, or a store search for a keyword, choosing the store from
 * the device brand. startMarket(Context, String) upper-cases Build.BRAND and maps it through
 * getBrandName to a store package. If no brand matches, it uses isInstalled to check whether
 * either of two fallback stores is present. The chosen store package then goes to the
 * three-argument startMarket, which builds the intent in openMarket and turns a missing activity
 * into a toast. The single instance comes from getTools.
 */
package com.hh.DG11.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

/**
 * 功能描述：应用市场调转工具类
 */
public class MarketTools {

    /*
    "market://details?id=应用包名" 直接到达应用详情页；
    "market://search?q=应用名" 按名称搜索应用。
    */
    private static final String schemaPackNameUrl = "market://details?id=";
    private static final String schemaUrl = "market://search?q=";
    /**
     * Shared instance created lazily by getTools; MarketTools keeps no other state.
     */
    private static MarketTools tools;

    //检查是否安装了指定的应用商店
    private boolean isCheckBaiduOrYYB(Context mContext, String strPackageName) {
        return isInstalled(strPackageName, mContext);
    }

    /**
     * 检查是否安装了指定包名的应用
     */
    private boolean isInstalled(String strPackageName, Context paramContext) {
        boolean bool = true;
        // An empty name is reported as not installed without querying the PackageManager.
        if ("".equals(strPackageName))
            return false;
        try {
            if (strPackageName.length() > 0) {
                PackageInfo localPackageInfo = paramContext
                        .getPackageManager()
                        .getPackageInfo(strPackageName, 0);
                if (localPackageInfo == null) {
                    bool = false;
                }
            }
        } catch (PackageManager.NameNotFoundException localNameNotFoundException) {
            // getPackageInfo throws this when no package with that name is installed, which is the
            // usual negative result here.
            return false;
        }
        return bool;
    }


    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static MarketTools getTools() {
        if (tools == null) {
            tools = new MarketTools();
        }
        return tools;
    }


    private void openMarket(Context mContext, String packageName, String marketPackName) {
        Uri uri;
        if (packageName.contains(".")) {
            uri = Uri.parse(schemaPackNameUrl + packageName);
        } else {
            uri = Uri.parse(schemaUrl + packageName);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Restricts the intent to the chosen store, so other apps that handle market: links are
        // not picked.
        intent.setPackage(marketPackName);
        // Required when the context is not an Activity, such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    public void startMarket(Context mContext) {
        // Uses the app's own package name, so the store opens this app's details page.
        startMarket(mContext, mContext.getPackageName());
    }

    /**
     * 打开应用市场
     *
     * @param mContext    上下文对象
     * @param packageName 包名/关键字
     */
    public void startMarket(Context mContext, String packageName) {
        try {
            // Build.BRAND varies in case, so it is upper-cased to match the BRAND constants; for
            // example "Xiaomi" becomes "XIAOMI" and maps to com.xiaomi.market.
            String deviceBrand = getDeviceBrand().toUpperCase();
            // An empty brand is only logged; getBrandName then returns "" and the fallback stores
            // are tried.
            if (TextUtils.isEmpty(deviceBrand)) {
                LoggerUtils.error("没有读取到手机厂商~~");
            }
            //获取市场包名
            String marketPackName = getBrandName(deviceBrand);
            //若没有获取到市场包名，则查询是否有可用市场
            if (TextUtils.isEmpty(marketPackName)) {
                // The two fallback checks are independent, so when both stores are installed both
                // are asked to open.
                if (isCheckBaiduOrYYB(mContext, PACKAGE_NAME.TENCENT_QQDOWNLOADER)) {
                    startMarket(mContext, packageName, PACKAGE_NAME.TENCENT_QQDOWNLOADER);
                }
                if (isCheckBaiduOrYYB(mContext, PACKAGE_NAME.BAIDU_APPSEARCH)) {
                    startMarket(mContext, packageName, PACKAGE_NAME.BAIDU_APPSEARCH);
                }
            }

            // This runs unless a fallback store was opened above; with an empty marketPackName,
            // setPackage("") leaves the outcome to the platform's intent resolution.
            if (!TextUtils.isEmpty(marketPackName)
                    || !(isCheckBaiduOrYYB(mContext, PACKAGE_NAME.TENCENT_QQDOWNLOADER)
                    || isCheckBaiduOrYYB(mContext, PACKAGE_NAME.BAIDU_APPSEARCH))) {
                startMarket(mContext, packageName, marketPackName);
            }

        } catch (ActivityNotFoundException ex) {
            // Exceptions from the brand lookup and the install checks land here; the store
            // launches catch their own.
            ToastUtils.showToast("请先安装应用市场软件！");
        } catch (Exception e) {
            LoggerUtils.error("其他错误：" + e.getMessage());
        }
    }

    //获取手机厂商BRAND的市场包名
    private String getBrandName(String deviceBrand) {
        // Matches exact upper-case brand strings; several brands share a store, such as HONOR with
        // Huawei's market, ONEPLUS with OPPO's, and SONY and GOOGLE with the Play Store.
        if (BRAND.HUAWEI.equals(deviceBrand)) {
            return PACKAGE_NAME.HUAWEI_APPMARKET;
        } else if (BRAND.OPPO.equals(deviceBrand)) {
            return PACKAGE_NAME.OPPO_MARKET;
        } else if (BRAND.VIVO.equals(deviceBrand)) {
            return PACKAGE_NAME.BBK_APPSTORE;
        } else if (BRAND.XIAOMI.equals(deviceBrand)) {
            return PACKAGE_NAME.XIAOMI_MARKET;
        } else if (BRAND.LENOVO.equals(deviceBrand)) {
            return PACKAGE_NAME.LENOVO_APPSTORE;
        } else if (BRAND.THREE_SIXTY.equals(deviceBrand)) {
            return PACKAGE_NAME.QIHOO_APPSTORE;
        } else if (BRAND.MEIZU.equals(deviceBrand)) {
            return PACKAGE_NAME.MEIZU_MSTORE;
        } else if (BRAND.HONOR.equals(deviceBrand)) {
            return PACKAGE_NAME.HUAWEI_APPMARKET;
        } else if (BRAND.XIAOLAJIAO.equals(deviceBrand)) {
            return PACKAGE_NAME.ZHUOYI_MARKET;
        } else if (BRAND.ZTE.equals(deviceBrand)) {
            return PACKAGE_NAME.ZTE_MARKET;
        } else if (BRAND.NUBIA.equals(deviceBrand)) {
            return PACKAGE_NAME.NUBIA_NEOSTORE;
        } else if (BRAND.ONEPLUS.equals(deviceBrand)) {
            return PACKAGE_NAME.OPPO_MARKET;
        } else if (BRAND.MEITU.equals(deviceBrand)) {
            return PACKAGE_NAME.MEITU_APPSTORE;
        } else if (BRAND.SONY.equals(deviceBrand)) {
            return PACKAGE_NAME.GOOGLE_PLAY_STORE;
        } else if (BRAND.GOOGLE.equals(deviceBrand)) {
            return PACKAGE_NAME.GOOGLE_PLAY_STORE;
        }
        // An unmatched brand returns an empty string, which makes startMarket try the fallback
        // stores.
        return "";
    }


    //获取当前使用的手机品牌
    private String getDeviceBrand() {
        return Build.BRAND;
    }


    /**
     * 启动指定的应用市场
     *
     * @param mContext       上下文对象
     * @param packageName    包名/关键字
     * @param marketPackName 应用市场包名
     */
    public void startMarket(final Context mContext, final String packageName, final String marketPackName) {
        try {
            // Any launch failure is reported here rather than thrown, so callers get no signal
            // that no store opened.
            openMarket(mContext, packageName, marketPackName);
        } catch (android.content.ActivityNotFoundException ex) {
            ToastUtils.showToast("请先安装应用市场软件！");
        } catch (Exception e) {
            LoggerUtils.error("其他错误：" + e.getMessage());
        }
    }


    /**
     * 各手机品牌名
     */
    public static class BRAND {
        /**
         * Values are upper case because they are compared with the upper-cased Build.BRAND.
         */
        final static String HUAWEI = "HUAWEI";
        final static String HONOR = "HONOR";
        final static String OPPO = "OPPO";
        final static String MEIZU = "MEIZU";
        final static String VIVO = "VIVO";
        final static String XIAOMI = "XIAOMI";
        final static String LENOVO = "LENOVO";
        final static String ZTE = "ZTE";
        final static String XIAOLAJIAO = "XIAOLAJIAO";
        final static String THREE_SIXTY = "360";
        final static String NUBIA = "NUBIA";
        final static String ONEPLUS = "ONEPLUS";
        final static String MEITU = "MEITU";
        final static String SONY = "SONY";
        final static String GOOGLE = "GOOGLE";

    }

    /**
     * 各家应用市场包名
     */
    public static class PACKAGE_NAME {
        final static String HUAWEI_APPMARKET = "com.huawei.appmarket";
        final static String OPPO_MARKET = "com.oppo.market";
        final static String BBK_APPSTORE = "com.bbk.appstore";
        final static String XIAOMI_MARKET = "com.xiaomi.market";
        final static String LENOVO_APPSTORE = "com.lenovo.leos.appstore";
        final static String QIHOO_APPSTORE = "com.qihoo.appstore";
        final static String MEIZU_MSTORE = "com.meizu.mstore";
        final static String ZHUOYI_MARKET = "com.zhuoyi.market";
        final static String ZTE_MARKET = "zte.com.market";
        final static String NUBIA_NEOSTORE = "com.nubia.neostore";
        final static String MEITU_APPSTORE = "com.android.mobile.appstore";
        final static String GOOGLE_PLAY_STORE = "com.android.vending";

        /**
         * Not tied to a brand; used only as fallbacks when getBrandName finds no match.
         */
        final static String TENCENT_QQDOWNLOADER = "com.tencent.android.qqdownloader";
        final static String BAIDU_APPSEARCH = "com.baidu.appsearch";
    }


}
