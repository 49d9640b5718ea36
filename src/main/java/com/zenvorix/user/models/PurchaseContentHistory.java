/*
 * Wraps one page of purchased-content history, with its message, status code and error flag, so it
 * can travel through a Parcel. The nested data object is parcelled through its own writeToParcel
 * and rebuilt through its own CREATOR, and the outer order of data, message, status code and error
 * must match on both sides.
 */
package com.zenvorix.user.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PurchaseContentHistory implements Parcelable {
    public PurchaseContentHistoryData data;
    public String message;
    public int status_code;
    public boolean error;

    public PurchaseContentHistory(Parcel in) {
        // The class loader lets the Parcel find the nested class by name; a null data value
        // written on the other side comes back as null here.
        data = in.readParcelable(PurchaseContentHistoryData.class.getClassLoader());
        message = in.readString();
        status_code = in.readInt();
        // A boolean goes into the parcel as one byte, 1 for true and 0 for false, so any nonzero
        // byte reads back as true.
        error = in.readByte() != 0;
    }

    public static final Creator<PurchaseContentHistory> CREATOR = new Creator<PurchaseContentHistory>() {
        @Override
        public PurchaseContentHistory createFromParcel(Parcel in) {
            return new PurchaseContentHistory(in);
        }

        @Override
        public PurchaseContentHistory[] newArray(int size) {
            return new PurchaseContentHistory[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(data, flags);
        dest.writeString(message);
        dest.writeInt(status_code);
        dest.writeByte((byte) (error ? 1 : 0));
    }
}
