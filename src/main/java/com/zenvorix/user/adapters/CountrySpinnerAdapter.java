/*
 * Feeds a spinner from a list of strings, showing only the text before the first hyphen of each,
 * both in the closed spinner and in the drop-down. Each row is inflated fresh on every call, and
 * the drop-down hides the divider view on its last row.
 */
package com.zenvorix.user.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenvorix.user.R;

import java.util.List;

/**
 * Custom Adapter for spinner
 */

public class CountrySpinnerAdapter extends ArrayAdapter {

    private LayoutInflater flater;

    /**
     * The same list handed to ArrayAdapter; getCount and both view methods read it.
     */
    public List<String> countries;


    public CountrySpinnerAdapter(Activity context, int resouceId, int textviewId, List<String> list) {

        super(context, resouceId, textviewId, list);
        flater = context.getLayoutInflater();
        countries = list;
    }

    @Override
    public int getCount() {
        return countries.size();
    }


    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        String countryName = countries.get(position);

        // convertView is ignored, so each call inflates a new row.
        View rowview = flater.inflate(R.layout.items_spinner_views, null, true);

        // Only the first piece is shown. For example, "Alpha-12" shows "Alpha", and a name with no
        // hyphen shows whole.
        String[] strings = countryName.split("-");
        TextView txtTitle = rowview.findViewById(R.id.txt_title);

        txtTitle.setText(strings[0]);
        View linearView = rowview.findViewById(R.id.view);
        // The last row has no divider under it; every other row keeps its divider visible.
        if (countries.size() - 1 == position)
            linearView.setVisibility(View.GONE);


        return rowview;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String countryName = countries.get(position);
        View rowView = flater.inflate(R.layout.items_spinner_adapters, null, true);

        String[] strings = countryName.split("-");

        TextView txtTitle = rowView.findViewById(R.id.txt_title);

        txtTitle.setText(strings[0]);


        return rowView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type.
        return position;
    }
}
