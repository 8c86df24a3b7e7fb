/*
 * Plain getter/setter model of a response whose obj is a list of link entries, each with a title,
 * a picture and a goType/goValue pair. Unlike the other response models here it has no
 * objectFromData, so whatever builds it uses these setters or its own mapper.
 */
package com.hh.DG11.destination.countryindexinfo.model;

import java.util.List;

public class DestinationBuyBean {

    private boolean script;
    /**
     * reCode and id are typed Object, so they hold whatever value type is stored, with no
     * conversion to String.
     */
    private Object reCode;
    private boolean success;
    private Object id;
    private String message;
    private boolean wae;

    public boolean isWae() {
        return wae;
    }

    public void setWae(boolean wae) {
        this.wae = wae;
    }

    /**
     * obj is a list here, unlike the single obj object of CountryIndexInfoResponse.
     */
    private List<ObjBean> obj;

    public boolean isScript() {
        return script;
    }

    public void setScript(boolean script) {
        this.script = script;
    }

    public Object getReCode() {
        return reCode;
    }

    public void setReCode(Object reCode) {
        this.reCode = reCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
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

    /**
     * Has the same goType, id, title, picUrl and goValue fields as CountryIndexInfoResponse's
     * BuyActivityList, without shareContent and shareable.
     */
    public static class ObjBean {

        private String goType;
        private String id;
        private String title;
        private String picUrl;
        private String goValue;


        public String getGoType() {
            return goType;
        }

        public void setGoType(String goType) {
            this.goType = goType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getGoValue() {
            return goValue;
        }

        public void setGoValue(String goValue) {
            this.goValue = goValue;
        }
    }
}
