/*
 * Shows a bottom-anchored dialog listing roles in a five-column grid, optionally filtered by an IP
 * id, with pull-to-refresh and load-more paging of 25 rows per page. The pageNum field holds the
 * last requested page. A refresh resets it to 1, a load-more increments it, and a failed or
 * timed-out page above 1 rolls it back. A successful response replaces roleList on page 1 and
 * appends to it on later pages, then redraws the adapter and stops the loading indicators. Taps on
 * a role or on the IP label go to the registered callback, and dialogRoleRefresh switches the
 * filter and reloads from page 1 while the dialog stays open.
 */
package com.calnonor.app.ui.rankinglist.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Ran_King_RoleList;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectRoleList_Request;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.rankinglist.adapter.Adapter_Dialog_Ran_King_RoleList;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Ran_King_RoleList extends Base_Dialog implements View.OnClickListener {

    private final Context mCtx;
    private Adapter_Dialog_Ran_King_RoleList adapter_dialog_ran_king_roleList;
    private RecyclerView rv_posts_IPList;
    private OnSelectCompletedCallback callback;
    private Button btn_dialog_cancel;
    /**
     * Starts empty and accumulates pages; the same instance is passed to the adapter on every
     * redraw.
     */
    private List<Entity_Ran_King_RoleList> roleList=new ArrayList<>();
    private AppCompatImageView img_back_grey;
    /**
     * Filter id. Only values above 0 are sent with the request, so 0 requests roles without an IP
     * filter.
     */
    private long ipId;
    /**
     * Last page requested. The network callbacks compare it with their own page to tell whether a
     * newer request has moved it.
     */
    private int pageNum = 1;
    private AppCompatTextView tv_ip_name;
    private SmartRefreshLayout swipeRefreshLayout;
    private String IpName;

    public Dialog_Ran_King_RoleList(@NonNull Context context, long ipId) {
        super(context, R.style.dialog_Translucent);
        this.mCtx = context;
        this.ipId=ipId;
    }

    @Override protected void setContentLayout() {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_addlist_look_role, null);
        setContentView(view);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        final WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics display = mCtx.getResources().getDisplayMetrics();
        final double widthPixels = display.widthPixels;
        final double heightPixels = display.heightPixels;
        lp.width = (int) (widthPixels * 1);
        // Full display width and 80% of its height, truncated to int; a 1080 x 2340 display gives
        // 1080 x 1872.
        lp.height = (int) (heightPixels * 0.8);
        window.setAttributes(lp);
        this.setCancelable(true);
    }

    @Override protected void initView() {
        swipeRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        rv_posts_IPList = (RecyclerView) findViewById(R.id.rv_posts_IPList);
        btn_dialog_cancel=(Button)findViewById(R.id.btn_dialog_cancel);
        tv_ip_name=(AppCompatTextView)findViewById(R.id.tv_ip_name);
        img_back_grey=(AppCompatImageView)findViewById(R.id.img_back_grey);
        swipeRefreshLayout.setPrimaryColorsId(R.color.color_470783, R.color.white);
        GridLayoutManager layoutManager = new GridLayoutManager(mCtx, 5);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_posts_IPList.setLayoutManager(layoutManager);
        adapter_dialog_ran_king_roleList = new Adapter_Dialog_Ran_King_RoleList(mCtx);
        rv_posts_IPList.setAdapter(adapter_dialog_ran_king_roleList);
    }

    /**
     * Registers the paging listeners, then loads the first page using pageNum's initial value of
     * 1.
     */
    @Override protected void initData() {
        initJoinData();
    }

    private void initJoinData() {
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1, and its success callback clears roleList before
                // adding the response.
                pageNum = 1;
                requestRoleList(ipId,pageNum);
            }
        });

        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The field is incremented before the request so the callbacks can recognise this
                // page; a failure decrements it again.
                pageNum++;
                requestRoleList(ipId,pageNum);
            }
        });
        requestRoleList(ipId,pageNum);
    }


    /**
     * Switches the filter while the dialog stays open and reloads page 1. It writes to tv_ip_name,
     * so initView must already have run. Rows already shown stay until the response replaces them.
     */
    public void dialogRoleRefresh(long ipId,String IpName){
        this.ipId=ipId;
        this.IpName=IpName;
        tv_ip_name.setText(IpName);
        pageNum = 1;
        requestRoleList(ipId,pageNum);
    }


    /**
     * Dereferences views and the adapter from initView, so it must run after it.
     */
    @Override protected void initListener() {
        btn_dialog_cancel.setOnClickListener(this);
        tv_ip_name.setOnClickListener(this);
        img_back_grey.setOnClickListener(this);
        adapter_dialog_ran_king_roleList.setSelectedListener(new Adapter_Dialog_Ran_King_RoleList.IpOnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int pos, boolean isCancel, Object extra) {
                // Reports the role with the current filter id. Unlike the close controls, it
                // leaves the dialog open.
                Entity_Ran_King_RoleList musicListBean = (Entity_Ran_King_RoleList) extra;
                if (callback!=null){
                    callback.onCompleted(musicListBean,ipId);
                }
                return false;
            }
        });
    }

    @Override public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_dialog_cancel) {
            dismiss();
        }else if (viewId == R.id.img_back_grey){
            dismiss();
        }else if (viewId == R.id.tv_ip_name){
            if (callback!=null){
                callback.onCompletedIp();
            }
        }
    }


    /**
     * Returns this for chaining. Without a callback, role taps and label taps are ignored.
     */
    public Dialog_Ran_King_RoleList setSelectedCallback(
            OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    public interface OnSelectCompletedCallback {
        void onCompleted(Object obj,long ipId);

        /**
         * 切换IP
         */
        void onCompletedIp();


    }


    /**
     * 角色贡献榜
     */
    private void redrawContribution() {
        // An empty list clears the adapter's previous rows. Loading indicators are
        // cleared either way.
        if (roleList != null) {
            adapter_dialog_ran_king_roleList.setData(roleList);
        }

        // 清空刷新状态
        clearLoadingStatus();
    }

    /**
     * Stops both indicators whichever one started the request. The null check covers a call made
     * before initView.
     */
    private void clearLoadingStatus() {
        if (null != swipeRefreshLayout) {
            swipeRefreshLayout.finishRefresh();
            swipeRefreshLayout.finishLoadMore();
        }
    }

    private void requestRoleList(long ipId,int pageNum) {
        // The page comes from the argument, which the callbacks below capture, so each callback
        // knows the page of its own request.
        Network_SelectRoleList_Request request = new Network_SelectRoleList_Request();
        request.setPageNum(pageNum);
        request.setPageSize(25);
        // An id of 0 or less is left off the request, so no filter is applied.
        if (ipId>0){
            request.setIpId(ipId);
        }

        RequestManager
                .getInstance()
                .requestListDataByGet(mCtx, request, Entity_Ran_King_RoleList.class,
                        new RequestManager.IResponseResultCallBack() {
                            @Override
                            public void onSuccess(Response_JsonModel response, Object extra,
                                    String msg) {
                                List<Entity_Ran_King_RoleList> data = JSON.parseArray(
                                        JSON.toJSONString(response.getData()),
                                        Entity_Ran_King_RoleList.class);


                                // Page 1 replaces the accumulated rows and later pages append.
                                // Example: after pages 1 and 2 there are 50 rows. A refresh
                                // response of 25 rows then leaves 25, while a page 3 response of
                                // 10 rows would make 60.
                                if (null == roleList) {
                                    roleList = new ArrayList<>();
                                } else if (pageNum <= 1 && roleList.size() > 0) {
                                    roleList.clear();
                                }

                                // A null or empty page adds nothing, but the adapter is still
                                // redrawn and the indicators stopped.
                                if ((null != data) && (data.size() > 0)) {
                                    roleList.addAll(data);
                                }

                                redrawContribution();
                            }

                            @Override
                            public void onFailure(Response_JsonModel response, Object extra,
                                    String msg) {

                                // Unqualified pageNum is this request's page and the qualified one
                                // is the field. The field is rolled back only while it still
                                // equals this page, so a refresh or a later load that moved it is
                                // left alone. Example: a load-more of page 3 fails with the field
                                // at 3, the field becomes 2, and the next load-more asks for page
                                // 3 again.
                                if (pageNum > 1 && Dialog_Ran_King_RoleList.this.pageNum == pageNum) Dialog_Ran_King_RoleList.this.pageNum = pageNum - 1;
                                clearLoadingStatus();

                            }

                            @Override
                            public void onTimeOut() {
                                // A time-out is handled the same way as a failure, so the page can
                                // be requested again.
                                if (pageNum > 1 && Dialog_Ran_King_RoleList.this.pageNum == pageNum) Dialog_Ran_King_RoleList.this.pageNum = pageNum - 1;
                                clearLoadingStatus();
                            }
                        },
                        true, true, true);
    }
}
