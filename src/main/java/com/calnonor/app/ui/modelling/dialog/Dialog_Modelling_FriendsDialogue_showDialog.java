/*
 * Shows a bottom sheet with two switchable panels of chat events that one avatar can perform
 * toward a target avatar, plus a stamina readout. initData fires three independent GET requests.
 * The event lists with subType 10 and 20 fill the dialogue and comfort panels, and a role lookup
 * fills the stamina text. Both lists share one selection rule keyed on each event's flag, and only
 * flag 30 reaches the caller's OnSelectCompletedCallback, which also hears every dismiss. initView
 * must run before initListener and initData, because those use the adapters and views it looks up.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_AvatarHouse;
import com.calnonor.app.datamodel.Entity_Friends_Event_Active;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectByAvatarRoleId;
import com.calnonor.app.networkutils.networkmodel.Network_SelectChatEventList;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_DialogUe_Interaction;

import java.util.ArrayList;
import java.util.List;

/**
 * 对话选项.
 */
public class Dialog_Modelling_FriendsDialogue_showDialog extends Base_Dialog implements View.OnClickListener{

    /**
     * The dialogue panel's list and the comfort panel's list. Each one is hidden and replaced by
     * its matching empty-state text when its request returns no events.
     */
    private RecyclerView rv_posts_IPList,rv_posts_comfort_List;
    private AppCompatTextView dialog_tv_empty_list,dialog_tv_empty_comfort_list;
    /**
     * Adapter for the comfort list (subType 20). Despite the similar name, adapterDialogUe below
     * serves the dialogue list (subType 10).
     */
    private Adapter_DialogUe_Interaction adapterDialogUeInteraction;

    /**
     * Backing lists reused across responses: each successful response clears and refills its list
     * before handing it to its adapter.
     */
    private List<Entity_Friends_Event_Active> eventList = new ArrayList<>();
    private List<Entity_Friends_Event_Active> eventListComfort = new ArrayList<>();

    private RelativeLayout rl_Dialog_Background,rl_dialog_dialogue,rl_dialog_comfort;
    private AppCompatTextView tv_home_stamina;
    private AppCompatImageView dialog_img_tell_him,img_dialog_ask_comfort;

    private Adapter_DialogUe_Interaction adapterDialogUe;
    private final Context mCtx;
    /**
     * Role whose events are listed; it is sent as avatarRoleId in both event-list requests.
     */
    private final long avatarRoleId;
    private final int subType;
    /**
     * Other side of the conversation, sent as targetAvatarRoleId in both event-list requests.
     */
    private final long targetAvatarRoleId;
    /**
     * Set after construction through setSelectedCallback. While it is null, item taps do nothing
     * at all, not even the flag toasts.
     */
    private OnSelectCompletedCallback callback;
    private final String name;
    /**
     * Supplies the role id for the stamina lookup. myAvatarHouse supplies the maximum shown after
     * the slash and must be non-null by the time that response arrives.
     */
    private final Entity_AddRole addRole;
    private final Entity_AvatarHouse myAvatarHouse;

    public Dialog_Modelling_FriendsDialogue_showDialog(Context context, long targetAvatarRoleId, long avatarRoleId,int subType,
                                                       String name,Entity_AddRole addRole,Entity_AvatarHouse myAvatarHouse) {
        super(context, R.style.dialog_Translucent_NoBackground);
        this.avatarRoleId = avatarRoleId;
        this.targetAvatarRoleId = targetAvatarRoleId;
        this.subType = subType;
        this.name = name;
        this.addRole = addRole;
        this.myAvatarHouse = myAvatarHouse;
        this.mCtx = context;
    }


    /**
     * 设置布局
     */
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_modelling_guide_show, null));
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // Full screen width and 60% of the screen height, anchored to the bottom. On a 1080x2400
        // screen the sheet is 1080x1440 pixels.
        lp.width = (int) (dm.widthPixels * 1.0);
        lp.height = (int) (dm.heightPixels * 0.6);
        window.setAttributes(lp);
        // A dim amount of zero leaves the content behind the sheet undarkened.
        window.setDimAmount(0.0f);
        setCancelable(true);
    }

    /**
     * 初始化控件
     */
    protected void initView() {

        rv_posts_IPList = findViewById(R.id.rv_posts_IPList);
        rv_posts_comfort_List = findViewById(R.id.rv_posts_comfort_List);
        dialog_tv_empty_list = findViewById(R.id.dialog_tv_empty_list);
        dialog_tv_empty_comfort_list = findViewById(R.id.dialog_tv_empty_comfort_list);
        rl_dialog_dialogue = findViewById(R.id.rl_dialog_dialogue);
        rl_dialog_comfort = findViewById(R.id.rl_dialog_comfort);
        tv_home_stamina = findViewById(R.id.tv_home_stamina);
        dialog_img_tell_him = findViewById(R.id.dialog_img_tell_him);
        img_dialog_ask_comfort = findViewById(R.id.img_dialog_ask_comfort);

        rl_Dialog_Background = findViewById(R.id.rl_Dialog_Background);
        // An alpha of 243 out of 255 is about 95% opacity, so a little of the screen shows through
        // the panel.
        rl_Dialog_Background.getBackground().setAlpha(243);

        adapterDialogUeInteraction = new Adapter_DialogUe_Interaction(mCtx);
        adapterDialogUe = new Adapter_DialogUe_Interaction(mCtx);
        // The dialogue list gets adapterDialogUe and the comfort list gets
        // adapterDialogUeInteraction. The request callbacks and listeners rely on this pairing.
        rv_posts_IPList.setAdapter(adapterDialogUe);
        rv_posts_comfort_List.setAdapter(adapterDialogUeInteraction);

    }

    /**
     * 执行业务逻辑
     */
    protected void initData() {

        // The callbacks may arrive in any order; each one updates only its own views.
        requestEventByActive(avatarRoleId);
        requestEventByActiveComfort(avatarRoleId);
        network_selectByAvatarRoleId();
    }

    /**
     * 初始化监听
     */
    protected void initListener() {

        dialog_img_tell_him.setOnClickListener(this);
        img_dialog_ask_comfort.setOnClickListener(this);

        // Handles comfort-list taps. Flags 10 and 20 only show a refusal toast, and flag 30 passes
        // the event to the callback with its avatarEventEntityId as orderId. Any other flag is
        // ignored, and the dialog stays open in every case.
        adapterDialogUeInteraction.setSelectedListener(new Adapter_DialogUe_Interaction.IpOnItemSelectedListener() {

            @Override
            public boolean onItemSelected(int position, Object item) {
                Entity_Friends_Event_Active mActive = (Entity_Friends_Event_Active) item;
                if (mActive != null && callback != null) {
                    if (mActive.getFlag() == 10){
                        ToastUtil.toastLongMessage("非守护不可使用");
                    } else if (mActive.getFlag() == 20) {
                        ToastUtil.toastLongMessage("好感度不足");
                    }else if (mActive.getFlag() == 30) {
                        callback.onCompleted(mActive, mActive.getAvatarEventEntityId());
                    }
                }
                return false;
            }
        });

        // Handles dialogue-list taps with the same flag rule as the comfort list, so a change to
        // one rule must be copied to the other.
        adapterDialogUe.setSelectedListener(new Adapter_DialogUe_Interaction.IpOnItemSelectedListener() {

            @Override
            public boolean onItemSelected(int position, Object item) {
                Entity_Friends_Event_Active mActive = (Entity_Friends_Event_Active) item;
                if (mActive != null && callback != null) {
                    if (mActive.getFlag() == 10){
                        ToastUtil.toastLongMessage("非守护不可使用");
                    } else if (mActive.getFlag() == 20) {
                        ToastUtil.toastLongMessage("好感度不足");
                    }else if (mActive.getFlag() == 30) {
                        callback.onCompleted(mActive, mActive.getAvatarEventEntityId());
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {

        // Tab switch: the tapped tab gets its selected image and its panel becomes visible, while
        // the other panel is set to GONE. Other ids fall through untouched.
        int id = v.getId();
        if (id == R.id.dialog_img_tell_him) {
            dialog_img_tell_him.setImageResource(R.drawable.modelling_tell_him);
            img_dialog_ask_comfort.setImageResource(R.drawable.modelling_ask_comfort);
            rl_dialog_dialogue.setVisibility(View.VISIBLE);
            rl_dialog_comfort.setVisibility(View.GONE);
        }else if (id == R.id.img_dialog_ask_comfort) {
            dialog_img_tell_him.setImageResource(R.drawable.modelling_tell_him_selector);
            img_dialog_ask_comfort.setImageResource(R.drawable.modelling_ask_comfort_no_selector);
            rl_dialog_dialogue.setVisibility(View.GONE);
            rl_dialog_comfort.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs the callback's onDismiss after the window closes. Android's Dialog.cancel() also ends
     * in dismiss(), so back-press and outside-touch cancels reach it too.
     */
    public void dismiss() {
        super.dismiss();
        if (callback != null)
            callback.onDismiss();
    }



    /**
     * 回调更新
     */
    public interface OnSelectCompletedCallback {
        /**
         * orderId receives the chosen event's avatarEventEntityId.
         */
        void onCompleted(Entity_Friends_Event_Active mActive, long orderId);
        void onDismiss();
    }


    /**
     * Returns this so the call can be chained after the constructor and before show().
     */
    public Dialog_Modelling_FriendsDialogue_showDialog setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * 请求主动对话
     */
    private void requestEventByActive(long avatarRoleId){

        Network_SelectChatEventList mNetWorkEventList = new Network_SelectChatEventList();
        mNetWorkEventList.setAvatarRoleId(avatarRoleId);
        mNetWorkEventList.setTargetAvatarRoleId(targetAvatarRoleId);
        // The fixed value 10 selects the dialogue events, which are the set shown in the dialogue
        // panel.
        mNetWorkEventList.setSubType(10);



        RequestManager.getInstance().requestListDataByGet(mCtx, mNetWorkEventList, Entity_Friends_Event_Active.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSpport, String message) {
                // Serializes the generic data payload back to a JSON string and parses it as a
                // typed list. A payload that yields no items leads to the empty-state branch.
                List<Entity_Friends_Event_Active> mTempData = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_Friends_Event_Active.class);
                if (eventList == null){
                    eventList = new ArrayList<>();
                }else{
                    eventList.clear();
                }
                if (mTempData != null){
                    eventList.addAll(mTempData);
                }
                if (eventList != null && eventList.size() > 0){
                    rv_posts_IPList.setVisibility(View.VISIBLE);
                    dialog_tv_empty_list.setVisibility(View.GONE);
                    adapterDialogUe.setData(eventList, 0L, 0, 0);
                }else {
                    // With no events, the list is hidden and the empty text, built from the
                    // friend's name, is shown instead.
                    rv_posts_IPList.setVisibility(View.GONE);
                    dialog_tv_empty_list.setVisibility(View.VISIBLE);
                    dialog_tv_empty_list.setText(name + "还没调教过如何聊天哦");
                }

            }
            // Failures and timeouts change nothing, so the panel keeps its inflated state and no
            // message is shown.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel,Object responseSpport, String message) {
            }
            @Override
            public void onTimeOut() {
            }
        },false, true, true);
    }


    /**
     * 请求安慰对话
     */
    private void requestEventByActiveComfort(long avatarRoleId){

        // Same flow as requestEventByActive but with subType 20, filling eventListComfort and the
        // comfort panel.
        Network_SelectChatEventList mNetWorkEventList = new Network_SelectChatEventList();
        mNetWorkEventList.setAvatarRoleId(avatarRoleId);
        mNetWorkEventList.setTargetAvatarRoleId(targetAvatarRoleId);
        mNetWorkEventList.setSubType(20);

        RequestManager.getInstance().requestListDataByGet(mCtx, mNetWorkEventList, Entity_Friends_Event_Active.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSpport, String message) {
                List<Entity_Friends_Event_Active> mTempData = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_Friends_Event_Active.class);
                if (eventListComfort == null){
                    eventListComfort = new ArrayList<>();
                }else{
                    eventListComfort.clear();
                }
                if (mTempData != null){
                    eventListComfort.addAll(mTempData);
                }
                if (eventListComfort != null && eventListComfort.size() > 0){
                    rv_posts_comfort_List.setVisibility(View.VISIBLE);
                    dialog_tv_empty_comfort_list.setVisibility(View.GONE);
                    adapterDialogUeInteraction.setData(eventListComfort, 0L, 0, 0);
                }else {
                    rv_posts_comfort_List.setVisibility(View.GONE);
                    dialog_tv_empty_comfort_list.setVisibility(View.VISIBLE);
                    dialog_tv_empty_comfort_list.setText(name + "还没调教过如何聊天哦");
                }

            }
            @Override
            public void onFailure(Response_JsonModel responseJsonModel,Object responseSpport, String message) {
            }
            @Override
            public void onTimeOut() {
            }
        },false, true, true);
    }




    /**
     * 请求体力
     */
    private void network_selectByAvatarRoleId() {

        Network_SelectByAvatarRoleId mNetWork = new Network_SelectByAvatarRoleId();

        // Without addRole, the request is sent with no role id set.
        if (addRole != null){
            mNetWork.setAvatarRoleId(addRole.getAvatarRoleId());
        }

        RequestManager.getInstance().requestComDataByGet(mCtx,  mNetWork, Entity_AddRole.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel,Object responseSpport, String message) {
                // The response object is cast to Entity_AddRole, the class passed to the request.
                Entity_AddRole mAddRole = (Entity_AddRole) responseSpport;
                if (mAddRole != null){
                    // Shows current stamina over maximum: for example, apValue 35 and maxAp 100
                    // give "35/100".
                    tv_home_stamina.setText(mAddRole.getApValue() + "/" + myAvatarHouse.getMaxAp());
                }
            }
            @Override
            public void onFailure(Response_JsonModel responseJsonModel,Object responseSpport, String message) {
            }
            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }


}
