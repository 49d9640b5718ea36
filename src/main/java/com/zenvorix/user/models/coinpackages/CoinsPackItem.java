/*
 * Parcelable record for one coin pack entry, with price, coin and xp counts, ids, vendor and
 * currency details, an image and an ArtistReward. writeToParcel lays out all 22 fields in a fixed
 * sequence that differs from the declaration order, and the Parcel constructor reads that same
 * sequence. Any field that is added or moved must change both methods at the same position.
 */
package com.zenvorix.user.models.coinpackages;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvorix.user.models.ArtistReward;

public class CoinsPackItem implements Parcelable {

    public String[] artists;
    public String updated_at;
    /**
     * A boxed Double so it can be null. It is written with writeValue, which adds a type tag and
     * carries null, and it is read back with a cast.
     */
    public Double transaction_price;
    public String available_coins;

    /**
     * The int fields default to 0, so a price or count that was never set reads as 0 after a round
     * trip.
     */
    public int price;
    public int coins;
    public int package_coins;

    public String _id;
    public String order_status;

    public String name;

    public String created_at;
    public String slug;
    public int xp;
    public String[] platforms;
    public String vendor;
    public String vendor_order_id;
    public String currency_code;
    public CoinsPackImage photo;
    public ArtistReward artist;
    public String coins_before_purchase;
    public String coins_after_purchase;
    public String sku;

    public CoinsPackItem() {

    }

    public void writeToParcel(Parcel dest, int flags) {
        // A null array is written with a length of -1, and createStringArray turns that back into
        // null.
        dest.writeStringArray(this.artists);
        dest.writeString(this.updated_at);
        dest.writeValue(this.transaction_price);
        dest.writeInt(this.price);
        dest.writeInt(this.coins);
        dest.writeInt(this.package_coins);
        dest.writeString(this._id);
        dest.writeString(this.order_status);
        dest.writeString(this.name);
        dest.writeString(this.created_at);
        dest.writeString(this.slug);
        dest.writeInt(this.xp);
        dest.writeStringArray(this.platforms);
        // available_coins and sku are written here, right after platforms, not where they are
        // declared. The constructor reads them at this same position.
        dest.writeString(this.available_coins);
        dest.writeString(this.sku);
        dest.writeString(this.vendor);
        dest.writeString(this.vendor_order_id);
        dest.writeString(this.currency_code);
        dest.writeParcelable(this.photo, flags);
        // Each nested object is written together with its class name, so readParcelable needs a
        // class loader that can find CoinsPackImage and ArtistReward.
        dest.writeParcelable(this.artist, flags);
        dest.writeString(this.coins_before_purchase);
        dest.writeString(this.coins_after_purchase);
    }

    public CoinsPackItem(Parcel in) {
        this.artists = in.createStringArray();
        this.updated_at = in.readString();
        this.transaction_price = (Double) in.readValue(Double.class.getClassLoader());
        this.price = in.readInt();
        this.coins = in.readInt();
        this.package_coins = in.readInt();
        this._id = in.readString();
        this.order_status = in.readString();
        this.name = in.readString();
        this.created_at = in.readString();
        this.slug = in.readString();
        this.xp = in.readInt();
        this.platforms = in.createStringArray();
        this.available_coins = in.readString();
        this.sku = in.readString();
        this.vendor = in.readString();
        this.vendor_order_id = in.readString();
        this.currency_code = in.readString();
        this.photo = in.readParcelable(CoinsPackImage.class.getClassLoader());
        this.artist = in.readParcelable(ArtistReward.class.getClassLoader());
        this.coins_before_purchase = in.readString();
        this.coins_after_purchase = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CoinsPackItem> CREATOR = new Creator<CoinsPackItem>() {
        @Override
        public CoinsPackItem createFromParcel(Parcel source) {
            return new CoinsPackItem(source);
        }

        @Override
        public CoinsPackItem[] newArray(int size) {
            return new CoinsPackItem[size];
        }
    };
}
