package com.hh.DG11.care.ResponseBean;

import java.util.List;

/**
 * One reviewed goods item with its counts and one page of the review posts about it.
 */
public class GoodsCommentDetailResponsBean {

    /**
     * There are no setters; fields are filled only when the response is parsed, so their names
     * must match the JSON keys.
     */
    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {

        /**
         * Both counts are ints, so a missing key reads as 0.
         */
        private int useCount;
        private int clickCount;
        /**
         * Object fields stay null when the key is absent, so check them before use.
         */
        private BaseGoodBean baseGood;
        private GlobalExposureListBean globalExposureList;

        public int getUseCount() {
            return useCount;
        }

        public int getClickCount() {
            return clickCount;
        }

        public BaseGoodBean getBaseGood() {
            return baseGood;
        }

        public GlobalExposureListBean getGlobalExposureList() {
            return globalExposureList;
        }

        public static class BaseGoodBean {

            /**
             * Ids and goodType are kept as the strings received, not converted to numbers.
             */
            private String id;
            private String mallId;
            private String goodType;
            private String brandName;
            private String name;
            private String masterImage;

            public String getId() {
                return id;
            }

            public String getMallId() {
                return mallId;
            }

            public String getGoodType() {
                return goodType;
            }

            public String getBrandName() {
                return brandName;
            }

            public String getName() {
                return name;
            }

            public String getMasterImage() {
                return masterImage;
            }
        }

        public static class GlobalExposureListBean {

            /**
             * Holds only the current page of posts; it is null when absent.
             */
            private List<ArticleBean> data;

            public List<ArticleBean> getData() {
                return data;
            }
        }
    }
}
