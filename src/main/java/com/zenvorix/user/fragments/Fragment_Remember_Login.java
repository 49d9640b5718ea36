/*
 * Shows the account saved in the remember-me SharedPreferences (name, email or mobile, and profile
 * picture) and lets the user log in again with one tap. The login itself is left to the host
 * LoginActivityNew, which also handles the option to log in with another account. onAttach casts
 * the context to LoginActivityNew, so the fragment can only be attached to that activity.
 */
package com.zenvorix.user.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zenvorix.user.R;
import com.zenvorix.user.activities.LoginActivityNew;
import com.zenvorix.user.common.Appconstants;
import com.zenvorix.user.utils.ImageUtils;
import com.zenvorix.user.utils.Utils;

public class Fragment_Remember_Login extends Fragment implements View.OnClickListener, Utils.CallbackToPassValue {
    private LoginActivityNew instanceParent;
    private Context context;
    public SharedPreferences sharedPreferences;
    /**
     * Each value defaults to an empty string when the key is missing from preferences.
     */
    private String isRemember = "", email_mobile = "", password = "", mobile_country_code = "", identity = "", profilepic = "", username = "";

    private ImageView imgUser;
    private TextView txt_user_name, txt_email_profile, txt_login_with_diff;
    private RelativeLayout relative_log_in;

    private void initView(View view) {
        imgUser = view.findViewById(R.id.imgUser);
        txt_user_name = view.findViewById(R.id.txt_user_name);
        txt_email_profile = view.findViewById(R.id.txt_email_profile);
        txt_login_with_diff = view.findViewById(R.id.txt_login_with_diff);
        relative_log_in = view.findViewById(R.id.relative_log_in);

        // Listeners are set here, before onCreateView reads the saved values; the values are only
        // needed once the user taps.
        setListener();
    }

    private void setListener() {

        relative_log_in.setOnClickListener(this);
        txt_login_with_diff.setOnClickListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The cast throws ClassCastException if the host is any other activity.
        instanceParent = (LoginActivityNew) context;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.txt_login_with_diff:
               instanceParent.showLogin();
                break;

            case R.id.relative_log_in:
                // Any stored identity other than "email", compared without case, including an
                // empty one, takes the mobile path, which also sends the country code.
                if (identity.toLowerCase().equals("email")) {
                    instanceParent.loginEmail(email_mobile, password, isRemember);
                } else {
                    instanceParent.loginMobile(email_mobile, password, mobile_country_code, isRemember);
                }
                break;

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment__remember__login, container, false);
        initView(v);
        // The preferences are read through getActivity(), so the fragment has to be attached
        // before this runs.
        sharedPreferences = getActivity().getSharedPreferences(Appconstants.SharePrefrence_Remember, Context.MODE_PRIVATE);
        isRemember = sharedPreferences.getString("is_remember", "");
        email_mobile = sharedPreferences.getString("email_mobile", "");
        password = sharedPreferences.getString("password", "");
        mobile_country_code = sharedPreferences.getString("mobile_countrycode", "");
        identity = sharedPreferences.getString("identity", "");
        profilepic = sharedPreferences.getString("user_profile", "");
        username = sharedPreferences.getString("username", "");

        txt_email_profile.setText(email_mobile);

        // When no picture is stored, the default profile_pic drawable is shown.
        if (profilepic != null && !profilepic.equals("")) {
            ImageUtils.loadImage(imgUser, profilepic);
        }
        else {
            imgUser.setImageResource(R.drawable.profile_pic);
        }

        txt_user_name.setText(username);
        // Asks the parent activity to hide its email and mobile input views while this
        // saved-account view is on screen.
        instanceParent.hide_Mobile_Email();
        return v;
    }

    @Override
    public void onTaskCompletedPassValue(String stringData) {

    }

}
