/*
 * Parcelable payload holding counts kept as strings, two channel names, a transaction count,
 * pagination and a list of CoinsPackItem. The no-arg constructor leaves every field null or 0 for
 * callers to fill. writeToParcel and the Parcel constructor move the eight fields one after
 * another, and each list element is handled by CoinsPackItem.CREATOR.
 */
package com.zenvorix.user.models.coinpackages;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvorix.user.models.PaginateData;

import java.util.ArrayList;

public class CoinsData implements Parcelable {

    /**
     * coins, xp and available_coins are strings here, so callers must parse them before doing
     * arithmetic and must handle null or non-numeric text.
     */
    public String coins;
    public String xp;
    public String comment_channel_name;
    public String gift_channel_name;
    public String available_coins;
    public int valid_transaction;
    public PaginateData paginate_data;
    public ArrayList<CoinsPackItem> list;

    public CoinsData() {

    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.coins);
        dest.writeString(this.xp);
        dest.writeString(this.comment_channel_name);
        dest.writeString(this.gift_channel_name);
        dest.writeString(this.available_coins);
        dest.writeInt(this.valid_transaction);
        dest.writeParcelable(this.paginate_data, flags);
        // Writes the size first and then each item's own fields. A null list is written as -1 and
        // reads back as null rather than as an empty list.
        dest.writeTypedList(this.list);
    }

    public CoinsData(Parcel in) {
        // Read in the same order as writeToParcel writes
        this.coins = in.readString();
        this.xp = in.readString();
        this.comment_channel_name = in.readString();
        this.gift_channel_name = in.readString();
        this.available_coins = in.readString();
        this.valid_transaction = in.readInt();
        this.paginate_data = in.readParcelable(PaginateData.class.getClassLoader());
        this.list = in.createTypedArrayList(CoinsPackItem.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CoinsData> CREATOR = new Creator<CoinsData>() {
        @Override
        public CoinsData createFromParcel(Parcel in) {
            return new CoinsData(in);
        }

        @Override
        public CoinsData[] newArray(int size) {
            return new CoinsData[size];
        }
    };
}
