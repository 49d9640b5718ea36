/*
 * Holds a list of purchased-content history entries together with its paging details, and parcels
 * them as a typed list followed by the paging object.
 */
package com.zenvorix.user.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PurchaseContentHistoryData implements Parcelable {
    public ArrayList<PurchaseContentHistoryItem> list;
    public PaginateData paginate_data;

    public PurchaseContentHistoryData(Parcel in) {
        // The items are rebuilt through PurchaseContentHistoryItem.CREATOR; if a null list was
        // written, the parcel holds a length of -1 and this gives back null rather than an empty
        // list.
        list = in.createTypedArrayList(PurchaseContentHistoryItem.CREATOR);
        paginate_data = in.readParcelable(PaginateData.class.getClassLoader());
    }

    public static final Creator<PurchaseContentHistoryData> CREATOR = new Creator<PurchaseContentHistoryData>() {
        @Override
        public PurchaseContentHistoryData createFromParcel(Parcel in) {
            return new PurchaseContentHistoryData(in);
        }

        @Override
        public PurchaseContentHistoryData[] newArray(int size) {
            return new PurchaseContentHistoryData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList stores a count and then each item, with no class names, so the reader
        // must know the item type, as the constructor does.
        dest.writeTypedList(list);
        dest.writeParcelable(paginate_data, flags);
    }
}
