/*
 * Defines string keys for share targets, such as SMS, WhatsApp, email, Facebook, Twitter, system
 * share and copy link. It also holds a single instance that is created when the class loads and
 * returned by getInstance. The private constructor stops other classes from creating further
 * instances.
 */
package com.zenvorix.user.utils;

public class BranchUtil {

    private static final String TAG = "BranchUtil";
    public static final String SHARE_WITH_SMS="sms";
    public static final String SHARE_WITH_WHATSAPP="whatsapp";
    public static final String SHARE_WITH_EMAIL="email";
    public static final String SHARE_WITH_FACEBOOK="facebook";
    public static final String SHARE_WITH_TWITTER="twitter";
    public static final String SYSTEM_SHARE = "system_share";
    public static final String COPY_REFERRAL_LINK="copy_link";


    private static final BranchUtil ourInstance = new BranchUtil();

    public static BranchUtil getInstance() {
        return ourInstance;
    }

    private BranchUtil() {
    }

}
