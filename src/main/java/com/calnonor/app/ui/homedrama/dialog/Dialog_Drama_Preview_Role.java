/*
 * Shows a centered dialog that previews a shared role: its name, author, chat style and character
 * set as text, and its suit list as a horizontal RecyclerView that snaps one page at a time. The
 * constructor copies the suit list. initView looks up the views and sets up the list, then
 * initData fills them and initListener hooks up clicks and scrolling, so those two depend on the
 * views initView has found. The arrow clicks and the snap scroll share currentPosition to decide
 * which arrows show. Tapping the audition button asks the server for a test audio URL and plays it
 * with one MediaPlayer that onStop releases.
 */
package com.calnonor.app.ui.homedrama.dialog;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarCrewShareRoleResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.RoleSuit;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindVcTtsTestUrl;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.homedrama.adapter.Adapter_Drama_Role_Vertical_List;
import com.calnonor.app.utils.StringUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Dialog_Drama_Preview_Role extends Base_Dialog implements ParamWarehouse, View.OnClickListener  {

    // 传递的对象
    private AvatarCrewShareRoleResponse avatarCrewShareRoleResponse;
    // 传递的监听
    private final OnItemSelectedListener selectedListener;
    //服装集合
    private List<RoleSuit> roleSuitArrayList = new ArrayList<>();
    // ----------- 底部列表相关------------------
    private RecyclerView dialog_rec_roleList;
    private Adapter_Drama_Role_Vertical_List adapter_modelling_wardrobeList;
    private LinearLayoutManager layoutManager;
    private PagerSnapHelper snapHelper;
    /**
     * Index of the suit treated as current, starting at 0; the arrow clicks and the scroll
     * listener both read and write it so the arrows match the page shown.
     */
    private int currentPosition = 0;
    private AppCompatImageView img_item_left, img_item_right;
    private final Context mCtx;
    private ConstraintLayout dialog_img_create_drama_bg;
    private AppCompatTextView dialog_tv_RoleName;
    private AppCompatTextView tv_authorName;
    private AppCompatTextView tv_Style;
    private AppCompatImageView dialog_img_drama_role_details_audition;
    private AppCompatTextView tv_Characters;
    /**
     * Holds at most one player at a time; it is null when nothing has been created or after a
     * release.
     */
    private MediaPlayer mPlayer;
    private AppCompatImageView dialog_img_drama_preview_role_bg;

    public Dialog_Drama_Preview_Role(Context context, AvatarCrewShareRoleResponse obj_Responses, OnItemSelectedListener onItemSelectedListener) {
        super(context, R.style.dialogNormalDark);
        mCtx = context;
        avatarCrewShareRoleResponse = obj_Responses;
        selectedListener = onItemSelectedListener;
        // The field initializer has already made an empty list by this point, so this leaves the
        // list empty before the copy below.
        if (roleSuitArrayList == null) {
            roleSuitArrayList = new ArrayList<>();
        } else {
            roleSuitArrayList.clear();
        }
        // A null response or a null suit list leaves the list empty, and initData then gives the
        // adapter no data.
        if (obj_Responses != null&&obj_Responses.getRoleSuitList()!=null) {
            roleSuitArrayList.addAll(obj_Responses.getRoleSuitList());
        }
    }

    @Override
    protected void setContentLayout() {
        View view_dialogMerge = LayoutInflater.from(mCtx).inflate(R.layout.dialog_drama_preview_role, null);
        setContentView(view_dialogMerge);
        Window mWindow = getWindow();
        mWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // The width is 90 percent of the screen, so a 1080 px wide screen gives 972 px. The height
        // is the full screen height.
        lp.width = (int) (dm.widthPixels * (0.90));
        lp.height = dm.heightPixels * (1);
        mWindow.setAttributes(lp);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initView() {
        dialog_img_create_drama_bg = findViewById(R.id.dialog_img_create_drama_bg);
        dialog_img_drama_preview_role_bg = findViewById(R.id.dialog_img_drama_preview_role_bg);
        img_item_left = findViewById(R.id.img_item_left);
        img_item_right = findViewById(R.id.img_item_right);
        dialog_tv_RoleName = findViewById(R.id.dialog_tv_RoleName);
        tv_authorName = findViewById(R.id.tv_authorName);
        tv_Style = findViewById(R.id.tv_Style);
        dialog_img_drama_role_details_audition = findViewById(R.id.dialog_img_drama_role_details_audition);
        tv_Characters = findViewById(R.id.tv_Characters);


        // -------------底部服装列表------------------
        dialog_rec_roleList = findViewById(R.id.dialog_rec_roleList);
        adapter_modelling_wardrobeList = new Adapter_Drama_Role_Vertical_List(mCtx);
        dialog_rec_roleList.setAdapter(adapter_modelling_wardrobeList);
        layoutManager = new LinearLayoutManager(mCtx, LinearLayoutManager.HORIZONTAL, false);
        dialog_rec_roleList.setLayoutManager(layoutManager);
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(dialog_rec_roleList);

    }

    @Override
    protected void initData() {
        if (avatarCrewShareRoleResponse != null) {
            dialog_tv_RoleName.setText(avatarCrewShareRoleResponse.getName());
            tv_authorName.setText(avatarCrewShareRoleResponse.getAuthorName());
            tv_Style.setText(avatarCrewShareRoleResponse.getChatStyle());
            tv_Characters.setText(avatarCrewShareRoleResponse.getCharacterSet());
        }

        // With no suits the adapter is never given data and the arrows keep their layout
        // visibility. With exactly one suit both arrows are hidden, since there is nowhere to
        // move.
        if (roleSuitArrayList.size()>0) {
            //仅1条的时候 两边按钮隐藏
            if (roleSuitArrayList.size()==1){
                img_item_left.setVisibility(View.INVISIBLE);
                img_item_right.setVisibility(View.INVISIBLE);
            }
            adapter_modelling_wardrobeList.setData(roleSuitArrayList);
        }
    }

    @Override
    protected void initListener() {
        dialog_img_create_drama_bg.setOnClickListener(this);
        dialog_img_drama_preview_role_bg.setOnClickListener(this);
        img_item_left.setOnClickListener(this);
        img_item_right.setOnClickListener(this);
        dialog_img_drama_role_details_audition.setOnClickListener(this);
        // The snap helper moves the list one page at a time, and this listener syncs
        // currentPosition and the arrows with the page the user swiped to.
        dialog_rec_roleList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The snapped item is read only after the scroll has fully settled.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取视图
                    View view = snapHelper.findSnapView(layoutManager);
                    //获取页码
                    int position = recyclerView.getChildAdapterPosition(view);
                    // Skips a snapped view that has no adapter position. Because currentPosition
                    // starts at 0, settling on page 0 again changes nothing, which keeps the
                    // one-suit case with both arrows hidden.
                    if (position != -1) {
                        if (currentPosition != position) {
                            LogManager.i("底部滑动标识 " + position);
                            currentPosition = position;
                            // Hides the arrow that points past either end. With three suits, page
                            // 0 hides the left arrow, page 2 hides the right arrow, and page 1
                            // shows both.
                            if ((currentPosition) == 0) {
                                img_item_left.setVisibility(View.INVISIBLE);
                                img_item_right.setVisibility(View.VISIBLE);
                            } else if ((currentPosition) == roleSuitArrayList.size() - 1) {
                                img_item_left.setVisibility(View.VISIBLE);
                                img_item_right.setVisibility(View.INVISIBLE);
                            } else {
                                img_item_right.setVisibility(View.VISIBLE);
                                img_item_left.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The click on the preview background has no case below, so a tap on it does nothing.
            case R.id.dialog_img_create_drama_bg:
                dismiss();
                break;
            case R.id.img_item_left://滑动底部的服装列表左侧
                try {
                    // Moves back only when a previous suit exists. currentPosition changes before
                    // the scroll ends, so when the scroll settles on that page the listener sees
                    // no change and leaves the arrows as set here.
                    if (currentPosition - 1 >= 0) {
                        currentPosition = currentPosition - 1;
                        dialog_rec_roleList.smoothScrollToPosition(currentPosition);
                        // For example, stepping left from page 1 of three suits reaches 0, which
                        // hides the left arrow and shows the right one.
                        if (currentPosition==0){
                            img_item_left.setVisibility(View.INVISIBLE);
                            img_item_right.setVisibility(View.VISIBLE);
                        }else if (currentPosition==(roleSuitArrayList.size()-1)){
                            img_item_left.setVisibility(View.VISIBLE);
                            img_item_right.setVisibility(View.INVISIBLE);
                        }else {
                            img_item_right.setVisibility(View.VISIBLE);
                            img_item_left.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (IllegalArgumentException e) {

                }
                break;
            case R.id.img_item_right://滑动底部的服装列表右侧
                try {
                    // Moves forward only while a next suit exists. With three suits at page 1, the
                    // step goes to 2, which equals size minus 1, so the right arrow is hidden.
                    if (roleSuitArrayList.size() > currentPosition + 1) {
                        currentPosition = currentPosition + 1;
                        dialog_rec_roleList.smoothScrollToPosition(currentPosition);
                        if (currentPosition==0){
                            img_item_left.setVisibility(View.INVISIBLE);
                            img_item_right.setVisibility(View.VISIBLE);
                        }else if (currentPosition==(roleSuitArrayList.size()-1)){
                            img_item_left.setVisibility(View.VISIBLE);
                            img_item_right.setVisibility(View.INVISIBLE);
                        }else {
                            img_item_right.setVisibility(View.VISIBLE);
                            img_item_left.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (IllegalArgumentException e) {

                }
                break;
            case R.id.dialog_img_drama_role_details_audition://试听
                // The audition needs the role's voice settings, so with no response the tap does
                // nothing.
                if (avatarCrewShareRoleResponse!=null){
                    network_findVcTtsTestUrl(avatarCrewShareRoleResponse);
                }
                break;
        }
    }

    /**
     * voiceUrl 一个音频连接地址
     */
    private void startVice(String voiceUrl) {
        LogManager.i("voiceUrl== "+voiceUrl);
        // A blank URL plays nothing and leaves any current player as it is.
        if (StringUtil.isNotBlank(voiceUrl)) {
            // The earlier player is stopped and released before a new one is made, so a repeated
            // audition restarts playback instead of layering two sounds.
            if (mPlayer != null) {
                mPlayer.stop();
                mPlayer.release();
            }
            mPlayer = new MediaPlayer();
            try {
                mPlayer.reset();
                mPlayer.setDataSource(voiceUrl);
                // prepare is the blocking form, so the calling thread waits until the source can
                // play before start runs.
                mPlayer.prepare();
                mPlayer.start();
                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        LogManager.i("播放完毕");
                    }
                });
            } catch (IOException e) {
                LogManager.i("播放失败" + e);
                // The failed player is released and cleared here so that onStop does not release
                // it a second time.
                mPlayer.release();
                mPlayer = null;
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releasing on stop ends any audition still playing. The next tap on the audition button
        // builds a new player.
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    /**
     * 获取试听音频地址并播放
     * @param avatarCrewShareRoleResponse
     */
    private void network_findVcTtsTestUrl(AvatarCrewShareRoleResponse avatarCrewShareRoleResponse) {
        Network_FindVcTtsTestUrl network_findVcTtsTestUrl = new Network_FindVcTtsTestUrl();
        if (avatarCrewShareRoleResponse!=null){
            // Only values that are present are copied (the effect only when not blank), so a
            // missing value keeps whatever the request object holds by default.
            if (avatarCrewShareRoleResponse.getVirtualDubId()!=null) {
                network_findVcTtsTestUrl.setVirtualDubId(avatarCrewShareRoleResponse.getVirtualDubId());
            }
            if (avatarCrewShareRoleResponse.getSpeed()!=null) {
                network_findVcTtsTestUrl.setSpeed(avatarCrewShareRoleResponse.getSpeed());
            }
            if (avatarCrewShareRoleResponse.getPitch()!=null) {
                network_findVcTtsTestUrl.setPitch(avatarCrewShareRoleResponse.getPitch());
            }
            if (avatarCrewShareRoleResponse.getKoupi()!=null) {
                network_findVcTtsTestUrl.setKoupi(avatarCrewShareRoleResponse.getKoupi());
            }
            if (StringUtil.isNotBlank(avatarCrewShareRoleResponse.getEffect())) {
                network_findVcTtsTestUrl.setEffect(avatarCrewShareRoleResponse.getEffect());
            }
        }
        // 请求接口
        RequestManager.getInstance().requestComDataByGet(mCtx, network_findVcTtsTestUrl, Entity_AddRole.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object o, String s) {
                // Non-null response data is turned into text with String.valueOf and then used as
                // the audio URL.
                String voiceUrl = String.valueOf(responseJsonModel.getData());
                LogManager.i("获取到的音频地址== "+voiceUrl);
                // String.valueOf turns null data into the text "null", which is not blank, so the
                // explicit null check is what stops an attempt to play "null" as a URL.
                if (responseJsonModel.getData() != null && StringUtil.isNotBlank(voiceUrl)) {
                    startVice(voiceUrl);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object o, String s) {
            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 声明一个监听程序
     */
    public interface OnItemSelectedListener {
        /**
         * A callback that returns a boolean; the dialog keeps the caller's instance in
         * selectedListener.
         */
        boolean onItemSelected();
    }

}
