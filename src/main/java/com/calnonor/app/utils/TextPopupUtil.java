/*
 * Reveals a string on a TextView one character at a time for a typewriter effect. Set the view,
 * interval and text through the chained setters, then call startPopup. On each tick the runnable
 * shows the first step characters, increments step and reschedules after time ms until step passes
 * the length. It then calls the listener. stop cancels the ticks, shows the whole text shortly
 * afterwards and also calls the listener.
 */
package com.calnonor.app.utils;

import android.os.Handler;
import android.widget.TextView;

public class TextPopupUtil {


    private long time = 100;
    private String str_content;

    private TextView view;
    private Handler handler;
    private int length = 0;
    private TextPopListener listener;
    /**
     * Per instance, so each popup keeps its own counter, and each start or stop resets it to 0.
     */
    private int step = 0;


    public TextPopupUtil setView(TextView view) {
        this.view = view;
        return this;
    }

    public TextPopupUtil setIntervalTime(long time) {
        this.time = time;
        return this;
    }

    public TextPopupUtil setStr_content(String str_content) {
        this.str_content = str_content;
        // The length is cached here and used to end the ticks; a null string throws at this point.
        length = str_content.length();
        return this;
    }

    public void startPopup(TextPopListener listener) {
        this.listener = listener;
        // A restart resets the counter and drops any pending tick before posting the first one.
        step = 0;
        if (handler == null) {
            handler = new Handler();
        } else {
            handler.removeCallbacks(runnable);
        }
        handler.post(runnable);
    }

    public void stop() {
        if (handler != null) {
            handler.removeCallbacks(runnable);
            // Once the handler is null, a tick that is already running won't reschedule.
            handler = null;
        }
        step = 0;
        if (StringUtil.isNotBlank(str_content)) {
            // The full text is set time + 100 ms later, after any tick that was already running.
            new Handler().postDelayed(() -> view.post(() -> view.setText(str_content)), time + 100);
        }
        if (listener != null) {
            listener.completed();
        }
    }


    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Example with "abc": four ticks show "", "a", "ab" and "abc", then step becomes 4,
            // which is greater than 3, so the listener fires.
            if (StringUtil.isNotBlank(str_content) && str_content.length() >= step) {
                String temp = str_content.substring(0, step);
                view.post(() -> view.setText(temp));
            }
            ++step;
            if (handler != null && step <= length) {
                handler.postDelayed(runnable, time);
            } else if (listener != null) {
                listener.completed();
            }
        }
    };

    public interface TextPopListener {
        void completed();
    }

}
