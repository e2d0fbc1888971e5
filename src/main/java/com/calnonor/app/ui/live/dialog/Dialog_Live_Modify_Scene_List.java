/*
 * Shows a bottom sheet with a two-column grid of scenes, loaded page by page from the server, and
 * hands the tapped scene to a callback when the confirm button is pressed. requestIPList wires
 * pull-to-refresh and load-more to requestAvailableScene, which posts a request for 20 items per
 * page. Each result is merged into envModelEntities, the same list the adapter draws. Selection is
 * kept twice, in each entity's focus flag and in entityIp. A tap clears every flag, sets the
 * tapped one and reveals the confirm area, while the scene whose id came into the constructor is
 * focused on load until the first tap.
 */
package com.calnonor.app.ui.live.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.datamodel.unityscript.Entity_EnvModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_AbleScene_Request;
import com.calnonor.app.ui.base.Base_Dialog;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Live_Modify_Scene_List extends Base_Dialog implements View.OnClickListener {

    private final Context mCtx;
    /**
     * Compared with each loaded entity's getEnvModelId to decide which scene starts focused.
     */
    private final long envModelId;
    private OnSelectCompletedCallback callback;
    private SmartRefreshLayout smart_posts_scene;
    private RelativeLayout rl_dialog_Yes_bg;
    private AppCompatTextView tv_dialog_Yes_Click, dialog_tv_back_grey;
    private RecyclerView rv_posts_IPList;
    private Adapter_Dialog_LiveRoom_SceneList_Room adapterDialogLiveRoomSceneListRoom;
    /**
     * Single list shared with the adapter through setData. A successful page 1 empties it first,
     * and later pages append to it, so item positions in the grid are indexes into this list.
     */
    private List<Entity_EnvModel> envModelEntities = new ArrayList<>();
    /**
     * Last page requested, starting at 1. Load-more raises it before sending, and a failed or
     * timed-out load-more lowers it again.
     */
    private int pageNum = 1;
    /**
     * Scene the user tapped, null until the first tap. While it is null, every successful page
     * reapplies the preselection by envModelId.
     */
    private Entity_EnvModel entityIp = null;

    public Dialog_Live_Modify_Scene_List(Context context, long envModelId) {
        super(context, R.style.dialog_Translucent);
        mCtx = context;
        this.envModelId = envModelId;
    }

    public interface OnSelectCompletedCallback {
        void onCompleted(Object obj, long type);
    }

    @Override
    protected void setContentLayout() {
        View contentView = LayoutInflater.from(mCtx).inflate(R.layout.dialog_live_modify_scene, null);
        setContentView(contentView);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams p = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // Full screen width and 70% of the height; for example, a 1080x2000 display gives a
        // 1080x1400 sheet pinned to the bottom.
        p.width = (int) (dm.widthPixels * 1.0);
        p.height = (int) (dm.heightPixels * 0.7);
        window.setAttributes(p);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        rv_posts_IPList = (RecyclerView) findViewById(R.id.rv_posts_IPList);
        dialog_tv_back_grey = (AppCompatTextView) findViewById(R.id.dialog_tv_back_grey);
        smart_posts_scene = (SmartRefreshLayout) findViewById(R.id.smart_posts_scene);
        rl_dialog_Yes_bg = (RelativeLayout) findViewById(R.id.rl_dialog_Yes_bg);
        tv_dialog_Yes_Click = (AppCompatTextView) findViewById(R.id.tv_dialog_Yes_Click);
        smart_posts_scene.setPrimaryColorsId(R.color.color_470783, R.color.white);
        // Two columns that scroll vertically, so one 20-item page fills ten rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mCtx, 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rv_posts_IPList.setLayoutManager(gridLayoutManager);
        adapterDialogLiveRoomSceneListRoom = new Adapter_Dialog_LiveRoom_SceneList_Room(mCtx);
        rv_posts_IPList.setAdapter(adapterDialogLiveRoomSceneListRoom);
    }

    @Override
    protected void initData() {
        // Depends on initView having already found smart_posts_scene, because requestIPList
        // installs its listeners on it and starts the first request.
        requestIPList();
    }

    @Override
    protected void initListener() {
        dialog_tv_back_grey.setOnClickListener(this);
        tv_dialog_Yes_Click.setOnClickListener(this);
        adapterDialogLiveRoomSceneListRoom.setSelectedListener(new Adapter_Dialog_LiveRoom_SceneList_Room.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int flags, Object obj, boolean selection) {
                // The adapter supplies the item object and its position. The position is used to
                // index envModelEntities, which works because the adapter was given this same
                // list.
                entityIp = (Entity_EnvModel) obj;
                if (null != entityIp && null != envModelEntities) {
                    // Clearing every flag before setting the tapped one leaves a single focused
                    // scene, and this also removes a focus set earlier by the preselection.
                    for (int i = 0; i < envModelEntities.size(); i++) {
                        Entity_EnvModel entity_yuanGuangIP = envModelEntities.get(i);
                        entity_yuanGuangIP.setOnFocus(false);
                    }
                    envModelEntities.get(position).setOnFocus(true);
                    rl_dialog_Yes_bg.setVisibility(View.VISIBLE);
                }
                // Redraws the grid even when obj is null, so the flags on screen match the list.
                adapterDialogLiveRoomSceneListRoom.notifyDataSetChanged();
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.dialog_tv_back_grey) {
            dismiss();

        } else if (i == R.id.tv_dialog_Yes_Click) {
            if (callback != null) {
                // Reports entityIp with type 1. If nothing has been tapped, entityIp is still
                // null.
                callback.onCompleted(entityIp, 1);
            }
            dismiss();
        }
    }

    public Dialog_Live_Modify_Scene_List setSelectedCallback(OnSelectCompletedCallback back) {
        this.callback = back;
        return this;
    }

    private void requestIPList() {
        // Refresh goes back to page 1, and that page number is what makes onSuccess empty the list
        // before adding.
        smart_posts_scene.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            requestAvailableScene(pageNum);
        });
        smart_posts_scene.setOnLoadMoreListener(refreshLayout -> {
            // Raising pageNum before the request lets the failure handlers compare it with
            // goalPageNum and undo the step.
            pageNum = pageNum + 1;
            requestAvailableScene(pageNum);
        });
        requestAvailableScene(pageNum);
    }

    private void requestAvailableScene(final int goalPageNum) {
        Network_AbleScene_Request request = new Network_AbleScene_Request();
        request.setPageNum(goalPageNum);
        request.setPageSize(20);
        RequestManager.getInstance().requestListDataByPost(mCtx, request, Entity_EnvModel.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseModel, Object responseSupport, String responseStr) {
                        // Turns the untyped response data into a typed list by writing it out as
                        // JSON and parsing it back as Entity_EnvModel.
                        String resultJson = JSON.toJSONString(responseModel.getData());
                        List<Entity_EnvModel> entities = JSON.parseArray(resultJson, Entity_EnvModel.class);
                        if (null == envModelEntities) {
                            envModelEntities = new ArrayList<>();
                        }
                        // Only page 1 replaces the list. For example, after pages 1–3 (60 items) a
                        // refresh clears all 60 and then adds the 20 new ones.
                        if (goalPageNum <= 1 && envModelEntities.size() > 0) {
                            envModelEntities.clear();
                        }
                        if (null != entities) {
                            envModelEntities.addAll(entities);
                        }
                        // An id of 0 or less means nothing is preselected. The check runs on every
                        // page until the user taps an item, so the match is focused whichever page
                        // it arrives on.
                        if (envModelId > 0 && null == entityIp) {
                            for (int i = 0; i < envModelEntities.size(); i++) {
                                if (envModelEntities.get(i).getEnvModelId() == envModelId) {
                                    //首次进来时 id大于 0 这里默认选中
                                    envModelEntities.get(i).setOnFocus(true);
                                }
                            }
                        }
                        // Hands over the same list object each time, so the adapter always sees
                        // the full merged data.
                        adapterDialogLiveRoomSceneListRoom.setData(envModelEntities);
                        clearLoadingStatus();
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseModel, Object responseSupport, String responseStr) {
                        // Rolls back only if no newer request has moved pageNum. For example, if
                        // loading page 3 fails, pageNum drops to 2 and the next load-more asks for
                        // 3 again. If a refresh has already reset pageNum to 1, it is left alone.
                        if (goalPageNum > 1 && pageNum == goalPageNum) {
                            pageNum = goalPageNum - 1;
                        }
                        clearLoadingStatus();
                    }

                    @Override
                    public void onTimeOut() {
                        // Same rollback as onFailure, so a timed-out load-more can be retried for
                        // the same page.
                        if (goalPageNum > 1 && pageNum == goalPageNum) {
                            pageNum = goalPageNum - 1;
                        }
                        clearLoadingStatus();
                    }
                }, true, true, true);
    }

    /**
     * 刷新上拉加载中止
     */
    private void clearLoadingStatus() {
        // Stops both indicators, because the same handler serves refresh and load-more and does
        // not know which gesture started the request.
        if (null != smart_posts_scene) {
            smart_posts_scene.finishRefresh();
            smart_posts_scene.finishLoadMore();
        }
    }
}
