/*
 * This Photo holds up to five image URLs for one picture, each under its own JSON key. Any of them
 * can be null if the server leaves it out. The Parcel constructor reads the values back in the
 * order writeToParcel writes them.
 */
package com.zenvorix.user.models.Dashboard;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Image sizes of a content item, banner or artist.
 */
public class Photo implements Parcelable {

    @SerializedName("thumb")
    @Expose
    public String thumb;
    @SerializedName("xsmall")
    @Expose
    public String xsmall;
    @SerializedName("small")
    @Expose
    public String small;
    @SerializedName("medium")
    @Expose
    public String medium;
    @SerializedName("cover")
    @Expose
    public String cover;

    public Photo() {
    }

    /**
     * The order is thumb, xsmall, small, medium, cover. It must stay in step with writeToParcel,
     * because reordering one side silently shifts each URL into the wrong size field.
     */
    protected Photo(Parcel in) {
        thumb = in.readString();
        xsmall = in.readString();
        small = in.readString();
        medium = in.readString();
        cover = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(thumb);
        dest.writeString(xsmall);
        dest.writeString(small);
        dest.writeString(medium);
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

    /**
     * Only the small size has a getter. The other sizes are read straight from the public fields.
     */
    public String getSmall() {
        return small;
    }
}
