/*
 * A Parcelable holder for an artist's configuration: ids, Android version fields, Facebook and
 * socket settings, last_updated values, the nested Artist and its ArtistLanguage list. The Parcel
 * constructor and writeToParcel must read and write the same twenty values in the same order,
 * because a Parcel stores no field names.
 */
package com.zenvorix.user.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ArtistConfig implements Parcelable {

    public String _id;
    public String artist_id;
    public String android_version_name;
    public int android_version_no;
    public String social_bucket_id;
    public String fb_user_name;
    public String fb_page_url;
    public String fb_api_key;
    public String fb_api_secret;
    public String updated_at;
    public String display_android_ads;
    public String created_at;
    public Artist artist;
    public String key;
    public String socket_url;
    public String android_force_update;
    public String last_updated_buckets;
    public String last_updated_packages;
    public String last_updated_gifts;
    public ArrayList<ArtistLanguage> artist_languages;

    /**
     * Reads in writeToParcel's order, not in declaration order, so display_android_ads is read
     * last, after android_force_update. Moving one read shifts every later value into the wrong
     * field.
     */
    public ArtistConfig(Parcel in) {
        _id = in.readString();
        artist_id = in.readString();
        android_version_name = in.readString();
        // This is the only int in the stream, and it sits between two strings.
        android_version_no = in.readInt();
        social_bucket_id = in.readString();
        fb_user_name = in.readString();
        fb_page_url = in.readString();
        fb_api_key = in.readString();
        fb_api_secret = in.readString();
        updated_at = in.readString();
        created_at = in.readString();
        // Passing Artist's class loader lets the nested Parcelable be found and rebuilt.
        artist = in.readParcelable(Artist.class.getClassLoader());
        key = in.readString();
        socket_url = in.readString();

        last_updated_buckets = in.readString();
        last_updated_packages = in.readString();
        last_updated_gifts = in.readString();
        // Rebuilt with ArtistLanguage.CREATOR; a null list written by writeTypedList reads back as
        // null.
        artist_languages = in.createTypedArrayList(ArtistLanguage.CREATOR);
        android_force_update = in.readString();
        display_android_ads = in.readString();
        
    }

    public static final Creator<ArtistConfig> CREATOR = new Creator<ArtistConfig>() {
        @Override
        public ArtistConfig createFromParcel(Parcel in) {
            return new ArtistConfig(in);
        }

        @Override
        public ArtistConfig[] newArray(int size) {
            return new ArtistConfig[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(artist_id);
        dest.writeString(android_version_name);
        dest.writeInt(android_version_no);
        dest.writeString(social_bucket_id);
        dest.writeString(fb_user_name);
        dest.writeString(fb_page_url);
        dest.writeString(fb_api_key);
        dest.writeString(fb_api_secret);
        dest.writeString(updated_at);
        dest.writeString(created_at);
        // The flags are passed through to the nested Artist.
        dest.writeParcelable(artist, flags);
        dest.writeString(key);
        dest.writeString(socket_url);
        dest.writeString(last_updated_buckets);
        dest.writeString(last_updated_packages);
        dest.writeString(last_updated_gifts);
        dest.writeTypedList(artist_languages);
        dest.writeString(android_force_update);
        dest.writeString(display_android_ads);
        
    }
}
