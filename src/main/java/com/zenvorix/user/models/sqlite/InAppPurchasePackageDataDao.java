/*
 * Maps InAppPurchasePackageData objects to and from the seven-column IN_APP_PURCHASE_PACKAGE_DATA
 * table through greenDAO's AbstractDao. createTable and dropTable manage the table. bindValues
 * copies an entity's fields into a prepared statement, and the two readEntity methods copy a
 * cursor row back. Every column is TEXT and every field is a String, so only matching positions
 * hold the layout together: the Properties ordinal, the CREATE order, the bind index minus one and
 * the cursor offset. With no primary key, the key methods yield null.
 */
package com.zenvorix.user.models.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "IN_APP_PURCHASE_PACKAGE_DATA". The table has no primary key, so the key type is Void.
*/
public class InAppPurchasePackageDataDao extends AbstractDao<InAppPurchasePackageData, Void> {

    public static final String TABLENAME = "IN_APP_PURCHASE_PACKAGE_DATA";

    /**
     * Properties of entity InAppPurchasePackageData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The false flag marks the column as not a key. Ordinals 0 to 6 must equal the column
         * positions in createTable.
         */
        public final static Property Package_id = new Property(0, String.class, "package_id", false, "PACKAGE_ID");
        /**
         * Stored as TEXT exactly as given, so a value such as "4.99" is kept character for
         * character, with no numeric rounding.
         */
        public final static Property Transaction_price = new Property(1, String.class, "transaction_price", false, "TRANSACTION_PRICE");
        public final static Property Currency_code = new Property(2, String.class, "currency_code", false, "CURRENCY_CODE");
        public final static Property Vendor_order_id = new Property(3, String.class, "vendor_order_id", false, "VENDOR_ORDER_ID");
        public final static Property App_package_name = new Property(4, String.class, "app_package_name", false, "APP_PACKAGE_NAME");
        public final static Property Package_sku = new Property(5, String.class, "package_sku", false, "PACKAGE_SKU");
        public final static Property Purchase_key = new Property(6, String.class, "purchase_key", false, "PURCHASE_KEY");
    };


    public InAppPurchasePackageDataDao(DaoConfig config) {
        super(config);
    }
    
    public InAppPurchasePackageDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The trailing space separates the clause from the quoted table name when ifNotExists is
        // true.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"IN_APP_PURCHASE_PACKAGE_DATA\" (" + //
                "\"PACKAGE_ID\" TEXT," + // 0: package_id
                "\"TRANSACTION_PRICE\" TEXT," + // 1: transaction_price
                "\"CURRENCY_CODE\" TEXT," + // 2: currency_code
                "\"VENDOR_ORDER_ID\" TEXT," + // 3: vendor_order_id
                "\"APP_PACKAGE_NAME\" TEXT," + // 4: app_package_name
                "\"PACKAGE_SKU\" TEXT," + // 5: package_sku
                "\"PURCHASE_KEY\" TEXT);"); // 6: purchase_key
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false and no such table, execSQL throws an SQLException. With true, the
        // statement does nothing in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IN_APP_PURCHASE_PACKAGE_DATA\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, InAppPurchasePackageData entity) {
        // The statement is reused across inserts, and null fields below are skipped rather than
        // bound. Clearing first is what turns those skipped fields into NULL instead of values
        // left from the previous entity.
        stmt.clearBindings();
 
        String package_id = entity.getPackage_id();
        if (package_id != null) {
            // package_id has ordinal 0 and binds at index 1. The other six follow the same
            // ordinal-plus-one rule, up to purchase_key at index 7.
            stmt.bindString(1, package_id);
        }
 
        String transaction_price = entity.getTransaction_price();
        if (transaction_price != null) {
            stmt.bindString(2, transaction_price);
        }
 
        String currency_code = entity.getCurrency_code();
        if (currency_code != null) {
            stmt.bindString(3, currency_code);
        }
 
        String vendor_order_id = entity.getVendor_order_id();
        if (vendor_order_id != null) {
            stmt.bindString(4, vendor_order_id);
        }
 
        String app_package_name = entity.getApp_package_name();
        if (app_package_name != null) {
            stmt.bindString(5, app_package_name);
        }
 
        String package_sku = entity.getPackage_sku();
        if (package_sku != null) {
            stmt.bindString(6, package_sku);
        }
 
        String purchase_key = entity.getPurchase_key();
        if (purchase_key != null) {
            stmt.bindString(7, purchase_key);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public InAppPurchasePackageData readEntity(Cursor cursor, int offset) {
        // The constructor arguments are positional and all Strings, so swapping two lines would
        // still compile and load values into the wrong fields.
        InAppPurchasePackageData entity = new InAppPurchasePackageData( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // package_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // transaction_price
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // currency_code
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // vendor_order_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // app_package_name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // package_sku
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // purchase_key
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, InAppPurchasePackageData entity, int offset) {
        // Overwrites every field of the given entity, setting null for NULL cells, so none of its
        // earlier values remain.
        entity.setPackage_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTransaction_price(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCurrency_code(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVendor_order_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setApp_package_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPackage_sku(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPurchase_key(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    public Void updateKeyAfterInsert(InAppPurchasePackageData entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(InAppPurchasePackageData entity) {
        // No key column exists, so null is the only key this entity has.
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean isEntityUpdateable() {
        return true;
    }
    
}
