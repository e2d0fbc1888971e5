package com.calnonor.app.ui.modelling.activity;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.calnonor.app.datamodel.AvatarLiveRoomPlayerResponse;
import com.calnonor.app.datamodel.Entity_CreateModellingLiveRoom;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.ModellingLiveRoomVideoResponse;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingEditingVideo;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingModifyAside;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.modelling.adapter.Adapter_Modelling_Live_Room_RoleList;
import com.calnonor.app.ui.modelling.adapter.Adapter_Modelling_Live_Room_Video_Ui_Lists;
import com.calnonor.app.ui.modelling.dialog.Dialog_ModellingLiveQuickEdit_AddNarrator;
import com.calnonor.app.ui.piascript.TMGDispatcherBase;
import java.util.List;

/**
 * 直播间
 */
public class Act_Modelling_LiveRoom extends Base_Activity implements TMGDispatcherBase, View.OnClickListener,
        ConversationManagerKit.MessageUnreadWatcher {

    private Entity_CreateModellingLiveRoom createModellingLiveRoom;
    //用户对象
    private Entity_User loginUser;

    private Adapter_Modelling_Live_Room_RoleList adapterLiveRoomRoleList;
    private Adapter_Modelling_Live_Room_Video_Ui_Lists adapterLiveRoomVideoLists;

    //关联UI对象
    private RelativeLayout rl_modelling_live_role;

    private ConstraintLayout cl_modelling_live_bg;

    private final List<ModellingLiveRoomVideoResponse> piaLiveRoomVideoResponseList;

    private void network_editingAside(int type, int isVideo, ModellingLiveRoomVideoResponse piaLiveRoomVideoResponse) {
        Network_ModellingEditingVideo network_modellingEditingVideo = new Network_ModellingEditingVideo();
        network_modellingEditingVideo.setEdit(type);
        network_modellingEditingVideo.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        Long piaLiveRoomPlayerId = null;
        // Scans the whole player list without breaking, so if several players share the room
        // user's id, the last match supplies the player id.
        for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
            if (createModellingLiveRoom.getPlayerList().get(i) != null) {
                if (createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomUserId().equals(createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId())) {
                    piaLiveRoomPlayerId = createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomPlayerId();
                }
            }
        }
        // With no matching player, the request goes out without a player id rather than failing
        // here.
        if (piaLiveRoomPlayerId != null) {
            network_modellingEditingVideo.setAvatarLiveRoomPlayerId(piaLiveRoomPlayerId);
        }
        network_modellingEditingVideo.setQuickVideo(1);
        RequestManager.getInstance().requestComDataByPost(getContext(), network_modellingEditingVideo, ModellingLiveRoomVideoResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // Only edit type 1 sets the login user's status to 22 and opens the narrator
                // dialog. Any other type sets it to 20. Either way the role list is redrawn from
                // the same list object.
                if (type == 1) {
                    if (createModellingLiveRoom.getPlayerList() != null) {
                        if (createModellingLiveRoom.getPlayerList().size() > 0){
                            for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                                if (createModellingLiveRoom.getPlayerList().get(i) != null) {
                                    if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser() != null){
                                        // Entries that are null or have no live room user are
                                        // skipped.
                                        if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getUserId() == loginUser.getUserId()) {
                                            createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setUserStatus(22);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                    adapterLiveRoomRoleList.notifyDataSetChanged();
                    // The dialog is anchored on the room background and prefilled with the video's
                    // current word.
                    Dialog_ModellingLiveQuickEdit_AddNarrator dialog_modellingLiveQuickEdit_addNarrator = new Dialog_ModellingLiveQuickEdit_AddNarrator(Act_Modelling_LiveRoom.this, cl_modelling_live_bg, piaLiveRoomVideoResponse.getWord());
                    dialog_modellingLiveQuickEdit_addNarrator.setSelectedCallback(new Dialog_ModellingLiveQuickEdit_AddNarrator.OnSelectCompletedCallback() {
                        @Override
                        public void onAddAddNarrator(String word) {
                            // Saving the narrator text goes through network_modifyAside, keyed by
                            // this video's id, not by the player.
                            network_modifyAside( piaLiveRoomVideoResponse.getAvatarLiveRoomVideoId(), word);
                        }

                        @Override
                        public void onDismiss() {
                            // Closing the dialog sends a type 0 edit with no video, which resets
                            // the login user's status to 20 on success.
                            network_editingVideo(0,0,null);
                        }
                    }).show();
                }else {
                    if (createModellingLiveRoom.getPlayerList() != null) {
                        if (createModellingLiveRoom.getPlayerList().size() > 0){
                            for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                                if (createModellingLiveRoom.getPlayerList().get(i) != null) {
                                    if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser() != null){
                                        if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getUserId() == loginUser.getUserId()) {
                                            createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setUserStatus(20);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                    adapterLiveRoomRoleList.notifyDataSetChanged();
                }
            }
            // Failure and timeout leave the player statuses, lists and dialogs unchanged.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * Sends the new narrator word for one video. On success it sets the owning player's status to
     * 20 and swaps the returned video into the video list.
     */
    private void network_modifyAside(long PiaLiveRoomVideoId, String word) {
        Network_ModellingModifyAside network_modellingModifyAside = new Network_ModellingModifyAside();
        network_modellingModifyAside.setAvatarLiveRoomUserId(createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId());
        network_modellingModifyAside.setWord(word);
        network_modellingModifyAside.setAvatarLiveRoomVideoId(PiaLiveRoomVideoId);
        RequestManager.getInstance().requestComDataByPost(getContext(), network_modellingModifyAside, ModellingLiveRoomVideoResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // The cast matches the ModellingLiveRoomVideoResponse class passed to the request.
                // A null result skips every update.
                ModellingLiveRoomVideoResponse piaLiveRoomVideoResponse1 = (ModellingLiveRoomVideoResponse) responseSupport;
                if (piaLiveRoomVideoResponse1 != null) {
                    // The player is matched by the player id in the response, not by the login
                    // user, so the reset applies to whichever player owns the video.
                    for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                        if (createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomPlayerId().equals(piaLiveRoomVideoResponse1.getAvatarLiveRoomPlayerId())) {
                            createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setUserStatus(20);
                        }
                    }

                    adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                    adapterLiveRoomRoleList.notifyDataSetChanged();

                    // Every entry with the requested video id is replaced in place, keeping list
                    // order and size.
                    for (int i = 0; i < piaLiveRoomVideoResponseList.size(); i++) {
                        if (piaLiveRoomVideoResponseList.get(i).getAvatarLiveRoomVideoId().equals(PiaLiveRoomVideoId)){
                            piaLiveRoomVideoResponseList.set(i, piaLiveRoomVideoResponse1);
                        }
                    }
                    // The video adapter receives the role layout along with the refreshed list.
                    adapterLiveRoomVideoLists.setData(piaLiveRoomVideoResponseList, rl_modelling_live_role );
                    adapterLiveRoomVideoLists.notifyDataSetChanged();
                }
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
     * Same request as network_editingAside, except that type 1 opens the quick edit dialog instead
     * of the narrator dialog. Type 0 with a null video is the reset path used when the narrator
     * dialog closes.
     */
    private void network_editingVideo(int type, int isVideo, ModellingLiveRoomVideoResponse piaLiveRoomVideoResponse) {
        Network_ModellingEditingVideo network_modellingEditingVideo = new Network_ModellingEditingVideo();
        network_modellingEditingVideo.setEdit(type);
        network_modellingEditingVideo.setQuickVideo(1);
        network_modellingEditingVideo.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        Long piaLiveRoomPlayerId = null;
        for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
            if (createModellingLiveRoom.getPlayerList().get(i) != null) {
                if (createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomUserId().equals(createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId())) {
                    piaLiveRoomPlayerId = createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomPlayerId();
                }
            }
        }
        if (piaLiveRoomPlayerId != null) {
            network_modellingEditingVideo.setAvatarLiveRoomPlayerId(piaLiveRoomPlayerId);
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), network_modellingEditingVideo, ModellingLiveRoomVideoResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                if (type == 1) {
                    if (createModellingLiveRoom.getPlayerList() != null) {
                        if (createModellingLiveRoom.getPlayerList().size() > 0){
                            for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                                if (createModellingLiveRoom.getPlayerList().get(i) != null) {
                                    if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser() != null){
                                        if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getUserId() == loginUser.getUserId()) {
                                            createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setUserStatus(22);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                    adapterLiveRoomRoleList.notifyDataSetChanged();
                    // Only isVideo 2 reads the video, so the other values may pass a null video.
                    // Those open the dialog with empty text.
                    if (isVideo == 2){
                        // Takes the URL text after the last underscore and logs it up to its first
                        // dot. For example, "clip_42.mp4" gives "42.mp4", which logs "42". With no
                        // underscore, idx is -1 and the whole URL is used.
                        int idx = piaLiveRoomVideoResponse.getVideoUrl().lastIndexOf("_");
                        char[] arrChar = piaLiveRoomVideoResponse.getVideoUrl().toCharArray();
                        String suffixName = String.copyValueOf(arrChar, (idx + 1), (arrChar.length - idx - 1));
                        LogManager.i("视频地址= " + suffixName.substring(0, suffixName.indexOf(".")));
                        // For an existing video the dialog starts from its current word.
                        showQuickEditDialog(piaLiveRoomVideoResponse.getWord(), isVideo, piaLiveRoomVideoResponse);
                    }else {
                        showQuickEditDialog("", isVideo, piaLiveRoomVideoResponse);
                    }
                } else {
                    if (createModellingLiveRoom.getPlayerList() != null) {
                        if (createModellingLiveRoom.getPlayerList().size() > 0){
                            for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                                if (createModellingLiveRoom.getPlayerList().get(i) != null) {
                                    if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser() != null){
                                        if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getUserId() == loginUser.getUserId()) {
                                            createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setUserStatus(20);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                    adapterLiveRoomRoleList.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }
            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

}
