/*
 * Bundles a fan-of-the-month entry with a leaderboard list of FansList records for passing through
 * Parcel. The single entry is written first and the list second, and the constructor reads them
 * back in that order.
 */
package com.zenvorix.user.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FansListResponse implements Parcelable {

    public FansList fan_of_the_month;
    public ArrayList<FansList> leader_board_users;


    public FansListResponse(Parcel in) {

        fan_of_the_month = in.readParcelable(FansList.class.getClassLoader());
        // A null list written with writeTypedList comes back as null, not as an empty list.
        leader_board_users = in.createTypedArrayList(FansList.CREATOR);
    }

    public static final Creator<FansListResponse> CREATOR = new Creator<FansListResponse>() {
        @Override
        public FansListResponse createFromParcel(Parcel in) {
            return new FansListResponse(in);
        }

        @Override
        public FansListResponse[] newArray(int size) {
            return new FansListResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(fan_of_the_month, flags);
        dest.writeTypedList(leader_board_users);
    }
}
