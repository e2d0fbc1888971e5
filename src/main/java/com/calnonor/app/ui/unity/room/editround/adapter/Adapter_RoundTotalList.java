/*
 * Builds the round editor's main list, where each RoundBean becomes one of three row kinds chosen
 * by its subType: 1 for a round, 2 for a transition animation, and any other value for an option
 * strip. Each bind creates a fresh nested adapter and fills it from the bean: Adapter_RoundList,
 * Adapter_Animation, or Adapter_RoundOptionList shown in a vertical carousel. Each bind also wires
 * the row's panel toggle and add buttons. Clicks from the row and from its nested adapter are
 * passed to the single OnItemFocusListener set by setSelectedListener, together with the outer row
 * position and the bean. Rows appear only after setData supplies entries, because an empty list
 * counts zero items.
 */
package com.calnonor.app.ui.unity.room.editround.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarDramaSubContentResponse;
import com.calnonor.app.datamodel.RoundBean;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.modelling.view.CarouselLayoutManager;
import com.calnonor.app.ui.modelling.view.CarouselZoomPostLayoutListener;
import com.calnonor.app.ui.modelling.view.CenterScrollListener;
import com.calnonor.app.ui.modelling.view.DefaultChildSelectionListener;
import com.calnonor.app.ui.modelling.view.ParentRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class Adapter_RoundTotalList extends RecyclerView.Adapter {
    private final Context mCtx;
    private List<RoundBean> list = new ArrayList<>();
    /**
     * These are RecyclerView view-type codes. They match subType 1, 2 and 3 in value, but
     * getItemViewType does the actual mapping.
     */
    private static final int TYPE_ROUND = 0X01;
    private static final int TYPE_ANIMATION = 0X02;
    private static final int TYPE_OPTION = 0X03;

    public Adapter_RoundTotalList(Context mCtx) {
        this.mCtx = mCtx;
    }

    /**
     * A null argument leaves the list empty, and the adapter then shows no rows, since it has no
     * footer.
     */
    public void setData(List<RoundBean> quickWordLists) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (quickWordLists != null ) {
            list.addAll(quickWordLists);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // subType 1 maps to a round row and 2 to an animation row. Every other value maps to an
        // option row, including 3, the only value for which optionViewHolder loads branches.
        int viewType= list.get(position).getSubType();
        if(viewType==1){
            return TYPE_ROUND;
        }else if(viewType==2){
            return TYPE_ANIMATION;
        }else{
            return  TYPE_OPTION;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // The final else handles TYPE_ANIMATION, because only three type codes are ever produced.
        if (viewType == TYPE_ROUND) {
            view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_round_round_list, parent, false);
            return new ViewHolderRound(view);
        } else if (viewType ==TYPE_OPTION) {
            view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_round_option_list, parent, false);
            return new ViewHolderOption(view);
        }else {
            view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_round_animation_list, parent, false);
            return new ViewHolderAnimation(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class, fixed at creation by the view type, picks the bind method. Each bind
        // method gets the bean at the same position.
        if (list != null && list.size() > 0) {
            if (holder instanceof ViewHolderRound) {
                dealWithViewHolder((ViewHolderRound) holder, position, list.get(position));
            } else if (holder instanceof ViewHolderOption) {
                optionViewHolder((ViewHolderOption) holder, position, list.get(position));
            }else{
                animationViewHolder((ViewHolderAnimation)holder,position,list.get(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        return (list != null && list.size() > 0) ? list.size() : 0;
    }

    /**
     * Fills a round row from the bean and creates a new Adapter_RoundList for its lines. It
     * forwards the row's clicks and the nested list's item clicks to the listener, with this row's
     * bind-time position.
     */
    private void dealWithViewHolder(@NonNull ViewHolderRound mHolder, final int position, final RoundBean person) {
        if (person != null) {
            // On each bind this dims the row background to 36 out of 255 alpha.
            mHolder.cl_item_round_bg.getBackground().setAlpha(36);
            mHolder.item_tv_Plot_tips.setText(person.getRoundTip());
            mHolder.tv_item_roundName.setText(person.getSubName());
            mHolder.item_tv_roundRoleName.setText(person.getRoleName());
            // A new nested adapter on every bind means a recycled holder never shows the previous
            // bean's lines. The adapter stays empty when the bean has no sub content.
            Adapter_RoundList roundList = new Adapter_RoundList(mCtx);
            mHolder.item_rec_round_roundList.setAdapter(roundList);
            // Each tap on the header area flips the add panel between VISIBLE and GONE. That state
            // is kept only in the view.
            mHolder.cl_round_add_Click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mHolder.ll_add_round.getVisibility() == View.VISIBLE) {
                        mHolder.ll_add_round.setVisibility(View.GONE);
                    } else {
                        mHolder.ll_add_round.setVisibility(View.VISIBLE);
                    }
                }
            });
            mHolder.tv_item_edit_round_titleInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A roundPosition argument of 0 marks a round row; animation rows send their
                    // title edits to onAnimationEditTitleInfo.
                    if (listener != null)
                        listener.onEditTitleInfo(position, 0, person);
                }
            });
            // The second argument tells the two add buttons apart: 0 for the narrator icon here,
            // and 1 for the round icon below.
            mHolder.img_item_add_round_narrator.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onAddRoundItemSelected(position, 0, person);
                }
            });
            mHolder.img_item_add_round_round.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onAddRoundItemSelected(position, 1, person);
                }
            });
            // Because of the type mapping, subType is always 1 here. The nested list is loaded
            // only when the sub content list is non-null and non-empty.
            if (person.getSubType()==1&&person.getSubContentList()!=null&&person.getSubContentList().size()>0) {
                roundList.setData(person.getSubContentList());
            }
            // The nested adapter's dataType values 0 to 3 are passed on unchanged, with this row's
            // position, the bean and isAdd set to true. Null items and any other dataType are
            // dropped. The cast throws ClassCastException if the nested adapter hands over a
            // different type.
            roundList.setSelectedListener(new Adapter_RoundList.OnItemFocusListener() {
                @Override
                public boolean onItemSelected(int viewTop, int dataType, Object obj) {
                    AvatarDramaSubContentResponse dialog = (AvatarDramaSubContentResponse) obj;
                    if (dialog != null) {
                        if (dataType == 0) {
                            if (listener != null)
                                listener.onItemSelected(viewTop, position, 0, dialog, person, true);
                        } else if(dataType == 1){
                            if (listener != null)
                                listener.onItemSelected(viewTop, position, 1, dialog, person, true);
                        }else if(dataType == 2){
                            if (listener != null)
                                listener.onItemSelected(viewTop, position, 2, dialog, person, true);
                        }else if(dataType == 3){
                            if (listener != null)
                                listener.onItemSelected(viewTop, position, 3, dialog, person, true);
                        }
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Fills an option row. It puts a fresh Adapter_RoundOptionList in a carousel and routes two
     * kinds of click to onSelectOption: a tap on a centered option (type 1, with that option) and
     * a tap on the add footer (type 0, with no option).
     */
    private void optionViewHolder(@NonNull ViewHolderOption mHolder, final int position, final RoundBean person) {
        if (person != null) {
            Adapter_RoundOptionList adapter_option = new Adapter_RoundOptionList(mCtx);
            // The layout manager is rebuilt on every bind: a vertical carousel showing at most two
            // items, with its zoom post-layout listener set before it is attached to the list.
            CarouselLayoutManager layoutManager = new CarouselLayoutManager(CarouselLayoutManager.VERTICAL, true);
            CarouselZoomPostLayoutListener carouselZoomPostLayoutListener = new CarouselZoomPostLayoutListener();
            layoutManager.setPostLayoutListener(carouselZoomPostLayoutListener);
            layoutManager.setMaxVisibleItems(2);
            mHolder.rec_add_event_option_list.setLayoutManager(layoutManager);
            // setHasFixedSize(true) tells the RecyclerView that adapter changes will not change
            // its own size, so it can skip a relayout of itself.
            mHolder.rec_add_event_option_list.setHasFixedSize(true);
            mHolder.rec_add_event_option_list.setAdapter(adapter_option);
            // Only subType 3 beans load branches. The other subTypes that reach this row type get
            // an empty option adapter, which shows just the add footer.
            if (person.getSubType()==3&&person.getDramaBranchList()!=null) {
                adapter_option.setData(person.getDramaBranchList());
            }
            // Removing before adding keeps the holder's single CenterScrollListener registered
            // only once, however often the row is rebound.
            mHolder.rec_add_event_option_list.removeOnScrollListener(mHolder.centerScrollListener);
            mHolder.rec_add_event_option_list.addOnScrollListener(mHolder.centerScrollListener);
            //选中监听 (only this bind's: a rebound row's strip would else click with an earlier bind's options and layout)
            mHolder.rec_add_event_option_list.clearOnChildAttachStateChangeListeners();
            DefaultChildSelectionListener.initCenterItemListener(new DefaultChildSelectionListener.OnCenterItemClickListener() {
                @Override
                public void onCenterItemClicked(@NonNull final RecyclerView recyclerView, final CarouselLayoutManager carouselLayoutManager, final View v) {
                    // This local shadows the outer row position. It is the clicked child's index
                    // in the carousel: an option (not the add footer) goes on with its row's
                    // position, type 1, for its words.
                    final int position = recyclerView.getChildLayoutPosition(v);
                    LogManager.i("点击分支position= " + position);
                    // The size check drops taps on the add footer, whose index equals the option
                    // count. getAdapterPosition gives the row's current position, not the one
                    // captured at bind time. The option comes from the bean's branch list, which
                    // has the same entries in the same order as the adapter's copy.
                    if (listener != null && position < adapter_option.getContentSize())
                        listener.onSelectOption(position, mHolder.getAdapterPosition(), 1, person.getDramaBranchList().get(position), person, true);
                }
            }, mHolder.rec_add_event_option_list, layoutManager);
            // Each tap flips the option add panel between VISIBLE and GONE.
            mHolder.cl_round_add_Option_Click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mHolder.ll_add_round_Option.getVisibility() == View.VISIBLE) {
                        mHolder.ll_add_round_Option.setVisibility(View.GONE);
                    } else {
                        mHolder.ll_add_round_Option.setVisibility(View.VISIBLE);
                    }
                }
            });
            mHolder.img_item_add_round_option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // The footer's own arguments are ignored. The listener gets the bind-time row
            // position, type 0 and a null option, and type 0 is how it can tell a footer add from
            // a tap on an option, which uses type 1.
            adapter_option.setSelectedListener(new Adapter_RoundOptionList.OnItemFocusListener() {
                @Override
                public boolean onSelectAddEditOption(int pos, Object options, boolean isAdd, int eventType) {
                    if (listener != null)
                        listener.onSelectOption(pos, position, 0, null, person, true);
                    return false;
                }
            });
        }
    }

    /**
     * Fills an animation row. It mirrors the round row but uses the animation callbacks, and its
     * nested list passes on one more dataType value.
     */
    private void animationViewHolder(@NonNull ViewHolderAnimation mHolder, final int position, final RoundBean person) {
        if (person != null) {
            mHolder.cl_item_round_Animation_bg.getBackground().setAlpha(36);
            // The title is a fixed label followed by the row's bind-time position, so the row at
            // position 4 shows the label with 4 appended.
            mHolder.tv_item_roundName.setText("过场动画"+position);
            mHolder.cl_animation_add_Click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mHolder.ll_add_animation.getVisibility() == View.VISIBLE) {
                        mHolder.ll_add_animation.setVisibility(View.GONE);
                    } else {
                        mHolder.ll_add_animation.setVisibility(View.VISIBLE);
                    }
                }
            });
            mHolder.img_item_add_animation_narrator.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // As in round rows, 0 here stands for the narrator icon and 1 for the round
                    // icon below.
                    if (listener != null)
                        listener.onAnimationAddRoundItemSelected(position, 0, person);
                }
            });
            mHolder.img_item_add_animation_round.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onAnimationAddRoundItemSelected(position, 1, person);
                }
            });
            mHolder.tv_item_edit_animation_titleInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The 1 passed as roundPosition separates animation title edits from round
                    // title edits, which pass 0.
                    if (listener != null)
                        listener.onAnimationEditTitleInfo(position, 1, person);
                }
            });
            Adapter_Animation animation = new Adapter_Animation(mCtx);
            mHolder.item_rec_round_AnimationList.setAdapter(animation);
            if (person.getSubType()==2&&person.getSubContentList()!=null&&person.getSubContentList().size()>0) {
                animation.setData(person.getSubContentList());
            }
            // The dataType values 0 to 4 are passed on unchanged to onAnimationItemSelected. Round
            // rows pass only 0 to 3. Null items and other values are dropped.
            animation.setSelectedListener(new Adapter_Animation.OnItemFocusListener() {
                @Override
                public boolean onItemSelected(int viewTop, int dataType, Object obj) {
                    AvatarDramaSubContentResponse dialog = (AvatarDramaSubContentResponse) obj;
                    if (dialog != null) {
                        if (dataType == 0) {
                            if (listener != null)
                                listener.onAnimationItemSelected(viewTop, position, 0, dialog, person, true);
                        } else if(dataType == 1){
                            if (listener != null)
                                listener.onAnimationItemSelected(viewTop, position, 1, dialog, person, true);
                        }else if(dataType == 2){
                            if (listener != null)
                                listener.onAnimationItemSelected(viewTop, position, 2, dialog, person, true);
                        }else if(dataType == 3){
                            if (listener != null)
                                listener.onAnimationItemSelected(viewTop, position, 3, dialog, person, true);
                        } else if(dataType == 4){
                            if (listener != null)
                                listener.onAnimationItemSelected(viewTop, position, 4, dialog, person, true);
                        }
                    }
                    return false;
                }
            });
        }
    }

    public class ViewHolderRound extends RecyclerView.ViewHolder {
        private final AppCompatTextView tv_item_edit_round_titleInfo, tv_item_roundName, item_tv_roundRoleName, item_tv_Plot_tips;
        private final AppCompatImageView img_item_add_round_narrator, img_item_add_round_round;
        private final ConstraintLayout cl_round_add_Click, cl_item_round_bg;
        private final RecyclerView item_rec_round_roundList;
        private final LinearLayout ll_add_round;

        public ViewHolderRound(@NonNull View itemView) {
            super(itemView);
            tv_item_edit_round_titleInfo = itemView.findViewById(R.id.tv_item_edit_round_titleInfo);
            cl_round_add_Click = itemView.findViewById(R.id.cl_round_add_Click);
            ll_add_round = itemView.findViewById(R.id.ll_add_round);
            cl_item_round_bg = itemView.findViewById(R.id.cl_item_round_bg);
            item_rec_round_roundList = itemView.findViewById(R.id.item_rec_round_roundList);
            tv_item_roundName = itemView.findViewById(R.id.tv_item_roundName);
            item_tv_roundRoleName = itemView.findViewById(R.id.item_tv_roundRoleName);
            img_item_add_round_narrator = itemView.findViewById(R.id.img_item_add_round_narrator);
            img_item_add_round_round = itemView.findViewById(R.id.img_item_add_round_round);
            item_tv_Plot_tips = itemView.findViewById(R.id.item_tv_Plot_tips);
        }
    }

    public class ViewHolderAnimation extends RecyclerView.ViewHolder {
        private final AppCompatTextView tv_item_edit_animation_titleInfo, tv_item_roundName;
        private final AppCompatImageView img_item_add_animation_narrator, img_item_add_animation_round;
        private final ConstraintLayout cl_animation_add_Click, cl_item_round_Animation_bg;
        private final RecyclerView item_rec_round_AnimationList;
        private final LinearLayout ll_add_animation;

        public ViewHolderAnimation(@NonNull View itemView) {
            super(itemView);
            tv_item_roundName = itemView.findViewById(R.id.tv_item_roundName);
            cl_item_round_Animation_bg = itemView.findViewById(R.id.cl_item_round_Animation_bg);
            item_rec_round_AnimationList = itemView.findViewById(R.id.item_rec_round_AnimationList);
            tv_item_edit_animation_titleInfo = itemView.findViewById(R.id.tv_item_edit_animation_titleInfo);
            cl_animation_add_Click = itemView.findViewById(R.id.cl_animation_add_Click);
            ll_add_animation = itemView.findViewById(R.id.ll_add_animation);
            img_item_add_animation_narrator = itemView.findViewById(R.id.img_item_add_animation_narrator);
            img_item_add_animation_round = itemView.findViewById(R.id.img_item_add_animation_round);
        }
    }
    public class ViewHolderOption extends RecyclerView.ViewHolder {
        private final AppCompatImageView img_item_add_round_option;
        private final ConstraintLayout cl_round_add_Option_Click;
        private final ParentRecyclerView rec_add_event_option_list;
        private final LinearLayout ll_add_round_Option;
        /**
         * Created once per holder, so the remove-then-add pair in optionViewHolder always acts on
         * the same instance.
         */
        private final CenterScrollListener centerScrollListener = new CenterScrollListener();
        public ViewHolderOption(@NonNull View itemView) {
            super(itemView);
            rec_add_event_option_list=itemView.findViewById(R.id.rec_add_event_option_list);
            ll_add_round_Option=itemView.findViewById(R.id.ll_add_round_Option);
            cl_round_add_Option_Click=itemView.findViewById(R.id.cl_round_add_Option_Click);
            img_item_add_round_option=itemView.findViewById(R.id.img_item_add_round_option);
        }
    }

    /**
     * 定义点击事件的接口
     */
    public interface OnItemFocusListener {
        /**
         * 添加台词对象
         * */
        boolean onItemSelected(final int viewTop, final int position, final int dataType, final Object objs, final Object rounds,
                               boolean isAdd);
        /**
         * 添加选项对象
         * */
        boolean onSelectOption(final int pos,final int position,final int type,final Object objs,final Object rounds,boolean isAdd);
        /**
         * 添加过场动画对象
         * */
        boolean onAnimationItemSelected(final int pos,final int roundPosition,final int type,final Object objs,final Object rounds,boolean isAdd);
        /**
         * 添加过场动画--编辑标题
         * */
        boolean onAnimationEditTitleInfo(final int position,final int roundPosition,final Object rounds);
        /**
         * 添加过场动画--添加角色
         * */
        boolean onAnimationAddRoundItemSelected(final int pos,final int roundPosition,final Object objs);
        /**
         * 添加回合--编辑标题
         * */
        boolean onEditTitleInfo(final int position,final int roundPosition,final Object rounds);
        /**
         * 添加回合--添加角色
         * */
        boolean onAddRoundItemSelected(final int position,final int roundPosition,final Object objs);
    }
    /**
     * The one receiver for every row's callbacks. Each click handler reads it at click time, so it
     * may be set before or after setData, and a null value means clicks are ignored.
     */
    private OnItemFocusListener listener;

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }
}
