/*
 * Wraps a status code, message, BucketData2 payload and error flag as a Parcelable envelope with
 * the same layout as MenuBucket. Reading and writing follow one fixed order: int, string,
 * parcelable, byte.
 */
package com.zenvorix.user.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MenuBucket2 implements Parcelable {

    public int status_code;
    public String message;
    public BucketData2 data;
    public boolean error;

    /**
     * Reads the fields back in the order writeToParcel writes them. A Parcel has no field names,
     * so moving any line shifts every read after it.
     */
    public MenuBucket2(Parcel in) {
        status_code = in.readInt();
        message = in.readString();
        data = in.readParcelable(BucketData.class.getClassLoader());
        error = in.readByte() != 0;
    }

    public static final Creator<MenuBucket2> CREATOR = new Creator<MenuBucket2>() {
        @Override
        public MenuBucket2 createFromParcel(Parcel in) {
            return new MenuBucket2(in);
        }

        @Override
        public MenuBucket2[] newArray(int size) {
            return new MenuBucket2[size];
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
