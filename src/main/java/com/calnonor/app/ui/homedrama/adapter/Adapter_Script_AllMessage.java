/*
 * Shows a script's dialog lines in a RecyclerView, choosing one of four row layouts from each
 * item's dialog type and sending taps to a single listener. setData copies the given items into
 * the adapter's own list. getItemViewType maps each item's dialog type to a view type, and
 * onCreateViewHolder turns that view type into a holder class. onBindViewHolder then routes each
 * holder, by its class, to a matching dealWith binder. The isSelectCheckBox flag is read by every
 * binder except the option one: when it is on, rows show a selected or unselected mark from
 * isOnFocus, and when it is off they hide that mark and show the jump icon only for items with
 * isOnAudio.
 */
package com.calnonor.app.ui.homedrama.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarScriptTitleDialogDetailResponse;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Script_AllMessage extends RecyclerView.Adapter {
    private final Context mCtx;
    /**
     * The adapter owns this list: setData copies items into it rather than keeping the caller's
     * list, so later changes to the caller's list show up only after another setData call.
     */
    private List<AvatarScriptTitleDialogDetailResponse> list = new ArrayList<>();

    /**
     * View types returned by getItemViewType; dialog type 1 maps to the literal view type 1, which
     * has no constant here.
     */
    private static final int TYPE_CONTENT = 2;
    private static final int TYPE_FOOTER = 3;
    private static final int TYPE_OPTION = 10;

    private static final int FOOT_COUNT = 1;

    /**
     * Replaces every item, and a null bean leaves the list empty so getItemCount returns 0.
     * notifyDataSetChanged rebinds all visible rows, which also replaces the position captured in
     * each row's click listeners.
     */
    public void setData(List<AvatarScriptTitleDialogDetailResponse> bean){
        if (this.list == null){
            list = new ArrayList<>();
        }else {
            this.list.clear();
        }
        if (bean != null){
            this.list.addAll(bean);
        }
        notifyDataSetChanged();
    }

    public Adapter_Script_AllMessage(Context context) {
        this.mCtx = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: dialog type 2 returns TYPE_FOOTER (3), which onCreateViewHolder sends to the
        // event layout. A type not listed, such as 5, returns TYPE_CONTENT (2) and gets the
        // ViewHolderVc layout.
        int intValue = list.get(position).getDialogType();
        if (intValue == 1) {
            return 1;
        }else if (intValue == 2){//事件
            return TYPE_FOOTER;
        }else if (intValue == 10){//选项
            return TYPE_OPTION;
        }else {
            return TYPE_CONTENT;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 3 (TYPE_FOOTER) has no branch of its own and reaches the final else, the event
        // layout, so these numbers must stay in step with the constants returned by
        // getItemViewType.
        if (viewType == 1) {
            View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_ai_all_message, parent, false);
            return new ViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_ai_all_vc_message, parent, false);
            return new ViewHolderVc(view);
        } else if (viewType == 10) {
            View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_script_all_option_message, parent, false);
            return new ViewHolderOption(view);
        } else {
            View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_ai_event_message, parent, false);
            return new ViewHolderEvent(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            // The holder's class, fixed in onCreateViewHolder, picks the binder; the final else
            // casts to ViewHolderEvent, the only other class onCreateViewHolder creates.
            if (holder instanceof ViewHolder) {
                dealWithViewHolder((ViewHolder)holder, position, list.get(position));
            } else if (holder instanceof ViewHolderVc)  {
                dealWithViewHolderVc((ViewHolderVc)holder, position, list.get(position));
            } else if (holder instanceof ViewHolderOption)  {
                dealWithViewHolderOption((ViewHolderOption) holder, position, list.get(position));
            } else {
                dealWithViewHolderEvent((ViewHolderEvent)holder, position, list.get(position));
            }
        }
    }

    /**
     * Selection mode flag, false until setSelectCheckBox is called; the option binder does not
     * read it.
     */
    private boolean isSelectCheckBox;
    /**
     * Switches selection mode and rebinds every row, so each row swaps between the selection mark
     * and the jump icon.
     */
    public void setSelectCheckBox(boolean checkSelect){
        this.isSelectCheckBox = checkSelect;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null or empty list counts as zero items rather than throwing.
        return (list != null && list.size() > 0) ? list.size() : 0;
    }

    /**
     * Holder for dialog type 2 rows (view type 3); its views match ViewHolder's, but it is built
     * from the event layout.
     */
    public class ViewHolderEvent extends RecyclerView.ViewHolder {
        private final AppCompatTextView tv_AiContent;
        private final AppCompatImageView img_item_selected;
        private final AppCompatImageView img_memories_jump;
        private final View_CustomRoundHeadView item_crv_message_my_head;

        public ViewHolderEvent(View itemView) {
            super(itemView);
            tv_AiContent = (AppCompatTextView) itemView.findViewById(R.id.tv_AiContent);
            img_item_selected = (AppCompatImageView) itemView.findViewById(R.id.img_item_selected);
            img_memories_jump = (AppCompatImageView) itemView.findViewById(R.id.img_memories_jump);
            item_crv_message_my_head = (View_CustomRoundHeadView) itemView.findViewById(R.id.item_crv_message_my_head);
        }
    }

    /**
     * Holder for dialog type 1 rows, built from the adapter_item_ai_all_message layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView tv_AiContent;
        private final AppCompatImageView img_item_selected;
        private final AppCompatImageView img_memories_jump;
        private final View_CustomRoundHeadView item_crv_message_my_head;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_AiContent = (AppCompatTextView) itemView.findViewById(R.id.tv_AiContent);
            img_item_selected = (AppCompatImageView) itemView.findViewById(R.id.img_item_selected);
            img_memories_jump = (AppCompatImageView) itemView.findViewById(R.id.img_memories_jump);
            item_crv_message_my_head = (View_CustomRoundHeadView) itemView.findViewById(R.id.item_crv_message_my_head);
        }

    }

    /**
     * Binds a dialog type 1 row; a null item hides the row so that content from the holder's
     * previous item does not stay on screen.
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final AvatarScriptTitleDialogDetailResponse person) {
        if (!(mHolder instanceof ViewHolder)) return;
        ViewHolder holder = (ViewHolder) mHolder;

        if (person != null) {
            // Needed because a recycled holder may have been hidden by an earlier null item.
            holder.itemView.setVisibility(View.VISIBLE);
            holder.tv_AiContent.setText(person.getDialogContent());
            // A blank URL loads nothing and shows the default avatar in the head view.
            if (StringUtil.isNotBlank(person.getHeadUrl())) {
                Glide.with(mCtx).load(person.getHeadUrl()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(holder.item_crv_message_my_head);
            } else {
                // Clearing cancels any pending Glide load into this view from its previous item,
                // so that load cannot later replace the default avatar set next.
                Glide.with(mCtx).clear(holder.item_crv_message_my_head);
                holder.item_crv_message_my_head.setImageResource(R.drawable.icon_default_headicon);
            }
            // In selection mode the mark reflects isOnFocus; outside it the mark is hidden and the
            // jump icon appears only when isOnAudio is true.
            if (isSelectCheckBox) {
                holder.img_item_selected.setVisibility(View.VISIBLE);
                if (person.isOnFocus()) {
                    holder.img_item_selected.setImageResource(R.drawable.unity_ai_message_selected);
                } else {
                    holder.img_item_selected.setImageResource(R.drawable.unity_ai_message_no_selected);
                }
            } else {
                if (person.isOnAudio()) {
                    holder.img_memories_jump.setVisibility(View.VISIBLE);
                } else {
                    holder.img_memories_jump.setVisibility(View.GONE);
                }
                holder.img_item_selected.setVisibility(View.GONE);
            }
            // Event code 2 for the jump icon, passing isOnFocus as hasFocus.
            holder.img_memories_jump.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position, 2, person, person.isOnFocus());
                    }
                }
            });
            // Event code 0 for the selection mark, also passing isOnFocus; the adapter never
            // changes isOnFocus itself, so the listener must update the item and rebind for the
            // mark to change.
            holder.img_item_selected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position, 0, person, person.isOnFocus());
                    }
                }
            });

            // Event code 1 for a tap on the row, the only case that passes isOnAudio as hasFocus;
            // position is the value captured at this bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position, 1, person, person.isOnAudio());
                    }
                }
            });
        }else {
            holder.itemView.setVisibility(View.GONE);
        }
    }


    /**
     * A single receiver for taps from every row kind; while it is null, taps do nothing.
     */
    private OnItemFocusListener listener;

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    /**
     * event is 0 for the selection mark, 1 for the row and 2 for the jump icon; hasFocus carries
     * isOnAudio for event 1 and isOnFocus otherwise.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int event, final Object person, boolean hasFocus);
    }

    /**
     * Holder for view type 2, that is, dialog types other than 1, 2 and 10; it uses its own head
     * view id, item_crv_message_vc_head.
     */
    public class ViewHolderVc extends RecyclerView.ViewHolder {
        private final AppCompatTextView tv_AiContent;
        private final AppCompatImageView img_item_selected;
        private final AppCompatImageView img_memories_jump;
        private final View_CustomRoundHeadView item_crv_message_vc_head;

        public ViewHolderVc(View itemView) {
            super(itemView);
            tv_AiContent = (AppCompatTextView) itemView.findViewById(R.id.tv_AiContent);
            img_item_selected = (AppCompatImageView) itemView.findViewById(R.id.img_item_selected);
            img_memories_jump = (AppCompatImageView) itemView.findViewById(R.id.img_memories_jump);
            item_crv_message_vc_head = (View_CustomRoundHeadView) itemView.findViewById(R.id.item_crv_message_vc_head);
        }
    }

    /**
     * Binds like dealWithViewHolder, but into the vc head view; person is dereferenced at once, so
     * items bound here must not be null.
     */
    private void dealWithViewHolderVc(RecyclerView.ViewHolder mHolder, final int position, final AvatarScriptTitleDialogDetailResponse person) {
        if (!(mHolder instanceof ViewHolderVc)) return;
        ViewHolderVc holder = (ViewHolderVc) mHolder;
        holder.tv_AiContent.setText(person.getDialogContent());
        if (StringUtil.isNotBlank(person.getHeadUrl())) {
            Glide.with(mCtx).load(person.getHeadUrl()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(holder.item_crv_message_vc_head);
        } else {
            Glide.with(mCtx).clear(holder.item_crv_message_vc_head);
            holder.item_crv_message_vc_head.setImageResource(R.drawable.icon_default_headicon);
        }
        if (isSelectCheckBox) {
            if (person.isOnFocus()) {
                holder.img_item_selected.setImageResource(R.drawable.unity_ai_message_selected);
            } else {
                holder.img_item_selected.setImageResource(R.drawable.unity_ai_message_no_selected);
            }
            holder.img_item_selected.setVisibility(View.VISIBLE);
        } else {
            if (person.isOnAudio()) {
                holder.img_memories_jump.setVisibility(View.VISIBLE);
            } else {
                holder.img_memories_jump.setVisibility(View.GONE);
            }
            holder.img_item_selected.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemSelected(position, 1, person, person.isOnAudio());
                }
            }
        });

        holder.img_memories_jump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemSelected(position, 2, person, person.isOnFocus());
                }
            }
        });

        holder.img_item_selected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemSelected(position, 0, person, person.isOnFocus());
                }
            }
        });
    }

    /**
     * Holder for dialog type 10 option rows: text and a selection mark, with no avatar or jump
     * icon.
     */
    public class ViewHolderOption extends RecyclerView.ViewHolder {
        private final AppCompatTextView tv_AiContent;
        private final AppCompatImageView img_item_selected;

        public ViewHolderOption(View itemView) {
            super(itemView);
            tv_AiContent = (AppCompatTextView) itemView.findViewById(R.id.tv_AiContent);
            img_item_selected = (AppCompatImageView) itemView.findViewById(R.id.img_item_selected);
        }
    }

    /**
     * Sets only the text and the mark's tap handler (event 0); the mark's image and visibility are
     * not set here, so isSelectCheckBox has no effect on option rows.
     */
    private void dealWithViewHolderOption(RecyclerView.ViewHolder mHolder, final int position, final AvatarScriptTitleDialogDetailResponse person) {
        if (!(mHolder instanceof ViewHolderOption)) return;
        ViewHolderOption holder = (ViewHolderOption) mHolder;

        holder.tv_AiContent.setText(person.getDialogContent());
        holder.img_item_selected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemSelected(position, 0, person, person.isOnFocus());
                }
            }
        });
    }

    /**
     * Binds event rows the same way as dialog type 1 rows, with the same event codes: 0 for the
     * mark, 1 for the row and 2 for the jump icon.
     */
    private void dealWithViewHolderEvent(RecyclerView.ViewHolder mHolder, final int position, final AvatarScriptTitleDialogDetailResponse person) {
        if (!(mHolder instanceof ViewHolderEvent)) return;
        ViewHolderEvent holder = (ViewHolderEvent) mHolder;
        holder.tv_AiContent.setText(person.getDialogContent());
        if (StringUtil.isNotBlank(person.getHeadUrl())) {
            Glide.with(mCtx).load(person.getHeadUrl()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(holder.item_crv_message_my_head);
        } else {
            Glide.with(mCtx).clear(holder.item_crv_message_my_head);
            holder.item_crv_message_my_head.setImageResource(R.drawable.icon_default_headicon);
        }
        if (isSelectCheckBox) {
            holder.img_item_selected.setVisibility(View.VISIBLE);
            if (person.isOnFocus()) {
                holder.img_item_selected.setImageResource(R.drawable.unity_ai_message_selected);
            } else {
                holder.img_item_selected.setImageResource(R.drawable.unity_ai_message_no_selected);
            }
        } else {
            if (person.isOnAudio()) {
                holder.img_memories_jump.setVisibility(View.VISIBLE);
            } else {
                holder.img_memories_jump.setVisibility(View.GONE);
            }
            holder.img_item_selected.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemSelected(position, 1, person, person.isOnAudio());
                }
            }
        });

        holder.img_memories_jump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemSelected(position, 2, person, person.isOnFocus());
                }
            }
        });

        holder.img_item_selected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemSelected(position, 0, person, person.isOnFocus());
                }
            }
        });
    }
}
