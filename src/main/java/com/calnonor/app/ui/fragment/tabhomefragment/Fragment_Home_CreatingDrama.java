/*
 * Builds the home tab that lists drama scripts and lets the user filter, sort, page and open them.
 * initView binds the views and adapters from the inflated layout. initData then reads the selected
 * role, loads the in-progress scripts for a logged-in user, wires refresh and load-more, requests
 * page 1 and loads the filter tags. The fields sortFlag, lookPageNum, my and listTypeArray
 * together form the query that network_selectScriptList sends, and every sort or tag change resets
 * the page to 1. Tapping an in-progress script whose bizStatus is not 0 stores its ids and fetches
 * its dialogs; getPermissions then checks storage access before launching Act_Unity_Start_Script,
 * or sends the user to login.
 */
package com.calnonor.app.ui.fragment.tabhomefragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarScriptBestResponse;
import com.calnonor.app.datamodel.AvatarScriptPlayingResponse;
import com.calnonor.app.datamodel.AvatarScriptTitleDialogDetailResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_FindPiaRecord;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.SeachAllTitle;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectScriptDialogAllList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectScriptLabelList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectScriptList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectScriptPlayingList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.gameplay.adapter.Adapter_Progress_Script;
import com.calnonor.app.ui.gameplay.adapter.Adapter_Selected_Script;
import com.calnonor.app.ui.homedrama.activity.Act_Home_Script_Details;
import com.calnonor.app.ui.homedrama.activity.Act_Script_Create;
import com.calnonor.app.ui.homedrama.activity.Act_Selfie_Works;
import com.calnonor.app.ui.homedrama.activity.Act_Unity_Start_Script;
import com.calnonor.app.ui.homedrama.adapter.Adapter_TopScriptTitle;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.view.Decoration_SpaceItem;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener; onClick dispatches by view id for the six views registered in
 * initListener.
 */
public class Fragment_Home_CreatingDrama extends Base_Fragment implements View.OnClickListener {


    /**
     * Root view inflated in initCreateView; initView looks every child up from it, so
     * initCreateView must run first.
     */
    private View mBaseView;

    /**
     * Drives pull-to-refresh and load-more for the main script list; clearLoadingStatus ends both
     * animations after each list request finishes, fails or times out.
     */
    private SmartRefreshLayout swipeRefreshLayout;
    private AppCompatImageView img_home_add_rama_bg;

    /**
     * ll_select_screen is the sort option panel; ll_searchBg toggles it, and picking any sort
     * option hides it again.
     */
    private LinearLayout ll_searchBg, ll_select_screen;

    /**
     * The three sort options set sortFlag to 1, 2 and 3 respectively.
     */
    private AppCompatTextView tv_to_date, tv_Popular, tv_recommend;

    private RecyclerView rec_home_topTypeList;
    /**
     * Shows listType as selectable tags; its item callback flips a tag's focus and reloads the
     * list.
     */
    private Adapter_TopScriptTitle adapterTopScriptTitle;

    private ConstraintLayout cl_dramaTopBg;
    /**
     * Shows the server's in-progress count and opens the selfie works screen when tapped.
     */
    private AppCompatTextView tv_Script_progressNumber;

    private RecyclerView rec_progressList;
    private Adapter_Progress_Script adapterProgressScript;
    /**
     * In-progress scripts; cleared and refilled on each successful playing-list response so old
     * entries never linger.
     */
    private List<AvatarScriptBestResponse> avatarScriptBestResponseArrayList = new ArrayList<>();

    /**
     * Although named like an image, it is a text view and shows the label of the current sort
     * ("最新", "最热" or "推荐").
     */
    private AppCompatTextView img_search;

    private RecyclerView home_rec_ai_Script_List;
    /**
     * Adapter for the main paged list; it always receives the same avatarScriptList instance.
     */
    private Adapter_Selected_Script adapterSelectedScript;

    /**
     * Tag entries for the top row; after the labels load, index 0 is the "我创作的" entry and the
     * server labels follow, so adapter positions index straight into this list.
     */
    private List<SeachAllTitle> listType = new ArrayList<>();
    /**
     * Titles of focused server tags, sent as the label filter only while it is non-empty; the
     * "我创作的" tag never goes here.
     */
    private List<String> listTypeArray = new ArrayList<>();

    /**
     * Accumulates list pages: a response for page 1 or lower replaces the contents, and a later
     * page appends to them.
     */
    private List<AvatarScriptBestResponse> avatarScriptList = new ArrayList<>();


    /**
     * Set to 1 when the "我创作的" tag becomes focused and back to 0 when it is unfocused; passed
     * unchanged to every list request.
     */
    private int my;

    // 排序标签 1按最新排序，2按热度排序，3按推荐排序
    private int sortFlag = 1;

    /**
     * Role read from shared preferences in initData and copied into the launch data for the Unity
     * start screen.
     */
    private Entity_AddRole addRole;

    // 剧本id
    private Long avatarScriptId;
    /**
     * Name of the tapped in-progress script; forwarded to the launch data only when not blank.
     */
    private String scriptName;
    // 游戏ID
    private long avatarScriptGameId;

    /**
     * Stays 0 until an in-progress script is tapped, which sets it to 1; it is passed on as the
     * posts type.
     */
    private int modeType;

    /**
     * Dialogs of the chosen game, refilled by network_selectScriptDialogList and handed whole to
     * the Unity start screen.
     */
    private List<AvatarScriptTitleDialogDetailResponse> avatarAiWorldTaskInstanceDialogResponseArrayList = new ArrayList<>();

    /**
     * 正在看哪一页
     */
    private int lookPageNum = 1;

    /**
     * 构造
     */
    public Fragment_Home_CreatingDrama() {
    }

    /**
     * 构造
     */
    public Fragment_Home_CreatingDrama(Entity_FindPiaRecord findPiaRecord) {
    }

    /**
     * Only logs when the fragment becomes visible; no data is loaded from here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            LogManager.i("Fragment_Home_Free_Room");
        }
    }


    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        // Passing a null parent means the root is not attached here and its layout_ attributes
        // have no parent to resolve against.
        mBaseView = inflater.inflate(R.layout.home_home_creating_drama, null);
        return mBaseView;
    }

    @Override
    protected void initView(View view) {
        // 初始化控件
        swipeRefreshLayout = mBaseView.findViewById(R.id.refreshLayout);
        swipeRefreshLayout.setPrimaryColorsId(R.color.color_470783, android.R.color.white);

        img_home_add_rama_bg = mBaseView.findViewById(R.id.img_home_add_rama_bg);

        ll_searchBg = mBaseView.findViewById(R.id.ll_searchBg);
        ll_select_screen = mBaseView.findViewById(R.id.ll_select_screen);
        tv_to_date = mBaseView.findViewById(R.id.tv_to_date);
        tv_Popular = mBaseView.findViewById(R.id.tv_Popular);
        tv_recommend = mBaseView.findViewById(R.id.tv_recommend);

        rec_home_topTypeList = mBaseView.findViewById(R.id.rec_home_topTypeList);
        // The adapters start empty and get their rows later through setData from the network
        // callbacks.
        adapterTopScriptTitle = new Adapter_TopScriptTitle(getActivity());
        rec_home_topTypeList.setAdapter(adapterTopScriptTitle);

        cl_dramaTopBg = mBaseView.findViewById(R.id.cl_dramaTopBg);
        tv_Script_progressNumber = mBaseView.findViewById(R.id.tv_Script_progressNumber);

        rec_progressList = mBaseView.findViewById(R.id.rec_progressList);
        adapterProgressScript = new Adapter_Progress_Script(getActivity());
        rec_progressList.setAdapter(adapterProgressScript);

        img_search = mBaseView.findViewById(R.id.img_search);

        home_rec_ai_Script_List = mBaseView.findViewById(R.id.home_rec_ai_Script_List);
        // 设置Decoration
        home_rec_ai_Script_List.addItemDecoration(new Decoration_SpaceItem(0, DisplayUtil.dip2px(getActivity(), 5)));
        adapterSelectedScript = new Adapter_Selected_Script(getActivity());
        home_rec_ai_Script_List.setAdapter(adapterSelectedScript);


    }

    @Override
    protected void initData(View view) {
        // Must be read before any launch path in getPermissions, since each one copies addRole
        // into the intent data.
        addRole = SharedPreferenceUtil.getSelectedAddRole();

        // 正在进行中的剧本
        if (VCApplication.getInstance().isHasLogin()) {
            // Guests skip the in-progress request, so the in-progress header keeps its layout
            // default.
            network_selectScriptPlayingList();
        }

        // Sends the first list request with sortFlag 1, page 1 and my 0; the labels are not loaded
        // yet, so this request carries no label filter.
        initJoinData();

        // Tags are fetched after the first list request, so they appear independently of the list.
        network_selectScriptLabelList();

    }

    /**
     * Registers the refresh and load-more handlers and then issues the first list request, so a
     * gesture can never run before its handler exists.
     */
    private void initJoinData() {
        swipeRefreshLayout.setPrimaryColorsId(R.color.color_470783, android.R.color.white);
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes the success callback clear avatarScriptList instead of
                // appending to it.
                lookPageNum = 1;

                network_selectScriptList(sortFlag, lookPageNum, my);
            }
        });
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request; if the request fails or times out, the
                // callback steps it back so the same page is asked for again.
                lookPageNum++;
                network_selectScriptList(sortFlag, lookPageNum, my);
            }
        });

        // Initial load with the current sort, page and "mine" flag.
        network_selectScriptList(sortFlag, lookPageNum, my);
    }

    @Override
    protected void initListener(View view) {
        // Only these six views are routed to onClick; the list items report taps through their
        // adapters' own listeners.
        img_home_add_rama_bg.setOnClickListener(this);
        tv_Script_progressNumber.setOnClickListener(this);

        ll_searchBg.setOnClickListener(this);
        tv_to_date.setOnClickListener(this);
        tv_Popular.setOnClickListener(this);
        tv_recommend.setOnClickListener(this);


        // isOnFocus is the tag's state before the tap, so each branch stores the opposite value
        // back into listType.
        adapterTopScriptTitle.setSelectedListener(new Adapter_TopScriptTitle.OnItemFocusListener() {
            @Override
            public boolean onItemCheckSelected(int position, Object obj, boolean isOnFocus) {
                SeachAllTitle response = (SeachAllTitle) obj;
                if (response != null) {
                    // Any tag change restarts at page 1 so the filtered result replaces the old
                    // list rather than extending it.
                    lookPageNum = 1;

                    // The "我创作的" tag switches my between 0 and 1 instead of joining the label
                    // filter.
                    if ("我创作的".equals(response.getTitleContent())) {
                        if (isOnFocus) {
                            // Unfocusing the "我创作的" tag returns the list to all scripts (my = 0).
                            listType.get(position).setOnFocus(false);

                            my = 0;
                        } else {
                            listType.get(position).setOnFocus(true);

                            my = 1;
                        }
                    } else {
                        if (isOnFocus) {
                            listType.get(position).setOnFocus(false);

                            // 移除标签
                            listTypeArray.remove(response.getTitleContent());
                        } else {
                            listType.get(position).setOnFocus(true);

                            // A focused server tag adds its title to the label filter; unfocusing
                            // removes it by value.
                            listTypeArray.add(response.getTitleContent());
                        }
                    }

                    // Reloads with the updated filter, then redraws the tags so their focus state
                    // matches listType.
                    network_selectScriptList(sortFlag, lookPageNum, my);

                    adapterTopScriptTitle.notifyDataSetChanged();
                }

                // Always returns false; the return value is not used anywhere in this class.
                return false;
            }
        });

        // A bizStatus of 0 opens the script details; any other value continues the game through
        // the dialog fetch and the permission check.
        adapterProgressScript.setSelectedListener(new Adapter_Progress_Script.OnItemFocusListener() {
            @Override
            public boolean onItemCheckSelected(int position, Object obj, boolean isOnFocus) {
                AvatarScriptBestResponse response = (AvatarScriptBestResponse) obj;
                if (response != null) {
                    // 剧本详情
                    if (response.getBizStatus() == 0) {
                        // Only the script id is carried to the details screen.
                        BaseIntent_CarryData data = new BaseIntent_CarryData();
                        data.setScriptId(response.getAvatarScriptId());
                        IntentData.startNewActivity(getActivity(), Act_Home_Script_Details.class, data);
                    } else {
                        // These fields are stored now because getPermissions and
                        // onRequestPermissionsResult read them later, after the asynchronous
                        // dialog request and any permission prompt.
                        avatarScriptGameId = response.getAvatarScriptGameId();
                        avatarScriptId = response.getAvatarScriptId();
                        scriptName = response.getScriptName();
                        modeType = 1;

                        // getPermissions runs only from this request's success callback; on
                        // failure or timeout nothing is launched.
                        network_selectScriptDialogList(avatarScriptGameId);
                    }
                }

                return false;
            }
        });

        // Every tap on the main list opens the details screen for that script, whatever its
        // status.
        adapterSelectedScript.setSelectedListener(new Adapter_Selected_Script.OnItemFocusListener() {
            @Override
            public boolean onItemCheckSelected(int position, Object obj, boolean isOnFocus) {
                AvatarScriptBestResponse response = (AvatarScriptBestResponse) obj;
                if (response != null) {
                    BaseIntent_CarryData data = new BaseIntent_CarryData();
                    data.setScriptId(response.getAvatarScriptId());
                    IntentData.startNewActivity(getActivity(), Act_Home_Script_Details.class, data);
                }

                return false;
            }
        });

    }

    @Override
    public void onClick(View view) {
        // Each case matches one view registered in initListener; ids not listed are ignored.
        switch (view.getId()) {
            case R.id.img_home_add_rama_bg:
                // 创建剧本
                if (VCApplication.getInstance().isHasLogin()) {
                    // Logged-in users go straight to script creation with empty carry data.
                    BaseIntent_CarryData data = new BaseIntent_CarryData();
                    IntentData.startNewActivity(getActivity(), Act_Script_Create.class, data);
                } else {
                    BaseIntent_CarryData data = new BaseIntent_CarryData();
                    // Login type 11 is used for every login redirect in this class.
                    data.setLoginType(11);
                    IntentData.startNewActivity(getActivity(), Act_Union_Login.class, data);
                }
                break;
            case R.id.tv_Script_progressNumber:
                // 自拍作品
                BaseIntent_CarryData data = new BaseIntent_CarryData();
                // Opens selfie works with posts type 1; no login check is made on this path.
                data.setPostsType(1);
                IntentData.startNewActivity(getActivity(), Act_Selfie_Works.class, data);
                break;
            case R.id.ll_searchBg:
                // Toggles the sort panel between visible and gone on each tap.
                if (ll_select_screen.getVisibility() == View.VISIBLE) {
                    ll_select_screen.setVisibility(View.GONE);
                } else {
                    ll_select_screen.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_to_date:
                // Each sort option sets its flag, restarts at page 1, updates the label, hides the
                // panel and reloads.
                sortFlag = 1;
                lookPageNum = 1;

                img_search.setText("最新");
                ll_select_screen.setVisibility(View.GONE);
                network_selectScriptList(sortFlag, lookPageNum, my);
                break;
            case R.id.tv_Popular:
                sortFlag = 2;
                lookPageNum = 1;

                img_search.setText("最热");
                ll_select_screen.setVisibility(View.GONE);
                network_selectScriptList(sortFlag, lookPageNum, my);
                break;
            case R.id.tv_recommend:
                sortFlag = 3;
                lookPageNum = 1;

                img_search.setText("推荐");
                ll_select_screen.setVisibility(View.GONE);
                network_selectScriptList(sortFlag, lookPageNum, my);
                break;
        }
    }

    @Override
    protected void lazyLoad() {

    }


    /**
     * 正在进行中的剧本
     */
    private void network_selectScriptPlayingList() {
        // The in-progress list is fetched by GET and parsed straight to
        // AvatarScriptPlayingResponse, which the callback receives as responseSupport.
        Network_SelectScriptPlayingList network_selectScriptList = new Network_SelectScriptPlayingList();
        RequestManager.getInstance().requestComDataByGet(getActivity(), network_selectScriptList, AvatarScriptPlayingResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                final AvatarScriptPlayingResponse response = (AvatarScriptPlayingResponse) responseSupport;

                if (response != null) {
                    // Shows the server's count from getT(), which is kept apart from the size of
                    // the list placed below it.
                    tv_Script_progressNumber.setText("有" + response.getT() + "条进行中的创剧 >");

                    // The list is cleared before refilling, so a second response replaces the
                    // first rather than doubling it.
                    if (avatarScriptBestResponseArrayList == null) {
                        avatarScriptBestResponseArrayList = new ArrayList<>();
                    } else {
                        avatarScriptBestResponseArrayList.clear();
                    }

                    if (response.getList() != null) {
                        avatarScriptBestResponseArrayList.addAll(response.getList());
                    }

                    // 还有进行中的剧本

                    boolean isHasScriptList = avatarScriptBestResponseArrayList.size() > 0;
                    // The header block is shown only when at least one script is in progress; an
                    // empty list hides it again.
                    if (isHasScriptList) {
                        cl_dramaTopBg.setVisibility(View.VISIBLE);

                        adapterProgressScript.setData(avatarScriptBestResponseArrayList);
                    } else {
                        cl_dramaTopBg.setVisibility(View.GONE);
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

    /**
     * 清理加载状态
     */
    private void clearLoadingStatus() {
        // Both finish calls are made whatever started the request, so one helper serves refresh,
        // load-more and plain reloads.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.finishRefresh();
            swipeRefreshLayout.finishLoadMore();
        }
    }

    /**
     * 选择剧本列表
     */

    private void network_selectScriptList(int sortFlag, int lookPageNum, int my) {
        // The parameters shadow the fields of the same names, so the callbacks below see the page
        // and flags this request was sent with.
        Network_SelectScriptList network_selectScriptList = new Network_SelectScriptList();
        // Pages hold 10 items; a load-more from page 2 asks for page 3.
        network_selectScriptList.setPageSize(10);
        network_selectScriptList.setPageNum(lookPageNum);
        network_selectScriptList.setMy(my);

        // An empty tag selection leaves the label list unset rather than sending an empty list.
        if (listTypeArray != null && listTypeArray.size() > 0) {
            network_selectScriptList.setLabelList(listTypeArray);
        }

        // Callers in this class pass only 1, 2 or 3, so the sort flag is always set.
        if (sortFlag > 0) {
            network_selectScriptList.setSortFlag(sortFlag);
        }

        RequestManager.getInstance().requestListDataByPost(getActivity(), network_selectScriptList, AvatarScriptBestResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // The raw data is serialised back to JSON and parsed as a list; responseSupport is
                // not used here.
                final List<AvatarScriptBestResponse> responses = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), AvatarScriptBestResponse.class);

                if (avatarScriptList == null)
                    avatarScriptList = new ArrayList<>();
                else {
                    // This is the page captured when the request was sent: a response for page 1
                    // clears the list first, while any later page is appended.
                    if (lookPageNum <= 1) {
                        if (avatarScriptList.size() > 0)
                            avatarScriptList.clear();
                    }
                }

                // A null result appends nothing, but the adapter is still refreshed and the
                // loading state cleared.
                if (responses != null) {
                    avatarScriptList.addAll(responses);
                }

                // The same list instance is passed every time, so the adapter always sees the
                // accumulated pages.
                adapterSelectedScript.setData(avatarScriptList);

                // 清理加载状态
                clearLoadingStatus();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // The page is rolled back only if the field still equals the failed page. For
                // example, if a load-more to page 3 fails, the field goes from 3 to 2 and the next
                // load-more asks for 3 again; if a refresh has reset the field to 1 meanwhile, it
                // is left alone.
                if (lookPageNum > 1 && Fragment_Home_CreatingDrama.this.lookPageNum == lookPageNum)
                    Fragment_Home_CreatingDrama.this.lookPageNum--;
                // 清理加载状态
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                // A timeout gets the same rollback as a failure, so a page that never arrived is
                // requested again on the next load-more.
                if (lookPageNum > 1 && Fragment_Home_CreatingDrama.this.lookPageNum == lookPageNum)
                    Fragment_Home_CreatingDrama.this.lookPageNum--;
                // 清理加载状态
                clearLoadingStatus();
            }
        }, false, true, true);
    }

    /**
     * 查询所有标签
     */

    private void network_selectScriptLabelList() {
        // Labels are fetched by GET as plain strings.
        Network_SelectScriptLabelList network_selectScriptList = new Network_SelectScriptLabelList();
        RequestManager.getInstance().requestListDataByGet(getActivity(), network_selectScriptList, String.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // Each string in the data becomes one tag title.
                final List<String> responses = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), String.class);

                // Existing tags are discarded, so the row always mirrors the latest response.
                if (listType == null) {
                    listType = new ArrayList<>();
                } else {
                    listType.clear();
                }

                // The "我创作的" entry is inserted at index 0 only when the response is non-null,
                // ahead of the server labels.
                if (responses != null) {
                    for (int i = 0; i < responses.size(); i++) {
                        SeachAllTitle seachAllTitle = new SeachAllTitle();
                        seachAllTitle.setTitleContent(responses.get(i));

                        listType.add(seachAllTitle);
                    }


                    SeachAllTitle seachAllTitle = new SeachAllTitle();
                    seachAllTitle.setTitleContent("我创作的");

                    listType.add(0, seachAllTitle);
                }

                //  判断是否有默认的
                for (int i = 0; i < listType.size(); i++) {
                    if (listType.get(i).isOnFocus()) {
                        listTypeArray.add(listType.get(i).getTitleContent());
                    }
                }


                // Hands the rebuilt tags to the adapter, which reports positions into this same
                // list.
                adapterTopScriptTitle.setData(listType);
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 查询剧本对话列表
     *
     * @param avatarScriptGameId 游戏ID
     */
    private void network_selectScriptDialogList(long avatarScriptGameId) {
        // Fetches every dialog for the tapped game, to be passed to the Unity start screen.
        Network_SelectScriptDialogAllList network_selectScriptDialog = new Network_SelectScriptDialogAllList();
        // A game id of 0 or less is left off the request.
        if (avatarScriptGameId > 0)
            network_selectScriptDialog.setAvatarScriptGameId(avatarScriptGameId);


        RequestManager.getInstance().requestListDataByGet(getActivity(), network_selectScriptDialog, AvatarScriptTitleDialogDetailResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // Parsed the same way as the script list, by re-serialising the data and reading
                // it as a list.
                final List<AvatarScriptTitleDialogDetailResponse> responses = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), AvatarScriptTitleDialogDetailResponse.class);

                if (avatarAiWorldTaskInstanceDialogResponseArrayList == null)
                    avatarAiWorldTaskInstanceDialogResponseArrayList = new ArrayList<>();
                else {
                    avatarAiWorldTaskInstanceDialogResponseArrayList.clear();
                }

                // The list is refreshed before getPermissions runs, so the launch always carries
                // this game's dialogs.
                if (responses != null)
                    avatarAiWorldTaskInstanceDialogResponseArrayList.addAll(responses);

                // 申请权限
                getPermissions();


            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }


    /**
     * Chooses the storage check by SDK level; whenever access is present and the user is logged
     * in, it builds the same launch data and starts Act_Unity_Start_Script for a result.
     */
    private void getPermissions() {
        // On Android 11 and later, all-files access is checked through isExternalStorageManager
        // rather than a runtime permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                // The first-startup flag is written before the login check, so it is set even when
                // the user is then sent to login.
                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                if (VCApplication.getInstance().isHasLogin()) {


                    // The same launch data is built in four places; a change to it must be
                    // repeated in each of them.
                    BaseIntent_CarryData data = new BaseIntent_CarryData();
                    data.setAddRole(addRole);
                    Entity_User entity_user = VCApplication.getInstance().getUserEntity();
                    if (entity_user != null) {
                        data.setEntityUser(entity_user);
                    }
                    // Game and script ids are added only when positive, and the name only when not
                    // blank.
                    if (avatarScriptGameId > 0)
                        data.setAvatarWorldId(avatarScriptGameId);

                    // Function code 4, position 1 and inlet mark 1 are fixed for this launch,
                    // while the posts type follows modeType, which is 1 after a progress tap.
                    data.setFunctionCode(4);
                    data.setPosition(1);
                    data.setPostsType(modeType);
                    if (avatarScriptId > 0) {
                        data.setScriptId(avatarScriptId);
                    }
                    if (StringUtil.isNotBlank(scriptName)) {
                        data.setSubjectScriptContent(scriptName);
                    }
                    data.setInletMark(1);
                    data.setAvatarScriptTitleDialogDetailResponseList(avatarAiWorldTaskInstanceDialogResponseArrayList);

                    // Started for a result through the host activity rather than this fragment.
                    IntentData.startNewActivityForResult(getActivity(), Act_Unity_Start_Script.class, data);
                } else {
                    // A logged-out user goes to login instead, with the same login type as the
                    // other redirects.
                    BaseIntent_CarryData data = new BaseIntent_CarryData();
                    data.setLoginType(11);
                    IntentData.startNewActivity(getActivity(), Act_Union_Login.class, data);
                }
            } else {
                // 没有授权

                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                // Opens the system all-files access page for this app's package.
                intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                // Request code 0 for the settings screen.
                startActivityForResult(intent, 0);

            }


        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //如果 API level 是大于等于 23(Android 6.0) 时
            //判断是否具有权限；
            if (ActivityCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Request code 200 is the code matched in onRequestPermissionsResult, which then
                // repeats the launch.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);

            } else {
                // Permission already granted, so the launch proceeds without a prompt.
                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                if (VCApplication.getInstance().isHasLogin()) {


                    BaseIntent_CarryData data = new BaseIntent_CarryData();
                    data.setAddRole(addRole);
                    Entity_User entity_user = VCApplication.getInstance().getUserEntity();
                    if (entity_user != null) {
                        data.setEntityUser(entity_user);
                    }
                    if (avatarScriptGameId > 0)
                        data.setAvatarWorldId(avatarScriptGameId);

                    data.setFunctionCode(4);
                    data.setPosition(1);
                    data.setPostsType(modeType);
                    if (avatarScriptId > 0) {
                        data.setScriptId(avatarScriptId);
                    }
                    if (StringUtil.isNotBlank(scriptName)) {
                        data.setSubjectScriptContent(scriptName);
                    }
                    data.setInletMark(1);
                    data.setAvatarScriptTitleDialogDetailResponseList(avatarAiWorldTaskInstanceDialogResponseArrayList);

                    IntentData.startNewActivityForResult(getActivity(), Act_Unity_Start_Script.class, data);
                } else {
                    BaseIntent_CarryData data = new BaseIntent_CarryData();
                    data.setLoginType(11);
                    IntentData.startNewActivity(getActivity(), Act_Union_Login.class, data);
                }

            }
        } else {
            // Below API 23, permissions are granted at install time, so the launch proceeds
            // directly.
            SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
            if (VCApplication.getInstance().isHasLogin()) {


                BaseIntent_CarryData data = new BaseIntent_CarryData();
                data.setAddRole(addRole);
                Entity_User entity_user = VCApplication.getInstance().getUserEntity();
                if (entity_user != null) {
                    data.setEntityUser(entity_user);
                }
                if (avatarScriptGameId > 0)
                    data.setAvatarWorldId(avatarScriptGameId);

                data.setFunctionCode(4);
                data.setPosition(1);
                data.setPostsType(modeType);
                if (avatarScriptId > 0) {
                    data.setScriptId(avatarScriptId);
                }
                if (StringUtil.isNotBlank(scriptName)) {
                    data.setSubjectScriptContent(scriptName);
                }
                data.setInletMark(1);
                data.setAvatarScriptTitleDialogDetailResponseList(avatarAiWorldTaskInstanceDialogResponseArrayList);

                IntentData.startNewActivityForResult(getActivity(), Act_Unity_Start_Script.class, data);
            } else {
                BaseIntent_CarryData data = new BaseIntent_CarryData();
                data.setLoginType(11);
                IntentData.startNewActivity(getActivity(), Act_Union_Login.class, data);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 200, from the storage permission request, is acted on.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 200) {
            // An empty result array, as when the prompt is cancelled, counts as a denial and shows
            // the toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //同意授权；
                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                if (VCApplication.getInstance().isHasLogin()) {


                    BaseIntent_CarryData data = new BaseIntent_CarryData();
                    data.setAddRole(addRole);
                    Entity_User entity_user = VCApplication.getInstance().getUserEntity();
                    if (entity_user != null) {
                        data.setEntityUser(entity_user);
                    }
                    if (avatarScriptGameId > 0)
                        data.setAvatarWorldId(avatarScriptGameId);

                    data.setFunctionCode(4);
                    data.setPosition(1);
                    data.setPostsType(modeType);
                    if (avatarScriptId > 0) {
                        data.setScriptId(avatarScriptId);
                    }
                    if (StringUtil.isNotBlank(scriptName)) {
                        data.setSubjectScriptContent(scriptName);
                    }
                    data.setInletMark(1);
                    data.setAvatarScriptTitleDialogDetailResponseList(avatarAiWorldTaskInstanceDialogResponseArrayList);

                    IntentData.startNewActivityForResult(getActivity(), Act_Unity_Start_Script.class, data);
                } else {
                    BaseIntent_CarryData data = new BaseIntent_CarryData();
                    data.setLoginType(11);
                    IntentData.startNewActivity(getActivity(), Act_Union_Login.class, data);
                }
            } else {
                //拒绝授权
                ToastUtil.toastLongMessage("权限未获取");
            }
        }
    }
}
