/*
 * Binds a list of OnHookExec records into rows of a dialog. Each row builds a short sentence from
 * several text views, and the role type of the record decides the wording and which of six stat
 * rows are visible. setData copies the records into the adapter's own list and rebinds every row.
 * onCreateViewHolder inflates a row, and ViewHolder caches its views. onBindViewHolder passes each
 * record to dealWithViewHolder, which fills the text, toggles the stat rows, loads the avatar with
 * Glide and attaches click handlers. Those handlers forward taps to the listener set through
 * setSelectedListener, with a type code that separates name and avatar taps from row taps.
 */
package com.calnonor.app.ui.gameplay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.OnHookExec;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;

import java.util.ArrayList;
import java.util.List;

/**
 * 结束挂机交互提示的会话框,主要用于帮助和被帮助的人员的交互信息
 */
public class Adapter_Dialog_EndHookEvent extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter keeps its own copy of the records. setData clears and refills it instead of
     * keeping the caller's list, so later edits to that list appear only after another setData
     * call.
     */
    private List<OnHookExec> list;
    /**
     * Used both to inflate rows and as the Glide request context for avatars.
     */
    private final Context mCtx;
    /**
     * Optional. Each click handler reads this field when the click happens and does nothing while
     * it is null.
     */
    private OnItemFocusListener listener;

    private boolean isEnd;

    public Adapter_Dialog_EndHookEvent(Context ctx) {
        list = new ArrayList<>();
        this.mCtx = ctx;
    }

    /**
     * Replaces all rows. It clears the copy, then appends the items of bean; a null bean leaves
     * the dialog empty. It stores the flag, and notifyDataSetChanged rebinds every visible row.
     * The list == null branch matters only if list were ever set to null, because the constructor
     * already creates it.
     */
    public void setData(List<OnHookExec> bean, boolean y) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (bean != null) {
            list.addAll(bean);
        }
        isEnd = y;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // lets the row take its layout params from the parent.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_dialog_end_hook_event, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // RecyclerView binds only positions below getItemCount, so with an empty list nothing
        // reaches this call and the record lookup stays in range.
        if (null != list && list.size() > 0) {
            dealWithViewHolder(holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list both give 0, so the dialog shows no rows.
        return null != list && list.size() > 0 ? list.size() : 0;
    }

    /**
     * Holds the views of one inflated row, looked up once, so rebinding a recycled row does not
     * repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView dialog_item_tv_leftName;
        /**
         * 关联的V中的名字
         */
        private AppCompatTextView dialog_item_tv_vcName;
        private AppCompatTextView dialog_item_tv_actionContent;
        /**
         * 表示递进的关系的 “的”、“，”等
         */
        private AppCompatTextView dialog_item_tv_label;
        /**
         * 事件
         */
        private AppCompatTextView dialog_item_tv_action;
        /**
         * 点击的模块
         */
        private ConstraintLayout dialog_item_cl_viewBg;
        /**
         * 头像
         */
        private View_CustomRoundHeadView dialog_item_tv_head;
        private AppCompatTextView dialog_item_tv_rightAction;

        /**
         * 情绪布局
         */
        private LinearLayout dialog_item_ll_mood;

        /**
         * 身体能力布局
         */
        private LinearLayout dialog_item_ll_body;

        /**
         * 战斗布局
         */
        private LinearLayout dialog_item_ll_fight;

        /**
         * 头脑布局
         */
        private LinearLayout dialog_item_ll_mind;

        /**
         * 运势布局
         */
        private LinearLayout dialog_item_ll_fortune;

        /**
         * V币布局
         */
        private LinearLayout dialog_item_ll_coinInc;

        /**
         * 情绪
         */
        private AppCompatTextView dialog_item_tv_mood;
        /**
         * 情绪状态
         */
        private AppCompatTextView dialog_item_tv_moodState;

        /**
         * 身体能力
         */
        private AppCompatTextView dialog_item_tv_body;
        /**
         * 身体能力状态
         */
        private AppCompatTextView dialog_item_tv_bodyState;

        /**
         * 战斗
         */
        private AppCompatTextView dialog_item_tv_fight;
        /**
         * 战斗状态
         */
        private AppCompatTextView dialog_item_tv_fightState;

        /**
         * 头脑
         */
        private AppCompatTextView dialog_item_tv_mind;
        /**
         * 头脑状态
         */
        private AppCompatTextView dialog_item_tv_mindState;

        /**
         * 运势
         */
        private AppCompatTextView dialog_item_tv_fortune;
        /**
         * 运势状态
         */
        private AppCompatTextView dialog_item_tv_fortuneState;

        /**
         * V币
         */
        private AppCompatTextView dialog_item_tv_coinInc;
        /**
         * V币状态
         */
        private AppCompatTextView dialog_item_tv_coinIncState;

        /**
         * Filled only for rows whose aiDialog is 1: it shows 1 when bizStatus is 0, and 0
         * otherwise.
         */
        private AppCompatTextView dialog_tv_map_powerNumber;

        public ViewHolder(View itemView) {
            super(itemView);
            dialog_item_tv_leftName = itemView.findViewById(R.id.dialog_item_tv_leftName);
            dialog_item_tv_vcName = itemView.findViewById(R.id.dialog_item_tv_vcName);
            dialog_item_tv_actionContent = itemView.findViewById(R.id.dialog_item_tv_actionContent);
            dialog_item_tv_label = itemView.findViewById(R.id.dialog_item_tv_label);
            dialog_item_tv_action = itemView.findViewById(R.id.dialog_item_tv_action);
            dialog_item_cl_viewBg = itemView.findViewById(R.id.dialog_item_cl_viewBg);
            dialog_item_tv_head = itemView.findViewById(R.id.dialog_item_tv_head);
            dialog_item_tv_rightAction = itemView.findViewById(R.id.dialog_item_tv_rightAction);
            dialog_item_ll_mood = itemView.findViewById(R.id.dialog_item_ll_mood);
            dialog_item_ll_body = itemView.findViewById(R.id.dialog_item_ll_body);
            dialog_item_ll_fight = itemView.findViewById(R.id.dialog_item_ll_fight);
            dialog_item_ll_mind = itemView.findViewById(R.id.dialog_item_ll_mind);
            dialog_item_ll_fortune = itemView.findViewById(R.id.dialog_item_ll_fortune);
            dialog_item_ll_coinInc = itemView.findViewById(R.id.dialog_item_ll_coinInc);
            dialog_item_tv_mood = itemView.findViewById(R.id.dialog_item_tv_mood);
            dialog_item_tv_moodState = itemView.findViewById(R.id.dialog_item_tv_moodState);
            dialog_item_tv_body = itemView.findViewById(R.id.dialog_item_tv_body);
            dialog_item_tv_bodyState = itemView.findViewById(R.id.dialog_item_tv_bodyState);
            dialog_item_tv_fight = itemView.findViewById(R.id.dialog_item_tv_fight);
            dialog_item_tv_fightState = itemView.findViewById(R.id.dialog_item_tv_fightState);
            dialog_item_tv_mind = itemView.findViewById(R.id.dialog_item_tv_mind);
            dialog_item_tv_mindState = itemView.findViewById(R.id.dialog_item_tv_mindState);
            dialog_item_tv_fortune = itemView.findViewById(R.id.dialog_item_tv_fortune);
            dialog_item_tv_fortuneState = itemView.findViewById(R.id.dialog_item_tv_fortuneState);
            dialog_item_tv_coinInc = itemView.findViewById(R.id.dialog_item_tv_coinInc);
            dialog_item_tv_coinIncState = itemView.findViewById(R.id.dialog_item_tv_coinIncState);
            dialog_tv_map_powerNumber = itemView.findViewById(R.id.dialog_tv_map_powerNumber);
        }
    }

    /**
     * 处理ViewHolder
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final OnHookExec person) {
        // onCreateViewHolder only ever returns this ViewHolder type, so this check passes for
        // every bound row.
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;

            // The role type picks the sentence: 0 for a task start, 2 for a helper's boost, 1 for
            // an NPC hindrance or a protector blocking it, 3 for a finished task with stat
            // changes. A view that a branch does not write keeps whatever a recycled row last
            // showed, so each branch sets the visibility of all six stat rows and the label.
            if (person.getRoleType() == 0) {
                holder.dialog_item_tv_vcName.setText(person.getOnHookRoleName());
                holder.dialog_item_tv_action.setText(person.getOnHookExec());

                // A start row shows only the name, the fixed word 开始 (start) and the task. The
                // connector label and all six stat rows are hidden.
                holder.dialog_item_tv_label.setVisibility(View.GONE);
                holder.dialog_item_ll_mood.setVisibility(View.GONE);
                holder.dialog_item_ll_body.setVisibility(View.GONE);
                holder.dialog_item_ll_fight.setVisibility(View.GONE);
                holder.dialog_item_ll_mind.setVisibility(View.GONE);
                holder.dialog_item_ll_fortune.setVisibility(View.GONE);
                holder.dialog_item_ll_coinInc.setVisibility(View.GONE);

                holder.dialog_item_tv_actionContent.setText("开始");
            } else if (person.getRoleType() == 2) {
                holder.dialog_item_tv_action.setText(person.getOnHookExec());
                // Only the mood and body containers are used here. The mood container carries the
                // hooked role's name followed by 的, and the body container names the boosted
                // attribute followed by 额外提升.
                holder.dialog_item_ll_mood.setVisibility(View.VISIBLE);
                holder.dialog_item_ll_body.setVisibility(View.VISIBLE);
                holder.dialog_item_ll_fight.setVisibility(View.GONE);
                holder.dialog_item_ll_mind.setVisibility(View.GONE);
                holder.dialog_item_ll_fortune.setVisibility(View.GONE);
                holder.dialog_item_ll_coinInc.setVisibility(View.GONE);
                holder.dialog_item_tv_actionContent.setText("对你");
                holder.dialog_item_tv_label.setVisibility(View.VISIBLE);
                holder.dialog_item_tv_label.setText(",");

                // The name slot shows the helper, not the hooked role, and the action slot shows
                // what the helper did.
                holder.dialog_item_tv_vcName.setText(person.getHelpRoleName());
                holder.dialog_item_tv_action.setText(person.getHelpExec());
                holder.dialog_item_tv_mood.setText(person.getOnHookRoleName());

                // helpAddState is a nullable code: 1 体能, 2 情绪, 3 身手, 4 头脑, 6 运势, 7 V币. Null hides
                // the body container that was just made visible. Only these six codes map to a
                // label; any other code leaves the body text as the recycled row had it.
                if (person.getHelpAddState() != null) {
                    if (person.getHelpAddState() == 1) {
                        holder.dialog_item_tv_body.setText("体能");

                    } else if (person.getHelpAddState() == 2) {
                        holder.dialog_item_tv_body.setText("情绪");

                    } else if (person.getHelpAddState() == 3) {
                        holder.dialog_item_tv_body.setText("身手");

                    } else if (person.getHelpAddState() == 4) {
                        holder.dialog_item_tv_body.setText("头脑");

                    } else if (person.getHelpAddState() == 6) {
                        holder.dialog_item_tv_body.setText("运势");

                    } else if (person.getHelpAddState() == 7) {
                        holder.dialog_item_tv_body.setText("V币");
                    }
                } else {
                    holder.dialog_item_ll_body.setVisibility(View.GONE);
                }


                // These suffixes are written even when the body container was hidden above. Hiding
                // the container is what keeps them off screen.
                holder.dialog_item_tv_bodyState.setText("额外提升");
                holder.dialog_item_tv_moodState.setText("的");

            } else if (person.getRoleType() == 1) {
                // A positive protectRoleId means someone shielded the player. The row then reads
                // protector name, 防止了, NPC name and 对你的阻碍, with no stat rows. A null or
                // non-positive id falls through to the plain hindrance sentence.
                if (person.getProtectRoleId() != null && person.getProtectRoleId() > 0) {
                    holder.dialog_item_ll_mood.setVisibility(View.GONE);
                    holder.dialog_item_ll_body.setVisibility(View.GONE);
                    holder.dialog_item_ll_fight.setVisibility(View.GONE);
                    holder.dialog_item_ll_mind.setVisibility(View.GONE);
                    holder.dialog_item_ll_fortune.setVisibility(View.GONE);
                    holder.dialog_item_ll_coinInc.setVisibility(View.GONE);

                    holder.dialog_item_tv_vcName.setText(person.getProtectName());
                    holder.dialog_item_tv_actionContent.setText("防止了");
                    holder.dialog_item_tv_action.setText(person.getNpcName());
                    holder.dialog_item_tv_label.setVisibility(View.VISIBLE);
                    holder.dialog_item_tv_label.setText("对你的阻碍");

                } else {

                    // The hindrance sentence uses the NPC name, 对你进行阻碍，, and the hooked role's
                    // name with the label 的. The mood container names the reduced attribute
                    // followed by 下降.
                    holder.dialog_item_tv_vcName.setText(person.getNpcName());
                    holder.dialog_item_ll_mood.setVisibility(View.VISIBLE);
                    holder.dialog_item_ll_body.setVisibility(View.GONE);
                    holder.dialog_item_ll_fight.setVisibility(View.GONE);
                    holder.dialog_item_ll_mind.setVisibility(View.GONE);
                    holder.dialog_item_ll_fortune.setVisibility(View.GONE);
                    holder.dialog_item_ll_coinInc.setVisibility(View.GONE);

                    holder.dialog_item_tv_actionContent.setText("对你进行阻碍，");
                    holder.dialog_item_tv_label.setVisibility(View.VISIBLE);
                    holder.dialog_item_tv_label.setText("的");
                    holder.dialog_item_tv_action.setText(person.getOnHookRoleName());

                    // Uses the same code table as helpAddState. Null or an unmapped code leaves
                    // the mood text unchanged while the mood container stays visible.
                    if (person.getNpcReduceState() != null) {

                        if (person.getNpcReduceState() == 1) {
                            holder.dialog_item_tv_mood.setText("体能");

                        } else if (person.getNpcReduceState() == 2) {
                            holder.dialog_item_tv_mood.setText("情绪");

                        } else if (person.getNpcReduceState() == 3) {
                            holder.dialog_item_tv_mood.setText("身手");

                        } else if (person.getNpcReduceState() == 4) {
                            holder.dialog_item_tv_mood.setText("头脑");

                        } else if (person.getNpcReduceState() == 6) {
                            holder.dialog_item_tv_mood.setText("运势");

                        } else if (person.getNpcReduceState() == 7) {
                            holder.dialog_item_tv_mood.setText("V币");
                        }
                    }
                    holder.dialog_item_tv_moodState.setText("下降");
                }

            } else if (person.getRoleType() == 3) {
                // A finished-task row shows the name, 完成 (complete) and the task, then one
                // container per stat whose change flag is nonzero. Each flag treats 0 as no change
                // (container hidden), 1 as a rise (提升) and any other value as a fall (下降).
                holder.dialog_item_tv_vcName.setText(person.getOnHookRoleName());
                holder.dialog_item_tv_actionContent.setText("完成");
                holder.dialog_item_tv_action.setText(person.getOnHookExec());

                if (person.getBodyStateInc() == 0) {
                    holder.dialog_item_ll_mood.setVisibility(View.GONE);

                } else if (person.getBodyStateInc() == 1) {
                    holder.dialog_item_ll_mood.setVisibility(View.VISIBLE);
                    holder.dialog_item_tv_mood.setText("体能");
                    // A container's state text gets a trailing comma when the next stat's flag is
                    // nonzero, so adjacent visible containers read as a list. Example: body 1,
                    // mood 2, the rest 0. The mood container shows 体能 提升, and the body container
                    // shows 情绪 下降 with no comma. The fight through coin containers are hidden.
                    if (person.getMoodStateInc() == 0) {
                        holder.dialog_item_tv_moodState.setText("提升");
                    } else {
                        holder.dialog_item_tv_moodState.setText("提升,");
                    }
                } else {
                    holder.dialog_item_ll_mood.setVisibility(View.VISIBLE);
                    holder.dialog_item_tv_mood.setText("体能");
                    if (person.getMoodStateInc() == 0) {
                        holder.dialog_item_tv_moodState.setText("下降");
                    } else {
                        holder.dialog_item_tv_moodState.setText("下降,");
                    }
                }

                // The body container here shows the 情绪 change, driven by moodStateInc. Its comma
                // depends on fightStateInc.
                if (person.getMoodStateInc() == 0) {
                    holder.dialog_item_ll_body.setVisibility(View.GONE);

                } else if (person.getMoodStateInc() == 1) {
                    holder.dialog_item_ll_body.setVisibility(View.VISIBLE);
                    holder.dialog_item_tv_body.setText("情绪");
                    if (person.getFightStateInc() == 0) {
                        holder.dialog_item_tv_bodyState.setText("提升");
                    } else {
                        holder.dialog_item_tv_bodyState.setText("提升,");
                    }

                } else {
                    holder.dialog_item_ll_body.setVisibility(View.VISIBLE);
                    holder.dialog_item_tv_body.setText("情绪");
                    if (person.getFightStateInc() == 0) {
                        holder.dialog_item_tv_bodyState.setText("下降");
                    } else {
                        holder.dialog_item_tv_bodyState.setText("下降,");
                    }
                }

                // The fight container shows 身手, driven by fightStateInc. Its comma depends on
                // mindStateInc.
                if (person.getFightStateInc() == 0) {
                    holder.dialog_item_ll_fight.setVisibility(View.GONE);

                } else if (person.getFightStateInc() == 1) {
                    holder.dialog_item_ll_fight.setVisibility(View.VISIBLE);
                    holder.dialog_item_tv_fight.setText("身手");
                    if (person.getMindStateInc() == 0) {
                        holder.dialog_item_tv_fightState.setText("提升");
                    } else {
                        holder.dialog_item_tv_fightState.setText("提升,");
                    }
                } else {
                    holder.dialog_item_ll_fight.setVisibility(View.VISIBLE);
                    holder.dialog_item_tv_fight.setText("身手");
                    if (person.getMindStateInc() == 0) {
                        holder.dialog_item_tv_fightState.setText("下降");
                    } else {
                        holder.dialog_item_tv_fightState.setText("下降,");
                    }
                }

                // The mind container shows 头脑, driven by mindStateInc. Its comma depends on
                // fortuneStateInc.
                if (person.getMindStateInc() == 0) {
                    holder.dialog_item_ll_mind.setVisibility(View.GONE);

                } else if (person.getMindStateInc() == 1) {
                    holder.dialog_item_ll_mind.setVisibility(View.VISIBLE);
                    holder.dialog_item_tv_mind.setText("头脑");
                    if (person.getFortuneStateInc() == 0) {
                        holder.dialog_item_tv_mindState.setText("提升");
                    } else {
                        holder.dialog_item_tv_mindState.setText("提升,");
                    }
                } else {
                    holder.dialog_item_ll_mind.setVisibility(View.VISIBLE);
                    holder.dialog_item_tv_mind.setText("头脑");
                    if (person.getFortuneStateInc() == 0) {
                        holder.dialog_item_tv_mindState.setText("下降");
                    } else {
                        holder.dialog_item_tv_mindState.setText("下降,");
                    }

                }

                // The fortune container shows 运势, driven by fortuneStateInc. Its comma depends on
                // coinInc.
                if (person.getFortuneStateInc() == 0) {
                    holder.dialog_item_ll_fortune.setVisibility(View.GONE);
                } else if (person.getFortuneStateInc() == 1) {
                    holder.dialog_item_ll_fortune.setVisibility(View.VISIBLE);
                    holder.dialog_item_tv_fortune.setText("运势");
                    if (person.getCoinInc() == 0) {
                        holder.dialog_item_tv_fortuneState.setText("提升");
                    } else {
                        holder.dialog_item_tv_fortuneState.setText("提升,");
                    }
                } else {
                    holder.dialog_item_ll_fortune.setVisibility(View.VISIBLE);
                    holder.dialog_item_tv_fortune.setText("运势");
                    if (person.getCoinInc() == 0) {
                        holder.dialog_item_tv_fortuneState.setText("下降");
                    } else {
                        holder.dialog_item_tv_fortuneState.setText("下降,");
                    }
                }

                // The coin container is last in the chain, so its state text never gets a comma.
                if (person.getCoinInc() == 0) {
                    holder.dialog_item_ll_coinInc.setVisibility(View.GONE);
                } else if (person.getCoinInc() == 1) {
                    holder.dialog_item_ll_coinInc.setVisibility(View.VISIBLE);
                    holder.dialog_item_tv_coinInc.setText("V币");
                    holder.dialog_item_tv_coinIncState.setText("提升");
                } else {
                    holder.dialog_item_ll_coinInc.setVisibility(View.VISIBLE);
                    holder.dialog_item_tv_coinInc.setText("V币");
                    holder.dialog_item_tv_coinIncState.setText("下降");
                }

                //处理不显示文字的情况
                if (holder.dialog_item_ll_mood.getVisibility() == View.GONE &&
                        holder.dialog_item_ll_body.getVisibility() == View.GONE &&
                        holder.dialog_item_ll_fight.getVisibility() == View.GONE &&
                        holder.dialog_item_ll_mind.getVisibility() == View.GONE &&
                        holder.dialog_item_ll_fortune.getVisibility() == View.GONE &&
                        holder.dialog_item_ll_coinInc.getVisibility() == View.GONE) {
                    // When every stat container is hidden, the connector is dropped so the
                    // sentence ends at the task. Otherwise a comma joins the task to the stat
                    // containers.
                    holder.dialog_item_tv_label.setVisibility(View.GONE);
                } else {
                    holder.dialog_item_tv_label.setVisibility(View.VISIBLE);
                    holder.dialog_item_tv_label.setText(",");
                }
            }
            // Runs for every role type. aiDialog 1 shows the clickable background block and fills
            // the power number: 1 when bizStatus is 0, and 0 for any other status. Any other
            // aiDialog value hides the block.
            if (person.getAiDialog() == 1) {
                holder.dialog_item_cl_viewBg.setVisibility(View.VISIBLE);
                if (person.getBizStatus() == 0) {
                    holder.dialog_tv_map_powerNumber.setText("1");
                } else {
                    holder.dialog_tv_map_powerNumber.setText("0");
                }
            } else {
                holder.dialog_item_cl_viewBg.setVisibility(View.GONE);
            }
            // Glide shows the default head icon while the image loads and also when the URL fails.
            // Loading into the same view replaces any earlier request made for a recycled row.
            Glide.with(mCtx).load(person.getHeadUrl()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(holder.dialog_item_tv_head);

            //条目点击监听
            holder.dialog_item_cl_viewBg.setOnClickListener(new View.OnClickListener() {
                // Handlers are replaced on every bind, so a recycled row never reports a previous
                // record. position and person are the values captured at this bind. Type 1 marks a
                // tap on the row block.
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemSelected(position, 1, person, true);
                    }
                }
            });

            //条目V名字点击监听
            holder.dialog_item_tv_vcName.setOnClickListener(new View.OnClickListener() {
                // Name and avatar taps both report type 0 with the same record.
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemSelected(position, 0, person, true);
                    }
                }
            });

            //条目V头像点击监听
            holder.dialog_item_tv_head.setOnClickListener(new View.OnClickListener() {
                // Reports exactly what the name tap reports.
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemSelected(position, 0, person, true);
                    }
                }
            });
        }
    }

    /**
     * Callback for taps inside a row. This adapter passes true as the last argument in every call.
     */
    public interface OnItemFocusListener {
        /**
         * 选择监听
         *
         * @param position 点击条目索引
         * @param type     0 是名字或头像，1 是条目
         * @param data     该条目数据
         */
        boolean onItemSelected(final int position, final int type, final Object data, boolean y);
    }

    /**
     * Replaces any earlier listener. Handlers read the field on each click, so rows already bound
     * pick up the new listener, and null silences taps.
     */
    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }
}
