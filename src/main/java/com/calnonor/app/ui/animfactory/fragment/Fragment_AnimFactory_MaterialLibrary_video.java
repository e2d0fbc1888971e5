/*
 * Shows a paged, pull-to-refresh list of material-library videos, with a mask view for the loading
 * and empty states. The type given to the constructor decides which request runs and how item taps
 * are handled. Only type 1 sends a list request in the code here. Refresh resets pageNum to 1, and
 * load-more reuses the current pageNum, which the success callback advances only after a non-empty
 * page. Item role 1 gathers video URLs and opens a download dialog. Role 2 opens the video-list
 * activity, and the mask button hands the type back to the host through the function listener.
 */
package com.calnonor.app.ui.animfactory.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Material_Lib_Pia;
import com.calnonor.app.datamodel.Entity_Material_Lib_Vlog;
import com.calnonor.app.datamodel.Entity_PostsScript;
import com.calnonor.app.datamodel.Entity_Theatre;
import com.calnonor.app.datamodel.Entity_TheatreScript;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.download.dialog.GeneralFileDownloader_Dialog;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectedMaterialLibrary_Vlog_Request;
import com.calnonor.app.networkutils.networkmodel.Network_TheatreScript_FindScriptListByTheatreId_Request;
import com.calnonor.app.system.FileParamWarehouse;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.activity.Act_AliVideoClip_VideoList;
import com.calnonor.app.ui.animfactory.adapter.Adapter_AnimFactory_MaterialLibrary;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.callback.OnFunctionListener;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:
 * <p>
 * 素材库
 */

public class Fragment_AnimFactory_MaterialLibrary_video extends Base_Fragment
        implements FileParamWarehouse, View.OnClickListener {

    /**
     * Pull-to-refresh container whose refresh and load-more callbacks drive paging;
     * clearLoadingStatus ends both of its animations.
     */
    private SmartRefreshLayout smart_fragAnimFactory;
    private RecyclerView rv_materLibrary_videoList;
    private Adapter_AnimFactory_MaterialLibrary adapter_library;
    private LinearLayout layout_materLibrary_mask;
    private AppCompatImageView layout_materLibrary_maskImg;
    private AppCompatTextView layout_materLibrary_mask_content;
    private AppCompatButton layout_materLibrary_mask_btn;

    /**
     * Holds every vlog page loaded so far; load-more appends to it, and only a non-empty first
     * page clears it.
     */
    private List<Entity_Material_Lib_Vlog> vlogList;
    private List<Entity_Material_Lib_Pia> piaList;

    private int materLibraryType = 1;//素材库类型：  1.vlog合拍素材库    2.pia截取素材库

    /**
     * Next page to request: set to 1 by initData and by refresh, and incremented only when a page
     * returns at least one item.
     */
    private int pageNum = 1;

    /**
     * The no-arg constructor keeps the default type 1.
     */
    public Fragment_AnimFactory_MaterialLibrary_video(){}
    public Fragment_AnimFactory_MaterialLibrary_video(int materLibraryType){
        this.materLibraryType = materLibraryType;
    }

    /**
     * Stays null unless the host sets it; onClick checks for null before calling it.
     */
    private OnFunctionListener functionListener = null;
    public void setFunctionListener(OnFunctionListener listener){
        this.functionListener = listener;
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflated with a null parent, so the root's layout params are not resolved against the
        // container.
        return inflater.inflate(R.layout.frag_anim_factory_material_library_video, null);
    }

    @Override
    protected void initView(View contentView) {
        smart_fragAnimFactory = (SmartRefreshLayout)contentView.findViewById(R.id.smart_fragAnimFactory);
        smart_fragAnimFactory.setPrimaryColorsId(R.color.color_470783, R.color.white);
        // Asks the layout to begin a load-more run as soon as the view is built.
        smart_fragAnimFactory.autoLoadMore();
        rv_materLibrary_videoList = (RecyclerView) contentView.findViewById(R.id.rv_materLibrary_videoList);
        adapter_library = new Adapter_AnimFactory_MaterialLibrary(getContext());
        rv_materLibrary_videoList.setAdapter(adapter_library);
        layout_materLibrary_mask = (LinearLayout) contentView.findViewById(R.id.layout_materLibrary_mask);
        layout_materLibrary_maskImg = (AppCompatImageView) contentView.findViewById(R.id.layout_materLibrary_maskImg);
        layout_materLibrary_mask_content = (AppCompatTextView) contentView.findViewById(R.id.layout_materLibrary_mask_content);
        layout_materLibrary_mask_btn = (AppCompatButton) contentView.findViewById(R.id.layout_materLibrary_mask_btn);
    }

    @Override
    protected void initData(View contentView) {
        // The lists are recreated here, so items from an earlier initData call are dropped.
        vlogList = new ArrayList<>();
        piaList = new ArrayList<>();

        // Loading state: the loading mascot and text are shown and the button is hidden until a
        // response arrives.
        layout_materLibrary_maskImg.setImageResource(R.drawable.mascot_loading);
        layout_materLibrary_mask_content.setText("正在用意念获取数据...");
        layout_materLibrary_mask_btn.setVisibility(View.GONE);
        // Picks the button label per type; any other type hides both the text and the button.
        switch (materLibraryType){
            case 1:
                layout_materLibrary_mask_btn.setText("参与角色vlog合拍");
                break;
            case 2:
                layout_materLibrary_mask_btn.setText("去Pia剧本看看");
                break;
            default:
                layout_materLibrary_mask_content.setVisibility(View.GONE);
                layout_materLibrary_mask_btn.setVisibility(View.GONE);
                break;
        }
        // Resets paging so the first request asks for page 1 and its result replaces the list.
        pageNum = 1;
        switch (materLibraryType){
            case 1:
                requestLibrary_vlog();
                break;
            case 2:
                break;
            default:
                // No request exists for an unknown type, so any running refresh or load-more
                // animation is stopped here.
                clearLoadingStatus();
                break;
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initListener(View contentView) {
        layout_materLibrary_mask_btn.setOnClickListener(this);
        smart_fragAnimFactory.setOnRefreshListener((RefreshLayout mRefreshLayout) -> {
            // Page 1 makes the success callback clear vlogList before adding the fresh items.
            pageNum = 1;
            switch (materLibraryType){
                case 1:
                    requestLibrary_vlog();
                    break;
                case 2:
                    break;
                default:
                    clearLoadingStatus();
                    break;
            }
        });
        // Load-more does not touch pageNum, because the last non-empty page already advanced it to
        // the next page.
        smart_fragAnimFactory.setOnLoadMoreListener((RefreshLayout mRefreshLayout) -> {
            switch (materLibraryType){
                case 1:
                    requestLibrary_vlog();
                    break;
                case 2:
                    break;
                default:
                    clearLoadingStatus();
                    break;
            }
        });
        adapter_library.setSelectedListener(new OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int position, int role, Object obj) {
                switch (role){
                    case 1: //下载素材视频
                        switch (materLibraryType){
                            case 1:
                                Entity_Material_Lib_Vlog vlogData = (Entity_Material_Lib_Vlog) obj;
                                // Puts the question file URL first in the entity's own URL list
                                // unless it is already there, so repeated taps do not add it
                                // twice; for example, with list [b, c] and question URL a, the
                                // download list becomes [a, b, c].
                                if(!vlogData.getVideoUrlList().contains(vlogData.getQuestionFileUrl())){
                                    vlogData.getVideoUrlList().add(0, vlogData.getQuestionFileUrl());
                                }
                                startVideoDownload(vlogData.getVideoUrlList());
                                break;
                            case 2:
                                Entity_Material_Lib_Pia piaData = (Entity_Material_Lib_Pia) obj;
                                // Pia items download in two steps: first the scripts for the
                                // theatre id are fetched, then their mp4 URLs are handed to
                                // startVideoDownload.
                                queryVideoScriptByQuestionId(piaData.getTheatreId());
                                break;
                            default:
                                break;
                        }
                        break;
                    case 2: //打开素材视频列表
                        switch (materLibraryType){
                            case 1:
                                Entity_Material_Lib_Vlog vlogData = (Entity_Material_Lib_Vlog) obj;
                                // Opens the list only for a non-null item with a positive question
                                // id; otherwise the tap does nothing.
                                if(vlogData != null && vlogData.getQuestionId() > 0){
                                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                    // The vlog branch passes function type 200 with a question id,
                                    // and the pia branch below passes 100 with a theatre id.
                                    carryData.setVideoClipFunctionType(200);
                                    Entity_Vlog entity_vlog = new Entity_Vlog();
                                    entity_vlog.setQuestionId(vlogData.getQuestionId());
                                    carryData.setEntity_vlog(entity_vlog);
                                    IntentData.startNewActivity(getContext(), Act_AliVideoClip_VideoList.class, carryData);
                                }
                                break;
                            case 2:
                                Entity_Material_Lib_Pia piaData = (Entity_Material_Lib_Pia) obj;
                                if(piaData != null && piaData.getTheatreId() > 0){
                                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                    carryData.setVideoClipFunctionType(100);
                                    Entity_Theatre entityTheatre = new Entity_Theatre();
                                    entityTheatre.setTheatreId(piaData.getTheatreId());
                                    carryData.setTempEntityTheatre(entityTheatre);
                                    IntentData.startNewActivity(getContext(), Act_AliVideoClip_VideoList.class, carryData);
                                }
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }

                // Returns false for every role.
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the mask button is handled; the host receives the current type and a null payload.
        if(v == layout_materLibrary_mask_btn){
            if(functionListener != null){
                functionListener.onTrigger(materLibraryType, null);
            }
        }
    }

    /**请求素材库vlog列表*/
    private void requestLibrary_vlog(){
        Network_SelectedMaterialLibrary_Vlog_Request vlogRequest = new Network_SelectedMaterialLibrary_Vlog_Request();
        vlogRequest.setPageNum(pageNum);
        RequestManager.getInstance().requestListDataByGet(getContext(),
                vlogRequest, Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        // The animations are stopped first on every outcome: success, failure and
                        // timeout.
                        clearLoadingStatus();
                        if(responseJsonModel != null && responseJsonModel.getData() != null){
                            // The response data is serialized back to JSON and parsed as
                            // Entity_Material_Lib_Vlog, even though the request was made with
                            // Entity_Vlog.
                            String dataJson = JSON.toJSONString(responseJsonModel.getData());
                            List<Entity_Material_Lib_Vlog> tempList = JSON.parseArray(dataJson, Entity_Material_Lib_Vlog.class);
                            if(tempList != null){
                                // Example: on pageNum 1 with 10 items, the old list is cleared,
                                // the 10 are added and pageNum becomes 2; an empty page keeps both
                                // the old items and the page number.
                                if(pageNum <= 1 && tempList.size() > 0){
                                    vlogList.clear();
                                }
                                if(tempList.size() > 0){
                                    pageNum++;
                                }
                                LogManager.e("responseJsonModel.getData() : \n" + JSON.toJSONString(tempList));
                                vlogList.addAll(tempList);
                                // A non-empty list goes to the adapter and the mask is hidden; an
                                // empty list shows the empty mascot and text for the current type.
                                if(vlogList != null && vlogList.size() > 0){
                                    adapter_library.setData(materLibraryType, vlogList, null);
                                    layout_materLibrary_mask.setVisibility(View.GONE);
                                }else {
                                    layout_materLibrary_mask.setVisibility(View.VISIBLE);
                                    switch (materLibraryType){
                                        case 1:
                                            layout_materLibrary_maskImg.setImageResource(R.drawable.img_mascot_error_empty);
                                            layout_materLibrary_mask_content.setText("一条合拍都没有喂~");
                                            layout_materLibrary_mask_btn.setText("参与角色vlog合拍");
                                            break;
                                        case 2:
                                            layout_materLibrary_maskImg.setImageResource(R.drawable.img_mascot_error_empty);
                                            layout_materLibrary_mask_content.setText("还是先找个剧本玩一下吧~");
                                            layout_materLibrary_mask_btn.setText("去Pia剧本看看");
                                            break;
                                        default:
                                            layout_materLibrary_mask_content.setVisibility(View.GONE);
                                            layout_materLibrary_mask_btn.setVisibility(View.GONE);
                                            break;
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        clearLoadingStatus();
                    }

                    @Override
                    public void onTimeOut() {
                        clearLoadingStatus();
                    }
                },
                true, true, true);
    }

    /**根据剧本Id查询剧集列表*/
    private void queryVideoScriptByQuestionId(long theatreId){
        Network_TheatreScript_FindScriptListByTheatreId_Request request = new Network_TheatreScript_FindScriptListByTheatreId_Request();
        request.setTheatreId(theatreId);
        RequestManager.getInstance().requestListDataByGet(getContext(),
                request, Entity_PostsScript.class, new RequestManager.IResponseResultCallBack() {

                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        // The request names Entity_PostsScript, but the data is re-parsed as a
                        // list of Entity_TheatreScript.
                        if(responseJsonModel != null && responseJsonModel.getData() != null){
                            String dataJson = JSON.toJSONString(responseJsonModel.getData());
                            List<Entity_TheatreScript> downloadTheatreList = JSON.parseArray(dataJson, Entity_TheatreScript.class);
                            if(downloadTheatreList != null){
                                List<String> downloadPathList = new ArrayList<>();
                                for(Entity_TheatreScript theatreScript : downloadTheatreList){
                                    // Keeps only non-null scripts whose URL passes
                                    // StringUtil.isLegalLink and ends with ".mp4"; for example,
                                    // three scripts ending in .mp4, .mov and .mp4 give two URLs.
                                    if(theatreScript != null
                                            && StringUtil.isLegalLink(theatreScript.getFileUrl())
                                            && theatreScript.getFileUrl().endsWith(".mp4")){
                                        downloadPathList.add(theatreScript.getFileUrl());
                                    }
                                }
                                // If no URL passes the filter, nothing happens; the toast below
                                // appears only when parsing returns null.
                                if(downloadPathList.size() > 0){
                                    startVideoDownload(downloadPathList);
                                }
                            }else {
                                ToastUtils.toastLongMsg(getContext(), "没有新的剧情了~");
                            }
                        }
                    }
                    @Override
                    public void onTimeOut() {

                    }
                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                    }
                },
                true, true, true);
    }

    /**
     * Guarded for null so it can run before initView has found the refresh layout.
     */
    private void clearLoadingStatus(){
        if(smart_fragAnimFactory != null){
            smart_fragAnimFactory.finishRefresh();
            smart_fragAnimFactory.finishLoadMore();
        }
    }

    /**下载视频*/
    private void startVideoDownload(List<String> downloadPathList){
        // A null or empty list opens no dialog.
        if(downloadPathList != null && downloadPathList.size() > 0){
            GeneralFileDownloader_Dialog fileDownloader_dialog = new GeneralFileDownloader_Dialog(getContext());
            // The dialog is given the URL list and runs the download itself; every listener
            // callback here is empty, so the fragment does not react to progress or results.
            fileDownloader_dialog.setDownloadPathList(400, downloadPathList)
            .setListener(new GeneralFileDownloader_Dialog.FileDownloadListener() {
                @Override
                public void onStart(long taskId) {

                }
                @Override
                public void onProgress(float rate) {

                }
                @Override
                public void onCompleted() {

                }
                @Override
                public void onCancel() {

                }
                @Override
                public void onError() {

                }
            })
            .show();
        }
    }
}
