/*
 * Describes the JSON shape of a global exposure detail reply for Gson, which fills the public
 * fields by matching each JSON key to a field of the same name, so renaming a field stops that key
 * from being read. The outer class carries status flags and obj. ObjBean holds the single item and
 * reuses the comment, goods, picture and user types nested in
 * GlobalExposurePageListByMemberIdResponse, so changes there reshape this reply too.
 */
package com.hh.DG11.my.mysecret.globalexposuredetail.model;

import com.google.gson.Gson;
import com.hh.DG11.my.mysecret.globalexposurepagelistbymemberid.model.GlobalExposurePageListByMemberIdResponse;

import java.util.List;

public class GlobalExposureDetailResponse {
    public boolean script;
    public Object id;
    public Object message;
    public Object reCode;
    public boolean success;
    public boolean wae;
    public ObjBean obj;

    public static GlobalExposureDetailResponse objectFromData(String str) {
        return new Gson().fromJson(str, GlobalExposureDetailResponse.class);
    }

    public static class ObjBean {
        public int clickCount;
        public int collectCount;
        public int commentCount;
        public GlobalExposurePageListByMemberIdResponse.ObjBean.DataBean.CommentListBean commentList;
        public String content;
        public String createTime;
        public List<GlobalExposurePageListByMemberIdResponse.ObjBean.DataBean.GoodsListBean> goodsList;
        public String id;
        public int isShieldRights;
        public String lableNames;
        /**
         * Typed Object here, unlike the String position in the list's DataBean, so Gson keeps
         * whatever JSON value arrives.
         */
        public Object position;
        public int praiseCount;
        public int status;
        public String userType;
        public List<GlobalExposurePageListByMemberIdResponse.ObjBean.DataBean.PicInfoListBean> picInfoList;
        public String subnames;
        public GlobalExposurePageListByMemberIdResponse.ObjBean.DataBean.UserInfoBean userInfo;
        public String positionAddress;

        public static ObjBean objectFromData(String str) {
            return new Gson().fromJson(str, ObjBean.class);
        }

        public boolean praise;
        public boolean favorite;
    }
}
