/*
 * Parcelable pair made of pagination and a CoinsPackItem array. The nested object goes first,
 * followed by the array with its length prefix, and the constructor reads them back in that order.
 */
package com.zenvorix.user.models.coinpackages;

import android.os.Parcel;
import android.os.Parcelable;

public class CoinsPacksData implements Parcelable {
    public CoinsPackPaginateData paginate_data;
    public CoinsPackItem[] list;

    public CoinsPacksData(Parcel in) {
        paginate_data = in.readParcelable(CoinsPackPaginateData.class.getClassLoader());
        // createTypedArray fills each slot through CoinsPackItem.CREATOR. An array written as null
        // comes back as null.
        list = in.createTypedArray(CoinsPackItem.CREATOR);

    }

    public static final Creator<CoinsPacksData> CREATOR = new Creator<CoinsPacksData>() {
        @Override
        public CoinsPacksData createFromParcel(Parcel in) {
            return new CoinsPacksData(in);
        }

        @Override
        public CoinsPacksData[] newArray(int size) {
            return new CoinsPacksData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(paginate_data, flags);
        // writeTypedArray writes each element without its class name, which is why the reader has
        // to name the CREATOR directly.
        dest.writeTypedArray(list, flags);
    }
}
