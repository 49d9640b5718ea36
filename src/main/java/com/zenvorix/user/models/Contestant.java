/*
 * Holds one contestant's id, first, last and full name, picture, photo, stats and paid content
 * list, filled from JSON by Gson through the @SerializedName keys and passed between components
 * through Parcel. The Parcel constructor reads id, firstName, lastName, picture, photo, stats and
 * fullName in the same sequence that writeToParcel writes them. fullName comes last in that
 * sequence even though it is declared before picture.
 */
package com.zenvorix.user.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Contestant implements Parcelable {
    /**
     * Gson maps the JSON key _id onto this field, so Java code uses id while the payload uses _id.
     */
    @SerializedName("_id")
    @Expose
    public String id;
    @SerializedName("first_name")
    @Expose
    public String firstName;
    @SerializedName("last_name")
    @Expose
    public String lastName;
    @SerializedName("full_name")
    @Expose
    public String fullName;
    @SerializedName("picture")
    @Expose
    public String picture;
    @SerializedName("photo")
    @Expose
    public com.zenvorix.user.models.Dashboard.Photo photo;
    @SerializedName("stats")
    @Expose
    public Stats stats;
    /**
     * Starts null and keeps that value until Gson fills it; it has a getter but no setter.
     */
    @SerializedName("paid_content")
    @Expose
    public List<PaidContent> paidContent = null;

    public Contestant() {
    }

    /**
     * fullName is read last, after stats, so moving either that read or its write on its own would
     * put another value into it.
     */
    public Contestant(Parcel in) {
        id = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        picture = in.readString();
        // Passing each nested type's class loader lets the parcel resolve Dashboard.Photo and
        // Stats; a null written earlier reads back as null.
        photo = in.readParcelable(com.zenvorix.user.models.Dashboard.Photo.class.getClassLoader());
        stats = in.readParcelable(Stats.class .getClassLoader());
        fullName = in.readString();
    }

    /**
     * Used by Parcel, and by any typed-list reads of contestants, to rebuild instances through the
     * constructor above.
     */
    public static final Parcelable.Creator<Contestant> CREATOR = new Creator<Contestant>() {
        @Override
        public Contestant createFromParcel(Parcel source) {
            return new Contestant(source);
        }

        @Override
        public Contestant[] newArray(int size) {
            return new Contestant[size];
        }
    };


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public com.zenvorix.user.models.Dashboard.Photo getPhoto() {
        return photo;
    }

    public void setPhoto(com.zenvorix.user.models.Dashboard.Photo photo) {
        this.photo = photo;
    }

    public Stats getStats() {
        return stats;
    }

    public void setStats(Stats stats) {
        this.stats = stats;
    }

    public List<PaidContent> getPaidContent() {
        return paidContent;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the same order the Parcel constructor reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(picture);
        dest.writeParcelable(photo, flags);
        dest.writeParcelable(stats,flags);
        dest.writeString(fullName);
    }
}
