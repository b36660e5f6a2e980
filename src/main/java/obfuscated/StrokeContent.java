/*
 * Draws a stroked shape whose paint colour follows an animated value: the constructor maps the
 * stroke's cap and join enums to Paint values and hooks up the colour animation, and g sets the
 * current colour before the shared drawing in G10.
 */
package obfuscated;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public class StrokeContent extends G10 {
    public final boolean hidden;
    public final RY0 colorAnimation;

    /**
     * Cap ordinals 0 and 1 become BUTT and ROUND and any other SQUARE; join ordinals 0, 1 and 2
     * become MITER, ROUND and BEVEL and any other null.
     */
    public StrokeContent(XG4 lottieDrawable, N00 baseLayer, iw7 shapeStroke) {
        // Line cap and join types are mapped by their ordinal to the Paint values.
        super(lottieDrawable, baseLayer,
                shapeStroke.g.ordinal() != 0 ? shapeStroke.g.ordinal() != 1 ? Paint.Cap.SQUARE : Paint.Cap.ROUND : Paint.Cap.BUTT,
                shapeStroke.h.ordinal() != 0 ? shapeStroke.h.ordinal() != 1 ? shapeStroke.h.ordinal() != 2 ? null : Paint.Join.BEVEL : Paint.Join.ROUND : Paint.Join.MITER,
                shapeStroke.i, shapeStroke.e, shapeStroke.f, shapeStroke.c, shapeStroke.b);
        this.hidden = shapeStroke.j;
        L00 d = shapeStroke.d.d();
        this.colorAnimation = (RY0) d;
        // Passes this content to the animation's a and the animation to baseLayer.e.
        d.a(this);
        baseLayer.e(d);
    }

    @Override
    public final void g(Canvas canvas, Matrix matrix, int defaultFontSize, Qi2 bounds) {
        // A hidden stroke returns before setting colour or drawing anything.
        if (this.hidden) {
            return;
        }
        RY0 colorKeyframeAnimation = this.colorAnimation;
        // Sets paint i's colour from the animation's l applied to its b() and d() results, so the
        // superclass draws with that colour.
        this.i.setColor(colorKeyframeAnimation.l(colorKeyframeAnimation.b(), colorKeyframeAnimation.d()));
        super.g(canvas, matrix, defaultFontSize, bounds);
    }
}
