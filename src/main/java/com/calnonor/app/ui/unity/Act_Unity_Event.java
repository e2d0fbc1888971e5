/*
 * Plays an event as a sequence of dialogue lines over a Unity scene. Each tap on the text advances
 * one line, showing its text and sending its action, position, rotation and expression to Unity,
 * and the back arrow replays the previous line. Lines come from the intent's carried data, from a
 * visit request when only the event id is known, or from the lines under a branch option the user
 * picks. Expansion stops at the first branch entity, whose dialogues become options offered after
 * the last line. Picking an option fetches more lines, and running out of both lines and options
 * finishes the activity.
 */
package com.calnonor.app.ui.unity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.DialogListBean;
import com.calnonor.app.datamodel.EntityList;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_DialogEntityList;
import com.calnonor.app.datamodel.Entity_EventDialogEntityList;
import com.calnonor.app.datamodel.Entity_EventMyMain;
import com.calnonor.app.datamodel.Entity_EventSchemaList;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectDialogEditList;
import com.calnonor.app.networkutils.networkmodel.Network_VisitMainEvent;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_VCUnityActivity;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_DialogueOption_SquarePreview;
import com.calnonor.app.ui.view.View_TitleBar_FullScreenUnity;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Unity 事件播放页：Unity 初始化完成后进入事件场景，点击对话逐句播放事件（文字、动作、表情），可回到上一句；与 Act_Unity_MapSubEvent 共用布局 act_unity_event
 */
public class Act_Unity_Event extends Base_VCUnityActivity implements View.OnClickListener {

    /**
     * Unity初始化完成回调
     */
    private static final int UNITY_CALLBACK_BUSINESS_INIT = 1000;

    private View_TitleBar_FullScreenUnity titleBar_fullScreenUnity;
    private RelativeLayout rl_unityBusiness_fullScreenUnityView;
    private AppCompatTextView dialog_tv_dialogueName;
    private AppCompatTextView dialog_tv_dialogueContent;
    private AppCompatImageView img_previous_sentence;

    private Entity_AddRole addRole;
    private EntityList entityList;
    private Entity_EventSchemaList eventSchemaList;
    private Entity_EventMyMain eventMyMain;
    /**
     * 按顺序展开的全部对话句
     */
    private final List<DialogListBean> dialogLines = new ArrayList<>();
    /**
     * Index of the line on screen; -1 means none has played yet. enterEventScene resets to this
     * value, and linesAnswer relies on it to start playback.
     */
    private int dialogIndex = -1;
    /**
     * 对话句之后的分支选项
     */
    private List<DialogListBean> branchOptions;
    /**
     * Kept so that linesAnswer can tell an answer belongs to an option pick while this dialog is
     * still showing, and then dismiss it.
     */
    private Dialog_Modelling_DialogueOption_SquarePreview optionDialog;
    private boolean onlookers;

    @Override
    protected void onStart() {
        super.onStart();
        if (mUnityPlayer != null) {
            mUnityPlayer.resume();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_unity_event;
    }

    @Override
    protected void initView() {
        titleBar_fullScreenUnity = findViewById(R.id.titleBar_fullScreenUnity);
        rl_unityBusiness_fullScreenUnityView = findViewById(R.id.rl_unityBusiness_fullScreenUnityView);
        dialog_tv_dialogueName = findViewById(R.id.dialog_tv_dialogueName);
        dialog_tv_dialogueContent = findViewById(R.id.dialog_tv_dialogueContent);
        img_previous_sentence = findViewById(R.id.img_previous_sentence);
        initUnityPlugin(rl_unityBusiness_fullScreenUnityView);
    }

    @Override
    protected void initListener() {
        // The title bar's quit closes the page directly, with no confirm dialog and no Unity reset
        // here.
        titleBar_fullScreenUnity.setQuitListener(this::finish);
        dialog_tv_dialogueContent.setOnClickListener(this);
        img_previous_sentence.setOnClickListener(this);
    }

    @Override
    protected void getCurrentIntent() {
        BaseIntent_CarryData carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (carryData != null) {
            addRole = carryData.getAddRole();
            entityList = carryData.getEntityList();
            eventSchemaList = carryData.getEventSchemaList();
            eventMyMain = carryData.getEventMyMain();
            onlookers = carryData.isOnlookers();
            if (carryData.getEntityUser() != null) {
                setLoginUser(carryData.getEntityUser());
            }
            // Lines come from the EntityList's dialog entities when it has any, and otherwise from
            // the carried list.
            List<Entity_DialogEntityList> entities = entityList != null && entityList.getDialogEntityList() != null && !entityList.getDialogEntityList().isEmpty()
                    ? entityList.getDialogEntityList() : carryData.getDialogEntityLists();
            // Clearing before expansion keeps dialogLines from growing if getCurrentIntent runs
            // again.
            dialogLines.clear();
            addLines(entities);
            if (dialogLines.isEmpty() && carryData.getEventDialogEntityLists() != null) {
                // the world square (visitRoleEvent) hands the visited event's lines as eventDialogEntityLists
                for (Entity_EventDialogEntityList line : carryData.getEventDialogEntityLists()) {
                    // Only the text is copied; playLine treats the unset role order as 1.
                    DialogListBean bean = new DialogListBean();
                    bean.setDialogContent(line.getDialogContent());
                    dialogLines.add(bean);
                }
            }
        }
        if (getLoginUser() == null) {
            setLoginUser(VCApplication.getInstance().getUserEntity());
        }
    }

    @Override
    protected void initData() {
        // EntityList supplies the title only when its name is non-blank; the event and the schema
        // are used whenever they are non-null, even with a blank name.
        if (entityList != null && StringUtil.isNotBlank(entityList.getEventName())) {
            dialog_tv_dialogueName.setText(entityList.getEventName());
        } else if (eventMyMain != null) {   // the editor (Act_AddEventDialog) hands the event itself; its EntityList carries only the type and ids
            dialog_tv_dialogueName.setText(eventMyMain.getEventName());
        } else if (eventSchemaList != null) {
            dialog_tv_dialogueName.setText(eventSchemaList.getEventName());
        }
        if (dialogLines.isEmpty() && branchOptions == null && entityList != null && entityList.getAvatarEventEntityId() != 0) {   // a story opened by its id (the 故事 page, the feeds, the role's events) carries no lines: its visit reads them
            network_visitMainEvent();
        }
        // Scene entry and the visit answer can arrive in either order. If the scene is entered
        // with no lines yet, playNext does nothing and dialogIndex stays -1, so linesAnswer starts
        // playback later. If the answer comes before Unity is ready, the init callback's
        // enterEventScene plays the first line.
        if (isUnityInitCompleted()) {
            enterEventScene();
        }
    }

    /**
     * 展开各对话的句子，到分支为止：分支的对话是它的选项（Act_Event_Preview 读法相同）
     */
    private void addLines(List<Entity_DialogEntityList> entities) {
        if (entities != null) {
            for (Entity_DialogEntityList entity : entities) {
                // Lines of entities before the branch are queued; the branch's dialogues become
                // branchOptions, and every entity after it is ignored. Example: [plain A, branch
                // B, plain C] queues A's lines, offers B's as options and drops C.
                if (entity != null && entity.getIsBranch() != null && entity.getIsBranch() == 1) {
                    branchOptions = entity.getDialogList();
                    return;
                }
                if (entity != null && entity.getDialogList() != null) {
                    dialogLines.addAll(entity.getDialogList());
                }
            }
        }
    }

    /**
     * 访问事件，获取对话列表后播放第一句
     */
    private void network_visitMainEvent() {
        Network_VisitMainEvent visitMainEvent = new Network_VisitMainEvent();
        if (addRole != null) {
            visitMainEvent.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        // Reached only when entityList is non-null with a non-zero id (see initData); addRole is
        // optional here.
        visitMainEvent.setVisitedEventId(entityList.getAvatarEventEntityId());
        RequestManager.getInstance().requestListDataByPost(this, visitMainEvent, Entity_DialogEntityList.class, linesAnswer, true, true, true);
    }

    /**
     * 对话列表的回答（访问事件、选中的选项下的对话），展开后接着播放
     */
    private final RequestManager.IResponseResultCallBack linesAnswer = new RequestManager.IResponseResultCallBack() {
        @Override
        public void onSuccess(Response_JsonModel model, Object response, String json) {
            // Captured before expansion: a showing option dialog means this answer is for a picked
            // option rather than for the visit.
            boolean picked = optionDialog != null && optionDialog.isShowing();
            // Line count before expansion, so an option with no lines under it shows up as an
            // unchanged size.
            int played = dialogLines.size();
            addLines(JSON.parseArray(JSON.toJSONString(model.getData()), Entity_DialogEntityList.class));
            if (picked) {
                optionDialog.dismiss();
            }
            if (picked && dialogLines.size() == played && branchOptions == null) {   // nothing under the option picked: the event ends there
                finish();
            } else if ((picked || dialogIndex < 0) && isUnityInitCompleted()) {   // an option picked, or the scene entered with no line yet
                playNext();
            }
        }

        // Failures and timeouts leave the option dialog open and playback where it was.
        @Override
        public void onFailure(Response_JsonModel model, Object response, String json) {
        }

        @Override
        public void onTimeOut() {
        }
    };

    @Override
    protected UnityMessageCallback initUnityMessageCallback() {
        return (strBody, bid, toCode, data) -> {
            LogManager.unityCallback("Act_Unity_Event bid= " + bid + " data= " + data);
            // Scene entry touches Unity and the views, so it is posted to the UI thread.
            if (bid == UNITY_CALLBACK_BUSINESS_INIT) {
                runOnUiThread(this::enterEventScene);
            }
        };
    }

    /**
     * 进入事件场景并播放第一句
     */
    private void enterEventScene() {
        // Without a role or a user the scene is not entered, and no line plays from here.
        if (addRole == null || getLoginUser() == null) {
            return;
        }
        String bgUrl = entityList != null && StringUtil.isNotBlank(entityList.getPlaceBackground())
                ? entityList.getPlaceBackground()
                : (eventSchemaList != null ? eventSchemaList.getPlaceBackground() : null);
        setBusinessEventSceneC(addRole, getLoginUser(), bgUrl, null, null, null, null, null, null);
        // Resetting to -1 makes playNext show the first line whenever the scene is entered.
        dialogIndex = -1;
        playNext();
    }

    /**
     * 播放下一句对话；之后有分支时让人选择，全部播放完后关闭页面
     */
    private void playNext() {
        // At the last line, pending options open the choice dialog; otherwise the page closes. If
        // there were never any lines, nothing happens, so a pending visit answer can still start
        // playback. Example: with 3 lines and index 2, 3 >= 3 leads to the options or to finish.
        if (dialogIndex + 1 >= dialogLines.size()) {
            if (branchOptions != null) {
                showOptions();
            } else if (!dialogLines.isEmpty()) {
                finish();
            }
            return;
        }
        dialogIndex++;
        playLine();
    }

    /**
     * 播放当前句：显示文字，Unity 播放动作与表情
     */
    private void playLine() {
        DialogListBean line = dialogLines.get(dialogIndex);
        dialog_tv_dialogueContent.setText(line.getDialogContent());
        // A missing role order defaults to 1 before it is sent to Unity.
        int role = line.getRoleSort() == null ? 1 : line.getRoleSort();
        setBusinessEventPlayMultipleAction2(line.getActionId(), line.getPositionX(), line.getPositionY(), line.getPositionZ(), line.getRotationY(),
                line.getEmojiId(), role, line.getRotationX(), line.getRotationZ(), 0);
    }

    /**
     * 选择框：选中的选项下的对话接着播放
     */
    private void showOptions() {
        // disMiss finishes the page, so closing the dialog without a choice ends the event.
        optionDialog = new Dialog_Modelling_DialogueOption_SquarePreview(this, null, 0, branchOptions, null, addRole, onlookers,
                new Dialog_Modelling_DialogueOption_SquarePreview.OnItemCloseListener() {
                    @Override
                    public void disMiss() {
                        finish();
                    }

                    @Override
                    public void selectAction(int guideScene, DialogListBean option) {
                        network_selectOptionLines(option);
                    }
                });
        // Cleared before showing, so a later playNext that reaches the end acts only on options
        // fetched after this pick and never shows these again.
        branchOptions = null;
        optionDialog.show();
    }

    /**
     * 获取选项下的对话，选项的id为父id
     */
    private void network_selectOptionLines(DialogListBean option) {
        Network_SelectDialogEditList network = new Network_SelectDialogEditList();
        if (entityList != null) {
            // Without an EntityList the event id is left unset; the picked option's dialog entity
            // id serves as the parent of the lines to fetch.
            network.setAvatarEventId(entityList.getAvatarEventEntityId());
        }
        network.setParentDialogEntityId(option.getAvatarEventDialogEntityId());
        // The answer goes to the same linesAnswer as the visit, which tells the two apart by the
        // dialog still showing.
        RequestManager.getInstance().requestListDataByGet(this, network, Entity_DialogEntityList.class, linesAnswer, true, true, true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_tv_dialogueContent) {
            playNext();
        } else if (id == R.id.img_previous_sentence && dialogIndex > 0) {
            dialogIndex--;
            playLine();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes at once, with no confirm dialog and no Unity reset here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
