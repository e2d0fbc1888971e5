/*
 * Hosts a three-page tabbed screen of followed users, fans and joined groups, with each page a
 * fragment in a ViewPager that the TabLayout mirrors. The launching intent can pick the start page
 * through the FONS and LOOK extras, which initData applies once the pager has its adapter. A
 * page-change listener records the visible page in fragmentFocusPosition. The search bar's hint
 * and the search type sent to the search screen both follow that value. Touches outside a focused
 * EditText close the soft keyboard, and a matching activity result refreshes the groups page.
 */
package com.calnonor.app.imrevision.activity;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.imrevision.fragment.Fragment_Friends_My_Follow;
import com.calnonor.app.imrevision.fragment.Fragment_Friends_My_Fons;
import com.calnonor.app.imrevision.fragment.Fragment_Friends_My_Legion;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.activity.Act_Interchangeable_search;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.rankinglist.dialog.Dialog_Ran_King_RoleList;
import com.calnonor.app.utils.IntentData;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友列表
 * */
public class Act_Personal_Friends_List extends Base_Activity implements View.OnClickListener {
    private AppCompatImageView img_friends_goBack;
    private AppCompatTextView tv_friends_searchView;
    private TabLayout friends_tabLayout;
    private ViewPager friends_viewPager;

    /**
     * look and fons are compared with fixed values in initData; any other value, including the
     * default 0 for a missing extra, leaves the pager on its first page.
     */
    private int look, fons, legion;
    private long ipId;

    /**
     * Page 0 holds follows, 1 fans and 2 groups; onPageSelected writes this value and onClick
     * reads it to choose the search type.
     */
    private int fragmentFocusPosition = 0;//当前显示的fragment位置

    //自定义数据对象
    private final List<Fragment> fragmentList = new ArrayList<>();
    /**
     * The fragments are kept in fields as well as in fragmentList so onActivityResult can reach
     * the groups page directly; their order in the list must match the titles in strings.
     */
    private Fragment_Friends_My_Follow lookFrag;//我关注的
    private Fragment_Friends_My_Fons fondFrag;//我的粉丝
    private Fragment_Friends_My_Legion legionFrag;//我的社团

    /**
     * Tab titles, indexed by page position through getPageTitle; there must be one entry per
     * fragment in fragmentList, in the same order.
     */
    private final String[] strings = new String[]{"我的关注", "我的粉丝","我的社团"};

    private Dialog_Ran_King_RoleList dialog_Ran_King_RoleList;
    private int liveRoom;

    @Override
    protected int getLayoutId() {
        return R.layout.act_personal_good_friends;
    }

    @Override
    protected void getCurrentIntent() {
        legion = getIntent().getIntExtra("LEGION", 0);
        fons = getIntent().getIntExtra("FONS", 0);
        look = getIntent().getIntExtra("LOOK", 0);
        liveRoom = getIntent().getIntExtra("liveRoom", 0);
    }

    @Override
    protected void initView() {
        img_friends_goBack = findViewById(R.id.img_friends_goBack);//返回按钮
        friends_tabLayout = findViewById(R.id.friends_tabLayout);
        friends_viewPager = findViewById(R.id.friends_viewPager);
        tv_friends_searchView = findViewById(R.id.tv_friends_searchView);

        // Registered before initFragment sets the adapter; setting the adapter does not fire
        // onPageSelected for the first page, so initFragment sets position 0 and its hint
        // directly.
        friends_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogManager.i("显示的是fragment " + position);
                fragmentFocusPosition = position;
                // Page 2 lists groups, so its hint asks for a group-chat name; pages 0 and 1 list
                // users.
                if (fragmentFocusPosition == 2) {
                    tv_friends_searchView.setText("输入群聊名称");
                } else {
                    tv_friends_searchView.setText("输入用户名称");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        initFragment();
    }

    @Override
    protected void initData() {
        // Both checks run in order, so when FONS is 4444 and LOOK is 5555 the pager ends on page
        // 0; a move to page 1 fires onPageSelected, which updates fragmentFocusPosition and the
        // hint.
        if (fons == 4444) {
            friends_viewPager.setCurrentItem(1);
        }

        if (look == 5555) {
            friends_viewPager.setCurrentItem(0);
        }
    }

    private void initFragment() {
        // Matches the pager's first page after setAdapter, which reports no selection of its own.
        fragmentFocusPosition = 0;
        tv_friends_searchView.setText("输入用户名称");
        //初始化fragment
        lookFrag = new Fragment_Friends_My_Follow();//我关注的
        fragmentList.add(lookFrag);
        fondFrag = new Fragment_Friends_My_Fons();//我的粉丝
        fragmentList.add(fondFrag);
        legionFrag = new Fragment_Friends_My_Legion();//我的社团
        fragmentList.add(legionFrag);

        // The adapter holds this same list instance, so the list must be filled before setAdapter
        // reads its count.
        FriendsFragmentAdapter adapter = new FriendsFragmentAdapter(getSupportFragmentManager(), fragmentList);
        friends_viewPager.setAdapter(adapter);
        friends_tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {//选择Tab后
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {//取消选择的Tab后执行

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {//连续第二次点击Tab执行

            }
        });
        // Builds one tab per adapter page, titled by getPageTitle, and keeps tab and page
        // selection in step both ways.
        friends_tabLayout.setupWithViewPager(friends_viewPager);

    }

    @Override
    protected void initListener() {
        img_friends_goBack.setOnClickListener(this); //返回的事件

        tv_friends_searchView.setOnClickListener(this);//搜索
    }

    @Override
    public void onClick(View view) {
        if (view == img_friends_goBack) {
            finish();
        } else if (view == tv_friends_searchView) {
            //搜索类型 1 用户 3群聊
            int searchType = 1;
            // Depends on fragmentFocusPosition staying in step with the pager; from page 2 the
            // search opens with type 3, and from pages 0 and 1 with type 1.
            if (fragmentFocusPosition == 2) {
                searchType = 3;
            } else {
                searchType = 1;
            }
            //跳转到搜索界面
            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
            carryData.setPostsType(searchType);
            IntentData.startNewActivity(getContext(), Act_Interchangeable_search.class, carryData);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any returning screen that sets result code 3499 triggers
        // the groups refresh.
        if (resultCode == 3499) {
            //刷新我的社团
            if (legionFrag != null) {
                legionFrag.refreshMyLegion();
            }
        }
    }

    @Override
    protected void onResumeData() {

    }

    /**
     * 关注、粉丝和社团页的适配器
     */
    private class FriendsFragmentAdapter extends FragmentPagerAdapter {
        private final List<Fragment> worksTypeList;

        public FriendsFragmentAdapter(@NonNull FragmentManager fm, List<Fragment> fragmentList) {
            // With this behavior only the visible page's fragment reaches RESUMED and the others
            // are held at STARTED, so per-page resume work runs only on the page the user sees.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            worksTypeList = fragmentList;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Indexes fragmentList directly; null comes back only for an empty list, when getCount
            // is 0 and the pager asks for no item.
            return (worksTypeList != null && worksTypeList.size() > 0) ? worksTypeList.get(position) : null;
        }

        @Override
        public int getCount() {
            return (worksTypeList != null && worksTypeList.size() > 0) ? worksTypeList.size() : 0;
        }

        //设置标题
        @Override
        public CharSequence getPageTitle(int position) {
            // Uses the same position as fragmentList, so a fourth fragment without a fourth title
            // would throw ArrayIndexOutOfBoundsException.
            return strings[position];
        }

        @Override
        public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {

        }


        /**
         * Empty override: pages that leave the pager's offscreen range are not detached, so each
         * fragment stays attached with its view once created.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        }
    }

    //隐藏键盘相关
    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        // Acts only on ACTION_DOWN and always passes the event on to super, so the tapped view
        // still receives it after the keyboard hides.
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideKeyboard(view, me)) {//判断用户点击的是否是输入框以外的区域
                hideKeyboard(view.getWindowToken());   //隐藏键盘
            }
        }
        return super.dispatchTouchEvent(me);
    }

    // 判定是否需要隐藏
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) { //判断得到的焦点控件是否包含EditText
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            // Bounds are in window coordinates, for example an EditText at (20, 100) sized 200 by
            // 50 spans left 20, right 220, top 100, bottom 150. A tap at (30, 120) is inside and
            // returns false, while (30, 300) returns true. The comparisons are strict, so a tap
            // exactly on an edge counts as outside.
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            // 点击的是输入框区域，保留点击EditText的事件
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        // With no focused view, or a focused view that is not an EditText, the keyboard is never
        // hidden, which also keeps view non-null when dispatchTouchEvent uses it.
        return false;
    }

    //隐藏键盘方法
    private void hideKeyboard(IBinder token) {
        // A view not attached to a window has a null token, and then nothing is hidden.
        if (token != null) {//得到InputMethodManager的实例
            // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            //隐藏软键盘
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
