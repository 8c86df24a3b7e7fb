// Stand-in for the Qiyu SDK's event callback (not served; a customer service).
package com.qiyukf.unicorn.api.event;

public interface EventCallback<T> {
    void onProcessEventSuccess(T eventEntry);

    void onInterceptEvent();
}
