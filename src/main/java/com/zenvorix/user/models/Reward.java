/*
 * Reward is a reward entry parsed from the desc and coins keys and carried through a Parcel as two
 * strings.
 */
package com.zenvorix.user.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A reward granted at sign-up or login; desc and coins are shown on the home screen.
 */
public class Reward implements Parcelable {

    @SerializedName("desc")
    @Expose
    public String desc;
    /**
     * The coin amount is kept as text, not as a number. Any arithmetic on it needs a parse first,
     * and that parse fails on null or non-numeric text.
     */
    @SerializedName("coins")
    @Expose
    public String coins;

    public Reward() {
    }

    /**
     * This reads desc, then coins, the same order writeToParcel uses. Reversing the order would
     * swap the description and the amount.
     */
    protected Reward(Parcel in) {
        desc = in.readString();
        coins = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(desc);
        dest.writeString(coins);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Reward> CREATOR = new Creator<Reward>() {
        @Override
        public Reward createFromParcel(Parcel in) {
            return new Reward(in);
        }

        @Override
        public Reward[] newArray(int size) {
            return new Reward[size];
        }
    };
}
