package com.calnonor.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.calnonor.app.R;

/**
 * 水波纹头像：the centre image and rings of {@link View_WaterSpread}, with the rings hidden and
 * still until {@link #startWaveAnimation()} and again after {@link #stopWaveAnimation()}.
 */
public class RippleImageView extends View_WaterSpread {

    public RippleImageView(Context context) {
        this(context, null, 0);
    }

    public RippleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleImageView(Context context, AttributeSet attrs, int defStyleRes) {
        super(context, attrs, defStyleRes);
        // The centre image gives up its id: the screens holding this view use view_waterSpread_img
        // for a picture of their own, which findViewById would otherwise miss.
        View img = findViewById(R.id.view_waterSpread_img);
        if (img != null) {
            img.setId(View.NO_ID);
        }
        stopWaveAnimation();
    }

    public void startWaveAnimation() {
        View water1 = findViewById(R.id.view_waterSpread_water1);
        View water2 = findViewById(R.id.view_waterSpread_water2);
        if (water1 != null && water2 != null) {
            water1.setVisibility(View.VISIBLE);
            water2.setVisibility(View.VISIBLE);
            setAnim1(water1);
            setAnim2(water2);
        }
    }

    public void stopWaveAnimation() {
        View water1 = findViewById(R.id.view_waterSpread_water1);
        View water2 = findViewById(R.id.view_waterSpread_water2);
        if (water1 != null && water2 != null) {
            water1.clearAnimation();
            water2.clearAnimation();
            water1.setVisibility(View.INVISIBLE);
            water2.setVisibility(View.INVISIBLE);
        }
    }
}
