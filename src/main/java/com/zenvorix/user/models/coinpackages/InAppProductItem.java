/*
 * Holds one in-app product record in public fields and lets Android flatten it into a Parcel and
 * rebuild it through CREATOR. writeToParcel and the Parcel constructor must handle the fields in
 * exactly the same order and with the same types.
 */
package com.zenvorix.user.models.coinpackages;

import android.os.Parcel;
import android.os.Parcelable;

public class InAppProductItem implements Parcelable {


    public String productId;
    public String type;
    public String price;
    public String price_amount_micros;
    public String price_currency_code;
    public String description;
    public String title;
    public String packageId;
    public int coins;

    /**
     * Leaves every String null and coins at 0, so callers fill the public fields directly.
     */
    public InAppProductItem() {
    }

    public static final Parcelable.Creator<InAppProductItem> CREATOR = new Parcelable.Creator<InAppProductItem>() {
        @Override
        public InAppProductItem createFromParcel(Parcel in) {
            return new InAppProductItem(in);
        }

        @Override
        public InAppProductItem[] newArray(int size) {
            return new InAppProductItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productId);
        dest.writeString(type);
        dest.writeString(price);
        dest.writeString(price_amount_micros);
        dest.writeString(price_currency_code);
        dest.writeString(description);
        dest.writeString(title);
        // coins is written before packageId, which is not the declaration order. The Parcel
        // constructor reads them in this same order, so any change here must be mirrored there or
        // later fields shift.
        dest.writeInt(coins);
        dest.writeString(packageId);
    }

    public InAppProductItem(Parcel in) {
        productId=in.readString();
        type=in.readString();
        price=in.readString();
        price_amount_micros=in.readString();
        price_currency_code=in.readString();
        description=in.readString();
        title=in.readString();
        coins=in.readInt();
        packageId=in.readString();
    }
}
