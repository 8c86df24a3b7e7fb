package com.hh.DG11.my.userinfo.passport;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hh.DG11.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PassportActivityTest {

    private static PassportActivity start(String name, String number) {
        Bundle bundle = new Bundle();
        bundle.putString("realname", name);
        bundle.putString("passport", number);
        return Robolectric.buildActivity(PassportActivity.class, new Intent().putExtra("passport", bundle)).setup().get();
    }

    /** 已认证时只读显示，护照号只露前两位和后两位；修改切回可编辑表单 */
    @Test
    public void verifiedPassportIsMasked() {
        PassportActivity activity = start("张三", "E12345678");
        assertEquals("身份信息已认证", ((TextView) activity.findViewById(R.id.passport_attestation_text)).getText().toString());
        assertEquals("E1*****78", ((TextView) activity.findViewById(R.id.passport_edit_number)).getText().toString());
        activity.findViewById(R.id.passport_edit).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.passport_save_root).getVisibility());
        assertEquals("E12AB", PassportActivity.lowToUp("e12ab"));
    }

    /** 未认证时打开填写表单 */
    @Test
    public void unverifiedPassportOpensForm() {
        PassportActivity activity = start("", "");
        assertEquals("请补充身份信息", ((TextView) activity.findViewById(R.id.passport_attestation_text)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.passport_edit_root).getVisibility());
    }
}
