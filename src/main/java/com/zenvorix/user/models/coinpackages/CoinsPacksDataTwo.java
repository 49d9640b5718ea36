/*
 * Parcelable pair made of pagination and a CoinsPackItemTwo array, in the same layout as
 * CoinsPacksData. The nested object is written first and the typed array second, and the
 * constructor reads them in that order.
 */
package com.zenvorix.user.models.coinpackages;

import android.os.Parcel;
import android.os.Parcelable;

public class CoinsPacksDataTwo implements Parcelable {
    public CoinsPackPaginateData paginate_data;
    public CoinsPackItemTwo[] list;

    public CoinsPacksDataTwo(Parcel in) {
        paginate_data = in.readParcelable(CoinsPackPaginateData.class.getClassLoader());
        // Each element is rebuilt through CoinsPackItemTwo.CREATOR, so it must match the shorter
        // item layout; a null array comes back as null.
        list = in.createTypedArray(CoinsPackItemTwo.CREATOR);

    }

    public static final Creator<CoinsPacksDataTwo> CREATOR = new Creator<CoinsPacksDataTwo>() {
        @Override
        public CoinsPacksDataTwo createFromParcel(Parcel in) {
            return new CoinsPacksDataTwo(in);
        }

        @Override
        public CoinsPacksDataTwo[] newArray(int size) {
            return new CoinsPacksDataTwo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(paginate_data, flags);
        dest.writeTypedArray(list, flags);
    }
}
