/*
 * A bottom dialog that lists scripts in a two-column staggered grid, built through the Base_Dialog
 * hooks setContentLayout, initView, initData and initListener. Picking an item passes it to the
 * registered OnSelectCompletedCallback and closes the dialog. The IP button opens
 * Dialog_Script_List_IP; its result resets paging, swaps in a fresh adapter, re-attaches listeners
 * and updates the button label. redrawContribution switches between the list and an empty-state
 * image.
 */
package com.calnonor.app.ui.piascript.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Script_IP;
import com.calnonor.app.datamodel.Network_PiaDramaDetail;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.piascript.adapter.Adapter_Script_List;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Pia_Choice_Script extends Base_Dialog implements View.OnClickListener{
    private final Context mCtx;
    private AppCompatImageView img_piaScript_empty;
    private SmartRefreshLayout smart_piaScript;
    private AppCompatTextView tv_dialog_cancel, tv_dialog_Script_room_choose_Ip ;
    private RecyclerView rv_choice_piaScript_List;
    private Adapter_Script_List adapterScriptList;
    private List<Network_PiaDramaDetail> mData = new ArrayList<>();
    /**
     * Page counter: set to 1 on refresh or IP change and raised by 1 on each load-more.
     */
    private int pageNum = 1;

    /**
     * Id of the chosen IP, 0 until one is picked; passed to Dialog_Script_List_IP each time it
     * opens.
     */
    private long ipId;

    public Dialog_Pia_Choice_Script(Context ctx) {
        super(ctx, R.style.dialog_Translucent);
        mCtx = ctx;
    }
    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_pia_choice_script, null));
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics(); // 获取屏幕分辨率
        // Full screen width and 80% of its height, anchored to the bottom; e.g. a 1080 x 2340
        // screen gives 1080 x 1872.
        lp.width = (int) (d.widthPixels * 1.0); // 宽度
        lp.height = (int) (d.heightPixels * 0.8); // 高度
        dialogWindow.setAttributes(lp);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        smart_piaScript = findViewById(R.id.smart_piaScript);
        smart_piaScript.setPrimaryColorsId(R.color.color_470783, R.color.white);//设置主题颜色
        //取消
        tv_dialog_cancel = findViewById(R.id.tv_dialog_cancel);
        img_piaScript_empty = findViewById(R.id.img_piaScript_empty);
        tv_dialog_Script_room_choose_Ip= findViewById(R.id.tv_Script_List_choose_Ip);
        rv_choice_piaScript_List = findViewById(R.id.rv_choice_piaScript_List);

        // 必须要设置，否则无法显示已有数据
        // 设置样式、方向
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv_choice_piaScript_List.setLayoutManager(layoutManager);
        adapterScriptList = new Adapter_Script_List(mCtx);
        rv_choice_piaScript_List.setAdapter(adapterScriptList);
    }

    @Override
    protected void initData() {
        initJoinData();
    }

    private void initJoinData() {

        // Refresh and load-more only change pageNum here; neither listener stops the loading
        // indicator.
        smart_piaScript.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
            }
        });
        smart_piaScript.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
            }
        });

    }
    private void clearLoadingStatus() {
        // The null check covers calls made before initView has found the refresh layout.
        if (smart_piaScript != null) {
            smart_piaScript.finishRefresh();
            smart_piaScript.finishLoadMore();
        }
    }
    private void redrawContribution() {
        // A null or empty mData shows the empty image instead of the list; the refresh and
        // load-more indicators are stopped in either case.
        if (mData != null && mData.size() > 0) {
            img_piaScript_empty.setVisibility(View.GONE);
            rv_choice_piaScript_List.setVisibility(View.VISIBLE);
            adapterScriptList.setData(mData);
        } else {
            rv_choice_piaScript_List.setVisibility(View.GONE);
            img_piaScript_empty.setVisibility(View.VISIBLE);
        }
        clearLoadingStatus();
    }


    @Override
    protected void initListener() {
        tv_dialog_cancel.setOnClickListener(this);
        tv_dialog_Script_room_choose_Ip.setOnClickListener(this);
        adapterScriptList.setSelectedListener(new Adapter_Script_List.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int dataType,  Object item, boolean isOnFocus) {
                // A null item skips the callback, but the dialog is dismissed either way; a
                // selection always reports type id 1.
                Network_PiaDramaDetail  Ip = (Network_PiaDramaDetail ) item;
                if (null != Ip) {
                    if (callback != null) {
                        callback.onCompleted(1, Ip);
                    }
                }
                dismiss();
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
           case R.id.tv_dialog_cancel:
                dismiss();
               break;
            case R.id.tv_Script_List_choose_Ip://选IP
                choiceIp();
                break;
        }
    }
    public interface OnSelectCompletedCallback {
        void onCompleted(int mTypeId, Network_PiaDramaDetail entity);
    }

    /**
     * Returns this so the call can be chained, e.g. with show().
     */
    public Dialog_Pia_Choice_Script setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    private Dialog_Pia_Choice_Script.OnSelectCompletedCallback callback;

    private void choiceIp(){
        new Dialog_Script_List_IP(mCtx,ipId).setSelectedCallback(new Dialog_Script_List_IP.OnSelectCompletedCallback() {
            @Override
            public void onCompleted(Object    mData, long ipIds ) {
                // The picker's result arrives as Object and is cast to Entity_Script_IP; a null
                // result leaves everything unchanged.
                Entity_Script_IP ip = (Entity_Script_IP) mData;

                if (null != ip) {
                    pageNum = 1;
                    // 必须要设置，否则无法显示已有数据
                    // 设置样式、方向
                    StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                    rv_choice_piaScript_List.setLayoutManager(layoutManager);
                    // Replacing the adapter drops the selection listener set on the old one, so
                    // initListener must run again. That call also re-assigns the click listeners
                    // on the two text views.
                    adapterScriptList = new Adapter_Script_List(mCtx);
                    rv_choice_piaScript_List.setAdapter(adapterScriptList);
                    initListener();
                    ipId = ip.getIpId();
                    // An id of 0 or less restores the default label.
                    if (ipId > 0) {
                        tv_dialog_Script_room_choose_Ip.setText(ip.getIpName());
                    } else {
                        tv_dialog_Script_room_choose_Ip.setText("选IP");
                    }
                }
            }
        }).show();
    }

}
