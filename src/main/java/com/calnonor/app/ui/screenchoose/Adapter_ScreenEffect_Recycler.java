/*
 * Binds a fixed pair of screen-effect choices, each an image with a text label, for a snapping
 * list. A selection mark appears only on the item at the focus position passed to the constructor.
 * Tapping an item's image reports that item's position to the OnItemSelectedListener registered
 * through setSelectedListener. The outer margins are computed once from the screen width when the
 * adapter is built.
 */
package com.calnonor.app.ui.screenchoose;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.utils.DisplayUtil;

public class Adapter_ScreenEffect_Recycler extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private final Context mContext;

    private final int screenWidth;

    private final int marginDistance;

    private final int margin_32;

    private final int focusPosition;

    public Adapter_ScreenEffect_Recycler(Context context,int onFocusPosition) {
        this.mContext = context;
        this.focusPosition = onFocusPosition;
        screenWidth = DisplayUtil.getWidthPixels(context);
        // This is half the width left after 140dp. On a 1080px screen at density 3, 140dp is
        // 420px, so the margin is (1080-420)/2 = 330px.
        marginDistance = (screenWidth-DisplayUtil.dip2px(context,140))/2;
        margin_32 = DisplayUtil.dip2px(context,32);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_screeneffect_viewpager, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        Adapter_ScreenEffect_Recycler.ViewHolder vh = (Adapter_ScreenEffect_Recycler.ViewHolder) viewHolder;
        drawHotWorksViewHolder(vh, i);
    }

    @Override
    public int getItemCount() {
        // The count is always two. drawHotWorksViewHolder treats position 0 as the first choice
        // and any other position as the second.
        return 2;
    }

    private OnItemSelectedListener selectedListener = null;

    public void setSelectedListener(OnItemSelectedListener listener){
        this.selectedListener = listener;
    }

    /**
     * Item 0 gets the wide margin on its left and 32dp on its right, and item 1 gets the reverse.
     * The wide margins therefore sit on the outer edges of the pair.
     */
    private void drawHotWorksViewHolder(ViewHolder vh, final int position) {
        if(vh==null){
            return;
        }
        try {

            if(position ==0){
                vh.img_screenEffect.setImageResource(R.drawable.vlog_huabubi_blank_b);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);

                layoutParams.setMargins(marginDistance,0,margin_32,0);

                vh.ll_screenEffect.setLayoutParams(layoutParams);

                vh.tv_screenEffect_tips.setText("竖屏");

            }else{
                vh.img_screenEffect.setImageResource(R.drawable.vlog_huabubi_blank_a);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);

                layoutParams.setMargins(margin_32,0,marginDistance,0);

                vh.ll_screenEffect.setLayoutParams(layoutParams);

                vh.tv_screenEffect_tips.setText("横屏");
            }


            // Only the item matching the constructor's focus position shows the mark. INVISIBLE
            // keeps the mark's space, so both items measure alike.
            if(this.focusPosition == position){
                vh.img_screenEffect_sign.setVisibility(View.VISIBLE);
            }else{
                vh.img_screenEffect_sign.setVisibility(View.INVISIBLE);
            }

            // The lambda captures this bind's position. The listener field is read at click time,
            // so a listener set after binding still receives the click. The type argument is
            // always 0 and data is always null.
            vh.img_screenEffect.setOnClickListener(v -> {
                if(selectedListener!=null){
                    selectedListener.onItemSelected(position,0,null);
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Looks up the four item views once per inflated layout, so rebinding reuses them.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout ll_screenEffect;

        private final AppCompatImageView img_screenEffect;

        private final AppCompatTextView tv_screenEffect_tips;

        private final AppCompatImageView img_screenEffect_sign;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_screenEffect = itemView.findViewById(R.id.ll_screenEffect);

            img_screenEffect = itemView.findViewById(R.id.img_screenEffect);

            tv_screenEffect_tips = itemView.findViewById(R.id.tv_screenEffect_tips);

            img_screenEffect_sign = itemView.findViewById(R.id.img_screenEffect_sign);

        }
    }


}
