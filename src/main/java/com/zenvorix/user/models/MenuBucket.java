/*
 * Wraps a status code, message, BucketData payload and error flag as a Parcelable envelope. The
 * Parcel constructor reads int, string, parcelable and byte in exactly the order writeToParcel
 * writes them, so a change on one side must be made on the other.
 */
package com.zenvorix.user.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MenuBucket implements Parcelable {

    public int status_code;
    public String message;
    public BucketData data;
    public boolean error;

    public MenuBucket(Parcel in) {
        status_code = in.readInt();
        message = in.readString();
        // The BucketData class loader lets the Parcel find that type's CREATOR, and a payload
        // written as null reads back as null.
        data = in.readParcelable(BucketData.class.getClassLoader());
        error = in.readByte() != 0;
    }

    public static final Creator<MenuBucket> CREATOR = new Creator<MenuBucket>() {
        @Override
        public MenuBucket createFromParcel(Parcel in) {
            return new MenuBucket(in);
        }

        @Override
        public MenuBucket[] newArray(int size) {
            return new MenuBucket[size];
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
        dest.writeByte((byte) (error ? 1 : 0));
    }

}
