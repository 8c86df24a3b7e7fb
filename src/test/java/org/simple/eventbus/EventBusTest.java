package org.simple.eventbus;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EventBusTest {

    static class Receiver {
        final List<String> got = new ArrayList<>();

        @Subscriber(tag = "DELETE_ARTICLE")
        public void delete(Bundle data) {
            got.add("delete:" + data.getString("id"));
        }

        @Subscriber(tag = "STOP_LOAD")
        private void finishLoad(int code) {
            got.add("stop:" + code);
        }
    }

    @Test
    public void postReachesTheMethodsOfItsTagWhoseParameterTakesTheEvent() {
        Receiver receiver = new Receiver();
        EventBus bus = EventBus.getDefault();
        bus.register(receiver);
        bus.register(receiver);
        Bundle bundle = new Bundle();
        bundle.putString("id", "7");
        bus.post(bundle, "DELETE_ARTICLE");
        bus.post(1, "STOP_LOAD");
        bus.post("not a bundle", "DELETE_ARTICLE");
        bus.post(bundle, "OTHER_TAG");
        bus.unregister(receiver);
        bus.post(2, "STOP_LOAD");
        assertEquals(2, receiver.got.size());
        assertEquals("delete:7", receiver.got.get(0));
        assertEquals("stop:1", receiver.got.get(1));
    }
}
