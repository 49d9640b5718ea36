/*
 * Moves PollOtionsData objects between the POLL_OTIONS_DATA table and Java through greenDAO's
 * AbstractDao. Six columns are declared in one fixed order, and that order is shared by the
 * Properties ordinals, the 1-based parameter indexes in bindValues and the offset-relative cursor
 * indexes in both readEntity methods; changing one without the others shifts values into the wrong
 * fields. The key type is Void and the key methods return null, so the table has no primary key.
 */
package com.zenvorix.user.models.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "POLL_OTIONS_DATA".
 */
public class PollOtionsDataDao extends AbstractDao<PollOtionsData, Void> {

    public static final String TABLENAME = "POLL_OTIONS_DATA";

    /**
     * Properties of entity PollOtionsData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 5 are the cursor positions readEntity uses; the last argument is the SQL
         * column name, and false marks none of these as a primary key.
         */
        public final static Property Poll_content_id = new Property(0, String.class, "poll_content_id", false, "POLL_CONTENT_ID");
        public final static Property Id  = new Property(1, String.class, "id", false, "ID");
        public final static Property Label  = new Property(2, String.class, "label", false, "LABEL");
        public final static Property Votes  = new Property(3, Long.class, "votes", false, "VOTES");
        public final static Property Votes_in_percentage  = new Property(4, Float.class, "votes_in_percentage", false, "VOTES_IN_PERCENTAGE");
        public final static Property MyVote  = new Property(5, Boolean.class, "myVote", false, "MY_VOTE");
    }


    public PollOtionsDataDao(DaoConfig config) {
        super(config);
    }

    public PollOtionsDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // VOTES_IN_PERCENTAGE is REAL and MY_VOTE is INTEGER because SQLite has no boolean type;
        // every column allows NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"POLL_OTIONS_DATA\" (" + //
                "\"POLL_CONTENT_ID\" TEXT," + // 0: poll_content_id
                "\"ID\" TEXT," + // 1: id
                "\"LABEL\" TEXT," + // 2: label
                "\"VOTES\" INTEGER," + // 3: votes
                "\"VOTES_IN_PERCENTAGE\" REAL," + // 4: votes_in_percentage
                "\"MY_VOTE\" INTEGER);"); // 5: myVote
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"POLL_OTIONS_DATA\"";
        db.execSQL(sql);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, PollOtionsData entity) {
        // Clearing first means any null field skipped below stays SQL NULL instead of keeping a
        // value bound for a previous entity on a reused statement.
        stmt.clearBindings();

        String poll_content_id = entity.getPoll_content_id();
        if (poll_content_id != null) {
            stmt.bindString(1, poll_content_id);
        }

        String poll_id = entity.getId();
        if (poll_id != null) {
            stmt.bindString(2, poll_id);
        }


        String poll_label = entity.getLabel();
        if (poll_label != null) {
            stmt.bindString(3, poll_label);
        }

        Long votes = entity.getVotes();
        if (votes != null) {
            stmt.bindLong(4, votes);
        }

        Float votes_in_percentage = entity.getVotes_in_percentage();
        if (votes_in_percentage != null) {
            // The Float is widened to double for binding; reading back through getFloat narrows it
            // again.
            stmt.bindDouble(5, votes_in_percentage);
        }

        Boolean myVote = entity.getMyVote();
        if (myVote != null) {
            // Booleans are stored as numbers, so true binds 1 and false binds 0; a null myVote
            // leaves the column NULL.
            stmt.bindLong(6, myVote ? 1l: 0l);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public PollOtionsData readEntity(Cursor cursor, int offset) {
        // Each argument reads column offset+n for ordinal n; for example votes is ordinal 3, bound
        // at parameter 4 and read at offset+3. MY_VOTE becomes true for any nonzero stored value,
        // so 1 reads as true and 0 as false.
        PollOtionsData entity = new PollOtionsData( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // poll_content_id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // label
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // votes
                cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4), // votes_in_percentage
                cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0 // myVote
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PollOtionsData entity, int offset) {
        // Refills an existing object with the same mapping as the constructor path, overwriting
        // every field and setting it to null where the column is NULL.
        entity.setPoll_content_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLabel(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVotes(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setVotes_in_percentage(cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4));
        entity.setMyVote(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
     }
    
    /** @inheritdoc */
    @Override
    public Void updateKeyAfterInsert(PollOtionsData entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(PollOtionsData entity) {
        return null;
    }

    @Override
    public boolean isEntityUpdateable() {
        return true;
    }
    
}
