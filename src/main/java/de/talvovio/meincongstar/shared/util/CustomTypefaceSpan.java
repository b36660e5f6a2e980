package de.talvovio.meincongstar.shared.util;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Draws its text in the given typeface (or the paint's own one when null) with the given
 * Typeface style (NORMAL, BOLD, ITALIC, BOLD_ITALIC).
 */
public class CustomTypefaceSpan extends MetricAffectingSpan {

    private Typeface typeface;
    private int style;

    public CustomTypefaceSpan(Typeface typeface, int style) {
        this.typeface = typeface;
        this.style = style;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        apply(paint);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint);
    }

    private void apply(TextPaint paint) {
        Typeface base = typeface != null ? typeface : paint.getTypeface();
        paint.setTypeface(Typeface.create(base, style));
    }
}
