/*
 * Shows a bottom sheet listing the two choices 是 and 否 in a RecyclerView and reports a tapped
 * choice as its text. A tap on a non-blank item calls selectAction on the listener and closes the
 * dialog in one step, so no separate confirmation is needed. The confirm and close buttons both
 * only dismiss without reporting anything. The listener can be given in the constructor or swapped
 * later with setVideoListener, and may be null, in which case a tap just closes the dialog.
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
import com.calnonor.app.ui.wordline.adapter.Adapter_Dialog_Openness;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Dialog_SelectOpenness extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    /**
     * Receiver of the chosen text; it is checked for null before each use.
     */
    private OnItemCloseListener Listener;
    private RecyclerView dialog_rec_openness_selectList;
    private AppCompatTextView event_edit_role_select_determine;
    private AppCompatImageView event_edit_role_select_Close;
    private Adapter_Dialog_Openness adapterDialogOpenness;
    private List<String> list = new ArrayList<>();

    public Dialog_SelectOpenness(Context context,
                                 OnItemCloseListener onItemSelectedListener
    ) {
        super(context, R.style.dialog_Translucent);
        this.mCtx = context;
        this.Listener = onItemSelectedListener;
    }

    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_select_openness, null));
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics metrics = mCtx.getResources().getDisplayMetrics();
        int width = (int) (metrics.widthPixels * 1.00);
        // Full screen width and 40% of the screen height, e.g. 1080×2400 px gives a 1080×960 px
        // sheet.
        int height = (int) (metrics.heightPixels * 0.4);
        lp.width = width;
        lp.height = height;
        window.setAttributes(lp);
        setCancelable(true);
    }


    @Override
    protected void initView() {
        event_edit_role_select_determine = findViewById(R.id.event_edit_role_select_determine);
        event_edit_role_select_Close = findViewById(R.id.event_edit_role_select_Close);
        dialog_rec_openness_selectList = findViewById(R.id.dialog_rec_openness_selectList);
        // The adapter is created and attached here so initData and initListener can reach it; both
        // depend on initView having run first.
        adapterDialogOpenness = new Adapter_Dialog_Openness(mCtx);
        dialog_rec_openness_selectList.setAdapter(adapterDialogOpenness);
    }

    @Override
    protected void initData() {
        // The list is cleared before refilling, so a repeated initData still yields exactly the
        // two entries rather than duplicates.
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        list.add("是");
        list.add("否");
        adapterDialogOpenness.setData(list);
    }

    @Override
    protected void initListener() {
        event_edit_role_select_determine.setOnClickListener(this);
        event_edit_role_select_Close.setOnClickListener(this);

        adapterDialogOpenness.setSelectedListener(new Adapter_Dialog_Openness.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object data, boolean isOnFocus) {
                // The adapter delivers the item as Object; the cast to String holds because the
                // data set contains only strings.
                String selectData = (String) data;
                if (StringUtil.isNotBlank(selectData)) {
                    if (null != Listener) {
                        Listener.selectAction(selectData);
                    }
                    dismiss();
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Confirm behaves like close: a choice is already reported on tap, so both buttons
            // just dismiss.
            case R.id.event_edit_role_select_determine: {
                dismiss();
                break;
            }
            case R.id.event_edit_role_select_Close: {
                dismiss();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Replaces any listener given to the constructor; taps after this call report to the new one.
     */
    public void setVideoListener(OnItemCloseListener videoListener) {
        this.Listener = videoListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface OnItemCloseListener {
        void disMiss();

        void selectAction(String category);
    }
}
