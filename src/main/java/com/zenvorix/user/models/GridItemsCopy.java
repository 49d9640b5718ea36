package com.zenvorix.user.models;

import com.zenvorix.user.models.sqlite.GoLiveGiftsItem;

/**
 * One gift in a gift grid page: its slot on the page and the gift.
 */
public class GridItemsCopy {

    public int id;
    public GoLiveGiftsItem item;

    public GridItemsCopy(int id, GoLiveGiftsItem item) {
        this.id = id;
        this.item = item;
    }

}
