/*
 * Shows a bottom-sheet dialog in which the user picks a single-person action, a multi-person
 * action or a facial expression, and reports each choice through OnItemCloseListener. initView
 * binds the views and gives each list its own adapter. initData starts the tab request and, when
 * actionId is set, the layer lookup, and it also builds the fixed expression list. initListener
 * wires the selection handlers, and initView must run before the other two because both use the
 * adapters it creates. Single actions load as a chain: a title tab loads its child tabs, the first
 * child tab loads detail groups, and those groups fill the right panel. DrawType chooses the
 * visible panel, and the list fields hold what each adapter shows; handlers change their focus
 * flags in place.
 */
package com.calnonor.app.ui.modelling.activity.capture.dialog;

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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.ActionLayer;
import com.calnonor.app.datamodel.AvatarMultiActionResponse;
import com.calnonor.app.datamodel.DialogListBean;
import com.calnonor.app.datamodel.Entity_ActionHot;
import com.calnonor.app.datamodel.Entity_ActionTabDetail;
import com.calnonor.app.datamodel.Entity_ActionTile;
import com.calnonor.app.datamodel.Entity_ExpressionBean;
import com.calnonor.app.datamodel.MultiAction;
import com.calnonor.app.datamodel.SelfieAction;
import com.calnonor.app.datamodel.TabDetailAction;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindActionLayer;
import com.calnonor.app.networkutils.networkmodel.Network_SelectActionHotList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectActionTabDetailList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectChildActionTabList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectHistoryActionList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectLikeActionNameList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectMultiActionList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_ActionDetail;
import com.calnonor.app.ui.modelling.adapter.Adapter_ActionHot;
import com.calnonor.app.ui.modelling.adapter.Adapter_ActionRight;
import com.calnonor.app.ui.modelling.adapter.Adapter_Dialog_ActionLeft;
import com.calnonor.app.ui.modelling.adapter.Adapter_Dialog_ActionTitle;
import com.calnonor.app.ui.modelling.adapter.Adapter_Dialog_EventAction;
import com.calnonor.app.ui.modelling.adapter.Adapter_Dialog_Expression;
import com.calnonor.app.ui.modelling.adapter.Adapter_SearchAction;
import com.calnonor.app.ui.modelling.dialog.Dialog_Three_Level_Search_ChatAction;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 捕获Unity动作侦听
 */
public class Dialog_Unity_EventAction extends Base_Dialog implements View.OnClickListener {
    /**
     * Used to inflate the layout, read display metrics, load avatars with Glide, build every
     * adapter and issue every request.
     */
    private final Context mCtx;
    /**
     * Only its head URL is read, for the user's own avatar. When it is null no image is loaded and
     * the view keeps whatever the layout gives it.
     */
    private final DialogListBean dialogListBean;
    private View_CustomRoundHeadView item_User_headImgMy, item_User_headImgTo;
    /**
     * The three mode cards. initialCardBackgroundColor resets all of them and then highlights the
     * one for the current mode.
     */
    private CardView cv_single_personAction, cv_Multiple_peopleAction, cv_expression;
    private AppCompatTextView tv_single_personAction, tv_Multiple_peopleAction, tv_expression, dialog_tv_switchRole;
    private RecyclerView dialog_rec_actionTitle, dialog_rec_actionLeft, dialog_rec_actionRight,
            dialog_rec_actionHistory, dialog_rec_actionPopular, dialog_rec_actionSearch,
            dialog_rec_actionList,rv_dialog_expression_List;
    private RelativeLayout rl_dialog_ActionLeftBg, rl_dialog_ActionRightBg,
            rl_HistoryBg, rl_PopularBg, rl_SearchBg, rl_dialog_listBg;
    private ConstraintLayout cl_captureActionBg, cl_participate_bg, cl_action_bg;
    /**
     * Index into actionTypeLists of the group the right panel treats as current. A right-panel tap
     * sets it, picking a server title tab resets it to 0, and the detail response recomputes it
     * from rightTabId when actionId is set. Every selectAction call carries it.
     */
    private int titlePosition;
    /**
     * 1 is single-person, 2 is multi-person and 3 is expression, as used in onClick and
     * initialCardBackgroundColor. The expression card passes 3 straight to the colouring method
     * without storing it, so after that tap this field still holds the earlier mode.
     */
    private int DrawType = 1;
    private AppCompatImageView dialog_img_no_search, dialog_img_Popular_no_search, dialog_Search_no_search;
    /**
     * Holds the three fixed entries named "0", "1" and "2" (search, popular, history), followed by
     * the tabs from the server. Each entry's focus flag decides which tab is highlighted.
     */
    private List<Entity_ActionTile> listActionTitle = new ArrayList<>();
    /**
     * Child tabs of the selected title tab, shown in the left column. It is replaced on each
     * child-tab response.
     */
    private List<Entity_ActionTile> listLeft = new ArrayList<>();
    /**
     * Detail groups for the selected child tab. Each group carries its own action list, so the
     * right panel addresses an action as [group][item].
     */
    private List<Entity_ActionTabDetail> actionTypeLists = new ArrayList<>();
    /**
     * Flat list shown in the history panel. It is refilled on every history request.
     */
    private List<TabDetailAction> tabDetailActionArrayList = new ArrayList<>();
    /**
     * Groups shown in the popular panel. Like actionTypeLists, each group holds its own action
     * list.
     */
    private List<Entity_ActionHot> actionHotTileList = new ArrayList<>();
    /**
     * Results of the last name search. The request asks for a single page of at most 50 entries.
     */
    private List<TabDetailAction> detailActionList = new ArrayList<>();
    /**
     * Built locally in initData. It is never fetched from the server.
     */
    private List<Entity_ExpressionBean> expression = new ArrayList<>();
    /**
     * Last expression the user tapped. Only the expression handler writes it.
     */
    private Entity_ExpressionBean expressionData = null;
    /**
     * Multi-person actions for npcRoleId. Its first entry serves as the default whenever a multi
     * action is needed and none has been picked.
     */
    private List<AvatarMultiActionResponse> avatarMultiActionResponseList = new ArrayList<>();
    /**
     * Title-tab id of actionId, filled by the layer lookup. It stays 0 until that response
     * arrives, and the tab-list callback compares title entries against it.
     */
    private long tabIdA;
    /**
     * Filled by the layer lookup. It is only stored here and reported through selectClassB.
     */
    private long tabIdB;
    /**
     * Boxed so that null can mean the layer lookup gave no right tab. While it is null the detail
     * response keeps the current titlePosition.
     */
    private Integer rightTabId;
    /**
     * The action to show as selected when the dialog opens. When it is non-blank, the layer lookup
     * runs, and the tab and detail callbacks use it to restore focus.
     */
    private final String actionId;
    /**
     * 选择结果回调
     */
    private final OnItemCloseListener Listener;
    /**
     * Current multi-person choice. It comes from the constructor or from the multi-list tap
     * handler. When it is non-null, refreshAction reports it straight away, and the multi-list
     * response highlights the matching entry instead of reporting a default.
     */
    private MultiAction multiAction;
    /**
     * Id of the other role. Every multi-list request sends it, and the multi card only fetches
     * when it is greater than 0.
     */
    private long npcRoleId;
    /**
     * Initial avatar for the other role. setNpcRoleId can replace the image later without changing
     * this field.
     */
    private final String npcHeadUrl;
    /**
     * Each adapter is created in initView and bound to one list field through setData. The
     * handlers in initListener change that list's focus flags and then call notifyDataSetChanged
     * on the same adapter.
     */
    private Adapter_ActionRight adapterActionRight;
    private Adapter_Dialog_ActionTitle adapterDialogActionTitle;
    private Adapter_Dialog_ActionLeft adapterDialogActionLeft;
    private Adapter_ActionDetail adapterActionDetail;
    private Adapter_ActionHot adapterActionHot;
    private Adapter_SearchAction adapterSearchAction;
    private Adapter_Dialog_EventAction adapterDialogCaptureAction;

    private Adapter_Dialog_Expression adapterDialogExpression;

    /**
     * Only stores its arguments. Views, adapters and requests are created later in initView and
     * initData, so no view field can be used right after construction.
     */
    public Dialog_Unity_EventAction(Context context, DialogListBean addRole, long npcRoleId,
                                    String npcHeadUrl, int DrawType, MultiAction multiAction,
                                    String actionId, OnItemCloseListener event) {
        super(context, R.style.BottomSheetEdit);
        this.mCtx = context;
        this.npcRoleId = npcRoleId;
        this.npcHeadUrl = npcHeadUrl;
        this.dialogListBean = addRole;
        this.DrawType = DrawType;
        this.multiAction = multiAction;
        this.actionId = actionId;
        this.Listener = event;
    }

    @Override
    protected void setContentLayout() {
        // Android requires the title feature to be turned off before setContentView, so this call
        // must stay first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflates with a null parent, so the root's layout params are not applied. The window
        // size set below decides the dialog's size instead.
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_unity_capture_action, null));
        Window window = this.getWindow();
        // Anchors the window to the bottom edge, which together with the sizes below gives the
        // bottom-sheet shape.
        window.setGravity(Gravity.BOTTOM);
        // 设置背景色
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // 设置dialog在竖屏的时候宽度为屏幕·宽度
        lp.width = (int) (dm.widthPixels * 1.0);
        // The dialog takes 60 percent of the screen height, truncated by the cast. For example, a
        // 2400-pixel-tall display gives 1440 pixels.
        lp.height = (int) (dm.heightPixels * 0.6);

        // The width and height written into lp only take effect once the params are handed back to
        // the window here.
        window.setAttributes(lp);
        // 去阴影
        window.setDimAmount(0f);
        // Allows the back key to dismiss the dialog.
        this.setCancelable(true);
    }

    @Override
    protected void initView() {
        LogManager.i("打开动作DrawType== " + DrawType);
        cv_single_personAction = (CardView) findViewById(R.id.cv_single_personAction);
        cv_Multiple_peopleAction = (CardView) findViewById(R.id.cv_Multiple_peopleAction);
        // With this card gone, multi mode is entered only through a constructor DrawType of 2 or
        // through refreshTab.
        cv_Multiple_peopleAction.setVisibility(View.GONE);//关闭多人动作的显示
        cv_expression = (CardView) findViewById(R.id.cv_expression);
        item_User_headImgMy = (View_CustomRoundHeadView) findViewById(R.id.item_User_headImgMy);
        item_User_headImgTo = (View_CustomRoundHeadView) findViewById(R.id.item_User_headImgTo);

        tv_single_personAction = (AppCompatTextView) findViewById(R.id.tv_single_personAction);
        tv_Multiple_peopleAction = (AppCompatTextView) findViewById(R.id.tv_Multiple_peopleAction);
        tv_expression = (AppCompatTextView) findViewById(R.id.tv_expression);
        dialog_tv_switchRole = (AppCompatTextView) findViewById(R.id.dialog_tv_switchRole);
        cl_action_bg = (ConstraintLayout) findViewById(R.id.cl_action_bg);
        rl_dialog_listBg = (RelativeLayout) findViewById(R.id.rl_dialog_listBg);
        cl_captureActionBg = (ConstraintLayout) findViewById(R.id.cl_captureActionBg);
        // 204 out of 255 leaves the background about 80 percent opaque.
        cl_captureActionBg.getBackground().setAlpha(204);//设置背景透明度
        cl_participate_bg = (ConstraintLayout) findViewById(R.id.cl_participate_bg);

        //动作
        rl_dialog_ActionRightBg = (RelativeLayout) findViewById(R.id.rl_dialog_ActionRightBg);
        dialog_rec_actionTitle = (RecyclerView) findViewById(R.id.dialog_rec_actionTitle);
        adapterDialogActionTitle = new Adapter_Dialog_ActionTitle(mCtx);
        dialog_rec_actionTitle.setAdapter(adapterDialogActionTitle);//左侧标签适配器

        // The left column shows the child tabs of the selected title tab. Tapping one loads its
        // detail groups.
        dialog_rec_actionLeft = (RecyclerView) findViewById(R.id.dialog_rec_actionLeft);
        adapterDialogActionLeft = new Adapter_Dialog_ActionLeft(mCtx);
        dialog_rec_actionLeft.setAdapter(adapterDialogActionLeft);//左侧动作分类

        rl_dialog_ActionLeftBg = (RelativeLayout) findViewById(R.id.rl_dialog_ActionLeftBg);
        // The right panel shows grouped actions from actionTypeLists, together with titlePosition
        // and the leaf flag.
        dialog_rec_actionRight = (RecyclerView) findViewById(R.id.dialog_rec_actionRight);
        adapterActionRight = new Adapter_ActionRight(mCtx);
        dialog_rec_actionRight.setAdapter(adapterActionRight);//右侧动作广场

        // The history panel uses dialog_img_no_search as its empty-state image.
        rl_HistoryBg = (RelativeLayout) findViewById(R.id.rl_HistoryBg);
        dialog_rec_actionHistory = (RecyclerView) findViewById(R.id.dialog_rec_actionHistory);
        dialog_img_no_search = (AppCompatImageView) findViewById(R.id.dialog_img_no_search);
        adapterActionDetail = new Adapter_ActionDetail(mCtx);
        dialog_rec_actionHistory.setAdapter(adapterActionDetail);//历史动作广场

        // The popular panel has its own empty-state image, which is toggled in the hot-list
        // response.
        rl_PopularBg = (RelativeLayout) findViewById(R.id.rl_PopularBg);
        dialog_rec_actionPopular = (RecyclerView) findViewById(R.id.dialog_rec_actionPopular);
        dialog_img_Popular_no_search = (AppCompatImageView) findViewById(R.id.dialog_img_Popular_no_search);
        adapterActionHot = new Adapter_ActionHot(mCtx);
        dialog_rec_actionPopular.setAdapter(adapterActionHot);//热门动作广场

        // The search panel is shown only after the search dialog reports a name. Its empty-state
        // image stands in for an empty result.
        rl_SearchBg = (RelativeLayout) findViewById(R.id.rl_SearchBg);
        dialog_Search_no_search = (AppCompatImageView) findViewById(R.id.dialog_Search_no_search);
        dialog_rec_actionSearch = (RecyclerView) findViewById(R.id.dialog_rec_actionSearch);
        adapterSearchAction = new Adapter_SearchAction(mCtx);
        dialog_rec_actionSearch.setAdapter(adapterSearchAction);

        //表情
        rv_dialog_expression_List = (RecyclerView) findViewById(R.id.rv_dialog_expression_List);
        adapterDialogExpression = new Adapter_Dialog_Expression(mCtx);
        rv_dialog_expression_List.setAdapter(adapterDialogExpression);//表情列表


        // Multi-person actions from avatarMultiActionResponseList. This list is visible only in
        // mode 2.
        dialog_rec_actionList = (RecyclerView) findViewById(R.id.dialog_rec_actionList);
        adapterDialogCaptureAction = new Adapter_Dialog_EventAction(mCtx);
        dialog_rec_actionList.setAdapter(adapterDialogCaptureAction);


        // Must come after every card and panel above is bound, because it changes their colours
        // and visibility. It applies the mode given to the constructor.
        initialCardBackgroundColor(DrawType);
        // Only multi mode loads data here. Single-mode tabs are requested in initData whatever the
        // mode.
        if (DrawType == 2) {
            if (npcRoleId > 0) {
                network_selectMultiActionList(npcRoleId);//多人
            }
        }
    }

    /**
     * 刷新动作接口
     */
    public void refreshAction() {
        // A choice that already exists is reported at once. Without one, the multi-list response
        // has nothing to match, so it reports the first entry through selectMulti and switches the
        // tab to 2.
        if (multiAction != null) {//已有动作时直接选中
            if (Listener != null) {
                Listener.selectMulti(multiAction);
            }
        } else {//请求接口加载动作列表，并且选中对应编号的动作
            network_selectMultiActionList(npcRoleId);
        }
    }

    /**
     * 切换到多人动作并刷新
     */
    public void refreshTab() {
        // Unlike initView and the multi card, this sends the request even when npcRoleId is 0.
        DrawType = 2;
        initialCardBackgroundColor(DrawType);
        network_selectMultiActionList(npcRoleId);
    }

    @Override
    protected void initData() {
        // The layer lookup tells which title, left and right tab hold actionId. Its response
        // requests the tab list again once tabIdA is known.
        if (StringUtil.isNotBlank(actionId)) {
            network_findActionLayer(actionId);
        }
        // With actionId set, this call and the one in the layer response both fill
        // listActionTitle, and the later response decides what it holds.
        network_selectChildActionTabList();
        // Clearing first keeps a repeated initData from adding the 22 entries twice.
        if (null == expression) {
            expression = new ArrayList<>();
        } else {
            expression.clear();
        }
        // Index 0 maps to type 0 and each later index i maps to type i + 1, so type 1 never
        // appears. For example, index 9 gets type 10 and index 21 gets type 22. The order here is
        // the order shown.
        for (int i = 0; i < 22; i++) {
            Entity_ExpressionBean model = new Entity_ExpressionBean();
            if (i == 0) {
                model.setExpressionName("常态");
                model.setExpressionType(0L);
            }
            if (i == 1) {
                model.setExpressionName("微笑");
                model.setExpressionType(2L);
            }
            if (i == 2) {
                model.setExpressionName("大笑");
                model.setExpressionType(3L);
            }
            if (i == 3) {
                model.setExpressionName("生气");
                model.setExpressionType(4L);
            }
            if (i == 4) {
                model.setExpressionName("愤怒");
                model.setExpressionType(5L);
            }
            if (i == 5) {
                model.setExpressionName("难过");
                model.setExpressionType(6L);
            }
            if (i == 6) {
                model.setExpressionName("非常难过");
                model.setExpressionType(7L);
            }
            if (i == 7) {
                model.setExpressionName("惊讶");
                model.setExpressionType(8L);
            }
            if (i == 8) {
                model.setExpressionName("惊吓过度");
                model.setExpressionType(9L);
            }
            if (i == 9) {
                model.setExpressionName("害羞");
                model.setExpressionType(10L);
            }
            if (i == 10) {
                model.setExpressionName("害羞2");
                model.setExpressionType(11L);
            }
            if (i == 11) {
                model.setExpressionName("闭上右眼");
                model.setExpressionType(12L);
            }
            if (i == 12) {
                model.setExpressionName("平静");
                model.setExpressionType(13L);
            }
            if (i == 13) {
                model.setExpressionName("念咒");
                model.setExpressionType(14L);
            }
            if (i == 14) {
                model.setExpressionName("敌意");
                model.setExpressionType(15L);
            }
            if (i == 15) {
                model.setExpressionName("嘲讽");
                model.setExpressionType(16L);
            }
            if (i == 16) {
                model.setExpressionName("苦笑");
                model.setExpressionType(17L);
            }
            if (i == 17) {
                model.setExpressionName("苦笑偏生气");
                model.setExpressionType(18L);
            }
            if (i == 18) {
                model.setExpressionName("自定义1");
                model.setExpressionType(19L);
            }
            if (i == 19) {
                model.setExpressionName("自定义2");
                model.setExpressionType(20L);
            }
            if (i == 20) {
                model.setExpressionName("自定义3");
                model.setExpressionType(21L);
            }
            if (i == 21) {
                model.setExpressionName("自定义4");
                model.setExpressionType(22L);
            }
            expression.add(model);
        }

        // Handed over before initListener runs. The expression handler indexes this same list by
        // adapter position.
        adapterDialogExpression.setData(expression);

        // Placeholder and error both fall back to the default head icon, so a slow or failed load
        // still shows an avatar.
        if (dialogListBean != null) {
            Glide.with(mCtx).load(dialogListBean.getRoleHeadUrl())
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon).into(item_User_headImgMy);
        }

        LogManager.i("npcHeadUrl== " + npcHeadUrl);
        // A blank URL skips the load entirely, so the view keeps the layout's own image.
        if (StringUtil.isNotBlank(npcHeadUrl)) {
            Glide.with(mCtx).load(npcHeadUrl)
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon).into(item_User_headImgTo);
        }
    }

    @Override
    protected void initListener() {
        // All four click targets share onClick, which tells them apart by view id.
        cv_single_personAction.setOnClickListener(this);
        cv_Multiple_peopleAction.setOnClickListener(this);
        cv_expression.setOnClickListener(this);
        dialog_tv_switchRole.setOnClickListener(this);

        // Routes by tab name, not by position. The tab-list callback inserts the fixed names "0",
        // "1" and "2", so any other name counts as a server tab. The handler always returns false.
        adapterDialogActionTitle.setSelectedListener((position, dataType, obj, isOnFocus) -> {
            Entity_ActionTile model = (Entity_ActionTile) obj;
            if (model != null) {
                switch (model.getTabName()) {
                    case "0"://search
                        // Focus and panel changes happen only inside the dialog's callback. Until
                        // it reports a name, the previous tab stays highlighted and its panel
                        // stays visible.
                        new Dialog_Three_Level_Search_ChatAction(mCtx, likeActionName -> {
                            for (int i = 0; i < listActionTitle.size(); i++) {
                                listActionTitle.get(i).setOnFocus(false);
                            }
                            // Index 0 is the fixed search entry, which the tab-list callback
                            // always places first.
                            listActionTitle.get(0).setOnFocus(true);
                            adapterDialogActionTitle.notifyDataSetChanged();
                            rl_dialog_ActionLeftBg.setVisibility(View.GONE);
                            rl_dialog_ActionRightBg.setVisibility(View.GONE);
                            rl_PopularBg.setVisibility(View.GONE);
                            rl_HistoryBg.setVisibility(View.GONE);
                            rl_SearchBg.setVisibility(View.VISIBLE);

                            network_selectLikeActionNameList(likeActionName);
                        }).show();
                        break;
                    // The hot list is requested again on every tap, so the panel shows the
                    // server's current list.
                    case "1"://热门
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
                    // History is likewise re-requested on each tap. Tapped entries are highlighted
                    // in tabDetailActionArrayList.
                    case "2"://历史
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
                    // Server tab: it brings back the two-column browser and hides the three fixed
                    // panels.
                    default:
                        rl_HistoryBg.setVisibility(View.GONE);
                        rl_PopularBg.setVisibility(View.GONE);
                        rl_SearchBg.setVisibility(View.GONE);
                        rl_dialog_ActionLeftBg.setVisibility(View.VISIBLE);
                        rl_dialog_ActionRightBg.setVisibility(View.VISIBLE);
                        for (int i = 0; i < listActionTitle.size(); i++) {
                            listActionTitle.get(i).setOnFocus(false);
                        }
                        // Reset before the new details arrive, so that without actionId the right
                        // panel starts at group 0. With actionId set, the detail response may
                        // recompute it.
                        titlePosition = 0;
                        listActionTitle.get(position).setOnFocus(true);
                        adapterDialogActionTitle.notifyDataSetChanged();
                        // Starts the chain. The child-tab response focuses its first item and
                        // requests that item's detail groups.
                        network_selectChildActionTabTwoList(model.getTabId());
                        break;
                }
            }
            return false;
        });

        // The tapped child tab's leaf flag is passed on to the detail request, which hands it to
        // the right adapter through redrawContribution.
        adapterDialogActionLeft.setSelectedListener(new Adapter_Dialog_ActionLeft.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object obj, boolean isOnFocus) {
                Entity_ActionTile model = (Entity_ActionTile) obj;
                if (model != null) {
                    for (int i = 0; i < listLeft.size(); i++) {
                        listLeft.get(i).setOnFocus(false);
                    }
                    listLeft.get(position).setOnFocus(true);
                    network_selectActionTabDetailList(model.getTabId(), model.getIsLeaf());
                    adapterDialogActionLeft.notifyDataSetChanged();
                }
                return false;
            }

            // No adjust action exists for this list, so the handler does nothing and returns
            // false.
            @Override
            public boolean onItemGoAdjust(int dataType) {
                return false;
            }
        });

        // position is the group index in actionTypeLists, and positionItem is the index inside
        // that group's action list.
        adapterActionRight.setSelectedListener(new Adapter_ActionRight.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int positionItem, Object obj, boolean isOnFocus,
                                          int TitleActionType) {
                TabDetailAction model = (TabDetailAction) obj;
                if (model != null) {
                    // Stored before the report below, so selectAction receives the group that was
                    // just tapped.
                    titlePosition = position;
                    // Focus is cleared across every group, so only one action is highlighted
                    // anywhere in the panel.
                    for (int i = 0; i < actionTypeLists.size(); i++) {
                        for (int j = 0; j < actionTypeLists.get(i).getActionList().size(); j++) {
                            actionTypeLists.get(i).getActionList().get(j).setOnFocus(false);
                        }
                    }
                    // The flag is cleared here and set again on the next line, so the tapped item
                    // ends up focused either way. Tapping it a second time does not unselect it.
                    if (isOnFocus) {
                        actionTypeLists.get(position).getActionList().get(positionItem).setOnFocus(false);
                    }

                    actionTypeLists.get(position).getActionList().get(positionItem).setOnFocus(true);
                    adapterActionRight.notifyDataSetChanged();
                    // Copies the id, emoji id (as a string), position, rotation and length from
                    // the tapped entry into the object sent to the listener.
                    SelfieAction selfieAction = new SelfieAction();
                    selfieAction.setActionId(model.getActionId());
                    selfieAction.setEmojiId(String.valueOf(model.getEmojiId()));
                    selfieAction.setPositionX(model.getPositionX());
                    selfieAction.setPositionY(model.getPositionY());
                    selfieAction.setPositionZ(model.getPositionZ());
                    selfieAction.setRotationY(model.getRotationY());
                    selfieAction.setRotationZ(model.getRotationZ());
                    selfieAction.setRotationX(model.getRotationX());
                    selfieAction.setActionLength(model.getActionLength());

                    if (Listener != null) {
                        Listener.selectAction(selfieAction, titlePosition);
                    }
                }
                return false;
            }
        });

        // Same shape as the right-panel handler, but it works on actionHotTileList. It leaves
        // titlePosition as it is, so the value sent is whatever the last right-panel tap or title
        // reset left there.
        adapterActionHot.setSelectedListener(new Adapter_ActionHot.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int positionItem, Object obj, boolean isOnFocus,
                                          int TitleActionType) {
                TabDetailAction model = (TabDetailAction) obj;
                if (model != null) {
                    // Clears focus across all popular groups, so exactly one action stays
                    // highlighted after the tap.
                    for (int i = 0; i < actionHotTileList.size(); i++) {
                        for (int j = 0; j < actionHotTileList.get(i).getActionList().size(); j++) {
                            actionHotTileList.get(i).getActionList().get(j).setOnFocus(false);
                        }
                    }
                    actionHotTileList.get(position).getActionList().get(positionItem).setOnFocus(true);
                    adapterActionRight.notifyDataSetChanged();
                    adapterActionHot.notifyDataSetChanged();

                    SelfieAction selfieAction = new SelfieAction();
                    selfieAction.setActionId(model.getActionId());
                    selfieAction.setEmojiId(String.valueOf(model.getEmojiId()));
                    selfieAction.setPositionX(model.getPositionX());
                    selfieAction.setPositionY(model.getPositionY());
                    selfieAction.setPositionZ(model.getPositionZ());
                    selfieAction.setRotationY(model.getRotationY());
                    selfieAction.setRotationZ(model.getRotationZ());
                    selfieAction.setRotationX(model.getRotationX());
                    selfieAction.setActionLength(model.getActionLength());

                    if (Listener != null) {
                        Listener.selectAction(selfieAction, titlePosition);
                    }
                }
                return false;
            }
        });

        // History entries form a flat list, so position indexes tabDetailActionArrayList directly.
        adapterActionDetail.setSelectedListener(new Adapter_ActionDetail.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, Object obj, boolean isOnFocus) {
                TabDetailAction model = (TabDetailAction) obj;
                if (model != null) {
                    for (int i = 0; i < tabDetailActionArrayList.size(); i++) {
                        tabDetailActionArrayList.get(i).setOnFocus(false);
                    }
                    tabDetailActionArrayList.get(position).setOnFocus(true);
                    adapterActionDetail.notifyDataSetChanged();

                    // Builds the same field copy as the other single-action handlers, so the
                    // listener gets one format whichever panel the action came from.
                    SelfieAction selfieAction = new SelfieAction();
                    selfieAction.setActionId(model.getActionId());
                    selfieAction.setEmojiId(String.valueOf(model.getEmojiId()));
                    selfieAction.setPositionX(model.getPositionX());
                    selfieAction.setPositionY(model.getPositionY());
                    selfieAction.setPositionZ(model.getPositionZ());
                    selfieAction.setRotationY(model.getRotationY());
                    selfieAction.setRotationZ(model.getRotationZ());
                    selfieAction.setRotationX(model.getRotationX());
                    selfieAction.setActionLength(model.getActionLength());

                    if (Listener != null) {
                        Listener.selectAction(selfieAction, titlePosition);
                    }
                }
                return false;
            }
        });

        // Search results are flat as well. position indexes detailActionList, the list last handed
        // to adapterSearchAction.
        adapterSearchAction.setSelectedListener(new Adapter_SearchAction.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, Object obj, boolean isOnFocus) {
                TabDetailAction model = (TabDetailAction) obj;
                if (model != null) {
                    for (int i = 0; i < detailActionList.size(); i++) {
                        detailActionList.get(i).setOnFocus(false);
                    }
                    detailActionList.get(position).setOnFocus(true);
                    adapterSearchAction.notifyDataSetChanged();

                    SelfieAction selfieAction = new SelfieAction();
                    selfieAction.setActionId(model.getActionId());
                    selfieAction.setEmojiId(String.valueOf(model.getEmojiId()));
                    selfieAction.setPositionX(model.getPositionX());
                    selfieAction.setPositionY(model.getPositionY());
                    selfieAction.setPositionZ(model.getPositionZ());
                    selfieAction.setRotationY(model.getRotationY());
                    selfieAction.setRotationZ(model.getRotationZ());
                    selfieAction.setRotationX(model.getRotationX());
                    selfieAction.setActionLength(model.getActionLength());

                    if (Listener != null) {
                        Listener.selectAction(selfieAction, titlePosition);
                    }
                }
                return false;
            }
        });

        // Stores the tapped expression in expressionData and reports its type. For example,
        // tapping index 1 reports type 2.
        adapterDialogExpression.setSelectedListener(new Adapter_Dialog_Expression.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object obj, boolean isOnFocus) {
                Entity_ExpressionBean model = (Entity_ExpressionBean) obj;
                if (model != null) {
                    for (int i = 0; i < expression.size(); i++) {
                        expression.get(i).setOnFocus(false);
                    }
                    // As in the other handlers, the clear here is followed by a set, so the tapped
                    // expression always ends up focused.
                    if (isOnFocus) {
                        expression.get(position).setOnFocus(false);
                    }
                    expressionData = model;
                    expression.get(position).setOnFocus(true);
                    adapterDialogExpression.notifyDataSetChanged();

                    if (Listener != null) {
                        Listener.selectPlayerEmoJi(model.getExpressionType());
                    }
                }
                return false;
            }

            @Override
            public boolean onItemGoAdjust(int dataType) {
                return false;
            }
        });

        // Replaces the multiAction field with a fresh object. A later refreshAction therefore
        // reports this choice, and a later multi-list response highlights the matching entry.
        adapterDialogCaptureAction.setSelectedListener(new Adapter_Dialog_EventAction.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, boolean isOnFocus, Object obj) {
                AvatarMultiActionResponse model = (AvatarMultiActionResponse) obj;
                if (model != null) {
                    // Only one multi entry stays highlighted, because every flag is cleared before
                    // the tapped one is set.
                    for (int i = 0; i < avatarMultiActionResponseList.size(); i++) {
                        avatarMultiActionResponseList.get(i).setOnFocus(false);
                    }
                    if (isOnFocus) {
                        avatarMultiActionResponseList.get(position).setOnFocus(false);
                    }

                    avatarMultiActionResponseList.get(position).setOnFocus(true);
                    adapterDialogCaptureAction.notifyDataSetChanged();
                    multiAction = new MultiAction();
                    multiAction.setAvatarMultiActionId(model.getAvatarMultiActionId());

                    List<SelfieAction> headPoseData = new ArrayList<>();
                    headPoseData.clear();
                    // A null or empty action list gives an empty data list, not a null one, so the
                    // listener always receives a list.
                    if (model.getActionList() != null) {
                        if (model.getActionList().size() > 0) {
                            for (int j = 0; j < model.getActionList().size(); j++) {
                                SelfieAction SelfieAction = new SelfieAction();
                                SelfieAction.setActionId(model.getActionList().get(j).getActionId());
                                SelfieAction.setEmojiId(String.valueOf(model.getActionList().get(j).getEmojiId()));
                                SelfieAction.setPositionX(model.getActionList().get(j).getPositionX());
                                SelfieAction.setPositionY(model.getActionList().get(j).getPositionY());
                                SelfieAction.setPositionZ(model.getActionList().get(j).getPositionZ());
                                SelfieAction.setRotationY(model.getActionList().get(j).getRotationY());
                                SelfieAction.setRotationZ(model.getActionList().get(j).getRotationZ());
                                SelfieAction.setRotationX(model.getActionList().get(j).getRotationX());
                                SelfieAction.setActionLength(model.getActionList().get(j).getActionLength());
                                headPoseData.add(SelfieAction);
                            }
                        }
                    }

                    multiAction.setActionDataList(headPoseData);

                    if (Listener != null) {
                        Listener.selectMultiAction(multiAction);
                    }
                }
                return false;
            }
        });

    }

    /**
     * Only updates the id used by later multi requests and the other role's avatar. It does not
     * fetch anything. A blank URL leaves the previous avatar in place.
     */
    public void setNpcRoleId(long npcRoleId, String roleUserName, String npcHeadUrl) {
        this.npcRoleId = npcRoleId;
        if (StringUtil.isNotBlank(npcHeadUrl)) {
            Glide.with(mCtx).load(npcHeadUrl)
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon).into(item_User_headImgTo);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id. The four cases match the targets registered in
        // initListener.
        switch (v.getId()) {
            // No request is needed, because the single-mode tabs were already loaded by initData.
            case R.id.cv_single_personAction://单人
                DrawType = 1;
                initialCardBackgroundColor(DrawType);
                if (Listener != null) {
                    Listener.selectTab(DrawType);
                }
                break;
            case R.id.cv_Multiple_peopleAction://多人
                // With a role id, this switches to multi mode and fetches its list. Without one,
                // DrawType stays unchanged and the listener gets the first cached multi action, or
                // null, through selectGotoAi.
                if (npcRoleId > 0) {
                    DrawType = 2;
                    initialCardBackgroundColor(DrawType);
                    network_selectMultiActionList(npcRoleId);
                } else {
                    // The cache holds whatever the last successful multi-list response stored. It
                    // is empty if no such response has arrived yet.
                    if (avatarMultiActionResponseList != null
                            && avatarMultiActionResponseList.size() > 0) {
                        MultiAction multiAction = new MultiAction();
                        multiAction.setAvatarMultiActionId(
                                avatarMultiActionResponseList.get(0).getAvatarMultiActionId());

                        List<SelfieAction> headPoseData = new ArrayList<>();
                        headPoseData.clear();
                        if (avatarMultiActionResponseList.get(0).getActionList() != null) {
                            if (avatarMultiActionResponseList.get(0).getActionList().size() > 0) {
                                for (int i = 0; i < avatarMultiActionResponseList.get(
                                        0).getActionList().size(); i++) {
                                    SelfieAction selfieAction = new SelfieAction();
                                    selfieAction.setActionId(
                                            avatarMultiActionResponseList.get(0).getActionList().get(
                                                    i).getActionId());
                                    selfieAction.setEmojiId(String.valueOf(
                                            avatarMultiActionResponseList.get(0).getActionList().get(
                                                    i).getEmojiId()));
                                    selfieAction.setPositionX(
                                            avatarMultiActionResponseList.get(0).getActionList().get(
                                                    i).getPositionX());
                                    selfieAction.setPositionY(
                                            avatarMultiActionResponseList.get(0).getActionList().get(
                                                    i).getPositionY());
                                    selfieAction.setPositionZ(
                                            avatarMultiActionResponseList.get(0).getActionList().get(
                                                    i).getPositionZ());
                                    selfieAction.setRotationY(
                                            avatarMultiActionResponseList.get(0).getActionList().get(i).getRotationY());
                                    selfieAction.setRotationZ(
                                            avatarMultiActionResponseList.get(0).getActionList().get(i).getRotationZ());
                                    selfieAction.setRotationX(
                                            avatarMultiActionResponseList.get(0).getActionList().get(i).getRotationX());
                                    selfieAction.setActionLength(
                                            avatarMultiActionResponseList.get(0).getActionList().get(i).getActionLength());
                                    headPoseData.add(selfieAction);
                                }
                            }
                        }

                        multiAction.setActionDataList(headPoseData);

                        if (Listener != null) {
                            Listener.selectGotoAi(multiAction);
                        }
                    } else {
                        // Nothing is cached, so null is sent in place of a MultiAction.
                        if (Listener != null) {
                            Listener.selectGotoAi(null);
                        }
                    }
                }
                // Reported in both branches. In the branch without a role the mode is unchanged:
                // for example, tapping from single mode with npcRoleId 0 reports selectTab(1).
                if (Listener != null) {
                    Listener.selectTab(DrawType);
                }
                break;
            // Only recolours and switches panels. It neither stores 3 in DrawType nor tells the
            // listener.
            case R.id.cv_expression://表情
                initialCardBackgroundColor(3);
                break;
            // Builds a MultiAction from the first cached entry. With an empty cache it sends a
            // MultiAction with no id and an empty action list, where the multi card sends null.
            case R.id.dialog_tv_switchRole:
                MultiAction multiAction = new MultiAction();
                if (avatarMultiActionResponseList.size() > 0) {
                    multiAction.setAvatarMultiActionId(
                            avatarMultiActionResponseList.get(0).getAvatarMultiActionId());
                }

                List<SelfieAction> headPoseData = new ArrayList<>();
                headPoseData.clear();
                if (avatarMultiActionResponseList.size() > 0) {
                    if (avatarMultiActionResponseList.get(0).getActionList() != null) {
                        if (avatarMultiActionResponseList.get(0).getActionList().size() > 0) {
                            for (int i = 0; i < avatarMultiActionResponseList.get(
                                    0).getActionList().size(); i++) {
                                SelfieAction selfieAction = new SelfieAction();
                                selfieAction.setActionId(
                                        avatarMultiActionResponseList.get(0).getActionList().get(
                                                i).getActionId());
                                selfieAction.setEmojiId(String.valueOf(
                                        avatarMultiActionResponseList.get(0).getActionList().get(
                                                i).getEmojiId()));
                                selfieAction.setPositionX(
                                        avatarMultiActionResponseList.get(0).getActionList().get(
                                                i).getPositionX());
                                selfieAction.setPositionY(
                                        avatarMultiActionResponseList.get(0).getActionList().get(
                                                i).getPositionY());
                                selfieAction.setPositionZ(
                                        avatarMultiActionResponseList.get(0).getActionList().get(
                                                i).getPositionZ());
                                selfieAction.setRotationY(
                                        avatarMultiActionResponseList.get(0).getActionList().get(
                                                i).getRotationY());
                                selfieAction.setRotationZ(
                                        avatarMultiActionResponseList.get(0).getActionList().get(
                                                i).getRotationZ());
                                selfieAction.setRotationX(
                                        avatarMultiActionResponseList.get(0).getActionList().get(
                                                i).getRotationX());
                                selfieAction.setActionLength(
                                        avatarMultiActionResponseList.get(0).getActionList().get(
                                                i).getActionLength());
                                headPoseData.add(selfieAction);
                            }
                        }
                    }
                }
                multiAction.setActionDataList(headPoseData);
                if (Listener != null) {
                    Listener.selectGotoAi(multiAction);
                }
                break;
        }
    }

    /**
     * 初始化动作，表情颜色
     */
    private void initialCardBackgroundColor(int drawType) {
        // Every card is first reset to the unselected colours and then one is highlighted. A
        // drawType outside 1 to 3 leaves all three unselected and the panel visibility unchanged.
        cv_single_personAction.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
        cv_Multiple_peopleAction.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
        cv_expression.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
        tv_single_personAction.setTextColor(Color.parseColor("#8685BC"));
        tv_Multiple_peopleAction.setTextColor(Color.parseColor("#8685BC"));
        tv_expression.setTextColor(Color.parseColor("#8685BC"));
        // Mode 1 shows the action browser and hides the multi list, the expression list and the
        // participant area.
        if (drawType == 1) {
            cv_single_personAction.setCardBackgroundColor(Color.parseColor("#8685BC"));
            tv_single_personAction.setTextColor(Color.parseColor("#FFFFFF"));
            cl_action_bg.setVisibility(View.VISIBLE);
            rl_dialog_listBg.setVisibility(View.GONE);
            rv_dialog_expression_List.setVisibility(View.GONE);
            cl_participate_bg.setVisibility(View.GONE);
        } else if (drawType == 2) {
            cv_Multiple_peopleAction.setCardBackgroundColor(Color.parseColor("#8685BC"));
            tv_Multiple_peopleAction.setTextColor(Color.parseColor("#FFFFFF"));
            cl_action_bg.setVisibility(View.GONE);
            rl_dialog_listBg.setVisibility(View.VISIBLE);
            rv_dialog_expression_List.setVisibility(View.GONE);
            cl_participate_bg.setVisibility(View.VISIBLE);
        } else if (drawType == 3) {
            cv_expression.setCardBackgroundColor(Color.parseColor("#8685BC"));
            tv_expression.setTextColor(Color.parseColor("#FFFFFF"));
            cl_action_bg.setVisibility(View.GONE);
            rl_dialog_listBg.setVisibility(View.GONE);
            cl_participate_bg.setVisibility(View.GONE);
            rv_dialog_expression_List.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 多人动作接口
     */
    private void network_selectMultiActionList(long otherRoleId) {
        // The other role's id is the only parameter. The response replaces the cached list and the
        // adapter's data.
        Network_SelectMultiActionList network_selectAlbumList = new Network_SelectMultiActionList();
        network_selectAlbumList.setOtherRoleId(otherRoleId);
        RequestManager.getInstance().requestListDataByGet(mCtx, network_selectAlbumList,
                AvatarMultiActionResponse.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response, Object data, String json) {
                        // The raw data is written back to JSON text and parsed again as a typed
                        // list. A null result is handled by the check below.
                        List<AvatarMultiActionResponse> actionModel =
                                JSON.parseArray(JSON.toJSONString(response.getData()),
                                        AvatarMultiActionResponse.class);

                        // A null or empty response returns early in effect: the previous list,
                        // focus and adapter data stay as they were.
                        if (null != actionModel) {
                            if (actionModel.size() > 0) {
                                if (null == avatarMultiActionResponseList) {
                                    avatarMultiActionResponseList = new ArrayList<>();
                                } else {
                                    avatarMultiActionResponseList.clear();
                                }
                                avatarMultiActionResponseList.addAll(actionModel);

                                if (null != avatarMultiActionResponseList) {
                                    if (avatarMultiActionResponseList.size() > 0) {
                                        // With an existing choice, only the entry whose id matches
                                        // it is highlighted and the listener is not called. The
                                        // parsed entries are new objects, so older focus flags are
                                        // already gone.
                                        if (multiAction != null) {
                                            for (int i = 0;
                                                 i < avatarMultiActionResponseList.size(); i++) {
                                                if (multiAction.getAvatarMultiActionId() != null
                                                        && multiAction.getAvatarMultiActionId().equals(
                                                        avatarMultiActionResponseList.get(
                                                                i).getAvatarMultiActionId())) {
                                                    avatarMultiActionResponseList.get(i).setOnFocus(true);
                                                }
                                            }
                                        } else {
                                            MultiAction model = new MultiAction();
                                            model.setAvatarMultiActionId(
                                                    avatarMultiActionResponseList.get(0).getAvatarMultiActionId());

                                            List<SelfieAction> headPoseData = new ArrayList<>();
                                            headPoseData.clear();
                                            if (avatarMultiActionResponseList.get(0).getActionList() != null) {
                                                if (avatarMultiActionResponseList.get(
                                                        0).getActionList().size() > 0) {
                                                    for (int j = 0; j < avatarMultiActionResponseList.get(
                                                            0).getActionList().size(); j++) {
                                                        SelfieAction SelfieAction =
                                                                new SelfieAction();
                                                        SelfieAction.setActionId(avatarMultiActionResponseList.get(
                                                                0).getActionList().get(
                                                                j).getActionId());
                                                        SelfieAction.setEmojiId(String.valueOf(
                                                                avatarMultiActionResponseList.get(
                                                                        0).getActionList().get(
                                                                        j).getEmojiId()));
                                                        SelfieAction.setPositionX(avatarMultiActionResponseList.get(
                                                                0).getActionList().get(
                                                                j).getPositionX());
                                                        SelfieAction.setPositionY(avatarMultiActionResponseList.get(
                                                                0).getActionList().get(
                                                                j).getPositionY());
                                                        SelfieAction.setPositionZ(avatarMultiActionResponseList.get(
                                                                0).getActionList().get(
                                                                j).getPositionZ());
                                                        SelfieAction.setRotationY(
                                                                avatarMultiActionResponseList.get(0).getActionList().get(j).getRotationY());
                                                        SelfieAction.setRotationZ(
                                                                avatarMultiActionResponseList.get(0).getActionList().get(j).getRotationZ());
                                                        SelfieAction.setRotationX(
                                                                avatarMultiActionResponseList.get(0).getActionList().get(j).getRotationX());
                                                        SelfieAction.setActionLength(
                                                                avatarMultiActionResponseList.get(0).getActionList().get(j).getActionLength());

                                                        headPoseData.add(SelfieAction);
                                                    }
                                                }
                                            }

                                            model.setActionDataList(headPoseData);
                                            if (Listener != null) {
                                                Listener.selectMulti(model);
                                            }

                                            if (Listener != null) {
                                                Listener.selectTab(2);
                                            }
                                        }

                                        // Handed to the adapter after the focus flags are set, so
                                        // the match is highlighted on first draw.
                                        adapterDialogCaptureAction.setData(avatarMultiActionResponseList);
                                    }
                                }
                            }
                        }
                    }

                    // Failures and timeouts are ignored here and in the other requests, so the
                    // lists and panels keep their previous state.
                    @Override
                    public void onFailure(Response_JsonModel response, Object data, String json) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    /**
     * 刷新动作主分类
     */
    private void network_selectChildActionTabList() {
        // No parent id is set, unlike the child-tab request below, which sets parentTabId.
        Network_SelectChildActionTabList network_selectAlbumList =
                new Network_SelectChildActionTabList();
        RequestManager.getInstance().requestListDataByGet(mCtx, network_selectAlbumList,
                Entity_ActionTile.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response, Object data, String json) {
                        List<Entity_ActionTile> actionModel =
                                JSON.parseArray(JSON.toJSONString(response.getData()),
                                        Entity_ActionTile.class);
                        // Cleared even when the response is empty, in which case only the three
                        // fixed entries remain.
                        if (null == listActionTitle) {
                            listActionTitle = new ArrayList<>();
                        } else {
                            listActionTitle.clear();
                        }

                        if (null != actionModel) {
                            if (actionModel.size() > 0) {
                                listActionTitle.addAll(actionModel);
                            }
                        }

                        // The fixed entries go to indexes 0 to 2, pushing the server tabs back by
                        // three. A server reply of A, B, C becomes "0", "1", "2", A, B, C.
                        Entity_ActionTile Search = new Entity_ActionTile();
                        Search.setTabName("0");
                        listActionTitle.add(0, Search);

                        Entity_ActionTile Popular = new Entity_ActionTile();
                        Popular.setTabName("1");
                        listActionTitle.add(1, Popular);

                        Entity_ActionTile History = new Entity_ActionTile();
                        History.setTabName("2");
                        listActionTitle.add(2, History);

                        // Highlights every title whose tabId equals tabIdA. It then loads tabIdA's
                        // child tabs even when no title matched, for example while tabIdA is still
                        // 0 because the layer response has not arrived.
                        if (StringUtil.isNotBlank(actionId)) {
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
                        } else {
                            // With no actionId, index 4 is focused and loaded. That is the second
                            // tab from the server, after the three fixed entries. With fewer than
                            // five items, meaning fewer than two server tabs, no tab is focused or
                            // loaded.
                            for (int i = 0; i < listActionTitle.size(); i++) {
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

                        // Runs in both branches. The actionId branch relies on this call to
                        // redraw, since it has no notify of its own.
                        redrawActionTab();
                    }

                    @Override
                    public void onFailure(Response_JsonModel response, Object data, String json) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    /**
     * 设置主分类数据
     */
    private void redrawActionTab() {
        // After the tab callback the list holds at least the three fixed entries, so on that path
        // the data is always handed over.
        if (listActionTitle != null) {
            if (listActionTitle.size() > 0) {
                adapterDialogActionTitle.setData(listActionTitle);
            }
        }
    }

    /**
     * 热门动作列表
     */
    private void network_selectActionHotList() {
        // Takes no parameters. Each tap on the popular tab replaces actionHotTileList completely.
        Network_SelectActionHotList network_selectAlbumList =
                new Network_SelectActionHotList();
        RequestManager.getInstance().requestListDataByGet(mCtx, network_selectAlbumList,
                Entity_ActionHot.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response, Object data, String json) {
                        List<Entity_ActionHot> model =
                                JSON.parseArray(JSON.toJSONString(response.getData()),
                                        Entity_ActionHot.class);
                        // Cleared before the refill, so an empty response leaves the list empty
                        // rather than stale.
                        if (null == actionHotTileList) {
                            actionHotTileList = new ArrayList<>();
                        } else {
                            actionHotTileList.clear();
                        }

                        if (null != model) {
                            if (model.size() > 0) {
                                actionHotTileList.addAll(model);
                            }
                        }

                        // An empty result shows the empty-state image and hides the list. The
                        // adapter keeps its previous data while hidden.
                        if (actionHotTileList != null) {
                            if (actionHotTileList.size() > 0) {
                                dialog_rec_actionPopular.setVisibility(View.VISIBLE);
                                dialog_img_Popular_no_search.setVisibility(View.GONE);
                                adapterActionHot.setData(actionHotTileList);
                            } else {
                                dialog_rec_actionPopular.setVisibility(View.GONE);
                                dialog_img_Popular_no_search.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel response, Object data, String json) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    /**
     * 按名称搜索动作
     */
    private void network_selectLikeActionNameList(String likeActionName) {
        // The name typed in the search dialog is sent as likeActionName.
        Network_SelectLikeActionNameList network_selectAlbumList =
                new Network_SelectLikeActionNameList();
        network_selectAlbumList.setLikeActionName(likeActionName);
        // Asks for the first page of 50 results. No later pages are requested, so at most 50
        // matches are listed.
        network_selectAlbumList.setPageNum(1);
        network_selectAlbumList.setPageSize(50);

        RequestManager.getInstance().requestListDataByGet(mCtx, network_selectAlbumList,
                TabDetailAction.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response, Object data, String json) {
                        List<TabDetailAction> model =
                                JSON.parseArray(JSON.toJSONString(response.getData()),
                                        TabDetailAction.class);
                        if (null == detailActionList) {
                            detailActionList = new ArrayList<>();
                        } else {
                            detailActionList.clear();
                        }

                        if (null != model) {
                            if (model.size() > 0) {
                                detailActionList.addAll(model);
                            }
                        }

                        // Same toggle as the popular panel: matches fill the list, otherwise the
                        // empty-state image is shown.
                        if (detailActionList != null) {
                            if (detailActionList.size() > 0) {
                                dialog_rec_actionSearch.setVisibility(View.VISIBLE);
                                dialog_Search_no_search.setVisibility(View.GONE);
                                adapterSearchAction.setData(detailActionList);
                            } else {
                                dialog_rec_actionSearch.setVisibility(View.GONE);
                                dialog_Search_no_search.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel response, Object data, String json) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    /**
     * 历史动作列表
     */
    private void network_selectHistoryActionList() {
        // History takes no parameters and is refetched on every tap of the history tab.
        Network_SelectHistoryActionList network_selectAlbumList =
                new Network_SelectHistoryActionList();
        RequestManager.getInstance().requestListDataByGet(mCtx, network_selectAlbumList,
                TabDetailAction.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response, Object data, String json) {
                        List<TabDetailAction> model =
                                JSON.parseArray(JSON.toJSONString(response.getData()),
                                        TabDetailAction.class);
                        if (null == tabDetailActionArrayList) {
                            tabDetailActionArrayList = new ArrayList<>();
                        } else {
                            tabDetailActionArrayList.clear();
                        }

                        if (null != model) {
                            if (model.size() > 0) {
                                tabDetailActionArrayList.addAll(model);
                            }
                        }

                        // An empty history shows dialog_img_no_search in place of the list.
                        if (tabDetailActionArrayList != null) {
                            if (tabDetailActionArrayList.size() > 0) {
                                dialog_rec_actionHistory.setVisibility(View.VISIBLE);
                                dialog_img_no_search.setVisibility(View.GONE);
                                adapterActionDetail.setData(tabDetailActionArrayList);
                            } else {
                                dialog_rec_actionHistory.setVisibility(View.GONE);
                                dialog_img_no_search.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel response, Object data, String json) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    /**
     * 刷新动作次分类
     */
    private void network_selectChildActionTabTwoList(long parentTabId) {
        // Uses the same request type as the title tabs, narrowed by the parent tab id.
        Network_SelectChildActionTabList network_selectAlbumList =
                new Network_SelectChildActionTabList();
        network_selectAlbumList.setParentTabId((parentTabId));
        RequestManager.getInstance().requestListDataByGet(mCtx, network_selectAlbumList,
                Entity_ActionTile.class,
                new RequestManager.IResponseResultCallBack() {
                    // Filled from the first child tab and kept in this callback only. The detail
                    // request gets the leaf flag as its own argument.
                    private int isLeaf;

                    @Override
                    public void onSuccess(Response_JsonModel response, Object data, String json) {
                        List<Entity_ActionTile> actionModel =
                                JSON.parseArray(JSON.toJSONString(response.getData()),
                                        Entity_ActionTile.class);
                        if (null == listLeft) {
                            listLeft = new ArrayList<>();
                        } else {
                            listLeft.clear();
                        }

                        if (null != actionModel) {
                            if (actionModel.size() > 0) {
                                listLeft.addAll(actionModel);
                            }
                        }

                        // The first child tab is highlighted automatically and its details are
                        // requested. An empty result requests no details, so the right panel keeps
                        // the previous category's groups.
                        if (listLeft.size() > 0) {
                            isLeaf = listLeft.get(0).getIsLeaf();
                            listLeft.get(0).setOnFocus(true);
                            Entity_ActionTile firstItem = listLeft.get(0);
                            network_selectActionTabDetailList(firstItem.getTabId(),
                                    firstItem.getIsLeaf());
                        }
                        // Called even for an empty result, which clears the left column.
                        adapterDialogActionLeft.setData(listLeft);
                    }

                    @Override
                    public void onFailure(Response_JsonModel response, Object data, String json) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    /**
     * 刷新动作
     */
    private void network_selectActionTabDetailList(long tabId, int isLeaf) {
        // The tab id narrows the request. The isLeaf argument is not sent and is only passed on to
        // redrawContribution.
        Network_SelectActionTabDetailList network_selectAlbumList =
                new Network_SelectActionTabDetailList();
        network_selectAlbumList.setTabId(tabId);
        RequestManager.getInstance().requestListDataByGet(mCtx, network_selectAlbumList,
                Entity_ActionTabDetail.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response, Object data, String json) {
                        List<Entity_ActionTabDetail> model =
                                JSON.parseArray(JSON.toJSONString(response.getData()),
                                        Entity_ActionTabDetail.class);
                        if (null == actionTypeLists) {
                            actionTypeLists = new ArrayList<>();
                        } else {
                            actionTypeLists.clear();
                        }

                        if (null != model) {
                            if (model.size() > 0) {
                                actionTypeLists.addAll(model);
                            }
                        }

                        // When actionId is set, every detail response tries to restore its focus,
                        // including responses to later taps by the user.
                        if (StringUtil.isNotBlank(actionId)) {
                            LogManager.i("重新打开选中的titlePosition== " + titlePosition);
                            // The last group whose tabId equals rightTabId wins. For example, a
                            // match at index 2 of three groups sets titlePosition to 2.
                            if (null != rightTabId) {
                                for (int j = 0; j < actionTypeLists.size(); j++) {
                                    if (rightTabId.intValue() == actionTypeLists.get(j).getTabId()) {
                                        titlePosition = j;
                                    }
                                }
                            }

                            // Guards against a titlePosition left over from another category that
                            // is out of range for this response.
                            if (actionTypeLists.size() > titlePosition) {
                                if (actionTypeLists.get(
                                        titlePosition).getActionList() != null) {
                                    if (actionTypeLists.get(titlePosition).getActionList().size() > 0) {
                                        for (int i = 0; i < actionTypeLists.get(
                                                titlePosition).getActionList().size(); i++) {
                                            // Every action in that group whose id equals actionId
                                            // is highlighted. Nothing is highlighted if none
                                            // matches.
                                            if (actionId.equals(
                                                    actionTypeLists.get(
                                                            titlePosition).getActionList().get(
                                                            i).getActionId())) {
                                                actionTypeLists.get(titlePosition).getActionList().get(i).setOnFocus(true);
                                            }
                                        }
                                    }
                                }
                            }

                        } else if (actionTypeLists.size() > 0
                                && actionTypeLists.get(0).getActionList() != null
                                && actionTypeLists.get(0).getActionList().size() > 0) {
                            // Without actionId, the first action of the first group is
                            // highlighted, provided that group has actions.
                            actionTypeLists.get(0).getActionList().get(0).setOnFocus(true);
                        }

                        // Passes on the leaf flag this request was called with, taken either from
                        // the first child tab or from the tapped one.
                        redrawContribution(isLeaf);
                    }

                    @Override
                    public void onFailure(Response_JsonModel response, Object data, String json) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    /**
     * 设置动作广场数据
     */
    private void redrawContribution(int isLeaf) {
        // The groups, the leaf flag and titlePosition are handed to the adapter together in one
        // call.
        if (actionTypeLists != null) {
            // An empty detail list is passed on too, so the right panel drops the groups of the
            // previously selected category.
            adapterActionRight.setData(actionTypeLists, isLeaf, titlePosition);
        }
    }

    /**
     * 获取动作全路径信息
     */
    private void network_findActionLayer(String actionId) {
        // Looks up the title, left and right tab ids that contain the given action.
        Network_FindActionLayer network_findActionLayer = new Network_FindActionLayer();
        network_findActionLayer.setActionId(actionId);
        // Expects a single object rather than a list, so the parsed data is cast directly to
        // ActionLayer.
        RequestManager.getInstance().requestComDataByGet(mCtx, network_findActionLayer,
                ActionLayer.class,
                new RequestManager.IResponseResultCallBack() {

                    @Override
                    public void onSuccess(Response_JsonModel response, Object data, String json) {

                        ActionLayer actionLayer = (ActionLayer) data;
                        if (actionLayer != null) {
                            // Each id is optional. A missing one leaves the field at its earlier
                            // value and skips that listener call.
                            if (actionLayer.getTitleTabId() != null) {
                                tabIdA = actionLayer.getTitleTabId().intValue();
                                if (Listener != null) {
                                    Listener.selectClassA(tabIdA);
                                }
                            }

                            if (actionLayer.getLeftTabId() != null) {
                                tabIdB = actionLayer.getLeftTabId().intValue();
                                if (Listener != null) {
                                    Listener.selectClassB(tabIdB);
                                }
                            }

                            if (actionLayer.getRightTabId() != null) {
                                rightTabId = actionLayer.getRightTabId();
                            }

                            // Requests the title tabs again now that tabIdA is set, so this
                            // response can highlight the right title and load its child tabs.
                            network_selectChildActionTabList();
                        }

                    }

                    @Override
                    public void onFailure(Response_JsonModel response, Object data, String json) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    /**
     * Callbacks through which the dialog reports every choice. Every call site checks for a null
     * listener first.
     */
    public interface OnItemCloseListener {
        /**
         * A single action from the right, popular, history or search panel, together with the
         * current titlePosition.
         */
        void selectAction(SelfieAction selfieAction, int titlePosition);

        /**
         * Sent when the user taps a multi entry. The same object is then held in multiAction.
         */
        void selectMultiAction(MultiAction multiAction);

        /**
         * Title tab id from the layer lookup.
         */
        void selectClassA(long tabIdA);

        /**
         * Left tab id from the layer lookup.
         */
        void selectClassB(long tabIdB);

        /**
         * Expression type from the fixed list: 0, or 2 to 22.
         */
        void selectPlayerEmoJi(long expressionType);

        /**
         * Mode 1 or 2, reported on card taps and when the multi response picks its default.
         */
        void selectTab(int DrawType);

        /**
         * Sent by refreshAction for an existing choice, or by the multi response for its
         * first-entry default.
         */
        void selectMulti(MultiAction model);

        /**
         * Sent by the multi card when no role is set, possibly with null, and by the switch-role
         * button, never with null.
         */
        void selectGotoAi(MultiAction multiAction);
    }

}
