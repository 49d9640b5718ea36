/*
 * Six int paging counters (total, per_page, current_page, last_page, from and to) made Parcelable.
 * All six are plain ints, so they default to 0 and travel as six ints in a fixed order.
 */
package com.zenvorix.user.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PaginateData implements Parcelable {
    public int total;
    public int per_page;
    public int current_page;
    public int last_page;
    public int from;
    public int to;


    /**
     * Reads the six ints back in the order writeToParcel writes them. Swapping two lines would
     * silently swap their values, because the Parcel holds no field names.
     */
    public PaginateData(Parcel in) {
        total = in.readInt();
        per_page = in.readInt();
        current_page = in.readInt();
        last_page = in.readInt();
        from = in.readInt();
        to = in.readInt();
    }

    public static final Creator<PaginateData> CREATOR = new Creator<PaginateData>() {
        @Override
        public PaginateData createFromParcel(Parcel in) {
            return new PaginateData(in);
        }

        @Override
        public PaginateData[] newArray(int size) {
            return new PaginateData[size];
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
