/*
 * Renders a shared memoir card in chat. A tap collects the memoir's dialogue lines and opens the
 * script screen with them. onDraw shows the card's image and title, and its tap handler passes the
 * message's ids, world name and user name to openMemoir. openMemoir goes on only when a stored
 * role is selected: it copies those values into static fields and requests the dialogue list. The
 * success callback refills the shared list and calls getPermissions. getPermissions checks storage
 * access for the running Android version and, once access and login are in place, builds the
 * launch data from the static fields and the list.
 */
package com.calnonor.app.ui.unity.im.thirdpush.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarScriptTitleDialogDetailResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectScriptMemoirsDialogList;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.homedrama.activity.Act_Unity_Start_Script;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.unity.im.thirdpush.utils.NoDoubleClickListener;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class MemoryShareScriptController {

    /**
     * These static fields carry values from openMemoir to getPermissions across the asynchronous
     * request. They hold whatever the most recent openMemoir stored and are not reset after a
     * launch.
     */
    private static long avatarScriptId;
    private static String scriptName;
    private static long avatarScriptGameId;
    private static long avatarMemoirsId;
    private static String userName;
    /**
     * Shared dialogue list: it is cleared and refilled on each successful reply, then handed to
     * the launch data.
     */
    private static List<AvatarScriptTitleDialogDetailResponse> avatarAiWorldTaskInstanceDialogResponseArrayList = new ArrayList<>();

    public static void onDraw(ICustomMessageViewGroup parent, final CustomHelloMessage data, final int position, final MessageLayout.OnItemLongClickListener onItemLongClickListener, final MessageInfo info, Activity context) {
        View sightVideoView = LayoutInflater.from(VCApplication.getInstance()).inflate(R.layout.share_subject_layout, null, false);
        parent.addMessageContentView(sightVideoView);
        RelativeLayout shareRelativeLayout = sightVideoView.findViewById(R.id.rl_item);
        TextView textView = sightVideoView.findViewById(R.id.tv_title);
        View_SimpleRoundImageView imageView = sightVideoView.findViewById(R.id.img_url);
        // A blank image URL sets the default script image directly; otherwise Glide loads the URL
        // and uses that same image as placeholder and error image.
        if (StringUtil.isNotBlank(data.url)) {
            Glide.with(VCApplication.getInstance())
                    .load(data.url)
                    .placeholder(R.drawable.room_jvben_default)
                    .error(R.drawable.room_jvben_default)
                    .into(imageView);
        } else {
            imageView.setImageResource(R.drawable.room_jvben_default);
        }
        // A blank title leaves the title text the layout already has.
        if (StringUtil.isNotBlank(data.text)) {
            textView.setText(data.text);
        }

        shareRelativeLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // The card's message supplies every argument. An Activity is required because
                // later steps start activities for a result and request permissions.
                openMemoir(data.serviceId, data.avatarWorldId, data.avatarRoleId, data.worldName, data.userName, context);
            }
        });
    }



    /** A memoir opened, by a tap on its card or by a link that names it (its id, its game's and the script's name; no role, no sharer). */
    public static void openMemoir(long serviceId, long avatarWorldId, long avatarRoleId, String worldName, String sharer, Activity context) {
        // Nothing happens unless SharedPreferenceUtil returns a selected role with a positive id;
        // a stored role with id 0, for example, makes the tap do nothing.
        Entity_AddRole selectedAddRole = SharedPreferenceUtil.getSelectedAddRole();
        if (selectedAddRole != null && selectedAddRole.getAvatarRoleId() > 0) {
            //分享片段是游戏实例
            avatarScriptGameId = avatarWorldId;
            //这个是角色ID
            avatarScriptId = avatarRoleId;
            scriptName = worldName;
            //分享片段的实例id
            avatarMemoirsId = serviceId;
            userName = sharer;
            // serviceId is sent as the memoir id of the dialogue-list request.
            network_selectScriptDialogList(serviceId, context);
        }
    }

    /**
     * The parameter named avatarScriptGameId hides the static field of the same name inside this
     * method, and it holds the memoir id that openMemoir passes in.
     */
    private static void network_selectScriptDialogList(long avatarScriptGameId, Activity context) {
        Network_SelectScriptMemoirsDialogList network_selectScriptDialogList = new Network_SelectScriptMemoirsDialogList();
        // A zero or negative id leaves the memoir id unset on the request.
        if (avatarScriptGameId > 0) {
            network_selectScriptDialogList.setAvatarMemoirsId(avatarScriptGameId);
        }
        RequestManager.getInstance().requestListDataByGet(context, network_selectScriptDialogList, AvatarScriptTitleDialogDetailResponse.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        // The untyped data goes through JSON to become a typed list. A null result
                        // leaves the shared list empty after it is cleared, so the launch goes
                        // ahead with no lines.
                        List<AvatarScriptTitleDialogDetailResponse> avatarAiWorldTaskInstanceDialogResponses = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), AvatarScriptTitleDialogDetailResponse.class);

                        if (avatarAiWorldTaskInstanceDialogResponseArrayList == null) {
                            avatarAiWorldTaskInstanceDialogResponseArrayList = new ArrayList<>();
                        } else {
                            avatarAiWorldTaskInstanceDialogResponseArrayList.clear();
                        }
                        if (avatarAiWorldTaskInstanceDialogResponses != null) {
                            avatarAiWorldTaskInstanceDialogResponseArrayList.addAll(avatarAiWorldTaskInstanceDialogResponses);
                        }
                        // Navigation waits for this reply, so a failed or timed-out request means
                        // the tap has no visible effect.
                        getPermissions(context);
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }




    private static void getPermissions( Activity context) {
        // The selected role is read again here rather than passed along from openMemoir.
        Entity_AddRole selectedAddRole = SharedPreferenceUtil.getSelectedAddRole();
        // There are three branches by Android version. API 30 and up needs all-files access, API
        // 23 to 29 needs the write-storage runtime permission, and older versions need no check.
        // Each branch builds the same launch data once access is in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                // Without all-files access, the settings page for this package opens with request
                // code 0, and this call returns without opening the script screen.
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                Uri uri = Uri.parse("package:" + context.getPackageName());
                intent.setData(uri);
                context.startActivityForResult(intent, 0);
            } else {
                // The flag is written as true before the login check, so it is set even when the
                // user is then sent to login.
                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                if (VCApplication.getInstance().isHasLogin()) {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setAddRole(selectedAddRole);
                    Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                    if (userEntity != null) {
                        carryData.setEntityUser(userEntity);
                    }
                    // Ids of zero or less and blank names are left off the launch data; for
                    // example, an avatarRoleId of 0 means no script id is passed.
                    if (avatarScriptGameId>0) {
                        carryData.setAvatarWorldId(avatarScriptGameId);
                    }
                    // Function code 4, position 1, posts type 1 and again-edit type 1 are fixed
                    // values for every memoir launch in all three branches.
                    carryData.setFunctionCode(4);
                    carryData.setPosition(1);
                    carryData.setPostsType(1);
                    if (avatarScriptId>0) {
                        carryData.setScriptId(avatarScriptId);
                    }
                    if (StringUtil.isNotBlank(scriptName)) {
                        carryData.setSubjectScriptContent(scriptName);
                    }
                    if (avatarMemoirsId>0) {
                        carryData.setSubjectId(avatarMemoirsId);
                    }

                    if (StringUtil.isNotBlank(userName)) {
                        // The sharer's user name is passed through setActionList.
                        carryData.setActionList(userName);
                    }
                    carryData.setAgainEditType(1);
                    carryData.setAvatarScriptTitleDialogDetailResponseList(avatarAiWorldTaskInstanceDialogResponseArrayList);
                    IntentData.startNewActivityForResult(context, Act_Unity_Start_Script.class, carryData);
                } else {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    // A user who is not logged in goes to login with login type 11 instead of the
                    // script screen.
                    carryData.setLoginType(11);
                    IntentData.startNewActivity(context, Act_Union_Login.class, carryData);
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permission = ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // Without the write permission, the system permission request is made with code 200,
            // and this call ends without navigating.
            if (permission != PackageManager.PERMISSION_GRANTED) {
                context.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,}, 200);
            } else {
                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                if (VCApplication.getInstance().isHasLogin()) {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setAddRole(selectedAddRole);
                    Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                    if (userEntity != null) {
                        carryData.setEntityUser(userEntity);
                    }
                    if (avatarScriptGameId>0) {
                        carryData.setAvatarWorldId(avatarScriptGameId);
                    }
                    carryData.setFunctionCode(4);
                    carryData.setPosition(1);
                    carryData.setPostsType(1);
                    if (avatarScriptId>0) {
                        carryData.setScriptId(avatarScriptId);
                    }
                    if (StringUtil.isNotBlank(scriptName)) {
                        carryData.setSubjectScriptContent(scriptName);
                    }
                    if (avatarMemoirsId>0) {
                        carryData.setSubjectId(avatarMemoirsId);
                    }

                    if (StringUtil.isNotBlank(userName)) {
                        carryData.setActionList(userName);
                    }
                    carryData.setAgainEditType(1);
                    carryData.setAvatarScriptTitleDialogDetailResponseList(avatarAiWorldTaskInstanceDialogResponseArrayList);
                    IntentData.startNewActivityForResult(context, Act_Unity_Start_Script.class, carryData);
                } else {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setLoginType(11);
                    IntentData.startNewActivity(context, Act_Union_Login.class, carryData);
                }
            }
        } else {
            // Below API 23 no runtime check is made; the same fields are set as in the other
            // branches, only in a different order.
            SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
            if (VCApplication.getInstance().isHasLogin()) {
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                carryData.setAddRole(selectedAddRole);
                Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                if (userEntity != null) {
                    carryData.setEntityUser(userEntity);
                }
                if (avatarScriptGameId>0) {
                    carryData.setAvatarWorldId(avatarScriptGameId);
                }

                carryData.setFunctionCode(4);
                carryData.setPosition(1);
                carryData.setPostsType(1);
                if (avatarScriptId>0) {
                    carryData.setScriptId(avatarScriptId);
                }
                if (avatarMemoirsId>0) {
                    carryData.setSubjectId(avatarMemoirsId);
                }
                if (StringUtil.isNotBlank(userName)) {
                    carryData.setActionList(userName);
                }
                if (StringUtil.isNotBlank(scriptName)) {
                    carryData.setSubjectScriptContent(scriptName);
                }
                carryData.setAgainEditType(1);
                carryData.setAvatarScriptTitleDialogDetailResponseList(avatarAiWorldTaskInstanceDialogResponseArrayList);
                IntentData.startNewActivityForResult(context, Act_Unity_Start_Script.class, carryData);
            } else {
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                carryData.setLoginType(11);
                IntentData.startNewActivity(context, Act_Union_Login.class, carryData);
            }
        }
    }
}
