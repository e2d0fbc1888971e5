/*
 * Shows a script's dialogue entries and links to the screens that edit, submit or preview it. The
 * script id comes from the constructor or from an Event_CreateScript, which EventBus delivers on
 * the main thread after initView registers this fragment. Once the id is positive, the event
 * handler and every onResume fetch the entries with a GET request, and the callback swaps the
 * recycler and the empty message depending on whether any came back. The add button prepends a
 * blank entry and sends the whole list, the id and placeImg to Act_Script_Titles_DialogUe.
 * onDestroy unregisters from the bus.
 */
package com.calnonor.app.ui.homedrama.fragment;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarScriptResponse;
import com.calnonor.app.datamodel.AvatarScriptTitleDialogDetailResponse;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectTitleDialogEditList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;
import com.calnonor.app.ui.homedrama.activity.Act_Home_Script_Details;
import com.calnonor.app.ui.homedrama.activity.Act_Script_Titles_DialogUe;
import com.calnonor.app.ui.homedrama.adapter.Adapter_Script_Titles_DialogUe;
import com.calnonor.app.ui.homedrama.event.Event_CreateScript;
import com.calnonor.app.utils.IntentData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint({"UseRequireInsteadOfGet", "NonConstantResourceId"})
public class Fragment_Titles_DialogUe extends Base_Fragment implements View.OnClickListener {
    private View mBaseView;

    // Holds the entries from the latest fetch; the add button may prepend an unsaved entry, which
    // the next fetch clears away.
    private List<AvatarScriptTitleDialogDetailResponse> avatarScriptTitleDialogDetailResponseList = new ArrayList<>();

    // While it is 0 or less, onResume makes no fetch.
    private long avatarScriptId;
    private AvatarScriptResponse avatarScriptResponse;
    // Set only when an event with a positive id arrives, and forwarded to the editor through
    // setBankcard.
    private String placeImg;


    private RecyclerView rec_dialogUeList;
    private Adapter_Script_Titles_DialogUe adapterScriptTitlesDialogUe;

    private AppCompatTextView tv_no_dialogUeList;
    private AppCompatTextView tv_add_TitlesEdit;
    private AppCompatTextView tv_scriptEditClick;
    private AppCompatTextView tv_scriptEditClick_save;
    private AppCompatTextView tv_scriptEditClick_demo;


    @SuppressLint("ValidFragment")
    public Fragment_Titles_DialogUe(long avatarScriptId, AvatarScriptResponse avatarScriptResponse) {
        this.avatarScriptResponse = avatarScriptResponse;
        this.avatarScriptId = avatarScriptId;
    }

    public Fragment_Titles_DialogUe() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogManager.i("Fragment_Titles_DialogUe" + isVisibleToUser);
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        // Detaches a previously inflated view from its parent before inflating anew, since a view
        // cannot be added under two parents.
        if (null != mBaseView) {
            ViewGroup viewGroup = (ViewGroup) mBaseView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(mBaseView);
            }
        }
        mBaseView = inflater.inflate(R.layout.fragment_titles_dialog_ue, null);
        return mBaseView;
    }

    @Override
    protected void initView(View view) {

        // EventBus throws when the same subscriber registers twice, so the check lets initView run
        // again for a rebuilt view without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        tv_add_TitlesEdit = mBaseView.findViewById(R.id.tv_add_TitlesEdit);
        tv_scriptEditClick = mBaseView.findViewById(R.id.tv_scriptEditClick);
        tv_scriptEditClick_save = mBaseView.findViewById(R.id.tv_scriptEditClick_save);
        tv_scriptEditClick_demo = mBaseView.findViewById(R.id.tv_scriptEditClick_demo);
        tv_no_dialogUeList = mBaseView.findViewById(R.id.tv_no_dialogUeList);

        rec_dialogUeList = mBaseView.findViewById(R.id.rec_dialogUeList);
        adapterScriptTitlesDialogUe = new Adapter_Script_Titles_DialogUe(getActivity());
        rec_dialogUeList.setAdapter(adapterScriptTitlesDialogUe);

    }



    // Runs on the main thread, so fields and views are touched directly; an event whose id is 0 or
    // less is ignored and leaves placeImg unchanged.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event_CreateScript event) {
        if (event != null) {
            if (event.getAvatarScriptId() > 0) {
                avatarScriptId = event.getAvatarScriptId();
                placeImg = event.getPlaceImg();
                network_selectTitleDialogEditList(avatarScriptId);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment comes back to the front, for example after the editor
        // activity returns, so edits made there show up.
        if (avatarScriptId > 0) {
            network_selectTitleDialogEditList(avatarScriptId);
        }
    }


    @Override
    protected void lazyLoad() {

    }


    @Override
    protected void initData(View view) {

    }

    @Override
    protected void initListener(View view) {
        tv_add_TitlesEdit.setOnClickListener(this);
        tv_scriptEditClick.setOnClickListener(this);
        tv_scriptEditClick_save.setOnClickListener(this);
        tv_scriptEditClick_demo.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the bus no longer holds this fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_add_TitlesEdit) {

            // A blank entry of dialog type 10 goes to index 0, so with 3 loaded entries the editor
            // gets 4, the new one first; it stays in the list until the next fetch clears it.
            AvatarScriptTitleDialogDetailResponse avatarScriptTitleDialogDetailResponse = new AvatarScriptTitleDialogDetailResponse();
            avatarScriptTitleDialogDetailResponse.setDialogType(10);
            avatarScriptTitleDialogDetailResponseList.add(0, avatarScriptTitleDialogDetailResponse);
            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
            carryData.setAvatarScriptTitleDialogDetailResponseArrayList(avatarScriptTitleDialogDetailResponseList);
            carryData.setScriptId(avatarScriptId);
            // placeImg travels in the bankcard slot of the carry data and is null if no event has
            // arrived.
            carryData.setBankcard(this.placeImg);
            IntentData.startNewActivityForResult(getActivity(), Act_Script_Titles_DialogUe.class, carryData);

        } else if (id == R.id.tv_scriptEditClick) {

            // Tells the user the script went to manual review; only the right-hand confirm button
            // closes the activity, and the left one does nothing.
            new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_SIMPLE, "提示", "该剧本已人工提交审核，审核结果会有场务提示，请耐心等待。", "取消", "确认", new General_ConfirmDialog.ClickListener() {
                @Override
                public void doRightJob() {
                    getActivity().finish();
                }

                @Override
                public void doLeftJob() {

                }
            }).setTextGrivate(Gravity.CENTER).show();

        } else if (id == R.id.tv_scriptEditClick_save) {
            // Save only closes the activity; nothing is sent from here.
            getActivity().finish();
        } else if (id == R.id.tv_scriptEditClick_demo) {

            // Opens the script details screen for the same id with postsType 1, without finishing
            // this activity.
            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
            carryData.setScriptId(avatarScriptId);
            carryData.setPostsType(1);
            IntentData.startNewActivity(getActivity(), Act_Home_Script_Details.class, carryData);

        }
    }


    // Maps each Long through String.valueOf, so a null element becomes the text null, and a null
    // list throws.
    private static List<String> convertToListOfStrings(List<Long> longList) {
        List<String> longList2 = new ArrayList<>();
        for (Long number : longList) {
            longList2.add(String.valueOf(number));
        }
        return longList2;
    }


    /**
     * 获取标题剧本对话列表
     */
    private void network_selectTitleDialogEditList(long mAvatarScriptId) {
        Network_SelectTitleDialogEditList network_selectTitleDialogEditList = new Network_SelectTitleDialogEditList();
        network_selectTitleDialogEditList.setAvatarScriptId(mAvatarScriptId);
        RequestManager.getInstance().requestListDataByGet(getActivity(), network_selectTitleDialogEditList, AvatarScriptTitleDialogDetailResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object carryData, String responseEncryptionContent) {

                // Round-trips getData through JSON text into a typed list; when itemList is null
                // the list stays empty after the clear.
                List<AvatarScriptTitleDialogDetailResponse> itemList = JSON.parseArray(JSON.toJSONString(jsonModel.getData()), AvatarScriptTitleDialogDetailResponse.class);
                if (avatarScriptTitleDialogDetailResponseList == null) {
                    avatarScriptTitleDialogDetailResponseList = new ArrayList<>();
                } else {
                    avatarScriptTitleDialogDetailResponseList.clear();
                }
                if (itemList != null) {
                    avatarScriptTitleDialogDetailResponseList.addAll(itemList);
                }
                // With no entries the recycler is hidden, the empty message is shown and the
                // adapter is not updated, so its earlier rows stay out of sight.
                if (avatarScriptTitleDialogDetailResponseList.size() > 0) {
                    rec_dialogUeList.setVisibility(View.VISIBLE);
                    tv_no_dialogUeList.setVisibility(View.GONE);
                    adapterScriptTitlesDialogUe.setData(avatarScriptTitleDialogDetailResponseList);
                } else {
                    rec_dialogUeList.setVisibility(View.GONE);
                    tv_no_dialogUeList.setVisibility(View.VISIBLE);
                }


            }

            // Failure and timeout change nothing on screen.
            @Override
            public void onFailure(Response_JsonModel jsonModel, Object carryData, String responseEncryptionContent) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);


    }


}
