/*
 * Shows a role's state card in a dialog: a radar chart built from the caller's values, plus the
 * role's name, nickname, time since creation, world rank, head image and a list of abnormal
 * states. All data arrives through the constructor. initView binds the views and records the
 * current time, initData then fills those views and so depends on initView having run, and
 * initListener wires three views to onClick. The how-to-play image and text open an informational
 * ConfirmDialog. The ranking text hands control back to the caller through
 * OnItemSelectedListener.onItemSelectedPlay(0).
 */
package com.calnonor.app.ui.gameplay.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.library.ShapeImageView;
import com.example.library.factory.DynamicProxyShapeFactory;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AiWorldTaskGameResponse;
import com.calnonor.app.datamodel.AvatarAiWorldRoleStateGResponse;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.gameplay.adapter.Adapter_AbnormalState;
import com.calnonor.app.ui.gameplay.view.RadarView;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.TimeProcessingUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Dialog_RoleMap_State_Radar extends Base_Dialog implements ParamWarehouse, View.OnClickListener {

    /**
     * 上下文
     */
    private final Context mCtx;
    /**
     * Plotted values, given unchanged to RadarView.setData in initView; the same chart later
     * receives the five vertex labels from titles.
     */
    private double[] datas;
    private AvatarAiWorldRoleStateGResponse avatarAiWorldRoleStateGResponse;
    private long avatarAiWorldGameId;
    private String BodyState, MoodState, FightState, MindState, FortuneState;
    /**
     * titlesState and the five Integer values below are passed as-is to RadarView.setTitlesState
     * in initData, in fortune, mind, fight, mood, body order.
     */
    private String[] titlesState;
    private Integer fortuneStateValue, mindStateValue, fightStateValue, moodStateValue, bodyStateValue;
    private ShapeImageView dialog_img_head;
    private AppCompatTextView dialog_tvStateNo;

    /**
     * Five vertex labels applied with setTitles in initData; being static, the one array is shared
     * by every instance.
     */
    private static final String[] titles = {"头脑", "身手", "运势", "情绪", "体能"};

    /**
     * Only stores its arguments; no view exists yet because the layout is inflated later in
     * setContentLayout. The listener may be null, and onClick checks for that before forwarding.
     */
    public Dialog_RoleMap_State_Radar(Context ctx,
                                      AvatarAiWorldRoleStateGResponse avatarAiWorldRoleStateGResponse,
                                      long avatarAiWorldGameId, double[] datas, String bodyState, String moodState, String fightState, String mindState, String fortuneState, String[] titlesState, Integer fortuneStateValue, Integer mindStateValue, Integer fightStateValue, Integer moodStateValue, Integer bodyStateValue, OnItemSelectedListener onItemSelectedListener) {
        super(ctx, R.style.dialogNormalDark);
        mCtx = ctx;
        this.datas = datas;
        BodyState = bodyState;
        MoodState = moodState;
        FightState = fightState;
        MindState = mindState;
        FortuneState = fortuneState;
        this.titlesState = titlesState;
        this.fortuneStateValue = fortuneStateValue;
        this.mindStateValue = mindStateValue;
        this.fightStateValue = fightStateValue;
        this.bodyStateValue = bodyStateValue;
        this.moodStateValue = moodStateValue;
        this.avatarAiWorldRoleStateGResponse = avatarAiWorldRoleStateGResponse;
        this.avatarAiWorldGameId = avatarAiWorldGameId;
        this.selectedListener = onItemSelectedListener;
    }

    @Override
    protected void setContentLayout() {
        // Inflated with a null parent, so the root's layout params are dropped and the window
        // attributes set below decide the dialog's size.
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_role_map_state_radar, null));
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();//获取对话框当前的参数值 dm.heightPixels;是直接获取屏幕高度
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // Window size follows the screen with truncating int casts, e.g. a 1080 x 2400 px display
        // gives 972 x 1920.
        lp.width = (int) (dm.widthPixels * 0.9);
        lp.height = (int) (dm.heightPixels * 0.8);
        lp.dimAmount = 0.3f;
        // The changed width, height and dim level only take effect once the attributes are written
        // back here.
        window.setAttributes(lp);
        setCancelable(true);
    }

    private RadarView dialog_rvBg;
    private AppCompatImageView dialog_img_action_how_play;

    private AppCompatTextView dialog_tv_vcName;
    private AppCompatTextView dialog_tv_vcNickName;
    private AppCompatTextView dialog_tv_createTime;
    private AppCompatTextView dialog_tv_worldRanking;
    private AppCompatTextView dialog_tv_worldRankingContent;
    private AppCompatTextView dialog_tv_action_how_play;
    private RecyclerView dialog_rec_StateList;

    private Adapter_AbnormalState adapterAbnormalState;

    /**
     * Reference time in milliseconds taken in initView; initData measures the role's creation time
     * against it, so the shown age is fixed when the views were bound.
     */
    private long cur_Time;


    @Override
    protected void initView() {
        cur_Time = new Date().getTime();
        dialog_rvBg = findViewById(R.id.dialog_rvBg);
        // Data reaches the chart before its maximum, titles and colors are set in initData.
        dialog_rvBg.setData(datas);
        dialog_tv_vcName = findViewById(R.id.dialog_tv_vcName);
        dialog_tv_vcNickName = findViewById(R.id.dialog_tv_vcNickName);
        dialog_tv_createTime = findViewById(R.id.dialog_tv_createTime);
        dialog_tv_worldRanking = findViewById(R.id.dialog_tv_worldRanking);
        dialog_img_head = findViewById(R.id.dialog_img_head);
        dialog_tvStateNo = findViewById(R.id.dialog_tvStateNo);
        dialog_tv_worldRankingContent = findViewById(R.id.dialog_tv_worldRankingContent);
        dialog_img_action_how_play = findViewById(R.id.dialog_img_action_how_play);
        dialog_tv_action_how_play = findViewById(R.id.dialog_tv_action_how_play);
        dialog_rec_StateList = findViewById(R.id.dialog_rec_StateList);
        // Adapter starts empty and gets abnormalStateList at the end of initData.
        adapterAbnormalState = new Adapter_AbnormalState(mCtx);
        dialog_rec_StateList.setAdapter(adapterAbnormalState);
    }

    @Override
    protected void initData() {
        // Chart ceiling is fixed at 700 each time initData runs, before state titles and colors
        // are applied.
        dialog_rvBg.setMaxValue(700.0f);
        LogManager.i("好感度" + fortuneStateValue);
        dialog_rvBg.setTitlesState(titlesState, fortuneStateValue, mindStateValue, fightStateValue, moodStateValue, bodyStateValue);
        dialog_rvBg.setMainPaintColor(Color.parseColor("#776B88"));//设置轴网颜色
        dialog_rvBg.setTextPaintColor(Color.parseColor("#776B88"));//给文字设置颜色
        dialog_rvBg.setValuePaintColor(Color.parseColor("#FF83E4"));//设置数值颜色
        dialog_rvBg.setTitles(titles); //给每个顶点设置标题
        // 1. 数据绑定
        if (StringUtil.isNotBlank(avatarAiWorldRoleStateGResponse.getName())) {
            dialog_tv_vcName.setText(avatarAiWorldRoleStateGResponse.getName());
        } else {
            dialog_tv_vcName.setText("暂未设定");
        }

        if (StringUtil.isNotBlank(avatarAiWorldRoleStateGResponse.getNickName())) {
            dialog_tv_vcNickName.setText(avatarAiWorldRoleStateGResponse.getNickName());
        } else {
            dialog_tv_vcNickName.setText("暂未设定");
        }

        // Shows the gap between the response's createTime and cur_Time as formatted by
        // TimeProcessingUtils.
        dialog_tv_createTime.setText(TimeProcessingUtils.timeDiffCalculator(cur_Time, avatarAiWorldRoleStateGResponse.getCreateTime()));

        // Ranks up to 200 show as e.g. No.57, while 201 or higher shows 未上榜; a null rank leaves
        // the text view unchanged.
        if (avatarAiWorldRoleStateGResponse.getWorldNo() != null) {
            if (avatarAiWorldRoleStateGResponse.getWorldNo() <= 200) {
                dialog_tv_worldRanking.setText("No." + avatarAiWorldRoleStateGResponse.getWorldNo());
            } else {
                dialog_tv_worldRanking.setText("未上榜");
            }
        }

        // Half-body image URL from the response is loaded by Glide into the head view, which then
        // gets a shape from DynamicProxyShapeFactory.
        Glide.with(mCtx).load(avatarAiWorldRoleStateGResponse.getHalfUrl()).into(dialog_img_head);

        dialog_img_head.setShap(DynamicProxyShapeFactory.getShape(3, "", mCtx, 0.09f));

        // One list instance is reused: cleared and refilled on each initData run so entries never
        // stack, and the adapter receives this same instance.
        if (abnormalStateList == null) {
            abnormalStateList = new ArrayList<>();
        } else {
            abnormalStateList.clear();
        }
        if (avatarAiWorldRoleStateGResponse.getAbnormalStateList() != null) {
            abnormalStateList.addAll(avatarAiWorldRoleStateGResponse.getAbnormalStateList());
        }
        // At least one abnormal state shows the list and hides the empty-state text; an empty or
        // null source list shows the text instead.
        if (abnormalStateList != null && abnormalStateList.size() > 0) {
            dialog_tvStateNo.setVisibility(View.GONE);
            dialog_rec_StateList.setVisibility(View.VISIBLE);
        } else {
            dialog_rec_StateList.setVisibility(View.GONE);
            dialog_tvStateNo.setVisibility(View.VISIBLE);
        }
        adapterAbnormalState.setData(abnormalStateList);
    }

    /**
     * Field initializers run before the constructor body, so this list already exists when
     * initData first runs.
     */
    private List<String> abnormalStateList = new ArrayList<>();

    @Override
    protected void initListener() {
        dialog_tv_worldRankingContent.setOnClickListener(this);
        dialog_img_action_how_play.setOnClickListener(this);
        dialog_tv_action_how_play.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Image and text share one branch. Both ConfirmDialog callbacks are empty, so neither
        // button triggers further work here.
        if (id == R.id.dialog_img_action_how_play || id == R.id.dialog_tv_action_how_play) {
            new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "挂机可以提升各类状态。根据您的挂机行为决定哪些状态提升，哪些下降。另外，运势为每天随机，无法通过任何手段修正", "取消", "确定",
                    new ConfirmDialog.ClickListenerInterface() {

                        @Override
                        public void doLeftJob() {
                        }

                        @Override
                        public void doRightJob() {

                        }
                    }).show();
        } else if (id == R.id.dialog_tv_worldRankingContent) {
            // Ranking text forwards type 0 to the caller; without a listener the tap has no
            // effect.
            if (selectedListener != null) {
                selectedListener.onItemSelectedPlay(0);
            }
        }
    }

    /**
     * 选择成功后的回调接口
     */
    public interface OnItemSelectedListener {
        /**
         * Part of the contract callers implement; this dialog itself only calls
         * onItemSelectedPlay.
         */
        boolean onItemSelected(AiWorldTaskGameResponse aiWorldTaskGameResponse);

        /**
         * Receives 0 when the world-ranking text is tapped.
         */
        boolean onItemSelectedPlay(int type);
    }

    /**
     * 选择监听
     */
    private final OnItemSelectedListener selectedListener;
}
