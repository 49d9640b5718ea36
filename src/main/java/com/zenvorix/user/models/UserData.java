/*
 * UserData maps the customer JSON onto public fields through @SerializedName. It holds nine
 * strings and two Boolean flags. writeToParcel and the Parcel constructor move the strings with
 * writeString and readString and the flags with writeValue and readValue, always in one fixed
 * order.
 */
package com.zenvorix.user.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in customer, as the server sends it and as SingletonUserInfo stores it (Gson JSON).
 */
public class UserData implements Parcelable {

    @SerializedName("_id")
    @Expose
    public String _id;
    @SerializedName("first_name")
    @Expose
    public String first_name;
    @SerializedName("last_name")
    @Expose
    public String last_name;
    @SerializedName("email")
    @Expose
    public String email;
    @SerializedName("mobile")
    @Expose
    public String mobile;
    @SerializedName("mobile_country_code")
    @Expose
    public String mobile_country_code;
    @SerializedName("gender")
    @Expose
    public String gender;
    /**
     * dob is kept as a string exactly as sent. Nothing here parses or checks its format.
     */
    @SerializedName("dob")
    @Expose
    public String dob;
    @SerializedName("picture")
    @Expose
    public String picture;
    /**
     * The flags are boxed Boolean values, so each has three states. A flag missing from the JSON
     * is null, which differs from false, so callers must handle null before unboxing.
     */
    @SerializedName("email_verified")
    @Expose
    public Boolean email_verified;
    @SerializedName("mobile_verified")
    @Expose
    public Boolean mobile_verified;

    public UserData() {
    }

    /**
     * The reads follow the write order exactly: _id, first_name, last_name, email, mobile,
     * mobile_country_code, gender, dob, picture, email_verified, mobile_verified. Inserting a
     * field on one side only would shift every later value.
     */
    protected UserData(Parcel in) {
        _id = in.readString();
        first_name = in.readString();
        last_name = in.readString();
        email = in.readString();
        mobile = in.readString();
        mobile_country_code = in.readString();
        gender = in.readString();
        dob = in.readString();
        picture = in.readString();
        // readValue returns the stored Boolean or null, so a flag that was unknown when written
        // stays unknown.
        email_verified = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mobile_verified = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All nine strings are written first and the two Boolean values last. Keep any new field
        // in the same position on both sides.
        dest.writeString(_id);
        dest.writeString(first_name);
        dest.writeString(last_name);
        dest.writeString(email);
        dest.writeString(mobile);
        dest.writeString(mobile_country_code);
        dest.writeString(gender);
        dest.writeString(dob);
        dest.writeString(picture);
        dest.writeValue(email_verified);
        dest.writeValue(mobile_verified);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserData> CREATOR = new Creator<UserData>() {
        @Override
        public UserData createFromParcel(Parcel in) {
            return new UserData(in);
        }

        @Override
        public UserData[] newArray(int size) {
            return new UserData[size];
        }
    };
}
