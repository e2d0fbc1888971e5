/*
 * A FrameLayout cell that inflates view_panel_item into itself and implements ItemView through two
 * of its children. An overlay view marks the unfocused state, and an image view receives the prize
 * picture through Glide. Gaining focus hides the overlay and losing it shows the overlay again.
 */
package com.calnonor.app.ui.luckdraw.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.utils.StringUtil;

public class PanelItemView extends FrameLayout implements ItemView {
    private final View overlay;
    private final ImageView img_limitCover;
    public PanelItemView(Context context) {
        this(context, null);
    }
    public PanelItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public PanelItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_panel_item, this);
        overlay=findViewById(R.id.overlay);
        img_limitCover = (ImageView) findViewById(R.id.iv_prize);
    }
    @Override
    public void setFocus(boolean hasFocus) {
        if (overlay != null) {
            // INVISIBLE rather than GONE keeps the overlay's space in the layout, so toggling
            // focus does not shift the cell's content.
            overlay.setVisibility(hasFocus ? INVISIBLE : VISIBLE);

        }
    }

    @Override
    public void setImage(String url) {
        // A blank or null url leaves the current image untouched. Otherwise Glide loads through
        // the application context and shows the empty-item drawable while loading and on error.
        if (StringUtil.isNotBlank(url)) {
            Glide.with(VCApplication.getInstance())
                    .load(url)
                    .placeholder(R.drawable.item_empty_afb7c5)
                    .error(R.drawable.item_empty_afb7c5)
                    .into(img_limitCover);
        }
    }
}
