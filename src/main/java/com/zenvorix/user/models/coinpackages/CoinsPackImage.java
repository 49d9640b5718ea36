/*
 * Parcelable wrapper around a single thumb string. writeToParcel and the Parcel constructor each
 * move only that one string, and a null thumb round-trips as null.
 */
package com.zenvorix.user.models.coinpackages;

import android.os.Parcel;
import android.os.Parcelable;

public class CoinsPackImage implements Parcelable {
    public String thumb;

    public CoinsPackImage(Parcel in) {
        thumb = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(thumb);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * readParcelable in CoinsPackItem and CoinsPackItemTwo finds this CREATOR by class name to
     * rebuild the photo.
     */
    public static final Creator<CoinsPackImage> CREATOR = new Creator<CoinsPackImage>() {
        @Override
        public CoinsPackImage createFromParcel(Parcel in) {
            return new CoinsPackImage(in);
        }

        @Override
        public CoinsPackImage[] newArray(int size) {
            return new CoinsPackImage[size];
        }
    };
}
