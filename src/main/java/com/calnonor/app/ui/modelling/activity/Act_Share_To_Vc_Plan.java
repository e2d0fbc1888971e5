/*
 * Builds the same share poster layout from an avatar-house record, captures it as a PNG and sends
 * the image to a fixed app activity chosen by postsType. getCurrentIntent reads the record, the
 * poster type and an id string from the launching intent. initView fills the texts and starts
 * Glide loads. initData encodes the id string as a QR code, shows a loading dialog and schedules a
 * capture 3000 ms later. screenshot writes the cropped window to one fixed file and posts the path
 * to mHandlers, which calls shareWeChat when postsType is 1 and onClickShareToQQ otherwise; both
 * start a chooser and finish the activity.
 */
package com.calnonor.app.ui.modelling.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_To_AvatarHouse;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.modelling.utils.ModelingDialogUtil;
import com.calnonor.app.utils.QRCodeUtil;
import com.calnonor.app.utils.StringUtil;

import java.io.File;
import java.io.FileOutputStream;

public class Act_Share_To_Vc_Plan extends Base_Activity implements View.OnClickListener {
    private AppCompatTextView tv_dateTime;// 年龄
    private AppCompatTextView tv_constellation; // 星座
    private AppCompatTextView tv_share_name;// 名字
    private AppCompatTextView tv_persona;                // 性格
    private AppCompatTextView tv_share_full_name;    // 昵称
    private AppCompatTextView tv_CreatorName;         // 创建者昵称
    private AppCompatTextView tv_hobby;                 // 喜好
    private AppCompatTextView tv_textFood;           // 饮食
    private AppCompatTextView tv_adept;                // 擅长
    private AppCompatImageView img_roleCover; //角色封面
    private AppCompatImageView img_share_poster_code;//二维码
    private AppCompatImageView item_img_bg;
    /**
     * Record shown on the poster; when the intent has no INTENT_MODEL extra it stays null and
     * initView leaves every view as laid out.
     */
    private Entity_To_AvatarHouse addRole;
    private ConstraintLayout cl_share_bg;
    /**
     * Share target selector in mHandlers: 1 goes to shareWeChat, and every other value, including
     * the default 0, goes to onClickShareToQQ.
     */
    private int postsType;
    private String imagePath;
    /**
     * Id string used as the whole QR content in initData.
     */
    private String iDNumber;
    private Bitmap mBitmap;

    @Override
    protected void getCurrentIntent() {
        // Fills the three fields read later by initView, initData and mHandlers, so it has to run
        // before them.
        BaseIntent_CarryData intent_carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (intent_carryData != null) {
            addRole = intent_carryData.getTo_avatarHouse();
            postsType = intent_carryData.getPostsType();
            iDNumber = intent_carryData.getiDNumber();
        }
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    protected void onDestroy() {
        // Removes the pending delayed capture and share message so they cannot fire after destroy.
        mHandlers.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        // Uses the same layout as the role share screen, so the view ids looked up below are
        // shared with it.
        return R.layout.act_share_plan;
    }

    @Override
    protected void initView() {
        cl_share_bg = findViewById(R.id.cl_share_bg);
        tv_CreatorName = findViewById(R.id.tv_CreatorName);
        img_roleCover = findViewById(R.id.img_roleCover);
        tv_dateTime = findViewById(R.id.tv_dateTime);
        tv_constellation = findViewById(R.id.tv_constellation);
        tv_share_name = findViewById(R.id.tv_share_name);
        tv_persona = findViewById(R.id.tv_persona);
        tv_share_full_name = findViewById(R.id.tv_share_full_name);
        tv_hobby = findViewById(R.id.tv_hobby);
        tv_textFood = findViewById(R.id.tv_textFood);
        tv_adept = findViewById(R.id.tv_adept);
        item_img_bg = findViewById(R.id.item_img_bg);
        img_share_poster_code = findViewById(R.id.img_share_poster_code);
        VCApplication.getInstance().getUserEntity();
        // The background always comes from the record's background URL, whatever postsType is; a
        // blank URL keeps the laid-out image.
        if (addRole != null) {
            if (StringUtil.isNotBlank(addRole.getBackgroundUrl()))
                Glide.with(this)
                        .load(addRole.getBackgroundUrl())
                        .placeholder(R.drawable.share_poster_bg)
                        .error(R.drawable.share_poster_bg)
                        .into(item_img_bg);
        }

        if (addRole != null) {
            // 设置展示的图片
            if (StringUtil.isNotBlank(addRole.getStandUrl())) {
                // female_stand shows while loading and again if the load fails.
                Glide.with(this)
                        .load(addRole.getStandUrl())
                        .placeholder(R.mipmap.female_stand)
                        .error(R.mipmap.female_stand)
                        .into(img_roleCover);
            }
            tv_dateTime.setText("Age." + addRole.getAge());
            tv_constellation.setText(addRole.getStarSignEn());

            // Blank values fall back to a fixed label; persona uses a different label from the
            // other fields.
            if (StringUtil.isNotBlank(addRole.getName())) {
                tv_share_name.setText(addRole.getName());
            } else {
                tv_share_name.setText("暂未设定");
            }

            if (StringUtil.isNotBlank(addRole.getRoleNickName())) {
                tv_share_full_name.setText(addRole.getRoleNickName());
            } else {
                tv_share_full_name.setText("暂未设定");
            }

            if (StringUtil.isNotBlank(addRole.getCharacterSet())) {
                tv_persona.setText(addRole.getCharacterSet());
            } else {
                tv_persona.setText("暂无");
            }

            // The creator name comes from the record itself rather than from the logged-in user.
            if (StringUtil.isNotBlank(addRole.getUserNickName())) {
                tv_CreatorName.setText(addRole.getUserNickName());
            } else {
                tv_CreatorName.setText("暂未设定");
            }


            if (StringUtil.isNotBlank(addRole.getInterest())) {
                tv_hobby.setText(addRole.getInterest());
            } else {
                tv_hobby.setText("暂未设定");
            }

            if (StringUtil.isNotBlank(addRole.getFavoriteFoods())) {
                tv_textFood.setText(addRole.getFavoriteFoods());
            } else {
                tv_textFood.setText("暂未设定");
            }

            if (StringUtil.isNotBlank(addRole.getAdept())) {
                tv_adept.setText(addRole.getAdept());
            } else {
                tv_adept.setText("暂未设定");
            }
        }

    }

    @Override
    protected void initData() {
        // Decodes the logo drawable for the centre of the QR image.
        Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.share_code_logo);
        // Same 800 by 800 black-on-white request as the role poster, except that the fourth
        // argument is "L" here where that screen passes "H".
        mBitmap = QRCodeUtil.createQRCodeBitmap(iDNumber, 800, 800,
                "UTF-8", "L", "1", Color.BLACK, Color.WHITE,
                logoBitmap, 0.2F);
        img_share_poster_code.setImageBitmap(mBitmap);
        // The dialog is dismissed only inside screenshot, after the write attempt.
        ModelingDialogUtil.getDialogUtil().showLoadingDialog(this, "正在生成海报...");
        // Capture runs 3000 ms later, and only if the QR bitmap was produced; images Glide has not
        // finished by then appear as placeholders.
        mHandlers.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mBitmap != null) screenshot();
            }
        }, 3000);
    }

    @Override
    protected void initListener() {
        // Only tv_CreatorName has a case in onClick; clicks on cl_share_bg fall through to
        // default.
        cl_share_bg.setOnClickListener(this);
        tv_CreatorName.setOnClickListener(this);
    }

    /**
     * 截取整个界面，保存到本地后发送分享消息
     */
    private void screenshot() {
        View dView = getWindow().getDecorView();
        dView.setDrawingCacheEnabled(true);
        dView.buildDrawingCache();
        // This cache bitmap only gates the capture; takeScreenShot builds and crops its own.
        Bitmap bmp = dView.getDrawingCache(); //获取屏幕截图的bitmap对象
        if (bmp != null) {
            try {
                // Every capture overwrites one fixed file. The path is cleared when the write
                // throws, so nothing is sent on.
                imagePath = Environment.getExternalStorageDirectory().getPath() + File.separator + "screenshot.png";//保存图片的路径
                File file = new File(imagePath);
                // try-with-resources closes the stream even when the crop or compress throws; the
                // outer catch then clears the path.
                try (FileOutputStream out = new FileOutputStream(file)) {
                    takeScreenShot(this).compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();
                }
            } catch (Exception e) {
                imagePath = null;
                LogManager.i("e" + e);
            }
            // Dismissed on both success and failure, before the message is posted.
            ModelingDialogUtil.getDialogUtil().dismissDialog();
            Message message = new Message();
            message.what = 1;
            // A null path tells mHandlers to log instead of sharing.
            message.obj = imagePath;
            mHandlers.sendMessage(message);
        }
    }

    //获取当前Android手机的屏幕截图（除去状态栏）
    private static Bitmap takeScreenShot(Activity activity) {
        // View是你需要截图的View
        View view = activity.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap b1 = view.getDrawingCache();
        // 获取状态栏高度
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top of the visible display frame is taken as the status bar height.
        int statusBarHeight = frame.top;

        // 获取屏幕长和高
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        int height = activity.getWindowManager().getDefaultDisplay().getHeight();
        // 去掉状态栏
        height = height - statusBarHeight;
        // Crops from y equal to the status bar height down to the bottom of the display: a 1080 by
        // 2400 display with a 72 top gives 1080 by 2328. It throws if that range exceeds the cache
        // bitmap.
        Bitmap b = Bitmap.createBitmap(b1, 0, statusBarHeight, width, height);
        //回收
        view.destroyDrawingCache();
        return b;
    }

    /**
     * Created while the activity is constructed, so it handles messages on that thread's looper.
     */
    private final Handler mHandlers = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String path = (String) msg.obj;
                    if (path != null) {
                        // postsType 1 selects shareWeChat; any other value selects
                        // onClickShareToQQ.
                        if (postsType == 1) {
                            shareWeChat(path);
                        } else {
                            onClickShareToQQ(path);
                        }
                    } else {
                        LogManager.i("先截屏，再分享");
                    }
                    break;

                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private void shareWeChat(String path) {
        // file Uri built directly from the saved path.
        Uri imgUrl = Uri.fromFile(new File(path));
        Intent intent = new Intent();
        // Explicit component in another app's package, so the intent targets that single activity
        // even though it is wrapped in a chooser.
        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        intent.setComponent(comp);
        intent.setAction("android.intent.action.SEND");
        intent.putExtra(Intent.EXTRA_STREAM, imgUrl);
        intent.setType("image/jpeg");
        startActivity(Intent.createChooser(intent, "分享图片"));
        // Finishes right after starting the share, so the poster screen does not stay open behind
        // the target app.
        finish();
    }

    private void onClickShareToQQ(String path) {
        Uri imgUrl = Uri.fromFile(new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        // Explicit component in another app's package; the intent carries the image as
        // EXTRA_STREAM.
        ComponentName componentName = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
        intent.setComponent(componentName);
        intent.putExtra(Intent.EXTRA_STREAM, imgUrl);
        // 设置分享类型为图片
        intent.setType("image/*");
        startActivity(Intent.createChooser(intent, "分享图片"));
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_CreatorName:
                // A repeat tap captures again and overwrites the same file before sharing.
                screenshot();
                break;
            default:
                break;
        }
    }

}
