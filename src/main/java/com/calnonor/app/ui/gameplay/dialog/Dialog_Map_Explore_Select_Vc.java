/*
 * Shows a bottom sheet where the user picks one character to act with during map exploration, from
 * three sources: the game world's default roles, the user's own other roles, and friends' roles
 * loaded ten per page with pull-to-refresh and load-more. initData fires the three list requests,
 * and each success callback fills its own backing list, hands it to its adapter, and shows an
 * empty-state text or hides a section when nothing came back. The three item listeners share one
 * selection: each clears the focus flag in all three lists and stores the picked role's id, name
 * and head URL in npcRoleId, npcName and npcUrl. The confirm button passes those three values to
 * OnSelectCompletedCallback and then closes the dialog.
 */
package com.calnonor.app.ui.gameplay.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldRoleGameResponse;
import com.calnonor.app.datamodel.AvatarRoleSimplifyResponse;
import com.calnonor.app.datamodel.AvatarSelfieFriendRoleResponse;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_Map_SelectMyOtherRoleList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAiWorldRoleGList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectFriendRoleList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.gameplay.adapter.Adapter_Dialog_Default_Select_Vc;
import com.calnonor.app.ui.gameplay.adapter.Adapter_Dialog_Map_MyFriends;
import com.calnonor.app.ui.gameplay.adapter.Adapter_Dialog_Map_Select_Vc;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles clicks itself so that onClick can dispatch on view id, which currently only covers the
 * confirm image.
 */
public class Dialog_Map_Explore_Select_Vc extends Base_Dialog implements View.OnClickListener {

    private final Context mCtx;
    /**
     * Receives the chosen role on confirm; it may be null, in which case confirming only closes
     * the dialog.
     */
    private final OnSelectCompletedCallback Listener;
    private ConstraintLayout cl_dialog_switchBg;
    private AppCompatTextView tv_dialog_switchTitle;
    private RecyclerView dialog_rec_vcList;
    private AppCompatImageView tv_dialog_switch_confirm;
    private Adapter_Dialog_Default_Select_Vc adapterDialogDefaultSelectVc;
    private AppCompatTextView tv_no_Vc;
    private RecyclerView dialog_rec_myImage;
    private Adapter_Dialog_Map_Select_Vc adapterDialogImage;
    private AppCompatTextView dialog_tv_sourceTitle;
    private RelativeLayout dialog_rl_vcListBg;
    private RecyclerView dialog_rec_myFriends;
    private Adapter_Dialog_Map_MyFriends adapterDialogMyFriends;
    private AppCompatTextView tv_no_Friends;
    /**
     * Backing list for the user's own roles; its instance is cleared and refilled on each load
     * rather than replaced, and the adapter is handed this same list.
     */
    private List<AvatarRoleSimplifyResponse> avatarRoleSimplifyResponseList = new ArrayList<>();
    /**
     * Backing list for friends' roles; pages are appended to it, so it grows across load-more
     * calls until a page-1 success clears it.
     */
    private List<AvatarSelfieFriendRoleResponse> avatarSelfieFriendRoleResponseList = new ArrayList<>();
    /**
     * Next friend page to request; refresh resets it to 1, load-more increments it first, and a
     * failed load-more rolls it back one.
     */
    private int pageNum = 1;
    /**
     * Id of the currently chosen role; it stays 0 until an item is picked, and the reload
     * callbacks only re-mark items when it is above 0.
     */
    private long npcRoleId;
    private String npcName;
    private String npcUrl;
    private List<AvatarAiWorldRoleGameResponse> avatarAiWorldRoleGameResponseList = new ArrayList<>();//游戏世界数据
    /**
     * Adapter positions in the default-role list index into this list, so every focus change for
     * that list must go through it rather than through the unfiltered list.
     */
    private List<AvatarAiWorldRoleGameResponse> avatarAiWorldRoleGameResponseList1 = new ArrayList<>();//筛选出 avatarAiWorldRoleGameId 为空的数据

    private long avatarAiWorldGameId;//游戏ID
    private SmartRefreshLayout smart_fragHomepage;

    /**
     * An avatarAiWorldGameId of 0 or less means the default-role request is sent without a game
     * id.
     */
    public Dialog_Map_Explore_Select_Vc(@NonNull Context context, long avatarAiWorldGameId, OnSelectCompletedCallback onItemSelectedListener) {
        super(context, R.style.BottomSheetEdit);
        mCtx = context;
        this.avatarAiWorldGameId = avatarAiWorldGameId;
        Listener = onItemSelectedListener;
    }

    @Override
    protected void setContentLayout() {
        // The no-title feature has to be requested before setContentView, since Android rejects
        // feature requests once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = LayoutInflater.from(mCtx).inflate(R.layout.dialog_map_explore_select_vc, null);
        setContentView(rootView);
        //固定弹框在底部的位置
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics();
        // Sizes the sheet from the screen: on a 1080 by 2400 pixel display this gives a 1080 by
        // 1920 window, full width and 80 percent of the height.
        lp.width = (int) (d.widthPixels * 1.0);
        lp.height = (int) (d.heightPixels * 0.8);
        dialogWindow.setAttributes(lp);
        // A dim amount of 0 leaves the screen behind the sheet undimmed.
        dialogWindow.setDimAmount(0);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        smart_fragHomepage = findViewById(R.id.smart_fragHomepage);
        // The first colour is used for the refresh header background and the second for its
        // foreground text and icons.
        smart_fragHomepage.setPrimaryColorsId(R.color.color_470783, R.color.white);

        tv_dialog_switch_confirm = findViewById(R.id.tv_dialog_switch_confirm);
        cl_dialog_switchBg = findViewById(R.id.cl_dialog_switchBg);
        tv_no_Vc = findViewById(R.id.tv_no_Vc);
        tv_no_Friends = findViewById(R.id.tv_no_Friends);
        tv_dialog_switchTitle = findViewById(R.id.tv_dialog_switchTitle);
        tv_dialog_switchTitle.setText("请选择一同行动的VC");
        dialog_rec_vcList = findViewById(R.id.dialog_rec_vcList);
        adapterDialogDefaultSelectVc = new Adapter_Dialog_Default_Select_Vc(mCtx);
        dialog_rec_vcList.setAdapter(adapterDialogDefaultSelectVc);
        dialog_rec_myImage = findViewById(R.id.dialog_rec_myImage);
        adapterDialogImage = new Adapter_Dialog_Map_Select_Vc(mCtx);
        dialog_rec_myImage.setAdapter(adapterDialogImage);
        dialog_tv_sourceTitle = findViewById(R.id.dialog_tv_sourceTitle);
        dialog_rl_vcListBg = findViewById(R.id.dialog_rl_vcListBg);
        dialog_rec_myFriends = findViewById(R.id.dialog_rec_myFriends);
        adapterDialogMyFriends = new Adapter_Dialog_Map_MyFriends(mCtx);
        dialog_rec_myFriends.setAdapter(adapterDialogMyFriends);
    }

    /**
     * Wires paging for the friends list only; the other two lists are loaded once and are not
     * refreshed by the pull gesture.
     */
    private void initJoinData() {
        smart_fragHomepage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting to 1 makes the success callback clear the friends list before adding
                // the fresh first page.
                pageNum = 1;
                network_selectSelfieFriendRoleList(pageNum);
            }
        });
        smart_fragHomepage.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Incremented before the request so the callback sees the new page; if the request
                // fails, restorePageNum undoes this.
                ++pageNum;
                network_selectSelfieFriendRoleList(pageNum);
            }
        });
        network_selectSelfieFriendRoleList(pageNum);
    }

    @Override
    protected void initData() {
        // The three requests start in sequence, and each response updates only its own list and
        // views, so they can complete in any order.
        network_selectAiWorldRoleGList();
        network_selectMyOtherRoleList();
        initJoinData();
    }

    @Override
    protected void initListener() {
        tv_dialog_switch_confirm.setOnClickListener(this);
        // All three listeners follow the same pattern so that only one item across the three lists
        // is focused at a time.
        adapterDialogDefaultSelectVc.setSelectedListener(new Adapter_Dialog_Default_Select_Vc.OnItemFocusListener<AvatarAiWorldRoleGameResponse>() {
            @Override
            public boolean onItemSelected(int position, boolean isOnFocus, AvatarAiWorldRoleGameResponse data) {
                // A null item leaves the selection and all focus flags unchanged.
                if (data != null) {
                    for (int i = 0; i < avatarAiWorldRoleGameResponseList1.size(); i++) {
                        avatarAiWorldRoleGameResponseList1.get(i).setOnFocus(false);
                    }
                    for (int i = 0; i < avatarSelfieFriendRoleResponseList.size(); i++) {
                        avatarSelfieFriendRoleResponseList.get(i).setOnFocus(false);
                    }
                    adapterDialogMyFriends.notifyDataSetChanged();
                    for (int i = 0; i < avatarRoleSimplifyResponseList.size(); i++) {
                        avatarRoleSimplifyResponseList.get(i).setOnFocus(false);
                    }
                    adapterDialogImage.notifyDataSetChanged();
                    if (isOnFocus) {
                        // The item at position is set focused again a few lines later, so after
                        // this callback the clicked item is always the focused one.
                        avatarAiWorldRoleGameResponseList1.get(position).setOnFocus(false);
                    }
                    // Default roles supply their name through getDefaultRoleName, unlike the other
                    // two lists.
                    npcRoleId = data.getAvatarRoleId();
                    npcName = data.getDefaultRoleName();
                    npcUrl = data.getHeadUrl();
                    avatarAiWorldRoleGameResponseList1.get(position).setOnFocus(true);
                    adapterDialogDefaultSelectVc.notifyDataSetChanged();
                }
                // Returns false in all three listeners; what the adapter does with the return
                // value is decided inside the adapter.
                return false;
            }
        });
        adapterDialogImage.setSelectedListener(new Adapter_Dialog_Map_Select_Vc.OnItemFocusListener<AvatarRoleSimplifyResponse>() {
            @Override
            public boolean onItemSelected(int position, boolean isOnFocus, AvatarRoleSimplifyResponse data) {
                if (data != null) {
                    for (int i = 0; i < avatarAiWorldRoleGameResponseList1.size(); i++) {
                        avatarAiWorldRoleGameResponseList1.get(i).setOnFocus(false);
                    }
                    adapterDialogDefaultSelectVc.notifyDataSetChanged();
                    for (int i = 0; i < avatarSelfieFriendRoleResponseList.size(); i++) {
                        avatarSelfieFriendRoleResponseList.get(i).setOnFocus(false);
                    }
                    adapterDialogMyFriends.notifyDataSetChanged();
                    for (int i = 0; i < avatarRoleSimplifyResponseList.size(); i++) {
                        avatarRoleSimplifyResponseList.get(i).setOnFocus(false);
                    }
                    if (isOnFocus) {
                        avatarRoleSimplifyResponseList.get(position).setOnFocus(false);
                    }
                    npcRoleId = data.getAvatarRoleId();
                    // Own roles supply their name through getName.
                    npcName = data.getName();
                    npcUrl = data.getHeadUrl();
                    avatarRoleSimplifyResponseList.get(position).setOnFocus(true);
                    adapterDialogImage.notifyDataSetChanged();
                }
                return false;
            }
        });

        adapterDialogMyFriends.setSelectedListener(new Adapter_Dialog_Map_MyFriends.OnItemFocusListener<AvatarSelfieFriendRoleResponse>() {
            @Override
            public boolean onItemSelected(int position, boolean isOnFocus, AvatarSelfieFriendRoleResponse data) {
                if (data != null) {
                    for (int i = 0; i < avatarAiWorldRoleGameResponseList1.size(); i++) {
                        avatarAiWorldRoleGameResponseList1.get(i).setOnFocus(false);
                    }
                    adapterDialogDefaultSelectVc.notifyDataSetChanged();
                    for (int i = 0; i < avatarRoleSimplifyResponseList.size(); i++) {
                        avatarRoleSimplifyResponseList.get(i).setOnFocus(false);
                    }
                    adapterDialogImage.notifyDataSetChanged();
                    for (int i = 0; i < avatarSelfieFriendRoleResponseList.size(); i++) {
                        avatarSelfieFriendRoleResponseList.get(i).setOnFocus(false);
                    }
                    if (isOnFocus) {
                        avatarSelfieFriendRoleResponseList.get(position).setOnFocus(false);
                    }
                    npcRoleId = data.getAvatarRoleId();
                    // Friend roles supply their name through getVcName.
                    npcName = data.getVcName();
                    npcUrl = data.getHeadUrl();
                    avatarSelfieFriendRoleResponseList.get(position).setOnFocus(true);
                    adapterDialogMyFriends.notifyDataSetChanged();
                }
                return false;
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // If nothing was ever picked, the callback receives role id 0 and null name and URL.
            case R.id.tv_dialog_switch_confirm:
                if (Listener != null) {
                    Listener.onCenterNext(npcRoleId, npcName, npcUrl);
                }
                // Dismisses even when there is no listener, so confirming always closes the sheet.
                dismiss();
                break;
        }
    }

    private void network_selectMyOtherRoleList() {
        Network_Map_SelectMyOtherRoleList selectMyOtherRoleList = new Network_Map_SelectMyOtherRoleList();
        // The response data is serialized back to JSON and parsed again as a typed list, so the
        // element type here must match the response class passed to the request.
        RequestManager.getInstance().requestListDataByGet(mCtx, selectMyOtherRoleList, AvatarRoleSimplifyResponse.class, new RequestManager.IResponseResultCallBack<Object>() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, @Nullable Object responseSupport, String responseJson) {

                List<AvatarRoleSimplifyResponse> gamePlayBannerResponses = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), AvatarRoleSimplifyResponse.class);
                if (avatarRoleSimplifyResponseList == null) {
                    avatarRoleSimplifyResponseList = new ArrayList<>();
                } else {
                    // Each load replaces the whole list, so a second successful call does not
                    // duplicate entries.
                    avatarRoleSimplifyResponseList.clear();
                }
                if (gamePlayBannerResponses != null) {
                    avatarRoleSimplifyResponseList.addAll(gamePlayBannerResponses);
                }
                // Re-marks the chosen role as focused when the list is reloaded after a selection,
                // so the highlight survives the refresh; with npcRoleId at 0 nothing is marked.
                if (avatarRoleSimplifyResponseList != null && avatarRoleSimplifyResponseList.size() > 0 && npcRoleId > 0) {
                    for (int i = 0; i < avatarRoleSimplifyResponseList.size(); i++) {
                        if (avatarRoleSimplifyResponseList.get(i).getAvatarRoleId() == npcRoleId) {
                            avatarRoleSimplifyResponseList.get(i).setOnFocus(true);
                            npcRoleId = avatarRoleSimplifyResponseList.get(i).getAvatarRoleId();
                        }
                    }
                }

                redrawLiveRoomBannerList();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, @Nullable Object responseSupport, String responseJson) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    private void redrawLiveRoomBannerList() {
        // setData is only called for a non-empty list, so an empty response hides the RecyclerView
        // but leaves the adapter with its older items.
        if (avatarRoleSimplifyResponseList != null && avatarRoleSimplifyResponseList.size() > 0) {
            tv_no_Vc.setVisibility(View.GONE);
            dialog_rec_myImage.setVisibility(View.VISIBLE);
            adapterDialogImage.setData(avatarRoleSimplifyResponseList);
        } else {
            tv_no_Vc.setVisibility(View.VISIBLE);
            dialog_rec_myImage.setVisibility(View.GONE);
        }
    }

    /**
     * The pageNum parameter shadows the field, so the callbacks below use the page that was
     * actually requested even if the field has changed since.
     */
    private void network_selectSelfieFriendRoleList(int pageNum) {
        Network_SelectFriendRoleList selectAiWorldRoleList = new Network_SelectFriendRoleList();
        selectAiWorldRoleList.setPageNum(pageNum);
        // Pages hold ten friends each, so page 3 asks for entries 21 to 30.
        selectAiWorldRoleList.setPageSize(10);
        RequestManager.getInstance().requestListDataByGet(mCtx, selectAiWorldRoleList, AvatarSelfieFriendRoleResponse.class, new RequestManager.IResponseResultCallBack<Object>() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, @Nullable Object responseSupport, String responseJson) {

                List<AvatarSelfieFriendRoleResponse> gamePlayBannerResponses = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), AvatarSelfieFriendRoleResponse.class);
                if (avatarSelfieFriendRoleResponseList == null) {
                    avatarSelfieFriendRoleResponseList = new ArrayList<>();
                } else {
                    // 仅在加载第一页时清空已有数据
                    if (pageNum <= 1 && avatarSelfieFriendRoleResponseList.size() > 0) {
                        avatarSelfieFriendRoleResponseList.clear();
                    }
                }
                // An empty later page adds nothing and leaves the list unchanged, so the user sees
                // no change at the end of the data.
                if (gamePlayBannerResponses != null) {
                    avatarSelfieFriendRoleResponseList.addAll(gamePlayBannerResponses);
                }
                // Same re-marking as for own roles, so a friend chosen before a refresh or page
                // load stays highlighted.
                if (avatarSelfieFriendRoleResponseList != null && avatarSelfieFriendRoleResponseList.size() > 0 && npcRoleId > 0) {
                    for (int i = 0; i < avatarSelfieFriendRoleResponseList.size(); i++) {
                        if (avatarSelfieFriendRoleResponseList.get(i).getAvatarRoleId() == npcRoleId) {
                            avatarSelfieFriendRoleResponseList.get(i).setOnFocus(true);
                            npcRoleId = avatarSelfieFriendRoleResponseList.get(i).getAvatarRoleId();
                        }
                    }
                }

                redrawFriendsList();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, @Nullable Object responseSupport, String responseJson) {
                // The field is rolled back before the spinners stop, so the next load-more retries
                // the same page.
                restorePageNum(pageNum);
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                restorePageNum(pageNum);
                clearLoadingStatus();
            }
        }, true, true, true);
    }

    /**
     * Stops both the refresh and the load-more indicators, since the same request path serves both
     * gestures and either one may be running.
     */
    private void clearLoadingStatus() {
        if (smart_fragHomepage != null) {
            smart_fragHomepage.finishRefresh();
            smart_fragHomepage.finishLoadMore();
        }
    }

    /**
     * Undoes the increment from onLoadMore only while the field still points at the failed page:
     * if a load-more for page 3 fails while pageNum is 3, it goes back to 2; a failed page 1 or a
     * field already moved on by a refresh is left alone.
     */
    private void restorePageNum(int failedPage) {
        if (failedPage > 1 && pageNum == failedPage) {
            pageNum = failedPage - 1;
        }
    }

    private void redrawFriendsList() {

        // Unlike the own-roles list, this redraw also ends the loading indicators, because a
        // success path must stop the spinner the gesture started.
        if (avatarSelfieFriendRoleResponseList != null && avatarSelfieFriendRoleResponseList.size() > 0) {
            tv_no_Friends.setVisibility(View.GONE);
            dialog_rec_myFriends.setVisibility(View.VISIBLE);
            adapterDialogMyFriends.setData(avatarSelfieFriendRoleResponseList);
        } else {
            tv_no_Friends.setVisibility(View.VISIBLE);
            dialog_rec_myFriends.setVisibility(View.GONE);
        }

        clearLoadingStatus();
    }

    private void network_selectAiWorldRoleGList() {

        Network_SelectAiWorldRoleGList selectAiWorldRoleGList = new Network_SelectAiWorldRoleGList();
        // Without a positive game id the request goes out with its id unset.
        if (avatarAiWorldGameId > 0) {
            selectAiWorldRoleGList.setAvatarAiWorldGameId(avatarAiWorldGameId);
        }
        RequestManager.getInstance().requestListDataByGet(mCtx, selectAiWorldRoleGList, AvatarAiWorldRoleGameResponse.class, new RequestManager.IResponseResultCallBack<Object>() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, @Nullable Object responseSupport, String responseJson) {

                List<AvatarAiWorldRoleGameResponse> gamePlayBannerResponses = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), AvatarAiWorldRoleGameResponse.class);
                if (avatarAiWorldRoleGameResponseList == null) {
                    avatarAiWorldRoleGameResponseList = new ArrayList<>();
                } else {
                    // As with the other lists, the existing instances are cleared and refilled, so
                    // adapters holding them do not end up with a stale list.
                    avatarAiWorldRoleGameResponseList.clear();
                }
                if (gamePlayBannerResponses != null) {
                    avatarAiWorldRoleGameResponseList.addAll(gamePlayBannerResponses);
                }

                if (avatarAiWorldRoleGameResponseList1 == null) {
                    avatarAiWorldRoleGameResponseList1 = new ArrayList<>();
                } else {
                    avatarAiWorldRoleGameResponseList1.clear();
                }

                // Keeps only roles whose avatarAiWorldRoleGameId is null; for example, of four
                // roles where two have that id set, two end up in the displayed list.
                for (int i = 0; i < avatarAiWorldRoleGameResponseList.size(); i++) {
                    if (avatarAiWorldRoleGameResponseList.get(i).getAvatarAiWorldRoleGameId() == null) {
                        avatarAiWorldRoleGameResponseList1.add(avatarAiWorldRoleGameResponseList.get(i));
                    }
                }

                LogManager.i("avatarAiWorldRoleGameResponseList1== " + avatarAiWorldRoleGameResponseList1.size());

                // Both the section title and the list background are hidden when no role passes
                // the filter, so the default-role section disappears entirely.
                if (avatarAiWorldRoleGameResponseList1.size() > 0) {
                    dialog_tv_sourceTitle.setVisibility(View.VISIBLE);
                    dialog_rl_vcListBg.setVisibility(View.VISIBLE);
                } else {
                    dialog_tv_sourceTitle.setVisibility(View.GONE);
                    dialog_rl_vcListBg.setVisibility(View.GONE);
                }

                // Unlike the other two lists, setData is called even when the filtered list is
                // empty, so the adapter always matches the latest response.
                adapterDialogDefaultSelectVc.setData(avatarAiWorldRoleGameResponseList1);
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, @Nullable Object responseSupport, String responseJson) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }

    /**
     * Implemented by the caller to receive the chosen role's id, name and head URL when confirm is
     * pressed.
     */
    public interface OnSelectCompletedCallback {
        void onCenterNext(long roleId, String npcName, String npcUrl);
    }
}
