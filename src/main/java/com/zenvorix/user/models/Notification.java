/*
 * Wraps a status code, message, NotificationData payload and error flag in a Parcelable, so the
 * whole reply can be put into an Intent or Bundle.
 */
package com.zenvorix.user.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Notification implements Parcelable {

    public int status_code;
    public String message;
    public NotificationData data;
    public boolean error;

    /**
     * Must read int, string, parcelable and byte in the order writeToParcel below writes them,
     * since reordering either side shifts every later value.
     */
    public Notification(Parcel in) {
        status_code = in.readInt();
        message = in.readString();
        data = in.readParcelable(NotificationData.class.getClassLoader());
        error = in.readByte() != 0;
    }

    public static final Creator<Notification> CREATOR = new Creator<Notification>() {
        @Override
        public Notification createFromParcel(Parcel in) {
            return new Notification(in);
        }

        @Override
        public Notification[] newArray(int size) {
            return new Notification[size];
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
        dest.writeParcelable(data, flags);
        // Packs the flag as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (error ? 1 : 0));
    }

}
