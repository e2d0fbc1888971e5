/*
 * Bottom-sheet dialog for picking one option to merge into. It first requests the branches that
 * can be merged with the given dialog and shows them as titles, then requests the focused title's
 * result options into a second list. Tapping a title moves the focus and reloads the options.
 * Tapping an option toggles it as the only selection and keeps its dialog id in pointDialogId.
 * Confirm passes that id to the callback from setSelectedCallback and closes. initListener and
 * both request callbacks use the adapters built in initView, so the views must be set up before
 * listeners or data.
 */
package com.calnonor.app.ui.wordline.dialog;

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
import com.calnonor.app.datamodel.AvatarAiWorldDialogResponse;
import com.calnonor.app.datamodel.AvatarAiWorldDramaDialogResponse;
import com.calnonor.app.datamodel.AvatarAiWorldDramaResponse;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_AiWorldSelectMergeBranchList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectDramaDialogList;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.wordline.adapter.Adapter_MapSubMergeOptionTite;
import com.calnonor.app.ui.wordline.adapter.Adapter_MapSub_Main_MergeOption;

import java.util.ArrayList;
import java.util.List;

public class Dialog_MapSubMergeOption extends Base_Dialog implements View.OnClickListener {

    private final Context mCtx;

    private RecyclerView rec_dialog_MainEventTemplate, rec_optionName;
    private AppCompatTextView tv_dialog_determine, tv_no_option_textTips;

    private final List<Fragment> fragmentList = new ArrayList<>();

    private Adapter_MapSubMergeOptionTite adapterMergeOptionTile;
    private Adapter_MapSub_Main_MergeOption adapterMainMergeOption;

    /**
     * Branches shown as titles in rec_optionName. Each branch response clears and refills it in
     * place, and title taps index it by adapter position, so it must match what the title adapter
     * shows.
     */
    private List<AvatarAiWorldDramaDialogResponse> mainEventTemplateList = new ArrayList<>();
    /**
     * Result options of the focused branch, shown in rec_dialog_MainEventTemplate. Each option
     * response replaces them in place, and option taps index this list by adapter position.
     */
    private List<AvatarAiWorldDialogResponse> dialogEntityListList = new ArrayList<>();

    /**
     * The first entry of its getDialogList supplies the id sent with the branch query. It may be
     * null, and then the query goes out without that id.
     */
    private final AvatarAiWorldDialogResponse avatarAiWorldDialogResponse;
    /**
     * Id of the selected option, or null when nothing is selected. Confirm refuses to close while
     * it is null, and a title tap on a branch with a dialog id clears it.
     */
    private Long pointDialogId = null;

    private OnSelectCompletedCallback callback;
    /**
     * Supplies the drama id sent with every option query. It may be null, and then the id is left
     * out.
     */
    private AvatarAiWorldDramaResponse avatarAiWorldDramaResponse;

    public Dialog_MapSubMergeOption(Context context, AvatarAiWorldDialogResponse avatarAiWorldDialogResponse
            , AvatarAiWorldDramaResponse avatarAiWorldDramaResponse) {
        super(context, R.style.dialog_Translucent);
        this.avatarAiWorldDialogResponse = avatarAiWorldDialogResponse;
        this.avatarAiWorldDramaResponse = avatarAiWorldDramaResponse;
        mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_merge_option, null);
        setContentView(view);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // Full screen width and 70% of the screen height, anchored at the bottom: on a 1080 x 2400
        // screen the window is 1080 x 1680 pixels.
        wl.width = (int) (dm.widthPixels * 1.0);
        wl.height = (int) (dm.heightPixels * 0.7);
        window.setAttributes(wl);
        window.setWindowAnimations(R.style.myStyle);
        window.setBackgroundDrawableResource(R.color.transparent);
        this.setCancelable(true);
    }

    @Override
    protected void initView() {
        rec_dialog_MainEventTemplate = findViewById(R.id.rec_dialog_MainEventTemplate);
        adapterMainMergeOption = new Adapter_MapSub_Main_MergeOption(mCtx);
        rec_dialog_MainEventTemplate.setAdapter(adapterMainMergeOption);

        rec_optionName = findViewById(R.id.rec_optionName);
        adapterMergeOptionTile = new Adapter_MapSubMergeOptionTite(mCtx);
        rec_optionName.setAdapter(adapterMergeOptionTile);

        tv_dialog_determine = findViewById(R.id.tv_dialog_determine);
        tv_no_option_textTips = findViewById(R.id.tv_no_option_textTips);
    }

    @Override
    protected void initData() {
        // Loading starts with the branch list. The option list is requested only from that
        // request's success callback or from a title tap.
        network_aiWorldSelectMergeBranchList();
    }

    @Override
    protected void initListener() {
        tv_dialog_determine.setOnClickListener(this);
        // Title tap moves focus to the tapped branch alone and redraws the titles. When the branch
        // has a dialog id, it drops the current selection and loads that branch's options. A
        // branch without a dialog id only changes focus and keeps the old options and selection.
        // The result is always false.
        adapterMergeOptionTile.setSelectedListener(new Adapter_MapSubMergeOptionTite.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, Object object, boolean ismoveToCenterPosition) {
                AvatarAiWorldDramaDialogResponse dramaResponse = (AvatarAiWorldDramaDialogResponse) object;
                if (dramaResponse != null) {
                    for (int i = 0; i < mainEventTemplateList.size(); i++) {
                        mainEventTemplateList.get(i).setOnFocus(false);
                    }
                    mainEventTemplateList.get(position).setOnFocus(true);
                    adapterMergeOptionTile.notifyDataSetChanged();

                    if (dramaResponse.getAvatarAiWorldDialogId() != null) {
                        pointDialogId = null;
                        network_selectDramaDialogList(avatarAiWorldDramaResponse, dramaResponse.getAvatarAiWorldDialogId());
                    }
                }

                return false;
            }
        });

        // Option tap is a single-select toggle. Every option loses focus and the tapped one gains
        // it, and isOnFocus, the state before the tap, decides whether the tap selects or
        // deselects. The tapped entry must have at least one dialog, since its first one is read
        // unconditionally.
        adapterMainMergeOption.setFriendsLookListener(new Adapter_MapSub_Main_MergeOption.FriendsLookListener() {
            @Override
            public void onLookClick(int position, Object object, boolean isOnFocus) {
                AvatarAiWorldDialogResponse dialogEntity = (AvatarAiWorldDialogResponse) object;
                if (dialogEntity != null) {
                    for (int i = 0; i < dialogEntityListList.size(); i++) {
                        dialogEntityListList.get(i).setOnFocus(false);
                    }
                    dialogEntityListList.get(position).setOnFocus(true);

                    // The id comes from the first dialog of the tapped entry. The tap below that
                    // clears the focus clears it too, as does loading another branch's options.
                    pointDialogId = dialogEntity.getDialogList().get(0).getAvatarAiWorldDialogId();

                    // Example: tapping option 2 while it is unfocused leaves only option 2 focused
                    // with its id stored; tapping option 2 again leaves every option unfocused and
                    // pointDialogId null.
                    if (isOnFocus) {
                        dialogEntityListList.get(position).setOnFocus(false);
                        pointDialogId = null;
                    }

                    adapterMainMergeOption.notifyDataSetChanged();
                }
            }

            @Override
            public void onUserLookClick(long userId, int id, int po) {

            }

            @Override
            public void onSendMessageClick(long userId, String username) {

            }

        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_dialog_determine) {
            // With no selection, a long toast asks the user to choose and the dialog stays open.
            // Otherwise the id is unboxed to long for onCompleted, and the dialog is dismissed
            // even when no callback was set.
            if (pointDialogId == null) {
                ToastUtil.toastLongMessage("请选择要合并的内容");
                return;
            }

            if (callback != null) {
                callback.onCompleted(pointDialogId);
            }

            dismiss();
        }
    }

    /**
     * Receiver for the confirmed choice. Here only onCompleted is invoked, with the first-dialog
     * id of the selected option.
     */
    public interface OnSelectCompletedCallback {
        void onCompleted(long id);

        void onCenterClick(long id, String str);
    }

    /**
     * Stores the receiver and returns this dialog so the call can be chained. It must be set
     * before confirm is tapped, or the choice goes nowhere.
     */
    public Dialog_MapSubMergeOption setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;

    }

    /**
     * 查询可合并的支线列表
     */
    private void network_aiWorldSelectMergeBranchList() {
        Network_AiWorldSelectMergeBranchList networkModel = new Network_AiWorldSelectMergeBranchList();
        if (avatarAiWorldDialogResponse != null) {
            // The id comes from the first dialog of the given response, so that list must not be
            // empty when the response is non-null.
            networkModel.setAvatarAiWorldDialogId(avatarAiWorldDialogResponse.getDialogList().get(0).getAvatarAiWorldDialogId());
        }

        RequestManager.getInstance().requestListDataByGet(mCtx, networkModel, AvatarAiWorldDramaDialogResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel data, Object tag, String separateChar) {
                // The untyped payload is serialized back to JSON and parsed into a typed list. A
                // null or empty result leaves the branch list empty.
                List<AvatarAiWorldDramaDialogResponse> objectList = JSON.parseArray(JSON.toJSONString(data.getData()), AvatarAiWorldDramaDialogResponse.class);
                if (mainEventTemplateList == null) {
                    mainEventTemplateList = new ArrayList<>();
                } else {
                    mainEventTemplateList.clear();
                }

                if (objectList != null && objectList.size() > 0) {
                    mainEventTemplateList.addAll(objectList);
                }

                // With branches present, the no-option tip is hidden, the option list shown, and
                // every branch's focus reset before the list goes to the title adapter. With none,
                // the option list is hidden and the no-option tip shown instead.
                if (mainEventTemplateList != null && mainEventTemplateList.size() > 0) {
                    tv_no_option_textTips.setVisibility(View.GONE);
                    rec_dialog_MainEventTemplate.setVisibility(View.VISIBLE);

                    for (int i = 0; i < mainEventTemplateList.size(); i++) {
                        mainEventTemplateList.get(i).setOnFocus(false);
                    }
                    // The first branch is focused by default and its options are loaded at once
                    // when it has a dialog id, so the lower list is filled without a tap.
                    mainEventTemplateList.get(0).setOnFocus(true);
                    adapterMergeOptionTile.setData(mainEventTemplateList);

                    if (mainEventTemplateList.get(0).getAvatarAiWorldDialogId() != null) {
                        network_selectDramaDialogList(avatarAiWorldDramaResponse, mainEventTemplateList.get(0).getAvatarAiWorldDialogId());
                    }
                } else {
                    rec_dialog_MainEventTemplate.setVisibility(View.GONE);
                    tv_no_option_textTips.setVisibility(View.VISIBLE);
                }
            }

            // Failure and time-out leave the lists and views as they were.
            @Override
            public void onFailure(Response_JsonModel data, Object tag, String separateChar) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 查询结果选项列表
     */
    private void network_selectDramaDialogList(AvatarAiWorldDramaResponse avatarAiWorldDramaResponse, long parentDialogId) {
        Network_SelectDramaDialogList networkModel = new Network_SelectDramaDialogList();
        if (avatarAiWorldDramaResponse != null) {
            networkModel.setAvatarAiWorldDramaId(avatarAiWorldDramaResponse.getAvatarAiWorldDramaId());
        }
        networkModel.setFlag(0);
        networkModel.setParentDialogId(parentDialogId);

        RequestManager.getInstance().requestListDataByGet(mCtx, networkModel, AvatarAiWorldDialogResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel data, Object tag, String separateChar) {
                // The options are replaced in place. An empty result hides the option list but
                // leaves the tip as it was, so an empty branch under a non-empty branch list shows
                // neither list nor tip.
                List<AvatarAiWorldDialogResponse> existAiWorldDialogEntities = JSON.parseArray(JSON.toJSONString(data.getData()), AvatarAiWorldDialogResponse.class);

                if (dialogEntityListList == null) {
                    dialogEntityListList = new ArrayList<>();
                } else {
                    dialogEntityListList.clear();
                }

                if (existAiWorldDialogEntities != null && existAiWorldDialogEntities.size() > 0) {
                    dialogEntityListList.addAll(existAiWorldDialogEntities);
                }

                if (dialogEntityListList.size() > 0) {
                    rec_dialog_MainEventTemplate.setVisibility(View.VISIBLE);
                    adapterMainMergeOption.setDatas(dialogEntityListList);
                } else {
                    rec_dialog_MainEventTemplate.setVisibility(View.GONE);
                }
            }

            // Failure and time-out keep the previous options on screen, though a title tap has
            // already moved the focus and cleared the selection.
            @Override
            public void onFailure(Response_JsonModel data, Object tag, String separateChar) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

}
