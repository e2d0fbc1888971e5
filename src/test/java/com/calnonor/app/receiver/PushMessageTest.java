/*
 * Feeds a pass-through push into MessageReceiver and checks both its stored state and its EventBus
 * post. A subscriber registered on the default bus collects the events, and the same payload is
 * delivered twice to show the unread counter rises per message. Unregistering in finally keeps the
 * subscriber from catching events in later tests.
 */
package com.calnonor.app.receiver;

import com.calnonor.app.ui.unity.im.thirdpush.event.Vlog_Comment_Event;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.tencent.android.tpush.XGPushTextMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Push: a pass-through comment message (messageType 8) raises the stored unread comment
 * counter once per message, keeps the text and time, and posts Vlog_Comment_Event.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    public static class Comments {
        final List<Vlog_Comment_Event> events = new ArrayList<>();

        @Subscribe
        public void onEvent(Vlog_Comment_Event event) {
            events.add(event);
        }
    }

    @Test
    public void commentPushCountsUnreadAndPostsEvent() throws Exception {
        Comments comments = new Comments();
        // Registration comes before delivery, so both posts are caught.
        EventBus.getDefault().register(comments);
        try {
            MessageReceiver receiver = new MessageReceiver();
            String payload = "{\"messageType\":8,\"data\":\"评论了你的视频\",\"pushTime\":1700000000077}";
            // The identical payload is sent twice; an unread count of "2" shows it is not
            // deduplicated by time or text.
            receiver.onTextMessage(RuntimeEnvironment.getApplication(), message(payload));
            receiver.onTextMessage(RuntimeEnvironment.getApplication(), message(payload));

            assertEquals("2", SharedPreferenceUtil.getString("CommentVlog"));
            assertEquals("评论了你的视频", SharedPreferenceUtil.getString("commentMessage"));
            assertEquals(2, comments.events.size());
            // The second event carries the payload's pushTime.
            assertEquals(1700000000077L, comments.events.get(1).getTime());
        } finally {
            EventBus.getDefault().unregister(comments);
        }
    }

    /** The TPNS stand-in's message has no setter: its content is what the push service hands in. */
    private static XGPushTextMessage message(String customContent) throws Exception {
        XGPushTextMessage message = new XGPushTextMessage();
        // The message has no setter for its content, so the private field is written by
        // reflection.
        Field field = XGPushTextMessage.class.getDeclaredField("customContent");
        field.setAccessible(true);
        field.set(message, customContent);
        return message;
    }
}
