/*
 * Holds camera state types: an empty StateListener interface and a camera2
 * CameraDevice.StateCallback subclass.
 */
package obfuscated;

import android.hardware.camera2.CameraDevice;

public final class CameraStates {

    public interface StateListener {

    }

    /**
     * The camera2 framework calls these four methods when the device opens, disconnects, reports
     * an error with an int code, or closes.
     */
    public static final class CameraDeviceStateCallback extends CameraDevice.StateCallback {

        @Override
        public void onOpened(CameraDevice camera) {
            throw null;
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            throw null;
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            throw null;
        }

        @Override
        public void onClosed(CameraDevice camera) {
            throw null;
        }
    }

}
