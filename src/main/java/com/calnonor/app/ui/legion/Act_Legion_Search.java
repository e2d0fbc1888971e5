/*
 * Lets the user search legions by name and act on the results. A non-blank query sent from the
 * search key or the search button goes to searchListByInput, which replaces the shared legions
 * list with up to 50 matches and passes it to the adapter. A row callback with operatType 1 either
 * opens the group message screen for a member or starts the join flow; any other type opens the
 * legion detail. The join flow posts an application, then joins the IM group at once if the IM SDK
 * is logged in, or first fetches a sig from the server and logs in with it.
 */
package com.calnonor.app.ui.legion;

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
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_ApplyJoinLegion;
import com.calnonor.app.networkutils.networkmodel.Network_IM_getSig_Request;
import com.calnonor.app.networkutils.networkmodel.Network_ScriptTotalRecordForMe_Response;
import com.calnonor.app.networkutils.networkmodel.Network_SelectLegionByName_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.legion.detail.Act_LeginGroup_Message;
import com.calnonor.app.ui.legion.detail.Act_Legion_Detail;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.SystemUtils;
import com.calnonor.app.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class Act_Legion_Search extends Base_Activity implements View.OnClickListener {
    private AppCompatImageView img_legionSearch_goBack;
    private AppCompatEditText edit_legionSearch_input;
    private AppCompatImageView img_legionSearch_clearInput;
    private AppCompatTextView tv_legionSearch_searchBtn;
    private RecyclerView rv_legionSearch_legionList;
    private Adapter_Legion_Search adapter_legion_search;

    //Defind
    private List<Entity_Legion> legions;
    //Login User
    private Entity_User loginUser;

    @Override
    protected void getCurrentIntent() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_legion_search;
    }

    @Override
    protected void initView() {
        img_legionSearch_goBack = findViewById(R.id.img_legionSearch_goBack);
        edit_legionSearch_input = findViewById(R.id.edit_legionSearch_input);
        img_legionSearch_clearInput = findViewById(R.id.img_legionSearch_clearInput);
        tv_legionSearch_searchBtn = findViewById(R.id.tv_legionSearch_searchBtn);
        rv_legionSearch_legionList = findViewById(R.id.rv_legionSearch_legionList);
        adapter_legion_search = new Adapter_Legion_Search(getContext());
        rv_legionSearch_legionList.setAdapter(adapter_legion_search);
        // Focus is requested in a posted runnable, so it runs from the UI message queue after the
        // current setup pass has finished.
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
        img_legionSearch_goBack.setOnClickListener(this);
        img_legionSearch_clearInput.setOnClickListener(this);
        tv_legionSearch_searchBtn.setOnClickListener(this);
        edit_legionSearch_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed. It returns true even when the query is
                // blank and nothing is sent, and every other action falls through with false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchInput = edit_legionSearch_input.getText().toString().trim();
                    if (StringUtil.isNotBlank(searchInput)) {
                        searchListByInput(edit_legionSearch_input.getText().toString().trim());
                    }
                    return true;
                }
                return false;
            }
        });

        edit_legionSearch_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        adapter_legion_search.setSelectedListener(new OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int position, int operatType, Object object) {
                Entity_Legion modifyLegion = (Entity_Legion) object;
                if (modifyLegion != null && modifyLegion.getLegionId() > 0) {
                    // With operatType 1, a getMember() value of 1 opens Act_LeginGroup_Message and
                    // any other value starts applyJoinLegion; every other operatType opens the
                    // detail screen.
                    if (operatType == 1) {
                        if (modifyLegion.getMember() == 1) {
                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                            carryData.setTemp_Legion(modifyLegion);
                            IntentData.startNewActivity(getContext(), Act_LeginGroup_Message.class, carryData);
                        } else {
                            applyJoinLegion(modifyLegion);
                        }
                    } else {
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        carryData.setTemp_Legion(modifyLegion);
                        IntentData.startNewActivity(getContext(), Act_Legion_Detail.class, carryData);
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void onResumeData() {
        // Read again on each resume so that a login change made elsewhere is seen; applyJoinLegion
        // reads its own copy instead of using this field.
        loginUser = VCApplication.getInstance().getUserEntity();
    }

    @Override
    public void onClick(View v) {
        if (v == img_legionSearch_goBack) {
            finish();
        } else if (v == img_legionSearch_clearInput) {
            // Emptying the adapter together with the text keeps old results from staying under an
            // empty box.
            edit_legionSearch_input.setText("");
            adapter_legion_search.clearData();
        } else if (v == tv_legionSearch_searchBtn) {
            String searchInput = edit_legionSearch_input.getText().toString().trim();
            if (StringUtil.isNotBlank(searchInput)) {
                searchListByInput(searchInput);
            } else {
                // A blank query sends no request and only shows a short toast.
                ToastUtils.toastShortMsg(getContext(), "请输入搜索内容~");
            }
        }
    }


    //keyboard
    public void focusKeywordView(AppCompatEditText edt) {
        if (edt != null) {
            edt.requestFocus();
            // The cursor position comes from the trimmed text of edit_legionSearch_input. For
            // example, " ab " puts it at index 2, and the keyboard is shown for that same field.
            edt.setSelection(edit_legionSearch_input.getText().toString().trim().length());
            SystemUtils.showKeyboard(edit_legionSearch_input);
        }
    }


    /**
     * 搜索
     */
    private void searchListByInput(String inputContent) {
        Network_SelectLegionByName_Request network_request = new Network_SelectLegionByName_Request();
        // The query has no IP filter and uses the entered text as the name filter, capped at 50
        // rows with no paging.
        network_request.setIpId(null);
        network_request.setLegionNameLike(inputContent);
        network_request.setPageSize(50);
        RequestManager.getInstance().requestListDataByGet(getContext(), network_request, Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseBean, Object requestTag, String requestKey) {
                // A null payload leaves the previous results on screen.
                if (responseBean != null && responseBean.getData() != null) {
                    List<Entity_Legion> tempLegions = JSON.parseArray(JSON.toJSONString(responseBean.getData()), Entity_Legion.class);
                    if (legions == null) {
                        legions = new ArrayList<>();
                    }
                    // A new search replaces the previous results
                    legions.clear();
                    if (tempLegions != null && tempLegions.size() > 0) {
                        legions.addAll(tempLegions);
                    }
                    // setData runs even for an empty result, so matches from an earlier search
                    // disappear.
                    adapter_legion_search.setData(legions);
                }
            }

            // Failures and timeouts leave the current results untouched and show nothing.
            @Override
            public void onFailure(Response_JsonModel responseBean, Object requestTag, String requestKey) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }


    /**
     * 加入圈子
     */
    private void joinGroup(String groupId, String groupName) {
        // The legion id, as a string, is the IM group id and the legion name is passed as the join
        // message. Success shows a toast, and errors are only logged.
        V2TIMManager.getInstance().joinGroup(groupId, groupName, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                ToastUtil.toastShortMessage("加社团请求已发送");
            }

            @Override
            public void onError(int code, String desc) {
                LogManager.i("加入房间失败==  " + code);
            }
        });
    }


    /**
     * 获取和登录sig
     */
    private void getSig(String LegionId, String LegionName, Entity_User loginUser) {

        Network_IM_getSig_Request network_request = new Network_IM_getSig_Request();
        // loginUser must be non-null here; applyJoinLegion passes the user it has already checked.
        network_request.setUserId(loginUser.getUserId());
        RequestManager.getInstance().requestComDataByGet(this, network_request, Network_ScriptTotalRecordForMe_Response.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel responseBean, Object requestTag, String requestKey) {
                // The response data, turned into a string, is the user sig and the user id is the
                // IM user id. The group is joined only after this login succeeds, and error code
                // 6206 also shows a long toast.
                V2TIMManager.getInstance().login(String.valueOf(loginUser.getUserId()), String.valueOf(responseBean.getData()), new V2TIMCallback() {
                    @Override
                    public void onError(int code, String desc) {
                        LogManager.i("登录失败" + code);
                        if (code == 6206) {
                            ToastUtils.toastLongMsg(Act_Legion_Search.this, "您的登录已过期，请重新登录");
                        }
                    }

                    @Override
                    public void onSuccess() {
                        joinGroup(LegionId, LegionName);
                    }
                });
            }

            @Override
            public void onFailure(Response_JsonModel responseBean, Object requestTag, String requestKey) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }


    /**
     * 申请加入圈子
     */
    private void applyJoinLegion(Entity_Legion modifyLegion) {
        // Returns without sending anything when no user is logged in.
        Entity_User loginUser = VCApplication.getInstance().getUserEntity();
        if (loginUser == null) {
            return;
        }
        Network_ApplyJoinLegion network_request = new Network_ApplyJoinLegion();
        network_request.setLegionId(modifyLegion.getLegionId());
        network_request.setUserId(loginUser.getUserId());
        RequestManager.getInstance().requestComDataByPost(getContext(), network_request, Entity_Legion.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseBean, Object requestTag, String requestKey) {
                // The IM join starts only after the server accepts the application. If the SDK is
                // already logged in the group is joined directly; otherwise getSig logs in first
                // and then joins.
                if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
                    joinGroup(String.valueOf(modifyLegion.getLegionId()), modifyLegion.getLegionName());
                } else {
                    getSig(String.valueOf(modifyLegion.getLegionId()), modifyLegion.getLegionName(), loginUser);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseBean, Object requestTag, String requestKey) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }
}
