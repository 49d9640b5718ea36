/*
 * Carries six int pagination values as a Parcelable, written and read in one fixed order.
 */
package com.zenvorix.user.models.gifts;

import android.os.Parcel;
import android.os.Parcelable;

public class GiftsPaginateData implements Parcelable {
    public int to;
    public int last_page;
    public int total;
    public int per_page;
    public int from;
    public int current_page;

    /**
     * Each readInt takes the next int in the parcel, so the read order must match writeToParcel
     * exactly. Swapping two lines would silently exchange their values rather than fail.
     */
    public GiftsPaginateData(Parcel in) {
        to = in.readInt();
        last_page = in.readInt();
        total = in.readInt();
        per_page = in.readInt();
        from = in.readInt();
        current_page = in.readInt();
    }

    public static final Creator<GiftsPaginateData> CREATOR = new Creator<GiftsPaginateData>() {
        @Override
        public GiftsPaginateData createFromParcel(Parcel in) {
            return new GiftsPaginateData(in);
        }

        @Override
        public GiftsPaginateData[] newArray(int size) {
            return new GiftsPaginateData[size];
        }
    };

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(to);
        parcel.writeInt(last_page);
        parcel.writeInt(total);
        parcel.writeInt(per_page);
        parcel.writeInt(from);
        parcel.writeInt(current_page);
    }
}
