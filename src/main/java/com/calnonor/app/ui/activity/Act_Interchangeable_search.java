/*
 * Search screen that queries a paged search endpoint for users, VC entries, legions (社团) and
 * scripts, and shows the results in one of four RecyclerViews. The intent's post type sets `flag`,
 * the search category; initData relies on it and on the views found in initView to choose between
 * the combined layout, which has a title strip, and a single-category layout. Every search goes
 * through searchFriendsFonsList: the keyboard search action, the search button, pull-to-refresh
 * and load-more. That method shares lookPageNum, tempInput and the four result lists with the
 * listeners. In the combined layout, the selected title sets isTab, which picks the visible list;
 * user rows can toggle follow state through cancelFollow.
 */
package com.calnonor.app.ui.activity;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.utils.SoftKeyBoardUtil;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.custom.dialog.CPDialog;
import com.calnonor.app.apptwo.entitys.Entity_Personal_addFollow;
import com.calnonor.app.apptwo.entitys.Entity_Search_Find;
import com.calnonor.app.datamodel.AvatarRoleSearchResponse;
import com.calnonor.app.datamodel.AvatarScriptBestResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_Legion;
import com.calnonor.app.datamodel.Entity_SelectFriendList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.SeachAllTitle;
import com.calnonor.app.datamodel.SearchResult;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.imrevision.EventFollow;
import com.calnonor.app.imrevision.adapter.Adapter_Friends_Search;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_IM_Follow_Request;
import com.calnonor.app.networkutils.networkmodel.Network_SelectSearchList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.gameplay.adapter.Adapter_Selected_Script;
import com.calnonor.app.ui.homedrama.activity.Act_Home_Script_Details;
import com.calnonor.app.ui.homedrama.adapter.Adapter_SearchAll_Title;
import com.calnonor.app.ui.homedrama.adapter.Adapter_VC_Search;
import com.calnonor.app.ui.legion.Adapter_Legion_Recommend;
import com.calnonor.app.ui.legion.detail.Act_Legion_Detail;
import com.calnonor.app.ui.modelling.activity.Act_Friends_Modelling_Home;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements View.OnClickListener so that every button registered in initListener is routed
 * through the single id switch in onClick.
 */
public class Act_Interchangeable_search extends Base_Activity implements View.OnClickListener {

    /**
     * The query field; its text is mirrored into tempInput on every change, and its focus decides
     * whether tv_search is shown.
     */
    private AppCompatEditText edit_subjectSelect_subjectContent;
    private AppCompatImageView img_subjectSelect_clearBtn;
    private AppCompatTextView tv_searchTypeTitle;
    private AppCompatImageView img_fragWorks_empty;
    private LinearLayout ll_searchTypeBg;  //选择类型条件布局
    private LinearLayout ll_search_user;  //选择用户模块布局
    private LinearLayout ll_search_vc;  //选择VC模块布局
    private LinearLayout ll_search_society;  //选择社团模块布局
    private LinearLayout ll_search_script;  //选择剧本模块布局
    private RelativeLayout rl_allListBg;  //全部列表
    private RecyclerView rec_titleList;
    private RecyclerView home_vc_recycleView;
    private RecyclerView home_Legion_recycleView;
    private RecyclerView home_Script_recycleView;
    /**
     * Holds user results, although its layout id is home_room_recycleView; cancelFollow refreshes
     * its rows by position in lookInfoEntities.
     */
    private RecyclerView rv_fragWorks_worksList;  //列表
    private RelativeLayout rl_searchListBg;  //搜索后的页面
    /**
     * Hosts both pull-to-refresh and load-more; every search callback path finishes both so that
     * whichever gesture started the request stops spinning.
     */
    private SmartRefreshLayout swipeRefreshLayout; //刷新

    private Adapter_SearchAll_Title adapterSearchAllTitle;
    private Adapter_VC_Search adapterModellingFriendsSearch;
    private Adapter_Legion_Recommend adapter_legion_recommend;
    private Adapter_Selected_Script adapterSelectedScript;


    private View img_userTitleBg;  //点击搜索类型背景
    private View img_vcTitleBg;  //点击搜索类型背景
    private View img_societyTitleBg;  //点击搜索类型背景
    private View img_scriptTitleBg;  //点击搜索类型背景
    private TextView tv_search;  //搜索按钮
    private RelativeLayout goBack;

    /**
     * User-result adapter; it also reports profile taps and follow taps back to this activity
     * through its FriendsLookListener.
     */
    private Adapter_Friends_Search mAdapter_find_searh;
    /**
     * Accumulated user results across pages; it is cleared when page 1 arrives and appended on
     * later pages, so adapter positions match its indices.
     */
    private List<Entity_Search_Find> lookInfoEntities = new ArrayList<>();
    /**
     * Tab titles for the combined layout; the list is rebuilt only by titled searches (isTitle
     * true), so refresh and load-more keep the existing tabs.
     */
    private List<SeachAllTitle> list = new ArrayList<>();  //全部列表标题
    private List<AvatarRoleSearchResponse> avatarFriendResponseArrayList = new ArrayList<>();  //Vc列表
    private List<Entity_Legion> myLegionListResponseArrayList = new ArrayList<>();  //社团
    private List<AvatarScriptBestResponse> avatarScriptBestResponseList = new ArrayList<>();  //剧本
    /**
     * One-based page counter: new searches and refresh reset it to 1, load-more increments it
     * before the request, and failures roll it back.
     */
    private int lookPageNum = 1;
    /**
     * Logged-in user; its id is sent as the follower in cancelFollow.
     */
    private Entity_User userEntity;
    /**
     * Also sent to the server as the request flag; the type buttons in onClick change it for the
     * next search without issuing one.
     */
    private int flag; //0全部，1用户，2vc，3社团，4剧本
    /**
     * Read once in initData and forwarded unchanged to the VC detail screen.
     */
    private Entity_AddRole addRole;
    /**
     * Visible tab in the combined layout, numbered differently from flag: 0 users, 1 VC, 2
     * legions, 3 scripts, so flag 2 (VC) corresponds to isTab 1.
     */
    private int isTab;
    /**
     * Latest text of the query field; any search runs only when this is non-blank, and it also
     * decides whether tv_search means cancel or search.
     */
    private String tempInput;

    @Override
    protected int getLayoutId() {
        return  R.layout.act_interchangeable_search;
    }

    @Override
    protected void getCurrentIntent() {
        // Without the extra, or when the extra is null, flag stays at its default 0 and the screen
        // opens in combined mode.
        BaseIntent_CarryData carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (carryData != null) {
            flag = carryData.getPostsType();
        }
    }

    @Override
    protected void initView() {
        // Cached here because cancelFollow reads the user id from it later.
        userEntity = VCApplication.getInstance().getUserEntity();
        swipeRefreshLayout = findViewById(R.id.refreshLayout);
        edit_subjectSelect_subjectContent = findViewById(R.id.edit_subjectSelect_subjectContent);
        tv_search = findViewById(R.id.tv_search);
        goBack = findViewById(R.id.goBack);
        img_subjectSelect_clearBtn = findViewById(R.id.img_subjectSelect_clearBtn);
        img_fragWorks_empty = findViewById(R.id.img_fragWorks_empty);
        tv_searchTypeTitle = findViewById(R.id.tv_searchTypeTitle);
        ll_searchTypeBg = findViewById(R.id.ll_searchTypeBg);
        ll_search_user = findViewById(R.id.ll_search_user);
        ll_search_vc = findViewById(R.id.ll_search_vc);
        ll_search_society = findViewById(R.id.ll_search_society);
        ll_search_script = findViewById(R.id.ll_search_script);
        rl_allListBg = findViewById(R.id.rl_allListBg);
        rl_searchListBg = findViewById(R.id.rl_searchListBg);
        img_userTitleBg = findViewById(R.id.img_userTitleBg);
        img_vcTitleBg = findViewById(R.id.img_vcTitleBg);
        img_societyTitleBg = findViewById(R.id.img_societyTitleBg);
        img_scriptTitleBg = findViewById(R.id.img_scriptTitleBg);

        rec_titleList = findViewById(R.id.rec_titleList);
        // Adapters are attached once here; later results only replace their data, so the
        // RecyclerViews and adapters live as long as the activity.
        adapterSearchAllTitle = new Adapter_SearchAll_Title(this);
        rec_titleList.setAdapter(adapterSearchAllTitle);

        home_vc_recycleView = findViewById(R.id.home_vc_recycleView);
        adapterModellingFriendsSearch = new Adapter_VC_Search(Act_Interchangeable_search.this);
        home_vc_recycleView.setAdapter(adapterModellingFriendsSearch);


        home_Legion_recycleView = findViewById(R.id.home_Legion_recycleView);
        adapter_legion_recommend = new Adapter_Legion_Recommend(Act_Interchangeable_search.this);
        home_Legion_recycleView.setAdapter(adapter_legion_recommend);

        home_Script_recycleView = findViewById(R.id.home_Script_recycleView);
        adapterSelectedScript = new Adapter_Selected_Script(Act_Interchangeable_search.this);
        home_Script_recycleView.setAdapter(adapterSelectedScript);

        // The user-result list is bound to the home_room_recycleView id.
        rv_fragWorks_worksList = findViewById(R.id.home_room_recycleView);
        mAdapter_find_searh = new Adapter_Friends_Search(Act_Interchangeable_search.this);
        rv_fragWorks_worksList.setAdapter(mAdapter_find_searh);
    }

    @Override
    protected void initData() {
        // Stored before the layout switch so that the VC click handler always has a role to
        // forward.
        addRole = SharedPreferenceUtil.getSelectedAddRole();

        // Flag 0 only reveals the type chooser and keeps the combined container; flags 1 to 4 hide
        // the combined container, the type title and the chooser, and show the single-result
        // container with a matching hint.
        if (flag == 0) {  //全部
            ll_searchTypeBg.setVisibility(View.VISIBLE);
            edit_subjectSelect_subjectContent.setHint("搜索用户 / 剧本 / VC");
        } else if (flag == 1) {    //用户
            rl_allListBg.setVisibility(View.GONE);
            rl_searchListBg.setVisibility(View.VISIBLE);
            tv_searchTypeTitle.setVisibility(View.GONE);
            ll_searchTypeBg.setVisibility(View.GONE);
            edit_subjectSelect_subjectContent.setHint("搜索用户");
        } else if (flag == 2) { //VC
            rl_allListBg.setVisibility(View.GONE);
            rl_searchListBg.setVisibility(View.VISIBLE);
            tv_searchTypeTitle.setVisibility(View.GONE);
            ll_searchTypeBg.setVisibility(View.GONE);
            edit_subjectSelect_subjectContent.setHint("搜索VC");
        } else if (flag == 3) {  //社团
            rl_allListBg.setVisibility(View.GONE);
            rl_searchListBg.setVisibility(View.VISIBLE);
            tv_searchTypeTitle.setVisibility(View.GONE);
            ll_searchTypeBg.setVisibility(View.GONE);
            edit_subjectSelect_subjectContent.setHint("搜索社团");
        } else if (flag == 4) {   //剧本
            rl_allListBg.setVisibility(View.GONE);
            rl_searchListBg.setVisibility(View.VISIBLE);
            tv_searchTypeTitle.setVisibility(View.GONE);
            ll_searchTypeBg.setVisibility(View.GONE);
            edit_subjectSelect_subjectContent.setHint("搜索剧本");
        }
        // Registers refresh and load-more only after flag is settled, because those listeners read
        // the flag field when they fire.
        initJoinData();
    }

    @Override
    protected void initListener() {
        tv_search.setOnClickListener(this);
        goBack.setOnClickListener(this);
        ll_search_user.setOnClickListener(this);
        ll_search_vc.setOnClickListener(this);
        ll_search_society.setOnClickListener(this);
        ll_search_script.setOnClickListener(this);
        img_subjectSelect_clearBtn.setOnClickListener(this);
        // Tab clicks from the combined-mode title strip: every title loses focus, the clicked one
        // gains it, and its text selects isTab and the single visible RecyclerView.
        adapterSearchAllTitle.setSelectedListener(new Adapter_SearchAll_Title.OnItemFocusListener() {
            @Override
            public boolean onItemCheckSelected(int index, Object obj, boolean isCheckSelect) {
                SeachAllTitle seachAllTitle = (SeachAllTitle) obj;
                if (seachAllTitle != null) {
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setOnFocus(false);
                        }
                        // Assumes index is a valid position in list, as delivered by the title
                        // adapter built from that same list.
                        list.get(index).setOnFocus(true);
                        // Titles are only ever created from these four strings in
                        // searchFriendsFonsList; any other text would change focus but leave isTab
                        // and visibility untouched.
                        switch (seachAllTitle.getTitleContent()) {
                            case "用户": {
                                isTab = 0;
                                rv_fragWorks_worksList.setVisibility(View.VISIBLE);
                                home_vc_recycleView.setVisibility(View.GONE);
                                home_Legion_recycleView.setVisibility(View.GONE);
                                home_Script_recycleView.setVisibility(View.GONE);
                            }
                            break;
                            case "VC": {
                                isTab = 1;
                                rv_fragWorks_worksList.setVisibility(View.GONE);
                                home_vc_recycleView.setVisibility(View.VISIBLE);
                                home_Legion_recycleView.setVisibility(View.GONE);
                                home_Script_recycleView.setVisibility(View.GONE);
                            }
                            break;
                            case "社团": {
                                isTab = 2;
                                rv_fragWorks_worksList.setVisibility(View.GONE);
                                home_vc_recycleView.setVisibility(View.GONE);
                                home_Legion_recycleView.setVisibility(View.VISIBLE);
                                home_Script_recycleView.setVisibility(View.GONE);
                            }
                            break;
                            case "剧本": {
                                isTab = 3;
                                rv_fragWorks_worksList.setVisibility(View.GONE);
                                home_vc_recycleView.setVisibility(View.GONE);
                                home_Legion_recycleView.setVisibility(View.GONE);
                                home_Script_recycleView.setVisibility(View.VISIBLE);
                            }
                            break;
                        }
                    }
                    // Redraws the strip so that the focus flags changed above become visible.
                    adapterSearchAllTitle.notifyDataSetChanged();
                }
                return false;
            }
        });

        //键盘搜索事件
        edit_subjectSelect_subjectContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning true consumes it even
                // when the input is blank, so a blank query sends no request.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!StringUtil.isBlank(tempInput)) {
                        lookPageNum = 1;
                        // isTitle true makes the callback rebuild the tab strip and choose a new
                        // starting tab.
                        searchFriendsFonsList(lookPageNum, tempInput, flag, true);
                    }
                    return true;
                }
                return false;
            }
        });


        // The search/cancel button appears only while the field has focus and disappears when
        // focus leaves.
        edit_subjectSelect_subjectContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    tv_search.setVisibility(View.VISIBLE);
                } else {
                    tv_search.setVisibility(View.GONE);
                }

            }
        });

        edit_subjectSelect_subjectContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field text rather than the changed span, so tempInput always
                // holds the complete current query.
                tempInput = edit_subjectSelect_subjectContent.getText().toString();

                // Example: after typing "a" the button reads 搜索 in dark text and the clear icon
                // shows; deleting it turns the button into 取消 in grey, and onClick then takes its
                // cancel branch.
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
            public void afterTextChanged(Editable s) {
            }
        });

        //查看
        mAdapter_find_searh.setFriendsLookListener(new Adapter_Friends_Search.FriendsLookListener() {
            @Override
            public void onLookClick(long userId) {
                // Opens the tapped user's profile for a result; no onActivityResult handling
                // appears here.
                BaseIntent_CarryData data = new BaseIntent_CarryData();
                data.setUserID(userId);
                IntentData.startNewActivityForResult(Act_Interchangeable_search.this, Act_Personal_HomePage.class, data);
            }

            @Override
            public void onUserLookClick(long userId, int wheth_follow, int position) {
                // A positive wheth_follow asks for confirmation before the request; zero or
                // negative values send it straight away, and the server's reply decides whether
                // the call follows or unfollows.
                if (wheth_follow >= 1) {
                    CPDialog dialog = new CPDialog(Act_Interchangeable_search.this);
                    dialog.setTitle("温馨提示");
                    dialog.setMessage("是否取消关注");
                    // The button labelled 取消 only dismisses the dialog; the one labelled 确认 sends
                    // the request.
                    dialog.setPositiveButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                        }
                    });
                    dialog.setNegativeButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            cancelFollow(userId, position);
                        }
                    }).show();
                } else {
                    cancelFollow(userId, position);
                }
            }
        });

        //查看
        adapterModellingFriendsSearch.setFriendsLookListener(new Adapter_VC_Search.FriendsLookListener() {

            @Override
            public void onLookClick(AvatarRoleSearchResponse modellingSearchFind) {
                // Passes the VC's name and avatar role id plus the stored addRole to the VC home
                // screen; a null item is ignored.
                if (modellingSearchFind != null) {
                    Entity_SelectFriendList selectFriendList = new Entity_SelectFriendList();
                    selectFriendList.setNickName(modellingSearchFind.getName());
                    selectFriendList.setAvatarRoleId(modellingSearchFind.getAvatarRoleId());  //虚拟角色id
                    BaseIntent_CarryData data = new BaseIntent_CarryData();
                    data.setAddRole(addRole);
                    data.setSelectFriendList(selectFriendList);
                    IntentData.startNewActivity(Act_Interchangeable_search.this, Act_Friends_Modelling_Home.class, data);
                }
            }

            // Follow taps on VC rows are not handled on this screen.
            @Override
            public void onUserLookClick(long userId, int wheth_follow, long avatarRoleId, int position) {
            }
        });

        //查看社团
        adapter_legion_recommend.setSelectedListener(new OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int index, int flag, Object obj) {
                // Opens the legion detail screen with the whole tapped entity; the return value
                // false is passed back to the adapter.
                Entity_Legion legion = (Entity_Legion) obj;
                if (legion != null) {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setTemp_Legion(legion);
                    IntentData.startNewActivity(getContext(), Act_Legion_Detail.class, carryData);
                }
                return false;
            }
        });

        //查看剧本列表
        adapterSelectedScript.setSelectedListener(new Adapter_Selected_Script.OnItemFocusListener() {
            @Override
            public boolean onItemCheckSelected(int index, Object obj, boolean isCheckSelect) {
                // Only the script id is forwarded; the detail screen is opened with that id.
                AvatarScriptBestResponse scriptItem = (AvatarScriptBestResponse) obj;
                if (scriptItem != null) {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setScriptId(scriptItem.getAvatarScriptId());
                    IntentData.startNewActivity(Act_Interchangeable_search.this, Act_Home_Script_Details.class, carryData);
                }
                return false;
            }
        });
    }


    /**
     * 确保用户列表已初始化，并收起软键盘
     */
    private void look_redrawWorksList() {
        if (lookInfoEntities == null) {
            lookInfoEntities = new ArrayList<>();
        }
        //软键盘开关
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // isActive guards the call, so nothing is hidden when the input method is not active.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * 请求更新数据
     */
    private void initJoinData() {
        // 设置下拉刷新监听
        swipeRefreshLayout.setPrimaryColorsId(R.color.color_470783, android.R.color.white);
        // Refresh restarts at page 1 with isTitle false, keeping the current tabs; with blank
        // input it only stops the spinner so it does not keep spinning.
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                lookPageNum = 1;
                if (!StringUtil.isBlank(tempInput)) {
                    searchFriendsFonsList(lookPageNum, tempInput, flag, false);
                } else {
                    swipeRefreshLayout.finishRefresh();
                }
            }
        });

        //上拉加载
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is incremented before the request; if the request fails, the onFailure
                // and onTimeOut callbacks undo the increment, so a retry asks for the same page.
                if (!StringUtil.isBlank(tempInput)) {
                    lookPageNum++;
                    searchFriendsFonsList(lookPageNum, tempInput, flag, false);
                } else {
                    swipeRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * 按类型搜索（用户 / VC / 社团 / 剧本）
     */
    private void searchFriendsFonsList(final int lookPageNum, String keyword, final int flag, final boolean isTitle) {
        // The page and flag parameters shadow the fields of the same name; the callbacks use the
        // parameters, except for the rollback comparison, which reads the field explicitly.
        Network_SelectSearchList requestModel = new Network_SelectSearchList();
        requestModel.setSearchContent(keyword);
        requestModel.setPageNum(lookPageNum);
        // Ten items per page; the paging arithmetic here never depends on how many items come
        // back.
        requestModel.setPageSize(10);
        requestModel.setFlag(flag);  //0全部，1用户，2vc，3社团，4剧本
        // GET request parsed into SearchResult; onSuccess reads the parsed object rather than the
        // raw JSON.
        RequestManager.getInstance().requestComDataByGet(this, requestModel, SearchResult.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel requestModel, Object responseSupport, String responseJson) {
                SearchResult result = (SearchResult) responseSupport;
                // Only a non-null parsed result changes lists, visibility or spinners.
                if (result != null) {
                    // Each result list follows the same rule: page 1 clears it and later pages
                    // append. Example: page 1 brings 10 users (size 10), and load-more on page 2
                    // brings 10 more (size 20).
                    if (lookInfoEntities == null) {
                        lookInfoEntities = new ArrayList<>();
                    } else {
                        if (lookPageNum <= 1) {
                            if (lookInfoEntities.size() > 0) {
                                lookInfoEntities.clear();
                            }
                        }
                    }
                    if (avatarFriendResponseArrayList == null) {
                        avatarFriendResponseArrayList = new ArrayList<>();
                    } else {
                        if (lookPageNum <= 1) {
                            if (avatarFriendResponseArrayList.size() > 0) {
                                avatarFriendResponseArrayList.clear();
                            }
                        }
                    }

                    if (myLegionListResponseArrayList == null) {
                        myLegionListResponseArrayList = new ArrayList<>();
                    } else {
                        if (lookPageNum <= 1) {
                            if (myLegionListResponseArrayList.size() > 0) {
                                myLegionListResponseArrayList.clear();
                            }
                        }
                    }

                    if (avatarScriptBestResponseList == null) {
                        avatarScriptBestResponseList = new ArrayList<>();
                    } else {
                        if (lookPageNum <= 1) {
                            if (avatarScriptBestResponseList.size() > 0) {
                                avatarScriptBestResponseList.clear();
                            }
                        }
                    }
                    // Tab titles are reset only on titled searches, so a refresh on page 1 empties
                    // the data lists but keeps the old tabs.
                    if (isTitle) {
                        if (list == null) {
                            list = new ArrayList<>();
                        } else {
                            if (lookPageNum <= 1) {
                                if (list.size() > 0) {
                                    list.clear();
                                }
                            }
                        }
                    }

                    // Combined mode fills all four lists in a fixed order (users, VC, legions,
                    // scripts) and, on titled searches, adds a tab only for categories that have
                    // results, so tab order always follows that order.
                    if (flag == 0) {  //全部
                        // The user tab depends on users arriving in this page, while the other
                        // tabs depend on the accumulated lists; on a titled page 1 both are the
                        // same, because the lists were just cleared.
                        if (result.getUserMainList() != null && result.getUserMainList().size() > 0) {
                            lookInfoEntities.addAll(result.getUserMainList());
                            if (lookInfoEntities != null && lookInfoEntities.size() > 0) {
                                img_fragWorks_empty.setVisibility(View.GONE);
                                rv_fragWorks_worksList.setVisibility(View.VISIBLE);
                                mAdapter_find_searh.setDatas(lookInfoEntities);
                            } else {
                                img_fragWorks_empty.setVisibility(View.VISIBLE);
                                rv_fragWorks_worksList.setVisibility(View.GONE);
                            }

                            if (isTitle) {
                                SeachAllTitle seachAllTitle = new SeachAllTitle();
                                seachAllTitle.setTitleContent("用户");
                                list.add(seachAllTitle);
                            }
                        }

                        if (result.getVcList() != null && result.getVcList().size() > 0) {
                            avatarFriendResponseArrayList.addAll(result.getVcList());
                        }

                        // Checks the accumulated list, so a later page without VC results still
                        // hands the adapter the earlier VC items again.
                        if (avatarFriendResponseArrayList.size() > 0) {
                            adapterModellingFriendsSearch.setDatas(avatarFriendResponseArrayList);
                            if (isTitle) {
                                SeachAllTitle seachAllTitle = new SeachAllTitle();
                                seachAllTitle.setTitleContent("VC");
                                list.add(seachAllTitle);
                            }
                        }

                        if (result.getLegionList() != null && result.getLegionList().size() > 0) {
                            myLegionListResponseArrayList.addAll(result.getLegionList());
                        }

                        if (myLegionListResponseArrayList.size() > 0) {
                            adapter_legion_recommend.setData(myLegionListResponseArrayList);
                            if (isTitle) {
                                SeachAllTitle seachAllTitle = new SeachAllTitle();
                                seachAllTitle.setTitleContent("社团");
                                list.add(seachAllTitle);
                            }
                        }

                        if (result.getScriptList() != null && result.getScriptList().size() > 0) {
                            avatarScriptBestResponseList.addAll(result.getScriptList());
                        }

                        if (avatarScriptBestResponseList.size() > 0) {
                            adapterSelectedScript.setData(avatarScriptBestResponseList);
                            if (isTitle) {
                                SeachAllTitle seachAllTitle = new SeachAllTitle();
                                seachAllTitle.setTitleContent("剧本");
                                list.add(seachAllTitle);
                            }
                        }

                        // After new data arrives, the tab last chosen by the user decides which
                        // list and which empty image are visible. A new titled search chooses its
                        // first title, the one it marks below.
                        if (isTitle && list.size() > 0) {
                            // Maps the first tab's text to its index among the four titles.
                            // Example: tabs [VC, 剧本] give indexOf("VC") = 1, so the VC list is
                            // shown. With no tabs, isTab keeps its previous value.
                            isTab = Arrays.asList("用户", "VC", "社团", "剧本").indexOf(list.get(0).getTitleContent());
                        }
                        // Only the active tab's list can be visible; the empty image shows when
                        // that tab's accumulated list is empty, whatever the other categories
                        // hold.
                        if (isTab == 0) {
                            if (lookInfoEntities.size() > 0) {
                                img_fragWorks_empty.setVisibility(View.GONE);
                                rv_fragWorks_worksList.setVisibility(View.VISIBLE);

                            } else {
                                img_fragWorks_empty.setVisibility(View.VISIBLE);
                                rv_fragWorks_worksList.setVisibility(View.GONE);
                            }

                            home_vc_recycleView.setVisibility(View.GONE);
                            home_Legion_recycleView.setVisibility(View.GONE);
                            home_Script_recycleView.setVisibility(View.GONE);
                        } else if (isTab == 1) {
                            rv_fragWorks_worksList.setVisibility(View.GONE);
                            if (avatarFriendResponseArrayList.size() > 0) {
                                img_fragWorks_empty.setVisibility(View.GONE);
                                home_vc_recycleView.setVisibility(View.VISIBLE);

                            } else {
                                img_fragWorks_empty.setVisibility(View.VISIBLE);
                                home_vc_recycleView.setVisibility(View.GONE);
                            }
                            home_Legion_recycleView.setVisibility(View.GONE);
                            home_Script_recycleView.setVisibility(View.GONE);
                        } else if (isTab == 2) {
                            rv_fragWorks_worksList.setVisibility(View.GONE);
                            home_vc_recycleView.setVisibility(View.GONE);
                            if (myLegionListResponseArrayList.size() > 0) {
                                img_fragWorks_empty.setVisibility(View.GONE);
                                home_Legion_recycleView.setVisibility(View.VISIBLE);

                            } else {
                                img_fragWorks_empty.setVisibility(View.VISIBLE);
                                home_Legion_recycleView.setVisibility(View.GONE);
                            }
                            home_Script_recycleView.setVisibility(View.GONE);
                        } else if (isTab == 3) {
                            rv_fragWorks_worksList.setVisibility(View.GONE);
                            home_vc_recycleView.setVisibility(View.GONE);
                            home_Legion_recycleView.setVisibility(View.GONE);
                            if (avatarScriptBestResponseList.size() > 0) {
                                img_fragWorks_empty.setVisibility(View.GONE);
                                home_Script_recycleView.setVisibility(View.VISIBLE);
                            } else {
                                img_fragWorks_empty.setVisibility(View.VISIBLE);
                                home_Script_recycleView.setVisibility(View.GONE);
                            }
                        }

                        // The combined container is shown on every combined-mode success, even
                        // when all four lists are empty.
                        rl_allListBg.setVisibility(View.VISIBLE);
                        if (isTitle) {
                            if (list.size() > 0) {
                                // Focusing the first title keeps the strip's highlight consistent
                                // with the isTab chosen above from that same title.
                                list.get(0).setOnFocus(true);
                            }
                            adapterSearchAllTitle.setData(list);
                        }

                    } else if (flag == 1) {  //用户
                        // Flag 1 shows only the user list and hides the combined container; the
                        // empty image shows when no user results have accumulated.
                        rv_fragWorks_worksList.setVisibility(View.VISIBLE);
                        home_vc_recycleView.setVisibility(View.GONE);
                        home_Legion_recycleView.setVisibility(View.GONE);
                        home_Script_recycleView.setVisibility(View.GONE);
                        rl_allListBg.setVisibility(View.GONE);
                        if (result.getUserMainList() != null && result.getUserMainList().size() > 0) {
                            lookInfoEntities.addAll(result.getUserMainList());
                        }
                        if (lookInfoEntities != null && lookInfoEntities.size() > 0) {
                            img_fragWorks_empty.setVisibility(View.GONE);
                            rv_fragWorks_worksList.setVisibility(View.VISIBLE);
                            mAdapter_find_searh.setDatas(lookInfoEntities);
                        } else {
                            img_fragWorks_empty.setVisibility(View.VISIBLE);
                            rv_fragWorks_worksList.setVisibility(View.GONE);
                        }
                    } else if (flag == 2) {  //VC
                        // The VC branch also forces the refresh layout visible before showing the
                        // VC list or the empty image.
                        swipeRefreshLayout.setVisibility(View.VISIBLE);
                        rv_fragWorks_worksList.setVisibility(View.GONE);
                        home_vc_recycleView.setVisibility(View.VISIBLE);
                        home_Legion_recycleView.setVisibility(View.GONE);
                        home_Script_recycleView.setVisibility(View.GONE);
                        rl_allListBg.setVisibility(View.GONE);

                        if (result.getVcList() != null && result.getVcList().size() > 0) {
                            avatarFriendResponseArrayList.addAll(result.getVcList());
                        }

                        if (avatarFriendResponseArrayList.size() > 0) {
                            img_fragWorks_empty.setVisibility(View.GONE);
                            home_vc_recycleView.setVisibility(View.VISIBLE);
                            adapterModellingFriendsSearch.setDatas(avatarFriendResponseArrayList);
                        } else {
                            img_fragWorks_empty.setVisibility(View.VISIBLE);
                            home_vc_recycleView.setVisibility(View.GONE);
                        }
                    } else if (flag == 3) {  //社团
                        rv_fragWorks_worksList.setVisibility(View.GONE);
                        home_vc_recycleView.setVisibility(View.GONE);
                        home_Script_recycleView.setVisibility(View.GONE);
                        rl_allListBg.setVisibility(View.GONE);
                        home_Legion_recycleView.setVisibility(View.VISIBLE);
                        if (result.getLegionList() != null && result.getLegionList().size() > 0) {
                            myLegionListResponseArrayList.addAll(result.getLegionList());
                        }

                        if (myLegionListResponseArrayList.size() > 0) {
                            img_fragWorks_empty.setVisibility(View.GONE);
                            home_Legion_recycleView.setVisibility(View.VISIBLE);
                        } else {
                            img_fragWorks_empty.setVisibility(View.VISIBLE);
                            home_Legion_recycleView.setVisibility(View.GONE);
                        }
                        // The legion adapter receives the list even when it is empty, so stale
                        // rows are replaced by an empty list.
                        adapter_legion_recommend.setData(myLegionListResponseArrayList);
                    } else if (flag == 4) {   //剧本
                        rv_fragWorks_worksList.setVisibility(View.GONE);
                        home_vc_recycleView.setVisibility(View.GONE);
                        home_Script_recycleView.setVisibility(View.VISIBLE);
                        home_Legion_recycleView.setVisibility(View.GONE);
                        rl_allListBg.setVisibility(View.GONE);

                        if (result.getScriptList() != null && result.getScriptList().size() > 0) {
                            avatarScriptBestResponseList.addAll(result.getScriptList());
                        }

                        // The scripts branch passes data to its adapter only when the accumulated
                        // list is non-empty.
                        if (avatarScriptBestResponseList.size() > 0) {
                            img_fragWorks_empty.setVisibility(View.GONE);
                            home_Script_recycleView.setVisibility(View.VISIBLE);
                            adapterSelectedScript.setData(avatarScriptBestResponseList);
                        } else {
                            img_fragWorks_empty.setVisibility(View.VISIBLE);
                            home_Script_recycleView.setVisibility(View.GONE);
                        }
                    }
                    // Both spinners are stopped regardless of which gesture started the request;
                    // stopping one that is not running is expected to be harmless in
                    // SmartRefreshLayout.
                    swipeRefreshLayout.finishRefresh();
                    swipeRefreshLayout.finishLoadMore();

                    //软键盘开关
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // The focus is checked for null here because the keyboard is hidden through
                    // that view's window token.
                    View currentFocus = Act_Interchangeable_search.this.getCurrentFocus();
                    if (imm.isActive() && currentFocus != null) {
                        imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel requestModel, Object responseSupport, String jsonStr) {
                // Rollback applies only if this request was for a page beyond 1 and the field
                // still holds that page. Example: load-more sets it to 3 and the request fails, so
                // it returns to 2; if a new search already reset it to 1, it is left alone.
                if (lookPageNum > 1 && Act_Interchangeable_search.this.lookPageNum == lookPageNum) {
                    Act_Interchangeable_search.this.lookPageNum--;
                }
                swipeRefreshLayout.finishRefresh();
                swipeRefreshLayout.finishLoadMore();
            }

            @Override
            public void onTimeOut() {
                // Same rollback as onFailure, so a timed-out load-more can be retried for the same
                // page.
                if (lookPageNum > 1 && Act_Interchangeable_search.this.lookPageNum == lookPageNum) {
                    Act_Interchangeable_search.this.lookPageNum--;
                }
                swipeRefreshLayout.finishRefresh();
                swipeRefreshLayout.finishLoadMore();
            }
        }, false, true, true);
    }


    /**
     * 关注 / 取消关注
     */
    private void cancelFollow(long userId, final int i) {
        // Serves both follow and unfollow; the request carries the target as userId and the
        // current user as followUserId, and the server's followStatus reports which change
        // happened.
        final Network_IM_Follow_Request requestModel = new Network_IM_Follow_Request();
        requestModel.setUserId(userId);  //向谁关注
        requestModel.setFollowUserId(userEntity.getUserId());
        // The position must be valid in lookInfoEntities at the moment of the tap; it is used only
        // to capture the row's entity.
        final Entity_Search_Find target = lookInfoEntities.get(i);
        RequestManager.getInstance().requestComDataByPost(Act_Interchangeable_search.this, requestModel, Entity_Personal_addFollow.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel requestModel, Object responseSupport, String jsonStr) {
                Entity_Personal_addFollow entity_addFollow = (Entity_Personal_addFollow) responseSupport;
                // The row's entity is taken when the request is made, so a list replaced in the
                // meantime does not redirect the update to another row.
                LogManager.i("关注状态" + target.getFollowCount());
                LogManager.i("关注和取消关注  " + entity_addFollow.getFollowStatus());
                // Status 1 (followed): a count of 1 or more becomes 0, 0 becomes 1, and -1 becomes
                // 0. Status 0 (unfollowed): 1 or more becomes 0 and 0 becomes -1. Any other status
                // changes nothing and shows no toast.
                if (entity_addFollow.getFollowStatus() == 1) {
                    if (target.getFollowCount() >= 1) {
                        target.setFollowCount(0);
                    } else if (target.getFollowCount() == 0) {
                        target.setFollowCount(1);
                    } else if (target.getFollowCount() == -1) {
                        target.setFollowCount(0);
                    }
                    ToastUtils.toastShortMsg(Act_Interchangeable_search.this, "已关注");
                } else if (entity_addFollow.getFollowStatus() == 0) {
                    if (target.getFollowCount() >= 1) {
                        target.setFollowCount(0);
                    } else if (target.getFollowCount() == 0) {
                        target.setFollowCount(-1);
                    }
                    ToastUtils.toastShortMsg(Act_Interchangeable_search.this, "已取消关注");
                }
                // Looks the entity up again; if a new search removed it, pos is -1 and no row is
                // refreshed, but the event below is still posted.
                int pos = lookInfoEntities.indexOf(target);
                if (pos >= 0) {
                    mAdapter_find_searh.notifyItemChanged(pos);
                }
                //发布事件
                EventFollow eventFollow = new EventFollow();
                eventFollow.setFollowType(2);
                eventFollow.setFollowStatus(entity_addFollow.getFollowStatus());
                eventFollow.setUserId(userId);
                EventBus.getDefault().post(eventFollow);
            }

            // Follow failures and timeouts leave the row and its count unchanged and show nothing.
            @Override
            public void onFailure(Response_JsonModel requestModel, Object responseSupport, String jsonStr) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }

    /**
     * Returning to this screen triggers no reload of results.
     */
    @Override
    protected void onResumeData() {
    }


    @Override
    public void onClick(View view) {
        // Click routing for every view registered in initListener.
        switch (view.getId()) {
            case R.id.goBack: //点击返回事件
                finish();
                break;
            case R.id.tv_search: //搜索
                // With blank input the button acts as cancel: it drops focus, hides the keyboard
                // and empties the user list only; the VC, legion and script lists keep their data.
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
                    // The page is passed as a literal 1 after the field is reset, and isTitle true
                    // rebuilds the tabs in combined mode.
                    searchFriendsFonsList(1, tempInput, flag, true);
                }
                break;
            case R.id.img_subjectSelect_clearBtn: //清除内容
                // Setting empty text fires onTextChanged, which blanks tempInput and switches the
                // button to cancel.
                edit_subjectSelect_subjectContent.setText("");
                break;
            case R.id.ll_search_user:  // 选择模块——用户
                // The type buttons only set flag, the hint and the exclusive highlight; the next
                // search uses the new flag, and initData's layout choice is not re-run.
                flag = 1;
                edit_subjectSelect_subjectContent.setHint("搜索用户");
                img_userTitleBg.setVisibility(View.VISIBLE);
                img_vcTitleBg.setVisibility(View.GONE);
                img_societyTitleBg.setVisibility(View.GONE);
                img_scriptTitleBg.setVisibility(View.GONE);
                break;
            case R.id.ll_search_vc:  // 选择模块——VC
                flag = 2;
                img_userTitleBg.setVisibility(View.GONE);
                img_vcTitleBg.setVisibility(View.VISIBLE);
                img_societyTitleBg.setVisibility(View.GONE);
                img_scriptTitleBg.setVisibility(View.GONE);
                edit_subjectSelect_subjectContent.setHint("搜索VC");
                break;
            case R.id.ll_search_society:  // 选择模块——社团
                flag = 3;
                img_userTitleBg.setVisibility(View.GONE);
                img_vcTitleBg.setVisibility(View.GONE);
                img_societyTitleBg.setVisibility(View.VISIBLE);
                img_scriptTitleBg.setVisibility(View.GONE);
                edit_subjectSelect_subjectContent.setHint("搜索社团");
                break;
            case R.id.ll_search_script: // 选择模块——剧本
                flag = 4;
                img_userTitleBg.setVisibility(View.GONE);
                img_vcTitleBg.setVisibility(View.GONE);
                img_societyTitleBg.setVisibility(View.GONE);
                img_scriptTitleBg.setVisibility(View.VISIBLE);
                edit_subjectSelect_subjectContent.setHint("搜索剧本");

                break;
        }
    }

    //点击输入框以外的区域时收起软键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the initial press is checked; the event is always passed on to super, so normal
        // touch handling continues after the keyboard is hidden.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, event)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(event);
    }

    //获取InputMethodManager，隐藏软键盘
    private void hideKeyboard(IBinder token) {
        // A null token, as from a view not attached to a window, skips hiding; HIDE_NOT_ALWAYS
        // does not hide a keyboard that the user explicitly forced open.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 判定当前是否需要隐藏
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Only an EditText holding focus can cause hiding; any other focused view, or none,
        // returns false.
        if ((v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);//获取当前控件的位置
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Strict comparisons treat the edges as outside. Example: a field at left 40 with
            // width 600 keeps the keyboard for x from 41 to 639, while x 40 or 640 hides it.
            boolean isInEt = event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom;//点击位置如果是 EditText的区域，忽略它，不作处理
            if (isInEt) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

}
