/*
 * Searches avatar roles by name, shows the paged results in a list with pull-to-refresh and
 * load-more, lets the user follow or unfollow a result, and opens a result's home screen on tap.
 * The text watcher keeps the latest input in tempInput, and every search trigger (keyboard search
 * action, search label, refresh, load-more) reads it and skips the request when it is blank. The
 * lookPageNum counter is reset to 1 for a new search or refresh and incremented for load-more,
 * while lookInfoEntities collects the pages before look_redrawWorksList hands them to the adapter.
 * The role taken from the launching intent is sent with both the search and the follow requests.
 * initView must run before initListener and initData, because both use the adapter and refresh
 * layout it creates.
 */
package com.calnonor.app.ui.modelling.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.utils.SoftKeyBoardUtil;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.custom.dialog.CPDialog;
import com.calnonor.app.datamodel.AvatarFriendResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_AvatarHouse;
import com.calnonor.app.datamodel.Entity_SelectFriendList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Network_ModifyFollow;
import com.calnonor.app.datamodel.Network_SelectFriendList;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.imrevision.EventFollow;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.modelling.adapter.Adapter_Modelling_Friends_Search;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Act_Modelling_Add_Friends extends Base_Activity implements View.OnClickListener {
    private SmartRefreshLayout swipeRefreshLayout;

    private RecyclerView rv_fragWorks_worksList;
    /**
     * Results from every page loaded so far; a successful response for page 1 clears it before
     * appending, so a new search replaces old rows instead of adding to them.
     */
    private List<AvatarFriendResponse> lookInfoEntities = new ArrayList<>();
    private Adapter_Modelling_Friends_Search mAdapter_find_searh;
    /**
     * Page to request next, sent with a fixed page size of 10; only load-more increments it, and
     * only when a request will actually be sent.
     */
    private int lookPageNum = 1;
    private Entity_User userEntity;
    private AppCompatImageView img_fragWorks_empty;

    private AppCompatEditText edit_subjectSelect_subjectContent;//内容
    private TextView tv_search;
    private AppCompatImageView img_subjectSelect_clearBtn;
    /**
     * Latest text of the search box, refreshed on every keystroke by the text watcher; null until
     * the user first types.
     */
    private String tempInput;
    /**
     * Comes from the launching intent and may be null; its avatarRoleId is sent as the searching
     * role in both requests, and it is forwarded with avatarHouse when a result is opened.
     */
    private  Entity_AddRole addRole;
    private  Entity_AvatarHouse avatarHouse;

    private  RelativeLayout goBack;


    @Override
    protected void getCurrentIntent() {
        // When the extra is absent, addRole and avatarHouse stay null and the requests go out
        // without the caller's role id.
        BaseIntent_CarryData carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (carryData != null) {
            addRole = carryData.getAddRole();
            avatarHouse = carryData.getAvatarHouse();
        }
    }

    @Override
    protected void initView() {

        userEntity = VCApplication.getInstance().getUserEntity();
        swipeRefreshLayout = findViewById(R.id.refreshLayout);


        rv_fragWorks_worksList = findViewById(R.id.home_room_recycleView);
        edit_subjectSelect_subjectContent = findViewById(R.id.edit_subjectSelect_subjectContent);
        tv_search = findViewById(R.id.tv_search);
        goBack = findViewById(R.id.goBack);
        img_subjectSelect_clearBtn = findViewById(R.id.img_subjectSelect_clearBtn);
        img_fragWorks_empty =findViewById(R.id.img_fragWorks_empty);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        rv_fragWorks_worksList.setLayoutManager(layoutManager);
        // The adapter is created here so that initListener can register its look and follow
        // callbacks on it.
        mAdapter_find_searh = new Adapter_Modelling_Friends_Search(this);
        rv_fragWorks_worksList.setAdapter(mAdapter_find_searh);
    }

    @Override
    protected void initData() {

        initJoinData();
    }

    @Override
    protected void initListener() {
        tv_search.setOnClickListener(this);
        goBack.setOnClickListener(this);
        img_subjectSelect_clearBtn.setOnClickListener(this);

        edit_subjectSelect_subjectContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning true marks it handled
                // even when the input is blank and no request is sent.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!StringUtil.isBlank(tempInput)) {
                        lookPageNum = 1;
                        network_searchRoleByName(lookPageNum, tempInput);
                    }
                    return true;
                }
                return false;
            }
        });
        edit_subjectSelect_subjectContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The search label is shown only while the input field has focus.
                if (hasFocus) {
                    tv_search.setVisibility(View.VISIBLE);
                } else {
                    tv_search.setVisibility(View.GONE);
                }
            }
        });


        edit_subjectSelect_subjectContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The same blank test decides what the search label does in onClick, so its text
                // and color always match its action: blank input makes it clear the list, other
                // input makes it search. The clear button is shown only while there is text to
                // clear.
                tempInput = edit_subjectSelect_subjectContent.getText().toString();
                if (StringUtil.isBlank(tempInput)) {
                    tv_search.setText("取消");
                    tv_search.setTextColor(Color.parseColor("#AFB7C5"));
                    img_subjectSelect_clearBtn.setVisibility(View.GONE);
                } else {
                    tv_search.setText("搜索");
                    tv_search.setTextColor(Color.parseColor("#272E36"));
                    img_subjectSelect_clearBtn.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });


        mAdapter_find_searh.setFriendsLookListener(new Adapter_Modelling_Friends_Search.FriendsLookListener() {
            @Override
            public void onLookClick(AvatarFriendResponse modellingSearchFind) {
                // The intent carries the caller's role and house plus a friend-list entity holding
                // only the tapped result's role id.
                if (modellingSearchFind != null) {
                    BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                    intent_carryData.setAddRole(addRole);
                    intent_carryData.setAvatarHouse(avatarHouse);
                    Entity_SelectFriendList selectFriendList = new Entity_SelectFriendList();
                    selectFriendList.setAvatarRoleId(modellingSearchFind.getAvatarRoleId());
                    intent_carryData.setSelectFriendList(selectFriendList);
                    IntentData.startNewActivity(Act_Modelling_Add_Friends.this, Act_Friends_Modelling_Home.class, intent_carryData);
                }
            }

            @Override
            public void onUserLookClick(long userId, int id, long avatarRoleId, int position) {
                // When id is 1, the user must confirm in a dialog before follow status 0 is sent;
                // any other id sends status 1 at once without asking.
                if (id == 1) {
                    CPDialog dialog = new CPDialog(Act_Modelling_Add_Friends.this);
                    dialog.setTitle("温馨提示");
                    dialog.setMessage("是否取消关注");
                    dialog.setPositiveButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                        }
                    });
                    dialog.setNegativeButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            network_ModifyFollow(0, avatarRoleId,position);
                        }
                    }).show();
                } else {
                    network_ModifyFollow(1, avatarRoleId,position);
                }
            }
        });

    }

    /**
     * Shows the list when there are results and the empty image otherwise, then hides the soft
     * keyboard from whatever view has focus so the results are not covered.
     */
    private void look_redrawWorksList() {
        if (lookInfoEntities == null) {
            lookInfoEntities = new ArrayList<>();
        }
        // On an empty list the adapter is not given new data; hiding the RecyclerView is what
        // keeps any older rows off screen.
        if (lookInfoEntities != null && lookInfoEntities.size() > 0) {
            img_fragWorks_empty.setVisibility(View.GONE);
            rv_fragWorks_worksList.setVisibility(View.VISIBLE);
            mAdapter_find_searh.setDatas(lookInfoEntities);
        } else {
            img_fragWorks_empty.setVisibility(View.VISIBLE);
            rv_fragWorks_worksList.setVisibility(View.GONE);
        }
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocus = getCurrentFocus();
        if (inputMethodManager.isActive() && currentFocus != null) {
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }

    }

    private void initJoinData() {
        swipeRefreshLayout.setPrimaryColorsId(R.color.color_470783, android.R.color.white);
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                 // A refresh always restarts from page 1, but it sends a request only when there
                 // is search text.
                 lookPageNum = 1;
                    if (!StringUtil.isBlank(tempInput)) {
                        network_searchRoleByName(lookPageNum, tempInput);
                    }

            }
        });

        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (!StringUtil.isBlank(tempInput)) {
                    lookPageNum++;
                    network_searchRoleByName(lookPageNum, tempInput);
                }
            }
        });

    }

    /**
     * The page parameter shadows the field, so the callback below compares the page this request
     * asked for, not the field as it may stand when the response arrives.
     */
    private void network_searchRoleByName(int lookPageNum,String searchContent) {
        Network_SelectFriendList network_selectModellingQueryList = new Network_SelectFriendList();
        if(addRole!=null){
        network_selectModellingQueryList.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        network_selectModellingQueryList.setLikeRoleName(searchContent);
        network_selectModellingQueryList.setPageNum(lookPageNum);
        network_selectModellingQueryList.setPageSize(10);

        RequestManager.getInstance().requestListDataByGet(getContext(), network_selectModellingQueryList, AvatarFriendResponse.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        // The response data is serialized back to JSON and parsed as a list of
                        // results. Example: page 1 returns 10 items (list holds 10), load-more
                        // page 2 returns 4 (list holds 14), then a new search's page 1 returns 3
                        // (list is cleared and holds 3).
                        List<AvatarFriendResponse> modellingSearchFinds = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), AvatarFriendResponse.class);
                        if (lookInfoEntities == null) {
                            lookInfoEntities = new ArrayList<>();
                        } else {
                            if (lookPageNum <= 1 && lookInfoEntities.size() > 0) {
                                lookInfoEntities.clear();
                            }
                        }

                        // Both branches stop the refresh and load-more animations; they differ
                        // only in whether rows are appended, and the list is redrawn either way.
                        if (modellingSearchFinds != null && modellingSearchFinds.size() > 0) {
                            lookInfoEntities.addAll(modellingSearchFinds);
                            swipeRefreshLayout.finishRefresh();
                            swipeRefreshLayout.finishLoadMore();
                        } else {
                            swipeRefreshLayout.finishRefresh();
                            swipeRefreshLayout.finishLoadMore();
                        }
                        look_redrawWorksList();
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        // Failure and timeout only stop the animations; the list and the page
                        // counter are left as they were.
                        swipeRefreshLayout.finishRefresh();
                        swipeRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onTimeOut() {
                        swipeRefreshLayout.finishRefresh();
                        swipeRefreshLayout.finishLoadMore();

                    }
                }, true, true, true);

    }


    private void network_ModifyFollow(int newFollow, long id, int position) {
        Network_ModifyFollow network_modifyFollow = new Network_ModifyFollow();
        // The target role id is set only when positive, and the caller's own role id only when the
        // intent supplied a role.
        if(id>0){
            network_modifyFollow.setAvatarRoleId(id);
        }
        if(addRole!=null){
            network_modifyFollow.setMyAvatarRoleId(addRole.getAvatarRoleId());
        }

        network_modifyFollow.setFollowStatus(newFollow);
        RequestManager.getInstance().requestComDataByPost(this, network_modifyFollow, Entity_SelectFriendList.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        // On success the row at the given position is rebound, and an EventFollow
                        // is posted on the default EventBus so subscribers elsewhere can react to
                        // the change.
                        if (lookInfoEntities != null && lookInfoEntities.size() > 0) {
                            mAdapter_find_searh.notifyItemChanged(position);
                        }
                        EventFollow follow =new  EventFollow();
                        EventBus.getDefault().post(follow);

                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // With blank input the label acts as cancel: it drops focus, hides the keyboard
                // and hands the emptied list to the adapter. With text it starts a fresh search
                // from page 1.
                if (StringUtil.isBlank(tempInput)) {
                    edit_subjectSelect_subjectContent.clearFocus();
                    SoftKeyBoardUtil.hideKeyBoard(edit_subjectSelect_subjectContent);
                    if (lookInfoEntities != null && lookInfoEntities.size() > 0) {
                        lookInfoEntities.clear();
                    }
                    mAdapter_find_searh.setDatas(lookInfoEntities);
                } else {
                    LogManager.i("点击了搜索");
                    lookPageNum = 1;
                    network_searchRoleByName(lookPageNum, tempInput);
                }
                break;

            case R.id.img_subjectSelect_clearBtn:
                // Setting empty text fires the text watcher, which hides this button and switches
                // the search label back to its blank-input state.
                edit_subjectSelect_subjectContent.setText("");
                break;
            case R.id.goBack:
                finish();
                break;
        }
    }


    //触摸事件处理
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and the event is always passed on to super, so hiding the
        // keyboard never swallows the touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            //如果当前焦点在输入框上，且触摸点在输入框之外
            if (isShouldHideKeyboard(v, ev)) {
                //隐藏键盘处理事件
                hideKeyboard(v.getWindowToken());//传入windowToken
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    //如果这次触摸不是输入栏或者键盘，则需要隐藏键盘
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // The bounds come from the view's position in the window. Example: a field at (40, 100)
        // sized 300 by 80 spans x 40 to 340 and y 100 to 180; a touch at (200, 150) keeps the
        // keyboard, and a touch at (200, 300) hides it. The comparisons are strict, so a touch
        // exactly on an edge counts as outside.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        } else {
            //如果焦点不是EditText则忽略
            return false;
        }
    }

    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS hides the keyboard unless the user opened it explicitly.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Nothing reloads on resume, so the results from the last search stay on screen when returning
     * from a result's home screen.
     */
    @Override
    protected void onResumeData() {

    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every view id that initView looks up.
        return R.layout.act_add_modelling_friends;
    }
}
