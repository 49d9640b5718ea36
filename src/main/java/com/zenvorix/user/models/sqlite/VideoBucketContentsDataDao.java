/*
 * Maps VideoBucketContentsData entities to a SQLite table with 33 TEXT columns and no primary key.
 * Properties gives each column an ordinal, and createTable lays the columns out in that same
 * order. bindValues writes an entity into a statement at ordinal plus one, and both readEntity
 * methods read it back at cursor offset plus ordinal. Nothing ties these places together, so
 * adding, removing or moving a column means changing all of them and the entity constructor's
 * argument order as well. The key methods return null because no column is a key.
 */
package com.zenvorix.user.models.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "VIDEO_BUCKET_CONTENTS_DATA". The table has no primary key, so the key type is Void.
*/
public class VideoBucketContentsDataDao extends AbstractDao<VideoBucketContentsData, Void> {

    /**
     * Table name as used in SQL; createTable and dropTable spell it out again in quoted form, so
     * renaming the table means changing those strings too.
     */
    public static final String TABLENAME = "VIDEO_BUCKET_CONTENTS_DATA";

    /**
     * Properties of entity VideoBucketContentsData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property takes an ordinal, the Java type, the entity property name, a primary-key
         * flag and the column name; the flag is false everywhere, which matches the Void key type.
         * The ordinal is the column's position: _id at 0 is the first column, bound at statement
         * index 1 and read from cursor offset + 0.
         */
        public final static Property _id = new Property(0, String.class, "_id", false, "_ID");
        public final static Property Artist_id = new Property(1, String.class, "artist_id", false, "ARTIST_ID");
        /**
         * Worked position: Bucket_id has ordinal 2, so it is the third column in createTable,
         * bound with bindString(3, ...) and read from offset + 2; a QueryBuilder condition on
         * Bucket_id filters on column BUCKET_ID.
         */
        public final static Property Bucket_id = new Property(2, String.class, "bucket_id", false, "BUCKET_ID");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property Level = new Property(4, String.class, "level", false, "LEVEL");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        public final static Property Caption = new Property(6, String.class, "caption", false, "CAPTION");
        /**
         * Ordering is stored as TEXT like every other column, so sorting on it compares strings:
         * "10" sorts before "9" unless the values are padded to equal length.
         */
        public final static Property Ordering = new Property(7, String.class, "ordering", false, "ORDERING");
        public final static Property Status = new Property(8, String.class, "status", false, "STATUS");
        public final static Property Source = new Property(9, String.class, "source", false, "SOURCE");
        /**
         * Created_at and Updated_at are TEXT as well, so sorting by them is a string comparison,
         * which gives time order only if every value uses one fixed-width format.
         */
        public final static Property Created_at = new Property(10, String.class, "created_at", false, "CREATED_AT");
        public final static Property Updated_at = new Property(11, String.class, "updated_at", false, "UPDATED_AT");
        public final static Property Date_diff_for_human = new Property(12, String.class, "date_diff_for_human", false, "DATE_DIFF_FOR_HUMAN");
        public final static Property Is_album = new Property(13, String.class, "is_album", false, "IS_ALBUM");
        /**
         * Coins and the count columns are TEXT too; any arithmetic on them needs the caller to
         * parse the string, and that parse fails on null or non-numeric values.
         */
        public final static Property Coins = new Property(14, String.class, "coins", false, "COINS");
        public final static Property Commercial_type = new Property(15, String.class, "commercial_type", false, "COMMERCIAL_TYPE");
        public final static Property Locked = new Property(16, String.class, "locked", false, "LOCKED");
        public final static Property Photo_cover = new Property(17, String.class, "photo_cover", false, "PHOTO_COVER");
        public final static Property Video_cover = new Property(18, String.class, "video_cover", false, "VIDEO_COVER");
        public final static Property Embed_code = new Property(19, String.class, "embed_code", false, "EMBED_CODE");
        public final static Property Duration = new Property(20, String.class, "duration", false, "DURATION");
        public final static Property Player_type = new Property(21, String.class, "player_type", false, "PLAYER_TYPE");
        public final static Property Video_url = new Property(22, String.class, "video_url", false, "VIDEO_URL");
        public final static Property Like_count = new Property(23, String.class, "like_count", false, "LIKE_COUNT");
        public final static Property Share_count = new Property(24, String.class, "share_count", false, "SHARE_COUNT");
        public final static Property Comment_count = new Property(25, String.class, "comment_count", false, "COMMENT_COUNT");
        public final static Property Web_url = new Property(26, String.class, "web_url", false, "WEB_URL");
        public final static Property Web_label = new Property(27, String.class, "web_label", false, "WEB_LABEL");
        public final static Property Childrens = new Property(28, String.class, "childrens", false, "CHILDRENS");
        public final static Property Age_restriction = new Property(29, String.class, "age_restriction", false, "AGE_RESTRICTION");
        public final static Property Casts_first_name = new Property(30, String.class, "casts_first_name", false, "CASTS_FIRST_NAME");
        public final static Property Casts_last_name = new Property(31, String.class, "casts_last_name", false, "CASTS_LAST_NAME");
        /**
         * Ordinal 32 is the last column: readEntity reads up to offset + 32 and bindValues binds
         * up to index 33, so a cursor must hold at least offset + 33 columns.
         */
        public final static Property Casts_id = new Property(32, String.class, "casts_id", false, "CASTS_ID");
    };


    /**
     * Builds the DAO from the config alone, without a session.
     */
    public VideoBucketContentsDataDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session on to AbstractDao along with the config.
     */
    public VideoBucketContentsDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The trailing space keeps the words apart after concatenation. With ifNotExists true the
        // SQL begins CREATE TABLE IF NOT EXISTS "VIDEO_BUCKET_CONTENTS_DATA"; with false it begins
        // CREATE TABLE "VIDEO_BUCKET_CONTENTS_DATA", which fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column names are double-quoted SQL identifiers, and no column has a NOT NULL, UNIQUE or
        // key constraint, so duplicate rows and all-null rows are both accepted.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_BUCKET_CONTENTS_DATA\" (" + //
                "\"_ID\" TEXT," + // 0: _id
                "\"ARTIST_ID\" TEXT," + // 1: artist_id
                "\"BUCKET_ID\" TEXT," + // 2: bucket_id
                "\"TYPE\" TEXT," + // 3: type
                "\"LEVEL\" TEXT," + // 4: level
                "\"NAME\" TEXT," + // 5: name
                "\"CAPTION\" TEXT," + // 6: caption
                "\"ORDERING\" TEXT," + // 7: ordering
                "\"STATUS\" TEXT," + // 8: status
                "\"SOURCE\" TEXT," + // 9: source
                "\"CREATED_AT\" TEXT," + // 10: created_at
                "\"UPDATED_AT\" TEXT," + // 11: updated_at
                "\"DATE_DIFF_FOR_HUMAN\" TEXT," + // 12: date_diff_for_human
                "\"IS_ALBUM\" TEXT," + // 13: is_album
                "\"COINS\" TEXT," + // 14: coins
                "\"COMMERCIAL_TYPE\" TEXT," + // 15: commercial_type
                "\"LOCKED\" TEXT," + // 16: locked
                "\"PHOTO_COVER\" TEXT," + // 17: photo_cover
                "\"VIDEO_COVER\" TEXT," + // 18: video_cover
                "\"EMBED_CODE\" TEXT," + // 19: embed_code
                "\"DURATION\" TEXT," + // 20: duration
                "\"PLAYER_TYPE\" TEXT," + // 21: player_type
                "\"VIDEO_URL\" TEXT," + // 22: video_url
                "\"LIKE_COUNT\" TEXT," + // 23: like_count
                "\"SHARE_COUNT\" TEXT," + // 24: share_count
                "\"COMMENT_COUNT\" TEXT," + // 25: comment_count
                "\"WEB_URL\" TEXT," + // 26: web_url
                "\"WEB_LABEL\" TEXT," + // 27: web_label
                "\"CHILDRENS\" TEXT," + // 28: childrens
                "\"AGE_RESTRICTION\" TEXT," + // 29: age_restriction
                "\"CASTS_FIRST_NAME\" TEXT," + // 30: casts_first_name
                "\"CASTS_LAST_NAME\" TEXT," + // 31: casts_last_name
                "\"CASTS_ID\" TEXT);"); // 32: casts_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, execSQL throws when the table is not there; with true, the
        // statement does nothing in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_BUCKET_CONTENTS_DATA\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, VideoBucketContentsData entity) {
        // Clearing first matters because the statement is reused. A field left null below is then
        // not bound at all and goes in as SQL NULL, instead of keeping the previous entity's value
        // at that index.
        stmt.clearBindings();
 
        // Every field follows the same pattern: only a non-null string is bound, and its index is
        // the property ordinal plus one because SQLiteStatement indexes start at 1.
        String _id = entity.get_id();
        // A null field skips its bind, so its column stays NULL after clearBindings; for example,
        // an entity with only _id and name set binds indexes 1 and 6 and leaves the other 31 as
        // NULL.
        if (_id != null) {
            stmt.bindString(1, _id);
        }
 
        String artist_id = entity.getArtist_id();
        if (artist_id != null) {
            stmt.bindString(2, artist_id);
        }
 
        String bucket_id = entity.getBucket_id();
        if (bucket_id != null) {
            stmt.bindString(3, bucket_id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(5, level);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
 
        String caption = entity.getCaption();
        if (caption != null) {
            stmt.bindString(7, caption);
        }
 
        String ordering = entity.getOrdering();
        if (ordering != null) {
            stmt.bindString(8, ordering);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(9, status);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(10, source);
        }
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(11, created_at);
        }
 
        String updated_at = entity.getUpdated_at();
        if (updated_at != null) {
            stmt.bindString(12, updated_at);
        }
 
        String date_diff_for_human = entity.getDate_diff_for_human();
        if (date_diff_for_human != null) {
            stmt.bindString(13, date_diff_for_human);
        }
 
        String is_album = entity.getIs_album();
        if (is_album != null) {
            stmt.bindString(14, is_album);
        }
 
        String coins = entity.getCoins();
        if (coins != null) {
            stmt.bindString(15, coins);
        }
 
        String commercial_type = entity.getCommercial_type();
        if (commercial_type != null) {
            stmt.bindString(16, commercial_type);
        }
 
        String locked = entity.getLocked();
        if (locked != null) {
            stmt.bindString(17, locked);
        }
 
        String photo_cover = entity.getPhoto_cover();
        if (photo_cover != null) {
            stmt.bindString(18, photo_cover);
        }
 
        String video_cover = entity.getVideo_cover();
        if (video_cover != null) {
            stmt.bindString(19, video_cover);
        }
 
        String embed_code = entity.getEmbed_code();
        if (embed_code != null) {
            stmt.bindString(20, embed_code);
        }
 
        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(21, duration);
        }
 
        String player_type = entity.getPlayer_type();
        if (player_type != null) {
            stmt.bindString(22, player_type);
        }
 
        String video_url = entity.getVideo_url();
        if (video_url != null) {
            stmt.bindString(23, video_url);
        }
 
        String like_count = entity.getLike_count();
        if (like_count != null) {
            stmt.bindString(24, like_count);
        }
 
        String share_count = entity.getShare_count();
        if (share_count != null) {
            stmt.bindString(25, share_count);
        }
 
        String comment_count = entity.getComment_count();
        if (comment_count != null) {
            stmt.bindString(26, comment_count);
        }
 
        String web_url = entity.getWeb_url();
        if (web_url != null) {
            stmt.bindString(27, web_url);
        }
 
        String web_label = entity.getWeb_label();
        if (web_label != null) {
            stmt.bindString(28, web_label);
        }
 
        String childrens = entity.getChildrens();
        if (childrens != null) {
            stmt.bindString(29, childrens);
        }
 
        String age_restriction = entity.getAge_restriction();
        if (age_restriction != null) {
            stmt.bindString(30, age_restriction);
        }
 
        String casts_first_name = entity.getCasts_first_name();
        if (casts_first_name != null) {
            stmt.bindString(31, casts_first_name);
        }
 
        String casts_last_name = entity.getCasts_last_name();
        if (casts_last_name != null) {
            stmt.bindString(32, casts_last_name);
        }
 
        String casts_id = entity.getCasts_id();
        if (casts_id != null) {
            // casts_id, ordinal 32, takes index 33, the last placeholder; the statement must list
            // the 33 columns in this order for each value to land in its own column.
            stmt.bindString(33, casts_id);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so nothing is read and the offset is ignored.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public VideoBucketContentsData readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor: 0 for a plain table query,
        // but with offset 5, _id would come from column 5 and casts_id from column 37. Each isNull
        // check keeps a SQL NULL as a Java null.
        VideoBucketContentsData entity = new VideoBucketContentsData( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // artist_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // bucket_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // level
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // caption
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ordering
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // status
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // source
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // created_at
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // updated_at
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // date_diff_for_human
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // is_album
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // coins
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // commercial_type
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // locked
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // photo_cover
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // video_cover
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // embed_code
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // duration
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // player_type
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // video_url
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // like_count
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // share_count
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // comment_count
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // web_url
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // web_label
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // childrens
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // age_restriction
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // casts_first_name
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // casts_last_name
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32) // casts_id
        );
        // A new entity is built on each call, so the caller owns it and nothing here holds on to
        // it.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, VideoBucketContentsData entity, int offset) {
        // Fills an existing entity instead of creating one. Every setter runs, with null included,
        // so none of the entity's earlier contents survives a reload.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setArtist_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBucket_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLevel(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCaption(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOrdering(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStatus(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSource(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCreated_at(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUpdated_at(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDate_diff_for_human(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIs_album(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCoins(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCommercial_type(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setLocked(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPhoto_cover(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setVideo_cover(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setEmbed_code(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setDuration(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setPlayer_type(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setVideo_url(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setLike_count(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setShare_count(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setComment_count(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setWeb_url(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setWeb_label(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setChildrens(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setAge_restriction(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setCasts_first_name(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setCasts_last_name(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        // This must stay the same column list, in the same order, as the constructor call above; a
        // column added to one reader but not the other makes the two paths produce different
        // entities.
        entity.setCasts_id(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
     }
    
    /** @inheritdoc */
    @Override
    public Void updateKeyAfterInsert(VideoBucketContentsData entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(VideoBucketContentsData entity) {
        // No key can be taken from an entity, so anything asking for one receives null.
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type may be updated as well as
        // inserted.
        return true;
    }
    
}
