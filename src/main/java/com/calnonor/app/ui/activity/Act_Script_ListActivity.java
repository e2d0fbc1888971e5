/*
 * Shows a paged list of scripts that the user can filter by IP, by role model and by one style
 * label, with pull-to-refresh and load-more. onCreate reads an optional carried IP or role model
 * from the intent, then builds the lists, then sends the first requests, then wires the handlers.
 * The filter state is kept in ipId, personModelId and styleNameList. Each selection handler
 * changes these fields, resets pageNum to 1 and calls requestNewSortList, which reads them when it
 * builds the request. Like toggles go through the presenter and come back in viewDataSuccess,
 * which updates the script saved in the script field.
 */
package com.calnonor.app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Find_Write_Like;
import com.calnonor.app.datamodel.Entity_IP;
import com.calnonor.app.datamodel.Entity_PersonModel_ES;
import com.calnonor.app.datamodel.Entity_Script;
import com.calnonor.app.datamodel.Entity_Style;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.IpListBean;
import com.calnonor.app.datamodel.PersonModelListBean;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.presenter.IPresenterImpl;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.view.IView;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_NewSortList_Request;
import com.calnonor.app.networkutils.networkmodel.Network_NewStyleList_Request;
import com.calnonor.app.networkutils.networkmodel.Network_PostIPList_Request;
import com.calnonor.app.networkutils.networkmodel.Network_SearchPersonModelByIp_Request;
import com.calnonor.app.newscript.activity.Act_Label_Create_Script;
import com.calnonor.app.newscript.activity.Act_Script_Details;
import com.calnonor.app.newscript.adapter.Adapter_ScriptList;
import com.calnonor.app.newscript.adapter.Adapter_Script_PersonModel;
import com.calnonor.app.newscript.adapter.Adapter_Style_List;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.adapter.Adapter_Pia_All_IPList;
import com.calnonor.app.ui.callback.AppBarStateChangeListener;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.utils.CookiesManagerUtil;
import com.calnonor.app.utils.IntentData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 剧本列表
 */
public class Act_Script_ListActivity extends AppCompatActivity implements View.OnClickListener, IView {
    private RelativeLayout add_insert;
    private TextView tv_pia_script_creation;
    private AppBarLayout appBarLayout_animationWorks;
    private AppCompatTextView rl_animationWorks_easyTitleContent;
    private RelativeLayout rl_animationWorks_easyTitle;
    private NestedScrollView nested_animationWorks;
    private SmartRefreshLayout smart_SubjectPosts_subject;//智能刷新控件
    private RecyclerView rec_script_list;// 剧本列表
    private RecyclerView ipName_recycleView;// IP名称列表
    private Adapter_Style_List adapter_style_List;//风格标签列表适配器
    private Adapter_ScriptList adapter_Script;//剧本列表适配器
    private Adapter_Pia_All_IPList adapter_ip_ipList;//IP列表适配器
    private RecyclerView style_recycleView;// 风格列表
    private IPresenterImpl iPresenter;//网络请求presenter
    private LinearLayout img_subjectPostsFrag_empty;//剧本列表无数据提示页面
    private RelativeLayout rl_style;
    private RelativeLayout rl_ip;
    private TextView tv_script_ip;
    private TextView tv_script_style;
    private View view_script_ip;
    private View view_script_style;
    private RecyclerView rv_script_modelList;// 角色模型列表
    private Adapter_Script_PersonModel adapterScriptPerson;//角色列表适配器
    private List<Entity_PersonModel_ES> personModelList;//角色模型列表数据
    private LinearLayoutManager manager;
    private LinearLayoutManager rolemanager;
    private List<Entity_IP> ipList = new ArrayList<>();//IP列表数据
    private List<Entity_Style> styleList = new ArrayList<>();//风格标签列表
    /**
     * Stays null until the first non-empty page arrives, so redrawWorksList skips the adapter
     * until then; after that, page 1 replaces its contents and later pages append.
     */
    private List<Entity_Script> entityScript = null;// 剧本列表
    /**
     * The page of the latest script request: refresh sets it to 1, load-more adds 1, and
     * rollBackPage lowers it again when a request for page 2 or above fails.
     */
    private int pageNum = 1;
    /**
     * A value of 0 means no IP filter, because requestNewSortList and requestPersonModelList only
     * set the IP on the request when it is positive.
     */
    private long ipId = 0;//IP的id
    /**
     * A value of 0 means no role model filter; only positive ids are added to the script request.
     */
    private long personModelId = 0;//角色模型的id
    /**
     * The style handler clears this list before it adds a name, so that handler leaves at most one
     * label in it; an empty list sends no label filter.
     */
    private final List<String> styleNameList = new ArrayList<>();//选中风格的名字
    private RelativeLayout rl_model_list;

    /**
     * Starts as the "全部IP" entry with id 0 built by initIpData, and is replaced by whatever IP
     * item the user taps; its name is used in the collapsed title.
     */
    private Entity_IP checkedIp;//选中的IP
    private Entity_Style styleData;
    /**
     * The script whose like was last toggled; viewDataSuccess writes the like result back into
     * this object.
     */
    private Entity_Script script=null;
    /**
     * The IP id carried in through the intent, passed to the IP adapter on every IP list load;
     * selecting another IP does not reset it.
     */
    private long randIp;
    private IpListBean randIpBean=null;//传入的IP
    private PersonModelListBean personModeBean=null;//传入的角色模型

    /**
     * The order matters: the intent beans must be read before initData decides the first filter,
     * and initView must create the views and adapters before initData and initListener use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_pia_script);

        // When the "INTENT_MODEL" extra is absent, both beans stay null and the screen opens with
        // no IP or role model filter.
        BaseIntent_CarryData intentModel= getIntent().getParcelableExtra("INTENT_MODEL");
        if (intentModel!=null){
            randIpBean=intentModel.getIpListBean();
            personModeBean=intentModel.getPersonModelListBean();
        }
        initView();
        initData();
        initListener();
    }

    private void initView() {
        // The presenter is given this activity as its view, so like results come back through
        // viewDataSuccess and viewDataFailure.
        iPresenter = new IPresenterImpl(this);
        findViewById(R.id.img_loginBg_goBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        add_insert = findViewById(R.id.add_insert);
        tv_pia_script_creation = findViewById(R.id.tv_pia_script_creation);
        appBarLayout_animationWorks = findViewById(R.id.appBarLayout_animationWorks);
        rl_animationWorks_easyTitleContent = findViewById(R.id.rl_animationWorks_easyTitleContent);
        rl_animationWorks_easyTitle = findViewById(R.id.rl_animationWorks_easyTitle);
        nested_animationWorks = findViewById(R.id.nested_animationWorks);
        smart_SubjectPosts_subject = findViewById(R.id.smart_Script);
        rl_ip = findViewById(R.id.rl_ip);
        rl_style = findViewById(R.id.rl_style);
        tv_script_ip = findViewById(R.id.tv_script_ip);
        tv_script_style = findViewById(R.id.tv_script_style);
        view_script_ip = findViewById(R.id.view_script_ip);
        view_script_style = findViewById(R.id.view_script_style);

        rl_model_list=findViewById(R.id.rl_model_list);
        ipName_recycleView = findViewById(R.id.ipName_recycleView);
        // The IP layout manager is kept in a field because requestIPList uses it to scroll the
        // focused IP into view; rolemanager below is kept for the same use with role models.
        manager=new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ipName_recycleView.setLayoutManager(manager);
        adapter_ip_ipList = new Adapter_Pia_All_IPList(this);
        ipName_recycleView.setAdapter(adapter_ip_ipList);

        rv_script_modelList =findViewById(R.id.rv_script_modelList);
        rolemanager=new LinearLayoutManager(this);
        rolemanager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_script_modelList.setLayoutManager(rolemanager);
        adapterScriptPerson=new Adapter_Script_PersonModel(this);
        rv_script_modelList.setAdapter(adapterScriptPerson);

        style_recycleView = findViewById(R.id.style_recycleView);
        style_recycleView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        adapter_style_List = new Adapter_Style_List(this);
        style_recycleView.setAdapter(adapter_style_List);
        rec_script_list = findViewById(R.id.rec_script_list);
        LinearLayoutManager linearLayoutManager_rec_work = new LinearLayoutManager(this);
        linearLayoutManager_rec_work.setOrientation(LinearLayoutManager.VERTICAL);
        rec_script_list.setLayoutManager(linearLayoutManager_rec_work);
        adapter_Script = new Adapter_ScriptList(this);
        rec_script_list.setAdapter(adapter_Script);
        img_subjectPostsFrag_empty = findViewById(R.id.img_subjectPostsFrag_empty);
        smart_SubjectPosts_subject.setPrimaryColorsId(R.color.color_470783, R.color.white);
    }

    /**
     * Chooses the first filter. A carried IP with a positive id wins. If there is none, a carried
     * role model gives both the IP id and the model id. Otherwise both are 0. For example, a
     * carried IP id of 7 gives ipId 7 and randIp 7, and personModelId stays 0.
     */
    private void initData() {

        // initIpData is called while checkedIp is still null, so it builds a fresh "全部IP" entry
        // with id 0.
        checkedIp = initIpData(checkedIp);
        if (randIpBean != null && randIpBean.getIpId() > 0) {
            this.ipId = randIpBean.getIpId();
            randIp = randIpBean.getIpId();

        } else if (personModeBean!=null && personModeBean.getPersonModelId()>0){
            this.ipId=personModeBean.getIpId();
            randIp=personModeBean.getIpId();
            this.personModelId=personModeBean.getPersonModelId();
        }else {
            this.ipId = 0;
            this.personModelId=0;
        }

        // The IP list is always loaded, but the role model row is only loaded when a starting IP
        // id is known.
        requestIPList();
        if (ipId > 0) {
            requestPersonModelList(ipId,1);
        }

        // Empties any chosen style names so that the first script request carries no label filter.
        if (styleNameList != null || styleNameList.size() > 0) {
            styleNameList.clear();
        }
        // styleData is only set by the style handler, so on the first run it is null and this step
        // is skipped.
        if (styleData != null) {
            styleData.setOnFocus(false);
        }
        getUserLabelList();
        if (checkedIp != null) {
            rl_animationWorks_easyTitleContent.setText(checkedIp.getIpName());
        }

        // A refresh always restarts from page 1, and the callback then replaces the list.
        smart_SubjectPosts_subject.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                requestNewSortList(pageNum);
            }
        });
        // A load-more asks for the next page; if that request fails or times out, rollBackPage
        // restores the previous page number.
        smart_SubjectPosts_subject.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageNum = pageNum + 1;
                requestNewSortList(pageNum);
            }
        });
        // Loads the first page using the filter chosen above.
        requestNewSortList(pageNum);
    }

    /**
     * 设置适配器监听
     */
    private void initListener() {
        rl_ip.setOnClickListener(this);
        rl_style.setOnClickListener(this);
        add_insert.setOnClickListener(this);
        tv_pia_script_creation.setOnClickListener(this);
        rl_animationWorks_easyTitleContent.setOnClickListener(this);

        // The compact title bar shows only when the app bar is fully collapsed; both the expanded
        // state and any in-between state hide it.
        appBarLayout_animationWorks.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    rl_animationWorks_easyTitle.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {
                    rl_animationWorks_easyTitle.setVisibility(View.VISIBLE);
                } else {
                    rl_animationWorks_easyTitle.setVisibility(View.GONE);
                }
            }
        });

        // IP列表
        adapter_ip_ipList.setSelectedListener(new OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object obj) {
                // Choosing an IP drops the carried IP and role model. This stops later role model
                // loads from refocusing the carried model, and it clears any role model filter
                // before page 1 is requested again.
                checkedIp  =(Entity_IP) obj;
                if (checkedIp != null) {
                    if (randIpBean != null && randIpBean.getIpId() > 0) {
                        randIpBean.setIpId(0);
                    }
                    personModeBean = null;
                    rl_animationWorks_easyTitleContent.setText(checkedIp.getIpName());
                    ipId = checkedIp.getIpId();
                    personModelId = 0;
                    pageNum = 1;
                    requestNewSortList(pageNum);
                    // For a position of 0 or below, the role model row is hidden and ipId is
                    // cleared only after the script request has been built; only a positive
                    // position loads that IP's role models.
                    if (position<= 0) {
                        rl_model_list.setVisibility(View.GONE);
                        ipId = 0;
                    }else{
                        requestPersonModelList(checkedIp.getIpId(),1);
                    }
                    rl_animationWorks_easyTitleContent.setText(checkedIp.getIpName());

                }

                return false;
            }
        });

        // 风格列表
        adapter_style_List.setSelectedListener(new Adapter_Style_List.OnItemSyleListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object obj, boolean isStyle) {
                // Unfocuses every style, then focuses the tapped one and makes its name the only
                // label. When isStyle is true, the same item is unfocused again and the labels are
                // emptied, so no label filter is sent.
                styleData = (Entity_Style) obj;
                if (styleList != null) {
                    for (int i = 0; i < styleList.size(); i++) {
                        styleList.get(i).setOnFocus(false);
                        styleNameList.clear();
                    }
                    styleList.get(position).setOnFocus(true);
                    styleNameList.add(styleData.getContent());
                    rl_animationWorks_easyTitleContent.setText(checkedIp.getIpName() + "："+ styleData.getContent());
                    if (isStyle) {
                        styleList.get(position).setOnFocus(false);
                        styleNameList.clear();
                    }
                }
                // The title is set again after the request, so the text shown is "风格：" followed by
                // the list, for example "风格：[A]" when the label A is chosen, or "风格：[]" when none
                // is.
                pageNum = 1;
                requestNewSortList(pageNum);
                rl_animationWorks_easyTitleContent.setText("风格：" + styleNameList.toString());
                adapter_style_List.notifyDataSetChanged();
                return false;
            }
        });

        adapterScriptPerson.setSelectedListener(new Adapter_Script_PersonModel.OnItemFocusListener() {
            @Override
            public boolean onItemFocusSelected(int position, int dataType, Object obj, boolean isModel) {
                // Works like the style handler: all models are unfocused, then the tapped one is
                // focused and its id becomes the filter, and isModel true removes both again; page
                // 1 is then reloaded with the IP and style filters unchanged.
                Entity_PersonModel_ES personModel =(Entity_PersonModel_ES)obj ;
                if (personModelList!=null) {
                    for (int i = 0; i < personModelList.size(); i++) {
                        personModelList.get(i).setOnFocus(false);
                        personModelId = 0;
                    }
                    personModelList.get(position).setOnFocus(true);
                    personModelId=personModel.getPersonModelId();
                    rl_animationWorks_easyTitleContent.setText(checkedIp.getIpName() + "：" + personModel.getPersonModelName());
                    if (isModel) {
                        personModelList.get(position).setOnFocus(false);
                        personModelId = 0;
                    }
                }

                adapterScriptPerson.notifyDataSetChanged();
                pageNum=1;
                requestNewSortList(pageNum);

                return false;
            }
        });
        // 剧本列表
        adapter_Script.setItemListener(new Adapter_ScriptList.OnItemListener() {

            @Override
            public boolean onItemView(int position, int dataType, Object obj) {
                // Opens the details screen with the play id, user id, list position and like flag,
                // plus the whole script as a serializable extra.
                Entity_Script  script=(Entity_Script) obj;
                if (script!= null) {
                    Intent intent = new Intent(Act_Script_ListActivity.this, Act_Script_Details.class);
                    Bundle bundle = new Bundle();
                    bundle.putLong("playId", script.getPlayId());
                    bundle.putLong("userId", script.getUserId());
                    bundle.putInt("position", position);
                    bundle.putInt("playLiked", script.getPlayLiked());
                    bundle.putSerializable("script", script);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    ToastUtil.toastShortMessage("数据异常");
                }
                return false;
            }
        });
        // A logged-in tap saves the script in the field so that viewDataSuccess can update its
        // like flag. A logged-out tap opens the login screen with login type 10 and request code
        // 1010.
        adapter_Script.setSelectedListener(new OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object obj) {
                if (VCApplication.getInstance().isHasLogin()) {
                    script  =(Entity_Script) obj;
                    if (script != null) {
                        addIModelLike(script.getPlayId());
                    }
                }else {
                    BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                    intentCarryData.setLoginType(10);
                    IntentData.startNewActivityForResult(Act_Script_ListActivity.this, Act_Union_Login.class, intentCarryData, 1010);
                }

                return false;
            }
        });

    }

    /**
     * Reuses the given object, or creates one when it is null, and always resets it to id 0 and
     * the name "全部IP".
     */
    private Entity_IP initIpData(Entity_IP ipData) {
        if (ipData == null) {
            ipData = new Entity_IP();
        }
        ipData.setIpId(0);
        ipData.setIpName("全部IP");
        return ipData;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The style tab takes the first color only when a label is chosen. The IP tab becomes
            // the selected tab, and page 1 is reloaded with the current filters.
            case R.id.rl_ip:
                if (styleNameList!=null && styleNameList.size() > 0) {
                    tv_script_style.setTextColor(Color.parseColor("#272E36"));
                } else {
                    tv_script_style.setTextColor(Color.parseColor("#AFB7C5"));
                }
                tv_script_ip.setTextColor(Color.parseColor("#272E36"));
                view_script_ip.setVisibility(View.VISIBLE);
                view_script_style.setVisibility(View.INVISIBLE);
                ipName_recycleView.setVisibility(View.VISIBLE);
                style_recycleView.setVisibility(View.GONE);
                pageNum=1;
                requestNewSortList(pageNum);
                // The role model row returns only when an IP filter is active.
                if (ipId>0) {
                    rl_model_list.setVisibility(View.VISIBLE);
                } else {
                    rl_model_list.setVisibility(View.GONE);
                }

                // Resets the title to the IP name, dropping any style or model suffix that an
                // earlier selection added.
                rl_animationWorks_easyTitleContent.setText(checkedIp.getIpName());
                break;
            // The IP tab keeps the first color only while an IP filter is active. Switching to
            // styles hides both the IP and role model rows, and nothing is reloaded.
            case R.id.rl_style:
                if (ipId > 0) {
                    tv_script_ip.setTextColor(Color.parseColor("#272E36"));
                } else {
                    tv_script_ip.setTextColor(Color.parseColor("#AFB7C5"));
                }
                tv_script_style.setTextColor(Color.parseColor("#272E36"));
                view_script_ip.setVisibility(View.INVISIBLE);
                view_script_style.setVisibility(View.VISIBLE);
                ipName_recycleView.setVisibility(View.GONE);
                style_recycleView.setVisibility(View.VISIBLE);
                rl_model_list.setVisibility(View.GONE);
                break;
            case R.id.rl_animationWorks_easyTitleContent:
                // Expands the app bar by setting its behavior offset back to 0, then hides the
                // compact title and scrolls the content and the script list back to the top.
                CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBarLayout_animationWorks.getLayoutParams()).getBehavior();
                if (behavior instanceof AppBarLayout.Behavior) {
                    AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                    int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
                    if (topAndBottomOffset != 0) {
                        appBarLayoutBehavior.setTopAndBottomOffset(0);
                    }
                }
                rl_animationWorks_easyTitle.setVisibility(View.GONE);
                nested_animationWorks.smoothScrollTo(0, 0);
                smart_SubjectPosts_subject.scrollTo(0, 0);
                rec_script_list.smoothScrollToPosition(0);
                break;
            case R.id.tv_pia_script_creation:
                // A logged-in user goes to the create-script screen with request code 2000; anyone
                // else goes to login with the same type and code used by the like handler.
                if (VCApplication.getInstance().isHasLogin()) {
                    IntentData.startNewActivityForResult(this, Act_Label_Create_Script.class, new BaseIntent_CarryData(), 2000);
                } else {
                    BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                    intentCarryData.setLoginType(10);
                    IntentData.startNewActivityForResult(this, Act_Union_Login.class, intentCarryData, 1010);
                }
                break;
        }

    }

    /**
     * IP列表
     */
    private void requestIPList() {
        // Only the first page of up to 50 IPs is fetched; there is no paging for this row.
        Network_PostIPList_Request request = new Network_PostIPList_Request();
        request.setPageNum(1);
        request.setPageSize(50);
        RequestManager.getInstance().requestListDataByPost(this, request, Entity_IP.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String tag) {
                // The response data is turned back into JSON text and parsed as a list of
                // Entity_IP.
                List<Entity_IP> arrayMy_anyIPList = JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()), Entity_IP.class);
                if (arrayMy_anyIPList != null && arrayMy_anyIPList.size() > 0) {
                    ipName_recycleView.setVisibility(View.VISIBLE);
                    if (ipList == null) {
                        ipList = new ArrayList<>();
                    }
                    // A non-empty response replaces the old contents, and the IP that matches the
                    // current ipId is focused and scrolled into view.
                    if (ipList != null && ipList.size() > 0) {
                        ipList.clear();
                    }
                    if (arrayMy_anyIPList != null) {
                        ipList.addAll(arrayMy_anyIPList);
                        if (ipId > 0) {
                            for (int i = 0; i < ipList.size(); i++) {
                                if (ipList.get(i).getIpId() == ipId) {
                                    ipList.get(i).setOnFocus(true);
                                    CookiesManagerUtil.MoveToPosition(manager, ipName_recycleView, i);
                                }
                            }
                        }


                    }
                } else {
                    // An empty response only hides the row; ipList is not cleared, so the adapter
                    // call below still passes the earlier contents.
                    ipName_recycleView.setVisibility(View.GONE);
                }

                adapter_ip_ipList.setData(ipList, 0,randIp);

            }

            // A failure or timeout leaves the IP row as it was.
            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String tag) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, false, true);
    }


    /* 获取平台风格标签数据 */
    private void getUserLabelList() {
        // Loads the platform style labels with a GET request. A null response changes nothing, and
        // empty data clears the list before it is handed to the adapter.
        Network_NewStyleList_Request request = new Network_NewStyleList_Request();
        RequestManager.getInstance().requestListDataByGet(this, request, Entity_Style.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String tag) {
                if (response_jsonModel != null) {
                    List<Entity_Style> arrayUserStyle = null;
                    if (response_jsonModel.getData() != null) {
                        arrayUserStyle = JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()), Entity_Style.class);
                    }
                    if (styleList == null) {
                        styleList = new ArrayList<>();
                    }
                    if (styleList != null && styleList.size() > 0) {
                        styleList.clear();
                    }
                    if (arrayUserStyle != null && arrayUserStyle.size() > 0) {
                        styleList.addAll(arrayUserStyle);
                    }

                    adapter_style_List.setData(styleList);
                }
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String tag) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    /**
     * The adapter always receives the whole accumulated list, never just the newest page.
     */
    private void redrawWorksList() {
        if (entityScript != null) {
            adapter_Script.setData(entityScript);
        }
    }

    /**
     * 获取剧本列表
     */
    private void requestNewSortList(int pageNum) {
        // The parameter shadows the field, so the callbacks below check the page this request
        // asked for, not whatever the field holds when the reply arrives.
        LogManager.i("新剧本列表页码== " + pageNum);
        Network_NewSortList_Request request = new Network_NewSortList_Request();
        request.setPageNum(pageNum);
        request.setPageSize(10);
        // Each filter is added only when it is set, so ipId 0, personModelId 0 or an empty label
        // list means that filter is left off the request.
        if (ipId > 0) {
            request.setIpId(ipId);
        }
        if (styleNameList != null && styleNameList.size() != 0) {
            request.setLabels(styleNameList);
        }
       if (personModelId>0){
                request.setPersonModelId(personModelId);
        }

        LogManager.i("请求剧本列表  ");
        RequestManager.getInstance().requestListDataByPost(Act_Script_ListActivity.this, request, Entity_Script.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String tag) {
                // Null data is treated as an empty page.
                List<Entity_Script> arrayMyNewMedias = JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()), Entity_Script.class);
                if (arrayMyNewMedias == null)
                    arrayMyNewMedias = new ArrayList<>();
                LogManager.i("剧本列表  " + arrayMyNewMedias.size());
                if (arrayMyNewMedias.size() > 0) {
                    rec_script_list.setVisibility(View.VISIBLE);
                    img_subjectPostsFrag_empty.setVisibility(View.GONE);
                    if (entityScript == null) {
                        entityScript = new ArrayList<>();
                    }

                    // Page 1 replaces the list and later pages append; for example, two full pages
                    // of 10 leave 20 scripts.
                    if (pageNum == 1) {
                        entityScript.clear();
                    }
                    if (arrayMyNewMedias != null) {
                        entityScript.addAll(arrayMyNewMedias);
                    }
                } else {
                    // An empty first page shows the empty view, while an empty later page keeps
                    // the list already loaded on screen.
                    if (pageNum == 1) {
                        rec_script_list.setVisibility(View.GONE);
                        img_subjectPostsFrag_empty.setVisibility(View.VISIBLE);
                    } else {
                        rec_script_list.setVisibility(View.VISIBLE);
                        img_subjectPostsFrag_empty.setVisibility(View.GONE);
                    }
                }
                // The list is redrawn and both refresh indicators are stopped, whether the page
                // had data or not.
                redrawWorksList();
                clearLoadingStatus();
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String tag) {
                // The requested page is handed back, so only the page number that failed is rolled
                // back.
                rollBackPage(pageNum);
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                rollBackPage(pageNum);
                clearLoadingStatus();
            }
        }, true, true, true);

    }

    /**
     * Steps back only when the failed page is above 1 and is still the current page. For example,
     * if page 3 fails while pageNum is 3, pageNum becomes 2 and the next load-more asks for page 3
     * again. If a refresh has already reset pageNum to 1, nothing changes.
     */
    private void rollBackPage(int failedPage) {
        if (failedPage > 1 && pageNum == failedPage) {
            pageNum = failedPage - 1;
        }
    }

    /**
     * Ends both indicators, so whichever gesture started the request stops spinning.
     */
    private void clearLoadingStatus() {
        if (smart_SubjectPosts_subject != null) {
            smart_SubjectPosts_subject.finishRefresh();
            smart_SubjectPosts_subject.finishLoadMore();
        }
    }


    /**
     * 获取角色列表模型
     */
    private void requestPersonModelList(long ipId,int pageNum) {
        // Asks for up to 100 role models of the given page with order type 2. The IP and user id
        // are attached only when the IP is positive and a user entity exists.
        Entity_User entityUser = VCApplication.getInstance().getUserEntity();
        Network_SearchPersonModelByIp_Request request = new Network_SearchPersonModelByIp_Request();
        request.setPageNum(pageNum);
        request.setOrderType(2);
        request.setPageSize(100);

        if (ipId > 0) {
            request.setIpId(ipId);
        }
        if (entityUser != null) {
            request.setUserId(entityUser.getUserId());
        }
        RequestManager.getInstance().requestListDataByPost(this, request, Entity_PersonModel_ES.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String tag) {
                // Null data still clears the earlier models and hides the list, and the adapter
                // then receives an empty list.
                List<Entity_PersonModel_ES> arrayIpPersonRoleList = JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()), Entity_PersonModel_ES.class);
                if (personModelList == null) {
                    personModelList = new ArrayList<>();
                }
                if (personModelList != null && personModelList.size() > 0) {
                    personModelList.clear();
                }
                if (arrayIpPersonRoleList != null) {
                    rv_script_modelList.setVisibility(View.VISIBLE);
                    rl_model_list.setVisibility(View.VISIBLE);
                    personModelList.addAll(arrayIpPersonRoleList);

                    // Until the user picks an IP, every role model load restores the id of
                    // personModeBean into personModelId and refocuses that role model.
                    if (personModeBean != null && personModeBean.getPersonModelId() > 0) {
                        personModelId = personModeBean.getPersonModelId();
                        for (int i = 0; i < personModelList.size(); i++) {
                            LogManager.i("角色列表id "+ personModelList.get(i).getParentPersonModelRoleId());
                            LogManager.i("角色列表选中的id "+ personModeBean.getPersonModelId());
                            // Matching uses the personModelId of each item, although the log above
                            // prints the parent role id.
                            if (personModelList.get(i).getPersonModelId()==personModeBean.getPersonModelId()) {
                                personModelList.get(i).setOnFocus(true);
                                CookiesManagerUtil.MoveToPosition(rolemanager, rv_script_modelList, i);
                            }
                        }
                    }
                } else {
                    rv_script_modelList.setVisibility(View.GONE);
                }

                adapterScriptPerson.setData(personModelList);

            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String tag) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);

    }



    /**
     * 喜欢/取消喜欢剧本
     */
    private void addIModelLike(long playId) {
        // Sends the play id as a JSON body to the like-modify endpoint; the result comes back
        // through viewDataSuccess.
        Map<String, Object> params = new HashMap<>();
        params.put("playId", playId);
        JSONObject jsonObject = new JSONObject(params);
        iPresenter.postPresenterData(this, "/auth/v1.1.0/playLike/modifyPlayLike", jsonObject, Entity_Find_Write_Like.class);
    }


    @Override
    public void viewDataSuccess(Object obj) {
        // Only like responses are handled. A like status of 10 sets playLiked to 1, and any other
        // status sets it to 0; the whole adapter is then redrawn so the change shows.
        if (obj instanceof Entity_Find_Write_Like) {
            Entity_Find_Write_Like entity_find_write_like = (Entity_Find_Write_Like) obj;
            if (script!=null) {
                if (entity_find_write_like.getData().getLikeStatus() == 10) {
                    script.setPlayLiked(1);
                } else {
                    script.setPlayLiked(0);
                }
            }
            adapter_Script.notifyDataSetChanged();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Like failures are ignored, so the script keeps its old like flag.
     */
    @Override
    public void viewDataFailure(String error) {

    }
}
