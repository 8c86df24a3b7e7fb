/*
 * Gson model for the category tree reply. It holds a top-level list of ObjBean, each holding
 * SecondCategoryListBeanX entries, each holding SecondCategoryListBean leaves. Every level has the
 * same id, name and parent id fields, and the public field names must match the JSON keys for Gson
 * to fill them.
 */
package com.hh.DG11.destination.mall.classes.model;

import com.google.gson.Gson;

import java.util.List;

public class CategoryTreeResponse {

    public Object id;
    public Object reCode;
    public Object message;
    public boolean success;
    public boolean script;
    public List<ObjBean> obj;

    /**
     * Each objectFromData parses one JSON string with a new Gson. Malformed JSON throws a
     * RuntimeException, which CategoryTreeService catches.
     */
    public static CategoryTreeResponse objectFromData(String str) {

        return new Gson().fromJson(str, CategoryTreeResponse.class);
    }

    public static class ObjBean {
        public String categoryId;
        public String categoryName;
        public String parentId;
        public List<SecondCategoryListBeanX> secondCategoryList;

        public static ObjBean objectFromData(String str) {

            return new Gson().fromJson(str, ObjBean.class);
        }

        public static class SecondCategoryListBeanX {
            public String categoryId;
            public String categoryName;
            public String parentId;
            public List<SecondCategoryListBean> secondCategoryList;

            public static SecondCategoryListBeanX objectFromData(String str) {

                return new Gson().fromJson(str, SecondCategoryListBeanX.class);
            }

            public static class SecondCategoryListBean {
                public String categoryId;
                public String categoryName;
                public String parentId;
                /**
                 * The deepest list is left untyped and is not read by the adapters.
                 */
                public List<?> secondCategoryList;

                public static SecondCategoryListBean objectFromData(String str) {

                    return new Gson().fromJson(str, SecondCategoryListBean.class);
                }
            }
        }
    }
}
