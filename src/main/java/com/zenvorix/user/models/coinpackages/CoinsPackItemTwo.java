/*
 * Parcelable record with the same field sequence as CoinsPackItem up to the photo, but without the
 * ArtistReward or the before and after purchase coin strings. writeToParcel writes 19 fields and
 * the Parcel constructor reads the same 19 in the same order. Because the layout is shorter, each
 * type must be read back with its own CREATOR.
 */
package com.zenvorix.user.models.coinpackages;

import android.os.Parcel;
import android.os.Parcelable;

public class CoinsPackItemTwo implements Parcelable {

    public String[] artists;
    public String updated_at;
    /**
     * A boxed Double so it can be null; writeValue and readValue carry a type tag and preserve
     * null across the parcel.
     */
    public Double transaction_price;
    public String available_coins;

    public int price;
    public int coins;
    public int package_coins;

    public String _id;
    public String order_status;

    public String name;

    public String created_at;
    public String slug;
    /**
     * xp is an int here and defaults to 0 when unset.
     */
    public int xp;
    public String[] platforms;
    public String vendor;
    public String vendor_order_id;
    public String currency_code;
    public CoinsPackImage photo;

    public String sku;

    public CoinsPackItemTwo() {

    }

    public void writeToParcel(Parcel dest, int flags) {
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
        // available_coins and sku come right after platforms in the parcel, not in declaration
        // order, and the constructor matches this order.
        dest.writeString(this.available_coins);
        dest.writeString(this.sku);
        dest.writeString(this.vendor);
        dest.writeString(this.vendor_order_id);
        dest.writeString(this.currency_code);
        // The photo is written last with its class name. A null photo reads back as null.
        dest.writeParcelable(this.photo, flags);
    }

    public CoinsPackItemTwo(Parcel in) {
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
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CoinsPackItemTwo> CREATOR = new Creator<CoinsPackItemTwo>() {
        @Override
        public CoinsPackItemTwo createFromParcel(Parcel source) {
            return new CoinsPackItemTwo(source);
        }

        @Override
        public CoinsPackItemTwo[] newArray(int size) {
            return new CoinsPackItemTwo[size];
        }
    };
}
