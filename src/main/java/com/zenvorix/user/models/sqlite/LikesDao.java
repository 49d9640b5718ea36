/*
 * Maps Likes objects to the two-column LIKES table through greenDAO's AbstractDao. It uses one
 * column order for Properties ordinals, bind indices (ordinal + 1) and cursor reads (offset +
 * ordinal). The table has no key, so the key methods return null and the same id can be stored
 * more than once.
 */
package com.zenvorix.user.models.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "LIKES". The table has no primary key, so the key type is Void.
*/
public class LikesDao extends AbstractDao<Likes, Void> {

    public static final String TABLENAME = "LIKES";

    /**
     * Properties of entity Likes.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Id is a plain TEXT column, not a primary key, because its flag is false.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
    };


    public LikesDao(DaoConfig config) {
        super(config);
    }
    
    public LikesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Both columns accept NULL and no constraint is declared, so duplicate id and type pairs
        // are allowed.
        db.execSQL("CREATE TABLE " + constraint + "\"LIKES\" (" + //
                "\"ID\" TEXT," + // 0: id
                "\"TYPE\" TEXT);"); // 1: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LIKES\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, Likes entity) {
        // Clearing first makes a null id or type bind as NULL instead of reusing the previous
        // entity's value; id goes to parameter 1 and type to parameter 2.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public Likes readEntity(Cursor cursor, int offset) {
        // Reads id from column offset and type from column offset + 1, returning null for a SQL
        // NULL. For example, with offset 3, type comes from cursor column 4.
        Likes entity = new Likes( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // type
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Likes entity, int offset) {
        // Overwrites both fields of an existing Likes using the same mapping as the overload
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    public Void updateKeyAfterInsert(Likes entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(Likes entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean isEntityUpdateable() {
        // Reports the entity as mutable, which matches the setters used by the three-argument
        // readEntity.
        return true;
    }
    
}
