/*
 * Formatting helpers for the UI: blank checks, money and count formatting, full-width and
 * whitespace cleanup, emoji and pinyin handling, Base64 content decoding, relative and absolute
 * dates, age and version comparison, and a countdown timer. Most parsers fall back to the input,
 * "", 0 or null instead of throwing. Date text goes through the private parse helper with one of
 * the two pattern constants, in the device locale and time zone.
 */
package com.hh.DG11.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.EditText;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

/**
 * 字符串、数字、日期的处理工具
 */
public class StringUtils {

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE = "yyyy-MM-dd";

    public static boolean isEmpty(String str) {
        // trim removes all characters up to U+0020, so whitespace-only text such as "  " counts as
        // empty.
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * null转为""
     */
    public static String checkNotNull(String str) {
        return str == null ? "" : str;
    }

    /**
     * 有备注名时显示备注名，否则显示昵称
     */
    public static String username(String remarkName, String nickName) {
        // A blank remark name such as " " falls back to the nickname, and a null nickname becomes
        // "".
        return isNotEmpty(remarkName) ? remarkName : checkNotNull(nickName);
    }

    /**
     * 金额格式化：千分位，最多两位小数，如 "12345.5" -> "12,345.5"
     */
    public static String amountFormat(String amount) {
        if (isEmpty(amount)) {
            return "0";
        }
        try {
            // BigDecimal keeps the exact value, and the pattern rounds to two decimals with
            // DecimalFormat's HALF_EVEN default, using the default locale's separators; e.g.
            // "1234567.891" becomes "1,234,567.89".
            return new DecimalFormat("#,##0.##").format(new BigDecimal(amount.trim()));
        } catch (NumberFormatException e) {
            // Non-numeric text such as "12a" is shown unchanged.
            return amount;
        }
    }

    /**
     * double去掉无用的".0"，如 100.0 -> "100"，0.5 -> "0.5"
     */
    public static String doubleTrans(double num) {
        // The cast truncates, so equality holds only for whole values in long range: 100.0 gives
        // "100", while 0.5 casts to 0, fails the test and prints "0.5".
        if (num == (long) num) {
            return String.valueOf((long) num);
        }
        return String.valueOf(num);
    }

    /**
     * 保留两位小数
     */
    public static String num(String num) {
        try {
            // HALF_UP with a fixed scale of 2, so "2.345" gives "2.35" and "3" gives "3.00";
            // toPlainString avoids exponent notation. Null or non-numeric input is returned as is.
            return new BigDecimal(num).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (Exception e) {
            return num;
        }
    }

    /**
     * 超过一万的数字显示为"x.x万"，如 "12000" -> "1.2万"
     */
    public static String getBigNumber(String number) {
        try {
            // Only whole numbers parse, so "1.5" fails and comes back unchanged; values under
            // 10000 are returned in their parsed form, e.g. " 0120" gives "120".
            long value = Long.parseLong(number.trim());
            if (value >= 10000) {
                // Keeps one decimal and truncates: 12999 becomes "1.2万" and 10000 becomes "1.0万".
                return new BigDecimal(value).divide(new BigDecimal(10000), 1, RoundingMode.DOWN).toPlainString() + "万";
            }
            return String.valueOf(value);
        } catch (Exception e) {
            return number;
        }
    }

    /**
     * 浏览数显示
     */
    public static String checkNumTransform(int num) {
        return getBigNumber(String.valueOf(num));
    }

    /**
     * 已知最低价不低于国内参考价且不允许低价时，不显示国内参考价
     */
    public static boolean isHidePrice(String sellPrice, String lowestPrice, String allowLowPrice) {
        try {
            // The check is case-insensitive on "true": with lowest 99 and sell 100 it returns
            // false and the price shows. Any null or unparsable price lands in the catch and hides
            // it.
            return Double.parseDouble(lowestPrice) >= Double.parseDouble(sellPrice) && !Boolean.parseBoolean(allowLowPrice);
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * 价格：非负数，最多两位小数
     */
    public static boolean isPriceNum(String price) {
        // Accepts "0", "12" and "12.34"; rejects "01", "1.", "1.234", "-1" and text with spaces.
        return !isEmpty(price) && Pattern.matches("^(0|[1-9]\\d*)(\\.\\d{1,2})?$", price);
    }

    /**
     * 监测地址不为空且以","分隔出曝光、点击两段
     */
    public static boolean isNotEmptyAndArraySplit(String str) {
        // split drops trailing empty parts, so "a," yields one part and fails, while "a,b" passes.
        return isNotEmpty(str) && str.split(",").length > 1;
    }

    /**
     * 全角转半角
     */
    public static String ToDBC(String input) {
        if (input == null) {
            return "";
        }
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // 12288 is the ideographic space U+3000, mapped to the ASCII space.
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            // U+FF01 to U+FF5E are the full-width forms of ASCII 33 to 126, 65248 apart; e.g. the
            // full-width '！' (65281) becomes '!' (33).
            if (c[i] > 65280 && c[i] < 65375) {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

    /**
     * 去掉空格、回车、换行、制表符
     */
    public static String getStringNoBlank(String str) {
        if (str == null) {
            return "";
        }
        // \s already matches space, tab, CR and LF, so all whitespace is removed, e.g. "a b\n"
        // gives "ab".
        return str.replaceAll("\\s*|\t|\r|\n", "");
    }

    /**
     * 是否含有表情
     */
    public static boolean containsEmoji(String source) {
        if (source == null) {
            return false;
        }
        for (int i = 0; i < source.length(); i++) {
            // The loop steps by char, and codePointAt on a high surrogate returns the whole pair,
            // so a supplementary character is caught at its first half.
            int codePoint = source.codePointAt(i);
            // Every supplementary character counts, including non-emoji ones such as CJK Extension
            // B ideographs; the BMP ranges are Miscellaneous Symbols and Dingbats plus the
            // variation selectors.
            if (Character.isSupplementaryCodePoint(codePoint)
                    || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                    || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 汉字转拼音（小写、无声调），其它字符不变
     */
    public static String converterToSpell(String chines) {
        if (chines == null) {
            return "";
        }
        StringBuilder pinyinName = new StringBuilder();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (char c : chines.toCharArray()) {
            // ASCII is kept as is; for other characters a polyphonic one takes the library's first
            // reading, and ü follows the library's default spelling because no VCharType is set.
            if (c > 128) {
                try {
                    String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c, defaultFormat);
                    if (pinyin != null && pinyin.length > 0) {
                        pinyinName.append(pinyin[0]);
                    } else {
                        // Non-Chinese characters above 128 get a null array from the library and
                        // are kept unchanged.
                        pinyinName.append(c);
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    pinyinName.append(c);
                }
            } else {
                pinyinName.append(c);
            }
        }
        return pinyinName.toString();
    }

    /**
     * 评论内容：Base64解码，换行转为<br>以便Html显示
     */
    public static String getCommentContext(String content) {
        return decodeBase64(content).replace("\n", "<br>");
    }

    /**
     * 内容：Base64解码，<br>转为换行
     */
    public static String replaceBr(String content) {
        // Matches "<br>", "<br/>" and "<br />".
        return decodeBase64(content).replaceAll("<br\\s*/?>", "\n");
    }

    private static String decodeBase64(String content) {
        if (content == null) {
            return "";
        }
        try {
            // Text that is not valid Base64 throws and passes through raw, but plain text that
            // happens to be valid Base64, such as "abcd", is decoded. The bytes are read with the
            // platform charset, which is UTF-8 on Android.
            return new String(Base64.decode(content, Base64.DEFAULT));
        } catch (IllegalArgumentException e) {
            return content;
        }
    }

    /**
     * 有话题时显示为 "#话题#内容"
     */
    public static String singleStr(String subnames, String content) {
        if (isEmpty(subnames)) {
            return checkNotNull(content);
        }
        // E.g. "话题" and "内容" give "#话题#内容".
        return "#" + subnames + "#" + checkNotNull(content);
    }

    /**
     * 发布时间显示：刚刚、x分钟前、x小时前、x天前，超过30天显示日期
     */
    public static String getReleaseStringOfPlaza(String time) {
        // Only text beginning in the full date-time pattern parses; anything else is returned
        // unchanged.
        Date date = parse(time, DATE_TIME);
        if (date == null) {
            return checkNotNull(time);
        }
        // A future time gives a negative diff and shows "刚刚". Each unit is floored, so 90 minutes
        // shows "1小时前".
        long diff = System.currentTimeMillis() - date.getTime();
        long minute = 60 * 1000L;
        long hour = 60 * minute;
        long day = 24 * hour;
        if (diff < minute) {
            return "刚刚";
        } else if (diff < hour) {
            return diff / minute + "分钟前";
        } else if (diff < day) {
            return diff / hour + "小时前";
        } else if (diff < 30 * day) {
            return diff / day + "天前";
        }
        return new SimpleDateFormat(DATE, Locale.getDefault()).format(date);
    }

    /**
     * 毫秒值（字符串）转为 "yyyy-MM-dd HH:mm:ss"，不是数字时原样返回
     */
    public static String longToDate(String time) {
        try {
            // Formats in the device time zone, so "0" shows the epoch in local time; null or
            // non-numeric input comes back as is, with null as "".
            return new SimpleDateFormat(DATE_TIME, Locale.getDefault()).format(new Date(Long.parseLong(time.trim())));
        } catch (Exception e) {
            return checkNotNull(time);
        }
    }

    /**
     * 当前日期 "yyyy-MM-dd"
     */
    public static String sysDataTime() {
        return new SimpleDateFormat(DATE, Locale.getDefault()).format(new Date());
    }

    /**
     * 取日期部分 "yyyy-MM-dd"
     */
    public static String getYearMonthDay(String time) {
        if (time == null) {
            return "";
        }
        // Keeps the first ten characters, i.e. the date of a "yyyy-MM-dd HH:mm:ss" string; shorter
        // text is returned whole.
        return time.length() > 10 ? time.substring(0, 10) : time;
    }

    /**
     * "yyyy-MM-dd" 转为 Date
     */
    public static Date stringToDate(String time) {
        return parse(time, DATE);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 转为 Date
     */
    public static Date StrTimeToDate(String time) {
        return parse(time, DATE_TIME);
    }

    /**
     * 毫秒值字符串转为long，无法解析时为0
     */
    public static long stringToLong(String time) {
        try {
            // Null or non-numeric input gives 0, which callers cannot tell apart from the epoch.
            return Long.parseLong(time.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 服务器时间（东八区 "yyyy-MM-dd HH:mm:ss"）转为本地时区的 "yyyy-MM-dd HH:mm"
     */
    public static String StrToDateByTimeZone(String time) {
        SimpleDateFormat server = new SimpleDateFormat(DATE_TIME, Locale.getDefault());
        // Input is read as GMT+8 while the output formatter uses the device zone: 08:30 on the
        // server shows as 00:30 on a UTC device, with the date moving back when the shift crosses
        // midnight.
        server.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        try {
            Date date = server.parse(time);
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date);
        } catch (Exception e) {
            return checkNotNull(time);
        }
    }

    private static Date parse(String time, String pattern) {
        if (isEmpty(time)) {
            return null;
        }
        try {
            // SimpleDateFormat is lenient by default, so out-of-range fields such as month 13 roll
            // over instead of failing; trailing text after a matched prefix is ignored.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 根据生日 "yyyy-MM-dd" 计算年龄
     */
    public static int getAge(String birthday) {
        Date date = parse(birthday, DATE);
        if (date == null) {
            return 0;
        }
        Calendar birth = Calendar.getInstance();
        birth.setTime(date);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // Takes off one year when this year's day-of-year has not yet reached the birth
        // day-of-year.
        if (now.get(Calendar.DAY_OF_YEAR) < birth.get(Calendar.DAY_OF_YEAR)) {
            age--;
        }
        // A birthday in the future would give a negative age, so it is clamped to 0.
        return Math.max(age, 0);
    }

    /**
     * 比较版本号，如 "1.2.10" 与 "1.2.9"：version1大返回1，小返回-1，相同返回0
     */
    public static int compareVersion(String version1, String version2) {
        // Parts are compared as numbers: missing parts count as 0, so "1.2" equals "1.2.0", and a
        // non-numeric part such as "2b" also counts as 0.
        String[] v1 = checkNotNull(version1).trim().split("\\.");
        String[] v2 = checkNotNull(version2).trim().split("\\.");
        int length = Math.max(v1.length, v2.length);
        for (int i = 0; i < length; i++) {
            int n1 = i < v1.length ? parseInt(v1[i]) : 0;
            int n2 = i < v2.length ? parseInt(v2[i]) : 0;
            if (n1 > n2) {
                return 1;
            } else if (n1 < n2) {
                return -1;
            }
        }
        return 0;
    }

    private static int parseInt(String str) {
        try {
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 当前应用版本名
     */
    public static String getVersionName(Context context) {
        try {
            // Returns "" when the package lookup fails.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 弹出软键盘
     */
    public static void openInputMethod(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        InputMethod.showKeyBoard(editText);
    }

    /**
     * 倒计时，每秒回调剩余的天、时、分、秒（两位）
     */
    public static CountDownTimer countDown(long millisInFuture, final OnItemListener listener) {
        // The timer comes back unstarted, so the caller calls start(); ticks come every 1000 ms.
        return new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Seconds are floored; 90061000 ms gives 90061 s, shown as 01 day, 01 hour, 01
                // minute and 01 second. %02d only pads, so 100 or more days show three digits.
                long seconds = millisUntilFinished / 1000;
                listener.onTick(String.format(Locale.getDefault(), "%02d", seconds / 86400),
                        String.format(Locale.getDefault(), "%02d", seconds % 86400 / 3600),
                        String.format(Locale.getDefault(), "%02d", seconds % 3600 / 60),
                        String.format(Locale.getDefault(), "%02d", seconds % 60));
            }

            @Override
            public void onFinish() {
                listener.onTimerFinish();
            }
        };
    }

    public interface OnItemListener {
        /**
         * The first parameter carries the day count.
         */
        void onTick(String data, String hour, String min, String seconds);

        void onTimerFinish();
    }
}
