/*
 * Parcelable page holding pageNo, dateObj, hasNext and a list of DataBean entries, which are
 * themselves Parcelable, so a whole page can cross an Android Parcel. writeToParcel writes the
 * fields in sequence. CREATOR rebuilds the page through the protected Parcel constructor, which
 * reads the fields back in the same sequence. That shared order is the contract both classes keep,
 * and any new field must be added at the same position on both sides.
 */
package com.hh.DG11.care.ResponseBean;

import android.os.Parcel;
import android.os.Parcelable;

import com.hh.DG11.utils.bigbitmap.Pic;

import java.util.ArrayList;
import java.util.List;

public class CommentListBean  implements Parcelable {

    /**
     * pageNo is written and read first. The sequence pageNo, dateObj, hasNext, data must stay
     * identical in writeToParcel and the Parcel constructor.
     */
    private int pageNo;
    private Object dateObj;
    private boolean hasNext;
    private List<DataBean> data;

    public int getPageNo() {
        return pageNo;
    }

    public Object getDateObj() {
        return dateObj;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    /**
     * Null on a bean made with the no-argument constructor, since only the Parcel constructor
     * creates the list.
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

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors needing special handling.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.pageNo);
        // dateObj is cast before writing, so it must be null or a Parcelable instance for this
        // call to succeed.
        dest.writeParcelable((Parcelable) this.dateObj, flags);
        // The flag is stored as one byte, 1 for true and 0 for false. The reader maps any nonzero
        // byte back to true.
        dest.writeByte(this.hasNext ? (byte) 1 : (byte) 0);
        // writeList writes the element count followed by each element. A null list is written as a
        // count of -1.
        dest.writeList(this.data);
    }

    /**
     * Leaves every field at its default: pageNo 0, hasNext false, and dateObj and data null.
     */
    public CommentListBean() {
    }

    protected CommentListBean(Parcel in) {
        this.pageNo = in.readInt();
        this.dateObj = in.readParcelable(Object.class.getClassLoader());
        this.hasNext = in.readByte() != 0;
        // The list is created before readList fills it, so data is never null after unparceling. A
        // list written as null (count -1) comes back empty, and a list of 3 entries comes back as
        // 3 new DataBean objects.
        this.data = new ArrayList<>();
        in.readList(this.data, DataBean.class.getClassLoader());
    }

    /**
     * The Parcelable contract requires this CREATOR. createFromParcel delegates to the protected
     * constructor, and newArray only allocates an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<CommentListBean> CREATOR = new Parcelable.Creator<CommentListBean>() {
        @Override
        public CommentListBean createFromParcel(Parcel source) {
            return new CommentListBean(source);
        }

        @Override
        public CommentListBean[] newArray(int size) {
            return new CommentListBean[size];
        }
    };

    /**
     * One entry of the page, Parcelable on its own so it can be written inside the page's list. It
     * has ten String fields, one int and a list of Pic objects.
     */
    public static class DataBean implements Parcelable {

        private String id;
        private String globalExposureId;
        private String commentContent;
        private int commentStatus;
        private String memberId;
        private String memberName;
        private String memberIcon;
        private String commentTime;
        private String originalId;
        private String replyedId;
        private String replayedName;
        private List<Pic> picInfoList;

        public String getCommentContent() {
            return commentContent;
        }

        public int getCommentStatus() {
            return commentStatus;
        }

        public String getCommentTime() {
            return commentTime;
        }

        public String getGlobalExposureId() {
            return globalExposureId;
        }

        public String getId() {
            return id;
        }

        public String getMemberIcon() {
            return memberIcon;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getOriginalId() {
            return originalId;
        }

        public List<Pic> getPicInfoList() {
            return picInfoList;
        }

        public String getReplayedName() {
            return replayedName;
        }

        public String getReplyedId() {
            return replyedId;
        }

        public void setCommentContent(String commentContent) {
            this.commentContent = commentContent;
        }

        public void setCommentStatus(int commentStatus) {
            this.commentStatus = commentStatus;
        }

        public void setCommentTime(String commentTime) {
            this.commentTime = commentTime;
        }

        public void setGlobalExposureId(String globalExposureId) {
            this.globalExposureId = globalExposureId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMemberIcon(String memberIcon) {
            this.memberIcon = memberIcon;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public void setOriginalId(String originalId) {
            this.originalId = originalId;
        }

        public void setPicInfoList(List<Pic> picInfoList) {
            this.picInfoList = picInfoList;
        }

        public void setReplayedName(String replayedName) {
            this.replayedName = replayedName;
        }

        public void setReplyedId(String replyedId) {
            this.replyedId = replyedId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A Parcel stores values by position only, so this order must match the Parcel
            // constructor exactly. Adding or moving a field on one side alone shifts every later
            // read.
            dest.writeString(this.id);
            dest.writeString(this.globalExposureId);
            dest.writeString(this.commentContent);
            // commentStatus is the only int among the strings here. Moving it on one side would
            // make readString consume the int's bytes, and every later field would come back
            // wrong.
            dest.writeInt(this.commentStatus);
            dest.writeString(this.memberId);
            dest.writeString(this.memberName);
            dest.writeString(this.memberIcon);
            dest.writeString(this.commentTime);
            dest.writeString(this.originalId);
            dest.writeString(this.replyedId);
            dest.writeString(this.replayedName);
            dest.writeList(this.picInfoList);
        }

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            this.id = in.readString();
            this.globalExposureId = in.readString();
            this.commentContent = in.readString();
            this.commentStatus = in.readInt();
            this.memberId = in.readString();
            this.memberName = in.readString();
            this.memberIcon = in.readString();
            this.commentTime = in.readString();
            this.originalId = in.readString();
            this.replyedId = in.readString();
            this.replayedName = in.readString();
            // As in the page class, the list is created before readList, so picInfoList is
            // non-null after unparceling even when null was written. Pic's class loader is passed
            // so the elements can be rebuilt.
            this.picInfoList = new ArrayList<Pic>();
            in.readList(this.picInfoList, Pic.class.getClassLoader());
        }

        /**
         * The outer readList uses this CREATOR to rebuild each entry through the protected
         * constructor.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
