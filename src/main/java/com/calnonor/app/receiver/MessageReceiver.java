package com.calnonor.app.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.android.tpush.NotificationAction;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;
import com.calnonor.app.common.NotificationService;
import com.calnonor.app.common.po.XGNotification;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.Act_VC_Entrance;
import com.calnonor.app.ui.piascript.event.Pia_Game_Matching;
import com.calnonor.app.ui.unity.im.thirdpush.Task_Number_Event;
import com.calnonor.app.ui.unity.im.thirdpush.event.Event_Fetters_Upgrade;
import com.calnonor.app.ui.unity.im.thirdpush.event.Follow_Number_Event;
import com.calnonor.app.ui.unity.im.thirdpush.event.PlanAB_Pssive_Event;
import com.calnonor.app.ui.unity.im.thirdpush.event.Room_Event;
import com.calnonor.app.ui.unity.im.thirdpush.event.SystemMessage;
import com.calnonor.app.ui.unity.im.thirdpush.event.Vlog_Comment_Event;
import com.calnonor.app.ui.unity.im.thirdpush.event.Vlog_Fabulous_Event;
import com.calnonor.app.ui.unity.im.thirdpush.event.Vlog_StrongHint_Event;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 扩展XGPushBaseReceiver的广播接收器，以实现一系列的回调方法。
 *
 */
public class MessageReceiver extends XGPushBaseReceiver {
    /**
     * Other parts of the app listen for this action and read the "step" extra: 1 is a shown
     * "localtest" notification, 2 is any other shown notification, 3 is a tag set, 4 is a tag
     * deleted, 5 is an account set and 6 is an account deleted.
     */
    public static final  String TEST_ACTION = "com.calnonor.app.activity.TEST_ACTION";
    /**
     * This is sent after every shown notification except those whose title is one of the system
     * account names, so that lists can reload.
     */
    public static final String UPDATE_LISTVIEW_ACTION = "com.calnonor.app.activity.UPDATE_LISTVIEW";
    /**
     * The silence* fields are filled only by pass-through messages (onTextMessage). They are kept
     * apart from useScene, serviceType and serviceId, which the notification callbacks use.
     */
    private int   silenceuseScene      = 0;
    private String silenceserviceType;
    private String silenceserviceId;
    private String messageData;
    private int useScene;
    private String serviceType;
    private String serviceId;
    private long pushTime;
    private long avatarWorldId;
    private long avatarRoleId;
    /**
     * This stays 0 unless a clicked notification supplied interactionPassiveEventId. It is passed
     * to Act_VC_Entrance as is.
     */
    private long interactionPassiveEventId = 0;


    private int messageType;

    // 通知展示
    @Override
    public void onNotificationShowedResult(Context context, XGPushShowedResult notifiShowedRlt) {
        if (context == null || notifiShowedRlt == null) {
            return;
        }

        // 保存展示的通知
        XGNotification notification = new XGNotification();

        notification.setMsg_id     (notifiShowedRlt.getMsgId());
        notification.setTitle      (notifiShowedRlt.getTitle());
        notification.setContent    (notifiShowedRlt.getContent());
        notification.setNotificationActionType(notifiShowedRlt.getNotificationActionType());
        notification.setActivity   (notifiShowedRlt.getActivity());
        // 收到消息的时间
        notification.setUpdate_time(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime()));
        NotificationService.getInstance(context).save(notification);

        Intent intent = new Intent(TEST_ACTION);
        if (notifiShowedRlt.getTitle().equals("localtest")) {
            intent.putExtra("step", 1);
        } else {
            intent.putExtra("step", 2);
        }
        // 系统账号的通知不发送广播
        if (notifiShowedRlt.getTitle().equals("sys_user_01") ||
                notifiShowedRlt.getTitle().equals("c2c_sys_user_01") ||
                notifiShowedRlt.getTitle().equals("administrator") ||
                notifiShowedRlt.getTitle().equals("sys_user_02")) {
            // do nothing.
        } else {
            context.sendBroadcast(intent);
            context.sendBroadcast(new Intent(UPDATE_LISTVIEW_ACTION));
        }
        LogManager.i("您有1条新消息, 通知被展示 ， " + notifiShowedRlt.getCustomContent() + ", PushChannel:" + notifiShowedRlt.getPushChannel());
        JSONObject obj = null;
        try {
            // A key missing from the custom content leaves its field at the value from an earlier
            // callback on this instance, or at the default 0 or null.
            obj = new JSONObject(notifiShowedRlt.getCustomContent());
            LogManager.i("obj" + obj);
            if (!obj.isNull("serviceId")) {
                serviceId = obj.getString("serviceId");
                LogManager.i("useScene:" + serviceId);
            }
            if (!obj.isNull("useScene")) {
                useScene = obj.getInt("useScene");
                LogManager.i("useScene:" + useScene);
            }
            if (!obj.isNull("messageType")) {
                messageType = obj.getInt("messageType");
                LogManager.i("messageType:" + messageType);
            }
            if (!obj.isNull("pushTime")) {
                pushTime = obj.getLong("pushTime");
                LogManager.i("pushTime:" + pushTime);
            }
            if (!obj.isNull("data")) {
                String data = obj.getString("data");
                messageData = data;
                LogManager.i("data:" + messageData);
            }
            // Types 17, 7, 6 and 31 bump the stored "VlogStrongHint" count. Types 8, 22, 23, 29
            // and 30 bump "CommentVlog". No shown type is in both sets, so at most one of these
            // two blocks runs per notification.
            if (messageType == 17 || messageType == 7 || messageType == 6 || messageType == 31) {
                // The counter is kept as a decimal string. A blank value is seeded with "0" so the
                // parse below works: the first hint stores "1", and a stored "3" becomes "4".
                if (StringUtil.isBlank(SharedPreferenceUtil.getString("VlogStrongHint"))) {
                    SharedPreferenceUtil.putString("VlogStrongHint", "0");
                }
                int a = Integer.parseInt(SharedPreferenceUtil.getString("VlogStrongHint"));
                int b = a + 1;
                LogManager.i("Vlog强提示数量 " + b);
                LogManager.i("合拍pushTime " + pushTime);
                SharedPreferenceUtil.putString("VlogStrongHint", b + "");
                // This keeps only the latest hint's data, type and time; each new hint overwrites
                // the previous one.
                SharedPreferenceUtil.putString("harmonyMessage", messageData);
                SharedPreferenceUtil.putInt("harmonyMessageType", messageType);
                SharedPreferenceUtil.putLong("harmonyTime", pushTime);
                Vlog_StrongHint_Event whatEvent = new Vlog_StrongHint_Event();
                whatEvent.setMessage(messageData);
                whatEvent.setMessageType(messageType);
                whatEvent.setTime(pushTime);
                EventBus.getDefault().post(whatEvent);
            }
            if (messageType == 8 || messageType == 22 || messageType == 23 || messageType == 29 || messageType == 30) {
                String userCirclekey = "CommentVlog";
                if (StringUtil.isBlank(SharedPreferenceUtil.getString(userCirclekey))) {
                    SharedPreferenceUtil.putString(userCirclekey, "0");
                }
                int a = Integer.parseInt(SharedPreferenceUtil.getString(userCirclekey));
                int b = a + 1;
                LogManager.i("vlog评论的数量 " + b);
                LogManager.i("评论pushTime " + pushTime);
                SharedPreferenceUtil.putString(userCirclekey, b + "");
                SharedPreferenceUtil.putString("commentMessage", messageData);
                SharedPreferenceUtil.putLong("commentTime", pushTime);
                // SystemMessage is posted before Vlog_Comment_Event, so its subscribers see the
                // type before the comment data arrives.
                SystemMessage otherEvent = new SystemMessage();
                otherEvent.setNotification(messageType);
                EventBus.getDefault().post(otherEvent);
                Vlog_Comment_Event whatEvent = new Vlog_Comment_Event();
                whatEvent.setMessage(messageData);
                whatEvent.setTime(pushTime);
                EventBus.getDefault().post(whatEvent);
            }
            // Room_Event is posted for every payload that parses, even one with no serviceId or
            // useScene. It then carries whatever those fields last held.
            Room_Event whatEvent1 = new Room_Event();
            whatEvent1.setServiceId(serviceId);
            whatEvent1.setUseScene(useScene);
            EventBus.getDefault().post(whatEvent1);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 通知点击回调
    @Override
    public void onNotificationClickedResult(Context context, XGPushClickedResult message) {
        if (context == null || message == null) {
            return;
        }
        String text = "";
        if (message.getActionType() == NotificationAction.clicked.getType()) {
            // 通知在通知栏被点击
            text = "通知被打开 :" + message;
            String custom = message.getCustomContent();
            if (custom != null && custom.length() != 0) {
                JSONObject obj;
                try {
                    obj = new JSONObject(custom);
                    LogManager.i("obj" + obj);
                    if (!obj.isNull("useScene")) {
                        useScene = obj.getInt("useScene");
                        LogManager.i("useScene" + useScene);
                    }
                    if (!obj.isNull("serviceType")) {
                        serviceType = obj.getString("serviceType");
                    }
                    if (!obj.isNull("serviceId")) {
                        serviceId = obj.getString("serviceId");
                    }
                    if (!obj.isNull("data")) {
                        String data = obj.getString("data");
                        LogManager.i("data:" + data);
                    }
                    if (!obj.isNull("interactionPassiveEventId")) {
                        interactionPassiveEventId = obj.getLong("interactionPassiveEventId");
                        LogManager.i("interactionPassiveEventId:" + interactionPassiveEventId);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            // useScene is an instance field, so a value set by an earlier callback on this same
            // instance can still trigger the launch here. Zero means "do not open anything".
            if (useScene != 0) {
                Intent intent = new Intent(context, Act_VC_Entrance.class);
                intent.putExtra("useScene", useScene);
                intent.putExtra("serviceType", serviceType);
                intent.putExtra("serviceId", serviceId);
                intent.putExtra("interactionPassiveEventId", interactionPassiveEventId);
                // An activity started from a receiver's Context, which is not an Activity, needs
                // FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

        } else if (message.getActionType() == NotificationAction.delete.getType()) {
            // 通知被清除
            text = "通知被清除 :" + message;
        }
        LogManager.i("广播接收到通知被点击:" + message);
        LogManager.i(text);
    }

    // 注册结果
    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
        if (context == null || message == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "注册成功1. token：" + message.getToken();
        } else {
            text = message + "注册失败，错误码：" + errorCode;
        }
        LogManager.i(text);
    }

    // 反注册结果
    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "反注册成功";
        } else {
            text = "反注册失败" + errorCode;
        }
        LogManager.i(text);
    }

    // 收到消息
    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        String text = "收到消息:" + message.toString();
        LogManager.i("收到推送" + "  " + text);
        // 获取自定义key-value
        String customContent = message.getCustomContent();
        JSONObject obj;
        if (customContent != null && customContent.length() != 0) {
            //解析自定义的数据
            try {
                obj = new JSONObject(customContent);
                LogManager.i("obj" + obj);

                if (!obj.isNull("useScene")) {
                    silenceuseScene = obj.getInt("useScene");
                    LogManager.i("useScene" + silenceuseScene);
                }
                if (!obj.isNull("serviceType")) {
                    silenceserviceType = obj.getString("serviceType");
                }
                if (!obj.isNull("serviceId")) {
                    silenceserviceId = obj.getString("serviceId");
                }
                if (!obj.isNull("data")) {
                    messageData = obj.getString("data");
                    LogManager.i("data:" + messageData);
                }
                if (!obj.isNull("messageType")) {
                    messageType = obj.getInt("messageType");
                    LogManager.i("messageType:" + messageType);
                }
                if (!obj.isNull("pushTime")) {
                    pushTime = obj.getLong("pushTime");
                    LogManager.i("pushTime:" + pushTime);
                }
                // A missing or non-positive messageType skips all per-type counters. Only the
                // shared Notification count and the useScene checks below still run.
                if (messageType > 0) {
                    if (messageType == 17 || messageType == 6 || messageType == 7 || messageType == 31) {
                        // This branch and the CommentVlog branch use the same seed-then-increment
                        // scheme and the same stored keys as the showed-notification path. Counts
                        // from pass-through messages and shown notifications therefore add up in
                        // one place.
                        String userCirclekey = "VlogStrongHint";
                        if (StringUtil.isBlank(SharedPreferenceUtil.getString(userCirclekey))) {
                            SharedPreferenceUtil.putString(userCirclekey, "0");
                        }
                        int a = Integer.parseInt(SharedPreferenceUtil.getString(userCirclekey));
                        int b = a + 1;
                        LogManager.i("Vlog强提示数量 " + b);
                        LogManager.i("合拍pushTime " + pushTime);
                        SharedPreferenceUtil.putString(userCirclekey, b + "");
                        SharedPreferenceUtil.putString("harmonyMessage", messageData);
                        SharedPreferenceUtil.putInt("harmonyMessageType", messageType);
                        SharedPreferenceUtil.putLong("harmonyTime", pushTime);
                        Vlog_StrongHint_Event whatEvent1 = new Vlog_StrongHint_Event();
                        whatEvent1.setMessage(messageData);
                        whatEvent1.setMessageType(messageType);
                        whatEvent1.setTime(pushTime);
                        EventBus.getDefault().post(whatEvent1);
                    } else if (messageType == 8 || messageType == 22 || messageType == 23|| messageType == 29|| messageType == 30) {
                        String userCirclekey = "CommentVlog";

                        if (StringUtil.isBlank(SharedPreferenceUtil.getString(userCirclekey))) {
                            SharedPreferenceUtil.putString(userCirclekey, "0");
                        }
                        int a = Integer.parseInt(SharedPreferenceUtil.getString(userCirclekey));
                        int b = a + 1;
                        LogManager.i("vlog评论的数量 " + b);
                        LogManager.i("评论pushTime " + pushTime);
                        SharedPreferenceUtil.putString(userCirclekey, b + "");
                        SharedPreferenceUtil.putString("commentMessage", messageData);
                        SharedPreferenceUtil.putLong("commentTime", pushTime);
                        Vlog_Comment_Event whatEvent = new Vlog_Comment_Event();
                        whatEvent.setMessage(messageData);
                        whatEvent.setTime(pushTime);
                        EventBus.getDefault().post(whatEvent);
                    } else if (messageType == 6) {
                        String followNumberkey = "followNumber";
                        if (StringUtil.isBlank(SharedPreferenceUtil.getString(followNumberkey))) {
                            SharedPreferenceUtil.putString(followNumberkey, "0");
                        }
                        int a = Integer.parseInt(SharedPreferenceUtil.getString(followNumberkey));
                        int b = a + 1;
                        LogManager.i("接收关注消息数量 " + b);
                        SharedPreferenceUtil.putString(followNumberkey, b + "");
                        Follow_Number_Event followEvent = new Follow_Number_Event();
                        EventBus.getDefault().post(followEvent);
                    } else if (messageType == 4 || messageType == 9 || messageType == 15 || messageType == 20 || messageType == 21 || messageType == 32) {
                        String userCirclekey = "FabulousVlog";
                        if (StringUtil.isBlank(SharedPreferenceUtil.getString(userCirclekey))) {
                            SharedPreferenceUtil.putString(userCirclekey, "0");
                        }
                        int a = Integer.parseInt(SharedPreferenceUtil.getString(userCirclekey));
                        int b = a + 1;
                        LogManager.i("赞了你的vlog数量 " + b);
                        LogManager.i("赞pushTime " + pushTime);
                        SharedPreferenceUtil.putString(userCirclekey, b + "");
                        SharedPreferenceUtil.putString("fabulousMessage", messageData);
                        SharedPreferenceUtil.putLong("fabulousTime", pushTime);
                        Vlog_Fabulous_Event whatEvent = new Vlog_Fabulous_Event();
                        whatEvent.setMessage(messageData);
                        whatEvent.setTime(pushTime);
                        EventBus.getDefault().post(whatEvent);
                    }
                }
                LogManager.i("收到被动提醒1 " + silenceuseScene);
                String Notificationkey = "Notification";
                SharedPreferenceUtil.putString(Notificationkey, "0");
                if (StringUtil.isBlank(SharedPreferenceUtil.getString(Notificationkey))) {
                    SharedPreferenceUtil.putString(Notificationkey, "0");
                }
                int a = Integer.parseInt(SharedPreferenceUtil.getString(Notificationkey));
                int b = a + 1;
                LogManager.i("获取消息的数量 " + b);
                SharedPreferenceUtil.putString(Notificationkey, b + "");
                // SystemMessage is posted for every parsed message, carrying messageType even when
                // it is 0.
                SystemMessage otherEvent = new SystemMessage();
                otherEvent.setNotification(messageType);
                EventBus.getDefault().post(otherEvent);
                // The useScene checks below are independent ifs on exact values. A value other
                // than 160, 170, 180, 190, 200 or 230 posts nothing more.
                if (silenceuseScene == 160) {
                    PlanAB_Pssive_Event whatEvent = new PlanAB_Pssive_Event();
                    whatEvent.setSilenceuseScene(silenceuseScene);
                    EventBus.getDefault().post(whatEvent);
                    LogManager.i("收到被动提醒 " + silenceuseScene);
                }
                if (silenceuseScene == 170) {
                    // After this branch the stored "FettersUpgrade" flag is always "1", whatever
                    // it held before.
                    if (SharedPreferenceUtil.getString("FettersUpgrade").length() == 0
                            || SharedPreferenceUtil.getString("FettersUpgrade") == null
                            || TextUtils.isEmpty(SharedPreferenceUtil.getString("FettersUpgrade"))
                            || SharedPreferenceUtil.getString("FettersUpgrade").equals("null")) {
                        SharedPreferenceUtil.putString("FettersUpgrade", "0");
                    }
                    SharedPreferenceUtil.putString("FettersUpgrade", "1");
                    Event_Fetters_Upgrade whatEvent = new Event_Fetters_Upgrade();
                    EventBus.getDefault().post(whatEvent);
                }
                if (silenceuseScene == 180) {
                    // After this branch the stored "taskUnclaimed" flag is always "1", whatever it
                    // held before.
                    if (SharedPreferenceUtil.getString("taskUnclaimed").length() == 0
                            || SharedPreferenceUtil.getString("taskUnclaimed") == null
                            || TextUtils.isEmpty(SharedPreferenceUtil.getString("taskUnclaimed"))
                            || SharedPreferenceUtil.getString("taskUnclaimed").equals("null")) {
                        SharedPreferenceUtil.putString("taskUnclaimed", "0");
                    }
                    SharedPreferenceUtil.putString("taskUnclaimed", "1");
                    Task_Number_Event whatEvent = new Task_Number_Event();
                    EventBus.getDefault().post(whatEvent);
                }
                if (silenceuseScene == 190) {
                    // Scenes 190, 200 and 230 each post a Pia_Game_Matching whose result equals
                    // the scene value.
                    Pia_Game_Matching pia_game_matching = new Pia_Game_Matching();
                    pia_game_matching.setMatchingResult(190);
                    EventBus.getDefault().post(pia_game_matching);
                }
                if (silenceuseScene == 200) {
                    Pia_Game_Matching pia_game_matching = new Pia_Game_Matching();
                    pia_game_matching.setMatchingResult(200);
                    EventBus.getDefault().post(pia_game_matching);
                }
                if (silenceuseScene == 230) {
                    Pia_Game_Matching pia_game_matching = new Pia_Game_Matching();
                    pia_game_matching.setMatchingResult(230);
                    EventBus.getDefault().post(pia_game_matching);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

	@Override
	public void onSetAttributeResult(Context context, int errorCode, String attribute) {

	}

	@Override
	public void onDeleteAttributeResult(Context context, int errorCode, String attribute) {

	}

    private void show(Context context, String text) {
    }

    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "\"" + tagName + "\"设置成功";
        } else {
            text = "\"" + tagName + "\"设置失败,错误码：" + errorCode;
        }
        LogManager.i(text);

        // Step 3 is broadcast whether or not the tag was set; the errorCode only changes the log
        // text.
        Intent intent = new Intent(TEST_ACTION);
        intent.putExtra("step", 3);
        context.sendBroadcast(intent);
    }

    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "\"" + tagName + "\"删除成功";
        } else {
            text = "\"" + tagName + "\"删除失败,错误码：" + errorCode;
        }
        LogManager.i(text);
        // Step 4 is broadcast whether or not the tag was deleted.
        Intent intent = new Intent(TEST_ACTION);
        intent.putExtra("step", 4);
        context.sendBroadcast(intent);
    }

    @Override
    public void onQueryTagsResult(Context context, int errorCode, String data, String operateName) {
        LogManager.i("action - onQueryTagsResult, errorCode:" + errorCode + ", operateName:" + operateName + ", data: " + data);
    }

    @Override
    public void onSetAccountResult(Context context, int errorCode, String account) {
        // Step 5 is sent whatever errorCode reports.
        Intent intent = new Intent(TEST_ACTION);
        intent.putExtra("step", 5);
        context.sendBroadcast(intent);
    }

    @Override
    public void onDeleteAccountResult(Context context, int errorCode, String account) {
        // Step 6 is sent whatever errorCode reports.
        Intent intent = new Intent(TEST_ACTION);
        intent.putExtra("step", 6);
        context.sendBroadcast(intent);
    }
}
