/*
 * Lists the sign-in reward days. setData copies the tasks and, when animation is requested,
 * collects those with sign flag 20 into signList. Binding draws each day's image, label and signed
 * state. On the row holding the last collected task it plays a scale pulse whose end opens
 * Dialog_Sigin_Receive_Reward for that task. Row clicks report the task with type 0 through
 * FriendsLookListener, and the dialog's callback reports null with type 1. setData must run before
 * anything shows, since the row count comes from the copied list.
 */
package com.calnonor.app.ui.task.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Sign_Task;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.dialog.Dialog_Sigin_Receive_Reward;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Signin_TaskList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter's own list, cleared and refilled by setData. Later edits to the caller's list
     * are not seen here, though the task objects themselves are shared.
     */
    private List<Entity_Sign_Task> entity_sign_taskList = new ArrayList<>();
    private final Context mContext;
    private final int TYPE_FOOTER = 0;
    private final int TYPE_LISTSHOW = 1;
    private OnItemSelectedListener listener;

    /**
     * True from setData until the pulse starts. While it is true, binding the last signed row
     * triggers the pulse.
     */
    private boolean isAnimation;
    /**
     * Tasks with sign flag 20 taken from the current list. It holds the same objects, so the bind
     * step can match a row to its entry by reference.
     */
    private List<Entity_Sign_Task> signList = new ArrayList<>();
    public Adapter_Signin_TaskList(Context context) {
        this.mContext = context;
    }

    /**
     * The list passed in must be non-null, since addAll is called on it directly.
     */
    public void setData(List<Entity_Sign_Task> entity_sign_taskList,boolean isAnimation){
        this.isAnimation = isAnimation;
        if(this.entity_sign_taskList ==null){
            this.entity_sign_taskList = new ArrayList<>();
        }else{
            this.entity_sign_taskList.clear();
        }
        this.entity_sign_taskList.addAll(entity_sign_taskList);

        if (this.signList == null) {
            this.signList = new ArrayList<>();
        } else {
            this.signList.clear();
        }

        // 只获取签到动画列表
        if(null != this.entity_sign_taskList && this.entity_sign_taskList.size() > 0 && isAnimation) {
            // Example: flags 20, 20, 10 in that order put the first two tasks into signList, and
            // the second of them is the one that pulses.
            for (int i = 0; i < this.entity_sign_taskList.size(); i++) {
                if(this.entity_sign_taskList.get(i).getSignFlag() == 20) {
                    this.signList.add(this.entity_sign_taskList.get(i));
                }
            }
        }

        // Redraws every row, which lets the pulse reach the row that is now the last signed one.
        notifyDataSetChanged();
    }




    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Only TYPE_LISTSHOW uses the item layout; any other type gets the footer layout.
        if(viewType == TYPE_LISTSHOW) {
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_signin_task_item,parent,false);
            return new Adapter_Signin_TaskList.ViewHolder(view);
        }else {
            view = LayoutInflater.from(mContext).inflate(R.layout.smart_footer_view,parent,false);
            return new Adapter_Signin_TaskList.FooterViewHolder(view);
        }
    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder_source, int position) {
        // getItemViewType returns TYPE_LISTSHOW for every position, so each row takes the item
        // branch.
        final int viewType = getItemViewType(position);
        if(viewType == TYPE_LISTSHOW) {
            ViewHolder holder = (ViewHolder) holder_source;
            if (null != entity_sign_taskList && entity_sign_taskList.size() > 0) {
                // Without a legal link nothing loads, so the image is cleared.
                if(StringUtil.isLegalLink(entity_sign_taskList.get(position).getCustomRewardUrl())) {
                    Glide.with(mContext)
                            .load(entity_sign_taskList.get(position).getCustomRewardUrl())
                            .into(holder.img_home_dialog_sign);
                } else {
                    Glide.with(mContext).clear(holder.img_home_dialog_sign);
                    holder.img_home_dialog_sign.setImageDrawable(null);
                }
                // Reward types above 1 show just the name, while lower types put the amount in
                // front. For example, capital number 50 with name " V币\n" reads "50V币" after trim
                // and newline removal. getMissionSignRewardResponse must be non-null for every
                // row.
                if(entity_sign_taskList.get(position).getMissionSignRewardResponse().getRewardType() > 1) {
                    holder.tv_home_dialog_sign.setText(entity_sign_taskList.get(position).getCustomRewardName().trim().replace("\n", ""));
                }else {
                    holder.tv_home_dialog_sign.setText(entity_sign_taskList.get(position).getMissionSignRewardResponse().getCapitalNum() + entity_sign_taskList.get(position).getCustomRewardName().trim().replace("\n", ""));
                }
                // Only flag 10 counts as unsigned. Any other flag, 20 included, shows the signed
                // mark and greyed text.
                if(entity_sign_taskList.get(position).getSignFlag() == 10) {
                    // 未签到
                    holder.img_Signed.setVisibility(View.GONE);
                    holder.tv_home_dialog_sign.setTextColor(Color.parseColor("#272E36"));
                }else {
                    holder.img_Signed.setVisibility(View.VISIBLE);
                    holder.tv_home_dialog_sign.setTextColor(Color.parseColor("#AFB7C5"));
                    // Fires on the row holding the last element of signList, the last signed row.
                    // It fires once; the flag is reset so a rebind does not replay it.
                    if(null != signList && signList.size() > 0 && entity_sign_taskList.get(position) == signList.get(signList.size() - 1) && isAnimation) {
                        // 已签到
                        isAnimation = false;
                        startAnimation(holder.rl_img,signList.get(signList.size() - 1));
                    }
                }

                // A new listener is set on every bind, so a recycled view reports the task at its
                // current position. Type 0 marks a plain row click.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(null != mFriendsLookListener) {
                            mFriendsLookListener.onLookClick(entity_sign_taskList.get(position),0);
                        }
                    }
                });
            }
        } else {
            // Footer holders have nothing to bind.
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder_source;
        }
    }

    @Override
    public int getItemCount() {
        // Zero when the list is empty; otherwise one row per task.
        return null!= entity_sign_taskList&& entity_sign_taskList.size()>0 ? entity_sign_taskList.size():0;
    }


    /**
     * Receives row clicks with the task and type 0, and the reward dialog's callback with null and
     * type 1. While it is null, both kinds of click are ignored.
     */
    FriendsLookListener mFriendsLookListener;
    public interface FriendsLookListener {
        public void onLookClick(Object object,int type);
    }
    public void setFriendsLookListener(FriendsLookListener mFriendsLookListener) {
        this.mFriendsLookListener = mFriendsLookListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView img_home_dialog_sign;
        private final AppCompatTextView tv_home_dialog_sign;
        private final AppCompatImageView img_Signed;
        private final RelativeLayout rl_img;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img_home_dialog_sign = itemView.findViewById(R.id.img_home_dialog_sign);
            tv_home_dialog_sign = itemView.findViewById(R.id.tv_home_dialog_sign);
            img_Signed = itemView.findViewById(R.id.img_Signed);
           rl_img = itemView.findViewById(R.id.rl_img);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
    /**
     * 动画播放
     * @param view
     */
    private void startAnimation(View view,Entity_Sign_Task sign_task) {

        // Grows the view from 1x to 2x around its center over 300 ms. The single reverse repeat
        // then shrinks it back, so the whole pulse lasts about 600 ms.
        ScaleAnimation animation = new ScaleAnimation(1f, 2f, 1f,
                2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        animation.setDuration(300);// 设置动画持续时间
        // fillAfter keeps the final frame, which after the reverse pass is the normal 1x size.
        animation.setFillAfter(true);
        animation.setRepeatMode(Animation.REVERSE);// 重复方式
        animation.setRepeatCount(1);// 重复次数
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // The dialog opens only after the pulse ends. The pulse plays once per setData
                // call with animation on.
                Dialog_Sigin_Receive_Reward dialog_fetters = new Dialog_Sigin_Receive_Reward(mContext,sign_task);
                // The dialog's callback ignores its position and forwards null with type 1. The
                // adapter's listener is read only at that moment, so a listener set later still
                // applies.
                dialog_fetters.setFriendsLookListener(new Dialog_Sigin_Receive_Reward.FriendsLookListener() {
                    @Override
                    public void onLookClick(int position) {
                        if(null != mFriendsLookListener) {
                            mFriendsLookListener.onLookClick(null,1);
                        }
                    }
                });
                dialog_fetters.show();
                LogManager.i("领取奖励成功");
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is a list row.
        return TYPE_LISTSHOW;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they change whenever rows shift.
        return position;
    }
}
