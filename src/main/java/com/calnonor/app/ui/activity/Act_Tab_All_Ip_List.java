/*
 * Lists up to 100 IPs in a four-column grid and, when one is tapped, fetches the subject matching
 * that IP's name and opens Act_Subject_Details for it. initData starts the list request, whose
 * success callback refills the shared ipList and hands it to the adapter. The tap listener
 * registered in initListener calls requestIpSubject, whose success callback adds the IP's logo and
 * id to the returned subject before navigating. The failure and timeout callbacks of both requests
 * are empty, so the grid keeps whatever it already shows.
 */
package com.calnonor.app.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_IP;
import com.calnonor.app.datamodel.Entity_Subject;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_Home_Add_New_Subject_Request;
import com.calnonor.app.networkutils.networkmodel.Network_PostIPList_Request;
import com.calnonor.app.ui.adapter.Adapter_Dialog_IPList;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.utils.IntentData;

import java.util.ArrayList;
import java.util.List;

public class Act_Tab_All_Ip_List extends Base_Activity {

    private RecyclerView rv_posts_IPList;
    private Adapter_Dialog_IPList adapter_dialog_ipList;
    /**
     * Created on the first successful load and reused afterwards, so the adapter keeps receiving
     * the same list instance.
     */
    private List<Entity_IP> ipList;

    @Override
    protected void getCurrentIntent() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_tab_all_ip_list;
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    protected void initView() {
        findViewById(R.id.img_subjectDetail_fixed_goBack).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Act_Tab_All_Ip_List.this.finish();
                    }
                });

        rv_posts_IPList = findViewById(R.id.rv_posts_IPList);
        // Four columns per row.
        GridLayoutManager manager = new GridLayoutManager(this , 4);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv_posts_IPList.setLayoutManager(manager);
        adapter_dialog_ipList = new Adapter_Dialog_IPList(this);
        rv_posts_IPList.setAdapter(adapter_dialog_ipList);
    }

    @Override
    protected void initData() {
        requestIPList();
    }

    @Override
    protected void initListener() {
        adapter_dialog_ipList.setSelectedListener(
                new Adapter_Dialog_IPList.IpOnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int position, boolean OnFocus, Object data) {
                Entity_IP entity_ip = (Entity_IP) data;
                if (entity_ip != null){
                    // The IP's name serves as the subject search text, and the whole IP is passed
                    // along for its logo and id.
                    requestIpSubject(entity_ip.getIpName() , entity_ip);
                }
                return false;
            }
        });
    }


    private void requestIPList() {
        Network_PostIPList_Request request = new Network_PostIPList_Request();
        // Only the first page of 100 is requested and no later pages are fetched, so at most 100
        // IPs appear when the server honours the size.
        request.setPageNum(1);
        request.setPageSize(100);
        RequestManager.getInstance().requestListDataByPost(
                this, request, Entity_IP.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object tempModel,
                                          String databack_classtype) {
                        // The response data is serialised back to JSON text and parsed again to
                        // turn the generic data object into typed Entity_IP items.
                        List<Entity_IP> ips = JSON.parseArray(
                                JSON.toJSONString(responseJsonModel.getData()), Entity_IP.class);
                        // Clearing instead of replacing keeps the list the adapter already holds;
                        // a repeat load shows only the newest results rather than appending
                        // duplicates.
                        if (ipList == null){
                            ipList = new ArrayList<>();
                        }else{
                            ipList.clear();
                        }
                        ipList.addAll(ips);
                        adapter_dialog_ipList.setData(ipList);

                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object tempModel,
                                          String databack_classtype) {
                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, true, true, true);
    }

    private void requestIpSubject(String ipName , Entity_IP ip) {
        Network_Home_Add_New_Subject_Request request = new
                Network_Home_Add_New_Subject_Request();
        request.setPageNum(1);
        request.setPageSize(100);
        // The subject search uses the IP name as its content filter, again asking for page 1 with
        // up to 100 results.
        request.setSubjectContent(ipName);
        RequestManager.getInstance().requestComDataByPost(
                this,
                request,
                Entity_Subject.class,
                new RequestManager.IResponseResultCallBack() {

                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object tempModel,
                            String returnJson) {
                        // tempModel holds the response already parsed into Entity_Subject because
                        // that class was passed to the request; a null model means no navigation
                        // happens.
                        Entity_Subject entity_subject = (Entity_Subject) tempModel;
                        if (entity_subject != null){
                            BaseIntent_CarryData baseIntent = new BaseIntent_CarryData();
                            // The IP logo becomes the subject's cover, and the IP id plus an
                            // update flag travel with it in the carry object.
                            entity_subject.setCover(ip.getLogoImg());
                            baseIntent.setEntity_subject(entity_subject);
                            baseIntent.setIpId(ip.getIpId());
                            baseIntent.setUpdate(true);
                            // Unlike the subject move list, this screen is not finished, so back
                            // returns to the IP grid.
                            IntentData.startNewActivity(
                                    Act_Tab_All_Ip_List.this,
                                    Act_Subject_Details.class,
                                    baseIntent
                            );
                        }

                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object tempModel,
                            String returnJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                },
                true,
                true,
                true
        );
    }

}
