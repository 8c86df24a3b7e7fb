package com.braratra.h5.activity;

/**
 * 商城实体店页（Mu_physical_store）：与搜索页相同，加载传入的 url，页面内链接交给 WebViewUtils 分发
 */
public class H5PhysinalSotrActivity extends H5SearchlActivity {
}
