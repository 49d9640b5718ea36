/*
 * Holds one response envelope: a ResponseData payload, a message, an error flag, a status code and
 * a list of error messages, and lets Android carry it between components as a Parcel. A Parcel
 * stores values without names, so writeToParcel and the Parcel constructor must handle the five
 * fields in the same order.
 */
package com.zenvorix.user.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Login implements Parcelable {

    public ResponseData data;
    public String message;
    public boolean error;
    public int status_code;
    public List<String> error_messages;

    public Login(Parcel in) {
        data = in.readParcelable(ResponseData.class.getClassLoader());
        message = in.readString();
        // The boolean travels as a single byte: true writes 1 and false writes 0, and on reading
        // any non-zero byte counts as true.
        error = in.readByte() != 0;
        status_code = in.readInt();
        error_messages = in.createStringArrayList();
    }

    public static final Creator<Login> CREATOR = new Creator<Login>() {
        @Override
        public Login createFromParcel(Parcel in) {
            return new Login(in);
        }

        @Override
        public Login[] newArray(int size) {
            return new Login[size];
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
        dest.writeByte((byte) (error ? 1 : 0));
        dest.writeInt(status_code);
        dest.writeStringList(error_messages);
    }

}
