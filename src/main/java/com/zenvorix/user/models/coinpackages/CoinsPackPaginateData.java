/*
 * Parcelable page counters, written and read as six ints in the order to, last_page, total,
 * per_page, from, current_page; both methods must keep that order. The only constructor takes a
 * Parcel.
 */
package com.zenvorix.user.models.coinpackages;

import android.os.Parcel;
import android.os.Parcelable;

public class CoinsPackPaginateData implements Parcelable {

    public int to;
    public int last_page;
    public int total;
    public int per_page;
    public int from;
    public int current_page;

    /**
     * No range checks are made, so 0 and negative values round-trip unchanged.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.to);
        dest.writeInt(this.last_page);
        dest.writeInt(this.total);
        dest.writeInt(this.per_page);
        dest.writeInt(this.from);
        dest.writeInt(this.current_page);
    }

    public CoinsPackPaginateData(Parcel in) {
        this.to = in.readInt();
        this.last_page = in.readInt();
        this.total = in.readInt();
        this.per_page = in.readInt();
        this.from = in.readInt();
        this.current_page = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CoinsPackPaginateData> CREATOR = new Creator<CoinsPackPaginateData>() {
        @Override
        public CoinsPackPaginateData createFromParcel(Parcel in) {
            return new CoinsPackPaginateData(in);
        }

        @Override
        public CoinsPackPaginateData[] newArray(int size) {
            return new CoinsPackPaginateData[size];
        }
    };
}
