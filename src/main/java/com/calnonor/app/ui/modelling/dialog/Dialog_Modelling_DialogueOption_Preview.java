/*
 * Shows a bottom sheet with a character stand image, the given name and a list of
 * DialogEntityListBean options, and closes as soon as one option is picked. The constructor copies
 * the input only when it is non-empty. initView builds an Adapter_Dialog_Content_Option and sets
 * the title. initData chooses the stand image and fills the adapter. initListener marks the tapped
 * entry as focused, reports it through selectAction and dismisses the dialog. The window is
 * stretched only in width and has no back button.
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

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_AvatarHouse;
import com.calnonor.app.datamodel.entityevent.DialogEntityListBean;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_Dialog_Content_Option;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Modelling_DialogueOption_Preview extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    private final int guideScene;
    private final String name;
    private final Entity_AvatarHouse avatarHouse;
    private final Entity_AddRole addRole;
    private RecyclerView dialog_rec_option_List;
    private Adapter_Dialog_Content_Option adapterDialogContentOption;
    private AppCompatTextView dialog_tv_nickName;
    private AppCompatImageView dialog_preview_img_cover;
    private List<DialogEntityListBean> eventDialogEntityListArrayList = new ArrayList<>();
    /**
     * May be null; the selection handler checks it before calling.
     */
    private OnItemCloseListener Listener;

    public Dialog_Modelling_DialogueOption_Preview(
            Context mContext,
            String name,
            int guideScene,
            List<DialogEntityListBean> listBeans,
            Entity_AvatarHouse avatarHouse,
            Entity_AddRole addRole,
            OnItemCloseListener onItemSelectedListener
    ) {
        super(mContext, R.style.dialog_Translucent);
        mCtx = mContext;
        this.guideScene = guideScene;
        this.name = name;
        this.avatarHouse = avatarHouse;
        this.addRole = addRole;
        if (eventDialogEntityListArrayList == null) {
            eventDialogEntityListArrayList = new ArrayList<>();
        } else {
            eventDialogEntityListArrayList.clear();
        }
        // Null and empty input both leave the list empty.
        if (listBeans != null && listBeans.size() > 0) {
            eventDialogEntityListArrayList.addAll(listBeans);
        }
        this.Listener = onItemSelectedListener;
    }


    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_modelling_dialogueoption_preview, null));
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics();
        // Only the width is forced to the display width. The height keeps the value already in the
        // window attributes, so the dialog is not stretched to full screen.
        lp.width = d.widthPixels * 1;
        dialogWindow.setAttributes(lp);
        dialogWindow.setDimAmount(0f);
        // The system back key and outside touches are ignored, so picking an option is how this
        // dialog closes itself.
        setCancelable(false);
    }

    @Override
    protected void initView() {
        dialog_tv_nickName = findViewById(R.id.dialog_tv_nickName);
        dialog_preview_img_cover = findViewById(R.id.dialog_preview_img_cover);
        dialog_rec_option_List = findViewById(R.id.dialog_rec_option_List);
        adapterDialogContentOption = new Adapter_Dialog_Content_Option(mCtx);
        dialog_rec_option_List.setAdapter(adapterDialogContentOption);

        // The title is the name argument, unlike the fixed prompt used by the other variants.
        dialog_tv_nickName.setText(name);
    }

    @Override
    protected void initData() {

        // The image is chosen only when addRole is present; otherwise the cover keeps what the
        // layout defines.
        if (addRole != null) {
            // A non-blank stand URL from avatarHouse takes priority and is loaded with Glide. The
            // male stand drawable is shown while loading and also if the load fails.
            if (avatarHouse != null && StringUtil.isNotBlank(avatarHouse.getStandUrl())) {
                Glide.with(mCtx)
                        .load(avatarHouse.getStandUrl())
                        //设置占位图
                        .placeholder(R.drawable.male_stand)
                        //设置错误图片
                        .error(R.drawable.male_stand)
                        .into(dialog_preview_img_cover);
            } else {
                // Without a URL, the sex code picks a bundled image: 10 gives the male drawable,
                // 20 the female mipmap, and any other value leaves the cover unchanged.
                if (addRole.getSex() == 10) {
                    dialog_preview_img_cover.setImageResource(R.drawable.male_stand);
                } else {
                    if (addRole.getSex() == 20) {
                        dialog_preview_img_cover.setImageResource(R.mipmap.female_stand);
                    }
                }
            }
        }
        // When the list is empty, setData is skipped and the adapter receives nothing from this
        // dialog.
        if (eventDialogEntityListArrayList != null && eventDialogEntityListArrayList.size() > 0) {
            adapterDialogContentOption.setData(eventDialogEntityListArrayList);
        }
    }

    @Override
    protected void initListener() {
        adapterDialogContentOption.setSelectedListener(new Adapter_Dialog_Content_Option.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int choiceId, Object o, boolean hasNext) {
                @SuppressLint({"NewApi", "LogNotTimber"}) DialogEntityListBean entityEventDialogEntityList = (DialogEntityListBean) o;
                if (entityEventDialogEntityList != null) {
                    // Indexes the dialog's own list by the adapter position, so that list and the
                    // adapter's data must stay in the same order. Because the bean objects are the
                    // caller's, the focus flag is also visible to the caller.
                    eventDialogEntityListArrayList.get(position).setOnFocus(true);
                    // Redraws after the flag is set, so the focused state can be drawn before the
                    // dialog closes.
                    adapterDialogContentOption.notifyDataSetChanged();
                    if (Listener != null) {
                        Listener.selectAction(guideScene, entityEventDialogEntityList);
                    }
                    // Closes right after reporting, so one pick ends the dialog. disMiss is not
                    // called on this path.
                    dismiss();
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * Replaces the constructor's listener; null silences selectAction.
     */
    public void setVideoListener(OnItemCloseListener onItemCloseListener) {
        Listener = onItemCloseListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Only selectAction is invoked by this dialog, once for each non-null pick.
     */
    public interface OnItemCloseListener {
        void disMiss();

        void selectAction(int guideScene, DialogEntityListBean entityEventDialogEntityList);
    }
}
