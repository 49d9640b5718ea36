/*
 * A language option for an artist, read from JSON by Gson through @SerializedName keys and passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor share one
 * fixed order: id, name, code3, code2, then isDefault packed into one byte. The order matters
 * because a Parcel keeps no field names.
 */
package com.zenvorix.user.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ArtistLanguage implements Parcelable {

    @SerializedName("_id")
    @Expose
    public String id;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("code_3")
    @Expose
    public String code3;
    @SerializedName("code_2")
    @Expose
    public String code2;
    /**
     * Boxed, so a missing is_default key leaves it null; the byte encoding in writeToParcel keeps
     * that third state across a parcel.
     */
    @SerializedName("is_default")
    @Expose
    public Boolean isDefault;

    @SerializedName("language")
    @Expose
    public String language;

    @SerializedName("language_url")
    @Expose
    public String languageUrl;

    public String getLanguageLabel() {
        return languageLabel;
    }

    public void setLanguageLabel(String languageLabel) {
        this.languageLabel = languageLabel;
    }

    /**
     * Where a field sits in the class does not matter to Gson, which maps by the serialized name.
     */
    @SerializedName("language_label")
    @Expose
    public String languageLabel;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLanguageUrl() {
        return languageUrl;
    }

    public void setLanguageUrl(String languageUrl) {
        this.languageUrl = languageUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode3() {
        return code3;
    }

    public void setCode3(String code3) {
        this.code3 = code3;
    }

    public String getCode2() {
        return code2;
    }

    public void setCode2(String code2) {
        this.code2 = code2;
    }

    public Boolean getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Boolean isDefault) {
        this.isDefault = isDefault;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.code3);
        dest.writeString(this.code2);
        // 0 = null, 1 = true, 2 = false
        dest.writeByte((byte) (this.isDefault == null ? 0 : this.isDefault ? 1 : 2));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves every field null; Gson can use this constructor when building instances from JSON.
     */
    public ArtistLanguage() {
    }

    public ArtistLanguage(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.code3 = in.readString();
        this.code2 = in.readString();
        byte isDefaultTmp = in.readByte();
        // The conditional's type is Boolean because one arm is null, so nothing is unboxed. Byte 0
        // gives null, 1 gives true, and 2 or any other byte gives false.
        this.isDefault = isDefaultTmp == 0 ? null : isDefaultTmp == 1;
    }

    /**
     * Android looks up the static CREATOR to rebuild instances, and ArtistConfig passes it to
     * createTypedArrayList.
     */
    public static final Parcelable.Creator<ArtistLanguage> CREATOR = new Parcelable.Creator<ArtistLanguage>() {
        @Override
        public ArtistLanguage createFromParcel(Parcel source) {
            return new ArtistLanguage(source);
        }

        @Override
        public ArtistLanguage[] newArray(int size) {
            return new ArtistLanguage[size];
        }
    };
}
