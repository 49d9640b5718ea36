/*
 * Holds a list of reply comments and parcels it as one typed list, rebuilding each entry through
 * CommentList.CREATOR.
 */
package com.zenvorix.user.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Replies implements Parcelable {
    public ArrayList<CommentList> list;

    public Replies(Parcel in) {
        // Gives back null when a null list was written, so readers must check before iterating.
        list = in.createTypedArrayList(CommentList.CREATOR);
    }

    public static final Creator<Replies> CREATOR = new Creator<Replies>() {
        @Override
        public Replies createFromParcel(Parcel in) {
            return new Replies(in);
        }

        @Override
        public Replies[] newArray(int size) {
            return new Replies[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
    }
}
