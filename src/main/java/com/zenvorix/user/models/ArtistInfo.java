/*
 * ArtistInfo holds four strings. Gson fills them from the JSON keys named in @SerializedName, and
 * a Parcel carries them between components. The Parcel constructor reads the values back in the
 * order writeToParcel writes them: _id, first_name, last_name, email.
 */
package com.zenvorix.user.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The artist a bucket or ledger entry belongs to.
 */
public class ArtistInfo implements Parcelable {

    @SerializedName("_id")
    @Expose
    public String _id;
    @SerializedName("first_name")
    @Expose
    public String first_name;
    @SerializedName("last_name")
    @Expose
    public String last_name;
    @SerializedName("email")
    @Expose
    public String email;

    public ArtistInfo() {
    }

    /**
     * Parcel strings carry no names, only position. If two of these reads were swapped, the email
     * would land in last_name and the reverse, with no error raised.
     */
    protected ArtistInfo(Parcel in) {
        _id = in.readString();
        first_name = in.readString();
        last_name = in.readString();
        email = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(first_name);
        dest.writeString(last_name);
        dest.writeString(email);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up CREATOR by this exact name to rebuild instances from a parcel. newArray
     * only allocates an empty array of the given size.
     */
    public static final Creator<ArtistInfo> CREATOR = new Creator<ArtistInfo>() {
        @Override
        public ArtistInfo createFromParcel(Parcel in) {
            return new ArtistInfo(in);
        }

        @Override
        public ArtistInfo[] newArray(int size) {
            return new ArtistInfo[size];
        }
    };
}
