/*
 * Feeds a RecyclerView of story dialog rows for an add-event screen. Each item's dialogType picks
 * one of seven row layouts, and most rows are filled from the first entry of the item's dialog
 * list. Taps on text, delete, replace, voice and chooser entries mostly go to the single
 * OnItemFocusListener, along with the row position and the item. setData must come first, because
 * it replaces the list and the avatar URLs that every bind reads. A branch row (dialogType 10)
 * shows its branches in a vertical carousel and keeps them in shared fields, which optionList and
 * notifyOptionItemRemoved reuse later, so those two need a branch row to have been created and
 * bound first.
 */
package com.calnonor.app.ui.wordline.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldDialogResponse;
import com.calnonor.app.datamodel.AvatarAiWorldDramaDialogResponse;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.modelling.view.CarouselLayoutManager;
import com.calnonor.app.ui.modelling.view.CarouselZoomPostLayoutListener;
import com.calnonor.app.ui.modelling.view.CenterScrollListener;
import com.calnonor.app.ui.modelling.view.DefaultChildSelectionListener;
import com.calnonor.app.ui.modelling.view.ParentRecyclerView;
import com.calnonor.app.utils.StringUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Adapter_Story_AddEventDialog extends RecyclerView.Adapter {
    /**
     * The context given to the constructor. It inflates every row layout, drives all Glide loads
     * and builds every child adapter, so it must stay valid for as long as the list is shown.
     */
    private final Context mCtx;
    /**
     * The rows on screen, where the index equals the adapter position. setData clears and refills
     * this same list instead of swapping in a new one. It starts empty, so getItemCount returns 0
     * until setData runs. The branch carousel callback in initRecyclerView also writes a copied
     * dialog list back into one of its elements.
     */
    private List<AvatarAiWorldDialogResponse> list = new ArrayList<>();

    /**
     * These constants are view types returned by getItemViewType, not dialogType values.
     * dialogType 3 maps to TYPE_CONTENT (2) and dialogType 2 maps to TYPE_FOOTER (3), while 4, 5
     * and 10 keep their numbers. All view types must stay distinct, because onCreateViewHolder
     * picks the layout by comparing against them.
     */
    private static final int TYPE_CONTENT = 2;//调整(主角说/nc对话)
    private static final int TYPE_FOOTER = 3;//旁白
    private static final int TYPE_NPC2 = 4;//npc2
    /**
     * Of the constants below, FOOT_COUNT (1) is the view type used for dialogType 0 or null and is
     * not a count. TYPE_EventTop (6) is the fallback for any dialogType that getItemViewType does
     * not list.
     */
    private static final int TYPE_NPC3 = 5;//npc3
    //标题：添加事件
    private static final int TYPE_EventTop = 6;
    //游客
    private static final int FOOT_COUNT = 1;//游客
    //分支
    private static final int TYPE_OPTION = 10;//分支

    /**
     * Avatar URLs for the npc1 to npc3 chooser entries. They are set only by setData and are
     * passed unchanged to every chooser adapter and to the inner branch dialog adapter built in
     * optionList.
     */
    private String Npc1HeadUrl, Npc2HeadUrl, Npc3HeadUrl;

    /**
     * At most one player is referenced here at a time. It is created and released only inside the
     * onPlayUrl callback that optionList installs on the inner branch dialog adapter. Voice taps
     * on ordinary rows go to the listener instead.
     */
    private MediaPlayer mPlayer = null;
    /**
     * Passed as the first chooser avatar on the adjust, narration, NPC, title and branch rows, and
     * also to the inner branch dialog adapter. The tourist row passes its own item's head URL
     * instead.
     */
    private String url;//主角我的头像


    /**
     * Only stores the context. Nothing is shown until setData supplies rows, and no tap is
     * forwarded until setSelectedListener supplies a listener.
     */
    public Adapter_Story_AddEventDialog(Context context) {
        this.mCtx = context;
    }

    /**
     * A null or empty bean gives zero rows, and addAll copies only references, so later changes to
     * bean's membership do not reach this adapter. The four URLs are stored before the refresh, so
     * the rebinding rows read the new avatars. A full refresh is needed because every row's
     * chooser depends on whether any row in the whole list is a branch.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<AvatarAiWorldDialogResponse> bean,
                        String url, String Npc1HeadUrl, String Npc2HeadUrl, String Npc3HeadUrl) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();

        }
        if (bean != null && bean.size() > 0) {
            list.addAll(bean);
        }
        this.url = url;
        this.Npc1HeadUrl = Npc1HeadUrl;
        this.Npc2HeadUrl = Npc2HeadUrl;
        this.Npc3HeadUrl = Npc3HeadUrl;
        notifyDataSetChanged();
    }


    /**
     * Maps the item's dialogType to a view type, treating null as 0. Examples: null or 0 gives
     * FOOT_COUNT (1), a tourist row. 3 gives TYPE_CONTENT (2), an adjust row. 2 gives TYPE_FOOTER
     * (3), narration. 4 and 5 give the two NPC rows. 10 gives TYPE_OPTION, a branch row. Any other
     * value, such as 7, gives TYPE_EventTop (6), the title row.
     */
    @Override
    public int getItemViewType(int position) {
        int dialogType = list.get(position).getDialogType() != null ? list.get(position).getDialogType() : 0;
        if (dialogType == 0) {
            return FOOT_COUNT;
        } else if (dialogType == 3) {
            return TYPE_CONTENT;
        } else if (dialogType == 2) {
            return TYPE_FOOTER;
        } else if (dialogType == 4) {
            return TYPE_NPC2;
        } else if (dialogType == 5) {
            return TYPE_NPC3;
        } else if (dialogType == 10) {//分支
            return TYPE_OPTION;
        } else {
            return TYPE_EventTop;
        }
    }

    /**
     * 分支内对话标题
     */
    @SuppressLint("NotifyDataSetChanged")
    public void optionList(List<AvatarAiWorldDialogResponse> listDialog,
                           AvatarAiWorldDramaDialogResponse dialogListBean, int position, boolean isAdd) {
        // Fills the nested dialog list of the most recently created branch row
        // (optionContentHolder_2) with listDialog for the branch dialogListBean, building a new
        // inner adapter on every call. The nested list is hidden when listDialog is empty or
        // dialogListBean is null. position is this adapter's row index: it is used for the smooth
        // scroll and forwarded as the position in most callbacks, and isOption is always passed as
        // true. A branch row holder must already exist.
        LogManager.i("分支内对话 " + listDialog.size());
        if (listDialog != null && listDialog.size() > 0) {
            if (dialogListBean != null) {
                optionContentHolder_2.rl_item_dialog_list.setVisibility(View.VISIBLE);
                Adapter_MapSub_AddOptionEventDialog adapterModellingAddEvent = new Adapter_MapSub_AddOptionEventDialog(mCtx);
                if (optionContentHolder_2 != null) {
                    // A fresh vertical layout manager and adapter replace whatever the nested list
                    // showed before. The scroll then moves toward position, which is the outer row
                    // index passed in.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(mCtx, LinearLayoutManager.VERTICAL, false);
                    optionContentHolder_2.rec_item_dialog.setLayoutManager(layoutManager);
                    optionContentHolder_2.rec_item_dialog.setAdapter(adapterModellingAddEvent);
                    optionContentHolder_2.rec_item_dialog.smoothScrollToPosition(position);
                }

                // The inner adapter gets the same four avatar URLs this adapter holds, so inner
                // rows show the same avatars as the outer rows. Every callback below returns
                // false, and this code ignores that value.
                adapterModellingAddEvent.setData(listDialog, dialogListBean, url, Npc1HeadUrl, Npc2HeadUrl, Npc3HeadUrl);
                adapterModellingAddEvent.setSelectedListener(new Adapter_MapSub_AddOptionEventDialog.OnItemFocusListener() {
                    @Override
                    public boolean onItemSelected(int positionItem, Object obj, Object object, int type, boolean isOption) {
                        LogManager.i("点击对话" + position);
                        if (listener != null) {
                            listener.onItemSelected(position, obj, object, type, dialogListBean.getAvatarAiWorldDialogId(), true);
                        }
                        return false;
                    }

                    /**
                     * 分支内对话：结束分支
                     * @param positionItem
                     * @param obj
                     * @param type
                     * @return
                     */
                    @Override
                    public boolean onItemEndOptionSelected(int positionItem, Object obj,
                                                           int type, boolean isOption) {
                        // Forwards both indexes: the outer row position, and positionItem, the
                        // index inside the branch's dialog list.
                        if (listener != null) {
                            listener.onItemEndOptionSelected(position, positionItem, obj, type, true);
                        }
                        return false;
                    }

                    /**
                     * 分支内对话：添加分支内对话
                     * @param positionadjust
                     * @param positionType
                     * @param object
                     * @param type
                     * @return
                     */
                    @Override
                    public boolean onAddOptionDialogItemSelected(int positionadjust, String positionType,
                                                                 int positionOption, Object object,
                                                                 Object obj, long type, boolean isOption) {
                        LogManager.i("分支会话内添加会话" + positionadjust);
                        // Forwards the inner position and type string, always sends 0 as
                        // positionAdjust, and passes the branch dialogListBean as obj2. The inner
                        // adapter's own object argument is dropped.
                        if (listener != null) {
                            listener.onAddOptionDialogItemSelected(positionadjust, positionType,
                                    0, obj, dialogListBean, type, true);
                        }
                        return false;
                    }

                    @Override
                    public boolean onPlayUrl(int position, Object obj, boolean isOption) {
                        AvatarAiWorldDialogResponse avatarAiWorldDialogResponse =
                                ((AvatarAiWorldDialogResponse) obj);
                        if (avatarAiWorldDialogResponse != null &&
                                StringUtil.isNotBlank(avatarAiWorldDialogResponse
                                        .getDialogList().get(0).getVoiceUrl())) {

                            for (int i = 0; i < listDialog.size(); i++) {
                                AvatarAiWorldDialogResponse dialog = listDialog.get(i);
                                dialog.getDialogList().get(0).setOnAudio(false);
                            }

                            listDialog.get(position).getDialogList().get(0).setOnAudio(true);
                            // A full refresh redraws every inner voice icon from the flags just
                            // changed.
                            adapterModellingAddEvent.notifyDataSetChanged();
                            // mPlayer holds only the latest player created here. Each tap releases
                            // the previous one and makes a new one.
                            if (mPlayer != null) {
                                // Releasing the previous player stops audio from an earlier tap
                                // before the field is overwritten. A released player must not be
                                // used again.
                                mPlayer.release();
                            }
                            mPlayer = new MediaPlayer();
                            try {
                                // setDataSource can throw IOException, which the catch below
                                // handles by undoing the playing flag.
                                mPlayer.setDataSource(avatarAiWorldDialogResponse.getDialogList().get(0).getVoiceUrl());
                                // The source loads in the background. start() runs only after it
                                // has loaded.
                                mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer mp) {
                                        mp.start();
                                    }
                                });
                                // prepareAsync returns at once and prepares in the background.
                                // Registering the completion listener after this call is still in
                                // time, because completion can only follow start, and start waits
                                // for onPrepared.
                                mPlayer.prepareAsync();
                                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        LogManager.i("播放完毕");
                                        // Resets the flag at the same listDialog index that was
                                        // tapped, so the icon goes back to static before the
                                        // player is released.
                                        listDialog.get(position).getDialogList().get(0).setOnAudio(false);
                                        adapterModellingAddEvent.notifyDataSetChanged();
                                        mp.release();
                                        // The field is cleared only while it still refers to the
                                        // player that finished. A newer player made by a later tap
                                        // stays referenced.
                                        if (mPlayer == mp) {
                                            mPlayer = null;
                                        }
                                    }
                                });
                            } catch (IOException e) {
                                // When the source cannot be set, the flag is undone, the player is
                                // released and the field is cleared, so the next tap starts from
                                // scratch.
                                LogManager.i("播放失败");
                                listDialog.get(position).getDialogList().get(0).setOnAudio(false);
                                adapterModellingAddEvent.notifyDataSetChanged();
                                mPlayer.release();
                                mPlayer = null;
                            }
                        }
                        return false;
                    }

                    @Override
                    public boolean onDeleteMessage(int position, Object obj, boolean isOption) {
                        // Forwards the inner position and object along with the branch, so the
                        // listener can find the line inside that branch.
                        if (listener != null) {
                            listener.onDeleteMessage(position, obj, dialogListBean, true);
                        }
                        return false;
                    }


                    @Override
                    public boolean onItemReplaceSelected(int position, Object obj, boolean isOption) {
                        // Forwards the inner position and object with isOption true.
                        if (listener != null) {
                            LogManager.i("更换npc2");
                            listener.onItemReplaceSelected(position, obj, true);
                        }
                        return false;
                    }

                    @Override
                    public boolean onItemScrollToOptionPosition(int position) {
                        return false;
                    }

                });
            } else {
                // A non-empty dialog list without a branch bean hides the nested list, the same as
                // an empty list.
                optionContentHolder_2.rl_item_dialog_list.setVisibility(View.GONE);
            }

        } else {
            optionContentHolder_2.rl_item_dialog_list.setVisibility(View.GONE);
        }

    }


    /**
     * Inflates one of seven layouts by view type. Any type not matched falls through to the title
     * layout.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == FOOT_COUNT) {
            View touristView = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_add_capture_my, parent, false);
            return new touristContentHolder(touristView);
        } else if (viewType == TYPE_CONTENT) {//调整
            View adjustView = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_add_capture_vc, parent, false);
            return new adjustContentHolder(adjustView);
        } else if (viewType == TYPE_FOOTER) {//旁白
            View speakView = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_capture_add_narration, parent, false);
            return new speakContentHolder(speakView);
        } else if (viewType == TYPE_NPC2) {//NPC
            View npcView = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_add_capture_npct, parent, false);
            return new npcContentHolder(npcView);
        } else if (viewType == TYPE_NPC3) {//NPC2
            View npcView2 = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_add_capture_npcs, parent, false);
            return new npcContentHoldert(npcView2);
        } else if (viewType == TYPE_OPTION) {//分支
            View optionView = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_add_event_tourist_option, parent, false);
            // Each new branch holder overwrites optionContentHolder_2. optionList and
            // notifyOptionItemRemoved therefore act on the latest branch holder created, whichever
            // position RecyclerView has since bound it to.
            optionContentHolder_2 = new optionContentHolder(optionView);
            return optionContentHolder_2;
        }
        //标题
        View eventView = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_capture_add_event_title, parent, false);
        return new titleEventContentHolder(eventView);
    }


    /**
     * Dispatches by holder class. The final else casts to titleEventContentHolder, the only other
     * class onCreateViewHolder builds.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            if (holder instanceof touristContentHolder) {
                touristWithViewHolder((touristContentHolder) holder, position, list.get(position));
            } else if (holder instanceof adjustContentHolder) {
                adjustWithViewHolder((adjustContentHolder) holder, position, list.get(position));
            } else if (holder instanceof speakContentHolder) {
                speakWithViewHolder((speakContentHolder) holder, position, list.get(position));
            } else if (holder instanceof npcContentHolder) {
                npcWithViewHolder((npcContentHolder) holder, position, list.get(position));
            } else if (holder instanceof npcContentHoldert) {
                npcWithViewHolders((npcContentHoldert) holder, position, list.get(position));
            } else if (holder instanceof optionContentHolder) {//分支
                optionWithViewHolder((optionContentHolder) holder, position, list.get(position));
            } else {
                eventWithViewHolder((titleEventContentHolder) holder, position, list.get(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list reports zero rows, so onBindViewHolder is never asked to bind.
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    /**
     * Views of the dialogType 3 row, looked up once here so each bind only sets content and
     * listeners. In adjustWithViewHolder, a tap on rl_message_add_my toggles the chooser panel
     * rl_child_my, which holds the item_rec_add_type_my list.
     */
    private class adjustContentHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView tv_right_content;
        private final AppCompatImageView item_img_add_userCover;
        private final RelativeLayout rl_message_add_my;
        private final RelativeLayout rl_child_my;
        private final RecyclerView item_rec_add_type_my;
        private final AppCompatTextView item_tv_add_dialogue_my;
        private final AppCompatImageView item_img_add_content_select;
        private final AppCompatImageView item_img_add_action_select;
        private final AppCompatImageView item_img_add_voice_select;
        private final AppCompatImageView item_event_adjust_message_delete;
        private final LinearLayout ll_item_option_adjust_bg;
        private final LinearLayout ll_adjust_content_bg;
        private final AppCompatImageView item_img_content_voice;
        private final LinearLayout rl_item_select_img;
        private AppCompatTextView tv_item_replace_npc;


        public adjustContentHolder(@NonNull View itemView) {
            super(itemView);
            item_img_add_userCover = itemView.findViewById(R.id.item_img_add_userCover);
            tv_right_content = itemView.findViewById(R.id.tv_right_content);
            rl_message_add_my = itemView.findViewById(R.id.rl_message_add_my);
            rl_child_my = itemView.findViewById(R.id.rl_child_my);
            item_rec_add_type_my = itemView.findViewById(R.id.item_rec_add_type_my);
            item_tv_add_dialogue_my = itemView.findViewById(R.id.item_tv_add_dialogue_my);
            item_img_add_content_select = itemView.findViewById(R.id.item_img_add_content_select);
            item_img_add_action_select = itemView.findViewById(R.id.item_img_add_action_select);
            item_img_add_voice_select = itemView.findViewById(R.id.item_img_add_voice_select);
            item_img_content_voice = itemView.findViewById(R.id.item_img_content_voice);
            item_event_adjust_message_delete = itemView.findViewById(R.id.item_event_adjust_message_delete);
            ll_item_option_adjust_bg = itemView.findViewById(R.id.ll_item_option_adjust_bg);
            ll_adjust_content_bg = itemView.findViewById(R.id.ll_adjust_content_bg);
            rl_item_select_img = itemView.findViewById(R.id.rl_item_select_img);
            tv_item_replace_npc = itemView.findViewById(R.id.tv_item_replace_npc);

        }
    }

    //游客
    private class touristContentHolder extends RecyclerView.ViewHolder {
        /**
         * Views of the dialogType 0 or null row, from layout adapter_item_add_capture_my. In
         * touristWithViewHolder, rl_message_add_others toggles the chooser panel rl_child_others,
         * which holds the item_rec_add_type_others list.
         */
        private AppCompatImageView item_img_add_rl_add_event_othersImg;//游客头像
        private LinearLayout rl_item_others_Content;
        private AppCompatTextView item_tv_others_content;//对话内容
        private RelativeLayout rl_child_others;
        private AppCompatTextView item_tv_add_dialogue_others;//添加按钮
        private RecyclerView item_rec_add_type_others;
        private RelativeLayout rl_message_add_others;
        private RelativeLayout rl_item_content;
        private AppCompatImageView item_img_add_content_select;//内容已添加
        private AppCompatImageView item_img_add_action_select;//动作已添加
        private AppCompatImageView item_event_tourist_message_delete;
        private RecyclerView item_rec_add_type_option_others;
        private RelativeLayout rl_child_option_others;
        private AppCompatTextView item_tv_add_dialogue_option_others;
        private RelativeLayout rl_item_dialog_list;
        private RecyclerView rec_item_dialog;
        private AppCompatImageView item_img_content_voice;
        private AppCompatImageView item_img_add_voice_select;//声优已添加

        public touristContentHolder(@NonNull View itemView) {
            super(itemView);
            item_img_add_rl_add_event_othersImg = itemView.findViewById(R.id.item_img_add_rl_add_event_othersImg);
            rl_item_others_Content = itemView.findViewById(R.id.rl_item_others_Content);
            item_tv_others_content = itemView.findViewById(R.id.item_tv_others_content);
            rl_child_others = itemView.findViewById(R.id.rl_child_others);
            item_tv_add_dialogue_others = itemView.findViewById(R.id.item_tv_add_dialogue_others);
            item_rec_add_type_others = itemView.findViewById(R.id.item_rec_add_type_others);
            rl_message_add_others = itemView.findViewById(R.id.rl_message_add_others);
            rl_item_content = itemView.findViewById(R.id.rl_item_content);
            item_event_tourist_message_delete = itemView.findViewById(R.id.item_event_tourist_message_delete);

            item_rec_add_type_option_others = itemView.findViewById(R.id.item_rec_add_type_option_others);
            rl_child_option_others = itemView.findViewById(R.id.rl_child_option_others);
            item_tv_add_dialogue_option_others = itemView.findViewById(R.id.item_tv_add_dialogue_option_others);
            rl_item_dialog_list = itemView.findViewById(R.id.rl_item_dialog_list);
            rec_item_dialog = itemView.findViewById(R.id.rec_item_dialog);
            item_img_add_content_select = itemView.findViewById(R.id.item_img_add_content_select);
            item_img_add_action_select = itemView.findViewById(R.id.item_img_add_action_select);
            item_img_content_voice = itemView.findViewById(R.id.item_img_content_voice);
            item_img_add_voice_select = itemView.findViewById(R.id.item_img_add_voice_select);
        }
    }

    //旁白
    private class speakContentHolder extends RecyclerView.ViewHolder {
        /**
         * Views of the dialogType 2 row. The bind wires deletion to
         * item_event_tourist_message_delete. item_event_speak_message_delete is looked up but gets
         * no listener in this adapter.
         */
        private final AppCompatTextView item_tv_narration_content;
        private final RecyclerView item_rec_add_type_others;
        private final RelativeLayout rl_message_add_others;
        private final RelativeLayout rl_child_others;
        private final AppCompatImageView item_img_add_content_select;
        private final AppCompatImageView item_img_add_action_select;
        private final AppCompatImageView item_event_tourist_message_delete;
        private final AppCompatTextView item_tv_add_dialogue_speak;
        private final AppCompatImageView item_event_speak_message_delete;

        public speakContentHolder(@NonNull View itemView) {
            super(itemView);
            item_tv_narration_content = itemView.findViewById(R.id.item_tv_narration_content);
            item_rec_add_type_others = itemView.findViewById(R.id.item_rec_add_type_others);
            rl_message_add_others = itemView.findViewById(R.id.rl_message_add_others);
            rl_child_others = itemView.findViewById(R.id.rl_child_others);
            item_img_add_content_select = itemView.findViewById(R.id.item_img_add_content_select);
            item_img_add_action_select = itemView.findViewById(R.id.item_img_add_action_select);
            item_event_tourist_message_delete = itemView.findViewById(R.id.item_event_tourist_message_delete);
            item_tv_add_dialogue_speak = itemView.findViewById(R.id.item_tv_add_dialogue_speak);
            item_event_speak_message_delete = itemView.findViewById(R.id.item_event_speak_message_delete);

        }
    }

    //NPC
    private class npcContentHolder extends RecyclerView.ViewHolder {
        /**
         * Views of the dialogType 4 row, from layout adapter_item_add_capture_npct. The bind sets
         * the avatar, text, voice icon and replace button, and rl_message_add_npc toggles
         * rl_child_npc.
         */
        private final AppCompatTextView tv_right_content;
        private final AppCompatImageView item_img_add_npc_Cover;
        private final RelativeLayout rl_message_add_npc;
        private final RelativeLayout rl_child_npc;
        private final RecyclerView item_rec_add_type_my;//类型添加
        private final AppCompatTextView item_tv_add_dialogue_my;
        private final AppCompatImageView item_img_add_content_select;//添加内容
        private final AppCompatImageView item_img_add_action_select;//添加动作
        private final AppCompatImageView item_img_content_voice;//添加语音展示
        private final AppCompatImageView item_img_add_voice_select;//添加语音选择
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

    //NPC
    private class npcContentHoldert extends RecyclerView.ViewHolder {
        /**
         * Views of the dialogType 5 row, from layout adapter_item_add_capture_npcs. It has the
         * same fields and view ids as npcContentHolder and is bound by npcWithViewHolders.
         */
        private final RecyclerView item_rec_add_type_my;//类型添加
        private final AppCompatTextView item_tv_add_dialogue_my;
        private final AppCompatImageView item_img_add_content_select;//添加内容
        private final AppCompatImageView item_img_add_action_select;//添加动作
        private final AppCompatImageView item_img_content_voice;//添加语音展示
        private final AppCompatImageView item_img_add_voice_select;//添加语音选择
        private final AppCompatImageView item_event_adjust_message_delete;
        private final LinearLayout ll_item_option_adjust_bg;
        private final LinearLayout ll_adjust_content_bg;
        private final LinearLayout rl_item_select_img;
        private final AppCompatTextView tv_item_replace_npc;
        private final RelativeLayout rl_message_add_npc;
        private final RelativeLayout rl_child_npc;
        private final AppCompatImageView item_img_add_npc_Cover;
        private final AppCompatTextView tv_right_content;

        public npcContentHoldert(@NonNull View itemView) {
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

    //标题
    private class titleEventContentHolder extends RecyclerView.ViewHolder {
        /**
         * Views of the fallback title row: only a toggle, a chooser panel and the chooser list.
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

    //分支
    private class optionContentHolder extends RecyclerView.ViewHolder {
        /**
         * Views of the branch row. rec_add_event_option_list is the carousel of branches.
         * item_rec_add_type_option_others is the chooser that adds a line to the centered branch.
         * tv_item_optionName names that branch. rec_item_dialog, inside rl_item_dialog_list, is
         * filled by optionList.
         */
        private final AppCompatImageView item_img_add_rl_add_event_othersImg;
        private final ParentRecyclerView rec_add_event_option_list;
        private final RelativeLayout rl_child_others;
        private final AppCompatTextView item_tv_add_dialogue_others;
        private final RecyclerView item_rec_add_type_others;
        private final LinearLayout ll_item_option_bg;
        private final RelativeLayout rl_message_add_option_others;
        private final AppCompatTextView tv_item_optionName;
        private final RecyclerView item_rec_add_type_option_others;
        private final RelativeLayout rl_child_option_others;
        private final AppCompatTextView item_tv_add_dialogue_option_others;
        private final RelativeLayout rl_item_dialog_list;
        private final RecyclerView rec_item_dialog;
        /**
         * One scroll listener per holder. initRecyclerView removes and re-adds this same instance,
         * so rebinding a holder never registers a second copy.
         */
        private final CenterScrollListener centerScrollListener = new CenterScrollListener();


        public optionContentHolder(@NonNull View itemView) {
            super(itemView);
            item_img_add_rl_add_event_othersImg = itemView.findViewById(R.id.item_img_add_rl_add_event_othersImg);
            rec_add_event_option_list = itemView.findViewById(R.id.rec_add_event_option_list);
            rl_child_others = itemView.findViewById(R.id.rl_child_others);
            item_tv_add_dialogue_others = itemView.findViewById(R.id.item_tv_add_dialogue_others);
            item_rec_add_type_others = itemView.findViewById(R.id.item_rec_add_type_others);
            ll_item_option_bg = itemView.findViewById(R.id.ll_item_option_bg);
            rl_message_add_option_others = itemView.findViewById(R.id.rl_message_add_option_others);
            tv_item_optionName = itemView.findViewById(R.id.tv_item_optionName);
            item_rec_add_type_option_others = itemView.findViewById(R.id.item_rec_add_type_option_others);
            rl_child_option_others = itemView.findViewById(R.id.rl_child_option_others);
            item_tv_add_dialogue_option_others = itemView.findViewById(R.id.item_tv_add_dialogue_option_others);
            rl_item_dialog_list = itemView.findViewById(R.id.rl_item_dialog_list);
            rec_item_dialog = itemView.findViewById(R.id.rec_item_dialog);

        }
    }

    /**
     * Binds a tourist row from the first dialog entry, which must exist. The chooser panel is
     * collapsed on every bind, because holders are recycled and a panel left open would reappear
     * on another row. Blank content shows a fixed prompt text. The first chooser avatar is this
     * item's head URL, unlike the other rows.
     */
    private void touristWithViewHolder(@NonNull touristContentHolder mHolder, final int positionTourist,
                                       final AvatarAiWorldDialogResponse person) {
        if (mHolder == null) {
            return;
        }

        if (person != null) {
            mHolder.rl_child_others.setVisibility(View.GONE);
            //已添加内容
            if (StringUtil.isNotBlank(person.getDialogList().get(0).getDialogContent())) {
                mHolder.item_tv_others_content.setText(person.getDialogList().get(0).getDialogContent());
            } else {//未添加内容
                mHolder.item_tv_others_content.setText("点击输入文字");
            }

            //voice是否存在
            if (StringUtil.isNotBlank(person.getDialogList().get(0).getVoiceUrl())) {
                // The voice icon appears only when a voice URL exists. It shows the animated audio
                // GIF while the entry's playing flag is set, and the static icon otherwise. This
                // row gives the icon no tap listener.
                mHolder.item_img_content_voice.setVisibility(View.VISIBLE);
                if (person.getDialogList().get(0).isOnAudio()) {
                    Glide.with(mCtx).asGif().load(R.drawable.audio).into(mHolder.item_img_content_voice);
                } else {
                    mHolder.item_img_content_voice.setImageResource(R.drawable.modelling_event_message_voice);
                }

            } else {
                mHolder.item_img_content_voice.setVisibility(View.GONE);
            }

            if (StringUtil.isNotBlank(person.getDialogList().get(0).getVoiceUrl())) {
                // The voice and content icons only mirror whether a voice URL or text exists. The
                // action icon is always hidden.
                mHolder.item_img_add_voice_select.setImageResource(R.drawable.modelling_add_event_voice_select);
            } else {
                mHolder.item_img_add_voice_select.setImageResource(R.drawable.modelling_add_event_voice);
            }


            if (StringUtil.isNotBlank(person.getDialogList().get(0).getDialogContent())) {
                mHolder.item_img_add_content_select.setImageResource(R.drawable.modelling_add_event_content_select);
            } else {
                mHolder.item_img_add_content_select.setImageResource(R.drawable.modelling_add_event_content);
            }

            mHolder.item_img_add_action_select.setVisibility(View.GONE);


            //添加数据（主角我）
            List<String> list = new ArrayList<>();
            // The chooser always starts with the entries for me, narration, npc1, npc2 and npc3,
            // and a branch entry is added after them only when allowed.
            list.clear();
            list.add("我");
            list.add("旁白");
            list.add("npc1");
            list.add("npc2");
            list.add("npc3");


            //当全部都没有分支时才可以选择分支选项
            if (this.list != null) {
                // The branch entry is offered only when no item in the whole list has dialogType
                // 10. For example, with rows of types 0, 3 and 10 the chooser has five entries,
                // while with rows of types 0 and 3 it has six. This is why setData refreshes every
                // row.
                boolean noOption = true;
                for (int i = 0; i < this.list.size(); i++) {
                    if (this.list.get(i).getDialogType() != null && this.list.get(i).getDialogType() == 10) {//分支
                        noOption = false;
                        break;
                    }
                }
                if (noOption) {
                    list.add("分支");

                }
            }

            // A new chooser adapter is built on every bind and replaces any adapter left on the
            // recycled list.
            Adapter_MapSub_Add_EventType type = new Adapter_MapSub_Add_EventType(mCtx);
            mHolder.item_rec_add_type_others.setAdapter(type);
            type.setData(list, person.getDialogList().get(0).getHeadUrl(), Npc1HeadUrl, Npc2HeadUrl, Npc3HeadUrl);
            type.setSelectedListener(new Adapter_MapSub_Add_EventType.OnItemFocusListener() {
                @Override
                public boolean onItemSelected(int positionType, Object obj) {
                    LogManager.i("添加数据" + positionType);
                    String objs = (String) obj;
                    if (listener != null) {
                        // The dialog id falls back to 0 when the first entry has none.
                        // positionAdjust is always 0 and isOption false, which marks this as an
                        // outer-row addition rather than one inside a branch.
                        listener.onAddItemSelected(positionTourist, objs, 0, person,
                                person.getDialogList().get(0).getAvatarAiWorldDialogId() != null ?
                                        person.getDialogList().get(0).getAvatarAiWorldDialogId() : 0,
                                false);
                    }
                    // The panel closes after a pick, whether or not a listener is set.
                    mHolder.rl_child_others.setVisibility(View.GONE);
                    return false;
                }
            });

            // Each tap flips the chooser panel between shown and hidden.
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

            mHolder.item_tv_others_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//点击编辑文字
                    if (listener != null) {
                        // Text editing is left to the listener, which receives the row position
                        // and the item.
                        listener.onItemEditContent(positionTourist, person);
                    }
                }
            });


            mHolder.item_event_tourist_message_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Deletion is left to the listener. This adapter does not remove the row
                        // itself; the list changes only through setData.
                        listener.onDelete(positionTourist, person);
                    }
                }
            });


        }
    }

    /**
     * Binds a dialogType 3 row. Compared with the tourist row, it also loads the avatar with
     * Glide, using the default head icon both while loading and on failure. Its first chooser
     * avatar is the stored url. It also wires the replace button and forwards voice icon taps to
     * the listener's onPlayUrl instead of playing audio here.
     */
    private void adjustWithViewHolder(@NonNull adjustContentHolder mHolder, final int positionWith,
                                      final AvatarAiWorldDialogResponse person) {
        if (mHolder == null) {
            return;
        }
        if (person != null) {
            // The chooser is collapsed on every bind, so a recycled holder never opens already
            // expanded.
            mHolder.rl_child_my.setVisibility(View.GONE);

            //已添加用户头像
            Glide.with(mCtx)
                    .load(person.getDialogList().get(0).getHeadUrl())
                    //预览时的占位图
                    .placeholder(R.drawable.icon_default_headicon)
                    //加载失败时的占位图
                    .error(R.drawable.icon_default_headicon)
                    .into(mHolder.item_img_add_userCover);

            //已添加内容
            if (StringUtil.isNotBlank(person.getDialogList().get(0).getDialogContent())) {
                mHolder.tv_right_content.setText(person.getDialogList().get(0).getDialogContent());
            } else {//未添加内容
                mHolder.tv_right_content.setText("点击输入文字");
            }

            //voice是否存在
            if (StringUtil.isNotBlank(person.getDialogList().get(0).getVoiceUrl())) {
                mHolder.item_img_content_voice.setVisibility(View.VISIBLE);
                if (person.getDialogList().get(0).isOnAudio()) {
                    Glide.with(mCtx).asGif().load(R.drawable.audio).into(mHolder.item_img_content_voice);
                } else {
                    mHolder.item_img_content_voice.setImageResource(R.drawable.modelling_event_message_voice);
                }

            } else {
                mHolder.item_img_content_voice.setVisibility(View.GONE);
            }

            if (StringUtil.isNotBlank(person.getDialogList().get(0).getVoiceUrl())) {
                mHolder.item_img_add_voice_select.setImageResource(R.drawable.modelling_add_event_voice_select);
            } else {
                mHolder.item_img_add_voice_select.setImageResource(R.drawable.modelling_add_event_voice);
            }


            if (StringUtil.isNotBlank(person.getDialogList().get(0).getDialogContent())) {
                mHolder.item_img_add_content_select.setImageResource(R.drawable.modelling_add_event_content_select);
            } else {
                mHolder.item_img_add_content_select.setImageResource(R.drawable.modelling_add_event_content);
            }

            mHolder.item_img_add_action_select.setVisibility(View.GONE);

            mHolder.tv_item_replace_npc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //更换NPC
                    if (listener != null) {
                        // getDialogType() is auto-unboxed to int. Only dialogType 3 reaches this
                        // holder, so the listener receives 3.
                        listener.onItemReplaceNpc(person.getDialogType());
                    }
                }
            });


            //添加数据
            List<String> list = new ArrayList<>();
            list.clear();
            list.add("我");
            list.add("旁白");
            list.add("npc1");
            list.add("npc2");
            list.add("npc3");

            //当全部都没有分支时才可以选择分支选项
            if (this.list != null) {
                // The same whole-list scan as in the other rows: one dialogType 10 item anywhere
                // removes the branch entry from this chooser.
                boolean noOption = true;
                for (int i = 0; i < this.list.size(); i++) {
                    if (this.list.get(i).getDialogType() != null && this.list.get(i).getDialogType() == 10) {//分支
                        noOption = false;
                        break;
                    }
                }
                if (noOption) {
                    list.add("分支");
                }
            }

            Adapter_MapSub_Add_EventType type = new Adapter_MapSub_Add_EventType(mCtx);
            mHolder.item_rec_add_type_my.setAdapter(type);
            // The stored url is used as the first avatar here, not this item's head URL.
            type.setData(list, url, Npc1HeadUrl, Npc2HeadUrl, Npc3HeadUrl);
            type.setSelectedListener(new Adapter_MapSub_Add_EventType.OnItemFocusListener() {
                @Override
                public boolean onItemSelected(int positionType, Object obj) {
                    LogManager.i("添加数据" + positionType);
                    String objs = (String) obj;
                    if (listener != null) {
                        // Same forwarding as the tourist row: the first entry's dialog id or 0,
                        // positionAdjust 0 and isOption false.
                        listener.onAddItemSelected(positionWith, objs, 0, person,
                                person.getDialogList().get(0).getAvatarAiWorldDialogId() != null ?
                                        person.getDialogList().get(0).getAvatarAiWorldDialogId() : 0,

                                false);
                    }
                    mHolder.rl_child_my.setVisibility(View.GONE);
                    return false;
                }
            });

            mHolder.rl_message_add_my.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the add area opens or closes the chooser panel.
                    if (mHolder.rl_child_my.getVisibility() == View.VISIBLE) {
                        mHolder.rl_child_my.setVisibility(View.GONE);
                    } else {
                        mHolder.rl_child_my.setVisibility(View.VISIBLE);
                    }

                }
            });

            mHolder.tv_right_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//点击编辑文字
                    if (listener != null) {
                        // The row position and item go to the listener for editing.
                        listener.onItemEditContent(positionWith, person);
                    }

                }
            });

            mHolder.item_event_adjust_message_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Removal is the listener's job, and the row stays until the next setData.
                        listener.onDelete(positionWith, person);
                    }
                }
            });

            mHolder.item_img_content_voice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Only the adjust and NPC rows forward voice taps. Playback for these rows
                        // is handled by the listener, not by mPlayer.
                        listener.onPlayUrl(positionWith, person);
                    }
                }
            });


        }
    }

    /**
     * Binds a narration row. It has no avatar and no voice icon handling. Only the text, the
     * content icon, the chooser and the edit and delete taps are set, and the first entry of the
     * dialog list must exist.
     */
    private void speakWithViewHolder(@NonNull speakContentHolder mHolder, final int positionSpeakWith,
                                     final AvatarAiWorldDialogResponse person) {
        if (mHolder == null) {
            return;
        }
        if (person != null) {
            // Collapses the chooser so a recycled holder starts closed.
            mHolder.rl_child_others.setVisibility(View.GONE);

            if (StringUtil.isNotBlank(person.getDialogList().get(0).getDialogContent())) {
                mHolder.item_tv_narration_content.setText(person.getDialogList().get(0).getDialogContent());
            } else {
                mHolder.item_tv_narration_content.setText("点击输入文字");
            }


            // The content icon switches to its selected drawable once the narration text is
            // non-blank.
            if (StringUtil.isNotBlank(person.getDialogList().get(0).getDialogContent())) {
                mHolder.item_img_add_content_select.setImageResource(R.drawable.modelling_add_event_content_select);
            } else {
                mHolder.item_img_add_content_select.setImageResource(R.drawable.modelling_add_event_content);
            }

            mHolder.item_img_add_action_select.setVisibility(View.GONE);


            //添加数据
            List<String> list = new ArrayList<>();
            list.clear();
            list.add("我");
            list.add("旁白");
            list.add("npc1");
            list.add("npc2");
            list.add("npc3");

            //当全部都没有分支时才可以选择分支选项
            if (this.list != null) {
                // The branch entry again depends on a scan of every row for dialogType 10.
                boolean noOption = true;
                for (int i = 0; i < this.list.size(); i++) {
                    if (this.list.get(i).getDialogType() != null && this.list.get(i).getDialogType() == 10) {//分支
                        noOption = false;
                        break;
                    }

                }

                if (noOption) {
                    list.add("分支");

                }
            }

            Adapter_MapSub_Add_EventType type = new Adapter_MapSub_Add_EventType(mCtx);
            mHolder.item_rec_add_type_others.setAdapter(type);
            // The narration chooser uses the stored url as the first avatar.
            type.setData(list, url, Npc1HeadUrl, Npc2HeadUrl, Npc3HeadUrl);
            type.setSelectedListener(new Adapter_MapSub_Add_EventType.OnItemFocusListener() {
                @Override
                public boolean onItemSelected(int positionType, Object obj) {
                    LogManager.i("添加数据" + positionType);
                    String objs = (String) obj;
                    if (listener != null) {
                        // Forwarded with the first entry's dialog id, or 0 when it has none.
                        listener.onAddItemSelected(positionSpeakWith, objs, 0, person,
                                person.getDialogList().get(0).getAvatarAiWorldDialogId() != null ?
                                        person.getDialogList().get(0).getAvatarAiWorldDialogId() : 0,
                                false);
                    }
                    mHolder.rl_child_others.setVisibility(View.GONE);
                    return false;
                }
            });

            mHolder.rl_message_add_others.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The add area toggles the chooser panel open or closed.
                    if (mHolder.rl_child_others.getVisibility() == View.VISIBLE) {
                        mHolder.rl_child_others.setVisibility(View.GONE);
                    } else {
                        mHolder.rl_child_others.setVisibility(View.VISIBLE);
                    }

                }
            });

            mHolder.item_tv_narration_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//点击编辑旁白文字
                    if (listener != null) {
                        // Narration text editing goes to the listener like the other rows.
                        listener.onItemEditContent(positionSpeakWith, person);
                    }

                }
            });

            mHolder.item_event_tourist_message_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Deletion is wired on item_event_tourist_message_delete, the view id this
                        // layout's delete handling uses here.
                        listener.onDelete(positionSpeakWith, person);
                    }
                }
            });

        }
    }

    /**
     * Binds a dialogType 4 row. It covers the avatar with a default icon, the voice icon with its
     * tap forwarded to onPlayUrl, the content flag, the chooser, the replace button with this
     * row's dialogType, and edit and delete. The text is set after the chooser wiring, but that
     * order has no effect on the result.
     */
    private void npcWithViewHolder(@NonNull npcContentHolder mHolder, final int positionWith,
                                   final AvatarAiWorldDialogResponse person) {
        if (mHolder == null) {
            return;
        }

        if (person != null) {
            // The chooser panel is reset to hidden on each bind.
            mHolder.rl_child_npc.setVisibility(View.GONE);
            Glide.with(mCtx)
                    .load(person.getDialogList().get(0).getHeadUrl())
                    //预览时的占位图
                    .placeholder(R.drawable.icon_default_headicon)
                    //加载失败时的占位图
                    .error(R.drawable.icon_default_headicon)
                    .into(mHolder.item_img_add_npc_Cover);


            //添加语音判断是否存在
            if (StringUtil.isNotBlank(person.getDialogList().get(0).getVoiceUrl())) {
                // The voice icon is shown only for a non-blank voice URL, and animates while the
                // entry's playing flag is set.
                mHolder.item_img_content_voice.setVisibility(View.VISIBLE);
                if (person.getDialogList().get(0).isOnAudio()) {
                    Glide.with(mCtx).asGif().load(R.drawable.audio).into(mHolder.item_img_content_voice);
                } else {
                    mHolder.item_img_content_voice.setImageResource(R.drawable.modelling_event_message_voice);
                }
            } else {
                mHolder.item_img_content_voice.setVisibility(View.GONE);
            }

            //添加语音判断图片变化
            if (StringUtil.isNotBlank(person.getDialogList().get(0).getVoiceUrl())) {
                mHolder.item_img_add_voice_select.setImageResource(R.drawable.modelling_add_event_voice_select);
            } else {
                mHolder.item_img_add_voice_select.setImageResource(R.drawable.modelling_add_event_voice);

            }

            if (StringUtil.isNotBlank(person.getDialogList().get(0).getDialogContent())) {
                mHolder.item_img_add_content_select.setImageResource(R.drawable.modelling_add_event_content_select);
            } else {
                mHolder.item_img_add_content_select.setImageResource(R.drawable.modelling_add_event_content);

            }
            mHolder.item_img_add_action_select.setVisibility(View.GONE);


            //添加数据
            List<String> list = new ArrayList<>();
            list.clear();
            list.add("我");
            list.add("旁白");
            list.add("npc1");
            list.add("npc2");
            list.add("npc3");

            //当全部都没有分支时才可以选择分支选项
            if (this.list != null) {
                // Branch entry availability follows the same whole-list scan for dialogType 10.
                boolean noOption = true;
                for (int i = 0; i < this.list.size(); i++) {
                    if (this.list.get(i).getDialogType() != null && this.list.get(i).getDialogType() == 10) {//分支
                        noOption = false;
                        break;
                    }
                }
                if (noOption) {
                    list.add("分支");
                }

            }

            Adapter_MapSub_Add_EventType type = new Adapter_MapSub_Add_EventType(mCtx);
            mHolder.item_rec_add_type_my.setAdapter(type);
            type.setData(list, url, Npc1HeadUrl, Npc2HeadUrl, Npc3HeadUrl);
            type.setSelectedListener(new Adapter_MapSub_Add_EventType.OnItemFocusListener() {
                @Override
                public boolean onItemSelected(int positionType, Object obj) {
                    LogManager.i("添加数据" + positionType);
                    String objs = (String) obj;
                    if (listener != null) {
                        // Same payload as the other rows: position, chosen entry, 0, the item, its
                        // dialog id or 0, and false.
                        listener.onAddItemSelected(positionWith, objs, 0, person,
                                person.getDialogList().get(0).getAvatarAiWorldDialogId() != null ?
                                        person.getDialogList().get(0).getAvatarAiWorldDialogId() : 0,
                                false);
                    }
                    mHolder.rl_child_npc.setVisibility(View.GONE);
                    return false;
                }
            });

            mHolder.rl_message_add_npc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles this row's chooser panel.
                    if (mHolder.rl_child_npc.getVisibility() == View.VISIBLE) {
                        mHolder.rl_child_npc.setVisibility(View.GONE);
                    } else {
                        mHolder.rl_child_npc.setVisibility(View.VISIBLE);
                    }
                }
            });

            // Blank content shows the same fixed prompt as the other rows.
            if (StringUtil.isNotBlank(person.getDialogList().get(0).getDialogContent())) {
                mHolder.tv_right_content.setText(person.getDialogList().get(0).getDialogContent());
            } else {
                mHolder.tv_right_content.setText("点击输入文字");
            }


            mHolder.tv_item_replace_npc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //更换NPC
                    if (listener != null) {
                        // Only dialogType 4 reaches this holder, so 4 is sent.
                        listener.onItemReplaceNpc(person.getDialogType());
                    }
                }
            });

            mHolder.tv_right_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//点击编辑文字
                    if (listener != null) {
                        // Text taps open editing through the listener.
                        listener.onItemEditContent(positionWith, person);
                    }
                }
            });

            mHolder.item_event_adjust_message_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Delete taps go to the listener with the row position.
                        listener.onDelete(positionWith, person);
                    }
                }
            });

            mHolder.item_img_content_voice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Voice taps are forwarded, and playback happens outside this adapter.
                        listener.onPlayUrl(positionWith, person);
                    }
                }
            });


        }
    }

    /**
     * Does the same work as npcWithViewHolder for the dialogType 5 holder class. The differences
     * are only the holder type and the value sent to onItemReplaceNpc, which is 5 here.
     */
    private void npcWithViewHolders(@NonNull npcContentHoldert mHolder, final int positionWith,
                                    final AvatarAiWorldDialogResponse person) {
        if (mHolder == null) {
            return;
        }

        if (person != null) {
            // The chooser panel starts hidden on every bind.
            mHolder.rl_child_npc.setVisibility(View.GONE);
            Glide.with(mCtx)
                    .load(person.getDialogList().get(0).getHeadUrl())
                    //预览时的占位图
                    .placeholder(R.drawable.icon_default_headicon)
                    //加载失败时的占位图
                    .error(R.drawable.icon_default_headicon)
                    .into(mHolder.item_img_add_npc_Cover);


            //添加语音判断是否存在
            if (StringUtil.isNotBlank(person.getDialogList().get(0).getVoiceUrl())) {
                mHolder.item_img_content_voice.setVisibility(View.VISIBLE);
                if (person.getDialogList().get(0).isOnAudio()) {
                    Glide.with(mCtx).asGif().load(R.drawable.audio).into(mHolder.item_img_content_voice);
                } else {
                    mHolder.item_img_content_voice.setImageResource(R.drawable.modelling_event_message_voice);
                }
            } else {
                mHolder.item_img_content_voice.setVisibility(View.GONE);
            }

            //添加语音判断图片变化
            if (StringUtil.isNotBlank(person.getDialogList().get(0).getVoiceUrl())) {
                mHolder.item_img_add_voice_select.setImageResource(R.drawable.modelling_add_event_voice_select);
            } else {
                mHolder.item_img_add_voice_select.setImageResource(R.drawable.modelling_add_event_voice);

            }

            if (StringUtil.isNotBlank(person.getDialogList().get(0).getDialogContent())) {
                mHolder.item_img_add_content_select.setImageResource(R.drawable.modelling_add_event_content_select);
            } else {
                mHolder.item_img_add_content_select.setImageResource(R.drawable.modelling_add_event_content);

            }
            mHolder.item_img_add_action_select.setVisibility(View.GONE);


            //添加数据
            List<String> list = new ArrayList<>();
            list.clear();
            list.add("我");
            list.add("旁白");
            list.add("npc1");
            list.add("npc2");
            list.add("npc3");

            //当全部都没有分支时才可以选择分支选项
            if (this.list != null) {
                // The whole-list branch scan decides whether the sixth chooser entry appears.
                boolean noOption = true;
                for (int i = 0; i < this.list.size(); i++) {
                    if (this.list.get(i).getDialogType() != null && this.list.get(i).getDialogType() == 10) {//分支
                        noOption = false;
                        break;
                    }
                }
                if (noOption) {
                    list.add("分支");
                }

            }

            Adapter_MapSub_Add_EventType type = new Adapter_MapSub_Add_EventType(mCtx);
            mHolder.item_rec_add_type_my.setAdapter(type);
            type.setData(list, url, Npc1HeadUrl, Npc2HeadUrl, Npc3HeadUrl);
            type.setSelectedListener(new Adapter_MapSub_Add_EventType.OnItemFocusListener() {
                @Override
                public boolean onItemSelected(int positionType, Object obj) {
                    LogManager.i("添加数据" + positionType);
                    String objs = (String) obj;
                    if (listener != null) {
                        // Forwards the first entry's dialog id, falling back to 0.
                        listener.onAddItemSelected(positionWith, objs, 0, person,
                                person.getDialogList().get(0).getAvatarAiWorldDialogId() != null ?
                                        person.getDialogList().get(0).getAvatarAiWorldDialogId() : 0,
                                false);
                    }
                    mHolder.rl_child_npc.setVisibility(View.GONE);
                    return false;
                }
            });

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

            if (StringUtil.isNotBlank(person.getDialogList().get(0).getDialogContent())) {
                mHolder.tv_right_content.setText(person.getDialogList().get(0).getDialogContent());
            } else {
                mHolder.tv_right_content.setText("点击输入文字");
            }


            mHolder.tv_item_replace_npc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //更换NPC
                    if (listener != null) {
                        // Only dialogType 5 reaches this holder, so 5 is sent.
                        listener.onItemReplaceNpc(person.getDialogType());
                    }
                }
            });

            mHolder.tv_right_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//点击编辑文字
                    if (listener != null) {
                        listener.onItemEditContent(positionWith, person);
                    }
                }
            });

            mHolder.item_event_adjust_message_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDelete(positionWith, person);
                    }
                }
            });

            mHolder.item_img_content_voice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Voice taps go to the listener's onPlayUrl.
                        listener.onPlayUrl(positionWith, person);
                    }
                }
            });


        }
    }

    /**
     * Binds the fallback title row, which has only a chooser and its toggle. It never reads the
     * item's dialog list. For that reason, onAddItemSelected always receives 0 for both
     * positionAdjust and the dialog id.
     */
    private void eventWithViewHolder(@NonNull titleEventContentHolder mHolder, final int positionWith,
                                     final AvatarAiWorldDialogResponse person) {
        if (mHolder == null) {
            return;
        }
        if (person != null) {

            List<String> list = new ArrayList<>();
            list.clear();
            list.add("我");
            list.add("旁白");
            list.add("npc1");
            list.add("npc2");
            list.add("npc3");

            //当全部都没有分支时才可以选择分支选项
            if (this.list != null) {
                // Even the title row hides the branch entry once any row is a branch.
                boolean noOption = true;
                for (int i = 0; i < this.list.size(); i++) {
                    if (this.list.get(i).getDialogType() != null && this.list.get(i).getDialogType() == 10) {//分支
                        noOption = false;
                        break;
                    }
                }
                if (noOption) {
                    list.add("分支");
                }
            }

            Adapter_MapSub_Add_EventType type = new Adapter_MapSub_Add_EventType(mCtx);
            mHolder.item_rec_add_type_capture_others.setAdapter(type);
            type.setData(list, url, Npc1HeadUrl, Npc2HeadUrl, Npc3HeadUrl);
            type.setSelectedListener(new Adapter_MapSub_Add_EventType.OnItemFocusListener() {
                @Override
                public boolean onItemSelected(int positionType, Object obj) {
                    LogManager.i("添加数据" + positionType);
                    String objs = (String) obj;
                    if (listener != null) {
                        listener.onAddItemSelected(positionWith, objs, 0, person, 0, false);
                    }

                    // After a pick the chooser closes right away.
                    mHolder.rl_child_capture_others.setVisibility(View.GONE);
                    return false;
                }
            });

            mHolder.rl_message_add_capture_others.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the title's add area opens or closes its chooser.
                    if (mHolder.rl_child_capture_others.getVisibility() == View.VISIBLE) {
                        mHolder.rl_child_capture_others.setVisibility(View.GONE);
                    } else {
                        mHolder.rl_child_capture_others.setVisibility(View.VISIBLE);
                    }

                }
            });
        }


    }


    /**
     * The single receiver of every forwarded tap. Each forward checks for null, so taps before
     * setSelectedListener only change local view state.
     */
    private OnItemFocusListener listener;

    /**
     * Every method returns boolean, but this adapter ignores all return values. The isOption
     * arguments are true for calls coming from a branch and false for calls from outer rows.
     */
    public interface OnItemFocusListener {

        /**
         * 添加对话数据选择
         *
         * @param position
         * @return
         */
        boolean onItemSelected(int position, Object obj, Object dialog,
                               int kindDialog, long avatarAiWorldDialogId, boolean isOption);

        /**
         * 添加数据选择
         *
         * @param position
         * @return
         */
        boolean onAddItemSelected(int position, String positionType,
                                  int positionAdjust, Object obj, long avatarAiWorldDialogId, boolean isOption);

        /**
         * 添加内容编辑
         *
         * @param position
         * @return
         */
        boolean onItemEditContent(int position, Object obj);

        /**
         * 编辑添加选项选择
         *
         * @param position
         * @return
         */
        boolean onAddOptionItemSelected(int position, String positionType,
                                        int positionAdjust, Object obj, long avatarAiWorldDialogId, boolean isOption);

        /**
         * 切换npc
         *
         * @param position
         * @return
         */
        boolean onItemReplaceSelected(int position, Object obj, boolean isOption);

        /**
         * 点击播放URL
         *
         * @param position
         * @return
         */
        boolean onPlayUrl(int position, Object obj);

        /**
         * 删除信息
         *
         * @param position
         * @param obj
         * @return
         */
        boolean onDeleteMessage(int position, Object obj, AvatarAiWorldDramaDialogResponse dialogBean, boolean isOption);

        /**
         * 结束分支选项选择
         *
         * @param position
         * @param obj
         * @return
         */
        boolean onItemEndOptionSelected(int position, int positionItem,
                                        Object obj, int type, boolean isOption);

        /**
         * Called from optionList when a line is added inside a branch's dialog list. obj is the
         * inner item and obj2 is the branch.
         */
        boolean onAddOptionDialogItemSelected(int position, String positionType,
                                              int positionAdjust, Object obj, Object obj2,
                                              long avatarAiWorldDialogId, boolean isOption);


        /**
         * Called when a carousel branch asks to add a dialog. selectKind is 1, type is 3, and obj
         * is the last branch in the list, or null when there are none.
         */
        boolean onSelectAddEditOption(int positionList, int optionPosition, int selectKind,
                                      Object obj, boolean isOption, int type);

        /**
         * Called by the delete icon of tourist, adjust, narration and NPC rows.
         */
        boolean onDelete(int position, Object obj);

        /**
         * Receives the carousel position and the outer branch row index.
         */
        boolean onSelectClearOption(int position, int positionList);

        /**
         * Called by the carousel's edit action, with the carousel position, the outer row index
         * and the branch.
         */
        boolean onDeleteModifyOption(int position, int positionList, Object obj);

        /**
         * Called by the carousel's delete action, and only for a non-null branch.
         */
        boolean onDeleteOptionMessage(int position, int positionList, Object obj);

        /**
         * Called on every carousel center change with type 1. obj is null when the center index is
         * past the end of the branch list.
         */
        boolean onSelectOption(int positionList, int optionPosition, Object obj,
                               boolean isOption, int type);

        /**
         * Called after a carousel tap changes focus flags. OnFocus carries the tap's Current
         * value, and DialogList is the live shared list, not the stored copy.
         */
        boolean onItemHearts(int position, Object obj, boolean OnFocus,
                             List<AvatarAiWorldDramaDialogResponse> DialogList);

        /**
         * Receives the tapped row's dialogType: 3, 4 or 5 from the rows shown here.
         */
        boolean onItemReplaceNpc(int dialogType);
    }

    /**
     * Replaces any earlier listener. Only one receiver is kept.
     */
    public void setSelectedListener(OnItemFocusListener listener) {
        this.listener = listener;
    }

    //=======================  分支内对话添加 ======================================== start
    private optionContentHolder optionContentHolder_2;//分支子界面
    /**
     * One list reused for every branch bind: it is cleared and refilled, never replaced while
     * non-null. The carousel adapter and all initRecyclerView callbacks index this same object, so
     * the appends in notifyOptionItemRemoved reach them.
     */
    private List<AvatarAiWorldDramaDialogResponse> dialogResponses = new ArrayList<>();
    /**
     * The carousel adapter of the branch row bound most recently. It is replaced on each branch
     * bind and used later by notifyOptionItemRemoved.
     */
    private Adapter_MapSub_AddDialogOption adapterModellingAddEventOption;
    /**
     * Index of the carousel's centered branch. It is set by onCenterItemChanged and read by the
     * branch chooser. It starts at 0 and is not reset when another branch row binds.
     */
    private int adapterOptionPosition;

    /**
     * Binds a branch row only when the item's dialogType is 10. It copies the item's branches into
     * the shared dialogResponses, builds a new carousel adapter and calls initRecyclerView with a
     * new vertical carousel layout manager.
     */
    private void optionWithViewHolder(@NonNull optionContentHolder mHolder, final int positionTourist,
                                      final AvatarAiWorldDialogResponse person) {
        if (mHolder == null) {
            return;
        }
        if (person != null && person.getDialogType() != null && person.getDialogType() == 10) {
            mHolder.rl_message_add_option_others.setVisibility(View.VISIBLE);
            // Drawable alpha runs from 0 to 255, so 127 draws the add area's background at about
            // half opacity.
            mHolder.rl_message_add_option_others.getBackground().setAlpha(127);
            mHolder.ll_item_option_bg.setVisibility(View.VISIBLE);

            // Clearing instead of reallocating keeps the same list object that earlier callbacks
            // and notifyOptionItemRemoved refer to.
            if (dialogResponses == null) {
                dialogResponses = new ArrayList<>();
            } else {
                dialogResponses.clear();
            }

            // A null dialog list leaves the shared list empty, and the add area is then made
            // invisible below.
            if (person.getDialogList() != null)
                dialogResponses.addAll(person.getDialogList());
            adapterModellingAddEventOption = new Adapter_MapSub_AddDialogOption(mCtx);
            initRecyclerView(mHolder.rec_add_event_option_list,
                    new CarouselLayoutManager(CarouselLayoutManager.VERTICAL, true)
                    , dialogResponses, positionTourist, mHolder);


        }
    }

    /**
     * 添加分支
     */
    private void initRecyclerView(final RecyclerView recyclerView, final CarouselLayoutManager layoutManager,
                                  final List<AvatarAiWorldDramaDialogResponse> avatarAiWorldDramaDialogResponses,
                                  int positionList, optionContentHolder mHolder) {
        // Wires the branch carousel, its center tracking, the branch chooser and the carousel's
        // action callbacks. positionList is the outer row index passed on in every forward. The
        // branch list passed in is the shared dialogResponses. If any step in this block throws
        // IndexOutOfBoundsException, the rest of the method still runs.
        try {
            layoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
            layoutManager.setMaxVisibleItems(2);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapterModellingAddEventOption);

            adapterModellingAddEventOption.setData(avatarAiWorldDramaDialogResponses);
            // Removing before adding keeps exactly one registration of the holder's scroll
            // listener when the same holder is bound again.
            recyclerView.removeOnScrollListener(mHolder.centerScrollListener);
            recyclerView.addOnScrollListener(mHolder.centerScrollListener);
        } catch (IndexOutOfBoundsException e) {
        }

        // A tap on the centered child only logs its layout position.
        DefaultChildSelectionListener.initCenterItemListener((recyclerView1, carouselLayoutManager, v) -> {
            final int position = recyclerView1.getChildLayoutPosition(v);
            LogManager.i("点击分支position= " + position);
        }, recyclerView, layoutManager);


        // The branch chooser has only the five speaker entries and never a branch entry, so a
        // branch cannot be added inside a branch.
        Adapter_MapSub_Add_EventType type = new Adapter_MapSub_Add_EventType(mCtx);
        mHolder.item_rec_add_type_option_others.setAdapter(type);
        List<String> list = new ArrayList<>();
        list.clear();
        list.add("我");
        list.add("旁白");
        list.add("npc1");
        list.add("npc2");
        list.add("npc3");
        type.setData(list, url, Npc1HeadUrl, Npc2HeadUrl, Npc3HeadUrl);

        // INVISIBLE, unlike GONE, keeps the add area's space when there are no branches.
        if (avatarAiWorldDramaDialogResponses.size() > 0) {
            mHolder.rl_message_add_option_others.setVisibility(View.VISIBLE);
        } else {
            mHolder.rl_message_add_option_others.setVisibility(View.INVISIBLE);
        }

        mHolder.rl_message_add_option_others.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the branch chooser and logs which outer row it belongs to.
                if (mHolder.rl_child_option_others.getVisibility() == View.VISIBLE) {
                    mHolder.rl_child_option_others.setVisibility(View.GONE);
                } else {
                    mHolder.rl_child_option_others.setVisibility(View.VISIBLE);
                    LogManager.i("点击的位置" + positionList);
                }

            }
        });

        if (layoutManager != null) {
            layoutManager.addOnItemSelectionListener(new CarouselLayoutManager.OnCenterItemSelectionListener() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onCenterItemChanged(final int adapterPosition) {
                    // NO_POSITION is skipped, so the stored center index and the callbacks only
                    // ever see real positions.
                    if (RecyclerView.NO_POSITION != adapterPosition) {
                        adapterOptionPosition = adapterPosition;
                        LogManager.i("滚动 " + adapterPosition);
                        if (avatarAiWorldDramaDialogResponses != null && avatarAiWorldDramaDialogResponses.size() > 0) {
                            // A centered branch with text gets the only focus flag, shows the add
                            // area and fills the label. For example, with three branches and the
                            // center at 1, the flags become false, true, false, and the label
                            // quotes branch 1's text. A center with blank text, or one past the
                            // end, hides the add area instead.
                            if (adapterPosition < avatarAiWorldDramaDialogResponses.size() &&
                                    StringUtil.isNotBlank(avatarAiWorldDramaDialogResponses.get(adapterPosition).getDialogContent())) {
                                for (int i = 0; i < avatarAiWorldDramaDialogResponses.size(); i++) {
                                    avatarAiWorldDramaDialogResponses.get(i).setOptionOnFocus(false);
                                }
                                avatarAiWorldDramaDialogResponses.get(adapterPosition).setOptionOnFocus(true);
                                mHolder.rl_message_add_option_others.setVisibility(View.VISIBLE);
                                if (StringUtil.isNotBlank(avatarAiWorldDramaDialogResponses.get(adapterPosition).getDialogContent())) {
                                    mHolder.tv_item_optionName.setVisibility(View.VISIBLE);
                                    mHolder.tv_item_optionName.setText("为“" + avatarAiWorldDramaDialogResponses.get(adapterPosition).getDialogContent()
                                            + "”分支添加对话");
                                } else {
                                    mHolder.tv_item_optionName.setVisibility(View.INVISIBLE);
                                }
                            } else {
                                mHolder.rl_message_add_option_others.setVisibility(View.INVISIBLE);
                            }
                        }

                        // The listener hears every center change, receiving the branch when its
                        // index is in range and null otherwise.
                        if (adapterPosition < avatarAiWorldDramaDialogResponses.size()
                                && avatarAiWorldDramaDialogResponses != null
                                && avatarAiWorldDramaDialogResponses.get(adapterPosition) != null) {
                            if (listener != null) {
                                listener.onSelectOption(positionList, adapterPosition,

                                        avatarAiWorldDramaDialogResponses.get(adapterPosition), true, 1);
                            }
                        } else {
                            if (listener != null) {
                                listener.onSelectOption(positionList, adapterPosition,
                                        null, true, 1);
                            }
                        }
                        // Only the new center item is refreshed, so its focus flag is redrawn.
                        adapterModellingAddEventOption.notifyItemChanged(adapterPosition);
                    }
                }

            });
        }
        // Callbacks from the carousel adapter. Each one forwards with positionList so the listener
        // knows which outer row the branch belongs to.
        adapterModellingAddEventOption.setSelectedListener(new Adapter_MapSub_AddDialogOption.OnItemFocusListener() {
                                                               @SuppressLint("NotifyDataSetChanged")
                                                               @Override

                                                               public boolean onItemSelected(int position, Object obj, boolean Current) {
                                                                   // Focus moves to the tapped branch. When Current is
                                                                   // true, that flag is cleared again, leaving no
                                                                   // branch focused. For example, tapping branch 1 with
                                                                   // Current false leaves only branch 1 focused.
                                                                   for (int i = 0; i < avatarAiWorldDramaDialogResponses.size(); i++) {
                                                                       avatarAiWorldDramaDialogResponses.get(i).setOnFocus(false);
                                                                   }
                                                                   avatarAiWorldDramaDialogResponses.get(position).setOnFocus(true);
                                                                   if (Current) {
                                                                       avatarAiWorldDramaDialogResponses.get(position).setOnFocus(false);
                                                                   }
                                                                   //将数据重新设置进行储存
                                                                   Adapter_Story_AddEventDialog.this.list.get(positionList)
                                                                           .setDialogList(new ArrayList<>(avatarAiWorldDramaDialogResponses));
                                                                   AvatarAiWorldDramaDialogResponse avatarAiWorldDramaDialogResponse = (AvatarAiWorldDramaDialogResponse) obj;
                                                                   if (avatarAiWorldDramaDialogResponse != null) {
                                                                       if (listener != null) {
                                                                           // Runs only for a non-null branch, and passes the
                                                                           // live list.
                                                                           listener.onItemHearts(position, avatarAiWorldDramaDialogResponse, Current, avatarAiWorldDramaDialogResponses);

                                                                       }
                                                                   }

                                                                   // A full refresh redraws every branch's focus state.
                                                                   adapterModellingAddEventOption.notifyDataSetChanged();
                                                                   return false;
                                                               }

                                                               /**
                                                                * 点击分支的时候
                                                                * @param position
                                                                * @param obj
                                                                * @return
                                                                */
                                                               @Override
                                                               public boolean onSelectAddEditOption(int position,
                                                                                                    Object obj,//分支
                                                                                                    boolean OnFocus, int type) {
                                                                   // The last branch is sent, not the tapped one. For
                                                                   // example, with three branches index 2 is sent, and
                                                                   // with none, null is sent.
                                                                   if (listener != null) {
                                                                       listener.onSelectAddEditOption(positionList,
                                                                               position, 1, avatarAiWorldDramaDialogResponses.size() > 0 ?
                                                                                       avatarAiWorldDramaDialogResponses.get(avatarAiWorldDramaDialogResponses.size() - 1) : null,
                                                                               true, 3);//将数值传出去添加分支内对话

                                                                   }
                                                                   return false;
                                                               }

                                                               /**
                                                                * 点击分支内删除
                                                                * @param position
                                                                * @param obj
                                                                * @return
                                                                */
                                                               @Override
                                                               public boolean onSelectDeleteOption(int position, Object obj) {
                                                                   AvatarAiWorldDramaDialogResponse avatarAiWorldDialogResponse = (AvatarAiWorldDramaDialogResponse) obj;
                                                                   // A null branch is ignored, so the listener always
                                                                   // receives a real branch.
                                                                   if (avatarAiWorldDialogResponse != null
                                                                           && listener != null) {
                                                                       listener.onDeleteOptionMessage(position, positionList, avatarAiWorldDialogResponse);
                                                                   }
                                                                   return false;
                                                               }

                                                               /**
                                                                * 点击分支内编辑
                                                                * @param position
                                                                * @param obj
                                                                * @return
                                                                */
                                                               @Override
                                                               public boolean onSelectEditOption(int position, Object obj) {
                                                                   AvatarAiWorldDramaDialogResponse avatarAiWorldDramaDialogResponse = (AvatarAiWorldDramaDialogResponse) obj;
                                                                   // The edit action is forwarded to
                                                                   // onDeleteModifyOption with the carousel position
                                                                   // and the outer row index.
                                                                   if (avatarAiWorldDramaDialogResponse != null && listener != null) {
                                                                       listener.onDeleteModifyOption(position, positionList, avatarAiWorldDramaDialogResponse);
                                                                   }
                                                                   return false;
                                                               }

                                                               /**
                                                                * 点击分支的清空的时候
                                                                * @param position
                                                                * @return
                                                                */
                                                               @Override
                                                               public boolean onSelectClearOption(int position, Object obj) {
                                                                   // The clear action forwards only the two indexes.
                                                                   if (listener != null) {
                                                                       listener.onSelectClearOption(position, positionList);
                                                                   }

                                                                   return false;
                                                               }

                                                           }
        );

        // The target branch is the last centered index recorded in adapterOptionPosition, which
        // must be a valid index into the shared list.
        type.setSelectedListener(new Adapter_MapSub_Add_EventType.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int positionType, Object obj) {
                String objs = (String) obj;
                LogManager.i("添加数据" + avatarAiWorldDramaDialogResponses.get(adapterOptionPosition));
                if (listener != null) {
                    listener.onAddOptionItemSelected(positionList, objs, adapterOptionPosition,
                            avatarAiWorldDramaDialogResponses.get(adapterOptionPosition), 0, true);
                }

                // The branch chooser closes after each pick.
                mHolder.rl_child_option_others.setVisibility(View.GONE);
                return false;
            }
        });


    }

    //更新options信息
    @SuppressLint("NotifyDataSetChanged")
    public void notifyOptionItemRemoved(int OptionPosition, int position,
                                        AvatarAiWorldDramaDialogResponse avatarAiWorldDialogResponse) {
        // Appends a branch to the shared list, hands it to the carousel adapter through addOption,
        // refreshes the carousel and labels the add area of optionContentHolder_2 with the new
        // branch's text. A branch row must have been created and bound first. The outer row's
        // stored dialog list is written only by the carousel tap callback in initRecyclerView.
        LogManager.i("刷新的位置add " + OptionPosition);
        dialogResponses.add(avatarAiWorldDialogResponse);
        adapterModellingAddEventOption.addOption(OptionPosition, position,
                dialogResponses, avatarAiWorldDialogResponse);
        adapterModellingAddEventOption.notifyDataSetChanged();
        optionContentHolder_2.rl_message_add_option_others.setVisibility(View.VISIBLE);
        optionContentHolder_2.tv_item_optionName.setVisibility(View.VISIBLE);
        optionContentHolder_2.tv_item_optionName.setText("为“" + avatarAiWorldDialogResponse.getDialogContent()
                + "”分支添加对话");

    }
//=======================  分支内对话添加 ======================================== end
}
