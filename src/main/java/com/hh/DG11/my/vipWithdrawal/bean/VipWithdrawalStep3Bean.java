/*
 * Holds the parsed reply of the final withdrawal request. Its obj can also be written to an
 * Android Parcel and read back, so it can travel in an Intent or Bundle. writeToParcel, the Parcel
 * constructor and readFromParcel all use the same field order, and that shared order is what lets
 * the read side recover each value.
 */
package com.hh.DG11.my.vipWithdrawal.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class VipWithdrawalStep3Bean {

    public boolean script;
    public ObjDTO obj;
    public boolean success;
    public Object reCode;
    public Object id;
    public String message;
    public boolean wae;

    public static VipWithdrawalStep3Bean objectFromData(String str) {

        return new Gson().fromJson(str, VipWithdrawalStep3Bean.class);
    }

    /**
     * Only ObjDTO is Parcelable. The outer bean cannot be put in a Bundle as it is.
     */
    public static class ObjDTO implements Parcelable {

        public String withdrawalAccount;
        public String successTips;
        public String errorTips;
        public double withdrawalAmount;

        public static ObjDTO objectFromData(String str) {

            return new Gson().fromJson(str, ObjDTO.class);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order is the parcel's layout: the two strings read back in a different order
            // would land in the wrong fields. A new field must go at the same position in all
            // three read and write methods.
            dest.writeString(this.withdrawalAccount);
            dest.writeString(this.successTips);
            dest.writeString(this.errorTips);
            dest.writeDouble(this.withdrawalAmount);
        }

        /**
         * Overwrites this object's fields in place, while the Parcel constructor builds a new
         * object.
         */
        public void readFromParcel(Parcel source) {
            this.withdrawalAccount = source.readString();
            this.successTips = source.readString();
            this.errorTips = source.readString();
            this.withdrawalAmount = source.readDouble();
        }

        public ObjDTO() {
        }

        protected ObjDTO(Parcel in) {
            this.withdrawalAccount = in.readString();
            this.successTips = in.readString();
            this.errorTips = in.readString();
            this.withdrawalAmount = in.readDouble();
        }

        /**
         * Android finds this field by the name CREATOR when unparcelling, so it must stay public,
         * static and keep that name.
         */
        public static final Parcelable.Creator<ObjDTO> CREATOR = new Parcelable.Creator<ObjDTO>() {
            @Override
            public ObjDTO createFromParcel(Parcel source) {
                return new ObjDTO(source);
            }

            @Override
            public ObjDTO[] newArray(int size) {
                return new ObjDTO[size];
            }
        };
    }
}
