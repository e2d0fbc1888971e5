/*
 * Shows outfit suits as image tiles, picking a drawable from the suit type and the model sex
 * passed to setData. Tiles whose settled flag is 0 are dimmed, and the focused one is marked.
 * setData replaces the list and the sex together before rebinding every row, so all tiles share
 * one sex value. Two click targets report to the listener set through setSelectedListener: the
 * urge-renew image with status 1 and the clothing image with status 0. Each passes the position,
 * the suit and its focus flag.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.AppointmentRoleSuitList;
import com.calnonor.app.system.LogManager;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NotifyDataSetChanged")
public class Adapter_Unity_Appointment_Suit extends RecyclerView.Adapter {

    private final Context mCtx;
    private List<AppointmentRoleSuitList> list = new ArrayList<>();
    /**
     * 10 selects the drawables ending in _man and 20 those ending in _female; any other value,
     * including the default 0 before setData, sets no clothing image.
     */
    private int sex; //模型的性别


    public void setData(List<AppointmentRoleSuitList> bean, int sex) {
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

    public Adapter_Unity_Appointment_Suit(Context context) {
        mCtx = context;
    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_replacement, parent, false);
        return new ContentHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            dealWithViewHolder((ContentHolder) holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void dealWithViewHolder(ContentHolder mHolder, final int position, final AppointmentRoleSuitList person) {
        if (mHolder == null) return;

        if (person != null) {
            //套装类型 1:制服装, 2:居家装, 3:泳装, 4:演出装
            switch (person.getSuitType()) {
                // A suit type outside 1 to 4, or a sex other than 10 or 20, sets no image, so the
                // tile keeps the image from whatever suit it was last bound to.
                case 1://制服装
                    if (sex == 10) {
                        mHolder.img_item_clothing.setImageResource(R.drawable.unity_uniform_man);
                    } else if (sex == 20) {
                        mHolder.img_item_clothing.setImageResource(R.drawable.unity_uniform_female);
                    }
                    break;
                case 2://居家装
                    if (sex == 10) {
                        mHolder.img_item_clothing.setImageResource(R.drawable.unity_private_man);
                    } else if (sex == 20) {
                        mHolder.img_item_clothing.setImageResource(R.drawable.unity_private_female);
                    }
                    break;

                case 3://泳装
                    if (sex == 10) {
                        mHolder.img_item_clothing.setImageResource(R.drawable.unity_swimwear_man);
                    } else if (sex == 20) {
                        mHolder.img_item_clothing.setImageResource(R.drawable.unity_swimwear_female);
                    }
                    break;

                case 4://演出装
                    if (sex == 10) {
                        mHolder.img_item_clothing.setImageResource(R.drawable.unity_custom_man);
                    } else if (sex == 20) {
                        mHolder.img_item_clothing.setImageResource(R.drawable.unity_custom_female);
                    }
                    break;
            }

            // Settled 0 shows the overlay at alpha 100 of 255 (about 39% opaque), hides the check
            // mark, disables the clothing image and enables the overlay; settled 1 hides the
            // overlay and reverses both enabled flags. Other values change none of these. The
            // focus check below runs afterwards and can show the check mark again on an unsettled
            // tile.
            if (person.getSettled() == 0) {
                mHolder.cl_item_Bg.setVisibility(View.VISIBLE);
                mHolder.cl_item_Bg.getBackground().setAlpha(100);
                mHolder.img_item_check_box.setVisibility(View.GONE);
                // A disabled view takes touches without running its click listener, so an
                // unsettled tile sends no status 0 clicks.
                mHolder.img_item_clothing.setEnabled(false);
                mHolder.cl_item_Bg.setEnabled(true);

            } else if (person.getSettled() == 1) {
                mHolder.cl_item_Bg.setVisibility(View.GONE);
                mHolder.img_item_clothing.setEnabled(true);
                mHolder.cl_item_Bg.setEnabled(false);
            }

            //判断是否选择
            if (person.isOnFocus()) {
                //选中了
                mHolder.img_item_check_box.setVisibility(View.VISIBLE);
                mHolder.img_item_clothing_bg.setImageResource(R.drawable.unity_clothing_selected_bg);
            } else {
                //没有选中
                mHolder.img_item_check_box.setVisibility(View.GONE);
                mHolder.img_item_clothing_bg.setImageResource(R.drawable.unity_clothing_not_selected_bg);
            }

            //点击事件
            mHolder.img_item_urgeRenew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        LogManager.i("点击了催更");
                        // Status 1 marks an urge-renew click; the log line here runs only when a
                        // listener is set, while the clothing click logs first.
                        listener.onItemSelected(position, person, person.isOnFocus(), 1);
                    }
                }
            });

            mHolder.img_item_clothing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogManager.i("点击了item");
                    if (listener != null) {
                        // Status 0 marks a click on the clothing image itself.
                        listener.onItemSelected(position, person, person.isOnFocus(), 0);
                    }
                }
            });
        }
    }


    /**
     * Null until setSelectedListener is called; both click targets do nothing while it is null.
     */
    private OnItemFocusListener listener;

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    public interface OnItemFocusListener {
        /**
         * Click callback taking the position, the suit as an Object, its focus flag and a status
         * that tells the two click targets apart; the returned boolean is ignored.
         */
        boolean onItemSelected(final int position, final Object item, boolean onFocus, int status);
    }


    /**
     * Holds the tile's check mark, clothing image, urge-renew image, overlay and clothing
     * background, each looked up once when the row is created.
     */
    private class ContentHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView img_item_check_box; //是否选择 选择：显示勾 没有选择：gone
        private final AppCompatImageView img_item_clothing; //服装
        private final AppCompatImageView img_item_urgeRenew; //催更
        private final ConstraintLayout cl_item_Bg; //settled 为 0 时显示的遮罩背景
        private final AppCompatImageView img_item_clothing_bg; //服装背景

        public ContentHolder(View v) {
            super(v);
            img_item_check_box = v.findViewById(R.id.img_item_check_box);
            img_item_clothing = v.findViewById(R.id.img_item_clothing);
            img_item_urgeRenew = v.findViewById(R.id.img_item_urgeRenew);
            cl_item_Bg = v.findViewById(R.id.cl_item_Bg);
            img_item_clothing_bg = v.findViewById(R.id.img_item_clothing_bg);
        }

    }
}
