/*
 * Shows the detail page for one script: it reads the play id and related extras from the launching
 * intent, then asks the presenter for the play's details and the request manager for the theatres
 * created from it. Presenter results come back through viewDataSuccess. A detail result fills the
 * header images, names, like count, author avatar, collapsible description and role row. A like
 * result updates the like icon, reloads the details and posts an event carrying the caller's list
 * position. The expand checkbox swaps between collapsed and full description spans built on each
 * detail load, and the sort switch changes sortedType and refetches the theatre list. Liking,
 * editing, creating a theatre and opening a theatre all send a user without a login to the login
 * screen with request code 1010.
 */
package com.calnonor.app.newscript.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.custom.RoleBean;
import com.calnonor.app.apptwo.custom.dialog.CPDialog;
import com.calnonor.app.apptwo.entitys.Entity_Find_Write_Like;
import com.calnonor.app.apptwo.entitys.Entity_Find_Writing;
import com.calnonor.app.apptwo.entitys.Entity_Find_Writing_Details;
import com.calnonor.app.apptwo.entitys.Entity_Play_Theatre_List;
import com.calnonor.app.apptwo.ui.activitys.Act_Create_Theatre_Setting;
import com.calnonor.app.datamodel.Entity_Theatre;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Object_Label;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.presenter.IPresenterImpl;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.view.IView;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_NewTheatre_Request;
import com.calnonor.app.networkutils.networkmodel.Network_Theatre_Request;
import com.calnonor.app.newscript.adapter.Adapter_New_Script_Lable;
import com.calnonor.app.newscript.adapter.Adapter_PlayTheatre_List;
import com.calnonor.app.newscript.adapter.Adapter_Script_Detail;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.activity.Act_Group_DetailPage;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.ui.unity.im.thirdpush.event.ScriptFabulousEvent;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.NumberFormatUtils;
import com.calnonor.app.utils.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description 剧本详情页
 */
public class Act_New_Script_Details extends Base_Activity implements IView, CompoundButton.OnCheckedChangeListener, View.OnClickListener {


    /**
     * User captured when the intent is read; initView compares it with the author id, while the
     * theatre click listener reads a fresh user instead.
     */
    private Entity_User loginUser;

    private ImageView find_write_detail_bg, find_write_detail_handimg,img_edit,img_fabulous;
    private TextView find_write_detail_name, find_write_detail_scene, find_write_detail_love,
            find_write_detail_username,tv_play_name;
    private View_SimpleRoundImageView find_write_detail_image;
    private RecyclerView find_write_detail_recycleView, script_recycleView, rec_theatrelist;
    private TextView detail_content_textView;
    private RelativeLayout rl_btn_fabulous,rl_title;
    private AppBarLayout appBarLayout_fragHomepage;
    private CheckBox tv_expanded_text; //展开按钮
    private Adapter_Script_Detail adapter_script_details;
    // 获取数据的接口
    private IPresenterImpl iPresenter;
    /**
     * Only this extra's label list and IP name are used, to fill the label row; the rest of the
     * page comes from the detail request.
     */
    private Entity_Find_Writing.DataEntity script;
    /**
     * Both default to 0 when the extra is missing; initData loads nothing unless playId is
     * positive.
     */
    private long playId, userId;
    private Button btn_create_room;
    /**
     * position is the caller's list index, echoed back in ScriptFabulousEvent; playLiked picks the
     * first like icon, 0 meaning not liked.
     */
    private int position, playLiked;
    private Switch switch_groupDetail;//排序切换

    /**
     * Number of description lines kept when collapsed; longer text gets the ellipsis and expand
     * toggle.
     */
    private final int maxLine = 3;
    /**
     * Collapsed text ending in "..." and two spaces with its last five characters greyed; both
     * spans are rebuilt only when the description exceeds maxLine.
     */
    private SpannableString elipseString;
    /**
     * Full description with its last two characters greyed, shown while the expand checkbox is
     * checked.
     */
    private SpannableString notElipseString;
    /**
     * Null until the first successful list response, then cleared and refilled in place by later
     * ones.
     */
    private List<Entity_Play_Theatre_List> entityTheatres = null;//作品列表
    // 剧场列表数据
    private Adapter_PlayTheatre_List adapter_PlayTheatre;
    /**
     * Latest detail response; null until the first success and read at click time by the avatar,
     * role and edit handlers.
     */
    private Entity_Find_Writing_Details writing_details = null;
    /**
     * Sent with every theatre-list request; the sort switch sets 10 when checked and 20 when
     * unchecked.
     */
    private int sortedType = 20;//10以时间倒序排  20默认倒序排序



    /**
     * 获取当前Intent传递过来的值
     */
    @Override
    protected void getCurrentIntent() {
        // Runs before initView in practice, since initView reads userId and playLiked set here.
        Intent intent = getIntent();
        // Taken once; a login that happens later on this page does not update this field.
        loginUser = VCApplication.getInstance().getUserEntity();
        Bundle bundle = getIntent().getExtras();
        // Without extras every id stays 0, so initData requests nothing and the page stays empty.
        if (bundle != null) {
            // A missing extra leaves script null, which only leaves the label row empty.
            script = (Entity_Find_Writing.DataEntity) bundle.getSerializable("script");
            playId = intent.getLongExtra("playId", 0);
            position = intent.getIntExtra("position", 0);
            playLiked = intent.getIntExtra("playLiked", 0);
            userId = intent.getLongExtra("userId", 0);
        }
    }

    /**
     * 初始化view
     */
    @Override
    protected void initView() {
        // The presenter is bound to this activity as its view, so its results arrive in
        // viewDataSuccess or viewDataFailure; onDestroy detaches it.
        iPresenter = new IPresenterImpl(this);
        findViewById(R.id.goBacks).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        rl_title=findViewById(R.id.rl_title);
        tv_play_name=findViewById(R.id.tv_play_name);
        switch_groupDetail=findViewById(R.id.switch_groupDetail);
        appBarLayout_fragHomepage=findViewById(R.id.appBarLayout_fragHomepage);
        img_edit=findViewById(R.id.img_edit);//编辑
        if (loginUser != null && userId == loginUser.getUserId()) {
            img_edit.setVisibility(View.GONE);
        } else {
            img_edit.setVisibility(View.GONE);
        }
        btn_create_room=findViewById(R.id.btn_create_room);//开始编剧
        find_write_detail_bg = (ImageView) findViewById(R.id.find_write_detail_bg);
        find_write_detail_image = (View_SimpleRoundImageView) findViewById(R.id.find_write_detail_image);
        find_write_detail_name = (TextView) findViewById(R.id.find_write_detail_name);
        find_write_detail_scene = (TextView) findViewById(R.id.find_write_detail_scene);
        find_write_detail_love = (TextView) findViewById(R.id.find_write_detail_love);
        find_write_detail_handimg = (ImageView) findViewById(R.id.find_write_detail_handimg);
        find_write_detail_username = (TextView) findViewById(R.id.find_write_detail_username);

        detail_content_textView = (TextView) findViewById(R.id.find_detail_content_textView);
        tv_expanded_text = findViewById(R.id.tv_expanded_text);
        img_fabulous=findViewById(R.id.img_fabulous);
        rl_btn_fabulous=findViewById(R.id.rl_btn_fabulous);//点赞按钮

        // Initial icon comes from the intent: 0 shows the plain drawable, any other value the
        // highlighted one, until a like response replaces it.
        LogManager.i("点赞状态"+playLiked);
        if(playLiked==0){
            img_fabulous.setBackgroundResource(R.drawable.newscript_fabulous);//未点赞
        }else {
            img_fabulous.setBackgroundResource(R.drawable.newscript_fabulous_spot);
        }

        find_write_detail_recycleView = (RecyclerView) findViewById(R.id.find_write_detail_recycleView);
        // Labels scroll horizontally in a single row.
        find_write_detail_recycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        Adapter_New_Script_Lable adapter_script_lable = new Adapter_New_Script_Lable(this);
        find_write_detail_recycleView.setAdapter(adapter_script_lable);
        // getPlay() must be non-null whenever a script extra is present, as its IP name is passed
        // with the labels.
        if (script != null) {
            adapter_script_lable.setData(script.getPlayLabelList(), script.getPlay().getIpName());
        }

        script_recycleView = (RecyclerView) findViewById(R.id.script_recycleView);
        script_recycleView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The role adapter stays empty until a detail response supplies roles.
        adapter_script_details = new Adapter_Script_Detail(this);
        script_recycleView.setAdapter(adapter_script_details);


         rec_theatrelist = (RecyclerView) findViewById(R.id.rec_theatrelist);
        // Theatre list is vertical; its data only arrives through redrawWorksList.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rec_theatrelist.setLayoutManager(layoutManager);
         adapter_PlayTheatre = new Adapter_PlayTheatre_List(this);
        rec_theatrelist.setAdapter(adapter_PlayTheatre);




    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {


        // Both requests need a positive id; they run independently and may finish in any order.
        if (playId > 0) {
            initDataDetails();
            requestNewTheatreList(playId);

        }


    }

    /**
     * 设置监听器
     */
    @Override
    protected void initListener() {
        // Registered here, but initTextView re-registers or clears it depending on description
        // length, so for short text the checkbox has no effect.
        tv_expanded_text.setOnCheckedChangeListener(this);
        switch_groupDetail.setOnCheckedChangeListener(this);
        img_edit.setOnClickListener(this);
        btn_create_room.setOnClickListener(this);
        rl_btn_fabulous.setOnClickListener(this);

        // Reads the current user at click time and requires a non-blank authentication id;
        // otherwise login opens with request code 1010. Every path returns false.
        adapter_PlayTheatre.setSelectedListener(new OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object obj) {

                Entity_User loginUser = VCApplication.getInstance().getUserEntity();
                if (loginUser == null || !StringUtil.isNotBlank(loginUser.getAuthenticationId())) {
                    BaseIntent_CarryData intent = new BaseIntent_CarryData();
                    intent.setLoginType(10);
                    IntentData.startNewActivityForResult(Act_New_Script_Details.this, Act_Union_Login.class, intent, 1010);
                    return false;
                }
                Entity_Play_Theatre_List entity = (Entity_Play_Theatre_List) obj;
                long theatreId = 0;
                // A null item requests nothing; otherwise the theatre is fetched and opened by
                // TheatreRequest.
                if (entity != null) {
                    theatreId = entity.getTheatreId();
                    TheatreRequest(theatreId, loginUser);
                }

                return false;
            }
        });


        // Roles are only set from writing_details, so once a role is shown the detail data is
        // loaded; the whole detail data and clicked index go to the role page.
        adapter_script_details.setSelectedListener(new OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object obj) {

                Intent intent = new Intent(Act_New_Script_Details.this,Act_RoleDetails.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("roleList", writing_details.getData());
                bundle.putInt("position", position);
                intent.putExtras(bundle);
                startActivity(intent);

                return false;
            }
        });


    }

    private void initDataDetails() {

        // The body is a single playId field; the presenter parses the reply as
        // Entity_Find_Writing_Details so viewDataSuccess can dispatch by type.
        Map<String, Object> map = new HashMap<>();
        map.put("playId", playId);
        JSONObject jsonObject = new JSONObject(map);
        iPresenter.getPresenterData(this, "/open/v1.1.0/play/findPlayByPlayId", jsonObject, Entity_Find_Writing_Details.class);

    }



    /**
     * While no list response has succeeded the field is null and the adapter keeps whatever it
     * had.
     */
    private void redrawWorksList() {

        if (entityTheatres != null) {
            adapter_PlayTheatre.setDatas(entityTheatres);
        }
    }

    /**
     * Only the first page of 100 is requested, so at most 100 theatres appear and no further pages
     * are loaded.
     */
    private void requestNewTheatreList(long playId){

        Network_NewTheatre_Request model = new Network_NewTheatre_Request();
        model.setPageNum(1);
        model.setPageSize(100);
        model.setPlayId(playId);
        // The current sortedType is read on each call, so toggling the switch before calling
        // changes the order.
        model.setSortedType(sortedType);//10以时间倒序排  20默认倒序排序
        LogManager.i("排序 "+sortedType);
        RequestManager.getInstance().requestListDataByPost(this, model, Entity_Play_Theatre_List.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object obj, String json) {
                // The untyped response data is re-serialized to JSON and parsed into typed
                // entities.
                List<Entity_Play_Theatre_List> entities = JSON.parseArray(JSON.toJSONString(response.getData()), Entity_Play_Theatre_List.class);
                LogManager.i("剧本列表  "+(entities == null ? 0 : entities.size()));
                if (entities != null) {

                    // Clearing and refilling the same list keeps repeated sort toggles from
                    // stacking duplicates.
                    if (entityTheatres == null) {
                        entityTheatres = new ArrayList<>();
                    } else {
                        entityTheatres.clear();
                    }
                    entityTheatres.addAll(entities);


                }
                // Runs even when parsing gave null, in which case the previous list is shown
                // again.
                redrawWorksList();
            }

            // Failures and timeouts leave the current list untouched.
            @Override
            public void onFailure(Response_JsonModel response, Object obj, String json) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);

    }

    /**
     * 点赞
     */
    private void addIModelLike(long playId) {
        // The same request is sent whether the play is liked or not; the icon follows the status
        // in the reply rather than being flipped here.
        Map<String, Object> map = new HashMap<>();
        map.put("playId", playId);
        JSONObject jsonObject = new JSONObject(map);
        iPresenter.postPresenterData(this, "/auth/v1.1.0/playLike/modifyPlayLike", jsonObject, Entity_Find_Write_Like.class);

    }



    /**
     * 返回json数据
     *
     * @param data
     */
    @Override
    public void viewDataSuccess(Object data) {

        // Presenter results are told apart by runtime type: play details or like status.
        if (data instanceof Entity_Find_Writing_Details) {
            writing_details = (Entity_Find_Writing_Details) data;

            // The image list must be non-null; each image is checked for its type.
            List<Entity_Find_Writing_Details.DataEntity.ImagesListEntity> imagesList = writing_details.getData().getImagesList();
            for (int i = 0; i < imagesList.size(); i++) {
                /**
                 * 图片类型
                 * 10剧本背景图；
                 * 20角色头像；
                 */
                int imageType = imagesList.get(i).getImageType();

                // Type 10 goes to the background and type 20 to the round image; when several
                // share a type, the later load into the same view replaces the earlier one.
                if (10 == imageType) {
                    Glide.with(this)
                            .load(imagesList.get(i).getImageUrl())
                            .placeholder(R.drawable.item_empty_afb7c5)  //占位图
                            .error(R.drawable.item_empty_afb7c5).into(find_write_detail_bg);
                }


                if (20 == imageType) {

                    Glide.with(this)
                            .load(imagesList.get(i).getImageUrl())
                            .placeholder(R.drawable.item_empty_afb7c5)  //占位图
                            .error(R.drawable.item_empty_afb7c5).into(find_write_detail_image);
                }


            }
            find_write_detail_name.setText(writing_details.getData().getPlayName());
            tv_play_name.setText(writing_details.getData().getPlayName());
            find_write_detail_scene.setText(writing_details.getData().getEnvContent());
            // Likes from 1000 to 9999 go through formatBigNum on their string form, for example
            // 2500 as "2500"; below 1000 and from 10000 up, formatNumTwo is used.
            if (writing_details.getData().getLikes() >= 1000 && writing_details.getData().getLikes() < 10000) {
                find_write_detail_love.setText(NumberFormatUtils.formatBigNum(writing_details.getData().getLikes() + ""));
            } else {
                find_write_detail_love.setText(NumberFormatUtils.formatNumTwo(writing_details.getData().getLikes(), false));//喜欢
            }
            Glide.with(this)
                    .load(writing_details.getData().getHeadImg()) //这里填充图片的URL或本地路径
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.drawable.icon_default_headicon)  //占位图
                    .error(R.drawable.icon_default_headicon) //预留错误图
                    .into(find_write_detail_handimg);
            // Set on every detail load; the click reads writing_details then, so it opens the
            // homepage of the latest author.
            find_write_detail_handimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BaseIntent_CarryData intent = new BaseIntent_CarryData();
                    intent.setUserID(writing_details.getData().getUserId());
                    IntentData.startNewActivityForResult(Act_New_Script_Details.this, Act_Personal_HomePage.class, intent);
                }
            });
            find_write_detail_username.setText(writing_details.getData().getUserNickName());

            // Content must be non-null, since initTextView measures and slices it.
            initTextView(writing_details.getData().getContent());

            // Feeding roles here is what makes the role click listener usable.
            adapter_script_details.setData(writing_details.getData().getRoles());


        } else if (data instanceof Entity_Find_Write_Like) {//点赞
            Entity_Find_Write_Like result = (Entity_Find_Write_Like) data;
            if (result != null) {
                // Status 10 shows the highlighted drawable; any other status shows the plain one.
                if (result.getData().getLikeStatus() == 10) {
                    img_fabulous.setBackgroundResource(R.drawable.newscript_fabulous_spot);
                } else {
                    img_fabulous.setBackgroundResource(R.drawable.newscript_fabulous);
                }

                // Reloading the details refreshes the like count from the server after the change.
                initDataDetails();

                //创建事件并传递数据
                ScriptFabulousEvent scriptFabulousEvent = new ScriptFabulousEvent();
                // The event carries the returned status and the caller's list position, so a
                // receiver can update the matching item.
                scriptFabulousEvent.setCode(result.getData().getLikeStatus());
                scriptFabulousEvent.setPosition(position);

                EventBus.getDefault().post(scriptFabulousEvent);
            }
        }

    }

    /**
     * 这里自定义文字样式
     *
     * @param content 传入的文字
     */
    private void initTextView(String content) {
        // The full text is shown first and replaced with spans only when it is too long.
        detail_content_textView.setText(content);
        final TextPaint textpaint = detail_content_textView.getPaint();//获取TextView的Paint
        int panding = 0;
        // Measured against the whole screen width minus a 0dp padding: on a 1080 px screen dip2px
        // gives 0, so width is 1080, not the view's own width.
        int width = (getResources().getDisplayMetrics().widthPixels - dip2px(this, panding));
        // Same paint as the view, spacing multiplier 1.0 and no extra spacing, so the line count
        // approximates what the view renders.
        StaticLayout staticLayout = new StaticLayout(content, textpaint, width, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        // Only text longer than three measured lines gets the collapse treatment.
        if (staticLayout.getLineCount() > maxLine) {

            notElipseString = new SpannableString(content);
            notElipseString.setSpan(new ForegroundColorSpan(Color.parseColor("#8c8c8c")), content.length() - 2, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // getLineStart(3) is the offset where the fourth line begins; if it is 60, the text
            // keeps characters 0 to 56, then adds "..." and two spaces for 62 characters.
            int mIndex = staticLayout.getLineStart(maxLine);//行号从0开始算
            content = content.substring(0, mIndex-1 - 2) + "..." + "  ";//展开

            String mString = content;
            elipseString = new SpannableString(mString);
            // The grey span covers the last five characters, exactly the "..." and two spaces; in
            // the 62-character example it spans 57 to 62.
            elipseString.setSpan(new ForegroundColorSpan(Color.parseColor("#8c8c8c")), mString.length() - 5, mString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Chosen by the checkbox's current state so a reload after a like keeps an expanded
            // description expanded.
            detail_content_textView.setText(tv_expanded_text.isChecked() ? notElipseString : elipseString);
            tv_expanded_text.setOnCheckedChangeListener(this);

            detail_content_textView.setSelected(true);//设置跑马灯效果

        } else {

            detail_content_textView.setText(content);
            // Removing the listener makes the checkbox inert while the text fits.
            tv_expanded_text.setOnCheckedChangeListener(null);
        }

    }


    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 +
     * 0.5 = 28.
     */
    public static int dip2px(Context mContext, float dpValue) {
        float density = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5F);
    }

    /**
     * check box切换
     *
     * @param buttonView
     * @param isChecked
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // The expand checkbox and the sort switch share this listener and are told apart by view
        // id.
        if (buttonView.getId() == R.id.tv_expanded_text) {
            if (buttonView.isChecked()) {
                // Checked shows the full span and labels the box for collapsing; unchecked
                // restores the truncated span.
                detail_content_textView.setText(notElipseString);
                tv_expanded_text.setSelected(false);//设置不跑马灯效果
                tv_expanded_text.setText("收回");
            } else {

                detail_content_textView.setText(elipseString);
                tv_expanded_text.setSelected(true);//设置跑马灯效果
                tv_expanded_text.setText("展开");
            }
        }

        // Changing the order refetches the whole list from page 1 with the new sortedType.
        if (buttonView.getId() == R.id.switch_groupDetail) {
            if (isChecked) {
                sortedType = 10;
            } else {
                sortedType = 20;
            }
            requestNewTheatreList(playId);
        }


    }


    /**
     * 重写Activity的onDestroy函数
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //一定要在onDestroy方法中通知主持人进行view的销毁工作
        iPresenter.onDetach();

    }

    /**
     * 编辑剧本前弹窗确认
     */
    private void saveWhetherWritesUpData(long playId) {
        // The button set as positive carries the cancel label and does nothing in its handler; the
        // negative one, labeled confirm, opens the editor.
        final CPDialog dialog = new CPDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage("编辑后的剧本需要重新审核,\n还要继续编辑吗?");
        dialog.setPositiveButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        dialog.setNegativeButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Before the details have loaded, confirming opens nothing.
                if (writing_details != null) {

                    List<RoleBean> roleBeans = new ArrayList<>();//角色列表

                    // One RoleBean holds the play's base info and is the only entry; roles from
                    // the details are not added.
                    RoleBean roleItem = new RoleBean();  //剧本基本信息
                    roleItem.setCreateName(writing_details.getData().getPlayName());
                    roleItem.setCreateIpId(writing_details.getData().getIpId());
                    roleItem.setCreateIpName(writing_details.getData().getIpName());
                    roleItem.setCreateEnvId(writing_details.getData().getEnvModelId());
                    roleItem.setCreateEnvName(writing_details.getData().getEnvContent());
                    roleItem.setCreateContent(writing_details.getData().getContent());
                    roleBeans.add(roleItem);

                    List<Object_Label> labels = new ArrayList<>();
                    // Each label's content is copied into a new Object_Label; a null or empty
                    // label list leaves an empty list.
                    if (writing_details.getData().getPlayLabelList()!=null&&writing_details.getData().getPlayLabelList().size()>0) {//创建剧本的自定义标签

                        for (int i = 0; i < writing_details.getData().getPlayLabelList().size(); i++) {
                            Object_Label object_label = new Object_Label();
                            object_label.setContent(writing_details.getData().getPlayLabelList().get(i).getContent());
                            labels.add(object_label);
                        }
                    }

                    Intent intent = new Intent(Act_New_Script_Details.this, Act_Label_Create_Script.class);
                    // Flag 44 and both ArrayLists travel as Serializable extras together with the
                    // play id.
                    intent.putExtra("StatusFlag", 44);//获取当前的状态
                    intent.putExtra("StatusData", (Serializable) roleBeans);//角色的信息
                    intent.putExtra("StatusLable", (Serializable) labels);//自定义标签
                    intent.putExtra("playId",playId);
                    startActivity(intent);

                }

            }
        })
                .show();
    }

    @Override
    public void onClick(View v) {
        // The like, edit and create buttons share this handler, switched by view id.
        switch (v.getId()) {
            case R.id.rl_btn_fabulous://点赞
                // These buttons check the app's login flag, unlike the theatre click, which checks
                // for an authentication id.
                if (VCApplication.getInstance().isHasLogin()){
                    addIModelLike(playId);
                }else {
                    BaseIntent_CarryData intent = new BaseIntent_CarryData();
                    intent.setLoginType(10);
                    IntentData.startNewActivityForResult(this, Act_Union_Login.class, intent, 1010);//登录
                }
                break;
            case R.id.img_edit: //编辑剧本

                if (VCApplication.getInstance().isHasLogin()) {

                    // The edit dialog only opens for a positive play id.
                    if (playId>0) {
                      saveWhetherWritesUpData(playId);
                    }

                } else {
                    BaseIntent_CarryData intent = new BaseIntent_CarryData();
                    intent.setLoginType(10);
                    IntentData.startNewActivityForResult(this, Act_Union_Login.class, intent, 1010);//登录
                }

                break;
            case R.id.btn_create_room://开始编剧
                if (VCApplication.getInstance().isHasLogin()) {

                    // The new theatre setup page receives this play id to create a theatre from
                    // it.
                    Intent setting = new Intent(this, Act_Create_Theatre_Setting.class);
                    setting.putExtra("create_theatre_playId", playId);//通过playId创建剧场
                    startActivity(setting);

                } else {
                    BaseIntent_CarryData intent = new BaseIntent_CarryData();
                    intent.setLoginType(10);
                    IntentData.startNewActivityForResult(this, Act_Union_Login.class, intent, 1010);//登录
                }
                break;
        }
    }




    /**
     * 根据剧场ID查询剧场并跳转详情
     *
     * @param theaterId
     */
    private void TheatreRequest(long theaterId, Entity_User loginUsers) {

        // Fetches one theatre by id; on success it opens the group detail page with that theatre
        // and the given user, using request code 2001.
        Network_Theatre_Request model = new Network_Theatre_Request();
        model.setTheatreId(theaterId);
        RequestManager.getInstance().requestComDataByGet(this, model, Entity_Theatre.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object obj, String json) {
                // A response without data opens nothing; failures and timeouts are ignored.
                if (response != null && response.getData() != null) {
                    // The untyped data is re-serialized and parsed into an Entity_Theatre before
                    // it is handed on.
                    Entity_Theatre entityTheatre = JSON.parseObject(JSON.toJSONString(response.getData()), Entity_Theatre.class);
                    LogManager.i("房间实体信息  " + entityTheatre);
                    BaseIntent_CarryData model = new BaseIntent_CarryData();
                    model.setEntityUser(loginUsers);
                    model.setTempEntityTheatre(entityTheatre);
                    IntentData.startNewActivityForResult(Act_New_Script_Details.this, Act_Group_DetailPage.class, model, 2001);

                }

            }

            @Override
            public void onFailure(Response_JsonModel response, Object obj, String json) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);

    }



    /**
     * 获取页面布局文件
     */
    @Override
    protected int getLayoutId() {
        return R.layout.act_script_details;
    }

    /**
     * Nothing is refreshed on resume, so changes made on other pages show only after reopening.
     */
    @Override
    protected void onResumeData() {

    }

    /**
     * 返回数据失败
     *
     * @param error
     */
    @Override
    public void viewDataFailure(String error) {

    }


}
