/*
 * Stores login state, profile fields, location, tracking data and UI flags in one private
 * SharedPreferences file. Writers are instance methods on the shared instance and save with apply.
 * Most readers are static and reach the file through sp(context), which falls back to
 * MyApplication.instance when given null. Readers and writers both open the file under FILE_NAME,
 * so a value written by a setter is visible to the static getter with the same key. clearFile
 * wipes them all at once.
 */
package com.hh.DG11.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.modle.UserInfo;

import java.util.UUID;

/**
 * 本地保存的配置与用户信息（登录状态、token、用户资料、路径、曝光数据等）
 */
public class SharedPreferencesUtils {

    /**
     * Name of the single preferences file; renaming it leaves every value saved under the old name
     * unreachable.
     */
    private static final String FILE_NAME = "jessica_config";

    /**
     * Cached instance, replaced by getInstance whenever a caller's application context differs
     * from the stored one.
     */
    private static SharedPreferencesUtils instance;
    private final Context appContext;
    private final SharedPreferences sp;

    public SharedPreferencesUtils(Context context) {
        // Keeps only the application context, so an activity passed in is not held by the cached
        // instance.
        appContext = context.getApplicationContext();
        sp = appContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferencesUtils getInstance(Context context) {
        // Builds an instance when none exists or the application context has changed; otherwise
        // every caller shares the cached one.
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new SharedPreferencesUtils(context);
        }
        return instance;
    }

    private static SharedPreferences sp(Context context) {
        // A null context falls back to MyApplication.instance, so the no-argument getters rely on
        // that field being set before they run.
        return getInstance(context == null ? MyApplication.instance : context).sp;
    }

    private static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    private void putString(String key, String value) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // getter called right after sees the new value.
        sp.edit().putString(key, value).apply();
    }

    // ---------------- 登录状态 ----------------

    /**
     * 保存登录状态和token，退出登录时传 (false, "")
     */
    public void saveToken(boolean isLogin, String token) {
        // Both keys are written in one edit, so the login flag and the token are stored together.
        sp.edit().putBoolean("isuserlogin", isLogin).putString("token", token).apply();
    }

    /**
     * 旧版登录保存：与saveToken相同
     */
    public void saveUsreInfo(Context context, boolean isLogin, String token) {
        saveToken(isLogin, token);
    }

    /**
     * 是否已登录
     */
    public boolean isuserlogin(Context context) {
        // Defaults to false when nothing was saved or after clearFile.
        return sp.getBoolean("isuserlogin", false);
    }

    public static String getToken(Context context) {
        return getString(context, "token", "");
    }

    /**
     * 旧版退出登录：清除登录状态和token
     */
    public void clearUserInfo(Context context) {
        saveToken(false, "");
    }

    /**
     * 清除所有保存的数据
     */
    public void clearFile() {
        // Removes every key, deviceId included, which getDeviceId rebuilds on its next call.
        sp.edit().clear().apply();
    }

    // ---------------- 设备 ----------------

    /**
     * 设备id：首次使用时取ANDROID_ID（取不到时生成UUID）并保存
     */
    @SuppressLint("HardwareIds")
    public String getDeviceId() {
        // Generated once, then cached. ANDROID_ID is tried first; if the system returns an empty
        // value, a random UUID with its hyphens removed (32 hex characters) is used. The saved
        // value is returned on every later call.
        String deviceId = sp.getString("deviceId", "");
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = UUID.randomUUID().toString().replace("-", "");
            }
            putString("deviceId", deviceId);
        }
        return deviceId;
    }

    /**
     * 推送注册得到的设备token
     */
    public String getDeviceToken() {
        return sp.getString("deviceToken", "");
    }

    public void setDeviceToken(String deviceToken) {
        putString("deviceToken", deviceToken);
    }

    // ---------------- 用户信息 ----------------

    public void setUserId(String userId) {
        putString("userId", userId);
    }

    public static String getUserId(Context context) {
        return getString(context, "userId", "");
    }

    public void setName(String name) {
        putString("name", name);
    }

    public static String getUserName(Context context) {
        return getString(context, "name", "");
    }

    public static String getUserName() {
        // Reads through MyApplication.instance, so it works without a caller context.
        return getUserName(MyApplication.instance);
    }

    public void setMobile(String mobile) {
        putString("mobile", mobile);
    }

    public void setBcPwd(String bcPwd) {
        putString("bcPwd", bcPwd);
    }

    public void setStatus(String status) {
        putString("status", status);
    }

    public static String getStatus() {
        // Passing null routes through sp's fallback to the application instance.
        return getString(null, "status", "");
    }

    public void setManagerType(String managerType) {
        putString("managerType", managerType);
    }

    public static String getManagerType(Context context) {
        return getString(context, "managerType", "");
    }

    public void setImNoReadCount(int count) {
        // Stored as an int under its own key, unlike most fields here, which are strings.
        sp.edit().putInt("imNoReadCount", count).apply();
    }

    public static int getImNoReadCount() {
        // Returns 0 when no count was ever saved.
        return sp(null).getInt("imNoReadCount", 0);
    }

    /**
     * 未读消息总数（桌面角标）
     */
    public static int getAllNoReadCount() {
        // The total is the IM unread count alone.
        return getImNoReadCount();
    }

    public void setLastLoginType(String lastLoginType) {
        putString("lastLoginType", lastLoginType);
    }

    public static String getLastLoginType() {
        return getString(null, "lastLoginType", "");
    }

    public void setSex(String sex) {
        putString("sex", sex);
    }

    public static String getSex(Context context) {
        return getString(context, "sex", "");
    }

    public void setBirthday(String birthday) {
        putString("birthday", birthday);
    }

    public static String getBirthday(Context context) {
        return getString(context, "birthday", "");
    }

    public void setAge(String age) {
        putString("age", age);
    }

    /**
     * 个性签名
     */
    public void setQianm(String signature) {
        // Saved under "signature", the key that saveUI writes and getSignature reads.
        putString("signature", signature);
    }

    public static String getSignature(Context context) {
        return getString(context, "signature", "");
    }

    // ---------------- 路径、国家、位置 ----------------

    /**
     * 用户路径（jf），以","分隔
     */
    public void setAppPath(String appPath) {
        // The comma-separated string is stored exactly as given; splitting is left to readers.
        putString("appPath", appPath);
    }

    public static String getAppPath(Context context) {
        return getString(context, "appPath", "");
    }

    public void setCountryId(String countryId) {
        putString("countryId", countryId);
    }

    public static String getCountryId(Context context) {
        return getString(context, "countryId", "");
    }

    public void setLocLatitude(String latitude) {
        putString("locLatitude", latitude);
    }

    public static String getLocLatitude() {
        return getString(null, "locLatitude", "");
    }

    public void setLocLongitude(String longitude) {
        putString("locLongitude", longitude);
    }

    public static String getLocLongitude() {
        return getString(null, "locLongitude", "");
    }

    public void setLocCountry(String country) {
        putString("locCountry", country);
    }

    public static String getLocCountry() {
        return getString(null, "locCountry", "");
    }

    // ---------------- 网络、埋点 ----------------

    public void setCookie(String cookie) {
        putString("cookie", cookie);
    }

    public static String getCookie() {
        return getString(null, "cookie", "");
    }

    public void setItemModule(String itemModule) {
        putString("itemModule", itemModule);
    }

    public static String getItemModule() {
        return getString(null, "itemModule", "");
    }

    /**
     * 本地保存的曝光数据（JSON）
     */
    public void setExposure(String exposure) {
        putString("exposure", exposure);
    }

    public static String getExposure() {
        return getString(null, "exposure", "");
    }

    public void setExposureTime(long time) {
        // Stored as a long; getExposureTime returns 0 when nothing was recorded.
        sp.edit().putLong("exposureTime", time).apply();
    }

    public static long getExposureTime() {
        return sp(null).getLong("exposureTime", 0L);
    }

    // ---------------- 开关、弹框 ----------------

    /**
     * 推送开关："1"开，"-1"关
     */
    public void setPushState(String pushState) {
        putString("pushState", pushState);
    }

    public static String getPushState() {
        // Empty when never set, a third state apart from "1" and "-1".
        return getString(null, "pushState", "");
    }

    public static String getPushState(Context context) {
        return getString(context, "pushState", "");
    }

    public void setAgreePolicy(boolean agreePolicy) {
        sp.edit().putBoolean("agreePolicy", agreePolicy).apply();
    }

    public static boolean isAgreePolicy() {
        // False until set, so the policy counts as not agreed on first launch and after clearFile.
        return sp(null).getBoolean("agreePolicy", false);
    }

    public void setHomeToDestinationShowDialog(boolean show) {
        sp.edit().putBoolean("homeToDestinationShowDialog", show).apply();
    }

    public static boolean getHomeToDestinationShowDialog() {
        // Defaults to false when the flag was never written.
        return sp(null).getBoolean("homeToDestinationShowDialog", false);
    }

    public void setBournCountryDialogTime(long time) {
        sp.edit().putLong("bournCountryDialogTime", time).apply();
    }

    public static long getBournCountryDialogTime() {
        // Returns 0 when no dialog time was saved, which reads as the epoch start.
        return sp(null).getLong("bournCountryDialogTime", 0L);
    }

    public void setLastForegroundingTime(long time) {
        sp.edit().putLong("lastForegroundingTime", time).apply();
    }

    public static long getLastForegroundingTime() {
        // Returns 0 until the app has recorded a foregrounding time.
        return sp(null).getLong("lastForegroundingTime", 0L);
    }

    public void setJMLinkUri(String uri) {
        putString("jmLinkUri", uri);
    }

    public static String getJMLinkUri() {
        return getString(null, "jmLinkUri", "");
    }

    /**
     * 已经过启动页（不为空），离线推送据此直接跳转
     */
    public void setIsSplashed(String isSplashed) {
        putString("isSplashed", isSplashed);
    }

    public static String getIsSplashed() {
        return getString(null, "isSplashed", "");
    }

    /**
     * 客服电话（启动配置servicePhone）
     */
    public void setServicePhone(String servicePhone) {
        putString("servicePhone", servicePhone);
    }

    public static String getServicePhone() {
        return getString(null, "servicePhone", "");
    }

    public static String getGlobalSearchWord() {
        return getString(null, "globalSearchWord", "");
    }

    // ---------------- 旧版 ----------------

    public void setVersion(String version) {
        putString("version", version);
    }

    public static String getVersion(Context context) {
        return getString(context, "version", "");
    }

    public void setGoodsDetilDialog(String value) {
        putString("goodsDetilDialog", value);
    }

    public static String getGoodsDetilDialog(Context context) {
        return getString(context, "goodsDetilDialog", "");
    }

    public void setGoodsListDialog(String value) {
        putString("goodsListDialog", value);
    }

    public static String getGoodsListDialog(Context context) {
        return getString(context, "goodsListDialog", "");
    }

    public void setBroundialog(String value) {
        putString("broundDialog", value);
    }

    public static String getBroundDialog(Context context) {
        return getString(context, "broundDialog", "");
    }

    /**
     * 旧版保存用户资料（我的页面显示用）
     */
    public void saveUI(Context context, UserInfo ui) {
        // Writes eight profile fields in one apply. It overwrites the name, sex, birthday, age and
        // signature keys that the single setters also write, so whichever call runs last wins.
        sp.edit().putString("name", ui.getUserName()).putString("headIcon", ui.getHeadIcon())
                .putString("birthday", ui.getBirthday()).putString("friendsCount", ui.getFriendsCount())
                .putString("sex", ui.getSex()).putString("signature", ui.getSignature())
                .putString("age", ui.getAge()).putString("noReadeMessageCount", ui.getNoReadeMessageCount()).apply();
    }

    /**
     * 旧版读取保存的用户资料
     */
    public static UserInfo getUserInfo(Context context) {
        // Missing keys fall back to "", except friendsCount and noReadeMessageCount, which default
        // to "0".
        UserInfo ui = new UserInfo();
        ui.setUserName(getString(context, "name", ""));
        ui.setHeadIcon(getString(context, "headIcon", ""));
        ui.setBirthday(getString(context, "birthday", ""));
        ui.setFriendsCount(getString(context, "friendsCount", "0"));
        ui.setSex(getString(context, "sex", ""));
        ui.setSignature(getString(context, "signature", ""));
        ui.setAge(getString(context, "age", ""));
        ui.setNoReadeMessageCount(getString(context, "noReadeMessageCount", "0"));
        return ui;
    }

    public void setH5GoodsDetilDialog(String value) {
        putString("h5GoodsDetilDialog", value);
    }

    public static String getH5GoodsDetilDialog(Context context) {
        return getString(context, "h5GoodsDetilDialog", "");
    }
}
