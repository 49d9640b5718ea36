/*
 * Collects the app's static helpers: modal dialogs for purchases, reports, login and updates;
 * Retrofit calls that record likes, shares, views, purchases and feedback; SQLite bookkeeping of
 * purchased and liked ids; analytics events; and small formatting, file, media and device checks.
 * The coin purchase path starts in showDialogPayNow, which checks the wallet balance held by
 * SingletonUserInfo. It then calls callContentPurchaseApi, which on success stores the id through
 * savePurchaseIntoDB, updates the balance and calls the caller back. isContentPurchased and
 * isEventPurchased read the single id rows that savePurchaseIntoDB, savePurchaseEventIntoDB and
 * saveMetaDataInDB write, and getBucketWiseDataObject uses the first of these to unlock content.
 * The class's own mutable statics are lastClickTime and selectedChip, both changed from UI
 * callbacks.
 */
package com.zenvorix.user.utils;

import app.helpers.AppHelpers;
import app.ui.dialogs.ContentMenuListener;
import app.ui.dialogs.DismissDialogListener;
import app.ui.dialogs.FinishDialogListener;
import app.ui.dialogs.ReportMenuListener;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.transition.TransitionManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;

import com.adroitandroid.chipcloud.ChipCloud;
import com.adroitandroid.chipcloud.ChipListener;
import com.adroitandroid.chipcloud.FlowLayout;
import com.zenvorix.user.R;
import com.zenvorix.user.activities.ActivityGoLiveAgora;
import com.zenvorix.user.activities.ActivityImagePreview;
import com.zenvorix.user.activities.ActivitySetting;
import com.zenvorix.user.activities.ActivityWalletRechargePackeges;
import com.zenvorix.user.activities.ExoplayerView;
import com.zenvorix.user.activities.HelpSupportActivity;
import com.zenvorix.user.activities.HomeActivity;
import com.zenvorix.user.activities.LoginActivityNew;
import com.zenvorix.user.activities.WebLinkActivity;
import com.zenvorix.user.adapters.ModelsContentsAdapter;
import com.zenvorix.user.common.Appconstants;
import com.zenvorix.user.common.QuicksandMediumEditText;
import com.zenvorix.user.common.SingletonUserInfo;
import com.zenvorix.user.common.SwadesSharedPreference;
import com.zenvorix.user.interfaces.ContentPurchaseResponse;
import com.zenvorix.user.interfaces.OnDeepLinkedGenerated;
import com.zenvorix.user.interfaces.UtilsCallback;
import com.zenvorix.user.models.ArtistConfig;
import com.zenvorix.user.models.Cast;
import com.zenvorix.user.models.ContentDetailsPojo;
import com.zenvorix.user.models.ContentPurchase.PurchaseResponse;
import com.zenvorix.user.models.Dashboard.Content;
import com.zenvorix.user.models.Dashboard.HomePageResponse;
import com.zenvorix.user.models.Likes;
import com.zenvorix.user.models.MetaIds;
import com.zenvorix.user.models.ReportEventModel;
import com.zenvorix.user.models.ResponseBean;
import com.zenvorix.user.models.coinpackages.Coins;
import com.zenvorix.user.models.sqlite.BucketWiseContentObjectData;
import com.zenvorix.user.models.sqlite.LiveEventPurchase;
import com.zenvorix.user.models.sqlite.Purchases;
import com.zenvorix.user.retrofit.PostApiClient;
import com.zenvorix.user.retrofit.RestCallBack;
import com.zenvorix.user.widget.progressbar.CustomPBar;
import com.zenvorix.user.widget.progressbar.CustomProgressBar;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

import org.apache.commons.io.FilenameUtils;
import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

/**
 * The dialog helpers cast their Context to Activity to test isFinishing, so they need an Activity
 * context. Where that cast sits inside a try block, a non-Activity context means the dialog is
 * silently not shown; elsewhere the ClassCastException reaches the caller.
 */
public class Utils {

    /**
     * Window used by isDoubleClick: a call less than this many milliseconds after the previous
     * call counts as a repeat.
     */
    public static final long DOUBLE_CLICK_TIME_DELTA = 500;//milliseconds
    private static final String TAG = Utils.class.getSimpleName();
    /**
     * Maps each power of 1000 to the letter that format appends. floorEntry picks the largest key
     * not above the value, so 2,500,000 selects the 1_000_000 entry and prints with M.
     */
    private static final NavigableMap<Long, String> suffixes = new TreeMap<>();
    /**
     * Value that reportDialog resets selectedChip to on every open, so a count left by an earlier
     * dialog cannot let OK pass without a fresh selection.
     */
    public static final int DEFAULT_CHIP_INDEX = 0;
    /**
     * Time of the last isDoubleClick call, shared by every caller in the process. A tap on one
     * screen can therefore make a tap on another screen within 500 ms count as a double click.
     */
    public static long lastClickTime = 0;
    /**
     * Number of chips currently selected in the open report dialog. chipSelected raises it,
     * chipDeselected lowers it, and the OK handler refuses to submit while it is zero or less.
     */
    private static int selectedChip = 0;

    static {
        // Keys start at 1_000, so any value from 1000 upward finds a floor entry. The largest key,
        // 10^18, still fits in a long.
        suffixes.put(1_000L, "k");
        suffixes.put(1_000_000L, "M");
        suffixes.put(1_000_000_000L, "G");
        suffixes.put(1_000_000_000_000L, "T");
        suffixes.put(1_000_000_000_000_000L, "P");
        suffixes.put(1_000_000_000_000_000_000L, "E");
    }

    /**
     * Shows a report-reason dialog in which six checkboxes behave as one radio group. Submit
     * passes the chosen checkbox's label to ActivityGoLiveAgora.reportSubmit. The context must be
     * that activity, because Submit casts it without checking.
     */
    public static void AlertDialogComplaintReport(Context context) {
        // One-element array, so that the anonymous listeners can replace the chosen reason. It
        // starts empty, and Submit reads empty as meaning nothing was selected.
        final String[] reason = {""};
        final Dialog dialog = new Dialog(context);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.layout_report_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog is shown before its views are looked up. setContentView has already run, so
        // findViewById still finds them. When the activity is finishing, nothing is shown but the
        // listeners are still attached.
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        RelativeLayout relativePayNow = dialog.findViewById(R.id.relative_pay_now);
        final ImageView ivClose = dialog.findViewById(R.id.iv_close);
        TextView txtTitle = dialog.findViewById(R.id.txt_title);
        TextView txtPayNow = dialog.findViewById(R.id.txt_paynow);
        // The report layout's title is hidden and its pay button text is turned into Submit.
        txtTitle.setVisibility(View.INVISIBLE);
        txtPayNow.setText("Submit");


        final CheckBox cb11 = dialog.findViewById(R.id.cb_11);
        final CheckBox cb2 = dialog.findViewById(R.id.cb_2);
        final CheckBox cb3 = dialog.findViewById(R.id.cb_3);
        final CheckBox cb4 = dialog.findViewById(R.id.cb_4);
        final CheckBox cb5 = dialog.findViewById(R.id.cb_5);
        final CheckBox cb6 = dialog.findViewById(R.id.cb_6);
        final QuicksandMediumEditText edtOtherReport = dialog.findViewById(R.id.edt_other_report);
        // Each listener reacts only to becoming checked: it records its own label and unchecks the
        // other five. Those setChecked(false) calls fire the other listeners with isChecked false,
        // and they do nothing then, so there is no loop. Unchecking a box by tapping it again
        // leaves reason holding its old label.
        cb11.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    reason[0] = cb11.getText().toString().trim();
                    cb11.setChecked(true);
                    cb2.setChecked(false);
                    cb3.setChecked(false);
                    cb4.setChecked(false);
                    cb5.setChecked(false);
                    cb6.setChecked(false);

                }
            }
        });
        cb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    reason[0] = cb2.getText().toString().trim();
                    cb2.setChecked(true);
                    cb11.setChecked(false);
                    cb3.setChecked(false);
                    cb4.setChecked(false);
                    cb5.setChecked(false);
                    cb6.setChecked(false);

                }
            }
        });
        cb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    reason[0] = cb3.getText().toString().trim();
                    cb3.setChecked(true);
                    cb2.setChecked(false);
                    cb11.setChecked(false);
                    cb4.setChecked(false);
                    cb5.setChecked(false);
                    cb6.setChecked(false);

                }
            }
        });
        // The cb4 and cb5 listeners are stored in locals before being attached; they follow the
        // same single-choice rule as the inline ones.
        CheckBox.OnCheckedChangeListener cb4Listener = new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    reason[0] = cb4.getText().toString().trim();
                    cb4.setChecked(true);
                    cb2.setChecked(false);
                    cb3.setChecked(false);
                    cb11.setChecked(false);
                    cb5.setChecked(false);
                    cb6.setChecked(false);

                }
            }
        };
        cb4.setOnCheckedChangeListener(cb4Listener);
        CheckBox.OnCheckedChangeListener cb5Listener = new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    reason[0] = cb5.getText().toString().trim();
                    cb5.setChecked(true);
                    cb2.setChecked(false);
                    cb3.setChecked(false);
                    cb4.setChecked(false);
                    cb11.setChecked(false);
                    cb6.setChecked(false);

                }
            }
        };
        cb5.setOnCheckedChangeListener(cb5Listener);
        cb6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    reason[0] = cb6.getText().toString().trim();
                    cb6.setChecked(true);
                    cb2.setChecked(false);
                    cb3.setChecked(false);
                    cb4.setChecked(false);
                    cb5.setChecked(false);
                    cb11.setChecked(false);

                }
            }
        });


        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        // An empty reason means no box has been checked since the dialog opened; in that case only
        // a toast appears and the dialog stays open. Otherwise the dialog is cancelled before
        // reportSubmit runs.
        txtPayNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!reason[0].equals("")) {
                    dialog.cancel();
                    ((ActivityGoLiveAgora) context).reportSubmit(reason[0]);
                } else {
                    Toast.makeText(context, "Please select reason", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * AlertDialog for logOut
     *
     * @param context ,message
     */
    public static void AlertDialogLogOut(Context context, String message) {
        // Builds the logout confirmation on the shared alertdialog_not_login layout with the given
        // message. The framework Dialog's setCanceledOnTouchOutside(true) also turns cancelable
        // back on, so the setCancelable(false) just before it does not stay in force: back and
        // outside taps both close this dialog.
        final Dialog dialog = new Dialog(context, R.style.DialogeTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.alertdialog_not_login);
        TextView txt = (TextView) dialog.findViewById(R.id.txt_alert_dialog);
        txt.setText(message);

        // The current window attributes are copied first so that only width and height change;
        // setting a fresh LayoutParams would replace the theme's other window settings.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

        Button btn_Ok = (Button) dialog.findViewById(R.id.btn_ok);
        Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        btn_Ok.setText(context.getString(R.string.str_ok));
        // Dismisses first, then asks the hosting activity to log out. Any context that is not
        // HomeActivity is cast to ActivitySetting. For any third activity type the cast fails and
        // is caught and printed, so only the dismissal happens.
        btn_Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Settings and the home drawer each log out through their own callLogOutAPI.
                try {
                    if (context instanceof HomeActivity) {
                        ((HomeActivity) context).callLogOutAPI();
                    } else {
                        ((ActivitySetting) context).callLogOutAPI();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The cast and the isFinishing check sit inside try, so a non-Activity context skips
        // showing the dialog instead of throwing.
        try {
            if (!((Activity) context).isFinishing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * AlertDialog for not enough coins
     *
     * @param ctx
     */
    public static void AlertDialogRechargeCoins(final Context ctx) {
        // Reuses the pay-now layout as a recharge prompt. Its button cancels the dialog and opens
        // ActivityWalletRechargePackeges. Neither setting makes the dialog cancelable, so only the
        // close icon or the button dismisses it.
        final Dialog dialog = new Dialog(ctx);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.layout_paynow_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (!((Activity) ctx).isFinishing()) {
            dialog.show();
        }
        RelativeLayout relativePayNow = dialog.findViewById(R.id.relative_pay_now);
        final ImageView ivClose = dialog.findViewById(R.id.iv_close);
        TextView txtCoins = dialog.findViewById(R.id.txt_coins);
        TextView txtTitle = dialog.findViewById(R.id.txt_title);
        TextView txtPayNow = dialog.findViewById(R.id.txt_paynow);
        txtTitle.setVisibility(View.INVISIBLE);
        txtCoins.setTextSize(15);
        txtPayNow.setText(ctx.getString(R.string.str_recharge_now));
        // Passing 0 for all four sides removes any compound drawables the layout put on the coins
        // text, which shows a sentence here rather than a coin count.
        txtCoins.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        txtCoins.setText("Not Enough Coins. Please recharge and try again.");

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        txtPayNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                ctx.startActivity(new Intent(ctx, ActivityWalletRechargePackeges.class));
            }
        });

    }

    /**
     * AlertDialog with two buttons; OK opens the login screen
     *
     * @param context
     */
    public static void AlertDialogTwoButton(final Context context) {
        // Login prompt shown by the pay-now flows when the user is not logged in. OK dismisses and
        // starts LoginActivityNew; Cancel only dismisses. Unlike AlertDialogLogOut, it uses
        // MATCH_PARENT width and never makes itself cancelable, so back does nothing.
        final Dialog dialog = new Dialog(context, R.style.DialogeTheme);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.alertdialog_not_login);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

        Button btn_Ok = (Button) dialog.findViewById(R.id.btn_ok);
        Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);

        btn_Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                context.startActivity(new Intent(context, LoginActivityNew.class));
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        try {
            if (!((Activity) context).isFinishing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * AlertDialog for webview
     *
     * @param context, url,progressBar
     */
    public static void AlertWebView(Context context, String url, final CustomProgressBar progressBar) {
        // Opens url in a WebView inside a cancelable dialog and drives the caller's progress bar
        // from the page callbacks: the bar is shown when a page starts and cancelled when it
        // finishes or fails.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_webview_dialog);
        dialog.setCancelable(true);

        ImageView ivClose = dialog.findViewById(R.id.iv_close);

        WebView webView = dialog.findViewById(R.id.webView);
        webView.setScrollbarFadingEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setJavaScriptEnabled(true);
        // The custom user agent string replaces the WebView default for every request this view
        // makes.
        webView.getSettings().setUserAgentString("AndroidWebView");
        // clearCache(true) also removes files on disk. The WebView cache is per application, so
        // this clears it for every WebView in the app and each open starts from the network.
        webView.clearCache(true);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    // progressBar is null-checked only in onPageStarted. Here a null bar throws
                    // inside try, the exception is printed, and the page still loads.
                    progressBar.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                try {
                    if (progressBar != null && !progressBar.isShowing()) {
                        progressBar.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                try {
                    progressBar.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Returning true after loading the url here keeps every link navigation inside this
            // dialog instead of handing it to a browser app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                view.loadUrl(url);

                return true;

            }

            // On API 23 and up, errors arrive through this overload, which forwards to the older
            // one so that both paths cancel the progress bar. This overload is also called for
            // failed sub-resources such as images, so one broken image can cancel the bar while
            // the page is still loading.
            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError webResourceError) {
                onReceivedError(webView, webResourceError.getErrorCode(), webResourceError.getDescription().toString(), request.getUrl().toString());
            }

        });
        webView.loadUrl(url);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }

    }


    /**
     * DialogOneButton
     *
     * @param context , title,message, isCancelable
     */
    public static void DialogOneButton(Context context, String title, String message, boolean isCancelable) {
        // Builds an androidx AlertDialog whose OK button has a null listener, which the builder
        // treats as a plain dismiss. isCancelable decides whether back and outside taps close it.
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(context.getString(R.string.str_ok), null);
        Dialog dialog = builder.create();
        dialog.setCancelable(isCancelable);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
    }


    /**
     * Same shape as DialogOneButton, but it uses the framework AlertDialog with the
     * DialogeThemeWallet style, and OK is handled by a FinishDialogListener built from the
     * context.
     */
    public static void SingleButtonDialogWithFinish(Context context, String title, String message, boolean isCancelable) {
        android.app.AlertDialog.Builder builder;
        builder = new android.app.AlertDialog.Builder(context, R.style.DialogeThemeWallet);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(context.getString(R.string.str_ok), new FinishDialogListener(context));
        Dialog dialog = builder.create();
        dialog.setCancelable(isCancelable);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Builds the string map passed to AgileHelper.logTxn after a purchase; purchase_date is
     * Date.toString in the default time zone. The try only matters when contentData is null: the
     * NullPointerException is swallowed, and the returned map holds just purchase_id.
     */
    @NotNull
    private static Map<String, String> mapValues(String purchaseId, BucketWiseContentObjectData contentData) {
        HashMap<String, String> map = new HashMap<>();
        try {
            map.put("purchase_id", purchaseId);
            map.put("content_id", contentData._id);
            map.put("purchase_date", new Date().toString());
            map.put("price", contentData.coins);
            map.put("content_name", contentData.name);
            map.put("content_type", contentData.type);
            map.put("bucket_code", contentData.code);
        } catch (Exception e) {

        }
        return map;
    }

    /**
     * Rebuilds the cast row. It clears any existing children, then inflates one item_cast per
     * entry and puts a comma after every name except the last: first names X, Y, Z produce the
     * texts "X,", "Y," and "Z". An empty list leaves the layout empty.
     */
    public static void addDynamicViewsToCastLayout(Context context, List<Cast> castList, LinearLayout casts_layout) {

        if (casts_layout.getChildCount() > 0) {
            casts_layout.removeAllViews();
        }
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);

        for (int i = 0; i < castList.size(); i++) {
            // Inflating with a null root drops the item's own root layout params, so addView
            // supplies the container's default params.
            View rlCast = inflater.inflate(R.layout.item_cast, null);
            TextView txtCastName = rlCast.findViewById(R.id.txt_castName);
            txtCastName.setText(i == castList.size() - 1 ? castList.get(i).getFirstName() : castList.get(i).getFirstName() + ",");
            casts_layout.addView(rlCast, i);
        }

    }

    /**
     * Prompts for an app update using the not-login layout with update texts. When
     * config.android_force_update equals "true" ignoring case, Cancel is hidden, and because the
     * dialog is not cancelable, Update now is then the only way out.
     */
    public static void appVersionDialog(final Context ctx, ArtistConfig config) {
        final Dialog dialog = new Dialog(ctx, R.style.DialogeTheme);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.alertdialog_not_login);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

        TextView txt_alert_dialog_title = (TextView) dialog.findViewById(R.id.txt_heading);
        TextView txt = (TextView) dialog.findViewById(R.id.txt_alert_dialog);
        final Button btn_Ok = (Button) dialog.findViewById(R.id.btn_ok);
        final Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);

        // Null, empty or any other text, such as "false", keeps Cancel visible.
        if (config.android_force_update != null && config.android_force_update.length() > 0 && config.android_force_update.equalsIgnoreCase("true")) {
            btn_cancel.setVisibility(View.GONE);
        } else {
            btn_cancel.setVisibility(View.VISIBLE);
        }


        txt_alert_dialog_title.setVisibility(View.VISIBLE);
        txt_alert_dialog_title.setText(Html.fromHtml(ctx.getString(R.string.str_new_version_found)));
        txt.setText(ctx.getString(R.string.str_app_update_msg));
        btn_Ok.setText(ctx.getString(R.string.str_update_now));
        btn_cancel.setText(ctx.getString(R.string.str_not_now));

        btn_Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                try {
                    // Tries the store app through a market: scheme first. If no activity handles
                    // that, ActivityNotFoundException falls back to the store's web page for the
                    // same package name.
                    ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ctx.getPackageName())));
                } catch (android.content.ActivityNotFoundException anfe) {
                    ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + ctx.getPackageName())));
                }
                Utils.sendEventGA("Home Version Update Screen", "Clicked : " + btn_Ok.getText().toString(), "directed to App Store");
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Utils.sendEventGA("Home Version Update Screen", "Clicked : " + btn_cancel.getText().toString(), "Cancelled");
            }
        });

        try {
            if (!((Activity) ctx).isFinishing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The screen-view hit is sent only if the dialog actually appeared, so a finishing
        // activity or a failed cast records nothing.
        if (dialog.isShowing()) {
            Utils.setFirebaseAndGA("Home Version Update Screen");
        }
    }

    /**
     * Thin wrapper: layout changes made inside viewGroup right after this call are animated by the
     * default transition.
     */
    public static void beingDelayTransition(ViewGroup viewGroup) {
        TransitionManager.beginDelayedTransition(viewGroup);
    }

    /**
     * Converts the screen width to dp and divides it by the column width, adding 0.5 before
     * truncating. At 1080 px and density 3.0 the width is 360 dp: 180 dp columns give 2.0 + 0.5 =
     * 2.5, which becomes 2, and 100 dp columns give 3.6 + 0.5 = 4.1, which becomes 4. A column
     * wider than twice the screen, such as 800 dp, yields 0.
     */
    public static int calculateNoOfColumns(Context context, float columnWidthDp) { // For example columnWidthdp=180
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float screenWidthDp = displayMetrics.widthPixels / displayMetrics.density;
        return (int) ((screenWidthDp / columnWidthDp) + 0.5); // +0.5 for correct rounding to int.
    }

    /**
     * @param context
     * @param contentData
     */
    public static void callContentPurchaseApi(Context context, HashMap<String, String> purchaseParams, int position, ContentPurchaseResponse purchaseResponseCallback, BucketWiseContentObjectData contentData) {

        // Sends the coin purchase described by purchaseParams (content_id and coins, as built by
        // showDialogPayNow) while CustomPBar is shown. Only the success path calls
        // purchaseResponseCallback, with true and the caller's position; that path needs
        // SUCCESS_STATUS_CODE, a data object and a purchase object. Every other outcome records a
        // Failed action with its reason and shows a message.
        String token = AppHelpers.getPreferenceString("auth_token", "");
        final CustomPBar customPBar = new CustomPBar(context, "");
        customPBar.show();
        // The third argument is the same API version string sent by the other calls in this class.
        PostApiClient.get().purchaseContent(token, purchaseParams, "1.0.1").enqueue(new RestCallBack<PurchaseResponse>() {
            @Override
            public void onResponseSuccess(Response<PurchaseResponse> response) {
                // The progress bar is dismissed before branching, so every reply closes it.
                customPBar.dismiss();
                if (response.body() != null && response.body().error) {
                    // On an error flag, the first server message is recorded, or the generic
                    // something-wrong string when the list or its first item is null.
                    // displayErrorToast then shows its own choice of message in a dialog.
                    RazrApplication.getInstance().actionContentPurchase("Failed", response.body().errorMessages != null && response.body().errorMessages.get(0) != null ? response.body().errorMessages.get(0) : context.getString(R.string.txt_something_wrong), SingletonUserInfo.getInstance().getUserDetails()._id, response.body(), contentData._id, contentData.name, contentData.type, contentData.commercial_type, contentData.code, purchaseParams.get("coins"));
                    Utils.displayErrorToast(context, response.body().errorMessages, 0);
                } else if (response.body() != null) {
                    if (response.body().status_code == Appconstants.SUCCESS_STATUS_CODE) {
                        if (response.body().data != null) {
                            if (response.body().data.purchase != null) {
                                // The id is stored locally before the wallet changes, so
                                // isContentPurchased already reports the content as unlocked when
                                // the callback redraws the item.
                                savePurchaseIntoDB(purchaseParams);
                                RazrApplication.getInstance().actionContentPurchase("Success", "", SingletonUserInfo.getInstance().getUserDetails()._id, response.body(), contentData._id, contentData.name, contentData.type, contentData.commercial_type, contentData.code, purchaseParams.get("coins"));
                                Map map = mapValues(response.body().data.purchase._id, contentData);
                                AgileHelper.logTxn(context.getApplicationContext(), context, "content_purchase", map);
                                // A remaining balance supplied by the server takes precedence;
                                // without one, the local balance is reduced by the coins that were
                                // sent.
                                if (response.body().data.purchase.available_coins != null) {
                                    SingletonUserInfo.getInstance().setUpWalletBalance(response.body().data.purchase.available_coins);

                                } else {
                                    SingletonUserInfo.getInstance().deductWalletBalance(purchaseParams.get("coins"));
                                }

                                Utils.showPurchaseToast(context, context.getString(R.string.str_content_unlock));
                                purchaseResponseCallback.contentPurchaseResponse(true, position);
                            } else {
                                RazrApplication.getInstance().actionContentPurchase("Failed", "response purchaseObject null", SingletonUserInfo.getInstance().getUserDetails()._id, response.body(), contentData._id, contentData.name, contentData.type, contentData.commercial_type, contentData.code, purchaseParams.get("coins"));
                                DialogOneButton(context, context.getResources().getString(R.string.str_info), context.getResources().getString(R.string.str_something_went_wrong), true);
                            }
                        } else {
                            RazrApplication.getInstance().actionContentPurchase("Failed", "response dataObject null", SingletonUserInfo.getInstance().getUserDetails()._id, response.body(), contentData._id, contentData.name, contentData.type, contentData.commercial_type, contentData.code, purchaseParams.get("coins"));
                            DialogOneButton(context, context.getResources().getString(R.string.str_info), context.getResources().getString(R.string.str_something_went_wrong), true);
                        }
                    } else {
                        RazrApplication.getInstance().actionContentPurchase("Failed", "reponse status_code " + response.body().status_code, SingletonUserInfo.getInstance().getUserDetails()._id, response.body(), contentData._id, contentData.name, contentData.type, contentData.commercial_type, contentData.code, purchaseParams.get("coins"));
                        DialogOneButton(context, context.getResources().getString(R.string.str_info), context.getResources().getString(R.string.str_something_went_wrong), true);
                    }
                } else {
                    RazrApplication.getInstance().actionContentPurchase("Failed", "response prchaseResponseObject null", SingletonUserInfo.getInstance().getUserDetails()._id, response.body(), contentData._id, contentData.name, contentData.type, contentData.commercial_type, contentData.code, purchaseParams.get("coins"));
                    DialogOneButton(context, context.getResources().getString(R.string.str_info), context.getResources().getString(R.string.str_something_went_wrong), true);
                }

            }

            // Covers transport and HTTP failures: it records Failed with the error text and a null
            // response, then shows the generic dialog. The callback is not called.
            @Override
            public void onResponseFailure(int errorCode, String errorMessage) {
                RazrApplication.getInstance().actionContentPurchase("Failed", errorMessage, SingletonUserInfo.getInstance().getUserDetails()._id, null, contentData._id, contentData.name, contentData.type, contentData.commercial_type, contentData.code, purchaseParams.get("coins"));
                customPBar.dismiss();
                DialogOneButton(context, context.getResources().getString(R.string.str_info), context.getResources().getString(R.string.str_something_went_wrong), true);

            }
        });
    }

    /**
     * Posts transaction feedback with the user's token and logs the outcome to analytics under
     * eventCategory, labelled with customer_id. Nothing is shown to the user in any case.
     */
    public static void callTransFeedbackApi(final String eventCategory, final HashMap<String, String> params) {
        String authTkn = SingletonUserInfo.getInstance().getUserToken();
        PostApiClient.get().postTransactionFeedBack(authTkn, params, "1.0.1").enqueue(new RestCallBack<ResponseBean>() {
            @Override
            public void onResponseFailure(int errorCode, String errorMessage) {
                Utils.sendEventGA(eventCategory, "postTransFeedback : " + params.get("customer_id"), "Failed : " + errorMessage);
            }

            @Override
            public void onResponseSuccess(Response<ResponseBean> response) {
                if (response.body() != null && response.body().status_code == Appconstants.SUCCESS_STATUS_CODE) {
                    Utils.sendEventGA(eventCategory, "postTransFeedback : " + params.get("customer_id"), "Success : " + response.body().message);
                } else {
                    AppHelpers.sendAnalyticsEvent(AppHelpers.newStringBuilder("postTransFeedback : "), params.get("customer_id"), eventCategory, "Success Error : Response Null");
                }
            }
        });
    }

    /**
     * Refreshes the wallet balance and the two channel names from the coins endpoint. Failures and
     * non-success responses leave the stored values as they were, and the channel names are set
     * even when coins is null.
     */
    public static void callUpdateCoins(String token) {
        PostApiClient.get().getCoinsXp(token, "1.0.1").enqueue(new RestCallBack<Coins>() {
            @Override
            public void onResponseSuccess(Response<Coins> response) {
                if (response.body() != null && response.body().status_code == Appconstants.SUCCESS_STATUS_CODE) {
                    if (response.body().data != null) {
                        if (response.body().data.coins != null)
                            SingletonUserInfo.getInstance().setUpWalletBalance(response.body().data.coins);
                        SingletonUserInfo.getInstance().setChannelNames(response.body().data.comment_channel_name, response.body().data.gift_channel_name);
                    }
                }
            }

            @Override
            public void onResponseFailure(int errorCode, String errorMessage) {

            }
        });
    }

    /**
     * Build.TAGS containing test-keys means the system image was signed with test keys rather than
     * release keys.
     */
    private static boolean checkRootMethodOne() {
        String buildTags = android.os.Build.TAGS;
        return buildTags != null && buildTags.contains("test-keys");
    }

    /**
     * Runs which su and treats any output line as proof that an su binary is on the path. Any
     * failure, including a missing which binary, counts as not rooted, and the child process is
     * destroyed in every case.
     */
    private static boolean checkRootMethodThree() {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            if (in.readLine() != null) return true;
            else return false;
        } catch (Throwable t) {
            return false;
        } finally {
            if (process != null) process.destroy();
        }
    }

    /**
     * Probes a fixed list of common su and Superuser locations; the first path that exists returns
     * true.
     */
    private static boolean checkRootMethodTwo() {
        String[] paths = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
                "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"};
        for (String path : paths) {
            if (new File(path).exists()) return true;
        }
        return false;
    }

    /**
     * Empties the whole private preference file named by Appconstants.SharePrefrence_Remember.
     * apply writes to disk in the background, but readers of the same file see the cleared values
     * at once.
     */
    public static void clear_rememberShared(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Appconstants.SharePrefrence_Remember, context.MODE_PRIVATE).edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Shrinks view from its current measured height to zero over 300 ms, then marks it GONE. With
     * an initial height of 200 px, a frame at 0.25 sets 200 - 50 = 150. After GONE the height
     * parameter keeps its last partial value; expand measures afresh, so reopening still works.
     */
    public static void collapse(final View view) {
        final int initialHeight = view.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                // Tells the framework that this animation changes the view's bounds, not only how
                // it is drawn.
                return true;
            }
        };

        a.setDuration(300);
        view.startAnimation(a);
    }

    /**
     * Formats balance with the en-IN currency format, so the currency symbol and digit grouping
     * come from the platform's locale data. balance must be a plain decimal string: null, or text
     * such as "1,000", makes the BigDecimal constructor throw.
     */
    public static void convertIntoIndianCurrency(TextView prize, String balance) {
        Locale locale = new Locale("en", "in");
        NumberFormat format = NumberFormat.getCurrencyInstance(locale);
        prize.setText(format.format(new BigDecimal(balance)));
    }

    /**
     * Downloads imageUrl into outputImageFileDir under the URL's base name and extension,
     * overwriting any file of that name. It does blocking network and disk I/O on the calling
     * thread, so it must run off the main thread. Errors are only logged, which can leave a partly
     * written file behind.
     */
    public static void copyImagesFromUrl(final String imageUrl, final File outputImageFileDir) {
        // download the file
        try {
            URL url = new URL(imageUrl);

            String baseName = FilenameUtils.getBaseName(imageUrl);
            String extension = FilenameUtils.getExtension(imageUrl);
            File localFile = new File(outputImageFileDir, baseName + "." + extension);

            try (InputStream input = new BufferedInputStream(url.openStream());
                 OutputStream output = new FileOutputStream(localFile)) {

                // Copies in 1 KB chunks and writes exactly the count each read returned, so the
                // last short chunk is not padded.
                byte data[] = new byte[1024];
                int count;
                while ((count = input.read(data)) != -1) {
                    output.write(data, 0, count);
                }
                // flushing output and closing it
                output.flush();
                output.close();
                Log.e("SplashViewModel", "close");
            }
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
        }
    }

    /**
     * Shows url as white, underlined text across the whole string. LinkMovementMethod makes any
     * link spans in the text clickable, and the transparent highlight hides the press colour.
     */
    public static void createHyperLinkText(Context ctx, String url, TextView textviewLink, int colorLink) {
        SpannableString ss = new SpannableString(url);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.WHITE);
        ss.setSpan(foregroundColorSpan, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        ss.setSpan(underlineSpan, 0, ss.length(), 0);
        textviewLink.setText(ss);
        textviewLink.setMovementMethod(LinkMovementMethod.getInstance());
        textviewLink.setHighlightColor(Color.TRANSPARENT);
        textviewLink.setLinkTextColor(ContextCompat.getColor(ctx, R.color.blue_color));
    }

    /**
     * Black-text twin of createHyperLinkText; showSuccessfulTxnDialog uses it for the help link.
     */
    public static void createHyperLinkTextTwo(Context ctx, String url, TextView textviewLink, int colorLink) {
        SpannableString ss = new SpannableString(url);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.BLACK);
        ss.setSpan(foregroundColorSpan, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        ss.setSpan(underlineSpan, 0, ss.length(), 0);
        textviewLink.setText(ss);
        textviewLink.setMovementMethod(LinkMovementMethod.getInstance());
        textviewLink.setHighlightColor(Color.TRANSPARENT);
        textviewLink.setLinkTextColor(ContextCompat.getColor(ctx, R.color.blue_color));
    }

    /**
     * Creates an empty file in the public Pictures directory. Its prefix is AppHelpers.concatThree
     * of IMG_, a yyyyMMdd_HHmmss timestamp and an underscore; File.createTempFile adds random
     * digits and the .jpg suffix. It throws IOException when that directory is missing or not
     * writable.
     */
    private static File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = AppHelpers.concatThree("IMG_", timeStamp, "_");
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        image.getAbsolutePath();

        return image;
    }

    /**
     * Records a like for contentId with the given app type and tag. On success the optional
     * listener runs; on failure only an analytics event is sent.
     */
    public static void createLike(String contentId, String app_type, String tag, String eventCategory, final Callback listener) {

        // With no stored token, no request is sent and listener is never called.
        String token = AppHelpers.getPreferenceString("auth_token", "");

        if (token != null && token.length() > 0) {
            String devicePlatform = "android";
            PostApiClient.get().createLike(token, contentId, app_type, "5d3ee748929d960e7d388ee2", tag, devicePlatform).enqueue(new RestCallBack<Likes>() {
                @Override
                public void onResponseSuccess(Response<Likes> response) {
                    if (listener != null)
                        listener.onTaskCompleted();
                }

                @Override
                public void onResponseFailure(int errorCode, String errorMessage) {
                    Utils.sendEventGA(eventCategory, "Like : " + contentId, "Failed : " + errorMessage);
                }
            });
        }
    }


    /**
     * Appends Event to a file in the external storage root named from AppLiveLog, tag and .txt,
     * followed by a line break and two \n\r pairs so that entries are separated by blank lines.
     * Storage errors are printed and otherwise ignored.
     */
    public static void createLogEvents(String Event, String tag) {
        final File logFile = new File(Environment.getExternalStorageDirectory(), AppHelpers.concatThree("AppLiveLog", tag, ".txt"));
        if (!logFile.exists()) {
            try {
                logFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // FileWriter in append mode keeps earlier entries, and try-with-resources closes the
        // writer even when a write fails.
        try (BufferedWriter out = new BufferedWriter(new FileWriter(logFile, true))) {
            out.append(Event);
            out.newLine();
            out.append("\n\r");
            out.append("\n\r");
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a share of contentData to the server when a token is stored. The analytics label
     * uses the content name, or its id when the name is null.
     */
    public static void createShare(final BucketWiseContentObjectData contentData, String eventCategory) {
        String token = AppHelpers.getPreferenceString("auth_token", "");
        if (token != null && token.length() > 0) {
            PostApiClient.get().createShare(token, contentData._id, "5d3ee748929d960e7d388ee2", "android").enqueue(new RestCallBack<Likes>() {
                @Override
                public void onResponseSuccess(Response<Likes> response) {
                    AppHelpers.sendAnalyticsEvent(AppHelpers.newStringBuilder("Share : "), contentData.name != null ? contentData.name : contentData._id, eventCategory, "Success");
                }

                @Override
                public void onResponseFailure(int errorCode, String errorMessage) {
                    Utils.sendEventGA(eventCategory, "Share : " + (contentData.name != null ? contentData.name : contentData._id), "Failed : " + errorMessage);
                }
            });
        }
    }

    /**
     * Same pattern as createShare, for a view. Here contentData is already the label string used
     * in analytics, not a content object.
     */
    public static void createView(String contentId, final String contentData, String eventCategory) {
        String token = AppHelpers.getPreferenceString("auth_token", "");
        if (token != null && token.length() > 0) {
            PostApiClient.get().createView(token, contentId, "5d3ee748929d960e7d388ee2", "android").enqueue(new RestCallBack<Likes>() {
                @Override
                public void onResponseSuccess(Response<Likes> response) {

                    AppHelpers.sendAnalyticsEvent(AppHelpers.newStringBuilder("View : "), contentData, eventCategory, "Success");
                }

                @Override
                public void onResponseFailure(int errorCode, String errorMessage) {
                    Utils.sendEventGA(eventCategory, "View : " + contentData, "Failed : " + errorMessage);
                }
            });
        }

    }

    /**
     * Formats epoch milliseconds in the default zone and locale as day-month-year with a 12-hour
     * clock and an AM/PM marker; a time of 14:05 prints as 02:05 with the PM marker.
     */
    public static String dateTimeFormat(long timestamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm a");
        Date date = new Date(timestamp);
        return simpleDateFormat.format(date);
    }

    /**
     * Clears each SqliteDBHandler table index listed, one call each, in the order shown. Table 18,
     * which savePurchaseEventIntoDB, saveMetaDataInDB and isEventPurchased use, is not in the
     * list, so live-event purchase ids survive this call.
     */
    public static void deleteAllData() {
        SqliteDBHandler.getInstance().deleteAllData(1);//delete all the records associated with like feature
        SqliteDBHandler.getInstance().deleteAllData(2);//delete all the records associated with purchase feature
        SqliteDBHandler.getInstance().deleteAllData(5);
        SqliteDBHandler.getInstance().deleteAllData(6);
        SqliteDBHandler.getInstance().deleteAllData(4);
        SqliteDBHandler.getInstance().deleteAllData(3);
        SqliteDBHandler.getInstance().deleteAllData(7);
        SqliteDBHandler.getInstance().deleteAllData(8);
        SqliteDBHandler.getInstance().deleteAllData(9);
        SqliteDBHandler.getInstance().deleteAllData(10);
        SqliteDBHandler.getInstance().deleteAllData(11);
        SqliteDBHandler.getInstance().deleteAllData(13);
        SqliteDBHandler.getInstance().deleteAllData(14);
        SqliteDBHandler.getInstance().deleteAllData(15);
        SqliteDBHandler.getInstance().deleteAllData(19);
    }

    /**
     * Display Error message
     */

    public static void displayErrorMessageToast(Context context, String message, int type) {

        // Shows message in singleBtnMsgDialog rather than as a Toast, as displayErrorToast and
        // displaySuccessToast also do.
        singleBtnMsgDialog(context, message);
    }

    /**
     * Diaplay Error message
     */

    public static void displayErrorToast(Context context, List<String> errorMessages, int type) {

        // Falls back to the generic something-wrong text when the list is null, empty or starts
        // with null. Only the first message is ever shown.
        String message = errorMessages != null && !errorMessages.isEmpty() && errorMessages.get(0) != null ? errorMessages.get(0) : context.getString(R.string.txt_something_wrong);
        singleBtnMsgDialog(context, message);
    }

    /**
     * Display success message
     */


    public static void displaySuccessToast(Context context, String message, int type) {

        singleBtnMsgDialog(context, message);
    }

    /**
     * Measures view at its parent's current width with unbounded height to learn its natural
     * height, then grows it from 1 px to that height over 300 ms. On the last frame the height
     * becomes WRAP_CONTENT, so content added later still resizes it. If the parent has not been
     * laid out yet, its width is 0 and the view is measured at that width.
     */
    public static void expand(final View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(),
                View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();

        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // With a target of 300 px, a frame at 0.5 sets 150.
                view.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration(300);
        view.startAnimation(a);
    }

    /**
     * Keeps only digits and dots: "Rs 1,250.50" becomes "1250.50" and "1.2.3" stays unchanged, so
     * the result does not always parse as a number. A null str throws.
     */
    public static String filterNonNumericChar(String str) {

        return str.replaceAll("[^\\d.]", "");

    }

    /**
     * Shortens a count to at most one decimal place plus a k, M, G, T, P or E suffix. truncated is
     * the value divided by a tenth of the chosen power: 1,234 gives 12 and prints 1.2k; 2,000
     * gives 20 and prints 2k because the tenth is zero; 15,000 gives 150, which is not below 100,
     * so it prints 15k. Values under 1000 are returned as plain digits.
     */
    public static String format(long value) {
        //Long.MIN_VALUE == -Long.MIN_VALUE so we need an adjustment here
        if (value == Long.MIN_VALUE) return format(Long.MIN_VALUE + 1);
        // Negative values recurse on their magnitude. Long.MIN_VALUE has already been moved up by
        // one, so -value cannot overflow, and it prints as -9.2E.
        if (value < 0) return AppHelpers.newStringBuilder("-").append(format(-value)).toString();
        if (value < 1000) return Long.toString(value); //deal with easy case

        Map.Entry<Long, String> e = suffixes.floorEntry(value);
        Long divideBy = e.getKey();
        String suffix = e.getValue();

        long truncated = value / (divideBy / 10); //the number part of the output times 10
        // The decimal is kept only below ten units (truncated < 100) and only when it is not zero;
        // comparing the double quotient with the integer quotient detects a nonzero tenth.
        boolean hasNumberDecimal = truncated < 100 && (truncated / 10d) != (truncated / 10);
        return hasNumberDecimal ? (truncated / 10d) + suffix : (truncated / 10) + suffix;
    }

    /**
     * Re-renders inputDate from inputFormat into outputFormat using the default locale and time
     * zone. Input that does not match the pattern throws ParseException to the caller.
     * SimpleDateFormat is lenient by default, so out-of-range fields such as month 13 roll over
     * instead of failing.
     */
    public static String formatDateFromDateString(String inputFormat, String outputFormat, String inputDate) throws ParseException {
        Date parsed = null;
        String outputDate = "";

        SimpleDateFormat df_input = new SimpleDateFormat(inputFormat, Locale.getDefault());
        SimpleDateFormat df_output = new SimpleDateFormat(outputFormat, Locale.getDefault());

        parsed = df_input.parse(inputDate);
        outputDate = df_output.format(parsed);
        return outputDate;
    }

    /**
     * Writes number with US comma grouping, so "1234567" shows as 1,234,567. Text that is not an
     * int, including values above 2147483647, sets the text to 0. Null or empty input leaves the
     * TextView untouched.
     */
    public static void formatLikeCounts(TextView txtDescription, String number) {
        if (number != null && !number.equals("") && number.length() > 0) {
            try {
                txtDescription.setText(NumberFormat.getNumberInstance(Locale.US).format(Integer.parseInt(number)));
            } catch (Exception e) {
                e.printStackTrace();
                txtDescription.setText("0");
            }
        }
    }

    /**
     * Flattens a ContentDetailsPojo into the BucketWiseContentObjectData row shape. If an
     * exception occurs part-way, it is logged and the partly filled object is still returned, with
     * the later fields left at their defaults. The bucketId argument survives only when the pojo
     * has no bucket object.
     */
    public static BucketWiseContentObjectData getBucketWiseDataObject(Context context, String code, String bucketId, String parent_id, ContentDetailsPojo contentDetailsPojo) {
        BucketWiseContentObjectData contentObjTable = new BucketWiseContentObjectData();
        try {
            contentObjTable.code = code != null ? code : "";
            // The id prefers _id, then content_id, then an empty string; the purchase check below
            // uses whichever id was chosen.
            if (contentDetailsPojo._id != null)
                contentObjTable._id = contentDetailsPojo._id;
            else if (contentDetailsPojo.content_id != null)
                contentObjTable._id = contentDetailsPojo.content_id;
            else
                contentObjTable._id = "";
            contentObjTable.parent_id = parent_id;
            contentObjTable.artist_id = contentDetailsPojo.artist_id;
            contentObjTable.bucket_id = bucketId;
            contentObjTable.type = contentDetailsPojo.type != null ? contentDetailsPojo.type : "";
            contentObjTable.level = contentDetailsPojo.level;
            contentObjTable.name = contentDetailsPojo.name;
            contentObjTable.caption = contentDetailsPojo.caption;
            contentObjTable.ordering = contentDetailsPojo.ordering;
            contentObjTable.duration = contentDetailsPojo.duration;
            contentObjTable.status = contentDetailsPojo.status;
            contentObjTable.video_type = contentDetailsPojo.video_type;

            if (contentDetailsPojo.source == null)
                contentObjTable.source = "";
            else
                contentObjTable.source = contentDetailsPojo.source;

            if (contentDetailsPojo.photo_portrait != null) {
                contentObjTable.video_portait_cover = contentDetailsPojo.photo_portrait.cover;
                contentObjTable.video_portait_m = contentDetailsPojo.photo_portrait.medium;
            }
            contentObjTable.created_at = contentDetailsPojo.created_at;
            contentObjTable.updated_at = contentDetailsPojo.updated_at;
            contentObjTable.is_album = contentDetailsPojo.is_album;
            contentObjTable.coins = contentDetailsPojo.coins != null ? contentDetailsPojo.coins : "0";
            if (contentDetailsPojo.commercial_type != null)
                contentObjTable.commercial_type = contentDetailsPojo.commercial_type;
            else contentObjTable.commercial_type = "";
            // A content id found in the local purchase row forces locked to "false" whatever the
            // server sent; otherwise the server's value is copied as is.
            contentObjTable.locked = isContentPurchased(contentObjTable._id) ? "false" : contentDetailsPojo.locked;
            contentObjTable.age_restriction = contentDetailsPojo.age_restriction;
            contentObjTable.value = contentDetailsPojo.value;
            contentObjTable.first_name = contentDetailsPojo.first_name;
            contentObjTable.last_name = contentDetailsPojo.last_name;
            contentObjTable.content_languages = contentDetailsPojo.content_languages;
            // Casts are joined in list order into two parallel comma-separated strings: X Y with
            // id 1 and Z W with id 2 give "X Y,Z W" and "1,2".
            if (contentDetailsPojo.casts != null && contentDetailsPojo.casts.size() != 0) {
                contentObjTable.casts_first_name = "";
                contentObjTable.casts_id = "";
                for (int i = 0; i < contentDetailsPojo.casts.size(); i++) {
                    if (contentObjTable.casts_first_name.equals("")) {
                        contentObjTable.casts_first_name = contentDetailsPojo.casts.get(i).firstName + " " + contentDetailsPojo.casts.get(i).lastName;
                        contentObjTable.casts_id = contentDetailsPojo.casts.get(i).id;

                    } else {
                        contentObjTable.casts_id += "," + contentDetailsPojo.casts.get(i).id;
                        contentObjTable.casts_first_name += "," + contentDetailsPojo.casts.get(i).firstName + " " + contentDetailsPojo.casts.get(i).lastName;

                    }
                }
            }

            // Genres are joined the same way, with names and ids kept in parallel.
            if (contentDetailsPojo.genres != null && contentDetailsPojo.genres.size() != 0) {
                contentObjTable.genres_name = "";
                contentObjTable.genres_id = "";
                for (int i = 0; i < contentDetailsPojo.genres.size(); i++) {
                    if (contentObjTable.genres_name.equals("")) {
                        contentObjTable.genres_name = contentDetailsPojo.genres.get(i).name;
                        contentObjTable.genres_id = contentDetailsPojo.genres.get(i).id;
                    } else {
                        contentObjTable.genres_id += "," + contentDetailsPojo.genres.get(i).id;
                        contentObjTable.genres_name += "," + contentDetailsPojo.genres.get(i).name;
                    }
                }

            }
            // A bucket object overrides bucket_id and fills bucket_code and bucket_name, using
            // empty strings for any missing part.
            if (contentDetailsPojo.bucket != null) {
                contentObjTable.bucket_id = contentDetailsPojo.bucket._id != null ? contentDetailsPojo.bucket._id : "";
                contentObjTable.bucket_code = contentDetailsPojo.bucket.code != null ? contentDetailsPojo.bucket.code : "";
                contentObjTable.bucket_name = contentDetailsPojo.bucket.name != null ? contentDetailsPojo.bucket.name : "";
            }

            // The small thumbnail prefers xsmall, then small, and is otherwise set to empty. The
            // medium thumbnail and the cover are set only when non-empty, and otherwise keep their
            // defaults.
            if (contentDetailsPojo.photo != null) {
                if (contentDetailsPojo.photo.thumb != null && contentDetailsPojo.photo.thumb.length() > 0) {
                    contentObjTable.photo_thumb_m = contentDetailsPojo.photo.thumb;
                }
                if (contentDetailsPojo.photo.xsmall != null && contentDetailsPojo.photo.xsmall.length() > 0) {
                    contentObjTable.photo_thumb_s = contentDetailsPojo.photo.xsmall;
                } else if (contentDetailsPojo.photo.small != null && contentDetailsPojo.photo.small.length() > 0) {
                    contentObjTable.photo_thumb_s = contentDetailsPojo.photo.small;
                } else {
                    contentObjTable.photo_thumb_s = "";
                }

                if ((contentDetailsPojo.photo.cover != null) && (contentDetailsPojo.photo.cover.length() > 0)) {
                    contentObjTable.photo_cover = contentDetailsPojo.photo.cover;
                }
            }

            if (contentDetailsPojo.video != null) {
                contentObjTable.video_cover = contentDetailsPojo.video.cover;
                contentObjTable.player_type = contentDetailsPojo.video.player_type;
                contentObjTable.video_url = contentDetailsPojo.video.url;
                contentObjTable.embed_code = contentDetailsPojo.video.embed_code;
            }

            // Stats are stored as strings, and childrens feeds both the childrens field and count.
            if (contentDetailsPojo.stats != null) {
                if (contentDetailsPojo.stats.likes != null)
                    contentObjTable.normal_like_count = String.valueOf(contentDetailsPojo.stats.likes);

                if (contentDetailsPojo.stats.hotLikes != null)
                    contentObjTable.hot_like_count = String.valueOf(contentDetailsPojo.stats.hotLikes);

                if (contentDetailsPojo.stats.coldLikes != null)
                    contentObjTable.cold_like_count = String.valueOf(contentDetailsPojo.stats.coldLikes);

                if (contentDetailsPojo.stats.childrens != null) {
                    contentObjTable.childrens = String.valueOf(contentDetailsPojo.stats.childrens);
                    contentObjTable.count = String.valueOf(contentDetailsPojo.stats.childrens);
                }

                if (contentDetailsPojo.stats.shares != null)
                    contentObjTable.share_count = String.valueOf(contentDetailsPojo.stats.shares);
            }
            if (contentDetailsPojo.webview_url != null && contentDetailsPojo.webview_url.length() > 0) {
                contentObjTable.web_url = contentDetailsPojo.webview_url;
            }
            if (contentDetailsPojo.webview_label != null && contentDetailsPojo.webview_label.length() > 0) {
                contentObjTable.web_label = contentDetailsPojo.webview_label;
            }
            if (contentDetailsPojo.is_producer != null && contentDetailsPojo.is_producer.length() > 0) {
                contentObjTable.is_producer = contentDetailsPojo.is_producer;
            }
            if (contentDetailsPojo.producer_id != null && contentDetailsPojo.producer_id.length() > 0) {
                contentObjTable.producer_id = contentDetailsPojo.producer_id;
            }
            if (contentDetailsPojo.producer_about_us != null && contentDetailsPojo.producer_about_us.length() > 0) {
                contentObjTable.producer_about_us = contentDetailsPojo.producer_about_us;
            }

        } catch (Exception e) {
            Log.e("HS_EXCEPTION", e.getMessage());
            e.printStackTrace();
        }
        return contentObjTable;
    }

    /**
     * Builds the current local time as year-month-dayThour:minute:second, with no zone and no
     * milliseconds. Each part below 10 goes through AppHelpers.concatInt with a "0" prefix; larger
     * parts use String.valueOf.
     */
    public static String getDateTime() {

        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        int year = c.get(Calendar.YEAR);
        // Calendar months start at 0, hence the + 1.
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int min = c.get(Calendar.MINUTE);
        int sec = c.get(Calendar.SECOND);

        String dayRel;
        if (day > 9) {
            dayRel = String.valueOf(day);
        } else {
            dayRel = AppHelpers.concatInt("0", day);
        }
        String monthRel;
        if (month > 9) {
            monthRel = String.valueOf(month);
        } else {
            monthRel = AppHelpers.concatInt("0", month);
        }
        String hRel;
        if (hour > 9) {
            hRel = String.valueOf(hour);
        } else {
            hRel = AppHelpers.concatInt("0", hour);
        }

        String minRel;
        if (min > 9) {
            minRel = String.valueOf(min);
        } else {
            minRel = AppHelpers.concatInt("0", min);
        }

        String secRel;
        if (sec > 9) {
            secRel = String.valueOf(sec);
        } else {
            secRel = AppHelpers.concatInt("0", sec);
        }

        StringBuffer mTimeString = new StringBuffer().append(year).append("-")
                .append(monthRel).append("-")
                .append(dayRel).append("T")
                .append(hRel).append(":")
                .append(minRel).append(":")
                .append(secRel);

        return mTimeString.toString();
    }

    /**
     * Reads Settings.Secure.ANDROID_ID through the application context, so no activity is needed.
     */
    public static String getDeviceId() {
        Context context = RazrApplication.getAppContext();
        return Settings.Secure.getString(
                context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * Turns a Unicode code point into a String. Code points above U+FFFF become a two-char
     * surrogate pair, and an invalid code point makes Character.toChars throw
     * IllegalArgumentException.
     */
    public static String getEmojiByUnicode(int unicode) {
        return new String(Character.toChars(unicode));
    }


    public static File getExternalCacheDir(Context context) {
        return context.getExternalCacheDir();
    }

    /**
     * Returns File.length narrowed to int: 0 for a missing file, and sizes above Integer.MAX_VALUE
     * bytes wrap around. The result is exact only for files smaller than 2 GB.
     */
    public static int getFileSizeBytes(File file) {
        int file_size = -1;


        file_size = (int) file.length();


        return file_size;
    }

    /**
     * Returns the BFImages folder beside the app's files directory, creating it with a single
     * mkdir. A failed mkdir is not reported, and the File is returned anyway.
     */
    public static File getGiftFile(Context context) {
        String finalImages = AppHelpers.newStringBuilder(context.getFilesDir().getParent()).append("/").append("BFImages").toString();
        File giftImagesFolder = new File(finalImages);
        if (!giftImagesFolder.exists()) {
            giftImagesFolder.mkdir();
        }
        return giftImagesFolder;
    }

    /**
     * True only when BFImages is a directory with at least one entry and the named file in it has
     * exactly file_sizes bytes. A size of 20480 checked against a partly written 10000-byte file
     * gives false. isDirectory is tested first, so the null that listFiles returns for a missing
     * folder is never dereferenced.
     */
    public static boolean getGiftImageExists(Context context, String filenames, int file_sizes) {
        String finalImages = AppHelpers.newStringBuilder(context.getFilesDir().getParent()).append("/").append("BFImages").toString();
        File giftImagesFolder = new File(finalImages);
        File filePath = new File(AppHelpers.concatThree(finalImages, "/", filenames));
        File[] files = giftImagesFolder.listFiles();
        if (giftImagesFolder.isDirectory() && files.length > 0) {
            if (filePath.exists()) {
                if (Utils.getFileSizeBytes(filePath) == file_sizes) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }

        }

        return false;
    }

    /**
     * Finds a cached gift by its name without extension, ignoring case, so gift12.png matches a
     * stored GIFT12.webp. Returns the first match in listFiles order, or an empty string when the
     * folder or a match is missing.
     */
    public static String getGiftImagePath(Context context, String filenames) {
        String finalImages = AppHelpers.newStringBuilder(context.getFilesDir().getParent()).append("/").append("BFImages").toString();
        File giftImagesFolder = new File(finalImages);
        String localPath = "";
        if (giftImagesFolder.isDirectory()) {
            File[] files = giftImagesFolder.listFiles();
            for (int i = 0; i < files.length; i++) {

                String giftFileName = FilenameUtils.removeExtension(files[i].getName());
                String gid = FilenameUtils.removeExtension(filenames);
                if (giftFileName.equalsIgnoreCase(gid)) {
                    localPath = files[i].getAbsolutePath();
                    return localPath;
                }
            }
        }

        return "";
    }

    /**
     * Looks up the like row through SqliteDBHandler.isContentLiked; saveLikeId treats a null row,
     * or a row with a null id, as not yet liked.
     */
    private static com.zenvorix.user.models.sqlite.Likes getLikedContent(String contentId) {
        return SqliteDBHandler.getInstance().isContentLiked(contentId);
    }

    /**
     * Returns a timestamped IMG_ path ending in .jpg inside a subfolder of public Pictures named
     * cover_photo_name, creating the folder if needed. It returns null when the folder cannot be
     * created or when type is anything other than 1. It creates no file, only the path.
     */
    private static File getOutputMediaFile(int type, String cover_photo_name) {
        File mediaStorageDir = new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                cover_photo_name);

        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.getDefault()).format(new Date());
        File mediaFile = null;
        if (type == 1) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator
                    + "IMG_" + timeStamp + ".jpg");
        }

        return mediaFile;
    }

    /**
     * Uri.fromFile throws on null, so callers must pass type 1 and have writable storage.
     */
    public static Uri getOutputMediaFileUri(int type, String cover_photo_name) {
        return Uri.fromFile(getOutputMediaFile(type, cover_photo_name));

    }

    /**
     * Prefers the medium thumbnail and falls back to the cover, which may itself be null or empty.
     */
    public static String getPhotoFromContent(BucketWiseContentObjectData content) {
        if (content.photo_thumb_m != null && content.photo_thumb_m.length() > 0) {
            return content.photo_thumb_m;
        } else {
            return content.photo_cover;
        }
    }

    /**
     * Portrait counterpart: prefers the medium portrait image and falls back to the portrait
     * cover.
     */
    public static String getPhotoPortraitFromContent(BucketWiseContentObjectData content) {
        if (content.video_portait_m != null && content.video_portait_m.length() > 0) {
            return content.video_portait_m;
        } else {
            return content.video_portait_cover;
        }
    }

    /**
     * Resolves a media content Uri to the file path stored in its DATA column, using the
     * activity's managedQuery, which ties the cursor to the activity's lifecycle. The value from
     * the first row is returned; a null cursor or an empty result throws.
     */
    public static String getRealPathFromURI(Uri contentUri, Context context) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = ((Activity) context).managedQuery(contentUri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    /**
     * Scales image so that its longer side equals maxSize while keeping the aspect ratio,
     * enlarging small images too. 1200x800 with maxSize 600 has ratio 1.5 and becomes 600x400;
     * 800x1200 has ratio about 0.67 and becomes 400x600; a square goes to the else branch and
     * becomes maxSize on both sides.
     */
    public static Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        float ratioBitmap = (float) width / (float) height;

        int finalWidth = maxSize;
        int finalHeight = maxSize;
        if (ratioBitmap > 1) {
            finalHeight = (int) ((float) maxSize / ratioBitmap);
        } else {
            finalWidth = (int) ((float) maxSize * ratioBitmap);
        }
        image = Bitmap.createScaledBitmap(image, finalWidth, finalHeight, true);
        return image;
    }

    /**
     * Returns a text share Intent aimed at the first installed share target whose package name or
     * activity name contains appName, or null when none matches. Only the candidate names are
     * lowercased, so appName must be lowercase to match.
     */
    public static Intent getShareIntent(Context context, String appName, String subject, String text) {
        boolean found = false;
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");

        // gets the list of intents that can be loaded.
        List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(share, 0);
        System.out.println("resinfo: " + resInfo);
        if (!resInfo.isEmpty()) {
            for (ResolveInfo info : resInfo) {
                if (info.activityInfo.packageName.toLowerCase().contains(appName) || info.activityInfo.name.toLowerCase().contains(appName)) {
                    share.putExtra(Intent.EXTRA_SUBJECT, subject);
                    share.putExtra(Intent.EXTRA_TEXT, text);
                    share.setPackage(info.activityInfo.packageName);
                    found = true;
                    break;
                }
            }
            if (!found)
                return null;

            return share;
        }

        return null;
    }


    public static void hideKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Find the currently focused view, so we can grab the correct window token from it.
        View view = ((Activity) context).getCurrentFocus();
        //If no view currently has focus, there is nothing to hide
        if (view == null) {
            return;
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Shows count + 1, shortened by format when above 1: "41" shows 42 and "1999" shows 2k. A
     * count that is not all digits, such as "-5" or "", is treated as 0, is not incremented, and
     * shows 0. A non-empty hotMessage is appended after a space, and a null count throws.
     */
    public static void incrementlikeCount(TextView likeCount, String count, String hotMessage) {
        Long number = 0L;
        if (count.matches("\\d+")) {
            number = Long.parseLong(count);
            number = number + 1;
        }
        String likeText = "0";
        if (number > 1) {
            likeText = Utils.format(number);
        } else if (number == 1) {
            likeText = "1";
        }
        if (likeText != null && likeText.length() > 0) {
            likeText = likeText.trim();
        }
        if (hotMessage != null && hotMessage.length() > 0) {
            likeText = AppHelpers.concatThree(likeText, " ", hotMessage);
        }
        likeCount.setText(likeText);
        likeCount.setVisibility(View.VISIBLE);
    }

    /**
     * Checks whether contentId occurs as a substring of the id text in the first purchase row, as
     * written by savePurchaseIntoDB or saveMetaDataInDB. No row, or empty text in it, means not
     * purchased.
     */
    public static boolean isContentPurchased(String contentId) {
        List<Purchases> list = SqliteDBHandler.getInstance().readAllData(2);

        if (list.size() > 0) {
            String contentIds = list.get(0).getPurchase_content_ids();
            if (contentIds != null && contentIds.length() > 0) {
                if (contentIds.contains(contentId)) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Short-circuits in order: the build tag check, then the file probes, then the which su
     * process, so the process is started only when the first two checks find nothing.
     */
    public static boolean isDeviceRooted() {
        return checkRootMethodOne() || checkRootMethodTwo() || checkRootMethodThree();
    }

    /******Others******/
    public static boolean isDoubleClick() {
        // Updates lastClickTime on every call. With no call in the previous 500 ms, taps at 0, 300
        // and 700 ms return false, true, true, because each comes within 500 ms of the one before;
        // a tap at 1300 ms returns false again.
        long current = System.currentTimeMillis();
        long timeD = current - lastClickTime;
        if (timeD < DOUBLE_CLICK_TIME_DELTA) {
            lastClickTime = current;
            return true;
        } else {
            lastClickTime = current;
            return false;
        }
    }

    /**
     * Same substring test as isContentPurchased, applied to the first row of table 18.
     */
    public static boolean isEventPurchased(String eventId) {
        List<LiveEventPurchase> list = SqliteDBHandler.getInstance().readAllData(18);
        if (list.size() > 0) {
            String eventIds = list.get(0).getPurchase_events_ids();
            if (eventIds != null && eventIds.length() > 0) {
                return eventIds.contains(eventId);
            } else
                return false;
        } else {
            return false;
        }
    }

    /**
     * to check internet connection
     *
     * @param ctx
     * @return
     */
    public static boolean isNetworkAvailable(Context ctx) {
        // Returns true when any network whose type name is WIFI or MOBILE reports connected; other
        // types, such as ethernet, are not counted. Any exception, including a missing service,
        // yields false.
        boolean mobileDataEnabled = false;
        boolean wifiDataEnabled = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            // To get the information of all networks
            NetworkInfo[] networkInfo = cm.getAllNetworkInfo();
            for (NetworkInfo netInfo : networkInfo) {
                if (netInfo.getTypeName().equalsIgnoreCase("WIFI"))
                    if (netInfo.isConnected())
                        wifiDataEnabled = true;
                if (netInfo.getTypeName().equalsIgnoreCase("MOBILE"))
                    if (netInfo.isConnected())
                        mobileDataEnabled = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return wifiDataEnabled || mobileDataEnabled;
    }

    /**
     * Matches the whole text against the platform's Patterns.EMAIL_ADDRESS; null is rejected
     * rather than thrown.
     */
    public static boolean isValidEmail(CharSequence target) {
        if (target == null) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    /**
     * Only checks length: any text of 4 or more characters passes, letters included.
     */
    public static boolean isValidMobile(CharSequence target) {
        if (target == null) {
            return false;
        } else {
            if (target.length() >= 4)
                return true;
            else return false;

        }
    }

    /* At least one digit
     * At least one capital letter
     * At least one special character (@#$%^&+=!)
     * No whitespace
     * At least four characters long
     */
    public static boolean isValidPassword(String target) {
        // Each lookahead enforces one rule from the comment above. A1@b passes; Abc1 fails for
        // lacking a listed symbol. A null target makes matcher throw NullPointerException.
        final String PASSWORD_PATTERN =
                "^(?=.*[0-9])(?=.*[A-Z])(?=.*[@#$%^&+=!])(?=\\S+$).{4,}$";
        Pattern pattern = Pattern.compile(PASSWORD_PATTERN);
        Matcher matcher = pattern.matcher(target);
        return matcher.matches();
    }

    /**
     * Opens this app's page in system settings; the package Uri selects the app.
     */
    public static void openAppSettings(Context context) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);
    }

    /**
     * Starts WebLinkActivity with the url and a title, using the app name when the title is null
     * or empty. NEW_TASK lets a non-activity context start it, and CLEAR_TOP reuses an existing
     * WebLinkActivity in the task by clearing the activities above it.
     */
    public static void openWebView(Context context, String url, String title) {
        if (title == null || title.length() == 0)
            title = context.getResources().getString(R.string.app_name);

        context.startActivity(new Intent(context, WebLinkActivity.class)
                .putExtra("webURL", url)
                .putExtra("webTITLE", title)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Starts ExoplayerView for the youtube and internal player types when a video url exists,
     * passing the url, the cover, a display name and the content object. Other player types do
     * nothing. Null content, a null player type or a missing url shows a toast.
     */
    public static void openifVideoCopy(Context context, BucketWiseContentObjectData content) {
        if (content != null && content.player_type != null) {

            switch (content.player_type) {
                case "youtube":
                case "internal":
                    if (content.video_url != null && content.video_url.length() > 0) {
                        Intent mInt = new Intent(context, ExoplayerView.class);
                        mInt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mInt.putExtra("VIDEO_URL", content.video_url);
                        mInt.putExtra("COVER_IMG", content.video_cover != null ? content.video_cover : "");
                        // The display name prefers name, then caption, then an empty string.
                        mInt.putExtra("VIDEO_NAME", (content.name != null && content.name.length() > 0) ? content.name : ((content.caption != null && content.caption.length() > 0) ? content.caption : ""));
                        mInt.putExtra("VIDEO_ID", content._id != null ? content._id : "");
                        mInt.putExtra("ITEM_OBJ", content);
                        context.startActivity(mInt);
                    } else
                        Toast.makeText(context, context.getString(R.string.str_something_wrong), Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        } else {
            Toast.makeText(context, context.getString(R.string.str_something_wrong), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Walks the view tree and sets OpenSansRegular from assets on every TextView, which includes
     * Buttons and EditTexts. Each recursive call has its own try, so a failure on one leaf is
     * swallowed there and its siblings are still processed. The typeface is loaded afresh for each
     * TextView.
     */
    public static void overrideFonts(final Context context, final View v) {
        try {
            if (v instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) v;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    View child = vg.getChildAt(i);
                    overrideFonts(context, child);
                }
            } else if (v instanceof TextView) {
                Typeface face = Typeface.createFromAsset(context.getAssets(), "OpenSansRegular.ttf");
                ((TextView) v).setTypeface(face);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sends an analytics event whose category is section plus "- android" and whose label is the
     * content name, or the id when the name is null or empty.
     */
    public static void prepareGAEvent(String section, String mainTitle, String subtitle, BucketWiseContentObjectData contentData) {
        if (contentData.name != null && contentData.name.length() > 0) {
            String formattedSection = AppHelpers.concat(section, "- android");
            AppHelpers.sendAnalyticsEvent(AppHelpers.newBuilderTwo(mainTitle, " : "), contentData.name, formattedSection, subtitle);
        } else {
            String formattedSection = AppHelpers.concat(section, "- android");
            AppHelpers.sendAnalyticsEvent(AppHelpers.newBuilderTwo(mainTitle, " : "), contentData._id, formattedSection, subtitle);
        }
    }

    /**
     * Shows a multi-select chip list of report reasons and posts the chosen labels as feedback on
     * the content. selectedChip and map together track the selection; OK needs at least one chip,
     * and it dismisses the dialog before the request is sent.
     */
    public static void reportDialog(Context context, BucketWiseContentObjectData contentArrayList, ContentDetailsPojo contentData) {
        selectedChip = DEFAULT_CHIP_INDEX;

        // These labels are sent exactly as written here, so editing them changes the feedback text
        // the server receives.
        String[] chipsOptionString = new String[]{"Nudity", "Violence", "Harassment", "Suicide or self-injury", "Spam", "Unauthorised sales", "Hate speech", "Something else"};
        Map<Integer, String> map = new HashMap<Integer, String>();

        View view = ((Activity) context).getLayoutInflater().inflate(R.layout.dialog_report, null);
        AlertDialog.Builder alertadd = new AlertDialog.Builder(context);

        alertadd.setView(view);
        final AlertDialog dialog = alertadd.create();
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        ChipCloud chipCloud = view.findViewById(R.id.chip_cloud);
        TextView btnCancel = view.findViewById(R.id.btn_cancel);
        TextView btnOk = view.findViewById(R.id.btn_ok);

        ChipCloud.Configure chipCloudConfigure = new ChipCloud.Configure()
                .chipCloud(chipCloud)
                .selectedColor(context.getResources().getColor(R.color.red_razr_color))
                .selectedFontColor(context.getResources().getColor(R.color.colorWhite))
                .deselectedColor(context.getResources().getColor(R.color.colorGrey))
                .deselectedFontColor(context.getResources().getColor(R.color.colorBlack))
                .selectTransitionMS(500)
                .deselectTransitionMS(250)
                .labels(chipsOptionString)
                .textSize(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics())))
                .mode(ChipCloud.Mode.MULTI)
                .allCaps(false)
                .gravity(FlowLayout.Gravity.STAGGERED)
                .chipListener(new ChipListener() {
                    @Override
                    public void chipSelected(int index) {
                        // The counter and the map are updated together, so the OK check and the
                        // joined feedback stay in step.
                        selectedChip++;
                        map.put(index, chipsOptionString[index]);
                    }

                    // Map.remove(key, value) is an API 24 default method, hence the RequiresApi
                    // marker; it removes the entry only while the key still maps to that label.
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.N)
                    public void chipDeselected(int index) {
                        selectedChip--;
                        map.remove(index, chipsOptionString[index]);
                    }
                });
        chipCloudConfigure.build();
        btnCancel.setOnClickListener(new DismissDialogListener(dialog));

        btnOk.setOnClickListener(v -> {
            if (selectedChip <= 0) {
                Toast.makeText(context, "Please select the issue for which you are reporting.", Toast.LENGTH_SHORT).show();
            } else {
                dialog.dismiss();
                HashMap<String, String> params = new HashMap<>();
                params.put("artist_id", "5d3ee748929d960e7d388ee2");
                params.put("entity_id", contentArrayList._id != null ? contentArrayList._id : contentData._id);
                params.put("platform", "android");
                // Feedback is the selected labels joined with a comma and a space, in the
                // HashMap's iteration order rather than the order they were tapped. The token here
                // comes from SwadesSharedPreference, whereas the like and share calls read it
                // through AppHelpers.getPreferenceString.
                params.put("feedback", TextUtils.join(", ", map.values()));
                params.put("v", "1.0.1");
                String token = SwadesSharedPreference.getInstance().getSharedPreferences().getString("auth_token", "");
                PostApiClient.get().postReportContent(token, params).enqueue(new RestCallBack<ReportEventModel>() {
                                                                                    @Override
                                                                                    public void onResponseFailure(int errorCode, String errorMessage) {
                                                                                        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
                                                                                    }

                                                                                    @Override
                                                                                    public void onResponseSuccess(Response<ReportEventModel> response) {
                                                                                        if (response.body() != null) {
                                                                                            if (response.body().getStatus_code() == Appconstants.SUCCESS_STATUS_CODE) {
                                                                                                Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                                                                            } else {
                                                                                                Toast.makeText(context, response.body().error_messages.get(0), Toast.LENGTH_SHORT).show();
                                                                                            }
                                                                                        } else {
                                                                                            Toast.makeText(context, context.getString(R.string.str_something_wrong), Toast.LENGTH_SHORT).show();
                                                                                        }
                                                                                    }
                                                                                }
                );
            }
        });
    }

    /**
     * Downloads the image and saves it as a JPEG on external storage.
     *
     * @param context
     */

    public static void saveImageLocally(final Context context, final String imageUrl) {
        // Downloads imageUrl with Picasso on the main thread, then compresses and writes the
        // bitmap on a new thread, broadcasts a media scan and reports the result with a toast on
        // the UI thread. A failed download reaches onBitmapFailed, which does nothing, so the user
        // sees no message.
        Handler uiHandler = new Handler(Looper.getMainLooper());
        uiHandler.post(new Runnable() {
            public void run() {
                Picasso.get().load(imageUrl).into(new Target() {
                    @Override
                    public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    File storage = null;
                                    // From API 26 the file comes from createImageFile in public
                                    // Pictures; earlier versions write a yyyyMMdd_HHmmss.jpg file
                                    // into a savedimages folder at the external storage root.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        storage = createImageFile();
                                    } else {
                                        String root = new SimpleDateFormat("yyyyMMdd_HHmmss",
                                                Locale.getDefault()).format(new Date());
                                        File myDir = new File(Environment.getExternalStorageDirectory()
                                                .getAbsoluteFile(), "savedimages");
                                        if (!myDir.exists()) {
                                            myDir.mkdir();
                                        }
                                        String fname = root + ".jpg";
                                        storage = new File(myDir + "/" + fname);
                                    }
                                    if (storage.exists())
                                        storage.delete();
                                    FileOutputStream out = new FileOutputStream(storage);
                                    // The JPEG is written at quality 100, and the scan broadcast
                                    // that follows asks the media scanner to index the new file so
                                    // gallery apps list it.
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                    out.flush();
                                    out.close();
                                    Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    scanFileIntent.setData(Uri.fromFile(storage));
                                    context.sendBroadcast(scanFileIntent);
                                    ((Activity) context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(context, "Image successfully saved.", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                } catch (final Exception e) {
                                    ((Activity) context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(context, "Saving failed.", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {

                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }

                });
            }
        });
    }

    /**
     * Inserts a like row for id and type into table 1 only when none exists yet, so repeated likes
     * of the same content keep a single row.
     */
    public static void saveLikeId(final String id, final String type) {
        com.zenvorix.user.models.sqlite.Likes model = getLikedContent(id);
        if (model == null || model.id == null) {
            com.zenvorix.user.models.sqlite.Likes tbl = new com.zenvorix.user.models.sqlite.Likes();
            tbl.id = id;
            tbl.type = type;
            SqliteDBHandler.getInstance().insertData(1, tbl);
        }
    }

    /**
     * Replaces the stored content-purchase and live-event-purchase rows with the server's id
     * lists, serialized by Gson as JSON text. A null list is serialized from "", which gives two
     * quote characters and so is never empty; both replacements therefore run whenever metaInfo is
     * non-null.
     */
    public static void saveMetaDataInDB(MetaIds metaInfo) {
        if (metaInfo != null) {
            try {
                Gson gson = new Gson();
                String jsonInString = gson.toJson(metaInfo.purchaseContentIds != null ? metaInfo.purchaseContentIds : "");
                if (jsonInString != null && jsonInString.length() > 0) {
                    SqliteDBHandler.getInstance().deleteAllData(2);
                    Purchases tbl = new Purchases();
                    tbl.setPurchase_content_ids(jsonInString);
                    SqliteDBHandler.getInstance().insertData(2, tbl);
                }

                String jsonInString2 = gson.toJson(metaInfo.purchaseLiveIds != null ? metaInfo.purchaseLiveIds : "");
                if (jsonInString2 != null && jsonInString2.length() > 0) {
                    SqliteDBHandler.getInstance().deleteAllData(18);
                    SqliteDBHandler.getInstance().insertData(18, new LiveEventPurchase(jsonInString2));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds content_id from purchaseParams to the single table-18 row as a comma-separated list. An
     * id already present is left alone, and a row whose text is null or empty is left unchanged.
     * With no row at all, a new row holding just this id is inserted. Stored "e1" plus new "e2"
     * becomes "e1,e2".
     */
    public static void savePurchaseEventIntoDB(HashMap<String, String> purchaseParams) {
        try {
            List<LiveEventPurchase> list = SqliteDBHandler.getInstance().readAllData(18);
            if (list.size() > 0) {
                String eventIds = list.get(0).getPurchase_events_ids();
                if (eventIds != null && eventIds.length() > 0) {
                    if (!eventIds.contains(purchaseParams.get("content_id"))) {
                        String csvIds = eventIds.concat("," + purchaseParams.get("content_id"));
                        SqliteDBHandler.getInstance().deleteAllData(18);
                        LiveEventPurchase tbl = new LiveEventPurchase();
                        tbl.setPurchase_events_ids(csvIds);
                        SqliteDBHandler.getInstance().insertData(18, tbl);
                    }
                }
            } else {
                SqliteDBHandler.getInstance().deleteAllData(18);
                LiveEventPurchase tbl = new LiveEventPurchase();
                tbl.setPurchase_events_ids(purchaseParams.get("content_id"));
                SqliteDBHandler.getInstance().insertData(18, tbl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same update as savePurchaseEventIntoDB, for content purchases in table 2, but without a try
     * block, so a database exception reaches the caller.
     */
    public static void savePurchaseIntoDB(HashMap<String, String> purchaseParams) {
        List<Purchases> list = SqliteDBHandler.getInstance().readAllData(2);
        if (list.size() > 0) {
            String contentIds = list.get(0).getPurchase_content_ids();
            if (contentIds != null && contentIds.length() > 0) {
                if (!contentIds.contains(purchaseParams.get("content_id"))) {
                    String csvIds = contentIds.concat(AppHelpers.newStringBuilder(",").append(purchaseParams.get("content_id")).toString());
                    // The row is replaced by delete-then-insert rather than updated in place, so
                    // the table keeps a single row.
                    SqliteDBHandler.getInstance().deleteAllData(2);
                    Purchases tbl = new Purchases();
                    tbl.setPurchase_content_ids(csvIds);
                    SqliteDBHandler.getInstance().insertData(2, tbl);
                }
            }
        } else {
            SqliteDBHandler.getInstance().deleteAllData(2);
            Purchases tbl = new Purchases();
            tbl.setPurchase_content_ids(purchaseParams.get("content_id"));
            SqliteDBHandler.getInstance().insertData(2, tbl);
        }
    }

    /**
     * Google Analytics
     */

    public static void sendEventGA(String section, String mainTitle, String subtitle) {
        // Sends a Google Analytics event through the application's default tracker. The category
        // gets "- android" appended with no space before the dash, so "Home" becomes "Home-
        // android".
        Tracker t1 = ((RazrApplication) RazrApplication.getAppContext()).getDefaultTracker();
        t1.send(new HitBuilders.EventBuilder().setCategory(section + "- android")
                .setAction(mainTitle)
                .setLabel(subtitle)
                .build());
    }

    /**
     * Asks the user to confirm sending a gift, with Send and Cancel buttons. Send dismisses the
     * dialog and runs the listener only when a listener was given; with null, Send does nothing.
     * As in AlertDialogLogOut, the outside-touch setting makes the dialog cancelable again.
     */
    public static void sendGiftsConfirmation(final Context ctx, String message, UtilsCallback listener) {
        final Dialog dialog = new Dialog(ctx, R.style.DialogeTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.alertdialog_not_login);
        TextView txt = dialog.findViewById(R.id.txt_alert_dialog);
        txt.setText(message);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

        Button btn_Ok = dialog.findViewById(R.id.btn_ok);
        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
        btn_Ok.setText("Send");
        btn_cancel.setText("Cancel");
        btn_Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    dialog.dismiss();
                    listener.onTaskCompleted();
                }
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        try {
            if (!((Activity) ctx).isFinishing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds and immediately shows a showcase overlay pointing at targetView. A tap anywhere
     * dismisses it, and guideListener is registered on the builder for its events.
     */
    public static void setCoachmarkView(Context context, View targetView, String title, String content, GuideListener guideListener) {
        new GuideView.Builder(context)
                .setTitle(title)
                .setContentText(content)
                .setGravity(Gravity.auto)
                .setDismissType(DismissType.anywhere)
                .setTargetView(targetView)
                .setContentTextSize(14)
                .setTitleTextSize(18)
                .setGuideListener(guideListener)
                .build()
                .show();
    }

    /**
     * Google Analytics screen view
     */
    public static void setFirebaseAndGA(String name) {
        // Sends a screen view named with name plus " Android". The screen name stays set on the
        // shared tracker, so later hits sent through it carry this name until it is set again.
        Tracker mTracker = ((RazrApplication) RazrApplication.getAppContext()).getDefaultTracker();
        String trackingId = name + " Android";
        mTracker.setScreenName(trackingId);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Stores the artist key from resources and a fixed live stream address in shared preferences.
     * The first write uses apply, which is asynchronous; the second uses commit, which blocks
     * until written.
     */
    public static void setHardCodeInitializeValues(Context context) {
        SwadesSharedPreference.getInstance().getSharedPreferences().edit().putString("artist_key", context.getResources().getString(R.string.str_key)).apply();
        SwadesSharedPreference.getInstance().getSharedPreferences().edit().putString("pref_live_stream_url", "http://stream.example/live/myStream/playlist.m3u8").commit();
    }

    /******Others******/
    public static void setLocale(Context ctx, String lang) {
        // Switches the locale of this Resources object to lang in place. Strings looked up
        // afterwards use the new locale, while views already showing text keep their old strings
        // until they are rebuilt.
        Locale locale = new Locale(lang);
        Resources resources = ctx.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);
    }

    /**
     * Window.setStatusBarColor exists from API 21 onward, and the cast requires an Activity
     * context.
     */
    public static void setStatusBarColor(Context context) {
        Window window = ((Activity) context).getWindow();
        window.setStatusBarColor(ContextCompat.getColor(context, R.color.colorBlack));
    }

    /**
     * Underlines the whole text by wrapping it in a SpannableString; any spans already present in
     * charSequence are copied along.
     */
    public static void setUnderLineText(TextView tvv, CharSequence charSequence) {
        SpannableString ss = new SpannableString(charSequence);
        ss.setSpan(new UnderlineSpan(), 0, ss.length(), 0);
        tvv.setText(ss);
    }

    /**
     * Same formatting as incrementlikeCount, but without the + 1 and without forcing the view
     * visible: "1" shows 1, "2500" shows 2.5k, and non-digit text shows 0.
     */
    public static void setlikeCount(TextView likeCount, String count, String hotMessage) {
        Long number = 0L;
        if (count.matches("\\d+")) {
            number = Long.parseLong(count);
        }

        String likeText = "0";
        if (number > 1) {
            likeText = Utils.format(number);
        } else if (number == 1) {
            likeText = "1";
        }

        if (likeText != null && likeText.length() > 0) {
            likeText = likeText.trim();
        }

        if (hotMessage != null && hotMessage.length() > 0) {
            likeText = AppHelpers.concatThree(likeText, " ", hotMessage);
        }
        likeCount.setText(likeText);
    }

    public static void shareLongDynamicLink(Context context, String type, String contentId, String artistId, OnDeepLinkedGenerated listener) {
        // Builds a deep link carrying type, content_id and artist_id, URL-encodes it into the long
        // dynamic-link prefix from resources together with the package name, and asks Firebase for
        // a short link, which it then sends in an ACTION_SEND intent. The listener gets true as
        // soon as the short link exists, and false afterwards if the share activity cannot start,
        // so it can be called twice.
        Boolean isLinkGenerated = false;
        Uri linkUri = Uri.parse("http://www.app.example/").buildUpon()
                .appendQueryParameter("type", type)
                .appendQueryParameter("content_id", contentId)
                .appendQueryParameter("artist_id", artistId)
                .build();

        try {
            String urlEncoded = URLEncoder.encode(linkUri.toString(), "UTF-8");

            Uri referralUrl = Uri.parse(context.getString(R.string.str_dynamiclink_url) + urlEncoded + "&apn=" + context.getPackageName() + "&ibn=com.bf.user");


            // The listener is registered against the activity, so Tasks removes it when the
            // activity stops, and a result arriving after that is not delivered.
            FirebaseDynamicLinks.getInstance()
                    .createDynamicLink()
                    .setLongLink(referralUrl)
                    .buildShortDynamicLink(2)
                    .addOnCompleteListener(((Activity) context), new OnCompleteListener<ShortDynamicLink>() {
                        @Override
                        public void onComplete(Task<ShortDynamicLink> task) {
                            Boolean isLinkGenerated = false;
                            if (task.isSuccessful()) {
                                // Short link created
                                listener.onDeepLinkedGenerated(true);
                                Uri shortLink = task.getResult().getShortLink();
                                task.getResult().getPreviewLink();

                                Intent sharingIntent = new Intent();
                                sharingIntent.setAction(Intent.ACTION_SEND);
                                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "The Official App.");
                                sharingIntent.putExtra(Intent.EXTRA_TEXT, shortLink.toString());
                                sharingIntent.setType("text/plain");
                                try {
                                    context.startActivity(sharingIntent);
                                } catch (ActivityNotFoundException vp) {
                                    listener.onDeepLinkedGenerated(isLinkGenerated);
                                    vp.printStackTrace();
                                } catch (Exception vp) {
                                    listener.onDeepLinkedGenerated(isLinkGenerated);
                                    vp.printStackTrace();
                                }
                            } else {
                                // On failure the listener gets false and a generic error toast is
                                // shown.
                                listener.onDeepLinkedGenerated(isLinkGenerated);
                                Toast.makeText(context, context.getResources().getString(R.string.str_something_wrong), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

        } catch (UnsupportedEncodingException e) {
            // Java guarantees UTF-8 support, so the encoding step does not fail in practice. Any
            // other exception while building the request is handled the same way, with false and a
            // toast.
            listener.onDeepLinkedGenerated(isLinkGenerated);
            Toast.makeText(context, context.getResources().getString(R.string.str_something_wrong), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        } catch (Exception e) {
            listener.onDeepLinkedGenerated(isLinkGenerated);
            Toast.makeText(context, context.getResources().getString(R.string.str_something_wrong), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Convenience overload for callers that have no list position; it passes 0.
     */
    public static void showDialogPayNow(Context ctx, ContentPurchaseResponse purchaseResponseCallback, BucketWiseContentObjectData contentData) {
        showDialogPayNow(ctx, purchaseResponseCallback, contentData, 0);
    }

    /**
     * Shows the pay-now dialog for contentData, or the login prompt for a logged-out user. The
     * button label and the insufficient-balance note reflect the wallet balance when the dialog
     * opens, but the click handler reads the balance again before choosing between purchase and
     * recharge.
     */
    public static void showDialogPayNow(final Context ctx, ContentPurchaseResponse purchaseResponseCallback, BucketWiseContentObjectData contentData, int position) {
        if (!SingletonUserInfo.getInstance().isUserLoggedIn()) {
            AlertDialogTwoButton(ctx);
        } else {
            final Dialog dialog = new Dialog(ctx);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(R.layout.layout_paynow_dialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (!((Activity) ctx).isFinishing()) {
                dialog.show();
            }

            RelativeLayout relativePayNow = dialog.findViewById(R.id.relative_pay_now);
            final ImageView ivClose = dialog.findViewById(R.id.iv_close);
            TextView txtCoins = dialog.findViewById(R.id.txt_coins);
            TextView txtTitle = dialog.findViewById(R.id.txt_title);
            TextView txtPayNow = dialog.findViewById(R.id.txt_paynow);
            if (contentData != null && contentData.type != null) {
                switch (contentData.type) {
                    case "video":
                        txtTitle.setText(ctx.getString(R.string.str_to_watch_full_video));
                        break;
                    case "photo":
                        txtTitle.setText(ctx.getString(R.string.str_to_see_photo_pay));
                        break;
                }
            }

            // Missing coins closes the dialog that was just shown and reports an error; nothing
            // else is set up.
            if (contentData.coins != null && !contentData.coins.equals(""))
                txtCoins.setText(contentData.coins);
            else {
                dialog.dismiss();
                DialogOneButton(ctx, "Oops!", ctx.getResources().getString(R.string.txt_something_wrong), true);
                return;
            }

            // Both the balance and the coins go through Long.parseLong, so non-numeric text throws
            // NumberFormatException. With balance 50 and coins 80 the button reads Recharge and
            // the note shows; with balance 100 it reads Pay and the note is hidden. An empty
            // balance shows Pay together with the note.
            if (SingletonUserInfo.getInstance().getWalletBalance() != null && SingletonUserInfo.getInstance().getWalletBalance().length() > 0) {
                if (Long.parseLong(SingletonUserInfo.getInstance().getWalletBalance()) < Long.parseLong(contentData.coins)) {
                    txtPayNow.setText(ctx.getString(R.string.str_recharge));
                    dialog.findViewById(R.id.tv_insufficient_blance).setVisibility(View.VISIBLE);
                } else {
                    txtPayNow.setText(ctx.getString(R.string.str_pay));
                    dialog.findViewById(R.id.tv_insufficient_blance).setVisibility(View.GONE);
                }
            } else {
                txtPayNow.setText(ctx.getString(R.string.str_pay));
                dialog.findViewById(R.id.tv_insufficient_blance).setVisibility(View.VISIBLE);
            }

            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RazrApplication.getInstance().actionContentPurchase("Cancelled", "User Cancel Dialog", SingletonUserInfo.getInstance().getUserDetails()._id, null, contentData._id, contentData.name, contentData.type, contentData.commercial_type, contentData.code, contentData.coins);
                    dialog.cancel();
                }
            });
            relativePayNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ModelsContentsAdapter.LOCKFLAG is reset on every tap, before the balance
                    // check.
                    ModelsContentsAdapter.LOCKFLAG = false;
                    dialog.dismiss();

                    if (SingletonUserInfo.getInstance().getWalletBalance() != null && SingletonUserInfo.getInstance().getWalletBalance().length() > 0) {
                        // A balance equal to the price is enough: 80 against 80 goes ahead with
                        // the purchase.
                        if (Long.parseLong(SingletonUserInfo.getInstance().getWalletBalance()) >= Long.parseLong(contentData.coins)) {
                            HashMap<String, String> purchaseParams = new HashMap<>();
                            purchaseParams.put("content_id", contentData._id);
                            purchaseParams.put("coins", contentData.coins);
                            callContentPurchaseApi(ctx, purchaseParams, position, purchaseResponseCallback, contentData);

                        } else {
                            RazrApplication.getInstance().actionContentPurchase("Failed", "Clicked OK but Wallet balance was insufficent", SingletonUserInfo.getInstance().getUserDetails()._id, null, contentData._id, contentData.name, contentData.type, contentData.commercial_type, contentData.code, contentData.coins);
                            ctx.startActivity(new Intent(ctx, ActivityWalletRechargePackeges.class));
                        }
                    } else {
                        RazrApplication.getInstance().actionContentPurchase("Failed", "Clicked OK but Wallet balance was null", SingletonUserInfo.getInstance().getUserDetails()._id, null, contentData._id, contentData.name, contentData.type, contentData.commercial_type, contentData.code, contentData.coins);
                        DialogOneButton(ctx, "Oops!", ctx.getResources().getString(R.string.txt_something_wrong), true);
                    }

                }
            });
        }
    }

    /**
     * Event variant of showDialogPayNow. The dialog is cancelable, the request goes to
     * purchaseLiveEvents with the entity id, and a success is stored through
     * savePurchaseEventIntoDB. customProgressBar covers the request and is cancelled on every
     * reply.
     */
    public static void showDialogPayNowForEvent(final Context context, final BucketWiseContentObjectData contentData, CustomProgressBar customProgressBar, ContentPurchaseResponse purchaseResponseCallback) {
        if (!SingletonUserInfo.getInstance().isUserLoggedIn()) {
            AlertDialogTwoButton(context);
        } else {
            final Dialog dialog = new Dialog(context);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.layout_paynow_dialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (!((Activity) context).isFinishing()) {
                dialog.show();
            }

            RelativeLayout relativePayNow = dialog.findViewById(R.id.relative_pay_now);
            final ImageView ivClose = dialog.findViewById(R.id.iv_close);
            TextView txtCoins = dialog.findViewById(R.id.txt_coins);
            TextView txtTitle = dialog.findViewById(R.id.txt_title);
            TextView txtPayNow = dialog.findViewById(R.id.txt_paynow);
            // Fixed title text; the coin count shown after it comes from contentData.coins.
            txtTitle.setText("Go live by spending ");


            if (contentData.coins != null && !contentData.coins.equals(""))
                txtCoins.setText(contentData.coins);
            else {
                dialog.dismiss();
                DialogOneButton(context, context.getString(R.string.str_oops), context.getResources().getString(R.string.txt_something_wrong), true);
                return;
            }

            if (SingletonUserInfo.getInstance().getWalletBalance() != null && SingletonUserInfo.getInstance().getWalletBalance().length() > 0) {
                if (Long.parseLong(SingletonUserInfo.getInstance().getWalletBalance()) < Long.parseLong(contentData.coins)) {
                    txtPayNow.setText(context.getString(R.string.str_recharge));
                    dialog.findViewById(R.id.tv_insufficient_blance).setVisibility(View.VISIBLE);
                } else {
                    txtPayNow.setText(context.getString(R.string.str_pay));
                    dialog.findViewById(R.id.tv_insufficient_blance).setVisibility(View.GONE);
                }
            } else {
                txtPayNow.setText(context.getString(R.string.str_pay));
                dialog.findViewById(R.id.tv_insufficient_blance).setVisibility(View.VISIBLE);
            }

            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            relativePayNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ModelsContentsAdapter.LOCKFLAG = false;
                    dialog.dismiss();

                    if (SingletonUserInfo.getInstance().getWalletBalance() != null && SingletonUserInfo.getInstance().getWalletBalance().length() > 0) {
                        if (Long.parseLong(SingletonUserInfo.getInstance().getWalletBalance()) >= Long.parseLong(contentData.coins)) {
                            customProgressBar.show();
                            final HashMap<String, String> params = new HashMap<>();
                            params.put("artist_id", "5d3ee748929d960e7d388ee2");
                            params.put("platform", "android");
                            params.put("entity_id", contentData._id);

                            String token = SwadesSharedPreference.getInstance().getSharedPreferences().getString("auth_token", "");
                            PostApiClient.get().purchaseLiveEvents(token, params).enqueue(new RestCallBack<HomePageResponse>() {
                                @Override
                                public void onResponseSuccess(Response<HomePageResponse> response) {
                                    customProgressBar.cancel();
                                    if (response.isSuccessful() && response.body() != null) {
                                        // Success needs both a cleared error flag and a status
                                        // code of HTTP 200 inside the body, not just a successful
                                        // HTTP reply.
                                        if (!response.body().error && response.body().statusCode == HttpURLConnection.HTTP_OK) {
                                            HashMap<String, String> purchaseParams = new HashMap<>();
                                            purchaseParams.put("content_id", contentData._id);
                                            purchaseParams.put("coins", contentData.coins);
                                            savePurchaseEventIntoDB(purchaseParams);
                                            // When present, coinsAftreTxn replaces the local
                                            // balance; otherwise the price is deducted locally, as
                                            // in callContentPurchaseApi.
                                            if (response.body().data.purchase.coinsAftreTxn != null) {
                                                SingletonUserInfo.getInstance().setUpWalletBalance(response.body().data.purchase.coinsAftreTxn);

                                            } else {
                                                SingletonUserInfo.getInstance().deductWalletBalance(purchaseParams.get("coins"));
                                            }

                                            Map map = mapValues(response.body().data.purchase.id, contentData);
                                            AgileHelper.logTxn(context.getApplicationContext(), context, "live_event_purchase", map);
                                            // An empty message makes showPurchaseToast fall back
                                            // to the live-session unlock text.
                                            Utils.showPurchaseToast(context, "");
                                            purchaseResponseCallback.contentPurchaseResponse(true, 0);

                                            dialog.dismiss();
                                        } else {
                                            Utils.displayErrorToast(context, response.body().errorMessages, 0);
                                        }
                                    } else {
                                        Utils.displayErrorToast(context, null, 0);
                                    }
                                }

                                @Override
                                public void onResponseFailure(int errorCode, String errorMessage) {
                                    customProgressBar.cancel();
                                    Utils.displayErrorMessageToast(context, errorMessage, 0);
                                }
                            });
                        } else {
                            // Low-balance taps record a Low Balance action instead of Failed, then
                            // open the recharge screen.
                            RazrApplication.getInstance().actionContentPurchase("Low Balance", "Clicked OK but Wallet balance was insufficent", SingletonUserInfo.getInstance().getUserDetails()._id, null, contentData._id, contentData.name, contentData.type, contentData.commercial_type, contentData.code, contentData.coins);
                            context.startActivity(new Intent(context, ActivityWalletRechargePackeges.class));
                        }
                    } else {
                        RazrApplication.getInstance().actionContentPurchase("Low Balance", "Clicked OK but Wallet balance was null", SingletonUserInfo.getInstance().getUserDetails()._id, null, contentData._id, contentData.name, contentData.type, contentData.commercial_type, contentData.code, contentData.coins);
                        Utils.DialogOneButton(context, "Oops!", context.getResources().getString(R.string.txt_something_wrong), true);
                    }

                }
            });
        }
    }

    /**
     * Opens ActivityImagePreview with the content passed as a Parcelable under CONTENT_OBJ.
     * overridePendingTransition has to follow startActivity directly to apply the fade to this
     * transition.
     */
    public static void showImagePreview(Context ctx, BucketWiseContentObjectData videoObj) {
        Intent intent = new Intent(ctx, ActivityImagePreview.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("CONTENT_OBJ", videoObj);
        intent.putExtras(bundle);
        ctx.startActivity(intent);
        ((Activity) ctx).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * toggleSoftInput flips the keyboard state, so calling this while the keyboard is already
     * showing hides it.
     */
    public static void showKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Shows a centred custom-view toast with toastMessage, or with the live-session unlock text
     * when the message is empty. A null message or a non-Activity context throws inside try, and
     * then no toast appears.
     */
    public static void showPurchaseToast(Context ctx, String toastMessage) {
        try {
            LayoutInflater inflater = ((Activity) ctx).getLayoutInflater();
            View toastLayout = inflater.inflate(R.layout.unlock_toast_layout_two, null);
            TextView txtMessage = toastLayout.findViewById(R.id.tv_message);
            txtMessage.setText(toastMessage.equals("") ? ctx.getString(R.string.str_unlock_live_session) : toastMessage);
            Toast toast = new Toast(ctx);
            toast.setGravity(android.view.Gravity.CENTER_HORIZONTAL | android.view.Gravity.CENTER_VERTICAL, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(toastLayout);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Anchors the report menu at itemView with the share item hidden and the feedback item shown;
     * ContentMenuListener handles the chosen item. The ContextThemeWrapper applies the PopupMenu
     * style to this popup only.
     */
    public static void showReportDialog(Context context, View itemView, BucketWiseContentObjectData contentData) {
        ContextThemeWrapper wrapper = new ContextThemeWrapper(context, R.style.PopupMenu);
        PopupMenu popup = new PopupMenu(wrapper, itemView);
        popup.getMenuInflater().inflate(R.menu.report_menu, popup.getMenu());
        popup.getMenu().findItem(R.id.action_share).setVisible(false);
        popup.getMenu().findItem(R.id.action_feedback).setVisible(true);
        popup.setOnMenuItemClickListener(new ContentMenuListener(context, contentData));
        popup.show();
    }

    /**
     * Shows the report_share menu with its items as defined in the menu resource and routes clicks
     * to ReportMenuListener.
     */
    public static void showReportShare(Context context, View view, BucketWiseContentObjectData contentData) {
        ContextThemeWrapper wrapper = new ContextThemeWrapper(context, R.style.PopupMenu);
        PopupMenu popup = new PopupMenu(wrapper, view);
        popup.getMenuInflater().inflate(R.menu.report_share, popup.getMenu());
        popup.setOnMenuItemClickListener(new ReportMenuListener(context, contentData));
        popup.show();
    }

    /**
     * Full-screen reward dialog with message and a Done button. 500 ms after opening, 300 confetti
     * pieces burst from the horizontal centre, one third of the way down the view; for a view at
     * 0,0 sized 1080x1800, that point is 540, 600. After 6 s the dialog closes itself if it is
     * still showing.
     */
    public static void showStickerPurchaseDialog(Context context, String message) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rewards_two);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setCanceledOnTouchOutside(true);

        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        TextView tvDescrip = dialog.findViewById(R.id.tv_descrip);
        tvDescrip.setText(message);

        dialog.findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        final KonfettiView konfettiView = dialog.findViewById(R.id.konfettiView);

        konfettiView.postDelayed(new Runnable() {
            @Override
            public void run() {
                konfettiView.build()
                        .addColors(context.getResources().getColor(R.color.lt_yellow), context.getResources().getColor(R.color.lt_purple), context.getResources().getColor(R.color.lt_orange), context.getResources().getColor(R.color.lt_pink))
                        .setDirection(0.0, 359.0)
                        .setSpeed(1f, 7f)
                        .setFadeOutEnabled(true)
                        .setTimeToLive(4000L)
                        .addShapes(Shape.RECT, Shape.CIRCLE)
                        .addSizes(new Size(10, 4f), new Size(12, 5f))
                        .setPosition(konfettiView.getX() + konfettiView.getWidth() / 2, konfettiView.getY() + konfettiView.getHeight() / 3)
                        .burst(300);
            }
        }, 500);


        // new Handler() binds to the calling thread's Looper, so this method must be called on a
        // Looper thread such as the main thread. The isShowing check skips a dialog the user has
        // already closed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 6000);


    }

    /**
     * Full-screen success screen after a recharge, showing the coins added, the updated wallet
     * balance and the current time from getDateTime. Back and outside taps cannot cancel it. Close
     * sets Appconstants.feedback and opens TransactionFeedbackDialog; the help link opens
     * HelpSupportActivity.
     */
    public static void showSuccessfulTxnDialog(Context ctx, int rechargedCoins) {
        final Dialog dialog = new Dialog(ctx, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        dialog.setContentView(R.layout.layout_txn_success);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setGravity(android.view.Gravity.CENTER_VERTICAL);

        // Turns the help text into a black underlined link. The balance shown next goes through
        // Integer.parseInt, so it must be numeric and within int range when the dialog is built.
        createHyperLinkTextTwo(ctx, ctx.getString(R.string.str_need_help), dialog.findViewById(R.id.tv_contact_support), R.color.blue_color);
        ((TextView) dialog.findViewById(R.id.tvUpdatedWalletBalance)).setText(AppHelpers.newStringBuilder("Updated Wallet Balance ").append(Integer.parseInt(SingletonUserInfo.getInstance().getWalletBalance())).toString());

        TextView tvTimeStamp = dialog.findViewById(R.id.tvTimeStamp);
        TextView tvrechargedCoins = dialog.findViewById(R.id.tvRechargedCoins);
        TextView tvCloseView = dialog.findViewById(R.id.tvCloseView);
        TextView tvcontactSupport = dialog.findViewById(R.id.tv_contact_support);

        tvrechargedCoins.setText(rechargedCoins + "");

        tvTimeStamp.setText(getDateTime());


        if (!((Activity) ctx).isFinishing()) {
            dialog.show();
        }
        tvCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Appconstants.feedback = true;
                dialog.dismiss();
                new TransactionFeedbackDialog(ctx).show();
            }
        });
        tvcontactSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ctx.startActivity(new Intent(ctx, HelpSupportActivity.class));
            }
        });
    }

    /**
     * Message dialog on the feedback layout, with a Message title, msg as the body and a Dismiss
     * button; back and outside taps also close it.
     */
    public static void singleBtnMsgDialog(Context context, String msg) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_dialog_feedback);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(true);

        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        TextView tvTitle = dialog.findViewById(R.id.get_feedback);
        tvTitle.setText(context.getString(R.string.str_message));
        tvTitle.setTextSize(20);
        TextView tvDescrip = dialog.findViewById(R.id.tv_descrip);
        tvDescrip.setText(msg);

        TextView tvDismiss = dialog.findViewById(R.id.btn_done);
        tvDismiss.setText(context.getString(R.string.str_dismiss));
        dialog.findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Like singleBtnMsgDialog, except that the button also finishes the activity. Back or an
     * outside tap only closes the dialog and leaves the activity open.
     */
    public static void singleDialog(Context context, String msg) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_dialog_feedback);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(true);

        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        TextView tvTitle = dialog.findViewById(R.id.get_feedback);
        tvTitle.setText(context.getString(R.string.str_message));
        tvTitle.setTextSize(20);
        TextView tvDescrip = dialog.findViewById(R.id.tv_descrip);
        TextView tvDismiss = dialog.findViewById(R.id.btn_done);
        tvDescrip.setText(msg);
        tvDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                ((Activity) context).finish();
            }
        });
    }

    /**
     * Dashboard Content variant: prefers the thumbnail over the cover. getPhoto() must not return
     * null.
     */
    public static String getPhotoFromContent(Content content) {
        if (content.getPhoto().thumb != null && content.getPhoto().thumb.length() > 0) {
            return content.getPhoto().thumb;
        } else {
            return content.getPhoto().cover;
        }
    }

    /**
     * Same dialog with the body text set to size 16. The listener runs only after the Dismiss
     * button, not when back or an outside tap closes the dialog.
     */
    public static void singleBtnMsgDialog(Context context, String msg, final Callback listener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_dialog_feedback);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(true);

        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        TextView tvTitle = dialog.findViewById(R.id.get_feedback);
        tvTitle.setText(context.getString(R.string.str_message));
        tvTitle.setTextSize(20);
        TextView tvDescrip = dialog.findViewById(R.id.tv_descrip);
        tvDescrip.setText(msg);
        tvDescrip.setTextSize(16);
        TextView tvDismiss = dialog.findViewById(R.id.btn_done);
        tvDismiss.setText(R.string.str_dismiss);
        dialog.findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null)
                    listener.onTaskCompleted();
            }
        });
    }

    /**
     * No-argument completion hook; here createLike calls it after a successful request and the
     * singleBtnMsgDialog overload calls it after Dismiss.
     */
    public interface Callback {
        void onTaskCompleted();
    }

    /**
     * Completion hook that hands back a single string result.
     */
    public interface CallbackToPassValue {
        void onTaskCompletedPassValue(String text);
    }
}
