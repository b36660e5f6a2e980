/*
 * Implements CameraInfoProvider over camera2 characteristics. Each of its three methods selects a
 * CameraCharacteristics key: SENSOR_ORIENTATION for both orientation methods and LENS_FACING for
 * the lens method.
 */
package obfuscated;

import android.hardware.camera2.CameraCharacteristics;

@Camera2Api
public class CameraInfo implements CameraInfoProvider {
    @Override
    public final int getSensorOrientation() {
        CameraCharacteristics.Key<Integer> key = CameraCharacteristics.SENSOR_ORIENTATION;
        throw null;
    }

    @Override
    public final int getLensFacing() {
        CameraCharacteristics.Key<Integer> key = CameraCharacteristics.LENS_FACING;
        throw null;
    }

    @Override
    public final int getSensorOrientationAt(int i) {
        CameraCharacteristics.Key<Integer> key = CameraCharacteristics.SENSOR_ORIENTATION;
        throw null;
    }
}
