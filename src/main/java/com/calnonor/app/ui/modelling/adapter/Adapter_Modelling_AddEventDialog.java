/*
 * Backs the event-editing dialog list. Each Entity_DialogEntityList row becomes one of eight view
 * types, chosen from its dialogType and isBranch, and each type has its own holder class and bind
 * method. Every row carries an add menu built from the event type in entityList. Taps on content,
 * delete, voice, replace or menu entries go to the single OnItemFocusListener with the row's
 * bind-time position. Branch rows host a CarouselLayoutManager list of options driven by a second
 * adapter, and that list, that adapter and the last created option holder live in shared fields,
 * so the notifyOption… methods act on the branch row bound or created most recently. setData must
 * run before any row binds, because the binders read entityList and addRole without null checks.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.DialogListBean;
import com.calnonor.app.datamodel.EntityList;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_DialogEntityList;
import com.calnonor.app.datamodel.Entity_EventMyMain;
import com.calnonor.app.datamodel.Entity_EventSchemaList;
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

/**
 * 事件选项适配器
 */
public class Adapter_Modelling_AddEventDialog extends RecyclerView.Adapter {

    /**
     * Used for every inflation, every Glide request and every child adapter this class creates.
     */
    private final Context mCtx;
    private static final int TYPE_CONTENT = 0x0002;
    /**
     * View type for dialogType 0 rows whose isBranch is 1; these are bound as a carousel of
     * options instead of a single line.
     */
    private static final int TYPE_OPTION = 0x0006;
    private static final int TYPE_TITLE = 0x000A;
    /**
     * Also serves as the view type for dialogType 2 narration rows. Its value 1 only has to differ
     * from the other view-type constants, which it does.
     */
    private static final int FOOT_COUNT = 1;
    /**
     * View type for dialogType 1 rows, inflated from the adjust layout and bound by
     * adjustWithViewHolder.
     */
    private static final int TYPE_FOOTER = 0x0003;
    private final int expandedPosition = -1;
    private final int expandedOptionPosition = -1;
    private final int expandedPositionAdjust = -1;
    private final int expandedPositionSpeak = -1;
    private final int expandedPositionTitle = -1;
    /**
     * Rows in display order, so RecyclerView position p is list.get(p). setData and
     * notifyItemRangeChangedList refill this same list in place rather than keeping the caller's
     * list, so adding or removing entries in the caller's list has no effect here until one of
     * them runs again.
     */
    private List<Entity_DialogEntityList> list = new ArrayList<>();
    private touristContentHolder mViewHolder;
    /**
     * Holds whichever option holder onCreateViewHolder built last, not the one for a given
     * position. optionList and notifyOptionItemRemoved write into this holder, so at least one branch
     * row must have been created before they run.
     */
    private touristOptionContentHolder touristOptionHolder;
    private adjustContentHolder adjustHolder;
    private speakContentHolder speakHolder;
    private titleEventContentHolder titleEvenHolder;
    /**
     * Index of the option last reported at the centre of any branch carousel. It starts at 0 and
     * every branch row shares it. A branch add menu acts on its own row's centred option instead.
     */
    private int adapterOptionPosition;
    /**
     * Option adapter of the most recently bound branch row. touristOptionWithViewHolder replaces
     * it on each such bind, and notifyOptionItem, notifyOptionItemEdit, notifyOptionItemRemoved
     * and the removal methods act on whichever instance is current at call time.
     */
    private Adapter_Modelling_AddDialogOption adapterModellingAddEventOption;

    private boolean isRoll = false;
    private titleEventContentHolder mViewHolderTitles;
    private touristContentHolder touristHolder;
    private speakContentHolder speakContentHolder_2;
    private adjustContentHolder adjustContentHolder_2;
    private npcContentHolder npcContentHolder_2;
    private npc2ContentHolder npc2ContentHolder_2;
    private npc3ContentHolder npc3ContentHolder_2;
    /**
     * Handed to each new option adapter as the second argument of its setData in initRecyclerView.
     * It is written by setData, notifyItemRangeChangedList, notifyOptionItem and
     * notifyItemRemovedOption, and it only reaches the screen when a branch row is next bound.
     */
    private boolean isClick;
    /**
     * View types for dialogType 3, 4 and 5. All three inflate the same NPC layout but get separate
     * holder classes.
     */
    private static final int TYPE_NPC = 0x0005;
    /**
     * Working copy of the option list of the branch row bound last. Each branch bind replaces it
     * with a new ArrayList of that row's options, so adds and removes here change this copy and
     * the carousel until the option tap handler in initRecyclerView writes its list back into the
     * row with setDialogList.
     */
    private List<DialogListBean> dialogListBeanList = new ArrayList<>();
    /**
     * Read only by title rows, for the place name. While it is null, title rows are not bound at
     * all and keep whatever their views last showed.
     */
    private Entity_EventSchemaList eventSchemaList;
    /**
     * Its head URL is passed to every add menu's adapter, so it must be set before any row with a
     * menu binds.
     */
    private Entity_AddRole addRole;
    /**
     * getEventType decides the add menu entries (10, 40 and 80) and whether option taps change
     * focus (20 and 30 skip it). Every binder dereferences it, so it must be non-null.
     */
    private EntityList entityList;
    private Entity_EventMyMain eventMyMain;
    private static final int TYPE_NPC2 = 0x0007;
    private static final int TYPE_NPC3 = 0x0008;
    private boolean isShowOption = true;

    /**
     * Only stores the context. setData supplies the rows and the objects every bind reads, and
     * setSelectedListener supplies the callback target.
     */
    public Adapter_Modelling_AddEventDialog(Context context) {
        this.mCtx = context;
    }


    /**
     * Replaces the rows with a copy of bean and stores the objects the binders read, then redraws
     * every row. A null or empty bean leaves no rows, so getItemCount becomes 0. isR becomes
     * isClick, which reaches option adapters as branch rows are rebound by this same redraw.
     */
    public void setData(List<Entity_DialogEntityList> bean, Entity_EventSchemaList eventSchemaBean, EntityList entityList, Entity_AddRole addRole, Entity_EventMyMain eventMyMain, boolean isR) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        // Entries are added by reference, so flags later set on them here, such as setOnFocus or
        // setDialogList, are also seen through the caller's list.
        if (bean != null && bean.size() > 0) {
            list.addAll(bean);
        }
        this.eventSchemaList = eventSchemaBean;
        this.entityList = entityList;
        this.eventMyMain = eventMyMain;
        this.addRole = addRole;
        isClick = isR;
        // All fields are assigned before this call, so every rebind sees the new event type, role
        // and flag together.
        notifyDataSetChanged();
    }


    /**
     * Maps dialogType to a view type. 0 gives TYPE_OPTION when isBranch is 1 and TYPE_CONTENT
     * otherwise. 1 gives TYPE_FOOTER, 2 gives FOOT_COUNT, and 3, 4 and 5 give TYPE_NPC, TYPE_NPC2
     * and TYPE_NPC3. Any other value, such as 6 or -1, gives TYPE_TITLE. For example, a row with
     * dialogType 0 and isBranch 1 gets 0x0006 and is bound as an option carousel. Each value
     * returned must have a branch in onCreateViewHolder, whose final else also inflates the title
     * layout.
     */
    @Override
    public int getItemViewType(int position) {
        if (list.get(position).getDialogType() == 0) {
            if (list.get(position).getIsBranch() == 1) {
                return TYPE_OPTION;
            } else {
                return TYPE_CONTENT;
            }
        } else if (list.get(position).getDialogType() == 1) {
            return TYPE_FOOTER;
        } else if (list.get(position).getDialogType() == 2) {
            return FOOT_COUNT;
        } else if (list.get(position).getDialogType() == 3) {
            return TYPE_NPC;
        } else if (list.get(position).getDialogType() == 4) {
            return TYPE_NPC2;
        } else if (list.get(position).getDialogType() == 5) {
            return TYPE_NPC3;
        } else {
            return TYPE_TITLE;
        }
    }

    /**
     * Inflates the layout for the view type and stores the new holder in a per-type field,
     * overwriting the previous one. RecyclerView creates holders only as it needs them, so each
     * field holds the last created holder of that type, not the holder for any given position. The
     * three NPC types share one layout, but their distinct holder classes let onBindViewHolder
     * send them to binders that report replace role types 3, 4 and 5.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_CONTENT) {
            //他人
            View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_add_event_tourist, parent, false);
            touristHolder = new touristContentHolder(view);
            return touristHolder;
        } else if (viewType == TYPE_OPTION) {
            //他人
            View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_add_event_tourist_option, parent, false);
            touristOptionHolder = new touristOptionContentHolder(view);
            return touristOptionHolder;
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_add_event_adjust, parent, false);
            adjustHolder = new adjustContentHolder(view);
            return adjustHolder;
        } else if (viewType == FOOT_COUNT) {
            View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_add_event_speak, parent, false);
            speakHolder = new speakContentHolder(view);
            return speakHolder;
        } else if (viewType == TYPE_NPC) {
            View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_add_event_npc, parent, false);
            npcContentHolder_2 = new npcContentHolder(view);
            return npcContentHolder_2;
        } else if (viewType == TYPE_NPC2) {
            View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_add_event_npc, parent, false);
            npc2ContentHolder_2 = new npc2ContentHolder(view);
            return npc2ContentHolder_2;
        } else if (viewType == TYPE_NPC3) {
            View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_add_event_npc, parent, false);
            npc3ContentHolder_2 = new npc3ContentHolder(view);
            return npc3ContentHolder_2;
        } else {
            View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_add_event_bame_title, parent, false);
            titleEvenHolder = new titleEventContentHolder(view);
            return titleEvenHolder;
        }
    }

    /**
     * 刷新
     *
     * @param position
     * @param eventDialogEntityLists
     */
    public void notifyItemRangeChangedList(int position, List<Entity_DialogEntityList> eventDialogEntityLists, boolean isRoll, int OptionPosition, boolean isAddOption) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (eventDialogEntityLists != null && eventDialogEntityLists.size() > 0) {
            list.addAll(eventDialogEntityLists);
        }
        notifyDataSetChanged();
        notifyItemRangeChanged(position, list.size());
        this.isRoll = isRoll;
        isClick = isAddOption;
    }

    /**
     * 创建分支对话
     *
     * @param listDialog
     * @param dialogListBean
     */
    public void optionList(List<Entity_DialogEntityList> listDialog, DialogListBean dialogListBean, int position, boolean isAdd) {
        LogManager.i("分支内对话 " + listDialog.size());
        if (listDialog != null && listDialog.size() > 0) {
            if (dialogListBean != null) {
                touristOptionHolder.rl_item_dialog_list.setVisibility(View.VISIBLE);
                Adapter_Modelling_AddOptionEventDialog adapterModellingAddEvent = new Adapter_Modelling_AddOptionEventDialog(mCtx);
                if (touristOptionHolder != null) {
                    LinearLayoutManager manager = new LinearLayoutManager(mCtx, LinearLayoutManager.VERTICAL, false);
                    touristOptionHolder.rec_item_dialog.setLayoutManager(manager);
                    touristOptionHolder.rec_item_dialog.setAdapter(adapterModellingAddEvent);
                    touristOptionHolder.rec_item_dialog.smoothScrollToPosition(position);
                }
                // Passes the same eventSchemaList, entityList, eventMyMain and addRole that this
                // adapter holds, plus the branch's DialogListBean, with false as the last
                // argument. This runs after the adapter is attached to the inner list.
                adapterModellingAddEvent.setData(listDialog, eventSchemaList, dialogListBean, entityList, eventMyMain, addRole, false);
                // Passes inner events outward. In onPlayUrl, onDeleteMessage and
                // onItemReplaceSelected the parameter named position shadows optionList's
                // position, so those use the inner row index. onItemSelected and
                // onItemEndOptionSelected use optionList's outer position instead. Every handler
                // returns false.
                adapterModellingAddEvent.setSelectedListener(new Adapter_Modelling_AddOptionEventDialog.OnItemFocusListener() {
                    @Override
                    public boolean onItemSelected(int positionItem, Object obj, int type, boolean isOption) {
                        LogManager.i("点击对话" + position);
                        if (listener != null) {
                            listener.onItemSelected(position, obj, type, true);
                        }
                        return false;
                    }

                    @Override
                    public boolean onItemEndOptionSelected(int positionItem, Object obj, int type, boolean isOption) {
                        if (listener != null) {
                            // Both indexes reach the listener here, the outer row first and the
                            // inner row second.
                            listener.onItemEndOptionSelected(position, positionItem, obj, type, true);
                        }
                        return false;
                    }

                    @Override
                    public boolean onAddOptionDialogItemSelected(int positionadjust, int positionNpcType, String positionType, int positionOption, Object object, Object obj1, int type, boolean isOption) {
                        LogManager.i("分支会话内添加会话" + positionadjust);
                        if (listener != null) {
                            // positionOption is always sent as 0. obj1 is the DialogListBean given
                            // to optionList, whatever the inner adapter supplied.
                            listener.onAddOptionDialogItemSelected(positionadjust, positionNpcType, positionType, 0, object, dialogListBean, type, true);
                        }
                        return false;
                    }

                    @Override
                    public boolean onPlayUrl(int position, Object obj, boolean isOption) {
                        Entity_DialogEntityList list1 = (Entity_DialogEntityList) obj;
                        if (list1 != null && StringUtil.isNotBlank(list1.getDialogList().get(0).getVoiceUrl())) {
                            for (int i = 0; i < listDialog.size(); i++) {
                                listDialog.get(i).setOnAudio(false);
                            }
                            listDialog.get(position).setOnAudio(true);
                            adapterModellingAddEvent.notifyDataSetChanged();
                            if (mPlayer != null) {
                                mPlayer.release();
                            }
                            // Kept in mPlayer so the next tap or releasePlayer can release it.
                            mPlayer = new MediaPlayer();
                            try {
                                mPlayer.setDataSource(list1.getDialogList().get(0).getVoiceUrl());
                                // The source loads in the background. start() runs only after it
                                // has loaded.
                                mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer mp) {
                                        mp.start();
                                    }
                                });
                                mPlayer.prepareAsync();
                                // MediaPlayer delivers callbacks through the main thread's looper,
                                // so registering this after prepareAsync still comes before any
                                // completion can be reported.
                                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        LogManager.i("播放完毕");
                                        // Clears only the flag at the index captured for this tap,
                                        // then redraws the inner list.
                                        listDialog.get(position).setOnAudio(false);
                                        adapterModellingAddEvent.notifyDataSetChanged();
                                    }
                                });
                            } catch (IOException e) {
                                LogManager.i("播放失败");
                                listDialog.get(position).setOnAudio(false);
                                adapterModellingAddEvent.notifyDataSetChanged();
                            }
                        }
                        return false;
                    }

                    @Override
                    public boolean onDeleteMessage(int position, Object obj, boolean isOption) {
                        if (listener != null) {
                            listener.onDeleteMessage(position, obj, true);
                        }
                        return false;
                    }

                    @Override
                    public boolean onItemReplaceSelected(int position, Object obj, int type) {
                        if (listener != null) {
                            LogManager.i("更换npc2");
                            listener.onItemReplaceSelected(position, obj, type);
                        }
                        return false;
                    }

                    @Override
                    public boolean onItemScrollToOptionPosition(int position) {
                        return false;
                    }
                });
            } else {
                touristOptionHolder.rl_item_dialog_list.setVisibility(View.GONE);
            }
        } else {
            touristOptionHolder.rl_item_dialog_list.setVisibility(View.GONE);
        }
    }

    /**
     * Dispatches on the holder's class rather than on getItemViewType, so each holder type always
     * reaches its own binder. Anything that is not one of the seven other holder classes is
     * treated as a title holder. Nothing binds while the list is empty, though getItemCount is
     * then 0, so no bind is requested.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            if (holder instanceof touristContentHolder) {
                touristWithViewHolder((touristContentHolder) holder, position, list.get(position));
            } else if (holder instanceof touristOptionContentHolder) {
                touristOptionWithViewHolder((touristOptionContentHolder) holder, position, list.get(position));
            } else if (holder instanceof adjustContentHolder) {
                adjustWithViewHolder((adjustContentHolder) holder, position, list.get(position));
            } else if (holder instanceof speakContentHolder) {
                speakWithViewHolder((speakContentHolder) holder, position, list.get(position));
            } else if (holder instanceof npcContentHolder) {
                npcWithViewHolder((npcContentHolder) holder, position, list.get(position));
            } else if (holder instanceof npc2ContentHolder) {
                npc2WithViewHolder((npc2ContentHolder) holder, position, list.get(position));
            } else if (holder instanceof npc3ContentHolder) {
                npc3WithViewHolder((npc3ContentHolder) holder, position, list.get(position));
            } else {
                // Title rows bind only while eventSchemaList is set. They then show the place name
                // when it is not blank, and an add menu whose pick reports onAddItemSelected with
                // no bean and roleType 0.
                titleEventContentHolder myHolder = (titleEventContentHolder) holder;
                if (eventSchemaList != null) {
                    // Drawable alpha runs from 0 to 255, so 234 is about 92% opaque and 127 about
                    // half.
                    myHolder.item_ll_title_bg.getBackground().setAlpha(234);
                    myHolder.rl_message_add_others.getBackground().setAlpha(127);
                    if (StringUtil.isNotBlank(eventSchemaList.getPlaceName())) {
                        myHolder.item_tv_addEvent_sceneName.setVisibility(View.VISIBLE);
                        myHolder.item_tv_addEvent_sceneName.setText("场地：" + eventSchemaList.getPlaceName());
                    } else {
                        myHolder.item_tv_addEvent_sceneName.setVisibility(View.GONE);
                    }
                    // Each tap flips the sub-menu between VISIBLE and GONE; picking an entry
                    // closes it again.
                    myHolder.rl_message_add_others.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (myHolder.rl_child_others.getVisibility() == View.VISIBLE) {
                                myHolder.rl_child_others.setVisibility(View.GONE);
                            } else {
                                myHolder.rl_child_others.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    Adapter_Modelling_Add_EventType type = new Adapter_Modelling_Add_EventType(mCtx);
                    myHolder.item_rec_add_type_others.setAdapter(type);
                    List<String> list1 = new ArrayList<>();
                    list1.clear();
                    // Menu entries, in order. Event type 10 offers only ME. Otherwise 分支 comes
                    // first when the type is 40 or 80 and this is the last row, then 旁白 and IMG
                    // for 40 or 80, then ME, NPC1 only for 40, and NPC2 and NPC3 always. Example:
                    // type 40 on the last row gives 7 entries (分支, 旁白, IMG, ME, NPC1, NPC2, NPC3).
                    // Type 80 on another row gives 旁白, IMG, ME, NPC2, NPC3. Type 20 gives ME,
                    // NPC2, NPC3.
                    if (entityList.getEventType() == 10) {
                        list1.add("ME");
                    } else {
                        if ((entityList.getEventType() == 40 || entityList.getEventType() == 80) && list.size() - 1 == position) {
                            list1.add("分支");
                        }
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i) != null && list.get(i).getIsBranch() != null && list.get(i).getIsBranch() == 1 && list.size() - 1 != position) {
                                    isShowOption = false;
                                }
                            }
                        }
                        if (entityList.getEventType() == 40 || entityList.getEventType() == 80) {
                            list1.add("旁白");
                        }
                        if (entityList.getEventType() == 40 || entityList.getEventType() == 80) {
                            list1.add("IMG");
                        }
                        list1.add("ME");
                        if (entityList.getEventType() == 40) {
                            list1.add("NPC1");
                        }
                        list1.add("NPC2");
                        list1.add("NPC3");
                    }
                    // The menu adapter gets the entries, the role's head URL and eventMyMain. Its
                    // callback's obj is cast to String, so it must report the picked label there.
                    type.setData(list1, addRole.getHeadUrl(), eventMyMain);
                    type.setSelectedListener(new Adapter_Modelling_Add_EventType.OnItemFocusListener() {
                        @Override
                        public boolean onItemSelected(int positionType, Object obj) {
                            LogManager.i("添加数据" + position);
                            LogManager.i("添加数据多大" + positionType);
                            String s = (String) obj;
                            if (listener != null) {
                                // position is this title row's bind-time index. The title row
                                // passes no bean, typeEvent 0, roleType 0 and isEvent false.
                                listener.onAddItemSelected(position, positionType, s, 0, null, 0,false);
                            }
                            myHolder.rl_child_others.setVisibility(View.GONE);
                            return false;
                        }
                    });
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return (list != null && list.size() > 0) ? (list.size()) : 0;
    }


    /**
     * 他人对话控件
     *
     * @param mHolder
     * @param positionTourist
     * @param person
     */
    private void touristWithViewHolder(touristContentHolder mHolder, final int positionTourist, final Entity_DialogEntityList person) {
        if (mHolder == null) {
            return;
        }
        if (person != null) {
            // The add sub-menu starts closed on each bind, so a recycled holder never shows a menu
            // left open for another row.
            mHolder.rl_child_others.setVisibility(View.GONE);
            mHolder.rl_item_others_Content.setVisibility(View.VISIBLE);
            mHolder.rl_message_add_others.getBackground().setAlpha(127);
            mHolder.rl_message_add_others.setVisibility(View.VISIBLE);
            mHolder.item_event_tourist_message_delete.setVisibility(View.VISIBLE);
            mHolder.rl_item_content.setVisibility(View.VISIBLE);
            // A null dialogue list or blank content falls back to the prompt 点击输入文字.
            if (person.getDialogList() != null && StringUtil.isNotBlank(person.getDialogList().get(0).getDialogContent())) {
                mHolder.item_tv_others_content.setText(person.getDialogList().get(0).getDialogContent());
            } else {
                mHolder.item_tv_others_content.setText("点击输入文字");
            }
            // Each icon uses its _select variant when the line has content (the first icon) or an
            // action id (the second icon), and its plain variant otherwise.
            if (person.getDialogList() != null && StringUtil.isNotBlank(person.getDialogList().get(0).getDialogContent())) {
                mHolder.item_img_add_content_select.setImageResource(R.drawable.modelling_add_event_content_select);
            } else {
                mHolder.item_img_add_content_select.setImageResource(R.drawable.modelling_add_event_content);
            }
            if (person.getDialogList() != null && StringUtil.isNotBlank(person.getDialogList().get(0).getActionId())) {
                mHolder.item_img_add_action_select.setImageResource(R.drawable.modelling_add_event_action_select);
            } else {
                mHolder.item_img_add_action_select.setImageResource(R.drawable.modelling_add_event_action);
            }
            // Callbacks report positionTourist, fixed at bind time. setData and
            // notifyItemRangeChangedList call notifyDataSetChanged, which rebinds every row and so
            // refreshes these captured values.
            mHolder.item_event_tourist_message_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDeleteMessage(positionTourist, person, false);
                    }
                }
            });
            Adapter_Modelling_Add_EventType type = new Adapter_Modelling_Add_EventType(mCtx);
            mHolder.item_rec_add_type_others.setAdapter(type);
            List<String> list = new ArrayList<>();
            list.clear();
            // Same entry rule as the title menu. For example, type 80 on the last row gives 分支,
            // 旁白, IMG, ME, NPC2, NPC3.
            if (entityList.getEventType() == 10) {
                list.add("ME");
            } else {
                if ((entityList.getEventType() == 40 || entityList.getEventType() == 80) && this.list.size() - 1 == positionTourist) {
                    list.add("分支");
                }
                for (int i = 0; i < this.list.size(); i++) {
                    if (this.list.get(i) != null && this.list.get(i).getIsBranch() != null && this.list.get(i).getIsBranch() == 1 && this.list.size() - 1 != positionTourist) {
                        isShowOption = false;
                    }
                }
                if (entityList.getEventType() == 40 || entityList.getEventType() == 80) {
                    list.add("旁白");
                }
                if (entityList.getEventType() == 40 || entityList.getEventType() == 80) {
                    list.add("IMG");
                }
                list.add("ME");
                if (entityList.getEventType() == 40) {
                    list.add("NPC1");
                }
                list.add("NPC2");
                list.add("NPC3");
            }
            type.setData(list, addRole.getHeadUrl(), eventMyMain);
            type.setSelectedListener(new Adapter_Modelling_Add_EventType.OnItemFocusListener() {
                @Override
                public boolean onItemSelected(int positionType, Object obj) {
                    LogManager.i("添加数据" + positionTourist);
                    LogManager.i("添加数据多大" + positionType);
                    String s = (String) obj;
                    if (listener != null) {
                        // Unlike the title row, this passes the row's own entity as the bean.
                        // roleType is 0 here, while adjust, narration and NPC rows pass 2.
                        listener.onAddItemSelected(positionTourist, positionType, s, 0, person, 0,false);
                    }
                    mHolder.rl_child_others.setVisibility(View.GONE);
                    return false;
                }
            });
            mHolder.item_tv_others_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Type 0 marks a plain row's content tap. Adjust rows send 1, narration
                        // rows 2, and all three NPC rows 3.
                        listener.onItemSelected(positionTourist, person, 0, false);
                    }
                }
            });
            mHolder.rl_message_add_others.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mHolder.rl_child_others.getVisibility() == View.VISIBLE) {
                        mHolder.rl_child_others.setVisibility(View.GONE);
                    } else {
                        mHolder.rl_child_others.setVisibility(View.VISIBLE);
                        LogManager.i("点击的位置" + positionTourist);
                        // Opening the menu asks the listener to scroll to this row, but only when
                        // the row is not a branch; closing it sends nothing.
                        if (listener != null && person.getIsBranch() != 1) {
                            listener.onItemScrollToPosition(positionTourist);
                        }
                    }
                }
            });
        }
    }

    /**
     * 他人对话控件
     *
     * @param mHolder
     * @param positionTourist
     * @param person
     */
    private void touristOptionWithViewHolder(touristOptionContentHolder mHolder, final int positionTourist, final Entity_DialogEntityList person) {
        if (mHolder == null) {
            return;
        }
        if (person != null) {
            if (person.getIsBranch() == 1) {
                mHolder.rl_message_add_option_others.setVisibility(View.VISIBLE);
                mHolder.rl_message_add_option_others.getBackground().setAlpha(127);
                mHolder.ll_item_option_bg.setVisibility(View.VISIBLE);
                // A new list rather than a cleared one, so the closures made by the previous
                // branch bind keep their own list untouched.
                dialogListBeanList = new ArrayList<>();
                dialogListBeanList.clear();
                if (person.getDialogList() != null) {
                    dialogListBeanList.addAll(person.getDialogList());
                }
                adapterModellingAddEventOption = new Adapter_Modelling_AddDialogOption(mCtx);
                initRecyclerView(mHolder.rec_add_event_option_list, new CarouselLayoutManager(CarouselLayoutManager.VERTICAL, true), dialogListBeanList, positionTourist, mHolder);

            }
        }
    }


    /**
     * 我的对话控件
     *
     * @param mHolder
     * @param positionWith
     * @param person
     */
    private void adjustWithViewHolder(adjustContentHolder mHolder, final int positionWith, final Entity_DialogEntityList person) {
        if (mHolder == null) {
            return;
        }
        if (person != null) {
            mHolder.rl_child_my.setVisibility(View.GONE);
            mHolder.rl_message_add_my.getBackground().setAlpha(127);
            // With a head URL, Glide loads it and shows the default head icon while loading or on
            // error. Without one, clear cancels any load still pending from this view's previous
            // row before the default is set, so the old image cannot arrive afterwards.
            if (person.getDialogList() != null && StringUtil.isNotBlank(person.getDialogList().get(0).getRoleHeadUrl())) {
                Glide.with(mCtx).load(person.getDialogList().get(0).getRoleHeadUrl()).
                        placeholder(R.drawable.icon_default_headicon).
                        error(R.drawable.icon_default_headicon)
                        .into(mHolder.item_img_add_userCover);
            } else {
                Glide.with(mCtx).clear(mHolder.item_img_add_userCover);
                mHolder.item_img_add_userCover.setImageResource(R.drawable.icon_default_headicon);
            }
            // Content views are set only for non-branch rows, where isBranch is null or not 1. A
            // branch row leaves them as the holder last had them.
            if (person.getIsBranch() == null || person.getIsBranch() != 1) {
                mHolder.ll_item_option_adjust_bg.setVisibility(View.GONE);
                mHolder.ll_adjust_content_bg.setVisibility(View.VISIBLE);
                mHolder.rl_item_select_img.setVisibility(View.VISIBLE);
                if (person.getDialogList() != null && StringUtil.isNotBlank(person.getDialogList().get(0).getDialogContent())) {
                    mHolder.tv_right_content.setText(person.getDialogList().get(0).getDialogContent());
                } else {
                    mHolder.tv_right_content.setText("点击输入文字");
                }
            }

            if (person.getDialogList() != null && StringUtil.isNotBlank(person.getDialogList().get(0).getDialogContent())) {
                mHolder.item_img_add_content_select.setImageResource(R.drawable.modelling_add_event_content_select);
            } else {
                mHolder.item_img_add_content_select.setImageResource(R.drawable.modelling_add_event_content);
            }
            if (person.getDialogList() != null && StringUtil.isNotBlank(person.getDialogList().get(0).getVoiceUrl())) {
                mHolder.item_img_add_voice_select.setImageResource(R.drawable.modelling_add_event_voice_select);
            } else {
                mHolder.item_img_add_voice_select.setImageResource(R.drawable.modelling_add_event_voice);
            }
            if (person.getDialogList() != null && StringUtil.isNotBlank(person.getDialogList().get(0).getActionId())) {
                mHolder.item_img_add_action_select.setImageResource(R.drawable.modelling_add_event_action_select);
            } else {
                mHolder.item_img_add_action_select.setImageResource(R.drawable.modelling_add_event_action);
            }
            // The voice button shows only when the line has a voice URL. While the row's on-audio
            // flag is set it shows the animated audio GIF, otherwise the static icon. The flag is
            // set elsewhere, and a rebind is what switches the image.
            if (person.getDialogList() != null && StringUtil.isNotBlank(person.getDialogList().get(0).getVoiceUrl())) {
                mHolder.item_img_content_voice.setVisibility(View.VISIBLE);
                if (person.isOnAudio()) {
                    Glide.with(mCtx).asGif().load(R.drawable.audio).into(mHolder.item_img_content_voice);
                } else {
                    mHolder.item_img_content_voice.setImageResource(R.drawable.modelling_event_message_voice);
                }
            } else {
                mHolder.item_img_content_voice.setVisibility(View.GONE);
            }
            mHolder.item_event_adjust_message_delete.setVisibility(View.VISIBLE);
            mHolder.item_event_adjust_message_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDeleteMessage(positionWith, person, false);
                    }
                }
            });
            mHolder.item_img_content_voice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onPlayUrl(positionWith, person);
                    }
                }
            });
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
            Adapter_Modelling_Add_EventType type = new Adapter_Modelling_Add_EventType(mCtx);
            mHolder.item_rec_add_type_my.setAdapter(type);
            List<String> list = new ArrayList<>();
            list.clear();
            // Event type 10 gives just ME. Type 40 on a row that is not last gives 旁白, IMG, ME,
            // NPC1, NPC2, NPC3.
            if (entityList.getEventType() == 10) {
                list.add("ME");
            } else {
                if ((entityList.getEventType() == 40 || entityList.getEventType() == 80) && this.list.size() - 1 == positionWith) {
                    list.add("分支");
                }
                for (int i = 0; i < this.list.size(); i++) {
                    if (this.list.get(i) != null && this.list.get(i).getIsBranch() != null && this.list.get(i).getIsBranch() == 1 && this.list.size() - 1 != positionWith) {
                        isShowOption = false;
                    }
                }
                if (entityList.getEventType() == 40 || entityList.getEventType() == 80) {
                    list.add("旁白");
                }
                if (entityList.getEventType() == 40 || entityList.getEventType() == 80) {
                    list.add("IMG");
                }
                list.add("ME");
                if (entityList.getEventType() == 40) {
                    list.add("NPC1");
                }
                list.add("NPC2");
                list.add("NPC3");
            }
            type.setData(list, addRole.getHeadUrl(), eventMyMain);
            mHolder.tv_right_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Type 1 marks an adjust row's content tap.
                        listener.onItemSelected(positionWith, person, 1, false);
                    }
                }
            });
            type.setSelectedListener(new Adapter_Modelling_Add_EventType.OnItemFocusListener() {
                @Override
                public boolean onItemSelected(int positionType, Object obj) {
                    LogManager.i("添加数据" + positionWith);
                    LogManager.i("添加数据多大" + positionType);
                    String s = (String) obj;
                    if (listener != null) {
                        // roleType 2 is passed for this row, as for narration and NPC rows. The
                        // bean is the row's entity.
                        listener.onAddItemSelected(positionWith, positionType, s, 0, person, 2,false);
                    }
                    mHolder.rl_child_my.setVisibility(View.GONE);
                    return false;
                }
            });
        }
    }


    /**
     * 旁白控件
     *
     * @param mHolder
     * @param positionSpeakWith
     * @param person
     */
    private void speakWithViewHolder(speakContentHolder mHolder, final int positionSpeakWith, final Entity_DialogEntityList person) {
        if (mHolder == null) {
            return;
        }
        if (person != null) {
            mHolder.rl_child_speak.setVisibility(View.GONE);
            mHolder.rl_message_add_speak.getBackground().setAlpha(127);
            if (person.getIsBranch() == null || person.getIsBranch() != 1) {
                if (person.getDialogList().get(0) != null && StringUtil.isNotBlank(person.getDialogList().get(0).getDialogContent())) {
                    mHolder.item_tv_NarratorContent.setText(person.getDialogList().get(0).getDialogContent());
                } else {
                    mHolder.item_tv_NarratorContent.setText("点击输入旁白");
                }
                // The delete button is made visible only for non-branch rows; its click handler is
                // attached either way.
                mHolder.item_event_speak_message_delete.setVisibility(View.VISIBLE);
            }
            mHolder.item_event_speak_message_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDeleteMessage(positionSpeakWith, person, false);
                    }
                }
            });
            mHolder.rl_message_add_speak.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mHolder.rl_child_speak.getVisibility() == View.VISIBLE) {
                        mHolder.rl_child_speak.setVisibility(View.GONE);
                    } else {
                        mHolder.rl_child_speak.setVisibility(View.VISIBLE);
                        LogManager.i("点击的位置" + positionSpeakWith);
                        // As with plain rows, opening the menu requests a scroll to this row
                        // unless it is a branch; a null isBranch counts as not a branch.
                        if (listener != null && (person.getIsBranch() == null || person.getIsBranch() != 1)) {
                            listener.onItemScrollToPosition(positionSpeakWith);
                        }
                    }
                }
            });
            Adapter_Modelling_Add_EventType type = new Adapter_Modelling_Add_EventType(mCtx);
            mHolder.item_rec_add_type_speak.setAdapter(type);
            List<String> list = new ArrayList<>();
            list.clear();
            // For example, type 40 on the last row gives 分支, 旁白, IMG, ME, NPC1, NPC2, NPC3.
            if (entityList.getEventType() == 10) {
                list.add("ME");
            } else {
                if ((entityList.getEventType() == 40 || entityList.getEventType() == 80) && this.list.size() - 1 == positionSpeakWith) {
                    list.add("分支");
                }
                for (int i = 0; i < this.list.size(); i++) {
                    if (this.list.get(i) != null && this.list.get(i).getIsBranch() != null && this.list.get(i).getIsBranch() == 1 && this.list.size() - 1 != positionSpeakWith) {
                        isShowOption = false;
                    }
                }
                if (entityList.getEventType() == 40 || entityList.getEventType() == 80) {
                    list.add("旁白");
                }
                if (entityList.getEventType() == 40 || entityList.getEventType() == 80) {
                    list.add("IMG");
                }
                list.add("ME");
                if (entityList.getEventType() == 40) {
                    list.add("NPC1");
                }
                list.add("NPC2");
                list.add("NPC3");
            }
            type.setData(list, addRole.getHeadUrl(), eventMyMain);
            type.setSelectedListener(new Adapter_Modelling_Add_EventType.OnItemFocusListener() {
                @Override
                public boolean onItemSelected(int positionType, Object obj) {
                    LogManager.i("添加数据" + positionSpeakWith);
                    String s = (String) obj;
                    if (listener != null) {
                        listener.onAddItemSelected(positionSpeakWith, positionType, s, 0, person, 2,false);
                    }
                    mHolder.rl_child_speak.setVisibility(View.GONE);
                    return false;
                }
            });
            mHolder.item_tv_NarratorContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Type 2 marks a narration row's content tap.
                        listener.onItemSelected(positionSpeakWith, person, 2, false);
                    }
                }
            });
        }
    }


    /**
     * npc角色1
     *
     * @param mHolder
     * @param positionWith
     * @param person
     */
    private void npcWithViewHolder(npcContentHolder mHolder, final int positionWith, final Entity_DialogEntityList person) {
        if (mHolder == null) {
            return;
        }
        if (person != null) {
            mHolder.rl_child_npc.setVisibility(View.GONE);
            mHolder.rl_message_add_npc.getBackground().setAlpha(127);
            // Same Glide pattern as adjust rows: clearing before the default image stops a pending
            // load for the holder's previous row from replacing it.
            if (StringUtil.isNotBlank(person.getDialogList().get(0).getRoleHeadUrl())) {
                Glide.with(mCtx).load(person.getDialogList().get(0).getRoleHeadUrl()).
                        placeholder(R.drawable.icon_default_headicon).
                        error(R.drawable.icon_default_headicon).
                        into(mHolder.item_img_add_npc_Cover);
            } else {
                Glide.with(mCtx).clear(mHolder.item_img_add_npc_Cover);
                mHolder.item_img_add_npc_Cover.setImageResource(R.drawable.icon_default_headicon);
            }
            if (person.getIsBranch() == null || person.getIsBranch() != 1) {
                mHolder.ll_item_option_adjust_bg.setVisibility(View.GONE);
                mHolder.ll_adjust_content_bg.setVisibility(View.VISIBLE);
                mHolder.rl_item_select_img.setVisibility(View.VISIBLE);
                if (person.getDialogList() != null && StringUtil.isNotBlank(person.getDialogList().get(0).getDialogContent())) {
                    mHolder.tv_right_content.setText(person.getDialogList().get(0).getDialogContent());
                } else {
                    mHolder.tv_right_content.setText("点击输入文字");
                }
            }
            if (person.getDialogList() != null && StringUtil.isNotBlank(person.getDialogList().get(0).getDialogContent())) {
                mHolder.item_img_add_content_select.setImageResource(R.drawable.modelling_add_event_content_select);
            } else {
                mHolder.item_img_add_content_select.setImageResource(R.drawable.modelling_add_event_content);
            }
            if (person.getDialogList() != null && StringUtil.isNotBlank(person.getDialogList().get(0).getVoiceUrl())) {
                mHolder.item_img_add_voice_select.setImageResource(R.drawable.modelling_add_event_voice_select);
            } else {
                mHolder.item_img_add_voice_select.setImageResource(R.drawable.modelling_add_event_voice);
            }
            if (person.getDialogList() != null && StringUtil.isNotBlank(person.getDialogList().get(0).getActionId())) {
                mHolder.item_img_add_action_select.setImageResource(R.drawable.modelling_add_event_action_select);
            } else {
                mHolder.item_img_add_action_select.setImageResource(R.drawable.modelling_add_event_action);
            }

            if (person.getDialogList() != null && StringUtil.isNotBlank(person.getDialogList().get(0).getVoiceUrl())) {
                mHolder.item_img_content_voice.setVisibility(View.VISIBLE);
                if (person.isOnAudio()) {
                    Glide.with(mCtx).asGif().load(R.drawable.audio).into(mHolder.item_img_content_voice);
                } else {
                    mHolder.item_img_content_voice.setImageResource(R.drawable.modelling_event_message_voice);
                }
            } else {
                mHolder.item_img_content_voice.setVisibility(View.GONE);
            }

            mHolder.item_event_adjust_message_delete.setVisibility(View.VISIBLE);
            mHolder.item_event_adjust_message_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDeleteMessage(positionWith, person, false);
                    }
                }
            });
            mHolder.item_img_content_voice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onPlayUrl(positionWith, person);
                    }
                }
            });
            // Role types 3, 4 and 5 come from the first, second and third NPC binders; this one
            // sends 3.
            mHolder.tv_item_replace_npc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogManager.i("更换npc1");
                    if (listener != null) {
                        listener.onItemReplaceSelected(positionWith, person, 3);
                    }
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
            Adapter_Modelling_Add_EventType type = new Adapter_Modelling_Add_EventType(mCtx);
            mHolder.item_rec_add_type_my.setAdapter(type);
            List<String> list = new ArrayList<>();
            list.clear();
            // Type 80 on a row that is not last gives 旁白, IMG, ME, NPC2, NPC3, with no NPC1, which
            // only type 40 offers.
            if (entityList.getEventType() == 10) {
                list.add("ME");
            } else {
                if ((entityList.getEventType() == 40 || entityList.getEventType() == 80) && this.list.size() - 1 == positionWith) {
                    list.add("分支");
                }
                for (int i = 0; i < this.list.size(); i++) {
                    if (this.list.get(i) != null && this.list.get(i).getIsBranch() != null && this.list.get(i).getIsBranch() == 1 && this.list.size() - 1 != positionWith) {
                        isShowOption = false;
                    }
                }
                if (entityList.getEventType() == 40 || entityList.getEventType() == 80) {
                    list.add("旁白");
                }
                if (entityList.getEventType() == 40 || entityList.getEventType() == 80) {
                    list.add("IMG");
                }
                list.add("ME");
                if (entityList.getEventType() == 40) {
                    list.add("NPC1");
                }
                list.add("NPC2");
                list.add("NPC3");
            }
            type.setData(list, addRole.getHeadUrl(), eventMyMain);
            mHolder.tv_right_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // All three NPC binders report type 3 for content taps; only the replace
                        // role type tells them apart.
                        listener.onItemSelected(positionWith, person, 3, false);
                    }
                }
            });
            type.setSelectedListener(new Adapter_Modelling_Add_EventType.OnItemFocusListener() {
                @Override
                public boolean onItemSelected(int positionType, Object obj) {
                    LogManager.i("添加数据" + positionWith);
                    String s = (String) obj;
                    if (listener != null) {
                        // roleType 2, the same as adjust and narration rows, with this row's
                        // entity as the bean.
                        listener.onAddItemSelected(positionWith, positionType, s, 0, person, 2,false);
                    }
                    mHolder.rl_child_npc.setVisibility(View.GONE);
                    return false;
                }
            });
        }
    }


    /**
     * npc角色2
     *
     * @param mHolder
     * @param positionWith
     * @param person
     */
    private void npc2WithViewHolder(npc2ContentHolder mHolder, final int positionWith, final Entity_DialogEntityList person) {
        if (mHolder == null) {
            return;
        }
        if (person != null) {
            mHolder.rl_child_npc.setVisibility(View.GONE);
            mHolder.rl_message_add_npc.getBackground().setAlpha(127);
            // getDialogList must be non-null here, since size() is called on it.
            if (person.getDialogList().size() > 0) {
                if (StringUtil.isNotBlank(person.getDialogList().get(0).getRoleHeadUrl())) {
                    Glide.with(mCtx).load(person.getDialogList().get(0).getRoleHeadUrl()).placeholder(R.drawable.icon_default_headicon).
                            error(R.drawable.icon_default_headicon).
                            into(mHolder.item_img_add_npc_Cover);
                } else {
                    Glide.with(mCtx).clear(mHolder.item_img_add_npc_Cover);
                    mHolder.item_img_add_npc_Cover.setImageResource(R.drawable.icon_default_headicon);
                }
                if (person.getIsBranch() == null || person.getIsBranch() != 1) {
                    mHolder.ll_item_option_adjust_bg.setVisibility(View.GONE);
                    mHolder.ll_adjust_content_bg.setVisibility(View.VISIBLE);
                    mHolder.rl_item_select_img.setVisibility(View.VISIBLE);
                    if (person.getDialogList() != null && StringUtil.isNotBlank(person.getDialogList().get(0).getDialogContent())) {
                        mHolder.tv_right_content.setText(person.getDialogList().get(0).getDialogContent());
                    } else {
                        mHolder.tv_right_content.setText("点击输入文字");
                    }
                }
                if (person.getDialogList() != null && StringUtil.isNotBlank(person.getDialogList().get(0).getDialogContent())) {
                    mHolder.item_img_add_content_select.setImageResource(R.drawable.modelling_add_event_content_select);
                } else {
                    mHolder.item_img_add_content_select.setImageResource(R.drawable.modelling_add_event_content);
                }
                if (person.getDialogList() != null && StringUtil.isNotBlank(person.getDialogList().get(0).getVoiceUrl())) {
                    mHolder.item_img_add_voice_select.setImageResource(R.drawable.modelling_add_event_voice_select);
                } else {
                    mHolder.item_img_add_voice_select.setImageResource(R.drawable.modelling_add_event_voice);
                }
                if (person.getDialogList() != null && StringUtil.isNotBlank(person.getDialogList().get(0).getActionId())) {
                    mHolder.item_img_add_action_select.setImageResource(R.drawable.modelling_add_event_action_select);
                } else {
                    mHolder.item_img_add_action_select.setImageResource(R.drawable.modelling_add_event_action);
                }
                if (person.getDialogList() != null && StringUtil.isNotBlank(person.getDialogList().get(0).getVoiceUrl())) {
                    mHolder.item_img_content_voice.setVisibility(View.VISIBLE);
                    if (person.isOnAudio()) {
                        Glide.with(mCtx).asGif().load(R.drawable.audio).into(mHolder.item_img_content_voice);
                    } else {
                        mHolder.item_img_content_voice.setImageResource(R.drawable.modelling_event_message_voice);
                    }
                } else {
                    mHolder.item_img_content_voice.setVisibility(View.GONE);
                }
            }
            mHolder.item_event_adjust_message_delete.setVisibility(View.VISIBLE);
            mHolder.item_event_adjust_message_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDeleteMessage(positionWith, person, false);
                    }
                }
            });
            mHolder.item_img_content_voice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onPlayUrl(positionWith, person);
                    }
                }
            });
            mHolder.tv_item_replace_npc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogManager.i("更换npc1");
                    if (listener != null) {
                        // Role type 4 marks the second NPC binder.
                        listener.onItemReplaceSelected(positionWith, person, 4);
                    }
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
            Adapter_Modelling_Add_EventType type = new Adapter_Modelling_Add_EventType(mCtx);
            mHolder.item_rec_add_type_my.setAdapter(type);
            List<String> list = new ArrayList<>();
            list.clear();
            // Type 40 adds NPC1. For example, the last row of a type 40 event gives 分支, 旁白, IMG,
            // ME, NPC1, NPC2, NPC3.
            if (entityList.getEventType() == 10) {
                list.add("ME");
            } else {
                if ((entityList.getEventType() == 40 || entityList.getEventType() == 80) && this.list.size() - 1 == positionWith) {
                    list.add("分支");
                }
                for (int i = 0; i < this.list.size(); i++) {
                    if (this.list.get(i) != null && this.list.get(i).getIsBranch() != null && this.list.get(i).getIsBranch() == 1 && this.list.size() - 1 != positionWith) {
                        isShowOption = false;
                    }
                }
                if (entityList.getEventType() == 40 || entityList.getEventType() == 80) {
                    list.add("旁白");
                }
                if (entityList.getEventType() == 40 || entityList.getEventType() == 80) {
                    list.add("IMG");
                }
                list.add("ME");
                if (entityList.getEventType() == 40) {
                    list.add("NPC1");
                }
                list.add("NPC2");
                list.add("NPC3");
            }
            type.setData(list, addRole.getHeadUrl(), eventMyMain);
            mHolder.tv_right_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(positionWith, person, 3, false);
                    }
                }
            });
            type.setSelectedListener(new Adapter_Modelling_Add_EventType.OnItemFocusListener() {
                @Override
                public boolean onItemSelected(int positionType, Object obj) {
                    LogManager.i("添加数据" + positionWith);
                    String s = (String) obj;
                    if (listener != null) {
                        listener.onAddItemSelected(positionWith, positionType, s, 0, person, 2,false);
                    }
                    mHolder.rl_child_npc.setVisibility(View.GONE);
                    return false;
                }
            });
        }
    }

    /**
     * npc角色3
     *
     * @param mHolder
     * @param positionWith
     * @param person
     */
    private void npc3WithViewHolder(npc3ContentHolder mHolder, final int positionWith, final Entity_DialogEntityList person) {
        if (mHolder == null) {
            return;
        }
        if (person != null) {
            mHolder.rl_child_npc.setVisibility(View.GONE);
            mHolder.rl_message_add_npc.getBackground().setAlpha(127);
            if (StringUtil.isNotBlank(person.getDialogList().get(0).getRoleHeadUrl())) {
                Glide.with(mCtx).load(person.getDialogList().get(0).getRoleHeadUrl()).
                        placeholder(R.drawable.icon_default_headicon).
                        error(R.drawable.icon_default_headicon).
                        into(mHolder.item_img_add_npc_Cover);
            } else {
                Glide.with(mCtx).clear(mHolder.item_img_add_npc_Cover);
                mHolder.item_img_add_npc_Cover.setImageResource(R.drawable.icon_default_headicon);
            }
            if (person.getIsBranch() == null || person.getIsBranch() != 1) {
                mHolder.ll_item_option_adjust_bg.setVisibility(View.GONE);
                mHolder.ll_adjust_content_bg.setVisibility(View.VISIBLE);
                mHolder.rl_item_select_img.setVisibility(View.VISIBLE);
                if (person.getDialogList() != null && StringUtil.isNotBlank(person.getDialogList().get(0).getDialogContent())) {
                    mHolder.tv_right_content.setText(person.getDialogList().get(0).getDialogContent());
                } else {
                    mHolder.tv_right_content.setText("点击输入文字");
                }
            }
            if (person.getDialogList() != null && StringUtil.isNotBlank(person.getDialogList().get(0).getDialogContent())) {
                mHolder.item_img_add_content_select.setImageResource(R.drawable.modelling_add_event_content_select);
            } else {
                mHolder.item_img_add_content_select.setImageResource(R.drawable.modelling_add_event_content);
            }
            if (person.getDialogList() != null && StringUtil.isNotBlank(person.getDialogList().get(0).getVoiceUrl())) {
                mHolder.item_img_add_voice_select.setImageResource(R.drawable.modelling_add_event_voice_select);
            } else {
                mHolder.item_img_add_voice_select.setImageResource(R.drawable.modelling_add_event_voice);
            }
            if (person.getDialogList() != null && StringUtil.isNotBlank(person.getDialogList().get(0).getActionId())) {
                mHolder.item_img_add_action_select.setImageResource(R.drawable.modelling_add_event_action_select);
            } else {
                mHolder.item_img_add_action_select.setImageResource(R.drawable.modelling_add_event_action);
            }

            if (person.getDialogList() != null && StringUtil.isNotBlank(person.getDialogList().get(0).getVoiceUrl())) {
                mHolder.item_img_content_voice.setVisibility(View.VISIBLE);
                if (person.isOnAudio()) {
                    Glide.with(mCtx).asGif().load(R.drawable.audio).into(mHolder.item_img_content_voice);
                } else {
                    mHolder.item_img_content_voice.setImageResource(R.drawable.modelling_event_message_voice);
                }
            } else {
                mHolder.item_img_content_voice.setVisibility(View.GONE);
            }

            mHolder.item_event_adjust_message_delete.setVisibility(View.VISIBLE);
            mHolder.item_event_adjust_message_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDeleteMessage(positionWith, person, false);
                    }
                }
            });
            mHolder.item_img_content_voice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onPlayUrl(positionWith, person);
                    }
                }
            });
            mHolder.tv_item_replace_npc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogManager.i("更换npc1");
                    if (listener != null) {
                        // Role type 5 marks the third NPC binder.
                        listener.onItemReplaceSelected(positionWith, person, 5);
                    }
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
            Adapter_Modelling_Add_EventType type = new Adapter_Modelling_Add_EventType(mCtx);
            mHolder.item_rec_add_type_my.setAdapter(type);
            List<String> list = new ArrayList<>();
            list.clear();
            // For example, type 80 on the last row gives 分支, 旁白, IMG, ME, NPC2, NPC3.
            if (entityList.getEventType() == 10) {
                list.add("ME");
            } else {
                if ((entityList.getEventType() == 40 || entityList.getEventType() == 80) && this.list.size() - 1 == positionWith) {
                    list.add("分支");
                }
                for (int i = 0; i < this.list.size(); i++) {
                    if (this.list.get(i) != null && this.list.get(i).getIsBranch() != null && this.list.get(i).getIsBranch() == 1 && this.list.size() - 1 != positionWith) {
                        isShowOption = false;
                    }
                }
                if (entityList.getEventType() == 40 || entityList.getEventType() == 80) {
                    list.add("旁白");
                }
                if (entityList.getEventType() == 40 || entityList.getEventType() == 80) {
                    list.add("IMG");
                }
                list.add("ME");
                if (entityList.getEventType() == 40) {
                    list.add("NPC1");
                }
                list.add("NPC2");
                list.add("NPC3");
            }
            type.setData(list, addRole.getHeadUrl(), eventMyMain);
            mHolder.tv_right_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(positionWith, person, 3, false);
                    }
                }
            });
            type.setSelectedListener(new Adapter_Modelling_Add_EventType.OnItemFocusListener() {
                @Override
                public boolean onItemSelected(int positionType, Object obj) {
                    LogManager.i("添加数据" + positionWith);
                    String s = (String) obj;
                    if (listener != null) {
                        listener.onAddItemSelected(positionWith, positionType, s, 0, person, 2,false);
                    }
                    mHolder.rl_child_npc.setVisibility(View.GONE);
                    return false;
                }
            });
        }
    }

    //普通的Item类
    private class touristContentHolder extends RecyclerView.ViewHolder {

        private final RelativeLayout rl_item_others_Content;
        private final AppCompatTextView item_tv_others_content;

        private final RelativeLayout rl_message_add_others;
        private final AppCompatTextView item_tv_add_dialogue_others;
        private final RecyclerView item_rec_add_type_others;
        private final RelativeLayout rl_child_others;
        private final AppCompatImageView item_event_tourist_message_delete;
        private final AppCompatImageView item_img_add_content_select;
        private final AppCompatImageView item_img_add_action_select;

        private final AppCompatImageView item_img_add_rl_add_event_othersImg;

        private final RelativeLayout rl_item_content;
        private final RelativeLayout rl_item_dialog_list;
        private final RecyclerView rec_item_dialog;
        private final AppCompatTextView item_tv_add_dialogue_option_others;
        private final RelativeLayout rl_child_option_others;
        private final RecyclerView item_rec_add_type_option_others;

        /**
         * Looks every view up once when the holder is created, so each bind reuses the references
         * instead of searching the view tree again.
         */
        public touristContentHolder(View itemView) {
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
            item_img_add_content_select = itemView.findViewById(R.id.item_img_add_content_select);
            item_img_add_action_select = itemView.findViewById(R.id.item_img_add_action_select);


            item_rec_add_type_option_others = itemView.findViewById(R.id.item_rec_add_type_option_others);
            rl_child_option_others = itemView.findViewById(R.id.rl_child_option_others);
            item_tv_add_dialogue_option_others = itemView.findViewById(R.id.item_tv_add_dialogue_option_others);
            rl_item_dialog_list = itemView.findViewById(R.id.rl_item_dialog_list);
            rec_item_dialog = itemView.findViewById(R.id.rec_item_dialog);
        }
    }


    //分支的Item类
    private class touristOptionContentHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView item_img_add_rl_add_event_othersImg;
        private final ParentRecyclerView rec_add_event_option_list;
        private final AppCompatTextView item_tv_add_dialogue_option_others;
        private final RecyclerView item_rec_add_type_option_others;
        private final RelativeLayout rl_child_others;
        private final AppCompatTextView item_tv_add_dialogue_others;
        private final RecyclerView item_rec_add_type_others;
        private final LinearLayout ll_item_option_bg;
        private final RelativeLayout rl_child_option_others;
        private final RelativeLayout rl_message_add_option_others;
        private final AppCompatTextView tv_item_optionName;
        private final RelativeLayout rl_item_dialog_list;
        private final RecyclerView rec_item_dialog;
        /**
         * One listener per holder, so initRecyclerView can remove and re-add it on every bind
         * without stacking copies on the same RecyclerView.
         */
        private final CenterScrollListener centerScrollListener = new CenterScrollListener();

        /**
         * Looks up the carousel, the add bar with its menu and caption, and the inline dialogue
         * list that optionList fills.
         */
        public touristOptionContentHolder(View itemView) {
            super(itemView);
            item_img_add_rl_add_event_othersImg = itemView.findViewById(R.id.item_img_add_rl_add_event_othersImg);
            rec_add_event_option_list = itemView.findViewById(R.id.rec_add_event_option_list);

            rl_child_others = itemView.findViewById(R.id.rl_child_others);
            item_tv_add_dialogue_others = itemView.findViewById(R.id.item_tv_add_dialogue_others);
            item_rec_add_type_others = itemView.findViewById(R.id.item_rec_add_type_others);
            rl_message_add_option_others = itemView.findViewById(R.id.rl_message_add_option_others);

            item_tv_add_dialogue_option_others = itemView.findViewById(R.id.item_tv_add_dialogue_option_others);
            item_rec_add_type_option_others = itemView.findViewById(R.id.item_rec_add_type_option_others);
            rl_child_option_others = itemView.findViewById(R.id.rl_child_option_others);
            ll_item_option_bg = itemView.findViewById(R.id.ll_item_option_bg);
            tv_item_optionName = itemView.findViewById(R.id.tv_item_optionName);
            rl_item_dialog_list = itemView.findViewById(R.id.rl_item_dialog_list);
            rec_item_dialog = itemView.findViewById(R.id.rec_item_dialog);
        }
    }


    //调整的Item类
    private class adjustContentHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout rl_message_add_my;
        private final AppCompatTextView item_tv_add_dialogue_my;
        private final RecyclerView item_rec_add_type_my;
        private final AppCompatTextView tv_right_content;
        private final AppCompatImageView item_img_add_userCover;
        private final RelativeLayout rl_child_my;
        private final AppCompatImageView item_event_adjust_message_delete;
        private final AppCompatImageView item_img_content_voice;
        private final AppCompatImageView item_img_add_content_select;
        private final AppCompatImageView item_img_add_voice_select;
        private final AppCompatImageView item_img_add_action_select;
        private final LinearLayout ll_item_option_adjust_bg;
        private final LinearLayout ll_adjust_content_bg;
        private final RecyclerView rec_add_event_adjust_list;
        private final LinearLayout rl_item_select_img;

        /**
         * Caches the views of the adjust layout, including the avatar, voice button and the three
         * state icons.
         */
        public adjustContentHolder(View itemView) {
            super(itemView);
            item_img_add_userCover = itemView.findViewById(R.id.item_img_add_userCover);
            tv_right_content = itemView.findViewById(R.id.tv_right_content);
            rl_message_add_my = itemView.findViewById(R.id.rl_message_add_my);
            item_tv_add_dialogue_my = itemView.findViewById(R.id.item_tv_add_dialogue_my);
            item_rec_add_type_my = itemView.findViewById(R.id.item_rec_add_type_my);
            rl_child_my = itemView.findViewById(R.id.rl_child_my);
            item_event_adjust_message_delete = itemView.findViewById(R.id.item_event_adjust_message_delete);
            item_img_content_voice = itemView.findViewById(R.id.item_img_content_voice);
            item_img_add_content_select = itemView.findViewById(R.id.item_img_add_content_select);
            item_img_add_voice_select = itemView.findViewById(R.id.item_img_add_voice_select);
            item_img_add_action_select = itemView.findViewById(R.id.item_img_add_action_select);
            ll_item_option_adjust_bg = itemView.findViewById(R.id.ll_item_option_adjust_bg);
            ll_adjust_content_bg = itemView.findViewById(R.id.ll_adjust_content_bg);
            rec_add_event_adjust_list = itemView.findViewById(R.id.rec_add_event_adjust_list);
            rl_item_select_img = itemView.findViewById(R.id.rl_item_select_img);


        }
    }


    //旁白的Item类
    private class speakContentHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView item_tv_NarratorContent;
        private final AppCompatTextView item_tv_add_dialogue_speak;
        private final RecyclerView item_rec_add_type_speak;
        private final RelativeLayout rl_child_speak;
        private final RelativeLayout rl_message_add_speak;
        private final AppCompatImageView item_event_speak_message_delete;

        /**
         * Caches the narration layout's text, delete button and add menu views.
         */
        public speakContentHolder(View itemView) {
            super(itemView);
            item_tv_NarratorContent = itemView.findViewById(R.id.item_tv_NarratorContent);
            item_tv_add_dialogue_speak = itemView.findViewById(R.id.item_tv_add_dialogue_speak);
            item_rec_add_type_speak = itemView.findViewById(R.id.item_rec_add_type_speak);
            rl_child_speak = itemView.findViewById(R.id.rl_child_speak);
            rl_message_add_speak = itemView.findViewById(R.id.rl_message_add_speak);
            item_event_speak_message_delete = itemView.findViewById(R.id.item_event_speak_message_delete);

        }
    }

    //普通的Item类
    private class titleEventContentHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView item_tv_event_Name;
        private final AppCompatTextView item_tv_add_dialogue_others;
        private final RecyclerView item_rec_add_type_others;
        private final RelativeLayout rl_child_others;
        private final RelativeLayout rl_message_add_others;
        private final LinearLayout item_ll_title_bg;
        private final AppCompatTextView item_tv_addEvent_sceneName;


        /**
         * Caches the title layout's background, place name and add menu views.
         */
        public titleEventContentHolder(View itemView) {
            super(itemView);
            item_ll_title_bg = itemView.findViewById(R.id.item_ll_title_bg);
            item_tv_event_Name = itemView.findViewById(R.id.item_tv_event_Name);

            rl_child_others = itemView.findViewById(R.id.rl_child_others);
            item_tv_add_dialogue_others = itemView.findViewById(R.id.item_tv_add_dialogue_others);
            item_rec_add_type_others = itemView.findViewById(R.id.item_rec_add_type_others);
            rl_message_add_others = itemView.findViewById(R.id.rl_message_add_others);
            item_tv_addEvent_sceneName = itemView.findViewById(R.id.item_tv_addEvent_sceneName);

        }
    }

    //普通的Item类
    private class npcContentHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView item_tv_add_dialogue_my;
        private final RecyclerView item_rec_add_type_my;
        private final AppCompatTextView tv_right_content;
        private final RelativeLayout rl_message_add_npc;
        private final RelativeLayout rl_child_npc;
        private final AppCompatImageView item_img_add_npc_Cover;
        private final AppCompatImageView item_event_adjust_message_delete;
        private final AppCompatImageView item_img_content_voice;
        private final AppCompatImageView item_img_add_content_select;
        private final AppCompatImageView item_img_add_voice_select;
        private final AppCompatImageView item_img_add_action_select;
        private final LinearLayout ll_item_option_adjust_bg;
        private final LinearLayout ll_adjust_content_bg;
        private final RecyclerView rec_add_event_adjust_list;
        private final LinearLayout rl_item_select_img;
        private final AppCompatTextView tv_item_replace_npc;

        /**
         * The three NPC holders have identical fields because they inflate the same layout. Their
         * separate classes are what let onBindViewHolder's instanceof checks send each to its own
         * binder.
         */
        public npcContentHolder(View itemView) {
            super(itemView);
            item_img_add_npc_Cover = itemView.findViewById(R.id.item_img_add_npc_Cover);
            tv_right_content = itemView.findViewById(R.id.tv_right_content);
            rl_message_add_npc = itemView.findViewById(R.id.rl_message_add_npc);
            item_tv_add_dialogue_my = itemView.findViewById(R.id.item_tv_add_dialogue_my);
            item_rec_add_type_my = itemView.findViewById(R.id.item_rec_add_type_my);
            rl_child_npc = itemView.findViewById(R.id.rl_child_npc);
            item_event_adjust_message_delete = itemView.findViewById(R.id.item_event_adjust_message_delete);
            item_img_content_voice = itemView.findViewById(R.id.item_img_content_voice);
            item_img_add_content_select = itemView.findViewById(R.id.item_img_add_content_select);
            item_img_add_voice_select = itemView.findViewById(R.id.item_img_add_voice_select);
            item_img_add_action_select = itemView.findViewById(R.id.item_img_add_action_select);
            ll_item_option_adjust_bg = itemView.findViewById(R.id.ll_item_option_adjust_bg);
            ll_adjust_content_bg = itemView.findViewById(R.id.ll_adjust_content_bg);
            rec_add_event_adjust_list = itemView.findViewById(R.id.rec_add_event_adjust_list);
            rl_item_select_img = itemView.findViewById(R.id.rl_item_select_img);
            tv_item_replace_npc = itemView.findViewById(R.id.tv_item_replace_npc);


        }
    }

    //普通的Item类
    private class npc2ContentHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView item_tv_add_dialogue_my;
        private final RecyclerView item_rec_add_type_my;
        private final AppCompatTextView tv_right_content;
        private final RelativeLayout rl_message_add_npc;
        private final RelativeLayout rl_child_npc;
        private final AppCompatImageView item_img_add_npc_Cover;
        private final AppCompatImageView item_event_adjust_message_delete;
        private final AppCompatImageView item_img_content_voice;
        private final AppCompatImageView item_img_add_content_select;
        private final AppCompatImageView item_img_add_voice_select;
        private final AppCompatImageView item_img_add_action_select;
        private final LinearLayout ll_item_option_adjust_bg;
        private final LinearLayout ll_adjust_content_bg;
        private final RecyclerView rec_add_event_adjust_list;
        private final LinearLayout rl_item_select_img;
        private final AppCompatTextView tv_item_replace_npc;

        /**
         * Same lookups as the first NPC holder, on the shared NPC layout.
         */
        public npc2ContentHolder(View itemView) {
            super(itemView);
            item_img_add_npc_Cover = itemView.findViewById(R.id.item_img_add_npc_Cover);
            tv_right_content = itemView.findViewById(R.id.tv_right_content);
            rl_message_add_npc = itemView.findViewById(R.id.rl_message_add_npc);
            item_tv_add_dialogue_my = itemView.findViewById(R.id.item_tv_add_dialogue_my);
            item_rec_add_type_my = itemView.findViewById(R.id.item_rec_add_type_my);
            rl_child_npc = itemView.findViewById(R.id.rl_child_npc);
            item_event_adjust_message_delete = itemView.findViewById(R.id.item_event_adjust_message_delete);
            item_img_content_voice = itemView.findViewById(R.id.item_img_content_voice);
            item_img_add_content_select = itemView.findViewById(R.id.item_img_add_content_select);
            item_img_add_voice_select = itemView.findViewById(R.id.item_img_add_voice_select);
            item_img_add_action_select = itemView.findViewById(R.id.item_img_add_action_select);
            ll_item_option_adjust_bg = itemView.findViewById(R.id.ll_item_option_adjust_bg);
            ll_adjust_content_bg = itemView.findViewById(R.id.ll_adjust_content_bg);
            rec_add_event_adjust_list = itemView.findViewById(R.id.rec_add_event_adjust_list);
            rl_item_select_img = itemView.findViewById(R.id.rl_item_select_img);
            tv_item_replace_npc = itemView.findViewById(R.id.tv_item_replace_npc);


        }
    }

    //普通的Item类
    private class npc3ContentHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView item_tv_add_dialogue_my;
        private final RecyclerView item_rec_add_type_my;
        private final AppCompatTextView tv_right_content;
        private final RelativeLayout rl_message_add_npc;
        private final RelativeLayout rl_child_npc;
        private final AppCompatImageView item_img_add_npc_Cover;
        private final AppCompatImageView item_event_adjust_message_delete;
        private final AppCompatImageView item_img_content_voice;
        private final AppCompatImageView item_img_add_content_select;
        private final AppCompatImageView item_img_add_voice_select;
        private final AppCompatImageView item_img_add_action_select;
        private final LinearLayout ll_item_option_adjust_bg;
        private final LinearLayout ll_adjust_content_bg;
        private final RecyclerView rec_add_event_adjust_list;
        private final LinearLayout rl_item_select_img;
        private final AppCompatTextView tv_item_replace_npc;

        /**
         * Same lookups as the first NPC holder, on the shared NPC layout.
         */
        public npc3ContentHolder(View itemView) {
            super(itemView);
            item_img_add_npc_Cover = itemView.findViewById(R.id.item_img_add_npc_Cover);
            tv_right_content = itemView.findViewById(R.id.tv_right_content);
            rl_message_add_npc = itemView.findViewById(R.id.rl_message_add_npc);
            item_tv_add_dialogue_my = itemView.findViewById(R.id.item_tv_add_dialogue_my);
            item_rec_add_type_my = itemView.findViewById(R.id.item_rec_add_type_my);
            rl_child_npc = itemView.findViewById(R.id.rl_child_npc);
            item_event_adjust_message_delete = itemView.findViewById(R.id.item_event_adjust_message_delete);
            item_img_content_voice = itemView.findViewById(R.id.item_img_content_voice);
            item_img_add_content_select = itemView.findViewById(R.id.item_img_add_content_select);
            item_img_add_voice_select = itemView.findViewById(R.id.item_img_add_voice_select);
            item_img_add_action_select = itemView.findViewById(R.id.item_img_add_action_select);
            ll_item_option_adjust_bg = itemView.findViewById(R.id.ll_item_option_adjust_bg);
            ll_adjust_content_bg = itemView.findViewById(R.id.ll_adjust_content_bg);
            rec_add_event_adjust_list = itemView.findViewById(R.id.rec_add_event_adjust_list);
            rl_item_select_img = itemView.findViewById(R.id.rl_item_select_img);
            tv_item_replace_npc = itemView.findViewById(R.id.tv_item_replace_npc);


        }
    }


    /**
     * Set only by inner branch playback in optionList and replaced on each tap; released by the
     * owning screen's onDestroy through releasePlayer.
     */
    private MediaPlayer mPlayer = null;

    /**
     * Releases the branch playback player, if there is one, and nulls the field, so a second call
     * does nothing and the next playback creates a fresh player.
     */
    public void releasePlayer() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    /**
     * Single receiver of every event. Each call site checks it for null, so with no listener, taps
     * still update local view state such as menus, focus flags and playback, but report nothing.
     */
    private OnItemFocusListener listener;

    /**
     * Callbacks to the owning screen. isEvent is true for events from inside a branch, that is
     * optionList or the option carousel, and false for events from top-level rows.
     */
    public interface OnItemFocusListener {
        /**
         * type tells which row kind was tapped: 0 plain, 1 adjust, 2 narration and 3 any NPC.
         * Branch relays pass the inner adapter's type and the outer row index.
         */
        boolean onItemSelected(int position, Object obj, int type, boolean isEvent);

        /**
         * adapterPosition is the row, position the menu's positionType and name the picked label.
         * typeEvent is always 0 from this adapter, and roleType is 0 for title and plain rows and
         * 2 for the others.
         */
        boolean onAddItemSelected(int adapterPosition, int position, String name, int typeEvent, Object bean, int roleType,boolean isEvent);

        /**
         * Sent by adjust and NPC voice buttons with the row's entity; playback for these rows is
         * left to the receiver.
         */
        boolean onPlayUrl(int position, Object obj);

        boolean onOptionPlayUrl(int position, Object obj);

        /**
         * For top-level deletes, obj is the row's Entity_DialogEntityList. Inside a branch it is
         * whatever the inner adapter supplied, and position is then the inner index.
         */
        boolean onDeleteMessage(int position, Object obj, boolean isEvent);

        /**
         * Requested when plain or narration rows open their add menu, with the row index.
         */
        boolean onItemScrollToPosition(int position);

        boolean onItemScrollToOptionPosition(int position);

        /**
         * roleType is 3, 4 or 5 from the NPC binders, or the inner adapter's value when relayed
         * from a branch.
         */
        boolean onItemReplaceSelected(int position, Object obj, int roleType);

        //分支操作
        boolean onAddOptionItemSelected(int position, int adapterPosition, String name, int positionOption, Object obj, int typeEvent,boolean isEvent);


        /**
         * Sent when an option is tapped in event types other than 20 and 30, after the focus flags
         * change. dialogList is the branch's whole option list, already written back to its row.
         */
        boolean onItemHearts(int position, Object obj, boolean isOnFocus, List<DialogListBean> dialogList);

        /**
         * Sent on every valid centre change with the branch row index, the centred index, the
         * option (null when the index is past the list), and the fixed values true and 1.
         * notifyOptionItemEdit also sends it for the centred option.
         */
        boolean onSelectOption(int positionList, int adapterPosition, Object obj, boolean isOption, int position);

        /**
         * Outer branch row first, then the inner line index.
         */
        boolean onItemEndOptionSelected(int position, int positionItem, Object obj, int type, boolean isEvent);

        boolean onAddOptionDialogItemSelected(int positionadjust, int positionNpcType, String positionType, int positionOption, Object object, Object obj1, int type, boolean isEvent);

        /**
         * position is the option index, positionList the branch row. Sent only for a non-null
         * bean.
         */
        boolean onDeleteOptionMessage(int position, int positionList, Object obj);

        /**
         * Sent for the option adapter's edit request, with the same argument order as
         * onDeleteOptionMessage.
         */
        boolean onDeleteModifyOption(int position, int positionList, Object obj);

        /**
         * From this adapter, typeModifies is 1, isEvent true and type 3. obj is the branch's last
         * option, or null when it has none.
         */
        boolean onSelectAddEditOption(int positionList, int position, int typeModifies, Object obj, boolean isEvent, int type);

        /**
         * Option index first, branch row second.
         */
        boolean onSelectClearOption(int position, int positionList);
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    public void addOption() {

    }

    /**
     * 初始化选项
     *
     * @param recyclerView
     * @param layoutManager
     * @param dialogEntityListBeans
     * @param mHolder
     */
    private void initRecyclerView(final RecyclerView recyclerView, final CarouselLayoutManager layoutManager, List<DialogListBean> dialogEntityListBeans, int positionList, touristOptionContentHolder mHolder) {
        try {
            layoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());

            layoutManager.setMaxVisibleItems(2);

            recyclerView.setLayoutManager(layoutManager);

            // Tells RecyclerView that adapter changes do not alter its own size, so item updates
            // need not trigger a layout of the parent.
            recyclerView.setHasFixedSize(true);

            // Attaches the field's current option adapter; touristOptionWithViewHolder assigns a
            // new one just before calling here.
            recyclerView.setAdapter(adapterModellingAddEventOption);
            // Options whose isExup is 1 start focused before the adapter first sees them. Other
            // options keep whatever onFocus value they already had.
            for (int i = 0; i < dialogEntityListBeans.size(); i++) {
                if (dialogEntityListBeans.get(i).getIsExup() == 1) {
                    dialogEntityListBeans.get(i).setOnFocus(true);
                }
            }
            // The callbacks below work on this same list object that is passed in here, together
            // with the current isClick and entityList.
            adapterModellingAddEventOption.setData(dialogEntityListBeans, isClick, entityList);
            // enable center post scrolling
            recyclerView.removeOnScrollListener(mHolder.centerScrollListener);
            recyclerView.addOnScrollListener(mHolder.centerScrollListener);

        } catch (IndexOutOfBoundsException e) {
            //捕获数组越界异常
        }
        // A tap on the centred option only logs its layout position; focus changes come from the
        // option adapter's onItemSelected callback.
        DefaultChildSelectionListener.initCenterItemListener(new DefaultChildSelectionListener.OnCenterItemClickListener() {
            @Override
            public void onCenterItemClicked(final RecyclerView recyclerView, final CarouselLayoutManager carouselLayoutManager, final View v) {
                final int position = recyclerView.getChildLayoutPosition(v);
                LogManager.i("点击分支position= " + position);
            }
        }, recyclerView, layoutManager);
        // The branch menu never offers 分支, so no branch can be added inside a branch from here.
        // Otherwise it follows the event-type rule: type 40 gives 旁白, IMG, ME, NPC1, NPC2, NPC3,
        // and type 10 gives ME.
        Adapter_Modelling_Add_EventType type = new Adapter_Modelling_Add_EventType(mCtx);
        mHolder.item_rec_add_type_option_others.setAdapter(type);
        List<String> list = new ArrayList<>();
        list.clear();
        if (entityList.getEventType() == 10) {
            list.add("ME");
        } else {
            if ((entityList.getEventType() == 40 || entityList.getEventType() == 80)) {
                list.add("旁白");
                list.add("IMG");
            }
            list.add("ME");
            if (entityList.getEventType() == 40) {
                list.add("NPC1");
            }
            list.add("NPC2");
            list.add("NPC3");
        }
        type.setData(list, addRole.getHeadUrl(), eventMyMain);


        // INVISIBLE rather than GONE keeps the bar's space in the layout while the branch has no
        // options.
        if (dialogEntityListBeans.size() > 0) {
            mHolder.rl_message_add_option_others.setVisibility(View.VISIBLE);
        } else {
            mHolder.rl_message_add_option_others.setVisibility(View.INVISIBLE);
        }
        // Flips the branch menu between VISIBLE and GONE; picking an entry also closes it.
        mHolder.rl_message_add_option_others.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHolder.rl_child_option_others.getVisibility() == View.VISIBLE) {
                    mHolder.rl_child_option_others.setVisibility(View.GONE);
                } else {
                    mHolder.rl_child_option_others.setVisibility(View.VISIBLE);
                    LogManager.i("点击的位置" + positionList);
                }
            }
        });
        // A one-element array lets the anonymous centre listener update a value that the menu
        // callback below reads. Each call makes its own, so every branch row keeps its own centre,
        // unlike the shared adapterOptionPosition. It starts at 0.
        final int[] rowCenterPosition = new int[1];
        if (null != layoutManager) {
            // The layout manager is new for each bind, so one centre listener is attached per
            // manager.
            layoutManager.addOnItemSelectionListener(new CarouselLayoutManager.OnCenterItemSelectionListener() {
                @Override
                public void onCenterItemChanged(final int adapterPosition) {
                    // INVALID_POSITION reports are ignored entirely, so both stored centres keep
                    // their last valid value.
                    if (CarouselLayoutManager.INVALID_POSITION != adapterPosition) {
                        // The shared field feeds notifyOptionItemEdit's test for the centred
                        // option; the per-row copy feeds this row's add menu.
                        adapterOptionPosition = adapterPosition;
                        rowCenterPosition[0] = adapterPosition;
                        LogManager.i("滚动 " + adapterPosition);
                        if (dialogEntityListBeans != null && dialogEntityListBeans.size() > 0) {
                            // Only an option with content takes the focus. With options A, B and a
                            // blank third, centring index 1 flags B alone and sets the caption to
                            // 为“B”分支添加对话. Centring index 2 hides the bar and leaves B's flag as it
                            // was.
                            if (adapterPosition < dialogEntityListBeans.size() && StringUtil.isNotBlank(dialogEntityListBeans.get(adapterPosition).getDialogContent())) {
                                for (int i = 0; i < dialogEntityListBeans.size(); i++) {
                                    dialogEntityListBeans.get(i).setOptionOnFocus(false);
                                }
                                dialogEntityListBeans.get(adapterPosition).setOptionOnFocus(true);
                                mHolder.rl_message_add_option_others.setVisibility(View.VISIBLE);
                                if (StringUtil.isNotBlank(dialogEntityListBeans.get(adapterPosition).getDialogContent())) {
                                    mHolder.tv_item_optionName.setVisibility(View.VISIBLE);
                                    mHolder.tv_item_optionName.setText("为“" + dialogEntityListBeans.get(adapterPosition).getDialogContent() + "”分支添加对话");
                                } else {
                                    mHolder.tv_item_optionName.setVisibility(View.INVISIBLE);
                                }
                            } else {
                                mHolder.rl_message_add_option_others.setVisibility(View.INVISIBLE);
                            }
                        }

                        // The size test comes first, so an index past the list reports a null
                        // option instead of throwing.
                        if (adapterPosition < dialogEntityListBeans.size() && dialogEntityListBeans != null && dialogEntityListBeans.get(adapterPosition) != null) {
                            if (listener != null) {
                                listener.onSelectOption(positionList, adapterPosition, dialogEntityListBeans.get(adapterPosition), true, 1);
                            }
                        } else {
                            if (listener != null) {
                                listener.onSelectOption(positionList, adapterPosition, null, true, 1);
                            }
                        }
                        // Redraws the newly centred option on the current option adapter.
                        adapterModellingAddEventOption.notifyItemChanged(adapterPosition);
                    }
                }
            });
        }


        adapterModellingAddEventOption.setSelectedListener(new Adapter_Modelling_AddDialogOption.OnItemFocusListener() {

            // Ignored for event types 20 and 30. Otherwise focus becomes exclusive: all flags
            // clear and the tapped option's flag is set, but if the adapter reports isOnFocus true
            // that flag clears again. Example with three options: tapping index 1 with isOnFocus
            // false leaves only index 1 focused; with isOnFocus true, none is focused.
            @Override
            public boolean onItemSelected(int position, Object obj, boolean isOnFocus) {
                if (entityList.getEventType() != 20 && entityList.getEventType() != 30) {
                    for (int i = 0; i < dialogEntityListBeans.size(); i++) {
                        dialogEntityListBeans.get(i).setOnFocus(false);
                    }
                    dialogEntityListBeans.get(position).setOnFocus(true);
                    if (isOnFocus) {
                        dialogEntityListBeans.get(position).setOnFocus(false);
                    }
                    // Writes this row's option list back into its entity, so the focus state
                    // survives a later rebind, which copies the options from the entity again.
                    Adapter_Modelling_AddEventDialog.this.list.get(positionList).setDialogList(dialogEntityListBeans);
                    DialogListBean bean = (DialogListBean) obj;
                    if (bean != null) {
                        if (listener != null) {
                            listener.onItemHearts(position, bean, isOnFocus, dialogEntityListBeans);
                        }
                    }
                    adapterModellingAddEventOption.notifyDataSetChanged();
                }
                return false;
            }

            @Override
            public boolean onSelectAddEditOption(int position, Object obj, boolean isNewlyAdded, int type) {
                // obj, isNewlyAdded and type from the option adapter are not forwarded; the
                // branch's last option, or null for an empty branch, is sent as the bean.
                DialogListBean bean = null;
                if (dialogEntityListBeans.size() > 0) {
                    bean = dialogEntityListBeans.get(dialogEntityListBeans.size() - 1);
                }
                if (listener != null) {
                    listener.onSelectAddEditOption(positionList, position, 1, bean, true, 3);
                }
                return false;
            }

            @Override
            public boolean onSelectDeleteOption(int position, Object obj) {
                // Forwards only a non-null bean, tagged with its option index and this branch's
                // row index.
                DialogListBean bean = (DialogListBean) obj;
                if (bean != null) {
                    if (listener != null) {
                        listener.onDeleteOptionMessage(position, positionList, bean);
                    }
                }
                return false;
            }

            @Override
            public boolean onSelectEditOption(int position, Object obj) {
                // Same forwarding as delete, but to onDeleteModifyOption.
                DialogListBean bean = (DialogListBean) obj;
                if (bean != null) {
                    if (listener != null) {
                        listener.onDeleteModifyOption(position, positionList, bean);
                    }
                }
                return false;
            }

            @Override
            public boolean onSelectClearOption(int position, Object obj) {
                if (listener != null) {
                    listener.onSelectClearOption(position, positionList);
                }
                return false;
            }
        });
        // A pick reports the branch row, the menu position and label, the centred option's index
        // and the option itself, with typeEvent 0 and isEvent true, then closes the menu.
        type.setSelectedListener(new Adapter_Modelling_Add_EventType.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int positionType, Object obj) {
                String s = (String) obj;
                // rowCenterPosition comes from the last centre change in this row's carousel. The
                // add bar is visible only when the branch has at least one option, so index 0
                // exists before any change.
                LogManager.i("添加数据" + dialogEntityListBeans.get(rowCenterPosition[0]));
                if (listener != null) {
                    listener.onAddOptionItemSelected(positionList, positionType, s, rowCenterPosition[0], dialogEntityListBeans.get(rowCenterPosition[0]), 0,true);
                }
                mHolder.rl_child_option_others.setVisibility(View.GONE);
                isShowOption = false;
                return false;
            }
        });
    }


    /**
     * Stores optionType as isClick, then asks for row position to be rebound and for option
     * OptionPosition to be redrawn. If position is a branch row, its rebind builds a new option
     * adapter with the new flag; the second notify goes to the adapter current at call time.
     */
    public void notifyOptionItem(int OptionPosition, int position, boolean optionType) {
        isClick = optionType;
        notifyItemChanged(position);
        adapterModellingAddEventOption.notifyItemChanged(OptionPosition);
    }

    /**
     * Edits the option at OptionPosition through the current option adapter, passing the shared
     * dialogListBeanList, so a branch row must have been bound first for that adapter to exist.
     * position is the branch row index forwarded to onSelectOption, and the caption is written on
     * the last created option holder.
     */
    public void notifyOptionItemEdit(int OptionPosition, int position, DialogListBean dialogListBean) {
        LogManager.i("刷新的位置 " + OptionPosition);
        adapterModellingAddEventOption.editOption(OptionPosition, position, dialogListBeanList, dialogListBean);
        if (OptionPosition == adapterOptionPosition && listener != null) {   // the centred option: its caption and its lines' headers read the new words, as a centre change writes them
            touristOptionHolder.tv_item_optionName.setText("为“" + dialogListBean.getDialogContent() + "”分支添加对话");
            listener.onSelectOption(position, OptionPosition, dialogListBean, true, 1);
        }
    }

    /**
     * Appends dialogListBean to the current branch's options and hands it to the option adapter.
     * It then centres the new option and shows the add bar on the last created option holder,
     * captioned with the new option's content, for example 为“Yes”分支添加对话 for Yes.
     */
    public void notifyOptionItemRemoved(int OptionPosition, int position, DialogListBean dialogListBean) {
        LogManager.i("刷新的位置add " + OptionPosition);
        dialogListBeanList.add(dialogListBean);
        adapterModellingAddEventOption.addOption(OptionPosition, position, dialogListBeanList, dialogListBean);
        adapterModellingAddEventOption.notifyDataSetChanged();
        // The bean was appended first, so size minus one is its index. With 2 options before the
        // add, the size becomes 3 and the carousel scrolls to index 2.
        touristOptionHolder.rec_add_event_option_list.scrollToPosition(dialogListBeanList.size() - 1);
        touristOptionHolder.rl_message_add_option_others.setVisibility(View.VISIBLE);
        touristOptionHolder.tv_item_optionName.setVisibility(View.VISIBLE);
        touristOptionHolder.tv_item_optionName.setText("为“" + dialogListBean.getDialogContent() + "”分支添加对话");
    }

    /**
     * Removes index position from the shared copy, which must be in range because ArrayList.remove
     * throws otherwise. It hands the shortened list to the option adapter, redraws that index and
     * stores isAddOption as isClick for later branch binds. Removing index 1 from A, B, C leaves
     * A, C, with C now at index 1.
     */
    public void notifyItemRemovedOption(int position, boolean isAddOption) {
        dialogListBeanList.remove(position);
        adapterModellingAddEventOption.notifyItemRemovedOption(position, dialogListBeanList);
        adapterModellingAddEventOption.notifyItemChanged(position);
        isClick = isAddOption;
    }

    /**
     * Empties the shared copy of the last bound branch's options and asks the current option
     * adapter to redraw.
     */
    public void notifyItemRemovedAllOption(int position) {
        dialogListBeanList.clear();
        adapterModellingAddEventOption.notifyDataSetChanged();
    }

}
