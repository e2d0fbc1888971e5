/*
 * Shows a full-screen list of DialogListBean options with a fixed prompt, an optional back button
 * and no cover image, and reports choices to an OnItemCloseListener. The constructor copies the
 * beans. initView finds the views, shows the back button only for onlookers, hides the cover and
 * attaches an Adapter_Dialog_Content_SquareOptionPreView. initData then feeds it the list, and
 * initListener wires up the taps. Picks are forwarded with guideScene while the dialog stays open.
 * The back button calls disMiss and closes the dialog. Because the dialog is cancelable, the
 * system back key can also close it without any callback.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.DialogListBean;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_AvatarHouse;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_Dialog_Content_SquareOptionPreView;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Modelling_DialogueOption_SquarePreview extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    private final int guideScene;
    private final String name;
    private final Entity_AvatarHouse avatarHouse;
    private final Entity_AddRole addRole;
    private RecyclerView dialog_rec_option_List;
    private Adapter_Dialog_Content_SquareOptionPreView adapterDialogContentOption;
    private AppCompatTextView dialog_tv_nickName;
    private AppCompatImageView dialog_preview_img_cover;
    /**
     * The dialog's own list; it shares the bean objects with the caller, but later additions or
     * removals in the caller's list do not affect it.
     */
    private List<DialogListBean> eventDialogEntityListArrayList = new ArrayList<>();
    private OnItemCloseListener Listener;
    private AppCompatImageView img_modelling_home_back;
    /**
     * Decides in initView whether the back button is visible.
     */
    private boolean onlookers;

    public Dialog_Modelling_DialogueOption_SquarePreview(
            Context mContext,
            String name,
            int guideScene,
            List<DialogListBean> listBeans,
            Entity_AvatarHouse avatarHouse,
            Entity_AddRole addRole,
            boolean onlookers,
            OnItemCloseListener onItemSelectedListener
    ) {
        super(mContext, R.style.dialog_Translucent);
        mCtx = mContext;
        this.guideScene = guideScene;
        this.name = name;
        this.avatarHouse = avatarHouse;
        this.addRole = addRole;
        this.onlookers = onlookers;
        if (eventDialogEntityListArrayList == null) {
            eventDialogEntityListArrayList = new ArrayList<>();
        } else {
            eventDialogEntityListArrayList.clear();
        }
        // A null list leaves the dialog with no options.
        if (listBeans != null) {
            eventDialogEntityListArrayList.addAll(listBeans);
        }
        this.Listener = onItemSelectedListener;
    }


    @Override
    protected void setContentLayout() {
        // Has to come before setContentView, or Android rejects the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_modelling_dialogueoption_preview, null));
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics();
        // Sets the full display width and height in pixels, so the window fills the screen;
        // multiplying by 1 keeps the numbers unchanged.
        lp.width = d.widthPixels * 1;
        lp.height = d.heightPixels * 1;
        dialogWindow.setAttributes(lp);
        dialogWindow.setDimAmount(0f);
        // Cancelable, so the system back key or an outside touch closes the dialog through dismiss
        // without calling disMiss.
        setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_tv_nickName = findViewById(R.id.dialog_tv_nickName);
        dialog_preview_img_cover = findViewById(R.id.dialog_preview_img_cover);
        img_modelling_home_back = findViewById(R.id.img_modelling_home_back);

        // Non-onlookers get no back button; they can still leave through cancel, since the dialog
        // is cancelable.
        if (onlookers) {
            img_modelling_home_back.setVisibility(View.VISIBLE);
        } else {
            img_modelling_home_back.setVisibility(View.GONE);
        }
        dialog_rec_option_List = findViewById(R.id.dialog_rec_option_List);
        adapterDialogContentOption = new Adapter_Dialog_Content_SquareOptionPreView(mCtx);
        dialog_rec_option_List.setAdapter(adapterDialogContentOption);

        // The cover is hidden already at view setup, so initData does not need to touch it.
        dialog_preview_img_cover.setVisibility(View.GONE);
        // Shows a fixed prompt instead of the name argument.
        dialog_tv_nickName.setText("请选择");
    }

    @Override
    protected void initData() {

        if (eventDialogEntityListArrayList != null) {
            // Requires the adapter from initView. The list is never null here, because the
            // constructor always leaves one in place.
            adapterDialogContentOption.setData(eventDialogEntityListArrayList, 0L);
        }
    }

    @Override
    protected void initListener() {
        img_modelling_home_back.setOnClickListener(this);
        adapterDialogContentOption.setSelectedListener(new Adapter_Dialog_Content_SquareOptionPreView.OnItemFocusListener() {

            @Override
            public boolean onItemSelected(int position, int choiceId, Object o, boolean hasNext) {
                // Casts the adapter's Object item back to its bean type and skips the tap when the
                // item is null.
                @SuppressLint({"NewApi", "LogNotTimber"}) DialogListBean entityEventDialogEntityList = (DialogListBean) o;
                if (entityEventDialogEntityList != null) {
                    // Redraws every row and reports the pick with guideScene, but does not
                    // dismiss, so the listener may receive several picks.
                    adapterDialogContentOption.notifyDataSetChanged();
                    if (Listener != null) {
                        Listener.selectAction(guideScene, entityEventDialogEntityList);
                    }
                }
                // False is returned in every case.
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_modelling_home_back) {
            if (Listener != null) {
                // The listener hears disMiss before the dialog closes.
                Listener.disMiss();
            }
            dismiss();
        }
    }

    /**
     * Swaps in a new listener; null turns off both callbacks.
     */
    public void setVideoListener(OnItemCloseListener onItemCloseListener) {
        Listener = onItemCloseListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * disMiss comes only from the back button, not from a cancel. selectAction comes with each
     * non-null item tap.
     */
    public interface OnItemCloseListener {
        void disMiss();

        void selectAction(int guideScene, DialogListBean entityEventDialogEntityList);
    }
}
