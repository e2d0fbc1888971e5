/*
 * A bottom dialog that lets the user drill down through a tree of events loaded from the server,
 * shown in a four-column grid. initData asks for the children of the starting parentId. Tapping an
 * item with isLeaf 0 loads that item's children into the same grid and makes its title the
 * heading. Tapping any other item passes it to the callback and closes the dialog. initView
 * creates the adapter that initListener attaches to, so initView has to run first. Every call to
 * dismiss also tells the callback.
 */
package com.calnonor.app.ui.interaction.player.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_EventBy_Active;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectEventByActive;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.interaction.player.adapter.Adapter_Dialog_Interaction;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Interaction_showDialog extends Base_Dialog implements View.OnClickListener {

    private   final            Context                 mCtx;
    /**
     * Created in initView. It is fed a new list after every successful request.
     */
    private                    Adapter_Dialog_Interaction adapterDialogPlanAB;
    private                    AppCompatImageView      btn_dialog_cancel;
    private                    RecyclerView            rv_posts_IPList;
    private                    AppCompatTextView       tv_title_content;
    private                    RelativeLayout          rl_Dialog_Background;
    private                    AppCompatImageView      img_PlanAB_dialog_Title_Tips;
    /**
     * Reused across requests. It is cleared and refilled, and the same object is handed to the
     * adapter each time.
     */
    private List<Entity_EventBy_Active>                eventList= new ArrayList<>();
    /**
     * -1 marks the first request. It is neither 0 nor a leaf value from the server, so the header
     * swap in onSuccess, which needs isLeaf 0, never runs for the first load.
     */
    private final int                 isLeaf          = -1;
    private                    OnSelectCompletedCallback     callback;

    // 字段
    private       String         mood              ;
    private final int            gameGroup         ;
    private final long           parentId          ;
    private final Entity_User planaB_EntityUser ;


    public Dialog_Interaction_showDialog(Context ctx, Entity_User planaB_EntityUser, String mood, int gameGroup, long parentId) {
        super(ctx, R.style.dialog_Translucent_NoBackground);
        mCtx                = ctx;
        this.mood           = mood;
        this.gameGroup      = gameGroup;
        this.parentId       = parentId;
        this.planaB_EntityUser = planaB_EntityUser;
    }

    @Override
    protected void setContentLayout() {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        View           v        = inflater.inflate(R.layout.dialog_planab_show, null);
        setContentView(v);

        Window                  window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp            = window.getAttributes();
        DisplayMetrics displayMetrics = mCtx.getResources().getDisplayMetrics();
        // Full width and 60% of the height. For example, a 1080×2400 screen gives a 1080×1440
        // dialog pinned to the bottom.
        lp.width = (int) (displayMetrics.widthPixels * 1.0);
        lp.height = (int) (displayMetrics.heightPixels * 0.60);
        window.setAttributes(lp);
        // A dim of 0 leaves the screen behind the dialog at full brightness.
        window.setDimAmount(0);
        this.setCancelable(true);


    }

    @Override
    protected void initView() {
        rv_posts_IPList          = findViewById(R.id.rv_posts_IPList);
        tv_title_content         = findViewById(R.id.tv_title_content);
        btn_dialog_cancel        = findViewById(R.id.btn_dialog_cancel);
        img_PlanAB_dialog_Title_Tips = findViewById(R.id.img_PlanAB_dialog_Title_Tips);
        rl_Dialog_Background = findViewById(R.id.rl_Dialog_Background);
        // 250 of 255 makes the background almost opaque.
        rl_Dialog_Background.getBackground().setAlpha(250);
        GridLayoutManager postLayoutManager = new GridLayoutManager(mCtx, 4);
        postLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rv_posts_IPList.setLayoutManager(postLayoutManager);
        adapterDialogPlanAB = new Adapter_Dialog_Interaction(mCtx);
        rv_posts_IPList.setAdapter(adapterDialogPlanAB);
        tv_title_content.setText(mood);

        // gameGroup 1, 2 and 3 each choose a header image. Any other value keeps the image from
        // the layout.
        if (gameGroup==1){
            img_PlanAB_dialog_Title_Tips.setImageResource(R.drawable.zhaohuan_dialog_yiqiqv);

        } else if (gameGroup==2){
            img_PlanAB_dialog_Title_Tips.setImageResource(R.drawable.zhaohuan_dialog_gaosu);
        }else if (gameGroup==3){
            img_PlanAB_dialog_Title_Tips.setImageResource(R.drawable.zhaohuan_dialog_anwei);
        }
    }

    @Override
    protected void initData() {
        requestEventByActive(parentId,isLeaf,mood);

    }



    @Override
    protected void initListener() {
        btn_dialog_cancel.setOnClickListener(this);
        adapterDialogPlanAB.setSelectedListener(new Adapter_Dialog_Interaction.IpOnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int position, Object obj) {
                Entity_EventBy_Active  result = (Entity_EventBy_Active ) obj;
                // Without a callback, taps do nothing at all, including drill-down, so
                // setSelectedCallback must be called before the user can navigate.
                if (result!=null&&callback!=null){
                    // isLeaf 0 means a branch. Its event id becomes the parent of the next
                    // request, and the dialog stays open.
                    if (result.getIsLeaf()==0) {
                        mood=result.getInteractionGameTitle();
                        requestEventByActive(result.getInteractionEventId(),result.getIsLeaf(),mood);
                    }else {
                        callback.onCompleted(result,result.getInteractionEventId());
                        dismiss();
                    }


                }

                // The return value is always false.
                return false;
            }
        });

    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_dialog_cancel) {
            this.dismiss();
        }
    }

    @Override
    public void dismiss() {
        // The callback's onDismiss runs after every dismissal through this method. That includes
        // the cancel button and leaf selection, so a leaf tap delivers onCompleted and then
        // onDismiss.
        super.dismiss();
        if (callback!=null){
            callback.onDismiss();
        }

    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public  Dialog_Interaction_showDialog setSelectedCallback(OnSelectCompletedCallback selectedCallback){
        callback         = selectedCallback;
        return this;
    }


    /**
     * 根据标签ID查询选项卡
     * @param parentId
     * @param isLeaf
     * @param title
     */
    private void requestEventByActive(long parentId, int isLeaf,String title) {

        // Only gameGroup and parentId go into the request. isLeaf and title are used only when the
        // response arrives.
        Network_SelectEventByActive selectEventByActive  = new Network_SelectEventByActive();
        selectEventByActive.setGameGroup(gameGroup);
        selectEventByActive.setParentId(parentId);

        RequestManager.getInstance().requestListDataByGet(mCtx, selectEventByActive,
                Entity_EventBy_Active.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response_jsonModel, Object o, String requestJson) {
                       // The response data is turned back into JSON and parsed as a list of
                       // events. A null list leaves the grid empty.
                       List<Entity_EventBy_Active>  eventBy_active =JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()),Entity_EventBy_Active.class);
                        if (eventList == null) {
                            eventList = new ArrayList<>();
                        } else {
                            eventList.clear();
                        }
                        if (eventBy_active != null) {
                            eventList.addAll(eventBy_active);
                        }
                        adapterDialogPlanAB.setData(eventList,parentId,isLeaf);

                        // Only drill-down responses with a positive parent switch to the "b"
                        // header and set the title. For example, a tap on a branch with id 12 in
                        // gameGroup 2 shows the gaosu_b image. gameGroup 3 has no "b" image, so
                        // only its title changes.
                        if (isLeaf==0&&parentId>0){
                            if (gameGroup==1){
                                img_PlanAB_dialog_Title_Tips.setImageResource(R.drawable.zhaohuan_dialog_yiqiqv_b);
                            }
                            if (gameGroup==2){
                                img_PlanAB_dialog_Title_Tips.setImageResource(R.drawable.zhaohuan_dialog_gaosu_b);
                            }

                            tv_title_content.setText(title+"");


                        }

                    }

                    @Override
                    public void onFailure(Response_JsonModel response_jsonModel, Object o, String requestJson) {
                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }


    /**
     * onCompleted receives the chosen leaf event and its event id. onDismiss follows any
     * dismissal.
     */
    public interface OnSelectCompletedCallback{
        void onCompleted(Object obj,long id);
        void onDismiss();
    }


}
