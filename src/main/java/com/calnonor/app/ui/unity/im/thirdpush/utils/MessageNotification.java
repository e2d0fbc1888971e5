/*
 * Builds one local notification per message from another user and always posts it under the same
 * id, so each one replaces the one before. The tap intent carries an OfflineMessageBean,
 * serialized as JSON under the key "entity". A main-looper handler clears mWaiting once the
 * interval has passed. While mWaiting is set, a replacing notification is posted without sound or
 * vibration.
 */
package com.calnonor.app.ui.unity.im.thirdpush.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.alibaba.fastjson.JSONObject;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.Act_VC_Entrance;

/**
 * Local notification for an IM message that arrives while the app is in the background. Tapping
 * it opens the app with the "ext" extra that OfflineMessageDispatcher reads. Messages within
 * NOTIFY_INTERVAL of the last notification are folded into it; cancelTimeout ends that interval.
 */
public class MessageNotification {
    private static final String CHANNEL_ID = "im_message";
    /**
     * The fixed id makes each notify replace the previous notification. It is also the
     * PendingIntent request code, so FLAG_UPDATE_CURRENT overwrites the extra of the earlier tap
     * intent.
     */
    private static final int NOTIFY_ID = 520;
    private static final long NOTIFY_INTERVAL = 3000;
    private static final MessageNotification INSTANCE = new MessageNotification();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mWaiting;
    private final Runnable mTimeout = () -> mWaiting = false;

    public static MessageNotification getInstance() {
        return INSTANCE;
    }

    public void notify(V2TIMMessage msg) {
        // Messages this user sent raise no notification.
        if (msg == null || msg.isSelf()) {
            return;
        }
        Context context = VCApplication.getInstance();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists with this id changes nothing, so this runs on
            // every call.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
        boolean isGroup = !TextUtils.isEmpty(msg.getGroupID());
        // The title falls back to the sender id when the nickname is empty.
        String title = TextUtils.isEmpty(msg.getNickName()) ? msg.getSender() : msg.getNickName();
        String content = msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT && msg.getTextElem() != null
                ? msg.getTextElem().getText() : "[新消息]";

        OfflineMessageBean bean = new OfflineMessageBean();
        bean.chatType = isGroup ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C;
        // For group messages, sender holds the group id, so the entry points at the group and not
        // at the member who wrote.
        bean.sender = isGroup ? msg.getGroupID() : msg.getSender();
        bean.nickname = title;
        bean.content = content;
        JSONObject ext = new JSONObject();
        ext.put("entity", bean);
        Intent intent = new Intent(context, Act_VC_Entrance.class);
        intent.putExtra("ext", ext.toJSONString());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pending = PendingIntent.getActivity(context, NOTIFY_ID, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Example: a message at t=0 alerts and arms the timeout for 3s. One at t=2s replaces it
        // silently and re-arms the timeout for 5s. One at t=6s alerts again.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pending)
                .setAutoCancel(true)
                .setOnlyAlertOnce(mWaiting);
        manager.notify(NOTIFY_ID, builder.build());
        mWaiting = true;
        // Removing the pending timeout first restarts the interval instead of stacking timeouts.
        mHandler.removeCallbacks(mTimeout);
        mHandler.postDelayed(mTimeout, NOTIFY_INTERVAL);
    }

    public void cancelTimeout() {
        // After this call, the next notification alerts again.
        mHandler.removeCallbacks(mTimeout);
        mWaiting = false;
    }
}
