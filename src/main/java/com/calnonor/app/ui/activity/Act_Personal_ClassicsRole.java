/*
 * Shows the logged-in user's proficiency entries for classic roles as a paged list, optionally
 * filtered by one IP chosen in a dialog. initData creates the lists and makes the first request.
 * Choosing an IP and pull-to-refresh set pageNum back to 1 before requesting, while load-more
 * requests with the current pageNum. postPersonProficiency sends the user id, an optional IP id,
 * the page number and a page size of 10. On success it replaces or extends personModelLevelList
 * and hands it to redrawClassicsRolesList, which switches between the list and the empty mascot
 * layout.
 */
package com.calnonor.app.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_IP;
import com.calnonor.app.datamodel.Entity_PersonModelProficiency;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_ReadPersonProficiency_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.adapter.Adapter_ClassicsRole_RoleList;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.dialog.Dialog_Conversation;
import com.calnonor.app.ui.view.Decoration_SpaceItem;
import com.calnonor.app.ui.view.View_TitleBar;
import com.calnonor.app.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 个人中心-->经典角色
 */
public class Act_Personal_ClassicsRole extends Base_Activity {


    private List<Entity_IP> ipList;  // IP 数据列表

    private View_TitleBar titleBar_classicsRoles;  // 标题栏
    private AppCompatTextView rv_classicsRoles_ipList;  // 类型选择按钮
    private SmartRefreshLayout smart_classicsRoles_refresh;  // 经典列表刷新控件
    private RecyclerView rv_classicsRoles_personModels;  // 经典角色列表
    private LinearLayout ll_classicsRoles_mascot;  // 经典角色为空布局吉祥物

    /**
     * Accumulates pages: it is cleared when a response arrives while pageNum is 1 or less,
     * appended to after every later page, and passed whole to the adapter each time.
     */
    private List<Entity_PersonModelProficiency> personModelLevelList;  // 列表展示数据
    private Adapter_ClassicsRole_RoleList adapter_classicsRole_roleList;  // 经典角色列表适配器

    /**
     * Next page to request. It starts at 1 and is set back to 1 by refresh and by IP selection. It
     * advances only after a success that parsed a list, so a failed or timed-out load-more asks
     * for the same page again.
     */
    private int pageNum = 1;  // 页码
    /**
     * null means no IP filter, and the button keeps its initial text; it is set only from the
     * dialog callback with a non-null selection.
     */
    private Entity_IP checkedIp = null;  // 选中对象

    @Override
    protected int getLayoutId() {
        return R.layout.act_personal_classics_role;
    }

    @Override
    protected void getCurrentIntent() {

    }

    @Override
    protected void initView() {
        // 标题栏
        titleBar_classicsRoles = findViewById(R.id.titleBar_classicsRoles);

        // IP类型选择按钮
        rv_classicsRoles_ipList = findViewById(R.id.tv_interaction_ipList);

        // 角色列表刷新控件
        smart_classicsRoles_refresh = findViewById(R.id.smart_classicsRoles_refresh);

        // 角色列表
        rv_classicsRoles_personModels = findViewById(R.id.rv_classicsRoles_personModels);
        // The adapter is created empty here and receives the whole list through setData on every
        // redraw.
        adapter_classicsRole_roleList = new Adapter_ClassicsRole_RoleList(getContext());
        rv_classicsRoles_personModels.setAdapter(adapter_classicsRole_roleList);

        // 列表刷新控件颜色
        smart_classicsRoles_refresh.setPrimaryColorsId(R.color.color_470783, R.color.color_f4f8fb);

        // RecyclerView 局部 Item 间距设置
        rv_classicsRoles_personModels.addItemDecoration(new Decoration_SpaceItem(DisplayUtil.dip2px(getContext(), 16.0F), DisplayUtil.dip2px(getContext(), 8.0F)));

        // 经典角色为空布局吉祥物
        ll_classicsRoles_mascot = findViewById(R.id.ll_classicsRoles_mascot);

        // 初始化
        rv_classicsRoles_ipList.setText("全部IP");
    }

    @Override
    protected void initData() {
        // These guards make a repeated initData keep existing lists instead of replacing them.
        if (ipList == null) {
            ipList = new ArrayList<>();
        }
        if (personModelLevelList == null) {
            personModelLevelList = new ArrayList<>();
        }

        // 请求经典角色数据
        postPersonProficiency();
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    protected void initListener() {
        // 关闭当前页
        titleBar_classicsRoles.setGoBackBtnListener(this::finish);

        // IP选择监听
        rv_classicsRoles_ipList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog receives the current IP id, or 0 when nothing has been chosen yet.
                new Dialog_Conversation(getContext(), (checkedIp != null) ? checkedIp.getIpId() : 0).setSelectedCallback(new Dialog_Conversation.OnSelectCompletedCallback() {
                    @Override
                    public void onCompleted(Object ipList, long ipIds) {
                        // The callback's first argument is cast to a single Entity_IP. A null
                        // selection leaves the filter, the label and the list unchanged.
                        Entity_IP checkedStyles = (Entity_IP) ipList;
                        LogManager.d("当前选择IP : \n" + JSON.toJSONString(checkedStyles));
                        if (checkedStyles != null) {
                            checkedIp = checkedStyles;
                            rv_classicsRoles_ipList.setText(checkedIp.getIpName());
                            rv_classicsRoles_ipList.setTextColor(Color.parseColor("#272E36"));

                            // 重制页码
                            pageNum = 1;

                            // 请求数据
                            postPersonProficiency();
                        }
                    }
                }).show();
            }
        });

        // 刷新监听
        smart_classicsRoles_refresh.setOnRefreshListener(refreshLayout -> {
            // 重制页码
            pageNum = 1;

            // 请求数据
            postPersonProficiency();
        });

        // 加载监听
        smart_classicsRoles_refresh.setOnLoadMoreListener(refreshLayout -> postPersonProficiency());
    }

    /**
     * 功能: 停止刷新/加载动画
     */
    private void stopSmartLoading() {
        // Both animations are stopped because the same request serves refresh, load-more and IP
        // changes, and the callbacks do not know which of them started it.
        if (smart_classicsRoles_refresh != null) {
            smart_classicsRoles_refresh.finishRefresh();
            smart_classicsRoles_refresh.finishLoadMore();
        }
    }

    /**
     * 功能: 请求经典角色数据
     */
    private void postPersonProficiency() {
        Network_ReadPersonProficiency_Request request = new Network_ReadPersonProficiency_Request();
        // The user id is sent as null when the application holds no user entity.
        request.setUserId((VCApplication.getInstance().getUserEntity() != null) ? VCApplication.getInstance().getUserEntity().getUserId() : null);

        // The IP id is set only for a selected IP with a positive id; otherwise the field is left
        // unset on the request.
        if (checkedIp != null && checkedIp.getIpId() > 0) {
            request.setIpId((checkedIp != null) ? checkedIp.getIpId() : null);
        }
        // For example, the first load sends page 1, a success moves pageNum to 2, and the next
        // load-more sends page 2.
        request.setPageNum(pageNum);
        request.setPageSize(10);
        // All three callbacks stop the refresh and load-more animations first; only onSuccess
        // changes the list.
        RequestManager.getInstance().requestListDataByPost(getContext(), request, Entity_PersonModelProficiency.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                stopSmartLoading();
                if (personModelLevelList == null) {
                    personModelLevelList = new ArrayList<>();
                }

                // 清空旧数据
                if (pageNum <= 1) {
                    personModelLevelList.clear();
                }
                if (responseJsonModel != null && responseJsonModel.getData() != null) {
                    // The data is serialized back to JSON and parsed as
                    // Entity_PersonModelProficiency, whatever object type RequestManager produced
                    // for it.
                    List<Entity_PersonModelProficiency> entityList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_PersonModelProficiency.class);
                    if (entityList != null) {
                        personModelLevelList.addAll(entityList);
                        redrawClassicsRolesList(personModelLevelList);
                        // This runs whenever parsing returns a list, even an empty one, so a
                        // page-1 success sets pageNum to 2 for the next load-more.
                        pageNum++;
                    }
                } else {
                    // With no data, the current list is redrawn as it stands, already emptied when
                    // pageNum is 1, so a refresh with no results shows the mascot.
                    redrawClassicsRolesList(personModelLevelList);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // Failure and timeout leave the list and pageNum as they were.
                stopSmartLoading();
            }

            @Override
            public void onTimeOut() {
                stopSmartLoading();
            }
        }, true, true, true);
    }

    /**
     * 功能: 重新加载经典角色列表数据
     */
    private void redrawClassicsRolesList(List<Entity_PersonModelProficiency> entityList) {
        // A null or empty list shows the mascot layout and hides the RecyclerView; any rows do the
        // opposite.
        if (entityList != null && entityList.size() > 0) {
            ll_classicsRoles_mascot.setVisibility(View.GONE);
            rv_classicsRoles_personModels.setVisibility(View.VISIBLE);
        } else {
            ll_classicsRoles_mascot.setVisibility(View.VISIBLE);
            rv_classicsRoles_personModels.setVisibility(View.GONE);
        }
        // The same personModelLevelList reference is passed on every redraw.
        adapter_classicsRole_roleList.setData(entityList);
    }
}
