package com.braratra.h5.activity;

/**
 * 实体店详情页（Mu_physical_detail）：与搜索页相同，加载传入的 url，页面内链接交给 WebViewUtils 分发
 */
public class H5PhysinalDetilActivity extends H5SearchlActivity {
}
