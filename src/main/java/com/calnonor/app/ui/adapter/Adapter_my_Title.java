/*
 * Shows a list of selectable title items followed by one footer row in a RecyclerView.
 * getItemCount adds the footer only when the list is non-empty. getItemViewType tells the footer
 * apart by its position being equal to the list size. Each item row shows an image, a name, a
 * focused or plain background and a lock icon. A tap reports the position, its focus flag and the
 * entry to the registered listener.
 */
package com.calnonor.app.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Head_Title;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_my_Title extends RecyclerView.Adapter <RecyclerView.ViewHolder>{
    /**
     * Adapter-owned list; setData copies into it instead of keeping the caller's list.
     */
    private List <Entity_Head_Title> mData = new ArrayList <>();
    private final Context mContext;
    private OnItemSelectedListener listener;
    /**
     * TYPE_PENDAN marks the footer row and TYPE_HEAD_PENDAN the ordinary item rows.
     */
    private final int TYPE_PENDAN = 0;
    private final int TYPE_HEAD_PENDAN = 1;

    public Adapter_my_Title ( Context context ) {
        mContext = context;
    }

    /**
     * Clears and refills the adapter's own list, then refreshes every row; a null argument throws
     * in addAll.
     */
    public void setData( List <Entity_Head_Title> mData ) {
        if ( this.mData == null ) {
            this.mData = new ArrayList <>();
        } else {
            this.mData.clear();
        }
        this.mData.addAll( mData );
        notifyDataSetChanged();
    }

    public void setListener( OnItemSelectedListener listener ) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType ) {
        // Any type other than TYPE_HEAD_PENDAN inflates the footer layout.
        if ( viewType == TYPE_HEAD_PENDAN ) {
            View view = LayoutInflater.from( mContext ).inflate( R.layout.adapter_my_title_item, parent, false );
            return new ViewHolder( view );
        } else {
            View view = LayoutInflater.from( mContext ).inflate( R.layout.smart_footer_view, parent, false );
            return new FooterViewHolder( view );
        }

    }

    @Override
    public void onBindViewHolder( @NonNull RecyclerView.ViewHolder holder, int position ) {
        // The type is recomputed from the position, so only positions below mData.size() reach the
        // item branch.
        if ( getItemViewType( position ) == TYPE_HEAD_PENDAN ) {
            ViewHolder wearHolder = ( ViewHolder ) holder;

            if ( mData != null && mData.size() > 0 ) {
                // A blank url clears the image view, so it does not keep the recycled row's
                // image.
                if ( StringUtil.isNotBlank( mData.get( position ).getUrl() ) ) {
                    Glide.with( mContext ).load( mData.get( position ).getUrl() ).placeholder( R.drawable.bg_item_radio_f4f8fb_6dp ).error( R.drawable.bg_item_radio_f4f8fb_6dp ).into( wearHolder.img_item_pendan );
                } else {
                    Glide.with( mContext ).clear( wearHolder.img_item_pendan );
                    wearHolder.img_item_pendan.setImageResource( R.drawable.bg_item_radio_f4f8fb_6dp );
                }

                // setElevation takes pixels, so focused items are raised by 6 px whatever the
                // screen density.
                if ( mData.get( position ).isOnFocus() ) {
                    wearHolder.rl_itemview_pendan.setBackgroundResource( R.drawable.bg_item_pendan_shadow );
                    wearHolder.rl_itemview_pendan.setElevation( 6);
                } else {
                    wearHolder.rl_itemview_pendan.setBackgroundResource( R.drawable.bg_item_radio_f4f8fb_6dp );
                    wearHolder.rl_itemview_pendan.setElevation( 0);
                }

                // A lock value of 0 shows the lock icon and disables the row view. Any other value
                // hides the icon and enables the row again, so a recycled row is reset either way.
                if ( mData.get( position ).getIsLock() == 0 ) {
                    wearHolder.img_item_pendan_guajian_lock.setVisibility(View.VISIBLE);
                    wearHolder.itemView.setEnabled( false );
                } else {
                    wearHolder.img_item_pendan_guajian_lock.setVisibility(View.GONE);
                    wearHolder.itemView.setEnabled( true );
                }
                // Appending "" turns a null remark into the text "null".
                wearHolder.tv_item_pendan_name.setText( mData.get( position ).getRemark()+"" );
            }


            // position is captured at bind time, while the entry and its focus flag are read from
            // mData at click time; the listener's boolean result is not used.
            wearHolder.itemView.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View v ) {

                    if ( listener != null ) {
                        listener.onItemSelected( position, mData.get( position ).isOnFocus(), mData.get( position ) );
                    }
                }
            } );
        } else {
            // The footer needs no binding; its layout is shown as inflated.
            FooterViewHolder footerViewHolder = ( FooterViewHolder ) holder;
        }


    }

    @Override
    public int getItemCount() {
        if ( mData != null && mData.size() > 0 ) {
            // One extra slot for the footer row.
            return mData.size() + 1;
        }
        return 0;
    }

    @Override
    public int getItemViewType( int position ) {
        // Example: with 3 entries, positions 0 to 2 are items and position 3 is the footer.
        if ( position == mData.size() ) {
            return TYPE_PENDAN;
        }
        return TYPE_HEAD_PENDAN;
    }

    private int dpToPx( int dp ) {
        return ( int ) ( dp * Resources.getSystem().getDisplayMetrics().density + 0.5f );
    }



    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView tv_item_pendan_name;
        private final RelativeLayout rl_itemview_pendan;
        private final AppCompatImageView img_item_pendan;
        private final AppCompatImageView img_item_pendan_guajian_lock;

        public ViewHolder( View view ) {
            super( view );
            tv_item_pendan_name = view.findViewById( R.id.tv_item_pendan_name );
            rl_itemview_pendan = view.findViewById( R.id.rl_itemview_pendan );
            img_item_pendan = view.findViewById( R.id.img_item_pendan );
            img_item_pendan_guajian_lock = view.findViewById( R.id.img_item_pendan_guajian_lock );

        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        private final TextView smart_footer_text;

        public FooterViewHolder( View view ) {
            super( view );
            smart_footer_text = view.findViewById( R.id.smart_footer_text );
        }
    }

    public interface OnItemSelectedListener {
        /**
         * Receives the tapped position, whether that entry is currently focused, and the entry
         * itself.
         */
        boolean onItemSelected( final int pos, final boolean focus, Object object );
    }

    @Override
    public long getItemId( int position ) {
        // The position is used as the item id.
        return position;
    }
}
