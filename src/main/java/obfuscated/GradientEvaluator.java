/*
 * Interpolates gradient keyframes into one reusable GradientColor. The constructor sizes that
 * shared result to the largest stop count among the keyframes' start values, and evaluate
 * overwrites it on every call, so a caller that keeps the returned object must copy it before the
 * next evaluation.
 */
package obfuscated;

import java.util.List;

public class GradientEvaluator extends BaseKeyframeAnimation<GradientColor> {

    public final GradientColor result;

    public GradientEvaluator(List list) {
        super(list);
        int i = 0;
        for (int i2 = 0; i2 < list.size(); i2++) {
            GradientColor gradient = (GradientColor) ((Keyframe) list.get(i2)).startValue;
            if (gradient != null) {
                i = Math.max(i, gradient.colors.length);
            }
        }
        // Example: start values with 3 and 5 stops give arrays of length 5; end values are not
        // counted.
        this.result = new GradientColor(new float[i], new int[i]);
    }

    @Override
    public final Object evaluate(Keyframe keyframe, float f) {
        GradientColor start = (GradientColor) keyframe.startValue;
        GradientColor end = (GradientColor) keyframe.endValue;
        GradientColor gradient = this.result;
        gradient.getClass();
        // Equal endpoints, or a fraction at or beyond 0 or 1, need no blending and copy a whole
        // endpoint.
        if (start.equals(end)) {
            gradient.copyFrom(start);
        } else if (f <= 0.0f) {
            gradient.copyFrom(start);
        } else if (f >= 1.0f) {
            gradient.copyFrom(end);
        } else {
            int[] startColors = start.colors;
            int length = startColors.length;
            int[] endColors = end.colors;
            // Stops are blended pairwise by index, so start and end must have the same stop count.
            if (length != endColors.length) {
                StringBuilder sb = new StringBuilder("Cannot interpolate between gradients. Lengths vary (");
                sb.append(startColors.length);
                sb.append(" vs ");
                throw new IllegalArgumentException(HashCombiner.appendAndBuild(endColors.length, ")", sb));
            }
            float[] positions = gradient.positions;
            int[] colors = gradient.colors;
            for (int i = 0; i < startColors.length; i++) {
                positions[i] = MathUtils.lerp(start.positions[i], end.positions[i], f);
                colors[i] = ColorEvaluator.evaluate(startColors[i], endColors[i], f);
            }
            // Pad the remaining slots with the last interpolated stop
            for (int length2 = startColors.length; length2 < positions.length; length2++) {
                // Example: blending 3-stop gradients into a 5-slot result fills slots 3 and 4 with
                // stop 2, so values from an earlier, longer gradient are not left behind.
                positions[length2] = positions[startColors.length - 1];
                colors[length2] = colors[startColors.length - 1];
            }
        }
        return gradient;
    }
}
