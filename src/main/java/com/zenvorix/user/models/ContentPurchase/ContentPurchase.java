/*
 * Carries one purchase record as nine string fields and moves it between Android components by
 * flattening it into a Parcel. writeToParcel and the Parcel constructor must handle the fields in
 * the same order, because a Parcel holds values by position and not by name.
 */
package com.zenvorix.user.models.ContentPurchase;

import android.os.Parcel;
import android.os.Parcelable;

public class ContentPurchase implements Parcelable{
    public String entity;
    public String entity_id;
    public String customer_id;
    public String artist_id;
    public String coins;
    public String available_coins;
    public String updated_at;
    public String created_at;
    public String _id;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Swapping two lines here would
     * silently assign, for example, created_at's value to updated_at.
     */
    public ContentPurchase(Parcel in) {
        entity = in.readString();
        entity_id = in.readString();
        customer_id = in.readString();
        artist_id = in.readString();
        coins = in.readString();
        available_coins = in.readString();
        updated_at = in.readString();
        created_at = in.readString();
        _id = in.readString();
    }

    /**
     * Lets Android rebuild single instances, and arrays of them, when a Parcel is unmarshalled.
     */
    public static final Creator<ContentPurchase> CREATOR = new Creator<ContentPurchase>() {
        @Override
        public ContentPurchase createFromParcel(Parcel in) {
            return new ContentPurchase(in);
        }

        @Override
        public ContentPurchase[] newArray(int size) {
            return new ContentPurchase[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(entity);
        parcel.writeString(entity_id);
        parcel.writeString(customer_id);
        parcel.writeString(artist_id);
        parcel.writeString(coins);
        parcel.writeString(available_coins);
        parcel.writeString(updated_at);
        parcel.writeString(created_at);
        parcel.writeString(_id);
    }
}
