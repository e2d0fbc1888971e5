/*
 * Renders a list of AvatarSelfieDialogList entries in a RecyclerView, choosing one of four row
 * layouts from each entry's dialogType, and reports taps to a single OnItemFocusListener. setData
 * replaces the adapter's own list, stores a url that every row hands to its nested type picker,
 * and triggers a full rebind. Each bind method fills the row's text, voice and indicator icons,
 * attaches a fresh Adapter_Capture_Add_EventType offering the same three entries, and wires click
 * listeners that capture the row's position and item at bind time. Taps reach nothing until
 * setSelectedListener has been called, because every callback checks the listener for null first.
 */
package com.calnonor.app.ui.modelling.activity.capture.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarSelfieDialogList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the raw RecyclerView.Adapter, so holders arrive as RecyclerView.ViewHolder and
 * onBindViewHolder casts them to the concrete holder class.
 */
public class Adapter_Capture_AddEventDialog extends RecyclerView.Adapter {

    /**
     * Used both to inflate row layouts and as the Glide context for head images and the audio GIF.
     */
    private final Context mCtx;
    /**
     * Owned by the adapter: setData copies the caller's elements into it instead of keeping the
     * caller's list, so later changes to that list show only after another setData call.
     */
    private List<AvatarSelfieDialogList> list;
    /**
     * Passed to every nested type picker at bind time, so a new value reaches rows only when they
     * are rebound; setData does this through notifyDataSetChanged.
     */
    private String url;
    /**
     * Null until setSelectedListener is called; every click path checks it and does nothing while
     * it is null.
     */
    private OnItemFocusListener listener;

    /**
     * View type codes do not equal dialogType values: dialogType 1 maps to 2, 2 maps to 3, 3 maps
     * to 4, and anything else maps to 5, so never compare a raw dialogType with these constants.
     */
    private static final int TYPE_CONTENT = 2;
    private static final int TYPE_NPC = 4;
    private static final int TYPE_FOOTER = 3;
    private static final int TYPE_EventTop = 5;

    /**
     * Starts with an empty list, so getItemCount returns 0 until setData supplies entries.
     */
    public Adapter_Capture_AddEventDialog(Context ctx) {
        this.list = new ArrayList<>();
        this.mCtx = ctx;
    }

    /**
     * Replaces the contents wholesale: a null or empty bean leaves the adapter empty but still
     * clears old rows, and notifyDataSetChanged rebinds every visible row without item-level
     * animations.
     */
    public void setData(List<AvatarSelfieDialogList> bean, String url) {
        // The constructor already creates list, so the clear branch is the usual path; the null
        // branch only rebuilds it.
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }

        if (bean != null && bean.size() > 0) {
            list.addAll(bean);
        }

        // Stored before notifyDataSetChanged so the rebinding rows pass the new url to their
        // pickers.
        this.url = url;
        notifyDataSetChanged();
    }


    /**
     * Maps dialogType to a layout code; for example, dialogType 2 returns TYPE_FOOTER, which
     * onCreateViewHolder inflates as the narration layout, while 0 or any value above 3 falls
     * through to TYPE_EventTop.
     */
    @Override
    public int getItemViewType(int position) {
        if (list.get(position).getDialogType() == 1) {
            return TYPE_CONTENT;
        } else if (list.get(position).getDialogType() == 2) {
            return TYPE_FOOTER;
        } else if (list.get(position).getDialogType() == 3) {
            return TYPE_NPC;
        } else {
            return TYPE_EventTop;
        }


    }

    /**
     * Holder for dialogType 1 rows: head image, text, voice icon, three state indicators, a delete
     * button and a collapsible panel holding the type picker.
     */
    private class adjustContentHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView item_img_add_userCover;
        private final AppCompatTextView tv_right_content;

        private final AppCompatTextView item_tv_add_dialogue_my;
        private final AppCompatImageView item_img_content_voice;

        private final RelativeLayout rl_message_add_my;
        private final RelativeLayout rl_child_my;
        private final RecyclerView item_rec_add_type_my;


        private final AppCompatImageView item_img_add_content_select;
        private final AppCompatImageView item_img_add_voice_select;
        private final AppCompatImageView item_img_add_action_select;
        private final AppCompatImageView item_event_adjust_message_delete;

        private final LinearLayout ll_item_option_adjust_bg;
        private final LinearLayout ll_adjust_content_bg;

        private final LinearLayout rl_item_select_img;


        public adjustContentHolder(@NonNull View itemView) {
            super(itemView);
            item_img_add_userCover = itemView.findViewById(R.id.item_img_add_userCover);
            tv_right_content = itemView.findViewById(R.id.tv_right_content);
            rl_message_add_my = itemView.findViewById(R.id.rl_message_add_my);
            rl_child_my = itemView.findViewById(R.id.rl_child_my);
            item_rec_add_type_my = itemView.findViewById(R.id.item_rec_add_type_my);
            item_tv_add_dialogue_my = itemView.findViewById(R.id.item_tv_add_dialogue_my);
            item_img_content_voice = itemView.findViewById(R.id.item_img_content_voice);
            item_img_add_content_select = itemView.findViewById(R.id.item_img_add_content_select);
            item_img_add_voice_select = itemView.findViewById(R.id.item_img_add_voice_select);
            item_img_add_action_select = itemView.findViewById(R.id.item_img_add_action_select);
            item_event_adjust_message_delete = itemView.findViewById(R.id.item_event_adjust_message_delete);
            ll_item_option_adjust_bg = itemView.findViewById(R.id.ll_item_option_adjust_bg);
            ll_adjust_content_bg = itemView.findViewById(R.id.ll_adjust_content_bg);
            rl_item_select_img = itemView.findViewById(R.id.rl_item_select_img);
        }
    }


    //旁白
    private class speakContentHolder extends RecyclerView.ViewHolder {
        /**
         * Holder for dialogType 2 narration rows; unlike the other content rows it has no head
         * image and no voice icon.
         */
        private final AppCompatTextView item_tv_narration_content;

        private final AppCompatTextView item_tv_add_dialogue_speak;


        private final RecyclerView item_rec_add_type_others;
        private final RelativeLayout rl_message_add_others;

        private final RelativeLayout rl_child_others;


        private final AppCompatImageView item_img_add_content_select;
        private final AppCompatImageView item_img_add_action_select;
        private final AppCompatImageView item_event_tourist_message_delete;


        private final AppCompatImageView item_event_speak_message_delete;


        public speakContentHolder(@NonNull View itemView) {
            super(itemView);
            item_tv_narration_content = itemView.findViewById(R.id.item_tv_narration_content);
            item_tv_add_dialogue_speak = itemView.findViewById(R.id.item_tv_add_dialogue_speak);
            item_rec_add_type_others = itemView.findViewById(R.id.item_rec_add_type_others);
            rl_message_add_others = itemView.findViewById(R.id.rl_message_add_others);
            rl_child_others = itemView.findViewById(R.id.rl_child_others);


            item_img_add_content_select = itemView.findViewById(R.id.item_img_add_content_select);
            item_img_add_action_select = itemView.findViewById(R.id.item_img_add_action_select);

            item_event_tourist_message_delete = itemView.findViewById(R.id.item_event_tourist_message_delete);
            item_event_speak_message_delete = itemView.findViewById(R.id.item_event_speak_message_delete);
        }
    }


    //NPC
    private class npcContentHolder extends RecyclerView.ViewHolder {
        /**
         * Holder for dialogType 3 rows; it has the same views as adjustContentHolder plus
         * tv_item_replace_npc, and its head image uses a different view id.
         */
        private final AppCompatImageView item_img_add_npc_Cover;
        private final AppCompatTextView tv_right_content;

        private final AppCompatTextView item_tv_add_dialogue_my;
        private final AppCompatImageView item_img_content_voice;

        private final RelativeLayout rl_message_add_npc;
        private final RelativeLayout rl_child_npc;
        private final RecyclerView item_rec_add_type_my;


        private final AppCompatImageView item_img_add_content_select;
        private final AppCompatImageView item_img_add_voice_select;
        private final AppCompatImageView item_img_add_action_select;
        private final AppCompatImageView item_event_adjust_message_delete;

        private final LinearLayout ll_item_option_adjust_bg;
        private final LinearLayout ll_adjust_content_bg;

        private final LinearLayout rl_item_select_img;

        private final AppCompatTextView tv_item_replace_npc;


        public npcContentHolder(@NonNull View itemView) {
            super(itemView);
            item_img_add_npc_Cover = itemView.findViewById(R.id.item_img_add_npc_Cover);
            tv_right_content = itemView.findViewById(R.id.tv_right_content);
            rl_message_add_npc = itemView.findViewById(R.id.rl_message_add_npc);
            rl_child_npc = itemView.findViewById(R.id.rl_child_npc);
            item_rec_add_type_my = itemView.findViewById(R.id.item_rec_add_type_my);
            item_tv_add_dialogue_my = itemView.findViewById(R.id.item_tv_add_dialogue_my);
            item_img_content_voice = itemView.findViewById(R.id.item_img_content_voice);
            item_img_add_content_select = itemView.findViewById(R.id.item_img_add_content_select);
            item_img_add_voice_select = itemView.findViewById(R.id.item_img_add_voice_select);
            item_img_add_action_select = itemView.findViewById(R.id.item_img_add_action_select);
            item_event_adjust_message_delete = itemView.findViewById(R.id.item_event_adjust_message_delete);
            ll_item_option_adjust_bg = itemView.findViewById(R.id.ll_item_option_adjust_bg);
            ll_adjust_content_bg = itemView.findViewById(R.id.ll_adjust_content_bg);
            rl_item_select_img = itemView.findViewById(R.id.rl_item_select_img);
            tv_item_replace_npc = itemView.findViewById(R.id.tv_item_replace_npc);
        }
    }

    //事件添加
    private class titleEventContentHolder extends RecyclerView.ViewHolder {

        /**
         * Holder for every other dialogType; it has only the expand toggle, the panel and the
         * nested type picker.
         */
        private final RelativeLayout rl_message_add_capture_others;

        private final RelativeLayout rl_child_capture_others;


        private final RecyclerView item_rec_add_type_capture_others;


        public titleEventContentHolder(@NonNull View itemView) {
            super(itemView);

            rl_message_add_capture_others = itemView.findViewById(R.id.rl_message_add_capture_others);
            rl_child_capture_others = itemView.findViewById(R.id.rl_child_capture_others);
            item_rec_add_type_capture_others = itemView.findViewById(R.id.item_rec_add_type_capture_others);

        }
    }


    /**
     * Inflates with attachToRoot false, because RecyclerView attaches the row itself; the final
     * else covers TYPE_EventTop and therefore every unmatched dialogType.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == TYPE_CONTENT) {
            //adjust
            View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_add_capture_vc, parent, false);
            return new adjustContentHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            //speakContent
            View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_capture_add_narration, parent, false);
            return new speakContentHolder(view);
        } else if (viewType == TYPE_NPC) {
            //npc
            View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_add_capture_npc, parent, false);
            return new npcContentHolder(view);
        } else {
            //事件标题
            View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_capture_add_event_title, parent, false);
            return new titleEventContentHolder(view);
        }

    }

    /**
     * Dispatches on the holder's class, not on the view type; the final cast holds because
     * onCreateViewHolder only creates these four holder classes.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // If the list is empty, no row is bound; getItemCount returns 0 in that case anyway.
        if (list != null && list.size() > 0) {
            if (holder instanceof adjustContentHolder) {
                adjustWithViewHolder((adjustContentHolder) holder, position, list.get(position));
            } else if (holder instanceof speakContentHolder) {
                speakWithViewHolder((speakContentHolder) holder, position, list.get(position));
            }else if (holder instanceof npcContentHolder) {
                npcWithViewHolder((npcContentHolder) holder, position, list.get(position));
            } else {
                eventWithViewHolder((titleEventContentHolder) holder, position, list.get(position));
            }
        }


    }

    /**
     * Returns list.size(), or 0 when the list is null or empty, so it always agrees with the guard
     * in onBindViewHolder.
     */
    @Override
    public int getItemCount() {
        if (list != null && list.size() > 0) {
            return list.size();
        } else {
            return 0;
        }
    }

    /**
     * Binds a dialogType 1 row; every branch below sets both the visible and the hidden state, so
     * a recycled holder never keeps the previous item's image, text or icons.
     */
    private void adjustWithViewHolder(adjustContentHolder mHolder, int positionWith, AvatarSelfieDialogList person) {
        if (mHolder == null) return;
        if (person == null) return;

        // The default head icon shows while the image loads and again if loading fails.
        Glide.with(mCtx).load(person.getHeadUrl())
                .placeholder(R.drawable.icon_default_headicon)
                .error(R.drawable.icon_default_headicon)
                .into(mHolder.item_img_add_userCover);

        // A blank content shows a fixed prompt text in place of the dialogue, and tapping the text
        // goes to onItemEditContent.
        if (StringUtil.isNotBlank(person.getDialogContent())) {
            mHolder.tv_right_content.setText(person.getDialogContent());
        } else {
            mHolder.tv_right_content.setText("点击输入文字");
        }

        // The voice icon is shown only when a voice URL is present; isOnAudio chooses the animated
        // audio GIF over the static voice image, so playback state appears only after the caller
        // updates the item and rebinds the row.
        if (StringUtil.isNotBlank(person.getVoiceUrl())) {
            mHolder.item_img_content_voice.setVisibility(View.VISIBLE);
            if (person.isOnAudio()) {
                Glide.with(mCtx).asGif()
                        .load(R.drawable.audio)
                        .into(mHolder.item_img_content_voice);
            } else {
                mHolder.item_img_content_voice.setImageResource(R.drawable.modelling_event_message_voice);
            }
        } else {
            mHolder.item_img_content_voice.setVisibility(View.GONE);
        }

        // The indicator switches to its selected image when the item has a voice URL, mirroring
        // the visibility check just above.
        if (StringUtil.isNotBlank(person.getVoiceUrl())) {
            mHolder.item_img_add_voice_select.setImageResource(R.drawable.modelling_add_event_voice_select);
        } else {
            mHolder.item_img_add_voice_select.setImageResource(R.drawable.modelling_add_event_voice);
        }

        // The content indicator uses the same blank test as the text above, so the two never
        // disagree.
        if (StringUtil.isNotBlank(person.getDialogContent())) {
            mHolder.item_img_add_content_select.setImageResource(R.drawable.modelling_add_event_content_select);
        } else {
            mHolder.item_img_add_content_select.setImageResource(R.drawable.modelling_add_event_content);
        }

        // The action indicator counts as set when either actionData or multiActionData is
        // non-null; both must be null for the plain image.
        if (person.getActionData() != null || person.getMultiActionData() != null) {
            //动作剧本
            mHolder.item_img_add_action_select.setImageResource(R.drawable.modelling_add_event_action_select);
        } else {
            mHolder.item_img_add_action_select.setImageResource(R.drawable.modelling_add_event_action);
        }

        // A new list and picker adapter are built on every bind, so each row's picker always holds
        // the same three entries in this order.
        List<String> list = new ArrayList<>();
        list.clear();
        list.add("NPC");
        list.add("IMG");
        list.add("旁白");
        Adapter_Capture_Add_EventType adapter_Capture_Add_EventType = new Adapter_Capture_Add_EventType(mCtx);
        mHolder.item_rec_add_type_my.setAdapter(adapter_Capture_Add_EventType);
        // Called after setAdapter; the picker receives its entries and the shared url here.
        adapter_Capture_Add_EventType.setData(list, url);
        // The picker's callback casts its object to String, relying on the picker passing back one
        // of the strings given to setData.
        adapter_Capture_Add_EventType.setSelectedListener(new Adapter_Capture_Add_EventType.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int positionType, Object object) {
                LogManager.i("添加数据" + positionType);

                String type = (String) object;

                if (listener != null) {
                    // Forwards the position and item captured at this bind, selectType 0, the
                    // item's dialog id and isMy false; setData rebinds all rows, which refreshes
                    // the captured position.
                    listener.onItemSelected(positionWith, type,0,person.getAvatarSelfieDialogId(),false);
                }
                return false;
            }
        });


        //展开或收起添加选项
        mHolder.rl_child_my.setVisibility(View.GONE);
        // The panel is collapsed on every bind just above, so a recycled row always starts closed;
        // each tap on the header then flips it between GONE and VISIBLE.
        mHolder.rl_message_add_my.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHolder.rl_child_my.getVisibility() == View.VISIBLE) {
                    mHolder.rl_child_my.setVisibility(View.GONE);
                } else {
                    mHolder.rl_child_my.setVisibility(View.VISIBLE);
                }
            }
        });

        //编辑文字
        mHolder.tv_right_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the whole item as an Object; the listener decides how to edit it, and
                    // the row shows new text only after a rebind.
                    listener.onItemEditContent(positionWith, person);
                }
            }
        });

        //删除
        mHolder.item_event_adjust_message_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The adapter does not remove the row itself; the caller is expected to update
                    // the data, for example through setData.
                    listener.onDelete(positionWith, person);
                }
            }
        });


        mHolder.item_img_content_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Only reachable while the voice icon is visible, which requires a non-blank
                    // voice URL.
                    listener.onPlayUrl(positionWith, person);
                }
            }
        });
    }

    /**
     * Binds a dialogType 2 narration row: text, content and action indicators, picker and delete,
     * with no head image, voice icon or voice indicator.
     */
    private void speakWithViewHolder(speakContentHolder mHolder, int positionSpeakWith, AvatarSelfieDialogList person) {
        if (mHolder == null) return;
        if (person == null) return;

        // The narration text and the content indicator below use the same blank test, so a blank
        // entry shows the prompt and the plain indicator together.
        if (StringUtil.isNotBlank(person.getDialogContent())) {
            mHolder.item_tv_narration_content.setText(person.getDialogContent());
        } else {
            mHolder.item_tv_narration_content.setText("点击输入文字");
        }

        if (StringUtil.isNotBlank(person.getDialogContent())) {
            mHolder.item_img_add_content_select.setImageResource(R.drawable.modelling_add_event_content_select);
        } else {
            mHolder.item_img_add_content_select.setImageResource(R.drawable.modelling_add_event_content);
        }

        if (person.getActionData() != null || person.getMultiActionData() != null) {
            //动作剧本
            mHolder.item_img_add_action_select.setImageResource(R.drawable.modelling_add_event_action_select);
        } else {
            mHolder.item_img_add_action_select.setImageResource(R.drawable.modelling_add_event_action);
        }

        // Same three-entry picker as the other rows, rebuilt on each bind and given the shared
        // url.
        List<String> list = new ArrayList<>();
        list.clear();
        list.add("NPC");
        list.add("IMG");
        list.add("旁白");
        Adapter_Capture_Add_EventType adapter_Capture_Add_EventType = new Adapter_Capture_Add_EventType(mCtx);
        mHolder.item_rec_add_type_others.setAdapter(adapter_Capture_Add_EventType);
        adapter_Capture_Add_EventType.setData(list, url);
        adapter_Capture_Add_EventType.setSelectedListener(new Adapter_Capture_Add_EventType.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int positionType, Object object) {
                LogManager.i("添加数据" + positionType);

                String type = (String) object;

                if (listener != null) {
                    // Forwards selectType 0, as the dialogType 1 rows do, together with this row's
                    // dialog id.
                    listener.onItemSelected(positionSpeakWith, type,0,person.getAvatarSelfieDialogId(),false);
                }
                return false;
            }
        });


        //展开或收起添加选项
        mHolder.rl_child_others.setVisibility(View.GONE);
        // As in the other content rows, the panel is reset to GONE just above on each bind and
        // toggled by each header tap.
        mHolder.rl_message_add_others.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHolder.rl_child_others.getVisibility() == View.VISIBLE) {
                    mHolder.rl_child_others.setVisibility(View.GONE);
                } else {
                    mHolder.rl_child_others.setVisibility(View.VISIBLE);
                }
            }
        });

        //编辑文字
        mHolder.item_tv_narration_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Tapping the narration text sends the captured position and item for editing.
                    listener.onItemEditContent(positionSpeakWith, person);
                }
            }
        });

        //删除
        mHolder.item_event_tourist_message_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only item_event_tourist_message_delete is wired here; it reports the row's
                // captured position and item.
                if (listener != null) {
                    listener.onDelete(positionSpeakWith, person);
                }
            }
        });

    }

    /**
     * Binds a dialogType 3 row; it mirrors adjustWithViewHolder, but reports selectType 3 from the
     * picker and adds the replace action.
     */
    private void npcWithViewHolder(npcContentHolder mHolder, int positionWith, AvatarSelfieDialogList person) {
        if (mHolder == null) return;
        if (person == null) return;

        // Loads into item_img_add_npc_Cover, with the same default head icon while loading and on
        // failure.
        Glide.with(mCtx).load(person.getHeadUrl())
                .placeholder(R.drawable.icon_default_headicon)
                .error(R.drawable.icon_default_headicon)
                .into(mHolder.item_img_add_npc_Cover);


        // The voice icon rules are the same as in the dialogType 1 rows: hidden without a voice
        // URL, GIF while isOnAudio is set.
        if (StringUtil.isNotBlank(person.getVoiceUrl())) {
            mHolder.item_img_content_voice.setVisibility(View.VISIBLE);
            if (person.isOnAudio()) {
                Glide.with(mCtx).asGif()
                        .load(R.drawable.audio)
                        .into(mHolder.item_img_content_voice);
            } else {
                mHolder.item_img_content_voice.setImageResource(R.drawable.modelling_event_message_voice);
            }
        } else {
            mHolder.item_img_content_voice.setVisibility(View.GONE);
        }

        if (StringUtil.isNotBlank(person.getVoiceUrl())) {
            mHolder.item_img_add_voice_select.setImageResource(R.drawable.modelling_add_event_voice_select);
        } else {
            mHolder.item_img_add_voice_select.setImageResource(R.drawable.modelling_add_event_voice);
        }

        if (StringUtil.isNotBlank(person.getDialogContent())) {
            mHolder.item_img_add_content_select.setImageResource(R.drawable.modelling_add_event_content_select);
        } else {
            mHolder.item_img_add_content_select.setImageResource(R.drawable.modelling_add_event_content);
        }

        // The action indicator counts as set when either action field is non-null.
        if (person.getActionData() != null || person.getMultiActionData() != null) {
            //动作剧本
            mHolder.item_img_add_action_select.setImageResource(R.drawable.modelling_add_event_action_select);
        } else {
            mHolder.item_img_add_action_select.setImageResource(R.drawable.modelling_add_event_action);
        }

        List<String> list = new ArrayList<>();
        list.clear();
        list.add("NPC");
        list.add("IMG");
        list.add("旁白");
        // The picker is rebuilt on each bind, like the other rows.
        Adapter_Capture_Add_EventType adapter_Capture_Add_EventType = new Adapter_Capture_Add_EventType(mCtx);
        mHolder.item_rec_add_type_my.setAdapter(adapter_Capture_Add_EventType);
        adapter_Capture_Add_EventType.setData(list, url);
        adapter_Capture_Add_EventType.setSelectedListener(new Adapter_Capture_Add_EventType.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int positionType, Object object) {
                LogManager.i("添加数据" + positionType);

                String type = (String) object;

                if (listener != null) {
                    // selectType 3 lets the listener tell picks from these rows apart from those
                    // of dialogType 1 and 2 rows, which send 0.
                    listener.onItemSelected(positionWith, type,3,person.getAvatarSelfieDialogId(),false);
                }
                return false;
            }
        });


        //展开或收起添加选项
        mHolder.rl_child_npc.setVisibility(View.GONE);
        // The panel is collapsed on each bind just above, then toggled by each tap.
        mHolder.rl_message_add_npc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHolder.rl_child_npc.getVisibility() == View.VISIBLE) {
                    mHolder.rl_child_npc.setVisibility(View.GONE);
                } else {
                    mHolder.rl_child_npc.setVisibility(View.VISIBLE);
                }
            }
        });

        //显示文字
        if (StringUtil.isNotBlank(person.getDialogContent())) {
            // Text is set after the picker and toggle setup, with the same fixed prompt when the
            // content is blank.
            mHolder.tv_right_content.setText(person.getDialogContent());
        } else {
            mHolder.tv_right_content.setText("点击输入文字");
        }

        //替换成NPC
        mHolder.tv_item_replace_npc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Sends no position or item, so the listener must already know which row is
                    // meant.
                    listener.onItemReplaceNpc();
                }
            }
        });

        //编辑文字
        mHolder.tv_right_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Sends the captured position and item for editing, as in the other content
                    // rows.
                    listener.onItemEditContent(positionWith, person);
                }
            }
        });

        //删除
        mHolder.item_event_adjust_message_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The adapter does not remove the row; the data change has to come back
                    // through setData.
                    listener.onDelete(positionWith, person);
                }
            }
        });

        mHolder.item_img_content_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reachable only while the voice icon is visible.
                    listener.onPlayUrl(positionWith, person);
                }
            }
        });
    }

    /**
     * Binds the title rows for all remaining dialogTypes; the item's fields are not read, only
     * null-checked, so these rows show no item data.
     */
    private void eventWithViewHolder(titleEventContentHolder mHolder, int positionWith, AvatarSelfieDialogList person) {
        if (mHolder == null) return;
        if (person == null) return;


        // Same three-entry picker, rebuilt on each bind.
        List<String> list = new ArrayList<>();
        list.clear();
        list.add("NPC");
        list.add("IMG");
        list.add("旁白");
        Adapter_Capture_Add_EventType adapter_Capture_Add_EventType = new Adapter_Capture_Add_EventType(mCtx);
        mHolder.item_rec_add_type_capture_others.setAdapter(adapter_Capture_Add_EventType);
        adapter_Capture_Add_EventType.setData(list, url);
        adapter_Capture_Add_EventType.setSelectedListener(new Adapter_Capture_Add_EventType.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int positionType, Object object) {
                LogManager.i("添加数据" + positionType);

                String type = (String) object;

                if (listener != null) {
                    // Sends selectType 0 and a dialog id of 0, since a title row stands for no
                    // single dialog entry.
                    listener.onItemSelected(positionWith, type,0,0,false);
                }

                // Collapses the panel once a type is chosen; the other row kinds leave their panel
                // open after a pick.
                mHolder.rl_child_capture_others.setVisibility(View.GONE);
                return false;
            }
        });


        //展开或收起添加选项
        mHolder.rl_message_add_capture_others.setOnClickListener(new View.OnClickListener() {
            // Unlike the other binds, this one never resets the panel's visibility; only this
            // toggle and a picker choice change it.
            @Override
            public void onClick(View v) {
                if (mHolder.rl_child_capture_others.getVisibility() == View.VISIBLE) {
                    mHolder.rl_child_capture_others.setVisibility(View.GONE);
                } else {
                    mHolder.rl_child_capture_others.setVisibility(View.VISIBLE);
                }
            }
        });

    }


    /**
     * Replaces any earlier listener; rows already bound see the new one at once, because their
     * click handlers read the field when they are tapped.
     */
    public void setSelectedListener(OnItemFocusListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks from row taps; every call in this adapter ignores the boolean each one returns.
     */
    public interface OnItemFocusListener {
        boolean onPlayUrl(int position, Object object);

        boolean onDelete(int position,Object object);

        boolean onItemEditContent(int position, Object object);

        boolean onItemReplaceNpc();

        /**
         * position is the row index at bind time, type is the string chosen in the picker,
         * selectType is 0 or 3 depending on the row kind, and every call in this adapter passes
         * isMy as false.
         */
        boolean onItemSelected(int position, String type,int selectType,long AvatarSelfieDialogId,boolean isMy);

    }


}
