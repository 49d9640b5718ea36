// Stand-in for Firebase Dynamic Links: the real one shortens links on Google's servers through
// Google Play services. This one shortens them in-process: the short link is the long link's
// scheme and host with a path made from a counter, and it resolves back through resolve(). An app
// opened by one of its short links, or by a long link, reads the deep link with getDynamicLink().
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();
    private final Map<String, Uri> links = new LinkedHashMap<>();

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder(this);
    }

    /** The long link that a short link stands for, or null. */
    public synchronized Uri resolve(Uri shortLink) {
        return links.get(shortLink.toString());
    }

    /** The deep link of the dynamic link (short or long) that the intent carries; null when none. */
    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        Uri longLink = data == null || data.getQueryParameter("link") != null ? data : resolve(data);
        String deep = longLink == null ? null : longLink.getQueryParameter("link");
        return Tasks.forResult(deep == null ? null : new PendingDynamicLinkData(Uri.parse(deep)));
    }

    synchronized Task<ShortDynamicLink> shorten(Uri longLink) {
        if (longLink == null || longLink.getHost() == null) {
            return Tasks.forException(new IllegalArgumentException("no long link"));
        }
        final Uri shortLink = new Uri.Builder().scheme(longLink.getScheme()).authority(longLink.getAuthority())
                .appendPath(Integer.toString(links.size() + 1, 36)).build();
        links.put(shortLink.toString(), longLink);
        return Tasks.forResult(new ShortDynamicLink() {
            @Override
            public Uri getShortLink() {
                return shortLink;
            }

            @Override
            public Uri getPreviewLink() {
                return shortLink.buildUpon().appendQueryParameter("d", "1").build();
            }
        });
    }
}
