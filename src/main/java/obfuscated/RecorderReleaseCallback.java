/*
 * Reacts to the future signalling that a video encoder session may be released. On success it
 * clears the recorder's session state; on failure it only logs.
 */
package obfuscated;

import java.util.concurrent.Future;

class RecorderReleaseCallback implements FutureResultCallback<EncoderSession> {

    public final VideoRecorder recorder;
    public final SessionReleaser releaser;

    public RecorderReleaseCallback(VideoRecorder recorder, SessionReleaser releaser) {
        this.recorder = recorder;
        this.releaser = releaser;
    }

    @Override
    public final void onSuccess(EncoderSession session) {
        LogHelper.debug("Recorder", "VideoEncoder can be released: " + session);
        // A null session leaves the recorder untouched, including its releaser and active flag.
        if (session == null) {
            return;
        }
        VideoRecorder target = recorder;
        Future<?> future = target.releaseFuture;
        // A cancelled pending release leaves the current session to be released here.
        if (future != null && future.cancel(false)) {
            EncoderSession current = target.currentSession;
            // Releases only when the finished session is still the recorder's current one,
            // compared by identity.
            if (current != null && current == session) {
                VideoRecorder.releaseSession(current);
            }
        }
        target.sessionReleaser = this.releaser;
        target.updateSession(null);
        target.setActive(false);
    }

    @Override
    public final void onFailure(Throwable throwable) {
        LogHelper.debug("Recorder", "Error in ReadyToReleaseFuture: " + throwable);
    }
}
