/*
 * The operations LuckDrawView needs from each prize cell: bind its prize data, toggle its dim
 * overlay and toggle its effect animation.
 */
package com.calnonor.app.ui.luckdraw.limit;

import com.calnonor.app.apptwo.entitys.Entity_LuckDraw;

public interface PrizeItemApi {
    void setFocus(boolean isFocus);

    void setUi(Entity_LuckDraw bean);

    void setAnimation(boolean isAnimation);

}
