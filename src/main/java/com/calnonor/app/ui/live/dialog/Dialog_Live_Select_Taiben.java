/*
 * Shows a bottom sheet, full width and 80% of the screen height, for choosing a script from a
 * theme list, an IP picker and a play list. Theme taps and IP picks store a filter (roomType,
 * ipId) and reset paging to page 1, while pull-to-refresh and load-more only adjust pageNum.
 * Tapping a play opens Dialog_Live_Play_Detils. Confirming there forwards the clickType given at
 * construction and the chosen play to the callback, then closes this dialog.
 */
package com.calnonor.app.ui.live.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Live_NewPlay;
import com.calnonor.app.datamodel.Entity_RoomSubjectList;
import com.calnonor.app.datamodel.Entity_Script_IP;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.live.adapter.Adapter_Dialog_PlayList;
import com.calnonor.app.ui.live.adapter.Adapter_Dialog_TaibenTheme;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择台本剧本弹窗
 */
public class Dialog_Live_Select_Taiben extends Base_Dialog implements View.OnClickListener {


    private final Context mCtx;
    /**
     * Theme items whose onFocus flags drive the highlight; the theme listener indexes this list by
     * adapter position.
     */
    private List<Entity_RoomSubjectList> themeList = new ArrayList<>();
    private Adapter_Dialog_TaibenTheme adapterDialogTaibenTheme;
    private RecyclerView dialog_rec_TaibenList;
    private Adapter_Dialog_PlayList adapterDialogPlayList;
    /**
     * Opaque value passed back unchanged through onCenterClick.
     */
    private final int clickType;
    /**
     * IP filter: 0 until an IP is picked, then the id reported by Dialog_Live_Room_Ip_List, which
     * is passed back to that dialog the next time it opens.
     */
    private long ipId = 0;
    /**
     * Theme filter: null until a theme is tapped, then that theme's subjectId.
     */
    private Integer roomType = null;
    private final List<Entity_Live_NewPlay> playList = new ArrayList<>();
    /**
     * Page index starting at 1; any filter change or refresh resets it to 1, and load-more
     * increments it.
     */
    private int pageNum = 1;
    private OnSelectCompletedCallback callback;
    private AppCompatImageView dialog_img_back;
    private AppCompatTextView tv_Live_List_Taiben_Ip;
    private SmartRefreshLayout smart_posts_scene;
    private RecyclerView dialog_rec_Taiben_themeList;
    private final long piaLiveRoomPlayId;

    public Dialog_Live_Select_Taiben(Context context, long piaLiveRoomPlayIdNot, int clickTypeNot) {
        super(context, R.style.dialog_Translucent);
        piaLiveRoomPlayId = piaLiveRoomPlayIdNot;
        clickType = clickTypeNot;
        mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_live_select_taiben, null));
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);// 此处可以设置dialog显示的位置
        WindowManager.LayoutParams wl = window.getAttributes();

        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // Width is the full screen and height is 80% of it, truncated; for example, a screen 2340
        // px tall gives 1872 px.
        wl.width = dm.widthPixels * 1;
        wl.height = (int) (dm.heightPixels * 0.8);
        window.setAttributes(wl);
        //自定义动画
        window.setWindowAnimations(R.style.myStyle);
        window.setBackgroundDrawableResource(R.color.transparent);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_img_back = findViewById(R.id.dialog_img_back);
        tv_Live_List_Taiben_Ip = findViewById(R.id.tv_Live_List_Taiben_Ip);
        smart_posts_scene = findViewById(R.id.smart_posts_scene);
        smart_posts_scene.setPrimaryColorsId(R.color.color_470783, R.color.white);
        dialog_rec_Taiben_themeList = findViewById(R.id.dialog_rec_Taiben_themeList);
        adapterDialogTaibenTheme = new Adapter_Dialog_TaibenTheme(mCtx);
        dialog_rec_Taiben_themeList.setAdapter(adapterDialogTaibenTheme);

        dialog_rec_TaibenList = findViewById(R.id.dialog_rec_TaibenList);
        adapterDialogPlayList = new Adapter_Dialog_PlayList(mCtx);
        dialog_rec_TaibenList.setAdapter(adapterDialogPlayList);
    }

    @Override
    protected void initData() {
        requestIPList();
    }

    private void requestIPList() {
        // Pull-to-refresh restarts from page 1 and load-more moves to the next page; these
        // listeners only change pageNum.
        smart_posts_scene.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
        });
        //上拉加载
        smart_posts_scene.setOnLoadMoreListener(refreshLayout -> {
            pageNum++;
        });


    }


    @Override
    protected void initListener() {
        dialog_img_back.setOnClickListener(this);
        tv_Live_List_Taiben_Ip.setOnClickListener(this);

        adapterDialogTaibenTheme.setSelectedListener(new Adapter_Dialog_TaibenTheme.OnItemFocusListener() {
            @Override
            public boolean onItemFocusSelected(int position, int dataType, Object obj, boolean isOnFocus) {
                // Unfocuses every theme, then focuses the tapped one, so one row stays highlighted
                // after notifyDataSetChanged redraws them all. The tapped theme's subjectId
                // becomes the filter and paging restarts at 1.
                Entity_RoomSubjectList entityItem = (Entity_RoomSubjectList) obj;
                if (entityItem != null) {

                    if (themeList != null && themeList.size() > 0) {
                        for (int i = 0; i < themeList.size(); i++) {
                            themeList.get(i).setOnFocus(false);
                        }
                    }
                    themeList.get(position).setOnFocus(true);
                    adapterDialogTaibenTheme.notifyDataSetChanged();
                    LogManager.i(entityItem.getSubjectName());
                    roomType = entityItem.getSubjectId();
                    pageNum = 1;
                }
                return false;
            }
        });
        adapterDialogPlayList.setSelectedListener(new Adapter_Dialog_PlayList.OnItemFocusListener() {
            @Override
            public boolean onItemFocusSelected(int position, int dataType, Object obj, boolean isOnFocus) {
                Entity_Live_NewPlay entityItem = (Entity_Live_NewPlay) obj;
                if (entityItem != null) {
                    // Opens a detail dialog for the tapped play. Its onCenterClick, given a
                    // non-null play, forwards clickType and the play and then closes this picker;
                    // its onCompleted does nothing.
                    new Dialog_Live_Play_Detils(mCtx, entityItem)
                            .setSelectedCallback(new Dialog_Live_Play_Detils.OnSelectCompletedCallback() {
                                @Override
                                public void onCenterClick(Entity_Live_NewPlay item) {
                                    if (item != null) {
                                        if (callback != null) {
                                            callback.onCenterClick(clickType, item);
                                        }
                                        dismiss();
                                    }
                                }

                                @Override
                                public void onCompleted(int cliclType, long pLiveRoomPlayId, List<Long> ipIdList,
                                    String roomName, String headImg, String password,long plRoomUserId) {

                                }
                            }).show();

                }
                return false;
            }
        });
    }




    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_img_back:
                dismiss();
                break;
            case R.id.tv_Live_List_Taiben_Ip:
                //选择IP
                new Dialog_Live_Room_Ip_List(mCtx, ipId).setSelectedCallback(new Dialog_Live_Room_Ip_List.OnSelectCompletedCallback() {
                    @Override
                    public void onCompleted(Object o, long arrayId) {
                        if (o != null) {
                            Entity_Script_IP item = (Entity_Script_IP) o;
                            ipId = arrayId;
                            tv_Live_List_Taiben_Ip.setText(item.getIpName());
                            pageNum = 1;
                        }
                    }
                }).show();
                break;
            default:
                break;
        }
    }

    public interface OnSelectCompletedCallback {
        void onCompleted(int cliclType, long pLiveRoomPlayId, List<Long> ipIdList, String roomNotice, String roomName, String headImg,
                long plRoomUserId);

        void onCenterClick(int clickType, Entity_Live_NewPlay item);
    }

    /**
     * Sets the callback and returns this for chaining. Without a callback, a confirmed play still
     * closes the dialog but nothing is reported.
     */
    public Dialog_Live_Select_Taiben setSelectedCallback(OnSelectCompletedCallback onSelectCompletedCallback) {
        callback = onSelectCompletedCallback;
        return this;

    }

    /**
     * Stops both the refresh and load-more indicators; the null check covers calls made before
     * initView has found the layout.
     */
    private void clearLoadingStatus() {
        if (smart_posts_scene != null) {
            smart_posts_scene.finishRefresh();
            smart_posts_scene.finishLoadMore();
        }
    }

}
