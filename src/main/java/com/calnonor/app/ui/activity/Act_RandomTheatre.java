/*
 * Shows one random theatre at a time above a horizontal strip of IPs that narrows the draw. On
 * creation, getPiaRanPlayIp(1) fetches an unfiltered random theatre and records its IP in ipId.
 * requestIPList then loads the strip and highlights that IP. Tapping an IP calls getPiaRanPlay for
 * that IP, and falls back to an unfiltered draw when nothing comes back. Tapping the shown theatre
 * either sends the user to login or, through TheatreRequest, fetches its full record and opens the
 * group detail page. The asynchronous callbacks share the theatre list, the adapters and ipId, and
 * only the success paths change state.
 */
package com.calnonor.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Pia_Random_Theatre;
import com.calnonor.app.datamodel.Entity_IP;
import com.calnonor.app.datamodel.Entity_Theatre;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_GetRan_Theatre_Request;
import com.calnonor.app.networkutils.networkmodel.Network_PostIPList_Request;
import com.calnonor.app.networkutils.networkmodel.Network_Theatre_Request;
import com.calnonor.app.newscript.adapter.Adapter_Pia_Random_Theatre_List;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.adapter.Adapter_Pia_Random_IPList;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.utils.CookiesManagerUtil;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Act_RandomTheatre extends AppCompatActivity implements View.OnClickListener {

    private RecyclerView ipName_recycleView, rec_theatrelist;
    /**
     * Kept as a field because requestIPList passes it to CookiesManagerUtil.MoveToPosition to
     * scroll the strip to the highlighted IP.
     */
    private LinearLayoutManager manager;
    private TextView tv_pia_script_creation;
    /**
     * Made visible when an IP-filtered draw returns nothing, and hidden again when such a draw
     * succeeds or the creation button is tapped.
     */
    private LinearLayout ll_clenr;

    private Adapter_Pia_Random_IPList adapter_ip_ipList;
    private Adapter_Pia_Random_Theatre_List adapter_PlayTheatre;

    /**
     * Refilled in place by requestIPList from freshly parsed objects, so only the IP matched there
     * carries the focus flag.
     */
    private List<Entity_IP> ipList = new ArrayList<>();
    /**
     * Holds at most one theatre, because each successful draw clears it before adding the new
     * entity; it is created lazily on the first response.
     */
    private List<Entity_Pia_Random_Theatre> theatreList;

    /**
     * IP of the last unfiltered draw; used only to pick which entry of the IP strip to highlight.
     */
    private long ipId;
    private long click_ipId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_randomtheatre);
        initView();
        initData();
        initListener();
    }

    private void initView() {

        findViewById(R.id.img_loginBg_goBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ll_clenr = (LinearLayout) findViewById(R.id.ll_clenr);
        tv_pia_script_creation = (TextView) findViewById(R.id.tv_pia_script_creation);
        ipName_recycleView = (RecyclerView) findViewById(R.id.ipName_recycleView);
        manager = new LinearLayoutManager(Act_RandomTheatre.this, LinearLayoutManager.HORIZONTAL, false);
        ipName_recycleView.setLayoutManager(manager);

        adapter_ip_ipList = new Adapter_Pia_Random_IPList(Act_RandomTheatre.this);
        ipName_recycleView.setAdapter(adapter_ip_ipList);

        rec_theatrelist = (RecyclerView) findViewById(R.id.rec_theatrelist);
        LinearLayoutManager theatrelistmanager = new LinearLayoutManager(Act_RandomTheatre.this);
        theatrelistmanager.setOrientation(LinearLayoutManager.VERTICAL);
        rec_theatrelist.setLayoutManager(theatrelistmanager);
        adapter_PlayTheatre = new Adapter_Pia_Random_Theatre_List(Act_RandomTheatre.this);
        rec_theatrelist.setAdapter(adapter_PlayTheatre);

    }

    private void initData() {
        getPiaRanPlayIp(1);
    }

    private void initListener() {
        tv_pia_script_creation.setOnClickListener(this);
        adapter_ip_ipList.setSelectedListener(new OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int postion, int operationType, Object object) {
                Entity_IP entityIP = (Entity_IP) object;
                if (entityIP != null) {
                    if (entityIP.getIpId() > 0) {
                        click_ipId = entityIP.getIpId();
                        getPiaRanPlay(click_ipId);
                    }
                }
                return false;
            }
        });

        adapter_PlayTheatre.setSelectedListener(new OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int postion, int operationType, Object object) {
                Entity_User loginUsers = VCApplication.getInstance().getUserEntity();
                // A user counts as logged in only when the entity exists and has a non-blank
                // authentication id. Otherwise the login screen opens with login type 10 under
                // request code 1010, and no theatre request is made.
                if (loginUsers == null || !StringUtil.isNotBlank(loginUsers.getAuthenticationId())) {
                    BaseIntent_CarryData intentData = new BaseIntent_CarryData();
                    intentData.setLoginType(10);
                    IntentData.startNewActivityForResult(Act_RandomTheatre.this
                            , Act_Union_Login.class, intentData, 1010);
                    return false;
                }
                // Only the theatre id is taken from the tapped item; the full record is fetched by
                // TheatreRequest.
                Entity_Pia_Random_Theatre theatre = (Entity_Pia_Random_Theatre) object;
                if (theatre != null) {
                    TheatreRequest(theatre.getTheatreId(), loginUsers);
                }
                return false;
            }
        });
    }


    /**
     * 获取IP列表，并选中指定的IP
     */
    private void requestIPList(long ipId) {
        // A single page of up to 200 IPs is requested, so IPs beyond that never appear in the
        // strip.
        Network_PostIPList_Request request = new Network_PostIPList_Request();
        request.setPageNum(1);
        request.setPageSize(200);
        RequestManager.getInstance().requestListDataByPost(Act_RandomTheatre.this, request, Entity_IP.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        // The data payload is serialized back to JSON and reparsed as a list of
                        // Entity_IP.
                        List<Entity_IP> tempList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_IP.class);
                        if (tempList != null && tempList.size() > 0) {
                            ipName_recycleView.setVisibility(View.VISIBLE);
                            if (ipList == null) {
                                ipList = new ArrayList<>();
                            }
                            if (ipList != null && ipList.size() > 0) {
                                ipList.clear();
                            }
                            if (tempList != null) {
                                ipList.addAll(tempList);
                                // With ipId zero or less, no entry is highlighted and the strip is
                                // not scrolled. Every entry whose id matches is flagged, and the
                                // strip scrolls to each match in turn, ending on the last one.
                                if (ipId > 0) {
                                    for (int i = 0; i < ipList.size(); i++) {
                                        if (ipList.get(i).getIpId() == ipId) {
                                            ipList.get(i).setOnFocus(true);
                                            CookiesManagerUtil.MoveToPosition(manager, ipName_recycleView, i);
                                        }
                                    }
                                }
                            }
                        } else {
                            ipName_recycleView.setVisibility(View.GONE);
                        }
                        adapter_ip_ipList.setData(ipList);
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, false, true);

    }

    /**
     * type 1 also reloads the IP strip with the drawn IP highlighted. Any other value, such as 2
     * from the fallback in getPiaRanPlay, only replaces the shown theatre. The request carries no
     * IP, so the draw is not limited to one IP.
     */
    private void getPiaRanPlayIp(int type) {
        Network_GetRan_Theatre_Request request = new Network_GetRan_Theatre_Request();
        RequestManager.getInstance().requestComDataByGet(Act_RandomTheatre.this, request, Entity_Pia_Random_Theatre.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        Entity_Pia_Random_Theatre entity = (Entity_Pia_Random_Theatre) responseSupport;
                        if (theatreList == null) {
                            theatreList = new ArrayList<>();
                        }
                        if (theatreList != null && theatreList.size() > 0) {
                            theatreList.clear();
                        }
                        // When the entity is null, the adapter is not updated and ipId keeps its
                        // earlier value, which type 1 still passes to requestIPList.
                        if (entity != null) {
                            ipId = entity.getIpId();
                            theatreList.add(entity);
                            adapter_PlayTheatre.setDatas(theatreList);
                        }
                        if (type == 1) {
                            requestIPList(ipId);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    /**
     * 按IP获取随机剧场
     */
    private void getPiaRanPlay(long ipId) {
        Network_GetRan_Theatre_Request request = new Network_GetRan_Theatre_Request();
        if (ipId > 0) {
            request.setIpId(ipId);
        }
        RequestManager.getInstance().requestComDataByGet(Act_RandomTheatre.this, request, Entity_Pia_Random_Theatre.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        Entity_Pia_Random_Theatre entity = (Entity_Pia_Random_Theatre) responseSupport;
                        if (theatreList == null) {
                            theatreList = new ArrayList<>();
                        }
                        if (theatreList != null && theatreList.size() > 0) {
                            theatreList.clear();
                        }
                        // Example: tapping an IP with id 5 that has no theatre returns a null
                        // entity. Since 5 > 0, an unfiltered draw runs with type 2, which replaces
                        // the shown theatre without reloading the strip, and ll_clenr becomes
                        // visible.
                        if (entity != null) {
                            ll_clenr.setVisibility(View.INVISIBLE);
                            theatreList.add(entity);
                            adapter_PlayTheatre.setDatas(theatreList);
                        } else {
                            if (ipId > 0) {
                                getPiaRanPlayIp(2);
                            }
                            ll_clenr.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    @Override
    public void onClick(View v) {
        // Only the creation button is handled here. It hides the empty-result layout and repeats
        // the full startup draw, which includes reloading and re-highlighting the IP strip.
        switch (v.getId()) {
            case R.id.tv_pia_script_creation:
                ll_clenr.setVisibility(View.INVISIBLE);
                getPiaRanPlayIp(1);
                break;
        }
    }


    /**
     * 获取剧场的具体信息
     */
    private void TheatreRequest(long theaterId, Entity_User loginUsers) {

        // loginUsers is passed through to the detail page rather than read again, so it is the
        // same user that the theatre item listener checked.
        Network_Theatre_Request aRequest = new Network_Theatre_Request();
        aRequest.setTheatreId(theaterId);
        RequestManager.getInstance().requestComDataByGet(Act_RandomTheatre.this, aRequest,
                Entity_Theatre.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                        // Nothing opens when the response or its data is null; otherwise the
                        // detail page starts under request code 2001, carrying the user and the
                        // parsed theatre.
                        if (responseJsonModel != null && responseJsonModel.getData() != null) {
                            Entity_Theatre entityTheatre = JSON.parseObject(JSON.toJSONString(responseJsonModel.getData()), Entity_Theatre.class);
                            BaseIntent_CarryData data = new BaseIntent_CarryData();
                            data.setEntityUser(loginUsers);
                            data.setTempEntityTheatre(entityTheatre);
                            IntentData.startNewActivityForResult(Act_RandomTheatre.this,
                                    Act_Group_DetailPage.class, data, 2001);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, true, true, true);
    }


}
