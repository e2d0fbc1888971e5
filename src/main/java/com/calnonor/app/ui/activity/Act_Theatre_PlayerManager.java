/*
 * Lists a theatre's performers so that the owner can pick some and remove them from it. The
 * theatre and the logged-in user come from the parcelable "INTENT_MODEL" extra read in
 * getCurrentIntent, which must run before initData uses them. initData loads the theatre's roles
 * and turns each role held by another user into a PerformerEntity for the adapter. Checking or
 * unchecking an item adds or drops its role id in theatreRoleIdList. The title bar's right button
 * asks for confirmation, then posts that list as one cancel-role request, and on success the
 * activity finishes with result 1001.
 */
package com.calnonor.app.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Image;
import com.calnonor.app.datamodel.Entity_TheatreRole;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.PerformerEntity;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindTheatreRoleListByTheatreId_Request;
import com.calnonor.app.networkutils.networkmodel.Network_ScriptTotalRecordForMe_Response;
import com.calnonor.app.networkutils.networkmodel.Network_TheatreRoleCancelRole_Request;
import com.calnonor.app.networkutils.networkmodel.Network_TheatreRoleCancelRole_Response;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.adapter.Adapter_PlayerManager_PerformerList;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;
import com.calnonor.app.ui.view.View_TitleBar;
import com.calnonor.app.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class Act_Theatre_PlayerManager extends Base_Activity {
    private View_TitleBar vtb_playerManager_titleBar;
    private RecyclerView rv_playerManager_playerList;
    private Adapter_PlayerManager_PerformerList adapter_playerManager_performerList=null;

    /**
     * Performers built from the last role-list response; rebuilt from a new empty list on each
     * load that returns roles.
     */
    private List<PerformerEntity> curPerformerEntity;
    private BaseIntent_CarryData carryData;
    private Entity_User loginUser;

    private long theatreRoleId;
    /**
     * Role ids of the checked performers, in the order they were checked; this list is what
     * postExitCurTheatre sends. Final, so every listener works on the same instance.
     */
    private final List<Long> theatreRoleIdList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.act_cosclub_playermanager;
    }

    @Override
    protected void getCurrentIntent() {
        Intent intent = getIntent();
        // Reads the carried data without a null check, so this screen relies on the caller always
        // putting an "INTENT_MODEL" extra that holds both a user and a theatre.
        carryData = intent.getParcelableExtra("INTENT_MODEL");
        loginUser = carryData.getEntityUser();
    }

    @Override
    protected void initView() {
        vtb_playerManager_titleBar = findViewById(R.id.vtb_playerManager_titleBar);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_playerManager_playerList = findViewById(R.id.rv_playerManager_playerList);
        rv_playerManager_playerList.setLayoutManager(linearLayoutManager);

        adapter_playerManager_performerList = new Adapter_PlayerManager_PerformerList(getContext());
        rv_playerManager_playerList.setAdapter(adapter_playerManager_performerList);

        // Starts with the right title button state off because nothing is checked yet; the
        // item-check listener turns it on with the first check.
        vtb_playerManager_titleBar.serRightBackgrodListener(false);
    }

    @Override
    protected void initData() {
        // The theatre id comes from the carried data read in getCurrentIntent.
        requestTheatreRoleList(carryData.getTempEntityTheatre().getTheatreId());
    }

    @Override
    protected void initListener() {
        adapter_playerManager_performerList.OnItemCheckListener(new Adapter_PlayerManager_PerformerList.OnItemCheckListener() {
            @Override
            public void onItemClick(int position, PerformerEntity item) {
                Log.e("TAG", "选中角色id  "+item.getUserID()  );
                // The item's selected flag decides whether its id is added or dropped. Although
                // named as a user id, the value is the theatre role id stored in
                // requestTheatreRoleList.
                if (item.isSelected()){
                    theatreRoleIdList.add(item.getUserID());
                    vtb_playerManager_titleBar.serRightBackgrodListener(true);
                }else {
                    // After dropping an id, the right button stays on only while other ids remain;
                    // for example, check two performers and uncheck one, and it stays on.
                    theatreRoleIdList.remove(item.getUserID());
                    vtb_playerManager_titleBar.serRightBackgrodListener(!theatreRoleIdList.isEmpty());
                }
            }
        });

        vtb_playerManager_titleBar.setGoBackBtnListener(new View_TitleBar.TitleBar_GoBackListener() {
            @Override
            public void clickedClose() {
                finish();
            }
        });

        vtb_playerManager_titleBar.setTitleRigthListener(new View_TitleBar.TitleBar_RightListener() {
            @Override
            public void onClicked() {
                // Removal is confirmed only when at least one performer is checked; otherwise a
                // toast asks the user to choose one.
                if(theatreRoleIdList!=null && theatreRoleIdList.size()>0){
                    General_ConfirmDialog confirmDialog = new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_CONFIRM, "提示", "确认请离演员？", "取消", "确定", new General_ConfirmDialog.ClickListener() {
                        @Override
                        public void doRightJob() {
                            // Passes the live list, so the request carries the ids that are
                            // checked when the dialog's right button is pressed.
                            postExitCurTheatre(theatreRoleIdList);
                        }
                        @Override
                        public void doLeftJob() {

                        }
                    });
                    confirmDialog.show();
                } else {
                    ToastUtils.toastLongMsg(Act_Theatre_PlayerManager.this, "请选择请离的演员");
                }
            }
        });
        // Returns false without acting; checks are handled by the OnItemCheckListener set above.
        adapter_playerManager_performerList.setSelectedListener(new OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int position, int linkType, Object secData) {
                return false;
            }
        });
    }

    @Override
    protected void onResumeData() {

    }

    /**
     * Posts the checked role ids together with the theatre id as one cancel-role request. On
     * success it shows a toast, then waits two seconds on a Handler for the current thread's
     * looper before it sets result code 1001 and finishes, so the caller can react. Failure and
     * timeout do nothing here, and the selection stays as it was.
     */
    private void postExitCurTheatre(List<Long> theatreRoleId){
        Log.e("TAG", "退出角色 "+theatreRoleId );

        Log.e("TAG", "剧组id "+carryData.getTempEntityTheatre().getTheatreId());
        Network_TheatreRoleCancelRole_Request request = new Network_TheatreRoleCancelRole_Request();
        request.setTheatreRoleIdList(theatreRoleId);
        request.setTheatreId(carryData.getTempEntityTheatre().getTheatreId());
        RequestManager.getInstance().requestComDataByPost(getContext(), request, Network_TheatreRoleCancelRole_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object compareConditionsBackup, String paramsMaps) {
                LogManager.d("退戏 退戏'成功!");
                ToastUtil.toastLongMessage("已成功请离演员");
                Handler handler = new Handler();
                handler.postDelayed(() -> {
                    setResult(1001);
                    finish();
                }, 2000);

            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object compareConditionsBackup, String paramsMaps) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true,true);

    }


    /**
     * 参演角色列表
     * @param theatreId
     */
    private void requestTheatreRoleList(long theatreId){
        // Fetches the theatre's roles by GET; a null or empty result leaves the adapter unchanged
        // and shows nothing.
        Network_FindTheatreRoleListByTheatreId_Request request = new Network_FindTheatreRoleListByTheatreId_Request();
        request.setTheatreId(theatreId);
        RequestManager.getInstance().requestListDataByGet(this, request, Network_ScriptTotalRecordForMe_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object compareConditionsBackup, String paramsMaps) {
                if(responseJsonModel!=null && responseJsonModel.getData()!=null ){
                    // The response data is serialised back to JSON and parsed into
                    // Entity_TheatreRole items.
                    List<Entity_TheatreRole> entity_theatreRoleList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()),Entity_TheatreRole.class);
                    if(entity_theatreRoleList !=null && entity_theatreRoleList.size()>0){
                        curPerformerEntity=new ArrayList<>();
                        for (int i = 0; i < entity_theatreRoleList.size(); i++) {
                            String coverUrl="";
                            List<Entity_Image> roleImagesList = entity_theatreRoleList.get(i).getRoleImagesList();
                            if(roleImagesList !=null && roleImagesList.size()>0){
                                for (Entity_Image  img: roleImagesList
                                     ) {
                                    // When several images have type 20 the last one wins; with
                                    // none, coverUrl keeps its initial value.
                                    if(img.getImageType()==20){
                                        //封面图
                                        coverUrl = img.getImageUrl();
                                    }
                                }
                            }
                            // Only roles held by a user (id above zero) other than the logged-in
                            // user become performers, so owners cannot remove themselves. For
                            // example, roles held by users 0, 7 and the logged-in user 5 yield one
                            // performer, for user 7.
                            if(entity_theatreRoleList.get(i).getUserId()>0){
                                if(loginUser.getUserId()!=entity_theatreRoleList.get(i).getUserId()){
                                    PerformerEntity performerEntity = new PerformerEntity();
                                    performerEntity.setUsername(entity_theatreRoleList.get(i).getUserNickName());
                                    performerEntity.setRoleName(entity_theatreRoleList.get(i).getNickName());
                                    // The role id, not the user's id, goes into the UserID field;
                                    // that is the id later sent for removal.
                                    performerEntity.setUserID(entity_theatreRoleList.get(i).getTheatreRoleId());
                                    performerEntity.setPerformerCoverUrl(coverUrl);
                                    performerEntity.setSelected(false);
                                    curPerformerEntity.add(performerEntity);
                                }
                            }
                        }
                        // If every role was filtered out, a toast is shown and the adapter keeps
                        // its previous data.
                        if(curPerformerEntity.size()==0){
                            ToastUtil.toastLongMessage("没有可以管理的角色");
                        }else {
                            // The adapter receives both the filtered performers and the full,
                            // unfiltered role list.
                            adapter_playerManager_performerList.setData(false,curPerformerEntity,entity_theatreRoleList);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object compareConditionsBackup, String paramsMaps) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false,true, true);
    }

}
