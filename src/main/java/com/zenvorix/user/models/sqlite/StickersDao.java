/*
 * Reads and writes Stickers objects in the one-column STICKERS table through greenDAO's
 * AbstractDao. bindValues puts the single string into statement parameter 1 and readEntity takes
 * it from the cursor at offset+0, so both must change together if columns are added. The Void key
 * type and null key results mean rows have no primary key and no object ever receives a key value.
 */
package com.zenvorix.user.models.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "STICKERS".
 */
public class StickersDao extends AbstractDao<Stickers, Void> {

    public static final String TABLENAME = "STICKERS";

    /**
     * Properties of entity Stickers.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 ties this property to the one column; false marks it as not a primary key.
         */
        public final static Property Stickers_purchase_id = new Property(0, String.class, "stickers_purchase_id", false, "STICKERS_PURCHASE_ID");
    }


    public StickersDao(DaoConfig config) {
        super(config);
    }

    public StickersDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"STICKERS\" (" + //
                "\"STICKERS_PURCHASE_ID\" TEXT);"); // 0: stickers_purchase_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STICKERS\"";
        db.execSQL(sql);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, Stickers entity) {
        // Clears previous bindings so a null stickers_purchase_id is written as SQL NULL instead
        // of an earlier bound value.
        stmt.clearBindings();

        String stickers_purchase_id = entity.getStickers_purchase_id();
        if (stickers_purchase_id != null) {
            stmt.bindString(1, stickers_purchase_id);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With no key column there is nothing to read, so this always returns null.
        return null;
    }

    /** @inheritdoc */
    @Override
    public Stickers readEntity(Cursor cursor, int offset) {
        Stickers entity = new Stickers( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // stickers_purchase_id
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Stickers entity, int offset) {
        // A NULL column sets the field to null rather than leaving its old value.
        entity.setStickers_purchase_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
    }

    /** @inheritdoc */
    @Override
    public Void updateKeyAfterInsert(Stickers entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /** @inheritdoc */
    @Override
    public Void getKey(Stickers entity) {
        return null;
    }

    @Override
    public boolean isEntityUpdateable() {
        return true;
    }

}
