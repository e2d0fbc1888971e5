/*
 * Lists the current role's places in a RecyclerView and opens the square screen for the place the
 * user taps. The role is read from the saved selected role and the avatar house from the intent.
 * Both are forwarded, together with the tapped place, to Act_Modelling_Word_Square. A first-visit
 * guide dialog is shown from initView when the Modelling_Word_Guide preference is false, and the
 * place request runs from initData to fill the adapter.
 */
package com.calnonor.app.ui.modelling.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_AvatarHouse;
import com.calnonor.app.datamodel.Entity_PlaceList;
import com.calnonor.app.datamodel.MyPlaceListBean;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectMyPlaceList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.modelling.adapter.Adapter_Modelling_Word_Room;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Word_Bottom_Guidance;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Word_Guide;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class Act_Modelling_Word extends Base_Activity implements View.OnClickListener {

    private RecyclerView rec_word_room_list;
    private Adapter_Modelling_Word_Room adapterModellingWordRoom;
    private Dialog_Modelling_Word_Guide dialogModellingWordGuide = null;
    private boolean isWordGuide;
    private AppCompatImageView img_word_back;
    /**
     * The adapter receives this same list instance each time. Every successful response clears and
     * refills it, so repeated loads do not duplicate entries.
     */
    private List<MyPlaceListBean> placeList = new ArrayList<>();
    private Entity_AddRole addRole;
    private Entity_AvatarHouse avatarHouse;

    @Override
    protected int getLayoutId() {
        return R.layout.act_modelling_word;
    }

    @Override
    protected void getCurrentIntent() {
        BaseIntent_CarryData data = getIntent().getParcelableExtra("INTENT_MODEL");
        if (data != null) {
            // addRole is loaded only when intent data is present; otherwise it stays null and the
            // place request goes out without a role id.
            isWordGuide = data.isWordGuide();
            // 角色取自 SharedPreference 中当前选中的角色
            addRole = SharedPreferenceUtil.getSelectedAddRole();
            avatarHouse = data.getAvatarHouse();
        }

    }

    @Override
    protected void initView() {
        rec_word_room_list = findViewById(R.id.rec_word_room_list);
        adapterModellingWordRoom = new Adapter_Modelling_Word_Room(Act_Modelling_Word.this);
        rec_word_room_list.setAdapter(adapterModellingWordRoom);
        img_word_back = findViewById(R.id.img_word_back);
        if (!SharedPreferenceUtil.getBoolean("Modelling_Word_Guide")) {
            word_ModeGuide(1);
        }
    }

    @Override
    protected void initData() {
        network_selectMyPlaceList();
    }

    @Override
    protected void initListener() {
        img_word_back.setOnClickListener(this);
        adapterModellingWordRoom.setSelectedListener(new Adapter_Modelling_Word_Room.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int pos, Object o) {
                // Position 10 shows a toast and opens nothing. Every other position with a
                // non-null bean opens the square screen, and the listener returns false in all
                // cases.
                if (pos == 10) {
                    ToastUtil.toastLongMessage("未开放");
                    return false;
                }
                MyPlaceListBean myPlaceListBean = (MyPlaceListBean) o;
                if (myPlaceListBean != null) {
                    BaseIntent_CarryData intentData = new BaseIntent_CarryData();
                    intentData.setAddRole(addRole);
                    // The role id is read for the log line only when addRole is set.
                    LogManager.i("传递的角色id世界" + (addRole != null ? addRole.getAvatarRoleId() : null));
                    intentData.setAvatarHouse(avatarHouse);
                    intentData.setActivityType(true);
                    intentData.setMyPlaceListBean(myPlaceListBean);
                    IntentData.startNewActivity(Act_Modelling_Word.this, Act_Modelling_Word_Square.class, intentData);
                }
                return false;
            }

            @Override
            public boolean onAddItemSelected(int pos, Object o) {
                return false;
            }
        });
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_word_back:
                // Result code 2 is set before finishing, so the caller receives it as this
                // activity's result.
                setResult(2);
                finish();
                break;
            default:
                break;
        }
    }


    private void network_selectMyPlaceList() {
        Network_SelectMyPlaceList networkSelectMyPlaceList = new Network_SelectMyPlaceList();
        if (addRole != null) {
            networkSelectMyPlaceList.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        RequestManager.getInstance().requestComDataByGet(getContext(), networkSelectMyPlaceList,
                Entity_PlaceList.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        // The place list is rebuilt from responseJsonModel.getData(): the data is
                        // serialised to JSON and parsed as Entity_PlaceList, instead of using the
                        // typed responseSupport. A null or empty place list still reaches the
                        // adapter as an empty list, which clears the old rows.
                        Entity_PlaceList entityPlaceList = JSON.parseObject(JSON.toJSONString(responseJsonModel.getData()), Entity_PlaceList.class);
                        if (entityPlaceList != null) {
                            if (placeList == null) {
                                placeList = new ArrayList<>();
                            } else {
                                placeList.clear();
                            }
                            if (entityPlaceList.getMyPlaceList() != null && entityPlaceList.getMyPlaceList().size() > 0) {
                                placeList.addAll(entityPlaceList.getMyPlaceList());
                            }
                            adapterModellingWordRoom.setData(placeList);
                        }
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
     * Each call builds a new guide dialog for the given scene and replaces the stored reference.
     * Its completion callback does nothing, and show runs only if this dialog is not already
     * showing.
     */
    private void word_ModeGuide(int guideScene) {
        dialogModellingWordGuide = new Dialog_Modelling_Word_Guide(this, guideScene).setSelectedCallback(new Dialog_Modelling_Word_Guide.OnSelectCompletedCallback() {
            @Override
            public void onCompleted(int clickType) {

            }
        });
        if (dialogModellingWordGuide != null && !dialogModellingWordGuide.isShowing()) {
            dialogModellingWordGuide.show();
        }
    }

    /**
     * Shows the bottom guidance dialog for the given scene; its completion finishes this activity
     * whatever clickType it reports.
     */
    private void dialog_Word_Bottom(int guideScene) {
        new Dialog_Modelling_Word_Bottom_Guidance(this, guideScene).setSelectedCallback(new Dialog_Modelling_Word_Bottom_Guidance.OnSelectCompletedCallback() {
            @Override
            public void onCompleted(int clickType) {
                finish();
            }
        }).show();
    }
}
