/*
 * Draws a dashed outline of the painter's shape on top of whatever content the draw scope renders,
 * packaged as a one-argument function applied to a DrawLayerListener receiver. invoke builds the
 * outline for the receiver's current size and layout direction, turns the stored stroke width,
 * dash length and gap length into pixels through the receiver's toPx, and wraps a zero-phase
 * DashPathEffect in a StrokeStyle. It then lets the content draw and strokes the outline with the
 * stored brush.
 */
package obfuscated;

import android.graphics.DashPathEffect;

import kotlin.jvm.functions.Function1;

public final class DashedBorderDrawer implements Function1 {
    public final SheetShape painter;
    public final float strokeWidth;
    public final float dashLength;
    public final float gapLength;
    public final int color;
    public final SolidColorBrush outline;

    public DashedBorderDrawer(SheetShape painter, float strokeWidth, float dashLength, float gapLength, int color, SolidColorBrush outline) {
        this.painter = painter;
        this.strokeWidth = strokeWidth;
        this.dashLength = dashLength;
        this.gapLength = gapLength;
        this.color = color;
        this.outline = outline;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawLayerListener drawLayerListener = (DrawLayerListener) obj;
        OutlineShape painter = this.painter;
        SolidColorBrush outline = this.outline;
        NullChecks.checkNotNullParameter(drawLayerListener, "$this$drawWithContent");

        // Create outline from the painter
        ShapeOutline checkOutline = painter.createOutline(drawLayerListener.size(), drawLayerListener.getLayoutDirection(), drawLayerListener);

        // Convert stroke width to pixels
        float strokeWidthPx = drawLayerListener.toPx(strokeWidth);

        // Create the dash path effect
        PathEffectHolder.Companion companion = PathEffectHolder.INSTANCE;
        float dashLengthPx = drawLayerListener.toPx(dashLength);
        float gapLengthPx = drawLayerListener.toPx(gapLength);
        // Two intervals alternate on and off along the path: {8, 4} draws 8 px of line, leaves 4
        // px empty, and repeats.
        float[] intervals = {dashLengthPx, gapLengthPx}; // Dash and gap lengths
        companion.getClass();
        float phase = 0.0F; // Phase offset
        DashPathEffect dashPathEffect = new DashPathEffect(intervals, phase);
        PathEffectWrapper pathEffect = new PathEffectWrapper(dashPathEffect);

        // Create the dashed stroke
        StrokeStyle stroke = new StrokeStyle(strokeWidthPx, 0.0F, this.color, 0, pathEffect, 10);

        // Draw the content, then the dashed outline over it
        drawLayerListener.onDrawLayer();
        // The content is drawn first so that the dashed stroke lies over it instead of being
        // covered by it.
        OutlineDrawing.drawOutline(drawLayerListener, checkOutline, outline, 0.0F, stroke, 52);

        // The function has no real result, so it returns the unit singleton.
        return UnitValue.INSTANCE;
    }
}
