/*
 * Hosts a tabbed pager that now holds one page, a Fragment_Home_Free_Room titled "同人房", plus a
 * back icon that closes the activity. initView finds the tab strip, pager and back icon, installs
 * a tab listener that enlarges the selected tab's label, then calls initFragmentList, which fills
 * fragmentList, wraps it in Modelling_HomeFragmentAdapter and binds the tabs to the pager.
 * initListener wires the back icon, so it needs the view that initView found. fragmentList and
 * fragmentTitle are passed by reference to the adapter, which matches pages and titles by index.
 */
package com.calnonor.app.ui.modelling.activity;

import android.annotation.SuppressLint;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_commonConfigSelect_Request;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.live.fragment.Fragment_Home_Free_Room;

import java.util.ArrayList;
import java.util.List;

/**
 * Act_PaiAndSamePerson
 * 排和同人
 * */
public class Act_PaiAndSamePerson extends Base_Activity implements View.OnClickListener{

    /**
     * Pages in display order. The adapter keeps this same list rather than a copy, so it sees
     * later additions, and each call to initFragmentList appends one more page.
     */
    private final ArrayList<Fragment> fragmentList = new ArrayList<>();
    private Fragment_Home_Free_Room fragmentHomeFreeRoom;
    private TabLayout tl_subjectPosts_tabsContainer;//tablayout
    private ViewPager vp_subjectPosts_viewPager;//ViewPager
    private AppCompatImageView modelling_img_live_room_back;//返回按钮

    /**
     * Tab titles indexed in step with fragmentList. getPageTitle reads them by position, so the
     * array needs at least as many entries as there are pages.
     */
    private String[] fragmentTitle={"同人房"};

    @Override
    protected void getCurrentIntent() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_pair_sameperson;
    }

    @Override
    protected void initView() {
        tl_subjectPosts_tabsContainer=findViewById(R.id.tl_mainTopicPosts_tabsContainer);
        vp_subjectPosts_viewPager=findViewById(R.id.mainTopicPosts_viewPager);
        modelling_img_live_room_back=findViewById(R.id.modelling_img_live_room_back);

        /*标题点击后放大--*/
        tl_subjectPosts_tabsContainer.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A new 20sp TextView in the radio_272e36 color replaces the tab's default view,
                // which is what makes the selected title look enlarged. A fresh one is built on
                // every selection.
                TextView textView = new TextView(Act_PaiAndSamePerson.this);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
                textView.setTextColor(getResources().getColor(R.color.radio_272e36));
                textView.setText(tab.getText());
                tab.setCustomView(textView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Removing the custom view returns the tab to its default rendering, undoing the
                // enlargement done in onTabSelected.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        /*默认加载*/
        initFragmentList();
        /*标题点击后放大--*/
    }

    /**
     * Builds the page list and hands it to the pager. It dereferences the pager and the tab
     * layout, so it must run after initView has looked them up.
     */
    private void initFragmentList() {
        fragmentTitle=new String[]{"同人房"};
        fragmentHomeFreeRoom=new Fragment_Home_Free_Room();
        fragmentList.add(fragmentHomeFreeRoom);

        Modelling_HomeFragmentAdapter fragmentAdapter=new Modelling_HomeFragmentAdapter(getSupportFragmentManager(),fragmentList,fragmentTitle);
        vp_subjectPosts_viewPager.setAdapter(fragmentAdapter);
        // The tab layout creates one tab per adapter page, labelled through getPageTitle, and
        // selecting a tab switches the pager to that page.
        tl_subjectPosts_tabsContainer.setupWithViewPager(vp_subjectPosts_viewPager);
        vp_subjectPosts_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Routes the back icon to onClick below; the icon must already have been found in
        // initView.
        modelling_img_live_room_back.setOnClickListener(this);
    }

    @Override
    protected void onResumeData() {

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Only the back icon's id is handled; any other view reaching here does nothing.
        switch (view.getId()){
            case R.id.modelling_img_live_room_back:
                finish();
                break;
        }
    }

    /*ViewPager 适配器*/
    public class Modelling_HomeFragmentAdapter extends FragmentPagerAdapter {

        private final List<Fragment> adapter_Fragment;
        private final String[] adapter_FragTitles;

        public Modelling_HomeFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList, String[] fragmentTitle) {
            // With this behavior only the page on screen reaches the resumed state, while pages
            // kept nearby stop at started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.adapter_Fragment=fragmentList;
            this.adapter_FragTitles=fragmentTitle;
        }

        /*获取一个页*/
        @SuppressLint("WrongConstant")
        @NonNull
        public Fragment getItem( int position ) {
            if (adapter_Fragment!=null && adapter_Fragment.size()>0){
                return adapter_Fragment.get(position);
            }else {
                return null;
            }
        }

        /*获取总页数*/
        @Override
        public int getCount() {
            // The count follows the live size of the shared list, which is 1 after
            // initFragmentList.
            if (adapter_Fragment!=null && adapter_Fragment.size()>0){
                return adapter_Fragment.size();
            }else {
                return 0;
            }
        }

        /*获取标题*/
        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Reads the title at the same index as the page, so position 0 gives "同人房".
            return adapter_FragTitles[position];
        }

        /*注销一个fragment*/
        @Override
        public void destroyItem( ViewGroup container, int position, Object object ) {

        }
    }

    /*获取支付配置*/
    private void selectPaymentConfig() {
        Network_commonConfigSelect_Request simpleRequest = new Network_commonConfigSelect_Request();
        simpleRequest.setConfigKey("PLAY_DISPLAY");
        RequestManager.getInstance().requestComDataByGet(getContext(), simpleRequest, Object.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel commonResponse, Object object, String message) {
                String res=(String)commonResponse.getData();
                String pay="0";
                if (pay.equals(res)){
                    Modelling_HomeFragmentAdapter fragmentAdapter=new Modelling_HomeFragmentAdapter(getSupportFragmentManager(),fragmentList,fragmentTitle);
                    vp_subjectPosts_viewPager.setAdapter(fragmentAdapter);

                }else {
                    Modelling_HomeFragmentAdapter fragmentAdapter=new Modelling_HomeFragmentAdapter(getSupportFragmentManager(),fragmentList,fragmentTitle);
                    vp_subjectPosts_viewPager.setAdapter(fragmentAdapter);
                }
            }
            @Override
            public void onFailure(Response_JsonModel commonResponse, Object object, String message) { }
            @Override
            public void onTimeOut() { }
        },false,false,true);
    }
}
