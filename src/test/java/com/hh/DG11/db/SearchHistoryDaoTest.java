package com.hh.DG11.db;

import static org.junit.Assert.assertEquals;

import com.hh.DG11.base.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Search history rows kept in the application's database: added, listed, deleted one by one and
 * cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryDaoTest {

    @Test
    public void historyIsStoredListedAndDeleted() {
        DaoSession session = MyApplication.getInstance().getSearchHistoryDaoSession();
        HistorySearch first = new HistorySearch();
        first.setHistorySearch("奶粉");
        session.getHistorySearchDao().insert(first);
        HistorySearch second = new HistorySearch();
        second.setHistorySearch("面膜");
        session.getHistorySearchDao().insert(second);

        List<HistorySearch> all = session.getHistorySearchDao().loadAll();
        assertEquals(2, all.size());
        assertEquals("奶粉", all.get(0).getHistorySearch());

        session.getHistorySearchDao().deleteByKey(all.get(0).getId());
        assertEquals("面膜", session.getHistorySearchDao().loadAll().get(0).getHistorySearch());

        NewMyCenterCacheDB menu = new NewMyCenterCacheDB();
        menu.type = "banner";
        menu.setMenuListString("[]");
        session.getNewMyCenterCacheDBDao().insert(menu);
        assertEquals("banner", session.getNewMyCenterCacheDBDao().loadAll().get(0).type);

        session.getHistorySearchDao().deleteAll();
        assertEquals(0, session.getHistorySearchDao().loadAll().size());
    }
}
