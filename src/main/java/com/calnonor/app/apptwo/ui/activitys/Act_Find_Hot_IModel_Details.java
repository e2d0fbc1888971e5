package com.calnonor.app.apptwo.ui.activitys;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Find_IModel_Details;
import com.calnonor.app.apptwo.entitys.Entity_Find_IModel_Empower;
import com.calnonor.app.apptwo.entitys.Entity_Find_IModel_IsEmpowered;
import com.calnonor.app.apptwo.entitys.Entity_Find_IModel_Like;
import com.calnonor.app.apptwo.entitys.Entity_Find_Write_Count;
import com.calnonor.app.apptwo.entitys.search.ModelCopyRightBean;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.presenter.IPresenterImpl;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.view.IView;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.Unified_WebView_Util;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  我的模型 的  详情页
 */
public class Act_Find_Hot_IModel_Details extends AppCompatActivity implements IView,Runnable,View.OnClickListener{

    /**
     * Created in initView before any request is made; each network call in this screen goes
     * through it, and onDestroy detaches it.
     */
    private IPresenterImpl iPresenter;
    private Banner imodel_banner;
    private TextView imodel_detail_name , imodel_detail_ipname ,imodel_detail_modelName ,
                     imdel_detail_love , imodel_detail_confine ,model_copyRightTitle , model_copyRight;
    private ImageView imodel_detail_handimg ,imodel_detail_like;
    private Animation animation;
    /**
     * userId stays 0 until the details reply sets it, so the author tap passes 0 if it comes
     * first; personModelId is read from the intent and is 0 when the extra is missing.
     */
    private long userId, personModelId;
    private View popupView;
    private PopupWindow popupWindow;
    private RelativeLayout imodel_download;
    private ProgressBar pb_progressBar;
    private TextView down_text ,complaint;
    /**
     * Launch mode from the intent: 5 selects the variant that hides hot_imodel_view, and any other
     * value, including the default 0, shows it.
     */
    private int flagIModel;
    /**
     * Seeded from the details reply, then moved by one per like-toggle reply, with no re-fetch
     * from the server.
     */
    private int likeNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_find_hot_imodel_details);
        findViewById(R.id.toBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // initView must run first: it reads the intent extras and creates iPresenter, which
        // initData and initSelectLike use, and it finds the banner that initImages resizes.
        initView();
        initData();
        initImages();
        initSelectLike();
    }

    private void initView() {
        if (getIntent() != null){
            // A missing extra yields 0, and every request from this screen then carries id 0.
            personModelId = getIntent().getLongExtra("personModelId" , 0);
            flagIModel = getIntent().getIntExtra("flagIModel", 0);
        }
        iPresenter = new IPresenterImpl(this);
        imodel_banner = findViewById(R.id.imodel_detail_banner);
        imodel_detail_name = findViewById(R.id.imodel_detail_name);
        imodel_detail_ipname = findViewById(R.id.imodel_detail_ipname);
        imodel_detail_handimg = findViewById(R.id.imodel_detail_handimg);
        imodel_detail_modelName = findViewById(R.id.imodel_detail_modelName);
        imdel_detail_love = findViewById(R.id.imdel_detail_love);
        imodel_detail_confine = findViewById(R.id.imodel_detail_confine);
        imodel_detail_like = findViewById(R.id.imodel_detail_like);
        findViewById(R.id.imodel_detail_like_btn).setOnClickListener(this);
        model_copyRightTitle = findViewById(R.id.model_CopyRightTitle);
        model_copyRight = findViewById(R.id.model_CopyRight);
        complaint = findViewById(R.id.complaint);
        complaint.setOnClickListener(this);
        imodel_download = findViewById(R.id.imodel_download);
        imodel_download.setOnClickListener(this);
        pb_progressBar = findViewById(R.id.pb_progressBar);
        down_text = findViewById(R.id.down_text);
        findViewById(R.id.look_user_detail).setOnClickListener(this);
    }

    /**
     * The progress thread and the add request run side by side; the bar is moved only by the
     * thread's ticks and never by the request's reply.
     */
    private void downLoad(long personModelId) {
        // Each call makes a new Thread and overwrites the field, so onDestroy can interrupt only
        // the most recent one.
        downLoadThread = new Thread(this);
        downLoadThread.start();
        Map<String, Object> map = new HashMap<>();
        map.put("personModelId" ,personModelId);
        iPresenter.postPresenterData(this, "/auth/v1.1.0/userPersonModel/add", new JSONObject(map), Entity_Find_IModel_Empower.class);
    }

    /**
     * The reply class Entity_Find_IModel_Details sends the result to the first branch of
     * viewDataSuccess.
     */
    private void initData() {
        LogManager.i("模型ID：" + personModelId);
        Map<String, Object> map = new HashMap<>();
        map.put("personModelId" ,personModelId);
        iPresenter.postPresenterData(this, "/open/v1.1.0/person/detail", new JSONObject(map), Entity_Find_IModel_Details.class);
    }

    /**
     *  查询是否点赞   ModelDetail
     */
    private void initSelectLike() {
        Map<String, Object> map = new HashMap<>();
        map.put("personModelId" ,personModelId);
        // Sent as a GET; its Entity_Find_Write_Count reply sets the like icon, where data above 0
        // shows the checked icon.
        iPresenter.getPresenterData(this, "/auth/v1.1.0/personLike/findPersonUserLike", new JSONObject(map), Entity_Find_Write_Count.class);
    }

    /**
     * Sets the banner height to the usable width divided by 1.333333333, a 4:3 shape; if the
     * margin from dip2px is 0, a 1080 px wide screen gives (int)(1080 / 1.333333333) = 810 px.
     */
    private void initImages(){
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        int width1 = dm.widthPixels;
        int dp20 = DisplayUtil.dip2px(this, 0f);
        int width2 = (int) ((width1 - dp20 * 2) / 1.333333333);
        ViewGroup.LayoutParams layoutParams = imodel_banner.getLayoutParams();
        layoutParams.height = width2;
        imodel_banner.setLayoutParams(layoutParams);
        imodel_banner.setBannerStyle(2);
        //设置图片加载器
        imodel_banner.setImageLoader(new ImageLoaderInterface<ImageView>() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The path values are the image URLs that viewDataSuccess passes to setImages.
                Glide.with(context).load(path).into(imageView);
            }
            @Override
            public ImageView createImageView(Context context) {
                return new ImageView(context);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // For both look_user_detail and the like button, only a user object with a non-blank
        // authentication id goes ahead; a null user or blank id opens the login screen.
        switch (v.getId()) {
            case R.id.look_user_detail:
                Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                if (entityUser != null) {
                    if (StringUtil.isNotBlank(entityUser.getAuthenticationId())) {
                        BaseIntent_CarryData data = new BaseIntent_CarryData();
                        // userId comes from the details reply, so it points at the model's author
                        // once that reply has arrived.
                        data.setUserID(userId);
                        IntentData.startNewActivityForResult(Act_Find_Hot_IModel_Details.this, Act_Personal_HomePage.class, data);
                    } else {
                        BaseIntent_CarryData data = new BaseIntent_CarryData();
                        IntentData.startNewActivity(Act_Find_Hot_IModel_Details.this, Act_Union_Login.class, data);
                    }
                } else {
                    BaseIntent_CarryData data = new BaseIntent_CarryData();
                    IntentData.startNewActivity(Act_Find_Hot_IModel_Details.this, Act_Union_Login.class, data);
                }
                break;
            case R.id.complaint:
                new Unified_WebView_Util(Act_Find_Hot_IModel_Details.this).loadWapUrl("侵权投诉", "http://info.example/newfile535.html");
                break;
            case R.id.imodel_download:
                // The bar is shown before the thread starts so the first tick is visible.
                pb_progressBar.setVisibility(View.VISIBLE);
                downLoad(personModelId);
                break;
            case R.id.imodel_detail_like_btn:
                Entity_User entityUserLike = VCApplication.getInstance().getUserEntity();
                if (entityUserLike != null) {
                    if (StringUtil.isNotBlank(entityUserLike.getAuthenticationId())) {
                        addIModelLike();
                    } else {
                        BaseIntent_CarryData data = new BaseIntent_CarryData();
                        IntentData.startNewActivity(Act_Find_Hot_IModel_Details.this, Act_Union_Login.class, data);
                    }
                } else {
                    BaseIntent_CarryData data = new BaseIntent_CarryData();
                    IntentData.startNewActivity(Act_Find_Hot_IModel_Details.this, Act_Union_Login.class, data);
                }
                break;
            default:
                break;
        }
    }

    /**
     *  下载
     */
    Thread downLoadThread;
    /**
     * Built on the thread that constructs the activity, the main thread, so handleMessage can
     * update views that the worker thread in run() must not touch.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            // arg1 carries the progress value computed in run().
            pb_progressBar.setProgress(msg.arg1);
            // 100 or more finishes the download. The button is disabled, so another tap cannot
            // start a second thread.
            if (msg.arg1>=100){
                imodel_download.setEnabled(false);
                pb_progressBar.setVisibility(View.GONE);
                // Switches the button to its finished look; handleMessage runs once per tick, and
                // only a value of 100 or more takes this branch.
                imodel_download.setBackgroundDrawable(getDrawable(R.drawable.bg_imodel_detail_download_finish));
                down_text.setText("已下载");
                down_text.setTextColor(Color.parseColor("#8C8C8C"));
                Toast.makeText(Act_Find_Hot_IModel_Details.this  , "下载完成" , Toast.LENGTH_SHORT).show();
            }else {
                down_text.setText("下载中");
            }
        }
    };
    /**
     * Each tick sleeps 200 ms and then reports the bar's current value plus 5. From 0 that is 20
     * ticks, about 4 s, to reach 100. The loop ends at 100 or more, or on interrupt.
     */
    public void run() {
        try {
            while (!Thread.currentThread().isInterrupted()) { // 线程未中断执行循环
                // The next value builds on the bar's current progress, e.g. 95 gives 100, which is
                // sent and then ends the loop.
                int tempProgress = (int) (pb_progressBar.getProgress() + 5.0F);
                // An interrupt from onDestroy during this sleep throws InterruptedException, which
                // leaves the loop through the catch.
                Thread.sleep(200);
                // obtainMessage takes a pooled Message whose target is already this handler.
                Message msg = handler.obtainMessage();
                msg.arg1 = tempProgress;
                handler.sendMessage(msg);
                if (tempProgress >= 100) { // 线程完成后退出循环
                    break;
                }
            }
        }catch (InterruptedException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void viewDataSuccess(Object data) {
        if (data instanceof Entity_Find_IModel_Details) {
            Entity_Find_IModel_Details findIModelDetails = (Entity_Find_IModel_Details) data;
            // Reads getData().getPersonModel() without a null check, so the details reply must
            // contain both.
            userId = findIModelDetails.getData().getPersonModel().getUserId();
            List list = new ArrayList();
            List<Entity_Find_IModel_Details.DataBean.ImageListBean>
                    functionTheatreRoleType = getPersonModelImageList(findIModelDetails.getData().getImageList());
            for (int i =0 ; i < functionTheatreRoleType.size() ; i ++){
                // Only entries whose imageType is 10 become banner pages, kept in the sorted
                // order.
                if (functionTheatreRoleType.get(i).getImageType() == 10){
                    list.add(functionTheatreRoleType.get(i).getImageUrl());
                }
            }
            imodel_banner.setImages(list);
            imodel_banner.isAutoPlay(false);
            imodel_banner.setDelayTime(2000);
            // start() applies the image list set above; autoplay is turned off before it.
            imodel_banner.start();

            imodel_detail_name.setText(findIModelDetails.getData().getPersonModel().getPersonName());
            imodel_detail_ipname.setText(findIModelDetails.getData().getIpName());
            Glide.with(this)
                    .load(findIModelDetails.getData().getHeadImg())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())) // 圆形图片
                    .placeholder(R.drawable.write_placeholder)
                    .error(R.drawable.write_placeholder)
                    .into(imodel_detail_handimg);
            imodel_detail_modelName.setText(findIModelDetails.getData().getNickName());
            likeNum = findIModelDetails.getData().getPersonModel().getLikeNum();
            imdel_detail_love.setText("获赞 "+likeNum+"次");
            imodel_detail_confine.setText(findIModelDetails.getData().getPersonModel().getEnvSetting());
            int copyrightType = findIModelDetails.getData().getPersonModel().getCopyrightType();
            // Values 10, 20 and 30 set the title and text; any other value leaves both views as
            // the layout defines them.
            switch (copyrightType){
                case 10: //    个人原创
                    model_copyRightTitle.setText("个人原创");
                    model_copyRight.setText("");
                    break;
                case 20: //    联合创作
                    model_copyRightTitle.setText("联合创作");
                    // unionAuthor holds a JSON array string that fastjson parses into beans; a
                    // null result leaves the text empty because of the loop guard.
                    List<ModelCopyRightBean> modelCopyRightBeans = JSON.parseArray(findIModelDetails.getData().getPersonModel().getUnionAuthor(), ModelCopyRightBean.class);
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0 ; modelCopyRightBeans != null && i < modelCopyRightBeans.size() ; i++) {
                        // The separator goes only between entries, so two entries give
                        // "content1：author1\r\ncontent2：author2" with no trailing break.
                        if (builder.length() > 0) {
                            builder.append("\r\n");
                        }
                        builder.append(modelCopyRightBeans.get(i).getContent() + "：" + modelCopyRightBeans.get(i).getAuthor());
                    }
                    model_copyRight.setText(builder.toString());
                    break;
                case 30: //    搬运
                    model_copyRightTitle.setText("搬运");
                    String originalAuthor = findIModelDetails.getData().getPersonModel().getOriginalAuthor();
                    model_copyRight.setText(originalAuthor);
                    break;
            }
            // isDownload above 0 shows the finished state and disables the button, so a model
            // already downloaded cannot start a download here.
            if (findIModelDetails.getData().getIsDownload() > 0){
                imodel_download.setBackgroundResource(R.drawable.bg_imodel_more_load_finish);
                down_text.setText("已下载");
                down_text.setTextColor(Color.parseColor("#8C8C8C"));
                imodel_download.setEnabled(false);
            }else {
                imodel_download.setBackgroundResource(R.drawable.bg_imodel_more_load);
                down_text.setText("下载");
                down_text.setTextColor(Color.parseColor("#262626"));
                imodel_download.setEnabled(true);
            }
            // In mode 5, personStatus 50 swaps in reload_up_view, whose tap posts a modify
            // request; any other status hides both views.
            if (flagIModel == 5){
                if (findIModelDetails.getData().getPersonModel().getPersonStatus() == 50){
                    findViewById(R.id.hot_imodel_view).setVisibility(View.GONE);
                    findViewById(R.id.reload_up_view).setVisibility(View.VISIBLE);
                    findViewById(R.id.reload_up_view).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("personModelId" ,personModelId);
                            // The Entity_Find_IModel_IsEmpowered reply only reaches a cast in
                            // viewDataSuccess and changes no views.
                            iPresenter.postPresenterData(Act_Find_Hot_IModel_Details.this, "/auth/v1.1.0/person/modify", new JSONObject(map), Entity_Find_IModel_IsEmpowered.class);
                        }
                    });
                }else {
                    findViewById(R.id.hot_imodel_view).setVisibility(View.GONE);
                    findViewById(R.id.reload_up_view).setVisibility(View.GONE);
                }
            }else {
                findViewById(R.id.hot_imodel_view).setVisibility(View.VISIBLE);
                findViewById(R.id.reload_up_view).setVisibility(View.GONE);
            }
        }else if (data instanceof Entity_Find_IModel_Like) {
            Entity_Find_IModel_Like findIModelLike = (Entity_Find_IModel_Like) data;
            // likeStatus 10 means the model is now liked: checked icon and count plus one; any
            // other value means not liked: default icon and count minus one.
            if (findIModelLike.getData().getLikeStatus() == 10){
                imodel_detail_like.setBackgroundResource(R.drawable.icon_button_like_checked);
                likeNum = likeNum+1;
            }else {
                imodel_detail_like.setBackgroundResource(R.drawable.icon_button_like_default);
                likeNum = likeNum-1;
            }
            imdel_detail_love.setText("获赞 "+likeNum+"次");
        }else if (data instanceof Entity_Find_IModel_Empower) {
            Entity_Find_IModel_Empower modelEmpower = (Entity_Find_IModel_Empower) data;
        }else if (data instanceof Entity_Find_IModel_IsEmpowered) {
            Entity_Find_IModel_IsEmpowered modelIsEmpowered = (Entity_Find_IModel_IsEmpowered) data;
        }else if (data instanceof Entity_Find_Write_Count) {
            Entity_Find_Write_Count writeCount = (Entity_Find_Write_Count) data;
            // Any value above 0 counts as liked; 0 or less shows the default icon.
            if (writeCount.getData() > 0){
                imodel_detail_like.setBackgroundResource(R.drawable.icon_button_like_checked);
            }else {
                imodel_detail_like.setBackgroundResource(R.drawable.icon_button_like_default);
            }
        }
    }

    /**
     * 添加点赞
     */
    private void addIModelLike() {
        // The reply's likeStatus, not local state, decides which icon is shown and which way
        // likeNum moves.
        Map<String, Object> map = new HashMap<>();
        map.put("personModelId" ,personModelId);
        iPresenter.postPresenterData(this, "/auth/v1.1.0/personLike/modifyPersonLike", new JSONObject(map), Entity_Find_IModel_Like.class);
    }


    /**
     * Sorts the argument in place and returns the same list; Collections.sort is stable, so images
     * with equal groupId keep the server's order.
     */
    public List<Entity_Find_IModel_Details.DataBean.ImageListBean> getPersonModelImageList(List<Entity_Find_IModel_Details.DataBean.ImageListBean> theatreRoleList) {
        Collections.sort(theatreRoleList, new Comparator<Entity_Find_IModel_Details.DataBean.ImageListBean>() {
            @Override
            public int compare(Entity_Find_IModel_Details.DataBean.ImageListBean p1, Entity_Find_IModel_Details.DataBean.ImageListBean p2) {
                // Returns 1, 0 or -1 from plain comparisons, which gives ascending groupId.
                if (p1.getGroupId() > p2.getGroupId()) {
                    return 1;
                }
                if (p1.getGroupId() == p2.getGroupId()) {
                    return 0;
                }
                return -1;
            }
        });
        return theatreRoleList;
    }
    @Override
    public void viewDataFailure(String data) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown: detach the presenter, interrupt the newest progress thread so it leaves at its
        // next sleep, and drop queued progress messages so handleMessage does not touch views
        // after destroy.
        iPresenter.onDetach();
        if (downLoadThread != null) {
            downLoadThread.interrupt();
        }
        // Passing null removes every pending message and callback of this handler.
        handler.removeCallbacksAndMessages(null);
    }
}
