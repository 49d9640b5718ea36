/*
 * Lets the signed-in user edit their first name, date of birth, gender and profile photo, and
 * verify a mobile number or email with a one-time code. onCreate reads the auth token from
 * preferences and the user from SingletonUserInfo. It then builds the image options, binds views
 * and calls setListeners, which fills the views through setUserData; that order matters because
 * setUserData uses both the views and the options. A photo taken with the camera or picked from
 * the gallery is kept in the destination field, and callUpDateProfile later sends it as a
 * multipart part when Done is tapped. Mobile verification gets a mobile_otp_id from the server and
 * opens an OTP dialog. A successful verify or profile update replaces user_data, the singleton and
 * the home screen's copy, then sends a broadcast.
 */
package com.zenvorix.user.activities;

import app.helpers.AppHelpers;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.zenvorix.user.R;
import com.zenvorix.user.common.SingletonUserInfo;
import com.zenvorix.user.fragments.FragmentUserProfile;
import com.zenvorix.user.models.Dashboard.HomePageResponse;
import com.zenvorix.user.models.Login;
import com.zenvorix.user.models.UserData;
import com.zenvorix.user.retrofit.PostApiClient;
import com.zenvorix.user.retrofit.RestCallBack;
import com.zenvorix.user.utils.CircleImageView;
import com.zenvorix.user.utils.CountryCustomDialog;
import com.zenvorix.user.utils.RazrApplication;
import com.zenvorix.user.utils.ReadCountryFile;
import com.zenvorix.user.utils.TextViewUtils;
import com.zenvorix.user.utils.Utils;
import com.zenvorix.user.widget.progressbar.CustomProgressBar;
import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.zenvorix.user.common.Appconstants;

/**
 * Screen state lives in fields shared across callbacks. user_data is the profile being shown,
 * strGender the chosen gender and destination the photo file to upload. mobile_otp_id,
 * country_code, mobile_number and emailid are set by validation or the server and reused later by
 * the OTP dialog when it verifies or resends.
 */
public class ActivityEditProfile extends RazrActivity {
    private ImageView iv_back_arrow,ivCameraDialog,iv_email_verified,iv_mobile_verified,iv_dob;
    private TextView tvCancel, tvChooseImg,txt_male,txt_female,txt_other,txt_selected_gender,txt_mobile_num,txt_mobile_msg;
    private TextView tvTakeImg;
    /**
     * Set by openCameraIntent to the FileProvider content Uri, or by captureImage; the camera app
     * writes the photo to this Uri.
     */
    private Uri fileUri; // file uri of the captured image
    private final static String IMAGE_DIRECTORY_NAME = "FanGallery";
    private CustomProgressBar progressBar;

    private Context mContext;
    private DisplayImageOptions options;
    /**
     * TOKEN is read once in onCreate, and Done uploads only when it is non-empty.
     * checkEmailValidation fills emailid, and the email OTP dialog reuses it.
     */
    private String TOKEN, emailid = "";
    private String ScreenName = "Edit Profile";

    //user Details from Singleton Object
    private UserData user_data = null;
    private TextView txt_login_id;
    /**
     * Stays empty until updateGenderSelection runs. validate rejects the empty string, so Done
     * needs a gender.
     */
    private String strGender = "";
    private EditText edt_first_name;
    private TextView txt_dob;
    private ImageView iv_first_name_edit;
    private RelativeLayout txt_done, relative_verified_mobile_no;
    private EditText edt_mobile_num, edt_email;
    private CircleImageView imgUser;
    /**
     * Request codes handed to startActivityForResult and matched again in onActivityResult to tell
     * a camera result from a gallery result.
     */
    private final int PICK_IMAGE_CAMERA = 1, PICK_IMAGE_GALLERY = 2;
    /**
     * Rebuilt on every Done tap and cleared first, so keys from an earlier attempt, such as an old
     * dob, do not carry over.
     */
    private HashMap<String, String> updateUserHash = new HashMap<>();
    /**
     * Set to true only in onRequestPermissionsResult. While it is false, the camera button goes
     * through askForPermission, which opens the chooser directly when both permissions are already
     * granted.
     */
    private boolean allowPermission;
    /**
     * Absolute path of the camera's temp file, written by createImageFile and read by
     * previewCapturedImage once the camera returns.
     */
    private String imageFilePath = "";
    private EditText txt_country_code;
    /**
     * Held in a field so that the verify callbacks can cancel the OTP dialog and onBackPressed can
     * dismiss it.
     */
    private Dialog dialog;
    /**
     * Today's date, used only as the date the picker opens on.
     */
    private int mYear, mMonth, mDay;
    private List<String> arrayListCountry;
    /**
     * checkMobileValidation captures country_code and mobile_number, and the OTP dialog reuses
     * them. The server returns mobile_otp_id, and a resend replaces it. imgPath is the file path
     * resolved for a gallery pick.
     */
    private String country_code = "", mobile_number = "", mobile_otp_id, imgPath = null;
    private CountryCustomDialog customDialog;
    private ProgressBar progress_bar_dialog;
    /**
     * The photo file to upload. While it is null, callUpDateProfile sends no photo part; the
     * gallery and camera results set it.
     */
    private File destination = null;
    private Bitmap bitmap = null;
    private LinearLayout linear_unverified_mobile_no;
    /**
     * Set by setUserData from the server's verified flags. EmailVerified keeps its old value when
     * the user has no email.
     */
    private Boolean MobileVerified = false, EmailVerified = false;

    /**
     * Must run before setListeners, because the listeners and setUserData touch these views. The
     * progress bar is created with mContext, so onCreate sets mContext before calling this.
     */
    private void initView() {

        //progress bar view
        progressBar = new CustomProgressBar(mContext, "");

        iv_mobile_verified = findViewById(R.id.iv_mobile_verified);
        iv_email_verified = findViewById(R.id.iv_email_verified);
        txt_login_id = findViewById(R.id.txt_login_id);
        iv_back_arrow = findViewById(R.id.iv_back_arrow);

        iv_dob = findViewById(R.id.iv_dob);
        txt_selected_gender = findViewById(R.id.txt_selected_gender);
        iv_first_name_edit = findViewById(R.id.iv_first_name_edit);
        txt_done = findViewById(R.id.txt_done);
        ivCameraDialog = findViewById(R.id.ivCameraDialog);
        edt_first_name = findViewById(R.id.edt_first_name);
        txt_mobile_num = findViewById(R.id.txt_mobile_num);
        txt_male = findViewById(R.id.txt_male);
        txt_female = findViewById(R.id.txt_female);
        txt_other = findViewById(R.id.txt_other);
        imgUser = findViewById(R.id.imgUser);
        txt_dob = findViewById(R.id.txt_dob);
        progress_bar_dialog = findViewById(R.id.progress_bar_dialog);

        txt_mobile_msg = findViewById(R.id.txt_mobile_msg);
        relative_verified_mobile_no = findViewById(R.id.relative_verified_mobile_no);
        linear_unverified_mobile_no = findViewById(R.id.linear_unverified_mobile_no);
        txt_mobile_verify = findViewById(R.id.txt_mobile_verify);
        txt_country_code = findViewById(R.id.txt_country_code);
        edt_mobile_num = findViewById(R.id.edt_mobile_num);
        edt_email = findViewById(R.id.edt_email);
    }

    /**
     * Loads the list the country-code picker shows. It runs after setListeners, and the picker's
     * click handler does nothing while the list is null or empty.
     */
    private void readCountryFile() {
        ReadCountryFile readCountryFile = new ReadCountryFile(mContext);
        arrayListCountry = readCountryFile.getCountryList();
    }

    /**
     * Copies a UserData into the screen; null leaves every view as it is. It runs on create and
     * again after a successful OTP verification, with the customer the server returned.
     */
    private void setUserData(UserData userData) {

        if (userData != null) {

            //Setting the edit profile screen fields
            if (userData.email != null) {
                txt_login_id.setText(userData.email);
            } else
                txt_login_id.setText("");

            if (userData.first_name != null) {
                edt_first_name.setText(userData.first_name);
            } else
                edt_first_name.setText("");

            if (userData.mobile != null) {
                // Builds the displayed number. For example, code "44" and mobile "7700900000"
                // become "+44  7700900000" with two spaces. A code that already contains "+" is
                // kept as is, and a null code gives "  7700900000".
                String countryCode = userData.mobile_country_code;
                if (countryCode == null) {
                    countryCode = "";
                }

                if (countryCode.length() > 0 && !countryCode.contains("+")) {
                    countryCode = "+" + countryCode;
                }
                countryCode = countryCode + "  ";
                String mobile_no = countryCode + userData.mobile;
                relative_verified_mobile_no.setVisibility(View.VISIBLE);
                linear_unverified_mobile_no.setVisibility(View.GONE);
                txt_mobile_num.setText(mobile_no);
                // A verified number shows the badge, hides the message and removes the number's
                // click handler. An unverified one switches to the editable unverified layout even
                // though a number exists, so it can be verified.
                if (userData.mobile_verified != null && userData.mobile_verified) {
                    MobileVerified = true;
                    Drawable img = getResources().getDrawable(R.drawable.small_verified_icon);
                    iv_mobile_verified.setBackground(img);
                    txt_mobile_msg.setVisibility(View.GONE);
                    txt_mobile_num.setOnClickListener(null);
                } else {
                    MobileVerified = false;
                    relative_verified_mobile_no.setVisibility(View.GONE);
                    linear_unverified_mobile_no.setVisibility(View.VISIBLE);
                    txt_mobile_msg.setText("Verified mobile number can't be change");
                    txt_mobile_msg.setVisibility(View.VISIBLE);
                }

            } else {
                // With no mobile at all, the editable layout is shown so a number can be entered
                // and verified.
                relative_verified_mobile_no.setVisibility(View.GONE);
                linear_unverified_mobile_no.setVisibility(View.VISIBLE);
                txt_mobile_msg.setText("Verified mobile number can't be change");
                txt_mobile_msg.setVisibility(View.VISIBLE);
            }
            // The email badge appears only when an email exists and email_verified is true.
            if (null != userData.email) {
                if (userData.email_verified != null && userData.email_verified) {
                    EmailVerified = true;
                    Drawable img = getResources().getDrawable(R.drawable.small_verified_icon);
                    iv_email_verified.setBackground(img);
                } else
                    EmailVerified = false;
            }

            if (userData.dob != null) {
                // Takes the date part before the first space and reverses its dash-separated
                // pieces. For example, "1990-07-15 00:00:00" becomes "15/07/1990", the same
                // dd/MM/yyyy form that ValidateDate writes and that Done converts back.
                String[] str_date = userData.dob.split(" ");
                String[] date_array = str_date[0].split("-");
                txt_dob.setText(date_array[2] + "/" + date_array[1] + "/" + date_array[0]);
            } else
                txt_dob.setText("");

            String gender = userData.gender;
            // Only "Male", "Female" and "Other" select a chip; any other non-empty value selects
            // nothing. A null or empty gender defaults to Male. Each selection is applied only
            // when Utils.isDoubleClick() reports false.
            if (gender != null && gender.length() > 0) {
                switch (userData.gender) {
                    case "Male":
                        if (!Utils.isDoubleClick()) {
                            updateGenderSelection("Male", txt_male);
                        }

                        break;
                    case "Female":
                        if (!Utils.isDoubleClick()) {
                            updateGenderSelection("Female", txt_female);
                        }
                        break;
                    case "Other":
                        if (!Utils.isDoubleClick()) {
                            updateGenderSelection("Other", txt_other);
                        }
                        break;
                }
            } else {
                if (!Utils.isDoubleClick()) {
                    updateGenderSelection("Male", txt_male);
                }
            }

            try {
                // Loads the picture with Universal Image Loader using the options built in
                // onCreate. The listener shows progress_bar_dialog when loading starts, hides it
                // on completion or failure, and sets it to a rounded percentage: 512 of 2048 bytes
                // gives 25. A null picture shows the placeholder drawable.
                if (userData.picture != null) {
                    ImageLoader.getInstance().displayImage(userData.picture, imgUser, options, new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            progress_bar_dialog.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                            progress_bar_dialog.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            progress_bar_dialog.setVisibility(View.GONE);
                        }
                    }, new ImageLoadingProgressListener() {
                        @Override
                        public void onProgressUpdate(String imageUri, View view, int current, int total) {
                            progress_bar_dialog.setProgress(Math.round(100.0f * current / total));
                        }
                    });
                } else {
                    imgUser.setImageResource(R.drawable.profile_pic);
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }

        }
    }

    private void setListeners() {

        // Fills the screen before attaching any handler. Several handlers then ignore a tap
        // whenever Utils.isDoubleClick() reports true.
        setUserData(user_data);
        //click on back arrow
        iv_back_arrow.setOnClickListener(v -> {
            if (Utils.isDoubleClick()) {
                return;
            }
            onBackPressed();
        });
        txt_male.setOnClickListener(v -> {
            if (Utils.isDoubleClick()) {
                return;
            }
            updateGenderSelection("Male", txt_male);
        });
        txt_female.setOnClickListener(v -> {
            if (Utils.isDoubleClick()) {
                return;
            }
            updateGenderSelection("Female", txt_female);
        });
        txt_other.setOnClickListener(v -> {
            if (Utils.isDoubleClick()) {
                return;
            }

            updateGenderSelection("Other", txt_other);
        });
        iv_dob.setOnClickListener(v -> {
            // Opens the picker on today, with today as the latest selectable date. The chosen date
            // goes to ValidateDate, which enforces the age limit and writes txt_dob.
            final Calendar cal = Calendar.getInstance();
            mYear = cal.get(Calendar.YEAR);
            mMonth = cal.get(Calendar.MONTH);
            mDay = cal.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog dp = new DatePickerDialog(
                    mContext, R.style.datepicker,
                    (picker, year, month, day) -> ValidateDate(year, month, day),
                    mYear, mMonth, mDay);
            dp.getDatePicker().setMaxDate(new Date().getTime());
            dp.show();
        });

        //choose profile image
        ivCameraDialog.setOnClickListener(v -> {
            //requesting permisssion
            if (!allowPermission) {
                // The first tap goes through the permission check. After
                // onRequestPermissionsResult sets allowPermission, taps open the chooser directly.
                askForPermission();
            } else {
                getProfileImage();
            }
        });

        //Remove first Name clicking cross button
        iv_first_name_edit.setOnClickListener(v -> edt_first_name.setText(""));

        //verify Mobile number
        txt_mobile_verify.setOnClickListener(v -> {
            if (!Utils.isDoubleClick()) {
                // Validates the number and asks the server to send an OTP; the dialog opens only
                // when the server returns an OTP id.
                verifyMobileNumber();
            }
        });

        //Click on Done
        txt_done.setOnClickListener(v -> {

            //validation method call here
            if (validate()) {

                // The double-tap check comes after validate, so validation toasts still appear on
                // quick repeated taps.
                if (Utils.isDoubleClick()) {
                    return;
                }

                updateUserHash.clear();
                updateUserHash.put("first_name", edt_first_name.getText().toString());
                updateUserHash.put("platform", "andorid");
                // callUpDateProfile reads only first_name, gender and dob from this map.
                updateUserHash.put("mobile", user_data.mobile);
                if (null != txt_dob.getText() && null != txt_dob.getText().toString()) {
                    if (txt_dob.getText().toString().length() != 0) {
                        // Reverses the displayed date into server order: "15/07/1990" becomes
                        // "1990-07-15". An empty text field puts no dob key in the map.
                        String[] s = txt_dob.getText().toString().split("/");
                        String dob = s[2] + "-" + s[1] + "-" + s[0];
                        updateUserHash.put("dob", dob);
                    }
                }
                updateUserHash.put("gender", strGender);
                // Requires a network connection and a non-empty TOKEN; with an empty token the tap
                // does nothing and shows no message. The progress bar shown here is closed by
                // callUpDateProfile's callbacks.
                if (Utils.isNetworkAvailable(mContext)) {
                    if (TOKEN.length() > 0) {
                        progressBar.show();
                        callUpDateProfile(updateUserHash);
                    }
                } else {
                    Utils.DialogOneButton(mContext, getString(R.string.str_info),
                            getString(R.string.str_network_not_available), true);
                }
            }
        });

        edt_first_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear button is visible only while the name field holds text.
                if (charSequence != null && charSequence.length() > 0) {
                    iv_first_name_edit.setVisibility(View.VISIBLE);
                } else {
                    iv_first_name_edit.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        txt_country_code.setOnClickListener(v -> {
            // The picker hands back an Object that is cast to String[]; index 1 is the dialing
            // code, shown with a "+" prefix, so "44" becomes "+44". Any error on the field is
            // cleared after a choice. setCancelable(false) means back does not close the picker.
            if (arrayListCountry == null || arrayListCountry.size() == 0) return;
            customDialog = new CountryCustomDialog(mContext, arrayListCountry, (position, subposition, obje) -> {
                String[] ct = (String[]) obje;
                txt_country_code.setText("+" + ct[1]);
                txt_country_code.setError(null);
                customDialog.dismiss();
            });
            customDialog.setCancelable(false);
            customDialog.show();
        });
    }

    /**
     * checkMobileValidation stores country_code and mobile_number in fields; the OTP dialog reuses
     * them for resend and verify. A body flagged as an error shows its first message. A success
     * status that carries a mobile_otp_id stores the id and opens the dialog in mobile mode. Every
     * response path cancels the progress bar.
     */
    private void verifyMobileNumber() {
        if (checkMobileValidation()) {
            progressBar.show();
            HashMap<String, String> map = new HashMap<>();
            // The same fixed artist_id is sent in every request body built on this screen.
            map.put("artist_id", "5d3ee748929d960e7d388ee2");
            map.put("mobile", mobile_number);
            map.put("mobile_country_code", country_code);
            map.put("platform", "android");

            PostApiClient.get().post_edit_profile_verify_mobile(TOKEN, map).enqueue(new Callback<HomePageResponse>() {
                @Override
                public void onResponse(Call<HomePageResponse> call, Response<HomePageResponse> response) {
                    progressBar.cancel();
                    try {
                        // The error flag is checked before the status code. An empty errorMessages
                        // list makes get(0) throw, and the catch then shows the generic error
                        // toast.
                        if (response.body() != null && response.body().error) {
                            Utils.singleBtnMsgDialog(mContext, (response.body().errorMessages != null
                                            && response.body().errorMessages.get(0) != null) ? response.body().errorMessages.get(0)
                                            : getString(R.string.txt_something_wrong));
                        } else if (response.body() != null && response.body().statusCode == Appconstants.SUCCESS_STATUS_CODE) {

                            if (response.body().data != null && response.body().data.mobile_otp_id != null) {
                                mobile_otp_id = response.body().data.mobile_otp_id;
                                updateVerifyMobileEmail(false);
                            } else {
                                Utils.displayErrorToast(mContext, null, 1);
                            }
                        } else {
                            Utils.displayErrorToast(mContext, null, 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.displayErrorToast(mContext, null, 1);
                    }
                }

                @Override
                public void onFailure(Call<HomePageResponse> call, Throwable t) {
                    progressBar.cancel();
                    Utils.displayErrorToast(mContext, Collections.singletonList(t.getMessage()), 1);
                }
            });

        }
    }

    /**
     * Works like verifyMobileNumber, but the server returns no OTP id to keep. On success the
     * dialog opens in email mode, using emailid captured by checkEmailValidation.
     */
    private void verifyEmail() {
        if (checkEmailValidation()) {
            progressBar.show();
            HashMap<String, String> map = new HashMap<>();
            map.put("artist_id", "5d3ee748929d960e7d388ee2");
            map.put("email", emailid);
            map.put("platform", "android");

            PostApiClient.get().post_edit_profile_verify_email(TOKEN, map).enqueue(new Callback<HomePageResponse>() {
                @Override
                public void onResponse(Call<HomePageResponse> call, Response<HomePageResponse> response) {
                    progressBar.cancel();
                    try {
                        if (response.body() != null && response.body().error) {
                            Utils.singleBtnMsgDialog(mContext, (response.body().errorMessages != null
                                            && response.body().errorMessages.get(0) != null) ? response.body().errorMessages.get(0)
                                            : getString(R.string.txt_something_wrong));
                        } else if (response.body() != null && response.body().statusCode == Appconstants.SUCCESS_STATUS_CODE) {
                            updateVerifyMobileEmail(true);
                        } else {
                            Utils.displayErrorToast(mContext, null, 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.displayErrorToast(mContext, null, 1);
                    }
                }

                @Override
                public void onFailure(Call<HomePageResponse> call, Throwable t) {
                    progressBar.cancel();
                    Utils.displayErrorToast(mContext, Collections.singletonList(t.getMessage()), 1);
                }
            });

        }
    }

    /**
     * Bound in initView; its click starts mobile verification.
     */
    private TextView txt_mobile_verify;

    /**
     * Also writes country_code and mobile_number as a side effect. The checks run in order: an
     * empty country code (toast), an empty number, then an invalid number, with errors shown on
     * the field. Passing clears the field's error.
     */
    private boolean checkMobileValidation() {
        country_code = AppHelpers.getTrimmedText(txt_country_code);
        mobile_number = AppHelpers.getTrimmedText(edt_mobile_num);
        if (TextUtils.isEmpty(country_code)) {
            Toast.makeText(this, getString(R.string.str_enter_valid_country_code), Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(mobile_number)) {
            TextViewUtils.setErrorText(edt_mobile_num, getString(R.string.str_enter_mobile_number), true);
            return false;
        } else if (!Utils.isValidMobile(mobile_number)) {
            TextViewUtils.setErrorText(edt_mobile_num, getString(R.string.str_valid_mobile_number), true);
            return false;
        } else {
            TextViewUtils.setErrorText(edt_mobile_num, null, true);
        }
        return true;
    }

    private void updateGenderSelection(String strGender, TextView textView) {
        // Clears all three chip backgrounds, stores the value, then highlights the given chip and
        // sets its text. Passing a null view only stores the value.
        Drawable gender = getResources().getDrawable(R.drawable.recharge_now_bg);
        txt_male.setBackground(null);
        txt_female.setBackground(null);
        txt_other.setBackground(null);
        this.strGender = strGender;
        if (textView != null) {
            textView.setText(strGender);
            textView.setBackground(gender);
        }
    }


    /**
     * Requests only the permissions not yet granted, under code 777, which
     * onRequestPermissionsResult matches. When nothing is missing it opens the chooser, but it
     * does not set allowPermission, so each tap checks again.
     */
    private void askForPermission() {
        List<String> permissionList = new ArrayList<>();
        int permissionCamera = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
        int permissionAudio = checkSelfPermission(Manifest.permission.CAMERA);
        if (permissionCamera != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (permissionAudio != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.CAMERA);
        }
        if (!permissionList.isEmpty()) {
            requestPermissions(permissionList.toArray(new String[permissionList.size()]),
                    777);
        } else {
            getProfileImage();
        }
    }

    /**
     * Builds a full-screen dialog that back and outside touches cannot close. isEmail selects the
     * prompt text, the resend endpoint and the verify endpoint. The dialog reads emailid,
     * mobile_number, country_code and mobile_otp_id from the fields at the moment each button is
     * tapped.
     */
    private void updateVerifyMobileEmail(boolean isEmail) {
        LayoutInflater inflater = getLayoutInflater();
        dialog = new Dialog(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.dialog_otp, null);
        EditText edt_otp = view.findViewById(R.id.edt_otp);
        TextView txt_Timer = view.findViewById(R.id.txt_timer);
        TextView txt_OTP = view.findViewById(R.id.txt_otp);
        TextView txtCounter = view.findViewById(R.id.txt_resend_otp);
        RelativeLayout relative_verify_otp = view.findViewById(R.id.relative_verify_otp);
        RelativeLayout constraint_layout = view.findViewById(R.id.constraint_parent);
        ImageView iv_close = view.findViewById(R.id.iv_close);

        Utils.beingDelayTransition(constraint_layout);
        txtCounter.setVisibility(View.GONE);
        txt_Timer.setVisibility(View.VISIBLE);

        if (isEmail) {
            txt_OTP.setText("OTP sent to your registered email address.");
        } else {
            txt_OTP.setText("OTP sent to your registered mobile number.");
        }
        // Counts down 60 seconds in one-second ticks. Integer division shows 59999 ms left as "59
        // seconds". When it finishes, the timer text is swapped for the resend link.
        new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                txt_Timer.setText("Resend OTP in " + millisUntilFinished / 1000 + " seconds");
            }

            public void onFinish() {
                Utils.beingDelayTransition(constraint_layout);
                txtCounter.setVisibility(View.VISIBLE);
                txt_Timer.setVisibility(View.GONE);
            }
        }.start();
        // Email mode resends through resendOtpToMail. Mobile mode calls sendOtpToUser and replaces
        // mobile_otp_id with the new id, so a later verify uses the latest code. Each successful
        // resend hides the link and restarts the 60-second countdown.
        txtCounter.setOnClickListener(v -> {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("artist_id", "5d3ee748929d960e7d388ee2");
            hashMap.put("platform", "android");
            if (isEmail) {
                hashMap.put("email", emailid);
                PostApiClient.get().resendOtpToMail(hashMap).enqueue(new RestCallBack<HomePageResponse>() {
                    @Override
                    public void onResponseSuccess(Response<HomePageResponse> response) {
                        progressBar.cancel();
                        try {
                            if (response.body() != null && response.body().error) {
                                Utils.singleBtnMsgDialog(mContext, (response.body().errorMessages != null
                                        && response.body().errorMessages.get(0) != null) ? response.body().errorMessages.get(0) : getString(R.string.txt_something_wrong));
                            } else if (response.body() != null && response.body().statusCode == Appconstants.SUCCESS_STATUS_CODE) {
                                Utils.beingDelayTransition(constraint_layout);
                                txtCounter.setVisibility(View.GONE);
                                txt_Timer.setVisibility(View.VISIBLE);
                                new CountDownTimer(60000, 1000) {

                                    @Override
                                    public void onFinish() {
                                        Utils.beingDelayTransition(constraint_layout);
                                        txtCounter.setVisibility(View.VISIBLE);
                                        txt_Timer.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        txt_Timer.setText("Resend OTP in " + millisUntilFinished / 1000 + " seconds");
                                    }
                                }.start();

                                Utils.displaySuccessToast(ActivityEditProfile.this, "OTP has been successfully resent to your given Email address.", 0);
                            } else {
                                Utils.displayErrorToast(mContext, null, 1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.displayErrorToast(mContext, null, 1);
                        }
                    }

                    @Override
                    public void onResponseFailure(int errorCode, String stringError) {
                        progressBar.cancel();
                        Utils.displayErrorToast(mContext, null, 1);
                    }
                });
            } else {
                hashMap.put("mobile", mobile_number);
                hashMap.put("mobile_country_code", country_code);
                PostApiClient.get().sendOtpToUser(hashMap).enqueue(new Callback<HomePageResponse>() {
                    @Override
                    public void onFailure(Call<HomePageResponse> call, Throwable t) {
                        progressBar.cancel();
                        Utils.displayErrorToast(mContext, null, 1);
                    }

                    @Override
                    public void onResponse(Call<HomePageResponse> call, Response<HomePageResponse> response) {
                        progressBar.cancel();
                        try {
                            if (response.body() != null && response.body().error) {
                                Utils.singleBtnMsgDialog(mContext, (response.body().errorMessages != null
                                        && response.body().errorMessages.get(0) != null) ? response.body().errorMessages.get(0) : getString(R.string.txt_something_wrong));
                            } else if (response.body() != null && response.body().statusCode == Appconstants.SUCCESS_STATUS_CODE) {
                                mobile_otp_id = response.body().data.mobile_otp_id;
                                Utils.beingDelayTransition(constraint_layout);
                                txtCounter.setVisibility(View.GONE);
                                txt_Timer.setVisibility(View.VISIBLE);
                                new CountDownTimer(60000, 1000) {

                                    @Override
                                    public void onFinish() {
                                        Utils.beingDelayTransition(constraint_layout);
                                        txtCounter.setVisibility(View.VISIBLE);
                                        txt_Timer.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        txt_Timer.setText("Resend OTP in " + millisUntilFinished / 1000 + " seconds");
                                    }
                                }.start();

                                Utils.displaySuccessToast(ActivityEditProfile.this, "OTP has been successfully resent to your given Mobile number.", 0);
                            } else {
                                Utils.displayErrorToast(mContext, null, 1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.displayErrorToast(mContext, null, 1);
                        }
                    }
                });
            }

        });
        // Needs a network connection and a non-empty OTP. Email mode sends the email and OTP.
        // Mobile mode also sends mobile_otp_id, the number and the country code, and adds the
        // TOKEN header.
        relative_verify_otp.setOnClickListener(v -> {
            if (Utils.isNetworkAvailable(mContext)) {
                String str_otp = edt_otp.getText().toString();
                if (TextUtils.isEmpty(str_otp)) {
                    TextViewUtils.setErrorText(edt_otp, "Enter OTP", true);
                    return;
                }

                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("artist_id", "5d3ee748929d960e7d388ee2");
                hashMap.put("otp", str_otp);
                hashMap.put("platform", "android");

                if (isEmail) {
                    hashMap.put("email", emailid);
                    PostApiClient.get().post_email_verify(hashMap).enqueue(new Callback<HomePageResponse>() {
                        @Override
                        public void onResponse(Call<HomePageResponse> call, Response<HomePageResponse> response) {
                            if (progressBar != null) {
                                progressBar.dismiss();
                            }
                            if (response.isSuccessful() && response.body() != null) {
                                if (response.body().error) {
                                    // The email path also reports its outcome through
                                    // actionverifyMobileNumber on the application object.
                                    RazrApplication.getInstance().actionverifyMobileNumber("Failed", response.body().errorMessages.get(0), user_data._id);
                                    Utils.displayErrorToast(mContext, response.body().errorMessages, 1);
                                } else if (response.body().statusCode == Appconstants.SUCCESS_STATUS_CODE && null != response.body().data) {
                                    if (response.body().data.customer != null) {
                                        RazrApplication.getInstance().actionverifyMobileNumber("Success", "", user_data._id);
                                        // On success the server's customer replaces user_data, and
                                        // the singleton is updated before the screen, the home
                                        // screen and the FragmentUserProfile broadcast carrying
                                        // action "update_details" are refreshed. Only then is the
                                        // dialog closed.
                                        user_data = response.body().data.customer;
                                        SingletonUserInfo.getInstance().setUserDetails(response.body().data.customer);
                                        setUserData(user_data);
                                        HomeActivity.getInstance().setUpUserDetails(user_data);
                                        Intent intent = new Intent();
                                        intent.setAction(FragmentUserProfile.ACTION);
                                        intent.putExtra("action", "update_details");
                                        mContext.sendBroadcast(intent);

                                        Utils.displaySuccessToast(mContext, response.body().message , 0);
                                        dialog.cancel();
                                    } else {
                                        // A success status without a customer keeps the dialog
                                        // open and shows the server message, or a generic one when
                                        // there is none.
                                        RazrApplication.getInstance().actionverifyMobileNumber("Failed", (response.body().message != null) ? response.body().message : getString(R.string.txt_something_wrong), user_data._id);
                                        Utils.displayErrorMessageToast(mContext, (response.body().message != null) ? response.body().message : getString(R.string.txt_something_wrong), 0);
                                    }

                                } else {
                                    RazrApplication.getInstance().actionverifyMobileNumber("Failed", (response.body().message != null) ? response.body().message : getString(R.string.txt_something_wrong), user_data._id);
                                    Utils.displayErrorMessageToast(mContext, (response.body().message != null) ? response.body().message : getString(R.string.txt_something_wrong), 0);
                                }
                            } else {
                                Utils.displayErrorToast(mContext, null, 1);
                            }
                        }

                        @Override
                        public void onFailure(Call<HomePageResponse> call, Throwable t) {
                            if (progressBar != null) {
                                progressBar.dismiss();
                            }
                            RazrApplication.getInstance().actionverifyMobileNumber("Failed", t.getMessage(), user_data._id);
                            Utils.displayErrorMessageToast(mContext, getString(R.string.msg_internet_connection), 1);
                        }
                    });
                } else {
                    hashMap.put("mobile_otp_id", mobile_otp_id);
                    hashMap.put("mobile", mobile_number);
                    hashMap.put("mobile_country_code", country_code);
                    PostApiClient.get().verifyMobileNumber(TOKEN,hashMap).enqueue(new Callback<HomePageResponse>() {
                        @Override
                        public void onResponse(Call<HomePageResponse> call, Response<HomePageResponse> response) {
                            // Every response path closes the progress bar first.
                            progressBar.dismiss();
                            if (response.isSuccessful() && response.body() != null) {
                                if (response.body().error) {
                                    RazrApplication.getInstance().actionverifyMobileNumber("Failed", response.body().errorMessages.get(0), user_data._id);
                                    Utils.displayErrorToast(mContext, response.body().errorMessages, 1);
                                } else if (response.body().statusCode == Appconstants.SUCCESS_STATUS_CODE && null != response.body().data) {
                                    if (response.body().data.customer != null) {
                                        RazrApplication.getInstance().actionverifyMobileNumber("Success", "", user_data._id);
                                        // Same success sequence as the email path: store the
                                        // customer, update the singleton, refresh both screens,
                                        // broadcast, then close the dialog.
                                        user_data = response.body().data.customer;
                                        SingletonUserInfo.getInstance().setUserDetails(response.body().data.customer);
                                        setUserData(user_data);
                                        HomeActivity.getInstance().setUpUserDetails(user_data);
                                        Intent intent = new Intent();
                                        intent.setAction(FragmentUserProfile.ACTION);
                                        intent.putExtra("action", "update_details");
                                        mContext.sendBroadcast(intent);
                                        Utils.displaySuccessToast(mContext, response.body().message , 0);
                                        dialog.cancel();
                                    } else {
                                        RazrApplication.getInstance().actionverifyMobileNumber("Failed", (response.body().message != null) ? response.body().message : getString(R.string.txt_something_wrong), user_data._id);
                                        Utils.displayErrorMessageToast(mContext, (response.body().message != null) ? response.body().message : getString(R.string.txt_something_wrong), 0);
                                    }

                                } else {
                                    RazrApplication.getInstance().actionverifyMobileNumber("Failed", (response.body().message != null) ? response.body().message : getString(R.string.txt_something_wrong), user_data._id);
                                    Utils.displayErrorMessageToast(mContext, (response.body().message != null) ? response.body().message : getString(R.string.txt_something_wrong), 0);
                                }
                            } else {
                                Utils.displayErrorToast(mContext, null, 1);
                            }
                        }

                        @Override
                        public void onFailure(Call<HomePageResponse> call, Throwable t) {
                            progressBar.cancel();
                            RazrApplication.getInstance().actionverifyMobileNumber("Failed",t.getMessage(), user_data._id);
                            Utils.displayErrorMessageToast(mContext, getString(R.string.msg_internet_connection), 1);
                        }
                    });
                }

            } else {
                Utils.DialogOneButton(mContext, getString(R.string.str_info),
                        getString(R.string.str_network_not_available), true);
            }
        });
        // The close icon is the only control in the dialog that dismisses it without a successful
        // verify.
        iv_close.setOnClickListener(v -> dialog.cancel());

        dialog.setCancelable(false);
        dialog.setContentView(view);
        dialog.show();
    }

    //open profile pic dialog
    private void getProfileImage() {
        // Shows a full-width chooser with take, choose and cancel options. Each option dismisses
        // the chooser first. Take goes to openCameraIntent; choose starts an ACTION_PICK for
        // images under PICK_IMAGE_GALLERY.
        final Dialog chooseDialog = new Dialog(mContext, R.style.DialogeTheme);
        chooseDialog.setCancelable(false);
        chooseDialog.setContentView(R.layout.choosemedia_popup);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        chooseDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        params.copyFrom(chooseDialog.getWindow().getAttributes());

        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        chooseDialog.getWindow().setAttributes(params);

        tvTakeImg = chooseDialog.findViewById(R.id.tv_take_picture);
        tvChooseImg = chooseDialog.findViewById(R.id.tv_choose_picture);
        tvCancel = chooseDialog.findViewById(R.id.tv_cancel_popup);

        tvTakeImg.setOnClickListener(v -> {
            chooseDialog.dismiss();
            openCameraIntent();

        });
        tvChooseImg.setOnClickListener(v -> {
            chooseDialog.dismiss();
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(intent, PICK_IMAGE_GALLERY);

        });
        tvCancel.setOnClickListener(view -> chooseDialog.dismiss());
        // Any exception from show() is only printed, so the screen stays usable.
        try {
            chooseDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Slides txt_selected_gender horizontally from its own x to the given view's x over 300 ms
     * with ease-in-out. It posts through runOnUiThread, so it may be called from any thread. The
     * gender argument is not read.
     */
    private void animateGenderSelection(String gender, final View view) {
        runOnUiThread(() -> {
            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(txt_selected_gender,
                    "translationX", txt_selected_gender.getX(), view.getX());
            animatorSet.play(animator1);
            animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
            animatorSet.setDuration(300);
            animatorSet.start();
        });
    }

    /**
     * Builds the multipart request. The photo part named "photo" is added only when destination is
     * set, and the name, gender and dob parts come from the map. On success with a customer, it
     * updates the singleton and the home screen, broadcasts, shows the message and finishes. Every
     * failure path is logged to analytics and the application object before an error is shown.
     */
    private void callUpDateProfile(HashMap<String, String> map) {

        MultipartBody.Part multipartBody;
        if (destination == null) {
            multipartBody = null;
        } else {
            // The file part takes its file name from destination, so the server receives the
            // original file name.
            RequestBody prodImag = RequestBody.create(MediaType.parse("multipart/form-data"), destination);
            multipartBody = MultipartBody.Part.createFormData("photo", destination.getName(), prodImag);
        }

        RequestBody artistId = RequestBody.create(MediaType.parse("text/plain"), "5d3ee748929d960e7d388ee2");
        RequestBody first_name = RequestBody.create(MediaType.parse("text/plain"), map.get("first_name"));
        RequestBody platform = RequestBody.create(MediaType.parse("text/plain"), "android");
        RequestBody gender = RequestBody.create(MediaType.parse("text/plain"), map.get("gender"));
        RequestBody dob = RequestBody.create(MediaType.parse("text/plain"), map.get("dob"));

        PostApiClient.get().updateUser(TOKEN, artistId, first_name, platform, gender,
                multipartBody,"1.0.1",dob).enqueue(new RestCallBack<Login>() {
            @Override
            public void onResponseSuccess(Response<Login> response) {
                progressBar.cancel();
                if (response.body() != null) {
                    // A body flagged as an error shows the server's error messages. A success
                    // status without a customer, or any other status, shows the generic error.
                    if (response.body().error) {
                        Utils.sendEventGA(ScreenName, "Profile Updated : " + response.body().error_messages.get(0), "Error");
                        RazrApplication.getInstance().actionUpdateProfile("Failed", response.body().error_messages.get(0), user_data._id);
                        Utils.displayErrorToast(mContext, response.body().error_messages, 0);
                    } else if (response.body().status_code == Appconstants.SUCCESS_STATUS_CODE) {
                        if (response.body().data.customer != null) {
                            user_data = response.body().data.customer;
                            Utils.sendEventGA(ScreenName, "Profile Updated", "Success");
                            RazrApplication.getInstance().actionUpdateProfile("Success", "", user_data._id);
                            SingletonUserInfo.getInstance().setUserDetails(response.body().data.customer);
                            HomeActivity.getInstance().setUpUserDetails(user_data);

                            Intent intent = new Intent();
                            intent.setAction(FragmentUserProfile.ACTION);
                            intent.putExtra("action", "update_details");
                            sendBroadcast(intent);

                            Toast.makeText(mContext, response.body().message, Toast.LENGTH_SHORT).show();
                            // Finishing after a successful save returns the user to the previous
                            // screen.
                            ActivityEditProfile.this.finish();
                        } else {
                            Utils.sendEventGA(ScreenName, "Profile Updated : " + response.body().status_code, "Error");
                            RazrApplication.getInstance().actionUpdateProfile("Failed", ("Error :" + response.body().status_code), user_data._id);
                            Utils.displayErrorToast(mContext, null, 0);
                        }
                    } else {
                        Utils.sendEventGA(ScreenName, "Profile Updated : " + response.body().status_code, "Error");
                        RazrApplication.getInstance().actionUpdateProfile("Failed", ("Error :" + response.body().status_code), user_data._id);
                        Utils.displayErrorToast(mContext, null, 0);
                    }
                } else {
                    // This branch runs only for a null body, so the ternary below always yields an
                    // empty message for the info dialog.
                    Utils.sendEventGA(ScreenName, "Profile Updated " , "Error");
                    RazrApplication.getInstance().actionUpdateProfile("Failed", ("Error :" + response.code()), user_data._id);
                    Utils.DialogOneButton(mContext, getString(R.string.str_info),
                            response.body() != null && (response.body().message != null) ? response.body().message : "", true);
                }
            }

            @Override
            public void onResponseFailure(int id, String stringError) {
                // Receives RestCallBack's failure id and message and shows the message as given.
                progressBar.dismiss();
                RazrApplication.getInstance().actionUpdateProfile("Failed", stringError, user_data._id);
                Utils.displayErrorMessageToast(mContext, stringError, 0);
            }
        });
    }

    /**
     * Capturing Camera Image will lauch camera app requrest image capture
     */
    private void captureImage() {
        // Asks the camera to write to a Uri from Utils.getOutputMediaFileUri; the result comes
        // back under PICK_IMAGE_CAMERA.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        fileUri = Utils.getOutputMediaFileUri(1, IMAGE_DIRECTORY_NAME);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);

        // start the image capture Intent
        startActivityForResult(intent, PICK_IMAGE_CAMERA);
    }

    /**
     * Stores the trimmed address in emailid. The email verify request and the OTP dialog's email
     * calls send that stored value.
     */
    private boolean checkEmailValidation() {
        emailid = AppHelpers.getTrimmedText(edt_email);
        if (TextUtils.isEmpty(emailid)) {
            TextViewUtils.setErrorText(edt_email, getResources().getString(R.string.msg_enter_email_address), true);
            return false;
        } else if (!Utils.isValidEmail(emailid)) {
            TextViewUtils.setErrorText(edt_email, getResources().getString(R.string.msg_invalid_email), true);
            return false;
        } else {
            TextViewUtils.setErrorText(edt_email, null, true);
        }
        return true;
    }

    /**
     * Creates an empty file in the app-specific Pictures directory. Its name is "IMG_", a
     * yyyyMMdd_HHmmss timestamp, "_", a random part added by createTempFile, then ".jpg", so
     * repeated captures never reuse a file. The path is recorded for previewCapturedImage.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        imageFilePath = image.getAbsolutePath();
        return image;
    }


    /**
     * Launches the camera only if some app can handle the capture intent and the temp file was
     * created; otherwise the tap does nothing.
     */
    private void openCameraIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority string must match a FileProvider declared in the manifest, or
                // getUriForFile throws.
                Uri photoURI = FileProvider.getUriForFile(mContext, "com.zenvorix.user.provider", photoFile);

                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                fileUri = photoURI;
                startActivityForResult(takePictureIntent, PICK_IMAGE_CAMERA);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera branch runs only for a taken picture. A cancelled camera leaves the current
        // picture and uploads no photo.
        if (requestCode == PICK_IMAGE_CAMERA && resultCode == RESULT_OK) {
            try {
                previewCapturedImage();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == PICK_IMAGE_GALLERY && data != null) {
            // Resolves the picked content Uri to a file path and sets destination to that file, so
            // the upload sends the original image. The preview is resized with
            // Utils.getResizedBitmap before it is shown.
            Uri filePath = data.getData();
            try {
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), filePath);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);
                imgPath = Utils.getRealPathFromURI(filePath, mContext);
                destination = new File(imgPath);
                bitmap = Utils.getResizedBitmap(bitmap, 400);
                imgUser.setImageBitmap(bitmap);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Display image from a path to ImageView
     */
    private void previewCapturedImage() {
        // Decodes at inSampleSize 8, so a 4000x3000 photo becomes 500x375, only to check that the
        // file decodes. Glide then shows it from the path. destination is set before the check, so
        // the file is queued for upload even when decoding returns null and the placeholder is
        // shown.
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 8;
            bitmap = BitmapFactory.decodeFile(imageFilePath, options);
            destination = new File(imageFilePath);

            if (bitmap == null) {
                imgUser.setImageResource(R.drawable.profile_pic);
            } else {
                Glide.with(this)
                        .load(imageFilePath)
                        .into(imgUser);
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard and closes an open OTP dialog before the default back handling
        // finishes the screen.
        Utils.hideKeyboard(mContext);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The steps run in this order so that mContext, TOKEN, user_data and the image options all
        // exist before initView and setListeners use them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        mContext = ActivityEditProfile.this;

        // An empty default here means the Done handler never uploads.
        TOKEN = AppHelpers.getPreferenceString("auth_token", "");
        user_data = SingletonUserInfo.getInstance().getUserDetails();

        initImageDisplayLoader();
        initView();
        setListeners();
        readCountryFile();
        // The sliding gender indicator starts hidden.
        txt_selected_gender.setVisibility(View.GONE);
    }

    private void initImageDisplayLoader() {
        // Caches images in memory and on disk and decodes them as RGB_565, which uses 2 bytes per
        // pixel. Images fade in over 100 ms and follow their EXIF orientation.
        options = new DisplayImageOptions.Builder().cacheInMemory(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new FadeInBitmapDisplayer(100)).cacheOnDisk(true)
                .considerExifParams(true).build();
    }

    /**
     * Rejects a birth date later than the current time minus 18 years. The input is midnight of
     * the chosen day and the cutoff carries the current time, so a birthday exactly 18 years ago
     * passes. Months come in zero-based, so the picker's (1990, 6, 5) becomes "05/07/1990".
     */
    public void ValidateDate(int YY, int MM, int DD) {

        GregorianCalendar input = new GregorianCalendar(YY, MM, DD);
        Calendar c = new GregorianCalendar();
        c.add(Calendar.YEAR, -18);
        if (c.before(input)) {
            Utils.displayErrorMessageToast(mContext, getString(R.string.str_agemustbe18), 0);
            return;
        }
        String strMonth;
        MM = MM + 1;
        if (String.valueOf(MM).length() == 1) {
            strMonth = "0" + MM;
        } else {
            strMonth = String.valueOf(MM);
        }
        if (String.valueOf(DD).length() == 1) {
            String strDay = "0" + DD;
            txt_dob.setText(strDay + "/" + strMonth + "/" + YY);
        } else {
            String strDay = String.valueOf(DD);
            txt_dob.setText(strDay + "/" + strMonth + "/" + YY);
        }
    }

    private boolean validate() {
        // Checks the trimmed first name, the date of birth and the gender in that order, and shows
        // a toast only for the first one that is missing.
        if (edt_first_name.getText().toString().trim().isEmpty()) {

            Utils.displayErrorMessageToast(mContext, getString(R.string.str_enter_first_name), 0);
            return false;
        } else if (txt_dob.getText().toString().trim().isEmpty()) {
            Utils.displayErrorMessageToast(mContext, getString(R.string.str_select_dob), 0);
            return false;
        } else if (strGender.equals("")) {
            Utils.displayErrorMessageToast(mContext, getString(R.string.str_select_gender), 0);
            return false;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the screen view on every resume. It reads _id from the singleton's current user,
        // not from user_data.
        Utils.setFirebaseAndGA(ScreenName);
        RazrApplication.getInstance().actionActivity(ScreenName, SingletonUserInfo.getInstance().getUserDetails()._id);
    }

    /**
     * The results of the permission request
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 777 comes from askForPermission. If either of two results, or a single result, is
        // denied, the app settings open. Anything else, including an empty result array, sets
        // allowPermission and opens the chooser.
        switch (requestCode) {
            case 777:
                if (grantResults.length == 2 && (grantResults[0] == PackageManager.PERMISSION_DENIED || grantResults[1] == PackageManager.PERMISSION_DENIED)) {
                    Utils.openAppSettings(mContext);
                } else if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    Utils.openAppSettings(mContext);
                } else {
                    allowPermission = true;
                    getProfileImage();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

}
