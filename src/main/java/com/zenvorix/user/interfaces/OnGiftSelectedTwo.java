/*
 * Three gift-selection callbacks for GoLiveGiftsItem: a multiple selection tagged with a type
 * string, a quick-access pick and a sticker pick.
 */
package com.zenvorix.user.interfaces;

import com.zenvorix.user.models.sqlite.GoLiveGiftsItem;

public interface OnGiftSelectedTwo {

    void onGiftSelected_Multiple(String multipletype,GoLiveGiftsItem item_gift);

    void onGiftSelected_quickAccess(GoLiveGiftsItem item_gift);

    void onGiftSelected_sticker(GoLiveGiftsItem item_gift);

}
