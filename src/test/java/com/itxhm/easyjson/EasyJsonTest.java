package com.itxhm.easyjson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EasyJsonTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    public static class Item {
        String goodsNo;
        int count;

        Item() {
        }

        Item(String goodsNo, int count) {
            this.goodsNo = goodsNo;
            this.count = count;
        }
    }

    @Test
    public void beansWrittenToAFileReadBackAndAMissingFileReadsNull() throws Exception {
        File file = new File(folder.getRoot(), "jessica/data/collects.data");
        EasyJson.writeBeans(new ArrayList<>(Arrays.asList(new Item("A1", 2), new Item("B2", 1))), file);
        ArrayList<Item> read = EasyJson.readBeans(Item.class, file);
        assertEquals(2, read.size());
        assertEquals("B2", read.get(1).goodsNo);
        assertEquals(2, read.get(0).count);

        EasyJson.writeBean(new Item("C3", 5), file);
        assertEquals("C3", EasyJson.readBean(Item.class, file).goodsNo);
        assertNull(EasyJson.readBeans(Item.class, new File(folder.getRoot(), "none.data")));
    }
}
