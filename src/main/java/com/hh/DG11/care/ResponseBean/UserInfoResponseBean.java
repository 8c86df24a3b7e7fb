/*
 * Holds a single record in mutable getter/setter objects with no logic of their own. The top level
 * carries id, a String message, reCode and the script and success flags beside obj. obj's ObjBean
 * gathers counters, text fields, a few untyped Object fields and a nested PassPortInfoBean. Values
 * are read back exactly as the last setter stored them, with null, 0 or false for anything never
 * set.
 */
package com.hh.DG11.care.ResponseBean;

/**
 * Unlike the two topic wrappers it has no wae flag, and message is typed String rather than
 * Object.
 */
public class UserInfoResponseBean {

    private Object id;
    private String message;
    /**
     * Null until setObj runs; readers check it before reaching any nested field.
     */
    private ObjBean obj;
    private Object reCode;
    private boolean script;
    /**
     * Defaults to false, so an instance built without setSuccess reads as unsuccessful.
     */
    private boolean success;

    public Object getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public ObjBean getObj() {
        return obj;
    }

    public Object getReCode() {
        return reCode;
    }

    public boolean isScript() {
        return script;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public void setReCode(Object reCode) {
        this.reCode = reCode;
    }

    public void setScript(boolean script) {
        this.script = script;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Fields mix ints, Strings and Objects; the Object-typed ones (backGroundUrl, email,
     * footprint, remarkName) take any value and need a runtime type check before a cast.
     */
    public static class ObjBean {

        /**
         * Its setter sits right after the getter instead of with the other setters; it behaves the
         * same way and accepts any int.
         */
        private int actualScore;
        private String address;
        /**
         * age is stored as given and is independent of birthday; the class never computes one from
         * the other, so an age of 30 beside any birthday string is kept as is.
         */
        private int age;
        private String appType;
        private int attentionCount;
        private String attentionType;
        private Object backGroundUrl;
        /**
         * Plain text; nothing here parses or checks the date format.
         */
        private String birthday;
        private String compareCountryId;
        private Object email;
        /**
         * fansCount, friendCount, globalCount and attentionCount are independent ints; none is
         * derived from another, so a friendCount larger than fansCount is stored as given.
         */
        private int fansCount;
        private Object footprint;
        private int friendCount;
        private int globalCount;
        private String headicon;
        private String id;
        private String managerType;
        /**
         * String here, while the UserInfoBean inside TopicListDetailResponseBean types mobile as
         * Object.
         */
        private String mobile;
        private String nameIndex;
        private String nickName;
        /**
         * Defaults to 0; like the other counters it accepts negative values, because the setter
         * stores the argument unchanged.
         */
        private int noReadMsgCount;
        /**
         * Null until setPassPortInfo runs, so getPassPortInfo().getMemberId() needs a null check
         * first.
         */
        private PassPortInfoBean passPortInfo;
        private int praiseTotalCount;
        private Object remarkName;
        /**
         * An int with no enforced range; any value passed to setSex is kept.
         */
        private int sex;
        private String signature;

        public int getActualScore() {
            return actualScore;
        }

        public void setActualScore(int actualScore) {
            this.actualScore = actualScore;
        }

        public String getAddress() {
            return address;
        }

        public int getAge() {
            return age;
        }

        public String getAppType() {
            return appType;
        }

        public int getAttentionCount() {
            return attentionCount;
        }

        public String getAttentionType() {
            return attentionType;
        }

        public Object getBackGroundUrl() {
            return backGroundUrl;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getCompareCountryId() {
            return compareCountryId;
        }

        public Object getEmail() {
            return email;
        }

        public int getFansCount() {
            return fansCount;
        }

        public Object getFootprint() {
            return footprint;
        }

        public int getFriendCount() {
            return friendCount;
        }

        public int getGlobalCount() {
            return globalCount;
        }

        public String getHeadicon() {
            return headicon;
        }

        public String getId() {
            return id;
        }

        public String getManagerType() {
            return managerType;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNameIndex() {
            return nameIndex;
        }

        public String getNickName() {
            return nickName;
        }

        public int getNoReadMsgCount() {
            return noReadMsgCount;
        }

        public PassPortInfoBean getPassPortInfo() {
            return passPortInfo;
        }

        public int getPraiseTotalCount() {
            return praiseTotalCount;
        }

        public Object getRemarkName() {
            return remarkName;
        }

        public int getSex() {
            return sex;
        }

        public String getSignature() {
            return signature;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setAppType(String appType) {
            this.appType = appType;
        }

        public void setAttentionCount(int attentionCount) {
            this.attentionCount = attentionCount;
        }

        public void setAttentionType(String attentionType) {
            this.attentionType = attentionType;
        }

        public void setBackGroundUrl(Object backGroundUrl) {
            this.backGroundUrl = backGroundUrl;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setCompareCountryId(String compareCountryId) {
            this.compareCountryId = compareCountryId;
        }

        public void setEmail(Object email) {
            this.email = email;
        }

        public void setFansCount(int fansCount) {
            this.fansCount = fansCount;
        }

        public void setFootprint(Object footprint) {
            this.footprint = footprint;
        }

        public void setFriendCount(int friendCount) {
            this.friendCount = friendCount;
        }

        public void setGlobalCount(int globalCount) {
            this.globalCount = globalCount;
        }

        public void setHeadicon(String headicon) {
            this.headicon = headicon;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setManagerType(String managerType) {
            this.managerType = managerType;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setNameIndex(String nameIndex) {
            this.nameIndex = nameIndex;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setNoReadMsgCount(int noReadMsgCount) {
            this.noReadMsgCount = noReadMsgCount;
        }

        public void setPassPortInfo(PassPortInfoBean passPortInfo) {
            this.passPortInfo = passPortInfo;
        }

        public void setPraiseTotalCount(int praiseTotalCount) {
            this.praiseTotalCount = praiseTotalCount;
        }

        public void setRemarkName(Object remarkName) {
            this.remarkName = remarkName;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        /**
         * Static nested pair of Strings, created on its own and attached with setPassPortInfo;
         * both fields are null until set.
         */
        public static class PassPortInfoBean {

            private String memberId;
            private String passport;

            public String getMemberId() {
                return memberId;
            }

            public String getPassport() {
                return passport;
            }

            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            public void setPassport(String passport) {
                this.passport = passport;
            }
        }
    }
}
