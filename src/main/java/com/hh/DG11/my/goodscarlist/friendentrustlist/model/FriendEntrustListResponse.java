/*
 * Gson model of the friend-entrust list reply. obj holds entries that each pair a userInfo profile
 * with a list of goods entries, and each goods entry wraps a product record. Every nested class
 * has its own objectFromData, so any level can be parsed from a JSON fragment alone. Fields
 * missing from the JSON stay null, false or 0.
 */
package com.hh.DG11.my.goodscarlist.friendentrustlist.model;

import com.google.gson.Gson;

import java.util.List;

public class FriendEntrustListResponse {

    public boolean script;
    public Object reCode;
    public boolean success;
    public Object message;
    public Object id;
    /**
     * Null, not an empty list, when the reply has no obj field, so callers must check it before
     * iterating.
     */
    public List<ObjBean> obj;

    public static FriendEntrustListResponse objectFromData(String str) {

        return new Gson().fromJson(str, FriendEntrustListResponse.class);
    }

    public static class ObjBean {

        public UserInfoBean userInfo;
        public List<TravelShoppingGoodsVoListBean> travelShoppingGoodsVoList;

        public static ObjBean objectFromData(String str) {

            return new Gson().fromJson(str, ObjBean.class);
        }

        public static class UserInfoBean {

            public String nickName;
            public String nameIndex;
            public String id;
            public Object address;
            public String headicon;
            public Object remarkName;
            public Object mobile;
            public int fansCount;
            public String attentionType;

            public static UserInfoBean objectFromData(String str) {

                return new Gson().fromJson(str, UserInfoBean.class);
            }
        }

        public static class TravelShoppingGoodsVoListBean {

            /**
             * amount and buyStatus read as 0 when absent, which cannot be told apart from a sent
             * 0.
             */
            public int amount;
            public int buyStatus;
            public String infoId;
            public String createDate;
            public String goodName;
            public GoodBean good;

            public static TravelShoppingGoodsVoListBean objectFromData(String str) {

                return new Gson().fromJson(str, TravelShoppingGoodsVoListBean.class);
            }

            public static class GoodBean {

                public String brandName;
                public String masterImage;
                public String id;
                public String mallId;
                public String goodType;
                public String name;
                public String brandId;

                public static GoodBean objectFromData(String str) {

                    return new Gson().fromJson(str, GoodBean.class);
                }
            }
        }
    }
}
