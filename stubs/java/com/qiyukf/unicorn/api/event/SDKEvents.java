// Stand-in for the Qiyu SDK's event hooks (not served; a customer service).
package com.qiyukf.unicorn.api.event;

public class SDKEvents {
    public EventProcessFactory eventProcessFactory;
}
