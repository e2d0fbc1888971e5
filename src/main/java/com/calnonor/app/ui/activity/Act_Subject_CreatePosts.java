/*
 * Composes and publishes a post made of text, an optional video passed in from an earlier screen,
 * up to five topic chips, a style choice, a co-shoot choice and publishing settings.
 * getCurrentIntent copies the carried video, role and screen data into fields before initView
 * wires the views and decides whether the video panel or the role chooser is shown. initData loads
 * a strip of recommended subjects, and tapping one adds it as a chip. Pressing release first sends
 * the trimmed text to a sensitive-word request; only that request's success callback calls
 * requestReleasePosts, which builds the release request from the fields and, when a question id
 * above zero comes back, broadcasts a Refresh_Tab_All_Event, sets result 4001 and finishes.
 * Publishing settings arrive over EventBus as a SettingsEvent kept in a field, with registration
 * in initView paired with unregistration in onDestroy.
 */
package com.calnonor.app.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AllCurrency;
import com.calnonor.app.datamodel.Entity_Bind_Subject;
import com.calnonor.app.datamodel.Entity_PersonModelProficiency;
import com.calnonor.app.datamodel.Entity_Subject;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_Home_Subject_List_Request;
import com.calnonor.app.networkutils.networkmodel.Network_ReleasePosts_Request;
import com.calnonor.app.networkutils.networkmodel.Network_SensitiveWord_Request;
import com.calnonor.app.networkutils.networkmodel.Network_Tab_SubjectList_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.adapter.Adapter_Home_Subject_List;
import com.calnonor.app.ui.adapter.Adapter_Subject_LabelItem;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.conversation.activity.ConverSationSettings;
import com.calnonor.app.ui.conversation.dialog.Dialog_ConverSation_Style;
import com.calnonor.app.ui.conversation.dialog.Dialog_Harmony;
import com.calnonor.app.ui.dialog.Dialog_CallingPictures;
import com.calnonor.app.ui.dialog.Dialog_SubjectSelect;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;
import com.calnonor.app.ui.unity.im.thirdpush.event.Refresh_Tab_All_Event;
import com.calnonor.app.ui.unity.im.thirdpush.event.SettingsEvent;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.EncryptDecryptUtils;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 话题详情-创建帖子
 */
public class Act_Subject_CreatePosts extends Base_Activity implements View.OnClickListener{

    private AppCompatImageView img_subjectCreatePosts_goBack;
    private AppCompatTextView tv_subjectCreatePosts_release, tv_subjectCreatePosts_subjectChoose;
    private RecyclerView rv_subjectCreatePosts_subjectList;
    private AppCompatEditText edit_subjectCreatePosts_content;
    /**
     * The role chooser and the selected-video panel are alternatives: changeVideoFillStatus shows
     * one and hides the other depending on whether a usable video link and script are held.
     */
    private RelativeLayout ll_subjectCreatePosts_chooseRole, rl_subjectCreatePosts_selectedVideo, rl_subjectCreatePosts_postsSetting,rl_creation_style;

    /**
     * Shows tempSubjectList as wrapping chips; tapping a chip removes that entry from the list and
     * redraws.
     */
    private Adapter_Subject_LabelItem adapterSubject;
    /**
     * Fed by requestSubjectList with recommended subjects; tapping one copies it into
     * tempSubjectList if there is room and no chip with the same trimmed content exists.
     */
    private Adapter_Home_Subject_List  adapter_home_subject_list;

    /*
     * Dialog: 调用相机相册
     * */
    private Dialog_CallingPictures callingPictures;
    /*
    * 公用数据模型
    * **/
    private List<Entity_Subject> tempSubjectList = new ArrayList<>();//选中的话题
    /**
     * Replaced by every completion of the subject dialog, and sent as the background colour only
     * when non-empty.
     */
    private String colorRgb;
    private String videoCover;//视频封面
    /**
     * Together with postsScriptContent this decides the panel state: the video panel is used only
     * when this is a legal link and the script is not blank. The cancel button resets both to
     * empty strings.
     */
    private String postsVideoUrl;
    private String postsScriptContent;
    private View_SimpleRoundImageView sriv_subjectCreatePosts_videoCover;
    private AppCompatImageView rl_subjectCreatePosts_videoCancel;

    /**
     * The identity, person and scene values start at zero or empty, are overwritten from the
     * intent, are reset by the cancel button, and are read again when the sensitive-word callback
     * runs.
     */
    private long selectedIpId = 0L;//选中的身份
    private String selectedIpName = "";//选中的身份名称
    private long personModelId = 0L;//选中的人物id
    private long envModelId = 0L;//选中的场景id
    private final File tempCameraFile = null;//拍照的文件
    /**
     * width and height are parsed with Integer.parseInt when releasing, so by then they must hold
     * decimal integer text such as "1080".
     */
    private String width;// 屏幕宽
    private String height;// 屏幕高
    /**
     * Kept as a boxed Integer; initView checks videoHaveHumanVoice for null before comparing it
     * with zero.
     */
    private Integer videoHaveWords;//视频是否包含文字
    private Integer videoHaveHumanVoice;//视频是否包含人声
    private String ossRequestId;//图片/视频的OSS请求返回ID
    /**
     * changeVideoFillStatus compares this with 4 to pick the portrait cover size, which unboxes
     * it, so it must be non-null whenever the video panel is shown.
     */
    private Integer screenType;//视频的屏幕比
    private TextView tv_style_content;
    private Entity_Vlog tempPosts;
    private Entity_Subject  posts;
    private Entity_Subject  entity_subject;
    private Entity_PersonModelProficiency tempProficiency;
    /**
     * Set to 10, 20 or 30 by the three style dialog callbacks and sent unchanged as the video
     * style; 10 is also the value before any choice.
     */
    private int videoStyle=10;
    /**
     * Set to 0 or 1 by the co-shoot dialog callbacks and sent as onlyMe; 0 is the value before any
     * choice.
     */
    private int onlyMe=0;
    private Dialog_ConverSation_Style dialog_style;
    private Dialog_Harmony dialog_harmony;
    private RelativeLayout rl_subjectCreatePosts_hepai;
    private TextView tv_harmony;
    private boolean isMatching=false;
    private RecyclerView rec_home_subject_list;
    /**
     * Starts non-empty-capable and non-null; requestSubjectList replaces its contents on each
     * non-empty response.
     */
    private List<Entity_Bind_Subject> subjectList =new ArrayList<>() ;
    @Override
    protected int getLayoutId() {
        return R.layout.act_subject_createposts;
    }

    @Override
    protected void getCurrentIntent() {
        // Everything comes from one parcelable under "INTENT_MODEL"; when it is absent every field
        // keeps its default, so initView shows the role chooser.
        final BaseIntent_CarryData baseIntent_carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (baseIntent_carryData != null) {
            posts=baseIntent_carryData.getEntity_subject();
            if (posts != null) {
                LogManager.i("收到话题参数");
                // A topic carried in becomes the first chip and counts toward the five-chip limit
                // enforced by the strip listener.
                tempSubjectList.add(posts);
            }
            LogManager.i("收到了参数\n" + JSON.toJSONString(baseIntent_carryData));
            postsVideoUrl = baseIntent_carryData.getSubjectOssFileUrl();
            postsScriptContent = baseIntent_carryData.getSubjectScriptContent();
            selectedIpId = baseIntent_carryData.getSelectedIpId();
            selectedIpName = baseIntent_carryData.getSelectedIpName();
            personModelId = baseIntent_carryData.getPersonModelId();
            envModelId = baseIntent_carryData.getEnvModelId();
            width = baseIntent_carryData.getWidth();
            height = baseIntent_carryData.getHeight();
            videoHaveWords = baseIntent_carryData.getVideoHaveWords();
            videoHaveHumanVoice = baseIntent_carryData.getVideoHaveHumanVoice();
            screenType = baseIntent_carryData.getScreenType();
            ossRequestId = baseIntent_carryData.getOssRequestId();
            isMatching = baseIntent_carryData.isMatching();
        }
    }

    @Override
    protected void initView() {
        // Registration must happen before a SettingsEvent can be delivered to Event; onDestroy
        // undoes it.
        EventBus.getDefault().register(this);

        img_subjectCreatePosts_goBack  = findViewById(R.id.img_subjectCreatePosts_goBack);
        tv_subjectCreatePosts_release  = findViewById(R.id.tv_subjectCreatePosts_release);
        tv_subjectCreatePosts_subjectChoose = findViewById(R.id.tv_subjectCreatePosts_subjectChoose);
        rv_subjectCreatePosts_subjectList = findViewById(R.id.rv_subjectCreatePosts_subjectList);
        tv_style_content=findViewById(R.id.tv_style_content);
        //初始化适配器
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(getContext())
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
        //初始化视图
        rv_subjectCreatePosts_subjectList.setLayoutManager(chipsLayoutManager);
        adapterSubject = new Adapter_Subject_LabelItem(getContext());
        rv_subjectCreatePosts_subjectList.setAdapter(adapterSubject);

        edit_subjectCreatePosts_content = findViewById(R.id.edit_subjectCreatePosts_content);
        ll_subjectCreatePosts_chooseRole  = findViewById(R.id.ll_subjectCreatePosts_chooseRole);
        rl_subjectCreatePosts_selectedVideo  = findViewById(R.id.rl_subjectCreatePosts_selectedVideo);
        sriv_subjectCreatePosts_videoCover = findViewById(R.id.sriv_subjectCreatePosts_videoCover);
        rl_subjectCreatePosts_videoCancel  = findViewById(R.id.rl_subjectCreatePosts_videoCancel);
        rl_subjectCreatePosts_postsSetting  = findViewById(R.id.rl_subjectCreatePosts_postsSetting);

        //状态初始设置
        ll_subjectCreatePosts_chooseRole.setVisibility(View.VISIBLE);
        rl_subjectCreatePosts_selectedVideo.setVisibility(View.GONE);
        //风格和效果
        rl_creation_style=findViewById(R.id.rl_creation_style);
        tv_harmony=findViewById(R.id.tv_harmony);

        rec_home_subject_list =findViewById(R.id.rec_home_subject_list);

        // A staggered grid with a single span and horizontal orientation gives one scrolling row.
        rec_home_subject_list.setLayoutManager(new StaggeredGridLayoutManager(1,RecyclerView.HORIZONTAL));
        adapter_home_subject_list=new Adapter_Home_Subject_List(Act_Subject_CreatePosts.this);
        rec_home_subject_list.setAdapter(adapter_home_subject_list);

        rl_subjectCreatePosts_hepai =findViewById(R.id.rl_subjectCreatePosts_hepai);
        LogManager.i("videoHaveHumanVoice== "+ videoHaveHumanVoice);
        // When the carried video has a voice value above zero, the fixed subject name is looked up
        // and its first match is added as a chip.
        if(videoHaveHumanVoice!=null && videoHaveHumanVoice>0){
            requestSubjectPostsList("全民配音");
        }

        // Same test as changeVideoFillStatus, so its video branch is taken here only when that
        // branch's conditions already hold.
        if (StringUtil.isLegalLink(postsVideoUrl) && StringUtil.isNotBlank(postsScriptContent) ) {
            changeVideoFillStatus(postsVideoUrl, postsScriptContent);
        }
    }

    @Override
    protected void initData() {
        // The recommendation request is asynchronous, while the redraw runs at once so a topic
        // from the intent shows immediately, or the placeholder text shows when there is none.
        requestSubjectList();
        redrawSelectedSubject();
    }

    @Override
    protected void initListener() {
        // Recolours the release button on each text change; changeVideoFillStatus also sets these
        // colours, so whichever ran last decides the look.
        edit_subjectCreatePosts_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (StringUtil.isNotBlank(edit_subjectCreatePosts_content.getText().toString())) {
                    tv_subjectCreatePosts_release.setBackgroundResource(R.drawable.bg_radio_theme);
                    tv_subjectCreatePosts_release.setTextColor(ContextCompat.getColor(getContext(), R.color.word_color_26));
                } else {
                    tv_subjectCreatePosts_release.setBackgroundResource(R.drawable.bg_item_radio_color_e2e7ee);
                    tv_subjectCreatePosts_release.setTextColor(ContextCompat.getColor(getContext(), R.color.default_color_white));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //删除选中的话题
        adapterSubject.setSelectedListener(new OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int position, int type, Object data) {
                // The position reported by the adapter indexes tempSubjectList directly, since
                // that same list was handed to the adapter by redrawSelectedSubject.
                tempSubjectList.remove(position);
                redrawSelectedSubject();
                return false;
            }
        });
        adapter_home_subject_list.setSelectedListener(new Adapter_Home_Subject_List.OnItemFocusListener() {
            @Override
            public boolean onItemFocusSelected(int pos, int type, Object currentModel, boolean isOnfocus) {

                // The strip item is converted into an Entity_Subject carrying only icon, content
                // and id, the form the chip list and release request use.
                Entity_Bind_Subject subject = (Entity_Bind_Subject) currentModel;
                Entity_Subject entity_subject=new Entity_Subject();
                entity_subject.setIcon(subject.getIcon());
                entity_subject.setSubjectContent(subject.getSubjectContent());
                entity_subject.setSubjectId(subject.getSubjectId());
                // With five chips already present a toast is shown and nothing is added; with
                // four, a fifth non-duplicate is accepted.
                if(tempSubjectList!=null&&tempSubjectList.size()>=5){
                    ToastUtils.toastShortMsg(getContext(),"最多只能添加5个话题");
                }else {
                    boolean isThrough=false;
                    // Duplicates are detected by trimmed subjectContent, so "abc " and "abc" count
                    // as the same; getSubjectContent must be non-null on both sides.
                    for (int i=0;i<tempSubjectList.size();i++){
                        Entity_Subject subject1 = tempSubjectList.get(i);
                        if(subject.getSubjectContent().trim().equals(subject1.getSubjectContent().trim())){
                            isThrough=true;
                        }
                    }
                    if(!isThrough){
                        tempSubjectList.add(entity_subject);
                        redrawSelectedSubject();
                    }
                }

                return false;
            }

        });

        img_subjectCreatePosts_goBack.setOnClickListener(this);
        tv_subjectCreatePosts_release.setOnClickListener(this);
        tv_subjectCreatePosts_subjectChoose.setOnClickListener(this);
        ll_subjectCreatePosts_chooseRole.setOnClickListener(this);
        sriv_subjectCreatePosts_videoCover.setOnClickListener(this);
        rl_subjectCreatePosts_videoCancel.setOnClickListener(this);
        rl_subjectCreatePosts_postsSetting.setOnClickListener(this);
        rl_creation_style.setOnClickListener(this);
        rl_subjectCreatePosts_hepai.setOnClickListener(this);
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view identity against the fields assigned in initView.
        if (v == img_subjectCreatePosts_goBack) {
            finish();
        }
        /*
         * 发布帖子
         * */
        else if (v == tv_subjectCreatePosts_release) {
            // A toast appears only when the text is empty and the video link is not legal;
            // otherwise the trimmed text goes to the sensitive-word check, which leads to the
            // release.
            if (edit_subjectCreatePosts_content.getText().toString().length() == 0 && edit_subjectCreatePosts_content.getText().toString().isEmpty() &&!StringUtil.isLegalLink(postsVideoUrl)){
                ToastUtils.toastShortMsg(getContext(),"您还有没有添加内容");
            }else {
                filterWord(edit_subjectCreatePosts_content.getText().toString().trim());
            }
        }
        /*
         * 点击选择 话题标签/俩色渐变色
         * */
        else if (v == tv_subjectCreatePosts_subjectChoose) {
            //去设置话题
            Dialog_SubjectSelect dialog_subjectSelect = new Dialog_SubjectSelect(getContext(), tempSubjectList);
            dialog_subjectSelect.setSelectedCallback(new Dialog_SubjectSelect.OnSelectCompletedCallback() {
                @Override
                public void onCompleted(List<Entity_Subject> selectedSubject, String colorType) {
                    colorRgb = colorType;
                    if(tempSubjectList!=null){
                       // The dialog result replaces the chips entirely rather than merging with
                       // them.
                       tempSubjectList.clear();
                    }
                    /*
                     * 防止用户重复选择
                     * */
                    if (tempSubjectList == null) {//第一次添加话题
                        tempSubjectList = new ArrayList<>();
                    } else {
                        tempSubjectList.addAll(selectedSubject);
                        for (int i = 0; i < tempSubjectList.size(); i++) {
                            for (int j = tempSubjectList.size() - 1; j > i; j--) {
                                if (tempSubjectList.get(i) == tempSubjectList.get(j)) {
                                    tempSubjectList.remove(j);
                                }
                            }
                        }
                        LogManager.i("接收到的话题颜色 " + tempSubjectList.size());
                    }
                    redrawSelectedSubject();
                }
            });
            dialog_subjectSelect.show();

        }
        /*
         * 前往角色选择
         * */
        else if (v == ll_subjectCreatePosts_chooseRole) {
            // Opens role choice for result with request code 3333 and then finishes this screen,
            // so the draft text and chips here are dropped.
            final BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
            baseIntent_carryData.setRelease(true);
            //点击选择角色
            baseIntent_carryData.setQuicklyPerformInPosts(false);
            IntentData.startNewActivityForResult(getContext(), Act_Posts_ChoicePersonModel.class, baseIntent_carryData,3333);
            finish();
        }
        /*
         * 点击了选中的视频封面
         * */
        else if (v == sriv_subjectCreatePosts_videoCover) {//重新选择视频
            // Re-selecting the video goes through the camera permission check in callCamera.
            callCamera();
        }else if(v ==  rl_subjectCreatePosts_videoCancel) {//取消视频选中
            // Cancelling resets every video and role field to its default and clears the text;
            // changeVideoFillStatus then takes its else branch with the empty strings, showing the
            // role chooser and hiding the text field.
            selectedIpId = 0L;
            selectedIpName = "";
            postsVideoUrl = "";
            postsScriptContent = "";
            personModelId = 0L;
            envModelId = 0L;
            edit_subjectCreatePosts_content.setText("");
            edit_subjectCreatePosts_content.requestFocusFromTouch();
            changeVideoFillStatus(postsVideoUrl, postsScriptContent);
        }
        /*
         * 点击编辑对话的 发布设置项
         * */
        else if(v ==  rl_subjectCreatePosts_postsSetting) {
            // The last received SettingsEvent is passed under "settingsEvent" so the settings
            // screen can start from it; edited values come back through Event.
            Intent intent = new Intent(Act_Subject_CreatePosts.this,
                    ConverSationSettings.class);
            if(settingsEvent!=null){
                Bundle bundle=new Bundle();
                bundle.putSerializable("settingsEvent",settingsEvent);
                intent.putExtras(bundle);
            }
            startActivity(intent);
        }
        //风格和效果 确认对话
        else if(v ==  rl_creation_style){
            // A new dialog is built on every tap; its three callbacks each set the label and
            // videoStyle to 10, 20 or 30.
            dialog_style=new Dialog_ConverSation_Style(getContext());
            dialog_style.setAllSoClick(new Dialog_ConverSation_Style.AllSo() {
                @Override
                public void onClick() {
                    LogManager.i("自由创作");
                    tv_style_content.setText("自由创作");
                    videoStyle=10;
                }
            });
            dialog_style.setMutualsoClick(new Dialog_ConverSation_Style.MutualClick() {
                @Override
                public void onClick() {
                    LogManager.i("OOC");
                    tv_style_content.setText("OOC");
                    videoStyle=20;
                }
            });
            dialog_style.setMyClick(new Dialog_ConverSation_Style.MyClick() {
                @Override
                public void onClick() {
                    LogManager.i("原设");
                    tv_style_content.setText("原设");
                    videoStyle=30;
                }
            });
            dialog_style.show();

        }
        //合拍方式
        else if(v ==  rl_subjectCreatePosts_hepai){
            // Built anew per tap; the two callbacks set the label and onlyMe to 0 or 1.
            dialog_harmony=new Dialog_Harmony(getContext());
            dialog_harmony.setAllSoClick(new Dialog_Harmony.AllSo() {
                @Override
                public void onClick() {
                    LogManager.i("欢迎所有人来合拍");
                    tv_harmony.setText("欢迎所有人来合拍");
                    onlyMe=0;
                }
            });
            dialog_harmony.setMutualsoClick(new Dialog_Harmony.MutualClick() {
                @Override
                public void onClick() {
                    LogManager.i("自导自演，禁止合拍");
                    tv_harmony.setText("自导自演，禁止合拍");
                    onlyMe=1;
                }
            });
            dialog_harmony.show();
        }
    }

    /*
     * 前往拍摄视频
     * */
    private void callCamera() {
        // The picture dialog is shown only when CAMERA is already granted; otherwise permission is
        // requested with request code 1.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED) {
            // Per the Android API this is true after an earlier denial, in which case an
            // explanation dialog asks first and its confirm button sends the request.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                new General_ConfirmDialog(
                        getContext(),
                        General_ConfirmDialog.DIALOG_CONFIRM, "温馨提示", "编辑头像需要您授予相机相册操作权限",
                        "取消", "确认", new General_ConfirmDialog.ClickListener() {
                    @Override
                    public void doLeftJob() {
                    }

                    @Override
                    public void doRightJob() {
                        ActivityCompat.requestPermissions(Act_Subject_CreatePosts.this,
                                new String[]{Manifest.permission.CAMERA}, 1);
                    }
                }).setTextGrivate(Gravity.CENTER).show();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
            }
        } else {
            // Created once and reused on later taps.
            if (callingPictures == null) {
                callingPictures = new Dialog_CallingPictures(getContext());
            }
            callingPictures.show();
        }
    }

    /*
     * 发布对话
     * */
    private void requestReleasePosts(final String content, String coverUrl, String videoUrl, String videoScript, List<Entity_Subject> subjectList, final long ipId, String ipName, long personModelId, long sceneId, String sWidth, String sHeight, Integer videoHaveWords, Integer videoHaveHumanVoice, Integer screenType, String ossRquest_Id) {
        // Catches whitespace-only text: typing "  " without a video passes the onClick check
        // because its length is 2, is trimmed to "" before reaching here, and stops with this
        // toast.
        if (StringUtil.isBlank(content) && StringUtil.isBlank(videoUrl)) {
            ToastUtils.toastShortMsg(getContext(), "请写下您的心情~");
            return;
        }
        final Network_ReleasePosts_Request networkReleasePostsRequest = new Network_ReleasePosts_Request();
        networkReleasePostsRequest.setVideoStyle(videoStyle);
        networkReleasePostsRequest.setOnlyMe(onlyMe);
        networkReleasePostsRequest.setContent(content);
        networkReleasePostsRequest.setCover(coverUrl);
        networkReleasePostsRequest.setQuestionFileUrl(videoUrl);
        networkReleasePostsRequest.setScriptContent(videoScript);
        networkReleasePostsRequest.setPersonModelId(personModelId);
        networkReleasePostsRequest.setEnvModelId(sceneId);
        // Both sizes must parse as integers, for example "1080" becomes 1080.
        networkReleasePostsRequest.setScreenWidth(Integer.parseInt(sWidth));
        networkReleasePostsRequest.setScreenHeight(Integer.parseInt(sHeight));
        networkReleasePostsRequest.setVideoHaveWords(videoHaveWords);
        networkReleasePostsRequest.setVideoHaveHumanVoice(videoHaveHumanVoice);
        networkReleasePostsRequest.setScreenType(screenType);
        networkReleasePostsRequest.setOssRequestId(ossRquest_Id);
        // With settings present, only non-zero values are copied, so a zero leaves that request
        // field as the request object holds it.
        if(settingsEvent!=null){

            if(settingsEvent.getShareType()!=0){
                networkReleasePostsRequest.setShareType(settingsEvent.getShareType());
            }
            if(settingsEvent.getAllowChangeScene()!=0){
                networkReleasePostsRequest.setAllowChangeScene(settingsEvent.getAllowChangeScene());
            }
            if(settingsEvent.getAllowChangeIp()!=0){
                networkReleasePostsRequest.setAllowChangeIp(settingsEvent.getAllowChangeIp());
            }
            if(settingsEvent.getAllowOwnRole()!=0) {
                networkReleasePostsRequest.setAllowOwnRole(settingsEvent.getAllowOwnRole());
            }
            if(settingsEvent.getAllowExport()!=0) {
                networkReleasePostsRequest.setAllowExport(settingsEvent.getAllowExport());
            }

        }else {
            // Without any settings event the five permission fields get fixed values.
            networkReleasePostsRequest.setShareType(100);
            networkReleasePostsRequest.setAllowChangeScene(100);
            networkReleasePostsRequest.setAllowChangeIp(200);
            networkReleasePostsRequest.setAllowOwnRole(200);
            networkReleasePostsRequest.setAllowExport(100);
        }
        // Runs after the settings block on purpose: with no video, these three fields are forced
        // to 100 whatever the settings said.
        if (StringUtil.isBlank(videoUrl)){
            networkReleasePostsRequest.setAllowChangeScene(100);
            networkReleasePostsRequest.setAllowChangeIp(100);
            networkReleasePostsRequest.setAllowOwnRole(100);
        }
        // Only the subject contents are sent, as a string array in chip order; ids and icons are
        // not.
        if (subjectList != null && subjectList.size() > 0) {
            String[] subject = new String[subjectList.size()];
            for (int i = 0; i < subjectList.size(); i++) {
                subject[i] = subjectList.get(i).getSubjectContent();
            }
            networkReleasePostsRequest.setSubjectContent(subject);
        }
        if( !TextUtils.isEmpty(colorRgb) ){
            networkReleasePostsRequest.setBackgroundColor(colorRgb);
        }
        networkReleasePostsRequest.setIpId(ipId);
        networkReleasePostsRequest.setIpName(ipName);
        RequestManager.getInstance().requestComDataByPost(
                getContext(),
                networkReleasePostsRequest,
                Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object responseObj, String xAuthToken) {
                Entity_Vlog posts = (Entity_Vlog) responseObj;
                //获取到帖子的id
                if (posts != null && posts.getQuestionId() > 0) {
                    LogManager.d("发布帖子成功!");
                    //刷新界面
                    posts.setEnvModelId(sceneId);
                    Refresh_Tab_All_Event event=new Refresh_Tab_All_Event();
                    event.setCode(1);
                    event.setSubjectPosts(posts);
                    EventBus.getDefault().post(event);
                    // Result 4001 is set before finishing so the caller can tell a post was
                    // published.
                    setResult(4001);
                    finish();
                }
            }

            @Override
            public void onFailure(Response_JsonModel response, Object responseObj, String xAuthToken) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true);
    }

    /*
     * 重新渲染话题说明
     * */
    private void redrawSelectedSubject() {
        // The adapter gets the same list object the listeners mutate; the hint text is shown only
        // while the list is empty.
        if (tempSubjectList != null) {
            adapterSubject.setData(tempSubjectList, true);
            if (tempSubjectList.size() > 0) {
                tv_subjectCreatePosts_subjectChoose.setText("");
            } else {
                tv_subjectCreatePosts_subjectChoose.setText("选择合适的话题让更多人看到");
            }
        }
    }

    /*当执行选中视频后 改变发布帖子的填充状态*/
    private void changeVideoFillStatus(String uploadVideo, String script) {
        // Portrait covers get 150 by 164 dp and the other case 180 by 135 dp, each converted to
        // pixels with dip2px before being applied.
        if (StringUtil.isLegalLink(uploadVideo) && StringUtil.isNotBlank(script)) {
            ll_subjectCreatePosts_chooseRole.setVisibility(View.GONE);
            rl_subjectCreatePosts_selectedVideo.setVisibility(View.VISIBLE);
            tv_subjectCreatePosts_release.setBackgroundResource(R.drawable.bg_radio_theme);
            tv_subjectCreatePosts_release.setTextColor(ContextCompat.getColor(getContext(), R.color.word_color_26));
            edit_subjectCreatePosts_content.setVisibility(View.VISIBLE);
            if (screenType  == 4) {//竖屏
                ViewGroup.LayoutParams lp = sriv_subjectCreatePosts_videoCover.getLayoutParams();
                // The cast requires the cover view's parent to be a RelativeLayout.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lp;
                layoutParams.height = DisplayUtil.dip2px(this, 164);
                layoutParams.width = DisplayUtil.dip2px(this, 150);
                sriv_subjectCreatePosts_videoCover.setLayoutParams(layoutParams);
                sriv_subjectCreatePosts_videoCover.setImageResource(R.drawable.fabu_jueseshipin_zhanwei_b);
            } else {//横屏
                ViewGroup.LayoutParams lp = sriv_subjectCreatePosts_videoCover.getLayoutParams();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lp;
                layoutParams.height = DisplayUtil.dip2px(this, 135);
                layoutParams.width = DisplayUtil.dip2px(this, 180);
                sriv_subjectCreatePosts_videoCover.setLayoutParams(layoutParams);
                sriv_subjectCreatePosts_videoCover.setImageResource(R.drawable.img_vlog_release_temp_img);

            }
        } else {
            ll_subjectCreatePosts_chooseRole.setVisibility(View.VISIBLE);
            rl_subjectCreatePosts_selectedVideo.setVisibility(View.GONE);
            // This branch also hides the text field, so after cancelling a video the text input
            // stays hidden until a video is shown again.
            edit_subjectCreatePosts_content.setVisibility(View.GONE);
            tv_subjectCreatePosts_release.setBackgroundResource(R.drawable.bg_item_radio_coloreb);
            tv_subjectCreatePosts_release.setTextColor(ContextCompat.getColor(getContext(), R.color.default_color_white));
        }
    }
    /*Event接收从对话设置页传过来的值*/
    private SettingsEvent settingsEvent;
    /**
     * Delivered on the main thread; the received object itself is kept as settingsEvent, and the
     * release request reads its values later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(SettingsEvent postsSettingsRequest){
        if(postsSettingsRequest!=null){
            settingsEvent=postsSettingsRequest;
            if(postsSettingsRequest.getShareType()!=0){
                settingsEvent.setShareType(postsSettingsRequest.getShareType());
            }
            if(settingsEvent.getAllowChangeScene()!=0){
                settingsEvent.setAllowChangeScene(postsSettingsRequest.getAllowChangeScene());
            }
            if(settingsEvent.getAllowChangeIp()!=0){
                settingsEvent.setAllowChangeIp(postsSettingsRequest.getAllowChangeIp());
            }
            if(settingsEvent.getAllowOwnRole()!=0) {
                settingsEvent.setAllowOwnRole(postsSettingsRequest.getAllowOwnRole());
            }
            if(settingsEvent.getAllowExport()!=0) {
                settingsEvent.setAllowExport(postsSettingsRequest.getAllowExport());
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here keeps EventBus from holding the finished activity.
        EventBus.getDefault().unregister(this);
    }

    /*
     *   敏感词汇过滤
     * */
    private void filterWord(final String wd){
        // The word is encoded with EncryptDecryptUtils.encode and sent by GET; any success
        // response leads to the release, with the returned data only logged.
        Network_SensitiveWord_Request request=new Network_SensitiveWord_Request();
        request.setWd(EncryptDecryptUtils.encode(wd));
        RequestManager.getInstance().requestComDataByGet(
                getContext(),
                request,
                Entity_AllCurrency.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object responseObj, String responseJson) {

                LogManager.i("敏感词汇过滤 "+response.getData());
                // Field values are read when the response arrives, so changes made between the tap
                // and the response are the ones sent.
                requestReleasePosts(wd,videoCover,postsVideoUrl,postsScriptContent,tempSubjectList,selectedIpId,selectedIpName,personModelId,envModelId,width,height,videoHaveWords,videoHaveHumanVoice,screenType,ossRequestId);

            }

            @Override
            public void onFailure(Response_JsonModel o, Object errorResponse, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, false, true);
    }

    /**
     * 渲染
     */
    private void redrawSubject() {
        // An empty result leaves the strip showing whatever it showed before.
        if (subjectList != null && subjectList.size() > 0) {
            adapter_home_subject_list.setData(subjectList);
        }
    }
    private void requestSubjectList() {
        // Requests the first page of ten subjects with type 20.
        Network_Home_Subject_List_Request request = new Network_Home_Subject_List_Request();
        request.setPageNum(1);
        request.setPageSize(10);
        request.setType(20);
        RequestManager.getInstance().requestListDataByPost(this, request, Entity_Bind_Subject.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object responseObj, String responseJson) {
                //获取返回的话题列表
                List<Entity_Bind_Subject> subjectBeans = JSON.parseArray(JSON.toJSONString(response.getData()), Entity_Bind_Subject.class);
                if (subjectBeans != null && subjectBeans.size() > 0) {
                    //初始变量
                    if (subjectList == null) {
                        subjectList = new ArrayList<>();
                    } else {
                        subjectList.clear();
                    }
                    subjectList.addAll(subjectBeans);
                }
                redrawSubject();
            }

            @Override
            public void onFailure(Response_JsonModel response, Object responseObj, String responseJson) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true,true);
    }
    private void requestSubjectPostsList(final String subjectContent) {
        // Only one result is requested, and that first match is appended directly; the five-chip
        // limit and the duplicate test of the strip listener are not applied here.
        Network_Tab_SubjectList_Request request = new Network_Tab_SubjectList_Request();
        request.setSubjectContent(subjectContent);
        request.setPageNum(1);
        request.setPageSize(1);
        RequestManager.getInstance().requestListDataByPost(this, request, Entity_Subject.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel model, Object responseObj, String responseJson) {
                if (model != null && model.getData() != null) {
                    List<Entity_Subject> subjectBeans = JSON.parseArray(JSON.toJSONString(model.getData()), Entity_Subject.class);
                    if (subjectBeans != null && subjectBeans.size() > 0) {
                        Entity_Subject subjectBean = subjectBeans.get(0);
                        tempSubjectList.add(subjectBean);
                        redrawSelectedSubject();
                    }
                }
            }
            @Override
            public void onFailure(Response_JsonModel response, Object responseObj, String responseJson) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true,true);
    }
}
