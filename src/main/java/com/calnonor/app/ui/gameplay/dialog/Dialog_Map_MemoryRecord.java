/*
 * Shows a full-screen, bottom-anchored dialog that lists memoir records for one game. The list is
 * filtered by a record type and ordered by a time sort, each chosen from its own drop-down panel.
 * Each filter or sort choice updates a field and its header label, hides its panel and reloads
 * through network_selectAiWorldMemoirsList. That reload refills one reused list and shows either
 * the list or the no-data text. Tapping a row fetches that record's dialog lines through one of
 * two requests, picked by the row's type, and passes a non-empty result to the callback given at
 * construction.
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

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AiWorldMemoirsResponse;
import com.calnonor.app.datamodel.AvatarAiWorldDialogResponse;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAiWorldMemoirsList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectDramaDialogGList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectMemoirsDialogList;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.gameplay.adapter.Adapter_Dialog_MemoryRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener, so a single onClick switch handles every header and option tap
 * by view id.
 */
public class Dialog_Map_MemoryRecord extends Base_Dialog implements View.OnClickListener {

    /**
     * Used for inflating the layout, reading display metrics, building the adapter and issuing
     * every request.
     */
    private final Context mCtx;
    /**
     * May be null; both call sites check it before calling onCenterNext.
     */
    private final OnSelectCompletedCallback Listener;
    /**
     * dialog_tv_story and dialog_tv_already_view open the two panels and show the current choice;
     * the other option views each set one filter or sort value.
     */
    private AppCompatTextView dialog_tv_back,dialog_tv_Ll_already_view,dialog_tv_Ll_no_view,dialog_tv_Ll,dialog_tv_Ll_View_zero,
            dialog_tv_Ll_View_ex,dialog_tv_already_view,dialog_tv_Ll_time,dialog_tv_Ll_twenty,tv_noDataText,dialog_tv_story;
    /**
     * cl_already_viewBg holds the five type options and cl_TimeBg the two sort options; each is
     * toggled by its header and hidden again once an option is picked.
     */
    private ConstraintLayout cl_already_viewBg,cl_TimeBg;
    private RecyclerView dialog_rec_memory_recordList;
    private Adapter_Dialog_MemoryRecord adapterDialogMemoryRecord;
    /**
     * Reused across reloads: cleared and refilled in place, and the same instance is handed to the
     * adapter each time.
     */
    private List<AiWorldMemoirsResponse> aiWorldMemoirsResponseList = new ArrayList<>();
    /**
     * Shared by both dialog requests, so the list given to the listener is the same object the
     * next successful row request clears and refills.
     */
    private List<AvatarAiWorldDialogResponse> avatarAiWorldDialogResponseList = new ArrayList<>();
    /**
     * 0 goes with the "最新优先" label and 1 with "最早优先"; sent with every list request.
     */
    private int timeSort = 0;
    /**
     * 0 to 4, set by the five type options; starts at 0, matching the "全部" option.
     */
    private int type = 0;
    /**
     * Only sent to the server when greater than zero.
     */
    private long avatarAiWorldGameId;

    /**
     * From this class, state is always 1, id is the tapped record's id, and type is that record's
     * type, not the list filter.
     */
    public interface OnSelectCompletedCallback {
        void onCenterNext(List<AvatarAiWorldDialogResponse> avatarAiWorldDialogResponseList, long id, int type,int state);
    }

    /**
     * Only stores its arguments; the views exist only after setContentLayout and initView.
     */
    public Dialog_Map_MemoryRecord(Context context, long avatarAiWorldGameId, OnSelectCompletedCallback onItemSelectedListener) {
        super(context, R.style.dialogNormalDark);
        this.mCtx = context;
        this.avatarAiWorldGameId = avatarAiWorldGameId;
        this.Listener = onItemSelectedListener;
    }

    @Override
    protected void setContentLayout() {
        // Must come before setContentView, since Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_map_memory_record, null));
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Makes the window itself transparent, so only the inflated layout draws anything.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayMetrics displayMetrics = mCtx.getResources().getDisplayMetrics();
        // A factor of 1.0 keeps the full screen size, so a 1080 by 2340 pixel display gives a 1080
        // by 2340 window.
        attributes.width = (int) (displayMetrics.widthPixels * 1.0);
        attributes.height = (int) (displayMetrics.heightPixels * 1.0);
        window.setAttributes(attributes);
        // Lets the back key cancel the dialog, as well as the back view.
        setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_tv_back = findViewById(R.id.dialog_tv_back);
        cl_already_viewBg = findViewById(R.id.cl_already_viewBg);
        dialog_tv_Ll_already_view = findViewById(R.id.dialog_tv_Ll_already_view);
        dialog_tv_Ll_no_view = findViewById(R.id.dialog_tv_Ll_no_view);
        dialog_tv_Ll = findViewById(R.id.dialog_tv_Ll);
        dialog_tv_Ll_View_zero = findViewById(R.id.dialog_tv_Ll_View_zero);
        dialog_tv_Ll_View_ex = findViewById(R.id.dialog_tv_Ll_View_ex);
        dialog_tv_already_view = findViewById(R.id.dialog_tv_already_view);
        cl_TimeBg = findViewById(R.id.cl_TimeBg);
        dialog_tv_Ll_time = findViewById(R.id.dialog_tv_Ll_time);
        dialog_tv_Ll_twenty = findViewById(R.id.dialog_tv_Ll_twenty);
        tv_noDataText = findViewById(R.id.tv_noDataText);
        dialog_tv_story = findViewById(R.id.dialog_tv_story);
        dialog_rec_memory_recordList = findViewById(R.id.dialog_rec_memory_recordList);
        // Created here because initListener attaches its row listener, so initView has to run
        // first.
        adapterDialogMemoryRecord = new Adapter_Dialog_MemoryRecord(mCtx);
        dialog_rec_memory_recordList.setAdapter(adapterDialogMemoryRecord);
    }

    @Override
    protected void initData() {
        // The first load uses the initial type 0 and timeSort 0.
        network_selectAiWorldMemoirsList();
    }

    @Override
    protected void initListener() {
        dialog_tv_back.setOnClickListener(this);
        dialog_tv_story.setOnClickListener(this);
        dialog_tv_Ll_time.setOnClickListener(this);
        dialog_tv_Ll_twenty.setOnClickListener(this);
        dialog_tv_Ll_already_view.setOnClickListener(this);
        dialog_tv_Ll_no_view.setOnClickListener(this);
        dialog_tv_Ll.setOnClickListener(this);
        dialog_tv_Ll_View_zero.setOnClickListener(this);
        dialog_tv_Ll_View_ex.setOnClickListener(this);
        dialog_tv_already_view.setOnClickListener(this);
        adapterDialogMemoryRecord.setSelectedListener(new Adapter_Dialog_MemoryRecord.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int flag, Object ob, boolean isOnFocus) {
                // The adapter must pass an AiWorldMemoirsResponse as ob, or this cast throws.
                AiWorldMemoirsResponse response = (AiWorldMemoirsResponse)ob;
                if(response!=null){
                    // This local shadows the field of the same name, so a row tap never changes
                    // the list filter.
                    int type = response.getType();
                    switch (type){
                        // Types 2, 3 and 4 use the memoirs request with the row's id and type,
                        // type 1 uses the drama request with parent 0, and any other type does
                        // nothing.
                        case 4:
                            network_selectMemoirsDialogList(response.getId(),response.getType());
                            break;
                        case 3:
                            network_selectMemoirsDialogList(response.getId(),response.getType());
                            break;
                        case 2:
                            network_selectMemoirsDialogList(response.getId(),response.getType());
                            break;
                        case 1:
                            network_selectDramaDialogGList(response.getId(),0,response.getType());
                            break;
                    }
                }
                // Always returns false, whatever the row.
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dialog_tv_back:
                dismiss();
                break;
            case R.id.dialog_tv_story:
                // Toggles the type panel open or shut.
                if(cl_already_viewBg.getVisibility() ==View.VISIBLE){
                    cl_already_viewBg.setVisibility(View.GONE);
                }else {
                    cl_already_viewBg.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.dialog_tv_Ll_already_view:
                // Each of the five type options follows the same steps: set type, relabel the
                // header, hide the panel and reload. Tapping dialog_tv_Ll, for example, gives type
                // 2 with the label "挑战".
                type = 0;
                dialog_tv_story.setText("全部");
                cl_already_viewBg.setVisibility(View.GONE);
                network_selectAiWorldMemoirsList();
                break;
            case R.id.dialog_tv_Ll_no_view:
                type = 1;
                dialog_tv_story.setText("剧情");
                cl_already_viewBg.setVisibility(View.GONE);
                network_selectAiWorldMemoirsList();
                break;
            case R.id.dialog_tv_Ll:
                type = 2;
                dialog_tv_story.setText("挑战");
                cl_already_viewBg.setVisibility(View.GONE);
                network_selectAiWorldMemoirsList();
                break;
            case R.id.dialog_tv_Ll_View_zero:
                type = 3;
                dialog_tv_story.setText("挂机");
                cl_already_viewBg.setVisibility(View.GONE);
                network_selectAiWorldMemoirsList();
                break;
            case R.id.dialog_tv_Ll_View_ex:
                type = 4;
                dialog_tv_story.setText("探索");
                cl_already_viewBg.setVisibility(View.GONE);
                network_selectAiWorldMemoirsList();
                break;
            case R.id.dialog_tv_already_view:
                // Toggles the sort panel open or shut.
                if(cl_TimeBg.getVisibility() ==View.VISIBLE){
                    cl_TimeBg.setVisibility(View.GONE);
                }else {
                    cl_TimeBg.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.dialog_tv_Ll_time:
                // The two sort options follow the same steps as the type options, with timeSort 0
                // or 1.
                timeSort = 0;
                dialog_tv_already_view.setText("最新优先");
                cl_TimeBg.setVisibility(View.GONE);
                network_selectAiWorldMemoirsList();
                break;
            case R.id.dialog_tv_Ll_twenty:
                timeSort = 1;
                dialog_tv_already_view.setText("最早优先");
                cl_TimeBg.setVisibility(View.GONE);
                network_selectAiWorldMemoirsList();
                break;
        }
    }

    /**
     * Loads the record list using the current type and timeSort fields, so callers set those
     * before calling.
     */
    private void network_selectAiWorldMemoirsList(){
        Network_SelectAiWorldMemoirsList network_selectAiWorldMemoirsList = new Network_SelectAiWorldMemoirsList();
        // An id of zero or less leaves the id unset, so the request goes out without it.
        if(avatarAiWorldGameId>0){
            network_selectAiWorldMemoirsList.setAvatarAiWorldGameId(avatarAiWorldGameId);
        }
        network_selectAiWorldMemoirsList.setTimeSort(timeSort);
        network_selectAiWorldMemoirsList.setType(type);
        RequestManager.getInstance().requestListDataByGet(mCtx, network_selectAiWorldMemoirsList,
                AiWorldMemoirsResponse.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel msg, Object supportValuesO, String json) {
                        // Turns the generic data into typed records by serializing it to JSON text
                        // and parsing that text back as an AiWorldMemoirsResponse list.
                        List<AiWorldMemoirsResponse> aiWorldMemoirsResponses = JSON.parseArray(JSON.toJSONString(msg.getData()),
                                AiWorldMemoirsResponse.class);
                        if (aiWorldMemoirsResponseList == null) {
                            aiWorldMemoirsResponseList = new ArrayList<>();
                        } else {
                            // Clearing before adding means records from an earlier filter never
                            // mix with the new ones.
                            aiWorldMemoirsResponseList.clear();
                        }
                        if (aiWorldMemoirsResponses != null) {
                            aiWorldMemoirsResponseList.addAll(aiWorldMemoirsResponses);
                        }
                        // Shows exactly one of the list and the no-data text; for example, zero
                        // records hides the list and shows the text.
                        if (aiWorldMemoirsResponseList.size()>0) {
                            tv_noDataText.setVisibility(View.GONE);
                            dialog_rec_memory_recordList.setVisibility(View.VISIBLE);
                        }else {
                            tv_noDataText.setVisibility(View.VISIBLE);
                            dialog_rec_memory_recordList.setVisibility(View.GONE);
                        }
                        // The adapter gets the same reused list instance each time.
                        adapterDialogMemoryRecord.setData(aiWorldMemoirsResponseList);
                    }

                    @Override
                    public void onFailure(Response_JsonModel msg, Object supportValuesO, String json) {
                        // A reload that does not return counts as an empty result, so rows from an
                        // earlier filter never disagree with the header labels.
                        onSuccess(new Response_JsonModel(), supportValuesO, json);
                    }

                    @Override
                    public void onTimeOut() {
                        // A timeout is handled the same way as a failure, with null extras.
                        onSuccess(new Response_JsonModel(), null, null);
                    }
                }, true, true, false);
    }

    /**
     * Fetches the dialog lines for a type 1 record; the type parameter shadows the field and is
     * only passed back to the listener.
     */
    private void network_selectDramaDialogGList(long avatarAiWorldTaskCompleteGameId,long parentDialogId,int type){
        Network_SelectDramaDialogGList network_selectDramaDialogGList = new Network_SelectDramaDialogGList();
        // Ids of zero or less leave the id unset on the request.
        if(avatarAiWorldTaskCompleteGameId>0){
            network_selectDramaDialogGList.setAvatarAiWorldTaskCompleteGameId(avatarAiWorldTaskCompleteGameId);
        }
        network_selectDramaDialogGList.setParentDialogId(parentDialogId);
        RequestManager.getInstance().requestComDataByGet(mCtx, network_selectDramaDialogGList,
                AvatarAiWorldDialogResponse.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel msg, Object supportValuesO, String json) {
                        List<AvatarAiWorldDialogResponse> avatarAiWorldDialogResponses = JSON.parseArray(JSON.toJSONString(msg.getData()),
                                AvatarAiWorldDialogResponse.class);
                        if (avatarAiWorldDialogResponseList == null) {
                            avatarAiWorldDialogResponseList = new ArrayList<>();
                        } else {
                            avatarAiWorldDialogResponseList.clear();
                        }
                        // Only a non-null, non-empty parse is copied, so the shared list ends up
                        // empty otherwise.
                        if (avatarAiWorldDialogResponses!=null && avatarAiWorldDialogResponses.size()>0) {
                            avatarAiWorldDialogResponseList.addAll(avatarAiWorldDialogResponses);
                        }
                        // An empty result clears the shared list but leaves the listener uncalled.
                        if (avatarAiWorldDialogResponseList !=null && avatarAiWorldDialogResponseList.size()>0) {
                            if(Listener!=null){
                                // Passes the tapped record's id and type along with a fixed state
                                // of 1.
                                Listener.onCenterNext(avatarAiWorldDialogResponseList,avatarAiWorldTaskCompleteGameId,type,1);
                            }
                        }
                    }

                    // Failure and timeout leave the shared list and the listener untouched.
                    @Override
                    public void onFailure(Response_JsonModel msg, Object supportValuesO, String json) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    /**
     * Fetches the dialog lines for a type 2, 3 or 4 record, sending that type with the id and a
     * fixed parent id of 0.
     */
    private void network_selectMemoirsDialogList(long avatarAiWorldExploreId,int type){
        Network_SelectMemoirsDialogList network_selectDramaDialogList = new Network_SelectMemoirsDialogList();
        if(avatarAiWorldExploreId>0){
            // Ids of zero or less leave the id unset.
            network_selectDramaDialogList.setId(avatarAiWorldExploreId);
        }
        network_selectDramaDialogList.setType(type);
        // Always requests from the top level, with parent 0.
        network_selectDramaDialogList.setParentId(0L);
        RequestManager.getInstance().requestListDataByGet(mCtx, network_selectDramaDialogList,
                AvatarAiWorldDialogResponse.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel msg, Object supportValuesO, String json) {
                        List<AvatarAiWorldDialogResponse> avatarAiWorldDialogResponses = JSON.parseArray(JSON.toJSONString(msg.getData()),
                                AvatarAiWorldDialogResponse.class);
                        if (avatarAiWorldDialogResponseList == null) {
                            avatarAiWorldDialogResponseList = new ArrayList<>();
                        } else {
                            avatarAiWorldDialogResponseList.clear();
                        }
                        if (avatarAiWorldDialogResponses!=null && avatarAiWorldDialogResponses.size()>0) {
                            avatarAiWorldDialogResponseList.addAll(avatarAiWorldDialogResponses);
                        }
                        // As in the drama request, only a non-empty result reaches the listener.
                        if (avatarAiWorldDialogResponseList !=null && avatarAiWorldDialogResponseList.size()>0) {
                            if(Listener!=null){
                                Listener.onCenterNext(avatarAiWorldDialogResponseList,avatarAiWorldExploreId,type,1);
                            }
                        }
                    }

                    // Failure and timeout do nothing here, either to the shared list or to the
                    // listener.
                    @Override
                    public void onFailure(Response_JsonModel msg, Object supportValuesO, String json) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

}
