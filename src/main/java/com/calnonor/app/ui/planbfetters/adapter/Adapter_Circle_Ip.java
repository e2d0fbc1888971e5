/*
 * Shows a list of role cards, each with an image, a name, an optional cost badge and an optional
 * countdown panel. setData copies the caller's list into the adapter's own list and refreshes
 * every row, and onBindViewHolder then reads each entry by position. Every position reports the
 * list view type, so each row is built from the item layout. Each ViewHolder keeps the
 * CountDownTimer it started, and binding cancels that timer first, so a recycled row stops ticking
 * for the entry it showed before. Taps go to the FriendsLookListener set through
 * setFriendsLookListener, if there is one.
 */
package com.calnonor.app.ui.planbfetters.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dueeeke.videoplayer.util.PlayerUtils;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_MaxRolesolderValue;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Circle_Ip extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    /**
     * Owned by the adapter: setData clears and refills it rather than keeping the caller's list,
     * so later changes to the caller's list do not reach the rows.
     */
    private List<Entity_MaxRolesolderValue> fettersList = new ArrayList<>();
    private OnItemSelectedListener listener;
    /**
     * Package-private; while it is null, taps on rows do nothing.
     */
    FriendsLookListener mFriendsLookListener;
    private final int TYPE_FOOTER = 0;  //底部
    private final int TYPE_LISTSHOW = 1; //显示


    public Adapter_Circle_Ip(Context ctx) {
        mContext = ctx;

    }

    /**
     * Null or empty input leaves the adapter with no rows. notifyDataSetChanged rebinds every
     * visible row, and each rebind replaces that row's timer.
     */
    public void setData(List<Entity_MaxRolesolderValue> mfettersList) {
        if (fettersList == null) fettersList = new ArrayList<>();
        else
            fettersList.clear();

        if (mfettersList != null && mfettersList.size() > 0)
            fettersList.addAll(mfettersList);
        notifyDataSetChanged();

    }


    @Override
    public long getItemId(int position) {
        // Ids are positions, so an entry's id changes when setData moves it to another index.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns TYPE_LISTSHOW's value for every position, so onBindViewHolder always takes the
        // item branch.
        return 1;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        if (viewType == TYPE_LISTSHOW) {
            final View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_circle_ip_item, parent, false);
            return new ViewHolder(view);
        }
        final View view = LayoutInflater.from(mContext).inflate(R.layout.smart_footer_view, parent, false);
        return new FooterViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_LISTSHOW) {
            ViewHolder mHolder = (ViewHolder) holder;
            // Rows are recycled. Without this, the timer started for the previous entry would keep
            // writing its countdown into this row and could hide its panel when it finishes.
            if (mHolder.countDownTimer != null) {
                mHolder.countDownTimer.cancel();
                mHolder.countDownTimer = null;
            }
            if (fettersList != null && fettersList.size() > 0) {
                // The cost badge appears only when getFree() is exactly 10. Alpha 102 of 255 makes
                // the badge background about 40% opaque.
                if (fettersList.get(position).getFree() == 10) {
                    mHolder.tv_ip_cost.setVisibility(View.VISIBLE);
                    mHolder.tv_ip_cost.getBackground().setAlpha(102);
                } else {
                    mHolder.tv_ip_cost.setVisibility(View.GONE);
                }

                if (fettersList.get(position).getUserAssignEffectResponse() != null) {
                    mHolder.ll_item_prop_time.setVisibility(View.VISIBLE);
                    mHolder.ll_item_prop_time.getBackground().setAlpha(102);
                    // A timeout of -1 marks an effect with no end: a fixed label is shown and no
                    // timer starts.
                    if (fettersList.get(position).getUserAssignEffectResponse().getTimeoutTime() == -1)
                        mHolder.tv_timeoutTime.setText("不限时");
                    else {
                        CountDownTimer countDownTimer;
                        // Remaining milliseconds are the response's timeout minus the system time
                        // carried in the same response, so the device clock is not used. The count
                        // restarts from this value each time the row is bound.
                        long CountDownTime = fettersList.get(position).getUserAssignEffectResponse().getTimeoutTime() - fettersList.get(position).getUserAssignEffectResponse().getSysTime();
                        LogManager.i("剩余时间  " + CountDownTime);

                        // Ticks once a second. If the remaining time is zero or less,
                        // CountDownTimer finishes as soon as it starts, which hides the panel.
                        countDownTimer = new CountDownTimer(CountDownTime, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // day is the whole-day part in milliseconds, and finalHour folds
                                // it back into hours, so the text shows total hours and can pass
                                // 24. Example: 90061000 ms gives day 86400000, hours 1, minute 1,
                                // second 1 and finalHour 25, shown as 25:01:01.
                                long day = millisUntilFinished / 86400000 * 86400000;
                                long hoursTime = (millisUntilFinished - day);
                                long hours = hoursTime / 3600000;
                                long minuteTime = hoursTime - hours * 3600000;
                                long minute = minuteTime / 60000;
                                long secondTime = minuteTime - minute * 60000;
                                long second = (secondTime) / 1000;
                                long finalHour = day / 3600000 + hours;
                                // Single-digit values get a leading zero, so 5 becomes 05; hour
                                // counts of three or more digits are shown as they are.
                                String hourStr = String.valueOf(finalHour).length() == 1 ? "0" + finalHour : finalHour + "";
                                String minuteStr = String.valueOf(minute).length() == 1 ? "0" + minute : minute + "";
                                String secondStr = String.valueOf(second).length() == 1 ? "0" + second : second + "";
                                mHolder.tv_timeoutTime.setText(hourStr + ":" + minuteStr + ":" + secondStr);

                            }

                            @Override
                            public void onFinish() {
                                //不限时隐藏。限时结束，也隐藏
                                mHolder.ll_item_prop_time.setVisibility(View.GONE);
                            }
                        };
                        countDownTimer.start();
                        // Kept on the holder so the next bind of this row can cancel it.
                        mHolder.countDownTimer = countDownTimer;
                    }
                } else {
                    // Hidden when there is no effect, so a recycled row does not show the previous
                    // entry's countdown panel.
                    mHolder.ll_item_prop_time.setVisibility(View.GONE);
                }

                // Cleared first because the name is set only when the entry has both an image URL
                // and a non-blank name; otherwise the row shows no name.
                mHolder.tv_fetters_roleName.setText("");
                if (StringUtil.isNotBlank(fettersList.get(position).getImageUrl())) {
                    // The same rounded empty drawable is shown while loading and when the load
                    // fails.
                    Glide.with(mContext).load(fettersList.get(position).getImageUrl()).placeholder(R.drawable.item_empty_radius_6dp).error(R.drawable.item_empty_radius_6dp).into(mHolder.img_fetters_role);
                    if (fettersList.get(position) != null) {
                        if (StringUtil.isNotBlank(fettersList.get(position).getRoleName())) {
                            mHolder.tv_fetters_roleName.setText(fettersList.get(position).getRoleName() + "");
                        }

                    }
                } else {
                    // Without an image URL the blank role image is shown and the name stays empty.
                    mHolder.img_fetters_role.setImageResource(R.drawable.img_planb_jiban_role_blank);
                }

                // The listener is read at tap time, and the entry is looked up by the position
                // captured when this row was bound.
                mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mFriendsLookListener != null) {
                            mFriendsLookListener.onLookClick(fettersList.get(position));
                        }
                    }
                });
            }

        } else {
            final FooterViewHolder holder1 = (FooterViewHolder) holder;
        }


    }


    @Override
    public int getItemCount() {

        // Zero when the list is null or empty.
        return (fettersList != null && fettersList.size() > 0) ? fettersList.size() : 0;
    }

    public void setFriendsLookListener(FriendsLookListener mFriendsLookListener) {
        this.mFriendsLookListener = mFriendsLookListener;
    }

    /**
     * Receives the entry of the tapped row.
     */
    public interface FriendsLookListener {
        /**
         * 查看配角动作
         *
         * @param friends
         */
        void onLookClick(Entity_MaxRolesolderValue friends);
    }

    /**
     * Holds the row's views and the timer now counting down for it; countDownTimer is null when
     * the row shows no countdown.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView img_fetters_role;
        private final AppCompatTextView tv_fetters_roleName;
        private final AppCompatTextView tv_ip_cost;
        private final LinearLayout ll_item_prop_time;
        private final AppCompatTextView tv_timeoutTime;
        private CountDownTimer countDownTimer;

        public ViewHolder(View itemView) {
            super(itemView);
            img_fetters_role = itemView.findViewById(R.id.img_fetters_role);
            tv_fetters_roleName = itemView.findViewById(R.id.tv_fetters_roleName);
            tv_ip_cost = itemView.findViewById(R.id.tv_ip_cost);
            ll_item_prop_time = itemView.findViewById(R.id.ll_item_prop_time);
            tv_timeoutTime = itemView.findViewById(R.id.tv_timeoutTime);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }


    }

    /**
     * 让recycler整体居中
     *
     * @param itemSize 实际有效的Item个数
     * @param itemDp   item宽度
     * @param view     item对应的视图，如果是这个整体平移到中间-item本身会自带紧挨左右close4dp
     */
    private void setAncestralRecyclerCenterHor(int itemSize, int itemDp, View view) {
        // Pads the view so that itemSize items, each itemDp wide plus a 4dp gap, leave all pixels
        // of slack. The left padding is all minus one gap and the right padding is all. Example:
        // screen width 1080, gap 12 px and 3 items of 300 give all = 144, so padding is 132 left
        // and 144 right. When the items fill or overflow the screen, padding is reset to zero.
        int item = DisplayUtil.dip2px(mContext, 4);
        int all = PlayerUtils.getScreenWidth(mContext, true) - itemSize * (itemDp + item);
        if (all > 0) {
            view.setPadding(all - item, 0, all, 0);
        } else
            view.setPadding(0, 0, 0, 0);
    }
}
