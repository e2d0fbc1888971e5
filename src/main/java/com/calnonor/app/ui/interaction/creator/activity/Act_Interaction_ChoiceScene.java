/*
 * Lets the user pick a stage scene for an interaction drama and then opens the Unity interaction
 * editor with it. Scenes of screen type 5 are fetched page by page into envModelEntities and shown
 * in a two-column grid. Pull-to-refresh restarts at page 1, and load-more advances pageNum.
 * Picking a scene that has model files records an analytics event, stores the scene as
 * selectedEnvModel and opens a Dialog_UnityResDownload_Tool. When that dialog reports onNext, the
 * login, scene and role checks run and a suspend-match-room request is sent. On success, the
 * editor starts with the role, scene id, event id and question title, and this screen closes.
 */
package com.calnonor.app.ui.interaction.creator.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Image;
import com.calnonor.app.datamodel.Entity_PersonModel_ES;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Network_PiaDramaDetail;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.datamodel.unityscript.Entity_EnvModel;
import com.calnonor.app.download.Dialog_UnityResDownload_Tool;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_AbleScene_Request;
import com.calnonor.app.networkutils.networkmodel.Network_SuspendMatchRoom;
import com.calnonor.app.plugin.unityresmanager.UnityResDownloadListener;
import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.UnityParamWarehouse;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.adapter.Adapter_Posts_Scene;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.unity.Act_Unity_InteractionEditor;
import com.calnonor.app.ui.view.View_TitleBar;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @功能：选择互动剧演出场景
 */
public class Act_Interaction_ChoiceScene extends Base_Activity implements UnityParamWarehouse {

    private LinearLayout ll_interaction_choiceScene_img;

    private View_TitleBar tb_interaction_choiceScene_titleBar;

    private RecyclerView rv_interaction_choiceScene_list;
    //智能刷新布局
    private SmartRefreshLayout smart_interaction_choiceScene_scene;

    /**
     * Scenes gathered across pages. The list is created on the first successful response, cleared
     * when page 1 loads, and handed to the adapter after every success.
     */
    private List<Entity_EnvModel> envModelEntities;

    Adapter_Posts_Scene postsSceneList;
    //场景模型
    Entity_EnvModel selectedEnvModel = null;

    //页码
    private int pageNum = 1;

    //当前事件的id
    private long interactionEventId = 0;

    //当前角色信息
    private Entity_PersonModel_ES personModel;

    //当前事件的提问
    private String interactionEventQuestionTitle;

    //进入场景动画编辑资源下载工具

    private Dialog_UnityResDownload_Tool unityResDownload_tool = null;


    @Override
    protected void getCurrentIntent() {
        // The role, event id and question title read here are passed on unchanged to the editor in
        // network_suspendMatchRoom.
        BaseIntent_CarryData carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (carryData != null) {
            //当前角色信息
            personModel = carryData.getPersonModel();
            //接收事件id标识
            interactionEventId = carryData.getEventId();
            //接收事件提问
            interactionEventQuestionTitle = carryData.getInteractionEventQuestionTitle();
            LogManager.i("personModelId " + personModel.getPersonModelId());

        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.act_interaction_choicescene;
    }

    @Override
    protected void initView() {
        tb_interaction_choiceScene_titleBar = (View_TitleBar) findViewById(R.id.tb_interaction_choiceScene_titleBar);
        tb_interaction_choiceScene_titleBar.setRightClickEnable(false);
        tb_interaction_choiceScene_titleBar.serRightBackgrodListener(false);
        rv_interaction_choiceScene_list = (RecyclerView) findViewById(R.id.rv_interaction_choiceScene_list);
        smart_interaction_choiceScene_scene = (SmartRefreshLayout) findViewById(R.id.smart_interaction_choiceScene_scene);
        tb_interaction_choiceScene_titleBar.setRightClickEnable(false);
        tb_interaction_choiceScene_titleBar.serRightBackgrodListener(false);
        ll_interaction_choiceScene_img = (LinearLayout) findViewById(R.id.ll_interaction_choiceScene_img);
        ll_interaction_choiceScene_img.setVisibility(View.VISIBLE);
        // Two columns. The grid itself does not scroll vertically; refresh and load-more come from
        // the SmartRefreshLayout listeners set in initListener.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rv_interaction_choiceScene_list.setLayoutManager(layoutManager);
        postsSceneList = new Adapter_Posts_Scene(this);
        rv_interaction_choiceScene_list.setAdapter(postsSceneList);
        smart_interaction_choiceScene_scene.setPrimaryColorsId(R.color.color_470783, R.color.white);
        // The first page is requested only after the adapter is attached, because the success
        // callback passes data straight to postsSceneList.
        requestAvailableScene(pageNum, true);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResumeData() {
    }

    @Override
    protected void initListener() {
        tb_interaction_choiceScene_titleBar.setGoBackBtnListener(() -> finish());
        // A scene without model files is rejected with a notice. Any other scene becomes
        // selectedEnvModel and opens the download dialog with type 2.
        postsSceneList.setSelectedListener((index, subIndex, item) -> {
            Entity_EnvModel envModelEntity = (Entity_EnvModel) item;
            LogManager.i("当前选中的场景模型:\n" + JSON.toJSONString(envModelEntity));
            // A null item, a null file list or an empty file list all count as unusable. For
            // example, a scene whose file list has size 0 shows the notice and never reaches the
            // download dialog.
            if (envModelEntity == null || envModelEntity.getUnityModelFileResponseList() == null || envModelEntity.getUnityModelFileResponseList().size() <= 0) {
                //提示当前演出场景不可用的弹框
                ConfirmDialog enterRoomDialog = new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "当前场景不可用，请尝试其他场景，如有问题可联系客服~", "", "确认", new ConfirmDialog.ClickListenerInterface() {
                    @Override
                    public void doLeftJob() {
                    }

                    @Override
                    public void doRightJob() {
                        // Confirming drops any earlier selection, clears its focus flag and
                        // redraws the grid. With nothing selected there is nothing to reset.
                        if (selectedEnvModel != null) {
                            selectedEnvModel.setOnFocus(false);
                            selectedEnvModel = null;
                            postsSceneList.notifyDataSetChanged();
                        }
                    }
                });
                enterRoomDialog.show();
                return false;
            }
            {
                // The scene name is sent as the EnvModelName attribute of the Choice_Scene
                // analytics event before the dialog appears.
                Map<String, Object> launcherMap = new HashMap<String, Object>();
                launcherMap.put("EnvModelName", envModelEntity.getEnvName());
                UmengStatisticsTools umengStatisticsTool = new UmengStatisticsTools(getContext());
                umengStatisticsTool.sendEvents("Choice_Scene", launcherMap);
            }
            // Stored before the dialog opens, because startUpUnityEditor and the room request read
            // selectedEnvModel rather than the dialog's argument.
            selectedEnvModel = envModelEntity;
            //显示下载进入交互创作工具
            showUnityResDownloadTool(selectedEnvModel, 2);
            return false;
        });

        smart_interaction_choiceScene_scene.setOnRefreshListener(refreshLayout -> {
            // With data loaded, refresh empties the list, the selection and any open dialog and
            // shows the image row again. pageNum is reset to 1 in every case before page 1 is
            // reloaded.
            if (envModelEntities != null) {
                envModelEntities.clear();
                selectedEnvModel = null;
                //清除下载进入交互创作工具
                clearUnityResDownloadTool();
                ll_interaction_choiceScene_img.setVisibility(View.VISIBLE);
            }
            pageNum = 1;
            requestAvailableScene(1, false);
        });
        // Load-more keeps the list but drops the selection and the dialog. pageNum is raised
        // before the request, and the failure callbacks lower it again.
        smart_interaction_choiceScene_scene.setOnLoadMoreListener(refreshLayout -> {
            if (envModelEntities != null) {
                selectedEnvModel = null;
                //清除下载进入交互创作工具
                clearUnityResDownloadTool();
            }
            requestAvailableScene(++pageNum, false);
        });
    }

    /**
     * Dismisses any showing download dialog before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        //清除下载进入交互创作工具
        clearUnityResDownloadTool();
        super.onDestroy();
    }

    /**
     * Ends both the refresh and the load-more indicators, so every request callback can call it
     * without knowing which gesture started the load.
     */
    private void clearLoadingStatus() {
        if (smart_interaction_choiceScene_scene != null) {
            smart_interaction_choiceScene_scene.finishRefresh();
            smart_interaction_choiceScene_scene.finishLoadMore();
        }
    }

    //请求可用场景列表
    private void requestAvailableScene(int goalPageNum, boolean isRelease) {
        // The callbacks capture goalPageNum, so each response can tell whether it was for page 1
        // and whether pageNum still points at its page.
        Network_AbleScene_Request request = new Network_AbleScene_Request();
        request.setPageNum(goalPageNum);
        request.setPageSize(99);
        request.setScreenType(5);//互动剧演出场景
        RequestManager.getInstance().requestListDataByPost(getContext(), request, Entity_EnvModel.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel JsonModel, Object tag, String resultJson) {
                clearLoadingStatus();
                //清除下载进入交互创作工具
                clearUnityResDownloadTool();
                // The response data is turned back into JSON text and parsed again to get a typed
                // Entity_EnvModel list.
                List<Entity_EnvModel> envModels = JSON.parseArray(JSON.toJSONString(JsonModel.getData()), Entity_EnvModel.class);
                if (envModelEntities == null) envModelEntities = new ArrayList<Entity_EnvModel>();
                // A page-1 response replaces the list and later pages append to it. A null or
                // empty page leaves the list as it is, but the adapter is still given the list
                // again.
                if (goalPageNum <= 1) envModelEntities.clear();
                if (envModels != null && envModels.size() > 0) {
                    envModelEntities.addAll(envModels);
                    LogManager.i("选中的场景 : " + JSON.toJSONString(selectedEnvModel));
                }
                postsSceneList.setData(envModelEntities, null);
            }

            @Override
            public void onFailure(Response_JsonModel JsonModel, Object tag, String result) {
                // Undoes a failed load-more. For example, pageNum raised from 2 to 3 and page 3
                // failing sets pageNum back to 2, so the next load-more asks for page 3 again. A
                // failure on page 1, or on a page other than the current one, leaves pageNum
                // alone.
                if (goalPageNum > 1 && pageNum == goalPageNum) pageNum--;
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                if (goalPageNum > 1 && pageNum == goalPageNum) pageNum--;
                clearLoadingStatus();
            }
        }, true, true, true);
    }


    //显示场景资源下载工具
    private void showUnityResDownloadTool(Entity_EnvModel envModelEntity, int typeId) {
        //选中场景,显示预览图片
        String previewImg;
        // The first image must be a legal link. A scene without one gets no dialog at all,
        // although it is already stored as selectedEnvModel.
        if (envModelEntity.getImageList() != null && envModelEntity.getImageList().size() > 0 && StringUtil.isLegalLink(envModelEntity.getImageList().get(0).getImageUrl()))
            previewImg = envModelEntity.getImageList().get(0).getImageUrl();
        else return;
        // A new dialog is built only when none is showing, so a second pick while one is open
        // changes nothing on screen.
        if (unityResDownload_tool == null || !unityResDownload_tool.isShowing()) {
            unityResDownload_tool = new Dialog_UnityResDownload_Tool(getContext(), typeId, previewImg, envModelEntity.getEnvName(), "", "", envModelEntity.getUnityModelFileResponseList());
            unityResDownload_tool.setResDownloadListener(new UnityResDownloadListener() {
                @Override
                public void onStarted() {
                }

                @Override
                public void onProgress(float progress) {

                }

                @Override
                public void onPause() {
                }

                @Override
                public void onStop() {
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onNext() {
                    // onNext is the only download callback with behaviour here: it hands over to
                    // the login and role checks.
                    startUpUnityEditor();
                }
            });
            unityResDownload_tool.show();
        }
    }

    /**
     * Runs when the download dialog reports onNext. A logged-in user needs a selected scene and a
     * role with a positive id before the room request is sent. A user who is not logged in is sent
     * to Act_Union_Login with login type 10 and request code 1010 instead.
     */
    private void startUpUnityEditor() {
        //判断用户是否登录
        if (VCApplication.getInstance().isHasLogin()) {
            //判断当前是否有选中
            if (selectedEnvModel == null) {
                ToastUtil.toastShortMessage("请选择要使用的场景");
                return;
            } else if (personModel == null || personModel.getPersonModelId() <= 0) {
                ToastUtil.toastShortMessage("请选择您所要扮演的角色");
                return;
            }
            network_suspendMatchRoom();
        } else {
            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
            carryData.setLoginType(10);
            IntentData.startNewActivityForResult(this, Act_Union_Login.class, carryData, 1010);
        }
    }


    //清除下载进入交互创作工具
    private void clearUnityResDownloadTool() {
        // Only a dialog that is showing is dismissed and dropped. One that exists but is hidden
        // stays in the field until showUnityResDownloadTool replaces it.
        if (unityResDownload_tool != null && unityResDownload_tool.isShowing()) {
            unityResDownload_tool.dismiss();
            unityResDownload_tool = null;
        }
    }


    /*network_挂起匹配房间*/
    private void network_suspendMatchRoom() {
        // No fields are set on the request. The response body is not read, and success alone moves
        // the flow on.
        Network_SuspendMatchRoom request = new Network_SuspendMatchRoom();
        RequestManager.getInstance().requestComDataByGet(getContext(), request, Network_PiaDramaDetail.class
                , new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel JsonModel, Object tag, String resultJson) {
                        {
                            UmengStatisticsTools umengStatisticsTool = new UmengStatisticsTools(getContext());
                            umengStatisticsTool.sendEvents("Interaction_Create_Start", null);
                        }
                        Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                        // The editor receives the logged-in user, the role from the intent, the
                        // chosen scene's id, the event id and the question title, with matching
                        // set to true. This screen finishes right after, so going back skips it.
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        carryData.setEntityUser(entityUser);
                        carryData.setPersonModel(personModel);
                        carryData.setEnvModelId(selectedEnvModel.getEnvModelId());
                        carryData.setEventId(interactionEventId);//绑定事件id标识
                        carryData.setMatching(true);//匹配中
                        carryData.setInteractionEventQuestionTitle(interactionEventQuestionTitle);//绑定提问
                        IntentData.startNewActivity(getContext(), Act_Unity_InteractionEditor.class, carryData);
                        finish();
                    }

                    // Failure and timeout take no action, and the user stays on this screen with
                    // the dialog state unchanged.
                    @Override
                    public void onFailure(Response_JsonModel JsonModel, Object tag, String result) {
                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, true, true, true);
    }
}
