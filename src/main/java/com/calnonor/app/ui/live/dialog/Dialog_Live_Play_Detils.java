/*
 * Bottom-sheet dialog for one Entity_Live_NewPlay received at construction. The back image just
 * closes it, and the use text passes that same object to the callback's onCenterClick and then
 * closes. The list view is set up with Adapter_Dialog_PlayTabList in initView. Of the two callback
 * methods, only onCenterClick is called from this class.
 */
package com.calnonor.app.ui.live.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Live_NewPlay;
import com.calnonor.app.datamodel.PlayContentBean;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.live.adapter.Adapter_Dialog_PlayTabList;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Live_Play_Detils extends Base_Dialog implements View.OnClickListener {

    private final Context mCtx;
    private final List<String> tabList = new ArrayList<>();
    private final List<PlayContentBean> playContentBeans = new ArrayList<>();
    /**
     * Object shown by the dialog and returned unchanged through onCenterClick.
     */
    private Entity_Live_NewPlay live_taibenPlay;
    private OnSelectCompletedCallback callback;
    private AppCompatImageView dialog_img_back;
    private AppCompatTextView dialog_tv_details_use, dialog_tv_details_PlayName;
    private RecyclerView dialog_rec_playContentList;
    private Adapter_Dialog_PlayTabList adapterDialogPlayTabList;

    public Dialog_Live_Play_Detils(Context context, Entity_Live_NewPlay live_taibenPlay) {
        super(context, R.style.dialog_Translucent);
        this.live_taibenPlay = live_taibenPlay;
        mCtx = context;
    }

    public interface OnSelectCompletedCallback {

        /**
         * Carries the chosen play's id, node ids, node names, a search name and an orientation
         * value as a long.
         */
        void onCompleted(int type, long taiBenId, List<Long> playNodeId, String grandParentNode, String playSetNode, String seachName, long isPortrait);

        void onCenterClick(Entity_Live_NewPlay live_taibenPlay);

    }

    @Override
    protected void setContentLayout() {
        View contentView = LayoutInflater.from(mCtx).inflate(R.layout.dialog_live_play_detils, null);
        setContentView(contentView);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams p = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // Only the width is forced to the full screen, so the height stays at the window default.
        // The transparent background lets the layout's own shape show over the content behind it.
        p.width = (int) (dm.widthPixels * 1.0);
        window.setAttributes(p);
        window.setWindowAnimations(R.style.myStyle);
        window.setBackgroundDrawableResource(R.color.transparent);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_img_back = (AppCompatImageView) findViewById(R.id.dialog_img_back);
        dialog_tv_details_use = (AppCompatTextView) findViewById(R.id.dialog_tv_details_use);
        dialog_tv_details_PlayName = (AppCompatTextView) findViewById(R.id.dialog_tv_details_PlayName);
        dialog_rec_playContentList = (RecyclerView) findViewById(R.id.dialog_rec_playContentList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mCtx);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dialog_rec_playContentList.setLayoutManager(layoutManager);
        adapterDialogPlayTabList = new Adapter_Dialog_PlayTabList(mCtx);
        dialog_rec_playContentList.setAdapter(adapterDialogPlayTabList);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        dialog_img_back.setOnClickListener(this);
        dialog_tv_details_use.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.dialog_img_back) {
            dismiss();

        } else if (i == R.id.dialog_tv_details_use) {
            if (callback != null) {
                // If no callback was set, tapping use only closes the dialog.
                callback.onCenterClick(live_taibenPlay);
            }
            dismiss();
        }
    }

    //实现点击回调
    public Dialog_Live_Play_Detils setSelectedCallback(OnSelectCompletedCallback back) {
        this.callback = back;
        // Returns the dialog itself so the setter can be chained while building it.
        return this;
    }

}
