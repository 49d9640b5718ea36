/*
 * Keeps the signed-in user's session state in one process-wide instance and mirrors most of it
 * into the default SharedPreferences held by SwadesSharedPreference, serialized as JSON through
 * the shared Gson instance. Setters update the in-memory field and write the JSON under a fixed
 * key. The matching getters return the field when it is set, and otherwise parse the stored string
 * back and cache it. Setting gift data also splits the gifts by bucket type into the classic and
 * quick-access grid arrays. clearUserDetails undoes the login by dropping the cached user and its
 * stored keys.
 */
package com.zenvorix.user.common;

import app.helpers.AppHelpers;

import com.zenvorix.user.models.ArtistConfig;
import com.zenvorix.user.models.ArtistLanguage;
import com.zenvorix.user.models.BucketDetails;
import com.zenvorix.user.models.GridItemsCopy;
import com.zenvorix.user.models.MenuName;
import com.zenvorix.user.models.UserData;
import com.zenvorix.user.models.sqlite.GoLiveGiftsItem;
import com.zenvorix.user.utils.MiscUtils;
import com.zenvorix.user.utils.RazrApplication;
import com.zenvorix.user.utils.Utils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SingletonUserInfo {

    public UserData userData;

    public String userToken;

    /**
     * Created lazily on the first getInstance call and then shared by every caller.
     */
    private static SingletonUserInfo singletonUserInfo;

    public ArrayList<GoLiveGiftsItem> giftsData=new ArrayList<>();

    /**
     * Filled only by setGiftData. An entry stays null wherever the gift's image was not found
     * locally, so readers must skip null slots.
     */
    public GridItemsCopy[] classicGiftsData=null;

    public GridItemsCopy[] quickAccessGiftsData=null;

    public String giftVersion="";

    public ArrayList<ArtistLanguage> artistLanguage;
    public ArtistConfig artistConfig;

    public ArrayList<BucketDetails> bucketList;

    public ArrayList<MenuName> menuNamesList;

    public String cGiftName;
    public String cCommentName;

    /**
     * Return singleton class instance
     */
    public static SingletonUserInfo getInstance() {
        if (singletonUserInfo == null) {
            singletonUserInfo = new SingletonUserInfo();
        }
        return singletonUserInfo;
    }

    public void setArtistConfigDetails(ArtistConfig artistConfig) {
        this.artistConfig=artistConfig;
        SwadesSharedPreference
                .getInstance()
                .getSharedPreferences().edit().putString(SwadesSharedPreference.PREF_ARTIST_INFO, MiscUtils.getGsonInstance().toJson
                        (artistConfig)).apply();
    }

    /**
     * Returns the cached config, or reloads it from PREF_ARTIST_INFO on first use. It returns null
     * when nothing is stored or the stored JSON fails to parse, because the exception is only
     * printed.
     */
    public ArtistConfig getArtistConfig() {
        if(artistConfig!=null) {
            return artistConfig;
        }else {
            String mystring= AppHelpers.getPreferenceString(SwadesSharedPreference.PREF_ARTIST_INFO,null);
            if (mystring != null) {
                try {
                    ArtistConfig config = MiscUtils.getGsonInstance().fromJson(mystring, ArtistConfig.class);
                    artistConfig = config;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            return artistConfig;
        }
    }

    public String getUserToken() {
        // Reads from preferences rather than the userToken field, so a token saved in an earlier
        // run is still returned.
        return AppHelpers.getPreferenceString(SwadesSharedPreference.PREF_AUTH_TOKEN,"");
    }

    public void setUserToken(String token) {
        this.userToken=token;
        SwadesSharedPreference
                .getInstance()
                .getSharedPreferences().edit().putString(SwadesSharedPreference.PREF_AUTH_TOKEN, userToken).apply();
    }

    public void setUserDetails(UserData userData) {
        this.userData=userData;
        SwadesSharedPreference
                .getInstance()
                .getSharedPreferences().edit().putString(SwadesSharedPreference.PREF_USER_DETAILS, MiscUtils.getGsonInstance().toJson
                (userData)).apply();

    }

    public boolean isUserLoggedIn(){
        // Login is judged only by the presence of the stored user-details key, so it turns false
        // once clearUserDetails removes that key.
        return SwadesSharedPreference
                .getInstance()
                .getSharedPreferences().contains(SwadesSharedPreference.PREF_USER_DETAILS);
    }

    /**
     * Returns the cached user, or parses the stored JSON and caches it. A fresh empty UserData is
     * returned, and not cached, only when no JSON is stored at all. If stored JSON fails to parse,
     * the result is null.
     */
    public UserData getUserDetails(){
        if(userData!=null){
            return userData;
        } else {
            String mystring = AppHelpers.getPreferenceString(SwadesSharedPreference.PREF_USER_DETAILS, null);
            if (mystring != null) {
                try {
                    UserData details = MiscUtils.getGsonInstance().fromJson(mystring, UserData.class);
                    userData=details;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return userData;
            }
        }
        return new UserData();
    }

    /**
     * The user details and wallet keys are removed with apply, which writes in the background. The
     * auth token and first-login flag are removed with commit, which writes before returning.
     */
    public void clearUserDetails(){
        userData=null;
        if(SwadesSharedPreference
                .getInstance()
                .getSharedPreferences().contains(SwadesSharedPreference.PREF_USER_DETAILS)) {
            SwadesSharedPreference
                    .getInstance()
                    .getSharedPreferences().edit()
                    .remove(SwadesSharedPreference.PREF_USER_DETAILS).apply();
        }
        SwadesSharedPreference
                .getInstance()
                .getSharedPreferences().edit()
                .remove(SwadesSharedPreference.PREF_WALLET_BALANCE).apply();
        if(SwadesSharedPreference
                .getInstance()
                .getSharedPreferences().contains(SwadesSharedPreference.PREF_AUTH_TOKEN)) {
            SwadesSharedPreference
                    .getInstance()
                    .getSharedPreferences().edit().remove(SwadesSharedPreference.PREF_AUTH_TOKEN).commit();
        }
        SwadesSharedPreference
                .getInstance()
                .getSharedPreferences().edit()
                .remove(SwadesSharedPreference.PREF_LOGIN_FIRST_TIME).commit();
    }

    public String getUserLanguage() {
        return AppHelpers.getPreferenceString(SwadesSharedPreference.PREF_LANGUAGE,"en");
    }

    public void setUserLanguage(String languge) {
        SwadesSharedPreference
                .getInstance()
                .getSharedPreferences().edit().putString(SwadesSharedPreference.PREF_LANGUAGE, languge).apply();
    }

    /**
     * Same cache-or-reload pattern as getUserDetails, using a TypeToken so Gson builds a list of
     * ArtistLanguage. It returns a new empty list only when nothing is stored.
     */
    public ArrayList<ArtistLanguage> getArtistLanguage() {
        if(artistLanguage!=null) {
            return artistLanguage;
        } else {
            String mystring= AppHelpers.getPreferenceString(SwadesSharedPreference.PREF_LANGUAGE_FROM_SERVER,null);
            if (mystring != null) {
                try {
                    Type listType = new TypeToken<ArrayList<ArtistLanguage>>() {
                    }.getType();
                    ArrayList<ArtistLanguage> lang = MiscUtils.getGsonInstance().fromJson(mystring, listType);
                    artistLanguage = lang;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return artistLanguage;
            }
        }
        return new ArrayList<>();
    }

    public void setArtistLanguage(ArrayList<ArtistLanguage> languge) {

        this.artistLanguage=languge;
        SwadesSharedPreference
                .getInstance()
                .getSharedPreferences().edit().putString(SwadesSharedPreference.PREF_LANGUAGE_FROM_SERVER, MiscUtils.getGsonInstance().toJson(languge)).apply();

    }

    public void setUpWalletBalance(String walletBalance) {
        SwadesSharedPreference
                .getInstance()
                .getSharedPreferences().edit().putString(SwadesSharedPreference.PREF_WALLET_BALANCE, walletBalance).apply();
    }

    public String getWalletBalance() {
        return AppHelpers.getPreferenceString(SwadesSharedPreference.PREF_WALLET_BALANCE,null);
    }

    /**
     * Both values are parsed as whole numbers and the difference is stored back as a string. For
     * example, a stored "500" and an amount of "120" leave "380".
     */
    public void deductWalletBalance(String amount) {

        long walletBalance = Long.parseLong(getWalletBalance());
        String resWalletBalance = String.valueOf((walletBalance-Long.parseLong(amount)));
        setUpWalletBalance(resWalletBalance);
    }

    /**
     * The full list is persisted under the "GiftsDetails" key before it is split. Each gift goes
     * to one list at most: a bucket_type containing "classic" in any case is checked first, then
     * "quickaccess". Gifts matching neither are kept only in giftsData.
     */
    public void setGiftData(ArrayList<GoLiveGiftsItem> giftsData) {
        this.giftsData=giftsData;
        ArrayList<GoLiveGiftsItem> classicGiftsDataList=new ArrayList<>();
        ArrayList<GoLiveGiftsItem> quickAccessGiftsDataList=new ArrayList<>();
        SwadesSharedPreference
                .getInstance()
                .getSharedPreferences().edit().putString("GiftsDetails", MiscUtils.getGsonInstance().toJson(this
                .giftsData)).apply();
        for (GoLiveGiftsItem giftData : giftsData) {
            if (giftData.bucket_type.toLowerCase().contains("classic")) {
                classicGiftsDataList.add(giftData);
            } else if (giftData.bucket_type.toLowerCase().contains("quickaccess")) {
                quickAccessGiftsDataList.add(giftData);
            }


        }
        // The arrays are sized from the lists, and index i in each array matches position i in its
        // list. That index is also passed to GridItemsCopy.
        classicGiftsData = new GridItemsCopy[classicGiftsDataList.size()];
        quickAccessGiftsData = new GridItemsCopy[quickAccessGiftsDataList.size()];
        // Classic gifts are only listed once their image is available locally
        for(int i=0;i<classicGiftsDataList.size();i++) {
            if(Utils.getGiftImageExists(RazrApplication.getAppContext(),classicGiftsDataList.get(i)
                    .unique_id+"."+classicGiftsDataList.get(i).gift_image_type,classicGiftsDataList.get(i).image_size)) {
                GridItemsCopy gridItemsCopy = new GridItemsCopy(i,classicGiftsDataList.get(i));
                classicGiftsData[i] = gridItemsCopy;
            }
        }
        // Quick-access gifts are added without the local image check, so every slot in this array
        // is filled.
        for(int i=0;i<quickAccessGiftsDataList.size();i++) {
            GridItemsCopy gridItemsCopy = new GridItemsCopy(i,quickAccessGiftsDataList.get(i));
            quickAccessGiftsData[i] = gridItemsCopy;
        }
    }

    public GridItemsCopy[] getClassesGifts() {
        return classicGiftsData;
    }

    public GridItemsCopy[] getQuickAccessGiftsData() {
        return quickAccessGiftsData;
    }

    /**
     * Reloads from "GiftsDetails" only when giftsData is null, which happens only if null was set,
     * since the field starts as an empty list.
     */
    public ArrayList<GoLiveGiftsItem> getGiftData() {
        if(giftsData!=null) {
            return giftsData;
        }else {
            String mystring= AppHelpers.getPreferenceString("GiftsDetails","");
            if (mystring != null) {
                try {
                    Type listType = new TypeToken<ArrayList<GoLiveGiftsItem>>(){}.getType();
                    ArrayList<GoLiveGiftsItem> giftData =
                            MiscUtils.getGsonInstance().fromJson(mystring, listType);
                    giftsData=giftData;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            return giftsData;
        }
    }


    /**
     * Menu names are held in memory only and are not persisted.
     */
    public void setMenuNames(ArrayList<MenuName> menuList){
        this.menuNamesList=menuList;
    }

    public ArrayList<MenuName> getMenuNames(){
        return menuNamesList;
    }

    /**
     * Falls back to PREF_BUCKETS_LIST when the cache is empty, and returns null when nothing is
     * stored or parsing fails.
     */
    public ArrayList<BucketDetails> getBucketDataList() {
        if(bucketList!=null) {
            return bucketList;
        }else {
            String mystring= AppHelpers.getPreferenceString(SwadesSharedPreference.PREF_BUCKETS_LIST,null);
            if (mystring != null) {
                try {
                    Type listType = new TypeToken<ArrayList<BucketDetails>>(){}.getType();
                    ArrayList<BucketDetails> buckets = MiscUtils.getGsonInstance().fromJson(mystring,listType);
                    bucketList=buckets;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            return bucketList;
        }
    }

    /**
     * A null list clears the cache but leaves the stored copy, so a later getBucketDataList
     * reloads the old list.
     */
    public void saveBucketDataList(ArrayList<BucketDetails> data) {
        bucketList=data;
        if(bucketList!=null) {
            SwadesSharedPreference.getInstance().getSharedPreferences().edit().remove(SwadesSharedPreference.PREF_BUCKETS_LIST).apply();
            SwadesSharedPreference
                    .getInstance()
                    .getSharedPreferences().edit().putString(SwadesSharedPreference.PREF_BUCKETS_LIST, MiscUtils.getGsonInstance().toJson
                    (bucketList)).apply();
        }
    }


    /**
     * Replaces the same bucketList cache as saveBucketDataList but does not persist it.
     */
    public void setBucketMenuList(ArrayList<BucketDetails> detailsArrayList) {
        bucketList=detailsArrayList;
    }

    public ArrayList<BucketDetails> getBucketMenuList() {
        return bucketList;
    }


    public void setChannelNames(String commentChannelText,String giftChannelText){
        // Nothing is written unless both names are given. Both are then written in a single edit.
        if(commentChannelText!=null && giftChannelText!=null) {
            SwadesSharedPreference.getInstance().getSharedPreferences().edit().putString(SwadesSharedPreference.GIFT_CHANNEL_NAME, giftChannelText).putString(SwadesSharedPreference.COMMENT_CHANNEL_NAME, commentChannelText).apply();
        }
    }

    public String getLiveGiftChannelName(){
       // The string literal is returned whenever no gift channel name has been stored.
       return AppHelpers.getPreferenceString(SwadesSharedPreference.GIFT_CHANNEL_NAME,"1.0.1.g.0");
    }

    public String getLiveCommentChannelName(){
        return AppHelpers.getPreferenceString(SwadesSharedPreference.COMMENT_CHANNEL_NAME,"1.0.1.c.0");
    }
}
