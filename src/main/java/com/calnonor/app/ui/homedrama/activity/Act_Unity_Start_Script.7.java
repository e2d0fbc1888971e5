package com.calnonor.app.ui.homedrama.activity;

import android.animation.ObjectAnimator;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarScriptDialogResponse;
import com.calnonor.app.datamodel.AvatarScriptTitleDialogDetailResponse;
import com.calnonor.app.datamodel.Bg;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectScriptDialogList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_VCUnityActivity;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.homedrama.dialog.Dialog_RoleMap_Continue_Script;
import com.calnonor.app.ui.modelling.utils.ModelingAi_Chat_DialogUtil;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;
import java.util.ArrayList;
import java.util.List;

/**
 * Unity-hosted screen that plays a generated script. It loads the dialog list from the server,
 * then drives the scene, camera, model actions and on-screen dialog from its entries.
 */
public class Act_Unity_Start_Script extends Base_VCUnityActivity implements View.OnClickListener {

    private int count = 0;
    /**
     * Game whose dialog list is requested; values of 0 or less are not sent.
     */
    private long avatarAiWorldTaskCompleteGameId;

    private ConstraintLayout cl_unity_option;
    private MediaPlayer mPlayer =null;
    private int exploreNumber;
    /**
     * Index of the entry being rendered; it is set to 0 when a finished list arrives.
     */
    private int clickType;
    private String url;

    private ConstraintLayout cl_unity_event;

    //核心
    private List<AvatarScriptTitleDialogDetailResponse> avatarAiWorldTaskInstanceDialogResponseArrayList=new ArrayList<>();
    private Dialog_RoleMap_Continue_Script dialogRoleMapContinueExplore=null;
    private AppCompatImageView img_halfUrl;
    private AppCompatImageView img_event_action;

    private ConstraintLayout img_unity_MessageContentBg;
    private AppCompatTextView tv_unity_MessageName;
    private ConstraintLayout cl_voiceBg;
    private AppCompatImageView img_unity_message_tips;
    private AppCompatImageView img_voice_message_Bg;
    private AppCompatImageView tv_unity_MessageNameBg;
    private AppCompatTextView tv_unity_MessageContent;
    private AppCompatTextView tv_unity_speakName;
    private AppCompatImageView tv_unity_speakBg;


    /**
     * Fetches the dialog list of the current game. While the server is still generating (bizStatus
     * 1) it polls every 4 s and asks the user after six pending responses. When generation is
     * finished (bizStatus 2) it renders the first entry as a choice dialog or as a scene line.
     */
    private void network_ContinueExploreDialogList(){
        Network_SelectScriptDialogList params = new Network_SelectScriptDialogList();
        // The game id is sent only when positive; with 0 or less the request goes out without it.
        if(avatarAiWorldTaskCompleteGameId>0){
            params.setAvatarScriptGameId(avatarAiWorldTaskCompleteGameId);
        }
        RequestManager.getInstance().requestComDataByGet(getContext(),params, AvatarScriptDialogResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object o, String s) {

                AvatarScriptDialogResponse detailResponse =(AvatarScriptDialogResponse) o;
                if(detailResponse!=null){
                    // The list is cleared and refilled on every successful response, never
                    // appended to. Indexes into it therefore refer only to the newest dialog list.
                    if(avatarAiWorldTaskInstanceDialogResponseArrayList==null){
                        avatarAiWorldTaskInstanceDialogResponseArrayList=new ArrayList<>();
                    }else {
                        avatarAiWorldTaskInstanceDialogResponseArrayList.clear();
                    }
                    // A null or empty dialog list leaves the list empty. With bizStatus 2 that
                    // falls through to the "结束" branch.
                    if(detailResponse.getDialogList()!=null&& detailResponse.getDialogList().size()>0){
                        avatarAiWorldTaskInstanceDialogResponseArrayList.addAll(detailResponse.getDialogList());
                    }
                    // biz_status 当前业务状态：1:生成中  2：已完成
                    if(detailResponse.getBizStatus()==1){
                        // count is the number of consecutive responses that came back still
                        // generating (bizStatus 1). It goes back to 0 on every path that leaves
                        // the waiting state: giving up, waiting again, playback, end of list and
                        // failure.
                        count++;
                        //轮询多次仍未完成，弹出框询问是否继续等待
                        if(count==6){
                            new ConfirmDialog( getContext(),275, "实时生成剧情，超时提醒", "AI似乎在发呆，要再等等他吗？ ", "不了，放弃", "再等等", new ConfirmDialog.ClickListenerInterface() {
                                @Override
                                public void doLeftJob() {
                                    // Giving up clears the counter and the loading dialog, then
                                    // hands over to network_findExploreGame instead of polling
                                    // again.
                                    count=0;
                                    ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                                    network_findExploreGame();
                                }

                                @Override
                                public void doRightJob() {
                                    // Resetting count before polling again gives the user another
                                    // full round of six pending responses before the prompt comes
                                    // back.
                                    count=0;
                                    network_ContinueExploreDialogList();
                                }
                            }) .show();
                        }else {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    network_ContinueExploreDialogList();
                                }
                            }, 4000);//4秒后执行
                        }
                    }else if(detailResponse.getBizStatus()==2){
                        // Each response replaces the list, so the entry to render is always the
                        // first one of the latest response.
                        clickType=0;
                        if(dialogRoleMapContinueExplore!=null&&dialogRoleMapContinueExplore.isShowing()){
                            dialogRoleMapContinueExplore.dismiss();
                        }
                        LogManager.i("clickTypesize== "+avatarAiWorldTaskInstanceDialogResponseArrayList.size());
                        LogManager.i("clickType== "+clickType);
                        // The list must hold an entry at clickType before any get(clickType)
                        // below. When it is empty the script is treated as finished.
                        if(avatarAiWorldTaskInstanceDialogResponseArrayList.size()>clickType){
                            ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                            count=0;
                            // Dialog type 10 is an option entry. The choice dialog takes over, so
                            // both the option and event overlays are hidden.
                            if(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType()==10){
                                //选项
                                dialogRoleMapContinueExplore =new Dialog_RoleMap_Continue_Script(getContext(), exploreNumber,avatarAiWorldTaskCompleteGameId, avatarAiWorldTaskInstanceDialogResponseArrayList, new Dialog_RoleMap_Continue_Script.OnItemSelectedListener() {
                                    @Override
                                    public boolean onItemSelected(AvatarScriptTitleDialogDetailResponse item) {
                                        //推荐选项
                                        if(item!=null){
                                            // The content of the picked option is sent back as the
                                            // player's choice to continue the script.
                                            network_exploreResume(item.getDialogContent());
                                        }
                                        return false;
                                    }

                                    @Override
                                    public boolean onItemSelectedPlay(int tag) {
                                        network_findExploreGame();
                                        return false;
                                    }

                                    @Override
                                    public boolean onItemSelectedInterrupt(int tag) {
                                        new ConfirmDialog( getContext(),274, "提示", "创剧暂停，您可以在玩过的创剧记录中继续推进", "取消", "确认", new ConfirmDialog.ClickListenerInterface() {
                                            @Override
                                            public void doLeftJob() {

                                            }

                                            @Override
                                            public void doRightJob() {
                                                //中断，重置房间状态
                                                if(resetAll()){
                                                    closeUnityActivity();
                                                }
                                            }
                                        }).show();
                                        return false;
                                    }
                                });
                                dialogRoleMapContinueExplore.show();
                                cl_unity_option.setVisibility(View.GONE);
                                cl_unity_event.setVisibility(View.GONE);
                            }else {
                                //截屏
                                String type = "";
                                String imgUrl = "";
                                String effectBackground ="";
                                String resourceType = "";
                                // getPlayCamera() is checked for null before the comparison with
                                // 1, so it is a boxed value. Comparing a null value with 1
                                // directly would throw on unboxing, so keep the null check first.
                                if(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getPlayCamera()!=null&&avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getPlayCamera()==1){
                                    //截屏处理
                                    if(StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getCamera())){
                                        //作用：0关闭该效果  非0 开启该效果
                                        if("0".equals(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getCamera())){
                                            //复原摄像机位置
                                            setBusinessAiRestoreCameraPos();
                                        }else {
                                            //截屏播放
                                            setBusinessCapturePreview(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getCamera(), imgUrl, 0, resourceType, String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getTimeLen()), type, effectBackground);
                                        }
                                    }
                                }else {
                                    // Without playCamera 1, the capture preview gets empty strings
                                    // for all text arguments and only the entry's time length.
                                    setBusinessCapturePreview(imgUrl, resourceType, 0, resourceType, String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getTimeLen()), type, effectBackground);
                                }

                                if(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType()==10){
                                    //模型位置
                                    setBusinessMapSubPlayWorldAction("-1",Float.parseFloat("0"),Float.parseFloat("0"),Float.parseFloat("0"),Float.parseFloat("0"),"",2,Float.parseFloat("0"),Float.parseFloat("0"),20);
                                    //复原摄像机位置
                                    setBusinessAiRestoreCameraPos();
                                    dialogRoleMapContinueExplore =new Dialog_RoleMap_Continue_Script(getContext(), exploreNumber,avatarAiWorldTaskCompleteGameId, avatarAiWorldTaskInstanceDialogResponseArrayList, new Dialog_RoleMap_Continue_Script.OnItemSelectedListener() {
                                        @Override
                                        public boolean onItemSelected(AvatarScriptTitleDialogDetailResponse item) {
                                            //推荐选项
                                            if(item!=null){
                                                network_exploreResume(item.getDialogContent());
                                            }
                                            return false;
                                        }

                                        @Override
                                        public boolean onItemSelectedPlay(int tag) {
                                            network_findExploreGame();
                                            return false;
                                        }

                                        @Override
                                        public boolean onItemSelectedInterrupt(int tag) {
                                            new ConfirmDialog( getContext(),274, "提示", "创剧暂停，您可以在玩过的创剧记录中继续推进", "取消", "确认", new ConfirmDialog.ClickListenerInterface() {
                                                @Override
                                                public void doLeftJob() {

                                                }

                                                @Override
                                                public void doRightJob() {
                                                    //中断，重置房间状态
                                                    if(resetAll()){
                                                        closeUnityActivity();
                                                    }
                                                }
                                            }).show();
                                            return false;
                                        }
                                    });
                                    dialogRoleMapContinueExplore.show();
                                    cl_unity_option.setVisibility(View.GONE);
                                    cl_unity_event.setVisibility(View.GONE);
                                }else {
                                    // These params are changed in both branches below and applied
                                    // once with setLayoutParams after the branch.
                                    ConstraintLayout.LayoutParams params= (ConstraintLayout.LayoutParams) tv_unity_MessageContent.getLayoutParams();

                                    //旁白
                                    if(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType()==2){

                                        // 设置左边距(以像素为单位)
                                        int leftMarginInPixels = DisplayUtil.dip2px(getContext(),56);
                                        // 设置上边距(以像素为单位)
                                        int topMarginInPixels = DisplayUtil.dip2px(getContext(),30);
                                        // 设置右边距(以像素为单位)
                                        int rightMarginInPixels = DisplayUtil.dip2px(getContext(),56);
                                        // 设置底边距(以像素为单位)
                                        int bottomMarginInPixels = DisplayUtil.dip2px(getContext(),20);
                                        params.setMargins(leftMarginInPixels, topMarginInPixels, rightMarginInPixels, bottomMarginInPixels);

                                        img_unity_message_tips.setVisibility(View.GONE);
                                        tv_unity_speakBg.setVisibility(View.VISIBLE);
                                        tv_unity_speakName.setVisibility(View.VISIBLE);

                                        tv_unity_MessageNameBg.setVisibility(View.GONE);
                                        tv_unity_MessageName.setVisibility(View.GONE);
                                        cl_voiceBg.setVisibility(View.GONE);
                                        img_event_action.setVisibility(View.GONE);

                                        // A blank name falls back to the label "旁白".
                                        if(StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getName())){
                                            tv_unity_speakName.setText(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getName());
                                        }else {
                                            tv_unity_speakName.setText("旁白");
                                        }

                                        //模型位置
                                        setBusinessMapSubPlayWorldAction("-1",avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionX(),avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionY(),avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionZ(),avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationY(),String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getEmojiId()),2,avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationX(),avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationZ(),20);
                                    }else {
                                        // 设置左边距(以像素为单位)
                                        int leftMarginInPixels = DisplayUtil.dip2px(getContext(),120);
                                        // 设置上边距(以像素为单位)
                                        int topMarginInPixels = DisplayUtil.dip2px(getContext(),30);
                                        // 设置右边距(以像素为单位)
                                        int rightMarginInPixels = DisplayUtil.dip2px(getContext(),56);
                                        // 设置底边距(以像素为单位)
                                        int bottomMarginInPixels = DisplayUtil.dip2px(getContext(),20);
                                        params.setMargins(leftMarginInPixels, topMarginInPixels, rightMarginInPixels, bottomMarginInPixels);

                                        img_unity_message_tips.setVisibility(View.VISIBLE);
                                        tv_unity_MessageNameBg.setVisibility(View.VISIBLE);
                                        tv_unity_MessageName.setVisibility(View.VISIBLE);
                                        cl_voiceBg.setVisibility(View.VISIBLE);

                                        tv_unity_speakBg.setVisibility(View.GONE);
                                        tv_unity_speakName.setVisibility(View.GONE);
                                        // Sex value 10 selects the man drawables; any other value,
                                        // including 0, selects the women drawables.
                                        if(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getSex()==10){
                                            img_unity_message_tips.setImageResource(R.drawable.preview_name_message_man_tips);
                                            img_voice_message_Bg.setImageResource(R.drawable.preview_voice_message_man_tips);
                                            tv_unity_MessageNameBg.setImageResource(R.drawable.preview_name_message_man_bg);
                                            img_unity_MessageContentBg.setBackgroundResource(R.drawable.preview_content_message_women_bg);
                                        }else {
                                            img_unity_message_tips.setImageResource(R.drawable.preview_name_message_women_tips);
                                            img_voice_message_Bg.setImageResource(R.drawable.preview_voice_message_women_tips);
                                            tv_unity_MessageNameBg.setImageResource(R.drawable.preview_name_message_women_bg);
                                            img_unity_MessageContentBg.setBackgroundResource(R.drawable.preview_content_message_women_bg);
                                        }

                                        img_event_action.setVisibility(View.VISIBLE);
                                        //模型动作
                                        if(StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getInsetUrl())){
                                            setBusinessMapSubPlayWorldAction("",avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionX(),avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionY(),avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionZ(),avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationY(),String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getEmojiId()),2,avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationX(),avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationZ(),20);
                                        }else if(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType)!=null&&avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getPlayAction()==1){
                                            //actionId
                                            if(StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getActionId())){
                                                setBusinessMapSubPlayWorldAction(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getActionId(),avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionX(),avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionY(),avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionZ(),avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationY(),String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getEmojiId()),avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType(),avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationX(),avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationZ(),20);
                                            }else {
                                                //自定义actionID
                                                setBusinessMapSubPlayWorldAction("-1",avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionX(),avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionY(),avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionZ(),avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationY(),String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getEmojiId()),avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType(),avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationX(),avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationZ(),20);
                                            }
                                        }else {
                                            //表情播放
                                            setBusinessMapSubPlayWorldAction("4913",Float.parseFloat("0"),Float.parseFloat("0"),Float.parseFloat("0"),Float.parseFloat("0"),String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getEmojiId()),avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType(),Float.parseFloat("0"),Float.parseFloat("0"),20);
                                        }

                                        // This decides the final visibility of the name,
                                        // overriding the VISIBLE set above. A blank name hides the
                                        // name text, while its background image stays shown.
                                        if(StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getName())){
                                            tv_unity_MessageName.setVisibility(View.VISIBLE);
                                            tv_unity_MessageName.setText(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getName());
                                        }else {
                                            tv_unity_MessageName.setVisibility(View.GONE);
                                        }
                                    }
                                    tv_unity_MessageContent.setLayoutParams(params);
                                    if(StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getVoiceUrl())){
                                        if(mPlayer!=null){
                                            mPlayer.stop();
                                        }
                                        LogManager.i("语音播放");
                                    }

                                    // Non-option entries show the event overlay and hide the
                                    // option overlay; option entries above hide both.
                                    cl_unity_option.setVisibility(View.GONE);
                                    cl_unity_event.setVisibility(View.VISIBLE);


                                    //半身立绘
                                    if(StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getHalfUrl())){
                                        img_halfUrl.setVisibility(View.VISIBLE);
                                        Glide.with(getContext())
                                                .load(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getHalfUrl())
                                                .placeholder(R.drawable.text_banshen)
                                                .error(R.drawable.text_banshen)
                                                .into(img_halfUrl);
                                        // With a duration of 0 the alpha jumps straight to 1, so
                                        // the half-body image is fully opaque even if a previous
                                        // animation left it faded.
                                        ObjectAnimator animator = ObjectAnimator.ofFloat(img_halfUrl, "alpha", 0f, 1f);
                                        animator.setDuration(0);
                                        animator.start();
                                    }else {
                                        img_halfUrl.setVisibility(View.GONE);
                                    }

                                    //剧情对话
                                    tv_unity_MessageContent.setText(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogContent());
                                    //剧情背景
                                    Bg bg=null;
                                    // The background arrives as a JSON string. fastjson throws on
                                    // text that is not valid JSON, so a blank value is skipped
                                    // rather than parsed.
                                    if(StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getBackground())){
                                        bg = JSONObject.toJavaObject(JSONObject.parseObject(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getBackground()), Bg.class);
                                    }
                                    // This local url shadows the field of the same name; the field
                                    // is not changed here.
                                    String url = "";
                                    String bgType  = "2d";
                                    // Without a parsed Bg the defaults stay: an empty url and type
                                    // "2d".
                                    if(bg!=null){
                                        url = bg.getUrl();
                                        bgType = bg.getBgType();
                                    }
                                    String componentEmojiModelImageGroupId = "";
                                    if(StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getEmojiModelId())){
                                        componentEmojiModelImageGroupId = String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getEmojiModelId());
                                    }

                                    String effectWeather = "";
                                    if(StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getWeather())){
                                        effectWeather = avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getWeather();
                                    }

                                    String filterStyle = "";
                                    if(StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getFilter())){
                                        filterStyle = avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getFilter();
                                    }

                                    // effectBackground was passed empty to the capture preview
                                    // above; from here on it holds this entry's value.
                                    effectBackground="";
                                    if(StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getEffectBackground())){
                                        effectBackground = avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getEffectBackground();
                                    }

                                    //图片类型  gif png
                                    String componentEmojiModeImageType = "png";
                                    if(StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getEmojiModelImgType())){
                                        componentEmojiModeImageType = avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getEmojiModelImgType();
                                    }

                                    //insetUrl 优先于 effectBackground，两者不同时生效
                                    if(StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getInsetUrl())){
                                        url=avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getInsetUrl();
                                        bgType  = "2d";
                                    }else if(StringUtil.isNotBlank(effectBackground)){
                                        url = "";
                                        bgType  = "";
                                    }

                                    //背景
                                    String cameraEffect ="0";
                                    if(StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getCamera())&&!"0".equals(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getCamera())){
                                        cameraEffect = "1";
                                    }
                                    setBusinessEventSetPreview(url,bgType,componentEmojiModelImageGroupId,componentEmojiModeImageType,effectWeather,filterStyle,effectBackground,cameraEffect);
                                }
                            }
                        }else {
                            //播放完成
                            ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                            count=0;
                            ToastUtil.toastLongMessage("结束");
                        }
                        if(dialogRoleMapContinueExplore!=null&&dialogRoleMapContinueExplore.isShowing()){
                            dialogRoleMapContinueExplore.dismiss();
                        }
                    }
                 }
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object o, String s) {
                // A failed request clears the counter and the loading dialog. Nothing retries, so
                // polling stops here.
                count=0;
                ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
            }

            @Override
            public void onTimeOut() {

            }
        }, false,true,true);
    }


}
