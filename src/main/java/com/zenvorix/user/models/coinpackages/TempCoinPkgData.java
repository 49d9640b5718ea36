/*
 * Carries one record of eleven String fields as a Parcelable, so it can be nested inside a
 * TempCoinsOrder. The Parcel constructor and writeToParcel share one field order. Null Strings
 * survive the round trip because writeString and readString both accept null.
 */
package com.zenvorix.user.models.coinpackages;

import android.os.Parcel;
import android.os.Parcelable;

public class TempCoinPkgData implements Parcelable {
    public String package_id;
    public String customer_id;
    public String artist_id;
    public String package_sku;
    public String package_coins;
    public String package_xp;
    public String package_price;
    public String order_status;
    public String updated_at;
    public String created_at;
    public String _id;

    /**
     * Reads the Strings back in the order writeToParcel wrote them, so a new field must be
     * inserted at the same position in both methods or every later value lands in the wrong field.
     */
    public TempCoinPkgData(Parcel in) {
        package_id = in.readString();
        customer_id = in.readString();
        artist_id = in.readString();
        package_sku = in.readString();
        package_coins = in.readString();
        package_xp = in.readString();
        package_price = in.readString();
        order_status = in.readString();
        updated_at = in.readString();
        created_at = in.readString();
        _id = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild single objects and arrays, as when
     * TempCoinsOrder calls readParcelable.
     */
    public static final Creator<TempCoinPkgData> CREATOR = new Creator<TempCoinPkgData>() {
        @Override
        public TempCoinPkgData createFromParcel(Parcel in) {
            return new TempCoinPkgData(in);
        }

        @Override
        public TempCoinPkgData[] newArray(int size) {
            return new TempCoinPkgData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(package_id);
        parcel.writeString(customer_id);
        parcel.writeString(artist_id);
        parcel.writeString(package_sku);
        parcel.writeString(package_coins);
        parcel.writeString(package_xp);
        parcel.writeString(package_price);
        parcel.writeString(order_status);
        parcel.writeString(updated_at);
        parcel.writeString(created_at);
        parcel.writeString(_id);
    }
}
