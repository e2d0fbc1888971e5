/*
 * Shows a script's dialog rows in a RecyclerView with one row layout per speaker kind, and turns
 * taps on those rows into calls on a single OnItemFocusListener. setData copies the dialog rows
 * and the roles into lists the adapter owns, and always puts one extra role at the front of the
 * roles. getItemViewType maps each row's dialogType to a view type, and onCreateViewHolder
 * inflates the matching layout and holder. onBindViewHolder then hands the holder to one bind
 * method per holder class. Every row kind hosts a nested role strip whose picks come back as
 * onAddItemSelected, and narration and NPC rows also report edit, delete and other taps.
 */
package com.calnonor.app.ui.homedrama.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarScriptRoleResponse;
import com.calnonor.app.datamodel.AvatarScriptTitleDialogDetailResponse;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A raw RecyclerView.Adapter, so holders come in as RecyclerView.ViewHolder and are told apart
 * with instanceof in onBindViewHolder. Both lists start empty, so nothing is shown until setData
 * runs.
 */
public class Adapter_Script_AddDialog extends RecyclerView.Adapter {
    /**
     * Dialog rows in display order: adapter position N is list.get(N), and getItemCount is its
     * size. setData refills it in place.
     */
    private List<AvatarScriptTitleDialogDetailResponse> list = new ArrayList<>();
    /**
     * Roles offered in every row's nested strip. After setData its first entry is always the
     * synthetic role with dialogType 2, so k input roles give k + 1 entries. Each nested adapter
     * created while binding is handed this same list object.
     */
    private List<AvatarScriptRoleResponse> avatarScriptRoleResponseArrayList = new ArrayList<>();
    private final Context mCtx;
    /**
     * View type numbers are not dialogType numbers. TYPE_FOOTER (0) is used for rows whose
     * dialogType is 2, and TYPE_CONTENT (2) for dialogType 0 or null; only 3, 4 and 5 match.
     * getItemViewType and onCreateViewHolder have to stay in step when a type is added.
     */
    private static final int TYPE_FOOTER = 0;
    private static final int TYPE_CONTENT = 2;// NPC对话
    /**
     * The second, third and fourth NPC kinds each get their own layout and holder class, even
     * though those holders bind the same views.
     */
    private static final int TYPE_NPC2 = 3;
    private static final int TYPE_NPC3 = 4;
    private static final int TYPE_NPC4 = 5;
    /**
     * Catch-all type. getItemViewType returns it for any dialogType other than null, 0, 2, 3, 4 or
     * 5, so 1 or 7 both render as event-title rows rather than failing.
     */
    private static final int TYPE_EventTop = 10;// 事件标题

    /**
     * The context is used to inflate every row layout, to build each nested role adapter, and as
     * the scope for Glide avatar loads.
     */
    public Adapter_Script_AddDialog(Context ctx) {
        this.mCtx = ctx;
    }

    /**
     * Replaces both data sets and redraws everything. Null or empty arguments leave the matching
     * list empty, but the role list still ends up with one entry, because the synthetic role is
     * added in every case. Example: 6 rows and 2 roles give getItemCount 6 and a role list of 3,
     * with the input roles at indexes 1 and 2.
     */
    public void setData(List<AvatarScriptTitleDialogDetailResponse> bean, List<AvatarScriptRoleResponse> avatarScriptRoleResponses) {
        // The fields start non-null, so the normal path clears in place. The null branch only
        // recreates the list if the field has somehow become null.
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        // An empty or null input skips addAll, so the list stays cleared and the adapter shows no
        // rows.
        if (bean != null && bean.size() > 0) {
            // addAll copies element references. Later adds or removes on the caller's list do not
            // change what is shown until setData runs again, though the row objects themselves are
            // shared.
            list.addAll(bean);
        }

        if (avatarScriptRoleResponseArrayList == null) {
            avatarScriptRoleResponseArrayList = new ArrayList<>();
        } else {
            // Clearing first matters: without it, each setData call would stack another synthetic
            // role at the front.
            avatarScriptRoleResponseArrayList.clear();
        }
        // The input roles go in before the synthetic one is inserted at index 0, so they all move
        // up by one position.
        if (avatarScriptRoleResponses != null && avatarScriptRoleResponses.size() > 0) {
            avatarScriptRoleResponseArrayList.addAll(avatarScriptRoleResponses);
        }
        //最前面添加一个 [主角]
        AvatarScriptRoleResponse response = new AvatarScriptRoleResponse();
        // dialogType 2 is the value getItemViewType sends to the narration row, so this entry
        // stands for that kind in the nested strip. Its other fields keep whatever the no-argument
        // constructor sets.
        response.setDialogType(2);
        avatarScriptRoleResponseArrayList.add(0, response);
        // A full refresh rebinds the visible rows. That rebuilds their nested strips from the new
        // role list and renews the positions their click handlers captured.
        notifyDataSetChanged();
    }

    /**
     * Reads the row's dialogType, treating null as 0, and maps 0 to TYPE_CONTENT, 2 to
     * TYPE_FOOTER, 3 to TYPE_NPC2, 4 to TYPE_NPC3, 5 to TYPE_NPC4, and anything else to
     * TYPE_EventTop. Example: dialogType 4 yields view type 4 and an npc3ContentHolder, while
     * dialogType 1 yields 10 and an event-title row.
     */
    @Override
    public int getItemViewType(int position) {
        // Kept boxed so the null check runs before any unboxing. The comparisons below unbox a
        // value that can no longer be null.
        Integer dialogType = 0;
        if (list.get(position).getDialogType() != null) {
            dialogType = list.get(position).getDialogType();
        }
        // Rows whose dialogType was null arrive here as 0, so they share the first-NPC layout with
        // dialogType 0.
        if (dialogType == 0) {
            return TYPE_CONTENT;
        } else if (dialogType == 2)
        {
            return TYPE_FOOTER;
        } else if (dialogType == 3) {
            return TYPE_NPC2;
        } else if (dialogType == 4) {
            return TYPE_NPC3;
        } else if (dialogType == 5) {
            return TYPE_NPC4;
        } else {
            // Also reached by negative values and by 1, not only by the event kind.
            return TYPE_EventTop;
        }

    }

    /**
     * Inflates with attachToRoot false, so RecyclerView attaches the view itself and the parent
     * only supplies layout params. The final else covers TYPE_EventTop and any view type not
     * listed, so every type gets a holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The narration layout is tied to TYPE_FOOTER, which getItemViewType returns for
        // dialogType 2.
        if (viewType == TYPE_FOOTER) {//主角
            View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_capture_add_narration, parent, false);
            return new speakContentHolder(view);
        } else if (viewType == TYPE_CONTENT) {//主要是npc头像等等
            View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_add_titles_npc, parent, false);
            // The four NPC holder classes declare identical fields, so the only difference between
            // the NPC kinds is the layout inflated here.
            return new npc1ContentHolder(view);
        } else if (viewType == TYPE_NPC2) {//第二个NPC
            View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_add_titles_npc_two, parent, false);
            return new npc2ContentHolder(view);
        } else if (viewType == TYPE_NPC3) {//第三个NPC
            View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_add_titles_npc_three, parent, false);
            return new npc3ContentHolder(view);
        } else if (viewType == TYPE_NPC4) {//第四个NPC
            View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_add_titles_npc_four, parent, false);
            return new npc4ContentHolder(view);
        } else {
            View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_capture_add_event_title, parent, false);
            // Any holder class added later also needs a branch in onBindViewHolder, or it would
            // reach that method's final unchecked cast.
            return new titleEventContentHolder(view);
        }

    }

    /**
     * Picks the bind method by holder class rather than by view type, so each view type must keep
     * producing the class checked here. The row passed on is list.get(position), and the position
     * is also captured by the row's click handlers.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // With an empty list nothing is bound and the holder keeps its old views.
        if (list != null && list.size() > 0) {
            if (holder instanceof speakContentHolder) {
                final speakContentHolder mHolder = (speakContentHolder) holder;
                //把数据丢进去
                speakWithViewHolder(mHolder, position, list.get(position));
            } else if (holder instanceof npc1ContentHolder) {
                final npc1ContentHolder mHolder = (npc1ContentHolder) holder;
                //把数据丢进去
                npc1WithViewHolder(mHolder, position, list.get(position));
            } else if (holder instanceof npc2ContentHolder) {
                final npc2ContentHolder mHolder = (npc2ContentHolder) holder;
                //把数据丢进去
                npc2WithViewHolder(mHolder, position, list.get(position));
            } else if (holder instanceof npc3ContentHolder) {
                final npc3ContentHolder mHolder = (npc3ContentHolder) holder;
                //把数据丢进去
                npc3WithViewHolder(mHolder, position, list.get(position));
            } else if (holder instanceof npc4ContentHolder) {
                final npc4ContentHolder mHolder = (npc4ContentHolder) holder;
                //把数据丢进去
                npc4WithViewHolder(mHolder, position, list.get(position));
            } else {
                // Reached only by titleEventContentHolder, the one holder class onCreateViewHolder
                // returns that is not checked above.
                final titleEventContentHolder mHolder = (titleEventContentHolder) holder;
                //把数据丢进去
                eventWithViewHolder(mHolder, position, list.get(position));
            }
        }

    }

    @Override
    public int getItemCount() {
        // Equals list.size(). The null and empty checks only make the zero case explicit.
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    /**
     * Binds a narration row (dialogType 2). It shows the row text or an input prompt, marks the
     * content icon when there is text, hides the action icon, and wires the nested role strip, the
     * panel toggle, the text tap and delete.
     */
    private void speakWithViewHolder(final speakContentHolder mHolder, final int positionSpeakWith, final AvatarScriptTitleDialogDetailResponse person) {
        // A null holder or row returns without touching the views, so a recycled view would keep
        // whatever it showed before.
        if (mHolder == null) {
            return;
        }
        if (person != null) {

            if (StringUtil.isNotBlank(person.getDialogContent())) {
                // The prompt string appears whenever the content is null, empty or blank by
                // StringUtil.isNotBlank.
                mHolder.item_tv_narration_content.setText(person.getDialogContent());
            } else {
                mHolder.item_tv_narration_content.setText("点击输入文字");
            }
            // Uses the same check as the text, so the selected content icon and real text always
            // appear together.
            if (StringUtil.isNotBlank(person.getDialogContent())) {
                mHolder.item_img_add_content_select.setImageResource(R.drawable.modelling_add_event_content_select);
            } else {
                mHolder.item_img_add_content_select.setImageResource(R.drawable.modelling_add_event_content);
            }

            // Hidden on every bind, so a recycled view never shows it.
            mHolder.item_img_add_action_select.setVisibility(View.GONE);

            // A fresh nested adapter is created on every bind, so no listener from an earlier row
            // survives recycling. It receives the shared role list, synthetic entry first.
            final Adapter_Script_Add_TitlesType typeAdpter = new Adapter_Script_Add_TitlesType(mCtx);
            mHolder.item_rec_add_type_others.setAdapter(typeAdpter);
            typeAdpter.setData(avatarScriptRoleResponseArrayList);
            // positionType is the index in the role strip, so 0 is the synthetic narration role
            // and input role i arrives as i + 1. The call passes j as 0, this row as obj, the
            // row's dialog id (or 0L when it is null) as sid, and false.
            typeAdpter.setSelectedListener(new Adapter_Script_Add_TitlesType.OnItemFocusListener() {
                @Override
                public boolean onItemSelected(int positionType, Object obj) {
                    // Logged before the cast, so the strip index is recorded even if the cast then
                    // fails.
                    LogManager.i("添加数据" + positionType);
                    // The cast assumes the nested adapter hands back an AvatarScriptRoleResponse;
                    // any other object throws ClassCastException here.
                    AvatarScriptRoleResponse response = (AvatarScriptRoleResponse) obj;
                    if (listener != null) {
                        listener.onAddItemSelected(positionType, response, 0, person, person.getAvatarScriptTitleDialogId() != null ? person.getAvatarScriptTitleDialogId() : 0L, false);
                    }
                    return false;
                }
            });

            //点击展开或收起选择
            mHolder.rl_message_add_others.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the nested panel on each tap. The state lives only in the view, and
                    // binding never resets it, so a recycled row keeps whatever visibility it last
                    // had.
                    if (mHolder.rl_child_others.getVisibility() == View.VISIBLE) {
                        mHolder.rl_child_others.setVisibility(View.GONE);
                    } else {
                        mHolder.rl_child_others.setVisibility(View.VISIBLE);
                    }
                }
            });

            // Tapping the text, including the prompt, asks the listener to edit this row at the
            // position captured during binding.
            mHolder.item_tv_narration_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemEditContent(positionSpeakWith, person);
                    }
                }
            });

            //删除操作
            mHolder.item_event_tourist_message_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only reports the tap. The adapter removes nothing, so the row disappears
                    // only when the owner changes the data and refreshes, for example through
                    // setData.
                    if (listener != null) {
                        listener.onDelete(positionSpeakWith, person);
                    }
                }
            });


        }

    }


    /**
     * Binds the first-NPC row (dialogType 0 or null). It loads the avatar, shows the voice button
     * only with a voice URL, marks the voice and content icons, and fills the speech text. It also
     * wires the role strip, panel toggle, NPC replacement, edit, delete and voice playback.
     */
    private void npc1WithViewHolder(final npc1ContentHolder mHolder, final int positionWith, final AvatarScriptTitleDialogDetailResponse person) {
        if (mHolder == null) {
            return;
        }
        if (person != null) {
            // The default head icon shows while loading and if the load fails. Loading into the
            // recycled ImageView replaces any earlier Glide request for that view.
            Glide.with(mCtx).load(person.getHeadUrl()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(mHolder.item_img_add_npc_Cover);

            // The voice button and the voice icon both follow getVoiceUrl. A blank URL hides the
            // button and shows the plain icon; a non-blank URL shows the button and the selected
            // icon.
            if (StringUtil.isNotBlank(person.getVoiceUrl())) {
                mHolder.item_img_content_voice.setVisibility(View.VISIBLE);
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

            // Reset on every bind, as in the narration row.
            mHolder.item_img_add_action_select.setVisibility(View.GONE);

            // Same per-bind nested strip as the narration row, attached to this layout's
            // item_rec_add_type_my.
            final Adapter_Script_Add_TitlesType typeAdpter = new Adapter_Script_Add_TitlesType(mCtx);
            mHolder.item_rec_add_type_my.setAdapter(typeAdpter);
            typeAdpter.setData(avatarScriptRoleResponseArrayList);
            typeAdpter.setSelectedListener(new Adapter_Script_Add_TitlesType.OnItemFocusListener() {
                @Override
                public boolean onItemSelected(int positionType, Object obj) {
                    LogManager.i("添加数据" + positionType);
                    AvatarScriptRoleResponse response = (AvatarScriptRoleResponse) obj;
                    if (listener != null) {
                        // Forwards the same arguments as the narration row. The fallback to 0L
                        // keeps the long argument from unboxing a null dialog id.
                        listener.onAddItemSelected(positionType, response, 0, person, person.getAvatarScriptTitleDialogId() != null ? person.getAvatarScriptTitleDialogId() : 0L, false);
                    }
                    return false;
                }
            });

            //点击展开或收起选择
            mHolder.rl_message_add_npc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same view-only toggle: the panel's open or closed state is not stored in the
                    // row data.
                    if (mHolder.rl_child_npc.getVisibility() == View.VISIBLE) {
                        mHolder.rl_child_npc.setVisibility(View.GONE);
                    } else {
                        mHolder.rl_child_npc.setVisibility(View.VISIBLE);
                    }
                }
            });

            // Text and prompt follow the same blank test as the content icon above, so they never
            // disagree.
            if (StringUtil.isNotBlank(person.getDialogContent())) {
                mHolder.tv_right_content.setText(person.getDialogContent());
            } else {
                mHolder.tv_right_content.setText("点击输入文字");
            }

            // 替换 NPC
            mHolder.tv_item_replace_npc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // This passes the row's own dialogType as an int, 0 when it is null. Unlike
                        // the other callbacks, it sends no position and no item.
                        listener.onItemReplaceNpc(person.getDialogType() != null ? person.getDialogType() : 0);
                    }
                }
            });

            // Tapping the speech text, prompt included, asks the listener to edit this row.
            mHolder.tv_right_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemEditContent(positionWith, person);
                    }
                }
            });

            //删除操作
            mHolder.item_event_adjust_message_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The delete tap only reports the row and its bind-time position; the data
                        // is left for the listener to change.
                        listener.onDelete(positionWith, person);
                    }
                }
            });
            //声音播放
            mHolder.item_img_content_voice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Playback is left to the listener, which receives the row and can read
                        // its voice URL.
                        listener.onPlayUrl(positionWith, person);
                    }
                }
            });


        }

    }


    /**
     * Binds a second-NPC row (dialogType 3) exactly like npc1WithViewHolder, into its own layout.
     * The only difference is the replace call, which passes getDialogType straight through.
     */
    private void npc2WithViewHolder(final npc2ContentHolder mHolder, final int positionWith, final AvatarScriptTitleDialogDetailResponse person) {
        if (mHolder == null) {
            return;
        }
        if (person != null) {
            // The avatar comes from the row's own head URL, so each NPC kind can show a different
            // face with the same fallback icon.
            Glide.with(mCtx).load(person.getHeadUrl()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(mHolder.item_img_add_npc_Cover);

            if (StringUtil.isNotBlank(person.getVoiceUrl())) {
                mHolder.item_img_content_voice.setVisibility(View.VISIBLE);
            } else {
                mHolder.item_img_content_voice.setVisibility(View.GONE);
            }

            // Selected voice icon only when a voice URL exists, matching the visibility of the
            // play button set just above.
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

            mHolder.item_img_add_action_select.setVisibility(View.GONE);

            final Adapter_Script_Add_TitlesType typeAdpter = new Adapter_Script_Add_TitlesType(mCtx);
            mHolder.item_rec_add_type_my.setAdapter(typeAdpter);
            // Each nested strip gets the whole shared role list, so every row offers the same
            // choices, led by the synthetic narration role.
            typeAdpter.setData(avatarScriptRoleResponseArrayList);
            typeAdpter.setSelectedListener(new Adapter_Script_Add_TitlesType.OnItemFocusListener() {
                @Override
                public boolean onItemSelected(int positionType, Object obj) {
                    LogManager.i("添加数据" + positionType);
                    AvatarScriptRoleResponse response = (AvatarScriptRoleResponse) obj;
                    if (listener != null) {
                        // The long argument falls back to 0L when the row has no dialog id yet.
                        listener.onAddItemSelected(positionType, response, 0, person, person.getAvatarScriptTitleDialogId() != null ? person.getAvatarScriptTitleDialogId() : 0L, false);
                    }
                    return false;
                }
            });

            //点击展开或收起选择
            mHolder.rl_message_add_npc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles this row's nested role panel; other rows are not affected.
                    if (mHolder.rl_child_npc.getVisibility() == View.VISIBLE) {
                        mHolder.rl_child_npc.setVisibility(View.GONE);
                    } else {
                        mHolder.rl_child_npc.setVisibility(View.VISIBLE);
                    }
                }
            });

            // Shows the speech text, or the input prompt when it is blank.
            if (StringUtil.isNotBlank(person.getDialogContent())) {
                mHolder.tv_right_content.setText(person.getDialogContent());
            } else {
                mHolder.tv_right_content.setText("点击输入文字");
            }

            // 替换 NPC
            mHolder.tv_item_replace_npc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // getDialogType is unboxed without a null check. It is non-null here
                        // because only rows with dialogType 3 reach this holder, so the listener
                        // receives 3.
                        listener.onItemReplaceNpc(person.getDialogType());
                    }
                }
            });

            mHolder.tv_right_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The edit request carries the row object, so the listener can change its
                        // fields directly.
                        listener.onItemEditContent(positionWith, person);
                    }
                }
            });

            //删除操作
            mHolder.item_event_adjust_message_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Reports the row to delete without changing the list.
                        listener.onDelete(positionWith, person);
                    }
                }
            });
            //声音播放
            mHolder.item_img_content_voice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The play button is visible only for rows with a voice URL, so this fires
                        // only for those rows.
                        listener.onPlayUrl(positionWith, person);
                    }
                }
            });


        }

    }


    /**
     * Binds a third-NPC row (dialogType 4) with the same steps as the other NPC bind methods, into
     * the third NPC layout.
     */
    private void npc3WithViewHolder(final npc3ContentHolder mHolder, final int positionWith, final AvatarScriptTitleDialogDetailResponse person) {
        if (mHolder == null) {
            return;
        }
        if (person != null) {
            // Placeholder and error both use the default head icon.
            Glide.with(mCtx).load(person.getHeadUrl()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(mHolder.item_img_add_npc_Cover);

            if (StringUtil.isNotBlank(person.getVoiceUrl())) {
                mHolder.item_img_content_voice.setVisibility(View.VISIBLE);
            } else {
                mHolder.item_img_content_voice.setVisibility(View.GONE);
            }

            // Voice icon state follows the same non-blank voice URL test as the play button.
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

            mHolder.item_img_add_action_select.setVisibility(View.GONE);

            final Adapter_Script_Add_TitlesType typeAdpter = new Adapter_Script_Add_TitlesType(mCtx);
            mHolder.item_rec_add_type_my.setAdapter(typeAdpter);
            // Picks in this row's strip are reported with this row as obj.
            typeAdpter.setData(avatarScriptRoleResponseArrayList);
            typeAdpter.setSelectedListener(new Adapter_Script_Add_TitlesType.OnItemFocusListener() {
                @Override
                public boolean onItemSelected(int positionType, Object obj) {
                    LogManager.i("添加数据" + positionType);
                    AvatarScriptRoleResponse response = (AvatarScriptRoleResponse) obj;
                    if (listener != null) {
                        listener.onAddItemSelected(positionType, response, 0, person, person.getAvatarScriptTitleDialogId() != null ? person.getAvatarScriptTitleDialogId() : 0L, false);
                    }
                    return false;
                }
            });

            //点击展开或收起选择
            mHolder.rl_message_add_npc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens or closes the nested panel; the state is not saved in the row.
                    if (mHolder.rl_child_npc.getVisibility() == View.VISIBLE) {
                        mHolder.rl_child_npc.setVisibility(View.GONE);
                    } else {
                        mHolder.rl_child_npc.setVisibility(View.VISIBLE);
                    }
                }
            });

            // Blank content shows the input prompt instead.
            if (StringUtil.isNotBlank(person.getDialogContent())) {
                mHolder.tv_right_content.setText(person.getDialogContent());
            } else {
                mHolder.tv_right_content.setText("点击输入文字");
            }

            // 替换 NPC
            mHolder.tv_item_replace_npc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // Only rows with dialogType 4 bind this holder, so the unboxed value
                        // passed is always 4.
                        listener.onItemReplaceNpc(person.getDialogType());
                    }
                }
            });

            mHolder.tv_right_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemEditContent(positionWith, person);
                    }
                }
            });

            //删除操作
            mHolder.item_event_adjust_message_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Delete is reported with the position captured when this row was bound.
                        listener.onDelete(positionWith, person);
                    }
                }
            });
            //声音播放
            mHolder.item_img_content_voice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Playback request for this row's voice.
                        listener.onPlayUrl(positionWith, person);
                    }
                }
            });


        }

    }

    /**
     * Binds a fourth-NPC row (dialogType 5), the last NPC kind getItemViewType recognises, with
     * the same steps into the fourth NPC layout.
     */
    private void npc4WithViewHolder(final npc4ContentHolder mHolder, final int positionWith, final AvatarScriptTitleDialogDetailResponse person) {
        if (mHolder == null) {
            return;
        }
        if (person != null) {
            // Same avatar load and fallback icon as the other NPC rows.
            Glide.with(mCtx).load(person.getHeadUrl()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(mHolder.item_img_add_npc_Cover);

            if (StringUtil.isNotBlank(person.getVoiceUrl())) {
                mHolder.item_img_content_voice.setVisibility(View.VISIBLE);
            } else {
                mHolder.item_img_content_voice.setVisibility(View.GONE);
            }

            if (StringUtil.isNotBlank(person.getVoiceUrl())) {
                mHolder.item_img_add_voice_select.setImageResource(R.drawable.modelling_add_event_voice_select);
            } else {
                mHolder.item_img_add_voice_select.setImageResource(R.drawable.modelling_add_event_voice);
            }

            // Content icon is selected only when the speech text is non-blank.
            if (StringUtil.isNotBlank(person.getDialogContent())) {
                mHolder.item_img_add_content_select.setImageResource(R.drawable.modelling_add_event_content_select);
            } else {
                mHolder.item_img_add_content_select.setImageResource(R.drawable.modelling_add_event_content);
            }

            mHolder.item_img_add_action_select.setVisibility(View.GONE);

            final Adapter_Script_Add_TitlesType typeAdpter = new Adapter_Script_Add_TitlesType(mCtx);
            // New nested role adapter for this bind, sharing the role list.
            mHolder.item_rec_add_type_my.setAdapter(typeAdpter);
            typeAdpter.setData(avatarScriptRoleResponseArrayList);
            typeAdpter.setSelectedListener(new Adapter_Script_Add_TitlesType.OnItemFocusListener() {
                @Override
                public boolean onItemSelected(int positionType, Object obj) {
                    LogManager.i("添加数据" + positionType);
                    AvatarScriptRoleResponse response = (AvatarScriptRoleResponse) obj;
                    if (listener != null) {
                        // Forwards the pick with this row, its dialog id or 0L, and false.
                        listener.onAddItemSelected(positionType, response, 0, person, person.getAvatarScriptTitleDialogId() != null ? person.getAvatarScriptTitleDialogId() : 0L, false);
                    }
                    return false;
                }
            });

            //点击展开或收起选择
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

            // Speech text or input prompt.
            if (StringUtil.isNotBlank(person.getDialogContent())) {
                mHolder.tv_right_content.setText(person.getDialogContent());
            } else {
                mHolder.tv_right_content.setText("点击输入文字");
            }

            // 替换 NPC
            mHolder.tv_item_replace_npc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // Only rows with dialogType 5 reach this holder, so the listener always
                        // receives 5.
                        listener.onItemReplaceNpc(person.getDialogType());
                    }
                }
            });

            mHolder.tv_right_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The edit request uses the bind-time position.
                        listener.onItemEditContent(positionWith, person);
                    }
                }
            });

            //删除操作
            mHolder.item_event_adjust_message_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDelete(positionWith, person);
                    }
                }
            });
            //声音播放
            mHolder.item_img_content_voice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Forwards the play tap with this row.
                        listener.onPlayUrl(positionWith, person);
                    }
                }
            });


        }

    }

    /**
     * Binds an event-title row, which has only the nested role strip and its toggle; none of the
     * row's content fields are shown.
     */
    private void eventWithViewHolder(final titleEventContentHolder mHolder, final int positionWith, final AvatarScriptTitleDialogDetailResponse person) {
        if (mHolder == null) {
            return;
        }
        if (person != null) {
            // Fresh nested adapter per bind, filled with the shared role list.
            final Adapter_Script_Add_TitlesType typeAdpter = new Adapter_Script_Add_TitlesType(mCtx);
            mHolder.item_rec_add_type_capture_others.setAdapter(typeAdpter);
            typeAdpter.setData(avatarScriptRoleResponseArrayList);
            typeAdpter.setSelectedListener(new Adapter_Script_Add_TitlesType.OnItemFocusListener() {
                @Override
                public boolean onItemSelected(int positionType, Object obj) {
                    LogManager.i("添加数据" + positionType);
                    AvatarScriptRoleResponse response = (AvatarScriptRoleResponse) obj;
                    if (listener != null) {
                        // Unlike the other rows, sid is always 0L here, whatever the row's dialog
                        // id.
                        listener.onAddItemSelected(positionType, response, 0, person, 0L, false);
                    }
                    // The panel closes after each pick, even with no listener set, while the other
                    // row kinds leave it open until tapped again.
                    mHolder.rl_child_capture_others.setVisibility(View.GONE);
                    return false;
                }
            });

            //点击展开或收起选择
            mHolder.rl_message_add_capture_others.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same view-only toggle as the other rows.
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
     * The single receiver for every row callback. When it is null, taps still toggle panels and
     * log picks but report nothing. Handlers read it when a tap happens, so setting or replacing
     * it also affects rows already bound.
     */
    private OnItemFocusListener listener;

    /**
     * Can be called before or after setData. No rebind is needed, because the handlers read the
     * field at tap time.
     */
    public void setSelectedListener(OnItemFocusListener listener) {
        this.listener = listener;
    }


    /**
     * Narration row views, looked up once per inflated view so binding avoids repeated
     * findViewById. A cast fails at creation if the layout uses a different view class for an id.
     */
    private class speakContentHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView item_tv_add_dialogue_speak;//说话内容
        private final RecyclerView item_rec_add_type_others;

        //旁白内容为空 占位
        private final AppCompatTextView item_tv_narration_content;
        //删除
        private final AppCompatImageView item_event_tourist_message_delete;
        //删除
        private final AppCompatImageView item_event_speak_message_delete;
        private final RelativeLayout rl_message_add_others;
        private final RelativeLayout rl_child_others;
        private final AppCompatImageView item_img_add_content_select;
        private final AppCompatImageView item_img_add_action_select;

        /**
         * Each id must exist in the narration layout; a missing id leaves its field null, and
         * binding that field would throw.
         */
        public speakContentHolder(View itemView) {
            super(itemView);
            item_tv_add_dialogue_speak = (AppCompatTextView) itemView.findViewById(R.id.item_tv_add_dialogue_speak);
            item_rec_add_type_others = (RecyclerView) itemView.findViewById(R.id.item_rec_add_type_others);

            // The narration text view doubles as the edit target: tapping it triggers
            // onItemEditContent.
            item_tv_narration_content = (AppCompatTextView) itemView.findViewById(R.id.item_tv_narration_content);
            rl_message_add_others = (RelativeLayout) itemView.findViewById(R.id.rl_message_add_others);
            rl_child_others = (RelativeLayout) itemView.findViewById(R.id.rl_child_others);

            item_img_add_content_select = (AppCompatImageView) itemView.findViewById(R.id.item_img_add_content_select);
            item_img_add_action_select = (AppCompatImageView) itemView.findViewById(R.id.item_img_add_action_select);
            item_event_tourist_message_delete = (AppCompatImageView) itemView.findViewById(R.id.item_event_tourist_message_delete);

            item_event_speak_message_delete = (AppCompatImageView) itemView.findViewById(R.id.item_event_speak_message_delete);
        }
    }

    /**
     * Views of the first NPC layout. The four NPC holder classes declare the same fields under the
     * same ids, which lets the four bind methods set the same views; they differ only in the
     * layout inflated for them.
     */
    private class npc1ContentHolder extends RecyclerView.ViewHolder {

        private final RelativeLayout rl_message_add_npc;
        //头像
        private final AppCompatImageView item_img_add_npc_Cover;
        //右部 说话的内容
        private final AppCompatTextView tv_right_content;
        //语音图标
        private final AppCompatImageView item_img_content_voice;
        //删除操作
        private final AppCompatImageView item_event_adjust_message_delete;
        //layout 子类
        private final RelativeLayout rl_child_npc;
        /**
         * Nested role strip; it receives a new Adapter_Script_Add_TitlesType on each bind.
         */
        private final RecyclerView item_rec_add_type_my;
        private final AppCompatImageView item_img_add_content_select;
        private final AppCompatImageView item_img_add_voice_select;
        /**
         * Set to GONE on every bind.
         */
        private final AppCompatImageView item_img_add_action_select;

        //选择
        private final LinearLayout rl_item_select_img;
        //bg
        private final LinearLayout ll_item_option_adjust_bg;
        private final LinearLayout ll_adjust_content_bg;
        private final AppCompatTextView item_tv_add_dialogue_my;

        // 替换 NPC
        private final AppCompatTextView tv_item_replace_npc;

        /**
         * Ids are resolved against the first NPC layout, which has to contain every id listed
         * here.
         */
        public npc1ContentHolder(View itemView) {
            super(itemView);
            item_tv_add_dialogue_my = (AppCompatTextView) itemView.findViewById(R.id.item_tv_add_dialogue_my);

            item_img_add_npc_Cover = (AppCompatImageView) itemView.findViewById(R.id.item_img_add_npc_Cover);
            tv_right_content = (AppCompatTextView) itemView.findViewById(R.id.tv_right_content);
            item_event_adjust_message_delete = (AppCompatImageView) itemView.findViewById(R.id.item_event_adjust_message_delete);
            item_img_content_voice = (AppCompatImageView) itemView.findViewById(R.id.item_img_content_voice);


            rl_message_add_npc = (RelativeLayout) itemView.findViewById(R.id.rl_message_add_npc);
            rl_child_npc = (RelativeLayout) itemView.findViewById(R.id.rl_child_npc);
            item_rec_add_type_my = (RecyclerView) itemView.findViewById(R.id.item_rec_add_type_my);


            rl_item_select_img = (LinearLayout) itemView.findViewById(R.id.rl_item_select_img);
            item_img_add_content_select = (AppCompatImageView) itemView.findViewById(R.id.item_img_add_content_select);
            item_img_add_voice_select = (AppCompatImageView) itemView.findViewById(R.id.item_img_add_voice_select);
            item_img_add_action_select = (AppCompatImageView) itemView.findViewById(R.id.item_img_add_action_select);

            ll_item_option_adjust_bg = (LinearLayout) itemView.findViewById(R.id.ll_item_option_adjust_bg);
            ll_adjust_content_bg = (LinearLayout) itemView.findViewById(R.id.ll_adjust_content_bg);

            // The replace control's tap reports 0 or the row's dialogType through
            // onItemReplaceNpc.
            tv_item_replace_npc = (AppCompatTextView) itemView.findViewById(R.id.tv_item_replace_npc);
        }
    }

    /**
     * Second-NPC holder, field for field the same as npc1ContentHolder but built from the second
     * NPC layout.
     */
    private class npc2ContentHolder extends RecyclerView.ViewHolder {

        private final RelativeLayout rl_message_add_npc;
        //头像
        private final AppCompatImageView item_img_add_npc_Cover;
        //右部 说话的内容
        private final AppCompatTextView tv_right_content;
        //语音图标
        private final AppCompatImageView item_img_content_voice;
        //删除操作
        private final AppCompatImageView item_event_adjust_message_delete;
        //layout 子类
        private final RelativeLayout rl_child_npc;
        private final RecyclerView item_rec_add_type_my;
        private final AppCompatImageView item_img_add_content_select;
        private final AppCompatImageView item_img_add_voice_select;
        private final AppCompatImageView item_img_add_action_select;

        //选择
        private final LinearLayout rl_item_select_img;
        //bg
        private final LinearLayout ll_item_option_adjust_bg;
        private final LinearLayout ll_adjust_content_bg;
        private final AppCompatTextView item_tv_add_dialogue_my;

        // 替换 NPC
        private final AppCompatTextView tv_item_replace_npc;

        /**
         * Same id lookups as the first NPC holder, applied to the second NPC layout.
         */
        public npc2ContentHolder(View itemView) {
            super(itemView);
            item_tv_add_dialogue_my = (AppCompatTextView) itemView.findViewById(R.id.item_tv_add_dialogue_my);

            item_img_add_npc_Cover = (AppCompatImageView) itemView.findViewById(R.id.item_img_add_npc_Cover);
            tv_right_content = (AppCompatTextView) itemView.findViewById(R.id.tv_right_content);
            item_event_adjust_message_delete = (AppCompatImageView) itemView.findViewById(R.id.item_event_adjust_message_delete);
            item_img_content_voice = (AppCompatImageView) itemView.findViewById(R.id.item_img_content_voice);


            rl_message_add_npc = (RelativeLayout) itemView.findViewById(R.id.rl_message_add_npc);
            rl_child_npc = (RelativeLayout) itemView.findViewById(R.id.rl_child_npc);
            item_rec_add_type_my = (RecyclerView) itemView.findViewById(R.id.item_rec_add_type_my);


            rl_item_select_img = (LinearLayout) itemView.findViewById(R.id.rl_item_select_img);
            item_img_add_content_select = (AppCompatImageView) itemView.findViewById(R.id.item_img_add_content_select);
            item_img_add_voice_select = (AppCompatImageView) itemView.findViewById(R.id.item_img_add_voice_select);
            item_img_add_action_select = (AppCompatImageView) itemView.findViewById(R.id.item_img_add_action_select);

            ll_item_option_adjust_bg = (LinearLayout) itemView.findViewById(R.id.ll_item_option_adjust_bg);
            ll_adjust_content_bg = (LinearLayout) itemView.findViewById(R.id.ll_adjust_content_bg);

            tv_item_replace_npc = (AppCompatTextView) itemView.findViewById(R.id.tv_item_replace_npc);
        }
    }

    /**
     * Third-NPC holder with the same fields, built from the third NPC layout.
     */
    private class npc3ContentHolder extends RecyclerView.ViewHolder {

        private final RelativeLayout rl_message_add_npc;
        //头像
        private final AppCompatImageView item_img_add_npc_Cover;
        //右部 说话的内容
        private final AppCompatTextView tv_right_content;
        //语音图标
        private final AppCompatImageView item_img_content_voice;
        //删除操作
        private final AppCompatImageView item_event_adjust_message_delete;
        //layout 子类
        private final RelativeLayout rl_child_npc;
        private final RecyclerView item_rec_add_type_my;
        private final AppCompatImageView item_img_add_content_select;
        private final AppCompatImageView item_img_add_voice_select;
        private final AppCompatImageView item_img_add_action_select;

        //选择
        private final LinearLayout rl_item_select_img;
        //bg
        private final LinearLayout ll_item_option_adjust_bg;
        private final LinearLayout ll_adjust_content_bg;
        private final AppCompatTextView item_tv_add_dialogue_my;

        // 替换 NPC
        private final AppCompatTextView tv_item_replace_npc;

        /**
         * Same id lookups, applied to the third NPC layout.
         */
        public npc3ContentHolder(View itemView) {
            super(itemView);
            item_tv_add_dialogue_my = (AppCompatTextView) itemView.findViewById(R.id.item_tv_add_dialogue_my);

            item_img_add_npc_Cover = (AppCompatImageView) itemView.findViewById(R.id.item_img_add_npc_Cover);
            tv_right_content = (AppCompatTextView) itemView.findViewById(R.id.tv_right_content);
            item_event_adjust_message_delete = (AppCompatImageView) itemView.findViewById(R.id.item_event_adjust_message_delete);
            item_img_content_voice = (AppCompatImageView) itemView.findViewById(R.id.item_img_content_voice);


            rl_message_add_npc = (RelativeLayout) itemView.findViewById(R.id.rl_message_add_npc);
            rl_child_npc = (RelativeLayout) itemView.findViewById(R.id.rl_child_npc);
            item_rec_add_type_my = (RecyclerView) itemView.findViewById(R.id.item_rec_add_type_my);


            rl_item_select_img = (LinearLayout) itemView.findViewById(R.id.rl_item_select_img);
            item_img_add_content_select = (AppCompatImageView) itemView.findViewById(R.id.item_img_add_content_select);
            item_img_add_voice_select = (AppCompatImageView) itemView.findViewById(R.id.item_img_add_voice_select);
            item_img_add_action_select = (AppCompatImageView) itemView.findViewById(R.id.item_img_add_action_select);

            ll_item_option_adjust_bg = (LinearLayout) itemView.findViewById(R.id.ll_item_option_adjust_bg);
            ll_adjust_content_bg = (LinearLayout) itemView.findViewById(R.id.ll_adjust_content_bg);

            tv_item_replace_npc = (AppCompatTextView) itemView.findViewById(R.id.tv_item_replace_npc);
        }

    }

    /**
     * Fourth-NPC holder with the same fields, built from the fourth NPC layout.
     */
    private class npc4ContentHolder extends RecyclerView.ViewHolder {

        private final RelativeLayout rl_message_add_npc;
        //头像
        private final AppCompatImageView item_img_add_npc_Cover;
        //右部 说话的内容
        private final AppCompatTextView tv_right_content;
        //语音图标
        private final AppCompatImageView item_img_content_voice;
        //删除操作
        private final AppCompatImageView item_event_adjust_message_delete;
        //layout 子类
        private final RelativeLayout rl_child_npc;
        private final RecyclerView item_rec_add_type_my;
        private final AppCompatImageView item_img_add_content_select;
        private final AppCompatImageView item_img_add_voice_select;
        private final AppCompatImageView item_img_add_action_select;

        //选择
        private final LinearLayout rl_item_select_img;
        //bg
        private final LinearLayout ll_item_option_adjust_bg;
        private final LinearLayout ll_adjust_content_bg;
        private final AppCompatTextView item_tv_add_dialogue_my;

        // 替换 NPC
        private final AppCompatTextView tv_item_replace_npc;

        /**
         * Same id lookups, applied to the fourth NPC layout.
         */
        public npc4ContentHolder(View itemView) {
            super(itemView);
            item_tv_add_dialogue_my = (AppCompatTextView) itemView.findViewById(R.id.item_tv_add_dialogue_my);

            item_img_add_npc_Cover = (AppCompatImageView) itemView.findViewById(R.id.item_img_add_npc_Cover);
            tv_right_content = (AppCompatTextView) itemView.findViewById(R.id.tv_right_content);
            item_event_adjust_message_delete = (AppCompatImageView) itemView.findViewById(R.id.item_event_adjust_message_delete);
            item_img_content_voice = (AppCompatImageView) itemView.findViewById(R.id.item_img_content_voice);


            rl_message_add_npc = (RelativeLayout) itemView.findViewById(R.id.rl_message_add_npc);
            rl_child_npc = (RelativeLayout) itemView.findViewById(R.id.rl_child_npc);
            item_rec_add_type_my = (RecyclerView) itemView.findViewById(R.id.item_rec_add_type_my);


            rl_item_select_img = (LinearLayout) itemView.findViewById(R.id.rl_item_select_img);
            item_img_add_content_select = (AppCompatImageView) itemView.findViewById(R.id.item_img_add_content_select);
            item_img_add_voice_select = (AppCompatImageView) itemView.findViewById(R.id.item_img_add_voice_select);
            item_img_add_action_select = (AppCompatImageView) itemView.findViewById(R.id.item_img_add_action_select);

            ll_item_option_adjust_bg = (LinearLayout) itemView.findViewById(R.id.ll_item_option_adjust_bg);
            ll_adjust_content_bg = (LinearLayout) itemView.findViewById(R.id.ll_adjust_content_bg);

            tv_item_replace_npc = (AppCompatTextView) itemView.findViewById(R.id.tv_item_replace_npc);
        }

    }


    /**
     * Event-title row views: a tappable header, the panel it toggles, and the nested role strip
     * inside it.
     */
    private class titleEventContentHolder extends RecyclerView.ViewHolder {
        //添加事件处理
        private final RelativeLayout rl_message_add_capture_others;
        private final RelativeLayout rl_child_capture_others;
        private final RecyclerView item_rec_add_type_capture_others;

        /**
         * All three ids must exist in the event-title layout, or binding throws on a null field.
         */
        public titleEventContentHolder(View itemView) {
            super(itemView);
            rl_message_add_capture_others = (RelativeLayout) itemView.findViewById(R.id.rl_message_add_capture_others);
            rl_child_capture_others = (RelativeLayout) itemView.findViewById(R.id.rl_child_capture_others);
            item_rec_add_type_capture_others = (RecyclerView) itemView.findViewById(R.id.item_rec_add_type_capture_others);
        }
    }


    /**
     * Callbacks the host implements; the adapter ignores every return value. onItemReplaceNpc gets
     * 0 from first-NPC rows and 3, 4 or 5 from the second, third and fourth, so the number tells
     * which NPC slot was tapped.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(int position, Object obj, Object obj2, int j, long sid, boolean isPublic);

        /**
         * position is the index in the row's role strip (0 is the synthetic role), data the picked
         * role, and j always 0 here. obj is the dialog row, sid its dialog id (0L if null, and
         * always 0L from event rows), and selected is always false.
         */
        boolean onAddItemSelected(int position, AvatarScriptRoleResponse data, int j, Object obj, long sid, boolean selected);

        /**
         * obj is the tapped row's AvatarScriptTitleDialogDetailResponse; position is its adapter
         * position as of binding.
         */
        boolean onItemEditContent(int position, Object obj);

        //NPC OPTION EDIT
        boolean onItemReplaceNpc(int roleType);

        /**
         * Called only from NPC rows, whose play button is visible only when the row's voice URL is
         * non-blank.
         */
        boolean onPlayUrl(int position, Object obj);

        /**
         * Sent from narration and NPC rows; event-title rows bind no delete control.
         */
        boolean onDelete(int position, Object obj);
    }
}
