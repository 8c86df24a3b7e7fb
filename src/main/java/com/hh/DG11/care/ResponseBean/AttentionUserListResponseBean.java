/*
 * Holds one page of users from an attention user list request. The top level has flags and untyped
 * id, message and reCode. obj holds the paging fields and a list of DataBean user entries. Each
 * entry mirrors the member fields used elsewhere and adds isCancelAttention, a flag that starts
 * false and is changed only through setCancelAttention. Setters only store values; nothing here
 * sends requests or recalculates counters.
 */
package com.hh.DG11.care.ResponseBean;

import java.util.List;

public class AttentionUserListResponseBean {
    
    private ObjBean obj;
    private boolean script;
    private boolean success;
    private boolean wae;
    /**
     * id, message and reCode are all Object. Check the runtime type before casting.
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
     * pageNo and hasNext are stored beside the list and are not derived from its size.
     */
    public static class ObjBean {
        
        private Object dateObj;
        private int pageNo;
        private boolean hasNext;
        /**
         * Null until setData is called. It keeps the caller's list by reference, so edits to that
         * list show through.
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
         * User entry. It has no managerType field, and address is typed Object here, while the
         * member beans elsewhere use String.
         */
        public static class DataBean {
            
            private String id;
            /**
             * fansCount and globalCount are plain ints that read 0 when never set.
             */
            private int fansCount;
            private int globalCount;
            private String mobile;
            private String nickName;
            private String headicon;
            private String nameIndex;
            /**
             * A String, separate from the boolean isCancelAttention below. Neither field updates
             * the other.
             */
            private String attentionType;
            private Object remarkName;
            /**
             * Object, so any value is accepted. Convert it explicitly before showing it as text.
             */
            private Object address;
            /**
             * The only field here with an explicit initializer. Its accessors are named after
             * cancelAttention, so isCancelAttention() and setCancelAttention(...) read and write
             * it.
             */
            private boolean isCancelAttention = false;
            
            public Object getAddress() {
                return address;
            }
            
            public String getAttentionType() {
                return attentionType;
            }
            
            public int getFansCount() {
                return fansCount;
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
            
            public String getMobile() {
                return mobile;
            }
            
            public String getNameIndex() {
                return nameIndex;
            }
            
            public String getNickName() {
                return nickName;
            }
            
            public Object getRemarkName() {
                return remarkName;
            }
            
            /**
             * Returns the flag alone; attentionType is not consulted.
             */
            public boolean isCancelAttention() {
                return isCancelAttention;
            }
            
            public void setAddress(Object address) {
                this.address = address;
            }
            
            public void setAttentionType(String attentionType) {
                this.attentionType = attentionType;
            }
            
            /**
             * Writes the flag without touching attentionType or fansCount. A caller that needs
             * those to change must set them separately, for example fansCount from 12 to 11.
             */
            public void setCancelAttention(boolean cancelAttention) {
                isCancelAttention = cancelAttention;
            }
            
            public void setFansCount(int fansCount) {
                this.fansCount = fansCount;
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
            
            public void setMobile(String mobile) {
                this.mobile = mobile;
            }
            
            public void setNameIndex(String nameIndex) {
                this.nameIndex = nameIndex;
            }
            
            public void setNickName(String nickName) {
                this.nickName = nickName;
            }
            
            public void setRemarkName(Object remarkName) {
                this.remarkName = remarkName;
            }
        }
    }
}
