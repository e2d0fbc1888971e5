/*
 * Shows a bottom popup where the user picks Unity script materials; only the action tab loads
 * data, while the emoji, prop and role tabs show a toast. The constructor binds three tag rows, a
 * bottom tag row and the material list, then requests the tag tree. That response fills the rows,
 * and findLeafLabels picks the first leaf tag, whose actions a second request loads into the
 * material list. Picking a tag in any row goes down to a leaf and loads its actions. Picking an
 * action shows its own tags in the bottom row, and choosing one of those fetches that tag's
 * parents to rebuild the upper rows, while UnityMaterialSelectedListener gets selections and the
 * close or confirm result.
 */
package com.calnonor.app.ui.popwindow;

import static android.util.TypedValue.COMPLEX_UNIT_SP;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.IntDef;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Action_Tag;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.datamodel.base.UnityMaterialModel;
import com.calnonor.app.datamodel.unityscript.ActionModelEntity;
import com.calnonor.app.datamodel.unityscript.EmojiModelEntity;
import com.calnonor.app.datamodel.unityscript.ItemModelEntity;
import com.calnonor.app.datamodel.unityscript.RoleModelEntity;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindActionListByTagId_Request;
import com.calnonor.app.networkutils.networkmodel.Network_FindActionListByTagId_Response;
import com.calnonor.app.networkutils.networkmodel.Network_FindActionTagParentTree_Request;
import com.calnonor.app.networkutils.networkmodel.Network_FindActionTagTree_Request;
import com.calnonor.app.networkutils.networkmodel.Network_FindEmojiList_Request;
import com.calnonor.app.networkutils.networkmodel.Network_ScriptTotalRecordForMe_Response;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.adapter.Adapter_UnityEditor_MaterialList;
import com.calnonor.app.ui.adapter.Adapter_UnityEditor_actionTagList;
import com.calnonor.app.ui.adapter.Adapter_UnityEditor_mainActionLabel;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.utils.DisplayUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * One onClick serves all six buttons and tells them apart by view id. The fields below hold the
 * views and adapters bound by initView and the lists filled by the request callbacks.
 */
public class PopWindow_Unity_MaterialEditor extends PopupWindow implements View.OnClickListener {

    /**
     * Material type codes. The material list adapter gets one of these in setData and hands it
     * back as return_type, which unityMaterialListener passes to onSelected and switches on. Only
     * 1 and 2 are passed to setData here.
     */
    public static final int MATERIAL_TYPE_ACTION    = 1;
    public static final int MATERIAL_TYPE_EMOJI     = 2;
    public static final int MATERIAL_TYPE_PROP      = 3;
    public static final int MATERIAL_TYPE_ROLE      = 4;


    /**
     * GET --> 请求类别标签树列表
     * Action 第一标签层数
     */
    private RecyclerView rv_UMEPop_actionMainTags;
    /**
     * Adapter of the top tag row. requestActionLabelsTree gives it the first level of the tree,
     * and requestParentTree focuses a chosen tag's top-level ancestor in it.
     */
    private Adapter_UnityEditor_mainActionLabel adapter_unityEditor_mainActionLabel;
    /**
     * Action 第二标签层数
     */
    private RecyclerView rl_UMEPop_secActionTagList;
    /**
     * Adapter of the second tag row, filled with the children of a chosen top-row tag or with the
     * siblings rebuilt by requestParentTree.
     */
    private Adapter_UnityEditor_mainActionLabel adapter_unityEditor_mainActionLabel1;
    /**
     * 第三标签层数
     */
    private RecyclerView rl_UMEPop_secActionTagList2;
    /**
     * Adapter of the third tag row. When the chosen tag has nothing below it, this row gets
     * secActionTagList, and this class adds nothing to that list.
     */
    private Adapter_UnityEditor_mainActionLabel adapter_unityEditor_mainActionLabel2;
    /**
     * 数据存放
     */
    private final List<Action_Tag> secActionTagList = new ArrayList<>();

    /**
     * 底部Action标签集合
     */
    private RecyclerView rv_UMEPop_actionLabels;
    /**
     * 选中动作的标签列表
     */
    private Adapter_UnityEditor_actionTagList adapter_actionTagListForAction;
    /**
     * 与标签Id对应的动作列表
     */
    private RecyclerView rv_UMEPop_materialList;
    /**
     * Action 列表
     */
    private Adapter_UnityEditor_MaterialList adapter_unityEditor_materialList;
    /**
     * 表情列表
     * Emoji
     */
    private JSONArray emojiJSONArray = null;
    /**
     * 道具列表
     * Prop
     */
    private List<ItemModelEntity> itemModelEntities;
    /**
     * 角色列表
     * Role
     */
    private List<RoleModelEntity> roleModelEntities;

    /**
     * 标题
     */
    private AppCompatTextView tv_UMEPop_title;
    /**
     * 关闭按钮
     */
    private AppCompatImageView img_UMEPop_closetBtn;
    /**
     * 动作按钮
     */
    private AppCompatTextView tv_UMEPop_showAction;
    /**
     * 表情按钮
     */
    private AppCompatTextView tv_UMEPop_showEmoji;
    /**
     * 道具按钮
     */
    private AppCompatTextView tv_UMEPop_showProp;
    /**
     * 指定角色按钮
     */
    private AppCompatTextView tv_UMEPop_appointRole;
    /**
     * 列表为空提示
     */
    private AppCompatTextView tv_UMEPop_materialListEmpty;
    /**
     * 提交编辑按钮
     */
    private AppCompatImageView img_UMEPop_confirmBtn;



    /**
     * Root of the inflated layout, set by initView and used as the popup content only when
     * initView returns true.
     */
    private View containerView;
    /**
     * Attributes of the host window, fetched again on each showWindowInDefault call.
     */
    private WindowManager.LayoutParams params;
    /**
     * Must be an Activity, because showWindowInDefault casts it to reach the window and its
     * content view.
     */
    private final Context mCtx;
    /**
     * May stay null; every call on it is guarded.
     */
    private UnityMaterialSelectedListener mListener;

    /**
     * Last item picked in the material list, written by unityMaterialListener before the listener
     * is notified.
     */
    private UnityMaterialModel curSelected;
    /**
     * 粗略标签树
     */
    private List<Action_Tag> actionTagListTree;
    /**
     * Actions of the current leaf tag. The first successful requestActionList response creates it,
     * later responses clear and refill it in place, and redrawActionList reads it.
     */
    private JSONArray actionJSONArray = null;



    /**
     * Popup setup runs only when initView returns true. The popup takes full width, wraps its
     * content's height, and gets a transparent background and an animation style from resources.
     */
    public PopWindow_Unity_MaterialEditor(Context mCtx) {
        super();
        this.mCtx = mCtx;
        if (initView()) {
            setContentView(containerView);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setFocusable(true);
            setOutsideTouchable(false);
            setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mCtx, R.color.default_color_transparent)));
            // 动画效果
            setAnimationStyle(R.style.shop_popup_window_anim);
        }


        // Opens on the action tab: the top tag row is visible and the title text is set but kept
        // hidden.
        rv_UMEPop_actionMainTags.setVisibility(View.VISIBLE);
        tv_UMEPop_title.setText("动作类型");
        tv_UMEPop_title.setVisibility(View.GONE);

        // 初始化数据
        initData();
    }

    /**
     * Anchors the popup at the bottom of the activity's content view, raised 10 dp from the edge
     * with no horizontal shift. mCtx must be an Activity, or the cast throws ClassCastException.
     */
    public void showWindowInDefault() {
        // 这里就定位某个位置弹出了，并且showAtLocation是以坐标点为Gravity中心的
        showAtLocation(
                (View) ((Activity)mCtx).getWindow().getDecorView().findViewById(android.R.id.content),
                Gravity.BOTTOM, DisplayUtil.dip2px(mCtx, 0),
                DisplayUtil.dip2px(mCtx, 10));

        // 设置背景层透明度 1.0f 表示完全不透明; 0.0f 表示完全透明
        params = ((Activity)mCtx).getWindow().getAttributes();
        // Sets the host window's alpha to 1.0f, so the activity behind the popup is not dimmed
        // while it shows.
        params.alpha = 1.0f;
        ((Activity)mCtx).getWindow().setAttributes(params);
    }

    /**
     * Turns a layout dimension into a MeasureSpec. WRAP_CONTENT becomes UNSPECIFIED, and any other
     * value becomes EXACTLY, with the size taken from the low bits of that value. For example, 300
     * px gives an EXACTLY spec of size 300.
     */
    private static int makeDropDownMeasureSpec(int measureSpec)
    {
        int mode =getDropDownMeasureSpecMode(measureSpec);
        int size = View.MeasureSpec.getSize(measureSpec);
        return View.MeasureSpec.makeMeasureSpec(size,mode);
    }
    private static int getDropDownMeasureSpecMode(int measureSpec)
    {
        // Compares the raw value to WRAP_CONTENT (-2) before any masking, so only that exact
        // constant gives UNSPECIFIED; MATCH_PARENT and pixel sizes all give EXACTLY.
        if (measureSpec==ViewGroup.LayoutParams.WRAP_CONTENT) {
            return View.MeasureSpec.UNSPECIFIED;
        }
        return View.MeasureSpec.EXACTLY;
    }

    /**
     * Binds every view and adapter, then calls initListener. Any exception is printed and returned
     * as false, which makes the constructor skip popup setup.
     */
    private boolean initView() {
        try {
            LayoutInflater inflater = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so the root's layout params from XML aren't applied;
            // the constructor sets the popup's width and height instead.
            containerView = inflater.inflate(R.layout.pop_layout_unity_materialeditor, null);
            // Each horizontal row gets its own LinearLayoutManager, because RecyclerView rejects a
            // layout manager that is already attached to another RecyclerView.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mCtx);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rl_UMEPop_secActionTagList = containerView.findViewById(R.id.rl_UMEPop_secActionTagList);
            rl_UMEPop_secActionTagList.setLayoutManager(linearLayoutManager);
            adapter_unityEditor_mainActionLabel1 = new Adapter_UnityEditor_mainActionLabel(mCtx);
            rl_UMEPop_secActionTagList.setAdapter(adapter_unityEditor_mainActionLabel1);
            LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mCtx);
            linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
            rl_UMEPop_secActionTagList2 = containerView.findViewById(R.id.rl_UMEPop_secActionTagList2);
            rl_UMEPop_secActionTagList2.setLayoutManager(linearLayoutManager2);
            adapter_unityEditor_mainActionLabel2 = new Adapter_UnityEditor_mainActionLabel(mCtx);
            rl_UMEPop_secActionTagList2.setAdapter(adapter_unityEditor_mainActionLabel2);

            rv_UMEPop_actionLabels = containerView.findViewById(R.id.rv_UMEPop_actionLabels);
            LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(mCtx);
            linearLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_UMEPop_actionLabels.setLayoutManager(linearLayoutManager3);
            adapter_actionTagListForAction = new Adapter_UnityEditor_actionTagList(mCtx);
            rv_UMEPop_actionLabels.setAdapter(adapter_actionTagListForAction);

            tv_UMEPop_title = containerView.findViewById(R.id.tv_UMEPop_title);
            rv_UMEPop_actionMainTags = containerView.findViewById(R.id.rv_UMEPop_actionMainTags);
            LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(mCtx);
            linearLayoutManager4.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_UMEPop_actionMainTags.setLayoutManager(linearLayoutManager4);
            adapter_unityEditor_mainActionLabel = new Adapter_UnityEditor_mainActionLabel(mCtx);
            rv_UMEPop_actionMainTags.setAdapter(adapter_unityEditor_mainActionLabel);
            rv_UMEPop_materialList = containerView.findViewById(R.id.rv_UMEPop_materialList);
            adapter_unityEditor_materialList = new Adapter_UnityEditor_MaterialList(mCtx);
            rv_UMEPop_materialList.setAdapter(adapter_unityEditor_materialList);
            tv_UMEPop_materialListEmpty = containerView.findViewById(R.id.tv_UMEPop_materialListEmpty);

            img_UMEPop_closetBtn = containerView.findViewById(R.id.img_UMEPop_closetBtn);
            tv_UMEPop_showAction = containerView.findViewById(R.id.tv_UMEPop_showAction);
            tv_UMEPop_showEmoji = containerView.findViewById(R.id.tv_UMEPop_showEmoji);
            tv_UMEPop_showProp = containerView.findViewById(R.id.tv_UMEPop_showProp);
            tv_UMEPop_appointRole = containerView.findViewById(R.id.tv_UMEPop_appointRole);
            img_UMEPop_confirmBtn = containerView.findViewById(R.id.img_UMEPop_confirmBtn);
            // Listeners are set last, after every adapter and button they reference has been
            // bound.
            initListener();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 标签层级
     */
    public static int actionLayerCount = 0;
    /**
     * Wires the four tag-row adapters, the material list and the six buttons, and every row
     * listener returns false. A tag whose getIsLeaf() is 10 is fetched directly; any other tag is
     * walked down its first-child chain by findLeafLabels to find the tag to fetch.
     */
    private void initListener() {
        // Bottom row, which shows the chosen action's tags. Only tags with getIsLeaf() 10 react:
        // requestParentTree rebuilds the upper rows around the tag, and requestActionList loads
        // its actions. Both requests run at once, so the rows and the list update in whichever
        // order the responses arrive.
        adapter_actionTagListForAction.setSelectedListener((selected_position, return_type, item_obj) -> {
            if (item_obj != null) {
                Action_Tag actionTagEntity = (Action_Tag) item_obj;
                if (actionTagEntity == null) return false;
                if (actionTagEntity.getIsLeaf() == 10) {
                    LogManager.i("actionTagEntity ::: \n" + JSON.toJSONString(actionTagEntity));
                    requestParentTree(actionTagEntity);
                    requestActionList(actionTagEntity);

                }
            }
            return false;
        });
        adapter_unityEditor_mainActionLabel.setSelectedListener((selected_position, return_type, item_obj) -> {
            Action_Tag actionTagEntity = (Action_Tag) item_obj;
            if (actionTagEntity != null) {
                // A top tag with getIsLeaf() 10 has its actions loaded and row three reset to
                // secActionTagList, while row two keeps what it showed.
                if (actionTagEntity.getIsLeaf() == 10) {
                    requestActionList(actionTagEntity);
                    adapter_unityEditor_mainActionLabel2.setData(secActionTagList);
                } else {
                    // Otherwise row two shows the tag's children and row three the first child's
                    // children, and then the first leaf down that chain is fetched. get(0) needs
                    // the tag to have at least one child. Example: A with children [B, C], where B
                    // has [D, E] and D is 10, gives row two [B, C], row three [D, E], and D is
                    // focused and fetched.
                    adapter_unityEditor_mainActionLabel1.setData(actionTagEntity.getChildren());
                    Action_Tag action_tag = actionTagEntity.getChildren().get(0);
                    adapter_unityEditor_mainActionLabel2.setData(action_tag.getChildren());
                    Action_Tag leaf_label = findLeafLabels(actionTagEntity.getChildren());
                    requestActionList(leaf_label);
                }
            }

            return false;
        });
        adapter_unityEditor_mainActionLabel1.setSelectedListener((selected_position, return_type, item_obj) -> {
            Action_Tag actionTagEntity = (Action_Tag) item_obj;
            if (actionTagEntity != null) {
                // Row two works like the top row one level down: a leaf loads its actions and
                // resets row three, and any other tag fills row three with its children and
                // fetches the first leaf below it. Row one is left unchanged.
                if (actionTagEntity.getIsLeaf() == 10) {
                    requestActionList(actionTagEntity);
                    adapter_unityEditor_mainActionLabel2.setData(secActionTagList);
                } else {
                    adapter_unityEditor_mainActionLabel2.setData(actionTagEntity.getChildren());
                    Action_Tag leaf_label = findLeafLabels(actionTagEntity.getChildren());
                    requestActionList(leaf_label);
                }

            }

            return false;
        });
        adapter_unityEditor_mainActionLabel2.setSelectedListener((selected_position, return_type, item_obj) -> {
            Action_Tag actionTagEntity = (Action_Tag) item_obj;
            if (actionTagEntity != null) {
                // Row three changes no rows; it only loads actions for the tag itself or for the
                // first leaf below it.
                if (actionTagEntity.getIsLeaf() == 10) {
                    requestActionList(actionTagEntity);
                } else {
                    Action_Tag leaf_label = findLeafLabels(actionTagEntity.getChildren());
                    requestActionList(leaf_label);
                }
            }

            return false;
        });
        adapter_unityEditor_materialList.setSelectedListener(unityMaterialListener);
        img_UMEPop_closetBtn.setOnClickListener(this);
        tv_UMEPop_showAction.setOnClickListener(this);
        tv_UMEPop_showEmoji.setOnClickListener(this);
        tv_UMEPop_showProp.setOnClickListener(this);
        tv_UMEPop_appointRole.setOnClickListener(this);
        img_UMEPop_confirmBtn.setOnClickListener(this);
    }

    /**
     * 初始化 默认指向动作集合
     */
    private void initData() {
        // 动作按钮加载默认
        // 默认显示动作对应的标签、内容列表
        // GET请求获取标签树
        requestActionLabelsTree();

        // Styles the action tab as selected with white text at 16 sp, the same style onClick gives
        // it, while unselected tabs get word_color_8C at 12 sp.
        tv_UMEPop_showAction.setTextColor(ContextCompat.getColor(mCtx,R.color.default_color_white));
        tv_UMEPop_showAction.setTextSize(COMPLEX_UNIT_SP, 16);

    }

    @Override
    public void onClick(View view) {
        // Every click first resets all four tabs to the unselected style. Only the action tab sets
        // itself back to selected, so close, confirm and the other three tabs leave every tab
        // unselected.
        tv_UMEPop_showAction.setTextColor(ContextCompat.getColor(mCtx,R.color.word_color_8C));
        tv_UMEPop_showAction.setTextSize(COMPLEX_UNIT_SP, 12);
        tv_UMEPop_showEmoji.setTextColor(ContextCompat.getColor(mCtx,R.color.word_color_8C));
        tv_UMEPop_showEmoji.setTextSize(COMPLEX_UNIT_SP, 12);
        tv_UMEPop_showProp.setTextColor(ContextCompat.getColor(mCtx,R.color.word_color_8C));
        tv_UMEPop_showProp.setTextSize(COMPLEX_UNIT_SP, 12);
        tv_UMEPop_appointRole.setTextColor(ContextCompat.getColor(mCtx,R.color.word_color_8C));
        tv_UMEPop_appointRole.setTextSize(COMPLEX_UNIT_SP, 12);

        switch (view.getId()) {
            // Close sends onCompleted(false) and confirm sends onCompleted(true), and both dismiss
            // only after notifying.
            case R.id.img_UMEPop_closetBtn:
                if (mListener != null) {
                    mListener.onCompleted(false);
                }
                dismiss();

                break;
            case R.id.tv_UMEPop_showAction:
                tv_UMEPop_showAction.setTextColor(ContextCompat.getColor(mCtx,R.color.default_color_white));
                tv_UMEPop_showAction.setTextSize(COMPLEX_UNIT_SP, 16);

                rv_UMEPop_actionMainTags.setVisibility(View.VISIBLE);
                tv_UMEPop_title.setText("动作类型");
                tv_UMEPop_title.setVisibility(View.GONE);

                // 默认显示动作对应的标签、内容列表
                // GET请求获取标签树
                actionLayerCount = 0;
                // Requests the whole tree again on each tap, which replaces the rows and fetches
                // the first leaf's actions again.
                requestActionLabelsTree();
                break;
            case R.id.tv_UMEPop_showEmoji:
                // The emoji, prop and role tabs hide the bottom action-tag row and show a toast,
                // while the tag rows and material list keep their content.
                rv_UMEPop_actionLabels.setVisibility(View.GONE);
                ToastUtil.toastLongMessage("即将开放");

                break;
            case R.id.tv_UMEPop_showProp:
                rv_UMEPop_actionLabels.setVisibility(View.GONE);
                ToastUtil.toastLongMessage("即将开放");

                break;
            case R.id.tv_UMEPop_appointRole:
                rv_UMEPop_actionLabels.setVisibility(View.GONE);
                ToastUtil.toastLongMessage("即将开放");

                break;
            case R.id.img_UMEPop_confirmBtn:
                if (mListener != null) {
                    mListener.onCompleted(true);
                }
                dismiss();
                break;
        }
    }

    /**
     * Replaces any earlier listener. Passing null turns notifications off, because every call
     * checks for null.
     */
    public void setUnityMaterialSelectedListener(UnityMaterialSelectedListener listener) {
        mListener = listener;
    }

    /**
     * onSelected gets the material type code and the picked item each time the material list
     * reports a selection. onCompleted tells whether the popup closed by the confirm button (true)
     * or the close button (false).
     */
    public interface UnityMaterialSelectedListener {
        void onSelected(int materialType, UnityMaterialModel unityMaterialModel);

        void onCompleted(boolean isSubmitBtn);
    }

    /**
     * 动作列表回调
     */
    private final OnItemSelectedListener unityMaterialListener = (selected_position, return_type, item_obj) -> {
        // item_obj must be a UnityMaterialModel, or this cast throws ClassCastException. The
        // listener is notified before the type-specific handling below.
        curSelected = (UnityMaterialModel) item_obj;
        if (mListener != null) {
            mListener.onSelected(return_type, curSelected);
        }
        switch (return_type) {
            // For an action, its own tag list fills the bottom row, and picking a leaf tag there
            // moves the upper rows to that tag.
            case MATERIAL_TYPE_ACTION:
                ActionModelEntity actionModelEntity = (ActionModelEntity) item_obj;
                if (actionModelEntity != null) {
                    rv_UMEPop_actionLabels.setVisibility(View.VISIBLE);
                    adapter_actionTagListForAction.setData(actionModelEntity.getActionTagList());
                }

                break;
            case MATERIAL_TYPE_EMOJI:
                EmojiModelEntity emojiModelEntity = (EmojiModelEntity) item_obj;

                break;
        }

        return false;
    };

    /**
     * Fills the three rows along the first-child chain. Row two gets the first top tag's children
     * and row three gets that child's first child's children, each only when the parent has
     * getIsLeaf() 20. Otherwise row three is emptied.
     */
    private void redrawActionLabels () {
        // A null or empty tree leaves all three rows as they were.
        if (actionTagListTree != null && actionTagListTree.size() > 0) {
            adapter_unityEditor_mainActionLabel.setData(actionTagListTree);
            Action_Tag firstLabel = actionTagListTree.get(0);
            if (firstLabel != null && firstLabel.getIsLeaf() == 20) {
                adapter_unityEditor_mainActionLabel1.setData(firstLabel.getChildren());
            }
            // The first child is looked up whatever the top tag's getIsLeaf() value, so a first
            // tag that has children but isn't 20 still decides row three.
            Action_Tag firstChildLabel = (firstLabel != null && firstLabel.getChildren() != null
                    && firstLabel.getChildren().size() > 0) ? firstLabel.getChildren().get(0) : null;
            if (firstChildLabel != null && firstChildLabel.getIsLeaf() == 20) {
                adapter_unityEditor_mainActionLabel2.setData(firstChildLabel.getChildren());
            } else {
                adapter_unityEditor_mainActionLabel2.setData(secActionTagList);
            }
        }
    }
    // 刷新动作列表
    private void redrawActionList() {
        // An empty result hides the list and shows the empty hint without clearing the adapter, so
        // its old items stay bound while hidden.
        if (actionJSONArray != null && actionJSONArray.size() > 0) {
            rv_UMEPop_materialList.setVisibility(View.VISIBLE);
            tv_UMEPop_materialListEmpty.setVisibility(View.GONE);
            adapter_unityEditor_materialList.setData(MATERIAL_TYPE_ACTION, actionJSONArray, true);
        } else {
            rv_UMEPop_materialList.setVisibility(View.GONE);
            tv_UMEPop_materialListEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 请求标签树列表
     */
    private void requestActionLabelsTree() {
        // tagId 0 asks for the tree from its root. The callback doesn't use the parsed response
        // object; it parses getData() again as Action_Tag through a JSON round trip.
        Network_FindActionTagTree_Request request = new Network_FindActionTagTree_Request();
        request.setTagId(0L);
        RequestManager.getInstance().requestListDataByGet(mCtx, request, Network_ScriptTotalRecordForMe_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                try {
                    if (responseJsonModel != null
                            && responseJsonModel.getData() != null) {
                        String dataJsonStr = JSON.toJSONString(responseJsonModel.getData());
                        // 接第一层
                        List<Action_Tag> actionTagEntityList = JSON.parseArray(dataJsonStr, Action_Tag.class);
                        // The tree list is cleared and refilled rather than replaced, so
                        // actionTagListTree keeps the same List instance across reloads.
                        if (actionTagListTree != null) {
                            actionTagListTree.clear();
                        } else {
                            actionTagListTree = new ArrayList<>();
                        }
                        actionTagListTree.addAll(actionTagEntityList);

                        // Default focus is set before redrawActionLabels binds the rows, so the
                        // first leaf's onFocus flag is already true when the rows get the tree.
                        initDefaultActionTagFocus();
                    }
                    // Runs even when getData() is null, redrawing from the previous tree if there
                    // is one. Exceptions from parsing or drawing are printed and dropped.
                    redrawActionLabels();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Failures and timeouts leave the rows and the list as they were.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 设置默认标签
     */
    private void initDefaultActionTagFocus() {
        // Does nothing until the tree holds at least one tag. After that, it loads the actions of
        // the leaf found down the first-child chain.
        if (actionTagListTree != null && actionTagListTree.size() > 0) {
            // 请求默认标签的动作集合
            Action_Tag leaf_label = findLeafLabels(actionTagListTree);
            requestActionList(leaf_label);

        }
    }

    /**
     * 递归查询叶子节点
     */
    private Action_Tag findLeafLabels(List<Action_Tag> label_list) {
        // Looks only at the first element of each level. Example: [A(20) with [B(20) with [C(10),
        // D]]] returns C with onFocus set. A first tag that isn't 10 and has no children is
        // returned as it is, and requestActionList skips it. A null or empty list, or a null first
        // element, gives null.
        if (label_list != null && label_list.size() > 0) {
            Action_Tag action_tag = label_list.get(0);
            if (action_tag != null) {
                if (action_tag.getIsLeaf() == 10) {
                    // Sets the focus flag on the found leaf, and this class never clears it.
                    action_tag.setOnFocus(true);
                    label_list.set(0, action_tag);
                    return action_tag;
                } else {
                    if (action_tag.getChildren() != null && action_tag.getChildren().size() > 0) {
                        return findLeafLabels(action_tag.getChildren());
                    }
                }
                return action_tag;
            }

        }
        return null;
    }

    /**
     * 请求动作集合
     */
    private void requestActionList(Action_Tag action_tag) {
        // Only tags with getIsLeaf() 10 are fetched. Any other tag, or null, sends no request and
        // leaves the list as it is.
        if (action_tag != null
            && action_tag.getIsLeaf() == 10) {
            Network_FindActionListByTagId_Request request = new Network_FindActionListByTagId_Request();
            request.setLabelId(action_tag.getTagId());
            // Asks for page 1 with a page size of 100, so a single page is requested.
            request.setPageNum(1);
            request.setPageSize(100);
            RequestManager.getInstance().requestListDataByPost(mCtx, request, Network_FindActionListByTagId_Response.class, new RequestManager.IResponseResultCallBack() {
                @Override
                public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                    if (responseJsonModel != null && responseJsonModel.getData() != null) {
                        String dataJsonStr = JSON.toJSONString(responseJsonModel.getData());
                        // The data is read as a list of responses, but only the first entry's
                        // action models are used; a null or empty list gives an empty action
                        // array.
                        List<Network_FindActionListByTagId_Response> actionLabelEntityList = JSON.parseArray(dataJsonStr, Network_FindActionListByTagId_Response.class);
                        Network_FindActionListByTagId_Response actionLabelEntity = null;
                        if (actionLabelEntityList != null
                                && actionLabelEntityList.size() > 0) {
                            actionLabelEntity = actionLabelEntityList.get(0);
                        }
                        JSONArray actionJSONArray_temp;
                        if (actionLabelEntity != null) {
                            actionJSONArray_temp = JSON.parseArray(JSON.toJSONString(actionLabelEntity.getActionModelList()));
                        } else {
                            actionJSONArray_temp = new JSONArray();
                        }
                        // Each answer replaces the whole array in place, so when several requests
                        // are in flight the list shows whichever answer arrives last.
                        if (actionJSONArray != null) {
                            actionJSONArray.clear();
                        } else {
                            actionJSONArray = new JSONArray();
                        }
                        actionJSONArray.addAll(actionJSONArray_temp);
                    }
                    // Redraws even when getData() is null, showing the previous actions or the
                    // empty hint.
                    redrawActionList();
                }

                @Override
                public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                }

                @Override
                public void onTimeOut() {

                }
            }, true, true, true);
        }
    }

    /**
     * 请求并设置父节点树
     */
    private void requestParentTree (final Action_Tag selected_tag) {
        // Sends the chosen tag's id and gets that tag back with its parent chain (getCurrParent)
        // and its sibling list (getBrotherList). Unlike the list requests, the callback reads the
        // parsed Action_Tag from responseSupport.
        Network_FindActionTagParentTree_Request request = new Network_FindActionTagParentTree_Request();
        // The id goes through its string form into an int, so a value outside the int range throws
        // NumberFormatException here, before any request is sent.
        request.setTagId(Integer.parseInt(selected_tag.getTagId() + ""));
        RequestManager.getInstance().requestComDataByPost(mCtx, request, Action_Tag.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                Action_Tag tempResponse = (Action_Tag) responseSupport;
                if (tempResponse != null) {
                    // The top-level ancestor is focused in row one whenever it can be found.
                    Action_Tag firstTag = getFirstMainTag(tempResponse);
                    if (firstTag != null) {
                        adapter_unityEditor_mainActionLabel.setOnFocusItem(firstTag);
                    }
                    LogManager.e("tempResponse :::\n" + JSON.toJSONString(tempResponse));
                    // The depth is read from the parent chain: parentId 0 means a top tag, a
                    // parent with parentId 0 means a second-level tag, and anything deeper falls
                    // to the last branch. Example: for T under P, where P's parentId is 0, row two
                    // gets T's siblings, row three is emptied, and T is focused in row two.
                    if (tempResponse.getParentId() == 0) {
                        // 当为第一级标签时

                        adapter_unityEditor_mainActionLabel1.setData(new ArrayList<>());
                        adapter_unityEditor_mainActionLabel2.setData(new ArrayList<>());
                    } else {
                        if (tempResponse.getCurrParent().getParentId() == 0) {
                            // 当为第二级标签时

                            List<Action_Tag> label_list_1 = tempResponse.getBrotherList();
                            adapter_unityEditor_mainActionLabel1.setData(label_list_1);
                            adapter_unityEditor_mainActionLabel2.setData(new ArrayList<>());
                            adapter_unityEditor_mainActionLabel1.setOnFocusItem(selected_tag);
                        } else {
                            // 当为第三级/第四级标签时

                            List<Action_Tag> label_list_1 = tempResponse.getCurrParent().getBrotherList();
                            adapter_unityEditor_mainActionLabel1.setData(label_list_1);
                            List<Action_Tag> label_list_2 = tempResponse.getBrotherList();
                            adapter_unityEditor_mainActionLabel2.setData(label_list_2);
                            adapter_unityEditor_mainActionLabel2.setOnFocusItem(selected_tag);
                        }
                    }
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

    /**
     * 递归查找主标签
     */
    private Action_Tag getFirstMainTag (Action_Tag goalTag) {
        // Walks up getCurrParent() until it reaches a tag with parentId 0. A chain that ends first
        // gives null, and the caller then skips the row-one focus.
        if (goalTag != null) {
            if (goalTag.getParentId() == 0) {
                return goalTag;
            } else {
                return getFirstMainTag(goalTag.getCurrParent());
            }
        }
        return null;

    }

    /**
     * 请求道具列表
     */
    private void requestPropList(long actionId, long actionTagId) {
        itemModelEntities = new ArrayList<>();
        if (itemModelEntities != null && itemModelEntities.size() > 0) {
            rv_UMEPop_materialList.setVisibility(View.VISIBLE);
            tv_UMEPop_materialListEmpty.setVisibility(View.GONE);

        } else {
            rv_UMEPop_materialList.setVisibility(View.GONE);
            tv_UMEPop_materialListEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 渲染角色列表
     */
    private void refreshRoleList() {
        roleModelEntities = new ArrayList<>();
        if (roleModelEntities != null && roleModelEntities.size() > 0) {
            rv_UMEPop_materialList.setVisibility(View.VISIBLE);
            tv_UMEPop_materialListEmpty.setVisibility(View.GONE);

        } else {
            rv_UMEPop_materialList.setVisibility(View.GONE);
            tv_UMEPop_materialListEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 请求表情列表
     */
    private void requestEmojiList() {
        // Fetches page 1 of up to 100 emojis. As with actions, the callback parses getData()
        // again, here into a raw JSONArray, and refills emojiJSONArray in place.
        Network_FindEmojiList_Request request = new Network_FindEmojiList_Request();
        request.setPageNum(1);
        request.setPageSize(100);
        RequestManager.getInstance().requestListDataByPost(mCtx, request, EmojiModelEntity.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                if (responseJsonModel != null && responseJsonModel.getData() != null) {
                    JSONArray emojiJSONArray_temp = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()));
                    if (emojiJSONArray != null) {
                        emojiJSONArray.clear();
                    } else {
                        emojiJSONArray = new JSONArray();
                    }
                    emojiJSONArray.addAll(emojiJSONArray_temp);
                }
                // Runs even when getData() is null, redrawing from the previous emojis.
                redrawEmojiList();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 渲染表情列表
     */
    private void redrawEmojiList() {
        // Shares the material list and empty hint with redrawActionList, so whichever of the two
        // runs last decides what the list shows. An empty result leaves the adapter's old items in
        // place while hidden.
        if (emojiJSONArray != null && emojiJSONArray.size() > 0) {
            rv_UMEPop_materialList.setVisibility(View.VISIBLE);
            tv_UMEPop_materialListEmpty.setVisibility(View.GONE);
            adapter_unityEditor_materialList.setData(MATERIAL_TYPE_EMOJI, emojiJSONArray, true);
        } else {
            rv_UMEPop_materialList.setVisibility(View.GONE);
            tv_UMEPop_materialListEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({VerticalPosition.CENTER,VerticalPosition.ABOVE,VerticalPosition.BELOW, VerticalPosition.ALIGN_TOP,VerticalPosition.ALIGN_BOTTOM})
    public @interface VerticalPosition {
        /**
         * Center vertical position.
         */
        int CENTER = 0;
        /**
         * Above vertical position.
         */
        int ABOVE = 1;
        /**
         * Below vertical position.
         */
        int BELOW = 2;

        int ALIGN_TOP = 3;

        int ALIGN_BOTTOM = 4;
    }

    /**
     * Same scheme for horizontal placement, with the values 0 to 4.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({HorizontalPosition.CENTER,HorizontalPosition.LEFT,HorizontalPosition.RIGHT,HorizontalPosition.ALIGN_LEFT,HorizontalPosition.ALIGN_RIGHT})
    public @interface HorizontalPosition {
        /**
         * Center horizontal position
         */
        int CENTER = 0;
        /**
         * 位于左侧
         */
        int LEFT = 1;
        /**
         * 位于右侧
         */
        int RIGHT = 2;

        int ALIGN_LEFT = 3;

        int ALIGN_RIGHT = 4;
    }
}
