package com.hh.DG11.secret.topic.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 个人主页 → 粉丝：列出服务器给的粉丝 */
@RunWith(RobolectricTestRunner.class)
public class MyFansActivityTest {

    @Before
    public void startServer() {
        Replies.startServer();
        Replies.signIn();
    }

    @After
    public void stopServer() {
        Replies.stopServer();
    }

    @Test
    public void fansFromThePersonalPageAreListed() {
        Intent page = new Intent().putExtra("userId", SharedPreferencesUtils.getUserId(RuntimeEnvironment.getApplication()));
        PersonMainPageActivity person = Robolectric.buildActivity(PersonMainPageActivity.class, page).setup().get();
        person.findViewById(R.id.ll_fans).performClick();
        MyFansActivity fans = Robolectric.buildActivity(MyFansActivity.class, shadowOf(person).getNextStartedActivity()).setup().visible().get();
        RecyclerView list = fans.findViewById(R.id.recyclerView);
        Replies.await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(2, list.getChildCount());
    }
}
