/*
 * Shows a bottom sheet where the user picks a person model from a paged server list, which can be
 * narrowed by an IP chosen in a second dialog. The choice goes back to the caller through
 * OnFunctionListener. requestAvailableRoles fills roleModel_list and advances pageNum in its
 * network callback. It then posts to handler, which stops the refresh spinners and pushes the list
 * into the adapter. The dialog also listens for download broadcasts to show a progress dialog, and
 * onStop unregisters that receiver. initListener uses the views that initView found, so it must
 * run after initView.
 */
package com.calnonor.app.ui.interaction.creator.dialog;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_IP;
import com.calnonor.app.datamodel.Entity_PersonModel_ES;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.download.dialog.Dialog_UnityMainVersionDownload;
import com.calnonor.app.download.entity.DownloadEntity_Broadcast;
import com.calnonor.app.download.listener.DownloadUIListener;
import com.calnonor.app.download.receiver.DownloadUIReceiver;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_Interaction_SelectedPerson_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.callback.OnFunctionListener;
import com.calnonor.app.ui.interaction.creator.adapter.Adapter_Interaction_PersonModelSelection;

import java.util.ArrayList;
import java.util.List;

/**
 *   人物模型选择
 * */
public class Dialog_Interaction_SelectedPersonModel extends Base_Dialog implements View.OnClickListener {
    
    //属性定义
    private final Context mCtx;
    /**
     * Rows from every page loaded so far; a page-1 response replaces them and later pages append.
     */
    private List<Entity_PersonModel_ES> roleModel_list = new ArrayList<>();
    private Entity_PersonModel_ES selectedPerson = null;
    /**
     * Next page to request; it advances to thePageNum + 1 only when a non-empty page arrives, so
     * after an empty or failed load-more the same page is asked for again.
     */
    private int pageNum = 1;
    /**
     * personModelId above 0 means a model is chosen, and the adapter uses it to mark that row;
     * checkedIpId of 0 means no IP filter.
     */
    private long personModelId = 0, checkedIpId;
    private OnFunctionListener listener = null;
    private @Nullable Entity_User loginUser;
    private @Nullable DownloadUIReceiver uiReceiver;
    /**
     * Created on the first non-completion download callback and reused afterwards.
     */
    private Dialog_UnityMainVersionDownload unityMainVersionDownload;
    private @Nullable AppCompatImageView dialog_personModelSelected_goBack;
    private @Nullable AppCompatTextView dialog_personModelSelected_success, tv_interaction_ipList;
    private @Nullable SmartRefreshLayout dialog_personModelSelected_smart;
    private @Nullable RecyclerView dialog_personModelSelected_list;
    private @Nullable Adapter_Interaction_PersonModelSelection adapter_general_personModel;
    
    //实现一个Handler
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            clearLoadingStatus();
            redrawList();
        }
    };
    
    /**
     * onFocusPersonId seeds the current choice, so confirm works at once when it is above 0;
     * functionListener receives 1 with the chosen model on confirm, or -1 on back with nothing
     * chosen.
     */
    public Dialog_Interaction_SelectedPersonModel(@NonNull Context context, long onFocusPersonId, OnFunctionListener functionListener) {
        super(context, R.style.dialog_Translucent);
        this.mCtx = context;
        this.personModelId = onFocusPersonId;
        this.listener = functionListener;
    }
    
    @Override protected void setContentLayout() {
        View contentView = LayoutInflater.from(mCtx).inflate(R.layout.dialog_interaction_selected_personmodel, null);
        setContentView(contentView);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // Full screen width and 80% of its height, e.g. a 1080x2340 screen gives 1080x1872.
        params.width = (int) (dm.widthPixels * 1d);
        params.height = (int) (dm.heightPixels * 0.8d);
        window.setAttributes(params);
        // Back key and outside taps do not close the sheet, so only the buttons or the listener
        // can end it.
        this.setCancelable(false);
    }
    
    @Override protected void initView() {
        this.dialog_personModelSelected_goBack = this.findViewById(R.id.dialog_personModelSelected_goBack);
        this.dialog_personModelSelected_success = this.findViewById(R.id.dialog_personModelSelected_success);
        this.tv_interaction_ipList = this.findViewById(R.id.tv_interaction_ipList);
        this.dialog_personModelSelected_smart = this.findViewById(R.id.dialog_personModelSelected_smart);
        this.dialog_personModelSelected_smart.setPrimaryColorsId(android.R.color.white, R.color.white);
        this.dialog_personModelSelected_list = this.findViewById(R.id.dialog_personModelSelected_list);
        this.adapter_general_personModel = new Adapter_Interaction_PersonModelSelection(this.getContext());
        this.dialog_personModelSelected_list.setAdapter(this.adapter_general_personModel);
    }
    
    @Override protected void initData() {
        loginUser = VCApplication.getInstance().getUserEntity();
        // First page, unfiltered.
        this.requestAvailableRoles(pageNum, null);
        // Code 1 (download finished) closes the progress dialog and shows a toast; every other
        // code, including -1 from onCancel, makes sure the progress dialog is shown and updates it
        // when an entity came with it.
        this.initDownloadUIBroadcastReceiver((functionCode, obj) -> {
            if (functionCode == 1) {
                if (this.unityMainVersionDownload != null && this.unityMainVersionDownload.isShowing()) {
                    this.unityMainVersionDownload.dismiss();
                }
                ToastUtil.toastShortMessage("游戏核心资源已更新完成~");
            } else {
                if (null == this.unityMainVersionDownload)
                    this.unityMainVersionDownload = new Dialog_UnityMainVersionDownload(this.getContext());
                // For codes 0 and -1 the receiver passes the broadcast entity as obj.
                DownloadEntity_Broadcast entity_download = (DownloadEntity_Broadcast) obj;
                if (null != entity_download) {
                    LogManager.i("下载服务UI广播接收器接收数据 : " + entity_download.getTask_progress());
                    if (!this.unityMainVersionDownload.isShowing()) this.unityMainVersionDownload.show();
                    this.unityMainVersionDownload.setProgress(entity_download.getTask_progress());
                }
            }
        });
    }
    
    /**
     * Each picker is shown once (the chooser makes a new one for each open), so its close
     * unregisters the receiver that initData registered.
     */
    @Override protected void onStop() {
        super.onStop();
        if (null != this.uiReceiver) {
            this.mCtx.unregisterReceiver(this.uiReceiver);
            this.uiReceiver = null;
        }
    }
    
    @Override protected void initListener() {
        this.dialog_personModelSelected_goBack.setOnClickListener(this);
        this.dialog_personModelSelected_success.setOnClickListener(this);
        this.tv_interaction_ipList.setOnClickListener(this);
        // Entries that are null or have a non-positive id are ignored, so the previous choice
        // stays in place.
        this.adapter_general_personModel.setSelectedListener((position, type, data) -> {
            Entity_PersonModel_ES person = (Entity_PersonModel_ES) data;
            if(null != person && person.getPersonModelId() > 0) {
                this.selectedPerson = person;
                this.personModelId = this.selectedPerson.getPersonModelId();
            }
            return false;
        });
        // Pull-to-refresh reloads page 1 with the current filter, mapping checkedIpId 0 to a null
        // ipId.
        this.dialog_personModelSelected_smart.setOnRefreshListener(refreshlayout -> {
            if(this.checkedIpId > 0) {
                this.requestAvailableRoles(1, this.checkedIpId);
            } else {
                this.requestAvailableRoles(1, null);
            }
        });
        // Load-more asks for pageNum, the page after the last non-empty one received.
        this.dialog_personModelSelected_smart.setOnLoadMoreListener(refreshlayout -> {
            if(this.checkedIpId > 0) {
                this.requestAvailableRoles(this.pageNum, this.checkedIpId);
            } else {
                this.requestAvailableRoles(this.pageNum, null);
            }
        });
    }
    
    @Override public void onClick(View v) {
        // With a model chosen, back just closes the dialog without calling the listener; otherwise
        // the listener gets -1 and the dialog itself stays open.
        if(v == this.dialog_personModelSelected_goBack) {
            if (this.personModelId > 0) {
                this.dismiss();
            } else {
                if (null != this.listener)
                    this.listener.onTrigger(-1, null);
            }
        } else if(v == this.dialog_personModelSelected_success) {
            // The listener receives code 1 and selectedPerson before the dialog closes.
            if (this.personModelId > 0) {
                if (null != this.listener)
                    this.listener.onTrigger(1, this.selectedPerson);
                this.dismiss();
            } else {
                ToastUtil.toastShortMessage("请先选择一个喜爱的角色~");
            }
        } else if(v == this.tv_interaction_ipList) {
            // Opens the IP picker preset with the current filter; a callback with a null object
            // changes nothing.
            new Dialog_Interaction_IP(this.mCtx, this.checkedIpId)
                    .setSelectedCallback((object, ipId) -> {
                        Entity_IP tipInfo = (Entity_IP) object;
                        if (tipInfo != null) {
                            this.checkedIpId = ipId;
                            // A positive ipId shows that IP's name and reloads page 1 filtered;
                            // otherwise the label is reset and page 1 reloads unfiltered.
                            if (this.checkedIpId > 0) {
                                this.tv_interaction_ipList.setText(tipInfo.getIpName());
                                this.tv_interaction_ipList.setTextColor(Color.parseColor("#272E36"));
                                this.requestAvailableRoles(1, this.checkedIpId);
                            } else {
                                this.tv_interaction_ipList.setText("只看");
                                this.tv_interaction_ipList.setTextColor(Color.parseColor("#AFB7C5"));
                                this.requestAvailableRoles(1, null);
                            }
                        }
                    }).show();
        }
    }
    
    //刷新列表
    private void redrawList() {
        // An empty list leaves the adapter's current rows unchanged.
        if(null != this.roleModel_list && this.roleModel_list.size() > 0) {
            this.adapter_general_personModel.setData(this.roleModel_list, this.personModelId);
        }
    }
    
    //请求可用角色列表
    private void requestAvailableRoles(final int thePageNum, Long ipId) {
        final Network_Interaction_SelectedPerson_Request dataRequest = new Network_Interaction_SelectedPerson_Request();
        // The user id is sent as null when no user is logged in.
        dataRequest.setUserId(null != this.loginUser ? Long.valueOf(this.loginUser.getUserId()) : null);
        dataRequest.setPageNum(thePageNum);
        dataRequest.setIpId(ipId);
        RequestManager.getInstance().requestListDataByGet(this.mCtx, dataRequest, Entity_PersonModel_ES.class, new RequestManager.IResponseResultCallBack() {
            @Override public void onSuccess(final Response_JsonModel responseResult, final Object responseSupport, final String json) {
                if(responseResult != null && responseResult.getData() != null) {
                    // Serialising and parsing again turns the untyped response data into a typed
                    // list.
                    List<Entity_PersonModel_ES> tempArr = JSON.parseArray(JSON.toJSONString(responseResult.getData()), Entity_PersonModel_ES.class);
                    // An empty page changes neither the list nor pageNum.
                    if(tempArr != null && tempArr.size() > 0) {
                        if(null == roleModel_list) {
                            roleModel_list = new ArrayList<>();
                        }
                        // Page 1 or lower replaces the rows. For example, a refresh after pages 1
                        // to 3 have loaded clears the list and sets pageNum to 2.
                        if(thePageNum <= 1) {
                            roleModel_list.clear();
                        }
                        roleModel_list.addAll(tempArr);
                        pageNum = thePageNum + 1;
                    }
                }
                // Sent even when the response held nothing, so the spinners always stop after a
                // success.
                handler.sendEmptyMessage(0);
            }
            
            @Override public void onFailure(Response_JsonModel response, Object responseSupport, String json) {
                // Failure and timeout only stop the spinners; rows and pageNum stay as they were.
                clearLoadingStatus();
            }
            
            @Override public void onTimeOut() {
                clearLoadingStatus();
            }
        }, false, true, true);
    }
    
    /**
     * Both finish calls are made because either a refresh or a load-more may be running; the call
     * does nothing if the layout is not bound.
     */
    private void clearLoadingStatus() {
        if (null != dialog_personModelSelected_smart) {
            this.dialog_personModelSelected_smart.finishRefresh();
            this.dialog_personModelSelected_smart.finishLoadMore();
        }
    }
    
    /**
     * 初始化广播接收器
     */
    public void initDownloadUIBroadcastReceiver(final OnFunctionListener listener) {
        // The receiver stored here is the one onStop unregisters.
        this.uiReceiver = new DownloadUIReceiver();
        this.uiReceiver.setUiListener(new DownloadUIListener() {
            @Override public void onFunction(int functionCode, DownloadEntity_Broadcast entity) {
                // Only onFunction codes 0 and 1 are forwarded, as progress (0 with the entity) and
                // completion (1 with null); other codes are dropped.
                switch (functionCode) {
                    case 0 ://进行回调
                        if (null != listener)
                            listener.onTrigger(0, entity);
                        break;
                    case 1 ://下载完成回调
                        if (null != listener)
                            listener.onTrigger(1, null);
                        break;
                }
            }
            
            // Start, pause and release callbacks have no effect on the UI.
            @Override public void onStart(DownloadEntity_Broadcast entity) {
            
            }
            
            @Override public void onProgress(DownloadEntity_Broadcast entity) {
                if (null != listener)
                    listener.onTrigger(0, entity);
            }
            
            @Override public void onPause(DownloadEntity_Broadcast entity) {
            
            }
            
            @Override public void onComplete(DownloadEntity_Broadcast entity) {
                if (null != listener)
                    listener.onTrigger(1, null);
            }
            
            // Cancel forwards -1 with the entity, which initData treats like progress.
            @Override public void onCancel(DownloadEntity_Broadcast entity) {
                if (null != listener)
                    listener.onTrigger(-1, entity);
            }
            
            @Override public void onRelease() {
            
            }
        });
        IntentFilter filter = new IntentFilter();
        // Only broadcasts with this action reach the receiver; it is registered on mCtx, the same
        // context onStop unregisters it from.
        filter.addAction("download.ui");
        this.mCtx.registerReceiver(this.uiReceiver, filter);
    }
}
