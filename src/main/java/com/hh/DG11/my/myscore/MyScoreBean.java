/*
 * Mutable holder for a score response, built as nested static classes: an outer envelope with a
 * success flag and obj, obj carrying the score figures and user type, and a score list page
 * holding per-entry rows. MyScoreCenterActivity reads it only after isSuccess() is true and
 * reaches the rows through getObj().getScoreDetilList().getData().
 */
package com.hh.DG11.my.myscore;

import java.util.List;

public class MyScoreBean {


    private Object id;
    private Object message;
    /**
     * Once success is true, the activity dereferences this object and its nested list directly.
     */
    private ObjBean obj;
    private Object reCode;
    private boolean script;
    /**
     * Gates all display: when false, the activity leaves the screen as it was.
     */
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

    public static class ObjBean {

        /**
         * Shown by the activity as the current score, beside totalScore as the all-time score;
         * both are 0 until set.
         */
        private int actualScore;
        private ScoreDetilListBean scoreDetilList;
        private int totalScore;
        /**
         * Also shown as the user's name; null or empty selects the consumer icon, and any other
         * text selects the vip icon.
         */
        private String userType;
        private String userTypeVal;

        public int getActualScore() {
            return actualScore;
        }

        public ScoreDetilListBean getScoreDetilList() {
            return scoreDetilList;
        }

        public int getTotalScore() {
            return totalScore;
        }

        public String getUserType() {
            return userType;
        }

        public String getUserTypeVal() {
            return userTypeVal;
        }

        public void setActualScore(int actualScore) {
            this.actualScore = actualScore;
        }

        public void setScoreDetilList(ScoreDetilListBean scoreDetilList) {
            this.scoreDetilList = scoreDetilList;
        }

        public void setTotalScore(int totalScore) {
            this.totalScore = totalScore;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public void setUserTypeVal(String userTypeVal) {
            this.userTypeVal = userTypeVal;
        }

        /**
         * One page of score entries; the activity reads only data and replaces its list with it.
         */
        public static class ScoreDetilListBean {
            /**
             * When this is null or empty, the activity keeps the rows it already shows.
             */
            private List<DataBean> data;
            private Object dateObj;
            private boolean hasNext;
            private int pageNo;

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
             * One row of the score list; scoreName and time are shown as text and actualScore with
             * a leading plus, so 15 shows as +15.
             */
            public static class DataBean {
                private int actualScore;
                private String id;
                private String scoreName;
                private String time;

                public int getActualScore() {
                    return actualScore;
                }

                public String getId() {
                    return id;
                }

                public String getScoreName() {
                    return scoreName;
                }

                public String getTime() {
                    return time;
                }

                public void setActualScore(int actualScore) {
                    this.actualScore = actualScore;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setScoreName(String scoreName) {
                    this.scoreName = scoreName;
                }

                public void setTime(String time) {
                    this.time = time;
                }
            }
        }
    }
}
