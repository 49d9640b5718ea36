/*
 * Plain data record for one purchasable package, registered in DaoSession as the entity handled by
 * InAppPackagesDao. It can be built empty and filled through setters or filled at once through the
 * nine-argument constructor, and every field is also public.
 */
package com.zenvorix.user.models.sqlite;

public class InAppPackages {
    public String productId;
    public String type;
    /**
     * Price values stay as text, including price_amount_micros, so any comparison or sum must
     * parse them first; nothing here checks their format.
     */
    public String price;
    public String price_amount_micros;
    public String price_currency_code;
    public String description;
    public String title;
    public String packageId;
    /**
     * Boxed, so a package may carry no coin count and getCoins can return null, unlike the int in
     * GoLiveGiftsItem.
     */
    public Integer coins;

    /**
     * Leaves every field null, for code that creates the object first and sets fields afterwards.
     */
    public InAppPackages() {
    }

    /**
     * Argument order follows the field order; all but coins are Strings, so swapping two of them
     * still compiles.
     */
    public InAppPackages(String productId, String type, String price, String price_amount_micros, String price_currency_code, String description, String title, String packageId, Integer coins) {
        this.productId = productId;
        this.type = type;
        this.price = price;
        this.price_amount_micros = price_amount_micros;
        this.price_currency_code = price_currency_code;
        this.description = description;
        this.title = title;
        this.packageId = packageId;
        this.coins = coins;
    }

    public Integer getCoins() {
        return coins;
    }

    public String getDescription() {
        return description;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice_amount_micros() {
        return price_amount_micros;
    }

    public String getPrice_currency_code() {
        return price_currency_code;
    }

    public String getProductId() {
        return productId;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setCoins(Integer coins) {
        this.coins = coins;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPrice_amount_micros(String price_amount_micros) {
        this.price_amount_micros = price_amount_micros;
    }

    public void setPrice_currency_code(String price_currency_code) {
        this.price_currency_code = price_currency_code;
    }
    public void setProductId(String productId) {
        this.productId = productId;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public void setType(String type) {
        this.type = type;
    }
}
