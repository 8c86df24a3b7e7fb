/*
 * Holds a Gson-parsed score-detail response: a success flag and other top-level fields around a
 * page object. The page object carries the entry list and whether another page follows. Fields
 * absent from the JSON keep Java defaults: false, 0 or null.
 */
package com.hh.DG11.my.myscore;

import java.util.List;

/**
 * 我的积分详细
 */

public class MyScoreDetailBean {

    /**
     * Fields typed Object accept any JSON value, which Gson turns into a string, number, list or
     * map.
     */
    private Object id;
    private Object message;
    private ObjBean obj;
    private Object reCode;
    private boolean script;
    /**
     * The activity ignores the whole response unless this is true, so a response with no success
     * field is ignored too.
     */
    private boolean success;
    private boolean wae;

    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public Object getReCode() {
        return reCode;
    }

    public void setReCode(Object reCode) {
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

    /**
     * One page of results, nested under the response's obj field.
     */
    public static class ObjBean {

        private Object dateObj;
        /**
         * When false, the activity turns off load-more.
         */
        private boolean hasNext;
        private int pageNo;
        /**
         * Null when the JSON has no data array; the activity checks for both null and empty before
         * using it.
         */
        private List<DataBean> data;

        public Object getDateObj() {
            return dateObj;
        }

        public void setDateObj(Object dateObj) {
            this.dateObj = dateObj;
        }

        public boolean isHasNext() {
            return hasNext;
        }

        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }

        public int getPageNo() {
            return pageNo;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One score entry, shown as name, time and signed score in each list row.
         */
        public static class DataBean {

            /**
             * An integer, so a fractional value in the JSON fails parsing, and the presenter
             * treats that as a failed request.
             */
            private int actualScore;
            private String id;
            private String scoreName;
            private String time;

            public int getActualScore() {
                return actualScore;
            }

            public void setActualScore(int actualScore) {
                this.actualScore = actualScore;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getScoreName() {
                return scoreName;
            }

            public void setScoreName(String scoreName) {
                this.scoreName = scoreName;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
