/*
 * A plain bean for a response envelope: a DataBean payload holding one PurchaseBean record, plus
 * an error flag, message, status code and error message list. Unlike the Parcelable models beside
 * it, it has only fields, getters and setters. Reaching purchase details takes
 * getData().getPurchase(), and either step can return null when nothing was set.
 */
package com.zenvorix.user.models;

import java.util.List;

public class PaidCommentsModel {

    public DataBean data;
    /**
     * The primitive fields default to false and 0, so an unset status code reads as 0 and cannot
     * be told apart from a real 0.
     */
    public boolean error;
    public String message;
    public int status_code;
    /**
     * Has no getter or setter and is read through the public field.
     */
    public List<String> error_messages;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus_code() {
        return status_code;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    /**
     * A static nested class, so it can be created without an enclosing PaidCommentsModel instance.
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
         * One transaction record: quantities, amounts, coin counts and xp as ints, identifiers and
         * platform fields as Strings, two timestamps as Strings, and a list of meta info strings.
         * It does no validation or computation and only stores what it is given.
         */
        public static class PurchaseBean {

            /**
             * Primitive int fields default to 0 when absent, so a 0 from a getter may mean the
             * value was never set.
             */
            private int quantity;
            private String status;
            private int amount;
            private int coins;
            private String _id;
            /**
             * coins_before_txn, total_coins and coins_after_txn are stored separately, and nothing
             * in this class computes one from another.
             */
            private int coins_before_txn;
            private int total_coins;
            private int coins_after_txn;
            private int xp;
            /**
             * A boolean that defaults to false, read through isPassbook_applied following the
             * is-prefix convention for boolean getters.
             */
            private boolean passbook_applied;
            private String txn_type;
            private String entity;
            private String entity_id;
            private String artist_id;
            private String platform;
            private String platform_version;
            private String customer_id;
            /**
             * Both timestamps stay unparsed Strings, and no date parsing is done here.
             */
            private String updated_at;
            private String created_at;
            private String reference_id;
            private List<String> txn_meta_info;

            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public int getCoins() {
                return coins;
            }

            public void setCoins(int coins) {
                this.coins = coins;
            }

            /**
             * Because the field is named _id, its accessors are get_id and set_id rather than
             * getId and setId.
             */
            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public int getCoins_before_txn() {
                return coins_before_txn;
            }

            public void setCoins_before_txn(int coins_before_txn) {
                this.coins_before_txn = coins_before_txn;
            }

            public int getTotal_coins() {
                return total_coins;
            }

            public void setTotal_coins(int total_coins) {
                this.total_coins = total_coins;
            }

            public int getCoins_after_txn() {
                return coins_after_txn;
            }

            public void setCoins_after_txn(int coins_after_txn) {
                this.coins_after_txn = coins_after_txn;
            }

            public int getXp() {
                return xp;
            }

            public void setXp(int xp) {
                this.xp = xp;
            }

            public boolean isPassbook_applied() {
                return passbook_applied;
            }

            public void setPassbook_applied(boolean passbook_applied) {
                this.passbook_applied = passbook_applied;
            }

            public String getTxn_type() {
                return txn_type;
            }

            public void setTxn_type(String txn_type) {
                this.txn_type = txn_type;
            }

            public String getEntity() {
                return entity;
            }

            public void setEntity(String entity) {
                this.entity = entity;
            }

            public String getEntity_id() {
                return entity_id;
            }

            public void setEntity_id(String entity_id) {
                this.entity_id = entity_id;
            }

            public String getArtist_id() {
                return artist_id;
            }

            public void setArtist_id(String artist_id) {
                this.artist_id = artist_id;
            }

            public String getPlatform() {
                return platform;
            }

            public void setPlatform(String platform) {
                this.platform = platform;
            }

            public String getPlatform_version() {
                return platform_version;
            }

            public void setPlatform_version(String platform_version) {
                this.platform_version = platform_version;
            }

            public String getCustomer_id() {
                return customer_id;
            }

            public void setCustomer_id(String customer_id) {
                this.customer_id = customer_id;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getReference_id() {
                return reference_id;
            }

            public void setReference_id(String reference_id) {
                this.reference_id = reference_id;
            }

            public List<?> getTxn_meta_info() {
                return txn_meta_info;
            }

            public void setTxn_meta_info(List<String> txn_meta_info) {
                this.txn_meta_info = txn_meta_info;
            }
        }
    }
}
