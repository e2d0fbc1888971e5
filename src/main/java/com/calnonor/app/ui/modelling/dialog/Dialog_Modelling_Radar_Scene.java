/*
 * Shows a cancelable, centered dialog listing event places in a two-column grid and hands the
 * place the user picks to a listener. The constructor copies the places, initView creates the
 * adapter that initData fills and initListener hooks, so initView must come before both. Picking a
 * non-null item reports it and closes the dialog.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_EventPlaceList;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_Dialog_Modelling_Radar_Scene;

import java.util.ArrayList;
import java.util.List;

/**
 * 建模雷达的位置选择场景弹框
 */
public class Dialog_Modelling_Radar_Scene extends Base_Dialog implements View.OnClickListener {

    private final Context mCtx;
    private RecyclerView dialog_rec_radar_SceneList;
    private OnFunctionListener functionListener = null;
    private Adapter_Dialog_Modelling_Radar_Scene adapterDialogModellingRadarScene;
    private List<Entity_EventPlaceList> entityEventPlaceLists;

    /**
     * The places are copied into a new list, so later changes to the caller's list do not change
     * what the dialog shows; the place objects themselves are shared. A null or empty argument
     * leaves the list empty.
     */
    public Dialog_Modelling_Radar_Scene(Context ctx, List<Entity_EventPlaceList> entityEventPlaceLists, Dialog_Modelling_Radar_Scene.OnFunctionListener onFunctionListener) {
        super(ctx, R.style.dialog_Translucent);
        this.entityEventPlaceLists = new ArrayList<>();
        if (this.entityEventPlaceLists != null) {
            this.entityEventPlaceLists.clear();
        } else {
            this.entityEventPlaceLists = new ArrayList<>();
        }
        if (entityEventPlaceLists != null && entityEventPlaceLists.size() > 0) {
            this.entityEventPlaceLists.addAll(entityEventPlaceLists);
        }
        this.mCtx = ctx;
        this.functionListener = onFunctionListener;
    }

    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_modelling_radar_scene, null));

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // The attributes are read and written back unchanged, so the window keeps the size its
        // style and layout give it.
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics(); //获取屏幕分辨率
        window.setAttributes(lp);
        // Back presses and taps outside both close the dialog without calling the listener.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initView() {
        dialog_rec_radar_SceneList = findViewById(R.id.dialog_rec_radar_SceneList);
        // Two columns, filled row by row, scrolling vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mCtx, 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        dialog_rec_radar_SceneList.setLayoutManager(gridLayoutManager);
        adapterDialogModellingRadarScene = new Adapter_Dialog_Modelling_Radar_Scene(mCtx);
        dialog_rec_radar_SceneList.setAdapter(adapterDialogModellingRadarScene);
    }


    @Override
    protected void initData() {
        adapterDialogModellingRadarScene.setData(entityEventPlaceLists);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
    }

    @Override
    protected void initListener() {

        adapterDialogModellingRadarScene.setSelectedListener(new Adapter_Dialog_Modelling_Radar_Scene.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int i, Object t) {
                // The adapter hands over an Object; the cast throws ClassCastException if it is
                // not a place. A null item keeps the dialog open; otherwise the listener, if set,
                // is called before dismiss. The return value is always false.
                Entity_EventPlaceList entity_eventPlaceList = (Entity_EventPlaceList) t;
                if (entity_eventPlaceList != null) {
                    if (functionListener != null) {
                        functionListener.onTrigger(entity_eventPlaceList);
                    }
                    dismiss();
                }
                return false;
            }
        });
    }


    /**
     * Receives the place chosen in the grid.
     */
    public interface OnFunctionListener {
        void onTrigger(Entity_EventPlaceList t);
    }
}
