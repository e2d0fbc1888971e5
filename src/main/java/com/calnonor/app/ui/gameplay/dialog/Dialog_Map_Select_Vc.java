/*
 * A bottom-sheet dialog for picking which role will play the character described by the passed
 * AvatarAiWorldRoleGameResponse. The user can pick one of their own roles, one of their friends'
 * roles (paged, with pull-to-refresh and load-more), or the character's default entry, which sets
 * the id to 0. The Base_Dialog hooks do the work: they size the window, bind views, start two list
 * requests through RequestManager and wire the click and selection listeners. The selection lives
 * in npcRoleId and in the onFocus flags of both lists. Confirm hands npcRoleId to the callback and
 * dismisses the dialog.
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

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AppointmentRoleSuitList;
import com.calnonor.app.datamodel.AvatarAiWorldRoleGameResponse;
import com.calnonor.app.datamodel.AvatarRoleSimplifyResponse;
import com.calnonor.app.datamodel.AvatarSelfieFriendRoleResponse;
import com.calnonor.app.datamodel.MeetAi;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_Map_SelectMyOtherRoleList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectFriendRoleList;
import com.calnonor.app.networkutils.networkmodel.Network_UrgeAiSetSuit;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.gameplay.adapter.Adapter_Dialog_Map_MyFriends;
import com.calnonor.app.ui.gameplay.adapter.Adapter_Dialog_Map_Select_Vc;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;

import java.util.ArrayList;
import java.util.List;

//地图选择本地VC 选择Vc
public class Dialog_Map_Select_Vc extends Base_Dialog implements View.OnClickListener {

    /**
     * Refresh layout around the friends list: refresh reloads page 1, and load-more asks for the
     * next page.
     */
    private SmartRefreshLayout smart_fragHomepage;
    /**
     * Receives the chosen role id on confirm; it may be null, and onClick checks for that before
     * calling it.
     */
    private final OnSelectCompletedCallback Listener;
    private AppCompatImageView tv_dialog_switch_confirm;
    private ConstraintLayout cl_dialog_switchBg;
    private AppCompatTextView tv_no_Vc;
    private AppCompatTextView tv_no_Friends;
    private View_CustomRoundHeadView dialog_User_MyFriendsImg;
    private AppCompatTextView item_tv_FriendsName;
    private AppCompatTextView item_tv_FriendNickName;

    private AppCompatImageView img_item_map_gender;
    private AppCompatImageView item_img_FriendsSelectBg;
    private AppCompatImageView item_img_FriendsSelect;
    private AppCompatTextView tv_dialog_switchTitle;
    /**
     * Own roles are shown in dialog_rec_myImage and friends' roles in dialog_rec_myFriends; each
     * list has its own placeholder text (tv_no_Vc / tv_no_Friends) that is shown when it is empty.
     */
    private RecyclerView dialog_rec_myImage,dialog_rec_myFriends;
    private Adapter_Dialog_Map_Select_Vc adapterDialogImage;
    private Adapter_Dialog_Map_MyFriends adapterDialogMyFriends;

    /**
     * The user's own roles, replaced wholesale on every successful fetch; the item whose onFocus
     * is true is drawn as selected.
     */
    private List<AvatarRoleSimplifyResponse> avatarRoleSimplifyResponseList=new ArrayList<>();
    private final Context mCtx;

    /**
     * Currently selected role id; 0 means the character's default entry, which is also the state
     * before any tap.
     */
    private long npcRoleId;
    /**
     * Friends' roles collected across pages: page 1 replaces the contents, later pages append.
     */
    private List<AvatarSelfieFriendRoleResponse> avatarSelfieFriendRoleResponseList = new ArrayList<>();
    /**
     * Page of the friends list most recently requested; failed requests roll it back so a retry
     * asks for the same page.
     */
    private int pageNum = 1;

    /**
     * Source character whose head, name and sex fill the header and filter both requests; every
     * use is null-guarded.
     */
    private AvatarAiWorldRoleGameResponse avatarAiWorldRoleGameResponse;
    /**
     * Implemented by the caller to receive the selected role id when the user confirms.
     */
    public interface OnSelectCompletedCallback {
        void onCenterNext(long npcRoleId);
    }

    public Dialog_Map_Select_Vc(Context context, AvatarAiWorldRoleGameResponse avatarAiWorldRoleGameResponse,OnSelectCompletedCallback onItemSelectedListener) {
        super(context, R.style.BottomSheetEdit);
        mCtx = context;
        this.avatarAiWorldRoleGameResponse=avatarAiWorldRoleGameResponse;
        this.Listener = onItemSelectedListener;
    }

    @Override
    protected void setContentLayout() {
        // The title bar must be removed before setContentView, otherwise the request has no
        // effect.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_map_select_vc, null);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics();
        // Full screen width by 80% of the height; for example a 1080x2400 display gives a
        // 1080x1920 sheet anchored to the bottom.
        params.width = (int) (d.widthPixels * 1.0);
        params.height = (int) (d.heightPixels * 0.8);
        window.setAttributes(params);
        // Dim amount 0 leaves the content behind the sheet undimmed; the transparent background
        // lets the layout's own shape show.
        window.setDimAmount(0);
        this.setCancelable(true);
    }

    @Override
    protected void initView() {
        // Every view must be bound here before initData and initListener use it; they dereference
        // these fields without null checks.
        smart_fragHomepage = findViewById(R.id.smart_fragHomepage);
        smart_fragHomepage.setPrimaryColorsId(R.color.color_470783, R.color.white);//设置主题颜色
        tv_dialog_switch_confirm = findViewById(R.id.tv_dialog_switch_confirm);

        cl_dialog_switchBg = findViewById(R.id.cl_dialog_switchBg);
        tv_no_Vc = findViewById(R.id.tv_no_Vc);
        tv_no_Friends = findViewById(R.id.tv_no_Friends);
        dialog_User_MyFriendsImg = findViewById(R.id.dialog_User_MyFriendsImg);

        item_tv_FriendsName = findViewById(R.id.item_tv_FriendsName);
        item_tv_FriendNickName = findViewById(R.id.item_tv_FriendNickName);
        img_item_map_gender = findViewById(R.id.img_item_map_gender);

        item_img_FriendsSelectBg = findViewById(R.id.item_img_FriendsSelectBg);
        item_img_FriendsSelect = findViewById(R.id.item_img_FriendsSelect);
        tv_dialog_switchTitle = findViewById(R.id.tv_dialog_switchTitle);

        dialog_rec_myImage = findViewById(R.id.dialog_rec_myImage);
        // Both adapters start empty and receive their lists later, in redrawLiveRoomBannerList and
        // redrawFriendsList.
        adapterDialogImage = new Adapter_Dialog_Map_Select_Vc(mCtx);
        dialog_rec_myImage.setAdapter(adapterDialogImage);

        dialog_rec_myFriends = findViewById(R.id.dialog_rec_myFriends);
        adapterDialogMyFriends=new Adapter_Dialog_Map_MyFriends(mCtx);
        dialog_rec_myFriends.setAdapter(adapterDialogMyFriends);
    }


    /**
     * Registers the paging listeners and then requests the current page; with a fresh dialog
     * pageNum is 1, so page 1 loads first.
     */
    private void initJoinData() {
        smart_fragHomepage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts paging, so the success handler clears the list before adding
                // the new page.
                pageNum = 1;
                network_selectSelfieFriendRoleList(pageNum);
            }
        });
        smart_fragHomepage.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number is advanced before the request; onFailure and onTimeOut step it
                // back if the request fails.
                pageNum++;
                network_selectSelfieFriendRoleList(pageNum);
            }
        });

        network_selectSelfieFriendRoleList(pageNum);


    }




    @Override
    protected void initData() {
        // Header binding is skipped when no character was passed; the requests below still run,
        // just without a sex filter.
        if(avatarAiWorldRoleGameResponse!=null){
            Glide.with(mCtx)
                    .load(avatarAiWorldRoleGameResponse.getSourceHeadUrl())
                    .placeholder(R.drawable.icon_default_headicon) //占位图
                    .error(R.drawable.icon_default_headicon)
                    .into(dialog_User_MyFriendsImg);
            // Title and both name fields all use the default role name.
            tv_dialog_switchTitle.setText("选择扮演"+avatarAiWorldRoleGameResponse.getSourceDefaultRoleName()+"的VC");
            item_tv_FriendsName.setText(avatarAiWorldRoleGameResponse.getSourceDefaultRoleName());
            item_tv_FriendNickName.setText(avatarAiWorldRoleGameResponse.getSourceDefaultRoleName());

            // The long sex value is cast to int; 10 and 20 each show one of two icons, and any
            // other value hides the icon.
            int gender = (int) avatarAiWorldRoleGameResponse.getSex();
            if (gender ==10) {
                img_item_map_gender.setVisibility(View.VISIBLE);
                img_item_map_gender.setImageResource(R.drawable.map_man);
            } else if (gender ==20){
                img_item_map_gender.setVisibility(View.VISIBLE);
                img_item_map_gender.setImageResource(R.drawable.map_women);
            } else {
                img_item_map_gender.setVisibility(View.GONE);
            }
        }

        // Own roles and the first friends page are requested independently; each response redraws
        // only its own list.
        network_selectMyOtherRoleList();

        initJoinData();
    }



    @Override
    protected void initListener() {
        tv_dialog_switch_confirm.setOnClickListener(this);
        item_img_FriendsSelectBg.setOnClickListener(this);


        // Tapping one of the user's own roles clears focus in the friends list too, so only one
        // item across both lists is highlighted. It also hides the default check mark, stores the
        // role id and focuses the tapped item. A null item changes nothing.
        adapterDialogImage.setSelectedListener(new Adapter_Dialog_Map_Select_Vc.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int vcPosition, boolean isFirst, Object item) {
                AvatarRoleSimplifyResponse avatarRoleResponse = (AvatarRoleSimplifyResponse) item;
                if (avatarRoleResponse != null){
                    for (int i = 0; i < avatarSelfieFriendRoleResponseList.size(); i++) {
                        avatarSelfieFriendRoleResponseList.get(i).setOnFocus(false);
                    }
                    adapterDialogMyFriends.notifyDataSetChanged();
                    for (int i = 0; i < avatarRoleSimplifyResponseList.size(); i++) {
                        avatarRoleSimplifyResponseList.get(i).setOnFocus(false);
                    }
                    // Any focus set here is overwritten by the setOnFocus(true) call that follows,
                    // so the tapped item always ends up focused.
                    if (isFirst) {
                        avatarRoleSimplifyResponseList.get(vcPosition).setOnFocus(false);
                    }
                    item_img_FriendsSelect.setVisibility(View.GONE);
                    npcRoleId = avatarRoleResponse.getAvatarRoleId();
                    avatarRoleSimplifyResponseList.get(vcPosition).setOnFocus(true);
                    adapterDialogImage.notifyDataSetChanged();
                }
                return false;
            }
        });


        // Mirror of the own-role handler for the friends list: it clears focus in the own-role
        // list and the friends list, hides the default check mark and then focuses the tapped
        // friend role.
        adapterDialogMyFriends.setSelectedListener(new Adapter_Dialog_Map_MyFriends.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int vcPosition, boolean isFirst, Object item) {
                AvatarSelfieFriendRoleResponse avatarRoleResponse = (AvatarSelfieFriendRoleResponse) item;
                if (avatarRoleResponse != null){
                    for (int i = 0; i < avatarRoleSimplifyResponseList.size(); i++) {
                        avatarRoleSimplifyResponseList.get(i).setOnFocus(false);
                    }
                    adapterDialogImage.notifyDataSetChanged();
                    for (int i = 0; i < avatarSelfieFriendRoleResponseList.size(); i++) {
                        avatarSelfieFriendRoleResponseList.get(i).setOnFocus(false);
                    }
                    if (isFirst) {
                        avatarSelfieFriendRoleResponseList.get(vcPosition).setOnFocus(false);
                    }
                    item_img_FriendsSelect.setVisibility(View.GONE);
                    npcRoleId = avatarRoleResponse.getAvatarRoleId();
                    avatarSelfieFriendRoleResponseList.get(vcPosition).setOnFocus(true);
                    adapterDialogMyFriends.notifyDataSetChanged();
                }
                return false;
            }
        });


    }



    @Override
    public void onClick(View view) {
        // Confirm reports the current selection, which can be 0 when the default entry is chosen
        // or nothing was tapped. The default-entry background selects 0.
        int id = view.getId();
        if (id == R.id.tv_dialog_switch_confirm) {
            if(Listener!=null){
                Listener.onCenterNext(npcRoleId);
            }
            // The dialog closes on confirm even when no listener was supplied.
            dismiss();
        } else if (id == R.id.item_img_FriendsSelectBg) {
            // Choosing the default entry resets the id to 0 and clears every focus flag, so only
            // the check mark shows as selected.
            npcRoleId=0;
            item_img_FriendsSelect.setVisibility(View.VISIBLE);

            if(avatarSelfieFriendRoleResponseList!=null&&avatarSelfieFriendRoleResponseList.size()>0){
                for(int i=0;i<avatarSelfieFriendRoleResponseList.size();i++){
                    avatarSelfieFriendRoleResponseList.get(i).setOnFocus(false);
                }
                adapterDialogMyFriends.notifyDataSetChanged();
            }
            if(avatarRoleSimplifyResponseList!=null&&avatarRoleSimplifyResponseList.size()>0){
                for(int i=0;i<avatarRoleSimplifyResponseList.size();i++){
                    avatarRoleSimplifyResponseList.get(i).setOnFocus(false);
                }
                adapterDialogImage.notifyDataSetChanged();
            }
        }
    }



    //获取我的其他伴侣
    private void network_selectMyOtherRoleList(){
        // When the character's sex is 30 the request carries no sex filter; any other value is
        // sent as the filter.
        Network_Map_SelectMyOtherRoleList network_map_selectMyOtherRoleList=new Network_Map_SelectMyOtherRoleList();
        if(avatarAiWorldRoleGameResponse!=null){
            if(avatarAiWorldRoleGameResponse.getSex()!=30){
                network_map_selectMyOtherRoleList.setSex(avatarAiWorldRoleGameResponse.getSex());
            }
        }
        RequestManager.getInstance().requestListDataByGet(mCtx, network_map_selectMyOtherRoleList, AvatarRoleSimplifyResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object tag, String netTag) {
                // The response data is serialized back to JSON and parsed into typed items, so it
                // does not depend on the runtime type getData returns.
                List<AvatarRoleSimplifyResponse> response_bannerArr = JSON.parseArray(JSON.toJSONString(jsonModel.getData()), AvatarRoleSimplifyResponse.class);


                // The list is cleared rather than replaced because the adapter may already hold a
                // reference to this same instance.
                if(avatarRoleSimplifyResponseList==null){
                    avatarRoleSimplifyResponseList =new ArrayList<>();
                }else {
                    avatarRoleSimplifyResponseList.clear();
                }
                if(response_bannerArr!=null){
                    avatarRoleSimplifyResponseList.addAll(response_bannerArr);
                }

                // Re-applies focus to the item whose id matches the current selection, so a role
                // chosen before this response arrived stays highlighted. Nothing is focused when
                // npcRoleId is 0.
                if(avatarRoleSimplifyResponseList!=null&&avatarRoleSimplifyResponseList.size()>0&&npcRoleId>0){
                    for(int i=0;i<avatarRoleSimplifyResponseList.size();i++){
                        if(avatarRoleSimplifyResponseList.get(i).getAvatarRoleId()==npcRoleId){
                            avatarRoleSimplifyResponseList.get(i).setOnFocus(true);
                            npcRoleId=avatarRoleSimplifyResponseList.get(i).getAvatarRoleId();
                        }
                    }
                }

                redrawLiveRoomBannerList();

            }

            // On failure or timeout the list and its visibility stay as they were.
            @Override
            public void onFailure(Response_JsonModel jsonModel, Object tag, String netTag) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * Shows the recycler with the data when the list is non-empty; otherwise shows the tv_no_Vc
     * text and hides the recycler.
     */
    private void redrawLiveRoomBannerList(){
        if(avatarRoleSimplifyResponseList!=null&&avatarRoleSimplifyResponseList.size()>0){
            tv_no_Vc.setVisibility(View.GONE);
            dialog_rec_myImage.setVisibility(View.VISIBLE);
            adapterDialogImage.setData(avatarRoleSimplifyResponseList);
        }else{
            tv_no_Vc.setVisibility(View.VISIBLE);
            dialog_rec_myImage.setVisibility(View.GONE);
        }
    }

    //获取我的好友
    private void network_selectSelfieFriendRoleList(int pageNum) {
        // The parameter shadows the pageNum field, so the callbacks below see the page this call
        // asked for, not later changes to the field. Each page holds at most 10 items.
        Network_SelectFriendRoleList network_selectFriendRoleList = new Network_SelectFriendRoleList();
        network_selectFriendRoleList.setPageNum(pageNum);
        network_selectFriendRoleList.setPageSize(10);
        if(avatarAiWorldRoleGameResponse!=null){
            if(avatarAiWorldRoleGameResponse.getSex()!=30){
                network_selectFriendRoleList.setSex(avatarAiWorldRoleGameResponse.getSex());
            }
        }

        RequestManager.getInstance().requestListDataByGet(mCtx, network_selectFriendRoleList, AvatarSelfieFriendRoleResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object tag, String netTag) {
                List<AvatarSelfieFriendRoleResponse> response_arr = JSON.parseArray(JSON.toJSONString(jsonModel.getData()), AvatarSelfieFriendRoleResponse.class);
                // Page 1 (or lower) clears earlier pages; for example a successful page 2 appends
                // up to 10 items after the first 10.
                if (avatarSelfieFriendRoleResponseList == null) {
                    avatarSelfieFriendRoleResponseList = new ArrayList<>();
                } else if (pageNum <= 1) {
                    if ( avatarSelfieFriendRoleResponseList.size() > 0) {
                        avatarSelfieFriendRoleResponseList.clear();
                    }
                }
                if (response_arr != null) {
                    avatarSelfieFriendRoleResponseList.addAll(response_arr);
                }

                // As with own roles, this keeps an earlier friend selection highlighted after the
                // list is reloaded or extended.
                if(avatarSelfieFriendRoleResponseList!=null&&avatarSelfieFriendRoleResponseList.size()>0&&npcRoleId>0){
                    for(int i=0;i<avatarSelfieFriendRoleResponseList.size();i++){
                        if(avatarSelfieFriendRoleResponseList.get(i).getAvatarRoleId()==npcRoleId){
                            avatarSelfieFriendRoleResponseList.get(i).setOnFocus(true);
                            npcRoleId=avatarSelfieFriendRoleResponseList.get(i).getAvatarRoleId();
                        }
                    }
                }
                redrawFriendsList();
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object tag, String netTag) {
                // Rolls the field back to the page before the failed one; for example a failed
                // load-more for page 2 sets it back to 1, so the next load-more asks for page 2
                // again.
                if (pageNum > 1) Dialog_Map_Select_Vc.this.pageNum = pageNum - 1;
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                if (pageNum > 1) Dialog_Map_Select_Vc.this.pageNum = pageNum - 1;
                clearLoadingStatus();
            }
        }, true, true, true);
    }

    /**
     * Stops both the refresh and load-more indicators, whichever one started the request; it is
     * safe to call when neither is active.
     */
    private void clearLoadingStatus() {
        if (smart_fragHomepage != null) {
            smart_fragHomepage.finishRefresh();
            smart_fragHomepage.finishLoadMore();
        }
    }

    /**
     * Same empty/non-empty switch as the own-role list; it also ends the pull indicators because
     * each friends request finishes here on success.
     */
    private void redrawFriendsList(){
        if(avatarSelfieFriendRoleResponseList!=null&&avatarSelfieFriendRoleResponseList.size()>0){
            tv_no_Friends.setVisibility(View.GONE);
            dialog_rec_myFriends.setVisibility(View.VISIBLE);
            adapterDialogMyFriends.setData(avatarSelfieFriendRoleResponseList);
        }else{
            tv_no_Friends.setVisibility(View.VISIBLE);
            dialog_rec_myFriends.setVisibility(View.GONE);
        }
        clearLoadingStatus();
    }

    /**
     * Posts an urge request for the given suit type, adding the urged role id only when it is
     * positive; appointmentRoleSuitList must be non-null because its suit type is read directly.
     */
    private void network_urgeAiSetSuit( AppointmentRoleSuitList appointmentRoleSuitList, long avatarRoleId){
        Network_UrgeAiSetSuit network_urgeAiSetSuit=new Network_UrgeAiSetSuit();
        if(avatarRoleId>0){
            network_urgeAiSetSuit.setUrgedRoleId(avatarRoleId);
        }
        network_urgeAiSetSuit.setSuitType(appointmentRoleSuitList.getSuitType());
        RequestManager.getInstance().requestComDataByPost(mCtx, network_urgeAiSetSuit, MeetAi.class,  new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object tag, String netTag) {
                // On success it shows a simple confirm dialog; both button handlers are empty, so
                // either button only closes it.
                ConfirmDialog confirmDialog = new ConfirmDialog(getContext(),ConfirmDialog.DIALOG_SIMPLE,"提示", "催更成功！请关注更新提醒哦~", "去提升", "知道了", new ConfirmDialog.ClickListenerInterface() {
                    @Override
                    public void doLeftJob() {
                    }
                    @Override
                    public void doRightJob() {

                    }
                });
                confirmDialog.show();
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object tag, String netTag) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }
}
