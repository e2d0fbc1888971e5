/*
 * Shows a full-screen, paged list of role templates and returns the one the user marks and then
 * confirms. Paging state lives in pageNum: the first load and pull-to-refresh ask for page 1,
 * load-more increments it, and failures roll it back so the same page is requested again. Each
 * successful page is appended to avatarAiWorldRoleTemplateResponseArrayList, which is cleared
 * first when page 1 returns with rows already present. A row tap only marks the item through
 * setOnFocus and stores it in roleTemplateResponse. The listener fires only when
 * dialog_img_release is clicked while a role is marked.
 */
package com.calnonor.app.ui.wordline.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldRoleTemplateResponse;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAiWorldRoleTemplateList;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.wordline.adapter.Adapter_Dialog_WorldLineSelectRole;

import java.util.ArrayList;
import java.util.List;

//选择角色弹窗
public class Dialog_WorldLineSelectRole extends Base_Dialog implements View.OnClickListener {
    /**
     * Receives the confirmed role. It may be null, in which case confirming only closes the
     * dialog.
     */
    private OnItemCloseListener Listener;
    private final Context mCtx;
    private AppCompatImageView dialog_img_release;
    private RecyclerView dialog_worldRoleList;
    private SmartRefreshLayout smart_fragHomepage;
    private Adapter_Dialog_WorldLineSelectRole adapterDialogWorldLineSelectRole;
    /**
     * Accumulates every loaded page in order. The row tap handler indexes it by adapter position,
     * so it must stay in the order the adapter displays.
     */
    private List<AvatarAiWorldRoleTemplateResponse> avatarAiWorldRoleTemplateResponseArrayList = new ArrayList<>();
    /**
     * The page most recently requested or about to be requested, starting at 1. Refresh resets it,
     * load-more raises it, and failed loads lower it again.
     */
    private int pageNum = 1;
    /**
     * The role last tapped, or null until a tap. onClick needs it before it reports anything.
     */
    private AvatarAiWorldRoleTemplateResponse roleTemplateResponse;

    public Dialog_WorldLineSelectRole(Context context, OnItemCloseListener onItemSelectedListener) {
        super(context, R.style.dialog_Translucent);
        mCtx = context;
        Listener = onItemSelectedListener;
    }

    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_world_line_select_role, null));
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics();
        lp.width = d.widthPixels * 1;
        // Unlike the other pickers, this window covers the whole screen: full width and full
        // height.
        lp.height = d.heightPixels * 1;
        dialogWindow.setAttributes(lp);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        smart_fragHomepage = (SmartRefreshLayout) findViewById(R.id.smart_fragHomepage);
        // Sets the refresh header's primary colour and white as its accent colour.
        smart_fragHomepage.setPrimaryColorsId(R.color.color_470783, android.R.color.white);
        dialog_img_release = (AppCompatImageView) findViewById(R.id.dialog_img_release);
        dialog_worldRoleList = (RecyclerView) findViewById(R.id.dialog_worldRoleList);
        adapterDialogWorldLineSelectRole = new Adapter_Dialog_WorldLineSelectRole(mCtx);
        dialog_worldRoleList.setAdapter(adapterDialogWorldLineSelectRole);
    }

    @Override
    protected void initData() {
        initJoinData();
    }

    private void initJoinData() {
        // The listeners are attached before the first request, so pull and load-more gestures are
        // handled from the start.
        smart_fragHomepage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1, which makes the success callback discard the
                // accumulated rows.
                pageNum = 1;
                network_selectAiWorldRoleTemplateList(pageNum);
            }
        });
        smart_fragHomepage.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNum is raised before the request so that the callbacks can tell whether this
                // page is still the latest one asked for.
                pageNum++;
                network_selectAiWorldRoleTemplateList(pageNum);
            }
        });
        network_selectAiWorldRoleTemplateList(pageNum);
    }

    @Override
    protected void initListener() {
        dialog_img_release.setOnClickListener(this);
        adapterDialogWorldLineSelectRole.setSelectedListener(new Adapter_Dialog_WorldLineSelectRole.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int id, Object object, boolean isSelect) {
                AvatarAiWorldRoleTemplateResponse avatarAiWorldRoleTemplateResponse = (AvatarAiWorldRoleTemplateResponse) object;
                // Marking is exclusive. Every row is unfocused, then only the tapped position is
                // focused, and notifyDataSetChanged redraws all rows to show the change.
                if (avatarAiWorldRoleTemplateResponse != null) {
                    if (avatarAiWorldRoleTemplateResponseArrayList != null) {
                        for (int i = 0; i < avatarAiWorldRoleTemplateResponseArrayList.size(); i++) {
                            avatarAiWorldRoleTemplateResponseArrayList.get(i).setOnFocus(false);
                        }
                        // position is used directly as an index into the backing list. If it does
                        // not match that list, get throws.
                        avatarAiWorldRoleTemplateResponseArrayList.get(position).setOnFocus(true);
                        roleTemplateResponse = avatarAiWorldRoleTemplateResponse;
                    }
                    adapterDialogWorldLineSelectRole.notifyDataSetChanged();
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_img_release:
                // Confirming without a marked role keeps the dialog open and shows a "请选择角色"
                // toast. With a role, the listener is called before the dialog closes.
                if (roleTemplateResponse != null) {
                    if (Listener != null) {
                        Listener.selectAction(roleTemplateResponse);
                    }
                    dismiss();
                } else {
                    ToastUtil.toastLongMessage("请选择角色");
                }
                break;
        }
    }

    /**
     * Replaces the listener given to the constructor; null disables reporting.
     */
    public void setVideoListener(OnItemCloseListener onItemClickListener) {
        Listener = onItemClickListener;
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }


    /**
     * 获取角色模板列表
     */
    private void network_selectAiWorldRoleTemplateList(int pageNumTemp) {
        Network_SelectAiWorldRoleTemplateList network_selectAiWorldTwoPlayList = new Network_SelectAiWorldRoleTemplateList();
        network_selectAiWorldTwoPlayList.setPageNum(pageNumTemp);
        // Pages hold 12 items, so page 3 asks the server for items 25 to 36.
        network_selectAiWorldTwoPlayList.setPageSize(12);
        RequestManager.getInstance().requestListDataByGet(mCtx, network_selectAiWorldTwoPlayList, AvatarAiWorldRoleTemplateResponse.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel dataModel, Object responseSupport, String data) {
                        List<AvatarAiWorldRoleTemplateResponse> temp_taskInfo_list = JSON.parseArray(JSON.toJSONString(
                                dataModel.getData()), AvatarAiWorldRoleTemplateResponse.class);
                        // Rows are cleared only for page 1 when some already exist. Later pages
                        // are appended, so page 2 after page 1 gives up to 24 rows.
                        if (avatarAiWorldRoleTemplateResponseArrayList == null) {
                            avatarAiWorldRoleTemplateResponseArrayList = new ArrayList<>();
                        } else if (pageNumTemp <= 1 && avatarAiWorldRoleTemplateResponseArrayList.size() > 0) {
                            avatarAiWorldRoleTemplateResponseArrayList.clear();
                        }
                        if (temp_taskInfo_list != null) {
                            avatarAiWorldRoleTemplateResponseArrayList.addAll(temp_taskInfo_list);
                        }
                        // The adapter gets the whole accumulated list, not just the new page, and
                        // then both loading indicators are stopped.
                        adapterDialogWorldLineSelectRole.setData(avatarAiWorldRoleTemplateResponseArrayList);
                        clearLoadingStatus();
                    }

                    @Override
                    public void onFailure(Response_JsonModel dataModel, Object responseSupport, String data) {
                        // The rollback applies only if no newer request has changed pageNum. For
                        // example, if a load of page 3 fails, pageNum drops back to 2 and the next
                        // load-more asks for 3 again. If a refresh has already reset pageNum to 1,
                        // it is left alone.
                        if (pageNumTemp > 1 && pageNum == pageNumTemp) pageNum = pageNumTemp - 1;
                        clearLoadingStatus();
                    }

                    @Override
                    public void onTimeOut() {
                        if (pageNumTemp > 1 && pageNum == pageNumTemp) pageNum = pageNumTemp - 1;
                        clearLoadingStatus();
                    }
                }, false, true, true);
    }


    /**
     * Both finishRefresh and finishLoadMore are called because the callbacks do not track which
     * gesture started the request.
     */
    private void clearLoadingStatus() {
        if (smart_fragHomepage != null) {
            smart_fragHomepage.finishRefresh();
            smart_fragHomepage.finishLoadMore();
        }
    }


    /**
     * Callback contract for callers. This dialog calls selectAction with the confirmed role.
     */
    public interface OnItemCloseListener {
        void disMiss();

        void selectAction(AvatarAiWorldRoleTemplateResponse avatarAiWorldRoleTemplateResponse);
    }
}
