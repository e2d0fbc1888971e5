/*
 * Shows the user's works in a grid inside a pull-to-refresh layout; the constructor takes the
 * status of the works to query. Tapping an item with role 0 opens its detail and social page. Role
 * 2 asks for confirmation first and then sends a delete request by video id. Refresh only resets
 * the page counter.
 */
package com.calnonor.app.ui.animfactory.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Work_Delete;
import com.calnonor.app.datamodel.Entity_Video;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_VideoInfoById_Delete_Request;
import com.calnonor.app.ui.activity.Act_Video_DetailAndSocial;
import com.calnonor.app.ui.animfactory.adapter.Adapter_WorkList_GridAdapter;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.dialog.ConfirmDialog;

import java.util.List;

/**
 * Description:
 * <p>
 *     作品列表
 */

public class Fragment_AnimFactory_workList extends Base_Fragment {

    private SmartRefreshLayout smart_fragAnimFactory;
    private RecyclerView rv_fragAnimFactory_work;
    private Adapter_WorkList_GridAdapter workList_gridAdapter;
    private LinearLayout layout_fragAnimFactory_empty;

    /**
     * Status of the works to show; it stays 0 when the no-arg constructor is used.
     */
    private int workStatus = 0;

    /**
     * Page counter, set to 1 in initData and on every refresh.
     */
    private int pageNum = 1;

    private List<Entity_Video> directorVideoList = null;

    public Fragment_AnimFactory_workList(){}
    /**@param workStatus 要查询的作品的状态 */
    public Fragment_AnimFactory_workList(int workStatus){
        this.workStatus = workStatus;
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflated with a null parent, so the root's layout params are not resolved against the
        // container.
        return inflater.inflate(R.layout.frag_anim_factory_worklist, null);
    }

    @Override
    protected void initView(View contentView) {
        smart_fragAnimFactory = (SmartRefreshLayout)contentView.findViewById(R.id.smart_fragAnimFactory);
        // Three color resources are given to the refresh layout as its primary colors.
        smart_fragAnimFactory.setPrimaryColorsId(R.color.white, R.color.color_470783, R.color.white);
        rv_fragAnimFactory_work = (RecyclerView) contentView.findViewById(R.id.rv_fragAnimFactory_work);
        workList_gridAdapter = new Adapter_WorkList_GridAdapter(getContext());
        rv_fragAnimFactory_work.setAdapter(workList_gridAdapter);
        layout_fragAnimFactory_empty = (LinearLayout) contentView.findViewById(R.id.layout_fragAnimFactory_empty);
    }

    @Override
    protected void initData(View contentView) {
        pageNum = 1;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initListener(View contentView) {
        // A pull only resets pageNum to 1.
        smart_fragAnimFactory.setOnRefreshListener((RefreshLayout mRefreshLayout) -> {
            pageNum = 1;
        });
        workList_gridAdapter.setSelectedListener(new OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int position, int role, Object obj) {
                // Taps with a null item return false at once, before any role is checked.
                Entity_Video videoData = (Entity_Video) obj;
                if(videoData == null) return false;
                switch (role){
                    case 0: //打开视频详情
                        Intent intent = new Intent(getContext(), Act_Video_DetailAndSocial.class);
                        // Passes the video id and the player status as the string "2" to the
                        // detail activity.
                        intent.putExtra("videoId", videoData.getVideoId());
                        intent.putExtra("videoPlayerStatus", "2");
                        startActivity(intent);
                        break;
                    case 2: //删除作品
                        // Only the right-hand confirm button runs the delete; the left-hand cancel
                        // button closes the dialog and does nothing else.
                        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "温馨提示", "确认要删除这个视频吗？", "取消", "确认", new ConfirmDialog.ClickListenerInterface() {
                            @Override
                            public void doRightJob() {
                                // videoData is captured from the tap, so the id deleted is the one
                                // of the item that opened the dialog.
                                deleteVideoById(videoData.getVideoId());
                            }
                            @Override
                            public void doLeftJob() {

                            }
                        });
                        confirmDialog.show();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    /**删除作品*/
    private void deleteVideoById(long videoId){
        // Builds a GET request keyed by the video id, with Entity_Work_Delete as the response
        // type; every callback is empty, so the grid is not changed here.
        Network_VideoInfoById_Delete_Request network_videoInfoById_delete_request = new Network_VideoInfoById_Delete_Request();
        network_videoInfoById_delete_request.setVideoId(videoId);
        RequestManager.getInstance().requestComDataByGet(getContext(),
                network_videoInfoById_delete_request, Entity_Work_Delete.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                    }
                    @Override
                    public void onTimeOut() {

                    }
                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                    }
                },
                true, true);
    }

    /**
     * Ends both the refresh and the load-more animation, with a null guard in case the view has
     * not been set up yet.
     */
    private void finisSmartLoading(){
        if(smart_fragAnimFactory != null){
            smart_fragAnimFactory.finishRefresh();
            smart_fragAnimFactory.finishLoadMore();
        }
    }
}
