/*
 * Artist is a Parcelable with no fields. Writing it puts nothing in the parcel and reading takes
 * nothing out, so a round trip through a Parcel gives a new, empty Artist.
 */
package com.zenvorix.user.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The artist in ArtistConfig; only carried, never read.
 */
public class Artist implements Parcelable {

    public Artist() {
    }

    protected Artist(Parcel in) {
    }

    /**
     * This writes nothing, to match the Parcel constructor, which reads nothing. If fields are
     * added, both sides must handle them in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Artist> CREATOR = new Creator<Artist>() {
        @Override
        public Artist createFromParcel(Parcel in) {
            return new Artist(in);
        }

        @Override
        public Artist[] newArray(int size) {
            return new Artist[size];
        }
    };
}
