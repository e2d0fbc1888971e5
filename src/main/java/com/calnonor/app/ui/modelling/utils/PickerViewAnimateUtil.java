/*
 * Helpers for picker views: a RenderScript blur that returns a new blurred bitmap, and a lookup
 * from gravity to a slide animation resource.
 */
package com.calnonor.app.ui.modelling.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.Gravity;

import com.calnonor.app.R;

public class PickerViewAnimateUtil {

    /**
     * Sentinel returned for any gravity without a matching animation; callers must check for it
     * before using the result as a resource id.
     */
    private static final int INVALID = -1;

    /**
     * Leaves bmp1 unchanged and returns a separate bitmap of the same size and config; a new
     * RenderScript context is created and destroyed on every call.
     */
    public static Bitmap blur(Bitmap bmp1, Context context) {
        if (bmp1 == null) return null;

        // 对传入图片拷贝
        Bitmap bmp2 = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(), bmp1.getConfig());
        // 创建RenderScript内核对象
        RenderScript rs = RenderScript.create(context);
        // 由于RenderScript并没有使用VM来分配内存,所以需要使用Allocation类来创建和分配内存空间
        Allocation tmpIn = Allocation.createFromBitmap(rs, bmp1);
        Allocation tmpOut = Allocation.createFromBitmap(rs, bmp2);
        // 创建一个模糊效果的RenderScript的工具对象
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        // 设置渲染的模糊程度
        blurScript.setRadius(3f);
        // 设置blurScript的数据源,即输入数据
        blurScript.setInput(tmpIn);
        // 将模糊结果输出到Allocation中
        blurScript.forEach(tmpOut);
        // 将数据复制到bitmap中
        tmpOut.copyTo(bmp2);
        tmpIn.destroy();
        tmpOut.destroy();
        blurScript.destroy();
        rs.destroy();
        return bmp2;
    }

    public static int getAnimationResource(int gravity, boolean isInAnimation) {
        // Only Gravity.BOTTOM is mapped; for example, Gravity.TOP falls through to INVALID.
        if (gravity == Gravity.BOTTOM) {
            return isInAnimation ? R.anim.pickerview_slide_in_bottom : R.anim.pickerview_slide_out_bottom;
        } else {
            return INVALID;
        }
    }

}
