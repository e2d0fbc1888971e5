/*
 * Shows Entity_IP entries as rows with a logo and a name, plus a close icon that appears only in
 * edit mode and reports its entry to an IpOnItemSelectedListener. setData replaces the rows with a
 * copy of the given list, and textViewEditor switches edit mode for all rows at once; both redraw
 * the whole list. Each bind goes through dealWithViewHolder, which loads the logo with Glide or
 * sets a fixed drawable. It also sets the close icon's visibility from the shared edit flag.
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

public class Adapter_Interaction_CirCle extends RecyclerView.Adapter<Adapter_Interaction_CirCle.ViewHolder> {

  /**
   * Null until the first setData call, then cleared and refilled in place, so later changes to the
   * caller's list do not show until setData runs again.
   */
  private List<Entity_IP> ipList = null;
  private final Context mCtx;
  private IpOnItemSelectedListener listener = null;
  /**
   * Edit-mode flag shared by every row; false until textViewEditor is called.
   */
  private boolean isAdd;

  public Adapter_Interaction_CirCle(Context context) {
    this.mCtx = context;
  }

  public void setData(List<Entity_IP> entity_ipList) {
    if (ipList == null) {
      ipList = new ArrayList<Entity_IP>();
    } else {
      ipList.clear();
    }
    if (entity_ipList != null) {
      ipList.addAll(entity_ipList);
    }
    notifyDataSetChanged();
  }

  public void setSelectedListener(IpOnItemSelectedListener selectedListener) {
    this.listener = selectedListener;
  }

  /**
   * Only changes whether close icons are shown; the entries are left as they are.
   */
  public void textViewEditor(boolean isEditor) {
    this.isAdd = isEditor;
    notifyDataSetChanged();
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new ViewHolder(
        LayoutInflater.from(mCtx).inflate(R.layout.adapter_planab_circle, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    if (ipList != null && ipList.size() > 0) {
      dealWithViewHolder(holder, position, ipList.get(position));
    }
  }

  @Override
  public int getItemCount() {
    return (ipList != null && ipList.size() > 0) ? ipList.size() : 0;
  }


  public class ViewHolder extends RecyclerView.ViewHolder {
    private final AppCompatTextView tv_text_planab_ipName;
    private final AppCompatImageView adaItem_pia_theatre_img;
    private final AppCompatImageView img_close;


    public ViewHolder(View itemView) {
      super(itemView);
      tv_text_planab_ipName = itemView.findViewById(R.id.tv_text_planab_ipName);
      adaItem_pia_theatre_img = itemView.findViewById(R.id.adaItem_pia_theatre_img);
      img_close = itemView.findViewById(R.id.img_close);


    }
  }

  private void dealWithViewHolder(ViewHolder viewHolder, final int position, final Entity_IP ip) {
    try {
      // A link that fails StringUtil.isLegalLink sets the fallback drawable directly, which also
      // replaces any logo still shown by a recycled view.
      if (ip != null && StringUtil.isLegalLink(ip.getLogoImg())) {
        Glide.with(mCtx).load(ip.getLogoImg())
            .placeholder(R.drawable.huati_bg_st)
            .error(R.drawable.huati_bg_st).into(viewHolder.adaItem_pia_theatre_img);
      } else {
        viewHolder.adaItem_pia_theatre_img.setImageResource(R.drawable.huati_bg_st);
      }

      // Visibility is set on every bind in both directions, so a recycled row never keeps the icon
      // state of an earlier mode.
      if (isAdd) {
        viewHolder.img_close.setVisibility(View.VISIBLE);
      } else {
        viewHolder.img_close.setVisibility(View.GONE);
      }

      viewHolder.tv_text_planab_ipName.setText(ip.getIpName());

      // swallow clicks on the item itself
      viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
      });

      // Reports the bind-time position, the focus flag read from the list at that position, and
      // the entry itself; the returned boolean is ignored.
      viewHolder.img_close.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (listener != null) {
            listener.onItemSelected(position, ipList.get(position).isOnFocus(), ip);
          }
        }
      });

    } catch (Exception e) {
      // Any exception while binding is printed, and the row keeps the state set before it was
      // thrown.
      e.printStackTrace();
    }

  }

  /**
   * The focus flag is passed next to the entry, so the receiver does not have to read it from the
   * Object.
   */
  public interface IpOnItemSelectedListener {
    boolean onItemSelected(final int position, boolean isOnFocus, @Nullable final Object object);
  }


}
