package com.zenvorix.user.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the app's screens. Subclasses use only the inherited AppCompat API.
 */
public class RazrActivity extends AppCompatActivity {
}
