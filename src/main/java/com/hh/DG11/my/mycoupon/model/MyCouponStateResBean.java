/*
 * Plain bean for a coupon-state reply: top-level status fields plus an ObjBean naming the coupon,
 * its member and a numeric status. It has no parsing method of its own. Private fields with
 * getters and setters let a reflective mapper or a caller fill it.
 */
package com.hh.DG11.my.mycoupon.model;

public class MyCouponStateResBean {

    private String reCode;
    private ObjBean obj;
    private String message;
    private String id;
    /**
     * Booleans default to false and object fields to null until they are set, so a missing JSON
     * key cannot be told apart from an explicit false.
     */
    private boolean script;
    private boolean success;
    private boolean wae;

    public String getReCode() {
        return reCode;
    }

    public ObjBean getObj() {
        return obj;
    }

    public String getMessage() {
        return message;
    }

    public String getId() {
        return id;
    }

    public boolean isScript() {
        return script;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isWae() {
        return wae;
    }

    public void setReCode(String reCode) {
        this.reCode = reCode;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setScript(boolean script) {
        this.script = script;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setWae(boolean wae) {
        this.wae = wae;
    }

    /**
     * Nested payload: the coupon's id, the owning member's id and its status code.
     */
    public static class ObjBean {

        /**
         * Stays 0 when never set, because it is a primitive int rather than Integer.
         */
        private int couponStatus;
        private String id;
        private String memberId;

        public int getCouponStatus() {
            return couponStatus;
        }

        public String getId() {
            return id;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setCouponStatus(int couponStatus) {
            this.couponStatus = couponStatus;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }
    }
}
