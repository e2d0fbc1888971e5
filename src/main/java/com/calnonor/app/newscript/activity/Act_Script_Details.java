/*
 * Shows one script's detail screen: cover images, name, scene, like count, author, a collapsible
 * synopsis, a cast row and a list of rooms playing the script, with like, create-room and
 * room-entry actions. The play id, like state, list position and author id arrive in the intent
 * and drive everything else; with no positive play id nothing is requested. Script details and
 * like toggles go through the presenter and come back in viewDataSuccess, told apart by their
 * result type, while the room list and single-room lookups use RequestManager callbacks. The sort
 * switch and a successful like both trigger fresh requests that redraw the affected views. Actions
 * that need an account send the user to the login screen first.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.custom.dialog.CPDialog;
import com.calnonor.app.apptwo.entitys.Entity_Find_Write_Like;
import com.calnonor.app.apptwo.entitys.Entity_Find_Writing_Details;
import com.calnonor.app.apptwo.entitys.Entity_Play_Theatre_List;
import com.calnonor.app.apptwo.ui.activitys.Act_Create_Theatre_Setting;
import com.calnonor.app.datamodel.Entity_Script;
import com.calnonor.app.datamodel.Entity_Theatre;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.presenter.IPresenterImpl;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.view.IView;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_NewTheatre_Request;
import com.calnonor.app.networkutils.networkmodel.Network_Theatre_Request;
import com.calnonor.app.newscript.adapter.Adapter_PlayTheatre_List;
import com.calnonor.app.newscript.adapter.Adapter_Script_Detail;
import com.calnonor.app.newscript.adapter.Adapter_Script_Lable;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.activity.Act_Group_DetailPage;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.AppBarStateChangeListener;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.ui.unity.im.thirdpush.event.ScriptFabulousEvent;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.NumberFormatUtils;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 剧本的详情
 */
public class Act_Script_Details extends Base_Activity implements IView, CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    /**
     * Created in initView and detached in onDestroy; it serves the details and like requests,
     * whose results return through viewDataSuccess.
     */
    private IPresenterImpl iPresenter;
    private RecyclerView find_write_detail_recycleView;
    private RecyclerView script_recycleView;
    private TextView detail_content_textView;
    private AppCompatImageView find_write_detail_bg;//剧本封面
    private View_SimpleRoundImageView find_write_detail_image;//竖图
    private AppCompatImageView find_write_detail_handimg;//作者头像
    private TextView find_write_detail_name;
    private TextView find_write_detail_scene;
    private TextView find_write_detail_love;//点赞
    private TextView find_write_detail_username;
    private Adapter_Script_Detail adapter_script_details;
    private TextView tv_play_name;
    private ImageView img_edit;
    /**
     * Collapsed synopsis built by initTextView: the first three lines trimmed, with a grey
     * ellipsis tail; onCheckedChanged swaps it in when the checkbox is cleared.
     */
    private SpannableString elipseString;
    /**
     * Full synopsis with its last two characters greyed, shown while the expand checkbox is
     * checked.
     */
    private SpannableString notElipseString;
    private CheckBox tv_expanded_text;
    private ImageView img_fabulous;
    /**
     * Number of synopsis lines shown before the text is cut and the expand checkbox takes effect.
     */
    private final int maxLine = 3;
    /**
     * Stays null until the first room list arrives; later lists clear and refill the same
     * instance.
     */
    private List<Entity_Play_Theatre_List> entityTheatres = null;
    private Button btn_create_room;//创建房间
    private RelativeLayout rl_title;
    private RelativeLayout title;
    /**
     * Sort order sent with the room list request: 20 by default and while the switch is off, 10
     * while it is on.
     */
    private int sortedType = 20;
    /**
     * List position received from the intent, passed back unchanged in the like event.
     */
    private int position;//点赞的位置
    /**
     * Initial like state from the intent: 0 shows the unliked icon, any other value the liked
     * icon.
     */
    private int playLiked;//是否点赞
    private long userId;//作者
    private Entity_Script script;
    private long playId;
    private RecyclerView rec_theatrelist;
    private Switch switch_groupDetail; //排序方式切换 20 / 10
    private AppBarLayout appBarLayout_fragHomepage;//用来控制 创建房间按钮的显示和隐藏
    private RelativeLayout rl_btn_fabulous;
    private Adapter_PlayTheatre_List adapter_PlayTheatre;
    private LinearLayout ll_write_detail_handimg;
    /**
     * Set only when a details response arrives; the cast click handler and the edit confirmation
     * read it.
     */
    private Entity_Find_Writing_Details writing_details = null;
    private Entity_User loginUser;

    @Override
    protected int getLayoutId() {
        return R.layout.act_script_details;
    }

    @Override
    protected void getCurrentIntent() {
        // Extras are read only when the intent carries a bundle; otherwise playId stays 0 and
        // initData sends no request.
        Intent intent = getIntent();
        // Read once here; initView compares it with the author id, while the room click handler
        // reads the login user again at click time.
        loginUser = VCApplication.getInstance().getUserEntity();//登录用户

        Bundle bundle = getIntent().getExtras();//从activity传过来的Bundle
        if (bundle != null) {
           script = (Entity_Script) bundle.getSerializable("script");
           playId = intent.getLongExtra("playId", 0);
           position = intent.getIntExtra("position", 0);
           playLiked = intent.getIntExtra("playLiked", 0);
           userId = intent.getLongExtra("userId", 0);
        }
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    protected void initView() {
        // initView reads playLiked, script, userId and loginUser, so it relies on getCurrentIntent
        // having filled them first.
        iPresenter = new IPresenterImpl(this);
        findViewById(R.id.goBacks).setOnClickListener(view -> {
            finish();
        });
        rl_title = (RelativeLayout) findViewById(R.id.rl_title);//title背景
        title = (RelativeLayout) findViewById(R.id.title);//title
        tv_play_name = (TextView) findViewById(R.id.tv_play_name);//剧本名字
        switch_groupDetail = (Switch) findViewById(R.id.switch_groupDetail);//排序方式切换 20 / 10
        appBarLayout_fragHomepage = (AppBarLayout) findViewById(R.id.appBarLayout_fragHomepage);
        img_edit = (ImageView) findViewById(R.id.img_edit);//编辑
        // Both branches hide the edit icon, whether or not the viewer is the author.
        if (loginUser != null && userId == loginUser.getUserId()) {
            img_edit.setVisibility(View.GONE);//屏蔽功能
        } else {
            img_edit.setVisibility(View.GONE);
        }

        btn_create_room = (Button) findViewById(R.id.btn_create_room);//创建房间

        //头部信息
        find_write_detail_bg = (AppCompatImageView) findViewById(R.id.find_write_detail_bg);
        find_write_detail_image = (View_SimpleRoundImageView) findViewById(R.id.find_write_detail_image);
        find_write_detail_name = (TextView) findViewById(R.id.find_write_detail_name);
        find_write_detail_scene = (TextView) findViewById(R.id.find_write_detail_scene);
        find_write_detail_love = (TextView) findViewById(R.id.find_write_detail_love);
        find_write_detail_handimg = (AppCompatImageView) findViewById(R.id.find_write_detail_handimg);
        ll_write_detail_handimg = (LinearLayout) findViewById(R.id.ll_write_detail_handimg);
        find_write_detail_username = (TextView) findViewById(R.id.find_write_detail_username);
        detail_content_textView = (TextView) findViewById(R.id.find_detail_content_textView);//简介
        tv_expanded_text = (CheckBox) findViewById(R.id.tv_expanded_text);
        img_fabulous = (ImageView) findViewById(R.id.img_fabulous);//点赞
        rl_btn_fabulous = (RelativeLayout) findViewById(R.id.rl_btn_fabulous);

        LogManager.i("点赞状态" + playLiked);
        // Sets the starting icon from the intent alone; after a like toggle viewDataSuccess
        // replaces it from the server's status.
        if (playLiked == 0) {
            img_fabulous.setImageResource(R.drawable.icon_button_like_default);
        } else {
            img_fabulous.setImageResource(R.drawable.icon_button_like_checked);
        }

        //标签
        find_write_detail_recycleView = (RecyclerView) findViewById(R.id.find_write_detail_recycleView);
        find_write_detail_recycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        Adapter_Script_Lable adapter_script_lable = new Adapter_Script_Lable(this);
        find_write_detail_recycleView.setAdapter(adapter_script_lable);

        // Labels come from the script object passed in the intent, not from the details response,
        // so they are shown at once and never refreshed.
        if (script != null && script.getPlayLabelList() != null) {
            adapter_script_lable.setData(script.getPlayLabelList(), script.getIpName());
        }
        //演员列表
        script_recycleView = (RecyclerView) findViewById(R.id.script_recycleView);
        // Nested scrolling is turned off so these lists move with the outer scrolling layout
        // instead of scrolling by themselves.
        script_recycleView.setNestedScrollingEnabled(false);
        script_recycleView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter_script_details = new Adapter_Script_Detail(this);
        script_recycleView.setAdapter(adapter_script_details);

        //下面列表
        rec_theatrelist = (RecyclerView) findViewById(R.id.rec_theatrelist);
        rec_theatrelist.setNestedScrollingEnabled(false);//禁止recycleView滑动
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rec_theatrelist.setLayoutManager(layoutManager);
        adapter_PlayTheatre = new Adapter_PlayTheatre_List(this);
        rec_theatrelist.setAdapter(adapter_PlayTheatre);

    }

    @Override
    protected void initData() {
        // A missing or zero play id skips both requests, leaving the screen with only the
        // intent-supplied data.
        if (playId > 0) {
            initDataDetails();//获取剧本信息
            requestNewTheatreList(playId);//请求新的列表
        }

    }

    @Override
    protected void initListener() {
        // The expand checkbox and the sort switch share onCheckedChanged, which tells them apart
        // by view id; initTextView later re-registers or removes the checkbox's listener.
        tv_expanded_text.setOnCheckedChangeListener(this);
        switch_groupDetail.setOnCheckedChangeListener(this);
        img_edit.setOnClickListener(this);
        btn_create_room.setOnClickListener(this);
        rl_btn_fabulous.setOnClickListener(this);

        adapter_PlayTheatre.setSelectedListener(new OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object data) {
                // Login is checked at click time: a user who is absent or has a blank
                // authentication id is sent to login with type 10 and request code 1010.
                Entity_User loginUser = VCApplication.getInstance().getUserEntity();//登录用户
                //未登录前 点击事件
                if (loginUser == null || !StringUtil.isNotBlank(loginUser.getAuthenticationId())) {
                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                    baseIntent_carryData.setLoginType(10);
                    IntentData.startNewActivityForResult(Act_Script_Details.this, Act_Union_Login.class, baseIntent_carryData, 1010);
                } else {
                    //请求当前房间信息
                    Entity_Play_Theatre_List entityTheatre_Page = (Entity_Play_Theatre_List) data;
                    // Only a non-null row leads to a room request; the handler always returns
                    // false.
                    if (entityTheatre_Page != null) {
                        TheatreRequest(entityTheatre_Page.getTheatreId(), loginUser);
                    }
                }
                return false;
            }
        });
        //根据折叠状态显示或隐藏创建房间按钮
        appBarLayout_fragHomepage.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {

                LogManager.i("state" + state);
                LogManager.i("State." + State.EXPANDED);

                // An empty loaded list keeps the button visible in every state; a null list,
                // before the first response, falls through to the collapse rule, so the button
                // hides only while the bar is fully expanded.
                if (entityTheatres != null && entityTheatres.size() <= 0) {
                    btn_create_room.setVisibility(View.VISIBLE);
                } else {
                    if (state == State.EXPANDED) {
                        btn_create_room.setVisibility(View.GONE);
                    } else {
                        btn_create_room.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        adapter_script_details.setSelectedListener(new OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object data) {
                // The cast list is filled only in viewDataSuccess after writing_details is set, so
                // a click here always has details to pass; the role screen receives the whole data
                // entity plus the tapped index.
                Intent intent = new Intent(Act_Script_Details.this, Act_RoleDetails.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("roleList", writing_details.getData());
                bundle.putInt("position", position);
                intent.putExtras(bundle);
                startActivity(intent);
                return false;
            }
        });
    }


    /**
     * 获取剧本信息
     */
    private void initDataDetails() {
        Map<String, Object> map = new HashMap<>();
        map.put("playId", playId);
        // The presenter returns the parsed Entity_Find_Writing_Details to viewDataSuccess, which
        // fills the header and cast.
        JSONObject jsonObject = new JSONObject(map);
        iPresenter.getPresenterData(this, "/open/v1.1.0/play/findPlayByPlayId", jsonObject, Entity_Find_Writing_Details.class);
    }

    /**
     * 获取房间列表数据  重新绘制集合控件
     */
    private void redrawWorksList() {
        // When no list has loaded yet the adapter is left untouched.
        if (entityTheatres != null) {
            adapter_PlayTheatre.setDatas(entityTheatres);
        }
    }

    /**
     * 获取列表数据(不分页)
     */
    private void requestNewTheatreList(long playId) {
        Network_NewTheatre_Request request = new Network_NewTheatre_Request();
        // Always asks for the first page of up to 100 rooms, so the list is not paged and any
        // further rooms are not fetched.
        request.setPageNum(1);
        request.setPageSize(100);
        request.setPlayId(playId);
        request.setSortedType(sortedType);
        LogManager.i("排序 " + sortedType);
        RequestManager.getInstance().requestListDataByPost(Act_Script_Details.this, request, Entity_Play_Theatre_List.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object data, String msg) {
                // The untyped payload is written back to JSON and parsed as a typed list of room
                // entries.
                List<Entity_Play_Theatre_List> list = JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()), Entity_Play_Theatre_List.class);
                LogManager.i("剧本列表  " + (list == null ? 0 : list.size()));
                // The button shows only for a parsed list that is empty; a null parse hides it,
                // and a non-empty list hides it until the app bar collapses.
                if (list != null && list.size() == 0) {
                    btn_create_room.setVisibility(View.VISIBLE);
                } else {
                    btn_create_room.setVisibility(View.GONE);
                }
                // A null parse keeps the previous rooms, which are then redrawn unchanged.
                if (list != null) {
                    if (entityTheatres == null) {
                        entityTheatres = new ArrayList<>();
                    } else {
                        entityTheatres.clear();
                    }
                    entityTheatres.addAll(list);
                }
                redrawWorksList();

            }

            // Failures and timeouts are ignored, so the list and button keep their last state.
            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object data, String msg) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }


    /**
     * 点赞剧本
     */
    private void addIModelLike(long playId) {
        // The server flips the like state for this play; the new status comes back in
        // viewDataSuccess.
        Map<String, Object> map = new HashMap<>();
        map.put("playId", playId);
        JSONObject jsonObject = new JSONObject(map);
        iPresenter.postPresenterData(this, "/auth/v1.1.0/playLike/modifyPlayLike", jsonObject, Entity_Find_Write_Like.class);
    }


    @Override
    public void viewDataSuccess(Object data) {
        if (data instanceof Entity_Find_Writing_Details) {
            writing_details = ((Entity_Find_Writing_Details) data);
            // Image types are matched by value: 10 loads the wide background and 20 the upright
            // cover; a later entry of the same type loads into the same view again.
            List<Entity_Find_Writing_Details.DataEntity.ImagesListEntity> imagesList = writing_details.getData().getImagesList();
            for (int i = 0; i < imagesList.size(); i++) {
                int imageType = imagesList.get(i).getImageType();
                //10横图
                if (10 == imageType) {
                    Glide.with(this).load(imagesList.get(i).getImageUrl()).placeholder(R.drawable.item_empty_afb7c5).error(R.drawable.item_empty_afb7c5).into(find_write_detail_bg);
                }
                //20竖图
                if (20 == imageType) {
                    Glide.with(this).load(imagesList.get(i).getImageUrl()).placeholder(R.drawable.item_empty_afb7c5).error(R.drawable.item_empty_afb7c5).into(find_write_detail_image);
                }
            }
            find_write_detail_name.setText(writing_details.getData().getPlayName());
            tv_play_name.setText(writing_details.getData().getPlayName());
            find_write_detail_scene.setText(writing_details.getData().getEnvContent());
            // Counts from 1000 to 9999 are passed to formatBigNum as a string; every other count,
            // below 1000 or from 10000 up, goes to formatNumTwo.
            if (writing_details.getData().getLikes() >= 1000 && writing_details.getData().getLikes() < 10000) {
                find_write_detail_love.setText(NumberFormatUtils.formatBigNum("" + writing_details.getData().getLikes()));
            } else {
                find_write_detail_love.setText(NumberFormatUtils.formatNumTwo(writing_details.getData().getLikes(), false));
            }
            Glide.with(this)
                    .load(writing_details.getData().getHeadImg())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(find_write_detail_handimg);
            // The author link reads the user id from writing_details at click time, so a later
            // details refresh changes its target.
            ll_write_detail_handimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                    baseIntent_carryData.setUserID(writing_details.getData().getUserId());
                    IntentData.startNewActivityForResult(Act_Script_Details.this, Act_Personal_HomePage.class, baseIntent_carryData);
                }
            });

            find_write_detail_username.setText(writing_details.getData().getUserNickName());
            // Runs the synopsis through the line-count check, which decides whether the expand
            // control does anything.
            initTextView(writing_details.getData().getContent());
            adapter_script_details.setData(writing_details.getData().getRoles());


        } else if (data instanceof Entity_Find_Write_Like) {
            Entity_Find_Write_Like entity_find_write_like = ((Entity_Find_Write_Like) data);
            if (entity_find_write_like != null) {
                // A status of 10 shows the liked icon and any other value the unliked one.
                if (entity_find_write_like.getData().getLikeStatus() == 10) {
                    img_fabulous.setImageResource(R.drawable.icon_button_like_checked);
                } else {
                    img_fabulous.setImageResource(R.drawable.icon_button_like_default);
                }
                // Details are fetched again to update the count, and the event carries the new
                // status and the intent position so other screens can react.
                initDataDetails();//获取作品信息
                ScriptFabulousEvent scriptFabulousEvent = new ScriptFabulousEvent();
                scriptFabulousEvent.setCode(entity_find_write_like.getData().getLikeStatus());
                scriptFabulousEvent.setPosition(position);
                EventBus.getDefault().post(scriptFabulousEvent);
            }

        }
    }

    /**
     * Measures the synopsis and builds the two spannable versions swapped by the expand checkbox.
     */
    private void initTextView(String content) {
        detail_content_textView.setText(content);
        TextPaint paint = detail_content_textView.getPaint();
        // dip2px with 0 returns 0, so the text is measured against the full screen width, not the
        // view's own width.
        int textViewWidth = getResources().getDisplayMetrics().widthPixels - dip2px(this, 0);

        // StaticLayout breaks the text as the view's paint would at that width, giving the line
        // count and line start offsets used below.
        StaticLayout staticLayout = new StaticLayout(content, paint, textViewWidth,
                Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        int lineCount = staticLayout.getLineCount();

        // Only text longer than three lines gets the collapsed form; shorter text is shown whole
        // and the checkbox listener is removed so toggling does nothing.
        if (lineCount > maxLine) {
            notElipseString = new SpannableString(content);
            // Greys the last two characters of the full text.
            notElipseString.setSpan(new ForegroundColorSpan(Color.parseColor("#8c8c8c")), content.length() - 2, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            String substring = content.substring(0, staticLayout.getLineStart(maxLine) - 1 - 2) + "...  ";
            elipseString = new SpannableString(substring);
            // Greys the five-character tail added above; in the example that is offsets 57 to 62.
            elipseString.setSpan(new ForegroundColorSpan(Color.parseColor("#8c8c8c")), substring.length() - 5, substring.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The current checkbox state picks the form, so a refresh after a like keeps the
            // expanded or collapsed view the user chose.
            detail_content_textView.setText(tv_expanded_text.isChecked() ? notElipseString : elipseString);
            tv_expanded_text.setOnCheckedChangeListener(this);
            detail_content_textView.setSelected(true);
        } else {
            detail_content_textView.setText(content);
            tv_expanded_text.setOnCheckedChangeListener(null);
        }
    }

    @Override
    public void viewDataFailure(String data) {

    }


    /**
     * CheckBox()展开或者收回事件
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Expanding shows the full text and sets the label to collapse; collapsing restores the
        // cut text and the expand label.
        if (buttonView.getId() == R.id.tv_expanded_text) {
            if (buttonView.isChecked()) {
                detail_content_textView.setText(notElipseString);
                tv_expanded_text.setSelected(false);
                tv_expanded_text.setText("收回");
            } else {
                detail_content_textView.setText(elipseString);
                tv_expanded_text.setSelected(true);
                tv_expanded_text.setText("展开");
            }
        }
        // Each switch toggle re-requests the room list with the new sort order from the first
        // page.
        if (buttonView.getId() == R.id.switch_groupDetail) {
            if (isChecked) {
                sortedType = 10;
            } else {
                sortedType = 20;
            }
            //刷新房间
            requestNewTheatreList(playId);
        }
    }

    /**
     * 转换Dp
     */
    public static int dip2px(Context mContext, float dpValue) {
        // Multiplies by screen density and adds 0.5 before truncating, rounding positive results
        // to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5 = 28.
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter created in initView.
        iPresenter.onDetach();
    }


    /**
     * 提示编辑后的剧本需要重新审核，确认后进入编辑
     */
    private void saveWhetherWritesUpData(long playId) {
        CPDialog cpDialog = new CPDialog(Act_Script_Details.this);
        cpDialog.setTitle("提示");
        cpDialog.setMessage("编辑后的剧本需要重新审核,\n还要继续编辑吗?");
        // The positive button is labelled cancel and does nothing; the negative button is the one
        // that confirms.
        cpDialog.setPositiveButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
        cpDialog.setNegativeButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Editing opens only when details have loaded, passing StatusFlag 44 and
                        // the play id.
                        if (writing_details != null) {
                            Intent intent = new Intent(Act_Script_Details.this, Act_Label_Create_Script.class);
                            intent.putExtra("StatusFlag", 44);
                            intent.putExtra("playId", playId);
                            startActivity(intent);
                        }
                    }
                }).show();
    }

    @Override
    public void onClick(View v) {
        // All three actions require login; without it each opens the login screen with type 10 and
        // request code 1010.
        switch (v.getId()) {
            case R.id.img_edit:
                if (VCApplication.getInstance().isHasLogin()) {
                    // The confirmation dialog appears only for a positive play id.
                    if (playId > 0) {
                        saveWhetherWritesUpData(playId);//先审核，在编辑
                    }
                } else {
                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                    baseIntent_carryData.setLoginType(10);
                    IntentData.startNewActivityForResult(this, Act_Union_Login.class, baseIntent_carryData, 1010);
                }
                break;
            case R.id.rl_btn_fabulous:
                if (VCApplication.getInstance().isHasLogin()) {
                    addIModelLike(playId);//添加点赞
                } else {
                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                    baseIntent_carryData.setLoginType(10);
                    IntentData.startNewActivityForResult(this, Act_Union_Login.class, baseIntent_carryData, 1010);
                }
                break;
            case R.id.btn_create_room:
                if (VCApplication.getInstance().isHasLogin()) {
                    // The room setup screen gets only the play id, under the key
                    // create_theatre_playId.
                    Intent intent = new Intent(Act_Script_Details.this, Act_Create_Theatre_Setting.class);
                    intent.putExtra("create_theatre_playId", playId);
                    startActivity(intent);
                } else {
                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                    baseIntent_carryData.setLoginType(10);
                    IntentData.startNewActivityForResult(this, Act_Union_Login.class, baseIntent_carryData, 1010);
                }
        }
    }
    /**
     * 点击列表，请求房间信息
     */
    private void TheatreRequest(long theaterId, Entity_User loginUsers) {
        // Fetches a single room by id with a GET, then opens its detail page.
        Network_Theatre_Request requestParams = new Network_Theatre_Request();
        requestParams.setTheatreId(theaterId);
        RequestManager.getInstance().requestComDataByGet(this, requestParams, Entity_Theatre.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object data, String msg) {
                // A response without data opens nothing, and failures and timeouts are ignored, so
                // the tap has no visible effect.
                if (response_jsonModel != null && response_jsonModel.getData() != null) {
                    // The untyped payload is written back to JSON and parsed into a room entity.
                    Entity_Theatre entity_theatre = JSON.parseObject(JSON.toJSONString(response_jsonModel.getData()), Entity_Theatre.class);
                    LogManager.i("房间实体信息  " + entity_theatre);

                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setEntityUser(loginUsers);//登录用户
                    carryData.setTempEntityTheatre(entity_theatre);//传入的房间实体
                    // The group page receives the login user taken at click time and the fetched
                    // room, and is started with request code 2001.
                    IntentData.startNewActivityForResult(Act_Script_Details.this, Act_Group_DetailPage.class, carryData, 2001);
                }
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object data, String msg) {
            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }
}
