/*
 * Shows a paged three-column grid of roles filtered by an optional IP id, and lets the user assign
 * a prop to a role or cancel an active assignment. initData starts two requests that complete
 * independently: one fills propNum and the remaining-count label from the prop backpack, the other
 * loads the first page of roles into fettersList, which is handed to the grid adapter.
 * Pull-to-refresh, load-more and the IP picker all change the shared pageNum and ipId fields and
 * then reload the list. Tapping a grid cell fetches that role's details and opens one of four
 * dialog paths, chosen by the free flag and by whether an assignment is already active. A
 * successful assignment posts an event and closes the screen, and a successful cancel updates the
 * tapped row in place.
 */
package com.calnonor.app.ui.planbfetters.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_IP;
import com.calnonor.app.datamodel.Entity_MaxRolesolderValue;
import com.calnonor.app.datamodel.Entity_ProBackpackList;
import com.calnonor.app.datamodel.Entity_Prop_Role_Details;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_AssignRole;
import com.calnonor.app.networkutils.networkmodel.Network_CancelAssignRole;
import com.calnonor.app.networkutils.networkmodel.Network_Network_SelectPropAssignRoleList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectPropAssignRoleDetail;
import com.calnonor.app.networkutils.networkmodel.Network_SelectPropBackpackList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.legion.dialog.Dialog_Legion_Conversation;
import com.calnonor.app.ui.planbfetters.adapter.Adapter_Circle_Ip;
import com.calnonor.app.ui.planbfetters.dialog.Dialog_Turn_Brand;
import com.calnonor.app.ui.planbfetters.dialog.Dialog_Turn_Brand_Cancel;
import com.calnonor.app.ui.planbfetters.dialog.Dialog_Turn_Brand_Cover;
import com.calnonor.app.ui.planbfetters.dialog.Dialog_Turn_Brand_Free;
import com.calnonor.app.ui.planbfetters.dialog.Dialog_Turn_Brand_Guide;
import com.calnonor.app.ui.planbfetters.dialog.Dialog_Turn_Brand_Time;
import com.calnonor.app.ui.shop.Act_Shop_Main;
import com.calnonor.app.ui.unity.im.thirdpush.event.PlanAB_Call_Success_Event;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements View.OnClickListener so that a single onClick handles the back button, the IP
 * selector and the shop entry.
 */
public class Act_Turn_brand extends Base_Activity implements View.OnClickListener {

    private LinearLayout ll_go_Shopping;
    private AppCompatImageView img_go_back, img_circle_ip_click;
    private SmartRefreshLayout smart_Turn;
    private RecyclerView rec_circle_ip;
    private AppCompatTextView tv_prop_surplus_number;
    /**
     * Grid adapter; its look listener is the only route into the role-detail request.
     */
    private Adapter_Circle_Ip adapterCircleIp;
    /**
     * 0 means no IP filter, because getPropAssignRoleList only sends ipId when it is greater than
     * 0; the IP picker in onClick replaces it.
     */
    private long ipId = 0L;
    /**
     * Current page, counted from 1. Refresh and an IP change reset it to 1, load-more raises it
     * before the request is sent, and a failed or timed-out list request lowers it again.
     */
    private int pageNum = 1;
    /**
     * Rows gathered across pages; a successful reply for page 1 empties it first, and a reply for
     * any later page appends to it.
     */
    private List<Entity_MaxRolesolderValue> fettersList = new ArrayList<>();
    /**
     * Held in a field so that the cover dialog's own completion callback can dismiss it before
     * assigning.
     */
    private Dialog_Turn_Brand_Cover turnCover;
    /**
     * Remaining count from the first backpack entry. It stays 0 until a backpack reply with at
     * least one entry arrives, and while it is 0 the paid path sends the user to the shop instead
     * of assigning.
     */
    private int propNum;
    /**
     * Kept so that a successful assignment can dismiss the free dialog before the screen finishes.
     */
    private Dialog_Turn_Brand_Free turnBrandFree;
    /**
     * Kept so that a successful assignment can dismiss the paid dialog before the screen finishes.
     */
    private Dialog_Turn_Brand dialogTurnBrand;
    /**
     * Kept so that a successful cancel can dismiss the end-time dialog if it is still showing.
     */
    private Dialog_Turn_Brand_Time turnBrandTime;
    /**
     * User passed in through the intent; getAssignRole reads its nickname for the success event.
     */
    private Entity_User planaB_EntityUser;

    @Override
    protected void getCurrentIntent() {
        // If the intent has no "INTENT_MODEL" extra, planaB_EntityUser stays null.
        BaseIntent_CarryData intentCarryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (intentCarryData != null) {
            planaB_EntityUser = intentCarryData.getEntityUser();
        }
    }

    /**
     * Binds the views, sets up the grid and shows the guide dialog when needed.
     */
    @Override
    protected void initView() {
        img_go_back = (AppCompatImageView) findViewById(R.id.img_go_back);
        img_circle_ip_click = (AppCompatImageView) findViewById(R.id.img_circle_ip_click);
        ll_go_Shopping = (LinearLayout) findViewById(R.id.ll_go_Shopping);
        smart_Turn = (SmartRefreshLayout) findViewById(R.id.smart_Turn);
        // Sets the refresh header colours from two colour resources.
        smart_Turn.setPrimaryColorsId(R.color.color_470783, R.color.white);
        rec_circle_ip = (RecyclerView) findViewById(R.id.rec_circle_ip);
        tv_prop_surplus_number = (AppCompatTextView) findViewById(R.id.tv_prop_surplus_number);
        adapterCircleIp = new Adapter_Circle_Ip(this);
        // Three columns, so one page of 9 rows fills three grid rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rec_circle_ip.setLayoutManager(gridLayoutManager);
        rec_circle_ip.setAdapter(adapterCircleIp);
        // The guide opens on every visit until the "turnBrandPlanGuideCompleted" preference is
        // true; nothing in this screen sets that flag.
        if (!SharedPreferenceUtil.getBoolean("turnBrandPlanGuideCompleted")){
            new Dialog_Turn_Brand_Guide(this).show();
        }
    }

    /**
     * The backpack request and the list request run independently, so propNum keeps its previous
     * value until the backpack reply arrives.
     */
    @Override
    protected void initData() {
        // Loads backpack page 1 only to read the remaining prop count.
        getPropBackpackList(1);
        initJoinData();
    }

    /**
     * 初始化数据
     */
    private void initJoinData() {
        // Refresh goes back to page 1, so its successful reply replaces the list instead of
        // appending.
        smart_Turn.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                getPropAssignRoleList(pageNum, ipId);
            }
        });
        smart_Turn.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The field is raised before the request is sent; if the request fails, its
                // callback lowers the field again so the next load-more asks for the same page.
                pageNum += 1;
                getPropAssignRoleList(pageNum, ipId);
            }
        });
        // The first load uses page 1 and ipId 0, so no IP filter is sent.
        getPropAssignRoleList(pageNum, ipId);
    }


    /**
     * Sends the three clickable views to onClick; a tapped grid row fetches that role's details,
     * and null rows are ignored.
     */
    @Override
    protected void initListener() {
        img_go_back.setOnClickListener(this);
        img_circle_ip_click.setOnClickListener(this);
        ll_go_Shopping.setOnClickListener(this);
        adapterCircleIp.setFriendsLookListener(new Adapter_Circle_Ip.FriendsLookListener() {
            @Override
            public void onLookClick(Entity_MaxRolesolderValue maxRolesolderValue) {
                if (maxRolesolderValue != null){
                    getPropAssignRoleDetail(maxRolesolderValue);
                }
            }
        });
    }

    /**
     * Stops both the refresh and the load-more indicators. The list callbacks and the detail
     * failure paths call it; the null check covers calls made before the layout is bound.
     */
    private void clearLoadingStatus() {
        if (null != this.smart_Turn) {
            this.smart_Turn.finishRefresh();
            this.smart_Turn.finishLoadMore();
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the id of the clicked view.
        switch (view.getId()) {
            case R.id.img_go_back:
                finish();
                break;
            case R.id.img_circle_ip_click:
                // The picker receives the current ipId. Choosing an IP replaces the filter and
                // reloads from page 1, and a null selection leaves the filter and the list
                // unchanged.
                Dialog_Legion_Conversation dialog_legion_conversation = new Dialog_Legion_Conversation(this, ipId);
                dialog_legion_conversation.setSelectedCallback(new Dialog_Legion_Conversation.OnSelectCompletedCallback() {
                    @Override
                    public void onCompleted(Object selectedData, long selectedData1) {
                        Entity_IP entityIP = (Entity_IP) selectedData;
                        if (null != entityIP) {
                            ipId = entityIP.getIpId();
                            pageNum = 1;
                            getPropAssignRoleList(pageNum, ipId);
                        }
                    }
                });
                dialog_legion_conversation.show();
                break;
                case R.id.ll_go_Shopping://去商城
                // Opens the shop on its "消耗品" category with request code 7788.
                BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                intentCarryData.setShopMain_name("消耗品");
                IntentData.startNewActivityForResult(getContext(), Act_Shop_Main.class, intentCarryData, 7788);
                break;
            default:
                break;
        }
    }

    /**
     * 分配任务重列表
     *
     * @param pageNum
     * @param ipId
     */
    private void getPropAssignRoleList(int pageNum, Long ipId) {
        // Builds the paged list request; the callbacks below close over the pageNum argument, not
        // the field.
        Network_Network_SelectPropAssignRoleList getPropAssignRoleList = new Network_Network_SelectPropAssignRoleList();
        getPropAssignRoleList.setPageNum(pageNum);
        // Nine rows per page, which matches three full rows of the grid.
        getPropAssignRoleList.setPageSize(9);
        // A null or non-positive ipId leaves the filter off the request.
        if (null != ipId && ipId > 0L) {
            getPropAssignRoleList.setIpId(ipId);
        }
        RequestManager.getInstance().requestComDataByGet(this, getPropAssignRoleList, Entity_MaxRolesolderValue.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response_jsonModel, Object serializable, String msgStr) {
                        // Serialises getData() back to JSON text and parses it, which yields a
                        // typed list whatever object type getData holds.
                        List<Entity_MaxRolesolderValue> webImages = JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()),
                                Entity_MaxRolesolderValue.class);
                        if (null == fettersList) {
                            fettersList = new ArrayList<>();
                        } else {
                            // Compares the requested page, not the field: a page-1 reply replaces
                            // the list and a later page appends. For example, with 18 rows shown,
                            // a refresh that returns 9 rows leaves 9; a page-3 reply with 9 rows
                            // gives 27.
                            if (pageNum <= 1) {
                                fettersList.clear();
                            }
                        }
                        // A null or empty page adds nothing, but the redraw still runs so the
                        // loading indicators stop.
                        if (null != webImages && webImages.size() > 0) {
                            fettersList.addAll(webImages);
                        }
                        redrawContribution();
                    }


                    // The rollback applies only while the field still holds the failed page. If
                    // load-more to page 3 fails, the field goes from 3 to 2; if a refresh has
                    // already reset the field to 1 in the meantime, it stays 1.
                    @Override
                    public void onFailure(Response_JsonModel response_jsonModel, Object serializable, String msgStr) {
                        // The page number is set back and the indicators reset; the list keeps
                        // what it showed.
                        if (pageNum > 1 && Act_Turn_brand.this.pageNum == pageNum) Act_Turn_brand.this.pageNum = pageNum - 1;
                        clearLoadingStatus();
                    }


                    @Override
                    public void onTimeOut() {
                        // Timeout handling matches onFailure.
                        if (pageNum > 1 && Act_Turn_brand.this.pageNum == pageNum) Act_Turn_brand.this.pageNum = pageNum - 1;
                        clearLoadingStatus();
                    }

                }, true, true, true);
    }

    /**
     * 刷新列表界面
     */
    private void redrawContribution() {
        // Hands the whole gathered list to the adapter after every successful reply, then stops
        // the indicators.
        LogManager.i("fettersList  " + fettersList.size());
        if (null != fettersList) {
            adapterCircleIp.setData(fettersList);
        }
        clearLoadingStatus();
    }

    /**
     * 道具附带的任务详情
     * @param maxRolesolderValue
     */
    private void getPropAssignRoleDetail(Entity_MaxRolesolderValue maxRolesolderValue) {
        // The role id is set only when it is positive.
        Network_SelectPropAssignRoleDetail getPropAssignRoleDetail = new Network_SelectPropAssignRoleDetail();
        if (null != maxRolesolderValue && maxRolesolderValue.getRoleId() > 0L) {
            getPropAssignRoleDetail.setRoleId(maxRolesolderValue.getRoleId());
        }
        RequestManager.getInstance().requestComDataByGet(this, getPropAssignRoleDetail, Entity_Prop_Role_Details.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response_jsonModel, Object serializable, String msgStr) {
                        // serializable already holds the type passed to the request, so it is cast
                        // directly and not parsed from JSON.
                        Entity_Prop_Role_Details response = (Entity_Prop_Role_Details) serializable;
                        if (null != response && null != maxRolesolderValue){
                            // The value 10 selects the free branch. Each branch then splits on
                            // whether an assignment is active, giving four paths: free with
                            // active, free without, paid with active, and paid without.
                            if (maxRolesolderValue.getFree() == 10){//免费

                                // A non-null effect response means the role already has an
                                // assignment with an end time, so the end-time dialog opens and
                                // offers a cancel.
                                if (maxRolesolderValue.getUserAssignEffectResponse() != null){//有结束时间
                                    turnBrandTime = new Dialog_Turn_Brand_Time(Act_Turn_brand.this, maxRolesolderValue, new Dialog_Turn_Brand_Time.OnFunctionListener() {
                                        @Override
                                        public void onTrigger(int functionCode) {
                                            LogManager.i("取消翻牌子");
                                            // The confirm dialog's "取消" button sends the cancel
                                            // request and closes the confirm dialog; the end-time
                                            // dialog stays open until the cancel succeeds.
                                            Dialog_Turn_Brand_Cancel cancelDialog = new Dialog_Turn_Brand_Cancel(Act_Turn_brand.this);
                                            cancelDialog.setNeutralButton("取消", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    LogManager.i("确定取消翻牌子");
                                                    getCancelAssignRole(maxRolesolderValue);
                                                    cancelDialog.dismiss();
                                                }
                                            }).show();
                                        }
                                    });
                                    turnBrandTime.show();
                                }else {
                                    // The free dialog assigns without checking propNum.
                                    turnBrandFree = new Dialog_Turn_Brand_Free(Act_Turn_brand.this, maxRolesolderValue, new Dialog_Turn_Brand_Free.OnFunctionListener() {
                                        @Override
                                        public void onTrigger(int functionCode) {
                                            // When getIsUsed() is 1, a cover dialog must be
                                            // confirmed first; the assignment is sent only from
                                            // its onCompleted.
                                            if (response.getIsUsed() == 1){//覆盖
                                                turnCover = new Dialog_Turn_Brand_Cover(Act_Turn_brand.this, maxRolesolderValue, new Dialog_Turn_Brand_Cover.OnSelectCompletedCallback() {
                                                    @Override
                                                    public void onCompleted() {
                                                        turnCover.dismiss();
                                                        getAssignRole(response,maxRolesolderValue);
                                                    }

                                                    // Closing the cover dialog this way sends no
                                                    // assignment.
                                                    @Override
                                                    public void onDismiss() {

                                                    }
                                                });
                                                turnCover.show();
                                            }else {
                                                getAssignRole(response,maxRolesolderValue);
                                            }

                                        }
                                    });
                                    turnBrandFree.show();
                                }

                            }else {
                                // Paid role with an active assignment: the same end-time and
                                // cancel flow as the free case.
                                if (maxRolesolderValue.getUserAssignEffectResponse() != null){//有结束时间
                                    turnBrandTime = new Dialog_Turn_Brand_Time(Act_Turn_brand.this, maxRolesolderValue, new Dialog_Turn_Brand_Time.OnFunctionListener() {
                                        @Override
                                        public void onTrigger(int functionCode) {
                                            LogManager.i("取消翻牌子");
                                            Dialog_Turn_Brand_Cancel cancelDialog = new Dialog_Turn_Brand_Cancel(Act_Turn_brand.this);
                                            cancelDialog.setNeutralButton("取消", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    LogManager.i("确定取消翻牌子");
                                                    getCancelAssignRole(maxRolesolderValue);
                                                    cancelDialog.dismiss();
                                                }
                                            }).show();
                                        }
                                    });
                                    turnBrandTime.show();
                                }else {
                                    // propNum is passed as it stands when the dialog is created; a
                                    // later backpack reply does not update this dialog.
                                    dialogTurnBrand = new Dialog_Turn_Brand(Act_Turn_brand.this, propNum, response, maxRolesolderValue, new Dialog_Turn_Brand.OnFunctionListener() {
                                        @Override
                                        public void onTrigger(int functionCode) {
                                            LogManager.i("点击了翻牌子");
                                            if (response.getIsUsed() == 1){//覆盖
                                                turnCover = new Dialog_Turn_Brand_Cover(Act_Turn_brand.this, maxRolesolderValue, new Dialog_Turn_Brand_Cover.OnSelectCompletedCallback() {
                                                    @Override
                                                    public void onCompleted() {
                                                        turnCover.dismiss();
                                                        // With no props left, confirming the cover dialog
                                                        // opens the shop instead of assigning.
                                                        if (propNum>0){
                                                            getAssignRole(response,maxRolesolderValue);
                                                        }else {
                                                            BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                                                            intentCarryData.setShopMain_name("消耗品");
                                                            IntentData.startNewActivityForResult(getContext(), Act_Shop_Main.class, intentCarryData, 7788);
                                                        }
                                                    }

                                                    @Override
                                                    public void onDismiss() {

                                                    }
                                                });
                                                turnCover.show();
                                            }else {
                                                // Same prop-count check as in the cover callback,
                                                // used when no cover dialog is needed.
                                                if (propNum>0){
                                                    getAssignRole(response,maxRolesolderValue);
                                                }else {
                                                    BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                                                    intentCarryData.setShopMain_name("消耗品");
                                                    IntentData.startNewActivityForResult(getContext(), Act_Shop_Main.class, intentCarryData, 7788);
                                                }
                                            }
                                        }
                                    });
                                    dialogTurnBrand.show();
                                }

                            }

                        }

                    }


                    @Override
                    public void onFailure(Response_JsonModel response_jsonModel, Object serializable, String msgStr) {
                        // On failure no dialog opens; the method only stops the list indicators.
                        clearLoadingStatus();
                    }


                    @Override
                    public void onTimeOut() {
                        clearLoadingStatus();
                    }

                }, true, true, true);
    }
    /**
     * 使用道具
     */
    private void getAssignRole(Entity_Prop_Role_Details response, Entity_MaxRolesolderValue maxRolesolderValue) {
        // Only the role id from maxRolesolderValue goes into the assignment request.
        Network_AssignRole getAssignRole = new Network_AssignRole();
        // A null role or non-positive role id sends the request with no role id.
        if (null != maxRolesolderValue && maxRolesolderValue.getRoleId() > 0L) {
            getAssignRole.setRoleId(maxRolesolderValue.getRoleId());
        }
        RequestManager.getInstance().requestComDataByGet(this, getAssignRole, Entity_Prop_Role_Details.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response_jsonModel, Object serializable, String msgStr) {
                        // Reading the nickname needs planaB_EntityUser, which getCurrentIntent set
                        // from the intent extra.
                        ToastUtil.toastLongMessage("翻牌子成功");
                        PlanAB_Call_Success_Event successEvent = new PlanAB_Call_Success_Event();
                        successEvent.setUserName("嘿，"+ planaB_EntityUser.getNickName());
                        successEvent.setRoleImgurl(maxRolesolderValue.getImageUrl());
                        successEvent.setContent("现在你就可以随时看到我了，召唤一下试试吧！");
                        // Posted on the default EventBus, where subscribers elsewhere receive the
                        // nickname, role image and message.
                        EventBus.getDefault().post(successEvent);
                        // Dismisses whichever assignment dialog exists before finishing; the cover
                        // dialog has already closed itself in its callback.
                        if (null != dialogTurnBrand){
                            dialogTurnBrand.dismiss();
                        }
                        if (null != turnBrandFree){
                            turnBrandFree.dismiss();
                        }
                        finish();
                    }


                    // On failure or timeout nothing changes, so the open dialog can be used to try
                    // again.
                    @Override
                    public void onFailure(Response_JsonModel response_jsonModel, Object serializable, String msgStr) {
                    }


                    @Override
                    public void onTimeOut() {
                    }

                }, true, true, true);
    }
    /**
     * 取消翻牌子
     */
    private void getCancelAssignRole(Entity_MaxRolesolderValue maxRolesolderValue) {
        // The cancel request object is sent with no fields set.
        Network_CancelAssignRole getCancelAssignRole = new Network_CancelAssignRole();

        RequestManager.getInstance().requestComDataByGet(this, getCancelAssignRole, Entity_Prop_Role_Details.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response_jsonModel, Object serializable, String msgStr) {
                        ToastUtil.toastLongMessage("取消翻牌子成功");
                        // Closes the end-time dialog only if it is still on screen.
                        if (null != turnBrandTime && turnBrandTime.isShowing()){
                            turnBrandTime.dismiss();
                        }
                        // Clears the row's assignment, so the next tap on it takes the branch
                        // without an end time; notifyDataSetChanged redraws the grid without
                        // fetching it again.
                        maxRolesolderValue.setUserAssignEffectResponse(null);
                        adapterCircleIp.notifyDataSetChanged();
                    }


                    // On failure or timeout the row and dialogs stay as they were.
                    @Override
                    public void onFailure(Response_JsonModel response_jsonModel, Object serializable, String msgStr) {

                    }


                    @Override
                    public void onTimeOut() {

                    }

                }, true, true, true);
    }
    /**
     * 获取道具背包列表
     */
    private void getPropBackpackList(int pageNum) {
        // Asks for prop type 1, page 1, ten entries.
        Network_SelectPropBackpackList getPropBackpackList = new Network_SelectPropBackpackList();
        getPropBackpackList.setPropType(1);
        getPropBackpackList.setPageNum(pageNum);
        getPropBackpackList.setPageSize(10);
        RequestManager.getInstance().requestComDataByGet(Act_Turn_brand.this, getPropBackpackList, Entity_ProBackpackList.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response_jsonModel, Object serializable, String msgStr) {
                        List<Entity_ProBackpackList> webImages = JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()),
                                Entity_ProBackpackList.class);
                        // Only the first entry's count is used; for example, a first entry with
                        // propNum 3 shows "剩余数量 3". An empty reply shows 0 on the label but leaves
                        // propNum at its previous value.
                        if (null != webImages && webImages.size() > 0) {
                            propNum = webImages.get(0).getPropNum();
                            tv_prop_surplus_number.setText("剩余数量 " + propNum);
                        }else {
                            tv_prop_surplus_number.setText("剩余数量 0");
                        }
                    }

                    // On failure or timeout the label and propNum keep their current values.
                    @Override
                    public void onFailure(Response_JsonModel response_jsonModel, Object serializable, String msgStr) {
                    }

                    @Override
                    public void onTimeOut() {
                    }

                }, true, true, true);
    }

    /**
     * Supplies the layout resource for this screen.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.act_turn_brand;
    }


    /**
     * Nothing reloads when the screen resumes, so the count and the list keep the values from
     * their last requests.
     */
    @Override
    protected void onResumeData() {

    }

}
