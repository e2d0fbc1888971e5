/*
 * Screen that waits for a server-side AI event result and then offers to save its generated
 * dialog. The event id comes from the launching intent, and initData starts a handler loop that
 * requests the result at once and then every five seconds. Each response switches the layout
 * between a loading background and the dialog list with its save, discard and tip views, depending
 * on the returned status. Saving posts the id, returns result code 100 and closes the screen; back
 * and discard only close it.
 */
package com.calnonor.app.ui.modelling.activity;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiEventResult;
import com.calnonor.app.datamodel.Entity_CreateAiEventDialog;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.Network_FindAiEventResult;
import com.calnonor.app.networkutils.Network_SaveAiEventDialog;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.modelling.adapter.Adapter_StoryCreateDialogUe;

public class ActStoryCreateComplete extends Base_Activity implements View.OnClickListener {

    private AppCompatImageView img_story_createCompleteBack;
    private RecyclerView rec_DialogUeList;
    private AppCompatTextView tv_DiscardSave;
    private AppCompatTextView tv_save_dialogUe;
    private AppCompatTextView tv_save_dialogUeTips;

    private AppCompatImageView rb_loading;
    private LinearLayout ll_create_aiBg;

    /**
     * Stays 0 when the intent carries no INTENT_MODEL data, which turns off both polling and
     * saving.
     */
    private long avatarAiEventId;
    /**
     * Holds the latest successful poll result; each success overwrites it.
     */
    private AvatarAiEventResult avatarAiEventResult;

    private Adapter_StoryCreateDialogUe adapterStoryCreateDialogUe;

    @Override
    protected int getLayoutId() {
        return R.layout.act_story_create_complete;
    }

    @Override
    protected void getCurrentIntent() {
        BaseIntent_CarryData baseIntent_carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (baseIntent_carryData != null) {
            avatarAiEventId = baseIntent_carryData.getPersonModelId();
        }
    }

    @Override
    protected void initView() {
        img_story_createCompleteBack = (AppCompatImageView) findViewById(R.id.img_story_createCompleteBack);
        tv_DiscardSave = (AppCompatTextView) findViewById(R.id.tv_DiscardSave);
        tv_save_dialogUe = (AppCompatTextView) findViewById(R.id.tv_save_dialogUe);
        tv_save_dialogUeTips = (AppCompatTextView) findViewById(R.id.tv_save_dialogUeTips);
        ll_create_aiBg = findViewById(R.id.ll_create_aiBg);
        rb_loading = (AppCompatImageView) findViewById(R.id.rb_loading);

        // Shows the ai_loading drawable in the loading image, with the default head icon as the
        // placeholder and the error fallback.
        Glide.with(this)
                .load(R.drawable.ai_loading)
                .placeholder(R.drawable.icon_default_headicon)
                .error(R.drawable.icon_default_headicon)
                .into(rb_loading);

        rec_DialogUeList = (RecyclerView) findViewById(R.id.rec_DialogUeList);
        //初始化rec
        adapterStoryCreateDialogUe = new Adapter_StoryCreateDialogUe(this);
        rec_DialogUeList.setAdapter(adapterStoryCreateDialogUe);
    }

    @Override
    protected void initData() {
        // Relies on getCurrentIntent having set the id. The zero delay queues the first poll on
        // the handler instead of running it inside initData.
        if (avatarAiEventId > 0){
            handler.postDelayed(runnable, 0);
        }
    }

    @Override
    protected void initListener() {
        img_story_createCompleteBack.setOnClickListener(this);
        tv_DiscardSave.setOnClickListener(this);
        tv_save_dialogUe.setOnClickListener(this);
    }

    @Override
    protected void onResumeData() {

    }

    /**
     * Created on the activity's thread, so the polling runnable runs on the main looper.
     */
    private final Handler handler = new Handler();
    /**
     * Each run issues one result request and reposts itself five seconds later, whatever that
     * request returns. Failures and timeouts therefore just lead to another attempt. The loop
     * stops only when a status-2 result removes the runnable or the activity is destroyed.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            network_findAiEventResult(avatarAiEventId);
            handler.postDelayed(this, 5000);//五秒后再来
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the runnable would keep reposting itself and sending a request every five
        // seconds after the screen is gone.
        if (handler != null) handler.removeCallbacks(runnable);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_story_createCompleteBack:
            case R.id.tv_DiscardSave:
                finish();
                break;
            case R.id.tv_save_dialogUe:
                // Save does nothing while the id is 0 or less.
                if (avatarAiEventId > 0){
                    network_saveAiEventDialog(avatarAiEventId);
                }
                break;
            default:
                break;
        }
    }

    private void network_findAiEventResult(long id) {
        Network_FindAiEventResult result = new Network_FindAiEventResult();
        result.setAvatarAiEventId(id);
        RequestManager.getInstance().requestComDataByGet(getContext(), result, AvatarAiEventResult.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonSuccess, Object dataSupport, String jsonString) {
                // dataSupport is the response parsed as AvatarAiEventResult. A null result leaves
                // the layout as it is.
                avatarAiEventResult = (AvatarAiEventResult) dataSupport;
                if (avatarAiEventResult != null) {
                    // Status 2 is the only status that ends polling: it hides the loading
                    // background and shows the list and buttons, filled with the returned dialog
                    // list. Any other status shows only the loading background and waits for the
                    // next poll.
                    if (avatarAiEventResult.getBizStatus() == 2){
                        handler.removeCallbacks(runnable);
                        ll_create_aiBg.setVisibility(View.GONE);
                        rec_DialogUeList.setVisibility(View.VISIBLE);
                        tv_DiscardSave.setVisibility(View.VISIBLE);
                        tv_save_dialogUe.setVisibility(View.VISIBLE);
                        tv_save_dialogUeTips.setVisibility(View.VISIBLE);

                        adapterStoryCreateDialogUe.setData(avatarAiEventResult.getAiDialogList());
                    }else {
                        ll_create_aiBg.setVisibility(View.VISIBLE);
                        rec_DialogUeList.setVisibility(View.GONE);
                        tv_DiscardSave.setVisibility(View.GONE);
                        tv_save_dialogUe.setVisibility(View.GONE);
                        tv_save_dialogUeTips.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel failureJson, Object dataSupport, String jsonString) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }

    private void network_saveAiEventDialog(long id) {
        Network_SaveAiEventDialog network_saveAiEventDialog = new Network_SaveAiEventDialog();
        network_saveAiEventDialog.setAvatarAiEventId(id);
        RequestManager.getInstance().requestComDataByPost(getContext(), network_saveAiEventDialog, Entity_CreateAiEventDialog.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonSuccess, Object dataSupport, String jsonString) {
                // Result code 100 goes back to the caller before the screen closes. Save failures
                // and timeouts leave the screen open with no feedback.
                setResult(100);
                finish();
            }

            @Override
            public void onFailure(Response_JsonModel failureJson, Object dataSupport, String jsonString) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }
}
