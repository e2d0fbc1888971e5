/*
 * Takes one screen capture. onStartCommand reads the projection result code, the result Intent and
 * the capture size from the extras, then moves the service to the foreground and obtains a
 * MediaProjection. screenShot then mirrors the screen into an ImageReader through a virtual
 * display, waits, takes the latest frame and converts it with image2Bitmap. The width and height
 * fields are shared, so onStartCommand must set them before screenShot reads them.
 */
package com.calnonor.app.ui.modelling.activity.capture.utils;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;

import androidx.core.app.NotificationCompat;

import com.calnonor.app.R;

import java.nio.ByteBuffer;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * Started service that takes one screenshot through MediaProjection and posts the resulting
 * Bitmap, which may be null, on the default EventBus. Given no projection, it stops itself and
 * posts nothing.
 */
public class ScreenShootService extends Service {
    private static final String TAG = "ScreenShootService";
    /**
     * Channel id for the foreground notification, which is posted with notification id 104.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "103";

    private int width;
    private int height;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate: ");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Intent data = null;
        int code = -1;
        if (null != intent) {
            code = intent.getIntExtra("code", -1);
            data = intent.getParcelableExtra("data");
            // Capture size falls back to 1080x1920 when the extras are missing; if the intent
            // itself is null, the fields stay at 0.
            width = intent.getIntExtra("width", 1080);
            height = intent.getIntExtra("height", 1920);
        }
        // The foreground start has to come before getMediaProjection, which newer Android versions
        // allow only from a running foreground service.
        notification();
        MediaProjection mediaProjection = ((MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE)).getMediaProjection(code, data);
        if (mediaProjection == null) {
            Log.e(TAG, "media projection is null");
            stopSelf();
            return START_NOT_STICKY;
        }
        // onStartCommand runs on the main thread, so the one-second wait inside screenShot blocks
        // it.
        Bitmap BitMap = screenShot(mediaProjection);
        EventBus.getDefault().post(BitMap);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            Log.d(TAG, "onDestroy: ");
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    // 以前台服务运行，满足录屏要求
    public void notification() {
        Log.i(TAG, "notification: " + Build.VERSION.SDK_INT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationCompat.Builder builder;
            Intent notificationIntent = new Intent(this, ScreenShootService.class);
            //判断系统版本是否大于12(含12)
            PendingIntent pendingIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    ? PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE)
                    : PendingIntent.getActivity(this, 0, notificationIntent, 0);
            builder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.vcoser_logo))
                    .setSmallIcon(R.drawable.vcoser_logo)
                    .setContentTitle("自拍完成")
                    .setContentText("快去分享给好友吧")
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent);

            Notification notification = builder.build();
            // The channel is created on every call with IMPORTANCE_NONE.
            NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME", NotificationManager.IMPORTANCE_NONE);
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(mChannel);
            startForeground(104, notification);
        }
    }

    public Bitmap screenShot(MediaProjection mediaProjection) {
        // onStartCommand stops the service before a null projection reaches here; one passed in
        // anyway ends here in a NullPointerException.
        Objects.requireNonNull(mediaProjection);
        // RGBA_8888 keeps the bytes in the layout an ARGB_8888 Bitmap copies from directly; up to
        // 2 frames are buffered.
        @SuppressLint("WrongConstant") ImageReader imageReader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2);
        Surface surface = imageReader.getSurface();
        // AUTO_MIRROR makes the virtual display show the default display's content; the density
        // passed is 1.
        VirtualDisplay virtualDisplay = mediaProjection.createVirtualDisplay("screen", width, height,
                1,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, surface, null, null);
        // The pause gives the display time to deliver a frame; if none arrived, acquireLatestImage
        // yields null and the result is null.
        SystemClock.sleep(1000);
        Image image = imageReader.acquireLatestImage();
        virtualDisplay.release();
        return image2Bitmap(image);
    }

    /**
     * Copies plane 0 of an RGBA frame into a new Bitmap and closes the image; a null image returns
     * null.
     */
    public static Bitmap image2Bitmap(Image image) {
        if (image == null) {
            System.out.println("image 为空");
            return null;
        }
        Bitmap bitmap = null;
        int width = image.getWidth();
        int height = image.getHeight();
        Image.Plane[] planes = image.getPlanes();
        ByteBuffer buffer = planes[0].getBuffer();
        int pixelStride = planes[0].getPixelStride();
        int rowStride = planes[0].getRowStride();
        // Rows can be wider than the visible pixels, e.g. width 1080, pixelStride 4 and rowStride
        // 4352 give rowPadding 32 bytes, so the bitmap is 1080 + 8 = 1088 pixels wide and the
        // padding columns sit on its right edge.
        int rowPadding = rowStride - pixelStride * width;
        bitmap = Bitmap.createBitmap(width + rowPadding / pixelStride, height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(buffer);
        // The image is closed only after its buffer has been copied, returning it to the
        // ImageReader.
        image.close();
        return bitmap;
    }
}
