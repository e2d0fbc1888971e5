/*
 * Lets the user pick a character model to perform, then hands that choice on to scene selection or
 * a Unity editor; when reopened with a finished script it instead acts as a relay.
 * getCurrentIntent and onNewIntent read the carried data and, if it holds a legal script link and
 * script text, forward it to post creation, to vlog details, or back to the caller as result 3333,
 * then finish. Otherwise initView and initData load a recent-models list and a paged, IP- and
 * keyword-filtered list of all models. Picking a model flows through requestUnityFileList,
 * checkModelAuthorizationStatus, an optional authorization request, and downloadHandler to a
 * download dialog whose next step opens scene choice or requestAvailableScene. The fields
 * checkedPersonModel, selectedIP, pageNum, searchKeyword and lastPersonModelListAsked are shared
 * by these callbacks and listeners.
 */
package com.calnonor.app.ui.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.arialyy.aria.core.Aria;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Find_IModel_Empower;
import com.calnonor.app.datamodel.Entity_IP;
import com.calnonor.app.datamodel.Entity_ModeRes;
import com.calnonor.app.datamodel.Entity_PersonModel_ES;
import com.calnonor.app.datamodel.Entity_Subject;
import com.calnonor.app.datamodel.Entity_UnityModelFile;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.Network_PiaDramaDetail;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.datamodel.unityscript.Entity_EnvModel;
import com.calnonor.app.download.Dialog_UnityResDownload_Tool;
import com.calnonor.app.download.dialog.Dialog_UnityMainVersionDownload;
import com.calnonor.app.download.entity.DownloadEntity_Broadcast;
import com.calnonor.app.download.listener.DownloadUIListener;
import com.calnonor.app.download.receiver.DownloadUIReceiver;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.presenter.IPresenterImpl;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.view.IView;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_AbleScene_Request;
import com.calnonor.app.networkutils.networkmodel.Network_LatelyPersonModelByIp_Request;
import com.calnonor.app.networkutils.networkmodel.Network_PostIPList_Request;
import com.calnonor.app.networkutils.networkmodel.Network_SearchPersonModelByIp_Request;
import com.calnonor.app.networkutils.networkmodel.Network_SelectUnityFiles_Request;
import com.calnonor.app.networkutils.networkmodel.Network_SuspendMatchRoom;
import com.calnonor.app.plugin.unityresmanager.UnityResDownloadListener;
import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.UnityParamWarehouse;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.adapter.Adapter_Posts_LatelyPersonModel;
import com.calnonor.app.ui.adapter.Adapter_Subject_Model;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.OnFunctionListener;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.dialog.Dialog_Conversation;
import com.calnonor.app.ui.dialog.Modeler_EmpowerDialog_Dialog;
import com.calnonor.app.ui.levelmonitor.RoleLevelMonitor;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.unity.Act_Unity_FullScreenEditor;
import com.calnonor.app.ui.verticalvlog.activity.Act_VerticalVlog_Details;
import com.calnonor.app.ui.view.View_TitleBar;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
* @var 选择人物界面
* Act_Posts_ChoicePersonModel
*/
public class Act_Posts_ChoicePersonModel extends Base_Activity implements UnityParamWarehouse, View.OnClickListener, IView
{
    /**
     * View fields are bound in initView; initListener and the request callbacks use them, so
     * initView has to run before either.
     */
    private View_TitleBar      tb_posts_titleBar;
    private EditText           edit_posts_searchContent;
    private AppCompatImageView img_posts_clearBtn;
    private AppCompatTextView  tv_posts_search;
    private SmartRefreshLayout smart_SubjectPosts;
    private RecyclerView       rv_posts_modelList;
    private RecyclerView       rv_posts_modeList_Lately;
    private TextView           tv_ip_name;
    private LinearLayout       ll_title_img;
    private TextView           tv_all_role;
    private TextView           tv_lately;
    private RelativeLayout     rl_ip_list;

    private Adapter_Subject_Model  adapter_posts_choicePersonModel;//模型选择列表适配器
    private Adapter_Posts_LatelyPersonModel  adapter_posts_latelyPersonModel;//选择最近人物模型列表适配器

    /**
     * Created on the first successful page answer, then cleared whenever page 1 or lower is
     * answered and appended to for later pages.
     */
    private List<Entity_PersonModel_ES> personModelList;//全部人物列表
    private List<Entity_PersonModel_ES> personModelList_lately;//最近人物列表
    private List<Entity_IP> ipList;//IP列表

    /**
     * When positive, the IP picker row is hidden and initial load, refresh and load-more all
     * filter by this id instead of selectedIP.
     */
    private Long        ipIds;//ip标识
    /**
     * Set by the IP dialog in onClick or by requestIPList when an IP matches the vlog's IP; while
     * null, requests send ip 0, which requestPersonModelList treats as no IP filter.
     */
    private Entity_IP   selectedIP = null;//当前选择的IP实例对象
    /**
     * Reset to 1 by refresh, search and IP change, raised by load-more, and stepped back by one
     * when the page it asked for fails.
     */
    private int         pageNum    = 1;//分页数
    private String      searchKeyword = "";//最近一次请求使用的搜索关键字
    /** The last model list asked for; only its answer fills personModelList. */
    private Network_SearchPersonModelByIp_Request lastPersonModelListAsked;
    private Entity_Subject entity_subject;
    /**
     * When non-null, requestPersonModelList lets the vlog's IP override the chosen IP if the
     * vlog's allow-change-IP value is 200; it is also passed to both adapters.
     */
    private String QuestionFileUrl = null;

    private IPresenterImpl iPresenter;//接口服务对象
    private boolean isRelease;//是否为立即发布来源
    private boolean quicklyPerformInPosts;//是否为快速表演模块跳转过来的
    /**
     * Request code for starting the login screen for a result, both from requestPersonModelList
     * and from the download dialog's next step.
     */
    private int rc_Auth_Code = 1010;//授权请求码
    /**
     * The model the user picked last; read by checkModelAuthorizationStatus, the authorization
     * callbacks, the download dialog and scene requests, and set to null when the user declines or
     * dismisses.
     */
    private Entity_PersonModel_ES checkedPersonModel;//当前选中的人物模型
    /**
     * At most one download dialog is kept; a new one is built only when this is null or not
     * showing.
     */
    private Dialog_UnityResDownload_Tool unityResDownload_tool = null;
    private Entity_Vlog entity_vlog;
    /**
     * Filled from each successful requestAvailableScene answer and searched for the entry whose id
     * equals envModelId.
     */
    private final List<Entity_EnvModel> envModelEntities = new ArrayList<>();
    /**
     * Scene id read from the carried data and forwarded to scene choice in the download dialog's
     * next step.
     */
    private long latelyEnvModelId;
    /**
     * Derived in getCurrentIntent only when the vlog's allow-change-scene value is 200; otherwise
     * stays 0, so requestAvailableScene finds no match.
     */
    private long envModelId;//从话题进来的场景ID
    private Entity_EnvModel selectedEnvModel;
    private int position;//点击得第几个卡片过来的
    /**
     * When true, initView hides the recent list and IP label and shows the reply-role heading,
     * just as when the vlog's allow-change-IP value is 200.
     */
    private boolean isUpdate=false;
    private AppCompatImageView img_personModel_tempHead;
    private Dialog_UnityMainVersionDownload unityMainVersionDownload;
    /**
     * Registered in initDownloadUIBroadcastReceiver and unregistered in onDestroy; the null check
     * there covers an activity destroyed before initView ran.
     */
    private DownloadUIReceiver uiReceiver;
    private boolean isMatching =false;//是否是匹配
    /**
     * Message what 0 carries the model to show: the recent adapter is redrawn and told the model's
     * id via syncAuthStatus, then the download dialog opens. Other what values are ignored, and
     * returning false lets the Handler's own handleMessage run, which does nothing for a plain
     * Handler.
     */
    private final Handler downloadHandler = new Handler(msg -> {
        switch (msg.what)
        {
            case 0:
                // The cast takes whatever was put in msg.obj; both senders put checkedPersonModel
                // there, so a null selection skips the whole step.
                Entity_PersonModel_ES temp = (Entity_PersonModel_ES) msg.obj;
                if (temp != null)
                {
                    adapter_posts_latelyPersonModel.notifyDataSetChanged();
                    adapter_posts_latelyPersonModel.syncAuthStatus(temp.getPersonModelId());
                    showUnityPersonResDownloadTool(temp);
                }
                break;

        }
        return false;
    });


    /**
     * Registers this activity with the Aria download library as a side effect of supplying the
     * layout id, so registration happens whenever the base class asks for the layout.
     */
    @Override
    protected int getLayoutId()
    {
        Aria.download(this).register();
        return R.layout.act_posts_showready;
    }

    /**
     * Copies the carried flags and entities into fields, then checks whether this start is a
     * relay: with a legal script link and non-blank script text it never shows the picker and
     * finishes at once. A release start wins over a quick-perform start, and with neither the
     * script, ids, size, proficiency as JSON and card position go back to the caller under result
     * code 3333.
     */
    @Override
    protected void getCurrentIntent()
    {
        LogManager.e(getClass().getSimpleName() + " getCurrentIntent()");
        BaseIntent_CarryData intent = getIntent().getParcelableExtra("INTENT_MODEL");
        if (intent != null)
        {
            ipIds = intent.getIpId();
            entity_subject = intent.getEntity_subject();
            entity_vlog = intent.getEntity_vlog();
            QuestionFileUrl=intent.getQuestionFileUrl();
            isRelease = intent.isRelease();
            quicklyPerformInPosts = intent.isQuicklyPerformInPosts();
            latelyEnvModelId=intent.getEnvModelId();
            position=intent.getPosition();
            isUpdate=intent.isUpdate();
            isMatching = intent.isMatching();
            LogManager.i("isRelease== "+isRelease );
            LogManager.i("quicklyPerformInPosts== "+quicklyPerformInPosts );
            // Example: allow-change-scene 200 with scene responses whose first id is 7 gives
            // envModelId 7; a null or empty response list falls back to the vlog's own scene id.
            if(entity_vlog!=null&&entity_vlog.getAllowChangeScene()!=null&&entity_vlog.getAllowChangeScene()==200) {
                Entity_ModeRes modeRes = null;
                if (entity_vlog.getEnvModelResponse() != null && entity_vlog.getEnvModelResponse().size() > 0) {
                    modeRes = entity_vlog.getEnvModelResponse().get(0);
                }
                LogManager.i("Entity_ModeRes : " + JSON.toJSONString(modeRes));
                envModelId = (modeRes != null) ? modeRes.getEnvModelId() : entity_vlog.getEnvModelId();
                LogManager.i("envModelId  " + envModelId);
            }
            String subjectOssFileUrl    = intent.getSubjectOssFileUrl();
            String subjectScriptContent = intent.getSubjectScriptContent();
            long   personModelId        = intent.getPersonModelId();
            // This local shadows the field of the same name, so the forwarded scene id is the one
            // carried in, not the one derived above.
            long   envModelId           = intent.getEnvModelId();
            String width = intent.getWidth();
            String height = intent.getHeight();
            LogManager.unityJava("width = " + width + " | height = " + height + "\ntempUrl = " + subjectOssFileUrl + "\ntempSubjectScript = " + subjectScriptContent + "\nvideoHaveWords = " + intent.getVideoHaveWords() + " | videoHaveHumanVoice = " + intent.getVideoHaveHumanVoice() + " | screenType : " + intent.getScreenType());

            LogManager.i("收到的回调Release "+intent.isRelease() );
            LogManager.i("收到的回调isQuicklyPerformInPosts "+intent.isQuicklyPerformInPosts() );

            if (StringUtil.isLegalLink(subjectOssFileUrl) && StringUtil.isNotBlank(subjectScriptContent))
            {
                BaseIntent_CarryData baseIntent_CarryData = new BaseIntent_CarryData();
                baseIntent_CarryData.setSubjectOssFileUrl(subjectOssFileUrl);
                baseIntent_CarryData.setSubjectScriptContent(subjectScriptContent);
                baseIntent_CarryData.setPersonModelId(personModelId);
                baseIntent_CarryData.setEnvModelId(envModelId);
                baseIntent_CarryData.setEntity_vlog(entity_vlog);
                baseIntent_CarryData.setRelease(intent.isRelease());
                baseIntent_CarryData.setWidth(width);
                baseIntent_CarryData.setHeight(height);
                // selectedIP has not been chosen by the user at this point unless set earlier, in
                // which case id 0 and an empty name are forwarded.
                baseIntent_CarryData.setSelectedIpId(selectedIP != null ? selectedIP.getIpId() : Long.parseLong("0"));
                baseIntent_CarryData.setSelectedIpName(selectedIP != null ? selectedIP.getIpName() : "");
                baseIntent_CarryData.setVideoHaveWords(intent.getVideoHaveWords());
                baseIntent_CarryData.setVideoHaveHumanVoice(intent.getVideoHaveHumanVoice());
                baseIntent_CarryData.setTempProficiency(intent.getTempProficiency());
                baseIntent_CarryData.setScreenType(intent.getScreenType());
                baseIntent_CarryData.setOssRequestId(intent.getOssRequestId());
                baseIntent_CarryData.setEntity_subject(entity_subject);
                baseIntent_CarryData.setMatching(isMatching);
                // Release is tested first, so a start marked both release and quick-perform goes
                // to post creation.
                if (intent.isRelease())
                {
                    IntentData.startNewActivity(getContext(), Act_Subject_CreatePosts.class, baseIntent_CarryData);
                    finish();
                }
                else if (intent.isQuicklyPerformInPosts())
                {
                    IntentData.startNewActivity(getContext(), Act_VerticalVlog_Details.class, baseIntent_CarryData);
                    finish();
                }
                else
                {

                    // The caller reads these extras by key after result code 3333; proficiency is
                    // sent as a JSON string rather than as an object.
                    Intent intentReslt = new Intent();
                    intentReslt.putExtra("subjectOssFileUrl", subjectOssFileUrl);
                    intentReslt.putExtra("subjectScriptContent", subjectScriptContent);
                    intentReslt.putExtra("selectedIpId", selectedIP != null ? selectedIP.getIpId() : Long.parseLong("0"));
                    intentReslt.putExtra("selectedIpName", selectedIP != null ? selectedIP.getIpName() : "");
                    intentReslt.putExtra("personModelId", personModelId);
                    intentReslt.putExtra("envModelId", envModelId);
                    intentReslt.putExtra("width", width);
                    intentReslt.putExtra("height", height);
                    intentReslt.putExtra("proficiency", JSON.toJSONString(intent.getTempProficiency()));
                    intentReslt.putExtra("reApValue", intent.getReApValue());
                    intentReslt.putExtra("position", position);
                    setResult(3333, intentReslt);
                    finish();
                }
            }
        }
    }

    /**
     * Does the same relay as getCurrentIntent for a start that reuses this instance, but refreshes
     * only subject, vlog, position and matching; ipIds, release and quick-perform fields keep
     * their earlier values. It also forwards the quick-perform flag to the next screen and adds
     * isMatching to the result.
     */
    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        LogManager.e(getClass().getSimpleName() + " onNewIntent(Intent intent)");
        BaseIntent_CarryData baseIntent_carryData = intent.getParcelableExtra("INTENT_MODEL");
        if (baseIntent_carryData != null)
        {
            entity_subject = baseIntent_carryData.getEntity_subject();
            entity_vlog = baseIntent_carryData.getEntity_vlog();
            position=baseIntent_carryData.getPosition();
            isMatching = baseIntent_carryData.isMatching();
            String subjectOssFileUrl    = baseIntent_carryData.getSubjectOssFileUrl();
            String subjectScriptContent = baseIntent_carryData.getSubjectScriptContent();
            long   personModelId        = baseIntent_carryData.getPersonModelId();
            long   envModelId           = baseIntent_carryData.getEnvModelId();
            String width = baseIntent_carryData.getWidth();
            String height = baseIntent_carryData.getHeight();
            LogManager.unityJava("width = " + width + " | height = " + height + "\ntempUrl = " + subjectOssFileUrl + "\ntempSubjectScript = " + subjectScriptContent + "\n| screenType : " + baseIntent_carryData.getScreenType());

            LogManager.i("收到的回调Release "+baseIntent_carryData.isRelease() );
            LogManager.i("收到的回调isQuicklyPerformInPosts "+baseIntent_carryData.isQuicklyPerformInPosts() );

            if (StringUtil.isLegalLink(subjectOssFileUrl) && StringUtil.isNotBlank(subjectScriptContent))
            {
                BaseIntent_CarryData baseIntent_CarryData = new BaseIntent_CarryData();
                baseIntent_CarryData.setSubjectOssFileUrl(subjectOssFileUrl);
                baseIntent_CarryData.setSubjectScriptContent(subjectScriptContent);
                baseIntent_CarryData.setPersonModelId(personModelId);
                baseIntent_CarryData.setEnvModelId(envModelId);
                baseIntent_CarryData.setEntity_vlog(entity_vlog);
                baseIntent_CarryData.setQuicklyPerformInPosts(baseIntent_carryData.isQuicklyPerformInPosts());
                baseIntent_CarryData.setRelease(baseIntent_carryData.isRelease());
                baseIntent_CarryData.setWidth(width);
                baseIntent_CarryData.setHeight(height);
                // Here selectedIP may hold the IP the user picked in the dialog, so its id and
                // name are forwarded; otherwise 0 and an empty name.
                baseIntent_CarryData.setSelectedIpId(selectedIP != null ? selectedIP.getIpId() : Long.parseLong("0"));
                baseIntent_CarryData.setSelectedIpName(selectedIP != null ? selectedIP.getIpName() : "");
                baseIntent_CarryData.setVideoHaveWords(baseIntent_carryData.getVideoHaveWords());
                baseIntent_CarryData.setVideoHaveHumanVoice(baseIntent_carryData.getVideoHaveHumanVoice());
                baseIntent_CarryData.setTempProficiency(baseIntent_carryData.getTempProficiency());
                baseIntent_CarryData.setScreenType(baseIntent_carryData.getScreenType());
                baseIntent_CarryData.setEntity_subject(entity_subject);
                baseIntent_CarryData.setMatching(isMatching);
                baseIntent_CarryData.setOssRequestId(baseIntent_carryData.getOssRequestId());
                if (baseIntent_carryData.isRelease())
                {
                    IntentData.startNewActivity(getContext(), Act_Subject_CreatePosts.class, baseIntent_CarryData);
                    finish();
                }
                else if (baseIntent_carryData.isQuicklyPerformInPosts())
                {
                    IntentData.startNewActivity(getContext(), Act_VerticalVlog_Details.class, baseIntent_CarryData);
                    finish();
                }
                else
                {
                    Intent intentResult = new Intent();
                    intentResult.putExtra("subjectOssFileUrl", subjectOssFileUrl);
                    intentResult.putExtra("subjectScriptContent", subjectScriptContent);
                    intentResult.putExtra("selectedIpId", selectedIP != null ? selectedIP.getIpId() : Long.parseLong("0"));
                    intentResult.putExtra("selectedIpName", selectedIP != null ? selectedIP.getIpName() : "");
                    intentResult.putExtra("personModelId", personModelId);
                    intentResult.putExtra("envModelId", envModelId);
                    intentResult.putExtra("width", width);
                    intentResult.putExtra("height", height);
                    intentResult.putExtra("proficiency", JSON.toJSONString(baseIntent_carryData.getTempProficiency()));
                    intentResult.putExtra("reApValue", baseIntent_carryData.getReApValue());
                    intentResult.putExtra("position", position);
                    intentResult.putExtra("isMatching", isMatching);
                    setResult(3333, intentResult);
                    finish();
                }
            }
        }

    }

    /**
     * Binds views, creates the presenter that handles authorization replies, and attaches both
     * adapters before any request can answer. The first branch below is taken when isUpdate is
     * true or the vlog's allow-change-IP value is 200; only the other branch asks for the recent
     * list.
     */
    @Override
    protected void initView()
    {
        tb_posts_titleBar = (View_TitleBar) findViewById(R.id.tb_posts_titleBar);
        iPresenter = new IPresenterImpl(this);
        edit_posts_searchContent = (EditText) findViewById(R.id.edit_posts_searchContent);
        img_posts_clearBtn = (AppCompatImageView) findViewById(R.id.img_posts_clearBtn);
        tv_posts_search    = (AppCompatTextView) findViewById(R.id.tv_posts_search);

        ll_title_img =(LinearLayout) findViewById(R.id.ll_title_img);
        tv_lately    =(TextView) findViewById(R.id.tv_lately);
        rl_ip_list   =(RelativeLayout) findViewById(R.id.rl_ip_list);

        smart_SubjectPosts = (SmartRefreshLayout) findViewById(R.id.smart_SubjectPosts);
        smart_SubjectPosts.setPrimaryColorsId(R.color.color_470783, R.color.white);
        tv_ip_name                = (TextView) findViewById(R.id.tv_ip_name);
        rv_posts_modeList_Lately= (RecyclerView) findViewById(R.id.rv_posts_latelymode);
        adapter_posts_latelyPersonModel =new Adapter_Posts_LatelyPersonModel(this);
        rv_posts_modeList_Lately.setAdapter(adapter_posts_latelyPersonModel);

        rv_posts_modelList = (RecyclerView) findViewById(R.id.rv_posts_modelList);
        adapter_posts_choicePersonModel = new Adapter_Subject_Model(getContext());
        rv_posts_modelList.setAdapter(adapter_posts_choicePersonModel);

        ll_title_img.setVisibility(View.VISIBLE);

        tv_all_role=(TextView) findViewById(R.id.tv_all_role);
        img_personModel_tempHead=(AppCompatImageView) findViewById(R.id.img_personModel_tempHead);
        img_personModel_tempHead.setVisibility(View.GONE);
        // Java groups this as (vlog present and allow-change-IP 200) or isUpdate, so isUpdate
        // alone selects the reply-role layout.
        if(entity_vlog!=null && entity_vlog.getAllowChangeIp()==200 || isUpdate ){
            tv_lately.setVisibility(View.GONE);
            rv_posts_modeList_Lately.setVisibility(View.GONE);
            tv_all_role.setText("回复当前vlog可用角色");
            tv_ip_name.setVisibility(View.GONE);
        }else {
            tv_all_role.setText("所有角色");
            tv_lately.setVisibility(View.VISIBLE);
            rv_posts_modeList_Lately.setVisibility(View.VISIBLE);
            tv_ip_name.setVisibility(View.VISIBLE);
            requestLatelyPersonModelList();
        }

        // Code 1 means the core download finished: the progress dialog is closed and a toast
        // shown. Any other code, including -1 from a cancel, creates the dialog on first use and,
        // when an entity arrives, shows it and sets its progress.
        initDownloadUIBroadcastReceiver((functionCode, paramValue) -> {
            if(functionCode==1){
                if(unityMainVersionDownload!=null&&unityMainVersionDownload.isShowing()){
                    unityMainVersionDownload.dismiss();
                }
                ToastUtil.toastShortMessage("游戏核心资源已更新完成~");
            }else{
                if(unityMainVersionDownload==null){
                    unityMainVersionDownload=new Dialog_UnityMainVersionDownload(getContext());
                }
               DownloadEntity_Broadcast entity_broadcast= (DownloadEntity_Broadcast)paramValue;
               if(entity_broadcast!=null){
                   LogManager.i("下载服务UI广播接收器接收数据 : "+entity_broadcast.getTask_progress());
                   //更新进度
                   if(!unityMainVersionDownload.isShowing()){
                       unityMainVersionDownload.show();
                   }
                   unityMainVersionDownload.setProgress(entity_broadcast.getTask_progress());

               }

            }

        });

    }


    /**
     * With a fixed IP the model list is asked for straight away; otherwise the IP list is fetched
     * first and its success callback asks for the model list, so a failed IP request leaves the
     * model list empty.
     */
    @Override
    protected void initData()
    {
        if (ipIds != null && ipIds > 0)
        {
            rl_ip_list.setVisibility(View.GONE);
            requestPersonModelList(ipIds, "", pageNum);
        }
        else
        {
            rl_ip_list.setVisibility(View.VISIBLE);
            requestIPList();
        }
    }

    /**
     * Wires the search, clear and IP label clicks to onClick, and the selection, refresh,
     * load-more and keyboard-search handlers that all funnel into requestPersonModelList or the
     * authorization flow.
     */
    @Override
    protected void initListener()
    {
        tv_posts_search.setOnClickListener(this);
        img_posts_clearBtn.setOnClickListener(this);
        tv_ip_name.setOnClickListener(this);
        // Back only finishes; no result is set, so a caller waiting for 3333 receives the default
        // cancelled result.
        tb_posts_titleBar.setGoBackBtnListener(() -> {
            BaseIntent_CarryData data = new BaseIntent_CarryData();
            data.setQuicklyPerformInPosts(false);
            finish();
        });

        // A pick from the recent list logs a statistics event, becomes checkedPersonModel and is
        // tagged with RoleLevelMonitor. A model already holding Unity files goes straight to the
        // authorization check; one without them first fetches its files, whose success callback
        // runs the same check.
        adapter_posts_latelyPersonModel.setSelectedListener((index, id, item) -> {
            Entity_PersonModel_ES temp = (Entity_PersonModel_ES) item;
            if (temp != null)//判断选中的人物模型不为空，触发事件
            {
                Map<String, Object> eventMap = new HashMap<>();
                eventMap.put("personModelName", temp.getPersonModelName());
                eventMap.put("personModelIpName", temp.getPersonModelIpName());
                eventMap.put("personModelRoleId", temp.getParentPersonModelRoleId());
                new UmengStatisticsTools(getContext()).sendEvents("Choice_Person", eventMap);
                LogManager.e("选择了人物模型ID : +" + temp.getPersonModelId());
                checkedPersonModel = temp;
                RoleLevelMonitor.getInstance().TaggingRole(checkedPersonModel);
                // Example: a model with two file entries skips the file request; a null or empty
                // list triggers requestUnityFileList.
                if (temp.getUnityModelFileResponseList() != null && temp.getUnityModelFileResponseList().size() > 0)
                {
                    checkModelAuthorizationStatus();
                }
                else
                {
                    requestUnityFileList(checkedPersonModel);
                }
            }
            else
            {
                ToastUtils.toastLongMsg(getContext(), "您所选择的人物模型异常，请尝试其他角色，如有问题请联系客服~");
                clearUnityResDownloadTool();
            }
            return false;
        });

        // Same flow as the recent list, plus the model's cover loads into the temporary head
        // image, which initView hid, so the load has no visible effect unless that view is shown
        // elsewhere.
        adapter_posts_choicePersonModel.setSelectedListener((index, id, item) -> {
            Entity_PersonModel_ES temp = (Entity_PersonModel_ES) item;
            if (temp != null)//判断选中的人物模型不为空，触发事件
            {
                //人物模型头像展示
                LogManager.i("temp.getPersonModelCover11() : "+temp.getPersonModelCover11());
                Glide.with(getContext())
                        .load(temp.getPersonModelCover11())
                        .into(img_personModel_tempHead);

                Map<String, Object> eventMap = new HashMap<>();
                eventMap.put("personModelName", temp.getPersonModelName());
                eventMap.put("personModelIpName", temp.getPersonModelIpName());
                eventMap.put("personModelRoleId", temp.getParentPersonModelRoleId());
                new UmengStatisticsTools(getContext()).sendEvents("Choice_Person", eventMap);
                LogManager.e("选择了人物模型ID : +" + temp.getPersonModelId() + "人物模型计数：" + (temp.getUnityModelFileResponseList() != null ? temp.getUnityModelFileResponseList().size() : 0));
                checkedPersonModel = temp;
                RoleLevelMonitor.getInstance().TaggingRole(checkedPersonModel);
                if (temp.getUnityModelFileResponseList() != null && temp.getUnityModelFileResponseList().size() > 0)
                {
                    checkModelAuthorizationStatus();
                }
                else
                {
                    requestUnityFileList(checkedPersonModel);
                }
            }
            else
            {
                ToastUtils.toastLongMsg(getContext(), "您所选择的人物模型异常，请尝试其他角色，如有问题请联系客服~");
                clearUnityResDownloadTool();
            }
            return false;
        });

        // Refresh always restarts at page 1 with an empty keyword, which also resets
        // searchKeyword, so a pull after a search lists unfiltered models.
        smart_SubjectPosts.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            if (ipIds != null && ipIds > 0)
            {
                rl_ip_list.setVisibility(View.GONE);
                requestPersonModelList(ipIds, "", pageNum);
            }
            else
            {
                rl_ip_list.setVisibility(View.VISIBLE);
                // With no picked IP, 0 is sent and requestPersonModelList leaves the IP filter
                // unset.
                requestPersonModelList(selectedIP != null ? selectedIP.getIpId() : 0, "", pageNum);
            }
        });

        smart_SubjectPosts.setOnLoadMoreListener(refreshLayout -> {
            // Load more asks for the next page, whose results are appended. The keyword of the
            // last request is sent again.
            pageNum++;
            // Same IP choice as refresh; only the page number and kept keyword differ.
            if (ipIds != null && ipIds > 0)
            {
                rl_ip_list.setVisibility(View.GONE);
                requestPersonModelList(ipIds, searchKeyword, pageNum);
            }
            else
            {
                rl_ip_list.setVisibility(View.VISIBLE);
                requestPersonModelList(selectedIP != null ? selectedIP.getIpId() : 0, searchKeyword, pageNum);
            }
        });

        // Editext 添加watcher，观察edittext内容发生变化
        edit_posts_searchContent.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Hides the clear button when the field is empty and shows it for any text,
                // including spaces only.
                if (s.toString().equals("") || s.toString().length() == 0)
                {
                    img_posts_clearBtn.setVisibility(View.GONE);
                }
                else
                {
                    img_posts_clearBtn.setVisibility(View.VISIBLE);
                }
            }
        });

        // 点击搜索
        edit_posts_searchContent.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH)
            {
                String contentSearch = edit_posts_searchContent.getText().toString().trim();
                if (TextUtils.isEmpty(contentSearch))
                {
                    ToastUtil.toastShortMessage("请输入搜索内容");
                    return true;
                }
                pageNum = 1;
                requestPersonModelList(selectedIP != null ? selectedIP.getIpId() : 0, contentSearch, pageNum);
                return true;
            }
            return false;
        });

    }

    /**
     * Nothing reloads on resume; lists change only through explicit requests and listeners.
     */
    @Override
    protected void onResumeData()
    {

    }

    /**
     * Dismisses any showing download dialog and unregisters the receiver before the base teardown,
     * since a receiver left registered by a destroyed activity is leaked.
     */
    @Override
    protected void onDestroy()
    {
        clearUnityResDownloadTool();
        //注销广播接收器
        if(uiReceiver!=null) {
            unregisterReceiver(uiReceiver);
        }

        super.onDestroy();
    }

    /**
     * 清除加载布局状态
     */
    private void clearLoadingStatus()
    {
        // Ends both the refresh and load-more animations, whichever one started the request, so
        // every request callback can call it unconditionally.
        if (smart_SubjectPosts != null)
        {
            smart_SubjectPosts.finishRefresh();
            smart_SubjectPosts.finishLoadMore();
        }
    }


    /**
     * 功能事件监听
     *
     * @param v
     */
    @Override
    public void onClick(View v)
    {
        // Compares view identity against the three views given this listener in initListener; any
        // other view falls to the unavailable-character dialog, whose confirm clears the focus of
        // checkedPersonModel.
        if (v == img_posts_clearBtn)
        {
            edit_posts_searchContent.setText("");
        }
        else if (v == tv_ip_name)//会话框
        {
            // The dialog opens with the current IP id, or 0 for none. Its callback stores the
            // chosen IP but overwrites its id with activityId; a positive id shows the IP name and
            // hides the recent and all-role headings, while 0 or less shows the all-IPs label and
            // brings them back. Both cases restart the list at page 1 with the current, untrimmed
            // text.
            new Dialog_Conversation(Act_Posts_ChoicePersonModel.this, selectedIP!=null ? selectedIP.getIpId() : 0).setSelectedCallback((item, activityId) -> {
                Entity_IP Temp = (Entity_IP) item;
                if (Temp != null)
                {
                    selectedIP = Temp;
                    selectedIP.setIpId(activityId);
                    LogManager.i("xuanzhongdeip== "+selectedIP.getIpName() );
                    if (activityId > 0)
                    {
                        tv_ip_name.setText(selectedIP.getIpName());
                        tv_ip_name.setTextColor(Color.parseColor("#272E36"));
                        rv_posts_modeList_Lately.setVisibility(View.GONE);
                        tv_lately.setVisibility(View.GONE);
                        tv_all_role.setVisibility(View.GONE);
                    }
                    else
                    {
                        tv_ip_name.setText("全部IP");
                        tv_ip_name.setTextColor(Color.parseColor("#AFB7C5"));
                        tv_lately.setVisibility(View.VISIBLE);
                        rv_posts_modeList_Lately.setVisibility(View.VISIBLE);
                        tv_all_role.setVisibility(View.VISIBLE);
                    }

                    pageNum = 1;
                    requestPersonModelList(activityId, edit_posts_searchContent.getText().toString(), pageNum);
                }
            }).show();
        }
        else if (v == tv_posts_search)
        {
            pageNum = 1;
            requestPersonModelList(selectedIP != null ? selectedIP.getIpId() : 0, edit_posts_searchContent.getText().toString(), pageNum);
        }
        else
        {
            new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "当前人物不可用，请尝试其他人物，如有问题可联系客服~", "", "确认", new ConfirmDialog.ClickListenerInterface()
            {
                @Override
                public void doRightJob()
                {
                    checkedPersonModel.setOnFocus(false);
                    adapter_posts_choicePersonModel.notifyDataSetChanged();
                    checkedPersonModel = null;
                }

                @Override
                public void doLeftJob()
                {

                }
            }).show();
        }
    }


    /**
     * 选择角色触发检测模型授权
     */
        private void checkModelAuthorizationStatus()
        {
            // Needs checkedPersonModel non-null with a non-null file list, since the log line
            // reads its size. An isDownload value of 0 opens the authorization dialog; any other
            // value skips straight to the download dialog through downloadHandler.
            LogManager.d("checkModelAuthorizationStatus()" + "\n选择了人物模型ID : " + checkedPersonModel.getPersonModelId() + "\n人物模型计数 : " + checkedPersonModel.getUnityModelFileResponseList().size());
            LogManager.e(JSON.toJSONString(checkedPersonModel));
            if (checkedPersonModel.getIsDownload() == 0)
            {
                // A non-blank setting that contains neither "10" nor "20" shows no restriction text.
                String settingStr=checkedPersonModel.getPersonModelEnvSetting();
                String textContent="";
                // Example: blank gives the public-use text; "10,20" gives both restriction lines;
                // "20,10" does not contain "10,20" but contains "10", so only the first
                // restriction line is shown.
                if(StringUtil.isBlank(settingStr)){
                    textContent="·公开使用";
                }else{
                    if(settingStr.contains("10,20")){
                        textContent="·禁止耽美BL向\n·禁止百合向";
                    }else if(settingStr.contains("10")){
                        textContent="·禁止耽美BL向";
                    }else if(settingStr.contains("20")){
                        textContent="·禁止百合向";
                    }
                }
                new Modeler_EmpowerDialog_Dialog(Act_Posts_ChoicePersonModel.this, checkedPersonModel.getPersonModelUserName(),
                        textContent, checkedPersonModel.getPersonModelId(),
                        checkedPersonModel.getPersonModelUserId(), new Modeler_EmpowerDialog_Dialog.EmpowerDialogListener()
                {
                    @Override
                    public void doLeftJob()
                    {
                        // Declining drops the selection and redraws the full list so its highlight
                        // clears; the recent list is not redrawn here.
                        clearUnityResDownloadTool();
                        checkedPersonModel = null;
                        adapter_posts_choicePersonModel.notifyDataSetChanged();
                    }

                    @Override
                    public void doRightJob(long personModelId)
                    {
                        // Only a positive model id is sent for authorization; otherwise the dialog
                        // closes with the selection still set.
                        if (personModelId > 0)
                        {
                            requestAuthorization(personModelId);
                        }
                    }
                }).show();
            }
            else
            {
                // The message is handled on a later turn of the main loop, after this method
                // returns.
                Message msg = new Message();
                msg.what = 0;
                msg.obj = checkedPersonModel;
                downloadHandler.sendMessage(msg);
            }
        }

    /**
     * 请求IP列表
     */
        private void requestIPList()
        {
            // Asks for the first 100 IPs in one page; any beyond that do not appear and cannot
            // match the vlog's IP below.
            Network_PostIPList_Request getParam = new Network_PostIPList_Request();
            getParam.setPageNum(1);
            getParam.setPageSize(100);
            RequestManager.getInstance().requestListDataByPost(getContext(), getParam, Entity_IP.class, new RequestManager.IResponseResultCallBack()
            {
                @Override
                public void onSuccess(Response_JsonModel response, Object dataResponse, String dataJson)
                {
                    // The response data is turned back into a JSON string and parsed into typed
                    // entities, so its shape is taken from the server answer rather than from
                    // dataResponse.
                    List<Entity_IP> entity_ips = JSON.parseArray(JSON.toJSONString(response.getData()), Entity_IP.class);
                    if (ipList == null)
                    {
                        ipList = new ArrayList<>();
                    }
                    else
                    {
                        ipList.clear();
                    }
                    ipList.addAll(entity_ips);
                    // The loop keeps scanning after a hit, so if several entries share the vlog's
                    // IP id the last one becomes selectedIP; no match leaves the earlier selection
                    // as it was.
                    if (ipList != null && entity_vlog != null)
                    {
                        for (int i = 0; i < ipList.size(); i++)
                        {
                            if (ipList.get(i).getIpId() == entity_vlog.getIpId())
                            {
                                selectedIP = ipList.get(i);
                            }
                        }

                        if (selectedIP != null)
                        {
                            tv_ip_name.setText("" + selectedIP.getIpName());
                            tv_ip_name.setTextColor(Color.parseColor("#272E36"));
                        }
                    }
                    // The model list loads only after the IP list succeeds. Failure and timeout do
                    // nothing, so the model list stays empty. A search asked before this answer keeps its keyword.
                    requestPersonModelList(selectedIP != null ? (selectedIP.getIpId()) : 0, searchKeyword, pageNum);
                }

                @Override
                public void onFailure(Response_JsonModel response, Object dataResponse, String dataJson)
                {

                }

                @Override
                public void onTimeOut()
                {

                }
            }, false, true, true);
        }

    /**
     * 分页查询人物模型
     */
        private void requestPersonModelList(long ipId, String keyword, int page)
        {
            // Records the keyword for later load-more calls, then sends a page-size-12,
            // order-type-2 search for the logged-in user. Not logged in, it opens the login screen
            // for a result and sends nothing. Each call makes a new request object and records it
            // as the last one asked, which the success callback compares against.
            searchKeyword = keyword;
            if (VCApplication.getInstance().isHasLogin())
            {

                Entity_User loginUser = VCApplication.getInstance().getUserEntity();
                Network_SearchPersonModelByIp_Request dataRequest = new Network_SearchPersonModelByIp_Request();
                lastPersonModelListAsked = dataRequest;
                dataRequest.setPageNum(page);
                dataRequest.setOrderType(2);
                dataRequest.setPageSize(12);
                // With a question file and allow-change-IP 200 the vlog's IP is always sent,
                // overriding the argument; in every other case the argument is sent only when
                // positive, so 0 means all IPs.
                if(QuestionFileUrl!=null){
                    if(entity_vlog!=null&&entity_vlog.getAllowChangeIp()==200){
                        LogManager.i("不允许使用不用id传递的ip "+entity_vlog.getIpId());
                        dataRequest.setIpId(entity_vlog.getIpId());
                    }else {
                        if(ipId>0) {
                            dataRequest.setIpId(ipId);
                        }
                    }
                }else{
                    if(ipId>0) {
                        dataRequest.setIpId(ipId);
                    }
                }
                if (StringUtil.isNotBlank(keyword))
                {
                    dataRequest.setFindModelName(keyword);
                }
                dataRequest.setUserId(loginUser.getUserId());
                RequestManager.getInstance().requestListDataByPost(getContext(), dataRequest, Entity_PersonModel_ES.class, new RequestManager.IResponseResultCallBack()
                {
                    @Override
                    public void onSuccess(Response_JsonModel response, Object dataResponse, String dataJson)
                    {
                        // Reference comparison: for example, load-more asks for page 2, then a
                        // search asks for page 1; if page 2 answers last it is dropped here rather
                        // than appended to the search results.
                        if (dataRequest != lastPersonModelListAsked)
                        {
                            return;   // a list asked before the last one, answered after it: the last one's models stay
                        }
                        List<Entity_PersonModel_ES> entity_ips = JSON.parseArray(JSON.toJSONString(response.getData()), Entity_PersonModel_ES.class);
                        // The first successful answer only creates the list, so nothing needs
                        // clearing; after that page 1 or lower clears it and brings back the title
                        // image, and later pages append. Example: pages 1, 2 and 3 of 12 each give
                        // 36 models.
                        if (personModelList == null)
                        {
                            personModelList = new ArrayList<>();
                        }
                        else if (page <= 1)
                        {
                            personModelList.clear();
                            ll_title_img.setVisibility(View.VISIBLE);
                        }
                        if (entity_ips != null && entity_ips.size() > 0)
                        {
                            personModelList.addAll(entity_ips);
                        }

                        // The open download dialog belongs to a model from the list being
                        // replaced, so it is dismissed before the adapter gets the new data.
                        clearUnityResDownloadTool();
                        adapter_posts_choicePersonModel.setData(personModelList,entity_vlog,QuestionFileUrl);
                        clearLoadingStatus();
                    }

                    @Override
                    public void onFailure(Response_JsonModel response, Object dataResponse, String dataJson)
                    {
                        // Example: load-more raises pageNum to 3 and page 3 fails, so pageNum goes
                        // back to 2 and the next load-more retries page 3. If a newer request
                        // already reset pageNum, it is left alone.
                        if (page > 1 && pageNum == page) pageNum = page - 1;
                        clearLoadingStatus();
                    }

                    @Override
                    public void onTimeOut()
                    {
                        if (page > 1 && pageNum == page) pageNum = page - 1;
                        clearLoadingStatus();
                    }
                }, true, true, true);
            }
            else
            {
                // Login type 10 is passed to the login screen, and its result comes back under
                // rc_Auth_Code.
                BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                intent_carryData.setLoginType(10);
                IntentData.startNewActivityForResult(getContext(), Act_Union_Login.class, intent_carryData, rc_Auth_Code);
            }
        }

    /**
     * 申请授权
     */
        private void requestAuthorization(long authPersonModelId)
        {
            //请求授权接口
            Entity_User adapter_posts_personModelList = VCApplication.getInstance().getUserEntity();
            JSONObject obj_0 = new JSONObject();//此对象跟用户相关
            JSONObject obj_1 = new JSONObject();
            JSONArray obj_2 = new JSONArray();
            obj_0.put("personModelId", authPersonModelId);
            LogManager.i("需要授权的模型id "+authPersonModelId );
            LogManager.i("需要授权的模型id " + adapter_posts_personModelList.getUserId());
            obj_0.put("userId", adapter_posts_personModelList.getUserId());
            obj_2.add(obj_0);
            obj_1.put("requests", obj_2);
            LogManager.i("请求信息= " + obj_1);
            iPresenter.postPresenterData(this, "/auth/v1.0.0/userEmpower/addList", obj_1, Entity_Find_IModel_Empower.class);

        }

        /**
         * 授权成功
         *
         * @param dataResponse
         */
        @Override
        public void viewDataSuccess(Object dataResponse)
        {
            LogManager.i("授权成功");
            //列表中-完成授权任务设置为true
            if (checkedPersonModel != null)
            {
                checkedPersonModel.setOnFocus(true);
                checkedPersonModel.setIsDownload(1);//制作为已授权模型
                Message msg = new Message();
                msg.what = 0;
                msg.obj = checkedPersonModel;
                downloadHandler.sendMessage(msg);
            }
        }

        /**
         * 授权失败
         *
         * @param message
         */
        @Override
        public void viewDataFailure(String message)
        {
            LogManager.i("授权失败");
        }

        /**
         * 显示下载工具
         */
        private void showUnityPersonResDownloadTool(Entity_PersonModel_ES temp)
        {
            checkedPersonModel = temp;
            RoleLevelMonitor.getInstance().TaggingRole(checkedPersonModel);
            if (unityResDownload_tool == null || !unityResDownload_tool.isShowing())
            {
                unityResDownload_tool = new Dialog_UnityResDownload_Tool(getContext(), 1, temp.getPersonModelCover34(), temp.getPersonModelName(), temp.getPersonModelEnvSetting(),temp.getPersonModelUserName(), temp.getUnityModelFileResponseList());
                unityResDownload_tool.setResDownloadListener(new UnityResDownloadListener()
                {
                    @Override
                    public void onStarted()
                    {

                    }

                    @Override
                    public void onProgress(float progress)
                    {

                    }

                    @Override
                    public void onStop()
                    {

                    }

                    @Override
                    public void onPause()
                    {

                    }

                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onNext()
                    {
                        //用户点击下一步
                        Entity_User loginUser = VCApplication.getInstance().getUserEntity();
                        if (loginUser != null)
                        {
                            if (checkedPersonModel != null)
                            {
                                if(entity_vlog!=null&&entity_vlog.getAllowChangeScene()!=null&&entity_vlog.getAllowChangeScene()==200){
                                    requestAvailableScene(entity_vlog);
                                }else {
                                    BaseIntent_CarryData  baseIntent_carryData = new BaseIntent_CarryData();
                                    baseIntent_carryData.setEntityUser(loginUser);
                                    baseIntent_carryData.setPersonModelId(checkedPersonModel.getPersonModelId());
                                    if (entity_vlog != null)
                                    {
                                        baseIntent_carryData.setEntity_vlog(entity_vlog);
                                    }

                                    baseIntent_carryData.setRelease(isRelease);
                                    baseIntent_carryData.setQuicklyPerformInPosts(quicklyPerformInPosts);
                                    baseIntent_carryData.setEntity_subject(entity_subject);
                                    baseIntent_carryData.setEnvModelId(latelyEnvModelId);
                                    baseIntent_carryData.setPosition(position);
                                    LogManager.i("Act_isRelease= "+isRelease );
                                    LogManager.i("Act_quicklyPerformInPosts= "+quicklyPerformInPosts );
                                    IntentData.startNewActivity(getContext(), Act_Posts_ChoiceScene.class, baseIntent_carryData);
                                }

                            }
                            else
                            {
                                ToastUtil.toastShortMessage("请选择您要扮演的角色");
                            }

                        }
                        else
                        {
                            BaseIntent_CarryData inttIntent_carry = new BaseIntent_CarryData();
                            inttIntent_carry.setLoginType(10);
                            IntentData.startNewActivityForResult(Act_Posts_ChoicePersonModel.this, Act_Union_Login.class, inttIntent_carry, rc_Auth_Code);
                        }
                    }
                });

                unityResDownload_tool.show();
            }

        }

        /**
         * 清除使用过的工具类对象
         */
        private void clearUnityResDownloadTool()
        {
            if (unityResDownload_tool != null && unityResDownload_tool.isShowing())
            {
                unityResDownload_tool.dismiss();
                unityResDownload_tool = null;
            }
        }


        /**
         * 获取最近使用的人物模型
         */
        private void requestLatelyPersonModelList()
        {
            Network_LatelyPersonModelByIp_Request dataRequest = new Network_LatelyPersonModelByIp_Request();
            RequestManager.getInstance().requestListDataByPost(getContext(), dataRequest, Entity_PersonModel_ES.class, new RequestManager.IResponseResultCallBack()
            {
                @Override
                public void onSuccess(Response_JsonModel response, Object dataResponse, String dataJson)
                {
                    List<Entity_PersonModel_ES> entity_ips = JSON.parseArray(JSON.toJSONString(response.getData()), Entity_PersonModel_ES.class);
                    if (personModelList_lately == null)
                    {
                        personModelList_lately = new ArrayList<>();
                    }
                    else
                    {
                        personModelList_lately.clear();
                    }
                    if (entity_ips != null)
                    {
                        personModelList_lately.addAll(entity_ips);
                    }
                    adapter_posts_latelyPersonModel.setData(personModelList_lately,entity_vlog,QuestionFileUrl);
                    clearLoadingStatus();
                }

                @Override
                public void onFailure(Response_JsonModel response, Object dataResponse, String dataJson)
                {
                    clearLoadingStatus();
                }

                @Override
                public void onTimeOut()
                {
                    clearLoadingStatus();
                }
            }, false, true, true);
        }

    /**
     * 请求人物模型的Unity资源文件列表
     */
    private void requestUnityFileList(final Entity_PersonModel_ES entity){
        Network_SelectUnityFiles_Request dataRequest = new Network_SelectUnityFiles_Request();
        dataRequest.setBizId(entity.getPersonModelId());
        dataRequest.setType(Network_SelectUnityFiles_Request.PERSON_MODEL_TYPE);
        RequestManager.getInstance().requestListDataByGet(this, dataRequest, Entity_UnityModelFile.class, new RequestManager.IResponseResultCallBack()
        {
            @Override
            public void onSuccess(Response_JsonModel response, Object dataResponse, String dataJson)
            {
                if (response != null && response.getData() != null)
                {
                    List<Entity_UnityModelFile> listModelFiles = JSON.parseArray(JSON.toJSONString(response.getData()), Entity_UnityModelFile.class);
                    if (listModelFiles != null && listModelFiles.size() > 0)
                    {
                        // The files go onto checkedPersonModel as it is when the answer arrives,
                        // which is the passed entity unless another pick happened meanwhile.
                        checkedPersonModel.setUnityModelFileResponseList(listModelFiles);
                        checkModelAuthorizationStatus();
                    }
                    else
                    {
                        ToastUtils.toastLongMsg(getContext(), "您所选择的人物模型异常，请尝试其他角色，如有问题请联系客服~");
                        clearUnityResDownloadTool();
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel response, Object dataResponse, String dataJson)
            {

            }

            @Override
            public void onTimeOut()
            {

            }
        }, false, true, true);
    }


    /**
     * 请求可用场景列表数据
     */
    private void requestAvailableScene(final Entity_Vlog vlog)
    {
        Network_AbleScene_Request requestPageModel = new Network_AbleScene_Request();
        requestPageModel.setPageNum(1);
        requestPageModel.setPageSize(99);
        RequestManager.getInstance().requestListDataByPost(getContext(), requestPageModel, Entity_EnvModel.class, new RequestManager.IResponseResultCallBack()
        {

            @Override
            public void onSuccess(Response_JsonModel response, Object dataResponse, String dataJson)
            {
                clearLoadingStatus();
                clearUnityResDownloadTool();
                List<Entity_EnvModel> entity_envModels = JSON.parseArray(JSON.toJSONString(response.getData()), Entity_EnvModel.class);
                if (entity_envModels != null && entity_envModels.size() > 0)
                {
                    envModelEntities.addAll(entity_envModels);
                    if (envModelId > 0 && envModelEntities.size() > 0)
                    {
                        for (Entity_EnvModel model : envModelEntities)
                        {
                            if (model != null && envModelId == model.getEnvModelId())
                            {
                                LogManager.e("话题中的场景Id : " + envModelId + "\n" + JSON.toJSONString(model));
                                selectedEnvModel = model;
                                if (selectedEnvModel != null && selectedEnvModel.getUnityModelFileResponseList() != null && selectedEnvModel.getUnityModelFileResponseList().size() > 0)
                                {
                                    LogManager.d("当前选中的场景模型:\n" + JSON.toJSONString(selectedEnvModel));
                                    showUnityEnvResDownloadTool(vlog, selectedEnvModel);
                                }
                                else
                                {
                                    new UmengStatisticsTools(getContext()).sendEvents("Open_Unity", null);
                                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                    if(entity_vlog!=null) {
                                        // The vlog's script content is cleared on the shared
                                        // entity before it is carried into the editor.
                                        entity_vlog.setScriptContent(null);
                                    }
                                    baseIntent_carryData.setEntity_vlog(entity_vlog);
                                    if (envModelId > 0)
                                    {
                                        baseIntent_carryData.setEnvModelId(envModelId);
                                    }
                                    baseIntent_carryData.setEntityUser(VCApplication.getInstance().getUserEntity());
                                    baseIntent_carryData.setPersonModelId(checkedPersonModel.getPersonModelId());
                                    baseIntent_carryData.setRelease(isRelease);
                                    baseIntent_carryData.setQuicklyPerformInPosts(quicklyPerformInPosts);
                                    // Screen type 3 sends function type 200 to the editor, and any
                                    // other screen type sends 300.
                                    if (entity_vlog.getScreenType() == 3)
                                    {
                                        baseIntent_carryData.setUnityFunctionType(200);
                                    }
                                    else
                                    {
                                        baseIntent_carryData.setUnityFunctionType(300);
                                    }
                                    IntentData.startNewActivity(getContext(), Act_Unity_FullScreenEditor.class, baseIntent_carryData);
                                }
                                LogManager.e("场景模型计数：" + (selectedEnvModel.getUnityModelFileResponseList() != null ? selectedEnvModel.getUnityModelFileResponseList().size() : 0));
                                break;
                            }
                        }

                    }
                    LogManager.i("选中的场景 : " + JSON.toJSONString(selectedEnvModel));
                }
            }

            @Override
            public void onFailure(Response_JsonModel response, Object dataResponse, String dataJson)
            {
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut()
            {
                clearLoadingStatus();
            }
        }, true, true, true);
    }

    /**
     * 显示场景资源下载面板
     */
    private void showUnityEnvResDownloadTool(Entity_Vlog vlog, final Entity_EnvModel model)
    {
        if (model.getImageList() != null && model.getImageList().size() > 0 && StringUtil.isLegalLink(model.getImageList().get(0).getImageUrl()))
        {
            String imageUrl = model.getImageList().get(0).getImageUrl();
            if (unityResDownload_tool == null || !unityResDownload_tool.isShowing())
            {
                unityResDownload_tool = new Dialog_UnityResDownload_Tool(getContext(), 2, imageUrl, model.getEnvName(), "", "100", model.getUnityModelFileResponseList());
                unityResDownload_tool.setResDownloadListener(new UnityResDownloadListener()
                {
                    @Override
                    public void onStarted()
                    {

                    }

                    @Override
                    public void onProgress(float progress)
                    {

                    }

                    @Override
                    public void onStop()
                    {

                    }

                    @Override
                    public void onPause()
                    {

                    }

                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onNext()
                    {

                    }
                });

                unityResDownload_tool.show();
            }
        }
    }

    /**
     * UI广播接收器
     *
     * @param functionListener
     */
        public void initDownloadUIBroadcastReceiver(final OnFunctionListener functionListener)
        {
            uiReceiver = new DownloadUIReceiver();
            uiReceiver.setUiListener(new DownloadUIListener()
            {
                @Override
                public void onStart(DownloadEntity_Broadcast entity)
                {

                }

                @Override
                public void onProgress(DownloadEntity_Broadcast entity)
                {
                    if(functionListener!=null){
                        functionListener.onTrigger(0, entity);
                    }
                }

                @Override
                public void onPause(DownloadEntity_Broadcast entity)
                {

                }

                @Override
                public void onCancel(DownloadEntity_Broadcast entity)
                {
                    if(functionListener!=null){
                        //回调数据
                        functionListener.onTrigger(-1, entity);
                    }

                }

                @Override
                public void onComplete(DownloadEntity_Broadcast entity)
                {
                    //下载完成
                    if(functionListener!=null){
                        functionListener.onTrigger(1, null);
                    }
                }

                @Override
                public void onRelease()
                {

                }

                @Override
                public void onFunction(int functionType, DownloadEntity_Broadcast entity)
                {
                    switch (functionType)
                    {
                        case 0:
                            if(functionListener!=null){
                                //回调数据
                                functionListener.onTrigger(0, entity);
                            }
                            break;

                        case 1:
                            if(functionListener!=null){
                                functionListener.onTrigger(1, null);
                            }
                            break;
                    }
                }
            });

            IntentFilter filter = new IntentFilter();
            filter.addAction("download.ui");
            registerReceiver(uiReceiver, filter);
        }

        /**
         * 直接跟后台匹配房间号
         * @param model
         * @param vlog
         */
    private void network_suspendMatchRoom(final Entity_EnvModel model,final Entity_Vlog vlog)
    {
        Network_SuspendMatchRoom basicRequest = new Network_SuspendMatchRoom();
        RequestManager.getInstance().requestComDataByGet(getContext(), basicRequest, Network_PiaDramaDetail.class, new RequestManager.IResponseResultCallBack()
        {
            @Override
            public void onSuccess(Response_JsonModel response, Object dataResponse, String dataJson)
            {
                Entity_User loginUser = VCApplication.getInstance().getUserEntity();
                if (loginUser != null) {
                    if(selectedEnvModel==null){
                        ToastUtil.toastShortMessage("请选择要使用的场景");
                        return;
                    }
                    if(checkedPersonModel.getPersonModelId()<=0){
                        ToastUtil.toastShortMessage("请选择您所要扮演的角色");
                        return;
                    }
                    // The scene id comes from the passed model while the check above looks at
                    // selectedEnvModel, so both must be set for the editor to open.
                    if(model.getEnvModelId()>0&&checkedPersonModel.getPersonModelId()>0) {
                        new UmengStatisticsTools(getContext()).sendEvents("Open_Unity", null);
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setEntityUser(loginUser);
                        if(vlog!=null){
                            vlog.setScriptContent(null);
                        }
                        baseIntent_carryData.setEntity_vlog(vlog);
                        baseIntent_carryData.setEnvModelId(model.getEnvModelId());
                        baseIntent_carryData.setPersonModelId(checkedPersonModel.getPersonModelId());
                        baseIntent_carryData.setRelease(isRelease);
                        baseIntent_carryData.setMatching(true);
                        baseIntent_carryData.setQuicklyPerformInPosts(quicklyPerformInPosts);
                        // Same screen-type mapping as in requestAvailableScene: 3 gives function
                        // type 200, any other value 300.
                        if(entity_vlog.getScreenType()==3){
                            baseIntent_carryData.setUnityFunctionType(200);
                        }else {
                            baseIntent_carryData.setUnityFunctionType(300);
                        }
                        IntentData.startNewActivity(getContext(), Act_Unity_FullScreenEditor.class, baseIntent_carryData);
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel response, Object dataResponse, String dataJson)
            {

            }

            @Override
            public void onTimeOut()
            {

            }
        }, true, true, true);


    }


}
