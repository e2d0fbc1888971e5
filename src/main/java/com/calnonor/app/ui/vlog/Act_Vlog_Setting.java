/*
 * Lets the user edit a video post's topics, text and cover, then send the changes to the server as
 * a modify request. A BaseIntent_CarryData parcel arrives under "INTENT_MODEL" through
 * getCurrentIntent and again through onNewIntent. Its againEditType value, 10 or 20, picks which
 * fields are shown, which ids go to the editor and which request fields are set. The carried
 * vlog's subject list is the shared state: chip taps, suggestion taps, the topic dialog and an
 * automatic topic lookup all change it in place. modifyVlogInfo then reads that list, and the
 * activity finishes only after a successful response.
 */
package com.calnonor.app.ui.vlog;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;
import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AllCurrency;
import com.calnonor.app.datamodel.Entity_Bind_Subject;
import com.calnonor.app.datamodel.Entity_ModeRes;
import com.calnonor.app.datamodel.Entity_Script_videoList;
import com.calnonor.app.datamodel.Entity_Subject;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_Home_Subject_List_Request;
import com.calnonor.app.networkutils.networkmodel.Network_Modify_Question_Request;
import com.calnonor.app.networkutils.networkmodel.Network_SensitiveWord_Request;
import com.calnonor.app.networkutils.networkmodel.Network_Tab_SubjectList_Request;
import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.adapter.Adapter_Home_Subject_List;
import com.calnonor.app.ui.adapter.Adapter_Subject_LabelItem;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.dialog.Dialog_CallingPictures;
import com.calnonor.app.ui.dialog.Dialog_SubjectSelect;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;
import com.calnonor.app.ui.unity.Act_Unity_FullScreenEditor;
import com.calnonor.app.ui.unity.im.thirdpush.event.SettingsEvent;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.EncryptDecryptUtils;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频发布编辑界面（标签）
 */
public class Act_Vlog_Setting extends Base_Activity implements View.OnClickListener {

    private AppCompatImageView img_vlogSetting_goBack;
    private View_SimpleRoundImageView img_vlogSetting_videoCover;
    private RecyclerView rv_vlogSetting_subjectList;
    private RecyclerView rec_home_subject_list;
    private AppCompatEditText edit_vlogSetting_inputContent;
    private Adapter_Subject_LabelItem adapterSubject;
    private Adapter_Home_Subject_List adapter_home_subject_list;

    private AppCompatTextView tv_vlogSetting_subjectChoose;
    private AppCompatTextView tv_vlogSetting_release;
    private AppCompatTextView tv_vlogSetting_editAgain;

    /**
     * The vlog being edited. Its subject list is changed in place by every topic action, and
     * modifyVlogInfo reads it back.
     */
    private Entity_Vlog curVlog = null;
    /**
     * The intent payload. Its againEditType (10 or 20), width, height and script content steer
     * both display and request building, so it is read again at submit time rather than copied.
     */
    private BaseIntent_CarryData carryData;
    /**
     * Set only by getCurrentIntent. The edit-again click reads its person and environment model
     * ids when the edit type is 20.
     */
    private Entity_Script_videoList script_videoList;
    /**
     * Suggested topics shown in the horizontal list. requestSubjectList refills it in place.
     */
    private List<Entity_Bind_Subject> subjectList = new ArrayList<>();

    /**
     * Holds the latest SettingsEvent delivered through EventBus to Event.
     */
    private SettingsEvent settingsEvent;
    /**
     * Written by the edit-again click before the ids are passed to the editor. They keep their
     * last values (0 at first) when the branch that sets them does not run.
     */
    private long envModelId;
    private long personModelId;
    /**
     * Assigned only inside onNewIntent's valid-payload branch. The release click sends it, so it
     * is null if no such result has arrived.
     */
    private String oss_request_id;


    @Override
    protected int getLayoutId() {
        return R.layout.act_vlog_setting;
    }

    @Override
    protected void getCurrentIntent() {
        //详情页面二次编辑
        carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (carryData != null) {
            this.curVlog = carryData.getEntity_vlog();
            this.script_videoList = carryData.getScript_videoList();
            String tempUrl = carryData.getSubjectOssFileUrl();
            String tempSubjectScript = carryData.getSubjectScriptContent();
            long personModelId = carryData.getPersonModelId();
            long envModelId = carryData.getEnvModelId();
            String width = carryData.getWidth();
            String height = carryData.getHeight();
            int type = carryData.getAgainEditType();
            long questionCommentId = carryData.getQuestionCommentId();
            // screenType later selects the Unity function type in the edit-again click. It falls
            // back to 4 when no vlog is carried.
            screenType = curVlog != null ? curVlog.getScreenType() : 4;

            LogManager.unityJava("width = " + width + " | height = " + height + "\ntempUrl = " + tempUrl + "\ntempSubjectScript = " + tempSubjectScript);
            LogManager.i("收到的回调Release " + carryData.isRelease());
            LogManager.i("收到的回调isQuicklyPerformInPosts " + carryData.isQuicklyPerformInPosts());

            // The carried file URL and script are applied to the vlog only when the URL passes
            // isLegalLink and the script is not blank. Otherwise curVlog keeps its own URL and
            // detail.
            if (StringUtil.isLegalLink(tempUrl) && StringUtil.isNotBlank(tempSubjectScript)) {
                if (curVlog != null) {
                    curVlog.setQuestionFileUrl(tempUrl);
                    curVlog.setDetail(tempSubjectScript);
                }
                carryData.setSubjectOssFileUrl(tempUrl);
                carryData.setSubjectScriptContent(tempSubjectScript);
                carryData.setPersonModelId(personModelId);
                carryData.setEnvModelId(envModelId);
                carryData.setWidth(width);
                carryData.setHeight(height);
                carryData.setQuestionCommentId(questionCommentId);
                carryData.setAgainEditType(type);
                videoHaveWords = carryData.getVideoHaveWords();
                videoHaveHumanVoice = carryData.getVideoHaveHumanVoice();
            }

            // For edit type 20 with a legal file URL, changeVideoFillStatus calls modifyVlogInfo
            // at once, and its success callback finishes the activity. The screen can therefore
            // close with no user input.
            if (carryData != null && carryData.getAgainEditType() == 20) {
                if (curVlog != null && !TextUtils.isEmpty(curVlog.getQuestionFileUrl()) && StringUtil.isLegalLink(curVlog.getQuestionFileUrl())) {
                    LogManager.i("详情二次编辑执行初始化方法直接关闭");
                    changeVideoFillStatus(curVlog.getQuestionFileUrl(), curVlog.getDetail());
                }
            }
        }
    }

    @Override
    protected void onResumeData() {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        carryData = intent.getParcelableExtra("INTENT_MODEL");
        LogManager.i("收到了返回的参数act_vlog");
        if (carryData != null) {
            this.curVlog = carryData.getEntity_vlog();
            carryData.getEntity_subject();
            String tempUrl = carryData.getSubjectOssFileUrl();
            String tempSubjectScript = carryData.getSubjectScriptContent();
            long personModelId = carryData.getPersonModelId();
            long envModelId = carryData.getEnvModelId();
            String width = carryData.getWidth();
            String height = carryData.getHeight();
            int type = carryData.getAgainEditType();
            long questionCommentId = carryData.getQuestionCommentId();
            screenType = curVlog != null ? curVlog.getScreenType() : 4;

            LogManager.unityJava("width = " + width + " | height = " + height + "\ntempUrl = " + tempUrl + "\ntempSubjectScript = " + tempSubjectScript);
            LogManager.i("收到的回调Release " + carryData.isRelease());
            LogManager.i("收到的回调isQuicklyPerformInPosts " + carryData.isQuicklyPerformInPosts());
            if (StringUtil.isLegalLink(tempUrl) && StringUtil.isNotBlank(tempSubjectScript)) {
                if (curVlog != null) {
                    curVlog.setQuestionFileUrl(tempUrl);
                    curVlog.setDetail(tempSubjectScript);
                }
                carryData.setSubjectOssFileUrl(tempUrl);
                carryData.setSubjectScriptContent(tempSubjectScript);
                carryData.setPersonModelId(personModelId);
                carryData.setEnvModelId(envModelId);
                carryData.setWidth(width);
                carryData.setHeight(height);
                carryData.setQuestionCommentId(questionCommentId);
                carryData.setAgainEditType(type);
                videoHaveWords = carryData.getVideoHaveWords();
                videoHaveHumanVoice = carryData.getVideoHaveHumanVoice();
                oss_request_id = carryData.getOssRequestId();
                LogManager.i("videoHaveHumanVoice  " + videoHaveHumanVoice);

                // A positive voice flag triggers a lookup of the topic named by the literal. Its
                // callback adds the topic only if it is not already present.
                if(videoHaveHumanVoice>0){
                    requestSubjectPostsList("全民配音");
                }

                // Reapplies the fill status for the returned video. With edit type 20 this submits
                // immediately, as in getCurrentIntent.
                if (curVlog != null && !TextUtils.isEmpty(curVlog.getQuestionFileUrl()) && StringUtil.isLegalLink(curVlog.getQuestionFileUrl())) {
                    LogManager.i("执行初始化方法");
                    changeVideoFillStatus(curVlog.getQuestionFileUrl(), curVlog.getDetail());
                }
            }
        }
    }


    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        img_vlogSetting_goBack = (AppCompatImageView) findViewById(R.id.img_vlogSetting_goBack);
        tv_vlogSetting_release = (AppCompatTextView) findViewById(R.id.tv_vlogSetting_release);
        tv_vlogSetting_subjectChoose = (AppCompatTextView) findViewById(R.id.tv_vlogSetting_subjectChoose);

        rv_vlogSetting_subjectList = (RecyclerView) findViewById(R.id.rv_vlogSetting_subjectList);
        // Selected topics are laid out as chips that flow horizontally and wrap into rows. The
        // resolver gives every chip center gravity regardless of position.
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(getContext())
                .setChildGravity(Gravity.TOP)
                .setScrollingEnabled(true)
                .setGravityResolver(new IChildGravityResolver() {
                    @Override
                    public int getItemGravity(int position) {
                        return Gravity.CENTER;
                    }
                })
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .setRowStrategy(ChipsLayoutManager.STRATEGY_DEFAULT)
                .withLastRow(true)
                .build();
        rv_vlogSetting_subjectList.setLayoutManager(chipsLayoutManager);
        adapterSubject = new Adapter_Subject_LabelItem(getContext());
        rv_vlogSetting_subjectList.setAdapter(adapterSubject);

        edit_vlogSetting_inputContent = (AppCompatEditText) findViewById(R.id.edit_vlogSetting_inputContent);
        img_vlogSetting_videoCover = (View_SimpleRoundImageView) findViewById(R.id.sriv_vlogSetting_videoCover);
        tv_vlogSetting_editAgain = (AppCompatTextView) findViewById(R.id.tv_vlogSetting_editAgain);
        rec_home_subject_list = (RecyclerView) findViewById(R.id.rec_home_subject_list);
        // The constructor takes the span count first and the orientation second. VERTICAL (1)
        // therefore gives one span, and HORIZONTAL sets the scroll direction, so suggestions form
        // a single horizontally scrolling row.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(StaggeredGridLayoutManager.VERTICAL, StaggeredGridLayoutManager.HORIZONTAL);
        rec_home_subject_list.setLayoutManager(layoutManager);
        adapter_home_subject_list = new Adapter_Home_Subject_List(this);
        rec_home_subject_list.setAdapter(adapter_home_subject_list);
        LogManager.i("videoHaveHumanVoice== " + videoHaveHumanVoice);
    }


    @Override
    protected void initData() {
        requestSubjectList();
        redrawVlogInfo(curVlog);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 重绘vlog信息
     */
    private void redrawVlogInfo(Entity_Vlog fineVlog) {
        // Without a vlog or a subject list, nothing is drawn here, and the cover size and text
        // keep their layout defaults.
        if (fineVlog == null || fineVlog.getSubjects() == null) {
            return;
        }
        // isShowBg is false here, so redrawSelectedSubject always takes its disabled branch. The
        // release button starts disabled even when the vlog already has topics.
        redrawSelectedSubject(fineVlog.getSubjects(), false);


        if (carryData != null) {
            // Only edit type 10 preloads the existing cover and post text. Other types keep the
            // placeholder cover and an empty input.
            if (carryData.getAgainEditType() == 10) {
                if (StringUtil.isLegalLink(fineVlog.getCover())) {
                    Glide.with(getContext()).load(fineVlog.getCover()).placeholder(R.drawable.img_vlog_release_temp_img).error(R.drawable.img_vlog_release_temp_img).into(img_vlogSetting_videoCover);
                }
                edit_vlogSetting_inputContent.setText(fineVlog.getContent());
            }

            // Screen type 4 gets a 150 by 164 dp cover and every other type gets 180 by 135 dp.
            // DisplayUtil.dip2px converts each size to pixels before it is assigned.
            if (fineVlog.getScreenType() == 4) {
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) img_vlogSetting_videoCover.getLayoutParams();
                linearParams.height = DisplayUtil.dip2px(this, 164);
                linearParams.width = DisplayUtil.dip2px(this, 150);
                img_vlogSetting_videoCover.setLayoutParams(linearParams);

            } else {
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) img_vlogSetting_videoCover.getLayoutParams();
                linearParams.height = DisplayUtil.dip2px(this, 135);
                linearParams.width = DisplayUtil.dip2px(this, 180);
                img_vlogSetting_videoCover.setLayoutParams(linearParams);
            }

        }
    }


    /**
     * 0 means modifyVlogInfo leaves the status it already chose. Any topic change or text edit
     * that enables release sets it to 200, and nothing in the shown code resets it.
     */
    private int questionStatus = 0;
    /**
     * Copied from the carried parcel whenever a valid URL and script arrive.
     */
    private int videoHaveWords;
    /**
     * Only a positive value triggers the automatic topic lookup in onNewIntent.
     */
    private int videoHaveHumanVoice;
    private int screenType;

    /**
     * 重绘选中的主题
     */
    private void redrawSelectedSubject(List<Entity_Subject> selectedSubject, boolean isShowBg) {
        // Always pushes the list to the chip adapter. The release button is enabled, and
        // questionStatus set to 200, only when the list is non-empty and isShowBg is true. For
        // example, ([A], true) enables release, while ([A], false) or ([], true) shows the hint
        // text and disables it. A null list changes nothing.
        if (selectedSubject != null) {
            adapterSubject.setData(selectedSubject, true);
            if (selectedSubject.size() > 0 && isShowBg) {
                tv_vlogSetting_subjectChoose.setText("");
                tv_vlogSetting_release.setBackgroundResource(R.drawable.bg_radio_theme);
                tv_vlogSetting_release.setTextColor(ContextCompat.getColor(getContext(), R.color.word_color_26));
                tv_vlogSetting_release.setEnabled(true);
                questionStatus = 200;

            } else {
                tv_vlogSetting_subjectChoose.setText("选择合适的话题让更多人看到");
                tv_vlogSetting_release.setBackgroundResource(R.drawable.bg_item_radio_color_e2e7ee);
                tv_vlogSetting_release.setTextColor(ContextCompat.getColor(getContext(), R.color.default_color_white));
                tv_vlogSetting_release.setEnabled(false);
            }
        }
    }

    @Override
    protected void initListener() {

        // Any edit, even deleting all the text, enables release and sets questionStatus to 200.
        // The other two callbacks do nothing.
        edit_vlogSetting_inputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                tv_vlogSetting_release.setBackgroundResource(R.drawable.bg_radio_theme);
                tv_vlogSetting_release.setTextColor(ContextCompat.getColor(getContext(), R.color.word_color_26));
                tv_vlogSetting_release.setEnabled(true);
                questionStatus = 200;
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Tapping a chip removes the subject at that position from curVlog's own list and redraws
        // with isShowBg true. The bounds check skips positions that are already gone, and
        // returning false hands no result back to the adapter.
        adapterSubject.setSelectedListener(new OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int selectedPosition, int dataType, Object t) {
                List<Entity_Subject> subjects = curVlog.getSubjects();
                if (subjects != null && subjects.size() > 0 && selectedPosition < subjects.size()) {
                    subjects.remove(selectedPosition);
                    curVlog.setSubjects(subjects);
                }
                redrawSelectedSubject(curVlog.getSubjects(), true);
                return false;
            }
        });

        // Converts a tapped suggestion into an Entity_Subject carrying its icon, content and id,
        // then appends it to the vlog's topics.
        adapter_home_subject_list.setSelectedListener(new Adapter_Home_Subject_List.OnItemFocusListener() {
            @Override
            public boolean onItemFocusSelected(int selectedPosition, int dataType, Object t, boolean isOnFocus) {
                Entity_Bind_Subject subject = (Entity_Bind_Subject) t;
                Entity_Subject new_subject = new Entity_Subject();
                new_subject.setIcon(subject.getIcon());
                new_subject.setSubjectContent(subject.getSubjectContent());
                new_subject.setSubjectId(subject.getSubjectId());

                int status = 0;
                // At most five topics are allowed. With five already present, a toast is shown and
                // nothing is added.
                if (curVlog.getSubjects() != null && curVlog.getSubjects().size() >= 5) {
                    ToastUtils.toastShortMsg(getContext(), "最多只能添加5个话题");
                } else {
                    if (curVlog.getSubjects() == null) {
                        curVlog.setSubjects(new ArrayList<>());
                    }
                    // 已存在同名话题时不再重复添加
                    for (int i = 0; i < curVlog.getSubjects().size(); i++) {
                        Entity_Subject subject1 = curVlog.getSubjects().get(i);
                        if (subject.getSubjectContent().trim().equals(subject1.getSubjectContent().trim())) {
                            status = 1;
                        }
                    }
                    if (status == 0) {
                        curVlog.getSubjects().add(new_subject);
                        redrawSelectedSubject(curVlog.getSubjects(), true);
                    }
                }
                return false;
            }
        });

        img_vlogSetting_goBack.setOnClickListener(this);
        tv_vlogSetting_release.setOnClickListener(this);
        tv_vlogSetting_subjectChoose.setOnClickListener(this);
        img_vlogSetting_videoCover.setOnClickListener(this);
        tv_vlogSetting_editAgain.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
        if (v == img_vlogSetting_goBack) {
            finish();
        } else if (v == tv_vlogSetting_release) {
            // Release sends the vlog together with the OSS request id from onNewIntent. It does
            // nothing without a vlog or with a file URL that fails isLegalLink.
            if (curVlog != null && StringUtil.isLegalLink(curVlog.getQuestionFileUrl())) {
                modifyVlogInfo(curVlog, oss_request_id);
            }
        } else if (v == tv_vlogSetting_subjectChoose) {
            if (curVlog == null) {
                return;
            }
            // The dialog starts from the current topics. On completion, the vlog's list is emptied
            // and then replaced by the returned list, or left empty if the dialog returns null.
            new Dialog_SubjectSelect(getContext(), curVlog.getSubjects()).setSelectedCallback(new Dialog_SubjectSelect.OnSelectCompletedCallback() {
                @Override
                public void onCompleted(List<Entity_Subject> subjectList, String commonUseSubject) {
                    if (curVlog.getSubjects() == null) {
                        curVlog.setSubjects(new ArrayList<>());
                    } else {
                        curVlog.getSubjects().clear();
                    }
                    if (subjectList != null) {
                        curVlog.setSubjects(subjectList);
                    }
                    redrawSelectedSubject(curVlog.getSubjects(), true);
                }
            }).show();
        } else if (v == tv_vlogSetting_editAgain) {
            if (curVlog == null) {
                return;
            }
            new UmengStatisticsTools(getContext()).sendEvents("Open_Unity", null);
            // This local carryData is the outgoing parcel for the editor. this.carryData is the
            // incoming one, so both names appear below.
            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
            carryData.setVlogUpdate(true);
            carryData.setEntityUser(userEntity);
            // Edit type 10 takes its model ids from the vlog, using the first environment model
            // response or 0L if there is none. Edit type 20 takes them from script_videoList and
            // also forwards the question comment id.
            if (this.carryData != null && this.carryData.getAgainEditType() == 10) {
                if (curVlog != null) {
                    personModelId = curVlog.getPersonModelId();
                    envModelId = curVlog.getEnvModelResponse() != null && curVlog.getEnvModelResponse().size() > 0 ? curVlog.getEnvModelResponse().get(0).getEnvModelId() : 0L;
                }
            } else if (this.carryData.getAgainEditType() == 20) {
                if (curVlog != null && script_videoList != null) {
                    personModelId = script_videoList.getPersonModelId();
                    envModelId = script_videoList.getEnvModelId();
                }
                carryData.setQuestionCommentId(this.carryData.getQuestionCommentId());
            }
            carryData.setEntity_vlog(curVlog);
            carryData.setEnvModelId(envModelId);
            carryData.setPersonModelId(personModelId);

            // The outgoing parcel is marked as not a release and keeps the incoming edit type. The
            // editor is thus reopened in the same edit mode, carrying the vlog's script as reset
            // content.
            carryData.setRelease(false);
            carryData.setActivityType(true);
            carryData.setAgainEditType(this.carryData.getAgainEditType());
            LogManager.e("script 1 \n" + curVlog.getScriptContent());
            carryData.setUnityResetContent(curVlog.getScriptContent());
            // Screen type 3 maps to Unity function type 200 and every other value maps to 300.
            // Because screenType defaults to 4 without a vlog, that case gets 300.
            if (screenType == 3) {
                carryData.setUnityFunctionType(200);
            } else {
                carryData.setUnityFunctionType(300);
            }
            LogManager.i("onFocusVlogEntity.getScreenType() = " + screenType + "\nUnityFunctionType = " + carryData.getUnityFunctionType());
            IntentData.startNewActivity(getContext(), Act_Unity_FullScreenEditor.class, carryData);
        } else if (v == img_vlogSetting_videoCover) {
            callCamera();
        }
    }


    private Dialog_CallingPictures callingPictures;

    /**
     * The picture dialog opens only if camera permission is already granted at tap time. Otherwise
     * the user is either shown an explanation dialog first or asked directly, both with request
     * code 1.
     */
    private void callCamera() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // When the system says a rationale should be shown, the permission request waits for
            // the confirm button. The cancel button does nothing.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                General_ConfirmDialog dialog = new General_ConfirmDialog(getContext(),
                        General_ConfirmDialog.DIALOG_CONFIRM,
                        "温馨提示",
                        "编辑头像需要您授予相机相册操作权限",
                        "取消",
                        "确认",
                        new General_ConfirmDialog.ClickListener() {
                            @Override
                            public void doLeftJob() {
                            }

                            @Override
                            public void doRightJob() {
                                ActivityCompat.requestPermissions(Act_Vlog_Setting.this, new String[]{Manifest.permission.CAMERA}, 1);
                            }
                        });
                dialog.setTextGrivate(Gravity.CENTER).show();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
            }
        } else {
            // Created once and reused, so repeated taps show the same dialog instance.
            if (callingPictures == null) {
                callingPictures = new Dialog_CallingPictures(getContext());
            }
            callingPictures.show();
        }
    }

    /**
     * 更换视频填充状态
     *
     * @param tempUrl    视频地址
     * @param subjectStr 脚本
     */
    private void changeVideoFillStatus(String tempUrl, String subjectStr) {
        // Edit type 20 skips the display update and submits straight away with a null request id.
        // The URL argument is ignored there, and the vlog's own file URL is checked instead.
        if (carryData.getAgainEditType() == 20) {
            if (curVlog != null && StringUtil.isLegalLink(curVlog.getQuestionFileUrl())) {
                modifyVlogInfo(curVlog, null);
            }
        } else {
            // For other types, release is enabled and the text input shown only when the URL is
            // legal, the script is not blank and a width was carried. Failing any of the three
            // hides the input and disables release.
            if (StringUtil.isLegalLink(tempUrl)
                    && StringUtil.isNotBlank(subjectStr)
                    && carryData.getWidth() != null
            ) {
                img_vlogSetting_videoCover.setImageResource(R.drawable.img_vlog_release_temp_img);
                tv_vlogSetting_release.setBackgroundResource(R.drawable.bg_radio_theme);
                tv_vlogSetting_release.setTextColor(ContextCompat.getColor(getContext(), R.color.word_color_26));
                edit_vlogSetting_inputContent.setVisibility(View.VISIBLE);
                tv_vlogSetting_release.setEnabled(true);
            } else {
                edit_vlogSetting_inputContent.setVisibility(View.GONE);
                tv_vlogSetting_release.setBackgroundResource(R.drawable.bg_item_radio_coloreb);
                tv_vlogSetting_release.setTextColor(ContextCompat.getColor(getContext(), R.color.default_color_white));
                tv_vlogSetting_release.setEnabled(false);
            }
        }
    }


    /**
     * Runs on the main thread for each SettingsEvent posted while registered. It keeps a reference
     * to the latest event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(SettingsEvent posts_settings_request) {
        if (posts_settings_request != null) {
            settingsEvent = posts_settings_request;
            if (posts_settings_request.getShareType() != 0) {
                settingsEvent.setShareType(posts_settings_request.getShareType());
            }
            if (settingsEvent.getAllowChangeScene() != 0) {
                settingsEvent.setAllowChangeScene(posts_settings_request.getAllowChangeScene());
            }
            if (settingsEvent.getAllowChangeIp() != 0) {
                settingsEvent.setAllowChangeIp(posts_settings_request.getAllowChangeIp());
            }
            if (settingsEvent.getAllowOwnRole() != 0) {
                settingsEvent.setAllowOwnRole(posts_settings_request.getAllowOwnRole());
            }
            if (settingsEvent.getAllowExport() != 0) {
                settingsEvent.setAllowExport(posts_settings_request.getAllowExport());
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Sends the text, encoded by EncryptDecryptUtils, as the wd field of a GET request. The
     * success callback logs the returned data before calling modifyVlogInfo, and failure and
     * timeout are ignored.
     */
    private void filterWord(final String s) {
        Network_SensitiveWord_Request sensitiveWord_request = new Network_SensitiveWord_Request();
        sensitiveWord_request.setWd(EncryptDecryptUtils.encode(s));
        RequestManager.getInstance().requestComDataByGet(getContext(),
                sensitiveWord_request,
                Entity_AllCurrency.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response_jsonModel, Object t, String type) {
                        LogManager.i("敏感词汇过滤 " + response_jsonModel.getData());
                        modifyVlogInfo(null, null);

                    }

                    @Override
                    public void onFailure(Response_JsonModel response_jsonModel, Object t, String type) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                },
                false, false, true);
    }


    /**
     * 修改Vlog信息
     */
    private void modifyVlogInfo(final Entity_Vlog fineVlog, final String requestId) {
        // Builds the modify request from the vlog and the incoming carry data, then posts it.
        // fineVlog must be non-null, because its question id is read unconditionally. Only success
        // gives feedback: a toast, then finish.
        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
        Network_Modify_Question_Request modify_question_request = new Network_Modify_Question_Request();
        LogManager.i("vlog== " + fineVlog);
        modify_question_request.setQuestionId(fineVlog.getQuestionId());
        if (fineVlog.getSubjects() != null && fineVlog.getSubjects().size() > 0) {
            // Subject contents are copied in list order into an array. For example, topics [A, B]
            // become {"A", "B"}. An empty or null list leaves the field unset.
            String[] subjectContent = new String[fineVlog.getSubjects().size()];
            for (int i = 0; i < fineVlog.getSubjects().size(); i++) {
                subjectContent[i] = fineVlog.getSubjects().get(i).getSubjectContent();
            }
            modify_question_request.setSubjectContent(subjectContent);
        }

        // The question comment id is sent only for edit type 20, which is where onClick also
        // forwards it to the editor.
        if (carryData.getAgainEditType() == 20) {
            modify_question_request.setQuestionCommentId(carryData.getQuestionCommentId());
        }
        // A non-empty carried script takes priority and sets status 100. Otherwise the vlog's
        // stored script is sent with no status.
        if (!TextUtils.isEmpty(carryData.getSubjectScriptContent()) && !"".equals(carryData.getSubjectScriptContent())) {
            modify_question_request.setScriptContent(carryData.getSubjectScriptContent());
            modify_question_request.setQuestionStatus(100);
        } else {
            modify_question_request.setScriptContent(fineVlog.getScriptContent());
        }

        // For edit type 10, the trimmed input text is sent, and a nonzero questionStatus overrides
        // the earlier status. For example, a carried script followed by a topic change sends
        // status 200 instead of 100.
        if (carryData.getAgainEditType() == 10) {
            modify_question_request.setContent(edit_vlogSetting_inputContent.getText().toString().trim());
            if (questionStatus != 0) {
                modify_question_request.setQuestionStatus(questionStatus);
            }
        }

        if (userEntity != null) {
            modify_question_request.setUserId(userEntity.getUserId());
        }
        modify_question_request.setQuestionFileUrl(fineVlog.getQuestionFileUrl());
        // Width and height must hold decimal integer text, because Integer.parseInt throws
        // NumberFormatException otherwise. Null values leave the screen size unset.
        if (carryData != null && carryData.getHeight() != null) {
            modify_question_request.setScreenHeight(Integer.parseInt(carryData.getHeight()));
        }
        if (carryData != null && carryData.getWidth() != null) {
            modify_question_request.setScreenWidth(Integer.parseInt(carryData.getWidth()));
        }
        // The edit type is sent as the request type, and the request id may be null, as on the
        // automatic type 20 path.
        modify_question_request.setType(carryData.getAgainEditType());
        modify_question_request.setOssRequestId(requestId);
        RequestManager.getInstance().requestComDataByPost(getContext(),
                modify_question_request,
                Entity_Vlog.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response_jsonModel, Object t, String type) {
                        ToastUtils.toastShortMsg(getContext(), "修改成功！");
                        finish();
                    }

                    @Override
                    public void onFailure(Response_JsonModel response_jsonModel, Object t, String type) {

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
     * Pushes suggestions to the adapter only when some exist. An empty fetch leaves the previously
     * shown suggestions in place.
     */
    private void redrawSubject() {
        if (subjectList != null && subjectList.size() > 0) {
            adapter_home_subject_list.setData(subjectList);
        }
    }


    /**
     * 请求话题列表
     */
    private void requestSubjectList() {
        // Fetches the first page of ten suggestions with type 20. Failure and timeout leave the
        // current list untouched.
        Network_Home_Subject_List_Request mHome_subject_request = new Network_Home_Subject_List_Request();
        mHome_subject_request.setPageNum(1);
        mHome_subject_request.setPageSize(10);
        mHome_subject_request.setType(20);
        RequestManager.getInstance().requestListDataByPost(this,
                mHome_subject_request,
                Entity_Bind_Subject.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response_jsonModel, Object t, String type) {
                        List<Entity_Bind_Subject> mSub = null;
                        // The response data is serialized back to JSON and re-parsed with fastjson
                        // to obtain typed Entity_Bind_Subject objects.
                        mSub = JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()), Entity_Bind_Subject.class);
                        // The stored list is cleared and refilled only when the new page has
                        // items, so an empty response does not wipe existing suggestions.
                        if (mSub != null && mSub.size() > 0) {
                            if (subjectList == null) {
                                subjectList = new ArrayList<>();
                            } else {
                                subjectList.clear();
                            }
                            subjectList.addAll(mSub);
                        }
                        redrawSubject();
                    }

                    @Override
                    public void onFailure(Response_JsonModel response_jsonModel, Object t, String type) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }


    /**
     * Searches topics by the given content, asking for one result, and takes the first match as
     * the topic to add. Failure and timeout are ignored.
     */
    private void requestSubjectPostsList(final String subjectContent) {
        Network_Tab_SubjectList_Request request = new Network_Tab_SubjectList_Request();
        request.setSubjectContent(subjectContent);
        request.setPageNum(1);
        request.setPageSize(1);
        RequestManager.getInstance().requestListDataByPost(this,
                request,
                Entity_Subject.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response_jsonModel, Object t, String type) {
                        List<Entity_Subject> subjectsList = null;
                        if (response_jsonModel != null) {
                            if (response_jsonModel.getData() != null) {
                                subjectsList = JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()), Entity_Subject.class);
                            }

                            // Nothing happens unless the search returned at least one topic.
                            if (subjectsList != null && subjectsList.size() > 0) {
                                Entity_Subject new_subject = subjectsList.get(0);

                                int status = 0;
                                // The match is added only when the vlog already has at least one
                                // topic and none of them has the same trimmed content. For
                                // example, with topics [A] and match B, the list becomes [A, B]
                                // and is redrawn with release enabled.
                                if (curVlog!=null&&curVlog.getSubjects().size()>0) {
                                    // 已存在同名话题时不再重复添加
                                    for (int i = 0; i < curVlog.getSubjects().size(); i++) {
                                        Entity_Subject subject1 = curVlog.getSubjects().get(i);
                                        if (new_subject.getSubjectContent().trim().equals(subject1.getSubjectContent().trim())) {
                                            status = 1;
                                        }
                                    }

                                    if (status == 0) {
                                        curVlog.getSubjects().add(new_subject);
                                        redrawSelectedSubject(curVlog.getSubjects(), true);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel response_jsonModel, Object t, String type) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }


}
