/*
 * Backs a RecyclerView of role cards, one per Entity_AddRole, in which a card is either an owned
 * role or an empty slot. setData copies the items and stores the sex and role-limit values used
 * while binding. dealWithViewHolder chooses the layout by the item's getSex(). An owned role gets
 * names, a pick toggle, a poster background and a standing figure with a tinted copy. An empty
 * slot shows either a lock prompt or an add prompt. Three kinds of event go to the listener: item
 * clicks through onAddItemSelected, toggle changes through onSwitchItemSelected with 0 or 1, and
 * taps on ll_item_show_dialog through onSwitchItemSelected with 3.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.modelling.view.ToggleButton;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/*
 *   Vc解锁装扮列表
 * */
public class Adapter_Modelling_Switch_Vc_List extends RecyclerView.Adapter {

    /**
     * Holds the adapter's own copy of the items; setData refills it in place.
     */
    private List<Entity_AddRole> list = new ArrayList<>();

    /**
     * Used only for owned roles without a stand URL: the value 10 selects the male standing image,
     * and any other value selects the female one.
     */
    private int sex;
    /**
     * Stored by setData; while binding, it is only written to the log.
     */
    private int roleLimitNum;

    private final Context mCtx;


    public Adapter_Modelling_Switch_Vc_List(Context mCtx) {
        this.mCtx = mCtx;
    }

    /**
     * 设置数据
     */
    public void setData(List<Entity_AddRole> bean, int sex, int roleLimitNum) {
        // Clears and refills the list, so a null or empty argument leaves zero cards, though sex
        // and roleLimitNum are still updated.
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (bean != null && bean.size() > 0) {
            list.addAll(bean);
        }
        // These values are stored before the refresh so the rows rebound by notifyDataSetChanged
        // see the new sex and limit.
        this.sex = sex;
        this.roleLimitNum = roleLimitNum;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to the parent; RecyclerView attaches it.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_modelling_switch_vc_list, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns ContentHolder.
        if (list != null && list.size() > 0) {
            dealWithViewHolder((ContentHolder) holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Returns the list size, or 0 for an empty list.
        return (list != null && list.size() > 0) ? list.size() : 0;
    }


    private void dealWithViewHolder(ContentHolder mHolder, final int position, final Entity_AddRole person) {
        // Every view's visibility and image is set explicitly in both branches below, so a
        // recycled row does not carry over the other card type's layout.
        if (mHolder == null) return;
        if (person != null) {
            //已解锁的vc(已拥有)
            if (person.getSex() > 0) {
                mHolder.item_img_addVc_icon.setVisibility(View.GONE);
                mHolder.item_tv_addVc_text.setVisibility(View.GONE);
                mHolder.tv_share_name.setVisibility(View.VISIBLE);
                mHolder.tv_share_full_name.setVisibility(View.VISIBLE);
                mHolder.btn_toggle.setVisibility(View.VISIBLE);

                // A pickRole of 1 opens the toggle, and any other value, such as 0 or 2, closes
                // it.
                if (person.getPickRole() == 1)
                    //选择角色
                    mHolder.btn_toggle.setToggleButtonState(ToggleButton.ToggleButtonState.Open);
                else
                    mHolder.btn_toggle.setToggleButtonState(ToggleButton.ToggleButtonState.Close);


                //设置角色名字
                if (StringUtil.isNotBlank(person.getName())) {
                    mHolder.tv_share_name.setText(person.getName());
                } else {
                    // A null or blank name shows the placeholder text instead of an empty label.
                    mHolder.tv_share_name.setText("暂未设定");
                }

                if (StringUtil.isNotBlank(person.getNickName())) {
                    mHolder.tv_share_full_name.setText(person.getNickName());
                } else {
                    mHolder.tv_share_full_name.setText("暂未设定");
                }

                //角色立牌背景图片
                if (StringUtil.isNotBlank(person.getRolePosterUrl())) {
                    // Requests the poster decoded at 1080x1920 rather than at the view's size.
                    // share_poster_bg covers both the loading state and failure.
                    Glide.with(mCtx)
                            .load(person.getRolePosterUrl())
                            .placeholder(R.drawable.share_poster_bg)
                            .error(R.drawable.share_poster_bg)
                            .override(1080, 1920)
                            .into(mHolder.item_img_bg);
                } else {
                    // Clearing cancels any Glide request still bound to this view from an earlier
                    // item, so that request cannot overwrite the default background set next.
                    Glide.with(mCtx).clear(mHolder.item_img_bg);
                    mHolder.item_img_bg.setImageResource(R.drawable.share_poster_bg);
                }


                if (StringUtil.isNotBlank(person.getStandUrl())) {
                    // The same stand image is loaded twice: plainly into img_wardrobe_role, and
                    // into img_wardrobe_role1, which then gets a colour filter.
                    mHolder.img_wardrobe_role1.setVisibility(View.VISIBLE);
                    try {
                        Glide.with(mCtx).load(person.getStandUrl()).placeholder(R.mipmap.female_stand).error(R.mipmap.female_stand).into(mHolder.img_wardrobe_role);
                        Glide.with(mCtx).load(person.getStandUrl()).placeholder(R.mipmap.female_stand).error(R.mipmap.female_stand).into(mHolder.img_wardrobe_role1);

                        int answerColorRightText = mCtx.getResources().getColor(R.color.color_7870C);
                        // SRC_ATOP paints the colour only over the image's non-transparent pixels,
                        // which turns the copy into a solid-coloured outline of the figure. An
                        // OutOfMemoryError thrown while starting these requests is caught so that
                        // binding can continue.
                        mHolder.img_wardrobe_role1.setColorFilter(answerColorRightText, PorterDuff.Mode.SRC_ATOP);
                    } catch (OutOfMemoryError e) {
                    }
                    mHolder.img_wardrobe_role1.setVisibility(View.VISIBLE);

                } else {
                    mHolder.img_wardrobe_role1.setVisibility(View.GONE);
                    // Both requests are cleared before setting a resource, so an earlier item's
                    // stand load cannot land on this row later.
                    Glide.with(mCtx).clear(mHolder.img_wardrobe_role);
                    Glide.with(mCtx).clear(mHolder.img_wardrobe_role1);

                    // Example: with sex 10 from setData, male_stand is shown, and with 0 or 2,
                    // female_stand is shown.
                    if (this.sex == 10)
                        mHolder.img_wardrobe_role.setImageResource(R.drawable.male_stand);
                    else
                        mHolder.img_wardrobe_role.setImageResource(R.mipmap.female_stand);

                }


            } else {
                // A getSex() of 0 or less marks an empty slot: the background is reset, and the
                // names and toggle are hidden.
                Glide.with(mCtx).clear(mHolder.item_img_bg);
                mHolder.item_img_bg.setImageResource(R.drawable.share_poster_bg);

                mHolder.tv_share_full_name.setVisibility(View.GONE);
                mHolder.tv_share_name.setVisibility(View.GONE);
                mHolder.item_tv_addVc_text.setVisibility(View.VISIBLE);
                mHolder.btn_toggle.setVisibility(View.GONE);

                //设置默认的UI
                if (VCApplication.getInstance().getUserEntity() != null) {
                    // The prompt text and icon are only set when the application has a user
                    // entity.
                    LogManager.i("roleLimitNum== " + roleLimitNum);
                    LogManager.i("position== " + position);


                    // A locked slot offers unlocking, and an unlocked one invites adding a VC.
                    if (person.isLock()) {
                        mHolder.item_tv_addVc_text.setText("点我解锁");
                        mHolder.item_img_addVc_icon.setImageResource(R.drawable.modelling_favorability_deficiency_lock);
                    } else {
                        mHolder.item_tv_addVc_text.setText("快去添加VC吧~");
                        mHolder.item_img_addVc_icon.setImageResource(R.drawable.img_add_vc_icon);
                    }
                }


                // An empty slot always shows the female standing image, whatever sex was passed to
                // setData.
                Glide.with(mCtx).clear(mHolder.img_wardrobe_role);
                mHolder.img_wardrobe_role.setImageResource(R.mipmap.female_stand);
                mHolder.img_wardrobe_role1.setVisibility(View.GONE);
                mHolder.item_img_addVc_icon.setVisibility(View.VISIBLE);
            }


            // Fires for both card types, so the listener must check the item to tell an owned role
            // from an empty slot.
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAddItemSelected(position, person);
                    }
                }
            });



            // A new toggle listener replaces the previous one on every bind, so state changes
            // report this row's item and position. Close sends 0 and Open sends 1.
            mHolder.btn_toggle.setOnToggleStateChangeListener(new ToggleButton.OnToggleStateChangeListener() {
                @Override
                public void onStateChange(ToggleButton.ToggleButtonState toggleButtonState) {
                    LogManager.i(toggleButtonState == ToggleButton.ToggleButtonState.Close ? "关" : "开");
                    if (toggleButtonState == ToggleButton.ToggleButtonState.Close) {
                        LogManager.i("开关关闭");
                        if (listener != null) {
                            listener.onSwitchItemSelected(position, person, 0);
                        }
                    } else if (toggleButtonState == ToggleButton.ToggleButtonState.Open) {
                        LogManager.i("开关打开");

                        if (listener != null) {
                            listener.onSwitchItemSelected(position, person, 1);
                        }
                    }
                }
            });


            // Sends type 3 through the same callback as the toggle, which lets the receiver tell
            // this tap apart from a switch change.
            mHolder.ll_item_show_dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSwitchItemSelected(position, person, 3);
                    }
                }
            });


        }
    }


    /**
     * Caches the card's views once per inflated row. Both card layouts share these fields and
     * differ only by visibility.
     */
    private class ContentHolder extends RecyclerView.ViewHolder {

        private final AppCompatImageView img_wardrobe_role;
        private final AppCompatImageView img_wardrobe_role1;
        private final AppCompatImageView item_img_addVc_icon;
        private final AppCompatImageView item_img_bg;
        private final ToggleButton btn_toggle;
        private final AppCompatTextView item_tv_addVc_text;

        private final AppCompatTextView tv_share_name;
        private final AppCompatTextView tv_share_full_name;

        private final LinearLayout ll_item_show_dialog;

        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            img_wardrobe_role = itemView.findViewById(R.id.img_wardrobe_role);
            img_wardrobe_role1 = itemView.findViewById(R.id.img_wardrobe_role1);

            item_img_addVc_icon = itemView.findViewById(R.id.item_img_addVc_icon);
            item_img_bg = itemView.findViewById(R.id.item_img_bg);
            item_tv_addVc_text = itemView.findViewById(R.id.item_tv_addVc_text);
            tv_share_name = itemView.findViewById(R.id.tv_share_name);
            tv_share_full_name = itemView.findViewById(R.id.tv_share_full_name);
            btn_toggle = itemView.findViewById(R.id.btn_toggle);


            ll_item_show_dialog = itemView.findViewById(R.id.ll_item_show_dialog);

        }
    }

    /**
     * Null until setSelectedListener is called. Each callback checks it first, so events before
     * then are dropped.
     */
    private OnItemFocusListener listener;

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    public interface OnItemFocusListener {

        boolean onItemSelected(int position, Object object, boolean isSelect);

        boolean onAddItemSelected(int position, Object object);

        /**
         * OpenType is 0 when the toggle closes, 1 when it opens, and 3 when ll_item_show_dialog is
         * tapped. The boolean result is not read here.
         */
        boolean onSwitchItemSelected(int position, Object object, int OpenType);

    }

}
