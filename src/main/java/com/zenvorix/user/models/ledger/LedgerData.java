/*
 * Holds one page of ledger entries with its pagination info and moves both through a Parcel. Each
 * entry is rebuilt with LedgerInnerObject.CREATOR, and the paging object with PaginateData's class
 * loader.
 */
package com.zenvorix.user.models.ledger;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvorix.user.models.PaginateData;

import java.util.ArrayList;

public class LedgerData implements Parcelable {
    public ArrayList<LedgerInnerObject> list;
    public PaginateData paginate_data;

    public LedgerData(Parcel in) {
        // The typed list is written first, so it must be read first. createTypedArrayList needs
        // the element CREATOR to rebuild each entry.
        list = in.createTypedArrayList(LedgerInnerObject.CREATOR);
        paginate_data = in.readParcelable(PaginateData.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
        dest.writeParcelable(paginate_data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LedgerData> CREATOR = new Creator<LedgerData>() {
        @Override
        public LedgerData createFromParcel(Parcel in) {
            return new LedgerData(in);
        }

        @Override
        public LedgerData[] newArray(int size) {
            return new LedgerData[size];
        }
    };
}
