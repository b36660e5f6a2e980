/*
 * Listens to camera state updates and tracks a preview stream state, together with a scheduled
 * flag and a pending future. Closing and releasing states set the state to idle and, if scheduled
 * is set, clear the flag and cancel the future. Errors also cancel the future and set the state to
 * idle.
 */
package obfuscated;

import java.util.ArrayList;

final class StreamStateObserver implements Fetcher.Listener<CameraHandle.State> {
    public FutureResult pendingFuture;
    public PreviewContainer.StreamState currentState;
    public boolean scheduled;

    StreamStateObserver() {
    }

    @Override
    public final void onSuccess(CameraHandle.State state) {
        // Only the closing, closed, releasing and released states reach the idle reset and future
        // cancellation at the end of this method.
        if (state != CameraHandle.State.CLOSING && state != CameraHandle.State.CLOSED && state != CameraHandle.State.RELEASING && state != CameraHandle.State.RELEASED) {
            if (state == CameraHandle.State.OPENING || state == CameraHandle.State.OPEN || state == CameraHandle.State.PENDING_OPEN) {
                if (!scheduled) {
                    updateState(PreviewContainer.StreamState.IDLE);
                    new ArrayList<>();
                    throw null;
                }
            }
            return;
        }
        updateState(PreviewContainer.StreamState.IDLE);
        // Clearing scheduled and dropping the future reference after cancelling stops a later
        // close or error from cancelling it again.
        if (scheduled) {
            scheduled = false;
            if (pendingFuture != null) {
                pendingFuture.cancel(false);
                pendingFuture = null;
            }
        }
    }

    public final void updateState(PreviewContainer.StreamState state) {
        synchronized (this) {
            // The comparison and assignment happen under the lock, so two threads cannot both
            // treat the same change as new, and an equal state returns without logging.
            // currentState must already be set, because equals is called on it.
            if (currentState.equals(state)) {
                return;
            }
            currentState = state;
        }

        CameraLog.debug("StreamStateObserver", "Update Preview stream state to " + state);

        throw null;
    }

    @Override
    public final void onError(Throwable th) {
        if (pendingFuture != null) {
            pendingFuture.cancel(false);
            pendingFuture = null;
        }
        updateState(PreviewContainer.StreamState.IDLE);
    }
}
