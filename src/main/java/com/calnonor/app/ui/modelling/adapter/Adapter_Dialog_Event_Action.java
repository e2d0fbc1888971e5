/*
 * Shows a list of action choices as rows, each with an action picture, an action name and a
 * selected or unselected background, and reports taps back to one listener. setData copies the
 * given entries into the adapter's own list and redraws every row; onBindViewHolder then hands
 * each row to dealWithViewHolder, which picks the drawable and the label from the entry's action
 * type, following the numbered table in the type comment. A row whose action id is blank and whose
 * type is not -1 also shows an overlay image. Tapping that overlay asks the listener to adjust
 * that action type, while tapping elsewhere on the row reports a selection.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Add_EventActionList;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps its own list of entries: adding or removing items in the caller's list does not change
 * this adapter until setData runs again, but the entry objects are shared, so a changed focus flag
 * shows on the next rebind.
 */
public class Adapter_Dialog_Event_Action extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mCtx;
    private List<Entity_Add_EventActionList>  list = new ArrayList<>();

    public Adapter_Dialog_Event_Action(Context context) {
        mCtx = context;
    }

    /**
     * Replaces the whole content: the list is cleared, refilled from bean and every row redrawn; a
     * null bean leaves the adapter empty, so getItemCount drops to 0.
     */
    public void setData(final List<Entity_Add_EventActionList> bean) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (bean != null) {
            list.addAll(bean);
        }
        // notifyDataSetChanged rebinds every visible row, since the adapter does not work out
        // which entries changed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout params but not attached, because
        // RecyclerView attaches item views itself and throws if a view already has a parent.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_event_action, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Guards list.get against an empty list; with getItemCount at 0 the RecyclerView asks for
        // no binds anyway.
        if (null != list && list.size() > 0) {
            dealWithViewHolder(holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Same as list.size(), but also gives 0 when the list is null.
        return null != list && list.size() > 0 ? list.size() : 0;
    }

    /**
     * Looks up the row's views once per inflated row, so each bind only sets their content.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /*描边*/
        private final AppCompatImageView img_item_mantle;
        /**
         * Background image that switches between the selected and unselected drawables on each
         * bind.
         */
        private final AppCompatImageView img_item__action_bg;
        /*动作名字*/
        private final AppCompatTextView dialog_tv_actionName;
        /*动作图片*/
        private final AppCompatImageView dialog_img_action;

        public ViewHolder(View itemView) {
            super(itemView);
            img_item_mantle = itemView.findViewById(R.id.img_item_mantle);
            img_item__action_bg = itemView.findViewById(R.id.img_item__action_bg);
            dialog_tv_actionName = itemView.findViewById(R.id.dialog_tv_actionName);
            dialog_img_action = itemView.findViewById(R.id.dialog_img_action);
        }
    }

    /**
     * Binds one entry in a fixed order: focus background, then overlay visibility and name color,
     * then picture and name from the action type, and last the two click handlers. Both sides of
     * each if set their view again, so a recycled holder does not keep the previous entry's
     * background, overlay or color.
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Entity_Add_EventActionList person) {
        // Only this adapter's own ViewHolder has the fields used below; any other holder type is
        // left untouched.
        if (mHolder instanceof ViewHolder) {
            final ViewHolder holder = (ViewHolder) mHolder;
            if (person.isOnFocus()) {
                holder.img_item__action_bg.setImageResource(R.drawable.modelling_action_selected_bg);
            } else {
                holder.img_item__action_bg.setImageResource(R.drawable.modelling_action_no_selected_bg);
            }
            // The overlay shows only for an entry with a blank action id and a type other than -1.
            // For example, a blank id with type 3 shows the overlay and uses the first text color,
            // while a blank id with type -1, or any non-blank id, hides it and uses the other
            // color.
            if (StringUtil.isBlank(person.getActionId())) {
                if (person.getActionType() != -1) {
                    holder.img_item_mantle.setVisibility(View.VISIBLE);
                    holder.dialog_tv_actionName.setTextColor(Color.parseColor("#9CA4B1"));
                } else {
                    holder.img_item_mantle.setVisibility(View.GONE);
                    holder.dialog_tv_actionName.setTextColor(Color.parseColor("#A3A3A3"));
                }
            } else {
                holder.img_item_mantle.setVisibility(View.GONE);
                holder.dialog_tv_actionName.setTextColor(Color.parseColor("#A3A3A3"));
            }

            /*action 动作 类型 -1 无动作 1 常规 2 打招呼 3 思考 4 赞同 5 反对 6 高兴 7 非常高兴 8 生气 9 愤怒 10 笑 11 哭 12 惊慌 13 失望 14 害羞 15 感谢 16 害怕 17 道歉 18 不屑 19 感动 20 忧伤 21-24 自定义*/
            switch (person.getActionType()) {
                //无动作
                case -1:
                    // Each case sets both the picture and the name for one type from the table
                    // above; -1 is the no-action choice.
                    holder.dialog_img_action.setImageResource(R.drawable.modelling_action_no_action);
                    holder.dialog_tv_actionName.setText("无动作");
                    break;
                //常规
                case 1:
                    holder.dialog_img_action.setImageResource(R.drawable.modelling_action_normal);
                    holder.dialog_tv_actionName.setText("常规（立绘）");
                    break;
                //打招呼
                case 2:
                    holder.dialog_img_action.setImageResource(R.drawable.modelling_action_greeting);
                    holder.dialog_tv_actionName.setText("打招呼");
                    break;
                //思考
                case 3:
                    holder.dialog_img_action.setImageResource(R.drawable.modelling_action_thinking);
                    holder.dialog_tv_actionName.setText("思考");
                    break;
                //赞同
                case 4:
                    holder.dialog_img_action.setImageResource(R.drawable.modelling_action_agree);
                    holder.dialog_tv_actionName.setText("赞同");
                    break;
                //反对
                case 5:
                    holder.dialog_img_action.setImageResource(R.drawable.modelling_action_against);
                    holder.dialog_tv_actionName.setText("反对");
                    break;
                //高兴
                case 6:
                    holder.dialog_img_action.setImageResource(R.drawable.modelling_action_happy);
                    holder.dialog_tv_actionName.setText("高兴");
                    break;
                //非常高兴
                case 7:
                    holder.dialog_img_action.setImageResource(R.drawable.modelling_action_very_happy);
                    holder.dialog_tv_actionName.setText("非常高兴");
                    break;
                //生气
                case 8:
                    holder.dialog_img_action.setImageResource(R.drawable.modelling_action_angry);
                    holder.dialog_tv_actionName.setText("生气");
                    break;
                //愤怒
                case 9:
                    holder.dialog_img_action.setImageResource(R.drawable.modelling_action_anger);
                    holder.dialog_tv_actionName.setText("愤怒");
                    break;
                //笑
                case 10:
                    holder.dialog_img_action.setImageResource(R.drawable.modelling_action_laugh);
                    holder.dialog_tv_actionName.setText("笑");
                    break;
                //哭
                case 11:
                    holder.dialog_img_action.setImageResource(R.drawable.modelling_action_cry);
                    holder.dialog_tv_actionName.setText("哭");
                    break;
                //惊慌
                case 12:
                    holder.dialog_img_action.setImageResource(R.drawable.modelling_action_panic);
                    holder.dialog_tv_actionName.setText("惊慌");
                    break;
                //失望
                case 13:
                    holder.dialog_img_action.setImageResource(R.drawable.modelling_action_disappoint);
                    holder.dialog_tv_actionName.setText("失望");
                    break;
                //害羞
                case 14:
                    holder.dialog_img_action.setImageResource(R.drawable.modelling_action_shy);
                    holder.dialog_tv_actionName.setText("害羞");
                    break;
                //感谢
                case 15:
                    holder.dialog_img_action.setImageResource(R.drawable.modelling_action_thank);
                    holder.dialog_tv_actionName.setText("感谢");
                    break;
                //害怕
                case 16:
                    holder.dialog_img_action.setImageResource(R.drawable.modelling_action_afraid);
                    holder.dialog_tv_actionName.setText("害怕");
                    break;
                //道歉
                case 17:
                    holder.dialog_img_action.setImageResource(R.drawable.modelling_action_sorry);
                    holder.dialog_tv_actionName.setText("道歉");
                    break;
                //不屑
                case 18:
                    holder.dialog_img_action.setImageResource(R.drawable.modelling_action_disdain);
                    holder.dialog_tv_actionName.setText("不屑");
                    break;
                //感动
                case 19:
                    holder.dialog_img_action.setImageResource(R.drawable.modelling_action_affect);
                    holder.dialog_tv_actionName.setText("感动");
                    break;
                //忧伤
                case 20:
                    holder.dialog_img_action.setImageResource(R.drawable.modelling_action_sad);
                    holder.dialog_tv_actionName.setText("忧伤");
                    break;
                //自定义
                case 21:
                    // Types 21 to 24 are the custom slots, each with its own numbered drawable and
                    // label; for example, type 22 shows actionitem22 and the name 自定义2.
                    holder.dialog_img_action.setImageResource(R.drawable.actionitem21);
                    holder.dialog_tv_actionName.setText("自定义1");
                    break;
                case 22:
                    holder.dialog_img_action.setImageResource(R.drawable.actionitem22);
                    holder.dialog_tv_actionName.setText("自定义2");
                    break;
                case 23:
                    holder.dialog_img_action.setImageResource(R.drawable.actionitem23);
                    holder.dialog_tv_actionName.setText("自定义3");
                    break;
                case 24:
                    holder.dialog_img_action.setImageResource(R.drawable.actionitem24);
                    holder.dialog_tv_actionName.setText("自定义4");
                    break;
            }


            // A tap on the row reports the position captured at bind time, dataType 0, the entry
            // and its focus flag as it is at tap time, before any change the listener may make.
            // What selection means is left to the listener.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read when the tap happens, so setSelectedListener may
                    // be called before or after the rows are bound.
                    if (listener != null) {
                        listener.onItemSelected(position, 0, person, person.isOnFocus());
                    }
                }
            });

            // The overlay has its own handler, so a tap on it while it is visible goes to
            // onItemGoAdjust with the entry's action type instead of to the row's selection
            // callback.
            holder.img_item_mantle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        listener.onItemGoAdjust(person.getActionType());
                    }
                }
            });


        }
    }


    public void setSelectedListener(Adapter_Dialog_Event_Action.OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    /**
     * Stays null until setSelectedListener is called; until then every tap is ignored.
     */
    private OnItemFocusListener listener;

    /**
     * Both callbacks return a boolean, but this adapter ignores the returned value.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int dataType, final Object data, boolean onFocus);

        boolean onItemGoAdjust(int type);
    }
}
