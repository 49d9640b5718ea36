/*
 * Groups lists of content, comment, live and event ids with a purchase-stickers flag. Gson fills
 * the fields from the SerializedName keys, and the getters and setters expose most of them. For
 * Android it is also Parcelable: writeToParcel and the Parcel constructor handle six string lists
 * and the flag in one fixed order, with the flag packed into a byte so that its null state
 * survives the trip.
 */
package com.zenvorix.user.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MetaIds implements Parcelable {

    /**
     * Starts as null rather than an empty list, so while unset, getPurchaseContentIds returns null
     * and callers must check before iterating.
     */
    @SerializedName("purchase_content_ids")
    @Expose
    public List<String> purchaseContentIds = null;
    @SerializedName("like_content_ids")
    @Expose
    public List<com.zenvorix.user.models.sqlite.Likes> likeContentIds = null;
    @SerializedName("hot_like_content_ids")
    @Expose
    public List<com.zenvorix.user.models.sqlite.Likes> hotLikeContentIds = null;
    @SerializedName("cold_like_content_ids")
    @Expose
    public List<String> coldLikeContentIds = null;
    @SerializedName("block_content_ids")
    @Expose
    public List<String> blockContentIds = null;
    @SerializedName("block_comment_ids")
    @Expose
    public List<String> blockCommentIds = null;
    /**
     * A Boolean object rather than a boolean, so it has three states: true, false, and null while
     * unset.
     */
    @SerializedName("purchase_stickers")
    @Expose
    public Boolean purchaseStickers;
    /**
     * This field and eventReminderIds have no accessors and are reached through the public fields.
     */
    @SerializedName("purchase_live_ids")
    @Expose
    public List<String> purchaseLiveIds;

    @SerializedName("event_reminder_ids")
    @Expose
    public List<String> eventReminderIds;

    public List<String> getBlockCommentIds() {
        return blockCommentIds;
    }

    public List<String> getBlockContentIds() {
        return blockContentIds;
    }

    public List<String> getColdLikeContentIds() {
        return coldLikeContentIds;
    }

    public List<com.zenvorix.user.models.sqlite.Likes> getHotLikeContentIds() {
        return hotLikeContentIds;
    }

    public List<com.zenvorix.user.models.sqlite.Likes> getLikeContentIds() {
        return likeContentIds;
    }

    public List<String> getPurchaseContentIds() {
        return purchaseContentIds;
    }

    public Boolean getPurchaseStickers() {
        return purchaseStickers;
    }

    public void setBlockCommentIds(List<String> blockCommentIds) {
        this.blockCommentIds = blockCommentIds;
    }

    public void setBlockContentIds(List<String> blockContentIds) {
        this.blockContentIds = blockContentIds;
    }

    public void setColdLikeContentIds(List<String> coldLikeContentIds) {
        this.coldLikeContentIds = coldLikeContentIds;
    }

    public void setHotLikeContentIds(List<com.zenvorix.user.models.sqlite.Likes> hotLikeContentIds) {
        this.hotLikeContentIds = hotLikeContentIds;
    }

    public void setLikeContentIds(List<com.zenvorix.user.models.sqlite.Likes> likeContentIds) {
        this.likeContentIds = likeContentIds;
    }

    public void setPurchaseContentIds(List<String> purchaseContentIds) {
        this.purchaseContentIds = purchaseContentIds;
    }

    public void setPurchaseStickers(Boolean purchaseStickers) {
        this.purchaseStickers = purchaseStickers;
    }

    /**
     * Reads in the order writeToParcel writes: the purchase, cold like, block content and block
     * comment lists, then the stickers byte, then the live and event reminder lists. A list
     * written as null by writeStringList comes back null from createStringArrayList.
     */
    public MetaIds(Parcel in) {
        purchaseContentIds = in.createStringArrayList();
        coldLikeContentIds = in.createStringArrayList();
        blockContentIds = in.createStringArrayList();
        blockCommentIds = in.createStringArrayList();
        // 0 = null, 1 = true, 2 = false
        byte tmpPurchaseStickers = in.readByte();
        // Trace: byte 0 gives null; byte 1 gives true; byte 2 gives false because 2 == 1 is false.
        purchaseStickers = tmpPurchaseStickers == 0 ? null : tmpPurchaseStickers == 1;
        purchaseLiveIds = in.createStringArrayList();
        eventReminderIds = in.createStringArrayList();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(purchaseContentIds);
        dest.writeStringList(coldLikeContentIds);
        dest.writeStringList(blockContentIds);
        dest.writeStringList(blockCommentIds);
        // The nested ternary encodes the Boolean: null writes 0, TRUE writes 1 and FALSE writes 2.
        // The null test must come first, or unboxing a null Boolean would throw
        // NullPointerException.
        dest.writeByte((byte) (purchaseStickers == null ? 0 : purchaseStickers ? 1 : 2));
        dest.writeStringList(purchaseLiveIds);
        dest.writeStringList(eventReminderIds);
    }

    @SuppressWarnings("unused")
    public static final Creator<MetaIds> CREATOR = new Creator<MetaIds>() {
        @Override
        public MetaIds createFromParcel(Parcel in) {
            return new MetaIds(in);
        }

        @Override
        public MetaIds[] newArray(int size) {
            return new MetaIds[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
