/*
 * Shows a bottom sheet, full width and 60% of the screen height, listing the drama roles of an
 * Entity_AddDrama in a RecyclerView. The list gets data only when the entity has a non-empty role
 * list. Selecting an item casts its object to Entity_AvatarDramaRole, hands it to the callback and
 * closes the dialog. A null item leaves the dialog open and calls nothing.
 */
package com.calnonor.app.ui.unity.room.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddDrama;
import com.calnonor.app.datamodel.Entity_AvatarDramaRole;
import com.calnonor.app.datamodel.Entity_DramaStyle;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.unity.room.editround.adapter.Dialog_Adapter_RoundRoleList;

import java.util.ArrayList;
import java.util.List;

/**
 * 对白角色名字列表弹窗
 */
public class Dialog_Round_RoleList extends Base_Dialog implements View.OnClickListener  {


    private final Context mCtx;
    private OnSelectCompletedCallback callback;
    private RecyclerView dialog_rec_styleList;
    private Dialog_Adapter_RoundRoleList adapter_roundRoleList;
    /**
     * Source of the role list; may be null, which leaves the list without data.
     */
    private final Entity_AddDrama entityAddDrama;

    private final List<Entity_DramaStyle> dramaStyles = new ArrayList<>();

    public Dialog_Round_RoleList(Context context, Entity_AddDrama entityAddDrama,OnSelectCompletedCallback callback) {
        super(context, R.style.dialog_Translucent_NoBackground);
        this.mCtx = context;
        this.entityAddDrama = entityAddDrama;
        this.callback = callback;
    }


    @Override
    protected void setContentLayout() {
        this.setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_script_style, null));
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics metrics = mCtx.getResources().getDisplayMetrics();
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;
        params.width = (int) (widthPixels * 1.0);
        // 0.6 of the screen height, e.g. a 2000 px tall screen gives a 1200 px tall window.
        params.height = (int) (heightPixels * 0.6);
        window.setAttributes(params);
        window.setWindowAnimations(R.style.myStyle); //弹入弹出动画
        this.setCancelable(true);
        this.setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_rec_styleList = (RecyclerView) findViewById(R.id.dialog_rec_styleList);
        adapter_roundRoleList = new Dialog_Adapter_RoundRoleList(mCtx);
        dialog_rec_styleList.setAdapter(adapter_roundRoleList);

    }


    @Override
    protected void initData() {

        // A null entity, a null list or an empty list skips setData, so the adapter keeps whatever
        // data it started with.
        if (entityAddDrama != null && entityAddDrama.getAvatarDramaRoleList() != null && entityAddDrama.getAvatarDramaRoleList().size() > 0) {
            adapter_roundRoleList.setData(entityAddDrama.getAvatarDramaRoleList());
        }

    }


    @Override
    protected void initListener() {

        adapter_roundRoleList.setSelectedListener(new Dialog_Adapter_RoundRoleList.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object obj, boolean state) {
                // The cast requires the adapter to pass Entity_AvatarDramaRole objects; any other
                // type throws ClassCastException.
                Entity_AvatarDramaRole roleBean = (Entity_AvatarDramaRole)obj;
                if (roleBean != null) {
                    if (callback != null) {
                        // The callback runs before dismiss, so the host gets the chosen role while
                        // the dialog is still showing.
                        callback.onDismiss(roleBean);
                    }
                    dismiss();
                }
                // Returns false for every selection, whether or not a role was handed on.
                return false;
            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Replaces the callback given to the constructor and returns this for chaining.
     */
    public Dialog_Round_RoleList setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    public interface OnSelectCompletedCallback {
        void onDismiss(Entity_AvatarDramaRole roleBean);
    }
}
