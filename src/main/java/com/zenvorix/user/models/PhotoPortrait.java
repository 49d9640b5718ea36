/*
 * Holds the five image URLs of a portrait photo in different sizes and carries them between
 * Android components through a Parcel. The Gson annotations map each JSON key of the same name
 * onto a field. Parcelling writes and reads the strings in a fixed order, and both sides must keep
 * that order.
 */
package com.zenvorix.user.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhotoPortrait implements Parcelable {
    @Expose
    @SerializedName("xsmall")
    public String xsmall;
    @Expose
    @SerializedName("small")
    public String small;
    @Expose
    @SerializedName("medium")
    public String medium;
    @Expose
    @SerializedName("thumb")
    public String thumb;
    @Expose
    @SerializedName("cover")
    public String cover;


    /**
     * Reads the strings in the same order writeToParcel writes them; if one side moved a line,
     * each later field would take its neighbour's value.
     */
    public PhotoPortrait(Parcel in) {
        xsmall = in.readString();
        small = in.readString();
        medium = in.readString();
        thumb = in.readString();
        cover = in.readString();
    }

    public static final Creator<PhotoPortrait> CREATOR = new Creator<PhotoPortrait>() {
        @Override
        public PhotoPortrait createFromParcel(Parcel in) {
            return new PhotoPortrait(in);
        }

        @Override
        public PhotoPortrait[] newArray(int size) {
            return new PhotoPortrait[size];
        }
    };

    /**
     * Returning 0 declares that no file descriptors are carried in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(xsmall);
        dest.writeString(small);
        dest.writeString(medium);
        dest.writeString(thumb);
        dest.writeString(cover);
    }
}
