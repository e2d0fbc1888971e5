/*
 * Shows one script's detail page for the playId passed in the launching Intent. onCreate builds
 * the views and the presenter, then sends two requests through it: the script details, and whether
 * the current user likes the script. Both answers, and the like-toggle answer, come back through
 * viewDataSuccess and are told apart by their entity class. The details answer fills the images,
 * texts, label list and role list, and wires the author and create-room buttons. initTextView
 * folds long content to three lines, and the check box switches between folded and full text. A
 * like toggle reloads the details so the like count on screen stays current.
 */
package com.calnonor.app.apptwo.ui.activitys;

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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.custom.linear.FlowLayoutManager;
import com.calnonor.app.apptwo.custom.scroll.MyScrollView;
import com.calnonor.app.apptwo.entitys.Entity_Find_Write_Count;
import com.calnonor.app.apptwo.entitys.Entity_Find_Write_Like;
import com.calnonor.app.apptwo.entitys.Entity_Find_Writing_Details;
import com.calnonor.app.apptwo.ui.adapters.Adapter_Find_Detail_Role;
import com.calnonor.app.apptwo.ui.adapters.Adapter_Find_Hot_Write_Lable_Detail;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.SP_UserModel;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.presenter.IPresenterImpl;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.view.IView;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the presenter's IView, so every network result lands in viewDataSuccess or
 * viewDataFailure, and as the listener for the expand check box.
 */
public class Act_Find_Hot_Write_Details extends AppCompatActivity implements IView, CompoundButton.OnCheckedChangeListener {

    private IPresenterImpl iPresenter;
    private ImageView find_write_detail_bg;
    private TextView find_write_detail_name, find_write_detail_ip, find_write_detail_scene;
    private RecyclerView find_write_detail_recycleView;
    private ImageView find_write_detail_handimg;
    private View_SimpleRoundImageView find_write_detail_image;
    private TextView find_write_detail_username, find_write_detail_love;
    private TextView detail_content_textView;
    private TextView detail_role_edit;
    private RecyclerView script_recycleView;
    private ImageView create_playLike;
    private FrameLayout create_like_bg;
    /**
     * Script id read from the "playId" extra; it is 0 when the extra is absent, and every request
     * and the like button reuse it.
     */
    private long hotPlayId;
    private CheckBox tv_expanded_text;
    /**
     * Line count above which content is folded; initTextView cuts at getLineStart(3), which
     * matches this value.
     */
    private final int maxLine = 3;
    /**
     * Full and folded versions of the content, built by initTextView only when the text exceeds
     * maxLine lines; they stay null otherwise.
     */
    private SpannableString notElipseString, elipseString;
    private boolean isFirst;
    private MyScrollView myScrollView;
    private RelativeLayout title, create_playHome;
    /**
     * Back presses that come 300 ms or less after the last accepted one are ignored; lastClickTime
     * starts at 0, so the first press always passes.
     */
    public static final int MIN_CLICK_DELAY_TIME = 300;
    private long lastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_find_hot_write_details);
        //返回键
        findViewById(R.id.goBacks).setOnClickListener((View view) -> {
            long currentTime = Calendar.getInstance().getTimeInMillis();
            if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                lastClickTime = currentTime;
                //   防止双击
                finish();
            }
        });
        if (getIntent() != null) {
            hotPlayId = getIntent().getLongExtra("playId", 0);
        }
        // initView must run first because it creates iPresenter, which initData and isIModelLike
        // both use.
        initView();
        initData();
        isIModelLike(hotPlayId);
    }

    private void initView() {
        iPresenter = new IPresenterImpl(this);
        find_write_detail_bg = (ImageView) findViewById(R.id.find_write_detail_bg);
        find_write_detail_name = (TextView) findViewById(R.id.find_write_detail_name);
        find_write_detail_ip = (TextView) findViewById(R.id.find_write_detail_ip);
        find_write_detail_scene = (TextView) findViewById(R.id.find_write_detail_scene);
        find_write_detail_recycleView = (RecyclerView) findViewById(R.id.find_write_detail_recycleView);
        find_write_detail_image = (View_SimpleRoundImageView) findViewById(R.id.find_write_detail_image);
        find_write_detail_handimg = (ImageView) findViewById(R.id.find_write_detail_handimg);
        find_write_detail_username = (TextView) findViewById(R.id.find_write_detail_username);
        find_write_detail_love = (TextView) findViewById(R.id.find_write_detail_love);
        detail_content_textView = (TextView) findViewById(R.id.find_detail_content_textView);
        tv_expanded_text = (CheckBox) findViewById(R.id.tv_expanded_text);
        detail_role_edit = (TextView) findViewById(R.id.detail_role_edit);
        script_recycleView = (RecyclerView) findViewById(R.id.script_recycleView);
        create_playLike = (ImageView) findViewById(R.id.create_playLike);
        create_like_bg = (FrameLayout) findViewById(R.id.create_like_bg);
        create_playHome = (RelativeLayout) findViewById(R.id.create_playHome);

        title = (RelativeLayout) findViewById(R.id.title);
        myScrollView = findViewById(R.id.scrollView);
        // Hides the title bar when the content scrolls down by more than 1 px in one event or
        // reaches the bottom, and shows it again only at scrollY 0; in between, its alpha is left
        // as it was.
        myScrollView.setScrollViewListener(new MyScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(View scrollView, int l, int t, int oldl, int oldt) {
                int scrollY = myScrollView.getScrollY();
                int height = myScrollView.getHeight();
                int scrollViewMeasuredHeight = myScrollView.getChildAt(0).getMeasuredHeight();
                //向下滑动或滑动到底部时隐藏标题栏，回到顶部时显示
                if ((t - oldt > 1) || (scrollY + height == scrollViewMeasuredHeight)) {
                    title.setAlpha(0);
                } else if (scrollY == 0) {
                    title.setAlpha(1);
                }
            }
        });
        // A like is only toggled for a logged-in user whose stored model has a non-blank
        // authentication id.
        create_like_bg.setOnClickListener((View view) -> {
            SP_UserModel spUserModel = SharedPreferenceUtil.getSpModel("cc_sp_model_user", SP_UserModel.class);
            if ((VCApplication.getInstance().isHasLogin() && spUserModel != null && StringUtil.isNotBlank(spUserModel.getAuthenticationId()))) {
                addIModelLike(hotPlayId);
            } else {
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                // Without login, opens the login screen with request code 1010 instead of toggling
                // the like.
                IntentData.startNewActivityForResult(Act_Find_Hot_Write_Details.this, Act_Union_Login.class, carryData, 1010);
            }
        });
    }

    private void initData() {
        Map<String, Object> params = new HashMap<>();
        params.put("playId", hotPlayId);
        // Public endpoint; the answer is parsed into Entity_Find_Writing_Details and handled by
        // the first branch of viewDataSuccess.
        iPresenter.getPresenterData(this, "/open/v1.1.0/play/findPlayByPlayId", new JSONObject(params), Entity_Find_Writing_Details.class);
    }

    private void isIModelLike(long playId) {
        Map<String, Object> params = new HashMap<>();
        params.put("playId", playId);
        // The answer's data is a count; a value above zero shows the like icon as checked.
        iPresenter.getPresenterData(this, "/auth/v1.1.0/playLike/findPlayUserLike", new JSONObject(params), Entity_Find_Write_Count.class);
    }

    private void addIModelLike(long playId) {
        Map<String, Object> params = new HashMap<>();
        params.put("playId", playId);
        // Posts a like toggle; the answer carries the new likeStatus and starts a details reload.
        iPresenter.postPresenterData(this, "/auth/v1.1.0/playLike/modifyPlayLike", new JSONObject(params), Entity_Find_Write_Like.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void viewDataSuccess(Object o) {
        // Three request types share this callback, so the branch is chosen by the runtime class of
        // the answer.
        if (o instanceof Entity_Find_Writing_Details) {
            Entity_Find_Writing_Details playeStage = (Entity_Find_Writing_Details) o;
            List<Entity_Find_Writing_Details.DataEntity.ImagesListEntity> imagesList = playeStage.getData().getImagesList();
            // Images of type 10 go to the background view and type 20 to the round image; other
            // types are skipped, and later entries of the same type replace earlier ones in that
            // view.
            for (int i = 0; i < imagesList.size(); i++) {
                int imageType = imagesList.get(i).getImageType();
                if (10 == imageType) {
                    Glide.with(this).load(imagesList.get(i).getImageUrl()).placeholder(R.drawable.item_empty_afb7c5).error(R.drawable.item_empty_afb7c5).into(find_write_detail_bg);
                }
                if (20 == imageType) {
                    Glide.with(this).load(imagesList.get(i).getImageUrl()).placeholder(R.drawable.item_empty_afb7c5).error(R.drawable.item_empty_afb7c5).into(find_write_detail_image);
                }
            }

            find_write_detail_name.setText(playeStage.getData().getPlayName());
            find_write_detail_scene.setText(playeStage.getData().getEnvContent());
            find_write_detail_ip.setText(playeStage.getData().getIpName());
            find_write_detail_love.setText("获赞 " + playeStage.getData().getLikes() + "次");
            // The label and role adapters are created anew on each details answer, so a reload
            // after a like toggle replaces the old ones.
            FlowLayoutManager flowLayoutManager = new FlowLayoutManager(this, true);
            find_write_detail_recycleView.setLayoutManager(flowLayoutManager);
            Adapter_Find_Hot_Write_Lable_Detail adapter_find_hot_write_lable_ditail = new Adapter_Find_Hot_Write_Lable_Detail(this);
            find_write_detail_recycleView.setAdapter(adapter_find_hot_write_lable_ditail);
            adapter_find_hot_write_lable_ditail.setDatas(playeStage.getData().getPlayLabelList());

            Glide.with(this).load(playeStage.getData().getHeadImg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.drawable.icon_clublist_roleheadicon).error(R.drawable.icon_clublist_roleheadicon).into(find_write_detail_handimg);
            // Tapping the author's head image opens the personal home page for that author's
            // userId.
            find_write_detail_handimg.setOnClickListener((View mine) -> {
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                carryData.setUserID(playeStage.getData().getUserId());
                IntentData.startNewActivityForResult(Act_Find_Hot_Write_Details.this, Act_Personal_HomePage.class, carryData);
            });
            find_write_detail_username.setText(playeStage.getData().getUserNickName());
            String content = playeStage.getData().getContent();
            // Sets the text and decides whether it is folded; the result depends on the screen
            // width and the TextView's paint.
            initTextView(content);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            script_recycleView.setLayoutManager(linearLayoutManager);
            // Nested scrolling is off, so the role list moves with the outer MyScrollView rather
            // than scrolling on its own.
            script_recycleView.setNestedScrollingEnabled(false);
            Adapter_Find_Detail_Role adapter_find_ditail_role = new Adapter_Find_Detail_Role(this);
            script_recycleView.setAdapter(adapter_find_ditail_role);
            adapter_find_ditail_role.setData(playeStage.getData().getRoles());

            long playId = playeStage.getData().getPlayId();
            playeStage.getData().getPlayName();

            List<Entity_Find_Writing_Details.DataEntity.RolesEntity> roles = playeStage.getData().getRoles();
            List<Long> list = new ArrayList<>();
            for (int j = 0; j < roles.size(); j++) {
                list.add(roles.get(j).getPlayRoleId());
            }
            // Opens theatre setup for this script's playId and closes the detail screen.
            create_playHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Act_Find_Hot_Write_Details.this, Act_Create_Theatre_Setting.class);
                    intent.putExtra("create_theatre_playId", playId);
                    startActivity(intent);
                    finish();
                }
            });
        } else if (o instanceof Entity_Find_Write_Count) {
            Entity_Find_Write_Count data_like_count = (Entity_Find_Write_Count) o;
            if (data_like_count.getData() > 0) {
                create_playLike.setBackgroundResource(R.drawable.icon_button_like_checked);
            } else {
                create_playLike.setBackgroundResource(R.drawable.icon_button_like_default);
            }
        } else if (o instanceof Entity_Find_Write_Like) {
            Entity_Find_Write_Like data_like = (Entity_Find_Write_Like) o;
            // likeStatus 10 shows the checked icon; any other value shows the default icon.
            if (data_like.getData().getLikeStatus() == 10) {
                create_playLike.setBackgroundResource(R.drawable.icon_button_like_checked);
            } else {
                create_playLike.setBackgroundResource(R.drawable.icon_button_like_default);
            }
            // Reloads the details so the like count text picks up the change.
            initData();
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The listener is attached only when the text was folded, so both spannable strings are
        // already built when this runs.
        if (compoundButton.getId() == R.id.tv_expanded_text) {
            if (compoundButton.isChecked()) {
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
     * Measures the content with the TextView's own paint at screen width, using a StaticLayout.
     * Text longer than maxLine lines gets a full and a folded form and an active toggle. Shorter
     * text is shown as is, with the toggle detached.
     */
    private void initTextView(String content) {
        detail_content_textView.setText(content);
        TextPaint paint = detail_content_textView.getPaint();
        // dip2px with 0 returns 0, so the layout width is the full screen width.
        int width = getResources().getDisplayMetrics().widthPixels - dip2px(Act_Find_Hot_Write_Details.this, 0);
        StaticLayout staticLayout = new StaticLayout(content, paint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        int lineCount = staticLayout.getLineCount();
        if (lineCount > maxLine) {
            notElipseString = new SpannableString(content);
            // Colors the last two characters of the full text gray.
            notElipseString.setSpan(new ForegroundColorSpan(Color.parseColor("#8c8c8c")), content.length() - 2, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            String ellipseStr = content.substring(0, staticLayout.getLineStart(3) - 1 - 2) + "...  ";
            elipseString = new SpannableString(ellipseStr);
            elipseString.setSpan(new ForegroundColorSpan(Color.parseColor("#8c8c8c")), ellipseStr.length() - 5, ellipseStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Follows the current check state, so a reload keeps whichever form the user chose.
            detail_content_textView.setText(tv_expanded_text.isChecked() ? notElipseString : elipseString);
            tv_expanded_text.setOnCheckedChangeListener(this);
            detail_content_textView.setSelected(true);
        } else {
            detail_content_textView.setText(content);
            // Detaching the listener makes the check box change nothing for short text.
            tv_expanded_text.setOnCheckedChangeListener(null);
        }
    }

    /**
     * Converts dp to pixels, rounding by adding 0.5 before truncation: 10 dp at density 2.75 gives
     * 27.5 + 0.5 = 28.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter so it no longer calls back into this finished activity.
        iPresenter.onDetach();
    }


    @Override
    public void viewDataFailure(String s) {

    }
}
