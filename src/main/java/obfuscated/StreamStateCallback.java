/*
 * Listens for the completion of a surface update request. On success it moves the owning
 * controller's stream state to ACTIVE_STREAMING or ACTIVE_NON_STREAMING and notifies the stream
 * callback. Failures other than cancellation are logged.
 */
package obfuscated;

import java.util.concurrent.CancellationException;

class StreamStateCallback implements FutureListener<Void> {
    public final UpdateFuture request;
    public final boolean streaming;

    public final VideoCaptureController owner;

    public StreamStateCallback(VideoCaptureController owner, UpdateFuture request, boolean streaming) {
        this.owner = owner;
        this.request = request;
        this.streaming = streaming;
    }

    @Override // obfuscated.FutureListener
    public final void onSuccess(Void result) {
        // The identity check ignores results from requests that a newer activeRequest has
        // replaced.
        if (this.request == owner.activeRequest) {
            StreamCallback.StreamState streamState = owner.state;
            // An INACTIVE controller stays inactive, so a success that arrives late cannot
            // reactivate it.
            if (streamState != StreamCallback.StreamState.INACTIVE) {
                StreamCallback.StreamState streamState2 = this.streaming ? StreamCallback.StreamState.ACTIVE_STREAMING : StreamCallback.StreamState.ACTIVE_NON_STREAMING;
                // The callback fires only on an actual change, so repeated successes with the same
                // streaming flag notify once.
                if (streamState2 != streamState) {
                    owner.state = streamState2;
                    owner.getStreamCallback().onStateChanged(streamState2);
                }
            }
        }
    }

    @Override // obfuscated.FutureListener
    public final void onFailure(Throwable t) {
        // Cancellation is ignored without logging; other errors are logged and leave the state
        // unchanged.
        if (!(t instanceof CancellationException)) {
            LogHelper.errorWithThrowable("VideoCapture", "Surface update completed with unexpected exception", t);
        }
    }
}
