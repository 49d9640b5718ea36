/*
 * Holds a page of gift pack items with its pagination data, coin balance Strings and a quantities
 * array, and moves these through a Parcel. The parcel order is paginate_data, then list, then the
 * four Strings, then quantities, and both methods must keep it. The Purchase inner class maps JSON
 * keys to camelCase fields through Gson annotations.
 */
package com.zenvorix.user.models.gifts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GiftsPacksData implements Parcelable {
    public Purchase purchase;
    public GiftsPaginateData paginate_data;
    public ArrayList<GiftsPackItem> list;
    public String available_coins;
    public String coins_before_purchase;
    public String coins_after_purchase;
    public String stickers_price;
    public int[] quantities;

    public GiftsPacksData(Parcel in) {
        paginate_data = in.readParcelable(GiftsPaginateData.class.getClassLoader());
        // Reads the element count that writeTypedList stored, then rebuilds each element through
        // GiftsPackItem.CREATOR. A null list is written as a count of -1 and comes back as null.
        list = in.createTypedArrayList(GiftsPackItem.CREATOR);
        available_coins = in.readString();
        coins_before_purchase = in.readString();
        coins_after_purchase = in.readString();
        stickers_price = in.readString();
        // Mirrors writeIntArray: a length, then the ints. A null array comes back as null.
        quantities = in.createIntArray();
    }

    public static final Creator<GiftsPacksData> CREATOR = new Creator<GiftsPacksData>() {
        @Override
        public GiftsPacksData createFromParcel(Parcel in) {
            return new GiftsPacksData(in);
        }

        @Override
        public GiftsPacksData[] newArray(int size) {
            return new GiftsPacksData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(paginate_data,i);
        // Pairs with createTypedArrayList in the constructor. Using writeList or
        // writeParcelableList here would change the layout, and the constructor would then read it
        // wrongly.
        parcel.writeTypedList(list);
        parcel.writeString(available_coins);
        parcel.writeString(coins_before_purchase);
        parcel.writeString(coins_after_purchase);
        parcel.writeString(stickers_price);
        parcel.writeIntArray(quantities);
    }

    public class Purchase {

        @SerializedName("_id")
        @Expose
        public String id;
        @SerializedName("artist_id")
        @Expose
        public String artistId;
        @SerializedName("customer_id")
        @Expose
        public String customerId;
        @SerializedName("entity")
        @Expose
        public String entity;
        @SerializedName("entity_id")
        @Expose
        public String entityId;
        @SerializedName("status")
        @Expose
        public String status;
        @SerializedName("txn_type")
        @Expose
        public String txnType;
        @SerializedName("xp")
        @Expose
        public Integer xp;
        @SerializedName("quantity")
        @Expose
        public Integer quantity;
        @SerializedName("coins")
        @Expose
        public Integer coins;
        @SerializedName("amount")
        @Expose
        public Integer amount;
        @SerializedName("total_coins")
        @Expose
        public Integer totalCoins;
        @SerializedName("passbook_applied")
        @Expose
        public Boolean passbookApplied;
        @SerializedName("coins_before_txn")
        @Expose
        public Integer coinsBeforeTxn;
        @SerializedName("coins_after_txn")
        @Expose
        public Integer coinsAfterTxn;
        @SerializedName("platform")
        @Expose
        public String platform;
        @SerializedName("platform_version")
        @Expose
        public String platformVersion;
        @SerializedName("reference_id")
        @Expose
        public String referenceId;
        @SerializedName("created_at")
        @Expose
        public String createdAt;
        @SerializedName("updated_at")
        @Expose
        public String updatedAt;
        /**
         * Stays null when the JSON has no txn_meta_info key. Elements are generic Objects, which
         * Gson fills with its default types such as maps, lists, strings and doubles.
         */
        @SerializedName("txn_meta_info")
        @Expose
        public List<Object> txnMetaInfo = null;

    }
}
