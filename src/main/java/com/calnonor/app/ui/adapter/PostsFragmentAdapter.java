/*
 * Supplies a fixed list of fragments and their titles to a ViewPager, one page per fragment. Only
 * the page on screen is moved to the resumed state; the others stay at most started.
 */
package com.calnonor.app.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class PostsFragmentAdapter extends FragmentPagerAdapter {
    private final List <Fragment> adapter_Fragments;
    private final String[] adapter_FragTitles;

    public PostsFragmentAdapter(FragmentManager fm, List <Fragment> fragmentList, String[] fragmentTitle) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT limits onResume to the current page.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        adapter_Fragments = fragmentList;
        adapter_FragTitles = fragmentTitle;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return (adapter_Fragments != null && adapter_Fragments.size() > 0) ? adapter_Fragments.get(position) : null;
    }

    @Override
    public int getCount() {
        return (adapter_Fragments != null && adapter_Fragments.size() > 0) ? adapter_Fragments.size() : 0;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The titles array is indexed by page position, so it needs at least as many entries as
        // the fragment list.
        return adapter_FragTitles[position];
    }
}
