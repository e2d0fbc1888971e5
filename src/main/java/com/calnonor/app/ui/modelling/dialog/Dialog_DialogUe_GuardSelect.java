/*
 * Small left-edge dialog showing guard entries in a vertical carousel that snaps one item to the
 * centre. Each time the centre item changes, that entry becomes the only focused one and the
 * adapter redraws. Tapping an entry with lock flag 0 passes it to the registered callback and
 * closes the dialog. A locked entry only shows a toast. The list is copied at construction and
 * given to the adapter in initData, which, like initListener, needs the adapter built in initView.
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

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_SelectFriendDialogUe;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_Ai_DialogUe;
import com.calnonor.app.ui.modelling.view.CarouselLayoutManager;
import com.calnonor.app.ui.modelling.view.CarouselZoomPostLayoutListener;
import com.calnonor.app.ui.modelling.view.CenterScrollListener;

import java.util.ArrayList;
import java.util.List;

public class Dialog_DialogUe_GuardSelect extends Base_Dialog implements View.OnClickListener {

    private final Context mCtx;
    private RecyclerView rec_clothing_list;
    private Adapter_Ai_DialogUe adapterAiDialogUe;
    /**
     * Copy of the caller's list whose focus flags drive which row the adapter highlights. addAll
     * copies references, so the flags are set on the caller's entities.
     */
    private List<Entity_SelectFriendDialogUe> moduleClothingList;
    private OnSelectCompletedCallback callback;

    public Dialog_DialogUe_GuardSelect(Context context, List<Entity_SelectFriendDialogUe> list) {
        super(context, R.style.dialog_Translucent);
        this.moduleClothingList = new ArrayList<>();
        if (this.moduleClothingList == null) {
            this.moduleClothingList = new ArrayList<>();
        } else {
            this.moduleClothingList.clear();
        }
        // A null list is tolerated and leaves the carousel empty.
        if (list != null) {
            this.moduleClothingList.addAll(list);
        }
        this.mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_dialog_ue_guard_select, null);
        setContentView(view);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置Window背景色透明
        window.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // For example, a 1080 by 2340 pixel screen gives a 432 by 351 pixel window; the int casts
        // truncate any fraction.
        lp.width = (int) (dm.widthPixels * 0.4);//设置该布局宽度为屏宽的0.4
        lp.height = (int) (dm.heightPixels * 0.15);//设置该布局高度为屏高的0.15
        window.setAttributes(lp);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        rec_clothing_list = (RecyclerView) findViewById(R.id.rec_clothing_list);
        // The carousel needs its own layout manager here, whereas the adapter and snap helper only
        // attach to the view.
        CarouselLayoutManager carouselLayoutManager = new CarouselLayoutManager(CarouselLayoutManager.VERTICAL,true);
        carouselLayoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
        rec_clothing_list.setLayoutManager(carouselLayoutManager);
        rec_clothing_list.setHasFixedSize(true);
        adapterAiDialogUe = new Adapter_Ai_DialogUe(mCtx);
        rec_clothing_list.setAdapter(adapterAiDialogUe);
        // PagerSnapHelper makes a fling settle on a single item, so a scroll ends with one item
        // centred for the listener below.
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rec_clothing_list);
        rec_clothing_list.addOnScrollListener(new CenterScrollListener());

        carouselLayoutManager.addOnItemSelectionListener(new CarouselLayoutManager.OnCenterItemSelectionListener() {
                @Override
                public void onCenterItemChanged(final int adapterPosition) {
                    if (-1 != adapterPosition) {
                        LogManager.i("you scroll to1 " + adapterPosition + " position");
                    }
                    // Clears every flag, then focuses the centred position, so only the centred
                    // entry stays highlighted after each change.
                    if (moduleClothingList != null && moduleClothingList.size() > 0) {
                        for (int i = 0; i < moduleClothingList.size(); i++) {
                            moduleClothingList.get(i).setOnFocus(false);
                        }
                        moduleClothingList.get(adapterPosition).setOnFocus(true);
                        LogManager.i("you scroll to2 " + adapterPosition + " position");
                        adapterAiDialogUe.notifyDataSetChanged();
                    }
                }
            });
    }

    @Override
    protected void initData() {
        // An empty list is not passed to the adapter.
        if (moduleClothingList != null && moduleClothingList.size() > 0) {
            adapterAiDialogUe.setData(moduleClothingList);
        }
    }

    @Override
    protected void initListener() {
        // Selection happens by tap, independent of which item is centred; centring only changes
        // the focus flags used for display.
        adapterAiDialogUe.setSelectedListener(new Adapter_Ai_DialogUe.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, Object obj, boolean isOnFocus) {
                Entity_SelectFriendDialogUe friendDialogUe = (Entity_SelectFriendDialogUe) obj;
                if (friendDialogUe != null) {
                    // Only unlocked guards can be selected
                    if (friendDialogUe.getLockFlag() == 0) {
                        if (callback != null) {
                            callback.onCenterClick(friendDialogUe);
                        }
                        // An unlocked tap dismisses even with no callback registered, in which
                        // case the choice goes nowhere.
                        dismiss();
                    } else {
                        // A locked entry keeps the dialog open so another guard can be picked.
                        ToastUtil.toastLongMessage("守护限定");
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public Dialog_DialogUe_GuardSelect setSelectedCallback(OnSelectCompletedCallback selectCompletedCallback) {
        this.callback = selectCompletedCallback;
        return this;
    }

    /**
     * Receives the tapped entry, which always has lock flag 0.
     */
    public interface OnSelectCompletedCallback {
        void onCenterClick(Entity_SelectFriendDialogUe friendDialogUe);
    }
}
