/*
 * Maps CoinPkgPurchaseHistoryData objects to and from rows of a 15-column SQLite table, building
 * on the greenDAO AbstractDao base class. createTable and dropTable manage the schema. bindValues
 * writes an entity's fields into statement parameters 1 to 15, and the two readEntity methods read
 * cursor columns offset + 0 to offset + 14 back into a new or an existing object. All of these
 * follow the ordinals in Properties, so every column change must be made in each place together.
 * The table declares no key, and every key method returns null.
 */
package com.zenvorix.user.models.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "COIN_PKG_PURCHASE_HISTORY_DATA". The table has no primary key, so the key type is Void.
*/
public class CoinPkgPurchaseHistoryDataDao extends AbstractDao<CoinPkgPurchaseHistoryData, Void> {

    /**
     * Table name for the DDL below, which repeats the same name in quotes instead of using this
     * constant, so a rename has to touch both places.
     */
    public static final String TABLENAME = "COIN_PKG_PURCHASE_HISTORY_DATA";

    /**
     * Properties of entity CoinPkgPurchaseHistoryData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * All 15 properties are String and none is a primary key. The first argument is the
         * ordinal, so Transaction_price is read at offset + 0 and bound at parameter 1.
         */
        public final static Property Transaction_price = new Property(0, String.class, "transaction_price", false, "TRANSACTION_PRICE");
        public final static Property Updated_at = new Property(1, String.class, "updated_at", false, "UPDATED_AT");
        public final static Property Package_coins = new Property(2, String.class, "package_coins", false, "PACKAGE_COINS");
        /**
         * _id sits at ordinal 3, not 0: it is read at offset + 3, bound at parameter 4, and is
         * plain text with no uniqueness, so two purchases with the same _id are both stored.
         */
        public final static Property _id = new Property(3, String.class, "_id", false, "_ID");
        public final static Property Order_status = new Property(4, String.class, "order_status", false, "ORDER_STATUS");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        public final static Property Xp = new Property(6, String.class, "xp", false, "XP");
        public final static Property Vendor = new Property(7, String.class, "vendor", false, "VENDOR");
        public final static Property Vendor_order_id = new Property(8, String.class, "vendor_order_id", false, "VENDOR_ORDER_ID");
        public final static Property Currency_code = new Property(9, String.class, "currency_code", false, "CURRENCY_CODE");
        public final static Property Artist_first_name = new Property(10, String.class, "artist_first_name", false, "ARTIST_FIRST_NAME");
        public final static Property Artist_last_name = new Property(11, String.class, "artist_last_name", false, "ARTIST_LAST_NAME");
        public final static Property Artist_photo = new Property(12, String.class, "artist_photo", false, "ARTIST_PHOTO");
        public final static Property Previous_wallet_balance = new Property(13, String.class, "previous_wallet_balance", false, "PREVIOUS_WALLET_BALANCE");
        /**
         * Price, coins, xp and both wallet balances are kept as text, so SQL sorting or comparison
         * on them follows string order ("100" before "20") unless callers convert them.
         */
        public final static Property Current_wallet_balance = new Property(14, String.class, "current_wallet_balance", false, "CURRENT_WALLET_BALANCE");
    };


    /**
     * Builds the DAO from its config alone; no DaoSession is passed to the base class.
     */
    public CoinPkgPurchaseHistoryDataDao(DaoConfig config) {
        super(config);
    }
    
    public CoinPkgPurchaseHistoryDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // again on an existing table is harmless instead of an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column is TEXT with no key, NOT NULL or UNIQUE constraint, so a repeated insert of
        // the same purchase adds a second identical row, told apart only by SQLite's rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"COIN_PKG_PURCHASE_HISTORY_DATA\" (" + //
                "\"TRANSACTION_PRICE\" TEXT," + // 0: transaction_price
                "\"UPDATED_AT\" TEXT," + // 1: updated_at
                "\"PACKAGE_COINS\" TEXT," + // 2: package_coins
                "\"_ID\" TEXT," + // 3: _id
                "\"ORDER_STATUS\" TEXT," + // 4: order_status
                "\"NAME\" TEXT," + // 5: name
                "\"XP\" TEXT," + // 6: xp
                "\"VENDOR\" TEXT," + // 7: vendor
                "\"VENDOR_ORDER_ID\" TEXT," + // 8: vendor_order_id
                "\"CURRENCY_CODE\" TEXT," + // 9: currency_code
                "\"ARTIST_FIRST_NAME\" TEXT," + // 10: artist_first_name
                "\"ARTIST_LAST_NAME\" TEXT," + // 11: artist_last_name
                "\"ARTIST_PHOTO\" TEXT," + // 12: artist_photo
                "\"PREVIOUS_WALLET_BALANCE\" TEXT," + // 13: previous_wallet_balance
                "\"CURRENT_WALLET_BALANCE\" TEXT);"); // 14: current_wallet_balance
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, execSQL fails when the table is absent; no transaction is opened
        // here, so a drop followed by a create is atomic only if the caller wraps both calls in
        // one.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COIN_PKG_PURCHASE_HISTORY_DATA\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, CoinPkgPurchaseHistoryData entity) {
        // Clearing first means that a field skipped below for being null stays NULL, instead of
        // keeping a value bound for an earlier entity when the statement is reused.
        stmt.clearBindings();
 
        // Each field follows the same pattern: a null value is left unbound and stored as NULL,
        // and a non-null value is bound as text at its ordinal plus one, so transaction_price, at
        // ordinal 0, goes to parameter 1.
        String transaction_price = entity.getTransaction_price();
        if (transaction_price != null) {
            stmt.bindString(1, transaction_price);
        }
 
        String updated_at = entity.getUpdated_at();
        if (updated_at != null) {
            stmt.bindString(2, updated_at);
        }
 
        String package_coins = entity.getPackage_coins();
        if (package_coins != null) {
            stmt.bindString(3, package_coins);
        }
 
        // Parameter 4 here matches ordinal 3 in Properties and column index 3 in createTable;
        // moving _id in one place without the others would put it into the wrong column.
        String _id = entity.get_id();
        if (_id != null) {
            stmt.bindString(4, _id);
        }
 
        String order_status = entity.getOrder_status();
        if (order_status != null) {
            stmt.bindString(5, order_status);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
 
        String xp = entity.getXp();
        if (xp != null) {
            stmt.bindString(7, xp);
        }
 
        String vendor = entity.getVendor();
        if (vendor != null) {
            stmt.bindString(8, vendor);
        }
 
        String vendor_order_id = entity.getVendor_order_id();
        if (vendor_order_id != null) {
            stmt.bindString(9, vendor_order_id);
        }
 
        String currency_code = entity.getCurrency_code();
        if (currency_code != null) {
            stmt.bindString(10, currency_code);
        }
 
        String artist_first_name = entity.getArtist_first_name();
        if (artist_first_name != null) {
            stmt.bindString(11, artist_first_name);
        }
 
        String artist_last_name = entity.getArtist_last_name();
        if (artist_last_name != null) {
            stmt.bindString(12, artist_last_name);
        }
 
        String artist_photo = entity.getArtist_photo();
        if (artist_photo != null) {
            stmt.bindString(13, artist_photo);
        }
 
        String previous_wallet_balance = entity.getPrevious_wallet_balance();
        if (previous_wallet_balance != null) {
            stmt.bindString(14, previous_wallet_balance);
        }
 
        // Parameter 15 is the last one and matches the final column of createTable.
        String current_wallet_balance = entity.getCurrent_wallet_balance();
        if (current_wallet_balance != null) {
            stmt.bindString(15, current_wallet_balance);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so the base class always gets null whatever the cursor holds.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public CoinPkgPurchaseHistoryData readEntity(Cursor cursor, int offset) {
        // Reads columns offset + 0 through offset + 14 in ordinal order; with offset 5,
        // transaction_price comes from column 5 and current_wallet_balance from column 19. A NULL
        // column becomes null, not an empty string. The arguments are positional, so the entity
        // constructor's parameters must follow this same order.
        CoinPkgPurchaseHistoryData entity = new CoinPkgPurchaseHistoryData( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // transaction_price
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // updated_at
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // package_coins
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // _id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // order_status
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // xp
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // vendor
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // vendor_order_id
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // currency_code
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // artist_first_name
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // artist_last_name
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // artist_photo
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // previous_wallet_balance
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // current_wallet_balance
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CoinPkgPurchaseHistoryData entity, int offset) {
        // Overwrites every field of an existing entity, so a column that is NULL replaces the
        // field's earlier value with null instead of leaving it untouched.
        entity.setTransaction_price(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUpdated_at(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPackage_coins(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.set_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOrder_status(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setXp(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setVendor(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setVendor_order_id(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCurrency_code(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setArtist_first_name(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setArtist_last_name(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setArtist_photo(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPrevious_wallet_balance(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // This is the last of the 15 columns, at offset + 14, and the same one that bindValues
        // binds at parameter 15.
        entity.setCurrent_wallet_balance(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    /** @inheritdoc */
    @Override
    public Void updateKeyAfterInsert(CoinPkgPurchaseHistoryData entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(CoinPkgPurchaseHistoryData entity) {
        // No key can be taken from an entity, so the base class gets null whenever it asks for
        // one.
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean isEntityUpdateable() {
        // Always true. updateKeyAfterInsert ignores the inserted rowId and writes nothing back, so
        // an entity is still keyless after insert.
        return true;
    }
    
}
