package com.calnonor.app.ui.verticalvlog.activity;

import com.calnonor.app.ui.callback.OnItemSelectedListener;

/**
 * Listener for item selection that never acts on a choice.
 */
class Act_VerticalVlog_Details$2$1 implements OnItemSelectedListener {
    final VerticalVlogItemClickListener outer;

    Act_VerticalVlog_Details$2$1(VerticalVlogItemClickListener outer) {
        this.outer = outer;
    }

    /**
     * Selection is ignored here and the method always returns false.
     */
    @Override
    public boolean onItemSelected(int position, int dataType, Object obj) {
        return false;
    }
}
