package com.hh.DG11.care.ResponseBean;

import java.util.List;

/**
 * One page of posts found by the community search (searchPageList).
 */
public class SearchResponseBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {

        /**
         * One page only; null when the response has no data.
         */
        private List<ArticleBean> data;

        public List<ArticleBean> getData() {
            return data;
        }
    }
}
