/*
 * Draws a five-axis radar chart: a ring of concentric pentagons, spokes from the centre, an icon
 * and title at each corner, a half-transparent filled polygon for the scores, and a colour-coded
 * state label near each score vertex. onSizeChanged sets the centre and radius, and onDraw uses
 * them to paint grid, spokes, titles and score region in that order, so later layers cover earlier
 * ones. Vertex positions come from data scaled by maxValue, while label colour and offset come
 * from the five separate state values. The setters only store values or change paints; the next
 * draw uses them.
 */
package com.calnonor.app.ui.gameplay.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.calnonor.app.R;
import com.calnonor.app.system.LogManager;

/**
 * 雷达图及比例图
 *
 */
public class RadarView extends View {

    /**
     * Number of axes; data, titles and titlesState are read by index 0..4 and drawRegion/drawText
     * only have branches for those five indices, so all must stay at length five.
     */
    private int count = 5;//数据个数
    /**
     * Computed once from count at construction: 2π/5, i.e. 72° per axis, so axis i points at 72·i
     * degrees measured from the +x axis, turning clockwise on screen because y grows downward (0
     * right, 1 lower right, 2 lower left, 3 upper left, 4 upper right).
     */
    private float angle = (float) (Math.PI * 2 / count);//每个角的角度
    /**
     * A score equal to this reaches the outer ring; see drawRegion for the scaling.
     */
    private float maxValue = 700;//数据最大值
    private float radius;//网格最大半径
    private int centerX;//中心X
    private int centerY;//中心Y
    /**
     * Scores per axis in the order of titles; only positions the filled polygon, not the label
     * colours.
     */
    private double[] data = {100, 100, 100, 100, 100};//各维度分值
    private String[] titles = {"头脑", "身手", "运势", "情绪", "体能"};//各维度名称
    private String[] titlesState = {"明晰", "笨拙", "大凶", "兴奋", "困乏"};//各维度状态
    /**
     * Unboxed in drawRegion's comparisons, so setTitlesState must supply non-null values before
     * the view first draws.
     */
    private Integer fortuneStateValue;
    private Integer mindStateValue;
    private Integer fightStateValue;
    private Integer moodStateValue;
    private Integer bodyStateValue;
    private Paint mMainPaint;//雷达区画笔
    private Paint mTextPaint;//文本画笔
    /**
     * Gets no colour here; drawRegion sets it per label from the matching state value before each
     * drawText.
     */
    private Paint mTextPaintState;//状态文本画笔
    private Paint mValuePaint;//数据区画笔


    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so the paints are created on every construction path.
     */
    public RadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    //初始化画笔
    private void initPaint() {
        mMainPaint = new Paint();
        mMainPaint.setAntiAlias(true);
        mMainPaint.setStrokeWidth(3);
        mMainPaint.setStyle(Paint.Style.STROKE);
        mMainPaint.setColor(Color.BLACK);

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextSize(28);

        mValuePaint = new Paint();
        mValuePaint.setAntiAlias(true);
        mValuePaint.setColor(Color.parseColor("#FF83E4"));
        mValuePaint.setStyle(Paint.Style.FILL_AND_STROKE);

        mTextPaintState = new Paint();
        mTextPaintState.setAntiAlias(true);
        mTextPaintState.setTextSize(24);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: an 800×600 view gives min 600, half 300, times 0.75 = radius 225, centre (400,
        // 300); the remaining quarter of the half-size is room for icons and titles outside the
        // grid.
        radius = (float) Math.min(h, w) / 2 * 0.75f;
        centerX = w / 2;
        centerY = h / 2;
        // Schedules a redraw so the grid is repainted with the new centre and radius.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Order matters: the score region is drawn last so its translucent fill lies on top of the
        // grid, spokes and titles.
        drawPolygon(canvas);
        drawLines(canvas);
        drawText(canvas);
        drawRegion(canvas);
    }

    /**
     * 绘制用户指标层
     */
    private void drawRegion(Canvas canvas) {
        Path path = new Path();
        mValuePaint.setAlpha(255);
        for (int i = 0; i < count; i++) {
            // Fraction of the radius for this axis; e.g. score 350 with maxValue 700 gives 0.5,
            // placing the vertex halfway along the spoke, and scores above maxValue land outside
            // the outer ring.
            double percent = data[i] / maxValue;
            float x = (float) (centerX + radius * Math.cos(angle * i) * percent);
            float y = (float) (centerY + radius * Math.sin(angle * i) * percent);
            // For axis 0 sin(0) is 0, so y already equals centerY; the first point starts the path
            // and the rest connect to it.
            if (i == 0) {
                path.moveTo(x, centerY);
            } else {
                path.lineTo(x, y);
            }

            // Axis-to-state mapping is 0 mind, 1 fight, 2 fortune, 3 mood, 4 body; each branch
            // picks the label colour and then its position relative to the score vertex.
            if (i == 0) {
                //头脑
                LogManager.i("名称3" + titlesState[i]);
                LogManager.i("名称好感度3" + mindStateValue);
                // Seven colour bands of width 100: below 100, 100–199, and so on up to 500–599,
                // then 600 and above; e.g. 650 takes the last colour.
                if (mindStateValue < 100) {
                    mTextPaintState.setColor(Color.parseColor("#ff3411"));
                } else if (mindStateValue >= 100 && mindStateValue < 200) {
                    mTextPaintState.setColor(Color.parseColor("#fd6b29"));
                } else if (mindStateValue >= 200 && mindStateValue < 300) {
                    mTextPaintState.setColor(Color.parseColor("#ff9724"));
                } else if (mindStateValue >= 300 && mindStateValue < 400) {
                    mTextPaintState.setColor(Color.parseColor("#ffbd1d"));
                } else if (mindStateValue >= 400 && mindStateValue < 500) {
                    mTextPaintState.setColor(Color.parseColor("#cae441"));
                } else if (mindStateValue >= 500 && mindStateValue < 600) {
                    mTextPaintState.setColor(Color.parseColor("#78e836"));
                } else if (mindStateValue >= 600) {
                    mTextPaintState.setColor(Color.parseColor("#35e134"));
                }
                mTextPaint.measureText(titlesState[i]);
                // Placement uses different cut-offs from the colours: below 80 and from 600 up the
                // label is nudged away from the vertex, e.g. 650 draws it 50 px left of the
                // vertex.
                if (mindStateValue < 80) {
                    canvas.drawText(titlesState[i], x + 50, y + 10, mTextPaintState);
                } else if (mindStateValue >= 600) {
                    canvas.drawText(titlesState[i], x - 50, y + 10, mTextPaintState);
                } else {
                    canvas.drawText(titlesState[i], x, y, mTextPaintState);
                }
            } else if (i == 1) {
                //身手
                LogManager.i("名称2" + titlesState[i]);
                LogManager.i("名称好感度2" + fightStateValue);
                if (fightStateValue < 100) {
                    mTextPaintState.setColor(Color.parseColor("#ff3411"));
                } else if (fightStateValue >= 100 && fightStateValue < 200) {
                    mTextPaintState.setColor(Color.parseColor("#fd6b29"));
                } else if (fightStateValue >= 200 && fightStateValue < 300) {
                    mTextPaintState.setColor(Color.parseColor("#ff9724"));
                } else if (fightStateValue >= 300 && fightStateValue < 400) {
                    mTextPaintState.setColor(Color.parseColor("#ffbd1d"));
                } else if (fightStateValue >= 400 && fightStateValue < 500) {
                    mTextPaintState.setColor(Color.parseColor("#cae441"));
                } else if (fightStateValue >= 500 && fightStateValue < 600) {
                    mTextPaintState.setColor(Color.parseColor("#78e836"));
                } else if (fightStateValue >= 600) {
                    mTextPaintState.setColor(Color.parseColor("#35e134"));
                }
                if (fightStateValue < 80) {
                    canvas.drawText(titlesState[i], x - 10, y + 50, mTextPaintState);
                } else if (fightStateValue >= 600) {
                    canvas.drawText(titlesState[i], x - 30, y - 10, mTextPaintState);
                } else {
                    canvas.drawText(titlesState[i], x - 30, y + 15, mTextPaintState);
                }
            } else if (i == 2) {

                //运势
                LogManager.i("名称4" + titlesState[i]);
                LogManager.i("名称好感4" + fortuneStateValue);
                if (fortuneStateValue < 100) {
                    mTextPaintState.setColor(Color.parseColor("#ff3411"));
                } else if (fortuneStateValue >= 100 && fortuneStateValue < 200) {
                    mTextPaintState.setColor(Color.parseColor("#fd6b29"));
                } else if (fortuneStateValue >= 200 && fortuneStateValue < 300) {
                    mTextPaintState.setColor(Color.parseColor("#ff9724"));
                } else if (fortuneStateValue >= 300 && fortuneStateValue < 400) {
                    mTextPaintState.setColor(Color.parseColor("#ffbd1d"));
                } else if (fortuneStateValue >= 400 && fortuneStateValue < 500) {

                    mTextPaintState.setColor(Color.parseColor("#cae441"));

                } else if (fortuneStateValue >= 500 && fortuneStateValue < 600) {
                    mTextPaintState.setColor(Color.parseColor("#78e836"));
                } else if (fortuneStateValue >= 600) {
                    mTextPaintState.setColor(Color.parseColor("#35e134"));
                }
                // Width of the state text measured with the 28-px title paint; the middle case
                // right-aligns the label to the vertex by shifting it left by this width.
                float offset = mTextPaint.measureText(titlesState[i]);
                if (fortuneStateValue < 80) {
                    canvas.drawText(titlesState[i], x - 80, y + 40, mTextPaintState);
                } else if (fortuneStateValue >= 600) {
                    canvas.drawText(titlesState[i], x, y, mTextPaintState);
                } else {
                    canvas.drawText(titlesState[i], x - offset, y + 10, mTextPaintState);
                }
            } else if (i == 3) {
                //情绪
                LogManager.i("名称0" + titlesState[i]);
                LogManager.i("名称好感度0" + moodStateValue);
                if (moodStateValue < 100) {
                    mTextPaintState.setColor(Color.parseColor("#ff3411"));
                } else if (moodStateValue >= 100 && moodStateValue < 200) {
                    mTextPaintState.setColor(Color.parseColor("#fd6b29"));
                } else if (moodStateValue >= 200 && moodStateValue < 300) {
                    mTextPaintState.setColor(Color.parseColor("#ff9724"));
                } else if (moodStateValue >= 300 && moodStateValue < 400) {
                    mTextPaintState.setColor(Color.parseColor("#ffbd1d"));
                } else if (moodStateValue >= 400 && moodStateValue < 500) {
                    mTextPaintState.setColor(Color.parseColor("#cae441"));
                } else if (moodStateValue >= 500 && moodStateValue < 600) {
                    mTextPaintState.setColor(Color.parseColor("#78e836"));
                } else if (moodStateValue >= 600) {
                    mTextPaintState.setColor(Color.parseColor("#35e134"));
                }
                float offset = mTextPaint.measureText(titlesState[i]);
                if (moodStateValue < 80) {
                    canvas.drawText(titlesState[i], x - 80, y - 30, mTextPaintState);
                } else if (moodStateValue >= 600) {
                    canvas.drawText(titlesState[i], x, y + 10, mTextPaintState);
                } else {
                    canvas.drawText(titlesState[i], x - offset, y, mTextPaintState);
                }
            } else if (i == 4) {
                LogManager.i("名称1" + titlesState[i]);
                LogManager.i("名称好感度1" + bodyStateValue);
                if (bodyStateValue < 100) {
                    mTextPaintState.setColor(Color.parseColor("#ff3411"));
                } else if (bodyStateValue >= 100 && bodyStateValue < 200) {
                    mTextPaintState.setColor(Color.parseColor("#fd6b29"));
                } else if (bodyStateValue >= 200 && bodyStateValue < 300) {
                    mTextPaintState.setColor(Color.parseColor("#ff9724"));
                } else if (bodyStateValue >= 300 && bodyStateValue < 400) {
                    mTextPaintState.setColor(Color.parseColor("#ffbd1d"));
                } else if (bodyStateValue >= 400 && bodyStateValue < 500) {

                    mTextPaintState.setColor(Color.parseColor("#cae441"));

                } else if (bodyStateValue >= 500 && bodyStateValue < 600) {
                    mTextPaintState.setColor(Color.parseColor("#78e836"));
                } else if (bodyStateValue >= 600) {
                    mTextPaintState.setColor(Color.parseColor("#35e134"));
                }
                mTextPaint.measureText(titlesState[i]);
                if (bodyStateValue < 80) {
                    canvas.drawText(titlesState[i], x - 20, y - 50, mTextPaintState);
                } else if (bodyStateValue >= 600) {
                    canvas.drawText(titlesState[i], x - 50, y + 30, mTextPaintState);
                } else {
                    canvas.drawText(titlesState[i], x - 20, y, mTextPaintState);
                }
            }

        }
        // Whatever alpha setValuePaintColor supplied, the fill is always drawn at alpha 127, about
        // half-transparent.
        mValuePaint.setAlpha(127);
        // Drawn after the loop, so the translucent fill covers any state label that sits inside
        // the polygon; the fill treats the open path as closed.
        canvas.drawPath(path, mValuePaint);
    }

    //绘制各角图标及标题文本
    private void drawText(Canvas canvas) {
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();

        // ascent is negative, so this is the full text height; corners sit at radius plus half of
        // it, just outside the outer ring.
        float fontHeight = fontMetrics.descent - fontMetrics.ascent;
        for (int i = 0; i < count; i++) {
            float x = (float) (centerX + (radius + fontHeight / 2) * Math.cos(angle * i));
            float y = (float) (centerY + (radius + fontHeight / 2) * Math.sin(angle * i));

            // Each corner loads its own icon, converts it to a bitmap at intrinsic size, scales it
            // to 48×48 and offsets it using the title width so it sits beside the title.
            if (i == 0) {
                Drawable drawable = getResources().getDrawable(R.drawable.map_mind);
                Bitmap bitmap = RadarView.drawableToBitamp(drawable);
                Bitmap newbmp = Bitmap.createScaledBitmap(bitmap, 48, 48, true);
                float offset = mTextPaint.measureText(titles[i]);
                canvas.drawBitmap(newbmp, x - 10, y - offset + 25, mTextPaint);
                // Only the intrinsic-size bitmap is recycled; the scaled copy has already been
                // drawn.
                bitmap.recycle(); // 回收图片所占的内存
            } else if (i == 1) {
                Drawable drawable = getResources().getDrawable(R.drawable.map_technology);
                Bitmap bitmap = RadarView.drawableToBitamp(drawable);
                Bitmap newbmp = Bitmap.createScaledBitmap(bitmap, 48, 48, true);
                float offset = mTextPaint.measureText(titles[i]);
                canvas.drawBitmap(newbmp, x - 10, y - offset + 35, mTextPaint);
                bitmap.recycle(); // 回收图片所占的内存
            } else if (i == 2) {
                Drawable drawable = getResources().getDrawable(R.drawable.map_fortune);
                Bitmap bitmap = RadarView.drawableToBitamp(drawable);
                Bitmap newbmp = Bitmap.createScaledBitmap(bitmap, 48, 48, true);
                float offset = mTextPaint.measureText(titles[i]);
                canvas.drawBitmap(newbmp, x - offset, y - 25, mTextPaint);
                bitmap.recycle(); // 回收图片所占的内存
            } else if (i == 3) {
                Drawable drawable = getResources().getDrawable(R.drawable.map_emotion);
                Bitmap bitmap = RadarView.drawableToBitamp(drawable);
                Bitmap newbmp = Bitmap.createScaledBitmap(bitmap, 48, 48, true);
                float offset = mTextPaint.measureText(titles[i]);
                canvas.drawBitmap(newbmp, x - offset, y - offset - 25, mTextPaint);
                bitmap.recycle(); // 回收图片所占的内存
            } else if (i == 4) {
                Drawable drawable = getResources().getDrawable(R.drawable.map_physical_fitness);
                Bitmap bitmap = RadarView.drawableToBitamp(drawable);
                Bitmap newbmp = Bitmap.createScaledBitmap(bitmap, 48, 48, true);
                float offset = mTextPaint.measureText(titles[i]);
                canvas.drawBitmap(newbmp, x, y - offset - 25, mTextPaint);
                bitmap.recycle(); // 回收图片所占的内存
            }


            // Branches by the axis angle's quadrant, and the first match wins where ranges share
            // an endpoint. With 72° steps, axes 0 and 1 (0°, 72°) take the first branch and draw
            // the title below the corner, axis 2 (144°) the second, axis 3 (216°) the third, which
            // right-aligns it by its width, and axis 4 (288°) the fourth, drawn at the corner
            // itself.
            if (angle * i >= 0 && angle * i <= Math.PI / 2) {
                float offset = mTextPaint.measureText(titles[i]);
                canvas.drawText(titles[i], x - 10, y + offset + 10, mTextPaint);
            } else if (angle * i >= Math.PI / 2 && angle * i <= Math.PI) {
                float offset = mTextPaint.measureText(titles[i]);
                canvas.drawText(titles[i], x - offset, y + offset, mTextPaint);
            } else if (angle * i >= Math.PI && angle * i <= 3 * Math.PI / 2) {
                float offset = mTextPaint.measureText(titles[i]);
                canvas.drawText(titles[i], x - offset, y, mTextPaint);
            } else if (angle * i >= 3 * Math.PI / 2 && angle * i <= 2 * Math.PI) {
                canvas.drawText(titles[i], x, y, mTextPaint);
            }
        }
    }

    /**
     * Drawable转换成Bitmap
     */
    public static Bitmap drawableToBitamp(Drawable drawable) {
        // The drawable must report a positive intrinsic size; Bitmap.createBitmap throws
        // IllegalArgumentException for zero or negative dimensions, such as the −1 a drawable
        // without intrinsic size returns.
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        // Drawables that are not fully opaque need the alpha channel of ARGB_8888; opaque ones fit
        // in RGB_565 at two bytes per pixel.
        Bitmap.Config config =
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 绘制蜘蛛网图
     */
    private void drawLines(Canvas canvas) {
        Path path = new Path();
        for (int i = 0; i < count; i++) {
            // Reset clears the previous spoke so each drawPath strokes only the current
            // centre-to-corner line.
            path.reset();
            path.moveTo(centerX, centerY);
            float x = (float) (centerX + radius * Math.cos(angle * i));
            float y = (float) (centerY + radius * Math.sin(angle * i));
            path.lineTo(x, y);
            canvas.drawPath(path, mMainPaint);
        }
    }

    /**
     * 绘制多边形
     */
    private void drawPolygon(Canvas canvas) {
        Path path = new Path();
        // Ring spacing; e.g. radius 225 gives rings at 45, 90, 135, 180 and 225, the last being
        // the outer edge that data reaches at maxValue.
        float r = radius / count;//r是蜘蛛丝之间的间距
        for (int i = 1; i <= count; i++) {//中心点不用绘制
            float curR = r * i;//当前绘制的半径
            path.reset();
            for (int j = 0; j < count; j++) {
                if (j == 0) {
                    // The angle-0 vertex is exactly curR to the right of the centre, so it is
                    // written without trigonometry.
                    path.moveTo(centerX + curR, centerY);
                } else {
                    //根据半径，计算出蜘蛛丝上每个点的坐标
                    float x = (float) (centerX + curR * Math.cos(angle * j));
                    float y = (float) (centerY + curR * Math.sin(angle * j));
                    path.lineTo(x, y);
                }
            }
            // Joins the last vertex back to the first so each ring is a closed pentagon.
            path.close();//闭合路径
            canvas.drawPath(path, mMainPaint);
        }
    }

    /**
     * 设置各个角标题文字
     */
    public void setTitles(String[] titles) {
        // The array is used directly and read by index 0..4, so it needs at least five entries.
        this.titles = titles;
    }

    /**
     * 设置各个角状态文字及分值
     */
    public void setTitlesState(String[] titlesState, Integer fortuneStateValue, Integer mindStateValue,
            Integer fightStateValue, Integer moodStateValue, Integer bodyStateValue) {
        // Arguments arrive as fortune, mind, fight, mood, body, which differs from the axis order
        // mind, fight, fortune, mood, body used when drawing; titlesState is still read in axis
        // order.
        this.titlesState = titlesState;
        this.fortuneStateValue = fortuneStateValue;
        this.mindStateValue = mindStateValue;
        this.fightStateValue = fightStateValue;
        this.moodStateValue = moodStateValue;
        this.bodyStateValue = bodyStateValue;
    }

    /**
     * 设置数据
     */
    public void setData(double[] data) {
        // The array is read directly, needs at least five entries, and takes effect on the next
        // draw.
        this.data = data;
    }

    /**
     * 设置最大值
     */
    public void setMaxValue(float maxValue) {
        // Divides every score in drawRegion; zero makes each percent infinite (or NaN for a zero
        // score), so keep it positive.
        this.maxValue = maxValue;
    }

    /**
     * 设置蜘蛛网颜色
     */
    public void setMainPaintColor(int color) {
        // Colours both the pentagon rings and the spokes, since both use this paint.
        mMainPaint.setColor(color);
    }

    /**
     * 设置文字颜色
     */
    public void setTextPaintColor(int color) {
        // Affects the titles only; state labels take their colour from the value bands.
        mTextPaint.setColor(color);
    }

    /**
     * 设置数据颜色
     */
    public void setValuePaintColor(int color) {
        // Sets the fill hue, but drawRegion overrides the alpha to 127 on every draw.
        mValuePaint.setColor(color);
    }

}
