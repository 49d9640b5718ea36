/*
 * Describes one entry of a user's content purchase history, with coin amounts held as strings and
 * optional nested content, gift and artist objects. The Parcel constructor and writeToParcel share
 * one field order that differs from the declaration order, so both must change together. The
 * no-argument constructor leaves every field null, for code that fills the fields by hand.
 */
package com.zenvorix.user.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvorix.user.models.gifts.GiftsPackItem;

public class PurchaseContentHistoryItem implements Parcelable {
    public String created_at;
    public String updated_at;
    /**
     * The coin amounts here are Strings, so any arithmetic on them needs parsing by the caller,
     * and they may be null.
     */
    public String available_coins;
    public String coins;
    public String artist_id;
    public String _id;
    public String entity;
    public String entity_id;
    public String coins_before_purchase;
    public String coins_after_purchase;
    public String customer_id;
    /**
     * Only the nested object that fits the entry's kind is likely set; any of content, gift and
     * artist may be null, and the parcel code handles null for each.
     */
    public BucketInnerContent content;

    public GiftsPackItem gift;
    public ArtistReward artist;

    public PurchaseContentHistoryItem() {
    }

    public PurchaseContentHistoryItem(Parcel in) {
        created_at = in.readString();
        updated_at = in.readString();
        available_coins = in.readString();
        coins = in.readString();
        artist_id = in.readString();
        _id = in.readString();
        entity = in.readString();
        entity_id = in.readString();
        // customer_id is read ninth, right after entity_id, even though it is declared last among
        // the strings; writeToParcel writes it in the same place.
        customer_id = in.readString();
        content = in.readParcelable(BucketInnerContent.class.getClassLoader());
        gift = in.readParcelable(GiftsPackItem.class.getClassLoader());
        artist = in.readParcelable(ArtistReward.class.getClassLoader());
        // The two balance strings are read last, after the three nested objects, matching the end
        // of writeToParcel; moving them up on only one side would shift every value that follows.
        coins_before_purchase = in.readString();
        coins_after_purchase = in.readString();
    }

    public static final Creator<PurchaseContentHistoryItem> CREATOR = new Creator<PurchaseContentHistoryItem>() {
        @Override
        public PurchaseContentHistoryItem createFromParcel(Parcel in) {
            return new PurchaseContentHistoryItem(in);
        }

        @Override
        public PurchaseContentHistoryItem[] newArray(int size) {
            return new PurchaseContentHistoryItem[size];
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
        dest.writeString(available_coins);
        dest.writeString(coins);
        dest.writeString(artist_id);
        dest.writeString(_id);
        dest.writeString(entity);
        dest.writeString(entity_id);
        dest.writeString(customer_id);
        dest.writeParcelable(content, flags);
        dest.writeParcelable(gift, flags);
        dest.writeParcelable(artist, flags);
        dest.writeString(coins_before_purchase);
        dest.writeString(coins_after_purchase);
    }
}
