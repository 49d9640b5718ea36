/*
 * Describes one bucket and carries it through a Parcel: its ids, level, name, caption, ordering,
 * status, slug, url, code, timestamps, a menu colour code, like and comment counts, a photo and an
 * int resource. Fields are written and read in a fixed order that differs from their declaration
 * order. Any added field therefore needs a matching position in both writeToParcel and the Parcel
 * constructor.
 */
package com.zenvorix.user.models;

import android.os.Parcel;
import android.os.Parcelable;

public class BucketDetails implements Parcelable {
    public String _id;
    public String artist_id;
    public String level;
    public String name;
    public String caption;
    public String ordering;
    public String status;
    public LikeCommentCount count;
    public String slug;
    public String url;
    public String code;
    public String created_at;
    public String updated_at;
    public String menu_color_code;
    public Photo photo;
    /**
     * Because this field is primitive, it is 0 rather than null when never set, and it is
     * parcelled with writeInt instead of as a nullable string.
     */
    public int resource;

    /**
     * Leaves every reference field null and resource at 0, for callers that fill in the public
     * fields directly.
     */
    public BucketDetails() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this._id);
        dest.writeString(this.artist_id);
        dest.writeString(this.level);
        dest.writeString(this.name);
        dest.writeString(this.caption);
        dest.writeString(this.ordering);
        dest.writeString(this.status);
        // slug is written before count here, not in declaration order, and the constructor reads
        // them in this same order.
        dest.writeString(this.slug);
        dest.writeParcelable(this.count, flags);
        dest.writeString(this.created_at);
        dest.writeString(this.updated_at);
        dest.writeParcelable(this.photo, flags);
        dest.writeString(this.code);
        dest.writeInt(this.resource);
        dest.writeString(this.url);
        dest.writeString(this.menu_color_code);
    }

    public BucketDetails(Parcel in) {
        this._id = in.readString();
        this.artist_id = in.readString();
        this.level = in.readString();
        this.name = in.readString();
        this.caption = in.readString();
        this.ordering = in.readString();
        this.status = in.readString();
        this.slug = in.readString();
        this.count = in.readParcelable(LikeCommentCount.class.getClassLoader());
        this.created_at = in.readString();
        this.updated_at = in.readString();
        this.photo = in.readParcelable(Photo.class.getClassLoader());
        this.code = in.readString();
        this.resource = in.readInt();
        this.url = in.readString();
        this.menu_color_code = in.readString();
    }

    public static final Creator<BucketDetails> CREATOR = new Creator<BucketDetails>() {
        @Override
        public BucketDetails createFromParcel(Parcel source) {
            return new BucketDetails(source);
        }

        @Override
        public BucketDetails[] newArray(int size) {
            return new BucketDetails[size];
        }
    };
}
