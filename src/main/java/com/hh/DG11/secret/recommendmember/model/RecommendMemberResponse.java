package com.hh.DG11.secret.recommendmember.model;

/**
 * 发现---推荐大家: one entry per recommended member.
 */
public class RecommendMemberResponse {

    /**
     * A plain holder with public fields. attentionType takes one of the three values listed below.
     */
    public static class ObjBean {
        public String id;
        public String headicon;
        public String nickName;
        public String remarkName;
        public int fansCount;
        /**
         * "concern", "mutualconcern" or "noconcern".
         */
        public String attentionType;
    }
}
