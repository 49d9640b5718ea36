/*
 * Wraps one page of reward history, with its message, status code and error flag, for passing
 * through a Parcel. The nested data object is written first and the three plain fields after it,
 * and the constructor reads them back in that same order.
 */
package com.zenvorix.user.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PurchaseRewardHistory implements Parcelable {
    public PurchaseRewardHistoryData data;
    public String message;
    public int status_code;
    public boolean error;

    public PurchaseRewardHistory(Parcel in) {
        data = in.readParcelable(PurchaseContentHistoryData.class.getClassLoader());
        message = in.readString();
        status_code = in.readInt();
        // The error flag comes back from one byte, where 0 means false and any other value true,
        // matching the 1 or 0 that writeToParcel stores.
        error = in.readByte() != 0;
    }

    public static final Creator<PurchaseRewardHistory> CREATOR = new Creator<PurchaseRewardHistory>() {
        @Override
        public PurchaseRewardHistory createFromParcel(Parcel in) {
            return new PurchaseRewardHistory(in);
        }

        @Override
        public PurchaseRewardHistory[] newArray(int size) {
            return new PurchaseRewardHistory[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the nested object's class name ahead of its fields, so the
        // reading side can rebuild it, or writes a null marker when data is null.
        dest.writeParcelable(data, flags);
        dest.writeString(message);
        dest.writeInt(status_code);
        dest.writeByte((byte) (error ? 1 : 0));
    }
}
