package com.hh.DG11.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.push.OffLinePushActivity;
import com.hh.DG11.utils.SharedPreferencesUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Reaches a screen the way a user does: MainActivity's tabs, the My tab's server menu, and the
 * screen that the Intent a tap started names.
 */
public final class Screens {

    /**
     * Index order must match main(int): 0 home, 1 destination, 2 price comparison, 3 my.
     */
    private static final int[] TABS = {R.id.activity_main_rb_home, R.id.activity_main_rb_destination_mall,
            R.id.activity_main_rb_secret, R.id.activity_main_rb_my};

    private Screens() {
    }

    /** MainActivity on tab 0 home, 1 destination, 2 price comparison or 3 my. */
    public static MainActivity main(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.activity_main_rg)).check(TABS[tab]);
        // Idling lets the tab switch and anything it posts run before the drain below.
        shadowOf(Looper.getMainLooper()).idle();
        // The loop ends at null. Without the drain, a later next() could return an intent from
        // startup instead of one the test caused.
        while (next() != null) {
            // forget what the start itself opened
        }
        return main;
    }

    /** Taps the My tab's menu item {@code title} (the menu comes from the server) and returns the Intent it started. */
    public static Intent myMenu(String title) {
        RecyclerView list = main(3).findViewById(R.id.my_center_list);
        // find lays the list out on every try, so polling also binds rows that arrived since the
        // last attempt.
        Replies.await(() -> find(list, title) != null);
        find(list, title).performClick();
        return next();
    }

    /**
     * Taps a push notification of {@code messageType} with {@code messageValue} after the app has
     * been started once: the system starts OffLinePushActivity with the message. Returns the
     * Intent it started.
     */
    public static Intent push(String messageType, String messageValue) {
        // The flag is set before the activity is built. It marks the app as already started once.
        SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).setIsSplashed("1");
        // messageType and messageValue are pasted into the JSON unescaped, so neither may contain
        // a quote or a backslash.
        String body = "{\"title\":\"t\",\"text\":\"x\",\"extra\":{\"messageType\":\"" + messageType
                + "\",\"messageValue\":\"" + messageValue + "\"}}";
        Robolectric.buildActivity(OffLinePushActivity.class, new Intent().putExtra("body", body)).setup();
        return next();
    }

    /**
     * Taps a view and returns the Intent the tap started. The looper runs first, as between a
     * user's taps, so ButterKnife's click debounce has let go of the tap before.
     */
    public static Intent tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        // The second idle runs work the click posted, so the started intent is recorded before
        // next() reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return next();
    }

    /** The newest Intent a screen started and not yet taken (Robolectric hands them back newest first), or null. */
    public static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the screen an Intent names, with that Intent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            // Only explicit intents work here, since an intent without a component cannot name a
            // class. ClassNotFoundException is turned into a test failure.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Depth-first search for a my_center_item_list row whose name equals title, or null. Each
     * RecyclerView is first measured and laid out at 1080 x 4000 so its rows exist as children.
     * Rows below that height are not found.
     */
    private static View find(View view, String title) {
        if (view instanceof RecyclerView) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 4000);
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                View item = list.getChildAt(i);
                TextView name = item.findViewById(R.id.my_center_item_name);
                // Only rows of the inner my_center_item_list match, so the same text elsewhere in
                // the page is skipped.
                if (list.getId() == R.id.my_center_item_list && name != null && title.contentEquals(name.getText())) {
                    return item;
                }
                View inner = find(item, title);
                if (inner != null) {
                    return inner;
                }
            }
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View inner = find(group.getChildAt(i), title);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }
}
