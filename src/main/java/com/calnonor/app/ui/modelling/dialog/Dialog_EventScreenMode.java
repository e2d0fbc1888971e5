/*
 * Dialog for choosing between a compatible mode (type 1) and a standard mode (type 2), with a
 * checkbox flag and an optional list of dialogue options. When the constructor's list is empty,
 * tapping a mode reports it at once with entity id 0 and dismisses. Otherwise the tap only records
 * the type and reveals the option list, and picking an option then reports that type, the flag and
 * the option's entity id before dismissing. The checkbox value is read when the report is made, so
 * it can be toggled before either step.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.DialogListBean;
import com.calnonor.app.datamodel.special.Entity_Mall_Banner;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_Dialog_EventOption;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换屏幕模式
 */
public class Dialog_EventScreenMode extends Base_Dialog implements ParamWarehouse, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private Context mCtx;
    private AppCompatImageView dialog_img_compatible_mode;
    private AppCompatImageView dialog_img_standard_mode;
    private CheckBox check_panel;
    /**
     * Starts true and, after any change of check_panel, mirrors whether the box is checked; it is
     * sent with every report.
     */
    private boolean loginClick = true;
    /**
     * Stays 0 until a mode image is tapped, so an option picked before that is reported with type
     * 0.
     */
    private int type;
    private RecyclerView dialog_rec_optionList;
    private List<DialogListBean> dialogListBeanList;
    private Adapter_Dialog_EventOption adapterDialogEventOption;
    private final List<Entity_Mall_Banner> bannerList = new ArrayList<>();
    private RelativeLayout item_rl_optionListBg;

    /**
     * constructor
     *
     * @param context
     * @param list
     * @param finished
     */
    public Dialog_EventScreenMode(Context context, List<DialogListBean> list, OnItemSelectedListener finished) {
        super(context, R.style.dialogNormalDark);
        // A null list leaves the copy empty, which makes both mode taps report immediately instead
        // of showing options.
        dialogListBeanList = new ArrayList<>();
        this.mCtx = context;
        if (dialogListBeanList == null) {
            dialogListBeanList = new ArrayList<>();
        } else {
            dialogListBeanList.clear();
        }
        if (null != list) {
            dialogListBeanList.addAll(list);
        }
        selectedListener = finished;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_event_screen_mode, null));
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);//设置 位置 底/中/顶部
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // 90% of the screen width, for example 972 px on a 1080 px screen; the height comes from
        // the layout.
        layoutParams.width = (int) (mCtx.getResources().getDisplayMetrics().widthPixels * 0.9);
        window.setAttributes(layoutParams);
        this.setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_img_compatible_mode = findViewById(R.id.dialog_img_compatible_mode);
        dialog_img_standard_mode = findViewById(R.id.dialog_img_standard_mode);
        check_panel = findViewById(R.id.check_panel);
        item_rl_optionListBg = findViewById(R.id.item_rl_optionListBg);

        dialog_rec_optionList = findViewById(R.id.dialog_rec_optionList);
        adapterDialogEventOption = new Adapter_Dialog_EventOption(mCtx);
        dialog_rec_optionList.setAdapter(adapterDialogEventOption);
    }

    @Override
    protected void initData() {
        if (dialogListBeanList != null && dialogListBeanList.size() > 0) {
            adapterDialogEventOption.setData(dialogListBeanList);
        }

    }

    @Override
    protected void initListener() {
        dialog_img_compatible_mode.setOnClickListener(this);
        dialog_img_standard_mode.setOnClickListener(this);
        check_panel.setOnCheckedChangeListener(this);

        adapterDialogEventOption.setSelectedListener(new Adapter_Dialog_EventOption.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object o, boolean isOnFocus) {
                // The report pairs this option's getAvatarEventDialogEntityId with the type
                // recorded by the last mode tap.
                DialogListBean dialogListBean = (DialogListBean) o;
                if (dialogListBean != null) {
                    if (selectedListener != null) {
                        selectedListener.onItemSelected(type, loginClick, dialogListBean.getAvatarEventDialogEntityId());
                    }
                    dismiss();
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.dialog_img_compatible_mode:
                type = 1;
                // With options present this tap only records type 1 and shows the list, leaving
                // the report to the option listener set in initListener.
                if (dialogListBeanList != null && dialogListBeanList.size() > 0) {
                    item_rl_optionListBg.setVisibility(View.VISIBLE);
                } else {
                    item_rl_optionListBg.setVisibility(View.GONE);
                    if (selectedListener != null) {
                        // No options to choose from, so type 1 is reported at once with entity id
                        // 0 and the dialog closes.
                        selectedListener.onItemSelected(1, loginClick, 0);
                    }
                    dismiss();
                }
                break;
            case R.id.dialog_img_standard_mode:
                // Same flow as the compatible branch, but with type 2.
                type = 2;
                if (dialogListBeanList != null && dialogListBeanList.size() > 0) {
                    item_rl_optionListBg.setVisibility(View.VISIBLE);
                } else {
                    if (selectedListener != null) {
                        selectedListener.onItemSelected(2, loginClick, 0);
                    }
                    dismiss();
                }
                break;
        }
    }

    private OnItemSelectedListener selectedListener;

    public interface OnItemSelectedListener {
        boolean onItemSelected(int type, boolean loginClick, long dialogEntityId);
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The id check limits the update to check_panel, the only button this listener is
        // registered on.
        int i = buttonView.getId();
        if (i == R.id.check_panel) {
            if (buttonView.isChecked()) {
                loginClick = true;
            } else {
                loginClick = false;
            }
        }
    }
}
