/*
 * Turns an EditText into a six-cell numeric password field. The constructor limits input to six
 * digits and removes the cursor, background and long-press. onDraw replaces normal text rendering
 * with a rounded outline, five dividers and one filled dot per entered character.
 */
package com.yu.teachers.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 密码输入框: six boxes with a dot per typed digit. The text itself is never drawn.
 */
public class PayPsdInputView extends EditText {
    private static final int MAX_COUNT = 6;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public PayPsdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        // A stroke of one dp (density in px) makes the outline look the same on any screen.
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.parseColor("#CCCCCC"));
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.parseColor("#333333"));
        setBackgroundColor(Color.TRANSPARENT);
        setCursorVisible(false);
        // Turning off long-click keeps the long-press selection menu from opening over the cells.
        setLongClickable(false);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter stops typing at MAX_COUNT characters, so there are never more dots
        // than cells.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_COUNT)});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float cell = w / MAX_COUNT;
        // The outline is inset by half the stroke on every side, because the stroke is centred on
        // the path and would otherwise be clipped at the edges. The corner radius is three stroke
        // widths, e.g. 3 px at density 1.
        float half = borderPaint.getStrokeWidth() / 2;
        rect.set(half, half, w - half, h - half);
        canvas.drawRoundRect(rect, 6 * half, 6 * half, borderPaint);
        for (int i = 1; i < MAX_COUNT; i++) {
            canvas.drawLine(cell * i, 0, cell * i, h, borderPaint);
        }
        // The dot radius is an eighth of the smaller of cell width and height. For example, a 600
        // by 100 px view has 100 px cells and 12.5 px dots, each centred in its cell.
        float radius = Math.min(cell, h) / 8;
        // super.onDraw is never called, which is why the digits themselves stay invisible.
        for (int i = 0; i < getText().length(); i++) {
            canvas.drawCircle(cell * i + cell / 2, h / 2, radius, dotPaint);
        }
    }
}
