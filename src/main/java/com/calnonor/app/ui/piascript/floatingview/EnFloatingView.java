/*
 * A floating view that shows a script cover icon, an animated game GIF, one line of HTML text in a
 * TextSwitcher and an unread-count badge. The constructor inflates the layout into this view
 * before it looks up any child, so the fields are only valid after inflation. setTextContent shows
 * new text, updates the badge and schedules a timed reset of the text to a fixed status string on
 * a Handler, cancelling any earlier reset first. setTextCont updates only the badge.
 */
package com.calnonor.app.ui.piascript.floatingview;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目中的悬浮视图
 */
public class EnFloatingView extends FloatingMagnetView {

    /**
     * Cleared and refilled on every non-blank setTextContent call, so it holds at most one entry.
     */
    private List<String> contentList = new ArrayList<>();

    public EnFloatingView(@NonNull Context context) {
        // Delegates with the default layout, so both constructors end in the same view lookups.
        this(context, R.layout.en_floating_view);
    }

    private final View_CustomRoundHeadView item_script_Float_headImg;

    private final TextSwitcher fl_tv_content;

    private final AppCompatImageView img_pia_Float_game;

    private final AppCompatTextView msg_total_unread;

    private final LinearLayout ll_content_bg;

    public EnFloatingView(@NonNull Context context, @LayoutRes int layoutId) {
        super(context, null);
        // Attaches the layout's children to this view; the findViewById calls below rely on it
        // having run first.
        inflate(context, layoutId, this);

        item_script_Float_headImg = findViewById(R.id.item_script_Float_headImg);
        fl_tv_content = findViewById(R.id.fl_tv_content);
        msg_total_unread = findViewById(R.id.msg_total_unread);
        ll_content_bg = findViewById(R.id.ll_content_bg);
        img_pia_Float_game = findViewById(R.id.img_pia_Float_game);


        // Loads the drawable as a GIF so it animates in the image view.
        Glide.with(context)
                .asGif()
                .load(R.drawable.pia_game_play)
                .into(img_pia_Float_game);

        // The TextSwitcher calls this factory to build the child TextViews it switches between, so
        // each text set later gets 14sp text in the same color.
        fl_tv_content.setFactory(new ViewSwitcher.ViewFactory() {

            /**
             * 类似于listview里面的getview，进行textview的赋值和布局
             */
            @Override
            public View makeView() {
                TextView tv = new TextView(context);
                tv.setTextSize(14);
                tv.setTextColor(Color.parseColor("#272E36"));
                return tv;
            }
        });

    }

    public void setIconImage(String head){
        // A blank URL shows the default cover at once; otherwise Glide uses the same default while
        // loading and on failure, and loads with the application context rather than the view's
        // context.
        if(StringUtil.isNotBlank(head)) {
            Glide
                    .with(VCApplication.getInstance())
                    .load(head)
                    .placeholder(R.drawable.room_jvben_default)
                    .error(R.drawable.room_jvben_default)
                    .into(item_script_Float_headImg);
        }else {
            item_script_Float_headImg.setImageResource(R.drawable.room_jvben_default);
        }
    }

    /**
     * Counts calls that set text; with one entry, times++ % 1 is always 0, for example 2 % 1 = 0
     * on the third call.
     */
    int times = 0;
    private Handler handler;
    private Runnable myRunnable;

    /**
     * Blank content makes the whole call a no-op: the previous text, badge and pending reset stay
     * as they were. time is a delay in milliseconds before the text is reset.
     */
    public void setTextContent(String content,int messageCont,long time) {
        if (StringUtil.isNotBlank(content)) {
            if (null == contentList) {
                contentList = new ArrayList<>();
            } else {
                contentList.clear();
            }
            contentList.add(content);

            if (null != contentList && contentList.size() > 0) {
                ll_content_bg.setVisibility(VISIBLE);

                // INVISIBLE keeps the badge's space in the layout; it is shown only for a positive
                // count, for example 3 shows "3" and 0 leaves it hidden.
                msg_total_unread.setVisibility(INVISIBLE);
                if (messageCont > 0) {
                    msg_total_unread.setVisibility(VISIBLE);
                    msg_total_unread.setText(messageCont+"");
                }

            } else {
                ll_content_bg.setVisibility(GONE);

                msg_total_unread.setVisibility(GONE);

            }

            // Html.fromHtml parses the content as HTML, so tags in it are rendered as formatting
            // rather than shown as text.
            fl_tv_content.setText(Html.fromHtml(contentList.get(times++ % contentList.size())));

            // Removes the previous call's pending reset so that only the latest call's timer can
            // change the text.
            if(handler != null && myRunnable != null){
                handler.removeCallbacks(myRunnable);
            }

            // A new Handler bound to the calling thread's Looper; the Runnable touches views, so
            // this must be called on the main thread.
            handler = new Handler();
            myRunnable = new Runnable() {
                @Override
                public void run() {
                    fl_tv_content.setText("组队中");
                }
            };
            // With time of 0 or less, no reset is scheduled, but any earlier one has still been
            // cancelled, so the new text stays.
            if(time>0) {
                handler.postDelayed(myRunnable, time);
            }
        }
    }

    /**
     * Unlike setTextContent, a count of 0 or less uses GONE, which also removes the badge's space
     * from the layout.
     */
    public void setTextCont(int messageCont) {
        if (messageCont > 0) {
            msg_total_unread.setVisibility(VISIBLE);
            msg_total_unread.setText(messageCont + "");
        } else {
            msg_total_unread.setVisibility(GONE);
        }
    }
}
