/*
 * Gson-mapped model of a config reply: a status envelope whose obj carries version and upgrade
 * fields, timing values and a list of start-picture entries. Each level has an objectFromData
 * helper that parses a JSON string with a fresh Gson instance, and a malformed string makes
 * fromJson throw, which LoadingService catches. StartPicInfoBean is also Parcelable so entries can
 * travel in a Parcel. writeToParcel, the Parcel constructor and readFromParcel must all keep the
 * same field order.
 */
package com.hh.DG11.loading.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class LoadingResponse {

    public boolean success;
    public String reCode;
    public ObjBean obj;
    public String message;
    public String id;
    public boolean script;

    public static LoadingResponse objectFromData(String str) {

        return new Gson().fromJson(str, LoadingResponse.class);
    }

    public static class ObjBean {

        public String versionCode;
        public String downLoadUrl;
        public String servicePhone;
        public String upgrade;
        public int hotStartTime;
        public int invokeTime;
        public int startPicShowTime;
        public List<String> descList;
        /**
         * Gson fills this by matching JSON keys to field names, so a key missing from the reply
         * leaves it null.
         */
        public ArrayList<StartPicInfoBean> startPicInfo;

        public static ObjBean objectFromData(String str) {

            return new Gson().fromJson(str, ObjBean.class);
        }

        public static class StartPicInfoBean implements Parcelable {

            public String id;
            public String title;
            public String endTime;
            public String goValue;
            public String buttonTitle;
            public String startTime;
            public int goType;
            public boolean shareable;
            public String advertisementType;
            public String monitoringUrl;
            public String picUrl;
            /**
             * Typed Object, so Gson picks the runtime type from the JSON: an object becomes a map,
             * an array a list, a number a Double.
             */
            public Object crowdIds;

            /**
             * No-arg constructor kept beside the Parcel constructor so Gson and plain code can
             * create empty instances.
             */
            public StartPicInfoBean() {
            }

            public static StartPicInfoBean objectFromData(String str) {

                return new Gson().fromJson(str, StartPicInfoBean.class);
            }

            /**
             * Refills an existing instance from a Parcel, reading in exactly the order
             * writeToParcel writes; reordering either side misaligns every later field.
             */
            public void readFromParcel(Parcel source) {
                id = source.readString();
                title = source.readString();
                buttonTitle = source.readString();
                startTime = source.readString();
                endTime = source.readString();
                goType = source.readInt();
                goValue = source.readString();
                // The boolean travels as one byte, 1 for true and 0 for false, matching
                // writeToParcel.
                shareable = source.readByte() != 0;
                // Paired with writeValue, so crowdIds may be null, a Parcelable, or the map, list
                // or primitive Gson produced.
                crowdIds = source.readValue(Object.class.getClassLoader());
                advertisementType = source.readString();
                monitoringUrl = source.readString();
                picUrl = source.readString();
            }

            /**
             * Android uses this when unparcelling to rebuild single instances and arrays; single
             * instances come from the protected Parcel constructor.
             */
            public static final Parcelable.Creator<StartPicInfoBean> CREATOR = new Parcelable.Creator<StartPicInfoBean>() {
                @Override
                public StartPicInfoBean createFromParcel(Parcel source) {
                    return new StartPicInfoBean(source);
                }

                @Override
                public StartPicInfoBean[] newArray(int size) {
                    return new StartPicInfoBean[size];
                }
            };

            @Override
            public int describeContents() {
                // 0 declares that no file descriptors are among the written fields.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The write order is the wire contract: id, title, buttonTitle, startTime,
                // endTime, goType, goValue, shareable, crowdIds, then advertisementType,
                // monitoringUrl and picUrl.
                dest.writeString(id);
                dest.writeString(title);
                dest.writeString(buttonTitle);
                dest.writeString(startTime);
                dest.writeString(endTime);
                dest.writeInt(goType);
                dest.writeString(goValue);
                dest.writeByte((byte) (shareable ? 1 : 0));
                // writeValue handles the map, list or primitive Gson may have filled crowdIds
                // with, as well as null or a Parcelable.
                dest.writeValue(crowdIds);
                dest.writeString(advertisementType);
                dest.writeString(monitoringUrl);
                dest.writeString(picUrl);
            }

            /**
             * Same read sequence as readFromParcel, used by CREATOR to build a new instance.
             */
            protected StartPicInfoBean(Parcel in) {
                this.id = in.readString();
                this.title = in.readString();
                this.buttonTitle = in.readString();
                this.startTime = in.readString();
                this.endTime = in.readString();
                this.goType = in.readInt();
                this.goValue = in.readString();
                this.shareable = in.readByte() != 0;
                this.crowdIds = in.readValue(Object.class.getClassLoader());
                this.advertisementType = in.readString();
                this.monitoringUrl = in.readString();
                this.picUrl = in.readString();
            }
        }
    }
}
