/*
 * Shows the end-of-game results as a list, one row per player entry, with the role's cover image
 * and name, experience value, like and follow buttons, and an optional ranking and "best" badge.
 * setData copies the result entries and the drama's role catalog into the adapter's own lists and
 * redraws everything. When a row is bound, dealWithViewHolder finds the role by role id to get its
 * name and cover image. It styles the row from the entry's like, follow and mvp fields and from
 * the current user. Taps on like or follow go to the OnItemFocusListener set through
 * setSelectedListener, which must be set before taps are reported.
 */
package com.calnonor.app.ui.piascript.activity.gamestart.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.PiaRoom_Result_End;
import com.calnonor.app.networkutils.networkmodel.ImageModBean;
import com.calnonor.app.networkutils.networkmodel.PiaDramaRoleListBean;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_Game_Ending_List extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mCtx;
    /**
     * Rows to display, in the order given to setData; the row's position also decides its rank
     * tint.
     */
    private List<PiaRoom_Result_End> piaRoom_result_endArrayList = new ArrayList<>();
    private OnItemFocusListener listener;
    private final boolean isOptimum=false;
    /**
     * Role catalog searched by role id on every bind to resolve each row's role name and cover
     * image.
     */
    private List<PiaDramaRoleListBean> piaDramaRoleListBeanList = new ArrayList<>();
    /**
     * roleImgModList, roleName and imageUrl are shared scratch values that are rewritten for each
     * row during binding, not stored per row.
     */
    private List<ImageModBean> roleImgModList = new ArrayList<>();
    private String roleName;
    private String imageUrl;
    /**
     * When this is 1, the top three rows are tinted and mvp badges are shown; any other value
     * hides the badges.
     */
    private int isShowOptimum;

    public Adapter_Dialog_Game_Ending_List(Context mCtx) {
        this.mCtx = mCtx;
    }

    /**
     * Both lists are copied into the adapter's own list instances, so later changes to the
     * caller's lists do not affect the rows; a null argument leaves that list empty.
     */
    public void setData(List<PiaRoom_Result_End> piaRoom_result_endArrayList, List<PiaDramaRoleListBean> piaDramaRoleListBeans, int isShowOptimum) {
            this.isShowOptimum=isShowOptimum;
            if (this.piaRoom_result_endArrayList == null) {
                this.piaRoom_result_endArrayList = new ArrayList<>();
            } else {
                this.piaRoom_result_endArrayList.clear();
            }
            if (piaRoom_result_endArrayList != null) {
                this.piaRoom_result_endArrayList.addAll(piaRoom_result_endArrayList);
            }

            if (this.piaDramaRoleListBeanList == null) {
                this.piaDramaRoleListBeanList = new ArrayList<>();
            } else {
                this.piaDramaRoleListBeanList.clear();
            }
            if (piaDramaRoleListBeans != null) {
                this.piaDramaRoleListBeanList.addAll(piaDramaRoleListBeans);
            }

        // A full refresh is used because both the rows and the role lookup may have changed.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_piagame_ending_list, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Skips binding when there are no rows.
        if (piaRoom_result_endArrayList != null && piaRoom_result_endArrayList.size() > 0) {
            dealWithViewHolder(holder, position, piaRoom_result_endArrayList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the list is empty or null.
        int num = 0;
        if (piaRoom_result_endArrayList != null && piaRoom_result_endArrayList.size() > 0) {
            num = piaRoom_result_endArrayList.size();
        }
        return num;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        //角色名称
        private final AppCompatTextView item_tv_ending_role_name;
        private final AppCompatImageView item_img_fabulous;
        private final AppCompatImageView item_img_role_cover;
        private final AppCompatTextView item_tv_follow;
        private final AppCompatTextView dialog_game_Over_expValue;
        private final AppCompatTextView dialog_item_optimum;
        private final RelativeLayout item_rl_game_vote_bg;
        private final Drawable item_rl_game_vote_default_bg;


        public ViewHolder(View view) {
            super(view);
            item_tv_ending_role_name = view.findViewById(R.id.item_tv_ending_role_name);
            item_img_fabulous = view.findViewById(R.id.item_img_fabulous);
            item_img_role_cover=view.findViewById(R.id.item_img_role_cover);
            item_tv_follow = view.findViewById(R.id.item_tv_follow);
            dialog_game_Over_expValue=view.findViewById(R.id.dialog_game_Over_expValue);
            dialog_item_optimum=view.findViewById(R.id.dialog_item_optimum);
            item_rl_game_vote_bg=view.findViewById(R.id.item_rl_game_vote_bg);
            // Keeps the layout's original background so a recycled row can be reset before any
            // rank tint is applied.
            item_rl_game_vote_default_bg=item_rl_game_vote_bg.getBackground();

        }
    }


    /**
     * Binds one entry: it resolves the role, loads the cover, styles the like and follow controls,
     * hides them on the user's own row, applies the rank tint and badge, and wires the click
     * callbacks.
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final PiaRoom_Result_End person) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            if (person != null) {
                //清空上一项的角色信息
                roleImgModList = null;
                roleName = null;
                imageUrl = null;
                if(piaDramaRoleListBeanList != null && piaDramaRoleListBeanList.size() > 0){
                    for (int i = 0; i < piaDramaRoleListBeanList.size(); i++) {
                        // Scans the whole catalog without stopping, so if several roles share the
                        // id, the last one wins.
                        if (piaDramaRoleListBeanList.get(i).getRoleId() == person.getRoleId()) {
                            roleImgModList = piaDramaRoleListBeanList.get(i).getImageModList();
                            roleName=piaDramaRoleListBeanList.get(i).getNikeName();
                        }
                    }
                }

                if (roleImgModList != null && roleImgModList.size() > 0) {
                    for (int k = 0; k < roleImgModList.size(); k++) {
                        // Takes the URL of the image whose type is 30; if there are several, the
                        // last one wins.
                        if (roleImgModList.get(k).getImageType() == 30) {
                            imageUrl = roleImgModList.get(k).getImageUrl();
                        }
                    }
                }

                // Without a usable URL the default icon is set directly; Glide uses the same icon
                // while loading and when loading fails.
                if (StringUtil.isNotBlank(imageUrl)) {
                    Glide.with(mCtx)
                            .load( imageUrl)
                            .placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon)
                            .into( holder.item_img_role_cover);
                } else {
                    holder.item_img_role_cover.setImageResource(R.drawable.icon_default_headicon);
                }
                 //是否已点赞
                if(person.isFabulous()){
                    holder.item_img_fabulous.setImageResource(R.drawable.room_icon_liked);
                }else {
                    holder.item_img_fabulous.setImageResource(R.drawable.room_icon_unlike);
                }

                // A null follow value leaves the follow button's text and style as they were.
                if (person.getFollow() != null) {
                    // 1 shows the followed style; any other non-null value shows the follow
                    // prompt.
                    if (person.getFollow() == 1) {
                        holder.item_tv_follow.setBackgroundResource(R.drawable.room_btn_unpoint);
                        holder.item_tv_follow.setText("已关注");
                        holder.item_tv_follow.setTextColor(Color.parseColor("#AFB7C5"));
                    } else {
                        holder.item_tv_follow.setBackgroundResource(R.drawable.btn_major_normal);
                        holder.item_tv_follow.setText("关注");
                        holder.item_tv_follow.setTextColor(Color.parseColor("#272E36"));

                    }
                }
                //判断用户是否是自己，隐藏关注和点赞
                Entity_User entity_user=VCApplication.getInstance().getUserEntity();
                // If no user entity is available, the visibility of the follow and like controls
                // is not changed.
                if(entity_user!=null){
                    if(person.getUserId()==entity_user.getUserId()){
                        // INVISIBLE rather than GONE keeps the space these controls take, so the
                        // row layout stays the same.
                        holder.item_tv_follow.setVisibility(View.INVISIBLE);
                        holder.item_img_fabulous.setVisibility(View.INVISIBLE);
                    }else {
                        holder.item_tv_follow.setVisibility(View.VISIBLE);
                        holder.item_img_fabulous.setVisibility(View.VISIBLE);
                    }
                }

                holder.item_tv_ending_role_name.setText(roleName);
                // Concatenating with "" passes a string to setText; passing a bare int would be
                // treated as a string resource id.
                holder.dialog_game_Over_expValue.setText(""+person.getExpValue());


                // Resets to the saved background first, so a recycled holder does not keep a rank
                // tint from its earlier position.
                holder.item_rl_game_vote_bg.setBackground(holder.item_rl_game_vote_default_bg);
                if(isShowOptimum==1){
                    //排名第一到第三不同颜色
                    if (piaRoom_result_endArrayList.size() > 0 && position == 0) {
                        holder.item_rl_game_vote_bg.setBackgroundResource(R.drawable.bg_game_end_ffe81a_color);
                        // The alpha of 61 out of 255 makes the tint mostly transparent over the
                        // row.
                        holder.item_rl_game_vote_bg.getBackground().setAlpha(61);//设置颜色蒙板透明度
                    }
                    if (piaRoom_result_endArrayList.size() > 1 && position == 1) {
                        holder.item_rl_game_vote_bg.setBackgroundResource(R.drawable.bg_game_end_ff87f22_color);
                        holder.item_rl_game_vote_bg.getBackground().setAlpha(61);//设置颜色蒙板透明度
                    }
                    if (piaRoom_result_endArrayList.size() > 2 && position == 2) {
                        holder.item_rl_game_vote_bg.setBackgroundResource(R.drawable.bg_game_end_7eabff_color);
                        holder.item_rl_game_vote_bg.getBackground().setAlpha(61);//设置颜色蒙板透明度
                    }
                    //mvp大于0显示“最佳”标签，多人时显示“并列最佳”
                    if (person.getMvp() > 0) {
                        holder.dialog_item_optimum.setVisibility(View.VISIBLE);
                        int count=0;
                        for(int p=0;p<piaRoom_result_endArrayList.size();p++){
                            if (piaRoom_result_endArrayList.get(p).getMvp() > 0) {
                                count++;
                            }
                        }
                        if (count>1) {
                            holder.dialog_item_optimum.setText("并列最佳");
                        } else {
                            holder.dialog_item_optimum.setText("全场最佳");
                        }
                    } else {
                        holder.dialog_item_optimum.setVisibility(View.GONE);
                    }
                }else {
                    holder.dialog_item_optimum.setVisibility(View.GONE);
                }
                // State 0 reports a like tap and state 1 reports a follow tap. The entry's current
                // like flag is passed along, and the listener's boolean result is ignored.
                holder.item_img_fabulous.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemSelected(position,0,person,person.isFabulous());
                        }
                    }
                });
                holder.item_tv_follow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemSelected(position,1,person,person.isFabulous());
                        }
                    }
                });


            }
        }
    }


    public void setSelectedListener(OnItemFocusListener l) {
        listener = l;
    }

    /**
     * 点赞和关注接口
     */
    public interface OnItemFocusListener {
        /**
         * position is the bound row, state is 0 for like and 1 for follow, and item is the
         * PiaRoom_Result_End entry.
         */
        boolean onItemSelected(final int position, final int state, Object item,boolean isFabulous);
    }
}
