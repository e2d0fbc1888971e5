/*
 * Shows a bottom dialog where the user picks one role, either from the NPC entries passed to the
 * constructor or from a paged list of friends' roles loaded from the network. Choosing an entry in
 * either list clears the focus flags in both lists, then marks that entry, stores its id, name and
 * sex in the role fields and copies the name into the edit box. Paging is driven by the refresh
 * layout: a refresh reloads page 1 and load-more asks for the next page. The confirm button passes
 * the stored selection to the registered callback and closes the dialog.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Modelling_Live_Watch;
import com.calnonor.app.datamodel.AvatarSelfieFriendRoleResponse;
import com.calnonor.app.datamodel.AvatarSelfieResponse;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectSelfieFriendRoleList;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.activity.capture.dialog.Adapter_Capture_Dialogue_Npc;
import com.calnonor.app.ui.modelling.adapter.Adapter_Dialog_MyFriends;

import java.util.ArrayList;
import java.util.List;

/**
 * Role selection lives in roleId, roleName and roleIdSex. A null roleId means nothing is chosen,
 * and the confirm button refuses to proceed in that case.
 */
public class Dialog_DialogCapture_Add_Npc extends Base_Dialog implements View.OnClickListener {

    private AppCompatTextView tv_dialog_click;
    private AppCompatEditText dialog_edit;

    private OnSelectCompletedCallback callback;

    private RecyclerView rec_dialog_npcList;
    private Adapter_Capture_Dialogue_Npc adapterDialogueNpc;
    /**
     * A separate list owned by this dialog, but its entries are the caller's objects, so focus
     * flags set here are also seen by anyone else holding those entries.
     */
    private List<Entity_Modelling_Live_Watch> modellingLiveWatches = new ArrayList<>();
    private Long roleId;//头像id
    private String roleName;//名称
    private Integer roleIdSex;//性别
    private android.content.Context mCtx;
    private final AvatarSelfieResponse avatarSelfieResponse;
    private List<AvatarSelfieFriendRoleResponse> avatarSelfieFriendRoleResponseList = new ArrayList<>();
    private Adapter_Dialog_MyFriends adapterDialogMyFriends;
    private RecyclerView dialog_rec_myFriends;
    /**
     * The page last asked for. Load-more raises it before the request, and a failed or timed-out
     * request lowers it again.
     */
    private int pageNum = 1;
    private SmartRefreshLayout smart_fragHomepage;
    private AppCompatTextView tv_no_Friends;

    public Dialog_DialogCapture_Add_Npc(@NonNull android.content.Context context, AvatarSelfieResponse response, List<Entity_Modelling_Live_Watch> modellingLiveWatches) {
        super(context, R.style.dialog_Translucent);
        this.avatarSelfieResponse = response;
        mCtx = context;
        // The field initializer already made an empty list, so in practice this clears it and then
        // copies the caller's entries in. A null argument leaves it empty.
        if (this.modellingLiveWatches == null) {
            this.modellingLiveWatches = new ArrayList<>();
        } else {
            this.modellingLiveWatches.clear();
        }
        if (modellingLiveWatches != null) {
            this.modellingLiveWatches.addAll(modellingLiveWatches);
        }
    }

    @Override
    protected void setContentLayout() {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_capture_dialogue_add_npc, null);
        setContentView(view);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        // Full screen width; the height is 80% of the screen, so a 2000 px tall display gives a
        // 1600 px dialog.
        lp.width = (int) (d.widthPixels * 1.0); // 宽度设置为屏幕宽度
        lp.height = (int) (d.heightPixels * 0.8); // 高度设置为屏幕高度的0.8
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.myStyle);
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        //设置可取消
        this.setCancelable(true);
    }

    @Override
    protected void initView() {
        tv_dialog_click = findViewById(R.id.tv_dialog_click);
        dialog_edit = findViewById(R.id.dialog_edit);
        rec_dialog_npcList = findViewById(R.id.rec_dialog_npcList);
        adapterDialogueNpc = new Adapter_Capture_Dialogue_Npc(mCtx);
        rec_dialog_npcList.setAdapter(adapterDialogueNpc);
        tv_no_Friends = findViewById(R.id.tv_no_Friends);
        smart_fragHomepage = findViewById(R.id.smart_fragHomepage);
        smart_fragHomepage.setPrimaryColorsId(R.color.color_470783, R.color.white);
        dialog_rec_myFriends = findViewById(R.id.dialog_rec_myFriends);
        adapterDialogMyFriends = new Adapter_Dialog_MyFriends(mCtx);
        dialog_rec_myFriends.setAdapter(adapterDialogMyFriends);
    }

    @Override
    protected void initData() {
        if (avatarSelfieResponse != null && avatarSelfieResponse.getNpcRoleId() > 0) {
            for (int i = 0; i < modellingLiveWatches.size(); i++) {
                if (String.valueOf(avatarSelfieResponse.getNpcRoleId()).equals(String.valueOf(modellingLiveWatches.get(i).getAvatarRoleId()))) {
                    dialog_edit.setText(modellingLiveWatches.get(i).getName());
                    roleId = modellingLiveWatches.get(i).getAvatarRoleId();
                    roleName = modellingLiveWatches.get(i).getName();
                    roleIdSex = modellingLiveWatches.get(i).getSex();
                    modellingLiveWatches.get(i).setOnFocus(true);
                }
            }
        }
        // The NPC adapter only gets data when there is at least one entry. The friends list is
        // requested either way.
        if (modellingLiveWatches != null && modellingLiveWatches.size() > 0) {
            adapterDialogueNpc.setData(modellingLiveWatches);
        }
        initJoinData();
    }

    /**
     * Both listeners call the same request with the shared pageNum. The first call uses its
     * starting value of 1.
     */
    private void initJoinData() {
        //设置刷新监听器
        smart_fragHomepage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageNum = 1;//刷新则初始化成第一页
                network_selectSelfieFriendRoleList(pageNum);
            }
        });
        //设置加载更多监听器
        smart_fragHomepage.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Incremented before the request so the callbacks can compare the field with the
                // page they asked for.
                pageNum = pageNum + 1;
                network_selectSelfieFriendRoleList(pageNum);
            }
        });
        network_selectSelfieFriendRoleList(pageNum);
    }

    @Override
    protected void initListener() {
        tv_dialog_click.setOnClickListener(this);
        // Picking an NPC clears every friend focus flag first, so only one entry across both lists
        // is ever marked.
        adapterDialogueNpc.setSelectedListener(new Adapter_Capture_Dialogue_Npc.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, boolean isOnFocus, Object o) {
                Entity_Modelling_Live_Watch watch = (Entity_Modelling_Live_Watch) o;
                if (watch != null) {
                    for (int i = 0; i < avatarSelfieFriendRoleResponseList.size(); i++) {
                        avatarSelfieFriendRoleResponseList.get(i).setOnFocus(false);
                    }
                    adapterDialogMyFriends.notifyDataSetChanged();
                    if (modellingLiveWatches != null) {
                        // roleId and roleName are reset on every pass. After the loop the tapped
                        // entry is selected, and its sex is stored as well.
                        for (int i = 0; i < modellingLiveWatches.size(); i++) {
                            modellingLiveWatches.get(i).setOnFocus(false);
                            roleId = null;
                            roleName = "";
                        }
                        modellingLiveWatches.get(position).setOnFocus(true);
                        roleId = watch.getAvatarRoleId();
                        roleIdSex = watch.getSex();
                        roleName = watch.getName();
                        dialog_edit.setText(roleName);
                        // When the adapter reports isOnFocus, the entry just marked is unfocused
                        // again and id and name are cleared. The edit box keeps the name, and
                        // confirm will refuse with the toast.
                        if (isOnFocus) {
                            modellingLiveWatches.get(position).setOnFocus(false);
                            roleId = null;
                            roleName = "";
                        }
                    }
                    adapterDialogueNpc.notifyDataSetChanged();
                }
                return false;
            }
        });
        //我的好友
        adapterDialogMyFriends.setSelectedListener(new Adapter_Dialog_MyFriends.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, boolean isOnFocus, Object o) {
                AvatarSelfieFriendRoleResponse avatarSelfieFriendRoleResponse = (AvatarSelfieFriendRoleResponse) o;
                if (avatarSelfieFriendRoleResponse != null) {
                    for (int i = 0; i < modellingLiveWatches.size(); i++) {
                        modellingLiveWatches.get(i).setOnFocus(false);
                    }
                    adapterDialogueNpc.notifyDataSetChanged();
                    for (int i = 0; i < avatarSelfieFriendRoleResponseList.size(); i++) {
                        avatarSelfieFriendRoleResponseList.get(i).setOnFocus(false);
                        roleId = null;
                        roleName = "";
                    }
                    // Friends supply their name through getVcName rather than getName.
                    roleId = avatarSelfieFriendRoleResponse.getAvatarRoleId();
                    roleName = avatarSelfieFriendRoleResponse.getVcName();
                    roleIdSex = avatarSelfieFriendRoleResponse.getSex();
                    dialog_edit.setText(roleName);
                    avatarSelfieFriendRoleResponseList.get(position).setOnFocus(true);
                    if (isOnFocus) {
                        avatarSelfieFriendRoleResponseList.get(position).setOnFocus(false);
                        roleId = null;
                        roleName = "";
                    }
                    adapterDialogMyFriends.notifyDataSetChanged();
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_dialog_click) {
            // The null check makes the unboxing of roleId into the callback's long parameter safe.
            // If no callback is registered, the tap does nothing and the dialog stays open.
            if (roleId == null) {
                ToastUtil.toastLongMessage("请选择形象");
                return;
            }
            if (callback != null) {
                callback.onCenterClick(roleId, roleName, roleIdSex == null ? null : roleIdSex);//确定
                this.dismiss();
            }
        }
    }


    /**
     * 分页查询好友形象列表
     */
    private void network_selectSelfieFriendRoleList(int pageNum) {
        // The parameter shadows the field, so the callbacks below see the page this request was
        // made for. The field is reached through the outer-class this.
        Network_SelectSelfieFriendRoleList requestModel = new Network_SelectSelfieFriendRoleList();
        requestModel.setPageNum(pageNum);
        // Ten roles per page.
        requestModel.setPageSize(10);
        RequestManager.getInstance().requestListDataByGet(mCtx, requestModel, AvatarSelfieFriendRoleResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object data, String message) {
                // The payload is serialized back to JSON and then parsed into typed role objects,
                // whatever shape getData returned.
                List<AvatarSelfieFriendRoleResponse> responseList = JSON.parseArray(JSON.toJSONString(response.getData()), AvatarSelfieFriendRoleResponse.class);
                if (avatarSelfieFriendRoleResponseList == null) {
                    avatarSelfieFriendRoleResponseList = new ArrayList<>();
                } else {
                    // Page 1 replaces the accumulated list, so a refresh starts fresh. Any later
                    // page is appended to it.
                    if (pageNum <= 1) {
                        if (avatarSelfieFriendRoleResponseList.size() > 0) {
                            avatarSelfieFriendRoleResponseList.clear();
                        }
                    }
                }
                if (responseList != null) {
                    avatarSelfieFriendRoleResponseList.addAll(responseList);
                }
                redrawFriendsList();
            }

            @Override
            public void onFailure(Response_JsonModel response, Object data, String message) {
                // Rolls the page back only if no newer request has moved the field. For example, a
                // failed page 3 sets pageNum back to 2, so the next load-more asks for 3 again. A
                // failed page 1 never goes to 0.
                if (pageNum > 1 && Dialog_DialogCapture_Add_Npc.this.pageNum == pageNum) Dialog_DialogCapture_Add_Npc.this.pageNum = pageNum - 1;
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                if (pageNum > 1 && Dialog_DialogCapture_Add_Npc.this.pageNum == pageNum) Dialog_DialogCapture_Add_Npc.this.pageNum = pageNum - 1;
                clearLoadingStatus();
            }
        }, true, true, true);
    }

    /**
     * 清除刷新状态
     */
    private void clearLoadingStatus() {
        if (smart_fragHomepage != null) {
            smart_fragHomepage.finishRefresh();
            smart_fragHomepage.finishLoadMore();
        }
    }

    /**
     * 绘制朋友列表
     */
    private void redrawFriendsList() {
        // With an empty result the adapter is not updated; the list is hidden and the no-friends
        // text is shown instead.
        if (avatarSelfieFriendRoleResponseList != null && avatarSelfieFriendRoleResponseList.size() > 0) {
            tv_no_Friends.setVisibility(View.GONE);
            dialog_rec_myFriends.setVisibility(View.VISIBLE);
            adapterDialogMyFriends.setData(avatarSelfieFriendRoleResponseList);
        } else {
            tv_no_Friends.setVisibility(View.VISIBLE);
            dialog_rec_myFriends.setVisibility(View.GONE);
        }
        // Called on every successful response, so the pull animation stops even when nothing
        // arrived.
        clearLoadingStatus();
    }


    /**
     * Returns the dialog so the call can be chained after construction. A later call replaces the
     * earlier callback.
     */
    public Dialog_DialogCapture_Add_Npc setSelectedCallback(OnSelectCompletedCallback completedCallback) {
        this.callback = completedCallback;
        return this;
    }

    public interface OnSelectCompletedCallback {
        void onCompleted(int bgType, long hour, List<Long> customDays, String specificDay, String bgUrl, String bgColor, long startTime, long endTime);

        /**
         * Receives the chosen role id, its name and its sex. The sex may be null if the chosen
         * entry had none.
         */
        void onCenterClick(long id, String name, Integer sex);
    }


}
