/*
 * Parcelable reply holding a status code, a message, an error flag and a CoinsPacksData payload.
 * Fields go into the Parcel as an int, a string, a byte and then a nested parcelable, and the
 * constructor reads them back in exactly that order. Unlike Coins, error comes before data, so the
 * two layouts are not interchangeable.
 */
package com.zenvorix.user.models.coinpackages;

import android.os.Parcel;
import android.os.Parcelable;

public class CoinsAllPackages implements Parcelable {
    public int status_code;
    public String message;
    public boolean error;
    public CoinsPacksData data;

    public CoinsAllPackages(Parcel in) {
        status_code = in.readInt();
        message = in.readString();
        error = in.readByte() != 0;
        data = in.readParcelable(CoinsPacksData.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status_code);
        dest.writeString(message);
        dest.writeByte((byte) (error ? 1 : 0));
        // A null data value is written as a null marker and reads back as null.
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CoinsAllPackages> CREATOR = new Creator<CoinsAllPackages>() {
        @Override
        public CoinsAllPackages createFromParcel(Parcel in) {
            return new CoinsAllPackages(in);
        }

        @Override
        public CoinsAllPackages[] newArray(int size) {
            return new CoinsAllPackages[size];
        }
    };
}
