/*
 * Popup window that edits a list of line strings in a vertical RecyclerView driven by
 * Adapter_UnityEditor_LinesList. Construction inflates and wires the views, configures the window
 * only if that worked, then seeds the adapter with one empty string. Each change the adapter
 * reports through onChanged replaces linesList. Confirm passes that list to the
 * UnityLinesEditorListener and dismisses, while close only dismisses.
 */
package com.calnonor.app.ui.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.ui.adapter.Adapter_UnityEditor_LinesList;
import com.calnonor.app.utils.DisplayUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class PopWindow_Unity_LinesEditor extends PopupWindow implements View.OnClickListener{
    private final Context mCtx;
    private View containerView;
    /**
     * Re-read from the host Activity on each showWindowInDefault call before alpha is written
     * back.
     */
    private WindowManager.LayoutParams params;
    private RecyclerView rv_ULEPop_linesList;

    private AppCompatImageView img_ULEPop_closeBtn;
    private AppCompatImageView img_ULEPop_confirmBtn;

    /**
     * Optional; confirm skips the callback while it is null.
     */
    private UnityLinesEditorListener listener;


    private Adapter_UnityEditor_LinesList adapter_unityEditor_linesList;
    /**
     * Starts as the seeded one-element list and is replaced by each list reference the adapter
     * sends.
     */
    private List<String> linesList;

    @Retention(RetentionPolicy.SOURCE)
    public @interface VerticalPosition {
        int CENTER = 0;
        int ABOVE = 1;
        int BELOW = 2;
        int ALIGN_TOP = 3;
        int ALIGN_BOTTOM = 4;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface HorizontalPosition {
        int CENTER = 0;
        int LEFT = 1;
        int RIGHT = 2;
        int ALIGN_LEFT = 3;
        int ALIGN_RIGHT = 4;
    }

    public interface UnityLinesEditorListener {
        void editorCompleted(List<String> linesList);
    }

    /**
     * The context must be an Activity, since showWindowInDefault casts it. WRAP_CONTENT height
     * lets the window size itself to the inflated layout.
     */
    public PopWindow_Unity_LinesEditor(Context context) {
        this.mCtx = context;
        if (initView()) {
            setContentView(containerView);// 设置View
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);// 设置弹出窗口的宽
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);// 设置弹出窗口的高
            setFocusable(true);// 设置弹出窗口可获取焦点
            setOutsideTouchable(false); // 设置弹出窗口外部不可点击
            setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.default_color_transparent)));// 设置弹出窗口的背景
            setAnimationStyle(R.style.shop_popup_window_anim);// 设置弹出窗口的动画
        }
        initData();
    }


    /**
     * With Gravity.CENTER the y offset of -90dp lifts the window 90dp above the screen centre.
     */
    public void showWindowInDefault() {
        showAtLocation((View) ((Activity) mCtx).getWindow().getDecorView().findViewById(android.R.id.content),
                Gravity.CENTER,
                DisplayUtil.dip2px(mCtx, 0),
                DisplayUtil.dip2px(mCtx, -90));

        //保持背景不透明
        params = (((Activity) mCtx).getWindow().getAttributes());
        params.alpha = 1f;
        ((Activity) mCtx).getWindow().setAttributes(params);
    }

    /**
     * A null parent means the layout root's size params are ignored. Any exception is printed and
     * returns false, so the constructor leaves the window unconfigured.
     */
    private boolean initView() {
        try {
            LayoutInflater inflater = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            containerView = inflater.inflate(R.layout.pop_layout_unity_lineseditor, null);
            rv_ULEPop_linesList = (RecyclerView) containerView.findViewById(R.id.rv_ULEPop_linesList);
            LinearLayoutManager manager = new LinearLayoutManager(mCtx);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            rv_ULEPop_linesList.setLayoutManager(manager);
            adapter_unityEditor_linesList = new Adapter_UnityEditor_LinesList(mCtx);
            rv_ULEPop_linesList.setAdapter(adapter_unityEditor_linesList);

            img_ULEPop_closeBtn = (AppCompatImageView) containerView.findViewById(R.id.img_ULEPop_closeBtn);
            img_ULEPop_confirmBtn = (AppCompatImageView) containerView.findViewById(R.id.img_ULEPop_confirmBtn);


            initListener();

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Needs the adapter, so it runs after initView.
     */
    private void initData() {
        linesList = new ArrayList<>();
        linesList.add("");
        adapter_unityEditor_linesList.setData(linesList);
    }

    private void initListener() {
        adapter_unityEditor_linesList.setEditorStateListener(new Adapter_UnityEditor_LinesList.LinesEditorStateListener() {
            @Override
            public void onChanged(List<String> stringList) {
                // Stored without a null check, so confirm forwards whatever the adapter last sent.
                linesList = stringList;
            }
        });

        img_ULEPop_closeBtn.setOnClickListener(this);
        img_ULEPop_confirmBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_ULEPop_closeBtn:
                // No listener call here, so the caller gets no signal when the edit is cancelled.
                dismiss();
                break;
            case R.id.img_ULEPop_confirmBtn:
                if (listener != null) {
                    // Still the seeded list holding one empty string if the adapter never reported
                    // a change.
                    listener.editorCompleted(linesList);
                }
                dismiss();
                break;
        }
    }

    /**
     * Replaces any earlier listener; null silences confirm.
     */
    public void setLinesListener(UnityLinesEditorListener unityLinesEditorListener) {
        this.listener = unityLinesEditorListener;
    }

}
