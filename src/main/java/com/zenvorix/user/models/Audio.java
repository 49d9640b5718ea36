/*
 * Audio is a Parcelable with no fields. Writing and reading move no data, so every unparcelled
 * Audio is a new, empty instance.
 */
package com.zenvorix.user.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Audio of a bucket item; only carried, never read.
 */
public class Audio implements Parcelable {

    public Audio() {
    }

    protected Audio(Parcel in) {
    }

    /**
     * This is empty to mirror the Parcel constructor. Any field added later must be written here
     * and read there in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Audio> CREATOR = new Creator<Audio>() {
        @Override
        public Audio createFromParcel(Parcel in) {
            return new Audio(in);
        }

        @Override
        public Audio[] newArray(int size) {
            return new Audio[size];
        }
    };
}
