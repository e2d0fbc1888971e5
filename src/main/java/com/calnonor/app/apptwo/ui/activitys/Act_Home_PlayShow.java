/*
 * Shows a paged, searchable list of scripts from a search endpoint, narrowed by three filter
 * groups: selected IP names, selected labels and one option in a side panel. Typed searches, the
 * two drop-down filter dialogs, the removable IP-name chips, the side panel and pull-to-refresh or
 * load-more all end in requestTheatreListData. That method builds a JSON body from the shared
 * fields content, selectList, selectListLabel, filterList and pageNum, restyles the filter headers
 * and posts the body through the presenter. Responses reach viewDataSuccess, which replaces or
 * extends videoInfoEntities depending on pageNum, and redrawFragment then shows either the list or
 * an empty-state view. initView reads creatr_theatre and valueList, so getCurrentIntent has to
 * fill them first.
 */
package com.calnonor.app.apptwo.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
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

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.calnonor.app.apptwo.custom.filter.TopLabelFilterDialog;
import com.calnonor.app.apptwo.entitys.Entity_Menu_Add_IP;
import com.calnonor.app.apptwo.entitys.search.Entity_Search_Write;
import com.calnonor.app.apptwo.ui.adapters.Adapter_Search_Write;
import com.calnonor.app.apptwo.ui.adapters.ipadapter.Adapter_IPName_List;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Object_Label;
import com.calnonor.app.datamodel.base.SP_UserModel;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.presenter.IPresenterImpl;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.view.IView;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * function: 搜索页，展示剧本列表
 */
public class Act_Home_PlayShow extends Base_Activity implements IView, View.OnClickListener {
    private LinearLayout root_View;
    private RadioGroup task_group;
    private RadioButton task_total;
    /**
     * Holds the checked state of the side panel's single radio option. Confirm reads it to decide
     * whether filterList gets one entry or is emptied.
     */
    private boolean btnCheck; //是否选择
    private RelativeLayout btn_reset;//重置
    private RelativeLayout btn_confirm;//确定
    //筛选的item
    private RelativeLayout filter_line;
    private RelativeLayout filter_label;
    private TextView text_ip, text_filt, text_tabel;
    private ImageView icon_ip, icon_filt, icon_tabel;
    private View ip_line, tabel_line;
    //搜索框
    private ImageView clearSearch;
    private EditText input_text;
    private TextView search_btn;
    //没有搜索到内容的背景视图
    private RelativeLayout rl_notSearchValue_View;
    private TextView notSearchValue_Text;
    //创建"剧本"
    private AppCompatImageView img_go_theatre;
    private RecyclerView ipName_recycleView;
    private Adapter_IPName_List mAdapter_ipName;
    /**
     * The accumulated list handed to the script adapter. A page-1 response replaces its contents
     * and any later page is appended to it.
     */
    private List<Entity_Search_Write.DataBean> videoInfoEntities = null;
    /**
     * Holds only the most recent response page. It is copied into videoInfoEntities, never shown
     * directly.
     */
    private List<Entity_Search_Write.DataBean> writingData; //接口返回来的剧本数据
    private Adapter_Search_Write mAdapter_Write_More;//作品的内容
    private RecyclerView home_room_recycleView;
    private SmartRefreshLayout swipeRefreshLayout;//列表刷新
    /**
     * A 1-based page index sent as "pageNum". Every new search or filter change resets it to 1,
     * load-more increments it, and a failed request for a page above 1 steps it back.
     */
    private int pageNum = 1; //当前分页数
    /**
     * The IP names sent as "ipNameList". The same list is also passed to the chip adapter, so what
     * the chips show matches what was last requested.
     */
    private List<Entity_Menu_Add_IP.DataBean> selectList;//选择的ip数据
    /**
     * Holds at most one FilterBean. The request only checks whether it is non-empty, and when it
     * is, the current user's id is added to the body.
     */
    private List<FilterBean> filterList;//选择的筛选数据
    private List<RoleBean> valueList;//选择的IP名字集合
    /**
     * Read from the CREATR_THEATRE extra, defaulting to 0. The value 271 switches the title to the
     * picking mode and seeds selectList from valueList.
     */
    private int creatr_theatre;//创建剧本状态（新建或者选择剧本）
    private TextView title_name; //顶部创建的title_name
    /**
     * Created in initView with this activity as the view, so results come back through
     * viewDataSuccess and viewDataFailure; it is detached in onDestroy.
     */
    private IPresenterImpl iPresenter;
    /**
     * 获取输入文字内容
     */
    private String content;
    /**
     * Labels chosen in the label dialog. Their real contents are appended to "ipNameList" after
     * the IP names, not sent under a key of their own.
     */
    private List<Object_Label> selectListLabel;

    /**
     * 获取上级页面传过来的数据
     */
    private String searchPlayValue; //上级页面传入的IP名称

    @Override
    protected void onResumeData() {

    }

    @Override
    protected void getCurrentIntent() {
        // Every extra is optional. A missing string or list stays null and a missing
        // CREATR_THEATRE becomes 0, which selects the plain title in initView.
        if (getIntent() != null) {
            searchPlayValue = getIntent().getStringExtra("Search_Play_Value");
            creatr_theatre = getIntent().getIntExtra("CREATR_THEATRE", 0);
            valueList = (List<RoleBean>) getIntent().getSerializableExtra("Search_Play_ValueList");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_home_writeing;
    }

    @Override
    protected void initView() {
        findViewById(R.id.goBack_Play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.add_insert).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The create page opens only when the app reports a login and the stored user
                // model has a non-blank authentication id. Otherwise LoginInterceptor receives the
                // target class name and an empty bundle.
                SP_UserModel userModel = SharedPreferenceUtil.getSpModel(
                        "cc_sp_model_user", SP_UserModel.class);
                if (VCApplication.getInstance().isHasLogin() && userModel != null && StringUtil.isNotBlank(userModel.getAuthenticationId())) {
                    //跳转到"新建剧本"页
                    BaseIntent_CarryData data = new BaseIntent_CarryData();
                    // The create page is started for a result under request code 2000, with an
                    // empty carry-data object.
                    IntentData.startNewActivityForResult(Act_Home_PlayShow.this, Act_Menu_Create_Script.class, data, 2000);
                } else {
                    Bundle bundle = new Bundle();
                    LoginInterceptor.interceptor(Act_Home_PlayShow.this, "com.calnonor.app.apptwo.ui.activitys.Act_Menu_Create_Script", bundle);
                }
            }
        });
        iPresenter = new IPresenterImpl(this);
        home_room_recycleView = (RecyclerView) findViewById(R.id.home_room_recycleView);
        root_View = (LinearLayout) findViewById(R.id.root_View);
        //filer_item
        filter_line = (RelativeLayout) findViewById(R.id.filter_line);
        findViewById(R.id.filter_ip).setOnClickListener(this);
        filter_label = (RelativeLayout) findViewById(R.id.filter_label);
        filter_label.setOnClickListener(this);
        findViewById(R.id.filter_filter).setOnClickListener(this);
        text_ip = (TextView) findViewById(R.id.text_ip);
        text_filt = (TextView) findViewById(R.id.text_filt);
        text_tabel = (TextView) findViewById(R.id.text_tabel);
        icon_ip = (ImageView) findViewById(R.id.icon_ip);
        icon_tabel = (ImageView) findViewById(R.id.icon_tabel);
        icon_filt = (ImageView) findViewById(R.id.icon_filt);
        ip_line = findViewById(R.id.ip_line);
        tabel_line = findViewById(R.id.tabel_line);
        ipName_recycleView = (RecyclerView) findViewById(R.id.ipName_recycleView);
        //没有搜到内容，展示背景视图
        rl_notSearchValue_View = (RelativeLayout) findViewById(R.id.rl_notSearchValue_View);
        notSearchValue_Text = (TextView) findViewById(R.id.notSearchValue_Text);
        //创建剧本按钮
        img_go_theatre = (AppCompatImageView) findViewById(R.id.img_go_theatre);
        search_btn = (TextView) findViewById(R.id.search_btn);
        /**
         * 搜索框设置
         */
        input_text = (EditText) findViewById(R.id.play_inputText);
        clearSearch = (ImageView) findViewById(R.id.iv_clear_search);
        title_name = (TextView) findViewById(R.id.title_Name);
        // In picking mode each passed RoleBean's role name becomes one IP-name entry, so two roles
        // give two chips and two "ipNameList" values on the first request. A non-empty
        // Search_Play_Value in onResume later replaces this list.
        if (creatr_theatre == 271) {
            title_name.setText("选择剧本");
            if (valueList != null && valueList.size() > 0) {
                if (selectList != null) {
                    selectList.clear();
                } else {
                    selectList = new ArrayList<>();
                }
                for (int i = 0; i < valueList.size(); i++) {
                    Entity_Menu_Add_IP.DataBean dataBean = new Entity_Menu_Add_IP.DataBean();
                    dataBean.setIpName(valueList.get(i).getRoleName());
                    selectList.add(dataBean);
                }
            }
        } else {
            title_name.setText("剧本");
        }
        /**
         * 监听EditText内容值变化
         */
        input_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeping content in step with every edit means pull-to-refresh and load-more send
                // whatever is typed, even if search was never pressed. content stays null until
                // the first edit.
                content = input_text.getText().toString();
                if (content.length() > 0) {
                    clearSearch.setVisibility(View.VISIBLE);
                } else {
                    clearSearch.setVisibility(View.GONE);
                }
            }
        });
        //清空编辑框内容
        clearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged, which hides this icon and sets
                // content to "", so later refreshes search with an empty findName.
                input_text.setText("");
            }
        });
        //设置剧本列表数据
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        //recycleView
        home_room_recycleView.setLayoutManager(mLayoutManager);
        // Keeps up to 10 off-screen item views before the RecyclerView rebinds them.
        home_room_recycleView.setItemViewCacheSize(10);
        mAdapter_Write_More = new Adapter_Search_Write(this);
        home_room_recycleView.setAdapter(mAdapter_Write_More);
        //IP名称数据的RecycleView
        mAdapter_ipName = new Adapter_IPName_List(this);
        ipName_recycleView.setAdapter(mAdapter_ipName);
        mAdapter_ipName.setIPNameOnClickListener(new Adapter_IPName_List.IPNameOnClickListener() {
            @Override
            public void onClick(int position, List<Entity_Menu_Add_IP.DataBean> mDatas) {
                //根据下标移除数据，刷新适配器
                mAdapter_ipName.removeIpName(position);
                img_go_theatre.setVisibility(View.GONE);
                //移除list中数据
                if (selectList != null) {
                    selectList.clear();
                } else {
                    selectList = new ArrayList<>();
                }
                selectList.addAll(mDatas);
                mAdapter_ipName.notifyDataSetChanged();
                pageNum = 1;
                //重新请求网络
                initJoinData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        /**
         * 获取上级页面传过来的IP名称，直接加载网络获取对应的数据
         */
        if (searchPlayValue != null && !searchPlayValue.equals("")) {
            if (selectList == null) {
                selectList = new ArrayList<>();
            } else {
                selectList.clear();
            }
            Entity_Menu_Add_IP.DataBean ipEntity = new Entity_Menu_Add_IP.DataBean();
            ipEntity.setIpName(searchPlayValue);
            selectList.add(ipEntity);
        }
        // The request restarts from page 1.
        pageNum = 1;
        // Each resume also re-registers the refresh listeners and requests page 1 with the current
        // content.
        initJoinData();
    }

    @Override
    protected void initData() {
        /**
         * 搜索
         */
        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击搜索按钮后
                if (input_text.getText().toString().length() == 0) {
                    ToastUtils.toastShortMsg(Act_Home_PlayShow.this, "请输入要搜索的内容");
                } else {
                    // Moves the cursor to the end of the typed text.
                    input_text.setSelection(input_text.getText().toString().length());
                    if (selectList == null) {
                        selectList = new ArrayList<>();
                    } else {
                        selectList.clear();
                    }
                    // The list was cleared just above, so this check finds nothing and the typed
                    // text always becomes the only IP name. For example, typing "abc" sends
                    // findName "abc" and ipNameList ["abc"].
                    if (!selectList.contains(input_text.getText().toString())) {
                        Entity_Menu_Add_IP.DataBean ipEntity = new Entity_Menu_Add_IP.DataBean();
                        ipEntity.setIpName(input_text.getText().toString());
                        selectList.add(ipEntity);
                    }
                    pageNum = 1;
                    // Calls the request directly rather than through initJoinData, so the
                    // listeners registered earlier stay in place.
                    requestTheatreListData(pageNum, input_text.getText().toString());
                }
            }
        });
        //监听输入键盘按钮点击触发事件
        input_text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //当actionID == IME_ACTION_SEARCH 即触发
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //1.一般会涉及到 隐藏输入法
                    InputMethodManager imm = (InputMethodManager) input_text.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    //2.最后返回true
                    //用以拦截 multiline 事件
                    if (input_text.getText().toString().length() == 0) {
                        ToastUtils.toastShortMsg(Act_Home_PlayShow.this, "请输入要搜索的内容");
                    } else {
                        input_text.setSelection(input_text.getText().toString().length());
                        if (selectList == null) {
                            selectList = new ArrayList<>();
                        } else {
                            selectList.clear();
                        }
                        if (!selectList.contains(input_text.getText().toString())) {
                            Entity_Menu_Add_IP.DataBean ipEntity = new Entity_Menu_Add_IP.DataBean();
                            ipEntity.setIpName(input_text.getText().toString());
                            selectList.add(ipEntity);
                        }
                        pageNum = 1;
                        requestTheatreListData(pageNum, input_text.getText().toString());
                    }
                    // Returning true consumes the search action. Any other action returns false
                    // and keeps the default handling.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initListener() {
        /**
         * 剧本点击进入详情
         */
        mAdapter_Write_More.setFindHotWriteListener(new Adapter_Search_Write.FindHotWriteListener() {
            @Override
            public void onHotWriteClick(long behindNextId) {
                Intent intent = new Intent(Act_Home_PlayShow.this, Act_Find_Hot_Write_Details.class);
                intent.putExtra("playId", behindNextId);
                startActivity(intent);
            }
        });
    }

    /**
     * Enables both gestures, registers the refresh and load-more listeners, then requests the
     * current pageNum. Each call replaces the earlier listeners, and because they read only fields
     * they always use the latest state.
     */
    private void initJoinData() {
        // 在用户下拉或者上提的时候，开启刷新
        swipeRefreshLayout.setEnableRefresh(true);
        swipeRefreshLayout.setEnableLoadMore(true);
        // 设置刷新加载时候进动画的颜色值
        swipeRefreshLayout.setPrimaryColorsId(R.color.theme_color, R.color.alivc_common_white);
        // 下拉刷新的监听事件
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // A refresh goes back to page 1 with the current content. finishRefresh runs right
                // after sending, so the animation stops before the response arrives.
                pageNum = 1;
                requestTheatreListData(pageNum, content);
                refreshlayout.finishRefresh(); //完成刷新
            }
        });
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is incremented before the request. If that request fails,
                // viewDataFailure steps the page back, so the next load-more asks for the same
                // page again.
                pageNum++;
                requestTheatreListData(pageNum, content);
                refreshlayout.finishLoadMore();//完成加载更多
            }
        });
        requestTheatreListData(pageNum, content);
    }

    /**
     * @param goalPageNum 需要跳转的页码
     */
    private void requestTheatreListData(int goalPageNum, String findName) {
        Map<String, Object> map = new HashMap<>();
        map.put("findName", findName);
        map.put("pageNum", goalPageNum);
        map.put("pageSize", 10);
        // A non-empty IP selection shows the underline, makes the header black and bold, swaps in
        // the selected arrow, and sends each entry's IP name in order.
        if (selectList != null && selectList.size() > 0) {
            ip_line.setVisibility(View.VISIBLE);
            text_ip.setTextColor(Color.parseColor("#000000"));
            text_ip.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//粗体
            icon_ip.setBackgroundResource(R.drawable.xiala_selected);
            List<String> selectListIPName = new ArrayList<>();
            for (int i = 0; i < selectList.size(); i++) {
                selectListIPName.add(selectList.get(i).getIpName());
            }
            map.put("ipNameList", selectListIPName);
            // The chip adapter receives selectList here, and an empty list when nothing is
            // selected, so the chips are redrawn on every request.
            mAdapter_ipName.setDatas(selectList);
        } else {
            ip_line.setVisibility(View.GONE);
            text_ip.setTextColor(Color.parseColor("#8C8C8C"));
            text_ip.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));//正常字体
            icon_ip.setBackgroundResource(R.drawable.xiala);
            mAdapter_ipName.setDatas(new ArrayList<Entity_Menu_Add_IP.DataBean>());
        }

        if (selectListLabel != null && selectListLabel.size() > 0) {
            tabel_line.setVisibility(View.VISIBLE);
            text_tabel.setTextColor(Color.parseColor("#000000"));
            int style = Typeface.BOLD;
            text_tabel.setTypeface(Typeface.defaultFromStyle(style));//粗体
            icon_tabel.setBackgroundResource(R.drawable.xiala_selected);
            // The label texts are sent after the selected IP names, in the same list.
            List<String> selectListIPName = map.containsKey("ipNameList") ? (List<String>) map.get("ipNameList") : new ArrayList<String>();
            for (int i = 0; i < selectListLabel.size(); i++) {
                selectListIPName.add(selectListLabel.get(i).getLabelRealContent());
            }
            map.put("ipNameList", selectListIPName);
        } else {
            tabel_line.setVisibility(View.GONE);
            text_tabel.setTextColor(Color.parseColor("#8C8C8C"));
            int style = Typeface.NORMAL;
            text_tabel.setTypeface(Typeface.defaultFromStyle(style));//正常字体
            icon_tabel.setBackgroundResource(R.drawable.xiala);
        }
        /**
         * 选中筛选项时，请求中带上当前用户id
         */
        if (filterList != null && filterList.size() > 0) {
            Entity_User entityUser = VCApplication.getInstance().getUserEntity();
            //将用户id保存至请求参数中
            if (entityUser != null && entityUser.getUserId() > 0) {
                map.put("userId", entityUser.getUserId());
            }
            text_filt.setTextColor(Color.parseColor("#000000"));
            text_filt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//粗体
            icon_filt.setBackgroundResource(R.drawable.shaixuan_selected);
        } else {
            text_filt.setTextColor(Color.parseColor("#8C8C8C"));
            text_filt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));//正常字体
            icon_filt.setBackgroundResource(R.drawable.shaixuan_normal);
        }
        // The presenter posts the body to this path and parses the reply into Entity_Search_Write
        // before calling back.
        String urlValue = "/open/v4/searchEs/searchPlayList";
        JSONObject jsonObject = new JSONObject(map);
        iPresenter.postPresenterData(this, urlValue, jsonObject, Entity_Search_Write.class);
    }

    /**
     * 刷新列表展示
     */
    private void redrawFragment() {
        // Always gives the adapter the accumulated list, creating an empty one if needed. With no
        // items, the empty-state text depends on whether IP names are selected: with names it
        // prompts to create a script and shows the create button, and without names it shows the
        // recommendation text and hides the button.
        if (videoInfoEntities == null) {
            videoInfoEntities = new ArrayList<>();
        }
        mAdapter_Write_More.setDatas(videoInfoEntities);
        /** 如果数据不为null**/
        if (videoInfoEntities != null && videoInfoEntities.size() > 0) {
            rl_notSearchValue_View.setVisibility(View.GONE);
            img_go_theatre.setVisibility(View.GONE);
        } else {
            rl_notSearchValue_View.setVisibility(View.VISIBLE);
            if (selectList != null && selectList.size() > 0) {
                notSearchValue_Text.setText("抱歉，没找到内容，快去新建一个剧本吧！");
                img_go_theatre.setVisibility(View.VISIBLE);
            } else {
                notSearchValue_Text.setText("抱歉，没找到内容，为您推荐精彩剧本");
                img_go_theatre.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void viewDataSuccess(Object data) {
        // Any other result type is ignored, leaving the list and the refresh state unchanged.
        if (data instanceof Entity_Search_Write) {
            Entity_Search_Write writeEntity = (Entity_Search_Write) data;
            LogManager.i("默认页剧本：" + writeEntity.getMessage() + "、当前页数" + pageNum);
            writingData = writeEntity.getData();
            if (videoInfoEntities == null) {
                videoInfoEntities = new ArrayList<>();
            } else {
                //当前为第一页时，在数据不为空的基础上，清空后重新加载数据
                if (pageNum <= 1 && videoInfoEntities.size() > 0) {
                    videoInfoEntities.clear();
                }
            }
            // Even an empty page 1 has already cleared the list, so redrawFragment then shows the
            // empty state. An empty later page only stops the load-more animation and keeps the
            // items already shown.
            if (writingData != null && writingData.size() > 0) {
                videoInfoEntities.addAll(writingData);
                swipeRefreshLayout.finishRefresh();
                swipeRefreshLayout.finishLoadMore();
            } else {
                swipeRefreshLayout.finishLoadMore();
            }
            //刷新列表展示
            redrawFragment();
        }
    }

    @Override
    public void viewDataFailure(String data) {
        // A failure stops the refresh animations and steps a failed later page back. The list
        // stays as it was.
        if (pageNum > 1) {
            pageNum--;
        }
        swipeRefreshLayout.finishRefresh();
        swipeRefreshLayout.finishLoadMore();
    }

    @Override
    public void onClick(View v) {
        // Handles the three filter headers: the IP and label headers open drop-down dialogs, and
        // the filter header opens the right-side panel.
        switch (v.getId()) {
            case R.id.filter_ip:
                // A new dialog is created on each click, seeded with the current selection when
                // there is one, and shown under filter_line.
                TopIPFilterDialog topIPFilterDialog = new TopIPFilterDialog(Act_Home_PlayShow.this);
                if (selectList != null && selectList.size() > 0) {
                    topIPFilterDialog.setData(selectList);
                }
                topIPFilterDialog.showAsDropDown(filter_line);
                topIPFilterDialog.setOnConfirmClickListener(new TopIPFilterDialog.OnConfirmClickListener() {
                    @Override
                    public void onTvResetClick() {

                    }

                    @Override
                    public void onConfirmClick(List<Entity_Menu_Add_IP.DataBean> filterLists) {
                        //移除list中数据
                        if (selectList == null) {
                            selectList = new ArrayList<>();
                        } else {
                            selectList.clear();
                        }
                        // Confirm replaces selectList with the dialog's choices, or leaves it
                        // empty when none are given, then requests page 1 with the current
                        // content.
                        if (filterLists != null && filterLists.size() > 0) {
                            selectList.addAll(filterLists);
                        }
                        LogManager.i("筛选数据剧本ip:" + filterLists.toString());
                        pageNum = 1;
                        requestTheatreListData(pageNum, content);
                    }

                    @Override
                    public void onSelectStstus(boolean selectStstus) {
                        // Both branches leave selectList empty: true swaps in a new list and false
                        // clears the existing one. No request is sent until confirm.
                        if (selectStstus) {
                            selectList = new ArrayList<>();
                        } else {
                            //移除list中数据
                            selectList.clear();
                        }
                    }
                });
                break;
            case R.id.filter_label:
                // Follows the IP dialog's pattern for labels, and is also anchored under
                // filter_line. Confirming replaces selectListLabel and requests page 1.
                TopLabelFilterDialog topLabelFilterDialog = new TopLabelFilterDialog(Act_Home_PlayShow.this);
                if (selectListLabel != null && selectListLabel.size() > 0) {
                    topLabelFilterDialog.setData(selectListLabel);
                }
                topLabelFilterDialog.showAsDropDown(filter_line);
                topLabelFilterDialog.setOnConfirmClickListener(new TopLabelFilterDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(List<Object_Label> filterLists) {
                        //移除list中数据
                        if (selectListLabel == null) {
                            selectListLabel = new ArrayList<>();
                        } else {
                            selectListLabel.clear();
                        }
                        if (filterLists != null && filterLists.size() > 0) {
                            selectListLabel.addAll(filterLists);
                        }
                        LogManager.i("筛选数据剧本ip:" + filterLists.toString());
                        pageNum = 1;
                        requestTheatreListData(pageNum, content);
                    }

                    @Override
                    public void onSelectStstus(boolean selectStstus) {
                        // As with the IP dialog, either branch leaves the label selection empty
                        // without sending a request.
                        if (selectStstus) {
                            selectListLabel = new ArrayList<>();
                        } else {
                            //移除list中数据
                            selectListLabel.clear();
                        }
                    }
                });
                break;
            case R.id.filter_filter:
                initSuccessView();
                break;
        }
    }

    /***
     * 初始化布局view 筛选
     */
    private void initSuccessView() {
        // Builds a right-side popup from its own layout on every open. The radio group and buttons
        // are stored in fields, so onDestroy can reach the radio group of the last panel opened.
        View inflate = View.inflate(this, R.layout.fragment_patrol_filter_play, null);
        final PopupWindow popupWindow = new PopupWindow(inflate);
        int Width = getWindowManager().getDefaultDisplay().getWidth();
        int Height = getWindowManager().getDefaultDisplay().getHeight();
        // 设置窗口的大小
        popupWindow.setHeight(Height);
        // Integer arithmetic divides first, so a width of 1080 gives 1080 / 5 = 216, times 4 = 864
        // pixels.
        popupWindow.setWidth(Width / 5 * 4);
        // 设置窗口动画
        popupWindow.setAnimationStyle(R.style.AnimaRight);
        // 关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton();
            }
        });
        // With a background drawable set and the popup focusable and outside-touchable, a tap
        // outside or the back key dismisses it. The dismiss listener then restores full window
        // opacity.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        btn_reset = (RelativeLayout) inflate.findViewById(R.id.btn_reset);
        btn_confirm = (RelativeLayout) inflate.findViewById(R.id.btn_confirm);
        task_group = (RadioGroup) inflate.findViewById(R.id.task_group1);
        task_total = (RadioButton) inflate.findViewById(R.id.task_total1);
        //是否已有筛选：若有，则选中
        if (filterList != null && filterList.size() > 0) {
            task_group.check(task_total.getId());
            btnCheck = true;
        } else {
            task_group.clearCheck();
        }
        task_total.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                btnCheck = isChecked;
            }
        });
        //重置
        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset only unchecks the option. filterList keeps its value until confirm reads
                // btnCheck.
                if (filterList != null && filterList.size() > 0) {
                    task_group.clearCheck();
                } else {
                    task_group.clearCheck();
                    task_total.setChecked(false);
                }
            }
        });
        //确定
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing fires onDismiss, which already restores opacity. After that, a
                // checked option stores its text as the single FilterBean and an unchecked one
                // empties filterList, and either way page 1 is requested through initJoinData.
                popupWindow.dismiss();
                lighton();
                //赋值，请求网络
                if (btnCheck) {
                    String value;
                    if (filterList == null) {
                        filterList = new ArrayList<>();
                    } else {
                        filterList.clear();
                    }
                    value = task_total.getText().toString();

                    FilterBean filterBean = new FilterBean();
                    filterBean.setValue(value);
                    filterList.add(filterBean);
                    LogManager.i("筛选剧本：" + value);
                } else {
                    if (filterList != null) {
                        filterList.clear();
                    }
                }
                pageNum = 1;
                initJoinData();
            }
        });
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            //更改界面透明度
            lighton();
        }
        //最后，在展示界面处指定需要扣减的高度
        popupWindow.showAtLocation(root_View, Gravity.RIGHT, 0, BottomBarHeight.getNavigationBarHeight(this));
        //更改界面透明度
        lightoff();
    }


    @Override
    public void onPause() {
        super.onPause();
        LogManager.i("生命周期onPause");
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    private void lightoff() {
        // Lowering the window alpha to 0.5 dims the whole activity behind the panel until lighton
        // sets it back to 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 添加一层阴影
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
    }

    /**
     * 弹窗消失，透明度变为1.0f
     */
    private void lighton() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the presenter comes first, so no result callbacks reach views after this
        // point.
        iPresenter.onDetach();
        // An entry in filterList means the panel was confirmed at least once, so task_group refers
        // to the last panel built. Any checked button is unchecked and the filter cleared.
        if (filterList != null && filterList.size() > 0) {
            for (int i = 0; i < task_group.getChildCount(); i++) {
                RadioButton radioButton = (RadioButton) task_group.getChildAt(i);
                if (radioButton.isChecked()) {
                    radioButton.setChecked(false);
                    filterList.clear();
                }
            }
        }
        if (selectList != null) {
            //移除list中数据
            selectList.clear();
        }
        if (selectListLabel != null) {
            //移除list中数据
            selectListLabel.clear();
        }
        // Clearing the text also fires afterTextChanged, which sets content to "" and hides the
        // clear icon.
        input_text.setText("");
        img_go_theatre.setVisibility(View.GONE);
    }
}
