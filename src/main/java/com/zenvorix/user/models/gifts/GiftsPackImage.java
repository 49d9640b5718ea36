/*
 * Parcelable holder for a single thumb String, used as the photo of a GiftsPackItem. Its parcel
 * form is just that one string, which may be null.
 */
package com.zenvorix.user.models.gifts;

import android.os.Parcel;
import android.os.Parcelable;

public class GiftsPackImage implements Parcelable {
    public String thumb;

    /**
     * Reads back the single string written by writeToParcel.
     */
    public GiftsPackImage(Parcel in) {
        thumb=in.readString();
    }

    public static final Creator<GiftsPackImage> CREATOR = new Creator<GiftsPackImage>() {
        @Override
        public GiftsPackImage createFromParcel(Parcel in) {
            return new GiftsPackImage(in);
        }

        @Override
        public GiftsPackImage[] newArray(int size) {
            return new GiftsPackImage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(thumb);
    }
}
