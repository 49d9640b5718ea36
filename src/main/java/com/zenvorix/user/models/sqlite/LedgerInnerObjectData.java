/*
 * Holds one flattened ledger record. It carries ids of the entity it concerns, platform details
 * and seven nullable Long counters, including xp, coins and the coin balances before and after the
 * transaction. It also carries the transaction type and status, timestamp strings, a passbook
 * flag, and two prefixed groups of meta_info_ and artist_info_ strings. The object can be built
 * empty, from all thirty-three values at once, or from an android.os.Parcel. writeToParcel and the
 * Parcel constructor walk the same thirty-three fields in the same order, and that shared order is
 * the entire parcel format.
 */
package com.zenvorix.user.models.sqlite;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Entity mapped to table LEDGER_INNER_OBJECT_DATA: one passbook entry, flattened from
 * LedgerInnerObject with its meta_info and artist. Parcelable so it can travel in an Intent.
 */
public class LedgerInnerObjectData implements Parcelable {

    /**
     * All fields are public and most are nullable. The getters and setters pass values through
     * with no checks.
     */
    public String _id;
    public String entity_type;
    public String entity_id;
    public String platform;
    public String platform_version;
    /**
     * The seven Long counters are boxed, so each can be null. A caller that unboxes a null one
     * into a long gets a NullPointerException.
     */
    public Long xp;
    public Long coins;
    public Long total_coins;
    public Long quantity;
    public Long amount;
    public Long coins_before_txn;
    public Long coins_after_txn;
    public String txn_type;
    public String status;
    /**
     * Timestamps are kept as the strings given, with no parsing or format check.
     */
    public String created_at;
    public String updated_at;
    /**
     * The only primitive field. It defaults to false and cannot record an absent value, unlike the
     * Long fields.
     */
    public boolean passbook_applied;
    /**
     * The meta_info_ fields hold the flattened meta object. Every one is a String, including the
     * currency code and the transaction price.
     */
    public String meta_info_type;
    public String meta_info_name;
    public String meta_info_caption;
    public String meta_info_thumb;
    public String meta_info_video;
    public String meta_info_audio;
    public String meta_info_description;
    public String meta_info_remark;
    public String meta_info_vendor;
    public String meta_info_vendor_txn_id;
    public String meta_info_currency_code;
    public String meta_info_transaction_price;
    /**
     * The artist_info_ fields carry four strings of the flattened artist, and each can be null on
     * its own.
     */
    public String artist_info_id;
    public String artist_info_first_name;
    public String artist_info_last_name;
    public String artist_info_email;

    /**
     * Leaves every reference field null and passbook_applied false.
     */
    public LedgerInnerObjectData() {
    }

    /**
     * Takes all thirty-three values in field declaration order. Many neighbouring parameters share
     * a type, so a call in the wrong order compiles and stores values in the wrong fields.
     */
    public LedgerInnerObjectData(String _id, String entity_type, String entity_id, String platform, String platform_version, Long xp, Long coins, Long total_coins, Long quantity, Long amount, Long coins_before_txn, Long coins_after_txn, String txn_type, String status, String created_at, String updated_at, boolean passbook_applied, String meta_info_type, String meta_info_name, String meta_info_caption, String meta_info_thumb, String meta_info_video, String meta_info_audio, String meta_info_description, String meta_info_remark, String meta_info_vendor, String meta_info_vendor_txn_id, String meta_info_currency_code, String meta_info_transaction_price, String artist_info_id, String artist_info_first_name, String artist_info_last_name, String artist_info_email) {
        this._id = _id;
        this.entity_type = entity_type;
        this.entity_id = entity_id;
        this.platform = platform;
        this.platform_version = platform_version;
        this.xp = xp;
        this.coins = coins;
        this.total_coins = total_coins;
        this.quantity = quantity;
        this.amount = amount;
        this.coins_before_txn = coins_before_txn;
        this.coins_after_txn = coins_after_txn;
        this.txn_type = txn_type;
        this.status = status;
        this.created_at = created_at;
        this.updated_at = updated_at;
        this.passbook_applied = passbook_applied;
        this.meta_info_type = meta_info_type;
        this.meta_info_name = meta_info_name;
        this.meta_info_caption = meta_info_caption;
        this.meta_info_thumb = meta_info_thumb;
        this.meta_info_video = meta_info_video;
        this.meta_info_audio = meta_info_audio;
        this.meta_info_description = meta_info_description;
        this.meta_info_remark = meta_info_remark;
        this.meta_info_vendor = meta_info_vendor;
        this.meta_info_vendor_txn_id = meta_info_vendor_txn_id;
        this.meta_info_currency_code = meta_info_currency_code;
        this.meta_info_transaction_price = meta_info_transaction_price;
        this.artist_info_id = artist_info_id;
        this.artist_info_first_name = artist_info_first_name;
        this.artist_info_last_name = artist_info_last_name;
        this.artist_info_email = artist_info_email;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel holds no field names,
     * so adding, removing or moving a field on one side only shifts every later value into the
     * wrong field or type.
     */
    protected LedgerInnerObjectData(Parcel in) {
        _id = in.readString();
        entity_type = in.readString();
        entity_id = in.readString();
        platform = in.readString();
        platform_version = in.readString();
        // readValue reads back the type tag written by writeValue, so a null counter returns as
        // null and a written 50L returns as Long 50. The cast needs a Long or null to have been
        // written at this position.
        xp = (Long) in.readValue(Long.class.getClassLoader());
        coins = (Long) in.readValue(Long.class.getClassLoader());
        total_coins = (Long) in.readValue(Long.class.getClassLoader());
        quantity = (Long) in.readValue(Long.class.getClassLoader());
        amount = (Long) in.readValue(Long.class.getClassLoader());
        coins_before_txn = (Long) in.readValue(Long.class.getClassLoader());
        coins_after_txn = (Long) in.readValue(Long.class.getClassLoader());
        // readString returns null where writeString wrote null.
        txn_type = in.readString();
        status = in.readString();
        created_at = in.readString();
        updated_at = in.readString();
        // The boolean travels as one byte. Any nonzero byte reads as true, which matches the 1 or
        // 0 written in writeToParcel.
        passbook_applied = in.readByte() != 0;
        meta_info_type = in.readString();
        meta_info_name = in.readString();
        meta_info_caption = in.readString();
        meta_info_thumb = in.readString();
        meta_info_video = in.readString();
        meta_info_audio = in.readString();
        meta_info_description = in.readString();
        meta_info_remark = in.readString();
        meta_info_vendor = in.readString();
        meta_info_vendor_txn_id = in.readString();
        meta_info_currency_code = in.readString();
        meta_info_transaction_price = in.readString();
        artist_info_id = in.readString();
        artist_info_first_name = in.readString();
        artist_info_last_name = in.readString();
        // The last read, paired with the last write of artist_info_email in writeToParcel.
        artist_info_email = in.readString();
    }

    /**
     * Writes the thirty-three fields in declaration order. The flags argument is not used, so the
     * output is the same for every flag value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // First written and first read: _id opens the layout.
        dest.writeString(_id);
        dest.writeString(entity_type);
        dest.writeString(entity_id);
        dest.writeString(platform);
        dest.writeString(platform_version);
        // writeValue is used instead of a plain long writer because it records a type tag before
        // the value, which lets readValue tell null from a number.
        dest.writeValue(xp);
        dest.writeValue(coins);
        dest.writeValue(total_coins);
        dest.writeValue(quantity);
        dest.writeValue(amount);
        dest.writeValue(coins_before_txn);
        dest.writeValue(coins_after_txn);
        dest.writeString(txn_type);
        dest.writeString(status);
        dest.writeString(created_at);
        dest.writeString(updated_at);
        // For example, true writes byte 1 and false writes byte 0.
        dest.writeByte((byte) (passbook_applied ? 1 : 0));
        dest.writeString(meta_info_type);
        dest.writeString(meta_info_name);
        dest.writeString(meta_info_caption);
        dest.writeString(meta_info_thumb);
        dest.writeString(meta_info_video);
        dest.writeString(meta_info_audio);
        dest.writeString(meta_info_description);
        dest.writeString(meta_info_remark);
        dest.writeString(meta_info_vendor);
        dest.writeString(meta_info_vendor_txn_id);
        dest.writeString(meta_info_currency_code);
        dest.writeString(meta_info_transaction_price);
        dest.writeString(artist_info_id);
        dest.writeString(artist_info_first_name);
        dest.writeString(artist_info_last_name);
        dest.writeString(artist_info_email);
    }

    /**
     * Zero because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field named CREATOR when it rebuilds the object from a
     * Parcel, so renaming it breaks unparceling.
     */
    public static final Creator<LedgerInnerObjectData> CREATOR = new Creator<LedgerInnerObjectData>() {
        @Override
        public LedgerInnerObjectData createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, which reads from the parcel's current
            // position.
            return new LedgerInnerObjectData(in);
        }

        @Override
        public LedgerInnerObjectData[] newArray(int size) {
            // Returns an array of nulls of the requested size; its elements are filled separately.
            return new LedgerInnerObjectData[size];
        }
    };

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getEntity_type() {
        return entity_type;
    }

    public void setEntity_type(String entity_type) {
        this.entity_type = entity_type;
    }

    public String getEntity_id() {
        return entity_id;
    }

    public void setEntity_id(String entity_id) {
        this.entity_id = entity_id;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getPlatform_version() {
        return platform_version;
    }

    public void setPlatform_version(String platform_version) {
        this.platform_version = platform_version;
    }

    /**
     * Returns the boxed value as stored, possibly null.
     */
    public Long getXp() {
        return xp;
    }

    /**
     * Accepts null, which clears the counter; writeToParcel then writes a null tag for it.
     */
    public void setXp(Long xp) {
        this.xp = xp;
    }

    public Long getCoins() {
        return coins;
    }

    public void setCoins(Long coins) {
        this.coins = coins;
    }

    public Long getTotal_coins() {
        return total_coins;
    }

    public void setTotal_coins(Long total_coins) {
        this.total_coins = total_coins;
    }

    /**
     * quantity and amount are independent nullable Longs. Nothing here multiplies them or checks
     * one against the other.
     */
    public Long getQuantity() {
        return quantity;
    }

    public void setQuantity(Long quantity) {
        this.quantity = quantity;
    }

    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    /**
     * No method here keeps coins_before_txn, coins_after_txn and coins consistent with each other;
     * each is set on its own.
     */
    public Long getCoins_before_txn() {
        return coins_before_txn;
    }

    public void setCoins_before_txn(Long coins_before_txn) {
        this.coins_before_txn = coins_before_txn;
    }

    public Long getCoins_after_txn() {
        return coins_after_txn;
    }

    public void setCoins_after_txn(Long coins_after_txn) {
        this.coins_after_txn = coins_after_txn;
    }

    public String getTxn_type() {
        return txn_type;
    }

    public void setTxn_type(String txn_type) {
        this.txn_type = txn_type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    /**
     * Named with get rather than is, but still returns the primitive, which is false on an object
     * built with the no-argument constructor.
     */
    public boolean getPassbook_applied() {
        return passbook_applied;
    }

    /**
     * Takes a primitive, so null cannot be passed; the field is always true or false.
     */
    public void setPassbook_applied(boolean passbook_applied) {
        this.passbook_applied = passbook_applied;
    }

    public String getMeta_info_type() {
        return meta_info_type;
    }

    public void setMeta_info_type(String meta_info_type) {
        this.meta_info_type = meta_info_type;
    }

    public String getMeta_info_name() {
        return meta_info_name;
    }

    public void setMeta_info_name(String meta_info_name) {
        this.meta_info_name = meta_info_name;
    }

    public String getMeta_info_caption() {
        return meta_info_caption;
    }

    public void setMeta_info_caption(String meta_info_caption) {
        this.meta_info_caption = meta_info_caption;
    }

    public String getMeta_info_thumb() {
        return meta_info_thumb;
    }

    public void setMeta_info_thumb(String meta_info_thumb) {
        this.meta_info_thumb = meta_info_thumb;
    }

    public String getMeta_info_video() {
        return meta_info_video;
    }

    public void setMeta_info_video(String meta_info_video) {
        this.meta_info_video = meta_info_video;
    }

    public String getMeta_info_audio() {
        return meta_info_audio;
    }

    public void setMeta_info_audio(String meta_info_audio) {
        this.meta_info_audio = meta_info_audio;
    }

    public String getMeta_info_description() {
        return meta_info_description;
    }

    public void setMeta_info_description(String meta_info_description) {
        this.meta_info_description = meta_info_description;
    }

    public String getMeta_info_remark() {
        return meta_info_remark;
    }

    public void setMeta_info_remark(String meta_info_remark) {
        this.meta_info_remark = meta_info_remark;
    }

    public String getMeta_info_vendor() {
        return meta_info_vendor;
    }

    public void setMeta_info_vendor(String meta_info_vendor) {
        this.meta_info_vendor = meta_info_vendor;
    }

    public String getMeta_info_vendor_txn_id() {
        return meta_info_vendor_txn_id;
    }

    public void setMeta_info_vendor_txn_id(String meta_info_vendor_txn_id) {
        this.meta_info_vendor_txn_id = meta_info_vendor_txn_id;
    }

    /**
     * The currency code is returned as given, with no check against any list of codes.
     */
    public String getMeta_info_currency_code() {
        return meta_info_currency_code;
    }

    public void setMeta_info_currency_code(String meta_info_currency_code) {
        this.meta_info_currency_code = meta_info_currency_code;
    }

    /**
     * Returns the price as the same String that was stored, with no numeric conversion.
     */
    public String getMeta_info_transaction_price() {
        return meta_info_transaction_price;
    }

    public void setMeta_info_transaction_price(String meta_info_transaction_price) {
        this.meta_info_transaction_price = meta_info_transaction_price;
    }

    public String getArtist_info_id() {
        return artist_info_id;
    }

    public void setArtist_info_id(String artist_info_id) {
        this.artist_info_id = artist_info_id;
    }

    public String getArtist_info_first_name() {
        return artist_info_first_name;
    }

    public void setArtist_info_first_name(String artist_info_first_name) {
        this.artist_info_first_name = artist_info_first_name;
    }

    public String getArtist_info_last_name() {
        return artist_info_last_name;
    }

    public void setArtist_info_last_name(String artist_info_last_name) {
        this.artist_info_last_name = artist_info_last_name;
    }

    /**
     * The last field both in declaration order and in the parcel layout. A new field added after
     * it must also be written last in writeToParcel and read last in the Parcel constructor.
     */
    public String getArtist_info_email() {
        return artist_info_email;
    }

    public void setArtist_info_email(String artist_info_email) {
        this.artist_info_email = artist_info_email;
    }

}
