/*
 * Lets the user pick a person model and then an interaction event for that person, loading events
 * from the server. initData fetches the top-level list and opens the person chooser; until a
 * person with an id above zero is chosen, tapping an event only shows a toast. A leaf event opens
 * either the Unity interaction editor directly (when it carries an environment model id above
 * zero) or the scene chooser. A non-leaf event fetches its children by parent id and attaches them
 * to that parent in interaction_eventList, which the adapter then redraws. selected_PersonModel,
 * interaction_eventList, checkPosition and isActivityType are shared between the click handlers,
 * the network callbacks and onResumeData.
 */
package com.calnonor.app.ui.interaction.creator.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Interaction_Event;
import com.calnonor.app.datamodel.Entity_PersonModelProficiency;
import com.calnonor.app.datamodel.Entity_PersonModel_ES;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectEventByActive_Request;
import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.interaction.creator.adapter.Adapter_Interaction_CreatorPage_ChooseEvent;
import com.calnonor.app.ui.interaction.creator.dialog.Dialog_Interaction_SelectedPersonModel;
import com.calnonor.app.ui.levelmonitor.RoleLevelMonitor;
import com.calnonor.app.ui.levelmonitor.listener.LevelChanged_Listener;
import com.calnonor.app.ui.unity.Act_Unity_InteractionEditor;
import com.calnonor.app.ui.view.Decoration_SpaceItem;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.PlaceholderUtils;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:      :交互创建 - 选择剧情事件
 */
public class Act_Interaction_CreatorPage_ChooseEvent extends Base_Activity implements View.OnClickListener {

    private AppCompatImageView ll_interaction_chooseSubject_goBack;
    private LinearLayout ll_interaction_chooseSubject_Role;
    private View_SimpleRoundImageView ll_interaction_chooseSubject_roleImg;
    private SmartRefreshLayout interaction_chooseSubject_smart;
    /**
     * Its adapter is created and attached in initView; initListener later registers the selection
     * listener on that adapter, so initView must run first.
     */
    private RecyclerView rv_interaction_chooseEvent_list;

    //待选择的事件列表
    private List<Entity_Interaction_Event> interaction_eventList = null;

    //选中的人物模型
    private Entity_PersonModel_ES selected_PersonModel = null;

    //选择事件列表
    private Adapter_Interaction_CreatorPage_ChooseEvent interaction_creatorPage_chooseEvent = null;

    //选择人物角色弹框
    private Dialog_Interaction_SelectedPersonModel dialog_interaction_selectedPersonModel = null;

    /**
     * When true, the back button sets result code 100 before finishing; only onNewIntent sets it.
     */
    private boolean isUpdate = false;

    //选中的事件索引位置
    private int checkPosition = -1;

    //为true时返回页面不刷新事件列表
    private boolean isActivityType = false;

    /**
     * Refreshed from the application on each resume while a user is logged in.
     */
    private Entity_User loginUser;


    @Override
    protected void getCurrentIntent() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Flags are read only from intents delivered here; getCurrentIntent reads nothing, so a
        // first launch keeps isUpdate and isActivityType false.
        BaseIntent_CarryData intentData = intent.getParcelableExtra("INTENT_MODEL");
        if (intentData != null) {
            //判断是新建还是编辑状态
            this.isUpdate = intentData.isUpdate();
            // Copied from the incoming data; when true, onResumeData skips reloading the event
            // list.
            this.isActivityType = intentData.isActivityType();
            //判断人物等级
            Entity_PersonModelProficiency proficiency = intentData.getTempProficiency();
            LogManager.i("Entity_PersonModelProficiency\n" + JSON.toJSONString(proficiency));
            if (proficiency != null) {
                // Runs the role level check with the proficiency and the reAp value from the
                // intent; none of the three callbacks acts on the result here.
                RoleLevelMonitor.getInstance().check(getContext(),
                        proficiency,
                        intentData.getReApValue(),
                        new LevelChanged_Listener() {
                            @Override
                            public void noChanged() {

                            }

                            @Override
                            public void expUp() {

                            }

                            @Override
                            public void levelUp() {

                            }
                        });
            }
        }
    }

    @Override
    protected void initView() {
        //头部
        ll_interaction_chooseSubject_goBack = findViewById(R.id.ll_interaction_chooseSubject_goBack);
        ll_interaction_chooseSubject_Role = findViewById(R.id.ll_interaction_chooseSubject_Role);
        ll_interaction_chooseSubject_roleImg = findViewById(R.id.ll_interaction_chooseSubject_roleImg);
        interaction_chooseSubject_smart = findViewById(R.id.interaction_chooseSubject_smart);
        // Sets the refresh header colours and turns off load-more, so only pull-to-refresh
        // triggers reloads from this layout.
        interaction_chooseSubject_smart.setPrimaryColorsId(R.color.color_470783, R.color.white);
        interaction_chooseSubject_smart.setEnableLoadMore(false);
        //事件列表
        rv_interaction_chooseEvent_list = findViewById(R.id.rv_interaction_chooseSubject_list);

        //事件列表适配器
        interaction_creatorPage_chooseEvent = new Adapter_Interaction_CreatorPage_ChooseEvent(getContext());
        // Only one adapter instance exists; every reload pushes data into it through setEventData.
        rv_interaction_chooseEvent_list.setAdapter(interaction_creatorPage_chooseEvent);
        //设置item之间的间隔
        Decoration_SpaceItem decorrationSpaceItem = new Decoration_SpaceItem
                (DisplayUtil.dip2px(getContext(), 12.0F), DisplayUtil.dip2px(getContext(), 12.0F));
        // Adds 12dp of spacing, converted to pixels for the device, on both values of the item
        // decoration.
        rv_interaction_chooseEvent_list.addItemDecoration(decorrationSpaceItem);

    }

    @Override
    protected void initData() {
        // No person is selected yet at this point, so the request carries no person id; slide
        // position 0 scrolls to the top once data arrives.
        requestInteractionEvent(0);

        //初始化人物选择弹框
        if (dialog_interaction_selectedPersonModel == null) {
            // Built once; the preselected id is 0 because no person has been chosen yet.
            dialog_interaction_selectedPersonModel = new Dialog_Interaction_SelectedPersonModel(getContext(),
                    (selected_PersonModel != null) ? selected_PersonModel.getPersonModelId() : 0L, (result, item) -> {
                // A result of zero or below means no person was picked, and the page is closed, so
                // this first chooser cannot be skipped.
                if (result > 0) {
                    Entity_PersonModel_ES personModel = (Entity_PersonModel_ES) item;
                    if ((personModel != null) && (personModel.getPersonModelId() > 0L)) {
                        selected_PersonModel = personModel;

                        Glide.with(getContext())
                                .load(selected_PersonModel.getPersonModelCover34())
                                .placeholder(R.drawable.item_empty_afb7c5)
                                .error(R.drawable.item_empty_afb7c5)
                                .into(ll_interaction_chooseSubject_roleImg);

                        // Reloads the list filtered by the newly chosen person; -1 leaves the
                        // scroll position unchanged.
                        requestInteractionEvent(-1);

                        //执行人物等级监测任务
                        RoleLevelMonitor.getInstance().TaggingRole(selected_PersonModel);
                    }
                } else {
                    //关闭当前页面
                    finish();
                }
            });
        }

        // The dialog is shown only if it is not already on screen.
        if (!dialog_interaction_selectedPersonModel.isShowing()) {
            dialog_interaction_selectedPersonModel.show();
        }

    }

    @Override
    protected void initListener() {
        ll_interaction_chooseSubject_goBack.setOnClickListener(this);
        ll_interaction_chooseSubject_Role.setOnClickListener(this);

        // Pull-to-refresh reloads the top-level list and scrolls back to the first row.
        interaction_chooseSubject_smart.setOnRefreshListener((refreshLayout) -> requestInteractionEvent(0));
        interaction_chooseSubject_smart.setOnLoadMoreListener((refreshLayout) -> requestInteractionEvent(-1));

        // Every path returns false; the work is done as side effects (starting an activity or
        // fetching children).
        interaction_creatorPage_chooseEvent.setSelectedListener((position, extra, item) -> {
            // Guards every later branch: without a person id above zero, nothing is opened or
            // fetched.
            if ((selected_PersonModel == null) || (selected_PersonModel.getPersonModelId() <= 0L)) {
                ToastUtils.toastShortMsg(getContext(), "请先选择一个人物角色");
                return false;
            }
            Entity_Interaction_Event tempEvent = (Entity_Interaction_Event)item;
            if (tempEvent != null) {

                // Saved so onResumeData can scroll back to the tapped row after the list reloads.
                checkPosition = position;
                //判断 - 是否是叶子节点，叶子节点则独立处理（进入场景选择），否则表示的是故事的子节点情况
                if (tempEvent.getIsLeaf() == 1) {

                    // Leaf events bound to an environment model skip scene selection and hand that
                    // model id straight to the Unity editor.
                    if (tempEvent.getLimitEnvModelId() > 0L) {
                        // Records a creation-start statistics event before launching the editor.
                        new UmengStatisticsTools(getContext()).sendEvents("Interaction_Create_Start", null);

                        Entity_User user = VCApplication.getInstance().getUserEntity();
                        BaseIntent_CarryData intentData = new BaseIntent_CarryData();
                        intentData.setEntityUser(user);
                        intentData.setPersonModel(selected_PersonModel);
                        intentData.setEnvModelId(tempEvent.getLimitEnvModelId());
                        intentData.setEventId(tempEvent.getInteractionEventId());

                        // A blank question title is not passed on; otherwise its placeholder is
                        // filled with the person's name (a single space when no person is set).
                        String tempQuestion = tempEvent.getInteractionEventQuestionTitle();
                        if (StringUtil.isNotBlank(tempQuestion)) {
                            tempQuestion = PlaceholderUtils.parse(tempQuestion, (selected_PersonModel != null) ? selected_PersonModel.getPersonModelName() : " ");
                            LogManager.i("tempQuestion== " + tempQuestion);
                            intentData.setInteractionEventQuestionTitle(tempQuestion);
                        }
                        IntentData.startNewActivity(getContext(), Act_Unity_InteractionEditor.class, intentData);

                    } else { // 跳转到 - 选择场景
                        // Carries both the person id and the whole person model, plus an
                        // activity-type flag set to true, to the scene chooser.
                        BaseIntent_CarryData intentData = new BaseIntent_CarryData();
                        intentData.setPersonModelId(this.selected_PersonModel.getPersonModelId());
                        intentData.setPersonModel(this.selected_PersonModel);
                        intentData.setEventId(tempEvent.getInteractionEventId());
                        intentData.setActivityType(true);

                        //获取交互事件所设置的问题
                        String tempQuestion = tempEvent.getInteractionEventQuestionTitle();
                        if (StringUtil.isNotBlank(tempQuestion)) {
                            tempQuestion = PlaceholderUtils.parse(tempQuestion, (selected_PersonModel != null) ? selected_PersonModel.getPersonModelName() : " ");
                            LogManager.i("tempQuestion== " + tempQuestion);
                            intentData.setInteractionEventQuestionTitle(tempQuestion);
                        }
                        IntentData.startNewActivity(getContext(), Act_Interaction_ChoiceScene.class, intentData);
                        // Set so that returning from the scene chooser does not reload the list
                        // and collapse any opened children.
                        this.isActivityType = true;
                    }

                } else {
                    // Example: tapping row 3, a non-leaf event with id 42, fetches the children of
                    // 42, attaches them to that event and scrolls back to row 3.
                    getInteractionEventById(position, tempEvent.getInteractionEventId());
                }
            }
            return false;
        });
    }

    @Override
    protected void onResumeData() {
        if (VCApplication.getInstance().isHasLogin()) {
            this.loginUser = VCApplication.getInstance().getUserEntity();
        }

        //未跳转至场景选择时刷新事件列表
        if (!this.isActivityType) {
            // Reloads the top-level list and scrolls to the last tapped row; while checkPosition
            // is still -1, no scroll happens.
            requestInteractionEvent(this.checkPosition);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_interaction_creator_page_choose_event;
    }

    @Override
    public void onClick(View v) {
        // Back closes the page; in update mode it first sets result code 100.
        if (v == ll_interaction_chooseSubject_goBack) {
            if (isUpdate) {
                setResult(100);
            }
            finish();
        } else if (v == ll_interaction_chooseSubject_Role) {
            // A new dialog is created on each tap, preselecting the current person's id, or 0 when
            // none is chosen.
            dialog_interaction_selectedPersonModel = new Dialog_Interaction_SelectedPersonModel(getContext(),
                    (this.selected_PersonModel != null) ? this.selected_PersonModel.getPersonModelId() : 0L, (result, item) -> {
                // Unlike the first chooser, this callback ignores the result code, so cancelling
                // keeps the page and the current selection.
                Entity_PersonModel_ES personModel = (Entity_PersonModel_ES) item;
                if ((personModel != null) && (personModel.getPersonModelId() > 0L)) {
                    this.selected_PersonModel = personModel;

                    Glide.with(getContext())
                            .load(selected_PersonModel.getPersonModelCover34())
                            .placeholder(R.drawable.item_empty_afb7c5)
                            .error(R.drawable.item_empty_afb7c5)
                            .into(ll_interaction_chooseSubject_roleImg);

                    // Only the adapter is told about the new person; the event list is not
                    // reloaded here.
                    interaction_creatorPage_chooseEvent.setPersonModel(this.selected_PersonModel);
                }
            });

            if (!dialog_interaction_selectedPersonModel.isShowing()) {
                dialog_interaction_selectedPersonModel.show();
            }
        }
    }

    /**
     * A null or empty list leaves the adapter untouched; a negative slidePosition keeps the
     * current scroll.
     */
    private void redrawEventList(int slidePosition) {
        if ((this.interaction_eventList != null) && (this.interaction_eventList.size() > 0)) {
            //设置数据
            interaction_creatorPage_chooseEvent.setEventData(this.interaction_eventList, this.selected_PersonModel);

            if (slidePosition >= 0) {
                rv_interaction_chooseEvent_list.scrollToPosition(slidePosition);
            }
        }
    }

    /**
     * Called on success, failure and timeout, so the refresh indicator never stays spinning.
     */
    private void clearLoadingStatus() {
        if (interaction_chooseSubject_smart != null) {
            interaction_chooseSubject_smart.finishRefresh();
            interaction_chooseSubject_smart.finishLoadMore();
        }
    }

    //获取首层事件列表
    private void requestInteractionEvent(int slidePosition) {
        // No parent id is set, so the server returns top-level events; the person id is added only
        // when it is above zero.
        Network_SelectEventByActive_Request requestData = new Network_SelectEventByActive_Request();

        if ((this.selected_PersonModel != null) && (this.selected_PersonModel.getPersonModelId() > 0L)) {
            requestData.setPersonModelId(this.selected_PersonModel.getPersonModelId());
        }

        RequestManager.getInstance().requestListDataByGet(getContext(),
                requestData,
                Entity_Interaction_Event.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel jsonModel, Object o, String response) {

                        clearLoadingStatus();

                        if (jsonModel != null) {
                            // The response data is serialized back to JSON and parsed into event
                            // objects.
                            List<Entity_Interaction_Event> tempList = JSON.parseArray(JSON.toJSONString(jsonModel.getData()), Entity_Interaction_Event.class);
                            // An empty or null result keeps the previous list, so the screen still
                            // shows the older events.
                            if ((tempList != null) && (tempList.size() > 0)) {
                                if (interaction_eventList == null) {
                                    interaction_eventList = new ArrayList<>();
                                }
                                // The existing list instance is cleared and refilled rather than
                                // replaced.
                                interaction_eventList.clear();
                                interaction_eventList.addAll(tempList);
                            }

                            // Runs even when the list did not change, re-applying the current data
                            // and the requested scroll.
                            redrawEventList(slidePosition);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel jsonModel, Object o, String response) {
                        clearLoadingStatus();
                    }

                    @Override
                    public void onTimeOut() {
                        clearLoadingStatus();
                    }
                }, false, true, true);
    }


    //通过父级事件id获取子节点 子事件
    private void getInteractionEventById(final int position, long parentId) {
        Network_SelectEventByActive_Request requestData = new Network_SelectEventByActive_Request();
        if ((this.selected_PersonModel != null) && (this.selected_PersonModel.getPersonModelId() > 0L)) {
            requestData.setPersonModelId(this.selected_PersonModel.getPersonModelId());
        }
        // The parent id makes the server return only that event's children.
        requestData.setParentId(parentId);

        RequestManager.getInstance().requestListDataByGet(getContext(), requestData,
                Entity_Interaction_Event.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel jsonModel, Object entity, String clientTake) {

                        clearLoadingStatus();

                        if (jsonModel != null) {
                            List<Entity_Interaction_Event> tempChildrenList = JSON.parseArray(JSON.toJSONString(jsonModel.getData()), Entity_Interaction_Event.class);

                            // With no children returned, the parent is not marked opened and the
                            // list is unchanged.
                            if ((tempChildrenList != null && tempChildrenList.size() > 0)) {

                                //将返回的子节点信息拼接到原先的父级中
                                if (interaction_eventList != null && interaction_eventList.size() > 0) {
                                    for (int i = 0; i < interaction_eventList.size(); i++) {

                                        Entity_Interaction_Event temp = interaction_eventList.get(i);
                                        // Every row whose id matches the parent receives the
                                        // children as answers and is flagged opened.
                                        if (temp.getInteractionEventId() == parentId) {
                                            temp.setAnswers(tempChildrenList);
                                            temp.setOpened(true);
                                            interaction_eventList.set(i, temp);
                                        }
                                    }
                                    // The adapter is refreshed, then the view scrolls to the
                                    // tapped row so the expanded parent stays in view.
                                    interaction_creatorPage_chooseEvent.setEventData(interaction_eventList, selected_PersonModel);
                                    rv_interaction_chooseEvent_list.scrollToPosition(position);
                                }
                            }
                            // Re-applies the current list without scrolling; this also runs when
                            // no children were found.
                            redrawEventList(-1);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel jsonModel, Object o, String response) {
                        clearLoadingStatus();

                    }

                    @Override
                    public void onTimeOut() {
                        clearLoadingStatus();

                    }
                }, false, true, true);
    }
}
