/*
 * A callback that receives a purchase result flag and a minimum balance value.
 */
package com.zenvorix.user.interfaces;

public interface ContentPurchaseResponse{

    public void contentPurchaseResponse(boolean state, int minBalance);
}
