package com.hh.DG11.my;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/**
 * Small helpers shared by the tests of the My-tab list screens.
 */
public final class ListTestUtil {

    private ListTestUtil() {
    }

    /** Lays a list out so its rows are bound, and returns row {@code position}. */
    public static View row(RecyclerView list, int position) {
        // The exact 1080x6000 size makes the list tall enough to bind many rows. A position beyond
        // what fits has no holder, and the call below throws NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Taps a view bound by ButterKnife. Its debouncing listener drops every tap until the main looper
     * runs the re-enable it posted, which an earlier test may have left unrun, so it is re-enabled
     * first.
     */
    public static void click(View view) throws Exception {
        // The field is static, so it is set on a null target and re-enables every
        // ButterKnife-bound view at once.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        view.performClick();
    }

    /** Taps the right-hand (confirm) button of the last DialogUtil alert. */
    public static void confirmLatestDialog() {
        // Throws NullPointerException if no dialog has been shown yet.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.alert_dialog_right).performClick();
    }
}
