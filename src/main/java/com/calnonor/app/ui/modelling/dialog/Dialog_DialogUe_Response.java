/*
 * Shows a bottom sheet dialog that loads event templates from the server for one event type and
 * passes the chosen template's id and name to a callback. setContentLayout sizes the window,
 * initView binds the views and creates the adapter, initData sends the first request, and
 * initListener wires the two tab labels and the adapter's click listener. Every request, whether
 * the first one or one from a tab click, goes through network_selectMyMainEventTemplateList. Its
 * success handler refills the shared mainEventTemplateList and refreshes the adapter. initListener
 * uses the adapter created in initView, so initView must run first.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_MainEventTemplate;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectMyMainEventTemplateList;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_Main_EventTemplate;

import java.util.ArrayList;
import java.util.List;

public class Dialog_DialogUe_Response extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    private final List<Fragment> fragmentList = new ArrayList<>();
    private OnSelectCompletedCallback callback;
    /**
     * May be null; only its avatar role id is used, and only as a request parameter.
     */
    private final Entity_AddRole addRole;
    /**
     * Types 60 and 70 hide the tab row and request subtype 0. Type 80 only changes the title
     * image; any other value keeps the layout's title image.
     */
    private final int eventType;
    private AppCompatTextView tv_dialog_PureLoveClass;
    private AppCompatTextView tv_dialog_CampusClass;
    private RecyclerView rec_dialog_MainEventTemplate;
    private AppCompatImageView img_dialog_thread_tuning_title_text;
    private LinearLayout dialog_ll_tab;

    private Adapter_Main_EventTemplate adapterMainEventTemplate;
    /**
     * Reused across requests: each successful response clears it and fills it again, then hands it
     * to the adapter.
     */
    private List<Entity_MainEventTemplate> mainEventTemplateList = new ArrayList<>();

    public Dialog_DialogUe_Response(Context context, Entity_AddRole entity_addRole ,int eventType) {
        super(context, R.style.dialog_Translucent);
        this.addRole = entity_addRole;
        this.eventType = eventType;
        mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_thread_tuning, null);
        setContentView(view);
        Window window = getWindow();
        // Anchors the dialog to the bottom edge, so the 70% height below grows upward from the
        // bottom of the screen.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics displayMetrics = mCtx.getResources().getDisplayMetrics();
        double widthScale = 1;
        double heightScale = 0.7;//根据实际屏幕大小做调整，如0.78/0.8
        params.width = (int) (displayMetrics.widthPixels * widthScale);
        // The height is a fraction of the screen height, truncated by the int cast; for example,
        // 2000 px × 0.7 gives 1400 px, and 2001 px gives 1400 px too.
        params.height = (int) (displayMetrics.heightPixels * heightScale);
        window.setAttributes(params);
        window.setWindowAnimations(R.style.myStyle);
        window.setBackgroundDrawableResource(R.color.transparent);

        // Lets the back key close the dialog without making a selection.
        this.setCancelable(true);
    }

    @Override
    protected void initView() {
        tv_dialog_PureLoveClass = findViewById(R.id.tv_dialog_PureLoveClass);
        tv_dialog_CampusClass = findViewById(R.id.tv_dialog_CampusClass);
        rec_dialog_MainEventTemplate = findViewById(R.id.rec_dialog_MainEventTemplate);
        adapterMainEventTemplate = new Adapter_Main_EventTemplate(mCtx);
        rec_dialog_MainEventTemplate.setAdapter(adapterMainEventTemplate);

        dialog_ll_tab = findViewById(R.id.dialog_ll_tab);
        //采访问题类型的时候不需要显示分类
        if (eventType == 60 || eventType == 70) {
            dialog_ll_tab.setVisibility(View.GONE);
        } else {
            dialog_ll_tab.setVisibility(View.VISIBLE);
        }

        // The tab labels are set in code, so these strings replace whatever text the layout gives
        // them.
        tv_dialog_PureLoveClass.setText("限定对话");
        tv_dialog_CampusClass.setText("安慰对话");

        img_dialog_thread_tuning_title_text = findViewById(R.id.img_dialog_thread_tuning_title_text);

        //采访问题
        if (eventType == 60) {
            img_dialog_thread_tuning_title_text.setImageResource(R.drawable.thread_interview_response_title_text);
        }

        //采访反馈
        else if (eventType == 70) {
            img_dialog_thread_tuning_title_text.setImageResource(R.drawable.thread_interview_feedback_title_text);
        }

        else if (eventType == 80) {
            img_dialog_thread_tuning_title_text.setImageResource(R.drawable.thread_interview_guard_title_text);
        }


    }

    @Override
    protected void initData() {
        // For example, eventType 60 requests subtype 0, while eventType 80 requests subtype 3, the
        // same subtype the first tab requests when tapped.
        if (eventType == 60 || eventType == 70) {
            network_selectMyMainEventTemplateList(0);
        } else {
            network_selectMyMainEventTemplateList(3);//非采访的默认请求限定对话的类型
        }
    }

    @Override
    protected void initListener() {

        tv_dialog_PureLoveClass.setOnClickListener(this);
        tv_dialog_CampusClass.setOnClickListener(this);


        adapterMainEventTemplate.setFriendsLookListener(new Adapter_Main_EventTemplate.FriendsLookListener() {
            @Override
            public void onLookClick(Object data) {
                // The adapter passes its item as Object, so it is cast here; a null item is
                // ignored.
                Entity_MainEventTemplate mainEventTemplate = (Entity_MainEventTemplate) data;
                if (mainEventTemplate != null) {
                    // A template with createNum above zero has already been used: the dialog shows
                    // a toast and stays open instead of returning it.
                    if (mainEventTemplate.getCreateNum() > 0) {
                        ToastUtil.toastLongMessage("这个问题已经写过了哦～不需要重复创建啦");
                    } else {
                        if (callback != null) {
                            // The template id and name go out through onCenterClick, and the
                            // dialog closes even when no callback was set.
                            callback.onCenterClick(mainEventTemplate.getAvatarEventTemplateId(), mainEventTemplate.getTemplateName());
                        }
                        dismiss();
                    }
                }
            }

            // Required by the adapter's listener interface; this dialog does nothing on these
            // clicks.
            @Override
            public void onSendMessageClick(long MemberId, String nickName) {
            }

            @Override
            public void onUserLookClick(long avatarEventTemplateId, int createNum, int eventType) {
            }
        });

    }


    @Override
    public void onClick(View view) {
        // Clears both tabs first, so only the tapped tab keeps the highlight color and underline.
        resetMenuState();
        switch (view.getId()) {
            case R.id.tv_dialog_PureLoveClass:
                // The first tab maps to subtype 3 and the second tab to subtype 4.
                network_selectMyMainEventTemplateList(3);
                //设置选中色值并且显示下划线
                tv_dialog_PureLoveClass.setTextColor(mCtx.getResources().getColor(R.color.color_6267E8));
                tv_dialog_PureLoveClass.setCompoundDrawablesWithIntrinsicBounds(null, null, null, mCtx.getResources().getDrawable(R.drawable.tab_indicator_bottom));
                break;

            case R.id.tv_dialog_CampusClass:
                network_selectMyMainEventTemplateList(4);
                //设置选中色值并且显示下划线
                tv_dialog_CampusClass.setTextColor(mCtx.getResources().getColor(R.color.color_6267E8));
                tv_dialog_CampusClass.setCompoundDrawablesWithIntrinsicBounds(null, null, null, mCtx.getResources().getDrawable(R.drawable.tab_indicator_bottom));
                break;
        }
    }

    /**
     * Returns this so the call can be chained after the constructor; if no callback is set,
     * picking a template only closes the dialog.
     */
    public Dialog_DialogUe_Response setSelectedCallback(OnSelectCompletedCallback selectedCallback) {
        this.callback = selectedCallback;
        return this;
    }

    private void resetMenuState() {
        tv_dialog_PureLoveClass.setTextColor(mCtx.getResources().getColor(R.color.alivc_common_font_gray_333333));
        tv_dialog_PureLoveClass.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);


        tv_dialog_CampusClass.setTextColor(mCtx.getResources().getColor(R.color.alivc_common_font_gray_333333));
        tv_dialog_CampusClass.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

    }


    /**
     * （GET）获取对话中的事件模板列表
     *
     * @param subType 模板分类
     */
    private void network_selectMyMainEventTemplateList(int subType) {

        // Each call builds a new request object; when addRole is null, the avatar role id is
        // simply not set.
        Network_SelectMyMainEventTemplateList network_selectMyMainEventTemplateList = new Network_SelectMyMainEventTemplateList();
        network_selectMyMainEventTemplateList.setSubType(subType);
        if (addRole != null) {
            network_selectMyMainEventTemplateList.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        network_selectMyMainEventTemplateList.setEventType(eventType);
        RequestManager.getInstance().requestListDataByGet(mCtx, network_selectMyMainEventTemplateList, Entity_MainEventTemplate.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel res, Object mode, String jsonData) {
                        // Converts the untyped data field back to JSON text and parses it into a
                        // typed list of templates.
                        List<Entity_MainEventTemplate> objects = JSON.parseArray(JSON.toJSONString(res.getData()), Entity_MainEventTemplate.class);
                        // Clears the list in place rather than appending, so switching tabs
                        // replaces the earlier tab's items.
                        if (mainEventTemplateList == null) {
                            mainEventTemplateList = new ArrayList<>();
                        } else {
                            mainEventTemplateList.clear();
                        }
                        if (objects.size() > 0) {
                            mainEventTemplateList.addAll(objects);
                        }

                        // When the result is empty, the list view is hidden and the adapter is not
                        // given new data.
                        if (mainEventTemplateList != null && mainEventTemplateList.size() > 0) {
                            rec_dialog_MainEventTemplate.setVisibility(View.VISIBLE);
                            adapterMainEventTemplate.setDatas(mainEventTemplateList);
                        } else {
                            rec_dialog_MainEventTemplate.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel res, Object mode, String jsonData) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true
        );
    }


    /**
     * 选择完成后的回调接口
     */
    public interface OnSelectCompletedCallback {
        void onCompleted(int sceneType, long avatarRoleId, List<Long> sceneMemberIds, String spaceTitle, String spaceContent, String voiceUrl, long videoDuration, long shootTimestamp);

        /**
         * Receives the selected template's id and its template name.
         */
        void onCenterClick(long controllableId, String pushMessage);
    }


}
