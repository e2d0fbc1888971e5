/*
 * Reuses the play adapter's five titles, its count and its page lookup, and only swaps in the five
 * work fragments through the protected constructor.
 */
package com.calnonor.app.apptwo.ui.adapters;

import androidx.fragment.app.FragmentManager;

import com.calnonor.app.apptwo.ui.fragments.mini.work.Fragment_MyWork_All;
import com.calnonor.app.apptwo.ui.fragments.mini.work.Fragment_MyWork_Audit;
import com.calnonor.app.apptwo.ui.fragments.mini.work.Fragment_MyWork_AuditFailure;
import com.calnonor.app.apptwo.ui.fragments.mini.work.Fragment_MyWork_Power;
import com.calnonor.app.apptwo.ui.fragments.mini.work.Fragment_MyWork_Redact;

/**
 * 我的作品：全部、已发布(videoStatus 40)、审核中(20)、未通过(30)和编辑中(10)五页。
 */
public class Adapter_Mini_Work_PageAdapter extends Adapter_Mini_Play_PageAdapter {

    public Adapter_Mini_Work_PageAdapter(FragmentManager fm) {
        // The order must match the inherited title array, since getItem and getPageTitle use the
        // same index.
        super(fm, Fragment_MyWork_All::new, Fragment_MyWork_Power::new, Fragment_MyWork_Audit::new,
                Fragment_MyWork_AuditFailure::new, Fragment_MyWork_Redact::new);
    }
}
