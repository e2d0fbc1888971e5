/*
 * Shows a centred dialog for a newly unlocked plot, with the sub-drama number in a custom font and
 * one of two bodies chosen by showType. With showType 1 it shows the mission notice text from
 * missionNoticeBean. With any other value it fetches a list of sub-dramas, marks the current one
 * and takes the how-to-play text from curSubDrama. The got button passes the fetched list to
 * OnFunctionListener with function 0 and then dismisses. missionNoticeBean must be non-null, as
 * initView reads it unconditionally.
 */
package com.calnonor.app.ui.piascript.activity.gamestart.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_CurSubDrama;
import com.calnonor.app.datamodel.GameDramaInfoResponseList;
import com.calnonor.app.datamodel.Network_PiaDramaDetail;
import com.calnonor.app.datamodel.PiaGameDramaInfo;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectPiaGameDramaInfo;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.piascript.activity.gamestart.adapter.Adapter_Dialog_Game_Cutting;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 剧本杀解锁新剧情
 */

public class Dialog_Pia_Game_Unlock_newPlot extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    private AppCompatTextView dialog_tv_game_unlock_got;
    private AppCompatTextView dialog_unlock_left;
    private AppCompatTextView dialog_unlock_number;
    private AppCompatTextView dialog_unlock_right;
    private AppCompatTextView dialog_tv_HowPlay;
    private AppCompatTextView dialog_game_content;
    private RelativeLayout rl_new_task;
    private RecyclerView dialog_rec_pia_game_unlock;
    private Adapter_Dialog_Game_Cutting adapterDialogGameCutting;
    private OnFunctionListener callback;
    private final int showType;
    private final GameDramaInfoResponseList missionNoticeBean;
    private final Entity_CurSubDrama curSubDrama;
    private final Network_PiaDramaDetail piaDramaDetail;
    /**
     * Starts empty and is refilled in place by the network callback; the same list reference goes
     * to the adapter and to the listener.
     */
    private List<PiaGameDramaInfo> piaGameDramaInfoArrayList = new ArrayList<>();

    /**
     * 构造器
     *
     * @param context 上下文
     */
    public Dialog_Pia_Game_Unlock_newPlot(Context context, int showType, Entity_CurSubDrama curSubDrama, Network_PiaDramaDetail piaDramaDetail, GameDramaInfoResponseList missionNoticeBean) {
        super(context, R.style.dialog_Translucent);
        this.showType = showType;
        this.curSubDrama = curSubDrama;
        this.piaDramaDetail = piaDramaDetail;
        this.missionNoticeBean = missionNoticeBean;
        this.mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        // Must come before setContentView, since Android rejects window feature requests once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_pia_game_unlock_new_plot, null);
        setContentView(view);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);
        final WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // 80% of the width by 70% of the height, for example 864 x 1638 on a 1080 x 2340 screen.
        params.height = (int) (dm.heightPixels * 0.7);
        params.width = (int) (dm.widthPixels * 0.8);
        window.setAttributes(params);
        // Neither the back key nor an outside touch closes it; only the got button does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);  //点击外部无法取消弹框
    }

    @Override
    protected void initView() {
        dialog_unlock_left = this.findViewById(R.id.dialog_unlock_left);
        dialog_unlock_number = this.findViewById(R.id.dialog_unlock_number);
        dialog_unlock_right = this.findViewById(R.id.dialog_unlock_right);
        dialog_tv_game_unlock_got = this.findViewById(R.id.dialog_tv_game_unlock_got);
        dialog_game_content = this.findViewById(R.id.dialog_game_content);
        // Lets a long mission notice scroll inside the text view.
        dialog_game_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        dialog_tv_HowPlay = this.findViewById(R.id.dialog_tv_HowPlay);
        rl_new_task = this.findViewById(R.id.rl_new_task);

        //获取字体
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/vcoser_level.ttf");
        dialog_unlock_number.setTypeface(typeface);
        dialog_unlock_left.setTypeface(typeface);
        dialog_unlock_right.setTypeface(typeface);
        // Appending an empty string turns the number into text; setText with an int would be read
        // as a string resource id instead.
        dialog_unlock_number.setText(missionNoticeBean.getSubDramaNum() + "");

        dialog_rec_pia_game_unlock = this.findViewById(R.id.dialog_rec_pia_game_unlock);
        adapterDialogGameCutting = new Adapter_Dialog_Game_Cutting(mCtx);
        dialog_rec_pia_game_unlock.setAdapter(adapterDialogGameCutting);
    }

    @Override
    protected void initData() {
        // showType 1 needs no request. Any other value starts the fetch and shows the list area,
        // which stays empty until a response arrives.
        if (showType == 1) {
            dialog_game_content.setVisibility(View.VISIBLE);
            dialog_rec_pia_game_unlock.setVisibility(View.GONE);
            // Concatenation turns the notice into a String before it is shown.
            dialog_game_content.setText(missionNoticeBean.getMissionNotice() + "");
            rl_new_task.setVisibility(View.GONE);
        } else {
            rl_new_task.setVisibility(View.VISIBLE);
            dialog_game_content.setVisibility(View.GONE);
            dialog_rec_pia_game_unlock.setVisibility(View.VISIBLE);
            network_selectPiaGameDramaInfo();
            // The how-to-play text is replaced only when the current sub-drama has a non-blank
            // notice; otherwise the layout's own text stays.
            if (null != curSubDrama && StringUtil.isNotBlank(curSubDrama.getMissionNotice())) {
                dialog_tv_HowPlay.setText(curSubDrama.getMissionNotice());
            }
        }

    }

    @Override
    protected void initListener() {
        dialog_tv_game_unlock_got.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_tv_game_unlock_got) {
            if (null != callback) {
                // Passes the list field itself, which is empty if the request has not succeeded
                // yet, or with showType 1, where no request is made.
                callback.onTrigger(0, piaGameDramaInfoArrayList);
            }
            dismiss();
        }
    }

    /**
     * Chainable after the constructor; without a listener the button only dismisses.
     */
    public Dialog_Pia_Game_Unlock_newPlot setSelectedCallback(OnFunctionListener callback) {
        this.callback = callback;
        return this;
    }

    public interface OnFunctionListener {
        void onTrigger(int function, List<PiaGameDramaInfo> roleBeans);
    }


    /**
     * 查看其他子剧情
     */
    private void network_selectPiaGameDramaInfo() {
        final Network_SelectPiaGameDramaInfo selectPiaDramaInfo = new Network_SelectPiaGameDramaInfo();
        // onTimeOut and onFailure do nothing, so after an error the list and the adapter stay as
        // they were.
        RequestManager.getInstance().requestListDataByGet(mCtx, selectPiaDramaInfo, PiaGameDramaInfo.class, new RequestManager.IResponseResultCallBack() {
            // Index handed to the adapter as the current sub-drama; it stays 0 when no item
            // matches.
            private int position = 0;

            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // Writes the untyped data payload back to JSON text and parses it again to get a
                // typed PiaGameDramaInfo list.
                List<PiaGameDramaInfo> models = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), PiaGameDramaInfo.class);
                // Clears and refills the existing list instead of replacing it, so the reference
                // already given to the adapter stays the one in use.
                if (piaGameDramaInfoArrayList == null) {
                    piaGameDramaInfoArrayList = new ArrayList<>();
                } else {
                    piaGameDramaInfoArrayList.clear();
                }
                if (models != null && models.size() > 0) {
                    piaGameDramaInfoArrayList.addAll(models);
                }
                // The last item whose piaSubDramaId equals the current one wins. With ids A, B, C
                // and current C, the position becomes 2. A null curSubDrama leaves it at 0.
                for (int i = 0; i < piaGameDramaInfoArrayList.size(); i++) {
                    if (null != curSubDrama && piaGameDramaInfoArrayList.get(i).getPiaSubDramaId().equals(curSubDrama.getPiaSubDramaId())) {
                        position = i;
                    }
                }

                // The adapter gets the full list, the marked position and the drama detail.
                adapterDialogGameCutting.setData(piaGameDramaInfoArrayList, position, piaDramaDetail);
            }

            @Override
            public void onTimeOut() {
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
            }
        }, true, true, true);
    }

}
