/*
 * Holds optional coin and XP totals as boxed Longs and parcels each one behind a presence byte, so
 * that a null value survives the round trip.
 */
package com.zenvorix.user.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CoinsXP implements Parcelable {

    public Long coins;
    public Long xp;

    public CoinsXP(Parcel in) {
        // The presence byte is 0 for null, in which case no long follows. For example, coins =
        // null and xp = 5 writes byte 0, byte 1, long 5; reading that back gives null and then 5.
        if (in.readByte() == 0) {
            coins = null;
        } else {
            coins = in.readLong();
        }
        if (in.readByte() == 0) {
            xp = null;
        } else {
            xp = in.readLong();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (coins == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(coins);
        }
        if (xp == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(xp);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CoinsXP> CREATOR = new Creator<CoinsXP>() {
        @Override
        public CoinsXP createFromParcel(Parcel in) {
            return new CoinsXP(in);
        }

        @Override
        public CoinsXP[] newArray(int size) {
            return new CoinsXP[size];
        }
    };
}
