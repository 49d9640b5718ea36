/*
 * Carries one fan's id, names, identity, picture and badge through Parcel; the badge is a nested
 * FanBadges written with writeParcelable and rebuilt with FanBadges' class loader.
 */
package com.zenvorix.user.models;

import android.os.Parcel;
import android.os.Parcelable;

public class FansList implements Parcelable {

    public String _id;
    public String first_name;
    public String last_name;
    public String identity;
    public String picture;
    public FanBadges badge;

    /**
     * Reads the six values in the order writeToParcel writes them; the badge comes last and reads
     * back as null if none was written.
     */
    public FansList(Parcel in) {
        _id = in.readString();
        first_name = in.readString();
        last_name = in.readString();
        identity = in.readString();
        picture = in.readString();
        badge = in.readParcelable(FanBadges.class.getClassLoader());
    }

    public static final Creator<FansList> CREATOR = new Creator<FansList>() {
        @Override
        public FansList createFromParcel(Parcel in) {
            return new FansList(in);
        }

        @Override
        public FansList[] newArray(int size) {
            return new FansList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
dest.writeString(_id);
dest.writeString(first_name);
dest.writeString(last_name);
dest.writeString(identity);
dest.writeString(picture);
dest.writeParcelable(badge, flags);
    }
}
