/*
 * Maps BucketContentsData objects to and from rows of a 36-column SQLite table, building on the
 * greenDAO AbstractDao base class. createTable and dropTable manage the schema. bindValues copies
 * an entity's fields into the 1-based parameters of a prepared statement, and the two readEntity
 * methods copy cursor columns back, either into a new object or into an existing one. All of these
 * use one column order, fixed by the ordinals in Properties, so adding or moving a column means
 * changing Properties, createTable, bindValues and both readEntity methods together. The table
 * declares no key, so every key method returns null.
 */
package com.zenvorix.user.models.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "BUCKET_CONTENTS_DATA". The table has no primary key, so the key type is Void.
*/
public class BucketContentsDataDao extends AbstractDao<BucketContentsData, Void> {

    /**
     * Table name used by the DDL below; it must equal the quoted name in createTable and
     * dropTable, which spell it out again instead of reading this constant.
     */
    public static final String TABLENAME = "BUCKET_CONTENTS_DATA";

    /**
     * Properties of entity BucketContentsData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column's ordinal: it is the cursor index relative to the read
         * offset and one less than the statement parameter index in bindValues, so Code is read at
         * offset + 0 and bound at index 1. The false flag marks the column as not a primary key,
         * and it is false for every column here.
         */
        public final static Property Code = new Property(0, String.class, "code", false, "CODE");
        public final static Property _id = new Property(1, String.class, "_id", false, "_ID");
        public final static Property Parent_id = new Property(2, String.class, "parent_id", false, "PARENT_ID");
        public final static Property Artist_id = new Property(3, String.class, "artist_id", false, "ARTIST_ID");
        public final static Property Bucket_id = new Property(4, String.class, "bucket_id", false, "BUCKET_ID");
        public final static Property Type = new Property(5, String.class, "type", false, "TYPE");
        public final static Property Level = new Property(6, String.class, "level", false, "LEVEL");
        public final static Property Name = new Property(7, String.class, "name", false, "NAME");
        public final static Property Caption = new Property(8, String.class, "caption", false, "CAPTION");
        /**
         * Ordering, like coins, duration and the counts below, is a TEXT column, so an SQL ORDER
         * BY on it compares strings: "10" sorts before "9" unless callers convert the value or pad
         * it first.
         */
        public final static Property Ordering = new Property(9, String.class, "ordering", false, "ORDERING");
        public final static Property Status = new Property(10, String.class, "status", false, "STATUS");
        public final static Property Source = new Property(11, String.class, "source", false, "SOURCE");
        public final static Property Created_at = new Property(12, String.class, "created_at", false, "CREATED_AT");
        public final static Property Updated_at = new Property(13, String.class, "updated_at", false, "UPDATED_AT");
        public final static Property Date_diff_for_human = new Property(14, String.class, "date_diff_for_human", false, "DATE_DIFF_FOR_HUMAN");
        public final static Property Is_album = new Property(15, String.class, "is_album", false, "IS_ALBUM");
        public final static Property Coins = new Property(16, String.class, "coins", false, "COINS");
        public final static Property Commercial_type = new Property(17, String.class, "commercial_type", false, "COMMERCIAL_TYPE");
        public final static Property Locked = new Property(18, String.class, "locked", false, "LOCKED");
        public final static Property Photo_cover = new Property(19, String.class, "photo_cover", false, "PHOTO_COVER");
        public final static Property Photo_thumb_s = new Property(20, String.class, "photo_thumb_s", false, "PHOTO_THUMB_S");
        public final static Property Photo_thumb_m = new Property(21, String.class, "photo_thumb_m", false, "PHOTO_THUMB_M");
        public final static Property Video_cover = new Property(22, String.class, "video_cover", false, "VIDEO_COVER");
        public final static Property Duration = new Property(23, String.class, "duration", false, "DURATION");
        public final static Property Embed_code = new Property(24, String.class, "embed_code", false, "EMBED_CODE");
        public final static Property Player_type = new Property(25, String.class, "player_type", false, "PLAYER_TYPE");
        public final static Property Video_url = new Property(26, String.class, "video_url", false, "VIDEO_URL");
        public final static Property Like_count = new Property(27, String.class, "like_count", false, "LIKE_COUNT");
        public final static Property Comment_count = new Property(28, String.class, "comment_count", false, "COMMENT_COUNT");
        public final static Property Count = new Property(29, String.class, "count", false, "COUNT");
        public final static Property Web_url = new Property(30, String.class, "web_url", false, "WEB_URL");
        public final static Property Web_label = new Property(31, String.class, "web_label", false, "WEB_LABEL");
        public final static Property Human_readable_created_date = new Property(32, String.class, "human_readable_created_date", false, "HUMAN_READABLE_CREATED_DATE");
        public final static Property Expired_at = new Property(33, String.class, "expired_at", false, "EXPIRED_AT");
        public final static Property Total_votes = new Property(34, String.class, "total_votes", false, "TOTAL_VOTES");
        /**
         * The only non-String property: a Boolean kept in an INTEGER column as 1 or 0, read back
         * as true for any non-zero value and as null when the column is NULL.
         */
        public final static Property Is_expired = new Property(35, Boolean.class, "is_expired", false, "IS_EXPIRED");
    };


    /**
     * Builds the DAO from its config alone; no DaoSession is passed to the base class.
     */
    public BucketContentsDataDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also passes the DaoSession to AbstractDao; this class keeps no reference of its own to it.
     */
    public BucketContentsDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // again on an existing table does nothing instead of failing with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column is TEXT except IS_EXPIRED, which is INTEGER. No column carries a key, NOT
        // NULL or UNIQUE constraint, so inserting the same entity twice stores two identical rows,
        // and only SQLite's own rowid tells them apart.
        db.execSQL("CREATE TABLE " + constraint + "\"BUCKET_CONTENTS_DATA\" (" + //
                "\"CODE\" TEXT," + // 0: code
                "\"_ID\" TEXT," + // 1: _id
                "\"PARENT_ID\" TEXT," + // 2: parent_id
                "\"ARTIST_ID\" TEXT," + // 3: artist_id
                "\"BUCKET_ID\" TEXT," + // 4: bucket_id
                "\"TYPE\" TEXT," + // 5: type
                "\"LEVEL\" TEXT," + // 6: level
                "\"NAME\" TEXT," + // 7: name
                "\"CAPTION\" TEXT," + // 8: caption
                "\"ORDERING\" TEXT," + // 9: ordering
                "\"STATUS\" TEXT," + // 10: status
                "\"SOURCE\" TEXT," + // 11: source
                "\"CREATED_AT\" TEXT," + // 12: created_at
                "\"UPDATED_AT\" TEXT," + // 13: updated_at
                "\"DATE_DIFF_FOR_HUMAN\" TEXT," + // 14: date_diff_for_human
                "\"IS_ALBUM\" TEXT," + // 15: is_album
                "\"COINS\" TEXT," + // 16: coins
                "\"COMMERCIAL_TYPE\" TEXT," + // 17: commercial_type
                "\"LOCKED\" TEXT," + // 18: locked
                "\"PHOTO_COVER\" TEXT," + // 19: photo_cover
                "\"PHOTO_THUMB_S\" TEXT," + // 20: photo_thumb_s
                "\"PHOTO_THUMB_M\" TEXT," + // 21: photo_thumb_m
                "\"VIDEO_COVER\" TEXT," + // 22: video_cover
                "\"DURATION\" TEXT," + // 23: duration
                "\"EMBED_CODE\" TEXT," + // 24: embed_code
                "\"PLAYER_TYPE\" TEXT," + // 25: player_type
                "\"VIDEO_URL\" TEXT," + // 26: video_url
                "\"LIKE_COUNT\" TEXT," + // 27: like_count
                "\"COMMENT_COUNT\" TEXT," + // 28: comment_count
                "\"COUNT\" TEXT," + // 29: count
                "\"WEB_URL\" TEXT," + // 30: web_url
                "\"WEB_LABEL\" TEXT," + // 31: web_label
                "\"HUMAN_READABLE_CREATED_DATE\" TEXT," + // 32: human_readable_created_date
                "\"EXPIRED_AT\" TEXT," + // 33: expired_at
                "\"TOTAL_VOTES\" TEXT," + // 34: total_votes
                "\"IS_EXPIRED\" INTEGER);"); // 35: is_expired
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail with an SQL
        // error; with true the call simply does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BUCKET_CONTENTS_DATA\"";
        // Runs directly on the given database and opens no transaction, so a caller that must drop
        // and recreate the table as one atomic step has to wrap both calls itself.
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, BucketContentsData entity) {
        // Clearing comes first because a prepared statement can be reused from one entity to the
        // next: a field skipped below for being null must leave its parameter NULL, not keep the
        // value bound for the previous entity.
        stmt.clearBindings();
 
        // Every field follows one pattern: a null field is not bound and so is stored as NULL, and
        // a non-null field is bound as text at its ordinal plus one. For example, code "x" goes to
        // parameter 1, while a null code leaves parameter 1 NULL.
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(1, code);
        }
 
        // _id is stored as ordinary text in column 2 and is not a key; the table puts no
        // uniqueness on it, so two entities with the same _id are both inserted as separate rows.
        String _id = entity.get_id();
        if (_id != null) {
            stmt.bindString(2, _id);
        }
 
        String parent_id = entity.getParent_id();
        if (parent_id != null) {
            stmt.bindString(3, parent_id);
        }
 
        String artist_id = entity.getArtist_id();
        if (artist_id != null) {
            stmt.bindString(4, artist_id);
        }
 
        String bucket_id = entity.getBucket_id();
        if (bucket_id != null) {
            stmt.bindString(5, bucket_id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(6, type);
        }
 
        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(7, level);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }
 
        String caption = entity.getCaption();
        if (caption != null) {
            stmt.bindString(9, caption);
        }
 
        String ordering = entity.getOrdering();
        if (ordering != null) {
            stmt.bindString(10, ordering);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(11, status);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(12, source);
        }
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(13, created_at);
        }
 
        String updated_at = entity.getUpdated_at();
        if (updated_at != null) {
            stmt.bindString(14, updated_at);
        }
 
        String date_diff_for_human = entity.getDate_diff_for_human();
        if (date_diff_for_human != null) {
            stmt.bindString(15, date_diff_for_human);
        }
 
        String is_album = entity.getIs_album();
        if (is_album != null) {
            stmt.bindString(16, is_album);
        }
 
        String coins = entity.getCoins();
        if (coins != null) {
            stmt.bindString(17, coins);
        }
 
        String commercial_type = entity.getCommercial_type();
        if (commercial_type != null) {
            stmt.bindString(18, commercial_type);
        }
 
        String locked = entity.getLocked();
        if (locked != null) {
            stmt.bindString(19, locked);
        }
 
        String photo_cover = entity.getPhoto_cover();
        if (photo_cover != null) {
            stmt.bindString(20, photo_cover);
        }
 
        String photo_thumb_s = entity.getPhoto_thumb_s();
        if (photo_thumb_s != null) {
            stmt.bindString(21, photo_thumb_s);
        }
 
        String photo_thumb_m = entity.getPhoto_thumb_m();
        if (photo_thumb_m != null) {
            stmt.bindString(22, photo_thumb_m);
        }
 
        String video_cover = entity.getVideo_cover();
        if (video_cover != null) {
            stmt.bindString(23, video_cover);
        }
 
        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(24, duration);
        }
 
        String embed_code = entity.getEmbed_code();
        if (embed_code != null) {
            stmt.bindString(25, embed_code);
        }
 
        String player_type = entity.getPlayer_type();
        if (player_type != null) {
            stmt.bindString(26, player_type);
        }
 
        String video_url = entity.getVideo_url();
        if (video_url != null) {
            stmt.bindString(27, video_url);
        }
 
        String like_count = entity.getLike_count();
        if (like_count != null) {
            stmt.bindString(28, like_count);
        }
 
        String comment_count = entity.getComment_count();
        if (comment_count != null) {
            stmt.bindString(29, comment_count);
        }
 
        String count = entity.getCount();
        if (count != null) {
            stmt.bindString(30, count);
        }
 
        String web_url = entity.getWeb_url();
        if (web_url != null) {
            stmt.bindString(31, web_url);
        }
 
        String web_label = entity.getWeb_label();
        if (web_label != null) {
            stmt.bindString(32, web_label);
        }
 
        String human_readable_created_date = entity.getHuman_readable_created_date();
        if (human_readable_created_date != null) {
            stmt.bindString(33, human_readable_created_date);
        }
 
        String expired_at = entity.getExpired_at();
        if (expired_at != null) {
            stmt.bindString(34, expired_at);
        }
 
        // Parameter 35 is the last text value; is_expired below takes parameter 36 and is the only
        // field bound as a number.
        String total_votes = entity.getTotal_votes();
        if (total_votes != null) {
            stmt.bindString(35, total_votes);
        }
 
        // SQLite has no boolean type, so true is stored as 1 and false as 0, while a null Boolean
        // stays unbound and is stored as NULL, so all three states survive a round trip.
        Boolean is_expired = entity.getIs_expired();
        if (is_expired != null) {
            stmt.bindLong(36, is_expired ? 1L: 0L);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column to read, so the base class always gets null here, whatever
        // the cursor holds.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public BucketContentsData readEntity(Cursor cursor, int offset) {
        // Reads columns offset + 0 through offset + 35 in ordinal order. The offset lets the
        // entity's columns start further into the cursor row: with offset 4, code comes from
        // column 4 and is_expired from column 39. A NULL column becomes a null argument rather
        // than an empty string. The arguments are positional, so the entity constructor's
        // parameters must follow the same 36-column order.
        BucketContentsData entity = new BucketContentsData( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // code
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // _id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // parent_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // artist_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // bucket_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // level
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // name
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // caption
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ordering
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // status
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // source
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // created_at
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // updated_at
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // date_diff_for_human
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // is_album
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // coins
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // commercial_type
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // locked
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // photo_cover
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // photo_thumb_s
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // photo_thumb_m
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // video_cover
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // duration
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // embed_code
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // player_type
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // video_url
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // like_count
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // comment_count
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // count
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // web_url
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // web_label
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // human_readable_created_date
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // expired_at
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // total_votes
            cursor.isNull(offset + 35) ? null : cursor.getShort(offset + 35) != 0 // is_expired
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BucketContentsData entity, int offset) {
        // Refills an existing entity instead of creating one, setting all 36 fields. A field whose
        // column is NULL is therefore overwritten with null, not left at its earlier value.
        entity.setCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.set_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setParent_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setArtist_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBucket_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLevel(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCaption(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOrdering(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStatus(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSource(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCreated_at(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUpdated_at(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDate_diff_for_human(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setIs_album(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCoins(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCommercial_type(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setLocked(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setPhoto_cover(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setPhoto_thumb_s(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setPhoto_thumb_m(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setVideo_cover(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setDuration(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setEmbed_code(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setPlayer_type(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setVideo_url(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setLike_count(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setComment_count(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setCount(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setWeb_url(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setWeb_label(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setHuman_readable_created_date(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setExpired_at(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setTotal_votes(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        // The isNull check comes first so that a NULL column yields null instead of whatever
        // getShort returns; otherwise, 1 becomes true and 0 becomes false.
        entity.setIs_expired(cursor.isNull(offset + 35) ? null : cursor.getShort(offset + 35) != 0);
     }
    
    /** @inheritdoc */
    @Override
    public Void updateKeyAfterInsert(BucketContentsData entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(BucketContentsData entity) {
        // No key can be taken from an entity, so the base class gets null whenever it asks for the
        // key of a BucketContentsData object.
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean isEntityUpdateable() {
        // Always true here. updateKeyAfterInsert above ignores the inserted rowId and writes
        // nothing back, so an entity still has no key after it is inserted.
        return true;
    }
    
}
