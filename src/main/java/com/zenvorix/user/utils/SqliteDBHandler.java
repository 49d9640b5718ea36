/*
 * Gives the app one shared greenDAO session over the local database and routes generic insert,
 * read, delete-all and count calls to a table's DAO by number. Callers reach everything through
 * getInstance, which opens the session on first use. For each numbered call, dao() then picks the
 * DAO. Beside the generic calls sit lookups and bulk deletes on a few tables by column value,
 * built with the same session's query builders.
 */
package com.zenvorix.user.utils;

import com.zenvorix.user.activities.ActivityArtistSearch;
import com.zenvorix.user.models.sqlite.ArtistSearch;
import com.zenvorix.user.models.sqlite.ArtistSearchDao;
import com.zenvorix.user.models.sqlite.BucketWiseContentObjectData;
import com.zenvorix.user.models.sqlite.BucketWiseContentObjectDataDao;
import com.zenvorix.user.models.sqlite.DaoMaster;
import com.zenvorix.user.models.sqlite.DaoSession;
import com.zenvorix.user.models.sqlite.InAppPackages;
import com.zenvorix.user.models.sqlite.InAppPackagesDao;
import com.zenvorix.user.models.sqlite.InAppPurchasePackageDataDao;
import com.zenvorix.user.models.sqlite.Likes;
import com.zenvorix.user.models.sqlite.LikesDao;

import java.util.List;

import de.greenrobot.dao.AbstractDao;

/**
 * The app's one entry to the local greenDAO database. Tables are addressed by number:
 * 1 Likes, 2 Purchases, 3 InAppPackages, 4 BucketContentsData, 5 and 17 BucketWiseContentObjectData,
 * 6 VideoBucketContentsData, 7 InAppPurchasePackageData, 8 CommentsListInfo,
 * 9 CoinPkgPurchaseHistoryData, 10 ContentPurchaseHistoryData, 11 RewardHistoryData,
 * 12 TopFansLeaderboard, 13 PollOtionsData, 14 Stickers, 15 LedgerInnerObjectData,
 * 16 ArtistSearch, 18 LiveEventPurchase, 19 ContentSearch.
 */
public class SqliteDBHandler {

    /**
     * Created lazily by getInstance; the test base clears this field before each test, so each
     * test opens a fresh session.
     */
    private static SqliteDBHandler instance;
    private final DaoSession daoSession;

    private SqliteDBHandler() {
        // DevOpenHelper creates the tables of zenvorix.db when they are missing and drops and
        // recreates them on a schema version change, so stored rows do not survive such an
        // upgrade.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(RazrApplication.getAppContext(), "zenvorix.db", null);
        // getWritableDatabase opens or creates the file on the calling thread, which is whichever
        // thread first calls getInstance.
        daoSession = new DaoMaster(helper.getWritableDatabase()).newSession();
    }

    /**
     * synchronized so that two threads making the first call at once cannot build two sessions
     * over one file.
     */
    public static synchronized SqliteDBHandler getInstance() {
        if (instance == null) {
            instance = new SqliteDBHandler();
        }
        return instance;
    }

    /**
     * Returns the raw AbstractDao so that the generic methods can work on any table; 5 and 17 give
     * the same DAO and so read and write the same rows.
     */
    private AbstractDao dao(int table) {
        switch (table) {
            case 1:
                return daoSession.getLikesDao();
            case 2:
                return daoSession.getPurchasesDao();
            case 3:
                return daoSession.getInAppPackagesDao();
            case 4:
                return daoSession.getBucketContentsDataDao();
            case 5:
            case 17:
                return daoSession.getBucketWiseContentObjectDataDao();
            case 6:
                return daoSession.getVideoBucketContentsDataDao();
            case 7:
                return daoSession.getInAppPurchasePackageDataDao();
            case 8:
                return daoSession.getCommentsListInfoDao();
            case 9:
                return daoSession.getCoinPkgPurchaseHistoryDataDao();
            case 10:
                return daoSession.getContentPurchaseHistoryDataDao();
            case 11:
                return daoSession.getRewardHistoryDataDao();
            case 12:
                return daoSession.getTopFansLeaderboardDao();
            case 13:
                return daoSession.getPollOtionsDataDao();
            case 14:
                return daoSession.getStickersDao();
            case 15:
                return daoSession.getLedgerInnerObjectDataDao();
            case 16:
                return daoSession.getArtistSearchDao();
            case 18:
                return daoSession.getLiveEventPurchaseDao();
            case 19:
                return daoSession.getContentSearchDao();
            default:
                // Numbers outside the mapping, such as 0 or 20, fail here before any database
                // work.
                throw new IllegalArgumentException("Unknown table " + table);
        }
    }

    /**
     * The raw DAO type makes insert unchecked, so entity must be an instance of the chosen table's
     * entity class.
     */
    @SuppressWarnings("unchecked")
    public void insertData(int table, Object entity) {
        // A plain insert: a row whose key is already stored makes it fail rather than replace that
        // row.
        dao(table).insert(entity);
    }

    /**
     * All rows in insertion order; an empty list when there are none.
     */
    public List readAllData(int table) {
        return dao(table).loadAll();
    }

    public void deleteAllData(int table) {
        dao(table).deleteAll();
    }

    public long getRowCount(int table) {
        // Counts with SQL COUNT instead of loading rows; an empty table gives 0.
        return dao(table).count();
    }

    /**
     * The stored like for this content id, or null when it is not liked.
     */
    public Likes isContentLiked(String id) {
        // limit(1) keeps unique() from throwing when several rows share the id; no match gives
        // null.
        return daoSession.getLikesDao().queryBuilder()
                .where(LikesDao.Properties.Id.eq(id)).limit(1).unique();
    }

    public List<BucketWiseContentObjectData> getContentListByBucketId(String bucketId) {
        // Returns every row of the bucket, or an empty list when none match.
        return daoSession.getBucketWiseContentObjectDataDao().queryBuilder()
                .where(BucketWiseContentObjectDataDao.Properties.Bucket_id.eq(bucketId)).list();
    }

    public void deleteContentListByBucketId(String bucketId) {
        // Runs as one SQL DELETE; entities this session has already loaded stay in its identity
        // scope.
        daoSession.getBucketWiseContentObjectDataDao().queryBuilder()
                .where(BucketWiseContentObjectDataDao.Properties.Bucket_id.eq(bucketId))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void deleteDataByCodeAndParentId(String code, String parentId) {
        // Both conditions must hold, so only rows with this code and this parent id are removed.
        daoSession.getBucketWiseContentObjectDataDao().queryBuilder()
                .where(BucketWiseContentObjectDataDao.Properties.Code.eq(code),
                        BucketWiseContentObjectDataDao.Properties.Parent_id.eq(parentId))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * The cached package whose Play product id is sku, or null.
     */
    public InAppPackages getInAppPackageInfo(String sku) {
        // Follows the same rules as isContentLiked: at most one row, and null when nothing
        // matches.
        return daoSession.getInAppPackagesDao().queryBuilder()
                .where(InAppPackagesDao.Properties.ProductId.eq(sku)).limit(1).unique();
    }

    public void deleteInAppConsumePkgByVendorId(String vendorOrderId) {
        daoSession.getInAppPurchasePackageDataDao().queryBuilder()
                .where(InAppPurchasePackageDataDao.Properties.Vendor_order_id.eq(vendorOrderId))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void deleteSearchArtist(String artistId) {
        // Compares artistId with the _id column; an id with no row deletes nothing.
        daoSession.getArtistSearchDao().queryBuilder()
                .where(ArtistSearchDao.Properties._id.eq(artistId))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Given the rows of table 16 in insertion order, deletes all but the newest
     * ActivityArtistSearch.RECENT_SEARCH_SIZE of them.
     */
    public void deleteOtherSearchRecords(List artistSearches) {
        // With n rows and a limit of k, the loop visits indexes 0 to n-k-1, the oldest rows; 7
        // rows with a limit of 5 delete indexes 0 and 1. When n is at most k, the bound is zero or
        // negative and nothing is deleted. Each removal is its own DELETE.
        for (int i = 0; i < artistSearches.size() - ActivityArtistSearch.RECENT_SEARCH_SIZE; i++) {
            deleteSearchArtist(((ArtistSearch) artistSearches.get(i))._id);
        }
    }
}
