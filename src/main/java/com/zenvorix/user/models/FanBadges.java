/*
 * Carries one fan badge, made up of a name, a numeric level, an icon and a true/false status,
 * through Parcel, with writeToParcel and the Parcel constructor using the same four-field order.
 */
package com.zenvorix.user.models;

import android.os.Parcel;
import android.os.Parcelable;

public class FanBadges implements Parcelable {

    public String name;
    public int level;
    public String icon;
    public boolean status;

    public FanBadges(Parcel in) {
        name = in.readString();
        level = in.readInt();
        icon = in.readString();
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        status = in.readByte() != 0;
    }

    public static final Creator<FanBadges> CREATOR = new Creator<FanBadges>() {
        @Override
        public FanBadges createFromParcel(Parcel in) {
            return new FanBadges(in);
        }

        @Override
        public FanBadges[] newArray(int size) {
            return new FanBadges[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(level);
        dest.writeString(icon);
        dest.writeByte((byte) (status ? 1 : 0));
    }
}
