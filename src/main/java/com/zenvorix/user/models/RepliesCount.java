/*
 * Carries a single reply count that can be sent either through a Parcel or by Java serialization,
 * since it implements both.
 */
package com.zenvorix.user.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class RepliesCount implements Parcelable, Serializable {
    public int replies;

    /**
     * Lets code build an instance without a parcel, with replies starting at 0.
     */
    public RepliesCount() {

    }

    public RepliesCount(Parcel in) {
        // The one int read here matches the one writeInt in writeToParcel.
        replies = in.readInt();
    }

    public static final Creator<RepliesCount> CREATOR = new Creator<RepliesCount>() {
        @Override
        public RepliesCount createFromParcel(Parcel in) {
            return new RepliesCount(in);
        }

        @Override
        public RepliesCount[] newArray(int size) {
            return new RepliesCount[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(replies);
    }
}
