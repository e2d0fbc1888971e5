/*
 * Runs a search screen for clubs and tribes. A keyword from the soft keyboard's search key or the
 * search button goes to searchListByInput, which sends a GET list request and passes the parsed
 * rows to the adapter behind the RecyclerView. Tapping a row builds an Entity_Legion or an
 * Entity_Sub_World from it and opens the matching group message screen. A separate chain,
 * applyJoinLegion then getSig then joinGroup, posts a join request to the server, logs into the
 * Tencent IM SDK if needed, and then joins the IM group. onResumeData refreshes loginUser from
 * VCApplication.
 */
package com.calnonor.app.ui.modelling.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Legion;
import com.calnonor.app.datamodel.Entity_Legion_SubWorld;
import com.calnonor.app.datamodel.Entity_Sub_World;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_ApplyJoinLegion;
import com.calnonor.app.networkutils.networkmodel.Network_IM_getSig_Request;
import com.calnonor.app.networkutils.networkmodel.Network_ScriptTotalRecordForMe_Response;
import com.calnonor.app.networkutils.networkmodel.Network_SelectGroupChatList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.legion.detail.Act_LeginGroup_Message;
import com.calnonor.app.ui.modelling.adapter.Adapter_Friends_LegionSubWorldItem;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 搜索 社团 部落
 *
 */
public class Act_Legion_SubWorld_Search extends Base_Activity implements View.OnClickListener {

    /**
     * These view fields are bound in initView, and onClick tells them apart by reference equality.
     */
    private AppCompatImageView img_legionSearch_goBack;
    private AppCompatEditText edit_legionSearch_input;
    private AppCompatImageView img_legionSearch_clearInput;
    private AppCompatTextView tv_legionSearch_searchBtn;

    private RecyclerView rv_legionSearch_legionList;

    private Entity_User loginUser;
    /**
     * Created in initView and given its item listener in initListener, so initListener must run
     * after initView or it dereferences null.
     */
    private Adapter_Friends_LegionSubWorldItem adapter_legion_search;

    //搜索结果
    private List<Entity_Legion_SubWorld> legions;


    @Override
    protected void getCurrentIntent() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_legion_search;
    }

    @Override
    protected void initView() {
        img_legionSearch_goBack = (AppCompatImageView) findViewById(R.id.img_legionSearch_goBack);
        edit_legionSearch_input = (AppCompatEditText) findViewById(R.id.edit_legionSearch_input);
        img_legionSearch_clearInput = (AppCompatImageView) findViewById(R.id.img_legionSearch_clearInput);
        tv_legionSearch_searchBtn = (AppCompatTextView) findViewById(R.id.tv_legionSearch_searchBtn);
        rv_legionSearch_legionList = (RecyclerView) findViewById(R.id.rv_legionSearch_legionList);
        adapter_legion_search = new Adapter_Friends_LegionSubWorldItem(getContext());
        rv_legionSearch_legionList.setAdapter(adapter_legion_search);
        // Posting the focus request puts it on the view's message queue, so it runs after initView
        // returns rather than during setup.
        edit_legionSearch_input.post(new Runnable() {
            @Override
            public void run() {
                edit_legionSearch_input.requestFocus();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // All three clickable views share this activity's onClick, which branches on which view
        // was tapped.
        img_legionSearch_goBack.setOnClickListener(this);
        img_legionSearch_clearInput.setOnClickListener(this);
        tv_legionSearch_searchBtn.setOnClickListener(this);

        //监听软键盘搜索事件
        edit_legionSearch_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                //判断搜索框是否有值，如果有，则进行查询
                if (id == EditorInfo.IME_ACTION_SEARCH) {//搜索键
                    // The search text is trimmed before use. Whitespace-only input such as "   "
                    // sends no request, yet the action still returns true, so it counts as
                    // handled.
                    if (StringUtil.isNotBlank(edit_legionSearch_input.getText().toString().trim())) {
                        searchListByInput(edit_legionSearch_input.getText().toString().trim());
                    }
                    return true;
                }
                // Other editor actions return false, so the framework's default handling still
                // applies to them.
                return false;
            }
        });

        // Every callback here is empty, so typing alone never triggers a search or changes the
        // list.
        edit_legionSearch_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        adapter_legion_search.setListener(new OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int position, int type, Object item) {
                // The cast assumes the adapter passes Entity_Legion_SubWorld items, and any other
                // object type throws ClassCastException. Null items and ids of zero or below are
                // ignored.
                Entity_Legion_SubWorld modelWorld = (Entity_Legion_SubWorld) item;
                if (modelWorld != null && modelWorld.getId() > 0) {
                    //1- 社团
                    if (modelWorld.getType() == 1) {
                        Entity_Legion legion = new Entity_Legion();
                        legion.setLegionId(modelWorld.getId());
                        legion.setLegionName(modelWorld.getName());
                        legion.setMember(modelWorld.getUserNum());
                        // A club row opens the message screen only when the adapter reports click
                        // type 1. For other click types the Entity_Legion is built and then
                        // dropped.
                        if (type == 1) {
                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                            carryData.setTemp_Legion(legion);
                            IntentData.startNewActivity(getContext(), Act_LeginGroup_Message.class, carryData);
                        }

                    } else {
                        //部落
                        Entity_Sub_World subWorld = new Entity_Sub_World();
                        // Any row type other than 1 is treated as a tribe, and it opens the tribe
                        // message screen whatever the click type is.
                        subWorld.setAvatarWorldId(modelWorld.getId());
                        subWorld.setWorldName(modelWorld.getName());
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        carryData.setTemp_SubWorld(subWorld);
                        IntentData.startNewActivity(getContext(), Act_SubWorldGroup_Message.class, carryData);

                    }
                }
                // The listener returns false on every path, including after it starts an activity.
                return false;
            }
        });
    }

    @Override
    protected void onResumeData() {
        // The user is fetched again on each onResumeData call rather than once, so a user change
        // made on another screen is picked up here.
        loginUser = VCApplication.getInstance().getUserEntity();
    }

    @Override
    public void onClick(View view) {
        if (view == img_legionSearch_goBack) {
            finish();
        } else if (view == img_legionSearch_clearInput) {
            // Clearing empties the input and the adapter, but the legions field still holds the
            // last results until the next successful search replaces it.
            edit_legionSearch_input.setText("");
            adapter_legion_search.clearData();
        } else if (view == tv_legionSearch_searchBtn) {
            // requireNonNull throws NullPointerException if the field's Editable is null.
            // Otherwise the trimmed text must be non-blank to search.
            String inputText = Objects.requireNonNull(edit_legionSearch_input.getText()).toString().trim();
            if (StringUtil.isNotBlank(inputText)) {
                searchListByInput(inputText);
            } else {
                // Blank input on the button shows a long toast instead of searching, unlike the
                // keyboard path, which stays silent.
                ToastUtil.toastLongMessage("请输入搜索内容~");
            }
        }
    }


    /**
     * Does nothing for a null argument. The caret index is the trimmed length of the search
     * field's own text, not edt's text, so "  abc" places it at 3. The keyboard is then shown for
     * the search field.
     */
    public void focusKeywordView(final AppCompatEditText edt) {
        if (edt != null) {
            edt.requestFocus();
            edt.setSelection(edit_legionSearch_input.getText().toString().trim().length());
            SystemUtils.showKeyboard(edit_legionSearch_input);
        }
    }


    /**
     * Each call sends a fresh GET with the keyword as searchName. Only a non-null response with
     * non-null data updates the list. Failure and timeout callbacks are empty, so the previous
     * results stay on screen.
     */
    private void searchListByInput(String inputContent) {
        Network_SelectGroupChatList request = new Network_SelectGroupChatList();
        request.setSearchName(inputContent);
        RequestManager.getInstance().requestListDataByGet(getContext(), request,
                Entity_Legion_SubWorld.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel jsonModel, Object support, String orginJson) {
                        if (jsonModel != null && jsonModel.getData() != null) {
                            // The generic data payload is serialized back to a JSON string with
                            // fastjson and parsed again as a typed Entity_Legion_SubWorld list.
                            List<Entity_Legion_SubWorld> tempData = JSON.parseArray(JSON.toJSONString(jsonModel.getData()), Entity_Legion_SubWorld.class);
                            if (legions == null) {
                                legions = new ArrayList<>();
                            }
                            // A null result leaves the adapter's current data untouched; an empty one clears it.
                            if (tempData != null) {
                                // A new list is made from the parsed rows, so the adapter gets a
                                // separate ArrayList from the one fastjson returned.
                                legions = new ArrayList<>(tempData);
                                adapter_legion_search.setData(legions);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel jsonModel, Object support, String orginJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    /**
     * 加入社团
     */
    private void joinGroup(String legionId, String legionName) {
        // The legion id string is passed as the IM group ID and the legion name as the join
        // request message.
        V2TIMManager.getInstance().joinGroup(legionId, legionName, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                ToastUtil.toastShortMessage("加社团请求已发送");
            }

            @Override
            public void onError(int code, String desc) {
                // An IM join failure is only logged with its code, and the user sees no feedback.
                LogManager.i("加入房间失败==  " + code);
            }
        });
    }

    /**
     * Gets an IM signature for the given user from the app server, logs that user into the IM SDK
     * with it, and only after a successful login calls joinGroup. The loginUser parameter shadows
     * the field of the same name.
     */
    private void getSig(final String LegionId, final String LegionName, final Entity_User loginUser) {
        //APP账号登录,用于获取Sig
        Network_IM_getSig_Request getSigRequest = new Network_IM_getSig_Request();
        // The user id is sent as the only request parameter, and a null loginUser throws
        // NullPointerException here.
        getSigRequest.setUserId(loginUser.getUserId());
        RequestManager.getInstance().requestComDataByGet(this, getSigRequest,
                Network_ScriptTotalRecordForMe_Response.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel jsonModel, Object support, String orginJson) {
                        // The IM user ID is the app user id as a string, and the response data
                        // turned into a string with String.valueOf serves as the user signature.
                        V2TIMManager.getInstance().login(String.valueOf(loginUser.getUserId()),
                                String.valueOf(jsonModel.getData()), new V2TIMCallback() {
                                    @Override
                                    public void onSuccess() {
                                        joinGroup(LegionId, LegionName);
                                    }

                                    @Override
                                    public void onError(int code, String desc) {
                                        LogManager.i("登录失败" + code);
                                        // Only error code 6206 shows a long toast asking the user
                                        // to log in again. Every other login error is only logged.
                                        if (code == 6206) {
                                            ToastUtil.toastLongMessage("您的登录已过期，请重新登录");
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onFailure(Response_JsonModel jsonModel, Object support, String orginJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }

    /**
     * 申请加入社团
     */
    private void applyJoinLegion(Entity_Legion modifyLegion) {
        // With no stored user the method returns at once, and no request is sent.
        Entity_User tempUser = VCApplication.getInstance().getUserEntity();
        if (tempUser == null)
            return;
        Network_ApplyJoinLegion request = new Network_ApplyJoinLegion();
        // The request carries the legion id and the current user's id, and it is posted to the
        // server before any IM step.
        request.setLegionId(modifyLegion.getLegionId());
        request.setUserId(tempUser.getUserId());
        RequestManager.getInstance().requestComDataByPost(getContext(), request,
                Entity_Legion.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel jsonModel, Object support, String orginJson) {
                        // After the server accepts the application, the IM group is joined at once
                        // if the SDK is already logged in. Otherwise getSig logs in first and then
                        // joins.
                        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
                            //已经登录
                            joinGroup(String.valueOf(modifyLegion.getLegionId()), modifyLegion.getLegionName());
                        } else {
                            //未登录就登录加入
                            getSig(String.valueOf(modifyLegion.getLegionId()), modifyLegion.getLegionName(), tempUser);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel jsonModel, Object support, String orginJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

}
