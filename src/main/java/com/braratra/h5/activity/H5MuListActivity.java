package com.braratra.h5.activity;

/**
 * 热门入驻品牌列表页（Mu_list）：与搜索页相同，加载传入的 url，页面内链接交给 WebViewUtils 分发
 */
public class H5MuListActivity extends H5SearchlActivity {
}
