/*
 * Shows a centred dialog that lists meeting places as tappable tags in a flow layout and passes
 * the chosen place to a callback when the user confirms. Places are fetched over HTTP, and a fixed
 * "回家" entry is inserted at index 0. The adapter then rebuilds the tags, and while doing so it
 * preselects the tag whose place id matches the role's current place. Tag taps, the fetch, refresh
 * and confirm all share meetPlaceData: refresh clears it before refetching, and confirm proceeds
 * only when it is non-null.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.fastjson.JSON;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_MeetPlace;
import com.calnonor.app.datamodel.Entity_AiRoleList;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectMeetPlaceList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.view.autoflow.AutoFlowLayout;
import com.calnonor.app.ui.view.autoflow.FlowAdapter;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Unity_Appointment extends Base_Dialog implements View.OnClickListener {

    private final Context mCtx;
    private AutoFlowLayout mFlowLayout;
    private LayoutInflater mLayoutInflater;
    private FlowAdapter flowAdapter;
    /**
     * Backing list for the tags, refilled in place on each fetch; item clicks and the adapter both
     * index it by position, so positions line up only with the most recent setAdapter call.
     */
    private List<Entity_MeetPlace> entity_meetPlaceList = new ArrayList<>();
    private AppCompatTextView tv_dialog_refresh;
    private AppCompatImageView dialog_img_determine;
    private AppCompatImageView dialog_img_cancel;
    private AppCompatTextView dialog_tv_PowerConsumption;
    private OnSelectCompletedCallback callback;
    /**
     * Current selection, set by a tag tap or by preselection while tags are built; null means
     * nothing is chosen, and confirm then shows a toast instead of closing.
     */
    private Entity_MeetPlace meetPlaceData;
    /**
     * May be null; when it carries a place id, the tag with the equal id is preselected.
     */
    private final Entity_AiRoleList aiRoleList;
    public Dialog_Unity_Appointment(Context context, Entity_AiRoleList aiRoleList) {
        super(context, R.style.dialogNormalDark);
        this.aiRoleList = aiRoleList;
        this.mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_unity_appointment, null);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics displayMetrics = mCtx.getResources().getDisplayMetrics();
        // The cast truncates, so a 1080 px wide screen gives 972 px; the height keeps the window's
        // default.
        layoutParams.width = (int) (displayMetrics.widthPixels * 0.9); // 设置为屏幕宽度的90%
        layoutParams.dimAmount = 0.3f; // 设置背景变暗的程度，范围在0.0f到1.0f之间
        window.setAttributes(layoutParams);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        // Kept in a field because the adapter's getView inflates one tag view per place with it.
        mLayoutInflater = LayoutInflater.from(mCtx);
        // 显示居中
        mFlowLayout = findViewById(R.id.afl_cotent);
        mFlowLayout.setLineCenter(true);
        mFlowLayout.setRowNumbers(4);
        tv_dialog_refresh = findViewById(R.id.tv_dialog_refresh);
        dialog_img_determine = findViewById(R.id.dialog_img_determine);
        dialog_img_cancel = findViewById(R.id.dialog_img_cancel);
        dialog_tv_PowerConsumption = findViewById(R.id.dialog_tv_PowerConsumption);


    }

    @Override
    protected void initData() {
        // The fetch is asynchronous, so the label below appears at once and the tags only once the
        // response arrives; this needs initView to have run first.
        network_selectMeetPlaceList();
        dialog_tv_PowerConsumption.setText("电量消耗：");
    }

    @Override
    protected void initListener() {
        tv_dialog_refresh.setOnClickListener(this);
        dialog_img_determine.setOnClickListener(this);
        dialog_img_cancel.setOnClickListener(this);

        mFlowLayout.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Null entries are ignored, which leaves any earlier selection in place.
                if (entity_meetPlaceList.get(position) != null) {
                    LogManager.i("选中控件");
                    meetPlaceData = entity_meetPlaceList.get(position);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dialog_refresh:
                // Clearing first stops a pick from the old tag set being confirmed; the rebuilt
                // tags may preselect the role's place again.
                meetPlaceData = null;
                network_selectMeetPlaceList();
                break;
            case R.id.dialog_img_determine:
                // The callback is optional, but the dialog closes on a valid confirm whether or
                // not one is set.
                if (meetPlaceData != null) {
                    if (callback != null) {
                        callback.onCompleted(meetPlaceData);
                    }
                    dismiss();
                } else {
                    ToastUtil.toastLongMessage("请选择您要去的地方哦~");
                }
                break;
            case R.id.dialog_img_cancel:
                dismiss();
                break;
        }
    }

    public interface OnSelectCompletedCallback {
        void onCompleted(Entity_MeetPlace data);
    }

    /**
     * Returns this so it can be chained, e.g. new Dialog_Unity_Appointment(ctx,
     * role).setSelectedCallback(cb).show().
     */
    public Dialog_Unity_Appointment setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * @description:获取地点标签
     */

    private void network_selectMeetPlaceList() {
        Network_SelectMeetPlaceList request = new Network_SelectMeetPlaceList();
        RequestManager.getInstance().requestListDataByGet(mCtx, request, Entity_MeetPlace.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModelResult, Object requestObj, String resultHeader) {
                // Serialises the generic response data back to JSON and reparses it, turning it
                // into a typed Entity_MeetPlace list.
                List<Entity_MeetPlace> list = JSON.parseArray(JSON.toJSONString(jsonModelResult.getData()), Entity_MeetPlace.class);
                if (entity_meetPlaceList == null) {
                    entity_meetPlaceList = new ArrayList<>();
                } else {
                    entity_meetPlaceList.clear();
                }
                // A null or empty server list leaves only the fixed entry added below, so the
                // dialog still shows one tag.
                if (list != null && list.size() > 0) {
                    entity_meetPlaceList.addAll(list);
                }

                if (entity_meetPlaceList != null) {
                    // The fixed entry always goes first; its place type "123" makes getView give
                    // it the highlighted style.
                    Entity_MeetPlace entity_meetPlace = new Entity_MeetPlace();
                    entity_meetPlace.setPlaceName("回家");
                    entity_meetPlace.setAvatarMeetPlaceId(Long.parseLong("10000"));
                    entity_meetPlace.setPlaceType("123");
                    entity_meetPlaceList.add(0, entity_meetPlace);
                    // Removes the old tag views before attaching a new adapter, so a refresh does
                    // not stack a second set of tags.
                    mFlowLayout.clearViews();//添加tag前清空
                    mFlowLayout.setAdapter(new FlowAdapter(entity_meetPlaceList) {
                        @Override
                        public View getView(int position) {
                            //设置自定义的内容
                            View view = mLayoutInflater.inflate(R.layout.adapter_item_appointment_space, null);
                            AppCompatTextView textView = view.findViewById(R.id.tv_item_spaceName);
                            textView.setText(entity_meetPlaceList.get(position).getPlaceName());
                            // Any place whose type is "123", including the fixed entry, gets the
                            // highlighted background and text colour; every other place gets the
                            // plain style.
                            if (entity_meetPlaceList.get(position).getPlaceType().equals("123")) {
                                LogManager.i("第一个" + entity_meetPlaceList.get(position).getPlaceName());
                                textView.setBackgroundResource(R.drawable.bg_sub_9f8a21_tag);
                                textView.setTextColor(mCtx.getResources().getColor(R.color.btn_common_be_home_text));
                            } else {
                                textView.setBackgroundResource(R.drawable.bg_sub_tag);
                                textView.setTextColor(mCtx.getResources().getColor(R.color.btn_common_text));
                            }
                            // Preselection happens as a side effect of building the view, so a
                            // role already at a listed place can confirm without tapping anything.
                            if (aiRoleList != null && aiRoleList.getAvatarMeetPlaceId() != null &&
                                    entity_meetPlaceList.get(position).getAvatarMeetPlaceId().equals(aiRoleList.getAvatarMeetPlaceId())) {
                                meetPlaceData = entity_meetPlaceList.get(position);
                                textView.setSelected(true);
                                mFlowLayout.setSelectedView(textView);
                            }
                            return view;
                        }
                    });
                }
            }

            // Failure and timeout leave the list, the tags and the selection exactly as they were.
            @Override
            public void onFailure(Response_JsonModel error, Object requestObj, String resultHeader) {

            }

            @Override
            public void onTimeOut() {

            }

        }, true, true, true);
    }

}
