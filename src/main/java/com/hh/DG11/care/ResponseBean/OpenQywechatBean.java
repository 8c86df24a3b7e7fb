package com.hh.DG11.care.ResponseBean;

/**
 * 网页调用打开企业微信客服时传入的参数：企业id和客服链接
 */
public class OpenQywechatBean {

    /**
     * Either field is null when the page leaves it out.
     */
    private String corpid;
    private String url;

    public String getCorpid() {
        return corpid;
    }

    public String getUrl() {
        return url;
    }
}
