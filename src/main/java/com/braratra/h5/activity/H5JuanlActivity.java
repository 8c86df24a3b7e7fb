package com.braratra.h5.activity;

/**
 * 商城优惠券页（Mu_juan）：与搜索页相同，加载传入的 url，页面内链接交给 WebViewUtils 分发
 */
public class H5JuanlActivity extends H5SearchlActivity {
}
