/*
 * Wraps a single ContentPurchase so it can be parcelled, nesting the inner object's own Parcel
 * form inside this one.
 */
package com.zenvorix.user.models.ContentPurchase;

import android.os.Parcel;
import android.os.Parcelable;

public class PurchaseData implements Parcelable {
    public ContentPurchase purchase;

    public PurchaseData(Parcel in) {
        // The class loader is needed because writeParcelable records the class name and
        // readParcelable must resolve it back to ContentPurchase. A null purchase round-trips as
        // null.
        purchase = in.readParcelable(ContentPurchase.class.getClassLoader());
    }

    public static final Creator<PurchaseData> CREATOR = new Creator<PurchaseData>() {
        @Override
        public PurchaseData createFromParcel(Parcel in) {
            return new PurchaseData(in);
        }

        @Override
        public PurchaseData[] newArray(int size) {
            return new PurchaseData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(purchase, i);
    }
}
