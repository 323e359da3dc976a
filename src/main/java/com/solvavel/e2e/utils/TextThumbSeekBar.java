/*
 * A seek bar that draws its current integer progress as bold, centred text at a fixed height above
 * the track, positioned horizontally where the progress falls along the width inside the padding.
 * The standard seek bar is drawn first, then the label on top of it.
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
 * SeekBar that draws its current progress value above the thumb.
 */
public class TextThumbSeekBar extends AppCompatSeekBar {
    /**
     * Used as the text size, in pixels, for the progress label.
     */
    private int mThumbSize = 20;
    private TextPaint mTextPaint = new TextPaint();

    public TextThumbSeekBar(Context context) {
        this(context, null);
    }

    public TextThumbSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    /**
     * Both shorter constructors chain into this one, so the label paint is configured in one
     * place. Centre alignment makes the x passed to drawText the middle of the text.
     */
    public TextThumbSeekBar(Context context, AttributeSet attrs, int defStyle) {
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

        // The text baseline is fixed at 25 px from the top of the view.
        int thumbTop = 25;
        int thumbStart = getPaddingLeft();
        int thumbEnd = getPaddingRight();

        int width = getWidth() - thumbStart - thumbEnd;
        // x = paddingLeft + progress / max × (width − both paddings). Example: width 300, 10 px
        // padding each side, progress 50 of 100 gives 10 + 0.5 × 280 = 150.
        float value = (float) getProgress() / (float) getMax();
        value *= (float) width;
        value += (float) thumbStart;
        canvas.drawText(progressText, value, thumbTop, mTextPaint);
    }
}
