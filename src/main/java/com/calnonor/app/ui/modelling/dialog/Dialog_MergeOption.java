/*
 * Shows a bottom sheet for choosing a merge target. It first loads the branch list for the first
 * dialog of the passed entity and shows it as tabs, selecting the first tab and loading that tab's
 * dialog entries into the second list. Tapping a tab reselects it and reloads the entries. Tapping
 * an entry toggles it as the chosen target and stores the id of its first dialog. Confirming
 * passes that id to the callback and closes the sheet, or shows a toast when nothing is chosen.
 * The two lists and the chosen id are shared by the listeners and the network callbacks.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.DialogListBean;
import com.calnonor.app.datamodel.Entity_DialogEntityList;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectDialogEditList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectMergeBranchList;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_Main_MergeOption;
import com.calnonor.app.ui.modelling.adapter.Adapter_MergeOptionTite;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 -- 合并分支
 */
public class Dialog_MergeOption extends Base_Dialog implements View.OnClickListener {
    /**
     * Activity context used to inflate the layout, build both adapters, read the display size and
     * issue both requests.
     */
    private final Context mCtx;

    private final List<Fragment> fragmentList = new ArrayList<>();

    private RecyclerView rec_dialog_MainEventTemplate;
    private RecyclerView rec_optionName;
    private AppCompatTextView tv_dialog_determine;
    private AppCompatTextView tv_no_option_textTips;


    private Adapter_Main_MergeOption adapterMainMergeOption;
    private Adapter_MergeOptionTite adapterMergeOptionTile;

    /**
     * Entity the sheet was opened for: the id of its first dialog keys the branch query, and its
     * event id keys every entry query, so its dialog list must not be empty.
     */
    private final Entity_DialogEntityList dialogEntityList;
    /**
     * Tab data; the adapter positions index straight into this list, and the onFocus flag marks
     * the selected tab.
     */
    private List<DialogListBean> mainEventTemplateList = new ArrayList<>();
    /**
     * Entry data for the lower list, cleared and refilled on every entry load.
     */
    private List<Entity_DialogEntityList> dialogEntityListList = new ArrayList<>();

    //选中的content内容
    private Long pointDialogId = null;

    public Dialog_MergeOption(Context activity, Entity_DialogEntityList dialogEntityList) {
        super(activity, R.style.dialog_Translucent);
        this.dialogEntityList = dialogEntityList;
        this.mCtx = activity;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_merge_option, null));
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // Full width and 70% of the screen height, e.g. a 1080x2340 screen gives a 1080x1638
        // window anchored to the bottom.
        layoutParams.width = (int) (dm.widthPixels * 1.0);
        layoutParams.height = (int) (dm.heightPixels * 0.7);
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.myStyle);
        window.setBackgroundDrawableResource(R.color.transparent);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        rec_dialog_MainEventTemplate = findViewById(R.id.rec_dialog_MainEventTemplate);
        adapterMainMergeOption = new Adapter_Main_MergeOption(mCtx);
        rec_dialog_MainEventTemplate.setAdapter(adapterMainMergeOption);

        rec_optionName = findViewById(R.id.rec_optionName);
        adapterMergeOptionTile = new Adapter_MergeOptionTite(mCtx);
        rec_optionName.setAdapter(adapterMergeOptionTile);

        tv_dialog_determine = findViewById(R.id.tv_dialog_determine);
        tv_no_option_textTips = findViewById(R.id.tv_no_option_textTips);
    }

    @Override
    protected void initData() {
        //查询分支列表
        network_selectMyMainEventTemplateList(1);
    }

    @Override
    protected void initListener() {
        tv_dialog_determine.setOnClickListener(this);
        // Switching tabs replaces the entry list, so the chosen id is cleared here; otherwise it
        // would still point at an entry from the previous branch.
        adapterMergeOptionTile.setSelectedListener(new Adapter_MergeOptionTite.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, Object data, boolean onFocus) {
                DialogListBean bean = (DialogListBean) data;
                if (bean != null) {
                    // Clearing every flag before setting one keeps exactly one tab focused.
                    for (int i = 0; i < mainEventTemplateList.size(); i++) {
                        mainEventTemplateList.get(i).setOnFocus(false);
                    }
                    mainEventTemplateList.get(position).setOnFocus(true);
                    pointDialogId = null;
                    adapterMergeOptionTile.notifyDataSetChanged();
                    // Reloads the lower list for the tapped branch, always under the same event id
                    // of the entity passed in.
                    network_selectEventDialogEntityList(dialogEntityList.getAvatarEventEntityId(),
                            bean.getAvatarEventDialogEntityId());
                }
                return false;
            }
        });
        adapterMainMergeOption.setFriendsLookListener(new Adapter_Main_MergeOption.FriendsLookListener() {
            @Override
            public void onLookClick(int position, Object data, boolean onFocus) {
                Entity_DialogEntityList list = (Entity_DialogEntityList) data;
                if (list != null) {
                    for (int i = 0; i < dialogEntityListList.size(); i++) {
                        dialogEntityListList.get(i).setOnFocus(false);
                    }
                    // The entry is focused first; if the adapter reports it was already focused,
                    // the lines below undo that, so tapping a selected entry again deselects it
                    // and clears the choice.
                    dialogEntityListList.get(position).setOnFocus(true);
                    // The merge target is the first dialog of the tapped entry, so an entry with
                    // an empty dialog list would throw here.
                    pointDialogId = list.getDialogList().get(0).getAvatarEventDialogEntityId();

                    if (onFocus) {
                        dialogEntityListList.get(position).setOnFocus(false);
                        pointDialogId = null;
                    }
                    adapterMainMergeOption.notifyDataSetChanged();
                }
            }

            @Override
            public void onUserLookClick(long userId, int types, int position) {

            }

            @Override
            public void onSendMessageClick(long userId, String userName) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_dialog_determine) {
            // A null id means no entry is currently selected, either never chosen, toggled off, or
            // cleared by a tab switch.
            if (pointDialogId == null) {
                ToastUtil.toastLongMessage("请选择要合并的内容");
                return;
            }
            // The callback is optional; the sheet still closes without one, and only onCompleted
            // is ever called from here.
            if (callback != null) {
                callback.onCompleted(pointDialogId);
            }
            dismiss();
        }
    }


    /**
     * Receiver of the chosen dialog id, set through setSelectedCallback before or after show.
     */
    private OnSelectCompletedCallback callback;

    /**
     * Returns this so the setter can be chained onto the constructor call.
     */
    public Dialog_MergeOption setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * 选择分支返回
     */
    public interface OnSelectCompletedCallback {
        void onCompleted(long dialogId);

        void onCenterClick(long id, String tag);
    }

    //================================================================================
    //网络请求

    /**
     * 查询-- 所有分支主题合并选项列表
     */
    private void network_selectMyMainEventTemplateList(int selectType) {
        Network_SelectMergeBranchList network = new Network_SelectMergeBranchList();
        // Keys the branch query on the first dialog of the entity passed in.
        network.setAvatarEventDialogEntityId(dialogEntityList.getDialogList().get(0).getAvatarEventDialogEntityId());
        RequestManager.getInstance().requestListDataByGet(mCtx, network, DialogListBean.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel result, Object support, String json) {
                // Re-serialises the untyped data and parses it as a typed list; a null or empty
                // result leaves the tabs empty.
                List<DialogListBean> templateList = JSON.parseArray(JSON.toJSONString(result.getData()), DialogListBean.class);
                if (mainEventTemplateList == null) {
                    mainEventTemplateList = new ArrayList<>();
                } else {
                    mainEventTemplateList.clear();
                }
                if (templateList != null && templateList.size() > 0) {
                    mainEventTemplateList.addAll(templateList);
                }

                // With branches, the hint is hidden; with none, the list is hidden and the
                // no-option hint shown.
                if (mainEventTemplateList != null && mainEventTemplateList.size() > 0) {
                    tv_no_option_textTips.setVisibility(View.GONE);
                    rec_dialog_MainEventTemplate.setVisibility(View.VISIBLE);

                    for (int i = 0; i < mainEventTemplateList.size(); i++) {
                        mainEventTemplateList.get(i).setOnFocus(false);
                    }
                    // Selects the first tab by default and loads its entries, matching what a tap
                    // on that tab would do.
                    mainEventTemplateList.get(0).setOnFocus(true);
                    adapterMergeOptionTile.setData(mainEventTemplateList);
                    network_selectEventDialogEntityList(dialogEntityList.getAvatarEventEntityId(),
                            mainEventTemplateList.get(0).getAvatarEventDialogEntityId());
                } else {
                    rec_dialog_MainEventTemplate.setVisibility(View.GONE);
                    tv_no_option_textTips.setVisibility(View.VISIBLE);
                }
            }

            // Failures and timeouts leave the sheet as it was, with tabs and entries unchanged.
            @Override
            public void onFailure(Response_JsonModel result, Object support, String json) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }


    /**
     * 查询分支选项列表
     * @param avatarEventId         主线头像事件ID
     * @param avatarEventDialogId   主线的分支dialogId
     */
    private void network_selectEventDialogEntityList(long avatarEventId, long avatarEventDialogId) {
        Network_SelectDialogEditList network = new Network_SelectDialogEditList();
        network.setAvatarEventId(avatarEventId);
        network.setParentDialogEntityId(avatarEventDialogId);
        RequestManager.getInstance().requestListDataByGet(mCtx, network, Entity_DialogEntityList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel result, Object support, String json) {
                // The list is emptied before parsing, so a null or empty response leaves no
                // entries.
                if (dialogEntityListList == null) {
                    dialogEntityListList = new ArrayList<>();
                } else {
                    dialogEntityListList.clear();
                }
                List<Entity_DialogEntityList> entity_dialogEntityLists = JSON.parseArray(JSON.toJSONString(result.getData()), Entity_DialogEntityList.class);
                if (entity_dialogEntityLists != null && entity_dialogEntityLists.size() > 0) {
                    dialogEntityListList.addAll(entity_dialogEntityLists);
                }
                // The adapter only gets new data when entries exist; on an empty result it keeps
                // its old rows and the list is just hidden.
                if (dialogEntityListList.size() > 0) {
                    rec_dialog_MainEventTemplate.setVisibility(View.VISIBLE);
                    adapterMainMergeOption.setDatas(dialogEntityListList);
                } else {
                    rec_dialog_MainEventTemplate.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Response_JsonModel result, Object support, String json) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

}
