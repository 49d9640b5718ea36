/*
 * Pairs a page of ContentDetailsPojo items with its PaginateData for Parcel transport.
 * writeToParcel and the Parcel constructor must both handle the list first and the pagination
 * second, or the reads fall out of step with the writes.
 */
package com.zenvorix.user.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BucketContents implements Parcelable {

    public ArrayList<ContentDetailsPojo> list;
    public PaginateData paginate_data;

    public BucketContents(Parcel in) {
        // A null list is written as a marker and comes back as null, not as an empty list.
        list = in.createTypedArrayList(ContentDetailsPojo.CREATOR);
        paginate_data = in.readParcelable(PaginateData.class.getClassLoader());
    }

    public static final Creator<BucketContents> CREATOR = new Creator<BucketContents>() {
        @Override
        public BucketContents createFromParcel(Parcel in) {
            return new BucketContents(in);
        }

        @Override
        public BucketContents[] newArray(int size) {
            return new BucketContents[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
        dest.writeParcelable(paginate_data, flags);
    }
}
