/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex, birthday, address,
 * signature and passport status. Startup asks UserInfoPresenter for the profile, and
 * refreshUserInfoView fills the rows and keeps the response for later screens. Each edit goes
 * through editUserInfo as one key/value pair to EditUserInfoPresenter, and its reply triggers a
 * fresh profile load, so the screen always redraws from server data. Sex, birthday and address are
 * chosen in popup windows; the address popup uses three linked wheels fed by maps parsed from an
 * XML resource, with the current choice kept in the selected* fields. Avatar images from camera or
 * gallery are scaled down, quality-compressed, rotated and sent as Base64 PNG.
 */
package com.hh.DG11.my.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.snackbar.Snackbar;
import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.my.userinfo.edituserinfo.model.EditUserInfoResponse;
import com.hh.DG11.my.userinfo.edituserinfo.presenter.EditUserInfoPresenter;
import com.hh.DG11.my.userinfo.edituserinfo.view.IEditUserInfoView;
import com.hh.DG11.my.userinfo.model.MyVipCardBean;
import com.hh.DG11.my.userinfo.model.UserInfoResponse;
import com.hh.DG11.my.userinfo.passport.PassportActivity;
import com.hh.DG11.my.userinfo.presenter.UserInfoPresenter;
import com.hh.DG11.my.userinfo.view.IUserInfoView;
import com.hh.DG11.utils.DialogUtil;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.RequestPermissionsUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.SharedUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.ToastUtils;
import com.hh.DG11.utils.myview.CircleImageView;
import com.hh.DG11.utils.myview.wheel.NumericWheelAdapter;
import com.hh.DG11.utils.myview.wheel.OnWheelScrollListener;
import com.hh.DG11.utils.myview.wheel.WheelView;
import com.hh.DG11.utils.myview.wheel2.OnWheelChangedListener;
import com.hh.DG11.utils.myview.wheel2.adapters.ArrayWheelAdapter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 功能描述：「个人信息」
 */

public class UserInfoActivity extends BaseActivity implements IUserInfoView<UserInfoResponse>, View.OnClickListener, IEditUserInfoView<EditUserInfoResponse> {
    /**
     * Root layout that the sex popup is anchored to when it is shown.
     */
    private LinearLayout userinforoot;
    /**
     * Built in initView and handed to the permission checks. onRequestPermissionsResult dismisses
     * it before handling the result.
     */
    private Snackbar snackbar;
    private PopupWindow popupWindowSex;
    /**
     * Holds whichever wheel popup (address or birthday) is open. Its dismiss listener sets it back
     * to null, and a new window is built each time one is opened.
     */
    private PopupWindow menuWindow;
    /**
     * Path returned by SharedUtils.openCamera. onActivityResult reads it for request code 100 to
     * locate the captured image.
     */
    private String cameraUrl = "";
    /**
     * Year, month and day wheels are created fresh by getDataPick each time the birthday popup
     * opens. initDay writes to the day field, so that field must be set first.
     */
    private WheelView year;
    private WheelView month;
    private WheelView day;
    /**
     * Set in initView. getAddress and getDataPick inflate their popups with it, so both rely on
     * initView having run.
     */
    private LayoutInflater inflater = null;
    private com.hh.DG11.utils.myview.wheel2.WheelView mViewProvince;
    private com.hh.DG11.utils.myview.wheel2.WheelView mViewCity;
    private com.hh.DG11.utils.myview.wheel2.WheelView mViewDistrict;
    private TextView myAddress_text;
    private String dataBirthday;
    /**
     * Sex code as a string: "0" is female and "1" is male. It is set from the loaded profile,
     * changed by the taps in the sex popup and sent as-is when that popup is confirmed.
     */
    private String sexnum;
    /**
     * Runs after the year or month wheel stops. It rebuilds the day wheel so its length matches
     * the month shown; month item 0 maps to month 1.
     */
    OnWheelScrollListener dateScrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            int n_year = year.getCurrentItem() + 1950;//年
            int n_month = month.getCurrentItem() + 1;//月
            initDay(n_year, n_month);
        }
    };
    /**
     * One listener is shared by all three address wheels and tells them apart by identity. A
     * province change rebuilds the city wheel, which cascades to the district wheel; a city change
     * rebuilds only the districts; a district change records that district and its zip code.
     */
    OnWheelChangedListener areaChangedListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(com.hh.DG11.utils.myview.wheel2.WheelView wheel, int oldValue, int newValue) {
            if (wheel == mViewProvince) {
                Log.d("post", "0");
                updateCities();
            } else if (wheel == mViewCity) {
                Log.d("post", "1");
                updateAreas();
            } else if (wheel == mViewDistrict) {
                Log.d("post", "2");
                // newValue is the district wheel's new index. It indexes the area array of the
                // city recorded last by updateAreas.
                selectedArea = areasByCity.get(selectedCity)[newValue];
                selectedZipCode = zipCodesByArea.get(selectedArea);
            }
        }
    };
    /**
     * 省市区数据，由 loadAddressData 从 res/xml/province_data.xml 读入
     */
    private String[] provinces = new String[]{""};
    /**
     * Province name maps to its city names, and city name maps to its district names, in XML
     * order. Keys are plain names, so a city name that appears under two provinces keeps only the
     * districts stored last.
     */
    private final Map<String, String[]> citiesByProvince = new HashMap<>();
    private final Map<String, String[]> areasByCity = new HashMap<>();
    /**
     * District name maps to the zipcode attribute. A repeated district name keeps the zip code of
     * its last occurrence.
     */
    private final Map<String, String> zipCodesByArea = new HashMap<>();
    /**
     * Current address choice. updateCities, updateAreas and the district listener keep these
     * fields in step with the wheels, and showSelectedResult reads them on confirm.
     */
    private String selectedProvince = "";
    private String selectedCity = "";
    private String selectedArea = "";
    private String selectedZipCode = "";
    private CircleImageView userIcon;
    private TextView user_name_text;
    private TextView user_sex_text;
    private TextView user_birthday_text;
    private TextView user_signstute_text;
    private TextView user_passport_text;
    private ImageView user_passport_attestationicon;
    private TextView user_passport_attestationname;
    private UserInfoPresenter userInfoPresenter;
    private UserInfoResponse userInfoRes;
    /**
     * Request code for the nickname screen. onClick and onActivityResult use the same literal
     * 1000.
     */
    private static final int MOBILEPHOTOS = 1000;


    private EditUserInfoPresenter editUserInfoPresenter;

    /**
     * Offers gallery (left button, request code 200) or camera (right button, request code 100).
     * If a permission check returns true, the action stops here; onRequestPermissionsResult starts
     * the same action under the same request code once permission is granted.
     */
    private void avatarDialog() {
        DialogUtil.showAlertDialog(this, "更换头像", "相册", "相机", new DialogUtil.DialogClickAllListener() {
            @Override
            public void onLeftClick() {
                if (RequestPermissionsUtils.checkPermissionReadStorage(UserInfoActivity.this, snackbar)) {
                    return;
                }
                SharedUtils.openMobilePhotos(UserInfoActivity.this, 200);
            }

            @Override
            public void onRightClick() {
                //检查是否有需要的权限
                if (RequestPermissionsUtils.checkPermissionSingle(UserInfoActivity.this, snackbar)) {
                    return;
                }
                cameraUrl = SharedUtils.openCamera(UserInfoActivity.this, 100);
            }
        });
    }

    /*
       * 压缩图片
       */
    public static Bitmap compressImage(Bitmap image) {
        // The first pass encodes at quality 100 only to measure the size. The loop below runs only
        // if that result is over the limit.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 质量压缩方法，把压缩后的数据存放到baos中 (100表示不压缩，0表示压缩到最小)
        int options = 100;
        // Re-encodes at falling JPEG quality until the data is no larger than 128 KB, using
        // integer kilobytes. Each pass lowers quality by 10: the first retry is at 100, then 90,
        // 80 and so on. The loop stops once quality 0 has been tried.
        while (baos.toByteArray().length / 1024 > 128 && options >= 0) { // 循环判断如果压缩后图片是否大于128kb,大于继续压缩
            baos.reset();// 重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;// 每次都减少10
        }
        // Decodes the final JPEG bytes into a new bitmap. The bitmap has the same pixel size but a
        // lower-quality image.
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片
        return bitmap;
    }

    /**
     * Sends one field per request; the keys used here are birthday, sex, address and headicon. The
     * result arrives in refreshEditUserInfoView, which reloads the profile.
     */
    private void editUserInfo(String key, String value) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(key, value);
        editUserInfoPresenter.loadStart(params);
    }

    /**
     * 读入省、市、区县：province 含 city，city 含 district（带 zipcode）
     */
    private void loadAddressData() {
        // The three lists are scratch buffers. cityList is cleared at each province start tag and
        // areaList at each city start tag; each end tag copies the matching buffer into an array
        // before the next clear.
        List<String> provinceList = new ArrayList<>();
        List<String> cityList = new ArrayList<>();
        List<String> areaList = new ArrayList<>();
        String province = null;
        String city = null;
        // Try-with-resources closes the resource parser even when parsing stops with an exception.
        try (XmlResourceParser parser = getResources().getXml(R.xml.province_data)) {
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    // Every tag's name attribute is read here, even for tags that are not handled.
                    // Unknown tags fall to default and are skipped.
                    String name = parser.getAttributeValue(null, "name");
                    switch (parser.getName()) {
                        case "province":
                            province = name;
                            provinceList.add(name);
                            cityList.clear();
                            break;
                        case "city":
                            city = name;
                            cityList.add(name);
                            areaList.clear();
                            break;
                        case "district":
                            areaList.add(name);
                            zipCodesByArea.put(name, parser.getAttributeValue(null, "zipcode"));
                            break;
                        default:
                            break;
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("city".equals(parser.getName())) {
                        // On </city>, areaList holds exactly that city's districts. Copying to an
                        // array keeps them safe when the list is cleared for the next city.
                        areasByCity.put(city, areaList.toArray(new String[0]));
                    } else if ("province".equals(parser.getName())) {
                        citiesByProvince.put(province, cityList.toArray(new String[0]));
                    }
                }
                event = parser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        }
        // An empty parse leaves provinces as {""}, so the province wheel still has one row and
        // index 0 stays valid in updateCities.
        if (!provinceList.isEmpty()) {
            provinces = provinceList.toArray(new String[0]);
        }
    }

    /*
       * FUNCTION: 获取地址数据
       */
    private View getAddress() {
        // Builds a new address popup each time. loadAddressData runs again on each call; it
        // rebuilds the same arrays and overwrites the same map keys.
        View contentView = inflater.inflate(R.layout.address, null);
        RelativeLayout rl = (RelativeLayout) contentView.findViewById(R.id.address_root);
        mViewProvince = (com.hh.DG11.utils.myview.wheel2.WheelView) contentView.findViewById(R.id.id_province);
        mViewCity = (com.hh.DG11.utils.myview.wheel2.WheelView) contentView.findViewById(R.id.id_city);
        mViewDistrict = (com.hh.DG11.utils.myview.wheel2.WheelView) contentView.findViewById(R.id.id_district);
        final Button btnConfirm = (Button) contentView.findViewById(R.id.btn_confirm);
        final Button btnCancel = (Button) contentView.findViewById(R.id.btn_cancel);
        //监听事件
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (menuWindow.isShowing()) {
                    menuWindow.dismiss();
                }
            }
        });
        mViewProvince.addChangingListener(areaChangedListener);
        mViewCity.addChangingListener(areaChangedListener);
        mViewDistrict.addChangingListener(areaChangedListener);
        btnConfirm.setOnClickListener(new onWheelClick());
        btnCancel.setOnClickListener(new onWheelClick());
        loadAddressData();
        // Only the province wheel gets its adapter here. updateCities and updateAreas set the city
        // and district adapters from the province at index 0.
        mViewProvince.setViewAdapter(new ArrayWheelAdapter<String>(this, provinces));
        // 设置可见条目数量
        mViewProvince.setVisibleItems(7);
        mViewCity.setVisibleItems(7);
        mViewDistrict.setVisibleItems(7);
        // updateCities already ends by calling updateAreas, so the districts are rebuilt twice on
        // open with the same result.
        updateCities();
        updateAreas();
        return contentView;
    }

    /*
    * FUNCTION: 压缩图片
    */
    public static Bitmap getBitmapFormUri(Activity ac, Uri uri) throws IOException {
        // The URI is opened twice. The first stream only reads the image size, and a second stream
        // is needed for the real decode because the first one has been read and closed.
        InputStream input = ac.getContentResolver().openInputStream(uri);
        BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
        onlyBoundsOptions.inJustDecodeBounds = true;// 只认取bitmap的宽高，不把bitmap放到内存中去
        onlyBoundsOptions.inDither = true;
        onlyBoundsOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        BitmapFactory.decodeStream(input, null, onlyBoundsOptions);
        input.close();
        int originalWidth = onlyBoundsOptions.outWidth;
        int originalHeight = onlyBoundsOptions.outHeight;
        // outWidth and outHeight stay -1 when the bounds decode cannot read the stream. The caller
        // then gets null.
        if ((originalWidth == -1) || (originalHeight == -1)) {
            //BitmapFactory.decodeStream(input, null,onlyBoundsOptions) 方法不能解析该输入流，返回null
            return null;
        }
        float hh = 800f;// 这里设置高度为800f
        float ww = 480f;// 这里设置宽度为480f
        // 缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;// be=1表示不缩放
        // The scale comes from the longer side against a 480x800 box. For example, 4000x3000 is
        // landscape, so be = (int)(4000/480) = 8, while 1080x1920 is portrait, so be =
        // (int)(1920/800) = 2. A square image matches neither strict comparison and keeps be = 1.
        if (originalWidth > originalHeight && originalWidth > ww) {// 如果宽度大的话根据宽度固定大小缩放
            be = (int) (originalWidth / ww);
        } else if (originalWidth < originalHeight && originalHeight > hh) {// 如果高度高的话根据高度固定大小缩放
            be = (int) (originalHeight / hh);
        }
        // Guarantees a sample size of at least 1 before it is used.
        if (be <= 0) {
            be = 1;
        }
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inSampleSize = be;// 设置缩放比例
        bitmapOptions.inDither = true;
        bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        input = ac.getContentResolver().openInputStream(uri);
        // Decodes at roughly 1/be of each dimension. compressImage then lowers JPEG quality until
        // the data fits its size limit.
        Bitmap bitmap = BitmapFactory.decodeStream(input, null,
                bitmapOptions);
        input.close();
        // 压缩好比例大小后再进行质量压缩
        return compressImage(bitmap);
    }

    /**
     * Builds the birthday popup. The year wheel covers 1850 to the current year, and the wheels
     * start at the shown birthday, or at StringUtils.sysDataTime() when no birthday is shown.
     */
    private View getDataPick() {
        Calendar c = Calendar.getInstance();
        int n_year = c.get(Calendar.YEAR);
        int n_month = c.get(Calendar.MONTH) + 1;
        View datePick = inflater.inflate(R.layout.userinfo_time_wheel, null);
        RelativeLayout datapick = (RelativeLayout) datePick.findViewById(R.id.datapick);
        datapick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (menuWindow.isShowing()) {
                    menuWindow.dismiss();
                }
            }
        });
        year = (WheelView) datePick.findViewById(R.id.year);
        // Year index i stands for 1850 + i. The set button and the default selection below use the
        // same offset.
        NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(1850, n_year);
        year.setAdapter(numericWheelAdapter1);//设置"年"的显示数据
        year.setCyclic(true);//可循环滚动
        year.addScrollingListener(dateScrollListener);

        month = (WheelView) datePick.findViewById(R.id.month);
        NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(1, 12);
        month.setAdapter(numericWheelAdapter2);//设置"月"的显示数据
        month.setCyclic(true);//可循环滚动
        month.addScrollingListener(dateScrollListener);

        day = (WheelView) datePick.findViewById(R.id.day);
        // The day wheel is first sized from today's year and month, not from the birthday that is
        // selected next.
        initDay(n_year, n_month);
        day.setCyclic(true);
        String birthdayText = user_birthday_text.getText().toString();
        //获取的生日
        String defalutTime = TextUtils.isEmpty(birthdayText) ? StringUtils.sysDataTime() : birthdayText;
        // Expects text shaped like year-month-day with a four-digit year. For "1990-7-15": the
        // year is "1990", the last '-' is at 6 so the month is substring(5,6) = "7", and the day
        // is "15". Text of another shape makes parseInt or substring throw.
        int yearDefalut = Integer.parseInt(defalutTime.substring(0, 4));
        int monthIndex = defalutTime.lastIndexOf("-");
        int monthDefalut = Integer.parseInt(defalutTime.substring(5, monthIndex));
        int dayLastIndex = monthIndex + 1;
        int dayDefault = Integer.parseInt(defalutTime.substring(dayLastIndex));
        // Turns values into wheel indexes. In the example above this gives year 140, month 6 and
        // day 14.
        year.setCurrentItem(yearDefalut - 1850);
        month.setCurrentItem(monthDefalut - 1);
        day.setCurrentItem(dayDefault - 1);

        Button set = (Button) datePick.findViewById(R.id.set);
        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the date back without zero padding, for example index 140, 6, 14 gives
                // "1990-7-15". This is the same shape that is parsed above when the popup opens
                // again.
                dataBirthday = year.getCurrentItem() + 1850 + "-" +
                        (month.getCurrentItem() + 1) + "-"
                        + (day.getCurrentItem() + 1);
                editUserInfo("birthday", dataBirthday);
                menuWindow.dismiss();
            }
        });
        Button cancel = (Button) datePick.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuWindow.dismiss();
            }
        });
        return datePick;
    }

    /**
     * Month length for the day wheel. Months 1, 3, 5, 7, 8, 10 and 12 get 31; 4, 6, 9 and 11 get
     * 30; February gets 29 when the year divides by 4 (2024 gives 29, 2023 gives 28). Any other
     * month number keeps the default of 30.
     */
    private int getDay(int year_num, int month_num) {
        boolean year_isrun;
        int day_num = 30;
        if ((year_num % 4) == 0) {
            year_isrun = true;
        } else {
            year_isrun = false;
        }
        switch (month_num) {
            case 1:
            case 3:
            case 5:
            case 10:
            case 12:
            case 7:
            case 8:
                day_num = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                day_num = 30;
                break;
            case 2:
                if (year_isrun) {
                    day_num = 29;
                } else {
                    day_num = 28;
                }
                break;
            default:
                break;
        }
        return day_num;
    }

    /**
     * Replaces the day adapter with 1 up to the month length, shown as two digits, for example 01
     * to 31.
     */
    private void initDay(int year_num, int month_num) {
        NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(1,
                getDay(year_num, month_num), "%02d");
        day.setAdapter(numericWheelAdapter);
    }

    /**
     * Builds and shows a new full-screen sex popup each time it is opened. The starting highlight
     * comes from sexnum: "0" highlights female, and any other value, null included, highlights
     * male.
     */
    private void initSexPopupWindow() {
        View sexView = View.inflate(this, R.layout.set_update_sex, null);
        RelativeLayout sexupdate = (RelativeLayout) sexView.findViewById(R.id.rl_update_sex);
        // The handler is empty, so taps on this panel are handled here and do nothing.
        sexupdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        TextView sex_result = (TextView) sexView.findViewById(R.id.sex_result);
        TextView sex_ok = (TextView) sexView.findViewById(R.id.sex_ok);
        LinearLayout lin_nv = (LinearLayout) sexView.findViewById(R.id.lin_nv);
        LinearLayout lin_man = (LinearLayout) sexView.findViewById(R.id.lin_man);
        RelativeLayout sex_bg = (RelativeLayout) sexView.findViewById(R.id.sex_bg);
        ImageView img_nv = (ImageView) sexView.findViewById(R.id.img_nv);
        ImageView img_man = (ImageView) sexView.findViewById(R.id.img_man);
        TextView text_nv = (TextView) sexView.findViewById(R.id.text_nv);
        TextView text_man = (TextView) sexView.findViewById(R.id.text_man);
        if ("0".equals(sexnum)) {
            img_nv.setImageResource(R.drawable.nv_icon_click);
            img_man.setImageResource(R.drawable.man_icon);
            text_nv.setTextColor(getResources().getColor(R.color.selected_color));
            text_man.setTextColor(getResources().getColor(R.color.black));
        }else{
            img_nv.setImageResource(R.drawable.nv_icon);
            img_man.setImageResource(R.drawable.man_icon_click);
            text_nv.setTextColor(getResources().getColor(R.color.black));
            text_man.setTextColor(getResources().getColor(R.color.selected_color));
        }
        //监听事件
        sex_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (popupWindowSex.isShowing()) {
                    popupWindowSex.dismiss();
                }
            }
        });
        sex_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindowSex.isShowing()) {
                    popupWindowSex.dismiss();
                }
            }
        });
        // Sends whatever sexnum holds when confirmed; the two option rows below only change sexnum
        // and the highlight.
        sex_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editUserInfo("sex", sexnum);
                if (popupWindowSex.isShowing()) {
                    popupWindowSex.dismiss();
                }
            }
        });
        // Highlights female and sets sexnum to "0"; nothing is sent until sex_ok is tapped.
        lin_nv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img_nv.setImageResource(R.drawable.nv_icon_click);
                img_man.setImageResource(R.drawable.man_icon);
                text_nv.setTextColor(UserInfoActivity.this.getResources().getColor(R.color.selected_color));
                text_man.setTextColor(UserInfoActivity.this.getResources().getColor(R.color.black));
                sexnum = "0";
            }
        });
        // Highlights male and sets sexnum to "1"; nothing is sent until sex_ok is tapped.
        lin_man.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img_nv.setImageResource(R.drawable.nv_icon);
                img_man.setImageResource(R.drawable.man_icon_click);
                text_nv.setTextColor(UserInfoActivity.this.getResources().getColor(R.color.black));
                text_man.setTextColor(UserInfoActivity.this.getResources().getColor(R.color.selected_color));
                sexnum = "1";
            }
        });
        popupWindowSex = new PopupWindow(sexView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindowSex.setOutsideTouchable(false);
        popupWindowSex.setFocusable(true);
        // Gives the popup a background drawable, which it needs to be closed by the back key and
        // outside touches.
        popupWindowSex.setBackgroundDrawable(new BitmapDrawable());
        popupWindowSex.showAtLocation(userinforoot, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Shows the given view as a full-width, content-height popup. The view itself is passed as the
     * anchor for showAtLocation.
     */
    private void showPopwindow(View contentView) {
        menuWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        menuWindow.setFocusable(true);
        menuWindow.setBackgroundDrawable(new BitmapDrawable());
        menuWindow.showAtLocation(contentView, Gravity.CENTER_HORIZONTAL, 0, 0);
        // Sets menuWindow to null on dismissal, so the field only refers to a window while one is
        // open.
        menuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                menuWindow = null;
            }

        });
    }

    /**
     * 提交选择的省份、城市、区县
     */
    private void showSelectedResult() {
        // Sends province, city and district joined by two spaces, for example "P  C  D". The zip
        // code is tracked but not sent.
        editUserInfo("address", selectedProvince + "  " + selectedCity + "  " + selectedArea);
    }

    /**
     * 根据当前的市，更新区WheelView的信息
     */
    private void updateAreas() {
        // Uses the city wheel index to pick a city of selectedProvince. A province with no cities
        // gives an empty city, and the district wheel then shows a single blank row.
        int pCurrent = mViewCity.getCurrentItem();
        if (citiesByProvince.get(selectedProvince).length > 0) {
            selectedCity = citiesByProvince.get(selectedProvince)[pCurrent];
        } else {
            selectedCity = "";
        }
        if (!selectedCity.equals("") && areasByCity.get(selectedCity).length > 0) {
            // The first district of the city becomes the selection, matching setCurrentItem(0)
            // below.
            selectedArea = areasByCity.get(selectedCity)[0];
        } else {
            selectedArea = "";
        }
        String[] areas = areasByCity.get(selectedCity);
        if (areas == null) {
            areas = new String[]{""};
        }
        mViewDistrict.setViewAdapter(new ArrayWheelAdapter<String>(this,
                areas));
        mViewDistrict.setCurrentItem(0);
    }

    /**
     * 根据当前的省，更新市WheelView的信息
     */
    private void updateCities() {
        // Reads the province at the wheel index and resets the city wheel to index 0. A province
        // with no city list shows one blank row, and updateAreas then rebuilds the districts for
        // that first city.
        int pCurrent = mViewProvince.getCurrentItem();
        selectedProvince = provinces[pCurrent];
        String[] cities = citiesByProvince.get(selectedProvince);
        if (cities == null) {
            cities = new String[]{""};
        }
        mViewCity.setViewAdapter(new ArrayWheelAdapter<String>(this, cities));
        mViewCity.setCurrentItem(0);
        updateAreas();
    }

    /**
     * One instance is given to each button. The view id decides whether to submit the address
     * before closing the popup.
     */
    public class onWheelClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_confirm:
                    showSelectedResult();
                    if (menuWindow.isShowing()) {
                        menuWindow.dismiss();
                    }
                    break;
                case R.id.btn_cancel:
                    if (menuWindow.isShowing()) {
                        menuWindow.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Loads the profile using the token and member id stored in shared preferences; the reply
     * arrives in refreshUserInfoView.
     */
    private void userInfo() {
        final HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("token", SharedPreferencesUtils.getToken(this));
        params.put("memberId", SharedPreferencesUtils.getUserId(this));
        userInfoPresenter.loadStart(params);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initData() {
        // Both presenters take this activity as their view. The first profile load starts once
        // they exist.
        userInfoPresenter = new UserInfoPresenter(this);
        editUserInfoPresenter = new EditUserInfoPresenter(this);
        userInfo();
    }

    @Override
    public void initView() {
        // The inflater is stored for the popup builders, and each profile row sends its clicks to
        // onClick in this class.
        inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        userinforoot = (LinearLayout) findViewById(R.id.userinforoot);
        RelativeLayout userinfo_photo = (RelativeLayout) findViewById(R.id.userinfo_photo);
        RelativeLayout username = (RelativeLayout) findViewById(R.id.username);
        RelativeLayout usersex = (RelativeLayout) findViewById(R.id.usersex);
        RelativeLayout myAddress = (RelativeLayout) findViewById(R.id.myAddress);
        RelativeLayout mybirthday = (RelativeLayout) findViewById(R.id.mybirthday);
        RelativeLayout mySignStute = (RelativeLayout) findViewById(R.id.mySignStute);
        RelativeLayout userinfo_real_auth = (RelativeLayout) findViewById(R.id.passport);
        userIcon = (CircleImageView) findViewById(R.id.userIcon);
        user_name_text = (TextView) findViewById(R.id.user_name_text);
        user_sex_text = (TextView) findViewById(R.id.user_sex_text);
        myAddress_text = (TextView) findViewById(R.id.myAddress_text);
        user_birthday_text = (TextView) findViewById(R.id.user_birthday_text);
        user_signstute_text = (TextView) findViewById(R.id.user_signstute_text);
        user_passport_text = (TextView) findViewById(R.id.user_passport_text);
        user_passport_attestationicon = (ImageView) findViewById(R.id.user_passport_attestationicon);
        user_passport_attestationname = (TextView) findViewById(R.id.user_passport_attestationname);
        ImageView userinfo_back = (ImageView) findViewById(R.id.userinfo_back);
        userinfo_photo.setOnClickListener(this);
        username.setOnClickListener(this);
        usersex.setOnClickListener(this);
        myAddress.setOnClickListener(this);
        mybirthday.setOnClickListener(this);
        mySignStute.setOnClickListener(this);
        userinfo_real_auth.setOnClickListener(this);
        userinfo_back.setOnClickListener(this);
        //构建Snackbar
        snackbar = RequestPermissionsUtils.initSnackbar(findViewById(android.R.id.content));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //相机
        if (requestCode == 100) {
            Uri imageUri = null;
            String filename = null;
            filename = SharedUtils.getResultPathByCamera(UserInfoActivity.this, resultCode, cameraUrl);
            File imageFile = new File(filename);
            imageUri = Uri.fromFile(imageFile);
            if (imageUri != null) {
                try {
                    // Scales and compresses the image, rotates it by the stored angle, then
                    // encodes it as PNG and as Base64 with default flags, which wraps lines. It is
                    // sent as headicon.
                    Bitmap photo = UserInfoActivity.getBitmapFormUri(UserInfoActivity.this, imageUri);
                    int degree = SharedUtils.readPictureDegree(filename);
                    photo = SharedUtils.rotateBitmap(degree, photo);
                    ByteArrayOutputStream bStream = new ByteArrayOutputStream();
                    photo.compress(Bitmap.CompressFormat.PNG, 100, bStream);
                    byte[] bytes = bStream.toByteArray();
                    String imgBase64 = Base64.encodeToString(bytes, 0, bytes.length, Base64.DEFAULT);
                    editUserInfo("headicon", imgBase64);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            //相册选择
        } else if (requestCode == 200) {
            Uri imageUri = null;
            if (data != null) {
                imageUri = data.getData();

                if (imageUri != null) {
                    try {
                        String filename = null;
                        Bitmap photo = UserInfoActivity.getBitmapFormUri(UserInfoActivity.this, imageUri);
                        filename = SharedUtils.getResultByPhotos(UserInfoActivity.this, data);
                        int degree = SharedUtils.readPictureDegree(filename);
                        photo = SharedUtils.rotateBitmap(degree, photo);
                        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
                        photo.compress(Bitmap.CompressFormat.PNG, 100, bStream);
                        byte[] bytes = bStream.toByteArray();
                        String imgBase64 = Base64.encodeToString(bytes, 0, bytes.length, Base64.DEFAULT);
                        editUserInfo("headicon", imgBase64);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            userInfo();
            setResult(Activity.RESULT_OK);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.userinfo_photo:
                avatarDialog();
                break;
            case R.id.myAddress:
                // 地址
                showPopwindow(getAddress());
                break;
            case R.id.username:
                // 用户名
                Intent intent = new Intent(this, UpdateNameActivity.class);
                intent.putExtra("username", user_name_text.getText().toString());
                startActivityForResult(intent, 1000);
                break;
            case R.id.usersex:
                // 性别
                initSexPopupWindow();
                break;
            case R.id.mybirthday:
                // 生日
                showPopwindow(getDataPick());
                break;
            case R.id.mySignStute:
                // 个性签名
                IntentUtils.startIntent(this, SignatureActivity.class, "signature", userInfoRes != null ? userInfoRes.obj.signature : "");
                break;
            case R.id.passport:
                // 护照实名认证
                Bundle bundlePassport = new Bundle();
                // The real name and passport number are passed only when both are non-empty;
                // otherwise both go as empty strings.
                if (userInfoRes != null && userInfoRes.obj.passPortInfo != null && !userInfoRes.obj.passPortInfo.realname.isEmpty() && !userInfoRes.obj.passPortInfo.passport.isEmpty()) {
                    bundlePassport.putString("realname", userInfoRes.obj.passPortInfo.realname);
                    bundlePassport.putString("passport", userInfoRes.obj.passPortInfo.passport);
                } else {
                    bundlePassport.putString("realname", "");
                    bundlePassport.putString("passport", "");
                }
                IntentUtils.startIntent(this, PassportActivity.class, "passport", bundlePassport);
                break;
            case R.id.userinfo_back:
                finish();
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // Both presenters were created in initData with this activity as their view, and detaching
        // them here ends that link.
        editUserInfoPresenter.detachView();
        userInfoPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Any permission snackbar still on screen is dismissed before the result is handled.
        if (snackbar != null) {
            snackbar.dismiss();
        }
        switch (requestCode) {
            // The request codes are the ones RequestPermissionsUtils uses. When
            // permission is granted, the camera or gallery action that was blocked before is
            // resumed.
            case RequestPermissionsUtils.CAMERA:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    cameraUrl = SharedUtils.openCamera(UserInfoActivity.this, 100);
                } else {
                    ToastUtils.showToast("拍照权限被禁止，请重新设置");
                }
                break;
            case RequestPermissionsUtils.READ_EXTERNAL_STORAGE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    SharedUtils.openMobilePhotos(UserInfoActivity.this, 200);
                } else {
                    ToastUtils.showToast("读取相册权限被禁止，请重新设置");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Shows the server message whatever the result, then reloads the profile so the rows show the
     * saved values.
     */
    @Override
    public void refreshEditUserInfoView(EditUserInfoResponse editUserInfoResponse) {
        ToastUtils.showToast(editUserInfoResponse.message);
        userInfo();
    }

    @Override
    public void refreshUserInfoView(UserInfoResponse userInfoResponse) {
        // Responses that are null or not successful are ignored and leave the screen and
        // userInfoRes as they were.
        if (userInfoResponse != null && userInfoResponse.success) {
            userInfoRes = userInfoResponse;
            GlideUtils.loadImage(this, userInfoResponse.obj.headicon, userIcon);
            user_name_text.setText(userInfoResponse.obj.nickName);
            // Only codes 0 and 1 are handled. Any other value leaves both the sex text and sexnum
            // unchanged.
            switch (userInfoResponse.obj.sex) {
                case 0:
                    user_sex_text.setText("女");
                    sexnum = "0";
                    break;
                case 1:
                    user_sex_text.setText("男");
                    sexnum = "1";
                    break;
            }
            // An empty birthday leaves the row blank, so the date picker later starts from
            // StringUtils.sysDataTime().
            if (StringUtils.isEmpty(userInfoResponse.obj.birthday)) {
                user_birthday_text.setText("");
            } else {
                user_birthday_text.setText(userInfoResponse.obj.birthday);
            }
            if (StringUtils.isNotEmpty(userInfoResponse.obj.signature)) {
                user_signstute_text.setText(userInfoResponse.obj.signature);
            } else {
                user_signstute_text.setText("请填写个性签名");
                user_signstute_text.setTextColor(getResources().getColor(R.color.buaner_title_text_color));
            }
            if (StringUtils.isEmpty(userInfoResponse.obj.address)) {
                myAddress_text.setText("请填写地址");
                myAddress_text.setTextColor(getResources().getColor(R.color.buaner_title_text_color));
            } else {
                myAddress_text.setText(userInfoResponse.obj.address);
            }
            // The verified name and "已完善" are shown only when a passport record with a non-empty
            // real name exists.
            if (userInfoResponse.obj.passPortInfo != null && !userInfoResponse.obj.passPortInfo.realname.isEmpty()) {
                user_passport_attestationicon.setVisibility(View.VISIBLE);
                user_passport_attestationname.setVisibility(View.VISIBLE);
                user_passport_attestationname.setText(userInfoResponse.obj.passPortInfo.realname);
                user_passport_text.setText("已完善");
            }
        }
    }

    /**
     * Empty implementation, so VIP card data delivered to this view is ignored.
     */
    @Override
    public void vipCardInfoView(MyVipCardBean myVipCardBean) {
    }
}
