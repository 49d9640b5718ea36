/*
 * Holds an artist's first name, last name, id and cover photo and moves them through an Android
 * Parcel: writeToParcel writes the three strings and then the cover, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package com.zenvorix.user.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ArtistReward implements Parcelable {

    public String first_name, last_name, _id;

    public static final Creator<ArtistReward> CREATOR = new Creator<ArtistReward>() {
        @Override
        public ArtistReward createFromParcel(Parcel in) {
            return new ArtistReward(in);
        }

        @Override
        public ArtistReward[] newArray(int size) {
            return new ArtistReward[size];
        }
    };

    public Photo cover;

    public ArtistReward(Parcel in) {
        first_name = in.readString();
        last_name = in.readString();
        _id = in.readString();
        // Photo's class loader lets the parcel find Photo's CREATOR, and a cover written as null
        // comes back as null.
        cover = in.readParcelable(Photo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(first_name);
        dest.writeString(last_name);
        dest.writeString(_id);
        dest.writeParcelable(cover, flags);
    }
}
