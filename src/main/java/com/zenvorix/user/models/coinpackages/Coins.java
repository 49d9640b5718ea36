/*
 * Makes a status reply (code, message, a CoinsData payload and an error flag) Parcelable so it can
 * be stored in a Parcel, for example inside a Bundle. writeToParcel and the Parcel constructor
 * handle the four fields in one order, with data before error, and CREATOR rebuilds instances from
 * a Parcel.
 */
package com.zenvorix.user.models.coinpackages;

import android.os.Parcel;
import android.os.Parcelable;

public class Coins implements Parcelable {
    public int status_code;
    public String message;
    public CoinsData data;
    public boolean error;

    public Coins(Parcel in) {
        status_code = in.readInt();
        message = in.readString();
        data = in.readParcelable(CoinsData.class.getClassLoader());
        // The error flag travels as one byte: 1 for true and 0 for false. Any non-zero byte reads
        // back as true.
        error = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status_code);
        dest.writeString(message);
        dest.writeParcelable(data, flags);
        dest.writeByte((byte) (error ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Coins> CREATOR = new Creator<Coins>() {
        @Override
        public Coins createFromParcel(Parcel in) {
            return new Coins(in);
        }

        @Override
        public Coins[] newArray(int size) {
            return new Coins[size];
        }
    };
}
