/*
 * Parcelable status reply with a code, a message, an error flag and a data field of type Status.
 * The parcel layout is the int code, then the string message, then one error byte, and the
 * constructor reads them back in that same order.
 */
package com.zenvorix.user.models.coinpackages;

import android.os.Parcel;
import android.os.Parcelable;

public class InAppOrderStatus implements Parcelable {
    public int status_code;
    public String message;
    public boolean error;
    public Status data;

    public InAppOrderStatus(Parcel in) {
        status_code = in.readInt();
        message = in.readString();
        // Any non-zero byte reads back as true; writeToParcel only ever emits 1 or 0.
        error = in.readByte() != 0;
    }

    public static final Creator<InAppOrderStatus> CREATOR = new Creator<InAppOrderStatus>() {
        @Override
        public InAppOrderStatus createFromParcel(Parcel in) {
            return new InAppOrderStatus(in);
        }

        @Override
        public InAppOrderStatus[] newArray(int size) {
            return new InAppOrderStatus[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status_code);
        dest.writeString(message);
        dest.writeByte((byte) (error ? 1 : 0));
    }
}
