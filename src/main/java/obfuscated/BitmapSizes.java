/*
 * Sizing helpers for scaled bitmap decoding: calculateInSampleSize picks a power-of-two
 * downsampling factor, and calculateTargetSize fills in a missing requested dimension from the
 * source aspect ratio, returning a Dimensions value that compares by width and height.
 */
package obfuscated;

import java.util.Objects;

public final class BitmapSizes {
    private BitmapSizes() {}

    /**
     * Returns 1 when the source already fits; otherwise doubles the factor until both halved
     * source sides, divided by it, fit the request. Example: 4000x3000 to 1000x750 gives halves
     * 2000 and 1500; factor 1 fails, factor 2 yields 1000 and 750, so the result is 2.
     */
    public static int calculateInSampleSize(int width, int height, int reqWidth, int reqHeight) {
        if (height <= reqHeight && width <= reqWidth) {
            return 1;
        }
        int halfHeight = height / 2;
        int halfWidth = width / 2;
        int inSampleSize = 1;
        while (true) {
            if (halfHeight / inSampleSize <= reqHeight && halfWidth / inSampleSize <= reqWidth) {
                return inSampleSize;
            }
            inSampleSize *= 2;
        }
    }

    public static Dimensions calculateTargetSize(int width, int height, int reqWidth, int reqHeight) {
        if (width == 0 || height == 0) {
            throw new IllegalArgumentException("Failed to calculate target size! width and height must be greater than zero.");
        } else if (reqWidth == 0 && reqHeight == 0) {
            throw new IllegalArgumentException("Failed to calculate target size! reqWidth and reqHeight may not both be zero.");
        } else {
            // A missing dimension is derived from the other one, keeping the aspect ratio
            if (reqWidth == 0) {
                // Example: a 400x200 source with reqHeight 100 gives 2.0 times 100, so reqWidth
                // 200; the int cast truncates any fraction.
                reqWidth = (int) (((double) width) / ((double) height) * ((double) reqHeight));
            }
            if (reqHeight == 0) {
                reqHeight = (int) (((double) height) / ((double) width) * ((double) reqWidth));
            }
            return new Dimensions(reqWidth, reqHeight);
        }
    }

    public static final class SizeOptions {
    }

    public static class Dimensions {
        public final int height;
        public final int width;

        public Dimensions(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override // java.lang.Object
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Requires the exact same class, so a subclass instance never equals a plain
            // Dimensions.
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            Dimensions sizeHolder = (Dimensions) obj;
            return this.width == sizeHolder.width && this.height == sizeHolder.height;
        }

        @Override // java.lang.Object
        public final int hashCode() {
            return Objects.hash(Integer.valueOf(this.width), Integer.valueOf(this.height));
        }
    }

    public interface SizeCallback<T> {
    }
}
