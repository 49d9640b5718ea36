/*
 * Bundles a status code, a message, an error flag and a nested GiftsPacksData into one Parcelable.
 * Unlike TempCoinsOrder, it writes the error byte before the nested object, and the constructor
 * reads them in that same order.
 */
package com.zenvorix.user.models.gifts;

import android.os.Parcel;
import android.os.Parcelable;

public class GiftsAllPackages implements Parcelable {
    public int status_code;
    public String message;
    public boolean error;
    public GiftsPacksData data;

    public GiftsAllPackages(Parcel in) {
        status_code = in.readInt();
        message = in.readString();
        error = in.readByte() != 0;
        // The class loader lets readParcelable resolve GiftsPacksData from the stored class name.
        // A null data object round-trips as null.
        data = in.readParcelable(GiftsPacksData.class.getClassLoader());
    }

    public static final Creator<GiftsAllPackages> CREATOR = new Creator<GiftsAllPackages>() {
        @Override
        public GiftsAllPackages createFromParcel(Parcel in) {
            return new GiftsAllPackages(in);
        }

        @Override
        public GiftsAllPackages[] newArray(int size) {
            return new GiftsAllPackages[size];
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
        parcel.writeByte((byte) (error ? 1 : 0));
        parcel.writeParcelable(data,i);
    }
}
