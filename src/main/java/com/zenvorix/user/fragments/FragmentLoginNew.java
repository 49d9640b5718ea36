/*
 * Shows the first login screen, where four controls lead to home, sign-up, mobile login or email
 * login. onAttach stores the host activity, which must be a LoginActivityNew because of the cast.
 * onCreateView inflates the layout, and initViews finds the four controls and makes this fragment
 * their click handler. onClick then picks an action from the view id. Skip opens HomeActivity and
 * finishes the host. Sign-up swaps UserRegistrationPage into the frame_login container, and the
 * mobile and email choices are handed to the host's transactFragment with a constant from
 * Appconstants.
 */
package com.zenvorix.user.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.transition.Fade;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zenvorix.user.R;
import com.zenvorix.user.activities.HomeActivity;
import com.zenvorix.user.activities.LoginActivityNew;
import com.zenvorix.user.utils.DetailTransitions;
import com.zenvorix.user.common.Appconstants;

public class FragmentLoginNew extends Fragment implements View.OnClickListener {

    private TextView tvTitleLogin, tvAccount, tvSwitch, tvBtnLogin,txt_skip_now;
    private EditText etEmail, etPassword;
    private LinearLayout linearAuthLogin, linearEmail, linearPassword, linearEtEmail, linearEtPassword, linearSwitchLogin;
    private ImageView ivAuthTwitter, ivEmail, ivPassword;
    private LoginActivityNew instanceParent;
    private Context context;
    private RelativeLayout relative_login_signup,relative_login_mobile,relative_login_email;

    public FragmentLoginNew() {
        // Required empty public constructor
    }

    private void gotoSignupPage() {
        Fragment fragment = new UserRegistrationPage();
        fragment.setSharedElementEnterTransition(new DetailTransitions());
        fragment.setEnterTransition(new Fade());
        // Sets a fade on this outgoing fragment so it fades out while the registration page fades
        // in with its shared-element transition.
        setExitTransition(new Fade());
        fragment.setSharedElementReturnTransition(new DetailTransitions());
        // addToBackStack(null) lets the back button pop the registration page and bring this
        // fragment back, instead of leaving the activity.
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frame_login, fragment)
                .addToBackStack(null)
                .commit();
    }

    private void initViews(View view) {
        txt_skip_now = (TextView) view.findViewById(R.id.txt_skip_now);
        relative_login_signup = (RelativeLayout) view.findViewById(R.id.relative_login_signup);
        relative_login_mobile = (RelativeLayout) view.findViewById(R.id.relative_login_mobile);
        relative_login_email = (RelativeLayout) view.findViewById(R.id.relative_login_email);

        // Must run after the four findViewById calls above, because setListeners dereferences
        // those fields.
        setListeners();
    }

    private void setListeners() {
        txt_skip_now.setOnClickListener(this);
        relative_login_signup.setOnClickListener(this);
        relative_login_mobile.setOnClickListener(this);
        relative_login_email.setOnClickListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

        // The cast throws ClassCastException if this fragment is attached to any other activity
        // type.
        instanceParent = ((LoginActivityNew) context);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_skip_now:
                Intent intent = new Intent(getActivity(), HomeActivity.class);
                // NEW_TASK with CLEAR_TOP starts HomeActivity while clearing any activities above
                // an existing instance of it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getActivity().startActivity(intent);
                // Finishing the host removes the login activity, so pressing back on the home
                // screen does not return here.
                getActivity().finish();
                break;
            case R.id.relative_login_signup:
                gotoSignupPage();
                break;
            case R.id.relative_login_mobile:
                // The host activity decides which fragment to show for each Appconstants value;
                // this fragment only passes the choice on.
                instanceParent.transactFragment(Appconstants.LOGIN_MOBILE);
                break;
            case R.id.relative_login_email:
                instanceParent.transactFragment(Appconstants.LOGIN_EMAIL);
                break;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_login_new,container,false);
        initViews(view);
        return view;
    }

}
