/*
 * Shows the details of a script being created (title, IP, scene, labels, content and chosen roles)
 * and publishes it. The details come from intent extras or, when the flag extra is 99, from a play
 * fetched by id. initView reads the extras and binds views. initData and initRelease attach the
 * cover, role-edit and publish handlers, and onResume redraws from the shared fields, which the
 * cover and role fragments update through callback and RoleCallback. addWrite builds a
 * Network_CreatePlay_Request from those fields and the role adapter's selection, flattens it with
 * ConvertObjToMap and posts it. viewDataSuccess handles both the publish reply and the play-detail
 * reply, and two popups (background picker, success notice) dim the window while open.
 */
package com.calnonor.app.apptwo.ui.activitys;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.custom.BackgroundData;
import com.calnonor.app.apptwo.custom.RoleBean;
import com.calnonor.app.apptwo.custom.dialog.CPDialog;
import com.calnonor.app.apptwo.custom.linear.FlowLayoutManager;
import com.calnonor.app.apptwo.custom.scroll.MyScrollView;
import com.calnonor.app.apptwo.entitys.Entity_Find_Writing_Details;
import com.calnonor.app.apptwo.entitys.Entity_Menu_Create_New_Play;
import com.calnonor.app.apptwo.entitys.Network_CreatePlay_Request;
import com.calnonor.app.apptwo.ui.adapters.Adapter_Find_Detail_Lable;
import com.calnonor.app.apptwo.ui.adapters.Adapter_Find_Detail_Role_MyPlay;
import com.calnonor.app.apptwo.ui.adapters.Adapter_Find_Hot_Write_Lable_Detail;
import com.calnonor.app.apptwo.ui.adapters.Adapter_Menu_Create_Detail_Role;
import com.calnonor.app.apptwo.ui.adapters.Adapter_Menu_Create_Detail_bg;
import com.calnonor.app.apptwo.ui.fragments.menu.Fragment_Cover;
import com.calnonor.app.apptwo.ui.fragments.menu.Fragment_Twice_Role;
import com.calnonor.app.datamodel.base.Object_Label;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.presenter.IPresenterImpl;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.view.IView;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.Main_Home_Activity;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.ToastUtils;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 文案创作中打开模板详情
 */
public class Act_Menu_Create_Script_Details extends AppCompatActivity implements IView, CompoundButton.OnCheckedChangeListener, Fragment_Cover.ScriptCoverChooseListener, Fragment_Twice_Role.ScriptRoleChooseListener {

    /**
     * View references bound once in initView; every later method writes into these, so initView
     * must run before initData, redrawData or any reply handling.
     */
    private ImageView find_write_detail_bg, find_write_detail_handimg;
    private TextView find_write_detail_name, find_write_detail_ip, find_write_detail_scene, find_write_detail_username, find_write_detail_love;
    private View_SimpleRoundImageView find_write_detail_image;
    private RecyclerView find_write_detail_recycleView, script_recycleView;

    private LinearLayout write_detail_edit;
    private RelativeLayout rl_line;
    private RelativeLayout set_scriptCover, detail_set, detail_sure, cover_Next_View, title;
    private IPresenterImpl iPresenter;
    private boolean mCoverFlag;
    /**
     * Cover choice delivered by Fragment_Cover through callback; addWrite sends them as the play's
     * cover person-model and group ids, and they survive recreation through the saved instance
     * state. Both stay 0 until a cover is chosen or restored.
     */
    private long mPersonModelId;
    private int GroupId;
    /**
     * Play fields read from the intent in initView and onNewIntent; when only playId_myWrite came
     * in, viewDataSuccess fills them from the fetched play so addWrite can publish it.
     */
    private long playId, ipId, sceneId, relationId, playId_myWrite;
    private String playName, ipName, sceneName, content, role_name, role_imageUrl, role_imageUrl_bg, personName, roleName, desRoleModelContent, lableContent;
    /**
     * Truncated and full forms of the content, built by initTextView and swapped by
     * onCheckedChanged as the expand checkbox toggles.
     */
    private SpannableString elipseString, notElipseString;
    /**
     * Labels from the 'lableNames' extra, or rebuilt from the fetched play; shown in the label
     * list and sent as plain content strings by addWrite. A missing extra leaves this null.
     */
    private ArrayList<Object_Label> lableNames;
    /**
     * role_groupId, roleSort, role_imageType and signNum, like several fields above, are scratch
     * values rewritten on each pass of the role loops, so afterwards they hold only the last
     * role's values.
     */
    private int flag_myWrite, role_groupId, roleSort, signNum, role_imageType;
    private MyScrollView myScrollView;
    /**
     * Success popup, its content view and its slide-in animation, created together on the first
     * initSuccessView call and reused after that.
     */
    private View popupView;
    private PopupWindow popupWindow;
    private TranslateAnimation animation;
    private long role_personModelId, role_relationId;
    /**
     * Expand toggle for long content; initTextView attaches this activity as its listener only
     * when the text exceeds maxLine lines.
     */
    private CheckBox tv_expanded_text;
    private TextView detail_role_edit, detail_content_textView;
    private long desPosition;
    private String desContent;
    private long role_id, roleId;
    private Adapter_Find_Hot_Write_Lable_Detail mAdapter_tab;
    /**
     * Role adapter replaced on every initRoleShow call; the cover, role-edit and publish handlers
     * read getSelectRoleData from it, so they need initRoleShow to have run first.
     */
    private Adapter_Menu_Create_Detail_Role mAdapter_role;
    /**
     * Background picker popup built in initSetBackground; onKeyDown also checks whether it is
     * showing.
     */
    private PopupWindow mPop;
    /**
     * Last color tapped in the background grid, applied again by the begin button; null until a
     * swatch is tapped.
     */
    private String bgColor;
    private List<RoleBean> role_List;
    private List<RoleBean> listAll;
    /**
     * Role list from the 'roleList' extra; shown at creation and on a new intent, and saved with
     * the instance state.
     */
    private List<RoleBean> listObj;
    private List<RoleBean> roleList_Two;
    /**
     * Roles handed back by Fragment_Twice_Role through RoleCallback; once non-null, redrawData
     * shows them on every resume in place of listObj.
     */
    private List<RoleBean> two_Objlist;

    /**
     * Content laid out into more lines than this is shown truncated with the expand toggle.
     */
    private final int maxLine = 3;
    /**
     * Single manager for every cover and role fragment transaction, including the removals in
     * DelFragCover and DelFragTwiceCover.
     */
    private final FragmentManager fragmentManager = getSupportFragmentManager();
    private Fragment_Cover fragmentCover;
    private Fragment_Twice_Role fragmentTwiceRole;
    private final List<Long> roleListId = new ArrayList<>();
    private final List<String> roleListEdit = new ArrayList<>();

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_menu_create_script_details);

        //返回
        findViewById(R.id.goBacks).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button does not leave directly; it asks for confirmation through
                // saveWhetherWrites.
                saveWhetherWrites();
            }
        });
        // Order matters: initView binds views and reads extras that initData and initRelease then
        // use, and initSetBackground builds mPop, which the bgColor button set in initView only
        // shows when clicked.
        initView();
        initData();
        initRelease();
        initSetBackground();
    }

    //保存自定义的fragment值的方法
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Saves both role lists, the labels and the cover ids; the casts assume the stored lists
        // are Serializable.
        outState.putSerializable("saveRoleList", (Serializable) listObj);   //新值
        outState.putSerializable("saveRoleList_two", (Serializable) two_Objlist);

        outState.putSerializable("save_label", lableNames);   //保存标签值

        outState.putLong("CoverPersonModelId", mPersonModelId);//保存封面PersonModelId选中值1
        outState.putInt("CoverGroupId", GroupId);//保存封面GroupId选中值1
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Runs after onCreate, so the views initView built from the intent are not rebuilt here,
        // but onResume's redrawData runs afterwards and shows a restored two_Objlist.
        role_List = (List<RoleBean>) savedInstanceState.getSerializable("saveRoleList");
        two_Objlist = (List<RoleBean>) savedInstanceState.getSerializable("saveRoleList_two");

        // Missing keys read back as 0, the same as no cover chosen.
        mPersonModelId = savedInstanceState.getLong("CoverPersonModelId");
        GroupId = savedInstanceState.getInt("CoverGroupId");

        LogManager.i("保存角色信息取出" + (role_List == null ? 0 : role_List.size()));
    }

    //点击按钮设置背景
    private void initSetBackground() {
        // Builds the background popup once; it dims the window while open and its dismiss listener
        // restores full opacity.
        @SuppressLint("InflateParams") View view = View.inflate(this, R.layout.dialog_layout_bottom_bg, null);
        mPop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPop.setFocusable(true);
        mPop.setTouchable(true);
        // A background drawable together with outside-touchable lets a tap outside the popup close
        // it.
        mPop.setBackgroundDrawable(new BitmapDrawable());
        mPop.setOutsideTouchable(true);
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton();
            }
        });
        view.findViewById(R.id.bg_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close drops the previewed color and puts back the fixed grey filter.
                find_write_detail_bg.setColorFilter(Color.parseColor("#FFD9D9D9"));
                mPop.dismiss();
            }
        });
        view.findViewById(R.id.bg_begin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no swatch tapped yet, begin leaves the current filter as it is and only
                // closes the popup.
                if (bgColor != null) {
                    find_write_detail_bg.setColorFilter(Color.parseColor(bgColor));
                }
                mPop.dismiss();
            }
        });
        //背景
        RecyclerView bgRecycleView = view.findViewById(R.id.bg_recycleView);
        // Six columns, so the eighteen colors listed below form three rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        bgRecycleView.setLayoutManager(gridLayoutManager);
        Adapter_Menu_Create_Detail_bg mAdapter_bg = new Adapter_Menu_Create_Detail_bg(this);
        bgRecycleView.setAdapter(mAdapter_bg);

        List<BackgroundData> mBgList = new ArrayList<>();
        mBgList.add(new BackgroundData("#FFE500"));
        mBgList.add(new BackgroundData("#FF9D36"));
        mBgList.add(new BackgroundData("#FF7B36"));
        mBgList.add(new BackgroundData("#497ACD"));
        mBgList.add(new BackgroundData("#495CCD"));
        mBgList.add(new BackgroundData("#493ACD"));
        mBgList.add(new BackgroundData("#2F5759"));
        mBgList.add(new BackgroundData("#2F6F59"));
        mBgList.add(new BackgroundData("#2F9659"));
        mBgList.add(new BackgroundData("#CD5449"));
        mBgList.add(new BackgroundData("#CD3F49"));
        mBgList.add(new BackgroundData("#CD1F49"));
        mBgList.add(new BackgroundData("#8B56B2"));
        mBgList.add(new BackgroundData("#8B48B2"));
        mBgList.add(new BackgroundData("#8B20B2"));
        mBgList.add(new BackgroundData("#C15FA5"));
        mBgList.add(new BackgroundData("#C13FA5"));
        mBgList.add(new BackgroundData("#C100A5"));

        mAdapter_bg.setData(mBgList);
        // Tapping a swatch previews it on the background at once and remembers it for the begin
        // button.
        mAdapter_bg.setCreateScriptBgListener(new Adapter_Menu_Create_Detail_bg.CreateScriptBgListener() {
            @Override
            public void onScriptBgClick(String bgColor_select) {
                find_write_detail_bg.setColorFilter(Color.parseColor(bgColor_select));
                bgColor = bgColor_select;
            }
        });
    }

    /**
     * Confirmation before leaving: 否 only closes the dialog. 是 resets the 'overMap' preference,
     * opens Main_Home_Activity with PlayStat 567 and finishes this activity.
     */
    private void saveWhetherWrites() {
        CPDialog dialog = new CPDialog(Act_Menu_Create_Script_Details.this);
        dialog.setTitle("提示");
        dialog.setMessage("是否放弃编辑");
        dialog.setPositiveButton("否", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.setNegativeButton("是", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //手动清除存储
                LinkedHashMap<String, String> mMap = new LinkedHashMap<>();
                mMap.put("", "");
                SharedPreferenceUtil.setMap("overMap", mMap);
                Intent intent = new Intent(Act_Menu_Create_Script_Details.this, Main_Home_Activity.class);
                intent.putExtra("PlayStat", 567);
                startActivity(intent);
                finish();
            }
        }).show();
    }

    /**
     * setIntent makes later getIntent calls, such as the StatusFlag check in viewDataSuccess, see
     * the new extras. The play fields and roles are re-read, and onResume then redraws the header,
     * labels and content. The flag and playId_myWrite are not re-read, so no detail fetch happens
     * here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        playId = getIntent().getLongExtra("playId", 0);
        ipId = getIntent().getLongExtra("ipId", 0);
        sceneId = getIntent().getLongExtra("sceneId", 0);
        playName = getIntent().getStringExtra("playName");
        ipName = getIntent().getStringExtra("ipName");
        sceneName = getIntent().getStringExtra("sceneName");
        content = getIntent().getStringExtra("content");
        lableNames = (ArrayList<Object_Label>) getIntent().getSerializableExtra("lableNames");
        listObj = (ArrayList<RoleBean>) getIntent().getSerializableExtra("roleList");

        if (listObj != null) {
            LogManager.i("选择的角色数据1" + listObj.size());
            initRoleShow(listObj);
        }
    }

    //实现接口回调方法，进入的2次的默认角色传值回调
    @Override
    public void RoleCallback(List<RoleBean> entity) {
        two_Objlist = entity;
        if (two_Objlist != null && two_Objlist.size() > 0) {
            initRoleShow(two_Objlist);
        }
    }

    /**
     * Receives the cover chosen in Fragment_Cover and always stores its ids for addWrite.
     * CoverFlag true shows the cover button again and hides the chosen-cover view; false hides the
     * button, shows that view and loads the cover image and background, with a placeholder on
     * failure.
     */
    @Override
    public void callback(long personModelId, int mCoverRoleId, int mCoverImageType, String mCoverImage, String mCoverImage_bg, boolean CoverFlag) {  //实现接口回调方法
        mPersonModelId = personModelId;
        GroupId = mCoverRoleId;

        mCoverFlag = CoverFlag;
        if (CoverFlag == true) {
            set_scriptCover.setVisibility(View.VISIBLE);
            cover_Next_View.setVisibility(View.INVISIBLE);
            mCoverFlag = true;
        } else {
            set_scriptCover.setVisibility(View.INVISIBLE);
            cover_Next_View.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(mCoverImage)
                    .placeholder(R.drawable.item_empty_afb7c5)
                    .error(R.drawable.item_empty_afb7c5)
                    .into(find_write_detail_image);

            Glide.with(this)
                    .load(mCoverImage_bg)
                    .placeholder(R.drawable.item_empty_afb7c5)
                    .error(R.drawable.item_empty_afb7c5)
                    .into(find_write_detail_bg);
        }
    }

    private void initView() {
        // The presenter must exist before initPlayDetailData runs at the end of this method; this
        // activity is passed to it as its IView.
        iPresenter = new IPresenterImpl(this);
        // Defaults apply when an extra is absent: flag 111 is not 99, so no fetch happens, and
        // StatusFlag 0 takes the else branch below.
        playId_myWrite = getIntent().getLongExtra("playId_myWrite", 1);//我创作的列表进入详情页判断的playId
        flag_myWrite = getIntent().getIntExtra("flag", 111);//判断是否是点击我创作的列表进入详情页,99是，其他否
        int StatusFlag = getIntent().getIntExtra("StatusFlag", 0);//判断传值类型

        playId = getIntent().getLongExtra("playId", 0);
        ipId = getIntent().getLongExtra("ipId", 0);
        sceneId = getIntent().getLongExtra("sceneId", 0);
        playName = getIntent().getStringExtra("playName");
        ipName = getIntent().getStringExtra("ipName");
        sceneName = getIntent().getStringExtra("sceneName");
        content = getIntent().getStringExtra("content");
        // A missing extra leaves these fields null; the later uses check for null before drawing
        // roles or content.
        lableNames = (ArrayList<Object_Label>) getIntent().getSerializableExtra("lableNames");
        listObj = (ArrayList<RoleBean>) getIntent().getSerializableExtra("roleList");

        LogManager.i("发布剧本详情的所属IpId" + ipId + playName);

        find_write_detail_bg = findViewById(R.id.find_write_detail_bg);
        find_write_detail_name = findViewById(R.id.find_write_detail_name);
        find_write_detail_ip = findViewById(R.id.find_write_detail_ip);
        find_write_detail_scene = findViewById(R.id.find_write_detail_scene);
        find_write_detail_recycleView = findViewById(R.id.find_write_detail_recycleView);

        find_write_detail_image = findViewById(R.id.find_write_detail_image);
        find_write_detail_handimg = findViewById(R.id.find_write_detail_handimg);
        find_write_detail_username = findViewById(R.id.find_write_detail_username);
        find_write_detail_love = findViewById(R.id.find_write_detail_love);
        detail_content_textView = findViewById(R.id.find_detail_content_textView);
        tv_expanded_text = findViewById(R.id.tv_expanded_text);
        detail_role_edit = findViewById(R.id.detail_role_edit);

        write_detail_edit = findViewById(R.id.write_detail_edit);
        rl_line = findViewById(R.id.rl_line);
        // StatusFlag 44 hides the role-edit entry and its divider while every other value shows
        // them; write_detail_edit is hidden in both branches.
        if (StatusFlag == 44) {
            write_detail_edit.setVisibility(View.GONE);
            detail_role_edit.setVisibility(View.GONE);
            rl_line.setVisibility(View.GONE);
        } else {
            write_detail_edit.setVisibility(View.GONE);
            detail_role_edit.setVisibility(View.VISIBLE);
            rl_line.setVisibility(View.VISIBLE);
        }
        // Reopens Act_Menu_Create_Script with StatusFlag 33, wrapping the play fields in a single
        // RoleBean and copying only each label's content into new labels.
        write_detail_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<RoleBean> listData = new ArrayList<>();
                RoleBean mData = new RoleBean();
                mData.setCreateName(playName);
                mData.setCreateIpId(ipId);
                mData.setCreateIpName(ipName);
                mData.setCreateEnvId(sceneId);
                mData.setCreateEnvName(sceneName);
                mData.setCreateContent(content);
                listData.add(mData);

                List<Object_Label> listLable = new ArrayList<>();
                if (lableNames != null && lableNames.size() > 0) {
                    for (int i = 0; i < lableNames.size(); i++) {
                        Object_Label obj = new Object_Label();
                        obj.setContent(lableNames.get(i).getContent());
                        listLable.add(obj);
                    }
                }

                Intent intent = new Intent(Act_Menu_Create_Script_Details.this, Act_Menu_Create_Script.class);
                intent.putExtra("StatusFlag", 33);
                intent.putExtra("StatusData", (Serializable) listData);
                intent.putExtra("StatusLable", (Serializable) listLable);
                startActivity(intent);
            }
        });

        script_recycleView = findViewById(R.id.script_recycleView);

        findViewById(R.id.bgColor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the background picker at the bottom and dims the window; the popup's
                // dismiss listener undoes the dimming.
                mPop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                lightoff();
            }
        });

        set_scriptCover = findViewById(R.id.set_ScriptCover);
        cover_Next_View = findViewById(R.id.cover_Next_View);
        detail_set = findViewById(R.id.detail_set);
        detail_sure = findViewById(R.id.detail_sure);
        title = findViewById(R.id.titleBar);
        myScrollView = findViewById(R.id.scrollViewDetail);
        myScrollView.setScrollViewListener(new MyScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(View scrollView, int l, int t, int oldl, int oldt) {
                // scrollY + height equals the child's measured height only at the very bottom.
                int scrollY = myScrollView.getScrollY();
                int height = myScrollView.getHeight();
                int scrollViewMeasuredHeight = myScrollView.getChildAt(0).getMeasuredHeight();

                // The title hides on any step of more than one pixel downward or at the bottom,
                // and reappears only when a small or upward step lands at the top. For example
                // t=200, oldt=150 gives 50 > 1 and hides it; t=0, oldt=1 gives -1 with scrollY 0
                // and shows it.
                if ((t - oldt) <= 1 && (scrollY + height) != scrollViewMeasuredHeight) {
                    if (scrollY == 0) {
                        title.setAlpha(1.0f);
                    }
                } else {
                    title.setAlpha(0.0f);
                }
            }
        });
        // Content and roles from the extras are drawn now; with flag 99 the play is also fetched,
        // and viewDataSuccess later overwrites what is shown.
        if (content != null) {
            initTextView(content);
        }
        if (listObj != null) {
            initRoleShow(listObj);
        }
        if (flag_myWrite == 99) {
            initPlayDetailData(playId_myWrite);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so the header, labels,
        // content and any roles from the role fragment follow the current fields.
        redrawData();
    }

    /**
     * Rebuilds the label list with a new adapter each time. When two_Objlist is set it replaces
     * whatever role list is shown, so the role fragment's picks take precedence over the intent's
     * listObj.
     */
    private void redrawData() {
        find_write_detail_name.setText(playName);
        find_write_detail_ip.setText(ipName);
        find_write_detail_scene.setText(sceneName);

        FlowLayoutManager flowLayoutManager = new FlowLayoutManager(this, true);
        find_write_detail_recycleView.setLayoutManager(flowLayoutManager);
        Adapter_Find_Detail_Lable mAdapter_tab = new Adapter_Find_Detail_Lable(this);
        find_write_detail_recycleView.setAdapter(mAdapter_tab);
        mAdapter_tab.setData(lableNames);

        if (content != null) {
            initTextView(content);
        }
        if (two_Objlist != null) {
            initRoleShow(two_Objlist);
            mAdapter_role.notifyDataSetChanged();
        }
    }

    /**
     * Requests the play by id; the reply comes back as Entity_Find_Writing_Details in
     * viewDataSuccess.
     */
    private void initPlayDetailData(long playId_myWrite) {

        Map<String, Object> map = new HashMap<>();
        map.put("playId", playId_myWrite);
        iPresenter.getPresenterData(Act_Menu_Create_Script_Details.this, "/open/v1.1.0/play/findPlayByPlayId", new JSONObject(map), Entity_Find_Writing_Details.class);
    }


    /**
     * Creates a new adapter on every call and stores it in mAdapter_role, so a selection held by
     * the previous adapter is dropped. This also replaces the display-only adapter viewDataSuccess
     * may have set.
     */
    private void initRoleShow(List<RoleBean> listObj) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        script_recycleView.setLayoutManager(linearLayoutManager);
        mAdapter_role = new Adapter_Menu_Create_Detail_Role(this);
        script_recycleView.setHasFixedSize(true);
        script_recycleView.setNestedScrollingEnabled(false);
        script_recycleView.setAdapter(mAdapter_role);

        mAdapter_role.setData(listObj);
    }

    /**
     * Draws the header and labels once at creation and sets the cover and role-edit handlers;
     * viewDataSuccess later replaces both handlers with versions built from the fetched play.
     */
    private void initData() {
        find_write_detail_name.setText(playName);
        find_write_detail_ip.setText(ipName);
        find_write_detail_scene.setText(sceneName);

        FlowLayoutManager flowLayoutManager = new FlowLayoutManager(this, true);
        find_write_detail_recycleView.setLayoutManager(flowLayoutManager);
        Adapter_Find_Detail_Lable mAdapter_tab = new Adapter_Find_Detail_Lable(this);
        find_write_detail_recycleView.setAdapter(mAdapter_tab);
        mAdapter_tab.setData(lableNames);

        //选择封面
        set_scriptCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens Fragment_Cover in the tab container with the currently selected roles and
                // puts it on the back stack, so Back returns to this screen.
                FragmentTransaction ft = fragmentManager.beginTransaction();
                fragmentCover = new Fragment_Cover();

                Bundle bundle = new Bundle();
                List<RoleBean> mSelectRoleData = mAdapter_role.getSelectRoleData();
                bundle.putSerializable("mSelectRoleData", (Serializable) mSelectRoleData);
                fragmentCover.setArguments(bundle);

                ft.replace(R.id.layout_tab_container, fragmentCover);
                ft.addToBackStack(null);
                ft.commit();
            }
        });
        //角色编辑
        detail_role_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the cover fragment, this one is not added to the back stack;
                // DelFragTwiceCover removes it. The selection is passed only when the adapter
                // returns a non-null list.
                FragmentTransaction ft = fragmentManager.beginTransaction();
                fragmentTwiceRole = new Fragment_Twice_Role();

                Bundle bundle = new Bundle();
                bundle.putLong("ipId_twice", ipId);
                bundle.putString("ipName_twice", ipName);
                List<RoleBean> selectRoleData = mAdapter_role.getSelectRoleData();
                if (selectRoleData != null) {
                    bundle.putSerializable("selectRole", (Serializable) selectRoleData);
                }
                fragmentTwiceRole.setArguments(bundle);
                ft.replace(R.id.layout_tab_container, fragmentTwiceRole);
                ft.commit();
            }
        });
    }

    /**
     * Both buttons publish with playStatus 20; detail_set first shows the cover button again and
     * hides the chosen-cover view.
     */
    private void initRelease() {
        detail_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                set_scriptCover.setVisibility(View.VISIBLE);
                cover_Next_View.setVisibility(View.INVISIBLE);
                addWrite(20);
            }
        });
        detail_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addWrite(20);
            }
        });
    }

    /**
     * Builds the publish request from the shared fields (playId, name, ip, scene, content, cover
     * ids and labels), adds one RolesBean per role selected in mAdapter_role, and posts it. The
     * reply is handled in viewDataSuccess.
     */
    private void addWrite(int playStatus) {
        Network_CreatePlay_Request mNetwork = new Network_CreatePlay_Request();
        mNetwork.setPlayStatus(playStatus);
        mNetwork.setPlayId(playId);
        mNetwork.setPlayName(playName);
        mNetwork.setIpId(ipId);
        mNetwork.setEnvModelId(sceneId);
        mNetwork.setContent(content);

        mNetwork.setCoverGroupId(GroupId);
        mNetwork.setCoverPersonModelId(mPersonModelId);

        List<String> labelList = new ArrayList<>();
        // Null labels send an empty list; otherwise only each label's content string goes out.
        if (lableNames != null) {
            for (int i = 0; i < lableNames.size(); i++) {
                Object_Label lable = lableNames.get(i);
                lableContent = lable.getContent();
                labelList.add(lableContent);
            }
        }
        mNetwork.setLabels(labelList);

        List<Network_CreatePlay_Request.RolesBean> rolesBeanList = new ArrayList<>();
        List<RoleBean> selectRoleData = mAdapter_role.getSelectRoleData();  //可编辑到接口中
        for (int j = 0; j < selectRoleData.size(); j++) {
            roleId = selectRoleData.get(j).getRoleId();
            roleName = selectRoleData.get(j).getRoleName();

            // Each role's group id is kept in a local, so the GroupId field keeps the cover choice.
            int roleGroupId = selectRoleData.get(j).getGroupId();
            personName = selectRoleData.get(j).getPersonName();
            relationId = selectRoleData.get(j).getRelationId();

            // The role's signNum is sent as its roleSort.
            signNum = selectRoleData.get(j).getSignNum();
            desRoleModelContent = selectRoleData.get(j).getEditText();
            List<Long> personModelIds = new ArrayList<>();

            // Each role carries a one-item person-model id list holding its own id.
            personModelIds.add(selectRoleData.get(j).getPersonModelId());

            Network_CreatePlay_Request.RolesBean mba = new Network_CreatePlay_Request.RolesBean();

            mba.setContent(desRoleModelContent);
            mba.setRoleId(roleId);
            mba.setNickName(personName);

            mba.setCoverGroupId(roleGroupId);
            // The role's relation id is what is sent as its cover person-model id.
            mba.setCoverPersonModelId(relationId);

            mba.setRoleSort(signNum);
            mba.setPersonModelIds(personModelIds);
            rolesBeanList.add(mba);
            // setRoles is called inside the loop with the same list, so the request ends up
            // holding every role; with nothing selected it is never called and roles stays unset.
            mNetwork.setRoles(rolesBeanList);
        }
        // Flattened into a field-name map so fastjson's JSONObject can be built from it; nested
        // RolesBean lists stay as objects inside the map.
        Map mapAll = ConvertObjToMap(mNetwork);
        LogManager.i("发布剧本json" + new JSONObject(mapAll));
        iPresenter.postPresenterData(Act_Menu_Create_Script_Details.this, "/auth/v1.1.0/play/addNew", new JSONObject(mapAll), Entity_Menu_Create_New_Play.class);
    }

    /**
     * Reads every field declared directly on the object's class (not inherited ones, but static
     * ones included) by reflection, keyed by field name. Null input gives null. A field that
     * cannot be read is logged and skipped, so the map can have fewer entries than the class has
     * fields.
     */
    public static Map ConvertObjToMap(Object obj) {
        Map reMap = new HashMap();
        if (obj == null)
            return null;
        Field[] fields = obj.getClass().getDeclaredFields();
        try {
            for (int i = 0; i < fields.length; i++) {
                try {
                    Field f = obj.getClass().getDeclaredField(fields[i].getName());
                    f.setAccessible(true);
                    Object o = f.get(obj);
                    reMap.put(fields[i].getName(), o);
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return reMap;
    }

    @Override
    public void viewDataSuccess(Object data) {
        // Dispatches on the reply type: the publish reply from addWrite or the play detail from
        // initPlayDetailData.
        if (data instanceof Entity_Menu_Create_New_Play) {
            Entity_Menu_Create_New_Play mEntity = (Entity_Menu_Create_New_Play) data;
            // Success depends on the exact message 成功; any other message is shown after 发布失败.
            if (mEntity.getMessage().equals("成功")) {
                ToastUtils.toastShortMsg(this, "发布成功");

                //手动清除存储
                LinkedHashMap<String, String> mMap = new LinkedHashMap<>();
                mMap.put("", "");
                SharedPreferenceUtil.setMap("overMap", mMap);

                // On success the 'overMap' preference is reset and the success popup opens, with
                // this activity kept open beneath it.
                initSuccessView();
            } else {
                ToastUtils.toastShortMsg(this, "发布失败" + mEntity.getMessage());
            }
        } else if (data instanceof Entity_Find_Writing_Details) {
            Entity_Find_Writing_Details mEntity = (Entity_Find_Writing_Details) data;

            // Image type 10 goes to the background view and type 20 to the cover image; when
            // several images share a type, the last one loaded is the one shown.
            List<Entity_Find_Writing_Details.DataEntity.ImagesListEntity> imagesList = mEntity.getData().getImagesList();
            for (int i = 0; i < imagesList.size(); i++) {
                int imageType = imagesList.get(i).getImageType();
                if (10 == imageType) {
                    Glide.with(this)
                            .load(imagesList.get(i).getImageUrl())
                            .placeholder(R.drawable.write_placeholder)
                            .error(R.drawable.write_placeholder)
                            .into(find_write_detail_bg);
                }
                if (20 == imageType) {
                    Glide.with(this)
                            .load(imagesList.get(i).getImageUrl())
                            .placeholder(R.drawable.item_empty_afb7c5)
                            .error(R.drawable.item_empty_afb7c5)
                            .into(find_write_detail_image);
                }
            }
            // Overwrites the header drawn from the extras with the fetched play's values.
            find_write_detail_name.setText(mEntity.getData().getPlayName());
            find_write_detail_scene.setText(mEntity.getData().getEnvContent());
            find_write_detail_ip.setText(mEntity.getData().getIpName());

            FlowLayoutManager flowLayoutManager = new FlowLayoutManager(this, true);
            find_write_detail_recycleView.setLayoutManager(flowLayoutManager);
            // A different label adapter from the one in initData and redrawData; it takes the
            // fetched label list directly.
            Adapter_Find_Hot_Write_Lable_Detail mAdapter_tab = new Adapter_Find_Hot_Write_Lable_Detail(this);
            find_write_detail_recycleView.setAdapter(mAdapter_tab);
            mAdapter_tab.setDatas(mEntity.getData().getPlayLabelList());

            Glide.with(this)
                    .load(mEntity.getData().getHeadImg())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.drawable.write_placeholder)
                    .error(R.drawable.write_placeholder)
                    .into(find_write_detail_handimg);

            find_write_detail_username.setText(mEntity.getData().getUserNickName());

            //内容
            initTextView(mEntity.getData().getContent());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            script_recycleView.setLayoutManager(linearLayoutManager);
            script_recycleView.setNestedScrollingEnabled(false);
            // A display-only role adapter local to this block; mAdapter_role is left as it was, so
            // the publish handler keeps using its selection unless initRoleShow runs below.
            Adapter_Find_Detail_Role_MyPlay mAdapter_role = new Adapter_Find_Detail_Role_MyPlay(this);
            script_recycleView.setAdapter(mAdapter_role);
            mAdapter_role.setData(mEntity.getData().getRoles());

            //设置方案封面点击事件
            List<Entity_Find_Writing_Details.DataEntity.RolesEntity> rolesList = mEntity.getData().getRoles();
            // Each fetched role becomes a RoleBean carrying its id, images and model id plus the
            // play's own fields, so the cover, role and edit screens receive the whole play.
            ArrayList<RoleBean> listStaData = new ArrayList<>();
            for (int j = 0; j < rolesList.size(); j++) {
                role_id = rolesList.get(j).getRoleId();
                role_name = rolesList.get(j).getNickName();
                // Surrounding whitespace is trimmed and newlines are removed from the nickname.
                role_name = role_name.trim().replace("\n", "");

                roleSort = rolesList.get(j).getRoleSort();
                List<Entity_Find_Writing_Details.DataEntity.RolesEntity.ImagesListEntity> imagesListEntity = rolesList.get(j).getImagesList();
                // Reset for each role so one role's images and ids never carry over to a role that
                // has none.
                role_imageUrl = null;
                role_imageUrl_bg = null;
                role_imageType = 0;
                role_groupId = 0;
                role_relationId = 0;
                role_personModelId = 0;
                // Type 20 sets the role image and type 10 its background, while group id, relation
                // id and image type come from the last image in the list. For example, images
                // typed [20, 10] leave role_imageType at 10.
                for (int k = 0; k < imagesListEntity.size(); k++) {
                    role_imageType = imagesListEntity.get(k).getImageType();
                    if (20 == role_imageType) {
                        role_imageUrl = imagesListEntity.get(k).getImageUrl();
                    } else if (10 == role_imageType) {
                        role_imageUrl_bg = imagesListEntity.get(k).getImageUrl();
                    }
                    role_groupId = imagesListEntity.get(k).getGroupId();
                    role_relationId = imagesListEntity.get(k).getRelationId();
                }
                List<Entity_Find_Writing_Details.DataEntity.RolesEntity.RoleModelListEntity> roleModelList = rolesList.get(j).getRoleModelList();
                // Only the last model's person-model id is kept.
                for (int k = 0; k < roleModelList.size(); k++) {
                    role_personModelId = roleModelList.get(k).getPersonModelId();
                }
                RoleBean lable = new RoleBean();
                lable.setRoleId(role_id);
                lable.setRoleName(role_name);

                lable.setRoleImage(role_imageUrl);
                lable.setRoleImage_bg(role_imageUrl_bg);

                lable.setImageType(role_imageType);

                lable.setGroupId(role_groupId);
                lable.setRelationId(role_relationId);
                lable.setPersonModelId(role_personModelId);
                // The cleaned nickname fills both the role name and the person name.
                lable.setPersonName(role_name);
                lable.setEditText(rolesList.get(j).getContent());
                lable.setSignNum(roleSort);

                lable.setCreateName(mEntity.getData().getPlayName());
                lable.setCreateIpId(mEntity.getData().getIpId());
                lable.setCreateIpName(mEntity.getData().getIpName());
                lable.setCreateEnvId(mEntity.getData().getEnvModelId());

                lable.setCreateEnvName(mEntity.getData().getEnvContent());
                lable.setCreateContent(mEntity.getData().getContent());
                listStaData.add(lable);
            }
            // An edit (StatusFlag 44) may not change its roles, and its editor hands on the play's
            // fields as its role list: the play's own roles are the ones published.
            if (getIntent().getIntExtra("StatusFlag", 0) == 44) {
                initRoleShow(listStaData);
            }

            // Replaces the cover handler from initData so Fragment_Cover receives the fetched
            // roles rather than the adapter's selection.
            set_scriptCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    fragmentCover = new Fragment_Cover();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("mSelectRoleData", listStaData);
                    fragmentCover.setArguments(bundle);
                    ft.replace(R.id.layout_tab_container, fragmentCover);
                    ft.addToBackStack(null);
                    ft.commit();
                }
            });
            //角色编辑
            detail_role_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Replaces the role-edit handler from initData, passing the fetched play's ip
                    // and roles; it is not added to the back stack either.
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    fragmentTwiceRole = new Fragment_Twice_Role();
                    Bundle bundle = new Bundle();
                    long ipId_twice = mEntity.getData().getIpId();
                    String ipName_twice = mEntity.getData().getIpName();
                    bundle.putLong("ipId_twice", ipId_twice);
                    bundle.putString("ipName_twice", ipName_twice);

                    bundle.putSerializable("selectRole", listStaData);
                    fragmentTwiceRole.setArguments(bundle);
                    ft.replace(R.id.layout_tab_container, fragmentTwiceRole);
                    ft.commit();
                }
            });

            // Labels rebuilt from the fetched play, keeping only their content.
            List<Object_Label> labelsList = new ArrayList<>();
            for (int k = 0; k < mEntity.getData().getPlayLabelList().size(); k++) {
                Object_Label lable = new Object_Label();
                String content = mEntity.getData().getPlayLabelList().get(k).getContent();
                lable.setContent(content);
                labelsList.add(lable);
            }
            // Only the play's id came in (my scripts' 编辑 / 继续编辑): Sure publishes the fetched
            // play, its own roles as on an edit (StatusFlag 44).
            if (listObj == null) {
                initRoleShow(listStaData);
                playId = playId_myWrite;
                playName = mEntity.getData().getPlayName();
                ipId = mEntity.getData().getIpId();
                sceneId = mEntity.getData().getEnvModelId();
                content = mEntity.getData().getContent();
                // A separate copy, so the list held by the edit handler below and the labels to
                // publish do not share one instance.
                lableNames = new ArrayList<>(labelsList);
            }
            // Reopens Act_Menu_Create_Script with StatusFlag 99, the fetched roles and their
            // labels.
            write_detail_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Act_Menu_Create_Script_Details.this, Act_Menu_Create_Script.class);
                    intent.putExtra("StatusFlag", 99);
                    intent.putExtra("StatusData", listStaData);
                    intent.putExtra("StatusLable", (Serializable) labelsList);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Builds the success popup on first use and reuses it later. If it is already showing it is
     * closed and shown again, so the slide-in animation plays once more.
     */
    private void initSuccessView() {
        if (popupWindow == null) {
            popupView = View.inflate(this, R.layout.pop_layout_success_view, null);
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    lighton();
                }
            });
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);

            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

            //底部弹出动画
            animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
            animation.setInterpolator(new AccelerateInterpolator());
            animation.setDuration(200);

            //返回
            popupView.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    lighton();
                }
            });
            //回到首页
            popupView.findViewById(R.id.reture_home).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    lighton();
                    // Return home opens Main_Home_Activity without the PlayStat extra and leaves
                    // this activity on the stack.
                    startActivity(new Intent(Act_Menu_Create_Script_Details.this, Main_Home_Activity.class));
                }
            });
        }
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            lighton();
        }
        // Shown over the whole root view, then animated in while the window behind it is dimmed.
        popupWindow.showAtLocation((View) findViewById(R.id.root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupView.startAnimation(animation);
        lightoff();
    }

    @Override
    public void viewDataFailure(String data) {

    }

    /**
     * Dims the whole activity window to half opacity while a popup is open; each popup's dismiss
     * listener calls lighton to restore full opacity.
     */
    private void lightoff() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
    }

    private void lighton() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
    }

    /**
     * Removes the most recently opened Fragment_Cover, if one was ever opened; the field is not
     * cleared, so a second call commits another removal of the same instance.
     */
    public void DelFragCover() {
        if (fragmentCover != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.remove(fragmentCover);
            ft.commit();
        }
    }

    /**
     * Removes the most recently opened Fragment_Twice_Role, if any; the field is left set after
     * removal.
     */
    public void DelFragTwiceCover() {
        if (fragmentTwiceRole != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.remove(fragmentTwiceRole);
            ft.commit();
        }
    }

    //返回修改文案的ipId
    public long getIpIdValue() {
        // Returns the current ipId, which viewDataSuccess may have replaced with the fetched
        // play's ip id when no role list came in.
        return ipId;
    }

    /**
     * Checked shows the full text and labels the toggle 收回; unchecked shows the truncated text
     * with 展开. It is attached only while the content is long enough to truncate.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        if (id == R.id.tv_expanded_text) {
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
    }

    /**
     * Lays the text out at screen width to count lines (dip2px(this, 0) is 0, so the full screen
     * width is used, not the view's). Past maxLine lines, the short form keeps the text up to
     * three characters before line four begins and adds "...". For example, with line four
     * starting at offset 60, it keeps 57 characters, giving 60 in all, with the last five greyed.
     */
    private void initTextView(String text) {
        //判断需要显示的文字
        detail_content_textView.setText(text);
        TextPaint paint = detail_content_textView.getPaint();
        int widths = getResources().getDisplayMetrics().widthPixels - dip2px(this, 0);
        StaticLayout staticLayout = new StaticLayout(text, paint, widths, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        int lineCount = staticLayout.getLineCount();

        if (lineCount > maxLine) {
            notElipseString = new SpannableString(text);
            // The full form greys its last two characters.
            notElipseString.setSpan(new ForegroundColorSpan(Color.parseColor("#8c8c8c")), text.length() - 2, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            int lineStart = staticLayout.getLineStart(maxLine);
            String more = text.substring(0, lineStart - 1 - 2) + "...";

            elipseString = new SpannableString(more);
            elipseString.setSpan(new ForegroundColorSpan(Color.parseColor("#8c8c8c")), more.length() - 5, more.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Keeps the current expand state when the content is drawn again, for example on
            // resume.
            detail_content_textView.setText(tv_expanded_text.isChecked() ? notElipseString : elipseString);
            tv_expanded_text.setOnCheckedChangeListener(this);
            detail_content_textView.setSelected(true);
        } else {
            detail_content_textView.setText(text);
            // Short text detaches the listener, so toggling the checkbox then changes nothing.
            tv_expanded_text.setOnCheckedChangeListener(null);
        }
    }

    /**
     * Rounds half up: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, cast to 28 px.
     */
    public static int dip2px(Context mContext, float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the background picker if it is open and still passes the key on to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mPop.isShowing()) {
            mPop.dismiss();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        iPresenter.onDetach();

        // Resets 'overMap' on every destroy, which includes recreation on rotation as well as the
        // discard and publish paths that already reset it.
        LinkedHashMap<String, String> mMap = new LinkedHashMap<>();
        mMap.put("", "");
        SharedPreferenceUtil.setMap("overMap", mMap);
    }
}
