/*
 * Stores and loads Purchases objects in the one-column PURCHASES table using greenDAO's
 * AbstractDao. createTable and dropTable build their SQL from the flags they receive, bindValues
 * writes the single text field into statement parameter 1, and readEntity reads it back from the
 * cursor at the given offset. The key methods return null because the table has no primary key.
 */
package com.zenvorix.user.models.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "PURCHASES".
 */
public class PurchasesDao extends AbstractDao<Purchases, Void> {

    public static final String TABLENAME = "PURCHASES";

    /**
     * Properties of entity Purchases.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Purchase_content_ids = new Property(0, String.class, "purchase_content_ids", false, "PURCHASE_CONTENT_IDS");
    }


    public PurchasesDao(DaoConfig config) {
        super(config);
    }

    public PurchasesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "PURCHASES"
        // (...), so calling it when the table already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PURCHASES\" (" + //
                "\"PURCHASE_CONTENT_IDS\" TEXT);"); // 0: purchase_content_ids
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true, IF EXISTS is added so dropping a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PURCHASES\"";
        db.execSQL(sql);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, Purchases entity) {
        // Clears earlier bindings so a null purchase_content_ids leaves parameter 1 as SQL NULL on
        // a reused statement.
        stmt.clearBindings();

        String purchase_content_ids = entity.getPurchase_content_ids();
        if (purchase_content_ids != null) {
            stmt.bindString(1, purchase_content_ids);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public Purchases readEntity(Cursor cursor, int offset) {
        // The only column is at offset+0; NULL becomes a null field.
        Purchases entity = new Purchases( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // purchase_content_ids
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Purchases entity, int offset) {
        entity.setPurchase_content_ids(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
    }

    /** @inheritdoc */
    @Override
    public Void updateKeyAfterInsert(Purchases entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /** @inheritdoc */
    @Override
    public Void getKey(Purchases entity) {
        return null;
    }

    @Override
    public boolean isEntityUpdateable() {
        return true;
    }

}
