package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.lxj.xpopup.XPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BasePopupViewTest {

    static class Popup extends CenterPopupView {
        final List<String> hooks = new ArrayList<>();

        Popup(Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected void m() {
            hooks.add("m");
        }

        @Override
        protected void f(boolean isShowNavBar) {
            hooks.add("f");
        }

        @Override
        protected void l() {
            hooks.add("l");
        }
    }

    @Test
    public void showsItsLayoutOnTheWindowAndCallsTheHooksInOrder() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        Popup popup = (Popup) new XPopup.Builder(activity).asCustom(new Popup(activity));
        assertNotNull(popup.findViewById(android.R.id.text1));

        popup.show();
        ShadowLooper.idleMainLooper();
        assertSame(decor, popup.getParent());
        assertSame(decor, popup.popupInfo.decorView);
        final List<String> after = new ArrayList<>();
        popup.dismissWith(() -> after.add(popup.getParent() == null ? "removed" : "still shown"));
        popup.show();
        ShadowLooper.idleMainLooper();
        popup.dismiss();

        assertEquals("[m, f, l, f, l]", popup.hooks.toString());
        assertEquals("[removed]", after.toString());
        assertNull(popup.getParent());
    }
}
