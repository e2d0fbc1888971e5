/*
 * Shows a paged, pull-to-refresh list of theatres fetched from the server, and sends taps either
 * to a theatre's detail page or to login. onCreate calls initView, which builds the adapter and
 * presenter and sends a page-1 request, then initData, which hooks item taps onto that adapter,
 * then initJoinData, which wires refresh and load-more and sends another page-1 request. Each list
 * request goes through the presenter, whose result returns to viewDataSuccess or viewDataFailure.
 * These share the pageNum counter and the entityTheatres list with the listeners and feed the
 * adapter through redrawFragment.
 */
package com.calnonor.app.apptwo.ui.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.custom.actionloginarr.LoginInterceptor;
import com.calnonor.app.datamodel.Entity_Theatre;
import com.calnonor.app.datamodel.Entity_TheatreRole;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.datamodel.base.SP_UserModel;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.presenter.IPresenterImpl;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.view.IView;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindTheatreRoleListByTheatreId_Request;
import com.calnonor.app.networkutils.networkmodel.Network_ScriptTotalRecordForMe_Response;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.activity.Act_Group_DetailPage;
import com.calnonor.app.ui.activity.Act_Theatre_CreateTheatre;
import com.calnonor.app.ui.adapter.Adapter_TheatreFragment_Item;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.dialog.Dialog_UnityInitLoading;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Act_Find_Hot_Work_Play_More extends AppCompatActivity implements IView{

    private IPresenterImpl iPresenter;

    /**
     * Backing list handed to the adapter; stays null until the first non-empty response or the
     * first redraw, so code that reads it must check for null first.
     */
    private List<Entity_Theatre> entityTheatres = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_find_hot_work);
        initView();
        initData();
        initJoinData();
        findViewById(R.id.goBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Act_Find_Hot_Work_Play_More.this.finish();
            }
        });
        // Opens theatre creation only when the application reports a login and the stored user
        // model has a non-blank authentication id; otherwise LoginInterceptor gets the target
        // activity's class name and an empty bundle.
        findViewById(R.id.add_insert).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SP_UserModel userModel = SharedPreferenceUtil.getSpModel("cc_sp_model_user",SP_UserModel.class);
                if(VCApplication.getInstance().isHasLogin() && userModel!=null && StringUtil.isNotBlank(userModel.getAuthenticationId())){
                    Intent intent = new Intent(Act_Find_Hot_Work_Play_More.this,Act_Theatre_CreateTheatre.class);
                    startActivity(intent);
                }else{
                    Bundle bundle = new Bundle();
                    LoginInterceptor.interceptor(Act_Find_Hot_Work_Play_More.this,"com.calnonor.app.ui.activity.Act_Theatre_CreateTheatre", bundle);
                }
            }
        });
    }
    @Override
    protected void onPause() {
        super.onPause();
        // The loading dialog is shown just before the detail page opens, so it is dismissed here
        // as that page covers this one; the null check covers the case where no item was tapped.
        if (unityInitLoading != null) unityInitLoading.dismiss();
    }

    private Adapter_TheatreFragment_Item theatreFragment_item;

    private RecyclerView home_room_recycleView;
    private SmartRefreshLayout swipeRefreshLayout;
    /**
     * Last page requested: starts at 1, reset to 1 by refresh, raised by load-more, and lowered on
     * failure while above 1.
     */
    private int pageNum = 1;
    private void initView(){
        home_room_recycleView = (RecyclerView)findViewById(R.id.home_room_recycleView);
        // The presenter is built with this activity as its view, so list results arrive in
        // viewDataSuccess and viewDataFailure.
        iPresenter = new IPresenterImpl(this);

        LinearLayoutManager recommendLinearLayoutManager = new LinearLayoutManager(this);
        recommendLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeRefreshLayout = (SmartRefreshLayout)findViewById(R.id.refreshLayout);
        home_room_recycleView = (RecyclerView)findViewById(R.id.home_room_recycleView);
        home_room_recycleView.setLayoutManager(recommendLinearLayoutManager);
        // Keeps up to 50 off-screen item views cached instead of the default small cache.
        home_room_recycleView.setItemViewCacheSize(50);
        // The adapter must exist before initData runs, because initData sets its selection
        // listener; this fixes the call order in onCreate.
        theatreFragment_item = new Adapter_TheatreFragment_Item(this);
        home_room_recycleView.setAdapter(theatreFragment_item);
        requestTheatreListData(pageNum);
        findViewById(R.id.textInputLayoutName).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act_Find_Hot_Work_Play_More.this,Act_Find_All_Search_View.class);
                startActivity(intent);
            }
        });
    }
    /**
     * Only assigned when a tapped item leads to the detail page.
     */
    private Dialog_UnityInitLoading unityInitLoading = null;
    private void initData(){
        VCApplication.getInstance().isHasLogin();
        theatreFragment_item.setSelectedListener(new OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object data) {
                // A null theatre, or a user entity that is null or has a blank authentication id,
                // falls to the login branch with request code 1010.
                Entity_Theatre theatre = (Entity_Theatre)data;
                Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                if(theatre!=null && (userEntity!=null && StringUtil.isNotBlank(userEntity.getAuthenticationId()))){
                    unityInitLoading = new Dialog_UnityInitLoading(Act_Find_Hot_Work_Play_More.this,null);
                    unityInitLoading.show();
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setEntityUser(userEntity);
                    carryData.setTempEntityTheatre(theatre);
                    carryData.setCarryLabelObjects(theatre.getPlayLabelList());
                    // Opens the detail page with request code 2001, carrying the user, the theatre
                    // and its play labels; onActivityResult only logs, so neither code triggers a
                    // reload.
                    IntentData.startNewActivityForResult(Act_Find_Hot_Work_Play_More.this, Act_Group_DetailPage.class, carryData, 2001);
                }else{
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    IntentData.startNewActivityForResult(Act_Find_Hot_Work_Play_More.this, Act_Union_Login.class, carryData, 1010);
                }
                // Returning true for both branches reports the tap as handled.
                return true;
            }
        });

    }
    private void initJoinData(){
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                requestTheatreListData(pageNum);
                // The spinner closes after a fixed 2000 ms delay, whatever the time the response
                // takes.
                refreshlayout.finishRefresh(2000);
            }
        });
        //加载更多
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The counter advances before the response arrives; viewDataSuccess does not roll
                // it back when the page is empty, viewDataFailure does when the request fails.
                pageNum+=1;
                requestTheatreListData(pageNum);
                refreshlayout.finishLoadMore(2000);
            }
        });
        // A second page-1 request after the one in initView; page 1 replaces the list, so both
        // responses yield the same rows.
        requestTheatreListData(pageNum);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only logs; results from the detail page (2001) or login (1010) leave the list unchanged.
        LogManager.mainTab("Fragment_TheatreList "+"onActivityResult");
    }
    private void redrawFragment(){
        // Guarantees the adapter never receives null, even before any data arrives.
        if(entityTheatres ==null) entityTheatres = new ArrayList<>();
        theatreFragment_item.setData(false, entityTheatres);
    }
    private void requestTheatreListData(final int goalPageNum){
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum",goalPageNum);
        // Pages are 10 rows each, so page 3 asks for rows 21 to 30 in the server's order.
        params.put("pageSize",10);
        JSONObject jsonObject = new JSONObject(params);
        // Posts the page number and size as a JSON body; the result comes back asynchronously
        // through the IView callbacks.
        iPresenter.postPresenterData(this,"/open/v1.1.0/theatre/list",jsonObject, Response_JsonModel.class);
    }
    private void requestTheatreRoleList(final long theatreId){
        Network_FindTheatreRoleListByTheatreId_Request request = new Network_FindTheatreRoleListByTheatreId_Request();
        request.setTheatreId(theatreId);
        RequestManager.getInstance().requestListDataByGet(this, request, Network_ScriptTotalRecordForMe_Response.class, new RequestManager.IResponseResultCallBack(){
            @Override
            public void onSuccess(Response_JsonModel model, Object supportResponse, String responseJson) {
                if(model!=null && model.getData()!=null){
                    List<Entity_TheatreRole> theatreRoles = JSON.parseArray(JSON.toJSONString(model.getData()), Entity_TheatreRole.class);
                    if(theatreRoles!=null && theatreRoles.size()>0){
                        for (int i=0;i<entityTheatres.size();i++){
                            Entity_Theatre theatre = entityTheatres.get(i);
                            if(theatreId == theatre.getTheatreId()){
                                theatre.setRoles(theatreRoles);
                                entityTheatres.set(i,theatre);
                            }
                        }
                    }
                }
                redrawFragment();
            }
            @Override
            public void onFailure(Response_JsonModel model, Object supportResponse, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        },false,true, true);
    }
    @Override
    public void viewDataSuccess(Object responseModel) {
        // Responses of any other type are ignored and trigger no redraw.
        if(responseModel instanceof Response_JsonModel){
            Response_JsonModel resultModel = (Response_JsonModel)responseModel;
            if(resultModel.getData()!=null){
                if(resultModel.getData()!=null){
                    // The generic data object is written back to JSON text and parsed again as a
                    // typed theatre list.
                    List<Entity_Theatre> tempBeans = JSON.parseArray(JSON.toJSONString(resultModel.getData()), Entity_Theatre.class);
                    // The page is judged by the current pageNum, not by the page that was
                    // requested. Example: pageNum 2 with 10 rows already shown and 10 returned
                    // gives 20 rows.
                    if(tempBeans!=null && tempBeans.size()>0) {
                        // Page 1 replaces the list while later pages append, so repeated page-1
                        // responses never stack duplicates. An empty page 1 empties the list; an
                        // empty later page leaves the current rows as they are.
                        if(entityTheatres == null){
                            entityTheatres = new ArrayList<>();
                        }else if(pageNum<=1 && entityTheatres.size()>0)
                            entityTheatres.clear();
                        entityTheatres.addAll(tempBeans);
                    }else if(pageNum<=1 && entityTheatres != null){
                        entityTheatres.clear();
                    }
                }
            }
            // Runs even when the response carries no data, so the adapter is refreshed with the
            // existing or an empty list.
            redrawFragment();
        }
    }

    @Override
    public void viewDataFailure(String errorMessage) {
        // Undoes the load-more increment so the next pull asks for the same page again: pageNum 3
        // failing becomes 2, and the next load-more requests 3 again; page 1 is never lowered.
        if(pageNum>1) pageNum--;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog still showing if the activity is destroyed without passing through a
        // pause that cleared it.
        if (unityInitLoading != null) unityInitLoading.dismiss();
        // Detaches the presenter that was given this activity as its view in initView.
        iPresenter.onDetach();
    }
}
