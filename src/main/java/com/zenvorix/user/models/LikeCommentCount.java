/*
 * LikeCommentCount is a Parcelable with no fields. Writing and reading it move no data, so an
 * unparcelled instance is always empty.
 */
package com.zenvorix.user.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Counts of a bucket item; only carried, never read.
 */
public class LikeCommentCount implements Parcelable {

    public LikeCommentCount() {
    }

    protected LikeCommentCount(Parcel in) {
    }

    /**
     * This writes nothing, to mirror the Parcel constructor. Any new field must be added to both
     * sides in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LikeCommentCount> CREATOR = new Creator<LikeCommentCount>() {
        @Override
        public LikeCommentCount createFromParcel(Parcel in) {
            return new LikeCommentCount(in);
        }

        @Override
        public LikeCommentCount[] newArray(int size) {
            return new LikeCommentCount[size];
        }
    };
}
