// Stand-in for the Qiyu SDK's event handler factory (not served; a customer service): the app
// returns its handler for an event type.
package com.qiyukf.unicorn.api.event;

public interface EventProcessFactory {
    UnicornEventBase eventOf(int eventType);
}
