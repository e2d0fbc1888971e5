/*
 * Shows a full-screen dialog that invites other people into the current theatre room. The
 * invitation can go through the host action button, QQ, Qzone, WeChat chat, WeChat Moments or the
 * in-app friend list. initData builds the share title, the body text and a query tail (theatre id
 * plus user id), and keeps them in fields that every external share path reads later. The QQ and
 * Qzone paths pass a parameter bundle straight to the Tencent SDK. The WeChat paths first create
 * and register wxapi in onClick, then load the cover as a small bitmap on a background task before
 * they send.
 */
package com.calnonor.app.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Image;
import com.calnonor.app.datamodel.Entity_Theatre;
import com.calnonor.app.datamodel.Entity_TheatreRole;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.activity.Act_Invitation_Friends;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.utils.WXUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class Dialog_Invitation_Pia extends Base_Dialog implements View.OnTouchListener, View.OnClickListener {

    /**
     * Activity used to create the SDK instances, host the share screens and start the
     * friend-invite activity. The theatre and role are fixed for the dialog's life, and the role
     * may be null, in which case the text without a role is used.
     */
    private final Activity mCtx;
    private final Entity_Theatre curTheatre;
    private final Entity_TheatreRole curPlayerRole;

    private TextView tv_bg_button;

    private ImageView img_release_close;
    private LinearLayout ll_share_dialog;
    private RelativeLayout rl_dialog;

    private LinearLayout share_qqFriends;
    private LinearLayout share_qqSquace;
    private LinearLayout share_WechatFriends;
    private LinearLayout share_WechatMoments;
    private LinearLayout share_gameFriends;


    /**
     * Cover URL for the share image. It stays empty unless the theatre has an image of type 10,
     * and if there are several such images the last one wins.
     */
    private String cover = "";
    /**
     * Set by initData only when both the theatre and the logged-in user exist; otherwise these
     * fields stay null.
     */
    private String sharetitle;
    private String sharecontent;
    /**
     * Query tail placed after theatreid= in the landing URL. For example, theatre 42 and user 7
     * give "42&userid=7".
     */
    private String shareContentUrl;

    private Entity_User loginUser;
    private ClickListener listener = null;

    //分享时用
    private IWXAPI wxapi;
    private String share_PageUrl;

    /**
     * clickListener may be null; onClick checks it before calling docentPia.
     */
    public Dialog_Invitation_Pia(final Activity mCtx, Entity_Theatre curTheatre, Entity_TheatreRole curPlayerRole, ClickListener clickListener) {
        super(mCtx, R.style.dialogNormal);
        this.mCtx = mCtx;
        this.curTheatre = curTheatre;
        this.curPlayerRole = curPlayerRole;
        this.listener = clickListener;
    }

    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_invitation_pia);
        tv_bg_button = (TextView) findViewById(R.id.tv_bg_button);

        img_release_close = (ImageView) findViewById(R.id.img_release_close);
        rl_dialog = (RelativeLayout) findViewById(R.id.rl_dialog);

        share_qqFriends = (LinearLayout) findViewById(R.id.share_qqFriends);
        share_qqSquace = (LinearLayout) findViewById(R.id.share_qqSquace);
        share_WechatFriends = (LinearLayout) findViewById(R.id.share_WechatFriends);
        share_WechatMoments = (LinearLayout) findViewById(R.id.share_WechatMoments);
        share_gameFriends = (LinearLayout) findViewById(R.id.share_gameFriends);

        ll_share_dialog = (LinearLayout) findViewById(R.id.ll_share_dialog);
        // The share row starts hidden and becomes visible 2000 ms later through a Handler on the
        // current thread's looper, so the share buttons appear only after that delay.
        ll_share_dialog.setVisibility(View.INVISIBLE);

        //android中给出了postDelayed(time)方法。使用这个方法可以延时执行run()方法中的代码。
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ll_share_dialog.setVisibility(View.VISIBLE);
            }
        }, 2000);

    }

    @Override
    protected void initView() {
        setCanceledOnTouchOutside(true);// 点击外部是否关闭
        setCancelable(true);// 点击返回键是否关闭
        // A transparent background at full size lets rl_dialog fill the screen, so a tap anywhere
        // on it reaches onClick and closes the dialog.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void initData() {
        List<Entity_Image> imagesList = curTheatre.getImagesList();
        // Scans every image and keeps the URL of the last one whose type is 10. For example, types
        // [10, 20, 10] give the third image's URL.
        if (imagesList != null && imagesList.size() > 0) {
            for (Entity_Image image : imagesList) {
                if (image.getImageType() == 10) {//主图
                    cover = image.getImageUrl();
                }
            }
        }
        loginUser = VCApplication.getInstance().getUserEntity();

        if (curTheatre != null && loginUser != null) {
            //1,分享标题：XX（自己的昵称）邀请你一起对戏-Vcoser
            //2,分享正文：当用户未带角色时：  我正在XX（戏名称）房间中表演，来和我演对手戏吧
            //3,2.2, 当用户带角色时：我正在XX（戏名称）房间中扮演XX（角色名称），来和我演对手戏吧
            sharetitle = loginUser.getNickName().trim().replace("\n", "") + " 邀请你一起对戏-Vcoser";
            LogManager.i("ipName " + curTheatre.getIpName());
            // The body text names the role only when the player has one; otherwise it just says
            // the user is performing in the theatre.
            if (curPlayerRole != null) {
                LogManager.i("ipName  !null " + curTheatre.getIpName());
                sharecontent = "我正在" + curTheatre.getTheatreName() + "房间中扮演 " + curPlayerRole.getNickName().trim().replace("\n", "") + " ，来和我演对手戏吧~";
            } else {
                LogManager.i("ipName null " + curTheatre.getIpName());
                sharecontent = "我正在" + curTheatre.getTheatreName() + "房间中表演，来和我演对手戏吧~";
            }
            shareContentUrl = curTheatre.getTheatreId() + "&userid=" + loginUser.getUserId();
        }

    }

    @Override
    protected void initListener() {
        img_release_close.setOnClickListener(this);
        tv_bg_button.setOnClickListener(this);
        rl_dialog.setOnClickListener(this);
        // rl_dialog has both a click listener and a touch listener. onTouch returns false, so the
        // click listener still fires.
        rl_dialog.setOnTouchListener(this);
        share_qqFriends.setOnClickListener(this);
        share_qqSquace.setOnClickListener(this);
        share_WechatFriends.setOnClickListener(this);
        share_WechatMoments.setOnClickListener(this);
        share_gameFriends.setOnClickListener(this);
    }


    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Matches rl_dialog but does nothing for any action. Returning false leaves the event
        // unconsumed, so normal click handling goes on.
        switch (view.getId()) {
            case R.id.rl_dialog:
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_UP:
                        default:
                            break;
                }
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Host action: tell the listener if one was set, then close the dialog.
            case R.id.tv_bg_button://去派一下
                if (listener != null) {
                    listener.docentPia();
                }
                dismiss();
                break;
            case R.id.img_release_close://关闭
            case R.id.rl_dialog://关闭
                dismiss();
                break;
            case R.id.share_qqFriends:
                // QQ and Qzone use the same landing page, with shareContentUrl as its query tail.
                String share_pageUrl = "http://www.share.example/htm/vwelcome.htm?theatreid=" + shareContentUrl;
                shareToQQ(sharecontent, cover, share_pageUrl);
                break;
            case R.id.share_qqSquace:
                String share_pageUrl2 = "http://www.share.example/htm/vwelcome.htm?theatreid=" + shareContentUrl;
                shareToQQZone(sharecontent, cover, share_pageUrl2);
                break;
            case R.id.share_WechatFriends:
                // A new IWXAPI is created and registered on each tap and stored in wxapi. It must
                // be set before shareToWeiXin, because onPostExecute in getBitmapImage sends
                // through this field.
                wxapi = WXAPIFactory.createWXAPI(mCtx, "YOUR_WECHAT_APP_ID");
                wxapi.registerApp("YOUR_WECHAT_APP_ID");
                // The flag "weChat" selects a chat session; "friends" selects Moments.
                shareToWeiXin(sharecontent, cover, "http://www.share.example/htm/vwelcome.htm?theatreid=" + shareContentUrl, "weChat");
                break;
            case R.id.share_WechatMoments:
                wxapi = WXAPIFactory.createWXAPI(mCtx, "YOUR_WECHAT_APP_ID");
                wxapi.registerApp("YOUR_WECHAT_APP_ID");
                shareToWeiXin(sharecontent, cover, "http://www.share.example/htm/vwelcome.htm?theatreid=" + shareContentUrl, "friends");
                break;
            case R.id.share_gameFriends:
                // Opens the in-app invite screen with the theatre id, play name, IP name and
                // shareType "invitation". Without a theatre it shows a short toast and leaves the
                // dialog open.
                if (curTheatre != null) {
                    Intent intent = new Intent(mCtx, Act_Invitation_Friends.class);
                    intent.putExtra("theatreId", curTheatre.getTheatreId());
                    intent.putExtra("theatreName", curTheatre.getPlay().getPlayName());
                    intent.putExtra("ip", curTheatre.getIpName());
                    intent.putExtra("shareType", "invitation");
                    mCtx.startActivity(intent);
                    dismiss();
                } else {
                    ToastUtil.toastShortMessage("参数不全");
                }
                break;
            default:
                break;
        }
    }

    //分享到qq
    private void shareToQQ(final String share_content, final String share_coverUrl, final String share_pageUrl) {
        // Sends a bundle with req_type 1 and one imageUrl string through a Tencent instance built
        // on the application context. The listener only logs the outcome, and the dialog closes as
        // soon as the call returns, without waiting for the result.
        Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", mCtx.getApplicationContext());
        Tencent.setIsPermissionGranted(true);
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", sharetitle);
        params.putString("summary", share_content);
        params.putString("targetUrl", share_pageUrl);
        params.putString("imageUrl", share_coverUrl);
        params.putString("cflag", "");
        tencent.shareToQQ(mCtx, params, new IUiListener() {
            @Override
            public void onComplete(Object o) {
                LogManager.i("分享成功");
            }

            @Override
            public void onError(UiError uiError) {
                LogManager.i("分享失败");
            }

            @Override
            public void onCancel() {
                LogManager.i("分享取消");
            }

            @Override
            public void onWarning(int i) {

            }
        });
        dismiss();
    }

    //分享到Qzone
    private void shareToQQZone(final String share_content, final String share_coverUrl, final String share_pageUrl) {
        // Same flow as shareToQQ, but calls shareToQzone.
        final Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", mCtx.getApplicationContext());
        Tencent.setIsPermissionGranted(true);
        Bundle params = new Bundle();

        params.putInt("req_type", 1);
        params.putString("title", sharetitle);//分享标题
        params.putString("summary", share_content);//分享摘要
        params.putString("targetUrl", share_pageUrl);//内容地址

        // For Qzone the image goes in as a string list, so the single cover URL is wrapped in a
        // one-element list.
        ArrayList<String> pics = new ArrayList<>();
        pics.add(share_coverUrl);
        params.putStringArrayList("imageUrl", pics); // 分享的图片,以ArrayList<String>的类型传入
        tencent.shareToQzone(mCtx, params, new IUiListener() {
            @Override
            public void onComplete(Object o) {
                LogManager.i("分享成功");
            }

            @Override
            public void onError(UiError uiError) {
                LogManager.i("分享失败");
            }

            @Override
            public void onCancel() {
                LogManager.i("分享取消");
            }

            @Override
            public void onWarning(int i) {

            }
        });
        dismiss();
    }

    /**
     * Builds a webpage message with the shared title and the given text. Sending is left to
     * getBitmapImage, which adds the thumbnail first.
     */
    private void shareToWeiXin(final String share_content, final String share_coverUrl, final String share_pageUrl, String flag) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = share_pageUrl;

        WXMediaMessage msg = new WXMediaMessage(webpage);

        msg.title = sharetitle;
        msg.description = share_content;

        getBitmapImage(share_coverUrl, flag, msg);
    }

    private String buildTransaction(final String type) {
        // Makes a transaction tag from the type followed by the current milliseconds, for example
        // "webpage" plus the clock value. With a null type the tag is just the milliseconds.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 获取图片
     *
     * @param imgUrl   图片地址
     * @param flag     分享场景
     * @param msg      微信消息
     */
    public void getBitmapImage(final String imgUrl, String flag, WXMediaMessage msg) {
        // Loads the cover through Glide as a 100x100 bitmap on a background thread. get() blocks
        // that thread until the load ends. On an execution failure or an interrupt it returns
        // null.
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                try {
                    Bitmap bitmap = Glide.with(getContext()).asBitmap().load(imgUrl).submit(100,100).get();
                    return bitmap;
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                return null;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // Runs on the main thread: it converts the bitmap into the thumbnail bytes, picks
                // the scene from flag, sends through wxapi and then closes the dialog.
                msg.thumbData = WXUtil.bmpToByteArray(bitmap, true);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                if (flag.equals("weChat")) {
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                } else if (flag.equals("friends")) {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                }
                //调用api接口，发送数据到微信
                wxapi.sendReq(req);
                dismiss();
            }
        }.execute();
    }


    /**
     * Callback for the host action button. onClick calls it before dismissing the dialog.
     */
    public interface ClickListener {

        void docentPia();//去派一下（主播）

    }
}
