package valbevex.jiea.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The thin loading bar above a web page: progress 0 to 100, moved smoothly or at once, fading out
 * when the page is loaded.
 */
public class WebProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;
    private ObjectAnimator progressAnimator;

    public WebProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF3F9BF7);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    /**
     * Moves to progress over 300 ms when smooth, else at once.
     */
    public void setProgressSmooth(int progress, boolean smooth) {
        if (!smooth) {
            setProgress(progress);
            return;
        }
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        progressAnimator = ObjectAnimator.ofInt(this, "progressValue", this.progress, progress);
        progressAnimator.setDuration(300);
        progressAnimator.start();
    }

    /** Target of the smooth animation. */
    public void setProgressValue(int progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * The page is loaded: the bar fades out and is hidden, ready for the next page.
     */
    public void playFinishAnim() {
        ObjectAnimator fade = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f);
        fade.setDuration(300);
        fade.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(INVISIBLE);
                setAlpha(1f);
                progress = 0;
            }
        });
        fade.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}
