package com.braratra.h5.activity;

/**
 * 目的地商城、品牌、活动、工具页（Mu_brand、Mu_all_brand、Mu_activity_detail、Mu_download、Mu_tool 等）：与搜索页相同，加载传入的 url，页面内链接交给 WebViewUtils 分发
 */
public class H5BourdlActivity extends H5SearchlActivity {
}
