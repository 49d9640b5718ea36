/*
 * Shows a searchable country list in a dialog and reports the tapped row to a ClickItemPosition.
 * Each entry is a name and a code joined by "-", which the inner CountryAdapter splits for
 * display. Every edit to the search field filters the adapter's own copy of the list, while the
 * caller's list is left as it was. onCreate sizes the window from getDisplayDimensions, which
 * removes the status bar from the screen height when the usable height still includes it.
 */
package com.zenvorix.user.utils;

import app.helpers.AppHelpers;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvorix.user.R;
import com.zenvorix.user.interfaces.ClickItemPosition;

import java.util.ArrayList;
import java.util.List;

public class CountryCustomDialog extends Dialog {

    private LinearLayoutManager linearLayoutManager;
    private RecyclerView rcv_countryList;
    private CountryAdapter countryAdapter;
    private EditText edit_country;
    /**
     * The caller's list; the adapter reads it as the full set and never modifies it.
     */
    private List<String> countryListDialog;
    private Context context;
    private ClickItemPosition clickItemPosition;

    public CountryCustomDialog(@NonNull Context context, List<String> countryListDialog, ClickItemPosition clickItemPosition) {
        super(context);
        this.countryListDialog = countryListDialog;
        this.context = context;
        this.clickItemPosition = clickItemPosition;
    }

    private void initViews() {
        edit_country = findViewById(R.id.edit_country);
        rcv_countryList = findViewById(R.id.rcv_countryList);
        rcv_countryList.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(context);
        rcv_countryList.setLayoutManager(linearLayoutManager);
        countryAdapter = new CountryAdapter(context, countryListDialog, clickItemPosition);
        rcv_countryList.setAdapter(countryAdapter);
        // Listeners are set only after the adapter exists, because afterTextChanged calls straight
        // into it.
        setListeners();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_country);
        initViews();
        Point point2 = getDisplayDimensions(context);
        int outricesW = point2.x;
        // Another 30 pixels comes off the top and 30 off the bottom, so a 2340-pixel height gives
        // a 2280-pixel window.
        int outricesH = point2.y - 30 - 30;
        getWindow().setLayout(outricesW, outricesH);
        // Touches outside no longer close the dialog; the back key still closes it through the
        // overridden onBackPressed.
        setCancelable(false);
    }

    private void setListeners() {
        edit_country.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change filters on the whole current text, not just the part that changed.
                countryAdapter.filterList(s.toString());
            }
        });
    }


    public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.countryViewHolder> {

        private Context context;
        private List<String> countryList;
        /**
         * The rows actually shown: it starts as a full copy and filterList rebuilds it, while
         * countryList stays the full source.
         */
        private List<String> duplicateList;
        private ClickItemPosition clickItemPosition;

        public CountryAdapter(Context context, List<String> countryList, ClickItemPosition clickItemPosition) {
            this.context = context;
            this.countryList = countryList;
            duplicateList = new ArrayList<>();
            duplicateList.addAll(countryList);
            this.clickItemPosition = clickItemPosition;
        }

        public void filterList(String name) {
            // An empty query brings every entry back.
            if (name.equals("") || name.length() == 0) {
                duplicateList.clear();
                duplicateList.addAll(countryList);
                notifyDataSetChanged();
            } else {
                duplicateList.clear();
                for (int i = 0; i < countryList.size(); i++) {
                    // A row matches if it contains the query as typed, or its lowercased form
                    // contains the lowercased query. "ind", "Ind" and "IND" all match "India".
                    if (countryList.get(i).contains(name)) {
                        duplicateList.add(countryList.get(i));
                    } else if (countryList.get(i).toLowerCase().contains(name.toLowerCase())) {
                        duplicateList.add(countryList.get(i));
                    }
                }
                notifyDataSetChanged();
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Returning the position as the view type gives each row its own type, so RecyclerView
            // only reuses a holder for the same position.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public int getItemCount() {
            return duplicateList.size();
        }

        @NonNull
        @Override
        public countryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View rootView = AppHelpers.inflateLayout(parent, R.layout.items_spinner_views, parent, false);
            return new countryViewHolder(rootView);
        }

        @Override
        public void onBindViewHolder(@NonNull countryViewHolder holder, int position) {
            String model = duplicateList.get(position);
            // "India-91" splits into "India" and "91", which are shown as "India" and "+91"; an
            // entry needs at least one "-" for index 1 to exist.
            String[] countryDataArr = model.split("-");
            holder.txt_title.setText(countryDataArr[0]);
            holder.txt_title_code.setText(AppHelpers.newStringBuilder("+").append(countryDataArr[1]).toString());
            holder.rowParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports 0, the row's position and the split parts; once a filter is active,
                    // the position indexes the filtered list, not the caller's list.
                    clickItemPosition.clickOnItem(0, position, countryDataArr);
                }
            });

        }

        public class countryViewHolder extends RecyclerView.ViewHolder {
            private TextView txt_title, txt_title_code;
            private RelativeLayout rowParent;

            public countryViewHolder(@NonNull View itemView) {
                super(itemView);
                txt_title = itemView.findViewById(R.id.txt_title);
                txt_title_code = itemView.findViewById(R.id.txt_title_code);
                rowParent = itemView.findViewById(R.id.rowParent);
            }
        }
    }


    @Override
    public void onBackPressed() {
        // dismiss rather than cancel, so back closes the dialog despite setCancelable(false) and
        // no cancel listener runs.
        dismiss();
    }

    /**
     * Combines getMetrics, which gives the usable area, with getRealMetrics, which gives the full
     * screen; the difference between the two heights decides whether the status bar still has to
     * be removed.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @NonNull
    public static Point getDisplayDimensions(Context context) {

        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        DisplayMetrics displaymetrics = new DisplayMetrics();
        display.getMetrics(displaymetrics);

        int width = displaymetrics.widthPixels;
        int height = displaymetrics.heightPixels;

        display.getRealMetrics(displaymetrics);
        int mHeightPixels = displaymetrics.heightPixels;

        int statusBarHeight = getStatusBarHeight(context);
        int navigationBarHeight = getNavigationBarHeight(context);

        int temp = mHeightPixels - height;
        // leave out the status bar when the usable height still contains it
        if (temp == 0 || temp == navigationBarHeight) {
            // With a real height of 2400, a 48-pixel navigation bar and a 60-pixel status bar, a
            // usable height of 2400 becomes 2340 and one of 2352 becomes 2292; any other
            // difference leaves the usable height unchanged.
            height = height - statusBarHeight;
        }
        return new Point(width, height);
    }

    /**
     * Looks up the platform's navigation_bar_height dimension by name and returns 0 when the
     * resource is absent, in which case only a zero difference above triggers the status-bar trim.
     */
    public static int getNavigationBarHeight(Context c) {
        Resources resources = c.getResources();

        int result = 0;
        @SuppressLint("InternalInsetResource")
        int resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId);
        }

        return result;
    }

    /**
     * Same lookup for status_bar_height; when the resource is absent it returns 0 and nothing is
     * subtracted.
     */
    public static int getStatusBarHeight(Context c) {
        Resources resources = c.getResources();

        int result = 0;
        @SuppressLint("InternalInsetResource")
        int resourceId = resources.getIdentifier("status_bar_height", "dimen",
                "android");
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId);
        }

        return result;
    }


}
