/*
 * Tests BusinessActivity in two ways. The first opens it through the My menu against the server.
 * The second feeds refreshBusinessView a parsed reply directly, which covers a case the server
 * never returns and needs no network.
 */
package com.hh.DG11.my.business;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.main.Screens;
import com.hh.DG11.my.business.model.BusinessResponse;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 商务合作 */
@RunWith(RobolectricTestRunner.class)
public class BusinessActivityTest {

    @BeforeClass
    public static void startServer() {
        Replies.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Replies.stopServer();
    }

    /** 我的 ▸ 商务合作：显示服务器上第一个部门及其联系人 */
    @Test
    public void showsFirstDepartmentContacts() {
        BusinessActivity activity = Screens.start(Screens.myMenu("商务合作"));
        TextView department = activity.findViewById(R.id.tv_activity_business);
        // Polls until the department title reads 商务合作, which means the server reply has been
        // applied; the list then holds that department's single contact row.
        Replies.await(() -> "商务合作".contentEquals(department.getText()));
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.swipe_recycler_activity_business)).getAdapter().getItemCount());
    }

    /** 没有部门时隐藏部门标题（替身总有部门） */
    @Test
    public void noDepartmentHidesTheTitle() {
        BusinessActivity activity = Robolectric.buildActivity(BusinessActivity.class).setup().get();
        // Passes a successful reply whose obj array is empty straight to the view-refresh method,
        // so the no-department branch runs without the network.
        activity.refreshBusinessView(BusinessResponse.objectFromData("{\"success\":true,\"obj\":[]}"));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_activity_business).getVisibility());
    }
}
