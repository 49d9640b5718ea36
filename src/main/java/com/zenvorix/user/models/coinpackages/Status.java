package com.zenvorix.user.models.coinpackages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Payload of InAppOrderStatus: valid_transaction is 1 when the server accepted the Play purchase.
 */
public class Status {

    @SerializedName("valid_transaction")
    @Expose
    public int valid_transaction;

}
