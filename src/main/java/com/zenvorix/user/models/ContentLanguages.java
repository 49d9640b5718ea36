/*
 * Describes one language option of a content item: whether it is the default, its language value,
 * a display label and a URL, mapped from JSON by Gson through the @SerializedName keys and passed
 * between components through Parcel. writeToParcel and the Parcel constructor handle the four
 * fields in the same order, with the nullable Boolean packed into a single byte.
 */
package com.zenvorix.user.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContentLanguages implements Parcelable {

    /**
     * Boxed Boolean, so a key absent from the JSON leaves it null rather than false.
     */
    @SerializedName("is_default")
    @Expose
    private Boolean isDefault;
    @SerializedName("language")
    @Expose
    private String language;
    @SerializedName("language_label")
    @Expose
    private String languageLabel;
    @SerializedName("language_url")
    @Expose
    private String languageUrl;

    public Boolean getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Boolean isDefault) {
        this.isDefault = isDefault;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLanguageLabel() {
        return languageLabel;
    }

    public void setLanguageLabel(String languageLabel) {
        this.languageLabel = languageLabel;
    }

    public String getLanguageUrl() {
        return languageUrl;
    }

    public void setLanguageUrl(String languageUrl) {
        this.languageUrl = languageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Packs three states into one byte: null as 0, true as 1, false as 2; for example,
        // isDefault = false writes 2.
        dest.writeByte((byte) (this.isDefault == null ? 0 : this.isDefault ? 1 : 2));
        dest.writeString(this.language);
        dest.writeString(this.languageLabel);
        dest.writeString(this.languageUrl);
    }

    public ContentLanguages() {
    }

    public ContentLanguages(Parcel in) {
        byte tmpIsDefault = in.readByte();
        // Decodes that byte: 0 gives null, 1 gives true, and 2 (or any other nonzero value) gives
        // false.
        this.isDefault = tmpIsDefault == 0 ? null : tmpIsDefault == 1;
        this.language = in.readString();
        this.languageLabel = in.readString();
        this.languageUrl = in.readString();
    }

    public static final Parcelable.Creator<ContentLanguages> CREATOR = new Parcelable.Creator<ContentLanguages>() {
        @Override
        public ContentLanguages createFromParcel(Parcel source) {
            return new ContentLanguages(source);
        }

        @Override
        public ContentLanguages[] newArray(int size) {
            return new ContentLanguages[size];
        }
    };
}
