/*
 * Maps BucketWiseContentObjectData entities to a 49-column SQLite table through the greenrobot
 * AbstractDao base class. createTable and dropTable manage the table itself. bindValues writes an
 * entity's fields into a prepared insert or update statement, and the two readEntity methods turn
 * a cursor row back into an entity, either a new one or an existing one refilled in place. One
 * column order ties these together: the Properties ordinals, the CREATE TABLE column list, the
 * 1-based bind indexes and the 0-based cursor offsets all follow it, so a column added or moved in
 * one place must be changed in all four. The table has no primary key, and every key method
 * returns null.
 */
package com.zenvorix.user.models.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "BUCKET_WISE_CONTENT_OBJECT_DATA".
*/
public class BucketWiseContentObjectDataDao extends AbstractDao<BucketWiseContentObjectData, Void> {

    /**
     * Unquoted table name. createTable and dropTable write the name out again in quotes instead of
     * using this constant, so a rename must change all three places.
     */
    public static final String TABLENAME = "BUCKET_WISE_CONTENT_OBJECT_DATA";

    /**
     * Properties of entity BucketWiseContentObjectData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property holds the column's ordinal, Java type, property name, a primary-key flag
         * and the SQL column name. The flag is false for all 49 entries. The ordinal is what
         * readEntity adds to its cursor offset, and it is one less than the parameter index that
         * bindValues uses for the same field.
         */
        public final static Property Code = new Property(0, String.class, "code", false, "CODE");
        /**
         * _ID is a plain nullable TEXT column here, not a key: its primary-key flag is false and
         * createTable declares no PRIMARY KEY, so the table accepts duplicate or null values in
         * it.
         */
        public final static Property _id = new Property(1, String.class, "_id", false, "_ID");
        public final static Property Parent_id = new Property(2, String.class, "parent_id", false, "PARENT_ID");
        public final static Property Artist_id = new Property(3, String.class, "artist_id", false, "ARTIST_ID");
        public final static Property Bucket_id = new Property(4, String.class, "bucket_id", false, "BUCKET_ID");
        public final static Property Type = new Property(5, String.class, "type", false, "TYPE");
        public final static Property Level = new Property(6, String.class, "level", false, "LEVEL");
        public final static Property Name = new Property(7, String.class, "name", false, "NAME");
        public final static Property Caption = new Property(8, String.class, "caption", false, "CAPTION");
        /**
         * Ordering is stored as TEXT, so a SQL sort on this column compares strings, not numbers:
         * "10" sorts before "9" because the first characters are compared.
         */
        public final static Property Ordering = new Property(9, String.class, "ordering", false, "ORDERING");
        public final static Property Status = new Property(10, String.class, "status", false, "STATUS");
        public final static Property Source = new Property(11, String.class, "source", false, "SOURCE");
        /**
         * Timestamps are TEXT as well, so ordering or comparing them in SQL is lexical and gives
         * chronological results only when every value uses one fixed-width format.
         */
        public final static Property Created_at = new Property(12, String.class, "created_at", false, "CREATED_AT");
        public final static Property Updated_at = new Property(13, String.class, "updated_at", false, "UPDATED_AT");
        public final static Property Date_diff_for_human = new Property(14, String.class, "date_diff_for_human", false, "DATE_DIFF_FOR_HUMAN");
        public final static Property Is_album = new Property(15, String.class, "is_album", false, "IS_ALBUM");
        /**
         * Coins, like the like, comment and share counts, is a String. Any arithmetic on it needs
         * parsing after reading, and the parse fails if the column holds a null or a non-numeric
         * string.
         */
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
        public final static Property Normal_like_count = new Property(27, String.class, "normal_like_count", false, "NORMAL_LIKE_COUNT");
        public final static Property Hot_like_count = new Property(28, String.class, "hot_like_count", false, "HOT_LIKE_COUNT");
        public final static Property Cold_like_count = new Property(29, String.class, "cold_like_count", false, "COLD_LIKE_COUNT");
        public final static Property Comment_count = new Property(30, String.class, "comment_count", false, "COMMENT_COUNT");
        public final static Property Count = new Property(31, String.class, "count", false, "COUNT");
        public final static Property Web_url = new Property(32, String.class, "web_url", false, "WEB_URL");
        public final static Property Web_label = new Property(33, String.class, "web_label", false, "WEB_LABEL");
        public final static Property Human_readable_created_date = new Property(34, String.class, "human_readable_created_date", false, "HUMAN_READABLE_CREATED_DATE");
        public final static Property Expired_at = new Property(35, String.class, "expired_at", false, "EXPIRED_AT");
        public final static Property Total_votes = new Property(36, String.class, "total_votes", false, "TOTAL_VOTES");
        /**
         * This is the only Boolean property; all 48 others are String. It is stored in an INTEGER
         * column as 1 or 0 and converted in both directions by bindValues and readEntity.
         */
        public final static Property Is_expired = new Property(37, Boolean.class, "is_expired", false, "IS_EXPIRED");
        public final static Property Childrens = new Property(38, String.class, "childrens", false, "CHILDRENS");
        public final static Property Age_restriction = new Property(39, String.class, "age_restriction", false, "AGE_RESTRICTION");
        public final static Property Casts_first_name = new Property(40, String.class, "casts_first_name", false, "CASTS_FIRST_NAME");
        public final static Property Casts_last_name = new Property(41, String.class, "casts_last_name", false, "CASTS_LAST_NAME");
        public final static Property Casts_id = new Property(42, String.class, "casts_id", false, "CASTS_ID");
        public final static Property Flag = new Property(43, String.class, "flag", false, "FLAG");
        public final static Property First_name = new Property(44, String.class, "first_name", false, "FIRST_NAME");
        public final static Property Last_name = new Property(45, String.class, "last_name", false, "LAST_NAME");
        public final static Property Value = new Property(46, String.class, "value", false, "VALUE");
        public final static Property Content_id = new Property(47, String.class, "content_id", false, "CONTENT_ID");
        /**
         * Highest ordinal is 48, so a row spans 49 columns: cursor columns offset through offset +
         * 48, and statement parameters 1 through 49.
         */
        public final static Property Share_count = new Property(48, String.class, "share_count", false, "SHARE_COUNT");
    }


    /**
     * Builds the DAO from the config alone, with no session passed to the base class.
     */
    public BucketWiseContentObjectDataDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also passes the session to the base class, for DAOs that are created as part of a
     * DaoSession.
     */
    public BucketWiseContentObjectDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of raising a SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Property ordinals. No column has a PRIMARY KEY or NOT
        // NULL constraint, so any field may be stored as NULL and identical rows can coexist.
        // SQLite still gives each row its implicit rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"BUCKET_WISE_CONTENT_OBJECT_DATA\" (" + //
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
                "\"NORMAL_LIKE_COUNT\" TEXT," + // 27: normal_like_count
                "\"HOT_LIKE_COUNT\" TEXT," + // 28: hot_like_count
                "\"COLD_LIKE_COUNT\" TEXT," + // 29: cold_like_count
                "\"COMMENT_COUNT\" TEXT," + // 30: comment_count
                "\"COUNT\" TEXT," + // 31: count
                "\"WEB_URL\" TEXT," + // 32: web_url
                "\"WEB_LABEL\" TEXT," + // 33: web_label
                "\"HUMAN_READABLE_CREATED_DATE\" TEXT," + // 34: human_readable_created_date
                "\"EXPIRED_AT\" TEXT," + // 35: expired_at
                "\"TOTAL_VOTES\" TEXT," + // 36: total_votes
                "\"IS_EXPIRED\" INTEGER," + // 37: is_expired
                "\"CHILDRENS\" TEXT," + // 38: childrens
                "\"AGE_RESTRICTION\" TEXT," + // 39: age_restriction
                "\"CASTS_FIRST_NAME\" TEXT," + // 40: casts_first_name
                "\"CASTS_LAST_NAME\" TEXT," + // 41: casts_last_name
                "\"CASTS_ID\" TEXT," + // 42: casts_id
                "\"FLAG\" TEXT," + // 43: flag
                "\"FIRST_NAME\" TEXT," + // 44: first_name
                "\"LAST_NAME\" TEXT," + // 45: last_name
                "\"VALUE\" TEXT," + // 46: value
                "\"CONTENT_ID\" TEXT," + // 47: content_id
                "\"SHARE_COUNT\" TEXT);"); // 48: share_count
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without ifExists, dropping a table that does not exist makes SQLite report an error,
        // which execSQL raises as an SQLException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BUCKET_WISE_CONTENT_OBJECT_DATA\"";
        db.execSQL(sql);
    }

    /**
     * Copies all 49 fields into stmt using SQLite's 1-based parameter indexes, so each field binds
     * at its Property ordinal plus one. For example, code (ordinal 0) goes to index 1, and
     * share_count (ordinal 48) goes to index 49. The statement's placeholders must follow the same
     * column order as createTable.
     */
    @Override
    public void bindValues(SQLiteStatement stmt, BucketWiseContentObjectData entity) {
        // The statement is reused across entities, and the null fields below are skipped rather
        // than bound. Clearing first resets every parameter to NULL, so a null field is stored as
        // NULL instead of keeping the value bound for the previous entity.
        stmt.clearBindings();
 
        // Every field follows one pattern: it is read once through its getter and bound only when
        // non-null, so leaving the parameter cleared is how NULL gets stored.
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(1, code);
        }
 
        // _id binds at index 2 although its ordinal is 1. Shifting any of these indexes by one
        // would write each value into its neighbour's column without raising an error, because
        // every neighbouring column is also TEXT.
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
 
        // is_album is a String, unlike is_expired, so it is bound as text exactly as given and
        // never converted to 0 or 1.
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
 
        String normal_like_count = entity.getNormal_like_count();
        if (normal_like_count != null) {
            stmt.bindString(28, normal_like_count);
        }
 
        String hot_like_count = entity.getHot_like_count();
        if (hot_like_count != null) {
            stmt.bindString(29, hot_like_count);
        }
 
        String cold_like_count = entity.getCold_like_count();
        if (cold_like_count != null) {
            stmt.bindString(30, cold_like_count);
        }
 
        String comment_count = entity.getComment_count();
        if (comment_count != null) {
            stmt.bindString(31, comment_count);
        }
 
        String count = entity.getCount();
        if (count != null) {
            stmt.bindString(32, count);
        }
 
        String web_url = entity.getWeb_url();
        if (web_url != null) {
            stmt.bindString(33, web_url);
        }
 
        String web_label = entity.getWeb_label();
        if (web_label != null) {
            stmt.bindString(34, web_label);
        }
 
        String human_readable_created_date = entity.getHuman_readable_created_date();
        if (human_readable_created_date != null) {
            stmt.bindString(35, human_readable_created_date);
        }
 
        String expired_at = entity.getExpired_at();
        if (expired_at != null) {
            stmt.bindString(36, expired_at);
        }
 
        String total_votes = entity.getTotal_votes();
        if (total_votes != null) {
            stmt.bindString(37, total_votes);
        }
 
        // The Boolean is unboxed only after the null check, which avoids a NullPointerException.
        // true binds 1 and false binds 0, matching the INTEGER column declared for IS_EXPIRED.
        Boolean is_expired = entity.getIs_expired();
        if (is_expired != null) {
            stmt.bindLong(38, is_expired ? 1L: 0L);
        }
 
        String childrens = entity.getChildrens();
        if (childrens != null) {
            stmt.bindString(39, childrens);
        }
 
        String age_restriction = entity.getAge_restriction();
        if (age_restriction != null) {
            stmt.bindString(40, age_restriction);
        }
 
        String casts_first_name = entity.getCasts_first_name();
        if (casts_first_name != null) {
            stmt.bindString(41, casts_first_name);
        }
 
        String casts_last_name = entity.getCasts_last_name();
        if (casts_last_name != null) {
            stmt.bindString(42, casts_last_name);
        }
 
        String casts_id = entity.getCasts_id();
        if (casts_id != null) {
            stmt.bindString(43, casts_id);
        }
 
        String flag = entity.getFlag();
        if (flag != null) {
            stmt.bindString(44, flag);
        }
 
        String first_name = entity.getFirst_name();
        if (first_name != null) {
            stmt.bindString(45, first_name);
        }
 
        String last_name = entity.getLast_name();
        if (last_name != null) {
            stmt.bindString(46, last_name);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(47, value);
        }
 
        String content_id = entity.getContent_id();
        if (content_id != null) {
            stmt.bindString(48, content_id);
        }
 
        // Last parameter, index 49. The statement must have at least 49 placeholders for this bind
        // to succeed.
        String share_count = entity.getShare_count();
        if (share_count != null) {
            stmt.bindString(49, share_count);
        }
    }

    /**
     * Always returns null whatever the row or offset. The key type is Void, so no column of this
     * table is treated as the key.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Builds a new entity from one cursor row. offset is where this table's 49 columns start in
     * the row. For a query that puts three other columns first, offset is 3, so code is read from
     * column 3 and share_count from column 51. The arguments are positional, so their order must
     * match the parameter order of the entity constructor.
     */
    @Override
    public BucketWiseContentObjectData readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull before it is read so that SQL NULL becomes Java null.
        // This matters most for is_expired: getShort returns a primitive with no null result, so
        // without the check a NULL would turn into false.
        BucketWiseContentObjectData entity = new BucketWiseContentObjectData( //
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
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // normal_like_count
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // hot_like_count
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // cold_like_count
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // comment_count
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // count
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // web_url
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // web_label
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // human_readable_created_date
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // expired_at
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // total_votes
            cursor.isNull(offset + 37) ? null : cursor.getShort(offset + 37) != 0, // is_expired
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // childrens
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // age_restriction
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // casts_first_name
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // casts_last_name
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // casts_id
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // flag
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // first_name
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // last_name
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // value
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // content_id
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48) // share_count
        );
        // The result is always a freshly constructed entity. The overload below refills an entity
        // the caller already holds instead.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row, using the same offsets as the
     * constructor path, so both readers must use the same ordinals for each column. A NULL column
     * passes null to its setter, so no value from the entity's earlier contents survives.
     */
    @Override
    public void readEntity(Cursor cursor, BucketWiseContentObjectData entity, int offset) {
        // The setter calls could run in any order, but each one must read its own column's
        // ordinal. A mismatch would swap values between fields silently, because almost every
        // column is read with getString.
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
        entity.setNormal_like_count(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setHot_like_count(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setCold_like_count(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setComment_count(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setCount(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setWeb_url(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setWeb_label(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setHuman_readable_created_date(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setExpired_at(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setTotal_votes(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        // Any nonzero stored value reads as true, not only 1, while NULL stays null rather than
        // becoming false.
        entity.setIs_expired(cursor.isNull(offset + 37) ? null : cursor.getShort(offset + 37) != 0);
        entity.setChildrens(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setAge_restriction(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setCasts_first_name(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setCasts_last_name(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setCasts_id(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setFlag(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setFirst_name(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setLast_name(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setValue(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setContent_id(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        // offset + 48 is the last column of this table's block. Any columns after it in a joined
        // row are left for other readers.
        entity.setShare_count(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
     }
    
    /**
     * The rowid SQLite assigns on insert is dropped: with a Void key there is no entity field to
     * store it in, so the entity is returned unchanged.
     */
    @Override
    public Void updateKeyAfterInsert(BucketWiseContentObjectData entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * Returns null for every entity, so no entity can be told apart from another by a key obtained
     * here.
     */
    @Override
    public Void getKey(BucketWiseContentObjectData entity) {
        return null;
    }

    /**
     * Tells the base class that entities of this type may be updated, not treated as read-only.
     */
    @Override    
    public boolean isEntityUpdateable() {
        return true;
    }
    
}
