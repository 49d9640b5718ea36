/*
 * Holds the result of a purchase call: the nested PurchaseData plus a message, an error flag, a
 * status code and an error list, all parcelled in one fixed order shared by the constructor and
 * writeToParcel.
 */
package com.zenvorix.user.models.ContentPurchase;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PurchaseResponse implements Parcelable {
    public PurchaseData data;
    public String message;
    public boolean error;
    public int status_code;
    public List<String> errorMessages;

    public PurchaseResponse(Parcel in) {
        data = in.readParcelable(PurchaseData.class.getClassLoader());
        message = in.readString();
        // The flag travels as a byte. writeToParcel stores 1 for true and 0 for false, and any
        // non-zero byte reads back as true.
        error = in.readByte() != 0;
        status_code = in.readInt();
        // Pairs with writeStringList, so a null list written there comes back as null rather than
        // as an empty list.
        errorMessages = in.createStringArrayList();
    }

    public static final Creator<PurchaseResponse> CREATOR = new Creator<PurchaseResponse>() {
        @Override
        public PurchaseResponse createFromParcel(Parcel in) {
            return new PurchaseResponse(in);
        }

        @Override
        public PurchaseResponse[] newArray(int size) {
            return new PurchaseResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(data, i);
        parcel.writeString(message);
        parcel.writeByte((byte) (error ? 1 : 0));
        parcel.writeInt(status_code);
        parcel.writeStringList(errorMessages);
    }
}
