/*
 * Describes one reward granted to a user, with its coin amount, titles, type, ids and an optional
 * artist object, and moves it through a Parcel. Unlike the content history entry, coins here is an
 * int, so it is written and read with writeInt and readInt. The no-argument constructor leaves the
 * strings and artist null and coins at 0.
 */
package com.zenvorix.user.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PurchaseRewardHistoryItem implements Parcelable {
    public String created_at;
    public String updated_at;
    public int coins;
    public String artist_id;
    public String title;
    public String reward_title;
    public String description;
    public String reward_type;
    public String _id;
    public String customer_id;
    public ArtistReward artist;

    public PurchaseRewardHistoryItem() {
    }

    /**
     * The fields are read in declaration order, with coins as the only int and artist as the only
     * nested object, last; writeToParcel must keep this order.
     */
    public PurchaseRewardHistoryItem(Parcel in) {
        created_at = in.readString();
        updated_at = in.readString();
        coins = in.readInt();
        artist_id = in.readString();
        title = in.readString();
        reward_title = in.readString();
        description = in.readString();
        reward_type = in.readString();
        _id = in.readString();
        customer_id = in.readString();
        // A null artist written on the other side comes back as null here, so callers must check
        // it before use.
        artist = in.readParcelable(ArtistReward.class.getClassLoader());
    }

    public static final Creator<PurchaseRewardHistoryItem> CREATOR = new Creator<PurchaseRewardHistoryItem>() {
        @Override
        public PurchaseRewardHistoryItem createFromParcel(Parcel in) {
            return new PurchaseRewardHistoryItem(in);
        }

        @Override
        public PurchaseRewardHistoryItem[] newArray(int size) {
            return new PurchaseRewardHistoryItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(created_at);
        dest.writeString(updated_at);
        dest.writeInt(coins);
        dest.writeString(artist_id);
        dest.writeString(title);
        dest.writeString(reward_title);
        dest.writeString(description);
        dest.writeString(reward_type);
        dest.writeString(_id);
        dest.writeString(customer_id);
        dest.writeParcelable(artist, flags);
    }
}
