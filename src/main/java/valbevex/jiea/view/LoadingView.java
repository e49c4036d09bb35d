/*
 * Shows a row of dots along the bottom edge; one more dot appears each interval, then the row
 * clears and the cycle repeats while running. start resets the count and requests a draw. Each
 * onDraw that finds run set and the interval elapsed draws, advances the count and schedules the
 * next draw, so after stop the loop ends at the following draw.
 */
package valbevex.jiea.view;

import valbevex.jiea.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

/**
 * 圆点依次出现的加载动画
 */
public class LoadingView extends View {

	private final int DEFAULT_RADIUS = 2;
	private final int DEFAULT_DIV = 2;
	private final int DEFAULT_COLOR = 1;
	private final int DEFAULT_COUNT = 3;
	private final int DEFAULT_INTERVAL = 1000;

	private float pointRadius = DEFAULT_RADIUS;
	private float div = DEFAULT_DIV;
	private int pointColor = DEFAULT_COLOR;
	private int pointCount = DEFAULT_COUNT;
	private int timeInterval = DEFAULT_INTERVAL;

	private Paint mPaint;

	private int currentCount;// 当前小球显示数
	private boolean run = false;// 是否进行loading

	private long startTime;// 动画进行计时器

	public LoadingView(Context context) {
		this(context, null);
	}

	public LoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (attrs != null) {
			TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoadingView);
			pointRadius = typedArray.getDimension(0, DEFAULT_RADIUS);
			div = typedArray.getDimension(4, DEFAULT_DIV);
			pointCount = typedArray.getInt(1, DEFAULT_COUNT);
			pointColor = typedArray.getColor(3, DEFAULT_COLOR);
			timeInterval = typedArray.getInt(2, DEFAULT_INTERVAL);
			typedArray.recycle();
		}
		init();
	}

	private void init() {
		mPaint = new Paint();
		mPaint.setColor(pointColor);
		mPaint.setAntiAlias(true);
	}

	@Override protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// startTime begins at 0, so the first draw after start passes the interval check at once.
		long timeMoving = SystemClock.uptimeMillis() - startTime;
		if (run && timeMoving >= timeInterval) {
			canvas.save();
			for (int i = 0; i < currentCount; i++) {
				if (i >= pointCount) {
					break;
				}
				Log.d("pb", "i : " + i);
				// Centers are one diameter plus div apart; with radius 2 and div 2 they sit at x
				// 2, 8 and 14.
				canvas.drawCircle(pointRadius + i * ((2 * pointRadius) + div), getHeight() - pointRadius, pointRadius, mPaint);
			}
			// The count goes one past pointCount before resetting, so with three points the frames
			// show 0, 1, 2, 3, 3 dots and then start over.
			if (currentCount > pointCount) {
				currentCount = 0;
			} else {
				currentCount++;
			}
			canvas.restore();
			startTime = SystemClock.uptimeMillis();
			postInvalidateDelayed(timeInterval);
		}
	}

	/**
	 * For AT_MOST specs the view fits the dots exactly: one diameter high, and pointCount
	 * diameters plus the gaps wide, 4 by 16 with the defaults.
	 */
	@Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightMeasureSpec2 = heightMeasureSpec;
		if (heightMode == MeasureSpec.AT_MOST) {
			heightMeasureSpec2 = MeasureSpec.makeMeasureSpec((int) Math.ceil(2 * pointRadius), MeasureSpec.EXACTLY);
		}
		int widthMeasureSpec2 = widthMeasureSpec;
		if (widthMode == MeasureSpec.AT_MOST) {
			widthMeasureSpec2 = MeasureSpec.makeMeasureSpec((int) Math.ceil(2 * pointCount * pointRadius + (pointCount - 1) * div), MeasureSpec.EXACTLY);
		}
		super.onMeasure(widthMeasureSpec2, heightMeasureSpec2);
	}

	public void start() {
		// 如果之前没有进行loading则开始loading
		if (!run) {
			currentCount = 0;
			postInvalidate();
		}
		run = true;
	}

	public void stop() {
		run = false;
	}
}
