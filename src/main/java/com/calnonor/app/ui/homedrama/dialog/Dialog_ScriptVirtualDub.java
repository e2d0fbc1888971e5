/*
 * Bottom-sheet style dialog that loads the virtual dubbing services matching the gender of a
 * script role and lets the user pick one from a centre-scrolling vertical list. Once the views are
 * built, initData issues a GET request whose success callback refills the shared
 * virtualDubServices list, scrolls towards the service whose id equals virtualDubId when that id
 * is positive, and hands the list to the adapter. Tapping a list item forwards that service to the
 * OnItemCloseListener through selectAction and then closes the dialog. The close button only
 * dismisses.
 */
package com.calnonor.app.ui.homedrama.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarScriptRoleResponse;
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

public class Dialog_ScriptVirtualDub extends Base_Dialog implements View.OnClickListener {
    private final int pageNum = 1;
    private final Context mCtx;
    private final AvatarScriptRoleResponse avatarScriptRoleResponse;
    private RecyclerView dialog_rec_event_Screen_scene;
    private Adapter_Dialog_VirtualDub adapterDialogEventPreEvent;
    private AppCompatTextView event_screen_Confirm, event_screen_Close;
    private CenterScrollLayoutManager scrollLayoutManager;
    /**
     * Backing list for the adapter; it is reused across responses, being cleared and refilled
     * rather than replaced, unless it has become null.
     */
    private List<Entity_VirtualDubService> virtualDubServices = new ArrayList<>();
    private Entity_VirtualDubService word_place;
    /**
     * Id of the service to bring into view after loading; zero or negative means no preselection,
     * so no scroll is attempted.
     */
    private final long virtualDubId;


    /**
     * Receiver of the chosen service; may be null, in which case a selection just closes the
     * dialog. It can be swapped later through setVideoListener.
     */
    private OnItemCloseListener Listener;

    /**
     * The role response may be null, which only drops the gender filter from the request; the
     * listener may also be null.
     */
    public Dialog_ScriptVirtualDub(@NonNull Context context, AvatarScriptRoleResponse avatarScriptRoleResponse, long virtualDubId, OnItemCloseListener onItemSelectedListener) {
        super(context, R.style.dialog_Translucent);
        this.mCtx = context;
        this.avatarScriptRoleResponse = avatarScriptRoleResponse;
        this.virtualDubId = virtualDubId;
        this.Listener = onItemSelectedListener;
    }

    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_virtua_dub_screen, null));

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams attr = window.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics();// 获取屏幕尺寸
        // Full screen width and 40% of the height, e.g. a 1080x2400 display gives a 1080x960
        // window anchored to the bottom.
        attr.width = (int) (d.widthPixels * 1.0);  //宽度设置为屏幕
        attr.height = (int) (d.heightPixels * 0.4);  //高度设置为屏幕的40%
        window.setAttributes(attr);

        setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_rec_event_Screen_scene = findViewById(R.id.dialog_rec_event_Screen_scene);
        event_screen_Confirm = findViewById(R.id.event_screen_Confirm);
        event_screen_Close = findViewById(R.id.event_screen_Close);


        adapterDialogEventPreEvent = new Adapter_Dialog_VirtualDub(mCtx);
        // The centre-scroll manager is kept in a field because the network callback later uses it
        // to scroll to the preselected service.
        scrollLayoutManager = new CenterScrollLayoutManager(mCtx, RecyclerView.VERTICAL, false);
        dialog_rec_event_Screen_scene.setLayoutManager(scrollLayoutManager);
        dialog_rec_event_Screen_scene.setAdapter(adapterDialogEventPreEvent);

    }

    @Override
    protected void initData() {
        initJoinData();
    }

    private void initJoinData() {
        network_selectVirtualDubServiceList(1);
    }

    @Override
    protected void initListener() {
        event_screen_Confirm.setOnClickListener(this);
        event_screen_Close.setOnClickListener(this);


        // Runs after initView, because it needs the adapter created there. A non-null item is
        // reported and closes the dialog at once, so no separate confirm step is required to pick
        // a service.
        adapterDialogEventPreEvent.setSelectedListener(new Adapter_Dialog_VirtualDub.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object objectObj, boolean isOnFocus) {
                Entity_VirtualDubService selectPosition = (Entity_VirtualDubService) objectObj;
                if (null != selectPosition) {//选中
                    if (Listener != null) Listener.selectAction(selectPosition);
                    dismiss();
                }
                // Always false whether or not an item was chosen; a null item is ignored and
                // leaves the dialog open.
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the close button is handled; clicks from any other view registered here fall
        // through with no effect.
        if (view.getId() == R.id.event_screen_Close) {
            dismiss();
        }
    }

    public void setVideoListener(OnItemCloseListener videoListener) {
        this.Listener = videoListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    /**
     * Sets up a carousel variant of the list: zoomed items, at most five visible, fixed-size
     * children, snapping to the centre on scroll, and a click listener for the centre item.
     */
    private void initRecyclerView(final RecyclerView recyclerView, final CarouselLayoutManager
            layoutManager, List<Entity_VirtualDubService> entityPreEvents) {

        layoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
        layoutManager.setMaxVisibleItems(5);

        recyclerView.setLayoutManager(layoutManager);
        // items have a fixed size
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapterDialogEventPreEvent);
        // enable center post scrolling
        recyclerView.addOnScrollListener(new CenterScrollListener());


        DefaultChildSelectionListener.initCenterItemListener(new DefaultChildSelectionListener.OnCenterItemClickListener() {
                                                                 @Override
                                                                 public void onCenterItemClicked(@NonNull final RecyclerView recyclerView, @NonNull final CarouselLayoutManager carouselLayoutManager, @NonNull final View v) {
                                                                     final int position = recyclerView.getChildLayoutPosition(v);
                                                                     final String msg = String.format(Locale.US, "Item %1$d was clicked", position);
                                                                 }
                                                             }, recyclerView,
                layoutManager);


        // remember the item that is currently in the center
        layoutManager.addOnItemSelectionListener(new CarouselLayoutManager.OnCenterItemSelectionListener() {

            @Override
            public void onCenterItemChanged(final int adapterPosition) {
                // -1 signals that no item is centred, and skipping it keeps get() from throwing
                // for a negative index. Otherwise the centred service from the passed list is
                // stored in word_place.
                if (-1 != adapterPosition) {
                    LogManager.i("123== " + adapterPosition);
                    word_place = entityPreEvents.get(adapterPosition);
                }
            }
        });

    }

    private void network_selectVirtualDubServiceList(int pageNum) {
        Network_SelectVirtualDubServiceList network = new Network_SelectVirtualDubServiceList();
        // Without a role response the request is sent with no gender set.
        if (avatarScriptRoleResponse != null) {
            network.setGender(avatarScriptRoleResponse.getSex());
        }
        RequestManager.getInstance().requestListDataByGet(mCtx,
                network,
                Entity_VirtualDubService.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonMode, Object responseSupport, String objJson) {
                        // The data payload is serialised back to JSON text and reparsed, which
                        // turns whatever generic structure getData returns into typed service
                        // entities.
                        List<Entity_VirtualDubService> dataList = JSON.parseArray(JSON.toJSONString(responseJsonMode.getData()), Entity_VirtualDubService.class);
                        if (null == virtualDubServices) {
                            virtualDubServices = new ArrayList<>();
                        } else {
                            virtualDubServices.clear();
                        }
                        if (dataList != null && dataList.size() > 0) {
                            virtualDubServices.addAll(dataList);
                        }
                        // With an empty or missing payload the list is left cleared and the
                        // adapter is not updated, so it keeps its previous contents.
                        if (virtualDubServices != null && virtualDubServices.size() > 0) {
                            if (virtualDubId > 0) {
                                for (int i = 0; i < virtualDubServices.size(); i++) {
                                    Entity_VirtualDubService serviceData = virtualDubServices.get(i);
                                    // Each matching position triggers a scroll because the loop
                                    // does not stop at the first hit; with unique ids exactly one
                                    // scroll happens. A fresh RecyclerView.State is passed because
                                    // none is available outside layout.
                                    if (serviceData.getVirtualDubId().equals(virtualDubId)) {//找到指定的配音
                                        scrollLayoutManager.smoothScrollToPosition(dialog_rec_event_Screen_scene, new RecyclerView.State(), i);
                                    }
                                }
                            }
                            // The adapter receives the shared list itself, so later clear and
                            // addAll calls in this callback act on the same instance.
                            adapterDialogEventPreEvent.setData(virtualDubServices);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonMode, Object responseSupport, String objJson) {
                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, true, true, true);
    }


    /**
     * Callback contract for the dialog's host; selectAction gets the tapped service just before
     * the dialog dismisses itself.
     */
    public interface OnItemCloseListener {
        void disMiss();

        void selectAction(Entity_VirtualDubService serviceData);
    }
}
