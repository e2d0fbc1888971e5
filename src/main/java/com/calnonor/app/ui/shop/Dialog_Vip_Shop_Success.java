/*
 * Shows a VIP purchase success dialog that is as wide as the screen and half as tall, and plays an
 * animated GIF once. The close area and cancel-on-outside-touch stay off until the GIF's total
 * frame time has passed. That time is measured in the Glide load listener, which uses reflection
 * to reach GifDrawable's internal decoder and call getDelay for each frame. Tapping the close area
 * calls dismiss(), which first reports onTrigger(1, null) to a listener set through setListener.
 */
package com.calnonor.app.ui.shop;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.calnonor.app.R;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.callback.OnFunctionListener;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Dialog_Vip_Shop_Success extends Base_Dialog implements View.OnClickListener {

    /**
     * Context the dialog was built with; used for inflating the layout, reading display metrics
     * and starting Glide loads.
     */
    private final Context mCtx;

    private AppCompatImageView img_dialog_vip_purchase;
    private ConstraintLayout cl_shopVip_Click;

    /**
     * Optional callback; null is allowed and simply skips the notification in dismiss().
     */
    private OnFunctionListener listener;

    public Dialog_Vip_Shop_Success(final Context mCtx) {
        super(mCtx, R.style.dialogNormalDark);
        this.mCtx = mCtx;
    }

    /**
     * Returns this so the listener can be chained right after the constructor.
     */
    public Dialog_Vip_Shop_Success setListener(OnFunctionListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_vip_shop_success, null));

        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);

        //获取对话框当前的参数值
        WindowManager.LayoutParams params = window.getAttributes();
        //获取屏幕尺寸
        DisplayMetrics metrics = mCtx.getResources().getDisplayMetrics();
        // Full screen width and half the screen height, e.g. a 1080 x 2340 display gives a 1080 x
        // 1170 dialog.
        params.width = (int) (metrics.widthPixels * 1.0);
        params.height = (int) (metrics.heightPixels * 0.5); //二分之一屏幕高

        window.setAttributes(params);
        // Outside touches cannot close the dialog until the GIF has played, but the back key still
        // can because the dialog stays cancelable.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(true);
    }


    @Override
    protected void initView() {

        img_dialog_vip_purchase = findViewById(R.id.img_dialog_vip_purchase);
        cl_shopVip_Click = findViewById(R.id.cl_shopVip_Click);
        // Disabled so taps on the close area do nothing until the delayed runnable below enables
        // it.
        cl_shopVip_Click.setEnabled(false);

        Glide.with(mCtx).asGif().load(R.drawable.purchase_succeeded_vip).into(img_dialog_vip_purchase);

        // This request carries the listener that times the animation; its onResourceReady is where
        // the frame delays are added up.
        Glide.with(mCtx).asGif().load(R.drawable.purchase_succeeded_vip)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {

                        // The reflection chain is GifDrawable.state, then GifState.frameLoader,
                        // then GifFrameLoader.gifDecoder. If any field, class or method name is
                        // absent, the matching exception is caught below.
                        try {
                            // 通过反射获取到GifDrawable中的GifState对象
                            Field gifStateField = GifDrawable.class.getDeclaredField("state");
                            gifStateField.setAccessible(true);

                            // 通过GifState对象获取到GifFrameLoader对象
                            Field frameLoaderField = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState")
                                    .getDeclaredField("frameLoader");
                            frameLoaderField.setAccessible(true);

                            // 通过GifFrameLoader对象获取到GifDecoder对象
                            Field gifDecoderField = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader")
                                    .getDeclaredField("gifDecoder");
                            gifDecoderField.setAccessible(true);

                            // 通过GifDecoder对象获取所有帧的帧延时时间
                            Class<?> gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");

                            Object gifDecoder_Class = gifDecoderField.get(frameLoaderField.get(gifStateField.get(resource)));


                            Method getDelay = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                            getDelay.setAccessible(true);

                            // Playing exactly one loop makes the sum of the frame delays equal to
                            // the time the animation is visible.
                            resource.setLoopCount(1);
                            int GIFCount = resource.getFrameCount();
                            int delay = 0;
                            for (int i = 0; i < GIFCount; i++) {
                                // Adds each frame's delay in milliseconds, e.g. 24 frames of 40 ms
                                // each give a delay of 960 ms.
                                delay += (int) getDelay.invoke(gifDecoder_Class, i);
                            }

                            // Posting through the image view runs the runnable on the main thread
                            // once the summed delay has passed.
                            img_dialog_vip_purchase.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    LogManager.i("delay== ");
                                    cl_shopVip_Click.setEnabled(true);
                                    Dialog_Vip_Shop_Success.this.setCanceledOnTouchOutside(true);
                                }
                            }, delay);

                        } catch (NoSuchFieldException noSuchFieldException) {
                            noSuchFieldException.printStackTrace();
                        } catch (ClassNotFoundException classNotFoundException) {
                            classNotFoundException.printStackTrace();
                        } catch (IllegalAccessException illegalAccessException) {
                            illegalAccessException.printStackTrace();
                        } catch (NoSuchMethodException noSuchMethodException) {
                            noSuchMethodException.printStackTrace();
                        } catch (InvocationTargetException invocationTargetException) {
                            invocationTargetException.printStackTrace();
                        }

                        // Returning false lets Glide go on and place the drawable into the image
                        // view as usual.
                        return false;
                    }
                })
                .into(img_dialog_vip_purchase);
    }

    @Override
    protected void initListener() {
        // Relies on initView having already found cl_shopVip_Click; otherwise this line would hit
        // a null reference.
        cl_shopVip_Click.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cl_shopVip_Click:
                dismiss();
                break;
        }
    }

    @Override
    public void dismiss() {
        // Every dismissal reports code 1 with no data, whether it comes from the close area or
        // from a cancel, since Dialog.cancel() also ends in dismiss().
        if (listener != null) {
            listener.onTrigger(1, null);
        }
        super.dismiss();
    }

    public interface GifListener {
        /**
         * GIF播放完成回调方法
         */
        void gifPlayComplete();
    }

}
