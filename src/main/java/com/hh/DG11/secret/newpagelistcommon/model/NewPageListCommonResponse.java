/*
 * Holds the Gson-mapped shape of the comment-page reply. A top-level envelope carries the success
 * flags, an ObjBean page carries pageNo, hasNext and a list of DataBean comment rows. Each level
 * has objectFromData, which parses a JSON string straight into that class. Gson throws on
 * malformed JSON, and the service turns that exception into a failure callback.
 */
package com.hh.DG11.secret.newpagelistcommon.model;

import com.google.gson.Gson;

import java.util.List;

public class NewPageListCommonResponse {

    public ObjBean obj;
    /**
     * Fields typed as Object receive whatever Gson builds for the JSON value, such as a String, a
     * Double, a map or a list.
     */
    public Object id;
    public Object message;
    public Object reCode;
    public boolean script;
    public boolean success;


    public static NewPageListCommonResponse objectFromData(String str) {

        return new Gson().fromJson(str, NewPageListCommonResponse.class);
    }

    public static class ObjBean {

        public Object dateObj;
        public boolean hasNext;
        public int pageNo;
        public List<DataBean> data;


        public static ObjBean objectFromData(String str) {

            return new Gson().fromJson(str, ObjBean.class);
        }

        public static class DataBean {

            public String brandName;
            public String comment;
            public int commentCount;
            /**
             * Kept untyped, so nested structures arrive as Gson's generic maps and lists rather
             * than typed beans.
             */
            public Object goodCommentPraiseList;
            public String goodsId;
            public String goodsName;
            public String goodsPic;
            public String id;
            public int index;
            public String mallId;
            public String memberIcon;
            public String memberId;
            public String memberName;
            public Object pageListCommonVoList;
            public String replayedName;
            public String userType;
            /**
             * Fields missing from the JSON keep Java defaults, so an absent commentState reads as
             * 0 and an absent string as null.
             */
            public int commentState;
            public String replayedId;


            public static DataBean objectFromData(String str) {

                return new Gson().fromJson(str, DataBean.class);
            }
        }
    }
}
