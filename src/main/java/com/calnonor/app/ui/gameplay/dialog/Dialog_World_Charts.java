/*
 * Shows a bottom-anchored, full-screen ranking dialog for an AI world: one GET request fetches the
 * sorted entries, the full list goes to a RecyclerView adapter, and the first three entries also
 * fill a fixed three-slot podium. Base_Dialog's hooks build the window, look up the views, start
 * the request and attach the back handler. The request callback writes into the views found in
 * initView, so those lookups must be done before a response arrives. The podium is filled
 * differently for three-or-more, two, one or zero entries, with "暂缺" placed in slots that have no
 * entry.
 */
package com.calnonor.app.ui.gameplay.dialog;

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

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldGResponse;
import com.calnonor.app.datamodel.AvatarAiWorldSortResponse;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAiWorldSortList;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.gameplay.adapter.Adapter_Dialog_World_Charts;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog that displays the ranking list for the world passed in and closes from its back
 * control.
 */
public class Dialog_World_Charts extends Base_Dialog implements View.OnClickListener {

    //UI
    private final Context mCtx;

    /**
     * Scrolling list that receives every fetched entry, including the three also shown on the
     * podium.
     */
    private RecyclerView dialog_rec_chartsList;
    private Adapter_Dialog_World_Charts adapterDialogWorldCharts;



    private AppCompatTextView dialog_tv_back;

    /**
     * Podium decorations for ranks one to three; the response handler sets each to visible
     * whenever the list has at least one entry.
     */
    private AppCompatImageView player_headImg_pendan1;
    private AppCompatImageView player_headImg_pendan2;
    private AppCompatImageView player_headImg_pendan3;

    /**
     * Podium head images for ranks one to three, loaded through Glide only when the matching entry
     * has a non-blank head URL.
     */
    private View_CustomRoundHeadView img_roleHead1;
    private View_CustomRoundHeadView img_roleHead2;
    private View_CustomRoundHeadView img_roleHead3;
    /**
     * Name and heat-value text pairs for each podium rank; a slot with no entry gets "暂缺" as its
     * name and an invisible heat value.
     */
    private AppCompatTextView dialog_tv_NameNo1;
    private AppCompatTextView dialog_tv_heat_valueNo1;
    private AppCompatTextView dialog_tv_NameNo2;
    private AppCompatTextView dialog_tv_heat_valueNo2;
    private AppCompatTextView dialog_tv_NameNo3;
    private AppCompatTextView dialog_tv_heat_valueNo3;

    //Listener
    private final OnSelectCompletedCallback Listener;

    //Data
    private AvatarAiWorldGResponse aiWorldGResponse;

    /**
     * The world response may be null; the request is then sent without a world id.
     */
    public Dialog_World_Charts(Context context, AvatarAiWorldGResponse aiWorldGResponse, OnSelectCompletedCallback onItemSelectedListener) {
        super(context, R.style.dialogNormalDark);
        mCtx = context;
        this.aiWorldGResponse = aiWorldGResponse;
        Listener = onItemSelectedListener;
    }

    //  Dialog基础设置
    @Override
    protected void setContentLayout() {
        // Android requires window features to be requested before setContentView, so this call
        // must stay first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent, so the layout root's own size params are not applied; the
        // window size is set explicitly below.
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_world_charts, null));
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // A transparent window background means only the inflated layout draws, without the
        // default dialog frame behind it.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics displayMetrics = mCtx.getResources().getDisplayMetrics();
        // A factor of 1.0 makes the window the full display size, for example 1080 by 2340 pixels
        // on a 1080 by 2340 display; lowering the factor would shrink it, anchored to the bottom
        // by the gravity above.
        layoutParams.width = (int) (displayMetrics.widthPixels * 1.0);
        layoutParams.height = (int) (displayMetrics.heightPixels * 1.0);
        window.setAttributes(layoutParams);
        // Cancelable, so the system back action and outside touches can also dismiss it, not only
        // the back control.
        setCancelable(true);
    }

    @Override
    protected void initView() {

        dialog_tv_back = findViewById(R.id.dialog_tv_back);

        img_roleHead1 = findViewById(R.id.img_roleHead1);
        player_headImg_pendan1 = findViewById(R.id.player_headImg_pendan1);
        dialog_tv_NameNo1 = findViewById(R.id.dialog_tv_NameNo1);
        dialog_tv_heat_valueNo1 = findViewById(R.id.dialog_tv_heat_valueNo1);
        img_roleHead2 = findViewById(R.id.img_roleHead2);
        player_headImg_pendan2 = findViewById(R.id.player_headImg_pendan2);
        dialog_tv_NameNo2 = findViewById(R.id.dialog_tv_NameNo2);
        dialog_tv_heat_valueNo2 = findViewById(R.id.dialog_tv_heat_valueNo2);
        img_roleHead3 = findViewById(R.id.img_roleHead3);
        player_headImg_pendan3 = findViewById(R.id.player_headImg_pendan3);
        dialog_tv_NameNo3 = findViewById(R.id.dialog_tv_NameNo3);
        dialog_tv_heat_valueNo3 = findViewById(R.id.dialog_tv_heat_valueNo3);

        dialog_rec_chartsList = findViewById(R.id.dialog_rec_chartsList);
        // The adapter starts empty and is filled only when the request succeeds.
        adapterDialogWorldCharts = new Adapter_Dialog_World_Charts(mCtx);
        dialog_rec_chartsList.setAdapter(adapterDialogWorldCharts);
    }

    @Override
    protected void initData() {

        // Starts the ranking request as soon as the dialog's data setup runs.
        network_selectAiWorldSortList();
    }

    @Override
    protected void initListener() {
        dialog_tv_back.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The back control is the only view registered with this listener, so any other id is
        // ignored.
        if (id == R.id.dialog_tv_back) {
            dismiss();
        }
    }

    // ============================ interface =============================
    public interface OnSelectCompletedCallback {
        // 选中item回调
        void onCenterNext(long avatarAiWorldId);
    }

    //网络请求
    private List<AvatarAiWorldSortResponse> avatarAiWorldSortResponseList = new ArrayList<>();
    /**
     * 排行榜
     */
    private void network_selectAiWorldSortList() {
        // Builds the request model; the world id is added only when a world response was supplied.
        Network_SelectAiWorldSortList async = new Network_SelectAiWorldSortList();
        if (aiWorldGResponse != null){
            async.setAvatarAiWorldId(aiWorldGResponse.getAvatarAiWorldId());
        }
        // Issues the GET through the shared RequestManager and parses each result as
        // AvatarAiWorldSortResponse; only the success callback changes the UI.
        RequestManager.getInstance().requestListDataByGet(mCtx, async, AvatarAiWorldSortResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel base, Object clazz, String json) {

                // Re-serialises the response data to a JSON string and parses it back into a typed
                // list, whose null result is checked below.
                List<AvatarAiWorldSortResponse> avatarAiWorldSortResponseList_lately = JSON.parseArray(JSON.toJSONString(base.getData()), AvatarAiWorldSortResponse.class);
                // The same list field is cleared and refilled, so a repeated request replaces the
                // previous ranking instead of appending to it.
                if (avatarAiWorldSortResponseList == null) {
                    avatarAiWorldSortResponseList = new ArrayList<>();
                } else {
                    avatarAiWorldSortResponseList.clear();
                }
                if (avatarAiWorldSortResponseList_lately!=null) {
                    avatarAiWorldSortResponseList.addAll(avatarAiWorldSortResponseList_lately);
                }
                // Guards against the list view not being looked up yet; the adapter is created in
                // the same setup step.
                if (dialog_rec_chartsList!=null) {
                    adapterDialogWorldCharts.setData(avatarAiWorldSortResponseList);
                }

                // Three or more entries: all three podium slots show real data from indices 0 to
                // 2, and entries beyond index 2 appear only in the list.
                if (avatarAiWorldSortResponseList.size()>2){
                    player_headImg_pendan1.setVisibility(View.VISIBLE);
                    img_roleHead1.setVisibility(View.VISIBLE);
                    dialog_tv_NameNo1.setVisibility(View.VISIBLE);
                    dialog_tv_heat_valueNo1.setVisibility(View.VISIBLE);

                    player_headImg_pendan2.setVisibility(View.VISIBLE);
                    img_roleHead2.setVisibility(View.VISIBLE);
                    dialog_tv_NameNo2.setVisibility(View.VISIBLE);
                    dialog_tv_heat_valueNo2.setVisibility(View.VISIBLE);

                    player_headImg_pendan3.setVisibility(View.VISIBLE);
                    img_roleHead3.setVisibility(View.VISIBLE);
                    dialog_tv_NameNo3.setVisibility(View.VISIBLE);
                    dialog_tv_heat_valueNo3.setVisibility(View.VISIBLE);

                    dialog_tv_NameNo1.setText(avatarAiWorldSortResponseList.get(0).getName());
                    // The heat text is the label followed by the entry's exp value, so an exp of
                    // 1500 shows as "热力值：1500".
                    dialog_tv_heat_valueNo1.setText("热力值："+avatarAiWorldSortResponseList.get(0).getExp());

                    dialog_tv_NameNo2.setText(avatarAiWorldSortResponseList.get(1).getName());
                    dialog_tv_heat_valueNo2.setText("热力值："+avatarAiWorldSortResponseList.get(1).getExp());

                    dialog_tv_NameNo3.setText(avatarAiWorldSortResponseList.get(2).getName());
                    dialog_tv_heat_valueNo3.setText("热力值："+avatarAiWorldSortResponseList.get(2).getExp());

                    // A blank head URL skips the load entirely, so the image view keeps whatever
                    // it already shows; the default icon appears only as placeholder or error of
                    // an actual load.
                    if(StringUtil.isNotBlank(avatarAiWorldSortResponseList.get(0).getHeadUrl())){
                        Glide.with(mCtx)
                                .load(avatarAiWorldSortResponseList.get(0).getHeadUrl())
                                .placeholder(R.drawable.icon_default_headicon)
                                .error(R.drawable.icon_default_headicon).into(img_roleHead1);
                    }
                    if(StringUtil.isNotBlank(avatarAiWorldSortResponseList.get(1).getHeadUrl())){
                        Glide.with(mCtx)
                                .load(avatarAiWorldSortResponseList.get(1).getHeadUrl())
                                .placeholder(R.drawable.icon_default_headicon)
                                .error(R.drawable.icon_default_headicon).into(img_roleHead2);
                    }
                    if(StringUtil.isNotBlank(avatarAiWorldSortResponseList.get(2).getHeadUrl())){
                        Glide.with(mCtx)
                                .load(avatarAiWorldSortResponseList.get(2).getHeadUrl())
                                .placeholder(R.drawable.icon_default_headicon)
                                .error(R.drawable.icon_default_headicon).into(img_roleHead3);
                    }
                }else if (avatarAiWorldSortResponseList.size()>1){
                    player_headImg_pendan1.setVisibility(View.VISIBLE);
                    img_roleHead1.setVisibility(View.VISIBLE);
                    dialog_tv_NameNo1.setVisibility(View.VISIBLE);
                    dialog_tv_heat_valueNo1.setVisibility(View.VISIBLE);

                    player_headImg_pendan2.setVisibility(View.VISIBLE);
                    img_roleHead2.setVisibility(View.VISIBLE);
                    dialog_tv_NameNo2.setVisibility(View.VISIBLE);
                    dialog_tv_heat_valueNo2.setVisibility(View.VISIBLE);

                    player_headImg_pendan3.setVisibility(View.VISIBLE);
                    img_roleHead3.setVisibility(View.VISIBLE);
                    dialog_tv_NameNo3.setVisibility(View.VISIBLE);
                    // INVISIBLE rather than GONE keeps the hidden heat text's space, so the podium
                    // layout does not shift.
                    dialog_tv_heat_valueNo3.setVisibility(View.INVISIBLE);
                    dialog_tv_NameNo3.setText("暂缺");

                    dialog_tv_NameNo1.setText(avatarAiWorldSortResponseList.get(0).getName());
                    dialog_tv_heat_valueNo1.setText("热力值："+avatarAiWorldSortResponseList.get(0).getExp());

                    dialog_tv_NameNo2.setText(avatarAiWorldSortResponseList.get(1).getName());
                    dialog_tv_heat_valueNo2.setText("热力值："+avatarAiWorldSortResponseList.get(1).getExp());

                    if(StringUtil.isNotBlank(avatarAiWorldSortResponseList.get(0).getHeadUrl())){
                        Glide.with(mCtx)
                                .load(avatarAiWorldSortResponseList.get(0).getHeadUrl())
                                .placeholder(R.drawable.icon_default_headicon)
                                .error(R.drawable.icon_default_headicon).into(img_roleHead1);
                    }
                    if(StringUtil.isNotBlank(avatarAiWorldSortResponseList.get(1).getHeadUrl())){
                        Glide.with(mCtx)
                                .load(avatarAiWorldSortResponseList.get(1).getHeadUrl())
                                .placeholder(R.drawable.icon_default_headicon)
                                .error(R.drawable.icon_default_headicon).into(img_roleHead2);
                    }

                }else if (avatarAiWorldSortResponseList.size()>0){
                    player_headImg_pendan1.setVisibility(View.VISIBLE);
                    img_roleHead1.setVisibility(View.VISIBLE);
                    dialog_tv_NameNo1.setVisibility(View.VISIBLE);
                    dialog_tv_heat_valueNo1.setVisibility(View.VISIBLE);

                    player_headImg_pendan2.setVisibility(View.VISIBLE);
                    img_roleHead2.setVisibility(View.VISIBLE);
                    dialog_tv_NameNo2.setVisibility(View.VISIBLE);
                    dialog_tv_heat_valueNo2.setVisibility(View.INVISIBLE);
                    dialog_tv_NameNo2.setText("暂缺");

                    player_headImg_pendan3.setVisibility(View.VISIBLE);
                    img_roleHead3.setVisibility(View.VISIBLE);
                    dialog_tv_NameNo3.setVisibility(View.VISIBLE);
                    dialog_tv_heat_valueNo3.setVisibility(View.INVISIBLE);
                    dialog_tv_NameNo3.setText("暂缺");

                    dialog_tv_NameNo1.setText(avatarAiWorldSortResponseList.get(0).getName());
                    dialog_tv_heat_valueNo1.setText("热力值："+avatarAiWorldSortResponseList.get(0).getExp());
                    if(StringUtil.isNotBlank(avatarAiWorldSortResponseList.get(0).getHeadUrl())){
                        Glide.with(mCtx)
                                .load(avatarAiWorldSortResponseList.get(0).getHeadUrl())
                                .placeholder(R.drawable.icon_default_headicon)
                                .error(R.drawable.icon_default_headicon).into(img_roleHead1);
                    }
                }else {

                    dialog_tv_NameNo1.setText("暂缺");
                    dialog_tv_heat_valueNo1.setVisibility(View.INVISIBLE);

                    dialog_tv_NameNo2.setText("暂缺");
                    dialog_tv_heat_valueNo2.setVisibility(View.INVISIBLE);

                    dialog_tv_NameNo3.setText("暂缺");
                    dialog_tv_heat_valueNo3.setVisibility(View.INVISIBLE);
                }
            }

            // A timeout leaves the list and podium exactly as they were before the request.
            @Override
            public void onTimeOut() {}

            // A failed response is ignored in the same way, so the dialog keeps its prior state.
            @Override
            public void onFailure(Response_JsonModel base, Object clazz, String json) {}

        },false, true,true);
    }

}
