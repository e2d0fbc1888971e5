/*
 * Binds a list of EntityList events to rows of adapter_item_event_adjust, each showing the event
 * name, a status label and three optional tag labels. setData replaces the whole backing list and
 * redraws the rows, getItemCount and onBindViewHolder read that list, and dealWithViewHolder fills
 * the ContentHolder views for one row. The event status decides which action buttons are visible.
 * Each button click goes to the listener from setSelectedListener with a numeric action code: 1
 * edit, 2 release, 3 delete, 4 off-shelf, 5 preview.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.EntityList;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Modelling_Event_Adjust extends RecyclerView.Adapter {
    /**
     * Backing list owned by the adapter; setData copies the caller's entries into it, so later
     * changes to the caller's list do not show until setData is called again.
     */
    private List<EntityList> list = new ArrayList<>();
    /**
     * Context used only to get a LayoutInflater for new rows.
     */
    private final Context mCtx;

    public Adapter_Modelling_Event_Adjust(Context context) {
        mCtx = context;
    }

    /**
     * Clears the list and, if bean has entries, appends them all, so a null or empty bean leaves
     * zero rows; notifyDataSetChanged then rebinds every visible row because no finer change set
     * is computed.
     */
    public void setData(List<EntityList> bean) {
        if (list == null)
            list = new ArrayList<>();
        else
            list.clear();

        if (bean != null && bean.size() > 0)
            list.addAll(bean);

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_event_adjust, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The guard skips binding on an empty list; otherwise position comes from RecyclerView and
        // stays below getItemCount, so list.get does not go out of range.
        if (list != null && list.size() > 0) {
            dealWithViewHolder((ContentHolder) holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Returns list.size(), or 0 for a null or empty list, so an empty list shows no rows at
        // all.
        if (list != null && list.size() > 0)
            return list.size();
        else
            return 0;
    }

    /**
     * Fills one row from person; a null person leaves the recycled views as they were. The
     * position and person captured here are what the click callbacks report, so a click reports
     * the values from this bind.
     */
    private void dealWithViewHolder(ContentHolder mHolder, final int position, final EntityList person) {
        if (mHolder == null)
            return;

        if (person != null) {
            mHolder.item_tv_adjust_Name.setText(person.getEventName());

            // Status codes pick the buttons: 30 hides all five, 20 shows only off-shelf and
            // preview, 10 shows delete, release and edit. For example, a status 20 row shows two
            // buttons whose clicks send codes 4 and 5. Any other status changes neither the label
            // nor the buttons.
            if (person.getEventStatus() == 30) {
                //已失效
                mHolder.item_tv_state.setText("已失效");

                mHolder.item_ll_modelling_event_delete.setVisibility(View.GONE);
                mHolder.item_ll_modelling_event_release.setVisibility(View.GONE);
                mHolder.item_ll_off_shelf.setVisibility(View.GONE);
                mHolder.item_ll_off_preview.setVisibility(View.GONE);
                mHolder.item_ll_edit.setVisibility(View.GONE);
            } else if (person.getEventStatus() == 20) {
                //已发布
                mHolder.item_tv_state.setText("已发布");

                mHolder.item_ll_modelling_event_delete.setVisibility(View.GONE);
                mHolder.item_ll_modelling_event_release.setVisibility(View.GONE);
                mHolder.item_ll_off_shelf.setVisibility(View.VISIBLE);
                mHolder.item_ll_off_preview.setVisibility(View.VISIBLE);
                mHolder.item_ll_edit.setVisibility(View.GONE);
            } else if (person.getEventStatus() == 10) {
                mHolder.item_tv_state.setText("草稿");

                mHolder.item_ll_off_shelf.setVisibility(View.GONE);
                mHolder.item_ll_off_preview.setVisibility(View.GONE);

                mHolder.item_ll_modelling_event_delete.setVisibility(View.VISIBLE);
                mHolder.item_ll_modelling_event_release.setVisibility(View.VISIBLE);
                mHolder.item_ll_edit.setVisibility(View.VISIBLE);
            }

            // eventObj 1 通用 2 仅异性
            if (person.getEventObj() > 0) {
                mHolder.item_tv_opposite.setVisibility(View.VISIBLE);
                if (person.getEventObj() == 1) {
                    mHolder.item_tv_opposite.setText("通用");
                } else if (person.getEventObj() == 2) {
                    mHolder.item_tv_opposite.setText("仅异性");
                }
            } else {
                mHolder.item_tv_opposite.setVisibility(View.GONE);
            }

            // feelLevel 情感 1 低 2 中 3 高
            if (person.getFeelLevel() > 0) {
                mHolder.item_tv_favor.setVisibility(View.VISIBLE);
                if (person.getFeelLevel() == 1) {
                    mHolder.item_tv_favor.setText("低");
                } else if (person.getFeelLevel() == 2) {
                    mHolder.item_tv_favor.setText("中");
                } else if (person.getFeelLevel() == 3) {
                    mHolder.item_tv_favor.setText("高");
                }
            } else {
                mHolder.item_tv_favor.setVisibility(View.GONE);
            }

            // giftLevel礼物等级 1低 2中 3高
            if (person.getGiftLevel() > 0) {
                mHolder.item_tv_gift.setVisibility(View.VISIBLE);
                if (person.getGiftLevel() == 1) {
                    mHolder.item_tv_gift.setText("礼物低");
                } else if (person.getGiftLevel() == 2) {
                    mHolder.item_tv_gift.setText("礼物中");
                } else if (person.getGiftLevel() == 3) {
                    mHolder.item_tv_gift.setText("礼物高");
                }
            } else {
                mHolder.item_tv_gift.setVisibility(View.GONE);
            }

            // Listeners are set again on every bind, replacing those from the row's previous item,
            // so a recycled row reports its current item; they are set even on buttons the status
            // has hidden.
            mHolder.item_ll_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The int code is the only thing telling the listener which button was
                        // pressed, so these codes must match the listener's handling.
                        listener.onItemSelected(position, person, 1);
                    }
                }
            });

            mHolder.item_ll_modelling_event_release.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position, person, 2);
                    }
                }
            });

            mHolder.item_ll_modelling_event_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position, person, 3);
                    }
                }
            });

            // Preview sends 5 while off-shelf below sends 4, the reverse of their order in this
            // method.
            mHolder.item_ll_off_preview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position, person, 5);
                    }
                }
            });

            mHolder.item_ll_off_shelf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position, person, 4);
                    }
                }
            });
        }
    }

    /**
     * Looks up every row view once when the holder is created so binding does no id searches; the
     * ids must exist in adapter_item_event_adjust or the fields stay null.
     */
    private class ContentHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView item_tv_adjust_Name;
        private final LinearLayout item_ll_edit;
        private final LinearLayout item_ll_modelling_event_release;
        private final LinearLayout item_ll_modelling_event_delete;
        private final LinearLayout item_ll_off_shelf;
        private final LinearLayout item_ll_off_preview;
        private final AppCompatTextView item_tv_favor;
        private final AppCompatTextView item_tv_opposite;
        private final AppCompatTextView item_tv_gift;
        private final AppCompatTextView item_tv_state;

        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            item_tv_adjust_Name = itemView.findViewById(R.id.item_tv_adjust_Name);
            item_ll_edit = itemView.findViewById(R.id.item_ll_edit);
            item_ll_modelling_event_release = itemView.findViewById(R.id.item_ll_modelling_event_release);
            item_ll_modelling_event_delete = itemView.findViewById(R.id.item_ll_modelling_event_delete);
            item_ll_off_shelf = itemView.findViewById(R.id.item_ll_off_shelf);
            item_ll_off_preview = itemView.findViewById(R.id.item_ll_off_preview);

            item_tv_favor = itemView.findViewById(R.id.item_tv_favor);
            item_tv_opposite = itemView.findViewById(R.id.item_tv_opposite);
            item_tv_gift = itemView.findViewById(R.id.item_tv_gift);
            item_tv_state = itemView.findViewById(R.id.item_tv_state);
        }
    }


    /**
     * Single receiver for all row actions; null until setSelectedListener is called, and every
     * click checks it first.
     */
    private OnItemFocusListener listener;

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    /**
     * index is the bound position, item the EntityList for that row, and type the action code.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(int index, Object item, int type);
    }
}
