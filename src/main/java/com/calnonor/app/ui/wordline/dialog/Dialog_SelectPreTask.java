/*
 * Bottom-anchored dialog that loads a list of tasks from the server and lets the user pick one.
 * initData sends a task-list request for the given world, leaving out the task being edited, then
 * copies the parsed result into list and hands it to Adapter_Dialog_PreTask. Tapping a row passes
 * that AvatarAiWorldTaskResponse to OnItemCloseListener.selectAction and closes the dialog. The
 * adapter is created in initView, so initView must run before initData and initListener, which
 * both use it.
 */
package com.calnonor.app.ui.wordline.dialog;

import android.content.Context;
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
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldResponse;
import com.calnonor.app.datamodel.AvatarAiWorldTaskResponse;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAiWorldTaskList;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.wordline.adapter.Adapter_Dialog_PreTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 前置任务
 */
public class Dialog_SelectPreTask extends Base_Dialog implements View.OnClickListener{

    /**
     * Receives the picked task; it may be null, in which case a tap only closes the dialog. It can
     * be replaced after construction through setVideoListener.
     */
    private OnItemCloseListener Listener;
    private final Context mCtx;
    private AppCompatImageView event_edit_role_select_Close;
    private AppCompatTextView event_edit_role_select_determine;
    private RecyclerView dialog_rec_openness_selectList;
    private Adapter_Dialog_PreTask adapterDialogPreTask;

    //数据相关
    private List<AvatarAiWorldTaskResponse> list = new ArrayList<>();

    /**
     * World whose tasks are requested; when it is null, or its id is not above zero, the request
     * goes out without a world id.
     */
    private AvatarAiWorldResponse avatarAiWorldResponse;

    /**
     * Task currently being edited; its id is sent as the excluded id so it cannot be picked as its
     * own entry.
     */
    private AvatarAiWorldTaskResponse avatarAiWorldTaskResponse;


    public Dialog_SelectPreTask(Context context, AvatarAiWorldResponse bean,AvatarAiWorldTaskResponse task, OnItemCloseListener listener) {
        super(context, R.style.dialog_Translucent);
        this.mCtx = context;
        this.avatarAiWorldResponse = bean;
        this.avatarAiWorldTaskResponse = task;
        this.Listener = listener;
    }

    @Override
    protected void setContentLayout() {
        // Must come before setContentView: Android rejects a window feature request once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_select_pre_task, null);
        setContentView(view);

        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        DisplayMetrics DisplayMetrics = mCtx.getResources().getDisplayMetrics();
        // Width factor 1.0 makes the sheet span the full screen; together with BOTTOM gravity it
        // sits along the lower edge.
        params.width = (int) (DisplayMetrics.widthPixels * 1.0);
        // Height is 40% of the screen, cast down to whole pixels, e.g. a 2400 px tall display
        // gives 960 px.
        params.height = (int) (DisplayMetrics.heightPixels * 0.4);
        dialogWindow.setAttributes(params);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        event_edit_role_select_determine = (AppCompatTextView) findViewById(R.id.event_edit_role_select_determine);
        event_edit_role_select_Close = (AppCompatImageView) findViewById(R.id.event_edit_role_select_Close);

        dialog_rec_openness_selectList = (RecyclerView) findViewById(R.id.dialog_rec_openness_selectList);
        // Created here and used by initData and initListener, so those depend on this method
        // having run first.
        adapterDialogPreTask = new Adapter_Dialog_PreTask(mCtx);
        dialog_rec_openness_selectList.setAdapter(adapterDialogPreTask);
    }

    @Override
    protected void initData() {
        // The list starts empty and fills in only when the request succeeds; failure and timeout
        // leave the adapter without data.
        network_selectAiWorldTaskList();
    }

    @Override
    protected void initListener() {
        event_edit_role_select_determine.setOnClickListener(this);
        event_edit_role_select_Close.setOnClickListener(this);

        adapterDialogPreTask.setSelectedListener(new Adapter_Dialog_PreTask.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int layoutPosition, int dataType, Object obj, boolean isOnFocus) {
                // The adapter is expected to pass the row's AvatarAiWorldTaskResponse; any other
                // type would fail this cast.
                AvatarAiWorldTaskResponse bean = (AvatarAiWorldTaskResponse) obj;
                if(bean != null){
                    if(Listener != null){
                        Listener.selectAction(bean);
                    }
                    // Closing happens only for a non-null row, so a tap that delivers null leaves
                    // the dialog open.
                    dismiss();
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.event_edit_role_select_Close:
                dismiss();
                break;
            // The confirm button only closes the dialog; a choice is reported solely through a row
            // tap.
            case R.id.event_edit_role_select_determine:
                dismiss();
                break;
        }
    }


    //关闭事件

    public interface OnItemCloseListener{
        void disMiss();
        void selectAction(AvatarAiWorldTaskResponse selected);
    }


    /**
     * Replaces the listener given to the constructor; a later tap reports to the new one.
     */
    public void setVideoListener(OnItemCloseListener listener){
        this.Listener = listener;
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }


    private void network_selectAiWorldTaskList(){
        Network_SelectAiWorldTaskList request = new Network_SelectAiWorldTaskList();
        // The id of 0 or below counts as absent and is not sent.
        if(avatarAiWorldResponse != null && avatarAiWorldResponse.getAvatarAiWorldId() > 0L){
            request.setAvatarAiWorldId(avatarAiWorldResponse.getAvatarAiWorldId());//世界ID
        }
        if(avatarAiWorldTaskResponse != null){
            request.setExcludeTaskId(avatarAiWorldTaskResponse.getAvatarAiWorldTaskId()); //自己本身的任务ID
        }
        // Results arrive through the callback, so list stays as it was until onSuccess runs.
        RequestManager.getInstance().requestListDataByGet(mCtx, request, AvatarAiWorldTaskResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseModel, Object responseItem, String responseJson) {
                // The data is serialized back to JSON text and reparsed with fastjson so that it
                // becomes a typed list of AvatarAiWorldTaskResponse whatever form getData returns.
                List<AvatarAiWorldTaskResponse> taskResponseList = JSON.parseArray(JSON.toJSONString(responseModel.getData()), AvatarAiWorldTaskResponse.class);
                if(list == null){
                    list = new ArrayList<>();
                }else{
                    // Clearing before adding means a repeated request replaces the rows instead of
                    // appending duplicates.
                    list.clear();
                }
                // A null parse result leaves list empty, and the adapter is then given an empty
                // list.
                if(taskResponseList != null){
                    list.addAll(taskResponseList);
                }
                if(list != null) {
                    adapterDialogPreTask.setData(list);
                }
            }
            @Override
            public void onFailure(Response_JsonModel responseModel, Object responseItem, String responseJson) { }
            @Override
            public void onTimeOut() { }
        }, false,true,true);
    }


}
