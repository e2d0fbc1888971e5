/*
 * Activity that receives callbacks from the opensdk. onCreate, onNewIntent and onActivityResult
 * each pass an intent to api.handleIntent, which calls back onReq or onResp. A successful auth
 * response puts its code into static WX_CODE fields on two login activities. A show-message
 * request opens the entrance activity with the message's extInfo. Most paths call finish(), so the
 * activity lasts for a single callback.
 */
package com.calnonor.app.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.Act_VC_Entrance;
import com.calnonor.app.ui.login.Act_Guide_UnionBinding;
import com.calnonor.app.ui.login.Act_Union_Login;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    /**
     * Created in onCreate. onNewIntent and onActivityResult use it, so they depend on onCreate
     * having run first.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "", false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent() calls return this one.
        setIntent(intent);
        api.handleIntent(intent, this);
        // Unlike onCreate, this closes the activity directly after dispatching.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        api.handleIntent(data, this);
    }


    @Override
    public void onReq(BaseReq baseReq) {

        // COMMAND_GETMESSAGE_FROM_WX only closes the activity. Other request types are ignored and
        // leave it open.
        switch (baseReq.getType()) {
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                LogManager.i("ShowMessageFromWX.Req " + baseReq);
                goToShowMsg((ShowMessageFromWX.Req) baseReq);
                break;

            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                LogManager.i("baseReq");
                finish();
                break;
            default:
                break;
        }
    }




   @Override
    public void onResp(BaseResp baseResp) {
        LogManager.i("baseResp: " + baseResp.toString());
        // Each branch calls finish(). Only ERR_OK with a SendAuth.Resp stores anything.
        switch (baseResp.errCode) {

            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                if (baseResp instanceof SendAuth.Resp) {
                    SendAuth.Resp resp = (SendAuth.Resp) baseResp;

                    String code = resp.code;
                    // The same code goes into both static fields and overwrites any earlier value.
                    Act_Union_Login.WX_CODE = resp.code;
                    Act_Guide_UnionBinding.WX_CODE = resp.code;
                }

                finish();
                break;
            default:
                finish();
                break;
        }
    }

    private void goToShowMsg(ShowMessageFromWX.Req showReq) {
        WXAppExtendObject obj = (WXAppExtendObject) showReq.message.mediaObject;
        LogManager.i("" +  obj.extInfo);

        Intent intent = new Intent(this, Act_VC_Entrance.class);
        // Sent under the extra key "weChatId", so the receiving activity must read that same key.
        intent.putExtra("weChatId", obj.extInfo);
        startActivity(intent);

        // Called after startActivity so this activity does not remain under the entrance screen.
        finish();
    }
}
