/*
 * Holds the parsed reply of ReappearancePresenter.getList, which passes it to
 * ReappearanceView.backList. Gson builds obj as a list of the nested ObjBean, one element per JSON
 * object in the array, in the order the array gives them. The outer fields mirror the other reply
 * beans, so only the type of obj tells the three apart.
 */
package com.hh.DG11.my.reappearance.bean;

import java.util.List;

public class ReappearanceListBean {

    private String reCode;
    private String message;
    /**
     * Null rather than empty when the key is missing or null, while an empty JSON array gives an
     * empty list. Gson throws if obj is an object instead of an array, and the presenter then
     * shows the error view.
     */
    private List<ObjBean> obj;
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

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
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
     * One list row, with the same fields as ReappearanceDetailBean.ObjBean minus mobile2, so a
     * mobile2 key in a list item is dropped during parsing. Being a distinct class, it can't be
     * passed where the detail type is expected.
     */
    public static class ObjBean {

        /**
         * This id belongs to the row and is separate from the outer id of the whole reply.
         */
        private String id;
        /**
         * Stays false for a row whose JSON omits the key.
         */
        private boolean defaultSetting;
        private String mobile;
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
