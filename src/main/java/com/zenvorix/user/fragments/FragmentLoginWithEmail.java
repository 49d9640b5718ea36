/*
 * Runs the email-and-password login form and hands validated input to the host LoginActivityNew.
 * checkValidation reads the trimmed fields and checks them in order: empty email, malformed email,
 * then empty password. It stops at the first failure, puts the error on that field and returns
 * false. The login click calls loginEmail only after validation passes, and passes the remember-me
 * state as the string "true" or "false". The forgot-password dialog gets this fragment as its
 * callback, so onTaskCompletedPassValue can write a returned value back into the email field. The
 * field hideShowFlag carries the show/hide state of the password between taps.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zenvorix.user.R;
import com.zenvorix.user.activities.LoginActivityNew;
import com.zenvorix.user.utils.ForgetPasswordDialog;
import com.zenvorix.user.utils.TextViewUtils;
import com.zenvorix.user.utils.Utils;

public class FragmentLoginWithEmail extends Fragment implements View.OnClickListener, Utils.CallbackToPassValue {
    private Context context;
    /**
     * True means the password is masked now, so the next tap on txt_show_pass reveals it. Each tap
     * flips it.
     */
    private boolean hideShowFlag=true;
    private LoginActivityNew instanceParent;
    private CheckBox chb_remember_me;
    private EditText etEmail, etPassword;
    private String username, password, device_id;
    private ImageView iv_back_arrow;
    private RelativeLayout relative_log_in;
    private TextView txt_show_pass,txt_forget_password;
    /**
     * Passed on every onResume to Utils.setFirebaseAndGA.
     */
    private String screenName = "Login With Email";

    private boolean checkValidation() {
        username = AppHelpers.getTrimmedText(etEmail);
        password = AppHelpers.getTrimmedText(etPassword);
        if (TextUtils.isEmpty(username)) {
            // For example, an empty email stops here and the password is not checked. For "abc",
            // this test passes, isValidEmail fails, and the invalid-email message is shown
            // instead.
            TextViewUtils.setErrorText(etEmail, context.getResources().getString(R.string.msg_enter_email_address), true);
            return false;
        } else if (!Utils.isValidEmail(username)) {
            TextViewUtils.setErrorText(etEmail, context.getResources().getString(R.string.msg_invalid_email), true);
            return false;
        } else if (TextUtils.isEmpty(password)) {
            TextViewUtils.setErrorText(etPassword, context.getResources().getString(R.string.msg_enter_password), true);
            return false;
        } else {
            // Both errors are cleared only on full success, so an error from an earlier attempt
            // stays until every check passes.
            TextViewUtils.setErrorText(etPassword, null, true);
            TextViewUtils.setErrorText(etEmail, null, true);
            return true;
        }
    }

    private void initViews(View view) {
        iv_back_arrow = (ImageView) view.findViewById(R.id.iv_back_arrow);
        chb_remember_me = (CheckBox) view.findViewById(R.id.chb_remember_me);
        etEmail = (EditText) view.findViewById(R.id.edt_username);
        etPassword = (EditText) view.findViewById(R.id.edt_password);
        relative_log_in = (RelativeLayout) view.findViewById(R.id.relative_log_in);
        txt_show_pass = (TextView) view.findViewById(R.id.txt_show_pass);
        txt_forget_password = (TextView) view.findViewById(R.id.txt_forget_password);
        setListeners();
    }

    private void setListeners() {
        relative_log_in.setOnClickListener(this);
        txt_show_pass.setOnClickListener(this);
        txt_forget_password.setOnClickListener(this);
        iv_back_arrow.setOnClickListener(this);
    }

    /**
     * The parameter shadows the field: the branch reads the parameter and writes the flipped value
     * to the field. When the field is null or empty, nothing changes, so the flag and the label
     * are not toggled.
     */
    private void showHidePassword(Boolean hideShowFlag, final EditText editText) {
        if(editText!=null && editText.getText().toString().length() > 0){
            if (hideShowFlag) {
                this.hideShowFlag = false;
                // A null transformation shows the password as plain text. The next line moves the
                // cursor back to the end of the text.
                editText.setTransformationMethod(null);
                editText.setSelection(editText.length());
                Utils.setUnderLineText(txt_show_pass, getString(R.string.str_hide));


            }
            else {
                this.hideShowFlag = true;
                editText.setTransformationMethod(new PasswordTransformationMethod());
                editText.setSelection(editText.length());
                Utils.setUnderLineText(txt_show_pass, getString(R.string.str_show));
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

        instanceParent = ((LoginActivityNew) context);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_show_pass:
                showHidePassword(hideShowFlag, etPassword);
                break;
            case R.id.iv_back_arrow:
                instanceParent.onBackPressed();
                break;

            case R.id.relative_log_in:
                boolean isValidated=checkValidation();
                if(isValidated) {
                    // The remember-me state is sent as a string, not a boolean.
                    String isRememberMe = chb_remember_me.isChecked() ? "true" : "false";
                    // Reads the same trimmed values that checkValidation stored in username and
                    // password.
                    instanceParent.loginEmail(AppHelpers.getTrimmedText(etEmail), AppHelpers.getTrimmedText(etPassword), isRememberMe);
                }
                break;

            case R.id.txt_forget_password:
                // Uses the raw, untrimmed text, unlike checkValidation, which trims it.
                String emailId = etEmail.getText().toString();
                // An empty or malformed email is replaced by null, so the dialog gets no address
                // instead of bad input.
                if (TextUtils.isEmpty(emailId) || !Utils.isValidEmail(emailId))
                    emailId = null;

                // Passing this as the callback is what routes the dialog's result to
                // onTaskCompletedPassValue.
                ForgetPasswordDialog forgetPasswordDialog = new ForgetPasswordDialog(context, emailId, this, true);
                forgetPasswordDialog.show();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_login_with_email,container,false);
        initViews(view);
        return view;
    }

    @Override
    public void onResume() {
        Utils.setFirebaseAndGA(screenName);
        super.onResume();
    }

    @Override
    public void onTaskCompletedPassValue(String dataString) {
        // etEmail is null until onCreateView has run, and a null result leaves the field
        // unchanged.
        if(etEmail!=null && dataString!=null)
            etEmail.setText(dataString);
    }

}
