/*
 * Crops a square out of a picked picture and hands back a scaled JPEG. initData decodes the
 * picture at reduced size, rotates it when asked and posts fitToFrame, which sizes the frame view
 * and sets the starting matrix once the container has a size. Touches on the container all change
 * one shared Matrix: one-finger drags translate it and pinches scale it. Every change goes through
 * applyMatrix, which pushes the picture back so it covers the frame. On confirm, saveClip inverts
 * that same matrix to find the frame's square in bitmap pixels, then cuts, scales and saves it.
 */
package com.calnonor.app.ui.activity.firstsetting.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.calnonor.app.R;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.utils.Camera_Rota;
import com.calnonor.app.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Square crop of a picked picture, for head icons and covers. The intent's data is the picture,
 * "AvatarSize" the output edge in pixels and "degree" the rotation to apply first. The user moves
 * and pinch-zooms the picture under the square frame; confirm returns RESULT_OK with a file Uri of
 * the cropped JPEG as data, cancel returns RESULT_CANCELED.
 */
public class ClipHeaderActivity extends Base_Activity implements View.OnClickListener {

    /**
     * Upper bound for the decoded bitmap's longer edge; decode doubles the sample size until the
     * edge fits under it.
     */
    private static final int MAX_DECODE_EDGE = 2048;

    private FrameLayout fl_clipHeader_container;
    private AppCompatImageView iv_clipHeader_image;
    private View v_clipHeader_frame;
    private View tv_clipHeader_cancel;
    private View tv_clipHeader_confirm;

    private Uri sourceUri;
    private int avatarSize;
    private int degree;
    private Bitmap bitmap;
    /**
     * Maps bitmap pixels to container coordinates. applyMatrix gives it to the image view after
     * each change, and saveClip inverts it, so what is shown and what is cut use the same mapping.
     */
    private final Matrix matrix = new Matrix();
    /**
     * Frame square in container coordinates, set by fitToFrame; while it is still empty, saveClip
     * returns null.
     */
    private final RectF frameRect = new RectF();
    /**
     * Scale at which the picture just covers the frame; pinches are clamped so the total scale
     * never falls below it.
     */
    private float minScale = 1f;
    /**
     * Pointer position at the previous event, used as the anchor for drag deltas.
     */
    private float lastX, lastY;
    private ScaleGestureDetector scaleDetector;

    @Override
    protected void getCurrentIntent() {
        sourceUri = getIntent().getData();
        // Output edge defaults to 500 pixels when the caller passes none.
        avatarSize = getIntent().getIntExtra("AvatarSize", 500);
        degree = getIntent().getIntExtra("degree", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_clip_header;
    }

    @Override
    protected void initView() {
        fl_clipHeader_container = findViewById(R.id.fl_clipHeader_container);
        iv_clipHeader_image = findViewById(R.id.iv_clipHeader_image);
        v_clipHeader_frame = findViewById(R.id.v_clipHeader_frame);
        tv_clipHeader_cancel = findViewById(R.id.tv_clipHeader_cancel);
        tv_clipHeader_confirm = findViewById(R.id.tv_clipHeader_confirm);
        // The MATRIX scale type makes the view draw through setImageMatrix, which applyMatrix
        // relies on.
        iv_clipHeader_image.setScaleType(AppCompatImageView.ScaleType.MATRIX);
    }

    @Override
    protected void initData() {
        bitmap = decode(sourceUri);
        // Without a bitmap the screen ends with RESULT_CANCELED before any matrix work, because
        // fitToFrame, applyMatrix and saveClip all read the bitmap's size.
        if (bitmap == null) {
            ToastUtils.toastShortMsg(this, "图片读取失败");
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        if (degree != 0) {
            // The bitmap is replaced by Camera_Rota's result before fitToFrame runs, so minScale
            // and the crop use the dimensions of the replaced bitmap.
            bitmap = Camera_Rota.rotaingImageView(degree, bitmap);
        }
        iv_clipHeader_image.setImageBitmap(bitmap);
        // The frame and the first fit need the container's size, known after layout.
        fl_clipHeader_container.post(this::fitToFrame);
    }

    @Override
    protected void initListener() {
        tv_clipHeader_cancel.setOnClickListener(this);
        tv_clipHeader_confirm.setOnClickListener(this);
        scaleDetector = new ScaleGestureDetector(this, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is kept at or above minScale / currentScale, so the total scale
                // cannot drop below minScale. At scale 2 with minScale 0.5, the smallest factor
                // allowed is 0.25.
                float scale = Math.max(detector.getScaleFactor(), minScale / currentScale());
                matrix.postScale(scale, scale, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        fl_clipHeader_container.setOnTouchListener((v, event) -> {
            // The detector sees every event first, so isInProgress is current when ACTION_MOVE is
            // handled below.
            scaleDetector.onTouchEvent(event);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getX();
                    lastY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A drag moves the picture only with one pointer and no pinch running. lastX
                    // and lastY still update during a pinch, so a later drag starts without a
                    // jump.
                    if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                        matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                        applyMatrix();
                    }
                    lastX = event.getX();
                    lastY = event.getY();
                    break;
                case MotionEvent.ACTION_POINTER_UP: {
                    // When a pointer lifts, the anchor moves to one that stays down. If index 0
                    // lifts, index 1 is kept; otherwise index 0 is kept, so the next move has no
                    // jump.
                    int keep = event.getActionIndex() == 0 ? 1 : 0;
                    lastX = event.getX(keep);
                    lastY = event.getY(keep);
                    break;
                }
                default:
                    break;
            }
            // Returning true keeps the container receiving the rest of the gesture.
            return true;
        });
    }

    @Override
    protected void onResumeData() {
    }

    @Override
    public void onClick(View v) {
        if (v == tv_clipHeader_cancel) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (v == tv_clipHeader_confirm) {
            Uri clipped = saveClip();
            // A failed save keeps the screen open with a toast, so the user can try again or
            // cancel.
            if (clipped == null) {
                ToastUtils.toastShortMsg(this, "图片保存失败");
                return;
            }
            // The result data is a file Uri in the app's cache directory.
            setResult(RESULT_OK, new Intent().setData(clipped));
            finish();
        }
    }

    /** Decodes the picture, sampled down so its longer edge stays near MAX_DECODE_EDGE. */
    private Bitmap decode(Uri uri) {
        if (uri == null) {
            return null;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions and allocates no pixels. A fresh stream is
            // opened for each pass because the first is consumed.
            options.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            // Example: a 5000-pixel longer edge gives 5000 > 2048, then 2500 > 2048, then 1250, so
            // the sample is 4.
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_DECODE_EDGE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            // Any exception from the resolver or the decoder is logged and turned into null, which
            // initData treats as a failed read.
            LogManager.e("ClipHeaderActivity decode " + e.getMessage());
            return null;
        }
    }

    /** Sizes the square frame to the container and scales the picture to cover it, centred. */
    private void fitToFrame() {
        int width = fl_clipHeader_container.getWidth();
        int height = fl_clipHeader_container.getHeight();
        // The frame edge is nine tenths of the shorter side: a 1080×1920 container gives 972.
        int edge = Math.min(width, height) * 9 / 10;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) v_clipHeader_frame.getLayoutParams();
        params.width = edge;
        params.height = edge;
        params.gravity = android.view.Gravity.CENTER;
        v_clipHeader_frame.setLayoutParams(params);
        // Computed here instead of read from the frame view, so it is valid before that view is
        // laid out again with the new params.
        frameRect.set((width - edge) / 2f, (height - edge) / 2f, (width + edge) / 2f, (height + edge) / 2f);

        // The larger of the two ratios lets the bitmap's shorter side fill the frame. A 2000×1000
        // bitmap with edge 972 gives max(0.486, 0.972) = 0.972, which shows it at 1944×972.
        minScale = Math.max(edge / (float) bitmap.getWidth(), edge / (float) bitmap.getHeight());
        matrix.reset();
        matrix.postScale(minScale, minScale);
        // Centres the scaled bitmap in the container, which also centres it on the frame.
        matrix.postTranslate((width - bitmap.getWidth() * minScale) / 2f, (height - bitmap.getHeight() * minScale) / 2f);
        applyMatrix();
    }

    /**
     * Reads only the x scale. The matrix only gets uniform scales and translations, so the y scale
     * matches it.
     */
    private float currentScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Keeps the frame covered by the picture, then shows the matrix. */
    private void applyMatrix() {
        // The bitmap bounds mapped through the matrix give the picture's current place on screen.
        RectF shown = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(shown);
        float dx = 0, dy = 0;
        // Each axis closes at most one gap. Example: if the shown left is 120 and the frame left
        // is 54, dx is -66. Because the scale stays at or above minScale, the picture is at least
        // as large as the frame, so closing one side cannot open the other.
        if (shown.left > frameRect.left) dx = frameRect.left - shown.left;
        else if (shown.right < frameRect.right) dx = frameRect.right - shown.right;
        if (shown.top > frameRect.top) dy = frameRect.top - shown.top;
        else if (shown.bottom < frameRect.bottom) dy = frameRect.bottom - shown.bottom;
        matrix.postTranslate(dx, dy);
        iv_clipHeader_image.setImageMatrix(matrix);
    }

    /** Cuts the part of the picture under the frame, scales it to avatarSize and writes a JPEG. */
    private Uri saveClip() {
        Matrix inverse = new Matrix();
        // Returns null when there is no bitmap, no frame yet or a matrix that cannot be inverted;
        // onClick then shows a toast and stays.
        if (bitmap == null || frameRect.isEmpty() || !matrix.invert(inverse)) {
            return null;
        }
        RectF source = new RectF(frameRect);
        // The inverse maps the frame from screen coordinates into bitmap pixels.
        inverse.mapRect(source);
        int left = Math.max(0, Math.round(source.left));
        int top = Math.max(0, Math.round(source.top));
        // The edge is cut back to fit inside the bitmap so createBitmap stays in bounds. With left
        // 1 and a rounded width of 1000 on a 1000-pixel bitmap, the edge becomes 999.
        int edge = Math.min(Math.round(source.width()), Math.min(bitmap.getWidth() - left, bitmap.getHeight() - top));
        if (edge <= 0) {
            return null;
        }
        Bitmap square = Bitmap.createBitmap(bitmap, left, top, edge, edge);
        // Always scaled to avatarSize on both sides, so a crop smaller than that is enlarged.
        Bitmap output = Bitmap.createScaledBitmap(square, avatarSize, avatarSize, true);
        // A timestamped name lets each confirm write a new file in the cache directory.
        File file = new File(getCacheDir(), "clip_header_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90.
            output.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            LogManager.e("ClipHeaderActivity save " + e.getMessage());
            return null;
        }
        return Uri.fromFile(file);
    }
}
