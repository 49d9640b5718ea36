/*
 * Supplies spinner rows that show each string in the items_spinner_adapters layout with the
 * Quicksand Medium font loaded from assets.
 */
package com.zenvorix.user.adapters;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenvorix.user.R;

import java.util.List;

public class SpinnerAdapter extends ArrayAdapter<String>{

    public LayoutInflater inflater;

    public SpinnerAdapter(Activity activitySpinner, int resource,
                          int textViewResourceId, List<String> objects) {
        super(activitySpinner, resource, textViewResourceId, objects);
        inflater = activitySpinner.getLayoutInflater();
    }

    private void setCustomFont(TextView view) {
        // createFromAsset reads the font file on every call, so each row built loads it again.
        Typeface typeFace = Typeface.createFromAsset(getContext().getAssets(), "quicksand_medium.ttf");
        view.setTypeface(typeFace);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String rowItem = getItem(position);
        // A new view is inflated on every call and convertView is ignored; with a null parent the
        // true flag has no effect. getDropDownView is not overridden, so drop-down rows come from
        // ArrayAdapter without this font.
        View v = inflater.inflate(R.layout.items_spinner_adapters, null, true);

        TextView name = (TextView)v.findViewById(R.id.txt_title);
        name.setText(rowItem);
        setCustomFont(name);
        return v;

    }

}
