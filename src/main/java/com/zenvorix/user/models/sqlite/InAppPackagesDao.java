/*
 * Maps InAppPackages objects to and from the nine-column IN_APP_PACKAGES table through greenDAO's
 * AbstractDao. Four places describe the same layout: the Properties ordinals, the column order in
 * createTable, the bind indexes in bindValues (ordinal plus one) and the cursor offsets in both
 * readEntity methods. Adding or moving a column therefore means changing all four together. Eight
 * columns are TEXT, and coins is INTEGER, mapped to a nullable Integer. No column is a primary
 * key, so the key methods return null and an inserted row's id is not written back to the entity.
 */
package com.zenvorix.user.models.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "IN_APP_PACKAGES". The table has no primary key, so the key type is Void.
*/
public class InAppPackagesDao extends AbstractDao<InAppPackages, Void> {

    public static final String TABLENAME = "IN_APP_PACKAGES";

    /**
     * Properties of entity InAppPackages.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, a field name, a primary-key flag and a
         * column name. The ordinal is the column index added to a cursor offset.
         */
        public final static Property ProductId = new Property(0, String.class, "productId", false, "PRODUCT_ID");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property Price = new Property(2, String.class, "price", false, "PRICE");
        /**
         * Held as a String and stored as TEXT, so SQL comparisons on this column are textual:
         * "900000" orders after "1000000".
         */
        public final static Property Price_amount_micros = new Property(3, String.class, "price_amount_micros", false, "PRICE_AMOUNT_MICROS");
        public final static Property Price_currency_code = new Property(4, String.class, "price_currency_code", false, "PRICE_CURRENCY_CODE");
        public final static Property Description = new Property(5, String.class, "description", false, "DESCRIPTION");
        public final static Property Title = new Property(6, String.class, "title", false, "TITLE");
        public final static Property PackageId = new Property(7, String.class, "packageId", false, "PACKAGE_ID");
        /**
         * The only numeric column. Its Integer type lets a NULL cell come back as null rather than
         * a number.
         */
        public final static Property Coins = new Property(8, Integer.class, "coins", false, "COINS");
    };


    public InAppPackagesDao(DaoConfig config) {
        super(config);
    }
    
    public InAppPackagesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The trailing space separates the clause from the quoted table name when ifNotExists is
        // true.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"IN_APP_PACKAGES\" (" + //
                "\"PRODUCT_ID\" TEXT," + // 0: productId
                "\"TYPE\" TEXT," + // 1: type
                "\"PRICE\" TEXT," + // 2: price
                "\"PRICE_AMOUNT_MICROS\" TEXT," + // 3: price_amount_micros
                "\"PRICE_CURRENCY_CODE\" TEXT," + // 4: price_currency_code
                "\"DESCRIPTION\" TEXT," + // 5: description
                "\"TITLE\" TEXT," + // 6: title
                "\"PACKAGE_ID\" TEXT," + // 7: packageId
                "\"COINS\" INTEGER);"); // 8: coins
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IN_APP_PACKAGES\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, InAppPackages entity) {
        // The same statement is reused for many inserts. Null fields below are skipped rather than
        // bound, so clearing first is what makes them NULL instead of leftovers from the previous
        // entity.
        stmt.clearBindings();
 
        String productId = entity.getProductId();
        if (productId != null) {
            // The index is the ordinal plus one because SQLite parameters start at 1. A null
            // productId leaves index 1 unbound, which after clearBindings means NULL.
            stmt.bindString(1, productId);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(3, price);
        }
 
        String price_amount_micros = entity.getPrice_amount_micros();
        if (price_amount_micros != null) {
            stmt.bindString(4, price_amount_micros);
        }
 
        String price_currency_code = entity.getPrice_currency_code();
        if (price_currency_code != null) {
            stmt.bindString(5, price_currency_code);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(6, description);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(7, title);
        }
 
        String packageId = entity.getPackageId();
        if (packageId != null) {
            stmt.bindString(8, packageId);
        }
 
        Integer coins = entity.getCoins();
        if (coins != null) {
            // The Integer is unboxed and widened to long for bindLong. For example, coins 250
            // binds 250L at index 9, the ninth column.
            stmt.bindLong(9, coins);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public InAppPackages readEntity(Cursor cursor, int offset) {
        // Arguments follow column order, so the InAppPackages constructor must take them in that
        // same order. Each isNull check keeps a NULL cell as null instead of whatever getString or
        // getInt would return for it.
        InAppPackages entity = new InAppPackages( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // productId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // price
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // price_amount_micros
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // price_currency_code
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // description
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // title
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // packageId
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8) // coins
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, InAppPackages entity, int offset) {
        // Fills an existing entity in place and sets every field, with null for NULL cells, so
        // nothing from the entity's earlier contents survives.
        entity.setProductId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPrice(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPrice_amount_micros(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPrice_currency_code(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDescription(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPackageId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCoins(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    public Void updateKeyAfterInsert(InAppPackages entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(InAppPackages entity) {
        // No column is a key, so there is no key to extract.
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean isEntityUpdateable() {
        return true;
    }
    
}
