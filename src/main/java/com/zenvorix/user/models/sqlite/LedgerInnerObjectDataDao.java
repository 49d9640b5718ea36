/*
 * Maps LedgerInnerObjectData objects to rows of a 33-column SQLite table through greenDAO's
 * AbstractDao. createTable and dropTable manage the table, and bindValues writes an entity's
 * fields into a prepared statement. The two readEntity overloads read a cursor row back, one into
 * a new object and one into an existing object. One column order ties these together: the ordinal
 * in Properties, the position in the CREATE TABLE text, the 1-based bind index (ordinal + 1) and
 * the cursor index (offset + ordinal) must all agree, so adding or moving a column means editing
 * all four places. The table has no key, so readKey, getKey and updateKeyAfterInsert all return
 * null.
 */
package com.zenvorix.user.models.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "LEDGER_INNER_OBJECT_DATA". The table has no primary key, so the key type is Void.
*/
public class LedgerInnerObjectDataDao extends AbstractDao<LedgerInnerObjectData, Void> {

    /**
     * Table name for this DAO; createTable and dropTable write the same name as a literal in their
     * SQL rather than reading this constant, so a rename has to change all three.
     */
    public static final String TABLENAME = "LEDGER_INNER_OBJECT_DATA";

    /**
     * Properties of entity LedgerInnerObjectData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 holds the _ID text column, and the false flag marks it as not a primary key,
         * so despite its name nothing makes it unique and duplicate _id values can be stored.
         */
        public final static Property _id = new Property(0, String.class, "_id", false, "_ID");
        public final static Property Entity_type = new Property(1, String.class, "entity_type", false, "ENTITY_TYPE");
        public final static Property Entity_id = new Property(2, String.class, "entity_id", false, "ENTITY_ID");
        public final static Property Platform = new Property(3, String.class, "platform", false, "PLATFORM");
        public final static Property Platform_version = new Property(4, String.class, "platform_version", false, "PLATFORM_VERSION");
        /**
         * Numeric columns at ordinals 5 to 11 use boxed Long so that a SQL NULL comes back as Java
         * null rather than as 0.
         */
        public final static Property Xp = new Property(5, Long.class, "xp", false, "XP");
        public final static Property Coins = new Property(6, Long.class, "coins", false, "COINS");
        public final static Property Total_coins = new Property(7, Long.class, "total_coins", false, "TOTAL_COINS");
        public final static Property Quantity = new Property(8, Long.class, "quantity", false, "QUANTITY");
        public final static Property Amount = new Property(9, Long.class, "amount", false, "AMOUNT");
        /**
         * The before and after coin values are stored as given; nothing in this DAO checks them
         * against Amount or Coins.
         */
        public final static Property Coins_before_txn = new Property(10, Long.class, "coins_before_txn", false, "COINS_BEFORE_TXN");
        public final static Property Coins_after_txn = new Property(11, Long.class, "coins_after_txn", false, "COINS_AFTER_TXN");
        public final static Property Txn_type = new Property(12, String.class, "txn_type", false, "TXN_TYPE");
        public final static Property Status = new Property(13, String.class, "status", false, "STATUS");
        public final static Property Created_at = new Property(14, String.class, "created_at", false, "CREATED_AT");
        public final static Property Updated_at = new Property(15, String.class, "updated_at", false, "UPDATED_AT");
        /**
         * The only property with a primitive type; it maps to the single NOT NULL column and is
         * stored as INTEGER 1 or 0.
         */
        public final static Property Passbook_applied = new Property(16, boolean.class, "passbook_applied", false, "PASSBOOK_APPLIED");
        public final static Property Meta_info_type = new Property(17, String.class, "meta_info_type", false, "META_INFO_TYPE");
        public final static Property Meta_info_name = new Property(18, String.class, "meta_info_name", false, "META_INFO_NAME");
        public final static Property Meta_info_caption = new Property(19, String.class, "meta_info_caption", false, "META_INFO_CAPTION");
        public final static Property Meta_info_thumb = new Property(20, String.class, "meta_info_thumb", false, "META_INFO_THUMB");
        public final static Property Meta_info_video = new Property(21, String.class, "meta_info_video", false, "META_INFO_VIDEO");
        public final static Property Meta_info_audio = new Property(22, String.class, "meta_info_audio", false, "META_INFO_AUDIO");
        public final static Property Meta_info_description = new Property(23, String.class, "meta_info_description", false, "META_INFO_DESCRIPTION");
        public final static Property Meta_info_remark = new Property(24, String.class, "meta_info_remark", false, "META_INFO_REMARK");
        public final static Property Meta_info_vendor = new Property(25, String.class, "meta_info_vendor", false, "META_INFO_VENDOR");
        public final static Property Meta_info_vendor_txn_id = new Property(26, String.class, "meta_info_vendor_txn_id", false, "META_INFO_VENDOR_TXN_ID");
        public final static Property Meta_info_currency_code = new Property(27, String.class, "meta_info_currency_code", false, "META_INFO_CURRENCY_CODE");
        public final static Property Meta_info_transaction_price = new Property(28, String.class, "meta_info_transaction_price", false, "META_INFO_TRANSACTION_PRICE");
        public final static Property Artist_info_id = new Property(29, String.class, "artist_info_id", false, "ARTIST_INFO_ID");
        public final static Property Artist_info_first_name = new Property(30, String.class, "artist_info_first_name", false, "ARTIST_INFO_FIRST_NAME");
        public final static Property Artist_info_last_name = new Property(31, String.class, "artist_info_last_name", false, "ARTIST_INFO_LAST_NAME");
        public final static Property Artist_info_email = new Property(32, String.class, "artist_info_email", false, "ARTIST_INFO_EMAIL");
    };


    /**
     * Builds the DAO from the table metadata in the config alone, without a session.
     */
    public LedgerInnerObjectDataDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also passes the owning DaoSession to the base class.
     */
    public LedgerInnerObjectDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the call does nothing when the table is already present; with
        // false, a second call fails with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order 0 to 32. Every column except PASSBOOK_APPLIED
        // accepts NULL, and no PRIMARY KEY, UNIQUE constraint or index is declared.
        db.execSQL("CREATE TABLE " + constraint + "\"LEDGER_INNER_OBJECT_DATA\" (" + //
                "\"_ID\" TEXT," + // 0: _id
                "\"ENTITY_TYPE\" TEXT," + // 1: entity_type
                "\"ENTITY_ID\" TEXT," + // 2: entity_id
                "\"PLATFORM\" TEXT," + // 3: platform
                "\"PLATFORM_VERSION\" TEXT," + // 4: platform_version
                "\"XP\" INTEGER," + // 5: xp
                "\"COINS\" INTEGER," + // 6: coins
                "\"TOTAL_COINS\" INTEGER," + // 7: total_coins
                "\"QUANTITY\" INTEGER," + // 8: quantity
                "\"AMOUNT\" INTEGER," + // 9: amount
                "\"COINS_BEFORE_TXN\" INTEGER," + // 10: coins_before_txn
                "\"COINS_AFTER_TXN\" INTEGER," + // 11: coins_after_txn
                "\"TXN_TYPE\" TEXT," + // 12: txn_type
                "\"STATUS\" TEXT," + // 13: status
                "\"CREATED_AT\" TEXT," + // 14: created_at
                "\"UPDATED_AT\" TEXT," + // 15: updated_at
                "\"PASSBOOK_APPLIED\" INTEGER NOT NULL," + // 16: passbook_applied
                "\"META_INFO_TYPE\" TEXT," + // 17: meta_info_type
                "\"META_INFO_NAME\" TEXT," + // 18: meta_info_name
                "\"META_INFO_CAPTION\" TEXT," + // 19: meta_info_caption
                "\"META_INFO_THUMB\" TEXT," + // 20: meta_info_thumb
                "\"META_INFO_VIDEO\" TEXT," + // 21: meta_info_video
                "\"META_INFO_AUDIO\" TEXT," + // 22: meta_info_audio
                "\"META_INFO_DESCRIPTION\" TEXT," + // 23: meta_info_description
                "\"META_INFO_REMARK\" TEXT," + // 24: meta_info_remark
                "\"META_INFO_VENDOR\" TEXT," + // 25: meta_info_vendor
                "\"META_INFO_VENDOR_TXN_ID\" TEXT," + // 26: meta_info_vendor_txn_id
                "\"META_INFO_CURRENCY_CODE\" TEXT," + // 27: meta_info_currency_code
                "\"META_INFO_TRANSACTION_PRICE\" TEXT," + // 28: meta_info_transaction_price
                "\"ARTIST_INFO_ID\" TEXT," + // 29: artist_info_id
                "\"ARTIST_INFO_FIRST_NAME\" TEXT," + // 30: artist_info_first_name
                "\"ARTIST_INFO_LAST_NAME\" TEXT," + // 31: artist_info_last_name
                "\"ARTIST_INFO_EMAIL\" TEXT);"); // 32: artist_info_email
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL throw an
        // SQLException; with true the call succeeds silently.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LEDGER_INNER_OBJECT_DATA\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, LedgerInnerObjectData entity) {
        // The same statement can be reused for many entities, and null fields below are left
        // unbound. Clearing first makes every skipped parameter NULL instead of keeping the
        // previous entity's value.
        stmt.clearBindings();
 
        // The bind index is the Properties ordinal plus one because SQLite parameters are 1-based,
        // so _id at ordinal 0 goes to parameter 1.
        String _id = entity.get_id();
        if (_id != null) {
            stmt.bindString(1, _id);
        }
 
        String entity_type = entity.getEntity_type();
        if (entity_type != null) {
            stmt.bindString(2, entity_type);
        }
 
        String entity_id = entity.getEntity_id();
        if (entity_id != null) {
            stmt.bindString(3, entity_id);
        }
 
        String platform = entity.getPlatform();
        if (platform != null) {
            stmt.bindString(4, platform);
        }
 
        String platform_version = entity.getPlatform_version();
        if (platform_version != null) {
            stmt.bindString(5, platform_version);
        }
 
        // A non-null Long unboxes into bindLong. A null xp leaves parameter 6 unbound, so it is
        // stored as NULL because of the clear above.
        Long xp = entity.getXp();
        if (xp != null) {
            stmt.bindLong(6, xp);
        }
 
        Long coins = entity.getCoins();
        if (coins != null) {
            stmt.bindLong(7, coins);
        }
 
        Long total_coins = entity.getTotal_coins();
        if (total_coins != null) {
            stmt.bindLong(8, total_coins);
        }
 
        Long quantity = entity.getQuantity();
        if (quantity != null) {
            stmt.bindLong(9, quantity);
        }
 
        Long amount = entity.getAmount();
        if (amount != null) {
            stmt.bindLong(10, amount);
        }
 
        Long coins_before_txn = entity.getCoins_before_txn();
        if (coins_before_txn != null) {
            stmt.bindLong(11, coins_before_txn);
        }
 
        Long coins_after_txn = entity.getCoins_after_txn();
        if (coins_after_txn != null) {
            stmt.bindLong(12, coins_after_txn);
        }
 
        String txn_type = entity.getTxn_type();
        if (txn_type != null) {
            stmt.bindString(13, txn_type);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(14, status);
        }
 
        // Timestamps are stored as text exactly as the entity holds them; this DAO does no parsing
        // or formatting.
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(15, created_at);
        }
 
        String updated_at = entity.getUpdated_at();
        if (updated_at != null) {
            stmt.bindString(16, updated_at);
        }
 
        // Bound without a null check because the column is NOT NULL. true becomes 1 and false
        // becomes 0, so parameter 17 always has a value.
        stmt.bindLong(17, entity.getPassbook_applied() ? 1L: 0L);
 
        String meta_info_type = entity.getMeta_info_type();
        if (meta_info_type != null) {
            stmt.bindString(18, meta_info_type);
        }
 
        String meta_info_name = entity.getMeta_info_name();
        if (meta_info_name != null) {
            stmt.bindString(19, meta_info_name);
        }
 
        String meta_info_caption = entity.getMeta_info_caption();
        if (meta_info_caption != null) {
            stmt.bindString(20, meta_info_caption);
        }
 
        String meta_info_thumb = entity.getMeta_info_thumb();
        if (meta_info_thumb != null) {
            stmt.bindString(21, meta_info_thumb);
        }
 
        String meta_info_video = entity.getMeta_info_video();
        if (meta_info_video != null) {
            stmt.bindString(22, meta_info_video);
        }
 
        String meta_info_audio = entity.getMeta_info_audio();
        if (meta_info_audio != null) {
            stmt.bindString(23, meta_info_audio);
        }
 
        String meta_info_description = entity.getMeta_info_description();
        if (meta_info_description != null) {
            stmt.bindString(24, meta_info_description);
        }
 
        String meta_info_remark = entity.getMeta_info_remark();
        if (meta_info_remark != null) {
            stmt.bindString(25, meta_info_remark);
        }
 
        String meta_info_vendor = entity.getMeta_info_vendor();
        if (meta_info_vendor != null) {
            stmt.bindString(26, meta_info_vendor);
        }
 
        String meta_info_vendor_txn_id = entity.getMeta_info_vendor_txn_id();
        if (meta_info_vendor_txn_id != null) {
            stmt.bindString(27, meta_info_vendor_txn_id);
        }
 
        String meta_info_currency_code = entity.getMeta_info_currency_code();
        if (meta_info_currency_code != null) {
            stmt.bindString(28, meta_info_currency_code);
        }
 
        String meta_info_transaction_price = entity.getMeta_info_transaction_price();
        if (meta_info_transaction_price != null) {
            stmt.bindString(29, meta_info_transaction_price);
        }
 
        String artist_info_id = entity.getArtist_info_id();
        if (artist_info_id != null) {
            stmt.bindString(30, artist_info_id);
        }
 
        String artist_info_first_name = entity.getArtist_info_first_name();
        if (artist_info_first_name != null) {
            stmt.bindString(31, artist_info_first_name);
        }
 
        String artist_info_last_name = entity.getArtist_info_last_name();
        if (artist_info_last_name != null) {
            stmt.bindString(32, artist_info_last_name);
        }
 
        // The last column, ordinal 32, goes to parameter 33, which equals the table's column
        // count.
        String artist_info_email = entity.getArtist_info_email();
        if (artist_info_email != null) {
            stmt.bindString(33, artist_info_email);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column, so there is nothing to read and the result is always null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public LedgerInnerObjectData readEntity(Cursor cursor, int offset) {
        // Builds a new entity by reading cursor column offset + ordinal for each field, so a row
        // whose columns start later in the cursor can still be read. For example, with offset 4,
        // passbook_applied is read from cursor column 20. Each nullable column is checked with
        // isNull first, because getString and getLong cannot report a SQL NULL as Java null.
        // passbook_applied skips that check and treats any nonzero value as true.
        LedgerInnerObjectData entity = new LedgerInnerObjectData( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // entity_type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // entity_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // platform
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // platform_version
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // xp
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // coins
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // total_coins
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // quantity
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // amount
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // coins_before_txn
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // coins_after_txn
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // txn_type
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // status
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // created_at
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // updated_at
            cursor.getShort(offset + 16) != 0, // passbook_applied
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // meta_info_type
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // meta_info_name
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // meta_info_caption
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // meta_info_thumb
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // meta_info_video
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // meta_info_audio
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // meta_info_description
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // meta_info_remark
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // meta_info_vendor
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // meta_info_vendor_txn_id
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // meta_info_currency_code
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // meta_info_transaction_price
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // artist_info_id
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // artist_info_first_name
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // artist_info_last_name
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32) // artist_info_email
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LedgerInnerObjectData entity, int offset) {
        // Uses the same column mapping as the overload above, but writes into an existing entity
        // and replaces all 33 of its fields. Keep both overloads in step when columns change.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setEntity_type(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEntity_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPlatform(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPlatform_version(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setXp(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setCoins(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setTotal_coins(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setQuantity(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setAmount(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setCoins_before_txn(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setCoins_after_txn(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setTxn_type(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setStatus(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCreated_at(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setUpdated_at(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        // Any nonzero stored value reads as true; the NOT NULL constraint in createTable keeps
        // this column from holding NULL.
        entity.setPassbook_applied(cursor.getShort(offset + 16) != 0);
        entity.setMeta_info_type(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setMeta_info_name(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setMeta_info_caption(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setMeta_info_thumb(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setMeta_info_video(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setMeta_info_audio(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setMeta_info_description(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setMeta_info_remark(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setMeta_info_vendor(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setMeta_info_vendor_txn_id(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setMeta_info_currency_code(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setMeta_info_transaction_price(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setArtist_info_id(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setArtist_info_first_name(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setArtist_info_last_name(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setArtist_info_email(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
     }
    
    /** @inheritdoc */
    @Override
    public Void updateKeyAfterInsert(LedgerInnerObjectData entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(LedgerInnerObjectData entity) {
        // Returns null for every entity, so entities of this type cannot be told apart by key.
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
