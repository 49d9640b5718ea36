/*
 * Describes one ledger transaction (ids, platform, coin and XP amounts, balances before and after,
 * type, status and timestamps) with nested LedgerMetaInfo and ArtistInfo objects, and carries it
 * through an Android Parcel; it is also marked Serializable. writeToParcel and the Parcel
 * constructor must keep one field order, because a Parcel holds values back to back with no names.
 * The seven Long amounts may be null, so each is sent as a presence byte followed by the value
 * only when it is present.
 */
package com.zenvorix.user.models.ledger;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvorix.user.models.ArtistInfo;

import java.io.Serializable;

public class LedgerInnerObject implements Parcelable, Serializable {

	public String _id;
	public String entity;
	public String entity_id;
	public String platform;
	public String platform_version;
	/**
	 * Boxed Long rather than long, so a missing amount can stay null. Getters can return null, and
	 * unboxing such a result into a long throws NullPointerException.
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
	public String created_at;
	public String updated_at;
	/**
	 * Primitive, so it is false until set and can never be null.
	 */
	public boolean passbook_applied;

    /**
     * Leaves every field null, or false for passbook_applied, so fields are then filled through
     * the setters.
     */
    public LedgerInnerObject() {
    }

    public Long getAmount() {
		return amount;
	}

    public ArtistInfo getArtist() {
        return artist;
    }

    public Long getCoins() {
		return coins;
	}

    public Long getCoins_after_txn() {
        return coins_after_txn;
    }

    public Long getCoins_before_txn() {
		return coins_before_txn;
	}

	public String getCreated_at() {
		return created_at;
	}

	public String getEntity() {
		return entity;
	}

	public String getEntity_id() {
		return entity_id;
	}

	public LedgerMetaInfo getMeta_info() {
		return meta_info;
	}

	public String getPlatform() {
		return platform;
	}

	public String getPlatform_version() {
		return platform_version;
	}

	public Long getQuantity() {
		return quantity;
	}

	public String getStatus() {
		return status;
	}

    public Long getTotal_coins() {
        return total_coins;
    }

    public String getTxn_type() {
		return txn_type;
	}

	public String getUpdated_at() {
		return updated_at;
	}

	public Long getXp() {
		return xp;
	}

	public String get_id() {
		return _id;
	}

	public boolean isPassbook_applied() {
		return passbook_applied;
	}

	public void setAmount(Long amount) {
		this.amount = amount;
	}

    public void setArtist(ArtistInfo artist) {
        this.artist = artist;
    }

    public void setCoins(Long coins) {
		this.coins = coins;
	}

    public void setCoins_after_txn(Long coins_after_txn) {
        this.coins_after_txn = coins_after_txn;
    }

    public void setCoins_before_txn(Long coins_before_txn) {
		this.coins_before_txn = coins_before_txn;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	public void setEntity(String entity) {
		this.entity = entity;
	}

	public void setEntity_id(String entity_id) {
		this.entity_id = entity_id;
	}

	public void setMeta_info(LedgerMetaInfo meta_info) {
		this.meta_info = meta_info;
	}

	public void setPassbook_applied(boolean passbook_applied) {
		this.passbook_applied = passbook_applied;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public void setPlatform_version(String platform_version) {
		this.platform_version = platform_version;
	}

	public void setQuantity(Long quantity) {
		this.quantity = quantity;
	}

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotal_coins(Long total_coins) {
        this.total_coins = total_coins;
    }

    public void setTxn_type(String txn_type) {
		this.txn_type = txn_type;
	}

	public void setUpdated_at(String updated_at) {
		this.updated_at = updated_at;
	}

	public void setXp(Long xp) {
		this.xp = xp;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	/**
	 * Declared after the accessors but used by getMeta_info and getArtist above. Both are written
	 * last in the Parcel, after passbook_applied.
	 */
	public LedgerMetaInfo meta_info;
	public ArtistInfo artist;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The five leading strings go first, in declaration order. writeString accepts null and
		// readString gives it back as null.
		dest.writeString(this._id);
		dest.writeString(this.entity);
		dest.writeString(this.entity_id);
		dest.writeString(this.platform);
		dest.writeString(this.platform_version);
		// Presence flag: byte 0 means null and no long follows, while byte 1 is followed by the
		// value. For xp = null and coins = 250 the Parcel holds 0, then 1, then 250.
		if (this.xp == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeLong(this.xp);
		}
		if (this.coins == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeLong(this.coins);
		}
		if (this.total_coins == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeLong(this.total_coins);
		}
		if (this.quantity == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeLong(this.quantity);
		}
		if (this.amount == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeLong(this.amount);
		}
		if (this.coins_before_txn == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeLong(this.coins_before_txn);
		}
		if (this.coins_after_txn == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeLong(this.coins_after_txn);
		}
		dest.writeString(this.txn_type);
		dest.writeString(this.status);
		dest.writeString(this.created_at);
		dest.writeString(this.updated_at);
		// Encoded as 1 or 0, and read back as true for any nonzero byte.
		dest.writeByte((byte) (this.passbook_applied ? 1 : 0));
		// The nested objects come last, and the constructor rebuilds them with their own class
		// loaders in this same order.
		dest.writeParcelable(this.meta_info, flags);
		dest.writeParcelable(this.artist, flags);
	}

	public LedgerInnerObject(Parcel in) {
		this._id = in.readString();
		this.entity = in.readString();
		this.entity_id = in.readString();
		this.platform = in.readString();
		this.platform_version = in.readString();
		// Each flag byte decides whether the next long belongs to this field. Reading a long after
		// a 0 flag, or skipping one after a 1, would shift every later value.
		if (in.readByte() == 0) {
			this.xp = null;
		} else {
			this.xp = in.readLong();
		}
		if (in.readByte() == 0) {
			this.coins = null;
		} else {
			this.coins = in.readLong();
		}
		if (in.readByte() == 0) {
			this.total_coins = null;
		} else {
			this.total_coins = in.readLong();
		}
		if (in.readByte() == 0) {
			this.quantity = null;
		} else {
			this.quantity = in.readLong();
		}
		if (in.readByte() == 0) {
			this.amount = null;
		} else {
			this.amount = in.readLong();
		}
		if (in.readByte() == 0) {
			this.coins_before_txn = null;
		} else {
			this.coins_before_txn = in.readLong();
		}
		if (in.readByte() == 0) {
			this.coins_after_txn = null;
		} else {
			this.coins_after_txn = in.readLong();
		}
		this.txn_type = in.readString();
		this.status = in.readString();
		this.created_at = in.readString();
		this.updated_at = in.readString();
		// Must be read after the four trailing strings and before the nested objects, matching the
		// write side.
		this.passbook_applied = in.readByte() != 0;
		this.meta_info = in.readParcelable(LedgerMetaInfo.class.getClassLoader());
		this.artist = in.readParcelable(ArtistInfo.class.getClassLoader());
	}

	/**
	 * Used by Parcel readers such as createTypedArrayList in LedgerData to rebuild each entry.
	 */
	public static final Creator<LedgerInnerObject> CREATOR = new Creator<LedgerInnerObject>() {
		@Override
		public LedgerInnerObject createFromParcel(Parcel source) {
			return new LedgerInnerObject(source);
		}

		@Override
		public LedgerInnerObject[] newArray(int size) {
			return new LedgerInnerObject[size];
		}
	};
}
