/*
 * Shows the dialog entries inside one branch of an event as a RecyclerView list, choosing a row
 * layout from each entry's dialog type: tourist, adjust, narration, three NPC slots, or a title
 * row for any other type. Rows are loaded with setData or notifyItemRangeChangedList, or inserted
 * one at a time with addData. onBindViewHolder picks a per-type bind method by the holder's class;
 * that method fills the row from the first entry of the row's dialog list, shows a merge button on
 * the last row and builds a nested role-type picker. Bind methods read the branch bean, event list
 * and role stored by setData, so setData must run before rows bind. Row clicks leave the list
 * unchanged and report the position captured at bind time to the registered OnItemFocusListener.
 */
package com.calnonor.app.ui.modelling.adapter;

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
import com.calnonor.app.datamodel.DialogListBean;
import com.calnonor.app.datamodel.EntityList;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_DialogEntityList;
import com.calnonor.app.datamodel.Entity_EventMyMain;
import com.calnonor.app.datamodel.Entity_EventSchemaList;
import com.calnonor.app.datamodel.entityevent.DialogEntityListBean;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 分支内对话列表，按对话类型创建游客、调教、旁白、NPC等item
 */
public class Adapter_Modelling_AddOptionEventDialog extends RecyclerView.Adapter {

    private static final int FOOT_COUNT = 1;
    //分支对话框ViewType类型
    private static final int TYPE_NPC = 5;
    /**
     * View type returned for dialogType 4 (NPC2). The view-type values only have to differ from
     * each other and from the literal 1 used for narration rows, because onCreateViewHolder
     * compares against them one by one.
     */
    private static final int TYPE_NPC2 = 7;
    /**
     * View type returned for dialogType 5 (NPC3); it inflates the same NPC layout as TYPE_NPC and
     * TYPE_NPC2 but with its own holder class.
     */
    private static final int TYPE_NPC3 = 8;
    /**
     * Returned by getItemViewType for dialogType 1 and inflates the adjust layout; despite the
     * name, these rows can appear anywhere in the list.
     */
    private static final int TYPE_FOOTER = 3;
    /**
     * Returned for dialogType 0 and inflates the tourist layout.
     */
    private static final int TYPE_CONTENT = 2;
    /**
     * Fallback view type for any dialogType outside 0 to 5; it inflates the title layout, which
     * onBindViewHolder leaves unbound.
     */
    private static final int TYPE_TITLE = 10;
    /**
     * Used to inflate every row layout, to start Glide loads, to convert dip sizes and to build
     * each nested picker adapter, so it must stay valid while the list is shown.
     */
    private final Context mCtx;
    /**
     * The option adapter that notifyOptionItem and notifyOptionItemRemoved forward their positions
     * to.
     */
    private Adapter_Modelling_AddDialogOption adapterModellingAddEventOption;//分支对话
    /**
     * Backing rows; an index here equals the adapter position. setData and
     * notifyItemRangeChangedList clear and refill this same list rather than keeping the caller's
     * list, so later changes to the caller's list don't reach the adapter without another call.
     */
    private List<Entity_DialogEntityList> list = new ArrayList<>();
    private final boolean isShowOption = true;
    private final int expandedPosition = -1;
    private final int expandedPositionAdjust = -1;
    private final int expandedPositionSpeak = -1;
    private Entity_EventSchemaList eventSchemaList;
    /**
     * Receives every row click. It stays null until setSelectedListener runs, and each click
     * handler checks it, so clicks made before registration are dropped silently.
     */
    private OnItemFocusListener listener;
    /**
     * Last value handed to notifyItemRangeChangedList.
     */
    private boolean isRoll = false;
    //游客holder
    private touristContentHolder touristHolder, touristHolders;
    //调教holder
    private adjustContentHolder adjustContentHolder_2, adjustContentHolders;
    //旁白holder
    private speakContentHolder speakContentHolder_2, speakContentHolders;
    //点击
    private boolean isClick;
    //npc holder
    private npcContentHolder npcContentHolder_2;
    /**
     * Like the other holder fields above, this is overwritten each time onCreateViewHolder builds
     * a holder of its type, so it refers to the most recently created holder, not to the holder
     * bound to any particular row.
     */
    private npc2ContentHolder npc2ContentHolder_2;
    private npc3ContentHolder npc3ContentHolder_2;
    /**
     * The branch option whose rows are listed. Its dialog content fills each row's header text,
     * and it is passed to onAddOptionDialogItemSelected as the sixth argument. setData replaces it
     * only when given a non-null value, so a null argument keeps the previous branch.
     */
    private DialogListBean dialogListBean;
    private int adapterOptionPosition;
    /**
     * Its event type decides which role labels the nested picker offers: type 10 gives only "ME",
     * any other type gives six labels.
     */
    private EntityList entityList;
    /**
     * Passed, together with the role stand URL, into each nested picker's setData.
     */
    private Entity_EventMyMain eventMyMain;//当前我的主界面数据
    /**
     * Only its stand URL is read, once per bind, when filling the nested picker.
     */
    private Entity_AddRole addRole;
    /**
     * Most recently created title holder; title rows are never bound, so nothing reads it during
     * binding.
     */
    private titleEventContentHolder titleEventContentHolder;

    /**
     * Only the context is taken here; getItemCount returns 0 until rows are supplied through
     * setData or notifyItemRangeChangedList, so no row binds before then.
     */
    public Adapter_Modelling_AddOptionEventDialog(Context mCtx) {
        this.mCtx = mCtx;
    }

    /**
     * 添加设置交互数据
     *
     * @param dialogEntityList
     * @param eventSchemaBean
     * @param isMeTrue
     * @param dialogListBean
     */
    public void setData(List<Entity_DialogEntityList> dialogEntityList,
                        Entity_EventSchemaList eventSchemaBean,
                        DialogListBean dialogListBean,
                        EntityList entityList,
                        Entity_EventMyMain eventMyMain,
                        Entity_AddRole addRole,
                        boolean isMeTrue) {
        // Reuses the existing list when there is one, so the adapter keeps one list object for its
        // whole life; the null branch only covers a list that has been set to null.
        if (this.list == null) {
            this.list = new ArrayList<>();
        } else {
            this.list.clear();
        }
        // A null or empty argument leaves the list empty, which makes getItemCount return 0 and
        // hides every row.
        if (dialogEntityList != null && dialogEntityList.size() > 0) {
            this.list.addAll(dialogEntityList);
        }
        // Keeps the previous branch bean when none is given, because every bind method reads
        // dialogListBean.getDialogContent() for the row header.
        if (dialogListBean != null) {
            this.dialogListBean = dialogListBean;
        }
        // These four are overwritten even with null. The bind methods dereference entityList and
        // addRole without checks, so callers must pass non-null values whenever the row list is
        // non-empty.
        this.eventSchemaList = eventSchemaBean;
        this.entityList = entityList;
        this.eventMyMain = eventMyMain;
        this.addRole = addRole;
        // isMeTrue is kept in isClick; the bind methods shown here don't branch on it.
        this.isClick = isMeTrue;
        // The whole list may have changed, so every row is invalidated rather than a range.
        notifyDataSetChanged();
    }

    /**
     * 在指定位置插入一条数据，并刷新其后的条目
     *
     * @param position
     * @param mdata
     */
    public void addData(int position, Entity_DialogEntityList mdata) {
        // Follows List.add rules: position must be between 0 and the current size inclusive, where
        // the size itself appends; anything else throws IndexOutOfBoundsException before any
        // notification is sent.
        this.list.add(position, mdata);
        // Lets the RecyclerView animate the new row in instead of redrawing the whole list.
        notifyItemInserted(position);
        // Rows after the insert point move down one place, and their click handlers hold the old
        // position while the last-row merge button depends on list.size() - 1. Rebinding them
        // fixes both. Example: with 4 rows, inserting at 1 gives size 5 and refreshes positions 1
        // to 4, a count of 5 - 1 = 4.
        notifyItemRangeChanged(position, list.size() - position);
    }

    @Override
    public int getItemViewType(int position) {
        // Maps the entry's dialog type to a view type: 0 to TYPE_CONTENT (tourist), 1 to
        // TYPE_FOOTER (adjust), 2 to 1 (narration), 3 to TYPE_NPC, 4 to TYPE_NPC2, 5 to TYPE_NPC3.
        // Example: dialogType 4 returns 7, which onCreateViewHolder turns into an
        // npc2ContentHolder.
        int items = list.get(position).getDialogType();
        //  玩家视图
        if (items == 0) {
            return TYPE_CONTENT;
        }
        //调教视图
        if (items == 1) {
            return TYPE_FOOTER;
        }

        //旁白视图
        if (items == 2) {
            // Narration uses the bare literal 1 rather than a constant; onCreateViewHolder checks
            // the same literal, so the two must change together.
            return 1;
        }

        //NPC3
        if (items == 5) {
            return TYPE_NPC3;
        }

        //NPC1
        if (items == 3) {
            return TYPE_NPC;
        }
        //NPC2
        if (items == 4) {
            return TYPE_NPC2;
        }
        // Any other dialog type, such as 6 or a negative value, becomes a title row.
        return TYPE_TITLE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // The branches mirror getItemViewType's mapping; a view type added there needs a branch
        // here, or it falls through to the title layout.
        if (viewType == TYPE_CONTENT) {
            //游客
            view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_add_event_option_tourist, parent, false);
            // Stored in a field as well as returned; the returned holder is what the RecyclerView
            // keeps and binds.
            touristHolder = new touristContentHolder(view);
            return touristHolder;
        } else if (viewType == TYPE_FOOTER) {
            //调教
            view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_add_option_event_adjust, parent, false);
            adjustContentHolder_2 = new adjustContentHolder(view);
            return adjustContentHolder_2;
        } else if (viewType == 1) {
            //旁白
            view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_add_event_option_speak, parent, false);
            speakContentHolder_2 = new speakContentHolder(view);
            return speakContentHolder_2;
        } else if (viewType == TYPE_NPC) {
            //NPC1
            view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_add_option_event_npc, parent, false);
            // NPC1, NPC2 and NPC3 inflate the same layout but get separate holder classes, so
            // onBindViewHolder's instanceof checks can route each to the method that reports its
            // own replace code (3, 4 or 5).
            npcContentHolder_2 = new npcContentHolder(view);
            return npcContentHolder_2;
        } else if (viewType == TYPE_NPC2) {
            //NPC2
            view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_add_option_event_npc, parent, false);
            npc2ContentHolder_2 = new npc2ContentHolder(view);
            return npc2ContentHolder_2;
        } else if (viewType == TYPE_NPC3) {
            //NPC3
            view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_add_option_event_npc, parent, false);
            npc3ContentHolder_2 = new npc3ContentHolder(view);
            return npc3ContentHolder_2;
        } else {
            // Reached for TYPE_TITLE and for any view type not matched above.
            view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_add_event_bame_title, parent, false);
            titleEventContentHolder = new titleEventContentHolder(view);
            return titleEventContentHolder;
        }
    }

    /**
     * 替换列表数据并刷新全部条目
     */
    public void notifyItemRangeChangedList(int position, List<Entity_DialogEntityList> eventDialogEntityLists, boolean isRoll) {
        // Same clear-and-refill as setData, so the adapter's list object is kept; the position
        // argument does not limit which rows are touched.
        if (list == null) {
            list = new ArrayList<>();
        } else {
            this.list.clear();
        }
        // A null or empty list leaves the adapter empty.
        if (eventDialogEntityLists != null && eventDialogEntityLists.size() > 0) {
            list.addAll(eventDialogEntityLists);
        }
        // The row count may have changed, so every row is refreshed whatever isRoll is.
        notifyDataSetChanged();
        // Saved after the refresh is requested; notifyDataSetChanged only schedules a relayout,
        // and binding happens later on the UI thread.
        this.isRoll = isRoll;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Protects against a bind arriving while the list is empty, for example between a clear
        // and the next refresh.
        if (null != list && list.size() > 0) {
            //游客
            if (holder instanceof touristContentHolder) {
                // Each branch passes the row's position and its entry; the instanceof order only
                // matters if holder classes ever share a base class, since each holder type here
                // extends ViewHolder directly.
                touristWithViewHolder((touristContentHolder) holder, position, list.get(position));
            } else if (holder instanceof adjustContentHolder) {
                //调教
                adjustWithViewHolder((adjustContentHolder) holder, position, list.get(position));
            } else if (holder instanceof npcContentHolder) {
                npcWithViewHolder((npcContentHolder) holder, position, list.get(position));
            } else if (holder instanceof speakContentHolder) {
                //旁白
                speakWithViewHolder((speakContentHolder) holder, position, list.get(position));
            } else if (holder instanceof npc2ContentHolder) {
                npc2WithViewHolder((npc2ContentHolder) holder, position, list.get(position));
            } else if (holder instanceof npc3ContentHolder) {
                // A titleEventContentHolder matches no branch, so title rows keep whatever their
                // inflated layout shows.
                npc3WithViewHolder((npc3ContentHolder) holder, position, list.get(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        // The size check only guards against a null list; an empty list already has size 0.
        return (null != list && list.size() > 0) ? list.size() : 0;
    }

    /**
     * 游客holder统一修改
     */
    private void touristWithViewHolder(final touristContentHolder mHolder, final int positionTourist, final Entity_DialogEntityList person) {
        // Both guards return quietly, leaving the recycled row showing its previous content.
        if (null == mHolder) return;
        if (person == null) return;
        // Only the last row shows the merge button. Example: with 3 rows, only position 2 equals
        // list.size() - 1 and gets the button.
        if (positionTourist == list.size() - 1) {
            mHolder.tv_item_endOption.setVisibility(View.VISIBLE);
            // getDialogList() is read without a null check here, so each entry must carry a list;
            // an empty list takes the plain merge branch.
            if (person.getDialogList().size() > 0) {
                if (person.getDialogList().get(0) != null) {
                    // A positive pointDialogId on the first dialog is treated as an existing merge
                    // target, so the button reads as modifying the merge and the add-dialog
                    // control is hidden.
                    if (person.getDialogList().get(0).getPointDialogId() > 0) {
                        mHolder.tv_item_endOption.setText("修改合并");
                        // INVISIBLE rather than GONE keeps the control's space, so the row height
                        // stays the same whether the branch is merged or not.
                        mHolder.rl_message_add_others.setVisibility(View.INVISIBLE);
                    } else {
                        // Not yet merged: the button offers a new merge and the add-dialog control
                        // stays usable.
                        mHolder.tv_item_endOption.setText("合并分支");
                        mHolder.rl_message_add_others.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A null first dialog is treated as unmerged.
                    mHolder.tv_item_endOption.setText("合并分支");
                    mHolder.rl_message_add_others.setVisibility(View.VISIBLE);
                }
            } else {
                // An empty dialog list is also treated as unmerged.
                mHolder.tv_item_endOption.setText("合并分支");
                mHolder.rl_message_add_others.setVisibility(View.VISIBLE);
            }
        } else {
            // Non-last tourist rows keep the button's space; the adjust and NPC rows use GONE
            // instead and collapse it.
            mHolder.tv_item_endOption.setVisibility(View.INVISIBLE);
        }
        // Alpha runs from 0 to 255, so 127 draws the add control's background at about half
        // opacity; it is set on every bind rather than once in the holder.
        mHolder.rl_message_add_others.getBackground().setAlpha(127);
        // Recycled holders keep their previous view state, so the role-picker panel is reset to
        // collapsed before this row's data is applied.
        mHolder.rl_child_others.setVisibility(View.GONE);
        // Forces the content frame and delete icon back on, in case a holder that was reused had
        // them hidden.
        mHolder.rl_item_others_Content.setVisibility(View.VISIBLE);
        mHolder.item_event_tourist_message_delete.setVisibility(View.VISIBLE);
        // The item's existing layout params are edited in place and reapplied below, so the
        // RecyclerView keeps its own fields in them.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) mHolder.itemView.getLayoutParams();
        // The null check here covers a null dialog list, unlike the checks above.
        if (person.getDialogList() != null && person.getDialogList().size() > 0) {
            mHolder.itemView.setVisibility(View.VISIBLE);
            // Restores normal size, because a recycled holder may have been shrunk to zero by an
            // earlier bind of an empty row.
            layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT;
            layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            // Falls back to a prompt asking the user to tap and enter text when the first dialog's
            // content is blank.
            if (StringUtil.isNotBlank(person.getDialogList().get(0).getDialogContent())) {
                mHolder.item_tv_others_content.setText(person.getDialogList().get(0).getDialogContent());
            } else {
                mHolder.item_tv_others_content.setText("点击输入文字");
            }
        } else {
            // A tourist entry with no dialogs is hidden and sized 0 by 0, so it takes no room in
            // the list.
            mHolder.itemView.setVisibility(View.GONE);
            // dip2px of 0 gives 0 pixels whatever the screen density.
            layoutParams.width = DisplayUtil.dip2px(mCtx, 0);
            layoutParams.height = DisplayUtil.dip2px(mCtx, 0);
        }
        // Reapplying the params asks for a new layout pass so the size change takes effect.
        mHolder.itemView.setLayoutParams(layoutParams);

        //添加对话选中样式
        if (person.getDialogList().size() > 0 && person.getDialogList().get(0) != null && StringUtil.isNotBlank(person.getDialogList().get(0).getDialogContent())) {
            mHolder.item_img_add_content_select.setImageResource(R.drawable.modelling_add_event_content_select);
        } else {
            mHolder.item_img_add_content_select.setImageResource(R.drawable.modelling_add_event_content);
        }
        //添加动作选中样式
        if (person.getDialogList().size() > 0
                && person.getDialogList().get(0) != null
                && person.getDialogList().get(0).getActionType() > 0) {
            mHolder.item_img_add_action_select.setImageResource(R.drawable.modelling_add_event_action_select);
        } else {
            mHolder.item_img_add_action_select.setImageResource(R.drawable.modelling_add_event_action);
        }

        // Handlers are set again on every bind, so the position and entry they capture are those
        // of the latest bind; stale positions are avoided only when inserts and removals trigger a
        // rebind, as addData does.
        mHolder.item_event_tourist_message_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeleteMessage(positionTourist, person, true);
                }
            }
        });

        //分支内可添加的角色类型
        Adapter_Modelling_Add_EventType type = new Adapter_Modelling_Add_EventType(mCtx);
        mHolder.item_rec_add_type_others.setAdapter(type);
        // This local list hides the adapter's row list for the rest of the method; from here on,
        // list means the role labels, not the rows.
        List<String> list = new ArrayList<>();
        list.clear();
        // Event type 10 offers only "ME"; any other type offers six labels. The picker's
        // positionType is an index into this order, so for a non-10 event index 3 is "NPC1".
        if (entityList.getEventType() == 10) {
            list.add("ME");
        } else {
            list.add("旁白");
            list.add("IMG");
            list.add("ME");
            list.add("NPC1");
            list.add("NPC2");
            list.add("NPC3");
        }
        // The picker receives the labels together with the role stand URL and the main-screen
        // data.
        type.setData(list, addRole.getStandUrl(), eventMyMain);
        // Header asking to add dialog to the branch, using the branch bean's content as the branch
        // name.
        mHolder.tv_item_optionName.setText("为“" + dialogListBean.getDialogContent() + "”分支添加对话");

        //分支添加对话
        type.setSelectedListener(new Adapter_Modelling_Add_EventType.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int positionType, Object mItem) {
                LogManager.i("分支内添加数据" + positionTourist);
                // The picker hands back its item as Object; the cast works because the picker is
                // filled only with String labels above.
                String roleName = (String) mItem;
                if (listener != null) {
                    // Arguments: this row's position, the picker index, the label, 0, the row's
                    // first dialog, the branch bean, 0 as the code for a tourist row, and true.
                    // get(0) relies on the row having a dialog; rows without one are shrunk to
                    // zero above.
                    listener.onAddOptionDialogItemSelected(positionTourist,
                            positionType, roleName,
                            0, person.getDialogList().get(0), dialogListBean, 0,
                            true);
                }
                // Returns false to the picker after forwarding.
                return false;
            }
        });

        // Merge button: sends the row's position and entry with 0; it is visible only on the last
        // row.
        mHolder.tv_item_endOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemEndOptionSelected(positionTourist,
                            person, 0, true);
                }
            }
        });

        // Tapping the text asks the listener to edit it; 0 marks a tourist row, where adjust and
        // NPC rows send 1 and narration sends 2.
        mHolder.item_tv_others_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemSelected(positionTourist, person, 0, true);
                }
            }
        });

        // Toggles the child panel that holds the role-type picker. The state lives only on the
        // view, and each bind collapses it again.
        mHolder.rl_message_add_others.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogManager.i("分支内展开添加数据游客" + positionTourist);
                if (mHolder.rl_child_others.getVisibility() == View.VISIBLE) {
                    mHolder.rl_child_others.setVisibility(View.GONE);
                } else {
                    mHolder.rl_child_others.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * 调教holder统一修改
     */
    private void adjustWithViewHolder(final adjustContentHolder mHolder, final int positionadjust, final Entity_DialogEntityList person) {
        // Adjust rows follow the tourist flow for the merge button and picker, but also load a
        // head image and show voice controls.
        if (null == mHolder) return;
        if (person == null) return;
        // Same merge-button rule as tourist rows, applied to rl_message_add_my.
        if (positionadjust == list.size() - 1) {
            mHolder.tv_item_endOption.setVisibility(View.VISIBLE);
            if (person.getDialogList().size() > 0) {
                if (person.getDialogList().get(0) != null) {
                    if (person.getDialogList().get(0).getPointDialogId() > 0) {
                        mHolder.tv_item_endOption.setText("修改合并");
                        mHolder.rl_message_add_my.setVisibility(View.INVISIBLE);
                    } else {
                        mHolder.tv_item_endOption.setText("合并分支");
                        mHolder.rl_message_add_my.setVisibility(View.VISIBLE);
                    }
                } else {
                    mHolder.tv_item_endOption.setText("合并分支");
                    mHolder.rl_message_add_my.setVisibility(View.VISIBLE);
                }
            } else {
                mHolder.tv_item_endOption.setText("合并分支");
                mHolder.rl_message_add_my.setVisibility(View.VISIBLE);
            }
        } else {
            // GONE here removes the button's space, unlike tourist and narration rows, so non-last
            // adjust rows are shorter.
            mHolder.tv_item_endOption.setVisibility(View.GONE);
        }
        // Same half-opacity background and collapsed picker reset as tourist rows.
        mHolder.rl_message_add_my.getBackground().setAlpha(127);
        mHolder.rl_child_my.setVisibility(View.GONE);

        // Loads the first dialog's role head image, using the default head icon while loading and
        // if the load fails.
        if (person.getDialogList().size() > 0 && StringUtil.isNotBlank(person.getDialogList().get(0).getRoleHeadUrl())) {
            Glide.with(mCtx)
                    .load(person.getDialogList().get(0).getRoleHeadUrl())
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(mHolder.item_img_add_userCover);
        } else {
            // Clearing first cancels any Glide load still pending from a previous bind of this
            // recycled view, so it can't replace the default icon when it finishes.
            Glide.with(mCtx).clear(mHolder.item_img_add_userCover);
            mHolder.item_img_add_userCover.setImageResource(R.drawable.icon_default_headicon);
        }

        // Shows the inner content layout and hides the adjust background variant on every bind.
        mHolder.ll_item_option_adjust_bg.setVisibility(View.GONE);
        mHolder.ll_adjust_content_bg.setVisibility(View.VISIBLE);
        mHolder.rl_item_select_img.setVisibility(View.VISIBLE);

        //明细
        if (person.getDialogList().size() > 0 && StringUtil.isNotBlank(person.getDialogList().get(0).getDialogContent())) {
            // Shows the first dialog's text or, when it is blank, the tap-to-enter prompt.
            mHolder.tv_right_content.setText(person.getDialogList().get(0).getDialogContent());
        } else {
            mHolder.tv_right_content.setText("点击输入文字");
        }

        // Content icon is selected when the text is non-blank, the same test as the text above.
        if (person.getDialogList() != null
                && person.getDialogList().size() > 0
                && StringUtil.isNotBlank(person.getDialogList().get(0).getDialogContent())) {
            mHolder.item_img_add_content_select.setImageResource(R.drawable.modelling_add_event_content_select);
        } else {
            mHolder.item_img_add_content_select.setImageResource(R.drawable.modelling_add_event_content);
        }
        // Voice icon is selected when the first dialog has a non-blank voice URL.
        if (person.getDialogList().size() > 0
                && StringUtil.isNotBlank(person.getDialogList().get(0).getVoiceUrl())) {
            mHolder.item_img_add_voice_select.setImageResource(R.drawable.modelling_add_event_voice_select);
        } else {
            mHolder.item_img_add_voice_select.setImageResource(R.drawable.modelling_add_event_voice);
        }
        //添加动作选中样式
        if (person.getDialogList().size() > 0
                && person.getDialogList().get(0).getActionType() > 0) {
            // Action icon is selected when the action type is above 0.
            mHolder.item_img_add_action_select.setImageResource(R.drawable.modelling_add_event_action_select);
        } else {
            mHolder.item_img_add_action_select.setImageResource(R.drawable.modelling_add_event_action);
        }
        //调教语音播放
        if (person.getDialogList().size() > 0 && StringUtil.isNotBlank(person.getDialogList().get(0).getVoiceUrl())) {
            // The playback control appears only when there is a voice URL.
            mHolder.item_img_content_voice.setVisibility(View.VISIBLE);
            // While the entry reports audio playing, the control shows the animated audio drawable
            // through Glide; otherwise the static voice icon.
            if (person.isOnAudio()) {
                Glide.with(mCtx).asGif().load(R.drawable.audio).into(mHolder.item_img_content_voice);
            } else {
                mHolder.item_img_content_voice.setImageResource(R.drawable.modelling_event_message_voice);
            }
        } else {
            mHolder.item_img_content_voice.setVisibility(View.GONE);
        }
        // The delete icon is shown on every bind.
        mHolder.item_event_adjust_message_delete.setVisibility(View.VISIBLE);

        //分支内可添加的角色类型
        Adapter_Modelling_Add_EventType type = new Adapter_Modelling_Add_EventType(mCtx);
        // As in the tourist row, a fresh picker adapter is attached on every bind.
        mHolder.item_rec_add_type_my.setAdapter(type);
        // This local list hides the adapter's row list for the rest of the method.
        List<String> list = new ArrayList<>();
        list.clear();
        // Event type 10 offers only "ME"; otherwise the six labels come in the same order as the
        // tourist row.
        if (entityList.getEventType() == 10) {
            list.add("ME");
        } else {
            list.add("旁白");
            list.add("IMG");
            list.add("ME");
            list.add("NPC1");
            list.add("NPC2");
            list.add("NPC3");
        }
        type.setData(list, addRole.getStandUrl(), eventMyMain);

        // Header naming the branch from the branch bean's content.
        mHolder.tv_item_My_optionName.setText("为“" + dialogListBean.getDialogContent() + "”分支添加对话");

        // Editing an adjust row sends 1 as the row-kind argument.
        mHolder.tv_right_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemSelected(positionadjust, person, 1, true);
                }
            }
        });
        // Delete sends the row's bind-time position and entry.
        mHolder.item_event_adjust_message_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeleteMessage(positionadjust, person, true);
                }
            }
        });
        // Merge button sends 0, the same as every other row type.
        mHolder.tv_item_endOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemEndOptionSelected(positionadjust, person, 0, true);
                }
            }
        });

        //调教播放语音
        mHolder.item_img_content_voice.setOnClickListener(new View.OnClickListener() {
            // Playback sends the row's position and entry; this adapter only shows the animated
            // icon when the entry reports audio playing, and does not start audio itself.
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPlayUrl(positionadjust, person, true);
                }
            }
        });
        // Tapping the add control shows or hides the picker panel; the panel state lives on the
        // view and the next bind collapses it.
        mHolder.rl_message_add_my.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogManager.i("分支内展开添加数据调教" + positionadjust);
                if (mHolder.rl_child_my.getVisibility() == View.VISIBLE) {
                    mHolder.rl_child_my.setVisibility(View.GONE);
                } else {
                    mHolder.rl_child_my.setVisibility(View.VISIBLE);
                }
            }
        });
        // Adding from an adjust row sends 2 as the seventh argument, the same value a narration
        // row sends.
        type.setSelectedListener(new Adapter_Modelling_Add_EventType.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int positionType, Object mItem) {
                LogManager.i("分支内添加数据" + positionadjust);
                String roleName = (String) mItem;
                if (listener != null) {
                    listener.onAddOptionDialogItemSelected(positionadjust,
                            positionType, roleName,
                            0, person.getDialogList().get(0), dialogListBean, 2,
                            true);
                }
                return false;
            }
        });
    }

    /**
     * npc统一修改
     */
    private void npcWithViewHolder(final npcContentHolder mHolder, final int positionNpc, final Entity_DialogEntityList person) {
        // NPC rows repeat the adjust row's binding, adding a button that asks to replace the NPC.
        if (null == mHolder) return;
        if (person == null) return;
        // Same merge-button rule as the other rows; non-last NPC rows drop the button with GONE.
        if (positionNpc == list.size() - 1) {
            mHolder.tv_item_endOption.setVisibility(View.VISIBLE);
            if (person.getDialogList().size() > 0) {
                if (person.getDialogList().get(0) != null) {
                    if (person.getDialogList().get(0).getPointDialogId() > 0) {
                        mHolder.rl_message_add_my.setVisibility(View.INVISIBLE);
                        mHolder.tv_item_endOption.setText("修改合并");
                    } else {
                        mHolder.tv_item_endOption.setText("合并分支");
                        mHolder.rl_message_add_my.setVisibility(View.VISIBLE);
                    }
                } else {
                    mHolder.tv_item_endOption.setText("合并分支");
                    mHolder.rl_message_add_my.setVisibility(View.VISIBLE);
                }
            } else {
                mHolder.tv_item_endOption.setText("合并分支");
                mHolder.rl_message_add_my.setVisibility(View.VISIBLE);
            }
        } else {
            mHolder.tv_item_endOption.setVisibility(View.GONE);
        }
        mHolder.rl_message_add_my.getBackground().setAlpha(127);
        mHolder.rl_child_my.setVisibility(View.GONE);

        // Head image comes from the first dialog's role head URL, with the default icon as
        // placeholder and error image.
        if (person.getDialogList().size() > 0 && StringUtil.isNotBlank(person.getDialogList().get(0).getRoleHeadUrl())) {
            Glide.with(mCtx)
                    .load(person.getDialogList().get(0).getRoleHeadUrl())
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(mHolder.item_img_add_npc_Cover);
        } else {
            // Cancels any pending load into the recycled cover before showing the default icon.
            Glide.with(mCtx).clear(mHolder.item_img_add_npc_Cover);
            mHolder.item_img_add_npc_Cover.setImageResource(R.drawable.icon_default_headicon);
        }

        // Inner content layout shown and adjust background hidden, as in adjust rows.
        mHolder.ll_item_option_adjust_bg.setVisibility(View.GONE);
        mHolder.ll_adjust_content_bg.setVisibility(View.VISIBLE);
        mHolder.rl_item_select_img.setVisibility(View.VISIBLE);

        //明细
        if (person.getDialogList().size() > 0 && StringUtil.isNotBlank(person.getDialogList().get(0).getDialogContent())) {
            // First dialog's text, or the tap-to-enter prompt when blank.
            mHolder.tv_right_content.setText(person.getDialogList().get(0).getDialogContent());
        } else {
            mHolder.tv_right_content.setText("点击输入文字");
        }

        if (person.getDialogList() != null
                && person.getDialogList().size() > 0
                && StringUtil.isNotBlank(person.getDialogList().get(0).getDialogContent())) {
            mHolder.item_img_add_content_select.setImageResource(R.drawable.modelling_add_event_content_select);
        } else {
            mHolder.item_img_add_content_select.setImageResource(R.drawable.modelling_add_event_content);
        }
        if (person.getDialogList().size() > 0
                && StringUtil.isNotBlank(person.getDialogList().get(0).getVoiceUrl())) {
            mHolder.item_img_add_voice_select.setImageResource(R.drawable.modelling_add_event_voice_select);
        } else {
            mHolder.item_img_add_voice_select.setImageResource(R.drawable.modelling_add_event_voice);
        }
        //添加动作选中样式
        if (person.getDialogList().size() > 0
                && person.getDialogList().get(0).getActionType() > 0) {
            mHolder.item_img_add_action_select.setImageResource(R.drawable.modelling_add_event_action_select);
        } else {
            mHolder.item_img_add_action_select.setImageResource(R.drawable.modelling_add_event_action);
        }
        //语音播放
        if (person.getDialogList().size() > 0 && StringUtil.isNotBlank(person.getDialogList().get(0).getVoiceUrl())) {
            // Voice playback control appears only with a voice URL, animated while the entry
            // reports audio playing.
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

        // Header naming the branch.
        mHolder.tv_item_My_optionName.setText("为“" + dialogListBean.getDialogContent() + "”分支添加对话");

        //分支内可添加的角色类型
        Adapter_Modelling_Add_EventType type = new Adapter_Modelling_Add_EventType(mCtx);
        // Fresh picker adapter per bind, as in the other rows.
        mHolder.item_rec_add_type_my.setAdapter(type);
        // This local list hides the adapter's row list for the rest of the method.
        List<String> list = new ArrayList<>();
        list.clear();
        if (entityList.getEventType() == 10) {
            list.add("ME");
        } else {
            list.add("旁白");
            list.add("IMG");
            list.add("ME");
            list.add("NPC1");
            list.add("NPC2");
            list.add("NPC3");
        }
        type.setData(list, addRole.getStandUrl(), eventMyMain);

        mHolder.tv_right_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Editing an NPC row sends 1, the same kind value as adjust rows.
                    listener.onItemSelected(positionNpc, person, 1, true);
                }
            }
        });
        mHolder.item_event_adjust_message_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Delete forwards the bind-time position and entry.
                    listener.onDeleteMessage(positionNpc, person, true);
                }
            }
        });
        mHolder.tv_item_endOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemEndOptionSelected(positionNpc, person, 0, true);
                }
            }
        });

        //播放语音
        mHolder.item_img_content_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Playback forwards the row's position and entry.
                    listener.onPlayUrl(positionNpc, person, true);
                }
            }
        });


        mHolder.tv_item_replace_npc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogManager.i("更换apc");
                if (listener != null) {
                    // Sends 3, the dialog type that getItemViewType maps to TYPE_NPC, so the
                    // listener knows which NPC slot is being replaced.
                    listener.onItemReplaceSelected(positionNpc, person,3);
                }
            }
        });

        // Toggles the picker panel, which each bind resets to collapsed.
        mHolder.rl_message_add_my.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogManager.i("分支内展开添加数据调教npc" + positionNpc);
                if (mHolder.rl_child_my.getVisibility() == View.VISIBLE) {
                    mHolder.rl_child_my.setVisibility(View.GONE);
                } else {
                    mHolder.rl_child_my.setVisibility(View.VISIBLE);
                }
            }
        });

        // All three NPC row types send 3 as the seventh argument, whichever slot the row holds.
        type.setSelectedListener(new Adapter_Modelling_Add_EventType.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int positionType, Object mItem) {
                LogManager.i("分支内添加数据" + positionNpc);
                String roleName = (String) mItem;
                if (listener != null) {
                    listener.onAddOptionDialogItemSelected(positionNpc,
                            positionType, roleName,
                            0, person.getDialogList().get(0), dialogListBean, 3,
                            true);
                }
                return false;
            }
        });
    }


    /**
     * npc2统一修改
     */
    private void npc2WithViewHolder(final npc2ContentHolder mHolder, final int positionNpc, final Entity_DialogEntityList person) {
        // Same binding as NPC1 rows; only the replace code differs.
        if (null == mHolder) return;
        if (person == null) return;
        // Merge-button rule as for NPC1 rows.
        if (positionNpc == list.size() - 1) {
            mHolder.tv_item_endOption.setVisibility(View.VISIBLE);
            if (person.getDialogList().size() > 0) {
                if (person.getDialogList().get(0) != null) {
                    if (person.getDialogList().get(0).getPointDialogId() > 0) {
                        mHolder.rl_message_add_my.setVisibility(View.INVISIBLE);
                        mHolder.tv_item_endOption.setText("修改合并");
                    } else {
                        mHolder.tv_item_endOption.setText("合并分支");
                        mHolder.rl_message_add_my.setVisibility(View.VISIBLE);
                    }
                } else {
                    mHolder.tv_item_endOption.setText("合并分支");
                    mHolder.rl_message_add_my.setVisibility(View.VISIBLE);
                }
            } else {
                mHolder.tv_item_endOption.setText("合并分支");
                mHolder.rl_message_add_my.setVisibility(View.VISIBLE);
            }
        } else {
            mHolder.tv_item_endOption.setVisibility(View.GONE);
        }
        mHolder.rl_message_add_my.getBackground().setAlpha(127);
        mHolder.rl_child_my.setVisibility(View.GONE);

        // Head image load, or a cancelled load plus the default icon.
        if (person.getDialogList().size() > 0 && StringUtil.isNotBlank(person.getDialogList().get(0).getRoleHeadUrl())) {
            Glide.with(mCtx)
                    .load(person.getDialogList().get(0).getRoleHeadUrl())
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(mHolder.item_img_add_npc_Cover);
        } else {
            Glide.with(mCtx).clear(mHolder.item_img_add_npc_Cover);
            mHolder.item_img_add_npc_Cover.setImageResource(R.drawable.icon_default_headicon);
        }

        mHolder.ll_item_option_adjust_bg.setVisibility(View.GONE);
        mHolder.ll_adjust_content_bg.setVisibility(View.VISIBLE);
        mHolder.rl_item_select_img.setVisibility(View.VISIBLE);

        //明细
        if (person.getDialogList().size() > 0 && StringUtil.isNotBlank(person.getDialogList().get(0).getDialogContent())) {
            mHolder.tv_right_content.setText(person.getDialogList().get(0).getDialogContent());
        } else {
            mHolder.tv_right_content.setText("点击输入文字");
        }

        if (person.getDialogList() != null
                && person.getDialogList().size() > 0
                && StringUtil.isNotBlank(person.getDialogList().get(0).getDialogContent())) {
            mHolder.item_img_add_content_select.setImageResource(R.drawable.modelling_add_event_content_select);
        } else {
            mHolder.item_img_add_content_select.setImageResource(R.drawable.modelling_add_event_content);
        }
        if (person.getDialogList().size() > 0
                && StringUtil.isNotBlank(person.getDialogList().get(0).getVoiceUrl())) {
            mHolder.item_img_add_voice_select.setImageResource(R.drawable.modelling_add_event_voice_select);
        } else {
            mHolder.item_img_add_voice_select.setImageResource(R.drawable.modelling_add_event_voice);
        }
        //添加动作选中样式
        if (person.getDialogList().size() > 0
                && person.getDialogList().get(0).getActionType() > 0) {
            mHolder.item_img_add_action_select.setImageResource(R.drawable.modelling_add_event_action_select);
        } else {
            mHolder.item_img_add_action_select.setImageResource(R.drawable.modelling_add_event_action);
        }
        //语音播放
        if (person.getDialogList().size() > 0 && StringUtil.isNotBlank(person.getDialogList().get(0).getVoiceUrl())) {
            // Voice playback control, shown only with a voice URL.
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

        // Header naming the branch.
        mHolder.tv_item_My_optionName.setText("为“" + dialogListBean.getDialogContent() + "”分支添加对话");

        //分支内可添加的角色类型
        Adapter_Modelling_Add_EventType type = new Adapter_Modelling_Add_EventType(mCtx);
        mHolder.item_rec_add_type_my.setAdapter(type);
        // This local list hides the adapter's row list for the rest of the method.
        List<String> list = new ArrayList<>();
        list.clear();
        if (entityList.getEventType() == 10) {
            list.add("ME");
        } else {
            list.add("旁白");
            list.add("IMG");
            list.add("ME");
            list.add("NPC1");
            list.add("NPC2");
            list.add("NPC3");
        }
        type.setData(list, addRole.getStandUrl(), eventMyMain);

        mHolder.tv_right_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Edit sends 1, as for NPC1 rows.
                    listener.onItemSelected(positionNpc, person, 1, true);
                }
            }
        });
        mHolder.item_event_adjust_message_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeleteMessage(positionNpc, person, true);
                }
            }
        });
        mHolder.tv_item_endOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemEndOptionSelected(positionNpc, person, 0, true);
                }
            }
        });

        //播放语音
        mHolder.item_img_content_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPlayUrl(positionNpc, person, true);
                }
            }
        });


        mHolder.tv_item_replace_npc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogManager.i("更换apc");
                if (listener != null) {
                    // Sends 4, the dialog type that getItemViewType maps to TYPE_NPC2.
                    listener.onItemReplaceSelected(positionNpc, person,4);
                }
            }
        });

        mHolder.rl_message_add_my.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogManager.i("分支内展开添加数据调教" + positionNpc);
                if (mHolder.rl_child_my.getVisibility() == View.VISIBLE) {
                    mHolder.rl_child_my.setVisibility(View.GONE);
                } else {
                    mHolder.rl_child_my.setVisibility(View.VISIBLE);
                }
            }
        });

        // Sends 3 as the seventh argument, the same as NPC1 rows.
        type.setSelectedListener(new Adapter_Modelling_Add_EventType.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int positionType, Object mItem) {
                LogManager.i("分支内添加数据" + positionNpc);
                String roleName = (String) mItem;
                if (listener != null) {
                    listener.onAddOptionDialogItemSelected(positionNpc,
                            positionType, roleName,
                            0, person.getDialogList().get(0), dialogListBean, 3,
                            true);
                }
                return false;
            }
        });
    }


    /**
     * npc3统一修改
     */
    private void npc3WithViewHolder(final npc3ContentHolder mHolder, final int positionNpc, final Entity_DialogEntityList person) {
        // Same binding as NPC1 rows; only the replace code differs.
        if (null == mHolder) return;
        if (person == null) return;
        // Merge-button rule as for the other NPC rows.
        if (positionNpc == list.size() - 1) {
            mHolder.tv_item_endOption.setVisibility(View.VISIBLE);
            if (person.getDialogList().size() > 0) {
                if (person.getDialogList().get(0) != null) {
                    if (person.getDialogList().get(0).getPointDialogId() > 0) {
                        mHolder.rl_message_add_my.setVisibility(View.INVISIBLE);
                        mHolder.tv_item_endOption.setText("修改合并");
                    } else {
                        mHolder.tv_item_endOption.setText("合并分支");
                        mHolder.rl_message_add_my.setVisibility(View.VISIBLE);
                    }
                } else {
                    mHolder.tv_item_endOption.setText("合并分支");
                    mHolder.rl_message_add_my.setVisibility(View.VISIBLE);
                }
            } else {
                mHolder.tv_item_endOption.setText("合并分支");
                mHolder.rl_message_add_my.setVisibility(View.VISIBLE);
            }
        } else {
            mHolder.tv_item_endOption.setVisibility(View.GONE);
        }
        mHolder.rl_message_add_my.getBackground().setAlpha(127);
        mHolder.rl_child_my.setVisibility(View.GONE);

        // Head image load, or a cancelled load plus the default icon.
        if (person.getDialogList().size() > 0 && StringUtil.isNotBlank(person.getDialogList().get(0).getRoleHeadUrl())) {
            Glide.with(mCtx)
                    .load(person.getDialogList().get(0).getRoleHeadUrl())
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(mHolder.item_img_add_npc_Cover);
        } else {
            Glide.with(mCtx).clear(mHolder.item_img_add_npc_Cover);
            mHolder.item_img_add_npc_Cover.setImageResource(R.drawable.icon_default_headicon);
        }

        mHolder.ll_item_option_adjust_bg.setVisibility(View.GONE);
        mHolder.ll_adjust_content_bg.setVisibility(View.VISIBLE);
        mHolder.rl_item_select_img.setVisibility(View.VISIBLE);

        //明细
        if (person.getDialogList().size() > 0 && StringUtil.isNotBlank(person.getDialogList().get(0).getDialogContent())) {
            mHolder.tv_right_content.setText(person.getDialogList().get(0).getDialogContent());
        } else {
            mHolder.tv_right_content.setText("点击输入文字");
        }

        if (person.getDialogList() != null
                && person.getDialogList().size() > 0
                && StringUtil.isNotBlank(person.getDialogList().get(0).getDialogContent())) {
            mHolder.item_img_add_content_select.setImageResource(R.drawable.modelling_add_event_content_select);
        } else {
            mHolder.item_img_add_content_select.setImageResource(R.drawable.modelling_add_event_content);
        }
        if (person.getDialogList().size() > 0
                && StringUtil.isNotBlank(person.getDialogList().get(0).getVoiceUrl())) {
            mHolder.item_img_add_voice_select.setImageResource(R.drawable.modelling_add_event_voice_select);
        } else {
            mHolder.item_img_add_voice_select.setImageResource(R.drawable.modelling_add_event_voice);
        }
        //添加动作选中样式
        if (person.getDialogList().size() > 0
                && person.getDialogList().get(0).getActionType() > 0) {
            mHolder.item_img_add_action_select.setImageResource(R.drawable.modelling_add_event_action_select);
        } else {
            mHolder.item_img_add_action_select.setImageResource(R.drawable.modelling_add_event_action);
        }
        //语音播放
        if (person.getDialogList().size() > 0 && StringUtil.isNotBlank(person.getDialogList().get(0).getVoiceUrl())) {
            // Voice playback control, shown only with a voice URL.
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

        // Header naming the branch.
        mHolder.tv_item_My_optionName.setText("为“" + dialogListBean.getDialogContent() + "”分支添加对话");

        //分支内可添加的角色类型
        Adapter_Modelling_Add_EventType type = new Adapter_Modelling_Add_EventType(mCtx);
        mHolder.item_rec_add_type_my.setAdapter(type);
        // This local list hides the adapter's row list for the rest of the method.
        List<String> list = new ArrayList<>();
        list.clear();
        if (entityList.getEventType() == 10) {
            list.add("ME");
        } else {
            list.add("旁白");
            list.add("IMG");
            list.add("ME");
            list.add("NPC1");
            list.add("NPC2");
            list.add("NPC3");
        }
        type.setData(list, addRole.getStandUrl(), eventMyMain);

        mHolder.tv_right_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Edit sends 1, as for the other NPC rows.
                    listener.onItemSelected(positionNpc, person, 1, true);
                }
            }
        });
        mHolder.item_event_adjust_message_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeleteMessage(positionNpc, person, true);
                }
            }
        });
        mHolder.tv_item_endOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemEndOptionSelected(positionNpc, person, 0, true);
                }
            }
        });

        //播放语音
        mHolder.item_img_content_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPlayUrl(positionNpc, person, true);
                }
            }
        });


        mHolder.tv_item_replace_npc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogManager.i("更换apc");
                if (listener != null) {
                    // Sends 5, the dialog type that getItemViewType maps to TYPE_NPC3.
                    listener.onItemReplaceSelected(positionNpc, person,5);
                }
            }
        });

        mHolder.rl_message_add_my.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogManager.i("分支内展开添加数据调教" + positionNpc);
                if (mHolder.rl_child_my.getVisibility() == View.VISIBLE) {
                    mHolder.rl_child_my.setVisibility(View.GONE);
                } else {
                    mHolder.rl_child_my.setVisibility(View.VISIBLE);
                }
            }
        });

        // Sends 3 as the seventh argument, the same as the other NPC rows.
        type.setSelectedListener(new Adapter_Modelling_Add_EventType.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int positionType, Object mItem) {
                LogManager.i("分支内添加数据" + positionNpc);
                String roleName = (String) mItem;
                if (listener != null) {
                    listener.onAddOptionDialogItemSelected(positionNpc,
                            positionType, roleName,
                            0, person.getDialogList().get(0), dialogListBean, 3,
                            true);
                }
                return false;
            }
        });
    }


    /**
     * 旁白holder统一修改
     */
    private void speakWithViewHolder(final speakContentHolder mHolder, final int positionspeak, final Entity_DialogEntityList person) {
        // Narration rows carry only text: no head image, voice or action controls are bound.
        if (null == mHolder) return;
        if (person == null) return;
        // Logs the narration row's position on every bind.
        LogManager.i("旁白位置 " + positionspeak);
        // Same merge-button rule as the other rows, applied to rl_message_add_speak.
        if (positionspeak == list.size() - 1) {
            mHolder.tv_item_endOption.setVisibility(View.VISIBLE);
            if (person.getDialogList().size() > 0) {
                if (person.getDialogList().get(0) != null) {
                    if (person.getDialogList().get(0).getPointDialogId() > 0) {
                        mHolder.tv_item_endOption.setText("修改合并");
                        mHolder.rl_message_add_speak.setVisibility(View.INVISIBLE);
                    } else {
                        mHolder.tv_item_endOption.setText("合并分支");
                        mHolder.rl_message_add_speak.setVisibility(View.VISIBLE);
                    }
                } else {
                    mHolder.tv_item_endOption.setText("合并分支");
                    mHolder.rl_message_add_speak.setVisibility(View.VISIBLE);
                }
            } else {
                mHolder.tv_item_endOption.setText("合并分支");
                mHolder.rl_message_add_speak.setVisibility(View.VISIBLE);
            }
        } else {
            // INVISIBLE keeps the button's space on non-last narration rows, as on tourist rows.
            mHolder.tv_item_endOption.setVisibility(View.INVISIBLE);
        }
        // Half-opacity background and collapsed picker panel on every bind.
        mHolder.rl_message_add_speak.getBackground().setAlpha(127);
        mHolder.rl_child_speak.setVisibility(View.GONE);
        // Header naming the branch.
        mHolder.tv_item_My_speak_optionName.setText("为“" + dialogListBean.getDialogContent() + "”分支添加对话");
        // Shows the first dialog's text, or a prompt asking the user to tap and enter narration
        // when it is blank.
        if (person.getDialogList().size() > 0 && StringUtil.isNotBlank(person.getDialogList().get(0).getDialogContent())) {
            mHolder.item_tv_NarratorContent.setText(person.getDialogList().get(0).getDialogContent());
        } else {
            mHolder.item_tv_NarratorContent.setText("点击输入旁白");
        }
        mHolder.item_event_speak_message_delete.setVisibility(View.VISIBLE);
        // Delete forwards the bind-time position and entry.
        mHolder.item_event_speak_message_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeleteMessage(positionspeak, person, true);
                }
            }
        });
        // Merge button sends 0.
        mHolder.tv_item_endOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemEndOptionSelected(positionspeak, person, 0, true);
                }
            }
        });

        // Toggles the picker panel, which the next bind collapses again.
        mHolder.rl_message_add_speak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogManager.i("分支内展开添加数据旁白" + positionspeak);
                if (mHolder.rl_child_speak.getVisibility() == View.VISIBLE) {
                    mHolder.rl_child_speak.setVisibility(View.GONE);
                } else {
                    mHolder.rl_child_speak.setVisibility(View.VISIBLE);
                }
            }
        });

        //分支内可添加的角色类型
        Adapter_Modelling_Add_EventType type = new Adapter_Modelling_Add_EventType(mCtx);
        // Fresh picker adapter per bind.
        mHolder.item_rec_add_type_speak.setAdapter(type);
        // This local list hides the adapter's row list for the rest of the method.
        List<String> list = new ArrayList<>();
        list.clear();
        if (entityList.getEventType() == 10) {
            list.add("ME");
        } else {
            list.add("旁白");
            list.add("IMG");
            list.add("ME");
            list.add("NPC1");
            list.add("NPC2");
            list.add("NPC3");
        }
        type.setData(list, addRole.getStandUrl(), eventMyMain);
        // Adding from a narration row sends 2 as the seventh argument.
        type.setSelectedListener(new Adapter_Modelling_Add_EventType.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int positionType, Object mItem) {
                LogManager.i("分支内添加数据" + positionspeak);
                String roleName = (String) mItem;
                if (listener != null) {
                    listener.onAddOptionDialogItemSelected(positionspeak,
                            positionType, roleName,
                            0, person.getDialogList().get(0), dialogListBean, 2,
                            true);
                }
                return false;
            }
        });

        // Editing narration sends 2 as the row kind; the edit is logged only when a listener is
        // set.
        mHolder.item_tv_NarratorContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    LogManager.i("编辑旁白 " + positionspeak);
                    listener.onItemSelected(positionspeak, person, 2, true);
                }
            }
        });
    }

    /**
     * Handlers read this field when clicked, not when bound, so a newly set listener also receives
     * clicks from rows already on screen.
     */
    public void setSelectedListener(OnItemFocusListener listener) {
        this.listener = listener;
    }

    /**
     * 用于在子分支选项 刷新子分支消息
     *
     * @param OptionPosition 需要刷新的选项位置
     */
    public void notifyOptionItem(int OptionPosition, DialogEntityListBean mEventDialog, int optionType) {
        // Forwards only the position to the option adapter; the dialog and type arguments are not
        // passed on.
        adapterModellingAddEventOption.notifyItemChanged(OptionPosition);
    }

    /**
     * 用于在子分支选项 移除子分支消息
     *
     * @param OptionPosition 需要移除的选项位置
     */
    public void notifyOptionItemRemoved(int OptionPosition) {
        // Tells the option adapter a row was removed at the given position.
        adapterModellingAddEventOption.notifyItemRemoved(OptionPosition);
    }

    /**
     * Callbacks for the row actions; the adapter ignores every boolean they return. Positions are
     * those captured at the last bind of the row.
     */
    public interface OnItemFocusListener {

        /**
         * 添加消息（点击分支内的角色类型）
         *
         * @param position     分支内位置
         * @param positionType 角色类型位置
         * @param positionRole 角色类型
         * @return
         */
        boolean onAddOptionDialogItemSelected(int position, int positionType, String positionRole,
                                              int type, Object newSelected, Object oldSelected,
                                              int message, boolean position2);

        /**
         * 播放对话语音
         *
         * @param position
         * @param newSelected
         * @param oldSelected
         * @return
         */
        boolean onPlayUrl(int position, Object newSelected, boolean oldSelected);

        /**
         * 点击修改对话内容
         *
         * @param position
         * @param newSelected
         * @param oldSelected
         * @param oldSelec
         * @return
         */
        boolean onItemSelected(int position, Object newSelected, int oldSelected, boolean oldSelec);

        /**
         * 合并分支点击
         *
         * @param position
         * @param newSelected
         * @param oldSelected
         * @param oldSelec
         * @return
         */
        boolean onItemEndOptionSelected(int position, Object newSelected, int oldSelected, boolean oldSelec);

        /**
         * 更换npc
         *
         * @param position
         * @param newSelected
         * @param oldSelected
         * @return
         */
        boolean onItemReplaceSelected(int position, Object newSelected, int oldSelected);

        /**
         * 滚动到制定位置
         *
         * @param position
         * @return
         */
        boolean onItemScrollToOptionPosition(int position);

        /**
         * 删除对话
         *
         * @param position
         * @param obj
         * @return
         */
        boolean onDeleteMessage(int position, Object obj, boolean isPlayUrl);
    }

    //----------------------------------------游客item------------------------------------------------------//
    private class touristContentHolder extends RecyclerView.ViewHolder {
        /**
         * Merge button, shown only on the last row.
         */
        private final AppCompatTextView tv_item_endOption;//结束
        /**
         * Hosts the role-type picker; a new adapter is attached to it on every bind.
         */
        private final RecyclerView item_rec_add_type_others;//人物
        /**
         * Tapping it shows or hides rl_child_others; it is hidden when the branch is already
         * merged.
         */
        private final RelativeLayout rl_message_add_others;//游客
        private final AppCompatTextView tv_item_optionName;//分支名称
        /**
         * Collapsible panel holding the picker, reset to GONE on each bind.
         */
        private final RelativeLayout rl_child_others;//条件分支内部控件
        private final LinearLayout rl_item_others_Content;//选项框
        private final AppCompatImageView item_img_add_rl_add_event_othersImg;//用户头像
        /**
         * Shows the first dialog's text; tapping it asks the listener to edit the row.
         */
        private final AppCompatTextView item_tv_others_content;//对话内容
        private final AppCompatImageView item_event_tourist_message_delete;//删除
        private final AppCompatImageView item_img_add_content_select;//对话
        private final AppCompatImageView item_img_add_action_select;//动作


        /**
         * Each lookup expects its id in the tourist layout; findViewById returns null for a
         * missing id, and the bind method would then fail on first use.
         */
        public touristContentHolder(View itemView) {
            super(itemView);
            item_img_add_rl_add_event_othersImg = (AppCompatImageView) itemView.findViewById(R.id.item_img_add_rl_add_event_othersImg);//用户头像
            rl_item_others_Content = (LinearLayout) itemView.findViewById(R.id.rl_item_others_Content);//选项框
            item_event_tourist_message_delete = (AppCompatImageView) itemView.findViewById(R.id.item_event_tourist_message_delete);//删除
            item_tv_others_content = (AppCompatTextView) itemView.findViewById(R.id.item_tv_others_content);
            rl_child_others = (RelativeLayout) itemView.findViewById(R.id.rl_child_others);//条件分支内部控件
            tv_item_optionName = (AppCompatTextView) itemView.findViewById(R.id.tv_item_optionName);//分支名称
            item_rec_add_type_others = (RecyclerView) itemView.findViewById(R.id.item_rec_add_type_others);//人物
            rl_message_add_others = (RelativeLayout) itemView.findViewById(R.id.rl_message_add_others);//游客
            tv_item_endOption = (AppCompatTextView) itemView.findViewById(R.id.tv_item_endOption);//结束
            item_img_add_content_select = (AppCompatImageView) itemView.findViewById(R.id.item_img_add_content_select);
            item_img_add_action_select = (AppCompatImageView) itemView.findViewById(R.id.item_img_add_action_select);
        }
    }
    //----------------------------------------调教item------------------------------------------------------//
    private class adjustContentHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView item_img_content_voice;//语音播放
        private final RecyclerView rec_add_event_adjust_list;//人物
        /**
         * Add control that toggles rl_child_my; hidden on a merged last row.
         */
        private final RelativeLayout rl_message_add_my;//主角
        private final RecyclerView item_rec_add_type_my;//角色类型选择
        private final AppCompatTextView tv_item_My_optionName;//分支名称
        private final AppCompatTextView item_tv_add_dialogue_my;//添加对话内容布局
        /**
         * Collapsible picker panel, reset to GONE on each bind.
         */
        private final RelativeLayout rl_child_my;//条件分支内部控件
        private final LinearLayout rl_item_select_img;//我的明细
        /**
         * Shows the dialog text; tapping it opens the edit for the row.
         */
        private final AppCompatTextView tv_right_content;//右侧我的
        private final AppCompatImageView item_event_adjust_message_delete;//删除
        private final AppCompatImageView item_img_add_userCover;//用户头像
        private final AppCompatImageView item_img_add_content_select;//对话
        private final AppCompatImageView item_img_add_voice_select;//声音
        private final AppCompatImageView item_img_add_action_select;//动作
        private final AppCompatTextView tv_item_endOption;//结束
        /**
         * Hidden on every bind, while ll_adjust_content_bg is shown.
         */
        private final LinearLayout ll_item_option_adjust_bg;//分支内部调教item
        private final LinearLayout ll_adjust_content_bg;//分支内部item

        /**
         * Lookups must match ids in the adjust layout, or the field stays null.
         */
        public adjustContentHolder(View itemView) {
            super(itemView);
            item_img_content_voice = (AppCompatImageView) itemView.findViewById(R.id.item_img_content_voice);//语音播放
            rec_add_event_adjust_list = (RecyclerView) itemView.findViewById(R.id.rec_add_event_adjust_list);//人物
            rl_message_add_my = (RelativeLayout) itemView.findViewById(R.id.rl_message_add_my);//主角
            item_rec_add_type_my = (RecyclerView) itemView.findViewById(R.id.item_rec_add_type_my);//角色类型选择
            tv_item_My_optionName = (AppCompatTextView) itemView.findViewById(R.id.tv_item_My_optionName);//分支名称
            item_tv_add_dialogue_my = (AppCompatTextView) itemView.findViewById(R.id.item_tv_add_dialogue_my);//添加对话内容布局
            rl_child_my = (RelativeLayout) itemView.findViewById(R.id.rl_child_my);//条件分支内部控件
            rl_item_select_img = (LinearLayout) itemView.findViewById(R.id.rl_item_select_img);//我的明细
            ll_item_option_adjust_bg = (LinearLayout) itemView.findViewById(R.id.ll_item_option_adjust_bg);//分支内部调教item
            ll_adjust_content_bg = (LinearLayout) itemView.findViewById(R.id.ll_adjust_content_bg);//分支内部item
            tv_right_content = (AppCompatTextView) itemView.findViewById(R.id.tv_right_content);//右侧我的
            item_img_add_userCover = (AppCompatImageView) itemView.findViewById(R.id.item_img_add_userCover);//用户头像
            item_img_add_content_select = (AppCompatImageView) itemView.findViewById(R.id.item_img_add_content_select);//对话
            item_img_add_voice_select = (AppCompatImageView) itemView.findViewById(R.id.item_img_add_voice_select);//声音
            item_img_add_action_select = (AppCompatImageView) itemView.findViewById(R.id.item_img_add_action_select);//动作
            item_event_adjust_message_delete = (AppCompatImageView) itemView.findViewById(R.id.item_event_adjust_message_delete);//删除
            tv_item_endOption = (AppCompatTextView) itemView.findViewById(R.id.tv_item_endOption);//结束
        }
    }

    //----------------------------------------npc对话item------------------------------------------------------//
    private class npcContentHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the same views as the adjust holder, plus a replace button, with the cover under
         * item_img_add_npc_Cover.
         */
        private final AppCompatImageView item_img_content_voice;//语音播放
        private final RecyclerView rec_add_event_adjust_list;//人物
        private final RelativeLayout rl_message_add_my;//主角
        private final RecyclerView item_rec_add_type_my;//角色类型选择
        private final AppCompatTextView tv_item_My_optionName;//分支名称
        private final AppCompatTextView item_tv_add_dialogue_my;//添加对话内容布局
        private final RelativeLayout rl_child_my;//条件分支内部控件
        private final LinearLayout rl_item_select_img;//我的明细
        private final AppCompatTextView tv_right_content;//右侧我的
        private final AppCompatImageView item_event_adjust_message_delete;//删除
        /**
         * Receives the first dialog's role head image.
         */
        private final AppCompatImageView item_img_add_npc_Cover;//用户头像
        private final AppCompatImageView item_img_add_content_select;//对话
        private final AppCompatImageView item_img_add_voice_select;//声音
        private final AppCompatImageView item_img_add_action_select;//动作
        /**
         * Replace button; NPC1 rows report 3 from it.
         */
        private final AppCompatTextView tv_item_replace_npc;//更换npc
        private final AppCompatTextView tv_item_endOption;//结束
        private final LinearLayout ll_item_option_adjust_bg;//分支内部调教item
        private final LinearLayout ll_adjust_content_bg;//分支内部item

        /**
         * Looks up ids in the shared NPC layout.
         */
        public npcContentHolder(View itemView) {
            super(itemView);
            item_img_content_voice = (AppCompatImageView) itemView.findViewById(R.id.item_img_content_voice);//语音播放
            rec_add_event_adjust_list = (RecyclerView) itemView.findViewById(R.id.rec_add_event_adjust_list);//人物
            rl_message_add_my = (RelativeLayout) itemView.findViewById(R.id.rl_message_add_my);//主角
            item_rec_add_type_my = (RecyclerView) itemView.findViewById(R.id.item_rec_add_type_my);//角色类型选择
            tv_item_My_optionName = (AppCompatTextView) itemView.findViewById(R.id.tv_item_My_optionName);//分支名称
            item_tv_add_dialogue_my = (AppCompatTextView) itemView.findViewById(R.id.item_tv_add_dialogue_my);//添加对话内容布局
            rl_child_my = (RelativeLayout) itemView.findViewById(R.id.rl_child_my);//条件分支内部控件
            rl_item_select_img = (LinearLayout) itemView.findViewById(R.id.rl_item_select_img);//我的明细
            ll_item_option_adjust_bg = (LinearLayout) itemView.findViewById(R.id.ll_item_option_adjust_bg);//分支内部调教item
            ll_adjust_content_bg = (LinearLayout) itemView.findViewById(R.id.ll_adjust_content_bg);//分支内部item
            tv_right_content = (AppCompatTextView) itemView.findViewById(R.id.tv_right_content);//右侧我的
            item_img_add_npc_Cover = (AppCompatImageView) itemView.findViewById(R.id.item_img_add_npc_Cover);//用户头像
            item_img_add_content_select = (AppCompatImageView) itemView.findViewById(R.id.item_img_add_content_select);//对话
            item_img_add_voice_select = (AppCompatImageView) itemView.findViewById(R.id.item_img_add_voice_select);//声音
            item_img_add_action_select = (AppCompatImageView) itemView.findViewById(R.id.item_img_add_action_select);//动作
            item_event_adjust_message_delete = (AppCompatImageView) itemView.findViewById(R.id.item_event_adjust_message_delete);//删除
            tv_item_replace_npc = (AppCompatTextView) itemView.findViewById(R.id.tv_item_replace_npc);//更换npc
            tv_item_endOption = (AppCompatTextView) itemView.findViewById(R.id.tv_item_endOption);//结束
        }
    }

    //----------------------------------------npc2对话item------------------------------------------------------//
    private class npc2ContentHolder extends RecyclerView.ViewHolder {
        /**
         * Same view set as npcContentHolder; a separate class so binding can report replace code
         * 4.
         */
        private final AppCompatImageView item_img_content_voice;//语音播放
        private final RecyclerView rec_add_event_adjust_list;//人物
        private final RelativeLayout rl_message_add_my;//主角
        private final RecyclerView item_rec_add_type_my;//角色类型选择
        private final AppCompatTextView tv_item_My_optionName;//分支名称
        private final AppCompatTextView item_tv_add_dialogue_my;//添加对话内容布局
        private final RelativeLayout rl_child_my;//条件分支内部控件
        private final LinearLayout rl_item_select_img;//我的明细
        private final AppCompatTextView tv_right_content;//右侧我的
        private final AppCompatImageView item_event_adjust_message_delete;//删除
        private final AppCompatImageView item_img_add_npc_Cover;//用户头像
        private final AppCompatImageView item_img_add_content_select;//对话
        private final AppCompatImageView item_img_add_voice_select;//声音
        private final AppCompatImageView item_img_add_action_select;//动作
        /**
         * Replace button; NPC2 rows report 4 from it.
         */
        private final AppCompatTextView tv_item_replace_npc;//更换npc
        private final AppCompatTextView tv_item_endOption;//结束
        private final LinearLayout ll_item_option_adjust_bg;//分支内部调教item
        private final LinearLayout ll_adjust_content_bg;//分支内部item

        /**
         * Looks up the same ids in the shared NPC layout.
         */
        public npc2ContentHolder(View itemView) {
            super(itemView);
            item_img_content_voice = (AppCompatImageView) itemView.findViewById(R.id.item_img_content_voice);//语音播放
            rec_add_event_adjust_list = (RecyclerView) itemView.findViewById(R.id.rec_add_event_adjust_list);//人物
            rl_message_add_my = (RelativeLayout) itemView.findViewById(R.id.rl_message_add_my);//主角
            item_rec_add_type_my = (RecyclerView) itemView.findViewById(R.id.item_rec_add_type_my);//角色类型选择
            tv_item_My_optionName = (AppCompatTextView) itemView.findViewById(R.id.tv_item_My_optionName);//分支名称
            item_tv_add_dialogue_my = (AppCompatTextView) itemView.findViewById(R.id.item_tv_add_dialogue_my);//添加对话内容布局
            rl_child_my = (RelativeLayout) itemView.findViewById(R.id.rl_child_my);//条件分支内部控件
            rl_item_select_img = (LinearLayout) itemView.findViewById(R.id.rl_item_select_img);//我的明细
            ll_item_option_adjust_bg = (LinearLayout) itemView.findViewById(R.id.ll_item_option_adjust_bg);//分支内部调教item
            ll_adjust_content_bg = (LinearLayout) itemView.findViewById(R.id.ll_adjust_content_bg);//分支内部item
            tv_right_content = (AppCompatTextView) itemView.findViewById(R.id.tv_right_content);//右侧我的
            item_img_add_npc_Cover = (AppCompatImageView) itemView.findViewById(R.id.item_img_add_npc_Cover);//用户头像
            item_img_add_content_select = (AppCompatImageView) itemView.findViewById(R.id.item_img_add_content_select);//对话
            item_img_add_voice_select = (AppCompatImageView) itemView.findViewById(R.id.item_img_add_voice_select);//声音
            item_img_add_action_select = (AppCompatImageView) itemView.findViewById(R.id.item_img_add_action_select);//动作
            item_event_adjust_message_delete = (AppCompatImageView) itemView.findViewById(R.id.item_event_adjust_message_delete);//删除
            tv_item_replace_npc = (AppCompatTextView) itemView.findViewById(R.id.tv_item_replace_npc);//更换npc
            tv_item_endOption = (AppCompatTextView) itemView.findViewById(R.id.tv_item_endOption);//结束
        }
    }

    //----------------------------------------npc3对话item------------------------------------------------------//
    private class npc3ContentHolder extends RecyclerView.ViewHolder {
        /**
         * Same view set again, kept separate so binding can report replace code 5.
         */
        private final AppCompatImageView item_img_content_voice;//语音播放
        private final RecyclerView rec_add_event_adjust_list;//人物
        private final RelativeLayout rl_message_add_my;//主角
        private final RecyclerView item_rec_add_type_my;//角色类型选择
        private final AppCompatTextView tv_item_My_optionName;//分支名称
        private final AppCompatTextView item_tv_add_dialogue_my;//添加对话内容布局
        private final RelativeLayout rl_child_my;//条件分支内部控件
        private final LinearLayout rl_item_select_img;//我的明细
        private final AppCompatTextView tv_right_content;//右侧我的
        private final AppCompatImageView item_event_adjust_message_delete;//删除
        private final AppCompatImageView item_img_add_npc_Cover;//用户头像
        private final AppCompatImageView item_img_add_content_select;//对话
        private final AppCompatImageView item_img_add_voice_select;//声音
        private final AppCompatImageView item_img_add_action_select;//动作
        /**
         * Replace button; NPC3 rows report 5 from it.
         */
        private final AppCompatTextView tv_item_replace_npc;//更换npc
        private final AppCompatTextView tv_item_endOption;//结束
        private final LinearLayout ll_item_option_adjust_bg;//分支内部调教item
        private final LinearLayout ll_adjust_content_bg;//分支内部item

        /**
         * Looks up the same ids in the shared NPC layout.
         */
        public npc3ContentHolder(View itemView) {
            super(itemView);
            item_img_content_voice = (AppCompatImageView) itemView.findViewById(R.id.item_img_content_voice);//语音播放
            rec_add_event_adjust_list = (RecyclerView) itemView.findViewById(R.id.rec_add_event_adjust_list);//人物
            rl_message_add_my = (RelativeLayout) itemView.findViewById(R.id.rl_message_add_my);//主角
            item_rec_add_type_my = (RecyclerView) itemView.findViewById(R.id.item_rec_add_type_my);//角色类型选择
            tv_item_My_optionName = (AppCompatTextView) itemView.findViewById(R.id.tv_item_My_optionName);//分支名称
            item_tv_add_dialogue_my = (AppCompatTextView) itemView.findViewById(R.id.item_tv_add_dialogue_my);//添加对话内容布局
            rl_child_my = (RelativeLayout) itemView.findViewById(R.id.rl_child_my);//条件分支内部控件
            rl_item_select_img = (LinearLayout) itemView.findViewById(R.id.rl_item_select_img);//我的明细
            ll_item_option_adjust_bg = (LinearLayout) itemView.findViewById(R.id.ll_item_option_adjust_bg);//分支内部调教item
            ll_adjust_content_bg = (LinearLayout) itemView.findViewById(R.id.ll_adjust_content_bg);//分支内部item
            tv_right_content = (AppCompatTextView) itemView.findViewById(R.id.tv_right_content);//右侧我的
            item_img_add_npc_Cover = (AppCompatImageView) itemView.findViewById(R.id.item_img_add_npc_Cover);//用户头像
            item_img_add_content_select = (AppCompatImageView) itemView.findViewById(R.id.item_img_add_content_select);//对话
            item_img_add_voice_select = (AppCompatImageView) itemView.findViewById(R.id.item_img_add_voice_select);//声音
            item_img_add_action_select = (AppCompatImageView) itemView.findViewById(R.id.item_img_add_action_select);//动作
            item_event_adjust_message_delete = (AppCompatImageView) itemView.findViewById(R.id.item_event_adjust_message_delete);//删除
            tv_item_replace_npc = (AppCompatTextView) itemView.findViewById(R.id.tv_item_replace_npc);//更换npc
            tv_item_endOption = (AppCompatTextView) itemView.findViewById(R.id.tv_item_endOption);//结束
        }
    }

    //----------------------------------------旁白对话item------------------------------------------------------//
    private class speakContentHolder extends RecyclerView.ViewHolder {
        /**
         * Narration rows use a smaller view set with no image or voice controls.
         */
        private final AppCompatTextView item_tv_add_dialogue_speak;//添加对话内容布局
        private final RecyclerView item_rec_add_type_speak;//角色类型选择
        private final AppCompatTextView tv_item_My_speak_optionName;//分支名称
        /**
         * Add control toggling rl_child_speak; hidden on a merged last row.
         */
        private final RelativeLayout rl_message_add_speak;//旁白
        private final RelativeLayout rl_child_speak;//条件分支内部控件
        /**
         * Shows the narration text; tapping it opens the edit with row kind 2.
         */
        private final AppCompatTextView item_tv_NarratorContent;//对话内容
        private final AppCompatImageView item_event_speak_message_delete;//删除
        private final AppCompatTextView tv_item_endOption;//结束


        /**
         * Lookups must match ids in the narration layout.
         */
        public speakContentHolder(View itemView) {
            super(itemView);
            item_tv_add_dialogue_speak = (AppCompatTextView) itemView.findViewById(R.id.item_tv_add_dialogue_speak);//添加对话内容布局
            item_rec_add_type_speak = (RecyclerView) itemView.findViewById(R.id.item_rec_add_type_speak);//角色类型选择
            tv_item_My_speak_optionName = (AppCompatTextView) itemView.findViewById(R.id.tv_item_My_speak_optionName);//分支名称
            item_tv_NarratorContent = (AppCompatTextView) itemView.findViewById(R.id.item_tv_NarratorContent);//对话内容
            rl_child_speak = (RelativeLayout) itemView.findViewById(R.id.rl_child_speak);//条件分支内部控件
            rl_message_add_speak = (RelativeLayout) itemView.findViewById(R.id.rl_message_add_speak);//旁白
            item_event_speak_message_delete = (AppCompatImageView) itemView.findViewById(R.id.item_event_speak_message_delete);//删除
            tv_item_endOption = (AppCompatTextView) itemView.findViewById(R.id.tv_item_endOption);//结束
        }
    }

    //----------------------------------------选项对话item------------------------------------------------------//
    private class titleEventContentHolder extends RecyclerView.ViewHolder {
        /**
         * Title rows are inflated for unknown dialog types but never bound, so these views keep
         * their layout defaults.
         */
        private final AppCompatTextView item_tv_add_dialogue_others;//游客
        private final AppCompatTextView item_tv_event_Name;//事件
        private final AppCompatTextView item_tv_addEvent_sceneName;//分支名
        private final RecyclerView item_rec_add_type_others;//人物列表等内容选择
        private final RelativeLayout rl_child_others;//条件分支内部控件
        private final LinearLayout item_ll_title_bg;//布局

        /**
         * Looks up ids in the title layout; item_ll_title_bg is found first, but the order has no
         * effect.
         */
        public titleEventContentHolder(View itemView) {
            super(itemView);
            item_ll_title_bg = (LinearLayout) itemView.findViewById(R.id.item_ll_title_bg);//布局
            item_tv_add_dialogue_others = (AppCompatTextView) itemView.findViewById(R.id.item_tv_add_dialogue_others);//游客
            item_tv_event_Name = (AppCompatTextView) itemView.findViewById(R.id.item_tv_event_Name);//事件
            item_tv_addEvent_sceneName = (AppCompatTextView) itemView.findViewById(R.id.item_tv_addEvent_sceneName);//分支名
            item_rec_add_type_others = (RecyclerView) itemView.findViewById(R.id.item_rec_add_type_others);//人物列表等内容选择
            rl_child_others = (RelativeLayout) itemView.findViewById(R.id.rl_child_others);//条件分支内部控件
        }
    }
}
