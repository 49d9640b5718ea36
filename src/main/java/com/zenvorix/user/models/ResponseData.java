/*
 * Carries the result of a sign-in style reply, with the customer, coin and experience data,
 * reward, ids, token, info, one-time code id, artist settings and a new-user flag, through a
 * Parcel. Nested objects are written through their own writeToParcel and rebuilt with their class
 * loaders. The constructor and writeToParcel share one fixed order, and both must change together.
 */
package com.zenvorix.user.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ResponseData implements Parcelable {
    public UserData customer;
    public CoinsXP coinsxp;
    public Reward reward;
    public MetaIds metaids;
    public String token;
    public String info;
    public String mobile_otp_id;
    public ArtistConfig artistconfig;
    /**
     * A Boolean rather than a boolean, so it can be null as well as true or false, which is why it
     * needs a three-value byte in the parcel.
     */
    public Boolean new_user;


    public ResponseData(Parcel in) {
        customer = in.readParcelable(UserData.class.getClassLoader());
        coinsxp = in.readParcelable(CoinsXP.class.getClassLoader());
        metaids = in.readParcelable(MetaIds.class.getClassLoader());
        token = in.readString();
        info = in.readString();
        mobile_otp_id = in.readString();
        artistconfig = in.readParcelable(ArtistConfig.class.getClassLoader());
        // 0 = null, 1 = true, 2 = false
        byte tmpNew_user = in.readByte();
        // For example a written byte of 2 is not 0 and not 1, so it reads back as false, while 0
        // gives null and 1 gives true.
        new_user = tmpNew_user == 0 ? null : tmpNew_user == 1;
        // reward is read last although it is declared third, which matches writeToParcel writing
        // it last; moving it on only one side would misread every field after it.
        reward = in.readParcelable(Reward.class.getClassLoader());
    }

    public static final Creator<ResponseData> CREATOR = new Creator<ResponseData>() {
        @Override
        public ResponseData createFromParcel(Parcel in) {
            return new ResponseData(in);
        }

        @Override
        public ResponseData[] newArray(int size) {
            return new ResponseData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(customer, flags);
        dest.writeParcelable(coinsxp, flags);
        dest.writeParcelable(metaids, flags);
        dest.writeString(token);
        dest.writeString(info);
        dest.writeString(mobile_otp_id);
        dest.writeParcelable(artistconfig, flags);
        // null is tested first, because unboxing a null Boolean in the second test would throw; so
        // null writes 0, true writes 1 and false writes 2.
        dest.writeByte((byte) (new_user == null ? 0 : new_user ? 1 : 2));
        dest.writeParcelable(reward, flags);
    }
}
