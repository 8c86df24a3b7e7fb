package com.braratra.h5.activity;

/**
 * 商城全部分类页（Mu_classify）：与搜索页相同，加载传入的 url，页面内链接交给 WebViewUtils 分发
 */
public class H5ClassifylActivity extends H5SearchlActivity {
}
