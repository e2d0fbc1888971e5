/*
 * Runs as a started, unbound service whose only job on each start is to build a notification that
 * opens Main_Home_Activity and to move itself into the foreground with it. On Android O and later
 * it first registers a high-importance notification channel and ties the builder to that channel.
 * The service returns START_NOT_STICKY, so the system does not recreate it by itself after killing
 * it.
 */
package com.calnonor.app.ui.piascript.activity.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;

import com.calnonor.app.R;
import com.calnonor.app.ui.Main_Home_Activity;

public class AudioService extends Service {



    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so clients can only start this service and never bind to it.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Notification.Builder builder = new Notification.Builder(this.getApplicationContext()); //获取Notification.Builder的对象

        Intent nfIntent = new Intent(this, Main_Home_Activity.class);


        // Notification channels exist only from API 26. On older versions the builder is used
        // without a channel ID.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            // The builder gets this same id later, and it must match the channel's id for the
            // notification to be posted to that channel.
            String id = "com.tencent.gme";

            NotificationChannel mChannel = null;

            // The user-visible name of the channel.

            CharSequence name = "com.tencent.gme.audio";

            int importance = NotificationManager.IMPORTANCE_HIGH;

            mChannel = new NotificationChannel(id, name, importance);

            // Configure the notification channel.

            mChannel.enableLights(true);

            mChannel.setLightColor(Color.RED);

            mChannel.setShowBadge(true);

            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

            // This runs on every start. Registering an id that already exists updates that channel
            // and does not add a second one.
            notificationManager.createNotificationChannel(mChannel);
            builder.setChannelId(id);

        }
        // FLAG_IMMUTABLE is required for PendingIntents on recent Android versions. Request code 0
        // means every start reuses the same pending intent.
        builder.setContentIntent(PendingIntent.getActivity(this, 0, nfIntent, PendingIntent.FLAG_IMMUTABLE))
        .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.icon_personal_kefu)) //设置下拉列表中的图标(大图标)
        .setSmallIcon(R.drawable.icon_personal_kefu) //设置状态栏内的小图标
        .setWhen(System.currentTimeMillis()); //设置时间发生时间
        Notification notification = builder.build(); //获取构建好的Notification
        // This is set on the built object, so it replaces whatever defaults the builder produced.
        // On O and later the channel's settings decide the sound instead.
        notification.defaults = Notification.DEFAULT_SOUND; //设置为默认的声音

        //以前台服务运行
        startForeground(100,notification);


        // The foreground notification always uses id 100, so a repeated start replaces the
        // existing notification rather than adding another one.
        return START_NOT_STICKY;

    }
}
