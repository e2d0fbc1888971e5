/*
 * Shows a paged, searchable list of theatres with an IP-name filter and a slide-in filter panel,
 * and sends taps to the create, user-homepage and theatre-detail pages. Typed text, the selected
 * IP names in selectList and the confirmed panel labels in filterShowList all feed
 * requestTheatreListData. That method builds a request map and posts it through the presenter, and
 * the reply arrives in viewDataSuccess or viewDataFailure, which use pageNum to replace, append or
 * roll back. onViewCreated wires every view before onResume runs. A sticky FilterBean, delivered
 * once the fragment registers in onCreate, seeds a one-time IP search that onResume consumes.
 */
package com.calnonor.app.apptwo.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.custom.RoleBean;
import com.calnonor.app.apptwo.custom.actionloginarr.LoginInterceptor;
import com.calnonor.app.apptwo.custom.dialog.BottomBarHeight;
import com.calnonor.app.apptwo.custom.filter.FilterBean;
import com.calnonor.app.apptwo.custom.filter.TopIPFilterDialog;
import com.calnonor.app.apptwo.entitys.Entity_Menu_Add_IP;
import com.calnonor.app.apptwo.entitys.search.Entity_Search_Theatre;
import com.calnonor.app.apptwo.ui.activitys.Act_Home_PlayShow;
import com.calnonor.app.apptwo.ui.adapters.Adapter_Theatre_ListShow;
import com.calnonor.app.apptwo.ui.adapters.ipadapter.Adapter_IPName_List;
import com.calnonor.app.datamodel.Entity_Theatre;
import com.calnonor.app.datamodel.Entity_TheatreRole;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.datamodel.base.SP_UserModel;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.presenter.IPresenterImpl;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.view.IView;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindTheatreRoleListByTheatreId_Request;
import com.calnonor.app.networkutils.networkmodel.Network_ScriptTotalRecordForMe_Response;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.Main_Home_Activity;
import com.calnonor.app.ui.activity.Act_Group_DetailPage;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.dialog.Dialog_UnityInitLoading;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 剧组列表
 */
public class Fragment_Theatre extends Fragment implements IView, View.OnClickListener {
    private LinearLayout theatre_rootView;
    /**
     * Selected IP names shown as chips, sent as ipNameList. The search box, the IP dialog, chip
     * removal and onResume each replace its contents, and the chip adapter is handed this same
     * list.
     */
    private List<Entity_Menu_Add_IP.DataBean> selectList;
    private IPresenterImpl iPresenter;
    /**
     * Mirror of the search box text, kept current by the TextWatcher. Refresh, load-more, panel
     * confirm and IP-dialog confirm send it as findName. It stays null until the first edit.
     */
    private String content;
    private RecyclerView home_room_recycleView;
    private Adapter_Theatre_ListShow adapter_theatreList;
    /**
     * Rows gathered across pages. viewDataSuccess empties it when pageNum is 1 or less and appends
     * otherwise, and redrawFragment hands it to the list adapter.
     */
    private List<Entity_Search_Theatre.DataBean> entityTheatres = null;
    private SmartRefreshLayout swipeRefreshLayout;
    /**
     * 1-based page of the request in flight. Load-more raises it before requesting,
     * viewDataFailure lowers it again, and viewDataSuccess reads it to choose between replacing
     * and appending.
     */
    private int pageNum = 1;
    private final Dialog_UnityInitLoading unityInitLoading = null;
    private RelativeLayout filter_line;
    private View ip_line;
    private TextView text_ip, text_filt;
    private ImageView icon_ip, icon_filt;
    private RecyclerView ipName_recycleView;
    private RelativeLayout rl_notSearchValue_View;
    private TextView notSearchValue_Text;
    private AppCompatImageView img_go_theatre;
    private ImageView clearSearch;
    private EditText input_text;
    private TextView search_btn;
    /**
     * Set by the sticky FilterBean in eventString and read once in onResume, which turns it into a
     * single IP chip and then nulls it so a later resume does not add it again.
     */
    private String searchValue;
    private int workup;//筛选条件值
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            // Registering in onCreate lets EventBus hand over a sticky FilterBean at once, so
            // searchValue and workup are filled before onResume reads them. The isRegistered guard
            // avoids EventBus's exception for registering the same subscriber twice.
            EventBus.getDefault().register(this);
        }
    }


    /**
     * Right-side filter panel. initFilterTheatre builds it once per view, the filter_filter tap
     * shows it, and its confirm button writes filterShowList.
     */
    private PopupWindow popupWindow;
    private RelativeLayout btn_reset, btn_confirm;
    private RadioGroup rg_task_group, rg_task_group1, rg_task_group2, rg_task_group3, rg_task_group4;
    private RadioButton jz_task_total, jz_task_tota2, rb_duixizhong, rb_work_up, cy_noFull, cy_yesFull, sf_fangzu, sf_yanyuan, xb_women, xb_men;
    /**
     * btnCheck0 to btnCheck9 mirror the checked state of the ten panel buttons, in the order
     * jz_task_total, jz_task_tota2, rb_duixizhong, rb_work_up, cy_noFull, cy_yesFull, sf_fangzu,
     * sf_yanyuan, xb_women, xb_men. The confirm button reads only these flags, not the buttons
     * themselves.
     */
    private boolean btnCheck0, btnCheck1, btnCheck2, btnCheck3, btnCheck4, btnCheck5, btnCheck6, btnCheck7, btnCheck8, btnCheck9;
    /**
     * Confirmed panel labels, one FilterBean per checked button. requestTheatreListData matches
     * each value against fixed label strings, so a label that matches none of them adds nothing to
     * the request.
     */
    private List<FilterBean> filterShowList;
    private List<Entity_TheatreRole> theatreRoleData;
    private Adapter_IPName_List mAdapter_ipName;
    /**
     * Panel sections for participation and identity. onResume shows them only for a logged-in
     * user.
     */
    private LinearLayout ll_cy_ststus, ll_sf_ststus;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_theatre, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // initView must run first: initData needs adapter_theatreList and initSearchSo needs
        // search_btn and input_text, both created there.
        super.onViewCreated(view, savedInstanceState);
        //创建剧组
        view.findViewById(R.id.add_insert).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering creation needs three things: the application's login flag, a stored
                // user model, and a non-blank authentication id in that model. Missing any one
                // routes to the login interceptor instead.
                SP_UserModel spModel = SharedPreferenceUtil.getSpModel("cc_sp_model_user", SP_UserModel.class);
                //登录以后才可以进入剧组
                if (!VCApplication.getInstance().isHasLogin() || spModel == null || !StringUtil.isNotBlank(spModel.getAuthenticationId())) {
                    Bundle bundle = new Bundle();
                    // The interceptor gets the home activity's class name and an empty bundle.
                    LoginInterceptor.interceptor(getActivity(), "com.calnonor.app.ui.Main_Home_Activity", bundle);
                } else {
                    Intent intent = new Intent(getActivity(), Act_Home_PlayShow.class);
                    intent.putExtra("CREATR_THEATRE", 271);
                    if (selectList != null) {
                        // Repeated IP names are dropped while order is kept. For example, chips A,
                        // B, A become two RoleBeans, A then B.
                        List<RoleBean> roleBeans = new ArrayList<>();
                        List<String> roleNames = new ArrayList<>();
                        for (int i = 0; i < selectList.size(); i++) {
                            String roleName = selectList.get(i).getIpName();
                            if (!roleNames.contains(roleName)) {
                                roleNames.add(roleName);
                                RoleBean bean = new RoleBean();
                                bean.setRoleName(roleName);
                                roleBeans.add(bean);
                            }
                        }
                        // ArrayList is Serializable, so the cast lets the list travel as a single
                        // extra.
                        intent.putExtra("Search_Play_ValueList", (Serializable) roleBeans);
                    }
                    startActivity(intent);
                }

            }
        });

        initView(view);
        initData();
        //初始化查询
        initSearchSo();
    }

    private void initView(@NonNull View view) {
        // All findViewById lookups happen here against the inflated fragment view. The later setup
        // steps rely on these fields being non-null.
        theatre_rootView = view.findViewById(R.id.theatre_rootView);
        home_room_recycleView = view.findViewById(R.id.home_room_recycleView);
        // The presenter is bound to this IView, so every theatre-list reply comes back through
        // viewDataSuccess or viewDataFailure.
        iPresenter = new IPresenterImpl(this);
        filter_line = view.findViewById(R.id.filter_lines);
        view.findViewById(R.id.filter_ip).setOnClickListener(this);
        view.findViewById(R.id.filter_filter).setOnClickListener(this);
        text_ip = view.findViewById(R.id.text_ip);
        text_filt = view.findViewById(R.id.text_filt);
        icon_ip = view.findViewById(R.id.icon_ip);
        icon_filt = view.findViewById(R.id.icon_filt);
        ip_line = view.findViewById(R.id.ip_line);
        ipName_recycleView = view.findViewById(R.id.ipName_recycleView);
        rl_notSearchValue_View = view.findViewById(R.id.rl_notSearchValue_View);
        notSearchValue_Text = view.findViewById(R.id.notSearchValue_Text);
        img_go_theatre = view.findViewById(R.id.img_go_theatre);
        search_btn = view.findViewById(R.id.search_btn);
        input_text = view.findViewById(R.id.theatre_inputText);
        clearSearch = view.findViewById(R.id.iv_clear_search);
        //监听EditText内容改变，内容改变后互动清空操作的图标的显示可影藏操作
        input_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit refreshes content, so a refresh or load-more always searches the
                // latest text even if the search button was not pressed. The clear icon is visible
                // exactly when the text is non-empty.
                content = input_text.getText().toString();
                if (content.length() > 0) {
                    clearSearch.setVisibility(View.VISIBLE);
                } else {
                    clearSearch.setVisibility(View.GONE);
                }
            }
        });
        //监听清空操作的图标点击事件
        clearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the box goes through afterTextChanged, which hides the icon and sets
                // content to an empty string. No new request is made here.
                input_text.setText("");
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        swipeRefreshLayout = view.findViewById(R.id.refreshLayout);
        // The list uses a vertical LinearLayoutManager and the Adapter_Theatre_ListShow created
        // just below.
        home_room_recycleView = view.findViewById(R.id.home_room_recycleView);
        home_room_recycleView.setLayoutManager(manager);
        adapter_theatreList = new Adapter_Theatre_ListShow(getActivity());
        home_room_recycleView.setAdapter(adapter_theatreList);
        mAdapter_ipName = new Adapter_IPName_List(getActivity());
        ipName_recycleView.setAdapter(mAdapter_ipName);
        // If the view is rebuilt while the fragment instance survives, earlier IP selections are
        // emptied so the new chip adapter starts blank.
        if (selectList != null) {
            selectList.clear();
            mAdapter_ipName.notifyDataSetChanged();
        }
        // Removing a chip leaves the adapter's remaining names as the new IP filter and reloads from
        // the first page.
        mAdapter_ipName.setIPNameOnClickListener(new Adapter_IPName_List.IPNameOnClickListener() {
            @Override
            public void onClick(int pos, List<Entity_Menu_Add_IP.DataBean> mDatas) {
                mAdapter_ipName.removeIpName(pos);
                mAdapter_ipName.notifyDataSetChanged();
                // The create-theatre hint stays hidden until the next reply's redrawFragment
                // decides whether to show it again.
                img_go_theatre.setVisibility(View.GONE);
                if (selectList != null) {
                    selectList.clear();
                } else {
                    selectList = new ArrayList<>();
                }
                selectList.addAll(mDatas);
                pageNum = 1;
                // initJoinData requests page 1 with the current content and filterShowList along
                // with the reduced chip list.
                initJoinData();
            }
        });
        // Building the panel here fills ll_cy_ststus, ll_sf_ststus and rg_task_group2 and
        // rg_task_group3, which onResume uses without null checks.
        initFilterTheatre();
    }

    /**
     * Sticky, so a FilterBean posted before this fragment registered is still delivered. Only the
     * value and id are stored here; onResume acts on them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void eventString(FilterBean filterBean) {
        if (filterBean != null) {
            searchValue = filterBean.getValue();
            workup = filterBean.getId();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        Main_Home_Activity activity = (Main_Home_Activity) getActivity();
        //登录和未登录的参演状态和是否房主的状态不同
        if (VCApplication.getInstance().isHasLogin()) {
            ll_cy_ststus.setVisibility(View.VISIBLE);
            ll_sf_ststus.setVisibility(View.VISIBLE);
        } else {
            ll_cy_ststus.setVisibility(View.GONE);
            ll_sf_ststus.setVisibility(View.GONE);
            //未登录时清空参演状态和身份
            rg_task_group2.clearCheck();
            rg_task_group3.clearCheck();
            if (filterShowList != null) {
                filterShowList.clear();
            }
        }

        //有搜索值时直接按该值搜索剧组
        if (getArguments() != null) {
            // The list is loaded from onResume only when the fragment's arguments carry this exact
            // marker under "FragmentTheatreKey".
            if (getArguments().getString("FragmentTheatreKey").equals("剧组页初始化")) {
                if (searchValue != null && !TextUtils.isEmpty(searchValue)) {
                    if (selectList == null) selectList = new ArrayList<>();
                    else selectList.clear();

                    // An event id of 12310 also applies the "已上映" panel filter. For search value X
                    // this gives ipNameList [X] plus theatreStatus 40. Any other id applies only
                    // the IP chip.
                    if (workup == 12310) {
                        //加入已上映的筛选条件
                        if (filterShowList == null) {
                            filterShowList = new ArrayList<>();
                        }
                        FilterBean bean = new FilterBean();
                        bean.setValue("已上映");
                        filterShowList.add(bean);
                        // Checking rb_work_up keeps the panel in step with the added filter.
                        rb_work_up.setChecked(true);
                        //添加到item
                        Entity_Menu_Add_IP.DataBean bean1 = new Entity_Menu_Add_IP.DataBean();
                        bean1.setIpName(searchValue);
                        selectList.add(bean1);
                    } else {
                        Entity_Menu_Add_IP.DataBean bean = new Entity_Menu_Add_IP.DataBean();
                        bean.setIpName(searchValue);
                        selectList.add(bean);
                    }
                    // Cleared after use so that returning to the fragment reloads with the chip
                    // rather than re-seeding it.
                    searchValue = null;


                    pageNum = 1;
                    initJoinData();
                } else {
                    // With no pending search value, every resume reloads page 1 using whatever
                    // chips and filters are already set.
                    pageNum = 1;
                    initJoinData();
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogManager.i("生命周期onPause");
        if (unityInitLoading != null) {
            unityInitLoading.dismiss();
        }
    }

    //时间间隔
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Time of the last accepted list-item tap, compared against MIN_CLICK_DELAY_TIME in the item
     * listener.
     */
    private long lastClickTime = 0;

    private void initSearchSo() {
        // The search button and the keyboard search action follow the same path. Empty text shows
        // a toast. Otherwise the IP selection is replaced by the typed text alone, and the same
        // text is sent as findName.
        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (input_text.getText().toString().length() == 0) {
                    ToastUtils.toastShortMsg(getActivity(), "请输入要搜索的内容");
                } else {
                    input_text.setSelection(input_text.getText().toString().length());//光标移至文字末尾
                    if (selectList == null) {
                        selectList = new ArrayList<>();
                    } else {
                        selectList.clear();
                    }
                    if (!selectList.contains(input_text.getText().toString())) {
                        Entity_Menu_Add_IP.DataBean bean = new Entity_Menu_Add_IP.DataBean();
                        bean.setIpName(input_text.getText().toString());
                        selectList.add(bean);
                    }

                    pageNum = 1;
                    // Requests directly with page 1. The chip list is refreshed inside
                    // requestTheatreListData because selectList is now non-empty.
                    requestTheatreListData(pageNum, input_text.getText().toString(), filterShowList);
                }
            }
        });
        /**
         * 监听软键盘的搜索键
         */
        input_text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled here; any other action returns false so
                // the default editor behaviour still applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) input_text.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    if (input_text.getText().toString().length() == 0) {
                        ToastUtils.toastShortMsg(getActivity(), "请输入要搜索的内容");
                    } else {
                        input_text.setSelection(input_text.getText().toString().length());//光标移至文字末尾
                        if (selectList == null) {
                            selectList = new ArrayList<>();
                        } else {
                            selectList.clear();
                        }
                        if (!selectList.contains(input_text.getText().toString())) {
                            Entity_Menu_Add_IP.DataBean bean = new Entity_Menu_Add_IP.DataBean();
                            bean.setIpName(input_text.getText().toString());
                            selectList.add(bean);
                        }
                        pageNum = 1;
                        requestTheatreListData(pageNum, input_text.getText().toString(), filterShowList);
                    }
                    // Returning true marks the search action as consumed.
                    return true;
                }
                return false;
            }
        });

    }


    private void initData() {
        adapter_theatreList.setLookUserOnClickListener(new Adapter_Theatre_ListShow.LookUserOnClickListener() {
            @Override
            public void onLookClick(long userid) {
                // Without a user entity or with a blank authentication id, the tap opens login
                // instead of the user's homepage.
                Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                //未登录的话，去登录
                if (userEntity == null || !StringUtil.isNotBlank(userEntity.getAuthenticationId())) {
                    BaseIntent_CarryData data = new BaseIntent_CarryData();
                    IntentData.startNewActivity(getActivity(), Act_Union_Login.class, data);
                } else {
                    //查看用户主页
                    BaseIntent_CarryData data = new BaseIntent_CarryData();
                    data.setUserID(userid);
                    IntentData.startNewActivityForResult(getActivity(), Act_Personal_HomePage.class, data);
                }
            }
        });
        adapter_theatreList.setSelectedListener(new OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object obj) {
                // Taps within MIN_CLICK_DELAY_TIME of the last accepted one are ignored. For
                // example, with a tap accepted at 5000 ms, one at 5600 ms is dropped and one at
                // 6100 ms goes through and becomes the new reference.
                long currentTime = Calendar.getInstance().getTimeInMillis();
                if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                    lastClickTime = currentTime;
                    Entity_Search_Theatre.DataBean dataBean = (Entity_Search_Theatre.DataBean) obj;
                    LogManager.i("dataBean " + dataBean.getTheatreIsPublic());
                    LogManager.i("dataBean1 " + dataBean.getTheatreId());
                    //1.1、查询剧组角色信息
                    Entity_Theatre tempTheatre = new Entity_Theatre();
                    Network_FindTheatreRoleListByTheatreId_Request theatreRoleRequest = new Network_FindTheatreRoleListByTheatreId_Request();
                    theatreRoleRequest.setTheatreId(dataBean.getTheatreId());
                    // Loads the theatre's roles by id before leaving. The detail page is opened
                    // only from the success callback, so a failed or timed-out request leaves the
                    // user on the list.
                    RequestManager.getInstance().requestListDataByGet(getActivity(),
                            theatreRoleRequest,
                            Network_ScriptTotalRecordForMe_Response.class,
                            new RequestManager.IResponseResultCallBack() {
                                @Override
                                public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                                    if (responseJsonModel != null
                                            && responseJsonModel.getData() != null) {
                                        // The response data is written back to JSON and parsed
                                        // again to turn it into typed Entity_TheatreRole objects.
                                        theatreRoleData = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_TheatreRole.class);
                                        LogManager.i("IP名称  " + dataBean.getTheatreIpName());
                                        LogManager.i("theatreRoleData  " + String.valueOf(theatreRoleData));
                                        // Builds the detail page's theatre from the tapped search
                                        // row plus the roles just loaded.
                                        tempTheatre.setTheatreId(dataBean.getTheatreId());
                                        tempTheatre.setTheatreName(dataBean.getTheatreName());
                                        tempTheatre.setUserId(dataBean.getTheatreUserId());
                                        tempTheatre.setTheatreStatus(dataBean.getTheatreStatus());
                                        tempTheatre.setUserName(dataBean.getTheatreUserName());
                                        tempTheatre.setTheatreIsPublic(dataBean.getTheatreIsPublic());
                                        tempTheatre.setRoles(theatreRoleData);
                                        tempTheatre.setIpName(dataBean.getTheatreIpName());
                                        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                                        //未登录的话，去登录
                                        if (tempTheatre == null || userEntity == null || !StringUtil.isNotBlank(userEntity.getAuthenticationId())) {
                                            BaseIntent_CarryData data = new BaseIntent_CarryData();
                                            IntentData.startNewActivity(getActivity(), Act_Union_Login.class, data);
                                        } else {
                                            //查看剧组详情
                                            BaseIntent_CarryData data = new BaseIntent_CarryData();
                                            data.setEntityUser(userEntity);
                                            data.setTempEntityTheatre(tempTheatre);
                                            // Opened for a result with request code 2001, carrying
                                            // both the current user and the assembled theatre.
                                            IntentData.startNewActivityForResult(getActivity(), Act_Group_DetailPage.class, data, 2001);
                                        }
                                    }

                                }

                                @Override
                                public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                                }

                                @Override
                                public void onTimeOut() {

                                }
                            }, false, true, true);
                }
                return true;
            }
        });
    }

    private void initJoinData() {
        // Each call sets the refresh and load-more listeners again, replacing the previous ones,
        // and then fetches pageNum with the current text and filters.
        swipeRefreshLayout.setPrimaryColorsId(R.color.theme_color, R.color.alivc_common_white);//设置主题颜色
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh always restarts at page 1, which makes viewDataSuccess replace
                // the gathered rows.
                pageNum = 1;
                requestTheatreListData(pageNum, content, filterShowList);
            }
        });
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more asks for the next page first. If it fails, viewDataFailure steps
                // pageNum back so the same page is requested again.
                pageNum++;
                requestTheatreListData(pageNum, content, filterShowList);
            }
        });
        requestTheatreListData(pageNum, content, filterShowList);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only logs. Results from the detail page are not handled in this fragment.
        LogManager.mainTab( "Fragment_TheatreList onActivityResult");
    }

    /**
     * Turns the search text, IP chips and panel labels into one request map, updates the header
     * styling for both filter buttons to show whether they are active, and posts the map. Pages
     * hold 10 rows.
     */
    private void requestTheatreListData(final int goalPageNum, String findName, List<FilterBean> filterData) {
        Map<String, Object> map = new HashMap<>();
        map.put("findName", findName);
        map.put("pageNum", goalPageNum);
        map.put("pageSize", 10);
        // Only the IP names go into ipNameList. For example, chips A and B give ["A","B"], and the
        // chip adapter is given selectList itself.
        if (selectList != null && selectList.size() > 0) {
            List<String> ipNameList = new ArrayList<>();
            for (int i = 0; i < selectList.size(); i++) {
                ipNameList.add(selectList.get(i).getIpName());
            }
            map.put("ipNameList", ipNameList);
            ip_line.setVisibility(View.VISIBLE);
            text_ip.setTextColor(Color.parseColor("#000000"));
            text_ip.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            icon_ip.setBackgroundResource(R.drawable.xiala_selected);
            mAdapter_ipName.setDatas(selectList);
        } else {
            ip_line.setVisibility(View.GONE);
            text_ip.setTextColor(Color.parseColor("#8C8C8C"));
            text_ip.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            icon_ip.setBackgroundResource(R.drawable.xiala);
            // With no IP selection the chip row gets a fresh empty list, and the IP header goes
            // back to grey, normal weight.
            mAdapter_ipName.setDatas(new ArrayList<Entity_Menu_Add_IP.DataBean>());

        }
        // Each label sets fixed keys, and a later label overwrites an earlier one's key. For
        // example, [有空位, 对戏中] gives isFull 10 and theatreStatus 20, while [有空位, 已上映] ends with
        // theatreStatus 40.
        if (filterData != null && filterData.size() > 0) {
            for (int i = 0; i < filterData.size(); i++) {
                String value = filterData.get(i).getValue();
                LogManager.i("剧组筛选入参情况" + value);

                // These three labels depend on who is asking, so userId is added when a user
                // entity with an id above 0 exists. Without one, the label's own key is still
                // sent.
                if (value.equals("已参演") || value.equals("房主") || value.equals("演员")) {
                    Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                    if (userEntity != null && userEntity.getUserId() > 0) {
                        map.put("userId", userEntity.getUserId());
                    }
                }
                if (value.equals("有空位")) {//招募中
                    //有空位 需要剧组状态 （全部）
                    map.put("isFull", 10);
                    map.put("theatreStatus", 20);
                }
                if (value.equals("已满员")) {
                    map.put("isFull", 20);
                }
                if (value.equals("对戏中")) {
                    map.put("theatreStatus", 20);
                }
                if (value.equals("已上映")) {
                    map.put("theatreStatus", 40);
                }
                if (value.equals("未参演")) {
                    map.put("joinPlay", 10);
                }
                if (value.equals("已参演")) {
                    map.put("joinPlay", 20);
                }
                if (value.equals("房主")) {
                    map.put("isDirector", 20);
                }
                if (value.equals("演员")) {
                    map.put("isDirector", 10);
                }
                if (value.equals("女神")) {
                    map.put("directorGender", 20);
                }
                if (value.equals("男神")) {
                    map.put("directorGender", 10);
                }
            }
            text_filt.setTextColor(Color.parseColor("#000000"));
            text_filt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            icon_filt.setBackgroundResource(R.drawable.shaixuan_selected);
        } else {
            text_filt.setTextColor(Color.parseColor("#8C8C8C"));
            text_filt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            icon_filt.setBackgroundResource(R.drawable.shaixuan_normal);
        }
        // The post is asynchronous: the map goes out as a JSONObject, and the parsed
        // Entity_Search_Theatre comes back through viewDataSuccess.
        iPresenter.postPresenterData(getActivity(), "/open/v4/searchEs/searchTheatreList", new JSONObject(map), Entity_Search_Theatre.class);
        String s = JSON.toJSONString(map);
        LogManager.i("剧组筛选入参情况：    ipNameList"+selectList+"    filterValue"+s);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.filter_ip:
                //筛选IP
                TopIPFilterDialog dialog = new TopIPFilterDialog(getActivity());
                if (selectList != null && selectList.size() > 0) {
                    // The dialog opens with the current chips only when some exist.
                    dialog.setData(selectList);
                }
                dialog.showAsDropDown(filter_line);
                dialog.setOnConfirmClickListener(new TopIPFilterDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(List<Entity_Menu_Add_IP.DataBean> filterList) {
                        // Confirming replaces the whole IP selection with the dialog's list, which
                        // may be empty, and reloads from page 1.
                        if (selectList == null) selectList = new ArrayList<>();
                        else selectList.clear();
                        if (filterList != null && filterList.size() > 0)
                            selectList.addAll(filterList);
                        pageNum = 1;
                        requestTheatreListData(pageNum, content, filterShowList);
                        LogManager.i("筛选数据剧组ip:" + filterList.toString());
                    }

                    @Override
                    public void onSelectStstus(boolean stsuts) {
                        // True swaps in a new list and leaves the old list object as it was; false
                        // empties the current list in place.
                        if (stsuts) {
                            selectList = new ArrayList<>();
                        } else {
                            selectList.clear();
                        }
                    }

                    @Override
                    public void onTvResetClick() {

                    }
                });
                break;
            case R.id.filter_filter:
                // The panel slides in from the right, offset by the navigation bar height, and the
                // window is dimmed until it is dismissed.
                popupWindow.showAtLocation(theatre_rootView, Gravity.RIGHT, 0, BottomBarHeight.getNavigationBarHeight(getActivity()));
                lightoff();
                break;
        }
    }

    private void redrawFragment() {
        // After this line entityTheatres is non-null. An empty result leaves the adapter's
        // previous rows in place and only switches on the no-result view.
        if (entityTheatres == null) entityTheatres = new ArrayList<>();
        if (entityTheatres != null && entityTheatres.size() > 0) {
            adapter_theatreList.setDatas(entityTheatres);
            rl_notSearchValue_View.setVisibility(View.GONE);
            img_go_theatre.setVisibility(View.GONE);
        } else {
            rl_notSearchValue_View.setVisibility(View.VISIBLE);
            // With IP chips set, the empty view invites creating a theatre and shows
            // img_go_theatre. Without chips, it shows a recommendation message and hides the
            // image.
            if (selectList != null && selectList.size() > 0) {
                notSearchValue_Text.setText("抱歉，没找到内容，快去新建一个剧组吧！");
                img_go_theatre.setVisibility(View.VISIBLE);
            } else {
                notSearchValue_Text.setText("抱歉，没找到内容，为您推荐精彩剧组");
                img_go_theatre.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void viewDataSuccess(Object obj) {
        if (obj instanceof Entity_Search_Theatre) {
            Entity_Search_Theatre temp = (Entity_Search_Theatre) obj;
            LogManager.i("默认页剧组" + temp.getMessage() + "/" + (temp.getData() == null ? 0 : temp.getData().size()) + "、当前页数" + pageNum);
            if (entityTheatres == null) {
                entityTheatres = new ArrayList<>();
            } else {
                // Page 1 or a refresh replaces the rows; any later page is appended to them.
                if (pageNum <= 1) {
                    if (entityTheatres.size() > 0) {
                        entityTheatres.clear();
                    }
                }
            }
            // An empty page stops both animations too, and redrawFragment then shows the
            // no-result view when nothing at all has been collected.
            if (temp.getData() != null && temp.getData().size() > 0) {
                entityTheatres.addAll(temp.getData());
                swipeRefreshLayout.finishRefresh();
                swipeRefreshLayout.finishLoadMore();
            } else {
                swipeRefreshLayout.finishRefresh();
                swipeRefreshLayout.finishLoadMore();
            }
            redrawFragment();
        }
    }

    @Override
    public void viewDataFailure(String error) {
        // Undoes the load-more increment. For example, a failed page 3 sets pageNum back to 2, so
        // the next load-more asks for page 3 again. Page 1 is never lowered.
        if (pageNum > 1) {
            pageNum--;
        }
        swipeRefreshLayout.finishRefresh();
        swipeRefreshLayout.finishLoadMore();
    }

    @Override
    public void onDestroy() {
        //取消Subscribe注册
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        //移除所有粘性事件的事件记录
        EventBus.getDefault().removeAllStickyEvents();
        // removeAllStickyEvents clears every sticky event on the default bus, so a FilterBean
        // posted earlier is not replayed into the next instance.
        super.onDestroy();
        if (unityInitLoading != null) {
            unityInitLoading.dismiss();
        }
        // Selections and panel state are emptied so that nothing carries into a view built later
        // from the same fields.
        if (selectList != null) {
            selectList.clear();
        }
        if (rg_task_group != null) {
            rg_task_group.clearCheck();
        }
        if (rg_task_group1 != null) {
            rg_task_group1.clearCheck();
        }
        if (rg_task_group2 != null) {
            rg_task_group2.clearCheck();
        }
        if (rg_task_group3 != null) {
            rg_task_group3.clearCheck();
        }
        if (rg_task_group4 != null) {
            rg_task_group4.clearCheck();
        }
        if (filterShowList != null) {
            filterShowList.clear();
        }
    }


    private void initFilterTheatre() {
        // The panel is inflated without a parent. Its layout params come only from the setWidth
        // and setHeight calls below.
        View view = View.inflate(getActivity(), R.layout.fragment_patrol_filter, null);
        popupWindow = new PopupWindow(view);
        // Integer division truncates before scaling: a 1080-pixel width gives 1080 / 5 = 216,
        // times 4 = 864 pixels. The height is the full display height.
        int width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        int height = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        popupWindow.setHeight(height);
        popupWindow.setWidth(width / 5 * 4);
        popupWindow.setAnimationStyle(R.style.AnimaRight);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton();
            }
        });
        // A non-null background together with outside-touchable lets a tap outside the panel or
        // the back key dismiss it. The dismiss listener then restores full brightness.
        BitmapDrawable drawable = new BitmapDrawable();
        popupWindow.setBackgroundDrawable(drawable);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // The keyboard starts hidden and the panel resizes when it appears.
        popupWindow.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        btn_reset = view.findViewById(R.id.btn_reset_th);
        btn_confirm = view.findViewById(R.id.btn_confirm_th);
        rg_task_group = view.findViewById(R.id.rg_task_group);
        rg_task_group1 = view.findViewById(R.id.rg_task_group1);
        rg_task_group2 = view.findViewById(R.id.rg_task_group2);
        rg_task_group3 = view.findViewById(R.id.rg_task_group3);
        rg_task_group4 = view.findViewById(R.id.rg_task_group4);
        jz_task_total = view.findViewById(R.id.jz_task_total);
        jz_task_tota2 = view.findViewById(R.id.jz_task_tota2);
        rb_duixizhong = view.findViewById(R.id.rb_duixizhong);
        rb_work_up = view.findViewById(R.id.rb_work_up);
        cy_noFull = view.findViewById(R.id.cy_noFull);
        cy_yesFull = view.findViewById(R.id.cy_yesFull);
        sf_fangzu = view.findViewById(R.id.sf_fangzu);
        sf_yanyuan = view.findViewById(R.id.sf_yanyuan);
        xb_women = view.findViewById(R.id.xb_women);
        xb_men = view.findViewById(R.id.xb_men);
        ll_cy_ststus = view.findViewById(R.id.ll_cy_ststus);
        // The identity section is looked up under the id ll_sy_status.
        ll_sf_ststus = view.findViewById(R.id.ll_sy_status);

        //选中有空位或已满员时自动选中对戏中
        rg_task_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A change within the seat group forces 对戏中 on. For example, checking 有空位 also
                // checks rb_duixizhong, so the confirmed labels become [有空位, 对戏中].
                switch (checkedId) {
                    case R.id.jz_task_total:
                        if (jz_task_total.isChecked()) {
                            rb_duixizhong.setChecked(true);
                        }
                        break;
                    case R.id.jz_task_tota2:
                        if (jz_task_tota2.isChecked()) {
                            rb_duixizhong.setChecked(true);
                        }
                        break;
                }
            }
        });

        //取消对戏中时，同时取消有空位和已满员
        rb_duixizhong.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    jz_task_total.setChecked(false);
                    jz_task_tota2.setChecked(false);
                }
            }
        });

        //获取上次用户选择的筛选条件，显示到初始化数据页面
        if (filterShowList != null && filterShowList.size() > 0) {
            LogManager.i("剧组筛选内容" + filterShowList.size());
            // Restoring happens before the per-button listeners below are set, so each matching
            // flag is set here by hand. The seat-group listener is already active, however, so
            // restoring 有空位 also checks 对戏中.
            for (int i = 0; i < filterShowList.size(); i++) {
                String value = filterShowList.get(i).getValue();
                if (value.equals("有空位")) {
                    rg_task_group.check(jz_task_total.getId());
                    btnCheck0 = true;
                }

                if (value.equals("已满员")) {
                    rg_task_group.check(jz_task_tota2.getId());
                    btnCheck1 = true;
                }
                if (value.equals("对戏中")) {
                    rg_task_group1.check(rb_duixizhong.getId());
                    btnCheck2 = true;
                }
                if (value.equals("已上映")) {
                    rg_task_group1.check(rb_work_up.getId());
                    btnCheck3 = true;
                }
                if (value.equals("未参演")) {
                    rg_task_group2.check(cy_noFull.getId());
                    btnCheck4 = true;
                }
                if (value.equals("已参演")) {
                    rg_task_group2.check(cy_yesFull.getId());
                    btnCheck5 = true;
                }
                if (value.equals("房主")) {
                    rg_task_group3.check(sf_fangzu.getId());
                    btnCheck6 = true;
                }
                if (value.equals("演员")) {
                    rg_task_group3.check(sf_yanyuan.getId());
                    btnCheck7 = true;
                }
                if (value.equals("女神")) {
                    rg_task_group4.check(xb_women.getId());
                    btnCheck8 = true;
                }
                if (value.equals("男神")) {
                    rg_task_group4.check(xb_men.getId());
                    btnCheck9 = true;
                }
            }
        } else {
            // With nothing confirmed, every group starts empty.
            LogManager.i("剧组筛选内容0");
            rg_task_group.clearCheck();
            rg_task_group1.clearCheck();
            rg_task_group2.clearCheck();
            rg_task_group3.clearCheck();
            rg_task_group4.clearCheck();
        }
        // From here on each button's listener keeps its btnCheck flag equal to its checked state.
        jz_task_total.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                btnCheck0 = isChecked;
            }
        });

        jz_task_tota2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                btnCheck1 = isChecked;
            }
        });
        // This replaces the listener set earlier on the same button, since a CompoundButton holds
        // one checked-change listener. It therefore records btnCheck2 and also clears both seat
        // options when 对戏中 is unchecked.
        rb_duixizhong.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                btnCheck2 = isChecked;
                if (!isChecked) {
                    jz_task_total.setChecked(false);
                    jz_task_tota2.setChecked(false);
                }
            }
        });
        rb_work_up.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                btnCheck3 = isChecked;
            }
        });
        cy_noFull.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                btnCheck4 = isChecked;
            }
        });
        cy_yesFull.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                btnCheck5 = isChecked;
            }
        });
        sf_fangzu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                btnCheck6 = isChecked;
            }
        });
        sf_yanyuan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                btnCheck7 = isChecked;
            }
        });
        xb_women.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                btnCheck8 = isChecked;
            }
        });
        xb_men.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                btnCheck9 = isChecked;
            }
        });

        //重置
        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When filters are confirmed, only the group checks are cleared. Otherwise every
                // button is also unchecked one by one, so each listener sets its btnCheck flag to
                // false. Neither branch changes filterShowList or sends a request.
                if (filterShowList != null && filterShowList.size() > 0) {
                    rg_task_group.clearCheck();
                    rg_task_group1.clearCheck();
                    rg_task_group2.clearCheck();
                    rg_task_group3.clearCheck();
                    rg_task_group4.clearCheck();
                } else {
                    rg_task_group.clearCheck();
                    rg_task_group1.clearCheck();
                    rg_task_group2.clearCheck();
                    rg_task_group3.clearCheck();
                    rg_task_group4.clearCheck();
                    jz_task_total.setChecked(false);
                    jz_task_tota2.setChecked(false);
                    rb_duixizhong.setChecked(false);
                    rb_work_up.setChecked(false);
                    cy_noFull.setChecked(false);
                    cy_yesFull.setChecked(false);
                    sf_fangzu.setChecked(false);
                    sf_yanyuan.setChecked(false);
                    xb_women.setChecked(false);
                    xb_men.setChecked(false);
                }

            }
        });
        //确定
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing already triggers lighton through the dismiss listener, so the window
                // is back to full brightness either way.
                popupWindow.dismiss();
                lighton();
                if (filterShowList == null) {
                    filterShowList = new ArrayList<>();
                } else {
                    filterShowList.clear();
                }
                // Labels are added in flag order, using each button's displayed text. That text
                // must equal the literals checked in requestTheatreListData and initFilterTheatre,
                // or the filter is ignored.
                if (btnCheck0) {
                    FilterBean bean = new FilterBean();
                    bean.setValue(jz_task_total.getText().toString());
                    filterShowList.add(bean);
                }
                if (btnCheck1) {
                    FilterBean bean = new FilterBean();
                    bean.setValue(jz_task_tota2.getText().toString());
                    filterShowList.add(bean);
                }

                if (btnCheck2) {
                    FilterBean bean = new FilterBean();
                    bean.setValue(rb_duixizhong.getText().toString());
                    filterShowList.add(bean);
                }
                if (btnCheck3) {
                    FilterBean bean = new FilterBean();
                    bean.setValue(rb_work_up.getText().toString());
                    filterShowList.add(bean);
                }
                if (btnCheck4) {
                    FilterBean bean = new FilterBean();
                    bean.setValue(cy_noFull.getText().toString());
                    filterShowList.add(bean);
                }
                if (btnCheck5) {
                    FilterBean bean = new FilterBean();
                    bean.setValue(cy_yesFull.getText().toString());
                    filterShowList.add(bean);
                }
                if (btnCheck6) {
                    FilterBean bean = new FilterBean();
                    bean.setValue(sf_fangzu.getText().toString());
                    filterShowList.add(bean);
                }
                if (btnCheck7) {
                    FilterBean bean = new FilterBean();
                    bean.setValue(sf_yanyuan.getText().toString());
                    filterShowList.add(bean);
                }
                if (btnCheck8) {
                    FilterBean bean = new FilterBean();
                    bean.setValue(xb_women.getText().toString());
                    filterShowList.add(bean);
                }
                if (btnCheck9) {
                    FilterBean bean = new FilterBean();
                    bean.setValue(xb_men.getText().toString());
                    filterShowList.add(bean);
                }

                // Confirming reloads from page 1 with the new labels, the current text and the
                // current chips.
                pageNum = 1;
                initJoinData();
            }
        });
        // Makes sure a freshly built panel leaves no panel showing and no dimmed window.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            lighton();
        }
    }

    /**
     * 此方法用来设置屏幕亮度
     */
    private void lightoff() {
        // Window alpha 0.5 dims the whole activity behind the panel; lighton sets it back to 1.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.5f;// 此值在 0到1之间
        getActivity().getWindow().setAttributes(lp);
    }

    private void lighton() {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 1f;// 此值在 0到1之间
        getActivity().getWindow().setAttributes(lp);
    }
}
