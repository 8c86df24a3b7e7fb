package com.hh.DG11.my.setting.cancellation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.hh.DG11.R;
import com.hh.DG11.my.setting.cancellation.model.CancellationBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CancellationStartActivityTest {

    /** 先选注销原因（“其它”须填 1-50 字），再同意条款，进入短信确认页并带上原因 */
    @Test
    public void reasonThenClauseThenConfirm() {
        CancellationStartActivity activity = Robolectric.buildActivity(CancellationStartActivity.class).setup().get();
        activity.closeAccountClauseBack(CancellationBean.objectFromData(
                "{\"success\":true,\"obj\":{\"clause\":\"<p>条款</p>\",\"reason\":{\"1\":\"不再使用\",\"2\":\"其它\"}}}"));
        RadioGroup reasons = activity.findViewById(R.id.reason_raidogroup);
        assertEquals(2, reasons.getChildCount());
        View next = activity.findViewById(R.id.next);
        activity.onClick(next);
        assertEquals("请输入选择原因", ShadowToast.getTextOfLatestToast());

        RadioButton other = findByText(reasons, "其它");
        other.setChecked(true);
        activity.onClick(next);
        assertEquals("请输入其它原因", ShadowToast.getTextOfLatestToast());
        EditText edit = activity.findViewById(R.id.reason_edit);
        edit.setText(new String(new char[51]).replace('\0', '字'));
        activity.onClick(next);
        assertEquals("亲~注销原因不得大于50字！", ShadowToast.getTextOfLatestToast());
        edit.setText("换号了");
        activity.onClick(next);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.clause_layout).getVisibility());

        activity.onClick(activity.findViewById(R.id.agreee));
        Intent end = shadowOf(activity).getNextStartedActivity();
        assertEquals(CancellationEndActivity.class.getName(), end.getComponent().getClassName());
        assertEquals(2, end.getIntExtra("closeType", 0));
        assertEquals("换号了", end.getStringExtra("closeReason"));
    }


    private static RadioButton findByText(RadioGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton button = (RadioButton) group.getChildAt(i);
            if (text.contentEquals(button.getText())) {
                return button;
            }
        }
        throw new AssertionError(text);
    }
}
