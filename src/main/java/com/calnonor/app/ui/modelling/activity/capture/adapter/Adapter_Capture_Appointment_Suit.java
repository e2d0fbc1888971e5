/*
 * Shows outfit tiles for a role, one per AppointmentRoleSuitList entry, and reports taps on two
 * targets in each tile to a single listener. setData replaces the entries. It also sets a sex
 * code, which picks the man or woman artwork, and a type, which shows or hides the
 * img_item_urgeRenew button. Each bind chooses the outfit image from the suit type and sex, dims
 * and disables an unsettled entry, and marks the focused entry with a check box and a selected
 * background. It then wires the two click handlers, which differ only in the last argument they
 * pass.
 */
package com.calnonor.app.ui.modelling.activity.capture.adapter;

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

public class Adapter_Capture_Appointment_Suit extends RecyclerView.Adapter {
    private final Context mCtx;
    private List<AppointmentRoleSuitList> list;
    private int sex;
    private int type;

    public Adapter_Capture_Appointment_Suit(Context ctx) {
        list = new ArrayList<>();
        this.mCtx = ctx;
    }

    /**
     * Copies the entries into the adapter's own list. The sex and type values apply to every tile
     * and take effect on the refresh that follows.
     */
    public void setData(List<AppointmentRoleSuitList> bean, int sex, int type) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (bean != null && bean.size() > 0) {
            list.addAll(bean);
        }
        this.sex = sex;
        this.type = type;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_replacement, parent, false);
        return new Adapter_Capture_Appointment_Suit.ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            Adapter_Capture_Appointment_Suit.ContentHolder mHolder = (Adapter_Capture_Appointment_Suit.ContentHolder) holder;
            dealWithViewHolder(mHolder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (list != null && list.size() > 0) ? list.size() : 0;
    }

    private void dealWithViewHolder(final Adapter_Capture_Appointment_Suit.ContentHolder mHolder, final int position, final AppointmentRoleSuitList person) {
        if (mHolder == null) {
            return;
        }
        if (person != null) {
            // sex: 10 男, 20 女
            switch (person.getSuitType()) {
                case 1:
                    if (sex == 10) {
                        mHolder.img_item_clothing.setImageResource(R.drawable.unity_uniform_man);
                    } else if (sex == 20) {
                        mHolder.img_item_clothing.setImageResource(R.drawable.unity_uniform_female);
                    }
                    break;
                case 2:
                    if (sex == 10) {
                        mHolder.img_item_clothing.setImageResource(R.drawable.unity_private_man);
                    } else if (sex == 20) {
                        mHolder.img_item_clothing.setImageResource(R.drawable.unity_private_female);
                    }

                    break;
                case 3:
                    if (sex == 10) {
                        mHolder.img_item_clothing.setImageResource(R.drawable.unity_swimwear_man);
                    } else if (sex == 20) {
                        mHolder.img_item_clothing.setImageResource(R.drawable.unity_swimwear_female);
                    }

                    break;
                case 4:
                    if (sex == 10) {
                        mHolder.img_item_clothing.setImageResource(R.drawable.unity_custom_man);
                    } else if (sex == 20) {
                        mHolder.img_item_clothing.setImageResource(R.drawable.unity_custom_female);
                    }
                    break;
            }

            // Settled 0 shows the overlay at reduced alpha and disables the outfit image. A
            // disabled view does not fire its click listener, so taps on an unsettled outfit reach
            // no one. Settled 1 hides the overlay and enables the image again. Other values change
            // none of these, so a recycled tile keeps whatever it had last.
            if (person.getSettled() == 0) {
                mHolder.cl_item_Bg.setVisibility(View.VISIBLE);
                mHolder.cl_item_Bg.getBackground().setAlpha(100);
                // This hide is overridden when the entry is focused, because the focus check runs
                // afterwards and sets the check box again.
                mHolder.img_item_check_box.setVisibility(View.GONE);
                mHolder.img_item_clothing.setEnabled(false);
                mHolder.cl_item_Bg.setEnabled(true);
            } else if (person.getSettled() == 1) {
                mHolder.cl_item_Bg.setVisibility(View.GONE);
                mHolder.img_item_clothing.setEnabled(true);
                mHolder.cl_item_Bg.setEnabled(false);
            }

            // Runs after the settled check, so focus alone decides whether the check box shows.
            if (person.isOnFocus()) {
                //选中状态
                mHolder.img_item_check_box.setVisibility(View.VISIBLE);
                mHolder.img_item_clothing_bg.setImageResource(R.drawable.unity_clothing_selected_bg);
            } else {
                //未选中状态
                mHolder.img_item_check_box.setVisibility(View.GONE);
                mHolder.img_item_clothing_bg.setImageResource(R.drawable.unity_clothing_not_selected_bg);
            }


            // Type is the adapter-wide value from setData, not a field of each entry; any nonzero
            // value shows the button on every tile.
            if (type == 0) {
                mHolder.img_item_urgeRenew.setVisibility(View.GONE);
            } else {
                mHolder.img_item_urgeRenew.setVisibility(View.VISIBLE);
            }

            //item 点击事件
            mHolder.img_item_urgeRenew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        LogManager.i("点击了催更");
                        // A last argument of 1 marks a tap on the img_item_urgeRenew button; this
                        // log line runs only when a listener is set.
                        listener.onItemSelected(position, person, person.isOnFocus(), 1);
                    }
                }
            });
            //item 点击事件
            mHolder.img_item_clothing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This log line runs even when no listener is set; a last argument of 0 marks
                    // a tap on the outfit image.
                    LogManager.i("点击了item");
                    if (listener != null) {
                        listener.onItemSelected(position, person, person.isOnFocus(), 0);
                    }
                }
            });

        }
    }

    private Adapter_Capture_Appointment_Suit.OnItemFocusListener listener;

    /**
     * Views are looked up once per holder; cl_item_Bg is the overlay that the settled value
     * toggles.
     */
    private class ContentHolder extends RecyclerView.ViewHolder {
        private final ConstraintLayout cl_item_Bg;
        private final AppCompatImageView img_item_check_box;
        private final AppCompatImageView img_item_clothing_bg;
        private final AppCompatImageView img_item_clothing;
        private final AppCompatImageView img_item_urgeRenew;

        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            img_item_check_box = itemView.findViewById(R.id.img_item_check_box);
            img_item_clothing = itemView.findViewById(R.id.img_item_clothing);
            img_item_urgeRenew = itemView.findViewById(R.id.img_item_urgeRenew);
            cl_item_Bg = itemView.findViewById(R.id.cl_item_Bg);
            img_item_clothing_bg = itemView.findViewById(R.id.img_item_clothing_bg);
        }
    }

    public void setSelectedListener(Adapter_Capture_Appointment_Suit.OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    /**
     * Position and entry are those captured at bind time, and the focus flag is read at the moment
     * of the tap; this adapter does not use the boolean result.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(int position, Object list, boolean onFocus, int type);//0-item 1-催更

    }
}
