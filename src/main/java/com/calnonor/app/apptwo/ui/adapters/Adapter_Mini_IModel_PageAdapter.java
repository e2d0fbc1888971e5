/*
 * Supplies a ViewPager with three fragment pages and their tab titles. getCount is taken from the
 * title array, and getItem maps position 0 to a person page, 1 to an action page and any other
 * position to a prop page. The title order and the switch must therefore change together.
 */
package com.calnonor.app.apptwo.ui.adapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calnonor.app.apptwo.ui.fragments.mini.Fragment_ActionModel;
import com.calnonor.app.apptwo.ui.fragments.mini.Fragment_PersonModel;
import com.calnonor.app.apptwo.ui.fragments.mini.Fragment_PropModel;

/**
 * 我的模型：人物、动作和道具三页。
 */
public class Adapter_Mini_IModel_PageAdapter extends FragmentPagerAdapter {
    /**
     * Index i titles the page that getItem builds for position i, and the array length sets the
     * page count.
     */
    private final String[] mTitles = {"人物", "动作", "道具"};

    public Adapter_Mini_IModel_PageAdapter(FragmentManager fm) {
        // The pages load their lists from setUserVisibleHint, so the adapter keeps calling it.
        super(fm, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when it has no stored fragment for that
        // position, so each call builds a new instance; position 2 and any other value fall to the
        // default.
        switch (position) {
            case 0:
                return new Fragment_PersonModel();
            case 1:
                return new Fragment_ActionModel();
            default:
                return new Fragment_PropModel();
        }
    }

    @Override
    public int getCount() {
        // Three, taken from the titles, so adding a title without a matching case would show an
        // extra prop page.
        return mTitles.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes the array directly, so a position outside 0 to 2 throws
        // ArrayIndexOutOfBoundsException.
        return mTitles[position];
    }
}
