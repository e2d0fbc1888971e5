/*
 * Quick-post screen where the user attaches a role video through a child activity, keeps a set of
 * subject tags shown as chips, picks public or private sharing, and sends the post. State lives in
 * fields: the subject list, the video URL and script, the IP and model ids, the width and height
 * strings, the dialog colour and the share toggle. getCurrentIntent seeds the subject list with
 * one placeholder tag, and initData then draws the chips and the video area, so initView must have
 * created the adapter and views first. onActivityResult fills the video fields, and
 * changeVideoFillStatus enables the release button only when both the URL and the script are
 * usable. A successful release shows a dialog whose confirm button opens the details screen and
 * closes this one.
 */
package com.calnonor.app.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Subject;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_ReleasePosts_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.adapter.Adapter_Subject_LabelItem;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.dialog.Dialog_CallingPictures;
import com.calnonor.app.ui.dialog.Dialog_SubjectSelect;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;
import com.calnonor.app.ui.verticalvlog.activity.Act_VerticalVlog_Details;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @apiNote 简捷发布帖子页面
 */
public class Act_Subject_EasyCreatePosts extends Base_Activity implements View.OnClickListener {

    private AppCompatImageView img_easyCreatePosts_subjectChoose;
    private LinearLayout ll_easyCreatePosts_chooseRole;
    private AppCompatImageView img_easyCreatePosts_videoCancel;
    private AppCompatImageView img_easyCreatePosts_videoCover;
    private AppCompatTextView img_easyCreatePosts_guideTips;
    private AppCompatImageView img_easyCreatePosts_goBack;
    private AppCompatTextView  tv_easyCreatePosts_release;
    private RecyclerView       rv_easyCreatePosts_subjectList;
    private Dialog_CallingPictures callingPictures;
    private AppCompatImageView     switch_easyCreatePosts;

    private Adapter_Subject_LabelItem adapterSubject;

    /**
     * Subjects shown as chips and sent with the post; redrawSelectedSubject refills it with the
     * placeholder whenever it becomes empty, so the post always carries at least one subject.
     */
    private List<Entity_Subject> tempSubjectList = new ArrayList<>();
    /**
     * Both values come from the role-selection result; release is enabled only when the URL passes
     * StringUtil.isLegalLink and the script is not blank.
     */
    private String               postsVideoUrl,
            postsScriptContent;
    /**
     * colorRgb is set by the subject dialog and sent only when non-empty; width and height arrive
     * as strings and are parsed to int at release time.
     */
    private String videoCover,
            colorRgb,
            width,
            height;
    /**
     * Zero ids and an empty name stand for nothing chosen, which is the state the cancel button
     * restores.
     */
    private           long    selectedIpId  = 0;
    private           String  selectedIpName = "";
    private           long    personModelId = 0,
            envModelId    = 0;
    private final     File    tempCameraFile = null;

    /**
     * Drives the share type sent on release: 100 when true, 300 when false; it starts false, so
     * the switch first shows the private icon.
     */
    private boolean topicOpenType = false;// 是否公开话题


    @Override
    protected int getLayoutId() {
        return R.layout.act_subject_easycreateposts;
    }

    @Override
    protected void getCurrentIntent() {
        // The field already holds an empty list, so initSelectedSubject clears it in place and
        // adds the single placeholder tag before any view exists.
        tempSubjectList = initSelectedSubject(tempSubjectList);
    }

    @Override
    protected void initView() {
        img_easyCreatePosts_goBack = findViewById(R.id.img_easyCreatePosts_goBack);
        tv_easyCreatePosts_release = findViewById(R.id.tv_easyCreatePosts_release);
        img_easyCreatePosts_subjectChoose = findViewById(R.id.img_easyCreatePosts_subjectChoose);
        rv_easyCreatePosts_subjectList = findViewById(R.id.rv_easyCreatePosts_subjectList);
        // Lays chips out in horizontal rows that wrap, with the resolver centring every item
        // inside its row.
        ChipsLayoutManager manager = ChipsLayoutManager.newBuilder(getContext())
                .setChildGravity(Gravity.TOP)
                .setScrollingEnabled(true)
                .setGravityResolver(new IChildGravityResolver() {
                    @Override public int getItemGravity(int position) {
                        return Gravity.CENTER;
                    }
                })
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .setRowStrategy(ChipsLayoutManager.STRATEGY_DEFAULT)
                .withLastRow(true)
                .build();
        rv_easyCreatePosts_subjectList.setLayoutManager(manager);
        adapterSubject = new Adapter_Subject_LabelItem(getContext());
        rv_easyCreatePosts_subjectList.setAdapter(adapterSubject);

        ll_easyCreatePosts_chooseRole = findViewById(R.id.ll_easyCreatePosts_chooseRole);
        img_easyCreatePosts_videoCover = findViewById(R.id.img_easyCreatePosts_videoCover);
        img_easyCreatePosts_videoCancel = findViewById(R.id.img_easyCreatePosts_videoCancel);
        img_easyCreatePosts_guideTips = findViewById(R.id.img_easyCreatePosts_guideTips);
        switch_easyCreatePosts = findViewById(R.id.switch_easyCreatePosts);
        // Syncs the switch icon with the initial topicOpenType; onClick repeats the same mapping
        // after each toggle.
        if (topicOpenType) {
            switch_easyCreatePosts.setImageResource(R.drawable.icon_switch_open);
        } else {
            switch_easyCreatePosts.setImageResource(R.drawable.icon_switch_justme);
        }
    }

    @Override
    protected void initData() {
        // On first open postsVideoUrl is still null, so changeVideoFillStatus takes its empty
        // branch and the release button starts disabled.
        redrawSelectedSubject();
        changeVideoFillStatus(postsVideoUrl, postsScriptContent);
    }

    /**
     * Reuses the given list by clearing it, or makes a new one for null, and always returns it
     * holding exactly one placeholder subject with id 0; callers passing the field get the same
     * object back.
     */
    private List<Entity_Subject> initSelectedSubject(List<Entity_Subject> subjectList) {
        if (subjectList == null) {
            subjectList = new ArrayList<>();
        } else {
            subjectList.clear();
        }
        Entity_Subject entity_subject = new Entity_Subject();
        entity_subject.setSubjectId(0L);
        entity_subject.setSubjectContent("新手调教");
        subjectList.add(entity_subject);
        return subjectList;
    }

    @Override
    protected void initListener() {
        img_easyCreatePosts_goBack.setOnClickListener(this);
        tv_easyCreatePosts_release.setOnClickListener(this);
        img_easyCreatePosts_subjectChoose.setOnClickListener(this);
        // Tapping a chip removes that position; removing the last real tag empties the list, and
        // the redraw then puts the placeholder back, so the chips never go blank.
        adapterSubject.setSelectedListener(new OnItemSelectedListener() {
            @Override public boolean onItemSelected(int position, int dataType, Object obj) {
                tempSubjectList.remove(position);
                redrawSelectedSubject();
                return false;
            }
        });
        ll_easyCreatePosts_chooseRole.setOnClickListener(this);
        img_easyCreatePosts_videoCover.setOnClickListener(this);
        img_easyCreatePosts_videoCancel.setOnClickListener(this);
        switch_easyCreatePosts.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == img_easyCreatePosts_goBack) {
            finish();
        } else if (v == tv_easyCreatePosts_release) {
            // Passes the current field values; the button can only be tapped once
            // changeVideoFillStatus has enabled it.
            this.requestReleasePosts(videoCover, postsVideoUrl, postsScriptContent, tempSubjectList, selectedIpId, selectedIpName, personModelId, envModelId, width, height);
        } else if (v == img_easyCreatePosts_subjectChoose) {
            // The dialog receives the live list; on completion the same list object is cleared and
            // refilled rather than replaced, and the returned colour type is kept for the request.
            new Dialog_SubjectSelect(getContext(), tempSubjectList).setSelectedCallback(new Dialog_SubjectSelect.OnSelectCompletedCallback() {
                @Override
                public void onCompleted(List<Entity_Subject> selectedSubjectList, String colorType) {
                    LogManager.i("Dialog_SubjectSelect onCompleted()\n" + JSON.toJSONString(selectedSubjectList));
                    colorRgb = colorType;
                    if (tempSubjectList == null) {
                        tempSubjectList = new ArrayList<>();
                    } else {
                        tempSubjectList.clear();
                    }
                    LogManager.i("Dialog_SubjectSelect callback data:\n" + JSON.toJSONString(selectedSubjectList));
                    tempSubjectList.addAll(selectedSubjectList);
                    LogManager.i("Dialog_SubjectSelect tempSubjectList data:\n" + JSON.toJSONString(tempSubjectList));
                    redrawSelectedSubject();
                }
            }).show();
        } else if (v == ll_easyCreatePosts_chooseRole) {
            // 3333 is the request code, and onActivityResult also demands result code 3333, so a
            // plain cancel from the child screen changes nothing.
            IntentData.startNewActivityForResult(getContext(), Act_Posts_ChoicePersonModel.class, new BaseIntent_CarryData(), 3333);
        } else if (v == img_easyCreatePosts_videoCover) {
            callCamera();
        } else if (v == img_easyCreatePosts_videoCancel) {
            // Clears every value tied to the chosen video, then the empty strings push
            // changeVideoFillStatus into its disabled branch.
            selectedIpId = 0;
            selectedIpName = "";
            postsVideoUrl = "";
            postsScriptContent = "";
            personModelId     = 0;
            envModelId        = 0;
            changeVideoFillStatus("", "");
        } else if (v == switch_easyCreatePosts) {
            topicOpenType = !topicOpenType;
            if (topicOpenType) {
                switch_easyCreatePosts.setImageResource(R.drawable.icon_switch_open);
            } else {
                switch_easyCreatePosts.setImageResource(R.drawable.icon_switch_justme);
            }
        }
    }

    /**
     * With camera permission granted, opens the picture dialog; without it, either shows an
     * explanation whose confirm button requests permission, or requests it directly, both with
     * request code 1. Within this method the picture dialog opens only on a tap made while
     * permission is already held.
     */
    private void callCamera() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_CONFIRM, "温馨提示", "编辑头像需要您授予相机相册操作权限", "取消", "确认", new General_ConfirmDialog.ClickListener() {
                    @Override
                    public void doRightJob() {
                        ActivityCompat.requestPermissions(Act_Subject_EasyCreatePosts.this, new String[]{Manifest.permission.CAMERA}, 1);
                    }

                    @Override
                    public void doLeftJob() {

                    }
                }).setTextGrivate(Gravity.CENTER).show();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
            }
        } else {
            // Created lazily on the first granted tap and reused on later taps.
            if (callingPictures == null) {
                callingPictures = new Dialog_CallingPictures(getContext());
            }
            callingPictures.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request or result code are ignored, leaving the current video
        // state unchanged.
        if (requestCode == 3333 && resultCode == 3333) {
            if (data == null) {
                LogManager.e(Act_Subject_CreatePosts.class.getSimpleName() + " onActivityResult() Intent data is null");
                return;
            }
            // Absent extras give null for the strings and 0 for the longs, so a partial result can
            // leave the release button disabled.
            postsVideoUrl     = data.getStringExtra("subjectOssFileUrl");
            postsScriptContent = data.getStringExtra("subjectScriptContent");
            selectedIpId        = data.getLongExtra("selectedIpId", 0);
            selectedIpName      = data.getStringExtra("selectedIpName");
            personModelId     = data.getLongExtra("personModelId", 0);
            envModelId        = data.getLongExtra("envModelId", 0);
            width               = data.getStringExtra("width");
            height              = data.getStringExtra("height");
            LogManager.i(Act_Subject_CreatePosts.class.getSimpleName() + " onActivityResult()\nselectedIP=" + selectedIpId + "|videoCover=" + videoCover + "|videoUrl=" + postsVideoUrl + "|postsScriptContent=" + postsScriptContent);
            // Recomputes the UI from the new values, for example a valid URL with a null script
            // still keeps release disabled.
            changeVideoFillStatus(postsVideoUrl, postsScriptContent);
        }
    }

    /**
     * 改变视频填充组件的状态
     */
    private void changeVideoFillStatus(String unityVideoUrl, String unityScriptContent) {
        // Both checks are required, for example a legal link with an empty script falls into the
        // else branch, shows the role chooser and disables release.
        if (StringUtil.isLegalLink(unityVideoUrl) && StringUtil.isNotBlank(unityScriptContent)) {
            img_easyCreatePosts_videoCover.setImageResource(R.drawable.img_vlog_release_temp_img);
            ll_easyCreatePosts_chooseRole.setVisibility(View.GONE);
            img_easyCreatePosts_videoCover.setVisibility(View.VISIBLE);
            img_easyCreatePosts_videoCancel.setVisibility(View.VISIBLE);
            img_easyCreatePosts_guideTips.setVisibility(View.GONE);

            tv_easyCreatePosts_release.setBackgroundResource(R.drawable.bg_radio_theme);
            tv_easyCreatePosts_release.setTextColor(ContextCompat.getColor(getContext(), R.color.word_color_26));
            tv_easyCreatePosts_release.setEnabled(true);
        } else {
            ll_easyCreatePosts_chooseRole.setVisibility(View.VISIBLE);
            img_easyCreatePosts_videoCover.setVisibility(View.GONE);
            img_easyCreatePosts_videoCancel.setVisibility(View.GONE);
            img_easyCreatePosts_guideTips.setVisibility(View.VISIBLE);

            tv_easyCreatePosts_release.setBackgroundResource(R.drawable.bg_item_radio_coloreb);
            tv_easyCreatePosts_release.setTextColor(ContextCompat.getColor(getContext(), R.color.default_color_white));
            tv_easyCreatePosts_release.setEnabled(false);
        }
    }


    /**
     * 重绘已选择的话题
     */
    private void redrawSelectedSubject() {
        // Only a null list is skipped; an empty one is refilled below.
        if (tempSubjectList == null) {
            return;
        }
        // After this step the list always holds at least the placeholder, so the margin branch
        // below always sees a size above zero.
        if (tempSubjectList.size() <= 0) {
            tempSubjectList = initSelectedSubject(tempSubjectList);
        }
        LogManager.i("redrawSelectedSubject() tempSubjectList:\n"+ JSON.toJSONString(tempSubjectList));
        adapterSubject.setData(tempSubjectList, true);
        if (tempSubjectList.size() > 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rv_easyCreatePosts_subjectList.getLayoutParams();
            // Adds 16dp of left and bottom margin under the chip row.
            layoutParams.setMargins(DisplayUtil.dip2px(getContext(), 16), 0, 0, DisplayUtil.dip2px(getContext(), 16));
            rv_easyCreatePosts_subjectList.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rv_easyCreatePosts_subjectList.getLayoutParams();
            layoutParams.setMargins(DisplayUtil.dip2px(getContext(), 16), 0, 0, 0);
            rv_easyCreatePosts_subjectList.setLayoutParams(layoutParams);
        }
    }

    /**
     * 请求发布新提问
     *
     * @param unityVideoCover      视频封面url
     * @param unityVideoUrl        视频文件url
     * @param unityScriptContent   台词字幕
     * @param unitySubjectList     选择关联的话题
     * @param selectedIpId         选择的IP Id
     * @param selectedIpName       选择的IP name
     * @param personModelId      角色模板id
     * @param envModelId           场景模板id
     */
    private void requestReleasePosts(String unityVideoCover, String unityVideoUrl, String unityScriptContent, List<Entity_Subject> unitySubjectList, long selectedIpId, String selectedIpName, long personModelId, long envModelId, String sWidth, String sHeight) {
        // A blank video URL stops here with a toast and no request; the enabled-button rule
        // normally prevents reaching it.
        if (StringUtil.isBlank(unityVideoUrl)) {
            ToastUtils.toastShortMsg(getContext(), "请写下您的心情~");
            return;
        }
        Network_ReleasePosts_Request request = new Network_ReleasePosts_Request();
        request.setCover(unityVideoCover);
        request.setQuestionFileUrl(unityVideoUrl);
        request.setScriptContent(unityScriptContent);
        request.setPersonModelId(personModelId);
        request.setEnvModelId(envModelId);
        // Share type follows the switch, while the allow flags are fixed constants on every post
        // from this screen.
        request.setShareType(topicOpenType ? 100 : 300);
        request.setAllowChangeScene(100);
        request.setAllowChangeIp(100);
        request.setAllowOwnRole(200);
        request.setAllowExport(100);

        // Subject texts are sent in list order, which includes the placeholder tag when the user
        // kept it.
        if (unitySubjectList != null && unitySubjectList.size() > 0) {
            String[] subjects = new String[unitySubjectList.size()];
            for (int i = 0; i < unitySubjectList.size(); i++) {
                subjects[i] = unitySubjectList.get(i).getSubjectContent();
            }
            request.setSubjectContent(subjects);
        }
        // The background colour is left unset until the subject dialog has returned one.
        if (!TextUtils.isEmpty(colorRgb)) {
            request.setBackgroundColor(colorRgb);
        }
        request.setIpId(selectedIpId);
        request.setIpName(selectedIpName);
        // Width and height must be numeric strings; Integer.parseInt throws NumberFormatException
        // on null or non-numeric text, and that happens before any request is sent.
        request.setScreenWidth(Integer.parseInt(sWidth));
        request.setScreenHeight(Integer.parseInt(sHeight));
        RequestManager.getInstance().requestComDataByPost(getContext(), request, Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                Entity_Vlog resultPosts = (Entity_Vlog) responseSupport;
                // Only a returned vlog with a positive question id counts as success; any other
                // response shows nothing.
                if (resultPosts != null && resultPosts.getQuestionId() > 0) {
                    LogManager.d("发布帖子成功!");

                    new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "恭喜", "角色发布成功！打卡人生初体验~\n可以到角色vlog里和朋友们继续互动哦~", "", "确定", new ConfirmDialog.ClickListenerInterface() {
                        @Override
                        public void doRightJob() {
                            // The returned vlog and the first-step flag are handed to the details
                            // screen, and finishing here keeps back navigation from returning to
                            // this form.
                            BaseIntent_CarryData data = new BaseIntent_CarryData();
                            data.setEntity_vlog(resultPosts);
                            data.setFirstStep(true);
                            IntentData.startNewActivity(getContext(), Act_VerticalVlog_Details.class, data);
                            finish();
                        }

                        @Override
                        public void doLeftJob() {

                        }
                    }).show();
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true);
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
