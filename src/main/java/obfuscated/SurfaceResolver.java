/*
 * A resolution-selection hook whose default returns null. DEFAULT is an instance that overrides
 * nothing.
 */
package obfuscated;

import android.util.Size;

public interface SurfaceResolver {
    default ResolutionSelection selectResolution(Size size, CameraFacing facing) {
        return null;
    }

    SurfaceResolver DEFAULT = new SurfaceResolver() {
    };
}
