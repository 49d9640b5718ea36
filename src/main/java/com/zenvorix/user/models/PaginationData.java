/*
 * Holds six int paging counters (total, per_page, current_page, last_page, from and to) and makes
 * them Parcelable. Each is a primitive int, so an unset counter reads as 0.
 */
package com.zenvorix.user.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PaginationData implements Parcelable {
    public int total;
    public int per_page;
    public int current_page;
    public int last_page;
    public int from;
    public int to;


    /**
     * The six reads mirror the six writes in writeToParcel, one int each, and must stay in the
     * same sequence.
     */
    public PaginationData(Parcel in) {
        total = in.readInt();
        per_page = in.readInt();
        current_page = in.readInt();
        last_page = in.readInt();
        from = in.readInt();
        to = in.readInt();
    }

    public static final Creator<PaginationData> CREATOR = new Creator<PaginationData>() {
        @Override
        public PaginationData createFromParcel(Parcel in) {
            return new PaginationData(in);
        }

        @Override
        public PaginationData[] newArray(int size) {
            return new PaginationData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(total);
        dest.writeInt(per_page);
        dest.writeInt(current_page);
        dest.writeInt(last_page);
        dest.writeInt(from);
        dest.writeInt(to);
    }
}
