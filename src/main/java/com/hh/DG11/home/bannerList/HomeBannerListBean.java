/*
 * Holds a banner-list response: top-level status fields, plus the banner items in obj, each with a
 * picture, an id, navigation fields and a monitoring URL. HomeBannerListActivity replaces its list
 * only when isSuccess is true and shows each pic. On a tap it passes id, title, goType, goValue,
 * shareable and monitoringUrl on to the click and navigation helpers.
 */
package com.hh.DG11.home.bannerList;

import java.util.List;

public class HomeBannerListBean {

    private String id;
    private String message;
    private String reCode;
    private boolean script;
    /**
     * When false, the activity keeps the list it already shows.
     */
    private boolean success;
    private boolean wae;
    /**
     * A successful response with obj null leaves the activity's list empty.
     */
    private List<ObjBean> obj;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getReCode() {
        return reCode;
    }

    public void setReCode(String reCode) {
        this.reCode = reCode;
    }

    public boolean isScript() {
        return script;
    }

    public void setScript(boolean script) {
        this.script = script;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isWae() {
        return wae;
    }

    public void setWae(boolean wae) {
        this.wae = wae;
    }

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    public static class ObjBean {

        private String countryId;
        /**
         * Passed on as a String, by concatenation, when a banner is tapped.
         */
        private int goType;
        private String goValue;
        private String id;
        /**
         * Handed to Constant.onCountlyClick on each tap.
         */
        private String monitoringUrl;
        /**
         * Loaded as a thumbnail into the banner image.
         */
        private String pic;
        /**
         * Forwarded to IntentUtils.startIntentForType with the other navigation fields.
         */
        private boolean shareable;
        private String title;

        public String getCountryId() {
            return countryId;
        }

        public void setCountryId(String countryId) {
            this.countryId = countryId;
        }

        public int getGoType() {
            return goType;
        }

        public void setGoType(int goType) {
            this.goType = goType;
        }

        public String getGoValue() {
            return goValue;
        }

        public void setGoValue(String goValue) {
            this.goValue = goValue;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMonitoringUrl() {
            return monitoringUrl;
        }

        public void setMonitoringUrl(String monitoringUrl) {
            this.monitoringUrl = monitoringUrl;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public boolean isShareable() {
            return shareable;
        }

        public void setShareable(boolean shareable) {
            this.shareable = shareable;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
