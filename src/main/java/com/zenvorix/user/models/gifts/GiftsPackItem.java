/*
 * Holds one gift pack entry and makes it Parcelable: an artists array, coin and price counts,
 * limits, identifiers, timestamps, image details and a nested GiftsPackImage. The Parcel
 * constructor and writeToParcel walk the same 25 fields in the same order with matching types.
 * Ints must stay ints and Strings must stay Strings on both sides, or every later field is
 * misread.
 */
package com.zenvorix.user.models.gifts;

import android.os.Parcel;
import android.os.Parcelable;

public class GiftsPackItem implements Parcelable {
    public String[] artists;
    public String updated_at;
    public int coins;
    public int price;
    public int consumed_coins;
    public int free_limit;
    public String _id;
    public String status;
    public String type;
    public String name;
    public String created_at;
    public String slug;
    public String artist_id;
    /**
     * These three coin values are Strings, while coins and consumed_coins are ints. The parcel
     * code therefore uses writeString/readString for these three and writeInt/readInt for the
     * others.
     */
    public String available_coins;
    public String coins_before_purchase;
    public String coins_after_purchase;
    public GiftsPackImage photo;
    public int comment_limit;
    public String schedule_at;
    public String picture;
    public String gift_image_type;
    public int image_size;
    public String bucket_type;
    public String need_confirm;
    public String unique_id;

    /**
     * createStringArray returns null when writeStringArray was given null, so artists may be null
     * after a round trip.
     */
    public GiftsPackItem(Parcel in) {
        artists = in.createStringArray();
        updated_at = in.readString();
        coins = in.readInt();
        price = in.readInt();
        consumed_coins=in.readInt();
        free_limit=in.readInt();
        _id = in.readString();
        status = in.readString();
        type = in.readString();
        name = in.readString();
        created_at = in.readString();
        slug = in.readString();
        artist_id = in.readString();
        available_coins = in.readString();
        coins_before_purchase = in.readString();
        coins_after_purchase = in.readString();
        // photo is written together with its class name, so GiftsPackImage's class loader is
        // passed to resolve it. A null photo reads back as null.
        photo = in.readParcelable(GiftsPackImage.class.getClassLoader());
        comment_limit = in.readInt();
        schedule_at = in.readString();
        picture = in.readString();
        gift_image_type = in.readString();
        image_size = in.readInt();
        bucket_type = in.readString();
        need_confirm = in.readString();
        unique_id = in.readString();
    }

    public static final Creator<GiftsPackItem> CREATOR = new Creator<GiftsPackItem>() {
        @Override
        public GiftsPackItem createFromParcel(Parcel in) {
            return new GiftsPackItem(in);
        }

        @Override
        public GiftsPackItem[] newArray(int size) {
            return new GiftsPackItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeStringArray(artists);
        parcel.writeString(updated_at);
        parcel.writeInt(coins);
        parcel.writeInt(price);
        parcel.writeInt(consumed_coins);
        parcel.writeInt(free_limit);
        parcel.writeString(_id);
        parcel.writeString(status);
        parcel.writeString(type);
        parcel.writeString(name);
        parcel.writeString(created_at);
        parcel.writeString(slug);
        parcel.writeString(artist_id);
        parcel.writeString(available_coins);
        parcel.writeString(coins_before_purchase);
        parcel.writeString(coins_after_purchase);
        parcel.writeParcelable(photo,i);
        parcel.writeInt(comment_limit);
        parcel.writeString(schedule_at);
        parcel.writeString(picture);
        parcel.writeString(gift_image_type);
        parcel.writeInt(image_size);
        parcel.writeString(bucket_type);
        parcel.writeString(need_confirm);
        parcel.writeString(unique_id);
    }
}
