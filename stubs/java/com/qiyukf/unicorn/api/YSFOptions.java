// Stand-in for the Qiyu (Unicorn) SDK's options (not served; a customer service): only the SDK
// event hooks the app sets.
package com.qiyukf.unicorn.api;

import com.qiyukf.unicorn.api.event.SDKEvents;

public class YSFOptions {
    public SDKEvents sdkEvents;
}
