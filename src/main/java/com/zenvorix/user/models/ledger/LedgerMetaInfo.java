/*
 * Carries descriptive details for a ledger entry (media links, names, vendor and currency info) as
 * twelve nullable strings, and moves them through a Parcel.
 */
package com.zenvorix.user.models.ledger;

import android.os.Parcel;
import android.os.Parcelable;

public class LedgerMetaInfo implements Parcelable {
    public String audio;
    public String currency_code;
    public String description;
    public String name;
    public String remark;
    public String thumb;
    /**
     * Kept as text, so a caller must parse it before doing any arithmetic.
     */
    public String transaction_price;
    public String type;
    public String vendor;
    public String vendor_txn_id;
    public String video;
    public String caption;

    /**
     * Reads in the write order (type, name, caption and so on), which differs from the field
     * declaration order. Both lists must change together, or values land in the wrong fields.
     */
    public LedgerMetaInfo(Parcel in) {
        type = in.readString();
        name = in.readString();
        caption = in.readString();
        thumb = in.readString();
        video = in.readString();
        audio = in.readString();
        description = in.readString();
        remark = in.readString();
        vendor = in.readString();
        vendor_txn_id = in.readString();
        currency_code = in.readString();
        transaction_price = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(name);
        dest.writeString(caption);
        dest.writeString(thumb);
        dest.writeString(video);
        dest.writeString(audio);
        dest.writeString(description);
        dest.writeString(remark);
        dest.writeString(vendor);
        dest.writeString(vendor_txn_id);
        dest.writeString(currency_code);
        dest.writeString(transaction_price);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets readParcelable in LedgerInnerObject rebuild this object through the Parcel constructor.
     */
    public static final Creator<LedgerMetaInfo> CREATOR = new Creator<LedgerMetaInfo>() {
        @Override
        public LedgerMetaInfo createFromParcel(Parcel in) {
            return new LedgerMetaInfo(in);
        }

        @Override
        public LedgerMetaInfo[] newArray(int size) {
            return new LedgerMetaInfo[size];
        }
    };
}
