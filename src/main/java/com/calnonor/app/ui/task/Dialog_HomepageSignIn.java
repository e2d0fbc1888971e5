/*
 * Shows a centered, cancelable sign-in dialog with the user's sign-in count, and passes that count
 * and the sign-in list to a RecyclerView adapter. The Base_Dialog hooks split the work:
 * setContentLayout inflates and sizes the window, initView finds the views and attaches the
 * adapter, initData fills them from the entity given to the constructor, and initListener wires
 * the close button. Whenever dismiss runs, it records a per-day flag in shared preferences before
 * the dialog closes.
 */
package com.calnonor.app.ui.task;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_SignIn;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.view.Layout_CustomRoundLinearLayout;
import com.calnonor.app.ui.view.customfontview.CustomFont_AppTextView_Level;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.TimeProcessingUtils;

import java.util.Date;

public class Dialog_HomepageSignIn extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    /**
     * May be null; initData then leaves the count text and the list as the layout defines them.
     */
    private final Entity_SignIn curUserSignInEntity;

    //Define components
    private Layout_CustomRoundLinearLayout dialog_homepageSignIn_mainContainer;
    private CustomFont_AppTextView_Level dialog_homepageSignIn_signInCount;
    private RecyclerView dialog_homepageSignIn_taskList;
    private Adapter_HomepageSignIn_Item adapter_homepageSignIn_item;
    private AppCompatImageView dialog_homepageSignIn_closeBtn;


    public Dialog_HomepageSignIn(Context mContext,Entity_SignIn curUserSignInEntity) {
        super(mContext, R.style.dialog_Translucent);
        this.mCtx = mContext;
        this.curUserSignInEntity=curUserSignInEntity;

    }

    @Override
    protected void setContentLayout() {
        // The views can only be found after this content is set, so initView depends on this
        // having run first.
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_homepagesignin, null));
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics();
        // Full screen width and 60% of the screen height, for example a 1080x2400 display gives a
        // 1080x1440 window.
        params.width = (int) (d.widthPixels * 1.0);
        params.height = (int) (d.heightPixels * 0.6);
        dialogWindow.setAttributes(params);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_homepageSignIn_mainContainer=findViewById(R.id.dialog_homepageSignIn_mainContainer);
        dialog_homepageSignIn_signInCount=findViewById(R.id.dialog_homepageSignIn_signInCount);
        dialog_homepageSignIn_taskList=findViewById(R.id.dialog_homepageSignIn_taskList);
        adapter_homepageSignIn_item=new Adapter_HomepageSignIn_Item(getContext());
        dialog_homepageSignIn_taskList.setAdapter(adapter_homepageSignIn_item);
        dialog_homepageSignIn_closeBtn=findViewById(R.id.dialog_homepageSignIn_closeBtn);
    }

    @Override
    protected void initData() {
        if (curUserSignInEntity!=null){
            dialog_homepageSignIn_signInCount.setText(String.valueOf(curUserSignInEntity.getSignCount()));
            // The adapter gets the same count along with the list, so the text and the list
            // reflect one entity.
            adapter_homepageSignIn_item.setData(curUserSignInEntity.getSignCount(),curUserSignInEntity.getSignList());
        }
    }

    @Override
    protected void initListener() {
        dialog_homepageSignIn_closeBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the close button is registered with this listener, but the check keeps other views
        // from dismissing if they are wired here later.
        if (v==dialog_homepageSignIn_closeBtn){
            this.dismiss();
        }
    }

    @Override
    public void dismiss() {
        // The key is the prefix plus today's date in the DF_YMD format, so there is one flag per
        // calendar day. A second dismiss on the same day writes true again, and the next day uses
        // a new key.
        SharedPreferenceUtil.putBoolean("DAILY_SIGN_IN"+TimeProcessingUtils.getStrTimeByAppointedDateFormat(new Date(),null,TimeProcessingUtils.DF_YMD),true);
        super.dismiss();
    }
}
