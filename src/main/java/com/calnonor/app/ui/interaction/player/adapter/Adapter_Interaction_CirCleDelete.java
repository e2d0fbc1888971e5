/*
 * Shows Entity_IP entries as rows with a logo and a name, plus an add icon that appears only in
 * edit mode and reports its entry to an IpOnItemSelectedListener. setData copies the given list
 * into the adapter, and textViewEditor toggles the add icons for all rows; both redraw every row.
 * dealWithViewHolder loads the logo with Glide when StringUtil.isLegalLink accepts it and sets a
 * fixed drawable otherwise. Clicks read the listener field at click time, so it may be set before
 * or after the data.
 */
package com.calnonor.app.ui.interaction.player.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_IP;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Interaction_CirCleDelete extends RecyclerView.Adapter<Adapter_Interaction_CirCleDelete.ViewHolder> {

  /**
   * Null until the first setData call, then cleared and refilled in place, so the adapter never
   * holds the caller's list.
   */
  private List<Entity_IP> ipListDelete = null;
  private final Context mCtx;
  private IpOnItemSelectedListener listener = null;
  private final int[] color = new int[]{R.drawable.bg_item_radio_ffbb36_8dp, R.drawable.bg_item_radio_4559cc_8dp, R.drawable.bg_item_radio_497acd_8dp, R.drawable.bg_item_radio_2f5759_8dp, R.drawable.bg_item_radio_cd5449_8dp, R.drawable.bg_item_radio_8b56b2_8dp};
  /**
   * Edit-mode flag for every row; false until textViewEditor is called.
   */
  private boolean planAB_isAdd;

  public Adapter_Interaction_CirCleDelete(Context context) {
    this.mCtx = context;
  }

  public void setData(List<Entity_IP> ListDelete) {
    if (ipListDelete == null) {
      ipListDelete = new ArrayList<Entity_IP>();
    } else {
      ipListDelete.clear();
    }
    if (ListDelete != null) {
      ipListDelete.addAll(ListDelete);
    }
    notifyDataSetChanged();
  }

  public void setSelectedListener(IpOnItemSelectedListener selectedListener) {
    this.listener = selectedListener;
  }

  /**
   * Only changes whether add icons are shown; the entries stay the same.
   */
  public void textViewEditor(boolean isEditor) {
    this.planAB_isAdd = isEditor;
    notifyDataSetChanged();
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_planab_circle_delete, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    if (ipListDelete != null && ipListDelete.size() > 0) {
      dealWithViewHolder(holder, position, ipListDelete.get(position));
    }
  }

  @Override
  public int getItemCount() {
    // A null list and an empty list both give zero rows, so binding only happens with entries
    // present.
    return (ipListDelete != null && ipListDelete.size() > 0) ? ipListDelete.size() : 0;
  }


  public class ViewHolder extends RecyclerView.ViewHolder {
    private final AppCompatTextView tv_text_planab_ipName;
    private final AppCompatImageView adaItem_pia_theatre_img;
    private final AppCompatImageView img_add_ipList;

    public ViewHolder(View itemView) {
      super(itemView);
      tv_text_planab_ipName = itemView.findViewById(R.id.tv_text_planab_ipName);
      adaItem_pia_theatre_img = itemView.findViewById(R.id.adaItem_pia_theatre_img);
      img_add_ipList = itemView.findViewById(R.id.img_add_ipList);
    }
  }

  private void dealWithViewHolder(ViewHolder viewHolder, final int position, final Entity_IP ip) {
    try {
      // A valid link uses item_empty_afb7c5 as placeholder and error image, while an invalid link
      // sets huati_bg_st, so a broken link and a rejected one end with different drawables.
      if (ip != null && StringUtil.isLegalLink(ip.getLogoImg())) {
        Glide.with(mCtx).load(ip.getLogoImg())
            .placeholder(R.drawable.item_empty_afb7c5)
            .error(R.drawable.item_empty_afb7c5).into(viewHolder.adaItem_pia_theatre_img);
      } else {
        viewHolder.adaItem_pia_theatre_img.setImageResource(R.drawable.huati_bg_st);
      }
      // Set on every bind in both directions, so a recycled row always matches the current mode.
      if (planAB_isAdd) {
        viewHolder.img_add_ipList.setVisibility(View.VISIBLE);
      } else {
        viewHolder.img_add_ipList.setVisibility(View.GONE);
      }

      viewHolder.tv_text_planab_ipName.setText(ip.getIpName());
      // The add icon only calls the listener while the list is non-empty. It then passes the
      // bind-time position, the focus flag read from the list at that position, and the entry.
      viewHolder.img_add_ipList.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (listener != null && ipListDelete != null && ipListDelete.size() > 0) {
            listener.onItemAddSelected(position, ipListDelete.get(position).isOnFocus(), ip);
          }
        }
      });

    } catch (Exception e) {
      // Any exception while binding is printed, and the row keeps what was set before it was
      // thrown.
      e.printStackTrace();
    }

  }

  /**
   * The focus flag is passed beside the entry, so the receiver does not need to cast the Object to
   * read it.
   */
  public interface IpOnItemSelectedListener {
    boolean onItemAddSelected(final int position, boolean isOnFocus, @Nullable final Object object);
  }


}
