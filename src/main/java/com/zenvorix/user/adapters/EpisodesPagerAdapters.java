/*
 * Serves a fixed list of already-built fragments as pages, with titles from a parallel list
 * matched by index. pageTitle must therefore hold at least as many entries as fragmentsList.
 */
package com.zenvorix.user.adapters;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class EpisodesPagerAdapters extends FragmentStatePagerAdapter {
    private ArrayList<Fragment> fragmentsList ;
    private ArrayList<String> pageTitle;
    public EpisodesPagerAdapters(FragmentManager fragmentmanager, ArrayList<Fragment> fragmentList, ArrayList<String> pageTitle) {
        super(fragmentmanager);
        this.fragmentsList =  fragmentList;
        this.pageTitle = pageTitle;
    }

    @Override
    public int getCount() {
        return fragmentsList.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance itself rather than building a new fragment on each call.
        return fragmentsList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitle.get(position);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        // A NullPointerException from the base class's finishUpdate is caught and printed to
        // standard output instead of propagating.
        try {
            super.finishUpdate(container);
        } catch (NullPointerException nullPointerException) {
            System.out.println("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
        }
    }
}
