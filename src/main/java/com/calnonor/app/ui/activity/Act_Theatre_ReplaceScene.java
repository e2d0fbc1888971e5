/*
 * Shows the scenes a theatre can switch to in a two-column grid and lets the user replace the
 * theatre's scene. Scenes load by POST in pages of 99, build up in envModelEntities across
 * load-more calls and reset on pull-to-refresh. Picking a scene that has model files may open a
 * download dialog. Its onNext step, like the title bar's right button, sends a modify request with
 * the chosen scene and the theatre id. Picking a scene without files shows a notice and clears the
 * pick, and a successful change finishes with result 201.
 */
package com.calnonor.app.ui.activity;

import android.content.Intent;
import android.os.Handler;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Theatre;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.datamodel.unityscript.Entity_EnvModel;
import com.calnonor.app.download.Dialog_UnityResDownload_Tool;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_AbleScene_Request;
import com.calnonor.app.networkutils.networkmodel.Network_TheatreModify_Request;
import com.calnonor.app.plugin.unityresmanager.UnityResDownloadListener;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.adapter.Adapter_Theatre_Replace_Scene;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.view.View_TitleBar;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class Act_Theatre_ReplaceScene extends Base_Activity {
    private View_TitleBar tb_posts_titleBar;
    private RecyclerView rv_posts_ChoiceList;
    private SmartRefreshLayout smart_SubjectPosts;
    private Adapter_Theatre_Replace_Scene adapter_posts_scenelist;
    /**
     * Scene picked in the grid, or null; cleared on refresh and when the notice about an unusable
     * scene is confirmed.
     */
    private Entity_EnvModel checkedPersonModel = null;
    /**
     * All loaded pages in request order; created on the first successful load.
     */
    private List<Entity_EnvModel> envModelEntities;
    /**
     * Page last requested: load-more advances it, refresh resets it to 1, and rollBackPage steps
     * it back when a page fails.
     */
    private int pageNum=1;
    /**
     * Theatre from the intent. Its current envModelId goes to the adapter and its id goes to the
     * modify request, so both rely on the extra being present.
     */
    private Entity_Theatre entityTheatre=null;
    /**
     * Current download dialog; it is replaced on each usable pick and dismissed after reloads.
     */
    private Dialog_UnityResDownload_Tool unityResDownload_tool=null;

    @Override
    protected int getLayoutId() {
        return R.layout.act_theatre_replace_scene;
    }

    @Override
    protected void getCurrentIntent() {
        Intent intent = getIntent();
        BaseIntent_CarryData intentData = intent.getParcelableExtra("INTENT_MODEL");
        if(intentData!=null){
            entityTheatre = intentData.getTempEntityTheatre();
        }
    }

    @Override
    protected void initView() {
        tb_posts_titleBar = findViewById(R.id.tb_posts_scene_titleBar);
        tb_posts_titleBar.setRightClickEnable(false);
        tb_posts_titleBar.serRightBackgrodListener(false);

        rv_posts_ChoiceList = findViewById(R.id.rv_posts_ChoiceList);
        smart_SubjectPosts = findViewById(R.id.smart_SubjectPosts);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv_posts_ChoiceList.setLayoutManager(manager);
        adapter_posts_scenelist = new Adapter_Theatre_Replace_Scene(this);
        rv_posts_ChoiceList.setAdapter(adapter_posts_scenelist);
        smart_SubjectPosts.setPrimaryColorsId( R.color.color_470783, R.color.alivc_common_white);
    }

    @Override
    protected void initData() {
        requestAvailableScene(pageNum);
    }

    @Override
    protected void initListener() {
        tb_posts_titleBar.setGoBackBtnListener(new View_TitleBar.TitleBar_GoBackListener() {
            @Override
            public void clickedClose() {
               finish();
            }
        });

        tb_posts_titleBar.setTitleRigthListener(new View_TitleBar.TitleBar_RightListener() {
            @Override
            public void onClicked() {
                // Nothing happens unless the application holds a logged-in user.
                if (VCApplication.getInstance().getUserEntity() == null){
                    return;
                }
                if (checkedPersonModel !=null){
                    putTheatreSetInfo(checkedPersonModel);
                }else {
                    ToastUtils.toastShortMsg(getContext(),"请选择要更换的场景");
                }
            }
        });
        adapter_posts_scenelist.setSelectedListener(new OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int position, int linkType, Object secData) {
                // The adapter passes the tapped scene as secData, and the cast expects that type.
                checkedPersonModel = (Entity_EnvModel) secData;
                //场景带有模型文件时才可下载使用
                if (checkedPersonModel != null && checkedPersonModel.getUnityModelFileResponseList() != null  && checkedPersonModel.getUnityModelFileResponseList().size() > 0) {
                    LogManager.d("当前选中的场景模型:\n" + JSON.toJSONString(checkedPersonModel));
                    showUnityResDownloadTool(checkedPersonModel);
                }else {
                    // The notice's confirm button clears the scene's focus flag and the pick, then
                    // redraws the grid, so an unusable scene never stays selected.
                    ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "当前场景不可用，请尝试其他场景，如有问题可联系客服~", "", "确认", new ConfirmDialog.ClickListenerInterface() {
                        @Override
                        public void doRightJob() {
                            if(checkedPersonModel !=null){
                                checkedPersonModel.setOnFocus(false);
                                checkedPersonModel =null;
                                adapter_posts_scenelist.notifyDataSetChanged();
                            }
                        }
                        @Override
                        public void doLeftJob() {

                        }
                    });
                    confirmDialog.show();
                }
                return false;
            }
        });
        smart_SubjectPosts.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Selection and the open dialog are cleared only when a list already exists; the
                // page counter resets either way.
                if(envModelEntities !=null) {
                    envModelEntities.clear();
                    checkedPersonModel =null;
                    clearUnityResDownloadTool();
                }
                pageNum=1;
                requestAvailableScene(pageNum);
            }
        });
        smart_SubjectPosts.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the counter by one before the request, for example from 2 to 3;
                // rollBackPage undoes this if page 3 fails.
                pageNum = ++pageNum;
                requestAvailableScene(pageNum);
            }
        });
    }

    @Override
    protected void onResumeData() {

    }

    /**
     * Ends both the refresh and the load-more animation, whichever is running, after a response.
     */
    private void clearLoadingStatus() {
        if (smart_SubjectPosts != null) {
            smart_SubjectPosts.finishRefresh();
            smart_SubjectPosts.finishLoadMore();
        }
    }

    /**
     * 可用场景
     */
    private void requestAvailableScene(int pageNum){
        // Requests one page of scenes. Inside the callbacks, pageNum is this parameter, not the
        // field, so the page that answered decides whether the list is cleared or rolled back.
        Network_AbleScene_Request request=new Network_AbleScene_Request();
        request.setPageNum(pageNum);
        request.setPageSize(99);
        RequestManager.getInstance().requestListDataByPost(getContext(), request, Entity_EnvModel.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object compareConditionsBackup, String paramsMaps) {
                // The response data is serialised back to JSON and parsed into Entity_EnvModel
                // items.
                List<Entity_EnvModel> envModelList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()),Entity_EnvModel.class);
                if(envModelEntities==null){
                    envModelEntities =new ArrayList<>();
                }
                // An answer for the first page replaces the list and later pages append to it; a
                // null parse result adds nothing but still refreshes the adapter.
                if(pageNum <=1){
                    envModelEntities.clear();
                }
                if(envModelList !=null){
                    envModelEntities.addAll(envModelList);
                }
                // Passes the theatre's current scene id along with the list.
                adapter_posts_scenelist.setData(envModelEntities,entityTheatre.getEnvModelId());
                clearLoadingStatus();
                // Dismisses any open download dialog after each successful load.
                clearUnityResDownloadTool();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object compareConditionsBackup, String paramsMaps) {
                rollBackPage(pageNum);
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                rollBackPage(pageNum);
                clearLoadingStatus();
            }
        },true,true,true);
    }

    /**
     * Steps the field back only while it still points at the failed page and that page is above 1.
     * For example, a failed load-more to page 3 sets it to 2, but if a refresh has already reset
     * it to 1, it stays at 1.
     */
    private void rollBackPage(int failedPage) {
        if (failedPage > 1 && pageNum == failedPage) {
            pageNum = failedPage - 1;
        }
    }

    /**
     * 更换场景
     */
    private void putTheatreSetInfo(Entity_EnvModel checkedPersonModel) {
        // Scenes without a positive envModelId are ignored, and no request is sent.
        if(checkedPersonModel ==null || checkedPersonModel.getEnvModelId() <=0){
            return;
        }
        Network_TheatreModify_Request request=new Network_TheatreModify_Request();
        request.setEnvModelId(checkedPersonModel.getEnvModelId());
        request.setTheatreId(entityTheatre.getTheatreId());
        RequestManager.getInstance().requestComDataByPost(getContext(), request, Entity_User.class, new RequestManager.IResponseResultCallBack() {
            // On success it shows a toast, then one second later sets result code 201 and
            // finishes; failure and timeout leave the screen open.
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object compareConditionsBackup, String paramsMaps) {
                ToastUtils.toastLongMsg(getContext(),"场景更换成功，即将返回对戏房间");
                Handler handler = new Handler();
                handler.postDelayed(new Runnable(){
                    public void run() {
                        setResult(201);
                        finish();
                    }
                }, 1000);
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object compareConditionsBackup, String paramsMaps) {

            }

            @Override
            public void onTimeOut() {

            }
        },true,true);
    }

    /**
     * 展示unity资源下载工具
     * @param envModel
     */
    private void showUnityResDownloadTool(Entity_EnvModel envModel){
        // The dialog opens only when the scene's first image has a link that
        // StringUtil.isLegalLink accepts; otherwise the pick stays set but nothing is shown.
        if(envModel.getImageList() !=null  && envModel.getImageList().size() > 0 && StringUtil.isLegalLink(envModel.getImageList().get(0).getImageUrl())){
            String imgUrl = envModel.getImageList().get(0).getImageUrl();
            // The dialog receives the first image's link, the scene name and the scene's model
            // file list.
            unityResDownload_tool = new Dialog_UnityResDownload_Tool(getContext(), 2, imgUrl, envModel.getEnvName(), "", "", envModel.getUnityModelFileResponseList());
            unityResDownload_tool.setResDownloadListener(new UnityResDownloadListener() {

                @Override
                public void onStarted() {

                }

                @Override
                public void onProgress(float progress) {

                }

                @Override
                public void onStop() {

                }

                @Override
                public void onPause() {

                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onNext() {
                    // After the download step, the same checks as the right title button apply
                    // before the scene is changed.
                    if (VCApplication.getInstance().getUserEntity() == null){
                        return;
                    }
                    if (checkedPersonModel !=null){
                        putTheatreSetInfo(checkedPersonModel);
                    }else {
                        ToastUtils.toastShortMsg(getContext(),"请选择要更换的场景");
                    }
                }
            });
            unityResDownload_tool.show();
        }
    }

    /**
     * Dismisses the dialog only if it is still on screen; the reference is kept afterwards.
     */
    private void clearUnityResDownloadTool(){
        if(unityResDownload_tool !=null && unityResDownload_tool.isShowing()){
            unityResDownload_tool.dismiss();
        }
    }
}
