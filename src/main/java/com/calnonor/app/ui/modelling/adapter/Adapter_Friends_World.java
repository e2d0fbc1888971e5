/*
 * Adapts a list of world entries into cards that show a cover, a name, two event counters, a
 * backstory panel and an enter link. setData copies the caller's list and refreshes every card.
 * Tapping the cover reveals the backstory by sliding it up from one height below its place while
 * fading it in, and the enter link becomes visible once that animation ends. Tapping the revealed
 * backstory forwards the entry to OnItemFocusListener. Because holders are recycled, each bind
 * stops any running animation and resets both panels to the visibility recorded from the inflated
 * layout.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_FindWolrd;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Friends_World extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mCtx;
    private OnItemFocusListener listener;
    /**
     * Adapter-owned copy of the entries, created eagerly so the item count and binds are valid
     * before the first setData.
     */
    private List<Entity_FindWolrd> piaDramaListArrayList = new ArrayList<>();

    public Adapter_Friends_World(Context mCtx) {
        this.mCtx = mCtx;
    }


    public void setData(List<Entity_FindWolrd> piaDramaLists) {
        if (piaDramaListArrayList == null) {
            piaDramaListArrayList = new ArrayList<>();
        } else {
            piaDramaListArrayList.clear();
        }
        // A null argument empties the adapter instead of failing.
        if (piaDramaLists != null) {
            piaDramaListArrayList.addAll(piaDramaLists);
        }
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_friends_world, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Binds only when the list has rows; the position is in range because getItemCount reports
        // the same list's size.
        if (piaDramaListArrayList != null && piaDramaListArrayList.size() > 0) {
            dealWithViewHolder(viewHolder, position, piaDramaListArrayList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return piaDramaListArrayList != null && piaDramaListArrayList.size() > 0 ? piaDramaListArrayList.size() : 0;
    }


    /**
     * Only this adapter's ViewHolder is bound. The entry is dereferenced directly, so it must not
     * be null.
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Entity_FindWolrd person) {
        if (mHolder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) mHolder;
            viewHolder.tv_friendsWorldName.setText(person.getWorldName());
            Glide.with(mCtx).load(person.getCover())
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(viewHolder.img_friends_worldCover);

            // The total-events badge shows only for a positive count; zero or a negative count
            // hides it.
            if (person.getMainEventNum() > 0) {
                viewHolder.item_tv_eventName.setVisibility(View.VISIBLE);
                // Background alpha 178 of 255 gives roughly 70% opacity behind the text.
                viewHolder.item_tv_eventName.getBackground().setAlpha(178);
                viewHolder.item_tv_eventName.setText("全部事件：" + person.getMainEventNum());
            } else {
                viewHolder.item_tv_eventName.setVisibility(View.GONE);
            }
            // The unread counter follows the same rule, showing only for a positive count.
            if (person.getUnreadMainEventNum() > 0) {
                viewHolder.item_tv_unreadEvent.setVisibility(View.VISIBLE);
                viewHolder.item_tv_unreadEvent.getBackground().setAlpha(178);
                viewHolder.item_tv_unreadEvent.setText("未读事件：" + person.getUnreadMainEventNum());
            } else {
                viewHolder.item_tv_unreadEvent.setVisibility(View.GONE);
            }
            // Removes a reveal animation left running or filled on a recycled holder before
            // visibility is reset. Without this, the previous card's slid-in backstory could stay
            // drawn.
            viewHolder.item_tv_backstory.clearAnimation();
            viewHolder.item_tv_backstory.setVisibility(viewHolder.backstoryVisibility);
            viewHolder.tv_item_enter.setVisibility(viewHolder.enterVisibility);
            // A null or blank backstory falls back to a fixed placeholder text.
            if (StringUtil.isNotBlank(person.getBackstory())) {
                viewHolder.item_tv_backstory.setText(person.getBackstory());
            } else {
                viewHolder.item_tv_backstory.setText("ta很神秘，没有任何背景故事");
            }

            // Alpha 200 of 255 is about 78% opacity.
            viewHolder.item_tv_backstory.getBackground().setAlpha(200);
            // Html.fromHtml turns the u tag into underlined text for the enter link.
            viewHolder.tv_item_enter.setText(Html.fromHtml("<u>进入主线></u>"));
            viewHolder.tv_item_enter.setTypeface(Typeface.MONOSPACE, Typeface.ITALIC);


            viewHolder.img_friends_worldCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Makes the backstory visible before animating it, since an animation on a
                    // hidden view would not be seen.
                    viewHolder.item_tv_backstory.setVisibility(View.VISIBLE);
                    // The enter link keeps its restored visibility until the animation finishes.
                    initAnimAlphaBottom(viewHolder.item_tv_backstory, viewHolder.tv_item_enter);
                }
            });

            viewHolder.item_tv_backstory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Reports groupPosition 0 and isHave true, and ignores the listener's
                        // boolean return.
                        listener.onItemSelected(position, 0, person, true);
                    }
                }
            });
        }
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    //定义对外接口
    public interface OnItemFocusListener {
        /**
         * Receives the bind-time position, a group index, the entry and a flag. This adapter does
         * not use the returned boolean.
         */
        boolean onItemSelected(final int position, final int groupPosition, final Object object, boolean isHave);
    }


    /**
     * Holds one card's views, found once when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView img_friends_worldCover;
        private final AppCompatTextView item_tv_eventName, item_tv_unreadEvent, item_tv_backstory, tv_item_enter, tv_friendsWorldName;
        // Visibility from the inflated layout, restored when the holder is bound to another card.
        private final int backstoryVisibility, enterVisibility;

        public ViewHolder(View itemView) {
            super(itemView);
            img_friends_worldCover = itemView.findViewById(R.id.img_friends_worldCover);
            item_tv_eventName = itemView.findViewById(R.id.item_tv_eventName);
            item_tv_unreadEvent = itemView.findViewById(R.id.item_tv_unreadEvent);
            item_tv_backstory = itemView.findViewById(R.id.item_tv_backstory);
            tv_item_enter = itemView.findViewById(R.id.tv_item_enter);
            tv_friendsWorldName = itemView.findViewById(R.id.tv_friendsWorldName);
            // Both visibilities are read here, before any bind or tap has changed them.
            backstoryVisibility = item_tv_backstory.getVisibility();
            enterVisibility = tv_item_enter.getVisibility();
        }
    }

    /**
     * Description:从下面移入
     */
    private void initAnimAlphaBottom(AppCompatTextView View,AppCompatTextView bottomView) {

        //AnimationSet 表示动画集
        AnimationSet animationSet = new AnimationSet(true);
        //TranslateAnimation  位移动画
        TranslateAnimation mTranslateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0);

        // The translation runs from one full height of the view below its place (fromY 1 relative
        // to self) up to its laid-out position.
        mTranslateAnimation.setDuration(1000);   // 时间
        mTranslateAnimation.setFillAfter(true);  // 保持最终的状态，如果不加这个动画执行结束会跳回原位置
        animationSet.addAnimation(mTranslateAnimation);   // 给动画集加位移动画

        // 透明度动画 AlphaAnimation
        AlphaAnimation mAlphaAnimation = new AlphaAnimation(0, 1);
        mAlphaAnimation.setDuration(1000);
        mAlphaAnimation.setFillAfter(true); // 保持最终的状态，如果不加这个动画执行结束会跳回原位置
        // 动画插值器：不去直接控制动画，而是控制动画的变换率
        mAlphaAnimation.setInterpolator(new LinearInterpolator());
        animationSet.addAnimation(mAlphaAnimation); // 给动画集加透明度动画

        // Because the set was built to share its interpolator, this overshoot curve drives both
        // the slide and the fade. With tension 0.9, the panel moves slightly past its final spot
        // before settling.
        animationSet.setInterpolator(new OvershootInterpolator(0.9f));
        // Both parts start 100 ms after startAnimation, so the reveal ends about 1100 ms after the
        // tap.
        animationSet.setStartOffset(100);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Shows the enter link only once the reveal has completed.
                bottomView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Here View is the backstory text view passed in as a parameter, not the android View
        // class.
        View.startAnimation(animationSet);
    }
}
