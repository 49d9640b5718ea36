/*
 * Holds a list of reward history entries along with their paging details, and parcels them as a
 * typed list followed by the paging object, in that order on both sides.
 */
package com.zenvorix.user.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PurchaseRewardHistoryData implements Parcelable {
    public ArrayList<PurchaseRewardHistoryItem> list;
    public PaginateData paginate_data;

    public PurchaseRewardHistoryData(Parcel in) {
        // Each entry is rebuilt through PurchaseRewardHistoryItem.CREATOR, and a null list written
        // on the other side comes back as null rather than empty.
        list = in.createTypedArrayList(PurchaseRewardHistoryItem.CREATOR);
        paginate_data = in.readParcelable(PaginateData.class.getClassLoader());
    }

    public static final Creator<PurchaseRewardHistoryData> CREATOR = new Creator<PurchaseRewardHistoryData>() {
        @Override
        public PurchaseRewardHistoryData createFromParcel(Parcel in) {
            return new PurchaseRewardHistoryData(in);
        }

        @Override
        public PurchaseRewardHistoryData[] newArray(int size) {
            return new PurchaseRewardHistoryData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list is written as a count followed by the items, without class names, which is why
        // the constructor must name the item CREATOR.
        dest.writeTypedList(list);
        dest.writeParcelable(paginate_data, flags);
    }
}
