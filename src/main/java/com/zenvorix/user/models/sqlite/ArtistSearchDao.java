/*
 * Maps ArtistSearch entities to the ARTIST_SEARCH SQLite table for greenDAO. createTable and
 * dropTable manage the schema, bindValues fills an insert or update statement from an entity, and
 * the two readEntity methods rebuild entities from cursor rows. The table has four nullable TEXT
 * columns and no primary key, so the key type is Void and every key method returns null.
 */
package com.zenvorix.user.models.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "ARTIST_SEARCH".
*/
public class ArtistSearchDao extends AbstractDao<ArtistSearch, Void> {

    public static final String TABLENAME = "ARTIST_SEARCH";

    /**
     * Properties of entity ArtistSearch.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal, which readEntity uses as offset +
         * ordinal; the SQL binding position is that ordinal plus one.
         */
        public final static Property _id = new Property(0, String.class, "_id", false, "_ID");
        public final static Property First_name = new Property(1, String.class, "first_name", false, "FIRST_NAME");
        public final static Property Last_name = new Property(2, String.class, "last_name", false, "LAST_NAME");
        public final static Property Picture = new Property(3, String.class, "picture", false, "PICTURE");
    };


    public ArtistSearchDao(DaoConfig config) {
        super(config);
    }
    
    public ArtistSearchDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ARTIST_SEARCH\" (" + //
                "\"_ID\" TEXT," + // 0: _id
                "\"FIRST_NAME\" TEXT," + // 1: first_name
                "\"LAST_NAME\" TEXT," + // 2: last_name
                "\"PICTURE\" TEXT);"); // 3: picture
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw an SQLException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ARTIST_SEARCH\"";
        db.execSQL(sql);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, ArtistSearch entity) {
        // The statement is reused across entities, so old bindings are cleared first. A null field
        // then leaves its slot unbound and SQLite stores NULL.
        stmt.clearBindings();
 
        String _id = entity.get_id();
        if (_id != null) {
            // Binding positions are 1-based: _id binds to 1 and picture to 4.
            stmt.bindString(1, _id);
        }
 
        String first_name = entity.getFirst_name();
        if (first_name != null) {
            stmt.bindString(2, first_name);
        }
 
        String last_name = entity.getLast_name();
        if (last_name != null) {
            stmt.bindString(3, last_name);
        }
 
        String picture = entity.getPicture();
        if (picture != null) {
            stmt.bindString(4, picture);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no primary key column, so there is no key to read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public ArtistSearch readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row; with offset 0, FIRST_NAME is
        // column 1. The isNull checks keep SQL NULL as Java null.
        ArtistSearch entity = new ArtistSearch( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // first_name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // last_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // picture
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ArtistSearch entity, int offset) {
        // Refreshes an existing instance in place, using the same column layout as the
        // constructor-based readEntity.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setFirst_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLast_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPicture(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    public Void updateKeyAfterInsert(ArtistSearch entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(ArtistSearch entity) {
        // With no key column there is nothing to return.
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean isEntityUpdateable() {
        return true;
    }
    
}
