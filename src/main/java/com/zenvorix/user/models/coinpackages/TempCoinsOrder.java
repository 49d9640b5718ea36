/*
 * Bundles a status code, a message, an error flag and one nested TempCoinPkgData into a single
 * Parcelable, written and read in the same order.
 */
package com.zenvorix.user.models.coinpackages;

import android.os.Parcel;
import android.os.Parcelable;

public class TempCoinsOrder implements Parcelable {
    public int status_code;
    public String message;
    public TempCoinPkgData data;
    public boolean error;

    public TempCoinsOrder(Parcel in) {
        status_code = in.readInt();
        message = in.readString();
        // The class loader lets readParcelable resolve the class name that writeParcelable stored.
        // A null data object comes back as null.
        data = in.readParcelable(TempCoinPkgData.class.getClassLoader());
        // The boolean travels as one byte, 1 for true and 0 for false, so any nonzero byte reads
        // as true.
        error = in.readByte() != 0;
    }

    public static final Creator<TempCoinsOrder> CREATOR = new Creator<TempCoinsOrder>() {
        @Override
        public TempCoinsOrder createFromParcel(Parcel in) {
            return new TempCoinsOrder(in);
        }

        @Override
        public TempCoinsOrder[] newArray(int size) {
            return new TempCoinsOrder[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(status_code);
        parcel.writeString(message);
        parcel.writeParcelable(data,i);
        parcel.writeByte((byte) (error ? 1 : 0));
    }
}
