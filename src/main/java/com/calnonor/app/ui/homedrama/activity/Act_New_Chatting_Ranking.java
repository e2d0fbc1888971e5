/*
 * Shows a paged ranking of AI hosts, putting the first three entries of the loaded list on a fixed
 * three-slot podium and handing the whole list to a RecyclerView adapter. Every resume and every
 * pull-to-refresh asks for page 1 and replaces the list, while load-more raises pageNum and
 * appends the next page. All requests go through network_selectAiHotList, whose callbacks redraw
 * the podium, give the list to the adapter and stop the refresh and load-more indicators. Tapping
 * a filled podium slot or a list row builds the same bundle and opens Act_Friends_Modelling_Home;
 * that bundle holds the stored role plus the host's name and avatar role id.
 */
package com.calnonor.app.ui.homedrama.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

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
import com.calnonor.app.networkutils.networkmodel.Network_SelectAiRookieList;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.modelling.activity.Act_Friends_Modelling_Home;
import com.calnonor.app.ui.modelling.adapter.Adapter_Ranking_ChattingAi;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener, and onClick picks the action by view id for the back button and
 * the three podium slots.
 */
public class Act_New_Chatting_Ranking extends Base_Activity implements View.OnClickListener {
    /**
     * Each podium slot n, from 1 to 3, has a clickable container rl_img_titleN, a round head
     * image, a pendant image, a name label and a heat label, and slot n shows aiHostList entry
     * n-1.
     */
    private RelativeLayout rl_img_title1;
    private View_CustomRoundHeadView img_roleHead1;

    private RelativeLayout rl_img_title2;
    private View_CustomRoundHeadView img_roleHead2;

    private RelativeLayout rl_img_title3;
    private View_CustomRoundHeadView img_roleHead3;

    private AppCompatImageView player_headImg_pendan1;
    private AppCompatImageView player_headImg_pendan2;
    private AppCompatImageView player_headImg_pendan3;

    private AppCompatTextView dialog_tv_NameNo1;
    private AppCompatTextView dialog_tv_heat_valueNo1;
    private AppCompatTextView dialog_tv_NameNo2;
    private AppCompatTextView dialog_tv_heat_valueNo2;
    private AppCompatTextView dialog_tv_NameNo3;
    private AppCompatTextView dialog_tv_heat_valueNo3;

    private AppCompatTextView dialog_tv_back;
    private AppCompatTextView tv_dialog_memory_recordTitle;

    /**
     * pageNum is the 1-based page last requested. Load-more raises it before sending, and a failed
     * or timed-out later page steps it back. No shown code changes pageSize from 10.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private SmartRefreshLayout smart_fragHomepage;
    private RecyclerView rec_Ai_hostList;
    private Adapter_Ranking_ChattingAi adapter_home_ai;
    /**
     * Holds the list built up across pages. Entries 0 to 2 back the podium, and onClick reads
     * those indices directly, so the list order must match what the podium shows.
     */
    private List<Entity_AiHost> aiHostList = new ArrayList<>();
    /**
     * Read from shared preferences once in initData and attached to every bundle sent to the
     * detail screen. Resuming does not read it again.
     */
    private Entity_AddRole addRole;

    @Override
    protected void initView() {
        dialog_tv_back = findViewById(R.id.dialog_tv_back);
        tv_dialog_memory_recordTitle = findViewById(R.id.tv_dialog_memory_recordTitle);
        // The title text is set here in code and replaces whatever the layout holds.
        tv_dialog_memory_recordTitle.setText("新人榜");

        rl_img_title1 = findViewById(R.id.rl_img_title1);
        img_roleHead1 = findViewById(R.id.img_roleHead1);

        rl_img_title2 = findViewById(R.id.rl_img_title2);
        img_roleHead2 = findViewById(R.id.img_roleHead2);

        rl_img_title3 = findViewById(R.id.rl_img_title3);
        img_roleHead3 = findViewById(R.id.img_roleHead3);

        player_headImg_pendan1 = findViewById(R.id.player_headImg_pendan1);
        player_headImg_pendan2 = findViewById(R.id.player_headImg_pendan2);
        player_headImg_pendan3 = findViewById(R.id.player_headImg_pendan3);

        dialog_tv_NameNo1 = findViewById(R.id.dialog_tv_NameNo1);
        dialog_tv_heat_valueNo1 = findViewById(R.id.dialog_tv_heat_valueNo1);

        dialog_tv_NameNo2 = findViewById(R.id.dialog_tv_NameNo2);
        dialog_tv_heat_valueNo2 = findViewById(R.id.dialog_tv_heat_valueNo2);

        dialog_tv_NameNo3 = findViewById(R.id.dialog_tv_NameNo3);
        dialog_tv_heat_valueNo3 = findViewById(R.id.dialog_tv_heat_valueNo3);

        smart_fragHomepage = findViewById(R.id.smart_fragHomepage);
        smart_fragHomepage.setPrimaryColorsId(R.color.color_470783, android.R.color.white);

        rec_Ai_hostList = findViewById(R.id.rec_Ai_hostList);
        // The adapter starts empty and gets aiHostList only after a successful response.
        adapter_home_ai = new Adapter_Ranking_ChattingAi(this);
        rec_Ai_hostList.setAdapter(adapter_home_ai);
    }

    @Override
    protected void initData() {
        addRole = SharedPreferenceUtil.getSelectedAddRole();
        // Registering the listeners uses smart_fragHomepage, so initView must already have run or
        // this throws.
        initJoinData();

    }

    private void initJoinData() {
        smart_fragHomepage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Setting the page back to 1 makes the success callback clear the list before
                // adding, so a refresh replaces the rows instead of appending them.
                pageNum = 1;
                network_selectAiHotList(pageNum, pageSize);
            }
        });

        smart_fragHomepage.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Raised before the request is sent. If that page fails or times out, the
                // callbacks roll it back, so 2 becomes 1 again and the next load-more asks for
                // page 2 once more.
                pageNum++;
                network_selectAiHotList(pageNum, pageSize);
            }
        });
    }


    @Override
    protected void initListener() {
        dialog_tv_back.setOnClickListener(this);

        rl_img_title1.setOnClickListener(this);
        rl_img_title2.setOnClickListener(this);
        rl_img_title3.setOnClickListener(this);

        adapter_home_ai.setSelectedListener(new Adapter_Ranking_ChattingAi.OnItemFocusListener() {
            @Override
            public boolean onItemCheckSelected(int position, Object obj, boolean hasFocus) {
                // Rows pass their item as Object and a null item does nothing. The callback
                // returns false in every case.
                Entity_AiHost aiHost = (Entity_AiHost) obj;

                if (aiHost != null) {
                    // Only the host's name and avatar role id are copied into the bundle, the same
                    // two fields the podium taps copy.
                    Entity_SelectFriendList selectFriendList = new Entity_SelectFriendList();
                    selectFriendList.setNickName(aiHost.getName());
                    selectFriendList.setAvatarRoleId(aiHost.getAvatarRoleId());

                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setAddRole(addRole);
                    carryData.setSelectFriendList(selectFriendList);

                    IntentData.startNewActivity(Act_New_Chatting_Ranking.this, Act_Friends_Modelling_Home.class, carryData);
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

    private void broadcastUnityResCheck() {
        DownloadEntity_Broadcast entity_broadcast = new DownloadEntity_Broadcast();
        entity_broadcast.setTask_type(6499);

        Intent intent = new Intent();
        intent.setAction("download.action");
        intent.putExtra("ExtraParameter", JSON.toJSONString(entity_broadcast));
        this.sendBroadcast(intent);
    }


    @Override
    protected void getCurrentIntent() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.act_new_chatting_ranking;
    }

    @Override
    public void onClick(View v) {
        // The three podium cases differ only in which name label they check and which list index
        // they read (0, 1 or 2).
        switch (v.getId()) {
            case R.id.dialog_tv_back:
                finish();
                break;

            case R.id.rl_img_title1:
                // After a response redraws the podium, this label shows the placeholder text
                // whenever the list is too short for the slot. That check is what keeps
                // aiHostList.get(0) in range, and slots 2 and 3 apply the same test to indices 1
                // and 2.
                if (!"暂缺".equals(dialog_tv_NameNo1.getText().toString())) {
                    Entity_SelectFriendList selectFriendList3 = new Entity_SelectFriendList();
                    selectFriendList3.setNickName(aiHostList.get(0).getName());
                    selectFriendList3.setAvatarRoleId(aiHostList.get(0).getAvatarRoleId());

                    BaseIntent_CarryData carryData3 = new BaseIntent_CarryData();
                    carryData3.setAddRole(addRole);
                    carryData3.setSelectFriendList(selectFriendList3);

                    IntentData.startNewActivity(Act_New_Chatting_Ranking.this, Act_Friends_Modelling_Home.class, carryData3);
                }
                break;

            case R.id.rl_img_title2:
                if (!"暂缺".equals(dialog_tv_NameNo2.getText().toString())) {
                    Entity_SelectFriendList selectFriendList2 = new Entity_SelectFriendList();
                    selectFriendList2.setNickName(aiHostList.get(1).getName());
                    selectFriendList2.setAvatarRoleId(aiHostList.get(1).getAvatarRoleId());

                    BaseIntent_CarryData carryData2 = new BaseIntent_CarryData();
                    carryData2.setAddRole(addRole);
                    carryData2.setSelectFriendList(selectFriendList2);

                    IntentData.startNewActivity(Act_New_Chatting_Ranking.this, Act_Friends_Modelling_Home.class, carryData2);
                }
                break;

            case R.id.rl_img_title3:
                if (!"暂缺".equals(dialog_tv_NameNo3.getText().toString())) {
                    Entity_SelectFriendList selectFriendList1 = new Entity_SelectFriendList();
                    selectFriendList1.setNickName(aiHostList.get(2).getName());
                    selectFriendList1.setAvatarRoleId(aiHostList.get(2).getAvatarRoleId());

                    BaseIntent_CarryData carryData1 = new BaseIntent_CarryData();
                    carryData1.setAddRole(addRole);
                    carryData1.setSelectFriendList(selectFriendList1);

                    IntentData.startNewActivity(Act_New_Chatting_Ranking.this, Act_Friends_Modelling_Home.class, carryData1);
                }
                break;
        }
    }

    /**
     * Runs after every response, whether success, failure or timeout. It stops both the refresh
     * and the load-more indicator because the callback does not track which gesture started the
     * request. The null check covers a response that arrives before initView has bound the layout.
     */
    private void clearLoadingStatus() {
        if (smart_fragHomepage != null) {
            smart_fragHomepage.finishRefresh();
            smart_fragHomepage.finishLoadMore();
        }
    }


    /**
     * The pageSize parameter shadows the field, so the caller picks the size for this one request,
     * while pageNum is reset on the field itself.
     */
    public void redrawRoleList(int pageSize) {
        pageNum = 1;
        network_selectAiHotList(pageNum, pageSize);
    }



    /**
     * Both parameters shadow the fields. The callbacks below read the captured pageNum, which is
     * the page this request asked for, and compare it with the field through
     * Act_New_Chatting_Ranking.this.pageNum.
     */
    private void network_selectAiHotList(int pageNum, int pageSize) {
        Network_SelectAiRookieList network_selectAiHotList = new Network_SelectAiRookieList();
        network_selectAiHotList.setPageNum(pageNum);
        network_selectAiHotList.setPageSize(pageSize);

        // On success the response data becomes Entity_AiHost entries and redraws the screen. On
        // failure or timeout only the page counter and the indicators change.
        RequestManager.getInstance().requestListDataByGet(this, network_selectAiHotList, Entity_AiHost.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // The data payload is turned back into JSON text and parsed as an array, which
                // converts whatever generic structure getData returns into typed Entity_AiHost
                // objects.
                List<Entity_AiHost> newList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_AiHost.class);

                if (aiHostList == null) {
                    aiHostList = new ArrayList<>();
                } else if (pageNum <= 1 && aiHostList.size() > 0) {
                    // Only a response for page 1 or below clears the list, and later pages add to
                    // what is already there.
                    aiHostList.clear();
                }

                // An empty first page still redraws the podium so stale entries are not shown
                if (newList.size() > 0 || pageNum <= 1) {
                    // A later page that comes back empty skips this whole block, so the podium and
                    // the adapter stay as they were.
                    aiHostList.addAll(newList);


                    // The podium branch depends on the total list size. Three or more fills all
                    // slots, two gives slot 3 the placeholder name and a hidden heat label, one
                    // does the same for slots 2 and 3, and zero puts placeholders in all three.
                    // Pages of 10, 10 and 5 give 25 entries, and only entries 0 to 2 appear here.
                    if (aiHostList.size() > 2) {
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
                        // The heat label is a fixed prefix joined to the host's popularity value
                        // by string concatenation, so a null value shows as the text null.
                        dialog_tv_heat_valueNo1.setText("人气值：" + aiHostList.get(0).getPopularValue());

                        dialog_tv_NameNo2.setText(aiHostList.get(1).getName());
                        dialog_tv_heat_valueNo2.setText("人气值：" + aiHostList.get(1).getPopularValue());

                        dialog_tv_NameNo3.setText(aiHostList.get(2).getName());
                        dialog_tv_heat_valueNo3.setText("人气值：" + aiHostList.get(2).getPopularValue());

                        // A blank head URL starts no Glide load, so the slot keeps the image it
                        // already shows. If a load runs, both the placeholder and the error image
                        // are the default head icon.
                        if (StringUtil.isNotBlank(aiHostList.get(0).getHeadUrl())) {
                            Glide.with(Act_New_Chatting_Ranking.this).load(aiHostList.get(0).getHeadUrl()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(img_roleHead1);
                        }
                        if (StringUtil.isNotBlank(aiHostList.get(1).getHeadUrl())) {
                            Glide.with(Act_New_Chatting_Ranking.this).load(aiHostList.get(1).getHeadUrl()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(img_roleHead2);
                        }
                        if (StringUtil.isNotBlank(aiHostList.get(2).getHeadUrl())) {
                            Glide.with(Act_New_Chatting_Ranking.this).load(aiHostList.get(2).getHeadUrl()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(img_roleHead3);
                        }
                    } else if (aiHostList.size() > 1) {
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
                        // INVISIBLE, unlike GONE, keeps the label's space in the layout while
                        // hiding the heat value of the empty slot.
                        dialog_tv_heat_valueNo3.setVisibility(View.INVISIBLE);
                        // onClick checks for this placeholder text to ignore taps on the empty
                        // third slot.
                        dialog_tv_NameNo3.setText("暂缺");

                        dialog_tv_NameNo1.setText(aiHostList.get(0).getName());
                        dialog_tv_heat_valueNo1.setText("人气值：" + aiHostList.get(0).getPopularValue());

                        dialog_tv_NameNo2.setText(aiHostList.get(1).getName());
                        dialog_tv_heat_valueNo2.setText("人气值：" + aiHostList.get(1).getPopularValue());

                        if (StringUtil.isNotBlank(aiHostList.get(0).getHeadUrl())) {
                            Glide.with(Act_New_Chatting_Ranking.this).load(aiHostList.get(0).getHeadUrl()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(img_roleHead1);
                        }
                        if (StringUtil.isNotBlank(aiHostList.get(1).getHeadUrl())) {
                            Glide.with(Act_New_Chatting_Ranking.this).load(aiHostList.get(1).getHeadUrl()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(img_roleHead2);
                        }
                    } else if (aiHostList.size() > 0) {
                        player_headImg_pendan1.setVisibility(View.VISIBLE);
                        img_roleHead1.setVisibility(View.VISIBLE);
                        dialog_tv_NameNo1.setVisibility(View.VISIBLE);
                        dialog_tv_heat_valueNo1.setVisibility(View.VISIBLE);

                        player_headImg_pendan2.setVisibility(View.VISIBLE);
                        img_roleHead2.setVisibility(View.VISIBLE);
                        dialog_tv_NameNo2.setVisibility(View.VISIBLE);
                        dialog_tv_heat_valueNo2.setVisibility(View.INVISIBLE);
                        // Slot 2 gets the placeholder here, so taps on it are ignored as well as
                        // taps on slot 3.
                        dialog_tv_NameNo2.setText("暂缺");

                        player_headImg_pendan3.setVisibility(View.VISIBLE);
                        img_roleHead3.setVisibility(View.VISIBLE);
                        dialog_tv_NameNo3.setVisibility(View.VISIBLE);
                        dialog_tv_heat_valueNo3.setVisibility(View.INVISIBLE);
                        dialog_tv_NameNo3.setText("暂缺");

                        dialog_tv_NameNo1.setText(aiHostList.get(0).getName());
                        dialog_tv_heat_valueNo1.setText("人气值：" + aiHostList.get(0).getPopularValue());

                        if (StringUtil.isNotBlank(aiHostList.get(0).getHeadUrl())) {
                            Glide.with(Act_New_Chatting_Ranking.this).load(aiHostList.get(0).getHeadUrl()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(img_roleHead1);
                        }
                    } else {
                        // In the empty case only the name and heat labels change, and the head,
                        // pendant and name views keep their current visibility.
                        dialog_tv_NameNo1.setText("暂缺");
                        dialog_tv_heat_valueNo1.setVisibility(View.INVISIBLE);

                        dialog_tv_NameNo2.setText("暂缺");
                        dialog_tv_heat_valueNo2.setVisibility(View.INVISIBLE);

                        dialog_tv_NameNo3.setText("暂缺");
                        dialog_tv_heat_valueNo3.setVisibility(View.INVISIBLE);
                    }

                    // The adapter receives the whole list built so far, including the three
                    // entries already shown on the podium.
                    adapter_home_ai.setData(aiHostList);
                }

                clearLoadingStatus();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // Rolls back only when this request was for a later page and no newer request has
                // changed the field since. With the field at 3 and a failed request for page 3,
                // the field becomes 2. If a refresh has already reset the field to 1, the check
                // fails and 1 stays.
                if (pageNum > 1 && Act_New_Chatting_Ranking.this.pageNum == pageNum) {
                    Act_New_Chatting_Ranking.this.pageNum = pageNum - 1;
                }
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                // A timeout uses the same rollback rule as a failure, so a load-more that never
                // answers can be retried for the same page.
                if (pageNum > 1 && Act_New_Chatting_Ranking.this.pageNum == pageNum) {
                    Act_New_Chatting_Ranking.this.pageNum = pageNum - 1;
                }
                clearLoadingStatus();
            }
        }, false, true, true);
    }
}
