/*
 * Shows interaction entries in a RecyclerView, each row with a title, an AP cost and a cover
 * image, and reports a tapped row to an IpOnItemSelectedListener. setData replaces the rows with a
 * copy of the given list and stores parentId and isLeaf, which every bound row uses to decide
 * whether its AP cost is shown. onBindViewHolder hands each entry to dealWithViewHolder, which
 * fills the row or hides it depending on getIsOnlyAssign. Clicks read the listener field when they
 * happen, so a listener set after binding is still used.
 */
package com.calnonor.app.ui.interaction.player.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_EventBy_Active;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_Interaction extends RecyclerView.Adapter<Adapter_Dialog_Interaction.ViewHolder> {

  /**
   * Null until the first setData call; after that the same list object is cleared and refilled, so
   * the caller's list is copied rather than held.
   */
  private List<Entity_EventBy_Active> ipList = null;
  private final Context mCtx;
  /**
   * parentId and isLeaf apply to the whole list, not to single rows, and are only set together
   * with the data in setData.
   */
  private long parentId;
  private int isLeaf;
  private IpOnItemSelectedListener listener = null;

  public Adapter_Dialog_Interaction(Context context) {
    this.mCtx = context;
  }

  public void setData(List<Entity_EventBy_Active> entity_ipList, long parentId, int isLeaf) {
    this.parentId = parentId;
    this.isLeaf = isLeaf;
    if (ipList == null) {
      ipList = new ArrayList<Entity_EventBy_Active>();
    } else {
      ipList.clear();
    }
    if (entity_ipList != null) {
      ipList.addAll(entity_ipList);
    }
    // Redraws every row, since both the entries and the inputs to AP visibility may have changed.
    notifyDataSetChanged();
  }


  public void setSelectedListener(IpOnItemSelectedListener selectedListener) {
    this.listener = selectedListener;
  }


  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new ViewHolder(
        LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_planab_ip, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    if (ipList != null && ipList.size() > 0) {
      dealWithViewHolder(holder, position, ipList.get(position));
    }
  }

  @Override
  public int getItemCount() {
    // A null list and an empty list both count as zero rows, so onBindViewHolder is only reached
    // with a non-empty list.
    return (ipList != null && ipList.size() > 0) ? ipList.size() : 0;
  }


  public class ViewHolder extends RecyclerView.ViewHolder {
    private final RelativeLayout rl_mantle;
    private final RelativeLayout rl_title;
    private final LinearLayout ll_img;
    private final LinearLayout ll_memoir_usedAp;
    private final AppCompatTextView tv_text_planab_ipName;
    private final AppCompatTextView tv_planAB_memoir_usedAp;
    private final AppCompatImageView adaItem_planAB_cover;


    public ViewHolder(View itemView) {
      super(itemView);
      tv_text_planab_ipName = itemView.findViewById(R.id.tv_text_planab_ipName);
      tv_planAB_memoir_usedAp = itemView.findViewById(R.id.tv_planAB_memoir_usedAp);
      adaItem_planAB_cover = itemView.findViewById(R.id.adaItem_planAB_cover);
      ll_memoir_usedAp = itemView.findViewById(R.id.ll_memoir_usedAp);
      rl_mantle = itemView.findViewById(R.id.rl_mantle);
      rl_title = itemView.findViewById(R.id.rl_title);
      ll_img = itemView.findViewById(R.id.ll_img);
    }
  }

  private void dealWithViewHolder(ViewHolder viewHolder, final int position, final Entity_EventBy_Active ip) {
    try {
      // An entry whose getIsOnlyAssign is 0 gets a full, clickable row. Any other value hides the
      // image block and removes the click listener, so a recycled view stops reporting the entry
      // it showed before.
      if (ip.getIsOnlyAssign() == 0) {
        viewHolder.ll_img.setVisibility(View.VISIBLE);
        // Concatenating with an empty string hands setText a string, so a numeric value shows as
        // digits and a null shows as the text "null".
        viewHolder.tv_text_planab_ipName.setText("" + ip.getInteractionGameTitle());
        viewHolder.tv_planAB_memoir_usedAp.setText("" + ip.getUsedAp());

        // Without a valid link no load is started, and the cover keeps whatever the view already
        // shows.
        if (ip != null && StringUtil.isLegalLink(ip.getImageUrl())) {
          Glide.with(mCtx).load(ip.getImageUrl())
              .placeholder(R.drawable.item_empty_afb7c5)
              .error(R.drawable.item_empty_afb7c5).into(viewHolder.adaItem_planAB_cover);
        }
        // Alpha 81 out of 255 leaves the AP badge background at about 32 percent opacity, and it
        // is set again on each bind.
        viewHolder.ll_memoir_usedAp.getBackground().setAlpha(81);
        // the AP cost is hidden for child items that are not leaves
        if (isLeaf == 0 && parentId > 0) {
          viewHolder.ll_memoir_usedAp.setVisibility(View.GONE);
        } else {
          viewHolder.ll_memoir_usedAp.setVisibility(View.VISIBLE);
        }
        // The click captures the entry and its bind-time position, and the boolean returned by
        // onItemSelected is not used.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (listener != null) {
              listener.onItemSelected(position, ip);
            }
          }
        });

      } else {
        viewHolder.ll_img.setVisibility(View.GONE);
        viewHolder.itemView.setOnClickListener(null);
      }
    } catch (Exception e) {
      // Any exception while binding is printed, and the row keeps whatever was set before it was
      // thrown.
      e.printStackTrace();
    }

  }

  /**
   * Receives the bind-time position and the tapped Entity_EventBy_Active, passed as Object.
   */
  public interface IpOnItemSelectedListener {
    boolean onItemSelected(final int position, @Nullable final Object object);
  }


}
