/*
 * Bundles one DAO per entity over a shared SQLiteDatabase for a single unit of work. The
 * constructor takes the configuration map built by DaoMaster, clones each entry so this session
 * gets its own identity scope, builds each DAO from its clone, and registers it against its entity
 * class so the inherited generic session methods can route an entity to the right DAO. clear
 * empties every scope, and the getters hand out the DAOs built once in the constructor. Creating
 * sessions through DaoMaster.newSession keeps the map and the database consistent with each other.
 */
package com.zenvorix.user.models.sqlite;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds the DAOs of this schema for one session.
 * 
 * @see de.greenrobot.dao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master configs; they own the identity scopes that clear empties,
     * which is why they are kept as fields next to the DAOs.
     */
    private final DaoConfig likesDaoConfig;
    private final DaoConfig purchasesDaoConfig;
    private final DaoConfig inAppPackagesDaoConfig;
    private final DaoConfig bucketContentsDataDaoConfig;
    private final DaoConfig bucketWiseContentObjectDataDaoConfig;
    private final DaoConfig videoBucketContentsDataDaoConfig;
    private final DaoConfig inAppPurchasePackageDataDaoConfig;
    private final DaoConfig commentsListInfoDaoConfig;
    private final DaoConfig coinPkgPurchaseHistoryDataDaoConfig;
    private final DaoConfig contentPurchaseHistoryDataDaoConfig;
    private final DaoConfig rewardHistoryDataDaoConfig;
    private final DaoConfig topFansLeaderboardDaoConfig;
    private final DaoConfig pollOtionsDataDaoConfig;
    private final DaoConfig stickersDaoConfig;
    private final DaoConfig ledgerInnerObjectDataDaoConfig;
    private final DaoConfig artistSearchDaoConfig;
    private final DaoConfig liveEventPurchaseDaoConfig;
    private final DaoConfig contentSearchDaoConfig;

    /**
     * Created once in the constructor and final, so every getter returns the same instance for the
     * whole life of the session.
     */
    private final LikesDao likesDao;
    private final PurchasesDao purchasesDao;
    private final InAppPackagesDao inAppPackagesDao;
    private final BucketContentsDataDao bucketContentsDataDao;
    private final BucketWiseContentObjectDataDao bucketWiseContentObjectDataDao;
    private final VideoBucketContentsDataDao videoBucketContentsDataDao;
    private final InAppPurchasePackageDataDao inAppPurchasePackageDataDao;
    private final CommentsListInfoDao commentsListInfoDao;
    private final CoinPkgPurchaseHistoryDataDao coinPkgPurchaseHistoryDataDao;
    private final ContentPurchaseHistoryDataDao contentPurchaseHistoryDataDao;
    private final RewardHistoryDataDao rewardHistoryDataDao;
    private final TopFansLeaderboardDao topFansLeaderboardDao;
    private final PollOtionsDataDao pollOtionsDataDao;
    private final StickersDao stickersDao;
    private final LedgerInnerObjectDataDao ledgerInnerObjectDataDao;
    private final ArtistSearchDao artistSearchDao;
    private final LiveEventPurchaseDao liveEventPurchaseDao;
    private final ContentSearchDao contentSearchDao;

    /**
     * Precondition: daoConfigMap must hold an entry for every DAO class used below, as DaoMaster's
     * constructor registers; a missing key makes get return null and the following clone call
     * throw NullPointerException.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // super(db) stores the database that every DAO of this session works on; through
        // newSession it is the same db the DaoMaster was built with.
        super(db);

        // Cloning before initIdentityScope keeps the scope off the shared master config. For
        // example, two sessions from one DaoMaster each clone the Likes config, so a Likes row
        // loaded in one does not sit in the other's cache.
        likesDaoConfig = daoConfigMap.get(LikesDao.class).clone();
        likesDaoConfig.initIdentityScope(type);

        purchasesDaoConfig = daoConfigMap.get(PurchasesDao.class).clone();
        purchasesDaoConfig.initIdentityScope(type);

        inAppPackagesDaoConfig = daoConfigMap.get(InAppPackagesDao.class).clone();
        inAppPackagesDaoConfig.initIdentityScope(type);

        bucketContentsDataDaoConfig = daoConfigMap.get(BucketContentsDataDao.class).clone();
        bucketContentsDataDaoConfig.initIdentityScope(type);

        bucketWiseContentObjectDataDaoConfig = daoConfigMap.get(BucketWiseContentObjectDataDao.class).clone();
        bucketWiseContentObjectDataDaoConfig.initIdentityScope(type);

        videoBucketContentsDataDaoConfig = daoConfigMap.get(VideoBucketContentsDataDao.class).clone();
        videoBucketContentsDataDaoConfig.initIdentityScope(type);

        inAppPurchasePackageDataDaoConfig = daoConfigMap.get(InAppPurchasePackageDataDao.class).clone();
        inAppPurchasePackageDataDaoConfig.initIdentityScope(type);

        commentsListInfoDaoConfig = daoConfigMap.get(CommentsListInfoDao.class).clone();
        commentsListInfoDaoConfig.initIdentityScope(type);

        coinPkgPurchaseHistoryDataDaoConfig = daoConfigMap.get(CoinPkgPurchaseHistoryDataDao.class).clone();
        coinPkgPurchaseHistoryDataDaoConfig.initIdentityScope(type);

        contentPurchaseHistoryDataDaoConfig = daoConfigMap.get(ContentPurchaseHistoryDataDao.class).clone();
        contentPurchaseHistoryDataDaoConfig.initIdentityScope(type);

        rewardHistoryDataDaoConfig = daoConfigMap.get(RewardHistoryDataDao.class).clone();
        rewardHistoryDataDaoConfig.initIdentityScope(type);

        topFansLeaderboardDaoConfig = daoConfigMap.get(TopFansLeaderboardDao.class).clone();
        topFansLeaderboardDaoConfig.initIdentityScope(type);

        pollOtionsDataDaoConfig = daoConfigMap.get(PollOtionsDataDao.class).clone();
        pollOtionsDataDaoConfig.initIdentityScope(type);

        stickersDaoConfig = daoConfigMap.get(StickersDao.class).clone();
        stickersDaoConfig.initIdentityScope(type);

        ledgerInnerObjectDataDaoConfig = daoConfigMap.get(LedgerInnerObjectDataDao.class).clone();
        ledgerInnerObjectDataDaoConfig.initIdentityScope(type);

        artistSearchDaoConfig = daoConfigMap.get(ArtistSearchDao.class).clone();
        artistSearchDaoConfig.initIdentityScope(type);

        liveEventPurchaseDaoConfig = daoConfigMap.get(LiveEventPurchaseDao.class).clone();
        liveEventPurchaseDaoConfig.initIdentityScope(type);

        contentSearchDaoConfig = daoConfigMap.get(ContentSearchDao.class).clone();
        contentSearchDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its scope, since each DAO takes its config at
        // construction; passing this gives each DAO a reference back to the session.
        likesDao = new LikesDao(likesDaoConfig, this);
        purchasesDao = new PurchasesDao(purchasesDaoConfig, this);
        inAppPackagesDao = new InAppPackagesDao(inAppPackagesDaoConfig, this);
        bucketContentsDataDao = new BucketContentsDataDao(bucketContentsDataDaoConfig, this);
        bucketWiseContentObjectDataDao = new BucketWiseContentObjectDataDao(bucketWiseContentObjectDataDaoConfig, this);
        videoBucketContentsDataDao = new VideoBucketContentsDataDao(videoBucketContentsDataDaoConfig, this);
        inAppPurchasePackageDataDao = new InAppPurchasePackageDataDao(inAppPurchasePackageDataDaoConfig, this);
        commentsListInfoDao = new CommentsListInfoDao(commentsListInfoDaoConfig, this);
        coinPkgPurchaseHistoryDataDao = new CoinPkgPurchaseHistoryDataDao(coinPkgPurchaseHistoryDataDaoConfig, this);
        contentPurchaseHistoryDataDao = new ContentPurchaseHistoryDataDao(contentPurchaseHistoryDataDaoConfig, this);
        rewardHistoryDataDao = new RewardHistoryDataDao(rewardHistoryDataDaoConfig, this);
        topFansLeaderboardDao = new TopFansLeaderboardDao(topFansLeaderboardDaoConfig, this);
        pollOtionsDataDao = new PollOtionsDataDao(pollOtionsDataDaoConfig, this);
        stickersDao = new StickersDao(stickersDaoConfig, this);
        ledgerInnerObjectDataDao = new LedgerInnerObjectDataDao(ledgerInnerObjectDataDaoConfig, this);
        artistSearchDao = new ArtistSearchDao(artistSearchDaoConfig, this);
        liveEventPurchaseDao = new LiveEventPurchaseDao(liveEventPurchaseDaoConfig, this);
        contentSearchDao = new ContentSearchDao(contentSearchDaoConfig, this);

        // Maps each entity class to its DAO so the inherited generic methods such as insert or
        // load, given an entity or its class, find the right DAO; an entity class not registered
        // here cannot be routed through them.
        registerDao(Likes.class, likesDao);
        registerDao(Purchases.class, purchasesDao);
        registerDao(InAppPackages.class, inAppPackagesDao);
        registerDao(BucketContentsData.class, bucketContentsDataDao);
        registerDao(BucketWiseContentObjectData.class, bucketWiseContentObjectDataDao);
        registerDao(VideoBucketContentsData.class, videoBucketContentsDataDao);
        registerDao(InAppPurchasePackageData.class, inAppPurchasePackageDataDao);
        registerDao(CommentsListInfo.class, commentsListInfoDao);
        registerDao(CoinPkgPurchaseHistoryData.class, coinPkgPurchaseHistoryDataDao);
        registerDao(ContentPurchaseHistoryData.class, contentPurchaseHistoryDataDao);
        registerDao(RewardHistoryData.class, rewardHistoryDataDao);
        registerDao(TopFansLeaderboard.class, topFansLeaderboardDao);
        registerDao(PollOtionsData.class, pollOtionsDataDao);
        registerDao(Stickers.class, stickersDao);
        registerDao(LedgerInnerObjectData.class, ledgerInnerObjectDataDao);
        registerDao(ArtistSearch.class, artistSearchDao);
        registerDao(LiveEventPurchase.class, liveEventPurchaseDao);
        registerDao(ContentSearch.class, contentSearchDao);
    }
    
    /**
     * Empties each entity cache, so later loads read rows again from the database and objects
     * returned earlier are no longer the instances handed back for those keys; the database itself
     * is not touched.
     */
    public void clear() {
        likesDaoConfig.getIdentityScope().clear();
        purchasesDaoConfig.getIdentityScope().clear();
        inAppPackagesDaoConfig.getIdentityScope().clear();
        bucketContentsDataDaoConfig.getIdentityScope().clear();
        bucketWiseContentObjectDataDaoConfig.getIdentityScope().clear();
        videoBucketContentsDataDaoConfig.getIdentityScope().clear();
        inAppPurchasePackageDataDaoConfig.getIdentityScope().clear();
        commentsListInfoDaoConfig.getIdentityScope().clear();
        coinPkgPurchaseHistoryDataDaoConfig.getIdentityScope().clear();
        contentPurchaseHistoryDataDaoConfig.getIdentityScope().clear();
        rewardHistoryDataDaoConfig.getIdentityScope().clear();
        topFansLeaderboardDaoConfig.getIdentityScope().clear();
        pollOtionsDataDaoConfig.getIdentityScope().clear();
        stickersDaoConfig.getIdentityScope().clear();
        ledgerInnerObjectDataDaoConfig.getIdentityScope().clear();
        artistSearchDaoConfig.getIdentityScope().clear();
        liveEventPurchaseDaoConfig.getIdentityScope().clear();
        contentSearchDaoConfig.getIdentityScope().clear();
    }

    /**
     * Returns the DAO built in the constructor; no lazy creation is needed because the field is
     * final and set there.
     */
    public LikesDao getLikesDao() {
        return likesDao;
    }

    public PurchasesDao getPurchasesDao() {
        return purchasesDao;
    }

    public InAppPackagesDao getInAppPackagesDao() {
        return inAppPackagesDao;
    }

    public BucketContentsDataDao getBucketContentsDataDao() {
        return bucketContentsDataDao;
    }

    public BucketWiseContentObjectDataDao getBucketWiseContentObjectDataDao() {
        return bucketWiseContentObjectDataDao;
    }

    public VideoBucketContentsDataDao getVideoBucketContentsDataDao() {
        return videoBucketContentsDataDao;
    }

    public InAppPurchasePackageDataDao getInAppPurchasePackageDataDao() {
        return inAppPurchasePackageDataDao;
    }

    public CommentsListInfoDao getCommentsListInfoDao() {
        return commentsListInfoDao;
    }

    public CoinPkgPurchaseHistoryDataDao getCoinPkgPurchaseHistoryDataDao() {
        return coinPkgPurchaseHistoryDataDao;
    }

    public ContentPurchaseHistoryDataDao getContentPurchaseHistoryDataDao() {
        return contentPurchaseHistoryDataDao;
    }

    public RewardHistoryDataDao getRewardHistoryDataDao() {
        return rewardHistoryDataDao;
    }

    public TopFansLeaderboardDao getTopFansLeaderboardDao() {
        return topFansLeaderboardDao;
    }

    public PollOtionsDataDao getPollOtionsDataDao() {
        return pollOtionsDataDao;
    }

    public StickersDao getStickersDao() {
        return stickersDao;
    }

    public LedgerInnerObjectDataDao getLedgerInnerObjectDataDao() {
        return ledgerInnerObjectDataDao;
    }

    public ArtistSearchDao getArtistSearchDao() {
        return artistSearchDao;
    }

    public LiveEventPurchaseDao getLiveEventPurchaseDao() {
        return liveEventPurchaseDao;
    }

    /**
     * Each new entity needs its own config field, DAO field, constructor steps, clear line and a
     * getter like this one.
     */
    public ContentSearchDao getContentSearchDao() {
        return contentSearchDao;
    }

}
