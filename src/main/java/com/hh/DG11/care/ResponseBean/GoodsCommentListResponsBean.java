package com.hh.DG11.care.ResponseBean;

import java.util.List;

/**
 * One page of reviewed goods (单品点评 list): each entry is a goods item and how many reviews it has.
 */
public class GoodsCommentListResponsBean {

    /**
     * obj and data stay null when they are missing from the response.
     */
    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String id;
            /**
             * Number of reviews for this goods item; 0 when absent.
             */
            private int useCount;
            private BaseGoodBean baseGood;

            public String getId() {
                return id;
            }

            public int getUseCount() {
                return useCount;
            }

            public BaseGoodBean getBaseGood() {
                return baseGood;
            }

            /**
             * A separate type from the detail bean's BaseGoodBean; it carries only the fields the
             * list shows.
             */
            public static class BaseGoodBean {

                private String brandName;
                private String name;
                private String masterImage;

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
        }
    }
}
