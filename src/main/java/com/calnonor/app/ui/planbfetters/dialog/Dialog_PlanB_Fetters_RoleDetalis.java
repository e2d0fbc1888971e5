/*
 * Bottom-anchored dialog that shows one role's grade, its portrait, and a paged list of its
 * interaction event records. The constructor stores the role and user. initView builds the header
 * and the Adapter_Fetters_Memory adapter, and initData attaches the load-more and refresh handlers
 * and requests page 1. Pages of 10 records go to the server through selectEventRecordList and are
 * collected in recordList. Tapping a record looks up its released video and opens the video player
 * with that video and the stored user.
 */
package com.calnonor.app.ui.planbfetters.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Event_RecordList;
import com.calnonor.app.datamodel.Entity_MaxRolesolderValue;
import com.calnonor.app.datamodel.Entity_RecommendVideo;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_QueryReleaseVideoByBxId;
import com.calnonor.app.networkutils.networkmodel.Network_SelectEventRecordList;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.interaction.player.activity.Act_Interaction_Video_Play;
import com.calnonor.app.ui.planbfetters.adapter.Adapter_Fetters_Memory;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Dialog_PlanB_Fetters_RoleDetalis extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    /**
     * Hosts the list and drives paging; refresh is switched off in initView, so in practice only
     * load-more fires.
     */
    private SmartRefreshLayout smart_Fetters;
    private final Entity_MaxRolesolderValue maxRolesolderValue;
    private final Entity_User planaB_EntityUser;
    private RecyclerView rv_planb_FettersList;
    private AppCompatTextView tv_fetters_index;
    private AppCompatImageView img_fetters_role1;

    private LinearLayout ll_Grade_bg;
    private AppCompatImageView tv_fetters_index1;
    private AppCompatImageView tv_fetters_index2;
    private AppCompatImageView tv_fetters_index3;

    public Dialog_PlanB_Fetters_RoleDetalis(Context context,Entity_MaxRolesolderValue maxRolesolderValue, Entity_User planaB_EntityUser) {
        super(context, R.style.dialog_Translucent_NoBackground);
        mCtx = context;
        this.maxRolesolderValue=maxRolesolderValue;
        this.planaB_EntityUser=planaB_EntityUser;
    }

    @Override
    protected void setContentLayout() {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_planab_fetters_role_details, null);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // The dialog spans the full screen width and 90% of its height. Example: on a 1080x2400
        // display the window is 1080x2160.
        windowParams.width = (int) (dm.widthPixels * 1.0);
        windowParams.height = (int) (dm.heightPixels * 0.9);
        window.setAttributes(windowParams);
        window.setDimAmount(0);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        smart_Fetters=findViewById(R.id.smart_Fetters);
        smart_Fetters.setPrimaryColorsId(R.color.color_470783,R.color.white);
        smart_Fetters.setEnableRefresh(false);
        rv_planb_FettersList=findViewById(R.id.rv_planb_FettersList);
        tv_fetters_index=findViewById(R.id.tv_fetters_index);
        ll_Grade_bg=findViewById(R.id.ll_Grade_bg);

        img_fetters_role1=findViewById(R.id.img_fetters_role1);
        tv_fetters_index1=findViewById(R.id.tv_fetters_index1);
        tv_fetters_index2=findViewById(R.id.tv_fetters_index2);
        tv_fetters_index3=findViewById(R.id.tv_fetters_index3);
        // Level 1 shows only the middle icon, level 2 the first two icons, and level 3 all three
        // icons, each with its own label. A level above 3 shows the grade row but leaves the icons
        // and label as the layout defines them. A level of 0 or below hides the whole row.
        if(maxRolesolderValue.getSolderLevel()>0){
            ll_Grade_bg.setVisibility(View.VISIBLE);
            if(maxRolesolderValue.getSolderLevel()==1){
                tv_fetters_index1.setVisibility(View.GONE);
                tv_fetters_index2.setVisibility(View.VISIBLE);
                tv_fetters_index3.setVisibility(View.GONE);
                tv_fetters_index.setText("一般");
            }else if(maxRolesolderValue.getSolderLevel()==2){
                tv_fetters_index1.setVisibility(View.VISIBLE);
                tv_fetters_index2.setVisibility(View.VISIBLE);
                tv_fetters_index3.setVisibility(View.GONE);
                tv_fetters_index.setText("良好");
            }else if(maxRolesolderValue.getSolderLevel()==3){
                tv_fetters_index1.setVisibility(View.VISIBLE);
                tv_fetters_index2.setVisibility(View.VISIBLE);
                tv_fetters_index3.setVisibility(View.VISIBLE);
                tv_fetters_index.setText("高");
            }
        }else{
            ll_Grade_bg.setVisibility(View.GONE);
        }
        if(maxRolesolderValue!=null&&StringUtil.isNotBlank(maxRolesolderValue.getImageUrl())){
            Glide.with(mCtx).load(maxRolesolderValue.getImageUrl()).placeholder(R.drawable.img_planb_jiban_role_blank).error( R.drawable.img_planb_jiban_role_blank).into(img_fetters_role1);
        }else{
            img_fetters_role1.setImageResource(R.drawable.img_planb_jiban_role_blank);
        }
        // The adapter is created here, so initView must run before initListener, which registers a
        // listener on it.
        adapterFettersMemory=new Adapter_Fetters_Memory(mCtx);
        rv_planb_FettersList.setAdapter(adapterFettersMemory);
        // The font is loaded from assets; the file must exist there or creation fails.
        Typeface tf= Typeface.createFromAsset(tv_fetters_index.getContext().getAssets(),"fonts/vcoser_level.ttf");
        tv_fetters_index.setTypeface(tf);

    }

    @Override
    protected void initData() {
        initJoinData();
    }

    /**
     * Next page to request, starting at 1. Load-more increments it before requesting, and the
     * failure handlers roll it back.
     */
    private int pageNum=1;

    private void initJoinData() {
        smart_Fetters.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the success handler clear recordList before adding,
                // replacing instead of appending.
                pageNum=1;

                selectEventRecordList(maxRolesolderValue,planaB_EntityUser,pageNum);

            }
        });

        smart_Fetters.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                selectEventRecordList(maxRolesolderValue,planaB_EntityUser,pageNum);
            }
        });
        // Initial load of page 1 when the dialog's data is set up.
        selectEventRecordList(maxRolesolderValue,planaB_EntityUser,pageNum);
    }
    private Adapter_Fetters_Memory adapterFettersMemory;
    @Override
    protected void initListener() {
        // A record tap casts the item to Entity_Event_RecordList and, if it is non-null, fetches
        // that record's video.
        adapterFettersMemory.setListener(new Adapter_Fetters_Memory.itemClickListener() {
            @Override
            public void setListener(Object object, int pos) {
                Entity_Event_RecordList event_recordList=(Entity_Event_RecordList)object;
                if(event_recordList!=null){
                    requestIPListDelete(event_recordList);
                }

            }
        });

    }

    /**
     * Ends both the refresh and load-more spinners. Every response path calls it so the indicator
     * does not stay active.
     */
    private void clearLoadingStatus() {
        if (smart_Fetters != null) {
            smart_Fetters.finishRefresh();
            smart_Fetters.finishLoadMore();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_dialog_cancel:
                dismiss();
                break;

        }
    }



    public interface OnSelectCompletedCallback {
        void onCompleted(Object data, long price);

        void onDismiss();
    }

    private OnSelectCompletedCallback callback;

    @Override
    public void dismiss() {
        super.dismiss();
        if (callback != null) {
            callback.onDismiss();
        }
    }

    public Dialog_PlanB_Fetters_RoleDetalis setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Accumulates all pages loaded so far; the same list instance is handed to the adapter on each
     * success.
     */
    private List<Entity_Event_RecordList> recordList = new ArrayList<>();

    /**
     * 分页查询角色的互动事件记录
     */
    private void selectEventRecordList(Entity_MaxRolesolderValue maxRolesolderValue, Entity_User planaB_EntityUser,int pageNum) {
        Network_SelectEventRecordList selectEventRecordList = new Network_SelectEventRecordList();
        // 分页查询
        selectEventRecordList.setPageNum(pageNum);
        // 分页查询
        selectEventRecordList.setPageSize(10);
            // The role filter is sent only for a positive role id; otherwise the request carries
            // no role id.
            if(maxRolesolderValue!=null&&maxRolesolderValue.getRoleId()>0){
                selectEventRecordList.setRoleId(maxRolesolderValue.getRoleId());
            }
        RequestManager.getInstance().requestListDataByPost(mCtx, selectEventRecordList, Entity_Event_RecordList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, @Nullable Object responseSupport, String json) {
                // The response data is serialized back to JSON and parsed as a list, so any
                // list-shaped payload becomes typed records. A null result adds nothing but still
                // refreshes the adapter.
                List<Entity_Event_RecordList> infoList = JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()), Entity_Event_RecordList.class);
                if (recordList == null) {
                    recordList = new ArrayList<>();
                } else if(pageNum<=1) {
                    recordList.clear();
                }
                if (infoList != null) {
                    recordList.addAll(infoList);
                }
                adapterFettersMemory.setData(recordList);
                clearLoadingStatus();
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, @Nullable Object responseSupport, String json) {
                // Rolls the field back only if it still equals the failed page, so the next
                // load-more retries the same page. Example: the field is 3, page 3 fails, and the
                // field becomes 2; the next load-more asks for 3 again. If a refresh has already
                // reset the field to 1, it is left alone.
                if (pageNum > 1 && Dialog_PlanB_Fetters_RoleDetalis.this.pageNum == pageNum) Dialog_PlanB_Fetters_RoleDetalis.this.pageNum = pageNum - 1;
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                // A timeout uses the same rollback as a failure.
                if (pageNum > 1 && Dialog_PlanB_Fetters_RoleDetalis.this.pageNum == pageNum) Dialog_PlanB_Fetters_RoleDetalis.this.pageNum = pageNum - 1;
                clearLoadingStatus();
            }
        }, true, true, true);
    }


    /**
     * 查看-根据制定事件(依据互动事件记录id)
     */
    private void requestIPListDelete(Entity_Event_RecordList event_recordList) {
        // Looks up the released video for the tapped record's interaction event record id with a
        // GET request.
        Network_QueryReleaseVideoByBxId queryReleaseVideoByBxId = new Network_QueryReleaseVideoByBxId();
        queryReleaseVideoByBxId.setInteractionEventRecordId(event_recordList.getInteractionEventRecordId());
        RequestManager.getInstance().requestComDataByGet(mCtx, queryReleaseVideoByBxId, Entity_RecommendVideo.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, @Nullable Object responseSupport, String json) {
                // The parsed entity comes back as responseSupport. When present, it and the stored
                // user are packed into the intent data that starts the player activity.
                Entity_RecommendVideo recommendVideo = (Entity_RecommendVideo) responseSupport;
                if (recommendVideo != null) {
                    BaseIntent_CarryData intentData = new BaseIntent_CarryData();
                    intentData.setRecommendVideo(recommendVideo);
                    intentData.setEntityUser(planaB_EntityUser);
                    IntentData.startNewActivity(mCtx, Act_Interaction_Video_Play.class, intentData);
                }
            }

            // On failure or timeout nothing opens and no message is shown here.
            @Override
            public void onFailure(Response_JsonModel response_jsonModel, @Nullable Object responseSupport, String json) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

}
