/*
 * Shows either a preview of a scheduled live event or a no-broadcast screen, chosen in
 * initialiseViews by whether the ContentDetailsPojo has an _id. The preview fills in the artist,
 * price, description and cast, formats the schedule as an ordinal date and time, and runs the
 * inner MyCount countdown from india_now to schedule_at. When isLive is true, a log-in control
 * opens the pay-now flow with this dialog as the purchase listener, so the result is forwarded to
 * the caller's listener and the dialog closes. dismiss stops the countdown and releases the GIF,
 * and show reports the screen name for analytics.
 */
package com.zenvorix.user.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvorix.user.R;
import com.zenvorix.user.interfaces.ContentPurchaseResponse;
import com.zenvorix.user.models.ContentDetailsPojo;
import com.zenvorix.user.models.sqlite.BucketWiseContentObjectData;
import com.zenvorix.user.widget.progressbar.CustomProgressBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifImageView;

public class NoLivePreviewScreenDialog extends Dialog implements View.OnClickListener, ContentPurchaseResponse {

    /**
     * The handler is tied to the looper of the constructing thread and runs the delayed reveals of
     * the log-in control and the price text.
     */
    private Handler handler = new Handler();
    private Context context;
    private TextView tv_duration;
    private MyCount counter;
    private ContentDetailsPojo contentDetailsPojo;
    private CustomProgressBar customProgressBar;
    private ContentPurchaseResponse currentContentPurchaseResponse;
    private ContentPurchaseResponse contentPurchaseResponse;
    private Boolean isLive;
    private GifImageView iv_no_signal_tv;
    private String screenName = "No Broadcast Screen";


    /**
     * isLive is unboxed when the content has an id, so in that case it needs a non-null value.
     */
    public NoLivePreviewScreenDialog(@NonNull Context context, final ContentDetailsPojo contentDetailsPojo, ContentPurchaseResponse contentPurchaseResponse, Boolean isLive) {
        super(context);
        this.context = context;
        this.contentDetailsPojo = contentDetailsPojo;
        this.contentPurchaseResponse = contentPurchaseResponse;
        // Passed to the pay-now dialog so that purchase results go through this dialog before
        // reaching contentPurchaseResponse.
        this.currentContentPurchaseResponse = this;
        this.isLive = isLive;
        customProgressBar = new CustomProgressBar(context, "");
    }

    private void initialiseViews(){
        // Without content or an id, the no-broadcast layout is shown instead of the event preview.
        if(contentDetailsPojo!=null && contentDetailsPojo._id!=null){
            final ConstraintLayout constraintPaidLive = findViewById(R.id.constraint_paid_live);
            constraintPaidLive.setVisibility(View.VISIBLE);
            ImageView iv_back = findViewById(R.id.iv_back);
            ImageView imageview_artist = findViewById(R.id.imageview_artist);
            TextView txt_artist_name = findViewById(R.id.txt_artist_name);
            TextView txt_event_date = findViewById(R.id.txt_event_date);
            TextView txt_event_time = findViewById(R.id.txt_event_time);
            final TextView txt_paynow = findViewById(R.id.txt_paynow);
            final TextView txt_days = findViewById(R.id.txt_days);
            final TextView txt_hours = findViewById(R.id.txt_hours);
            final TextView txt_min = findViewById(R.id.txt_min);
            final TextView txt_sec = findViewById(R.id.txt_sec);
            final TextView tv_description = findViewById(R.id.tv_description);
            tv_duration = findViewById(R.id.tv_duration);
            final LinearLayout linearLayoutTime = findViewById(R.id.linearLayoutTime);
            final RelativeLayout castViewLayout = findViewById(R.id.relative_cast_view);
            final RelativeLayout relative_log_in = findViewById(R.id.relative_log_in);
            final LinearLayout linear_cast = findViewById(R.id.linear_cast);


            ImageUtils.loadImage(imageview_artist, contentDetailsPojo.photo == null || contentDetailsPojo.photo.medium == null ? "" : contentDetailsPojo.photo.medium);
            txt_artist_name.setText(contentDetailsPojo.name);
            // A null coins value leaves the pay text empty; for 50 coins it reads "Pay 50 coins
            // now".
            txt_paynow.setText(contentDetailsPojo.coins != null ? "Pay " + contentDetailsPojo.coins + " coins now" : "");
            ViewUtils.setText(tv_description, contentDetailsPojo.desc != null && contentDetailsPojo.desc.length() > 0 ? contentDetailsPojo.desc : "");
            if(isLive){
                relative_log_in.setVisibility(View.VISIBLE);
                relative_log_in.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BucketWiseContentObjectData bucketWiseContentObjectData = Utils.getBucketWiseDataObject(context, "", "",contentDetailsPojo._id, contentDetailsPojo);
                        Utils.showDialogPayNowForEvent(context, bucketWiseContentObjectData, customProgressBar,
                                currentContentPurchaseResponse);
                    }
                });
            }else{
                relative_log_in.setVisibility(View.GONE);
            }

            try {
                String stringDate = contentDetailsPojo.schedule_at;
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // Both schedule_at and india_now use this pattern, so their difference is a plain
                // millisecond span. A parse failure skips every step up to the catch, leaving the
                // date, countdown, delayed reveals and cast visibility unset.
                Date date = format.parse(stringDate);

                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                SimpleDateFormat dateFormat = getDateFormat(cal);

                SimpleDateFormat sdf2 = new SimpleDateFormat("hh:mm a");
                String formattedDate = dateFormat.format(cal.getTime());
                String formattedDate2 = sdf2.format(cal.getTime());

                txt_event_date.setText(formattedDate);
                txt_event_time.setText(" at " + formattedDate2);
                if (!TextUtils.isEmpty(contentDetailsPojo.india_now)) {

                    Date indianTime = format.parse(contentDetailsPojo.india_now);
                    Calendar cal_2 = Calendar.getInstance();
                    cal_2.setTime(indianTime);

                    // For example, a schedule 2 h 30 min after india_now gives 9,000,000 ms. A
                    // schedule that has already passed gives a non-positive span, which
                    // CountDownTimer finishes at once, hiding the timer.
                    long duration = date.getTime() - indianTime.getTime();

                    // Ticks every 1000 ms and writes to the days, hours, minutes and seconds text
                    // views.
                    counter = new MyCount(duration, 1000, txt_days, txt_hours, txt_min, txt_sec, linearLayoutTime);
                    counter.start();
                } else {
                    // Without a server time there is no countdown, so both the timer row and the
                    // duration label are hidden.
                    if (linearLayoutTime != null)
                        linearLayoutTime.setVisibility(View.GONE);
                    if (tv_duration != null)
                        tv_duration.setVisibility(View.GONE);
                }


                Runnable animateLoginBtn = new Runnable() {
                    @Override
                    public void run() {
                        Utils.beingDelayTransition(constraintPaidLive);
                        relative_log_in.setVisibility(View.VISIBLE);
                    }
                };
                Runnable followingOnlineRunnable = new Runnable() {
                    @Override
                    public void run() {
                        Utils.beingDelayTransition(constraintPaidLive);
                        txt_paynow.setVisibility(View.VISIBLE);
                    }
                };
                // The reveals are staggered, with the log-in control at 300 ms and the pay text at
                // 600 ms, each using a layout transition on the container.
                if (isLive) {
                    handler.postDelayed(animateLoginBtn, 300);
                    handler.postDelayed(followingOnlineRunnable, 600);
                }

                if (contentDetailsPojo.casts != null) {
                    castViewLayout.setVisibility(View.VISIBLE);

                } else {
                    castViewLayout.setVisibility(View.GONE);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dialog.cancel ends in dismiss, so the override below still stops the
                    // countdown.
                    cancel();
                }
            });

            // Joins first and last names into firstName in place, treating a missing part as "",
            // so a null first name with last name B gives " B". This changes the cast objects held
            // by the passed pojo.
            if (contentDetailsPojo.casts != null) {
                for (int i = 0; i < contentDetailsPojo.casts.size(); i++) {
                    String first_name = contentDetailsPojo.casts.get(i).firstName != null ? contentDetailsPojo.casts.get(i).firstName : "";
                    String space = " ";
                    String last_name = contentDetailsPojo.casts.get(i).lastName != null ? contentDetailsPojo.casts.get(i).lastName : "";
                    contentDetailsPojo.casts.get(i).firstName = first_name + space + last_name;
                }
            }

            // Receives the joined names, because the loop above has already rewritten firstName.
            Utils.addDynamicViewsToCastLayout(context, contentDetailsPojo.casts, linear_cast);
        }else{
            final RelativeLayout relativeNoBroadcast = findViewById(R.id.relative_no_broadcast);
            relativeNoBroadcast.setVisibility(View.VISIBLE);
            // Any failure while loading the GIF is only printed, so the no-broadcast layout still
            // appears.
            try {
                iv_no_signal_tv = findViewById(R.id.iv_no_signal);
                iv_no_signal_tv.setImageResource(R.drawable.tv_signal);
            } catch (Exception e) {
                e.printStackTrace();
            }
            SqliteDBHandler.getInstance().deleteAllData(18);

        }
    }

    /**
     * Picks an ordinal suffix from the last digit of the day, with 11, 12 and 13 as exceptions: 1,
     * 21 and 31 give "st", 22 gives "nd", 23 gives "rd", and 11 to 13 and all other days give
     * "th". For example, day 22 yields "22nd" followed by the full month and year.
     */
    private SimpleDateFormat getDateFormat(Calendar cal){
        String day = new SimpleDateFormat("d").format(cal.getTime());
        SimpleDateFormat dateFormat;
        if (day.endsWith("1") && !day.endsWith("11"))
            dateFormat = new SimpleDateFormat("d'st' MMMM, yyyy");
        else if (day.endsWith("2") && !day.endsWith("12"))
            dateFormat = new SimpleDateFormat("d'nd' MMMM, yyyy");
        else if (day.endsWith("3") && !day.endsWith("13"))
            dateFormat = new SimpleDateFormat("d'rd' MMMM, yyyy");
        else
            dateFormat = new SimpleDateFormat("d'th' MMMM, yyyy");
        return dateFormat;
    }
    @Override
    public void contentPurchaseResponse(boolean paidSuccessResult, int errorResult) {
        // The caller is told first, and then dismiss stops the countdown and closes the preview.
        contentPurchaseResponse.contentPurchaseResponse(paidSuccessResult, errorResult);
        dismiss();
    }

    /**
     * Countdown bound to the outer dialog; onFinish also hides the outer tv_duration.
     */
    public class MyCount extends CountDownTimer {

        public LinearLayout linearLayoutTime;
        public TextView tvDays, tvHours, tvMinutes, tvSeconds;

        public MyCount(long millisInFuture, long countDownInterval, TextView tvDays, TextView tvHours, TextView tvMinutes, TextView tvSeconds, LinearLayout linearLayoutTime) {
            super(millisInFuture, countDownInterval);
            this.tvDays = tvDays;
            this.tvHours = tvHours;
            this.tvMinutes = tvMinutes;
            this.tvSeconds = tvSeconds;
            this.linearLayoutTime = linearLayoutTime;
        }

        @Override
        public void onFinish() {
            if (linearLayoutTime != null)
                linearLayoutTime.setVisibility(View.GONE);
            if (tv_duration != null)
                tv_duration.setVisibility(View.GONE);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            tvDays.setText(TimeUnit.MILLISECONDS.toDays(millisUntilFinished) + "");
            // Each field subtracts the larger unit already shown: 9,000,000 ms gives 0 days, 2
            // hours, 150 - 120 = 30 minutes and 9000 - 9000 = 0 seconds.
            tvHours.setText((TimeUnit.MILLISECONDS.toHours(millisUntilFinished) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millisUntilFinished))) + "");
            tvMinutes.setText((TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished))) + "");
            tvSeconds.setText((TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))) + "");

        }
    }

    @Override
    public void dismiss() {
        // Cancelling the timer stops ticks on the views of a closed dialog, and clearing the
        // drawable releases the GIF. Errors are only printed, so super.dismiss still runs.
        try {
            if (counter != null)
                counter.cancel();
            if (iv_no_signal_tv != null)
                iv_no_signal_tv.setImageDrawable(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.dismiss();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarColor(context);
        setContentView(R.layout.layout_no_live_preview);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The dialog is not marked non-cancelable, so back presses and outside touches close it
        // through dismiss.
        initialiseViews();
    }

    @Override
    public void show() {
        super.show();
        // Reports the screen name on every show, after the dialog is visible.
        Utils.setFirebaseAndGA(screenName);
    }
}
