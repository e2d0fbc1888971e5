/*
 * Loads a list of script styles from the server into a bottom-anchored dialog and hands the style
 * the user taps back to the caller. setContentLayout sizes the window to full width and 60% of
 * screen height. initView creates the adapter, and the request started in initData later fills it
 * through setData. initListener uses that adapter, so it must run after initView; it forwards the
 * tapped style to the callback and then closes the dialog.
 */
package com.calnonor.app.ui.unity.room.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_DramaStyle;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectDramaStyleList;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.unity.room.editround.adapter.Dialog_Adapter_ScriptStyleList;

import java.util.ArrayList;
import java.util.List;

/**
 *  剧本风格
 */
public class Dialog_Script_Stylelist extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    private OnSelectCompletedCallback callback;
    private RecyclerView dialog_rec_styleList;

    private Dialog_Adapter_ScriptStyleList adapterScriptStyleList;


    /**
     * Handed to the adapter as its data; each successful load clears and refills it rather than
     * replacing it.
     */
    private List<Entity_DramaStyle> dramaStyles = new ArrayList<>();

    /**
     * The callback may be null here and can be replaced later with setSelectedCallback.
     */
    public Dialog_Script_Stylelist(final Context context, OnSelectCompletedCallback onSelectedListener) {
        super(context, R.style.dialog_Translucent_NoBackground);
        mCtx = context;
        callback = onSelectedListener;
    }

    @Override
    protected void setContentLayout() {
        // 绑定布局
        final LayoutInflater inflater = LayoutInflater.from(mCtx);
        View v = inflater.inflate(R.layout.dialog_script_style, null);
        setContentView(v);

        final Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);

        final android.view.WindowManager.LayoutParams lp = window.getAttributes();
        // For example, on a 1080x2340 screen the window becomes 1080 wide and (int)(0.6*2340) =
        // 1404 high.
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        final float scaleWidth = 1.0f;
        lp.width = (int) (scaleWidth * dm.widthPixels);
        lp.height = (int) (0.6 * dm.heightPixels);
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.myStyle);

        setCancelable(true);

        setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_rec_styleList = findViewById(R.id.dialog_rec_styleList);
        adapterScriptStyleList = new Dialog_Adapter_ScriptStyleList(mCtx);
        dialog_rec_styleList.setAdapter(adapterScriptStyleList);
    }

    @Override
    protected void initData() {
        network_selectDramaStyleList();
    }

    @Override
    protected void initListener() {
        // A null item does nothing, so the dialog stays open; otherwise the callback runs before
        // dismiss, while the dialog is still showing.
        adapterScriptStyleList.setSelectedListener(new Dialog_Adapter_ScriptStyleList.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object obj, boolean isOnFocus) {
                Entity_DramaStyle style = (Entity_DramaStyle) obj;
                if (style != null) {
                    if (callback != null) {
                        callback.onDismiss(style);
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

        }
    }

    /**
     * Closing by back press or by touching outside also ends here, and the callback is not called
     * on that path.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Replaces any callback given to the constructor and returns this so the call can be chained.
     */
    public Dialog_Script_Stylelist setSelectedCallback(OnSelectCompletedCallback onSelectedCallback) {
        callback = onSelectedCallback;
        return this;
    }

    public interface OnSelectCompletedCallback {
        /**
         * Called only after an item is tapped, with the style that was chosen.
         */
        void onDismiss(Entity_DramaStyle style);
    }


    /**
     * 选择风格
     */
    private void network_selectDramaStyleList() {
        // The payload is turned back into JSON text and parsed as an array, so whatever generic
        // structure getData holds becomes typed Entity_DramaStyle objects.
        Network_SelectDramaStyleList getNetwork_userMessageList = new Network_SelectDramaStyleList();
        RequestManager.getInstance().requestListDataByGet(mCtx, getNetwork_userMessageList, Entity_DramaStyle.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel data, Object responseSupport, String responseJson) {
                //获得JsonArray串
                String jsongetData = JSON.toJSONString(data.getData());
                List<Entity_DramaStyle> dramaStyleList = JSON.parseArray(jsongetData, Entity_DramaStyle.class);

                if (dramaStyles == null) {
                    dramaStyles = new ArrayList<Entity_DramaStyle>();
                } else {
                    dramaStyles.clear();
                }

                // A null or empty result leaves the list cleared, so the adapter shows no styles.
                if (dramaStyleList != null && dramaStyleList.size() > 0) {
                    dramaStyles.addAll(dramaStyleList);
                }

                adapterScriptStyleList.setData(dramaStyles);

            }

            // On failure or timeout the list is left as it was, which is still empty on the first
            // load.
            @Override
            public void onFailure(Response_JsonModel data, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }
}
