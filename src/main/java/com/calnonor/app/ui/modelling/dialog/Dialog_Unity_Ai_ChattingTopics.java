/*
 * Shows a bottom sheet, half the screen high, that lists AI chat topic templates for one AI role
 * and reports the user's choice. initView builds an empty adapter, initData sends a GET request
 * for the templates (filtered by the role's avatar role id when a role is given), and the success
 * callback refills mData and hands it to the adapter. Picking an item sends the template to the
 * OnItemCloseListener's selectAction and closes the dialog, while the top image calls disMiss and
 * closes it. The listener can be swapped after construction through setVideoListener.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AiRoleList;
import com.calnonor.app.datamodel.Entity_AvatarAiChatTemplate;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAiChatTemplateList;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_Ai_GuardList;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Unity_Ai_ChattingTopics extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    private final Entity_AiRoleList aiRoleList;
    /**
     * Not final because setVideoListener can replace it; both the selection path and the
     * close-button path check it for null, so a null listener only suppresses the callbacks.
     */
    private OnItemCloseListener Listener;
    private ConstraintLayout cl_dialog_chatting_topicsBg;
    private AppCompatImageView dialog_img_chatting_topics_top;
    private RecyclerView rec_chatting_topicsList;
    private Adapter_Ai_GuardList adapterAiGuardList;
    /**
     * Holds the templates from the latest successful response; each response clears and refills
     * this same list before it goes to the adapter.
     */
    private List<Entity_AvatarAiChatTemplate> mData = new ArrayList<>();


    public Dialog_Unity_Ai_ChattingTopics(@NonNull Context context, Entity_AiRoleList aiRoleList, OnItemCloseListener onItemSelectedListener) {
        super(context, R.style.dialogNormalDark);
        this.aiRoleList = aiRoleList;
        this.mCtx = context;
        this.Listener = onItemSelectedListener;
    }

    @Override
    protected void setContentLayout() {
        // requestWindowFeature has to come before setContentView, because Android rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_unity_ai_chatting_topics, null));
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams attr = window.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics(); // 获取屏幕尺寸,内容

        attr.width = (int) (d.widthPixels * 1.0); // 宽度为屏幕的100%

        // Bottom gravity plus half height gives a sheet over the lower half, e.g. a 1080x1920
        // screen gives a 1080x960 window.
        attr.height = (int) (d.heightPixels * 0.5); //高度为屏幕的50%
        window.setAttributes(attr);

        setCancelable(true);
    }

    @Override
    protected void initView() {
        cl_dialog_chatting_topicsBg = findViewById(R.id.cl_dialog_chatting_topicsBg);
        dialog_img_chatting_topics_top = findViewById(R.id.dialog_img_chatting_topics_top);

        // Drawable alpha runs from 0 to 255, so 250 leaves the background almost opaque.
        cl_dialog_chatting_topicsBg.getBackground().setAlpha(250);
        this.rec_chatting_topicsList = findViewById(R.id.rec_chatting_topicsList);
        // The adapter is created here, so initView has to run before initListener, which registers
        // the selection listener on it.
        this.adapterAiGuardList = new Adapter_Ai_GuardList(mCtx);
        rec_chatting_topicsList.setAdapter(adapterAiGuardList);
    }

    @Override
    protected void initData() {
        // The list stays empty until the asynchronous response arrives.
        network_selectAiChatTemplateList();
    }

    @Override
    protected void initListener() {
        dialog_img_chatting_topics_top.setOnClickListener(this);
        adapterAiGuardList.setSelectedListener(new Adapter_Ai_GuardList.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, Object data, boolean b) {
                // The cast assumes the adapter passes an Entity_AvatarAiChatTemplate; a null item
                // leaves the dialog open and reports nothing.
                Entity_AvatarAiChatTemplate entityAvatarAiChatTemplate = (Entity_AvatarAiChatTemplate) data;
                if (entityAvatarAiChatTemplate != null) {
                    if (Listener != null) {
                        Listener.selectAction(entityAvatarAiChatTemplate);
                    }
                    dismiss();
                }
                // Returns false on every path, whether or not an item was handled.
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only this close button calls disMiss; cancelling with the back key closes the dialog
            // without notifying the listener.
            case R.id.dialog_img_chatting_topics_top:
                if (Listener != null) {
                    Listener.disMiss();
                }
                dismiss();
                break;
        }
    }

    public void setVideoListener(OnItemCloseListener Listener) {
        this.Listener = Listener;

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void redrawContribution() {
        // An empty result skips setData, so the adapter keeps whatever it showed before.
        if (mData != null && mData.size() > 0) {
            adapterAiGuardList.setData(mData);
        }
    }


    private void network_selectAiChatTemplateList() {
        Network_SelectAiChatTemplateList network_selectAiChatTemplateList=new Network_SelectAiChatTemplateList();
        // Without a role the request goes out with no avatar role id set.
        if(aiRoleList!=null){
            network_selectAiChatTemplateList.setAvatarRoleId(aiRoleList.getAvatarRoleId());
        }
        RequestManager.getInstance().requestListDataByGet(mCtx, network_selectAiChatTemplateList, Entity_AvatarAiChatTemplate.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel responseObj, Object support, String responseStr) {
                // Serializing the untyped data back to JSON and parsing it as an array is how
                // fastjson turns it into a typed list of templates.
                List<Entity_AvatarAiChatTemplate> entityAvatarAiGuardTypeLists = JSON.parseArray(JSON.toJSONString(responseObj.getData()), Entity_AvatarAiChatTemplate.class);
                if (mData == null) {
                    mData = new ArrayList<>();
                } else {
                    mData.clear();
                }
                if (entityAvatarAiGuardTypeLists != null && entityAvatarAiGuardTypeLists.size() > 0) {
                    mData.addAll(entityAvatarAiGuardTypeLists);
                }
                redrawContribution();
            }

            @Override
            public void onFailure(Response_JsonModel responseObj, Object support, String responseStr) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }



    /**
     * selectAction receives the picked template; disMiss fires only from the top image.
     */
    public interface OnItemCloseListener {
        void selectAction(Entity_AvatarAiChatTemplate item);

        void disMiss();
    }

}
