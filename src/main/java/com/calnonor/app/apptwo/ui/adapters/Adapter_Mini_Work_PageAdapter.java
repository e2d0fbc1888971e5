package com.calnonor.app.apptwo.ui.adapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calnonor.app.apptwo.ui.fragments.mini.work.Fragment_MyWork_All;
import com.calnonor.app.apptwo.ui.fragments.mini.work.Fragment_MyWork_Audit;
import com.calnonor.app.apptwo.ui.fragments.mini.work.Fragment_MyWork_AuditFailure;
import com.calnonor.app.apptwo.ui.fragments.mini.work.Fragment_MyWork_Power;
import com.calnonor.app.apptwo.ui.fragments.mini.work.Fragment_MyWork_Redact;

/**
 * 我的作品：全部、已发布(videoStatus 40)、审核中(20)、未通过(30)和编辑中(10)五页。
 */
public class Adapter_Mini_Work_PageAdapter extends FragmentPagerAdapter {
    private final String[] mTitles = {"全部", "已发布", "审核中", "未通过", "编辑中"};

    public Adapter_Mini_Work_PageAdapter(FragmentManager fm) {
        // The pages load their lists from setUserVisibleHint, so the adapter keeps calling it.
        super(fm, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new Fragment_MyWork_All();
            case 1:
                return new Fragment_MyWork_Power();
            case 2:
                return new Fragment_MyWork_Audit();
            case 3:
                return new Fragment_MyWork_AuditFailure();
            default:
                return new Fragment_MyWork_Redact();
        }
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
