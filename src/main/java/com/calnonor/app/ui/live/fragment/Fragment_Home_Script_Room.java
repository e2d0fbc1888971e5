/*
 * Shows a home screen with three paged room lists, an IP filter, a random-host strip and matching
 * buttons. initView finds the views, sets up pull-to-refresh and builds the pager. The selected
 * page index is kept in fragmentType. Pull-to-refresh and the IP dialog both read fragmentType to
 * pick which child list reloads with the current ipId. Click handlers send users who are not
 * logged in to the login screen. The matching buttons first load a saved JSON list of Long ids
 * from shared preferences before showing the room dialog.
 */
package com.calnonor.app.ui.live.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_FindPiaRecord;
import com.calnonor.app.datamodel.Entity_JoinRoomBean;
import com.calnonor.app.datamodel.Entity_PiaLiveRoomSignList;
import com.calnonor.app.datamodel.Entity_Script_IP;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Network_PiaDramaDetail;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SuspendMatchRoom;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.live.fragment.scriptroom.Fragment_Script_All_Room;
import com.calnonor.app.ui.live.fragment.scriptroom.Fragment_Script_Conduct_Room;
import com.calnonor.app.ui.live.fragment.scriptroom.Fragment_Script_In_team_Room;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.piascript.activity.Act_EnterRoom;
import com.calnonor.app.ui.piascript.activity.Act_Pia_Script_Play_Title;
import com.calnonor.app.ui.piascript.activity.Act_Script_List;
import com.calnonor.app.ui.piascript.dialog.Dialog_Pia_Script_All_Room;
import com.calnonor.app.ui.piascript.dialog.Dialog_Script_List_IP;
import com.calnonor.app.ui.verticalscreen.adapter.Adapter_Home_Host_Random;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.utils.IntentData;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for all of its own buttons, so one switch in onClick handles them;
 * child pages are created once per initView call and kept in fields.
 */
public class Fragment_Home_Script_Room extends Base_Fragment implements  View.OnClickListener{


    //主题帖
    private  SmartRefreshLayout smart_fragHomepage;
    private AppCompatImageView img_subjectPostsFrag_empty;
    private AppCompatTextView tv_all_Script_List;
    private AppCompatImageView img_Create_Script_Room;
    private TabLayout tl_subjectPosts_tabsContainer;
    private ViewPager vp_subjectPosts_viewPager;
    //fragment
    private int pageNum = 1;
    private Fragment_Script_All_Room fragmentScriptAllRoom;
    private Fragment_Script_Conduct_Room fragmentScriptConductRoom;
    private Fragment_Script_In_team_Room fragmentScriptInTeamRoom;
    private AppCompatTextView tv_Script_List_choose_Ip;
    private RelativeLayout main_tv_pia;
    private AppCompatImageView img_matching_btn;
    private Layout_CustomRoundRelativeLayout view_home_pia_Matching;
    private LinearLayout ll_home_matching_content;
    private AppCompatTextView tv_home_matching;
    private AppCompatImageView img_Script_All_Room;
    private RecyclerView rec_script_list;
    private Adapter_Home_Host_Random adapterHomeHostRandom;
    /**
     * Index of the selected pager page, 0 to 2, matching the order of fragmentList; the default 0
     * agrees with the pager's first page before any selection event fires.
     */
    private int fragmentType;

    /**
     * Selected IP filter id; values of 0 or below show the "选IP" label, and the value is passed to
     * whichever child list reloads.
     */
    private long ipId;
    private Entity_User entityUser;
    private final List<Entity_PiaLiveRoomSignList> bannerLiveList = new ArrayList<>();
    private List<Network_PiaDramaDetail> mData = new ArrayList<>();
    /**
     * Titles are read by position in getPageTitle, so their order must match the order in which
     * initFragmentList adds the three fragments.
     */
    private final String[] fragmentTitle = {"全部","组队中","Pia戏中"};

    private final ArrayList<Fragment> fragmentList = new ArrayList<>();

    /**
     * Replaced on each matching click by the list parsed from shared preferences; keeps its
     * previous value when nothing is stored.
     */
    private List<Long> ipIdList =new ArrayList<>();
    /**
     * The record argument is not stored, so this constructor leaves all state at the same defaults
     * as the no-argument one.
     */
    public Fragment_Home_Script_Room(Entity_FindPiaRecord record){
    }
    public Fragment_Home_Script_Room(){}
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            LogManager.i("Fragment_Home_Script_Room");
        }
    }
    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflating with a null root means no parent layout params are applied to the layout's top
        // view.
        View view = inflater.inflate(R.layout.home_main_script_room, null);
        return view;
    }

    @Override
    protected void initView(View view) {
        smart_fragHomepage = (SmartRefreshLayout) view.findViewById(R.id.smart_fragHomepage);
        // Sets the refresh header's primary and accent colours from resource ids.
        smart_fragHomepage.setPrimaryColorsId(R.color.color_470783,R.color.white);
        smart_fragHomepage.setEnableScrollContentWhenLoaded(false);
        img_subjectPostsFrag_empty = view.findViewById(R.id.img_subjectPostsFrag_empty);
        tv_all_Script_List = view.findViewById(R.id.tv_all_Script_List);
        img_Create_Script_Room = view.findViewById(R.id.img_Create_Script_Room);
        tl_subjectPosts_tabsContainer = (TabLayout) view.findViewById(R.id.tl_mainTopicPosts_tabsContainer);
        vp_subjectPosts_viewPager = (ViewPager) view.findViewById(R.id.mainTopicPosts_viewPager);
        tv_Script_List_choose_Ip = view.findViewById(R.id.tv_Script_List_choose_Ip);
        main_tv_pia = view.findViewById(R.id.main_tv_pia);
        img_matching_btn = view.findViewById(R.id.img_matching_btn);
        view_home_pia_Matching = view.findViewById(R.id.view_home_pia_Matching);
        ll_home_matching_content = view.findViewById(R.id.ll_home_matching_content);
        tv_home_matching = view.findViewById(R.id.tv_home_matching);
        img_Script_All_Room = view.findViewById(R.id.img_Script_All_Room);
        rec_script_list =view.findViewById(R.id.rec_script_list);

        adapterHomeHostRandom = new Adapter_Home_Host_Random(getActivity());
        rec_script_list.setAdapter(adapterHomeHostRandom);
        // Each selected tab gets a fresh TextView as its custom view, and unselecting sets it back
        // to null so the tab's default view returns.
        tl_subjectPosts_tabsContainer.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView nbaSelected = new TextView(getActivity());
                // Applying COMPLEX_UNIT_PX to 20 leaves it unchanged, so the selected tab text is
                // set to 20sp.
                nbaSelected.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 20, getResources().getDisplayMetrics()));
                nbaSelected.setTextColor(getResources().getColor(R.color.radio_272e36));
                nbaSelected.setText(tab.getText());
                tab.setCustomView(nbaSelected);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Refresh goes to the child list of the current tab with the stored ipId; finishRefresh
        // runs at once and does not wait for the child's load to end.
        smart_fragHomepage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                if(fragmentType==0){
                    fragmentScriptAllRoom.refreshList(ipId);
                }else if(fragmentType==1){
                    fragmentScriptInTeamRoom.refreshList(ipId);
                }else if(fragmentType==2){
                    fragmentScriptConductRoom.refreshList(ipId);
                }
                refreshlayout.finishRefresh();
            }
        });

        // Must run after the view lookups above, since it uses the pager and tab layout fields.
        initFragmentList();

    }

    private void initFragmentList(){
        fragmentScriptAllRoom = new Fragment_Script_All_Room();

        fragmentList.add(fragmentScriptAllRoom);
        fragmentScriptInTeamRoom = new Fragment_Script_In_team_Room();
        fragmentList.add(fragmentScriptInTeamRoom);
        fragmentScriptConductRoom = new Fragment_Script_Conduct_Room();
        fragmentList.add(fragmentScriptConductRoom);

        // The child fragment manager nests the three pages under this fragment's lifecycle.
        SubjectPostsFragmentAdapter adapter = new SubjectPostsFragmentAdapter(getChildFragmentManager(),fragmentList,fragmentTitle);

        vp_subjectPosts_viewPager.setAdapter(adapter);
        // Builds the tabs from the adapter's count and page titles.
        tl_subjectPosts_tabsContainer.setupWithViewPager(vp_subjectPosts_viewPager);

        vp_subjectPosts_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stored so refresh and IP selection target the page now on screen.
                fragmentType = position;
                if(position==0){
                    // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT the adapter no longer calls
                    // setUserVisibleHint itself, so the newly shown page is told here.
                    fragmentScriptAllRoom.setUserVisibleHint(true);
                }else if(position ==1){
                    fragmentScriptInTeamRoom.setUserVisibleHint(true);
                }else if(position==2){
                    fragmentScriptConductRoom.setUserVisibleHint(true);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the user entity from the application every time the fragment resumes.
        entityUser = VCApplication.getInstance().getUserEntity();

    }

    @Override
    protected void initData(View view) {


    }
    /**
     * Serves pages straight from the list passed in, so the fragment instances stay the ones held
     * in this class's fields.
     */
    public class SubjectPostsFragmentAdapter extends FragmentPagerAdapter {
        //Fragment集合
        private final List<Fragment> adapter_Fragment;
        //标题
        private final String[] adapter_FragTitles;

        public SubjectPostsFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList, String[] fragmentTitle) {
            // Only the current page is moved to the resumed state; the other pages are capped at
            // started.
            super(fm,FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            adapter_Fragment = fragmentList;
            adapter_FragTitles = fragmentTitle;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            // A null or empty list yields a null page, and getCount reports 0 in that case so the
            // pager asks for no pages.
            if (adapter_Fragment != null && adapter_Fragment.size() > 0) {
                fragment = adapter_Fragment.get(position);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            int count = 0;
            if (adapter_Fragment != null && adapter_Fragment.size() > 0) {
                count = adapter_Fragment.size();
            }
            return count;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes the titles array directly, so it needs at least as many entries as there are
            // fragments.
            return adapter_FragTitles[position];
        }

        /**
         * Does not call super, so the adapter does not detach pages that scroll out of range, and
         * all three pages stay attached.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        }
    }

    @Override
    protected void initListener(View view) {
        tv_all_Script_List.setOnClickListener(this);
        img_Create_Script_Room.setOnClickListener(this);
        tv_Script_List_choose_Ip.setOnClickListener(this);
        main_tv_pia.setOnClickListener(this);
        img_matching_btn.setOnClickListener(this);
        img_Script_All_Room.setOnClickListener(this);
        // Tapping a random-host item opens the play-title screen for that drama with room type 0
        // and request code 1010, or opens login with login type 11 if the user is not logged in.
        adapterHomeHostRandom.setSelectedListener(new Adapter_Home_Host_Random.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int pos, int type, Object obj, boolean status) {
                Network_PiaDramaDetail piaDramaDetail = (Network_PiaDramaDetail) obj;

                if (VCApplication.getInstance().isHasLogin()){
                    if (piaDramaDetail!=null){
                        BaseIntent_CarryData data = new BaseIntent_CarryData();
                        data.setNetworkPiaDramaDetail(piaDramaDetail);
                        data.setRoomType(0);
                        IntentData.startNewActivityForResult(getActivity(), Act_Pia_Script_Play_Title.class,data,1010);
                    }
                }else {
                    BaseIntent_CarryData entity = new BaseIntent_CarryData();
                    entity.setLoginType(11);
                    IntentData.startNewActivity(getActivity(), Act_Union_Login.class, entity);
                }

                // Always returns false to the adapter whatever branch ran.
                return false;
            }
        });

    }

    @Override
    protected void lazyLoad() {


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Data is pushed only when the list is non-empty, so an empty list keeps whatever the adapter
     * showed before; loading indicators are cleared either way.
     */
    private  void redrawList(){
        if (mData!=null&&mData.size()>0){
            adapterHomeHostRandom.setData(mData,2);
        }
        clearLoadingStatus();
    }

    private void clearLoadingStatus(){

        // Guards against calls made before initView has found the refresh layout.
        if(smart_fragHomepage!=null){
            smart_fragHomepage.finishRefresh();
            smart_fragHomepage.finishLoadMore();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both the script-list text and the create button open the script list with request
            // code 1010 when the user is logged in.
            case R.id.tv_all_Script_List:
            case R.id.img_Create_Script_Room://创建房间
                if (VCApplication.getInstance().isHasLogin()){
                    IntentData.startNewActivityForResult(getActivity(), Act_Script_List.class,new BaseIntent_CarryData(),1010);
                }else {
                    BaseIntent_CarryData entity = new BaseIntent_CarryData();
                    entity.setLoginType(11);
                    IntentData.startNewActivity(getActivity(), Act_Union_Login.class, entity);
                }
                break;
            case R.id.tv_Script_List_choose_Ip:
                // The dialog gets the current ipId so it can start from the existing choice.
                Dialog_Script_List_IP ipDialog = new Dialog_Script_List_IP(getActivity(),ipId);
                ipDialog.setSelectedCallback(new Dialog_Script_List_IP.OnSelectCompletedCallback() {
                    @Override
                    public void onCompleted(Object obj, long ipId) {
                        Entity_Script_IP categoryCloseListDTO = (Entity_Script_IP) obj;
                        // A null selection changes nothing: the label, filter and lists stay as
                        // they were.
                        if (categoryCloseListDTO!=null){
                            pageNum = 1;
                            Fragment_Home_Script_Room.this.ipId =categoryCloseListDTO.getIpId();
                            if (Fragment_Home_Script_Room.this.ipId>0){
                             tv_Script_List_choose_Ip.setText(categoryCloseListDTO.getIpName());
                            }else {
                             tv_Script_List_choose_Ip.setText("选IP");
                            }


                            // Only the visible page reloads; the other pages keep results for the
                            // old IP until they are refreshed.
                            if(fragmentType==0){
                                fragmentScriptAllRoom.refreshList(categoryCloseListDTO.getIpId());
                            }else if(fragmentType==1){
                                fragmentScriptInTeamRoom.refreshList(categoryCloseListDTO.getIpId());
                            }else if(fragmentType==2){
                                fragmentScriptConductRoom.refreshList(categoryCloseListDTO.getIpId());
                            }
                        }

                    }
                });
                ipDialog.show();
                break;
            case R.id.main_tv_pia:
            case R.id.img_matching_btn:
                // Reads a JSON array of Long ids stored under KEY_SEARCH_MSG; the empty-string
                // default means nothing is stored and ipIdList keeps its current value. For
                // example, "[3,7]" becomes a list of 3 and 7.
                SharedPreferences sharedPreferences0 = getActivity().getSharedPreferences("str_list", Context.MODE_PRIVATE);
                String strList0 = sharedPreferences0.getString("KEY_SEARCH_MSG", "");
                if (!strList0.equals("")) {
                    ipIdList = new Gson().fromJson(strList0, new TypeToken<List<Long>>() {
                    }.getType());
                }
                LogManager.i("存储的ip" + ipIdList.size());
                // The matching dialog opens only when no ids are stored; if stored ids are found,
                // the tap just logs the count.
                if(ipIdList!=null&&ipIdList.size()>0){
                    LogManager.i("存储的ip" + ipIdList.size());
                }else{
                    Dialog_Pia_Script_All_Room ipRoomDialog = new Dialog_Pia_Script_All_Room(getActivity(),ipIdList);
                    ipRoomDialog.setSelectedCallback(new Dialog_Pia_Script_All_Room.OnSelectCompletedCallback() {
                        @Override
                        public void onCompleted(int status, List<Long> ipId) {
                            LogManager.i("开始随机匹配");
                            if (VCApplication.getInstance().isHasLogin()){

                            }else{
                                // When the user is not logged in, the login screen opens with an
                                // empty data object and no login type.
                                BaseIntent_CarryData data= new BaseIntent_CarryData();
                                IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, data);
                            }

                        }
                    });
                    ipRoomDialog.show();
                }

                break;
            case R.id.img_Script_All_Room:
                // Same shared preferences read as the matching buttons, but here the all-room
                // dialog is always shown with the loaded list.
                SharedPreferences sharedPreferences1 = getActivity().getSharedPreferences("str_list", Context.MODE_PRIVATE);
                String strList1 = sharedPreferences1.getString("KEY_SEARCH_MSG", "");
                if (!strList1.equals("")) {
                    ipIdList = new Gson().fromJson(strList1, new TypeToken<List<Long>>() {
                    }.getType());
                }
                LogManager.i("存储的ip" + ipIdList.size());

                Dialog_Pia_Script_All_Room ipRoomDialog1 = new Dialog_Pia_Script_All_Room(getActivity(),ipIdList);
                ipRoomDialog1.setSelectedCallback(new Dialog_Pia_Script_All_Room.OnSelectCompletedCallback() {
                    @Override
                    public void onCompleted(int status, List<Long> ipId) {
                        LogManager.i("开始随机匹配");
                    }
                });
                ipRoomDialog1.show();

                break;
            default:
                break;
        }
    }

    /**匹配Pia戏*/
    private void network_suspendMatchRoom(){
        Network_SuspendMatchRoom suspendMatchRoom = new Network_SuspendMatchRoom();
        RequestManager.getInstance().requestComDataByGet(getActivity(), suspendMatchRoom, Network_PiaDramaDetail.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object responseSupport, String originalJson) {
                main_tv_pia.setBackgroundResource(R.drawable.home_match_on_bg);
                img_matching_btn.setImageResource(R.drawable.home_match_on_btn);
                view_home_pia_Matching.setVisibility(View.GONE);
                ll_home_matching_content.setVisibility(View.GONE);
                tv_home_matching.setText("开启匹配");
                tv_home_matching.setTextColor(Color.parseColor("#FFFFFF"));
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object responseSupport, String originalJson) {


            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);

    }

    /**
     * Opens the room screen for a chat of type 2 whose id is "pia_" plus the room id, so room 42
     * gives "pia_42"; the room, drama and start type travel as intent extras.
     */
    private void InstanceGME(Entity_JoinRoomBean entity, Network_PiaDramaDetail networkPiaDramaDetail, int startType) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(2);
        chatInfo.setId("pia_"+entity.getPiaRoomId());
        Intent intent = new Intent(getActivity(), Act_EnterRoom.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.putExtra("joinRoomBean",entity);
        intent.putExtra("piaDramaDetail",networkPiaDramaDetail);
        intent.putExtra("startType",startType);
        // The new-task flag lets the room activity start in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

        LogManager.i("加入房间");
    }

    /**
     * Sends the same GET request as network_suspendMatchRoom; none of its callbacks change state
     * or UI.
     */
    private void network_suspendMatchRoomDialog(List<Long> ipIdList){
        Network_SuspendMatchRoom suspendMatchRoom = new Network_SuspendMatchRoom();
        RequestManager.getInstance().requestComDataByGet(getActivity(), suspendMatchRoom, Network_PiaDramaDetail.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object responseSupport, String originalJson) {



            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object responseSupport, String originalJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);

    }
}
