/*
 * Shows the end-of-game result dialog for a drama room and collects the viewer's likes, follows
 * and three-row star rating. The constructor copies the caller's result and role lists into the
 * dialog's own lists, and the list adapter draws them. When a like or follow request succeeds, the
 * matching entry is changed in place and both lists are pushed to the adapter again. Star taps
 * only change images and three held score objects. Nothing is sent until the one-more-game button
 * or the title area is tapped, which posts the set rows and, on success, reports a code to the
 * listener and closes the dialog.
 */
package com.calnonor.app.ui.piascript.activity.gamestart.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Personal_addFollow;
import com.calnonor.app.apptwo.entitys.ScoreObjBean;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.PiaRoom_Result_End;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_AddDramaScore;
import com.calnonor.app.networkutils.networkmodel.Network_AddOrModify;
import com.calnonor.app.networkutils.networkmodel.Network_PiaUserLike;
import com.calnonor.app.networkutils.networkmodel.PiaDramaRoleListBean;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.piascript.activity.gamestart.adapter.Adapter_Dialog_Game_Ending_List;
import com.calnonor.app.ui.piascript.utils.NumberActionId;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Pia_Game_Ending extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    private RecyclerView dialog_rec_ending_list;
    private RelativeLayout dialog_rl_title;
    private AppCompatImageView dialog_img_ending_title;
    private LinearLayout ll_dialog_score;
    private AppCompatImageView dialog_game_end_1_1;
    private AppCompatImageView dialog_game_end_1_2;
    private AppCompatImageView dialog_game_end_1_3;
    private AppCompatImageView dialog_game_end_1_4;
    private AppCompatImageView dialog_game_end_1_5;
    private AppCompatImageView dialog_game_end_2_1;
    private AppCompatImageView dialog_game_end_2_2;
    private AppCompatImageView dialog_game_end_2_3;
    private AppCompatImageView dialog_game_end_2_4;
    private AppCompatImageView dialog_game_end_2_5;
    private AppCompatImageView dialog_game_end_3_1;
    private AppCompatImageView dialog_game_end_3_2;
    private AppCompatImageView dialog_game_end_3_3;
    private AppCompatImageView dialog_game_end_3_4;
    private AppCompatImageView dialog_game_end_3_5;
    private AppCompatTextView dialog_tv_ending_one_more_game;

    /**
     * Holds the same entry objects the caller passed, because addAll copies references only, so a
     * later setFollow or setFabulous here also changes the caller's objects.
     */
    private List<PiaRoom_Result_End> piaRoom_result_endArrayList = new ArrayList<>();
    private final int isShowOptimum;   //1 完成 2 放弃
    private List<PiaDramaRoleListBean> waitingCircleArrayList = new ArrayList<>();
    private Adapter_Dialog_Game_Ending_List adapterDialogGameEndingList;
    private Long piaDramaId = null;
    /**
     * When true, the rating rows are hidden in initView, so an onlooker can only browse results,
     * like, follow and use the two submit areas.
     */
    private final boolean isOnlookers;
    /**
     * Rebuilt on each submit from the three per-row beans below, then handed to the score request.
     */
    private final List<ScoreObjBean> scoreObjBeans = new ArrayList<>();
    private final List<ScoreObjBean> scoreObjBeans1 = new ArrayList<>();
    private final List<ScoreObjBean> scoreObjBeans2 = new ArrayList<>();
    private final List<ScoreObjBean> scoreObjBeans3 = new ArrayList<>();

    /**
     * One bean per rating row; each keeps its row's latest pick between taps and is read only when
     * a submit area is tapped.
     */
    private final ScoreObjBean scoreObjBean1 = new ScoreObjBean();
    private final ScoreObjBean scoreObjBean2 = new ScoreObjBean();
    private final ScoreObjBean scoreObjBean3 = new ScoreObjBean();

    /**
     * A null contributionList or role list yields an empty list, so the adapter always gets
     * non-null lists. piaDramaId may be null, and then the score request is sent without a drama
     * id.
     */
    public Dialog_Pia_Game_Ending(@NonNull Context context, List<PiaRoom_Result_End> contributionList, List<PiaDramaRoleListBean> piaDramaRoleListBeanList, int isShowOptimum, Long piaDramaId, boolean isOnlookers) {
        super(context, R.style.dialog_Translucent);
        this.piaDramaId = piaDramaId;
        this.isShowOptimum = isShowOptimum;
        this.isOnlookers = isOnlookers;
        if (contributionList == null) {
            piaRoom_result_endArrayList = new ArrayList<>();
        } else piaRoom_result_endArrayList.clear();
        if (contributionList != null)
            piaRoom_result_endArrayList.addAll(contributionList);
        if (waitingCircleArrayList == null)
            waitingCircleArrayList = new ArrayList<>();
        else waitingCircleArrayList.clear();
        if (piaDramaRoleListBeanList != null)
            waitingCircleArrayList.addAll(piaDramaRoleListBeanList);
        mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflates with a null parent, so layout params come from the window attributes set just
        // below rather than from a container.
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_pia_game_ending, null));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics();
        // Stretches the window to the full display width and height, so the translucent background
        // covers the whole screen behind the centred content.
        lp.width = d.widthPixels;
        lp.height = d.heightPixels;
        dialogWindow.setAttributes(lp);
        // Back and outside touches are blocked; in this class the only dismiss call comes after a
        // successful score post.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void initView() {
        dialog_rec_ending_list = (RecyclerView) findViewById(R.id.dialog_rec_ending_list);
        dialog_rl_title = (RelativeLayout) findViewById(R.id.dialog_rl_title);
        dialog_img_ending_title = (AppCompatImageView) findViewById(R.id.dialog_img_ending_title);
        ll_dialog_score = (LinearLayout) findViewById(R.id.ll_dialog_score);
        // Hiding the score row for onlookers keeps its stars untappable, so their score beans are
        // never set from this class.
        if (isOnlookers) {
            ll_dialog_score.setVisibility(View.GONE);
        } else ll_dialog_score.setVisibility(View.VISIBLE);
        dialog_game_end_1_1 = (AppCompatImageView) findViewById(R.id.dialog_game_end_1_1);
        dialog_game_end_1_2 = (AppCompatImageView) findViewById(R.id.dialog_game_end_1_2);
        dialog_game_end_1_3 = (AppCompatImageView) findViewById(R.id.dialog_game_end_1_3);
        dialog_game_end_1_4 = (AppCompatImageView) findViewById(R.id.dialog_game_end_1_4);
        dialog_game_end_1_5 = (AppCompatImageView) findViewById(R.id.dialog_game_end_1_5);
        dialog_game_end_2_1 = (AppCompatImageView) findViewById(R.id.dialog_game_end_2_1);
        dialog_game_end_2_2 = (AppCompatImageView) findViewById(R.id.dialog_game_end_2_2);
        dialog_game_end_2_3 = (AppCompatImageView) findViewById(R.id.dialog_game_end_2_3);
        dialog_game_end_2_4 = (AppCompatImageView) findViewById(R.id.dialog_game_end_2_4);
        dialog_game_end_2_5 = (AppCompatImageView) findViewById(R.id.dialog_game_end_2_5);
        dialog_game_end_3_1 = (AppCompatImageView) findViewById(R.id.dialog_game_end_3_1);
        dialog_game_end_3_2 = (AppCompatImageView) findViewById(R.id.dialog_game_end_3_2);
        dialog_game_end_3_3 = (AppCompatImageView) findViewById(R.id.dialog_game_end_3_3);
        dialog_game_end_3_4 = (AppCompatImageView) findViewById(R.id.dialog_game_end_3_4);
        dialog_game_end_3_5 = (AppCompatImageView) findViewById(R.id.dialog_game_end_3_5);
        dialog_tv_ending_one_more_game = (AppCompatTextView) findViewById(R.id.dialog_tv_ending_one_more_game);
        // The adapter is created here, so initData and initListener, which both use it and the
        // views found above, must run after initView.
        adapterDialogGameEndingList = new Adapter_Dialog_Game_Ending_List(mCtx);
        dialog_rec_ending_list.setAdapter(adapterDialogGameEndingList);
        // Any value other than 1 or 2 leaves the title image as set in the layout and plays no
        // sound.
        if (isShowOptimum == 1) {     //1 完成 2 放弃
            dialog_img_ending_title.setImageResource(R.drawable.room_account_title_done);
            NumberActionId.PlayMusic(mCtx, R.raw.success_over);
        } else if (isShowOptimum == 2) {
            dialog_img_ending_title.setImageResource(R.drawable.room_account_title_abandon);
        }
    }

    @Override
    protected void initData() {
        // The first fill of the list; the like and follow callbacks call this again with the same
        // lists after they change an entry.
        adapterDialogGameEndingList.setData(piaRoom_result_endArrayList, waitingCircleArrayList, isShowOptimum);
    }

    @Override
    protected void initListener() {
        dialog_tv_ending_one_more_game.setOnClickListener(this);
        dialog_rl_title.setOnClickListener(this);
        dialog_game_end_1_1.setOnClickListener(this);
        dialog_game_end_1_2.setOnClickListener(this);
        dialog_game_end_1_3.setOnClickListener(this);
        dialog_game_end_1_4.setOnClickListener(this);
        dialog_game_end_1_5.setOnClickListener(this);
        dialog_game_end_2_1.setOnClickListener(this);
        dialog_game_end_2_2.setOnClickListener(this);
        dialog_game_end_2_3.setOnClickListener(this);
        dialog_game_end_2_4.setOnClickListener(this);
        dialog_game_end_2_5.setOnClickListener(this);
        dialog_game_end_3_1.setOnClickListener(this);
        dialog_game_end_3_2.setOnClickListener(this);
        dialog_game_end_3_3.setOnClickListener(this);
        dialog_game_end_3_4.setOnClickListener(this);
        dialog_game_end_3_5.setOnClickListener(this);

        // The adapter reports which action was tapped on a row; data is cast straight to a result
        // entry, so the adapter must pass one.
        adapterDialogGameEndingList.setSelectedListener(new Adapter_Dialog_Game_Ending_List.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int type, Object data, boolean isFollowing) {
                PiaRoom_Result_End of = (PiaRoom_Result_End) data;
                // Type 0 sends a dubbing like only when the adapter reports isFollowing as false;
                // when it is true the tap does nothing here.
                if (type == 0) { //配音
                    if (!isFollowing) {
                        network_piaUserLike(of.getUserId(), position);
                    }
                } else if (type == 1) {
                    // Type 1 sends a follow only if the entry is not already marked 1, so after a
                    // successful follow sets it to 1, later taps send nothing.
                    if (of != null && of.getFollow() != 1) {
                        network_addOrModify(of, position);
                    }
                }
                // Always returns false whatever the type, so no branch reports the tap as handled
                // to the adapter.
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both submit areas send the same score request; only the code passed to the callback
            // differs, 1 here and 0 for the title area.
            case R.id.dialog_tv_ending_one_more_game:  //再玩一局
                network_addDramaScore(1);
                break;
            case R.id.dialog_rl_title:       //房间内容点击
                network_addDramaScore(0);
                break;
            // Each star case follows one pattern: reset its row to unmarked, then mark stars 1 to
            // k and store row number as type and k as score. For example, tapping 2_5 and then 2_4
            // leaves stars 1 to 4 of row 2 marked and scoreObjBean2 at type 2, score 4.
            case R.id.dialog_game_end_1_1: //评分打卡事件
                scoreInitialization1();
                dialog_game_end_1_1.setImageResource(R.drawable.icon_game_end_jvben_mark);
                scoreObjBean1.setScoreType(1);
                scoreObjBean1.setScore(1);
                break;
            case R.id.dialog_game_end_1_2:
                scoreInitialization1();
                dialog_game_end_1_1.setImageResource(R.drawable.icon_game_end_jvben_mark);
                dialog_game_end_1_2.setImageResource(R.drawable.icon_game_end_jvben_mark);
                scoreObjBean1.setScoreType(1);
                scoreObjBean1.setScore(2);
                break;
            case R.id.dialog_game_end_1_3:
                scoreInitialization1();
                dialog_game_end_1_1.setImageResource(R.drawable.icon_game_end_jvben_mark);
                dialog_game_end_1_2.setImageResource(R.drawable.icon_game_end_jvben_mark);
                dialog_game_end_1_3.setImageResource(R.drawable.icon_game_end_jvben_mark);
                scoreObjBean1.setScoreType(1);
                scoreObjBean1.setScore(3);
                break;
            case R.id.dialog_game_end_1_4:
                scoreInitialization1();
                dialog_game_end_1_1.setImageResource(R.drawable.icon_game_end_jvben_mark);
                dialog_game_end_1_2.setImageResource(R.drawable.icon_game_end_jvben_mark);
                dialog_game_end_1_3.setImageResource(R.drawable.icon_game_end_jvben_mark);
                dialog_game_end_1_4.setImageResource(R.drawable.icon_game_end_jvben_mark);
                scoreObjBean1.setScoreType(1);
                scoreObjBean1.setScore(4);
                break;
            case R.id.dialog_game_end_1_5:
                scoreInitialization1();
                dialog_game_end_1_1.setImageResource(R.drawable.icon_game_end_jvben_mark);
                dialog_game_end_1_2.setImageResource(R.drawable.icon_game_end_jvben_mark);
                dialog_game_end_1_3.setImageResource(R.drawable.icon_game_end_jvben_mark);
                dialog_game_end_1_4.setImageResource(R.drawable.icon_game_end_jvben_mark);
                dialog_game_end_1_5.setImageResource(R.drawable.icon_game_end_jvben_mark);
                scoreObjBean1.setScoreType(1);
                scoreObjBean1.setScore(5);
                break;
            case R.id.dialog_game_end_2_1:
                scoreInitialization2();
                dialog_game_end_2_1.setImageResource(R.drawable.icon_game_end_jvben_mark);
                scoreObjBean2.setScoreType(2);
                scoreObjBean2.setScore(1);
                break;
            case R.id.dialog_game_end_2_2:
                scoreInitialization2();
                dialog_game_end_2_1.setImageResource(R.drawable.icon_game_end_jvben_mark);
                dialog_game_end_2_2.setImageResource(R.drawable.icon_game_end_jvben_mark);
                scoreObjBean2.setScoreType(2);
                scoreObjBean2.setScore(2);
                break;
            case R.id.dialog_game_end_2_3:
                scoreInitialization2();
                dialog_game_end_2_1.setImageResource(R.drawable.icon_game_end_jvben_mark);
                dialog_game_end_2_2.setImageResource(R.drawable.icon_game_end_jvben_mark);
                dialog_game_end_2_3.setImageResource(R.drawable.icon_game_end_jvben_mark);
                scoreObjBean2.setScoreType(2);
                scoreObjBean2.setScore(3);
                break;
            case R.id.dialog_game_end_2_4:
                scoreInitialization2();
                dialog_game_end_2_1.setImageResource(R.drawable.icon_game_end_jvben_mark);
                dialog_game_end_2_2.setImageResource(R.drawable.icon_game_end_jvben_mark);
                dialog_game_end_2_3.setImageResource(R.drawable.icon_game_end_jvben_mark);
                dialog_game_end_2_4.setImageResource(R.drawable.icon_game_end_jvben_mark);
                scoreObjBean2.setScoreType(2);
                scoreObjBean2.setScore(4);
                break;
            case R.id.dialog_game_end_2_5:
                scoreInitialization2();
                dialog_game_end_2_1.setImageResource(R.drawable.icon_game_end_jvben_mark);
                dialog_game_end_2_2.setImageResource(R.drawable.icon_game_end_jvben_mark);
                dialog_game_end_2_3.setImageResource(R.drawable.icon_game_end_jvben_mark);
                dialog_game_end_2_4.setImageResource(R.drawable.icon_game_end_jvben_mark);
                dialog_game_end_2_5.setImageResource(R.drawable.icon_game_end_jvben_mark);
                scoreObjBean2.setScoreType(2);
                scoreObjBean2.setScore(5);
                break;
            case R.id.dialog_game_end_3_1:
                scoreInitialization3();
                dialog_game_end_3_1.setImageResource(R.drawable.icon_game_end_jvben_mark);
                scoreObjBean3.setScoreType(3);
                scoreObjBean3.setScore(1);
                break;
            case R.id.dialog_game_end_3_2:
                scoreInitialization3();
                dialog_game_end_3_1.setImageResource(R.drawable.icon_game_end_jvben_mark);
                dialog_game_end_3_2.setImageResource(R.drawable.icon_game_end_jvben_mark);
                scoreObjBean3.setScoreType(3);
                scoreObjBean3.setScore(2);
                break;
            case R.id.dialog_game_end_3_3:
                scoreInitialization3();
                dialog_game_end_3_1.setImageResource(R.drawable.icon_game_end_jvben_mark);
                dialog_game_end_3_2.setImageResource(R.drawable.icon_game_end_jvben_mark);
                dialog_game_end_3_3.setImageResource(R.drawable.icon_game_end_jvben_mark);
                scoreObjBean3.setScoreType(3);
                scoreObjBean3.setScore(3);
                break;
            case R.id.dialog_game_end_3_4:
                scoreInitialization3();
                dialog_game_end_3_1.setImageResource(R.drawable.icon_game_end_jvben_mark);
                dialog_game_end_3_2.setImageResource(R.drawable.icon_game_end_jvben_mark);
                dialog_game_end_3_3.setImageResource(R.drawable.icon_game_end_jvben_mark);
                dialog_game_end_3_4.setImageResource(R.drawable.icon_game_end_jvben_mark);
                scoreObjBean3.setScoreType(3);
                scoreObjBean3.setScore(4);
                break;
            case R.id.dialog_game_end_3_5:
                scoreInitialization3();
                dialog_game_end_3_1.setImageResource(R.drawable.icon_game_end_jvben_mark);
                dialog_game_end_3_2.setImageResource(R.drawable.icon_game_end_jvben_mark);
                dialog_game_end_3_3.setImageResource(R.drawable.icon_game_end_jvben_mark);
                dialog_game_end_3_4.setImageResource(R.drawable.icon_game_end_jvben_mark);
                dialog_game_end_3_5.setImageResource(R.drawable.icon_game_end_jvben_mark);
                scoreObjBean3.setScoreType(3);
                scoreObjBean3.setScore(5);
                break;
        }
    }

    /**
     * Must run before a star case marks its row, otherwise picking a lower score after a higher
     * one would leave the higher stars still marked.
     */
    private void scoreInitialization1() {
        scoreObjBeans1.clear();
        dialog_game_end_1_1.setImageResource(R.drawable.icon_game_end_jvben_mark_un);
        dialog_game_end_1_2.setImageResource(R.drawable.icon_game_end_jvben_mark_un);
        dialog_game_end_1_3.setImageResource(R.drawable.icon_game_end_jvben_mark_un);
        dialog_game_end_1_4.setImageResource(R.drawable.icon_game_end_jvben_mark_un);
        dialog_game_end_1_5.setImageResource(R.drawable.icon_game_end_jvben_mark_un);
    }


    /**
     * Resets row 2 the same way as row 1, for the same reason, so a lower pick after a higher one
     * clears the stars above it.
     */
    private void scoreInitialization2() {
        scoreObjBeans2.clear();
        dialog_game_end_2_1.setImageResource(R.drawable.icon_game_end_jvben_mark_un);
        dialog_game_end_2_2.setImageResource(R.drawable.icon_game_end_jvben_mark_un);
        dialog_game_end_2_3.setImageResource(R.drawable.icon_game_end_jvben_mark_un);
        dialog_game_end_2_4.setImageResource(R.drawable.icon_game_end_jvben_mark_un);
        dialog_game_end_2_5.setImageResource(R.drawable.icon_game_end_jvben_mark_un);
    }

    /**
     * Resets row 3 the same way, putting all five stars back to the unmarked image before the
     * tapped case marks its own.
     */
    private void scoreInitialization3() {
        scoreObjBeans3.clear();
        dialog_game_end_3_1.setImageResource(R.drawable.icon_game_end_jvben_mark_un);
        dialog_game_end_3_2.setImageResource(R.drawable.icon_game_end_jvben_mark_un);
        dialog_game_end_3_3.setImageResource(R.drawable.icon_game_end_jvben_mark_un);
        dialog_game_end_3_4.setImageResource(R.drawable.icon_game_end_jvben_mark_un);
        dialog_game_end_3_5.setImageResource(R.drawable.icon_game_end_jvben_mark_un);
    }

    /**
     * Set through setSelectedCallback; it stays null if never set, and the score success path
     * checks for that before calling it.
     */
    private OnFunctionListener callback;

    public interface OnFunctionListener {
        /**
         * Receives the code given to network_addDramaScore: 1 after the one-more-game button, 0
         * after the title area.
         */
        void onTrigger(int type);
    }

    /**
     * Returns this so the caller can chain the setter onto the constructor before calling show.
     */
    public Dialog_Pia_Game_Ending setSelectedCallback(OnFunctionListener onSelectCompletedCallback) {
        callback = onSelectCompletedCallback;
        return this;
    }

    // 配音点赞
    private void network_piaUserLike(Long likeUserId, int position) {
        // Sends a GET request carrying only the liked user's id; the result entry is found again
        // by the adapter position captured when the tap happened.
        Network_PiaUserLike network_piaUserLike = new Network_PiaUserLike();
        network_piaUserLike.setLikeUserId(likeUserId);
        RequestManager.getInstance().requestComDataByGet(mCtx, network_piaUserLike, PiaRoom_Result_End.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // Marks the tapped entry as liked and pushes both lists again, so the row redraws
                // with its new state.
                piaRoom_result_endArrayList.get(position).setFabulous(true);
                adapterDialogGameEndingList.setData(piaRoom_result_endArrayList, waitingCircleArrayList, isShowOptimum);
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    // 关注
    private void network_addOrModify(PiaRoom_Result_End piaRoom_result_end, int position) {
        Network_AddOrModify network_addOrModify = new Network_AddOrModify();
        // The current user's id goes in as FollowUserId and the tapped entry's user id as UserId.
        // If no user entity is available, the follower field is left unset and the request is
        // still sent.
        Entity_User entity_user = VCApplication.getInstance().getUserEntity();
        if (entity_user != null) {
            network_addOrModify.setFollowUserId(entity_user.getUserId());
        }
        if (piaRoom_result_end != null) {
            network_addOrModify.setUserId(piaRoom_result_end.getUserId());
        }
        RequestManager.getInstance().requestComDataByPost(mCtx, network_addOrModify, Entity_Personal_addFollow.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // Setting follow to 1 is what the type-1 guard in the selection listener checks,
                // so the same row cannot send a second follow request.
                piaRoom_result_endArrayList.get(position).setFollow(1);
                adapterDialogGameEndingList.setData(piaRoom_result_endArrayList, waitingCircleArrayList, isShowOptimum);
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    //评分
    private void network_addDramaScore(int functionCode) {
        LogManager.i("评分 "+scoreObjBean1.getScore());
        // Cleared first so that a retry after a failed post does not add the same beans a second
        // time.
        scoreObjBeans.clear();
        // Only rows whose score type is non-null are sent, and in this class the type is set only
        // by a star tap. For example, tapping 1_3 and then 3_5 sends two entries, type 1 score 3
        // and type 3 score 5, and row 2 is left out; if no star was tapped, the list is empty.
        if (scoreObjBean1.getScoreType() != null) {
            scoreObjBeans.add(scoreObjBean1);
        }
        if (scoreObjBean2.getScoreType() != null) {
            scoreObjBeans.add(scoreObjBean2);
        }
        if (scoreObjBean3.getScoreType() != null) {
            scoreObjBeans.add(scoreObjBean3);
        }
        Network_AddDramaScore network_addDramaScore = new Network_AddDramaScore();
        network_addDramaScore.setScoreObjList(scoreObjBeans);
        if (piaDramaId != null) {
            network_addDramaScore.setPiaDramaId(piaDramaId);
        }
        RequestManager.getInstance().requestComDataByPost(mCtx, network_addDramaScore, Entity_Personal_addFollow.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // The callback runs before dismiss, so the caller learns which area was tapped
                // while the dialog is still showing.
                if (callback != null) {
                    callback.onTrigger(functionCode);
                }
                dismiss();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * Builds and shows a separate like dialog from the given name, image and flags; it reads none
     * of this dialog's lists or score state.
     */
    public void showLike(@NonNull String nickName, String imgUrl, final int user, boolean isOnlookers) {
        Dialog_Pia_Like dialogPiaLike = new Dialog_Pia_Like(mCtx, nickName, imgUrl, user, isOnlookers);
        dialogPiaLike.show();
    }
}
