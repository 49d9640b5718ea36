/*
 * Shows a searchable list of state names taken from a string-array resource. onCreateView fills
 * stateList first, then initViews builds ContactsAdapter on that list, so the order matters. Each
 * text change runs the adapter's filter, and the list is made transparent while the search text is
 * empty. The search icon opens the search bar and the cancel icon hides it.
 */
package com.zenvorix.user.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvorix.user.R;

import java.util.ArrayList;
import java.util.Arrays;

public class FragmentSearch extends Fragment implements View.OnClickListener, ContactsAdapter.ContactsAdapterListener {

    public RecyclerView recyclerView;
    public ArrayList<String> stateList;
    private ContactsAdapter mAdapter;
    private TextView tvFilter, tvSort;
    private ImageView ivSearch, ivCancel;
    private EditText et_search;
    private ConstraintLayout clSearch;

    public FragmentSearch() {
    }

    /**
     * Needs an attached activity to read resources, and builds a new list on each call.
     */
    private void getContacts() {
        stateList = new ArrayList<>();
        stateList.addAll(Arrays.asList(getActivity().getResources().getStringArray(R.array.states_list)));
    }

    private void initViews(View view) {
        ivSearch = view.findViewById(R.id.iv_search);
        ivCancel = view.findViewById(R.id.iv_cancel);
        tvFilter = view.findViewById(R.id.tv_filter);
        tvSort = view.findViewById(R.id.tv_sort);
        clSearch = view.findViewById(R.id.cl_search);
        et_search = view.findViewById(R.id.et_search);
        recyclerView = view.findViewById(R.id.rcv_search);
        mAdapter = new ContactsAdapter(getActivity(), stateList, this);
        // The third argument reverses the layout, so items stack from the bottom of the
        // RecyclerView upward.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);
        ivSearch.setOnClickListener(this);
        ivCancel.setOnClickListener(this);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text only makes the list transparent; it keeps its space in the layout.
                if (s.length() == 0) {
                    recyclerView.setAlpha(0.0f);
                }else {
                    recyclerView.setAlpha(1.0f);
                }
                // Every change, including clearing the field, is passed to the adapter's filter.
                mAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search:
                clSearch.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_cancel:
                clSearch.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Selecting an entry does nothing here.
     */
    @Override
    public void onContactSelected(String o) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        getContacts();
        initViews(view);
        return view;
    }
}
