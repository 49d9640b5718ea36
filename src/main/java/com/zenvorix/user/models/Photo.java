/*
 * This Photo keeps only the cover URL. It has the same simple name as the Dashboard Photo but
 * lives in another package, so the import decides which of the two classes a file uses.
 */
package com.zenvorix.user.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Image of a menu bucket or reward artist.
 */
public class Photo implements Parcelable {

    @SerializedName("cover")
    @Expose
    public String cover;

    public Photo() {
    }

    /**
     * This reads the single string that writeToParcel writes. A null cover survives the round trip
     * as null.
     */
    protected Photo(Parcel in) {
        cover = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cover);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(in);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };
}
