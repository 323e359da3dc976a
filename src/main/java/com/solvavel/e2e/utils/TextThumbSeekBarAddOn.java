/*
 * Works like a plain progress-label seek bar, but appends a percent sign. It draws the standard
 * seek bar, then writes the integer progress followed by "%" in bold centred text at a fixed
 * baseline, placed horizontally at the progress fraction of the padded width.
 */
package com.solvavel.e2e.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatSeekBar;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.solvavel.ensource_lasco.R;

/**
 * SeekBar that draws its current progress as a percentage above the thumb.
 */

public class TextThumbSeekBarAddOn extends AppCompatSeekBar {
    /**
     * Used as the text size, in pixels, for the percentage label.
     */
    private int mThumbSize = 20;
    private TextPaint mTextPaint = new TextPaint();

    public TextThumbSeekBarAddOn(Context context) {
        this(context, null);
    }

    public TextThumbSeekBarAddOn(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    /**
     * Every constructor chains here, so the paint's colour, size, bold face and centre alignment
     * are set once.
     */
    public TextThumbSeekBarAddOn(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTextPaint.setColor(getResources().getColor(R.color.dark_grey));
        mTextPaint.setTextSize(mThumbSize);
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        String progressText = String.valueOf(getProgress());
        Rect rect = new Rect();
        mTextPaint.getTextBounds(progressText, 0, progressText.length(), rect);

        // The label's baseline sits 25 px below the top of the view, whatever the view's height.
        int thumbTop = 25;
        int thumbStart = getPaddingLeft();
        int thumbEnd = getPaddingRight();

        int width = getWidth() - thumbStart - thumbEnd;
        // Horizontal centre = paddingLeft + (progress / max) × inner width. Example: width 200
        // with 20 px padding on each side and progress 25 of 100 gives 20 + 0.25 × 160 = 60, drawn
        // as "25%".
        float value = (float) getProgress() / (float) getMax();
        value *= (float) width;
        value += (float) thumbStart;
        canvas.drawText(progressText + "%", value, thumbTop, mTextPaint);
    }
}
