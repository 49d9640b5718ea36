/*
 * Shows the first signup step: language and currency spinners, a country picker and a next button
 * that swaps in FragmentSignupDetails. Tapping the country row opens a CountryCustomDialog over
 * the list loaded by readCountryFile. Its callback stores the chosen code in countryCode and the
 * name in txt_country_name. gotoSignupDetailsPage later passes countryCode as the CountryCode
 * argument, so the code stays empty if no country was picked.
 */
package com.zenvorix.user.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.transition.Fade;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zenvorix.user.R;
import com.zenvorix.user.adapters.CountrySpinnerAdapter;
import com.zenvorix.user.adapters.SpinnerAdapter;
import com.zenvorix.user.interfaces.ClickItemPosition;
import com.zenvorix.user.utils.CountryCustomDialog;
import com.zenvorix.user.utils.DetailTransitions;
import com.zenvorix.user.utils.ReadCountryFile;

import java.util.ArrayList;
import java.util.List;

public class FragmentSignupNew extends Fragment{

    private Spinner sp_english,sp_currency;
    private SpinnerAdapter langAdapters;
    private SpinnerAdapter currencyAdapter;
    private Context context;
    private RelativeLayout relative_country;
    private TextView txt_country_name;
    private CountrySpinnerAdapter countryAdapter;
    private CountryCustomDialog customDialog;
    private List<String> listCountry = new ArrayList<String>();
    private List<String> listLanguage = new ArrayList<String>();
    private List<String> arrayListCountry;
    private List<String> listCurrency = new ArrayList<String>();
    /**
     * This stays empty until a country is picked and is passed on unchanged as the next step's
     * CountryCode argument.
     */
    private String countryCode ="";
    private Activity activity;
    private Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
       View view= inflater.inflate(R.layout.fragment_signup_new, container, false);
       // mContext must be set before initSpinnerList, because readCountryFile builds the country
       // list from it.
       mContext=getActivity();
       activity=(Activity)mContext;
       // Views are bound before setListeners uses relative_country, and the lists are filled
       // before setSpinnerAdapters hands them to the adapters.
       initViews(view);
       setListeners();
       initSpinnerList();
       setSpinnerAdapters();
       View.OnClickListener call_signup_details_fragment = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoSignupDetailsPage();
            }
        };
        view.findViewById(R.id.relative_next).setOnClickListener(call_signup_details_fragment);
        return view;
    }

    /**
     * Clears the lists before adding to them, so a recreated view does not repeat entries. This
     * happens on returning from the back stack, when the fragment instance and its list fields
     * survive but its view is rebuilt.
     */
    private void initSpinnerList() {
        readCountryFile();
        listLanguage.clear();
        listCurrency.clear();
        listLanguage.add("Engish");
        listLanguage.add("Hindi");
        listLanguage.add("Marathi");
        listCurrency.add(getString(R.string.Rs));
    }

    private void initViews(View view) {
        sp_english= (Spinner) view.findViewById(R.id.sp_english);
        sp_currency= (Spinner) view.findViewById(R.id.sp_currency);
        relative_country= (RelativeLayout) view.findViewById(R.id.relative_country);
        txt_country_name= (TextView) view.findViewById(R.id.txt_country_name);
    }

    private void setListeners() {
        relative_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap over the list loaded in readCountryFile.
                customDialog = new CountryCustomDialog(mContext, arrayListCountry, new ClickItemPosition() {
                    @Override
                    public void clickOnItem(int pos, int type, Object name) {
                        // The selected item is a String array holding the country name at index 0
                        // and its code at index 1.
                        String[] parseData= (String[]) name;
                        countryCode=parseData[1];
                        txt_country_name.setText(parseData[0]);
                        // customDialog is assigned before show, so it refers to this same dialog
                        // when the callback runs.
                        customDialog.dismiss();
                    }
                });
                customDialog.setCancelable(false);
                customDialog.show();
            }
        });
    }

    /**
     * Replaces the content of R.id.frame_login with the details fragment and adds the step to the
     * back stack, so Back returns here. The transitions set the enter, exit and shared-element
     * animations for both directions.
     */
    private void gotoSignupDetailsPage() {
        Fragment gotoSignupDetailsFragment = new FragmentSignupDetails();
        Bundle bundleArgs = new Bundle();
        bundleArgs.putString("CountryCode", countryCode);
        gotoSignupDetailsFragment.setArguments(bundleArgs);
        gotoSignupDetailsFragment.setSharedElementEnterTransition(new DetailTransitions());
        gotoSignupDetailsFragment.setEnterTransition(new Fade());
        setExitTransition(new Fade());
        gotoSignupDetailsFragment.setSharedElementReturnTransition(new DetailTransitions());
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.frame_login, gotoSignupDetailsFragment).addToBackStack(null).commit();
    }

    /**
     * Both spinners use the same row and drop-down layouts and wrap the list objects filled in
     * initSpinnerList.
     */
    private void setSpinnerAdapters() {
        langAdapters=new SpinnerAdapter(activity,R.layout.items_spinner_adapters,R.id.txt_title,listLanguage);
        sp_english.setAdapter(langAdapters);
        langAdapters.setDropDownViewResource(R.layout.items_spinner_views);

        currencyAdapter=new SpinnerAdapter(activity,R.layout.items_spinner_adapters,R.id.txt_title,listCurrency);
        sp_currency.setAdapter(currencyAdapter);
        currencyAdapter.setDropDownViewResource(R.layout.items_spinner_views);
    }

    /* Loads the country list */
    private void readCountryFile() {
        arrayListCountry = new ReadCountryFile(mContext).getCountryList();
    }
}
