/*
 * Describes the JSON shape of the buy-goods message list for Gson. A top-level envelope carries
 * success flags and obj; obj holds one page with pageNo, hasNext and data; and each data entry
 * combines the sender's user info, the goods info and the message info. Every class offers
 * objectFromData, which parses a JSON string into that class with a new Gson instance and throws
 * Gson's unchecked exception on malformed input.
 */
package com.hh.DG11.my.message.buygoods.model;

import com.google.gson.Gson;

import java.util.List;

public class BuyGoodsResponse {

    /**
     * Fields typed Object accept any JSON value, which Gson fills with its default maps, lists,
     * numbers or strings.
     */
    public Object id;
    public Object message;
    public Object reCode;
    public boolean script;
    public boolean success;
    public ObjBean obj;

    public static BuyGoodsResponse objectFromData(String str) {

        return new Gson().fromJson(str, BuyGoodsResponse.class);
    }

    public static class ObjBean {
        public Object dateObj;
        public int pageNo;
        public List<DataBean> data;
        public boolean hasNext;

        public static ObjBean objectFromData(String str) {

            return new Gson().fromJson(str, ObjBean.class);
        }

        /**
         * Fields are public and filled by Gson. A key missing from the body leaves object fields
         * null and numeric fields 0, so the adapter's dereferences assume userInfo, goodsInfo and
         * messageInfo are present.
         */
        public static class DataBean {
            public UserInfoBean userInfo;
            public String goodName;
            public GoodsInfoBean goodsInfo;
            public MessageInfoBean messageInfo;

            public static DataBean objectFromData(String str) {

                return new Gson().fromJson(str, DataBean.class);
            }

            public static class UserInfoBean {
                public Object remarkName;
                public int fansCount;
                public String id;
                public String nameIndex;
                public String attentionType;
                public Object address;
                public String nickName;
                public Object mobile;
                public String headicon;

                public static UserInfoBean objectFromData(String str) {

                    return new Gson().fromJson(str, UserInfoBean.class);
                }
            }

            public static class GoodsInfoBean {
                public String goodType;
                public String brandName;
                public String brandId;
                public String id;
                public String mallId;
                public String masterImage;
                public String name;

                public static GoodsInfoBean objectFromData(String str) {

                    return new Gson().fromJson(str, GoodsInfoBean.class);
                }
            }

            public static class MessageInfoBean {
                public String relevanceid;
                public int receiverdel;
                public String content;
                public String createTime;
                /**
                 * The adapter treats 0 as unread.
                 */
                public int isread;
                public String mall;
                public int senderdel;
                public String receiverid;
                public int amount;
                public String sendtime;
                public String id;
                public String senderid;
                /**
                 * Kept as a string. Null means no answer yet, and the adapter parses a set value
                 * as an int, where 0, 1 and 2 mean rejected, accepted and cancelled.
                 */
                public String isaccept;
                public int type;

                public static MessageInfoBean objectFromData(String str) {

                    return new Gson().fromJson(str, MessageInfoBean.class);
                }
            }
        }
    }
}
