/*
 * Shows and edits the dialog lines inside one option branch of a drama dialog as a RecyclerView
 * list. Each AvatarAiWorldDialogResponse row is mapped by its dialog type to one of six view
 * types, and a bind method per type shows the first entry of its dialog list: text, head image,
 * voice state, and a merge button that appears only on the last row. The caller must call setData
 * first, because it stores the rows, the parent option and the head urls that binding reads;
 * addData and notifyItemRangeChangedList change the rows afterwards. Edit, delete, merge, play,
 * replace and add taps are passed to the OnItemFocusListener with the row position and its
 * response, so the caller owns every change to the data. Each bound row also builds its own nested
 * Adapter_MapSub_Add_EventType picker with five fixed labels, and a label tap there becomes an add
 * request for that row.
 */
package com.calnonor.app.ui.wordline.adapter;

import android.annotation.SuppressLint;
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
import com.calnonor.app.datamodel.AvatarAiWorldDialogResponse;
import com.calnonor.app.datamodel.AvatarAiWorldDramaDialogResponse;
import com.calnonor.app.datamodel.entityevent.DialogEntityListBean;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.modelling.adapter.Adapter_Modelling_AddDialogOption;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter is declared raw, without a holder type, so onCreateViewHolder and onBindViewHolder
 * work with plain RecyclerView.ViewHolder and onBindViewHolder picks the bind method by instanceof
 * on the holder class.
 */
public class Adapter_MapSub_AddOptionEventDialog extends RecyclerView.Adapter  {
    /**
     * Used for inflating row layouts, for every Glide request and for the dp conversion that
     * collapses empty tourist rows.
     */
    private final Context mCtx;
    /**
     * Row data in display order, where the index is the adapter position. setData and
     * notifyItemRangeChangedList clear and refill this same instance, and only create a new one if
     * it is null.
     */
    private List<AvatarAiWorldDialogResponse> list = new ArrayList<>();
    /**
     * Head urls for the user and the three npcs, stored by setData and passed unchanged to every
     * nested type picker. No code in this adapter reads them for its own images; row heads come
     * from each dialog entry's getHeadUrl.
     */
    private  String url,Npc1HeadUrl,Npc2HeadUrl,Npc3HeadUrl;
    private int adapterOptionPosition;//选项adapter  子项选择时的父项位置
    /**
     * Parent option of the branch. Each bind method reads its getDialogContent for the branch
     * title without a null check, so setData must receive a non-null value before any row is
     * bound; it is also passed to the listener with most callbacks.
     */
    private AvatarAiWorldDramaDialogResponse dialogListBean;
    private Adapter_Modelling_AddDialogOption adapterModellingAddEventOption;
    /**
     * The only outlet for user actions. Every click handler reads this field at click time and
     * skips the call when it is null, so taps do nothing until setSelectedListener is called.
     */
    private OnItemFocusListener  listener;
    private final int expandedPosition = -1;
    private final int expandedPositionAdjust = -1;//展开的位置
    private final int expandedPositionSpeak = -1;//展开的位置
    /**
     * These holder fields only keep the last holder created of each kind; onCreateViewHolder
     * overwrites them each time, so they do not point at the rows currently on screen.
     */
    private speakContentHolder speakContentHolders,speakContentHolder_2;//添加展开的旁白容器
    private adjustContentHolder adjustContentHolder_2,adjustContentHolders;//调教的载体
    private touristContentHolder touristHolder,touristHolders;//游客载体
    private titleEventContentHolder titleEventContentHolder;//标题的载体
    /**
     * Holds the flag from the last notifyItemRangeChangedList call; setData does not reset it.
     */
    private boolean isRoll = false;
    private final boolean isShowOption = true ;//是否显示子选项
    private npcContentHolder npcContentHolder_2;//npc
    private npc3ContentHolder npc3ContentHolder_2;//npc
    private static final int FOOT_COUNT = 1; // 定义底部item数量为1
    /**
     * View type ids returned by getItemViewType. Narrator rows use the plain value 1, which none
     * of these constants take, so a new view type constant must not use 1.
     */
    private static final int TYPE_CONTENT = 2;//定义内容类型为2
    private static final int TYPE_FOOTER = 3;//定义底部为3
    private static final int TYPE_TITLE = 4;//定义标题为4
    private static final int TYPE_NPC = 5;//定义npc为5
    private static final int TYPE_NPC1 = 6;//定义npc为6
    /**
     * Only the context is taken here; the list starts empty, so getItemCount returns 0 until
     * setData or addData adds rows.
     */
    public Adapter_MapSub_AddOptionEventDialog(Context context) {
        mCtx = context;
    }

    /**
     * 添加数据
     */
    public void setData(List<AvatarAiWorldDialogResponse> bean,AvatarAiWorldDramaDialogResponse dialogListBean,
                        String url,String Npc1HeadUrl,String Npc2HeadUrl,String Npc3HeadUrl) {
        // The list is never null after construction, so this branch only matters if the field is
        // set to null elsewhere; normally the old rows are just cleared.
        if (list == null) {
            list = new ArrayList<>();
        } else{
            list.clear();
        }
        // A null or empty input leaves the list empty, so the RecyclerView shows no rows after the
        // refresh below.
        if (bean != null && bean.size() > 0) {
            list.addAll(bean);
        }
        // The parent option and the urls are replaced even when the new row list is empty.
        this.dialogListBean = dialogListBean;
        this.url = url;
        this.Npc1HeadUrl = Npc1HeadUrl;
        this.Npc2HeadUrl = Npc2HeadUrl;
        this.Npc3HeadUrl = Npc3HeadUrl;
        // A full refresh is needed because the whole list may have changed length and order, and
        // the positions captured by the old click listeners are all stale.
        notifyDataSetChanged();
    }
    /**
     * 插入新项
     */
    public void addData(int position,AvatarAiWorldDialogResponse entity_dialogEntityList) {
        // ArrayList.add requires 0 <= position <= size; a position past the end throws
        // IndexOutOfBoundsException before any notification is sent.
        list.add(position, entity_dialogEntityList);
        // Reports the single insertion so RecyclerView can animate the new row in place.
        notifyItemInserted(position);
        // Rebinds every row from the insert point to the end, because each bind captures its
        // position in click listeners and decides the last-row merge button from it. Example: 3
        // rows, insert at 1, size becomes 4, so rows 1 to 3 (count 3) rebind and the old last row
        // loses its merge button.
        notifyItemRangeChanged(position,list.size()-position);
    }
    @Override
    public int getItemViewType(int position) {
        // A null dialog type counts as 0, so such rows are shown as tourist rows.
        int dialogType = 0;
        if (list.get(position).getDialogType()!=null) dialogType = list.get(position).getDialogType();
            //游客类型为0
        if (dialogType==0){
            // Dialog type 0 (or null) uses the tourist layout.
            return TYPE_CONTENT;
            //调教类型为3
        }else if(dialogType==3){
            // Dialog type 3 maps to TYPE_FOOTER, the value shown with the adjust layout, not to a
            // list footer.
            return TYPE_FOOTER;
            //旁白类型为2
        }else if(dialogType==2){
            // Narrator rows use the plain view type 1 rather than a named constant.
            return 1;
        }else if(dialogType==4){
            return TYPE_NPC;
        } else if (dialogType==5){
            return TYPE_NPC1;
        }
        // Any other type, such as 1, 6 or a negative value, falls through to the title layout,
        // which onBindViewHolder never fills.
        return TYPE_TITLE;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 根据类型创建对应布局
        if (viewType == TYPE_CONTENT) {
            // Inflated with attachToRoot false so RecyclerView can add the view itself; the parent
            // is passed only to resolve layout params.
            View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_add_event_option_tourist, parent, false);
            touristHolder = new touristContentHolder(view);
            return touristHolder;//返回游客
        }else if (viewType==TYPE_FOOTER){
            // View type TYPE_FOOTER (dialog type 3) gets the adjust layout and holder.
            View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_add_option_event_adjust, parent, false);
            adjustContentHolder_2 = new adjustContentHolder(view);
            return adjustContentHolder_2;//返回我
        }else if (viewType==1){
            // This branch must match the plain 1 that getItemViewType returns for narrator rows.
            View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_add_event_option_speak, parent, false);
            speakContentHolder_2 = new speakContentHolder(view);
            return speakContentHolder_2;//返回旁白
        }else if (viewType==TYPE_NPC){
            // TYPE_NPC and TYPE_NPC1 inflate the same layout; only the holder class differs, which
            // is what sends them to npcWithViewHolder or npc3WithViewHolder.
            View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_add_option_event_npc, parent, false);
            npcContentHolder_2 = new npcContentHolder(view);
            return npcContentHolder_2;//返回npc
        }else if (viewType==TYPE_NPC1){
            View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_add_option_event_npc, parent, false);
            npc3ContentHolder_2 = new npc3ContentHolder(view);
            return npc3ContentHolder_2;//返回npc
        }else {
            // Every view type not matched above gets the title holder, and no bind method fills
            // it, so it keeps its layout defaults.
            View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_add_event_bame_title, parent, false);
            titleEventContentHolder = new titleEventContentHolder(view);
            return titleEventContentHolder;//返回标题
        }
    }
    /**
     * 替换列表数据并局部刷新（不闪屏）
     */
    @SuppressLint("NotifyDataSetChanged")
    public void notifyItemRangeChangedList(int positionStart, List<AvatarAiWorldDialogResponse> eventDialogEntityLists,boolean isRoll) {
        // Replaces the rows like setData but leaves the parent option and head urls as they were,
        // so it is only meant for a branch that was already loaded.
        if (list == null) {
            list = new ArrayList<>();
        } else{
            list.clear();
        }
        // A null or empty input clears the list. When isRoll is false no change is reported at
        // all, so the caller must notify the adapter itself, or RecyclerView keeps showing the old
        // rows.
        if (eventDialogEntityLists != null && eventDialogEntityLists.size() > 0) {
            list.addAll(eventDialogEntityLists);
        }
        if (isRoll){
            // Only change events are sent, from positionStart to the last row of the new list.
            // For example, start 2 with 5 items marks positions 2 to 4. No insert or remove
            // is reported, so the new list should have the same length as the old one.
            notifyItemRangeChanged(positionStart, list.size() - positionStart);
        }
        // The flag is stored after the refresh.
        this.isRoll = isRoll;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder  holder, int position) {
        // Title holders match no branch here, so their rows are left unbound. Every other branch
        // passes list.get(position), so the position must be inside the current list.
        if (list != null) {
            if (list.size()>0){
                if (holder instanceof touristContentHolder){//游客
                    touristWithViewHolder((touristContentHolder)holder,position,list.get(position));
                }else if(holder instanceof adjustContentHolder){
                    adjustWithViewHolder((adjustContentHolder)holder,position,list.get(position));
                }else if(holder instanceof speakContentHolder){
                    speakWithViewHolder((speakContentHolder)holder,position,list.get(position));
                }else if(holder instanceof npcContentHolder){
                    npcWithViewHolder((npcContentHolder)holder,position,list.get(position));
                }else if(holder instanceof npc3ContentHolder){
                    npc3WithViewHolder((npc3ContentHolder)holder,position,list.get(position));
                }
            }
        }
    }
    @Override
    public int getItemCount() {
        // Returns the list size, or 0 when the list is null or empty.
        if (list != null && list.size() > 0) {
            return list.size();
        } else {
            return 0;
        }
    }

     /**
      * Caches the tourist layout's views, looked up once per holder by the ids of the same names,
      * so each bind only changes their state.
      */
     private class touristContentHolder extends RecyclerView.ViewHolder {//游客

         private final AppCompatImageView item_img_add_rl_add_event_othersImg, item_event_tourist_message_delete, item_img_add_content_select, item_img_add_action_select;
         private final LinearLayout rl_item_others_Content;
         private final AppCompatTextView item_tv_others_content,tv_item_optionName,tv_item_endOption;
         private final RelativeLayout rl_child_others,rl_message_add_others;
         private final RecyclerView item_rec_add_type_others;

         public touristContentHolder(@NonNull View itemView) {
             super(itemView);
             // All lookups go through itemView, so each holder refers only to views inside its own
             // row.
             item_img_add_rl_add_event_othersImg = itemView.findViewById(R.id.item_img_add_rl_add_event_othersImg);
             rl_item_others_Content = itemView.findViewById(R.id.rl_item_others_Content);
             item_tv_others_content = itemView.findViewById(R.id.item_tv_others_content);
             rl_child_others = itemView.findViewById(R.id.rl_child_others);
             tv_item_optionName = itemView.findViewById(R.id.tv_item_optionName);
             item_rec_add_type_others = itemView.findViewById(R.id.item_rec_add_type_others);
             rl_message_add_others = itemView.findViewById(R.id.rl_message_add_others);//游客消息页面
             item_event_tourist_message_delete = itemView.findViewById(R.id.item_event_tourist_message_delete);//游客项页面删除按钮
             tv_item_endOption = itemView.findViewById(R.id.tv_item_endOption);
             item_img_add_content_select = itemView.findViewById(R.id.item_img_add_content_select);
             item_img_add_action_select = itemView.findViewById(R.id.item_img_add_action_select);
         }
     }
    /**
     * Holder for the adjust layout used by dialog type 3; its fields cover the head image, text,
     * voice and the collapsible add area.
     */
    private class adjustContentHolder extends RecyclerView.ViewHolder {//我

        private final AppCompatImageView item_img_add_userCover, item_img_content_voice, item_img_add_content_select, item_img_add_voice_select, item_img_add_action_select, item_event_adjust_message_delete;
        private final LinearLayout ll_item_option_adjust_bg, ll_adjust_content_bg, rl_item_select_img;
        private final AppCompatTextView tv_right_content, item_tv_add_dialogue_my, tv_item_My_optionName,tv_item_endOption;
        private final RelativeLayout rl_message_add_my, rl_child_my;
        private final RecyclerView item_rec_add_type_my, rec_add_event_adjust_list;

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
            rec_add_event_adjust_list = itemView.findViewById(R.id.rec_add_event_adjust_list);
            tv_item_My_optionName = itemView.findViewById(R.id.tv_item_My_optionName);
            tv_item_endOption = itemView.findViewById(R.id.tv_item_endOption);
        }
    }private class npcContentHolder extends RecyclerView.ViewHolder {//npc

        /**
         * npc rows use the adjust fields plus their own cover image and a replace button, so both
         * are looked up in the npc layout.
         */
        private final AppCompatImageView item_img_add_npc_Cover,item_img_content_voice, item_img_add_content_select, item_img_add_voice_select, item_img_add_action_select, item_event_adjust_message_delete;
        private final LinearLayout ll_item_option_adjust_bg, ll_adjust_content_bg, rl_item_select_img;
        private final AppCompatTextView tv_right_content, item_tv_add_dialogue_my, tv_item_My_optionName,tv_item_endOption,tv_item_replace_npc;
        private final RelativeLayout rl_message_add_my, rl_child_my;
        private final RecyclerView item_rec_add_type_my, rec_add_event_adjust_list;

        public npcContentHolder(@NonNull View itemView) {
            super(itemView);
            item_img_add_npc_Cover = itemView.findViewById(R.id.item_img_add_npc_Cover);
            // The replace button exists only in the npc layout; its click is set in
            // npcWithViewHolder.
            tv_item_replace_npc = itemView.findViewById(R.id.tv_item_replace_npc);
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
            rec_add_event_adjust_list = itemView.findViewById(R.id.rec_add_event_adjust_list);
            tv_item_My_optionName = itemView.findViewById(R.id.tv_item_My_optionName);
            tv_item_endOption = itemView.findViewById(R.id.tv_item_endOption);
        }
    }private class npc3ContentHolder extends RecyclerView.ViewHolder {//npc

        /**
         * npc3 rows inflate the same layout as npcContentHolder and look up the same ids. The
         * class is separate only so that view type 6 is routed to npc3WithViewHolder.
         */
        private final AppCompatImageView item_img_add_npc_Cover,item_img_content_voice, item_img_add_content_select, item_img_add_voice_select, item_img_add_action_select, item_event_adjust_message_delete;
        private final LinearLayout ll_item_option_adjust_bg, ll_adjust_content_bg, rl_item_select_img;
        private final AppCompatTextView tv_right_content, item_tv_add_dialogue_my, tv_item_My_optionName,tv_item_endOption,tv_item_replace_npc;
        private final RelativeLayout rl_message_add_my, rl_child_my;
        private final RecyclerView item_rec_add_type_my, rec_add_event_adjust_list;

        public npc3ContentHolder(@NonNull View itemView) {
            super(itemView);
            item_img_add_npc_Cover = itemView.findViewById(R.id.item_img_add_npc_Cover);
            tv_item_replace_npc = itemView.findViewById(R.id.tv_item_replace_npc);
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
            rec_add_event_adjust_list = itemView.findViewById(R.id.rec_add_event_adjust_list);
            tv_item_My_optionName = itemView.findViewById(R.id.tv_item_My_optionName);
            tv_item_endOption = itemView.findViewById(R.id.tv_item_endOption);
        }
    }
    /**
     * Holds title layout views, but no bind method fills them, so the caller cannot change title
     * rows through this adapter.
     */
    private class titleEventContentHolder extends RecyclerView.ViewHolder {//标题

        private final AppCompatTextView item_tv_event_Name, item_tv_addEvent_sceneName, item_tv_add_dialogue_others;
        private final LinearLayout item_ll_title_bg;
        private final RelativeLayout rl_child_others;
        private final RecyclerView item_rec_add_type_others;

        public titleEventContentHolder(@NonNull View itemView) {
            super(itemView);
            item_ll_title_bg = itemView.findViewById(R.id.item_ll_title_bg);
            item_tv_event_Name = itemView.findViewById(R.id.item_tv_event_Name);
            item_tv_addEvent_sceneName = itemView.findViewById(R.id.item_tv_addEvent_sceneName);
            item_tv_add_dialogue_others = itemView.findViewById(R.id.item_tv_add_dialogue_others);
            rl_child_others = itemView.findViewById(R.id.rl_child_others);
            item_rec_add_type_others = itemView.findViewById(R.id.item_rec_add_type_others);
        }
    }

    /**
     * Narrator holder with no head image and no voice views, only text, the branch title, the
     * delete and merge buttons and the add area.
     */
    private class speakContentHolder extends RecyclerView.ViewHolder {//旁白

        private final AppCompatImageView item_event_speak_message_delete;
        private final AppCompatTextView item_tv_NarratorContent, item_tv_add_dialogue_speak, tv_item_My_speak_optionName,
                    tv_item_endOption;
        private final RelativeLayout rl_message_add_speak, rl_child_speak;
        private final RecyclerView item_rec_add_type_speak;

        public speakContentHolder(@NonNull View itemView) {
            super(itemView);
            item_tv_NarratorContent = itemView.findViewById(R.id.item_tv_NarratorContent);
            item_tv_add_dialogue_speak = itemView.findViewById(R.id.item_tv_add_dialogue_speak);
            item_rec_add_type_speak = itemView.findViewById(R.id.item_rec_add_type_speak);
            rl_child_speak = itemView.findViewById(R.id.rl_child_speak);
            rl_message_add_speak = itemView.findViewById(R.id.rl_message_add_speak);
            item_event_speak_message_delete = itemView.findViewById(R.id.item_event_speak_message_delete); //旁白展开消息删除
            tv_item_My_speak_optionName = itemView.findViewById(R.id.tv_item_My_speak_optionName);
            tv_item_endOption = itemView.findViewById(R.id.tv_item_endOption);
        }
    }

    /**
     * A single listener; a new call replaces the old one. Rows already bound use the new one at
     * their next tap, because the handlers read the field at click time.
     */
    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    /**
     * 选项部分调用  接口回调
     */

    public void notifyOptionItem(int positionOption, DialogEntityListBean dialogEntityListBean, int positionContent) {
         // Only positionOption is used; the bean and content position are ignored, and the call
         // goes to the option adapter field, not to this adapter.
         adapterModellingAddEventOption.notifyItemChanged(positionOption);//选项适配器刷新
    }
    public void notifyOptionItemRemoved(int positionOption) {
        // Same as notifyOptionItem, but reports a removal, so the option adapter's later positions
        // shift down by one.
        adapterModellingAddEventOption.notifyItemRemoved(positionOption);//选项适配器刷新
    }
    /**
     * Callbacks for user actions in the branch. Every call from this adapter passes true as the
     * last flag, and none of the boolean results are read.
     */
    public interface OnItemFocusListener {
        /**
         * The menu value tells the row kind: 0 from tourist rows, 1 from adjust and both npc row
         * kinds, 2 from narrator rows. obj is the row's response and dialogListBean is the parent
         * option.
         */
        boolean onItemSelected(int position, Object obj, Object dialogListBean, int menu, boolean Focus);//编辑内容
        /**
         * Content is the tapped picker label, childPosition is always 0, and OptionDialogId is the
         * first entry's dialog id, or 0 when that id is null.
         */
        boolean onAddOptionDialogItemSelected(int position, String Content, int childPosition, Object obj,Object dialogListBean,
                                              long OptionDialogId, boolean is);//选项内插入
        /**
         * Sent only from the replace buttons of the two npc row kinds.
         */
        boolean onItemReplaceSelected(int position, Object dialogListBean,boolean is);//替换npc
        /**
         * types is always 0 from this adapter; the button that sends it shows only on the last
         * row.
         */
        boolean onItemEndOptionSelected(int position, Object dialogListBean ,int types,boolean is);//合并分支
        /**
         * Sent by the delete button of each bound row kind, with the row position from bind time.
         */
        boolean onDeleteMessage(int position, Object dialogListBean ,boolean is);//删除消息

        /**
         * Sent only from adjust and npc rows, and only when the row shows its voice icon.
         */
        boolean onPlayUrl(int position, Object dialogListBean, boolean isPlay);//播放语音

        boolean onItemScrollToOptionPosition(int position);
    }
    /**
     * Tourist rows show only the first entry's text and the content icon; they have no head image
     * or voice, and a row with an empty dialog list is hidden.
     */
    private void touristWithViewHolder(touristContentHolder mHolder, final int positionTourist, final AvatarAiWorldDialogResponse person) {
        if (mHolder==null) return;
        if (person != null) {
                // Only the last row in the whole list offers the merge button. Example: with 5
                // rows, only position 4 shows it.
                if (positionTourist == list.size() - 1) {//如果是最后一个选项就有
                    mHolder.tv_item_endOption.setVisibility(View.VISIBLE);
                    // The size check comes first, so an empty dialog list falls to the branch with
                    // the 合并分支 label. A first entry with pointDialogId above 0 means a merge
                    // target is already set, so the label changes and the add area becomes
                    // INVISIBLE, which keeps its space in the layout.
                    if (person.getDialogList().size()>0&&person.getDialogList().get(0) != null && person.getDialogList().get(0).getPointDialogId() > 0) {
                        mHolder.tv_item_endOption.setText("修改合并");
                        mHolder.rl_message_add_others.setVisibility(View.INVISIBLE);//修改时有值子项不响应
                    } else {
                        mHolder.tv_item_endOption.setText("合并分支");
                        mHolder.rl_message_add_others.setVisibility(View.VISIBLE);//子项有值场景选项不响应
                    }
                } else {
                    // Non-last tourist rows hide the merge button with INVISIBLE, so its space is
                    // kept, unlike adjust and npc rows, which use GONE.
                    mHolder.tv_item_endOption.setVisibility(View.INVISIBLE);
                }
                // Alpha 127 of 255 is about half opacity, set again on each bind so a recycled
                // holder shows the same shade.
                mHolder.rl_message_add_others.getBackground().setAlpha(127);//背景透明度
                mHolder.rl_item_others_Content.setVisibility(View.VISIBLE);//显示内容
                mHolder.rl_child_others.setVisibility(View.GONE);//子项不可见
                mHolder.item_event_tourist_message_delete.setVisibility(View.VISIBLE);//展示消息删除按钮
                // The item view was inflated with the RecyclerView as parent, so its params are
                // RecyclerView.LayoutParams and the cast holds.
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) mHolder.itemView.getLayoutParams();
                // A row with entries gets MATCH_PARENT by WRAP_CONTENT again, because a recycled
                // holder may still carry the zero size from an empty row bound earlier.
                if (person.getDialogList() != null && person.getDialogList().size() > 0) {
                    mHolder.itemView.setVisibility(View.VISIBLE);
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    // A blank first entry shows the placeholder text 点击输入文字 instead of an empty
                    // line.
                    if (StringUtil.isNotBlank(person.getDialogList().get(0).getDialogContent())){
                        mHolder.item_tv_others_content.setText(person.getDialogList().get(0).getDialogContent());
                    }else {
                        mHolder.item_tv_others_content.setText("点击输入文字");
                    }
                } else {
                    // A row with no entries is both hidden and sized zero dp by zero dp, so it
                    // takes no space in the list.
                    mHolder.itemView.setVisibility(View.GONE);
                    layoutParams.width = DisplayUtil.dip2px(mCtx, 0);
                    layoutParams.height = DisplayUtil.dip2px(mCtx, 0);
                }
                // The params are set back on the view so that the size change above takes effect
                // in the next layout pass.
                mHolder.itemView.setLayoutParams(layoutParams);

                // The content icon shows its selected version only when the first entry has
                // non-blank text; an empty list takes the plain icon because the size check comes
                // first.
                if (person.getDialogList() .size()>0&&person.getDialogList().get(0) != null
                        && StringUtil.isNotBlank(person.getDialogList().get(0).getDialogContent())) {
                    mHolder.item_img_add_content_select.setImageResource(R.drawable.modelling_add_event_content_select);
                } else {
                    mHolder.item_img_add_content_select.setImageResource(R.drawable.modelling_add_event_content);
                }
                // The action icon is hidden on every row kind this adapter binds.
                mHolder.item_img_add_action_select.setVisibility(View.GONE);

                // The handler keeps positionTourist from bind time; that is why addData rebinds
                // the rows after an insert, since the position it sends must match the list.
                mHolder.item_event_tourist_message_delete.setOnClickListener(new View.OnClickListener() {//删除功能
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onDeleteMessage(positionTourist, person, true);
                        }
                    }
                });
                // A new picker adapter is made on every bind and replaces the one set on the
                // nested list before, so picker state does not survive a rebind.
                Adapter_MapSub_Add_EventType adapter_mapsub_add_event_type = new Adapter_MapSub_Add_EventType(mCtx);//二级适配器
                mHolder.item_rec_add_type_others.setAdapter(adapter_mapsub_add_event_type);
                // This local list hides the adapter's list field inside this block; here list
                // means the five picker labels, not the dialog rows.
                List<String> list = new ArrayList<>();
                list.clear();
                // Labels in fixed order: the user, the narrator, then npc1 to npc3. The tapped
                // label is sent back as obj, so the caller sees these exact strings.
                list.add("我");
                list.add("旁白");
                list.add("npc1");
                list.add("npc2");
                list.add("npc3");
                adapter_mapsub_add_event_type.setData(list,url,Npc1HeadUrl,Npc2HeadUrl,Npc3HeadUrl);
                // The branch title quotes the parent option's content, so dialogListBean must be
                // non-null here.
                mHolder.tv_item_optionName.setText("为“" + dialogListBean.getDialogContent() + "”分支添加对话");
                adapter_mapsub_add_event_type.setSelectedListener(new Adapter_MapSub_Add_EventType.OnItemFocusListener() {
                    @SuppressLint("LongLogTag")
                    @Override
                    public boolean onItemSelected(int position, Object obj) {
                        LogManager.i("分支内添加数据" + positionTourist);
                        String type = (String) obj;
                        if (listener!=null){
                            // The tourist row passes the tapped label as obj, while the other row
                            // kinds pass the row's response. The id comes from the first dialog
                            // entry, with null turned into 0, so the row must have at least one
                            // entry when the picker is tapped.
                            listener.onAddOptionDialogItemSelected(positionTourist,type,0,obj,dialogListBean, person.getDialogList().get(0).getAvatarAiWorldDialogId() !=null ? person.getDialogList().get(0).getAvatarAiWorldDialogId() : 0,true);
                        }
                        return false;
                    }
                });
                mHolder.tv_item_endOption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener!=null){
                            // Merge requests from tourist rows pass type 0, like every other row
                            // kind.
                            listener.onItemEndOptionSelected(positionTourist,person,0,true);
                        }
                    }
                });
                // Tapping the text asks the caller to edit it with menu 0, the tourist value.
                mHolder.item_tv_others_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemSelected(positionTourist, person,dialogListBean,0,true);
                        }
                    }
                });
                mHolder.rl_message_add_others.setOnClickListener(new View.OnClickListener() {//游客输入框
                    @Override
                    public void onClick(View v) {
                        LogManager.i("分支内展开添加数据游客" + positionTourist);
                        // The expanded state lives only in the view's visibility, not in the data,
                        // and each bind collapses it again.
                        if (mHolder.rl_child_others.getVisibility() == View.VISIBLE) {
                            mHolder.rl_child_others.setVisibility(View.GONE);//子项不可见
                        } else {
                            mHolder.rl_child_others.setVisibility(View.VISIBLE);//子项可见
                        }
                    }
                });
        }
    }
    /**
     * Binds an adjust row (dialog type 3). It reads the first entry of the dialog list, when there
     * is one.
     */
    private void adjustWithViewHolder(adjustContentHolder mHolder, final int positionadjust, final AvatarAiWorldDialogResponse person) {
        if (mHolder==null) return;
        if (person != null) {
                // Same last-row rule as tourist rows: only the final position shows the merge
                // button, with its label set by the first entry's pointDialogId.
                if (positionadjust == list.size() - 1) {//如果是最后一个选项就有
                    mHolder.tv_item_endOption.setVisibility(View.VISIBLE);
                    if (person.getDialogList().size()>0&&person.getDialogList().get(0) != null && person.getDialogList().get(0).getPointDialogId() > 0) {
                        mHolder.tv_item_endOption.setText("修改合并");
                        mHolder.rl_message_add_my.setVisibility(View.INVISIBLE);//修改时有值子项不响应
                    } else {
                        mHolder.tv_item_endOption.setText("合并分支");
                        mHolder.rl_message_add_my.setVisibility(View.VISIBLE);//子项有值场景选项不响应
                    }
                } else {
                    // GONE frees the button's space on non-last rows.
                    mHolder.tv_item_endOption.setVisibility(View.GONE);
                }
                // Half opacity for the add area, set on each bind like the other row kinds.
                mHolder.rl_message_add_my.getBackground().setAlpha(127);//背景透明度
                mHolder.rl_child_my.setVisibility(View.GONE);//子项不可见

                // With a blank head url no load is started, and the default head icon is shown.
                if (person.getDialogList().size() > 0 && StringUtil.isNotBlank(person.getDialogList().get(0).getHeadUrl())){
                    // Glide shows the default head while loading and also if the load fails.
                    Glide.with(mCtx)
                            .load(person.getDialogList().get(0).getHeadUrl())
                            .placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon)
                            .into(mHolder.item_img_add_userCover);//头像
                } else {
                    // Clearing cancels any load still running for this recycled view, so an image
                    // meant for an earlier row cannot arrive later and replace the default head.
                    Glide.with(mCtx).clear(mHolder.item_img_add_userCover);
                    mHolder.item_img_add_userCover.setImageResource(R.drawable.icon_default_headicon);
                }
                // Each bind sets the option background to GONE and the content area and icon row
                // to VISIBLE, so a recycled holder always starts from the same state.
                mHolder.ll_item_option_adjust_bg.setVisibility(View.GONE);//背景是否显示
                mHolder.ll_adjust_content_bg.setVisibility(View.VISIBLE);//显示内容
                mHolder.rl_item_select_img.setVisibility(View.VISIBLE);//展示icon
                //设置显示文字
                if (person.getDialogList().size() > 0 && StringUtil.isNotBlank(person.getDialogList().get(0).getDialogContent())){
                    mHolder.tv_right_content.setText(person.getDialogList().get(0).getDialogContent());
                }else {
                    mHolder.tv_right_content.setText("点击输入文字");
                }
                // The content icon follows the same non-blank test as the text above, so the icon
                // and text always agree.
                if (person.getDialogList().size() > 0 && StringUtil.isNotBlank(person.getDialogList().get(0).getDialogContent())){
                    mHolder.item_img_add_content_select.setImageResource(R.drawable.modelling_add_event_content_select);
                }else {
                    mHolder.item_img_add_content_select.setImageResource(R.drawable.modelling_add_event_content);
                }
                // The voice picker icon shows its selected version only when the first entry has a
                // non-blank voice url.
                if (person.getDialogList().size() > 0 && StringUtil.isNotBlank(person.getDialogList().get(0).getVoiceUrl())){
                    mHolder.item_img_add_voice_select.setImageResource(R.drawable.modelling_add_event_voice_select);
                }else {
                    mHolder.item_img_add_voice_select.setImageResource(R.drawable.modelling_add_event_voice);
                }
                mHolder.item_img_add_action_select.setVisibility(View.GONE);

                // The voice icon appears only when the first entry has a voice url; get(0) below
                // is reached only after the size check.
                if (person.getDialogList().size() > 0 && StringUtil.isNotBlank(person.getDialogList().get(0).getVoiceUrl())){
                    mHolder.item_img_content_voice.setVisibility(View.VISIBLE);//显示音频
                    // isOnAudio is read only at bind time, so the caller must rebind this row for
                    // the playing animation to start or stop.
                    if (person.getDialogList().get(0).isOnAudio()) {
                        // Glide decodes the drawable as an animated gif; the static icon in the
                        // other branch replaces it once the flag is false.
                        Glide.with(mCtx).asGif().load(R.drawable.audio).into(mHolder.item_img_content_voice);
                    } else {
                        mHolder.item_img_content_voice.setImageResource(R.drawable.modelling_event_message_voice);
                    }
                }else {
                    mHolder.item_img_content_voice.setVisibility(View.GONE);//隐藏音频
                }
                mHolder.item_event_adjust_message_delete.setVisibility(View.VISIBLE);//展示消息删除按钮
                // Same branch title as the other row kinds, built from the parent option's
                // content.
                mHolder.tv_item_My_optionName.setText("为“" + dialogListBean.getDialogContent() + "”分支添加对话");
                mHolder.item_event_adjust_message_delete.setOnClickListener(new View.OnClickListener() {//删除功能
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onDeleteMessage(positionadjust, person, true);
                        }
                    }
                });
                mHolder.tv_item_endOption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // Adjust rows send merge type 0, the same value as tourist rows.
                            listener.onItemEndOptionSelected(positionadjust, person, 0, true);
                        }
                    }
                });
                mHolder.item_img_content_voice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // Always passes true; the adapter keeps no play state of its own
                            // beyond the isOnAudio flag it reads at bind time.
                            listener.onPlayUrl(positionadjust, person ,true);
                        }
                    }
                });
                mHolder.rl_message_add_my.setOnClickListener(new View.OnClickListener() {//我的输入框
                    @Override
                    public void onClick(View v) {
                        LogManager.i("分支内展开添加数据调教" + positionadjust);
                        // The open state is kept only in the view's visibility, and the GONE set
                        // earlier in this method closes it again on every bind.
                        if (mHolder.rl_child_my.getVisibility() == View.VISIBLE) {
                            mHolder.rl_child_my.setVisibility(View.GONE);//子项不可见
                        } else {
                            mHolder.rl_child_my.setVisibility(View.VISIBLE);//子项可见
                        }
                    }
                });
                // Like tourist rows, a new picker is made on each bind with the same five labels
                // and head urls.
                Adapter_MapSub_Add_EventType adapter_mapsub_add_event_type = new Adapter_MapSub_Add_EventType(mCtx);//二级适配器
                mHolder.item_rec_add_type_my.setAdapter(adapter_mapsub_add_event_type);
                // The local list hides the adapter's list field from here to the end of this
                // method.
                List<String> list = new ArrayList<>();
                list.clear();
                list.add("我");
                list.add("旁白");
                list.add("npc1");
                list.add("npc2");
                list.add("npc3");
                adapter_mapsub_add_event_type.setData(list,url,Npc1HeadUrl,Npc2HeadUrl,Npc3HeadUrl);
                mHolder.tv_right_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // Menu 1 tells the caller that the edit comes from an adjust or npc
                            // row.
                            listener.onItemSelected(positionadjust, person, dialogListBean,1,true);//弹出输入框
                        }
                    }
                });
                adapter_mapsub_add_event_type.setSelectedListener(new Adapter_MapSub_Add_EventType.OnItemFocusListener() {
                    @Override
                    public boolean onItemSelected(int position, Object obj) {
                        LogManager.i("分支内添加数据" + positionadjust);
                        String type = (String) obj;
                        if (listener != null) {
                            // Adjust rows pass the row's response as obj; the tapped label goes in
                            // the Content argument. The first entry is read at tap time, so the
                            // dialog list must not be empty then.
                            listener.onAddOptionDialogItemSelected(positionadjust,type,0,person,dialogListBean, person.getDialogList().get(0).getAvatarAiWorldDialogId() !=null ? person.getDialogList().get(0).getAvatarAiWorldDialogId() : 0,true);
                        }
                        return false;
                    }
                });
        }
    }

    /**
     * Binds an npc row (dialog type 4). It works like the adjust row, plus a replace button.
     */
    private void npcWithViewHolder(npcContentHolder mHolder, final int positionNpc, final AvatarAiWorldDialogResponse person) {
        if (mHolder==null) return;
        if (person != null) {
                // Same last-row merge rule as the adjust row, checked against the size of the
                // whole list.
                if (positionNpc == list.size()-1) {//如果是最后一个选项就有
                    mHolder.tv_item_endOption.setVisibility(View.VISIBLE);
                    if (person.getDialogList().size()>0&&person.getDialogList().get(0) != null && person.getDialogList().get(0).getPointDialogId() > 0) {
                        // When a merge target is set, the add area is hidden before the label is
                        // set; the order of these two calls does not change the result.
                        mHolder.rl_message_add_my.setVisibility(View.INVISIBLE);//修改时有值子项不响应
                        mHolder.tv_item_endOption.setText("修改合并");
                    } else {
                        mHolder.tv_item_endOption.setText("合并分支");
                        mHolder.rl_message_add_my.setVisibility(View.VISIBLE);//子项有值场景选项不响应

                    }
                } else {
                    mHolder.tv_item_endOption.setVisibility(View.GONE);//隐藏合并
                }
                // The add area's background is made half transparent on each bind.
                mHolder.rl_message_add_my.getBackground().setAlpha(127);//背景透明度
                mHolder.rl_child_my.setVisibility(View.GONE);//子项不可见

                // With a blank head url no load is started, and the npc cover shows the default
                // head icon.
                if (person.getDialogList().size() > 0 && StringUtil.isNotBlank(person.getDialogList().get(0).getHeadUrl())){
                    // The npc head comes from the row's first entry, not from the npc urls stored
                    // by setData.
                    Glide.with(mCtx)
                            .load(person.getDialogList().get(0).getHeadUrl())
                            .placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon)
                            .into(mHolder.item_img_add_npc_Cover);//npc头像
                } else {
                    // Cancelling the pending load keeps a slow image for a recycled row from
                    // landing on this one.
                    Glide.with(mCtx).clear(mHolder.item_img_add_npc_Cover);
                    mHolder.item_img_add_npc_Cover.setImageResource(R.drawable.icon_default_headicon);
                }
                mHolder.ll_item_option_adjust_bg.setVisibility(View.GONE);//背景是否显示
                mHolder.ll_adjust_content_bg.setVisibility(View.VISIBLE);//显示内容
                mHolder.rl_item_select_img.setVisibility(View.VISIBLE);//展示icon
                //设置显示文字
                if (person.getDialogList().size() > 0 && StringUtil.isNotBlank(person.getDialogList().get(0).getDialogContent())){
                    mHolder.tv_right_content.setText(person.getDialogList().get(0).getDialogContent());
                }else {
                    mHolder.tv_right_content.setText("点击输入文字");
                }
                // Same content test as the text above, so the text and the icon agree.
                if (person.getDialogList().size() > 0 && StringUtil.isNotBlank(person.getDialogList().get(0).getDialogContent())){
                    mHolder.item_img_add_content_select.setImageResource(R.drawable.modelling_add_event_content_select);
                }else {
                    mHolder.item_img_add_content_select.setImageResource(R.drawable.modelling_add_event_content);
                }
                if (person.getDialogList().size() > 0 && StringUtil.isNotBlank(person.getDialogList().get(0).getVoiceUrl())){
                    mHolder.item_img_add_voice_select.setImageResource(R.drawable.modelling_add_event_voice_select);
                }else {
                    mHolder.item_img_add_voice_select.setImageResource(R.drawable.modelling_add_event_voice);
                }
                mHolder.item_img_add_action_select.setVisibility(View.GONE);

                // The voice icon state works as in the adjust row.
                if (person.getDialogList().size() > 0 && StringUtil.isNotBlank(person.getDialogList().get(0).getVoiceUrl())){
                    mHolder.item_img_content_voice.setVisibility(View.VISIBLE);//显示音频
                    if (person.getDialogList().get(0).isOnAudio()) {
                        Glide.with(mCtx).asGif().load(R.drawable.audio).into(mHolder.item_img_content_voice);
                    } else {
                        mHolder.item_img_content_voice.setImageResource(R.drawable.modelling_event_message_voice);
                    }
                }else {
                    mHolder.item_img_content_voice.setVisibility(View.GONE);//隐藏音频
                }
                mHolder.item_event_adjust_message_delete.setVisibility(View.VISIBLE);//展示消息删除按钮
                // The branch title quotes the parent option's content, which must be non-null
                // here.
                mHolder.tv_item_My_optionName.setText("为“" + dialogListBean.getDialogContent() + "”分支添加对话");

                mHolder.item_event_adjust_message_delete.setOnClickListener(new View.OnClickListener() {//删除功能
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // The delete request carries the row position from bind time and the
                            // row's response.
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
                mHolder.item_img_content_voice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // Play requests from npc rows carry the same arguments as from adjust
                            // rows.
                            listener.onPlayUrl(positionNpc, person,true);
                        }
                    }
                });

                // The replace button is found only in npc rows, and the caller gets the row
                // position and response to choose another npc.
                mHolder.tv_item_replace_npc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//Npc替换
                        LogManager.i("更换apc");
                        if (listener != null) {
                            listener.onItemReplaceSelected(positionNpc, person,true);//替换npc弹出框
                        }
                    }
                });
                mHolder.rl_message_add_my.setOnClickListener(new View.OnClickListener() {//我的输入框
                    @Override
                    public void onClick(View v) {
                        LogManager.i("分支内展开添加数据调教" + positionNpc);
                        // Opening the add area is handled inside the row; binding the row again
                        // closes it.
                        if (mHolder.rl_child_my.getVisibility() == View.VISIBLE) {
                            mHolder.rl_child_my.setVisibility(View.GONE);//子项不可见
                        } else {
                            mHolder.rl_child_my.setVisibility(View.VISIBLE);//子项可见
                        }
                    }
                });
                Adapter_MapSub_Add_EventType adapter_mapsub_add_event_type = new Adapter_MapSub_Add_EventType(mCtx);//二级适配器
                mHolder.item_rec_add_type_my.setAdapter(adapter_mapsub_add_event_type);
                // Here list again means the five picker labels, not the dialog rows.
                List<String> list = new ArrayList<>();
                list.clear();
                list.add("我");
                list.add("旁白");
                list.add("npc1");
                list.add("npc2");
                list.add("npc3");
                adapter_mapsub_add_event_type.setData(list,url,Npc1HeadUrl,Npc2HeadUrl,Npc3HeadUrl);
                mHolder.tv_right_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // npc rows send menu 1, the same value as adjust rows, so the caller
                            // cannot tell them apart by menu.
                            listener.onItemSelected(positionNpc, person, dialogListBean,1,true);//弹出输入框
                        }
                    }
                });
                adapter_mapsub_add_event_type.setSelectedListener(new Adapter_MapSub_Add_EventType.OnItemFocusListener() {
                    @Override
                    public boolean onItemSelected(int position, Object obj) {
                        LogManager.i("分支内添加数据" + positionNpc);
                        String type = (String) obj;
                        if (listener!=null){
                            // As in the adjust row, the row's response is sent as obj and the
                            // first entry's id, with null turned into 0.
                            listener.onAddOptionDialogItemSelected(positionNpc , type ,0,person,dialogListBean,person.getDialogList().get(0).getAvatarAiWorldDialogId() !=null ? person.getDialogList().get(0).getAvatarAiWorldDialogId() : 0,true);

                        }
                        return false;
                    }
                });
        }
    }

    /**
     * Binds view type 6 rows, which come from dialog type 5. The body matches npcWithViewHolder
     * step for step, so a change to one needs the same change in the other.
     */
    private void npc3WithViewHolder(npc3ContentHolder mHolder, final int positionNpc, final AvatarAiWorldDialogResponse person) {
        if (mHolder==null) return;
        if (person != null) {
                // Same last-row merge rule as npc rows, checked against the size of the whole
                // list.
                if (positionNpc == list.size()-1) {//如果是最后一个选项就有
                    mHolder.tv_item_endOption.setVisibility(View.VISIBLE);
                    if (person.getDialogList().size()>0&&person.getDialogList().get(0) != null && person.getDialogList().get(0).getPointDialogId() > 0) {
                        mHolder.rl_message_add_my.setVisibility(View.INVISIBLE);//修改时有值子项不响应
                        mHolder.tv_item_endOption.setText("修改合并");
                    } else {
                        mHolder.tv_item_endOption.setText("合并分支");
                        mHolder.rl_message_add_my.setVisibility(View.VISIBLE);//子项有值场景选项不响应

                    }
                } else {
                    mHolder.tv_item_endOption.setVisibility(View.GONE);//隐藏合并
                }
                // The add area is half transparent, as on every other row kind.
                mHolder.rl_message_add_my.getBackground().setAlpha(127);//背景透明度
                mHolder.rl_child_my.setVisibility(View.GONE);//子项不可见

                // A blank head url shows the default head icon.
                if (person.getDialogList().size() > 0 && StringUtil.isNotBlank(person.getDialogList().get(0).getHeadUrl())){
                    // The head image comes from the first dialog entry's url, like in npc rows.
                    Glide.with(mCtx)
                            .load(person.getDialogList().get(0).getHeadUrl())
                            .placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon)
                            .into(mHolder.item_img_add_npc_Cover);//npc头像
                } else {
                    // Clearing the pending Glide load keeps a recycled holder from showing another
                    // row's head.
                    Glide.with(mCtx).clear(mHolder.item_img_add_npc_Cover);
                    mHolder.item_img_add_npc_Cover.setImageResource(R.drawable.icon_default_headicon);
                }
                mHolder.ll_item_option_adjust_bg.setVisibility(View.GONE);//背景是否显示
                mHolder.ll_adjust_content_bg.setVisibility(View.VISIBLE);//显示内容
                mHolder.rl_item_select_img.setVisibility(View.VISIBLE);//展示icon
                //设置显示文字
                if (person.getDialogList().size() > 0 && StringUtil.isNotBlank(person.getDialogList().get(0).getDialogContent())){
                    mHolder.tv_right_content.setText(person.getDialogList().get(0).getDialogContent());
                }else {
                    mHolder.tv_right_content.setText("点击输入文字");
                }
                // Same content test as the text above, so the text and the icon agree.
                if (person.getDialogList().size() > 0 && StringUtil.isNotBlank(person.getDialogList().get(0).getDialogContent())){
                    mHolder.item_img_add_content_select.setImageResource(R.drawable.modelling_add_event_content_select);
                }else {
                    mHolder.item_img_add_content_select.setImageResource(R.drawable.modelling_add_event_content);
                }
                if (person.getDialogList().size() > 0 && StringUtil.isNotBlank(person.getDialogList().get(0).getVoiceUrl())){
                    mHolder.item_img_add_voice_select.setImageResource(R.drawable.modelling_add_event_voice_select);
                }else {
                    mHolder.item_img_add_voice_select.setImageResource(R.drawable.modelling_add_event_voice);
                }
                mHolder.item_img_add_action_select.setVisibility(View.GONE);

                if (person.getDialogList().size() > 0 && StringUtil.isNotBlank(person.getDialogList().get(0).getVoiceUrl())){
                    mHolder.item_img_content_voice.setVisibility(View.VISIBLE);//显示音频
                    // Animated gif while the entry is marked playing, static icon otherwise.
                    if (person.getDialogList().get(0).isOnAudio()) {
                        Glide.with(mCtx).asGif().load(R.drawable.audio).into(mHolder.item_img_content_voice);
                    } else {
                        mHolder.item_img_content_voice.setImageResource(R.drawable.modelling_event_message_voice);
                    }
                }else {
                    mHolder.item_img_content_voice.setVisibility(View.GONE);//隐藏音频
                }
                mHolder.item_event_adjust_message_delete.setVisibility(View.VISIBLE);//展示消息删除按钮
                // The parent option must be non-null here, as in the other bind methods.
                mHolder.tv_item_My_optionName.setText("为“" + dialogListBean.getDialogContent() + "”分支添加对话");

                mHolder.item_event_adjust_message_delete.setOnClickListener(new View.OnClickListener() {//删除功能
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
                mHolder.item_img_content_voice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onPlayUrl(positionNpc, person,true);
                        }
                    }
                });

                mHolder.tv_item_replace_npc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//Npc替换
                        LogManager.i("更换apc");
                        if (listener != null) {
                            // These rows send the same replace callback as type 4 npc rows, so the
                            // caller tells them apart only by the response it receives.
                            listener.onItemReplaceSelected(positionNpc, person,true);//替换npc弹出框
                        }
                    }
                });
                mHolder.rl_message_add_my.setOnClickListener(new View.OnClickListener() {//我的输入框
                    @Override
                    public void onClick(View v) {
                        LogManager.i("分支内展开添加数据调教" + positionNpc);
                        if (mHolder.rl_child_my.getVisibility() == View.VISIBLE) {
                            mHolder.rl_child_my.setVisibility(View.GONE);//子项不可见
                        } else {
                            mHolder.rl_child_my.setVisibility(View.VISIBLE);//子项可见
                        }
                    }
                });
                Adapter_MapSub_Add_EventType adapter_mapsub_add_event_type = new Adapter_MapSub_Add_EventType(mCtx);//二级适配器
                mHolder.item_rec_add_type_my.setAdapter(adapter_mapsub_add_event_type);
                // Local picker labels, in the same order as in the other row kinds.
                List<String> list = new ArrayList<>();
                list.clear();
                list.add("我");
                list.add("旁白");
                list.add("npc1");
                list.add("npc2");
                list.add("npc3");
                adapter_mapsub_add_event_type.setData(list,url,Npc1HeadUrl,Npc2HeadUrl,Npc3HeadUrl);
                mHolder.tv_right_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // Menu 1, the same value as adjust and type 4 npc rows.
                            listener.onItemSelected(positionNpc, person,dialogListBean,1,true);//弹出输入框
                        }
                    }
                });
                adapter_mapsub_add_event_type.setSelectedListener(new Adapter_MapSub_Add_EventType.OnItemFocusListener() {
                    @Override
                    public boolean onItemSelected(int position, Object obj) {
                        LogManager.i("分支内添加数据" + positionNpc);
                        String type = (String) obj;
                        if (listener!=null){
                            // The first entry's dialog id is read at tap time, with null sent as
                            // 0.
                            listener.onAddOptionDialogItemSelected(positionNpc , type ,0,person,dialogListBean,person.getDialogList().get(0).getAvatarAiWorldDialogId() !=null ? person.getDialogList().get(0).getAvatarAiWorldDialogId() : 0,true);

                        }
                        return false;
                    }
                });
        }
    }

    /**
     * Binds a narrator row (dialog type 2). Only the first entry's content is shown. No head image
     * or voice is used.
     */
    @SuppressLint("LongLogTag")
    private void speakWithViewHolder(speakContentHolder mHolder, final int positionspeak, final AvatarAiWorldDialogResponse person) {
        if (mHolder==null) return;
        if (person != null) {
                // Logs the narrator row's position on each bind.
                LogManager.i("旁白位置 " + positionspeak);
                // Only the last row in the list gets the merge button, as for every other bound
                // row kind.
                if (positionspeak == list.size() - 1) {//如果是最后一个选项就有
                    mHolder.tv_item_endOption.setVisibility(View.VISIBLE);
                    // An entry with pointDialogId above 0 switches the label and hides the add
                    // area with INVISIBLE, keeping its space.
                    if (person.getDialogList().size()>0&&person.getDialogList().get(0) != null && person.getDialogList().get(0).getPointDialogId() > 0) {
                        mHolder.tv_item_endOption.setText("修改合并");
                        mHolder.rl_message_add_speak.setVisibility(View.INVISIBLE);//修改时有值子项不响应
                    } else {
                        mHolder.tv_item_endOption.setText("合并分支");
                        mHolder.rl_message_add_speak.setVisibility(View.VISIBLE);//子项有值场景选项不响应
                    }
                } else {
                    // INVISIBLE, as on tourist rows, keeps the button's space on narrator rows
                    // that are not last.
                    mHolder.tv_item_endOption.setVisibility(View.INVISIBLE);
                }
                mHolder.rl_message_add_speak.getBackground().setAlpha(127);//背景透明度
                mHolder.rl_child_speak.setVisibility(View.GONE);//子项不可见
                // The branch title is set before the content; it reads dialogListBean without a
                // null check.
                mHolder.tv_item_My_speak_optionName.setText("为“" + dialogListBean.getDialogContent() + "”分支添加对话");
                //设置显示文字
                if (person.getDialogList().size() > 0 && StringUtil.isNotBlank(person.getDialogList().get(0).getDialogContent())){
                    mHolder.item_tv_NarratorContent.setText(person.getDialogList().get(0).getDialogContent());
                }else {
                    mHolder.item_tv_NarratorContent.setText("点击输入旁白");
                }
                // The delete button is made visible again on each bind.
                mHolder.item_event_speak_message_delete.setVisibility(View.VISIBLE);//消息删除
                mHolder.item_event_speak_message_delete.setOnClickListener(new View.OnClickListener() {//删除功能
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onDeleteMessage(positionspeak, person, true);
                        }
                    }
                });

                mHolder.tv_item_endOption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // Narrator rows send merge type 0, like the other row kinds.
                            listener.onItemEndOptionSelected(positionspeak, person, 0, true);
                        }
                    }
                });
                mHolder.rl_message_add_speak.setOnClickListener(new View.OnClickListener() {//旁白输入框展开
                    @Override
                    public void onClick(View v) {
                        LogManager.i("分支内展开添加数据旁白" + positionspeak);
                        // Tapping opens or closes the picker area; nothing is sent to the
                        // listener.
                        if (mHolder.rl_child_speak.getVisibility() == View.VISIBLE) {
                            mHolder.rl_child_speak.setVisibility(View.GONE);//子项不可见
                        } else {
                            mHolder.rl_child_speak.setVisibility(View.VISIBLE);//子项可见
                        }
                    }
                });
                // A fresh picker per bind, set on the narrator row's nested list.
                Adapter_MapSub_Add_EventType adapter_mapsub_add_event_type = new Adapter_MapSub_Add_EventType(mCtx);//二级适配器
                mHolder.item_rec_add_type_speak.setAdapter(adapter_mapsub_add_event_type);
                // Inside this method list means the five picker labels, not the dialog rows.
                List<String> list = new ArrayList<>();
                list.clear();
                list.add("我");
                list.add("旁白");
                list.add("npc1");
                list.add("npc2");
                list.add("npc3");
                adapter_mapsub_add_event_type.setData(list,url,Npc1HeadUrl,Npc2HeadUrl,Npc3HeadUrl);
                adapter_mapsub_add_event_type.setSelectedListener(new Adapter_MapSub_Add_EventType.OnItemFocusListener() {//设置 类型选择点击事件
                    @Override
                    public boolean onItemSelected(int position, Object obj) {
                        LogManager.i("分支内添加数据" + positionspeak);
                        String type = (String) obj;
                        if (listener!=null){
                            // Narrator rows pass the row's response as obj, and the first entry's
                            // id, with null sent as 0.
                            listener.onAddOptionDialogItemSelected(positionspeak,type,0,person,dialogListBean,person.getDialogList().get(0).getAvatarAiWorldDialogId() !=null ? person.getDialogList().get(0).getAvatarAiWorldDialogId() : 0,true);

                        }
                        return false;
                    }
                });
                mHolder.item_tv_NarratorContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            LogManager.i("编辑旁白 " + positionspeak);
                            // Menu 2 marks a narrator edit, the only row kind that sends 2.
                            listener.onItemSelected(positionspeak, person,dialogListBean,2,true);//弹出输入框
                        }
                    }
                });

        }
    }

}
