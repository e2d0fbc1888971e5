/*
 * Lets the user pick a scene model before opening the full-screen editor. Launch data arrives in a
 * BaseIntent_CarryData. The scene list is fetched 20 per page into a two-column grid with
 * pull-to-refresh and load-more. On the first load, a positive carried scene id also fetches that
 * one scene into a recent-scene row. Picking a usable scene stores it in selectedEnvModel and
 * opens the resource-download dialog; its onNext path chooses a screen type, checks login and,
 * after a room request succeeds, starts the editor with the carried data and closes this screen.
 */
package com.calnonor.app.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_IP;
import com.calnonor.app.datamodel.Entity_Image;
import com.calnonor.app.datamodel.Entity_Subject;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.Network_PiaDramaDetail;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.datamodel.unityscript.Entity_EnvModel;
import com.calnonor.app.download.Dialog_UnityResDownload_Tool;
import com.calnonor.app.download.entity.DownloadEntity_Broadcast;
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
import com.calnonor.app.ui.screenchoose.Dialog_ScreenEffectSelection;
import com.calnonor.app.ui.unity.Act_Unity_FullScreenEditor;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.ui.view.View_TitleBar;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * Des：选择场景
 */

public class Act_Posts_ChoiceScene extends Base_Activity implements UnityParamWarehouse {

    private View_TitleBar tb_posts_titleBar;
    private RecyclerView rv_posts_scene_ChoiceList;
    private SmartRefreshLayout smart_posts_scene;
    /**
     * Container for the recent-scene row; it is hidden when no positive scene id is carried on the
     * first load or when that scene's lookup returns nothing.
     */
    private LinearLayout ll_latelyEnvMode;
    private View_SimpleRoundImageView adaItem_postsPersonModel_personCover;
    private AppCompatTextView adaItem_RolesChoose_roleName;
    private RelativeLayout rl_late_click;
    /**
     * The title image is made visible in initView and again on every pull-to-refresh that finds an
     * existing list.
     */
    private LinearLayout ll_title_img;

    @Override
    protected int getLayoutId() {
        return R.layout.act_posts_choicescene;
    }

    @Override
    protected void initData() {

    }

    /**
     * Grid adapter; it receives the whole accumulated list through setData and is redrawn when a
     * confirm dialog drops the current selection.
     */
    Adapter_Posts_Scene postsSceneList;


    private Entity_Subject entity_subject;

    private long sceneId;

    private Entity_Vlog entityVlog;

    /**
     * Must be positive for the editor to open; network_suspendMatchRoom shows a toast and stops
     * otherwise.
     */
    private long personModelId;

    /**
     * Passed through unchanged to the editor; the boolean parameter of requestAvailableScene with
     * the same name is a separate value.
     */
    private boolean isRelease;
    private boolean isQuicklyPerformInPosts;
    private int position;
    /**
     * A positive value makes the first page load also fetch that single scene for the recent-scene
     * row; 0 hides the row instead.
     */
    private long latelyEnvModelId;


    @Override
    protected void getCurrentIntent() {
        Intent intent = getIntent();
        // When the extra is missing, every field keeps its default (null, 0, false), which leaves
        // the right button disabled and the recent-scene row hidden.
        BaseIntent_CarryData carryData = intent.getParcelableExtra("INTENT_MODEL");
        if (carryData != null) {
            entity_subject = carryData.getEntity_subject();
            sceneId = carryData.getEnvModelId();
            entityVlog = carryData.getEntity_vlog();
            personModelId = carryData.getPersonModelId();
            isRelease = carryData.isRelease();
            isQuicklyPerformInPosts = carryData.isQuicklyPerformInPosts();
            latelyEnvModelId = carryData.getEnvModelId();
            position = carryData.getPosition();
            LogManager.i("personModelId " + personModelId);
        }
    }

    @Override
    protected void initView() {
        tb_posts_titleBar = findViewById(R.id.tb_posts_scene_titleBar);
        //禁用掉右边的按钮
        tb_posts_titleBar.setRightClickEnable(false);
        tb_posts_titleBar.serRightBackgrodListener(false);

        rv_posts_scene_ChoiceList = findViewById(R.id.rv_posts_ChoiceList);
        smart_posts_scene = findViewById(R.id.smart_posts_scene);

        ll_latelyEnvMode = findViewById(R.id.ll_latelyEnvMode);
        adaItem_postsPersonModel_personCover = findViewById(R.id.adaItem_postsPersonModel_personCover);
        adaItem_RolesChoose_roleName = findViewById(R.id.adaItem_RolesChoose_roleName);
        rl_late_click = findViewById(R.id.rl_late_click);

        if (entityVlog != null) {

            // The right button is enabled only when the vlog is present and its allowChangeScene
            // is non-null and exactly 200; null, any other value, or no vlog keeps it disabled.
            if (entityVlog.getAllowChangeScene() != null && entityVlog.getAllowChangeScene() == 200) {

                tb_posts_titleBar.setRightClickEnable(true);
                tb_posts_titleBar.serRightBackgrodListener(true);
            } else {
                tb_posts_titleBar.setRightClickEnable(false);
                tb_posts_titleBar.serRightBackgrodListener(false);
            }

        } else {
            tb_posts_titleBar.setRightClickEnable(false);
            tb_posts_titleBar.serRightBackgrodListener(false);
        }

        ll_title_img = findViewById(R.id.ll_title_img);
        ll_title_img.setVisibility(View.VISIBLE);

        // Two fixed columns; canScrollVertically returns false, so the RecyclerView itself never
        // scrolls vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);

        rv_posts_scene_ChoiceList.setLayoutManager(gridLayoutManager);

        postsSceneList = new Adapter_Posts_Scene(this);
        rv_posts_scene_ChoiceList.setAdapter(postsSceneList);

        smart_posts_scene.setPrimaryColorsId(R.color.color_470783, R.color.white);

        // The initial load requests page 1 with the flag true; this is the only call that lets the
        // recent-scene lookup run.
        requestAvailableScene(pageNum, true);
    }

    /**
     * Shared selection: set by grid taps, by the recent-scene row, by latelyScene and by the
     * default match after a page loads. It is cleared on refresh, load-more and the
     * unavailable-scene confirm, and read by network_suspendMatchRoom.
     */
    Entity_EnvModel selectedEnvModel = null;
    /**
     * Accumulated scene list across pages; it is created lazily on the first successful load.
     */
    private List<Entity_EnvModel> envModelEntities;
    /**
     * Current page, starting at 1; load-more raises it before requesting, and failures or timeouts
     * roll it back.
     */
    private int pageNum = 1;

    @Override
    protected void initListener() {
        // Uses the scene fetched by latelyScene; response starts as an empty list, so taps before
        // that lookup succeeds do nothing.
        rl_late_click.setOnClickListener(view -> {

            if (response != null && response.size() > 0) {

                Entity_EnvModel entityEnvModel = response.get(0);

                LogManager.i("当前选中的场景模型:\n" + JSON.toJSONString(entityEnvModel));

                // A scene counts as usable only if it has at least one model file entry; otherwise
                // the unavailable-scene dialog appears.
                if (entityEnvModel != null &&
                        entityEnvModel.getUnityModelFileResponseList() != null &&
                        entityEnvModel.getUnityModelFileResponseList().size() > 0) {

                    Map<String, Object> eventMap = new HashMap<>();
                    eventMap.put("EnvModelName", entityEnvModel.getEnvName());
                    new UmengStatisticsTools(getContext()).sendEvents("Choice_Scene", eventMap);

                    // Stored before the dialog opens so network_suspendMatchRoom can find it once
                    // the download flow reaches onNext.
                    selectedEnvModel = entityEnvModel;
                    showUnityResDownloadTool(entityEnvModel, 2);

                } else {
                    new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "当前场景不可用，请尝试其他场景，如有问题可联系客服~", "", "确认", new ConfirmDialog.ClickListenerInterface() {
                        @Override
                        public void doRightJob() {
                            // At this point selectedEnvModel is still the earlier choice, because
                            // the unusable scene is never stored; confirming removes that earlier
                            // choice's focus and redraws the grid.
                            if (selectedEnvModel != null) {
                                selectedEnvModel.setOnFocus(false);
                                selectedEnvModel = null;
                                postsSceneList.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void doLeftJob() {

                        }
                    }).show();
                }
            }
        });

        tb_posts_titleBar.setGoBackBtnListener(this::finish);

        // Grid taps follow the same usable or unusable rule as the recent-scene row, opening the
        // download dialog with default video type 2.
        postsSceneList.setSelectedListener((position, id, entity) -> {
            Entity_EnvModel entityEnvModel = (Entity_EnvModel) entity;
            LogManager.i("当前选中的场景模型:\n" + JSON.toJSONString(entityEnvModel));

            if (entityEnvModel != null &&
                    entityEnvModel.getUnityModelFileResponseList() != null &&
                    entityEnvModel.getUnityModelFileResponseList().size() > 0) {

                Map<String, Object> eventMap = new HashMap<>();
                eventMap.put("EnvModelName", entityEnvModel.getEnvName());
                new UmengStatisticsTools(getContext()).sendEvents("Choice_Scene", eventMap);

                selectedEnvModel = entityEnvModel;
                showUnityResDownloadTool(entityEnvModel, 2);
            } else {
                new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "当前场景不可用，请尝试其他场景，如有问题可联系客服~", "", "确认", new ConfirmDialog.ClickListenerInterface() {
                    @Override
                    public void doRightJob() {
                        if (selectedEnvModel != null) {
                            selectedEnvModel.setOnFocus(false);
                            selectedEnvModel = null;
                            postsSceneList.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void doLeftJob() {

                    }
                }).show();
            }
            return false;
        });


        // A refresh empties the existing list, drops the selection and any showing download
        // dialog, then reloads from page 1.
        smart_posts_scene.setOnRefreshListener(refreshLayout -> {
            if (envModelEntities != null) {
                envModelEntities.clear();
                selectedEnvModel = null;
                clearUnityResDownloadTool();
                ll_title_img.setVisibility(View.VISIBLE);
            }
            pageNum = 1;
            // Passing false keeps a refresh from re-running the recent-scene lookup.
            requestAvailableScene(pageNum, false);
        });

        // Load-more keeps the loaded scenes but drops the selection and any showing download
        // dialog before fetching the next page.
        smart_posts_scene.setOnLoadMoreListener(refreshLayout -> {

            if (envModelEntities != null) {
                selectedEnvModel = null;
                clearUnityResDownloadTool();
            }
            // Pre-increment: with pageNum at 2, this requests page 3 and leaves pageNum at 3
            // unless the request fails or times out.
            requestAvailableScene(++pageNum, false);
        });
    }


    @Override
    protected void onResumeData() {

    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so it is not left showing over a
        // destroyed activity.
        clearUnityResDownloadTool();
        super.onDestroy();
    }

    /**
     * Ends both the refresh and the load-more indicators, whichever gesture started the request.
     */
    private void clearLoadingStatus() {
        if (smart_posts_scene != null) {
            smart_posts_scene.finishRefresh();
            smart_posts_scene.finishLoadMore();
        }
    }

    /**
     * Fetches one page of 20 scenes. The final flag, not the field, decides whether the
     * recent-scene lookup follows a successful load.
     */
    private void requestAvailableScene(final int pageNum, boolean isRelease) {

        Network_AbleScene_Request request = new Network_AbleScene_Request();
        request.setPageNum(pageNum);
        request.setPageSize(20);
        RequestManager.getInstance().requestListDataByPost(getContext(), request, Entity_EnvModel.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String requestTag) {

                clearLoadingStatus();
                // Any showing download dialog is dismissed on every successful page load.
                clearUnityResDownloadTool();

                // Round-trips the payload through JSON text so fastjson turns the untyped data
                // into typed Entity_EnvModel objects.
                List<Entity_EnvModel> entityList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_EnvModel.class);

                if (envModelEntities == null) {
                    envModelEntities = new ArrayList<>();
                }

                // Page 1 replaces the list and later pages append; for example, a first load or a
                // refresh starts from empty, while page 3 adds to pages 1 and 2.
                if (pageNum <= 1 && envModelEntities.size() > 0) {
                    envModelEntities.clear();
                }

                if (entityList != null && entityList.size() > 0) {
                    envModelEntities.addAll(entityList);

                    // 选中默认选中
                    long selectedId = 0;
                    // Preselects the scene whose id matches the vlog's first env model. An id of 0
                    // (no vlog or no env models) skips the search. The first match across all
                    // loaded pages wins, and no dialog is opened for it.
                    if (entityVlog != null && entityVlog.getEnvModelResponse() != null
                            && entityVlog.getEnvModelResponse().size() > 0) {
                        selectedId = entityVlog.getEnvModelResponse().get(0).getEnvModelId();
                    }

                    if (selectedId > 0 && envModelEntities.size() > 0) {
                        for (Entity_EnvModel model : envModelEntities) {
                            if (selectedId == model.getEnvModelId()) {
                                LogManager.e("话题中的场景Id : " + selectedId + "\n" + JSON.toJSONString(model));
                                selectedEnvModel = model;
                                LogManager.e("场景模型计数：" + (selectedEnvModel.getUnityModelFileResponseList() == null ? 0 : selectedEnvModel.getUnityModelFileResponseList().size()));
                                break;
                            }
                        }
                    }

                    LogManager.i("选中的场景 : " + JSON.toJSONString(selectedEnvModel));
                }

                // The adapter gets the whole accumulated list after each success, even when the
                // page came back empty.
                postsSceneList.setData(envModelEntities, entityVlog);
                // Only true on the initial load from initView; a positive carried id then triggers
                // latelyScene, otherwise the row is hidden.
                if (isRelease) {
                    if (latelyEnvModelId > 0) {
                        latelyScene(latelyEnvModelId);
                    } else {
                        ll_latelyEnvMode.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String requestTag) {
                clearLoadingStatus();
                // Rolls the page back only if this is still the latest requested page. For
                // example, load-more moves pageNum from 2 to 3; a failure returns it to 2, so the
                // next load-more retries page 3. Page 1 is never decremented.
                if (pageNum > 1 && Act_Posts_ChoiceScene.this.pageNum == pageNum) {
                    Act_Posts_ChoiceScene.this.pageNum--;
                }
            }

            @Override
            public void onTimeOut() {
                clearLoadingStatus();
                // Same rollback rule as onFailure, applied on timeout.
                if (pageNum > 1 && Act_Posts_ChoiceScene.this.pageNum == pageNum) {
                    Act_Posts_ChoiceScene.this.pageNum--;
                }
            }
        }, true, true, true);
    }

    /**
     * At most one dialog reference is kept; it is replaced only when no dialog is currently
     * showing.
     */
    private Dialog_UnityResDownload_Tool unityResDownload_tool = null;

    private void showUnityResDownloadTool(Entity_EnvModel entityEnvModel, int defaultVideoType) {
        // Nothing happens when the scene has no image or its first image URL is not a legal link;
        // that first URL is what the dialog receives as its video link.
        if (entityEnvModel.getImageList() != null && entityEnvModel.getImageList().size() > 0 && StringUtil.isLegalLink(entityEnvModel.getImageList().get(0).getImageUrl())) {
            String showVideoLink = entityEnvModel.getImageList().get(0).getImageUrl();

            // A dialog that is still showing is left as it is, so repeated taps do not stack
            // dialogs; a dismissed one is replaced with a new one.
            if (unityResDownload_tool == null || !unityResDownload_tool.isShowing()) {
                unityResDownload_tool = new Dialog_UnityResDownload_Tool(getContext(), defaultVideoType, showVideoLink, entityEnvModel.getEnvName(), "", "", entityEnvModel.getUnityModelFileResponseList());
                unityResDownload_tool.setResDownloadListener(new UnityResDownloadListener() {
                    @Override
                    public void onStarted() {

                    }

                    @Override
                    public void onProgress(float progress) {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onStop() {

                    }

                    @Override
                    public void onPause() {

                    }

                    // onNext is the only callback acted on. With a vlog, the screen type is fixed
                    // (3 maps to 1, anything else to 0); without one, the user chooses.
                    @Override
                    public void onNext() {
                        if (entityVlog != null) {
                            startUpUnityEditor(entityVlog.getScreenType() == 3 ? 1 : 0);
                        } else {
                            showScreenSelectionDialog();
                        }
                    }
                });
                unityResDownload_tool.show();
            }
        }
    }

    private void showScreenSelectionDialog() {
        new Dialog_ScreenEffectSelection(getContext(), new Dialog_ScreenEffectSelection.ScreenChooseListener() {
            @Override
            public void onChoose(int screenType) {
                // The choice is kept in localScreenType and passed back as the default the next
                // time the selection dialog opens.
                localScreenType = screenType;
                startUpUnityEditor(localScreenType);
            }
        }, localScreenType).show();
    }


    /**
     * Starts at 0 and changes only through the screen selection dialog.
     */
    private int localScreenType = 0;

    /**
     * When no user is logged in, this opens the login screen with login type 10 and request code
     * 1010; otherwise network_suspendMatchRoom opens the editor with the chosen scene.
     */
    private void startUpUnityEditor(int screenType) {
        if (!VCApplication.getInstance().isHasLogin()) {
            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
            carryData.setLoginType(10);
            IntentData.startNewActivityForResult(Act_Posts_ChoiceScene.this, Act_Union_Login.class, carryData, 1010);
        } else {
            network_suspendMatchRoom(screenType);
        }
    }

    /**
     * Only a showing dialog is dismissed and forgotten; a dialog that already closed keeps its
     * reference until showUnityResDownloadTool replaces it.
     */
    private void clearUnityResDownloadTool() {
        if (unityResDownload_tool != null && unityResDownload_tool.isShowing()) {
            unityResDownload_tool.dismiss();
            unityResDownload_tool = null;
        }
    }

    private final Entity_IP selectedIP = null;

    /**
     * Holds the latest recent-scene lookup result, read by the recent-row click; it starts empty
     * rather than null.
     */
    private List<Entity_EnvModel> response = new ArrayList<>();

    /**
     * Fetches one scene by id (page 1, size 1) for the recent-scene row. If the scene is usable,
     * it selects it and opens the download dialog right away with default video type -99, without
     * waiting for a tap.
     */
    private void latelyScene(long latelyEnvModelId) {
        LogManager.i("最后使用的场景id3  " + latelyEnvModelId);

        Network_AbleScene_Request request = new Network_AbleScene_Request();
        request.setPageNum(1);
        request.setEnvModelId(latelyEnvModelId);
        request.setPageSize(1);
        RequestManager.getInstance().requestListDataByPost(getContext(), request, Entity_EnvModel.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String requestTag) {
                clearLoadingStatus();
                // Overwrites response, which the recent-row click reads later.
                response = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_EnvModel.class);

                if (response != null && response.size() > 0) {
                    ll_latelyEnvMode.setVisibility(View.VISIBLE);
                    adaItem_RolesChoose_roleName.setText(response.get(0).getEnvName());
                    List<Entity_Image> imageList = response.get(0).getImageList();
                    // Each legal image URL is loaded into the same cover view; Glide cancels the
                    // earlier request on that view, so the last legal URL is what remains. The
                    // placeholder covers both loading and errors.
                    for (int i = 0; imageList != null && i < imageList.size(); i++) {
                        if (StringUtil.isLegalLink(imageList.get(i).getImageUrl())) {
                            Glide.with(Act_Posts_ChoiceScene.this).load(response.get(0).getImageList().get(i).getImageUrl()).placeholder(R.drawable.item_empty_afb7c5).error(R.drawable.item_empty_afb7c5).into(adaItem_postsPersonModel_personCover);
                        }
                    }
                    Entity_EnvModel entityEnvModel = response.get(0);

                    LogManager.i("当前选中的场景模型:\n" + JSON.toJSONString(entityEnvModel));

                    if (entityEnvModel != null &&
                            entityEnvModel.getUnityModelFileResponseList() != null &&
                            entityEnvModel.getUnityModelFileResponseList().size() > 0) {

                        Map<String, Object> eventMap = new HashMap<>();
                        eventMap.put("EnvModelName", entityEnvModel.getEnvName());
                        new UmengStatisticsTools(getContext()).sendEvents("Choice_Scene", eventMap);

                        selectedEnvModel = entityEnvModel;
                        showUnityResDownloadTool(selectedEnvModel, -99);

                    } else {
                        new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "当前场景不可用，请尝试其他场景，如有问题可联系客服~", "", "确认", new ConfirmDialog.ClickListenerInterface() {
                            @Override
                            public void doRightJob() {
                                if (selectedEnvModel != null) {
                                    selectedEnvModel.setOnFocus(false);
                                    selectedEnvModel = null;
                                    postsSceneList.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void doLeftJob() {

                            }
                        }).show();
                    }


                } else {
                    // An empty result hides the row.
                    ll_latelyEnvMode.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String requestTag) {
                // Failure and timeout only end the loading indicators; the row's visibility is
                // left as it was.
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                clearLoadingStatus();
            }
        }, true, true, true);
    }

    /**
     * Sends a broadcast with action download.action whose ExtraParameter extra carries a
     * DownloadEntity_Broadcast, serialized to JSON, with function code 6000.
     */
    private void checkUnityVersionCompleted() {
        DownloadEntity_Broadcast downloadEntityBroadcast = new DownloadEntity_Broadcast();
        downloadEntityBroadcast.setFunctionCode(6000);

        Intent intent = new Intent();
        intent.setAction("download.action");
        intent.putExtra("ExtraParameter", JSON.toJSONString(downloadEntityBroadcast));
        sendBroadcast(intent);
    }

    /**
     * Sends the room request first and checks the selection only on success; the response body
     * itself is not read. isPanorama 0 maps to editor function type 300, and any other value maps
     * to 200.
     */
    private void network_suspendMatchRoom(int isPanorama) {
        Network_SuspendMatchRoom suspendMatchRoom = new Network_SuspendMatchRoom();
        RequestManager.getInstance().requestComDataByGet(getContext(), suspendMatchRoom, Network_PiaDramaDetail.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String requestTag) {
                // Both checks show a toast and stay on this screen: one when no scene is selected,
                // the other when personModelId is 0 or negative.
                if (selectedEnvModel == null) {
                    ToastUtil.toastShortMessage("请选择要使用的场景");
                    return;
                }

                if (personModelId <= 0) {
                    ToastUtil.toastShortMessage("请选择您所要扮演的角色");
                    return;
                } else {
                    new UmengStatisticsTools(getContext()).sendEvents("Open_Unity", null);
                    Entity_User entityUser = VCApplication.getInstance().getUserEntity();

                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setEntityUser(entityUser);

                    if (entityVlog != null) {
                        // The vlog's script content is set to null before the vlog is handed to
                        // the editor, which also changes the object this screen holds.
                        entityVlog.setScriptContent(null);
                    }

                    carryData.setEntity_vlog(entityVlog);
                    carryData.setPersonModelId(personModelId);
                    carryData.setEnvModelId(selectedEnvModel.getEnvModelId());
                    carryData.setRelease(isRelease);
                    carryData.setQuicklyPerformInPosts(isQuicklyPerformInPosts);
                    carryData.setEntity_subject(entity_subject);
                    carryData.setPosition(position);

                    if (isPanorama == 0) {
                        carryData.setUnityFunctionType(300);
                    } else {
                        carryData.setUnityFunctionType(200);
                    }

                    IntentData.startNewActivity(Act_Posts_ChoiceScene.this.getContext(), Act_Unity_FullScreenEditor.class, carryData);
                    // This screen is finished after launch, so leaving the editor does not return
                    // here.
                    finish();

                }
            }

            // Failure and timeout do nothing, leaving the user on this screen with no message.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String requestTag) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

}
