/*
 * Implements CameraHandle for a camera session, with nested callback types for device state,
 * capture control, open state and camera availability. It also declares the session's lifecycle
 * states and an abstract value type describing each use case. attachUseCase and detachUseCase both
 * compute a description of the use case from describe. Both also route a use case that already
 * reports an attached camera through UseCaseSessions.buildSession. getCaptureSession and
 * getCameraDetails return null, so callers must handle a missing session and missing details.
 */
package obfuscated;

import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.util.Size;

import java.util.List;
import java.util.Locale;

final class CameraSessionImpl implements CameraHandle {
    /**
     * Joins the use case name and its hash code with no separator; for example, a name "Preview"
     * with hash code 42 gives "Preview42".
     */
    public static String describe(CameraUseCase useCase) {
        return useCase.getName() + useCase.hashCode();
    }

    @Override
    public final void attachUseCase(CameraUseCase useCase) {
        describe(useCase);
        // A session is built only when the use case already reports an attached camera; a null
        // camera skips the build.
        if (useCase.getAttachedCamera() != null) {
            UseCaseSessions.buildSession(useCase);
        }
        throw null;
    }

    @Override
    public final void detachUseCase(CameraUseCase useCase) {
        // Runs the same attached-camera check as attachUseCase, but before describe rather than
        // after it.
        if (useCase.getAttachedCamera() != null) {
            UseCaseSessions.buildSession(useCase);
        }
        describe(useCase);
        throw null;
    }

    public class ReopenScheduler {
        public class ScheduledReopen {
        }
    }

    /**
     * Receives the platform CameraDevice open, disconnect, error and close events for this
     * session.
     */
    public final class DeviceStateCallback extends CameraDevice.StateCallback {

        public class PendingError {
        }

        public class ErrorTask implements Runnable {
            @Override
            public final void run() {
                throw null;
            }
        }

        @Override
        public final void onOpened(CameraDevice cameraDevice) {
            throw null;
        }

        @Override
        public final void onDisconnected(CameraDevice cameraDevice) {
            throw null;
        }

        @Override
        public final void onError(CameraDevice cameraDevice, int error) {
            throw null;
        }

        @Override
        public final void onClosed(CameraDevice cameraDevice) {
            throw null;
        }
    }

    public final class ControlCallback implements CaptureSession.Callback {
    }

    public final class StateObserver implements CameraRegistry.OpenStateListener {
    }

    /**
     * Listens for camera availability both as a CameraManager callback and as a CameraRegistry
     * listener, keyed by camera id string.
     */
    public final class CameraAvailability extends CameraManager.AvailabilityCallback implements CameraRegistry.AvailabilityListener {
        public CameraAvailability() {
        }

        @Override
        public final void onCameraAvailable(String cameraId) {
            throw null;
        }

        @Override
        public final void onCameraUnavailable(String cameraId) {
            throw null;
        }
    }

    /**
     * Constants are declared from RELEASED through CONFIGURED, so their ordinals follow that
     * order.
     */
    public enum InternalState {
        RELEASED,
        RELEASING,
        INITIALIZED,
        PENDING_OPEN,
        CLOSING,
        REOPENING_QUIRK,
        REOPENING,
        OPENING,
        OPENED,
        CONFIGURED
    }

    /**
     * Returns null, so callers cannot rely on a capture session from this handle.
     */
    @Override
    public final CaptureSession getCaptureSession() {
        return null;
    }

    @Override
    public final CameraDetails getCameraDetails() {
        return null;
    }

    @Override
    public final String toString() {
        Locale locale = Locale.US;
        throw null;
    }

    /**
     * Abstract value type whose accessors describe one use case: its surfaces, session, stream and
     * use case settings, surface resolution, id string and class.
     */
    @AutoValue
    public static abstract class UseCaseInfo {
        /**
         * Uses a raw List, so the element type is not checked at compile time.
         */
        public abstract List getSurfaceList();

        public abstract SessionSettings getSessionSettings();

        public abstract StreamSettings getStreamSettings();

        public abstract Size getSurfaceResolution();

        public abstract UseCaseSettings getUseCaseSettings();

        public abstract String getUseCaseId();

        public abstract Class getUseCaseType();
    }
}
