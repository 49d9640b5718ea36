/*
 * Shows gift items in a RecyclerView using a GiftItemAdapterNew built from the items array, host
 * activity and optional selection callback handed to a constructor. onCreateView only inflates the
 * layout and finds the RecyclerView; onActivityCreated, which runs after it, builds the adapter
 * and attaches it.
 */
package com.zenvorix.user.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvorix.user.R;
import com.zenvorix.user.adapters.GiftItemAdapterNew;
import com.zenvorix.user.interfaces.OnGiftSelectedTwo;
import com.zenvorix.user.models.GridItemsCopy;

/**
 * The warning is suppressed because the data arrives through non-default constructors. A copy made
 * through the empty constructor has an empty array and a null activity.
 */
@SuppressLint("ValidFragment")
public class FragmentGridGiftTwo extends Fragment {
    private GridItemsCopy[] gridItems = new GridItemsCopy[0];
    private GiftItemAdapterNew mGiftAdapter;
    private RecyclerView mGridView;
    private Activity activity;

    private OnGiftSelectedTwo onGiftSelected;

    public FragmentGridGiftTwo() {
    }

    public FragmentGridGiftTwo(GridItemsCopy[] all_items, Activity activity, OnGiftSelectedTwo onGiftSelected) {
        this.gridItems = all_items;
        this.activity = activity;
        this.onGiftSelected = onGiftSelected;
    }

    public FragmentGridGiftTwo(GridItemsCopy[] all_items, Activity activity) {
        this.gridItems = all_items;
        this.activity = activity;
    }

    /**
     * The adapter is built only when an activity was passed in, so a fragment made through the
     * empty constructor shows an empty grid.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (activity != null) {
            mGiftAdapter = new GiftItemAdapterNew(onGiftSelected, activity, gridItems);
            // Guards against a null mGridView; in the normal lifecycle onCreateView has already
            // set it.
            if (mGridView != null) {
                mGridView.setAdapter(mGiftAdapter);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_grid_gift, container, false);
        mGridView = (RecyclerView) view.findViewById(R.id.gv_gift_grid);
        return view;
    }
}
