/*
 * Stats holds five counters as boxed Integer values, so a counter the JSON leaves out stays null
 * instead of becoming 0. writeValue and readValue carry that null across a Parcel, and the five
 * values must be read back in the order they are written.
 */
package com.zenvorix.user.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Counters of a content item or artist. Each may be null when the server leaves it out.
 */
public class Stats implements Parcelable {

    @SerializedName("likes")
    @Expose
    public Integer likes;
    @SerializedName("hot_likes")
    @Expose
    public Integer hotLikes;
    @SerializedName("cold_likes")
    @Expose
    public Integer coldLikes;
    @SerializedName("childrens")
    @Expose
    public Integer childrens;
    @SerializedName("shares")
    @Expose
    public Integer shares;

    public Stats() {
    }

    protected Stats(Parcel in) {
        // readValue returns whatever writeValue stored, including null, and the cast restores the
        // Integer. For example, likes absent and shares equal to 5 come back as null and 5.
        likes = (Integer) in.readValue(Integer.class.getClassLoader());
        hotLikes = (Integer) in.readValue(Integer.class.getClassLoader());
        coldLikes = (Integer) in.readValue(Integer.class.getClassLoader());
        childrens = (Integer) in.readValue(Integer.class.getClassLoader());
        shares = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type marker before each value, which is how a null Integer can be
        // told apart from zero when read back.
        dest.writeValue(likes);
        dest.writeValue(hotLikes);
        dest.writeValue(coldLikes);
        dest.writeValue(childrens);
        dest.writeValue(shares);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Stats> CREATOR = new Creator<Stats>() {
        @Override
        public Stats createFromParcel(Parcel in) {
            return new Stats(in);
        }

        @Override
        public Stats[] newArray(int size) {
            return new Stats[size];
        }
    };
}
