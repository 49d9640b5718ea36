package com.zenvorix.user.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.zenvorix.user.common.Appconstants;
import com.zenvorix.user.common.SingletonUserInfo;
import com.zenvorix.user.common.SwadesSharedPreference;

/**
 * The launcher. It hands a notification's deeplink and field_Id, or an app link's content, on to
 * Appconstants, where HomeActivity.screenNavigation reads them, then opens home for a logged-in
 * user and the login screen (which offers skip) for anyone else.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent.hasExtra("deeplink")) {
            Appconstants.DeepLink = intent.getStringExtra("deeplink");
            Appconstants.Field_Id = intent.getStringExtra("field_Id");
        }
        // The app's own links (Utils.shareLongDynamicLink): a referral is kept for the sign-up, and
        // an artist or content goes on as a push's deep link does.
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent).addOnCompleteListener(this, task -> {
            Uri link = task.isSuccessful() && task.getResult() != null ? task.getResult().getLink() : null;
            if (link != null && "referral".equals(link.getQueryParameter("type"))) {
                SwadesSharedPreference.getInstance().getSharedPreferences().edit().putString("referrer_id", link.getQueryParameter("content_id")).apply();
            } else if (link != null) {
                // A link with no type names an artist (the feed shares an artist's card).
                Appconstants.DeepLink = TextUtils.isEmpty(link.getQueryParameter("type")) ? "artist" : "content";
                Appconstants.Field_Id = link.getQueryParameter("content_id");
                Appconstants.CONTENT_TYPE = link.getQueryParameter("type");
            }
            Class<?> next = SingletonUserInfo.getInstance().isUserLoggedIn() ? HomeActivity.class : LoginActivityNew.class;
            startActivity(new Intent(this, next));
            finish();
        });
    }
}
