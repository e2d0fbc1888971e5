/*
 * Bottom dialog for choosing guard roles: it shows the preset protectors passed in, loads the
 * user's own roles in one request and friends' roles page by page, and lets rows be toggled on or
 * off. Both lists feed one id list, avatarRoleIdList. That list starts with each preset protector
 * found among the loaded rows, and gains or loses ids as rows are tapped. initView must bind the
 * views before initData fills them, and initListener attaches the tap handlers that edit the id
 * list. The confirm view hands that list to OnSelectCompletedCallback.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarRoleSimplifyResponse;
import com.calnonor.app.datamodel.AvatarSelfieFriendRoleResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Protector;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_Map_SelectProtectMyRoleList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectProtectFriendRoleList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.gameplay.adapter.Adapter_Dialog_AlreadySelected_Vc;
import com.calnonor.app.ui.gameplay.adapter.Adapter_Dialog_Map_Guard_MyFriends;
import com.calnonor.app.ui.gameplay.adapter.Adapter_Dialog_Map_Guard_Select_Vc;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener; onClick reacts only to the confirm view.
 */
public class Dialog_Map_Guard_Select_Vc extends Base_Dialog implements View.OnClickListener {

    private final Context mCtx;
    /**
     * Receives the selected id list on confirm; when null, confirm does nothing.
     */
    private final OnSelectCompletedCallback Listener;

    private Adapter_Dialog_Map_Guard_Select_Vc adapterDialogImage;//我的
    private Adapter_Dialog_AlreadySelected_Vc adapterDialogAlreadySelectedVc;//已选择
    private Adapter_Dialog_Map_Guard_MyFriends adapterDialogMyFriends;//好友

    /**
     * Own-role rows, replaced as a whole on each load and handed to adapterDialogImage, so a tap
     * index is a position in this list.
     */
    private List<AvatarRoleSimplifyResponse> avatarRoleSimplifyResponseList = new ArrayList<>();
    /**
     * Friend rows from every loaded page; only a successful page 1 clears them.
     */
    private List<AvatarSelfieFriendRoleResponse> avatarSelfieFriendRoleResponseList = new ArrayList<>();

    /**
     * Next friends page to request, starting at 1; load-more raises it and a failed request steps
     * it back.
     */
    private int pageNum = 1;

    private RecyclerView dialog_rec_myImage;//我的
    private RecyclerView dialog_rec_SelectedTitleList;
    private RecyclerView dialog_rec_myFriends;//好友

    private AppCompatImageView tv_dialog_switch_confirm;

    private SmartRefreshLayout smart_fragHomepage;//刷新

    private AppCompatTextView tv_no_Vc;
    private AppCompatTextView tv_no_Friends;
    private RelativeLayout rl_sourceBg;
    private Entity_AddRole addRole;
    private Toast toast;

    private AppCompatTextView tv_dialog_switchTitle;
    private AppCompatTextView tv_topTitle;
    private ConstraintLayout cl_dialog_switchBg;

    /**
     * Preset protectors shown in the selected strip and counted in the title.
     */
    private List<Protector> protectorArrayList = new ArrayList<>();
    /**
     * Same presets, kept for matching loaded rows by avatarRoleId.
     */
    private List<Protector> protectorArrayListAll = new ArrayList<>();
    /**
     * Sent as a filter on both requests only when greater than zero.
     */
    private long avatarAiWorldGameId;
    /**
     * The selection handed to the callback: own and friend role ids together, in the order they
     * were added.
     */
    private List<Long> avatarRoleIdList = new ArrayList<>();
    /**
     * Friend role ids whose preset focus has already been applied once.
     */
    private List<Long> presetAppliedIdList = new ArrayList<>();

    /**
     * Copies the given protectors into both lists, so later changes to the caller's list don't
     * change this dialog. In this body the bare name protectorArrayList is the parameter and the
     * this-prefixed one is the field. A null argument leaves both lists empty.
     */
    public Dialog_Map_Guard_Select_Vc(Context context, long avatarAiWorldGameId, List<Protector> protectorArrayList, Entity_AddRole addRole, OnSelectCompletedCallback ItemSelectedListener) {
        super(context, R.style.dialogNormalDark);
        this.mCtx = context;
        if (this.protectorArrayList == null) {
            this.protectorArrayList = new ArrayList<>();
        } else {
            this.protectorArrayList.clear();
        }
        if (protectorArrayList != null) {
            this.protectorArrayList.addAll(protectorArrayList);
        }
        if (this.protectorArrayListAll == null) {
            this.protectorArrayListAll = new ArrayList<>();
        } else {
            this.protectorArrayListAll.clear();
        }
        if (protectorArrayList != null) {
            this.protectorArrayListAll.addAll(protectorArrayList);
        }
        this.addRole = addRole;
        this.avatarAiWorldGameId = avatarAiWorldGameId;
        this.Listener = ItemSelectedListener;
    }

    @Override
    protected void setContentLayout() {
        // The title feature has to be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = LayoutInflater.from(mCtx).inflate(R.layout.dialog_guard_select_vc, null);
        setContentView(contentView);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics metrics = mCtx.getResources().getDisplayMetrics();
        // Full screen width and 90% of its height, anchored to the bottom; on a 1080×2400 screen
        // the dialog is 1080×2160 pixels.
        lp.width = (int) (metrics.widthPixels * 1.0);
        lp.height = (int) (metrics.heightPixels * 0.9);
        window.setAttributes(lp);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        smart_fragHomepage = findViewById(R.id.smart_fragHomepage);
        smart_fragHomepage.setPrimaryColorsId(R.color.color_470783, R.color.white);
        tv_dialog_switch_confirm = findViewById(R.id.tv_dialog_switch_confirm);
        cl_dialog_switchBg = findViewById(R.id.cl_dialog_switchBg);
        tv_no_Vc = findViewById(R.id.tv_no_Vc);
        tv_no_Friends = findViewById(R.id.tv_no_Friends);
        tv_dialog_switchTitle = findViewById(R.id.tv_dialog_switchTitle);
        tv_topTitle = findViewById(R.id.tv_topTitle);
        rl_sourceBg = findViewById(R.id.rl_sourceBg);
        dialog_rec_SelectedTitleList = findViewById(R.id.dialog_rec_SelectedTitleList);
        adapterDialogAlreadySelectedVc = new Adapter_Dialog_AlreadySelected_Vc(mCtx);
        // Shows the presets; its data is set in initData, not from a request.
        dialog_rec_SelectedTitleList.setAdapter(adapterDialogAlreadySelectedVc);

        dialog_rec_myImage = findViewById(R.id.dialog_rec_myImage);
        adapterDialogImage = new Adapter_Dialog_Map_Guard_Select_Vc(mCtx);
        dialog_rec_myImage.setAdapter(adapterDialogImage);

        dialog_rec_myFriends = findViewById(R.id.dialog_rec_myFriends);
        adapterDialogMyFriends = new Adapter_Dialog_Map_Guard_MyFriends(mCtx);
        dialog_rec_myFriends.setAdapter(adapterDialogMyFriends);
    }

    private void initJoinData() {
        // Pull-to-refresh restarts at page 1; the old rows stay until page 1 succeeds.
        smart_fragHomepage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                network_selectProtectFriendRoleList(pageNum);
            }
        });
        smart_fragHomepage.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before the request is made. For example, after page 2
                // load-more asks for page 3; if that times out, pageNum goes back to 2, so the
                // next load-more asks for page 3 again.
                pageNum++;
                network_selectProtectFriendRoleList(pageNum);
            }
        });
        // The first friends load uses the current pageNum, which initData does not reset.
        network_selectProtectFriendRoleList(pageNum);
    }

    @Override
    protected void initData() {
        // The selection is emptied on each initData and rebuilt from the presets as the two lists
        // load.
        if (avatarRoleIdList == null) {
            avatarRoleIdList = new ArrayList<>();
        } else {
            avatarRoleIdList.clear();
        }
        // Clearing this lets preset friend rows be focused again on the fresh load.
        presetAppliedIdList.clear();

        // The strip and its count out of 20 appear only when presets exist; three presets make the
        // title read (3/20).
        if (protectorArrayList != null && protectorArrayList.size() > 0) {
            rl_sourceBg.setVisibility(View.VISIBLE);
            tv_topTitle.setText("已选择（" + protectorArrayList.size() + "/20）");
        } else {
            rl_sourceBg.setVisibility(View.GONE);
        }

        LogManager.i("已选vc1== " + protectorArrayList.size());
        //加载我的VC列表
        network_selectMyOtherRoleList();
        //加载好友VC列表
        initJoinData();
        // The strip gets the presets at once, without waiting for either request.
        if (protectorArrayList != null){
            adapterDialogAlreadySelectedVc.setData(protectorArrayList);
        }
    }

    @Override
    protected void initListener() {
        tv_dialog_switch_confirm.setOnClickListener(this);
        // Own-role taps: a row already guarding someone (isProtector 2) only shows whom it guards.
        // Other rows toggle only when feelValue is at least 50, so 49 shows the intimacy toast.
        // isFocus is taken as the row's current focus, so true means deselect.
        adapterDialogImage.setSelectedListener(new Adapter_Dialog_Map_Guard_Select_Vc.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int index, boolean isFocus, Object object) {
                AvatarRoleSimplifyResponse itemModel = (AvatarRoleSimplifyResponse) object;
                if (itemModel != null){
                    if (itemModel.getIsProtector() == 2){
                        ToastUtil.toastLongMessage("已成为" + itemModel.getProtectVcName()+"的守护");
                    }else{
                        if (itemModel.getFeelValue() >= 50){
                            if (isFocus) {
                                avatarRoleSimplifyResponseList.get(index).setOnFocus(false);
                                // Long.valueOf makes remove pick the remove(Object) overload, so
                                // the id is removed by value and is never taken as a list index.
                                avatarRoleIdList.remove(Long.valueOf(itemModel.getAvatarRoleId()));
                            }else{
                                avatarRoleSimplifyResponseList.get(index).setOnFocus(true);
                                avatarRoleIdList.add(Long.valueOf(itemModel.getAvatarRoleId()));
                            }
                            adapterDialogImage.notifyDataSetChanged();
                        }else {
                            ToastView(mCtx, "亲密度不足，不可以选择！");
                        }
                    }

                }
                // Returns false on every path, whether or not the selection changed.
                return false;
            }
        });
        // Friend taps follow the same rules, but index is a position in
        // avatarSelfieFriendRoleResponseList, which holds every loaded page.
        adapterDialogMyFriends.setSelectedListener(new Adapter_Dialog_Map_Guard_MyFriends.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int index, boolean isFocus, Object object) {
                AvatarSelfieFriendRoleResponse itemModel = (AvatarSelfieFriendRoleResponse) object;
                if (itemModel != null){
                    if (itemModel.getIsProtector() == 2){
                        ToastUtil.toastLongMessage("已成为" + itemModel.getProtectVcName()+"的守护");
                    }else{
                        if (itemModel.getFeelValue() >= 50){
                            if (isFocus) {//删除
                                avatarSelfieFriendRoleResponseList.get(index).setOnFocus(false);
                                // remove gets an id that can't match remove(int), so it removes
                                // the first equal id by value.
                                avatarRoleIdList.remove(itemModel.getAvatarRoleId());
                            }else {
                                avatarSelfieFriendRoleResponseList.get(index).setOnFocus(true);
                                avatarRoleIdList.add(itemModel.getAvatarRoleId());
                            }
                            adapterDialogMyFriends.notifyDataSetChanged();
                        }else {
                            ToastView(mCtx, "亲密度不足，不可以选择！");
                        }
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_dialog_switch_confirm :
                if (Listener != null){
                    // Passes the dialog's own list object, not a copy, so toggles made after
                    // confirm still show in it; the dialog is not dismissed here.
                    Listener.onCenterNext(avatarRoleIdList);
                }
                break;
        }
    }


    //获取我的VC列表
    private void network_selectMyOtherRoleList() {
        Network_Map_SelectProtectMyRoleList netSelectRoleList = new Network_Map_SelectProtectMyRoleList();
        // Own roles come in a single request with no paging.
        if (avatarAiWorldGameId > 0){
            netSelectRoleList.setAvatarAiWorldGameId(avatarAiWorldGameId);
        }
        RequestManager.getInstance().requestListDataByGet(mCtx, netSelectRoleList, AvatarRoleSimplifyResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                //获取列表返回数据
                List<AvatarRoleSimplifyResponse> dataList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), AvatarRoleSimplifyResponse.class);
                // Each success replaces the whole list, so a repeated load does not duplicate
                // rows.
                if (avatarRoleSimplifyResponseList == null){
                    avatarRoleSimplifyResponseList = new ArrayList<>();
                }else{
                    avatarRoleSimplifyResponseList.clear();
                }
                if (dataList != null) {
                    avatarRoleSimplifyResponseList.addAll(dataList);
                }

                // Marks each own-role row that matches a preset and adds its id with no contains
                // check; initData empties avatarRoleIdList just before this request. Ids go in
                // preset order: presets A, C and rows A, B, C give A and C focused and ids [A, C].
                if (avatarRoleSimplifyResponseList != null && avatarRoleSimplifyResponseList.size() > 0
                    && protectorArrayListAll != null && protectorArrayListAll.size() > 0
                ){
                    for (int i = 0; i < protectorArrayListAll.size(); i++){
                        if (protectorArrayListAll.get(i) != null){
                            for (int j = 0; j < avatarRoleSimplifyResponseList.size(); j++){
                                if (protectorArrayListAll.get(i).getAvatarRoleId().equals(avatarRoleSimplifyResponseList.get(j).getAvatarRoleId())){
                                    avatarRoleSimplifyResponseList.get(j).setOnFocus(true);
                                    avatarRoleIdList.add(Long.valueOf(avatarRoleSimplifyResponseList.get(j).getAvatarRoleId()));
                                }
                            }
                        }
                    }
                }
                redrawLiveRoomBannerList();
            }

            // Failure and timeout leave the own-role list and its views as they were.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }


    /**
     * Shows the own-role list or its empty hint; setData is called only when rows exist.
     */
    private void redrawLiveRoomBannerList(){
        if (avatarRoleSimplifyResponseList != null && avatarRoleSimplifyResponseList.size() > 0){
            tv_no_Vc.setVisibility(View.GONE);
            dialog_rec_myImage.setVisibility(View.VISIBLE);
            adapterDialogImage.setData(avatarRoleSimplifyResponseList);
        }else{
            tv_no_Vc.setVisibility(View.VISIBLE);
            dialog_rec_myImage.setVisibility(View.GONE);
        }

    }



    //查询好友VC列表（分页）
    private void network_selectProtectFriendRoleList(int pageNum) {
        // The pageNum parameter shadows the field, so the callbacks below see the page this
        // request asked for, even if load-more has since moved the field.
        Network_SelectProtectFriendRoleList netWorkUserList = new Network_SelectProtectFriendRoleList();
        netWorkUserList.setPageNum(pageNum);
        // Friends come 10 per page.
        netWorkUserList.setPageSize(10);
        if (avatarAiWorldGameId > 0){
            netWorkUserList.setAvatarAiWorldGameId(avatarAiWorldGameId);
        }
        //发送请求
        RequestManager.getInstance().requestListDataByGet(mCtx, netWorkUserList, AvatarSelfieFriendRoleResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                //获取列表返回数据
                List<AvatarSelfieFriendRoleResponse> dataList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), AvatarSelfieFriendRoleResponse.class);
                // Only page 1 clears earlier rows; later pages append. If page 1 comes back empty,
                // the list is cleared and redrawFriendsList shows the empty hint.
                if (avatarSelfieFriendRoleResponseList == null){
                    avatarSelfieFriendRoleResponseList = new ArrayList<>();
                }else if (pageNum <= 1 && avatarSelfieFriendRoleResponseList.size() > 0){
                    avatarSelfieFriendRoleResponseList.clear();
                }
                if (dataList != null) {
                    avatarSelfieFriendRoleResponseList.addAll(dataList);
                }

                // The rows were just appended as the same objects, so focus set on dataList
                // changes what the adapter draws.
                if (dataList != null && dataList.size() > 0){
                    // Only the rows of this page are matched. A row whose id is already selected is
                    // focused again; a preset protector is focused and recorded only the first
                    // time it is seen, so a later deselection holds.
                    for (int i = 0; i < dataList.size(); i++){
                        if (avatarRoleIdList.contains(dataList.get(i).getAvatarRoleId())){
                            dataList.get(i).setOnFocus(true);
                            continue;
                        }
                        // Example: preset P arrives on page 2 and is focused and recorded. The
                        // user deselects P, which removes its id. A refresh brings P back, but P
                        // fails the contains check above and is skipped here, so it stays
                        // unfocused.
                        if (protectorArrayListAll == null || presetAppliedIdList.contains(dataList.get(i).getAvatarRoleId())){
                            continue;
                        }
                        for (int j = 0; j < protectorArrayListAll.size(); j++){
                            if (protectorArrayListAll.get(j) != null){
                                if (dataList.get(i).getAvatarRoleId().equals(protectorArrayListAll.get(j).getAvatarRoleId())){
                                    dataList.get(i).setOnFocus(true);
                                    presetAppliedIdList.add(dataList.get(i).getAvatarRoleId());
                                    // 刷新时同一条数据会再次返回，避免重复添加
                                    if (!avatarRoleIdList.contains(dataList.get(i).getAvatarRoleId())) {
                                        avatarRoleIdList.add(dataList.get(i).getAvatarRoleId());
                                    }
                                }
                            }
                        }

                    }
                }
                redrawFriendsList();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // Failure and timeout end the spinner and step the page number back, so the
                // failed page is asked for again. The list stays as it was.
                if (pageNum > 1) Dialog_Map_Guard_Select_Vc.this.pageNum = pageNum - 1;
                // pageNum here is the parameter, so the field returns to one below the page that
                // failed.
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                if (pageNum > 1) Dialog_Map_Guard_Select_Vc.this.pageNum = pageNum - 1;
                clearLoadingStatus();
            }
        }, true, true, true);
    }


    /**
     * Finishes both the refresh and the load-more indicator, since the caller doesn't track which
     * gesture started the request.
     */
    private void clearLoadingStatus() {
        if (smart_fragHomepage != null) {
            smart_fragHomepage.finishRefresh();
            smart_fragHomepage.finishLoadMore();
        }
    }

    /**
     * Runs only after a successful friends page, and ends the spinner too.
     */
    private void redrawFriendsList() {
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

    /**
     * Cancels the previous custom toast before making a new one, so quick repeated taps replace
     * the message instead of queuing it.
     */
    private void ToastView(Context context, String toastString) {
        View toastView =  LayoutInflater.from(context).inflate(R.layout.toast_view, null);
        TextView toastText = toastView.findViewById(R.id.toast_text);
        toastText.setText(toastString);
        if (toast!=null) {
            toast.cancel();
        }
        toast=new Toast(context);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastView);
        toast.show();
    }

    /**
     * Receives the selected role ids when the confirm view is clicked.
     */
    public interface OnSelectCompletedCallback {
        void onCenterNext(List<Long> value);
    }
}
