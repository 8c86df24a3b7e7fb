package com.zhy.adapter.recyclerview.wrapper;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HeaderAndFooterWrapperTest {

    @Test
    public void headersComeFirstAndShiftTheWrappedPositions() {
        Context context = RuntimeEnvironment.getApplication();
        final List<String> bound = new ArrayList<>();
        CommonAdapter<String> inner = new CommonAdapter<String>(context, android.R.layout.simple_list_item_1,
                new ArrayList<>(Arrays.asList("a", "b", "c"))) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                holder.setText(android.R.id.text1, s);
                bound.add(position + s);
            }
        };
        HeaderAndFooterWrapper wrapper = new HeaderAndFooterWrapper(inner);
        TextView header = new TextView(context);
        wrapper.addHeaderView(header);
        FrameLayout parent = new FrameLayout(context);

        assertEquals(4, wrapper.getItemCount());
        RecyclerView.ViewHolder headerHolder = wrapper.onCreateViewHolder(parent, wrapper.getItemViewType(0));
        assertSame(header, headerHolder.itemView);
        RecyclerView.ViewHolder item = wrapper.onCreateViewHolder(parent, wrapper.getItemViewType(2));
        wrapper.onBindViewHolder(headerHolder, 0);
        wrapper.onBindViewHolder(item, 2);
        assertEquals(Arrays.asList("1b"), bound);
        assertEquals("b", ((TextView) item.itemView.findViewById(android.R.id.text1)).getText().toString());
    }
}
