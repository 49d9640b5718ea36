/*
 * Collects the signup details (username, email, mobile number, password and an age confirmation),
 * checks them in a fixed order and passes a field map to the hosting LoginActivityNew through
 * registerEmail. onAttach stores the context and the host activity. onCreateView binds the views
 * and registers this fragment as the click listener. onClick sends taps either to the password
 * show/hide toggle or to callRegisterApi. The country code shown beside the mobile field comes
 * from the CountryCode argument set by FragmentSignupNew.
 */
package com.zenvorix.user.fragments;

import app.helpers.AppHelpers;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zenvorix.user.R;
import com.zenvorix.user.activities.LoginActivityNew;
import com.zenvorix.user.utils.TextViewUtils;
import com.zenvorix.user.utils.Utils;

import java.util.HashMap;
import com.zenvorix.user.common.Appconstants;

public class FragmentSignupDetails extends Fragment implements View.OnClickListener {

    /**
     * These are the input fields read by callRegisterApi; etCnfPassword holds the single password,
     * which is sent as both the password and its confirmation.
     */
    private EditText etUsername,etEmail, etMobile,etCnfPassword;
    private EditText edt_mobile_num, edt_email, edt_username,edt_password;
    private LoginActivityNew instanceParent;
    RelativeLayout relative_sign_in;
    private CheckBox chb_remember_me,chb_age_validate;
    TextView txt_country_code;
    TextView txtShowPass;
    private String screenName = "Register Screen";
    private Context context;

    public static final String NAME = "consumer[name]";
    public static final String EMAIL = "email";
    public static final String PASSWORD = "password";
    public static final String CONFIRM_PASSWORD = "password_confirmation";
    public static final String FCM_ID = "fcm_id";
    public static final String DEVICE_ID = "device_id";
    public static final String PLATFORM = "platform";
    public static final String MOBILE_NO = "mobile";
    public static final String FIRST_NAME = "first_name";
    public static final String LAST_NAME = "last_name";
    public static final String IDENTITY = "identity";

    /**
     * True while the password is masked, so the next tap on the show label reveals it;
     * showHidePassword flips it only when the field has text.
     */
    private boolean hideShowFlag=true;

    public FragmentSignupDetails() {
        // Required empty public constructor
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_signup_details, container, false);
        initViews(view);
        return view;
    }


    /**
     * Stops at the first failing check and shows either an error on that field or a dialog; only
     * when every check passes does it build the field map and call the host's registerEmail. The
     * network check runs first, so nothing is validated while offline.
     */
    private void callRegisterApi()
    {
        if (!Utils.isNetworkAvailable(context)) {
            Utils.sendEventGA(screenName, "Register via Email", "No Internet");
            Utils.DialogOneButton(context, getString(R.string.str_info), getString(R.string.str_network_not_available), true);
            return;
        }

        String str_user_name = etUsername.getText().toString();
        if (TextUtils.isEmpty(str_user_name)) {
            TextViewUtils.setErrorText(etUsername, "Username cannot be empty", true);
            return;
        }
        // Accepted usernames are 4 to 15 characters long: "abc" (3) is too short, "abcd" (4)
        // passes, and any 16-character name is too long.
        if(str_user_name.length()<=3)
        {
            TextViewUtils.setErrorText(etUsername,"Username is too short.",true);
            return;
        }
        if(str_user_name.length()>15)
        {
            TextViewUtils.setErrorText(etUsername,"Username is too long.",true);
            return;
        }
        // Allows only ASCII letters, digits, dots, question marks and spaces, so "john_doe" fails
        // on the underscore.
        if (!str_user_name.matches("^[a-zA-Z0-9.? ]*")) {
            TextViewUtils.setErrorText(etUsername, "Invalid username", true);
            return;
        }

        String email = AppHelpers.getTrimmedText(etEmail);
        if (!Utils.isValidEmail(email)) {
            TextViewUtils.setErrorText(etEmail, "Please enter a valid email address", true);
            return;
        }
        String str_mobile_num=AppHelpers.getTrimmedText(etMobile);
        if (!Utils.isValidMobile(str_mobile_num)) {
            TextViewUtils.setErrorText(etMobile, "Please enter a valid mobile number", true);
            return;
        }
        // The password only gets a length check against Appconstants.PASSWORD_LENGTH; no second
        // entry is compared with it.
        String str_password = etCnfPassword.getText().toString();
        if (str_password.length() < Appconstants.PASSWORD_LENGTH) {
            TextViewUtils.setErrorText(etCnfPassword, "Password should be of minimum 6 characters", true);
            return;
        }

        chb_remember_me.isChecked();

        if(!chb_age_validate.isChecked())
        {
            Utils.DialogOneButton(context, getString(R.string.str_info), "Your age must be at least 18yr. old", true);
            return;
        }

        // The username is sent as first_name with an empty last_name, and identity marks this as
        // an email registration.
        HashMap<String, String> resgistration =new HashMap<>();
        resgistration.put(FIRST_NAME,str_user_name);
        resgistration.put(LAST_NAME,"");
        resgistration.put(EMAIL,email);
        resgistration.put(PASSWORD,str_password);
        resgistration.put(MOBILE_NO,str_mobile_num);
        resgistration.put(CONFIRM_PASSWORD,str_password);
        resgistration.put(DEVICE_ID,Utils.getDeviceId());
        resgistration.put(IDENTITY,"email");
        instanceParent.registerEmail(resgistration);
    }

    private void initViews(View view)
    {
        etUsername = (EditText) view.findViewById(R.id.edt_username);
        etEmail = (EditText) view.findViewById(R.id.edt_email);
        etMobile = (EditText) view.findViewById(R.id.edt_mobile_num);
        etCnfPassword = (EditText) view.findViewById(R.id.edt_password);
        txtShowPass = (TextView) view.findViewById(R.id.txt_show_pass);
        relative_sign_in = (RelativeLayout) view.findViewById(R.id.relative_sign_in);
        chb_remember_me = (CheckBox) view.findViewById(R.id.chb_remember_me);
        chb_age_validate = (CheckBox) view.findViewById(R.id.chb_age_validate);
        txt_country_code= (TextView) view.findViewById(R.id.txt_country_code);
        // A code of "91" is shown as "+91 - ". With no arguments or no CountryCode entry the
        // fallback is "0", shown as "+0 - ". An empty string passed in is kept, giving "+ - ".
        Bundle bundle=getArguments();
        String str_country_code = bundle != null ?bundle.getString("CountryCode", "0"):"0";
        txt_country_code.setText("+"+str_country_code+" - ");
        setListeners();
    }

    private void setListeners() {
        txtShowPass.setOnClickListener(this);
        relative_sign_in.setOnClickListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The host must be LoginActivityNew, because callRegisterApi calls registerEmail on it;
        // any other host makes this cast throw ClassCastException.
        instanceParent = (LoginActivityNew) context;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId())
        {
            case R.id.txt_show_pass:
                showHidePassword(hideShowFlag, etCnfPassword);
                break;
            case R.id.relative_sign_in:
                callRegisterApi();
            break;
        }
    }

    /**
     * Does nothing when the field is empty, so the label and the flag stay as they are. Removing
     * the transformation method shows plain text, and a new PasswordTransformationMethod masks it
     * again. The selection is moved to the end so the cursor stays after the last character, and
     * the label switches between the hide and show strings.
     */
    private void showHidePassword(Boolean show, EditText edt_password) {
        if (edt_password != null && edt_password.getText().toString().length()>0 ) {
            if (show) {
                hideShowFlag = false;
                edt_password.setTransformationMethod(null);
                edt_password.setSelection(edt_password.length());
                Utils.setUnderLineText(txtShowPass, getString(R.string.str_hide));
            } else {
                hideShowFlag = true;
                edt_password.setTransformationMethod(new PasswordTransformationMethod());
                edt_password.setSelection(edt_password.length());
                Utils.setUnderLineText(txtShowPass, getString(R.string.str_show));
            }
        }
    }
}
