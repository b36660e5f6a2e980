/*
 * Holds parallel color and position arrays for gradient stops, built either from lists or from two
 * or three evenly spaced colors.
 */
package obfuscated;

import java.util.ArrayList;

@AnnotationE
final class GradientStopsHolder {
    private GradientStopsHolder() {
    }

    public static final class ColorStops {
        public final int[] colors;
        public final float[] positions;

        public ColorStops(ArrayList colors, ArrayList positions) {
            // The length comes from colors; positions needs at least as many entries or get throws
            // IndexOutOfBoundsException, and any extra positions are ignored.
            int size = colors.size();
            this.colors = new int[size];
            this.positions = new float[size];
            for (int i = 0; i < size; i++) {
                this.colors[i] = ((Integer) colors.get(i)).intValue();
                this.positions[i] = ((Float) positions.get(i)).floatValue();
            }
        }

        public ColorStops(int i, int i2) {
            this.colors = new int[]{i, i2};
            this.positions = new float[]{0.0f, 1.0f};
        }

        public ColorStops(int i, int i2, int i3) {
            this.colors = new int[]{i, i2, i3};
            this.positions = new float[]{0.0f, 0.5f, 1.0f};
        }
    }
}
