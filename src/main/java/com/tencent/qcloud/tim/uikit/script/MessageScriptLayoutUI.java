/*
 * Base list whose style setters write into one process-wide Properties object instead of into
 * fields of this view. Every instance shares that object, so a setter on one list changes the
 * values seen by all of them. Nothing here redraws rows that are already shown.
 */
package com.tencent.qcloud.tim.uikit.script;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.chat.interfaces.IMessageProperties;

/**
 * Message list of the script room. Its look (avatars, names, bubbles, fonts) lives in the shared
 * Properties, which the row holders read when they draw.
 */
public abstract class MessageScriptLayoutUI extends RecyclerView implements IMessageProperties {

    /**
     * The same static object for every list, not a copy per view.
     */
    protected Properties properties = Properties.getInstance();

    public MessageScriptLayoutUI(Context context) {
        super(context);
    }

    public MessageScriptLayoutUI(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageScriptLayoutUI(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAvatarRadius(int radius) {
        properties.avatarRadius = radius;
    }

    @Override
    public void setAvatarSize(int[] size) {
        // The array is stored as passed, so a caller changing it afterwards changes the shared
        // value.
        properties.avatarSize = size;
    }

    public void setNameFontSize(int size) {
        properties.nameFontSize = size;
    }

    public void setNameFontColor(int color) {
        properties.nameFontColor = color;
    }

    public void setRightBubble(Drawable bubble) {
        properties.rightBubble = bubble;
    }

    public void setLeftBubble(Drawable bubble) {
        properties.leftBubble = bubble;
    }

    public void setChatContextFontSize(int size) {
        properties.chatContextFontSize = size;
    }

    public void setRightChatContentFontColor(int color) {
        properties.rightChatContentFontColor = color;
    }

    public void setLeftChatContentFontColor(int color) {
        properties.leftChatContentFontColor = color;
    }

    public void setChatTimeFontSize(int size) {
        properties.chatTimeFontSize = size;
    }

    public void setTipsMessageFontSize(int size) {
        properties.tipsMessageFontSize = size;
    }

    /**
     * The look of the rows; 0 or null leaves a row at its default.
     */
    public static class Properties {
        /**
         * Created once when the class loads, so getInstance never returns null and needs no lock.
         */
        private static final Properties sP = new Properties();

        public int avatarRadius;
        public int[] avatarSize;
        /**
         * All the ints start at 0, the value that MessageEmptyScriptHolder and
         * MessageTextSctriptHolder treat as unset.
         */
        public int nameFontSize;
        public int nameFontColor;
        /**
         * One drawable shared by all rows; MessageEmptyScriptHolder draws a copy of it rather than
         * the shared object.
         */
        public Drawable rightBubble;
        public Drawable leftBubble;
        public int chatContextFontSize;
        public int rightChatContentFontColor;
        public int leftChatContentFontColor;
        public int chatTimeFontSize;
        public int tipsMessageFontSize;

        public static Properties getInstance() {
            return sP;
        }
    }
}
