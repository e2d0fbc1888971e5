// Stand-in for ShapeBlurView (com.github.centerzx:ShapeBlurView, not served): draws a blurred copy of the window content behind it.
package net.center.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Unlike ShapeBlurView, the constructors ignore every XML attribute, so blur radius,
 * down-sampling, overlay colour, corner radius, border and shape all stay fixed: a plain
 * rectangle, captured at one eighth of the view's size and box-blurred over 7 pixels each way.
 */
public class ShapeBlurView extends View {

    /**
     * This is a fixed factor, where the library takes a down-sample attribute: a 400×200 view
     * captures into a 50×25 bitmap.
     */
    private static final int DOWNSAMPLE = 8;
    private static final int RADIUS = 3;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect src = new Rect();
    private final Rect dst = new Rect();
    private Bitmap blurred;
    private boolean capturing;
    private boolean selfInvalidated;

    private final ViewTreeObserver.OnPreDrawListener preDrawListener = () -> {
        // A frame started by this view's own invalidate() needs no new capture.
        if (selfInvalidated) {
            selfInvalidated = false;
        } else if (isShown() && getWidth() > 0 && getHeight() > 0) {
            capture();
        }
        return true;
    };

    public ShapeBlurView(Context context) {
        super(context);
    }

    public ShapeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeBlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        super.onDetachedFromWindow();
    }

    /** Draws the root view, scaled down, into a small bitmap at this view's place and box-blurs it. */
    private void capture() {
        View root = getRootView();
        if (root == null || root == this || capturing) {
            return;
        }
        int w = Math.max(1, getWidth() / DOWNSAMPLE);
        int h = Math.max(1, getHeight() / DOWNSAMPLE);
        if (blurred == null || blurred.getWidth() != w || blurred.getHeight() != h) {
            blurred = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        int[] rootLoc = new int[2];
        int[] myLoc = new int[2];
        root.getLocationOnScreen(rootLoc);
        getLocationOnScreen(myLoc);
        Canvas canvas = new Canvas(blurred);
        canvas.drawColor(0, android.graphics.PorterDuff.Mode.CLEAR);
        canvas.scale(1f / DOWNSAMPLE, 1f / DOWNSAMPLE);
        canvas.translate(rootLoc[0] - myLoc[0], rootLoc[1] - myLoc[1]);
        capturing = true;
        try {
            root.draw(canvas);
        } finally {
            capturing = false;
        }
        boxBlur(blurred);
        selfInvalidated = true;
        invalidate();
    }

    private static void boxBlur(Bitmap bmp) {
        int w = bmp.getWidth();
        int h = bmp.getHeight();
        int[] px = new int[w * h];
        int[] tmp = new int[w * h];
        bmp.getPixels(px, 0, w, 0, 0, w, h);
        pass(px, tmp, w, h, 1, w);
        pass(tmp, px, h, w, w, 1);
        bmp.setPixels(px, 0, w, 0, 0, w, h);
    }

    /** One box-blur pass along lines of length len; step moves along a line, lineStep to the next line. */
    private static void pass(int[] in, int[] out, int len, int lines, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - RADIUS); k <= Math.min(len - 1, i + RADIUS); k++) {
                    int c = in[base + k * step];
                    a += c >>> 24;
                    r += (c >> 16) & 0xFF;
                    g += (c >> 8) & 0xFF;
                    b += c & 0xFF;
                    n++;
                }
                out[base + i * step] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (capturing) {
            return;
        }
        super.draw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (blurred != null) {
            src.set(0, 0, blurred.getWidth(), blurred.getHeight());
            dst.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(blurred, src, dst, paint);
        }
    }
}
