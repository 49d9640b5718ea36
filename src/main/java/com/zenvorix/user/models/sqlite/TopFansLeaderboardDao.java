/*
 * Maps TopFansLeaderboard entities to and from a six-column SQLite table through greenDAO's
 * AbstractDao, which calls bindValues to write an entity into a statement and readEntity to build
 * one from a cursor row. Property ordinals, the column order in createTable, the 1-based bind
 * indices and the cursor offsets all follow the same order, so a column added or moved must change
 * in all four places together. The table has no primary key, so the key type is Void and each key
 * method returns null.
 */
package com.zenvorix.user.models.sqlite;

import app.helpers.AppHelpers;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "TOP_FANS_LEADERBOARD".
 */
public class TopFansLeaderboardDao extends AbstractDao<TopFansLeaderboard, Void> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "TOP_FANS_LEADERBOARD";

    /**
     * Properties of entity TopFansLeaderboard.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the ordinal; each ordinal equals the cursor offset read
         * in readEntity and is one less than the bind index in bindValues, and every pk flag is
         * false because no column is a key.
         */
        public final static Property First_name = new Property(0, String.class, "first_name", false, "FIRST_NAME");
        public final static Property Last_name = new Property(1, String.class, "last_name", false, "LAST_NAME");
        public final static Property Identity = new Property(2, String.class, "identity", false, "IDENTITY");
        public final static Property Picture = new Property(3, String.class, "picture", false, "PICTURE");
        public final static Property Icon = new Property(4, String.class, "icon", false, "ICON");
        public final static Property IsFanOfMonth = new Property(5, Boolean.class, "isFanOfMonth", false, "IS_FAN_OF_MONTH");
    };


    public TopFansLeaderboardDao(DaoConfig config) {
        super(config);
    }
    
    public TopFansLeaderboardDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // when the table already exists does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // IS_FAN_OF_MONTH is INTEGER because the Boolean is stored as 1 or 0, and no column is
        // declared as primary key.
        db.execSQL("CREATE TABLE " + constraint + "\"TOP_FANS_LEADERBOARD\" (" + //
                "\"FIRST_NAME\" TEXT," + // 0: first_name
                "\"LAST_NAME\" TEXT," + // 1: last_name
                "\"IDENTITY\" TEXT," + // 2: identity
                "\"PICTURE\" TEXT," + // 3: picture
                "\"ICON\" TEXT," + // 4: icon
                "\"IS_FAN_OF_MONTH\" INTEGER);"); // 5: isFanOfMonth
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        AppHelpers.appendAndExecSql(AppHelpers.startSql("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"TOP_FANS_LEADERBOARD\"", db);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, TopFansLeaderboard entity) {
        // Null fields are skipped below rather than bound, so clearing first leaves them NULL;
        // without it a reused statement would keep the previous entity's value for that column.
        stmt.clearBindings();
 
        String first_name = entity.getFirst_name();
        if (first_name != null) {
            stmt.bindString(1, first_name);
        }
 
        String last_name = entity.getLast_name();
        if (last_name != null) {
            stmt.bindString(2, last_name);
        }
 
        String identity = entity.getIdentity();
        if (identity != null) {
            stmt.bindString(3, identity);
        }
 
        String picture = entity.getPicture();
        if (picture != null) {
            stmt.bindString(4, picture);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(5, icon);
        }
 
        Boolean isFanOfMonth = entity.getIsFanOfMonth();
        if (isFanOfMonth != null) {
            // true is written as 1 and false as 0, while a null Boolean leaves the column NULL.
            stmt.bindLong(6, isFanOfMonth ? 1L: 0L);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so there is nothing to read.
        return null;
    }    

    @Override
    public Void getKey(TopFansLeaderboard entity) {
        return null;
    }

    @Override
    public boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public TopFansLeaderboard readEntity(Cursor cursor, int offset) {
        // offset is the cursor column holding this entity's first column, so offset + i is the
        // column of property ordinal i; with offset 0, column 5 holds IS_FAN_OF_MONTH, and a
        // stored 1 reads back as true, 0 as false and NULL as null, reversing bindValues.
        TopFansLeaderboard entity = new TopFansLeaderboard( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // first_name
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // last_name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // identity
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // picture
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // icon
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0 // isFanOfMonth
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TopFansLeaderboard entity, int offset) {
        // Uses the same column mapping as the other readEntity but overwrites an existing instance
        // in place instead of creating one.
        entity.setFirst_name(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLast_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIdentity(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPicture(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIcon(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsFanOfMonth(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
     }
    
    /**
     * rowId is ignored because there is no key property to receive it.
     */
    @Override
    public Void updateKeyAfterInsert(TopFansLeaderboard entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    
    
    
}
