/*
 * Shows a bottom sheet that lists a drama's episodes and scrolls to the episode currently being
 * played. initData sends a GET request for the list. Its success handler replaces
 * piaGameDramaInfoArrayList and calls redrawContribution, which finds curSubDrama in the list and
 * passes the list, that index and piaDramaDetail to the adapter created in initView. A listener
 * registered with setSelectedCallback receives onCompleted(3) when the close view is tapped, or
 * onCompleted(1) when the request fails with code 10000, and the sheet is dismissed after either
 * call.
 */
package com.calnonor.app.ui.piascript.activity.gamestart.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_CurSubDrama;
import com.calnonor.app.datamodel.Network_PiaDramaDetail;
import com.calnonor.app.datamodel.PiaGameDramaInfo;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectPiaGameDramaInfo;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.piascript.activity.gamestart.adapter.Adapter_Dialog_Game_Cutting;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Pia_Game_Cutting extends Base_Dialog implements View.OnClickListener {

    private AppCompatTextView dialog_tv_Round_Task_got;
    private RecyclerView dialog_rec_pia_game_cutting;

    private final Context mCtx;
    private final Entity_CurSubDrama curSubDrama;
    private final Long ipId;
    private final int pageNum = 1;
    private final List<Network_PiaDramaDetail> mData = new ArrayList<>();
    private final Network_PiaDramaDetail piaDramaDetail;
    private List<PiaGameDramaInfo> piaGameDramaInfoArrayList = new ArrayList<>();
    /**
     * Index of the current episode in the fetched list. It starts at 0 and changes only on a
     * match, so if no id matches, the first item is marked as current.
     */
    private int position = 0;

    public Dialog_Pia_Game_Cutting(Context context, Entity_CurSubDrama curSubDrama, Network_PiaDramaDetail piaDramaDetail) {
        super(context, R.style.dialog_Translucent);
        this.curSubDrama = curSubDrama;
        this.piaDramaDetail = piaDramaDetail;
        this.mCtx = context;
        this.ipId = null;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_pia_game_cutting, null));
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // Sets full width and 90% of the screen height, truncated to ints: a 1080 x 2340 px
        // display gives 1080 x 2106 px.
        lp.width = (int) (dm.widthPixels * 1.0);// 宽度
        lp.height = (int) (dm.heightPixels * 0.9);// 高度
        window.setAttributes(lp);
        // Back can't close the sheet. Only the close view or a failure with code 10000 dismisses
        // it in this class.
        setCancelable(false);
    }

    @Override
    protected void initView() {

        dialog_tv_Round_Task_got = findViewById(R.id.dialog_tv_Round_Task_got);//关闭弹窗
        dialog_rec_pia_game_cutting = findViewById(R.id.dialog_rec_pia_game_cutting);

        adapterDialogGameCutting = new Adapter_Dialog_Game_Cutting(mCtx);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mCtx);
        // Stacking from the end fills the list from the bottom, so a short list sits against the
        // bottom edge of the sheet.
        mLayoutManager.setStackFromEnd(true);
        dialog_rec_pia_game_cutting.setLayoutManager(mLayoutManager);
        dialog_rec_pia_game_cutting.setAdapter(adapterDialogGameCutting);

    }

    @Override
    protected void initData() {
        network_selectPiaGameDramaInfo();

    }

    @Override
    protected void initListener() {
        dialog_tv_Round_Task_got.setOnClickListener(this);
    }

    private Dialog_Pia_Game_Cutting.OnSelectCompletedCallback callback;

    public Dialog_Pia_Game_Cutting setSelectedCallback(Dialog_Pia_Game_Cutting.OnSelectCompletedCallback onSelectCompletedCallback) {
        this.callback = onSelectCompletedCallback;
        return this;
    }

    public interface OnSelectCompletedCallback {
        void onCompleted(int btnNum);
    }

    @Override
    public void onClick(View v) {
        // Code 3 tells the listener that the user closed the sheet.
        if (v.getId() == R.id.dialog_tv_Round_Task_got) {//关闭弹窗
            if (callback != null) {
                callback.onCompleted(3);
            }
            dismiss();
        }
    }

    private Adapter_Dialog_Game_Cutting adapterDialogGameCutting;

    private void redrawContribution() {
        // Empty data skips the update, so the adapter receives nothing from this method and no
        // scroll happens.
        if (piaGameDramaInfoArrayList != null && piaGameDramaInfoArrayList.size() > 0) {
            for (int i = 0; i < piaGameDramaInfoArrayList.size(); i++) {
                LogManager.i("PiaSubDramaIdlist " + piaGameDramaInfoArrayList.get(i).getPiaSubDramaId());
                LogManager.i("PiaSubDramaId " + curSubDrama.getPiaSubDramaId());
                // Compares episode ids with equals. If several match, the last matching index is
                // kept.
                if (piaGameDramaInfoArrayList.get(i).getPiaSubDramaId().equals(curSubDrama.getPiaSubDramaId())) {
                    LogManager.i("相同");
                    position = i;
                }

            }
            // The adapter must already exist, so this only works once initView has run before the
            // response arrives.
            adapterDialogGameCutting.setData(piaGameDramaInfoArrayList, position, piaDramaDetail);
            //当前第几集
            dialog_rec_pia_game_cutting.scrollToPosition(position);
        }
    }

    /**
     * 请求剧集信息列表
     */
    private void network_selectPiaGameDramaInfo() {
        Network_SelectPiaGameDramaInfo requestParam = new Network_SelectPiaGameDramaInfo();

        RequestManager.getInstance().requestListDataByGet(mCtx, requestParam, PiaGameDramaInfo.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object c, String json) {
                // Converts the response data back to JSON and parses it again, so the items become
                // typed PiaGameDramaInfo objects whatever form getData returns them in.
                List<PiaGameDramaInfo> data = JSON.parseArray(JSON.toJSONString(response.getData()), PiaGameDramaInfo.class);

                if (piaGameDramaInfoArrayList == null) {
                    piaGameDramaInfoArrayList = new ArrayList<>();
                } else {
                    // Clearing before adding means a repeated response replaces the list instead
                    // of appending duplicates.
                    piaGameDramaInfoArrayList.clear();
                }

                if (data != null && data.size() > 0) {
                    piaGameDramaInfoArrayList.addAll(data);
                }

                redrawContribution();
            }

            @Override
            public void onFailure(Response_JsonModel response, Object c, String json) {
                // Only failure code 10000 closes the sheet and reports 1 to the listener. Other
                // failures, and timeouts, leave the sheet open until the close view is tapped.
                if (response.getCode().equals("10000")) {
                    if (callback != null) {
                        callback.onCompleted(1);
                    }
                    dismiss();
                }
            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }
}
