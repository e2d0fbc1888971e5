/*
 * Presents the story attached to a completed task, loads it as soon as initData runs, and lets the
 * user start it. network_findTaskDrama sends a GET for the task id taken from userPlayInfo. Its
 * callback fills the story name, description, cover image, up to three NPC heads, a received badge
 * and the reward list, and tapping a reward opens Dialog_AiWorld_RewardDetails. Tapping the start
 * image sends network_startDramaG as a POST: a parsed dialogue list goes to the listener's
 * onItemSelected and closes this dialog. Error codes 10024 and 10014 are forwarded as
 * onItemSelectedPlay(0) and onItemSelectedPlay(1). Both callbacks write to views bound in
 * initView, so that binding must come first.
 */
package com.calnonor.app.ui.gameplay.dialog;

import android.content.Context;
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
import com.bumptech.glide.RequestBuilder;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldDialogResponse;
import com.calnonor.app.datamodel.AvatarAiWorldTaskDramaResponse;
import com.calnonor.app.datamodel.AvatarAiWorldTaskPrizeGResponse;
import com.calnonor.app.datamodel.UserPlayInfo;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindTaskDrama;
import com.calnonor.app.networkutils.networkmodel.Network_StartDramaG;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.gameplay.adapter.Adapter_MapTaskReward;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Dialog_RoleMap_Story extends Base_Dialog implements ParamWarehouse, View.OnClickListener {

    /**
     * 上下文
     */
    private final Context mCtx;

    private AppCompatImageView dialog_img_storyCover;

    private AppCompatTextView dialog_tv_StoryName;
    private AppCompatTextView dialog_tv_StoryIntroduce;
    private AppCompatTextView dialog_tv_powerNumber;
    private AppCompatImageView img_start_clickBg;
    private AppCompatImageView item_Vc_head1;
    private AppCompatImageView item_Vc_head2;
    private AppCompatImageView item_Vc_head3;
    private AppCompatTextView dialog_tv_Received;
    private RecyclerView dialog_rec_TaskTaskRewardList;
    private Adapter_MapTaskReward adapterMapTaskReward;
    /**
     * Reward list reused across fetches: cleared and refilled in the GET callback, then handed to
     * adapterMapTaskReward.
     */
    private List<AvatarAiWorldTaskPrizeGResponse> avatarAiWorldTaskPrizeGResponseList = new ArrayList<>();
    /**
     * Supplies the task-completion id for both requests. When null, start taps are ignored and the
     * story query is sent without an id.
     */
    private UserPlayInfo userPlayInfo;

    /**
     * Nothing is fetched here; the story query starts in initData once the views are bound.
     */
    public Dialog_RoleMap_Story(Context ctx, UserPlayInfo userPlayInfo, OnItemSelectedListener onItemSelectedListener) {
        super(ctx, R.style.dialogNormalDark);
        mCtx = ctx;
        this.userPlayInfo = userPlayInfo;
        this.selectedListener = onItemSelectedListener;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_role_map_story, null));
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();//获取对话框当前的参数值 dm.heightPixels;是直接获取屏幕高度
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // Window takes 90% of screen width and 80% of height with truncating casts, e.g. 720 x
        // 1600 px gives 648 x 1280.
        lp.width = (int) (dm.widthPixels * 0.9);
        lp.height = (int) (dm.heightPixels * 0.8);
        lp.dimAmount = 0.3f;
        window.setAttributes(lp);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_img_storyCover = findViewById(R.id.dialog_img_storyCover);
        dialog_tv_StoryName = findViewById(R.id.dialog_tv_StoryName);
        dialog_tv_StoryIntroduce = findViewById(R.id.dialog_tv_StoryIntroduce);
        dialog_tv_powerNumber = findViewById(R.id.dialog_tv_powerNumber);
        img_start_clickBg = findViewById(R.id.img_start_clickBg);
        item_Vc_head1 = findViewById(R.id.item_Vc_head1);
        item_Vc_head2 = findViewById(R.id.item_Vc_head2);
        item_Vc_head3 = findViewById(R.id.item_Vc_head3);
        dialog_tv_Received = findViewById(R.id.dialog_tv_Received);
        dialog_rec_TaskTaskRewardList = findViewById(R.id.dialog_rec_TaskTaskRewardList);
        // Adapter starts empty; the GET callback supplies its data together with the unlock flag.
        adapterMapTaskReward = new Adapter_MapTaskReward(mCtx);
        dialog_rec_TaskTaskRewardList.setAdapter(adapterMapTaskReward);
    }

    @Override
    protected void initData() {
        // Issues the story query every time initData runs; every content view is filled
        // asynchronously from the response callback.
        network_findTaskDrama();
    }

    @Override
    protected void initListener() {
        img_start_clickBg.setOnClickListener(this);

        // Each reward item's value is cast to AvatarAiWorldTaskPrizeGResponse, and a null value
        // opens nothing. The details dialog's completion callback is empty, so closing it changes
        // nothing here.
        adapterMapTaskReward.setSelectedListener(new Adapter_MapTaskReward.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object value, boolean isSelectedEnter) {
                AvatarAiWorldTaskPrizeGResponse avatarAiWorldTaskPrizeGResponse = (AvatarAiWorldTaskPrizeGResponse) value;
                if (avatarAiWorldTaskPrizeGResponse != null) {
                    Dialog_AiWorld_RewardDetails dialog_aiWorld_rewardDetails = new Dialog_AiWorld_RewardDetails(mCtx, avatarAiWorldTaskPrizeGResponse).setSelectedCallback(new Dialog_AiWorld_RewardDetails.OnSelectCompletedCallback() {
                        @Override
                        public void onCompleted(int dataType) {
                        }
                    });
                    dialog_aiWorld_rewardDetails.show();
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Start only fires when userPlayInfo exists, since the request's id comes from it.
        if (id == R.id.img_start_clickBg) {
            if (userPlayInfo != null) {
                network_startDramaG();
            }
        }
    }


    /**
     * 查询AI世界故事(get)
     */
    private void network_findTaskDrama() {
        // GET model for the story query; the id is copied only when userPlayInfo is present.
        Network_FindTaskDrama network_FindTaskDrama = new Network_FindTaskDrama();
        if (userPlayInfo != null) {
            network_FindTaskDrama.setAvatarAiWorldTaskCompleteGameId(userPlayInfo.getAvatarAiWorldTaskCompleteGameId());
        }
        // onSuccess treats responseSupport as AvatarAiWorldTaskDramaResponse, matching the class
        // passed here, and a null result updates no view.
        RequestManager.getInstance().requestComDataByGet(mCtx, network_FindTaskDrama, AvatarAiWorldTaskDramaResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel resp, Object responseSupport, String dataJson) {
                AvatarAiWorldTaskDramaResponse avatarAiWorldTaskDramaResponse = (AvatarAiWorldTaskDramaResponse) responseSupport;
                if (avatarAiWorldTaskDramaResponse != null) {
                    dialog_tv_StoryName.setText(avatarAiWorldTaskDramaResponse.getDramaName());
                    dialog_tv_StoryIntroduce.setText(avatarAiWorldTaskDramaResponse.getDescription());
                    // receivedPrize equal to 1 shows the received badge. Any other value hides it
                    // with GONE, so it takes no layout space.
                    if (avatarAiWorldTaskDramaResponse.getReceivedPrize() == 1) {
                        dialog_tv_Received.setVisibility(View.VISIBLE);
                    } else {
                        dialog_tv_Received.setVisibility(View.GONE);
                    }
                    // Cover uses the same drawable while loading and on failure, so the slot is
                    // never left empty.
                    RequestBuilder requestBuilder = Glide.with(mCtx).load(avatarAiWorldTaskDramaResponse.getImgUrl()).placeholder(R.drawable.item_empty_afb7c5).error(R.drawable.item_empty_afb7c5);
                    requestBuilder.into(dialog_img_storyCover);

                    // Each of the three NPC slots is handled on its own. A blank URL makes that
                    // slot INVISIBLE rather than GONE, so the other heads keep their positions,
                    // e.g. only npc2 blank leaves a gap between heads 1 and 3.
                    if (StringUtil.isNotBlank(avatarAiWorldTaskDramaResponse.getNpc1HalfUrl())) {
                        item_Vc_head1.setVisibility(View.VISIBLE);
                        RequestBuilder requestBuilder1 = Glide.with(mCtx).load(avatarAiWorldTaskDramaResponse.getNpc1HalfUrl()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon);
                        requestBuilder1.into(item_Vc_head1);
                    } else {
                        item_Vc_head1.setVisibility(View.INVISIBLE);
                    }
                    if (StringUtil.isNotBlank(avatarAiWorldTaskDramaResponse.getNpc2HalfUrl())) {
                        item_Vc_head2.setVisibility(View.VISIBLE);
                        RequestBuilder requestBuilder2 = Glide.with(mCtx).load(avatarAiWorldTaskDramaResponse.getNpc2HalfUrl()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon);
                        requestBuilder2.into(item_Vc_head2);
                    } else {
                        item_Vc_head2.setVisibility(View.INVISIBLE);
                    }
                    if (StringUtil.isNotBlank(avatarAiWorldTaskDramaResponse.getNpc3HalfUrl())) {
                        item_Vc_head3.setVisibility(View.VISIBLE);
                        RequestBuilder requestBuilder3 = Glide.with(mCtx).load(avatarAiWorldTaskDramaResponse.getNpc3HalfUrl()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon);
                        requestBuilder3.into(item_Vc_head3);
                    } else {
                        item_Vc_head3.setVisibility(View.INVISIBLE);
                    }

                    // Clearing and refilling the reused list keeps a repeated fetch from
                    // duplicating rewards; a null prize list leaves it empty.
                    if (avatarAiWorldTaskPrizeGResponseList == null) {
                        avatarAiWorldTaskPrizeGResponseList = new ArrayList<>();
                    } else {
                        avatarAiWorldTaskPrizeGResponseList.clear();
                    }
                    if (avatarAiWorldTaskDramaResponse.getPrizeList() != null) {
                        avatarAiWorldTaskPrizeGResponseList.addAll(avatarAiWorldTaskDramaResponse.getPrizeList());
                    }

                    if (avatarAiWorldTaskPrizeGResponseList != null) {
                        // Adapter flag comes from the same receivedPrize value: 1 yields 3,
                        // anything else yields 0, e.g. a claimed story passes (list, 3).
                        int isUnlock = 0;
                        if (avatarAiWorldTaskDramaResponse.getReceivedPrize() == 1) {
                            isUnlock = 3;
                        }
                        adapterMapTaskReward.setData(avatarAiWorldTaskPrizeGResponseList, isUnlock);
                    }
                }
            }

            // Failures and timeouts of the story query change no views here.
            @Override
            public void onFailure(Response_JsonModel resp, Object responseSupport, String dataJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 开始故事(post)
     */
    private void network_startDramaG() {
        Network_StartDramaG network_StartDramaG = new Network_StartDramaG();
        if (userPlayInfo != null) {
            network_StartDramaG.setAvatarAiWorldTaskCompleteGameId(userPlayInfo.getAvatarAiWorldTaskCompleteGameId());
        }
        // Element type is AvatarAiWorldDialogResponse, but the success path parses the list itself
        // from resp instead of using responseSupport.
        RequestManager.getInstance().requestListDataByPost(mCtx, network_StartDramaG, AvatarAiWorldDialogResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel resp, Object responseSupport, String dataJson) {
                // resp.getData() is re-serialized with fastjson and parsed back as a typed list,
                // turning whatever generic object it holds into AvatarAiWorldDialogResponse items.
                List<AvatarAiWorldDialogResponse> avatarAiWorldDialogResponses = JSON.parseArray(JSON.toJSONString(resp.getData()), AvatarAiWorldDialogResponse.class);
                if (avatarAiWorldDialogResponses != null) {
                    if (selectedListener != null) {
                        selectedListener.onItemSelected(avatarAiWorldDialogResponses);
                    }
                    // Dismisses only when parsing produced a non-null list, and only after the
                    // listener has received it.
                    dismiss();
                }
            }

            @Override
            public void onFailure(Response_JsonModel resp, Object responseSupport, String dataJson) {
                // Only two failure codes are handled: 10024 becomes onItemSelectedPlay(0) and
                // 10014 becomes onItemSelectedPlay(1). Any other code, or a timeout, leaves the
                // dialog open with nothing forwarded.
                if (resp.getCode().equals("10024")) {
                    if (selectedListener != null) {
                        selectedListener.onItemSelectedPlay(0);
                    }
                } else if (resp.getCode().equals("10014")) {
                    if (selectedListener != null) {
                        selectedListener.onItemSelectedPlay(1);
                    }
                }
            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 选择成功后的回调接口
     */
    public interface OnItemSelectedListener {
        /**
         * Receives the dialogue list returned by the start request, just before this dialog
         * dismisses itself.
         */
        boolean onItemSelected(List<AvatarAiWorldDialogResponse> avatarAiWorldDialogResponseList);

        /**
         * Receives 0 or 1 depending on which start-request error code came back.
         */
        boolean onItemSelectedPlay(int type);
    }

    /**
     * 选择监听
     */
    private final OnItemSelectedListener selectedListener;
}
