/*
 * A horizontally scrolling picker that centers one adapter item at a time. Items sit at a fixed
 * pitch of itemWidth plus spacing, and the whole scroll is one float offset. Touch moves, flings
 * and snap scrolls all feed pixel deltas into drag, after which calculationCurrent picks the item
 * whose center is nearest the view center. Drawing reads offset and currentPosition: items near
 * the center grow and shift color toward the selected style, and white fades cover both edges.
 * Layout values depend on onSizeChanged having run.
 */
package valbevex.jiea.view;

import valbevex.jiea.R;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.v4.view.ViewConfigurationCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;
import android.widget.OverScroller;

public class HorizontalScaleView extends View {

	private float spacing;// 分度尺每个尺的间隔
	private float selectedTextSize, normalTextSize;
	private int selectedTextColor, normalTextColor;

	/**
	 * Width of one item, set in onSizeChanged so that displayNumber items plus the gaps between
	 * them fill the view exactly.
	 */
	private float itemWidth;
	private int displayNumber;
	private int mMinVelocity;
	private int mWidth;
	private int mHeight;
	private int mTouchSlop;
	private int mInitialMotionX;
	private int mLastX;

	private OverScroller mScroller;

	/**
	 * Scroll position in pixels: item i is exactly centered when offset equals i times (itemWidth
	 * + spacing), so 0 centers the first item; a fling may carry it up to a quarter of the width
	 * past either end.
	 */
	private float offset;

	public int getCurrentPosition() {
		return currentPosition;
	}

	/**
	 * Index of the item nearest the view center, kept within 0 to count - 1, or 0 when there are
	 * no items.
	 */
	private int currentPosition;
	private int percentEndColor;
	/**
	 * RGB channels of the normal text color and the per-channel difference to the selected color,
	 * filled by refreshDelta for color blending.
	 */
	private int startR, startG, startB, deltaR, deltaG, deltaB;
	/**
	 * True from touch down until the finger passes the paging touch slop; on release it decides
	 * between selecting the touched item and snapping to the nearest one.
	 */
	private boolean clickable;

	private ScaleAdapter mAdapter;

	private LinearGradient startGradient, endGradient;
	private Paint selectedTextPaint, normalTextPaint, gradientPaint;
	private VelocityTracker mVelocityTracker;

	public abstract static class ScaleAdapter {
		public abstract int getCount();

		public abstract String getText(int position);
	}

	public HorizontalScaleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (attrs != null) {
			TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HorizontalScaleView);
			spacing = typedArray.getDimension(0, 10);
			displayNumber = typedArray.getInteger(1, 5);
			normalTextSize = typedArray.getDimension(2, 20);
			selectedTextSize = typedArray.getDimension(3, 30);
			normalTextColor = typedArray.getColor(4, Color.BLACK);
			selectedTextColor = typedArray.getColor(5, Color.BLUE);
			refreshDelta();
			typedArray.recycle();
		}
		init();
	}

	/**
	 * Blends each channel linearly from the normal toward the selected color (percent 0 gives
	 * normal, 1 gives selected); alpha is forced opaque and the result is left in percentEndColor.
	 */
	private void calculatePercentEndColor(float percent) {
		int r = (int) (startR + deltaR * percent);
		int g = (int) (startG + deltaG * percent);
		int b = (int) (startB + deltaB * percent);
		percentEndColor = 0xff << 24 | (r << 16) | (g << 8) | b;
	}

	/**
	 * Example with pitch 102 and offset 150: middle is 1, and item 1 (distance 48) beats item 0
	 * (150) and item 2 (54), so 1 is chosen.
	 */
	private void calculationCurrent() {
		if (mAdapter == null || mAdapter.getCount() <= 0) {
			currentPosition = 0;
		} else {
			if (offset < 0) {
				currentPosition = 0;
			} else {
				// The truncated index can be the item just before the nearest center, so the
				// neighbours on both sides are compared by distance.
				int middle = (int) (offset / (itemWidth + spacing));
				if (middle == 0) {
					if (Math.abs(getItemMiddleOffset(middle)) > Math.abs(getItemMiddleOffset(middle + 1))) {
						currentPosition = middle + 1;
					} else {
						currentPosition = middle;
					}
				} else {
					int position = Math.abs(getItemMiddleOffset(middle - 1)) > Math.abs(getItemMiddleOffset(middle))
							? middle
							: middle - 1;
					currentPosition = Math.abs(getItemMiddleOffset(position)) > Math.abs(getItemMiddleOffset(middle + 1))
							? middle + 1 : position;
				}
				// The clamp covers offsets past the last item, where middle + 1 can exceed the
				// count.
				currentPosition = Math.max(currentPosition, 0);
				currentPosition = Math.min(currentPosition, mAdapter.getCount() - 1);
			}
		}
	}

	/**
	 * Runs on release, with velocity in pixels per second. A fast swipe flings. Otherwise a scroll
	 * runs from x 0 to minus the chosen item's center distance, and computeScroll turns it into
	 * offset increments that land that item exactly centered.
	 */
	private void countVelocityTracker(MotionEvent ev) {
		if (mAdapter == null || mAdapter.getCount() <= 0) {
			return;
		}
		mVelocityTracker.computeCurrentVelocity(1000);
		float initialVelocity = mVelocityTracker.getXVelocity();
		if (Math.abs(initialVelocity) > mMinVelocity) {
			// Because offset changes by mLastX minus the scroller's x, these bounds keep the fling
			// between minus a quarter of the width and the last item's position plus a quarter of
			// the width.
			mScroller.fling(mLastX, 0, (int) initialVelocity, 0,
					mLastX - (int) ((mAdapter.getCount() - 1) * (itemWidth + spacing) - offset + mWidth / 4),
					mLastX + (int) (offset + mWidth / 4), 0, 0);
			postInvalidate();
		} else {
			if (clickable) {
				currentPosition = getItemPosition(mInitialMotionX);
				float distance = getItemMiddleOffset(currentPosition);
				mScroller.startScroll(0, 0, (int) -distance, 0);
				mLastX = 0;
				postInvalidate();
			} else {
				calculationCurrent();
				float distance = getItemMiddleOffset(currentPosition);
				mLastX = 0;
				mScroller.startScroll(0, 0, (int) -distance, 0);
				postInvalidate();
			}
		}
	}

	private void drawGradient(Canvas canvas) {
		gradientPaint.setStyle(Paint.Style.FILL);
		gradientPaint.setAntiAlias(true);
		gradientPaint.setShader(startGradient);
		canvas.drawRect(new RectF(0, 0, itemWidth / 2 + spacing, mHeight), gradientPaint);
		gradientPaint.setShader(endGradient);
		canvas.drawRect(new RectF(mWidth - (itemWidth / 2 + spacing), 0, mWidth, mHeight), gradientPaint);
	}

	/**
	 * With displayNumber 5 the loops add two normal items per side, so up to seven items are
	 * drawn. The gradient is drawn last so it sits on top of the edge items.
	 */
	private void drawItems(Canvas canvas) {
		if (mAdapter == null || mAdapter.getCount() <= 0) {
			return;
		}
		drawSelectedText(canvas, currentPosition);
		if (currentPosition + 1 < mAdapter.getCount()) {
			drawSelectedText(canvas, currentPosition + 1);
		}
		if (currentPosition - 1 >= 0) {
			drawSelectedText(canvas, currentPosition - 1);
		}
		for (int i = currentPosition - 2; i >= 0 && i >= currentPosition - 1 - displayNumber / 2; i--) {
			drawNormalText(canvas, i);
		}
		for (int i = currentPosition + 2; i < mAdapter.getCount()
				&& i <= currentPosition + 1 + displayNumber / 2; i++) {
			drawNormalText(canvas, i);
		}
		drawGradient(canvas);
	}

	private void drawNormalText(Canvas canvas, int position) {
		String text = mAdapter.getText(position);
		Paint.FontMetrics fontMetrics = normalTextPaint.getFontMetrics();
		float itemInitialXCoordinates = getItemXCoordinates(position);
		RectF rectF = new RectF(itemInitialXCoordinates, 0, itemInitialXCoordinates + itemWidth, mHeight);
		// This baseline centers the font's box vertically within the view height.
		float baseLine = rectF.top
				+ (rectF.bottom - rectF.top - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
		canvas.drawText(text, rectF.centerX(), baseLine, normalTextPaint);
	}

	private void drawSelectedText(Canvas canvas, int position) {
		selectedTextPaint.setColor(getCurrentTextColor(position));
		selectedTextPaint.setTextAlign(Paint.Align.CENTER);
		selectedTextPaint.setTextSize(getChangeTextSize(position));
		selectedTextPaint.setAntiAlias(true);
		String text = mAdapter.getText(position);
		Paint.FontMetrics fontMetrics = selectedTextPaint.getFontMetrics();
		float itemInitialXCoordinates = getItemXCoordinates(position);
		RectF rectF = new RectF(itemInitialXCoordinates, 0, itemInitialXCoordinates + itemWidth, mHeight);
		float baseLine = rectF.top
				+ (rectF.bottom - rectF.top - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
		canvas.drawText(text, rectF.centerX(), baseLine, selectedTextPaint);
	}

	/**
	 * Size rises from normalTextSize, for an item half an item width or more from the center, to
	 * selectedTextSize when centered. With itemWidth 92, sizes 20 and 30 and an item 23 px off
	 * center, percent is 0.5 and the size is 25.
	 */
	private float getChangeTextSize(int position) {
		float abs = Math.abs(getItemMiddleOffset(position));
		float max = Math.max(0, itemWidth / 2 - abs);
		float percent = max / (itemWidth / 2);
		return (selectedTextSize - normalTextSize) * percent + normalTextSize;
	}

	private int getCurrentTextColor(int position) {
		float abs = Math.abs(getItemMiddleOffset(position));
		float max = Math.max(0, itemWidth / 2 - abs);
		float percent = max / (itemWidth / 2);
		calculatePercentEndColor(percent);
		return percentEndColor;
	}

	private float getItemInitialXCoordinates(int position) {
		return (mWidth - itemWidth) / 2 + position * (itemWidth + spacing);
	}

	/**
	 * Signed distance of the item's center from the view center; positive when the item lies to
	 * the right.
	 */
	private float getItemMiddleOffset(int position) {
		return position * (itemWidth + spacing) - offset;
	}

	/**
	 * Measures from the left edge of the centered slot. With width 500 and itemWidth 92 that edge
	 * is at 204, so x 320 at offset 0 gives (320 - 204) / 102, truncated to 1, then clamped to a
	 * valid index.
	 */
	private int getItemPosition(float position) {
		int absJ = (int) ((offset + position - (mWidth / 2.0F - itemWidth / 2)) / (itemWidth + spacing));
		absJ = Math.max(absJ, 0);
		absJ = Math.min(absJ, mAdapter.getCount() - 1);
		return absJ;
	}

	private float getItemXCoordinates(int position) {
		return (mWidth - itemWidth) / 2 + position * (itemWidth + spacing) - offset;
	}

	private void init() {
		mScroller = new OverScroller(getContext());
		mMinVelocity = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();
		mTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(ViewConfiguration.get(getContext()));
		selectedTextPaint = new Paint();
		normalTextPaint = new Paint();
		// The normal paint is configured once here from the constructor's attribute values, while
		// the selected paint is reset on every draw.
		normalTextPaint.setColor(normalTextColor);
		normalTextPaint.setTextSize(normalTextSize);
		normalTextPaint.setTextAlign(Paint.Align.CENTER);
		normalTextPaint.setAntiAlias(true);
		gradientPaint = new Paint();
	}

	private boolean isEnd() {
		return offset > 0 && ((mAdapter.getCount() - 1) * (itemWidth + spacing)) - offset < 0;
	}

	private void refreshDelta() {
		// Shift binds tighter than &, so the mask is 0xff shifted left by 16 and this extracts
		// red; the next lines extract green and blue the same way.
		int selectedR = (selectedTextColor & 0xff << 16) >> 16;
		int selectedG = (selectedTextColor & 0xff << 8) >> 8;
		int selectedB = selectedTextColor & 0xff;
		startR = (normalTextColor & 0xff << 16) >> 16;
		startG = (normalTextColor & 0xff << 8) >> 8;
		startB = normalTextColor & 0xff;
		deltaR = selectedR - startR;
		deltaG = selectedG - startG;
		deltaB = selectedB - startB;
	}

	/**
	 * While the scroller runs, each frame passes the change in its x to drag. Once it ends, a snap
	 * scroll starts unless the nearest item is already centered to within a pixel, which stops
	 * snaps from restarting endlessly.
	 */
	@Override public void computeScroll() {
		super.computeScroll();
		if (mScroller.computeScrollOffset()) {
			if (mScroller.getCurrX() == mScroller.getFinalX()) {
				calculationCurrent();
				float distance = getItemMiddleOffset(currentPosition);
				if ((int) distance != 0) {
					mLastX = 0;
					mScroller.startScroll(0, 0, (int) -distance, 0);
					postInvalidate();
				}
			} else {
				int currX = mScroller.getCurrX();
				int dx = mLastX - currX;
				drag(dx);
				calculationCurrent();
				mLastX = currX;
			}
		}
	}

	/**
	 * Does not update currentPosition itself; internal callers follow it with calculationCurrent.
	 */
	public void drag(float dx) {
		if (mAdapter != null && mAdapter.getCount() > 0) {
			offset = offset + dx;
			postInvalidate();
		}
	}

	@Override protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.save();

		drawItems(canvas);
		canvas.restore();
	}

	@Override protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		mWidth = getWidth();
		mHeight = getHeight();
		// Example: width 500, spacing 10 and displayNumber 5 give (500 - 40) / 5 = 92.
		itemWidth = (mWidth - spacing * (displayNumber - 1)) / displayNumber;
		startGradient = new LinearGradient(0, 0, itemWidth / 2 + spacing, 0, new int[] { 0xffffffff, Color.parseColor("#00FFFFFF") }, new float[] { 0f, 0.8f }, Shader.TileMode.MIRROR);
		endGradient = new LinearGradient(mWidth - (itemWidth / 2 + spacing), 0, mWidth, 0, new int[] { Color.parseColor("#00FFFFFF"), 0xffffffff }, new float[] { 0f, 0.8f }, Shader.TileMode.MIRROR);
	}

	@Override public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		int moveX = (int) event.getX();
		if (mVelocityTracker == null) {
			mVelocityTracker = VelocityTracker.obtain();
		}
		mVelocityTracker.addMovement(event);
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			mScroller.forceFinished(true);
			mLastX = moveX;
			mInitialMotionX = moveX;
			clickable = true;
			break;
		case MotionEvent.ACTION_MOVE:
			// Moving the finger right gives a negative dx, lowering offset and bringing earlier
			// items toward the center.
			float dx = mLastX - moveX;
			if (Math.abs((float) (mInitialMotionX - moveX)) > mTouchSlop) {
				clickable = false;
			}
			drag(dx);
			calculationCurrent();
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			// Returns before mLastX is overwritten, so the starting x chosen for the fling or snap
			// is kept.
			countVelocityTracker(event);
			return true;
		}
		mLastX = moveX;
		return true;

	}

	/**
	 * ObjectAnimator drives the "offset" property through setOffset, going from 0 to (mWidth -
	 * itemWidth) / 2 and back over two seconds, without updating currentPosition.
	 */
	@SuppressLint("NewApi") public void previewAnimation() {
		ObjectAnimator animator = ObjectAnimator.ofFloat(this, "offset", 0, (mWidth - itemWidth) / 2, 0);
		animator.setDuration(2000);
		animator.setInterpolator(new LinearInterpolator());
		animator.start();
	}

	public void setAdapter(ScaleAdapter adapter) {
		this.mAdapter = adapter;
		offset = 0;
		calculationCurrent();
		postInvalidate();
	}

	public void setOffset(float offset) {
		this.offset = offset;
		invalidate();
	}

	/**
	 * Jumps straight to the position and cancels any running scroll.
	 */
	public void setPosition(int position) {
		if (mAdapter != null && mAdapter.getCount() > 0) {
			mScroller.forceFinished(true);
			offset = position * (itemWidth + spacing);
			calculationCurrent();
			postInvalidate();
		}
	}
}
