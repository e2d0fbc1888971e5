/*
 * Shows a filterable, paged list of scripts. IP, style and person-model filters narrow a server
 * query, and each script can be opened in a detail screen or liked. onViewCreated runs initView,
 * initData and initListener in that order: initData sets refresh listeners on the layout that
 * initView looks up, and the listeners need the adapters created there. Selection handlers write
 * the shared filter fields ipId, personModelId and styleNameList, reset pageNum to 1 and call
 * requestNewSortList. That method reads those fields into the request and merges the reply into
 * entityScript. A like tap goes through an IPresenterImpl, whose reply arrives in viewDataSuccess
 * and updates the script held in the script field.
 */
package com.calnonor.app.newscript.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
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
import com.calnonor.app.ui.adapter.Adapter_Posts_IPList;
import com.calnonor.app.ui.callback.AppBarStateChangeListener;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.utils.IntentData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 剧本列表页
 */
public class Fragment_Script extends Fragment implements View.OnClickListener, IView {
    private RelativeLayout rl_ip, rl_style;
    private AppBarLayout appBarLayout_animationWorks;
    private TextView tv_script_ip, tv_script_style;
    /**
     * Underline markers for the IP and style tabs; onClick makes one VISIBLE and the other
     * INVISIBLE, so only the open tab is marked.
     */
    private View view_script_ip, view_script_style;

    private RecyclerView ipName_recycleView, rv_script_modelList;
    private RecyclerView style_recycleView;
    private RecyclerView rec_script_list;
    private Adapter_Posts_IPList adapter_ip_ipList;
    private Adapter_Script_PersonModel adapterScriptPerson;
    private Adapter_Style_List adapter_style_List;
    private Adapter_ScriptList adapter_Script;


    /**
     * Refresh layout around the page. Pull-down reloads page 1, load-more asks for the next page,
     * and clearLoadingStatus ends both indicators after every reply.
     */
    private SmartRefreshLayout smart_SubjectPosts_subject;
    /**
     * IP and style lists are final and refilled from each response, and the adapters are given
     * these same list objects.
     */
    private final List<Entity_IP> ipList = new ArrayList<>();
    private final List<Entity_Style> styleList = new ArrayList<>();
    /**
     * Accumulated script pages handed to adapter_Script. It is created lazily on the first
     * non-empty reply, cleared when page 1 returns results, and appended to for later pages.
     */
    private List<Entity_Script> entityScript = null;
    /**
     * Selected IP entry. initData sets it to a placeholder with id 0 named 全部IP, and IP taps
     * replace it with the tapped entity. The title and the style and model handlers read its name,
     * so they rely on initData having run first.
     */
    private Entity_IP checkedIp;
    //风格标签
    private Entity_Style styleData;

    /**
     * Text of the compact title bar. Filter handlers rewrite it, and tapping it scrolls the page
     * back to the top.
     */
    private AppCompatTextView rl_animationWorks_easyTitleContent;
    private RelativeLayout rl_animationWorks_easyTitle, rl_model_list;
    private NestedScrollView nested_animationWorks;
    private RelativeLayout add_insert;

    /**
     * Page the next script request asks for. Refresh and every filter change reset it to 1,
     * load-more raises it, and rollBackPage lowers it again when that page fails.
     */
    private int pageNum = 1;
    private AppCompatImageView img_subjectPostsFrag_empty;
    /**
     * IP filter, sent with script requests only when above 0; 0 means all IPs.
     */
    private long ipId = 0;
    /**
     * Person-model filter, sent only when above 0. It goes back to 0 when the IP changes or the
     * selected model is tapped off.
     */
    private long personModelId = 0;
    /**
     * Selected style names, sent as labels. The style handler keeps at most one entry, and an
     * empty list sends no label filter.
     */
    private final List<String> styleNameList = new ArrayList<>();
    /**
     * Models of the selected IP. The list is created on the first reply and handed to
     * adapterScriptPerson; the focus flags set here show once notifyDataSetChanged runs.
     */
    private List<Entity_PersonModel_ES> personModelList;
    private IPresenterImpl iPresenter;
    /**
     * Script whose like button was tapped last. viewDataSuccess writes the new like state into
     * this object, so if several likes are pending, every reply lands on the most recent one.
     */
    private Entity_Script script = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passes false for attachToRoot because the fragment framework adds the returned view to
        // the container itself.
        return inflater.inflate(R.layout.fragment_script, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views and adapters must exist before initData installs refresh listeners and
        // initListener attaches selection listeners to the adapters.
        initView(view);
        initData();
        initListener();
    }

    /**
     * view组件
     *
     * @param view
     */
    private void initView(View view) {
        // The presenter reports results back through this fragment's IView methods,
        // viewDataSuccess and viewDataFailure.
        iPresenter = new IPresenterImpl(this);
        //发布剧本
        add_insert = view.findViewById(R.id.add_insert);

        //最外层AppBarLayout
        appBarLayout_animationWorks = view.findViewById(R.id.appBarLayout_animationWorks);
        rl_animationWorks_easyTitleContent = view.findViewById(R.id.rl_animationWorks_easyTitleContent);
        rl_animationWorks_easyTitle = view.findViewById(R.id.rl_animationWorks_easyTitle);
        nested_animationWorks = view.findViewById(R.id.nested_animationWorks);
        //smart_CoordinatorLayout总页面下拉刷新
        smart_SubjectPosts_subject = view.findViewById(R.id.smart_Script);
        //Ip下拉类型选择
        rl_ip = view.findViewById(R.id.rl_ip);
        //风格下拉类型选择
        rl_style = view.findViewById(R.id.rl_style);
        //ip类型
        tv_script_ip = view.findViewById(R.id.tv_script_ip);
        //风格类型
        tv_script_style = view.findViewById(R.id.tv_script_style);
        //ip&风格类型选中标线
        view_script_ip = view.findViewById(R.id.view_script_ip);
        view_script_style = view.findViewById(R.id.view_script_style);
        //ip下模特列表
        rl_model_list = view.findViewById(R.id.rl_model_list);
        //IP类型列表
        ipName_recycleView = view.findViewById(R.id.ipName_recycleView);
        // The IP, model and style rows scroll horizontally; only the script list below is
        // vertical.
        ipName_recycleView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        adapter_ip_ipList = new Adapter_Posts_IPList(getActivity());
        ipName_recycleView.setAdapter(adapter_ip_ipList);
        //ip下的模特列表
        rv_script_modelList = view.findViewById(R.id.rv_script_modelList);
        rv_script_modelList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        adapterScriptPerson = new Adapter_Script_PersonModel(getContext());
        rv_script_modelList.setAdapter(adapterScriptPerson);

        //风格
        style_recycleView = view.findViewById(R.id.style_recycleView);
        style_recycleView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        adapter_style_List = new Adapter_Style_List(getActivity());
        style_recycleView.setAdapter(adapter_style_List);
        //剧本列表
        rec_script_list = view.findViewById(R.id.rec_script_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rec_script_list.setLayoutManager(layoutManager);
        adapter_Script = new Adapter_ScriptList(getActivity());
        rec_script_list.setAdapter(adapter_Script);
        //剧本列表为空时的占位图
        img_subjectPostsFrag_empty = view.findViewById(R.id.img_subjectPostsFrag_empty);

        // Sets the refresh header's theme colors from color resources.
        smart_SubjectPosts_subject.setPrimaryColorsId(R.color.color_470783, R.color.white);
        // checkedIp is null when the instance is first created. If the same fragment instance gets
        // a new view, the previous selection loses its focus flag and is dropped, so initData
        // builds a fresh 全部IP placeholder.
        if (checkedIp != null) {
            checkedIp.setOnFocus(false);
            checkedIp = null;
        }
    }

    /**
     * 填充数据
     */
    private void initData() {

        // Passing the possibly null checkedIp lets initIpData reuse that object; either way the
        // result has id 0 and the all-IP name.
        checkedIp = initIpData(checkedIp);
        if (styleNameList != null || styleNameList.size() > 0) {
            styleNameList.clear();
        }
        // The previously selected style loses its focus flag, matching the emptied styleNameList,
        // so no style appears selected.
        if (styleData != null) {
            styleData.setOnFocus(false);
        }
        // Clears both id filters, so the first script request carries no IP or model filter.
        ipId = 0;
        personModelId = 0;
        //IP列表
        requestIPList();
        //请求风格标签
        getUserLabelList();
        if (checkedIp != null) {
            rl_animationWorks_easyTitleContent.setText(checkedIp.getIpName());
        }

        smart_SubjectPosts_subject.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, and the reply for page 1 replaces
                // entityScript instead of appending to it.
                pageNum = 1;
                requestNewSortList(pageNum);
            }
        });
        smart_SubjectPosts_subject.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number rises before the request is sent; if that page fails or times
                // out, rollBackPage lowers it again so the next load-more retries the same page.
                pageNum++;
                requestNewSortList(pageNum);
            }
        });
        //请求剧本列表
        requestNewSortList(pageNum);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * 控件监听;
     */
    private void initListener() {
        rl_ip.setOnClickListener(this);
        rl_style.setOnClickListener(this);
        add_insert.setOnClickListener(this);
        //标题点击返回顶部
        rl_animationWorks_easyTitleContent.setOnClickListener(this);

        //1.一级嵌套AppbarLayout布局监听(自定义)
        appBarLayout_animationWorks.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    rl_animationWorks_easyTitle.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    rl_animationWorks_easyTitle.setVisibility(View.VISIBLE);
                } else {
                    //中间状态
                    rl_animationWorks_easyTitle.setVisibility(View.GONE);
                }
            }
        });
        //IP类型选择
        adapter_ip_ipList.setSelectedListener(new OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object obj) {
                // The tapped item becomes checkedIp, replacing the 全部IP placeholder built by
                // initIpData.
                checkedIp = (Entity_IP) obj;
                if (checkedIp != null) {
                    rl_animationWorks_easyTitleContent.setText(checkedIp.getIpName());
                    // A new IP clears any model filter and restarts paging at page 1 before the
                    // script list is requested.
                    ipId = checkedIp.getIpId(); //目标IP
                    personModelId = 0;
                    pageNum = 1;
                    requestNewSortList(pageNum);
                    // Position 0 or below is taken as the all-IP entry: the model row is hidden
                    // and ipId is set to 0 for later requests. Any other position loads page 1 of
                    // that IP's models.
                    if (position <= 0) {
                        //全部IP
                        rl_model_list.setVisibility(View.GONE);
                        ipId = 0;
                    } else {
                        //指定IP
                        requestPersonModelList(checkedIp.getIpId(), 1);
                    }
                    rl_animationWorks_easyTitleContent.setText(checkedIp.getIpName());
                }

                return false;
            }
        });
//风格列表选择
        adapter_style_List.setSelectedListener(new Adapter_Style_List.OnItemSyleListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object obj, boolean styleFocus) {
                // The tapped style is kept in the styleData field; initData reads it later to
                // clear its focus.
                styleData = (Entity_Style) obj;
                if (styleList != null) {
                    /*设置不可全选，但可以居中选取同级不同Tag*/
                    for (int i = 0; i < styleList.size(); i++) {
                        styleList.get(i).setOnFocus(false);
                        styleNameList.clear();
                    }
                    styleList.get(position).setOnFocus(true);
                    styleNameList.add(styleData.getContent());
                    rl_animationWorks_easyTitleContent.setText(checkedIp.getIpName() + "：" + styleData.getContent());
                    // When the adapter reports styleFocus as true, the tapped style is unfocused
                    // again and its name removed, so the request below runs with no style filter.
                    if (styleFocus) {
                        styleList.get(position).setOnFocus(false);
                        styleNameList.clear();
                    }
                }
                pageNum = 1;
                requestNewSortList(pageNum);
                // Replaces the IP-and-style title set above. List.toString adds brackets: tapping
                // style A with styleFocus false gives 风格：[A], and with styleFocus true gives
                // 风格：[].
                rl_animationWorks_easyTitleContent.setText("风格：" + styleNameList.toString());
                // The adapter holds these same style objects, so redrawing shows the focus flags
                // changed above.
                adapter_style_List.notifyDataSetChanged();
                return false;
            }
        });
        //ip下选择性明模特列表
        adapterScriptPerson.setSelectedListener(new Adapter_Script_PersonModel.OnItemFocusListener() {
            @Override
            public boolean onItemFocusSelected(int position, int dataType, Object obj, boolean Focus) {
                Entity_PersonModel_ES Model = (Entity_PersonModel_ES) obj;
                if (personModelList != null) {
                    //设置不可全选，但可以居中选取同级不同Tag
                    for (int i = 0; i < personModelList.size(); i++) {
                        personModelList.get(i).setOnFocus(false);
                        personModelId = 0;
                    }
                    personModelList.get(position).setOnFocus(true);
                    // Example: tapping a model with id 7 and Focus false sets personModelId to 7
                    // and the title to IP name：model name. With Focus true the item is unfocused
                    // again and personModelId goes back to 0, removing the model filter.
                    personModelId = Model.getPersonModelId();
                    rl_animationWorks_easyTitleContent.setText(checkedIp.getIpName() + "：" + Model.getPersonModelName());
                    if (Focus) {
                        personModelList.get(position).setOnFocus(false);
                        personModelId = 0;
                    }
                }
                adapterScriptPerson.notifyDataSetChanged();
                // A model change restarts paging, so the reply replaces the current list.
                pageNum = 1;
                requestNewSortList(pageNum);
                return false;
            }
        });
        //剧本列表详情页面
        adapter_Script.setItemListener(new Adapter_ScriptList.OnItemListener() {
            @Override
            public boolean onItemView(int position, int dataType, Object obj) {
                Entity_Script Entity_Script = (Entity_Script) obj;
                // The detail screen receives the ids, the list position and the like flag as
                // separate extras, plus the whole script as a Serializable.
                if (Entity_Script != null) {
                    LogManager.i("点赞状态传递 " + Entity_Script.getPlayLiked());
                    Intent intent = new Intent(getActivity(), Act_Script_Details.class);
                    Bundle bundle = new Bundle();
                    bundle.putLong("playId", Entity_Script.getPlayId());
                    bundle.putLong("userId", Entity_Script.getUserId());
                    bundle.putInt("position", position);
                    bundle.putInt("playLiked", Entity_Script.getPlayLiked());
                    bundle.putSerializable("script", Entity_Script);
                    intent.putExtras(bundle);
                    getActivity().startActivity(intent);
                } else {
                    ToastUtil.toastShortMessage("数据异常");
                }


                return false;
            }
        });
        //剧本点赞
        adapter_Script.setSelectedListener(new OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object obj) {
                // Liking needs a login. Without one the login screen opens with login type 10 and
                // request code 1010, the same values add_insert uses.
                if (VCApplication.getInstance().isHasLogin()){
                    // The tapped script is stored in the script field before the request so
                    // viewDataSuccess can update it when the reply arrives.
                    script= (Entity_Script) obj;
                    if (script!=null){
                        addIModelLike(script.getPlayId());
                    }
                }else {
                    BaseIntent_CarryData intentData = new BaseIntent_CarryData();
                    intentData.setLoginType(10);
                    IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, intentData, 1010);
                }

                return false;
            }
        });
    }

    /**
     * 初始化IP表
     *
     * @param lastCheckedView
     * @return
     */
    private Entity_IP initIpData(Entity_IP lastCheckedView) {
        // Reuses the given object when there is one, so the caller gets the same instance back;
        // otherwise creates one. Either way the id is forced to 0 and the name to 全部IP.
        Entity_IP ip = lastCheckedView;
        if (ip == null) {
            ip = new Entity_IP();
        }
        ip.setIpId(0);
        ip.setIpName("全部IP");
        return ip;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Publishing a script opens the create screen with request code 2000 when logged in,
            // otherwise the login screen.
            case R.id.add_insert:
                if (VCApplication.getInstance().isHasLogin()) {
                    BaseIntent_CarryData intentData = new BaseIntent_CarryData();
                    IntentData.startNewActivityForResult(getActivity(), Act_Label_Create_Script.class, intentData, 2000);
                } else {
                    BaseIntent_CarryData intentData = new BaseIntent_CarryData();
                    intentData.setLoginType(10);
                    IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, intentData, 1010);
                }
                break;
            // Opening the style tab colors the IP label #272E36 only while an IP filter is active
            // (ipId above 0), and #AFB7C5 otherwise. The style label always gets #272E36. The IP
            // and model rows are hidden and the style row is shown.
            case R.id.rl_style:
                //选择风格类型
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
            // The style label keeps #272E36 only while a style is selected. Unlike the style tab,
            // opening the IP tab reloads page 1 of the script list and shows the model row only
            // for a specific IP.
            case R.id.rl_ip:
                //选择IP类型
                if (styleNameList != null && styleNameList.size() > 0) {
                    tv_script_style.setTextColor(Color.parseColor("#272E36"));
                } else {
                    tv_script_style.setTextColor(Color.parseColor("#AFB7C5"));
                }
                tv_script_ip.setTextColor(Color.parseColor("#272E36"));
                view_script_ip.setVisibility(View.VISIBLE);
                view_script_style.setVisibility(View.INVISIBLE);
                ipName_recycleView.setVisibility(View.VISIBLE);
                style_recycleView.setVisibility(View.GONE);
                pageNum = 1;
                requestNewSortList(1);
                if (ipId > 0) {
                    rl_model_list.setVisibility(View.VISIBLE);
                } else {
                    rl_model_list.setVisibility(View.GONE);
                }
                // The title goes back to the plain IP name, dropping any style or model text a
                // handler added.
                rl_animationWorks_easyTitleContent.setText(checkedIp.getIpName());
                break;
            case R.id.rl_animationWorks_easyTitleContent:
                //点击返回顶部
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout_animationWorks.getLayoutParams();
                //获取Behavior
                CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
                if (behavior instanceof AppBarLayout.Behavior) {
                    AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                    int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
                    if (topAndBottomOffset != 0) {
                        appBarLayoutBehavior.setTopAndBottomOffset(0);
                    }
                }
                // The compact title is hidden directly to match the expanded bar set above.
                rl_animationWorks_easyTitle.setVisibility(View.GONE);
                nested_animationWorks.smoothScrollTo(0, 0);//平滑滚动
                smart_SubjectPosts_subject.scrollTo(0, 0);
                rec_script_list.smoothScrollToPosition(0);
                break;
        }
    }

    /**
     * 获取IP类型列表
     */
    private void requestIPList() {
        // Loads one page of up to 50 IPs; no later pages are requested.
        Network_PostIPList_Request ongoingIpListRequest = new Network_PostIPList_Request();
        ongoingIpListRequest.setPageNum(1);
        ongoingIpListRequest.setPageSize(50);
        RequestManager.getInstance().requestListDataByPost(getActivity(),
                ongoingIpListRequest, Entity_IP.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        // The data field is serialized back to JSON with fastjson and parsed as a
                        // list of Entity_IP.
                        List<Entity_IP> networkResultList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_IP.class);
                        // Results replace the contents of ipList.
                        ipList.clear();
                        ipList.addAll(networkResultList);
                        adapter_ip_ipList.setData(ipList, 0);
                    }

                    // Failure and timeout leave the current IP list unchanged.
                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, false, false, true);
    }

    /**
     * 获取风格标签列表
     */
    private void getUserLabelList() {
        Network_NewStyleList_Request userLabelListRequest = new Network_NewStyleList_Request();
        // A GET request; no parameters are set on it here.
        RequestManager.getInstance().requestListDataByGet(getContext(), userLabelListRequest, Entity_Style.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                if (responseJsonModel != null) {
                    List<Entity_Style> styleData = null;
                    if (responseJsonModel.getData() != null)
                        styleData = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_Style.class);
                    // A missing or unparsable data field keeps the previous styles, but the
                    // adapter is still handed the list.
                    if (styleData != null) {
                        styleList.clear();
                        styleList.addAll(styleData);
                    }
                    adapter_style_List.setData(styleList);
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
     * 更新剧本列表
     */
    private void redrawWorksList() {
        // Does nothing until the first non-empty page has created entityScript. An empty first
        // reply therefore leaves the adapter's data as it was, and only the placeholder image
        // changes.
        if (entityScript != null) {
            adapter_Script.setData(entityScript);
        }
    }

    /**
     * @param pageNum
     * 更新新的剧本列表
     */
    private void requestNewSortList(int pageNum) {
        LogManager.i("新剧本列表页码== " + pageNum);
        Network_NewSortList_Request newSortListRequest = new Network_NewSortList_Request();
        newSortListRequest.setPageNum(pageNum);
        // Ten scripts per page. Each filter below is added only when set, so an unset filter is
        // left out of the request entirely.
        newSortListRequest.setPageSize(10);
        if (ipId > 0) {
            newSortListRequest.setIpId(ipId);
        }
        if (styleNameList != null && styleNameList.size() != 0) {
            newSortListRequest.setLabels(styleNameList);
        }
        if (personModelId > 0) {
            newSortListRequest.setPersonModelId(personModelId);
        }
        LogManager.i("请求剧本列表  ");
        RequestManager.getInstance().requestListDataByPost(getActivity(),
                newSortListRequest, Entity_Script.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        // Inside this callback pageNum is the method parameter, the page this
                        // request asked for, not the field. A reply for page 1 therefore clears
                        // the list even if the field has since moved on.
                        List<Entity_Script> NetworkScriptList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_Script.class);
                        if (NetworkScriptList == null)
                            NetworkScriptList = new ArrayList<>();
                        LogManager.i("剧本列表  " + NetworkScriptList.size());
                        if (NetworkScriptList.size() > 0) {
                            rec_script_list.setVisibility(View.VISIBLE);
                            img_subjectPostsFrag_empty.setVisibility(View.GONE);
                            if (entityScript == null)
                                entityScript = new ArrayList<>();
                            // Page 1 with results replaces the accumulated list; any later page
                            // appends to it.
                            if (pageNum == 1)
                                entityScript.clear();
                            if (NetworkScriptList != null) {
                                entityScript.addAll(NetworkScriptList);
                            }
                        } else {
                            // An empty first page shows the placeholder image. An empty later page
                            // only means there is nothing more to load, so the existing list stays
                            // visible.
                            if (pageNum == 1) {
                                rec_script_list.setVisibility(View.GONE);
                                img_subjectPostsFrag_empty.setVisibility(View.VISIBLE);
                            } else {
                                rec_script_list.setVisibility(View.VISIBLE);
                                img_subjectPostsFrag_empty.setVisibility(View.GONE);
                            }
                        }
                        //更新数据
                        redrawWorksList();
                        // Both refresh and load-more are finished, since either gesture may have
                        // started this request.
                        clearLoadingStatus();

                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        // Undoes the load-more increment for this page so a retry asks for the
                        // same page.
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
     * Lowers the page counter only when the failed page is above 1 and is still the current one.
     * Example: load-more raises pageNum to 3 and page 3 fails, so pageNum becomes 2 and the next
     * load-more asks for 3 again. If a refresh reset pageNum to 1 before the failure arrived, 1
     * does not equal 3 and nothing changes.
     */
    private void rollBackPage(int failedPage) {
        if (failedPage > 1 && pageNum == failedPage) {
            pageNum = failedPage - 1;
        }
    }

    /**
     * 清除正在加载的状态[finishRefresh AND finishLoadMore]
     */
    private void clearLoadingStatus() {
        // Null when a reply arrives before initView has run.
        if (smart_SubjectPosts_subject != null) {
            smart_SubjectPosts_subject.finishRefresh();
            smart_SubjectPosts_subject.finishLoadMore();
        }
    }

    /**
     * 获取ip下的模特
     *
     * @param Ip_ID
     * @param pageNum
     */
    private void requestPersonModelList(long Ip_ID, final int pageNum) {
        // Asks for up to 100 models of the given IP with orderType 2, adding the current user's id
        // only when a user entity exists.
        Entity_User User = VCApplication.getInstance().getUserEntity();
        Network_SearchPersonModelByIp_Request constant_searchPersonModel_request = new Network_SearchPersonModelByIp_Request();
        constant_searchPersonModel_request.setPageNum(pageNum);
        constant_searchPersonModel_request.setOrderType(2);
        constant_searchPersonModel_request.setPageSize(100);
        if (Ip_ID > 0)
            constant_searchPersonModel_request.setIpId(Ip_ID);
        if (User != null)
            constant_searchPersonModel_request.setUserId(User.getUserId());
        RequestManager.getInstance().requestListDataByPost(getContext(), constant_searchPersonModel_request,
                Entity_PersonModel_ES.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        List<Entity_PersonModel_ES> resultModelList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_PersonModel_ES.class);
                        if (personModelList == null) {
                            personModelList = new ArrayList<>();
                        }
                        // A first-page request replaces the models from a previously selected IP
                        // instead of appending to them.
                        if (pageNum <= 1) {
                            personModelList.clear();
                        }
                        // A null parse result leaves the row's visibility as it was. The adapter
                        // still receives the list, which may have just been cleared.
                        if (resultModelList != null) {
                            rl_model_list.setVisibility(View.VISIBLE);
                            personModelList.addAll(resultModelList);
                        }
                        adapterScriptPerson.setData(personModelList);
                    }

                    // Failure and timeout leave the model list as it was.
                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, true, true, true);
    }

    /**
     * 点赞操作
     *
     * @param playId
     */
    private void addIModelLike(long playId) {
        // The request body is a JSON object with the single key playId.
        Map<String, Object> postContentMap = new HashMap<>();
        postContentMap.put("playId", playId);
        // The reply comes back asynchronously through viewDataSuccess, parsed as
        // Entity_Find_Write_Like.
        iPresenter.postPresenterData(getActivity(), "/auth/v1.1.0/playLike/modifyPlayLike", new JSONObject(postContentMap), Entity_Find_Write_Like.class);
    }

    @Override
    public void viewDataSuccess(Object successObj) {
        // Only like replies are handled; other success objects are ignored.
        if (successObj instanceof Entity_Find_Write_Like) {
            Entity_Find_Write_Like model = (Entity_Find_Write_Like) successObj;
            if (script != null) {
                // A likeStatus of 10 sets playLiked to 1, and any other value sets 0. Example: tap
                // like on a script and the reply carries likeStatus 10, so that script's playLiked
                // becomes 1 and the redraw below shows it.
                if (model.getData().getLikeStatus() == 10) {
                    script.setPlayLiked(1);
                } else {
                    script.setPlayLiked(0);
                }
            }
            // Redraws every row, because only the script object changed, not its position in the
            // list.
            adapter_Script.notifyDataSetChanged();
        }
    }

    /**
     * Presenter failures are ignored, so the tapped script keeps its previous like state.
     */
    @Override
    public void viewDataFailure(String failureStr) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
