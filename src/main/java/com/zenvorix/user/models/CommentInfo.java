/*
 * Holds one comment record and carries it through a Parcel: its ids, entity reference, author
 * fields, text, status and timestamps, plus a list of CommentList entries and PaginationData. The
 * nine strings come first, then the list, then the pagination, in the same order for writing and
 * reading.
 */
package com.zenvorix.user.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CommentInfo implements Parcelable {

    public String _id;
    public String entity;
    public String entity_id;
    public String customer_id;
    public String customer_name;
    public String comment;
    public String status;
    public String created_at;
    public String updated_at;
    public ArrayList<CommentList> list;
    public PaginationData paginate_data;

    public CommentInfo(Parcel in) {
        _id = in.readString();
        entity = in.readString();
        entity_id = in.readString();
        customer_id = in.readString();
        customer_name = in.readString();
        comment = in.readString();
        status = in.readString();
        created_at = in.readString();
        updated_at = in.readString();
        // Each element is rebuilt through CommentList.CREATOR, which in turn reads that element's
        // user, replies and stats parcelables; a null list is returned as null.
        list = in.createTypedArrayList(CommentList.CREATOR);
        paginate_data = in.readParcelable(PaginationData.class.getClassLoader());
    }

    public static final Creator<CommentInfo> CREATOR = new Creator<CommentInfo>() {
        @Override
        public CommentInfo createFromParcel(Parcel in) {
            return new CommentInfo(in);
        }

        @Override
        public CommentInfo[] newArray(int size) {
            return new CommentInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(entity);
        dest.writeString(entity_id);
        dest.writeString(customer_id);
        dest.writeString(customer_name);
        dest.writeString(comment);
        dest.writeString(status);
        dest.writeString(created_at);
        dest.writeString(updated_at);
        dest.writeTypedList(list);
        // Pagination is the last entry, so any field added after it must also be read last in the
        // constructor.
        dest.writeParcelable(paginate_data, flags);
    }
}
