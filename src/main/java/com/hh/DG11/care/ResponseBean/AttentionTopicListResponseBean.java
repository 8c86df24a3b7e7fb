/*
 * Holds one page of topics from an attention topic list request. The top level has boolean flags
 * and untyped id, message and reCode. obj holds the page number, a hasNext flag and the topic
 * entries. Each DataBean carries a topic's id, name, an attention flag and two counters. Nothing
 * here works out the next page number; that is left to the caller.
 */
package com.hh.DG11.care.ResponseBean;

import java.util.List;

public class AttentionTopicListResponseBean {
    
    private ObjBean obj;
    private boolean script;
    private boolean success;
    private boolean wae;
    /**
     * id, message and reCode are all Object, so each may hold a number, a string or null. Check
     * the type before casting.
     */
    private Object id;
    private Object message;
    private Object reCode;
    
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
     * The paging fields and the data list are independent: a page with an empty or null list still
     * has its own pageNo and hasNext.
     */
    public static class ObjBean {
        
        private Object dateObj;
        private int pageNo;
        private boolean hasNext;
        /**
         * Null until setData is called, and stored by reference.
         */
        private List<DataBean> data;
        
        public List<DataBean> getData() {
            return data;
        }
        
        public Object getDateObj() {
            return dateObj;
        }
        
        public int getPageNo() {
            return pageNo;
        }
        
        public boolean isHasNext() {
            return hasNext;
        }
        
        public void setData(List<DataBean> data) {
            this.data = data;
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
        
        /**
         * One topic entry. attention is a primitive boolean, so an unset value reads false, the
         * same as an explicit false.
         */
        public static class DataBean {
            
            private String id;
            private boolean attention;
            /**
             * useCount and clickCount are plain ints that default to 0. Nothing here keeps them in
             * step with each other.
             */
            private int useCount;
            private String name;
            /**
             * Untyped here, unlike AttentionResponseBean, where a field of the same name holds a
             * typed page of ArticleBean.
             */
            private Object globalExposureList;
            private int clickCount;
            
            public int getClickCount() {
                return clickCount;
            }
            
            public Object getGlobalExposureList() {
                return globalExposureList;
            }
            
            public String getId() {
                return id;
            }
            
            public String getName() {
                return name;
            }
            
            public int getUseCount() {
                return useCount;
            }
            
            public boolean isAttention() {
                return attention;
            }
            
            /**
             * Only changes this in-memory entry; the setter just assigns the field.
             */
            public void setAttention(boolean attention) {
                this.attention = attention;
            }
            
            public void setClickCount(int clickCount) {
                this.clickCount = clickCount;
            }
            
            public void setGlobalExposureList(Object globalExposureList) {
                this.globalExposureList = globalExposureList;
            }
            
            public void setId(String id) {
                this.id = id;
            }
            
            public void setName(String name) {
                this.name = name;
            }
            
            public void setUseCount(int useCount) {
                this.useCount = useCount;
            }
        }
    }
}
