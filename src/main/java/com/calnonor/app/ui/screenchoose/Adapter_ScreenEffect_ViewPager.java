/*
 * Pager adapter for two pages, both inflated from the same item layout the recycler adapter uses.
 * Page 0 shows one image and every other position shows the second. Each page view is its own key:
 * instantiateItem adds it to the container and returns it, isViewFromObject compares by identity,
 * and destroyItem removes that same view.
 */
package com.calnonor.app.ui.screenchoose;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import com.calnonor.app.R;

public class Adapter_ScreenEffect_ViewPager extends PagerAdapter {

    private Context mContext = null;

    private ViewHolder viewHolder = new ViewHolder();

    public Adapter_ScreenEffect_ViewPager(Context context) {
        this.mContext = context;
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflating with a null parent means the layout's root params are applied only when
        // addView attaches the view.
        View convertView = View.inflate(mContext,R.layout.adapter_screeneffect_viewpager,null);

        viewHolder.img_screenEffect = convertView.findViewById(R.id.img_screenEffect);
        viewHolder.img_screenEffect_sign = convertView.findViewById(R.id.img_screenEffect_sign);

        if(position ==0){
            viewHolder.img_screenEffect.setImageResource(R.drawable.vlog_huabubi_blank_b);
        }else{
            viewHolder.img_screenEffect.setImageResource(R.drawable.vlog_huabubi_blank_a);
        }

        container.addView(convertView);
        return convertView;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public void setFocusPosition(int focusPosition){

    }

    private static class ViewHolder {

        private AppCompatImageView img_screenEffect;

        private AppCompatImageView img_screenEffect_sign;



    }


}
