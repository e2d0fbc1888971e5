/*
 * Drop-down filter popup that loads IP entries from the server 50 per page, lists them with
 * Adapter_Filter_ListData and lets the user toggle them. setData supplies a preselection. After
 * each response, redrawIPList marks rows whose name is preselected unless the user has already
 * switched that name, which mToggledIpNames records. pageNum is shared by the refresh and
 * load-more listeners and the viewDataSuccess and viewDataFailure callbacks: page 1 replaces the
 * list and later pages append to it. The first request is sent from the constructor; reset and
 * confirm report to OnConfirmClickListener.
 */
package com.calnonor.app.apptwo.custom.filter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Menu_Add_IP;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.presenter.IPresenterImpl;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.view.IView;
import com.calnonor.app.system.LogManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TopIPFilterDialog extends PopupWindow implements IView {
    private final Activity context;
    /**
     * Built with this popup as its view, so responses come back through viewDataSuccess and
     * viewDataFailure.
     */
    private final IPresenterImpl iPresenter;
    private SmartRefreshLayout swipeRefreshLayout;
    private RecyclerView mListView;
    private RelativeLayout tvReset;
    private RelativeLayout tvConfirm;
    private Adapter_Filter_ListData adapter;
    private RelativeLayout alpha_hide;
    /**
     * Number of the most recently requested page, starting at 1.
     */
    private int pageNum = 1;
    /**
     * All rows loaded so far across pages; the adapter holds the same bean objects, so flags set
     * on them show after a redraw.
     */
    private List<Entity_Menu_Add_IP.DataBean> writeIpEntities;
    /**
     * Preselected entries; only their ipName values are compared with the loaded rows.
     */
    private List<Entity_Menu_Add_IP.DataBean> mSelectData = new ArrayList<>();
    /**
     * ipNames whose flag the user switched away from the preselection (an odd number of taps, or
     * reset); preselected ones among them are not marked again on later page loads.
     */
    private final Set<String> mToggledIpNames = new HashSet<>();

    public TopIPFilterDialog(Activity context) {
        this.context = context;
        iPresenter = new IPresenterImpl(this);
        initPop();
    }

    public void setData(List<Entity_Menu_Add_IP.DataBean> selectList) {
        // A new preselection starts without any recorded user switches.
        mToggledIpNames.clear();
        if (selectList != null && selectList.size() > 0) {
            // Keeps the caller's list itself, not a copy.
            mSelectData = selectList;
        } else {
            mSelectData.clear();
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        //适配 android 7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On Android 7.0 and later the height becomes the space from the anchor's bottom to
            // the bottom of the visible display, e.g. 1920 − 300 = 1620 px, instead of
            // MATCH_PARENT.
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            Activity context1 = (Activity) anchor.getContext();
            Rect screenFrame = new Rect();
            context1.getWindow().getDecorView().getWindowVisibleDisplayFrame(screenFrame);
            setHeight(screenFrame.height() - visibleFrame.bottom);
        }
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            // On Android 7.0 exactly, the popup is also placed explicitly at the anchor's window y
            // plus its height, e.g. 200 + 100 = 300.
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1] + anchor.getHeight());
        }
        super.showAsDropDown(anchor);
    }

    private void initPop() {
        // Inflated with a null root because the popup has no parent view to supply layout params.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.dialog_top_notify_layout, null);
        setContentView(view);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        // Focusable plus outside-touchable, together with the background drawable set next, lets a
        // touch outside the popup dismiss it.
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        //设置动画
        this.setAnimationStyle(R.style.top_notify_dialog_style);

        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        // The views must be found before initJoinData, which configures the refresh layout and
        // sends the first page request.
        swipeRefreshLayout = view.findViewById(R.id.refreshLayout);
        mListView = view.findViewById(R.id.top_recycleView);
        tvReset = view.findViewById(R.id.filter_Reset);
        tvConfirm = view.findViewById(R.id.filter_OK);
        alpha_hide = view.findViewById(R.id.alpha_hide);
        adapter = new Adapter_Filter_ListData(context);
        mListView.setAdapter(adapter);
        initJoinData();

        adapter.setFlowOnClickListener(new Adapter_Filter_ListData.FlowOnClickListener() {
            @Override
            public void onClick(int position) {
                // The set is toggled by name: remove returns false for a name not yet present,
                // which is then added. A name tapped an odd number of times stays in the set;
                // tapped twice, it is added and then removed.
                if (writeIpEntities != null && position >= 0 && position < writeIpEntities.size()) {
                    String ipName = writeIpEntities.get(position).getIpName();
                    if (!mToggledIpNames.remove(ipName)) {
                        mToggledIpNames.add(ipName);
                    }
                }
                // Positions match writeIpEntities because the adapter was filled from that list in
                // the same order.
                adapter.changeSp(position);
                adapter.notifyDataSetChanged();
            }
        });

        tvReset.setOnClickListener(new View.OnClickListener() { //清除按钮
            @Override
            public void onClick(View view) {
                // After clearing every flag, each preselected name is recorded as switched, so
                // later page loads do not mark them again.
                adapter.qxChangeAllSp();
                mToggledIpNames.clear();
                for (int i = 0; i < mSelectData.size(); i++) {
                    mToggledIpNames.add(mSelectData.get(i).getIpName());
                }
                if (onConfirmClickListener != null) {
                    //取消选中数据
                    onConfirmClickListener.onTvResetClick();
                }
                adapter.notifyDataSetChanged();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // getSpSelectedData always returns a list, so the listener is called even when the
                // list is empty.
                List<Entity_Menu_Add_IP.DataBean> list = adapter.getSpSelectedData();
                if (list != null || list.size() > 0) {
                    if (onConfirmClickListener != null) {
                        onConfirmClickListener.onConfirmClick(list);
                    }
                }
            }
        });

        // Tapping the dimmed area closes the popup without reporting anything.
        alpha_hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();

                }
            }
        });
    }


    private void initJoinData() {
        swipeRefreshLayout.setPrimaryColorsId(R.color.theme_color, android.R.color.white);
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh goes back to page 1; viewDataSuccess then drops the old rows before
                // adding the new ones.
                pageNum = 1;
                requestIPData(pageNum);
            }
        });
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // pageNum is raised before the request and is rolled back in viewDataFailure if
                // the request fails.
                pageNum++;
                requestIPData(pageNum);
            }
        });
        requestIPData(pageNum);
    }

    /**
     * Sends the page number and a page size of 50 as JSON; the response is parsed into
     * Entity_Menu_Add_IP.
     */
    private void requestIPData(int goalPageNum) {
        //请求数据
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", goalPageNum);
        map.put("pageSize", 50);
        iPresenter.postPresenterData(context, "/open/v1.1.0/ip/findIpList", new JSONObject(map), Entity_Menu_Add_IP.class);
    }


    /**
     * Hands the accumulated rows to the adapter, then applies the preselection to the shared
     * beans. Example: with preselection [A], a user who unchecked A has A in mToggledIpNames, so
     * loading page 2 leaves A unchecked. A row with a null ipName would throw at equals.
     */
    private void redrawIPList() {
        if (writeIpEntities == null) {
            writeIpEntities = new ArrayList<>();
        }
        adapter.setDatas(writeIpEntities);
        if (writeIpEntities != null && writeIpEntities.size() > 0) {

            if (!mSelectData.isEmpty()) {
                // Logs only the first preselected name.
                LogManager.i("选中的IP" + mSelectData.get(0).getIpName());
            }
            for (int i = 0; i < writeIpEntities.size(); i++) {
                String ipName = writeIpEntities.get(i).getIpName();
                for (int i1 = 0; i1 < mSelectData.size(); i1++) {
                    if (ipName.equals(mSelectData.get(i1).getIpName()) && !mToggledIpNames.contains(ipName)) {
                        writeIpEntities.get(i).setSelected(true);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void viewDataSuccess(Object entityData) {
        // Responses of any other type are ignored.
        if (entityData instanceof Entity_Menu_Add_IP) {
            Entity_Menu_Add_IP entity_menu_add_ip = (Entity_Menu_Add_IP) entityData;
            // The first response creates the list. A response to page 1 or lower replaces the
            // rows, and later pages append.
            if (writeIpEntities == null) {
                writeIpEntities = new ArrayList<>();
            } else if (pageNum <= 1) {
                if (writeIpEntities.size() > 0) {
                    writeIpEntities.clear();
                }
            }
            // A null or empty page adds nothing.
            if (entity_menu_add_ip.getData() != null && entity_menu_add_ip.getData().size() > 0) {
                writeIpEntities.addAll(entity_menu_add_ip.getData());
            }
            // Any page, empty or not, ends refresh and load-more; on an empty page the rows
            // already loaded stay.
            swipeRefreshLayout.finishRefresh();
            swipeRefreshLayout.finishLoadMore();
            //重新修改IP列表
            redrawIPList();
        }
    }

    @Override
    public void viewDataFailure(String errorData) {
        // A failed request stops both indicators, steps a raised page number back, and leaves the
        // list as it was.
        if (pageNum > 1) {
            pageNum--;
        }
        swipeRefreshLayout.finishRefresh();
        swipeRefreshLayout.finishLoadMore();
    }

    public interface OnConfirmClickListener {
        void onTvResetClick();

        void onConfirmClick(List<Entity_Menu_Add_IP.DataBean> selectedList);

        void onSelectStstus(boolean flag);
    }

    /**
     * Optional; while null, reset and confirm only change the popup's own state.
     */
    private OnConfirmClickListener onConfirmClickListener;

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }


}
