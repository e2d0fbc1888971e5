/*
 * Popup window that edits a list of aside strings in a vertical RecyclerView driven by
 * Adapter_UnityEditor_AsideList. The constructor inflates and wires the views, applies window
 * settings only if that worked, then seeds the adapter with one empty string. The adapter reports
 * each edit through onChanged, which replaces asideList and shows or hides the clear button.
 * Confirm hands the latest asideList to the registered UnityAsideEditorListener, close hands it
 * false and null, and both then dismiss the window.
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
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.ui.adapter.Adapter_UnityEditor_AsideList;
import com.calnonor.app.utils.DisplayUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class PopWindow_Unity_AsideEditor extends PopupWindow implements View.OnClickListener {
    private final Context mCtx;
    private View containerView;
    /**
     * Re-read from the host Activity on every showWindowInDefault call, so only alpha is changed
     * before the attributes are written back.
     */
    private WindowManager.LayoutParams params;
    private RecyclerView rv_UAEPop_asideList;
    private RelativeLayout rl_UAEPop_asideClearBtn;
    private AppCompatImageView img_UAEPop_closeBtn;
    private AppCompatImageView img_UAEPop_focusRequest;
    private AppCompatImageView img_UAEPop_wrap;
    private AppCompatImageView img_UAEPop_confirmBtn;
    /**
     * Optional; both close and confirm skip the callback while it is null.
     */
    private UnityAsideEditorListener listener;


    private Adapter_UnityEditor_AsideList adapter_unityEditor_asideList;
    /**
     * Starts as the one-element list from initData, then becomes whatever list reference the
     * adapter last passed to onChanged; confirm reports this reference.
     */
    private List<String> asideList;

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

    public interface UnityAsideEditorListener {
        void editorCompleted(boolean choseState, List<String> asideList);
    }

    /**
     * The context must be an Activity, because showWindowInDefault casts it to one. The fixed
     * 320dp height is converted to pixels for the current density by DisplayUtil.dip2px.
     */
    public PopWindow_Unity_AsideEditor(Context context) {
        this.mCtx = context;
        if (initView()) {
            setContentView(containerView);// 设置View
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);// 设置弹出窗口的宽
            setHeight(DisplayUtil.dip2px(context, 320));// 设置弹出窗口的高
            setFocusable(true);// 设置弹出窗口可获取焦点
            setOutsideTouchable(false); // 设置弹出窗口外部不可点击
            setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.default_color_transparent)));// 设置弹出窗口的背景
            setAnimationStyle(R.style.shop_popup_window_anim);// 设置弹出窗口的动画
        }
        initData();
    }


    /**
     * Gravity.CENTER makes the offsets relative to the screen centre, so x 0 and y -90dp place the
     * window 90dp above centre.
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
     * Inflating with a null parent drops the layout root's own size params, so the window's width
     * and height govern. Any exception is printed and becomes false, and the constructor then
     * skips window setup.
     */
    private boolean initView() {
        try {
            LayoutInflater inflater = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            containerView = inflater.inflate(R.layout.pop_layout_unity_asideeditor, null);
            rv_UAEPop_asideList = (RecyclerView) containerView.findViewById(R.id.rv_UAEPop_asideList);
            LinearLayoutManager manager = new LinearLayoutManager(mCtx);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            rv_UAEPop_asideList.setLayoutManager(manager);
            adapter_unityEditor_asideList = new Adapter_UnityEditor_AsideList(mCtx);
            rv_UAEPop_asideList.setAdapter(adapter_unityEditor_asideList);

            rl_UAEPop_asideClearBtn = (RelativeLayout) containerView.findViewById(R.id.rl_UAEPop_asideClearBtn);
            img_UAEPop_closeBtn = (AppCompatImageView) containerView.findViewById(R.id.img_UAEPop_closeBtn);
            img_UAEPop_focusRequest = (AppCompatImageView) containerView.findViewById(R.id.img_UAEPop_focusRequest);
            img_UAEPop_wrap = (AppCompatImageView) containerView.findViewById(R.id.img_UAEPop_wrap);
            img_UAEPop_confirmBtn = (AppCompatImageView) containerView.findViewById(R.id.img_UAEPop_confirmBtn);

            initListener();
            // Hidden at first even though initData seeds one entry; it appears only once onChanged
            // reports a non-empty list.
            rl_UAEPop_asideClearBtn.setVisibility(View.GONE);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Must run after initView, which creates the adapter this uses.
     */
    private void initData() {
        asideList = new ArrayList<>();
        asideList.add("");
        adapter_unityEditor_asideList.setData(asideList);
    }

    private void initListener() {
        adapter_unityEditor_asideList.setEditorStateListener(new Adapter_UnityEditor_AsideList.AsideEditorStateListener() {
            @Override
            public void onChanged(List<String> tempAside) {
                // Keeps the adapter's list reference, not a copy; a null or empty list hides the
                // clear button.
                asideList = tempAside;
                if (asideList != null && asideList.size() > 0) {
                    rl_UAEPop_asideClearBtn.setVisibility(View.VISIBLE);
                } else {
                    rl_UAEPop_asideClearBtn.setVisibility(View.GONE);
                }
            }
        });

        rl_UAEPop_asideClearBtn.setOnClickListener(this);
        img_UAEPop_closeBtn.setOnClickListener(this);
        img_UAEPop_focusRequest.setOnClickListener(this);
        img_UAEPop_wrap.setOnClickListener(this);
        img_UAEPop_confirmBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_UAEPop_asideClearBtn:
                // Hidden directly after clearing, without relying on an onChanged callback.
                adapter_unityEditor_asideList.clearAsideList();
                rl_UAEPop_asideClearBtn.setVisibility(View.GONE);
                break;
            case R.id.img_UAEPop_closeBtn:
                if (listener != null) {
                    // False marks the edit as abandoned, and no list is passed.
                    listener.editorCompleted(false, null);
                }
                dismiss();
                break;
            case R.id.img_UAEPop_focusRequest:
                adapter_unityEditor_asideList.requestTailFocus();
                break;
            case R.id.img_UAEPop_wrap:
                adapter_unityEditor_asideList.requestTailWrap();
                break;
            case R.id.img_UAEPop_confirmBtn:
                if (listener != null) {
                    // Still the seeded one-element list if the adapter never called onChanged.
                    listener.editorCompleted(true, asideList);
                }
                dismiss();
                break;
        }
    }

    /**
     * Replaces any earlier listener; null turns both callbacks off.
     */
    public void setAsideListener(UnityAsideEditorListener unityAsideEditorListener) {
        this.listener = unityAsideEditorListener;
    }

}
