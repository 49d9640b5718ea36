/*
 * Carries one item of bucket content across an Android Parcel: its ids, type, names, captions,
 * status strings, casts, stats, a photo, video, audio, poll options and expiry fields. The class
 * also declares Serializable. writeToParcel and the Parcel constructor follow one fixed sequence
 * of strings, typed lists, nested parcelables and bytes, so a change on one side must be mirrored
 * at the same position on the other. Flag-like values such as is_album, locked and
 * is_commentbox_enable travel as strings, while is_like and is_expired travel as single bytes.
 */
package com.zenvorix.user.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BucketInnerContent implements Parcelable, Serializable {
    public String _id;
    public String type;
    public String artist_id;
    public String bucket_id;
    public String level;
    public String name;
    public String caption;
    public String ordering;
    public String status;
    public LikeCommentCount stats;
    public String slug;
    public String source;
    public String facebook_id;
    public String updated_at;
    public String date_diff_for_human;
    public String is_album;
    public String age_restriction;
    public boolean is_like;
    public String locked;
    public String coins;
    public String commercial_type;
    public String duration;
    public String webview_url;
    public String webview_label;
    public String human_readable_created_date;
    public String is_commentbox_enable;
    public String partial_play_duration;

    /**
     * Poll options sit near the end of the parcel, as a typed list after is_expired's byte; a null
     * list comes back as null.
     */
    public ArrayList<PollOption> pollstats;
    public String total_votes;

    public String created_at;
    public Video video;
    public Audio audio;
    public List<Cast> casts;

    public String expired_at;

    /**
     * Because this field is primitive, it is false when never set, and it is parcelled as a byte
     * in the same way as is_like.
     */
    public boolean is_expired;

    public BucketInnerContent() {
    }

    /**
     * This is the Dashboard package's Photo, not the same-package Photo used by the other models,
     * so the read must use that type's class loader to find its CREATOR.
     */
    public com.zenvorix.user.models.Dashboard.Photo photo;

    public static final Creator<BucketInnerContent> CREATOR = new Creator<BucketInnerContent>() {
        @Override
        public BucketInnerContent createFromParcel(Parcel in) {
            return new BucketInnerContent(in);
        }

        @Override
        public BucketInnerContent[] newArray(int size) {
            return new BucketInnerContent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(type);
        dest.writeString(artist_id);
        dest.writeString(bucket_id);
        dest.writeString(level);
        dest.writeString(name);
        dest.writeString(caption);
        dest.writeString(ordering);
        dest.writeString(status);
        dest.writeString(slug);
        dest.writeString(source);
        dest.writeString(facebook_id);
        // casts is written as a typed list right after the first twelve strings and before the
        // nested stats, photo, video and audio.
        dest.writeTypedList(casts);
        dest.writeParcelable(stats, flags);
        dest.writeParcelable(photo, flags);
        dest.writeParcelable(video, flags);
        dest.writeParcelable(audio, flags);
        dest.writeString(created_at);
        dest.writeString(updated_at);
        // source and facebook_id are written a second time here, and the constructor reads them
        // again at the same positions, so both pairs must be kept or removed together on both
        // sides.
        dest.writeString(source);
        dest.writeString(facebook_id);
        dest.writeString(date_diff_for_human);
        dest.writeString(is_album);
        dest.writeString(age_restriction);
        // Each boolean becomes one byte: 1 for true and 0 for false.
        dest.writeByte((byte) (is_like ? 1 : 0));
        dest.writeString(locked);
        dest.writeString(coins);
        dest.writeString(commercial_type);
        dest.writeString(duration);
        dest.writeString(webview_url);
        dest.writeString(webview_label);
        dest.writeString(human_readable_created_date);
        dest.writeString(is_commentbox_enable);
        dest.writeString(expired_at);
        dest.writeByte((byte) (is_expired ? 1 : 0));
        dest.writeTypedList(pollstats);
        dest.writeString(total_votes);
        dest.writeString(partial_play_duration);
    }

    public BucketInnerContent(Parcel in) {
        _id = in.readString();
        type = in.readString();
        artist_id = in.readString();
        bucket_id = in.readString();
        level = in.readString();
        name = in.readString();
        caption = in.readString();
        ordering = in.readString();
        status = in.readString();
        slug = in.readString();
        source = in.readString();
        facebook_id = in.readString();
        // Read back in the same typed-list format that writeToParcel uses
        casts = in.createTypedArrayList(Cast.CREATOR);
        stats = in.readParcelable(LikeCommentCount.class.getClassLoader());
        photo = in.readParcelable(com.zenvorix.user.models.Dashboard.Photo.class.getClassLoader());
        video = in.readParcelable(Video.class.getClassLoader());
        audio = in.readParcelable(Audio.class.getClassLoader());
        created_at = in.readString();
        updated_at = in.readString();
        // These second reads assign source and facebook_id again from the later copies, which
        // keeps every following read aligned with its write.
        source = in.readString();
        facebook_id = in.readString();
        date_diff_for_human = in.readString();
        is_album = in.readString();
        age_restriction = in.readString();
        // Any non-zero byte maps back to true, so a written 1 restores is_like as true.
        is_like = in.readByte() != 0;
        locked = in.readString();
        coins = in.readString();
        commercial_type = in.readString();
        duration = in.readString();
        webview_url = in.readString();
        webview_label = in.readString();
        human_readable_created_date = in.readString();
        is_commentbox_enable = in.readString();
        expired_at = in.readString();
        is_expired = in.readByte() != 0;
        pollstats = in.createTypedArrayList(PollOption.CREATOR);
        total_votes = in.readString();
        partial_play_duration = in.readString();
    }
}
