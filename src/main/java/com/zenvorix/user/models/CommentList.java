/*
 * Describes one comment or reply: ids, entity reference, author and reply fields, text, status,
 * timestamps, a human-readable date difference, a type, and nested parcelables for the user,
 * replies and reply counts. The public no-arg constructor leaves every field null for direct
 * assignment. The Parcel constructor, reached through CREATOR, restores the fields in the order
 * writeToParcel writes them.
 */
package com.zenvorix.user.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CommentList implements Parcelable {

    public String _id;
    public String entity;
    public String entity_id;
    public String customer_id;
    public String customer_name;
    public String comment;
    public String commented_by;
    public String replied_by;
    public String status;
    public String created_at;
    public String updated_at;
    public UserData user;
    public String date_diff_for_human;
    public Replies replies;
    public RepliesCount stats;
    public String type;

    public CommentList() {
    }

    public CommentList(Parcel in) {
        _id = in.readString();
        entity = in.readString();
        entity_id = in.readString();
        customer_id = in.readString();
        customer_name = in.readString();
        comment = in.readString();
        commented_by = in.readString();
        replied_by = in.readString();
        status = in.readString();
        created_at = in.readString();
        updated_at = in.readString();
        // Nested parcelables are interleaved with the strings; user sits between updated_at and
        // date_diff_for_human, so each field must keep its slot on both sides.
        user = in.readParcelable(UserData.class.getClassLoader());
        date_diff_for_human = in.readString();
        // replies and stats are read one after the other with their own class loaders, matching
        // the two writeParcelable calls, and either may come back null.
        replies = in.readParcelable(Replies.class.getClassLoader());
        stats = in.readParcelable(RepliesCount.class.getClassLoader());
        type = in.readString();
    }

    public static final Creator<CommentList> CREATOR = new Creator<CommentList>() {
        @Override
        public CommentList createFromParcel(Parcel in) {
            return new CommentList(in);
        }

        @Override
        public CommentList[] newArray(int size) {
            return new CommentList[size];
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
        dest.writeString(commented_by);
        dest.writeString(replied_by);
        dest.writeString(status);
        dest.writeString(created_at);
        dest.writeString(updated_at);
        dest.writeParcelable(user, flags);
        dest.writeString(date_diff_for_human);
        dest.writeParcelable(replies, flags);
        dest.writeParcelable(stats, flags);
        dest.writeString(type);
    }
}
