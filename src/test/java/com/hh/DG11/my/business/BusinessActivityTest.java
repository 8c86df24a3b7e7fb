package com.hh.DG11.my.business;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.my.business.model.BusinessResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BusinessActivityTest {

    /** 商务合作：显示第一个部门及其联系人；没有部门时隐藏部门标题 */
    @Test
    public void showsFirstDepartmentContacts() {
        BusinessActivity activity = Robolectric.buildActivity(BusinessActivity.class).setup().get();
        activity.refreshBusinessView(BusinessResponse.objectFromData("{\"success\":true,\"obj\":[{\"department\":\"市场部\","
                + "\"setInfo\":[{\"contact\":\"王\",\"email\":\"a@b.example\"},{\"contact\":\"李\",\"email\":\"c@d.example\"}]}]}"));
        TextView department = activity.findViewById(R.id.tv_activity_business);
        assertEquals("市场部", department.getText().toString());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.swipe_recycler_activity_business)).getAdapter().getItemCount());
        activity.refreshBusinessView(BusinessResponse.objectFromData("{\"success\":true,\"obj\":[]}"));
        assertEquals(View.GONE, department.getVisibility());
    }
}
