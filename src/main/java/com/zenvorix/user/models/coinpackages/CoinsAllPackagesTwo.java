/*
 * Parcelable reply that mirrors CoinsAllPackages field for field, but its payload is
 * CoinsPacksDataTwo, whose items lack the artist reward and the before and after purchase coin
 * strings. Fields are written as an int, a string, a byte and a nested parcelable, and the
 * constructor reads them in the same order.
 */
package com.zenvorix.user.models.coinpackages;

import android.os.Parcel;
import android.os.Parcelable;

public class CoinsAllPackagesTwo implements Parcelable {
    public int status_code;
    public String message;
    public boolean error;
    public CoinsPacksDataTwo data;

    public CoinsAllPackagesTwo(Parcel in) {
        status_code = in.readInt();
        message = in.readString();
        // Only a zero byte reads as false; writeToParcel emits nothing but 1 or 0 here.
        error = in.readByte() != 0;
        data = in.readParcelable(CoinsPacksDataTwo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status_code);
        dest.writeString(message);
        dest.writeByte((byte) (error ? 1 : 0));
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CoinsAllPackagesTwo> CREATOR = new Creator<CoinsAllPackagesTwo>() {
        @Override
        public CoinsAllPackagesTwo createFromParcel(Parcel in) {
            return new CoinsAllPackagesTwo(in);
        }

        @Override
        public CoinsAllPackagesTwo[] newArray(int size) {
            return new CoinsAllPackagesTwo[size];
        }
    };
}
