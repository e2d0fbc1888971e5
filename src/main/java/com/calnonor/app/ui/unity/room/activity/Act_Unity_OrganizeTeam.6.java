package com.calnonor.app.ui.unity.room.activity;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.net.http.HttpResponseCache;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.calnonor.app.R;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_VCUnityActivity;
import com.calnonor.app.ui.live.EmojiList;
import com.calnonor.app.ui.piascript.TMGDispatcherBase;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

/**
 * Activity that shows message, send and gift bubbles as overlay windows above its own content. The
 * WindowManager and inflated layout of the latest overlay are kept in fields.
 */
public class Act_Unity_OrganizeTeam extends Base_VCUnityActivity implements TMGDispatcherBase, View.OnClickListener, ConversationManagerKit.MessageUnreadWatcher {


    private View mDesktopLayout;
    private WindowManager mWindowManager;


    private int locations;

    /**
     * Only its size matters here; it chooses the overlay's vertical and horizontal slot.
     */
    private final List<Integer> iList;


    private void showDialogPlay(int messageType, Long userId, int roomRoleId, String headImg, String nickName, String content, String roleName, int redpackstate, String giftImg, int duration, String giftName, int ggtNumber) {
        mDesktopLayout = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.message_layot_view, null);
        final LinearLayout linearLayout_animation = mDesktopLayout.findViewById(R.id.ll_animation);
        View_CustomRoundHeadView item_script_headImg = mDesktopLayout.findViewById(R.id.item_script_headImg);
        AppCompatTextView animation_nickName = mDesktopLayout.findViewById(R.id.tv_animation_nickName);
        AppCompatTextView animation_roleName = mDesktopLayout.findViewById(R.id.tv_animation_roleName);
        AppCompatImageView img_animation_emoji = mDesktopLayout.findViewById(R.id.img_animation_emoji);
        AppCompatTextView img_animation_word = mDesktopLayout.findViewById(R.id.img_animation_word);

        RelativeLayout linearLayout_animation_bg = mDesktopLayout.findViewById(R.id.ll_animation_gift_bg);
        final View_CustomRoundHeadView item_script_headImg_send_gift = mDesktopLayout.findViewById(R.id.item_script_send_gift_headImg);
        AppCompatTextView img_animation_send_gift_word = mDesktopLayout.findViewById(R.id.img_animation_send_gift_word);
        AppCompatTextView img_animation_send_gift_nickname = mDesktopLayout.findViewById(R.id.img_animation_send_gift_nickname);
        AppCompatImageView img_animation_gift_name = mDesktopLayout.findViewById(R.id.img_send_gift_emoji);
        SVGAImageView img_animation_gift = mDesktopLayout.findViewById(R.id.img_animation_send_gift_emoji);

        LinearLayout linearLayout_animation_send = mDesktopLayout.findViewById(R.id.ll_animation_send);
        // A positive ggtNumber switches the send bubble's background. The same value also picks
        // the emoji in type 2.
        if (ggtNumber > 0) {
            linearLayout_animation_send.setBackgroundResource(R.drawable.bg_item_message_61ff8f_radio_24dp_line);
        } else {
            linearLayout_animation_send.setBackgroundResource(R.drawable.bg_item_message_555cff_radio_24dp_line);
        }

        View_CustomRoundHeadView item_script_headImg_send = mDesktopLayout.findViewById(R.id.item_script_send_headImg);
        AppCompatTextView img_animation_send_word = mDesktopLayout.findViewById(R.id.img_animation_send_word);
        AppCompatImageView img_animation_send_emoji = mDesktopLayout.findViewById(R.id.img_animation_send_emoji);

        // The font is read from assets on every call. A missing asset throws rather than falling
        // back.
        Typeface tf = Typeface.createFromAsset(this.getAssets(), "fonts/vcoser_level.ttf");
        img_animation_word.setTypeface(tf);
        img_animation_send_word.setTypeface(tf);


        /**测量宽高*/
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // The layout is not in a window yet, so it is measured with UNSPECIFIED to get its natural
        // size for the slot offsets below.
        mDesktopLayout.measure(spec, spec);
        int measuredHeight = mDesktopLayout.getMeasuredHeight();
        int measuredWidth = mDesktopLayout.getMeasuredWidth();

        int[] location = new int[2];
        mDesktopLayout.getLocationOnScreen(location);
        int xs = location[0];
        int ys = location[1];


        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // NOT_FOCUSABLE keeps the overlay from taking key focus away from the activity underneath.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // RGBA_8888 gives the window an alpha channel for the translucent bubble backgrounds and
        // the fade-ins.
        layoutParams.format = PixelFormat.RGBA_8888;

        LogManager.i("iListchangdu " + iList.size() % 6);
        if (iList != null) {
            // The overlay's slot is iList.size() modulo 6, so sizes 6 and 12 wrap back to slot 0.
            // Slot 0 keeps the layout's own screen location. Slot k from 1 to 5 offsets by the
            // measured size plus dip2px of (measured size + 40·k). For example, size 8 gives slot
            // 2, so the dip2px argument is measuredWidth + 80.
            if (iList.size() % 6 == 0) {
                xs = location[0];
                ys = location[1];
            } else if (iList.size() % 6 == 1) {
                xs = measuredWidth + DisplayUtil.dip2px(this, measuredWidth + 40);
                ys = measuredHeight + DisplayUtil.dip2px(this, measuredHeight + 40);
            } else if (iList.size() % 6 == 2) {
                xs = measuredWidth + DisplayUtil.dip2px(this, measuredWidth + 80);
                ys = measuredHeight + DisplayUtil.dip2px(this, measuredHeight + 80);
            } else if (iList.size() % 6 == 3) {
                xs = measuredWidth + DisplayUtil.dip2px(this, measuredWidth + 120);
                ys = measuredHeight + DisplayUtil.dip2px(this, measuredHeight + 120);
            } else if (iList.size() % 6 == 4) {
                xs = measuredWidth + DisplayUtil.dip2px(this, measuredWidth + 160);
                ys = measuredHeight + DisplayUtil.dip2px(this, measuredHeight + 160);
            } else if (iList.size() % 6 == 5) {
                xs = measuredWidth + DisplayUtil.dip2px(this, measuredWidth + 200);
                ys = measuredHeight + DisplayUtil.dip2px(this, measuredHeight + 200);
            }
        }

        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.LEFT;
        layoutParams.x = xs;
        layoutParams.y = ys;


        // The window is added before its content is filled in. Each call replaces mDesktopLayout,
        // so removeWindowView acts on the overlay from the latest call.
        mWindowManager.addView(mDesktopLayout, layoutParams);

        // Type 3 shows only when redpackstate is 1. Any other combination leaves the window added
        // with no animation started.
        if (messageType == 1) {

            Glide.with(this).load(EmojiList.emojiId(roomRoleId, 0)).placeholder(R.drawable.all_emoji_2).error(R.drawable.all_emoji_2).into(img_animation_emoji);
            Glide.with(this).load(headImg).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(item_script_headImg);
            img_animation_word.setText(content);

            showOnFormRight(linearLayout_animation);

        } else if (messageType == 2) {

            Glide.with(this).load(headImg).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(item_script_headImg_send);
            img_animation_send_word.setText(content);
            // Loading through the application context means this request is not tied to this
            // activity's lifecycle.
            Glide.with(VCApplication.getInstance()).load(EmojiList.emojiId(roomRoleId, ggtNumber)).placeholder(R.drawable.all_emoji_2).error(R.drawable.all_emoji_2).into(img_animation_send_emoji);
            showOnFormRight(linearLayout_animation_send);

        } else if (messageType == 3 && redpackstate == 1) {

            linearLayout_animation_bg.setVisibility(View.VISIBLE);

            Glide.with(this).load(headImg).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(item_script_headImg_send_gift);

            // The string concatenation turns a null nickName into the text "null" instead of
            // throwing.
            img_animation_send_gift_nickname.setText(nickName + "");

            if (StringUtil.isNotBlank(roleName)) {
                img_animation_send_gift_word.setText("送给" + roleName + content);
            } else {
                img_animation_send_gift_word.setText("送给 " + content);
            }
            /**等级为1时播放SVGA动画，否则直接显示图标*/
            if (duration == 1) {
                statrSVGAParser(giftImg, img_animation_gift);
            } else {
                img_animation_gift_name.setVisibility(View.VISIBLE);
                Glide.with(this).load(giftName).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(img_animation_gift_name);
            }


            showOnFormGift(linearLayout_animation_bg);

        }

    }


    /**
     * Slides the bubble in from one width to the right with a fade-in over 200 ms, then chains to
     * the exit animation.
     */
    private void showOnFormRight(View view) {
        view.setVisibility(View.VISIBLE);
        AnimationSet animationSet = new AnimationSet(true);
        //移动
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(200);
        translateAnimation.setStartOffset(0);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        animationSet.addAnimation(translateAnimation);

        //透明度
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(200);
        alphaAnimation.setStartOffset(0);
        alphaAnimation.setInterpolator(new AccelerateInterpolator());
        animationSet.addAnimation(alphaAnimation);

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                admissionGiftFormRight(view);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        view.startAnimation(animationSet);

    }

    /**
     * Exit for emoji and send bubbles. The full in, hold and out cycle takes about 1.2 s.
     */
    private void admissionGiftFormRight(View view) {

        AnimationSet animationSet = new AnimationSet(true);
        //移动
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(200);
        // The 800 ms start offset is how long the bubble holds in place before it slides out left
        // by one full width over 200 ms.
        translateAnimation.setStartOffset(800);
        // Fill-after keeps the view off-screen between the end of the slide and the GONE set in
        // the listener.
        animationSet.setFillAfter(true);
        animationSet.addAnimation(translateAnimation);
        //透明度
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setFillAfter(true);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                view.setVisibility(View.GONE);
                // iList and locations are reset only here, when an emoji or send bubble finishes
                // leaving. The next overlay then starts again from slot 0.
                if (iList != null) {
                    locations = 0;
                    iList.clear();
                }
                removeWindowView();

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animationSet);

    }


    /**
     * svga动画播放
     */
    private void statrSVGAParser(String name, SVGAImageView mSVGAImage) {
        try {
            // The cache is 1024 * 1024 * 128 = 134,217,728 bytes, in a directory under the
            // external files dir named by the gift URL.
            HttpResponseCache.install(new File(getExternalFilesDir(null), name), 1024 * 1024 * 128);
            // A giftImg that is not a valid URL is caught below, and the gift shows no image.
            URL urls = new URL(name);
            SVGAParser parser = new SVGAParser(this);
            parser.decodeFromURL(urls, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    // The SVGA view becomes visible only on a successful decode. On error it stays
                    // hidden.
                    if (mSVGAImage != null) {
                        mSVGAImage.setVisibility(View.VISIBLE);
                        mSVGAImage.setVideoItem(videoItem);
                        // Playback starts from frame 0.
                        mSVGAImage.stepToFrame(0, true);
                    }
                }

                @Override
                public void onError() {

                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Gift sequence: slide in from one width right to 30% over 400 ms, drift to 0 over 2800 ms,
     * then exit left over 200 ms, about 3.4 s in all.
     */
    private void showOnFormGift(View view) {

        AnimationSet animationSet = new AnimationSet(true);
        //移动
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.30f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(400);
        translateAnimation.setStartOffset(0);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        animationSet.addAnimation(translateAnimation);

        //透明度
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(400);
        alphaAnimation.setStartOffset(0);
        alphaAnimation.setInterpolator(new AccelerateInterpolator());
        animationSet.addAnimation(alphaAnimation);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                onFormGift(view);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animationSet);
    }

    /**
     * The slow 2800 ms drift from 30% to 0 is the gift's on-screen hold.
     */
    private void onFormGift(View view) {
        AnimationSet animationSet = new AnimationSet(true);
        //移动
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.30f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(2800);
        // Fill-after keeps the final position until the exit animation starts.
        animationSet.setFillAfter(true);
        animationSet.addAnimation(translateAnimation);
        //透明度
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setFillAfter(true);
        animationSet.addAnimation(alphaAnimation);

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                admissionFormGift(view);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animationSet);
    }


    private void admissionFormGift(View view) {
        AnimationSet animationSet = new AnimationSet(true);
        //移动
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(200);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(translateAnimation);
        //透明度
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setFillAfter(true);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Unlike the emoji and send exit, this end only hides the gift view. It does not
                // clear iList or call removeWindowView.
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animationSet);
    }


    /**
     * Removes the current overlay window. Nulling both fields makes a repeated call a no-op.
     */
    private void removeWindowView() {

        if (mWindowManager != null && mDesktopLayout != null) {
            mWindowManager.removeView(mDesktopLayout);
        }

        mWindowManager = null;
        mDesktopLayout = null;

    }


    /**
     * The layout manager must be a LinearLayoutManager; otherwise the cast throws. Returns true
     * only when some child is laid out, the last adapter item is visible, and scrolling is idle.
     */
    private boolean isVisBottom(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        //屏幕中最后一个可见子项的position
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        //当前屏幕所看到的子项个数
        int visibleItemCount = layoutManager.getChildCount();
        //当前RecyclerView的所有子项个数
        int itemCount = layoutManager.getItemCount();
        //RecyclerView的滑动状态
        int state = recyclerView.getScrollState();
        if (visibleItemCount > 0 && lastVisibleItemPosition == itemCount - 1 && state == recyclerView.SCROLL_STATE_IDLE) {
            return true;

        } else {
            return false;

        }

    }


    /**
     * Returns false for a null view. The check is also true when content fits without scrolling.
     * For example, range 2000, extent 800 and offset 1200 gives 2000 >= 2000, which is true.
     */
    public static boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }


}
