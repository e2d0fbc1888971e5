/*
 * Screen where a user manages AI drama scripts: it shows a recommended crew list, loaded once in
 * initData, and the user's own script list, reloaded in every onResume. Taps on script items open
 * confirm dialogs that post edit, take-down or review requests. Each successful post calls
 * network_selectScriptMyList again, so the list reflects the server state. The create button first
 * asks the server whether the user may create, gating on a power value of at least 20 and a
 * real-name flag before opening the script builder. The two list fields are owned here, cleared
 * and refilled in place on each load, and then handed to their adapters.
 */
package com.calnonor.app.ui.homedrama.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldTaskResponse;
import com.calnonor.app.datamodel.AvatarCrewListResponse;
import com.calnonor.app.datamodel.AvatarScriptResponse;
import com.calnonor.app.datamodel.CreateCrewScriptCheckResponse;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.Apis;
import com.calnonor.app.networkutils.Network_ScriptReview;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_CreateCrewScriptCheck;
import com.calnonor.app.networkutils.networkmodel.Network_RmScript;
import com.calnonor.app.networkutils.networkmodel.Network_ScriptEdit;
import com.calnonor.app.networkutils.networkmodel.Network_SelectCrewRecList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectScriptMyList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;
import com.calnonor.app.ui.homedrama.adapter.Adapter_My_Script;
import com.calnonor.app.ui.homedrama.adapter.Adapter_RecommendDrama;
import com.calnonor.app.ui.homedrama.dialog.Dialog_Script_Examine_Refuse;
import com.calnonor.app.ui.homedrama.view.Drama_StrokeTaskTextView;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.Unified_WebView_Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the four header views wired in initListener; item taps arrive
 * through the two adapters' selection listeners instead.
 */
public class Act_Script_Create extends Base_Activity implements View.OnClickListener {
    private AppCompatImageView img_back;
    /**
     * Stroke text views whose outline colour and width are set in initView.
     */
    private Drama_StrokeTaskTextView dialog_tv_Novice, dialog_tv_dramaNameTitle;
    private AppCompatTextView stv_DramaTitle, stv_ScriptTitle, img_new_built_script_bg,tv_Drama_more;
    private LinearLayout ll_emptyScript, ll_Novice_tutorialBg;
    private ConstraintLayout cl_Bg;
    private AppCompatTextView item_tv_dramaNamesTitle;
    private RecyclerView rec_recommend_dramaList, rec_my_scriptList;
    private Adapter_RecommendDrama adapterRecommendDrama;
    private Adapter_My_Script adapterMyScript;

    /**
     * Backing list for the recommended crews; the same instance is cleared and refilled on each
     * successful load rather than replaced.
     */
    private List<AvatarCrewListResponse> avatarCrewRecResponseList = new ArrayList<>();
    /**
     * Backing list for the user's own scripts; its size after a reload decides whether the list or
     * the empty placeholder is visible.
     */
    private List<AvatarScriptResponse> avatarScriptResponseArrayList = new ArrayList<>();
    /**
     * Read in initData; later supplies the authentication id appended as the token when opening
     * the real-name page.
     */
    private Entity_User loginUser;

    @Override
    protected int getLayoutId() {
        return R.layout.act_script_create;
    }

    @Override
    protected void initView() {
        img_back = findViewById(R.id.img_back);
        ll_Novice_tutorialBg = findViewById(R.id.ll_Novice_tutorialBg);
        tv_Drama_more = findViewById(R.id.tv_Drama_more);
        dialog_tv_Novice = findViewById(R.id.dialog_tv_Novice);
        stv_DramaTitle = findViewById(R.id.stv_DramaTitle);
        stv_ScriptTitle = findViewById(R.id.stv_ScriptTitle);
        dialog_tv_dramaNameTitle = findViewById(R.id.dialog_tv_dramaNameTitle);
        // The colour is passed as a resource id; the stroke width of 4 matches the other stroke
        // view below.
        dialog_tv_dramaNameTitle.setColor(R.color.white);
        dialog_tv_dramaNameTitle.setStrokeWidth(4);
        dialog_tv_Novice.setColor(R.color.color_8E8DC7);
        dialog_tv_Novice.setStrokeWidth(4);
        // Drawable alpha runs 0 to 255, so 178 gives about 70 percent opacity, 178 / 255 ≈ 0.70.
        tv_Drama_more.getBackground().setAlpha(178);
        img_new_built_script_bg = findViewById(R.id.img_new_built_script_bg);
        ll_emptyScript = findViewById(R.id.ll_emptyScript);
        cl_Bg = findViewById(R.id.cl_Bg);
        item_tv_dramaNamesTitle = findViewById(R.id.item_tv_dramaNamesTitle);
        rec_recommend_dramaList = findViewById(R.id.rec_recommend_dramaList);
        // Both adapters are created here, and initListener later attaches listeners to them, so it
        // depends on initView having run first.
        adapterRecommendDrama = new Adapter_RecommendDrama(this);
        rec_recommend_dramaList.setAdapter(adapterRecommendDrama);
        rec_my_scriptList = findViewById(R.id.rec_my_scriptList);
        adapterMyScript = new Adapter_My_Script(this);
        rec_my_scriptList.setAdapter(adapterMyScript);
    }

    @Override
    protected void initData() {
        // Captured once; if the user entity changes later, this field keeps the value read here.
        loginUser= VCApplication.getInstance().getUserEntity();
        //查询推荐列表
        network_selectCrewRecList(1);
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    protected void onResume() {
        // Reloading here rather than in initData means the script list is refreshed each time the
        // screen returns to the foreground, for example after coming back from the script builder
        // or a web page.
        super.onResume();
        //查询我创作的剧本列表
        network_selectScriptMyList();

    }

    @Override
    protected void initListener() {
        img_back.setOnClickListener(this);
        ll_Novice_tutorialBg.setOnClickListener(this);
        tv_Drama_more.setOnClickListener(this);
        img_new_built_script_bg.setOnClickListener(this);

        // whereItemClick tells which part of a script item was tapped; 3 edits, 0 removes, 6
        // toggles visibility, 4 approves and 5 rejects. Other values fall through the switch and
        // do nothing.
        adapterMyScript.setSelectedListener(new Adapter_My_Script.OnItemFocusListener() {
            @Override
            public boolean onItemCheckSelected(int position, Object datum, int whereItemClick) {
                // The datum is cast unchecked, so this adapter must only hold AvatarScriptResponse
                // items; a null item skips every action.
                AvatarScriptResponse avatarScriptResponse = (AvatarScriptResponse) datum;
                if (avatarScriptResponse != null) {
                    switch (whereItemClick) {
                        case 3:
                            // postsType 1 plus the script id and the full response are carried to
                            // the builder, so it opens in edit mode for this script instead of the
                            // empty carry data used for a new script.
                            BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                            baseIntent_carryData.setPostsType(1);
                            baseIntent_carryData.setScriptId(avatarScriptResponse.getAvatarScriptId());
                            baseIntent_carryData.setAvatarScriptResponse(avatarScriptResponse);
                            IntentData.startNewActivity(Act_Script_Create.this, Act_New_BuiltScript.class, baseIntent_carryData);
                            break;
                        case 0:
                            // A live script (bizStatus 1) is taken down through network_rmScript;
                            // any other status, including null, is deleted through
                            // network_scriptEdit with opFlag 3.
                            if (avatarScriptResponse.getBizStatus() != null && avatarScriptResponse.getBizStatus() == 1) {
                                new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_CONFIRM, "提示",
                                        "是否确认下架", "取消", "确认",
                                        new General_ConfirmDialog.ClickListener() {
                                            @Override
                                            public void doLeftJob() {

                                            }

                                            @Override
                                            public void doRightJob() {
                                                network_rmScript(avatarScriptResponse.getAvatarScriptId());
                                            }
                                        }).setTextGrivate(Gravity.CENTER).show();
                            } else {
                                new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_CONFIRM, "提示",
                                        "是否确认删除", "取消", "确认",
                                        new General_ConfirmDialog.ClickListener() {
                                            @Override
                                            public void doLeftJob() {

                                            }

                                            @Override
                                            public void doRightJob() {
                                                // The null bizStatus makes network_scriptEdit skip
                                                // setting a status, so only the delete flag and id
                                                // are sent.
                                                network_scriptEdit(3, avatarScriptResponse.getAvatarScriptId(), null);
                                            }
                                        }).setTextGrivate(Gravity.CENTER).show();
                            }
                            break;
                        case 6:
                            Integer currentStatus;
                            String title;
                            // The target status is the opposite of the current one: bizStatus 1
                            // sends 0 (hide), and 0 or null sends 1 (open). For example, a script
                            // with null status shows the open prompt and posts bizStatus 1.
                            if (avatarScriptResponse.getBizStatus() != null && avatarScriptResponse.getBizStatus() == 1) {
                                currentStatus = 0;
                                title = "是否设置为隐藏";
                            } else {
                                currentStatus = 1;
                                title = "是否设置为开放";
                            }
                            new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_CONFIRM, "提示",
                                    title, "取消", "确认",
                                    new General_ConfirmDialog.ClickListener() {
                                        @Override
                                        public void doLeftJob() {

                                        }

                                        @Override
                                        public void doRightJob() {
                                            // opFlag 2 marks a switch operation, so the new
                                            // bizStatus chosen above is the field that matters
                                            // here.
                                            network_scriptEdit(2,
                                                    avatarScriptResponse.getAvatarScriptId(), currentStatus);
                                        }
                                    }).setTextGrivate(Gravity.CENTER).show();
                            break;
                        case 4:
                            new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_CONFIRM, "提示",
                                    "确定通过该剧本的审核吗？", "取消", "确认",
                                    new General_ConfirmDialog.ClickListener() {
                                        @Override
                                        public void doLeftJob() {

                                        }

                                        @Override
                                        public void doRightJob() {
                                            // Approval sends review status 2 with an empty reason
                                            // string; only the reject path sends a reason.
                                            network_scriptReview(avatarScriptResponse.getAvatarScriptId(), 2,""); // 通过
                                        }
                                    }).setTextGrivate(Gravity.CENTER).show();
                            break;
                        case 5:
                            // Rejection needs a reason, so the dialog collects text first and the
                            // request is only sent from its callback.
                            Dialog_Script_Examine_Refuse dialogScriptExamineRefuse = new Dialog_Script_Examine_Refuse(Act_Script_Create.this);
                            dialogScriptExamineRefuse.setSelectedCallback(new Dialog_Script_Examine_Refuse.OnSelectCompletedCallback() {
                                @Override
                                public void onAddAddLines(String dialogContent) {     // 拒绝
                                    // The dialog's text becomes the review result, sent with
                                    // review status 3.
                                    network_scriptReview(avatarScriptResponse.getAvatarScriptId(), 3, dialogContent);
                                }
                            }).show();
                            break;
                    }
                }
                // The listener returns false on every path, whichever action was taken.
                return false;
            }
        });
        // Any tap on a recommended crew item opens its details screen with the whole response
        // carried over; no position or tap-area logic applies here.
        adapterRecommendDrama.setSelectedListener(new Adapter_RecommendDrama.OnItemFocusListener() {
            @Override
            public boolean onItemCheckSelected(int position, Object datum, boolean isOnFocus) {
                AvatarCrewListResponse avatarCrewRecResponse = (AvatarCrewListResponse) datum;
                if (avatarCrewRecResponse != null) {
                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                    baseIntent_carryData.setAvatarCrewListResponse(avatarCrewRecResponse);
                    IntentData.startNewActivity(Act_Script_Create.this, Act_DramaCrewDetails.class, baseIntent_carryData);
                }
                return false;
            }
        });
    }

    /**
     * 查询推荐列表
     */
    private void network_selectCrewRecList(final int refreshManner) {

        Network_SelectCrewRecList networkSelectCrewRecList = new Network_SelectCrewRecList();
        RequestManager.getInstance().requestListDataByGet(
                this,
                networkSelectCrewRecList,
                AvatarCrewListResponse.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String responseJson) {
                        // The data payload is serialised back to JSON and parsed as a list, which
                        // turns whatever generic structure getData returns into typed objects.
                        List<AvatarCrewListResponse> avatarCrewListResponseList = JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()), AvatarCrewListResponse.class);
                        // The null branch only re-creates the list; normally the existing instance
                        // is cleared so the adapter keeps receiving the same list object.
                        if (avatarCrewRecResponseList == null) {
                            avatarCrewRecResponseList = new ArrayList<>();
                        } else {
                            avatarCrewRecResponseList.clear();
                        }

                        // A null parse result leaves the list empty, so the adapter is then given
                        // an empty list.
                        if (avatarCrewListResponseList != null) {
                            avatarCrewRecResponseList.addAll(avatarCrewListResponseList);
                        }
                        adapterRecommendDrama.setData(avatarCrewRecResponseList);
                    }

                    // Failures and timeouts are ignored, leaving whatever the adapter showed
                    // before.
                    @Override
                    public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String responseJson) {
                    }

                    @Override
                    public void onTimeOut() {
                    }
                },
                false,
                true,
                true);

    }

    /**
     * 查询我创作的剧本列表
     */
    private void network_selectScriptMyList() {

        Network_SelectScriptMyList networkSelectScriptMyList = new Network_SelectScriptMyList();
        RequestManager.getInstance().requestListDataByGet(
                this,
                networkSelectScriptMyList,
                AvatarScriptResponse.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String responseJson) {
                        // Same round trip through JSON as the recommend list, giving typed script
                        // items.
                        List<AvatarScriptResponse> avatarScriptResponses = JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()), AvatarScriptResponse.class);
                        if (avatarScriptResponseArrayList == null) {
                            avatarScriptResponseArrayList = new ArrayList<>();
                        } else {
                            avatarScriptResponseArrayList.clear();
                        }

                        if (avatarScriptResponses != null) {
                            avatarScriptResponseArrayList.addAll(avatarScriptResponses);
                        }

                        // With one or more scripts the list is shown and given the data; with
                        // zero, the adapter is not updated and only the empty placeholder is
                        // shown.
                        if (avatarScriptResponseArrayList.size() > 0) {
                            ll_emptyScript.setVisibility(View.GONE);
                            rec_my_scriptList.setVisibility(View.VISIBLE);
                            adapterMyScript.setData(avatarScriptResponseArrayList);
                        } else {
                            rec_my_scriptList.setVisibility(View.GONE);
                            ll_emptyScript.setVisibility(View.VISIBLE);
                        }
                    }

                    // On failure or timeout the previous visibility and data stay as they were.
                    @Override
                    public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String responseJson) {
                    }

                    @Override
                    public void onTimeOut() {
                    }
                },
                false,
                true,
                true);

    }

    @Override
    protected void getCurrentIntent() {

    }

    @Override
    public void onClick(View v) {
        // Switching on view ids requires the ids to be compile-time constants in this module.
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_new_built_script_bg://新建剧本
                // Creation does not open the builder directly; the server check decides whether
                // the builder, the real-name prompt or the power notice appears.
                network_createCrewScriptCheck();
                break;
            case R.id.ll_Novice_tutorialBg://新手教程
                Unified_WebView_Util unified_webView_util = new Unified_WebView_Util(getContext());
                // Opens the author tutorial in the app's web view helper with a fixed title.
                unified_webView_util.loadWapUrlAction_Down("作者教程", "https://info.dramaapp.example/how_to_ai_drama.html");
                break;
            case R.id.tv_Drama_more://更多
                // Opens the full script list with empty carry data.
                IntentData.startNewActivity(this, Act_Script_List.class, new BaseIntent_CarryData());
                break;
        }
    }


    /**
     * 判断是否能创剧本
     */
    private void network_createCrewScriptCheck() {
        Network_CreateCrewScriptCheck networkCreateCrewScriptCheck = new Network_CreateCrewScriptCheck();
        // Unlike the other requests, this one passes true as its first flag; the remaining two
        // flags match the other calls.
        RequestManager.getInstance().requestComDataByGet(
                this,
                networkCreateCrewScriptCheck,
                CreateCrewScriptCheckResponse.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String responseJson) {
                        // The parsed response object comes from responseSupport rather than the
                        // raw JSON; if it is null, nothing is shown at all.
                        CreateCrewScriptCheckResponse createCrewScriptCheckResponse = (CreateCrewScriptCheckResponse) responseSupport;
                        if (createCrewScriptCheckResponse != null) {
                            //电量
                            if (createCrewScriptCheckResponse.getCostPower() >= 20) {
                                //是否实名
                                if (createCrewScriptCheckResponse.getIsRealName() == 1) {//已实名
                                    // A new script starts from empty carry data, unlike the edit
                                    // path, which sets postsType 1 and the script id.
                                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                    IntentData.startNewActivity(Act_Script_Create.this, Act_New_BuiltScript.class, baseIntent_carryData);
                                } else {//未实名
                                    new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_CONFIRM, "提示",
                                            "欢迎进入AI剧本创作，在创作剧本之前请先进行实名认证哦~", "下次再说", "去认证",
                                            new General_ConfirmDialog.ClickListener() {
                                                @Override
                                                public void doLeftJob() {
                                                    // Declining certification closes this whole screen,
                                                    // not only the dialog.
                                                    finish();
                                                }

                                                @Override
                                                public void doRightJob() {

                                                    // The certification page address is the API base
                                                    // address plus a fixed path, and the user's
                                                    // authentication id is appended below as the token
                                                    // query parameter.
                                                    String certUrl = Apis.BASE_URL + "/open/V1.9.2/realName/realNameCertH5";
                                                    LogManager.i("url== " + certUrl);
                                                    Unified_WebView_Util unified_webView_util = new Unified_WebView_Util(getContext());
                                                    // loginUser comes from initData, so this assumes a
                                                    // user entity was available when the screen started.
                                                    unified_webView_util.loadWapUrl("实名认证", certUrl + "?token=" + loginUser.getAuthenticationId());
                                                }

                                            }).setTextGrivate(Gravity.CENTER).show();
                                }
                            } else {
                                // DIALOG_SIMPLE is used with the same label on both buttons; the
                                // left one does nothing, and the right one closes this screen.
                                new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_SIMPLE, "提示",
                                        "欢迎进入AI剧本创作，创作功能需要在AI创剧中消耗20点电量解锁，您当前的耗电量为" + createCrewScriptCheckResponse.getCostPower() + "。还请再多体验创剧玩法哦~",
                                        "知道了", "知道了",
                                        new General_ConfirmDialog.ClickListener() {
                                            @Override
                                            public void doLeftJob() {

                                            }

                                            @Override
                                            public void doRightJob() {
                                                // Acknowledging the power notice leaves the screen,
                                                // since the user cannot create a script yet.
                                                finish();
                                            }

                                        }).setTextGrivate(Gravity.CENTER).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String responseJson) {
                    }

                    @Override
                    public void onTimeOut() {
                    }
                },
                true,
                true,
                true);
    }

    /**
     * 编辑剧本
     */
    private void network_scriptEdit(int opFlag, long avatarScriptId, Integer bizStatus) {
        Network_ScriptEdit networkScriptEdit = new Network_ScriptEdit();
        // opFlag selects the operation; this screen sends 2 for the visibility switch and 3 for
        // delete.
        networkScriptEdit.setOpFlag(opFlag);  //剧本修改状态标识  1：编辑 2：开关 3：删除
        networkScriptEdit.setAvatarScriptId(avatarScriptId);//AI创剧-剧本主键
        // bizStatus is only set when given, so a delete request carries no status field.
        if (bizStatus != null) {
            networkScriptEdit.setBizStatus(bizStatus);
        }
        RequestManager.getInstance().requestComDataByPost(
                this,
                networkScriptEdit,
                AvatarAiWorldTaskResponse.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String responseJson) {
                        // Reloading after success is what removes a deleted script from view or
                        // updates its shown status.
                        network_selectScriptMyList();
                    }

                    @Override
                    public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String responseJson) {
                    }

                    @Override
                    public void onTimeOut() {
                    }
                },
                false,
                true,
                true);
    }

    /**
     * 审核剧本
     */
    private void  network_scriptReview(long avatarScriptId, int reviewStatus,String dialogContent) {

        Network_ScriptReview networkScriptReview = new Network_ScriptReview();
        networkScriptReview.setAvatarScriptId(avatarScriptId);                //AI剧本主键
        // This screen sends 2 from the approve dialog and 3 from the reject dialog.
        networkScriptReview.setReviewStatus(reviewStatus);         //剧本评审状态  2: 通过   3：拒绝
        // For approval this is the empty string passed by the caller.
        networkScriptReview.setReviewResult(dialogContent);             //原因选择
        RequestManager.getInstance().requestComDataByPost(
                this,
                networkScriptReview,
                AvatarCrewListResponse.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String responseJson) {
                        // The toast wording depends on the status that was sent, not on anything
                        // in the response; any value other than 2 or 3 shows no toast.
                        if (reviewStatus == 2) { // 2: 通过
                            ToastUtil.toastLongMessage("通过审核");
                        }else if (reviewStatus == 3){// 3: 已拒绝
                            ToastUtil.toastLongMessage("已拒绝");
                        }
                        // The list is reloaded after either outcome so the script's new review
                        // state appears.
                        network_selectScriptMyList();
                    }

                    @Override
                    public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String responseJson) {
                    }

                    @Override
                    public void onTimeOut() {
                    }
                },
                false,
                true,
                true);
    }

    /**
     * 根据剧本id下架剧本
     */
    private void  network_rmScript(long avatarScriptId) {

        Network_RmScript networkRmScript = new Network_RmScript();
        networkRmScript.setAvatarScriptId(avatarScriptId);                //AI剧本主键
        // Take-down uses a fixed opFlag of 2 on this request, separate from the opFlag values used
        // by network_scriptEdit.
        networkRmScript.setOpFlag(2);         //下架 ：2
        RequestManager.getInstance().requestComDataByPost(
                this,
                networkRmScript,
                AvatarCrewListResponse.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String responseJson) {
                        // As with the other posts, a success reload is the only visible result;
                        // failures leave the list unchanged without any message.
                        network_selectScriptMyList();
                    }

                    @Override
                    public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String responseJson) {
                    }

                    @Override
                    public void onTimeOut() {
                    }
                },
                false,
                true,
                true);
    }

}
