package com.calnonor.app.ui.piascript.activity.gamestart.activity;

import android.os.Vibrator;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_CurSubDrama;
import com.calnonor.app.datamodel.Entity_JoinRoomBean;
import com.calnonor.app.datamodel.Entity_QuickWordList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Network_PiaDramaDetail;
import com.calnonor.app.datamodel.PiaGameVideoResponse;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectCurSubDrama;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.piascript.activity.gamestart.adapter.Adapter_Game_Room_VideoLists;
import com.calnonor.app.ui.piascript.activity.gamestart.adapter.Adapter_Game_Unlock_RoleList;
import com.calnonor.app.ui.piascript.event.Pia_Refresh_Video;
import com.calnonor.app.ui.piascript.utils.NumberActionId;
import com.calnonor.app.utils.StringUtil;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen for a running script game room. It keeps the room's current sub-drama and the video list
 * built from it, and drives the unlock button, the task markers and the role list from that state.
 */
public class Act_Script_GameStart extends Base_Activity implements View.OnClickListener  {

    private Entity_User loginUser;

    private Entity_JoinRoomBean joinRoomBean;
    private Network_PiaDramaDetail piaDramaDetail;
    private Entity_CurSubDrama curSubDrama;
    /**
     * Starts as an empty list, but the refresh code still checks for null before clearing it. Each
     * refresh clears and refills this same list instance rather than making a new one.
     */
    private List<PiaGameVideoResponse> videoResponseList = new ArrayList<>();

    private RecyclerView rec_game_video_List;
    private Adapter_Game_Room_VideoLists adapterGameRoomVideoList;
    private Adapter_Game_Unlock_RoleList adapterGameUnlockRoleList;

    /**
     * Read only when isFirstRoom and isOnlookers are both true. In that case a true value marks
     * the home video entry as seen = 0, which the onlooker scroll logic treats as the first unseen
     * item.
     */
    private boolean isSeen;
    private Vibrator mVibrator;
    /**
     * Compared with "add" when the refresh id is 104, so it must not be null when that id arrives.
     */
    private String edit;
    private RelativeLayout tv_game_Unlock;
    private AppCompatImageView img_unlock;
    private AppCompatTextView tv_task_unread;
    private AppCompatImageView img_home_task_Completed;
    private RelativeLayout rl_unlock_list;
    private AppCompatTextView tv_unlock_content;
    private boolean istQuickVideo;
    private boolean isAddVideo;
    private List<Entity_QuickWordList> response;

    /**
     * Reset to 0 on every successful sub-drama load.
     */
    private int isShowTask = 0;
    private boolean isOnlookers;
    private boolean isFirstRoom;

    /**
     * Chooses which sound plays for refresh id 109.
     */
    private boolean startMic;

    /**
     * Loads the room's current sub-drama and refreshes the video list, the unlock button,
     * the task markers and the role list from it.
     */
    private void network_selectCurSubDrama(boolean isResponse, PiaGameVideoResponse videoResponse, int HomeRoom, boolean isAnimation, boolean isVideo, int id) {
        // HomeRoom selects the branch. 6 rebuilds and broadcasts the video list. 7 shows mission
        // notices. 5 skips the whole UI refresh. 4 and 7 apply the unlocked layout. 2 applies it
        // only when isResponse is true. isVideo only changes where an onlooker's list scrolls.
        // When id > 0, the list is rebuilt and broadcast again and a sound picked by id is played.
        Network_SelectCurSubDrama selectCurSubDrama = new Network_SelectCurSubDrama();
        // The room id is only set when a room is joined and its id is positive. Otherwise the
        // request goes out with the field left unset.
        if (joinRoomBean != null) {
            if (joinRoomBean.getPiaRoomId() > 0) {
                selectCurSubDrama.setPiaRoomId(joinRoomBean.getPiaRoomId());
            }
        }
        // Failure and timeout callbacks are empty. When a request fails, every view keeps its
        // previous state and nothing retries.
        RequestManager.getInstance().requestComDataByGet(getContext(), selectCurSubDrama,
                Entity_CurSubDrama.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel serverResponseModel, Object responseModel, String actionId) {
                        // A null result ends the callback with nothing changed. That includes
                        // dramaRoleList, which runs only for a non-null sub-drama.
                        curSubDrama = (Entity_CurSubDrama) responseModel;


                        if (curSubDrama != null) {
                            if (isAnimation) {
                                // The admission dialog is requested before any list or button is
                                // touched. That order holds whatever the HomeRoom value.
                                showGameAdmissionDialog(true, 1);

                            }

                            isShowTask = 0;
                            // The home entry built from the drama detail always comes first, with
                            // seen = 1. The sub-drama's videos follow in server order. For
                            // example, three game videos give a list of four.
                            if (HomeRoom == 6) {
                                if (videoResponseList == null) {
                                    videoResponseList = new ArrayList<>();
                                } else {
                                    videoResponseList.clear();
                                }
                                PiaGameVideoResponse videoResponse = new PiaGameVideoResponse();
                                videoResponse.setCover(piaDramaDetail.getCover());
                                videoResponse.setVideoUrl(piaDramaDetail.getOpenVideo());
                                videoResponse.setPiaGameVideoId(null);
                                videoResponse.setHome(true);
                                videoResponse.setSeen(1);
                                videoResponseList.add(videoResponse);
                                // getGameVideoList() must be non-null here. An empty list leaves
                                // just the home entry.
                                if (curSubDrama.getGameVideoList().size() > 0) {
                                    videoResponseList.addAll(curSubDrama.getGameVideoList());
                                }


                                rec_game_video_List.scrollToPosition(videoResponseList.size());
                                Pia_Refresh_Video scriptList = new Pia_Refresh_Video();
                                scriptList.setPiaGameVideoResponses(videoResponseList);
                                // This branch hands the list to subscribers through the event bus
                                // and does not call adapter.setData.
                                EventBus.getDefault().post(scriptList);
                            }
                            // A dialog opens for every sub-drama role entry that matches a role
                            // the logged-in user holds. A user holding two matching roles gets two
                            // dialogs, and none of them stops the code below.
                            if (HomeRoom == 7) {


                                for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                    if (curSubDrama.getGameSubDramaRoleList() != null && curSubDrama.getGameSubDramaRoleList().size() > 0) {
                                        for (int j = 0; j < curSubDrama.getGameSubDramaRoleList().size(); j++) {
                                            // Role ids here are compared with equals. Elsewhere in
                                            // this method they are compared with ==.
                                            if (curSubDrama.getGameSubDramaRoleList().get(j).getRoleId().equals(
                                                    piaDramaDetail.getPiaDramaRoleList().get(i).getRoleId()
                                            ) && piaDramaDetail.getPiaDramaRoleList().get(i).getUserId() == loginUser.getUserId()) {
                                                showGame_plot_updateDialog(curSubDrama.getGameSubDramaRoleList().get(j).getMissionNotice(),
                                                        curSubDrama.getCover(), 2);

                                            }
                                        }
                                    }
                                }
                            }


                            if (curSubDrama != null) {
                                // With HomeRoom 5, everything up to the id block is skipped:
                                // label, music, list, unlock layout and task markers. The id
                                // handling and dramaRoleList still run.
                                if (HomeRoom != 5) {

                                    // A blank key-button name falls back to the fixed default
                                    // label.
                                    if (StringUtil.isNotBlank(curSubDrama.getKeyButtonName())) {
                                        tv_unlock_content.setText(curSubDrama.getKeyButtonName());

                                    } else {
                                        tv_unlock_content.setText("\u63a8\u5267\u60c5");
                                    }


                                    LogManager.i("\u5f53\u524d\u5b50\u5267\u60c5" + curSubDrama.getBgmUrl());
                                    // Music is fetched only for a non-blank URL. The target file
                                    // path is the same for every sub-drama.
                                    if (StringUtil.isNotBlank(curSubDrama.getBgmUrl())) {
                                        downloadBgm(curSubDrama.getBgmUrl(), "/storage/emulated/0/Android/data/com.tencent.mm/MicroMsg/Download/vcoser.mp3");
                                    }


                                    // Rebuilt from scratch on each refresh, so videos left from an
                                    // earlier sub-drama never stay in the list.
                                    if (videoResponseList == null) {
                                        videoResponseList = new ArrayList<>();
                                    } else {
                                        videoResponseList.clear();
                                    }
                                    PiaGameVideoResponse videoResponse = new PiaGameVideoResponse();
                                    videoResponse.setCover(piaDramaDetail.getCover());
                                    videoResponse.setVideoUrl(piaDramaDetail.getOpenVideo());
                                    videoResponse.setPiaGameVideoId(null);
                                    videoResponse.setHome(true);
                                    // Only a first-room onlooker can get seen = 0 on the home
                                    // entry, and only when isSeen is true. Everyone else gets 1.
                                    if (isFirstRoom && isOnlookers) {
                                        if (isSeen) {
                                            videoResponse.setSeen(0);
                                        } else {
                                            videoResponse.setSeen(1);
                                        }
                                    } else {
                                        videoResponse.setSeen(1);
                                    }
                                    videoResponseList.add(videoResponse);
                                    if (curSubDrama.getGameVideoList().size() > 0) {
                                        videoResponseList.addAll(curSubDrama.getGameVideoList());
                                    }

                                    // The adapter gets the list together with the sub-drama, role
                                    // list and viewer flags. This is the only place here that
                                    // pushes the rebuilt list to the adapter directly.
                                    adapterGameRoomVideoList.setData(videoResponseList, piaDramaDetail, curSubDrama.getGameSubDramaRoleList(), curSubDrama, isOnlookers, isAddVideo, istQuickVideo, isFirstRoom);


                                    // Onlookers returning to the home room jump to the first unseen video
                                    if (!isVideo || !isOnlookers) {
                                        rec_game_video_List.scrollToPosition(videoResponseList.size());
                                    } else {
                                        // Entries with a null seen value are skipped. If no entry
                                        // has seen = 0, the list does not scroll at all.
                                        for (int i = 0; i < videoResponseList.size(); i++) {
                                            if (videoResponseList.get(i).getSeen() != null) {
                                                if (videoResponseList.get(i).getSeen() == 0) {
                                                    rec_game_video_List.scrollToPosition(i);
                                                    break;

                                                }
                                            }
                                        }
                                    }


                                    // For HomeRoom 4 or 7 on an unlocked sub-drama, this first
                                    // switches to the "unlocked" layout: button hidden and
                                    // disabled, role avatar strip shown. The branches below may
                                    // then turn the button back on for the user who may push the
                                    // plot.
                                    if ((HomeRoom == 4 || HomeRoom == 7) && curSubDrama.getIsUnlock() == 1) {
                                        img_unlock.setVisibility(View.GONE);
                                        tv_game_Unlock.setEnabled(false);
                                        tv_unlock_content.setAlpha(0.0f);
                                        rl_unlock_list.setVisibility(View.VISIBLE);
                                        tv_game_Unlock.setVisibility(View.GONE);


                                        // Holds avatar URLs of image type 30, in push-list order.
                                        // A role id repeated in the push list adds its images
                                        // twice.
                                        List<String> list = new ArrayList<>();
                                        list.clear();
                                        if (curSubDrama.getPushRoleIdList() != null && curSubDrama.getPushRoleIdList().size() > 0) {
                                            for (int i = 0; i < curSubDrama.getPushRoleIdList().size(); i++) {
                                                for (int j = 0; j < piaDramaDetail.getPiaDramaRoleList().size(); j++) {
                                                    // Push role ids arrive as strings. A non-numeric id
                                                    // makes Long.parseLong throw, which aborts the rest
                                                    // of this callback.
                                                    if (piaDramaDetail.getPiaDramaRoleList().get(j).getRoleId() == Long.parseLong(curSubDrama.getPushRoleIdList().get(i))) {
                                                        for (int k = 0; k < piaDramaDetail.getPiaDramaRoleList().get(j).getImageModList().size(); k++) {


                                                            if (piaDramaDetail.getPiaDramaRoleList().get(j).getImageModList().get(k).getImageType() == 30) {
                                                                list.add(piaDramaDetail.getPiaDramaRoleList().get(j).getImageModList().get(k).getImageUrl());
                                                            }


                                                        }

                                                    }
                                                }
                                            }
                                        } else {


                                            // With no push list, the avatars come from every role
                                            // whose user id equals joinRoomBean's user id.
                                            for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                                if (piaDramaDetail.getPiaDramaRoleList().get(i).getUserId() == joinRoomBean.getUserId()) {
                                                    for (int k = 0; k < piaDramaDetail.getPiaDramaRoleList().get(i).getImageModList().size(); k++) {
                                                        if (piaDramaDetail.getPiaDramaRoleList().get(i).getImageModList().get(k).getImageType() == 30) {
                                                            list.add(piaDramaDetail.getPiaDramaRoleList().get(i).getImageModList().get(k).getImageUrl());
                                                        }


                                                    }
                                                }
                                            }
                                        }


                                        adapterGameUnlockRoleList.setData(list);
                                        // Controller type 0 with route type 2 re-enables the
                                        // button for any non-onlooker. In every other case, the
                                        // user must hold a pushed role. With no push list, the
                                        // user must instead hold a role whose user id also equals
                                        // joinRoomBean's user id.
                                        if (curSubDrama.getPusherRoleControllerType() == 0) {

                                            if (curSubDrama.getRouteType() == 2) {
                                                if (!isOnlookers) {
                                                    img_unlock.setVisibility(View.GONE);
                                                    tv_game_Unlock.setEnabled(true);
                                                    tv_unlock_content.setAlpha(1.0f);
                                                    rl_unlock_list.setVisibility(View.GONE);
                                                    tv_game_Unlock.setVisibility(View.VISIBLE);
                                                    tv_game_Unlock.setBackgroundResource(R.drawable.room_btn_lock);
                                                    // When the sub-drama is marked over, the button
                                                    // label is replaced by the fixed end text. Otherwise
                                                    // the label set earlier stays.
                                                    if (curSubDrama.getIsOver() == 1) {
                                                        tv_unlock_content.setText("\u7ed3\u675f\u5267\u60c5");

                                                    }

                                                    // Runs after the button is visible and enabled
                                                    // again. It runs once per matching role, so a user
                                                    // holding several pushed roles triggers it several
                                                    // times.
                                                    admissionFormRight(tv_game_Unlock);
                                                }
                                            } else if (curSubDrama.getPushRoleIdList() != null && curSubDrama.getPushRoleIdList().size() > 0) {

                                                if (curSubDrama.getIsUnlock() == 1 && piaDramaDetail.getPiaDramaRoleList() != null && piaDramaDetail.getPiaDramaRoleList().size() > 0) {
                                                    for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                                        if (piaDramaDetail.getPiaDramaRoleList().get(i).getUserId() == loginUser.getUserId()) {
                                                            for (int j = 0; j < curSubDrama.getPushRoleIdList().size(); j++) {
                                                                if (piaDramaDetail.getPiaDramaRoleList().get(i).getRoleId() == Long.parseLong(curSubDrama.getPushRoleIdList().get(j))) {
                                                                    if (!isOnlookers) {
                                                                        img_unlock.setVisibility(View.GONE);
                                                                        tv_game_Unlock.setEnabled(true);
                                                                        tv_unlock_content.setAlpha(1.0f);
                                                                        rl_unlock_list.setVisibility(View.GONE);
                                                                        tv_game_Unlock.setVisibility(View.VISIBLE);
                                                                        tv_game_Unlock.setBackgroundResource(R.drawable.room_btn_lock);
                                                                        if (curSubDrama.getIsOver() == 1) {
                                                                            tv_unlock_content.setText("\u7ed3\u675f\u5267\u60c5");

                                                                        }

                                                                        admissionFormRight(tv_game_Unlock);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }

                                            } else {
                                                for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                                    if (piaDramaDetail.getPiaDramaRoleList().get(i).getUserId() == joinRoomBean.getUserId()
                                                            && loginUser.getUserId() == piaDramaDetail.getPiaDramaRoleList().get(i).getUserId()
                                                    ) {
                                                        if (!isOnlookers) {
                                                            img_unlock.setVisibility(View.GONE);
                                                            tv_game_Unlock.setEnabled(true);
                                                            tv_unlock_content.setAlpha(1.0f);
                                                            rl_unlock_list.setVisibility(View.GONE);
                                                            tv_game_Unlock.setVisibility(View.VISIBLE);
                                                            tv_game_Unlock.setBackgroundResource(R.drawable.room_btn_lock);
                                                            if (curSubDrama.getIsOver() == 1) {
                                                                tv_unlock_content.setText("\u7ed3\u675f\u5267\u60c5");

                                                            }

                                                            admissionFormRight(tv_game_Unlock);
                                                        }
                                                    }
                                                }

                                            }
                                        } else {
                                            // A non-zero controller type uses the same role checks
                                            // as above, without the route-type shortcut.
                                            if (curSubDrama.getPushRoleIdList() != null && curSubDrama.getPushRoleIdList().size() > 0) {
                                                if (curSubDrama.getIsUnlock() == 1 && piaDramaDetail.getPiaDramaRoleList() != null && piaDramaDetail.getPiaDramaRoleList().size() > 0) {
                                                    for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                                        for (int j = 0; j < curSubDrama.getPushRoleIdList().size(); j++) {
                                                            if (piaDramaDetail.getPiaDramaRoleList().get(i).getRoleId() == Long.parseLong(curSubDrama.getPushRoleIdList().get(j))) {
                                                                if (piaDramaDetail.getPiaDramaRoleList().get(i).getUserId() == loginUser.getUserId()) {
                                                                    if (!isOnlookers) {
                                                                        img_unlock.setVisibility(View.GONE);
                                                                        tv_game_Unlock.setEnabled(true);
                                                                        tv_unlock_content.setAlpha(1.0f);
                                                                        rl_unlock_list.setVisibility(View.GONE);
                                                                        tv_game_Unlock.setVisibility(View.VISIBLE);
                                                                        tv_game_Unlock.setBackgroundResource(R.drawable.room_btn_lock);
                                                                        if (curSubDrama.getIsOver() == 1) {
                                                                            tv_unlock_content.setText("\u7ed3\u675f\u5267\u60c5");

                                                                        }
                                                                        admissionFormRight(tv_game_Unlock);

                                                                    }
                                                                }
                                                            }
                                                        }

                                                    }
                                                }
                                            } else {
                                                for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                                    if (piaDramaDetail.getPiaDramaRoleList().get(i).getUserId() == joinRoomBean.getUserId()
                                                            && loginUser.getUserId() == piaDramaDetail.getPiaDramaRoleList().get(i).getUserId()
                                                    ) {
                                                        if (!isOnlookers) {
                                                            img_unlock.setVisibility(View.GONE);
                                                            tv_game_Unlock.setEnabled(true);
                                                            tv_unlock_content.setAlpha(1.0f);
                                                            rl_unlock_list.setVisibility(View.GONE);
                                                            tv_game_Unlock.setVisibility(View.VISIBLE);
                                                            tv_game_Unlock.setBackgroundResource(R.drawable.room_btn_lock);
                                                            if (curSubDrama.getIsOver() == 1) {
                                                                tv_unlock_content.setText("\u7ed3\u675f\u5267\u60c5");

                                                            }

                                                            admissionFormRight(tv_game_Unlock);
                                                        }
                                                    }
                                                }

                                            }

                                        }
                                    }
                                    // With a null single-set flag, the task markers are left
                                    // untouched. With 1, the per-role unlock list is used. Any
                                    // other value uses the single unlock record.
                                    if (curSubDrama.getIsSingleSet() != null) {
                                        if (curSubDrama.getIsSingleSet() == 1) {
                                            if (curSubDrama.getUnlockList() != null && curSubDrama.getUnlockList().size() > 0) {
                                                for (int j = 0; j < curSubDrama.getUnlockList().size(); j++) {
                                                    for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                                        if (piaDramaDetail.getPiaDramaRoleList().get(i).getRoleId() == curSubDrama.getUnlockList().get(j).getRoleId()
                                                                &&
                                                                piaDramaDetail.getPiaDramaRoleList().get(i).getUserId() == loginUser.getUserId()) {
                                                            // The markers are only ever switched on here, apart
                                                            // from hiding "unread" once a task is finished. A
                                                            // marker shown by an earlier refresh stays visible
                                                            // even if this sub-drama no longer matches.
                                                            tv_task_unread.setVisibility(View.VISIBLE);
                                                            if (curSubDrama.getUnlockList().get(j).getFinish() == 1) {
                                                                img_home_task_Completed.setVisibility(View.VISIBLE);
                                                                tv_task_unread.setVisibility(View.GONE);

                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            if (curSubDrama.getGameSingleUnlock() != null) {

                                                for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                                    // getRoleIdList() must be non-null whenever a single
                                                    // unlock record is present.
                                                    for (int j = 0; j < curSubDrama.getGameSingleUnlock().getRoleIdList().size(); j++) {
                                                        if (piaDramaDetail.getPiaDramaRoleList().get(i).getRoleId() == curSubDrama.getGameSingleUnlock().getRoleIdList().get(j)
                                                                &&
                                                                piaDramaDetail.getPiaDramaRoleList().get(i).getUserId() == loginUser.getUserId()) {
                                                            tv_task_unread.setVisibility(View.VISIBLE);
                                                            if (curSubDrama.getGameSingleUnlock().getFinish() == 1) {
                                                                img_home_task_Completed.setVisibility(View.VISIBLE);
                                                                tv_task_unread.setVisibility(View.GONE);

                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }


                                    // HomeRoom 2 gets the unlocked-layout handling only when the
                                    // caller passes isResponse. HomeRoom 4 and 7 get it on every
                                    // refresh.
                                    if (isResponse) {

                                        // Same rules as the HomeRoom 4/7 block above: avatar strip
                                        // first, then the button is re-enabled for the eligible
                                        // user. The two blocks have to be changed together.
                                        if (HomeRoom == 2 && curSubDrama.getIsUnlock() == 1) {
                                            img_unlock.setVisibility(View.GONE);
                                            tv_game_Unlock.setEnabled(false);
                                            tv_unlock_content.setAlpha(0.0f);
                                            rl_unlock_list.setVisibility(View.VISIBLE);
                                            tv_game_Unlock.setVisibility(View.GONE);


                                            List<String> list = new ArrayList<>();
                                            list.clear();
                                            if (curSubDrama.getPushRoleIdList() != null && curSubDrama.getPushRoleIdList().size() > 0) {
                                                for (int i = 0; i < curSubDrama.getPushRoleIdList().size(); i++) {
                                                    for (int j = 0; j < piaDramaDetail.getPiaDramaRoleList().size(); j++) {
                                                        if (piaDramaDetail.getPiaDramaRoleList().get(j).getRoleId() == Long.parseLong(curSubDrama.getPushRoleIdList().get(i))) {
                                                            for (int k = 0; k < piaDramaDetail.getPiaDramaRoleList().get(j).getImageModList().size(); k++) {
                                                                if (piaDramaDetail.getPiaDramaRoleList().get(j).getImageModList().get(k).getImageType() == 30) {
                                                                    list.add(piaDramaDetail.getPiaDramaRoleList().get(j).getImageModList().get(k).getImageUrl());
                                                                }


                                                            }
                                                        }
                                                    }
                                                }
                                            } else {


                                                for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                                    if (piaDramaDetail.getPiaDramaRoleList().get(i).getUserId() == joinRoomBean.getUserId()) {
                                                        for (int k = 0; k < piaDramaDetail.getPiaDramaRoleList().get(i).getImageModList().size(); k++) {
                                                            if (piaDramaDetail.getPiaDramaRoleList().get(i).getImageModList().get(k).getImageType() == 30) {
                                                                list.add(piaDramaDetail.getPiaDramaRoleList().get(i).getImageModList().get(k).getImageUrl());
                                                            }


                                                        }
                                                    }
                                                }
                                            }


                                            adapterGameUnlockRoleList.setData(list);

                                            if (curSubDrama.getPusherRoleControllerType() == 0) {

                                                if (curSubDrama.getRouteType() == 2) {
                                                    if (!isOnlookers) {
                                                        img_unlock.setVisibility(View.GONE);
                                                        tv_game_Unlock.setEnabled(true);
                                                        tv_unlock_content.setAlpha(1.0f);
                                                        rl_unlock_list.setVisibility(View.GONE);
                                                        tv_game_Unlock.setVisibility(View.VISIBLE);
                                                        tv_game_Unlock.setBackgroundResource(R.drawable.room_btn_lock);
                                                        if (curSubDrama.getIsOver() == 1) {
                                                            tv_unlock_content.setText("\u7ed3\u675f\u5267\u60c5");

                                                        }
                                                        admissionFormRight(tv_game_Unlock);
                                                    }
                                                } else if (curSubDrama.getPushRoleIdList() != null && curSubDrama.getPushRoleIdList().size() > 0) {

                                                    if (curSubDrama.getIsUnlock() == 1 && piaDramaDetail.getPiaDramaRoleList() != null && piaDramaDetail.getPiaDramaRoleList().size() > 0) {
                                                        for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                                            if (piaDramaDetail.getPiaDramaRoleList().get(i).getUserId() == loginUser.getUserId()) {
                                                                for (int j = 0; j < curSubDrama.getPushRoleIdList().size(); j++) {
                                                                    if (piaDramaDetail.getPiaDramaRoleList().get(i).getRoleId() == Long.parseLong(curSubDrama.getPushRoleIdList().get(j))) {
                                                                        if (!isOnlookers) {
                                                                            img_unlock.setVisibility(View.GONE);
                                                                            tv_game_Unlock.setEnabled(true);
                                                                            tv_unlock_content.setAlpha(1.0f);
                                                                            rl_unlock_list.setVisibility(View.GONE);
                                                                            tv_game_Unlock.setVisibility(View.VISIBLE);
                                                                            tv_game_Unlock.setBackgroundResource(R.drawable.room_btn_lock);
                                                                            if (curSubDrama.getIsOver() == 1) {
                                                                                tv_unlock_content.setText("\u7ed3\u675f\u5267\u60c5");

                                                                            }
                                                                            admissionFormRight(tv_game_Unlock);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }

                                                } else {
                                                    for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                                        if (piaDramaDetail.getPiaDramaRoleList().get(i).getUserId() == joinRoomBean.getUserId()
                                                                && loginUser.getUserId() == piaDramaDetail.getPiaDramaRoleList().get(i).getUserId()
                                                        ) {
                                                            if (!isOnlookers) {
                                                                img_unlock.setVisibility(View.GONE);
                                                                tv_game_Unlock.setEnabled(true);
                                                                tv_unlock_content.setAlpha(1.0f);
                                                                rl_unlock_list.setVisibility(View.GONE);
                                                                tv_game_Unlock.setVisibility(View.VISIBLE);
                                                                tv_game_Unlock.setBackgroundResource(R.drawable.room_btn_lock);
                                                                if (curSubDrama.getIsOver() == 1) {
                                                                    tv_unlock_content.setText("\u7ed3\u675f\u5267\u60c5");

                                                                }


                                                                admissionFormRight(tv_game_Unlock);
                                                            }

                                                        }
                                                    }

                                                }
                                            } else {
                                                if (curSubDrama.getPushRoleIdList() != null && curSubDrama.getPushRoleIdList().size() > 0) {
                                                    if (curSubDrama.getIsUnlock() == 1 && piaDramaDetail.getPiaDramaRoleList() != null && piaDramaDetail.getPiaDramaRoleList().size() > 0) {
                                                        for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                                            for (int j = 0; j < curSubDrama.getPushRoleIdList().size(); j++) {
                                                                if (piaDramaDetail.getPiaDramaRoleList().get(i).getRoleId() == Long.parseLong(curSubDrama.getPushRoleIdList().get(j))) {
                                                                    if (piaDramaDetail.getPiaDramaRoleList().get(i).getUserId() == loginUser.getUserId()) {
                                                                        if (!isOnlookers) {
                                                                            img_unlock.setVisibility(View.GONE);
                                                                            tv_game_Unlock.setEnabled(true);
                                                                            tv_unlock_content.setAlpha(1.0f);
                                                                            rl_unlock_list.setVisibility(View.GONE);
                                                                            tv_game_Unlock.setVisibility(View.VISIBLE);
                                                                            tv_game_Unlock.setBackgroundResource(R.drawable.room_btn_lock);
                                                                            if (curSubDrama.getIsOver() == 1) {
                                                                                tv_unlock_content.setText("\u7ed3\u675f\u5267\u60c5");

                                                                            }
                                                                            admissionFormRight(tv_game_Unlock);

                                                                        }
                                                                    }
                                                                }
                                                            }

                                                        }
                                                    }
                                                } else {
                                                    for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                                        if (piaDramaDetail.getPiaDramaRoleList().get(i).getUserId() == joinRoomBean.getUserId()
                                                                && loginUser.getUserId() == piaDramaDetail.getPiaDramaRoleList().get(i).getUserId()
                                                        ) {
                                                            if (!isOnlookers) {
                                                                img_unlock.setVisibility(View.GONE);
                                                                tv_game_Unlock.setEnabled(true);
                                                                tv_unlock_content.setAlpha(1.0f);
                                                                rl_unlock_list.setVisibility(View.GONE);
                                                                tv_game_Unlock.setVisibility(View.VISIBLE);
                                                                tv_game_Unlock.setBackgroundResource(R.drawable.room_btn_lock);
                                                                if (curSubDrama.getIsOver() == 1) {
                                                                    tv_unlock_content.setText("\u7ed3\u675f\u5267\u60c5");

                                                                }

                                                                admissionFormRight(tv_game_Unlock);
                                                            }
                                                        }
                                                    }

                                                }

                                            }
                                        }
                                    }
                                }

                            }

                            // Runs after the full refresh for any positive id, including HomeRoom
                            // 5. The list is rebuilt with seen = 1 on the home entry, which
                            // overrides the onlooker seen value chosen earlier, and then broadcast
                            // again.
                            if (id > 0) {
                                if (videoResponseList == null) {
                                    videoResponseList = new ArrayList<>();
                                } else {
                                    videoResponseList.clear();
                                }
                                PiaGameVideoResponse videoResponse = new PiaGameVideoResponse();
                                videoResponse.setCover(piaDramaDetail.getCover());
                                videoResponse.setVideoUrl(piaDramaDetail.getOpenVideo());
                                videoResponse.setPiaGameVideoId(null);
                                videoResponse.setHome(true);
                                videoResponse.setSeen(1);
                                videoResponseList.add(videoResponse);
                                // As above, getGameVideoList() must be non-null.
                                if (curSubDrama.getGameVideoList().size() > 0) {
                                    videoResponseList.addAll(curSubDrama.getGameVideoList());
                                }


                                rec_game_video_List.scrollToPosition(videoResponseList.size());
                                Pia_Refresh_Video scriptList = new Pia_Refresh_Video();
                                scriptList.setPiaGameVideoResponses(videoResponseList);
                                EventBus.getDefault().post(scriptList);

                                // Only ids 111, 106, 108, 109 and 104 play a sound. Any other
                                // positive id still rebuilds and broadcasts the list, silently.
                                if (id == 111) {
                                    NumberActionId.PlayMusic(Act_Script_GameStart.this, R.raw.unlock);
                                    // The pattern alternates off and on times starting with a
                                    // delay: wait 100 ms, buzz 100 ms, pause 100 ms, buzz 100 ms.
                                    // That is two pulses over 400 ms, and repeat index -1 plays it
                                    // once. mVibrator must already be set.
                                    mVibrator.vibrate(new long[]{100, 100, 100, 100}, -1);
                                } else if (id == 106) {
                                    NumberActionId.PlayMusic(Act_Script_GameStart.this, R.raw.new_sub);

                                } else if (id == 108) {
                                    NumberActionId.PlayMusic(Act_Script_GameStart.this, R.raw.new_video);
                                } else if (id == 109) {
                                    if (startMic) {
                                        NumberActionId.PlayMusic(Act_Script_GameStart.this, R.raw.send);
                                    } else {
                                        NumberActionId.PlayMusic(Act_Script_GameStart.this, R.raw.new_video);
                                    }
                                } else if (id == 104) {
                                    // edit must be non-null when id is 104. Any value other than
                                    // "add" plays nothing.
                                    if (edit.equals("add")) {
                                        NumberActionId.PlayMusic(Act_Script_GameStart.this, R.raw.new_video);
                                    }
                                }
                            }


                            // Runs for every non-null sub-drama, after all other updates.
                            // joinRoomBean is used here without the null check applied when the
                            // request was built.
                            dramaRoleList(piaDramaDetail, joinRoomBean.getPiaRoomUserList(), curSubDrama);
                        }

                    }

                    @Override
                    public void onFailure(Response_JsonModel serverResponseModel, Object responseModel, String actionId) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, false, true);

    }

}
