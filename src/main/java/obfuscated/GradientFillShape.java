/*
 * Fills the union of sibling paths with an animated linear or radial gradient. The constructor
 * builds color, opacity, start-point, end-point and optional blur animations from the fill spec,
 * listens to each and adds each to the layer, so any value change invalidates the drawable.
 * setContents collects path providers, and drawRect and drawOn each rebuild the combined path
 * under the given matrix. drawOn keys shaders by quantized animation progress, so frames whose
 * progress rounds to the same step reuse one shader instead of allocating a new one.
 */
package obfuscated;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.ArrayList;
import java.util.List;

public class GradientFillShape implements ShapeDrawer, KeyframeAnimation.ChangeListener, ContentElement {
    /**
     * Linear shaders keyed by computeHash; entries are added on each miss and never removed here.
     */
    public final LongKeyCache cache = new LongKeyCache<>();
    public final LongKeyCache radialCache = new LongKeyCache<>();
    public final Path path = new Path();
    public final FlaggedPaint fillPaint = new FlaggedPaint(1);
    public final RectF rect = new RectF();
    public final ArrayList contents = new ArrayList<>();
    /**
     * Radius of the current mask filter, kept so a new BlurMaskFilter is built only when the
     * radius changes.
     */
    public float blurMaskFilterRadius = 0.0F;
    public final boolean hidden;
    public final AnimatedSceneDrawable lottieDrawable;
    public final GradientKind gradientType;
    public final int cacheSteps;
    public final GradientColorAnimation gradientColor;
    public final IntegerAnimation opacity;
    public final PointAnimation startPoint;
    public final PointAnimation endPoint;
    public KeyframeAnimation blurAnimation;

    public GradientFillShape(AnimatedSceneDrawable lottieDrawable, SceneComposition composition, SceneLayer layer,
                               GradientFillSpec fill) {
        String name = fill.name;
        hidden = fill.hidden;
        this.lottieDrawable = lottieDrawable;

        gradientType = fill.gradientType;
        path.setFillType(fill.fillType);
        // Steps per unit of progress; the cast truncates, so a duration of 3,210 gives 100 steps.
        cacheSteps = (int) (composition.getDuration() / 32f);
        this.gradientColor = (GradientColorAnimation) fill.color.createAnimation();
        gradientColor.addUpdateListener(this);
        layer.addAnimation(gradientColor);
        this.opacity = (IntegerAnimation) fill.opacity.createAnimation();
        opacity.addUpdateListener(this);
        layer.addAnimation(opacity);
        this.startPoint = (PointAnimation) fill.startPoint.createAnimation();
        startPoint.addUpdateListener(this);
        layer.addAnimation(startPoint);
        this.endPoint = (PointAnimation) fill.endPoint.createAnimation();
        endPoint.addUpdateListener(this);
        layer.addAnimation(endPoint);
        if (layer.getBlurEffect() != null) {
            blurAnimation = layer.getBlurEffect().blurriness.createAnimation();
            blurAnimation.addUpdateListener(this);
            layer.addAnimation(blurAnimation);
        }
    }

    @Override
    public final void onValueChanged() {
        lottieDrawable.invalidateSelf();
    }

    @Override
    public final void setContents(List contentsBefore, List contentsAfter) {
        // Only contentsAfter is scanned and non-path content is skipped; each call appends,
        // nothing is cleared first.
        for (int i = 0; i < contentsAfter.size(); i++) {
            SceneContent content = (SceneContent) contentsAfter.get(i);
            if (content instanceof PathProvider) {
                contents.add((PathProvider) content);
            }
        }
    }

    @Override
    public final void drawRect(RectF rect, Matrix matrix, boolean applyParents) {
        path.reset();
        for (int i = 0; i < contents.size(); i++) {
            path.addPath(((PathProvider) contents.get(i)).getPath(), matrix);
        }
        path.computeBounds(rect, false);
        // Bounds grow by one on every side, so a path spanning 10 to 20 reports 9 to 21.
        rect.set(
            rect.left - 1,
            rect.top - 1,
            rect.right + 1,
            rect.bottom + 1
        );
    }

    /**
     * Each progress is rounded to its step, and zero terms are skipped. With 100 steps, start 0.5,
     * end 0 and color 0.25: 17*31*50 = 26,350, then *31*25 = 20,421,250.
     */
    public final int computeHash() {
        int startPointProgress = Math.round(startPoint.progress * cacheSteps);
        int endPointProgress = Math.round(endPoint.progress * cacheSteps);
        int colorProgress = Math.round(gradientColor.progress * cacheSteps);
        int hash = 17;
        if (startPointProgress != 0) {
            hash = hash * 31 * startPointProgress;
        }
        if (endPointProgress != 0) {
            hash = hash * 31 * endPointProgress;
        }
        if (colorProgress != 0) {
            hash = hash * 31 * colorProgress;
        }
        return hash;
    }

    @Override
    public final void drawOn(Canvas canvas, Matrix parentMatrix, int parentAlpha, ShadowApplier dropShadowCallbacks) {
        // Hidden fills draw nothing and skip the path rebuild.
        if (hidden) {
            return;
        }
        Tracer tracer = DrawTracing.TRACER;
        path.reset();
        for (int i = 0; i < contents.size(); i++) {
            path.addPath(((PathProvider) contents.get(i)).getPath(), parentMatrix);
        }
        path.computeBounds(rect, false);

        Shader shader;
        if (gradientType == GradientKind.LINEAR) {
            long gradientHash = computeHash();
            shader = (LinearGradient) cache.get(gradientHash);
            if (shader == null) {
                PointF startPoint = (PointF) this.startPoint.getValue();
                PointF endPoint = (PointF) this.endPoint.getValue();
                GradientStops gradientColor = (GradientStops) this.gradientColor.getValue();
                int[] colors = gradientColor.colors;
                float[] positions = gradientColor.positions;

                shader = new LinearGradient(
                    startPoint.x, startPoint.y, endPoint.x, endPoint.y, colors, positions, Shader.TileMode.CLAMP);
                cache.put(gradientHash, shader);
            }
        } else {
            long gradientHash = computeHash();
            shader = (RadialGradient) radialCache.get(gradientHash);
            if (shader == null) {
                PointF startPoint = (PointF) this.startPoint.getValue();
                PointF endPoint = (PointF) this.endPoint.getValue();
                GradientStops gradientColor = (GradientStops) this.gradientColor.getValue();
                int[] colors = gradientColor.colors;
                float[] positions = gradientColor.positions;

                float x0 = startPoint.x;
                float y0 = startPoint.y;
                // Radius is the start-to-end distance, so (0,0) to (3,4) gives 5; coincident
                // points would give 0, which RadialGradient rejects, so 0.001 is used.
                float radius = (float)Math.hypot(endPoint.x - x0, endPoint.y - y0);
                if (radius <= 0) {
                    radius = 0.001f;
                }

                shader = new RadialGradient(x0, y0, radius, colors, positions, Shader.TileMode.CLAMP);
                radialCache.put(gradientHash, shader);
            }
        }

        // The local matrix is reset each draw because a cached shader may be reused under a
        // different parent matrix.
        shader.setLocalMatrix(parentMatrix);
        fillPaint.setShader(shader);

        if (blurAnimation != null) {
            float blurRadius = (Float) blurAnimation.getValue();
            // A zero radius clears the filter.
            if (blurRadius == 0) {
                fillPaint.setMaskFilter(null);
            } else if (blurRadius != blurMaskFilterRadius) {
                fillPaint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
            }
            blurMaskFilterRadius = blurRadius;
        }

        // Opacity 0 to 100 scales the parent alpha: parent 200 at opacity 50 gives 100 before
        // AlphaMath.clamp; the shadow gets 0.5*255 truncated to 127.
        float opacityInt = (Integer) opacity.getValue();
        float opacityPct = opacityInt / 100f;
        fillPaint.setAlpha(AlphaMath.clamp((int) (parentAlpha * opacityPct)));

        if (dropShadowCallbacks != null) {
            dropShadowCallbacks.apply((int) (opacityPct * 255), fillPaint);
        }

        canvas.drawPath(path, fillPaint);

        Tracer finishedTracer = DrawTracing.TRACER;
    }
}
