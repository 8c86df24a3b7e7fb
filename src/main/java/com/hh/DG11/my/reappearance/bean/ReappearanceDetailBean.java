/*
 * Holds the parsed reply of ReappearanceEditPresenter.getAppUserActivity, which passes it to
 * ReappearanceEditView.backget. The outer fields match ReappearanceAddEditBean, but obj is typed
 * as the nested ObjBean, so Gson maps the JSON object under obj onto its fields by key name. Only
 * a JSON object or null is accepted there. Any other shape under obj makes Gson throw, and the
 * presenter turns that into the error view.
 */
package com.hh.DG11.my.reappearance.bean;

public class ReappearanceDetailBean {

    private String reCode;
    private String message;
    /**
     * Null when the reply has no obj key or sends null, so a caller of getObj has to check it
     * before reading the record.
     */
    private ObjBean obj;
    private String id;
    private boolean wae;
    private boolean success;
    private boolean script;

    public String getReCode() {
        return reCode;
    }

    public void setReCode(String reCode) {
        this.reCode = reCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isWae() {
        return wae;
    }

    public void setWae(boolean wae) {
        this.wae = wae;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isScript() {
        return script;
    }

    public void setScript(boolean script) {
        this.script = script;
    }

    /**
     * One stored record of contact and payment details. It differs from
     * ReappearanceListBean.ObjBean by the extra mobile2 field and is a separate class, so a list
     * row must be copied field by field to fill one of these.
     */
    public static class ObjBean {

        private String id;
        /**
         * False when the key is missing, so a reply that omits it reads the same as an explicit
         * false.
         */
        private boolean defaultSetting;
        private String mobile;
        /**
         * Only this detail type has mobile2; the list row type has no such field, so Gson drops
         * that key from list replies.
         */
        private String mobile2;
        private String email;
        private String passportNo;
        private String bankCardName;
        private String bankCardNumber;
        private String alipayName;
        private String alipaynumber;
        private String wxnumber;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isDefaultSetting() {
            return defaultSetting;
        }

        public void setDefaultSetting(boolean defaultSetting) {
            this.defaultSetting = defaultSetting;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getMobile2() {
            return mobile2;
        }

        public void setMobile2(String mobile2) {
            this.mobile2 = mobile2;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getPassportNo() {
            return passportNo;
        }

        public void setPassportNo(String passportNo) {
            this.passportNo = passportNo;
        }

        public String getBankCardName() {
            return bankCardName;
        }

        public void setBankCardName(String bankCardName) {
            this.bankCardName = bankCardName;
        }

        public String getBankCardNumber() {
            return bankCardNumber;
        }

        public void setBankCardNumber(String bankCardNumber) {
            this.bankCardNumber = bankCardNumber;
        }

        public String getAlipayName() {
            return alipayName;
        }

        public void setAlipayName(String alipayName) {
            this.alipayName = alipayName;
        }

        public String getAlipaynumber() {
            return alipaynumber;
        }

        public void setAlipaynumber(String alipaynumber) {
            this.alipaynumber = alipaynumber;
        }

        public String getWxnumber() {
            return wxnumber;
        }

        public void setWxnumber(String wxnumber) {
            this.wxnumber = wxnumber;
        }
    }
}
