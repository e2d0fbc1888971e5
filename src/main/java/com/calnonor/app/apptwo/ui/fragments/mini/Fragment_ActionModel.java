/*
 * Placeholder fragment that inflates the person-model list layout. Every setup hook is left empty,
 * so it shows that layout with no data, adapter or listeners.
 */
package com.calnonor.app.apptwo.ui.fragments.mini;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Fragment;

public class Fragment_ActionModel extends Base_Fragment {
    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        // The view is inflated with attachToRoot false and returned for the caller to attach.
        return inflater.inflate(R.layout.fragment_model_person, container, false);
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initListener(View view) {

    }

    @Override
    protected void initData(View view) {

    }

    @Override
    protected void lazyLoad() {

    }
}
