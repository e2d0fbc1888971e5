/*
 * Lets the player start an exploration on a sub-map and waits for the generated dialog. On open it
 * requests the default companion role and the list of explore event styles, preselecting the first
 * style; the user may instead enter custom content and a time through Dialog_Custom_Explore, or
 * pick another companion through Dialog_Map_Explore_Select_Vc. Picking a style clears the custom
 * content, and entering custom content clears the style, so the shared fields normally hold only
 * one kind of choice when network_explore reads them. A successful explore request yields an id
 * that the handler/runnable pair polls every two seconds until dialog lines arrive, which go to
 * the listener before the dialog closes.
 */
package com.calnonor.app.ui.gameplay.dialog;

import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AiDialogResponse;
import com.calnonor.app.datamodel.AiWorldMapSubGResponse;
import com.calnonor.app.datamodel.AvatarAiWorldDialogResponse;
import com.calnonor.app.datamodel.AvatarAiWorldExploreStyleResponse;
import com.calnonor.app.datamodel.ExploreRoleInfo;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_Explore;
import com.calnonor.app.networkutils.networkmodel.Network_FindExploreRoleInfo;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAiWorldExploreList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectExploreDialogList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.gameplay.adapter.Adapter_Dialog_Explore;
import com.calnonor.app.ui.modelling.utils.ModelingAi_Chat_DialogUtil;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener so one onClick method serves the confirm button, the
 * custom-content text and the companion head image.
 */
public class Dialog_RoleMap_Explore extends Base_Dialog implements ParamWarehouse, View.OnClickListener {

    private final Context mCtx;
    private RecyclerView rec_dialog_exploreList;
    private AppCompatImageView tv_dialog_switch_confirm;
    private AppCompatTextView tv_dialog_taskTitle;
    private AppCompatTextView dialog_tv_custom;
    private AppCompatTextView dialog_tv_right_customContent;
    private AppCompatTextView dialog_tv_selected_vcName;
    private View_CustomRoundHeadView dialog_img_not_selected_vc;

    private Adapter_Dialog_Explore adapterDialogExplore;

    private final OnItemSelectedListener selectedListener;
    /**
     * Currently chosen explore style, or null after custom content is entered; its explore id is
     * what network_explore sends for a preset event.
     */
    private AvatarAiWorldExploreStyleResponse avatarAiWorldExploreStyleResponse = null;
    private AiWorldMapSubGResponse aiWorldMapSubGResponse;
    /**
     * The same list object is handed to the adapter in setData, so the onFocus flags set on its
     * elements drive the highlighting shown in the RecyclerView.
     */
    private List<AvatarAiWorldExploreStyleResponse> avatarAiWorldExploreStyleResponseList = new ArrayList<>();

    private long avatarAiWorldGameId;
    /**
     * Kept as a String and turned into a long with Long.parseLong when the explore request is
     * built; filled from the role-info response or from the companion picker.
     */
    private String avatarRoleId;
    /**
     * Id returned by the explore request and read by each run of the polling runnable.
     */
    private long avatarAiWorldExploreId;
    private String exploreContent;
    /**
     * Null means no custom time is sent; it is reset to null whenever a preset style is chosen.
     */
    private Integer pointTime;
    /**
     * Counts polls that ended without status 3; reaching 10 pauses polling and asks the user
     * whether to keep waiting.
     */
    private int count;
    /**
     * Buffer cleared and refilled on every poll, so it holds only the lines from the latest
     * response when passed to the listener.
     */
    private List<AvatarAiWorldDialogResponse> avatarAiWorldTaskInstanceDialogResponseArrayList = new ArrayList<>();;

    /**
     * Only stores the arguments; layout, views and network requests are set up in the overridden
     * Base_Dialog hooks.
     */
    public Dialog_RoleMap_Explore(Context context, AiWorldMapSubGResponse aiWorldMapSubGResponse,long avatarAiWorldGameId,  OnItemSelectedListener onItemSelectedListener) {
        super(context, R.style.dialogNormalDark);
        this.mCtx = context;
        this.aiWorldMapSubGResponse = aiWorldMapSubGResponse;
        this.avatarAiWorldGameId = avatarAiWorldGameId;
        this.selectedListener = onItemSelectedListener;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_role_map_explore, null));
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // Width is 94% of the screen and height the full screen, e.g. 1080x2340 pixels gives
        // (int)1015.2 = 1015 by 2340.
        attributes.width = (int) (dm.widthPixels * 0.94);
        attributes.height = (int) (dm.heightPixels * 1.0);
        window.setAttributes(attributes);
        setCancelable(true);

    }

    @Override
    protected void initView() {
        tv_dialog_switch_confirm = findViewById(R.id.tv_dialog_switch_confirm);
        rec_dialog_exploreList = findViewById(R.id.rec_dialog_exploreList);
        tv_dialog_taskTitle = findViewById(R.id.tv_dialog_taskTitle);
        dialog_tv_custom = findViewById(R.id.dialog_tv_custom);
        dialog_tv_right_customContent = findViewById(R.id.dialog_tv_right_customContent);
        dialog_tv_selected_vcName = findViewById(R.id.dialog_tv_selected_vcName);
        dialog_img_not_selected_vc = findViewById(R.id.dialog_img_not_selected_vc);

        // Created empty; rows appear only when the explore list request succeeds and calls
        // setData.
        adapterDialogExplore = new Adapter_Dialog_Explore(mCtx);
        rec_dialog_exploreList.setAdapter(adapterDialogExplore);
    }

    @Override
    protected void initData() {
        // Both requests start without waiting on each other; one fills the companion name and
        // head, the other fills the style list.
        network_findExploreRoleInfo();
        network_selectAiWorldExploreList();
        if (aiWorldMapSubGResponse != null){
            // The title is set only when a sub-map object was passed in; otherwise the layout's
            // own text stays.
            tv_dialog_taskTitle.setText("要在 ["+aiWorldMapSubGResponse.getSubName()+"] 开始探索吗" );
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Drops any pending poll so no further dialog-list requests are scheduled once the dialog
        // stops.
        handler.removeCallbacks(runnable);
    }

    @Override
    protected void initListener() {
        tv_dialog_switch_confirm.setOnClickListener(this);
        dialog_tv_custom.setOnClickListener(this);
        dialog_img_not_selected_vc.setOnClickListener(this);

        adapterDialogExplore.setSelectedListener(new Adapter_Dialog_Explore.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object returnObj, boolean hasFocus) {
                // The cast relies on the adapter passing the style item as returnObj; a null item
                // leaves the selection unchanged.
                AvatarAiWorldExploreStyleResponse avatarAiWorldExploreStyleResponse = (AvatarAiWorldExploreStyleResponse) returnObj;
                if (avatarAiWorldExploreStyleResponse != null){
                    // All flags are cleared and then the item at position is set to true, so
                    // whatever hasFocus is, exactly that one item ends up focused.
                    for (int i = 0; i < avatarAiWorldExploreStyleResponseList.size(); i++) {
                        avatarAiWorldExploreStyleResponseList.get(i).setOnFocus(false);
                    }
                    if (hasFocus) {
                        avatarAiWorldExploreStyleResponseList.get(position).setOnFocus(false);
                    }
                    avatarAiWorldExploreStyleResponseList.get(position).setOnFocus(true);
                    adapterDialogExplore.notifyDataSetChanged();
                    Dialog_RoleMap_Explore.this.avatarAiWorldExploreStyleResponse = avatarAiWorldExploreStyleResponse;
                    // Choosing a preset style discards any custom content and time, so the explore
                    // request carries only the style id.
                    pointTime=null;
                    exploreContent="";
                }
                // Always returns false.
                return false;
            }
        });

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_dialog_switch_confirm) {
            // Custom content is checked first, but both branches make the same request; the toast
            // appears only when there is neither non-blank content nor a selected style.
            if (StringUtil.isNotBlank(exploreContent)){
                network_explore();
            }else if (avatarAiWorldExploreStyleResponse != null){
                network_explore();
            }else {
                ToastUtil.toastLongMessage("请先选择事件或自定义事件");
            }

        } else if (id == R.id.dialog_tv_custom) {
            // The current time and content are passed in, and the callback replaces them with the
            // values the user confirms.
            new Dialog_Custom_Explore(mCtx,pointTime,exploreContent, new Dialog_Custom_Explore.OnItemSelectedListener() {
                @Override
                public boolean onItemSelected(String conent,int time) {
                    // Custom content replaces the preset choice: the style field becomes null and
                    // every row loses its highlight, so a later confirm with blank content shows
                    // the toast instead of sending.
                    avatarAiWorldExploreStyleResponse=null;
                    for (int i = 0; i < avatarAiWorldExploreStyleResponseList.size(); i++) {
                        avatarAiWorldExploreStyleResponseList.get(i).setOnFocus(false);
                    }
                    adapterDialogExplore.notifyDataSetChanged();
                    pointTime = time;
                    exploreContent = conent;
                    dialog_tv_right_customContent.setText(exploreContent);
                    return false;
                }
            }).show();
        } else if (id == R.id.dialog_img_not_selected_vc) {
            new Dialog_Map_Explore_Select_Vc(mCtx, avatarAiWorldGameId, new Dialog_Map_Explore_Select_Vc.OnSelectCompletedCallback() {
                @Override
                public void onCenterNext(long selectId,String selectedNPCName,String roleHeadUrl) {
                    // A non-positive id keeps the previous avatarRoleId, yet the name and head are
                    // still updated from the callback.
                    if (selectId>0){
                        avatarRoleId= String.valueOf(selectId);
                    }
                    dialog_tv_selected_vcName.setText(selectedNPCName);
                    // The default head icon is shown while loading and also when the image fails.
                    Glide.with(mCtx).load(roleHeadUrl).placeholder(R.drawable.icon_default_headicon )
                            .error(R.drawable.icon_default_headicon)
                            .into(dialog_img_not_selected_vc);
                }

            }).show();
        }
    }

    /**
     * 获取指定游戏指定子地图中可用的多种探索事件类型
     */
    private void network_selectAiWorldExploreList() {
        Network_SelectAiWorldExploreList request = new Network_SelectAiWorldExploreList();
        // The request always carries bizStatus 1.
        request.setBizStatus(1);
        if (aiWorldMapSubGResponse != null){
            // The sub-map id is added only when it is positive; otherwise the request goes out
            // without it.
            if (aiWorldMapSubGResponse.getAvatarAiWorldMapSubId()>0) request.setAvatarAiWorldMapSubId(aiWorldMapSubGResponse.getAvatarAiWorldMapSubId());
        }
        RequestManager.getInstance().requestListDataByGet(mCtx, request, AvatarAiWorldExploreStyleResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel data, Object responseSupport, String resultJSON) {
                // data.getData() is re-serialized to JSON and parsed back so the generic payload
                // becomes a typed list of styles.
                List<AvatarAiWorldExploreStyleResponse> responseList = JSON.parseArray(JSON.toJSONString(data.getData()), AvatarAiWorldExploreStyleResponse.class);
                if (avatarAiWorldExploreStyleResponseList == null) {
                    avatarAiWorldExploreStyleResponseList = new ArrayList<>();
                } else {
                    avatarAiWorldExploreStyleResponseList.clear();
                }

                // A null parsed list leaves the list empty after the clear above.
                if (responseList!=null) avatarAiWorldExploreStyleResponseList.addAll(responseList);
                // The first style is both highlighted and stored as the selection, so confirm
                // works without a tap; e.g. with three styles index 0 is chosen. An empty list
                // leaves the previous selection in place.
                if (avatarAiWorldExploreStyleResponseList.size() > 0) {
                    avatarAiWorldExploreStyleResponseList.get(0).setOnFocus(true);
                    avatarAiWorldExploreStyleResponse=avatarAiWorldExploreStyleResponseList.get(0);
                }
                adapterDialogExplore.setData(avatarAiWorldExploreStyleResponseList);
            }

            // Failures and timeouts are ignored, leaving the list as it was.
            @Override
            public void onFailure(Response_JsonModel failModel, Object responseSupport, String resultJSON) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 游戏ID 主角avatarRoleId 探索事件avatarAiWorldExploreId
     */
    private void network_explore() {
        Network_Explore request = new Network_Explore();
       // Each field is added only when present: game id above zero, a chosen style, a non-blank
       // role id, non-blank content and a non-null time. On the custom path, for example, no
       // explore id is sent but content and time are.
       if (avatarAiWorldGameId>0) request.setAvatarAiWorldGameId(avatarAiWorldGameId);
       if (avatarAiWorldExploreStyleResponse != null)request.setAvatarAiWorldExploreId(avatarAiWorldExploreStyleResponse.getAvatarAiWorldExploreId());
       // Long.parseLong throws NumberFormatException if the stored role id is not a plain number.
       if (StringUtil.isNotBlank(avatarRoleId))request.setFriendRoleId(Long.parseLong(avatarRoleId));
       if (StringUtil.isNotBlank(exploreContent))request.setExploreContent(exploreContent);
       if (pointTime != null)request.setPointTime(pointTime);

        RequestManager.getInstance().requestComDataByPost(mCtx, request, AvatarAiWorldExploreStyleResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel data, Object responseSupport, String resultJSON) {
                // The payload is expected to be the explore id itself; toString then parseLong
                // turns it into the long that polling uses.
                avatarAiWorldExploreId=Long.parseLong(data.getData().toString());
                LogManager.i("avatarAiWorldExploreId== "+avatarAiWorldExploreId);
                // A zero delay runs the first poll on the next pass of the message loop, after
                // which the runnable re-posts itself.
                handler.postDelayed(runnable, 0);
                ModelingAi_Chat_DialogUtil.getDialogUtil().showLoadingDialog(mCtx, "对话生成中");
            }

            @Override
            public void onFailure(Response_JsonModel failModel, Object responseSupport, String resultJSON) {
                // Code 10024 reports play type 0 and code 10014 play type 1 to the listener; in
                // both cases no polling starts and this dialog stays open.
                if (failModel.getCode().equals("10024")){
                    if (selectedListener != null) selectedListener.onItemSelectedPlay(0);
                }else if (failModel.getCode().equals("10014")){
                    if (selectedListener != null) selectedListener.onItemSelectedPlay(1);
                } else {
                    // Any other failure code starts the same polling and loading dialog as
                    // success, using whatever avatarAiWorldExploreId currently holds.
                    handler.postDelayed(runnable, 0);
                    ModelingAi_Chat_DialogUtil.getDialogUtil().showLoadingDialog(mCtx, "对话生成中");
                }
            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);

    }

    /**
     * 通过主角AvatarRole获取avatarRoleId 角色名称/头像url
     */
    private void network_findExploreRoleInfo() {
        Network_FindExploreRoleInfo request = new Network_FindExploreRoleInfo();
        if (avatarAiWorldGameId>0) request.setAvatarAiWorldGameId(avatarAiWorldGameId);
        RequestManager.getInstance().requestComDataByGet(mCtx, request, ExploreRoleInfo.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel data, Object responseSupport, String resultJSON) {
                // The cast relies on responseSupport holding the ExploreRoleInfo type passed as
                // the class argument; a null result leaves the companion views untouched.
                ExploreRoleInfo exploreRoleInfo = (ExploreRoleInfo) responseSupport;

                if (exploreRoleInfo!=null){
                    // Sets the default companion, which a later pick in the companion picker
                    // overrides.
                    avatarRoleId=exploreRoleInfo.getAvatarRoleId();
                    dialog_tv_selected_vcName.setText(exploreRoleInfo.getName());
                    Glide.with(mCtx).load(exploreRoleInfo.getHeadUrl()).placeholder(R.drawable.icon_default_headicon )
                            .error(R.drawable.icon_default_headicon)
                            .into(dialog_img_not_selected_vc);
                }
            }

            @Override
            public void onFailure(Response_JsonModel failModel, Object responseSupport, String resultJSON) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);

    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the dialog, so the
     * runnable and its callbacks run on that thread.
     */
    private final Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Each run sends one poll request; the next run is scheduled regardless of whether
            // this request succeeds, fails or times out.
            network_selectExploreDialogList(avatarAiWorldExploreId);
            // Re-posts itself every 2 seconds until removeCallbacks is called. The next poll is
            // scheduled before the current request returns, which is why every exit path, and
            // the dialog's close (onStop), removes the pending callback.
            handler.postDelayed(this, 2000);//设置延迟时间，此处是2秒
        }
    };

    /**
     * 加载对话内容
     */
    private void network_selectExploreDialogList(long exploreInstanceId) {
        Network_SelectExploreDialogList request = new Network_SelectExploreDialogList();
        // The id is added only when positive; a zero id sends the request without it.
        if (exploreInstanceId>0) request.setAvatarAiWorldExploreGameId(exploreInstanceId);
        RequestManager.getInstance().requestComDataByGet(mCtx, request, AiDialogResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel data, Object responseSupport, String resultJSON) {
                AiDialogResponse avatarAiWorldTaskInstanceDialogResponseList = (AiDialogResponse) responseSupport;
                if (avatarAiWorldTaskInstanceDialogResponseList != null) {
                    // Clearing on every poll means lines from an earlier response are never kept.
                    if (avatarAiWorldTaskInstanceDialogResponseArrayList == null) {
                        avatarAiWorldTaskInstanceDialogResponseArrayList = new ArrayList<>();
                    } else {
                        avatarAiWorldTaskInstanceDialogResponseArrayList.clear();
                    }

                    if (avatarAiWorldTaskInstanceDialogResponseList.getList() != null && avatarAiWorldTaskInstanceDialogResponseList.getList().size() > 0)
                        avatarAiWorldTaskInstanceDialogResponseArrayList.addAll(avatarAiWorldTaskInstanceDialogResponseList.getList());

                    // Status 3 ends polling with a failure toast and resets count; any lines in
                    // that response are not delivered.
                    if (avatarAiWorldTaskInstanceDialogResponseList.getBizStatus()==3){
                        ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                        handler.removeCallbacks(runnable);
                        count=0;
                        ToastUtil.toastLongMessage("生成失败");
                    }else {
                        // count rises on every poll not in status 3, including one that carries
                        // lines, and that case closes the dialog.
                        count += 1;
                        // The first poll with any line closes the loading dialog, stops polling,
                        // hands the lines and explore id to the listener and closes this dialog.
                        if (avatarAiWorldTaskInstanceDialogResponseArrayList.size()>0) {
                            ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                            handler.removeCallbacks(runnable);
                            if (selectedListener != null) selectedListener.onItemSelected(avatarAiWorldTaskInstanceDialogResponseArrayList,exploreInstanceId);
                            dismiss();
                        }else if (count==10){
                            handler.removeCallbacks(runnable);
                            new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "实时生成剧情，超时提醒", "AI似乎在发呆，要再等等他吗？ ", "不了，放弃", "再等等", new ConfirmDialog.ClickListenerInterface() {
                                @Override
                                public void doLeftJob() {
                                    count=0;
                                    ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                                }

                                @Override
                                public void doRightJob() {
                                    count=0;
                                    handler.postDelayed(runnable, 0);
                                }
                            }).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel failModel, Object responseSupport, String resultJSON) {
                // A failed poll stops polling and offers a retry; cancel does nothing more because
                // the loading dialog is already closed, while retry restarts polling and shows the
                // loading dialog again.
                ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                handler.removeCallbacks(runnable);
                count=0;
                new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "实时生成剧情，超时提醒","获取失败了，请重新尝试一下吧~ ",  "取消", "重试", new ConfirmDialog.ClickListenerInterface() {
                    @Override
                    public void doLeftJob() {

                    }

                    @Override
                    public void doRightJob() {
                        handler.postDelayed(runnable, 0);
                        ModelingAi_Chat_DialogUtil.getDialogUtil().showLoadingDialog(mCtx, "对话生成中");
                    }
                }).show();
            }

            // Timeouts are ignored; the runnable keeps re-posting, so polling continues.
            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }

    /**
     * onItemSelected receives the dialog lines and the explore id; onItemSelectedPlay receives 0
     * or 1 from the explore failure codes. Their return values are ignored here.
     */
    public interface OnItemSelectedListener {
        boolean onItemSelected(List<AvatarAiWorldDialogResponse> avatarAiWorldDialogResponseList,long avatarAiWorldExploreId);
        boolean onItemSelectedPlay(int playType);
    }

}
