/*
 * Shows three invitation fragments as swipeable tabs and sends a search box's text to whichever
 * tab is visible. Intent extras are copied into fields, and each fragment then receives the same
 * theatre and share values before it is placed in a pager linked to a tab bar. A page-change
 * listener stores the visible index in fragmentType, and a text watcher keeps the latest input in
 * tempInput. The keyboard search action and the search button read both fields to pick which
 * fragment's searchUserByNickname to call; only indices 1 and 2 are ever searched.
 */
package com.calnonor.app.ui.activity;

import android.graphics.Color;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tencent.qcloud.tim.uikit.utils.SoftKeyBoardUtil;
import com.calnonor.app.R;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.fragment.invitation.Fragment_Invitation_Friends_Fons;
import com.calnonor.app.ui.fragment.invitation.Fragment_Invitation_Friends_Look;
import com.calnonor.app.ui.fragment.invitation.Fragment_Invitation_Legion;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Act_Invitation_Friends extends Base_Activity implements View.OnClickListener {

    /**
     * Starting-tab flag from the "FONS" extra; only the value 4444 has an effect, in initData.
     */
    private int fons;
    /**
     * Starting-tab flag from the "LOOK" extra; only the value 5555 has an effect, and it is
     * checked after fons, so it wins when both are set.
     */
    private int look;
    private AppCompatEditText edit_subjectSelect_subjectContent;
    private TabLayout friends_tabLayout;
    private ViewPager friends_viewPager;
    private AppCompatImageView img_subjectSelect_clearBtn;
    private TextView tv_search;
    /**
     * Pager order is fixed by initData: index 0 legionFrag, 1 lookFrag, 2 fondFrag; the titles in
     * strings must stay in the same order and count.
     */
    private final List<Fragment> fragmentList = new ArrayList<>();
    private final String[] strings = new String[]{ "我的社团", "我的关注", "我的粉丝"};
    private Fragment_Invitation_Friends_Look lookFrag;
    private Fragment_Invitation_Friends_Fons fondFrag;
    /**
     * Index of the visible pager page, updated only by onPageSelected; it starts at 0 to match the
     * pager's first page.
     */
    private int fragmentType =0;
    /**
     * Latest search text, rewritten on every change; null until the user first types, which
     * StringUtil.isBlank is relied on to treat as blank.
     */
    private String tempInput;
    private long theatreId;
    private String theatreName;
    private Fragment_Invitation_Legion legionFrag;

    private String shareType;
    private String videoPath;
    private String imgPath;
    private String videoCover;
    private String userName;
    private String ipName;
    private int position;
    private int screenType;
    private long legionId;


    @Override
    protected int getLayoutId() {
        return R.layout.act_invitation_friends;
    }

    @Override
    protected void getCurrentIntent() {
        // Every extra falls back to a default (0, 0L or null) when absent, so the fragments may
        // receive null strings and zero ids.
        if (getIntent()!=null){
            fons =getIntent().getIntExtra("FONS",0);
            look =getIntent().getIntExtra("LOOK",0);
            theatreId =getIntent().getLongExtra("theatreId",0L);
            theatreName =getIntent().getStringExtra("theatreName");
            shareType =getIntent().getStringExtra("shareType");
            videoPath =getIntent().getStringExtra("videoPath");
            imgPath =getIntent().getStringExtra("imgPath");
            videoCover =getIntent().getStringExtra("videoCover");
            userName =getIntent().getStringExtra("userName");
            ipName =getIntent().getStringExtra("ip");
            position =getIntent().getIntExtra("position",0);
            screenType =getIntent().getIntExtra("screenType",0);
            legionId =getIntent().getLongExtra("legionId",0);
        }

    }

    @Override
    protected void initView() {
        findViewById(R.id.goBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });


        friends_tabLayout=findViewById(R.id.friends_tabLayout);
        friends_viewPager=findViewById(R.id.friends_viewPager);

        edit_subjectSelect_subjectContent=findViewById(R.id.edit_subjectSelect_subjectContent);
        tv_search=findViewById(R.id.tv_search);

        img_subjectSelect_clearBtn=findViewById(R.id.img_subjectSelect_clearBtn);

    }

    @Override
    protected void initData() {

        // Needs initView to have run first, because friends_viewPager and friends_tabLayout are
        // used below; each fragment is given this activity and the same eleven values before being
        // added.
        legionFrag = new Fragment_Invitation_Legion();
        legionFrag.Invitation_Legion(Act_Invitation_Friends.this,theatreId,theatreName,shareType,videoCover,userName,position,ipName,videoPath,imgPath,screenType);
        fragmentList.add(legionFrag);

        lookFrag=new Fragment_Invitation_Friends_Look();
        lookFrag.Invitation_Friends_LookId(Act_Invitation_Friends.this,theatreId,theatreName,shareType,videoCover,userName,position,ipName,videoPath,imgPath,screenType);
        fragmentList.add(lookFrag);

        fondFrag=new Fragment_Invitation_Friends_Fons();
        fondFrag.Invitation_Friends_FonsId(Act_Invitation_Friends.this,theatreId,theatreName,shareType,videoCover,userName,position,ipName,videoPath,imgPath,screenType);
        fragmentList.add(fondFrag);

        FriendsFragmentAdapter friendFragment=new FriendsFragmentAdapter(getSupportFragmentManager(),fragmentList);


        friends_viewPager.setAdapter(friendFragment);
        // setupWithViewPager builds one tab per adapter page and takes its text from getPageTitle.
        friends_tabLayout.setupWithViewPager(friends_viewPager);

        // Example: FONS=4444 and LOOK=0 opens on tab 1; FONS=4444 and LOOK=5555 moves to 1, then
        // back to 0.
        if (fons==4444){
            friends_viewPager.setCurrentItem(1);

        }
        if (look==5555){
            friends_viewPager.setCurrentItem(0);
        }

    }

    @Override
    protected void onResumeData() {

    }

    @Override
    protected void initListener() {
        friends_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogManager.i("显示的是fragment "+position);
                // This index is what both search paths use to choose a fragment.
                fragmentType=position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        edit_subjectSelect_subjectContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other IME actions return false so the editor keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    LogManager.i("点击搜 索显示的是"+fragmentType);
                    if (!StringUtil.isBlank(tempInput)) {

                        // Index 0 gets no search call, and blank input triggers nothing here
                        // either.
                        if (fragmentType==1){
                            lookFrag.searchUserByNickname(tempInput);
                        }else if (fragmentType==2){
                            fondFrag.searchUserByNickname(tempInput);
                        }

                    }

                    return true;
                }
                return false;
            }
        });
        edit_subjectSelect_subjectContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The search button is only visible while the field has focus.
                if (hasFocus) {
                    tv_search.setVisibility(View.VISIBLE);

                } else {

                    tv_search.setVisibility(View.GONE);
                }
            }
        });

        edit_subjectSelect_subjectContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field rather than s, so tempInput always equals what is
                // currently shown.
                tempInput = edit_subjectSelect_subjectContent.getText().toString();
                // Blank text switches the button to its first label and colour and hides the clear
                // icon; any other text switches to the second label and colour and shows the icon,
                // so onClick's blank branch matches the first state.
                if (StringUtil.isBlank(tempInput)) {
                    tv_search.setText("取消");
                    tv_search.setTextColor(Color.parseColor("#AFB7C5"));
                    img_subjectSelect_clearBtn.setVisibility(View.GONE);

                } else {
                    tv_search.setText("搜索");
                    tv_search.setTextColor(Color.parseColor("#272E36"));
                    img_subjectSelect_clearBtn.setVisibility(View.VISIBLE);
                    LogManager.i("搜索的是  "+fragmentType);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tv_search.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        if (v == tv_search) {
            // With blank input the button acts as a cancel: it drops focus, hides the keyboard and
            // sends "" to both the index 1 and index 2 fragments so their search is reset,
            // whichever tab is showing.
            if (StringUtil.isBlank(tempInput)) {
                edit_subjectSelect_subjectContent.clearFocus();
                SoftKeyBoardUtil.hideKeyBoard(edit_subjectSelect_subjectContent);
                lookFrag.searchUserByNickname("");
                fondFrag.searchUserByNickname("");
            } else {
                LogManager.i("点击搜索的是  " + fragmentType);

                // As with the keyboard action, only indices 1 and 2 are searched.
                if (!StringUtil.isBlank(tempInput)) {
                    if (fragmentType==1){
                        lookFrag.searchUserByNickname(tempInput);
                    }else if (fragmentType==2){
                        fondFrag.searchUserByNickname(tempInput);
                    }
                }
            }
        }
    }


    private class FriendsFragmentAdapter extends FragmentPagerAdapter {

        private final List<Fragment> worksTypeList;

        public FriendsFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.worksTypeList=fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            // getCount is 0 for a null or empty list, so getItem is only reached with a valid
            // index.
            return worksTypeList != null && worksTypeList.size() > 0 ?
                    worksTypeList.get(position) : null;
        }

        @Override
        public int getCount() {
            return worksTypeList != null && worksTypeList.size() > 0 ?
                    worksTypeList.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes the outer strings array directly, so it needs at least as many titles as
            // fragments.
            return strings[position];
        }

        /**
         * The empty destroyItem skips FragmentPagerAdapter's detaching, so a page swiped out of
         * range stays attached; the empty restoreState likewise skips restoring the adapter's
         * saved state.
         */
        @Override public void destroyItem(ViewGroup container, int position, Object object) { }
        @Override public void restoreState(Parcelable state, ClassLoader loader) {}
    }

}
