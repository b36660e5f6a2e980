/*
 * Static helpers that map surface rotation codes to degrees and combine two rotations in degrees
 * modulo 360.
 */
package obfuscated;

public final class CameraOrientationUtil {
    private CameraOrientationUtil() {
    }

    /**
     * Opposite facing subtracts dest from source, adding 360 first so inputs in 0 to 359 give 0 to
     * 359: source 90, dest 270 gives (90-270+360)%360 = 180; otherwise they add, 90+270 giving 0.
     * The trace is logged only when fD4.e allows level 2.
     */
    public static int getRelativeImageRotation(int destRotationDegrees, int sourceRotationDegrees, boolean isOppositeFacing) {
        int i = isOppositeFacing ? ((sourceRotationDegrees - destRotationDegrees) + 360) % 360 : (sourceRotationDegrees + destRotationDegrees) % 360;
        if (fD4.e(2, fD4.f("CameraOrientationUtil"))) {
            fD4.a("CameraOrientationUtil", BindingHelper.startMessage(destRotationDegrees, "getRelativeImageRotation: destRotationDegrees=", sourceRotationDegrees, ", sourceRotationDegrees=", ", isOppositeFacing=").append(isOppositeFacing).append(", result=").append(i).toString());
        }
        return i;
    }

    /**
     * Codes 0, 1, 2 and 3 map to 0, 90, 180 and 270; any other code throws
     * IllegalArgumentException.
     */
    public static int getSurfaceRotationDegrees(int surfaceRotation) {
        if (surfaceRotation != 0) {
            if (surfaceRotation != 1) {
                if (surfaceRotation != 2) {
                    if (surfaceRotation == 3) {
                        return 270;
                    }
                    throw new IllegalArgumentException(BindingHelper.concat(surfaceRotation, "Unsupported surface rotation: "));
                }
                return 180;
            }
            return 90;
        }
        return 0;
    }
}
