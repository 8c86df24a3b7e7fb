package com.hh.DG11.care.ResponseBean;

import java.util.List;

/**
 * A member's posts, collections or likes, one page at a time, with the member's total post count.
 */
public class PersonActionListResponseBean {

    private String message;
    private boolean success;
    private ObjBean obj;

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {

        /**
         * Counts all of the member's posts, not only this page.
         */
        private int total;
        private GlobalExposureListBean globalExposureList;

        public int getTotal() {
            return total;
        }

        public GlobalExposureListBean getGlobalExposureList() {
            return globalExposureList;
        }

        public static class GlobalExposureListBean {

            /**
             * false both on the last page and when the key is absent.
             */
            private boolean hasNext;
            private List<ArticleBean> data;

            public boolean isHasNext() {
                return hasNext;
            }

            public List<ArticleBean> getData() {
                return data;
            }
        }
    }
}
