/*
 * Shows centered toasts: it uses the R.layout.view_toast custom view when the context is an
 * AppCompatActivity at the top of the running task or a Base_VCUnityActivity, and a plain text
 * toast otherwise. Each public method goes through showToast, which stores the new toast in the
 * shared static mainToast. It then posts cancelToastRunnable on the static handler to cancel that
 * toast one second later. Any exception while building or showing the toast is logged and
 * swallowed.
 */
package com.calnonor.app.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.calnonor.app.R;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_VCUnityActivity;

public class ToastUtils {

    /**
     * Holds the most recently built toast; cancelToastRunnable cancels whatever this holds at the
     * moment it runs.
     */
    private static Toast mainToast;
    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * first loads this class; the delayed cancel runs on that thread.
     */
    private static final Handler mHandler = new Handler();

    /**
     * Posted 1000 ms after each show, so a toast is cut off after about one second even when
     * LENGTH_LONG or LENGTH_SHORT was requested.
     */
    private static final Runnable cancelToastRunnable = new Runnable() {
        @Override
        public void run() {
            mainToast.cancel();
        }
    };

    public static void toastLongMsg(Context ctx, String msg) {
        showToast(ctx, msg, Toast.LENGTH_LONG);
    }

    public static void toastShortMsg(Context ctx, String msg) {
        showToast(ctx, msg, Toast.LENGTH_SHORT);
    }

    private static void showToast(Context ctx, String msg, int duration) {
        try {
            // Drops the cancel pending for the previous toast before anything else, even when ctx
            // is null, so the runnable only ever cancels the newest toast.
            mHandler.removeCallbacks(cancelToastRunnable);
            if(ctx==null)return;
            TextView textView;
            View toastViewRoot = null;
            // For an AppCompatActivity the custom view is used only if the top activity's class
            // name contains this activity's local class name, e.g. a top class
            // "com.calnonor.app.ui.Main" contains the local name "ui.Main"; otherwise
            // toastViewRoot stays null.
            if (ctx instanceof AppCompatActivity) {

                final Activity activity = (Activity) ctx;

                ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);

                // If getRunningTasks returns an empty list, get(0) throws and the catch below logs
                // it, so no toast is shown.
                ComponentName cn = am.getRunningTasks(1).get(0).topActivity;

                // only use the custom view when this activity is on top
                if (cn.getClassName().contains(activity.getLocalClassName())) {

                    toastViewRoot = activity.getLayoutInflater().inflate(R.layout.view_toast, null);

                    textView = (TextView) toastViewRoot.findViewById(R.id.view_toast_tv);

                    textView.setText(msg);
                }

            }else if(ctx instanceof Base_VCUnityActivity) {
                LogManager.d("context instanceof Base_VCUnityActivity");

                final Base_VCUnityActivity activity = (Base_VCUnityActivity) ctx;

                toastViewRoot = activity.getLayoutInflater().inflate(R.layout.view_toast, null);

                textView = (TextView) toastViewRoot.findViewById(R.id.view_toast_tv);

                textView.setText(msg);
            }

            // The toast is built after the branches: with the inflated custom view when
            // there is one, otherwise as a plain text toast.
            if (toastViewRoot != null) {
                // A toast built with the constructor has no view of its own, so setView is
                // required before show.
                mainToast = new Toast(ctx);

                TextView text = (TextView) toastViewRoot.findViewById(R.id.view_toast_tv);
                text.setText(msg);

                mainToast.setView(toastViewRoot);
            } else {
                // The LENGTH_LONG given here is replaced by setDuration below with the requested
                // duration.
                mainToast = Toast.makeText(ctx, msg, Toast.LENGTH_LONG);
            }

            mainToast.setGravity(Gravity.CENTER, 0, 0);
            mainToast.setDuration(duration);
            // The cancel is scheduled before show, so its one-second countdown starts at this
            // call.
            mHandler.postDelayed(cancelToastRunnable, 1000);
            mainToast.show();


        } catch (Exception e) {
            // Reached for failed casts, a missing system service or inflation errors; the message
            // is lost and only the log records it.
            e.printStackTrace();
            LogManager.e("showToast exception is \n" + e.getMessage());
        }
    }


    /**
     * Shows a fixed network-error message with the long duration, subject to the same one-second
     * cancel.
     */
    public static void toastNetworkException(Context ctx) {
        ToastUtils.showToast(ctx, "网络连接异常，请稍后重试!", Toast.LENGTH_LONG);
    }
}
