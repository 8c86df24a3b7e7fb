/*
 * Mutable data holder nested four levels deep: the outer class carries status fields and an
 * ObjBean, the ObjBean carries paging fields and a list of DataBean entries, and each DataBean
 * carries one MessageBean. The classes contain no logic beyond getters and setters. A caller fills
 * a tree through the setters and reads it back through the getters in the same shape. Nothing is
 * validated or copied, so every value, including the list, stays exactly as it was set.
 */
package com.hh.DG11.care.ResponseBean;

import java.util.List;

public class AttentionUserNotifyResponseBean {

    /**
     * id, message and reCode are typed Object, so any value fits. Readers must check the runtime
     * type before casting, and all three are null until set.
     */
    private Object id;
    private Object message;
    private ObjBean obj;
    /**
     * The primitive flags default to false when never set, so an unset success reads the same as
     * an explicit false.
     */
    private boolean script;
    private boolean success;
    private boolean wae;
    private Object reCode;

    public Object getId() {
        return id;
    }

    public Object getMessage() {
        return message;
    }

    /**
     * Null until setObj is called, so callers must check it before reading any paging data.
     */
    public ObjBean getObj() {
        return obj;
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

    public Object getReCode() {
        return reCode;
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

    public void setScript(boolean script) {
        this.script = script;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setWae(boolean wae) {
        this.wae = wae;
    }

    public void setReCode(Object reCode) {
        this.reCode = reCode;
    }

    /**
     * Holds one page of entries together with its page number and a flag for whether another page
     * follows. When never set, pageNo reads 0 and hasNext reads false.
     */
    public static class ObjBean {

        private Object dateObj;
        private boolean hasNext;
        private int pageNo;
        /**
         * Null until setData is called, so callers must handle both a missing list and an empty
         * one.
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

        /**
         * Returns the stored list itself rather than a copy, so adding to or removing from it
         * changes this bean.
         */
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

        /**
         * Keeps the caller's list reference, so later edits the caller makes to that list also
         * show through getData.
         */
        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One entry of the page: two int counts, several strings and the MessageBean attached to
         * the entry. The counts read 0 when never set.
         */
        public static class DataBean {

            private int fansCount;
            private int globalCount;
            private String headicon;
            private String id;
            /**
             * Null when no MessageBean was set, and the nested message fields are reachable only
             * through this reference.
             */
            private MessageBean message;
            private String mobile;
            private String nickName;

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

            public MessageBean getMessage() {
                return message;
            }

            public String getMobile() {
                return mobile;
            }

            public String getNickName() {
                return nickName;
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

            public void setMessage(MessageBean message) {
                this.message = message;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            /**
             * Flat record of one message. The int fields isread, receiverdel, senderdel and type
             * default to 0, so an unset value cannot be told apart from an explicit 0. The String
             * and Object fields default to null.
             */
            public static class MessageBean {

                /**
                 * amount, isaccept and mall are typed Object, so their runtime type is whatever
                 * the setter received.
                 */
                private Object amount;
                private String content;
                /**
                 * createTime and sendtime are kept as raw strings, with no parsing or format check
                 * here.
                 */
                private String createTime;
                private String id;
                private Object isaccept;
                private int isread;
                private Object mall;
                private int receiverdel;
                private String receiverid;
                private String relevanceid;
                private int senderdel;
                private String senderid;
                private String sendtime;
                private int type;

                public Object getAmount() {
                    return amount;
                }

                public String getContent() {
                    return content;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public String getId() {
                    return id;
                }

                public Object getIsaccept() {
                    return isaccept;
                }

                public int getIsread() {
                    return isread;
                }

                public Object getMall() {
                    return mall;
                }

                public int getReceiverdel() {
                    return receiverdel;
                }

                public String getReceiverid() {
                    return receiverid;
                }

                public String getRelevanceid() {
                    return relevanceid;
                }

                public int getSenderdel() {
                    return senderdel;
                }

                public String getSenderid() {
                    return senderid;
                }

                public String getSendtime() {
                    return sendtime;
                }

                /**
                 * Returns the raw int as stored, because setType enforces no range or set of
                 * allowed values.
                 */
                public int getType() {
                    return type;
                }

                public void setAmount(Object amount) {
                    this.amount = amount;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setIsaccept(Object isaccept) {
                    this.isaccept = isaccept;
                }

                public void setIsread(int isread) {
                    this.isread = isread;
                }

                public void setMall(Object mall) {
                    this.mall = mall;
                }

                public void setReceiverdel(int receiverdel) {
                    this.receiverdel = receiverdel;
                }

                public void setReceiverid(String receiverid) {
                    this.receiverid = receiverid;
                }

                public void setRelevanceid(String relevanceid) {
                    this.relevanceid = relevanceid;
                }

                public void setSenderdel(int senderdel) {
                    this.senderdel = senderdel;
                }

                public void setSenderid(String senderid) {
                    this.senderid = senderid;
                }

                public void setSendtime(String sendtime) {
                    this.sendtime = sendtime;
                }

                public void setType(int type) {
                    this.type = type;
                }
            }
        }
    }
}
