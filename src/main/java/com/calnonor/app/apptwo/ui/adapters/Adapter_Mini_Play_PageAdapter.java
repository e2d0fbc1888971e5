/*
 * Feeds a ViewPager five fragment pages built from an array of Supplier factories, one per title.
 * The public constructor passes the five play fragments, and the protected varargs constructor
 * lets a subclass pass its own. getItem calls the supplier at that position, while getCount and
 * getPageTitle both read the title array. A pages array shorter than five therefore makes getItem
 * throw for the missing positions.
 */
package com.calnonor.app.apptwo.ui.adapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calnonor.app.apptwo.ui.fragments.mini.play.Fragment_MyPlay_All;
import com.calnonor.app.apptwo.ui.fragments.mini.play.Fragment_MyPlay_Audit;
import com.calnonor.app.apptwo.ui.fragments.mini.play.Fragment_MyPlay_AuditFailure;
import com.calnonor.app.apptwo.ui.fragments.mini.play.Fragment_MyPlay_Power;
import com.calnonor.app.apptwo.ui.fragments.mini.play.Fragment_MyPlay_Redact;

import java.util.function.Supplier;

/**
 * 我的剧本：全部、已发布(playStatus 40)、审核中(20)、未通过(30)和编辑中(10)五页。
 */
public class Adapter_Mini_Play_PageAdapter extends FragmentPagerAdapter {
    private final String[] mTitles = {"全部", "已发布", "审核中", "未通过", "编辑中"};
    /**
     * Index i must build the page that mTitles[i] names.
     */
    private final Supplier<Fragment>[] mPages;

    public Adapter_Mini_Play_PageAdapter(FragmentManager fm) {
        this(fm, Fragment_MyPlay_All::new, Fragment_MyPlay_Power::new, Fragment_MyPlay_Audit::new,
                Fragment_MyPlay_AuditFailure::new, Fragment_MyPlay_Redact::new);
    }

    /** The five pages in the titles' order; Adapter_Mini_Work_PageAdapter gives its own. */
    @SafeVarargs
    protected Adapter_Mini_Play_PageAdapter(FragmentManager fm, Supplier<Fragment>... pages) {
        // The pages load their lists from setUserVisibleHint, so the adapter keeps calling it.
        super(fm, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        // Keeps the array reference without copying, so an array passed explicitly stays shared
        // with the caller.
        mPages = pages;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Calls the supplier each time, so every call returns a new fragment; position 3, for
        // example, runs the fourth supplier, whose page is titled 未通过.
        return mPages[position].get();
    }

    @Override
    public int getCount() {
        // The count follows the titles, not mPages, so both arrays must hold five entries.
        return mTitles.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
