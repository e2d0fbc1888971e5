package com.calnonor.app.ui.gameplay.activity;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AiWorldMapSubGResponse;
import com.calnonor.app.datamodel.AvatarAiWorldMapSubGameJoinResponse;
import com.calnonor.app.datamodel.AvatarAiWorldRoleInfoGResponse;
import com.calnonor.app.datamodel.UserPlayInfo;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_JoinAiWorldMapSubG;
import com.calnonor.app.networkutils.networkmodel.Network_SelectUserPlayInfoList;
import com.calnonor.app.ui.base.Base_Activity;
import java.util.ArrayList;
import java.util.List;

/**
 * 场景详情
 */
public class Act_SceneDetails extends Base_Activity implements View.OnClickListener {

    /**
     * A value of 0 means no game id, because every request skips ids that are not positive.
     */
    private long avatarAiWorldGameId;
    private AvatarAiWorldRoleInfoGResponse response;
    /**
     * The list starts non-empty-safe as an empty list and is refilled in place by each player list
     * response.
     */
    private List<UserPlayInfo> userPlayInfoList = new ArrayList<>();
    /**
     * This is passed as the friend flag of every player list request. It defaults to 0.
     */
    private int isFriend = 0;
    /**
     * This is the map entry being viewed. Its onHook is overwritten by each join reply.
     */
    private AiWorldMapSubGResponse aiWorldMapSubGResponse;
    private AppCompatImageView img_instruct;
    private AppCompatImageView img_sceneCover;
    /**
     * This holds all the message bubbles and is hidden as a whole when the player list is empty.
     */
    private ScrollView sc_bubbleBg;
    private AppCompatTextView tv_familiarity;
    private AppCompatTextView tv_taskNumber;
    /**
     * Bubbles 1 to 22 are fixed slots that are shown in order. The count methods always treat
     * lower numbers as filled first.
     */
    private ConstraintLayout img_message_bubble_bg1;
    private ConstraintLayout img_message_bubble_bg2;
    private ConstraintLayout img_message_bubble_bg3;
    private ConstraintLayout img_message_bubble_bg4;
    private ConstraintLayout img_message_bubble_bg5;
    private ConstraintLayout img_message_bubble_bg6;
    private ConstraintLayout img_message_bubble_bg7;
    private ConstraintLayout img_message_bubble_bg8;
    private ConstraintLayout img_message_bubble_bg9;
    private ConstraintLayout img_message_bubble_bg10;
    private ConstraintLayout img_message_bubble_bg11;
    private ConstraintLayout img_message_bubble_bg12;
    private ConstraintLayout img_message_bubble_bg13;
    private ConstraintLayout img_message_bubble_bg14;
    private ConstraintLayout img_message_bubble_bg15;
    private ConstraintLayout img_message_bubble_bg16;
    private ConstraintLayout img_message_bubble_bg17;
    private ConstraintLayout img_message_bubble_bg18;
    private ConstraintLayout img_message_bubble_bg19;
    private ConstraintLayout img_message_bubble_bg20;
    private ConstraintLayout img_message_bubble_bg21;
    private ConstraintLayout img_message_bubble_bg22;

    /**
     * This joins the current map sub game, then refreshes the task badge, the on-hook tint, the
     * cover, familiarity and the player bubbles from the reply. A null reply changes nothing on
     * screen.
     */
    private void network_joinAiWorldMapSubG() {
        Network_JoinAiWorldMapSubG network_selectUserPlayInfoList = new Network_JoinAiWorldMapSubG();
        // Ids of zero or below count as unset and are left off the request, so the server gets no
        // game id rather than 0.
        if (avatarAiWorldGameId > 0) {
            network_selectUserPlayInfoList.setAvatarAiWorldGameId(avatarAiWorldGameId);
        }
        // The map sub id is only sent when a map entry has been set on this screen. Otherwise the
        // join goes out with the game id alone.
        if (aiWorldMapSubGResponse != null) {
            network_selectUserPlayInfoList.setAvatarAiWorldMapSubId(aiWorldMapSubGResponse.getAvatarAiWorldMapSubId());
        }
        RequestManager.getInstance().requestComDataByPost(this, network_selectUserPlayInfoList, AvatarAiWorldMapSubGameJoinResponse.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object object_response, String s) {
                // The callback result is cast to the class passed to requestComDataByPost, so both
                // must name the same type.
                AvatarAiWorldMapSubGameJoinResponse joinResponse = (AvatarAiWorldMapSubGameJoinResponse) object_response;
                if (joinResponse != null) {
                    // taskNum is boxed and may be null. Null, zero and negative values all hide
                    // the badge. A count of 3 shows the text "3".
                    if (joinResponse.getTaskNum() != null && joinResponse.getTaskNum() > 0) {
                        tv_taskNumber.setVisibility(View.VISIBLE);
                        tv_taskNumber.setText(joinResponse.getTaskNum() + "");
                    } else {
                        tv_taskNumber.setVisibility(View.GONE);
                    }

                    // Saturation 0 is full grayscale and 1 is the identity, so the matrix only
                    // ever switches between those two states.
                    ColorMatrix cm = new ColorMatrix();
                    // An onHook value of exactly 1 turns img_instruct grayscale. Any other value,
                    // including 0, applies saturation 1, which restores full colour. The new
                    // filter replaces any gray one left from an earlier join.
                    if (joinResponse.getOnHook() == 1) {
                        cm.setSaturation(0);
                    } else {
                        cm.setSaturation(1);
                    }
                    // This writes the server's onHook back into the cached map entry, so later
                    // reads of aiWorldMapSubGResponse see the same state that img_instruct shows.
                    aiWorldMapSubGResponse.setOnHook(joinResponse.getOnHook());
                    ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
                    img_instruct.setColorFilter(filter);

                    ((RequestBuilder) ((RequestBuilder) Glide.with(Act_SceneDetails.this)
                            .load(joinResponse.getSubImg())
                            .placeholder(R.drawable.item_empty_afb7c5))
                            .error(R.drawable.item_empty_afb7c5))
                            .into(img_sceneCover);

                    // The label is the fixed prefix, the raw exp value and a percent sign. For
                    // example, exp 45 gives "熟悉度45%". No clamping is done, so values above 100
                    // print as they are.
                    tv_familiarity.setText("熟悉度" + joinResponse.getExp() + "%");

                    // The player list is requested only after a join succeeds, so bubbles are
                    // always filled from the join's result. isFriend is read at this moment, so a
                    // change to it takes effect on the next join.
                    network_selectUserPlayInfoList(isFriend);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object o, String s) {

            }

            @Override
            public void onTimeOut() {

            }

        }, false, true, true);
    }

    /**
     * This loads the players for the current game and shows them as message bubbles, or hides the
     * bubble area when there are none.
     */
    private void network_selectUserPlayInfoList(int IsFriend) {
        Network_SelectUserPlayInfoList network_selectUserPlayInfoList = new Network_SelectUserPlayInfoList();
        // This uses the same rule as the join: a non-positive game id is left off the list
        // request.
        if (avatarAiWorldGameId > 0) {
            network_selectUserPlayInfoList.setAvatarAiWorldGameId(avatarAiWorldGameId);
        }
        // The friend flag is always sent, even when it is 0. It is taken from the argument, not
        // from the isFriend field.
        network_selectUserPlayInfoList.setIsFriend(IsFriend);
        RequestManager.getInstance().requestListDataByGet(this, network_selectUserPlayInfoList, UserPlayInfo.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object object_response, String s) {

                // The response data is written out to JSON and parsed back, so whatever shape the
                // request layer returned becomes a typed UserPlayInfo list. If parsing yields
                // null, the previous list and the bubble area are left as they were.
                List<UserPlayInfo> infoList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), UserPlayInfo.class);
                if (infoList != null) {
                    // The list is cleared, not appended to, so repeated joins show only the latest
                    // players. The null branch rebuilds the list if the field was ever set to
                    // null.
                    if (userPlayInfoList == null) {
                        userPlayInfoList = new ArrayList<>();
                    } else {
                        userPlayInfoList.clear();
                    }
                    if (infoList != null) {
                        userPlayInfoList.addAll(infoList);
                    }
                    // An empty result hides the whole bubble scroll view, and showBubble is not
                    // called. Any non-empty list makes it visible again.
                    if (userPlayInfoList != null && userPlayInfoList.size() > 0) {
                        sc_bubbleBg.setVisibility(View.VISIBLE);
                        showBubble(userPlayInfoList);
                    } else {
                        sc_bubbleBg.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object o, String s) {

            }

            @Override
            public void onTimeOut() {

            }

        }, false, true, true);
    }

    /**
     * This and the showBubbleInfoN methods below make bubbles 1..N visible and the rest INVISIBLE.
     * Every call sets all 22 slots, so switching from a larger count to a smaller one leaves no
     * stale bubble. INVISIBLE rather than GONE keeps hidden slots in the layout, so the visible
     * bubbles stay in place. Twenty-two is the highest count these methods cover.
     */
    private void showBubbleInfo22() {
        img_message_bubble_bg1.setVisibility(View.VISIBLE);
        img_message_bubble_bg2.setVisibility(View.VISIBLE);
        img_message_bubble_bg3.setVisibility(View.VISIBLE);
        img_message_bubble_bg4.setVisibility(View.VISIBLE);
        img_message_bubble_bg5.setVisibility(View.VISIBLE);
        img_message_bubble_bg6.setVisibility(View.VISIBLE);
        img_message_bubble_bg7.setVisibility(View.VISIBLE);
        img_message_bubble_bg8.setVisibility(View.VISIBLE);
        img_message_bubble_bg9.setVisibility(View.VISIBLE);
        img_message_bubble_bg10.setVisibility(View.VISIBLE);
        img_message_bubble_bg11.setVisibility(View.VISIBLE);
        img_message_bubble_bg12.setVisibility(View.VISIBLE);
        img_message_bubble_bg13.setVisibility(View.VISIBLE);
        img_message_bubble_bg14.setVisibility(View.VISIBLE);
        img_message_bubble_bg15.setVisibility(View.VISIBLE);
        img_message_bubble_bg16.setVisibility(View.VISIBLE);
        img_message_bubble_bg17.setVisibility(View.VISIBLE);
        img_message_bubble_bg18.setVisibility(View.VISIBLE);
        img_message_bubble_bg19.setVisibility(View.VISIBLE);
        img_message_bubble_bg20.setVisibility(View.VISIBLE);
        img_message_bubble_bg21.setVisibility(View.VISIBLE);
        img_message_bubble_bg22.setVisibility(View.VISIBLE);
    }

    /**
     * This shows 21 bubbles and hides slot 22.
     */
    private void showBubbleInfo21() {
        img_message_bubble_bg1.setVisibility(View.VISIBLE);
        img_message_bubble_bg2.setVisibility(View.VISIBLE);
        img_message_bubble_bg3.setVisibility(View.VISIBLE);
        img_message_bubble_bg4.setVisibility(View.VISIBLE);
        img_message_bubble_bg5.setVisibility(View.VISIBLE);
        img_message_bubble_bg6.setVisibility(View.VISIBLE);
        img_message_bubble_bg7.setVisibility(View.VISIBLE);
        img_message_bubble_bg8.setVisibility(View.VISIBLE);
        img_message_bubble_bg9.setVisibility(View.VISIBLE);
        img_message_bubble_bg10.setVisibility(View.VISIBLE);
        img_message_bubble_bg11.setVisibility(View.VISIBLE);
        img_message_bubble_bg12.setVisibility(View.VISIBLE);
        img_message_bubble_bg13.setVisibility(View.VISIBLE);
        img_message_bubble_bg14.setVisibility(View.VISIBLE);
        img_message_bubble_bg15.setVisibility(View.VISIBLE);
        img_message_bubble_bg16.setVisibility(View.VISIBLE);
        img_message_bubble_bg17.setVisibility(View.VISIBLE);
        img_message_bubble_bg18.setVisibility(View.VISIBLE);
        img_message_bubble_bg19.setVisibility(View.VISIBLE);
        img_message_bubble_bg20.setVisibility(View.VISIBLE);
        img_message_bubble_bg21.setVisibility(View.VISIBLE);
        img_message_bubble_bg22.setVisibility(View.INVISIBLE);
    }

    /**
     * This shows 20 bubbles and hides slots 21 and 22.
     */
    private void showBubbleInfo20() {
        img_message_bubble_bg1.setVisibility(View.VISIBLE);
        img_message_bubble_bg2.setVisibility(View.VISIBLE);
        img_message_bubble_bg3.setVisibility(View.VISIBLE);
        img_message_bubble_bg4.setVisibility(View.VISIBLE);
        img_message_bubble_bg5.setVisibility(View.VISIBLE);
        img_message_bubble_bg6.setVisibility(View.VISIBLE);
        img_message_bubble_bg7.setVisibility(View.VISIBLE);
        img_message_bubble_bg8.setVisibility(View.VISIBLE);
        img_message_bubble_bg9.setVisibility(View.VISIBLE);
        img_message_bubble_bg10.setVisibility(View.VISIBLE);
        img_message_bubble_bg11.setVisibility(View.VISIBLE);
        img_message_bubble_bg12.setVisibility(View.VISIBLE);
        img_message_bubble_bg13.setVisibility(View.VISIBLE);
        img_message_bubble_bg14.setVisibility(View.VISIBLE);
        img_message_bubble_bg15.setVisibility(View.VISIBLE);
        img_message_bubble_bg16.setVisibility(View.VISIBLE);
        img_message_bubble_bg17.setVisibility(View.VISIBLE);
        img_message_bubble_bg18.setVisibility(View.VISIBLE);
        img_message_bubble_bg19.setVisibility(View.VISIBLE);
        img_message_bubble_bg20.setVisibility(View.VISIBLE);
        img_message_bubble_bg21.setVisibility(View.INVISIBLE);
        img_message_bubble_bg22.setVisibility(View.INVISIBLE);
    }

    /**
     * This shows 19 bubbles and hides slots 20 to 22.
     */
    private void showBubbleInfo19() {
        img_message_bubble_bg1.setVisibility(View.VISIBLE);
        img_message_bubble_bg2.setVisibility(View.VISIBLE);
        img_message_bubble_bg3.setVisibility(View.VISIBLE);
        img_message_bubble_bg4.setVisibility(View.VISIBLE);
        img_message_bubble_bg5.setVisibility(View.VISIBLE);
        img_message_bubble_bg6.setVisibility(View.VISIBLE);
        img_message_bubble_bg7.setVisibility(View.VISIBLE);
        img_message_bubble_bg8.setVisibility(View.VISIBLE);
        img_message_bubble_bg9.setVisibility(View.VISIBLE);
        img_message_bubble_bg10.setVisibility(View.VISIBLE);
        img_message_bubble_bg11.setVisibility(View.VISIBLE);
        img_message_bubble_bg12.setVisibility(View.VISIBLE);
        img_message_bubble_bg13.setVisibility(View.VISIBLE);
        img_message_bubble_bg14.setVisibility(View.VISIBLE);
        img_message_bubble_bg15.setVisibility(View.VISIBLE);
        img_message_bubble_bg16.setVisibility(View.VISIBLE);
        img_message_bubble_bg17.setVisibility(View.VISIBLE);
        img_message_bubble_bg18.setVisibility(View.VISIBLE);
        img_message_bubble_bg19.setVisibility(View.VISIBLE);
        img_message_bubble_bg20.setVisibility(View.INVISIBLE);
        img_message_bubble_bg21.setVisibility(View.INVISIBLE);
        img_message_bubble_bg22.setVisibility(View.INVISIBLE);
    }

    /**
     * This shows 18 bubbles and hides slots 19 to 22.
     */
    private void showBubbleInfo18() {
        img_message_bubble_bg1.setVisibility(View.VISIBLE);
        img_message_bubble_bg2.setVisibility(View.VISIBLE);
        img_message_bubble_bg3.setVisibility(View.VISIBLE);
        img_message_bubble_bg4.setVisibility(View.VISIBLE);
        img_message_bubble_bg5.setVisibility(View.VISIBLE);
        img_message_bubble_bg6.setVisibility(View.VISIBLE);
        img_message_bubble_bg7.setVisibility(View.VISIBLE);
        img_message_bubble_bg8.setVisibility(View.VISIBLE);
        img_message_bubble_bg9.setVisibility(View.VISIBLE);
        img_message_bubble_bg10.setVisibility(View.VISIBLE);
        img_message_bubble_bg11.setVisibility(View.VISIBLE);
        img_message_bubble_bg12.setVisibility(View.VISIBLE);
        img_message_bubble_bg13.setVisibility(View.VISIBLE);
        img_message_bubble_bg14.setVisibility(View.VISIBLE);
        img_message_bubble_bg15.setVisibility(View.VISIBLE);
        img_message_bubble_bg16.setVisibility(View.VISIBLE);
        img_message_bubble_bg17.setVisibility(View.VISIBLE);
        img_message_bubble_bg18.setVisibility(View.VISIBLE);
        img_message_bubble_bg19.setVisibility(View.INVISIBLE);
        img_message_bubble_bg20.setVisibility(View.INVISIBLE);
        img_message_bubble_bg21.setVisibility(View.INVISIBLE);
        img_message_bubble_bg22.setVisibility(View.INVISIBLE);
    }

    /**
     * This shows 17 bubbles and hides slots 18 to 22.
     */
    private void showBubbleInfo17() {
        img_message_bubble_bg1.setVisibility(View.VISIBLE);
        img_message_bubble_bg2.setVisibility(View.VISIBLE);
        img_message_bubble_bg3.setVisibility(View.VISIBLE);
        img_message_bubble_bg4.setVisibility(View.VISIBLE);
        img_message_bubble_bg5.setVisibility(View.VISIBLE);
        img_message_bubble_bg6.setVisibility(View.VISIBLE);
        img_message_bubble_bg7.setVisibility(View.VISIBLE);
        img_message_bubble_bg8.setVisibility(View.VISIBLE);
        img_message_bubble_bg9.setVisibility(View.VISIBLE);
        img_message_bubble_bg10.setVisibility(View.VISIBLE);
        img_message_bubble_bg11.setVisibility(View.VISIBLE);
        img_message_bubble_bg12.setVisibility(View.VISIBLE);
        img_message_bubble_bg13.setVisibility(View.VISIBLE);
        img_message_bubble_bg14.setVisibility(View.VISIBLE);
        img_message_bubble_bg15.setVisibility(View.VISIBLE);
        img_message_bubble_bg16.setVisibility(View.VISIBLE);
        img_message_bubble_bg17.setVisibility(View.VISIBLE);
        img_message_bubble_bg18.setVisibility(View.INVISIBLE);
        img_message_bubble_bg19.setVisibility(View.INVISIBLE);
        img_message_bubble_bg20.setVisibility(View.INVISIBLE);
        img_message_bubble_bg21.setVisibility(View.INVISIBLE);
        img_message_bubble_bg22.setVisibility(View.INVISIBLE);
    }

    /**
     * This shows 16 bubbles and hides slots 17 to 22.
     */
    private void showBubbleInfo16() {
        img_message_bubble_bg1.setVisibility(View.VISIBLE);
        img_message_bubble_bg2.setVisibility(View.VISIBLE);
        img_message_bubble_bg3.setVisibility(View.VISIBLE);
        img_message_bubble_bg4.setVisibility(View.VISIBLE);
        img_message_bubble_bg5.setVisibility(View.VISIBLE);
        img_message_bubble_bg6.setVisibility(View.VISIBLE);
        img_message_bubble_bg7.setVisibility(View.VISIBLE);
        img_message_bubble_bg8.setVisibility(View.VISIBLE);
        img_message_bubble_bg9.setVisibility(View.VISIBLE);
        img_message_bubble_bg10.setVisibility(View.VISIBLE);
        img_message_bubble_bg11.setVisibility(View.VISIBLE);
        img_message_bubble_bg12.setVisibility(View.VISIBLE);
        img_message_bubble_bg13.setVisibility(View.VISIBLE);
        img_message_bubble_bg14.setVisibility(View.VISIBLE);
        img_message_bubble_bg15.setVisibility(View.VISIBLE);
        img_message_bubble_bg16.setVisibility(View.VISIBLE);
        img_message_bubble_bg17.setVisibility(View.INVISIBLE);
        img_message_bubble_bg18.setVisibility(View.INVISIBLE);
        img_message_bubble_bg19.setVisibility(View.INVISIBLE);
        img_message_bubble_bg20.setVisibility(View.INVISIBLE);
        img_message_bubble_bg21.setVisibility(View.INVISIBLE);
        img_message_bubble_bg22.setVisibility(View.INVISIBLE);
    }

    /**
     * This shows 15 bubbles and hides slots 16 to 22.
     */
    private void showBubbleInfo15() {
        img_message_bubble_bg1.setVisibility(View.VISIBLE);
        img_message_bubble_bg2.setVisibility(View.VISIBLE);
        img_message_bubble_bg3.setVisibility(View.VISIBLE);
        img_message_bubble_bg4.setVisibility(View.VISIBLE);
        img_message_bubble_bg5.setVisibility(View.VISIBLE);
        img_message_bubble_bg6.setVisibility(View.VISIBLE);
        img_message_bubble_bg7.setVisibility(View.VISIBLE);
        img_message_bubble_bg8.setVisibility(View.VISIBLE);
        img_message_bubble_bg9.setVisibility(View.VISIBLE);
        img_message_bubble_bg10.setVisibility(View.VISIBLE);
        img_message_bubble_bg11.setVisibility(View.VISIBLE);
        img_message_bubble_bg12.setVisibility(View.VISIBLE);
        img_message_bubble_bg13.setVisibility(View.VISIBLE);
        img_message_bubble_bg14.setVisibility(View.VISIBLE);
        img_message_bubble_bg15.setVisibility(View.VISIBLE);
        img_message_bubble_bg16.setVisibility(View.INVISIBLE);
        img_message_bubble_bg17.setVisibility(View.INVISIBLE);
        img_message_bubble_bg18.setVisibility(View.INVISIBLE);
        img_message_bubble_bg19.setVisibility(View.INVISIBLE);
        img_message_bubble_bg20.setVisibility(View.INVISIBLE);
        img_message_bubble_bg21.setVisibility(View.INVISIBLE);
        img_message_bubble_bg22.setVisibility(View.INVISIBLE);
    }

    /**
     * This shows 14 bubbles and hides slots 15 to 22.
     */
    private void showBubbleInfo14() {
        img_message_bubble_bg1.setVisibility(View.VISIBLE);
        img_message_bubble_bg2.setVisibility(View.VISIBLE);
        img_message_bubble_bg3.setVisibility(View.VISIBLE);
        img_message_bubble_bg4.setVisibility(View.VISIBLE);
        img_message_bubble_bg5.setVisibility(View.VISIBLE);
        img_message_bubble_bg6.setVisibility(View.VISIBLE);
        img_message_bubble_bg7.setVisibility(View.VISIBLE);
        img_message_bubble_bg8.setVisibility(View.VISIBLE);
        img_message_bubble_bg9.setVisibility(View.VISIBLE);
        img_message_bubble_bg10.setVisibility(View.VISIBLE);
        img_message_bubble_bg11.setVisibility(View.VISIBLE);
        img_message_bubble_bg12.setVisibility(View.VISIBLE);
        img_message_bubble_bg13.setVisibility(View.VISIBLE);
        img_message_bubble_bg14.setVisibility(View.VISIBLE);
        img_message_bubble_bg15.setVisibility(View.INVISIBLE);
        img_message_bubble_bg16.setVisibility(View.INVISIBLE);
        img_message_bubble_bg17.setVisibility(View.INVISIBLE);
        img_message_bubble_bg18.setVisibility(View.INVISIBLE);
        img_message_bubble_bg19.setVisibility(View.INVISIBLE);
        img_message_bubble_bg20.setVisibility(View.INVISIBLE);
        img_message_bubble_bg21.setVisibility(View.INVISIBLE);
        img_message_bubble_bg22.setVisibility(View.INVISIBLE);
    }

    /**
     * This shows 13 bubbles and hides slots 14 to 22.
     */
    private void showBubbleInfo13() {
        img_message_bubble_bg1.setVisibility(View.VISIBLE);
        img_message_bubble_bg2.setVisibility(View.VISIBLE);
        img_message_bubble_bg3.setVisibility(View.VISIBLE);
        img_message_bubble_bg4.setVisibility(View.VISIBLE);
        img_message_bubble_bg5.setVisibility(View.VISIBLE);
        img_message_bubble_bg6.setVisibility(View.VISIBLE);
        img_message_bubble_bg7.setVisibility(View.VISIBLE);
        img_message_bubble_bg8.setVisibility(View.VISIBLE);
        img_message_bubble_bg9.setVisibility(View.VISIBLE);
        img_message_bubble_bg10.setVisibility(View.VISIBLE);
        img_message_bubble_bg11.setVisibility(View.VISIBLE);
        img_message_bubble_bg12.setVisibility(View.VISIBLE);
        img_message_bubble_bg13.setVisibility(View.VISIBLE);
        img_message_bubble_bg14.setVisibility(View.INVISIBLE);
        img_message_bubble_bg15.setVisibility(View.INVISIBLE);
        img_message_bubble_bg16.setVisibility(View.INVISIBLE);
        img_message_bubble_bg17.setVisibility(View.INVISIBLE);
        img_message_bubble_bg18.setVisibility(View.INVISIBLE);
        img_message_bubble_bg19.setVisibility(View.INVISIBLE);
        img_message_bubble_bg20.setVisibility(View.INVISIBLE);
        img_message_bubble_bg21.setVisibility(View.INVISIBLE);
        img_message_bubble_bg22.setVisibility(View.INVISIBLE);
    }

    /**
     * This shows 12 bubbles and hides slots 13 to 22.
     */
    private void showBubbleInfo12() {
        img_message_bubble_bg1.setVisibility(View.VISIBLE);
        img_message_bubble_bg2.setVisibility(View.VISIBLE);
        img_message_bubble_bg3.setVisibility(View.VISIBLE);
        img_message_bubble_bg4.setVisibility(View.VISIBLE);
        img_message_bubble_bg5.setVisibility(View.VISIBLE);
        img_message_bubble_bg6.setVisibility(View.VISIBLE);
        img_message_bubble_bg7.setVisibility(View.VISIBLE);
        img_message_bubble_bg8.setVisibility(View.VISIBLE);
        img_message_bubble_bg9.setVisibility(View.VISIBLE);
        img_message_bubble_bg10.setVisibility(View.VISIBLE);
        img_message_bubble_bg11.setVisibility(View.VISIBLE);
        img_message_bubble_bg12.setVisibility(View.VISIBLE);
        img_message_bubble_bg13.setVisibility(View.INVISIBLE);
        img_message_bubble_bg14.setVisibility(View.INVISIBLE);
        img_message_bubble_bg15.setVisibility(View.INVISIBLE);
        img_message_bubble_bg16.setVisibility(View.INVISIBLE);
        img_message_bubble_bg17.setVisibility(View.INVISIBLE);
        img_message_bubble_bg18.setVisibility(View.INVISIBLE);
        img_message_bubble_bg19.setVisibility(View.INVISIBLE);
        img_message_bubble_bg20.setVisibility(View.INVISIBLE);
        img_message_bubble_bg21.setVisibility(View.INVISIBLE);
        img_message_bubble_bg22.setVisibility(View.INVISIBLE);
    }

    /**
     * This shows 11 bubbles and hides slots 12 to 22.
     */
    private void showBubbleInfo11() {
        img_message_bubble_bg1.setVisibility(View.VISIBLE);
        img_message_bubble_bg2.setVisibility(View.VISIBLE);
        img_message_bubble_bg3.setVisibility(View.VISIBLE);
        img_message_bubble_bg4.setVisibility(View.VISIBLE);
        img_message_bubble_bg5.setVisibility(View.VISIBLE);
        img_message_bubble_bg6.setVisibility(View.VISIBLE);
        img_message_bubble_bg7.setVisibility(View.VISIBLE);
        img_message_bubble_bg8.setVisibility(View.VISIBLE);
        img_message_bubble_bg9.setVisibility(View.VISIBLE);
        img_message_bubble_bg10.setVisibility(View.VISIBLE);
        img_message_bubble_bg11.setVisibility(View.VISIBLE);
        img_message_bubble_bg12.setVisibility(View.INVISIBLE);
        img_message_bubble_bg13.setVisibility(View.INVISIBLE);
        img_message_bubble_bg14.setVisibility(View.INVISIBLE);
        img_message_bubble_bg15.setVisibility(View.INVISIBLE);
        img_message_bubble_bg16.setVisibility(View.INVISIBLE);
        img_message_bubble_bg17.setVisibility(View.INVISIBLE);
        img_message_bubble_bg18.setVisibility(View.INVISIBLE);
        img_message_bubble_bg19.setVisibility(View.INVISIBLE);
        img_message_bubble_bg20.setVisibility(View.INVISIBLE);
        img_message_bubble_bg21.setVisibility(View.INVISIBLE);
        img_message_bubble_bg22.setVisibility(View.INVISIBLE);
    }

}
