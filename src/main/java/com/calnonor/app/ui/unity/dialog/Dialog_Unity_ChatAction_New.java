/*
 * A dialog anchored to the bottom of the screen, which does not block touches elsewhere, lets the
 * user pick an action and an expression for one avatar slot and reports every pick to an
 * OnItemCloseListener. Loading runs as a chain of requests: an optional lookup of a preset
 * action's category layer, then the top-level tabs (with search, popular and history entries put
 * in front), then the child tabs of the focused top tab, then the action groups of the focused
 * child tab. Each tap on a list stores its choice in shared fields (actionModelId, pose values,
 * expressionData), marks it through the entities' focus flags and calls the listener at once. The
 * affirm button sends the final choice and dismisses. initView must run before initData and
 * initListener, because both use the adapters it creates.
 */
package com.calnonor.app.ui.unity.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.ActionLayer;
import com.calnonor.app.datamodel.Entity_ActionHot;
import com.calnonor.app.datamodel.Entity_ActionTabDetail;
import com.calnonor.app.datamodel.Entity_ActionTile;
import com.calnonor.app.datamodel.Entity_ExpressionBean;
import com.calnonor.app.datamodel.TabDetailAction;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindActionLayer;
import com.calnonor.app.networkutils.networkmodel.Network_SelectActionHotList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectActionTabDetailList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectChildActionTabList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectHistoryActionList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectLikeActionNameList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_ActionDetail;
import com.calnonor.app.ui.modelling.adapter.Adapter_ActionHot;
import com.calnonor.app.ui.modelling.adapter.Adapter_ActionRight;
import com.calnonor.app.ui.modelling.adapter.Adapter_Dialog_ActionLeft;
import com.calnonor.app.ui.modelling.adapter.Adapter_Dialog_ActionTitle;
import com.calnonor.app.ui.modelling.adapter.Adapter_Dialog_Expression;
import com.calnonor.app.ui.modelling.adapter.Adapter_SearchAction;
import com.calnonor.app.ui.modelling.dialog.Dialog_Three_Level_Search_ChatAction;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener only for the cancel, affirm and two tab-switch buttons
 * registered in initListener; every list reports taps through its adapter's own listener instead.
 */
public class Dialog_Unity_ChatAction_New extends Base_Dialog implements View.OnClickListener {
    /**
     * The left (child tab) and right (action group) panels are always shown or hidden together.
     * They are visible only while a server category tab is selected.
     */
    private RelativeLayout rl_dialog_ActionLeftBg, rl_dialog_ActionRightBg;
    /**
     * The history, popular and search panels each become visible only when their own synthetic
     * title entry is chosen, and are hidden for every other title choice.
     */
    private RelativeLayout rl_HistoryBg;
    private RelativeLayout rl_PopularBg;
    private RelativeLayout rl_SearchBg;
    private RecyclerView dialog_rec_actionTitle, dialog_rec_actionLeft, dialog_rec_actionRight, dialog_rec_actionHistory, dialog_rec_actionPopular, dialog_rec_actionSearch;
    private AppCompatTextView dialog_tv_cancel, dialog_tv_affirm, img_dialog_select_action, img_dialog_select_expression, tv_settingActionName;
    /**
     * Placeholder images that replace the history, popular and search lists when a response leaves
     * the matching list empty.
     */
    private AppCompatImageView dialog_img_no_search, dialog_img_Popular_no_search, dialog_Search_no_search;
    private RecyclerView rv_dialog_expression_List;
    /**
     * Its background alpha is set in initView, so the layout must give this view a background
     * drawable.
     */
    private ConstraintLayout cl_dialog_bg;
    /**
     * Holds the action panels. It is shown and hidden opposite to the expression list by the two
     * tab buttons in onClick.
     */
    private ConstraintLayout cl_action_bg;
    private RelativeLayout rl_dialog_actionBg;

    private Adapter_Dialog_ActionTitle adapterDialogActionTitle;//动作类型一级
    private Adapter_Dialog_ActionLeft adapterDialogActionLeft;//动作类型二级
    private Adapter_ActionRight adapterActionRight;
    private Adapter_ActionDetail adapterActionDetail;
    private Adapter_ActionHot adapterActionHot;
    private Adapter_SearchAction adapterSearchAction;

    /**
     * Top-level tabs as shown. After a successful load, indexes 0 to 2 hold the search, popular
     * and history entries, and the server tabs start at index 3.
     */
    private List<Entity_ActionTile> listActionTitle = new ArrayList<>();
    /**
     * Child tabs of the focused top tab, refilled on each child-tab response and shared with
     * adapterDialogActionLeft.
     */
    private List<Entity_ActionTile> listLeft = new ArrayList<>();
    /**
     * Action groups of the focused child tab. Each group carries its own action list, and the
     * right adapter addresses actions by group index plus action index.
     */
    private List<Entity_ActionTabDetail> actionTypeLists = new ArrayList<>();
    /**
     * Flat list of history actions, refilled by network_selectHistoryActionList and indexed
     * directly by the history tap handler.
     */
    private List<TabDetailAction> tabDetailActionArrayList = new ArrayList<>();
    /**
     * Popular actions grouped like actionTypeLists, so a popular tap is resolved by group index
     * plus action index.
     */
    private List<Entity_ActionHot> actionHotTileList = new ArrayList<>();
    /**
     * Flat list of search results. Only network_selectLikeActionNameList writes this field; the
     * history callback has a local of the same name.
     */
    private List<TabDetailAction> detailActionList = new ArrayList<>();

    /**
     * Rebuilt in initData to the same 22 fixed expression entries on each call. Their focus flags
     * mark the chosen expression.
     */
    private List<Entity_ExpressionBean> expression = new ArrayList<>();
    /**
     * The chosen expression. It stays null until emojiId matches an entry or the user taps one,
     * and while null every action tap reports an empty expression type.
     */
    private Entity_ExpressionBean expressionData = null;

    private int actionType;
    /**
     * Id of the currently chosen action. It is seeded from actionId in initData, replaced by each
     * action tap, and replaced by the first action of the first group when groups load without an
     * actionId.
     */
    private String actionModelId;

    /**
     * Top tab to focus when titles load; a value of 0 or less means no preset. It comes from the
     * constructor and can be replaced by the layer lookup before the titles are requested.
     */
    private long tabIdA;
    /**
     * Child tab to focus when child tabs load; a value of 0 or less, or one that matches no tab,
     * falls back to the first child tab.
     */
    private long tabIdB;
    /**
     * Pose of the last tapped action. These stay null until a tap, and are passed unchanged to
     * selectPlayerEmoJi when an expression is picked.
     */
    private Float positionX, positionY, positionZ;
    private Float rotationY;
    /**
     * defaultEmojiId is copied from each tapped action. rightTabId is set only by the layer
     * lookup, and the detail loader uses it to find which group holds the preset action.
     */
    private Integer defaultEmojiId, rightTabId;
    private int customAction;

    /**
     * Index of the focused group in actionTypeLists. It starts from the constructor, is reset to 0
     * on a server title tap, is set to the tapped group, and is recomputed from rightTabId while
     * groups load.
     */
    private int titlePosition;//标题选中
    private OnItemCloseListener Listener;
    private final Context mCtx;
    /**
     * Preset action id. It is never reassigned after the constructor, so the detail loader
     * re-focuses it on every reload while it is not blank.
     */
    private String actionId = "";
    private final long avatarRoleId;
    /**
     * Compared as text against each expression type, so "6" selects the entry whose type is 6L.
     */
    private final String emojiId;
    /**
     * Parsed with Integer.parseInt in initData, so a null or non-numeric value throws there.
     */
    private final String actionY;
    /**
     * Together with a non-blank actionId, chooses whether initData starts with the layer lookup or
     * goes straight to the title list.
     */
    private final boolean isFirst;

    /**
     * Callbacks from the dialog. Every call site checks Listener for null first, so a dialog
     * without a listener still works but reports nothing.
     */
    public interface OnItemCloseListener {
        void selectCancellation();

        /**
         * Fired only by the affirm button, just before the dialog dismisses itself.
         */
        void selectAction(int navigationSelect, String actionModelId, Entity_ExpressionBean entityContribution, int Flag);

        void selectPopularAction();

        void selectSearch(Entity_ExpressionBean entityContribution);

        void selectHistory();

        /**
         * Fired on each action tap from the right, popular, history and search lists. actionYType
         * is the chosen expression type as text, or "" when none is chosen. titlePosition is the
         * group index for the right list and 0 for the other lists.
         */
        void selectPlayerAction(String actionModelId, String actionYType, int titlePosition, Float positionX, Float positionY, Float positionZ, Float rotationY, int emojiId);

        //选择表情
        void selectPlayerEmoJi(String actionModelId, Entity_ExpressionBean emojiBean, Float positionX, Float positionY, Float positionZ, Float rotationY);

        /**
         * Receives the top tab id on every title tap and after a successful layer lookup that
         * returns a title tab.
         */
        void selectClassA(long tabId);

        /**
         * Receives the child tab id on each left tap and after a layer lookup that returns a left
         * tab.
         */
        void selectClassB(long tabId);

    }

    /**
     * Only stores its arguments. All loading starts from the dialog's lifecycle methods, so
     * nothing is requested until the base dialog calls them.
     */
    public Dialog_Unity_ChatAction_New(Context ctx, long avatarRoleId, String emojiId, long tabIdA, long tabIdB, String actionId, int titlePosition, String actionY, boolean isFirst, OnItemCloseListener Listener) {
        super(ctx, R.style.dialog_UnityLoading);
        this.mCtx = ctx;
        this.avatarRoleId = avatarRoleId;
        this.emojiId = emojiId;
        this.tabIdA = tabIdA;
        this.tabIdB = tabIdB;
        this.actionId = actionId;
        this.titlePosition = titlePosition;
        this.actionY = actionY;
        this.isFirst = isFirst;
        this.Listener = Listener;
    }

    /**
     * Sizes the window to the full screen width and 60% of the height at the bottom edge, with no
     * dimming. With FLAG_NOT_TOUCH_MODAL, touches outside the window go to the screen behind it,
     * and setCancelable(false) stops the back key from closing the dialog.
     */
    @Override
    protected void setContentLayout() {
        // Android requires window features to be requested before content is set, so this call
        // must stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_unity_chataction, null));
        Window window = getWindow();
        //底部显示
        window.setGravity(Gravity.BOTTOM);
        // The transparent window background leaves only the layout's own backgrounds visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //背景透明 不遮挡
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        //动态设置布局 宽高
        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // A factor of 1.0 keeps the full width, so on a 1080 x 2400 px screen the window is 1080
        // px wide.
        attributes.width = (int) (dm.widthPixels * 1.0);
        // On that 2400 px tall screen, 2400 * 0.6 = 1440 px, truncated to int by the cast.
        attributes.height = (int) (dm.heightPixels * 0.6);
        window.setAttributes(attributes);
        // Zero dim keeps the screen behind fully visible, which fits the non-modal touch setting
        // above.
        window.setDimAmount(0f);
        // The cancel and affirm buttons in onClick are then the only ways the user can close the
        // dialog.
        setCancelable(false);
    }

    /**
     * Binds each list view to a new adapter. Each adapter is held in a field, because initData and
     * the network callbacks feed data to it and initListener attaches tap handlers to it.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    protected void initView() {
        LogManager.i("打开dialog定位的动作id== " + actionId);
        dialog_tv_cancel = findViewById(R.id.dialog_tv_cancel);
        dialog_tv_affirm = findViewById(R.id.dialog_tv_affirm);

        cl_dialog_bg = findViewById(R.id.cl_dialog_bg);
        // Alpha runs from 0 to 255, so 204 leaves the background at 80% opacity.
        cl_dialog_bg.getBackground().setAlpha(204);

        tv_settingActionName = findViewById(R.id.tv_settingActionName);
        rl_dialog_actionBg = findViewById(R.id.rl_dialog_actionBg);
        img_dialog_select_action = findViewById(R.id.img_dialog_select_action);
        img_dialog_select_expression = findViewById(R.id.img_dialog_select_expression);
        cl_action_bg = findViewById(R.id.cl_action_bg);
        rl_dialog_ActionRightBg = findViewById(R.id.rl_dialog_ActionRightBg);
        dialog_rec_actionTitle = findViewById(R.id.dialog_rec_actionTitle);
        adapterDialogActionTitle = new Adapter_Dialog_ActionTitle(mCtx);
        dialog_rec_actionTitle.setAdapter(adapterDialogActionTitle);
        dialog_rec_actionLeft = findViewById(R.id.dialog_rec_actionLeft);
        adapterDialogActionLeft = new Adapter_Dialog_ActionLeft(mCtx);
        dialog_rec_actionLeft.setAdapter(adapterDialogActionLeft);
        rl_dialog_ActionLeftBg = findViewById(R.id.rl_dialog_ActionLeftBg);
        dialog_rec_actionRight = findViewById(R.id.dialog_rec_actionRight);
        adapterActionRight = new Adapter_ActionRight(mCtx);
        dialog_rec_actionRight.setAdapter(adapterActionRight);

        rl_HistoryBg = findViewById(R.id.rl_HistoryBg);
        dialog_rec_actionHistory = findViewById(R.id.dialog_rec_actionHistory);
        dialog_img_no_search = findViewById(R.id.dialog_img_no_search);
        adapterActionDetail = new Adapter_ActionDetail(mCtx);
        dialog_rec_actionHistory.setAdapter(adapterActionDetail);

        rl_PopularBg = findViewById(R.id.rl_PopularBg);
        dialog_rec_actionPopular = findViewById(R.id.dialog_rec_actionPopular);
        dialog_img_Popular_no_search = findViewById(R.id.dialog_img_Popular_no_search);
        adapterActionHot = new Adapter_ActionHot(mCtx);
        dialog_rec_actionPopular.setAdapter(adapterActionHot);

        rl_SearchBg = findViewById(R.id.rl_SearchBg);
        dialog_Search_no_search = findViewById(R.id.dialog_Search_no_search);
        dialog_rec_actionSearch = findViewById(R.id.dialog_rec_actionSearch);
        adapterSearchAction = new Adapter_SearchAction(mCtx);
        dialog_rec_actionSearch.setAdapter(adapterSearchAction);

        rv_dialog_expression_List = findViewById(R.id.rv_dialog_expression_List);
        // The field for this adapter is declared further down, next to redrawContribution, but it
        // is set here like the others.
        adapterDialogExpression = new Adapter_Dialog_Expression(mCtx);
        rv_dialog_expression_List.setAdapter(adapterDialogExpression);
    }

    /**
     * Starts the network chain, sets the slot label from actionY, builds the fixed expression list
     * with any preset focus, and seeds actionModelId from the preset action.
     */
    @Override
    protected void initData() {
        LogManager.i("actionId== " + actionId);

        // With isFirst and a known actionId, the category layer of that action is fetched first,
        // and its handlers load the title tabs. If that request fails or returns null, the title
        // list loads with no preset.
        if (isFirst && StringUtil.isNotBlank(actionId)) {
            network_findActionLayer();
        } else {
            network_selectChildActionTabList();
        }

        // Maps the slot number to its label. For example, "3" takes case 3, while values with no
        // case (24, anything above 25, negatives) leave the label as the layout has it.
        switch (Integer.parseInt(actionY)) {
            case 0:
                tv_settingActionName.setText("正在设定常态动作");
                break;
            case 1:
                tv_settingActionName.setText("正在设定打招呼动作");
                break;
            case 2:
                tv_settingActionName.setText("正在设定思考动作");
                break;
            case 3:
                tv_settingActionName.setText("正在设定赞同动作");
                break;
            case 4:
                tv_settingActionName.setText("正在设定反对动作");
                break;
            case 5:
                tv_settingActionName.setText("正在设定高兴动作");
                break;
            case 6:
                tv_settingActionName.setText("正在设定非常高兴动作");
                break;
            case 7:
                tv_settingActionName.setText("正在设定生气动作");
                break;
            case 8:
                tv_settingActionName.setText("正在设定愤怒动作");
                break;
            case 9:
                tv_settingActionName.setText("正在设定笑动作");
                break;
            case 10:
                tv_settingActionName.setText("正在设定哭动作");
                break;
            case 11:
                tv_settingActionName.setText("正在设定惊慌动作");
                break;
            case 12:
                tv_settingActionName.setText("正在设定失望动作");
                break;
            case 13:
                tv_settingActionName.setText("正在设定害羞动作");
                break;
            case 14:
                tv_settingActionName.setText("正在设定感谢动作");
                break;
            case 15:
                tv_settingActionName.setText("正在设定害怕动作");
                break;
            case 16:
                tv_settingActionName.setText("正在设定道歉动作");
                break;
            case 17:
                tv_settingActionName.setText("正在设定不屑动作");
                break;
            case 18:
                tv_settingActionName.setText("正在设定感动动作");
                break;
            case 19:
                tv_settingActionName.setText("正在设定忧伤动作");
                break;
            case 20:
                tv_settingActionName.setText("正在设定自定义1动作");
                break;
            case 21:
                tv_settingActionName.setText("正在设定自定义2动作");
                break;
            case 22:
                tv_settingActionName.setText("正在设定自定义3动作");
                break;
            case 23:
                tv_settingActionName.setText("正在设定自定义4动作");
                break;
            case 25:
                tv_settingActionName.setText("正在设定立绘姿势动作");
                break;
        }

        // The field is created when the object is built, so in practice this clears the list, and
        // a second call rebuilds the entries instead of adding more.
        if (expression == null) {
            expression = new ArrayList<>();
        } else {
            expression.clear();
        }
        // Entry i gets type 0 when i is 0 and type i + 1 otherwise, so i = 5 gives type 6 and i =
        // 21 gives type 22, and type 1 never occurs.
        for (int i = 0; i < 22; i++) {
            Entity_ExpressionBean bean = new Entity_ExpressionBean();
            if (i == 0) {
                bean.setExpressionName("常态");
                bean.setExpressionType(0L);
            }
            if (i == 1) {
                bean.setExpressionName("微笑");
                bean.setExpressionType(2L);
            }
            if (i == 2) {
                bean.setExpressionName("大笑");
                bean.setExpressionType(3L);
            }
            if (i == 3) {
                bean.setExpressionName("生气");
                bean.setExpressionType(4L);
            }
            if (i == 4) {
                bean.setExpressionName("愤怒");
                bean.setExpressionType(5L);
            }
            if (i == 5) {
                bean.setExpressionName("难过");
                bean.setExpressionType(6L);
            }
            if (i == 6) {
                bean.setExpressionName("非常难过");
                bean.setExpressionType(7L);
            }
            if (i == 7) {
                bean.setExpressionName("惊讶");
                bean.setExpressionType(8L);
            }
            if (i == 8) {
                bean.setExpressionName("惊吓过度");
                bean.setExpressionType(9L);
            }
            if (i == 9) {
                bean.setExpressionName("害羞");
                bean.setExpressionType(10L);
            }
            if (i == 10) {
                bean.setExpressionName("害羞2");
                bean.setExpressionType(11L);
            }
            if (i == 11) {
                bean.setExpressionName("闭上右眼");
                bean.setExpressionType(12L);
            }
            if (i == 12) {
                bean.setExpressionName("平静");
                bean.setExpressionType(13L);
            }
            if (i == 13) {
                bean.setExpressionName("念咒");
                bean.setExpressionType(14L);
            }
            if (i == 14) {
                bean.setExpressionName("敌意");
                bean.setExpressionType(15L);
            }
            if (i == 15) {
                bean.setExpressionName("嘲讽");
                bean.setExpressionType(16L);
            }
            if (i == 16) {
                bean.setExpressionName("苦笑");
                bean.setExpressionType(17L);
            }
            if (i == 17) {
                bean.setExpressionName("苦笑偏生气");
                bean.setExpressionType(18L);
            }
            if (i == 18) {
                bean.setExpressionName("自定义1");
                bean.setExpressionType(19L);
            }
            if (i == 19) {
                bean.setExpressionName("自定义2");
                bean.setExpressionType(20L);
            }
            if (i == 20) {
                bean.setExpressionName("自定义3");
                bean.setExpressionType(21L);
            }
            if (i == 21) {
                bean.setExpressionName("自定义4");
                bean.setExpressionType(22L);
            }
            expression.add(bean);
        }

        // Marks the entry whose type equals emojiId and makes it expressionData. For example,
        // emojiId "6" focuses index 5. A blank emojiId or one with no match leaves every entry
        // unfocused and expressionData null.
        if (expression != null && expression.size() > 0) {

            if (StringUtil.isNotBlank(emojiId)){
                for (int i = 0; i < expression.size(); i++) {
                    if (expression.get(i) != null) {
                        if (StringUtil.isNotBlank(emojiId)&&emojiId.equals(String.valueOf(expression.get(i).getExpressionType()))) {
                            expression.get(i).setOnFocus(true);
                            expressionData = expression.get(i);
                        }
                    }
                }
            }
        }
        // The adapter gets the list with its focus flags already set, so the preset expression
        // shows as selected from the first draw.
        adapterDialogExpression.setData(expression);

        // Seeding actionModelId lets affirm return the preset action even if the user never taps
        // one.
        if (StringUtil.isNotBlank(actionId)){
            actionModelId = actionId;
        }
    }

    /**
     * Wires the four buttons and one tap handler per adapter. Each action handler clears focus on
     * every item in its own list, focuses the tapped one, stores its id and pose, and reports it
     * at once.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    protected void initListener() {
        dialog_tv_cancel.setOnClickListener(this);
        dialog_tv_affirm.setOnClickListener(this);
        img_dialog_select_action.setOnClickListener(this);
        img_dialog_select_expression.setOnClickListener(this);
        // Title taps branch on the tab name. The loader gives the synthetic entries the names "0",
        // "1" and "2", and every other name is treated as a server category.
        adapterDialogActionTitle.setSelectedListener(new Adapter_Dialog_ActionTitle.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int type, Object object, boolean isFirst) {
                Entity_ActionTile tile = (Entity_ActionTile) object;
                if (tile != null) {

                    switch (tile.getTabName()) {

                        // Opens the search dialog. Focus moves to the search entry, and the search
                        // panel is shown, only when that dialog returns a term. Closing it without
                        // a term leaves the current panel as it is.
                        case "0":
                            Dialog_Three_Level_Search_ChatAction chooseExpression = new Dialog_Three_Level_Search_ChatAction(mCtx, new Dialog_Three_Level_Search_ChatAction.OnItemCloseListener() {

                                @Override
                                public void selectAction(String likeActionName) {
                                    for (int k = 0; k < listActionTitle.size(); k++) {
                                        listActionTitle.get(k).setOnFocus(false);
                                    }
                                    // The search entry is always at index 0, so focus is set there
                                    // directly and not from the tapped position.
                                    listActionTitle.get(0).setOnFocus(true);
                                    adapterDialogActionTitle.notifyDataSetChanged();

                                    rl_dialog_ActionLeftBg.setVisibility(View.GONE);
                                    rl_dialog_ActionRightBg.setVisibility(View.GONE);
                                    rl_PopularBg.setVisibility(View.GONE);
                                    rl_HistoryBg.setVisibility(View.GONE);
                                    rl_SearchBg.setVisibility(View.VISIBLE);
                                    network_selectLikeActionNameList(likeActionName);
                                }

                            });
                            chooseExpression.show();
                            break;
                        // Shows the popular panel alone and reloads popular actions on each tap.
                        case "1":
                            for (int i = 0; i < listActionTitle.size(); i++) {
                                listActionTitle.get(i).setOnFocus(false);
                            }
                            listActionTitle.get(position).setOnFocus(true);
                            adapterDialogActionTitle.notifyDataSetChanged();

                            rl_dialog_ActionLeftBg.setVisibility(View.GONE);
                            rl_dialog_ActionRightBg.setVisibility(View.GONE);
                            rl_HistoryBg.setVisibility(View.GONE);
                            rl_SearchBg.setVisibility(View.GONE);
                            rl_PopularBg.setVisibility(View.VISIBLE);
                            network_selectActionHotList();
                            break;
                        // Shows the history panel alone and reloads the history list on each tap.
                        case "2":
                            for (int i = 0; i < listActionTitle.size(); i++) {
                                listActionTitle.get(i).setOnFocus(false);
                            }
                            listActionTitle.get(position).setOnFocus(true);
                            adapterDialogActionTitle.notifyDataSetChanged();

                            rl_dialog_ActionLeftBg.setVisibility(View.GONE);
                            rl_dialog_ActionRightBg.setVisibility(View.GONE);
                            rl_PopularBg.setVisibility(View.GONE);
                            rl_SearchBg.setVisibility(View.GONE);
                            rl_HistoryBg.setVisibility(View.VISIBLE);
                            network_selectHistoryActionList();
                            break;
                        // Shows the left and right panels and requests this tab's children, which
                        // in turn request the first child's groups.
                        default:
                            rl_HistoryBg.setVisibility(View.GONE);
                            rl_PopularBg.setVisibility(View.GONE);
                            rl_SearchBg.setVisibility(View.GONE);
                            rl_dialog_ActionLeftBg.setVisibility(View.VISIBLE);
                            rl_dialog_ActionRightBg.setVisibility(View.VISIBLE);

                            for (int i = 0; i < listActionTitle.size(); i++) {
                                listActionTitle.get(i).setOnFocus(false);
                            }
                            // Resetting to group 0 makes the next detail load start with the new
                            // tab's first group.
                            titlePosition = 0;
                            listActionTitle.get(position).setOnFocus(true);
                            adapterDialogActionTitle.notifyDataSetChanged();
                            network_selectChildActionTabTwoList(tile.getTabId());
                            break;
                    }
                    // Runs after every branch, so the listener hears about the search entry before
                    // any search is made.
                    if (Listener != null) {
                        Listener.selectClassA(tile.getTabId());
                    }
                }
                return false;
            }
        });


        // Focuses the tapped child tab and requests its groups. isLeaf travels through the request
        // unchanged to the right adapter's setData.
        adapterDialogActionLeft.setSelectedListener(new Adapter_Dialog_ActionLeft.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int type, Object object, boolean isOnFocus) {
                Entity_ActionTile tile = (Entity_ActionTile) object;
                if (tile != null) {

                    for (int i = 0; i < listLeft.size(); i++) {
                        listLeft.get(i).setOnFocus(false);
                    }
                    listLeft.get(position).setOnFocus(true);

                    network_selectActionTabDetailList(tile.getTabId(), tile.getIsLeaf());
                    adapterDialogActionLeft.notifyDataSetChanged();

                    if (Listener != null) {
                        Listener.selectClassB(tile.getTabId());
                    }
                }
                return false;
            }

            @Override
            public boolean onItemGoAdjust(int type) {
                return false;
            }
        });


        // position is the group index in actionTypeLists and positionImg the action index inside
        // that group. Focus is cleared across all groups first, so exactly one action ends up
        // focused.
        adapterActionRight.setSelectedListener(new Adapter_ActionRight.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int positionImg, Object object, boolean isOnFocus, int type) {

                TabDetailAction actionTile = (TabDetailAction) object;
                if (actionTile != null) {

                    // Storing the group index here gives it to the listener now, and to the right
                    // adapter on its next redraw.
                    titlePosition = position;

                    for (int i = 0; i < actionTypeLists.size(); i++) {
                        for (int k = 0; k < actionTypeLists.get(i).getActionList().size(); k++) {
                            actionTypeLists.get(i).getActionList().get(k).setOnFocus(false);
                        }
                    }

                    if (isOnFocus) {
                        actionTypeLists.get(position).getActionList().get(positionImg).setOnFocus(false);
                    }
                    // Gives the action tab button the same background that onClick uses for the
                    // active tab, without switching the visible panel.
                    img_dialog_select_action.setBackgroundResource(R.drawable.bg_7677e4_16dp);
                    actionModelId = actionTile.getActionId();

                    // The pose is kept so a later expression tap can report it with the same
                    // action through selectPlayerEmoJi.
                    positionX = actionTile.getPositionX();
                    positionY = actionTile.getPositionY();
                    positionZ = actionTile.getPositionZ();
                    rotationY = actionTile.getRotationY();
                    defaultEmojiId = actionTile.getEmojiId();

                    actionTypeLists.get(position).getActionList().get(positionImg).setOnFocus(true);
                    adapterActionRight.notifyDataSetChanged();

                    // The expression type is sent as text, for example "6" for entry index 5, or
                    // "" while no expression is chosen.
                    if (Listener != null) {
                        if (expressionData != null) {
                            Listener.selectPlayerAction(actionModelId, String.valueOf(expressionData.getExpressionType()), titlePosition, actionTile.getPositionX(), actionTile.getPositionY(), actionTile.getPositionZ(), actionTile.getRotationY(), defaultEmojiId);
                        } else {
                            Listener.selectPlayerAction(actionModelId, "", titlePosition, actionTile.getPositionX(), actionTile.getPositionY(), actionTile.getPositionZ(), actionTile.getRotationY(), defaultEmojiId);
                        }
                    }
                }

                return false;
            }
        });


        // position is the popular group and type the action index inside it, matching the
        // two-level shape of actionHotTileList.
        adapterActionHot.setSelectedListener(new Adapter_ActionHot.OnItemFocusListener() {


            @Override
            public boolean onItemSelected(int position, int type, Object object, boolean isOnFocus, int isOnFocusFlag) {
                TabDetailAction actionTile = (TabDetailAction) object;
                if (actionTile != null) {

                    for (int i = 0; i < actionHotTileList.size(); i++) {
                        for (int k = 0; k < actionHotTileList.get(i).getActionList().size(); k++) {
                            actionHotTileList.get(i).getActionList().get(k).setOnFocus(false);
                        }
                    }
                    actionHotTileList.get(position).getActionList().get(type).setOnFocus(true);

                    img_dialog_select_action.setBackgroundResource(R.drawable.bg_7677e4_16dp);
                    actionModelId = actionTile.getActionId();

                    positionX = actionTile.getPositionX();
                    positionY = actionTile.getPositionY();
                    positionZ = actionTile.getPositionZ();
                    rotationY = actionTile.getRotationY();
                    defaultEmojiId = actionTile.getEmojiId();


                    adapterActionRight.notifyDataSetChanged();

                    // Popular picks always report titlePosition 0 and leave the titlePosition
                    // field unchanged.
                    if (Listener != null) {
                        if (expressionData != null) {
                            Listener.selectPlayerAction(actionModelId, String.valueOf(expressionData.getExpressionType()), 0, actionTile.getPositionX(), actionTile.getPositionY(), actionTile.getPositionZ(), actionTile.getRotationY(), defaultEmojiId);
                        } else {
                            Listener.selectPlayerAction(actionModelId, "", 0, actionTile.getPositionX(), actionTile.getPositionY(), actionTile.getPositionZ(), actionTile.getRotationY(), defaultEmojiId);
                        }
                    }

                    adapterActionHot.notifyDataSetChanged();
                }
                return false;
            }
        });


        // History items form a flat list, so position alone identifies the tapped action.
        adapterActionDetail.setSelectedListener(new Adapter_ActionDetail.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, Object object, boolean isOnFocus) {

                TabDetailAction actionTile = (TabDetailAction) object;
                if (actionTile != null) {

                    for (int i = 0; i < tabDetailActionArrayList.size(); i++) {
                        tabDetailActionArrayList.get(i).setOnFocus(false);
                    }
                    tabDetailActionArrayList.get(position).setOnFocus(true);


                    actionModelId = actionTile.getActionId();

                    positionX = actionTile.getPositionX();
                    positionY = actionTile.getPositionY();
                    positionZ = actionTile.getPositionZ();
                    rotationY = actionTile.getRotationY();
                    defaultEmojiId = actionTile.getEmojiId();

                    adapterActionDetail.notifyDataSetChanged();

                    // Like popular picks, history picks report titlePosition 0.
                    if (Listener != null) {
                        if (expressionData != null) {
                            Listener.selectPlayerAction(actionModelId, String.valueOf(expressionData.getExpressionType()), 0, actionTile.getPositionX(), actionTile.getPositionY(), actionTile.getPositionZ(), actionTile.getRotationY(), defaultEmojiId);
                        } else {
                            Listener.selectPlayerAction(actionModelId, "", 0, actionTile.getPositionX(), actionTile.getPositionY(), actionTile.getPositionZ(), actionTile.getRotationY(), defaultEmojiId);
                        }
                    }
                }
                return false;
            }
        });


        // Search results form a flat list of the at most 50 items requested, indexed directly by
        // position.
        adapterSearchAction.setSelectedListener(new Adapter_SearchAction.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, Object object, boolean isOnFocus) {

                TabDetailAction actionTile = (TabDetailAction) object;
                if (actionTile != null) {

                    for (int i = 0; i < detailActionList.size(); i++) {
                        detailActionList.get(i).setOnFocus(false);
                    }
                    detailActionList.get(position).setOnFocus(true);

                    actionModelId = actionTile.getActionId();

                    positionX = actionTile.getPositionX();
                    positionY = actionTile.getPositionY();
                    positionZ = actionTile.getPositionZ();
                    rotationY = actionTile.getRotationY();
                    defaultEmojiId = actionTile.getEmojiId();

                    adapterSearchAction.notifyDataSetChanged();

                    if (Listener != null) {
                        if (expressionData != null) {
                            Listener.selectPlayerAction(actionModelId, String.valueOf(expressionData.getExpressionType()), 0, actionTile.getPositionX(), actionTile.getPositionY(), actionTile.getPositionZ(), actionTile.getRotationY(), defaultEmojiId);
                        } else {
                            Listener.selectPlayerAction(actionModelId, "", 0, actionTile.getPositionX(), actionTile.getPositionY(), actionTile.getPositionZ(), actionTile.getRotationY(), defaultEmojiId);
                        }
                    }
                }
                return false;
            }
        });

        // Picking an expression replaces expressionData and re-sends the current action with it.
        // Action and pose may still be null if no action was tapped yet, since selectPlayerEmoJi
        // takes boxed values.
        adapterDialogExpression.setSelectedListener(new Adapter_Dialog_Expression.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int positionItem, Object object, boolean isOnFocus) {
                Entity_ExpressionBean bean = (Entity_ExpressionBean) object;
                if (bean != null) {

                    for (int i = 0; i < expression.size(); i++) {
                        expression.get(i).setOnFocus(false);
                    }
                    if (isOnFocus) {
                        expression.get(position).setOnFocus(false);
                    }
                    // Later action taps read expressionData, so from this point on they report
                    // this expression's type.
                    expressionData = bean;
                    expression.get(position).setOnFocus(true);

                    adapterDialogExpression.notifyDataSetChanged();

                    if (Listener != null) {
                        Listener.selectPlayerEmoJi(actionModelId, bean, positionX, positionY, positionZ, rotationY);
                    }
                }
                return false;
            }

            @Override
            public boolean onItemGoAdjust(int i) {
                return false;
            }
        });
    }

    /**
     * Cancel notifies the listener and closes. Affirm sends the collected choice and closes. The
     * other two buttons switch between the action panel and the expression list without changing
     * any choice.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_tv_cancel:
                if (Listener != null) {
                    Listener.selectCancellation();
                }
                dismiss();
                break;
            case R.id.dialog_tv_affirm:
                // Shows a toast and keeps the dialog open while this condition holds; otherwise
                // the choice is sent and the dialog closes.
                if (customAction == 1 && StringUtil.isBlank(actionModelId)) {
                    ToastUtil.toastLongMessage("请选择动作");
                    break;
                }
                if (Listener != null) {
                    // expressionData may be null when no expression was preset or tapped, and
                    // actionModelId may be null when nothing was preset, tapped or defaulted.
                    Listener.selectAction(actionType, actionModelId, expressionData, customAction);
                }
                dismiss();
                break;
            // The active tab gets the drawable and white text that the other tab had, and only its
            // panel is left visible.
            case R.id.img_dialog_select_action:
                img_dialog_select_action.setBackgroundResource(R.drawable.bg_7677e4_16dp);
                img_dialog_select_expression.setBackgroundResource(R.drawable.bg_ffffff_16dp);
                img_dialog_select_action.setTextColor(Color.parseColor("#FFFFFF"));
                img_dialog_select_expression.setTextColor(Color.parseColor("#272E36"));
                cl_action_bg.setVisibility(View.VISIBLE);
                rv_dialog_expression_List.setVisibility(View.GONE);
                break;
            case R.id.img_dialog_select_expression:
                cl_action_bg.setVisibility(View.GONE);
                rv_dialog_expression_List.setVisibility(View.VISIBLE);
                img_dialog_select_expression.setBackgroundResource(R.drawable.bg_7677e4_16dp);
                img_dialog_select_action.setBackgroundResource(R.drawable.bg_ffffff_16dp);
                img_dialog_select_action.setTextColor(Color.parseColor("#272E36"));
                img_dialog_select_expression.setTextColor(Color.parseColor("#FFFFFF"));

                break;
        }
    }

    /**
     * Replaces the listener passed to the constructor, so callbacks fired afterwards go to the new
     * one.
     */
    public void setVideoListener(OnItemCloseListener Listener) {
        this.Listener = Listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    /**
     * Empty detail results are passed on too, so the right panel drops the previous tab's
     * actions.
     */
    private void redrawContribution(int isLeaf) {
        if (actionTypeLists != null) {
            adapterActionRight.setData(actionTypeLists,isLeaf, titlePosition);
        }
    }

    /**
     * Declared here but set in initView and used in initData and initListener, like the adapter
     * fields at the top.
     */
    private Adapter_Dialog_Expression adapterDialogExpression;

    //查询所有动作分类【根节点】
    @SuppressLint("NotifyDataSetChanged")
    private void network_selectChildActionTabList() {
        Network_SelectChildActionTabList network = new Network_SelectChildActionTabList();
        RequestManager manager = RequestManager.getInstance();
        manager.requestListDataByGet(mCtx,
                network,
                Entity_ActionTile.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response_JsonModel, Object tClass, String model) {
                        List<Entity_ActionTile> actionTiles = JSON.parseArray(JSON.toJSONString(response_JsonModel.getData()), Entity_ActionTile.class);
                        if (listActionTitle == null) {
                            listActionTitle = new ArrayList<>();
                        } else {
                            listActionTitle.clear();
                        }
                        if (actionTiles != null && actionTiles.size() > 0) {
                            listActionTitle.addAll(actionTiles);
                        }

                        // Inserting at 0, 1 and then 2 puts the three entries in front of the
                        // server tabs. A server response [A, B] becomes [search, popular, history,
                        // A, B].
                        Entity_ActionTile search = new Entity_ActionTile();
                        search.setTabName("0");
                        listActionTitle.add(0, search);
                        Entity_ActionTile popularAction = new Entity_ActionTile();
                        popularAction.setTabName("1");
                        listActionTitle.add(1, popularAction);
                        Entity_ActionTile historyAction = new Entity_ActionTile();
                        historyAction.setTabName("2");
                        listActionTitle.add(2, historyAction);

                        // Every tab whose id equals tabIdA is focused. The children of tabIdA are
                        // requested even if no tab matched.
                        if (tabIdA > 0) {
                            for (int i = 0; i < listActionTitle.size(); i++) {
                                if (listActionTitle.get(i).getTabId() == tabIdA) {
                                    listActionTitle.get(i).setOnFocus(true);
                                }
                            }
                            rl_HistoryBg.setVisibility(View.GONE);
                            rl_PopularBg.setVisibility(View.GONE);
                            rl_SearchBg.setVisibility(View.GONE);
                            rl_dialog_ActionLeftBg.setVisibility(View.VISIBLE);
                            rl_dialog_ActionRightBg.setVisibility(View.VISIBLE);
                            network_selectChildActionTabTwoList(tabIdA);
                        }else {
                            for (int i = 0; i < listActionTitle.size(); i++) {
                                // Index 4 is the second server tab, because indexes 0 to 2 are the
                                // synthetic entries. With fewer than two server tabs nothing is
                                // focused or loaded.
                                if (i == 4) {
                                    listActionTitle.get(i).setOnFocus(true);
                                }
                            }
                            rl_HistoryBg.setVisibility(View.GONE);
                            rl_PopularBg.setVisibility(View.GONE);
                            rl_SearchBg.setVisibility(View.GONE);
                            rl_dialog_ActionLeftBg.setVisibility(View.VISIBLE);
                            rl_dialog_ActionRightBg.setVisibility(View.VISIBLE);
                            adapterDialogActionTitle.notifyDataSetChanged();
                            if (listActionTitle.size() > 4) {
                                network_selectChildActionTabTwoList(listActionTitle.get(4).getTabId());
                            }
                        }
                        // The adapter receives the list after its focus flags are set, so the
                        // chosen top tab is drawn as selected.
                        redrawActionTab();

                    }

                    @Override
                    public void onFailure(Response_JsonModel response_JsonModel, Object model, String errorMsg) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    //查询所有二级动作分类【叶子动作分类】
    @SuppressLint("NotifyDataSetChanged")
    private void network_selectChildActionTabTwoList(long tabId) {
        Network_SelectChildActionTabList network = new Network_SelectChildActionTabList();
        network.setParentTabId(tabId);
        RequestManager manager = RequestManager.getInstance();
        manager.requestListDataByGet(mCtx,
                network,
                Entity_ActionTile.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response_JsonModel, Object tClass, String model) {
                        List<Entity_ActionTile> actionTiles = JSON.parseArray(JSON.toJSONString(response_JsonModel.getData()), Entity_ActionTile.class);
                        if (listLeft == null) {
                            listLeft = new ArrayList<>();
                        } else {
                            listLeft.clear();
                        }
                        if (actionTiles != null && actionTiles.size() > 0) {
                            listLeft.addAll(actionTiles);
                        }

                        if (listLeft.size() > 0) {
                            // With a positive tabIdB, each child tab whose id matches gets focus
                            // and has its details requested.
                            boolean matched = false;
                            if (tabIdB > 0) {
                                for (int i = 0; i < listLeft.size(); i++) {
                                    if (listLeft.get(i).getTabId() == tabIdB) {
                                        // One group request is sent for each matching tab, and the
                                        // one that responds last fills the right panel.
                                        network_selectActionTabDetailList(listLeft.get(i).getTabId(), listLeft.get(i).getIsLeaf());
                                        listLeft.get(i).setOnFocus(true);
                                        matched = true;
                                    }
                                }
                            }
                            // With no positive tabIdB, or one that matched no tab, the first child
                            // tab is focused and its details requested.
                            if (!matched) {
                                listLeft.get(0).setOnFocus(true);
                                network_selectActionTabDetailList(listLeft.get(0).getTabId(), listLeft.get(0).getIsLeaf());
                            }
                        }
                        // Handed over after the focus flags are set, so the chosen child tab is
                        // drawn as selected.
                        adapterDialogActionLeft.setData(listLeft);
                    }

                    @Override
                    public void onFailure(Response_JsonModel response_JsonModel, Object model, String errorMsg) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }


    //查询动作分类详情及合集动作详情
    @SuppressLint("NotifyDataSetChanged")
    private void network_selectActionTabDetailList(long tabId, int isLeaf) {
        Network_SelectActionTabDetailList network = new Network_SelectActionTabDetailList();
        network.setTabId(tabId);
        RequestManager manager = RequestManager.getInstance();
        manager.requestListDataByGet(mCtx,
                network,
                Entity_ActionTabDetail.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response_JsonModel, Object tClass, String model) {
                        List<Entity_ActionTabDetail> actionTileList = JSON.parseArray(JSON.toJSONString(response_JsonModel.getData()), Entity_ActionTabDetail.class);

                        // The field is created when the object is built, so in practice the list
                        // is cleared here and refilled from the response.
                        if (actionTypeLists == null) {
                            actionTypeLists = new ArrayList<>();
                        } else {
                            actionTypeLists.clear();
                        }
                        if (actionTileList != null && actionTileList.size() > 0) {
                            actionTypeLists.addAll(actionTileList);
                        }

                        int titlesActionPosition = 0;
                        int titleSinglePosition = 0;

                        if (actionTypeLists != null && actionTypeLists.size() > 0) {
                            if (StringUtil.isNotBlank(actionId)) {
                                LogManager.i("重新打开选中的titlePosition== " + titlePosition);
                                // titlePosition becomes the index of the last group whose tab id
                                // equals rightTabId. For example, rightTabId 7 with group tab ids
                                // [5, 7, 9] gives 1. Without a match it keeps its earlier value.
                                if (rightTabId != null) {
                                    for (int i = 0; i < actionTypeLists.size(); i++) {
                                        if (rightTabId.intValue() == actionTypeLists.get(i).getTabId()) {
                                            titlePosition = i;
                                        }
                                    }
                                }
                                // The size check stops a titlePosition carried over from another
                                // tab from indexing past the end when the new tab has fewer
                                // groups.
                                if (actionTypeLists.size()>titlePosition&&actionTypeLists.get(titlePosition).getActionList() != null && actionTypeLists.get(titlePosition).getActionList().size() > 0) {
                                    for (int j = 0; j < actionTypeLists.get(titlePosition).getActionList().size(); j++) {
                                        // Only the focus flag is set on this path. actionModelId
                                        // already holds the preset id from initData, or the user's
                                        // later pick.
                                        if (actionId.equals(actionTypeLists.get(titlePosition).getActionList().get(j).getActionId())) {
                                            actionTypeLists.get(titlePosition).getActionList().get(j).setOnFocus(true);
                                        }
                                    }
                                }
                            } else if (actionTypeLists.get(titlesActionPosition).getActionList() != null && actionTypeLists.get(titlesActionPosition).getActionList().size() > 0) {
                                // Without an actionId, the first action of the first group is
                                // focused and is the result, as a tap makes it. Nothing is
                                // focused when the first group has no actions.
                                actionTypeLists.get(titlesActionPosition).getActionList().get(titleSinglePosition).setOnFocus(true);
                                actionModelId = actionTypeLists.get(titlesActionPosition).getActionList().get(titleSinglePosition).getActionId();
                            }
                        }
                        // Redraws even when the response was empty, so the right panel does not
                        // keep the previous tab's groups.
                        redrawContribution(isLeaf);
                    }

                    @Override
                    public void onFailure(Response_JsonModel response_JsonModel, Object model, String errorMsg) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    //刷新标题列表
    private void redrawActionTab() {
        if (listActionTitle != null && listActionTitle.size() > 0) {
            adapterDialogActionTitle.setData(listActionTitle);
        }
    }

    //查询动作浏览记录
    @SuppressLint("NotifyDataSetChanged")
    private void network_selectHistoryActionList() {
        Network_SelectHistoryActionList NetWork = new Network_SelectHistoryActionList();
        RequestManager requestManager = RequestManager.getInstance();
        requestManager.requestListDataByGet(mCtx,
                NetWork,
                TabDetailAction.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel rm, Object obj, String json) {
                        // This local shadows the search results field of the same name, so history
                        // responses never touch the search list.
                        List<TabDetailAction> detailActionList = JSON.parseArray(JSON.toJSONString(rm.getData()), TabDetailAction.class);
                        if (tabDetailActionArrayList == null) {
                            tabDetailActionArrayList = new ArrayList<>();
                        } else {
                            tabDetailActionArrayList.clear();
                        }
                        if (detailActionList != null && detailActionList.size() > 0) {
                            tabDetailActionArrayList.addAll(detailActionList);
                        }
                        if (tabDetailActionArrayList != null && tabDetailActionArrayList.size() > 0) {
                            dialog_rec_actionHistory.setVisibility(View.VISIBLE);
                            dialog_img_no_search.setVisibility(View.GONE);
                            adapterActionDetail.setData(tabDetailActionArrayList);
                        } else {
                            dialog_rec_actionHistory.setVisibility(View.GONE);
                            dialog_img_no_search.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel rm, Object obj, String json) {
                    }

                    @Override
                    public void onTimeOut() {

                    }

                }, true, true, true
        );
    }

    //查询热门
    @SuppressLint("NotifyDataSetChanged")
    private void network_selectActionHotList() {
        Network_SelectActionHotList NetWork = new Network_SelectActionHotList();
        RequestManager requestManager = RequestManager.getInstance();
        requestManager.requestListDataByGet(mCtx,
                NetWork,
                Entity_ActionHot.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel rm, Object obj, String json) {
                        List<Entity_ActionHot> actionHotTiles = JSON.parseArray(JSON.toJSONString(rm.getData()), Entity_ActionHot.class);
                        if (actionHotTileList == null) {
                            actionHotTileList = new ArrayList<>();
                        } else {
                            actionHotTileList.clear();
                        }
                        if (actionHotTiles != null && actionHotTiles.size() > 0) {
                            actionHotTileList.addAll(actionHotTiles);
                        }
                        if (actionHotTileList != null && actionHotTileList.size() > 0) {
                            dialog_rec_actionPopular.setVisibility(View.VISIBLE);
                            dialog_img_Popular_no_search.setVisibility(View.GONE);
                            adapterActionHot.setData(actionHotTileList);
                        } else {
                            dialog_rec_actionPopular.setVisibility(View.GONE);
                            dialog_img_Popular_no_search.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel rm, Object obj, String json) {
                    }

                    @Override
                    public void onTimeOut() {

                    }

                }, true, true, true
        );
    }

    //查询模糊搜索
    @SuppressLint("NotifyDataSetChanged")
    private void network_selectLikeActionNameList(String actionName) {
        Network_SelectLikeActionNameList NetWork = new Network_SelectLikeActionNameList();
        NetWork.setLikeActionName(actionName);
        NetWork.setPageNum(1);
        NetWork.setPageSize(50);
        RequestManager requestManager = RequestManager.getInstance();
        requestManager.requestListDataByGet(mCtx,
                NetWork,
                TabDetailAction.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel rm, Object obj, String json) {
                        List<TabDetailAction> detailActionList2 = JSON.parseArray(JSON.toJSONString(rm.getData()), TabDetailAction.class);
                        if (null == detailActionList) {
                            detailActionList = new ArrayList<>();
                        } else {
                            detailActionList.clear();
                        }
                        if (detailActionList2 != null && detailActionList2.size() > 0) {
                            detailActionList.addAll(detailActionList2);
                        }
                        // An empty result shows the placeholder in place of the list. The adapter
                        // keeps its earlier data, but it stays hidden.
                        if (detailActionList != null && detailActionList.size() > 0) {
                            dialog_rec_actionSearch.setVisibility(View.VISIBLE);
                            dialog_Search_no_search.setVisibility(View.GONE);
                            adapterSearchAction.setData(detailActionList);
                        } else {
                            dialog_rec_actionSearch.setVisibility(View.GONE);
                            dialog_Search_no_search.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel rm, Object obj, String json) {
                    }

                    @Override
                    public void onTimeOut() {

                    }

                }, true, true, true
        );
    }

    //通过动作ID找出所持有的动作标签ID【默认选中动作】
    @SuppressLint("NotifyDataSetChanged")
    private void network_findActionLayer() {
        Network_FindActionLayer NetWork = new Network_FindActionLayer();
        NetWork.setActionId(actionId);
        RequestManager manager = RequestManager.getInstance();
        // This call delivers a single object as tClass, and not a list from the response data,
        // which is why the result is cast directly to ActionLayer.
        manager.requestComDataByGet(mCtx, NetWork, ActionLayer.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object tClass, String model) {
                ActionLayer entityActionLayer = (ActionLayer) tClass;
                if (entityActionLayer != null) {
                    // Each part of the path is stored only when present, so a missing title or
                    // left tab id keeps the constructor value for that level.
                    if (entityActionLayer.getTitleTabId() != null) {
                        tabIdA = entityActionLayer.getTitleTabId().intValue();
                        if (Listener != null) {
                            Listener.selectClassA(tabIdA);
                        }
                    }
                    if (entityActionLayer.getLeftTabId()!=null){
                        tabIdB = entityActionLayer.getLeftTabId().intValue();
                        if (Listener != null) {
                            Listener.selectClassB(tabIdB);
                        }
                    }
                    if (entityActionLayer.getRightTabId()!=null){
                        // Used later only by the detail loader to turn a group tab id into the
                        // group index in titlePosition.
                        rightTabId = entityActionLayer.getRightTabId();
                    }
                }
                // Called only after the fields above are set, so the title and child loaders can
                // focus the looked-up tabs.
                network_selectChildActionTabList();

            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object tClass, String model) {
                network_selectChildActionTabList();
            }

            @Override
            public void onTimeOut() {
                network_selectChildActionTabList();
            }
        }, true, true, true);
    }
}
