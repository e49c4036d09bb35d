/*
 * Turns an EditText into a six-box numeric password field. The constructor limits input to six
 * digits and hides the cursor, onDraw paints the boxes with one dot for each character, and a text
 * watcher passes every change to the listener. onDraw never calls the EditText drawing, so the
 * digits themselves never appear.
 */
package valbevex.jiea.view.GridPasswordView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Six-digit password input drawn as a row of boxes, one dot for each digit typed.
 */
public class GridPasswordView extends EditText {

    private static final int PASSWORD_LENGTH = 6;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPasswordChangedListener listener;

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Caps the text at six characters, so the length check in afterTextChanged can reach six
        // but never go past it.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        setCursorVisible(false);
        setBackgroundColor(Color.TRANSPARENT);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.GRAY);
        dotPaint.setColor(Color.BLACK);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener == null) {
                    return;
                }
                String psw = s.toString();
                // All three change callbacks get the same string, in this order, on every change,
                // including the empty string after clearPassword.
                listener.onTextChanged(psw);
                listener.onChanged(psw);
                listener.onNoWrongChanged(psw);
                // Fires again on any later change that still leaves six characters, such as
                // setText with another six-digit string.
                if (psw.length() == PASSWORD_LENGTH) {
                    listener.onInputFinish(psw);
                }
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) PASSWORD_LENGTH;
        float height = getHeight();
        int typed = getText().length();
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            // At a width of 600 px each cell is 100 px. Box i spans i*100 to (i+1)*100-1, and the
            // one-pixel inset keeps the right and bottom strokes inside the view.
            canvas.drawRect(i * cell, 0, (i + 1) * cell - 1, height - 1, linePaint);
            if (i < typed) {
                // The dot radius is an eighth of the smaller cell side: a 100 px cell and 80 px
                // height give 10 px, centred in the box.
                canvas.drawCircle(i * cell + cell / 2, height / 2, Math.min(cell, height) / 8, dotPaint);
            }
        }
    }

    public String getPassWord() {
        return getText().toString();
    }

    public void clearPassword() {
        setText("");
    }

    /** Empties the grid and keeps it ready for a new entry. */
    public void clearPasswordEmpty() {
        setText("");
        // Unlike clearPassword, this also takes focus. Both go through setText, so listeners see
        // the empty string.
        requestFocus();
    }

    public void setEnable(boolean enable) {
        setEnabled(enable);
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Told of each change of the entry; onInputFinish once all six digits are in.
     */
    public interface OnPasswordChangedListener {
        default void onTextChanged(String psw) {
        }

        default void onChanged(String psw) {
        }

        default void onNoWrongChanged(String psw) {
        }

        default void onInputFinish(String psw) {
        }
    }
}
