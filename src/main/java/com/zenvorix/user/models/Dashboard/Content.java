/*
 * Content is a content item with an id, a name and a nested Dashboard Photo. Gson fills it from
 * JSON, and a Parcel carries it with the photo written as a nested Parcelable. The Parcel
 * constructor must read the values in the order writeToParcel writes them: _id, name, photo.
 */
package com.zenvorix.user.models.Dashboard;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A content item found by search or opened from a notification.
 */
public class Content implements Parcelable {

    @SerializedName("_id")
    @Expose
    public String _id;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("photo")
    @Expose
    public Photo photo;

    public Content() {
    }

    protected Content(Parcel in) {
        _id = in.readString();
        name = in.readString();
        // The Photo class loader lets readParcelable find the Photo class when it rebuilds the
        // nested object. A null photo written by writeParcelable comes back as null.
        photo = in.readParcelable(Photo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(name);
        // The caller's flags are passed on to the nested Photo, so it sees the same write context.
        dest.writeParcelable(photo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Content> CREATOR = new Creator<Content>() {
        @Override
        public Content createFromParcel(Parcel in) {
            return new Content(in);
        }

        @Override
        public Content[] newArray(int size) {
            return new Content[size];
        }
    };

    public String get_id() {
        return _id;
    }

    /**
     * set_id is the only setter, so the id can be changed after parsing while name and photo keep
     * the values from the server.
     */
    public void set_id(String _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }

    public Photo getPhoto() {
        return photo;
    }
}
