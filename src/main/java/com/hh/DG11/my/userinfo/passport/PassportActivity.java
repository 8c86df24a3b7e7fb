/*
 * Screen for adding or changing the user's passport name and number. initData reads the current
 * values from the intent and picks a mode. With both values present, it shows a read-only verified
 * card with a masked number and later submits through EditPassportPresenter; otherwise it shows
 * empty input fields and submits through AddPassportPresenter. The edit button only switches the
 * layout to input mode. The save button uppercases the number and sends token, passport and
 * realname. Either presenter reports back through its refresh method, which closes the screen on
 * success.
 */
package com.hh.DG11.my.userinfo.passport;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.my.userinfo.passport.addpassport.model.AddPassportResponse;
import com.hh.DG11.my.userinfo.passport.addpassport.presenter.AddPassportPresenter;
import com.hh.DG11.my.userinfo.passport.addpassport.view.IAddPassportView;
import com.hh.DG11.my.userinfo.passport.editpassport.model.EditPassportResponse;
import com.hh.DG11.my.userinfo.passport.editpassport.presenter.EditPassportPresenter;
import com.hh.DG11.my.userinfo.passport.editpassport.view.IEditPassportView;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.ToastUtils;

import java.util.HashMap;

public class PassportActivity extends BaseActivity implements View.OnClickListener, IAddPassportView<AddPassportResponse>, IEditPassportView<EditPassportResponse> {
    private ImageView passport_back, passport_attestation_image;
    private TextView passport_attestation_text, passport_save, passport_edit;
    private EditText passport_save_name, passport_save_number;
    private TextView passport_edit_name, passport_edit_number;
    private RelativeLayout passport_save_root, passport_edit_root;
    private AddPassportPresenter addPassportPresenter;
    private EditPassportPresenter editPassportPresenter;
    private String realname, passport;
   /**
    * Set once in initData for the life of the screen; decides whether a save click calls edit or
    * save.
    */
   private boolean isUpdate=false;
    @Override
    public int getLayoutID() {
        return R.layout.activity_passport;
    }

    @Override
    public void initData() {
        addPassportPresenter = new AddPassportPresenter(this);
        editPassportPresenter = new EditPassportPresenter(this);
        // Requires a bundle under "passport" holding non-null realname and passport strings.
        Bundle bundle = getIntent().getBundleExtra("passport");
        realname = bundle.getString("realname");
        passport = bundle.getString("passport");
        // Both values must be non-empty to count as verified; a single empty field, such as a name
        // with no number, gives the blank input form and the add request.
        if (!realname.isEmpty() && !realname.equals("") && !passport.isEmpty() && !passport.equals("")) {
            isUpdate = true;
            // Fills views that initView looks up, so initView must have run before initData.
            attestation();
        } else noAttestation();

    }

    @Override
    public void initView() {
        passport_back = findViewById(R.id.passport_back);
        passport_attestation_image = findViewById(R.id.passport_attestation_image);
        passport_attestation_text = findViewById(R.id.passport_attestation_text);
        passport_save = findViewById(R.id.passport_save);
        passport_edit = findViewById(R.id.passport_edit);
        passport_save_name = findViewById(R.id.passport_save_name);
        passport_edit_name = findViewById(R.id.passport_edit_name);
        passport_save_number = findViewById(R.id.passport_save_number);
        passport_edit_number = findViewById(R.id.passport_edit_number);
        passport_save_root = findViewById(R.id.passport_save_root);
        passport_edit_root = findViewById(R.id.passport_edit_root);
        passport_back.setOnClickListener(this);
        passport_save.setOnClickListener(this);
        passport_edit.setOnClickListener(this);

    }

    /**
     * 已认证
     */
    private void attestation() {
        isSaveView(false);
        passport_edit_name.setText(realname);
        passport_edit_number.setText(getShowNumber(passport));
        // The input fields also get the full unmasked values, so pressing edit shows them ready to
        // change.
        passport_save_name.setText(realname);
        passport_save_number.setText(passport);
    }

    /**
     * 修改信息
     */
    private void edit(String name, String number) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", SharedPreferencesUtils.getToken(this));
        map.put("passport", number);
        map.put("realname", name);
        editPassportPresenter.loadStart(map);
    }

    @NonNull
    private String getShowNumber(String s) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            if (i <= 1 || i == s.length() - 2 || i == s.length() - 1) {
                stringBuilder.append(s.charAt(i));
            } else {
                stringBuilder.append("*");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * 控制view显示
     *
     * @param is true 编辑  false 只读
     */
    private void isSaveView(boolean is) {
        passport_attestation_image.setImageResource(is ? R.drawable.me_icon_information_l : R.drawable.me_icon_attestation);
        passport_attestation_text.setText(is ? "请补充身份信息" : "身份信息已认证");
        passport_save.setVisibility(is ? View.VISIBLE : View.GONE);
        passport_edit.setVisibility(is ? View.GONE : View.VISIBLE);
        passport_save_root.setVisibility(is ? View.VISIBLE : View.GONE);
        passport_edit_root.setVisibility(is ? View.GONE : View.VISIBLE);
    }

    /**
     * Uppercases each character whose lowercase form equals itself, meaning lowercase letters and
     * characters without case, so the whole string ends up upper case, e.g. e12x gives E12X.
     */
    public static String lowToUp(String str) {
        StringBuffer iBuffer = new StringBuffer();
        for (int i = 0; i < str.length(); i++) {
            String mTemp = str.substring(i, i + 1);
            if (mTemp.toLowerCase().equals(mTemp))
                mTemp = mTemp.toUpperCase();
            iBuffer.append(mTemp);
        }
        return iBuffer.toString();
    }

    /**
     * 未认证
     */
    private void noAttestation() {
        isSaveView(true);
        passport_save_name.setHint("姓名与护照请保持一致");
        passport_save_number.setHint("请输入护照号");
    }
/**
 * 保存信息
 */private  void  save(String name,String number ){
    HashMap<String, Object> map = new HashMap<>();
    map.put("token", SharedPreferencesUtils.getToken(this));
    map.put("passport", number);
    // The add request carries the same three keys as edit; only the presenter differs.
    map.put("realname", name);addPassportPresenter.loadStart(map);

}
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.passport_back:
                finish();
                break;
            case R.id.passport_save:
                // The number is trimmed and uppercased before sending; the name is only trimmed.
                String getnumber = lowToUp(passport_save_number.getText().toString().trim());Log.d("12345","getnumber length:"+getnumber.length());
                String getName = passport_save_name.getText().toString().trim();
                // The mode set in initData, not the layout currently shown, decides which request
                // runs.
                if (isUpdate) { edit(getName, getnumber);}else {save(getName, getnumber);}
                break;
            case R.id.passport_edit:
                // Only switches to input mode; isUpdate stays as it was, so on a verified screen
                // the next save sends an edit.
                isSaveView(true);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // Both presenters are created in initData, so this teardown expects initData to have run;
        // the detach calls come before the base class teardown.
        addPassportPresenter.detachView();
        editPassportPresenter.detachView();
        super.onDestroy();
    }
    /**
     * 保存信息
     * @param addPassportResponse
     */
    @Override
    public void refreshAddPassportView(AddPassportResponse addPassportResponse) {
        // On success, shows a saved toast and closes; on failure, shows a failure toast and stays
        // open so the user can try again.
        if (addPassportResponse.success){
            ToastUtils.showToast("保存成功");
            finish();
        }else {
            ToastUtils.showToast("保存失败");
        }

    }

    /***
     * 修改信息
     * @param editPassportResponse
     */
    @Override
    public void refreshEditPassportView(EditPassportResponse editPassportResponse) {
        // Same outcome handling as the add result.
        if (editPassportResponse.success){
            ToastUtils.showToast("保存成功");
            finish();
        }else {
            ToastUtils.showToast("保存失败");
        }
    }
}
