/*
 * A ViewPager of role cards, each page built from one Entity_HomeTopVc with its name, label, style
 * tags, poster and cover images. start runs a java.util.Timer, and each tick posts to mHandler
 * while the isStart flag holds, moving the pager one page forward on the constructing thread's
 * looper. A page listener clears the flag while a scroll is in progress and sets it again on each
 * scroll-state change unless stop was called. Arrow buttons on each page post the target index to
 * mHandlers, which turns to that page. Clicks on a card's background or data area go to the single
 * static OnBannerItemClick.
 */
package com.calnonor.app.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.aliyun.svideo.common.utils.DensityUtils;
import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_HomeTopVc;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.homedrama.view.Drama_Home_Top_TextView;
import com.calnonor.app.ui.modelling.adapter.Adapter_Home_Ai_ChatStyleNew;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.banner.ScaleTransformer;
import com.calnonor.app.utils.banner.StackPageTransformer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BannerView extends ViewPager{
    /**
     * Static, so every BannerView shares one listener and the last setOnBannerItemClick call
     * decides it.
     */
    public static OnBannerItemClick mOnBannerItemClick;
    public static final int PAGE_TRANSFORMER_SCALE = 2;
    public static final int PAGE_TRANSFORMER_STACK_PAGE = 3;


    public BannerView(Context context) {
        this(context, null);
    }
    public static @interface BannerViewIntDef {

    }
    private final BannerViewAdapter bannerViewAdapter;
    private final Runnable timerTask;
    /**
     * Receives arrow clicks, and msg.what carries the page index to show, not a message kind.
     */
    private final Handler mHandlers;
    Timer timer = new Timer();
    /**
     * isStart gates each timer tick, and isStopped records stop() so that scroll-state changes
     * cannot set isStart again.
     */
    private boolean isStart;
    private boolean isStopped;
    private final int HANDLER_WHAT_PAGE = 1;

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHandlers = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                if (msg != null) {
                    setCurrentItem(msg.what);
                }
                super.handleMessage(msg);
            }
        };
        bannerViewAdapter = new BannerViewAdapter();
        setAdapter(bannerViewAdapter);
        // Runs on the Timer thread, so it only posts a message and leaves the page change to
        // mHandler's looper thread.
        timerTask = new Runnable() {
            @Override
            public void run() {
                if (isStart) {
                    mHandler.sendEmptyMessageDelayed(HANDLER_WHAT_PAGE, 0);
                }
            }
        };

        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Called over and over during any scroll, including scrolls started by the timer
                // itself, and pauses auto-advance until the scroll state changes.
                isStart = false;
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Every state change sets the flag again unless stop was called, including the
                // return to idle after a scroll.
                isStart = !isStopped;
            }
        });

    }


    /**
     * time is the tick period in milliseconds and must be positive, because Timer.schedule rejects
     * a period of zero or less.
     */
    public void start(long time) {
        isStart = true;
        isStopped = false;
        // Each start schedules a fresh task on a new Timer. The delay of 0 advances one page at
        // once.
        timer.cancel();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timerTask.run();
            }
        }, 0, time);
    }
    /**
     * Only the flags change here. The Timer keeps ticking but posts nothing until start is called
     * again.
     */
    public void stop() {
        isStopped = true;
        isStart = false;
    }

    /**
     * Unlike stop, this ends the timer thread, and only a later start creates a new one.
     */
    public void cancel() {
        // Cancels the Timer thread, and with it the scheduled task.
        timer.cancel();
    }

    /**
     * Any value other than PAGE_TRANSFORMER_STACK_PAGE, unknown ones included, gets the scale
     * transformer. The true argument draws the pages in reverse order.
     */
    public void setPageType(@BannerViewIntDef int pageType) {
        switch (pageType) {
            case PAGE_TRANSFORMER_STACK_PAGE:
                setPageTransformer(true, new StackPageTransformer(this));
                break;
            case PAGE_TRANSFORMER_SCALE:
            default:
                setPageTransformer(true, new ScaleTransformer());
        }
    }


    public class BannerViewAdapter extends PagerAdapter {
        public List<Entity_HomeTopVc> mNetworkUrls = new ArrayList<>();

        public void setUrls(List<Entity_HomeTopVc> networkUrls) {
            // Keeps the caller's list itself, not a copy. It must not be null, because getCount
            // calls size on it.
            mNetworkUrls = networkUrls;
        }

        @Override
        public int getCount() {
            return mNetworkUrls.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // Inflates a fresh page on every call, and no earlier page is reused.
            View view = View.inflate(container.getContext(), R.layout.banner_item_layout, null);
            AppCompatImageView topVcCover = (AppCompatImageView) view.findViewById(R.id.img_TopVcCover);
            AppCompatTextView coverClickText = (AppCompatTextView) view.findViewById(R.id.tv_imgCoverClick);
            AppCompatImageView coverBg = (AppCompatImageView) view.findViewById(R.id.img_item_CoverBg);
            AppCompatTextView labelText = (AppCompatTextView) view.findViewById(R.id.tv_item_topVcLabel);
            RecyclerView rec_ai_styleList = (RecyclerView) view.findViewById(R.id.rec_ai_styleList);
            AppCompatTextView characterSetText = (AppCompatTextView) view.findViewById(R.id.item_tv_CharacterSet);
            Drama_Home_Top_TextView girlfriendText = (Drama_Home_Top_TextView) view.findViewById(R.id.tv_girlfriend);
            LinearLayout roleDataBg = (LinearLayout) view.findViewById(R.id.ll_roleData_bg);
            AppCompatImageView messageImage = (AppCompatImageView) view.findViewById(R.id.img_item_message);
            AppCompatImageView leftArrow = (AppCompatImageView) view.findViewById(R.id.img_homo_top_item_left);
            AppCompatImageView rightArrow = (AppCompatImageView) view.findViewById(R.id.img_homo_top_item_right);
            if (mNetworkUrls != null && mNetworkUrls.size() > 0) {
                // A blank role name shows a fixed placeholder text.
                if (StringUtil.isNotBlank(mNetworkUrls.get(position).getRoleName())) {
                    girlfriendText.setText(mNetworkUrls.get(position).getRoleName());
                } else {
                    girlfriendText.setText("名称未设定");
                }
                labelText.setText(mNetworkUrls.get(position).getLabel());
                if (StringUtil.isNotBlank(mNetworkUrls.get(position).getChatStyleNew())) {
                    ArrayList<String> styleList = new ArrayList<>();
                    // The style string is trimmed and split on commas, so " a, b" becomes "a" and
                    // " b". Spaces next to inner commas stay in the tags.
                    Collections.addAll(styleList, mNetworkUrls.get(position).getChatStyleNew().trim().split(","));
                    Adapter_Home_Ai_ChatStyleNew ahacsn = new Adapter_Home_Ai_ChatStyleNew(container.getContext());
                    rec_ai_styleList.setAdapter(ahacsn);
                    ahacsn.setData(styleList);
                    // Each touch on the tag list goes to the list's own onTouchEvent, and its
                    // result decides whether the event is consumed.
                    rec_ai_styleList.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                           return rec_ai_styleList.onTouchEvent(event);
                        }
                    });
                }
                characterSetText.setText(mNetworkUrls.get(position).getCharacterSet());
                RelativeLayout.LayoutParams lay = (RelativeLayout.LayoutParams) topVcCover.getLayoutParams();
                // With a half-body image, the cover gets left and top margins of -30 and -80
                // converted by DensityUtils.dip2px. Without one, the margins go back to 0 and no
                // image is loaded.
                if (StringUtil.isNotBlank(mNetworkUrls.get(position).getHalfUrl())) {
                    lay.setMargins(
                            DensityUtils.dip2px(VCApplication.getInstance(), -30), DensityUtils.dip2px(VCApplication.getInstance(), -80), 0, 0);
                    // The request is tied to the application context and not to this page. The
                    // fallback drawable shows while loading and on failure.
                    Glide.with(VCApplication.getInstance())
                            .load(mNetworkUrls.get(position).getHalfUrl())
                            .placeholder(R.drawable.femal_stand_half)
                            .error(R.drawable.femal_stand_half)
                            .into(topVcCover);
                } else {
                    lay.setMargins(0, 0, 0, 0);
                }
                topVcCover.setLayoutParams(lay);
                if (StringUtil.isNotBlank(mNetworkUrls.get(position).getRolePosterUrl())) {
                    Glide.with(VCApplication.getInstance())
                            .load(mNetworkUrls.get(position).getRolePosterUrl())
                            .placeholder(R.drawable.home_top_bannerview_bg)
                            .error(R.drawable.home_top_bannerview_bg)
                            .into(coverBg);
                }
            }
            // Arrows show only where a neighbor page exists. With three pages, page 0 hides the
            // left arrow, page 2 hides the right one and page 1 shows both. A single page shows
            // none.
            if (mNetworkUrls.size() > 1) {
                if (position == 0) {
                    leftArrow.setVisibility(View.INVISIBLE);
                    rightArrow.setVisibility(View.VISIBLE);
                } else if (position == mNetworkUrls.size() - 1) {
                    leftArrow.setVisibility(View.VISIBLE);
                    rightArrow.setVisibility(View.INVISIBLE);
                } else {
                    rightArrow.setVisibility(View.VISIBLE);
                    leftArrow.setVisibility(View.VISIBLE);
                }
            } else {
                leftArrow.setVisibility(View.INVISIBLE);
                rightArrow.setVisibility(View.INVISIBLE);
            }

            // Posts position - 1 as the page to show. The visibility changes here affect only this
            // page's own arrows.
            leftArrow.setOnClickListener(v -> {
                rightArrow.setVisibility(View.VISIBLE);
                LogManager.i("点击滑动的position== " + position);
                if (position == 0) {
                    leftArrow.setVisibility(View.INVISIBLE);
                }
                Message message = new Message();
                message.what = position - 1;
                mHandlers.sendMessage(message);

            });

            // Mirrors the left arrow, posting position + 1.
            rightArrow.setOnClickListener(v -> {
                leftArrow.setVisibility(View.VISIBLE);
                if (position == mNetworkUrls.size() - 1) {
                    rightArrow.setVisibility(View.INVISIBLE);
                }
                Message message = new Message();
                message.what = position + 1;
                mHandlers.sendMessage(message);
            });

            // The data area and the background both report the same page index and its entity.
            roleDataBg.setOnClickListener(v -> {
                if (mOnBannerItemClick != null) {
                    mOnBannerItemClick.onClick(v, position, mNetworkUrls.get(position));
                }
            });

            coverBg.setOnClickListener(v -> {
                if (mOnBannerItemClick != null) {
                    mOnBannerItemClick.onClick(v, position, mNetworkUrls.get(position));
                }
            });

            // The view is added to the container and also returned as the key that
            // isViewFromObject matches.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        /**
         * POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page, so a new list
         * from setUrls is redrawn in full.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }

    private int page;

    /**
     * Built with the looper of the constructing thread, so timer ticks turn the page on that
     * thread.
     */
    Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == HANDLER_WHAT_PAGE) {
                // Advances one page. ViewPager clamps an index past the end, so at the last page
                // the pager stays where it is.
                int item = getCurrentItem() + 1;
                setCurrentItem(item);
            }
        }
    };


    /**
     * Replaces the adapter's list and rebuilds all pages.
     */
    public void setUrls(List<Entity_HomeTopVc> url) {
        bannerViewAdapter.setUrls(url);
        bannerViewAdapter.notifyDataSetChanged();
    }

    public void setOnBannerItemClick(OnBannerItemClick onBannerItemClick) {
        mOnBannerItemClick = onBannerItemClick;
    }


    /**
     * view is the clicked area, pos is its page index and the entity is the data at that index.
     */
    public interface OnBannerItemClick {
        void onClick(View view, int pos, Entity_HomeTopVc entityHomeTopVc);
    }


}
