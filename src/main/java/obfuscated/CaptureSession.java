/*
 * Defines a capture session that takes a mode and accepts batches of requests, returning futures.
 * NO_OP ignores the mode and completes each submission at once with an empty list. The default
 * prepareCapture wraps the session itself in a DeferredCapture.
 */
package obfuscated;

import java.util.ArrayList;
import java.util.Collections;

public interface CaptureSession extends Errors {
    /**
     * Shared do-nothing session whose setMode ignores its argument and whose submitRequests
     * returns an already completed future, whatever requests are passed.
     */
    public static final CaptureSession NO_OP = new CaptureSession() {
        @Override
        public final void setMode(int mode) {
        }

        @Override
        public final ListenableFuture submitRequests(ArrayList requests, int mode, int type) {
            return Futures.immediateFuture(Collections.EMPTY_LIST);
        }
    };

    public interface Callback {
    }

    /**
     * Carries the CaptureFailure behind a failed capture, in a field marked NotNull.
     */
    public final class CaptureException extends Exception {

        @NotNull
        private CaptureFailure mCameraCaptureFailure;
    }

    default void reset() {
    }

    void setMode(int mode);

    ListenableFuture submitRequests(ArrayList requests, int mode, int type);

    /**
     * Ignores mode and type and returns an already completed future holding a DeferredCapture
     * built around this session.
     */
    default ListenableFuture prepareCapture(int mode, int type) {
        return Futures.immediateFuture(new DeferredCapture(this));
    }

    default void stop() {
    }
}
