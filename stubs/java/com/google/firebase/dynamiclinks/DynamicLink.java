// Stand-in for Firebase Dynamic Links' builder (see FirebaseDynamicLinks).
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;

public final class DynamicLink {
    public static final class Builder {
        private final FirebaseDynamicLinks links;
        private Uri longLink;

        Builder(FirebaseDynamicLinks links) {
            this.links = links;
        }

        public Builder setLongLink(Uri longLink) {
            this.longLink = longLink;
            return this;
        }

        /**
         * The suffix option is ignored here, whereas Firebase uses it to choose a short or an
         * unguessable path.
         */
        public Task<ShortDynamicLink> buildShortDynamicLink(int suffix) {
            return links.shorten(longLink);
        }
    }
}
