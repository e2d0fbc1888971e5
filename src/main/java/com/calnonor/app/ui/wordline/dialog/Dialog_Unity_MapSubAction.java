/*
 * Shows a bottom-anchored panel where the user picks an avatar action or a player expression, and
 * reports each pick to an OnItemCloseListener. A title row comes from the server with three local
 * entries (search, hot, history) placed in front. Picking a server tab loads its left column, the
 * chosen left entry loads the right-hand sections of actions, and the hot, history and search
 * entries each fill a panel of their own. When a preset action id is given,
 * network_findActionLayer first resolves its tab ids into tabIdA, tabIdB and rightTabId, then
 * reloads the titles so the same chain focuses that action. Network callbacks clear and refill
 * shared list fields that the adapter listeners later index by position, and titlePosition is
 * shared across all four action lists.
 */
package com.calnonor.app.ui.wordline.dialog;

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
import com.calnonor.app.R;
import com.calnonor.app.datamodel.ActionLayer;
import com.calnonor.app.datamodel.AvatarAiWorldDramaDialogResponse;
import com.calnonor.app.datamodel.AvatarMultiActionResponse;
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

public class Dialog_Unity_MapSubAction extends Base_Dialog implements View.OnClickListener  {

    /**
     * Used to inflate the layout, to size the window from its display metrics, and as the context
     * for every request sent from this dialog.
     */
    private final Context mCtx;
    /**
     * The preset action. Every check below first tests it for null and then for a non-blank action
     * id, and only then tries to focus that action instead of the first entries.
     */
    private final AvatarAiWorldDramaDialogResponse dialogListBean;
    /**
     * Receives all picks made in this dialog. Every call site checks it for null first, so a null
     * listener leaves the dialog working but reporting nothing.
     */
    private final OnItemCloseListener Listener;

    /**
     * addRole may be null. initData and the list callbacks check for this before calling
     * dialogListBean.getActionData().
     */
    public Dialog_Unity_MapSubAction(Context context, AvatarAiWorldDramaDialogResponse addRole, OnItemCloseListener onItemSelectedListener) {
        super(context, R.style.BottomSheetEdit);
        this.mCtx = context;
        this.dialogListBean = addRole;
        this.Listener = onItemSelectedListener;
    }

    @Override
    protected void setContentLayout() {
        // Android requires window features to be requested before any content is added, so this
        // call has to come before setContentView below, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated without a parent, so the root view's own layout size does not apply. The window
        // attributes set below decide the panel's size.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_unity_capture_action, null);
        setContentView(view);

        //设置屏幕大小，背景透明
        Window window = getWindow();
        // Anchors the panel to the bottom edge of the screen, so the 60% height set below grows
        // upward from there.
        window.setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // Full screen width and 60% of the screen height. On a 1080 by 2340 display this gives
        // width 1080 and height (int)(0.6 * 2340) = 1404. The cast cuts off any fraction.
        lp.width = (int) (1.0 * dm.widthPixels);
        lp.height = (int) (0.6 * dm.heightPixels);

        window.setAttributes(lp);
        // A dim amount of zero leaves whatever is behind the panel at full brightness while the
        // dialog is open.
        window.setDimAmount(0);
        // Lets the back key dismiss the dialog.
        this.setCancelable(true);//设置可取消
    }

    @Override
    protected void initView() {
        //单个角色动作
        cv_single_personAction = findViewById(R.id.cv_single_personAction);
        cv_Multiple_peopleAction = findViewById(R.id.cv_Multiple_peopleAction);
        // This card is hidden as soon as it is found, so its click branch in onClick cannot be
        // reached from the screen. Multi-role output goes through dialog_tv_switchRole instead.
        cv_Multiple_peopleAction.setVisibility(View.GONE);
        cv_expression = findViewById(R.id.cv_expression);

        item_User_headImgMy = findViewById(R.id.item_User_headImgMy);
        item_User_headImgTo = findViewById(R.id.item_User_headImgTo);
        tv_single_personAction = findViewById(R.id.tv_single_personAction);
        tv_Multiple_peopleAction = findViewById(R.id.tv_Multiple_peopleAction);
        tv_expression = findViewById(R.id.tv_expression);
        dialog_tv_switchRole = findViewById(R.id.dialog_tv_switchRole);

        cl_action_bg = findViewById(R.id.cl_action_bg);
        rl_dialog_listBg = findViewById(R.id.rl_dialog_listBg);

        //动作Bg
        cl_captureActionBg = findViewById(R.id.cl_captureActionBg);
        // 204 of 255 makes the action background about 80% opaque.
        cl_captureActionBg.getBackground().setAlpha(204);
        cl_participate_bg = findViewById(R.id.cl_participate_bg);
        rl_dialog_ActionRightBg = findViewById(R.id.rl_dialog_ActionRightBg);
        //上方Title
        dialog_rec_actionTitle = findViewById(R.id.dialog_rec_actionTitle);
        // Created empty here. Its data arrives from redrawActionTab after the title request
        // succeeds.
        adapterDialogActionTitle = new Adapter_Dialog_ActionTitle(mCtx);
        dialog_rec_actionTitle.setAdapter(adapterDialogActionTitle);
        //下方 左侧
        dialog_rec_actionLeft = findViewById(R.id.dialog_rec_actionLeft);
        // Filled by the second-level reply in network_selectChildActionTabTwoList.
        adapterDialogActionLeft = new Adapter_Dialog_ActionLeft(mCtx);
        dialog_rec_actionLeft.setAdapter(adapterDialogActionLeft);
        //右侧 右侧内容
        rl_dialog_ActionLeftBg = findViewById(R.id.rl_dialog_ActionLeftBg);
        dialog_rec_actionRight = findViewById(R.id.dialog_rec_actionRight);
        // Holds the sections of actions for the chosen left entry. It is filled by
        // redrawContribution together with isLeaf and titlePosition.
        adapterActionRight = new Adapter_ActionRight(mCtx);
        dialog_rec_actionRight.setAdapter(adapterActionRight);

        //历史
        rl_HistoryBg = findViewById(R.id.rl_HistoryBg);
        dialog_rec_actionHistory = findViewById(R.id.dialog_rec_actionHistory);
        dialog_img_no_search=findViewById(R.id.dialog_img_no_search);
        // History list. It is filled only when the history title entry is picked.
        adapterActionDetail = new Adapter_ActionDetail(mCtx);
        dialog_rec_actionHistory.setAdapter(adapterActionDetail);

        //热度
        rl_PopularBg = findViewById(R.id.rl_PopularBg);
        dialog_rec_actionPopular = findViewById(R.id.dialog_rec_actionPopular);
        dialog_img_Popular_no_search=findViewById(R.id.dialog_img_Popular_no_search);

        // Hot list. It is refetched every time the hot title entry is picked.
        adapterActionHot = new Adapter_ActionHot(mCtx);
        dialog_rec_actionPopular.setAdapter(adapterActionHot);

        //搜索
        rl_SearchBg = findViewById(R.id.rl_SearchBg);
        dialog_Search_no_search=findViewById(R.id.dialog_Search_no_search);
        dialog_rec_actionSearch = findViewById(R.id.dialog_rec_actionSearch);
        // Search results. They are filled only after the search dialog reports a name.
        adapterSearchAction = new Adapter_SearchAction(mCtx);
        dialog_rec_actionSearch.setAdapter(adapterSearchAction);

        rv_dialog_expression_List = findViewById(R.id.rv_dialog_expression_List);
        // initData fills this adapter locally, with no request.
        adapterDialogExpression = new Adapter_Dialog_Expression(mCtx);
        rv_dialog_expression_List.setAdapter(adapterDialogExpression);

        //右侧动作Bg
        dialog_rec_actionList = findViewById(R.id.dialog_rec_actionList);
        adapterDialogCaptureAction = new Adapter_Dialog_EventAction(mCtx);
        dialog_rec_actionList.setAdapter(adapterDialogCaptureAction);
    }

    @Override
    protected void initData() {
        // Two requests can be in flight at once: the layer lookup and the plain title request
        // below. tabIdA and tabIdB stay 0 until the layer reply arrives. If the title reply comes
        // first, it matches against tab id 0, and the layer reply then requests the titles again
        // with the real ids.
        if (dialogListBean != null) {
            if (StringUtil.isNotBlank(dialogListBean.getActionData().getActionId())) {
                //请求动作,根据动作id查询动作图层
                network_findActionLayer(dialogListBean.getActionData().getActionId());
            }
        }
        //请求动作三级列表
        network_selectChildActionTabList();

        // The same list object is reused on a second call, so the expression listener, which
        // indexes this field, and the adapter receive the same list.
        if (expression == null) {
            expression = new ArrayList<>();
        } else {
            expression.clear();
        }
        // Builds 22 fixed entries. Index 0 gets type 0, and each later index i gets type i + 1:
        // index 1 gives 2, index 10 gives 11, index 21 gives 22. No entry carries type 1. The type
        // is passed unchanged to selectPlayerEmoJi when the row is picked.
        for (int i = 0; i < 22; i++) {
            Entity_ExpressionBean data = new Entity_ExpressionBean();
            if (i == 0) {
                data.setExpressionName("常态");
                data.setExpressionType(0L);
            }
            if (i == 1) {
                data.setExpressionName("微笑");
                data.setExpressionType(2L);
            }
            if (i == 2) {
                data.setExpressionName("大笑");
                data.setExpressionType(3L);
            }
            if (i == 3) {
                data.setExpressionName("生气");
                data.setExpressionType(4L);
            }
            if (i == 4) {
                data.setExpressionName("愤怒");
                data.setExpressionType(5L);
            }
            if (i == 5) {
                data.setExpressionName("难过");
                data.setExpressionType(6L);
            }
            if (i == 6) {
                data.setExpressionName("非常难过");
                data.setExpressionType(7L);
            }
            if (i == 7) {
                data.setExpressionName("惊讶");
                data.setExpressionType(8L);
            }
            if (i == 8) {
                data.setExpressionName("惊吓过度");
                data.setExpressionType(9L);
            }
            if (i == 9) {
                data.setExpressionName("害羞");
                data.setExpressionType(10L);
            }
            if (i == 10) {
                data.setExpressionName("害羞2");
                data.setExpressionType(11L);
            }
            if (i == 11) {
                data.setExpressionName("闭上右眼");
                data.setExpressionType(12L);
            }
            if (i == 12) {
                data.setExpressionName("平静");
                data.setExpressionType(13L);
            }
            if (i == 13) {
                data.setExpressionName("念咒");
                data.setExpressionType(14L);
            }
            if (i == 14) {
                data.setExpressionName("敌意");
                data.setExpressionType(15L);
            }
            if (i == 15) {
                data.setExpressionName("嘲讽");
                data.setExpressionType(16L);
            }
            if (i == 16) {
                data.setExpressionName("苦笑");
                data.setExpressionType(17L);
            }
            if (i == 17) {
                data.setExpressionName("苦笑偏生气");
                data.setExpressionType(18L);
            }
            if (i == 18) {
                data.setExpressionName("自定义1");
                data.setExpressionType(19L);
            }
            if (i == 19) {
                data.setExpressionName("自定义2");
                data.setExpressionType(20L);
            }
            if (i == 20) {
                data.setExpressionName("自定义3");
                data.setExpressionType(21L);
            }
            if (i == 21) {
                data.setExpressionName("自定义4");
                data.setExpressionType(22L);
            }
            expression.add(data);
        }
        // Needs initView to have created adapterDialogExpression before this point.
        adapterDialogExpression.setData(expression);
    }

    @Override
    protected void initListener() {
        // The three cards switch the visible panel through initialCardBackgroundColor.
        // dialog_tv_switchRole builds and sends a MultiAction.
        cv_single_personAction.setOnClickListener(this);
        cv_Multiple_peopleAction.setOnClickListener(this);
        cv_expression.setOnClickListener(this);
        dialog_tv_switchRole.setOnClickListener(this);

        //上方Title
        adapterDialogActionTitle.setSelectedListener(new Adapter_Dialog_ActionTitle.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int DoWhat, Object obj, boolean scrollAdjust) {
                // The title adapter hands back the Entity_ActionTile at the tapped position.
                // Position lines up with the index in listActionTitle, including the three local
                // entries.
                Entity_ActionTile data = (Entity_ActionTile) obj;
                if (data != null) {
                    // Dispatch goes by tab name. "0", "1" and "2" are the local entries that
                    // network_selectChildActionTabList puts at indexes 0 to 2. Every other name is
                    // treated as a server tab, so a server tab with one of those three names would
                    // take the local branch.
                    switch (data.getTabName()) {
                        case "0":
                            //搜索数据
                            Dialog_Three_Level_Search_ChatAction mDialog_Three_Level_Search_ChatAction = new Dialog_Three_Level_Search_ChatAction(mCtx, new Dialog_Three_Level_Search_ChatAction.OnItemCloseListener() {
                                @Override
                                public void selectAction(String name) {
                                    // Focus moves to index 0, the local search entry, rather than
                                    // to position. The search tab sits at 0 anyway.
                                    for (int j = 0; j < listActionTitle.size(); j++) {
                                        listActionTitle.get(j).setOnFocus(false);
                                    }
                                    listActionTitle.get(0).setOnFocus(true);
                                    adapterDialogActionTitle.notifyDataSetChanged();

                                    // Exactly one content area ends up visible: search, hot,
                                    // history, or the left and right pair together.
                                    rl_dialog_ActionLeftBg.setVisibility(View.GONE);
                                    rl_dialog_ActionRightBg.setVisibility(View.GONE);
                                    rl_PopularBg.setVisibility(View.GONE);
                                    rl_HistoryBg.setVisibility(View.GONE);
                                    rl_SearchBg.setVisibility(View.VISIBLE);

                                    // Sends the name as a fuzzy match for the first page. The
                                    // reply fills detailActionList.
                                    network_selectLikeActionNameList(name);
                                }
                            });
                            mDialog_Three_Level_Search_ChatAction.show();
                            break;
                        case "1":
                            //热度数据
                            for (int j = 0; j < listActionTitle.size(); j++) {
                                listActionTitle.get(j).setOnFocus(false);
                            }
                            listActionTitle.get(position).setOnFocus(true);
                            adapterDialogActionTitle.notifyDataSetChanged();

                            // Hides the left and right action panels and shows the hot panel. It
                            // may briefly show old hot data until the reply arrives.
                            rl_dialog_ActionLeftBg.setVisibility(View.GONE);
                            rl_dialog_ActionRightBg.setVisibility(View.GONE);
                            rl_HistoryBg.setVisibility(View.GONE);
                            rl_SearchBg.setVisibility(View.GONE);
                            rl_PopularBg.setVisibility(View.VISIBLE);

                            // No caching: each tap on the hot entry sends a fresh request.
                            network_selectActionHotList();
                            break;
                        case "2":
                            //历史
                            for (int j = 0; j < listActionTitle.size(); j++) {
                                listActionTitle.get(j).setOnFocus(false);
                            }
                            listActionTitle.get(position).setOnFocus(true);
                            adapterDialogActionTitle.notifyDataSetChanged();

                            // Same panel switch as the hot branch, with history in front.
                            rl_dialog_ActionLeftBg.setVisibility(View.GONE);
                            rl_dialog_ActionRightBg.setVisibility(View.GONE);
                            rl_PopularBg.setVisibility(View.GONE);
                            rl_SearchBg.setVisibility(View.GONE);
                            rl_HistoryBg.setVisibility(View.VISIBLE);

                            // Refetched on every tap. The reply decides between the list and the
                            // empty image.
                            network_selectHistoryActionList();
                            break;
                        default:
                            //动作数据
                            rl_HistoryBg.setVisibility(View.GONE);
                            rl_PopularBg.setVisibility(View.GONE);
                            rl_SearchBg.setVisibility(View.GONE);

                            rl_dialog_ActionLeftBg.setVisibility(View.VISIBLE);
                            rl_dialog_ActionRightBg.setVisibility(View.VISIBLE);

                            for (int j = 0; j < listActionTitle.size(); j++) {
                                listActionTitle.get(j).setOnFocus(false);
                            }
                            // Resets the section index so that the detail reply focuses and passes
                            // the first section. When a preset action exists, that reply may move
                            // it again using rightTabId.
                            titlePosition=0;
                            listActionTitle.get(position).setOnFocus(true);
                            adapterDialogActionTitle.notifyDataSetChanged();

                            // This loads the left column for this tab. Its reply then auto-selects
                            // the preset left entry under tabIdA, or else the first one, and loads
                            // that entry's right-hand sections.
                            network_selectChildActionTabTwoList(data.getTabId());
                            break;
                    }
                }
                return false;
            }
        });
        //下方 左侧
        adapterDialogActionLeft.setSelectedListener(new Adapter_Dialog_ActionLeft.OnItemFocusListener() {
            @Override
            public boolean onItemGoAdjust(int scrollAdjust) {return false;}
            @Override
            public boolean onItemSelected(int position, int Dowhat, Object obj, boolean scrollAdjust) {
                Entity_ActionTile data = (Entity_ActionTile) obj;
                if (data != null) {
                    // Only one left entry is focused at a time. Its flag is kept on the entity
                    // itself, which the adapter reads on redraw.
                    for (int i = 0; i < listLeft.size(); i++) {
                        listLeft.get(i).setOnFocus(false);
                    }
                    listLeft.get(position).setOnFocus(true);

                    // isLeaf is not sent to the server. It is carried through to
                    // redrawContribution so the right adapter can lay out that entry's sections.
                    network_selectActionTabDetailList(data.getTabId(), data.getIsLeaf());
                    // The request is asynchronous, so the left column redraws its new focus before
                    // the right panel changes.
                    adapterDialogActionLeft.notifyDataSetChanged();
                }
                return false;
            }
        });
        //右侧 右侧内容
        adapterActionRight.setSelectedListener(new Adapter_ActionRight.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int positionIndex, Object obj, boolean scrollAdjust, int titleActionId) {
                TabDetailAction data = (TabDetailAction) obj;
                if (data != null) {
                    // position is the section index in actionTypeLists. It is stored so that later
                    // picks from the hot, history and search lists report the same value.
                    titlePosition = position;
                    // Clears focus in every section, not just the tapped one, so only one action
                    // is highlighted across the whole right panel.
                    for (int i = 0; i < actionTypeLists.size(); i++) {
                        for (int j = 0; j < actionTypeLists.get(i).getActionList().size(); j++) {
                            actionTypeLists.get(i).getActionList().get(j).setOnFocus(false);
                        }
                    }
                    if (scrollAdjust) {
                        actionTypeLists.get(position).getActionList().get(positionIndex).setOnFocus(false);
                    }
                    actionTypeLists.get(position).getActionList().get(positionIndex).setOnFocus(true);
                    adapterActionRight.notifyDataSetChanged();

                    // Copies nine fields from the tapped action. The emoji id becomes a String,
                    // and all other values pass through unchanged. The hot, history and search
                    // listeners build the same object from their own lists.
                    SelfieAction multiIdList = new SelfieAction();
                    multiIdList.setActionId(data.getActionId());
                    multiIdList.setEmojiId(String.valueOf(data.getEmojiId()));
                    multiIdList.setPositionX(data.getPositionX());
                    multiIdList.setPositionY(data.getPositionY());
                    multiIdList.setPositionZ(data.getPositionZ());
                    multiIdList.setRotationY(data.getRotationY());
                    multiIdList.setRotationZ(data.getRotationZ());
                    multiIdList.setRotationX(data.getRotationX());
                    multiIdList.setActionLength(data.getActionLength());

                    // Reports the action together with the section index it came from.
                    if (Listener != null) {
                        Listener.selectAction(multiIdList,titlePosition);
                    }
                }
                return false;
            }
        });
        //    热度 内容
        adapterActionHot.setSelectedListener(new Adapter_ActionHot.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int positionIndex, Object obj, boolean scrollAdjust, int option) {
                TabDetailAction data = (TabDetailAction) obj;
                if (data != null) {
                    // Hot data is a list of sections, each holding its own action list. The outer
                    // index is position and the inner one is positionIndex.
                    for (int i = 0; i < actionHotTileList.size(); i++) {
                        for (int j = 0; j < actionHotTileList.get(i).getActionList().size(); j++) {
                            actionHotTileList.get(i).getActionList().get(j).setOnFocus(false);
                        }
                    }
                    actionHotTileList.get(position).getActionList().get(positionIndex).setOnFocus(true);

                    // Redraws the right action panel as well as the hot panel.
                    adapterActionRight.notifyDataSetChanged();
                    adapterActionHot.notifyDataSetChanged();

                    SelfieAction multiIdList = new SelfieAction();
                    multiIdList.setActionId(data.getActionId());
                    multiIdList.setEmojiId(String.valueOf(data.getEmojiId()));
                    multiIdList.setPositionX(data.getPositionX());
                    multiIdList.setPositionY(data.getPositionY());
                    multiIdList.setPositionZ(data.getPositionZ());
                    multiIdList.setRotationY(data.getRotationY());
                    multiIdList.setRotationZ(data.getRotationZ());
                    multiIdList.setRotationX(data.getRotationX());
                    multiIdList.setActionLength(data.getActionLength());

                    if (Listener != null) {
                        // titlePosition here is not a hot-list index. It is the last section
                        // picked in the right panel, or the value left by a tab change or the
                        // detail reply.
                        Listener.selectAction(multiIdList,titlePosition);
                    }
                }
                return false;
            }
        });
        //    历史 内容
        adapterActionDetail.setSelectedListener(new Adapter_ActionDetail.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, Object obj, boolean scrollAdjust) {
                TabDetailAction data = (TabDetailAction) obj;
                if (data != null) {
                    // History is a flat list, so the adapter position indexes it directly.
                    for (int i = 0; i < tabDetailActionArrayList.size(); i++) {
                        tabDetailActionArrayList.get(i).setOnFocus(false);
                    }
                    tabDetailActionArrayList.get(position).setOnFocus(true);
                    // Redraws the history list so the new focus shows.
                    adapterActionDetail.notifyDataSetChanged();

                    SelfieAction multiIdList = new SelfieAction();
                    multiIdList.setActionId(data.getActionId());
                    multiIdList.setEmojiId(String.valueOf(data.getEmojiId()));
                    multiIdList.setPositionX(data.getPositionX());
                    multiIdList.setPositionY(data.getPositionY());
                    multiIdList.setPositionZ(data.getPositionZ());
                    multiIdList.setRotationY(data.getRotationY());
                    multiIdList.setRotationZ(data.getRotationZ());
                    multiIdList.setRotationX(data.getRotationX());
                    multiIdList.setActionLength(data.getActionLength());

                    if (Listener != null) {
                        // Sends the same fields as a right-panel pick, along with the last
                        // titlePosition.
                        Listener.selectAction(multiIdList,titlePosition);
                    }
                }
                return false;
            }
        });
        //    搜索 内容
        adapterSearchAction.setSelectedListener(new Adapter_SearchAction.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, Object obj, boolean scrollAdjust) {
                TabDetailAction data = (TabDetailAction) obj;
                if (data != null) {
                    // Search results are flat as well. Focus is cleared and set by the adapter
                    // position.
                    for (int i = 0; i < detailActionList.size(); i++) {
                        detailActionList.get(i).setOnFocus(false);
                    }
                    detailActionList.get(position).setOnFocus(true);
                    // Redraws the search list to show the new focus.
                    adapterSearchAction.notifyDataSetChanged();

                    SelfieAction multiIdList = new SelfieAction();
                    multiIdList.setActionId(data.getActionId());
                    multiIdList.setEmojiId(String.valueOf(data.getEmojiId()));
                    multiIdList.setPositionX(data.getPositionX());
                    multiIdList.setPositionY(data.getPositionY());
                    multiIdList.setPositionZ(data.getPositionZ());
                    multiIdList.setRotationY(data.getRotationY());
                    multiIdList.setRotationZ(data.getRotationZ());
                    multiIdList.setRotationX(data.getRotationX());
                    multiIdList.setActionLength(data.getActionLength());

                    if (Listener != null) {
                        // Reports the search pick with the current titlePosition.
                        Listener.selectAction(multiIdList,titlePosition);
                    }
                }
                return false;
            }
        });
        //玩家表情
        adapterDialogExpression.setSelectedListener(new Adapter_Dialog_Expression.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int what, Object obj, boolean scrollAdjust) {
                Entity_ExpressionBean data = (Entity_ExpressionBean) obj;
                if (data != null) {
                    // One expression focused at a time. The entity flags are what the adapter
                    // reads on redraw.
                    for (int i = 0; i < expression.size(); i++) {
                        expression.get(i).setOnFocus(false);
                    }
                    if (scrollAdjust) {
                        expression.get(position).setOnFocus(false);
                    }
                    // Keeps the last picked expression on the dialog.
                    expressionData = data;
                    expression.get(position).setOnFocus(true);
                    adapterDialogExpression.notifyDataSetChanged();

                    if (Listener != null) {
                        // Passes the numeric type built in initData. For example, the row at index
                        // 2 sends 3.
                        Listener.selectPlayerEmoJi(data.getExpressionType());
                    }
                }
                return false;
            }
            @Override
            public boolean onItemGoAdjust(int scrollAdjust) {
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the single-action and expression cards change the panels. The multi card has no
        // branch body, and the switch-role text sends output without changing the panels.
        switch (v.getId()) {
            case R.id.cv_single_personAction:
                //单个角色动作
                initialCardBackgroundColor(1);
                break;
            case R.id.cv_Multiple_peopleAction:
                //多人角色动作
                break;
            case R.id.cv_expression:
                //表情变幻
                initialCardBackgroundColor(3);
                break;
            case R.id.dialog_tv_switchRole:
                //多人角色动作
                MultiAction multiAction = new MultiAction();
                if (avatarMultiActionResponseList.size()>0){
                    multiAction.setAvatarMultiActionId(avatarMultiActionResponseList.get(0).getAvatarMultiActionId());
                }
                List<SelfieAction> list2=new ArrayList<>();
                list2.clear();
                // Each action copies its id, emoji id, the three position values and rotation Y.
                // Rotation X, rotation Z and action length are not copied here, unlike the
                // single-action picks.
                if (avatarMultiActionResponseList.size()>0 && avatarMultiActionResponseList.get(0).getActionList() != null && avatarMultiActionResponseList.get(0).getActionList().size()>0) {
                    for (int i = 0; i < avatarMultiActionResponseList.get(0).getActionList().size(); i++) {
                        SelfieAction multi=new SelfieAction();
                        multi.setActionId(avatarMultiActionResponseList.get(0).getActionList().get(i).getActionId());
                        multi.setEmojiId(String.valueOf(avatarMultiActionResponseList.get(0).getActionList().get(i).getEmojiId()));
                        multi.setPositionX(avatarMultiActionResponseList.get(0).getActionList().get(i).getPositionX());
                        multi.setPositionY(avatarMultiActionResponseList.get(0).getActionList().get(i).getPositionY());
                        multi.setPositionZ(avatarMultiActionResponseList.get(0).getActionList().get(i).getPositionZ());
                        multi.setRotationY(avatarMultiActionResponseList.get(0).getActionList().get(i).getRotationY());
                        list2.add(multi);
                    }
                }
                multiAction.setActionDataList(list2);

                if (Listener != null) {
                    // Sent every time the text is tapped, whether or not any actions were copied.
                    Listener.selectGotoAi(multiAction);
                }
                break;
            default:
                break;
        }
    }

    //修改左侧选择项背景颜色
    private void initialCardBackgroundColor(int cV) {
        // Resets all three cards to unselected colours first, so only the requested card is
        // highlighted afterward. A value other than 1, 2 or 3 leaves every card unselected and
        // leaves the panels as they were.
        cv_single_personAction.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
        cv_Multiple_peopleAction.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
        cv_expression.setCardBackgroundColor(Color.parseColor("#FFFFFF"));

        tv_single_personAction.setTextColor(Color.parseColor("#8685BC"));
        tv_Multiple_peopleAction.setTextColor(Color.parseColor("#8685BC"));
        tv_expression.setTextColor(Color.parseColor("#8685BC"));

        // Single-action mode shows the action panel and hides the list, the expression list and
        // the participate panel.
        if (cV == 1) {
            cv_single_personAction.setCardBackgroundColor(Color.parseColor("#8685BC"));
            tv_single_personAction.setTextColor(Color.parseColor("#FFFFFF"));
            cl_action_bg.setVisibility(View.VISIBLE);
            rl_dialog_listBg.setVisibility(View.GONE);
            rv_dialog_expression_List.setVisibility(View.GONE);
            cl_participate_bg.setVisibility(View.GONE);
        } else if (cV == 2) {
            cv_Multiple_peopleAction.setCardBackgroundColor(Color.parseColor("#8685BC"));
            tv_Multiple_peopleAction.setTextColor(Color.parseColor("#FFFFFF"));
            cl_action_bg.setVisibility(View.GONE);
            rl_dialog_listBg.setVisibility(View.VISIBLE);
            rv_dialog_expression_List.setVisibility(View.GONE);
        } else if (cV == 3) {
            cv_expression.setCardBackgroundColor(Color.parseColor("#8685BC"));
            tv_expression.setTextColor(Color.parseColor("#FFFFFF"));
            cl_action_bg.setVisibility(View.GONE);
            rl_dialog_listBg.setVisibility(View.GONE);
            cl_participate_bg.setVisibility(View.GONE);
            rv_dialog_expression_List.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Callbacks for the dialog's owner. selectClassA and selectClassB report the tab ids found for
     * a preset action.
     */
    public interface OnItemCloseListener {
        void selectTab(int parent);

        /**
         * position is the titlePosition current at the time of the pick. It indexes sections in
         * actionTypeLists.
         */
        void selectAction(SelfieAction multiIdList, int position);

        void selectMulti(MultiAction multiAction);
        void selectMultiAction(MultiAction multiAction);
        /**
         * Called from the dialog_tv_switchRole tap with the MultiAction built in onClick.
         */
        void selectGotoAi(MultiAction multiAction);

        /**
         * Receives the type code from initData's table, not the row index.
         */
        void selectPlayerEmoJi(long expressionType);

        void selectClassA(long tabIdA);

        void selectClassB(long tabIdB);
    }

    public void refreshTab() {
    }

    public void refreshAction() {
    }


    /**
     * Found in initView. Every click target and panel toggled in this class is one of these
     * fields.
     */
    private CardView cv_single_personAction, cv_Multiple_peopleAction, cv_expression;
    private View_CustomRoundHeadView item_User_headImgMy, item_User_headImgTo;
    private AppCompatTextView tv_single_personAction, tv_Multiple_peopleAction, tv_expression, dialog_tv_switchRole;
    private ConstraintLayout cl_action_bg;
    private RelativeLayout rl_dialog_listBg;
    private ConstraintLayout cl_captureActionBg,cl_participate_bg;
    private RelativeLayout rl_dialog_ActionLeftBg, rl_dialog_ActionRightBg;
    private RelativeLayout rl_PopularBg, rl_HistoryBg, rl_SearchBg;

    /**
     * Index into actionTypeLists of the section being reported. A server title tap resets it to 0,
     * a right-panel pick sets it, and a detail reply can set it from rightTabId. It is passed to
     * the right adapter and to every selectAction call.
     */
    private int titlePosition;
    private RecyclerView rv_dialog_expression_List;
    private RecyclerView dialog_rec_actionTitle;
    private RecyclerView dialog_rec_actionLeft;
    private RecyclerView dialog_rec_actionRight;
    private RecyclerView dialog_rec_actionHistory;
    private RecyclerView dialog_rec_actionPopular;
    private RecyclerView dialog_rec_actionSearch;
    private RecyclerView dialog_rec_actionList;
    private AppCompatImageView dialog_Search_no_search;
    private AppCompatImageView dialog_img_no_search;
    private AppCompatImageView dialog_img_Popular_no_search;


    /**
     * Both stay 0 until the layer reply sets them. tabIdA is matched against title tab ids, and
     * tabIdB against left entries under tabIdA.
     */
    private long tabIdA;
    private long tabIdB;
    /**
     * Boxed so that null can mean the layer reply gave no section. Once set, nothing in this class
     * clears it.
     */
    private Integer rightTabId;

    private Adapter_Dialog_ActionTitle adapterDialogActionTitle;
    private Adapter_Dialog_ActionLeft adapterDialogActionLeft;
    private Adapter_ActionRight adapterActionRight;//动作的全部内容
    private Adapter_ActionDetail adapterActionDetail;
    private Adapter_ActionHot adapterActionHot;
    private Adapter_SearchAction adapterSearchAction;
    private Adapter_Dialog_EventAction adapterDialogCaptureAction;
    private Adapter_Dialog_Expression adapterDialogExpression;
    /**
     * The first three entries are the local search, hot and history items. Server tab k sits at
     * index k + 3.
     */
    private List<Entity_ActionTile> listActionTitle = new ArrayList<>();
    /**
     * Left column for the current title. It is cleared and refilled by each second-level reply.
     */
    private List<Entity_ActionTile> listLeft = new ArrayList<>();
    /**
     * Sections for the current left entry. Each one carries its own action list that the right
     * listener indexes.
     */
    private List<Entity_ActionTabDetail> actionTypeLists = new ArrayList<>();
    private List<TabDetailAction> tabDetailActionArrayList=new ArrayList<>();
    private List<Entity_ActionHot> actionHotTileList = new ArrayList<>();
    private List<TabDetailAction> detailActionList = new ArrayList<>();
    private List<Entity_ExpressionBean> expression=new ArrayList<>();
    private Entity_ExpressionBean expressionData=null;
    /**
     * Read only by the dialog_tv_switchRole branch of onClick, which uses its first entry.
     */
    private List<AvatarMultiActionResponse> avatarMultiActionResponseList=new ArrayList<>();

    /**
     * 请求动作三级列表
     */
    private void network_selectChildActionTabList() {
        // Sent without a parent id. The same payload type with setParentTabId loads the second
        // level.
        Network_SelectChildActionTabList requestPayload = new Network_SelectChildActionTabList();
        RequestManager.getInstance().requestListDataByGet(mCtx, requestPayload, Entity_ActionTile.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object obj, String o) {
                // Serialises the generic data back to JSON and parses it as a typed list. This
                // turns whatever the response model holds into Entity_ActionTile objects.
                List<Entity_ActionTile> responseMessages = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_ActionTile.class);
                // Clearing and refilling, rather than replacing, keeps the field pointing at the
                // same list object after the first reply.
                if (listActionTitle == null) {
                    listActionTitle = new ArrayList<Entity_ActionTile>();
                } else listActionTitle.clear();
                if (responseMessages != null && responseMessages.size() > 0) {
                    listActionTitle.addAll(responseMessages);
                }
                // The local entries are inserted after the server tabs are added, which pushes the
                // server tabs up by three. Their names match the "0", "1" and "2" cases in the
                // title listener.
                Entity_ActionTile data=new Entity_ActionTile();
                data.setTabName("0");
                listActionTitle.add(0,data);

                Entity_ActionTile data2=new Entity_ActionTile();
                data2.setTabName("1");
                listActionTitle.add(1,data2);

                Entity_ActionTile data3=new Entity_ActionTile();
                data3.setTabName("2");
                listActionTitle.add(2,data3);

                // Preset path. Whenever this reply arrives before the layer reply, tabIdA is still
                // 0.
                if (dialogListBean != null && StringUtil.isNotBlank(dialogListBean.getActionData().getActionId())) {
                    //默认选中动作
                    for (int i=0;i<listActionTitle.size();i++){
                        // Every title whose tab id equals tabIdA is focused, so duplicates would
                        // all be highlighted.
                        if (listActionTitle.get(i).getTabId()==tabIdA){
                            listActionTitle.get(i).setOnFocus(true);
                        }
                    }
                    //动作的title
                    rl_HistoryBg.setVisibility(View.GONE);
                    rl_PopularBg.setVisibility(View.GONE);
                    rl_SearchBg.setVisibility(View.GONE);

                    rl_dialog_ActionLeftBg.setVisibility(View.VISIBLE);
                    rl_dialog_ActionRightBg.setVisibility(View.VISIBLE);

                    // Loads the left column under tabIdA. That reply then focuses tabIdB inside
                    // it.
                    network_selectChildActionTabTwoList(tabIdA);

                } else {
                    // With no preset action, index 4 is focused and loaded. That is the second
                    // server tab; with fewer than two server tabs nothing is focused or loaded.
                    for (int i = 0; i < listActionTitle.size(); i++) {
                        if (i==4){
                            listActionTitle.get(i).setOnFocus(true);
                        }
                    }
                    //动作的title
                    rl_HistoryBg.setVisibility(View.GONE);
                    rl_PopularBg.setVisibility(View.GONE);
                    rl_SearchBg.setVisibility(View.GONE);

                    rl_dialog_ActionLeftBg.setVisibility(View.VISIBLE);
                    rl_dialog_ActionRightBg.setVisibility(View.VISIBLE);
                    // Redraws the focus on index 4 before redrawActionTab hands the list to the
                    // adapter again.
                    adapterDialogActionTitle.notifyDataSetChanged();
                    if (listActionTitle.size() > 4) {
                        network_selectChildActionTabTwoList(listActionTitle.get(4).getTabId());
                    }
                }
                // After a successful reply the list always holds at least the three local entries,
                // so the size check in redrawActionTab passes.
                redrawActionTab();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object o, String s) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    private void redrawActionTab() {
        // Guards against a null or empty list. After any success, neither case can occur.
        if (listActionTitle != null && listActionTitle.size() > 0) {
            adapterDialogActionTitle.setData(listActionTitle);
        }
    }


    /**
     * 热门数据
     */
    private void network_selectActionHotList() {
        // Sent with no parameters. The reply replaces actionHotTileList.
        Network_SelectActionHotList requestPayload = new Network_SelectActionHotList();
        RequestManager.getInstance().requestListDataByGet(mCtx, requestPayload, Entity_ActionHot.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object obj, String o) {
                // Same JSON round trip as the title reply, typed as Entity_ActionHot sections.
                List<Entity_ActionHot> responseMessages = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_ActionHot.class);
                if (actionHotTileList == null) {
                    actionHotTileList = new ArrayList<Entity_ActionHot>();
                } else actionHotTileList.clear();
                if (responseMessages != null && responseMessages.size() > 0) {
                    actionHotTileList.addAll(responseMessages);
                }

                // An empty or missing reply hides the list and shows the empty image instead.
                if (actionHotTileList != null && actionHotTileList.size() > 0) {
                    dialog_rec_actionPopular.setVisibility(View.VISIBLE);
                    dialog_img_Popular_no_search.setVisibility(View.GONE);
                    adapterActionHot.setData(actionHotTileList);
                }else{
                    dialog_rec_actionPopular.setVisibility(View.GONE);
                    dialog_img_Popular_no_search.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object o, String s) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 搜索数据
     */
    private void network_selectLikeActionNameList(String likeActionName) {
        Network_SelectLikeActionNameList requestPayload = new Network_SelectLikeActionNameList();
        // Requests the first page with a page size of 50.
        requestPayload.setLikeActionName(likeActionName);
        requestPayload.setPageNum(1);
        requestPayload.setPageSize(50);
        RequestManager.getInstance().requestListDataByGet(mCtx, requestPayload, TabDetailAction.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object obj, String o) {
                // Parsed as a flat list of actions, the same type the right panel's sections
                // contain.
                List<TabDetailAction> responseMessages = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), TabDetailAction.class);
                if (detailActionList == null) {
                    detailActionList = new ArrayList<TabDetailAction>();
                } else detailActionList.clear();
                if (responseMessages != null && responseMessages.size() > 0) {
                    detailActionList.addAll(responseMessages);
                }

                // Zero matches show the empty image in place of the results list.
                if (detailActionList != null && detailActionList.size() > 0) {
                    dialog_rec_actionSearch.setVisibility(View.VISIBLE);
                    dialog_Search_no_search.setVisibility(View.GONE);

                    adapterSearchAction.setData(detailActionList);
                }else{
                    dialog_rec_actionSearch.setVisibility(View.GONE);
                    dialog_Search_no_search.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object o, String s) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 历史数据
     */
    private void network_selectHistoryActionList() {
        // Sent with no parameters. The reply replaces tabDetailActionArrayList.
        Network_SelectHistoryActionList requestPayload = new Network_SelectHistoryActionList();
        RequestManager.getInstance().requestListDataByGet(mCtx, requestPayload, TabDetailAction.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object obj, String o) {
                // Parsed as a flat list of TabDetailAction objects.
                List<TabDetailAction> responseMessages = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), TabDetailAction.class);
                if (tabDetailActionArrayList == null) {
                    tabDetailActionArrayList = new ArrayList<TabDetailAction>();
                } else tabDetailActionArrayList.clear();
                if (responseMessages != null && responseMessages.size() > 0) {
                    tabDetailActionArrayList.addAll(responseMessages);
                }

                // With no history, the empty image is shown instead of the list.
                if (tabDetailActionArrayList != null && tabDetailActionArrayList.size() > 0) {
                    dialog_rec_actionHistory.setVisibility(View.VISIBLE);
                    dialog_img_no_search.setVisibility(View.GONE);

                    adapterActionDetail.setData(tabDetailActionArrayList);
                }else{
                    dialog_rec_actionHistory.setVisibility(View.GONE);
                    dialog_img_no_search.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object o, String s) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 请求动作三级二级列表
     */
    private void network_selectChildActionTabTwoList(long parentTabId) {
        // Same payload as the title request, plus the parent tab id, so the reply is the left
        // column under that tab.
        Network_SelectChildActionTabList requestPayload = new Network_SelectChildActionTabList();
        requestPayload.setParentTabId(parentTabId);
        RequestManager.getInstance().requestListDataByGet(mCtx, requestPayload, Entity_ActionTile.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object obj, String o) {
                // Parsed into Entity_ActionTile, the same type used for titles.
                List<Entity_ActionTile> responseMessages = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_ActionTile.class);
                // Cleared in place so the left listener, which indexes listLeft by position, sees
                // the new entries.
                if (listLeft == null) {
                    listLeft = new ArrayList<>();
                } else listLeft.clear();
                if (responseMessages != null && responseMessages.size() > 0) {
                    listLeft.addAll(responseMessages);
                }

                // The preset left entry (tabIdB under tabIdA), or else the first one, is focused and
                // its sections are requested. If the reply is empty, no section request is sent
                // and the right panel keeps its previous content.
                if (listLeft.size()>0){
                    int leftIndex = 0;
                    for (int i = 0; i < listLeft.size(); i++) {
                        if (parentTabId == tabIdA && listLeft.get(i).getTabId() == tabIdB) {
                            leftIndex = i;
                        }
                    }
                    // Kept on the callback object. The next request reads isLeaf straight from the
                    // entry.
                    isLeaf = listLeft.get(leftIndex).getIsLeaf();
                    listLeft.get(leftIndex).setOnFocus(true);//请求二级列表
                    network_selectActionTabDetailList(listLeft.get(leftIndex).getTabId(), listLeft.get(leftIndex).getIsLeaf());
                }
                // Called after the focus is set, so the first draw already shows the chosen entry.
                // An empty reply still redraws the column as empty.
                adapterDialogActionLeft.setData(listLeft);
            }
            private int isLeaf;
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object o, String s) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 获取主节点下的二级子节点请求子节点列表id
     */
    private void network_selectActionTabDetailList(long tabId, int isLeaf) {
        // Only the tab id is sent. isLeaf stays captured for the redraw when the reply comes back.
        Network_SelectActionTabDetailList requestPayload = new Network_SelectActionTabDetailList();
        requestPayload.setTabId(tabId);
        RequestManager.getInstance().requestListDataByGet(mCtx, requestPayload, Entity_ActionTabDetail.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object obj, String o) {
                // Parsed into sections, each with its own action list.
                List<Entity_ActionTabDetail> responseMessages = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_ActionTabDetail.class);
                // Cleared in place so the right and hot listeners keep indexing the same list
                // object.
                if (actionTypeLists == null) {
                    actionTypeLists = new ArrayList<>();
                } else actionTypeLists.clear();
                if (responseMessages != null && responseMessages.size() > 0) {
                    actionTypeLists.addAll(responseMessages);
                }

                // Runs on every detail reply while a preset action exists, not only the first, so
                // later tab switches also search for the preset action.
                if (dialogListBean != null && StringUtil.isNotBlank(dialogListBean.getActionData().getActionId())) {
                    LogManager.i("重新打开选中的titlePosition== "+titlePosition);
                    // The last section whose tab id equals rightTabId wins. For sections with tab
                    // ids [3, 7, 9] and rightTabId 7, titlePosition becomes 1. With no match it
                    // keeps its earlier value, which is 0 after a title tap.
                    if (rightTabId != null) {
                        for (int i = 0; i < actionTypeLists.size(); i++) {
                            if (rightTabId.intValue() == actionTypeLists.get(i).getTabId()) {
                                titlePosition = i;
                            }
                        }
                    }

                    // The size check keeps titlePosition inside the list before indexing. Every
                    // action in that section whose id equals the preset id is focused.
                    if (actionTypeLists.size()>titlePosition&&actionTypeLists.get(titlePosition).getActionList()!=null&&actionTypeLists.get(titlePosition).getActionList().size()>0){
                        for (int i = 0; i < actionTypeLists.get(titlePosition).getActionList().size(); i++) {
                            if (dialogListBean.getActionData().getActionId().equals(actionTypeLists.get(titlePosition).getActionList().get(i).getActionId())) {
                                actionTypeLists.get(titlePosition).getActionList().get(i).setOnFocus(true);//设置选中状态
                            }
                        }
                    }
                } else if (actionTypeLists.size() > 0 && actionTypeLists.get(0).getActionList() != null && actionTypeLists.get(0).getActionList().size() > 0) {
                    actionTypeLists.get(0).getActionList().get(0).setOnFocus(true);//设置选中状态
                }
                // An empty reply is redrawn too, so the right panel drops the sections from the
                // previous tab.
                redrawContribution(isLeaf);
            }
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object o, String s) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    private void redrawContribution(int isLeaf) {
        // Passes the sections, the left entry's isLeaf and the current titlePosition together, so
        // the right adapter draws from the same section index the listener will report.
        if (actionTypeLists != null) {
            adapterActionRight.setData(actionTypeLists, isLeaf,titlePosition);
        }
    }

    /**
     * 根据动作id查询动作图层id
     * 请求动作列表
     */
    private void network_findActionLayer(String actionId) {
        Network_FindActionLayer requestPayload = new Network_FindActionLayer();
        requestPayload.setActionId(actionId);
        // Uses the single-object request, and the callback receives the parsed ActionLayer as obj.
        RequestManager.getInstance().requestComDataByGet(mCtx, requestPayload, ActionLayer.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object obj, String o) {
                // A null result skips everything below, including the second title request.
                ActionLayer bean=(ActionLayer) obj;
                if (bean!=null){
                    if (bean.getTitleTabId()!=null){
                        // Each id is narrowed with intValue and then stored in a long field.
                        tabIdA = bean.getTitleTabId().intValue();
                        if (Listener != null) {
                            // The owner learns the title tab id before the dialog reloads its own
                            // lists.
                            Listener.selectClassA(tabIdA);
                        }
                    }
                    if (bean.getLeftTabId()!=null){
                        tabIdB = bean.getLeftTabId().intValue();
                        if (Listener != null) {
                            // Reports the left tab id found for the preset action.
                            Listener.selectClassB(tabIdB);
                        }
                    }

                    // Keeps any earlier value when the reply has no right tab id.
                    if (bean.getRightTabId() != null) {
                        rightTabId = bean.getRightTabId();
                    }
                    //拿到 tabIdA, tabIdB 后重新请求动作列表
                    network_selectChildActionTabList();
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object o, String s) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }
}
