/*
 * Holds a four-character code and paints it. changeCode picks new characters and asks for a
 * redraw, onDraw paints them over random lines, and getCode returns the text now shown. onDraw
 * picks fresh lines and colours on every run, so the picture changes on any redraw, while the code
 * itself changes only through changeCode.
 */
package valbevex.jiea.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * An image check code: four random letters and digits drawn over a few noise lines; changeCode
 * draws a new one.
 */
public class CodeImageView extends View {

    private static final String CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ";
    private final Random random = new Random();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String code;

    public CodeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sets code before the first onDraw, which reads code.length().
        changeCode();
    }

    public String getCode() {
        return code;
    }

    public void changeCode() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            builder.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        code = builder.toString();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth(), height = getHeight();
        canvas.drawColor(Color.rgb(238, 238, 238));
        paint.setStrokeWidth(2);
        for (int i = 0; i < 4; i++) {
            paint.setColor(Color.rgb(random.nextInt(200), random.nextInt(200), random.nextInt(200)));
            // The bound is width + 1 so nextInt always gets a positive argument, even at zero
            // size, and end points can reach the right and bottom edges.
            canvas.drawLine(random.nextInt(width + 1), random.nextInt(height + 1),
                    random.nextInt(width + 1), random.nextInt(height + 1), paint);
        }
        paint.setTextSize(height * 0.6f);
        for (int i = 0; i < code.length(); i++) {
            paint.setColor(Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
            // Character i starts at 10%, 30%, 50% and 70% of the width. At a height of 100 px the
            // text is 60 px tall, on a baseline at 70 px.
            canvas.drawText(String.valueOf(code.charAt(i)), width * (0.1f + 0.2f * i), height * 0.7f, paint);
        }
    }
}
