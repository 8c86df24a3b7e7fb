/*
 * Models a response made of status fields and one nested record as a tree of plain data holders
 * that Android can move between components inside a Parcel. The root holds flags, strings and one
 * ObjBean; ObjBean holds counters, text, one UserInfoBean, one CommentListBean and two lists, of
 * GoodsListBean and of PicInfoListBean; each PicInfoListBean holds a list of LabelBean. Each class
 * can be built empty and filled through setters, or rebuilt from a Parcel through its protected
 * Parcel constructor and its static CREATOR. A Parcel stores values by position only, so each
 * writeToParcel and its matching constructor must handle the same fields in the same order with
 * the same types. Nested values are written by calling into the child's own writeToParcel, so one
 * write on the root flattens the whole tree.
 */
package com.hh.DG11.care.ResponseBean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of the tree; success, reCode and message are independent fields that nothing here ties
 * together, so a caller has to check them itself before relying on obj, which may be null.
 */
public class TopicDetailResponseBean implements Parcelable {

    private String id;
    private boolean success;
    private String reCode;
    private String message;
    /**
     * Null in a fresh instance; it is written with writeParcelable, so a null value survives a
     * round trip as null.
     */
    private ObjBean obj;
    private boolean script;
    private boolean wae;


    /**
     * Leaves id, reCode, message and obj null and all three flags false until the setters supply
     * values.
     */
    public TopicDetailResponseBean() {}

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the same ObjBean held here, so changes made through it show up in this response too.
     */
    public ObjBean getObj() {
        return obj;
    }

    public String getReCode() {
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

    public void setId(String id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public void setReCode(String reCode) {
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

    @Override
    public int describeContents() {
        // Returns 0, meaning no field of this object needs the file-descriptor marker.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format: id, success, reCode, message, obj, script, wae. The
        // Parcel constructor reads in exactly this sequence. Swapping two string writes would
        // silently swap those values on the reading side, and moving a byte or object write would
        // misalign every read after it.
        dest.writeString(this.id);
        // Each flag is stored as a byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
        dest.writeString(this.reCode);
        dest.writeString(this.message);
        // flags are passed down unchanged so the child writes in the same context. writeParcelable
        // also records the child's class name, or a null marker when obj is null.
        dest.writeParcelable(this.obj, flags);
        dest.writeByte(this.script ? (byte) 1 : (byte) 0);
        dest.writeByte(this.wae ? (byte) 1 : (byte) 0);
    }

    /**
     * Rebuilds an instance from a Parcel positioned at data written by writeToParcel. Nothing here
     * can detect a Parcel written in a different layout; a mismatch gives wrong values or a read
     * failure further on.
     */
    protected TopicDetailResponseBean(Parcel in) {
        this.id = in.readString();
        // Example: success true was stored as byte 1, and 1 != 0 gives true again; a stored 0
        // gives false.
        this.success = in.readByte() != 0;
        this.reCode = in.readString();
        this.message = in.readString();
        // The ObjBean class loader lets the framework resolve the class name that writeParcelable
        // stored; a stored null marker yields null.
        this.obj = in.readParcelable(ObjBean.class.getClassLoader());
        this.script = in.readByte() != 0;
        this.wae = in.readByte() != 0;
    }

    /**
     * The framework finds this public static field by name when it recreates instances, for
     * example when a Bundle extra holding this bean is read. createFromParcel hands the Parcel to
     * the protected constructor, and newArray only allocates an array of nulls of the requested
     * size.
     */
    public static final Parcelable.Creator<TopicDetailResponseBean> CREATOR = new Parcelable.Creator<TopicDetailResponseBean>() {
        @Override
        public TopicDetailResponseBean createFromParcel(Parcel source) {
            return new TopicDetailResponseBean(source);
        }

        @Override
        public TopicDetailResponseBean[] newArray(int size) {
            return new TopicDetailResponseBean[size];
        }
    };

    /**
     * Main nested record, itself Parcelable so the root can embed it with writeParcelable. Its
     * counters are plain ints that start at 0, and no setter checks them for negative values;
     * strings, nested objects and lists start as null.
     */
    public static class ObjBean implements Parcelable {

        private String id;
        private String subnames;
        private String titleName;
        private String content;
        private int praiseCount;
        private int collectCount;
        private int clickCount;
        private int commentCount;
        private String position;
        private String positionAddress;
        private UserInfoBean userInfo;
        private int status;
        private CommentListBean commentList;
        private int isShieldRights;
        private int auditStatus;
        private String userType;
        private int weight;
        private boolean praise;
        private boolean favorite;
        private String createTime;
        private String lableNames;
        private String thirdUrl;
        private String buttonName;
        /**
         * Held by reference: setGoodsList stores the caller's List and getGoodsList returns that
         * same object, so editing the returned list edits this bean.
         */
        private List<GoodsListBean> goodsList;
        /**
         * Shared by reference in the same way as goodsList; null until set.
         */
        private List<PicInfoListBean> picInfoList;

        /**
         * Fills nothing; every value arrives later through a setter.
         */
        public ObjBean(){}

        public int getAuditStatus() {
            return auditStatus;
        }

        public String getButtonName() {
            return buttonName;
        }

        public int getClickCount() {
            return clickCount;
        }

        public int getCollectCount() {
            return collectCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public CommentListBean getCommentList() {
            return commentList;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public String getId() {
            return id;
        }

        public int getIsShieldRights() {
            return isShieldRights;
        }

        public String getLableNames() {
            return lableNames;
        }

        public List<PicInfoListBean> getPicInfoList() {
            return picInfoList;
        }

        public String getPosition() {
            return position;
        }

        public String getPositionAddress() {
            return positionAddress;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public int getStatus() {
            return status;
        }

        public String getSubnames() {
            return subnames;
        }

        public String getThirdUrl() {
            return thirdUrl;
        }

        public String getTitleName() {
            return titleName;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public String getUserType() {
            return userType;
        }

        public int getWeight() {
            return weight;
        }

        public boolean isFavorite() {
            return favorite;
        }

        public boolean isPraise() {
            return praise;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public void setButtonName(String buttonName) {
            this.buttonName = buttonName;
        }

        public void setClickCount(int clickCount) {
            this.clickCount = clickCount;
        }

        public void setCollectCount(int collectCount) {
            this.collectCount = collectCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public void setCommentList(CommentListBean commentList) {
            this.commentList = commentList;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setFavorite(boolean favorite) {
            this.favorite = favorite;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsShieldRights(int isShieldRights) {
            this.isShieldRights = isShieldRights;
        }

        public void setLableNames(String lableNames) {
            this.lableNames = lableNames;
        }

        public void setPicInfoList(List<PicInfoListBean> picInfoList) {
            this.picInfoList = picInfoList;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setPositionAddress(String positionAddress) {
            this.positionAddress = positionAddress;
        }

        public void setPraise(boolean praise) {
            this.praise = praise;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSubnames(String subnames) {
            this.subnames = subnames;
        }

        public void setThirdUrl(String thirdUrl) {
            this.thirdUrl = thirdUrl;
        }

        public void setTitleName(String titleName) {
            this.titleName = titleName;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        @Override
        public int describeContents() {
            // Returns 0 for this object's own fields, none of which is a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Twenty-five writes in a fixed order, with strings, ints, nested objects and flags
            // mixed together. The Parcel constructor repeats the same 25 reads in the same
            // sequence. Adding a field means adding one write here and one read at the matching
            // position there.
            dest.writeString(this.id);
            dest.writeString(this.subnames);
            dest.writeString(this.titleName);
            dest.writeString(this.content);
            dest.writeInt(this.praiseCount);
            dest.writeInt(this.collectCount);
            dest.writeInt(this.clickCount);
            dest.writeInt(this.commentCount);
            dest.writeString(this.position);
            dest.writeString(this.positionAddress);
            // The nested user record is written with its class name so the reader can rebuild it;
            // a null userInfo is written as a null marker and read back as null.
            dest.writeParcelable(this.userInfo, flags);
            dest.writeInt(this.status);
            // commentList takes the same writeParcelable path, so its type must implement
            // Parcelable for this line to compile, and its own writeToParcel runs at this point in
            // the stream.
            dest.writeParcelable(this.commentList, flags);
            dest.writeInt(this.isShieldRights);
            dest.writeInt(this.auditStatus);
            dest.writeString(this.userType);
            dest.writeInt(this.weight);
            // Flags become single byte values, 1 or 0, mirrored by the != 0 tests in the
            // constructor.
            dest.writeByte(this.praise ? (byte) 1 : (byte) 0);
            dest.writeByte(this.favorite ? (byte) 1 : (byte) 0);
            dest.writeString(this.createTime);
            dest.writeString(this.lableNames);
            dest.writeString(this.thirdUrl);
            dest.writeString(this.buttonName);
            // writeTypedList stores the element count, or -1 for a null list, then for each
            // element a presence marker and its own fields, with no class name. The reader
            // therefore has to use createTypedArrayList with the matching CREATOR. Example: two
            // goods are written as count 2, then for each a marker followed by its seven strings.
            dest.writeTypedList(this.goodsList);
            dest.writeTypedList(this.picInfoList);
        }

        /**
         * Reads back the 25 values in the order writeToParcel wrote them; reading a string where
         * an int was written would shift every later field.
         */
        protected ObjBean(Parcel in) {
            this.id = in.readString();
            this.subnames = in.readString();
            this.titleName = in.readString();
            this.content = in.readString();
            this.praiseCount = in.readInt();
            this.collectCount = in.readInt();
            this.clickCount = in.readInt();
            this.commentCount = in.readInt();
            this.position = in.readString();
            this.positionAddress = in.readString();
            // The UserInfoBean class loader resolves the class name stored by writeParcelable; a
            // null marker gives null.
            this.userInfo = in.readParcelable(UserInfoBean.class.getClassLoader());
            this.status = in.readInt();
            // Same pattern for commentList, resolved through its own class loader.
            this.commentList = in.readParcelable(CommentListBean.class.getClassLoader());
            this.isShieldRights = in.readInt();
            this.auditStatus = in.readInt();
            this.userType = in.readString();
            this.weight = in.readInt();
            this.praise = in.readByte() != 0;
            this.favorite = in.readByte() != 0;
            this.createTime = in.readString();
            this.lableNames = in.readString();
            this.thirdUrl = in.readString();
            this.buttonName = in.readString();
            // createTypedArrayList returns null for a stored count of -1, so a null goodsList
            // stays null. Otherwise it builds a new ArrayList of that size through
            // GoodsListBean.CREATOR and keeps null entries as null.
            this.goodsList = in.createTypedArrayList(GoodsListBean.CREATOR);
            // Same for picInfoList; each element's Parcel constructor in turn reads that element's
            // label list.
            this.picInfoList = in.createTypedArrayList(PicInfoListBean.CREATOR);
        }

        /**
         * Looked up by name when ObjBean is read through readParcelable in the root's Parcel
         * constructor.
         */
        public static final Creator<ObjBean> CREATOR = new Creator<ObjBean>() {
            @Override
            public ObjBean createFromParcel(Parcel source) {
                return new ObjBean(source);
            }

            @Override
            public ObjBean[] newArray(int size) {
                return new ObjBean[size];
            }
        };

        /**
         * Flat record of eleven fields, nine strings and two ints, with no nested objects; its
         * Parcel form is those values in declaration order.
         */
        public static class UserInfoBean implements Parcelable {

            private String id;
            private String nickName;
            private String remarkName;
            private String headicon;
            private String nameIndex;
            private String address;
            private int fansCount;
            private String mobile;
            private int globalCount;
            private String attentionType;
            private String managerType;

            /**
             * Leaves all strings null and both counts 0.
             */
            public UserInfoBean() {}

            public String getAddress() {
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

            public String getManagerType() {
                return managerType;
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

            public String getRemarkName() {
                return remarkName;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setAttentionType(String attentionType) {
                this.attentionType = attentionType;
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

            public void setManagerType(String managerType) {
                this.managerType = managerType;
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

            public void setRemarkName(String remarkName) {
                this.remarkName = remarkName;
            }

            @Override
            public int describeContents() {
                // Returns 0; no field holds a file descriptor.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The two int writes sit between strings: fansCount after address and globalCount
                // after mobile. The reader depends on these exact positions.
                dest.writeString(this.id);
                dest.writeString(this.nickName);
                dest.writeString(this.remarkName);
                dest.writeString(this.headicon);
                dest.writeString(this.nameIndex);
                dest.writeString(this.address);
                dest.writeInt(this.fansCount);
                dest.writeString(this.mobile);
                dest.writeInt(this.globalCount);
                dest.writeString(this.attentionType);
                dest.writeString(this.managerType);
            }

            /**
             * Mirrors writeToParcel read for read; the two readInt calls must stay at the same
             * places as the two writeInt calls.
             */
            protected UserInfoBean(Parcel in) {
                this.id = in.readString();
                this.nickName = in.readString();
                this.remarkName = in.readString();
                this.headicon = in.readString();
                this.nameIndex = in.readString();
                this.address = in.readString();
                this.fansCount = in.readInt();
                this.mobile = in.readString();
                this.globalCount = in.readInt();
                this.attentionType = in.readString();
                this.managerType = in.readString();
            }

            /**
             * Found by name when the framework resolves the class name that ObjBean's
             * writeParcelable stored for userInfo.
             */
            public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
                @Override
                public UserInfoBean createFromParcel(Parcel source) {
                    return new UserInfoBean(source);
                }

                @Override
                public UserInfoBean[] newArray(int size) {
                    return new UserInfoBean[size];
                }
            };
        }

        /**
         * Seven string fields. Inside ObjBean it travels through writeTypedList and
         * createTypedArrayList, so no class name is written per element, and this CREATOR rebuilds
         * each one.
         */
        public static class GoodsListBean implements Parcelable {

            private String id;
            private String name;
            private String mallId;
            private String brandId;
            private String brandName;
            private String goodType;
            private String masterImage;

            /**
             * Leaves all seven strings null until set.
             */
            public GoodsListBean() {}

            public String getBrandId() {
                return brandId;
            }

            public String getBrandName() {
                return brandName;
            }

            public String getGoodType() {
                return goodType;
            }

            public String getId() {
                return id;
            }

            public String getMallId() {
                return mallId;
            }

            public String getMasterImage() {
                return masterImage;
            }

            public String getName() {
                return name;
            }

            public void setBrandId(String brandId) {
                this.brandId = brandId;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public void setGoodType(String goodType) {
                this.goodType = goodType;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setMallId(String mallId) {
                this.mallId = mallId;
            }

            public void setMasterImage(String masterImage) {
                this.masterImage = masterImage;
            }

            public void setName(String name) {
                this.name = name;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Strings in declaration order; any of them may be null, which writeString records
                // and readString returns as null.
                dest.writeString(this.id);
                dest.writeString(this.name);
                dest.writeString(this.mallId);
                dest.writeString(this.brandId);
                dest.writeString(this.brandName);
                dest.writeString(this.goodType);
                dest.writeString(this.masterImage);
            }

            /**
             * Reads the seven strings back in the order they were written.
             */
            protected GoodsListBean(Parcel in) {
                this.id = in.readString();
                this.name = in.readString();
                this.mallId = in.readString();
                this.brandId = in.readString();
                this.brandName = in.readString();
                this.goodType = in.readString();
                this.masterImage = in.readString();
            }

            /**
             * Passed straight to createTypedArrayList in ObjBean's Parcel constructor, which calls
             * createFromParcel once for each non-null element.
             */
            public static final Creator<GoodsListBean> CREATOR = new Creator<GoodsListBean>() {
                @Override
                public GoodsListBean createFromParcel(Parcel source) {
                    return new GoodsListBean(source);
                }

                @Override
                public GoodsListBean[] newArray(int size) {
                    return new GoodsListBean[size];
                }
            };
        }

        /**
         * Media entry with two strings, two size ints, two flags and a list of LabelBean. Its
         * label list goes through the generic writeList and readList pair, not the typed-list
         * calls ObjBean uses.
         */
        public static class PicInfoListBean implements Parcelable {

            private String picUrl;
            private String videoUrl;
            private int picW;
            private int picH;
            private boolean longPic;
            private boolean postVideo;
            private List<LabelBean> label;

            /**
             * Leaves picUrl, videoUrl and label null, the sizes 0 and both flags false.
             */
            public PicInfoListBean() {}

            /**
             * Returns the stored list itself. After a Parcel round trip this is never null,
             * because the Parcel constructor always creates a list.
             */
            public List<LabelBean> getLabel() {
                return label;
            }

            public int getPicH() {
                return picH;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public int getPicW() {
                return picW;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public boolean isLongPic() {
                return longPic;
            }

            public boolean isPostVideo() {
                return postVideo;
            }

            public void setLabel(List<LabelBean> label) {
                this.label = label;
            }

            public void setLongPic(boolean longPic) {
                this.longPic = longPic;
            }

            public void setPicH(int picH) {
                this.picH = picH;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public void setPicW(int picW) {
                this.picW = picW;
            }

            public void setPostVideo(boolean postVideo) {
                this.postVideo = postVideo;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }

            @Override
            public int describeContents() {
                // Returns 0; no file descriptors among the fields.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Strings first, then the two ints, then the two flags, then the label list; the
                // constructor reads them in this order.
                dest.writeString(this.picUrl);
                dest.writeString(this.videoUrl);
                dest.writeInt(this.picW);
                dest.writeInt(this.picH);
                dest.writeByte(this.longPic ? (byte) 1 : (byte) 0);
                dest.writeByte(this.postVideo ? (byte) 1 : (byte) 0);
                // writeList writes the element count, or -1 for null, then each element through
                // writeValue, which for a Parcelable element stores a type tag and its class name
                // before its fields.
                dest.writeList(this.label);
            }

            /**
             * Restores the six scalar fields first, then the label list, in the order
             * writeToParcel used.
             */
            protected PicInfoListBean(Parcel in) {
                this.picUrl = in.readString();
                this.videoUrl = in.readString();
                this.picW = in.readInt();
                this.picH = in.readInt();
                this.longPic = in.readByte() != 0;
                this.postVideo = in.readByte() != 0;
                // The list is created before reading because readList fills an existing list
                // instead of returning one. When the stored count is -1 nothing is added, so a
                // null label on the writing side comes back as an empty list, while ObjBean's two
                // lists keep null as null.
                this.label = new ArrayList<LabelBean>();
                // The LabelBean class loader is what resolves the class names that writeValue
                // stored for each element.
                in.readList(this.label, LabelBean.class.getClassLoader());
            }

            /**
             * Used by createTypedArrayList in ObjBean to rebuild each picInfoList entry.
             */
            public static final Creator<PicInfoListBean> CREATOR = new Creator<PicInfoListBean>() {
                @Override
                public PicInfoListBean createFromParcel(Parcel source) {
                    return new PicInfoListBean(source);
                }

                @Override
                public PicInfoListBean[] newArray(int size) {
                    return new PicInfoListBean[size];
                }
            };

            /**
             * Leaf of the tree: three doubles, three strings and one flag, with nothing nested
             * inside.
             */
            public static class LabelBean implements Parcelable {

                private double labelX;
                private double labelY;
                private double labelW;
                private String labelId;
                private String labelType;
                private String labelName;
                private boolean labelD;

                /**
                 * Leaves the doubles at 0.0, the strings null and labelD false.
                 */
                public LabelBean() {}

                public String getLabelId() {
                    return labelId;
                }

                public String getLabelName() {
                    return labelName;
                }

                public String getLabelType() {
                    return labelType;
                }

                public double getLabelW() {
                    return labelW;
                }

                public double getLabelX() {
                    return labelX;
                }

                public double getLabelY() {
                    return labelY;
                }

                public boolean isLabelD() {
                    return labelD;
                }

                public void setLabelD(boolean labelD) {
                    this.labelD = labelD;
                }

                public void setLabelId(String labelId) {
                    this.labelId = labelId;
                }

                public void setLabelName(String labelName) {
                    this.labelName = labelName;
                }

                public void setLabelType(String labelType) {
                    this.labelType = labelType;
                }

                public void setLabelW(double labelW) {
                    this.labelW = labelW;
                }

                public void setLabelX(double labelX) {
                    this.labelX = labelX;
                }

                public void setLabelY(double labelY) {
                    this.labelY = labelY;
                }

                @Override
                public int describeContents() {
                    // Returns 0; none of the seven fields is a file descriptor.
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Doubles first, then strings, then the flag. Example: labelX 0.5, labelY
                    // 0.25, labelW 1.0 and labelD true are stored as three doubles, three strings
                    // and byte 1, and come back as the same values because writeDouble keeps the
                    // full double.
                    dest.writeDouble(this.labelX);
                    dest.writeDouble(this.labelY);
                    dest.writeDouble(this.labelW);
                    dest.writeString(this.labelId);
                    dest.writeString(this.labelType);
                    dest.writeString(this.labelName);
                    dest.writeByte(this.labelD ? (byte) 1 : (byte) 0);
                }

                /**
                 * Reads the three doubles, three strings and the flag in the same order
                 * writeToParcel wrote them.
                 */
                protected LabelBean(Parcel in) {
                    this.labelX = in.readDouble();
                    this.labelY = in.readDouble();
                    this.labelW = in.readDouble();
                    this.labelId = in.readString();
                    this.labelType = in.readString();
                    this.labelName = in.readString();
                    // Any non-zero byte restores labelD as true; only 0 gives false.
                    this.labelD = in.readByte() != 0;
                }

                /**
                 * readList in PicInfoListBean reaches this field indirectly: the class name stored
                 * by writeValue is resolved through the class loader, and this public static
                 * CREATOR builds each element.
                 */
                public static final Creator<LabelBean> CREATOR = new Creator<LabelBean>() {
                    @Override
                    public LabelBean createFromParcel(Parcel source) {
                        return new LabelBean(source);
                    }

                    @Override
                    public LabelBean[] newArray(int size) {
                        // Allocates an array of nulls; the caller fills it.
                        return new LabelBean[size];
                    }
                };
            }
        }
    }
}
