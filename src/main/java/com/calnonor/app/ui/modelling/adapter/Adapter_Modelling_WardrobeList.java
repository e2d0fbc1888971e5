/*
 * Binds a list of wardrobe entries to RecyclerView rows. Each row shows three overlay images
 * chosen by suit type, a stand image loaded by Glide into two views, and a colour tint on the
 * second of those views. setData replaces the entries and stores a sex value, which picks the
 * fallback stand drawable when an entry has no stand URL. On each bind, onBindViewHolder fills the
 * row through dealWithViewHolder and then replaces the attach-state listeners on the three overlay
 * views, so each view replays its entry animation when it is next attached to the window. The
 * previous listener is kept in each view's tag, which lets a recycled row remove it before adding
 * the new one.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Wardrobe;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 建模-服装列表页适配器
 */
public class Adapter_Modelling_WardrobeList extends RecyclerView.Adapter {
    private final Context mCtx;
    /**
     * Backing list owned by the adapter. setData copies the caller's elements into it, so later
     * changes to the caller's list only show up after setData is called again.
     */
    private List<Entity_Wardrobe> list = new ArrayList<>();
    private OnItemFocusListener listener;
    /**
     * Written only by setData and read in dealWithViewHolder. A value of 10 selects the male_stand
     * drawable, and any other value, including the default 0, selects female_stand.
     */
    private int sex;
    /**
     * These two fields are overwritten by each call of initAnimLeft and initAnimRight, so they
     * only ever refer to the most recently built animation.
     */
    private Animation animation;
    private AnimationSet animationSet;

    public Adapter_Modelling_WardrobeList(Context mCtx) {
        this.mCtx = mCtx;
    }

    /**
     * Clears and refills the existing list instead of replacing it. A null or empty argument
     * leaves the list empty, so getItemCount returns 0. notifyDataSetChanged then rebinds every
     * visible row.
     */
    public void setData(List<Entity_Wardrobe> bean, int sex) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (bean != null && bean.size() > 0) {
            list.addAll(bean);
        }
        this.sex = sex;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_modelling_wardrobe_list, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // With an empty list getItemCount is 0 and no bind is expected, but the guard keeps
        // list.get from throwing if one happens.
        if (list != null && list.size() > 0) {
            ContentHolder mHolder = (ContentHolder) holder;
            dealWithViewHolder(mHolder, position, list.get(position));

            // 给列表项新增进出场动画
            if (mHolder.item_img_uniform_letter.getTag() != null) {
                // The tag holds the listener added the last time this holder was bound. Removing
                // it first stops a recycled row from building up one listener per bind and
                // starting several animations on one attach. The tag must hold only an
                // OnAttachStateChangeListener, or this cast throws ClassCastException.
                mHolder.item_img_uniform_letter.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) mHolder.item_img_uniform_letter.getTag());
            }

            if (mHolder.img_item_Right_text.getTag() != null) {
                mHolder.img_item_Right_text.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) mHolder.img_item_Right_text.getTag());
            }

            if (mHolder.img_item_japanese.getTag() != null) {
                mHolder.img_item_japanese.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) mHolder.img_item_japanese.getTag());
            }

            // The listener captures mHolder. Each attach of the letter view starts the bottom
            // animation again. Detach does nothing, so the animation simply restarts on the next
            // attach.
            View.OnAttachStateChangeListener onAttachStateChangeListener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view) {
                    initAnimBottom(mHolder.item_img_uniform_letter);
                }

                @Override
                public void onViewDetachedFromWindow(View view) {

                }
            };

            // The right text view and the Japanese view both get the same slide-in-from-the-right
            // animation, each through its own listener.
            View.OnAttachStateChangeListener onAttachStateChangeListener1 = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view) {
                    initAnimRight(mHolder.img_item_Right_text);
                }

                @Override
                public void onViewDetachedFromWindow(View view) {

                }
            };

            View.OnAttachStateChangeListener onAttachStateChangeListener2 = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view) {
                    initAnimRight(mHolder.img_item_japanese);
                }

                @Override
                public void onViewDetachedFromWindow(View view) {

                }
            };

            // Adding a listener does not fire it for a view that is already attached. The
            // animations therefore start on the first attach after this bind, which for a freshly
            // bound row is when RecyclerView puts it on screen.
            mHolder.item_img_uniform_letter.addOnAttachStateChangeListener(onAttachStateChangeListener);
            mHolder.img_item_Right_text.addOnAttachStateChangeListener(onAttachStateChangeListener1);
            mHolder.img_item_japanese.addOnAttachStateChangeListener(onAttachStateChangeListener2);

            // Storing each listener in its view's tag is what makes the removal at the top of the
            // next bind possible.
            mHolder.item_img_uniform_letter.setTag(onAttachStateChangeListener);
            mHolder.img_item_Right_text.setTag(onAttachStateChangeListener1);
            mHolder.img_item_japanese.setTag(onAttachStateChangeListener2);


        }
    }

    @Override
    public int getItemCount() {
        if (list != null && list.size() > 0) {
            return list.size();
        }
        return 0;
    }

    /**
     * Looks up the five image views once per inflated row, so later binds of the same holder reuse
     * them.
     */
    private class ContentHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView img_wardrobe_role, img_wardrobe_role1, item_img_uniform_letter, img_item_Right_text, img_item_japanese;

        public ContentHolder(View itemView) {
            super(itemView);
            img_wardrobe_role = itemView.findViewById(R.id.img_wardrobe_role);
            img_wardrobe_role1 = itemView.findViewById(R.id.img_wardrobe_role1);
            item_img_uniform_letter = itemView.findViewById(R.id.item_img_uniform_letter);//服装类型字母信
            img_item_Right_text = itemView.findViewById(R.id.img_item_Right_text);
            img_item_japanese = itemView.findViewById(R.id.img_item_japanese);

        }
    }

    /**
     * Suit types 1 to 4 each pick three overlay drawables and, further down, a tint colour. Any
     * other suit type leaves the overlays and the tint as the previous binding of this recycled
     * holder set them. A null entry leaves the whole row unchanged.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void dealWithViewHolder(@NonNull ContentHolder mHolder, final int position, final Entity_Wardrobe person) {
        if (mHolder == null) {
            return;
        }
        if (person != null) {
            if (person.getSuitType() == 1) {
                mHolder.item_img_uniform_letter.setImageResource(R.drawable.modelling_wardrobe_uniform_letter);//统服字母信
                mHolder.img_item_Right_text.setImageResource(R.drawable.modelling_wardrobe_uniform_text);

                mHolder.img_item_japanese.setImageResource(R.drawable.modelling_wardrobe_uniform_japanese);//统服日语

            } else if (person.getSuitType() == 2) {
                mHolder.item_img_uniform_letter.setImageResource(R.drawable.wardrobe_letter_service);//服务字母信
                mHolder.img_item_Right_text.setImageResource(R.drawable.modelling_wardrobe_service_text);

                mHolder.img_item_japanese.setImageResource(R.drawable.modelling_wardrobe_service_japanese);//服务日语

            } else if (person.getSuitType() == 3) {
                mHolder.item_img_uniform_letter.setImageResource(R.drawable.modelling_wardrobe_swimwear_letter);//泳装字母信
                mHolder.img_item_Right_text.setImageResource(R.drawable.modelling_wardrobe_swimwear_text);

                mHolder.img_item_japanese.setImageResource(R.drawable.modelling_wardrobe_swimwear_japanese);//泳装日语
            } else if (person.getSuitType() == 4) {
                mHolder.item_img_uniform_letter.setImageResource(R.drawable.modelling_wardrobe_custom_letter);//定制字母信
                mHolder.img_item_Right_text.setImageResource(R.drawable.modelling_wardrobe_customized_text);

                mHolder.img_item_japanese.setImageResource(R.drawable.modelling_wardrobe_custom_japanese);//定制日语
            }

            // With a non-blank stand URL, both role views load the same image. female_stand is
            // shown while loading and on error whatever the sex value is.
            if (StringUtil.isNotBlank(person.getStandUrl())) {
                // An OutOfMemoryError thrown while starting the load is caught, and the view keeps
                // what it showed before.
                try {
                    Glide.with(mCtx).load(person.getStandUrl())
                            .placeholder(R.mipmap.female_stand)
                            .error(R.mipmap.female_stand)
                            .into(mHolder.img_wardrobe_role);
                } catch (OutOfMemoryError e) {
                }

                try {
                    Glide.with(mCtx).load(person.getStandUrl())
                            .placeholder(R.mipmap.female_stand)
                            .error(R.mipmap.female_stand)
                            .into(mHolder.img_wardrobe_role1);
                } catch (OutOfMemoryError e) {
                }
                // Set back to visible because an earlier bind of this holder, for an entry with a
                // blank URL, may have set it to GONE.
                mHolder.img_wardrobe_role1.setVisibility(View.VISIBLE);

                // SRC_ATOP paints the colour only over role1's non-transparent pixels, so role1
                // becomes a one-colour silhouette of the stand image. For example, suit type 3
                // gives a color_67AAE0 silhouette.
                Resources resources = mCtx.getResources();
                if (person.getSuitType() == 1) {//统服
                    int color = resources.getColor(R.color.color_7870C);
                    mHolder.img_wardrobe_role1.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                } else if (person.getSuitType() == 2) {//服务
                    int color = resources.getColor(R.color.color_AB5B72);
                    mHolder.img_wardrobe_role1.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                } else if (person.getSuitType() == 3) {//泳装
                    int color = resources.getColor(R.color.color_67AAE0);
                    mHolder.img_wardrobe_role1.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                } else if (person.getSuitType() == 4) {//定制
                    int color = resources.getColor(R.color.color_259F98);
                    mHolder.img_wardrobe_role1.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                }
            } else {
                // Clearing cancels any pending Glide request on these recycled views, so a late
                // result for an earlier entry cannot overwrite the fallback drawable set below.
                Glide.with(mCtx).clear(mHolder.img_wardrobe_role);
                Glide.with(mCtx).clear(mHolder.img_wardrobe_role1);
                mHolder.img_wardrobe_role1.setVisibility(View.GONE);
                // For example, setData(list, 10) shows male_stand for entries with no stand URL,
                // while setData(list, 20) shows female_stand.
                if (sex == 10) {
                    mHolder.img_wardrobe_role.setImageResource(R.drawable.male_stand);
                } else {
                    mHolder.img_wardrobe_role.setImageResource(R.mipmap.female_stand);
                }
            }
        }

    }

    public interface OnItemFocusListener {
        boolean onItemSelected(int position, Object model, boolean isFocus);

        boolean onAddItemSelected(int position, Object model);
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    private void initAnimLeft(View view) {
        animation = AnimationUtils.loadAnimation(mCtx, R.anim.anim_move_out);
        view.setAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Builds a new set on every call, combining a slide and a fade over 700 ms. The
     * TranslateAnimation starts one view-width to the right (1f relative to self) and ends at
     * offset 0, and alpha goes from 0 to 1. For a view 200 px wide, it starts 200 px right of its
     * laid-out place and arrives there fully opaque after 700 ms. Passing true shares the set's
     * interpolator with both child animations. setFillAfter keeps the end state once the animation
     * finishes.
     */
    private void initAnimRight(View view) {
        animationSet = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(700);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(translateAnimation);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(700);
        alphaAnimation.setFillAfter(true);
        animationSet.addAnimation(alphaAnimation);

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // startAnimation begins the animation immediately. initAnimBottom instead hands its
        // animation to the view through setAnimation.
        view.startAnimation(animationSet);
    }

    /**
     * The motion comes from the anim_move_bottom resource and is loaded again on every attach. It
     * is stored in a local variable, so the animation field is left untouched. setAnimation does
     * not start it right away; the view runs it once it is next drawn.
     */
    private void initAnimBottom(View view) {
        Animation animation = AnimationUtils.loadAnimation(mCtx, R.anim.anim_move_bottom);
        view.setAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

}
