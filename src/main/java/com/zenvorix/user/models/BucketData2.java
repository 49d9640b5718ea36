/*
 * Uses the same four-part parcel layout as BucketData, except that the top-level list holds
 * BucketDetails entries instead of ContentDetailsPojo items. Artist, pagination and a nested
 * BucketContents follow the list in the parcel.
 */
package com.zenvorix.user.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BucketData2 implements Parcelable {

    public ArrayList<BucketDetails> list;
    public ArtistInfo artist;
    public PaginateData paginate_data;
    public BucketContents contents;

    public BucketData2(Parcel in) {
        // The list must be read with BucketDetails.CREATOR because writeTypedList stores only each
        // element's own fields, not its class.
        list = in.createTypedArrayList(BucketDetails.CREATOR);
        artist = in.readParcelable(ArtistInfo.class.getClassLoader());
        paginate_data = in.readParcelable(PaginateData.class.getClassLoader());
        contents = in.readParcelable(BucketContents.class.getClassLoader());
    }

    public static final Creator<BucketData2> CREATOR = new Creator<BucketData2>() {
        @Override
        public BucketData2 createFromParcel(Parcel in) {
            return new BucketData2(in);
        }

        @Override
        public BucketData2[] newArray(int size) {
            return new BucketData2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor expects this write order: list, artist, pagination, contents.
        dest.writeTypedList(list);
        dest.writeParcelable(artist, flags);
        dest.writeParcelable(paginate_data, flags);
        dest.writeParcelable(contents, flags);
    }
}
