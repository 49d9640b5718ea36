/*
 * Lets the user search for artists, showing either live search results or a short list of recently
 * picked artists in one RecyclerView. Text changes go through the TextWatcher: two or more
 * characters send a network query, and shorter text reloads the recent entries stored in SQLite.
 * Both paths write into the shared artistSearchList field and bind it through a new
 * ModelSearchAdapter. Tapping an item stores it as a recent search, trims the stored rows, logs
 * analytics and opens the artist profile. Network callbacks drop any response whose query no
 * longer matches the search box.
 */
package com.zenvorix.user.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvorix.user.R;
import com.zenvorix.user.adapters.ModelSearchAdapter;
import com.zenvorix.user.common.SingletonUserInfo;
import com.zenvorix.user.interfaces.ClickItemPosition;
import com.zenvorix.user.models.Contestant;
import com.zenvorix.user.models.SearchResult;
import com.zenvorix.user.models.sqlite.ArtistSearch;
import com.zenvorix.user.retrofit.ApiClient;
import com.zenvorix.user.retrofit.RestCallBack;
import com.zenvorix.user.utils.RazrApplication;
import com.zenvorix.user.utils.SqliteDBHandler;
import com.zenvorix.user.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class ActivityArtistSearch extends RazrActivity implements ClickItemPosition {

    /**
     * Row count that the stored recent searches may reach before clickOnItem asks the database
     * handler to delete the others.
     */
    public static final int RECENT_SEARCH_SIZE = 3;

    /**
     * Shared by the recent-search and live-search paths; it is reassigned rather than only
     * mutated, so each path builds a new adapter around the current reference.
     */
    private List<Contestant> artistSearchList = new ArrayList<>();
    private LinearLayout layoutNoInternet;
    private LinearLayout linear_search_parent;
    private LinearLayout parentLayout;
    private ModelSearchAdapter modelSearchAdapter;
    private Context mContext;
    private ClickItemPosition clickItemPosition;
    private ImageView iv_back_arrow;
    private TextView txt_recent_search;
    private TextView txt_no_result;
    private EditText edtSearchText;
    private ImageView iv_search;
    private RecyclerView rcv_searchList;
    private TextView txt_toolbar_title;
    private Button btn_error_retry;
    private String screenName = "ArtistSearch";

    /**
     * Walks the stored rows from last to first, so rows read as [A, B, C] come out as [C, B, A].
     * Only id, first and last name and picture are copied into each Contestant.
     */
    private List<Contestant> convertToJson(List<ArtistSearch> artistSearchList) {
        List<Contestant> artistSearchJSON = new ArrayList<>();
        for (int i = artistSearchList.size() - 1; i >= 0; i--) {
            Contestant searchArtist = new Contestant();
            ArtistSearch search = artistSearchList.get(i);
            searchArtist.id = search._id;
            searchArtist.firstName = search.first_name;
            searchArtist.lastName = search.last_name;
            searchArtist.picture = search.picture;
            artistSearchJSON.add(searchArtist);
        }
        return artistSearchJSON;
    }

    /**
     * The recent-search header and the search icon start hidden. The layout manager is built from
     * mContext, so onCreate must assign mContext before calling this.
     */
    private void initViews() {

        parentLayout = findViewById(R.id.parentLayout);

        txt_no_result = findViewById(R.id.txt_no_result);

        linear_search_parent = findViewById(R.id.linear_search_parent);

        txt_recent_search = findViewById(R.id.txt_recent_search);
        txt_recent_search.setVisibility(View.GONE);
        layoutNoInternet = findViewById(R.id.layoutNoInternet);

        btn_error_retry = findViewById(R.id.btn_error_retry);

        iv_back_arrow = findViewById(R.id.back_button);
        edtSearchText = findViewById(R.id.edtSearchText);
        iv_search = findViewById(R.id.iv_search);
        iv_search.setVisibility(View.GONE);

        txt_toolbar_title = findViewById(R.id.title);
        txt_toolbar_title.setText(getString(R.string.str_search));

        rcv_searchList = findViewById(R.id.rcv_searchList);
        rcv_searchList.setLayoutManager(new LinearLayoutManager(mContext));
        rcv_searchList.setHasFixedSize(true);
    }

    private void loadRecentSearch() {
        // 16 identifies the artist search table
        List artistSearchList = SqliteDBHandler.getInstance().readAllData(16);
        // Cleared first so that an empty or null table leaves the list empty instead of keeping
        // earlier live results.
        this.artistSearchList.clear();
        if (artistSearchList != null && artistSearchList.size() != 0) {
            txt_recent_search.setVisibility(View.VISIBLE);
            this.artistSearchList = convertToJson(artistSearchList);
        }
        // A new adapter is bound each time, so the RecyclerView never holds on to a list reference
        // that was replaced.
        modelSearchAdapter = new ModelSearchAdapter(mContext, this.artistSearchList, clickItemPosition);
        rcv_searchList.setAdapter(modelSearchAdapter);
        modelSearchAdapter.notifyDataSetChanged();

        // Recent searches are not query results, so the no-result message is hidden on this path.
        txt_no_result.setVisibility(View.GONE);
    }


    private void loadSearchResult(String searchText) {

        String language = SingletonUserInfo.getInstance().getUserLanguage();
        ApiClient.get().getArtistSearchResult(searchText, language).enqueue(new RestCallBack<SearchResult>() {
            @Override
            public void onResponseSuccess(Response<SearchResult> response) {
                // searchText is the query this request was sent for. If the box has changed since,
                // for example a reply for "ab" arriving after the user typed "abc", the reply is
                // ignored so it cannot overwrite newer results.
                if (!searchText.equals(edtSearchText.getText().toString())) {
                    return;
                }
                linear_search_parent.setVisibility(View.VISIBLE);
                layoutNoInternet.setVisibility(View.GONE);
                // Cleared before the body is checked, so an empty result list leaves no earlier
                // entries behind.
                artistSearchList.clear();
                if (response.body() != null && response.body().results != null) {
                    if (response.body().results.contestants != null && response.body().results.contestants.size() != 0) {
                        // The field now points at the response's own list, which the new adapter
                        // below wraps.
                        artistSearchList = response.body().results.contestants;
                        txt_recent_search.setVisibility(View.GONE);
                        txt_no_result.setVisibility(View.GONE);
                    } else {
                        txt_recent_search.setVisibility(View.GONE);
                        txt_no_result.setVisibility(View.VISIBLE);
                    }
                    modelSearchAdapter = new ModelSearchAdapter(mContext, artistSearchList, clickItemPosition);
                    rcv_searchList.setAdapter(modelSearchAdapter);
                    modelSearchAdapter.notifyDataSetChanged();

                } else {
                    // With no usable body the current adapter is only refreshed, not replaced.
                    modelSearchAdapter.notifyDataSetChanged();
                    txt_recent_search.setVisibility(View.GONE);
                    txt_no_result.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onResponseFailure(int statusCode, String error) {
                // Same staleness check as in the success path, so an old failure cannot hide a
                // newer successful result.
                if (!searchText.equals(edtSearchText.getText().toString())) {
                    return;
                }
                Toast.makeText(mContext, getString(R.string.msg_internet_connection), Toast.LENGTH_SHORT).show();
                // The no-internet layout replaces the search area, and the list is emptied and
                // rebound so no old rows show behind it.
                layoutNoInternet.setVisibility(View.VISIBLE);
                linear_search_parent.setVisibility(View.GONE);
                artistSearchList.clear();
                modelSearchAdapter = new ModelSearchAdapter(mContext, artistSearchList, clickItemPosition);
                rcv_searchList.setAdapter(modelSearchAdapter);
                modelSearchAdapter.notifyDataSetChanged();

                Utils.sendEventGA(screenName, "Artist Search Result For : " + error, "Failed");
            }

        });
    }



    private void setListeners() {

        btn_error_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry only switches the search area's visibility from the current network state;
                // the query is sent again only when the text changes.
                if (Utils.isNetworkAvailable(mContext)) {
                    linear_search_parent.setVisibility(View.VISIBLE);
                } else {
                    linear_search_parent.setVisibility(View.GONE);
                }
            }
        });

        iv_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        edtSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // One character or none shows recent searches, while "ab" and anything longer
                // sends a query. Every change at two or more characters sends its own request, and
                // the staleness checks in the callbacks discard the outdated ones.
                if (s != null && s.length() >= 2)
                    loadSearchResult(s.toString());
                else
                    loadRecentSearch();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    public void clickOnItem(int position, int directed, Object object) {
        // The object from the adapter is cast to Contestant, so items bound from either path must
        // be Contestant instances.
        Contestant contestant = (Contestant) object;
        ArtistSearch search = new ArtistSearch();
        search._id = contestant.id;
        search.last_name = contestant.lastName;
        search.first_name = contestant.firstName;
        search.picture = contestant.picture;
        Utils.sendEventGA(screenName, "Artist Search For : " + contestant.firstName + " " + contestant.lastName, "Success");
        RazrApplication.getInstance().actionModelSearch(search._id, search.first_name, search.last_name, SingletonUserInfo
                .getInstance().getUserDetails()._id);
        // Any stored row with the same id is deleted before the insert, so picking an artist again
        // leaves one row for that artist instead of a duplicate.
        SqliteDBHandler.getInstance().deleteSearchArtist(contestant.id);
        SqliteDBHandler.getInstance().insertData(16, search);
        List artistSearches = SqliteDBHandler.getInstance().readAllData(16);
        // The count is taken after the insert above, so trimming runs whenever the new entry
        // takes the table past RECENT_SEARCH_SIZE rows.
        if (artistSearches.size() > RECENT_SEARCH_SIZE) {
            SqliteDBHandler.getInstance().deleteOtherSearchRecords(artistSearches);
        }
        Intent intent = new Intent(mContext, ActivityArtistProfile.class);
        // Contestant is passed whole as an extra, so it must be Serializable or Parcelable for
        // putExtra to accept it.
        intent.putExtra("Contestant", contestant);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // The keyboard opened in onCreate is hidden before the activity closes.
        Utils.hideKeyboard(mContext);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artist_search);
        // mContext and clickItemPosition are set before initViews and setListeners, which read
        // both when building the layout manager and adapters.
        mContext = this;
        clickItemPosition = this;
        initViews();
        setListeners();
        Utils.showKeyboard(mContext);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the box runs the TextWatcher, which loads the recent searches, so returning
        // from a profile shows the entry that was just stored.
        edtSearchText.setText("");
        RazrApplication.getInstance().actionActivity(screenName,SingletonUserInfo.getInstance().getUserDetails()._id);
        Utils.setFirebaseAndGA(screenName);
    }

}
