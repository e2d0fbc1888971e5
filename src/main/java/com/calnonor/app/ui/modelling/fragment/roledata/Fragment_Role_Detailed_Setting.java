/*
 * Shows the role's detailed-setting page from its own layout. In initView it reloads the selected
 * role from SharedPreferenceUtil. It binds no views, handles no click ids, and never calls its
 * listener. Its host must still implement this class's MyListener, because onAttach casts the
 * context.
 */
package com.calnonor.app.ui.modelling.fragment.roledata;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.utils.SharedPreferenceUtil;

public class Fragment_Role_Detailed_Setting extends Base_Fragment implements View.OnClickListener {


    private long birthday;
    private int sex;
    private boolean activityType;

    private String name;
    private String nickName;
    private MyListener listener;
    private Entity_AddRole addRole;

    public Fragment_Role_Detailed_Setting() {

    }

    /**
     * This value is replaced when initView reads the stored selection.
     */
    public Fragment_Role_Detailed_Setting(Entity_AddRole addRole) {
        this.addRole = addRole;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            LogManager.i("Fragment_Home_Free_Room");
        }
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.act_modelling_role_data_hobby, null);
    }

    @Override
    protected void initView(View view) {
        // This may be null if no role is stored.
        this.addRole = SharedPreferenceUtil.getSelectedAddRole();


    }

    @Override
    protected void initData(View view) {

    }

    @Override
    protected void initListener(View view) {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {


        }
    }

    public interface MyListener {
        /**
         * The argument order differs from the basic-information callback: harmonyType comes before
         * constellationType here.
         */
        void thanksDetailed(String name, String nickName, String age, String starSign, String harmonyType, String constellationType);
    }

    @Override
    public void onAttach(Context context) {
        // The host needs both this interface and the basic fragment's interface to attach both
        // fragments without a ClassCastException.
        listener = (MyListener) context;
        super.onAttach(context);
    }
}
