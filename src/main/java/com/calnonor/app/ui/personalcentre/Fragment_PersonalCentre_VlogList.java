/*
 * Shows one user's vlog posts in a two-column staggered grid and pages through them with
 * load-more. Every load path goes through requestSubjectPostsList: the first data load, becoming
 * visible while still empty, pull-up load-more, and the two page-1 resets. On success it rebuilds
 * or extends totalSubjectPosts, and redrawList then shows either the grid or the empty layout.
 * pageNum is shared by all these paths as the next page to ask for. Tapping an item opens the
 * vertical vlog detail screen and hands it the whole loaded list through a sticky EventBus event.
 */
package com.calnonor.app.ui.personalcentre;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SubjectPostsList_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.callback.OnFunctionListener;
import com.calnonor.app.ui.dialog.Dialog_Release_Posts;
import com.calnonor.app.ui.levelmonitor.RoleLevelMonitor;
import com.calnonor.app.ui.levelmonitor.listener.LevelChanged_Listener;
import com.calnonor.app.ui.piascript.mycenter.adapter.Adapter_My_Vlog_List;
import com.calnonor.app.ui.unity.im.thirdpush.event.VlogEventBean;
import com.calnonor.app.ui.verticalvlog.Act_VerticalVlog_Detail;
import com.calnonor.app.utils.IntentData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Fragment_PersonalCentre_VlogList extends Base_Fragment {


    private long userId;//用户id
    private SmartRefreshLayout smart_personalCentre;
    private RecyclerView rv_fragPersonalCentre_vlogList;
    private LinearLayout layout_fragPersonalCentre_empty;
    private Adapter_My_Vlog_List adapterSubjectPostsItem;

    public Fragment_PersonalCentre_VlogList() {

    }

    /**
     * The values live only in fields, so they exist only on instances built through this
     * constructor; the no-argument constructor leaves userId at 0.
     */
    @SuppressLint("ValidFragment")
    public Fragment_PersonalCentre_VlogList(final long userId, final int switchType, OnFunctionListener onFunctionListener) {
        this.userId = userId;
        this.vlogSwitchType = switchType;
        this.listener = onFunctionListener;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Fetches only while nothing is loaded yet, so returning to this page does not reload a
        // filled list; it asks for whatever pageNum currently holds.
        if (isVisibleToUser) {
            if (totalSubjectPosts == null || totalSubjectPosts.size() <= 0) {
                requestSubjectPostsList();//更新帖子列表
            }
        }
    }


    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflated with no parent, so the root view's layout_ attributes are not resolved against
        // the container.
        return inflater.inflate(R.layout.frag_personal_centre_vloglist, null);
    }

    @Override
    protected void initView(View view) {
        smart_personalCentre = (SmartRefreshLayout) view.findViewById(R.id.smart_personalCentre);
        smart_personalCentre.setPrimaryColorsId(R.color.color_470783, android.R.color.white);
        // Pull-down refresh is off; page-1 reloads come only from refreshPageData and
        // onRefreshPosts, and the user can only pull up for the next page.
        smart_personalCentre.setEnableRefresh(false);
        smart_personalCentre.setEnableLoadMore(true);
        rv_fragPersonalCentre_vlogList = (RecyclerView) view.findViewById(R.id.rv_fragPersonalCentre_vlogList);
        layout_fragPersonalCentre_empty = (LinearLayout) view.findViewById(R.id.layout_fragPersonalCentre_empty);
        // The empty layout stays hidden until a page-1 response or a non-empty page is drawn by
        // redrawList.
        layout_fragPersonalCentre_empty.setVisibility(View.GONE);//隐藏无帖子item
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv_fragPersonalCentre_vlogList.setLayoutManager(manager);
        adapterSubjectPostsItem = new Adapter_My_Vlog_List(getActivity());//创建实例
        rv_fragPersonalCentre_vlogList.setAdapter(adapterSubjectPostsItem);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initData(View view) {
        // Initial load; requestSubjectPostsList uses the current pageNum, which starts at 1.
        requestSubjectPostsList();//请求列表
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initListener(View view) {
        smart_personalCentre.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Requests pageNum, which only a non-empty response advances, so after an empty or
                // failed page this asks for the same page again.
                requestSubjectPostsList();
            }
        });

        adapterSubjectPostsItem.setSelectedListener(new Adapter_My_Vlog_List.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object obj, boolean isOnFocus) {
                // The detail screen gets the tapped vlog, its position and a user entity carrying
                // only this fragment's userId.
                Entity_User entityUser = new Entity_User();
                Entity_Vlog entity_vlog = (Entity_Vlog) obj;
                entityUser.setUserId(userId);
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                carryData.setPosition(position);
                carryData.setEntity_vlog(entity_vlog);
                carryData.setPostsType(20);
                carryData.setWakeupInputBox(true);
                carryData.setVlogListType(true);
                carryData.setEntityUser(entityUser);
                IntentData.startNewActivityForResult(getActivity(), Act_VerticalVlog_Detail.class, carryData, 4001);

                //post传递vlog列表数据
                VlogEventBean vlogEventBean = new VlogEventBean();
                // Posted sticky so the detail activity, started just above, still receives the
                // latest list when it subscribes after this call returns.
                vlogEventBean.setTotalSubjectPosts(totalSubjectPosts);
                EventBus.getDefault().postSticky(vlogEventBean);
                return false;
            }
        });
    }

    /**
     * Resetting to 1 makes the response clear the list before adding the fresh first page.
     */
    public void refreshPageData() {
        pageNum = 1;
        requestSubjectPostsList();//刷新列表
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 发布vlog-刷新列表
     */
    public void onRefreshPosts(final Entity_Vlog posts) {
        LogManager.i("发布角色说刷新帖子列表" + "\n" + JSON.toJSONString(posts));
        // Reloads from the first page so the newly published post shows up at the top of the
        // fetched data.
        pageNum = 1;//第一页数据
        requestSubjectPostsList();
        // The level check runs only for a non-null post; of its three outcomes only expUp shows
        // the release dialog, while levelUp and noChanged do nothing.
        if (posts != null) {
            RoleLevelMonitor.getInstance().check(getContext(),
                    posts.getUserOfPersonProficiencyResponse(), posts.getReApValue(),
                    new LevelChanged_Listener() {
                        @Override
                        public void levelUp() {

                        }

                        @Override
                        public void expUp() {
                            Dialog_Release_Posts dialog_release_posts = new Dialog_Release_Posts(getActivity(), posts);
                            dialog_release_posts.show();
                        }

                        @Override
                        public void noChanged() {

                        }
                    });
        }
    }

    /**
     * 重绘界面
     */
    private void redrawList() {
        // For an empty or null list the adapter is not given the empty data, so it keeps its
        // previous items while the grid is hidden.
        if (totalSubjectPosts != null && totalSubjectPosts.size() > 0) {
            adapterSubjectPostsItem.setData(totalSubjectPosts);
            rv_fragPersonalCentre_vlogList.setVisibility(View.VISIBLE);
            layout_fragPersonalCentre_empty.setVisibility(View.GONE);
        } else {
            rv_fragPersonalCentre_vlogList.setVisibility(View.GONE);
            layout_fragPersonalCentre_empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Next page to request; starts at 1 and moves to requested page + 1 only after a page with
     * items arrives.
     */
    private int pageNum = 1;//页数
    /**
     * Null until the first successful response; cleared on each page-1 response and appended to on
     * later pages.
     */
    private List<Entity_Vlog> totalSubjectPosts;//帖子集合
    private int vlogSwitchType = 0;
    private OnFunctionListener listener = null;

    /**
     * 请求帖子列表
     */
    private void requestSubjectPostsList() {
        Network_SubjectPostsList_Request request = new Network_SubjectPostsList_Request();
        request.setPageNum(pageNum);
        // Captured so the response is handled as the page actually requested, even if pageNum is
        // changed by a reset before it returns.
        final int requestPageNum = pageNum;
        request.setUserId(userId);
        request.setOrderType(20);
        RequestManager.getInstance().requestListDataByPost(getContext(), request, Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // Both loading indicators stop first, whatever the response holds.
                clearLoadingStatus();
                if (totalSubjectPosts == null) {
                    totalSubjectPosts = new ArrayList<>();
                } else {
                    // Only a page-1 response clears the list; later pages keep what is loaded and
                    // append to it.
                    if (requestPageNum <= 1) {
                        totalSubjectPosts.clear();
                    }
                }
                // Drawing right after the clear means a page 1 that returns no items ends on the
                // empty layout.
                if (requestPageNum <= 1) {
                    redrawList();
                }
                if (responseJsonModel != null) {
                    // With null data the method returns after the clear above, leaving pageNum
                    // unchanged.
                    if (responseJsonModel.getData() == null) {
                        return;
                    }
                    // Round-trips the generic data through JSON text to turn it into a typed
                    // Entity_Vlog list.
                    List<Entity_Vlog> subjectPosts = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_Vlog.class);
                    if (subjectPosts != null && subjectPosts.size() > 0) {
                        // Example: page 2 returns 10 items, pageNum becomes 3 and the list grows
                        // by 10; if page 2 returns none, pageNum stays 2 and the grid is not
                        // redrawn.
                        pageNum = requestPageNum + 1;
                        totalSubjectPosts.addAll(subjectPosts);
                        redrawList();
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // Failure keeps the list and pageNum as they were, so the next load-more retries
                // the same page.
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                clearLoadingStatus();
            }
        }, false, true, true);
    }


    public void turnNextPageData() {

    }

    /**
     * Both indicators are ended because the same callback serves the initial load and load-more;
     * the null check covers a response that arrives while the layout field is still unset.
     */
    private void clearLoadingStatus() {
        if (smart_personalCentre != null) {
            smart_personalCentre.finishRefresh();
            smart_personalCentre.finishLoadMore();
        }
    }


}
