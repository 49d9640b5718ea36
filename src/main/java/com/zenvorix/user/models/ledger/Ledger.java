/*
 * Envelope for a response, carrying a status code, a message, an error flag and a LedgerData
 * payload. It is Parcelable so it can be passed between Android components in an Intent or Bundle.
 */
package com.zenvorix.user.models.ledger;

import android.os.Parcel;
import android.os.Parcelable;

public class Ledger implements Parcelable {
    public boolean error;
    public String message;
    public LedgerData data;
    public int status_code;

    /**
     * Reads the values in the order writeToParcel writes them (int, string, then the error byte),
     * since a Parcel stores values back to back with no names.
     */
    public Ledger(Parcel in) {
        status_code = in.readInt();
        message = in.readString();
        error = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status_code);
        dest.writeString(message);
        dest.writeByte((byte) (error ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Ledger> CREATOR = new Creator<Ledger>() {
        @Override
        public Ledger createFromParcel(Parcel in) {
            return new Ledger(in);
        }

        @Override
        public Ledger[] newArray(int size) {
            return new Ledger[size];
        }
    };
}
