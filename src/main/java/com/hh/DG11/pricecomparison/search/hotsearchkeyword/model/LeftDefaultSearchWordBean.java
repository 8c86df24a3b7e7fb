/*
 * Gson-mapped response envelope for the default search word, with the payload in Obj. Obj can also
 * travel in a Parcel, written and read as three strings in the order displayContent, searchType,
 * typeParameter. Every Parcel path must keep that same order, or the fields swap.
 */
package com.hh.DG11.pricecomparison.search.hotsearchkeyword.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class LeftDefaultSearchWordBean {

    public Obj obj;
    public Object id;
    public Object reCode;
    public boolean success;
    public boolean script;
    public Object message;


    public static LeftDefaultSearchWordBean objectFromData(String str) {

        // Malformed JSON makes Gson throw a runtime exception, and the service catches it and
        // reports a failure.
        return new Gson().fromJson(str, LeftDefaultSearchWordBean.class);
    }

    public static class Obj implements Parcelable {

        /**
         * Android uses this to rebuild Obj from a Parcel through the protected constructor.
         */
        public static final Creator<Obj> CREATOR = new Creator<Obj>() {
            @Override
            public Obj createFromParcel(Parcel in) {
                return new Obj(in);
            }

            @Override
            public Obj[] newArray(int size) {
                return new Obj[size];
            }
        };

        public String displayContent;
        public String searchType;
        public String typeParameter;

        public Obj() {
        }

        public static Obj objectFromData(String str) {

            return new Gson().fromJson(str, Obj.class);
        }

        @Override
        public int describeContents() {
            // Zero means the Parcel carries no file descriptors.
            return 0;
        }

        /**
         * Reads fields into an existing instance in the same order that writeToParcel writes them.
         */
        public void readFromParcel(Parcel _aCarrier) {

            displayContent = _aCarrier.readString();
            searchType = _aCarrier.readString();
            typeParameter = _aCarrier.readString();
        }

        @Override
        public void writeToParcel(Parcel _aDestination, int flags) {

            _aDestination.writeString(this.displayContent);
            _aDestination.writeString(this.searchType);
            _aDestination.writeString(this.typeParameter);
        }

        /**
         * Repeats readFromParcel's read order for the CREATOR path.
         */
        protected Obj(Parcel in) {
            this.displayContent = in.readString();
            this.searchType = in.readString();
            this.typeParameter = in.readString();
        }

    }


}
