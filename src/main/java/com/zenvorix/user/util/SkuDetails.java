package com.zenvorix.user.util;

/**
 * Details of one in-app product. Inventory keeps a map of them; the inventory query made by
 * IabHelper asks for owned purchases only, so that map stays empty.
 */
public class SkuDetails {
}
