/*
 * Wraps the Tencent Bugly Beta upgrade API. checkUpgradeRightNow asks Bugly to check for a new
 * version, and checkUpgradeInfo reads the upgrade info Bugly holds. When there is no such info, it
 * logs and returns; otherwise it logs the info as JSON and shows Dialog_Upgrade with it.
 */
package com.calnonor.app.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.dialog.Dialog_Upgrade;

public class UpgradeUtils {
    private final Context mCtx;


    public UpgradeUtils(Context ctx) {
        this.mCtx = ctx;
    }


    public void checkUpgradeRightNow(){
        Beta.checkUpgrade();
    }

    public void checkUpgradeInfo(){
        UpgradeInfo upgradeInfo = Beta.getUpgradeInfo();

        if(upgradeInfo==null) {
            LogManager.i("无新版本信息");
            return;
        }

        LogManager.i("upgradeInfo\n"+ JSON.toJSONString(upgradeInfo));

        (new Dialog_Upgrade(mCtx,upgradeInfo)).show();
    }
}
