/*
 * Shows a bottom sheet in which the user picks an action and an expression for the first entry of
 * a passed dialog list, and reports each pick through OnItemCloseListener. initData starts two
 * list requests, one for role-bound event actions and one for grouped custom actions, and builds a
 * fixed list of 22 expressions; the request callbacks and initData preselect whatever matches the
 * first dialog entry. Adapter tap listeners keep the shared fields actionType, actionModelId and
 * expressionData current and forward each tap at once, while the confirm button checks those
 * fields against the tab state in customAction before sending them and closing. initView must run
 * before initData and initListener, because both use the views and adapters it creates.
 */
package com.calnonor.app.ui.modelling.dialog;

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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.CustomActionBean;
import com.calnonor.app.datamodel.Entity_Add_EventActionList;
import com.calnonor.app.datamodel.Entity_CustomActionList;
import com.calnonor.app.datamodel.Entity_DialogEntityList;
import com.calnonor.app.datamodel.Entity_ExpressionBean;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAvatarActionNewList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAvatarRoleActionList;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_CustomActionTitle;
import com.calnonor.app.ui.modelling.adapter.Adapter_Dialog_Event_Action;
import com.calnonor.app.ui.modelling.adapter.Adapter_Dialog_Expression;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 功能：Unity开发：事件选择行动
 */

public class Dialog_Unity_Event_ChatAction extends Base_Dialog implements View.OnClickListener {

    /**
     * Used for inflation, display metrics, the adapters and the network requests.
     */
    private final Context mCtx;
    private ConstraintLayout cl_dialog_bg;
    private AppCompatTextView tv_unity_dialog_Tuned, tv_unity_dialog_customAction;
    private AppCompatTextView dialog_tv_cancel, dialog_tv_affirm;
    private View view_Tuned, view_customAction;
    private RelativeLayout dialog_no_action_list_bg;
    private Adapter_Dialog_Event_Action adapterDialogEventAction;
    private RecyclerView dialog_rec_event_no_action;
    private RelativeLayout rl_dialog_actionBg;
    private AppCompatImageView img_dialog_select_action, img_dialog_select_expression;

    private RecyclerView rv_dialog_interaction_List, rv_dialog_expression_List;
    private Adapter_CustomActionTitle adapterCustomActionTitle;
    private Adapter_Dialog_Expression adapterDialogExpression;
    /**
     * Holds 0 while the event-action tab is active and 1 after the custom-action tab is tapped;
     * confirm checks extra fields only when it is 1.
     */
    private int customAction;//自定义动作标签状态
    /**
     * Zero means no action is chosen and blocks confirm. It is set by either request callback when
     * an item matches the first dialog entry (whichever callback runs last wins), by an
     * event-action tap, or by the parent type of a custom-action tap. The appended event entry's
     * -1 counts as a choice.
     */
    private int actionType;//行动类型
    /**
     * Model id of the chosen custom action; null until a matching server item or a tap sets it. It
     * is also sent with expression taps, so it may go out as null.
     */
    private String actionModelId;//行动模块Id
    /**
     * Fallback role id for the event-action request, used only when the first dialog entry carries
     * no role id.
     */
    private final long avatarRoleId;
    /**
     * Server event actions plus one appended entry; the tap handler indexes it with the adapter's
     * groupPosition.
     */
    private List<Entity_Add_EventActionList> addActionListArrayList = new ArrayList<>();
    /**
     * Groups of custom actions, each with an inner action list; taps index it by group and inner
     * position.
     */
    private List<Entity_CustomActionList> actionTypeLists = new ArrayList<>();
    private List<Entity_ExpressionBean> expression = new ArrayList<>();
    /**
     * Null until the first dialog entry's emoji id matches a type, an expression is tapped, or an
     * event action with a numeric emoji id is tapped.
     */
    private Entity_ExpressionBean expressionData = null;
    /**
     * Only its first dialog entry is read, for the preselected action, expression and role id.
     */
    private final Entity_DialogEntityList dialogEntityList;

    public Dialog_Unity_Event_ChatAction(Context context, long avatarRoleId, Entity_DialogEntityList dialogEntityList, OnItemCloseListener onItemSelectedListener) {
        super(context, R.style.dialog_Translucent);
        this.mCtx = context;
        this.avatarRoleId = avatarRoleId;
        this.dialogEntityList = dialogEntityList;
        // The listener can be swapped later through setVideoListener.
        Listener = onItemSelectedListener;
    }

    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_unity_event_chataction, null);
        setContentView(view);
        Window dialogWindow = getWindow();
        //弹出位置
        dialogWindow.setGravity(Gravity.BOTTOM);
        // A transparent window background leaves only the layout's own background visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics();
        // Full screen width and 60% of screen height; a 1080 by 2340 display gives a 1080 by 1404
        // pixel window.
        lp.width = (int) (d.widthPixels * 1.0);
        lp.height = (int) (d.heightPixels * 0.60);
        dialogWindow.setAttributes(lp);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        tv_unity_dialog_Tuned = findViewById(R.id.tv_unity_dialog_Tuned);
        tv_unity_dialog_customAction = findViewById(R.id.tv_unity_dialog_customAction);
        dialog_tv_cancel = findViewById(R.id.dialog_tv_cancel);
        dialog_tv_affirm = findViewById(R.id.dialog_tv_affirm);
        cl_dialog_bg = findViewById(R.id.cl_dialog_bg);
        // Alpha 128 out of 255 leaves the layout background about half transparent.
        cl_dialog_bg.getBackground().setAlpha(128);
        view_Tuned = findViewById(R.id.view_Tuned);
        view_customAction = findViewById(R.id.view_customAction);
        dialog_no_action_list_bg = findViewById(R.id.dialog_no_action_list_bg);
        dialog_rec_event_no_action = findViewById(R.id.dialog_rec_event_no_action);
        // Event actions are laid out four per row in a vertically scrolling grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mCtx, 4);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        dialog_rec_event_no_action.setLayoutManager(gridLayoutManager);
        adapterDialogEventAction = new Adapter_Dialog_Event_Action(mCtx);
        dialog_rec_event_no_action.setAdapter(adapterDialogEventAction);
        rl_dialog_actionBg = findViewById(R.id.rl_dialog_actionBg);
        img_dialog_select_action = findViewById(R.id.img_dialog_select_action);
        img_dialog_select_expression = findViewById(R.id.img_dialog_select_expression);
        rv_dialog_interaction_List = findViewById(R.id.rv_dialog_interaction_List);
        adapterCustomActionTitle = new Adapter_CustomActionTitle(mCtx);
        rv_dialog_interaction_List.setAdapter(adapterCustomActionTitle);
        rv_dialog_expression_List = findViewById(R.id.rv_dialog_expression_List);
        adapterDialogExpression = new Adapter_Dialog_Expression(mCtx);
        rv_dialog_expression_List.setAdapter(adapterDialogExpression);
    }

    @Override
    protected void initData() {
        //================================================ Unity动画事件列表
        if (avatarRoleId > 0) {
            network_selectAvatarRoleActionList(avatarRoleId);
        }
        // The custom-action request always starts, independent of the role id.
        network_selectAvatarActionNewList();
        // Clearing in place lets initData run again without duplicating the 22 entries.
        if (expression == null) {
            expression = new ArrayList<>();
        } else {
            expression.clear();
        }

        // Index 0 gets type 0 and each later index i gets type i + 1, so type 1 never occurs;
        // index 21 ends with type 22.
        for (int i = 0; i < 22; i++) {
            Entity_ExpressionBean entityExpressionBean = new Entity_ExpressionBean();
            //=========================================================== 表情
            if (i == 0) {
                entityExpressionBean.setExpressionName("常态");
                entityExpressionBean.setExpressionType(0);
            }
            if (i == 1) {
                entityExpressionBean.setExpressionName("微笑");
                entityExpressionBean.setExpressionType(2);
            }
            if (i == 2) {
                entityExpressionBean.setExpressionName("大笑");
                entityExpressionBean.setExpressionType(3);
            }
            if (i == 3) {
                entityExpressionBean.setExpressionName("生气");
                entityExpressionBean.setExpressionType(4);
            }
            if (i == 4) {
                entityExpressionBean.setExpressionName("愤怒");
                entityExpressionBean.setExpressionType(5);
            }
            if (i == 5) {
                entityExpressionBean.setExpressionName("难过");
                entityExpressionBean.setExpressionType(6);
            }
            if (i == 6) {
                entityExpressionBean.setExpressionName("非常难过");
                entityExpressionBean.setExpressionType(7);
            }
            if (i == 7) {
                entityExpressionBean.setExpressionName("惊讶");
                entityExpressionBean.setExpressionType(8);
            }
            if (i == 8) {
                entityExpressionBean.setExpressionName("惊吓过度");
                entityExpressionBean.setExpressionType(9);
            }
            if (i == 9) {
                entityExpressionBean.setExpressionName("害羞");
                entityExpressionBean.setExpressionType(10);
            }
            if (i == 10) {
                entityExpressionBean.setExpressionName("害羞2");
                entityExpressionBean.setExpressionType(11);
            }
            if (i == 11) {
                entityExpressionBean.setExpressionName("闭上右眼");
                entityExpressionBean.setExpressionType(12);
            }
            if (i == 12) {
                entityExpressionBean.setExpressionName("平静");
                entityExpressionBean.setExpressionType(13);
            }
            if (i == 13) {
                entityExpressionBean.setExpressionName("念咒");
                entityExpressionBean.setExpressionType(14);
            }
            if (i == 14) {
                entityExpressionBean.setExpressionName("敌意");
                entityExpressionBean.setExpressionType(15);
            }
            if (i == 15) {
                entityExpressionBean.setExpressionName("嘲讽");
                entityExpressionBean.setExpressionType(16);
            }
            if (i == 16) {
                entityExpressionBean.setExpressionName("苦笑");
                entityExpressionBean.setExpressionType(17);
            }
            if (i == 17) {
                entityExpressionBean.setExpressionName("苦笑偏生气");
                entityExpressionBean.setExpressionType(18);
            }
            if (i == 18) {
                entityExpressionBean.setExpressionName("自定义1");
                entityExpressionBean.setExpressionType(19);
            }
            if (i == 19) {
                entityExpressionBean.setExpressionName("自定义2");
                entityExpressionBean.setExpressionType(20);
            }
            if (i == 20) {
                entityExpressionBean.setExpressionName("自定义3");
                entityExpressionBean.setExpressionType(21);
            }
            if (i == 21) {
                entityExpressionBean.setExpressionName("自定义4");
                entityExpressionBean.setExpressionType(22);
            }
            expression.add(entityExpressionBean);
        }
        // Preselection compares the first dialog entry's emoji id as text with each type. An id of
        // "3" focuses index 2 (type 3) and makes it expressionData; an id matching no type leaves
        // expressionData null.
        if (expression != null && expression.size() > 0) {
            if (dialogEntityList != null && dialogEntityList.getDialogList().size() > 0) {
                // The icon depends only on the emoji id being non-blank, so an id that matches no
                // type still shows the selected-variant icon.
                if (StringUtil.isNotBlank(dialogEntityList.getDialogList().get(0).getEmojiId())) {
                    img_dialog_select_expression.setImageResource(R.drawable.no_select_expression_selected_icon);
                } else {
                    img_dialog_select_expression.setImageResource(R.drawable.no_select_expression_icon);
                }
                for (int i = 0; i < expression.size(); i++) {
                    if (expression.get(i) != null &&
                            dialogEntityList.getDialogList().get(0) != null &&
                            dialogEntityList.getDialogList().size() > 0 &&
                            StringUtil.isNotBlank(dialogEntityList.getDialogList().get(0).getEmojiId()) &&
                            dialogEntityList.getDialogList().get(0).getEmojiId().equals(String.valueOf(expression.get(i).getExpressionType()))) {
                        expression.get(i).setOnFocus(true);
                        expressionData = expression.get(i);
                    }
                }
            }
        }
        // The adapter gets the list even when there are no dialog entries, so the expression grid
        // is never empty.
        adapterDialogExpression.setData(expression);
    }

    @Override
    protected void initListener() {
        tv_unity_dialog_Tuned.setOnClickListener(this);
        tv_unity_dialog_customAction.setOnClickListener(this);
        dialog_tv_cancel.setOnClickListener(this);
        dialog_tv_affirm.setOnClickListener(this);
        img_dialog_select_action.setOnClickListener(this);
        img_dialog_select_expression.setOnClickListener(this);
        // Event-action tap: moves focus to the tapped entry, records its type and any numeric
        // emoji id, and forwards the pick at once; confirm is still needed to finish.
        adapterDialogEventAction.setSelectedListener(new Adapter_Dialog_Event_Action.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int groupPosition, int position, Object object, boolean isOnFocus) {
                Entity_Add_EventActionList actionList = (Entity_Add_EventActionList) object;
                if (actionList != null && addActionListArrayList != null) {
                    if (addActionListArrayList != null) {
                        // Clearing every entry first keeps exactly one event action focused.
                        for (int i = 0; i < addActionListArrayList.size(); i++) {
                            addActionListArrayList.get(i).setOnFocus(false);
                        }
                        actionType = actionList.getActionType();
                        // An emoji id of "5" yields a new bean with type 5 and no name, replacing
                        // any expression tapped before; a non-numeric id keeps the old one.
                        if (StringUtil.isNotBlank(actionList.getEmojiId())) {
                            Entity_ExpressionBean ExpressionBean = new Entity_ExpressionBean();
                            try {
                                ExpressionBean.setExpressionType(Long.parseLong(actionList.getEmojiId()));
                                expressionData = ExpressionBean;
                            } catch (NumberFormatException e) {
                                // A non-numeric emoji id leaves the current expression as it is.
                            }
                        }
                        // Focus is set by indexing the shared list with groupPosition from the
                        // adapter.
                        addActionListArrayList.get(groupPosition).setOnFocus(true);
                    }
                    adapterDialogEventAction.notifyDataSetChanged();
                    if (Listener != null) {
                        // Sends the entry's own action id and raw emoji id, not actionModelId or
                        // expressionData.
                        Listener.selectPlayerAction(actionList.getActionId(), actionList.getEmojiId());
                    }
                }
                return false;
            }

            @Override
            public boolean onItemGoAdjust(int position) {
                return false;
            }
        });
        // Custom-action tap: keeps one focused item across all groups, stores its model id and the
        // parent group's type, and forwards the pick with the current expression.
        adapterCustomActionTitle.setSelectedListener(new Adapter_CustomActionTitle.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int groupPosition, int position, Object object, boolean isOnFocus, int parentActionType) {
                CustomActionBean customActionBean = (CustomActionBean) object;
                if (customActionBean != null) {
                    // Clears focus in every group, not only the tapped one, so only one custom
                    // action across all groups stays focused.
                    for (int i = 0; i < actionTypeLists.size(); i++) {
                        for (int j = 0; j < actionTypeLists.get(i).getActionList().size(); j++) {
                            actionTypeLists.get(i).getActionList().get(j).setOnFocus(false);
                        }
                    }
                    if (isOnFocus) {
                        actionTypeLists.get(groupPosition).getActionList().get(position).setOnFocus(false);
                    }
                    img_dialog_select_action.setImageResource(R.drawable.select_action_icon);
                    actionModelId = customActionBean.getActionModelId();
                    // The parent group's type replaces any type chosen from the event grid.
                    actionType = parentActionType;
                    actionTypeLists.get(groupPosition).getActionList().get(position).setOnFocus(true);
                    adapterCustomActionTitle.notifyDataSetChanged();
                    if (Listener != null) {
                        if (expressionData != null) {
                            // The expression type goes out as text, e.g. type 13 becomes "13"; an
                            // empty string is sent when no expression is chosen.
                            Listener.selectPlayerAction(actionModelId, String.valueOf(expressionData.getExpressionType()));
                        } else {
                            Listener.selectPlayerAction(actionModelId, "");
                        }
                    }
                }
                return false;
            }
        });
        // Expression tap: moves focus to the tapped item, makes it expressionData and forwards it
        // with the current actionModelId.
        adapterDialogExpression.setSelectedListener(new Adapter_Dialog_Expression.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int groupPosition, int position, Object object, boolean isOnFocus) {
                Entity_ExpressionBean expressionBean = (Entity_ExpressionBean) object;
                if (expressionBean != null) {
                    for (int i = 0; i < expression.size(); i++) {
                        expression.get(i).setOnFocus(false);
                    }
                    if (isOnFocus) {
                        expression.get(groupPosition).setOnFocus(false);
                    }
                    img_dialog_select_expression.setImageResource(R.drawable.select_expression_icon);
                    expressionData = expressionBean;
                    // Focus is set by indexing the expression list with groupPosition.
                    expression.get(groupPosition).setOnFocus(true);
                    adapterDialogExpression.notifyDataSetChanged();
                    if (Listener != null) {
                        Listener.selectPlayerEmoJi(actionModelId, expressionBean);
                    }
                }
                return false;
            }

            @Override
            public boolean onItemGoAdjust(int position) {
                return false;
            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_tv_affirm:
                // A zero actionType means nothing was picked on either tab, so the dialog stays
                // open with a toast.
                if (actionType == 0) {
                    ToastUtil.toastLongMessage("请选择动作");
                } else {
                    // The custom tab also needs a model id and an expression; the event tab needs
                    // only a non-zero actionType, so actionModelId and expressionData may still be
                    // null when sent.
                    if (customAction == 1) {
                        if (StringUtil.isBlank(actionModelId)) {
                            ToastUtil.toastLongMessage("请选择动作");
                            return;
                        }
                        if (expressionData == null) {
                            ToastUtil.toastLongMessage("请选择表情");
                            return;
                        }
                    }
                    if (Listener != null) {
                        Listener.selectAction(actionType, actionModelId, expressionData, customAction);
                    }
                    // Reached only after validation passes; each early return above keeps the
                    // dialog open.
                    dismiss();
                }
                break;
            case R.id.dialog_tv_cancel:
                dismiss();
                break;
            case R.id.img_dialog_select_action:
                // With the action list open, the action icon shows its select variants and the
                // expression icon its no_select variants, each marking whether a value is chosen.
                if (StringUtil.isNotBlank(actionModelId)) {
                    img_dialog_select_action.setImageResource(R.drawable.select_action_icon);
                } else {
                    img_dialog_select_action.setImageResource(R.drawable.select_action_selected_icon);
                }
                // Type 0 counts as no expression for the icon, so an expressionData with type 0
                // still shows no_select_expression_icon.
                if (expressionData != null && expressionData.getExpressionType()>0) {
                    img_dialog_select_expression.setImageResource(R.drawable.no_select_expression_selected_icon);
                } else {
                    img_dialog_select_expression.setImageResource(R.drawable.no_select_expression_icon);
                }
                // Only one of the two lists inside the custom area is visible at a time.
                rv_dialog_interaction_List.setVisibility(View.VISIBLE);
                rv_dialog_expression_List.setVisibility(View.GONE);
                break;
            case R.id.img_dialog_select_expression:
                rv_dialog_interaction_List.setVisibility(View.GONE);
                rv_dialog_expression_List.setVisibility(View.VISIBLE);
                // Mirror of the action-list case: the action icon takes its no_select variants and
                // the expression icon its select variants.
                if (StringUtil.isNotBlank(actionModelId)) {
                    img_dialog_select_action.setImageResource(R.drawable.no_select_action_selected_icon);
                } else {
                    img_dialog_select_action.setImageResource(R.drawable.no_select_action_icon);
                }
                if (expressionData != null && expressionData.getExpressionType()>0) {
                    img_dialog_select_expression.setImageResource(R.drawable.select_expression_icon);
                } else {
                    img_dialog_select_expression.setImageResource(R.drawable.select_expression_selected_icon);
                }
                break;
            case R.id.tv_unity_dialog_Tuned:
                // Switching to the event tab resets only customAction; actionModelId and
                // expressionData stay, so returning to the custom tab keeps earlier picks.
                customAction = 0;
                // The event grid and the custom area swap visibility, and the underline and title
                // color follow the active tab.
                dialog_no_action_list_bg.setVisibility(View.VISIBLE);
                rl_dialog_actionBg.setVisibility(View.GONE);
                view_customAction.setVisibility(View.INVISIBLE);
                view_Tuned.setVisibility(View.VISIBLE);
                tv_unity_dialog_Tuned.setTextColor(Color.parseColor("#7677E4"));
                tv_unity_dialog_customAction.setTextColor(Color.parseColor("#A3A3A3"));
                break;
            case R.id.tv_unity_dialog_customAction:
                // Switching to the custom tab turns on the extra confirm checks for a model id and
                // an expression.
                customAction = 1;
                dialog_no_action_list_bg.setVisibility(View.GONE);
                rl_dialog_actionBg.setVisibility(View.VISIBLE);
                view_customAction.setVisibility(View.VISIBLE);
                view_Tuned.setVisibility(View.INVISIBLE);
                tv_unity_dialog_Tuned.setTextColor(Color.parseColor("#A3A3A3"));
                tv_unity_dialog_customAction.setTextColor(Color.parseColor("#7677E4"));
                break;
        }
    }

    /**
     * selectPlayerAction fires on every action tap, selectPlayerEmoJi on every expression tap, and
     * selectAction only when confirm passes its checks.
     */
    public interface OnItemCloseListener {

        //选中动作回调
        void selectPlayerAction(String actionId, String emojiId);

        //确定回调
        void selectAction(int actionType, String actionId, Entity_ExpressionBean expressionBean, int customAction);

        //选中表情回调
        void selectPlayerEmoJi(String actionId, Entity_ExpressionBean expressionBean);
    }

    /**
     * May be null; every call site checks it before use.
     */
    private OnItemCloseListener Listener;

    /**
     * 设置监听
     */
    public void setVideoListener(OnItemCloseListener videoListener) {
        this.Listener = videoListener;
    }

    @Override
    public void dismiss() {
        // Only delegates to the base dialog.
        super.dismiss();
    }

    /**
     * 功能：获取动作绑定数据
     */
    private void network_selectAvatarRoleActionList(long roleId) {
        final Network_SelectAvatarRoleActionList networkRequest = new Network_SelectAvatarRoleActionList();
        // A non-null role id on the first dialog entry takes precedence over the roleId argument.
        if (dialogEntityList != null && dialogEntityList.getDialogList().size() > 0 && dialogEntityList.getDialogList().get(0).getAvatarRoleId() != null) {
            networkRequest.setAvatarRoleId(dialogEntityList.getDialogList().get(0).getAvatarRoleId());
        } else {
            networkRequest.setAvatarRoleId(roleId);
        }
        // Data is applied only in onSuccess; failure and timeout do nothing, so the grid keeps
        // whatever it showed.
        RequestManager.getInstance().requestListDataByGet(mCtx, networkRequest, Entity_Add_EventActionList.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseBody, Object object, String responseDataJson) {
                        // Turns the generic response data into typed entries by serializing it to
                        // JSON text and parsing it back as a list.
                        List<Entity_Add_EventActionList> entityList = JSON.parseArray(JSON.toJSONString(responseBody.getData()), Entity_Add_EventActionList.class);
                        if (addActionListArrayList == null) {
                            addActionListArrayList = new ArrayList<>();
                        } else {
                            // Cleared in place rather than replaced, so the field keeps the same
                            // list object across responses.
                            addActionListArrayList.clear();
                        }
                        if (entityList != null && entityList.size() > 0) {
                            addActionListArrayList.addAll(entityList);
                        }
                        // One extra entry with type -1 and id "-1" is appended after the server
                        // items, even when the response is empty, so the grid always holds at
                        // least one item.
                        Entity_Add_EventActionList actionList = new Entity_Add_EventActionList();
                        actionList.setActionType(-1);
                        actionList.setActionId("-1");
                        addActionListArrayList.add(actionList);
                        if (addActionListArrayList != null && addActionListArrayList.size() > 0) {
                            if (dialogEntityList != null && dialogEntityList.getDialogList().size() > 0) {
                                for (int i = 0; i < addActionListArrayList.size(); i++) {
                                    // Every entry whose type equals the first dialog entry's type
                                    // is focused; with a dialog type of 3, all type-3 entries are
                                    // focused and actionType becomes 3.
                                    if (dialogEntityList.getDialogList().get(0).getActionType().equals(addActionListArrayList.get(i).getActionType())) {
                                        addActionListArrayList.get(i).setOnFocus(true);
                                        actionType = addActionListArrayList.get(i).getActionType();
                                    }
                                }
                            }
                        }
                        adapterDialogEventAction.setData(addActionListArrayList);
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseBody, Object object, String responseDataJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }

    /**
     * 功能：获取新的自定义动作
     */
    private void network_selectAvatarActionNewList() {
        // Loads the custom-action groups; no request fields are set here.
        final Network_SelectAvatarActionNewList networkRequest = new Network_SelectAvatarActionNewList();
        RequestManager.getInstance().requestListDataByGet(mCtx, networkRequest, Entity_CustomActionList.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseBody, Object object, String responseDataJson) {
                        List<Entity_CustomActionList> customActionBeanList = JSON.parseArray(JSON.toJSONString(responseBody.getData()), Entity_CustomActionList.class);
                        if (actionTypeLists == null) {
                            actionTypeLists = new ArrayList<>();
                        } else {
                            actionTypeLists.clear();
                        }
                        if (customActionBeanList != null && customActionBeanList.size() > 0) {
                            actionTypeLists.addAll(customActionBeanList);
                        }
                        if (actionTypeLists != null && actionTypeLists.size() > 0) {
                            if (dialogEntityList != null && dialogEntityList.getDialogList().size() > 0) {
                                // The action icon reflects whether the first dialog entry already
                                // has an action id.
                                if (StringUtil.isNotBlank(dialogEntityList.getDialogList().get(0).getActionId())) {
                                    img_dialog_select_action.setImageResource(R.drawable.select_action_icon);
                                } else {
                                    img_dialog_select_action.setImageResource(R.drawable.select_action_selected_icon);
                                }
                                // Only groups whose type matches the first dialog entry's set
                                // actionType; inside them, the item whose model id equals the
                                // entry's action id is focused and becomes actionModelId.
                                for (int i = 0; i < actionTypeLists.size(); i++) {
                                    if (dialogEntityList.getDialogList().get(0).getActionType().equals(actionTypeLists.get(i).getActionType())) {
                                        actionType = actionTypeLists.get(i).getActionType();
                                        for (int j = 0; j < actionTypeLists.get(i).getActionList().size(); j++) {
                                            if (StringUtil.isNotBlank(dialogEntityList.getDialogList().get(0).getActionId()) &&
                                                    dialogEntityList.getDialogList().get(0).getActionId().equals(actionTypeLists.get(i).getActionList().get(j).getActionModelId())) {
                                                actionTypeLists.get(i).getActionList().get(j).setOnFocus(true);
                                                actionModelId = actionTypeLists.get(i).getActionList().get(j).getActionModelId();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Pushes the groups to the adapter after the preselection flags are set.
                        redrawContribution();
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseBody, Object object, String responseDataJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    /**
     * 功能：刷新自定义动作列表
     */
    private void redrawContribution() {
        // An empty list is not sent, so an empty response leaves the adapter with its earlier
        // data.
        if (actionTypeLists != null && actionTypeLists.size() > 0) {
            adapterCustomActionTitle.setData(actionTypeLists);
        }
    }
}
