/*
 * Builds the live-room script tips dialog, shown as a full-width window pinned to the top of the
 * screen. The room passed in the arguments is read in onCreate, and onCreateDialog inflates the
 * layout and wires the views before onStart sizes the window. The change-script button is shown
 * only when the logged-in user's id matches the room owner's id. A click on the script text or the
 * change button reports to selectedListener and then closes the dialog.
 */
package com.calnonor.app.ui.live.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_CreateLiveRoom;
import com.calnonor.app.datamodel.Entity_Live_NewPlay;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.PlayContentBean;
import com.calnonor.app.datamodel.SkillListBean;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.live.adapter.Adapter_Dialog_PlayTabList;
import com.calnonor.app.ui.live.dialog.fragment.Fragment_Live_All_Play;
import com.calnonor.app.ui.live.fragment.scriptroom.Fragment_Script_Conduct_Room;
import com.calnonor.app.ui.live.fragment.scriptroom.Fragment_Script_In_team_Room;

import java.util.ArrayList;
import java.util.List;

public class DialogFragment_Live_Room_PlayTips extends DialogFragment implements ParamWarehouse, View.OnClickListener {
    private Entity_CreateLiveRoom createLiveRoom;

    private Entity_User loginUser;
    private Dialog mDialog;
    private Context mContext;

    /**
     * Clicking this reports a plain script selection (type 0) to selectedListener.
     */
    private AppCompatTextView tv_live_Room_Taiben; //台本
    private AppCompatTextView dialog_play_title; //台本标题

    /**
     * Visible only to the room owner; initUI sets this from the user-id comparison.
     */
    private AppCompatTextView dialog_tv_play_change; //台本更换

    private TabLayout tab_ranKing_List;
    private ViewPager vp_subjectPosts_viewPager;

    private LinearLayoutManager mLayoutManager;
    private Adapter_Dialog_PlayTabList adapterDialogPlayTabList;


    /**
     * Sent with the change action in onClick, which fires the listener only when this is non-null.
     */
    private Entity_Live_NewPlay live_taibenPlay = null;
    private final boolean isScrolled = false;
    private final List<SkillListBean> skillList = new ArrayList<>();  //剧本列表
    private final List<PlayContentBean> playContentBeans = new ArrayList<>();  //剧本详情列表
    private final List<PlayContentBean> playContentBean = new ArrayList<>();  //剧本剧情列表

    private final List<String> fragmentTitle = new ArrayList<>();
    private final List<Fragment> fragmentList = new ArrayList<>();
    private Fragment_Live_All_Play fragmentLiveAllPlay;
    private Fragment_Script_In_team_Room fragmentScriptInTeamRoom;
    private Fragment_Script_Conduct_Room fragmentScriptConductRoom;


    private OnItemSelectedListener selectedListener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateDialog, because initUI reads createLiveRoom to decide whether
        // the change button is shown.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Stays null when no arguments were supplied, and initUI then leaves the change
            // button's visibility as the layout defines it.
            createLiveRoom = bundle.getParcelable("createLiveRoom");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity activity = getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_live_room_playtips, null);
        builder.setView(view);
        // Stores the application context rather than the activity, so this reference cannot hold
        // on to the activity.
        this.mContext = activity.getApplicationContext();
        // Views are found and wired before builder.create(), so the dialog is built around a fully
        // set-up view.
        initUI(view);
        mDialog = builder.create();
        return mDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are set here rather than in onCreateDialog, because the dialog's
        // window already exists by onStart.
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setGravity(Gravity.CENTER); // 可设置dialog的位置
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        DisplayMetrics metrics_new = getActivity().getResources().getDisplayMetrics();  // 获取屏幕宽、高用
        int statusBarHeight = Resources.getSystem().getDimensionPixelSize(Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android"));
        // This overwrites the CENTER gravity set just above, since both write the same window
        // attribute, so the window ends up at the top.
        params.gravity = Gravity.TOP;
        // Multiplying by 1.0 keeps the full screen width, so 1080 px stays 1080 px.
        params.width = (int) (metrics_new.widthPixels * 1.0); // 宽度设置为屏幕宽度
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(params);
        // A dim amount of zero leaves the content behind the dialog at full brightness.
        dialogWindow.setDimAmount(0f);
        // Back presses and outside taps do not close the dialog, so it closes only through
        // dismiss() calls in onClick.
        setCancelable(false);
    }

    /**
     * Pages a list of fragments with a matching list of titles; it reads both lists by position,
     * so they must line up index for index.
     */
    public class SubjectPostsFragmentAdapter extends FragmentPagerAdapter {
        private final List<Fragment> adapter_Fragment;
        private final List<String> adapter_FragTitles;

        public SubjectPostsFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> fragmentTitles) {
            // The value 1 is FragmentPagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only
            // the visible page's fragment reaches the resumed state.
            super(fm, 1);
            this.adapter_Fragment = fragmentList;
            this.adapter_FragTitles = fragmentTitles;
        }

        @Override
        public Fragment getItem(int position) {
            // For a null or empty list this returns null, and getCount then reports 0 pages.
            if (adapter_Fragment != null && adapter_Fragment.size() > 0) {
                return adapter_Fragment.get(position);
            }

            return null;
        }

        @Override
        public int getCount() {
            if (adapter_Fragment != null && adapter_Fragment.size() > 0) {
                return adapter_Fragment.size();
            }

            return 0;
        }


        @Override
        public CharSequence getPageTitle(int position) {
            //添加Tab的标题
            return adapter_FragTitles.get(position);
        }

        /**
         * The empty body skips the base adapter's removal, so a page's fragment stays attached
         * after it scrolls out of range.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        }
    }


    private void initUI(View view) {
        tv_live_Room_Taiben = view.findViewById(R.id.tv_live_Room_Taiben);
        dialog_play_title = view.findViewById(R.id.dialog_play_title);
        dialog_tv_play_change = view.findViewById(R.id.dialog_tv_play_change);
        tab_ranKing_List = view.findViewById(R.id.dialog_tab_play_List);
        vp_subjectPosts_viewPager = view.findViewById(R.id.mainTopicPosts_viewPager);
        tv_live_Room_Taiben.setOnClickListener(this);
        dialog_tv_play_change.setOnClickListener(this);

        if (createLiveRoom != null) {
            //判断用户是否为主持
            loginUser = VCApplication.getInstance().getUserEntity();
            // Owner ids are compared as values; a missing login user counts as not the host.
            if (loginUser != null && createLiveRoom.getLiveRoom().getUserId() == loginUser.getUserId()) {
                // 是主持
                dialog_tv_play_change.setVisibility(View.VISIBLE);
            } else {
                dialog_tv_play_change.setVisibility(View.GONE);
            }
        }

        // 监听切换tab
        tab_ranKing_List.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int i = tab.getPosition();
                LogManager.i("tab== " + i);
                // Scrolls the list so the item at the tab's index sits flush at the top, with
                // offset 0.
                mLayoutManager.scrollToPositionWithOffset(i, 0);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        initFragmentList();
    }

    private void initFragmentList() {
        // 监听viewPager切换fragment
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


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_dialog_close: {
                dismiss();
                break;
            }

            case R.id.tv_live_Room_Taiben: {
                if (selectedListener != null) {
                    // Reports a script selection of type 0 with no payload. The dialog then closes
                    // whether or not a listener is attached.
                    selectedListener.onItemSelected(0, 0, null);
                }
                dismiss();
                break;
            }

            case R.id.dialog_tv_play_change: {
                // The change action (type 1) carries the chosen script and is sent only when both
                // the listener and the script are present. The dialog closes either way.
                if (selectedListener != null && live_taibenPlay != null) {
                    selectedListener.onItemSelected(0, 1, live_taibenPlay);
                }
                dismiss();
                break;
            }

            default:
                break;
        }
    }


}
