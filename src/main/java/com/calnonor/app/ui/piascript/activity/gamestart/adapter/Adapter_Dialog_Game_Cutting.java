/*
 * Drives an accordion list of a drama's scenes, where at most one row is expanded to show the
 * scene's notice. setData stores the scene list, the initially expanded position and the drama
 * detail, then redraws all rows. While a row is bound, the drama's role list is matched against
 * the scene's sub-roles to find a role held by the logged-in user. That role's mission notice is
 * shown in an extra block of the expanded row. Expansion state lives in expandedPosition and
 * mViewHolder, and each tap updates them before asking RecyclerView to rebind the old and new
 * rows.
 */
package com.calnonor.app.ui.piascript.activity.gamestart.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Network_PiaDramaDetail;
import com.calnonor.app.datamodel.PiaGameDramaInfo;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_Game_Cutting extends RecyclerView.Adapter<Adapter_Dialog_Game_Cutting.ViewHolder> {
    private final Context mCtx;
    private List<PiaGameDramaInfo> arrayList = new ArrayList<>();
    private OnItemFocusListener listener;
    /**
     * Index of the one expanded row, or -1 when none is open. The starting value of 0 expands the
     * first row until setData supplies a position.
     */
    private int expandedPosition = 0;
    /**
     * Holder of the row last expanded by a tap. It is null until the first expanding tap and again
     * after a tap that collapses a row.
     */
    private Adapter_Dialog_Game_Cutting.ViewHolder mViewHolder;
    /**
     * Per-bind scratch values. They are reset at the start of every onBindViewHolder and read
     * later in the same call.
     */
    private String MissionHowPlay;
    private Network_PiaDramaDetail piaDramaDetail;
    private boolean isShowHowPlay = false;
    private View inflater;

    public Adapter_Dialog_Game_Cutting(Context ctx) {
        this.mCtx = ctx;
    }


    /**
     * Sets expandedPosition before notifyDataSetChanged, so the rebind already uses it. Passing -1
     * starts with every row collapsed. A null list leaves no rows.
     */
    public void setData(List<PiaGameDramaInfo> list, int expandedPosition, Network_PiaDramaDetail loadinfo) {
        this.expandedPosition = expandedPosition;
        this.piaDramaDetail = loadinfo;

        if (arrayList == null) {
            this.arrayList = new ArrayList<>();
        } else {
            this.arrayList.clear();
        }
        if (list != null) {
            arrayList.addAll(list);
        }
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The field keeps only the most recently inflated row view.
        inflater = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_piagame_cutting, parent, false);
        return new ViewHolder(inflater);
    }



    @Override
    public void onBindViewHolder(@NonNull Adapter_Dialog_Game_Cutting.ViewHolder  holder, int position) {
        Entity_User userEntity = VCApplication.getInstance().getUserEntity();

        // 每个场次单独判断，避免沿用上一个绑定场次的任务说明
        isShowHowPlay = false;
        MissionHowPlay = null;
        if (piaDramaDetail != null) {
            // A match needs a drama role whose id equals one of this scene's sub-role ids and
            // whose user is the logged-in user; the matching sub-role's mission notice is then
            // taken. If several roles match, the last match in loop order wins. An empty drama
            // role list leaves the block hidden.
            if (piaDramaDetail.getPiaDramaRoleList().size() > 0) {

                    for (int i = 0; i < this.piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                        for (int j = 0; j < arrayList.get(position).getSubDramaRoleList().size(); j++) {
                            if (piaDramaDetail.getPiaDramaRoleList().get(i).getRoleId() == arrayList.get(position).getSubDramaRoleList().get(j).getRoleId().longValue()) {
                                if (piaDramaDetail.getPiaDramaRoleList().get(i).getUserId() == userEntity.getUserId()) { //该场次中当前用户占的角色
                                    isShowHowPlay = true;
                                    MissionHowPlay = arrayList.get(position).getSubDramaRoleList().get(j).getMissionNotice();
                                }

                            }
                        }
                    }

}
        }
            // The header text is built from the scene number. The child text shows the scene's own
            // notice, which is separate from the per-role notice found above.
            holder.textviewparent.setText("第" + arrayList.get(position).getSubDramaNum()+"场");
            holder.textviewchild.setText( arrayList.get(position).getMissionNotice());
            final boolean isExpanded = position == expandedPosition;
            holder.rlChild.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
            // The role block is shown only when the row is expanded, the user holds a role in this
            // scene and the notice is not blank. Every other case sets GONE, so a reused holder
            // does not show an earlier scene's notice.
            if (isShowHowPlay) {
                if (StringUtil.isNotBlank(MissionHowPlay)) {
                    holder.rl_new_task.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
                    holder.dialog_tv_HowPlay.setText(MissionHowPlay);
                } else {
                    holder.rl_new_task.setVisibility(View.GONE);
                }
            } else {
                holder.rl_new_task.setVisibility(View.GONE);
            }


                LogManager.i("isExpanded " + isExpanded);
            // Expanded headers get the up arrow and dark bold text, collapsed ones the down arrow
            // and grey plain text. Both branches set every property, because holders are reused
            // between rows.
            if(isExpanded){
                holder.imageview.setImageResource(R.drawable.pia_cutting_top);
                holder.textviewparent.setTextColor(Color.parseColor("#272E36"));
                holder.textviewparent.getPaint().setFakeBoldText(true);
            }else{
                holder.imageview.setImageResource(R.drawable.pia_cutting_down);
                holder.textviewparent.setTextColor(Color.parseColor("#AFB7C5"));
                holder.textviewparent.getPaint().setFakeBoldText(false);
            }

            // A tap first hides the child of the holder last expanded by a tap and redraws the
            // expanded row. It then toggles this row. Tapping the expanded row sets -1, so no row is open.
            holder.rlParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mViewHolder != null) {
                        mViewHolder.rlChild.setVisibility(View.GONE);
                        notifyItemChanged(expandedPosition);
                    } else if (expandedPosition >= 0) {
                        notifyItemChanged(expandedPosition);
                    }
                    // isExpanded holds the value from when this row was last bound. Example: row 2
                    // is expanded and row 5 is tapped; row 2 is rebound collapsed,
                    // expandedPosition becomes 5 and row 5 is rebound expanded. Tapping row 5
                    // again sets -1 and clears mViewHolder.
                    expandedPosition = isExpanded ? -1 : holder.getAdapterPosition();
                    mViewHolder = isExpanded ? null : holder;
                    notifyItemChanged(holder.getAdapterPosition());

                }
            });

    }

    @Override
    public int getItemCount() {
        // Returns 0 when the list is empty.
        return (arrayList != null && arrayList.size() > 0) ? arrayList.size() : 0;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
       RelativeLayout rlParent;
       RelativeLayout rlChild;
       TextView textviewparent;
        TextView textviewchild;
        private final RelativeLayout rl_new_task;
        private final AppCompatTextView dialog_tv_HowPlay;
        private final ImageView imageview;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rlParent = itemView.findViewById(R.id.rl_parent);
            rlChild = itemView.findViewById(R.id.rl_child);

            textviewparent = itemView.findViewById(R.id.textViewparent);
            textviewchild = itemView.findViewById(R.id.textViewchild);
            rl_new_task = itemView.findViewById(R.id.rl_new_task);

            imageview = itemView.findViewById(R.id.imageview);

            dialog_tv_HowPlay = itemView.findViewById(R.id.dialog_tv_HowPlay);

        }
    }


    public void setSelectedListener(OnItemFocusListener listener) {
        this.listener = listener;
    }

    public interface OnItemFocusListener {

        /**
         * @param kind     当前Item分类
         * @param item     当前Item
         */
        boolean onItemSelected(final int position, final int kind, final Object item, boolean isShow);

    }
}
