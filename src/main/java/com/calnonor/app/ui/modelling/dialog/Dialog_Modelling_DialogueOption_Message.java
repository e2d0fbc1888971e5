/*
 * Presents a full-screen list of DialogListBean options and reports item taps and back-button
 * presses to an OnItemCloseListener. The constructor copies the given beans into the dialog's own
 * list. The Base_Dialog hooks then do the rest: setContentLayout sizes the window, initView finds
 * the views and attaches an Adapter_Dialog_Content_SquareOptionPreView, initData hands it the
 * copied list, and initListener wires up the taps. Picking an item forwards it with guideScene and
 * leaves the dialog open. The back button, shown only when onlookers is true, calls disMiss and
 * then closes the dialog.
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
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_Dialog_Content_SquareOptionPreView;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Modelling_DialogueOption_Message extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    private final int guideScene;
    private final String name;
    private final Entity_AddRole addRole;
    private final String url;
    private RecyclerView dialog_rec_option_List;
    private Adapter_Dialog_Content_SquareOptionPreView adapterDialogContentOption;
    private AppCompatTextView dialog_tv_nickName;
    private AppCompatImageView dialog_preview_img_cover;
    /**
     * Holds the dialog's own copy of the options. Later additions or removals in the caller's list
     * do not reach it, but the bean objects themselves are shared.
     */
    private List<DialogListBean> eventDialogEntityListArrayList = new ArrayList<>();
    /**
     * Target of both callbacks. It may be null, and every call site checks for that before using
     * it.
     */
    private OnItemCloseListener Listener;
    private AppCompatImageView img_modelling_home_back;
    /**
     * Read once in initView to decide whether the back button is visible.
     */
    private boolean onlookers;

    public Dialog_Modelling_DialogueOption_Message(
            Context mContext,
            String name,
            int guideScene,
            List<DialogListBean> listBeans,
            Entity_AddRole addRole,
            boolean onlookers,
            String url,
            OnItemCloseListener onItemSelectedListener
    ) {
        super(mContext, R.style.dialog_Translucent);
        mCtx = mContext;
        this.guideScene = guideScene;
        this.name = name;
        this.addRole = addRole;
        this.url = url;
        this.onlookers = onlookers;
        if (eventDialogEntityListArrayList == null) {
            eventDialogEntityListArrayList = new ArrayList<>();
        } else {
            eventDialogEntityListArrayList.clear();
        }
        // A null list and an empty list both leave the dialog with no options.
        if (listBeans != null) {
            eventDialogEntityListArrayList.addAll(listBeans);
        }
        this.Listener = onItemSelectedListener;
    }


    @Override
    protected void setContentLayout() {
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_modelling_dialogueoption_preview, null));
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics();
        // Width and height are both set to the full display size in pixels, so the bottom-gravity
        // window covers the screen. The factor of 1 leaves the values as they are, e.g. 1080 by
        // 2340 stays 1080 by 2340.
        lp.width = d.widthPixels * 1;
        lp.height = d.heightPixels * 1;
        dialogWindow.setAttributes(lp);
        // With zero dim and the transparent background, only the inflated layout is drawn over the
        // screen behind it.
        dialogWindow.setDimAmount(0f);
        // The system back key and outside touches cannot close this dialog, so the back-button
        // path in onClick is the in-dialog way out.
        setCancelable(false);
    }

    @Override
    protected void initView() {
        dialog_tv_nickName = findViewById(R.id.dialog_tv_nickName);
        dialog_preview_img_cover = findViewById(R.id.dialog_preview_img_cover);
        img_modelling_home_back = findViewById(R.id.img_modelling_home_back);

        // When onlookers is false the button is GONE, so onClick cannot fire and the dialog must
        // be closed from outside.
        if (onlookers) {
            img_modelling_home_back.setVisibility(View.VISIBLE);
        } else {
            img_modelling_home_back.setVisibility(View.GONE);
        }
        dialog_rec_option_List = findViewById(R.id.dialog_rec_option_List);
        adapterDialogContentOption = new Adapter_Dialog_Content_SquareOptionPreView(mCtx);
        dialog_rec_option_List.setAdapter(adapterDialogContentOption);

        // The title is a fixed prompt; the name passed to the constructor is not displayed.
        dialog_tv_nickName.setText("请选择");
    }

    @Override
    protected void initData() {

        // The shared layout's cover image is hidden in this variant.
        dialog_preview_img_cover.setVisibility(View.GONE);

        if (eventDialogEntityListArrayList != null) {
            // Depends on initView having created the adapter. The list is non-null here because
            // the constructor keeps it that way.
            adapterDialogContentOption.setData(eventDialogEntityListArrayList, 0L);
        }
    }

    @Override
    protected void initListener() {
        img_modelling_home_back.setOnClickListener(this);
        adapterDialogContentOption.setSelectedListener(new Adapter_Dialog_Content_SquareOptionPreView.OnItemFocusListener() {

            @Override
            public boolean onItemSelected(int position, int choiceId, Object o, boolean hasNext) {
                // The adapter hands the item back as Object, so it is cast back to DialogListBean.
                // A null item is ignored entirely.
                @SuppressLint({"NewApi", "LogNotTimber"}) DialogListBean entityEventDialogEntityList = (DialogListBean) o;
                if (entityEventDialogEntityList != null) {
                    // Redraws every row, then forwards the bean with this dialog's guideScene
                    // without dismissing, so several picks can be reported in a row.
                    adapterDialogContentOption.notifyDataSetChanged();
                    if (Listener != null) {
                        Listener.selectAction(guideScene, entityEventDialogEntityList);
                    }
                }
                // Returns false in every case.
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_modelling_home_back) {
            if (Listener != null) {
                // The listener is notified first, and only then does the dialog close.
                Listener.disMiss();
            }
            dismiss();
        }
    }

    /**
     * Replaces the listener passed to the constructor; passing null silences both callbacks.
     */
    public void setVideoListener(OnItemCloseListener onItemCloseListener) {
        Listener = onItemCloseListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * disMiss fires only from the back button. selectAction fires on each non-null item tap.
     */
    public interface OnItemCloseListener {
        void disMiss();

        void selectAction(int guideScene, DialogListBean entityEventDialogEntityList);
    }
}
