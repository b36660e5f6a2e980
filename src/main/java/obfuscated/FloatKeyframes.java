/*
 * Holds keyframes whose values are float arrays and evaluates them with a GradientEvaluator over
 * the stored list. Before passing the list to BaseKeyframes, the constructor makes each keyframe's
 * start and end arrays the same length, replacing entries of the caller's list in place.
 */
package obfuscated;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FloatKeyframes extends BaseKeyframes<FloatValues, FloatValues> {
    public FloatKeyframes(ArrayList values) {
        super(matchValueCounts(values));
    }

    // Resamples keyframes whose start and end hold different numbers of values onto their merged, de-duplicated positions.
    private static ArrayList matchValueCounts(ArrayList values) {
        for (int i = 0; i < values.size(); i++) {
            Keyframe keyframe = (Keyframe) values.get(i);
            FloatValues start = (FloatValues) keyframe.startValue;
            FloatValues end = (FloatValues) keyframe.endValue;

            // Keyframes with a null end or arrays of equal length are written back unchanged.
            if (start != null && end != null && start.values.length != end.values.length) {
                float[] valuesX = new float[start.values.length + end.values.length];
                System.arraycopy(start.values, 0, valuesX, 0, start.values.length);
                System.arraycopy(end.values, 0, valuesX, start.values.length, end.values.length);
                Arrays.sort(valuesX);

                // The sorted array is compacted in place, so unique values collect at the front
                // and q counts them. Previous starts as NaN, and since NaN never equals anything,
                // the first element is always kept. For example, start {0, 0.5, 1} and end {0, 1}
                // merge to {0, 0, 0.5, 1, 1}, and q ends at 3 with {0, 0.5, 1}.
                int q = 0;
                float previous = Float.NaN;
                int k = 0;
                while (k < valuesX.length) {
                    float val = valuesX[k];
                    if (val != previous) {
                        valuesX[q] = val;
                        q++;
                        previous = valuesX[k];
                    }
                    k++;
                }

                float[] newValues = Arrays.copyOfRange(valuesX, 0, q);
                // Both ends are resampled onto the same merged positions, so the new keyframe's
                // arrays match in length.
                keyframe = new Keyframe<>(start.resample(newValues), end.resample(newValues));
            }

            values.set(i, keyframe);
        }
        return values;
    }

    @Override
    public final Evaluator createEvaluator() {
        return new GradientEvaluator(this.keyframes);
    }

    @Override
    public final List getKeyframes() {
        return this.keyframes;
    }
}
