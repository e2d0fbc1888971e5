/*
 * Shows a bottom dialog that pages through hall background entries fetched from the server and
 * lets the user pick one to hand back through a callback. Pull-to-refresh resets the page counter
 * to 1 and load-more raises it by one. Both then call network_selectPosterList, whose success
 * handler clears the shared houseBackgroundLists for page 1 and otherwise appends, then gives the
 * list to the adapter. Tapping an item clears every focus flag, marks that item and stores it in
 * word_placesBean. The confirm image passes the stored item to the callback and closes the dialog,
 * or shows a toast if nothing has been picked.
 */
package com.calnonor.app.ui.gameplay.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_HouseBackgroundList;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectPosterList;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.gameplay.adapter.Adapter_Dialog_Guard_Screen;

import java.util.ArrayList;
import java.util.List;

/**
 * 厅背景选择
 */
public class Dialog_MapGuard_Background extends Base_Dialog implements View.OnClickListener {
    /**
     * 全局 UI
     */
    private final Context mCtx;

    /**
     * 回调
     */
    public interface OnSelectCompletedCallback {
        /**
         * 选择完成
         */
        void onCompleted(Entity_HouseBackgroundList houseBackground);
    }

    /**
     * May be null; onClick checks it before calling and still dismisses the dialog when it is
     * null.
     */
    private final OnSelectCompletedCallback Listener;

    private SmartRefreshLayout smart_fragHomepage;

    private AppCompatImageView img_start_clickBg;

    private RecyclerView dialog_rec_guard_Screen;
    private Adapter_Dialog_Guard_Screen adapterDialogGuardScreen;

    /**
     * Holds every page loaded so far, in server order, so adapter positions match indexes here;
     * item clicks index into it directly.
     */
    private List<Entity_HouseBackgroundList> houseBackgroundLists = new ArrayList<>();

    /**
     * 标记当前选择的对象
     */
    private Entity_HouseBackgroundList word_placesBean = null;

    /**
     * 翻页数
     */
    private int pageNum = 1;

    /**
     * The callback is kept as given and only invoked from onClick after an item has been chosen.
     */
    public Dialog_MapGuard_Background(Context ctx, OnSelectCompletedCallback onItemSelectedListener) {
        super(ctx, R.style.dialogNormalDark);
        this.mCtx = ctx;
        this.Listener = onItemSelectedListener;
    }

    @Override
    protected void setContentLayout() {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx)
                .inflate(R.layout.dialog_map_guard_background, null));
        // The window is pinned to the bottom with a transparent background so the inflated
        // layout's own shape shows. It is sized to the full screen width and 90% of its height; on
        // a 1080×2000 px screen that gives 1080×1800.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wlp = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        wlp.width = (int) (dm.widthPixels * 1.0d);
        wlp.height = (int) (dm.heightPixels * 0.9d);
        window.setAttributes(wlp);
        this.setCancelable(true);
    }

    @Override
    protected void initView() {
        // The views are looked up here, so initListener and the request callbacks need this method
        // to have run first, or the adapter and refresh layout are still null.
        this.smart_fragHomepage = (SmartRefreshLayout) this.findViewById(R.id.smart_fragHomepage);
        this.smart_fragHomepage.setPrimaryColorsId(R.color.color_470783, R.color.white); //设置主题颜色
        // With this off, SmartRefreshLayout does not scroll the list onto newly appended rows when
        // a load-more finishes.
        this.smart_fragHomepage.setEnableScrollContentWhenLoaded(false);

        this.img_start_clickBg = this.findViewById(R.id.img_start_clickBg);
        this.dialog_rec_guard_Screen = this.findViewById(R.id.dialog_rec_guard_Screen);
        this.adapterDialogGuardScreen = new Adapter_Dialog_Guard_Screen(this.mCtx);
        this.dialog_rec_guard_Screen.setAdapter(adapterDialogGuardScreen);
    }

    @Override
    protected void initData() {
        this.initJoinData();
    }

    private void initJoinData() {
        //下拉刷新
        this.smart_fragHomepage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, which makes the success handler replace the
                // list rather than append to it.
                pageNum = 1;
                network_selectPosterList(pageNum);
            }
        });
        //执行上拉加载
        this.smart_fragHomepage.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter is raised before the request. If the request fails, the failure and
                // timeout handlers step it back so the same page is asked for again next time.
                pageNum++;
                network_selectPosterList(pageNum);
            }
        });
        //请求数据
        this.network_selectPosterList(this.pageNum);
    }

    /**
     * Ends both the refresh and the load-more animation, whichever one is running, so every
     * request outcome can share this call.
     */
    private void clearLoadingStatus() {
        if (this.smart_fragHomepage != null) {
            smart_fragHomepage.finishRefresh();
            smart_fragHomepage.finishLoadMore();
        }
    }

    @Override
    protected void initListener() {
        this.img_start_clickBg.setOnClickListener(this);
        // Selection is single-choice: every entry's focus flag is cleared, then only the clicked
        // position is set, and the adapter redraws all rows.
        this.adapterDialogGuardScreen.setSelectedListener(new Adapter_Dialog_Guard_Screen.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int index, @Nullable Object data, boolean onFocus) {
                // The adapter's data object is cast to the entity type; the dialog keeps this same
                // object as the chosen background.
                Entity_HouseBackgroundList word_placesBean = (Entity_HouseBackgroundList) data;
                if (word_placesBean != null) {
                    if (houseBackgroundLists != null) {
                        if (houseBackgroundLists != null) {
                            for (int i = 0; i < houseBackgroundLists.size(); i++) {
                                houseBackgroundLists.get(i).setOnFocus(false);
                            }
                        }
                        if (onFocus) {
                            houseBackgroundLists.get(position).setOnFocus(false);
                        }
                        //选择的对象
                        Dialog_MapGuard_Background.this.word_placesBean = word_placesBean;
                        houseBackgroundLists.get(position).setOnFocus(true);
                    }
                    adapterDialogGuardScreen.notifyDataSetChanged();
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Only the confirm image is registered with this listener, so other ids are ignored.
        if (viewId == R.id.img_start_clickBg) {
            //当选择后，发布选择
            if (this.word_placesBean != null) {
                if (this.Listener != null) {
                    this.Listener.onCompleted(this.word_placesBean);
                }
                this.dismiss();
            } else {
                ToastUtil.toastLongMessage("请先选择背景");
            }
        }
    }

    /**
     * 获取海报列表数据
     */
    private void network_selectPosterList(int pageNum) {
        // Each request asks for 24 entries of the given page.
        Network_SelectPosterList selectPosterList = new Network_SelectPosterList();
        selectPosterList.setPageSize(24);
        selectPosterList.setPageNum(pageNum);
        RequestManager.getInstance().requestListDataByGet(this.mCtx, selectPosterList, Entity_HouseBackgroundList.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel mModel, Object mObject, String mMsg) {
                        // The response data is serialized back to JSON and parsed as a list of
                        // Entity_HouseBackgroundList. When data is null, mData stays null and
                        // nothing is appended, but the adapter is still refreshed.
                        List<Entity_HouseBackgroundList> mData = null;
                        if (mModel.getData() != null) {
                            mData = JSON.parseArray(JSON.toJSONString(mModel.getData()),Entity_HouseBackgroundList.class);
                        }
                        if (Dialog_MapGuard_Background.this.houseBackgroundLists == null) {
                            Dialog_MapGuard_Background.this.houseBackgroundLists = new ArrayList<>();
                        } else {
                            // The parameter pageNum, not the field, decides what happens. For page
                            // 1 the old entries are dropped, so a refresh replaces the list. Any
                            // later page is appended after what is already loaded.
                            if (pageNum <= 1) {
                                if (Dialog_MapGuard_Background.this.houseBackgroundLists.size() > 0) {
                                    Dialog_MapGuard_Background.this.houseBackgroundLists.clear();
                                }
                            }
                        }
                        if (mData != null && mData.size() > 0) {
                            Dialog_MapGuard_Background.this.houseBackgroundLists.addAll(mData);
                        }
                        //刷新数据信息
                        adapterDialogGuardScreen.setData(houseBackgroundLists);
                        clearLoadingStatus();
                    }

                    @Override
                    public void onFailure(Response_JsonModel mModel, Object mObject, String mMsg) {
                        // This rolls back the earlier increment. For example, if the field went
                        // from 2 to 3 for a load-more and page 3 fails, the field returns to 2. A
                        // failed page 1 leaves the field at 1.
                        if (pageNum > 1) Dialog_MapGuard_Background.this.pageNum = pageNum - 1;
                        clearLoadingStatus();
                    }

                    @Override
                    public void onTimeOut() {
                        // A timeout is treated the same way as a failure, stepping the page back
                        // and stopping the loading animations.
                        if (pageNum > 1) Dialog_MapGuard_Background.this.pageNum = pageNum - 1;
                        clearLoadingStatus();
                    }
                }, true, true, true);

    }
}
