package com.hh.DG11.my.reappearance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hh.DG11.R;
import com.hh.DG11.my.reappearance.bean.ReappearanceListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReappearanceInfoActivityTest {

    /** 常用信息列表只列出填写了的项；选择模式下点一条把它的 id 交回 */
    @Test
    public void listAndSelect() {
        Intent intent = new Intent().putExtra("isSelect", true);
        ReappearanceInfoActivity activity = Robolectric.buildActivity(ReappearanceInfoActivity.class, intent).setup().get();
        activity.backList(new Gson().fromJson("{\"success\":true,\"obj\":[{\"id\":\"r1\",\"defaultSetting\":true,"
                + "\"mobile\":\"13800000000\",\"wxnumber\":\"wx_1\"}]}", ReappearanceListBean.class));
        RecyclerView list = activity.findViewById(R.id.reappearance_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        assertEquals("手机号：13800000000\n微信号：wx_1", ((TextView) row.findViewById(R.id.item_reappearance_info)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_reappearance_default).getVisibility());

        row.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("r1", shadowOf(activity).getResultIntent().getStringExtra("id"));
    }
}
