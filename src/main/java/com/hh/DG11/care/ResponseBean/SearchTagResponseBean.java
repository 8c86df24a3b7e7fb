package com.hh.DG11.care.ResponseBean;

import java.util.List;

/**
 * Goods and brands found for a tag search; the two lists are shown as goods tags and brand tags.
 */
public class SearchTagResponseBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {

        /**
         * Either list may be absent, leaving its field null, so goods and brands are checked
         * separately.
         */
        private GoodsVoListBean goodsVoList;
        private BrandListBean brandList;

        public GoodsVoListBean getGoodsVoList() {
            return goodsVoList;
        }

        public BrandListBean getBrandList() {
            return brandList;
        }

        public static class GoodsVoListBean {

            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {

                private String id;
                private String name;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }

        public static class BrandListBean {

            private List<DataBeanX> data;

            public List<DataBeanX> getData() {
                return data;
            }

            /**
             * A different type from GoodsVoListBean.DataBean: brands carry brandId and brandName,
             * goods carry id and name.
             */
            public static class DataBeanX {

                private String brandId;
                private String brandName;

                public String getBrandId() {
                    return brandId;
                }

                public String getBrandName() {
                    return brandName;
                }
            }
        }
    }
}
