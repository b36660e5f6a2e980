/*
 * Computes a drop shadow from five keyframe animations for color, opacity, direction, distance and
 * radius. The constructor creates each, subscribes to it and registers it on the layer; any change
 * invalidates the animated owner, and createShadow turns current values into shadow parameters in
 * the owner layer's local space.
 */
package obfuscated;

import android.graphics.Color;
import android.graphics.Matrix;

public class ShadowLayerContent implements KeyframeAnimation.Listener {
    public final DrawLayer animatedOwner;
    public final DrawLayer owner;
    public final ColorAnimation colorSource;
    public final FloatAnimation alphaSource;
    public final FloatAnimation angleSource;
    public final FloatAnimation distanceSource;
    public final FloatAnimation radiusSource;
    public Matrix matrix;

    public ShadowLayerContent(DrawLayer anim, DrawLayer layer, ShadowSpec content) {
        this.animatedOwner = anim;
        this.owner = layer;
        KeyframeAnimation color = content.color.createAnimation();
        colorSource = (ColorAnimation) color;
        color.addListener(this);
        layer.addAnimation(color);
        FloatAnimation opacity = content.opacity.createAnimation();
        alphaSource = opacity;
        opacity.addListener(this);
        layer.addAnimation(alphaSource);
        FloatAnimation direction = content.direction.createAnimation();
        angleSource = direction;
        direction.addListener(this);
        layer.addAnimation(angleSource);
        FloatAnimation distance = content.distance.createAnimation();
        distanceSource = distance;
        distance.addListener(this);
        layer.addAnimation(distanceSource);
        FloatAnimation radius = content.radius.createAnimation();
        radiusSource = radius;
        radius.addListener(this);
        layer.addAnimation(radius);
    }

    @Override
    public final void onValueChanged() {
        // Each of the five subscriptions lands here, so any change invalidates the animated owner.
        animatedOwner.invalidateSelf();
    }

    public final ShadowParams createShadow(Matrix parentMatrix, int parentAlpha) {
        // degrees to radians
        float radians = angleSource.getFloatValue() * 0.017453292F;
        float dist = (Float) distanceSource.getValue();
        // Adding π negates the cosine, so y is -cos(angle) times distance: with distance 10,
        // direction 0 gives (0, -10), 90 gives (10, 0) and 180 gives (0, 10).
        double phi = radians + Math.PI;
        float x = (float) Math.sin((double) radians) * dist;
        float y = (float) Math.cos(phi) * dist;
        float r = (Float) radiusSource.getValue();
        int baseColor = (Integer) colorSource.getValue();
        // The animated opacity is scaled by parentAlpha / 255 and rounded, e.g. 200 with
        // parentAlpha 128 gives 100, and becomes the alpha byte.
        int opacity = Math.round(((Float) alphaSource.getValue()).floatValue() * ((float) parentAlpha) / 255.0F);
        ShadowParams shadow = new ShadowParams(0);
        // The stored radius is 0.33 times the animated value, e.g. 30 becomes 9.9.
        shadow.radius = r * 0.33F;
        shadow.dx = x;
        shadow.dy = y;
        // Only the alpha of the base color is replaced; its red, green and blue pass through.
        shadow.color = Color.argb(opacity, Color.red(baseColor), Color.green(baseColor), Color.blue(baseColor));
        shadow.extra = null;
        shadow.transformBy(parentMatrix);
        // The inverse matrix is allocated on first use and overwritten on later calls.
        if (matrix == null) {
            matrix = new Matrix();
        }
        // Applying the parent matrix and then the inverse of the owner's current transform leaves
        // the offsets in the owner's own coordinate space.
        owner.transform.currentMatrix().invert(matrix);
        shadow.transformBy(matrix);
        return shadow;
    }
}
