/*
 * Shows a list of text notices one at a time, turning each new line in with a 3D rotation around
 * the horizontal axis. setNoticeContent copies the list, builds the four rotations and starts an
 * EventHandler. Each handler message picks the next text from a rolling counter and schedules the
 * next message duration milliseconds later. Attaching to a window restarts the cycle if no message
 * is pending, and detaching clears it. Every TextView made by makeView sends its clicks back here,
 * and the index of the text last shown goes to the NoticeChooseListener.
 */
package com.calnonor.app.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Camera;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextSwitcher;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * AutoNoticeView. 3d旋转特效的公告
 */
public class AutoNoticeView extends TextSwitcher implements View.OnClickListener,
		ViewSwitcher.ViewFactory {
	//颜色
	private final int noticeColor;
	//字体大小
	private final float noticeSize;
	//内容
	private List<String> noticeContent = null;
	
	/**
	 * Null until setNoticeContent runs, so the window callbacks below do nothing before then.
	 */
	private Handler mEventHandler;
	private static final int FLAG = 1;
	private Rotate3dAnimation mInUp;
	private Rotate3dAnimation mOutUp;
	private Rotate3dAnimation mInDown;
	private Rotate3dAnimation mOutDown;
	/**
	 * rollCount grows by one for each shown text. focusNum is rollCount modulo the list size at
	 * the last switch, and it is the index the click listener receives.
	 */
	private int rollCount = 0;
	private int focusNum = 0;
	/**
	 * Milliseconds between switches, 3000 until setNoticeContent receives a positive cycle time.
	 */
	private long duration = 3000;
	private final Context mContext;
	private NoticeChooseListener listener = null;

	public AutoNoticeView(Context context) {
		this(context, null);
	}

	public AutoNoticeView(final Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		// Index 1 of autoNotice is read as the text size in pixels, with a default of 12sp
		// converted through the display metrics. Index 0 is the text color, with a default of
		// white.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.autoNotice);
		noticeSize = a.getDimension(1, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f,
				context.getResources().getDisplayMetrics()));
		noticeColor = a.getColor(0, Color.WHITE);
		a.recycle();
	}

	/**
	 * 要滚动的公告通知
	 *
	 * @param notifyList 滚动的公告内容
	 * @param cycleTime  公告的滚动周期。单位毫秒
	 */
	public void setNoticeContent(final List<String> notifyList, final long cycleTime) {
		// A null or empty list is ignored, and any running rotation keeps its old texts.
		if (notifyList == null || notifyList.size() <= 0) {
			return;
		}
		// The texts are copied into this view's own list, so later changes to notifyList do not
		// reach the rotation.
		if (noticeContent == null) {
			noticeContent = new ArrayList<>();
		} else {
			noticeContent.clear();
		}
		noticeContent.addAll(notifyList);
		// A zero or negative cycle time keeps the previous duration.
		if (cycleTime > 0) {
			duration = cycleTime;
		}
		init();
		// Pending messages of the earlier handler are removed before it is replaced, so only the
		// new handler's loop keeps running.
		if (mEventHandler != null) {
			mEventHandler.removeCallbacksAndMessages(null);
		}
		mEventHandler = new EventHandler();
		// The first text appears after 100 ms instead of after a full cycle.
		mEventHandler.sendEmptyMessageDelayed(FLAG, 100);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The hasMessages check keeps a second loop from starting when setNoticeContent already
		// scheduled a message before attachment.
		if (mEventHandler != null && !mEventHandler.hasMessages(FLAG)) {
			mEventHandler.sendEmptyMessageDelayed(FLAG, duration);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		if (mEventHandler != null) {
			mEventHandler.removeCallbacksAndMessages(null);
		}
		super.onDetachedFromWindow();
	}

	public void setListener(NoticeChooseListener listener) {
		this.listener = listener;
	}

	public interface NoticeChooseListener {
		public void onChoose(int position);
	}
	/**
	 * Each message schedules the next one, so once started the rotation repeats while the view
	 * is attached to a window.
	 */
	@SuppressLint("HandlerLeak")
	public class EventHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == FLAG) {
				// With three texts, rollCount 4 gives focusNum 1, so the modulo keeps the index in
				// range as the counter grows.
				focusNum = rollCount%noticeContent.size();
				// Puts the upward rotations back in case previous() switched them, before setText
				// starts the animation.
				AutoNoticeView.this.next();
				setText(noticeContent.get(focusNum));
				rollCount++;
				sendEmptyMessageDelayed(FLAG, duration);
			}
		}
	}

	private void init() {
		// setFactory makes the two children the switcher alternates between, and the check keeps
		// repeated calls from adding more.
		if (getChildCount() == 0) {
			setFactory(this);
		}
		// Incoming views turn from ±90 degrees to flat and outgoing ones from flat to ∓90. The up
		// pair is active by default.
		mInUp = createAnim(-90, 0, true, true);
		mOutUp = createAnim(0, 90, false, true);
		mInDown = createAnim(90, 0, true, false);
		mOutDown = createAnim(0, -90, false, false);
		setInAnimation(mInUp);
		setOutAnimation(mOutUp);
	}

	private Rotate3dAnimation createAnim(float start, float end,
			boolean turnIn, boolean turnUp) {
		final Rotate3dAnimation rotation = new Rotate3dAnimation(start, end,
				turnIn, turnUp);
		// Each turn lasts 300 ms, speeds up toward its end, and is not kept once it finishes.
		rotation.setDuration(300);
		rotation.setFillAfter(false);
		rotation.setInterpolator(new AccelerateInterpolator());
		return rotation;
	}

	/**
	 * 创建显示公告的文本
	 */
	@Override
	public View makeView() {
		AppCompatTextView t = new AppCompatTextView(mContext);
		t.setGravity(Gravity.CENTER_VERTICAL);
		t.setMaxLines(1);
		// noticeSize is already in pixels, so it is applied with the pixel unit.
		t.setTextSize(TypedValue.COMPLEX_UNIT_PX, noticeSize);
		// A color of 0 falls back to a fixed dark text color.
		if (noticeColor != 0) {
			t.setTextColor(noticeColor);
		} else {
			t.setTextColor(Color.parseColor("#272E36"));
		}
		t.setSingleLine(true);
		t.setOnClickListener(this);
		return t;
	}

	public void previous() {
		// Switches the following setText calls to the downward turn. Comparing first skips setting
		// an animation that is already in place.
		if (getInAnimation() != mInDown) {
			setInAnimation(mInDown);
		}
		if (getOutAnimation() != mOutDown) {
			setOutAnimation(mOutDown);
		}
	}

	public void next() {
		if (getInAnimation() != mInUp) {
			setInAnimation(mInUp);
		}
		if (getOutAnimation() != mOutUp) {
			setOutAnimation(mOutUp);
		}
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View view) {
		if (listener != null) {
			listener.onChoose(focusNum);
		}
	}

	/**
	 * 3D旋转效果
	 */
	private class Rotate3dAnimation extends Animation {
		private final float mFromDegrees;
		private final float mToDegrees;
		private float mCenterX;
		private float mCenterY;
		private final boolean mTurnIn;
		private final boolean mTurnUp;
		private Camera mCamera;

		public Rotate3dAnimation(float fromDegrees, float toDegrees,
								 boolean turnIn, boolean turnUp ) {
			mFromDegrees = fromDegrees;
			mToDegrees = toDegrees;
			mTurnIn = turnIn;
			mTurnUp = turnUp;
		}
		
		@Override
		public void initialize(int width, int height, int parentWidth,
				int parentHeight) {
			super.initialize(width, height, parentWidth, parentHeight);
			mCamera = new Camera();
			// Animation has no size getters, so these calls resolve to the enclosing
			// AutoNoticeView, and the pivot is the center of the switcher.
			mCenterY = getHeight() / 2;
			mCenterX = getWidth() / 2;
		}

		@Override
		protected void applyTransformation(float interpolatedTime,
				Transformation t) {
			final float fromDegrees = mFromDegrees;
			// Linear interpolation of the already eased time, so a turn from -90 to 0 at time 0.5
			// gives -45 degrees.
			float degrees = fromDegrees
					+ (mToDegrees - fromDegrees) * interpolatedTime;
			final float centerX = mCenterX;
			final float centerY = mCenterY;
			final Camera camera = mCamera;
			final Matrix matrix = t.getMatrix();

			// mNum flips the vertical slide for the downward pair.
			int mNum = mTurnUp ? 1 : -1;
			// save and restore wrap this frame's moves, so each frame starts from an unchanged
			// camera.
			camera.save();

			// An incoming view starts half the height away and slides to 0. An outgoing view
			// starts at 0 and slides half the height away. At time 0.5 both are a quarter of the
			// height from rest.
			if (mTurnIn) {
				camera.translate(0.0f, mNum * mCenterY * (interpolatedTime - 1.0f), 0.0f);
			} else {
				camera.translate(0.0f, mNum * mCenterY * interpolatedTime, 0.0f);
			}

			camera.rotateX(degrees);
			camera.getMatrix(matrix);
			camera.restore();

			// Moving the pivot to the origin before the rotation and back after it makes the turn
			// happen around the view's center instead of its top-left corner.
			matrix.preTranslate(-centerX, -centerY);
			matrix.postTranslate(centerX, centerY);
		}
	}
}
