/*
 * Shows a bottom sheet that lists world lines fetched from the server and reports the tapped one
 * to a listener supplied by the caller. The Base_Dialog hooks split the work: setContentLayout
 * sizes the window, and initView binds the views and attaches Adapter_WorldLine. initData starts a
 * GET request whose success callback refills avatarAiWorldResponseList and hands it to the
 * adapter, and initListener wires the two buttons and row taps. initView has to run before
 * initListener and before the response arrives, because both use the adapter it creates.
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
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAiWorldList;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.wordline.adapter.Adapter_WorldLine;

import java.util.ArrayList;
import java.util.List;

//选择世界线弹窗
public class Dialog_SelectWorldLine extends Base_Dialog implements View.OnClickListener {
    /**
     * Receives the chosen world. It may be null, in which case a row tap still closes the dialog
     * but nothing is reported; setVideoListener can replace it later.
     */
    private OnItemCloseListener Listener;
    private AppCompatTextView dialog_role_selectTitle, event_edit_role_select_determine;
    private AppCompatImageView event_edit_role_select_Close;
    private RecyclerView dialog_rec_openness_selectList;
    private final Context mCtx;
    private Adapter_WorldLine adapterWorldLine;
    /**
     * Backing list for the adapter. Each successful load clears and refills it rather than
     * replacing it, so setData is always called with this same list object.
     */
    private List<AvatarAiWorldResponse> avatarAiWorldResponseList = new ArrayList<>();


    public Dialog_SelectWorldLine(Context context, OnItemCloseListener onItemSelectedListener) {
        super(context, R.style.dialog_Translucent);
        mCtx = context;
        Listener = onItemSelectedListener;
    }

    @Override
    protected void setContentLayout() {
        // A window feature has to be requested before setContentView, or Android throws, so this
        // call must stay first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_select_pre_task, null));
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics();
        // The window takes the full screen width and 40% of the screen height, anchored at the
        // bottom. On a 1080x2400 display that is 1080 by 960 pixels, and the int cast drops any
        // fraction.
        lp.width = d.widthPixels * 1;
        lp.height = (int) (d.heightPixels * 0.4);
        dialogWindow.setAttributes(lp);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_role_selectTitle = (AppCompatTextView) findViewById(R.id.dialog_role_selectTitle);
        // The dialog_select_pre_task layout is shared with other pickers, so the title is set here
        // in code.
        dialog_role_selectTitle.setText("请选择世界线");
        event_edit_role_select_determine = (AppCompatTextView) findViewById(R.id.event_edit_role_select_determine);
        event_edit_role_select_Close = (AppCompatImageView) findViewById(R.id.event_edit_role_select_Close);
        dialog_rec_openness_selectList = (RecyclerView) findViewById(R.id.dialog_rec_openness_selectList);
        adapterWorldLine = new Adapter_WorldLine(mCtx);
        dialog_rec_openness_selectList.setAdapter(adapterWorldLine);
    }

    @Override
    protected void initData() {
        network_selectAiWorldList();
    }

    @Override
    protected void initListener() {
        event_edit_role_select_determine.setOnClickListener(this);
        event_edit_role_select_Close.setOnClickListener(this);
        adapterWorldLine.setSelectedListener(new Adapter_WorldLine.OnItemFocusListener() {
            // The id passed by the adapter chooses the action. Only id 2 forwards the world to
            // Listener; any other id on a non-null item just closes the dialog, and a null item
            // leaves it open.
            @Override
            public boolean onItemSelected(int position, int id, Object object, boolean isSelect) {
                AvatarAiWorldResponse avatarAiWorldMapResponse = (AvatarAiWorldResponse) object;
                if (avatarAiWorldMapResponse != null) {
                    if (id == 2) {
                        if (Listener != null) {
                            Listener.selectAction(avatarAiWorldMapResponse);
                        }
                    }
                    dismiss();
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The close icon and the confirm text both only dismiss, so a world is reported only
        // through a row tap.
        switch (view.getId()) {
            case R.id.event_edit_role_select_Close:
                dismiss();
                break;
            case R.id.event_edit_role_select_determine:
                dismiss();
                break;
        }
    }

    /**
     * Replaces the listener given to the constructor; passing null stops reporting.
     */
    public void setVideoListener(OnItemCloseListener onItemClickListener) {
        Listener = onItemClickListener;
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }


    /**
     * 获取世界线管理
     */
    private void network_selectAiWorldList() {
        // No fields are set on the request before it is sent. The three trailing flags are handed
        // unchanged to RequestManager.
        Network_SelectAiWorldList network_selectAiWorldList = new Network_SelectAiWorldList();
        RequestManager.getInstance().requestListDataByGet(mCtx, network_selectAiWorldList, AvatarAiWorldResponse.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel dataModel, Object responseSupport, String data) {
                        // getData returns an untyped object, so it is turned back into JSON and
                        // parsed as a typed list. If parsing yields null, the list holds only the
                        // "全部" row added below.
                        List<AvatarAiWorldResponse> temp_taskInfo_list = JSON.parseArray(JSON.toJSONString(
                                dataModel.getData()), AvatarAiWorldResponse.class);
                        if (avatarAiWorldResponseList == null) {
                            avatarAiWorldResponseList = new ArrayList<>();
                        } else {
                            avatarAiWorldResponseList.clear();
                        }
                        if (temp_taskInfo_list != null) {
                            avatarAiWorldResponseList.addAll(temp_taskInfo_list);
                        }
                        if (avatarAiWorldResponseList != null) {
                            // A synthetic row with only worldName set is inserted at index 0 on
                            // every successful load. For example, three worlds from the server
                            // give four rows, with "全部" first.
                            AvatarAiWorldResponse avatarAiWorldResponse = new AvatarAiWorldResponse();
                            avatarAiWorldResponse.setWorldName("全部");
                            avatarAiWorldResponseList.add(0, avatarAiWorldResponse);
                            adapterWorldLine.setData(avatarAiWorldResponseList);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel dataModel, Object responseSupport, String data) {
                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, false, true, true);
    }


    /**
     * Callback contract for callers. This dialog calls selectAction with the tapped world.
     */
    public interface OnItemCloseListener {
        void disMiss();

        void selectAction(AvatarAiWorldResponse avatarAiWorldResponse);
    }
}
