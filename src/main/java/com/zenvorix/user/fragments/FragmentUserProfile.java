/*
 * Shows the signed-in user's profile and lets them set a new profile picture from the camera or
 * the gallery. Views are bound once in onCreateView, and each onResume renders the cached UserData
 * through setUserDataInFragment if the user is logged in; otherwise it shows the login prompt. A
 * broadcast on ACTION, or a clickOnItem call from the host, re-reads SingletonUserInfo and renders
 * again. For pictures, clickOnItem("ask_permission") leads through the permission request to a
 * chooser dialog, then startActivityForResult, then onActivityResult. The camera path hands over
 * the photo location through the imageFilePath and fileUri fields, which must be set before the
 * capture activity returns.
 */
package com.zenvorix.user.fragments;

import app.helpers.AppHelpers;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.zenvorix.user.R;
import com.zenvorix.user.activities.ActivityEditProfile;
import com.zenvorix.user.activities.LoginActivityNew;
import com.zenvorix.user.common.SingletonUserInfo;
import com.zenvorix.user.common.SwadesSharedPreference;
import com.zenvorix.user.interfaces.ClickItemPosition;
import com.zenvorix.user.models.UserData;
import com.zenvorix.user.utils.CircleImageView;
import com.zenvorix.user.utils.CountryCustomDialog;
import com.zenvorix.user.utils.Utils;
import com.zenvorix.user.utils.ViewUtils;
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
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Implements ClickItemPosition so the host activity can send it "ask_permission" or a refresh
 * request, and keeps the host's own ClickItemPosition to forward wallet clicks.
 */
public class FragmentUserProfile extends Fragment implements OnClickListener, ClickItemPosition {
    private ImageView iv_back_arrow;
    private TextView tv_wallet_balance;
    private CustomProgressBar progressBar;
    private ProgressBar progress_bar,pbWalletBalance;
    private ImageView iv_mobile_verified,iv_email_verified,iv_edit_mobile;
    private TextView txt_user_name, txt_name, txt_dob, txt_mobile_num,txt_gender, txt_email_profile;
    private ImageView img_whatsapp, img_twitter;
    private CircleImageView imgUser,imgUserDialog;
    private RelativeLayout tv_login;
    private LinearLayout ll_login;
    private CountryCustomDialog customDialog;
    private TextView tvTakeImg, tvChooseImg, tvCancel;
    private InputStream inputStreamImg;
    private Bitmap bitmap = null;
    private CardView cardview_wallet;
    private Context context;
    private ClickItemPosition clickItemPosition;
    private boolean allowPermission;
    /**
     * Request codes for startActivityForResult; onActivityResult branches on them to choose camera
     * or gallery handling.
     */
    private final int PICK_IMAGE_CAMERA = 1, PICK_IMAGE_GALLERY = 2;
    /**
     * Intent action of the profile-update broadcast; any sender must use this exact string for the
     * receiver registered in onCreateView to fire.
     */
    public static String ACTION = "com.profileupdate.details";
    private UserData user_data = null;
    private DisplayImageOptions options;
    /**
     * TOKEN is read once in initViews, and an empty value blocks the edit screen; imageFilePath is
     * set by createImageFile and later read by previewCapturedImage on API 26 and above.
     */
    private String TOKEN, imageFilePath = "", imgPath = null;
    private File destination = null;
    private String ScreenName = "UserProfile";
    /**
     * Both flags are written by setUserDataInFragment and read only by onClick to choose the
     * verification message, so they reflect the last render.
     */
    private boolean MobileVerified = false;
    private boolean EmailVerified = false;
    public BroadcastReceiver profileUpdateReceiver;
    /**
     * Output location of the camera capture; on API levels below 26 previewCapturedImage decodes
     * from its path.
     */
    private Uri fileUri;
    /**
     * Folder name passed to Utils.getOutputMediaFileUri for captures made on API levels below 26.
     */
    private static final String IMAGE_DIRECTORY_NAME = "BollyFame";

    /**
     * The cast requires the host activity to implement ClickItemPosition; any other host fails
     * here with ClassCastException when attached.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        clickItemPosition = (ClickItemPosition) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_user_profile, container, false);
        // Must run before anything renders, because setUserDataInFragment passes the options built
        // here to the image loader.
        initImageDisplayLoader();
        initViews(view);
        IntentFilter intentFilter = new IntentFilter(ACTION);
        // On each profile-update broadcast, reloads the user from the singleton rather than from
        // the intent, and re-renders.
        profileUpdateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                user_data = SingletonUserInfo.getInstance().getUserDetails();
                setUserDataInFragment(user_data);
            }
        };
        // Registered against the activity for every view creation; onDestroyView unregisters it,
        // so each registration has exactly one matching removal.
        Objects.requireNonNull(getActivity()).registerReceiver(profileUpdateReceiver, intentFilter);
        return view;
    }

    private void initViews(View view) {
        // Missing token defaults to an empty string, which onClick treats as not logged in for
        // editing.
        TOKEN = AppHelpers.getPreferenceString("auth_token", "");
        iv_mobile_verified = view.findViewById(R.id.iv_mobile_verified);
        iv_email_verified = view.findViewById(R.id.iv_email_verified);
        iv_edit_mobile = view.findViewById(R.id.iv_edit_mobile);
        iv_back_arrow = view.findViewById(R.id.iv_back_arrow);
        txt_email_profile = view.findViewById(R.id.txt_email_profile);
        tv_wallet_balance = view.findViewById(R.id.tv_wallet_balance);
        txt_mobile_num = view.findViewById(R.id.txt_mobile_num);
        txt_dob = view.findViewById(R.id.txt_dob);
        txt_user_name = view.findViewById(R.id.txt_user_name);
        txt_name = view.findViewById(R.id.txt_name);
        progress_bar = view.findViewById(R.id.progress_bar);
        tv_login = view.findViewById(R.id.tv_login);
        txt_gender = view.findViewById(R.id.txt_gender);
        ll_login = view.findViewById(R.id.ll_login);
        pbWalletBalance = view.findViewById(R.id.pbWalletBalance);
        img_whatsapp = view.findViewById(R.id.img_whatsapp);
        img_twitter = view.findViewById(R.id.img_twitter);
        cardview_wallet = view.findViewById(R.id.card_view);
        imgUser = view.findViewById(R.id.imgUser);
        // Snapshot of the user at view creation; onResume renders this copy until a broadcast or
        // clickOnItem replaces it.
        user_data = SingletonUserInfo.getInstance().getUserDetails();
    }

    /**
     * Only called from onResume for a logged-in user; a logged-out user gets just the login
     * listener.
     */
    private void setListeners() {
        iv_edit_mobile.setOnClickListener(this);
        iv_back_arrow.setOnClickListener(this);
        cardview_wallet.setOnClickListener(this);
        tv_login.setOnClickListener(this);
        iv_mobile_verified.setOnClickListener(this);
        iv_email_verified.setOnClickListener(this);
        img_whatsapp.setOnClickListener(this);
        img_twitter.setOnClickListener(this);
    }

    private void setUpProgressDialog() {
        progressBar = new CustomProgressBar(context, "");
    }

    /**
     * Renders everything from the given user plus the wallet balance and login_type, which are
     * read separately; a null user leaves every view unchanged.
     */
    private void setUserDataInFragment(UserData user_data) {
        if (user_data != null) {
            if (SingletonUserInfo.getInstance().getWalletBalance() != null
                    && SingletonUserInfo.getInstance().getWalletBalance().length() > 0) {
                tv_wallet_balance.setText(SingletonUserInfo.getInstance().getWalletBalance());
            } else {
                tv_wallet_balance.setText("0");
            }
            // Builds "first last"; with only a last name the result starts with a space, and with
            // neither name both labels keep their previous text.
            String name = "";
            if (user_data.first_name != null) {
                name += user_data.first_name;
            }
            if (user_data.last_name != null) {
                name += " " + user_data.last_name;
            }
            if (name.length() > 0) {
                txt_user_name.setText(name);
                txt_name.setText(name);
            }
            // Lower-cased so "Email" and "EMAIL" also take the email branch; a missing key gives
            // "" and falls to the mobile branch.
            String login_type = SwadesSharedPreference.getInstance().getSharedPreferences()
                    .getString("login_type", "").toLowerCase();

            EmailVerified = user_data.email_verified != null && user_data.email_verified;
            // The shared contact row and its icon show the email when the login type is email;
            // otherwise they show the mobile number and its verification state.
            if (login_type.equals("email")) {
                if (user_data.email != null) {
                    ViewUtils.setText(txt_email_profile, user_data.email);
                    if (EmailVerified) {
                        Drawable drawable = context.getResources().getDrawable(R.drawable.small_verified_icon);
                        iv_email_verified.setBackground(drawable);
                    } else {
                        Drawable drawable = context.getResources().getDrawable(R.drawable.small_unverified_icon);
                        iv_email_verified.setBackground(drawable);
                    }
                } else {
                    iv_email_verified.setBackground(null);
                    ViewUtils.setText(txt_email_profile, "");
                }
            } else if (user_data.mobile != null) {
                // The "++" replace covers codes already stored with a plus. For example, code "91"
                // or "+91" with mobile "9876543210" both give "+91 9876543210".
                ViewUtils.setText(txt_email_profile, (user_data.mobile_country_code == null ? "" : ("+" + user_data.mobile_country_code).replace("++", "+") + " ") + user_data.mobile);
                if (user_data.mobile_verified != null && user_data.mobile_verified) {
                    MobileVerified = true;
                    Drawable drawable = context.getResources().getDrawable(R.drawable.small_verified_icon);
                    iv_email_verified.setBackground(drawable);
                } else {
                    // When mobile is null and login is not by email, neither branch runs and
                    // MobileVerified keeps its previous value.
                    MobileVerified = false;
                    Drawable drawable = context.getResources().getDrawable(R.drawable.small_unverified_icon);
                    iv_email_verified.setBackground(drawable);
                }
            } else {
                iv_email_verified.setBackground(null);
                ViewUtils.setText(txt_email_profile, "");
            }
            // The dedicated mobile row uses two spaces between code and number. For example, code
            // "91" gives "+91  9876543210", and a null code gives "  9876543210".
            if (user_data.mobile != null) {
                String country_code = user_data.mobile_country_code;
                if (country_code == null) {
                    country_code = "";
                }
                if (country_code.length() > 0 && !country_code.contains("+")) {
                    country_code = "+" + country_code;
                }
                String phone = country_code + "  " + user_data.mobile;
                txt_mobile_num.setText(phone);
                if (user_data.mobile_verified != null && user_data.mobile_verified) {
                    MobileVerified = true;
                    Drawable drawable = context.getResources().getDrawable(R.drawable.small_verified_icon);
                    iv_mobile_verified.setBackground(drawable);
                } else {
                    MobileVerified = false;
                    Drawable drawable = context.getResources().getDrawable(R.drawable.small_unverified_icon);
                    iv_mobile_verified.setBackground(drawable);
                }
            } else {
                iv_mobile_verified.setBackground(null);
                txt_mobile_num.setText("");
            }
            if (user_data.dob != null) {
                // dob comes as "yyyy-MM-dd[ time]" and is shown as dd/MM/yyyy
                String[] dateTime = user_data.dob.split(" ");
                String[] dateParts = dateTime[0].split("-");
                // Example: "1990-05-21 10:00:00" splits to "1990-05-21", then to [1990, 05, 21],
                // and is shown as "21/05/1990".
                String setDate = dateParts[2] + "/" + dateParts[1] + "/" + dateParts[0];
                txt_dob.setText(setDate);
            } else {
                txt_dob.setText("");
            }
            // A null gender leaves the label's previous text rather than clearing it.
            if (user_data.gender != null) {
                txt_gender.setText(user_data.gender);
            }
            try {
                if (user_data.picture != null) {
                    // Loads the picture asynchronously with the cached options; the progress bar
                    // is shown on start and hidden on success or failure.
                    ImageLoader.getInstance().displayImage(user_data.picture, imgUser, options, new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                            progress_bar.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            progress_bar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            progress_bar.setVisibility(View.GONE);
                            imgUser.setVisibility(View.VISIBLE);
                        }
                    }, new ImageLoadingProgressListener() {
                        @Override
                        public void onProgressUpdate(String imageUri, View view, int current, int total) {
                            // Converts bytes loaded into a percentage, for example 512 of 2048
                            // gives 25.
                            progress_bar.setProgress(Math.round(100.0f * current / total));
                        }
                    });
                } else {
                    // The fallback picture goes to imgUser. Any exception from
                    // the image calls is printed and does not propagate.
                    imgUser.setImageResource(R.drawable.profile_pic);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_back_arrow:
                getActivity().onBackPressed();
                break;
            case R.id.iv_edit_mobile:
                // Editing needs the auth token read in initViews; without it a two-button alert is
                // shown instead.
                if (TOKEN.length() > 0) {
                    intent = new Intent(getActivity(), ActivityEditProfile.class);
                    context.startActivity(intent);
                } else {
                    Utils.AlertDialogTwoButton(context);
                }
                break;
            case R.id.iv_mobile_verified:
                if (MobileVerified) {
                    Utils.singleBtnMsgDialog(context, "Your Mobile Number is Verified");
                } else {
                    Utils.singleBtnMsgDialog(context, "Your Mobile Number is not Verified");
                }
                break;
            case R.id.iv_email_verified:
                // The email icon shares the contact row, so for non-email logins it reports the
                // mobile status, matching what setUserDataInFragment displayed there.
                if (!SwadesSharedPreference.getInstance().getSharedPreferences()
                        .getString("login_type", "").toLowerCase().equals("email")) {
                    Utils.singleBtnMsgDialog(context, MobileVerified ? "Your Mobile Number is Verified" : "Your Mobile Number is not Verified");
                } else if (EmailVerified) {
                    Utils.singleBtnMsgDialog(context, "Your Email Id is Verified");
                } else {
                    Utils.singleBtnMsgDialog(context, "Your Email Id is not Verified");
                }
                break;
            case R.id.tv_login:
                context.startActivity(new Intent(getActivity(), LoginActivityNew.class));
                break;
            case R.id.ll_login:
                context.startActivity(new Intent(getActivity(), LoginActivityNew.class));
                break;
            case R.id.card_view:
                // Forwards the wallet tap to the host with fixed positions (2, 2) and no payload;
                // the host decides what to open.
                clickItemPosition.clickOnItem(2, 2, null);
                break;
            case R.id.img_whatsapp:
                // The double-click guard from Utils keeps a rapid second tap from launching the
                // share twice.
                if (!Utils.isDoubleClick()) {
                    intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, appUrl);
                    intent.setType("text/plain");
                    // Restricting the send intent to one package makes startActivity throw
                    // ActivityNotFoundException when that package cannot handle it, which the
                    // toast below reports.
                    intent.setPackage("com.whatsapp");
                    try {
                        startActivity(intent);
                    } catch (android.content.ActivityNotFoundException ex) {
                        Toast.makeText(context, "Please installed WhatsApp applications.", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, "Please installed WhatsApp applications.", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.img_twitter:
                if (!Utils.isDoubleClick()) {
                    intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, appUrl);
                    intent.setType("text/plain");
                    // Same flow as the previous share case, targeting a different package.
                    intent.setPackage("com.twitter.android");
                    try {
                        startActivity(intent);
                    } catch (android.content.ActivityNotFoundException ex) {
                        Toast.makeText(context, "Please installed Twitter applications.", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, "Please installed Twitter applications.", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (SingletonUserInfo.getInstance().isUserLoggedIn()) {
            ll_login.setVisibility(View.GONE);
            setUserDataInFragment(user_data);
            setUpProgressDialog();
            setListeners();
        } else {
            ll_login.setVisibility(View.VISIBLE);
            tv_login.setOnClickListener(this);
        }
        // Reports the screen name to analytics on every resume, logged in or not.
        Utils.setFirebaseAndGA(ScreenName);
    }

    @Override
    public void onDestroyView() {
            // Unregisters the receiver from the same activity it was registered on in
            // onCreateView.
            if (profileUpdateReceiver != null) {
                Objects.requireNonNull(getActivity()).unregisterReceiver(profileUpdateReceiver);
            }
        super.onDestroyView();
    }

    private String appUrl = "Bolly Fame!\nhttps://play.google.com/store/apps/details?id=com.bf.user";

    /**
     * Returns true when the package manager knows the given package name; getPackageInfo throws
     * NameNotFoundException when it does not.
     */
    private boolean appInstalledOrNot(String uri) {
        PackageManager pm = context.getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    private void getProfileImage() {
        // Builds a non-cancelable chooser, so only its three buttons can close it.
        final Dialog dialog = new Dialog(context, R.style.DialogeTheme);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.choosemedia_popup);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        // Stretches the dialog to full screen width while its height follows its content.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        tvTakeImg = dialog.findViewById(R.id.tv_take_picture);
        tvChooseImg = dialog.findViewById(R.id.tv_choose_picture);
        tvCancel = dialog.findViewById(R.id.tv_cancel_popup);

        tvTakeImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // From API 26 the capture goes to a FileProvider file; older levels use a
                // Utils-supplied uri. previewCapturedImage repeats this version check to read from
                // the matching place.
                if (Build.VERSION.SDK_INT >= 26){
                    openCameraFromDialog();
                }else {
                    captureImage();
                }

            }
        });
        tvChooseImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*");
                // Result arrives in onActivityResult under PICK_IMAGE_GALLERY, with the picked
                // image's uri in the intent data.
                startActivityForResult(intent, PICK_IMAGE_GALLERY);
            }
        });
        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        try {
            // Any exception from showing the dialog is printed and not rethrown.
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("QueryPermissionsNeeded")
    private Intent getShareIntent(String type, String mail,String msg) {
        boolean found = false;
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resInfo = pm.queryIntentActivities(share, 0);
        System.out.println("resinfo: " + resInfo);
        if (!resInfo.isEmpty()) {
            for (ResolveInfo info : resInfo) {
                if (info.activityInfo.packageName.toLowerCase().contains(type) || info.activityInfo.name.toLowerCase().contains(type)) {
                    share.putExtra(Intent.EXTRA_SUBJECT, mail);
                    share.putExtra(Intent.EXTRA_TEXT, msg);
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

    /**
     * Caches decoded images in memory and on disk and fades them in over 100 ms. RGB_565 uses 2
     * bytes per pixel instead of 4, and EXIF data is read so rotated photos display upright.
     */
    private void initImageDisplayLoader() {
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new FadeInBitmapDisplayer(100))
                .cacheOnDisk(true)
                .considerExifParams(true).build();
    }

    /**
     * Requests only the permissions not yet granted, under code 777 that
     * onRequestPermissionsResult matches. If both are already granted it skips the request and
     * opens the chooser directly.
     */
    private void getPermissionForCamera() {
        List<String> permissions = new ArrayList<>();
        int writePermission = getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
        int cameraPermission = getActivity().checkSelfPermission(Manifest.permission.CAMERA);
        if (writePermission != PackageManager.PERMISSION_GRANTED)
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        if (cameraPermission != PackageManager.PERMISSION_GRANTED)
            permissions.add(Manifest.permission.CAMERA);
        if (!permissions.isEmpty()) {
            String[] params = permissions.toArray(new String[permissions.size()]);
            requestPermissions(params, 777);
        } else {
            getProfileImage();
        }
    }
    @Override
    public void clickOnItem(int applicationPosition, int rowPosition, Object object) {
        if (((String) object).equals("ask_permission")) {
            getPermissionForCamera();
        } else {
            user_data = SingletonUserInfo.getInstance().getUserDetails();
            setUserDataInFragment(user_data);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared on every result before the request code is examined.
        inputStreamImg = null;
        // The camera branch runs for any resultCode, so a cancelled capture still reaches
        // previewCapturedImage, which falls back to the default picture when nothing decodes.
        if (requestCode == PICK_IMAGE_CAMERA) {
            try {
                previewCapturedImage();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == PICK_IMAGE_GALLERY) {
            // Null data, as when the picker is dismissed, leaves the images unchanged.
            if (data != null) {
                Uri selectedImage = data.getData();
                try {
                    // Any failure in decoding, path lookup or resizing is caught below and leaves
                    // the displayed images as they were.
                    bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), selectedImage);
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bytes);
                    imgPath = Utils.getRealPathFromURI(selectedImage, context);
                    destination = new File(imgPath);
                    // Resizes with Utils.getResizedBitmap before display; the dialog preview is
                    // updated only when it exists.
                    bitmap = Utils.getResizedBitmap(bitmap, 400);
                    if (imgUserDialog != null) imgUserDialog.setImageBitmap(bitmap);
                    imgUser.setImageBitmap(bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Shows the freshly captured photo, reading it from imageFilePath on API 26 and above or from
     * fileUri below that.
     */
    private void previewCapturedImage() {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes at one eighth of each dimension, so a 4000x3000 photo becomes 500x375, one
            // sixty-fourth of the pixels.
            options.inSampleSize = 8;
            if (Build.VERSION.SDK_INT >= 26){
                // The bitmap here only decides whether the dialog gets the default picture; the
                // views themselves are filled by Glide from the file path.
                bitmap =BitmapFactory. decodeFile(imageFilePath, options);
                destination = new File(imageFilePath);
                if (imgUserDialog != null && bitmap==null){
                    imgUserDialog.setImageResource(R.drawable.profile_pic);
                }else if (imgUserDialog != null) {
                    Glide.with(context).load(imageFilePath).into(imgUserDialog);
                }
                Glide.with(context).load(imageFilePath).into(imgUser);
            }
            else {
                // If decoding returns null, the compress call throws NullPointerException, which
                // the catch below swallows, leaving both views unchanged.
                bitmap = BitmapFactory.decodeFile(fileUri.getPath(), options);
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bytes);
                destination = new File(fileUri.getPath());
                bitmap = Utils.getResizedBitmap(bitmap, 400);
                if (bitmap != null) {
                    if (imgUserDialog != null) imgUserDialog.setImageBitmap(bitmap);
                    imgUser.setImageBitmap(bitmap);
                } else if (imgUserDialog != null) {
                    imgUserDialog.setImageResource(R.drawable.profile_pic);
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
    /**
     * Launches the camera only if some activity handles ACTION_IMAGE_CAPTURE and a target file
     * could be created; otherwise nothing happens and no result arrives.
     */
    private void openCameraFromDialog() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(context.getPackageManager()) != null) {
            File photoFile = null;
            try {
                // An IOException leaves photoFile null, which silently skips the launch.
                photoFile = createImageFile();
            } catch (IOException ex) {
            }
            if (photoFile != null) {
                Uri photoURI =
                        FileProvider.getUriForFile(context,
                                "com.zenvorix.user.provider",
                                photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // Stored for reference, but previewCapturedImage reads imageFilePath on this API
                // level.
                fileUri = photoURI;
                startActivityForResult(takePictureIntent, PICK_IMAGE_CAMERA);
            }
        }
    }
    /**
     * Creates an empty uniquely named JPEG in the app's external Pictures directory. As a side
     * effect it records its absolute path in imageFilePath, where previewCapturedImage reads the
     * capture later.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        // createTempFile appends a unique number and ".jpg" to this prefix, so two captures in the
        // same second still get distinct files.
        String imageFileName = "IMG_" + timeStamp + "_";
        File storageDir = context.getExternalFilesDir(
                Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,
                ".jpg",
                storageDir
        );
        imageFilePath = image.getAbsolutePath();
        return image;
    }
    /**
     * Capture path for API levels below 26; the uri from Utils is kept in fileUri so
     * previewCapturedImage can decode from its path.
     */
    private void captureImage() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        fileUri = Utils.getOutputMediaFileUri(1, IMAGE_DIRECTORY_NAME);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        startActivityForResult(intent, PICK_IMAGE_CAMERA);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
     switch (requestCode){
         case 777:
             // Two results arrive when both permissions were missing, and one result when only one
             // was; any denial in either case leads to settings.
             if (grantResults.length == 2 && (grantResults[0] == PackageManager.PERMISSION_DENIED ||
                     grantResults[1] == PackageManager.PERMISSION_DENIED)) {
                 Utils.openAppSettings(context);
             } else if (grantResults.length == 1 && (grantResults[0] == PackageManager.PERMISSION_DENIED)) {
                 Utils.openAppSettings(context);
             } else {
                 // Reached when every requested permission was granted; the flag is recorded and
                 // the chooser dialog opens.
                 allowPermission = true;
                 getProfileImage();
             }
             break;
         default:
             super.onRequestPermissionsResult(requestCode, permissions, grantResults);
             break;
     }
    }
}
