/*
 * Gson-parsed member level response with three parts. It holds a list of level cards, rights
 * grouped per card and matched to cards by cardId, and a titled list of ways to earn experience,
 * each with an optional popup detail.
 */
package com.hh.DG11.my.vipLevel;

import com.google.gson.Gson;

import java.util.List;

/**
 * 会员等级：等级卡片、各等级权益、获取经验的方式
 */
public class VipLevelBean {

    public boolean success;
    public String message;
    public ObjDTO obj;

    public static VipLevelBean objectFromData(String str) {

        // A null input yields null, and malformed JSON throws JsonSyntaxException.
        return new Gson().fromJson(str, VipLevelBean.class);
    }

    public static class ObjDTO {
        public List<CardListDTO> cardList;
        /**
         * 每个等级卡片一组权益，按 cardId 对应
         */
        public List<RightsList> rightsList;
        public GetExpList getExpList;

        /**
         * 等级卡片
         */
        public static class CardListDTO {
            /**
             * This key links a card to its RightsList entry in VipLevelActivity.
             */
            public int cardId;
            public String img;
            public String title;
            /**
             * 文字颜色，不带 "#" 的六位十六进制
             */
            public String color;
            public String barColor;
            /**
             * This may be null, in which case VipLevelActivity treats the card as not current.
             */
            public DetailDTO detail;

            public static class DetailDTO {
                public String desc;
                /**
                 * 是否为当前等级
                 */
                public boolean current;
                public String expiration;
                public int totalExp;
                public int currentExp;
                public String content;
            }
        }

        public static class RightsList {
            /**
             * Matched against CardListDTO.cardId; if several entries share an id, only the first
             * is used.
             */
            public int cardId;
            public String title;
            public List<RightsDTO> rights;

            public static class RightsDTO {
                public String img;
                public String title;
                public String subTitle;
                public String goType;
                public String goValue;
                public boolean shareable;
            }
        }

        public static class GetExpList {
            public String title;
            public List<ExperienceDTO> experience;

            public static class ExperienceDTO {
                public String img;
                public String title;
                public String subTitle;
                public DetailDTO detail;

                /**
                 * 点击后底部弹窗显示的说明
                 */
                public static class DetailDTO {
                    public String img;
                    public String title;
                    public String subTitle;
                }
            }
        }
    }
}
