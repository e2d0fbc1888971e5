/*
 * Shows a ranking of AI hosts that is fetched page by page from a list request. The first three
 * entries of the accumulated list fill a fixed three-slot podium, and the whole list goes to a
 * RecyclerView adapter. Pull-to-refresh and each resume reload page 1, which replaces the list,
 * while load-more requests the next page and appends it. The pageNum field and aiHostList are the
 * state these paths share, and each network callback ends by stopping both refresh animations.
 * Tapping a filled podium slot or a list item opens another screen with that host's name and
 * avatar role id plus the role read from shared preferences.
 */
package com.calnonor.app.ui.homedrama.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_AiHost;
import com.calnonor.app.datamodel.Entity_SelectFriendList;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.download.entity.DownloadEntity_Broadcast;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAiHotList;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.modelling.activity.Act_Friends_Modelling_Home;
import com.calnonor.app.ui.modelling.adapter.Adapter_Ranking_ChattingAi;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Act_Hot_Chatting_Ranking extends Base_Activity implements View.OnClickListener {

    /**
     * Podium labels: slots numbered 1 to 3 show list positions 0 to 2, and onClick reads the
     * NameNo labels to tell whether a slot holds a host.
     */
    private AppCompatTextView dialog_tv_back,tv_dialog_memory_recordTitle,
            dialog_tv_NameNo1,dialog_tv_heat_valueNo1,
            dialog_tv_NameNo2,dialog_tv_heat_valueNo2,
            dialog_tv_NameNo3,dialog_tv_heat_valueNo3;
    private SmartRefreshLayout smart_fragHomepage;
    private RecyclerView rec_Ai_hostList;
    private Adapter_Ranking_ChattingAi adapter_home_ai;
    /**
     * pageNum is the page most recently requested, with 1 as the first page; pageSize 10 is used
     * by refresh, load-more and resume.
     */
    private int pageNum = 1,pageSize = 10;
    /**
     * Accumulates every page received since the last page-1 response. onClick indexes it directly,
     * so positions 0 to 2 must stay in step with what the podium shows.
     */
    private List<Entity_AiHost> aiHostList = new ArrayList<>();
    private RelativeLayout rl_img_title1,rl_img_title2,rl_img_title3;
    private AppCompatImageView player_headImg_pendan1,player_headImg_pendan2,player_headImg_pendan3;
    /**
     * Read once in initData; every navigation from this screen carries this same object.
     */
    private Entity_AddRole addRole;

    //头像
    private View_CustomRoundHeadView img_roleHead1,img_roleHead2,img_roleHead3;


    @Override
    protected int getLayoutId() {
        return R.layout.act_new_chatting_ranking;
    }

    @Override
    protected void getCurrentIntent() {}

    @Override
    protected void initView() {
        dialog_tv_back = findViewById(R.id.dialog_tv_back);
        tv_dialog_memory_recordTitle = findViewById(R.id.tv_dialog_memory_recordTitle);
        // The title is set in code here rather than taken from the layout.
        tv_dialog_memory_recordTitle.setText("热门榜");

        rl_img_title1 = findViewById(R.id.rl_img_title1);
        img_roleHead1 = findViewById(R.id.img_roleHead1);
        player_headImg_pendan1 = findViewById(R.id.player_headImg_pendan1);
        dialog_tv_NameNo1 = findViewById(R.id.dialog_tv_NameNo1);
        dialog_tv_heat_valueNo1 = findViewById(R.id.dialog_tv_heat_valueNo1);

        rl_img_title2 = findViewById(R.id.rl_img_title2);
        img_roleHead2 = findViewById(R.id.img_roleHead2);
        player_headImg_pendan2 = findViewById(R.id.player_headImg_pendan2);
        dialog_tv_NameNo2 = findViewById(R.id.dialog_tv_NameNo2);
        dialog_tv_heat_valueNo2 = findViewById(R.id.dialog_tv_heat_valueNo2);

        rl_img_title3 = findViewById(R.id.rl_img_title3);
        img_roleHead3 = findViewById(R.id.img_roleHead3);
        player_headImg_pendan3 = findViewById(R.id.player_headImg_pendan3);
        dialog_tv_NameNo3 = findViewById(R.id.dialog_tv_NameNo3);
        dialog_tv_heat_valueNo3 = findViewById(R.id.dialog_tv_heat_valueNo3);

        smart_fragHomepage = findViewById(R.id.smart_fragHomepage);
        // Colours for the refresh header: a colour resource as the primary colour and white as the
        // accent.
        smart_fragHomepage.setPrimaryColorsId(R.color.color_470783,android.R.color.white);
        rec_Ai_hostList = findViewById(R.id.rec_Ai_hostList);
        adapter_home_ai = new Adapter_Ranking_ChattingAi(this);
        rec_Ai_hostList.setAdapter(adapter_home_ai);
    }

    @Override
    protected void initData() {
        // Must be read before any tap can happen, because both the podium and the list handlers
        // pass it on unchecked.
        addRole = SharedPreferenceUtil.getSelectedAddRole();
        initJoinData();
    }

    private void initJoinData() {
        // Depends on initView having already assigned smart_fragHomepage; otherwise this call has
        // nothing to attach to.
        smart_fragHomepage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting to 1 makes the success callback clear aiHostList before it adds, so a
                // refresh replaces the list instead of appending to it.
                pageNum = 1;
                network_selectAiHotList(pageNum,pageSize);
            }
        });
        smart_fragHomepage.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is advanced before the request and is rolled back on failure or
                // timeout, so the next load-more asks for the same page again.
                pageNum ++;
                network_selectAiHotList(pageNum,pageSize);
            }
        });
    }

    @Override
    protected void initListener() {
        dialog_tv_back.setOnClickListener(this);
        rl_img_title1.setOnClickListener(this);
        rl_img_title2.setOnClickListener(this);
        rl_img_title3.setOnClickListener(this);
        // A tapped list row starts the same screen with the same payload as a podium slot, built
        // from the row's data object. The callback returns false in every case.
        adapter_home_ai.setSelectedListener(new Adapter_Ranking_ChattingAi.OnItemFocusListener() {
            @Override
            public boolean onItemCheckSelected(int position, Object data, boolean isCheck) {
                Entity_AiHost entityAiHost = (Entity_AiHost) data;
                // A row whose data is null is ignored, so nothing starts.
                if(entityAiHost != null){
                    Entity_SelectFriendList selectFriendList = new Entity_SelectFriendList();
                    selectFriendList.setNickName(entityAiHost.getName());
                    selectFriendList.setAvatarRoleId(entityAiHost.getAvatarRoleId());
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setAddRole(addRole);
                    carryData.setSelectFriendList(selectFriendList);
                    IntentData.startNewActivity(Act_Hot_Chatting_Ranking.this, Act_Friends_Modelling_Home.class,carryData);
                }
                return false;
            }
        });
    }

    @Override
    protected void onResumeData() {
        // Runs on every resume and reloads from page 1, so the response replaces the list rather
        // than appending to it.
        redrawRoleList(pageSize);
    }

    /**
     * Serialises a broadcast entity with a fixed task type to JSON and sends it under the
     * "download.action" action in the "ExtraParameter" extra.
     */
    private void broadcastUnityResCheck(){
        DownloadEntity_Broadcast broadcast = new DownloadEntity_Broadcast();
        broadcast.setTask_type(6499);
        Intent intent = new Intent();
        intent.setAction("download.action");
        intent.putExtra("ExtraParameter",JSON.toJSONString(broadcast));
        sendBroadcast(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.dialog_tv_back:
                finish();
                break;
            case R.id.rl_img_title1:
                // The label text stands in for a presence check. The success path writes "暂缺" into
                // each slot beyond the list size, so any other text means aiHostList has at least
                // one entry. Slots 2 and 3 below follow the same rule with indexes 1 and 2.
                if(!"暂缺".equals(dialog_tv_NameNo1.getText().toString())) {
                    Entity_SelectFriendList selectFriendList = new Entity_SelectFriendList();
                    selectFriendList.setNickName(aiHostList.get(0).getName());
                    selectFriendList.setAvatarRoleId(aiHostList.get(0).getAvatarRoleId());
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setAddRole(addRole);
                    carryData.setSelectFriendList(selectFriendList);
                    IntentData.startNewActivity(Act_Hot_Chatting_Ranking.this, Act_Friends_Modelling_Home.class, carryData);
                }
                break;
            case R.id.rl_img_title2:
                if(!"暂缺".equals(dialog_tv_NameNo2.getText().toString())) {
                    Entity_SelectFriendList selectFriendList = new Entity_SelectFriendList();
                    selectFriendList.setNickName(aiHostList.get(1).getName());
                    selectFriendList.setAvatarRoleId(aiHostList.get(1).getAvatarRoleId());
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setAddRole(addRole);
                    carryData.setSelectFriendList(selectFriendList);
                    IntentData.startNewActivity(Act_Hot_Chatting_Ranking.this, Act_Friends_Modelling_Home.class, carryData);
                }
                break;
            case R.id.rl_img_title3:
                if(!"暂缺".equals(dialog_tv_NameNo3.getText().toString())) {
                    Entity_SelectFriendList selectFriendList = new Entity_SelectFriendList();
                    selectFriendList.setNickName(aiHostList.get(2).getName());
                    selectFriendList.setAvatarRoleId(aiHostList.get(2).getAvatarRoleId());
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setAddRole(addRole);
                    carryData.setSelectFriendList(selectFriendList);
                    IntentData.startNewActivity(Act_Hot_Chatting_Ranking.this, Act_Friends_Modelling_Home.class, carryData);
                }
                break;
        }
    }

    /**
     * Ends both animations because the callbacks do not track whether a pull or a load-more
     * started the request. The null check covers a callback that arrives when the layout was never
     * bound.
     */
    private void clearLoadingStatus() {
        if(smart_fragHomepage != null) {
            smart_fragHomepage.finishRefresh();
            smart_fragHomepage.finishLoadMore();
        }
    }

    /**
     * The pageSize parameter shadows the field and only applies to this request. For example,
     * redrawRoleList(20) fetches 20 rows on page 1, but the next load-more still asks for page 2
     * with 10 rows, taken from the field.
     */
    public void redrawRoleList(int pageSize) {
        pageNum = 1;
        network_selectAiHotList(pageNum,pageSize);
    }

    /**
     * The pageNum parameter shadows the field and is captured by the callbacks. This lets them
     * compare the requested page with whatever the field holds when the response arrives.
     */
    private void network_selectAiHotList(final int pageNum, int pageSize){
        Network_SelectAiHotList request = new Network_SelectAiHotList();
        request.setPageNum(pageNum);
        request.setPageSize(pageSize);
        RequestManager.getInstance().requestListDataByGet(this, request, Entity_AiHost.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object currentRequestSupport, String currentServer) {
                // The response data is turned back into JSON text and parsed as a list, so any
                // in-memory shape of that payload becomes Entity_AiHost objects. The result can be
                // null, and that case is checked below.
                String data = JSON.toJSONString(responseJsonModel.getData());
                List<Entity_AiHost> haListTemp = JSON.parseArray(data,Entity_AiHost.class);
                // When the list is null it is simply recreated. In that case there is nothing old
                // to clear, so the page check is skipped.
                if(aiHostList == null){
                    aiHostList = new ArrayList<>();
                }else{
                    // Only a page-1 response clears the list. Later pages are appended, for
                    // example a page-2 response with 10 hosts grows a 10-entry list to 20.
                    if(pageNum <= 1 && aiHostList.size() > 0){
                        aiHostList.clear();
                    }
                }
                // A null parse result adds nothing, but the podium and adapter are still redrawn
                // from the current list.
                if(haListTemp != null) {
                    aiHostList.addAll(haListTemp);
                }

                // The adapter gets the whole accumulated list, the podium's first three hosts
                // included, after every response, so later pages do not change the podium.
                adapter_home_ai.setData(aiHostList);

                // The size picks one of four podium states: 3 or more, exactly 2, exactly 1, or
                // empty. For example, with 2 hosts the second branch fills slots 1 and 2, and slot
                // 3 shows "暂缺" with its popularity value hidden.
                if(aiHostList.size() > 2){
                    player_headImg_pendan1.setVisibility(View.VISIBLE);
                    img_roleHead1.setVisibility(View.VISIBLE);
                    dialog_tv_NameNo1.setVisibility(View.VISIBLE);
                    dialog_tv_heat_valueNo1.setVisibility(View.VISIBLE);

                    player_headImg_pendan2.setVisibility(View.VISIBLE);
                    img_roleHead2.setVisibility(View.VISIBLE);
                    dialog_tv_NameNo2.setVisibility(View.VISIBLE);
                    dialog_tv_heat_valueNo2.setVisibility(View.VISIBLE);

                    player_headImg_pendan3.setVisibility(View.VISIBLE);
                    img_roleHead3.setVisibility(View.VISIBLE);
                    dialog_tv_NameNo3.setVisibility(View.VISIBLE);
                    dialog_tv_heat_valueNo3.setVisibility(View.VISIBLE);
                    dialog_tv_NameNo1.setText(aiHostList.get(0).getName());
                    dialog_tv_heat_valueNo1.setText("人气值："+aiHostList.get(0).getPopularValue());
                    dialog_tv_NameNo2.setText(aiHostList.get(1).getName());
                    dialog_tv_heat_valueNo2.setText("人气值："+aiHostList.get(1).getPopularValue());
                    dialog_tv_NameNo3.setText(aiHostList.get(2).getName());
                    dialog_tv_heat_valueNo3.setText("人气值："+aiHostList.get(2).getPopularValue());
                    // An avatar loads only for a non-blank URL. With a blank URL the image view
                    // keeps whatever it showed before, and the placeholder applies only to loads
                    // that do start.
                    if(StringUtil.isNotBlank(aiHostList.get(0).getHeadUrl())) {
                        Glide.with(Act_Hot_Chatting_Ranking.this).load(aiHostList.get(0).getHeadUrl())
                                .placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(img_roleHead1);
                    }
                    if(StringUtil.isNotBlank(aiHostList.get(1).getHeadUrl())) {
                        Glide.with(Act_Hot_Chatting_Ranking.this).load(aiHostList.get(1).getHeadUrl())
                                .placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(img_roleHead2);
                    }
                    if(StringUtil.isNotBlank(aiHostList.get(2).getHeadUrl())) {
                        Glide.with(Act_Hot_Chatting_Ranking.this).load(aiHostList.get(2).getHeadUrl())
                                .placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(img_roleHead3);
                    }
                }else if(aiHostList.size() > 1){
                    // With exactly two hosts, slot 3 stays visible but shows "暂缺". Its popularity
                    // label is INVISIBLE rather than GONE, so the podium layout keeps its spacing.
                    player_headImg_pendan1.setVisibility(View.VISIBLE);
                    img_roleHead1.setVisibility(View.VISIBLE);
                    dialog_tv_NameNo1.setVisibility(View.VISIBLE);
                    dialog_tv_heat_valueNo1.setVisibility(View.VISIBLE);

                    player_headImg_pendan2.setVisibility(View.VISIBLE);
                    img_roleHead2.setVisibility(View.VISIBLE);
                    dialog_tv_NameNo2.setVisibility(View.VISIBLE);
                    dialog_tv_heat_valueNo2.setVisibility(View.VISIBLE);

                    player_headImg_pendan3.setVisibility(View.VISIBLE);
                    img_roleHead3.setVisibility(View.VISIBLE);
                    dialog_tv_NameNo3.setVisibility(View.VISIBLE);
                    dialog_tv_heat_valueNo3.setVisibility(View.INVISIBLE);
                    dialog_tv_NameNo3.setText("暂缺");

                    dialog_tv_NameNo1.setText(aiHostList.get(0).getName());
                    dialog_tv_heat_valueNo1.setText("人气值："+aiHostList.get(0).getPopularValue());
                    dialog_tv_NameNo2.setText(aiHostList.get(1).getName());
                    dialog_tv_heat_valueNo2.setText("人气值："+aiHostList.get(1).getPopularValue());
                    if(StringUtil.isNotBlank(aiHostList.get(0).getHeadUrl())) {
                        Glide.with(Act_Hot_Chatting_Ranking.this).load(aiHostList.get(0).getHeadUrl())
                                .placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(img_roleHead1);
                    }
                    if(StringUtil.isNotBlank(aiHostList.get(1).getHeadUrl())) {
                        Glide.with(Act_Hot_Chatting_Ranking.this).load(aiHostList.get(1).getHeadUrl())
                                .placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(img_roleHead2);
                    }
                }else if(aiHostList.size() > 0){
                    // With one host, slots 2 and 3 both become "暂缺". Their avatar views stay
                    // visible and keep any image loaded earlier, because no load is issued for
                    // them.
                    player_headImg_pendan1.setVisibility(View.VISIBLE);
                    img_roleHead1.setVisibility(View.VISIBLE);
                    dialog_tv_NameNo1.setVisibility(View.VISIBLE);
                    dialog_tv_heat_valueNo1.setVisibility(View.VISIBLE);

                    player_headImg_pendan2.setVisibility(View.VISIBLE);
                    img_roleHead2.setVisibility(View.VISIBLE);
                    dialog_tv_NameNo2.setVisibility(View.VISIBLE);
                    dialog_tv_heat_valueNo2.setVisibility(View.INVISIBLE);
                    dialog_tv_NameNo2.setText("暂缺");

                    player_headImg_pendan3.setVisibility(View.VISIBLE);
                    img_roleHead3.setVisibility(View.VISIBLE);
                    dialog_tv_NameNo3.setVisibility(View.VISIBLE);
                    dialog_tv_heat_valueNo3.setVisibility(View.INVISIBLE);
                    dialog_tv_NameNo3.setText("暂缺");

                    dialog_tv_NameNo1.setText(aiHostList.get(0).getName());
                    dialog_tv_heat_valueNo1.setText("人气值："+aiHostList.get(0).getPopularValue());
                    if(StringUtil.isNotBlank(aiHostList.get(0).getHeadUrl())) {
                        Glide.with(Act_Hot_Chatting_Ranking.this).load(aiHostList.get(0).getHeadUrl())
                                .placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(img_roleHead1);
                    }
                }else{
                    // When the list is empty, only the names and popularity labels change. Avatar
                    // and pendant views keep their earlier visibility and images, and the name
                    // labels keep their visibility too, so a slot hidden by the layout stays
                    // hidden.
                    dialog_tv_NameNo1.setText("暂缺");
                    dialog_tv_heat_valueNo1.setVisibility(View.INVISIBLE);

                    dialog_tv_NameNo2.setText("暂缺");
                    dialog_tv_heat_valueNo2.setVisibility(View.INVISIBLE);

                    dialog_tv_NameNo3.setText("暂缺");
                    dialog_tv_heat_valueNo3.setVisibility(View.INVISIBLE);
                }
                clearLoadingStatus();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object currentRequestSupport, String currentServer) {
                // Rolls back only when a later page failed and the field still equals the page
                // requested. For example, if a load-more moved the field to 3 and page 3 fails,
                // the field returns to 2. If a refresh has meanwhile reset it to 1, the two values
                // differ and nothing changes.
                if (pageNum > 1 && Act_Hot_Chatting_Ranking.this.pageNum == pageNum) {
                    Act_Hot_Chatting_Ranking.this.pageNum = pageNum - 1;
                }
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                // A timeout is handled exactly like a failure: the same conditional rollback, then
                // both animations are stopped.
                if (pageNum > 1 && Act_Hot_Chatting_Ranking.this.pageNum == pageNum) {
                    Act_Hot_Chatting_Ranking.this.pageNum = pageNum - 1;
                }
                clearLoadingStatus();
            }
        },false,true, true);
    }
}
