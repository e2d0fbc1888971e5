/*
 * Shows the AI-generated story dialogue for one event id taken from the launching intent, polling
 * the server until the content is ready and then letting the user save or discard it. initData
 * posts a runnable on the shared handler that queries the result at once and then reposts itself
 * every 5 seconds. The success callback stops the polling once the business status is 2, swaps the
 * waiting background for the list and buttons, and hands the dialogue list to the adapter. The
 * save button posts the same id and, on success, finishes with result code 100, while onDestroy
 * removes the runnable so polling stops with the activity.
 */
package com.calnonor.app.ui.modelling.activity.capture.activity;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiEventResult;
import com.calnonor.app.datamodel.Entity_CreateAiEventDialog;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindSelfieDialogAiResult;
import com.calnonor.app.networkutils.networkmodel.Network_SaveSelfieDialogAi;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.modelling.adapter.Adapter_StoryCreateDialogUe;

/**
 * @Desc : 故事生成完成
 */
public class Act_Capture_StoryCreateComplete extends Base_Activity implements View.OnClickListener{

    /**
     * 头部返回按钮
     */
    private AppCompatImageView img_story_createCompleteBack;

    /**
     * 全部故事信息列表
     */
    private RecyclerView rec_DialogUeList;

    /**
     * 放弃和保存的按钮
     */
    private AppCompatTextView tv_DiscardSave,tv_save_dialogUe,tv_save_dialogUeTips;

    /**
     * 适配器
     */
    private Adapter_StoryCreateDialogUe adapterStoryCreateDialogUe;

    /**
     * 全部故事对话的id
     */
    private long avatarAiEventId;

    /**
     * 故事生成id返回结果，查看返回的状态
     */
    private AvatarAiEventResult avatarAiEventResult;

    /**
     * Handler bound to the looper of the thread that builds the activity; initData, the polling
     * runnable, the success callback and onDestroy all schedule or cancel the runnable through
     * this one instance.
     */
    private final Handler handler = new Handler();

    /**
     * Shows the animated ai_loading drawable that initView loads through Glide while the content
     * is still being generated.
     */
    private AppCompatImageView rb_loading;

    /**
     * 数据没有生成时显示的bg
     */
    private LinearLayout ll_create_aiBg;

    @Override
    protected void getCurrentIntent() {
        // The event id travels in the intent's person-model id slot; with no extra the id stays 0,
        // so initData starts no polling and the save button does nothing.
        BaseIntent_CarryData intent = this.getIntent().getParcelableExtra("INTENT_MODEL");
        if (null != intent) {
            avatarAiEventId = intent.getPersonModelId();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_story_create_complete;
    }

    @Override
    protected void initView() {
        img_story_createCompleteBack = findViewById(R.id.img_story_createCompleteBack);
        tv_DiscardSave = findViewById(R.id.tv_DiscardSave);
        tv_save_dialogUe = findViewById(R.id.tv_save_dialogUe);
        tv_save_dialogUeTips = findViewById(R.id.tv_save_dialogUeTips);
        ll_create_aiBg = findViewById(R.id.ll_create_aiBg);
        rb_loading = findViewById(R.id.rb_loading);
        //加载ai_loading动图
        Glide.with(this).load(R.drawable.ai_loading)
                //加载中
                .placeholder(R.drawable.icon_default_headicon)
                //加载错误
                .error(R.drawable.icon_default_headicon)
                .into(rb_loading);
        rec_DialogUeList = findViewById(R.id.rec_DialogUeList);
        // Created once here; each successful poll with status 2 replaces its content through
        // setData.
        adapterStoryCreateDialogUe = new Adapter_StoryCreateDialogUe(Act_Capture_StoryCreateComplete.this);
        rec_DialogUeList.setAdapter(adapterStoryCreateDialogUe);
    }



    @Override
    protected void initData() {
        //avatarAiEventId查询aiEvent
        if (this.avatarAiEventId > 0L) {
            // A delay of 0 runs the first query on the next handler turn rather than inline, after
            // which run() keeps rescheduling itself.
            handler.postDelayed(runnable, 0L);
        }
    }

    //每5秒执行一次
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            network_findAiEventResult(avatarAiEventId);
            // Reposts right after sending the request, not after its answer, so a query goes out
            // every 5 seconds whether or not earlier ones have replied.
            handler.postDelayed(this, 5000);
        }
    };

    @Override
    protected void onResumeData() {
    }

    @Override
    protected void initListener() {
        img_story_createCompleteBack.setOnClickListener(this);
        tv_DiscardSave.setOnClickListener(this);
        tv_save_dialogUe.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Without this the self-reposting runnable would keep sending requests and touching
            // views after the activity is destroyed.
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back and discard both just finish without setting a result, so nothing is saved.
            case R.id.img_story_createCompleteBack:
            case R.id.tv_DiscardSave:
                finish();
                break;
            case R.id.tv_save_dialogUe:
                if (avatarAiEventId > 0L) {
                    network_saveAiEventDialog(avatarAiEventId);
                }
                break;
        }
    }


    private void network_findAiEventResult(long avatarAiEventId) {
        Network_FindSelfieDialogAiResult network_findSelfieDialogAiResult = new Network_FindSelfieDialogAiResult();
        network_findSelfieDialogAiResult.setAvatarSelfieDialogAiId(avatarAiEventId);
        RequestManager.getInstance().requestComDataByGet(getContext(), network_findSelfieDialogAiResult,
                AvatarAiEventResult.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel json, Object result, String originData) {
                        // Kept in a field so the latest poll result stays available after the
                        // callback returns.
                        avatarAiEventResult= (AvatarAiEventResult) result;
                        if (null != avatarAiEventResult){
                            //返回状态为2是表示获取到AI内容成功返回了，返回其他的状态是ai内容还没全部获取到
                            if (avatarAiEventResult.getBizStatus() == 2){
                                // Stops further scheduling first; a request already in flight can
                                // still answer and run this branch again, which only resets the
                                // same views and data.
                                handler.removeCallbacks(runnable);
                                ll_create_aiBg.setVisibility(View.GONE);
                                rec_DialogUeList.setVisibility(View.VISIBLE);
                                tv_DiscardSave.setVisibility(View.VISIBLE);
                                tv_save_dialogUe.setVisibility(View.VISIBLE);
                                tv_save_dialogUeTips.setVisibility(View.VISIBLE);

                                adapterStoryCreateDialogUe.setData(avatarAiEventResult.getAiDialogList());
                            }else {

                                // Any status other than 2 keeps the waiting background visible and
                                // hides the list and all three save and discard controls, so
                                // incomplete content cannot be saved.
                                ll_create_aiBg.setVisibility(View.VISIBLE);
                                rec_DialogUeList.setVisibility(View.GONE);
                                tv_DiscardSave.setVisibility(View.GONE);
                                tv_save_dialogUe.setVisibility(View.GONE);
                                tv_save_dialogUeTips.setVisibility(View.GONE);
                            }
                        }

                    }
                    // Empty, so a failed or timed-out query just waits for the next 5-second poll.
                    @Override
                    public void onFailure(Response_JsonModel json, Object result, String originData) {
                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, false, true, true);
    }


    private void network_saveAiEventDialog(long avatarAiEventId) {
        Network_SaveSelfieDialogAi network_saveSelfieDialogAi = new Network_SaveSelfieDialogAi();
        network_saveSelfieDialogAi.setAvatarSelfieDialogAiId(avatarAiEventId);
        RequestManager.getInstance().requestComDataByPost(getContext(), network_saveSelfieDialogAi, Entity_CreateAiEventDialog.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel json, Object result, String originData) {
                        // Result code 100 tells the caller the dialogue was saved; on failure or
                        // timeout the screen stays open with no feedback.
                        setResult(100);
                        finish();
                    }
                    @Override
                    public void onFailure(Response_JsonModel json, Object result, String originData) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }
}
