/*
 * Carries the common status code, message and error flag of a reply, and sends them through a
 * Parcel in the order code, message, flag.
 */
package com.zenvorix.user.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ResponseBean implements Parcelable {
    public int status_code;
    public String message;
    public boolean error;

    /**
     * Leaves status_code at 0, message null and error false, for code that fills the fields by
     * hand.
     */
    public ResponseBean() {

    }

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

    /**
     * Reads int, string and byte in the same order writeToParcel writes them, turning any nonzero
     * byte back into true.
     */
    public ResponseBean(Parcel in) {
        status_code = in.readInt();
        message = in.readString();
        error = in.readByte() != 0;
    }

    public static final Creator<ResponseBean> CREATOR = new Creator<ResponseBean>() {
        @Override
        public ResponseBean createFromParcel(Parcel in) {
            return new ResponseBean(in);
        }

        @Override
        public ResponseBean[] newArray(int size) {
            return new ResponseBean[size];
        }
    };
}
