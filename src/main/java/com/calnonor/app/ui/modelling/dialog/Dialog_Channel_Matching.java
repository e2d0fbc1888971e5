/*
 * Shows a bottom-anchored dialog where the user picks a partner gender and tags from two
 * server-supplied grids, then hands the chosen codes to a callback. Both grids use the same
 * adapter class and entity type. Each grid has its own entity list shown by its adapter, plus a
 * pair of parallel lists that hold the labels and codes the user has picked. initView must build
 * the views and adapters before initData checks the radio buttons and starts two GET requests, and
 * before initListener attaches handlers. Each request's success handler turns a code-0 entry into
 * its section heading, restores picks saved for this channelType, and fills its grid. The stop
 * button checks that the required sections have picks, reports the gender and both code lists, and
 * dismisses.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_ChannelMustList;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectChannelMustList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectChannelPriorityList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_Dialog_Channel_ConditionList;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.SpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * channelType picks the title text, the per-grid pick limits, the SpUtil keys read for restoring
 * picks, and which sections the stop button requires. sex seeds the default gender choice. isBack
 * decides whether the back key and outside taps close the dialog.
 */
public class Dialog_Channel_Matching extends Base_Dialog implements View.OnClickListener {

    /**
     * Used to inflate the layout, read display metrics, build both adapters and issue both
     * requests.
     */
    private final Context mCtx;

    /**
     * Only values 1 to 5 have branches. Any other value gets no title, a pick limit of 0 in both
     * grids and no restored picks, and the stop button then requires both sections.
     */
    private final int channelType, sex;
    /**
     * When false, the framework will not cancel the dialog, and key presses are forwarded to the
     * callback instead of dismissing.
     */
    private final boolean isBack;
    /**
     * Optional; every use checks for null, so without it the dialog still validates and dismisses
     * but reports nothing.
     */
    private OnSelectCompletedCallback callback;

    private AppCompatTextView tv_stop_matching;

    private AppCompatTextView dialog_tv_channel_title;
    private AppCompatTextView dialog_tv_titleName;
    private RecyclerView dialog_rec_channel_condition;
    private Adapter_Dialog_Channel_ConditionList adapterDialogChannelCondition;
    /**
     * Entities shown by the first grid; each entity's onFocus flag marks it as picked, and the
     * whole list is replaced on every successful reply.
     */
    private List<Entity_ChannelMustList> channelMustLists = new ArrayList<>();

    private AppCompatTextView dialog_tv_TypeName;
    private RecyclerView dialog_rec_channel_Type_condition;
    private Adapter_Dialog_Channel_ConditionList adapterDialogChannelConditionList;
    /**
     * Entities shown by the second grid, kept the same way as channelMustLists.
     */
    private List<Entity_ChannelMustList> channelMustTypeLists = new ArrayList<>();



    private RadioButton dialog_rb_man, dialog_rb_women, dialog_rb_unlimited;
    private RadioGroup rb_dialog_gender;

    /**
     * Index i of channelTypeList holds the label of a first-grid pick whose code sits at index i
     * of channelSelector; every add and remove touches both lists together so the indexes stay
     * aligned.
     */
    private final List<String> channelTypeList = new ArrayList<>();
    private final List<Integer> channelSelector = new ArrayList<>();

    /**
     * Parallel label and code lists for the second grid, kept aligned the same way as the first
     * pair.
     */
    private final List<String> channelList = new ArrayList<>();
    private final List<Integer> channelSelectorType = new ArrayList<>();

    /**
     * Uses the radio mapping 10 for the man button, 20 for women and 30 for unlimited; this value,
     * not the buttons, is what the callback receives.
     */
    private int selectorSex;

    /**
     * Only stores the arguments; views and requests are set up later through the base class hooks.
     */
    public Dialog_Channel_Matching(@NonNull Context context, int channelType, int sex, boolean isBack) {
        super(context, R.style.dialog_Translucent);
        this.channelType = channelType;
        this.sex = sex;
        this.isBack = isBack;
        this.mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        // The view is inflated with a null parent, so the window attributes set below decide the
        // dialog's size.
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_channel_matching, null));
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // Full screen width and 80 percent of the height; for example, a 1080x2340 screen gives a
        // 1080x1872 window pinned to the bottom.
        attributes.width = (int) (dm.widthPixels * 1.0);
        attributes.height = (int) (dm.heightPixels * 0.8);
        window.setAttributes(attributes);
        window.setWindowAnimations(R.style.myStyle);
        window.setBackgroundDrawableResource(R.color.transparent);

        // Outside taps and the back key both follow isBack, so a non-cancelable dialog stays open
        // until the stop button succeeds.
        setCanceledOnTouchOutside(isBack);// 外部点击事件
        setCancelable(isBack);// 是否允许按返回键取消
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(isBack){
            dismiss();
        }else{
            if (callback != null){
                callback.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initView() {

        tv_stop_matching = findViewById(R.id.tv_stop_matching);
        // setFlags replaces the whole paint flag set, which is why anti-aliasing is switched back
        // on right after making the text bold.
        tv_stop_matching.getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG);
        tv_stop_matching.getPaint().setAntiAlias(true);

        dialog_tv_channel_title = findViewById(R.id.dialog_tv_channel_title);

        rb_dialog_gender = findViewById(R.id.rb_dialog_gender);
        dialog_rb_man = findViewById(R.id.dialog_rb_man);
        dialog_rb_women = findViewById(R.id.dialog_rb_women);
        dialog_rb_unlimited = findViewById(R.id.dialog_rb_unlimited);

        // Types 3 and 4 share the same prompt; other values leave the title as the layout defines
        // it.
        if (channelType == 1){
            dialog_tv_channel_title.setText("请选择你的同桌匹配条件，可多选哦~");
        }else if (channelType == 2){
            dialog_tv_channel_title.setText("请选择你喜欢的兴趣话题，可多选哦~");
        }else if (channelType == 3){
            dialog_tv_channel_title.setText("请选择你与Ta的人设，可多选哦~");
        }else if (channelType == 4){
            dialog_tv_channel_title.setText("请选择你与Ta的人设，可多选哦~");
        }else if (channelType == 5){
            dialog_tv_channel_title.setText("请选择你的倾诉方式，可多选哦~");
        }

        dialog_tv_titleName = findViewById(R.id.dialog_tv_titleName);

        dialog_rec_channel_condition = findViewById(R.id.dialog_rec_channel_condition);
        // Both grids use three columns. Each gets its own adapter instance, so focus changes in
        // one grid never redraw the other.
        GridLayoutManager grid = new GridLayoutManager(mCtx, 3);
        grid.setOrientation(GridLayoutManager.VERTICAL);
        dialog_rec_channel_condition.setLayoutManager(grid);
        adapterDialogChannelCondition = new Adapter_Dialog_Channel_ConditionList(mCtx);
        dialog_rec_channel_condition.setAdapter(adapterDialogChannelCondition);

        dialog_tv_TypeName = findViewById(R.id.dialog_tv_TypeName);
        dialog_rec_channel_Type_condition = findViewById(R.id.dialog_rec_channel_Type_condition);
        GridLayoutManager gridType = new GridLayoutManager(mCtx, 3);
        gridType.setOrientation(GridLayoutManager.VERTICAL);
        dialog_rec_channel_Type_condition.setLayoutManager(gridType);
        adapterDialogChannelConditionList = new Adapter_Dialog_Channel_ConditionList(mCtx);
        dialog_rec_channel_Type_condition.setAdapter(adapterDialogChannelConditionList);

    }

    @Override
    protected void initData() {
        // A positive stored choice wins. Otherwise the default is the opposite of the user's own
        // sex: sex 10 gives selectorSex 20 with the women button checked, and sex 20 gives 10 with
        // the man button checked.
        selectorSex = SharedPreferenceUtil.getInt("selectorSex");
        LogManager.i("我的性别" + sex);
        // A positive stored value other than 10, 20 or 30 checks no button but is still kept and
        // later reported.
        if (selectorSex > 0){
            if (selectorSex == 10){
                dialog_rb_women.setChecked(false);
                dialog_rb_unlimited.setChecked(false);
                dialog_rb_man.setChecked(true);
            }else if (selectorSex == 20){
                dialog_rb_women.setChecked(true);
                dialog_rb_man.setChecked(false);
                dialog_rb_unlimited.setChecked(false);
            }else if (selectorSex == 30){
                dialog_rb_women.setChecked(false);
                dialog_rb_man.setChecked(false);
                dialog_rb_unlimited.setChecked(true);
            }
        }else {
            // If sex is neither 10 nor 20, no button is checked and selectorSex keeps the
            // non-positive stored value until the user taps a button.
            if (sex == 10){
                selectorSex = 20;
                dialog_rb_women.setChecked(true);
                dialog_rb_man.setChecked(false);
            }else if(sex == 20){
                selectorSex = 10;
                dialog_rb_women.setChecked(false);
                dialog_rb_man.setChecked(true);
            }
        }

        // Both requests start back to back. Each success handler touches only its own grid's
        // lists, heading and adapter, so the order in which replies arrive does not matter.
        network_selectChannelMustList();
        network_selectChannelPriorityList();
    }

    @Override
    protected void initListener() {

        tv_stop_matching.setOnClickListener(this);

        // Keeps selectorSex in step with the checked button using the same 10/20/30 mapping as
        // initData.
        rb_dialog_gender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.dialog_rb_man:
                        selectorSex = 10;
                        break;
                    case R.id.dialog_rb_women:
                        selectorSex = 20;
                        break;
                    case R.id.dialog_rb_unlimited:
                        selectorSex = 30;
                        break;
                }
            }
        });

        // Handles the first grid. isOnFocus is the tapped item's current state, so a tap on a
        // picked item deselects it and a tap on an unpicked one tries to select it. The limit is 3
        // for type 1, 8 for types 3 and 4, and 100 for type 5.
        adapterDialogChannelCondition.setSelectedListener(new Adapter_Dialog_Channel_ConditionList.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, Object obj, boolean isOnFocus) {
                Entity_ChannelMustList entity = (Entity_ChannelMustList) obj;
                if (entity != null) {
                    int selectorCount = 0;
                    if (channelType == 1){
                        selectorCount = 3;
                    }else if (channelType == 2){
                        selectorCount = 0;
                    }else if (channelType == 3 || channelType == 4){
                        selectorCount = 8;
                    }else if (channelType == 5){
                        selectorCount = 100;
                    }
                    if (isOnFocus) {
                        channelMustLists.get(position).setOnFocus(false);
                        // The pick is found by label and removed at the same index from both
                        // parallel lists, so the label and code pairs stay aligned.
                        for (int i=0; i<channelTypeList.size();i++){
                            if (channelTypeList.get(i).equals(entity.getMsg())){
                                channelTypeList.remove(i);
                                channelSelector.remove(i);
                            }
                        }
                    } else {
                        // Example: with type 1 and three picks already made, a fourth tap sees 3
                        // >= 3, shows the limit toast and adds nothing. An empty list always
                        // accepts its first pick, so with limit 0 (type 2) one pick is taken and
                        // every later one is refused.
                        if (channelTypeList.size()  > 0  && channelTypeList.size() >= selectorCount) {
                            ToastUtil.toastLongMessage("最多选择" + selectorCount + "个选项哦~");
                        }else{
                            channelTypeList.add(entity.getMsg());
                            channelSelector.add(entity.getCode());

                            // The entity is marked only after the limit check passes, so a refused
                            // tap leaves it unhighlighted.
                            channelMustLists.get(position).setOnFocus(true);
                        }
                    }
                    // A full refresh redraws the changed focus flag, because the adapter is given
                    // no item position.
                    adapterDialogChannelCondition.notifyDataSetChanged();
                }
                return false;
            }
        });

        // Handles the second grid with the same select and deselect rules. The limit is 6 for type
        // 1, 10 for type 2 and 8 for types 3 and 4; type 5 stays at 0, so it behaves as a
        // single-pick grid.
        adapterDialogChannelConditionList.setSelectedListener(new Adapter_Dialog_Channel_ConditionList.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, Object obj, boolean isOnFocus) {
                Entity_ChannelMustList entity = (Entity_ChannelMustList) obj;
                if (entity != null) {
                    int selectorCount = 0;
                    if (channelType == 1){
                        selectorCount = 6;
                    }else if (channelType == 2){
                        selectorCount = 10;
                    }else if (channelType == 3 || channelType == 4){
                        selectorCount = 8;
                    }
                    // Deselects by label in channelList and removes the same index from
                    // channelSelectorType, mirroring the first grid.
                    if (isOnFocus) {
                        channelMustTypeLists.get(position).setOnFocus(false);
                        for (int i=0; i<channelList.size();i++){
                            if (channelList.get(i).equals(entity.getMsg())){
                                channelList.remove(i);
                                channelSelectorType.remove(i);
                            }
                        }
                    } else {
                        // Same limit rule as the first grid. Example: type 2 with ten picks
                        // refuses an eleventh with the toast.
                        if (channelList.size()  > 0  && channelList.size() >= selectorCount) {
                            ToastUtil.toastLongMessage("最多选择" + selectorCount + "个选项哦~");
                        }else{
                            channelList.add(entity.getMsg());
                            channelSelectorType.add(entity.getCode());

                            channelMustTypeLists.get(position).setOnFocus(true);
                        }
                    }
                    // Redraws only the second grid's adapter.
                    adapterDialogChannelConditionList.notifyDataSetChanged();
                }
                return false;
            }
        });

    }


    @Override
    public void onClick(View v) {
        // Only the stop button is registered with this listener. Each branch reports and dismisses
        // only after its required section has at least one pick.
        if (v.getId() == R.id.tv_stop_matching){
            // For type 2 only the second grid is required, yet both code lists are passed, so the
            // first one may be empty.
            if (channelType == 2){//兴趣
                if (channelList != null && channelList.size() > 0) {
                    if (callback != null) {
                        callback.onCompleted(selectorSex, channelSelector, channelSelectorType, isBack);
                    }
                    dismiss();
                }else{
                    ToastUtil.toastLongMessage("请选择话题哦~~");
                    return;
                }
            }else if(channelType == 5 || channelType == 1) {
                if (channelTypeList != null && channelTypeList.size() > 0) {
                    if (callback != null) {
                        callback.onCompleted(selectorSex, channelSelector, channelSelectorType, isBack);
                    }
                    dismiss();
                } else {
                    if (channelType == 5) {
                        ToastUtil.toastLongMessage("请选择倾诉方式哦~~");
                    } else {
                        ToastUtil.toastLongMessage("请选择同桌年龄哦~~");
                    }
                }
            }else{
                // Types 3, 4 and any unlisted value require both sections. The first grid is
                // checked first, so its toast shows when both are empty.
                if (channelTypeList == null || channelTypeList.size() <= 0) {
                    ToastUtil.toastLongMessage("请选择我的人设哦~~");
                    return;
                }
                if (channelList == null || channelList.size() <= 0) {
                    ToastUtil.toastLongMessage("请选择喜欢的类型哦~~");
                    return;
                }

                // The field lists themselves are handed over, so later changes in this dialog
                // would show through to the receiver.
                if (callback != null) {
                    callback.onCompleted(selectorSex, channelSelector, channelSelectorType, isBack);
                }
                dismiss();
            }

        }
    }

    /**
     * Returns this so the callback can be set in the same expression that builds the dialog.
     */
    public Dialog_Channel_Matching setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * onCompleted carries only codes, not labels. onKeyDown fires only while isBack is false.
     */
    public interface OnSelectCompletedCallback {
        void onCompleted(int selectorSex, List<Integer> channelSelector, List<Integer> channelSelectorType, boolean isBack);

        void onKeyDown(int keyCode, KeyEvent event);
    }

    /**
     * 查询各频道必选标签
     */
    private void network_selectChannelMustList() {

        // The request is keyed only by channelType; the reply fills the first grid.
        Network_SelectChannelMustList network_selectChannelMustList = new Network_SelectChannelMustList();
        network_selectChannelMustList.setChannelType(channelType);

        RequestManager.getInstance().requestListDataByGet(mCtx, network_selectChannelMustList,
                Entity_ChannelMustList.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response, Object res, String msg) {
                        // The response data is serialized back to JSON and parsed again to get a
                        // typed entity list, whatever form getData returns it in.
                        List<Entity_ChannelMustList> data = JSON.parseArray(JSON.toJSONString(response.getData()), Entity_ChannelMustList.class);
                        if (channelMustLists == null) {
                            channelMustLists = new ArrayList<>();
                        } else {
                            channelMustLists.clear();
                        }

                        // A non-empty reply shows the heading, and any entry with code 0 supplies
                        // its text; if several have code 0, the last one wins. Example: entries
                        // with codes 0 and 11 make the code-0 message the heading, leaving the
                        // code-11 entry as a tag.
                        if (data != null && data.size() > 0) {
                            dialog_tv_titleName.setVisibility(View.VISIBLE);
                            for (int i=0; i<data.size(); i++){
                                if (data.get(i).getCode() == 0){
                                    dialog_tv_titleName.setText(data.get(i).getMsg());
                                }
                            }
                            // All entries are copied in first, including heading rows; the loop
                            // below then strips the code-0 rows so they never appear as selectable
                            // tags.
                            channelMustLists.addAll(data);
                        } else {
                            dialog_tv_titleName.setVisibility(View.GONE);
                        }

                        if (channelMustLists != null  && channelMustLists.size() > 0){
                            for (int i=0; i<channelMustLists.size(); i++){
                                if (channelMustLists.get(i).getCode() == 0){
                                    channelMustLists.remove(i);
                                }
                            }

                            // Restores picks saved earlier under a key chosen by channelType. Each
                            // entity whose code appears in the saved list is marked as picked and
                            // appended to both parallel lists, in grid order. The five branches
                            // differ only in the key they read.
                            if (channelType == 1) {
                                List<Integer> list = SpUtil.getList(mCtx, "matchStudyChannel");
                                LogManager.i("matchStudyChannel== " + list);
                                if (list != null && list.size() > 0) {
                                    for (int i = 0; i < channelMustLists.size(); i++) {
                                        for (int j = 0; j < list.size(); j++) {
                                            if (channelMustLists.get(i).getCode() == list.get(j)) {
                                                channelMustLists.get(i).setOnFocus(true);
                                                channelTypeList.add(channelMustLists.get(i).getMsg());
                                                channelSelector.add(channelMustLists.get(i).getCode());
                                            }
                                        }
                                    }
                                }
                            }else if (channelType == 2) {
                                List<Integer> list = SpUtil.getList(mCtx, "matchCoffeeChannel");
                                if (list != null && list.size() > 0) {
                                    for (int i = 0; i < channelMustLists.size(); i++) {
                                        for (int j = 0; j < list.size(); j++) {
                                            if (channelMustLists.get(i).getCode() == list.get(j)) {
                                                channelMustLists.get(i).setOnFocus(true);
                                                channelTypeList.add(channelMustLists.get(i).getMsg());
                                                channelSelector.add(channelMustLists.get(i).getCode());
                                            }
                                        }
                                    }
                                }
                            }else if (channelType == 3) {
                                List<Integer> list = SpUtil.getList(mCtx,"matchBarChannel");
                                if (list != null && list.size() > 0) {
                                    for (int i = 0; i < channelMustLists.size(); i++) {
                                        for (int j = 0; j < list.size(); j++) {
                                            if (channelMustLists.get(i).getCode() == list.get(j)) {
                                                channelMustLists.get(i).setOnFocus(true);
                                                channelTypeList.add(channelMustLists.get(i).getMsg());
                                                channelSelector.add(channelMustLists.get(i).getCode());
                                            }
                                        }
                                    }
                                }
                            }else if (channelType == 4) {
                                List<Integer> list = SpUtil.getList(mCtx,"matchBeachChannel");
                                if (list != null && list.size() > 0) {
                                    for (int i = 0; i < channelMustLists.size(); i++) {
                                        for (int j = 0; j < list.size(); j++) {
                                            if (channelMustLists.get(i).getCode() == list.get(j)) {
                                                channelMustLists.get(i).setOnFocus(true);
                                                channelTypeList.add(channelMustLists.get(i).getMsg());
                                                channelSelector.add(channelMustLists.get(i).getCode());
                                            }
                                        }
                                    }
                                }
                            }else if (channelType == 5) {
                                List<Integer> list = SpUtil.getList(mCtx,"matchRoofChannel");
                                if (list != null && list.size() > 0) {
                                    for (int i = 0; i < channelMustLists.size(); i++) {
                                        for (int j = 0; j < list.size(); j++) {
                                            if (channelMustLists.get(i).getCode() == list.get(j)) {
                                                channelMustLists.get(i).setOnFocus(true);
                                                channelTypeList.add(channelMustLists.get(i).getMsg());
                                                channelSelector.add(channelMustLists.get(i).getCode());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // setData runs even when the reply was empty, which clears the first grid.
                        adapterDialogChannelCondition.setData(channelMustLists);
                    }

                    @Override
                    public void onFailure(Response_JsonModel response, Object res, String msg) {
                    }

                    @Override
                    public void onTimeOut() {
                    }

                }, true, true, true);
    }

    /**
     * 查询各频道优先标签
     */
    private void network_selectChannelPriorityList() {
        Network_SelectChannelPriorityList network_selectChannelPriorityList = new Network_SelectChannelPriorityList();
        // Same request shape as the first grid, but this reply fills the second grid.
        network_selectChannelPriorityList.setChannelType(channelType);

        RequestManager.getInstance().requestListDataByGet(mCtx, network_selectChannelPriorityList, Entity_ChannelMustList.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response, Object res, String msg) {
                        // The same serialize-then-parse step as the first request, giving typed
                        // entities for the second grid.
                        List<Entity_ChannelMustList> data =  JSON.parseArray(JSON.toJSONString(response.getData()), Entity_ChannelMustList.class);

                        if (channelMustTypeLists == null){
                            channelMustTypeLists = new ArrayList<>();
                        }else {
                            channelMustTypeLists.clear();
                        }

                        // Shows the second heading and takes its text from a code-0 entry; an
                        // empty reply hides the heading.
                        if (data != null && data.size() > 0) {
                            dialog_tv_TypeName.setVisibility(View.VISIBLE);
                            if (data != null && data.size() > 0) {
                                for (int i=0; i<data.size(); i++){
                                    if (data.get(i).getCode() == 0){
                                        dialog_tv_TypeName.setText(data.get(i).getMsg());
                                    }
                                }
                            }
                            channelMustTypeLists.addAll(data);
                        }else{
                            dialog_tv_TypeName.setVisibility(View.GONE);
                        }

                        // Strips code-0 heading rows, then restores saved second-grid picks into
                        // channelList and channelSelectorType.
                        if (channelMustTypeLists != null  && channelMustTypeLists.size() > 0){
                            for (int i=0; i<channelMustTypeLists.size(); i++){
                                if (channelMustTypeLists.get(i).getCode() == 0){
                                    channelMustTypeLists.remove(i);
                                }
                            }

                            LogManager.i("channelType= " + channelType);
                            // Same restore logic as the first grid, but it reads keys ending in
                            // ChannelType so the two grids' saved picks stay separate.
                            if (channelType == 1) {
                                List<Integer> list = SpUtil.getList(mCtx, "matchStudyChannelType");
                                LogManager.i("matchStudyChannelType== " + list);
                                if (list != null && list.size() > 0) {
                                    for (int i = 0; i < channelMustTypeLists.size(); i++) {
                                        for (int j = 0; j < list.size(); j++) {
                                            if (channelMustTypeLists.get(i).getCode() == list.get(j)) {
                                                channelMustTypeLists.get(i).setOnFocus(true);
                                                channelList.add(channelMustTypeLists.get(i).getMsg());
                                                channelSelectorType.add(channelMustTypeLists.get(i).getCode());
                                            }
                                        }
                                    }
                                }
                            }else if (channelType == 2) {
                                List<Integer> list = SpUtil.getList(mCtx, "matchCoffeeChannelType");
                                LogManager.i("matchCoffeeChannelType== " + list);
                                if (list != null && list.size() > 0) {
                                    for (int i = 0; i < channelMustTypeLists.size(); i++) {
                                        for (int j = 0; j < list.size(); j++) {
                                            if (channelMustTypeLists.get(i).getCode() == list.get(j)) {
                                                channelMustTypeLists.get(i).setOnFocus(true);
                                                channelList.add(channelMustTypeLists.get(i).getMsg());
                                                channelSelectorType.add(channelMustTypeLists.get(i).getCode());
                                            }
                                        }
                                    }
                                }
                            }else if (channelType == 3) {
                                List<Integer> list = SpUtil.getList(mCtx, "matchBarChannelType");
                                if (list != null && list.size() > 0) {
                                    for (int i = 0; i < channelMustTypeLists.size(); i++) {
                                        for (int j = 0; j < list.size(); j++) {
                                            if (channelMustTypeLists.get(i).getCode() == list.get(j)) {
                                                channelMustTypeLists.get(i).setOnFocus(true);
                                                channelList.add(channelMustTypeLists.get(i).getMsg());
                                                channelSelectorType.add(channelMustTypeLists.get(i).getCode());
                                            }
                                        }
                                    }
                                }
                            }else if (channelType == 4) {
                                List<Integer> list = SpUtil.getList(mCtx, "matchBeachChannelType");
                                if (list != null && list.size() > 0) {
                                    for (int i = 0; i < channelMustTypeLists.size(); i++) {
                                        for (int j = 0; j < list.size(); j++) {
                                            if (channelMustTypeLists.get(i).getCode() == list.get(j)) {
                                                channelMustTypeLists.get(i).setOnFocus(true);
                                                channelList.add(channelMustTypeLists.get(i).getMsg());
                                                channelSelectorType.add(channelMustTypeLists.get(i).getCode());
                                            }
                                        }
                                    }
                                }
                            }else if (channelType == 5) {
                                List<Integer> list = SpUtil.getList(mCtx, "matchRoofChannelType");
                                if (list != null && list.size() > 0) {
                                    for (int i = 0; i < channelMustTypeLists.size(); i++) {
                                        for (int j = 0; j < list.size(); j++) {
                                            if (channelMustTypeLists.get(i).getCode() == list.get(j)) {
                                                channelMustTypeLists.get(i).setOnFocus(true);
                                                channelList.add(channelMustTypeLists.get(i).getMsg());
                                                channelSelectorType.add(channelMustTypeLists.get(i).getCode());
                                            }
                                        }
                                    }
                                }
                            }
                            // Unlike the first grid, setData runs only when entries remain, so an
                            // empty reply leaves the adapter's earlier data in place.
                            adapterDialogChannelConditionList.setData(channelMustTypeLists);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel response, Object res, String msg) {
                    }

                    @Override
                    public void onTimeOut() {
                    }

                }, true, true, true);
    }
}
