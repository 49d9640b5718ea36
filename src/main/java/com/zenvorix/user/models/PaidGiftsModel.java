/*
 * Holds a server reply about a paid gift as plain mutable beans, with no parsing or checking of
 * its own. The outer class carries the error flag, status code, message and error message list,
 * and its data field leads to a DataBean, which wraps one PurchaseBean holding the coin balances,
 * ids, platform details and timestamps of that purchase. Nothing here links the fields to one
 * another, so code that fills the beans by hand must keep the balances and totals consistent
 * itself.
 */
package com.zenvorix.user.models;

import java.util.List;

public class PaidGiftsModel {

    /**
     * Public and also behind a getter and setter, so callers may touch it either way; it stays
     * null until something assigns it, and every caller must allow for that.
     */
    public DataBean data;
    public boolean error;
    public int status_code;
    public String message;
    /**
     * Has no getter or setter in this class, so it can be reached only through the public field;
     * it is null unless assigned.
     */
    public List<String> error_messages;

    /**
     * The getters in this class hand back the stored value as it is, with no null check or
     * fallback.
     */
    public DataBean getData() {
        return data;
    }

    public boolean isError() {
        return error;
    }

    public int getStatus_code() {
        return status_code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The setters store the argument directly and accept null, negative or zero values without
     * complaint.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static nested class, so it can be created without an enclosing PaidGiftsModel instance; its
     * one private field is reached only through this getter and setter pair.
     */
    public static class DataBean {

        private PurchaseBean purchase;

        public PurchaseBean getPurchase() {
            return purchase;
        }

        public void setPurchase(PurchaseBean purchase) {
            this.purchase = purchase;
        }

        /**
         * Every field is private and has a matching getter and setter; int fields start at 0 and
         * references at null, so a record that was never filled reads as zero coins with null ids
         * and status.
         */
        public static class PurchaseBean {

            private boolean passbook_applied;
            private int coins;
            /**
             * The before and after balances are stored side by side with no rule tying them to
             * coins; for example coins_before_txn 100 and coins_after_txn 70 are kept exactly as
             * given, even if coins says something else.
             */
            private int coins_before_txn;
            private int coins_after_txn;
            private int total_coins;
            private int xp;
            private String status;
            private String txn_type;
            private int amount;
            private String customer_id;
            private String artist_id;
            private String entity_id;
            private String entity;
            private String platform;
            private String platform_version;
            private int quantity;
            /**
             * The underscore is kept in the accessor names as well, giving get_id and set_id
             * rather than getId and setId.
             */
            private String _id;
            private String reference_id;
            private String created_at;
            private String updated_at;
            private List<String> txn_meta_info;

            public boolean isPassbook_applied() {
                return passbook_applied;
            }

            public int getCoins() {
                return coins;
            }

            public int getCoins_before_txn() {
                return coins_before_txn;
            }

            public int getCoins_after_txn() {
                return coins_after_txn;
            }

            public int getTotal_coins() {
                return total_coins;
            }

            public int getXp() {
                return xp;
            }

            public String getStatus() {
                return status;
            }

            public String getTxn_type() {
                return txn_type;
            }

            public int getAmount() {
                return amount;
            }

            public String getCustomer_id() {
                return customer_id;
            }

            public String getArtist_id() {
                return artist_id;
            }

            public String getEntity_id() {
                return entity_id;
            }

            public String getEntity() {
                return entity;
            }

            public String getPlatform() {
                return platform;
            }

            public String getPlatform_version() {
                return platform_version;
            }

            public int getQuantity() {
                return quantity;
            }

            public String get_id() {
                return _id;
            }

            public String getReference_id() {
                return reference_id;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            /**
             * The field is declared and set as List<String>, but this getter returns List<?>, so a
             * caller gets the same list with only a wildcard type and must cast each element to
             * read it as a String.
             */
            public List<?> getTxn_meta_info() {
                return txn_meta_info;
            }

            public void setPassbook_applied(boolean passbook_applied) {
                this.passbook_applied = passbook_applied;
            }

            public void setCoins(int coins) {
                this.coins = coins;
            }

            public void setCoins_before_txn(int coins_before_txn) {
                this.coins_before_txn = coins_before_txn;
            }

            public void setCoins_after_txn(int coins_after_txn) {
                this.coins_after_txn = coins_after_txn;
            }

            public void setTotal_coins(int total_coins) {
                this.total_coins = total_coins;
            }

            public void setXp(int xp) {
                this.xp = xp;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setTxn_type(String txn_type) {
                this.txn_type = txn_type;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public void setCustomer_id(String customer_id) {
                this.customer_id = customer_id;
            }

            public void setArtist_id(String artist_id) {
                this.artist_id = artist_id;
            }

            public void setEntity_id(String entity_id) {
                this.entity_id = entity_id;
            }

            public void setEntity(String entity) {
                this.entity = entity;
            }

            public void setPlatform(String platform) {
                this.platform = platform;
            }

            public void setPlatform_version(String platform_version) {
                this.platform_version = platform_version;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public void setReference_id(String reference_id) {
                this.reference_id = reference_id;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }

            public void setTxn_meta_info(List<String> txn_meta_info) {
                this.txn_meta_info = txn_meta_info;
            }
        }
    }
}
