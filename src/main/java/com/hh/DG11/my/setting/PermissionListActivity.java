/*
 * Lists six runtime permissions and shows, for each one, whether the app currently holds it.
 * Tapping an entry that is not granted opens the system permission settings through IntentUtils,
 * and set_back closes the screen. The status text and clickability are set once in initData from
 * ContextCompat permission checks.
 */
package com.hh.DG11.my.setting;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.utils.IntentUtils;

public class PermissionListActivity extends BaseActivity {

    @BindView(R.id.tv_take_location)
    TextView tvLocation;
    @BindView(R.id.tv_take_photo)
    TextView tvPhoto;
    @BindView(R.id.tv_pic)
    TextView tvPic;
    @BindView(R.id.tv_mike)
    TextView tvMike;
    @BindView(R.id.tv_address_book)
    TextView tvAddressBook;
    @BindView(R.id.tv_call)
    TextView tvCall;

    /**
     * initData reads this array by position 0 to 5 and pairs each slot with a fixed TextView, so
     * reordering it would attach statuses to the wrong rows. For example, index 1 feeds tvPic and
     * index 3 feeds tvPhoto.
     */
    private final String[] mPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_CONTACTS
    };

    @Override
    public int getLayoutID() {
        return R.layout.activity_permission_list;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        lacksPermissionText(tvLocation, mPermissions[0]);
        lacksPermissionText(tvPic, mPermissions[1]);
        lacksPermissionText(tvCall, mPermissions[2]);
        lacksPermissionText(tvPhoto, mPermissions[3]);
        lacksPermissionText(tvMike, mPermissions[4]);
        lacksPermissionText(tvAddressBook, mPermissions[5]);
    }

    @OnClick({R.id.tv_take_location, R.id.tv_take_photo, R.id.tv_pic, R.id.tv_mike, R.id.tv_address_book, R.id.tv_call, R.id.set_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_take_location:
            case R.id.tv_take_photo:
            case R.id.tv_pic:
            case R.id.tv_mike:
            case R.id.tv_address_book:
            case R.id.tv_call:
                // All six entries open the same settings screen; none requests a permission
                // directly.
                IntentUtils.gotoPermissionSetting(this);
                break;
            case R.id.set_back:
                finish();
                break;
        }
    }

    /**
     * lacksPermission returns true when the permission is granted, so a granted permission shows
     * "已开启" and an ungranted one shows "未开启".
     */
    private void lacksPermissionText(TextView tvLocation, String mPermission) {
        if (lacksPermission(mPermission)) {
            tvLocation.setText("已开启");
            // This must run after binding, because setOnClickListener makes a view clickable
            // again. Once this runs, a granted entry stops taking taps, so only ungranted entries
            // lead to settings.
            tvLocation.setClickable(false);
        } else {
            tvLocation.setText("未开启");
            tvLocation.setClickable(true);
        }
    }

    private boolean lacksPermission(String mPermission) {
        return ContextCompat.checkSelfPermission(this, mPermission) ==
                PackageManager.PERMISSION_GRANTED;
    }
}
