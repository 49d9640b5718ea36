/*
 * A callback that hands the chosen GiftsPackItem to the implementer.
 */
package com.zenvorix.user.interfaces;

import com.zenvorix.user.models.gifts.GiftsPackItem;

public interface OnGiftSelected {

    void onGiftSelected(GiftsPackItem giftsPackItem);
}
