/*
 * Runs a search screen with history chips, a hot-search grid and live suggestions, and routes a
 * query to the matching destination. Each text change asks the presenter for suggestions, and
 * every network result comes back through viewDataSuccess, which tells the responses apart by
 * their class. The typed query is routed by the type of the first suggestion held in hotList, so
 * routing depends on the last suggestion response that arrived. Search history lives in
 * RecordsDao; when the DAO reports a change, initData reloads up to ten records on an RxJava io
 * thread and hands them to the chip adapter on the main thread.
 */
package com.calnonor.app.apptwo.ui.activitys;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.custom.database.RecordsDao;
import com.calnonor.app.apptwo.custom.dialog.CPDialog;
import com.calnonor.app.apptwo.custom.filter.FilterBean;
import com.calnonor.app.apptwo.custom.flowlayout.FlowLayout;
import com.calnonor.app.apptwo.custom.flowlayout.TagAdapter;
import com.calnonor.app.apptwo.custom.flowlayout.TagFlowLayout;
import com.calnonor.app.apptwo.entitys.search.Entity_Query_Hint_Title;
import com.calnonor.app.apptwo.entitys.search.Entity_Query_HotIp;
import com.calnonor.app.apptwo.entitys.search.Entity_Search_All;
import com.calnonor.app.apptwo.ui.adapters.Adapter_Search_All;
import com.calnonor.app.apptwo.ui.adapters.Adapter_Search_Hot_Data;
import com.calnonor.app.apptwo.ui.adapters.Adapter_Search_Tabel_Hint;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.presenter.IPresenterImpl;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.view.IView;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.Main_Home_Activity;
import com.calnonor.app.ui.dialog.Dialog_UnityInitLoading;
import com.calnonor.app.utils.SystemUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements IView so the IPresenterImpl created in initView can deliver results to
 * viewDataSuccess and viewDataFailure on this activity.
 */
public class Act_Find_All_Search_View extends AppCompatActivity implements IView
{
    private ImageView moreArrow;
    private TextView search_btn;
    private EditText input_text;
    private ImageView clearSearch;
    private Adapter_Search_All mAdapter_All;
    private Adapter_Search_Hot_Data hotAdapter;
    private Adapter_Search_Tabel_Hint mAdapter_tabel;
    /**
     * Upper bound passed to getRecordsByNumber in initData, so no more than ten history chips are
     * loaded at once.
     */
    private final int DEFAULT_RECORD_NUMBER = 10;    //默认显示搜索历史条数
    private RelativeLayout search_default;
    private FrameLayout table_default;                          //列表布局

    private TagFlowLayout tagFlowLayout;                        //流布局
    private RecyclerView all_recycleView;
    private RecyclerView tabel_recycleView;
    private RecyclerView hot_search_recycleView;
    private LinearLayout clearAllRecords;                       //全部清掉的按钮
    /**
     * Created in initView with the fixed username and closed in onDestroy; its change callback,
     * set in initListener, drives every history refresh.
     */
    private RecordsDao mRecordsDao;                             //本地数据的工具类
    private TagAdapter mRecordsAdapter;
    /**
     * Starts as an empty list so the TagAdapter built in initListener has data; initData later
     * replaces the reference with the DAO's list and passes that to the adapter.
     */
    private List<String> recordList = new ArrayList<>();        //搜索历史列表
    private RelativeLayout mHistoryContent;                     //历史记录

    /**
     * Fixed key given to RecordsDao, so all history reads, adds and deletes on this screen use the
     * same record set.
     */
    private final String username = "007";
    private Dialog_UnityInitLoading unityInitLoading = null;

    /**
     * Type codes compared with getType() of suggestion entries; each code here and its "_mh"
     * partner below lead to the same destination in the routing switches.
     */
    private final String IP = "ip_jq";
    private final String PERSON_MODEL = "personModel_jq";
    private final String PLAY = "play_jq";
    private final String THEATRE = "theatre_jq";

    private final String IP_MH = "ip_mh";
    private final String PERSON_MODEL_MH = "personModel_mh";
    private final String PLAY_MH = "play_mh";
    private final String THEATRE_MH = "theatre_mh";

    /**
     * Filled by viewDataSuccess with at most one entry, the data of the latest full-search
     * response, and read by redrawQueryFragment.
     */
    private List<Entity_Search_All.DataBean> queryInfoEntities;
    private IPresenterImpl iPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // initView must run before initHotIpList, because it assigns iPresenter and
        // hot_search_recycleView, both of which initHotIpList uses.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_find_top_search_view);
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initView();
        initHotIpList();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses the loading dialog that initDataAll shows, so it does not stay on screen while
        // the activity is paused.
        if (unityInitLoading != null) {
            unityInitLoading.dismiss();
        }
    }

    /**
     * Container for the hot-search grid; the text watcher hides it while the box has text and
     * shows it again when the box is empty.
     */
    private LinearLayout mll_hotIP_View;

    //搜索控件
    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    private void initView() {
        // Created before any request is sent, since initHotIpList, showTabelList and initDataAll
        // all call getPresenterData on it, and onDestroy detaches it.
        iPresenter = new IPresenterImpl(this);
        search_btn = findViewById(R.id.search_btn);
        input_text = findViewById(R.id.input_text);
        search_default = findViewById(R.id.search_default);
        mRecordsDao = new RecordsDao(this, username);
        tagFlowLayout = findViewById(R.id.fl_search_records);
        clearAllRecords = findViewById(R.id.clear_all_records);
        moreArrow = findViewById(R.id.iv_arrow);
        clearSearch = findViewById(R.id.iv_clear_search);
        table_default = findViewById(R.id.table_default);
        mHistoryContent = findViewById(R.id.ll_history_content);
        mll_hotIP_View = findViewById(R.id.ll_hotIP_View);
        all_recycleView = findViewById(R.id.all_recycleView);
        tabel_recycleView = findViewById(R.id.tabel_recycleView);
        hot_search_recycleView = findViewById(R.id.hot_search_recycleView);
        // Opens the soft keyboard on the search box as soon as the screen is built.
        SystemUtils.showSoftInputFromWindow(this, input_text);
        //搜索框监听
        input_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                String value = s.toString();
                // Any non-empty text swaps the hot list and history for the suggestion table, and
                // empty text swaps them back, so clearing the box restores the starting layout.
                if (value.length() > 0) {
                    clearSearch.setVisibility(View.VISIBLE);
                    mll_hotIP_View.setVisibility(View.GONE);
                    mHistoryContent.setVisibility(View.GONE);
                    table_default.setVisibility(View.VISIBLE);
                    // Fires on every change, so each keystroke sends one suggestion request;
                    // typing "ab" sends requests for "a" and then "ab".
                    showTabelList(value);
                } else {
                    clearSearch.setVisibility(View.GONE);
                    mll_hotIP_View.setVisibility(View.VISIBLE);
                    mHistoryContent.setVisibility(View.VISIBLE);
                    table_default.setVisibility(View.GONE);
                }
            }
        });
        //搜索按钮
        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty query skips routing and the history: it opens Main_Home_Activity with
                // the status extra and an empty theatre value, then closes this screen.
                if (input_text.getText().toString().length() == 0) {
                    //跳转首页剧场
                    Intent intent = new Intent(Act_Find_All_Search_View.this, Main_Home_Activity.class);
                    intent.putExtra("Search_Theatre_Status", 101);
                    intent.putExtra("Search_Theatre_Value", input_text.getText().toString());
                    startActivity(intent);
                    finish();
                } else {
                    //判断搜索词，跳转到对应的地方,首先加入缓存
                    input_text.setSelection(input_text.getText().toString().length());
                    // Saves the query before routing; if the DAO reports the change, the listener
                    // set in initListener reloads the history through initData.
                    mRecordsDao.addRecords(new StringBuilder().append(input_text.getText().toString()).toString());
                    // Routing uses the type of the first suggestion only. hotList is cleared when
                    // showTabelList sends a request, so if the search runs before that response
                    // arrives, the list is empty and the else branch below is used.
                    if (hotList != null && hotList.size() > 0) {
                        String type = hotList.get(0).getType();
                        switch (type) {
                            case IP:
                            case IP_MH:
                                //返回到 ip
                                Intent intent_Ip = new Intent(Act_Find_All_Search_View.this, Main_Home_Activity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("Search_IP_Value", input_text.getText().toString());
                                intent_Ip.putExtras(bundle);
                                // The IP case does not start an activity; it hands the query back
                                // to the caller as result code 1 with the query under
                                // "Search_IP_Value", then finishes.
                                setResult(1, intent_Ip);
                                finish();
                                break;
                            case PERSON_MODEL:
                            case PERSON_MODEL_MH:
                                //进入模特搜索页
                                Intent intent_model = new Intent(Act_Find_All_Search_View.this, Act_Find_Hot_Search_IModel.class);
                                intent_model.putExtra("Search_Model_Value", input_text.getText().toString());
                                startActivity(intent_model);
                                finish();
                                break;
                            case THEATRE:
                            case THEATRE_MH:
                                //跳转首页剧场
                                if (THEATRE_MH.equals(type)) {
                                    LogManager.i("搜索类型" + type);
                                }
                                Intent intent_theatre = new Intent(Act_Find_All_Search_View.this, Main_Home_Activity.class);
                                intent_theatre.putExtra("Search_Theatre_Status", 101);
                                startActivity(intent_theatre);
                                FilterBean data_filterBean = new FilterBean();
                                data_filterBean.setValue(input_text.getText().toString());
                                // The query goes out as a sticky FilterBean after
                                // Main_Home_Activity is started; EventBus keeps sticky events, so
                                // a subscriber that registers later still receives it.
                                EventBus.getDefault().postSticky(data_filterBean);
                                finish();
                                break;
                            case PLAY:
                            case PLAY_MH:
                                //进入 PlayShow 页面
                                if (PLAY_MH.equals(type)) {
                                    LogManager.i("搜索类型" + type);
                                }
                                Intent intent_play = new Intent(Act_Find_All_Search_View.this, Act_Home_PlayShow.class);
                                intent_play.putExtra("Search_Play_Value", input_text.getText().toString());
                                startActivity(intent_play);
                                // Unlike the other cases, this one starts the play page without
                                // calling finish, so this screen stays open underneath it.
                                break;
                            default:
                                break;
                        }
                    } else {
                        //返回到 ip
                        Intent intent = new Intent(Act_Find_All_Search_View.this, Main_Home_Activity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("Search_IP_Value", input_text.getText().toString());
                        intent.putExtras(bundle);
                        setResult(1, intent);
                        finish();
                    }
                }
            }
        });
        //软键盘搜索按钮
        input_text.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles only the keyboard's search action and repeats the search button's flow;
                // other actions return false so the default editor handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) input_text.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard before any navigation, using the focused view's window
                    // token.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    if (input_text.getText().toString().length() == 0) {
                        //跳转首页剧场
                        Intent intent = new Intent(Act_Find_All_Search_View.this, Main_Home_Activity.class);
                        intent.putExtra("Search_Theatre_Status", 101);
                        intent.putExtra("Search_Theatre_Value", input_text.getText().toString());
                        startActivity(intent);
                        finish();
                    } else {
                        //判断搜索词，跳转到对应的地方，首先加入缓存
                        input_text.setSelection(input_text.getText().toString().length());
                        mRecordsDao.addRecords(new StringBuilder().append(input_text.getText().toString()).toString());
                        if (hotList != null && hotList.size() > 0) {
                            String type = hotList.get(0).getType();
                            switch (type) {
                                case IP:
                                case IP_MH:
                                    //返回到 ip
                                    Intent intentIp = new Intent(Act_Find_All_Search_View.this, Main_Home_Activity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("Search_IP_Value", input_text.getText().toString());
                                    intentIp.putExtras(bundle);
                                    setResult(1, intentIp);
                                    finish();
                                    break;
                                case PERSON_MODEL:
                                case PERSON_MODEL_MH:
                                    //进入模特搜索页
                                    Intent intent_model = new Intent(Act_Find_All_Search_View.this, Act_Find_Hot_Search_IModel.class);
                                    intent_model.putExtra("Search_Model_Value", input_text.getText().toString());
                                    startActivity(intent_model);
                                    finish();
                                    break;
                                case THEATRE:
                                case THEATRE_MH:
                                    //跳转首页剧场
                                    if (THEATRE_MH.equals(type)) {
                                        LogManager.i("搜索类型" + type);
                                    }
                                    Intent intent_theatre = new Intent(Act_Find_All_Search_View.this, Main_Home_Activity.class);
                                    intent_theatre.putExtra("Search_Theatre_Status", 101);
                                    startActivity(intent_theatre);
                                    FilterBean data_filterBean = new FilterBean();
                                    data_filterBean.setValue(input_text.getText().toString());
                                    EventBus.getDefault().postSticky(data_filterBean);
                                    finish();
                                    break;
                                case PLAY:
                                case PLAY_MH:
                                    //进入 PlayShow 页面
                                    if (PLAY_MH.equals(type)) {
                                        LogManager.i("搜索类型" + type);
                                    }
                                    Intent intent_play = new Intent(Act_Find_All_Search_View.this, Act_Home_PlayShow.class);
                                    intent_play.putExtra("Search_Play_Value", input_text.getText().toString());
                                    startActivity(intent_play);
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            //返回到 ip
                            Intent intent = new Intent(Act_Find_All_Search_View.this, Main_Home_Activity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("Search_IP_Value", input_text.getText().toString());
                            intent.putExtras(bundle);
                            setResult(1, intent);
                            finish();
                        }
                    }
                    // Returning true consumes the search action, so the editor does no default
                    // handling of its own.
                    return true;
                }
                return false;
            }
        });
        initListener();
        initData();
    }

    /**
     * 获取热门搜索 IP
     */
    private void initHotIpList()
    {
        // Lays out hot searches in two vertical columns; the adapter gets its data later, when the
        // hot-list response reaches viewDataSuccess.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        hot_search_recycleView.setLayoutManager(layoutManager);
        hotAdapter = new Adapter_Search_Hot_Data(this);
        hot_search_recycleView.setAdapter(hotAdapter);

        // Sends an empty-body request; the Entity_Query_HotIp result is routed to
        // hotAdapter.setDatas in viewDataSuccess.
        iPresenter.getPresenterData(Act_Find_All_Search_View.this, "/open/v4/searchEs/searchHotIpList", new JSONObject(), Entity_Query_HotIp.class);
        hotAdapter.setFlowOnClickListener(new Adapter_Search_Hot_Data.FlowOnClickListener()
        {
            @Override
            public void onClick(String value)
            {
                LogManager.i("热门搜索词" + value);
                // Setting empty text and then the value runs the text watcher twice: first its
                // empty branch, then its non-empty branch for the value, before the explicit calls
                // below.
                input_text.setText("");
                input_text.setText(value);
                showTabelList(value);
                // Moves the cursor to the end of the filled-in text so further typing adds to it.
                input_text.setSelection(input_text.length());
                mHistoryContent.setVisibility(View.GONE);
                table_default.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Suggestions from the latest searchSuggestion response; viewDataSuccess refills it and the
     * search button and editor action read its first entry to choose a route.
     */
    private List<Entity_Query_Hint_Title.DataBean> hotList;

    /**
     * 搜索建议
     */
    private void showTabelList(String hint)
    {
        // Builds a fresh adapter on each call; viewDataSuccess fills whichever adapter is current
        // when the response arrives.
        mAdapter_tabel = new Adapter_Search_Tabel_Hint(this);
        //通过set方法设置一个adapter
        tabel_recycleView.setAdapter(mAdapter_tabel);

        //查询搜索建议
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("findName", hint);
        // Clears the old suggestions at once, so a type from an earlier query is not used while
        // the new response is pending.
        if (hotList != null) {
            hotList.clear();
        }
        // The query goes out as findName; the Entity_Query_Hint_Title response fills hotList and
        // this adapter in viewDataSuccess.
        iPresenter.getPresenterData(Act_Find_All_Search_View.this, "/open/v4/searchEs/searchSuggestion", new JSONObject(mapParams), Entity_Query_Hint_Title.class);

        //点击
        mAdapter_tabel.setFlowOnClickListener(new Adapter_Search_Tabel_Hint.FlowOnClickListener()
        {
            @Override
            public void onClick(String value, String type)
            {
                LogManager.i("搜索类型" + type);
                // Routes a tapped suggestion by its own type, matched exactly against the eight
                // codes; any other type falls to default and nothing happens.
                switch (type) {
                    case IP:
                        //返回到 ip
                        Intent intentIp = new Intent(Act_Find_All_Search_View.this, Main_Home_Activity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("Search_IP_Value", value);
                        intentIp.putExtras(bundle);
                        setResult(1, intentIp);
                        finish();
                        break;
                    case PERSON_MODEL:
                        //进入模特搜索页
                        Intent intent_model = new Intent(Act_Find_All_Search_View.this, Act_Find_Hot_Search_IModel.class);
                        intent_model.putExtra("Search_Model_Value", value);
                        startActivity(intent_model);
                        finish();
                        break;
                    case THEATRE:
                        //跳转首页剧场
                        Intent intent_theatre = new Intent(Act_Find_All_Search_View.this, Main_Home_Activity.class);
                        intent_theatre.putExtra("Search_Theatre_Status", 101);
                        // Same theatre flow as the search button: start Main_Home_Activity with
                        // the status extra, then post the tapped value as a sticky FilterBean.
                        startActivity(intent_theatre);
                        FilterBean data_filterBean = new FilterBean();
                        data_filterBean.setValue(value);
                        EventBus.getDefault().postSticky(data_filterBean);
                        finish();
                        break;
                    case PLAY:
                        //进入 PlayShow 页面
                        Intent intent_play = new Intent(Act_Find_All_Search_View.this, Act_Home_PlayShow.class);
                        intent_play.putExtra("Search_Play_Value", value);
                        startActivity(intent_play);
                        break;
                    case IP_MH:
                        //返回到 ip
                        Intent intent = new Intent(Act_Find_All_Search_View.this, Main_Home_Activity.class);
                        Bundle bundle_ = new Bundle();
                        // This branch sends the tapped suggestion value, like every other branch
                        // here.
                        bundle_.putString("Search_IP_Value", value);
                        intent.putExtras(bundle_);
                        setResult(1, intent);
                        finish();
                        break;
                    case PERSON_MODEL_MH:
                        //进入模特搜索页
                        Intent intent_model_mh = new Intent(Act_Find_All_Search_View.this, Act_Find_Hot_Search_IModel.class);
                        intent_model_mh.putExtra("Search_Model_Value", value);
                        startActivity(intent_model_mh);
                        finish();
                        break;
                    case THEATRE_MH:
                        //跳转首页剧场
                        Intent intent_theatre_Mh = new Intent(Act_Find_All_Search_View.this, Main_Home_Activity.class);
                        intent_theatre_Mh.putExtra("Search_Theatre_Status", 101);
                        startActivity(intent_theatre_Mh);
                        FilterBean data_filterBean_Mh = new FilterBean();
                        data_filterBean_Mh.setValue(value);
                        EventBus.getDefault().postSticky(data_filterBean_Mh);
                        finish();
                        break;
                    case PLAY_MH:
                        //进入 PlayShow 页面
                        Intent intent_play_Mh = new Intent(Act_Find_All_Search_View.this, Act_Home_PlayShow.class);
                        intent_play_Mh.putExtra("Search_Play_Value", value);
                        startActivity(intent_play_Mh);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 查询全部类型
     *
     * @param findName 查询条件
     */
    private void initDataAll(String findName)
    {
        // Rebuilds the full-result list with a new adapter and a vertical layout, shows a loading
        // dialog and requests the index query for findName.
        mAdapter_All = new Adapter_Search_All(this);
        all_recycleView.setAdapter(mAdapter_All);
        LinearLayoutManager layoutManager = new LinearLayoutManager(Act_Find_All_Search_View.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        all_recycleView.setLayoutManager(layoutManager);

        // This dialog is dismissed in viewDataSuccess when the full-search result arrives, and
        // also in onPause and onDestroy.
        unityInitLoading = new Dialog_UnityInitLoading(this, null);
        unityInitLoading.show();

        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("findName", findName);
        iPresenter.getPresenterData(Act_Find_All_Search_View.this, "/open/v1.1.0/indexQuery", new JSONObject(mapParams), Entity_Search_All.class);
        // Must follow the adapter's creation above, because initAllMore registers its listener on
        // mAdapter_All.
        initAllMore();
    }

    /**
     * 初始化
     */
    private void initListener() {
        //TagFlowLayout加载适配器Adapter，并监听数据集的改变
        mRecordsAdapter = new TagAdapter<String>(recordList) {
            @Override
            public View getView(TagFlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(Act_Find_All_Search_View.this).inflate(R.layout.item_search_history_text,
                        tagFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        };
        tagFlowLayout.setAdapter(mRecordsAdapter);
        // Tapping a chip fills the box with that record and shows its suggestions, just like
        // tapping a hot search.
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(View view, int position, FlowLayout parent)
            {
                //下方展示列表
                input_text.setText("");
                input_text.setText(recordList.get(position));
                showTabelList(recordList.get(position));
                input_text.setSelection(input_text.length());
                mHistoryContent.setVisibility(View.GONE);
                table_default.setVisibility(View.VISIBLE);
            }
        });
        //长按删除单条搜索记录
        tagFlowLayout.setOnLongClickListener(new TagFlowLayout.OnLongClickListener() {
            @Override
            public void onLongClick(View view, final int position) {
                // Confirm dialog for deleting one record; the button labelled cancel only
                // dismisses, and the confirm button deletes.
                final CPDialog dialog = new CPDialog(Act_Find_All_Search_View.this);
                dialog.setTitle("温馨提示");
                dialog.setMessage("是否确认删除");
                dialog.setPositiveButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.setNegativeButton("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Deletes by the record text at the pressed position; the view is
                                // refreshed through the DAO change callback, which calls initData.
                                mRecordsDao.deleteRecord(recordList.get(position));
                            }
                        }).show();

            }
        });

        //TagFlowLayout全局变化监听
        tagFlowLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The expand arrow shows only while the layout is limited and its chips overflow;
                // this check runs after every layout pass of the view tree.
                boolean isOverFlow = tagFlowLayout.isOverFlow();
                if (tagFlowLayout.isLimit() && isOverFlow) {
                    moreArrow.setVisibility(View.VISIBLE);
                } else {
                    moreArrow.setVisibility(View.GONE);
                }
            }
        });

        //查看更多搜索记录
        moreArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lifts the limit so every loaded chip is shown, then redraws; the next layout
                // pass hides the arrow because isLimit is now false.
                tagFlowLayout.setLimit(false);
                mRecordsAdapter.notifyDataChanged();
            }
        });

        //清空搜索记录
        clearAllRecords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CPDialog dialog = new CPDialog(Act_Find_All_Search_View.this);
                dialog.setTitle("温馨提示");
                dialog.setMessage("是否确认全部删除");
                dialog.setPositiveButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.setNegativeButton("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Puts the limit back before the wipe, so chips added later start
                                // collapsed again.
                                tagFlowLayout.setLimit(true);
                                mRecordsDao.deleteUsernameAllRecords();
                            }
                        }).show();
            }
        });
        clearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the watcher's empty branch, which restores the hot list
                // and history.
                input_text.setText("");
            }
        });

        //监听数据库变化 对UI界面进行刷新
        mRecordsDao.setNotifyDataChanged(new RecordsDao.NotifyDataChanged() {
            @Override
            public void notifyDataChanged() {
                initData();
            }
        });
    }

    /**
     * 初始数据
     */
    private void initData() {
        // Reads the history off the main thread with Schedulers.io and applies it on the main
        // thread, as the views and adapter require.
        Observable.create(new ObservableOnSubscribe<List<String>>()
        {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception
            {
                //返回最多DEFAULT_RECORD_NUMBER条数据
                emitter.onNext(mRecordsDao.getRecordsByNumber(DEFAULT_RECORD_NUMBER));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> records) throws Exception
                    {
                        recordList.clear();
                        recordList = records;
                        // A null or empty result hides the history section; any record shows it.
                        if (recordList == null || recordList.size() == 0)
                        {
                            mHistoryContent.setVisibility(View.GONE);
                        }
                        else
                        {
                            mHistoryContent.setVisibility(View.VISIBLE);
                        }
                        // The adapter is built in initListener, which initView calls before
                        // initData, so it normally exists here; the check skips the update if it
                        // does not.
                        if (mRecordsAdapter != null)
                        {
                            mRecordsAdapter.setData(recordList);
                            mRecordsAdapter.notifyDataChanged();
                        }
                    }
                });
    }

    /**
     * 全部类型跳转
     */
    private void initAllMore()
    {
        // Each "more" callback opens the full list for one category; the model page reads
        // Search_Model_Value, and the other three read findName.
        mAdapter_All.setSearchAllMoreListener(new Adapter_Search_All.SearchAllMoreListener()
        {
            @Override
            public void onWriteMoreClick()
            {
                //查看全部 -> 编剧
                Intent intent = new Intent(Act_Find_All_Search_View.this, Act_Find_Hot_Search_Write.class);
                // Every "more" page gets the live input text as findName (the model page as
                // Search_Model_Value), not the text the results were loaded for.
                intent.putExtra("findName", input_text.getText().toString());
                startActivity(intent);
            }

            @Override
            public void onPlayMoreClick()
            {
                //查看全部 -> 作品
                Intent intent_1 = new Intent(Act_Find_All_Search_View.this, Act_Find_Hot_Search_Work.class);
                intent_1.putExtra("findName", input_text.getText().toString());
                startActivity(intent_1);
            }

            @Override
            public void onHomeMoreClick()
            {
                //查看全部 -> 首页
                Intent i3 = new Intent(Act_Find_All_Search_View.this, Act_Find_Hot_Search_ToPlay.class);
                i3.putExtra("findName", input_text.getText().toString());
                startActivity(i3);
            }

            @Override
            public void onModelMoreClick()
            {
                //查看全部 -> 模特
                Intent i4 = new Intent(Act_Find_All_Search_View.this, Act_Find_Hot_Search_IModel.class);
                i4.putExtra("Search_Model_Value", input_text.getText().toString());
                startActivity(i4);
            }
        });
    }

    /**
     * Shows the full-search results when there are any, and hides history and the empty view;
     * otherwise it shows search_default.
     */
    private void redrawQueryFragment()
    {
        // Guards against a call before any response; with a new empty list the else branch runs
        // and search_default is shown.
        if (queryInfoEntities == null) queryInfoEntities = new ArrayList<>();
        if (queryInfoEntities != null && queryInfoEntities.size() > 0)
        {
            LogManager.i("全量搜索" + queryInfoEntities.size());
            mAdapter_All.setDatas(queryInfoEntities);
            mHistoryContent.setVisibility(View.GONE);
            search_default.setVisibility(View.GONE);
        } else
        {
            search_default.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void viewDataSuccess(Object o)
    {
        // Tells responses apart by class: full search, hot list or suggestions, each updating its
        // own view. Any other type is ignored.
        if (o instanceof Entity_Search_All)
        {
            //全量搜索
            Entity_Search_All entity_queryData = (Entity_Search_All) o;

            // Dismisses the loading dialog only when it is still showing, since onPause may
            // already have closed it.
            if (unityInitLoading != null && unityInitLoading.isShowing())
            {
                unityInitLoading.dismiss();
            }
            // The list is reused and cleared, so after this block it holds at most the one data
            // object of this response.
            if (queryInfoEntities == null)
            {
                queryInfoEntities = new ArrayList<>();
            } else
            {
                queryInfoEntities.clear();
            }

            if (entity_queryData.getData() != null)
            {
                //查询全量列表
                Entity_Search_All.DataBean queryInfoEntity = entity_queryData.getData();
                queryInfoEntities.add(queryInfoEntity);
            }
            redrawQueryFragment();
        } else if (o instanceof Entity_Query_HotIp)
        {
            //当搜索框为空时：热门搜索
            Entity_Query_HotIp entity_hotIp = (Entity_Query_HotIp) o;
            // Fills the two-column hot grid set up in initHotIpList with the response data.
            hotAdapter.setDatas(entity_hotIp.getData());
        } else if (o instanceof Entity_Query_Hint_Title)
        {
            Entity_Query_Hint_Title entity_hot_title = (Entity_Query_Hint_Title) o;
            LogManager.i("搜索建议：" + entity_hot_title.getMessage() + "/"
                    + (entity_hot_title.getData() == null ? 0 : entity_hot_title.getData().size()));
            // Refills hotList in place: a null or empty response leaves it empty, and the search
            // button's routing then falls back to the IP result.
            if (hotList == null)
            {
                hotList = new ArrayList<>();
            } else
            {
                hotList.clear();
            }
            if (entity_hot_title.getData() != null && entity_hot_title.getData().size() > 0)
            {
                hotList.addAll(entity_hot_title.getData());
            }
            // Updates the adapter made by the most recent showTabelList call.
            mAdapter_tabel.setDatas(hotList);
        }
    }

    @Override
    public void viewDataFailure(String s)
    {

    }

    @Override
    protected void onDestroy()
    {
        // Dismisses the dialog, detaches the presenter, closes the DAO's database and drops its
        // change callback, so no late result or DAO change reaches this destroyed activity.
        super.onDestroy();
        if (unityInitLoading != null) {
            unityInitLoading.dismiss();
        }
        iPresenter.onDetach();
        mRecordsDao.closeDatabase();
        mRecordsDao.removeNotifyDataChanged();
    }

    /**
     * 触摸事件分发，来实现点击输入框外关闭键盘的功能
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event)
    {
        // Checks only on touch down, so a gesture that starts outside the focused input hides the
        // keyboard once, before the event is dispatched as usual.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            //获取当前获得焦点的view
            View v = getCurrentFocus();
            //对view进行分析
            if (isShouldHideKeyboard(v, event))
            {
                //隐藏软键盘
                hideKeyboard(v.getWindowToken());
            }
        }
        // Always passes the event on, so the tapped view still receives its touch after the
        // keyboard is hidden.
        return super.dispatchTouchEvent(event);
    }


    /**
     * 当前焦点是EditText且触摸点在其范围之外时返回true
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event)
    {
        // Non-EditText or null focus returns false, so hideKeyboard is only reached with a
        // non-null view.
        if (v != null && (v instanceof EditText))
        {
            int leftTop[] = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Edges count as outside. Example: an input at left 40, top 200, 600 wide and 100 high
            // spans 40–640 by 200–300; a touch at (300, 250) returns false, and one at (300, 400)
            // returns true.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * 隐藏软键盘
     */
    private void hideKeyboard(IBinder token)
    {
        // A null token means there is no window to act on, so the call is skipped.
        if (token != null)
        {
            //调用系统服务来控制软键盘
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
