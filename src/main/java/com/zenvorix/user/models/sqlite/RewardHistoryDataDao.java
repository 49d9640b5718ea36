/*
 * Maps RewardHistoryData objects to the seven-column REWARD_HISTORY_DATA table through greenDAO's
 * AbstractDao. All columns are TEXT, and one column order is shared by createTable, the Properties
 * ordinals, the 1-based indexes in bindValues and the offset-based reads in both readEntity
 * methods. Inserting copies each non-null field into its parameter, while loading rebuilds objects
 * positionally from a cursor. The Void key type and null-returning key methods mean rows carry no
 * primary key.
 */
package com.zenvorix.user.models.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "REWARD_HISTORY_DATA".
 */
public class RewardHistoryDataDao extends AbstractDao<RewardHistoryData, Void> {

    public static final String TABLENAME = "REWARD_HISTORY_DATA";

    /**
     * Properties of entity RewardHistoryData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is the cursor position offset+n and the statement parameter n+1; for example
         * Coins is ordinal 1, bound at parameter 2 and read at offset+1.
         */
        public final static Property Updated_at = new Property(0, String.class, "updated_at", false, "UPDATED_AT");
        public final static Property Coins  = new Property(1, String.class, "coins", false, "COINS");
        public final static Property Reward_title  = new Property(2, String.class, "reward_title", false, "REWARD_TITLE");
        /**
         * Passed false, so _ID is treated as an ordinary column, not a primary key.
         */
        public final static Property _id  = new Property(3, String.class, "_id", false, "_ID");
        public final static Property Artist_first_name  = new Property(4, String.class, "artist_first_name", false, "ARTIST_FIRST_NAME");
        public final static Property Artist_last_name  = new Property(5, String.class, "artist_last_name", false, "ARTIST_LAST_NAME");
        public final static Property Artist_photo  = new Property(6, String.class, "artist_photo", false, "ARTIST_PHOTO");
    }


    public RewardHistoryDataDao(DaoConfig config) {
        super(config);
    }

    public RewardHistoryDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because COINS and UPDATED_AT are TEXT, SQLite compares and sorts them as strings, so "9"
        // orders after "10".
        db.execSQL("CREATE TABLE " + constraint + "\"REWARD_HISTORY_DATA\" (" + //
                "\"UPDATED_AT\" TEXT," + // 0: updated_at
                "\"COINS\" TEXT," + // 1: coins
                "\"REWARD_TITLE\" TEXT," + // 2: reward_title
                "\"_ID\" TEXT," + // 3: _id
                "\"ARTIST_FIRST_NAME\" TEXT," + // 4: artist_first_name
                "\"ARTIST_LAST_NAME\" TEXT," + // 5: artist_last_name
                "\"ARTIST_PHOTO\" TEXT);"); // 6: artist_photo
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REWARD_HISTORY_DATA\"";
        db.execSQL(sql);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, RewardHistoryData entity) {
        // Clearing all bindings first lets each null field below simply be skipped: its parameter
        // stays NULL instead of keeping a value from an entity bound earlier on the same
        // statement.
        stmt.clearBindings();

        String updated_at = entity.getUpdated_at();
        if (updated_at != null) {
            stmt.bindString(1, updated_at);
        }

        String coins = entity.getCoins();
        if (coins != null) {
            stmt.bindString(2, coins);
        }

        String reward_title = entity.getReward_title();
        if (reward_title != null) {
            stmt.bindString(3, reward_title);
        }

        String _id = entity.get_id();
        if (_id != null) {
            // _id goes to parameter 4, matching its ordinal 3.
            stmt.bindString(4, _id);
        }

        String artist_first_name = entity.getArtist_first_name();
        if (artist_first_name != null) {
            stmt.bindString(5, artist_first_name);
        }

        String artist_last_name = entity.getArtist_last_name();
        if (artist_last_name != null) {
            stmt.bindString(6, artist_last_name);
        }

        String artist_photo = entity.getArtist_photo();
        if (artist_photo != null) {
            stmt.bindString(7, artist_photo);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so there is nothing to read and null is returned.
        return null;
    }

    /** @inheritdoc */
    @Override
    public RewardHistoryData readEntity(Cursor cursor, int offset) {
        // Arguments are passed in constructor order, which equals column order; swapping two
        // columns in the table without changing this list would put, say, the coins text into
        // updated_at with no error, since every field is a String.
        RewardHistoryData entity = new RewardHistoryData( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // updated_at
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // coins
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // reward_title
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // _id
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // artist_first_name
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // artist_last_name
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // artist_photo
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RewardHistoryData entity, int offset) {
        // Overwrites every field of an existing object from the row, so a NULL column clears a
        // field that held a value before.
        entity.setUpdated_at(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCoins(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setReward_title(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.set_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setArtist_first_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setArtist_last_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setArtist_photo(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    /** @inheritdoc */
    @Override
    public Void updateKeyAfterInsert(RewardHistoryData entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /** @inheritdoc */
    @Override
    public Void getKey(RewardHistoryData entity) {
        return null;
    }

    /**
     * Returns true so the base class treats objects of this type as updateable.
     */
    @Override
    public boolean isEntityUpdateable() {
        return true;
    }
}
