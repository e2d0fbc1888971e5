/*
 * Shows a bottom sheet that spans the full screen width and 40% of its height, and lists dubbing
 * voice services in a vertical list filtered by the role's sex. The service the user taps is
 * passed to an OnItemCloseListener, and then the dialog closes. initData fetches the list once. On
 * success the response fills virtualDubServices, the layout manager is asked to scroll to any
 * entry whose id equals the preselected virtualDubId, and the adapter receives the list. The
 * listener comes from the constructor and can be replaced through setVideoListener.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_VirtualDubService;
import com.calnonor.app.datamodel.Network_SelectVirtualDubServiceList;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_Dialog_VirtualDub;
import com.calnonor.app.ui.modelling.view.CarouselLayoutManager;
import com.calnonor.app.ui.modelling.view.CarouselZoomPostLayoutListener;
import com.calnonor.app.ui.modelling.view.CenterScrollLayoutManager;
import com.calnonor.app.ui.modelling.view.CenterScrollListener;
import com.calnonor.app.ui.modelling.view.DefaultChildSelectionListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Dialog_VirtualDub extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    private final int pageNum = 1;
    /**
     * Id of the service to bring into view when the list arrives. Values of 0 or less skip the
     * search.
     */
    private final long virtualDubId;
    private AppCompatTextView event_screen_Confirm, event_screen_Close;
    private RecyclerView dialog_rec_event_Screen_scene;
    private Adapter_Dialog_VirtualDub adapterDialogEventPreEvent;
    private OnItemCloseListener Listener;
    private final Entity_AddRole addRole;
    /**
     * Set by the carousel center-item listener in initRecyclerView to the entry currently in the
     * middle.
     */
    private Entity_VirtualDubService word_place;
    private List<Entity_VirtualDubService> virtualDubServices = new ArrayList<>();
    /**
     * Kept as a field because the network success handler uses it to scroll to the preselected
     * service.
     */
    private CenterScrollLayoutManager scrollLayoutManager;

    public Dialog_VirtualDub(Context context, Entity_AddRole addRole, long virtualDubId, OnItemCloseListener onItemSelectedListener) {
        super(context, R.style.dialog_Translucent);
        mCtx = context;
        this.addRole = addRole;
        this.virtualDubId = virtualDubId;
        Listener = onItemSelectedListener;
    }

    @Override
    protected void setContentLayout() {
        // Android requires window features to be requested before content is set, so this call has
        // to stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_virtua_dub_screen, null));
        Window win = getWindow();
        win.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams mLayoutDra = win.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        mLayoutDra.width = (int) (dm.widthPixels * 1.0);
        // The factor 0.4 sets the height. For example, a 2340-pixel-tall screen gives a 936-pixel
        // window anchored at the bottom.
        mLayoutDra.height = (int) (dm.heightPixels * 0.4);
        win.setAttributes(mLayoutDra);
        setCancelable(true);

    }

    @Override
    protected void initView() {
        dialog_rec_event_Screen_scene = findViewById(R.id.dialog_rec_event_Screen_scene);
        event_screen_Confirm = findViewById(R.id.event_screen_Confirm);
        event_screen_Close = findViewById(R.id.event_screen_Close);
        adapterDialogEventPreEvent = new Adapter_Dialog_VirtualDub(mCtx);
        // Vertical and not reversed, so the first service in the response sits at the top.
        scrollLayoutManager = new CenterScrollLayoutManager(mCtx, RecyclerView.VERTICAL, false);
        dialog_rec_event_Screen_scene.setLayoutManager(scrollLayoutManager);
        dialog_rec_event_Screen_scene.setAdapter(adapterDialogEventPreEvent);
    }

    @Override
    protected void initData() {
        initJoinData();
    }

    /**
     * 加载默认数据
     */
    private void initJoinData() {
        network_selectVirtualDubServiceList(pageNum);
    }


    @Override
    protected void initListener() {
        event_screen_Confirm.setOnClickListener(this);
        event_screen_Close.setOnClickListener(this);
        adapterDialogEventPreEvent.setSelectedListener(new Adapter_Dialog_VirtualDub.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int type, Object middleMap, boolean isCurData) {
                Entity_VirtualDubService virtualDubService = (Entity_VirtualDubService) middleMap;
                if (virtualDubService != null) {
                    if (Dialog_VirtualDub.this.Listener != null) {
                        Dialog_VirtualDub.this.Listener.selectAction(virtualDubService);
                    }
                    dismiss();
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the close button's id leads to dismissal here.
        if (id == R.id.event_screen_Close) {
            dismiss();
        }
    }

    /**
     * 设置选择监听
     *
     * @param videoListener
     */
    public void setVideoListener(OnItemCloseListener videoListener) {
        // Replaces the listener given to the constructor. Taps read the field at the moment they
        // happen, so the newest listener wins.
        Listener = videoListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Configures a carousel layout with zoom on its items, at most five visible items, and
     * scrolling that settles an item in the center. The centered entry is recorded into
     * word_place.
     */
    private void initRecyclerView(RecyclerView recyclerView, final CarouselLayoutManager layoutManager, List<Entity_VirtualDubService> entityPreEvents) {
        // enable zoom effect
        layoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());

        layoutManager.setMaxVisibleItems(5);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapterDialogEventPreEvent);

        // enable center post scrolling
        recyclerView.addOnScrollListener(new CenterScrollListener());
        DefaultChildSelectionListener.initCenterItemListener((recyclerView1, carouselLayoutManager, v) -> {
            int position = recyclerView1.getChildLayoutPosition(v);
            String msg = String.format(Locale.US, "Item %1$d was clicked", position);
        }, recyclerView, layoutManager);

        // remember the item currently in the center
        layoutManager.addOnItemSelectionListener(new CarouselLayoutManager.OnCenterItemSelectionListener() {

            @Override
            public void onCenterItemChanged(final int adapterPosition) {
                // An adapter position of -1 means no item is centered, so word_place keeps its
                // previous value.
                if (-1 != adapterPosition) {
                    LogManager.i("123== " + adapterPosition);
                    // Indexes into the list passed as entityPreEvents, so that list must have the
                    // same order as the adapter's data.
                    word_place = entityPreEvents.get(adapterPosition);
                }
            }
        });
    }

    /**
     * 获取配音服务列表
     *
     * @param pageNum
     */
    private void network_selectVirtualDubServiceList(int pageNum) {
        Network_SelectVirtualDubServiceList virtualDubServiceList = new Network_SelectVirtualDubServiceList();
        if (addRole != null) {
            // The role's sex is sent as the gender filter. With a null role, no gender is set.
            virtualDubServiceList.setGender(addRole.getSex());
        }
        RequestManager.getInstance().requestListDataByGet(mCtx,
                virtualDubServiceList, Entity_VirtualDubService.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel modelEntity, Object objSupport, String showMsg) {
                        // getData is untyped, so it is serialized and re-parsed into
                        // Entity_VirtualDubService objects.
                        String jsonString = JSON.toJSONString(modelEntity.getData());
                        List<Entity_VirtualDubService> entityList = JSON.parseArray(jsonString, Entity_VirtualDubService.class);
                        if (virtualDubServices == null) {
                            virtualDubServices = new ArrayList<>();
                        } else {
                            virtualDubServices.clear();
                        }
                        if (entityList != null && entityList.size() > 0) {
                            virtualDubServices.addAll(entityList);
                        }
                        if (virtualDubServices != null && virtualDubServices.size() > 0) {
                            if (virtualDubId > 0) {
                                // The loop does not stop at the first match. Every index whose id
                                // matches issues its own scroll request.
                                for (int i = 0; i < virtualDubServices.size(); i++) {
                                    if (virtualDubServices.get(i).getVirtualDubId().equals(virtualDubId)) {
                                        scrollLayoutManager.smoothScrollToPosition(dialog_rec_event_Screen_scene, new RecyclerView.State(), i);
                                    }
                                }
                            }
                            // The adapter is only updated when at least one service came back. An
                            // empty response leaves the list as it was.
                            adapterDialogEventPreEvent.setData(virtualDubServices);

                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel modelEntity, Object objSupport, String showMsg) {
                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, true, true, true);
    }

    //选择配音回调
    public interface OnItemCloseListener {
        /**
         * Receives the tapped service. It is called just before the dialog dismisses itself.
         */
        void selectAction(Entity_VirtualDubService middleMap);

        void disMiss();
    }


}
