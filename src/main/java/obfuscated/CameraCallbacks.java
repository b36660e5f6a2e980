/*
 * Holds two CameraDevice.StateCallback implementations for the camera2 API: one ignores every
 * state change and the other fails on every one. The outer class has a private constructor and
 * serves only as a container.
 */
package obfuscated;

import android.hardware.camera2.CameraDevice;

/**
 * Callback helpers for camera integration.
 */
public final class CameraCallbacks {
    private CameraCallbacks() {
    }

    /**
     * Can be passed wherever a state callback is required but no reaction to open, close,
     * disconnect or error events is wanted.
     */
    public static final class NoOpCameraStateCallback extends CameraDevice.StateCallback {
        @Override
        public final void onClosed(CameraDevice cameraDevice) {
        }

        @Override
        public final void onDisconnected(CameraDevice cameraDevice) {
        }

        @Override
        public final void onError(CameraDevice cameraDevice, int error) {
        }

        @Override
        public final void onOpened(CameraDevice cameraDevice) {
        }
    }

    /**
     * Each override executes throw null, which raises a NullPointerException on the thread that
     * delivers the callback.
     */
    public static final class ThrowingCameraStateCallback extends CameraDevice.StateCallback {
        @Override
        public final void onClosed(CameraDevice cameraDevice) {
            throw null;
        }

        @Override
        public final void onDisconnected(CameraDevice cameraDevice) {
            throw null;
        }

        @Override
        public final void onError(CameraDevice cameraDevice, int i) {
            throw null;
        }

        @Override
        public final void onOpened(CameraDevice cameraDevice) {
            throw null;
        }
    }
}
