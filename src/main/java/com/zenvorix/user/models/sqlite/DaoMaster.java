/*
 * Defines the database schema entry point: static helpers create or drop every entity table by
 * delegating to each generated DAO, an SQLiteOpenHelper subclass builds the tables when the
 * database file is first created, and a development variant rebuilds them on any version upgrade.
 * An instance wraps an open SQLiteDatabase, registers each DAO class so its configuration lands in
 * the inherited daoConfigMap, and hands that map to new DaoSession objects. The same DAO list
 * appears in createAllTables, dropAllTables and the constructor, so adding an entity means editing
 * all three as well as DaoSession.
 */
package com.zenvorix.user.models.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 2): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to SQLiteOpenHelper through OpenHelper; raising it makes Android call onUpgrade on
     * devices holding an older database, which with DevOpenHelper wipes every table.
     */
    public static final int SCHEMA_VERSION = 2;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        LikesDao.createTable(db, ifNotExists);
        PurchasesDao.createTable(db, ifNotExists);
        InAppPackagesDao.createTable(db, ifNotExists);
        BucketContentsDataDao.createTable(db, ifNotExists);
        BucketWiseContentObjectDataDao.createTable(db, ifNotExists);
        VideoBucketContentsDataDao.createTable(db, ifNotExists);
        InAppPurchasePackageDataDao.createTable(db, ifNotExists);
        CommentsListInfoDao.createTable(db, ifNotExists);
        CoinPkgPurchaseHistoryDataDao.createTable(db, ifNotExists);
        ContentPurchaseHistoryDataDao.createTable(db, ifNotExists);
        RewardHistoryDataDao.createTable(db, ifNotExists);
        TopFansLeaderboardDao.createTable(db, ifNotExists);
        PollOtionsDataDao.createTable(db, ifNotExists);
        StickersDao.createTable(db, ifNotExists);
        LedgerInnerObjectDataDao.createTable(db, ifNotExists);
        ArtistSearchDao.createTable(db, ifNotExists);
        LiveEventPurchaseDao.createTable(db, ifNotExists);
        ContentSearchDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        LikesDao.dropTable(db, ifExists);
        PurchasesDao.dropTable(db, ifExists);
        InAppPackagesDao.dropTable(db, ifExists);
        BucketContentsDataDao.dropTable(db, ifExists);
        BucketWiseContentObjectDataDao.dropTable(db, ifExists);
        VideoBucketContentsDataDao.dropTable(db, ifExists);
        InAppPurchasePackageDataDao.dropTable(db, ifExists);
        CommentsListInfoDao.dropTable(db, ifExists);
        CoinPkgPurchaseHistoryDataDao.dropTable(db, ifExists);
        ContentPurchaseHistoryDataDao.dropTable(db, ifExists);
        RewardHistoryDataDao.dropTable(db, ifExists);
        TopFansLeaderboardDao.dropTable(db, ifExists);
        PollOtionsDataDao.dropTable(db, ifExists);
        StickersDao.dropTable(db, ifExists);
        LedgerInnerObjectDataDao.dropTable(db, ifExists);
        ArtistSearchDao.dropTable(db, ifExists);
        LiveEventPurchaseDao.dropTable(db, ifExists);
        ContentSearchDao.dropTable(db, ifExists);
    }
    
    /**
     * Abstract because it leaves onUpgrade to subclasses; it fixes the version at SCHEMA_VERSION
     * so Android chooses between onCreate and onUpgrade by comparing it with the version stored in
     * the file.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all tables on upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Drops and then recreates, so every row is lost on upgrade; for example a device
            // holding version 1 that opens with version 2 ends with empty tables. onCreate passes
            // ifNotExists false, which works here only because the drop ran first.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * The superclass keeps db, and each registerDaoClass call adds that DAO's DaoConfig to
     * daoConfigMap, which DaoSession looks up by DAO class; a DAO left out here makes the
     * DaoSession constructor fail.
     */
    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(LikesDao.class);
        registerDaoClass(PurchasesDao.class);
        registerDaoClass(InAppPackagesDao.class);
        registerDaoClass(BucketContentsDataDao.class);
        registerDaoClass(BucketWiseContentObjectDataDao.class);
        registerDaoClass(VideoBucketContentsDataDao.class);
        registerDaoClass(InAppPurchasePackageDataDao.class);
        registerDaoClass(CommentsListInfoDao.class);
        registerDaoClass(CoinPkgPurchaseHistoryDataDao.class);
        registerDaoClass(ContentPurchaseHistoryDataDao.class);
        registerDaoClass(RewardHistoryDataDao.class);
        registerDaoClass(TopFansLeaderboardDao.class);
        registerDaoClass(PollOtionsDataDao.class);
        registerDaoClass(StickersDao.class);
        registerDaoClass(LedgerInnerObjectDataDao.class);
        registerDaoClass(ArtistSearchDao.class);
        registerDaoClass(LiveEventPurchaseDao.class);
        registerDaoClass(ContentSearchDao.class);
    }
    
    /**
     * Session scope caches loaded entities by key, so repeated loads of one row within this
     * session return the same object.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    /**
     * Lets the caller pick the scope, for example IdentityScopeType.None to skip entity caching;
     * each call builds a new session with its own cloned configs.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
