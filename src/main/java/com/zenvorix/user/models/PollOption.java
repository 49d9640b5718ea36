/*
 * Holds one poll choice and its vote count and share, and moves it through a Parcel by writing and
 * reading the four fields in one fixed order.
 */
package com.zenvorix.user.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PollOption implements Parcelable {
    public String id;
    public String label;
    public long votes;
    public float votes_in_percentage;

    /**
     * The read order of string, string, long, float must match writeToParcel exactly, because a
     * Parcel has no field names and a mismatch would misread every value after it.
     */
    public PollOption(Parcel in) {
        id = in.readString();
        label = in.readString();
        votes = in.readLong();
        votes_in_percentage = in.readFloat();
    }

    public static final Creator<PollOption> CREATOR = new Creator<PollOption>() {
        @Override
        public PollOption createFromParcel(Parcel in) {
            return new PollOption(in);
        }

        @Override
        public PollOption[] newArray(int size) {
            return new PollOption[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(label);
        dest.writeLong(votes);
        dest.writeFloat(votes_in_percentage);
    }
}
