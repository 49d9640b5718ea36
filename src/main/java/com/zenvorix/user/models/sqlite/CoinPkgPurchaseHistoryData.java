/*
 * Holds one coin-package purchase record as fifteen private String fields with a getter and setter
 * for each. It can be built empty and filled through setters, or all at once through the full
 * constructor. It has no Parcelable support, parsing or checks, so amounts, balances and currency
 * codes are kept exactly as given, and any of them may be null.
 */
package com.zenvorix.user.models.sqlite;

public class CoinPkgPurchaseHistoryData {
    /**
     * Prices, coin counts and wallet balances are Strings, so arithmetic such as comparing
     * previous_wallet_balance with current_wallet_balance needs the caller to parse them first and
     * to handle null or non-numeric text.
     */
    private String transaction_price, updated_at, package_coins, _id, order_status, name, xp, vendor,
            vendor_order_id, currency_code, artist_first_name, artist_last_name, artist_photo, previous_wallet_balance, current_wallet_balance;

    /**
     * Leaves every field null, for code that fills the object through setters after construction.
     */
    public CoinPkgPurchaseHistoryData() {

    }

    public String getTransaction_price() {
        return transaction_price;
    }

    public void setTransaction_price(String transaction_price) {
        this.transaction_price = transaction_price;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getPackage_coins() {
        return package_coins;
    }

    public void setPackage_coins(String package_coins) {
        this.package_coins = package_coins;
    }

    /**
     * get_id and set_id follow the field name _id rather than getId and setId.
     */
    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getXp() {
        return xp;
    }

    public void setXp(String xp) {
        this.xp = xp;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public String getVendor_order_id() {
        return vendor_order_id;
    }

    public void setVendor_order_id(String vendor_order_id) {
        this.vendor_order_id = vendor_order_id;
    }

    public String getCurrency_code() {
        return currency_code;
    }

    public void setCurrency_code(String currency_code) {
        this.currency_code = currency_code;
    }

    public String getArtist_first_name() {
        return artist_first_name;
    }

    public void setArtist_first_name(String artist_first_name) {
        this.artist_first_name = artist_first_name;
    }

    public String getArtist_last_name() {
        return artist_last_name;
    }

    public void setArtist_last_name(String artist_last_name) {
        this.artist_last_name = artist_last_name;
    }

    public String getArtist_photo() {
        return artist_photo;
    }

    public void setArtist_photo(String artist_photo) {
        this.artist_photo = artist_photo;
    }

    /**
     * Returns the text as stored; nothing here ties it to current_wallet_balance or checks that
     * the two differ by package_coins.
     */
    public String getPrevious_wallet_balance() {
        return previous_wallet_balance;
    }

    public void setPrevious_wallet_balance(String previous_wallet_balance) {
        this.previous_wallet_balance = previous_wallet_balance;
    }

    public String getCurrent_wallet_balance() {
        return current_wallet_balance;
    }

    public void setCurrent_wallet_balance(String current_wallet_balance) {
        this.current_wallet_balance = current_wallet_balance;
    }

    /**
     * Arguments are positional and all of type String, so the compiler cannot catch two swapped
     * values such as previous_wallet_balance and current_wallet_balance. Their order matches the
     * field declaration: transaction_price, updated_at, package_coins, _id, order_status, then the
     * rest as declared.
     */
    public CoinPkgPurchaseHistoryData(String transaction_price, String updated_at, String package_coins, String _id, String order_status,
                                      String name, String xp, String vendor, String vendor_order_id, String currency_code, String artist_first_name,
                                      String artist_last_name, String artist_photo, String previous_wallet_balance, String current_wallet_balance) {
        this.transaction_price = transaction_price;
        this.updated_at = updated_at;
        this.package_coins = package_coins;
        this._id = _id;
        this.order_status = order_status;
        this.name = name;
        this.xp = xp;
        this.vendor = vendor;
        this.vendor_order_id = vendor_order_id;
        this.currency_code = currency_code;
        this.artist_first_name = artist_first_name;
        this.artist_last_name = artist_last_name;
        this.artist_photo = artist_photo;
        this.previous_wallet_balance = previous_wallet_balance;
        this.current_wallet_balance = current_wallet_balance;
    }
}
