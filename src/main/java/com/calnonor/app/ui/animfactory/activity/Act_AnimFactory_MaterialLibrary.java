/*
 * Shows a two-tab screen in which a TabLayout is bound to a ViewPager whose pages are a
 * Fragment_Dowload_MyPia and a Fragment_AnimFactory_MaterialLibrary_video, both created in
 * initView and marked for caching. The pager adapter and the tab strip share fragmentTitle, so
 * page order and titles must stay aligned. The video page reports actions through
 * onFunctionListener, which opens either Act_Posts_ChoicePersonModel or Act_RandomTheatre, and the
 * title bar's back button finishes the activity.
 */
package com.calnonor.app.ui.animfactory.activity;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.ui.activity.Act_Posts_ChoicePersonModel;
import com.calnonor.app.ui.activity.Act_RandomTheatre;
import com.calnonor.app.ui.animfactory.fragment.Fragment_AnimFactory_MaterialLibrary_video;
import com.calnonor.app.ui.animfactory.fragment.Fragment_Dowload_MyPia;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.OnFunctionListener;
import com.calnonor.app.ui.view.View_TitleBar;
import com.calnonor.app.utils.IntentData;

import java.util.ArrayList;
import java.util.List;

public class Act_AnimFactory_MaterialLibrary extends Base_Activity implements View.OnClickListener {

    private View_TitleBar titleBar_MaterLibrary;

    private TabLayout tl_MaterLibrary_tabsContainer;
    private ViewPager vp_MaterLibrary_viewPager;

    private final List<Fragment> fragmentList = new ArrayList<>();
    private FragmentAdapter fragmentAdapter;
    /**
     * Tab labels are looked up by page position in getPageTitle, so this array needs one entry per
     * fragment, in the same order as fragmentList.
     */
    private final String[] fragmentTitle = {"Pia剧本", "Vlog"};

    private Fragment_Dowload_MyPia frag_pia;
    private Fragment_AnimFactory_MaterialLibrary_video frag_vlog;

    @Override
    protected void getCurrentIntent() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_animfactory_materiallibrary;
    }

    @Override
    protected void initView() {
        titleBar_MaterLibrary = findViewById(R.id.titleBar_MaterLibrary);

        tl_MaterLibrary_tabsContainer = findViewById(R.id.tl_MaterLibrary_tabsContainer);
        vp_MaterLibrary_viewPager = findViewById(R.id.vp_MaterLibrary_viewPager);

        // Must run after the view lookups above, because initFragmentList attaches the adapter to
        // the pager and binds the tabs to that pager.
        initFragmentList();
    }

    private void initFragmentList() {
        frag_pia = new Fragment_Dowload_MyPia();
        frag_pia.setFragmentCache(true);
        fragmentList.add(frag_pia);

        frag_vlog = new Fragment_AnimFactory_MaterialLibrary_video(1);
        frag_vlog.setFragmentCache(true);
        // Only the second page gets the listener, so only it can start the screens handled in
        // onFunctionListener.
        frag_vlog.setFunctionListener(onFunctionListener);
        fragmentList.add(frag_vlog);

        // The adapter keeps this same list and array rather than copies, so any later change to
        // fragmentList shows through getCount and getItem.
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, fragmentTitle);
        vp_MaterLibrary_viewPager.setAdapter(fragmentAdapter);
        // Creates one tab per adapter page and takes each label from getPageTitle, keeping tab
        // selection and pager swipes in sync.
        tl_MaterLibrary_tabsContainer.setupWithViewPager(vp_MaterLibrary_viewPager);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        titleBar_MaterLibrary.setGoBackBtnListener(() -> finish());
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Field initializers run during construction, so this is already set when initFragmentList
     * hands it to the video page. Type 1 opens Act_Posts_ChoicePersonModel with a carry object
     * marked for release, type 2 opens Act_RandomTheatre with an empty one, and any other type
     * does nothing.
     */
    private final OnFunctionListener onFunctionListener = ((type, object) -> {
        switch (type){
            case 1:
                BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                intent_carryData.setRelease(true);
                intent_carryData.setQuicklyPerformInPosts(false);
                IntentData.startNewActivity(this, Act_Posts_ChoicePersonModel.class, intent_carryData);
                break;
            case 2:
                IntentData.startNewActivity(this, Act_RandomTheatre.class, new BaseIntent_CarryData());
                break;
        }
    });

    public static class FragmentAdapter extends FragmentPagerAdapter {
        private final List<Fragment> adapter_Fragments;
        private final String[] adapter_FragTitles;

        public FragmentAdapter(FragmentManager supportFragmentManager, List<Fragment> fragments, String[] fragmentTitle) {
            // With this behavior only the page on screen is moved to RESUMED, while the other
            // cached page is held at STARTED.
            super(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.adapter_Fragments = fragments;
            this.adapter_FragTitles = fragmentTitle;
        }

        @Override
        public Fragment getItem(int position) {
            // A null or empty list yields null, but getCount reports 0 in that case, so the pager
            // never asks for an item.
            return adapter_Fragments == null || adapter_Fragments.size() <= 0 ? null : adapter_Fragments.get(position);
        }

        @Override
        public int getCount() {
            return adapter_Fragments == null || adapter_Fragments.size() <= 0 ? 0 : adapter_Fragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // There is no bounds check, so a position past the end of the titles array throws
            // ArrayIndexOutOfBoundsException.
            return adapter_FragTitles[position];
        }
    }
}
