/*
 * A Parcelable holder for one BucketInnerContent, which lets that content sit inside
 * Notification's parcel.
 */
package com.zenvorix.user.models;

import android.os.Parcel;
import android.os.Parcelable;

public class NotificationData implements Parcelable {

    public BucketInnerContent content;

    public NotificationData(Parcel in) {
        // Reading with BucketInnerContent's class loader lets the Parcel find its CREATOR, and
        // content written as null reads back as null.
        content = in.readParcelable(BucketInnerContent.class.getClassLoader());
    }

    public static final Creator<NotificationData> CREATOR = new Creator<NotificationData>() {
        @Override
        public NotificationData createFromParcel(Parcel in) {
            return new NotificationData(in);
        }

        @Override
        public NotificationData[] newArray(int size) {
            return new NotificationData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(content, flags);
    }

}
