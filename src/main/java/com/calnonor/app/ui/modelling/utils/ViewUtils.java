/*
 * Static bitmap helpers: they trim the fully transparent margins around a figure in the middle of
 * an image and cut head crops from it, fit images to fixed aspect ratios by padding, trimming or
 * cropping, stretch them to fixed sizes, draw a colored glow, load and save image files, and read
 * an audio file's length. Most methods stand alone, taking a Bitmap and returning a new one.
 * fitTo9By16 gets its blank canvas from four private allocators. The ratio crops work out a target
 * size and pass it to centerCrop. getimage writes its result through saveMyBitmap, which reports
 * the path to an OnItemFocusListener; the one shared state is the static listener field.
 */
package com.calnonor.app.ui.modelling.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.net.Uri;

import androidx.appcompat.widget.AppCompatImageView;

import com.glidebitmappool.GlideBitmapPool;
import com.calnonor.app.system.LogManager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

public class ViewUtils {

    /**
     * Set by setSelectedListener and held statically, so every caller in the process sees the same
     * instance.
     */
    public static OnItemFocusListener listener;

    /**
     * Trims the transparent margins around the figure, then keeps only the top fifth of the
     * trimmed area. The edges are found by sampling every second column outward from the middle
     * and every second row. Example: a 100x200 bitmap with content in columns 30–69 and rows
     * 20–179 gives right edge 70, left edge 29, top 20 and bottom 179, a 41x159 trim and a 41x31
     * result.
     */
    public static Bitmap cutUnityBitMap(Bitmap mutableBitmap) {
        Calendar.getInstance();
        //正右边
        int maxX = mutableBitmap.getWidth() - 1;
        // A minY of 0 doubles as "not found yet", so the first non-transparent hit replaces it and
        // later hits keep the smallest row.
        int minY = 0;
        // Walks right from the center column in steps of two. The first column with no sampled
        // content becomes maxX; if every sampled column has content, maxX stays at the last
        // column.
        for (int i = mutableBitmap.getWidth() / 2; i < mutableBitmap.getWidth(); i += 2) {
            int y = 0;
            for (y = 0; y < mutableBitmap.getHeight(); y += 2) {
                final int pixelColor = mutableBitmap.getPixel(i, y);
                // Only the exact value 0 (transparent black) counts as empty; any other ARGB
                // value, even one with zero alpha, counts as content.
                if (pixelColor != 0) {
                    //说明有不是透明的点
                    if (minY == 0) {
                        minY = y;
                    }
                    minY = Math.min(minY, y);
                    break;
                }
            }
            // The inner loop only runs past the last row when no sample hit content, and that
            // marks the column as empty.
            if (y >= mutableBitmap.getHeight() - 1) {//说明整列都是透明的点
                maxX = i;
                break;
            }
        }
        // maxW first holds the left edge column; further down it is reused as the crop width.
        int maxW = 0;
        //正左边
        for (int i = mutableBitmap.getWidth() / 2 - 1; i >= 0; i -= 2) {
            int y = 0;
            for (y = 0; y < mutableBitmap.getHeight(); y += 2) {
                final int pixelColor = mutableBitmap.getPixel(i, y);
                if (pixelColor != 0) {
                    //说明有不是透明的点
                    if (minY == 0) {
                        minY = y;
                    }
                    minY = Math.min(minY, y);
                    break;
                }
            }
            if (y >= mutableBitmap.getHeight() - 1) {//说明整列都是透明的点
                maxW = i;//将最小值存起来
                break;
            }
        }

        int maxY = 0;
        //在maxX  minX 之间正下方  看有没有非透明的
        for (int i = maxW; i <= maxX; i++) {//从最左X点到最右X点
            for (int y = mutableBitmap.getHeight() - 1; y >= minY; y--) {//从下到上找第一个非透明的点
                final int pixelColor = mutableBitmap.getPixel(i, y);
                if (pixelColor == 0) {
                    continue;
                }
                //说明有不是透明的点
                maxY = Math.max(maxY, y);
                break;
            }
        }

        // Turns the edges into a region: minW is the left x, the width is right edge minus left
        // edge, and the height runs from minY to maxY, each clamped so the region stays within the
        // bitmap.
        int minW = (int) Math.max(maxW, 0.0F);
        minY = (int) Math.max(minY, 0.0F);
        maxW = Math.min(maxX - maxW, mutableBitmap.getWidth() - minW);
        maxY = Math.min(maxY - minY, mutableBitmap.getHeight() - minY);

        // If the region would still overrun, this falls back to the full width or height starting
        // at 0.
        if (minW + maxW > mutableBitmap.getWidth()) {
            maxW = mutableBitmap.getWidth();
            minW = 0;
        }

        if (minY + maxY > mutableBitmap.getHeight()) {
            maxY = mutableBitmap.getHeight();
            minY = 0;
        }

        // The top-fifth step uses integer division: a 159-row trim keeps 31 rows, and a trim
        // shorter than 5 rows gives height 0, which createBitmap rejects.
        Bitmap bitmap = Bitmap.createBitmap(mutableBitmap, minW, minY, maxW, maxY);

        //再把人物部分截取上方1/5
        Bitmap headBm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight() / 5);
        return headBm;
    }


    /**
     * 原图
     */
    public static Bitmap noCutBitMap(Bitmap mutableBitmap) {
        //正右边
        int maxX = mutableBitmap.getWidth() - 1;
        // Runs the same transparent-margin scan as cutUnityBitMap but returns the whole trimmed
        // figure without taking a top slice.
        int minY = 0;
        for (int i = mutableBitmap.getWidth() / 2; i < mutableBitmap.getWidth(); i += 2) {
            int y = 0;
            for (y = 0; y < mutableBitmap.getHeight(); y += 2) {
                final int pixelColor = mutableBitmap.getPixel(i, y);
                if (pixelColor != 0) {
                    //说明有不是透明的点
                    if (minY == 0) {
                        minY = y;
                    }
                    minY = Math.min(minY, y);
                    break;
                }
            }
            if (y >= mutableBitmap.getHeight() - 1) {//说明整列都是透明的点
                maxX = i;
                break;
            }
        }
        int maxW = 0;
        //正左边
        for (int i = mutableBitmap.getWidth() / 2 - 1; i >= 0; i -= 2) {
            int y = 0;
            for (y = 0; y < mutableBitmap.getHeight(); y += 2) {
                final int pixelColor = mutableBitmap.getPixel(i, y);
                if (pixelColor != 0) {
                    //说明有不是透明的点
                    if (minY == 0) {
                        minY = y;
                    }
                    minY = Math.min(minY, y);
                    break;
                }
            }
            if (y >= mutableBitmap.getHeight() - 1) {//说明整列都是透明的点
                maxW = i;//将最小值存起来
                break;
            }
        }

        int maxY = 0;
        //在maxX  minX 之间正下方  看有没有非透明的
        for (int i = maxW; i <= maxX; i++) {//从最左X点到最右X点
            for (int y = mutableBitmap.getHeight() - 1; y >= minY; y--) {//从下到上找第一个非透明的点
                final int pixelColor = mutableBitmap.getPixel(i, y);
                if (pixelColor == 0) {
                    continue;
                }
                //说明有不是透明的点
                maxY = Math.max(maxY, y);
                break;
            }
        }

        int minW = (int) Math.max(maxW, 0.0F);
        minY = (int) Math.max(minY, 0.0F);
        maxW = Math.min(maxX - maxW, mutableBitmap.getWidth() - minW);
        maxY = Math.min(maxY - minY, mutableBitmap.getHeight() - minY);

        if (minW + maxW > mutableBitmap.getWidth()) {
            maxW = mutableBitmap.getWidth();
            minW = 0;
        }

        if (minY + maxY > mutableBitmap.getHeight()) {
            maxY = mutableBitmap.getHeight();
            minY = 0;
        }
        // With the 100x200 example from cutUnityBitMap, this returns the 41x159 region starting at
        // (29, 20).
        return Bitmap.createBitmap(mutableBitmap, minW, minY, maxW, maxY);
    }

    /**
     * 大头照
     */
    public static Bitmap cutBitMap(Bitmap mutableBitmap) {
        // Runs the same margin scan as cutUnityBitMap, but the last step keeps the top half of the
        // trimmed figure instead of the top fifth.
        Calendar.getInstance();
        //正右边
        int maxX = mutableBitmap.getWidth() - 1;
        int minY = 0;
        for (int i = mutableBitmap.getWidth() / 2; i < mutableBitmap.getWidth(); i += 2) {
            int y = 0;
            for (y = 0; y < mutableBitmap.getHeight(); y += 2) {
                final int pixelColor = mutableBitmap.getPixel(i, y);
                if (pixelColor != 0) {
                    //说明有不是透明的点
                    if (minY == 0) {
                        minY = y;
                    }
                    minY = Math.min(minY, y);
                    break;
                }
            }
            if (y >= mutableBitmap.getHeight() - 1) {//说明整列都是透明的点
                maxX = i;
                break;
            }
        }
        int maxW = 0;
        //正左边
        for (int i = mutableBitmap.getWidth() / 2 - 1; i >= 0; i -= 2) {
            int y = 0;
            for (y = 0; y < mutableBitmap.getHeight(); y += 2) {
                final int pixelColor = mutableBitmap.getPixel(i, y);
                if (pixelColor != 0) {
                    //说明有不是透明的点
                    if (minY == 0) {
                        minY = y;
                    }
                    minY = Math.min(minY, y);
                    break;
                }
            }
            if (y >= mutableBitmap.getHeight() - 1) {//说明整列都是透明的点
                maxW = i;//将最小值存起来
                break;
            }
        }

        int maxY = 0;
        //在maxX  minX 之间正下方  看有没有非透明的
        for (int i = maxW; i <= maxX; i++) {//从最左X点到最右X点
            for (int y = mutableBitmap.getHeight() - 1; y >= minY; y--) {//从下到上找第一个非透明的点
                final int pixelColor = mutableBitmap.getPixel(i, y);
                if (pixelColor == 0) {
                    continue;
                }
                //说明有不是透明的点
                maxY = Math.max(maxY, y);
                break;
            }
        }

        int minW = (int) Math.max(maxW, 0.0F);
        minY = (int) Math.max(minY, 0.0F);
        maxW = Math.min(maxX - maxW, mutableBitmap.getWidth() - minW);
        maxY = Math.min(maxY - minY, mutableBitmap.getHeight() - minY);

        if (minW + maxW > mutableBitmap.getWidth()) {
            maxW = mutableBitmap.getWidth();
            minW = 0;
        }

        if (minY + maxY > mutableBitmap.getHeight()) {
            maxY = mutableBitmap.getHeight();
            minY = 0;
        }

        // With the 41x159 trim from the cutUnityBitMap example, the result is 41x79.
        Bitmap bitmap = Bitmap.createBitmap(mutableBitmap, minW, minY, maxW, maxY);
        //再把人物部分截取上方1/2
        Bitmap headBm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight() / 2);

        return headBm;
    }

    //    将宽图调整到规定的大小
    public static Bitmap zoomImg2(int newWidth, int newHeight, Bitmap bm) {
        // 获得图片的宽高
        int width = bm.getWidth();
        int height = bm.getHeight();
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight, 0, 0);
        // 得到新的图片
        Bitmap newbm = Bitmap.createBitmap(newWidth, newHeight / 2, Bitmap.Config.RGB_565);
        Canvas cans = new Canvas(newbm);
        cans.drawBitmap(bm, matrix, new Paint());
        return newbm;
    }


    //    裁剪方法
    public static Bitmap cropImage(Bitmap bitmap, int width, int height) {
        int w = bitmap.getWidth(); // 得到图片的宽
        // Takes the right-most width columns: a 1000-wide source with width 600 gives x 400.
        // height rows are taken from the top, so neither size may exceed the source.
        int retX = w - width;
        int retY = 0;
        return Bitmap.createBitmap(bitmap, retX, retY, width, height, null, false);
    }

    /**
     * Only allocates a blank, wider ARGB_8888 bitmap; img supplies just its size. The pixels are
     * drawn later in fitTo9By16.
     */
    private static Bitmap addImageRight(Bitmap img, Integer ading)
            throws IOException {
        int wid, hit;
        wid = img.getWidth();
        hit = img.getHeight();
        return Bitmap.createBitmap(wid + ading, hit, Bitmap.Config.ARGB_8888);
    }

    /**
     * Same allocation as addImageRight; fitTo9By16 chains the two, so the canvas grows by ading on
     * each side.
     */
    private static Bitmap addImageLeft(Bitmap img, Integer ading)
            throws IOException {
        int wid, hit;
        wid = img.getWidth();
        hit = img.getHeight();
        return Bitmap.createBitmap(wid + ading, hit, Bitmap.Config.ARGB_8888);
    }

    /**
     * Allocates a blank bitmap ading columns narrower than img; fitTo9By16 chains it with
     * reduceImageLeft to cut the width by twice ading.
     */
    private static Bitmap reduceImageRight(Bitmap img, Integer ading)
            throws IOException {
        int wid, hit;
        wid = img.getWidth();
        hit = img.getHeight();
        return Bitmap.createBitmap(wid - ading, hit, Bitmap.Config.ARGB_8888);
    }

    private static Bitmap reduceImageLeft(Bitmap img, Integer ading)
            throws IOException {
        int wid, hit;
        wid = img.getWidth();
        hit = img.getHeight();
        return Bitmap.createBitmap(wid - ading, hit, Bitmap.Config.ARGB_8888);
    }

    /**
     * Builds a 9:16 (0.5625) canvas at the image's own height. A too-narrow image gets transparent
     * columns on both sides, a too-wide one loses equal columns from both sides, and the image is
     * drawn shifted so it stays centered. Example: 900x1800 has ratio 0.5, so m = round((1012.5 -
     * 900) / 2) = 56, giving a 1012x1800 canvas with the image at x 56.
     */
    public static Bitmap fitTo9By16(Bitmap image) {
        Bitmap dstbmp = null;
        Matrix matrix = new Matrix();
        int width = image.getWidth();
        int height = image.getHeight();
        double rate = 0.5625;
        float di = (float) width / height;
        if (di < rate) {// 两边补
            int m = (int) Math.round((height * rate - width) * 0.5);
            LogManager.i("两边补:{}" + m);
            try {
                Bitmap image2 = addImageRight(image, m);
                dstbmp = addImageLeft(image2, m);

            } catch (IOException e) {
                e.printStackTrace();
            }
            // The image is shifted right by m on the wider canvas.
            matrix.setTranslate(m, 0);
        } else if (di > rate) {// 两边减
            // Example: for 1920x1080, m = round((1920 - 607.5) / 2) = 656. The canvas is 1920 -
            // 1312 = 608 wide, and drawing at x -656 keeps the middle columns.
            int m = (int) Math.round((width - height * rate) * 0.5);
            System.out.println("两边剪:" + m);
            try {
                Bitmap image2 = reduceImageRight(image, m);
                dstbmp = reduceImageLeft(image2, m);
            } catch (IOException e) {
                e.printStackTrace();
            }

            matrix.setTranslate(-m, 0);
        }
        // dstbmp stays null when the ratio already equals 0.5625; in that case the input object
        // itself is returned unchanged.
        if (dstbmp != null) {
            LogManager.i("upload onCompleted 保存剪切的立绘");
        } else {
            return image;
        }

        // The new bitmap starts fully transparent, so in the widening case the side padding stays
        // transparent.
        Paint paint = new Paint();
        Canvas canvas = new Canvas(dstbmp);
        canvas.drawBitmap(image, matrix, paint);
        return dstbmp;
    }

    /**
     * Center-crops to the largest region with the WP_WIDTH:WP_HEIGHT ratio, using truncating
     * integer math; a null bitmap returns null. Example: 9:16 on 1920x1080 gives 1920*16/9 = 3413,
     * which exceeds 1080, so the width becomes 9*1080/16 = 607 at x (1920 - 607) / 2 = 656.
     */
    public static Bitmap ImageCrop(Bitmap bitmap, int WP_WIDTH, int WP_HEIGHT, boolean isRecycled) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int cropWidth = width;//裁切后所取的区域宽高
        int cropHeight = height;
        int retX = 0, retY = 0;
        if (width > height) {
            int newHeight = width * WP_HEIGHT / WP_WIDTH;
            if (height > newHeight) {
                retY = (height - newHeight) / 2;
                cropHeight = newHeight;
            } else {
                int newWidth = WP_WIDTH * height / WP_HEIGHT;
                retX = (width - newWidth) / 2;
                cropWidth = newWidth;
            }
        } else {
            // The portrait branch fits the width to the height at the same ratio.
            int newWidth = height * WP_WIDTH / WP_HEIGHT;
            if (width > newWidth) {
                retX = (width - newWidth) / 2;
                cropWidth = newWidth;
            } else {
                int newHeight = WP_HEIGHT * width / WP_WIDTH;
                retY = (height - newHeight) / 2;
                cropHeight = newHeight;
            }
        }
        Bitmap bitmapSrc = Bitmap.createBitmap(bitmap, retX, retY, cropWidth, cropHeight, null, false);
        // createBitmap may return the source object itself when the region covers it all; the
        // equals check stops that case from recycling the bitmap being returned.
        if (isRecycled && bitmap != null && !bitmap.equals(bitmapSrc) && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return bitmapSrc;
    }


    //    保存图片
    public static Bitmap getimage(Context context, String srcPath, OnItemFocusListener listener) {
        // Decodes the file, stretches it to exactly 1080x1920 whatever its aspect, and writes it
        // back over srcPath through saveMyBitmap, which then calls the given listener. A file that
        // fails to decode returns null and nothing is written.
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath);
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Matrix matrix = new Matrix();
            matrix.postScale((float) 1080 / width, (float) 1920 / height);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
            saveMyBitmap(context, bitmap, srcPath, listener);
        }
        return bitmap;
    }

    /**
     * Stretches to exactly 512x704 with filtering, ignoring the aspect ratio; a null input is
     * returned as null.
     */
    public static Bitmap getAiImage(Context context, Bitmap bitmap1) {
        Bitmap bitmap = bitmap1;
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Matrix matrix = new Matrix();
            matrix.postScale((float) 512 / width, (float) 704 / height);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        }
        return bitmap;
    }

    /**
     * Stretches to w x h with filtering, scaling each axis on its own: 200x100 to 100x100 uses 0.5
     * horizontally and 1.0 vertically.
     */
    public static Bitmap resizeImage(Bitmap bitmap, int w, int h) {
        Bitmap BitmapOrg = bitmap;
        int width = BitmapOrg.getWidth();
        int height = BitmapOrg.getHeight();
        int newWidth = w;
        int newHeight = h;

        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap resizedBitmap = Bitmap.createBitmap(BitmapOrg, 0, 0, width,
                height, matrix, true);
        return resizedBitmap;
    }

    /**
     * Writes the bitmap as PNG to srcPath (PNG ignores the quality value), asks the media scanner
     * to index the file, then passes srcPath to listener. Write errors are only printed, so the
     * broadcast and the callback still run after a failed write.
     */
    private static void saveMyBitmap(Context context, Bitmap bitmap, String srcPath, OnItemFocusListener listener) {
        // 创建文件夹
        File appDir = new File(srcPath);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // 保存图片
        File file = new File(srcPath);

        try {
            FileOutputStream out = new FileOutputStream(file);
            // The finally block closes the stream even when compress or flush throws.
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
            } finally {
                out.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 通知图库更新
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);

        if (listener != null) {
            listener.onItemSelected(srcPath);
        }
    }


    /**
     * Replaces the process-wide listener; passing null clears it.
     */
    public static void setSelectedListener(OnItemFocusListener ISelectedListener) {
        listener = ISelectedListener;
    }

    /**
     * Receives the path of the saved file; saveMyBitmap ignores the returned boolean.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final String path);
    }

    /**
     * Returns true when the path exists. Otherwise it creates the path, with any missing parents,
     * as directories and returns whether that succeeded.
     */
    private static final boolean fileIsExist(String strFileName) {
        File fileTemp = new File(strFileName);
        if (fileTemp.exists()) {
            return true;
        } else {
            return fileTemp.mkdirs();
        }
    }

    /**
     * Draws the bitmap's alpha mask in the given color through an 18-pixel SOLID blur, which keeps
     * the shape filled and adds a soft halo outside it. The original bitmap is then drawn on top
     * at the same 30-pixel offset, inside a canvas 60 pixels larger on each axis: 200x300 gives a
     * 260x360 image on imgview.
     */
    public static void setBackgroundGlow(AppCompatImageView imgview, Bitmap mBitmap, int r, int g, int b) {
        // 光晕颜色
        int color = Color.rgb(r, g, b);
        // 要绘制的图片宽高
        int width = mBitmap.getWidth();
        int height = mBitmap.getHeight();
        // 得到画笔对象
        Paint mGlowPaint = new Paint();
        // 产生一个比原图四周各大30的画布
        Bitmap mGlowBitmap = Bitmap.createBitmap(width + 60, height + 60,
                Bitmap.Config.ARGB_8888);
        // 得到它的拥有的画布
        Canvas mCanvas = new Canvas(mGlowBitmap);
        // 设置画笔的光晕颜色
        mGlowPaint.setColor(color);
        // 设置该笔的一些特殊效果
        mGlowPaint.setMaskFilter(new BlurMaskFilter(18, BlurMaskFilter.Blur.SOLID));

        // 提取图片的透明度通道
        Bitmap mReflectionImage = mBitmap.extractAlpha();
        // 用透明度通道来绘制光晕轮廓
        mCanvas.drawBitmap(mReflectionImage, 60/*图片偏移量*/ / 2, 60/*图片偏移量*/ / 2, mGlowPaint);

        // 将原图绘制上去
        mCanvas.drawBitmap(mBitmap, 60/*图片偏移量*/ / 2, 60/*图片偏移量*/ / 2, null);

        imgview.setImageBitmap(mGlowBitmap);
    }

    //    获取音频文件的播放时长
    public static long getAudioFileVoiceTime(String path) {
        // Returns milliseconds from MediaPlayer.getDuration after a synchronous prepare. A null or
        // empty path, or an IOException, leaves the result at 0.
        long time = 0;
        if (path != null && !path.isEmpty()) {
            MediaPlayer mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(path);
                mediaPlayer.prepare();
                time = mediaPlayer.getDuration();
                mediaPlayer.stop();
            } catch (IOException e) {
                LogManager.i(e.getMessage());
            }

            // reset and release run after the try both on success and after an IOException,
            // freeing the player.
            mediaPlayer.reset();
            mediaPlayer.release();
        }
        return time;
    }

    /**
     * Converts milliseconds to whole seconds by truncation: 2999 gives 2.
     */
    public static long timeParse(long duration) {
        return duration / 1000;
    }

    /**
     * 以4:3为最终比例，生成bitmap
     */
    public static Bitmap centerCrop4To3(Bitmap bitmap) {

        // Works out a 4:3 size within the bitmap and lets centerCrop cut it; only the w:h ratio
        // matters there. Example: 1600x900 is wider than 4:3, so w = 1200 and the crop starts at x
        // 200.
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        float ratio = 4.0f / 3f;

        if (((float) w / (float) h) > ratio) {
            w = h * 4 / 3;
        } else {
            h = w * 3 / 4;
        }

        return centerCrop(bitmap, w, h);
    }

    /**
     * Targets a 20:9 ratio. A square 1000x1000 source becomes about 1000x450, which centerCrop
     * places a fifth of the spare height from the top.
     */
    public static Bitmap centerCrop16To9(Bitmap bitmap) {

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        float ratio = 20.0f / 9f;

        if (((float) w / (float) h) > ratio) {
            w = h * 20 / 9;
        } else {
            h = w * 9 / 20;
        }

        return centerCrop(bitmap, w, h);
    }

    /**
     * Keeps rows 0 to newHeight across the full width, so newHeight must be between 1 and the
     * source height. With isRecycled, a source that differs from the result goes to
     * GlideBitmapPool for reuse, and callers must stop using it.
     */
    public static Bitmap cropBitmapTop(Bitmap bitmap, int newHeight, boolean isRecycled) {
        LogManager.i("danxxcropBitmapBottom before h : " + bitmap.getHeight());

        Bitmap bitmapSrc = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), newHeight);
        LogManager.i("danxxcropBitmapBottom after h : " + bitmapSrc.getHeight());

        if (isRecycled && bitmap != null && !bitmap.equals(bitmapSrc) && !bitmap.isRecycled()) {
            GlideBitmapPool.putBitmap(bitmap);
        }
        return bitmapSrc;
    }

    /**
     * Targets 16:9: a portrait 1080x1920 source gives h = 1080*9/16 = 607, and centerCrop takes a
     * full-width band starting about a fifth of the leftover height down.
     */
    public static Bitmap centerCrop16To9Half(Bitmap bitmap) {

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        float ratio = 16.0f / 9f;

        if (((float) w / (float) h) > ratio) {
            w = h * 16 / 9;
        } else {
            h = w * 9 / 16;
        }

        return centerCrop(bitmap, w, h);
    }

    /**
     * The local width holds the height and height holds the width. Each scale still divides the
     * target by the matching source side, so the result is about w x h, without filtering.
     */
    public static Bitmap scaleBitmapAi(Bitmap bitmap, int w, int h) {
        if (bitmap == null) return null;
        int width = bitmap.getHeight();
        int height = bitmap.getWidth();

        Matrix matrix = new Matrix();
        float widthScale = ((float) w) / height;
        float heightScale = ((float) h) / width;
        matrix.postScale(widthScale, heightScale);

        return Bitmap.createBitmap(bitmap, 0, 0, height, width, matrix, false);

    }

    /**
     * Crops the largest region with the w:h ratio. If too wide, equal columns are cut from both
     * sides; if too tall, y starts at one fifth of the excess, so more is cut from the bottom than
     * the top. Example: 1000x1000 with w=2, h=1 gives 1000x500 at y 100. An exactly equal ratio
     * returns the input object itself.
     */
    public static Bitmap centerCrop(Bitmap bitmap, int w, int h) {

        int x = 0, y = 0;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // 比较最终生产bitmap的宽高比例
        float widthT = w;
        float heightT = h;
        float ratioT = widthT / heightT;

        // 比较中间生成bitmap的宽高比例
        float newWidth = width;
        float newHeight = height;
        float ratioNew = newWidth / newHeight;

        if (ratioNew == ratioT) {
            return bitmap;
        }

        // 以高为基准（如果目标比例小于原始的比例，说明宽过大）
        if (ratioNew > ratioT) {
            newWidth = (int) (newHeight * ratioT);
            x = (width - (int) newWidth) / 2;
            width = (int) newWidth;
        } else {// 以宽为基准（如果目标比例大于原始的比例，说明高过大）
            newHeight = (int) (newWidth / ratioT);
            y = (height - (int) newHeight) / 5;
            height = (int) newHeight;
        }

        return Bitmap.createBitmap(bitmap, x, y, width, height);
    }


    /**
     * Works like centerCrop, except the too-tall case centers vertically: 1000x1000 with w=2, h=1
     * gives 1000x500 at y 250.
     */
    public static Bitmap centerCropWardrobe(Bitmap bitmap, int w, int h) {

        int x = 0, y = 0;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // 比较最终生产bitmap的宽高比例
        float widthT = w;
        float heightT = h;
        float ratioT = widthT / heightT;

        // 比较中间生成bitmap的宽高比例
        float newWidth = width;
        float newHeight = height;
        float ratioNew = newWidth / newHeight;

        if (ratioNew == ratioT) {
            return bitmap;
        }

        // 以高为基准（如果目标比例小于原始的比例，说明宽过大）
        if (ratioNew > ratioT) {
            newWidth = (int) (newHeight * ratioT);
            x = (width - (int) newWidth) / 2;
            width = (int) newWidth;
        } else {// 以宽为基准（如果目标比例大于原始的比例，说明高过大）
            newHeight = (int) (newWidth / ratioT);
            y = (height - (int) newHeight) / 2;
            height = (int) newHeight;
        }

        return Bitmap.createBitmap(bitmap, x, y, width, height);
    }

    /**
     * Decodes the file through a buffered stream; returns null when the file cannot be opened or
     * BitmapFactory cannot decode it.
     */
    public static Bitmap openImage(String pathName) {
        Bitmap bt = null;
        try {
            BufferedInputStream bis = new BufferedInputStream(new FileInputStream(pathName));
            //形成bitmap
            bt = BitmapFactory.decodeStream(bis);
            //关闭流
            bis.close();
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bt;
    }
}
