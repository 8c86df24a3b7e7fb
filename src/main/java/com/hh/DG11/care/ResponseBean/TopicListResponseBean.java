/*
 * Holds a paged list of entries in mutable getter/setter objects with no logic of their own. The
 * top level carries id, message, reCode and three flags beside obj. obj is a page with pageNo,
 * hasNext, an untyped dateObj and a list of DataBean entries. Each entry keeps only an id, a name,
 * a picUrl and two int counters.
 */
package com.hh.DG11.care.ResponseBean;

import java.util.List;

public class TopicListResponseBean {

    private Object id;
    private Object message;
    /**
     * Null until setObj runs, so getObj().getData() on a fresh instance throws
     * NullPointerException.
     */
    private ObjBean obj;
    private Object reCode;
    private boolean script;
    private boolean success;
    private boolean wae;

    public Object getId() {
        return id;
    }

    public Object getMessage() {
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

    public boolean isWae() {
        return wae;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public void setMessage(Object message) {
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

    public void setWae(boolean wae) {
        this.wae = wae;
    }

    /**
     * Page holder; pageNo defaults to 0 and hasNext to false, and the setters store values without
     * relating them to each other or to the size of data.
     */
    public static class ObjBean {

        private Object dateObj;
        private boolean hasNext;
        private int pageNo;
        /**
         * Null until set; getData returns this same list, not a copy, so edits through it change
         * the page.
         */
        private List<DataBean> data;

        public Object getDateObj() {
            return dateObj;
        }

        public boolean isHasNext() {
            return hasNext;
        }

        public int getPageNo() {
            return pageNo;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setDateObj(Object dateObj) {
            this.dateObj = dateObj;
        }

        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Flat entry with no nested objects; its ints default to 0 and its strings to null when
         * the setters are not called.
         */
        public static class DataBean {

            /**
             * Any int is kept, so a clickCount of 0 may be either a stored zero or a value never
             * set.
             */
            private int clickCount;
            private String id;
            private String name;
            private String picUrl;
            private int useCount;

            public int getClickCount() {
                return clickCount;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public int getUseCount() {
                return useCount;
            }

            public void setClickCount(int clickCount) {
                this.clickCount = clickCount;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public void setUseCount(int useCount) {
                this.useCount = useCount;
            }
        }
    }
}
