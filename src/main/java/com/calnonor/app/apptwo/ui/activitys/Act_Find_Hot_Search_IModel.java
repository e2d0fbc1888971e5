/*
 * Searches a remote list of person models by typed keyword and by a set of selected IP names, and
 * shows the results in a paged, refreshable list. A search from the button, the keyboard's search
 * key, the IP filter popup, a removed IP chip or a resume with an IP name passed in the intent
 * rebuilds selectList and resets the page number. requestHomepageWorksData then posts the keyword,
 * page, page size and IP names through the presenter. The presenter answers through
 * viewDataSuccess, which merges the page into videoInfoEntities and redraws, or viewDataFailure,
 * which rolls the page number back. The fields content, selectList and cur_HomePage_PageNum are
 * shared by all these paths, so each path sets them before it sends a request.
 */
package com.calnonor.app.apptwo.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.custom.filter.TopIPFilterDialog;
import com.calnonor.app.apptwo.custom.linear.CursorEditText;
import com.calnonor.app.apptwo.entitys.Entity_Find_IModel_Empower;
import com.calnonor.app.apptwo.entitys.Entity_Menu_Add_IP;
import com.calnonor.app.apptwo.entitys.search.Entity_Search_IModel;
import com.calnonor.app.apptwo.ui.adapters.Adapter_Search_IModel;
import com.calnonor.app.apptwo.ui.adapters.ipadapter.Adapter_IPName_List;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.presenter.IPresenterImpl;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.view.IView;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.dialog.Dialog_UnityInitLoading;
import com.calnonor.app.utils.SystemUtils;
import com.calnonor.app.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as the presenter's IView, so search and download responses arrive in viewDataSuccess and
 * viewDataFailure. It is also the click listener for the IP filter row.
 */
public class Act_Find_Hot_Search_IModel extends AppCompatActivity implements IView, View.OnClickListener{

    private final AppCompatImageView img_homePageFrag_bannerContain = null;
    private RecyclerView rv_homePageFrag_videoList;
    private Adapter_Search_IModel mAdapter_search;
    private Adapter_IPName_List mAdapter_ipName;
    /**
     * Rows from every page loaded so far; a page-1 response replaces them and later pages append
     * to them.
     */
    private List<Entity_Search_IModel.DataBean> videoInfoEntities = null;
    /**
     * Page number starting at 1. New searches set it to 1, load-more raises it before requesting,
     * and a failure lowers it again.
     */
    private int cur_HomePage_PageNum = 1;
    private IPresenterImpl iPresenter;
    private CursorEditText input_text;
    private SmartRefreshLayout swipeRefreshLayout;
    /**
     * Mirror of the search box text, kept by the text watcher and sent as the keyword by refresh,
     * load-more, initJoinData and the filter confirm.
     */
    private String content;
    private ImageView clearSearch;
    private RelativeLayout rl_notSearchValue_View;
    /**
     * A new dialog is created for each search; dismissLoading closes only the most recent one.
     */
    private Dialog_UnityInitLoading unityInitLoading = null;
    private RelativeLayout search_default;
    private TextView search_btn,text_ip;
    private ImageView icon_ip;
    private View ip_line ;
    private boolean isActive = false ;
    private RelativeLayout filter_line;//筛选布局
    /**
     * IP name handed in by the caller; when it is non-empty, every onResume runs a search limited
     * to it.
     */
    private String findName ;
    /**
     * IP names sent as ipNameList and shown as removable chips in ipName_recycleView.
     */
    private List<Entity_Menu_Add_IP.DataBean> selectList;   //选中的ip数集合
    private RecyclerView ipName_recycleView ;
    /**
     * Shared by every addDownLoad timer, so concurrent or repeated downloads advance the same
     * counter.
     */
    private int progress = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_search_imodel);
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              finish();
            }
        });
        // Read here, but used only in onResume, which runs after onCreate has finished.
        findName = getIntent().getStringExtra("Search_Model_Value");
        LogManager.i("模型所属IP"+findName);
        // initView must run first, because initData attaches listeners to search_btn and
        // input_text, which initView looks up.
        initView();
        initData();
    }

    private void initView(){
        search_btn = (TextView) findViewById(R.id.search_btn);
        input_text = (CursorEditText) findViewById(R.id.input_text);
        // The presenter reports back to this activity, so responses land in viewDataSuccess or
        // viewDataFailure on this instance.
        iPresenter = new IPresenterImpl(this);
        search_default = (RelativeLayout) findViewById(R.id.search_default);
        clearSearch = (ImageView) findViewById(R.id.iv_clear_search);
        swipeRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        findViewById(R.id.filter_ip).setOnClickListener(this);//筛选布局
        filter_line = (RelativeLayout) findViewById(R.id.filter_line);
        ip_line = findViewById(R.id.ip_line);
        text_ip = (TextView) findViewById(R.id.text_ip);
        icon_ip = (ImageView) findViewById(R.id.icon_ip);
        ipName_recycleView = (RecyclerView) findViewById(R.id.ipName_recycleView);
        rl_notSearchValue_View = (RelativeLayout) findViewById(R.id.rl_notSearchValue_View);
        //搜索框
        input_text.addTextChangedListener(new TextWatcher() {//添加监听事件
            public void afterTextChanged(Editable s) {
                // This also fires for setText("") from the clear icon and from onPause, so content
                // becomes empty there too.
                content = input_text.getText().toString();
                if (!content.isEmpty()){
                    clearSearch.setVisibility(View.VISIBLE);
                    input_text.setSelection(content.length());//将光标移至文字末尾
                }else{
                    clearSearch.setVisibility(View.GONE);
                }
            }
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
        clearSearch.setOnClickListener(new View.OnClickListener() {//点击清空搜索框内容
            @Override
            public void onClick(View v) {
                input_text.setText("");//清空搜索框
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_homePageFrag_videoList = (RecyclerView) findViewById(R.id.home_room_recycleView);
        // Keeps up to 50 off-screen rows bound, so scrolling back does not rebind them.
        rv_homePageFrag_videoList.setItemViewCacheSize(50);
        rv_homePageFrag_videoList.setLayoutManager(manager);
        SystemUtils.showSoftInputFromWindow(this,input_text);
        mAdapter_search = new Adapter_Search_IModel(this);
        rv_homePageFrag_videoList.setAdapter(mAdapter_search);
        mAdapter_search.setFindHotIModelsListener(new Adapter_Search_IModel.FindHotIModelsListener() {
            @Override
            public void onHotIModelClick(long personModelId) {
                Intent intent = new Intent(Act_Find_Hot_Search_IModel.this, Act_Find_Hot_IModel_Details.class);
                intent.putExtra("personModelId",personModelId);
                startActivity(intent);
            }
        });
        mAdapter_ipName = new Adapter_IPName_List(this);
        ipName_recycleView.setAdapter(mAdapter_ipName);
        mAdapter_ipName.setIPNameOnClickListener(new Adapter_IPName_List.IPNameOnClickListener() {
            @Override
            public void onClick(int pos, List<Entity_Menu_Add_IP.DataBean> mDatas) {
                // The chip at pos is removed, selectList is refilled from the list the adapter
                // passes back, and the search restarts from page 1 with the current keyword.
                mAdapter_ipName.removeIpName(pos);//移除
                if(selectList != null){
                    selectList.clear();
                }else{
                    selectList = new ArrayList<>();
                }

                selectList.addAll(mDatas);
                mAdapter_ipName.notifyDataSetChanged();//通知改变
                cur_HomePage_PageNum = 1;
                initJoinData();
            }
        });

    }

    /**
     * Posts the add request; its Entity_Find_IModel_Empower reply is only logged in
     * viewDataSuccess. The progress bar is driven by the timer alone, not by that reply.
     */
    private void addDownLoad(long personModelId,RelativeLayout downbg,TextView text,ProgressBar prossbar,long userId){
        Map<String,Object> map = new HashMap<>();
        map.put("userId",userId);
        map.put("personModelId",personModelId);
        iPresenter.postPresenterData(this, "/auth/v1.1.0/userPersonModel/add", new JSONObject(map), Entity_Find_IModel_Empower.class);
        Timer timer = new Timer();
        // Fires every 100 ms after a 100 ms delay. Counting from 0, progress hits 100 after 100
        // ticks, about 10 seconds, and the row switches to its finished look.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Views may only be changed on the UI thread, and TimerTask runs on the timer's
                // own thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progress ++;
                       // Only here is the timer cancelled. progress is a field shared by all calls,
                       // so it counts on from its current value rather than from zero.
                       if(progress == 100){
                           timer.cancel();
                           prossbar.setVisibility(View.INVISIBLE);
                           downbg.setBackgroundResource(R.drawable.bg_imodel_more_load_finish);
                           text.setText("已下载");
                           text.setTextColor(Color.parseColor("#8C8C8C"));
                           LogManager.i("下载模型-完成"+progress);
                       }else{
                           prossbar.setProgress(progress);
                           prossbar.setVisibility(View.VISIBLE);
                           downbg.setBackgroundResource(R.drawable.bg_imodel_more_load);
                           text.setText("下载中");
                           text.setTextColor(Color.parseColor("#262626"));
                           LogManager.i("下载模型-下载中"+progress);
                       }
                    }
                });
            }
        }, 100, 100);
    }

    private void initData() {

        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                       // An empty box only shows a toast, and no request is sent.
                       if(input_text.getText().toString().length() == 0){
                           ToastUtils.toastShortMsg(Act_Find_Hot_Search_IModel.this,"请输入要搜索的内容");
                       }else{
                           unityInitLoading = new Dialog_UnityInitLoading(Act_Find_Hot_Search_IModel.this, null);
                           unityInitLoading.show();
                           input_text.setSelection(input_text.getText().toString().length());//将光标定位至文字末尾
                           // The selection is reset so that the typed text becomes the one IP
                           // name. A search for X therefore sends findName X and ipNameList [X].
                           if (selectList == null){
                               selectList = new ArrayList<>();
                           }else{
                               selectList.clear();
                           }
                           if (!selectList.contains(input_text.getText().toString())){
                               Entity_Menu_Add_IP.DataBean dataBean = new Entity_Menu_Add_IP.DataBean();
                               dataBean.setIpName(input_text.getText().toString());
                               selectList.add(dataBean);
                           }
                           // A new search always starts at page 1, so viewDataSuccess replaces the
                           // old rows instead of appending to them.
                           cur_HomePage_PageNum = 1;
                           requestHomepageWorksData(cur_HomePage_PageNum,input_text.getText().toString());
                       }
            }
        });
        //搜索键监听
        input_text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key repeats the search button's steps. Returning true
                // consumes the action; any other action returns false so the default handling
                // still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager)input_text.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(Act_Find_Hot_Search_IModel.this.getCurrentFocus()
                                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    if(input_text.getText().toString().length() == 0){
                        ToastUtils.toastShortMsg(Act_Find_Hot_Search_IModel.this,"请输入要搜索的内容");
                    }else{
                        unityInitLoading = new Dialog_UnityInitLoading(Act_Find_Hot_Search_IModel.this, null);
                        unityInitLoading.show();
                        input_text.setSelection(input_text.getText().toString().length());//将光标定位至文字末尾
                        if (selectList == null){
                            selectList = new ArrayList<>();
                        }else{
                            selectList.clear();
                        }
                        if (!selectList.contains(input_text.getText().toString())){
                            Entity_Menu_Add_IP.DataBean dataBean = new Entity_Menu_Add_IP.DataBean();
                            dataBean.setIpName(input_text.getText().toString());
                            selectList.add(dataBean);
                        }
                        cur_HomePage_PageNum = 1;
                        requestHomepageWorksData(cur_HomePage_PageNum,input_text.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes any loading dialog left open before the activity was paused.
        dismissLoading();
        // The selection is reset to just the passed-in IP name on every resume, because onPause
        // cleared it. The search then uses whatever keyword content holds.
        if(findName != null && (!findName.equals(""))){
            if(selectList == null){
                selectList = new ArrayList<>();
            }else{
                selectList.clear();
            }
            Entity_Menu_Add_IP.DataBean dataBean = new Entity_Menu_Add_IP.DataBean();
            dataBean.setIpName(findName);
            LogManager.i("选中的IP"+dataBean.getIpName());
            selectList.add(dataBean);
            initJoinData();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        dismissLoading();
        // Clearing the selection and the box here means a resume starts fresh. The setText also
        // empties content and hides the clear icon through the text watcher.
        if(selectList != null){
            selectList.clear();
        }

        //清除搜索框内容
        input_text.setText("");
        ipName_recycleView.setVisibility(View.GONE);
    }

    /**
     * Sets the refresh and load-more listeners again on each call, replacing earlier ones, then
     * requests the current page with the current keyword.
     */
    private void initJoinData(){
        swipeRefreshLayout.setPrimaryColorsId(R.color.theme_color, android.R.color.white);//主题色
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts at page 1, so the response replaces the list.
                cur_HomePage_PageNum = 1;
                requestHomepageWorksData(cur_HomePage_PageNum,content);
                dismissLoading();
            }
        });

        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before the request. If it fails, viewDataFailure lowers it so
                // the same page is asked for again next time.
                cur_HomePage_PageNum++;
                requestHomepageWorksData(cur_HomePage_PageNum,content);
                dismissLoading();
            }
        });
        requestHomepageWorksData(cur_HomePage_PageNum,content);
    }

    /**
     * 刷新主页数据
     */
    private void redrawHomepage() {
        // The adapter always gets the list. An empty list also shows the no-result view.
        if (videoInfoEntities == null){
            videoInfoEntities = new ArrayList<>();
        }
        mAdapter_search.setDatas(videoInfoEntities);
        if (videoInfoEntities != null&&videoInfoEntities.size() >0) {
            rl_notSearchValue_View.setVisibility(View.GONE);
        }else{
            rl_notSearchValue_View.setVisibility(View.VISIBLE);
                }
    }

    /**
     * 请求主页数据
     * @param goalPageNum
     * @param goalWorksName
     */
    private void requestHomepageWorksData(int goalPageNum, String goalWorksName) {
        // Builds the request body. For example, with selection [A, B] on page 2 the body holds
        // findName = content, pageNum = 2, ipNameList = [A, B] and pageSize = 10.
        Map<String,Object> map = new HashMap<>();
        map.put("findName",goalWorksName);
        map.put("pageNum",goalPageNum);
        if(selectList != null && selectList.size() > 0){
            List<String> ip = new ArrayList<String>();
            for (int i=0;i<selectList.size();i++){
                ip.add(selectList.get(i).getIpName());
            }
            map.put("ipNameList",ip);
            // With a selection, the filter header gets the selected style and the chips show the
            // chosen names.
            ip_line.setVisibility(View.VISIBLE);
            text_ip.setTextColor(Color.parseColor("#000000"));
            text_ip.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            icon_ip.setBackgroundResource(R.drawable.xiala_selected);
            mAdapter_ipName.setDatas(selectList);
        }else{
            //reset
            ip_line.setVisibility(View.GONE);
            text_ip.setTextColor(Color.parseColor("#8C8C8C"));
            icon_ip.setBackgroundResource(R.drawable.xiala);
            mAdapter_ipName.setDatas(new ArrayList<Entity_Menu_Add_IP.DataBean>());
        }

        // The page size is fixed at 10; load-more depends on this to step through results in tens.
        map.put("pageSize",10);
        // The request is asynchronous, and its outcome arrives in viewDataSuccess or
        // viewDataFailure.
        iPresenter.postPresenterData(this, "/open/v4/searchEs/searchPersonModelList", new JSONObject(map), Entity_Search_IModel.class);
    }

    @Override
    public void viewDataSuccess(Object model) {
        // The response type tells a search page from a download reply, since both come back
        // through this one callback.
        if(model instanceof Entity_Search_IModel) {
            Entity_Search_IModel entitys = (Entity_Search_IModel) model;
            LogManager.i("模型搜索"+entitys.getMessage()+"/"+(entitys.getData() == null ? 0 : entitys.getData().size()));

            dismissLoading();
            if (videoInfoEntities == null){
                videoInfoEntities = new ArrayList<>();
            }else{
                // The check uses the page number at the moment the response arrives. On page 1 the
                // old rows are cleared; on a later page they are kept. For example, page 1 with 10
                // rows gives 10, then page 2 with 10 more gives 20.
                if (cur_HomePage_PageNum <= 1){
                    if (videoInfoEntities.size() >0){
                        videoInfoEntities.clear();
                    }
                }
            }
            // A non-empty page is added; an empty or null page keeps the rows already shown.
            // Either way the refresh and load-more animations end.
            if (entitys.getData() != null && entitys.getData().size() > 0){
                videoInfoEntities.addAll(entitys.getData());
            }
            swipeRefreshLayout.finishRefresh();
            swipeRefreshLayout.finishLoadMore();
            redrawHomepage();
        }else if(model instanceof Entity_Find_IModel_Empower){
                Entity_Find_IModel_Empower entitys = (Entity_Find_IModel_Empower) model;
                LogManager.i("模型下载"+entitys.getMessage());
        }
    }

    /**
     * Any failure closes a search's loading dialog, stops both the refresh and load-more animations
     * and steps a raised page number back. The list is left unchanged.
     */
    @Override
    public void viewDataFailure(String msg) {
        dismissLoading();
        // For example, if a load-more for page 3 fails, the number drops back to 2, so the next
        // load-more asks for page 3 again. Page 1 is never lowered.
        if (cur_HomePage_PageNum > 1) {
            cur_HomePage_PageNum--;
        }
        swipeRefreshLayout.finishRefresh();
        swipeRefreshLayout.finishLoadMore();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls onDetach on the presenter created in initView, then closes any open loading
        // dialog.
        iPresenter.onDetach();
        dismissLoading();
    }

    private void dismissLoading(){
        // The dialog is null until the first search is sent, and dismissing is skipped when it is
        // not showing.
        if (unityInitLoading != null&&unityInitLoading.isShowing()){
            unityInitLoading.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Only filter_ip is registered with this listener, in initView.
        switch (v.getId()){
            case R.id.filter_ip://筛选ip
                // A new popup is built on each tap. It is pre-filled with the current selection
                // when there is one and shown below filter_line.
                TopIPFilterDialog menu = new TopIPFilterDialog(this);
                if(selectList != null && selectList.size()>0){
                    menu.setData(selectList);//回显数据
                }

                menu.showAsDropDown(filter_line);
                menu.setFocusable(true);//设置可以获取焦点
                //筛选Ip点击回调
                menu.setOnConfirmClickListener(new TopIPFilterDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(List<Entity_Menu_Add_IP.DataBean> filterList) {
                        // Confirm replaces the selection with the chosen names, or leaves it empty
                        // if none were chosen, then searches page 1 with the current keyword.
                        if(selectList == null){
                            selectList = new ArrayList<>();
                        }else{
                            selectList.clear();//先清空
                        }
                        if(filterList != null && filterList.size()>0){
                            selectList.addAll(filterList);
                        }
                        cur_HomePage_PageNum = 1;
                        requestHomepageWorksData(cur_HomePage_PageNum,content);

                        LogManager.i("筛选数据ip:"+filterList.toString());
                    }

                    @Override
                    public void onSelectStstus(boolean ststus) {
                        // Either branch leaves the selection empty, and no request is sent here;
                        // the next search will carry no ipNameList.
                        if(ststus){
                            selectList = new ArrayList<>();
                        }else{
                            selectList.clear();
                        }
                    }

                    @Override
                    public void onTvResetClick() {
                        //重置
                    }
                });
                break;
        }
    }
    /**
     * ip点击状态修改
     */
    private void setFilterIPChange(){//下拉栏状态变化
        // The style follows the value after toggling: false gets the bold, selected style, true
        // gets the plain grey style. Starting from false, the first call gives the plain style.
        isActive = !isActive;
        if(!isActive){
            ip_line.setVisibility(View.VISIBLE);
            text_ip.setTextColor(Color.parseColor("#000000"));
            text_ip.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            icon_ip.setBackgroundResource(R.drawable.xiala_selected);
        }else{
            ip_line.setVisibility(View.GONE);
            text_ip.setTextColor(Color.parseColor("#8C8C8C"));
            icon_ip.setBackgroundResource(R.drawable.xiala);
        }
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checks on each touch-down whether the focused view should lose the keyboard. The event
        // is always passed on to super, so views still receive the touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // A null or non-EditText focus fails this test, so hideKeyboard is never handed a null
        // view.
        if ((v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on the box's edge counts as outside
            // and hides the keyboard. For example, a box at (40, 200) sized 600 by 100 keeps the
            // keyboard only for x between 40 and 640 and y between 200 and 300, edges excluded.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    private void hideKeyboard(IBinder token) {
        // A view that is not attached to a window has no token, and then nothing is hidden.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
