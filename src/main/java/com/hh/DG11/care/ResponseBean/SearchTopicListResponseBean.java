/*
 * Holds a response envelope, made of an untyped id, message and reCode plus three boolean flags,
 * together with a list of ObjBean items. Each item carries a name, a picture URL, a string id and
 * two int counters. No member computes or checks anything: each setter stores its argument and
 * each getter returns the stored reference. A caller that changes the list returned by getObj
 * therefore changes this bean's own list.
 */
package com.hh.DG11.care.ResponseBean;

import java.util.List;

public class SearchTopicListResponseBean {

    private Object id;
    private Object message;
    private Object reCode;
    private boolean wae;
    private boolean success;
    private boolean script;
    /**
     * Stays null until setObj is called, because no empty list is created by default, so callers
     * must check for null before iterating.
     */
    private List<ObjBean> obj;

    public Object getId() {
        return id;
    }

    public Object getMessage() {
        return message;
    }

    public Object getReCode() {
        return reCode;
    }

    public boolean isWae() {
        return wae;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isScript() {
        return script;
    }

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setReCode(Object reCode) {
        this.reCode = reCode;
    }

    public void setWae(boolean wae) {
        this.wae = wae;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setScript(boolean script) {
        this.script = script;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    /**
     * Static nested, so items can be built without an outer instance; clickCount and useCount read
     * 0 and the strings read null when never set.
     */
    public static class ObjBean {

        private int clickCount;
        private String name;
        private String picUrl;
        private String id;
        private int useCount;

        public int getClickCount() {
            return clickCount;
        }

        public String getName() {
            return name;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getId() {
            return id;
        }

        public int getUseCount() {
            return useCount;
        }

        public void setClickCount(int clickCount) {
            this.clickCount = clickCount;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setUseCount(int useCount) {
            this.useCount = useCount;
        }
    }
}
