/*
 * Shows the user's AI-drawn pictures for one draw type at a time in a paged list, with
 * pull-to-refresh and load-more, and acts on each picture through the adapter's item callbacks.
 * DrawType, pageNum and order are state shared by every query. Each tab switch or new intent
 * restyles the tabs, resets paging and re-queries page 1 together with the draw-style panel for
 * that type. Item actions take one of several routes: post a request and then reload page 1
 * (rename, delete), open the waiting screen for a result (dislike, HD), or hand off to dialogs,
 * the download dialog, the Unity editor or the recharge and payment flow. In novice mode the tab
 * row is hidden, and tapping a picture returns it to the caller instead of opening a preview.
 */
package com.calnonor.app.ui.modelling.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AiDrawList;
import com.calnonor.app.datamodel.AiDrawPhotoList;
import com.calnonor.app.datamodel.Ai_WorldList;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_PaymentOrder;
import com.calnonor.app.datamodel.Entity_SelectProductDiamondList;
import com.calnonor.app.datamodel.Entity_Unity_EventActionList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.FindAiDrawPannelData;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.download.dialog.GeneralFileDownloader_Dialog;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_CreateAiDrawHigh;
import com.calnonor.app.networkutils.networkmodel.Network_CreateAiDrawPointTime;
import com.calnonor.app.networkutils.networkmodel.Network_DelAiDrawPhoto;
import com.calnonor.app.networkutils.networkmodel.Network_ModifyAiDrawPhotoName;
import com.calnonor.app.networkutils.networkmodel.Network_PaymentCreateTempOrder_Request;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAiDrawPhotoEffectiveList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAvatarRoleActionList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectDrawStyleList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectRoleSuitList;
import com.calnonor.app.networkutils.networkmodel.Network_ShareWorld;
import com.calnonor.app.networkutils.networkmodel.Network_UseAiHeadImg;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.OnFunctionListener;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_PhotoAlbumOuter;
import com.calnonor.app.ui.modelling.dialog.Dialog_Ai_Share_World;
import com.calnonor.app.ui.modelling.dialog.Dialog_Create_HDPictures;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Input_Recharge;
import com.calnonor.app.ui.modelling.dialog.Dialog_Not_AlikeScene;
import com.calnonor.app.ui.modelling.dialog.Dialog_SceneName;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Ai_Recharge;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Payment;
import com.calnonor.app.ui.unity.Act_Unity_FullScreenEditor;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.Unified_WebView_Util;

import java.util.ArrayList;
import java.util.List;

public class Act_Ai_Make extends Base_Activity implements View.OnClickListener {

    /**
     * Panel data for the current DrawType, filled only by networkSelectDrawStyleList. It stays
     * null until that query first succeeds and is handed as it stands to the dislike dialog.
     */
    private FindAiDrawPannelData findAiDrawPannelData;
    private ConstraintLayout cl_photoBg;
    private SmartRefreshLayout smart_event;
    private AppCompatImageView img_modelling_ai_back;
    private CardView cv_scene, cv_cover, cv_VerticalDrawing, cv_head_sculpture;
    private AppCompatTextView tv_scene, tv_cover, tv_VerticalDrawing, tv_head_sculpture,
            tv_here, tv_CreatingMapSpace, tv_tipsContent, tv_CreationTime;
    private AppCompatImageView img_vertical_action_setting, img_tips_icon;
    private RecyclerView rec_coverList;
    private LinearLayout ll_ai_empty, ll_titleTab;
    /**
     * isSort always mirrors order: true goes with "asc" and false with "desc", and onClick flips
     * both together. isPiaNovice comes from the launch extras and switches the screen into
     * returning a picked picture to its caller.
     */
    private boolean isSort, isPiaNovice;           //是否正序排序
    /**
     * Sort direction sent with every list query. Only "desc" and "asc" are ever assigned, and it
     * starts as "desc" to match isSort being false.
     */
    private String order = "desc";                //正序，倒序
    /**
     * Role read from SharedPreferenceUtil whenever carry data arrives; it may be null. The action
     * paths start only when it is set, and network_selectRoleSuitList updates it in place and
     * saves it back.
     */
    private Entity_AddRole addRole;
    /**
     * Current tab. The four cards set 1 to 4, while the intent's reedit value may set any other
     * number, such as 5, which the create button maps back to 1 before passing it on.
     */
    private int DrawType = 1;   //绘制类型 1-场景,2-封面,3-立绘,4-头像
    /**
     * Last page requested for the list. Refresh, sort and tab changes reset it to 1, load-more
     * adds one before requesting, and a failed or timed-out load-more takes it back by one.
     */
    private int pageNum = 1;
    private Adapter_PhotoAlbumOuter adapterPhotoAlbum;
    /**
     * Photo groups gathered across pages and handed to the adapter. A page-1 result replaces the
     * contents, and each later page is appended.
     */
    private List<AiDrawPhotoList> aiDrawPhotoListList = new ArrayList<>();
    /**
     * Action list of the selected role. It is replaced on each action query and passed to the suit
     * query, which stores it on addRole as a JSON string.
     */
    private List<Entity_Unity_EventActionList> addActionListArrayList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.act_ai_make;
    }

    /**
     * Reads the launch extras. The role, type and novice flag change only when carry data is
     * present; otherwise DrawType keeps its default of 1. isPiaNovice has to be set before
     * initView runs for the novice layout to apply.
     */
    @Override
    protected void getCurrentIntent() {
        BaseIntent_CarryData carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (carryData != null) {
            addRole = SharedPreferenceUtil.getSelectedAddRole();
            DrawType = carryData.getReedit();
            this.isPiaNovice = carryData.isPiaNovice();
        }
    }

    /**
     * Handles a new launch into this existing instance. It takes the same extras as
     * getCurrentIntent and then restyles the tabs, which also reloads page 1 and the panel for the
     * new type. A missing extra changes nothing.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        BaseIntent_CarryData carryData = intent.getParcelableExtra("INTENT_MODEL");
        if (carryData != null) {
            addRole = SharedPreferenceUtil.getSelectedAddRole();
            DrawType = carryData.getReedit();
            this.isPiaNovice = carryData.isPiaNovice();
            initialCardBackgroundColor(DrawType);
        }
    }

    /**
     * Binds the views and the adapter. The tip icon and tip text start hidden and nothing in this
     * class shows them again. In novice mode the tab row and the action button are hidden, and the
     * head tab gets the selected style.
     */
    @Override
    protected void initView() {
        cl_photoBg = findViewById(R.id.cl_photoBg);
        smart_event = findViewById(R.id.smart_event);
        smart_event.setPrimaryColorsId(R.color.color_470783, R.color.white);
        smart_event.setEnableScrollContentWhenLoaded(false);
        img_modelling_ai_back = findViewById(R.id.img_modelling_ai_back);

        cv_scene = findViewById(R.id.cv_scene);
        cv_cover = findViewById(R.id.cv_cover);
        cv_VerticalDrawing = findViewById(R.id.cv_VerticalDrawing);
        cv_head_sculpture = findViewById(R.id.cv_head_sculpture);

        tv_scene = findViewById(R.id.tv_scene);
        tv_cover = findViewById(R.id.tv_cover);
        tv_VerticalDrawing = findViewById(R.id.tv_VerticalDrawing);
        tv_head_sculpture = findViewById(R.id.tv_head_sculpture);

        ll_ai_empty = findViewById(R.id.ll_ai_empty);
        tv_here = findViewById(R.id.tv_here);
        tv_CreatingMapSpace = findViewById(R.id.tv_CreatingMapSpace);
        tv_tipsContent = findViewById(R.id.tv_tipsContent);
        tv_CreationTime = findViewById(R.id.tv_CreationTime);
        img_vertical_action_setting = findViewById(R.id.img_vertical_action_setting);
        img_tips_icon = findViewById(R.id.img_tips_icon);
        img_tips_icon.setVisibility(View.GONE);
        tv_tipsContent.setVisibility(View.GONE);
        rec_coverList = findViewById(R.id.rec_coverList);
        adapterPhotoAlbum = new Adapter_PhotoAlbumOuter(this);
        rec_coverList.setAdapter(adapterPhotoAlbum);
        ll_titleTab = findViewById(R.id.ll_titleTab);
        // Novice styling gives the head tab the same white-card look that
        // initialCardBackgroundColor uses for a selected tab.
        if (isPiaNovice) {
            ll_titleTab.setVisibility(View.GONE);
            img_vertical_action_setting.setVisibility(View.GONE);
            tv_head_sculpture.setTextColor(Color.parseColor("#8685BC"));
            cv_head_sculpture.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
        }
    }

    @Override
    protected void initData() {
        initJoinData();
    }

    /**
     * Wires paging to the refresh layout, then applies the starting tab. Applying the tab fires
     * the first panel query and the first page query, so the list fills without any gesture.
     */
    private void initJoinData() {
        // Pull-down restarts paging at 1. The page-1 request then clears the old rows once it
        // succeeds, so the previous rows stay visible while it loads.
        smart_event.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // 下拉刷新
                pageNum = 1;
                network_selectAiDrawPhotoList(pageNum);
            }
        });
        // Pull-up bumps pageNum before requesting: 2 becomes 3 and page 3 is fetched. If that
        // request fails or times out, its callback takes the field back to 2 so the next pull
        // retries page 3.
        smart_event.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // 上拉加载更多
                pageNum += 1;
                network_selectAiDrawPhotoList(pageNum);
            }
        });
        initialCardBackgroundColor(DrawType);
    }

    /**
     * Re-reads only the panel data on each resume, so it is fresh after returning from the create
     * or waiting screens; the picture list is not reloaded here. A DrawType of zero or below skips
     * the query.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (DrawType > 0) {
            networkSelectDrawStyleList();
        }
    }

    @Override
    protected void onResumeData() {

    }

    /**
     * Routes all taps to onClick and wires the adapter callbacks. In onItemSelected the dataType
     * picks the action: 0 rename, 1 use as head image, 2 dislike, 3 HD drawing, 5 action skill, 6
     * share, 7 download and 8 delete; 4 and any other value do nothing.
     */
    @Override
    protected void initListener() {
        img_modelling_ai_back.setOnClickListener(this);
        cv_scene.setOnClickListener(this);
        cv_cover.setOnClickListener(this);
        cv_VerticalDrawing.setOnClickListener(this);
        cv_head_sculpture.setOnClickListener(this);
        tv_CreationTime.setOnClickListener(this);
        img_vertical_action_setting.setOnClickListener(this);
        tv_here.setOnClickListener(this);
        tv_CreatingMapSpace.setOnClickListener(this);
        adapterPhotoAlbum.setSelectedListener(new Adapter_PhotoAlbumOuter.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, Object object, AiDrawPhotoList aiDrawPhotoList, int dataType) {
                // object is cast to AiDrawList, the single drawing that was tapped, while
                // aiDrawPhotoList is its whole group. A null drawing skips every action, and every
                // path returns false.
                AiDrawList aiDrawList = (AiDrawList) object;
                if (aiDrawList != null) {
                    switch (dataType) {
                        //修改名称
                        case 0:
                            // Rename sends the name from the dialog only when it is not blank. A
                            // successful rename reloads page 1, so the new name appears at the
                            // current sort position.
                            Dialog_SceneName.OnItemSelectedListener itemSelectedListener0 = new Dialog_SceneName.OnItemSelectedListener() {
                                @Override
                                public boolean onItemSelected(String photoName) {
                                    if (StringUtil.isNotBlank(photoName)) {
                                        network_modifyAiDrawPhotoName(aiDrawPhotoList, photoName);
                                    }
                                    return false;
                                }
                            };
                            Dialog_SceneName sceneName = new Dialog_SceneName(Act_Ai_Make.this, itemSelectedListener0);
                            sceneName.show();
                            break;
                            //设置为头像
                        case 1:
                            // Sends the tapped drawing's photo id to be used as the user's head
                            // image. Nothing is reloaded and no result is shown here.
                            network_useAiHeadImg(aiDrawList);
                            break;
                        //不喜欢当前场景
                        case 2:
                            // Takes the panel data as it stands now, which may still be null if
                            // the panel query has not yet succeeded. A positive point type from
                            // the dialog posts the dislike request; zero or less does nothing.
                            FindAiDrawPannelData pannelData = findAiDrawPannelData;
                            Dialog_Not_AlikeScene.OnItemSelectedListener selectedListener = new Dialog_Not_AlikeScene.OnItemSelectedListener() {
                                @Override
                                public boolean onItemSelected(int poinType) {
                                    if (poinType > 0) {
                                        network_createAiDrawPointTime(poinType, aiDrawPhotoList);
                                    }
                                    return false;
                                }
                            };
                            Dialog_Not_AlikeScene notAlikeScene = new Dialog_Not_AlikeScene(Act_Ai_Make.this, pannelData, aiDrawPhotoList, selectedListener);
                            notAlikeScene.show();
                            break;
                        //绘制高清图片
                        case 3:
                            // The HD dialog reports the user's power and the cost. When power
                            // covers the cost the HD request is sent; otherwise the recharge
                            // dialog opens with the current power. For example, power 30 against
                            // cost 50 opens recharge, and 50 against 50 sends the request.
                            int drawType = DrawType;
                            Dialog_Create_HDPictures.OnItemSelectedListener selectedListener2 = new Dialog_Create_HDPictures.OnItemSelectedListener() {
                                @Override
                                public boolean onItemSelected(FindAiDrawPannelData object) {
                                    //电量充足
                                    if (object.getUserPower() >= object.getCostPower()) {
                                        network_createAiDrawHigh(aiDrawList);
                                    } else {
                                        //电量不充足
                                        dialogRecharge(object.getUserPower());
                                    }
                                    return false;
                                }
                            };
                            Dialog_Create_HDPictures createHDPictures = new Dialog_Create_HDPictures(Act_Ai_Make.this, drawType, selectedListener2);
                            createHDPictures.show();
                            break;
                        //使用动作技能
                        case 5:
                            // The action skill uses business type 50, while the action-setting
                            // button uses 30. Both need a role, so nothing happens when none was
                            // loaded.
                            if (addRole != null) {
                                network_selectAvatarRoleActionList(addRole.getAvatarRoleId(), 50);
                            }
                            break;
                        //分享到世界
                        case 6:
                            // Share posts the worlds chosen in the dialog together with the
                            // group's photo id. Nothing is reloaded afterwards.
                            Dialog_Ai_Share_World.OnItemSelectedListener listener = new Dialog_Ai_Share_World.OnItemSelectedListener() {
                                @Override
                                public boolean onItemSelected(List<Ai_WorldList> WorldList) {
                                    network_shareWorld(aiDrawPhotoList, WorldList);
                                    return false;
                                }
                            };
                            Dialog_Ai_Share_World world = new Dialog_Ai_Share_World(Act_Ai_Make.this, aiDrawPhotoList, listener);
                            world.show();
                            break;
                        //下载图片
                        case 7:
                            // Download collects the image URL of every drawing in the group, in
                            // list order, and opens the download dialog. An empty group yields an
                            // empty list, and then no dialog opens.
                            List<String> pathList = new ArrayList<>();
                            pathList.clear();
                            for (int i = 0; i < aiDrawPhotoList.getAiDrawList().size(); i++) {
                                if (aiDrawPhotoList.getAiDrawList().get(i).getIsHigh() == 1) {
                                    pathList.add(aiDrawPhotoList.getAiDrawList().get(i).getImgUrl());
                                } else {
                                    pathList.add(aiDrawPhotoList.getAiDrawList().get(i).getImgUrl());
                                }
                            }
                            startVideoDownload(pathList);
                            break;
                        //删除
                        case 8:
                            //删除提示弹窗
                            Context context = getContext();
                            // Delete asks for confirmation first. Only the right-hand button sends
                            // the request; the left-hand callback does nothing here.
                            String title = "提示";
                            String leftBtnText = "再想想";
                            String rightBtnText = "删除";
                            ConfirmDialog.ClickListenerInterface clickListenerInterface = new ConfirmDialog.ClickListenerInterface() {
                                @Override
                                public void doRightJob() {
                                    // After the loop, isHigh and pointTime hold the values of the
                                    // last drawing in the group. With an empty group both stay
                                    // null and are left out of the request.
                                    Integer isHigh = null;
                                    Integer pointTime = null;
                                    for (int i = 0; i < aiDrawPhotoList.getAiDrawList().size(); i++) {
                                        isHigh = aiDrawPhotoList.getAiDrawList().get(i).getIsHigh();
                                        pointTime = aiDrawPhotoList.getAiDrawList().get(i).getPointTime();
                                    }
                                    network_delAiDrawPhoto(aiDrawPhotoList, isHigh, pointTime);
                                }

                                @Override
                                public void doLeftJob() {

                                }
                            };
                            String msg = "确认删除吗？";
                            ConfirmDialog dialog = new ConfirmDialog(context, ConfirmDialog.DIALOG_CONFIRM, title, msg, leftBtnText, rightBtnText, clickListenerInterface);
                            dialog.show();
                            break;
                    }
                }
                return false;
            }

            // A tap on an image with a non-blank URL works in one of two ways. In novice mode it
            // returns the URL and photo id to the caller with result code 10 and closes this
            // screen. Otherwise it opens the preview screen for a result, with the URL carried in
            // the group-message slot.
            @Override
            public boolean onItemImagePreview(int position, Object object, AiDrawPhotoList aiDrawPhotoList, View viewContainer) {
                AiDrawList aiDrawList = (AiDrawList) object;
                if (aiDrawList != null && StringUtil.isNotBlank(aiDrawList.getImgUrl())) {
                    if (Act_Ai_Make.this.isPiaNovice) {
                        Intent intent = new Intent();
                        intent.putExtra("aiImgUrl", aiDrawList.getImgUrl());
                        intent.putExtra("aiDrawPhotoId", aiDrawList.getAiDrawPhotoId());
                        Act_Ai_Make.this.setResult(10, intent);
                        Act_Ai_Make.this.finish();
                    } else {
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        carryData.setGroupMessageList(aiDrawList.getImgUrl());
                        IntentData.startNewActivityForResult(Act_Ai_Make.this, OtherActivity.class, carryData);
                    }

                }
                return false;
            }

            // The more-click and time-click callbacks are accepted but take no action.
            @Override
            public boolean onItemMoreClick(int positionList, Object object, AiDrawList aiDrawPhotoList, boolean isMyQ, int[] location, View view, View defaultView) {
                return false;
            }

            @Override
            public boolean onItemTimeClick(int currentViewPagerPosition, int position, Object object, boolean isMyQ) {
                return false;
            }
        });
    }

    /**
     * 弹出下载弹窗下载文件列表
     *
     * @param downloadPathNeedJoinList 待下载的文件地址
     */
    private void startVideoDownload(List<String> downloadPathNeedJoinList) {
        // A null or empty list opens no dialog. Every listener callback is empty, so this screen
        // reacts to no download event.
        if (downloadPathNeedJoinList != null && downloadPathNeedJoinList.size() > 0) {
            GeneralFileDownloader_Dialog.FileDownloadListener listener = new GeneralFileDownloader_Dialog.FileDownloadListener() {
                @Override
                public void onStart(long taskId) {

                }

                @Override
                public void onProgress(float progress) {

                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError() {

                }

                @Override
                public void onCancel() {

                }
            };
            new GeneralFileDownloader_Dialog(getContext())
                    .setDownloadPathList(400, downloadPathNeedJoinList)
                    .setListener(listener)
                    .show();
        }
    }


    @Override
    public void onClick(View v) {
        // Back closes the screen. Each tab card sets its DrawType and then restyles the tabs,
        // which resets paging and reloads page 1 and the panel for that type.
        switch (v.getId()) {
            case R.id.img_modelling_ai_back:
                finish();
                break;
            case R.id.cv_scene:
                DrawType = 1;
                initialCardBackgroundColor(DrawType);
                break;
            case R.id.cv_cover:
                DrawType = 2;
                initialCardBackgroundColor(DrawType);
                break;
            case R.id.cv_VerticalDrawing:
                DrawType = 3;
                initialCardBackgroundColor(DrawType);
                break;
            case R.id.cv_head_sculpture:
                DrawType = 4;
                initialCardBackgroundColor(DrawType);
                break;
            //创建时间
            case R.id.tv_CreationTime:
                // Toggles the sort. false→true switches to "asc" with the sort icon, and
                // true→false returns to "desc" with the plain icon. Paging then restarts at page 1
                // in the new order.
                if (isSort) {
                    isSort = false;
                    order = "desc";
                    Drawable nav_up = getResources().getDrawable(R.drawable.creation_time_icon);
                    tv_CreationTime.setCompoundDrawablesWithIntrinsicBounds(null, null, nav_up, null);
                } else {
                    isSort = true;
                    order = "asc";
                    Drawable nav_up = getResources().getDrawable(R.drawable.creation_time_sort_icon);
                    tv_CreationTime.setCompoundDrawablesWithIntrinsicBounds(null, null, nav_up, null);
                }
                pageNum = 1;
                network_selectAiDrawPhotoList(1);
                break;
            // Action settings run the same role-action chain as item action 5, but with business
            // type 30. initialCardBackgroundColor makes this button visible only for type 3.
            case R.id.img_vertical_action_setting:
                //动作设置
                if (addRole != null) {
                    network_selectAvatarRoleActionList(addRole.getAvatarRoleId(), 30);
                }
                break;
            // Create passes the role when it is present, along with the current type. Type 5 is
            // mapped to 1 first, and this changes the field itself, not only the value passed on.
            case R.id.tv_here:
            case R.id.tv_CreatingMapSpace:
                //去创作
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                if (addRole != null) {
                    carryData.setAddRole(addRole);
                }
                if (DrawType == 5) {
                    DrawType = 1;
                }
                carryData.setReedit(DrawType);
                IntentData.startNewActivity(this, Act_CreatePicture.class, carryData);
                break;
        }
    }

    /**
     * 明确不喜欢当前场景
     *
     * @param pointType
     */
    private void network_createAiDrawPointTime(int pointType, AiDrawPhotoList aiDrawPhotoList) {
        // Posts the chosen point type for the photo group. The response data is read as an Integer
        // postsType; when present, the waiting screen opens for a result with it, and null data
        // opens nothing. Failure and timeout are ignored.
        Network_CreateAiDrawPointTime request = new Network_CreateAiDrawPointTime();
        request.setPointTime(pointType);
        request.setAiDrawPhotoId(aiDrawPhotoList.getAiDrawPhotoId());
        RequestManager.getInstance().requestComDataByPost(getContext(), request, AiDrawPhotoList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseModel, Object object, String extData) {
                Integer postsType = (Integer) responseModel.getData();
                if (postsType != null) {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setPostsType(postsType);
                    IntentData.startNewActivityForResult(Act_Ai_Make.this, Act_Wait_Create.class, carryData);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseModel, Object data, String msg) {

            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    /**
     * 查询AI绘制图片
     *
     * @param pageNum 分页
     */
    private void network_selectAiDrawPhotoList(int pageNum) {
        // Builds a page request for the current DrawType and order, at 10 rows per page. The
        // parameter shadows the field, so the callbacks can compare the page requested with the
        // field's current value.
        Network_SelectAiDrawPhotoEffectiveList request = new Network_SelectAiDrawPhotoEffectiveList();
        request.setDrawType(DrawType);
        request.setPageSize(10);
        request.setPageNum(pageNum);
        request.setOrder(order);
        RequestManager.getInstance().requestListDataByGet(getContext(), request, AiDrawPhotoList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseModel, Object object, String extData) {
                // Re-serializes the untyped response data and parses it as a list of photo groups;
                // a null result adds nothing.
                List<AiDrawPhotoList> aiDrawPhotoLists = JSON.parseArray(JSON.toJSONString(responseModel.getData()), AiDrawPhotoList.class);
                if (aiDrawPhotoListList == null) {
                    aiDrawPhotoListList = new ArrayList<>();
                } else {
                    // Only a page-1 result replaces the rows, and later pages append, so page 1
                    // followed by page 2 gives up to 20 rows. An empty page 1 therefore empties
                    // the list and shows the empty view.
                    if (pageNum <= 1 && aiDrawPhotoListList.size() > 0) {
                        aiDrawPhotoListList.clear();
                    }
                }
                if (aiDrawPhotoLists != null) {
                    aiDrawPhotoListList.addAll(aiDrawPhotoLists);
                }
                redrawLiveRoomBannerList();
            }

            @Override
            public void onFailure(Response_JsonModel responseModel, Object data, String msg) {
                // Undoes the load-more bump, but only if the field still holds this page. For
                // example, field 3 and request 3 failing gives 2, so the next pull retries page 3.
                // If a refresh or tab switch has already reset the field to 1, it is left alone,
                // and page 1 is never rolled back.
                if (pageNum > 1 && Act_Ai_Make.this.pageNum == pageNum) {
                    Act_Ai_Make.this.pageNum = pageNum - 1;
                }
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                // Same rollback as onFailure, applied when the page request times out.
                if (pageNum > 1 && Act_Ai_Make.this.pageNum == pageNum) {
                    Act_Ai_Make.this.pageNum = pageNum - 1;
                }
                clearLoadingStatus();
            }
        }, true, true, true);
    }

    /**
     * Shows the list when rows exist and passes the type and novice flag to the adapter. Otherwise
     * it shows the empty view and leaves the adapter's old data in place. Both loading indicators
     * end either way.
     */
    private void redrawLiveRoomBannerList() {
        if (aiDrawPhotoListList != null && aiDrawPhotoListList.size() > 0) {
            ll_ai_empty.setVisibility(View.GONE);
            rec_coverList.setVisibility(View.VISIBLE);
            adapterPhotoAlbum.setData(aiDrawPhotoListList, DrawType, this.isPiaNovice);
        } else {
            ll_ai_empty.setVisibility(View.VISIBLE);
            rec_coverList.setVisibility(View.GONE);
        }
        clearLoadingStatus();
    }

    /**
     * Finishes both refresh and load-more, because the callers do not track which gesture started
     * the request. It is skipped when the refresh layout has not been bound.
     */
    private void clearLoadingStatus() {
        if (smart_event != null) {
            smart_event.finishRefresh();
            smart_event.finishLoadMore();
        }
    }

    /**
     * Resets all four tabs to the unselected style, then gives the tab matching the argument the
     * white card and highlight text. It also sets that tab's tip text and shows the action button
     * only for type 3. Any other value leaves every tab unselected and the tip text and button
     * unchanged.
     */
    private void initialCardBackgroundColor(int DrawType) {
        cv_scene.setCardBackgroundColor(Color.parseColor("#8E8DC7"));
        cv_cover.setCardBackgroundColor(Color.parseColor("#8E8DC7"));
        cv_VerticalDrawing.setCardBackgroundColor(Color.parseColor("#8E8DC7"));
        cv_head_sculpture.setCardBackgroundColor(Color.parseColor("#8E8DC7"));

        tv_scene.setTextColor(Color.parseColor("#FFFFFF"));
        tv_cover.setTextColor(Color.parseColor("#FFFFFF"));
        tv_VerticalDrawing.setTextColor(Color.parseColor("#FFFFFF"));
        tv_head_sculpture.setTextColor(Color.parseColor("#FFFFFF"));
        // The argument shadows the field; the queries below read the field, and every caller
        // passes the field itself, so both always agree.
        pageNum = 1;
        if (DrawType == 1) {
            img_vertical_action_setting.setVisibility(View.GONE);

            tv_scene.setTextColor(Color.parseColor("#8685BC"));
            cv_scene.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
            tv_tipsContent.setText("场景提示");
        } else if (DrawType == 2) {
            img_vertical_action_setting.setVisibility(View.GONE);

            tv_cover.setTextColor(Color.parseColor("#8685BC"));
            cv_cover.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
            tv_tipsContent.setText("海报背景提示");
        } else if (DrawType == 3) {
            img_vertical_action_setting.setVisibility(View.VISIBLE);

            tv_VerticalDrawing.setTextColor(Color.parseColor("#8685BC"));
            cv_VerticalDrawing.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
            tv_tipsContent.setText("立绘提示");
        } else if (DrawType == 4) {
            img_vertical_action_setting.setVisibility(View.GONE);

            tv_head_sculpture.setTextColor(Color.parseColor("#8685BC"));
            cv_head_sculpture.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
            tv_tipsContent.setText("头像提示");
        }
        // Called from initData, onNewIntent and every tab click, so each of them triggers a fresh
        // first-page query and a panel query for the new type.
        networkSelectDrawStyleList();
        // Both queries are asynchronous and run independently of each other. The list request asks
        // for page 1 explicitly, matching the reset just above.
        network_selectAiDrawPhotoList(1);
    }

    /**
     * 查询角色动作列表
     *
     * @param avatarRoleId
     */
    private void network_selectAvatarRoleActionList(long avatarRoleId, int businessType) {
        // Fetches the role's actions with actionType left null, then chains into the suit query
        // with suit type 1 and the given businessType. A failure or timeout ends the chain without
        // any message.
        Network_SelectAvatarRoleActionList request = new Network_SelectAvatarRoleActionList();
        request.setAvatarRoleId(avatarRoleId);
        request.setActionType(null);
        RequestManager.getInstance().requestListDataByGet(this, request, Entity_Unity_EventActionList.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel responseModel, Object data, String msg) {
                // The cached list is emptied before the new results go in, so an empty result
                // passes an empty list on to the suit query.
                List<Entity_Unity_EventActionList> unity_eventActionLists = JSON.parseArray(JSON.toJSONString(responseModel.getData()), Entity_Unity_EventActionList.class);
                if (addActionListArrayList == null) {
                    addActionListArrayList = new ArrayList<>();
                } else {
                    addActionListArrayList.clear();
                }
                if (unity_eventActionLists != null && unity_eventActionLists.size() > 0) {
                    addActionListArrayList.addAll(unity_eventActionLists);
                }
                if (addActionListArrayList != null) {
                    network_selectRoleSuitList(1, addActionListArrayList, businessType);
                }

            }

            @Override
            public void onFailure(Response_JsonModel responseModel, Object data, String msg) {

            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }

    /**
     * 选择角色场景
     *
     * @param suitType
     * @param sendActionList
     */
    private void network_selectRoleSuitList(int suitType, List<Entity_Unity_EventActionList> sendActionList, int businessType) {
        // addRole must be non-null by the time onSuccess runs; both entry points check it before
        // starting the chain.
        Network_SelectRoleSuitList request = new Network_SelectRoleSuitList();
        if (addRole != null) {
            request.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        request.setSuitType(suitType);
        RequestManager.getInstance().requestListDataByGet(this, request, Entity_AddRole.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseModel, Object data, String msg) {
                List<Entity_AddRole> addRoles = JSON.parseArray(JSON.toJSONString(responseModel.getData()), Entity_AddRole.class);
                // The first suit entry supplies the avatar data and, below, the action and emoji
                // ids. An empty result keeps the role's current values.
                if (addRoles != null && addRoles.size() > 0) {
                    addRole.setRoleAvatarData(addRoles.get(0).getRoleAvatarData());
                }
                // The stored role is cleared and then saved again with the updated fields before
                // the editor opens.
                SharedPreferenceUtil.clearAddRole();
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                // 30 is stored as "30", and every other value, in practice 50, becomes "50".
                if (businessType == 30) {
                    addRole.setBusinessType("30");
                } else {
                    addRole.setBusinessType("50");
                }
                if (addRoles != null && addRoles.size() > 0) {
                    addRole.setActionId(addRoles.get(0).getActionId());
                    addRole.setEmojiId(addRoles.get(0).getEmojiId());
                }
                if (sendActionList != null) {
                    LogManager.i("动作集合列表 " + JSONArray.toJSONString(sendActionList));
                    // The action list travels on the role as a JSON array string.
                    addRole.setActionList(JSONArray.toJSONString(sendActionList));
                }
                addRole.setSceneType(suitType);
                SharedPreferenceUtil.saveSelectedAddRole(addRole);
                Entity_User entity_user = VCApplication.getInstance().getUserEntity();
                if (entity_user != null) {
                    carryData.setEntityUser(entity_user);
                }
                // The editor receives the user when one is available, plus modelling type 9 and
                // function type 300. The role itself reaches it only through SharedPreferenceUtil.
                carryData.setModellingType(9);
                carryData.setUnityFunctionType(300);
                LogManager.i("进入动作AvatarRoleId== " + addRole.getAvatarRoleId());
                IntentData.startNewActivity(getContext(), Act_Unity_FullScreenEditor.class, carryData);
            }

            @Override
            public void onFailure(Response_JsonModel responseModel, Object data, String msg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 请求AI绘制场景高清图接口
     * 成功后进入等待生成页面
     *
     * @param aiDrawPhotoList
     */
    private void network_createAiDrawHigh(AiDrawList aiDrawPhotoList) {
        // Requests the HD version of one drawing by its draw id. As with dislike, an Integer
        // postsType in the response opens the waiting screen for a result, and anything else does
        // nothing.
        Network_CreateAiDrawHigh request = new Network_CreateAiDrawHigh();
        request.setAiDrawId(aiDrawPhotoList.getAiDrawId());
        RequestManager.getInstance().requestComDataByPost(getContext(), request, AiDrawPhotoList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseModel, Object data, String msg) {
                Integer postsType = (Integer) responseModel.getData();
                if (postsType != null) {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setPostsType(postsType);
                    IntentData.startNewActivityForResult(Act_Ai_Make.this, Act_Wait_Create.class, carryData);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseModel, Object data, String msg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 修改AI绘制图片名称
     *
     * @param aiDrawPhotoList
     * @param photoName
     */
    private void network_modifyAiDrawPhotoName(AiDrawPhotoList aiDrawPhotoList, String photoName) {
        // Callers pass only non-blank names. The photo group id identifies what is renamed, not
        // the single tapped drawing.
        Network_ModifyAiDrawPhotoName request = new Network_ModifyAiDrawPhotoName();
        request.setAiDrawPhotoId(aiDrawPhotoList.getAiDrawPhotoId());
        request.setPhotoName(photoName);
        RequestManager.getInstance().requestComDataByPost(getContext(), request, AiDrawPhotoList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseModel, Object data, String msg) {
                // Paging restarts at 1, so the list is cleared before the new rows are added.
                pageNum = 1;
                network_selectAiDrawPhotoList(pageNum);
            }

            @Override
            public void onFailure(Response_JsonModel responseModel, Object data, String msg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * AI绘制图片发表分享到世界
     *
     * @param aiDrawPhotoList
     * @param WorldList
     */
    private void network_shareWorld(AiDrawPhotoList aiDrawPhotoList, List<Ai_WorldList> WorldList) {
        // Posts the photo group id with the chosen worlds. Every callback is empty, so this screen
        // neither reloads nor reports the outcome.
        Network_ShareWorld request = new Network_ShareWorld();
        request.setAiDrawPhotoId(aiDrawPhotoList.getAiDrawPhotoId());
        request.setWorldShareList(WorldList);
        RequestManager.getInstance().requestComDataByPost(getContext(), request, AiDrawPhotoList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseModel, Object data, String msg) {

            }

            @Override
            public void onFailure(Response_JsonModel responseModel, Object data, String msg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 将AI绘制头像作为用户头像信息
     *
     * @param aiDrawPhotoList
     */
    private void network_useAiHeadImg(AiDrawList aiDrawPhotoList) {
        // Sends the photo id of the tapped drawing. Every callback is empty, and the list is not
        // reloaded.
        Network_UseAiHeadImg request = new Network_UseAiHeadImg();
        request.setAiDrawPhotoId(aiDrawPhotoList.getAiDrawPhotoId());
        RequestManager.getInstance().requestComDataByPost(getContext(), request, AiDrawPhotoList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseModel, Object data, String extData) {

            }

            @Override
            public void onFailure(Response_JsonModel responseModel, Object data, String msg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 删除Ai绘制场景
     *
     * @param aiDrawPhotoList
     */
    private void network_delAiDrawPhoto(AiDrawPhotoList aiDrawPhotoList, Integer isHigh, Integer isHighPointTime) {
        // isHigh and pointTime are set only when non-null, which means only when the group had at
        // least one drawing.
        Network_DelAiDrawPhoto request = new Network_DelAiDrawPhoto();
        request.setAiDrawPhotoId(aiDrawPhotoList.getAiDrawPhotoId());
        if (isHigh != null) {
            request.setIsHigh(isHigh);
        }
        if (isHighPointTime != null) {
            request.setPointTime(isHighPointTime);
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), request, AiDrawPhotoList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseModel, Object data, String msg) {
                // Paging restarts at 1, so the list is cleared before the new rows are added.
                pageNum = 1;
                network_selectAiDrawPhotoList(pageNum);
            }

            @Override
            public void onFailure(Response_JsonModel responseModel, Object data, String msg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }


    /**
     * 查询AI绘制标准配置
     */
    private void networkSelectDrawStyleList() {
        // Fetches the panel data for the current DrawType, and the response arrives already typed.
        // On failure or timeout the previous panel data, possibly for another type, is kept.
        Network_SelectDrawStyleList request = new Network_SelectDrawStyleList();
        request.setDrawType(DrawType);
        RequestManager.getInstance().requestComDataByGet(getContext(), request, FindAiDrawPannelData.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseModel, Object data, String msg) {
                // The panel data is refreshed from onResume and on every type change, so it
                // holds the values for the current DrawType. The dislike dialog reads it.
                findAiDrawPannelData = (FindAiDrawPannelData) data;
            }

            @Override
            public void onFailure(Response_JsonModel responseModel, Object data, String msg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 充值弹窗
     */
    private void dialogRecharge(int userPower) {
        // Recharge choices work as follows: position 0 pays for a package with trade type
        // "alipay", 1 with "wxpay", and 3 opens a custom-amount flow. Any other position does
        // nothing.
        OnFunctionListener listener = new OnFunctionListener() {
            @Override
            public void onTrigger(int position, Object object) {
                Entity_SelectProductDiamondList productDiamondList = (Entity_SelectProductDiamondList) object;
                switch (position) {
                    case 0:
                        requestCreateOrder("alipay", productDiamondList, null, 0, 0);
                        break;
                    case 1:
                        requestCreateOrder("wxpay", productDiamondList, null, 0, 0);
                        break;
                    case 3:
                        Dialog_Modelling_Input_Recharge.OnFunctionListener functionListener = new Dialog_Modelling_Input_Recharge.OnFunctionListener() {
                            @Override
                            public void onTrigger(String number, int goldNumber) {
                                LogManager.i("输入的金额" + number);
                                LogManager.i("输入的金钻" + goldNumber);
                                OnFunctionListener listener1 = new OnFunctionListener() {
                                    @Override
                                    public void onTrigger(int position, Object object) {
                                        // In the custom flow the entered string must be an integer
                                        // and is multiplied by 100, so "5" gives 500, and diamond
                                        // type 3 marks the order as custom. Position 1 uses
                                        // "alipay" and 2 uses "wxpay". Higher values do nothing,
                                        // and zero or less shows a toast.
                                        if (position > 0) {
                                            int numberMoney = Integer.parseInt(number) * 100;
                                            switch (position) {
                                                case 1:
                                                    requestCreateOrder("alipay", productDiamondList, 3, numberMoney, goldNumber);
                                                    break;
                                                case 2:
                                                    requestCreateOrder("wxpay", productDiamondList, 3, numberMoney, goldNumber);
                                                    break;
                                            }
                                        } else {
                                            ToastUtil.toastLongMessage("请选择支付方式");
                                        }
                                    }
                                };
                                Dialog_Game_Payment payment = new Dialog_Game_Payment(Act_Ai_Make.this, number, goldNumber, listener1);
                                payment.show();
                            }
                        };
                        Dialog_Modelling_Input_Recharge modelling_input_recharge = new Dialog_Modelling_Input_Recharge(Act_Ai_Make.this, cl_photoBg, functionListener);
                        modelling_input_recharge.show();
                        break;
                }

            }
        };
        // The dialog shows the user's power that the HD dialog has just read.
        Dialog_Ai_Recharge dialog_Ai_Recharge = new Dialog_Ai_Recharge(this, userPower, listener);
        dialog_Ai_Recharge.show();
    }

    /**
     * 请求AI电量充值接口
     * 在此只做三方支付微信、阿里支付
     *
     * @param productDiamondList
     */
    private void requestCreateOrder(String payPath, Entity_SelectProductDiamondList productDiamondList, Integer diamondType, int numberMoney, int goldNumber) {
        // Expects a user entity to be present, since its user id is read directly. Platform type
        // is always 0.
        Entity_User entity_user = VCApplication.getInstance().getUserEntity();
        Network_PaymentCreateTempOrder_Request request = new Network_PaymentCreateTempOrder_Request();
        request.setTradeType(payPath);
        request.setUserId(entity_user.getUserId());
        request.setPlatformType(0);
        // Custom orders, where diamondType is set, use product id 0, the entered amount and the
        // entered count in the description. Package orders use the package's id and diamond count
        // and leave the amount unset; the package object is not read for custom orders.
        if (diamondType != null) {
            request.setGoodsDesc("电量充值：" + goldNumber);
            request.setProductDiamondId(0L);
            request.setDiamondType(diamondType);
            request.setAmount(numberMoney);
        } else {
            request.setGoodsDesc("电量充值：" + productDiamondList.getDiamondNum());
            request.setProductDiamondId(productDiamondList.getProductDiamondId());
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), request, Entity_PaymentOrder.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseModel, Object data, String msg) {
                Entity_PaymentOrder paymentOrder = (Entity_PaymentOrder) data;
                // Only a positive pay order id starts the web payment. Failure and timeout are
                // ignored.
                if (paymentOrder != null && paymentOrder.getPayOrderId() > 0) {
                    Unified_WebView_Util webView_util = new Unified_WebView_Util(getContext());
                    webView_util.initiatePayment(paymentOrder.getPayOrderId());
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseModel, Object data, String msg) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }
}
