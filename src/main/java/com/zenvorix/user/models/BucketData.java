/*
 * Bundles a list of ContentDetailsPojo items, artist info, pagination data and a nested
 * BucketContents for Parcel transport; the nested BucketContents carries its own list and
 * pagination. The constructor reads the four fields in exactly the order writeToParcel writes
 * them, so a field added on one side only would shift every later read.
 */
package com.zenvorix.user.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BucketData implements Parcelable {

    public ArrayList<ContentDetailsPojo> list;
    public ArtistInfo artist;
    public PaginateData paginate_data;
    public BucketContents contents;

    public BucketData(Parcel in) {
        list = in.createTypedArrayList(ContentDetailsPojo.CREATOR);
        artist = in.readParcelable(ArtistInfo.class.getClassLoader());
        paginate_data = in.readParcelable(PaginateData.class.getClassLoader());
        // This is a nested parcelable, so BucketContents' own constructor reads its list and
        // pagination from this same parcel at this point.
        contents = in.readParcelable(BucketContents.class.getClassLoader());
    }

    public static final Creator<BucketData> CREATOR = new Creator<BucketData>() {
        @Override
        public BucketData createFromParcel(Parcel in) {
            return new BucketData(in);
        }

        @Override
        public BucketData[] newArray(int size) {
            return new BucketData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
        dest.writeParcelable(artist, flags);
        dest.writeParcelable(paginate_data, flags);
        dest.writeParcelable(contents, flags);
    }
}
