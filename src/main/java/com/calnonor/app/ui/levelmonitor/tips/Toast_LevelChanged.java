/*
 * Shows a bottom toast with the experience gained, plus cv experience and apRecovery when those
 * are positive, and an avatar when a usable link is given. The toast and its views are built on
 * the first showExp call and reused by later calls on the same instance. RoleLevelMonitor creates
 * a new instance each time, so its calls always go through the build step.
 */
package com.calnonor.app.ui.levelmonitor.tips;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.utils.StringUtil;

//经验变化 提示信息
public class Toast_LevelChanged {

    /**
     * Null until the first showExp call; once it is set, the view fields below are bound.
     */
    private Toast toast;
    private Layout_CustomRoundRelativeLayout customLayout_levelRoleImg;
    private View_SimpleRoundImageView img_levelToast_roleImg;
    private AppCompatTextView tv_levelToast_exp,tv_levelToast_cvExp,tv_levelToast_apRecovery;

    public Toast_LevelChanged() {

    }


    public  void showExp(Context context, String url,int exp,int cvExp,int apRecovery) {
        if (toast == null) {
            toast = new Toast(context);
            View view = View.inflate(context, R.layout.toast_level_change, null);
            customLayout_levelRoleImg = view.findViewById(R.id.customLayout_levelRoleImg);
            img_levelToast_roleImg = view.findViewById(R.id.img_levelToast_roleImg);
            tv_levelToast_exp = view.findViewById(R.id.tv_levelToast_exp);
            tv_levelToast_cvExp = view.findViewById(R.id.tv_levelToast_cvExp);
            tv_levelToast_apRecovery = view.findViewById(R.id.tv_levelToast_apRecovery);
            LogManager.i("Toast头像地址== " + url);
            toast.setView(view);
            // Anchored 100 pixels above the bottom edge.
            toast.setGravity(Gravity.BOTTOM, 0, 100);
            toast.setDuration(Toast.LENGTH_LONG);
        }
        // Every call, first or reused, binds the same way. The avatar container is hidden without
        // a valid link.
        if(StringUtil.isLegalLink(url)){
            customLayout_levelRoleImg.setVisibility(View.VISIBLE);
            Glide.with(context).load(url)
                    .placeholder(R.drawable.item_empty_afb7c5)
                    .error(R.drawable.item_empty_afb7c5)
                    .into(img_levelToast_roleImg);
        }else{
            customLayout_levelRoleImg.setVisibility(View.GONE);
        }
        // The main line is always shown, whatever the value; for example, exp 30 is rendered with
        // +30.
        tv_levelToast_exp.setText("熟练度 +"+exp);

        // The secondary lines show only for values above 0. A zero or negative cvExp or apRecovery
        // hides its line, so a reused toast does not keep an old value visible.
        if(cvExp > 0){
            tv_levelToast_cvExp.setVisibility(View.VISIBLE);
            tv_levelToast_cvExp.setText("配音 +"+cvExp);
        }else{
            tv_levelToast_cvExp.setVisibility(View.GONE);
        }
        if(apRecovery > 0){
            tv_levelToast_apRecovery.setVisibility(View.VISIBLE);
            tv_levelToast_apRecovery.setText("体力恢复 +"+apRecovery);
        }else{
            tv_levelToast_apRecovery.setVisibility(View.GONE);
        }
        toast.show();
    }

}
