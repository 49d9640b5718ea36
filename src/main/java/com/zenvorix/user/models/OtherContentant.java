/*
 * A profile record with names, id, about text, photo, paid content list and stats. Gson fills it
 * from the SerializedName keys, and each field has a getter and a setter. It is also Parcelable:
 * writeToParcel and the Parcel constructor move first, last and full name, id and the Stats object
 * in one fixed order, and the two must stay in step.
 */
package com.zenvorix.user.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OtherContentant implements Parcelable {

    @SerializedName("first_name")
    @Expose
    public String firstName;
    @SerializedName("last_name")
    @Expose
    public String lastName;
    @SerializedName("full_name")
    @Expose
    public String fullName;
    /**
     * The JSON key _id maps to the Java field id.
     */
    @SerializedName("_id")
    @Expose
    public String id;
    @SerializedName("about_us")
    @Expose
    public String aboutUs;
    @SerializedName("photo")
    @Expose
    public com.zenvorix.user.models.Dashboard.Photo photo;
    /**
     * Starts as null, so until it is set, getPaidContent returns null rather than an empty list.
     */
    @SerializedName("paid_content")
    @Expose
    public List<PaidContent> paidContent = null;
    @SerializedName("stats")
    @Expose
    public Stats stats;

    public String getAboutUs() {
        return aboutUs;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    public List<PaidContent> getPaidContent() {
        return paidContent;
    }

    public com.zenvorix.user.models.Dashboard.Photo getPhoto() {
        return photo;
    }

    public Stats getStats() {
        return stats;
    }

    public void setAboutUs(String aboutUs) {
        this.aboutUs = aboutUs;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPaidContent(List<PaidContent> paidContent) {
        this.paidContent = paidContent;
    }

    public void setPhoto(com.zenvorix.user.models.Dashboard.Photo photo) {
        this.photo = photo;
    }

    public void setStats(Stats stats) {
        this.stats = stats;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor: four strings, then the Stats
        // parcelable.
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(fullName);
        dest.writeString(id);
        dest.writeParcelable(stats, flags);
    }

    public OtherContentant(Parcel in) {
        firstName = in.readString();
        lastName = in.readString();
        fullName = in.readString();
        id = in.readString();
        // Stats is read with its own class loader so that the Parcel can find its CREATOR, and a
        // Stats written as null comes back null.
        stats = in.readParcelable(Stats.class.getClassLoader());
    }


    /**
     * The no-argument constructor lets Gson and plain code create an instance without a Parcel.
     */
    public OtherContentant() {
    }

    public static final Creator<OtherContentant> CREATOR = new Creator<OtherContentant>() {
        @Override
        public OtherContentant createFromParcel(Parcel in) {
            return new OtherContentant(in);
        }

        @Override
        public OtherContentant[] newArray(int size) {
            return new OtherContentant[size];
        }
    };

}
