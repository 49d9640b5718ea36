/*
 * Groups a data string, one CommentInfo, a list of CommentList entries and PaginationData for
 * Parcel transport. CommentInfo carries its own list and pagination, so a parcelled CommentData
 * can hold comment lists at two levels.
 */
package com.zenvorix.user.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CommentData implements Parcelable {
    public String data;
    public CommentInfo comment;
    public ArrayList<CommentList> list;
    public PaginationData paginate_data;

    public CommentData(Parcel in) {
        data = in.readString();
        comment = in.readParcelable(CommentInfo.class.getClassLoader());
        // This is read after the nested CommentInfo, whose own constructor has already consumed
        // its strings, list and pagination from this parcel.
        list = in.createTypedArrayList(CommentList.CREATOR);
        paginate_data = in.readParcelable(PaginationData.class.getClassLoader());
    }

    public static final Creator<CommentData> CREATOR = new Creator<CommentData>() {
        @Override
        public CommentData createFromParcel(Parcel in) {
            return new CommentData(in);
        }

        @Override
        public CommentData[] newArray(int size) {
            return new CommentData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(data);
        dest.writeParcelable(comment, flags);
        dest.writeTypedList(list);
        dest.writeParcelable(paginate_data, flags);
    }
}
