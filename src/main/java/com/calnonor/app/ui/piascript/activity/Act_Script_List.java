/*
 * Shows a two-column staggered grid of script entries with an empty-state image, a collapsing app
 * bar that toggles a floating back button, and a dialog for filtering by IP. initView finds the
 * views and creates both adapters, which initListener needs because it registers callbacks on
 * them. initData attaches pull-to-refresh and load-more handlers that move pageNum. Choosing an IP
 * resets pageNum, installs a new layout manager and adapter, and reruns initListener so the
 * callbacks reach the new adapter. Selecting a script opens the play-title screen when the user is
 * logged in, otherwise the login screen.
 */
package com.calnonor.app.ui.piascript.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_JoinRoomBean;
import com.calnonor.app.datamodel.Entity_PiaFriendRoomList;
import com.calnonor.app.datamodel.Entity_Script_IP;
import com.calnonor.app.datamodel.Network_PiaDramaDetail;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.AppBarStateChangeListener;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.piascript.adapter.Adapter_Dialog_Script_Ip_Room;
import com.calnonor.app.ui.piascript.adapter.Adapter_Script_List;
import com.calnonor.app.ui.piascript.dialog.Dialog_Script_List_IP;
import com.calnonor.app.utils.IntentData;

import java.util.ArrayList;
import java.util.List;

public class Act_Script_List extends Base_Activity implements View.OnClickListener {

    /**
     * Collapsing header whose offset changes drive the visibility of the floating back button.
     */
    private AppBarLayout appBarLayout_fragRanKing;
    /**
     * Created once: initListener checks it for null, so rerunning initListener does not add a
     * second offset listener.
     */
    private AppBarStateChangeListener appBarStateListener;
    private AppCompatImageView img_go_back;
    private AppCompatTextView tv_Script_List_choose_Ip;
    private AppCompatTextView tv_item_pia_script_Ip_Name;

    private AppCompatImageView img_Ran_King_floatTitleBar_goBack;

    private RelativeLayout rl_host_pia_room;
    private RecyclerView main_rec_pia_room;
    private SmartRefreshLayout smart_piaScript;

    private AppCompatTextView tv_home_pia_room;
    private AppCompatImageView img_piaScript_empty;
    private RecyclerView rv_piaScript_List;

    private Adapter_Script_List adapterScriptList;
    /**
     * Backing list for redrawContribution: the grid is shown only when it holds at least one
     * entry.
     */
    private List<Network_PiaDramaDetail> mData=new ArrayList<>();

    private Adapter_Dialog_Script_Ip_Room adapterHomePiaRoom;
    /**
     * 1-based page counter: refresh sets it back to 1, load-more adds one, and picking an IP also
     * resets it to 1.
     */
    private int pageNum=1;


    /**
     * Currently chosen IP, handed to the IP dialog when it opens. A value of zero or below makes
     * the labels show their default text.
     */
    private long ipId;
    private List<Long> ipIdList=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.act_script_list;
    }

    @Override
    protected void getCurrentIntent() {

    }

    @Override
    protected void initView() {
        appBarLayout_fragRanKing=findViewById(R.id.appBarLayout_fragRanKing);
        img_go_back=findViewById(R.id.img_go_back);
        tv_Script_List_choose_Ip=findViewById(R.id.tv_Script_List_choose_Ip);
        tv_item_pia_script_Ip_Name=findViewById(R.id.tv_item_pia_script_Ip_Name);
        img_Ran_King_floatTitleBar_goBack=findViewById(R.id.img_Ran_King_floatTitleBar_goBack);
        rl_host_pia_room=findViewById(R.id.rl_host_pia_room);
        main_rec_pia_room=findViewById(R.id.main_rec_pia_room);
        smart_piaScript=findViewById(R.id.smart_piaScript);
        tv_home_pia_room=findViewById(R.id.tv_home_pia_room);
        // Sets the refresh header colors: white first and the theme color second.
        smart_piaScript.setPrimaryColorsId(R.color.white, R.color.theme_color);
        img_piaScript_empty=findViewById(R.id.img_piaScript_empty);
        rv_piaScript_List=findViewById(R.id.rv_piaScript_List);
        // Two columns, scrolling vertically. Cells may differ in height.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        rv_piaScript_List.setLayoutManager(manager);
        adapterScriptList=new Adapter_Script_List(this);
        rv_piaScript_List.setAdapter(adapterScriptList);
        adapterHomePiaRoom=new Adapter_Dialog_Script_Ip_Room(this);
        main_rec_pia_room.setAdapter(adapterHomePiaRoom);
    }

    @Override
    protected void initData() {

        initJoinData();
    }

    /**
     * Both handlers only adjust pageNum. clearLoadingStatus is what stops the refresh and
     * load-more indicators.
     */
    private void initJoinData(){
        smart_piaScript.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum=1;
            }
        });
        smart_piaScript.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageNum++;
            }
        });
    }

    /**
     * Stops both the refresh and the load-more indicator. The null check covers a call made before
     * initView has found the layout.
     */
    private void clearLoadingStatus(){
        if(this.smart_piaScript!=null){
            smart_piaScript.finishRefresh();
            smart_piaScript.finishLoadMore();
        }
    }


    /**
     * A null or empty mData shows the empty image and hides the grid. Otherwise the grid is shown
     * and the adapter receives the list. The loading indicators are cleared in both cases.
     */
    private void redrawContribution(){
        if(mData!=null&&mData.size()>0){
            img_piaScript_empty.setVisibility(View.GONE);
            rv_piaScript_List.setVisibility(View.VISIBLE);
            adapterScriptList.setData(mData);
        }else{
            img_piaScript_empty.setVisibility(View.VISIBLE);
            rv_piaScript_List.setVisibility(View.GONE);
        }
        clearLoadingStatus();
    }


    @Override
    protected void initListener() {
        img_go_back.setOnClickListener(this);
        tv_Script_List_choose_Ip.setOnClickListener(this);
        tv_home_pia_room.setOnClickListener(this);
        img_Ran_King_floatTitleBar_goBack.setOnClickListener(this);
        // Keeps the offset listener from being registered twice when initListener runs again after
        // an IP change.
        if(appBarStateListener==null){
        appBarStateListener=new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // The floating back button is visible only when the bar is fully collapsed. The
                // expanded state and every intermediate state hide it.
                if(state== State.EXPANDED){
                    img_Ran_King_floatTitleBar_goBack.setVisibility(View.GONE);
                }else if(state== State.COLLAPSED){
                    img_Ran_King_floatTitleBar_goBack.setVisibility(View.VISIBLE);
                }else{
                    img_Ran_King_floatTitleBar_goBack.setVisibility(View.GONE);
                }
            }
        };
        appBarLayout_fragRanKing.addOnOffsetChangedListener(appBarStateListener);
        }

        // Registered again on each initListener call, so an adapter created after an IP change
        // also gets this callback.
        adapterScriptList.setSelectedListener(new Adapter_Script_List.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int exchangeModel, Object selectData, boolean isFocus) {
                // Unchecked cast of the tapped item. While logged in, a null item leads to no
                // navigation.
                Network_PiaDramaDetail networkPiaDramaDetail=(Network_PiaDramaDetail) selectData;

                // When logged in, opens the play-title screen with the script, room type 0 and
                // request code 1010. When logged out, opens the login screen with login type 11.
                if(VCApplication.getInstance().isHasLogin()){
                    if(networkPiaDramaDetail!=null){
                        BaseIntent_CarryData carryData =new BaseIntent_CarryData();
                        carryData.setNetworkPiaDramaDetail(networkPiaDramaDetail);
                        carryData.setRoomType(0);
                        IntentData.startNewActivityForResult(Act_Script_List.this, Act_Pia_Script_Play_Title.class, carryData,1010);

                    }
                }else{
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setLoginType(11);
                    IntentData.startNewActivity(Act_Script_List.this, Act_Union_Login.class, carryData);
                }
                return false;
            }
        });
        adapterHomePiaRoom.setSelectedListener(new Adapter_Dialog_Script_Ip_Room.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int exchangeModel, Object selectData, boolean isFocus) {

                Entity_PiaFriendRoomList exchangeModelsList=(Entity_PiaFriendRoomList) selectData;

                return false;
            }
        });



    }

    @Override
    protected void onResumeData() {

    }

    @Override
    public void onClick(View v) {
        // Both back buttons, the one in the header and the floating one, close this screen.
        switch (v.getId()){
            case R.id.img_Ran_King_floatTitleBar_goBack:
            case R.id.img_go_back:
                finish();
                break;
            case R.id.tv_Script_List_choose_Ip:
                // The current ipId goes to the dialog. The result arrives asynchronously through
                // the callback.
                Dialog_Script_List_IP dialogScriptListIp=new Dialog_Script_List_IP(this,ipId);
                dialogScriptListIp.setSelectedCallback(new Dialog_Script_List_IP.OnSelectCompletedCallback() {
                    @Override
                    public void onCompleted(Object obj, long returnId) {

                        Entity_Script_IP entityScriptIP=(Entity_Script_IP) obj;
                        // A null selection leaves the page counter, the adapter and the labels
                        // unchanged.
                        if(entityScriptIP!=null){
                            pageNum=1;
                            // Replaces the layout manager and adapter. initListener must follow so
                            // the new adapter gets the item callback, and its null guard stops a
                            // duplicate app bar listener.
                            StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
                            rv_piaScript_List.setLayoutManager(manager);
                            adapterScriptList=new Adapter_Script_List(Act_Script_List.this);
                            rv_piaScript_List.setAdapter(adapterScriptList);
                            initListener();
                            ipId=entityScriptIP.getIpId();
                            // An id above zero puts the IP's name in both labels. Zero or below
                            // restores the default labels. Both branches apply the same text
                            // color.
                            if(ipId>0){
                                tv_Script_List_choose_Ip.setText(entityScriptIP.getIpName());
                                tv_item_pia_script_Ip_Name.setText(entityScriptIP.getIpName());
                                tv_item_pia_script_Ip_Name.setTextColor(Color.parseColor("#272E36"));
                            }else{
                                tv_Script_List_choose_Ip.setText("选IP");
                                tv_item_pia_script_Ip_Name.setText("全部剧本");
                                tv_item_pia_script_Ip_Name.setTextColor(Color.parseColor("#272E36"));
                            }

                        }

                    }
                }).show();
                break;
            case R.id.tv_home_pia_room:
                // Opens this same list screen with empty carry data and request code 1010.
                IntentData.startNewActivityForResult(Act_Script_List.this, Act_Script_List.class, new BaseIntent_CarryData(),1010);
                break;
        }
    }



    /**
     * Builds a chat info of type 2 whose id is "pia_" plus the room id, so room 57 gives "pia_57".
     * Starts Act_EnterRoom with that chat info, startType 1, the join bean and the script detail,
     * with FLAG_ACTIVITY_NEW_TASK set. joinRoomBean must not be null.
     */
    private void InstanceGME(Entity_JoinRoomBean joinRoomBean, Network_PiaDramaDetail piaDramaDetail) {

        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(2);
        chatInfo.setId("pia_" + joinRoomBean.getPiaRoomId());
        Intent intent = new Intent(this, Act_EnterRoom.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.putExtra("startType", 1);
        intent.putExtra("joinRoomBean", joinRoomBean);
        intent.putExtra("piaDramaDetail", piaDramaDetail);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
