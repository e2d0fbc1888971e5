/*
 * Binds a room's role roster to a RecyclerView, one row per PiaDramaRoleListBean. setData copies
 * the caller's list into the adapter's own list and stores the proficiency value, the join-room
 * bean and the current sub-drama, which every later bind reads. onBindViewHolder hands each row to
 * dealWithViewHolder, which works out the mic icon, the highlight for the signed-in user, the
 * owner badge, the avatar, the task badge, the status overlay and the contribution label.
 * joinRoomBean is read without a null check on each non-null row, so setData must supply it before
 * any row is bound. Row taps go to the listener given through setSelectedListener.
 */
package com.calnonor.app.ui.piascript.activity.gamestart.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_CurSubDrama;
import com.calnonor.app.datamodel.Entity_JoinRoomBean;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Network_PiaDramaDetail;
import com.calnonor.app.networkutils.networkmodel.PiaDramaRoleListBean;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Game_Room_RoleList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter keeps its own copy. setData clears and refills it instead of keeping the
     * caller's reference, so changes to the caller's list show only after setData runs again.
     */
    private  List<PiaDramaRoleListBean> piaDramaRoleListBeanArrayList = new ArrayList<>();
    private final Context mCtx;
    private OnItemFocusListener listener;
    private String imageUrl;
    /**
     * One value shown on every row whose bean asks for experience; zero or less hides the label.
     */
    private int proficiency = 0;
    /**
     * Scratch result of the per-row task lookup: 0 means no badge, 1 the "任务中" badge, 2 the "已完成"
     * badge. It is shared across binds, so dealWithViewHolder resets it for each row.
     */
    private int isTask = 0;
    private Entity_CurSubDrama curSubDrama;
    private Entity_JoinRoomBean joinRoomBean;
    private Network_PiaDramaDetail piaDramaDetail;

    public Adapter_Game_Room_RoleList(Context context){
        mCtx = context;
    }
    //填充数据
    public void setData(List<PiaDramaRoleListBean> piaDramaRoleListBeans,int proficiency,Entity_JoinRoomBean joinRoomBean,Entity_CurSubDrama curSubDrama
            ,Network_PiaDramaDetail piaDramaDetail) {
        this.proficiency = proficiency;
        this.joinRoomBean = joinRoomBean;
        this.curSubDrama = curSubDrama;
        this.piaDramaDetail = piaDramaDetail;
        if (this.piaDramaRoleListBeanArrayList == null) {
            this.piaDramaRoleListBeanArrayList = new ArrayList<>();
        } else {
            this.piaDramaRoleListBeanArrayList.clear();
        }
        // Null or empty input leaves the list cleared, so getItemCount returns 0 and the view
        // empties on the notify below.
        if (piaDramaRoleListBeans != null && piaDramaRoleListBeans.size() > 0){
            this.piaDramaRoleListBeanArrayList.addAll(piaDramaRoleListBeans);
        }
        // Full refresh with no per-item diffing, so every visible row is rebound against the new
        // shared fields.
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view        = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_game_room_rolelist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binds only when the list has rows; getItemCount keeps position within the list's size.
        if (piaDramaRoleListBeanArrayList != null && piaDramaRoleListBeanArrayList.size() > 0) {
            dealWithViewHolder((ViewHolder)holder,position,piaDramaRoleListBeanArrayList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Null and empty both report zero rows.
        return piaDramaRoleListBeanArrayList != null && piaDramaRoleListBeanArrayList.size() > 0 ? piaDramaRoleListBeanArrayList.size() : 0;
    }

    /**
     * Holds one row's views. They are looked up once per inflated row and reused across recycling,
     * which is why dealWithViewHolder sets each view's state on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        private final RelativeLayout    rl_item_role_bg      ;
        private final AppCompatTextView item_script_role_name;
        private final AppCompatImageView    adaItem_pia_script_IpCover;
        private final AppCompatImageView item_tv_mic            ;
        private final AppCompatTextView item_tv_role_Ready     ;
        private final RelativeLayout    rl_item_game_roleList  ;
        private final AppCompatImageView tv_item_game_role_harmony;
        private final AppCompatImageView img_item_role_list_Drop_line;
        private final AppCompatTextView tv_item_role_value;
        private final AppCompatTextView item_roleList_Homeowner;

        public ViewHolder(View itemView) {
            super(itemView);
            rl_item_role_bg = (RelativeLayout)       itemView.findViewById(R.id.rl_item_role_bg);
            item_script_role_name = (AppCompatTextView)itemView.findViewById(R.id.item_script_role_name);
            adaItem_pia_script_IpCover = (AppCompatImageView)itemView.findViewById(R.id.adaItem_pia_script_IpCover);
            item_tv_mic = (AppCompatImageView)itemView.findViewById(R.id.item_tv_mic);
            item_tv_role_Ready =(AppCompatTextView) itemView.findViewById(R.id.item_tv_role_Ready);
            rl_item_game_roleList = (RelativeLayout)itemView.findViewById(R.id.rl_item_game_roleList);
            tv_item_game_role_harmony = (AppCompatImageView)itemView.findViewById(R.id.tv_item_game_role_harmony);
            img_item_role_list_Drop_line = itemView.findViewById(R.id.img_item_role_list_Drop_line);
            tv_item_role_value =itemView.findViewById(R.id.tv_item_role_value);
            item_roleList_Homeowner = itemView.findViewById(R.id.item_roleList_Homeowner);
        }
    }
    /**
     * Sets every view of one row from the bean and the adapter's shared context. Most branches set
     * both the shown and the hidden state, because a recycled holder still carries the last row's
     * settings.
     */
    private void dealWithViewHolder(ViewHolder mHolder, final int position, final PiaDramaRoleListBean person) {
        if (person != null) {
            if(person.getMicrophone() == 0){
                mHolder.item_tv_mic.setImageResource(R.drawable.icon_status_quiet);
            }else{
                mHolder.item_tv_mic.setImageResource(R.drawable.icon_status_speak);
            }

            // The highlight compares against the signed-in user from the application; when there
            // is none, the background stays as the holder last had it.
            Entity_User   userEntity = VCApplication.getInstance().getUserEntity();
            if (userEntity != null) {
                if (person.getUserId() == userEntity.getUserId()){
                    mHolder.rl_item_role_bg.setBackgroundResource(R.drawable.bg_script_ffe81_12dp);
                } else {
                    mHolder.rl_item_role_bg.setBackgroundResource(R.drawable.bg_script_272e36_12dp);
                }
            }


            // The owner badge shows when the row's user id matches the user id on the join-room
            // bean.
            if (person.getUserId() == joinRoomBean.getUserId()){
                mHolder.item_roleList_Homeowner.setVisibility(View.VISIBLE);
            }else{
                mHolder.item_roleList_Homeowner.setVisibility(View.GONE);
            }

            // Reset for each row so one row's avatar never carries into the next. The loop keeps
            // the last entry whose type is 30, e.g. types [10, 30, 30] yield the third entry's
            // URL.
            imageUrl = null;
            if (person.getImageModList() != null && person.getImageModList().size() > 0){
                for (int i = 0; i < person.getImageModList().size(); i ++){
                    if (person.getImageModList().get(i).getImageType() == 30){
                        imageUrl = person.getImageModList().get(i).getImageUrl();
                    }
                }
            }

            // Without a non-blank URL, the default head icon is set directly instead of through
            // Glide.
            if (person.getImageModList() != null && StringUtil.isNotBlank(imageUrl)){
                Glide.with(mCtx)
                        .load(imageUrl)
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(mHolder.adaItem_pia_script_IpCover);
            }else{
                mHolder.adaItem_pia_script_IpCover.setImageResource(R.drawable.icon_default_headicon);
            }


               mHolder.item_script_role_name.setText(person.getNikeName());
               isTask = 0;
            // Task state depends on the sub-drama mode. When isSingleSet is 1, each unlock-list
            // entry names a role with its own finish flag; otherwise one gameSingleUnlock holds
            // role ids that all share a single finish flag. Later matches overwrite earlier ones,
            // so a role listed first as finished and then as unfinished ends at 1. A null
            // curSubDrama or a null flag leaves isTask at 0.
            if (curSubDrama != null && curSubDrama.getIsSingleSet()!= null) {
                if (curSubDrama.getIsSingleSet() == 1) {
                    if (curSubDrama.getUnlockList() != null && curSubDrama.getUnlockList().size() > 0) {
                        for (int i = 0; i < curSubDrama.getUnlockList().size(); i++) {
                            if (person.getRoleId() == curSubDrama.getUnlockList().get(i).getRoleId()) {
                                isTask = 1;
                                if (curSubDrama.getUnlockList().get(i).getFinish() == 1) {
                                    isTask = 2;
                                }
                            }
                        }
                    }
                } else {
                    if (curSubDrama.getGameSingleUnlock() != null && curSubDrama.getGameSingleUnlock().getRoleIdList() != null && curSubDrama.getGameSingleUnlock().getRoleIdList().size() > 0) {
                        for (int i = 0; i < curSubDrama.getGameSingleUnlock().getRoleIdList().size(); i++) {
                            if (person.getRoleId() == curSubDrama.getGameSingleUnlock().getRoleIdList().get(i)) {
                                isTask = 1;
                                if (curSubDrama.getGameSingleUnlock().getFinish() == 1) {
                                    isTask = 2;
                                }
                            }
                        }
                    }
                }
            }
               // For 0 the badge is hidden with INVISIBLE, so it still takes up its space in the
               // layout.
               if (isTask == 1){
                   mHolder.item_tv_role_Ready.setVisibility(View.VISIBLE);
                   mHolder.item_tv_role_Ready.setText("任务中");
                   mHolder.item_tv_role_Ready.setTextColor(Color.parseColor("#FFFFFF"));
                   mHolder.item_tv_role_Ready.setBackgroundResource(R.drawable.bg_item_radio_457ae6_6dp);
               } else if (isTask == 2){
                   mHolder.item_tv_role_Ready.setVisibility(View.VISIBLE);
                   mHolder.item_tv_role_Ready.setText("已完成");
                   mHolder.item_tv_role_Ready.setTextColor(Color.parseColor("#272E36"));
                   mHolder.item_tv_role_Ready.setBackgroundResource(R.drawable.bg_item_radio_afb7c5_6dp);
               } else if (isTask == 0){
                   mHolder.item_tv_role_Ready.setVisibility(View.INVISIBLE);
               }

                // Hidden by default on each bind; only statuses 70 and 41 show the overlay
                // container below.
                mHolder.rl_item_game_roleList.setVisibility(View.GONE);

               if (person.getUserStatus() == 70) {
                   mHolder.rl_item_game_roleList.setVisibility(View.VISIBLE);
                   mHolder.tv_item_game_role_harmony.setVisibility(View.GONE);
                   mHolder.img_item_role_list_Drop_line.setVisibility(View.VISIBLE);
                   // Alpha 178 out of 255 leaves the container background about 70% opaque.
                   mHolder.rl_item_game_roleList.getBackground().setAlpha(178);
               }


               // Status 41 shows the icon chosen by quickVideo, where 1 picks the _b variant, and
               // hides the drop-line image. Status 40 hides all three overlay views.
               if (person.getUserStatus() == 41) {
                   mHolder.tv_item_game_role_harmony.setVisibility(View.VISIBLE);
                   if (person.getQuickVideo() == 1) {
                       mHolder.tv_item_game_role_harmony.setImageResource(R.drawable.icon_status_room_hepai_b);
                   }else{
                       mHolder.tv_item_game_role_harmony.setImageResource(R.drawable.icon_status_room_hepai);
                   }
                   mHolder.img_item_role_list_Drop_line.setVisibility(View.GONE);
                   mHolder.rl_item_game_roleList.setVisibility(View.VISIBLE);
                   mHolder.rl_item_game_roleList.getBackground().setAlpha(178);
               }else if (person.getUserStatus() == 40) {
                   mHolder.tv_item_game_role_harmony.setVisibility(View.GONE);
                   mHolder.img_item_role_list_Drop_line.setVisibility(View.GONE);
                   mHolder.rl_item_game_roleList.setVisibility(View.GONE);
               }
               // The contribution label needs both the bean's flag and a positive proficiency,
               // e.g. proficiency 5 shows "贡献值+5". The font is loaded from assets on each such
               // bind.
               if (person.isShowExperience()){
                    if (proficiency > 0 ) {
                        mHolder.tv_item_role_value.setVisibility(View.VISIBLE);
                        mHolder.tv_item_role_value.setText("贡献值+" + proficiency);
                        Typeface typeface=Typeface.createFromAsset(mCtx.getAssets(),"fonts/vcoser_level.ttf");
                        mHolder.tv_item_role_value.setTypeface(typeface);
                    } else {
                        mHolder.tv_item_role_value.setVisibility(View.INVISIBLE);
                    }
               } else {
                    mHolder.tv_item_role_value.setVisibility(View.INVISIBLE);
               }
               // The listener receives the position captured at this bind, the bean's
               // piaDramaUserId as the piaDramaId argument, the bean itself and true; its boolean
               // return is ignored. Nothing happens until setSelectedListener has supplied a
               // listener.
               mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        listener.onItemSelected(position,person.getPiaDramaUserId(),person,true);
                    }
                }
            });



        }
    }

    /**
     * Can be called before or after data arrives; the click handler reads the field at tap time,
     * so a later call also applies to rows already bound.
     */
    public void setSelectedListener(OnItemFocusListener selectedListener){
        this.listener = selectedListener;
    }

    /**
     * Callback for row taps; this adapter passes true as result each time.
     */
    public interface OnItemFocusListener{
        boolean onItemSelected(final int position, final long piaDramaId, final Object model, boolean result);
    }
}
