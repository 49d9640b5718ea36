package com.zenvorix.user.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zenvorix.user.common.Appconstants;
import com.zenvorix.user.common.SingletonUserInfo;

/**
 * The launcher. It hands a notification's deeplink and field_Id on to Appconstants, where
 * HomeActivity.screenNavigation reads them, then opens home for a logged-in user and the login
 * screen (which offers skip) for anyone else.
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
        Class<?> next = SingletonUserInfo.getInstance().isUserLoggedIn() ? HomeActivity.class : LoginActivityNew.class;
        startActivity(new Intent(this, next));
        finish();
    }
}
