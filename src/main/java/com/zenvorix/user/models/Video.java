/*
 * Video holds one video entry's cover, player_type, url and embed_code, each parsed from JSON by
 * Gson. It writes and reads the four strings to and from a Parcel in one fixed order.
 */
package com.zenvorix.user.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Video of a content item.
 */
public class Video implements Parcelable {

    @SerializedName("cover")
    @Expose
    public String cover;
    @SerializedName("player_type")
    @Expose
    public String player_type;
    @SerializedName("url")
    @Expose
    public String url;
    @SerializedName("embed_code")
    @Expose
    public String embed_code;

    public Video() {
    }

    /**
     * The order is cover, player_type, url, embed_code, the same as writeToParcel. Since all four
     * are strings, a mismatch would go undetected and swap their values.
     */
    protected Video(Parcel in) {
        cover = in.readString();
        player_type = in.readString();
        url = in.readString();
        embed_code = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cover);
        dest.writeString(player_type);
        dest.writeString(url);
        dest.writeString(embed_code);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Video> CREATOR = new Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel in) {
            return new Video(in);
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };
}
