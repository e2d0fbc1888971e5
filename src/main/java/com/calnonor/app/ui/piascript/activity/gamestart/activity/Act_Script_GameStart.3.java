package com.calnonor.app.ui.piascript.activity.gamestart.activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.datamodel.Entity_CurSubDrama;
import com.calnonor.app.datamodel.Entity_JoinRoomBean;
import com.calnonor.app.datamodel.Entity_QuickWordList;
import com.calnonor.app.datamodel.Network_PiaDramaDetail;
import com.calnonor.app.datamodel.PiaGameVideoResponse;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.networkutils.networkmodel.ImageModBean;
import com.calnonor.app.networkutils.networkmodel.PiaDramaRoleListBean;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.dialog.Dialog_BottomSelection;
import com.calnonor.app.ui.piascript.activity.gamestart.adapter.Adapter_Game_Room_RoleList;
import com.calnonor.app.ui.piascript.activity.gamestart.adapter.Adapter_Game_Room_VideoLists;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Mroe_EmojiList;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Pia_Game_How_Play;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Pia_Game_Unread;
import com.calnonor.app.ui.piascript.adapter.Adapter_Script_Room_EmojiList;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Game room screen. It registers itself as the click listener for the room's controls, and the
 * list adapters report taps through the listeners installed in initListener.
 */
public class Act_Script_GameStart extends Base_Activity implements View.OnClickListener {

    private AppCompatImageView img_script_send_message, img_game_more, img_ExitRoom;
    private Adapter_Script_Room_EmojiList adapterScriptRoomEmojiList;
    private LinearLayout ll_game_inform;
    private RelativeLayout ll_game_inform_task, ll_game_gift, tv_game_Unlock;
    private AppCompatTextView tv_game_watch_number;
    private RadioButton rb_mic_rg_switch, rb_speaker_switch;
    private boolean isAddVideo, istQuickVideo;
    private Adapter_Game_Room_VideoLists adapterGameRoomVideoList;
    private Adapter_Game_Room_RoleList adapterGameRoomRoleList;
    private List<PiaGameVideoResponse> videoResponseList = new ArrayList<>();
    private long personModelId;
    private boolean isOnlookers;
    private Entity_CurSubDrama curSubDrama;
    private Entity_JoinRoomBean joinRoomBean;
    private Network_PiaDramaDetail piaDramaDetail;
    private boolean sendMessage = true;
    private List<Entity_QuickWordList> response;

    @Override
    protected void initListener() {
        // Every view and adapter used below must already be assigned before this runs. A null one
        // throws on the first set call.
        LogManager.i("initListener");
        rb_mic_rg_switch.setOnClickListener(this);
        rb_speaker_switch.setOnClickListener(this);
        ll_game_inform_task.setOnClickListener(this);
        ll_game_inform.setOnClickListener(this);
        tv_game_watch_number.setOnClickListener(this);
        tv_game_Unlock.setOnClickListener(this);
        img_ExitRoom.setOnClickListener(this);
        img_game_more.setOnClickListener(this);
        img_script_send_message.setOnClickListener(this);
        ll_game_gift.setOnClickListener(this);
        adapterScriptRoomEmojiList.setSelectedListener(new Adapter_Script_Room_EmojiList.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int prePosition, int curPosition, Object obj) {
                // Position 0 sends the tapped quick word straight away. Position 1 opens the full
                // quick-word list built from the response field.
                if (curPosition == 0) {
                    Entity_QuickWordList quickWordList = (Entity_QuickWordList) obj;
                    if (quickWordList != null) {
                        LogManager.i("点击的位置" + quickWordList.getEmojiId());
                        // sendMessage gates quick-word sends. While it is false, the user only
                        // gets the wait toast and nothing is sent.
                        if (sendMessage) {
                            // joinRoomBean must be set by the time a quick word is tapped, because
                            // the room id is read from it here.
                            textAtMessage("", 1, quickWordList.getEmojiId(), quickWordList.getWord(), 0, joinRoomBean.getPiaRoomId());
                        } else {
                            ToastUtil.toastLongMessage("发的太快啦，请稍等");
                        }
                    }
                } else if (curPosition == 1) {
                    new Dialog_Mroe_EmojiList(Act_Script_GameStart.this, response, new Dialog_Mroe_EmojiList.OnItemCloseListener() {
                        @Override
                        public void selectAction(Entity_QuickWordList selectedAction) {
                            if (sendMessage) {
                                textAtMessage("", 1, selectedAction.getEmojiId(), selectedAction.getWord(), 0, joinRoomBean.getPiaRoomId());
                            } else {
                                ToastUtil.toastLongMessage("发的太快啦，请稍等");
                            }
                        }

                        @Override
                        public void disMiss() {
                        }
                    }).show();
                }
                return false;
            }
        });


        adapterGameRoomRoleList.setSelectedListener(new Adapter_Game_Room_RoleList.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int prePosition, long curPosition, Object obj, boolean isFocuse) {
                PiaDramaRoleListBean runingDataBackItems = (PiaDramaRoleListBean) obj;
                if (runingDataBackItems != null) {
                    // A role tap passes the role's user, room and room-user ids along with the
                    // tapped position to the user-record lookup.
                    network_findUserRecord(runingDataBackItems.getUserId(), joinRoomBean.getPiaRoomId(), runingDataBackItems.getRoleName(), runingDataBackItems.getPiaRoomUserId(), prePosition, 2);
                }
                return false;
            }
        });


        adapterGameRoomVideoList.setSelectedListener(new Adapter_Game_Room_VideoLists.OnItemFocusListener() {
            // This field belongs to the listener, so it keeps the last actionId parsed by a
            // quick-video edit across taps. It starts out empty.
            private String actionId = "";

            @Override
            public boolean onItemSelected(int prePosition, int curPosition, Object obj, List<PiaGameVideoResponse> runingDataBackItems, boolean isFocuse, boolean isShowSuperTask, String missionNotice, List<ImageModBean> imageModBeans, boolean quickVideo) {
                // curPosition picks the action. 0 plays the tapped video, 1 records a new one
                // behind the super-duet gate, 2 shows how to play, and 3 opens the edit/delete
                // menu.
                if (curPosition == 0) {
                    PiaGameVideoResponse pIngamevIdeo = (PiaGameVideoResponse) obj;
                    if (pIngamevIdeo != null) {
                        BaseIntent_CarryData data = new BaseIntent_CarryData();
                        data.setNetworkPiaDramaDetail(piaDramaDetail);
                        data.setPiaGameVideoResponse(pIngamevIdeo);
                        data.setPiaGameVideoResponseList(videoResponseList);
                        data.setCurSubDrama(curSubDrama);
                        data.setJoinRoomBean(joinRoomBean);
                        data.setPersonModelId(personModelId);
                        data.setPosition(prePosition);
                        data.setOnlookers(isOnlookers);
                        data.setSpeaker(rb_speaker_switch.isChecked());
                        data.setIsmMic(rb_mic_rg_switch.isChecked());
                        data.setAddVideo(isAddVideo);
                        data.setIstQuickVideo(quickVideo);
                        // Both player launches use request code 3333, so a result cannot tell them
                        // apart by code alone.
                        IntentData.startNewActivityForResult(Act_Script_GameStart.this, Act_Pia_Game_VideoList_Play.class, data, 3333);
                    }
                } else if (curPosition == 1) {
                    // The notice is shown only when both flags are false. If either one is true,
                    // the user goes on to recording.
                    if (!isFocuse && !isShowSuperTask) {
                        new ConfirmDialog(getContext(),
                                274,
                                "提示", "超级合拍仅对老用户开放，发布3条vlog即可解锁示", "取消", "知道了", new ConfirmDialog.ClickListenerInterface() {
                            @Override
                            public void doLeftJob() {

                            }

                            @Override
                            public void doRightJob() {

                            }
                        }
                        ).show();
                    } else {
                        List<Long> seenId = new ArrayList<>();
                        seenId.clear();
                        // Collects the ids of videos whose seen value is 0. Only the count is used
                        // afterwards.
                        for (int i = 0; i < videoResponseList.size(); i++) {
                            if (videoResponseList.get(i).getSeen() == 0) {
                                seenId.add(videoResponseList.get(i).getPiaGameVideoId());
                            }
                        }
                        // If any video is still unseen, the user is asked first. Otherwise
                        // recording starts directly.
                        if (seenId.size() > 0) {
                            new Dialog_Pia_Game_Unread(Act_Script_GameStart.this, 2).setSelectedCallback(
                                    new Dialog_Pia_Game_Unread.OnFunctionListener() {
                                        @Override
                                        public void onTrigger(int functionCode) {
                                            // Code 0 plays the first unseen video and code 2
                                            // starts a new recording. Any other code does nothing.
                                            switch (functionCode) {
                                                case 0:
                                                    if (videoResponseList != null && videoResponseList.size() > 0) {
                                                        BaseIntent_CarryData data = new BaseIntent_CarryData();
                                                        // The loop stops at the first video whose seen value
                                                        // is 0. That video's position, data and cover go to
                                                        // the player along with the whole list.
                                                        for (int i = 0; i < videoResponseList.size(); i++) {
                                                            if (videoResponseList.get(i).getSeen() != null && videoResponseList.get(i).getSeen() == 0) {
                                                                data.setPosition(i);
                                                                data.setPiaGameVideoResponse(videoResponseList.get(i));
                                                                data.setCover(videoResponseList.get(i).getCover());
                                                                break;
                                                            }
                                                        }
                                                        data.setCurSubDrama(curSubDrama);
                                                        data.setNetworkPiaDramaDetail(piaDramaDetail);
                                                        data.setPiaGameVideoResponseList(videoResponseList);
                                                        data.setJoinRoomBean(joinRoomBean);
                                                        data.setPersonModelId(personModelId);
                                                        data.setSpeaker(rb_speaker_switch.isChecked());
                                                        data.setIsmMic(rb_mic_rg_switch.isChecked());
                                                        data.setAddVideo(isAddVideo);
                                                        data.setIstQuickVideo(quickVideo);
                                                        IntentData.startNewActivityForResult(Act_Script_GameStart.this, Act_Pia_Game_VideoList_Play.class, data, 3333);
                                                    }
                                                    break;
                                                case 2:
                                                    network_editingVideo(true, 1, null, 0L);
                                                    break;
                                            }
                                        }
                                    }
                            ).show();
                        } else {
                            network_editingVideo(true, 1, null, 0L);
                        }
                    }
                } else if (curPosition == 2) {
                    showGameHowPlayDialog(missionNotice, imageModBeans);
                } else if (curPosition == 3) {
                    PiaGameVideoResponse pIngamevIdeo = (PiaGameVideoResponse) obj;
                    if (null != pIngamevIdeo) {
                        List<String> mListData = new ArrayList<>();
                        // These labels are matched by exact text in the click handler below, so
                        // both places must change together.
                        mListData.add("编辑");
                        mListData.add("删除");
                        Dialog_BottomSelection dialog_bottomSelection = new Dialog_BottomSelection(getContext(), mListData, null);
                        if (dialog_bottomSelection.isShowing()) {
                            dialog_bottomSelection.dismiss();
                        }
                        dialog_bottomSelection.show();
                        dialog_bottomSelection.setSelectedItemClick(data -> {
                            if (data != null) {
                                String data1 = (String) data;
                                if (StringUtil.isNotBlank(data1)) {
                                    if ("编辑".equals(data1)) {
                                        // An entry with a blank video URL is edited through
                                        // network_Quickediting. Entries that have a video take the
                                        // quick-video path or the normal one depending on
                                        // getQuickVideo.
                                        if (StringUtil.isBlank(pIngamevIdeo.getVideoUrl())) {
                                            network_Quickediting(1, actionId, pIngamevIdeo.getWord(), pIngamevIdeo.getPiaGameVideoId(), pIngamevIdeo.getPiaSubDramaId());
                                        } else {
                                            if (pIngamevIdeo.getQuickVideo() == 1) {
                                                try {
                                                    // If the script content lacks actionId, getString
                                                    // throws. actionId then keeps its previous value,
                                                    // and the edit request below still goes out.
                                                    JSONObject jsonObject = new JSONObject(pIngamevIdeo.getScriptContent());
                                                    actionId = jsonObject.getString("actionId");
                                                    LogManager.i("actionId== " + actionId);
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                network_QuickeditingVideo(1, actionId, pIngamevIdeo.getWord(), pIngamevIdeo.getPiaGameVideoId(), pIngamevIdeo.getPiaSubDramaId());
                                            } else {
                                                // Mode 2 edits the existing video and passes its own
                                                // video and sub-drama ids. A new recording uses mode
                                                // 1 with null and 0.
                                                network_editingVideo(true, 2, pIngamevIdeo.getPiaGameVideoId(), pIngamevIdeo.getPiaSubDramaId());
                                            }
                                        }
                                    } else if ("删除".equals(data1)) {
                                        // Deletion follows the same URL test as editing. Entries
                                        // with a video go to network_delVideo, and those without
                                        // go to network_piaDelAside.
                                        if (StringUtil.isNotBlank(pIngamevIdeo.getVideoUrl())) {
                                            network_delVideo(pIngamevIdeo.getPiaGameVideoId(), pIngamevIdeo.getUserId());
                                        } else {
                                            network_piaDelAside(pIngamevIdeo.getPiaGameVideoId(), pIngamevIdeo.getUserId());
                                        }
                                    }
                                    // The menu closes only after a non-blank label has been
                                    // handled.
                                    dialog_bottomSelection.dismiss();
                                }
                            }
                        });
                        dialog_bottomSelection.setCancelClick(() -> dialog_bottomSelection.dismiss());
                    }
                }
                return false;
            }

            @Override
            public boolean onAddItemSelected(int prePosition, int curPosition, Object obj, List<PiaGameVideoResponse> runingDataBackItems, boolean isFocuse, String MissionNotice, List<ImageModBean> isSuperScript, boolean isQuickVideo) {
                // The add tile does nothing unless isFocuse is true. Quick videos start with an
                // empty action id and word and zero ids.
                if (isFocuse) {
                    if (isQuickVideo) {
                        network_QuickeditingVideo(1, "", "", 0, 0);
                    } else {
                        network_editingVideo(true, 1, null, 0L);
                    }
                }
                return false;
            }
        });
    }

    private void showGameHowPlayDialog(String missionNotice, List<ImageModBean> imageModBeans) {
        // With a blank notice no dialog opens, so the tap has no effect. The dialog's callback
        // ignores every function code.
        if (StringUtil.isNotBlank(missionNotice)) {
            Dialog_Pia_Game_How_Play dialog_bottomSelection = new Dialog_Pia_Game_How_Play(this, missionNotice, imageModBeans);
            dialog_bottomSelection.setSelectedCallback(new Dialog_Pia_Game_How_Play.OnFunctionListener() {
                @Override
                public void onTrigger(int functionCode) {
                }
            });
            dialog_bottomSelection.show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is swallowed on its first press.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            return false;
        }
        // Only repeats of a held back key, along with all other keys, reach the base handling.
        return super.onKeyDown(keyCode, event);
    }

}
