/*
 * Holds the seven string values of one IN_APP_PURCHASE_PACKAGE_DATA row, which
 * InAppPurchasePackageDataDao binds and reads through the getters, the setters and the
 * seven-argument constructor.
 */
package com.zenvorix.user.models.sqlite;

/**
 * Entity mapped to table IN_APP_PURCHASE_PACKAGE_DATA: one Play purchase saved until the server
 * has recorded it.
 */
public class InAppPurchasePackageData {

    /**
     * The fields are public, so code can change them without the setters. Every field is a
     * nullable String, and null ones are stored as SQL NULL.
     */
    public String package_id;
    public String transaction_price;
    public String currency_code;
    public String vendor_order_id;
    public String app_package_name;
    public String package_sku;
    public String purchase_key;

    /**
     * An object built this way holds only nulls until the setters or the DAO's in-place readEntity
     * fill it.
     */
    public InAppPurchasePackageData() {
    }

    /**
     * Parameter order matches column ordinals 0 to 6, which InAppPurchasePackageDataDao.readEntity
     * relies on when it passes cursor values by position. Because every parameter is a String,
     * reordering them compiles and silently swaps columns.
     */
    public InAppPurchasePackageData(String package_id, String transaction_price, String currency_code, String vendor_order_id, String app_package_name, String package_sku, String purchase_key) {
        this.package_id = package_id;
        this.transaction_price = transaction_price;
        this.currency_code = currency_code;
        this.vendor_order_id = vendor_order_id;
        this.app_package_name = app_package_name;
        this.package_sku = package_sku;
        this.purchase_key = purchase_key;
    }

    public String getPackage_id() {
        return package_id;
    }

    public void setPackage_id(String package_id) {
        this.package_id = package_id;
    }

    public String getTransaction_price() {
        return transaction_price;
    }

    public void setTransaction_price(String transaction_price) {
        this.transaction_price = transaction_price;
    }

    public String getCurrency_code() {
        return currency_code;
    }

    public void setCurrency_code(String currency_code) {
        this.currency_code = currency_code;
    }

    public String getVendor_order_id() {
        return vendor_order_id;
    }

    public void setVendor_order_id(String vendor_order_id) {
        this.vendor_order_id = vendor_order_id;
    }

    public String getApp_package_name() {
        return app_package_name;
    }

    public void setApp_package_name(String app_package_name) {
        this.app_package_name = app_package_name;
    }

    public String getPackage_sku() {
        return package_sku;
    }

    public void setPackage_sku(String package_sku) {
        this.package_sku = package_sku;
    }

    public String getPurchase_key() {
        return purchase_key;
    }

    public void setPurchase_key(String purchase_key) {
        this.purchase_key = purchase_key;
    }

}
