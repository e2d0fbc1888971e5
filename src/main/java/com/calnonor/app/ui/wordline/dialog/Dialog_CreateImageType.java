/*
 * A bottom-anchored picker, full screen width and 40% of the screen height, that lists the given
 * strings through Adapter_Dialog_Common. Tapping a nonblank item passes its text to
 * OnItemCloseListener.selectAction and then closes the picker. The confirm and close buttons only
 * dismiss and report nothing, so a choice is delivered only by a tap. The strings are copied when
 * the picker is built, so the caller can reuse its own list.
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

import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.wordline.adapter.Adapter_Dialog_Common;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 选项对话框
 */
public class Dialog_CreateImageType extends Base_Dialog implements View.OnClickListener {

    private final Context mCtx;
    private RecyclerView dialog_rec_openness_selectList;
    private AppCompatTextView event_edit_role_select_determine;
    private AppCompatImageView event_edit_role_select_Close;
    private OnItemCloseListener Listener;
    private Adapter_Dialog_Common adapterDialogOpenness;
    /**
     * The picker's own copy of the options, filled once in the constructor and handed to the
     * adapter in initData.
     */
    private List<String> list = new ArrayList<>();


    /**
     * A null list gives an empty picker. The listener may be null, in which case a tap just closes
     * the picker.
     */
    public Dialog_CreateImageType(Context context, List<String> lists, OnItemCloseListener onItemSelectedListener) {
        super(context, R.style.dialog_Translucent);
        mCtx = context;
        if (list == null) {
            list = new ArrayList<String>();
        } else {
            list.clear();
        }
        // addAll copies the entries, so later changes to the caller's list do not reach this
        // picker.
        if (lists != null) {
            list.addAll(lists);
        }
        Listener = onItemSelectedListener;
    }

    @Override
    protected void setContentLayout() {
        // Android requires window features to be requested before content is set, so this must
        // stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_select_openness, null));
        Window window = getWindow();
        // 设置显示位置
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // 调整尺寸
        wl.width = (int) (dm.widthPixels * 1.0);
        wl.height = (int) (dm.heightPixels * 0.4);
        window.setAttributes(wl);
        // 设置可取消
        this.setCancelable(true);
    }

    @Override
    protected void initView() {
        event_edit_role_select_determine = findViewById(R.id.event_edit_role_select_determine);
        event_edit_role_select_Close = findViewById(R.id.event_edit_role_select_Close);
        dialog_rec_openness_selectList = findViewById(R.id.dialog_rec_openness_selectList);
        // The adapter is created here so that initData can hand it the options and initListener
        // can attach the tap listener.
        adapterDialogOpenness = new Adapter_Dialog_Common(mCtx);
        dialog_rec_openness_selectList.setAdapter(adapterDialogOpenness);

    }

    @Override
    protected void initData() {
        adapterDialogOpenness.setData(list);
    }


    @Override
    protected void initListener() {
        event_edit_role_select_determine.setOnClickListener(this);
        event_edit_role_select_Close.setOnClickListener(this);
        adapterDialogOpenness.setSelectedListener(new Adapter_Dialog_Common.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object obj, boolean isOnFocus) {
                // Items are the option strings, so the cast holds for lists built by the
                // constructor.
                String bean = (String) obj;
                // A blank item is neither reported nor closes the picker.
                if (StringUtil.isNotBlank(bean)) {
                    if (Listener != null) {
                        Listener.selectAction(bean);
                    }
                    // Dismissing after the callback means the caller's selectAction runs while the
                    // picker is still showing.
                    dismiss();
                }

                return false;
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Confirm closes without reporting anything, just like the close button.
            case R.id.event_edit_role_select_determine:
                dismiss();
                break;
            case R.id.event_edit_role_select_Close:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 选择选项后的回调
     */
    public interface OnItemCloseListener {
        void disMiss();

        void selectAction(String action);

    }

    /**
     * Replaces the listener given to the constructor; it must be set before a tap to receive that
     * choice.
     */
    public void setVideoListener(OnItemCloseListener videoListener) {
        Listener = videoListener;
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }
}
