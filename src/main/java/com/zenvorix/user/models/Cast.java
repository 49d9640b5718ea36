/*
 * Cast maps a JSON object with _id, first_name and last_name onto camel-case Java fields through
 * @SerializedName. It writes and reads the three values to and from a Parcel in the same fixed
 * order.
 */
package com.zenvorix.user.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One cast member of a content item.
 */
public class Cast implements Parcelable {

    @SerializedName("_id")
    @Expose
    public String id;
    @SerializedName("first_name")
    @Expose
    public String firstName;
    @SerializedName("last_name")
    @Expose
    public String lastName;

    public Cast() {
    }

    /**
     * The order must match writeToParcel (id, firstName, lastName), because the parcel stores the
     * values by position only.
     */
    protected Cast(Parcel in) {
        id = in.readString();
        firstName = in.readString();
        lastName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(firstName);
        dest.writeString(lastName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Cast> CREATOR = new Creator<Cast>() {
        @Override
        public Cast createFromParcel(Parcel in) {
            return new Cast(in);
        }

        @Override
        public Cast[] newArray(int size) {
            return new Cast[size];
        }
    };

    /**
     * firstName is the only field with a getter. The id and lastName values are read through the
     * public fields.
     */
    public String getFirstName() {
        return firstName;
    }
}
