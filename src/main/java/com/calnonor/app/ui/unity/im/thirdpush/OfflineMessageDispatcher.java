package com.calnonor.app.ui.unity.im.thirdpush;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;
import com.calnonor.app.system.LogManager;

/**
 * Reads what an offline push that opened the app carries: the "ext" extra (or the "ext" query of
 * the intent's uri), a JSON object whose "entity" is the OfflineMessageBean.
 */
public class OfflineMessageDispatcher {
    private static final String TAG = "OfflineMessageDispatcher";

    /**
     * Null when the intent came from no push.
     */
    public static OfflineMessageBean parseOfflineMessage(Intent intent) {
        if (intent == null) {
            return null;
        }
        String ext = null;
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            ext = bundle.getString("ext");
        }
        if (TextUtils.isEmpty(ext)) {
            Uri uri = intent.getData();
            if (uri != null && uri.isHierarchical()) {
                ext = uri.getQueryParameter("ext");
            }
        }
        if (TextUtils.isEmpty(ext)) {
            return null;
        }
        try {
            JSONObject container = JSON.parseObject(ext);
            if (container == null || container.getJSONObject("entity") == null) {
                return null;
            }
            return container.getJSONObject("entity").toJavaObject(OfflineMessageBean.class);
        } catch (Exception e) {
            LogManager.i(TAG + " parse ext failed: " + e.getMessage());
            return null;
        }
    }
}
