/*
 * Receives the result Intent of a Douyin open-SDK call, hands it to DouYinOpenApi to parse, and
 * reacts in onResp. A response of type 4 is read as a Share.Response, and error code 0 posts an
 * Event_Douyin on the default EventBus for any subscriber; the activity then finishes.
 */
package com.calnonor.app.douyinapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.modelling.event.Event_Douyin;

import org.greenrobot.eventbus.EventBus;

public class DouYinEntryActivity extends Activity implements IApiEventHandler {
    DouYinOpenApi douYinOpenApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        douYinOpenApi = DouYinOpenApiFactory.create(this);
        // handleIntent parses the Intent and calls back onResp or onErrorIntent on this activity.
        douYinOpenApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogManager.i("resp== " + baseResp.getType());

        // Responses of other types are logged but leave the activity open. The log text marks code
        // -2 as a cancelled share and any other non-zero code as a failure.
        if (baseResp.getType() == 4) {
            switch (((Share.Response) baseResp).errorCode) {
                case 0:
                    LogManager.i("分享成功");
                    Event_Douyin event_douyin = new Event_Douyin();
                    EventBus.getDefault().post(event_douyin);

                    break;
                case -2:
                    LogManager.i("取消分享");
                    break;
                default:
                    LogManager.i("分享失败");
                    break;
            }
            finish();
        }
    }

    @Override
    public void onErrorIntent(Intent intent) {
        LogManager.i("分享失败");
        finish();
    }
}
